/*
 * Holds the cheque front image step of digital cheque deposit, taking the bitmap kept by the base
 * preview view model through two stages. onContinueClicked boosts the image's contrast, runs text
 * detection and checks the detected QR value, then asks the screen through the event channel to
 * prepare Tesseract. The screen answers by calling onTesseractPrepared, which crops and rotates
 * the full resolution cheque, extracts its data into ChequeSession and emits navigation. Both
 * stages share chequeDetailsModel and cornerPoints, so the first must finish before the second is
 * called. The companion's helpers build the strings used as the saved state key and as error event
 * messages.
 */
package app.com.brd.ui.account.chequemanagement.digitalchequedeposit.imagedisplay.imagefront

import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewConfiguration

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import app.com.brd.ui.account.chequemanagement.digitalchequedeposit.imagedisplay.base.BaseImagePreviewViewModel
import app.com.brd.ui.account.chequemanagement.digitalchequedeposit.session.ChequeSession
import app.com.brd.ui.account.chequemanagement.digitalchequedeposit.utils.ChequeDetailsModel
import app.com.brd.ui.account.chequemanagement.digitalchequedeposit.utils.DigitalChequeUtils
import app.com.brd.utils.extensions.mutableCopy

import com.google.mlkit.vision.text.Text
import com.googlecode.tesseract.android.TessBaseAPI
import com.veldarex.shared.extensions.vmScopeLaunch

import guard.DecodeCursor
import guard.MethodCache

