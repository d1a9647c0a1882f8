/*
 * Carries the payee, source account, amount and comment, purpose and charges choice of a
 * remittance payment, and lets it move between Android components as a Parcelable. equals and
 * hashCode compare the five fields in the same order in which writeToParcel writes them and
 * Creator reads them back. toString gets its field labels at runtime from the companion's
 * decodePairs and decodeTable helpers. Those helpers rely on the keys and char table that initKeys
 * sets from the companion's init block. Each transform step they perform is a Method fetched
 * through MethodLookup: taken from its cache by an id, or loaded once on a miss.
 */
package app.com.brd.ui.payment.oftt.pay.model

import android.media.AudioTrack
import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import app.com.brd.data.models.paymentsmodels.GetRemittancePayees
import app.reflect.CounterHolder
import app.reflect.IntHolder2
import reflect.MethodLookup
import com.veldarex.shared.components.amountComment.AmountComment
import com.veldarex.shared.data.model.loginmodel.AccountInfo
import java.lang.reflect.Method

data class PayRemittanceModel(
    val payee: GetRemittancePayees.Payee,
    val account: AccountInfo,
    val amountComment: AmountComment = AmountComment("",""),
    val purpose: String,
    val selectCharges: String
) : Parcelable {

    /**
     * Each label is written by a helper into a one-element out array, then cast, interned and
     * appended just before its field value, and the last decodeTable call supplies the closing
     * text. The length arguments to decodePairs are sums of constants and platform call results,
     * so they are worked out at runtime.
     */
    override fun toString(): String {
        val prefix = arrayOfNulls<Any>(1)
        decodePairs(TextUtils.indexOf("", '0') + 26, charArrayOf(), prefix)
        val builder = StringBuilder((prefix[0] as String).intern()).append(payee)
        val accountLabel = arrayOfNulls<Any>(1)
        decodeTable(true, byteArrayOf(), intArrayOf(), accountLabel)
        builder.append((accountLabel[0] as String).intern()).append(account)
        val amountLabel = arrayOfNulls<Any>(1)
        decodePairs(View.getDefaultSize(0, 0) + 16, charArrayOf(), amountLabel)
        builder.append((amountLabel[0] as String).intern()).append(amountComment)
        val purposeLabel = arrayOfNulls<Any>(1)
        decodePairs(10 - (ViewConfiguration.getScrollBarFadeDuration() shr 16), charArrayOf(), purposeLabel)
        builder.append((purposeLabel[0] as String).intern()).append(purpose)
        val chargesLabel = arrayOfNulls<Any>(1)
        // The flags array picks, per output position, which of decodeTable's two two-argument
        // transforms is used: a 1 selects the first and any other value the second.
        decodeTable(false, byteArrayOf(0, 0, 1, 0, 1, 1, 0, 1, 1, 1, 1, 1, 1, 0, 0, 0), intArrayOf(), chargesLabel)
        builder.append((chargesLabel[0] as String).intern()).append(selectCharges)
        val suffix = arrayOfNulls<Any>(1)
        decodeTable(false, byteArrayOf(1), intArrayOf(), suffix)
        return builder.append((suffix[0] as String).intern()).toString()
    }

    /**
     * Folds the same five fields that equals compares with the usual multiplier of 31, so equal
     * models hash equally. The order matters: swapping two of these lines changes the hash of
     * nearly every model.
     */
    override fun hashCode(): Int {
        var result = payee.hashCode()
        result = 31 * result + account.hashCode()
        result = 31 * result + amountComment.hashCode()
        result = 31 * result + purpose.hashCode()
        result = 31 * result + selectCharges.hashCode()
        return result
    }

    /**
     * The identity check returns early, then each field is compared with its own equals. A
     * subclass instance passes the is check as well.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PayRemittanceModel) return false
        if (payee != other.payee) return false
        if (account != other.account) return false
        if (amountComment != other.amountComment) return false
        if (purpose != other.purpose) return false
        if (selectCharges != other.selectCharges) return false
        return true
    }


    /**
     * createFromParcel must read in exactly this order: payee, account, amountComment, purpose,
     * selectCharges. Adding or reordering a field needs the same change on both sides, or every
     * later read gets the wrong data.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The payee writes its own fields with no class header, so the reader has to use
        // Payee.CREATOR directly rather than readParcelable.
        payee.writeToParcel(parcel, flags)
        parcel.writeParcelable(account,flags)
        parcel.writeParcelable(amountComment,flags)
        parcel.writeString(purpose)
        parcel.writeString(selectCharges)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PayRemittanceModel> {

        /**
         * The !! turns a null read into a NullPointerException, so a parcel lacking any value
         * fails at once rather than producing a model with null fields. This class's class loader
         * is used to resolve the AccountInfo and AmountComment classes.
         */
        override fun createFromParcel(parcel: Parcel): PayRemittanceModel {
            return PayRemittanceModel(
                GetRemittancePayees.Payee.CREATOR.createFromParcel(parcel),
                parcel.readParcelable<AccountInfo>(PayRemittanceModel::class.java.classLoader)!!,
                parcel.readParcelable<AmountComment>(PayRemittanceModel::class.java.classLoader)!!,
                parcel.readString()!!, parcel.readString()!!
            )
        }

        /**
         * Parcelable requires this typed-array factory, and every slot starts as null.
         */
        override fun newArray(size: Int): Array<PayRemittanceModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        /**
         * decodeName reads this array as its source of addends, and decodeTable passes its size as
         * one of decodeName's arguments.
         */
        private val KEY_BYTES = byteArrayOf()
        /**
         * These four keys are set only in initKeys. A and C feed the shift-add term of each
         * half-round, while B and D are passed as the last argument to the reflective round
         * function.
         */
        private var roundKeyA: Char = '\u0000'
        private var roundKeyB: Char = '\u0000'
        private var roundKeyC: Char = '\u0000'
        private var roundKeyD: Char = '\u0000'
        /**
         * charTable stays null until initKeys runs. While it is null, decodeTable skips its
         * per-char mapping pass.
         */
        private var charTable: CharArray? = null

        /**
         * Runs when the companion is first initialized, so the keys are set before any toString
         * call and before CREATOR, which is declared below.
         */
        init {
            initKeys()
        }

        @JvmField
        val CREATOR: Parcelable.Creator<PayRemittanceModel> = Creator()

        /**
         * This method is public. Calling it again resets all four keys and replaces charTable with
         * a new array.
         */
        fun initKeys() {
            roundKeyC = '\ua4a7'
            roundKeyD = '\uf5cb'
            roundKeyA = '\u6193'
            roundKeyB = '\u7dc9'
            charTable = charArrayOf()
        }

        // Decodes a string stored as char pairs, each pair run through 16 rounds whose
        // round function is resolved reflectively at runtime.
        private fun decodePairs(length: Int, input: CharArray, out: Array<Any?>) {
            // The position lives in a holder object because the step at the end of each pass hands
            // it to a reflective method that advances index. The loop's step size is therefore
            // decided by that invoked method.
            val counter = CounterHolder()
            val result = CharArray(input.size)
            counter.index = 0
            val pair = CharArray(2)
            // Each pass reads input[index] and input[index + 1], so input is consumed two chars at
            // a time.
            while (counter.index < input.size) {
                // delta restarts at 58224 for every pair and drops by 40503 each round: round 0
                // uses 58224, round 1 uses 17721 and round 2 uses -22782.
                var delta = 58224
                pair[0] = input[counter.index]
                pair[1] = input[counter.index + 1]
                for (round in 0 until 16) {
                    val second = pair[1]
                    val first = pair[0]
                    // Adds delta to the first half, then xors the result with the first half
                    // shifted left by 4 plus the low 16 bits of roundKeyA xored with a fixed long.
                    val firstMix = (first.code + delta) xor
                        ((first.code shl 4) + ((roundKeyA.code.toLong() xor 0x6ca76092893fc2dL).toInt() and 0xFFFF))
                    val firstShift = first.code ushr 5
                    val keyB = roundKeyB
                    val newSecond = try {
                        // On a cache miss, the load call receives arguments computed from
                        // constants and platform call results, plus a name from decodeName and a
                        // signature of four ints. The result is invoked as a static method, with a
                        // null receiver.
                        var method: Any? = MethodLookup.getCached(-1840227751)
                        if (method == null) {
                            val b: Byte = 0
                            val b1 = (b - 1).toByte()
                            method = MethodLookup.load(
                                392 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                                (android.os.Process.myPid() shr 22) + 10,
                                (View.resolveSize(0, 0) + 52783).toChar(),
                                742145991, false,
                                decodeName(b, b1, (b1.toInt() and 0x10).toByte().toInt()),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, second.code, firstMix, firstShift, keyB.code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps an exception raised by the called method in
                        // InvocationTargetException, so rethrowing the cause surfaces the original
                        // error.
                        throw e.cause ?: e
                    }
                    // The second half is updated before the first half is mixed, so the first
                    // half's update uses the new second value. Swapping this line with the one
                    // that assigns pair[0] would change every output.
                    pair[1] = newSecond
                    val firstValue = pair[0]
                    val secondMix = (newSecond.code + delta) xor
                        ((newSecond.code shl 4) + ((roundKeyC.code.toLong() xor 0x6ca76092893fc2dL).toInt() and 0xFFFF))
                    val secondShift = newSecond.code ushr 5
                    val keyD = roundKeyD
                    val newFirst = try {
                        // This uses the same cache id as the first half's step, so both halves run
                        // the same resolved method with different inputs and roundKeyD in place of
                        // roundKeyB.
                        var method: Any? = MethodLookup.getCached(-1840227751)
                        if (method == null) {
                            val minVolume = AudioTrack.getMinVolume()
                            val b: Byte = 0
                            val b1 = (b - 1).toByte()
                            method = MethodLookup.load(
                                392 - (ViewConfiguration.getTouchSlop() shr 8),
                                View.getDefaultSize(0, 0) + 10,
                                ((if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 52783).toChar(),
                                742145991, false,
                                decodeName(b, b1, (b1.toInt() and 0x10).toByte().toInt()),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, firstValue.code, secondMix, secondShift, keyD.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[0] = newFirst
                    delta -= 40503
                }
                // After the 16 rounds, the transformed pair goes back into the same two positions
                // of result.
                result[counter.index] = pair[0]
                result[counter.index + 1] = pair[1]
                // The holder is passed as both arguments. Whatever the invoked method does to
                // index decides where the next pass reads.
                try {
                    var method: Any? = MethodLookup.getCached(874239138)
                    if (method == null) {
                        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                        val b: Byte = 0
                        val b1 = (b - 1).toByte()
                        method = MethodLookup.load(
                            View.resolveSize(0, 0) + 408,
                            (ViewConfiguration.getEdgeSlop() shr 16) + 6,
                            ((if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) - 1).toChar(),
                            -1971867332, false,
                            decodeName(b, b1, (b1.toInt() and 0x13).toByte().toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, counter, counter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are kept, so length must be no larger than input.size or
            // the String constructor throws IndexOutOfBoundsException.
            out[0] = String(result, 0, length)
        }

        // Decodes a string from the shared char table: optional per-char transforms,
        // rotation, reversal and a constant shift, driven by the given parameters.
        private fun decodeTable(reverse: Boolean, flags: ByteArray?, params: IntArray, out: Array<Any?>) {
            val counter = IntHolder2()
            // params is laid out as offset, length, shift, rotation, so it needs at least four
            // entries.
            val offset = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            var table = charTable
            // When charTable is set, each char goes through a one-int reflective method into a new
            // array. charTable itself is left unchanged, so every call repeats this pass.
            if (table != null) {
                val decoded = CharArray(table.size)
                for (i in table.indices) {
                    val ch = table[i]
                    val value = try {
                        var method: Any? = MethodLookup.getCached(848394456)
                        if (method == null) {
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val b: Byte = 0
                            method = MethodLookup.load(
                                KeyEvent.normalizeMetaState(0) + 78,
                                (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 5,
                                ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 10756).toChar(),
                                -1929568954, false,
                                decodeName(b, (b - 1).toByte(), KEY_BYTES.size.toByte().toInt()),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, ch.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[i] = value
                }
                table = decoded
            }
            var chars = CharArray(length)
            // offset + length must lie within the table, or arraycopy throws
            // IndexOutOfBoundsException.
            System.arraycopy(table, offset, chars, 0, length)
            // When flags is given, it needs at least length entries, one per output position.
            if (flags != null) {
                val decoded = CharArray(length)
                counter.index = 0
                // previous starts at char zero and then holds each freshly transformed char, so
                // every output char depends on the one before it.
                var previous = '\u0000'
                while (counter.index < length) {
                    if (flags[counter.index].toInt() == 1) {
                        val index = counter.index
                        val ch = chars[counter.index]
                        val value = try {
                            var method: Any? = MethodLookup.getCached(-712647920)
                            if (method == null) {
                                val elapsedRealtime = SystemClock.elapsedRealtime()
                                val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                                val b: Byte = 0
                                val b1 = (b - 1).toByte()
                                method = MethodLookup.load(
                                    485 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1),
                                    7 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1),
                                    (android.os.Process.getGidForName("") + 33513).toChar(),
                                    1810480782, false,
                                    decodeName(b, b1, (b1 + 1).toByte().toInt()),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, ch.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = value
                    } else {
                        val index = counter.index
                        val ch = chars[counter.index]
                        val value = try {
                            var method: Any? = MethodLookup.getCached(2099920266)
                            if (method == null) {
                                method = MethodLookup.load(
                                    72 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                                    Gravity.getAbsoluteGravity(0, 0) + 6,
                                    ((ViewConfiguration.getLongPressTimeout() shr 16) + 18001).toChar(),
                                    -1018800108, false, "",
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, ch.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = value
                    }
                    // previous is taken from the transformed value, not from the input char.
                    previous = decoded[counter.index]
                    // The position is advanced by a reflective call on the holder, as in
                    // decodePairs, so this loop ends only if that method moves index forward.
                    try {
                        var method: Any? = MethodLookup.getCached(541561906)
                        if (method == null) {
                            val b: Byte = 0
                            val b1 = (b - 1).toByte()
                            method = MethodLookup.load(
                                460 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                                6 - (ViewConfiguration.getScrollBarSize() shr 8),
                                (TextUtils.indexOf("", "", 0, 0) + 54379).toChar(),
                                -1641287252, false,
                                decodeName(b, b1, (b1 + 3).toByte().toInt()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, counter, counter)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = decoded
            }
            // Rotates left by rotation. For length 5 and rotation 2, split is 3, so "abcde"
            // becomes "cdeab". rotation must not exceed length.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // Reversal runs after the rotation, and swapping the two steps gives different text
            // whenever both apply.
            if (reverse) {
                val reversed = CharArray(length)
                counter.index = 0
                while (counter.index < length) {
                    reversed[counter.index] = chars[length - counter.index - 1]
                    counter.index++
                }
                chars = reversed
            }
            // Subtracts params[2] from every char code: with a shift of 3, 'd' becomes 'a'.
            if (shift > 0) {
                counter.index = 0
                while (counter.index < length) {
                    chars[counter.index] = chars[counter.index] - params[2]
                    counter.index++
                }
            }
            out[0] = String(chars)
        }

        // Builds the name of a reflectively resolved method from the key bytes.
        private fun decodeName(b: Byte, b1: Byte, i: Int): String {
            // Produces last + 1 bytes. The first byte is i + 102, and each later byte adds the
            // next KEY_BYTES entry, starting at index b1 + 5. Every caller passes b as 0, so last
            // is 0 and the method returns a single byte before it ever reads source.
            val source = KEY_BYTES
            var value = i + 102
            val last = b * 4
            var index = b1 + 4
            val bytes = ByteArray(last + 1)
            var pos = -1
            while (true) {
                pos++
                bytes[pos] = value.toByte()
                if (pos == last) {
                    // With a high byte of 0, this String constructor maps each byte to a char in
                    // 0..255, so a negative byte becomes 128 or above.
                    return java.lang.String(bytes, 0).toString()
                }
                index++
                value += source[index]
            }
        }
    }


}
