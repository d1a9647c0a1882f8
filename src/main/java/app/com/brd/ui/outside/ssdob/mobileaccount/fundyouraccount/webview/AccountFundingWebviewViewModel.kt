/*
 * Drives a web view that funds a mobile account: it supplies the start URL from DobSession, builds
 * POST data carrying the session's transaction id, and watches page starts for the payment URL.
 * When that URL starts loading, it calls the payments repository's ePFinalization with the
 * session's transaction, profile and amount. It then emits AccountFundingSuccess on a channel or
 * sends an error event. Text constants come from companion decoding helpers that invoke methods
 * resolved at runtime through MethodLookup.
 */
package app.com.brd.ui.outside.ssdob.mobileaccount.fundyouraccount.webview

import app.com.brd.data.api.helpers.DobSession
import app.com.brd.data.repo.payments.PaymentsRepoImpl
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import com.veldarex.shared.utils.isTestServer
import reflect.MethodLookup
import app.reflect.PairHolder
import app.reflect.ParsedFields
import java.lang.reflect.Method
import java.net.URLEncoder
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlin.text.Charsets

class AccountFundingWebviewViewModel : BaseViewModel() {

    /**
     * Created on the first finalization call, not when the view model is built.
     */
    val repoPay: PaymentsRepoImpl by lazy {
        PaymentsRepoImpl()
    }

    sealed class Events {
        data object AccountFundingSuccess : Events()
    }

    /**
     * A default Channel has no buffer, so send suspends until a collector takes the event;
     * receiveAsFlow hands each event to one collector only.
     */
    private val _channel = Channel<Events>()
    val channel: Flow<Events> = _channel.receiveAsFlow()

    private val testPaymentUrl = decodeString(52667, charArrayOf())
    private val livePaymentUrl = decodeString(12611, charArrayOf())
    /**
     * Chosen once at construction. It depends on testPaymentUrl and livePaymentUrl being declared
     * above it, because property initializers run in order; moved higher, it would read them
     * before they are set.
     */
    val paymentUrl: String = if (!isTestServer()) {
        livePaymentUrl
    } else {
        testPaymentUrl
    }

    /**
     * Read from DobSession on every access, so it reflects any later change to the session.
     */
    val url: String
        get() {
            return DobSession.accountFundingUrl
        }

    /**
     * The body is a decoded prefix followed by the transaction id, URL-encoded with a decoded
     * charset name. With UTF-8, an id "a b&c" becomes "a+b%26c". URLEncoder throws if that charset
     * name is unsupported.
     */
    fun getPostData(): ByteArray {
        var transactionExtra = decodeString(38953, charArrayOf()) +
                URLEncoder.encode(DobSession.transactionId, decodeString(62683, charArrayOf()))
        val datas = StringBuilder("")
        datas.append(transactionExtra)
        return datas.toString().toByteArray(Charsets.UTF_8)
    }

    /**
     * Checks whether the started page is the paymentUrl; if it is, calls EpFinalization.
     */
    fun onPageStarted(url: String?) {
        // A null URL is ignored. The match is on the whole string, ignoring case only, so a
        // trailing slash or query string will not match. Each matching start launches another
        // finalization.
        url?.let {
            if (it.equals(paymentUrl, true)) {
                callEpFinalization()
            }
        }
    }

