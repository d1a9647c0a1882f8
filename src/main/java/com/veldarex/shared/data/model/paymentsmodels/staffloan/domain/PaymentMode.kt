/*
 * Holds one payment type record as four string fields and lets it pass between Android components
 * as a Parcelable. writeToParcel and Creator.createFromParcel must agree on field order, so both
 * handle hrPaymentTypeId, hrPaymentType, isActive and insertedOn in that sequence. equals and
 * hashCode use the same four fields, so equal records hash alike. toString builds its labels by
 * running char or int arrays through decodePairs and decodeBlocks. Those helpers read keys that
 * the companion's init block sets through initKeys, and they find their mixing methods by
 * reflection through MethodLookup.
 */
package com.veldarex.shared.data.model.paymentsmodels.staffloan.domain

import android.graphics.Color
import android.graphics.PointF
import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.CounterHolder
import app.reflect.IntArrayUtils
import reflect.MethodLookup
import java.lang.reflect.Method

/**
 * Every field defaults to an empty string, so PaymentMode() gives a record whose four fields are
 * all empty; the explicit toString, hashCode and equals below replace the ones a data class would
 * otherwise generate.
 */
data class PaymentMode(

    val hrPaymentTypeId: String= "",
    val hrPaymentType: String = "",
    val isActive: String = "",
    val insertedOn: String = ""

): Parcelable {
  /**
   * The write order here is the contract createFromParcel reads back, so reordering or adding a
   * field must be done in both places; flags is not used.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(hrPaymentTypeId)
        parcel.writeString(hrPaymentType)
        parcel.writeString(isActive)
        parcel.writeString(insertedOn)
          }

    /**
     * Returns 0 because the record holds only strings and carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each label is written into a one-slot array by a decode helper, cast to String and interned,
     * and then the matching field value is appended after it, so the output alternates label and
     * value across the four fields and ends with a suffix.
     */
    override fun toString(): String {
        val prefixOut = arrayOfNulls<Any>(1)
        decodeBlocks(View.resolveSizeAndState(0, 0, 0) + 28, intArrayOf(), prefixOut)
        val builder = StringBuilder((prefixOut[0] as String).intern()).append(hrPaymentTypeId)
        val typeOut = arrayOfNulls<Any>(1)
        decodePairs(16 - View.MeasureSpec.getSize(0), charArrayOf(), typeOut)
        builder.append((typeOut[0] as String).intern()).append(hrPaymentType)
        val activeOut = arrayOfNulls<Any>(1)
        decodeBlocks(TextUtils.indexOf("", "", 0) + 11, intArrayOf(), activeOut)
        builder.append((activeOut[0] as String).intern()).append(isActive)
        val insertedOut = arrayOfNulls<Any>(1)
        decodePairs(TextUtils.lastIndexOf("", '0', 0, 0) + 14, charArrayOf(), insertedOut)
        builder.append((insertedOut[0] as String).intern()).append(insertedOn)
        // PointF.length(0, 0) is the length of a zero vector, 0.0f, so the sign expression below
        // gives 0 and the length passed is 1: the two input chars are decoded as one pair and only
        // the first char is kept as the suffix.
        val zeroLength = PointF.length(0.0f, 0.0f)
        val suffixOut = arrayOfNulls<Any>(1)
        decodePairs(
            (if (zeroLength > 0.0f) 1 else if (zeroLength == 0.0f) 0 else -1) + 1,
            charArrayOf('\ub14b', '\ua441'),
            suffixOut
        )
        return builder.append((suffixOut[0] as String).intern()).toString()
      }

    /**
     * Uses the usual multiply-by-31 fold over the same fields equals compares, so two records that
     * are equal always give the same hash.
     */
    override fun hashCode(): Int {
        var result = hrPaymentTypeId.hashCode()
        result = 31 * result + hrPaymentType.hashCode()
        result = 31 * result + isActive.hashCode()
        result = 31 * result + insertedOn.hashCode()
        return result
          }

    /**
     * Checks identity first, then type, then each field in turn, returning false at the first
     * mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentMode) return false

        if (hrPaymentTypeId != other.hrPaymentTypeId) return false
        if (hrPaymentType != other.hrPaymentType) return false
        if (isActive != other.isActive) return false
        if (insertedOn != other.insertedOn) return false

        return true
      }

    /**
     * The four reads mirror the write order in writeToParcel; the !! throws NullPointerException
     * if a null string comes back, which the non-null fields never write.
     */
    class Creator : Parcelable.Creator<PaymentMode> {
        override fun createFromParcel(parcel: Parcel): PaymentMode = PaymentMode(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<PaymentMode?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * decodeName reads this table by position; an empty table leaves nothing to read, so
         * decodeName can only succeed when it returns before its first read.
         */
        private val nameTable: ByteArray = byteArrayOf()

        private var blockKey: IntArray = intArrayOf()
        private var secondRoundKey: Char = '\u0000'
        private var secondRoundSalt: Char = '\u0000'
        private var firstRoundKey: Char = '\u0000'
        private var firstRoundSalt: Char = '\u0000'

        init {
            initKeys()
        }

        @JvmField
        val CREATOR: Parcelable.Creator<PaymentMode> = PaymentMode.Creator()

        private fun initKeys() {
            blockKey = intArrayOf()
            secondRoundKey = '\ueef0'
            secondRoundSalt = '\ub7ec'
            firstRoundKey = '\uec39'
            firstRoundSalt = '\uef90'
        }

        // Builds a method name from the byte table by running differences.
        private fun decodeName(first: Int, second: Int, third: Int): String {
            // The first output byte is first + 100, each later byte is the previous value minus
            // the table byte at the current position, reading starts at second * 3 + 4, and the
            // length is third * 4 + 1; with third = 0 the length is 1, so one byte is stored and
            // the method returns without touching the table.
            var current = first + 100
            var position = second * 3 + 4
            val table = nameTable
            val size = third * 4 + 1
            val bytes = ByteArray(size)
            var index = 0
            while (true) {
                val next = index + 1
                bytes[index] = current.toByte()
                // The exit check comes before the table read, so a name of size n reads exactly n
                // - 1 table bytes.
                if (next == size) {
                    return String(CharArray(size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                val value = nameTable[position]
                position++
                current = -value + current
                index = next
            }
        }

        // Decodes pairs of chars with 16 rounds whose mixing steps are resolved by reflection.
        private fun decodePairs(length: Int, input: CharArray, out: Array<Any?>) {
            // Nothing in the loop body advances counter.index by itself; the loop depends on the
            // reflective call at the end of each pass, which gets counter as both arguments.
            val counter = CounterHolder()
            val result = CharArray(input.size)
            counter.index = 0
            val pair = CharArray(2)
            while (counter.index < input.size) {
                pair[0] = input[counter.index]
                // Input is consumed two chars at a time, so it is expected to have an even length.
                pair[1] = input[counter.index + 1]
                // sum starts at 58224 and drops by 40503 after every round, so it is 17721 in
                // round two; both half-rounds of a round use the same sum.
                var sum = 58224
                for (round in 0 until 16) {
                    val right = pair[1]
                    val left = pair[0]
                    // The round key here is firstRoundKey xored with a Long constant and narrowed
                    // to Int and then Char, so only its low 16 bits enter the mix.
                    val leftMix = (left.code + sum) xor ((left.code shl 4) +
                            (firstRoundKey.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val leftShift = left.code ushr 5
                    // The cached method is tried first; if that gives null, resolve is asked for a
                    // static method with four Int parameters whose name comes from decodeName, and
                    // its Char result becomes the new right half.
                    val newRight = try {
                        val args = arrayOf<Any?>(right.code, leftMix, leftShift, firstRoundSalt.code)
                        var method: Any? = MethodLookup.cached(-1840227751)
                        if (method == null) {
                            method = MethodLookup.resolve(
                                Gravity.getAbsoluteGravity(0, 0) + 392,
                                10 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                                (52783 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toChar(),
                                742145991, false, decodeName(18, 0, 0),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps anything the target throws in
                        // InvocationTargetException, so rethrowing the cause surfaces the original
                        // exception.
                        throw e.cause ?: e
                    }
                    // The right half is replaced before rightMix is computed, so the second
                    // half-round mixes the new right value; swapping these steps would change
                    // every decoded pair.
                    pair[1] = newRight
                    val first = pair[0]
                    val rightMix = (newRight.code + sum) xor ((newRight.code shl 4) +
                            (secondRoundKey.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val rightShift = newRight.code ushr 5
                    val newLeft = try {
                        val args = arrayOf<Any?>(first.code, rightMix, rightShift, secondRoundSalt.code)
                        var method: Any? = MethodLookup.cached(-1840227751)
                        if (method == null) {
                            method = MethodLookup.resolve(
                                392 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                                Color.rgb(0, 0, 0) + 16777226,
                                ((ViewConfiguration.getWindowTouchSlop() shr 8) + 52783).toChar(),
                                742145991, false, decodeName(18, 0, 0),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[0] = newLeft
                    sum -= 40503
                }
                // Each decoded pair goes back into the same two slots it came from, keeping output
                // positions aligned with input positions.
                result[counter.index] = pair[0]
                result[counter.index + 1] = pair[1]
                try {
                    val args = arrayOf<Any?>(counter, counter)
                    var method: Any? = MethodLookup.cached(874239138)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            TextUtils.getOffsetBefore("", 0) + 408,
                            TextUtils.indexOf("", '0') + 7,
                            (-1 - TextUtils.indexOf("", '0')).toChar(),
                            -1971867332, false, decodeName((-nameTable[3]).toByte().toInt(), 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // length trims the decoded chars, so a pair decoded with length 1 yields a one-char
            // string.
            out[0] = String(result, 0, length)
        }

        // Decodes 32-bit blocks with a 16-round Feistel network over an expanded key table.
        private fun decodeBlocks(length: Int, input: IntArray, out: Array<Any?>) {
            // state carries the block position and the left and right halves shared with the
            // reflective round and step methods.
            val state = IntArrayUtils()
            val block = CharArray(4)
            // Each input Int yields two 16-bit chars, so the output is twice as long as the input.
            val result = CharArray(input.size * 2)
            var keys = blockKey
            val transformed = IntArray(keys.size)
            // Each key is passed through a reflectively found static method taking one Int, and
            // its results form a new array of the same size.
            for (index in keys.indices) {
                val value = try {
                    val args = arrayOf<Any?>(keys[index])
                    var method: Any? = MethodLookup.cached(-642622809)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            511 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                            3 - ExpandableListView.getPackedPositionGroup(0L),
                            (37197 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                            1742618425, false, decodeName(0, 0, 0),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                transformed[index] = value
            }
            keys = transformed
            // expanded has as many entries as blockKey, and every block reads indexes 0 through
            // 17, so any non-empty input needs at least 18 keys.
            val length1 = keys.size
            val expanded = IntArray(length1)
            var sourceKeys = blockKey
            val transformedAgain = IntArray(sourceKeys.size)
            for (index in sourceKeys.indices) {
                val value = try {
                    val args = arrayOf<Any?>(sourceKeys[index])
                    var method: Any? = MethodLookup.cached(-642622809)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            View.resolveSizeAndState(0, 0, 0) + 511,
                            3 - Color.red(0),
                            (TextUtils.lastIndexOf("", '0') + 37199).toChar(),
                            1742618425, false, decodeName(0, 0, 0),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                transformedAgain[index] = value
            }
            sourceKeys = transformedAgain
            // The second transformed pass fills expanded, which the rounds below read as round
            // keys.
            System.arraycopy(sourceKeys, 0, expanded, 0, length1)
            state.position = 0
            while (state.position < input.size) {
                // Each Int is split into high and low 16-bit chars and then rejoined, e.g.
                // 0x00010002 becomes chars 1 and 2 and left = (1 shl 16) + 2 = 0x00010002.
                block[0] = (input[state.position] shr 16).toChar()
                block[1] = input[state.position].toChar()
                block[2] = (input[state.position + 1] shr 16).toChar()
                block[3] = input[state.position + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // expandKey receives expanded before every block's rounds and again after its
                // output is formed.
                IntArrayUtils.expandKey(expanded)
                for (round in 0 until 16) {
                    // Each round xors left with its round key, scrambles it, gets a value from the
                    // reflective method with state, and then moves right into left and puts that
                    // value into right.
                    state.left = state.left xor expanded[round]
                    val scrambled = IntArrayUtils.scramble(state.left)
                    val value = try {
                        val args = arrayOf<Any?>(state, scrambled, state, state)
                        var method: Any? = MethodLookup.cached(1115630962)
                        if (method == null) {
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            method = MethodLookup.resolve(
                                536 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1),
                                TextUtils.indexOf("", "", 0, 0) + 3,
                                (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
                                -65845012, false, decodeName(1, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = value
                }
                // Swapping the halves back undoes the rotation of the final round, and
                // expanded[16] and expanded[17] are then xored into right and left.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor expanded[16]
                state.left = state.left xor expanded[17]
                // ushr keeps the high chars free of sign bits, so negative halves split into the
                // same 16-bit chars that were read in.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                IntArrayUtils.expandKey(expanded)
                // Writing at position * 2 assumes position moves two input Ints per block, e.g.
                // position 2 fills slots 4 through 7.
                result[state.position * 2] = block[0]
                result[state.position * 2 + 1] = block[1]
                result[state.position * 2 + 2] = block[2]
                result[state.position * 2 + 3] = block[3]
                // This call, given state twice, is the only step in the loop that can change
                // state.position.
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method: Any? = MethodLookup.cached(-286704317)
                    if (method == null) {
                        val complexValue = TypedValue.complexToFloat(0)
                        method = MethodLookup.resolve(
                            (if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1) + 24,
                            (ViewConfiguration.getFadingEdgeLength() shr 16) + 6,
                            (-16766967 - Color.rgb(0, 0, 0)).toChar(),
                            1350916317, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // length trims the decoded chars to the label's size before the string is returned
            // through out.
            out[0] = String(result, 0, length)
        }
    }
}
