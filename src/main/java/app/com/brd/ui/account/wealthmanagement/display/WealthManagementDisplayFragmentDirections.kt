/*
 * Builds the navigation actions that leave the wealth management display screen, as
 * androidx.navigation NavDirections objects. The companion's factory functions return either an
 * ActionOnlyNavDirections, which carries only a destination action id, or one of two private data
 * classes that also carry a model argument. Each of those data classes fills its argument Bundle
 * and builds its toString text from strings that its own companion decrypt function produces at
 * call time and writes into slot 0 of a one-element array. Helper methods are resolved by
 * reflection through MethodLookup, reusing a cached Method when one exists, and a failed
 * invocation rethrows its underlying cause.
 */
package app.com.brd.ui.account.wealthmanagement.display

import android.graphics.Color
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.com.brd.R
import app.com.brd.ui.account.wealthmanagement.custommodel.InvestModel
import com.veldarex.shared.data.model.accountmodels.GetCustomerBalanceModel
import guard.CharCursor
import app.reflect.IntPair
import guard.MethodLookup
import java.io.Serializable
import java.lang.reflect.Method

/**
 * The private constructor means no instances are made; callers use the companion's factory
 * functions.
 */
class WealthManagementDisplayFragmentDirections private constructor() {
    /**
     * As a data class, equality and hashing follow the carried model, so two actions with equal
     * models compare equal.
     */
    private data class ActionWealthManagementDisplayFragmentToAllAccountsFragment(
        val getCustomerBalanceModel: GetCustomerBalanceModel
    ) :
        NavDirections {
        /**
         * The navigation controller uses this id to choose the action, and so the destination.
         */
        override val actionId: Int = R.id.action_wealthManagementDisplayFragment_to_allAccountsFragment

        /**
         * The getter runs on every read, so each read builds a new Bundle and decodes the key
         * string again.
         */
        override val arguments: Bundle
            get() {
                val result: Bundle = Bundle()
                // The interface check is made on the class, not the instance, and Parcelable is
                // tested first, so a model type that implements both interfaces is stored as a
                // Parcelable.
                if (Parcelable::class.java.isAssignableFrom(GetCustomerBalanceModel::class.java)) {
                    val out: Array<Any?> = arrayOfNulls(1)
                    decrypt((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 23, intArrayOf(), out)
                    // intern makes repeated reads share one canonical key string.
                    result.putParcelable((out[0] as String).intern(), getCustomerBalanceModel as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(GetCustomerBalanceModel::class.java)) {
                    val out: Array<Any?> = arrayOfNulls(1)
                    decrypt(23 - ExpandableListView.getPackedPositionGroup(0L), intArrayOf(), out)
                    result.putSerializable((out[0] as String).intern(), getCustomerBalanceModel as Serializable)
                } else {
                    // When the model type implements neither interface, no Bundle can hold it, so
                    // reading arguments throws UnsupportedOperationException whose message is the
                    // class name followed by decoded text.
                    val out: Array<Any?> = arrayOfNulls(1)
                    decrypt((android.os.Process.myTid() shr 22) + 62, intArrayOf(), out)
                    throw UnsupportedOperationException(GetCustomerBalanceModel::class.java.getName() + (out[0] as String).intern())
                }
                return result
            }

        /**
         * The result is a decoded prefix, then the model's own toString, then a decoded suffix.
         */
        override fun toString(): String {
            val model: GetCustomerBalanceModel = getCustomerBalanceModel
            val prefix: Array<Any?> = arrayOfNulls(1)
            decrypt(SystemClock.elapsedRealtime().compareTo(0L) + 82, intArrayOf(), prefix)
            val builder: StringBuilder = StringBuilder((prefix[0] as String).intern()).append(model)
            val suffix: Array<Any?> = arrayOfNulls(1)
            // The two ints form one 64-bit block, so this suffix decodes to at most four
            // characters.
            decrypt(1 - (ViewConfiguration.getKeyRepeatDelay() shr 16), intArrayOf(-524147230, 1816264938), suffix)
            return builder.append((suffix[0] as String).intern()).toString()
        }

        companion object {
            /**
             * methodName reads this array to build the names passed to MethodLookup.load.
             */
            private val methodNameBytes: ByteArray? = byteArrayOf()
            /**
             * decrypt derives its key from this array in two passes; a null value skips the
             * transform step.
             */
            private val keySchedule: IntArray? = intArrayOf()

            // Decodes an obfuscated string of the given length into out[0].
            fun decrypt(length: Int, data: IntArray, out: Array<Any?>) {
                // Reads data two ints at a time as a 64-bit block split into left and right
                // halves, runs 16 keyed rounds, whitens with key[16] and key[17], and writes four
                // characters per block.
                val state: IntPair = IntPair()
                val block: CharArray = CharArray(4)
                // Each int yields two 16-bit chars, so two ints fill four buffer slots.
                val resultChars: CharArray = CharArray(data.size * 2)
                // Each key entry is passed through a reflective int-to-int method and the results
                // replace the array.
                var firstPass: IntArray? = keySchedule
                if (firstPass != null) {
                    val transformed: IntArray = IntArray(firstPass.size)
                    for (i: Int in 0..firstPass.size - 1) {
                        transformed[i] = try {
                            // A cache hit skips load; only a miss resolves the method through
                            // MethodLookup.load.
                            var method: Any? = MethodLookup.cached(-642622809)
                            if (method == null) {
                                method = MethodLookup.load(
                                    510 - TextUtils.indexOf("", '0', 0, 0),
                                    2 - TextUtils.lastIndexOf("", '0'),
                                    (37198 - TextUtils.getOffsetAfter("", 0)).toChar(),
                                    1742618425,
                                    false,
                                    methodName(0, 0, -1),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                                )
                            }
                            (method as Method).invoke(null, firstPass[i]) as Int
                        } catch (e: Throwable) {
                            // Method.invoke wraps exceptions from the target in
                            // InvocationTargetException, so the cause is rethrown to surface the
                            // original error; e itself is rethrown when there is no cause.
                            throw e.cause ?: e
                        }
                    }
                    firstPass = transformed
                }
                // The first pass supplies only this length; if keySchedule is null, the !! throws
                // NullPointerException.
                val keyLength: Int = firstPass!!.size
                val key: IntArray = IntArray(keyLength)
                // The same transform is repeated from keySchedule, and this second result is what
                // becomes the key.
                var secondPass: IntArray? = keySchedule
                if (secondPass != null) {
                    val transformed: IntArray = IntArray(secondPass.size)
                    for (i: Int in 0..secondPass.size - 1) {
                        transformed[i] = try {
                            var method: Any? = MethodLookup.cached(-642622809)
                            if (method == null) {
                                method = MethodLookup.load(
                                    511 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                                    (android.os.Process.myTid() shr 22) + 3,
                                    ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 37198).toChar(),
                                    1742618425,
                                    false,
                                    methodName(0, 0, -1),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                                )
                            }
                            (method as Method).invoke(null, secondPass[i]) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    secondPass = transformed
                }
                // key is the working copy that IntPair.permute rearranges in place from block to
                // block.
                System.arraycopy(secondPass, 0, key, 0, keyLength)
                state.cursor = 0
                // The loop depends on the reflective call at the end of each pass to move
                // state.cursor forward; the four writes at cursor*2 through cursor*2+3 fit the
                // buffer when each step covers two ints.
                while (state.cursor < data.size) {
                    // Each int is split into its high and low 16 bits; for example 0x00410042
                    // gives chars 0x0041 and 0x0042, which the next lines join back into
                    // 0x00410042.
                    block[0] = (data[state.cursor] shr 16).toChar()
                    block[1] = data[state.cursor].toChar()
                    block[2] = (data[state.cursor + 1] shr 16).toChar()
                    block[3] = data[state.cursor + 1].toChar()
                    state.left = ((block[0].code shl 16) + block[1].code)
                    state.right = ((block[2].code shl 16) + block[3].code)
                    // The key is permuted before and after each block, so its order keeps changing
                    // across blocks; it must hold at least 18 entries because indices 0 to 17 are
                    // read.
                    IntPair.permute(key)
                    var i: Int = 0
                    // This is a Feistel-style round: left is mixed with key[i] and passed through
                    // roundFunction, the reflective call combines it into a new value, and the
                    // halves then rotate.
                    while (i < 16) {
                        state.left = state.left xor key[i]
                        val mixed: Int = IntPair.roundFunction(state.left)
                        val next: Int = try {
                            // The combiner receives the mixed value plus state three times, and
                            // its Int result becomes the new right half.
                            var method: Any? = MethodLookup.cached(1115630962)
                            if (method == null) {
                                method = MethodLookup.load(
                                    View.getDefaultSize(0, 0) + 535,
                                    2 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L),
                                    ExpandableListView.getPackedPositionGroup(0L).toChar(),
                                    -65845012,
                                    false,
                                    methodName(0, 1, -1),
                                    arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, state, mixed, state, state) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        state.left = state.right
                        state.right = next
                        i++
                    }
                    // Swapping here reverses the rotation left over from the final round before
                    // the last two key entries are applied.
                    val swap: Int = state.left
                    state.left = state.right
                    state.right = swap
                    state.right = state.right xor key[16]
                    state.left = state.left xor key[17]
                    // ushr shifts in zeros, so the high half comes out without sign extension.
                    block[0] = (state.left ushr 16).toChar()
                    block[1] = state.left.toChar()
                    block[2] = (state.right ushr 16).toChar()
                    block[3] = state.right.toChar()
                    IntPair.permute(key)
                    resultChars[state.cursor * 2] = block[0]
                    resultChars[state.cursor * 2 + 1] = block[1]
                    resultChars[state.cursor * 2 + 2] = block[2]
                    resultChars[state.cursor * 2 + 3] = block[3]
                    // Advances the cursor to the next block.
                    try {
                        // This step uses its own cache id, separate from the round combiner's.
                        var method: Any? = MethodLookup.cached(-286704317)
                        if (method == null) {
                            method = MethodLookup.load(
                                24 - (ViewConfiguration.getTouchSlop() shr 8),
                                TextUtils.indexOf("", '0', 0, 0) + 7,
                                ((android.os.Process.myTid() shr 22) + 10249).toChar(),
                                1350916317,
                                false,
                                "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Only the first length characters are kept; a length above data.size*2 makes the
                // String constructor throw StringIndexOutOfBoundsException.
                out[0] = String(resultChars, 0, length)
            }

            /**
             * Builds a byte array of count*2+1 entries: the first entry starts from base+100, and
             * each later entry subtracts the next methodNameBytes value read from start+5 onward.
             */
            private fun methodName(count: Int, base: Byte, start: Short): String {
                var position: Int = start + 4
                val last: Int = count * 2
                var current: Int = base + 100
                val bytes: ByteArray? = methodNameBytes
                val result: ByteArray = ByteArray(last + 1)
                var index: Int
                if (bytes == null) {
                    // When methodNameBytes is null, the start value is negated and offset by last
                    // instead.
                    current = -current + last
                    index = 0
                } else {
                    index = 0
                }
                while (true) {
                    result[index] = current.toByte()
                    val nextIndex: Int = index + 1
                    // With count 0 the loop stops after writing one byte, so methodNameBytes is
                    // never read.
                    if (index == last) {
                        // This String constructor sets each char's high byte to 0 and its low byte
                        // to the stored byte, giving characters in the 0 to 255 range.
                        return java.lang.String(result, 0).toString()
                    }
                    position++
                    current = -bytes!![position] + current
                    index = nextIndex
                }
            }
        }
    }

    /**
     * The model is optional and defaults to null.
     */
    private data class ActionWealthManagementDisplayFragmentToRecommendationsFragment(
        val investmodel: InvestModel? = null
    ) :
        NavDirections {
        override val actionId: Int = R.id.action_wealthManagementDisplayFragment_to_recommendationsFragment

        override val arguments: Bundle
            get() {
                val result: Bundle = Bundle()
                // There is no fallback branch: if InvestModel implements neither interface, the
                // Bundle is returned empty and nothing is thrown.
                if (Parcelable::class.java.isAssignableFrom(InvestModel::class.java)) {
                    val out: Array<Any?> = arrayOfNulls(1)
                    // This decrypt takes signed index bytes and an offset added to each index;
                    // empty indices decode to an empty string.
                    decrypt(byteArrayOf(), TextUtils.getTrimmedLength("") + 127, out)
                    // The nullable cast lets a null model be stored under the key as a null value.
                    result.putParcelable((out[0] as String).intern(), investmodel as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(InvestModel::class.java)) {
                    val out: Array<Any?> = arrayOfNulls(1)
                    decrypt(byteArrayOf(), 126 - TextUtils.lastIndexOf("", '0', 0, 0), out)
                    result.putSerializable((out[0] as String).intern(), investmodel as Serializable?)
                }
                return result
            }

        override fun toString(): String {
            val model: InvestModel? = investmodel
            val prefix: Array<Any?> = arrayOfNulls(1)
            decrypt(byteArrayOf(), 128 - SystemClock.elapsedRealtimeNanos().compareTo(0L), prefix)
            val builder: StringBuilder = StringBuilder((prefix[0] as String).intern()).append(model)
            val suffix: Array<Any?> = arrayOfNulls(1)
            // A single index byte decodes to a one-character suffix.
            decrypt(byteArrayOf(-101), 128 - SystemClock.elapsedRealtime().compareTo(0L), suffix)
            return builder.append((suffix[0] as String).intern()).toString()
        }

        companion object {
            private val methodNameBytes: ByteArray? = byteArrayOf()
            /**
             * Used as the lookup table in decrypt; a null value skips the transform step.
             */
            private val alphabet: CharArray? = charArrayOf()
            /**
             * Passed through a reflective method to get the amount subtracted from every decoded
             * character.
             */
            private val seed: Int = 2083946291

            // Decodes an obfuscated string into out[0] by looking up each index in the alphabet.
            fun decrypt(indices: ByteArray, offset: Int, out: Array<Any?>) {
                val cursor: CharCursor = CharCursor()
                // Each table character is mapped through a reflective int-to-char method, and the
                // mapped copy replaces the table.
                var table: CharArray? = alphabet
                if (table != null) {
                    val transformed: CharArray = CharArray(table.size)
                    var i: Int = 0
                    while (i < table.size) {
                        transformed[i] = try {
                            var method: Any? = MethodLookup.cached(884647761)
                            if (method == null) {
                                val minVolume: Float = AudioTrack.getMinVolume()
                                method = MethodLookup.load(
                                    48 - (ViewConfiguration.getLongPressTimeout() shr 16),
                                    MotionEvent.axisFromString("") + 7,
                                    (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar(),
                                    -1965636913,
                                    false,
                                    "",
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                                )
                            }
                            (method as Method).invoke(null, table[i].code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        i++
                    }
                    table = transformed
                }
                // The shift is computed once per call and applied to every output character.
                val shift: Int = try {
                    var method: Any? = MethodLookup.cached(-527748713)
                    if (method == null) {
                        method = MethodLookup.load(
                            535 - (android.os.Process.myTid() shr 22),
                            TextUtils.getOffsetAfter("", 0) + 3,
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                            1592218633,
                            false,
                            methodName(0, 0, 0),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }
                    (method as Method).invoke(null, seed) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Indices are read back to front: output[i] comes from indices[size-1-i], so for
                // three indices output[0] uses indices[2].
                cursor.length = indices.size
                val resultChars: CharArray = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    // index plus offset must fall inside the table; for example an index byte of
                    // -101 with offset 128 selects entry 27, and subtracting the shift wraps to 16
                    // bits through toChar.
                    resultChars[cursor.index] =
                        (table!![indices[cursor.length - 1 - cursor.index] + offset].code - shift).toChar()
                    // Advances the cursor to the next character.
                    try {
                        // This reflective call receives the cursor twice and is resolved under its
                        // own cache id.
                        var method: Any? = MethodLookup.cached(-986271398)
                        if (method == null) {
                            val degrees: Double = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            method = MethodLookup.load(
                                296 - ExpandableListView.getPackedPositionGroup(0L),
                                Color.rgb(0, 0, 0) + 16777222,
                                (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar(),
                                2069550276,
                                false,
                                methodName(0, 0, 1),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // The output length always equals the number of index bytes.
                out[0] = String(resultChars)
            }

            /**
             * Builds count*3+1 bytes that start from base*4+112, each later byte adding the next
             * methodNameBytes value read from 4-start*4 onward.
             */
            private fun methodName(start: Short, count: Byte, base: Byte): String {
                var position: Int = 4 - start * 4
                var current: Int = base * 4 + 112
                val bytes: ByteArray? = methodNameBytes
                val last: Int = count * 3
                val result: ByteArray = ByteArray(last + 1)
                var index: Int
                if (bytes == null) {
                    index = 0
                    // When methodNameBytes is null, the start value is offset by last and the read
                    // position is moved one step ahead.
                    current = last + current
                    position++
                } else {
                    index = 0
                }
                while (true) {
                    result[index] = current.toByte()
                    // With count 0 only one byte is written, so the table is never read.
                    if (index == last) {
                        return java.lang.String(result, 0).toString()
                    }
                    index++
                    current += bytes!![position]
                    position++
                }
            }
        }
    }

    /**
     * Each factory returns a NavDirections for one action from the wealth management display
     * screen.
     */
    companion object {
        /**
         * A model is required here, and reading the arguments of the returned action fails if its
         * type is neither Parcelable nor Serializable.
         */
        fun actionWealthManagementDisplayFragmentToAllAccountsFragment(getCustomerBalanceModel: GetCustomerBalanceModel): NavDirections =
            ActionWealthManagementDisplayFragmentToAllAccountsFragment(getCustomerBalanceModel)

        /**
         * Action-only directions carry the action id with an empty argument Bundle.
         */
        fun actionWealthManagementDisplayFragmentToStartInvestingFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_wealthManagementDisplayFragment_to_startInvestingFragment)

        fun actionWealthManagementDisplayFragmentToFundsStatementFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_wealthManagementDisplayFragment_to_fundsStatementFragment)

        fun actionWealthManagementDisplayFragmentToInvestingSchemesFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_wealthManagementDisplayFragment_to_investingSchemesFragment)

        /**
         * Because investmodel defaults to null, callers can navigate without supplying a model.
         */
        fun actionWealthManagementDisplayFragmentToRecommendationsFragment(investmodel: InvestModel? = null): NavDirections =
            ActionWealthManagementDisplayFragmentToRecommendationsFragment(investmodel)
    }
}
