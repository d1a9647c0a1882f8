/*
 * Drives the screen for paying a payee. It takes the payee from the session or the saved state,
 * and it fetches the payee list from PayAnyoneRepo when the purposes flow is first collected. It
 * exposes purpose and relation lists plus the selected indexes that gate the form. On continue it
 * builds a PayAnyonePayModel from the payee, the loaded payee list, the chosen debit account and
 * the trimmed purpose and relation codes, then sends it as a one-shot navigation event. The
 * saved-state keys and comparison strings come from three companion decoders, each of which first
 * decodes its own character table through static methods that MethodLookup finds or loads and that
 * are invoked by reflection.
 */
package com.veldarex.payanyone.presentation.pay

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.veldarex.network.utils.Result
import com.veldarex.payanyone.data.repo.PayAnyoneRepo
import com.veldarex.payanyone.domain.model.PayAnyonePayModel
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.data.model.loginmodel.AccountInfo
import com.veldarex.shared.data.model.paymentsmodels.GetPayeeDetails
import com.veldarex.shared.data.model.paymentsmodels.payanyone.PayeeList
import com.veldarex.shared.extensions.isValidPosition
import com.veldarex.shared.extensions.orFalse
import com.veldarex.shared.extensions.trimDot
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import decoder.CharCursor
import decoder.IndexHolder
import decoder.MethodLookup
import decoder.PairCipherState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import java.lang.reflect.Method
import java.util.Locale

