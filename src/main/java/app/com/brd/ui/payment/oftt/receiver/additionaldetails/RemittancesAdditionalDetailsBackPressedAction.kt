/*
 * Supplies a no-argument function that calls navigateBack() on the details screen given as
 * receiver. The owner class comes from Class.forName, and the name and signature come from
 * decodedName. decodedName runs decodeChars over CipherState output and methods loaded through
 * MethodRegistry. invoke and goBack step the shared stateA and stateB counters, and decodeChars
 * steps frameA.
 */
package app.com.brd.ui.payment.oftt.receiver.additionaldetails

import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import cipher.CipherState
import cipher.MethodRegistry
import com.veldarex.shared.extensions.navigateBack
import java.lang.reflect.Method
import kotlin.jvm.internal.AdaptedFunctionReference

// Bound reference to navigateBack() on the details screen; its name and signature are stored encoded.
internal class RemittancesAdditionalDetailsBackPressedAction(details: Any?) : AdaptedFunctionReference(
    0,
    details,
    Class.forName("com.veldarex.shared.extensions.ExtFragmentKt"),
    decodedName(1 - View.resolveSizeAndState(0, 0, 0), charArrayOf()),
    decodedName(KeyEvent.keyCodeFromString("") + 1, charArrayOf()),
    9
), Function0<Any?> {
    /**
     * Calls goBack and returns Unit, which is what Function0<Any?> expects.
     */
    override fun invoke(): Any? {
        val counter = stateB + 41
        stateA = counter % 128
        goBack()
        val counter2 = stateB + 95
        stateA = counter2 % 128
        return Unit
    }

    /**
     * The receiver cast throws if the constructor was given null or any type other than
     * RemittancesAdditionalDetails.
     */
    fun goBack() {
        val counter = stateA + 47
        stateB = counter % 128
        (receiver as RemittancesAdditionalDetails).navigateBack()
        val counter2 = stateA + 79
        stateB = counter2 % 128
        // stateA starts even and is only set to stateB plus 41 or 95, while stateB starts odd and
        // is only set to stateA plus 47 or 79. Mod 128 keeps parity, so stateA stays even,
        // counter2 stays odd and this branch is never taken.
        if (counter2 % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * The companion holds the encoded data and the counters that all instances share.
     */
    companion object {
        private val encodedBytes = byteArrayOf()
        private val encodedLength = 11
        private var frameA: Int = 0
        private var frameB: Int = 1
        private var seedLong: Long = -7584316714460157915L
        private var stateA: Int = 0
        private var stateB: Int = 1

        /**
         * decodeChars hands back its result through a one-slot array. Interning means equal names
         * share one String instance.
         */
        private fun decodedName(offset: Int, encoded: CharArray): String {
            val result = arrayOfNulls<Any>(1)
            decodeChars(offset, encoded, result)
            return (result[0] as String).intern()
        }

        // Decodes a protected string and stores it in result[0].
        private fun decodeChars(offset: Int, encoded: CharArray, result: Array<Any?>) {
            val state = CipherState()
            // The first four chars are a key: each later char is XORed with chars[index % 4], and
            // the final string leaves them out.
            val chars = CipherState.decode(seedLong xor 0xda446ec43d8e9a58uL.toLong(), encoded, offset)
            state.index = 4
            // Nothing in this loop changes state.index except possibly the second reflected call,
            // so the loop only ends if that call moves it forward.
            while (state.index < chars.size) {
                val counter = frameB + 91
                frameA = counter % 128
                // position is the zero-based offset into the payload after the four key chars.
                state.position = state.index - 4
                val index = state.index
                val mixed = (chars[state.index].code xor chars[state.index % 4].code).toLong()
                val position = state.position.toLong()
                val key = seedLong
                try {
                    // The method is looked up by id in MethodRegistry's cache and loaded only on a
                    // miss.
                    var method = MethodRegistry.getCachedMethod(-212998403)
                    if (method == null) {
                        val first = 106 - (Process.myTid() shr 22)
                        val second = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 6
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val marker = ((if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 53785).toChar()
                        method = MethodRegistry.loadMethod(
                            first, second, marker, 1294041955, false, decodeTable(0, 0, 0),
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java)
                        )
                    }
                    // The decoded char overwrites chars[index] in place.
                    chars[index] = (method as Method).invoke(null, mixed, position, key) as Char
                } catch (e: Throwable) {
                    // A reflective call wraps failures in InvocationTargetException, so the cause
                    // is rethrown to surface the real error.
                    throw e.cause ?: e
                }
                try {
                    var method = MethodRegistry.getCachedMethod(1863778244)
                    if (method == null) {
                        val first = (ViewConfiguration.getTouchSlop() shr 8) + 60
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        method = MethodRegistry.loadMethod(
                            first,
                            (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 7,
                            (KeyEvent.getModifierMetaStateMask().toByte() + 43250).toChar(),
                            -780494246, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Leaves out the four key chars at the front.
            val s = String(chars, 4, chars.size - 4)
            // frameB is never assigned, so it stays 1 and counter is 62. That is even, so the
            // throw is skipped.
            val counter = frameB + 61
            frameA = counter % 128
            if (counter % 2 != 0) {
                throw NullPointerException()
            }
            result[0] = s
        }

        private fun decodeText(length: Int, shift: Short, start: Short): String = decodeTable(length, shift, start)

        /**
         * Builds length*2+1 bytes. Each byte is the running value, starting at 67 - shift*3 and
         * then reduced by table[cursor]. With length 0, as in the call from decodeChars, last is 0
         * and one char is returned without reading the table.
         */
        private fun decodeTable(length: Int, shift: Short, start: Short): String {
            val table = encodedBytes
            var value = 67 - shift * 3
            val last = length * 2
            var cursor = 3 - start * 3
            val bytes = ByteArray(last + 1)
            var pos = -1
            while (true) {
                pos++
                bytes[pos] = value.toByte()
                if (pos == last) {
                    // Each byte becomes one char with a zero high byte
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                // cursor is incremented before each read, so the first index read is 4 - start*3,
                // which is 4 when start is 0.
                cursor++
                value = -table[cursor] + value
            }
        }
    }
}
