/*
 * Drives a screen that lists remittance companies and, once one is picked, runs an account inquiry
 * before telling the UI to move on. On creation it fetches the remitter list from the payments
 * repository. It keeps the raw rows in remitterList and publishes title-cased names through
 * remitterNameList. The UI writes the chosen row into selectedItemPosition, which also drives
 * nextButtonVisibility. continueClick reads remitterKey, remitID and remitCompanyName, so these
 * must be set before it runs or their empty defaults are sent. Results come back as one-shot
 * events on a channel or as error events through the base class, and several constant strings are
 * built at runtime by the companion's decoding helpers.
 */
package app.com.brd.ui.payment.oftt.receiver.remittancecompany

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.com.brd.data.models.paymentsmodels.COCGetRemittersList
import app.com.brd.data.repo.payments.PaymentsRepoImpl
import app.com.brd.ui.payment.oftt.receiver.model.RemitCompanyDataModel
import cipher.BlockCipherState
import cipher.CipherMethods
import cipher.TableCipherState
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.toTitleCase
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import java.lang.reflect.Method

class RemittanceCompanyViewModel(savedStateHandle: SavedStateHandle) :
    BaseViewModel() {

    /**
     * Passed through to the navigation event; a null value is sent as an empty string.
     */
    internal var remitCompanyName: String? = null

    /**
     * Created on first use, which is the getCOCRemittersList call made from init.
     */
    private val repoPay: PaymentsRepoImpl by lazy {
        PaymentsRepoImpl()
    }

    /**
     * A rendezvous channel: send suspends until a collector takes the event, and receiveAsFlow
     * gives each event to one collector only, so events are never replayed.
     */
    private val _remittanceCompanyChannel = Channel<RemittanceCompanyEvent>()
    val remittanceEvent: Flow<RemittanceCompanyEvent> = _remittanceCompanyChannel.receiveAsFlow()


    private val _remitterNameList = MutableLiveData<List<String>>()
    val remitterNameList: LiveData<List<String>> = _remitterNameList


    /**
     * Read once at construction, using a key produced by decodeTable; the !! makes construction
     * throw when the saved state lacks this entry, so the screen must always be opened with it.
     */
    private val remitterID = savedStateHandle.get<RemitCompanyDataModel>(
        decodeTable(0, 23521.toChar(), 14)
    )!!

    /**
     * Joined with remitID around a decoded separator to form the account argument of the inquiry.
     */
    internal var remitterKey = ""
    internal var remitID = ""

    /**
     * Holds rows in the same order as remitterNameList, so a position picked from the name list
     * indexes straight into it.
     */
    internal val remitterList = arrayListOf<COCGetRemittersList.DataTable>()

    /**
     * -1 means nothing is chosen; continueClick indexes remitterList with this value, so it must
     * not run while the value is still -1.
     */
    val selectedItemPosition = MutableStateFlow(-1)

    /**
     * combine over a single flow delivers values as an array, so it[0] is the current position;
     * for example 2 gives true and -1 gives false.
     */
    val nextButtonVisibility: Flow<Boolean> = combine(
        selectedItemPosition
    ) {
        val selectedItemPosition = it[0] as Int
        selectedItemPosition != -1
    }

    init {
        getCOCRemittersList()

    }

    /**
     * Picks the API type by comparing the selected row's remitterSource with a decoded value, then
     * calls cocAcctInq. A success result with a successful response emits
     * NavigateToRemittanceSender, and every other outcome goes to sendErrorEvent. hideLoader is
     * called only on the success branch.
     */
    fun continueClick() = vmScopeLaunch {
        showLoader()

        val apiType = if (remitterList[selectedItemPosition.value]
                .remitterSource == decodeBlocks(10, charArrayOf())
        ) {
            decodeBlocks(6, charArrayOf())
        } else
            decodeBlocks(7, charArrayOf())
        // The account argument is remitterKey, then a decoded separator, then remitID;
        // decodeBlocks(1, …) keeps one character of the two-character block.
        when (val result = repoPay.cocAcctInq(
            remitterID.remitterNo,
            "$remitterKey${decodeBlocks(1, charArrayOf('\u687a', '\u8c4f'))}$remitID",
            apiType
        )) {
            is Result.Error -> {
                sendErrorEvent(result.error)
            }
            is Result.Success -> {
                hideLoader()

                val resp = result.data

                if (resp.response.isSuccessful()) {
                    // send suspends until the UI collects the event; inqId is force-unwrapped, so
                    // a successful response without one throws.
                    _remittanceCompanyChannel.send(
                        RemittanceCompanyEvent.NavigateToRemittanceSender(
                            remitterID.remitterNo,
                            resp.inqId!!,
                            remitCompanyName ?: "",
                            apiType,
                            remitterKey
                        )
                    )
                } else {
                    sendErrorEvent(resp.strReturnMessage)
                }
            }
        }
    }

    /**
     * Appends rather than replaces, so remitterList stays in step with remitterNameList only
     * because this runs once, from init.
     */
    private fun getCOCRemittersList() = vmScopeLaunch {
        showLoader()
        when (val result = repoPay.getCOCRemittersList()) {
            is Result.Error -> {
                sendErrorEvent(result.error)
            }
            is Result.Success -> {
                hideLoader()

                val resp = result.data

                if (resp.response.isSuccessful()) {
                    // On success dtOut must be non-null, and so must every remitterName, or the !!
                    // throws.
                    remitterList.addAll(resp.dtOut!!)
                    _remitterNameList.value =
                        resp.dtOut.map { it.remitterName!!.toTitleCase() }

                } else {
                    sendErrorEvent(resp.strReturnMessage)
                }
            }
        }
    }

    companion object {
        private val cipherTable = charArrayOf()
        private const val CIPHER_KEY = 5973142247470698008L
        private val tableMethodNameBytes = byteArrayOf()

        private val blockMethodNameBytes = byteArrayOf()
        private const val FIRST_ROUND_KEY = '\u66c5'
        private const val FIRST_ROUND_ARG = '\u6af4'
        private const val SECOND_ROUND_KEY = '\u48de'
        private const val SECOND_ROUND_ARG = '\u5810'

        /** Calls the static method cached under [id], loading it first when it is not cached yet. */
        private fun invokeCipherMethod(
            id: Int,
            classIndex: Int,
            nameLength: Int,
            nameSeed: Char,
            loadId: Int,
            methodName: () -> String,
            parameterTypes: Array<Class<*>>,
            vararg args: Any?
        ): Any? {
            try {
                // Uses the cached Method for id when one is present, otherwise loads it from the
                // other arguments; the name lambda runs only on that load path.
                val method = CipherMethods.cachedMethod(id)
                    ?: CipherMethods.loadMethod(
                        classIndex, nameLength, nameSeed, loadId, false,
                        methodName(), parameterTypes
                    )
                // Invoked with a null receiver, so the target must be a static method.
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Reflection wraps a thrown exception in InvocationTargetException; rethrowing the
                // cause surfaces the target's own exception.
                throw e.cause ?: e
            }
        }

        /** Decodes [length] characters of the shared table starting at [offset]. */
        private fun decodeTable(offset: Int, key: Char, length: Int): String {
            // Works in two passes: the first turns each table character into a Long through two
            // reflective calls, and the second narrows each Long to a Char.
            val state = TableCipherState()
            val values = LongArray(length)
            state.tableIndex = 0
            while (state.tableIndex < length) {
                val index = state.tableIndex
                val tableChar = cipherTable[offset + index]
                val mixed = invokeCipherMethod(
                    -723015336, 112, 6, '\u0000', 1787546822,
                    {
                        val b = tableMethodNameBytes[0]
                        tableMethodName(b.toInt(), (b + 2).toByte().toShort(), b.toInt())
                    },
                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!),
                    tableChar.code
                ) as Long
                val value = invokeCipherMethod(
                    -1106379734, 535, 3, '\u0000', 6396340,
                    {
                        val b = tableMethodNameBytes[0]
                        tableMethodName(b.toInt(), (b + 1).toByte().toShort(), b.toInt())
                    },
                    arrayOf<Class<*>>(
                        Long::class.javaPrimitiveType!!,
                        Long::class.javaPrimitiveType!!,
                        Long::class.javaPrimitiveType!!,
                        Int::class.javaPrimitiveType!!
                    ),
                    mixed, index.toLong(), CIPHER_KEY, key.code
                ) as Long
                values[index] = value
                // Nothing else in the loop changes tableIndex, so this call must move it forward
                // for the loop to end.
                advanceTable(state)
            }
            val chars = CharArray(length)
            state.tableIndex = 0
            while (state.tableIndex < length) {
                // toInt().toChar() keeps only the low 16 bits of each value.
                chars[state.tableIndex] = values[state.tableIndex].toInt().toChar()
                advanceTable(state)
            }
            return String(chars)
        }

        /**
         * Passes the same state object as both arguments to a looked-up static method.
         */
        private fun advanceTable(state: TableCipherState) {
            invokeCipherMethod(
                -1087935850, 414, 10, '\u0000', 21696264,
                {
                    val b = tableMethodNameBytes[0]
                    tableMethodName(b.toInt(), b.toShort(), b.toInt())
                },
                arrayOf<Class<*>>(Any::class.java, Any::class.java),
                state, state
            )
        }

        /** Decodes [encoded] in two-character blocks over 16 rounds and keeps the first [length] characters. */
        private fun decodeBlocks(length: Int, encoded: CharArray): String {
            // Each outer pass reads positions blockIndex and blockIndex + 1, so encoded needs an
            // even size; an empty array with length 0 returns an empty string.
            val state = BlockCipherState()
            val decoded = CharArray(encoded.size)
            state.blockIndex = 0
            val block = CharArray(2)
            while (state.blockIndex < encoded.size) {
                block[0] = encoded[state.blockIndex]
                block[1] = encoded[state.blockIndex + 1]
                // sum drops by 40503 each round, going 58224, 17721, -22782, so it is negative
                // from the third round on.
                var sum = 58224
                var round = 0
                while (round < 16) {
                    val right = block[1]
                    val left = block[0]
                    // Mixes the left character with sum and with its own value shifted left by
                    // four plus a fixed character derived from FIRST_ROUND_KEY.
                    val mixedLeft = (left.code + sum) xor ((left.code shl 4) +
                            (FIRST_ROUND_KEY.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val shiftedLeft = left.code ushr 5
                    // Each round replaces the right half using the left half, then the left half
                    // using the new right half, so the order of the two calls matters.
                    val newRight = invokeCipherMethod(
                        -1840227751, 392, 10, 52783.toChar(), 742145991,
                        { blockMethodName(-1, 0, 0) },
                        arrayOf<Class<*>>(
                            Int::class.javaPrimitiveType!!,
                            Int::class.javaPrimitiveType!!,
                            Int::class.javaPrimitiveType!!,
                            Int::class.javaPrimitiveType!!
                        ),
                        right.code, mixedLeft, shiftedLeft, FIRST_ROUND_ARG.code
                    ) as Char
                    block[1] = newRight
                    val currentLeft = block[0]
                    val mixedRight = (newRight.code + sum) xor ((newRight.code shl 4) +
                            (SECOND_ROUND_KEY.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val shiftedRight = newRight.code ushr 5
                    val newLeft = invokeCipherMethod(
                        -1840227751, 392, 10, 52783.toChar(), 742145991,
                        { blockMethodName(-1, 0, 0) },
                        arrayOf<Class<*>>(
                            Int::class.javaPrimitiveType!!,
                            Int::class.javaPrimitiveType!!,
                            Int::class.javaPrimitiveType!!,
                            Int::class.javaPrimitiveType!!
                        ),
                        currentLeft.code, mixedRight, shiftedRight, SECOND_ROUND_ARG.code
                    ) as Char
                    block[0] = newLeft
                    sum -= 40503
                    round++
                }
                // Writes the processed block back to the same two positions it was read from.
                decoded[state.blockIndex] = block[0]
                decoded[state.blockIndex + 1] = block[1]
                // The only step that can change blockIndex, so the outer loop ends only once this
                // call moves it to encoded.size or beyond.
                invokeCipherMethod(
                    874239138, 408, 6, '\u0000', -1971867332,
                    { blockMethodName(-1, 0, 1) },
                    arrayOf<Class<*>>(Any::class.java, Any::class.java),
                    state, state
                )
            }
            // Characters past length are dropped; for example, length 1 over a two-character array
            // keeps only the first.
            return String(decoded, 0, length)
        }

        private fun tableMethodName(start: Int, step: Short, offset: Int): String {
            // Builds start * 3 + 1 bytes: the first is 109 - 2 * step, and each later byte adds
            // the next table byte, read from offset * 2 + 5 onward; start 1 gives four bytes.
            var value = 109 - step * 2
            val size = start * 3 + 1
            val bytes = tableMethodNameBytes
            var position = offset * 2 + 5
            val name = ByteArray(size)
            var index = 0
            while (true) {
                val next = index + 1
                name[index] = value.toByte()
                if (next == size) {
                    return latin1String(name)
                }
                val b = bytes[position]
                position++
                value += b
                index = next
            }
        }

        private fun blockMethodName(start: Int, half: Int, seed: Int): String {
            // Builds half * 2 + 1 bytes, starting at seed * 3 + 118, and subtracts a table byte
            // for each later one. With half 0, as in every call here, the name is a single byte
            // and the table is never read.
            var position = start + 4
            val last = half * 2
            val bytes = blockMethodNameBytes
            var value = seed * 3 + 118
            val name = ByteArray(last + 1)
            var index = -1
            while (true) {
                index++
                name[index] = value.toByte()
                position++
                if (index == last) {
                    return latin1String(name)
                }
                value = -bytes[position] + value
            }
        }

        /**
         * Maps each byte to the char with the same unsigned value in 0 to 255, so byte -1 becomes
         * char 255 instead of being sign-extended.
         */
        private fun latin1String(bytes: ByteArray): String =
            String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
    }

    /**
     * Sealed, so a collector's when over these events can be exhaustive.
     */
    sealed class RemittanceCompanyEvent {
        data class NavigateToRemittanceSender(
            val remitterNo: String,
            val inqId: String,
            val companyName: String,
            val apiType: String,
            val remitterKey: String
        ) : RemittanceCompanyEvent()
    }

}
