/*
 * Takes an amount and description from the invoice screen and asks the payments repository for a
 * dynamic QR code. The result goes back to the screen as an event on a channel. The invoice model
 * is read from saved state when the object is built, and its client name and invoice number go
 * into the success event. Every fixed string (the saved-state key, the rejected amount text, the
 * expected response code, the error messages and the reference) is rebuilt at run time by
 * decodeKey or decodeText. Those two functions call static helpers found through MethodLookup and
 * name some of those helpers with keyMethodName and textMethodName.
 */
package app.com.brd.ui.payment.digitalinvoice.amountcomment

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.SavedStateHandle
import app.com.brd.data.models.paymentsmodels.GenerateQRCode
import app.com.brd.data.repo.payments.PaymentsRepoImpl
import app.com.brd.ui.payment.digitalinvoice.model.DigitalInvoiceModel
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.api.helper.TempAccount
import com.veldarex.shared.extensions.unFormatAmount
import com.veldarex.shared.extensions.vmScopeLaunch
import reflect.CounterHolder
import reflect.DecodeState
import reflect.MethodLookup
import java.lang.reflect.Method
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

class AmountCommentDigitalInvoiceViewModel(
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    /**
     * Read once during construction; the !! throws if the handle holds no entry under the decoded
     * key, so the screen must always pass the invoice model in.
     */
    private val model: DigitalInvoiceModel =
        savedStateHandle.get<DigitalInvoiceModel>(
            decodeKey(
                -97 - View.MeasureSpec.makeMeasureSpec(0, 0),
                1925150056 - (ViewConfiguration.getEdgeSlop() shr 16),
                (View.resolveSize(0, 0) - 86).toShort(),
                (-13 - View.MeasureSpec.getSize(0)).toByte(),
                364420156 + (ViewConfiguration.getScrollBarFadeDuration() shr 16)
            ).intern()
        )!!

    /**
     * Created on first use, so the repository exists only once an amount gets past the input check
     * in onProceedClicked.
     */
    private val repoPay by lazy {
        PaymentsRepoImpl()
    }

    /**
     * A default Channel has no buffer, so each send suspends until a collector of
     * digitalInvoiceEvent takes the event.
     */
    private val _amountCommentDigitalInvoiceChannel =
        Channel<AmountCommentDigitalInvoiceEvents>()
    /**
     * receiveAsFlow hands each event to exactly one collector; several collectors split the events
     * instead of each getting a copy.
     */
    val digitalInvoiceEvent: Flow<AmountCommentDigitalInvoiceEvents> =
        _amountCommentDigitalInvoiceChannel.receiveAsFlow()

    fun onProceedClicked(amount: String, description: String): Job =
        vmScopeLaunch {
            // The loader is shown before validation, so a rejected amount still passes through
            // showLoader first.
            showLoader()
            // Blank input, or input equal to the decoded text, is rejected before any network
            // call.
            if (amount.isBlank() || amount == decodeText(
                    ImageFormat.getBitsPerPixel(0) + 48,
                    (SystemClock.elapsedRealtime().compareTo(0L) - 1).toChar(),
                    1 - (KeyEvent.getMaxKeyCode() shr 16)
                ).intern()
            ) {
                sendErrorEvent(
                    decodeText(
                        96 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                        View.getDefaultSize(0, 0).toChar(),
                        22 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                    ).intern()
                )
            } else {
                // Null TempAccount fields become empty strings rather than stopping the request,
                // and the formatted amount goes through unFormatAmount first. The user's original
                // amount and description are kept for the success event.
                handleResult(
                    result = repoPay.generateQRCode(
                        userIDString = TempAccount.branchCodePayee ?: "",
                        amountString = TempAccount.accountNumberDefault ?: "",
                        tipString = amount.unFormatAmount(),
                        refString = decodeText(
                            48 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                            (30777 - SystemClock.currentThreadTimeMillis().compareTo(-1L)).toChar(),
                            12 - TextUtils.indexOf("", "", 0, 0)
                        ).intern()
                    ),
                    amount = amount,
                    description = description
                )
            }
        }

    private suspend fun handleResult(
        result: Result<*>,
        amount: String,
        description: String
    ) {
        // Result.Success and Result.Error each get a branch; any other Result subtype would match
        // neither and send nothing.
        when (result) {
            is Result.Success<*> -> {
                hideLoader()
                (result.data as GenerateQRCode).let {
                    // Kotlin's == compares string content, so the match depends only on the
                    // decoded text, not on interning.
                    if (it.response == decodeText(
                            60 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                            (5802 - View.resolveSizeAndState(0, 0, 0)).toChar(),
                            10 - View.MeasureSpec.getSize(0)
                        ).intern()
                    ) {
                        // qrCode!! throws if the response matched but carried no QR string. The
                        // send suspends this coroutine until the screen collects the event.
                        _amountCommentDigitalInvoiceChannel.send(
                            AmountCommentDigitalInvoiceEvents.GenerateDynamicQr(
                                qrString = it.qrCode!!,
                                amount = amount,
                                description = description,
                                clientName = model.clientName,
                                invoiceNumber = model.invoiceNum
                            )
                        )
                    } else {
                        // The length of the vector (0, 0) is 0, so the sign expression below adds
                        // 0 to 70.
                        val length = PointF.length(0.0f, 0.0f)
                        sendErrorEvent(
                            msg = decodeText(
                                (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 70,
                                (52002 - ExpandableListView.getPackedPositionType(0L)).toChar(),
                                26 - (ViewConfiguration.getTapTimeout() shr 16)
                            ).intern()
                        )
                    }
                }
            }
            is Result.Error -> {
                // The repository's own error text goes to the screen unchanged.
                sendErrorEvent(
                    msg = result.error
                )
            }
        }

    }


    /**
     * GenerateDynamicQr carries what the QR screen needs: the repository's QR string, the user's
     * raw amount and description, and the invoice's client name and number.
     */
    sealed class AmountCommentDigitalInvoiceEvents {
        data class GenerateDynamicQr(
            val qrString: String,
            val amount: String,
            val description: String,
            val clientName: String,
            val invoiceNumber: String,
        ) : AmountCommentDigitalInvoiceEvents()
    }

    private companion object {
        /**
         * XORed into table entries and the key constants before use; the later toByte or toShort
         * conversions keep only its low 8 or 16 bits.
         */
        private const val KEY_MASK = 0x2b0eaabdaf2d6d33L

        /**
         * Whether this is null picks the table decodeKey reads: the byte table when present,
         * otherwise encodedShorts.
         */
        private val encodedBytes: ByteArray? = byteArrayOf()
        private val encodedShorts: ShortArray? = null
        /**
         * These three constants are XORed with KEY_MASK or passed to helpers before they act as
         * offsets, lengths or seeds.
         */
        private const val offsetKey = 577628075
        private const val lengthKey = -1355977387
        private const val charKey = 1164577026
        private val keyTable = byteArrayOf()

        private val encodedChars = charArrayOf()
        private const val charMask = -4019035416188020445L
        private val textTable = byteArrayOf()

        // Rethrows the cause of a failed reflective call, or the failure itself.
        private inline fun <T> unwrapping(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                // Method.invoke wraps a helper's exception in InvocationTargetException; throwing
                // the cause surfaces the helper's own exception, and a failure with no cause is
                // rethrown as is.
                throw e.cause ?: e
            }

        // Rebuilds the saved-state key from the encoded tables through reflective helpers.
        private fun decodeKey(start: Int, offset: Int, shift: Short, mask: Byte, seed: Int): String {
            val state = DecodeState()
            val builder = StringBuilder()
            val lengthSeed = lengthKey
            var length = unwrapping {
                // Uses the cached Method when MethodLookup.cached returns one, else resolves it;
                // invoke with a null receiver means a static helper. It returns either the length
                // or -1.
                val method = MethodLookup.cached(-1536757839) ?: MethodLookup.resolve(
                    184 - View.getDefaultSize(0, 0),
                    6 - ExpandableListView.getPackedPositionType(0L),
                    (ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 1).toChar(),
                    436898351, false, keyMethodName(-1, 1, 0),
                    arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                )
                (method as Method).invoke(null, start, lengthSeed) as Int
            }
            // A -1 length means the real length is stored inside the table; fromBytes also shifts
            // the start position by one further down.
            val fromBytes = if (length == -1) 1 else 0
            if (fromBytes != 0) {
                // Each byte goes through a one-argument helper into a new array of the same size.
                var bytes = encodedBytes
                if (bytes != null) {
                    val size = bytes.size
                    val copy = ByteArray(size)
                    var index = 0
                    while (index < size) {
                        val encoded = bytes[index]
                        val value = unwrapping {
                            val method = MethodLookup.cached(1027704143) ?: MethodLookup.resolve(
                                344 - ExpandableListView.getPackedPositionType(0L),
                                6 - View.getDefaultSize(0, 0),
                                (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                                -2094145327, false, "",
                                arrayOf<Class<*>>(Integer.TYPE)
                            )
                            (method as Method).invoke(null, encoded.toInt()) as Byte
                        }
                        copy[index] = value
                        index++
                    }
                    bytes = copy
                }
                if (bytes != null) {
                    val source = encodedBytes
                    val offsetSeed = offsetKey
                    val position = unwrapping {
                        val method = MethodLookup.cached(-1536757839) ?: MethodLookup.resolve(
                            TextUtils.lastIndexOf("", '0', 0, 0) + 185,
                            7 - android.os.Process.getElapsedCpuTime().compareTo(0L),
                            TextUtils.indexOf("", "", 0, 0).toChar(),
                            436898351, false, keyMethodName(-1, 1, 0),
                            arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                        )
                        (method as Method).invoke(null, offset, offsetSeed) as Int
                    }
                    // The length is the masked table byte plus the decoded lengthKey, truncated to
                    // a byte, so it falls in -128..127.
                    length = ((source!![position].toLong() xor KEY_MASK).toInt().toByte() +
                            (lengthKey.toLong() xor KEY_MASK).toInt()).toByte().toInt()
                } else {
                    // Same sum taken from the short table at offset plus the decoded offsetKey,
                    // truncated to 16 bits.
                    length = ((encodedShorts!![offset + (offsetKey.toLong() xor KEY_MASK).toInt()].toLong()
                            xor KEY_MASK).toInt().toShort() +
                            (lengthKey.toLong() xor KEY_MASK).toInt()).toShort().toInt()
                }
            }
            // A length of zero or less skips decoding, and an empty string is returned.
            if (length > 0) {
                // Set to the last index of the run; the loop below reads the table backwards with
                // position--.
                state.position = offset + length - 2 + (offsetKey.toLong() xor KEY_MASK).toInt() + fromBytes
                val charSeed = charKey
                // The four-argument helper fills state.current with the first character; the
                // returned object is treated as a StringBuilder and gets that character.
                val out = unwrapping {
                    val method = MethodLookup.cached(1851659315) ?: MethodLookup.resolve(
                        View.getDefaultSize(0, 0) + 142,
                        (ViewConfiguration.getTouchSlop() shr 8) + 6,
                        (28756 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L)).toChar(),
                        -802000467, false, keyMethodName(-1, 0, 0),
                        arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Integer.TYPE, Any::class.java)
                    )
                    (method as Method).invoke(null, state, seed, charSeed, builder)
                }
                (out as StringBuilder).append(state.current)
                state.previous = state.current
                var bytes = encodedBytes
                if (bytes != null) {
                    val size = bytes.size
                    val copy = ByteArray(size)
                    for (index in 0 until size) {
                        // Each byte is XORed with the low byte of KEY_MASK; the copy only decides
                        // below which table the loop reads.
                        copy[index] = (bytes[index].toLong() xor KEY_MASK).toInt().toByte()
                    }
                    bytes = copy
                }
                val fromByteTable = if (bytes != null) 1 else 0
                state.count = 1
                // Adds length - 1 more characters, each found from the one before. For example,
                // with previous code 100, (value + shift) as a byte equal to 3 and mask 1, 3 xor 1
                // = 2 and the next code is 102.
                while (state.count < length) {
                    if (fromByteTable != 0) {
                        val value = (encodedBytes!![state.position--].toLong() xor KEY_MASK).toInt().toByte()
                        state.current = (state.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (encodedShorts!![state.position--].toLong() xor KEY_MASK).toInt().toShort()
                        state.current = (state.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            // Either length 0 or the full decoded run, the first character included.
            return builder.toString()
        }

        // Builds a helper method name from the key table.
        private fun keyMethodName(seed: Int, base: Byte, count: Byte): String {
            val table = keyTable
            // count bytes give count * 3 + 1 name bytes; count 0 gives a one-byte name and never
            // reads the table.
            val last = count * 3
            var position = seed + 4
            var value = 110 - base * 2
            val bytes = ByteArray(last + 1)
            var index = 0
            if (table == null) {
                value = position + value
            }
            while (true) {
                // Each later byte is the previous one plus the next table entry, starting at index
                // seed + 5.
                bytes[index] = value.toByte()
                if (index == last) {
                    // The hibyte constructor makes each byte one char with a zero high byte, so
                    // byte values are taken unsigned.
                    return java.lang.String(bytes, 0).toString()
                }
                position++
                val next = table[position]
                index++
                value += next
            }
        }

        // Rebuilds a message or value from the encoded character table through reflective helpers.
        private fun decodeText(start: Int, key: Char, length: Int): String {
            val counter = CounterHolder()
            // A length of 0 skips both loops and returns an empty string; a negative length
            // throws. start + length - 1 must be inside encodedChars.
            val values = LongArray(length)
            counter.index = 0
            while (counter.index < length) {
                val position = counter.index
                val encoded = encodedChars[start + position]
                // Turns the encoded char code into a Long; the next helper mixes that with the
                // position, charMask and key.
                val decoded = unwrapping {
                    val method = MethodLookup.cached(-723015336) ?: MethodLookup.resolve(
                        TextUtils.indexOf("", '0') + 113,
                        6 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                        TextUtils.indexOf("", "", 0, 0).toChar(),
                        1787546822, false, textMethodName(0, 0, 0),
                        arrayOf<Class<*>>(Integer.TYPE)
                    )
                    (method as Method).invoke(null, encoded.code) as Long
                }
                val mixed = unwrapping {
                    val method = MethodLookup.cached(-1106379734) ?: run {
                        // The conversion of 0 and the length of the vector (0, 0) both give zero,
                        // so both sign expressions come out 0.
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val length2d = PointF.length(0.0f, 0.0f)
                        MethodLookup.resolve(
                            535 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                            (ViewConfiguration.getEdgeSlop() shr 16) + 3,
                            (if (length2d > 0.0f) 1 else if (length2d == 0.0f) 0 else -1).toChar(),
                            6396340, false, textMethodName(0, 1, 0),
                            arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE, Integer.TYPE)
                        )
                    }
                    (method as Method).invoke(null, decoded, position.toLong(), charMask, key.code) as Long
                }
                values[position] = mixed
                // Nothing else in this loop changes counter.index, so the loop ends only because
                // this helper, given the counter twice, advances it.
                unwrapping {
                    val method = MethodLookup.cached(-1087935850) ?: MethodLookup.resolve(
                        414 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                        10 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                        TextUtils.getOffsetAfter("", 0).toChar(),
                        21696264, false, textMethodName(0, 2, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, counter, counter)
                }
            }
            val chars = CharArray(length)
            counter.index = 0
            while (counter.index < length) {
                // Only the low 16 bits of each mixed Long become the character.
                chars[counter.index] = values[counter.index].toInt().toChar()
                // The same advancing helper drives this second pass, so both passes cover indices
                // 0 to length - 1.
                unwrapping {
                    val method = MethodLookup.cached(-1087935850) ?: MethodLookup.resolve(
                        413 - TextUtils.indexOf("", '0'),
                        10 - TextUtils.indexOf("", "", 0, 0),
                        Color.blue(0).toChar(),
                        21696264, false, textMethodName(0, 2, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, counter, counter)
                }
            }
            return String(chars)
        }

        // Builds a helper method name from the text table.
        private fun textMethodName(seed: Int, base: Int, count: Byte): String {
            // Mirrors keyMethodName: the first byte is base * 2 + 105, so the three callers' bases
            // 0, 1 and 2 give first bytes 105, 107 and 109. With count 0 each name is that single
            // byte.
            var position = seed * 2 + 4
            val table = textTable
            var value = base * 2 + 105
            val length = count * 3 + 1
            val bytes = ByteArray(length)
            var index = 0
            if (table == null) {
                position++
                value += length
            }
            while (true) {
                val next = index + 1
                bytes[index] = value.toByte()
                if (next == length) {
                    return java.lang.String(bytes, 0).toString()
                }
                // Only reached when count is above 0; later bytes add successive table entries
                // starting at seed * 2 + 4.
                val step = table[position]
                position++
                value += step
                index = next
            }
        }
    }
}
