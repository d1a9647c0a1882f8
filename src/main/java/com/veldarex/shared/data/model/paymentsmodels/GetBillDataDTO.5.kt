/*
 * Gson maps six nullable string JSON fields onto OneBillPayModeDTO through @SerializedName, and
 * the class replaces the data-class toString, hashCode and equals with its own versions. toString
 * builds its text from seven label segments, each made by decryptString into a one-slot out array
 * and interned, with the field values appended between them. decryptString turns a char array into
 * a string by passing each char through methods found reflectively via MethodLookup, then
 * optionally rotating and reversing the buffer. The companion holds counters that all instances
 * share, and the three overrides advance them as they run; the companion's init block sets seed
 * before any decoding can happen.
 */
package com.veldarex.shared.data.model.paymentsmodels

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.AndroidCharacter
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Method
import app.reflect.IntTriple
import reflect.MethodLookup

/**
 * Acts here only as an outer namespace: its shown body holds nothing but the nested data class.
 */
class GetBillDataDTO {
    /**
     * All six properties are nullable String, and each override below handles null explicitly:
     * hashCode counts it as 0, equals compares with null-safe !=, and toString appends it as the
     * text null.
     */
    data class OneBillPayModeDTO(
        @SerializedName("ACCESS_KEY")
        val accessKey: String?,
        @SerializedName("PAYMENT_MODE_ID")
        val paymentModeId: String?,
        @SerializedName("PAYMENT_MODE_DESC")
        val paymentModeDesc: String?,
        @SerializedName("COMPANY_CODE")
        val companyCode: String?,
        @SerializedName("COMPANY_NAME")
        val companyName: String?,
        @SerializedName("PAYMENT_MODE")
        val paymentMode: String?
    ) {

        /**
         * Companion state is static, so these counters are shared by every OneBillPayModeDTO
         * instance; toString, hashCode and equals read and rewrite stateA and stateB on their
         * calls.
         */
        companion object {
            private val emptyByteArray: ByteArray = byteArrayOf()
            private val blockLength: Int
            /**
             * lastRotation and nextRotation are advanced only inside decryptString, each from the
             * other, and every update is a non-negative sum taken % 128, so both stay in 0..127.
             */
            private var lastRotation = 0
            private var nextRotation = 0
            private var stateA = 0
            private var stateB = 0
            private var stateC = 0
            private var stateD = 0
            /**
             * Passed as the second int argument to the per-char transform in decryptString; only
             * initSeed assigns it.
             */
            private var seed = 0

            /**
             * Runs once when the companion is first used, so seed is assigned before any
             * decryptString call; stateC ends as (1 + 85) % 128 = 86.
             */
            init {
                blockLength = 184
                lastRotation = 0
                nextRotation = 1
                stateA = 0
                stateB = 1
                stateC = 0
                stateD = 1
                initSeed()
                val step = stateD + 85
                stateC = step % 128
                val parity = step % 2
            }

            // Turns the source chars into a string through reflectively looked-up transforms,
            // rotates it by shift, optionally reverses it, and stores it in out[0].
            private fun decryptString(offset: Int, source: CharArray, length: Int, shift: Int, reverse: Boolean, out: Array<Any?>) {
                // Any Throwable escaping the body, including the ones thrown deliberately at its
                // end, goes through rethrow, and whatever rethrow returns is thrown.
                try {
                    val guard = 2 % 2
                    // scrambler carries the loop index, the current char code and the shift, and
                    // it is handed by reference to the reflected (Object, Object) method; this
                    // loop never increments index itself.
                    val scrambler = IntTriple()
                    var buffer = CharArray(length)
                    scrambler.index = 0
                    // lateinit because it is assigned only in the catch blocks; the normal path
                    // returns from inside the loop, so failure is read after the loop only after a
                    // catch has set it.
                    lateinit var failure: Throwable
                    // The label lets the catch inside the nested reversal loop leave both loops at
                    // once.
                    l1@ while (true) {
                        // Once every position is filled, post-processing runs in a fixed order:
                        // rotation, then reversal, then storing the string.
                        if (scrambler.index >= length) {
                            // Rotates the buffer left by shift, moving the first shift chars to
                            // the end. Example with length 5 and shift 2: abcde becomes cdeab.
                            // shift larger than length makes System.arraycopy throw
                            // IndexOutOfBoundsException.
                            if (shift > 0) {
                                val next = lastRotation + 35
                                nextRotation = next % 128
                                val parity = next % 2
                                scrambler.shift = shift
                                // A separate copy is needed because both arraycopy calls write
                                // into buffer while they must still read the original order.
                                val copy = CharArray(length)
                                System.arraycopy(buffer, 0, copy, 0, length)
                                System.arraycopy(copy, 0, buffer, length - scrambler.shift, scrambler.shift)
                                System.arraycopy(copy, scrambler.shift, buffer, 0, length - scrambler.shift)
                            }
                            // Fills a new array in reverse order, for example cdeab becomes baedc,
                            // and then swaps it in for buffer.
                            if (reverse) {
                                val copy = CharArray(length)
                                // Reset to 0 because the fill loop leaves index at length.
                                scrambler.index = 0
                                while (scrambler.index < length) {
                                    copy[scrambler.index] = buffer[length - scrambler.index - 1]
                                    try {
                                        val args = arrayOf<Any?>(scrambler, scrambler)
                                        // The method is taken from MethodLookup's cache by a
                                        // numeric key and resolved with lookupMethod only on a
                                        // miss. The fill loop uses the same key, so both places
                                        // call the same (Object, Object) method, which has to
                                        // advance index for this loop to finish.
                                        var method: Any? = MethodLookup.findCachedMethod(-490233314)
                                        if (method == null) {
                                            val lookupBase = View.MeasureSpec.getMode(0) + 508
                                            val lookupSize = 51 - AndroidCharacter.getMirror('0').code
                                            val lookupChar = (22441 - View.MeasureSpec.getSize(0)).toChar()
                                            val zero: Byte = 0
                                            val zeroCopy: Byte = zero
                                            method = MethodLookup.lookupMethod(
                                                lookupBase,
                                                lookupSize,
                                                lookupChar,
                                                1554761600,
                                                false,
                                                decodeString(zero.toShort(), zeroCopy.toShort(), zeroCopy.toInt()),
                                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                            )
                                        }
                                        (method as Method).invoke(null, *args)
                                    } catch (error: Throwable) {
                                        failure = error
                                        // break@l1 is required: a plain break would only leave the
                                        // reversal loop, after which the half-filled copy would be
                                        // stored in out[0] and returned instead of the error being
                                        // thrown.
                                        break@l1
                                    }
                                }
                                buffer = copy
                            }
                            // The result goes into out[0] rather than being returned; callers read
                            // slot 0 and cast it to String.
                            out[0] = String(buffer)
                            return
                        }
                        // For each position: advance lastRotation, add offset to the source char
                        // code, then replace that char with the Char the reflected (int, int)
                        // method returns for (code, seed).
                        val step = nextRotation + 119
                        lastRotation = step % 128
                        val parity = step % 2
                        scrambler.current = source[scrambler.index].code
                        // Example: offset 224 plus a source char code of 5 gives char code 229
                        // before the reflected transform replaces it.
                        buffer[scrambler.index] = (offset + scrambler.current).toChar()
                        val index = scrambler.index
                        val raw = buffer[index]
                        val key = seed
                        val charValue: Char = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = key
                            args[0] = raw.code
                            var method: Any? = MethodLookup.findCachedMethod(590080652)
                            if (method == null) {
                                val lookupBase = 447 - MotionEvent.axisFromString("")
                                val lookupSize = (ViewConfiguration.getJumpTapTimeout() shr 16) + 6
                                val lookupChar = (59491 - android.text.TextUtils.getCapsMode("", 0, 0)).toChar()
                                val zero: Byte = 0
                                val zeroCopy: Byte = zero
                                method = MethodLookup.lookupMethod(
                                    lookupBase,
                                    lookupSize,
                                    lookupChar,
                                    -1656254702,
                                    false,
                                    decodeString(zero.toShort(), zeroCopy.toShort(), (zeroCopy + 1).toByte().toInt()),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                                )
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (error: Throwable) {
                            failure = error
                            // A plain break is enough here because this code sits directly in the
                            // labelled outer loop.
                            break
                        }
                        buffer[index] = charValue
                        // Runs after each char is stored. On success, continue starts the next
                        // pass, and since nothing else here changes scrambler.index, this call is
                        // what moves the loop toward its end.
                        try {
                            val args = arrayOf<Any?>(scrambler, scrambler)
                            var method: Any? = MethodLookup.findCachedMethod(-490233314)
                            if (method == null) {
                                val lookupBase = android.text.TextUtils.lastIndexOf("", '0', 0) + 509
                                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                val lookupSize = 4 - globalActionKeyTimeout.compareTo(0L)
                                val elapsedRealtime = SystemClock.elapsedRealtime()
                                val lookupChar = (elapsedRealtime.compareTo(0L) + 22440).toChar()
                                val zero: Byte = 0
                                val zeroCopy: Byte = zero
                                method = MethodLookup.lookupMethod(
                                    lookupBase,
                                    lookupSize,
                                    lookupChar,
                                    1554761600,
                                    false,
                                    decodeString(zero.toShort(), zeroCopy.toShort(), zeroCopy.toInt()),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args)
                            continue
                        } catch (error: Throwable) {
                            failure = error
                        }
                        // Reached only when the catch just above has run, so failure is set.
                        break
                    }
                    // Method.invoke wraps exceptions thrown by the target in
                    // InvocationTargetException, so the cause is thrown when present, and
                    // otherwise the caught Throwable itself.
                    val cause = failure.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw failure
                } catch (failure: Throwable) {
                    throw rethrow(failure)
                }
            }

            private fun initSeed() {
                seed = -1215772498
            }
        }

        /**
         * The output is seven decoded segments with the six fields between them in declaration
         * order: segment 1, accessKey, segment 2, paymentModeId, and so on to paymentMode and then
         * segment 7. StringBuilder appends a null field as the text null. Each segment's offset,
         * length and shift come from platform calls with constant arguments, and every segment
         * after the first is also reversed.
         */
        override fun toString(): String {
            val guard = 2 % 2
            val accessKey = accessKey
            val paymentModeId = paymentModeId
            val paymentModeDesc = paymentModeDesc
            val companyCode = companyCode
            val companyName = companyName
            val paymentMode = paymentMode
            val firstOffset = View.MeasureSpec.makeMeasureSpec(0, 0) + 226
            val firstChars = CharArray(0)
            val firstLength = 28 - Gravity.getAbsoluteGravity(0, 0)
            val firstShift = View.resolveSizeAndState(0, 0, 0) + 23
            val firstOut = arrayOfNulls<Any>(1)
            val firstResult = firstOut
            decryptString(firstOffset, firstChars, firstLength, firstShift, false, firstOut)
            // The out slot is cast to java.lang.String so that intern can be called, and the
            // pooled instance is what gets appended.
            val s = (firstResult[0] as java.lang.String).intern() as String
            val builder = StringBuilder(s).append(accessKey)
            val secondOffset = 224 - (android.os.Process.myTid() shr 22)
            val secondChars = CharArray(0)
            val secondLength = android.text.TextUtils.indexOf("", '0', 0, 0) + 17
            val secondShift = KeyEvent.getModifierMetaStateMask().toByte() + 17
            val secondOut = arrayOfNulls<Any>(1)
            val secondResult = secondOut
            decryptString(secondOffset, secondChars, secondLength, secondShift, true, secondOut)
            val withPaymentModeId = builder.append((secondResult[0] as java.lang.String).intern() as String).append(paymentModeId)
            val thirdOffset = Gravity.getAbsoluteGravity(0, 0) + 226
            val thirdChars = CharArray(0)
            val thirdLength = (ViewConfiguration.getEdgeSlop() shr 16) + 18
            val thirdShift = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 3
            val thirdOut = arrayOfNulls<Any>(1)
            val thirdResult = thirdOut
            decryptString(thirdOffset, thirdChars, thirdLength, thirdShift, true, thirdOut)
            val withPaymentModeDesc = withPaymentModeId.append((thirdResult[0] as java.lang.String).intern() as String).append(paymentModeDesc)
            val fourthOffset = Color.alpha(0) + 224
            val fourthChars = CharArray(0)
            val fourthLength = 13 - KeyEvent.getModifierMetaStateMask().toByte()
            val fourthShift = ExpandableListView.getPackedPositionGroup(0L) + 13
            val fourthOut = arrayOfNulls<Any>(1)
            val fourthResult = fourthOut
            decryptString(fourthOffset, fourthChars, fourthLength, fourthShift, true, fourthOut)
            val withCompanyCode = withPaymentModeDesc.append((fourthResult[0] as java.lang.String).intern() as String).append(companyCode)
            val fifthOffset = (ViewConfiguration.getLongPressTimeout() shr 16) + 224
            val fifthChars = CharArray(0)
            val fifthLength = Drawable.resolveOpacity(0, 0) + 14
            val fifthShift = 13 - (ViewConfiguration.getLongPressTimeout() shr 16)
            val fifthOut = arrayOfNulls<Any>(1)
            val fifthResult = fifthOut
            decryptString(fifthOffset, fifthChars, fifthLength, fifthShift, true, fifthOut)
            val withCompanyName = withCompanyCode.append((fifthResult[0] as java.lang.String).intern() as String).append(companyName)
            val sixthOffset = 224 - android.text.TextUtils.indexOf("", '0')
            val sixthChars = CharArray(0)
            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            val sixthLength = 15 - elapsedRealtimeNanos.compareTo(0L)
            val sixthShift = 2 - View.resolveSize(0, 0)
            val sixthOut = arrayOfNulls<Any>(1)
            val sixthResult = sixthOut
            decryptString(sixthOffset, sixthChars, sixthLength, sixthShift, true, sixthOut)
            val withPaymentMode = withCompanyName.append((sixthResult[0] as java.lang.String).intern() as String).append(paymentMode)
            val seventhOffset = android.text.TextUtils.getOffsetBefore("", 0) + 174
            val seventhChars = charArrayOf('\u0000')
            val seventhLength = 1 - android.text.TextUtils.indexOf("", "")
            val seventhShift = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 1
            val seventhOut = arrayOfNulls<Any>(1)
            val seventhResult = seventhOut
            decryptString(seventhOffset, seventhChars, seventhLength, seventhShift, true, seventhOut)
            val result = withPaymentMode.append((seventhResult[0] as java.lang.String).intern() as String).toString()
            // Advances stateA from stateB once the string is built. For example, stateB of 1 gives
            // 102, which is even, so the result is returned.
            val next = stateB + 101
            stateA = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            return result
        }

        /**
         * Combines the six field hashes in declaration order with multiplier 31, the same fields
         * equals compares. Example: with only accessKey = "a" (hash 97), the result is 97 * 31^5 =
         * 2777027647, which wraps in Int to -1517939649. With all fields null, the result is 0.
         */
        override fun hashCode(): Int {
            val guard = 2 % 2
            val accessKey = accessKey
            // Starts at 0 and is overwritten only when paymentMode is non-null, which gives the
            // null-as-0 rule for the last field.
            var paymentModeHash = 0
            val accessKeyHash = if (accessKey == null) 0 else accessKey.hashCode()
            val paymentModeId = paymentModeId
            val paymentModeIdHash: Int
            if (paymentModeId == null) {
                // Counter updates in these branches never enter the returned hash; they only
                // change the shared stateA and stateB.
                val step = stateB + 83
                stateA = step % 128
                val parity = step % 2
                paymentModeIdHash = 0
            } else {
                paymentModeIdHash = paymentModeId.hashCode()
            }
            val paymentModeDesc = paymentModeDesc
            val paymentModeDescHash: Int
            if (paymentModeDesc == null) {
                paymentModeDescHash = 0
            } else {
                paymentModeDescHash = paymentModeDesc.hashCode()
                val step = stateB + 123
                stateA = step % 128
                val parity = step % 2
            }
            val companyCode = companyCode
            val companyCodeHash: Int
            if (companyCode == null) {
                val step = stateA + 31
                stateB = step % 128
                val parity = step % 2
                companyCodeHash = 0
            } else {
                companyCodeHash = companyCode.hashCode()
            }
            val companyName = companyName
            val companyNameHash: Int
            if (companyName == null) {
                val step = stateB + 125
                stateA = step % 128
                if (step % 2 != 0) {
                    val one = 3 / 3
                }
                companyNameHash = 0
            } else {
                companyNameHash = companyName.hashCode()
            }
            val paymentMode = paymentMode
            if (paymentMode != null) {
                val step = stateB + 27
                stateA = step % 128
                val parity = step % 2
                paymentModeHash = paymentMode.hashCode()
            }
            // Each step multiplies the running value by 31 before adding the next field, so field
            // order matters and Int overflow simply wraps.
            return ((((accessKeyHash * 31 + paymentModeIdHash) * 31 + paymentModeDescHash) * 31 + companyCodeHash) * 31 + companyNameHash) * 31 + paymentModeHash
        }

        /**
         * Checks identity, then type, then each field in declaration order with Kotlin's null-safe
         * !=, which uses String.equals. The first mismatch returns false, and two instances with
         * all six fields null compare equal. Before any check, stateB is set to (stateA + 119) %
         * 128.
         */
        override fun equals(other: Any?): Boolean {
            val guard = 2 % 2
            val step = stateA + 119
            var counter = step % 128
            stateB = counter
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            if (this === other) return true
            // The is-check also rejects a null other, which returns false here.
            if (other !is OneBillPayModeDTO) {
                counter += 23
                stateA = counter % 128
                val parity = counter % 2
                return false
            }
            val dto = other as OneBillPayModeDTO
            if (accessKey != dto.accessKey) {
                val next = stateA + 59
                stateB = next % 128
                val parity = next % 2
                return false
            }
            if (paymentModeId != dto.paymentModeId) {
                val next = stateA + 125
                stateB = next % 128
                val parity = next % 2
                return false
            }
            if (paymentModeDesc != dto.paymentModeDesc) {
                val next = stateA + 29
                stateB = next % 128
                val parity = next % 2
                return false
            }
            if (companyCode != dto.companyCode) {
                val next = stateA + 49
                stateB = next % 128
                if (next % 2 == 0) {
                    val quotient = 82 / 0
                }
                return false
            }
            if (companyName != dto.companyName) {
                val next = stateA + 55
                stateB = next % 128
                val parity = next % 2
                return false
            }
            if (paymentMode != dto.paymentMode) {
                return false
            }
            // Every field matched; the counters advance once more before true is returned.
            val next = stateA + 53
            stateB = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return true
        }
    }
}
