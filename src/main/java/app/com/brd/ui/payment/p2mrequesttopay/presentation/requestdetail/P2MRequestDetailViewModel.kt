/*
 * Reads a request-to-pay history record from the saved state and builds a second copy of it for
 * display, with names title-cased, the payee account masked, and the amount and dates formatted.
 * The saved-state key is not a literal. The companion object builds it at runtime by permuting a
 * character array and then passing each character through methods that are resolved reflectively
 * and cached by an integer id. The companion's init sets `key` before `savedStateKey` reads it,
 * because the companion is initialized on first access.
 */
package app.com.brd.ui.payment.p2mrequesttopay.presentation.requestdetail

import android.graphics.ImageFormat
import android.media.AudioTrack
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.ViewConfiguration
import androidx.lifecycle.SavedStateHandle
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.p2m.P2MRequestHistory.RTPHistory
import com.veldarex.shared.extensions.formatMonthDateYear
import com.veldarex.shared.extensions.maskMiddleNumbers
import com.veldarex.shared.extensions.toFormattedAmount
import com.veldarex.shared.extensions.toTitleCase
import java.lang.reflect.Method
import app.reflect.CharPermuter
import reflect.MethodLookup

class P2MRequestDetailViewModel(savedStateHandle: SavedStateHandle) :
    BaseViewModel() {

    /**
     * The `!!` throws a NullPointerException if no record is stored under the key, so this screen
     * can only be created with the record in its saved state.
     */
    private val rtpHistoryValue: RTPHistory =
        savedStateHandle.get<RTPHistory>(savedStateKey())!!

    /**
     * This has no initializer, so the init block below must assign it exactly once before any
     * getter can read it.
     */
    private val historyDialogModelValue: RTPHistory

    init {
        rtpHistoryValue.apply {
            // Only `payToAcct` is masked; `payFromAcct`, `requestStatus` and `rN` are copied
            // unchanged.
            historyDialogModelValue = RTPHistory(
                payFromAcct = payFromAcct,
                payFromAcctTitle = payFromAcctTitle.toTitleCase(),
                payToAcct = payToAcct.maskMiddleNumbers(),
                payToAcctTitle = payToAcctTitle.toTitleCase(),
                tranAmount = tranAmount.toFormattedAmount(),
                expiryDate = expiryDate.formatMonthDateYear(),
                transactionDate = transactionDate.formatMonthDateYear(),
                receivedDate = receivedDate.formatMonthDateYear(),
                requestStatus = requestStatus,
                rN = rN
            )
        }
    }

    /**
     * This returns the unformatted record, while `historyDialogModel` returns the formatted copy.
     */
    val rtpHistory
        get() = rtpHistoryValue

    val historyDialogModel
        get() = historyDialogModelValue

    companion object {
        // Key mixed into the character decoding below
        private var key: Long = 0
        private val nameBytes = byteArrayOf()

        init {
            // Running this in the companion's init sets `key` before `decrypt` first reads it.
            initKey()
        }

        internal fun initKey() {
            key = -8335488873827780054L
        }

        // Decodes the key under which the request is stored in the saved state
        private fun savedStateKey(): String {
            // This one-element array serves as an out-parameter, which `decrypt` fills at its end.
            val out = arrayOfNulls<Any>(1)
            // The tap timeout is shifted right 16 bits, so any timeout below 65536 passes a shift
            // of zero.
            decrypt(ViewConfiguration.getTapTimeout() shr 16, charArrayOf(), out)
            // The cast relies on `decrypt` always storing a String in `out[0]`.
            return (out[0] as String).intern()
        }

        // Decodes an encoded character array, resolving the decoding steps reflectively
        private fun decrypt(shift: Int, chars: CharArray, out: Array<Any?>) {
            // The loop never advances `state.index` itself, so it ends only through the second
            // reflective call, which receives `state` as both of its arguments.
            val state = CharPermuter()
            val decoded = CharPermuter.permute(key xor 0xda446ec43d8e9a58uL.toLong(), chars, shift)
            // The first four characters act as a prefix. Each later character is XORed with
            // `decoded[index % 4]`, and the result string drops the prefix. For example, index 6
            // mixes with `decoded[2]` and passes an offset of 2.
            state.index = 4
            while (state.index < decoded.size) {
                state.offset = state.index - 4
                val position = state.index
                val mixed = (decoded[state.index].code xor decoded[state.index % 4].code).toLong()
                val offset = state.offset.toLong()
                val currentKey = key
                val decodedChar: Char
                try {
                    val args = arrayOf<Any?>(mixed, offset, currentKey)
                    // The method is looked up by its id first and resolved only on a cache miss.
                    var method = MethodLookup.getCached(-212998403)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            105 - TextUtils.lastIndexOf("", '0', 0),
                            ImageFormat.getBitsPerPixel(0) + 7,
                            ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 53785).toChar(),
                            1294041955,
                            false,
                            buildName(0, 0, 0),
                            arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                        )
                    }
                    // A null receiver makes this a static invocation, and its result must be a
                    // Char.
                    decodedChar = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // This unwraps the reflective wrapper so the target's own exception
                    // propagates, or rethrows the wrapper itself if it has no cause.
                    throw e.cause ?: e
                }
                // The write uses `position`, captured before the calls, so it does not depend on
                // how those calls change `state`.
                decoded[position] = decodedChar
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = MethodLookup.getCached(1863778244)
                    if (method == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        method = MethodLookup.resolve(
                            60 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                            6 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                            (43249 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)).toChar(),
                            -780494246,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The result keeps `size - 4` characters, starting after the four-character prefix.
            out[0] = String(decoded, 4, decoded.size - 4)
        }

        // Builds a method name from the byte table
        private fun buildName(count: Int, seed: Short, start: Short): String {
            val source = nameBytes
            // Each step of `start` moves the read position by four bytes, after skipping the first
            // four.
            var index = start * 4 + 4
            val doubled = count * 2
            var value = seed * 2 + 67
            // The result length is `1 - 2*count`. With a count of 0 it holds one byte and returns
            // after the first write, without reading the table. With a count of -1 it holds three
            // bytes and reads two table bytes.
            val result = ByteArray(1 - doubled)
            val last = 0 - doubled
            var position = 0
            while (true) {
                result[position] = value.toByte()
                if (position == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                val next = source[index]
                position++
                index++
                value = -next + value
            }
        }
    }
}
