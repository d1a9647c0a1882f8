/*
 * Builds the navigation directions that the list-of-accounts screen hands to the Navigation
 * component to open the account statement, loan account detail, account limit and term deposit
 * detail destinations. The companion factory functions wrap the model object in a private
 * NavDirections class, or return an ActionOnlyNavDirections for the limit screen, which takes no
 * argument. When arguments are requested, each direction class creates a new Bundle and stores its
 * model as Parcelable or Serializable, whichever interface the model class implements. The bundle
 * key and the toString text come from that class's own decode routine, which looks up helper
 * methods through MethodCache and invokes them reflectively. Each nested class keeps static
 * counters in its companion that its members step on every call, and several members throw when a
 * stepped value has a given parity, so a result can depend on the order of earlier calls.
 */
package app.com.brd.ui.account.accounts

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
import android.os.Process
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.com.brd.R
import app.com.brd.data.models.tdr.GetETDRAccountsListModel
import com.veldarex.shared.data.model.loginmodel.AccountInfo
import com.veldarex.tempbase.tempdata.models.autoloanmodels.CallAutoLoanInquiryModel
import decoder.MethodCache
import decoder.PairCursor
import decoder.StreamCursor
import decoder.TextCursor
import java.io.Serializable
import java.lang.reflect.Method

/**
 * The private constructor blocks instances, so callers only use the companion factory functions.
 */
class ListOfAccountsFragmentDirections private constructor() {
    companion object {
        /**
         * The account defaults to null, so the statement screen can be opened without one; a null
         * account is still put into the Bundle under the decoded key.
         */
        fun actionListOfAccountsFragmentToAccountStatementFragment(account: AccountInfo? = null): NavDirections =
            ActionListOfAccountsFragmentToAccountStatementFragment(account)

        /**
         * Unlike the statement and term deposit actions, this one requires a non-null item,
         * because its arguments getter casts the stored value to a non-null Parcelable or
         * Serializable.
         */
        fun actionListOfAccountsFragmentToLoanAccountDetailFragment(selectedItem: CallAutoLoanInquiryModel.DataTable): NavDirections =
            ActionListOfAccountsFragmentToLoanAccountDetailFragment(selectedItem)

        /**
         * No model travels with this action, so the library's ActionOnlyNavDirections carries only
         * the action id and an empty argument Bundle.
         */
        fun actionListOfAccountsFragmentToAccountLimitFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_listOfAccountsFragment_to_accountLimitFragment)