import java.lang.reflect.Method

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class ChequeFrontViewModel(
    savedStateHandle: SavedStateHandle
) : BaseImagePreviewViewModel() {

    /**
     * The value is read from the saved state under a key built by decodeString, and the !! makes
     * construction throw when the launching screen stored nothing under that key.
     */
    val data: ChequeSession =
        savedStateHandle[decodeString(byteArrayOf(), null, 127 - Drawable.resolveOpacity(0, 0), null).intern()]!!

    /**
     * A Channel built with no capacity argument is a rendezvous channel, so send suspends until
     * the screen collects, and receiveAsFlow hands each event to only one collector.
     */
    private val _chequeFrontEvent = Channel<ChequeFrontEvents>()
    val chequeFrontEvents = _chequeFrontEvent.receiveAsFlow()

    fun onContinueClicked() = vmScopeLaunch {
        detectText()
    }

    private suspend fun detectText() {
        showLoader()
        // first of all increasing brightness and contrast then detecting text using google ml toolkit
        val mutableBitmap = mBitmap?.mutableCopy()!!
        DigitalChequeUtils.setContrastBrightness(mutableBitmap, 2.0f, -70F)
        val detectedTextFromGoogle: Text? = DigitalChequeUtils.detectText(mutableBitmap)

        // A null result and an empty recognised text both end the flow with one error event,
        // before any cheque details or corner points are stored.
        if (detectedTextFromGoogle == null || detectedTextFromGoogle.text.isEmpty()) {
            sendErrorEvent(
                decodeString(byteArrayOf(), null, TextUtils.lastIndexOf("", '0', 0, 0) + 128, null).intern()
            )
            return
        }

        // now initial check if text detected on cheque is valid and only few information from cheque are detected
        chequeDetailsModel = DigitalChequeUtils.detectChequeDetails(detectedTextFromGoogle, mBitmap!!)
        // Kept for onTesseractPrepared, which passes these points to the crop of the full
        // resolution image.
        cornerPoints = DigitalChequeUtils.getCornerPoints(detectedTextFromGoogle)

        // A cheque whose QR value fails the check stops here, so PrepareTesseract is sent only for
        // cheques that pass both checks.
        if (!DigitalChequeUtils.hasValidQr(chequeDetailsModel.detectedQr)) {
            sendErrorEvent(
                decodeString(
                    byteArrayOf(), null, 127 - ((android.os.Process.getThreadPriority(0) + 20) shr 6), null
                ).intern()
            )
            return
        }

        // Tesseract OCR is prepared only for cheques with a valid QR code
        _chequeFrontEvent.send(ChequeFrontEvents.PrepareTesseract)
    }

    /**
     * Assigned only in detectText; calling onTesseractPrepared before that has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var chequeDetailsModel: ChequeDetailsModel
    private var cornerPoints: Array<Point>? = null
    /**
     * Called by the screen after it handles PrepareTesseract. tesseractApi may be null and is
     * passed to extractChequeData unchanged.
     */
    fun onTesseractPrepared(tesseractApi: TessBaseAPI?) {
        // Cropping and OCR run on the IO dispatcher, so this work stays off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            chequeDetailsModel.let { model ->
                val chequeInFullResolution = DigitalChequeUtils.getFullResolutionAndRotated(
                    baseImagePreview = mBitmap!!, cornerPoints
                ) ?: run {
                    // A null crop result sends IRREGULAR_CHEQUE, and return@launch ends the
                    // coroutine without touching ChequeSession.
                    sendErrorEvent(TechnicalDifficultyException.IRREGULAR_CHEQUE)
                    return@launch
                }
                // Stored before extraction starts, so the cropped bitmap stays in ChequeSession
                // even when extraction later reports an error.
                ChequeSession.chequeBitmap = chequeInFullResolution
                // onComplete calls the suspending send, so that callback must be a suspend
                // function type. Navigation carries the same session object that was read from the
                // saved state.
                DigitalChequeUtils.extractChequeData(
                    tesseractApi = tesseractApi,
                    cheque = chequeInFullResolution,
                    chequeDetailsModel = model,
                    onComplete = { chequeDetails: ChequeData ->
                        ChequeSession.chequeData = chequeDetails
                        _chequeFrontEvent.send(ChequeFrontEvents.NavigateToNextScreen(data))
                    },
                    onError = {
                        sendErrorEvent(TechnicalDifficultyException.TECHNICAL_DIFFICULTY)
                    }
                )
            }
        }
    }

    /**
     * Only the screen's flow receives these events: the first requests OCR setup and the second
     * carries the session onward.
     */
    sealed class ChequeFrontEvents {
        data object PrepareTesseract : ChequeFrontEvents()

        data class NavigateToNextScreen(val data: ChequeSession) : ChequeFrontEvents()
    }

    companion object {
        /**
         * Read by decodeString; a null table skips the per-character mapping and then fails at the
         * table!! lookup.
         */
        private var stringTable: CharArray? = charArrayOf()
        private var stringKey = 2083946425
        private var decodeFromChars = true
        private var decodeFromBytes = true
        private val methodNameSeed = byteArrayOf()

        // Invokes a static method found by the lookup and rethrows the cause of a failed call
        private inline fun invokeStatic(lookup: () -> Any?, vararg args: Any?): Any? =
            try {
                (lookup() as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Method.invoke wraps a thrown exception in InvocationTargetException, so
                // rethrowing its cause surfaces the called method's own exception, and a failure
                // without a cause is rethrown as is.
                throw e.cause ?: e
            }

        /**
         * Exactly one source array is read: bytes when decodeFromBytes is set, else ints when
         * decodeFromChars is clear, else chars. With the flags as initialised, the bytes path is
         * taken.
         */
        private fun decodeString(bytes: ByteArray?, ints: IntArray?, offset: Int, chars: CharArray?): String {
            // index and length live in this object because the invoked step method receives it and
            // shares its state with the loops below.
            val cursor = DecodeCursor()
            var table = stringTable
            if (table != null) {
                val mapped = CharArray(table.size)
                for (position in table.indices) {
                    mapped[position] = invokeStatic({
                        MethodCache.cachedMethod(884647761) ?: MethodCache.loadMethod(
                            android.os.Process.getGidForName("") + 49,
                            6 - Color.red(0),
                            Color.green(0).toChar(),
                            -1965636913,
                            false,
                            "",
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }, table[position].code) as Char
                }
                // The mapped copy replaces only the local table; stringTable itself is left as it
                // was.
                table = mapped
            }
            // The key is computed from stringKey by a looked-up method on every call.
            val key = invokeStatic({
                MethodCache.cachedMethod(-527748713) ?: run {
                    val fraction = TypedValue.complexToFloat(0)
                    MethodCache.loadMethod(
                        TextUtils.indexOf("", "", 0, 0) + 535,
                        (ViewConfiguration.getPressedStateDuration() shr 16) + 3,
                        (if (fraction > 0f) 1 else if (fraction == 0f) 0 else -1).toChar(),
                        1592218633,
                        false,
                        methodName(0, 0, -1),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                    )
                }
            }, stringKey) as Int

            // Source values are read back to front. For three bytes, result[0] uses bytes[2],
            // which offset shifts into a table index, and the key is subtracted from the char
            // found there.
            if (decodeFromBytes) {
                cursor.length = bytes!!.size
                val result = CharArray(cursor.length)
                cursor.index = 0
                // The body never increments cursor.index, so the loop depends on the invoked step
                // call changing it.
                while (cursor.index < cursor.length) {
                    result[cursor.index] =
                        (table!![bytes[cursor.length - 1 - cursor.index] + offset].code - key).toChar()
                    invokeStatic({
                        MethodCache.cachedMethod(-986271398) ?: run {
                            val nanos = SystemClock.elapsedRealtimeNanos()
                            MethodCache.loadMethod(
                                296 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                                (ViewConfiguration.getLongPressTimeout() shr 16) + 6,
                                (1 - (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1)).toChar(),
                                2069550276,
                                false,
                                methodName(0, 1, -1),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                    }, cursor, cursor)
                }
                return String(result)
            }

            // The only path that advances cursor.index itself; here offset is subtracted from each
            // value rather than added.
            if (!decodeFromChars) {
                cursor.length = ints!!.size
                val result = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    result[cursor.index] =
                        (table!![ints[cursor.length - 1 - cursor.index] - offset].code - key).toChar()
                    cursor.index++
                }
                return String(result)
            }

            // Reached when decodeFromBytes is false and decodeFromChars is true; the char codes
            // are used as table indices after offset is subtracted.
            cursor.length = chars!!.size
            val result = CharArray(cursor.length)
            cursor.index = 0
            while (cursor.index < cursor.length) {
                result[cursor.index] =
                    (table!![chars[cursor.length - 1 - cursor.index].code - offset].code - key).toChar()
                invokeStatic({
                    MethodCache.cachedMethod(-986271398) ?: run {
                        val minVolume = AudioTrack.getMinVolume()
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        MethodCache.loadMethod(
                            296 - (if (minVolume > 0f) 1 else if (minVolume == 0f) 0 else -1),
                            7 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1),
                            Gravity.getAbsoluteGravity(0, 0).toChar(),
                            2069550276,
                            false,
                            methodName(0, 1, -1),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                }, cursor, cursor)
            }
            return String(result)
        }

        /**
         * Builds size * 2 + 1 char codes starting at start * 4 + 112. For size 0 the one code is
         * written and returned before seed is read, so start 0 yields 112 and start 1 yields 116.
         */
        private fun methodName(size: Short, start: Int, offset: Int): String {
            val seed = methodNameSeed
            var position = offset + 4
            var value = start * 4 + 112
            val length = size * 2 + 1
            val bytes = ByteArray(length)
            var index = 0
            while (true) {
                bytes[index] = value.toByte()
                if (++index == length) {
                    // each byte becomes one char with a zero high byte
                    return String(CharArray(length) { (bytes[it].toInt() and 0xff).toChar() })
                }
                // position is advanced before each read, so with offset -1 the first seed byte
                // used is at index 4.
                position++
                value -= seed[position]
            }
        }
    }
}
