/*
 * Checks a card's expiry date with the repository and turns the outcome into UI states, with two
 * static helpers that rebuild strings from character data through methods resolved by reflection.
 * verifyExpiry shows the loader, runs the repository call in a view-model coroutine, hides the
 * loader on either result and sends a navigation or error state to _uiState. Both helpers make two
 * passes with a cursor: the first stores one reflectively computed Long per character, and the
 * second narrows each Long to a char. decodeString reads the shared companion fields cipherChars
 * and cipherKey, so these must be set before it runs.
 */
package app.com.brd.ui.account.cardmanagement.changcreditcardpin

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.MutableLiveData
import app.com.brd.data.models.creditcardpinchangemodels.CreditCardModel
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import decoder.Cursor
import decoder.KeyedCursor
import decoder.MethodResolver
import java.lang.reflect.Method

// This file holds one part of the view model: the card expiry check, which calls the
// repository and routes the result into UI states, plus the string decoding helpers it uses.
// Members used here and declared in other parts:
//   private val repoCreditCardPinChange: CreditCardPinChangeRepo
//   private val _uiState: Channel<UIState>
//   private fun decodeChunk(b: Byte, b1: Byte, s: Short): String
//   sealed class UIState
//   class UIState.Error(message: String) : UIState
//   object UIState.NavigateToPinFragment : UIState
class ChangeCreditCardPinViewModel : BaseViewModel() {
    /**
     * Holds the selected card; verifyExpiry needs its value, its creditCard and its cardNumber all
     * non-null, or the !! operators throw NullPointerException.
     */
    private val creditCard = MutableLiveData<CreditCardModel?>()

    /**
     * Sends NavigateToPinFragment only when the call succeeds and the response passes
     * isSuccessful; every other outcome sends UIState.Error.
     */
    private fun verifyExpiry(expiry: String) {
        // The loader is shown before the coroutine starts, so each branch of the when below has to
        // hide it again.
        showLoader()
        vmScopeLaunch {
            // The third argument is the last four characters of the trimmed card number: "
            // 4111111111111234 " trims to "4111111111111234", and takeLast(4) gives "1234". The
            // first argument passes the card number untrimmed.
            when (val result = repoCreditCardPinChange.verifyCreditCardExpiry(
                creditCard.value!!.creditCard!!.cardNumber!!,
                expiry,
                creditCard.value!!.creditCard!!.cardNumber!!.trim().takeLast(4),
                decodeKeyedString(41281 - Color.blue(0), charArrayOf('\u36b6')).intern()
            )) {
                is Result.Success -> {
                    hideLoader()
                    // A Success result can still carry a rejected response; isSuccessful decides
                    // between navigating and showing the server's message.
                    if (result.data.response.isSuccessful()) {
                        _uiState.send(UIState.NavigateToPinFragment)
                    } else
                        _uiState.send(UIState.Error(result.data.strReturnMessage
                            ?: ""))
                }
                is Result.Error -> {
                    hideLoader()
                    // On a transport or repository error, the error text from Result.Error is sent
                    // as the message.
                    _uiState.send(UIState.Error(result.error))
                }
            }
        }
    }