class PayAnyonePayViewModel(
    savedStateHandle: SavedStateHandle,
    private val payAnyoneRepo: PayAnyoneRepo
) : BaseViewModel() {

    /**
     * Lazy, so the session is read and cleared at most once; payee below reads it while the
     * ViewModel is built, so that read happens at construction. The saved-state fallback uses !!,
     * so a missing entry under the decoded key throws a NullPointerException.
     */
    private val _payee by lazy {
        // payee handed over through the session, else the one kept in the saved state
        UserSession.getAndClearPayee() ?:
            savedStateHandle.get<GetPayeeDetails.GnbPayAnyOne>(
                decodeString(
                    charArrayOf(),
                    5 - (ViewConfiguration.getScrollBarSize() shr 8),
                    (40 - Process.getGidForName("")).toByte()
                ).intern()
            )!!
    }

    /**
     * Starts with the same object as _payee. getPayeeList keeps using _payee for the bank id,
     * while the model built on continue uses payee.value, so a new value here changes only what is
     * passed onward.
     */
    val payee = MutableStateFlow(_payee)

    /**
     * A missing or null entry under the decoded key becomes false through orFalse.
     */
    val isFromDashboard = savedStateHandle.get<Boolean>(
        decodeString(
            charArrayOf(),
            15 - View.resolveSize(0, 0),
            ((ViewConfiguration.getTouchSlop() shr 8) + 10).toByte()
        ).intern()
    ).orFalse()

    private val _purposes = MutableStateFlow<List<String>>(emptyList())
    /**
     * onStart runs getPayeeList when the upstream is first collected. With a stop timeout of
     * Long.MAX_VALUE the sharing never stops once started, so the fetch is not repeated as
     * subscribers come and go. The value is an empty list until the fetch fills _purposes.
     */
    val purposes = _purposes.asStateFlow()
        .onStart {
            getPayeeList()
        }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(Long.MAX_VALUE),
            emptyList()
        )

    private val _relations = MutableStateFlow<List<String>>(emptyList())
    /**
     * Shared the same way as purposes, but collecting it does not start a fetch.
     */
    val relations = _relations.asStateFlow()
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(Long.MAX_VALUE),
            emptyList()
        )

    /**
     * Channel() has no buffer, so send in onContinueClicked suspends until the view receives.
     * receiveAsFlow hands each event to a single collector, and a received event is not replayed
     * to a later one.
     */
    private val _events = Channel<Event>()
    val events = _events.receiveAsFlow()

    /**
     * Set only by a successful getPayeeList. Reading it earlier throws, which is why
     * onContinueClicked checks isInitialized first.
     */
    private lateinit var payeeList: PayeeList

    // selected account position
    val selectedAccountPosition = MutableStateFlow(0)

    // selected purpose index
    val selectedPurposeItemPosition = MutableStateFlow(-1)

    // selected relation index
    val selectedRelationItemPosition = MutableStateFlow(-1)

    /**
     * A list that is empty needs no selection; otherwise its selected index must pass
     * isValidPosition. So when both lists are empty the form is valid whatever the indexes hold.
     */
    val isFormValid = combine(
        selectedPurposeItemPosition,
        selectedRelationItemPosition,
        purposes,
        relations
    ) { selectedPurposeItemPosition, selectedRelationItemPosition, purposes, relations ->
        (purposes.isEmpty() || selectedPurposeItemPosition.isValidPosition()) &&
            (relations.isEmpty() || selectedRelationItemPosition.isValidPosition())
    }

    /**
     * Same rule as isFormValid, read once from the current values instead of as a flow.
     */
    fun isPurposeAndRelationSelected(): Boolean {
        if (purposes.value.isNotEmpty() && !selectedPurposeItemPosition.value.isValidPosition())
            return false
        if (relations.value.isNotEmpty() && !selectedRelationItemPosition.value.isValidPosition())
            return false
        return true
    }

    fun onContinueClicked() = vmScopeLaunch {
        // If the payee list has not arrived, this waits for a fresh fetch through join. It returns
        // without an event when that fetch fails, since the failure paths leave payeeList unset.
        if (!::payeeList.isInitialized) {
            getPayeeList().join()
            if (!::payeeList.isInitialized)
                return@vmScopeLaunch
        }

        // The account position must lie within UserSession.debitableAccounts; an index outside it
        // throws.
        val selectedAccount: AccountInfo = UserSession.debitableAccounts[selectedAccountPosition.value]
        val ttName = payeeList.outDtDataset?.payeeDetails?.firstOrNull()?.ttName
        val threadTime = SystemClock.currentThreadTimeMillis()
        // The offset is 126 adjusted by the thread CPU time: 127 for any time of -1 or more except
        // exactly -1, 126 for exactly -1, and 125 below -1.
        val isCnic = ttName == decodeContinueString(
            byteArrayOf(),
            (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 126
        ).intern()

        // getOrNull turns an index of -1 or past the end into null, so an unselected purpose or
        // relation yields an empty code instead of an exception.
        val selectedPurpose = payeeList.outDsPOTiBFT?.tableOne?.getOrNull(selectedPurposeItemPosition.value)
        val selectedRelation = payeeList.outDsIBFTRelation?.tableTwo?.getOrNull(selectedRelationItemPosition.value)

        // The CNIC id or the IBFT id is taken according to isCnic. trimDot runs before orEmpty, so
        // a null id or a missing selection becomes an empty string.
        val purposeCode = selectedPurpose?.run {
            if (isCnic) potIdCNIC else potIdIBFT
        }?.trimDot().orEmpty()

        val relationCode = selectedRelation?.relationIdIBFT?.trimDot().orEmpty()

        _events.send(
            Event.NavigateToEnterAmountFragment(
                PayAnyonePayModel(
                    payee = payee.value,
                    payeeList = payeeList,
                    account = selectedAccount,
                    purpose = purposeCode,
                    relation = relationCode,
                )
            )
        )
    }

    /**
     * Shows the loader, then fetches with the payee's userAccountId after trimDot. Only a
     * successful response stores payeeList and hides the loader. A failed response or a
     * Result.Error goes to sendErrorEvent and leaves payeeList unset. The launched job is returned
     * so onContinueClicked can join it.
     */
    private fun getPayeeList() = vmScopeLaunch {
        showLoader()

        val bankId = _payee.userAccountId.orEmpty().trimDot()
        val result = payAnyoneRepo.getPayeesList(bankId)
        when (result) {
            is Result.Success -> {
                val data = result.data
                if (data.response.isSuccessful()) {
                    // Without tableOne the purposes and the preselection stay unchanged, but
                    // payeeList is still stored below.
                    val tableOne = data.outDsPOTiBFT?.tableOne
                    if (tableOne != null) {
                        val ttName = data.outDtDataset?.payeeDetails?.firstOrNull()?.ttName
                        // Labels come from the CNIC or the IBFT description column depending on
                        // this check. A null description becomes an empty label, so label
                        // positions stay aligned with tableOne, which onContinueClicked indexes
                        // with the same position.
                        val isCnic = ttName == decodePayeeListString(intArrayOf(), byteArrayOf(), false).intern()

                        _purposes.value = tableOne.map {
                            if (isCnic) it.potDescCNIC.orEmpty() else it.potDescIBFT.orEmpty()
                        }

                        // preselect the matching purpose, -1 when there is none
                        val index = _purposes.value.indexOfFirst {
                            // Lowercasing with Locale.US keeps the match independent of the device
                            // locale.
                            it.lowercase(Locale.US) ==
                                decodePayeeListString(intArrayOf(), byteArrayOf(1, 1, 1, 1, 0, 1), true).intern()
                        }
                        selectedPurposeItemPosition.value = index
                    }

                    payeeList = data
                    hideLoader()
                } else {
                    sendErrorEvent(data.strReturnMessage)
                }
            }
            is Result.Error -> sendErrorEvent(result.error)
        }
    }

    /**
     * Sealed, so a when over Event can be exhaustive.
     */
    sealed class Event {
        class NavigateToEnterAmountFragment(val payModel: PayAnyonePayModel) : Event()
    }

    companion object {
        // data for the string decoders; each decoding step is a static method resolved through MethodLookup
        private val nameBytes = byteArrayOf()
        /**
         * Each entry is run through a reflectively invoked method before decodeString uses it.
         */
        private val pairTable = charArrayOf()
        /**
         * Passed through the same method as the table entries to give the row width of the square
         * table.
         */
        private const val pairTableWidth = '\u0cf2'

        private val continueNameBytes = byteArrayOf()
        private val continueTable = charArrayOf()
        /**
         * A loaded method turns this into the key that decodeContinueString subtracts from every
         * output char.
         */
        private const val continueKey = 2083946490

        private val payeeListNameBytes = byteArrayOf()
        /**
         * After decoding, a slice of this table is the raw input of decodePayeeListString.
         */
        private val payeeListTable = charArrayOf()

        /**
         * When MethodLookup.find(id) returns null, load() resolves the method. The result is cast
         * to Method and invoked with a null receiver, so every target must be static. Exceptions
         * from the target arrive wrapped with a cause; rethrowing that cause lets callers see the
         * original exception, and a Throwable with no cause is rethrown as is.
         */
        private inline fun invokeStatic(id: Int, args: Array<Any?>, load: () -> Any?): Any? {
            try {
                val method = MethodLookup.find(id) ?: load()
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // equivalent of java.lang.String(byte[], 0)
        private fun asciiString(bytes: ByteArray): String =
            String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })

        /**
         * Returns 1, 0 or -1; NaN fails both comparisons and gives -1.
         */
        private fun floatSign(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

        private fun longSign(value: Long): Int = if (value < 0L) -1 else if (value == 0L) 0 else 1

        /**
         * Builds count*4+1 bytes. The first is seed+117, and each later byte is the previous one
         * minus the next step from nameBytes, starting at start*4+4. Every call here passes count
         * 0, so the loop returns after the first byte and never reads nameBytes.
         */
        private fun methodName(count: Int, start: Int, seed: Int): String {
            val last = count * 4
            var value = seed + 117
            var position = start * 4 + 4
            val bytes = ByteArray(last + 1)
            var index = 0
            while (true) {
                bytes[index] = value.toByte()
                if (index == last) {
                    return asciiString(bytes)
                }
                index++
                val step = nameBytes[position]
                position++
                value = -step + value
            }
        }

        // pair substitution over a square table, followed by an xor mask
        private fun decodeString(chars: CharArray, length: Int, shift: Byte): String {
            // The rows and columns in state are never assigned in this method, so they come from
            // the loaded methods that receive state.
            val state = PairCipherState()
            var table = pairTable
            val decodedTable = CharArray(table.size)
            for (i in table.indices) {
                // The char code goes in as an Int and the result is cast to Char, so a target
                // returning any other type fails with ClassCastException. The table is decoded
                // again on every call, one reflective call per entry.
                decodedTable[i] = invokeStatic(1367257159, arrayOf<Any?>(table[i].code)) {
                    MethodLookup.load(
                        319 - KeyEvent.getModifierMetaStateMask().toByte(),
                        AndroidCharacter.getMirror('0').code - 42,
                        (3212 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
                        -283978279, false, methodName(0, 0, 2),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                    )
                } as Char
            }
            table = decodedTable

            val width = (invokeStatic(1367257159, arrayOf<Any?>(pairTableWidth.code)) {
                MethodLookup.load(
                    (ViewConfiguration.getDoubleTapTimeout() shr 16) + 320,
                    6 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                    (3213 - Drawable.resolveOpacity(0, 0)).toChar(),
                    -283978279, false, methodName(0, 0, 2),
                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                )
            } as Char).code

            // With an odd length the last char has no partner and is only shifted. For example,
            // length 5 gives evenLength 4, pairs at 0-1 and 2-3, and index 4 shifted alone.
            val result = CharArray(length)
            val evenLength: Int
            if (length % 2 != 0) {
                evenLength = length - 1
                result[evenLength] = (chars[evenLength].code - shift).toChar()
            } else {
                evenLength = length
            }
            if (evenLength > 1) {
                state.index = 0
                while (state.index < evenLength) {
                    state.first = chars[state.index]
                    state.second = chars[state.index + 1]
                    // An identical pair skips the table and is shifted like the unpaired char.
                    if (state.first == state.second) {
                        result[state.index] = (state.first.code - shift).toChar()
                        result[state.index + 1] = (state.second.code - shift).toChar()
                    } else {
                        // The loaded method returns a column that is compared with secondColumn to
                        // choose between the same-column, same-row and rectangle rules.
                        val column = invokeStatic(
                            -171403031,
                            arrayOf<Any?>(
                                state, state, width, state, state, width,
                                state, state, width, state, state, width, state
                            )
                        ) {
                            MethodLookup.load(
                                Color.rgb(0, 0, 0) + 16777328,
                                6 - TextUtils.getOffsetBefore("", 0),
                                (TextUtils.indexOf("", '0', 0) + 1).toChar(),
                                1269103991, false, methodName(0, 0, 0),
                                arrayOf<Class<*>>(
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                    Any::class.java
                                )
                            )
                        } as Int
                        if (column == state.secondColumn) {
                            // In the same-column case a second loaded method gives the first table
                            // position, while the second is computed directly as row times width
                            // plus column.
                            val firstIndex = invokeStatic(
                                -269196218,
                                arrayOf<Any?>(
                                    state, state, width, width, state, state,
                                    width, width, state, width, state
                                )
                            ) {
                                MethodLookup.load(
                                    TextUtils.getCapsMode("", 0, 0) + 302,
                                    6 - (Process.myPid() shr 22),
                                    (Color.alpha(0) + 17106).toChar(),
                                    1368916440, false, methodName(0, 0, 3),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                        Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!,
                                        Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java
                                    )
                                )
                            } as Int
                            val secondIndex = state.secondRow * width + state.secondColumn
                            result[state.index] = table[firstIndex]
                            result[state.index + 1] = table[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            // In the same row each column moves one step left, with wraparound.
                            // Adding width - 1 before the modulo keeps the result non-negative:
                            // with width 5, column 0 becomes 4 and column 3 becomes 2.
                            state.firstColumn = (state.firstColumn + width - 1) % width
                            state.secondColumn = (state.secondColumn + width - 1) % width
                            val firstIndex = state.firstRow * width + state.firstColumn
                            val secondIndex = state.secondRow * width + state.secondColumn
                            result[state.index] = table[firstIndex]
                            result[state.index + 1] = table[secondIndex]
                        } else {
                            // Otherwise each char takes the other's column in its own row, which
                            // are the two corners of the rectangle the pair spans.
                            val firstIndex = state.firstRow * width + state.secondColumn
                            val secondIndex = state.secondRow * width + state.firstColumn
                            result[state.index] = table[firstIndex]
                            result[state.index + 1] = table[secondIndex]
                        }
                    }
                    state.index += 2
                }
            }
            for (i in 0 until length) {
                // Every output char, including the shifted ones, is xored with 0x359a as the last
                // step.
                result[i] = (result[i].code xor 0x359a).toChar()
            }
            return String(result)
        }

        /**
         * Builds 1 - size*2 bytes starting from seed*4+112, adding steps from continueNameBytes.
         * Every call here passes size 0, giving one byte and returning before the step array is
         * read.
         */
        private fun continueMethodName(shift: Int, seed: Int, size: Int): String {
            val twice = size * 2
            var value = seed * 4 + 112
            var position = 4 - shift * 4
            val bytes = ByteArray(1 - twice)
            val last = 0 - twice
            var index = 0
            while (true) {
                bytes[index] = value.toByte()
                val next = index + 1
                if (index == last) {
                    return asciiString(bytes)
                }
                value += continueNameBytes[position]
                position++
                index = next
            }
        }

        // table lookup in reverse byte order, shifted by a decoded key
        private fun decodeContinueString(bytes: ByteArray, offset: Int): String {
            // cursor carries the length and the read position. The loop below reads position but
            // never changes it itself.
            val cursor = CharCursor()
            var table = continueTable
            val decodedTable = CharArray(table.size)
            for (i in table.indices) {
                decodedTable[i] = invokeStatic(884647761, arrayOf<Any?>(table[i].code)) {
                    MethodLookup.load(
                        (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 48,
                        TextUtils.indexOf("", '0', 0, 0) + 7,
                        floatSign(TypedValue.complexToFraction(0, 0.0f, 0.0f)).toChar(),
                        -1965636913, false, "",
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                    )
                } as Char
            }
            table = decodedTable

            // The key is recomputed from continueKey through a loaded method on every call.
            val key = invokeStatic(-527748713, arrayOf<Any?>(continueKey)) {
                MethodLookup.load(
                    (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 535,
                    3 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                    (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                    1592218633, false, continueMethodName(0, 0, 0),
                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                )
            } as Int

            cursor.length = bytes.size
            val result = CharArray(cursor.length)
            cursor.position = 0
            while (cursor.position < cursor.length) {
                // Input bytes are read from the end; each byte plus offset indexes the table, and
                // key is subtracted from the char found there. With three bytes, result[0] comes
                // from bytes[2] and result[2] from bytes[0].
                result[cursor.position] =
                    (table[bytes[cursor.length - 1 - cursor.position] + offset].code - key).toChar()
                // Nothing else in the loop changes cursor.position, so the loop ends only if this
                // call advances it.
                invokeStatic(-986271398, arrayOf<Any?>(cursor, cursor)) {
                    MethodLookup.load(
                        (ViewConfiguration.getScrollDefaultDelay() shr 16) + 296,
                        6 - View.resolveSizeAndState(0, 0, 0),
                        (-1 - MotionEvent.axisFromString("")).toChar(),
                        2069550276, false, continueMethodName(0, 1, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
            }
            return String(result)
        }

        /**
         * Same scheme as methodName with a first byte of 106 - seed*2. index starts at -1 and is
         * incremented before the first write; all calls pass count 0, giving a single byte.
         */
        private fun payeeListMethodName(count: Int, seed: Int, start: Int): String {
            var value = 106 - seed * 2
            val twice = count * 4
            var position = 4 - start * 4
            val bytes = ByteArray(1 - twice)
            val last = 0 - twice
            var index = -1
            while (true) {
                index++
                bytes[index] = value.toByte()
                if (index == last) {
                    return asciiString(bytes)
                }
                val step = payeeListNameBytes[position]
                position++
                value += -step
            }
        }

        // chained substitution over a table slice, then rotation, optional reversal and shift
        private fun decodePayeeListString(ints: IntArray, bytes: ByteArray?, reverse: Boolean): String {
            // ints holds start, length, shift and rotation in that order, so it needs at least
            // four entries. holder.index drives every loop below.
            val holder = IndexHolder()
            val start = ints[0]
            val length = ints[1]
            val shift = ints[2]
            val rotation = ints[3]
            var table = payeeListTable
            val decodedTable = CharArray(table.size)
            var i = 0
            while (i < table.size) {
                decodedTable[i] = invokeStatic(848394456, arrayOf<Any?>(table[i].code)) {
                    MethodLookup.load(
                        View.resolveSizeAndState(0, 0, 0) + 78,
                        Color.red(0) + 6,
                        (10756 - floatSign(TypedValue.complexToFloat(0))).toChar(),
                        -1929568954, false, payeeListMethodName(0, 0, 0),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                    )
                } as Char
                i++
            }
            table = decodedTable

            var chars = CharArray(length)
            // The raw input is length chars of the decoded table beginning at start; start +
            // length must stay within the table.
            System.arraycopy(table, start, chars, 0, length)
            if (bytes != null) {
                val decoded = CharArray(length)
                holder.index = 0
                var previous = '\u0000'
                while (holder.index < length) {
                    val position = holder.index
                    if (bytes[holder.index] == 1.toByte()) {
                        decoded[position] = invokeStatic(
                            -712647920,
                            arrayOf<Any?>(chars[holder.index].code, previous.code)
                        ) {
                            MethodLookup.load(
                                longSign(ViewConfiguration.getZoomControlsTimeout()) + 483,
                                6 - Color.argb(0, 0, 0, 0),
                                (33512 - TextUtils.getCapsMode("", 0, 0)).toChar(),
                                1810480782, false, payeeListMethodName(0, 2, 0),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                            )
                        } as Char
                    } else {
                        decoded[position] = invokeStatic(
                            2099920266,
                            arrayOf<Any?>(chars[holder.index].code, previous.code)
                        ) {
                            MethodLookup.load(
                                TextUtils.getOffsetBefore("", 0) + 72,
                                ExpandableListView.getPackedPositionGroup(0L) + 6,
                                (View.resolveSizeAndState(0, 0, 0) + 18001).toChar(),
                                -1018800108, false, "",
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                            )
                        } as Char
                    }
                    // The output, not the input, becomes previous, so each char depends on every
                    // decoded char before it.
                    previous = decoded[holder.index]
                    // Nothing else in this loop changes holder.index, so the loop ends only if
                    // this call advances it.
                    invokeStatic(541561906, arrayOf<Any?>(holder, holder)) {
                        MethodLookup.load(
                            TextUtils.lastIndexOf("", '0', 0, 0) + 461,
                            6 - View.combineMeasuredStates(0, 0),
                            (54379 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar(),
                            -1641287252, false, payeeListMethodName(0, 1, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                }
                chars = decoded
            }
            // Moves the first rotation chars to the end. With length 6 and rotation 2, split is 4,
            // so abcdef becomes cdefab. The copy is needed because chars is overwritten in place.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // Reversal runs after the rotation, so the two steps do not commute: abcdef rotated by
            // 2 and then reversed gives bafedc.
            if (reverse) {
                val reversed = CharArray(length)
                holder.index = 0
                while (holder.index < length) {
                    reversed[holder.index] = chars[length - holder.index - 1]
                    holder.index++
                }
                chars = reversed
            }
            // ints[2] is subtracted from every char only when shift is positive; zero or a
            // negative shift leaves the chars unchanged.
            if (shift > 0) {
                holder.index = 0
                while (holder.index < length) {
                    chars[holder.index] = (chars[holder.index].code - ints[2]).toChar()
                    holder.index++
                }
            }
            return String(chars)
        }
    }
}
