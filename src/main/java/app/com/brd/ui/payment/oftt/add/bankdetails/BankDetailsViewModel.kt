/*
 * Keeps the bank name and account number typed on a bank-details step and reports whether both are
 * long enough. On confirmation, it writes them into the AddOFTTModel taken from saved state and
 * emits a navigation event that carries the model. The two MutableStateFlows feed isFormValid
 * through combine. onNextClicked reads their current values inside a coroutine, then sends to a
 * Channel that the screen collects as a flow. The saved-state key comes from decodeString, which
 * steps a shared CharIntHolder through four reflectively resolved static methods for each
 * character, using methodName to build some of their names.
 */
package app.com.brd.ui.payment.oftt.add.bankdetails

import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.SavedStateHandle
import app.com.brd.ui.payment.oftt.add.AddOFTTModel
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.vmScopeLaunch
import java.lang.reflect.Method
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import app.reflect.CharIntHolder
import app.reflect.MethodLookup

/**
 * This is the ViewModel for the bank details.
 */
class BankDetailsViewModel(savedState: SavedStateHandle) : BaseViewModel() {
    /**
     * Read once at construction; the !! throws if the saved state has no entry under the decoded
     * key.
     */
    private val model = savedState.get<AddOFTTModel>(
        decodeString(
            charArrayOf(),
            charArrayOf(),
            (8705 - Color.green(0)).toChar(),
            1863737998 - android.os.Process.getGidForName(""),
            charArrayOf()
        ).intern()
    )!!

    val bankName = MutableStateFlow("")
    val accountNumber = MutableStateFlow("")

    /**
     * Both StateFlows start empty, so the first emission is false; for example "AB" and "12" give
     * true, while "A" and "12" give false.
     */
    val isFormValid: Flow<Boolean> = combine(bankName, accountNumber) { name, number ->
        name.length > 1 && number.length > 1
    }

    /**
     * A default Channel has no buffer, so send suspends until the screen receives, and
     * receiveAsFlow hands each event to just one collector.
     */
    private val bankDetailsEventsChannel = Channel<BankDetailsEvent>()
    val bankDetailsEvents = bankDetailsEventsChannel.receiveAsFlow()

    fun onNextClicked() = vmScopeLaunch {
        // Values are taken at click time, so later edits to the fields do not reach the model
        // unless the user clicks again.
        model.bankName = bankName.value
        model.accountNumber = accountNumber.value

        bankDetailsEventsChannel.send(BankDetailsEvent.NavigateToNextScreen(model))
    }

    sealed class BankDetailsEvent {
        data class NavigateToNextScreen(val model: AddOFTTModel) : BankDetailsEvent()
    }

