/*
 * Backs the tenure-selection step of booking a term deposit. On creation it reads a TDRDataModel
 * from the saved state, sets a screen title from its deposit type and asks the repository for
 * profit-rate tenures. A successful reply is stored in listOfProductTenure and published to
 * tenureList, and failures go to sendErrorEvent. The UI writes the chosen row into
 * selectedTenurePosition, and continueBtnClicked reads that index with the stored list to send a
 * navigation event. The saved-state key and the type compared in setTitle come from decodeString
 * in the companion, which fills out[0] from a character table using methods found through
 * MethodLookup.
 */
package app.com.brd.ui.account.termdeposit.booktdr.selecttenure

import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.com.brd.App
import app.com.brd.data.models.tdr.CallTDRProfitRateInquiryModel
import app.com.brd.data.repo.tdr.TDRRepoImpl
import app.com.brd.ui.account.termdeposit.booktdr.TDRDataModel
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import reflect.DecodeState
import reflect.MethodLookup
import java.lang.reflect.Method

class SelectTenureViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {
    val tdr by lazy {
        TDRRepoImpl()
    }

    /**
     * Assigned only when the inquiry succeeds, so calling getTenure or continueBtnClicked before
     * that throws UninitializedPropertyAccessException.
     */
    private lateinit var listOfProductTenure: List<CallTDRProfitRateInquiryModel.DataTable>

    private val _tenureList = MutableLiveData<List<Pair<String, String>>>()
    val tenureList: LiveData<List<Pair<String, String>>> = _tenureList
    /**
     * A value of -1 means no row is chosen; getTenure and continueBtnClicked index the list with
     * it, so it must hold a valid position in the loaded list before either runs.
     */
    val selectedTenurePosition = MutableStateFlow(-1)
    val title = MutableStateFlow("")

    /**
     * Initialised before the init block because it is declared above it. It is null when the saved
     * state has no entry under the decoded key, and setTitle then fails on its !! during
     * construction.
     */
    private val _data: TDRDataModel? = run {
        val out = arrayOfNulls<Any>(1)
        // decodeString returns nothing; it leaves the decoded key in out[0], and the offset
        // argument is computed at runtime from the calling thread's priority.
        decodeString(byteArrayOf(), null, 127 - ((Process.getThreadPriority(0) + 20) shr 6), null, out)
        savedStateHandle.get<TDRDataModel>((out[0] as String).intern())
    }
    /**
     * Wraps the saved-state value once; nothing in this class posts to it again.
     */
    val data: LiveData<TDRDataModel?> = MutableLiveData(_data)

    //event channel
    private val _selectTenureEventsChannel = Channel<SelectTenureEvents>()
    /**
     * receiveAsFlow hands each event to a single collector, and send suspends until a collector
     * takes it.
     */
    val selectTenureEventsChannel = _selectTenureEventsChannel.receiveAsFlow()

    /**
     * Both calls read _data, so they must come after its initialiser.
     */
    init {
        setTitle()
        callETDRProfitRateInquiry()
    }

    fun getTenure() : String{
        // Reads termPeriod from the row at the selected index; a null termPeriod throws.
        return listOfProductTenure[selectedTenurePosition.value].termPeriod!!
    }

    private fun callETDRProfitRateInquiry() {
        // The loader is hidden in both result branches, so every finished request clears it.
        showLoader()
        vmScopeLaunch {
            val result =
                tdr.callETDRProfitRateInquiry(_data!!.termDepositType)
            when (result) {
                is Result.Success -> {
                    hideLoader()
                    val data = result.data as CallTDRProfitRateInquiryModel
                    if (data.response.isSuccessful()) {
                        // Only a successful response replaces the stored list. tenureList gets
                        // returnPair of each entry in the same order, so a row position in the UI
                        // is also an index into listOfProductTenure.
                        listOfProductTenure = data.dataTable!!
                        // postValue is used because the coroutine may not be running on the main
                        // thread.
                        _tenureList.postValue(listOfProductTenure.map {
                            it.returnPair()
                        })

                    } else {
                        // A missing message is sent as an empty string.
                        sendErrorEvent(data.strReturnMessage ?: "")
                    }
                }

                is Result.Error -> {
                    hideLoader()
                    sendErrorEvent(result.error)
                }
            }
        }
    }

    /**
     * Builds the next step's model from the original deposit type plus the term period and term
     * type of the same selected row.
     */
    fun continueBtnClicked() = vmScopeLaunch {
        _selectTenureEventsChannel.send(
            SelectTenureEvents.NavigateToSelectAccount(
                TDRDataModel(
                    _data!!.termDepositType,
                    getTenure(),
                    listOfProductTenure[selectedTenurePosition.value].termType!!
                )
            )
        )
    }

    /**
     * Picks one of two fixed titles by comparing the deposit type with a decoded string. Any other
     * type gets the second title.
     */
    fun setTitle() {
        val termDepositType = _data!!.termDepositType
        val out = arrayOfNulls<Any>(1)
        decodeString(byteArrayOf(), null, 126 - TextUtils.lastIndexOf("", '0', 0, 0), null, out)
        if (termDepositType == (out[0] as String).intern()) {
            vmScopeLaunch {
                App.getContext()
                title.emit("Certificate of\nDeposit")
            }
        } else {
            vmScopeLaunch {
                App.getContext()
                title.emit("Mahana Aamdani Term\nDeposit")
            }
        }
    }

