/*
 * Holds one bill entry: a nickname, an account number, a branch, a flag choosing between two
 * optional bill tables, and the two tables themselves. It also moves that data across a Parcel.
 * writeToParcel writes the fields in a fixed order and Creator.createFromParcel reads them back in
 * that same order, so any change to one must be mirrored in the other. toString alternates each
 * field with label text built at runtime by the companion helpers. Those helpers return their
 * result through a one-element out array and call methods fetched from MethodLookup by numeric id,
 * resolving them only when the cache returns null.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.mobilepostpaid.data.models

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.veldarex.shared.data.model.billmanagement.BillITypeData
import com.veldarex.shared.data.model.paymentsmodels.bills.BillInfo

import app.reflect.CharIntHolder
import app.reflect.IntTriple
import reflect.MethodLookup

import java.lang.reflect.Method

import kotlin.math.sign

/**
 * The three strings must never be null on the wire, because createFromParcel asserts each one with
 * !!. Both tables default to null and may stay null, since writeParcelable and readParcelable
 * carry a null through.
 */
data class AddBillModel(
    val nick: String,
    val accountNo: String,
    val branch: String,
    val isUBLBill: Boolean = false,
    val bill: BillInfo.Table? = null,
    val ublBill: BillITypeData.Table? = null
) : Parcelable {
    /**
     * Exposes CREATOR and keeps the private helpers that only toString uses.
     */
    companion object {
        /**
         * decryptWithTable XORs this value with each of the three keys below to build one constant
         * that it applies to every output char; only the low 16 bits survive the final toChar.
         */
        private const val KEY_MASK = 0x44faa26c9055767dL

        /**
         * decodeName reads this table only after it writes its first char. With lengthFactor 0, as
         * in every call shown, the loop returns before any read.
         */
        private val nameBytes = byteArrayOf()

        /**
         * Passed as the second Int argument to the per-char transform method in decryptChars.
         */
        private val charKey = -1215772492
        private val longKey = 7096324362750210876L
        private val intKey = -1873447299
        private val charMask = '\u767d'

        @JvmField
        val CREATOR: Parcelable.Creator<AddBillModel> = Creator()

        // Decodes a shifted, optionally rotated and reversed char sequence; the result is stored in out[0].
        private fun decryptChars(
            offset: Int,
            initialBytes: CharArray,
            length: Int,
            position: Int,
            isReversed: Boolean,
            out: Array<Any?>
        ) {
            // Holds index, current and rotation, and is handed twice to the reflected advance
            // call. The while loop below never increments ctx.index itself, so the loop ends only
            // if that call moves the index forward.
            val ctx = IntTriple()
            var a = CharArray(length)
            ctx.index = 0
            while (ctx.index < length) {
                ctx.current = initialBytes[ctx.index].code
                // Each input char is first shifted up by offset; for example, offset 251 applied
                // to code 10 gives code 261.
                a[ctx.index] = (offset + ctx.current).toChar()
                val index = ctx.index
                val shifted = a[index]
                try {
                    // Uses the cached Method when there is one. On null it resolves the method
                    // from computed arguments, a name from decodeName and the parameter types
                    // (Int, Int), then replaces the shifted char with the result.
                    var transform = MethodLookup.getCached(590080652)
                    if (transform == null) {
                        transform = MethodLookup.resolve(
                            ViewConfiguration.getGlobalActionKeyTimeout().sign + 447,
                            6 - (ViewConfiguration.getScrollBarSize() shr 8),
                            (59491 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar(),
                            -1656254702,
                            false,
                            decodeName(23, -1, 0),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    a[index] = (transform as Method).invoke(null, shifted.code, charKey) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps any exception thrown by the target in an
                    // InvocationTargetException, so rethrowing the cause exposes the original
                    // error.
                    throw e.cause ?: e
                }
                try {
                    var advance = MethodLookup.getCached(-490233314)
                    if (advance == null) {
                        advance = MethodLookup.resolve(
                            508 - KeyEvent.normalizeMetaState(0),
                            Gravity.getAbsoluteGravity(0, 0) + 3,
                            (22440 - TextUtils.lastIndexOf("", '0')).toChar(),
                            1554761600,
                            false,
                            decodeName(24, -1, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advance as Method).invoke(null, ctx, ctx)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by position chars, working from a snapshot copy n. For "abcde" with
            // position 2, the tail receives "ab" and the head receives "cde", giving "cdeab".
            // position must not exceed length, or arraycopy throws.
            if (position > 0) {
                ctx.rotation = position
                val n = CharArray(length)
                System.arraycopy(a, 0, n, 0, length)
                System.arraycopy(n, 0, a, length - ctx.rotation, ctx.rotation)
                System.arraycopy(n, ctx.rotation, a, 0, length - ctx.rotation)
            }
            // Writes the chars into b back to front, so "abc" becomes "cba". The index again
            // advances only through the reflected call.
            if (isReversed) {
                val b = CharArray(length)
                ctx.index = 0
                while (ctx.index < length) {
                    b[ctx.index] = a[length - ctx.index - 1]
                    try {
                        var advance = MethodLookup.getCached(-490233314)
                        if (advance == null) {
                            advance = MethodLookup.resolve(
                                507 - KeyEvent.getModifierMetaStateMask().toByte(),
                                3 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                (KeyEvent.getDeadChar(0, 0) + 22441).toChar(),
                                1554761600,
                                false,
                                decodeName(24, -1, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (advance as Method).invoke(null, ctx, ctx)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                a = b
            }
            out[0] = String(a)
        }

        // Decodes a char sequence against two evolving key tables; the result is stored in out[0].
        private fun decryptWithTable(
            keyA: CharArray,
            keyB: CharArray,
            counter: Int,
            encoded: CharArray,
            initialVector: Char,
            out: Array<Any?>
        ) {
            // index drives the loop, and value is read back after the update call to refill
            // firstSeq.
            val ctx = CharIntHolder()
            // Works on copies so the caller's key arrays are never changed. keyA needs at least 4
            // chars, because the loop indexes it with index % 4, and keyB needs at least 3,
            // because of the write to index 2.
            val firstSeq = keyA.copyOf()
            val secondSeq = keyB.copyOf()
            firstSeq[0] = (firstSeq[0].code xor initialVector.code).toChar()
            secondSeq[2] = secondSeq[2] + counter
            val result = CharArray(encoded.size)
            ctx.index = 0
            while (ctx.index < encoded.size) {
                val firstIndex: Int
                val secondIndex: Int
                try {
                    var firstLookup = MethodLookup.getCached(-616750766)
                    if (firstLookup == null) {
                        firstLookup = MethodLookup.resolve(
                            SystemClock.elapsedRealtimeNanos().sign + 361,
                            6 - View.resolveSize(0, 0),
                            (ViewConfiguration.getZoomControlsTimeout().sign + 48926).toChar(),
                            1699824844,
                            false,
                            decodeName(0, -1, 0),
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    // firstIndex and secondIndex come from the reflected methods and are used
                    // directly as indices into both key copies, so they must stay inside those
                    // arrays.
                    firstIndex = (firstLookup as Method).invoke(null, ctx) as Int
                    var secondLookup = MethodLookup.getCached(-2127209001)
                    if (secondLookup == null) {
                        val pointLength = PointF.length(0.0f, 0.0f)
                        secondLookup = MethodLookup.resolve(
                            60 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                            6 - View.MeasureSpec.getMode(0),
                            ((if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 43249).toChar(),
                            1062811721,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    secondIndex = (secondLookup as Method).invoke(null, ctx) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Scales one of the first four key chars by 32718; for example, code 2 gives
                // 65436.
                val mixed = firstSeq[ctx.index % 4].code * 32718
                val keyChar = secondSeq[firstIndex]
                try {
                    var update = MethodLookup.getCached(1900689338)
                    if (update == null) {
                        update = MethodLookup.resolve(
                            374 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                            5 - ImageFormat.getBitsPerPixel(0),
                            (58977 - SystemClock.elapsedRealtimeNanos().sign).toChar(),
                            -819572188,
                            false,
                            decodeName(56, -1, 0),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                        )
                    }
                    (update as Method).invoke(null, ctx, mixed, keyChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val mixedSecond = firstSeq[secondIndex].code * 32718
                val keyCharSecond = secondSeq[firstIndex]
                val nextKey: Char
                try {
                    var combine = MethodLookup.getCached(622277679)
                    if (combine == null) {
                        combine = MethodLookup.resolve(
                            SystemClock.elapsedRealtime().sign + 447,
                            5 - TextUtils.lastIndexOf("", '0', 0),
                            (SystemClock.uptimeMillis().sign + 59490).toChar(),
                            -1686416975,
                            false,
                            decodeName(52, -1, 0),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    nextKey = (combine as Method).invoke(null, mixedSecond, keyCharSecond.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Both tables are written before the output char is computed, so this char and
                // every later one see the updated entries. firstSeq[secondIndex] on the next line
                // is the value that the XOR below uses.
                secondSeq[secondIndex] = nextKey
                firstSeq[secondIndex] = ctx.value
                // Each output char is the encoded char XORed with the refreshed key entry and with
                // the constant built from the masked keys. Truncating to Int and then to Char
                // keeps 16 bits.
                result[ctx.index] = (
                    (encoded[ctx.index].code xor firstSeq[secondIndex].code).toLong()
                        xor (longKey xor KEY_MASK)
                        xor (intKey.toLong() xor KEY_MASK).toInt().toLong()
                        xor (charMask.code.toLong() xor KEY_MASK).toInt().toChar().code.toLong()
                    ).toInt().toChar()
                ctx.index++
            }
            out[0] = String(result)
        }

        // Builds a reflective method name from the given seed values.
        private fun decodeName(seed: Int, start: Int, lengthFactor: Int): String {
            // Starts from 122 minus seed. Each later byte adds the next nameBytes entry, beginning
            // at index start + 5.
            var value = 122 - seed
            val count = lengthFactor * 4
            var pos = start + 4
            val bytes = nameBytes
            // The array holds 1 - 4*lengthFactor bytes: lengthFactor 0 gives one byte, and any
            // positive value makes the size negative, so the allocation throws.
            val decoded = ByteArray(1 - count)
            val last = 0 - count
            var idx = 0
            while (true) {
                decoded[idx] = value.toByte()
                if (idx == last) {
                    // Masking with 0xff turns negative bytes into chars 128 to 255 rather than
                    // sign-extending them.
                    return String(CharArray(decoded.size) { (decoded[it].toInt() and 0xff).toChar() })
                }
                idx++
                pos++
                value += bytes[pos]
            }
        }
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them.
     */
    class Creator : Parcelable.Creator<AddBillModel> {
        /**
         * The class loader of AddBillModel is passed so readParcelable can locate the nested table
         * classes; each table comes back null if null was written.
         */
        override fun createFromParcel(parcel: Parcel): AddBillModel = AddBillModel(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readParcelable(AddBillModel::class.java.classLoader),
            parcel.readParcelable(AddBillModel::class.java.classLoader)
        )

        /**
         * Returns an array of nulls that the framework fills.
         */
        override fun newArray(size: Int): Array<AddBillModel?> = arrayOfNulls(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(nick)
            writeString(accountNo)
            writeString(branch)
            // The Boolean travels as 1 or 0, and createFromParcel treats any nonzero value as
            // true.
            writeInt(if(isUBLBill)1 else 0)
            writeParcelable(bill, flags)
            writeParcelable(ublBill, flags)
        }
    }

    /**
     * No file descriptors are written, so the content flags are 0.
     */
    override fun describeContents(): Int = 0

    override fun toString(): String {
        // convertQuartSecToDecDegrees(0) gives 0.0. The three-way if chain maps a value to -1, 0
        // or 1, so the length here is 18.
        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val prefixOut = arrayOfNulls<Any>(1)
        decryptChars(
            TextUtils.getOffsetAfter("", 0) + 251,
            charArrayOf(),
            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 18,
            9 - ExpandableListView.getPackedPositionChild(0L),
            true,
            prefixOut
        )
        // intern() returns the pooled copy of each built label. Every helper result is read from
        // index 0 of its out array.
        val builder = StringBuilder((prefixOut[0] as String).intern()).append(nick)

        val afterNickOut = arrayOfNulls<Any>(1)
        // Builds the label that sits between nick and accountNo. The counter is 1 minus the sign
        // of the elapsed CPU time.
        decryptWithTable(
            charArrayOf(),
            charArrayOf(),
            1 - android.os.Process.getElapsedCpuTime().sign,
            charArrayOf(),
            View.getDefaultSize(0, 0).toChar(),
            afterNickOut
        )
        builder.append((afterNickOut[0] as String).intern()).append(accountNo)

        val complexValue = TypedValue.complexToFloat(0)
        val afterAccountNoOut = arrayOfNulls<Any>(1)
        decryptChars(
            SystemClock.uptimeMillis().sign + 242,
            charArrayOf(),
            9 - View.MeasureSpec.getMode(0),
            3 - (if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1),
            true,
            afterAccountNoOut
        )
        builder.append((afterAccountNoOut[0] as String).intern()).append(branch)

        val afterBranchOut = arrayOfNulls<Any>(1)
        decryptWithTable(
            charArrayOf(),
            charArrayOf(),
            TextUtils.indexOf("", ""),
            charArrayOf(),
            View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
            afterBranchOut
        )
        // Appending the Boolean writes "true" or "false".
        builder.append((afterBranchOut[0] as String).intern()).append(isUBLBill)

        val maxVolume = AudioTrack.getMaxVolume()
        val afterFlagOut = arrayOfNulls<Any>(1)
        decryptChars(
            Color.argb(0, 0, 0, 0) + 238,
            charArrayOf(),
            (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 6,
            Color.alpha(0) + 2,
            true,
            afterFlagOut
        )
        // append(Any?) writes the table's own toString, or "null" when bill is null; the same
        // holds for ublBill.
        builder.append((afterFlagOut[0] as String).intern()).append(bill)

        val secondComplexValue = TypedValue.complexToFloat(0)
        val afterBillOut = arrayOfNulls<Any>(1)
        decryptChars(
            ImageFormat.getBitsPerPixel(0) + 244,
            charArrayOf(),
            (if (secondComplexValue > 0.0f) 1 else if (secondComplexValue == 0.0f) 0 else -1) + 10,
            7 - Color.argb(0, 0, 0, 0),
            true,
            afterBillOut
        )
        builder.append((afterBillOut[0] as String).intern()).append(ublBill)

        val suffixOut = arrayOfNulls<Any>(1)
        // currentThreadTimeMillis is never negative, so compareTo(-1L) gives 1, which matches the
        // one-char input. combineMeasuredStates(0, 0) is 0, so position is 1, and rotating a
        // single char by 1 leaves it unchanged.
        decryptChars(
            200 - View.MeasureSpec.getSize(0),
            charArrayOf('\u0000'),
            SystemClock.currentThreadTimeMillis().compareTo(-1L),
            View.combineMeasuredStates(0, 0) + 1,
            false,
            suffixOut
        )
        return builder.append((suffixOut[0] as String).intern()).toString()
    }
}
