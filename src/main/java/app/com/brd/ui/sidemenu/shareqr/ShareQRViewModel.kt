/*
 * Holds the state for the share-QR screen, where a QR string comes either from saved state or from
 * QRRepo and is then turned into an image. At creation it starts one collector on qrStringIntent
 * and queues a QRStringIntent; that intent either re-queues a GenerateQRIntent for the saved
 * string or fetches a string and publishes Loading, then Data or Error, on state. GenerateQRIntent
 * hands the string and colours to getQr, whose callback forwards each result to publishQrResult.
 * Share requests go out on a separate one-shot channel, and the companion object resolves the
 * saved-state key by running decode over small fixed arrays.
 */
package app.com.brd.ui.sidemenu.shareqr

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.ImageFormat
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.SavedStateHandle
import app.com.brd.App
import app.com.brd.R
import app.com.brd.data.repo.QRRepo
import app.com.brd.utils.extensions.getQr
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.receiveAsFlow
import obfuscation.DecodeCursor
import obfuscation.ReflectionRegistry
import java.lang.reflect.Method
import kotlin.math.sign

class ShareQRViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {

    /**
     * Null when the saved state has no entry under the key that decode returns, which sends
     * getQrCodeString down the repository path.
     */
    private val qr: String? = savedStateHandle.get<String>(
        decode(byteArrayOf(-126, -127), null, View.resolveSize(0, 0) + 127, null).intern()
    )
    private val repoQR by lazy { QRRepo }
    /**
     * True only when a non-blank string was passed in; it is set once here and not changed later
     * in this class.
     */
    val isFromOutside: StateFlow<Boolean> = MutableStateFlow(qr.isNullOrBlank().not())
    /**
     * Unlimited capacity lets send return without waiting, which matters because getQrCodeString
     * sends into this channel from inside its own collector; with no buffer that send would wait
     * on itself.
     */
    val qrStringIntent = Channel<ShareQRIntent>(Channel.UNLIMITED)
    val _qrEvent = Channel<ShareQRState>(Channel.RENDEZVOUS)
    /**
     * With a rendezvous channel, shareQREvent's send suspends until a collector takes the event,
     * so nothing is kept for a collector that arrives later.
     */
    val qrEvent: Flow<ShareQRState> =
        _qrEvent.receiveAsFlow() // receiveAsFlow is capable to handle multiple consumers .. .in case of one consumer use consumeAsFlow()
    private val _state = MutableStateFlow<ShareQRState>(ShareQRState.Idle)
    val state: StateFlow<ShareQRState> = _state

    init {
        // The collector starts first, but the unlimited buffer would also hold the queued intent
        // until collection begins.
        handleIntents()
        vmScopeLaunch {
            // The first request always asks for a string using the gradient colours from resources
            // and no padding.
            val intent = ShareQRIntent.QRStringIntent(
                startColor = App.getColor(R.color.p2p_qr_start_color),
                endColor = App.getColor(R.color.p2p_qr_end_color),
                addQRWithoutPadding = true
            )
            qrStringIntent.send(intent)
        }
    }

    private fun handleIntents() {
        vmScopeLaunch {
            // consumeAsFlow lets the channel be collected only once; a second collect throws, so
            // this must stay the single reader.
            qrStringIntent.consumeAsFlow().collect { intent ->
                when (intent) {
                    ShareQRIntent.IdleIntent -> _state.value = ShareQRState.Idle
                    is ShareQRIntent.GenerateQRIntent -> {
                        getQRBitmap(
                            intent.qr,
                            intent.startColor,
                            intent.endColor,
                            intent.addQRWithoutPadding
                        )
                    }

                    is ShareQRIntent.QRStringIntent -> getQrCodeString(
                        intent.startColor,
                        intent.endColor,
                        intent.addQRWithoutPadding
                    )
                } // end when
            }
        }
    }

    private suspend fun getQrCodeString(
        startColor: Int,
        endColor: Int,
        addQRWithoutPadding: Boolean
    ) {
        // A non-blank saved string skips the network and is fed back as a GenerateQRIntent with
        // the same colours and padding flag.
        if (qr.isNullOrBlank().not()) {
            qrStringIntent.send(ShareQRIntent.GenerateQRIntent(qr!!, startColor, endColor, addQRWithoutPadding))
            return
        }
        // The fetch runs in its own vmScopeLaunch block rather than inline in the collector, and
        // Loading is set before the call so observers see it until Success or Error replaces it.
        vmScopeLaunch {
            _state.value = ShareQRState.Loading
            _state.value = when (val result = repoQR.getQRSignupString()) {
                is Result.Success -> ShareQRState.Data(result.data)
                is Result.Error -> ShareQRState.Error(result.error)
            }
        }
    }

    fun getQRBitmap(
        qr: String,
        startColor: Int,
        endColor: Int,
        addQRWithoutPadding: Boolean
    ) {
        // The image arrives through the callback, not as a return value; each callback starts a
        // new coroutine to pass its four values to publishQrResult.
        getQr(
            qr,
            startColor,
            endColor,
            addQRWithoutPadding
        ) { isCompleted, qrImage, lightModeQr, errorMessage ->
            vmScopeLaunch {
                publishQrResult(isCompleted, qrImage, lightModeQr, errorMessage)
            }
        }
    }