    /**
     * The only event is navigation, carrying the model for the account-selection step.
     */
    sealed class SelectTenureEvents
    {
        data class NavigateToSelectAccount(val model: TDRDataModel): SelectTenureEvents()
    }

    companion object {
        /**
         * Shared by decodeString and bytesToString; initStringKeys fills the key fields when the
         * companion is first loaded, before any instance decodes a string.
         */
        private val stringBytes: ByteArray? = byteArrayOf()
        private var encodedChars: CharArray? = null
        private var charOffsetKey = 0
        private var useCharIndices = false
        private var useByteIndices = false

        init {
            // Runs once per class load; decodeString depends on encodedChars, charOffsetKey and
            // the flags set here.
            initStringKeys()
        }

        fun initStringKeys() {
            encodedChars = charArrayOf()
            charOffsetKey = 2083945991
            useCharIndices = true
            useByteIndices = true
        }

        // Runs the block and rethrows the cause of a failed reflective call where there is one
        private inline fun <T> rethrowingCause(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

        // Decodes a string from the encoded table into out[0]
        private fun decodeString(bytes: ByteArray?, ints: IntArray?, offset: Int, chars: CharArray?, out: Array<Any?>) {
            // Three steps: each char of encodedChars is first mapped through a reflective
            // int-to-char method, then charOffsetKey is turned into keyValue by another reflective
            // call, and finally the input indices pick chars from the mapped table, each reduced
            // by keyValue.
            val state = DecodeState()
            var table = encodedChars
            if (table != null) {
                val length = table.size
                val decoded = CharArray(length)
                for (index in 0 until length) {
                    val c = table[index]
                    decoded[index] = rethrowingCause {
                        // MethodLookup.find is tried first, and load runs only when find returns
                        // null.
                        val method = MethodLookup.find(884647761)
                            ?: MethodLookup.load(
                                Gravity.getAbsoluteGravity(0, 0) + 48,
                                6 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                                (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                                -1965636913, false, "",
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        (method as Method).invoke(null, c.code) as Char
                    }
                }
                table = decoded
            }
            val key = charOffsetKey
            val keyValue = rethrowingCause {
                val method = MethodLookup.find(-527748713)
                    ?: MethodLookup.load(
                        535 - (ViewConfiguration.getTouchSlop() shr 8),
                        ExpandableListView.getPackedPositionGroup(0L) + 3,
                        KeyEvent.normalizeMetaState(0).toChar(),
                        1592218633, false, bytesToString(0, 0, 0),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                    )
                (method as Method).invoke(null, key) as Int
            }
            // While useByteIndices is true this branch runs and returns, so the branches after it
            // are not reached.
            if (useByteIndices) {
                state.length = bytes!!.size
                val decoded = CharArray(state.length)
                state.index = 0
                // Nothing in this loop changes state.index except the reflective call that
                // receives state, so the loop ends only through that call.
                while (state.index < state.length) {
                    decoded[state.index] =
                        (table!![bytes[state.length - 1 - state.index] + offset].code - keyValue).toChar()
                    rethrowingCause {
                        val method = MethodLookup.find(-986271398)
                            ?: MethodLookup.load(
                                296 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                                (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 6,
                                TextUtils.getCapsMode("", 0, 0).toChar(),
                                2069550276, false, bytesToString(1, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        (method as Method).invoke(null, state, state)
                    }
                }
                // Returning here keeps the later branches from overwriting out[0].
                out[0] = String(decoded)
                return
            }
            if (useCharIndices) {
                state.length = chars!!.size
                val decoded = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    decoded[state.index] =
                        (table!![chars[state.length - 1 - state.index].code - offset].code - keyValue).toChar()
                    rethrowingCause {
                        val method = MethodLookup.find(-986271398) ?: run {
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            MethodLookup.load(
                                (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 295,
                                (ViewConfiguration.getLongPressTimeout() shr 16) + 6,
                                TextUtils.getCapsMode("", 0, 0).toChar(),
                                2069550276, false, bytesToString(1, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    }
                }
                out[0] = String(decoded)
                return
            }
            // Reached only when both flags are false; this loop advances state.index itself.
            state.length = ints!!.size
            val decoded = CharArray(state.length)
            state.index = 0
            while (state.index < state.length) {
                decoded[state.index] =
                    (table!![ints[state.length - 1 - state.index] - offset].code - keyValue).toChar()
                state.index++
            }
            out[0] = String(decoded)
        }

        /**
         * Builds a string of s*2 + 1 chars. The first char comes from b*4 + 112, and each later
         * one subtracts the next stringBytes entry, starting at index 4 - i*4. With s = 0, as in
         * every call here, the length is 1 and the loop returns after one char without reading
         * stringBytes.
         */
        private fun bytesToString(b: Byte, s: Short, i: Int): String {
            val length = s * 2 + 1
            var value = b * 4 + 112
            var index = 3 - i * 4
            val source = stringBytes
            val result = ByteArray(length)
            var position = 0
            if (source == null) {
                // When stringBytes is null, the starting value becomes index minus length instead.
                value = index + -length
            }
            while (true) {
                val next = position + 1
                // toByte keeps only the low eight bits, so values outside -128..127 wrap.
                result[position] = value.toByte()
                if (next == length) {
                    // Each byte becomes the low half of a char (high byte 0)
                    return String(CharArray(length) { (result[it].toInt() and 0xff).toChar() })
                }
                index++
                val current = source!![index]
                position = next
                value += -current
            }
        }
    }
}
