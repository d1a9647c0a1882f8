/*
 * Reads an ApiDataModel from saved state, exposes it as LiveData and, when requestNewCreditCard
 * runs, passes its fields to the credit card repository. The outcome becomes either a one-off
 * UIState event on a channel or the base class's error event. A private companion rebuilds strings
 * from a shared character table by passing characters through methods fetched from MethodCache and
 * invoked by reflection, then optionally rotating, reversing and shifting them. buildName derives
 * the lookup names for those methods from a byte table.
 */
package app.com.brd.ui.account.cardmanagement.requestcreditcard.review

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.com.brd.data.models.creditcardmanagementmodels.RequestNewCreditCard
import app.com.brd.data.repo.creditcardmanagement.CreditCardManagementRepoImpl
import app.com.brd.ui.account.cardmanagement.requestcreditcard.ApiDataModel
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.currentDate
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import java.lang.reflect.Method
import runtime.DecodeCursor
import runtime.MethodCache

class ReviewCreditCardRequestViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {

    /**
     * The saved-state key is itself produced by decode and interned; the model is read once at
     * construction and is null if the key holds nothing.
     */
    private val _data: ApiDataModel? =
        savedStateHandle.get<ApiDataModel>(decode(intArrayOf(), byteArrayOf(0, 1, 1, 1), false).intern())
    /**
     * Starts with the saved-state snapshot and is exposed read-only, so observers see the model
     * that was present at construction.
     */
    val data: LiveData<ApiDataModel> = MutableLiveData<ApiDataModel>(_data)


    /**
     * Lazy, so the repository is only created on the first request.
     */
    private val repoCreditCardManagement: CreditCardManagementRepoImpl by lazy {
        CreditCardManagementRepoImpl()
    }

    // region UI state
    sealed class UIState {
        data class ShowError(val msg: String) : UIState()
        data class ShowSuccessDialog(val model: CreditCardSuccessDialogFragment.Model) : UIState()
    }

    /**
     * A default Channel holds no buffered events: send suspends until a collector receives, and
     * each event reaches just one collector with no replay for later subscribers.
     */
    private val _uiState = Channel<UIState>()
    val uiState = _uiState.receiveAsFlow()
    // endregion

    fun requestNewCreditCard() {
        // The loader is shown before the coroutine starts; hideLoader is called only in the
        // Success branch, while the Error branch hands off to sendErrorEvent.
        showLoader()
        vmScopeLaunch {
            // Requires the model from saved state: the !! throws if it was absent, before any
            // request is made.
            val result = repoCreditCardManagement.requestNewCreditCard(
                monthlyIncome = _data!!.monthlyIncome,
                cardType = _data.cardType,
                city = _data.city,
                company = _data.companyName,
                employmentStatus = _data.employmentType,
            )
            when (result) {
                is Result.Success -> {
                    hideLoader()
                    val newCreditCard: RequestNewCreditCard = result.data
                    // Transport success is not enough; the response payload carries its own
                    // status, and only then is the first dataTable row used for the success
                    // message and tracking number, stamped with currentDate.
                    if (newCreditCard.response.isSuccessful()) {
                        // On a failed payload status the error event carries strReturnMessage, or
                        // an empty string when it is null.
                        _uiState.send(
                            UIState.ShowSuccessDialog(
                                CreditCardSuccessDialogFragment.Model(
                                    successMessage = newCreditCard.dataTable!![0].requestFor!!,
                                    trackingNumber = newCreditCard.dataTable!![0].trackingNumber!!,
                                    submittedAt = currentDate()
                                )
                            )
                        )
                    } else _uiState.send(UIState.ShowError(newCreditCard.strReturnMessage ?: ""))
                }
                is Result.Error -> sendErrorEvent(result.error)
            }
        }
    }

