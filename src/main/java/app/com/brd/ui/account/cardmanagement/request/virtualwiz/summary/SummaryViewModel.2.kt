/*
 * Builds and sends a virtual card request from the summary screen, then passes the outcome back
 * through a coroutine channel of one-shot events or on to getVirtualWizProfile. requestWizCard
 * fills the repository call with the current account, the amount and card from the wizard model,
 * and several fixed text values. Those fixed values come from RequestWizCardText.decode, which
 * writes its String result into a one-slot array supplied by the caller. Inside decode, every
 * per-character mapping is done through a java.lang.reflect.Method returned by MethodLoader, and
 * decodeName builds the name passed to the loader.
 */
package app.com.brd.ui.account.cardmanagement.request.virtualwiz.summary

import android.graphics.ImageFormat
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.com.brd.ui.account.cardmanagement.request.virtualwiz.custommodel.VirtualWizModel
import codec.MethodLoader
import codec.PairState
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.api.helper.TempAccount
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import app.com.brd.data.models.accountsmodels.RequestWizCard
import com.veldarex.tempbase.tempdata.repo.accounts.AccountsRepoImpl
import java.lang.reflect.Method
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel

/**
 * Shares the loader helpers from BaseViewModel: each path through requestWizCard shows the loader
 * once and hides it before reporting.
 */
class SummaryViewModel : BaseViewModel() {


    /**
     * One-shot messages for the screen, delivered through summaryEventsChannel rather than
     * LiveData, so each one is received once and is not replayed after a configuration change.
     */
    sealed class SummaryEvents {
        class ShowErrorMessage(val errorMsg: String) : SummaryEvents()
        class InsertOtpPin(val OtpResponse: OtpRequestModel) : SummaryEvents()
        class ShowSuccessMessage(
            val message: String
        ) : SummaryEvents()
    }

    /**
     * With the default constructor this is a rendezvous channel, so send suspends the launching
     * coroutine until a collector takes the event.
     */
    private val summaryEventsChannel = Channel<SummaryEvents>()

    private val repository: AccountsRepoImpl = AccountsRepoImpl

    private val _validationResult = MutableLiveData<ValidationResultModel?>()
    val validationResult: LiveData<ValidationResultModel?> = _validationResult

    private val _successResult = MutableLiveData<SuccessModelPublic?>()
    val successResult: LiveData<SuccessModelPublic?> = _successResult

    /**
     * Read when requestWizCard builds its request: a null model, amountComment or amount becomes
     * an empty string instead of failing.
     */
    private val _virtualWizModel = MutableLiveData<VirtualWizModel?>()
    val virtualWizModel: LiveData<VirtualWizModel?> = _virtualWizModel

    private val _otpRequestModel = MutableLiveData<OtpRequestModel?>()
    val otpRequestModel: LiveData<OtpRequestModel?> = _otpRequestModel

    /**
     * Returns the launched Job so a caller can cancel or join it; all channel sends happen inside
     * this coroutine.
     */
    fun requestWizCard(): Job = vmScopeLaunch {

        showLoader()

        // Account fields fall back to empty strings when TempAccount.account is null, so the
        // request is still sent and the repository result decides the outcome.
        when (val result = repository.requestWizCard(
            oAdapterCommand = run {
                // Each run block uses the same pattern: allocate a one-slot array, let decode
                // write the String into slot 0, then intern it. The cast fails if decode returns
                // without filling the slot.
                val text = arrayOfNulls<Any>(1)
                val threadTime = SystemClock.currentThreadTimeMillis()
                RequestWizCardText.decode(
                    charArrayOf(),
                    4 - (ViewConfiguration.getEdgeSlop() shr 16),
                    ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 89).toByte(),
                    text
                )
                (text[0] as String).intern()
            },
            transDate = run {
                val text = arrayOfNulls<Any>(1)
                RequestWizCardText.decode(
                    charArrayOf(),
                    View.MeasureSpec.makeMeasureSpec(0, 0) + 4,
                    (138 - AndroidCharacter.getMirror('0').code).toByte(),
                    text
                )
                (text[0] as String).intern()
            },
            transAmount = _virtualWizModel.value?.amountComment?.amount ?: "",
            nickname = TempAccount.account?.registeredAccountId ?: "",
            queryNo = run {
                val text = arrayOfNulls<Any>(1)
                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                RequestWizCardText.decode(
                    charArrayOf(),
                    (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 16,
                    (KeyEvent.normalizeMetaState(0) + 45).toByte(),
                    text
                )
                (text[0] as String).intern()
            },
            iban = TempAccount.account?.accountNo ?: "",
            accountName = TempAccount.account?.accountName ?: "",
            prepaidCard_hashMask = _virtualWizModel.value?.prepaidCard ?: "",
            ccy = TempAccount.account?.ccy ?: run {
                // Used only when the account or its ccy is null; otherwise the account's currency
                // is sent.
                val text = arrayOfNulls<Any>(1)
                RequestWizCardText.decode(
                    charArrayOf(),
                    3 - ExpandableListView.getPackedPositionType(0L),
                    (ExpandableListView.getPackedPositionGroup(0L) + 65).toByte(),
                    text
                )
                (text[0] as String).intern()
            }
        )) {
            is Result.Success -> {

                // The loader is hidden before any event is sent, because a send can suspend until
                // the screen collects it.
                hideLoader()

                // The unchecked cast throws ClassCastException if the success payload is any other
                // type.
                val requestWizCardResponse = result.data as RequestWizCard

                // Only a response judged successful continues to the profile step; otherwise
                // strReturnMessage is shown, or an empty message when it is null.
                if (requestWizCardResponse.response.isSuccessful())
                    getVirtualWizProfile(requestWizCardResponse)
                else
                    summaryEventsChannel.send(
                        SummaryEvents.ShowErrorMessage(
                            requestWizCardResponse.strReturnMessage ?: ""
                        )
                    )
            }

            is Result.Error -> {
                hideLoader()
                // A repository error is forwarded as its error text with no retry.
                summaryEventsChannel.send(SummaryEvents.ShowErrorMessage(result.error))
            }
        }
    }