    companion object {
        // Cipher table and key read by decodeString
        private lateinit var cipherChars: CharArray
        /**
         * Read as tableKey for every character that decodeString mixes, so changing it changes
         * every string that function produces.
         */
        private var cipherKey: Long = 0L
        private lateinit var secondaryChars: CharArray
        private var secondaryFlag: Boolean = false
        private var secondaryCount: Int = 0

        /**
         * Used only inside decodeKeyedString, combined by xor with a second constant into one
         * fixed mask for each character.
         */
        private const val KEYED_STRING_MASK = -6784520571734089119L

        // Decodes the given characters through reflectively resolved mixing and cursor-advance methods
        private fun decodeKeyedString(key: Int, chars: CharArray): String {
            // The cursor's index is the loop counter for both passes, and its key travels with it
            // into the reflective calls.
            val cursor = KeyedCursor()
            cursor.key = key
            val length = chars.size
            val values = LongArray(length)
            cursor.index = 0
            try {
                // The loop has no increment of its own; it ends only because the advance method
                // invoked at its end moves cursor.index forward.
                while (cursor.index < chars.size) {
                    val position = cursor.index
                    val ch = chars[cursor.index]
                    // The mixing method is fetched from the resolver cache by id and resolved with
                    // parameter types (int, Object, Object) only when the cache has no entry.
                    var mixer: Any? = MethodResolver.cached(-80743950)
                    if (mixer == null) {
                        val first = 36 - TextUtils.indexOf("", "", 0)
                        val second = Color.alpha(0) + 6
                        val maxVolume = AudioTrack.getMaxVolume()
                        mixer = MethodResolver.resolve(
                            first,
                            second,
                            (36911 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar(),
                            1162056812,
                            false,
                            "",
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java)
                        )
                    }
                    // Method.invoke with a null receiver calls a static method; the cursor is
                    // passed in both object slots, and the result must be a Long or the cast
                    // throws.
                    val mixed = (mixer as Method).invoke(null, ch.code, cursor, cursor) as Long
                    values[position] = mixed xor (KEYED_STRING_MASK xor 0x2513b1a0286094e7L)
                    // The advance method takes (Object, Object), is looked up by the same
                    // cache-then-resolve pattern, and receives the cursor twice.
                    var advance: Any? = MethodResolver.cached(2115236661)
                    if (advance == null) {
                        advance = MethodResolver.resolve(
                            30 - KeyEvent.getDeadChar(0, 0),
                            Color.blue(0) + 6,
                            (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                            -1065380181,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advance as Method).invoke(null, cursor, cursor)
                }
                // The second pass rewinds the cursor to 0 and uses the same advance method, so
                // both passes visit the same positions.
                val decoded = CharArray(length)
                cursor.index = 0
                while (cursor.index < chars.size) {
                    // Only the low 16 bits of each Long survive: 0x10041L becomes the Int 0x10041,
                    // which becomes the char 'A' (0x0041).
                    decoded[cursor.index] = values[cursor.index].toInt().toChar()
                    var advance: Any? = MethodResolver.cached(2115236661)
                    if (advance == null) {
                        advance = MethodResolver.resolve(
                            android.os.Process.getGidForName("") + 31,
                            6 - (ViewConfiguration.getTapTimeout() shr 16),
                            (-1 - TextUtils.indexOf("", '0', 0)).toChar(),
                            -1065380181,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advance as Method).invoke(null, cursor, cursor)
                }
                return String(decoded)
            } catch (e: Throwable) {
                // Method.invoke wraps a thrown exception in InvocationTargetException, so the
                // cause is rethrown when one exists, and the original throwable otherwise.
                throw e.cause ?: e
            }
        }

        // Decodes `length` characters of cipherChars starting at `offset` and stores the result in out[0]
        private fun decodeString(length: Int, key: Char, offset: Int, out: Array<Any?>) {
            // A plain Cursor without a key is used here; the key reaches the mixer as an argument
            // instead.
            val cursor = Cursor()
            val values = LongArray(length)
            cursor.index = 0
            try {
                while (cursor.index < length) {
                    val position = cursor.index
                    // Reads from the shared table at offset + position, so offset + length must
                    // not exceed cipherChars.size, and cipherChars must already be initialised.
                    val ch = cipherChars[offset + position]
                    // The first reflective step turns the character's code into a Long through a
                    // single-int method.
                    var expander: Any? = MethodResolver.cached(-723015336)
                    if (expander == null) {
                        val first = TextUtils.getCapsMode("", 0, 0) + 112
                        val second = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 6
                        val third = (-1 - TextUtils.lastIndexOf("", '0')).toChar()
                        val b: Byte = 0
                        val b1: Byte = b
                        expander = MethodResolver.resolve(
                            first, second, third, 1787546822, false,
                            decodeChunk(b, b1, (b1.toInt() or 0xb).toShort()),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }
                    // The expanded Long feeds the mixer together with the position, the table key
                    // and the key character.
                    val expanded = (expander as Method).invoke(null, ch.code) as Long
                    val index = position.toLong()
                    val tableKey = cipherKey
                    var mixer: Any? = MethodResolver.cached(-1106379734)
                    if (mixer == null) {
                        val first = 535 - TextUtils.indexOf("", "")
                        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                        val second = (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 2
                        val third = (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()
                        val b: Byte = 0
                        val b1: Byte = b
                        mixer = MethodResolver.resolve(
                            first, second, third, 6396340, false,
                            decodeChunk(b, b1, (b1.toInt() or 9).toShort()),
                            arrayOf<Class<*>>(
                                Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!,
                                Int::class.javaPrimitiveType!!
                            )
                        )
                    }
                    // The mixer takes (long, long, long, int) in this order: expanded value,
                    // position, cipherKey, key code.
                    values[position] = (mixer as Method).invoke(null, expanded, index, tableKey, key.code) as Long
                    // Advances the cursor; without this call the while loop would not terminate.
                    var advance: Any? = MethodResolver.cached(-1087935850)
                    if (advance == null) {
                        val first = 414 - ExpandableListView.getPackedPositionGroup(0L)
                        val second = 10 - View.getDefaultSize(0, 0)
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val third = (1 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)).toChar()
                        val b: Byte = 0
                        val b1: Byte = b
                        advance = MethodResolver.resolve(
                            first, second, third, 21696264, false,
                            decodeChunk(b, b1, (b1.toInt() or 7).toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advance as Method).invoke(null, cursor, cursor)
                }
                // As in decodeKeyedString, the second pass keeps only the low 16 bits of each
                // stored Long.
                val decoded = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    decoded[cursor.index] = values[cursor.index].toInt().toChar()
                    var advance: Any? = MethodResolver.cached(-1087935850)
                    if (advance == null) {
                        val first = TextUtils.indexOf("", "", 0, 0) + 414
                        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val second = (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 10
                        val third = (android.os.Process.myTid() shr 22).toChar()
                        val b: Byte = 0
                        val b1: Byte = b
                        advance = MethodResolver.resolve(
                            first, second, third, 21696264, false,
                            decodeChunk(b, b1, (b1.toInt() or 7).toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advance as Method).invoke(null, cursor, cursor)
                }
                // The result is returned through out[0], so the caller must pass an array with at
                // least one element.
                out[0] = String(decoded)
            } catch (e: Throwable) {
                // Unwraps reflective exceptions in the same way as decodeKeyedString.
                throw e.cause ?: e
            }
        }
    }
}