    private companion object {
        private val nameBytes = byteArrayOf()
        private var charTable: CharArray? = charArrayOf()

        // Rebuilds an encoded string from the shared character table
        private fun decode(params: IntArray, flags: ByteArray?, reverse: Boolean): String {
            // The cursor holds the shared loop index, which the reflective advance call below
            // receives as well.
            val cursor = DecodeCursor()
            // params are laid out as offset, length, shift and rotation, in that order.
            val offset = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            var table = charTable
            // When a table exists, every character is first replaced by the Char returned from a
            // one-int method, and the decoded text is cut from that mapped copy.
            if (table != null) {
                val mapped = CharArray(table.size)
                for (index in table.indices) {
                    mapped[index] = try {
                        // The method is looked up by id and only loaded through MethodCache.load
                        // when lookup returns null.
                        var method = MethodCache.lookup(848394456)
                        if (method == null) {
                            method = MethodCache.load(
                                (Process.myPid() shr 22) + 78,
                                View.getDefaultSize(0, 0) + 6,
                                (10757 - SystemClock.elapsedRealtime().compareTo(0L)).toChar(),
                                -1929568954,
                                false,
                                buildName(0, 0, 0),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, table[index].code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps exceptions from the target, so the cause is rethrown to
                        // surface the original error.
                        throw e.cause ?: e
                    }
                }
                table = mapped
            }
            var chars = CharArray(length)
            // Takes length characters starting at offset from the current table.
            System.arraycopy(table, offset, chars, 0, length)
            if (flags != null) {
                val mixed = CharArray(length)
                cursor.index = 0
                var previous = '\u0000'
                while (cursor.index < length) {
                    val position = cursor.index
                    val current = chars[cursor.index]
                    // The flag for each position picks one of two methods; both receive the
                    // current character and the previous output character, so each result depends
                    // on the one before it.
                    if (flags[cursor.index] == 1.toByte()) {
                        mixed[position] = try {
                            var method = MethodCache.lookup(-712647920)
                            if (method == null) {
                                method = MethodCache.load(
                                    Drawable.resolveOpacity(0, 0) + 484,
                                    5 - TextUtils.lastIndexOf("", '0', 0),
                                    (33512 - Color.alpha(0)).toChar(),
                                    1810480782,
                                    false,
                                    buildName(0, 0, 2),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                                )
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        mixed[position] = try {
                            var method = MethodCache.lookup(2099920266)
                            if (method == null) {
                                method = MethodCache.load(
                                    72 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                                    Color.argb(0, 0, 0, 0) + 6,
                                    (TextUtils.indexOf("", "") + 18001).toChar(),
                                    -1018800108,
                                    false,
                                    "",
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                                )
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // The output character, not the input, becomes the previous value for the next
                    // position.
                    previous = mixed[cursor.index]
                    // Moves the cursor to the next position
                    try {
                        // The loop has no increment of its own, so it ends only because this call
                        // moves cursor.index forward.
                        var method = MethodCache.lookup(541561906)
                        if (method == null) {
                            method = MethodCache.load(
                                AndroidCharacter.getMirror('0').code + 412,
                                KeyEvent.getModifierMetaStateMask().toByte() + 7,
                                (View.resolveSizeAndState(0, 0, 0) + 54379).toChar(),
                                -1641287252,
                                false,
                                buildName(0, 0, 1),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = mixed
            }
            // Rotates left by rotation places: for "abcde" with rotation 2, split is 3, copy[0..1]
            // goes to the end and copy[2..4] to the front, giving "cdeab".
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // Mirrors the array by index, so position 0 takes the last character.
            if (reverse) {
                val reversed = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    reversed[cursor.index] = chars[length - cursor.index - 1]
                    cursor.index++
                }
                chars = reversed
            }
            // Lowers every character code by the shift value; a shift of 3 turns 'd' into 'a'.
            if (shift > 0) {
                cursor.index = 0
                while (cursor.index < length) {
                    chars[cursor.index] = chars[cursor.index] - params[2]
                    cursor.index++
                }
            }
            return String(chars)
        }

        // Builds a lookup name from the name byte table
        private fun buildName(first: Int, second: Int, third: Int): String {
            // The first byte is 106 minus twice third, so third 2 starts at 102; each later byte
            // is the previous value minus the next source byte.
            var value = 106 - third * 2
            // Reading of the source starts at index 4 minus twice second.
            var position = 4 - second * 2
            val source: ByteArray? = nameBytes
            val last = 0 - first * 3
            // The result holds 1 - 3*first bytes; with first 0, last is also 0, so only the
            // starting value is written and the method returns early.
            val result = ByteArray(1 - first * 3)
            var step: Int
            var next: Int
            if (source == null) {
                step = last
                next = 0
            } else {
                result[0] = value.toByte()
                next = 1
                if (0 == last) {
                    return bytesToText(result)
                }
                step = source[position].toInt()
            }
            // Each pass subtracts the current step, writes the new value at the next index and
            // stops once the index equal to last has been written.
            while (true) {
                value -= step
                position++
                val current = next
                result[current] = value.toByte()
                next = current + 1
                if (current == last) {
                    break
                }
                step = source!![position].toInt()
            }
            return bytesToText(result)
        }

        // Each byte becomes one character with a zero high byte
        private fun bytesToText(bytes: ByteArray): String =
            String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
    }
}