    fun shareQREvent(bitmap: Bitmap) {
        // The send runs in a coroutine because the rendezvous channel suspends until someone
        // receives the bitmap.
        vmScopeLaunch {
            _qrEvent.send(ShareQRState.Share(bitmap))
        }
    }

    private companion object {
        // Encrypted string table and key used by decode()
        private val decodeTable: CharArray? = charArrayOf('\u7e54', '\u7e55')
        private const val DECODE_KEY = 2083946459
        private val decodeFromBytes = true
        private val decodeFromChars = true
        private val methodNameBytes: ByteArray? = byteArrayOf()

        // Builds the name of a reflectively loaded routine
        private fun methodName(s: Short, i: Int, b: Byte): String {
            // The output holds last + 1 bytes, so an s of 0 yields a single-byte result and the
            // loop returns on its first pass without reading source.
            val last = s * 2
            var index = 3 - i * 3
            val source = methodNameBytes
            var value = b * 4 + 112
            val out = ByteArray(last + 1)
            var pos = 0
            // This adjustment applies only when methodNameBytes is null; with the empty array set
            // above it is skipped.
            if (source == null) {
                value = -index + value
            }
            while (true) {
                out[pos] = value.toByte()
                index++
                if (pos == last) {
                    // Each byte is widened with 0xff so values above 127 map to chars 128 to 255
                    // instead of negative codes.
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                pos++
                value = -source!![index] + value
            }
        }

        // Invokes a registered static routine, loading it first when it is not cached yet
        private inline fun invokeRegistered(id: Int, args: Array<out Any?>, load: () -> Any?): Any? {
            try {
                // A cached Method is reused; load() runs only when the registry has nothing under
                // this id.
                val method = ReflectionRegistry.cached(id) ?: load()
                // The null receiver means the target is treated as a static method.
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Method.invoke wraps a thrown exception in InvocationTargetException, so
                // rethrowing the cause surfaces the routine's own exception.
                throw e.cause ?: e
            }
        }

        // Decodes an encrypted string from the indices given in one of the input arrays
        private fun decode(bytes: ByteArray?, ints: IntArray?, offset: Int, chars: CharArray?): String {
            val cursor = DecodeCursor()
            var table = decodeTable
            if (table != null) {
                // Each table char is passed by its code through the registered routine, and the
                // mapped copy replaces the table for this call only.
                val mapped = CharArray(table.size)
                for (k in table.indices) {
                    mapped[k] = invokeRegistered(884647761, arrayOf(table[k].code)) {
                        ReflectionRegistry.load(
                            (ViewConfiguration.getTapTimeout() shr 16) + 48,
                            ExpandableListView.getPackedPositionChild(0L) + 7,
                            (-1 - ImageFormat.getBitsPerPixel(0)).toChar(),
                            -1965636913, false, "", arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    } as Char
                }
                table = mapped
            }
            // The key subtracted from every output char is whatever the registered routine returns
            // for DECODE_KEY, not the constant itself.
            val key = invokeRegistered(-527748713, arrayOf(DECODE_KEY)) {
                ReflectionRegistry.load(
                    SystemClock.elapsedRealtime().sign + 534,
                    SystemClock.currentThreadTimeMillis().compareTo(-1L).sign + 2,
                    (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
                    1592218633, false, methodName(0, 0, 0), arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                )
            } as Int
            // Because this flag is true, this branch runs and returns, so bytes must be non-null
            // or the !! throws.
            if (decodeFromBytes) {
                cursor.length = bytes!!.size
                val out = CharArray(cursor.length)
                cursor.index = 0
                // The input is read back to front, each entry plus offset indexes the table, and
                // the key is subtracted from that char's code; the loop body never advances
                // cursor.index, so progress depends on the routine invoked with the cursor.
                while (cursor.index < cursor.length) {
                    out[cursor.index] =
                        (table!![bytes[cursor.length - 1 - cursor.index] + offset].code - key).toChar()
                    invokeRegistered(-986271398, arrayOf(cursor, cursor)) {
                        ReflectionRegistry.load(
                            296 - Color.green(0),
                            SystemClock.elapsedRealtime().sign + 5,
                            (1 - ViewConfiguration.getScrollFriction().compareTo(0.0f).sign).toChar(),
                            2069550276, false, methodName(0, 0, 1),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                }
                return String(out)
            }
            if (decodeFromChars) {
                cursor.length = chars!!.size
                val out = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    out[cursor.index] =
                        (table!![chars[cursor.length - 1 - cursor.index].code - offset].code - key).toChar()
                    invokeRegistered(-986271398, arrayOf(cursor, cursor)) {
                        ReflectionRegistry.load(
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 296,
                            -16777210 - Color.rgb(0, 0, 0),
                            TextUtils.getOffsetBefore("", 0).toChar(),
                            2069550276, false, methodName(0, 0, 1),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                }
                return String(out)
            }
            // This path also reads the input in reverse, subtracts offset instead of adding it,
            // and advances the index itself.
            cursor.length = ints!!.size
            val out = CharArray(cursor.length)
            cursor.index = 0
            while (cursor.index < cursor.length) {
                out[cursor.index] =
                    (table!![ints[cursor.length - 1 - cursor.index] - offset].code - key).toChar()
                cursor.index++
            }
            return String(out)
        }
    }
}
