/*
 * Holds a nullable list of AccountInfo that Gson fills from the GnbRefreshAcct key, and offers
 * data-class style members over it: accessors, copy, equals, hashCode and toString. Every member
 * also moves two shared static counters, primaryCounter and secondaryCounter, by adding a constant
 * and taking the result modulo 128, and several branches depend on the parity of those values.
 * toString builds its text from pieces produced by the companion's decrypt, which passes pairs of
 * chars through sixteen rounds that call methods fetched through MethodLookup and invoked by
 * reflection. The companion's init runs initKeys, so the round keys are set before decrypt reads
 * them.
 */
package app.com.brd.data.models.dashboardmodels

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.veldarex.shared.data.model.loginmodel.AccountInfo
import java.lang.reflect.Method
import app.reflect.CounterHolder
import reflect.MethodLookup

/**
 * The only property is private, so getGnbAccounts and component1 are the public ways to read what
 * Gson stored.
 */
class Dataset(

        @SerializedName(value = "GnbRefreshAcct")
        @Expose
        private val gnbAccounts: List<AccountInfo>?
) {

    /**
     * Returns the stored list as it is, possibly null; the counter updates around it do not change
     * the result.
     */
    fun getGnbAccounts(): List<AccountInfo>? {
        val entry = secondaryCounter + 85
        // The counters stay in 0..127 because they start non-negative and each update takes modulo
        // 128; e.g. secondaryCounter 1 gives (1 + 85) % 128 = 86.
        primaryCounter = entry % 128
        val accounts = this.gnbAccounts
        val exit = primaryCounter + 7
        secondaryCounter = exit % 128
        return accounts
    }

    override fun toString(): String {
        val accounts = this.gnbAccounts
        // The length is 20 minus a platform value shifted right by 16; decrypt uses it as the
        // count of decoded chars to keep.
        val prefixLength = 20 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
        val prefixChars = charArrayOf()
        val prefixOut = arrayOfNulls<Any>(1)
        decrypt(prefixLength, prefixChars, prefixOut)
        // decrypt hands back its text in the first slot of a one-element array, and intern returns
        // the shared String instance for that text.
        val prefix = (prefixOut[0] as String).intern()
        val builder = StringBuilder(prefix).append(accounts)
        // resolveOpacity returns its first argument when both arguments are equal, so this is 0 +
        // 1 = 1, and only the first of the two decoded chars is kept.
        val suffixLength = Drawable.resolveOpacity(0, 0) + 1
        val suffixChars = charArrayOf('\u2ae7', '\u56e7')
        val suffixOut = arrayOfNulls<Any>(1)
        decrypt(suffixLength, suffixChars, suffixOut)
        // The result is the decoded prefix, then the list's own toString (StringBuilder appends
        // "null" for a null list), then the decoded suffix.
        val result = builder.append((suffixOut[0] as String).intern()).toString()
        val exit = secondaryCounter + 57
        primaryCounter = exit % 128
        return result
    }

    /**
     * Returns the list's hashCode when the list is present; for a null list it returns 0 or throws
     * NullPointerException, depending on counter parity.
     */
    override fun hashCode(): Int {
        var counter = secondaryCounter
        val entry = counter + 99
        primaryCounter = entry % 128
        val accounts: List<AccountInfo>?
        if (entry % 2 != 0) {
            accounts = this.gnbAccounts
            // Obfuscator's trap: always throws ArithmeticException
            @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
            val trap = 4 / 0
            if (accounts != null) {
                return accounts.hashCode()
            }
        } else {
            accounts = this.gnbAccounts
            if (accounts != null) {
                return accounts.hashCode()
            }
        }
        // This point is reached only with a null list, and counter still holds the value read on
        // entry; e.g. 1 + 99 = 100 is even, so 0 is returned.
        counter += 99
        primaryCounter = counter % 128
        if (counter % 2 != 0) {
            throw NullPointerException()
        }
        return 0
    }

    /**
     * The identity and type checks return a value chosen by counter parity; e.g. primaryCounter 0
     * gives 0 + 27 = 27, which is odd, so the same instance compares as true.
     */
    override fun equals(other: Any?): Boolean {
        var counter = primaryCounter
        val entry = counter + 39
        secondaryCounter = entry % 128
        if (this === other) {
            counter += 27
            secondaryCounter = counter % 128
            return counter % 2 != 0
        }
        if (other !is Dataset) {
            counter += 47
            secondaryCounter = counter % 128
            return counter % 2 == 0
        }
        // In Kotlin, != calls equals, so two null lists, or two lists with equal elements in the
        // same order, count as equal.
        if (gnbAccounts != other.gnbAccounts) {
            val exit = primaryCounter + 13
            secondaryCounter = exit % 128
            return false
        }
        return true
    }

    /**
     * Wraps the given list in a new Dataset without copying it, so both objects share one list
     * reference.
     */
    fun copy(gnbAccounts: List<AccountInfo>?): Dataset {
        val dataset = Dataset(gnbAccounts)
        val exit = primaryCounter + 95
        secondaryCounter = exit % 128
        return dataset
    }

    /**
     * This is the destructuring accessor and returns the same list as getGnbAccounts, with its own
     * counter steps.
     */
    operator fun component1(): List<AccountInfo>? {
        val entry = primaryCounter + 71
        secondaryCounter = entry % 128
        val accounts = this.gnbAccounts
        val exit = secondaryCounter + 43
        primaryCounter = exit % 128
        return accounts
    }

    companion object {
        // Keys used by the string decryption rounds
        private var firstRoundExtra: Char = '\u0000'
        private var secondRoundExtra: Char = '\u0000'
        private var firstRoundKey: Char = '\u0000'
        private var secondRoundKey: Char = '\u0000'
        /**
         * Source bytes for methodName; index 0 is the seed read on every reflective lookup.
         */
        private val nameBytes: ByteArray = byteArrayOf()
        private const val NAME_SEED: Int = 96

        // Control-flow counters injected by the obfuscator
        private var decryptCounter: Int = 0
        private var decryptStep: Int = 1
        /**
         * These are shared by all Dataset instances and the companion, so the parity seen by any
         * member depends on earlier calls to any other.
         */
        private var primaryCounter: Int = 0
        private var secondaryCounter: Int = 1
        private var staticInitCounter: Int = 0
        private var staticInitStep: Int = 1

        /**
         * Runs once when the companion is first used, so the keys are in place before any toString
         * reaches decrypt.
         */
        init {
            initKeys()
            val next = staticInitStep + 109
            staticInitCounter = next % 128
        }

        internal fun initKeys() {
            secondRoundKey = '\u2c26'
            secondRoundExtra = '\u8fbf'
            firstRoundKey = '\ubacd'
            firstRoundExtra = '\uc6cb'
        }

        @JvmStatic
        fun `copy$default`(dataset: Dataset, gnbAccounts: List<AccountInfo>?, mask: Int, marker: Any?): Dataset {
            val entry = secondaryCounter + 103
            primaryCounter = entry % 128
            val copied = dataset.copy(if ((mask and 1) != 0) dataset.gnbAccounts else gnbAccounts)
            val exit = primaryCounter + 125
            secondaryCounter = exit % 128
            // E.g. secondaryCounter 1 makes primaryCounter 104, then exit 229 is odd, so the copy
            // is returned.
            if (exit % 2 == 0) {
                throw NullPointerException()
            }
            return copied
        }

        // Decodes an obfuscated string in pairs of chars through reflectively loaded cipher rounds
        private fun decrypt(length: Int, input: CharArray, out: Array<Any?>) {
            // The loop never advances holder.index itself, so progress depends on the call at the
            // end of each pass, which receives the holder.
            val holder = CounterHolder()
            val result = CharArray(input.size)
            holder.index = 0
            val pair = CharArray(2)
            // input needs an even length, because each pass reads both index and index + 1.
            while (holder.index < input.size) {
                pair[0] = input[holder.index]
                pair[1] = input[holder.index + 1]
                val step = decryptStep + 85
                decryptCounter = step % 128
                // delta drops by 40503 each round, which gives 58224, then 17721, then -22782, so
                // it is negative from the third round on.
                var delta = 58224
                var round = 0
                // Each round first replaces the right char using the left one, then replaces the
                // left char using the new right one.
                while (round < 16) {
                    val right = pair[1]
                    val left = pair[0]
                    // The key is XORed with a long constant, and only the low 16 bits are kept
                    // after toInt.
                    val leftMix = (left.code + delta) xor
                            ((left.code shl 4) + ((firstRoundKey.code.toLong() xor 0x6ca76092893fc2dL).toInt() and 0xFFFF))
                    val leftShift = left.code ushr 5
                    val firstExtra = firstRoundExtra
                    val newRight: Char = try {
                        val args = arrayOf<Any?>(right.code, leftMix, leftShift, firstExtra.code)
                        // The round method is taken from the cache by id and loaded by name with
                        // four int parameters only on a miss; both halves of a round use the same
                        // id.
                        var method: Any? = MethodLookup.getCached(-1840227751)
                        if (method == null) {
                            val first = (ViewConfiguration.getScrollBarSize() shr 8) + 392
                            val second = (ViewConfiguration.getLongPressTimeout() shr 16) + 10
                            val pointLength = PointF.length(0.0f, 0.0f)
                            val marker = ((if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 52783).toChar()
                            val seed = nameBytes[0]
                            method = MethodLookup.loadMethod(first, second, marker, 742145991, false,
                                    methodName(seed.toInt(), seed.toShort(), seed.toShort()),
                                    arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE))
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps thrown exceptions in InvocationTargetException, so
                        // rethrowing the cause exposes the round method's own exception.
                        throw e.cause ?: e
                    }
                    pair[1] = newRight
                    val currentLeft = pair[0]
                    val rightMix = (newRight.code + delta) xor
                            ((newRight.code shl 4) + ((secondRoundKey.code.toLong() xor 0x6ca76092893fc2dL).toInt() and 0xFFFF))
                    val rightShift = newRight.code ushr 5
                    val secondExtra = secondRoundExtra
                    val newLeft: Char = try {
                        val args = arrayOf<Any?>(currentLeft.code, rightMix, rightShift, secondExtra.code)
                        var method: Any? = MethodLookup.getCached(-1840227751)
                        if (method == null) {
                            val first = KeyEvent.getModifierMetaStateMask().toByte() + 393
                            val second = Color.red(0) + 10
                            val marker = (52782 - TextUtils.lastIndexOf("", '0', 0)).toChar()
                            val seed = nameBytes[0]
                            method = MethodLookup.loadMethod(first, second, marker, 742145991, false,
                                    methodName(seed.toInt(), seed.toShort(), seed.toShort()),
                                    arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE))
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[0] = newLeft
                    delta -= 40503
                    round++
                }
                // After all 16 rounds, the pair is written back to the positions it was read from.
                result[holder.index] = pair[0]
                result[holder.index + 1] = pair[1]
                try {
                    val args = arrayOf<Any?>(holder, holder)
                    // A second cached method, with its own id and two Object parameters, is called
                    // with the holder after each pair.
                    var method: Any? = MethodLookup.getCached(874239138)
                    if (method == null) {
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        val first = 407 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
                        val second = 5 - TextUtils.indexOf("", '0', 0)
                        val complexValue = TypedValue.complexToFloat(0)
                        val marker = (if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1).toChar()
                        val seed = nameBytes[0]
                        method = MethodLookup.loadMethod(first, second, marker, -1971867332, false,
                                methodName((seed + 1).toByte().toInt(), seed.toShort(), seed.toShort()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars of the buffer are kept, so length may not exceed
            // input.size; e.g. the toString suffix decodes two chars and keeps one.
            val decoded = String(result, 0, length)
            val exit = decryptCounter + 47
            decryptStep = exit % 128
            out[0] = decoded
        }

        // Builds a method name from the name bytes
        private fun methodName(start: Int, offset: Short, size: Short): String {
            // The name has size * 4 + 1 bytes; e.g. size 0 gives a one-byte name that holds only
            // the starting value.
            val count = size * 4 + 1
            var index = 4 - offset * 2
            val source: ByteArray? = nameBytes
            // The first byte is start * 3 + 118, cut to a byte; each later byte adds the next
            // nameBytes entry to the running value, starting at index 5 - offset * 2.
            var value = start * 3 + 118
            val bytes = ByteArray(count)
            var position = 0
            // When there is no source array, the starting value becomes count + index instead.
            if (source == null) {
                value = count + index
            }
            while (true) {
                val next = position + 1
                bytes[position] = value.toByte()
                if (next == count) {
                    // ISO-8859-1 maps each byte to exactly one char with a code from 0 to 255.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                index++
                value += source!![index]
                position = next
            }
        }
    }

}
