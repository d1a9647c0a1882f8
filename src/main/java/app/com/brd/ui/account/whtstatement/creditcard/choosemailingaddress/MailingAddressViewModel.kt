/*
 * Backs a screen where the user chooses between an email address and a mailing address for a WHT
 * statement request on a card. The card comes from the saved state, and `isFormValid` is
 * recomputed whenever the chosen address, the address text or the choice flag changes.
 * `onContinueClick` sends the card's description and number with both address values to the credit
 * card repository. It shows a loader while waiting and reports the outcome as a success or error
 * event. The companion builds the saved-state key at runtime from character pairs, a lookup table
 * and reflectively loaded helpers.
 */
package app.com.brd.ui.account.whtstatement.creditcard.choosemailingaddress

import android.graphics.Color
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.com.brd.data.models.creditcardmanagementmodels.RequestWHTstatement
import app.com.brd.data.repo.creditcardmanagement.CreditCardManagementRepoImpl
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.loginmodel.AccountInfo
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.isValidEmail
import com.veldarex.shared.extensions.vmScopeLaunch
import java.lang.reflect.Method
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import reflect.MethodLookup
import app.reflect.PositionHolder

class MailingAddressViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {
    /**
     * Built on first use, so a view model that never submits never creates a repository.
     */
    private val repoCreditCardManagement: CreditCardManagementRepoImpl by lazy {
        CreditCardManagementRepoImpl()
    }

    /**
     * The key is assembled by `decodeString` and then interned. The card is read once, at
     * construction.
     */
    private val _card = savedStateHandle.get<AccountInfo>(
        decodeString(charArrayOf(), Color.rgb(0, 0, 0) + 16777220, (51 - Color.red(0)).toByte()).intern()
    )
    /**
     * Wraps the card read at construction. Later changes to the saved state are not reflected
     * here, and the request code dereferences this value with `!!`.
     */
    val card: LiveData<AccountInfo> = MutableLiveData(_card)

    val email = MutableStateFlow("")
    val mailingAddress = MutableStateFlow("")

    private val emailAddressChosen = MutableStateFlow(false)
    /**
     * Backed by a flow rather than a plain field, so assigning it makes `isFormValid` re-evaluate
     * with the other two inputs.
     */
    var isEmailAddress: Boolean
        get() = emailAddressChosen.value
        set(value) { emailAddressChosen.value = value }
    var isMailingAddress = false
    var emailAddress: MutableStateFlow<String> = MutableStateFlow("")

    /**
     * Emits a new result each time any of the three flows changes. When the email option is
     * chosen, only `emailAddress` is checked. Otherwise only the mailing address length counts:
     * "Main St" (7 chars) passes, "Street" (6) fails.
     */
    val isFormValid = combine(emailAddress, mailingAddress, emailAddressChosen) { email, address, isEmailAddress ->
        if (isEmailAddress) {
            email.isValidEmail()
        }else{
            address.length>6
        }
    }

    fun onContinueClick(){
        requestWHTStatement()
    }

    /**
     * The loader is shown before the coroutine starts, and each result branch hides it before
     * emitting its event, so the event follows the hidden loader.
     */
    private fun requestWHTStatement() {
        showLoader()
        vmScopeLaunch {
            val result = repoCreditCardManagement.requestWHTStatement(
                card.value!!.descr,
                card.value!!.cardNumber,
                emailAddress.value,
                mailingAddress.value
            )
            when(result){
                is Result.Success -> {
                    hideLoader()
                    // The success payload is cast to `RequestWHTstatement`, and a payload of
                    // another type throws here. A transport-level success can still carry a failed
                    // business response, checked next. A missing return message becomes an empty
                    // string.
                    val response = result.data as RequestWHTstatement
                    if(response.response.isSuccessful()){
                        baseEventsChannel.send(
                            BaseEvent.ShowSuccessMessage(
                                response.strReturnMessage?:"",
                            ),
                        )
                    }else{
                        baseEventsChannel.send(
                            BaseEvent.ShowErrorMessage(
                                response.strReturnMessage?:"",
                            ),
                        )
                    }
                }

                is Result.Error -> {
                    hideLoader()
                    // Transport failures go through the base class's error path, not the message
                    // events above.
                    sendErrorEvent(result.error)
                }
            }
        }
    }

