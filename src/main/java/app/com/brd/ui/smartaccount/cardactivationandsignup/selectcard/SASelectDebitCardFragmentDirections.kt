/*
 * Supplies the navigation actions that lead away from the select-debit-card screen, each returned
 * as NavDirections from the companion's factory methods. Most actions are a bare action id or are
 * delegated to SmartAccountNavigationDirections. The web-view action carries a url that is put
 * into its arguments Bundle. The Bundle key for the url, and the text around the url in toString,
 * are not literals: decodeString builds them at call time from seeds computed by framework calls
 * and from mutable companion fields, on every access.
 */
package app.com.brd.ui.smartaccount.cardactivationandsignup.selectcard

import android.graphics.Color
import android.graphics.PointF
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.com.brd.R
import app.com.brd.SmartAccountNavigationDirections
import reflect.MethodLookup
import app.reflect.PositionHolder
import java.lang.reflect.Method
import kotlin.math.sign

/**
 * The private constructor means the class is never instantiated; only the companion's factory
 * methods are used.
 */
class SASelectDebitCardFragmentDirections private constructor() {

    /**
     * Holds only the url, so equality, hashing and the stored argument all depend on that single
     * value.
     */
    private data class ActionSaSelectDebitCardFragmentToSaWebViewFragment(val url: String) : NavDirections {
        override val actionId = R.id.action_saSelectDebitCardFragment_to_saWebViewFragment

        /**
         * Builds a new Bundle on every read, so the key is decoded again each time before the url
         * is stored under it.
         */
        override val arguments: Bundle
                get() {
                    val result = Bundle()
                    // elapsedRealtime is positive once the device is running, so its sign is 1 and
                    // lengthSeed works out to -38.
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    val lengthSeed = -37 - elapsedRealtime.sign
                    val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    val indexSeed = globalActionKeyTimeout.sign + 686514435
                    // getThreadPriority returns a value in -20..19, so adding 20 gives 0..39 and
                    // shifting right by 6 gives 0, which makes delta 19.
                    val delta = (19 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)).toShort()
                    val mask = TextUtils.indexOf("", "").toByte()
                    val tableSeed = android.os.Process.getGidForName("") + 1080898863
                    // This one-slot array acts as an out parameter: decodeString writes its result
                    // into slot 0, and the cast below expects a String there.
                    val key = arrayOfNulls<Any>(1)
                    decodeString(lengthSeed, indexSeed, delta, mask, tableSeed, key)
                    result.putString((key[0] as String).intern(), this.url)
                    return result
                }

        /**
         * Uses only url, which matches equals, so equal actions hash alike.
         */
        override fun hashCode(): Int {
            return url.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other)
                return true

            // Requires the exact runtime class, so null or an object of any other class is never
            // equal.
            if (other == null || other::class != ActionSaSelectDebitCardFragmentToSaWebViewFragment::class) {
                return false
            }

            other as ActionSaSelectDebitCardFragmentToSaWebViewFragment

