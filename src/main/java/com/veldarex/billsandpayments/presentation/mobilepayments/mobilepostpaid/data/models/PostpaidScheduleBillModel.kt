/*
 * Holds a saved bill entry: nick, account number, branch, an optional amount comment, a flag and
 * two optional bill tables. It moves through an Android Parcel: writeToParcel writes the fields
 * and Creator reads them back in the same order, so the two must change together. equals and
 * hashCode cover all seven fields alike. toString builds its labels at call time from two decoders
 * in the companion, which read companion key state and call helper methods found by reflection
 * through MethodLookup.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.mobilepostpaid.data.models

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.veldarex.shared.components.amountComment.AmountComment
import com.veldarex.shared.data.model.billmanagement.BillITypeData
import com.veldarex.shared.data.model.paymentsmodels.bills.BillInfo
import java.lang.reflect.Method
import runtime.CharCursor
import app.reflect.CounterHolder
import runtime.MethodLookup

/**
 * isUBLBill defaults to false and both bill tables default to null, so a caller can set any mix of
 * them; nothing here checks that the flag matches which table is present.
 */
data class PostpaidScheduleBillModel(
    val nick: String,
    val accountNo: String,
    val branch: String,
    val amountComment: AmountComment?,
    val isUBLBill: Boolean = false,
    val bill: BillInfo.Table? = null,
    val ublBill: BillITypeData.Table? = null
) : Parcelable {

    class Creator : Parcelable.Creator<PostpaidScheduleBillModel> {
        /**
         * Reads fields in exactly the order writeToParcel writes them; a change in either order
         * shifts every later read. The three strings are asserted non-null because the writer only
         * writes the non-null String fields. The boolean comes back as any non-zero int meaning
         * true.
         */
        override fun createFromParcel(parcel: Parcel) = PostpaidScheduleBillModel(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readParcelable(PostpaidScheduleBillModel::class.java.classLoader),
            parcel.readInt() != 0,
            parcel.readParcelable(PostpaidScheduleBillModel::class.java.classLoader),
            parcel.readParcelable(PostpaidScheduleBillModel::class.java.classLoader)
        )

        /**
         * Returns an array of the given size filled with nulls, as Parcelable.Creator expects.
         */
        override fun newArray(size: Int) = arrayOfNulls<PostpaidScheduleBillModel>(size)
    }

    override fun describeContents(): Int {
        // Zero means no special contents, such as file descriptors, are reported to the Parcel.
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The boolean goes out as 1 or 0 and is read back with a non-zero test. The nullable
        // parcelables are passed as they are and writeParcelable records null entries itself.
        with(parcel) {
            writeString(nick)
            writeString(accountNo)
            writeString(branch)
            writeParcelable(amountComment, flags)
            writeInt(if (isUBLBill) 1 else 0)
            writeParcelable(bill, flags)
            writeParcelable(ublBill, flags)
        }
    }

    override fun toString(): String {
        // Each label comes from a decoder given a length expression and an encoded array, and
        // intern() returns the shared pooled instance. The length expressions use platform calls
        // with fixed arguments. For example, thread priorities lie in -20..19, so priority + 20 is
        // 0..39 and shr 6 gives 0, making the first length 31. Color.alpha(0) is 0, so that
        // label's length is 7.
        return decodeChars(31 - ((android.os.Process.getThreadPriority(0) + 20) shr 6), charArrayOf()).intern() + nick +
            decodeChars(11 - ExpandableListView.getPackedPositionChild(0L), charArrayOf()).intern() + accountNo +
            decodeInts(57 - AndroidCharacter.getMirror('0').code, intArrayOf()).intern() + branch +
            decodeInts(15 - ImageFormat.getBitsPerPixel(0), intArrayOf()).intern() + amountComment +
            decodeChars(((android.os.Process.getThreadPriority(0) + 20) shr 6) + 12, charArrayOf()).intern() + isUBLBill +
            decodeInts(7 - Color.alpha(0), intArrayOf()).intern() + bill +
            decodeInts(10 - Drawable.resolveOpacity(0, 0), intArrayOf()).intern() + ublBill +
            decodeInts(-ExpandableListView.getPackedPositionChild(0L), intArrayOf(250345857, -331386007)).intern()
    }

    override fun hashCode(): Int {
        // Uses the usual 31-multiplier fold over all seven fields in declaration order, with null
        // fields counting as 0. Overflow wraps silently, which is harmless for a hash.
        var result = nick.hashCode()
        result = 31 * result + accountNo.hashCode()
        result = 31 * result + branch.hashCode()
        result = 31 * result + (amountComment?.hashCode() ?: 0)
        result = 31 * result + isUBLBill.hashCode()
        result = 31 * result + (bill?.hashCode() ?: 0)
        result = 31 * result + (ublBill?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        // The identity test is a shortcut. Fields are then compared in declaration order with ==,
        // which is null-aware, so this stays consistent with hashCode.
        if (this === other) return true
        if (other !is PostpaidScheduleBillModel) return false

        if (nick != other.nick) return false
        if (accountNo != other.accountNo) return false
        if (branch != other.branch) return false
        if (amountComment != other.amountComment) return false
        if (isUBLBill != other.isUBLBill) return false
        if (bill != other.bill) return false
        if (ublBill != other.ublBill) return false

        return true
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PostpaidScheduleBillModel> = Creator()

        /**
         * Source bytes that decodeName adds up when it builds names longer than one character.
         */
        private val encodedBytes = byteArrayOf()

        // Round keys of the char based decoder
        private var decodeKeyA: Char = '\udf58'
        private var decodeKeyB: Char = '\u27f9'
        private var decodeKeyC: Char = '\uf380'
        private var decodeKeyD: Char = '\uf565'

        // Key schedule of the int based decoder
        private var keyTable: IntArray = intArrayOf()

        // Builds the name of a reflectively resolved decoder step
        private fun decodeName(index: Short, count: Short, seed: Short): String {
            var position = index + 4
            val last = count * 3
            var current = seed + 100
            val bytes = encodedBytes
            val result = ByteArray(last + 1)
            var written = -1
            while (true) {
                written++
                result[written] = current.toByte()
                if (written == last) {
                    // Masking with 0xff maps each byte to a char from 0 to 255 instead of a
                    // negative value.
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                position++
                current += bytes[position]
            }
        }

        // Decodes a string stored as pairs of chars, 16 rounds per pair
        private fun decodeChars(len: Int, encoded: CharArray): String {
            val cursor = CharCursor()
            val buf = CharArray(encoded.size)
            cursor.index = 0
            val block = CharArray(2)
            while (cursor.index < encoded.size) {
                block[0] = encoded[cursor.index]
                block[1] = encoded[cursor.index + 1]
                // sum starts at 58224 and falls by 40503 each round as a plain Int, for example
                // 58224, then 17721, then -22782, so it is never cut to 16 bits.
                var sum = 58224
                var j = 0
                while (j < 16) {
                    val right = block[1]
                    val left = block[0]
                    val mixedLeft = (left.code + sum) xor
                        ((left.code shl 4) + (decodeKeyA.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val shiftedLeft = left.code ushr 5
                    val newRight = try {
                        // The helper is looked up under a fixed id first and resolved only when
                        // that lookup returns null. Both half-updates use the same id and
                        // signature of four ints, so they reach the same helper.
                        var method = MethodLookup.cached(-1840227751)
                        if (method == null) {
                            method = MethodLookup.resolve(
                                392 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L),
                                View.resolveSizeAndState(0, 0, 0) + 10,
                                (((android.os.Process.getThreadPriority(0) + 20) shr 6) + 52783).toChar(),
                                742145991,
                                false,
                                decodeName(-1, 0, 0x12),
                                arrayOf<Class<*>?>(
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                            )
                        }
                        (method as Method).invoke(null, right.code, mixedLeft, shiftedLeft, decodeKeyB.code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps the helper's exceptions in InvocationTargetException,
                        // so this unwrapping rethrows the helper's own exception.
                        throw e.cause ?: e
                    }
                    // The new right half is stored before the left is mixed, so the second update
                    // in the same round already sees it.
                    block[1] = newRight
                    val leftValue = block[0]
                    val mixedRight = (newRight.code + sum) xor
                        ((newRight.code shl 4) + (decodeKeyC.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val shiftedRight = newRight.code ushr 5
                    val newLeft = try {
                        var method = MethodLookup.cached(-1840227751)
                        if (method == null) {
                            method = MethodLookup.resolve(
                                SystemClock.elapsedRealtimeNanos().compareTo(0L) + 391,
                                10 - PointF.length(0.0f, 0.0f).compareTo(0.0f),
                                ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 52783).toChar(),
                                742145991,
                                false,
                                decodeName(-1, 0, 0x12),
                                arrayOf<Class<*>?>(
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                            )
                        }
                        (method as Method).invoke(null, leftValue.code, mixedRight, shiftedRight, decodeKeyD.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Storing the new left completes one round. The next round then starts from
                    // both updated halves and a smaller sum.
                    block[0] = newLeft
                    sum -= 40503
                    j++
                }
                // The result is written to buf at the same index the pair was read from, so output
                // keeps the input layout.
                buf[cursor.index] = block[0]
                buf[cursor.index + 1] = block[1]
                // advances the cursor to the next pair
                try {
                    var method = MethodLookup.cached(874239138)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            408 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                            ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 6,
                            ExpandableListView.getPackedPositionType(0L).toChar(),
                            -1971867332,
                            false,
                            decodeName(-1, 0, 0x15),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // A len larger than encoded.size makes this String constructor throw
            // IndexOutOfBoundsException.
            return String(buf, 0, len)
        }

        // Decodes a string stored as pairs of ints with a 16 round Feistel network
        private fun decodeInts(len: Int, encoded: IntArray): String {
            val state = CounterHolder()
            val block = CharArray(4)
            val out = CharArray(encoded.size * 2)
            var table = keyTable
            val transformed = IntArray(table.size)
            for (n in table.indices) {
                val entry = table[n]
                transformed[n] = try {
                    var method = MethodLookup.cached(-642622809)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            510 - TextUtils.lastIndexOf("", '0'),
                            3 - Gravity.getAbsoluteGravity(0, 0),
                            (Color.rgb(0, 0, 0) + 16814414).toChar(),
                            1742618425,
                            false,
                            decodeName(-1, 0, 0),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                        )
                    }
                    (method as Method).invoke(null, entry) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // From here the transformed table only supplies the length of key.
            table = transformed
            val length = table.size
            val key = IntArray(length)
            var source = keyTable
            val sourceTransformed = IntArray(source.size)
            for (n in source.indices) {
                val entry = source[n]
                sourceTransformed[n] = try {
                    var method = MethodLookup.cached(-642622809)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            511 - View.resolveSizeAndState(0, 0, 0),
                            PointF.length(0.0f, 0.0f).compareTo(0.0f) + 3,
                            ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 37198).toChar(),
                            1742618425,
                            false,
                            decodeName(-1, 0, 0),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                        )
                    }
                    (method as Method).invoke(null, entry) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            source = sourceTransformed
            // arraycopy gives key its own array of transformed entries, apart from keyTable.
            System.arraycopy(source, 0, key, 0, length)
            state.index = 0
            while (state.index < encoded.size) {
                // Each int is split into its high and low 16 bits as chars. Recombining them
                // restores the same value, for example 0x12345678 becomes 0x1234 and 0x5678 and
                // then 0x12345678 again.
                block[0] = (encoded[state.index] shr 16).toChar()
                block[1] = encoded[state.index].toChar()
                block[2] = (encoded[state.index + 1] shr 16).toChar()
                block[3] = encoded[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // CounterHolder.mix runs on key before and after every pair, so each pair sees key
                // in the state the previous pair left it.
                CounterHolder.mix(key)
                for (n in 0 until 16) {
                    // Each round XORs key[n] into left, passes the result through
                    // CounterHolder.round and a reflected helper that also receives state, then
                    // moves the old right to left and the helper's result to right.
                    state.left = state.left xor key[n]
                    val mixed = CounterHolder.round(state.left)
                    val result = try {
                        var method = MethodLookup.cached(1115630962)
                        if (method == null) {
                            method = MethodLookup.resolve(
                                Color.argb(0, 0, 0, 0) + 535,
                                2 - ImageFormat.getBitsPerPixel(0),
                                TextUtils.getOffsetAfter("", 0).toChar(),
                                -65845012,
                                false,
                                decodeName(-1, 0, 1),
                                arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = result
                }
                // Swapping back undoes the swap made by the last round, before the two final key
                // words are XORed in.
                val t = state.left
                state.left = state.right
                state.right = t
                state.right = state.right xor key[16]
                state.left = state.left xor key[17]
                // ushr and then toChar split each 32-bit half back into two 16-bit chars for the
                // output.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                CounterHolder.mix(key)
                // Each pair writes four chars starting at index * 2, and out holds encoded.size *
                // 2 chars in total.
                out[state.index * 2] = block[0]
                out[state.index * 2 + 1] = block[1]
                out[state.index * 2 + 2] = block[2]
                out[state.index * 2 + 3] = block[3]
                // advances the state to the next pair
                try {
                    var method = MethodLookup.cached(-286704317)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            25 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
                            7 - SystemClock.elapsedRealtimeNanos().compareTo(0L),
                            (10248 - TextUtils.indexOf("", '0', 0)).toChar(),
                            1350916317,
                            false,
                            "",
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // As in decodeChars, only the first len decoded chars are kept, and a len beyond
            // out.size throws.
            return String(out, 0, len)
        }
    }
}