    private fun callEpFinalization() {
        vmScopeLaunch {
            repoPay.ePFinalization(
                    DobSession.transactionId,
                    DobSession.profileId,
                    DobSession.fundingAmount).run {

                // A repository error is forwarded as is; a Success still needs a successful
                // response before it counts as funded.
                when (this) {
                    is Result.Error -> sendErrorEvent(this.error)

                    is Result.Success -> {
                        val epFinalization = this.data
                        if (epFinalization.response.isSuccessful()) {
                            _channel.send(Events.AccountFundingSuccess)
                        } else {
                            // The failure text is decoded from an empty array with length 130 and
                            // shift 116.
                            sendErrorEvent(decodeMessage(charArrayOf(), 130, 116))
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Combined with a second constant before each use in decodeString.
         */
        private const val STRING_KEY = 2590084093249789381L

        // Lookup table and its row width used by decodeMessage; both are unmasked before use.
        private val CIPHER_TABLE = charArrayOf()
        /**
         * Passed through unmaskChar before it serves as the table's row width.
         */
        private const val CIPHER_WIDTH = '\u0cf0'

        // Byte steps used to build reflective method names.
        private val NAME_TABLE = byteArrayOf()

        /** Decodes a stored string by XOR-ing each reflectively mixed character with the key. */
        private fun decodeString(key: Int, data: CharArray): String {
            // The state carries the key and the current index, and it is handed to each reflective
            // call.
            val state = PairHolder()
            state.key = key
            val length = data.size
            val mixed = LongArray(length)
            state.index = 0
            while (state.index < data.size) {
                val position = state.index
                val character = data[state.index]
                val value = try {
                    // Looks for a cached method by id, and otherwise loads it with the given
                    // parameter types.
                    val method = MethodLookup.find(-80743950)
                        ?: MethodLookup.load(36, 6, 36910.toChar(), 1162056812, false, "",
                            arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java))
                    (method as Method).invoke(null, character.code, state, state) as Long
                } catch (e: Throwable) {
                    // Rethrows the underlying cause, so callers see the real exception rather than
                    // the reflection wrapper.
                    throw e.cause ?: e
                }
                // Each mixed value is XORed with STRING_KEY XOR a fixed constant.
                mixed[position] = value xor (STRING_KEY xor 0x2513b1a0286094e7L)
                // Neither loop changes state.index itself; each relies on advance to move it
                // forward.
                advance(state)
            }
            // The second pass keeps only the low 16 bits of each long, so 0x10041 yields the char
            // with code 0x41.
            val chars = CharArray(length)
            state.index = 0
            while (state.index < data.size) {
                chars[state.index] = mixed[state.index].toInt().toChar()
                advance(state)
            }
            return String(chars)
        }

        /** Moves the decoding state on to the next character. */
        private fun advance(state: PairHolder) {
            try {
                val method = MethodLookup.find(2115236661)
                    ?: MethodLookup.load(30, 6, '\u0000', -1065380181, false, "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java))
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        /** Decodes a string stored as character pairs looked up in [CIPHER_TABLE]. */
        private fun decodeMessage(data: CharArray, length: Int, shift: Int): String {
            // The state holds the index, the current pair, and the rows and columns that the
            // comparisons below read.
            val state = ParsedFields()
            val table = CharArray(CIPHER_TABLE.size) { unmaskChar(CIPHER_TABLE[it]) }
            val width = unmaskChar(CIPHER_WIDTH).code
            val decoded = CharArray(length)
            var pairLength = length
            // For an odd length, the last char is decoded alone by subtracting shift. With length
            // 5, pairs cover indices 0 to 3, and index 4 becomes data[4] minus shift.
            if (length % 2 != 0) {
                pairLength = length - 1
                decoded[pairLength] = (data[pairLength].code - shift).toChar()
            }
            if (pairLength > 1) {
                state.index = 0
                while (state.index < pairLength) {
                    state.first = data[state.index]
                    state.second = data[state.index + 1].code
                    // When both chars of a pair are equal, each is shifted down without a table
                    // lookup.
                    if (state.first.code == state.second) {
                        decoded[state.index] = (state.first.code - shift).toChar()
                        decoded[state.index + 1] = (state.second - shift).toChar()
                    } else {
                        // Returns a column that is compared with state.secondColumn. The row and
                        // column fields used in the branches below are read from state after this
                        // call.
                        val column = try {
                            val method = MethodLookup.find(-171403031)
                                ?: MethodLookup.load(112, 6, '\u0000', 1269103991, false, methodName(3, 0, 0),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java, Int::class.java,
                                        Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                        Any::class.java, Int::class.java, Any::class.java, Any::class.java,
                                        Int::class.java, Any::class.java))
                            (method as Method).invoke(null, state, state, width, state, state, width, state,
                                state, width, state, state, width, state) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        if (column == state.secondColumn) {
                            val firstIndex = try {
                                val method = MethodLookup.find(-269196218)
                                    ?: MethodLookup.load(302, 6, 17106.toChar(), 1368916440, false,
                                        methodName(0, 0, 0),
                                        arrayOf<Class<*>>(Any::class.java, Any::class.java, Int::class.java,
                                            Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                            Int::class.java, Any::class.java, Int::class.java, Any::class.java))
                                (method as Method).invoke(null, state, state, width, width, state, state, width,
                                    width, state, width, state) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // A position maps to row times width plus column; with width 5, row 2
                            // and column 3 give index 13.
                            val secondIndex = state.secondRow * width + state.secondColumn
                            decoded[state.index] = table[firstIndex]
                            decoded[state.index + 1] = table[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            // For the same row, each column moves left by one and wraps; with
                            // width 5, column 0 becomes (0+5-1)%5 = 4.
                            state.firstColumn = (state.firstColumn + width - 1) % width
                            state.secondColumn = (state.secondColumn + width - 1) % width
                            val firstIndex = state.firstRow * width + state.firstColumn
                            val secondIndex = state.secondRow * width + state.secondColumn
                            decoded[state.index] = table[firstIndex]
                            decoded[state.index + 1] = table[secondIndex]
                        } else {
                            // For a different row and column, the two columns are swapped, keeping
                            // each char's own row.
                            val firstIndex = state.firstRow * width + state.secondColumn
                            val secondIndex = state.secondRow * width + state.firstColumn
                            decoded[state.index] = table[firstIndex]
                            decoded[state.index + 1] = table[secondIndex]
                        }
                    }
                    state.index += 2
                }
            }
            // Every char, including an odd trailing one, is finally XORed with 0x359a.
            for (i in 0 until length) {
                decoded[i] = (decoded[i].code xor 0x359a).toChar()
            }
            return String(decoded)
        }

        /**
         * Unmasks one char through a method resolved by MethodLookup, taking its code as an int.
         */
        private fun unmaskChar(value: Char): Char = try {
            val method = MethodLookup.find(1367257159)
                ?: MethodLookup.load(320, 6, 3213.toChar(), -283978279, false, methodName(1, 0, 0),
                    arrayOf<Class<*>>(Int::class.java))
            (method as Method).invoke(null, value.code) as Char
        } catch (e: Throwable) {
            throw e.cause ?: e
        }

        /** Builds the name of a reflectively resolved method from [NAME_TABLE]. */
        private fun methodName(base: Int, offset: Int, count: Int): String {
            // The name has count*3+1 chars. The first is 120 minus base, and each later char adds
            // the next NAME_TABLE entry, read from offset*3+4, to a running value. With count 1
            // and offset 0, entries 4 to 6 are read.
            val length = count * 3 + 1
            var index = offset * 3 + 4
            var value = 120 - base
            val bytes = ByteArray(length)
            bytes[0] = value.toByte()
            for (position in 1 until length) {
                value += NAME_TABLE[index]
                index++
                bytes[position] = value.toByte()
            }
            // Masking with 0xff maps negative bytes to codes 128 to 255 instead of sign-extending
            // them.
            return String(CharArray(length) { (bytes[it].toInt() and 0xff).toChar() })
        }
    }
}
