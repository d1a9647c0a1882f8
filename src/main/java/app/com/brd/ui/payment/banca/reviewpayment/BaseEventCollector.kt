/*
 * Handles the review payment screen's base events by showing a success dialog for
 * ShowSuccessMessage and ignoring every other BaseEvent. The dialog title comes from decrypt in
 * the companion. That function copies its key and table arrays and steps through the data one char
 * at a time, using four helper methods found through MethodLookup. Those helpers share a
 * CharIntHolder that carries the current index and last char between calls. methodName builds the
 * names of some of those helpers from NAME_BYTES.
 */
package app.com.brd.ui.payment.banca.reviewpayment

import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewConfiguration
import app.com.brd.R
import app.com.brd.utils.extensions.navigate
import androidx.navigation.fragment.findNavController
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show
import app.reflect.CharIntHolder
import reflect.MethodLookup
import java.lang.reflect.Method
import kotlinx.coroutines.flow.FlowCollector

/**
 * Holds only the fragment, which it uses for strings, navigation and the child fragment manager,
 * so it must be collected while that fragment is attached.
 */
internal class BaseEventCollector constructor(
    private val fragment: ReviewPaymentFragment
) : FlowCollector<BaseViewModel.BaseEvent> {
    override suspend fun emit(value: BaseViewModel.BaseEvent) {
        if (value is BaseViewModel.BaseEvent.ShowSuccessMessage) {
            // The title is rebuilt each time a success event arrives, and intern() makes repeated
            // results share one String instance.
            val title = decrypt(
                charArrayOf(),
                charArrayOf(),
                TextUtils.getCapsMode("", 0, 0).toChar(),
                846168062 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                charArrayOf()
            ).intern()
            // Both onClick and onDismiss run the same out-animation and then navigate, so the user
            // reaches the dashboard whichever way the dialog closes.
            DialogBox.ok(
                value.msg,
                title,
                buttonText = fragment.getString(R.string.done),
                onClick = {
                    fragment.buildOutAnimation {
                        fragment.navigate(fragment.findNavController(), R.id.dashboardFragmentContainer)
                    }
                },
                onDismiss = {
                    fragment.buildOutAnimation {
                        fragment.navigate(fragment.findNavController(), R.id.dashboardFragmentContainer)
                    }
                }
            ).show(fragment.childFragmentManager)
        }
    }

    private companion object {
        /**
         * Read by methodName from index base + 5 onward, so its length bounds how long a name can
         * be.
         */
        private val NAME_BYTES = byteArrayOf()
        private const val MIX_LONG = 4970463725918451325L
        private const val MIX_INT = -1873447299
        private const val MIX_CHAR = '\u71b8'
        /**
         * XORed with each MIX_ constant in decrypt before use, so the stored constants are never
         * used directly.
         */
        private const val MASK = 0x44faa26c9055767dL

        // Rethrows the cause of a failed reflective call instead of its wrapper.
        private inline fun <R> unwrapped(block: () -> R): R =
            try {
                block()
            } catch (e: Throwable) {
                // With no cause, the caught throwable itself is rethrown, so errors that did not
                // come from the reflective call pass through unchanged.
                throw e.cause ?: e
            }

        // Decodes an encoded string, stepping through it with reflectively resolved helpers.
        private fun decrypt(key: CharArray, data: CharArray, seed: Char, shift: Int, table: CharArray): String {
            // Shared with every helper call below: index is the loop counter and lastChar is read
            // back after the helpers run.
            val state = CharIntHolder()
            // The work happens on copies, so the caller's key and table arrays stay unchanged even
            // though entries are overwritten each round.
            val keyCopy = CharArray(key.size)
            val tableCopy = CharArray(table.size)
            System.arraycopy(key, 0, keyCopy, 0, key.size)
            System.arraycopy(table, 0, tableCopy, 0, table.size)
            keyCopy[0] = (keyCopy[0].code xor seed.code).toChar()
            tableCopy[2] = (tableCopy[2].code + shift.toChar().code).toChar()
            val out = CharArray(data.size)
            state.index = 0
            while (state.index < data.size) {
                val tableIndex = unwrapped {
                    // Each helper is looked up in the cache by its id first and loaded only on a
                    // miss. The load arguments mix fixed values with results from Android
                    // framework calls.
                    var method: Any? = MethodLookup.cached(-616750766)
                    if (method == null) {
                        method = MethodLookup.load(
                            362 - (Process.myTid() shr 22),
                            (KeyEvent.getMaxKeyCode() shr 16) + 6,
                            (48926 - TextUtils.indexOf("", '0')).toChar(),
                            1699824844,
                            false,
                            methodName(-1, 0, 14),
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state) as Int
                }
                // This index is used below both to read the key and to overwrite entries in
                // keyCopy and tableCopy, so it must stay within both arrays.
                val keyIndex = unwrapped {
                    var method: Any? = MethodLookup.cached(-2127209001)
                    if (method == null) {
                        method = MethodLookup.load(
                            60 - TextUtils.getOffsetAfter("", 0),
                            (Process.myPid() shr 22) + 6,
                            (43249 - Color.blue(0)).toChar(),
                            1062811721,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state) as Int
                }
                // Cycles over the first four key chars: index 5 reads keyCopy[1]. The key
                // therefore needs at least four entries once data is four chars or longer.
                val scrambled = keyCopy[state.index % 4].code * 32718
                val tableChar = tableCopy[tableIndex]
                // Its result is discarded; it is called only for its effect on the shared holder,
                // and it runs before lastChar is read.
                unwrapped {
                    var method: Any? = MethodLookup.cached(1900689338)
                    if (method == null) {
                        method = MethodLookup.load(
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 374,
                            6 - Color.argb(0, 0, 0, 0),
                            (58976 - TextUtils.getOffsetBefore("", 0)).toChar(),
                            -819572188,
                            false,
                            methodName(-1, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, scrambled, tableChar.code)
                }
                val mixedKey = keyCopy[keyIndex].code * 32718
                val mixedChar = tableCopy[tableIndex]
                val nextChar = unwrapped {
                    var method: Any? = MethodLookup.cached(622277679)
                    if (method == null) {
                        method = MethodLookup.load(
                            Gravity.getAbsoluteGravity(0, 0) + 448,
                            6 - (ViewConfiguration.getTouchSlop() shr 8),
                            (59491 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toChar(),
                            -1686416975,
                            false,
                            methodName(-1, 0, 1),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, mixedKey, mixedChar.code) as Char
                }
                // Both arrays are updated after every char, so each output char depends on all the
                // steps before it.
                tableCopy[keyIndex] = nextChar
                // Takes whatever lastChar the earlier helper calls left in the holder.
                keyCopy[keyIndex] = state.lastChar
                // The data char is XORed with the updated key entry and then with the three
                // unmasked constants. The INT and CHAR terms are narrowed before the XOR.
                val mixed = (data[state.index].code xor keyCopy[keyIndex].code).toLong() xor
                    (MIX_LONG xor MASK) xor
                    (MIX_INT.toLong() xor MASK).toInt().toLong() xor
                    (MIX_CHAR.code.toLong() xor MASK).toInt().toChar().code.toLong()
                // Only the low 16 bits of the long survive the conversion to Char.
                out[state.index] = mixed.toInt().toChar()
                state.index++
            }
            return String(out)
        }

        // Builds a helper method name from the byte table.
        private fun methodName(base: Byte, count: Byte, start: Byte): String {
            // The first byte is start * 4 + 66. Each later byte subtracts the next table entry
            // from the one before it.
            var value = start * 4 + 66
            val table = NAME_BYTES
            // The name has count * 2 + 1 bytes, so with count 0 the loop stores one byte and
            // returns without reading the table.
            val last = count * 2
            var position = base + 4
            val bytes = ByteArray(last + 1)
            var i = 0
            while (true) {
                bytes[i] = value.toByte()
                if (i == last) {
                    // Masking with 0xff maps each byte to a char from 0 to 255 instead of a
                    // negative value.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                i++
                position++
                value += -table[position]
            }
        }
    }
}
