/*
 * Builds a receive-money QR code for the session's first account and turns QR text into bitmaps,
 * publishing results through two state flows and a one-shot event channel. Construction runs
 * generateQRCode from init; when the repository reply carries the expected response text, that
 * reply's QR text is stored in generatedQrString, which the screen can then pass to getQRBitmap.
 * The bitmap comes back asynchronously through onQrBitmapResult, which updates receiveMoneyQrState
 * and hides the loader shown before the request. The companion's decodeString produces the
 * expected response text and the error message by running pairs of ints through a 16-round Feistel
 * loop whose key and per-round step come from methods resolved at runtime through MethodLookup,
 * with lookupName building one of the arguments for those lookups.
 */
package app.com.brd.ui.payment.qrcodepay.receive.receievemoney

import android.graphics.Bitmap
import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.com.brd.data.repo.payments.PaymentsRepoImpl
import app.com.brd.utils.extensions.getQr
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.extensions.vmScopeLaunch
import app.reflect.IntArrayUtils
import reflection.MethodLookup
import java.lang.reflect.Method
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

/**
 * ViewModel for the "Receive Money via QR" screen.
 *
 * Responsibilities:
 * - Generate the QR string for the user's first account.
 * - Update UI state for loading or error handling.
 * - Emit navigation or error events.
 * - Generate the QR bitmap for a given string.
 */
class ReceiveMoneyQRViewModel : BaseViewModel() {

    // One-time events
    private val receiveMoneyQREventsChannel = Channel<ReceiveMoneyQREvent>()
    /**
     * The channel has no buffer, so each send suspends until a collector takes the event, and
     * receiveAsFlow hands each event to exactly one collector.
     */
    val receiveMoneyQREvents = receiveMoneyQREventsChannel.receiveAsFlow()

    /**
     * Created on first use, which happens in generateQRCode as soon as init runs.
     */
    private val repoPay by lazy { PaymentsRepoImpl() }

    // UI states
    internal val _receiveMoneyQrState = MutableStateFlow<ReceiveMoneyQrState>(ReceiveMoneyQrState.Idle)
    /**
     * Read-only view for the UI; only onQrBitmapResult writes the backing flow.
     */
    val receiveMoneyQrState = _receiveMoneyQrState.asStateFlow()

    private val _generatedQrString = MutableStateFlow<String?>(null)
    /**
     * Stays null until a successful reply whose response text matches the decoded expected value.
     */
    val generatedQrString = _generatedQrString.asStateFlow()

    init {
        // Starts QR generation while the ViewModel is being built, so the request is issued once
        // per instance.
        generateQRCode()
    }

    // ----------------------------------------------------------------------
    // Public API
    // ----------------------------------------------------------------------

    /**
     * Called when the user taps the "Generate Dynamic QR" button.
     */
    fun onGenerateDynamicQrClicked() = vmScopeLaunch {
        // Suspends until the screen collects the event, because the channel is unbuffered.
        sendEvent(ReceiveMoneyQREvent.NavigateToAccountSelection)
    }

    private fun generateQRCode() = vmScopeLaunch {
        // With no accounts the coroutine returns before showLoader, so no loader is left on
        // screen.
        if (UserSession.accounts.isEmpty()) return@vmScopeLaunch
        val currentAccount = UserSession.accounts
        showLoader()
        // Only the first account's brCode and accountNo are used, even when the session holds
        // several accounts.
        val response = repoPay.generateQRCode(currentAccount.first().brCode, currentAccount.first().accountNo)
        when (response) {
            is Result.Success -> {
                hideLoader()
                // The reply is accepted only when its response field equals the string
                // decodeString returns; interning gives the decoded text a shared instance, while
                // the comparison itself uses equals.
                if (response.data.response ==
                    decodeString(10 - (ViewConfiguration.getTapTimeout() shr 16), intArrayOf()).intern()
                ) {
                    _generatedQrString.value = response.data.qrCode
                } else {
                    // A success result whose response text differs is reported as an error, and
                    // generatedQrString keeps its previous value.
                    sendErrorEvent(
                        decodeString(25 - ExpandableListView.getPackedPositionChild(0L), intArrayOf()).intern()
                    )
                }
            }

            is Result.Error -> {
                // The repository's error text is passed straight on to the error event.
                sendErrorEvent(response.error)
            }

        }
    }

