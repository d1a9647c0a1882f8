/*
 * Binds the navigateBack extension to an ActivateCardFragment as a zero-argument function, so
 * calling invoke navigates back from that fragment. Each construction passes the superclass an
 * owner class looked up by name, plus a name and signature from decodeFirst and decodeSecond. Both
 * run decodeInto, which leaves its result in a one-slot array. The companion counters are mutable
 * state shared by invoke and decodeInto.
 */
package app.com.brd.ui.account.cardmanagement.activatecard

import android.os.Process
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.CharPermuter
import reflect.MethodLookup
import com.veldarex.shared.extensions.navigateBack
import java.lang.reflect.Method
import kotlin.jvm.internal.AdaptedFunctionReference

/**
 * Arity 0 and the bound receiver go to the superclass. If Class.forName cannot find the owner
 * class, it throws ClassNotFoundException and construction fails.
 */
internal class OnBackPressNavigation(
    receiver: Any?,
) : AdaptedFunctionReference(
    0,
    receiver,
    Class.forName("com.veldarex.shared.extensions.ExtFragmentKt"),
    decodeFirst(),
    decodeSecond(),
    9,
),
    Function0<Any?> {
    /**
     * Calls navigateBack on the bound receiver. A receiver that is not an ActivateCardFragment,
     * null included, fails the cast before any navigation happens.
     */
    override fun invoke() {
        val entry = frameCounter + 63
        // Each update is reduced modulo 128, so frameIndex and frameCounter stay within 0 to 127
        // once written.
        frameIndex = entry % 128
        val step = frameCounter + 105
        frameIndex = step % 128
        (this.receiver as ActivateCardFragment).navigateBack()
        // The counter sum is always odd here, so this throw is never reached.
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        frameCounter = (frameIndex + 21) % 128
    }

    private companion object {
        private val cipherKeyLength: Int = 24

        private var stepCounter: Int = 0

        private var stepIndex: Int = 1

        private val decodeKey: Long = 3284450402972942656L

        private val cipherBytes: ByteArray = byteArrayOf()

        private var frameCounter: Int = 0

        private var frameIndex: Int = 1

        private fun decodeFirst(): String {
            var resultChars = charArrayOf()
            // Shifting right by 16 drops the low 16 bits, so any timeout under 65536 gives a key
            // length of 0.
            val keyLength: Int = (ViewConfiguration.getJumpTapTimeout()).shr(16)
            val decodedArray = arrayOfNulls<Any>(1)
            decodeInto(
                keyLength,
                resultChars,
                decodedArray,
            )
            // decodeInto either fills slot 0 or throws, so the cast always sees its String. intern
            // returns the pooled instance.
            return (decodedArray[0] as String).intern()
        }

        private fun decodeSecond(): String {
            var resultChars = charArrayOf()
            val keyLength: Int = (ViewConfiguration.getKeyRepeatDelay()).shr(16)
            val decodedArray = arrayOfNulls<Any>(1)
            decodeInto(
                keyLength,
                resultChars,
                decodedArray,
            )
            return (decodedArray[0] as String).intern()
        }

        // Decodes an encoded string literal through reflectively resolved helpers.
        @Throws(Throwable::class)
        private fun decodeInto(keyLength: Int, source: CharArray, output: Array<Any?>) {
            val tempArray = CharPermuter()
            val decryptedChars = CharPermuter.permute(decodeKey.xor(0xda446ec43d8e9a58uL.toLong()), source, keyLength)
            tempArray.cursor = 4
            stepCounter = (stepIndex + 1) % 128
            // The first four characters act as a repeating key. Each later character is xored with
            // the one at cursor % 4, and offset is its position in the final string.
            while (tempArray.cursor < decryptedChars.size) {
                tempArray.offset = tempArray.cursor - 4
                val cursorPos: Int = tempArray.cursor
                val mixedValue: Long =
                    (decryptedChars[tempArray.cursor].code xor decryptedChars[tempArray.cursor % 4].code).toLong()
                val offsetValue: Long = tempArray.offset.toLong()
                val keyValue: Long = decodeKey

                val decodedChar: Char = try {
                    // Each helper Method is fetched from a cache by id and built only on a miss,
                    // so later iterations reuse it.
                    var method: Any? = MethodLookup.findCached(-212998403)
                    if (method == null) {
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        method = MethodLookup.createMethod(
                            (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 105,
                            ((Process.getThreadPriority(0) + 20) shr 6) + 6,
                            (53784 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                            1294041955,
                            false,
                            decodeBytesToString(0, 0, 0),
                            arrayOf<Class<*>>(
                                java.lang.Long.TYPE,
                                java.lang.Long.TYPE,
                                java.lang.Long.TYPE,
                            ),
                        )
                    }
                    (method as Method).invoke(null, mixedValue, offsetValue, keyValue) as Char
                } catch (e: Throwable) {
                    // Reflection wraps exceptions thrown by the invoked method, so the underlying
                    // cause is rethrown when one is present.
                    throw e.cause ?: e
                }
                decryptedChars[cursorPos] = decodedChar

                // The loop relies on this call to advance tempArray.cursor, because no other
                // statement in the body changes it.
                try {
                    var method: Any? = MethodLookup.findCached(1863778244)
                    if (method == null) {
                        method = MethodLookup.createMethod(
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 60,
                            5 - TextUtils.lastIndexOf("", '0', 0),
                            (43249 - ExpandableListView.getPackedPositionType(0L)).toChar(),
                            -780494246,
                            false,
                            "",
                            arrayOf<Class<*>>(
                                Any::class.java,
                                Any::class.java,
                            ),
                        )
                    }
                    (method as Method).invoke(null, tempArray, tempArray)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                stepIndex = (stepCounter + 99) % 128
            }
            // Drops the four key characters. With fewer than four decoded characters the length
            // would be negative, and the String constructor would throw.
            output[0] = String(decryptedChars, 4, decryptedChars.size - 4)
        }

        /**
         * With the arguments (0, 0, 0) passed above, keyIndex starts at 3, current at 67, out
         * holds one byte and last is 0. The first pass writes that byte and returns before
         * cipherBytes is indexed.
         */
        private fun decodeBytesToString(first: Int, second: Int, third: Short): String {
            var keyIndex = 3 - second * 3
            val source = cipherBytes
            val doubled = first * 2
            var current = 67 - third * 2
            val out = ByteArray(1 - doubled)
            val last = 0 - doubled
            var outIndex = -1
            if (source == null) {
                current = keyIndex + -current
            }
            while (true) {
                outIndex++
                keyIndex++
                out[outIndex] = current.toByte()
                if (outIndex == last) {
                    return String(
                        out,
                        Charsets.ISO_8859_1,
                    )
                }
                current += -source[keyIndex]
            }
        }
    }
}