            return url == other.url
        }

        /**
         * Joins a decoded prefix, the url and a decoded suffix, decoding both pieces afresh with
         * separate seeds on every call.
         */
        override fun toString(): String {
            val value = this.url
            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            // complexToFraction with data 0 and base 0 yields 0, so the sign expression is 0 and
            // lengthSeed is -38.
            val lengthSeed = -38 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            val indexSeed = 686514440 - zoomControlsTimeout.sign
            // A packed child position sets the top bit, so the value is negative, its sign is -1
            // and delta becomes 70 - (-1) = 71.
            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
            val delta = (70 - packedPosition.sign).toShort()
            // Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216, so adding 16777216 leaves a
            // mask of 0.
            val mask = (Color.rgb(0, 0, 0) + 16777216).toByte()
            val tableSeed = 1080898810 + (ViewConfiguration.getTouchSlop() shr 8)
            val prefix = arrayOfNulls<Any>(1)
            decodeString(lengthSeed, indexSeed, delta, mask, tableSeed, prefix)
            val builder = StringBuilder((prefix[0] as String).intern()).append(value)

            // getPackedPositionType(0L) reports the group type, 0, so suffixLengthSeed is -38.
            val suffixLengthSeed = ExpandableListView.getPackedPositionType(0L) - 38
            val suffixIndexSeed = 686514495 + TextUtils.indexOf("", '0', 0, 0)
            val suffixDelta = (-59 - (ViewConfiguration.getScrollBarSize() shr 8)).toShort()
            // The length of the zero vector is 0, so suffixMask becomes 0.
            val length = PointF.length(0.0f, 0.0f)
            val suffixMask = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1).toByte()
            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val suffixTableSeed = 1080898787 - globalActionKeyTimeout.sign
            val suffix = arrayOfNulls<Any>(1)
            decodeString(suffixLengthSeed, suffixIndexSeed, suffixDelta, suffixMask, suffixTableSeed, suffix)
            return builder.append((suffix[0] as String).intern()).toString()
        }

        private companion object {

            /**
             * decodeString XORs every stored offset and table entry with this key before use, and
             * only the low bits survive the later toInt, toByte or toShort.
             */
            private const val XOR_KEY = 0x2b0eaabdaf2d6d33L

            /**
             * Read by decodeString as the key for the length helper and as an added offset; the
             * shown code never reassigns it.
             */
            private var offsetA = -1355977450

            /**
             * XORed with XOR_KEY to shift both the lookup index and the starting read position.
             */
            private var offsetB = 2017063887

            private var tableKey = 280995444

            /**
             * Starts as a non-null empty array, so the checks in decodeString that test payload
             * for null choose the payload branch.
             */
            private var payload: ByteArray? = byteArrayOf()

            private var shortTable: ShortArray? = null

            private val emptyBytes: ByteArray? = byteArrayOf()

            /**
             * Fills a byte array of count * 2 + 1 entries. The first entry comes from base * 2 +
             * 108, and each later entry is the previous value minus a step read from source,
             * starting at start * 4 + 4. With count 0, last is 0, so it returns right after the
             * first byte and the result has a single character.
             */
            private fun decodeText(start: Short, count: Byte, base: Byte): String {
                val first: Int = base * 2 + 108
                val source: ByteArray? = emptyBytes
                val last: Int = count * 2
                var value: Int = start * 4 + 4
                val temp = ByteArray(last + 1)
                run fill@{
                    var sourceIndex: Int
                    var step: Int
                    var decoded: Int
                    if (source == null) {
                        sourceIndex = value
                        step = last
                        decoded = 0
                    } else {
                        temp[0] = first.toByte()
                        decoded = 1
                        if (0 == last) {
                            return@fill
                        }
                        step = source[value].toInt()
                        sourceIndex = value
                        value = first
                    }
                    while (true) {
                        sourceIndex++
                        val current = decoded
                        value += -step
                        temp[current] = value.toByte()
                        decoded = current + 1
                        if (current == last) {
                            break
                        }
                        step = source!![sourceIndex].toInt()
                    }
                }
                // Each byte becomes one character, with a zero high byte
                return String(CharArray(temp.size) { (temp[it].toInt() and 0xFF).toChar() })
            }

            // Builds a string through reflectively resolved helpers and stores it in out[0]
            private fun decodeString(lengthSeed: Int, indexSeed: Int, delta: Short, mask: Byte, tableSeed: Int, out: Array<Any?>) {
                // The holder carries the read position, loop index, current character and previous
                // character between the reflective helper and the loop below.
                val holder = PositionHolder()
                val builder = StringBuilder()
                val lengthKey = offsetA
                var length: Int = try {
                    // Each lookup first asks the cache for the method under its id and resolves it
                    // only when the cache returns null.
                    var lookup = MethodLookup.getCachedMethod(-1536757839)
                    if (lookup == null) {
                        val start = 183 - TextUtils.indexOf("", '0', 0)
                        val size = 6 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                        val key = (-1 - TextUtils.indexOf("", '0', 0)).toChar()
                        lookup = MethodLookup.resolveMethod(start, size, key, 436898351, false, decodeText(0, 0, 0),
                                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE))
                    }
                    (lookup as Method).invoke(null, lengthSeed, lengthKey) as Int
                } catch (e: Throwable) {
                    // Reflection wraps an exception thrown by the invoked method, so rethrowing
                    // its cause surfaces the original exception to the caller.
                    throw e.cause ?: e
                }
                // A length of -1 means the real length has to be read from a table instead of
                // taken from the helper.
                val usePayload = length == -1
                if (usePayload) {
                    var bytes = payload
                    if (bytes != null) {
                        val size = bytes.size
                        val copy = ByteArray(size)
                        for (index in 0 until size) {
                            val value = bytes[index]
                            // Maps each payload byte through a single-argument helper into a local
                            // copy, leaving payload itself unchanged.
                            copy[index] = try {
                                var lookup = MethodLookup.getCachedMethod(1027704143)
                                if (lookup == null) {
                                    val start = (ViewConfiguration.getScrollBarSize() shr 8) + 344
                                    val lookupSize = View.MeasureSpec.getSize(0) + 6
                                    val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                    lookup = MethodLookup.resolveMethod(start, lookupSize,
                                            (globalActionKeyTimeout.sign - 1).toChar(), -2094145327, false, "",
                                            arrayOf<Class<*>>(Integer.TYPE))
                                }
                                (lookup as Method).invoke(null, value.toInt()) as Byte
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }
                        bytes = copy
                    }
                    if (bytes != null) {
                        val table = payload
                        val indexKey = offsetB
                        val index: Int = try {
                            var lookup = MethodLookup.getCachedMethod(-1536757839)
                            if (lookup == null) {
                                val start = KeyEvent.getDeadChar(0, 0) + 184
                                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                                val size = zoomControlsTimeout.sign + 5
                                val key = (ViewConfiguration.getPressedStateDuration() shr 16).toChar()
                                lookup = MethodLookup.resolveMethod(start, size, key, 436898351, false, decodeText(0, 0, 0),
                                        arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE))
                            }
                            (lookup as Method).invoke(null, indexSeed, indexKey) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // XORs the table entry with the key and truncates it to a byte, adds the
                        // XORed offsetA, then truncates to a byte again, so length stays within
                        // -128..127.
                        length = ((table!![index].toLong() xor XOR_KEY).toInt().toByte()
                                + (offsetA.toLong() xor XOR_KEY).toInt()).toByte().toInt()
                    } else {
                        length = ((shortTable!![indexSeed + (offsetB.toLong() xor XOR_KEY).toInt()].toLong()
                                xor XOR_KEY).toInt().toShort()
                                + (offsetA.toLong() xor XOR_KEY).toInt()).toShort().toInt()
                    }
                }
                // When length is zero or negative nothing is appended, and out[0] receives the
                // builder's empty contents.
                if (length > 0) {
                    val start = indexSeed + length - 2 + (offsetB.toLong() xor XOR_KEY).toInt()
                    // In the payload case reading starts one entry further along, because
                    // positions are consumed backwards from here.
                    holder.position = start + if (usePayload) 1 else 0
                    val key = tableKey
                    // This helper produces the first character in holder.current, and the code
                    // appends that character to the StringBuilder the helper returns.
                    val result: Any? = try {
                        var lookup = MethodLookup.getCachedMethod(1851659315)
                        if (lookup == null) {
                            val lookupStart = TextUtils.indexOf("", '0', 0) + 143
                            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                            val size = packedPosition.sign + 7
                            val lookupKey = (ExpandableListView.getPackedPositionType(0L) + 28755).toChar()
                            lookup = MethodLookup.resolveMethod(lookupStart, size, lookupKey, -802000467, false,
                                    decodeText(0, 0, 1),
                                    arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Integer.TYPE, Any::class.java))
                        }
                        (lookup as Method).invoke(null, holder, tableSeed, key, builder)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    (result as StringBuilder).append(holder.current)
                    holder.previous = holder.current
                    var bytes = payload
                    if (bytes != null) {
                        val size = bytes.size
                        val copy = ByteArray(size)
                        for (index in 0 until size) {
                            copy[index] = (bytes[index].toLong() xor XOR_KEY).toInt().toByte()
                        }
                        bytes = copy
                    }
                    val fromPayload = bytes != null
                    // Starts at 1 because the first character is already produced, so the loop
                    // adds length - 1 more characters.
                    holder.index = 1
                    while (holder.index < length) {
                        if (fromPayload) {
                            // The post-decrement walks the table backwards. Each new character
                            // code is the previous code plus ((entry + delta) truncated, XOR
                            // mask). For example, a previous code of 100, a truncated sum of 5 and
                            // a mask of 0 give 105.
                            val value = (payload!![holder.position--].toLong() xor XOR_KEY).toInt().toByte()
                            holder.current = (holder.previous.code + ((value + delta).toByte().toInt() xor mask.toInt())).toChar()
                        } else {
                            val value = (shortTable!![holder.position--].toLong() xor XOR_KEY).toInt().toShort()
                            holder.current = (holder.previous.code + ((value + delta).toShort().toInt() xor mask.toInt())).toChar()
                        }
                        builder.append(holder.current)
                        holder.previous = holder.current
                        holder.index++
                    }
                }
                // The result goes into the caller's out slot rather than being returned.
                out[0] = builder.toString()
            }
        }
    }

    /**
     * The factory methods callers use to get each action from this screen.
     */
    companion object {
        fun actionSaSelectDebitCardFragmentToSaMailingAddressFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_saSelectDebitCardFragment_to_saMailingAddressFragment)

        /**
         * Returns the private data class, so two actions with the same url compare equal.
         */
        fun actionSaSelectDebitCardFragmentToSaWebViewFragment(url: String): NavDirections =
                ActionSaSelectDebitCardFragmentToSaWebViewFragment(url)

        fun actionSaSelectDebitCardFragmentToSaSelectBranchFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_saSelectDebitCardFragment_to_saSelectBranchFragment)

        fun actionInputMobileFragment(): NavDirections = SmartAccountNavigationDirections.actionInputMobileFragment()

        /**
         * scannerId is passed through unchanged, including null.
         */
        fun actionGlobalQrScanFragment(scannerId: String? = ""): NavDirections = SmartAccountNavigationDirections.actionGlobalQrScanFragment(scannerId)
    }
}