    /**
     * Requests bitmap generation for the given string.
     * Results are emitted through [ReceiveMoneyQrState].
     */
    fun getQRBitmap(qrString: String, width: Int, height: Int, qrLightMode: Boolean) {
        // The matching hideLoader runs inside onQrBitmapResult once the bitmap callback fires.
        showLoader()
        // The callback object holds this ViewModel so the result can reach onQrBitmapResult, which
        // needs the instance to update its state.
        getQr(qrString, width, height, qrLightMode, `ReceiveMoneyQRViewModelExternalSyntheticLambda1`(this)::invoke)
    }

    // ----------------------------------------------------------------------
    // Private Helpers
    // ----------------------------------------------------------------------

    private suspend fun sendEvent(event: ReceiveMoneyQREvent) =
        receiveMoneyQREventsChannel.send(event)

    /**
     * Static helpers that take the ViewModel as an argument, so they can be called as plain
     * functions with no instance receiver.
     */
    internal companion object {
        // The QR bitmap's result, which ReceiveMoneyQRViewModelExternalSyntheticLambda1 hands on.
        @JvmStatic
        internal fun onQrBitmapResult(
            viewModel: ReceiveMoneyQRViewModel,
            isGenerated: Boolean?,
            qrImage: Bitmap?,
            qrImageLightMode: Bitmap?,
            resultError: String?
        ) = with(viewModel) {
            vmScopeLaunch {
                when {
                    // A non-null qrImage takes priority: the state becomes QRBitmapGenerated even
                    // if an error string was also supplied.
                    qrImage != null -> _receiveMoneyQrState.update {
                        ReceiveMoneyQrState.QRBitmapGenerated(qrImage, qrImageLightMode)
                    }

                    // Only reached with no image; an error string that is null or empty sends no
                    // event.
                    !resultError.isNullOrEmpty() -> {
                        sendErrorEvent(resultError)
                    }
                }
                // Runs on every path, including when neither an image nor an error arrives, so the
                // loader from getQRBitmap is always cleared.
                hideLoader()
            }
        }

        /** Key material for [decodeString]. */
        val KEY_TABLE = intArrayOf()

        /** Byte table for [lookupName]. */
        val NAME_TABLE = byteArrayOf()

        /**
         * Decodes a protected string of [length] characters from [data]: each pair of ints is one
         * block run through 16 Feistel rounds keyed with [KEY_TABLE].
         */
        fun decodeString(length: Int, data: IntArray): String {
            // Holds the working index and the left and right halves, and is passed by reference to
            // the reflected methods so they can read and change it.
            val state = IntArrayUtils()
            val block = CharArray(4)
            // Every int of data yields two chars, so the output has room for data.size times two
            // characters; the result keeps only the first length of them.
            val chars = CharArray(data.size * 2)

            val firstPass = IntArray(KEY_TABLE.size)
            for (index in KEY_TABLE.indices) {
                firstPass[index] = try {
                    // Cached under an id; a null from getCached leads to resolve with a one-int
                    // signature, and the method is invoked statically on each key entry.
                    var method = MethodLookup.getCached(-642622809)
                    if (method == null) {
                        val elapsed = SystemClock.elapsedRealtimeNanos()
                        method = MethodLookup.resolve(
                            AndroidCharacter.getMirror('0').code + 463,
                            4 - (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1),
                            (37198 - TextUtils.getOffsetBefore("", 0)).toChar(),
                            1742618425, false, lookupName(0, 0, 0),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, KEY_TABLE[index]) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps thrown exceptions, so the cause is rethrown to surface
                    // the original error.
                    throw e.cause ?: e
                }
            }
            val keyLength = firstPass.size
            val roundKeys = IntArray(keyLength)

            val secondPass = IntArray(KEY_TABLE.size)
            for (index in KEY_TABLE.indices) {
                secondPass[index] = try {
                    var method = MethodLookup.getCached(-642622809)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            (ViewConfiguration.getEdgeSlop() shr 16) + 511,
                            Color.rgb(0, 0, 0) + 16777219,
                            (37198 - Color.blue(0)).toChar(),
                            1742618425, false, lookupName(0, 0, 0),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, KEY_TABLE[index]) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the second pass is copied into roundKeys; firstPass only sets keyLength.
            System.arraycopy(secondPass, 0, roundKeys, 0, keyLength)

            state.index = 0
            // Reads data in pairs, so data must have an even size or data[state.index + 1] goes
            // out of bounds.
            while (state.index < data.size) {
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                // Each half is rebuilt from two 16-bit chars, high char shifted up by 16, which
                // gives the same bits as the original int.
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                IntArrayUtils.transformKey(roundKeys)
                // Each round xors left with its round key, mixes it, and gets the new right half
                // from a reflected call that receives state three times plus the mixed value;
                // indexes 0 to 15 are used here and 16 and 17 after the loop, so roundKeys needs
                // at least 18 entries.
                for (round in 0 until 16) {
                    state.left = state.left xor roundKeys[round]
                    val mixed = IntArrayUtils.roundFunction(state.left)
                    val next = try {
                        var method = MethodLookup.getCached(1115630962)
                        if (method == null) {
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            method = MethodLookup.resolve(
                                (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 535,
                                (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 3,
                                (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
                                -65845012, false, lookupName(0, 1, 0),
                                arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Standard Feistel swap: the old right half becomes left and the computed
                    // value becomes right.
                    state.left = state.right
                    state.right = next
                }
                // Undoes the swap from the last round before the final whitening.
                val swap = state.left
                state.left = state.right
                state.right = swap
                // Whitening uses key 16 on the right half and key 17 on the left, after the halves
                // have been swapped back.
                state.right = state.right xor roundKeys[16]
                state.left = state.left xor roundKeys[17]
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                IntArrayUtils.transformKey(roundKeys)
                // Output position is twice the input index, so the pair starting at index i writes
                // chars 2i to 2i+3.
                chars[state.index * 2] = block[0]
                chars[state.index * 2 + 1] = block[1]
                chars[state.index * 2 + 2] = block[2]
                chars[state.index * 2 + 3] = block[3]
                // Advances state.index to the next block
                try {
                    // The index step comes from this reflected call, so the loop ends only if it
                    // moves state.index forward.
                    var method = MethodLookup.getCached(-286704317)
                    if (method == null) {
                        val group = ExpandableListView.getPackedPositionForGroup(0)
                        val minVolume = AudioTrack.getMinVolume()
                        method = MethodLookup.resolve(
                            (ViewConfiguration.getWindowTouchSlop() shr 8) + 24,
                            6 - (if (group < 0L) -1 else if (group == 0L) 0 else 1),
                            (10249 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)).toChar(),
                            1350916317, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Throws if length exceeds chars.size.
            return String(chars, 0, length)
        }

        /** Builds a lookup name from [NAME_TABLE], one byte per step. */
        fun lookupName(indexSeed: Int, valueSeed: Int, sizeSeed: Int): String {
            // sizeSeed 0 gives size 1, so only the first byte, valueSeed + 100, is written and
            // NAME_TABLE is never read; sizeSeed 1 gives size -2 and ByteArray throws
            // NegativeArraySizeException.
            val size = 1 - sizeSeed * 3
            var index = 4 - indexSeed * 3
            var value = valueSeed + 100
            // ISO-8859-1 maps each byte to one char, so the name has exactly size characters.
            val bytes = ByteArray(size)
            var position = 0
            while (true) {
                bytes[position] = value.toByte()
                // The table is read only after a byte has been stored and more remain, so a name
                // of n bytes reads n - 1 table entries starting at 4 - indexSeed * 3.
                if (++position == size) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                // Each following byte is the previous value minus the table byte; toByte keeps
                // only the low eight bits.
                val next = NAME_TABLE[index]
                index++
                value = -next + value
            }
        }
    }

    // ----------------------------------------------------------------------
    // Sealed UI state models
    // ----------------------------------------------------------------------

    sealed class ReceiveMoneyQrState {
        data object Idle : ReceiveMoneyQrState()

        /**
         * Both images are nullable here, but onQrBitmapResult only builds this state with a
         * non-null qrImage.
         */
        data class QRBitmapGenerated(
            val qrImage: Bitmap?,
            val qrImageLightMode: Bitmap? = null
        ) : ReceiveMoneyQrState()
    }

    /**
     * Single event type, sent through the unbuffered channel when the user taps the dynamic-QR
     * button.
     */
    sealed class ReceiveMoneyQREvent {
        data object NavigateToAccountSelection : ReceiveMoneyQREvent()
    }
}