        /**
         * Like the statement action, the selected deposit is optional and defaults to null.
         */
        fun actionListOfAccountsFragmentToTermDepositDetailFragment(selectedItem: GetETDRAccountsListModel.DataTable? = null): NavDirections =
            ActionListOfAccountsFragmentToTermDepositDetailFragment(selectedItem)

    }

    /**
     * Direction to the statement screen, holding an optional AccountInfo; equality, hashing and
     * destructuring all depend on that one value.
     */
    private class ActionListOfAccountsFragmentToAccountStatementFragment(
        private val storedAccount: AccountInfo? = null
    ) : NavDirections {
        /**
         * Both counter writes start from the same snapshot of branchSelector, so only the second
         * write remains: with branchSelector 1, branchCounter briefly becomes 90 and is then 6.
         */
        val account: AccountInfo?
            get() {
                val selector = branchSelector
                branchCounter = (selector + 89) % 128
                val result = storedAccount
                branchCounter = (selector + 5) % 128
                return result
            }

        /**
         * The backing field holds the fixed action id; the getter steps the counters first and
         * throws NullPointerException when branchSelector + 53 is odd, e.g. branchCounter 0 gives
         * selector 39 and next 92, which is even, so the id is returned.
         */
        override val actionId: Int = R.id.action_listOfAccountsFragment_to_accountStatementFragment
            get() {
                branchSelector = (branchCounter + 39) % 128
                val result = field
                val next = branchSelector + 53
                branchCounter = next % 128
                if (next % 2 != 0) throw NullPointerException()
                return result
            }

        /**
         * Parcelable is tested before Serializable, so a model class that implements both is
         * stored as Parcelable; if it implements neither, no entry is added and the empty Bundle
         * is still returned unless the parity check throws.
         */
        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                if (Parcelable::class.java.isAssignableFrom(AccountInfo::class.java)) {
                    val key = arrayOfNulls<Any>(1)
                    decode(7 - (ViewConfiguration.getEdgeSlop() shr 16), charArrayOf(), key)
                    // The decoded key is interned before use; the stored account may be null, and
                    // the nullable cast keeps a null account in the Bundle.
                    bundle.putParcelable((key[0] as String).intern(), storedAccount as Parcelable?)
                    return bundle
                }
                if (Serializable::class.java.isAssignableFrom(AccountInfo::class.java)) {
                    val step = branchCounter + 81
                    branchSelector = step % 128
                    val key = arrayOfNulls<Any>(1)
                    // The parity of branchCounter + 81 picks which length is passed to decode;
                    // both branches put the value under key[0].
                    if (step % 2 == 0) {
                        decode((ViewConfiguration.getScrollDefaultDelay() ushr 2) + 83, charArrayOf(), key)
                    } else {
                        decode(7 - (ViewConfiguration.getScrollDefaultDelay() shr 16), charArrayOf(), key)
                    }
                    bundle.putSerializable((key[0] as String).intern(), storedAccount as Serializable?)
                }
                // The Serializable path and the path for a class implementing neither interface
                // both arrive here, and the Bundle is returned only when branchSelector + 71 is
                // even.
                val next = branchSelector + 71
                branchCounter = next % 128
                if (next % 2 != 0) throw ArithmeticException("/ by zero")
                return bundle
            }

        /**
         * The text is a decoded prefix, then the account, then a decoded suffix;
         * StringBuilder.append writes "null" for a missing account.
         */
        override fun toString(): String {
            val current = storedAccount
            val prefix = arrayOfNulls<Any>(1)
            decode(63 - (ViewConfiguration.getScrollDefaultDelay() shr 16), charArrayOf(), prefix)
            val builder = StringBuilder((prefix[0] as String).intern()).append(current)
            val suffix = arrayOfNulls<Any>(1)
            decode((ViewConfiguration.getScrollBarSize() shr 8) + 1, charArrayOf('\u20d8', '\u8e4a'), suffix)
            val text = builder.append((suffix[0] as String).intern()).toString()
            branchSelector = (branchCounter + 53) % 128
            return text
        }

        /**
         * Returns 0 for a missing account and the account's own hash otherwise, so two instances
         * that equals accepts also share a hash code.
         */
        override fun hashCode(): Int {
            val current = storedAccount
            if (current == null) {
                val step = branchCounter + 87
                branchSelector = step % 128
                // On the null path, an even branchCounter + 87 throws instead of returning 0.
                if (step % 2 == 0) throw NullPointerException()
                return 0
            }
            val hash = current.hashCode()
            branchCounter = (branchSelector + 31) % 128
            return hash
        }

        /**
         * Instances are equal when they are the same object, or when both are of this class and
         * hold accounts that Kotlin's null-aware == accepts as equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other is ActionListOfAccountsFragmentToAccountStatementFragment) {
                if (storedAccount != other.storedAccount) {
                    branchSelector = (branchCounter + 95) % 128
                    return false
                }
                return true
            }
            branchCounter = (branchSelector + 85) % 128
            return false
        }

        /**
         * Creates a new direction, keeping the current account unless another is passed, and then
         * steps branchCounter.
         */
        fun copy(account: AccountInfo? = storedAccount): ActionListOfAccountsFragmentToAccountStatementFragment {
            val copied = ActionListOfAccountsFragmentToAccountStatementFragment(account)
            branchCounter = (branchSelector + 65) % 128
            return copied
        }

        /**
         * Backs destructuring such as val (account) = directions; both checks add an odd number to
         * the same snapshot, so they share parity: with counter 0 the values 41 and 61 are both
         * odd and the account is returned, while with counter 1 the first check throws
         * NullPointerException.
         */
        operator fun component1(): AccountInfo? {
            val counter = branchCounter
            val step = counter + 41
            branchSelector = step % 128
            if (step % 2 == 0) throw NullPointerException()
            val result = storedAccount
            val next = counter + 61
            branchSelector = next % 128
            if (next % 2 == 0) throw ArithmeticException("/ by zero")
            return result
        }

        /**
         * Companion members are static and shared by every instance of this direction class, so
         * the counters persist between calls on different objects.
         */
        private companion object {
            /**
             * The byte table is empty but not null, so buildName takes the non-null branch and
             * would only index into it when it needs more than one byte.
             */
            private val nameBytes: ByteArray? = byteArrayOf()
            private const val NAME_SEED = 180

            // Counters stepped by the members of this class; some of their values raise exceptions.
            private var decodeCounter = 0
            private var decodeSelector = 1
            /**
             * Every write to these two fields is (other value + constant) % 128, so while they
             * start at 0 and 1 they stay within 0..127.
             */
            private var branchCounter = 0
            private var branchSelector = 1

            /**
             * These four key characters feed the per-round mixing in decode: key2 and key0 are
             * folded into the mixed values, and key3 and key1 are passed to the reflective helper.
             */
            private val key0 = '\ue03b'
            private val key1 = '\u71d3'
            private val key2 = '\u2945'
            private val key3 = '\u92c3'

            /** Rebuilds an obfuscated string of [length] characters and stores it in out[0]. */
            fun decode(length: Int, source: CharArray, out: Array<Any?>) {
                // The whole routine sits in one try block so that an exception thrown inside a
                // reflectively invoked helper, which Method.invoke wraps, is rethrown as that
                // helper's own exception.
                try {
                    // The cursor walks source two characters per pass; this loop never advances
                    // cursor.index itself and relies on the helper invoked with the cursor at the
                    // end of each pass to move it on.
                    val cursor = PairCursor()
                    // The buffer matches source in size, and the final string is cut from its
                    // first length characters.
                    val result = CharArray(source.size)
                    cursor.index = 0
                    val pair = CharArray(2)
                    decodeSelector = (decodeCounter + 83) % 128
                    while (cursor.index < source.size) {
                        decodeCounter = (decodeSelector + 99) % 128
                        pair[0] = source[cursor.index]
                        pair[1] = source[cursor.index + 1]
                        // Each pair gets a fresh running sum that drops by the same constant after
                        // each of the 16 rounds, so every round mixes in a different value.
                        var sum = 58224
                        for (round in 0 until 16) {
                            decodeCounter = (decodeSelector + 79) % 128
                            val second = pair[1]
                            val first = pair[0]
                            // The first character of the pair, the running sum and a key-derived
                            // value are combined here, and the result goes to the helper together
                            // with the shifted first character and key3 to produce the new second
                            // character.
                            val mixed = (first.code + sum) xor
                                ((first.code shl 4) + (key2.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                            val shifted = first.code ushr 5
                            // The helper Method is first requested by its numeric id, and the
                            // longer resolve call runs only when that request returns null.
                            var lookup: Any? = MethodCache.cached(-1840227751)
                            if (lookup == null) {
                                val minVolume = AudioTrack.getMinVolume()
                                lookup = MethodCache.resolve(
                                    392 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                                    10 - TextUtils.getTrimmedLength(""),
                                    (Color.alpha(0) + 52783).toChar(),
                                    742145991, false, buildName(1, 0, 0),
                                    arrayOf<Class<*>?>(
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                                    )
                                )
                            }
                            // The Method is invoked with a null receiver, i.e. as a static method,
                            // and its result is cast to Char.
                            val decodedSecond = (lookup as Method).invoke(null, second.code, mixed, shifted, key3.code) as Char
                            pair[1] = decodedSecond
                            // The second half of the round reads the second character just
                            // written, so the two updates must stay in this order for the pair to
                            // come out the same.
                            val firstAgain = pair[0]
                            val mixedAgain = (decodedSecond.code + sum) xor
                                ((decodedSecond.code shl 4) + (key0.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                            val shiftedAgain = decodedSecond.code ushr 5
                            var lookupAgain: Any? = MethodCache.cached(-1840227751)
                            if (lookupAgain == null) {
                                lookupAgain = MethodCache.resolve(
                                    392 - View.combineMeasuredStates(0, 0),
                                    10 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                                    (-16724433 - Color.rgb(0, 0, 0)).toChar(),
                                    742145991, false, buildName(1, 0, 0),
                                    arrayOf<Class<*>?>(
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                                    )
                                )
                            }
                            // The same resolved helper now updates the first character, using key1
                            // in place of key3.
                            pair[0] = (lookupAgain as Method).invoke(null, firstAgain.code, mixedAgain, shiftedAgain, key1.code) as Char
                            sum -= 40503
                        }
                        // The pair is written back at the cursor position only after all 16 rounds
                        // have run.
                        result[cursor.index] = pair[0]
                        result[cursor.index + 1] = pair[1]
                        // This helper receives the cursor as both arguments and is the only step
                        // in the loop that can change cursor.index, so the loop's termination
                        // depends on it.
                        var step: Any? = MethodCache.cached(874239138)
                        if (step == null) {
                            step = MethodCache.resolve(
                                (KeyEvent.getMaxKeyCode() shr 16) + 408,
                                (Process.myTid() shr 22) + 6,
                                View.resolveSizeAndState(0, 0, 0).toChar(),
                                -1971867332, false, buildName(0, 0, 0),
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                            )
                        }
                        (step as Method).invoke(null, cursor, cursor)
                        decodeCounter = (decodeSelector + 115) % 128
                    }
                    // Only the first length characters of the decoded buffer become the output
                    // string; String's constructor throws if length is larger than the buffer.
                    out[0] = String(result, 0, length)
                } catch (e: Throwable) {
                    // Reflection failures surface as their underlying cause.
                    throw e.cause ?: e
                }
            }

            /**
             * Builds a string one byte at a time: the first byte comes from valueSeed, and each
             * later byte subtracts the next nameBytes entry, starting at indexSeed * 4 + 4. The
             * loop ends at position -4 * lengthSeed, so with lengthSeed 0, as in every call in
             * this class, it writes one byte and returns without reading nameBytes.
             */
            fun buildName(valueSeed: Short, indexSeed: Byte, lengthSeed: Short): String {
                var index = indexSeed * 4 + 4
                val scaledLength = lengthSeed * 4
                var value = 121 - valueSeed * 3
                val source = nameBytes
                val bytes = ByteArray(1 - scaledLength)
                val last = 0 - scaledLength
                var position = 0
                // When nameBytes is null, the starting value and index are recomputed before the
                // loop.
                if (source == null) {
                    val nextIndex = index + 1
                    value = last + -index
                    index = nextIndex
                }
                while (true) {
                    bytes[position] = value.toByte()
                    val next = position + 1
                    if (position == last) {
                        // Each byte is masked to 0..255 before being turned into a char, so
                        // negative bytes map to the upper half of that range rather than to
                        // negative codes.
                        return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
                    }
                    val step = source!![index]
                    index++
                    value += -step
                    position = next
                }
            }
        }
    }

    /**
     * Direction to the loan detail screen, carrying a required DataTable; its members step their
     * own counters, not those of the statement class.
     */
    private class ActionListOfAccountsFragmentToLoanAccountDetailFragment(
        private val storedDetails: CallAutoLoanInquiryModel.DataTable
    ) : NavDirections {
        /**
         * Returns the stored item after two counter writes; the second starts from the first's
         * result, e.g. branchSelector 1 gives branchCounter 84 and then branchSelector 105.
         */
        val details: CallAutoLoanInquiryModel.DataTable
            get() {
                branchCounter = (branchSelector + 83) % 128
                val result = storedDetails
                branchSelector = (branchCounter + 21) % 128
                return result
            }

        /**
         * Returns the fixed action id only when branchCounter + 107 is odd; with branchSelector 1
         * the counter becomes 10 and next is 117, so the id is returned.
         */
        override val actionId: Int = R.id.action_listOfAccountsFragment_to_loanAccountDetailFragment
            get() {
                branchCounter = (branchSelector + 9) % 128
                val result = field
                val next = branchCounter + 107
                branchSelector = next % 128
                if (next % 2 == 0) throw NullPointerException()
                return result
            }

        /**
         * Unlike the other two directions, this getter throws UnsupportedOperationException when
         * the item class implements neither Parcelable nor Serializable, instead of returning an
         * empty Bundle.
         */
        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                if (!Parcelable::class.java.isAssignableFrom(CallAutoLoanInquiryModel.DataTable::class.java)) {
                    // The Serializable check runs only after Parcelable has been ruled out, which
                    // keeps Parcelable preferred when a class implements both.
                    if (Serializable::class.java.isAssignableFrom(CallAutoLoanInquiryModel.DataTable::class.java)) {
                        branchSelector = (branchCounter + 61) % 128
                        val current = storedDetails
                        val key = arrayOfNulls<Any>(1)
                        decode(
                            charArrayOf(), charArrayOf(), View.MeasureSpec.getMode(0).toChar(),
                            Process.getGidForName("") + 585314175, charArrayOf(), key
                        )
                        // The non-null cast matches the required constructor parameter; the
                        // decoded key is interned like the other keys.
                        bundle.putSerializable((key[0] as String).intern(), current as Serializable)
                        branchSelector = (branchCounter + 19) % 128
                        return bundle
                    }
                    // The exception message starts with the fully qualified class name, followed
                    // by a decoded suffix.
                    val name = CallAutoLoanInquiryModel.DataTable::class.java.name
                    val builder = StringBuilder().append(name)
                    val suffix = arrayOfNulls<Any>(1)
                    decode(
                        charArrayOf(), charArrayOf(), Drawable.resolveOpacity(0, 0).toChar(),
                        KeyEvent.getMaxKeyCode() shr 16, charArrayOf(), suffix
                    )
                    throw UnsupportedOperationException(builder.append((suffix[0] as String).intern()).toString())
                }
                // This is the Parcelable path, reached first whenever the item class implements
                // Parcelable.
                val current = storedDetails
                val key = arrayOfNulls<Any>(1)
                decode(
                    charArrayOf(), charArrayOf(), (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                    585314174 - KeyEvent.getDeadChar(0, 0), charArrayOf(), key
                )
                bundle.putParcelable((key[0] as String).intern(), current as Parcelable)
                return bundle
            }

        /**
         * Like the other directions, the text is a decoded prefix, the stored item and a decoded
         * suffix, concatenated in that order.
         */
        override fun toString(): String {
            val current = storedDetails
            val pointLength = PointF.length(0.0f, 0.0f)
            val prefix = arrayOfNulls<Any>(1)
            decode(
                charArrayOf(), charArrayOf(),
                (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1).toChar(),
                View.MeasureSpec.getMode(0), charArrayOf(), prefix
            )
            val builder = StringBuilder((prefix[0] as String).intern()).append(current)
            val elapsedCpuTime = Process.getElapsedCpuTime()
            val suffix = arrayOfNulls<Any>(1)
            decode(
                charArrayOf(), charArrayOf('\u0ac8'), (Color.alpha(0) + 43).toChar(),
                (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 807985847,
                charArrayOf(), suffix
            )
            val text = builder.append((suffix[0] as String).intern()).toString()
            branchCounter = (branchSelector + 37) % 128
            return text
        }

        /**
         * The step and the following check share parity: with branchCounter 0 the step is 77,
         * which is odd, so the hash is computed, next is 188, which is even, and the hash is
         * returned with branchCounter set to 60. An even step computes the hash and then throws
         * NullPointerException.
         */
        override fun hashCode(): Int {
            val step = branchCounter + 77
            branchSelector = step % 128
            if (step % 2 == 0) {
                storedDetails.hashCode()
                throw NullPointerException()
            }
            val hash = storedDetails.hashCode()
            val next = branchSelector + 111
            branchCounter = next % 128
            if (next % 2 != 0) throw ArithmeticException("/ by zero")
            return hash
        }

        /**
         * The comparison depends only on storedDetails and Kotlin ==, after the parity check on
         * branchSelector + 21, which throws when odd.
         */
        override fun equals(other: Any?): Boolean {
            var selector = branchSelector
            val step = selector + 21
            branchCounter = step % 128
            if (step % 2 != 0) throw NullPointerException()
            if (this === other) {
                selector += 125
                branchCounter = selector % 128
                if (selector % 2 != 0) throw ArithmeticException("/ by zero")
                return true
            }
            // An object of any other type returns false after a single counter write.
            if (other !is ActionListOfAccountsFragmentToLoanAccountDetailFragment) {
                selector += 91
                branchCounter = selector % 128
                return false
            }
            if (storedDetails != other.storedDetails) {
                val next = branchSelector + 55
                branchCounter = next % 128
                if (next % 2 != 0) throw ArithmeticException("/ by zero")
                return false
            }
            return true
        }

        /**
         * The new direction is built before the parity check, and it is returned only when
         * branchCounter + 31 is odd.
         */
        fun copy(details: CallAutoLoanInquiryModel.DataTable = storedDetails): ActionListOfAccountsFragmentToLoanAccountDetailFragment {
            val copied = ActionListOfAccountsFragmentToLoanAccountDetailFragment(details)
            val step = branchCounter + 31
            branchSelector = step % 128
            if (step % 2 == 0) throw NullPointerException()
            return copied
        }

        /**
         * Both writes go to branchSelector from the same snapshot, so only the second remains; the
         * item is returned when counter + 55 is odd, i.e. when the counter is even.
         */
        operator fun component1(): CallAutoLoanInquiryModel.DataTable {
            val counter = branchCounter
            branchSelector = (counter + 57) % 128
            val result = storedDetails
            val next = counter + 55
            branchSelector = next % 128
            if (next % 2 == 0) throw NullPointerException()
            return result
        }

        /**
         * Static state for the loan direction, shared by all its instances and separate from the
         * companions of the other two directions.
         */
        private companion object {
            private val nameBytes: ByteArray? = byteArrayOf()
            private const val NAME_SEED = 230

            // Counters stepped by the members of this class; some of their values raise exceptions.
            private var decodeCounter = 0
            private var decodeSelector = 1
            private var branchCounter = 0
            private var branchSelector = 1

            /**
             * These three masks are each XORed with the same 64-bit constant inside decode and
             * then folded into the per-character XOR term.
             */
            private val longMask = 4970463725918451325L
            private val intMask = -1873447299
            private val charMask = '\u35b7'

            /** Rebuilds an obfuscated string and stores it in out[0]. */
            fun decode(seed: CharArray, encoded: CharArray, key: Char, offset: Int, table: CharArray, out: Array<Any?>) {
                // The try block rethrows the cause of any failure, so an exception from a
                // reflectively invoked helper surfaces as the helper's own exception.
                try {
                    // StreamCursor carries both the loop index and the value that decode copies
                    // into the working array after the helper calls.
                    val state = StreamCursor()
                    // The working array and lookup table are copies, so the seed and table arrays
                    // the caller passes are never modified.
                    val working = CharArray(seed.size)
                    val lookupTable = CharArray(table.size)
                    System.arraycopy(seed, 0, working, 0, seed.size)
                    System.arraycopy(table, 0, lookupTable, 0, table.size)
                    // These two lines index the copies directly, so seed needs at least one
                    // element and table at least three, or an ArrayIndexOutOfBoundsException is
                    // raised and rethrown by the catch.
                    working[0] = (working[0].code xor key.code).toChar()
                    lookupTable[2] = (lookupTable[2].code + offset.toChar().code).toChar()
                    val result = CharArray(encoded.size)
                    state.index = 0
                    // One output character is produced per encoded character, and the loop index
                    // advances at the bottom of each pass.
                    while (state.index < encoded.size) {
                        decodeCounter = (decodeSelector + 9) % 128
                        var slotLookup: Any? = MethodCache.cached(-616750766)
                        if (slotLookup == null) {
                            slotLookup = MethodCache.resolve(
                                (ViewConfiguration.getTouchSlop() shr 8) + 362,
                                (ViewConfiguration.getTapTimeout() shr 16) + 6,
                                (TextUtils.indexOf("", "", 0) + 48927).toChar(),
                                1699824844, false, buildName(14, 0, -1),
                                arrayOf<Class<*>?>(Any::class.java)
                            )
                        }
                        // The helper derives a slot into the lookup table from the current cursor
                        // state; the next helper derives a target index into the working array in
                        // the same way.
                        val slot = (slotLookup as Method).invoke(null, state) as Int
                        var targetLookup: Any? = MethodCache.cached(-2127209001)
                        if (targetLookup == null) {
                            targetLookup = MethodCache.resolve(
                                Color.green(0) + 60,
                                (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 6,
                                (43249 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar(),
                                1062811721, false, "",
                                arrayOf<Class<*>?>(Any::class.java)
                            )
                        }
                        val target = (targetLookup as Method).invoke(null, state) as Int
                        // The working array is read in a cycle of four (state.index % 4), and its
                        // character is scaled before being passed to the update helper with the
                        // lookup entry at slot.
                        val product = working[state.index % 4].code * 32718
                        val entry = lookupTable[slot]
                        var update: Any? = MethodCache.cached(1900689338)
                        if (update == null) {
                            val lastIndex = 373 - TextUtils.lastIndexOf("", '0', 0)
                            val rgbOffset = -16777210 - Color.rgb(0, 0, 0)
                            val elapsedCpuTime = Process.getElapsedCpuTime()
                            update = MethodCache.resolve(
                                lastIndex, rgbOffset,
                                ((if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 58975).toChar(),
                                -819572188, false, buildName(0, 0, -1),
                                arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            )
                        }
                        (update as Method).invoke(null, state, product, entry.code)
                        // This product uses the working character at target, which can differ from
                        // the one read from the cycle above.
                        val targetProduct = working[target].code * 32718
                        val targetEntry = lookupTable[slot]
                        var mix: Any? = MethodCache.cached(622277679)
                        if (mix == null) {
                            mix = MethodCache.resolve(
                                448 - (ViewConfiguration.getEdgeSlop() shr 16),
                                54 - AndroidCharacter.getMirror('0').code,
                                (KeyEvent.getModifierMetaStateMask().toByte() + 59492).toChar(),
                                -1686416975, false, buildName(1, 0, -1),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            )
                        }
                        // The lookup table entry at target is replaced by the mix helper's result,
                        // and the working character at target takes the value the cursor holds
                        // after the update call.
                        lookupTable[target] = (mix as Method).invoke(null, targetProduct, targetEntry.code) as Char
                        working[target] = state.value
                        // The output character is the encoded character XORed with the updated
                        // working character and with the three mask terms, then narrowed to a
                        // Char.
                        result[state.index] = ((encoded[state.index].code xor working[target].code).toLong() xor
                            (longMask xor 0x44faa26c9055767dL) xor
                            (intMask.toLong() xor 0x44faa26c9055767dL).toInt().toLong() xor
                            (charMask.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong()).toInt().toChar()
                        state.index++
                    }
                    val text = String(result)
                    // The counter step comes after the loop, so an exception inside the loop
                    // leaves decodeSelector unchanged.
                    decodeSelector = (decodeCounter + 95) % 128
                    out[0] = text
                } catch (e: Throwable) {
                    // Reflection failures surface as their underlying cause.
                    throw e.cause ?: e
                }
            }

            /**
             * Starts from valueSeed * 4 + 66 and adds the next nameBytes entry for each later
             * byte; the size is lengthSeed * 4 + 1, and every call here passes lengthSeed 0, so
             * one byte is written and nameBytes is never read.
             */
            fun buildName(valueSeed: Short, lengthSeed: Short, indexSeed: Byte): String {
                var value = valueSeed * 4 + 66
                var index = indexSeed + 4
                val size = lengthSeed * 4 + 1
                val source = nameBytes
                val bytes = ByteArray(size)
                var position = 0
                // With a null table, the starting value is shifted by the size before the loop.
                if (source == null) {
                    value = size + value
                }
                while (true) {
                    bytes[position] = value.toByte()
                    if (++position == size) {
                        return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
                    }
                    index++
                    value += source!![index]
                }
            }
        }
    }

    /**
     * Direction to the term deposit detail screen, holding an optional DataTable that defaults to
     * null.
     */
    private class ActionListOfAccountsFragmentToTermDepositDetailFragment(
        private val storedAccount: GetETDRAccountsListModel.DataTable? = null
    ) : NavDirections {
        /**
         * Returns the stored deposit only when branchCounter + 111 is odd; with branchCounter 0
         * that sum is 111, so the value is returned and branchSelector becomes 111.
         */
        val account: GetETDRAccountsListModel.DataTable?
            get() {
                val step = branchCounter + 111
                branchSelector = step % 128
                if (step % 2 == 0) throw NullPointerException()
                return storedAccount
            }

        override val actionId: Int = R.id.action_listOfAccountsFragment_to_termDepositDetailFragment
            get() {
                branchCounter = (branchSelector + 39) % 128
                val result = field
                val next = branchCounter + 61
                branchSelector = next % 128
                if (next % 2 == 0) throw NullPointerException()
                return result
            }

        /**
         * Parcelable is checked first, Serializable second, and a class implementing neither
         * leaves the Bundle empty; the parity check at the end can still throw before the Bundle
         * is returned.
         */
        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                if (!Parcelable::class.java.isAssignableFrom(GetETDRAccountsListModel.DataTable::class.java)) {
                    if (Serializable::class.java.isAssignableFrom(GetETDRAccountsListModel.DataTable::class.java)) {
                        branchCounter = (branchSelector + 41) % 128
                        val key = arrayOfNulls<Any>(1)
                        // The Serializable and Parcelable branches request the key with the same
                        // decode arguments.
                        decode(intArrayOf(), byteArrayOf(), true, key)
                        bundle.putSerializable((key[0] as String).intern(), storedAccount as Serializable?)
                        branchSelector = (branchCounter + 109) % 128
                    }
                    // The Serializable path and the path for a class implementing neither
                    // interface both reach this check, which throws NullPointerException when the
                    // sum is even.
                    val step = branchCounter + 55
                    branchSelector = step % 128
                    if (step % 2 == 0) throw NullPointerException()
                    return bundle
                }
                val key = arrayOfNulls<Any>(1)
                decode(intArrayOf(), byteArrayOf(), true, key)
                bundle.putParcelable((key[0] as String).intern(), storedAccount as Parcelable?)
                return bundle
            }

        /**
         * The prefix and suffix come from separate decode calls: the prefix with no flag bytes,
         * the suffix with a one-byte flag array.
         */
        override fun toString(): String {
            val current = storedAccount
            val prefix = arrayOfNulls<Any>(1)
            decode(intArrayOf(), byteArrayOf(), false, prefix)
            val builder = StringBuilder((prefix[0] as String).intern()).append(current)
            val suffix = arrayOfNulls<Any>(1)
            decode(intArrayOf(), byteArrayOf(0), false, suffix)
            val text = builder.append((suffix[0] as String).intern()).toString()
            val step = branchCounter + 81
            branchSelector = step % 128
            if (step % 2 == 0) throw ArithmeticException("/ by zero")
            return text
        }

        /**
         * A missing deposit hashes to 0 after a second counter step; otherwise the deposit's own
         * hash is returned.
         */
        override fun hashCode(): Int {
            var selector = (branchCounter + 45) % 128
            branchSelector = selector
            val current = storedAccount
            if (current == null) {
                selector += 125
                branchCounter = selector % 128
                return 0
            }
            return current.hashCode()
        }

        /**
         * Only the identity path steps branchCounter a second time; every other path returns after
         * the first write.
         */
        override fun equals(other: Any?): Boolean {
            var selector = (branchCounter + 41) % 128
            branchSelector = selector
            if (this === other) {
                selector += 33
                branchCounter = selector % 128
                return true
            }
            if (other !is ActionListOfAccountsFragmentToTermDepositDetailFragment) {
                return false
            }
            if (storedAccount != other.storedAccount) {
                return false
            }
            return true
        }

        /**
         * Copies the direction, keeping the current deposit unless another is passed, and returns
         * it only when branchCounter + 29 is odd.
         */
        fun copy(account: GetETDRAccountsListModel.DataTable? = storedAccount): ActionListOfAccountsFragmentToTermDepositDetailFragment {
            val copied = ActionListOfAccountsFragmentToTermDepositDetailFragment(account)
            val step = branchCounter + 29
            branchSelector = step % 128
            if (step % 2 == 0) throw ArithmeticException("/ by zero")
            return copied
        }

        /**
         * Backs destructuring of the deposit; it throws NullPointerException when branchSelector +
         * 27 is odd, i.e. when branchSelector is even.
         */
        operator fun component1(): GetETDRAccountsListModel.DataTable? {
            val step = branchSelector + 27
            branchCounter = step % 128
            if (step % 2 != 0) throw NullPointerException()
            return storedAccount
        }

        /**
         * Static state and decode helpers for the term deposit direction, shared by all its
         * instances.
         */
        private companion object {
            private val nameBytes: ByteArray? = byteArrayOf()
            /**
             * Only its bit-AND with 0xb is read, in decode: 22 and 0xb gives 2, and 2 − 2 gives
             * the 0 used for the length and index arguments of buildName.
             */
            private const val NAME_SEED = 22

            // Counters stepped by the members of this class; some of their values raise exceptions.
            private var decodeCounter = 0
            private var decodeSelector = 1
            private var branchCounter = 0
            private var branchSelector = 1

            /**
             * The character source is empty but not null, so the mapping loop in decode runs zero
             * times and replaces chars with another empty array.
             */
            private val sourceChars: CharArray? = charArrayOf()

            /** Rebuilds an obfuscated string described by [layout] and stores it in out[0]. */
            fun decode(layout: IntArray, flags: ByteArray?, reverse: Boolean, out: Array<Any?>) {
                // The layout array holds the start, length, shift and rotation in its first four
                // slots, so it needs at least four elements; steps run in a fixed order: map the
                // source, slice, transform by flags, rotate, reverse, then shift.
                try {
                    val cursor = TextCursor()
                    val start = layout[0]
                    val length = layout[1]
                    val shift = layout[2]
                    val rotation = layout[3]
                    var chars: CharArray? = sourceChars
                    // Each source character is passed through a helper one at a time; the result
                    // replaces chars for the slice below.
                    if (chars != null) {
                        decodeSelector = (decodeCounter + 111) % 128
                        val mapped = CharArray(chars.size)
                        for (i in 0 until chars.size) {
                            var lookup: Any? = MethodCache.cached(848394456)
                            if (lookup == null) {
                                val maxVolume = AudioTrack.getMaxVolume()
                                lookup = MethodCache.resolve(
                                    (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 77,
                                    View.getDefaultSize(0, 0) + 6,
                                    (10755 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                                    -1929568954, false, buildName(0, 0, 0),
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                                )
                            }
                            mapped[i] = (lookup as Method).invoke(null, chars[i].code) as Char
                        }
                        chars = mapped
                    }
                    var text = CharArray(length)
                    // The slice copies length characters from start, so start + length must not
                    // exceed the source size, or arraycopy throws.
                    System.arraycopy(chars, start, text, 0, length)
                    // A null flags array skips the per-character transform; otherwise each flag
                    // chooses which of two helpers transforms the character at the same position.
                    if (flags != null) {
                        val mapped = CharArray(length)
                        cursor.index = 0
                        // previous starts at the NUL character and then holds the last output
                        // character, so each output depends on the one before it and the
                        // characters must be processed in order.
                        var previous = '\u0000'
                        while (cursor.index < length) {
                            decodeCounter = (decodeSelector + 25) % 128
                            if (flags[cursor.index].toInt() == 1) {
                                val position = cursor.index
                                val current = text[cursor.index]
                                var lookup: Any? = MethodCache.cached(-712647920)
                                if (lookup == null) {
                                    // With NAME_SEED 22, 22 and 0xb gives 2 and 2 − 2 gives 0, so
                                    // the helper name is built by buildName(2, 0, 0).
                                    val valueSeed = (NAME_SEED and 0xb).toByte()
                                    val lengthSeed = (valueSeed - 2).toByte()
                                    lookup = MethodCache.resolve(
                                        Color.alpha(0) + 484,
                                        6 - TextUtils.getCapsMode("", 0, 0),
                                        (33512 - (ViewConfiguration.getTapTimeout() shr 16)).toChar(),
                                        1810480782, false, buildName(valueSeed.toInt(), lengthSeed.toShort(), lengthSeed),
                                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                    )
                                }
                                mapped[position] = (lookup as Method).invoke(null, current.code, previous.code) as Char
                            } else {
                                val position = cursor.index
                                val current = text[cursor.index]
                                var lookup: Any? = MethodCache.cached(2099920266)
                                if (lookup == null) {
                                    lookup = MethodCache.resolve(
                                        -16777144 - Color.rgb(0, 0, 0),
                                        TextUtils.indexOf("", "", 0) + 6,
                                        (TextUtils.indexOf("", "") + 18001).toChar(),
                                        -1018800108, false, "",
                                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                    )
                                }
                                mapped[position] = (lookup as Method).invoke(null, current.code, previous.code) as Char
                            }
                            previous = mapped[cursor.index]
                            // This helper gets the cursor as both arguments and is the only step
                            // in this loop that moves cursor.index, so the loop relies on it to
                            // finish.
                            var step: Any? = MethodCache.cached(541561906)
                            if (step == null) {
                                val pointLength = PointF.length(0.0f, 0.0f)
                                step = MethodCache.resolve(
                                    460 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1),
                                    (Process.myTid() shr 22) + 6,
                                    (54378 - TextUtils.indexOf("", '0', 0)).toChar(),
                                    -1641287252, false, buildName(1, 0, 0),
                                    arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                                )
                            }
                            (step as Method).invoke(null, cursor, cursor)
                        }
                        text = mapped
                    }
                    // Rotates left by rotation: for "abcde" with rotation 2, split is 3, the first
                    // two characters move to the end and the rest move to the front, giving
                    // "cdeab".
                    if (rotation > 0) {
                        val snapshot = CharArray(length)
                        System.arraycopy(text, 0, snapshot, 0, length)
                        val split = length - rotation
                        System.arraycopy(snapshot, 0, text, split, rotation)
                        System.arraycopy(snapshot, rotation, text, 0, split)
                        decodeCounter = (decodeSelector + 65) % 128
                    }
                    // Reversal runs after rotation, so the example "cdeab" becomes "baedc".
                    if (reverse) {
                        val reversed = CharArray(length)
                        cursor.index = 0
                        while (cursor.index < length) {
                            reversed[cursor.index] = text[length - cursor.index - 1]
                            cursor.index++
                        }
                        text = reversed
                    }
                    // Each character loses layout[2], the same value as shift; the parity of
                    // decodeSelector + 35 sets the starting index to 1 or 0.
                    if (shift > 0) {
                        val step = decodeSelector + 35
                        decodeCounter = step % 128
                        cursor.index = if (step % 2 != 0) 1 else 0
                        while (cursor.index < length) {
                            text[cursor.index] = (text[cursor.index].code - layout[2]).toChar()
                            cursor.index++
                        }
                    }
                    // The final array becomes out[0], which callers read and intern.
                    out[0] = String(text)
                } catch (e: Throwable) {
                    // Reflection failures surface as their underlying cause.
                    throw e.cause ?: e
                }
            }

            /**
             * Starts from 106 − valueSeed * 2 and subtracts the next nameBytes entry for each
             * later byte, ending at position −2 * lengthSeed; every call here has lengthSeed 0, so
             * one byte is written and nameBytes is never read.
             */
            fun buildName(valueSeed: Int, lengthSeed: Short, indexSeed: Byte): String {
                var index = indexSeed * 2 + 4
                val source = nameBytes
                val scaledLength = lengthSeed * 2
                var value = 106 - valueSeed * 2
                val bytes = ByteArray(1 - scaledLength)
                val last = 0 - scaledLength
                var position = 0
                // With a null table, the starting value is recomputed from the index and the index
                // moves forward one place before the loop.
                if (source == null) {
                    value = index + -value
                    index++
                }
                while (true) {
                    bytes[position] = value.toByte()
                    val next = position + 1
                    // The stop test comes after the write and before any table read, so the
                    // single-byte case returns without touching nameBytes.
                    if (position == last) {
                        return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
                    }
                    value += -source!![index]
                    index++
                    position = next
                }
            }
        }
    }
}