    private companion object {
        private val nameBytes = byteArrayOf()
        private val charTable = charArrayOf()
        private const val tableKey = '\u0cf4'

        // Decodes an obfuscated string: character pairs are mapped through a lookup table
        // whose width is resolved at runtime, then every character is xor-ed with a fixed mask.
        private fun decodeString(data: CharArray, length: Int, offset: Byte): String {
            // One holder is shared by the whole decode. The reflective helpers read and write its
            // row, column and character fields, so each pair's steps must run in this order.
            val pair = PositionHolder()
            val table = CharArray(charTable.size) { transformChar(charTable[it].code) }
            val width = transformChar(tableKey.code).code
            val decoded = CharArray(length)
            val pairedLength: Int
            // With an odd length, the last character has no partner and is only shifted back by
            // `offset`. For example, a length of 5 decodes index 4 alone and pairs indices 0–3.
            if (length % 2 != 0) {
                pairedLength = length - 1
                decoded[pairedLength] = (data[pairedLength].code - offset).toChar()
            } else {
                pairedLength = length
            }
            if (pairedLength > 1) {
                pair.index = 0
                while (pair.index < pairedLength) {
                    pair.firstChar = data[pair.index].code
                    pair.secondChar = data[pair.index + 1].code
                    // Identical characters in a pair skip the table and are each shifted back by
                    // `offset`.
                    if (pair.firstChar == pair.secondChar) {
                        decoded[pair.index] = (pair.firstChar - offset).toChar()
                        decoded[pair.index + 1] = (pair.secondChar - offset).toChar()
                    } else {
                        // Fills the row and column of both characters and returns the first column
                        val column = try {
                            // Locates each character of the pair in the table, storing rows and
                            // columns in `pair`. The returned value is compared with the second
                            // column to pick a case.
                            val base = (nameBytes[0] - 1).toByte().toInt()
                            val method = MethodLookup.find(-171403031) ?: MethodLookup.load(
                                113 - SystemClock.elapsedRealtimeNanos().compareTo(0L),
                                6 - Color.red(0),
                                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                                1269103991,
                                false,
                                methodName(base, base, base),
                                arrayOf(
                                    Any::class.java, Any::class.java, Integer.TYPE, Any::class.java,
                                    Any::class.java, Integer.TYPE, Any::class.java, Any::class.java, Integer.TYPE,
                                    Any::class.java, Any::class.java, Integer.TYPE, Any::class.java
                                )
                            )
                            (method as Method).invoke(
                                null, pair, pair, width, pair, pair, width, pair, pair, width, pair, pair, width, pair
                            ) as Int
                        } catch (e: Throwable) {
                            // Reflection wraps the helper's exception, so its cause is rethrown to
                            // surface the helper's own error.
                            throw e.cause ?: e
                        }
                        // Same column: a second helper computes the first index, while the second
                        // uses row × width + column. With width 5, row 2 and column 3 give index
                        // 13.
                        if (column == pair.secondColumn) {
                            val firstIndex = try {
                                val first = (nameBytes[0] - 1).toByte()
                                val second = (first + 3).toByte()
                                val method = MethodLookup.find(-269196218) ?: MethodLookup.load(
                                    302 - (android.os.Process.getThreadPriority(0) + 20 shr 6),
                                    6 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                                    (17106 - View.MeasureSpec.getMode(0)).toChar(),
                                    1368916440,
                                    false,
                                    methodName(first.toInt(), second.toInt(), (second - 3).toByte().toInt()),
                                    arrayOf(
                                        Any::class.java, Any::class.java, Integer.TYPE, Integer.TYPE,
                                        Any::class.java, Any::class.java, Integer.TYPE, Integer.TYPE,
                                        Any::class.java, Integer.TYPE, Any::class.java
                                    )
                                )
                                (method as Method).invoke(
                                    null, pair, pair, width, width, pair, pair, width, width, pair, width, pair
                                ) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondIndex = pair.secondRow * width + pair.secondColumn
                            decoded[pair.index] = table[firstIndex]
                            decoded[pair.index + 1] = table[secondIndex]
                        } else if (pair.firstRow == pair.secondRow) {
                            // Same row: each column steps one place left, wrapping. With width 5,
                            // column 0 becomes (0 + 5 − 1) % 5 = 4.
                            pair.firstColumn = (pair.firstColumn + width - 1) % width
                            pair.secondColumn = (pair.secondColumn + width - 1) % width
                            val firstIndex = pair.firstRow * width + pair.firstColumn
                            val secondIndex = pair.secondRow * width + pair.secondColumn
                            decoded[pair.index] = table[firstIndex]
                            decoded[pair.index + 1] = table[secondIndex]
                        } else {
                            // Different row and column: each character takes the other's column in
                            // its own row, the opposite corners of their rectangle.
                            val firstIndex = pair.firstRow * width + pair.secondColumn
                            val secondIndex = pair.secondRow * width + pair.firstColumn
                            decoded[pair.index] = table[firstIndex]
                            decoded[pair.index + 1] = table[secondIndex]
                        }
                    }
                    pair.index += 2
                }
            }
            // Runs after the pair pass, including on the odd trailing character, so every output
            // character is xor-ed exactly once.
            for (index in 0 until length) {
                decoded[index] = (decoded[index].code xor 0x359a).toChar()
            }
            return String(decoded)
        }

        /**
         * Looks up a static helper taking one int and calls it. `load` is tried only when `find`
         * yields nothing. The table and the width both pass through it before use.
         */
        private fun transformChar(value: Int): Char =
            try {
                val first = (nameBytes[0] - 1).toByte()
                val second = (first + 2).toByte()
                val method = MethodLookup.find(1367257159) ?: MethodLookup.load(
                    320 - View.combineMeasuredStates(0, 0),
                    6 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                    (3212 - MotionEvent.axisFromString("")).toChar(),
                    -283978279,
                    false,
                    methodName(first.toInt(), second.toInt(), (second - 2).toByte().toInt()),
                    arrayOf(Integer.TYPE)
                )
                (method as Method).invoke(null, value) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

        // Builds the name of a method looked up by reflection from the name bytes
        private fun methodName(first: Int, second: Int, third: Int): String {
            // The name has `third` × 2 + 1 characters. Its first byte is `second` + 117, and each
            // later byte adds the next `nameBytes` entry, starting at index 4 − `first` × 3. For
            // example, `third` = 2 gives 5 bytes and consumes four consecutive entries.
            val size = third * 2 + 1
            var position = 4 - first * 3
            var value = second + 117
            val bytes = ByteArray(size)
            var index = 0
            while (true) {
                // The running sum is kept as an Int and truncated to a byte on store, so it wraps
                // modulo 256. Masking with 0xff then maps each byte to a char from 0 to 255.
                bytes[index] = value.toByte()
                if (++index == size) {
                    return String(CharArray(size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                value += nameBytes[position]
                position++
            }
        }
    }
}
