/*
 * Sends a T-Bills navigation event into the view model's event channel, and its companion holds a
 * private routine that rebuilds a string from a char array. decryptString permutes the input with
 * a key derived from seedValue, then rewrites each char from index 4 onward through two methods
 * fetched by reflection via MethodLookup, and puts the remaining tail in result[0]. buildName
 * supplies the name argument for one of those lookups. counterA and counterB are shared static
 * state changed on each call but never feed the output.
 */
package app.com.brd.ui.account.wealthmanagementmain.display

import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import app.reflect.CharPermuter
import reflect.MethodLookup
import java.lang.reflect.Method

private class TBillsAndPibsCollector(
    private val viewModel: WealthManagementMainDisplayViewModel
) {
    /**
     * Suspends until the view model's event channel accepts NavigateToTBills, so collectors see it
     * after any events sent earlier.
     */
    suspend fun sendNavigateToTBills() {
        viewModel._wealthManagementMainEventsChannel.send(WealthManagementMainDisplayViewModel.WealthManagementMainEvent.NavigateToTBills)
    }

    companion object {
        private const val byteMask: Int = 199
        private val encodedBytes: ByteArray = byteArrayOf()
        private var counterA: Int = 0
        private var counterB: Int = 1
        /**
         * seedValue is XORed with a fixed constant to key the initial permutation and is also
         * passed as the third argument of every per-char call.
         */
        private var seedValue: Long = -8785497678786215666L

        // Decodes an obfuscated char sequence and stores the resulting string in result[0]
        private fun decryptString(totalSegments: Int, originalBytes: CharArray, result: Array<Any?>) {
            val segmentPermuter: CharPermuter = CharPermuter()
            val encryptedSegments: CharArray = CharPermuter.permute(0xda446ec43d8e9a58uL.toLong() xor seedValue, originalBytes, totalSegments)
            // Starting at 4 leaves the first four chars as a key: each later char is XORed with
            // one of them through index % 4, and the final String drops them.
            segmentPermuter.counter = 4
            val firstCount: Int = counterA + 81
            counterB = firstCount % 128
            while (segmentPermuter.counter < encryptedSegments.size) {
                val loopCount: Int = counterB + 97
                counterA = loopCount % 128
                // The segment seed is the zero-based output position, so counter 4 gives 0 and
                // counter 5 gives 1.
                segmentPermuter.seed = (segmentPermuter.counter - 4).toLong()
                val index: Int = segmentPermuter.counter
                val mixed: Long = (encryptedSegments[index].code xor encryptedSegments[index % 4].code).toLong()
                val segmentSeed: Long = segmentPermuter.seed
                val seed: Long = seedValue
                try {
                    // The lookup is cached under a fixed id, so the name arguments are computed
                    // and loaded only when the cache is empty.
                    var charMethod: Any? = MethodLookup.cached(-212998403)
                    if (charMethod == null) {
                        val nameLength: Int = 106 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                        val globalActionKeyTimeout: Long = ViewConfiguration.getGlobalActionKeyTimeout()
                        val nameOffset: Int = 7 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)
                        val nameKey: Char = (TextUtils.getOffsetAfter("", 0) + 53785).toChar()
                        charMethod = MethodLookup.load(
                            nameLength, nameOffset, nameKey, 1294041955, false, buildName(0, 0, 0),
                            arrayOf<Class<*>?>(Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType)
                        )
                    }
                    // The returned Char overwrites its slot in place; later positions still XOR
                    // against the first four chars, which are never rewritten.
                    encryptedSegments[index] = (charMethod as Method).invoke(null, mixed, segmentSeed, seed) as Char
                } catch (e: Throwable) {
                    // Reflection wraps exceptions thrown by the target, so rethrowing the cause
                    // surfaces the original failure rather than the wrapper.
                    throw e.cause ?: e
                }
                try {
                    // Advances the permuter to the next position
                    var advanceMethod: Any? = MethodLookup.cached(1863778244)
                    if (advanceMethod == null) {
                        val nameLength: Int = KeyEvent.getModifierMetaStateMask().toByte() + 61
                        val nameOffset: Int = 6 - TextUtils.indexOf("", "", 0)
                        val scrollFriction: Float = ViewConfiguration.getScrollFriction()
                        advanceMethod = MethodLookup.load(
                            nameLength, nameOffset,
                            (43250 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar(),
                            -780494246, false, "", arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (advanceMethod as Method).invoke(null, segmentPermuter, segmentPermuter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // An array of exactly four chars skips the loop and yields an empty string, while a
            // shorter one makes the offset and count invalid and the constructor throws.
            result[0] = String(encryptedSegments, 4, encryptedSegments.size - 4)
        }

        // Builds a method name from encodedBytes
        private fun buildName(first: Short, second: Short, third: Byte): String {
            // With the arguments (0, 0, 0) used above, index starts at 3, value is 67 and output
            // holds one byte with last at 0, so the loop stores value once and returns before
            // reading encodedBytes.
            var index: Int = 3 - second * 2
            val source: ByteArray = encodedBytes
            var value: Int = 67 - first * 3
            val scaled: Int = third * 4
            val output = ByteArray(1 - scaled)
            val last: Int = 0 - scaled
            var position: Int = -1
            if (source == null) {
                value = last + index
                position = -1
            }
            while (true) {
                position++
                index++
                output[position] = value.toByte()
                if (position == last) {
                    // This constructor places each byte in the low eight bits of a char with a
                    // zero high byte, giving one char per byte.
                    return java.lang.String(output, 0).toString()
                }
                // Each further byte is the previous value plus the next source byte, so the source
                // holds differences rather than the bytes themselves.
                value += source[index]
            }
        }
    }
}