    companion object {
        /**
         * These three constants are each XORed with CIPHER_MASK when a character is decoded, so
         * only the masked results affect the output.
         */
        private const val CIPHER_LONG = 4970463725918451325L
        private const val CIPHER_INT = -1873447299
        private const val CIPHER_CHAR = '\u4ddc'
        private const val CIPHER_MASK = 0x44faa26c9055767dL
        private val methodNameBytes = byteArrayOf()

        // Decodes a string hidden in the given arrays; the per-character steps are looked up by reflection.
        private fun decodeString(key: CharArray, data: CharArray, seed: Char, offset: Int, table: CharArray): String {
            // The invoked methods read and write this holder; index drives the loop, and value is
            // never assigned here, only read back after the calls.
            val state = CharIntHolder()
            // Works on copies, so the caller's arrays are left unchanged while key and table
            // entries are overwritten below.
            val keyCopy = key.copyOf()
            val tableCopy = table.copyOf()
            keyCopy[0] = (keyCopy[0].code xor seed.code).toChar()
            tableCopy[2] = (tableCopy[2].code + offset.toChar().code).toChar()
            val result = CharArray(data.size)
            state.index = 0
            while (state.index < data.size) {
                try {
                    // Each Method is looked up from the cache by its id first and only resolved on
                    // a miss; first is used as an index into tableCopy.
                    val first = ((MethodLookup.cached(-616750766) ?: MethodLookup.resolve(
                        361 - KeyEvent.getModifierMetaStateMask().toByte(),
                        6 - TextUtils.indexOf("", ""),
                        (MotionEvent.axisFromString("") + 48928).toChar(),
                        1699824844,
                        false,
                        methodName(-1, 0, 0),
                        arrayOf<Class<*>>(Any::class.java)
                    )) as Method).invoke(null, state) as Int

                    // second picks the key and table slots that this round overwrites, so later
                    // characters depend on earlier ones.
                    val second = ((MethodLookup.cached(-2127209001) ?: run {
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val packedGroup = ExpandableListView.getPackedPositionForGroup(0)
                        MethodLookup.resolve(
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 60,
                            6 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                            (43249 - (if (packedGroup < 0L) -1 else if (packedGroup == 0L) 0 else 1)).toChar(),
                            1062811721,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }) as Method).invoke(null, state) as Int

                    ((MethodLookup.cached(1900689338) ?: MethodLookup.resolve(
                        TextUtils.lastIndexOf("", '0', 0) + 375,
                        5 - TextUtils.lastIndexOf("", '0', 0, 0),
                        (58976 - View.resolveSizeAndState(0, 0, 0)).toChar(),
                        -819572188,
                        false,
                        methodName(-1, 0, 14),
                        arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                    )) as Method).invoke(null, state, keyCopy[state.index % 4].code * 32718, tableCopy[first].code)

                    // Mixes the key entry at second, scaled by 32718, with the table entry at
                    // first; the result becomes the new table entry.
                    val mixed = ((MethodLookup.cached(622277679) ?: MethodLookup.resolve(
                        448 - Color.argb(0, 0, 0, 0),
                        5 - ExpandableListView.getPackedPositionChild(0L),
                        ((ViewConfiguration.getTapTimeout() shr 16) + 59491).toChar(),
                        -1686416975,
                        false,
                        methodName(-1, 0, methodNameBytes[3].toShort()),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                    )) as Method).invoke(null, keyCopy[second].code * 32718, tableCopy[first].code) as Char

                    tableCopy[second] = mixed
                    keyCopy[second] = state.value
                    // Each output character is the input character XORed with the updated key
                    // entry and the masked constants, truncated to 16 bits.
                    result[state.index] = (data[state.index].code.toLong()
                        xor keyCopy[second].code.toLong()
                        xor (CIPHER_LONG xor CIPHER_MASK)
                        xor (CIPHER_INT.toLong() xor CIPHER_MASK).toInt().toLong()
                        xor (CIPHER_CHAR.code.toLong() xor CIPHER_MASK).toInt().toChar().code.toLong()).toInt().toChar()
                    state.index++
                } catch (e: Throwable) {
                    // Method.invoke wraps failures in InvocationTargetException, so rethrowing the
                    // cause surfaces the invoked method's own exception.
                    throw e.cause ?: e
                }
            }
            return String(result)
        }

        // Builds a reflective method name from methodNameBytes.
        private fun methodName(start: Int, length: Byte, seed: Short): String {
            // The first byte is 122 - 4 * seed, and each later byte adds the next entry of bytes;
            // with length 0 and seed 14, the result is one character with code 66.
            var current = 122 - seed * 4
            var position = start + 4
            val size = length * 2
            val bytes = methodNameBytes
            val out = ByteArray(size + 1)
            var i = 0
            while (true) {
                out[i] = current.toByte()
                // position advances before the size check, so the first read is at start + 5 and
                // no byte is read when length is 0.
                position++
                if (i == size) {
                    // Bytes are masked with 0xff, so negative values map to character codes 128 to
                    // 255.
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                i++
                current += bytes[position]
            }
        }
    }
}