    // Decodes the encoded text values that requestWizCard sends to the repository.
    // The table and key are mapped through reflectively loaded methods, then the
    // input is decoded pairwise against the table and XOR-ed.
    private object RequestWizCardText {
        private val nameBytes = byteArrayOf()
        private val cipherTable = charArrayOf()
        private val cipherKey = '\u0cf0'

        /**
         * Writes the decoded String into result[0]. The first length characters of encoded are
         * read, so encoded must hold at least length characters, and the shift is subtracted only
         * on paths that skip the table.
         */
        fun decode(encoded: CharArray, length: Int, shift: Byte, result: Array<Any?>) {
            val state = PairState()
            var table = cipherTable
            val mapped = CharArray(table.size)
            for (index in table.indices) {
                val value = try {
                    // This id is shared with the key lookup below, so both the table entries and
                    // the key are mapped through the same single-Int method.
                    var method = MethodLoader.cached(1367257159)
                    if (method == null) {
                        val first = nameBytes[0]
                        method = MethodLoader.load(
                            320 - (ViewConfiguration.getTouchSlop() shr 8),
                            Process.getGidForName("") + 7,
                            (3212 - Process.getGidForName("")).toChar(),
                            -283978279,
                            false,
                            decodeName((first - 1).toByte().toInt(), first.toShort(), (first - 1).toByte()),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, table[index].code) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions in InvocationTargetException; rethrowing the
                    // cause surfaces the original error to requestWizCard's coroutine.
                    throw e.cause ?: e
                }
                mapped[index] = value
            }
            // From here, lookups index the mapped copy; cipherTable itself is never changed.
            table = mapped

            // key.code serves as the row width below: an index is always row * key.code + column.
            val key = try {
                var method = MethodLoader.cached(1367257159)
                if (method == null) {
                    val nanos = SystemClock.elapsedRealtimeNanos()
                    val first = nameBytes[0]
                    method = MethodLoader.load(
                        (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1) + 319,
                        ImageFormat.getBitsPerPixel(0) + 7,
                        (3213 - View.MeasureSpec.getSize(0)).toChar(),
                        -283978279,
                        false,
                        decodeName((first - 1).toByte().toInt(), first.toShort(), (first - 1).toByte()),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                }
                (method as Method).invoke(null, cipherKey.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // For an odd length the last character has no partner. With length 5, pairLength is 4,
            // characters 0 to 3 are handled as pairs and character 4 only has the shift
            // subtracted.
            val decoded = CharArray(length)
            val pairLength: Int
            if (length % 2 != 0) {
                pairLength = length - 1
                decoded[pairLength] = encoded[pairLength] - shift.toInt()
            } else {
                pairLength = length
            }
            // A length of 0 or 1 skips pairing, so only the shift on an odd last character and the
            // final XOR apply.
            if (pairLength > 1) {
                state.index = 0
                while (state.index < pairLength) {
                    state.first = encoded[state.index]
                    state.second = encoded[state.index + 1]
                    // Identical characters bypass the table: both have the shift subtracted, as
                    // for the odd trailing character.
                    if (state.first == state.second) {
                        decoded[state.index] = state.first - shift.toInt()
                        decoded[state.index + 1] = state.second - shift.toInt()
                    } else {
                        // Only state and key.code are passed in. The branches below then read row
                        // and column fields from that same state object, so this call must run
                        // before those tests.
                        val firstColumn = try {
                            var method = MethodLoader.cached(-171403031)
                            if (method == null) {
                                val offset = (nameBytes[0] - 1).toByte()
                                val start = (offset + 3).toByte()
                                method = MethodLoader.load(
                                    112 - (KeyEvent.getMaxKeyCode() shr 16),
                                    5 - TextUtils.lastIndexOf("", '0', 0, 0),
                                    TextUtils.getTrimmedLength("").toChar(),
                                    1269103991,
                                    false,
                                    decodeName(offset.toInt(), start.toShort(), (start - 3).toByte()),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                        Any::class.java, Int::class.java, Any::class.java, Any::class.java,
                                        Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                        Any::class.java
                                    )
                                )
                            }
                            (method as Method).invoke(
                                null,
                                state, state, key.code, state, state, key.code, state,
                                state, key.code, state, state, key.code, state
                            ) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // Chooses one of three cases from the row and column fields in state. Only
                        // the shared-column case needs another reflective call, for the first
                        // index.
                        if (firstColumn == state.secondColumn) {
                            // Both characters share a column
                            val firstIndex = try {
                                var method = MethodLoader.cached(-269196218)
                                if (method == null) {
                                    val fraction = TypedValue.complexToFloat(0)
                                    val packed = ExpandableListView.getPackedPositionForGroup(0)
                                    val offset = (nameBytes[0] - 1).toByte()
                                    method = MethodLoader.load(
                                        302 - (if (fraction > 0.0F) 1 else if (fraction == 0.0F) 0 else -1),
                                        (if (packed < 0L) -1 else if (packed == 0L) 0 else 1) + 6,
                                        (Process.getGidForName("") + 17107).toChar(),
                                        1368916440,
                                        false,
                                        decodeName(offset.toInt(), offset.toShort(), offset),
                                        arrayOf<Class<*>>(
                                            Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                            Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                            Any::class.java, Int::class.java, Any::class.java
                                        )
                                    )
                                }
                                (method as Method).invoke(
                                    null,
                                    state, state, key.code, key.code, state, state,
                                    key.code, key.code, state, key.code, state
                                ) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // Index arithmetic example: with a key code of 5, row 2 and column 3
                            // give 2 * 5 + 3 = 13.
                            val secondIndex = state.secondRow * key.code + state.secondColumn
                            decoded[state.index] = table[firstIndex]
                            decoded[state.index + 1] = table[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            // Both characters share a row: step each column back by one
                            state.firstColumn = (state.firstColumn + key.code - 1) % key.code
                            // Adding key.code before the modulo keeps the result non-negative.
                            // With a width of 5, column 0 becomes (0 + 5 - 1) % 5 = 4, wrapping to
                            // the last column. The updated columns stay in state.
                            state.secondColumn = (state.secondColumn + key.code - 1) % key.code
                            val firstIndex = state.firstRow * key.code + state.firstColumn
                            val secondIndex = state.secondRow * key.code + state.secondColumn
                            decoded[state.index] = table[firstIndex]
                            decoded[state.index + 1] = table[secondIndex]
                        } else {
                            // Rectangle case: swap the columns
                            val firstIndex = state.firstRow * key.code + state.secondColumn
                            // Each character keeps its own row and takes the other's column. With
                            // width 5, rows 1 and 3 and columns 0 and 4 give indices 9 and 15.
                            val secondIndex = state.secondRow * key.code + state.firstColumn
                            decoded[state.index] = table[firstIndex]
                            decoded[state.index + 1] = table[secondIndex]
                        }
                    }
                    // Steps over both characters of the pair. The loop ends exactly at pairLength
                    // because pairLength is always even.
                    state.index += 2
                }
            }
            // Runs after every case, including the shifted and unpaired characters, so every
            // output character goes through the same XOR mask.
            for (index in 0 until length) {
                decoded[index] = (decoded[index].code xor 0x359a).toChar()
            }
            // Builds a new String from the char array; the caller interns it.
            result[0] = String(decoded)
        }

        // Builds the reflective lookup name from the running sum of nameBytes.
        private fun decodeName(offset: Int, start: Short, half: Byte): String {
            // The first byte written is 120 - start. Each later byte is the previous one minus the
            // next nameBytes entry, read from position 4 - offset * 3 onward, because position is
            // incremented before each read.
            var position = 3 - offset * 3
            val doubled = half * 2
            var current = 120 - start
            // Sizes the output as 1 - 2 * half, and the loop stops at index -2 * half, so exactly
            // that many bytes are written. For example, half = -2 gives 5 bytes at indices 0 to 4.
            val out = ByteArray(1 - doubled)
            val last = 0 - doubled
            var index = 0
            while (true) {
                out[index] = current.toByte()
                position++
                if (index == last) {
                    // ISO-8859-1 maps each byte to one character, so the name has exactly as many
                    // characters as bytes written.
                    return String(out, Charsets.ISO_8859_1)
                }
                // The index is advanced only after the stop check, so no byte beyond the last slot
                // is ever written.
                index++
                current += -nameBytes[position]
            }
        }
    }

}
