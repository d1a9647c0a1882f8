/*
 * Drives a screen that lists remittance senders and hands the chosen one to the next step. While
 * the view model is built, it reads a RemitSenderDataModel from the SavedStateHandle under a key
 * produced by decodeString. It then fetches the sender list for that model's inqID and publishes
 * title-cased names through senderNameList. The UI writes the chosen index into
 * selectedItemPosition, which drives enableContinueButton. continueClick pairs the sender at that
 * index with the model's fields and emits one navigation event on remitSenderChannel. senderList
 * and the published names keep the same order, so an index from the name list addresses the same
 * entry in senderList.
 */
package app.com.brd.ui.payment.oftt.receiver.remittancesender

import android.media.AudioTrack
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.SavedStateHandle
import app.com.brd.data.models.paymentsmodels.GetCOCSenderList
import app.com.brd.data.repo.payments.PaymentsRepoImpl
import app.com.brd.ui.payment.oftt.receiver.model.RemitSenderDataModel
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.toTitleCase
import com.veldarex.shared.extensions.vmScopeLaunch
import guard.DecodeCursor
import guard.MethodRegistry
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import java.lang.reflect.Method

class RemittanceSenderViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {

    sealed class RemittanceSenderEvent {
        data class NavigateToAmountComment(
            val inqID: String,
            val senderName: String,
            val remitterID: String,
            val companyName: String,
            val apiType: String,
            val remitterKey: String,
        ) : RemittanceSenderEvent()
    }

    /**
     * A default Channel has no buffer, so send suspends until a collector takes the event;
     * receiveAsFlow hands each event to only one collector.
     */
    private val _remitSenderChannel = Channel<RemittanceSenderEvent>()
    val remitSenderChannel: Flow<RemittanceSenderEvent> = _remitSenderChannel.receiveAsFlow()

    /**
     * Built on first use, which is the fetch started from init.
     */
    private val repoPay: PaymentsRepoImpl by lazy { PaymentsRepoImpl() }

    private val _senderNameList = MutableStateFlow(emptyList<String>())
    val senderNameList: StateFlow<List<String>> = _senderNameList.asStateFlow()

    /**
     * Declared before the init block, so this runs before getCOCSenderList reads inqID; the
     * non-null cast makes construction fail if the entry is absent.
     */
    private val remitSenderDataModel = run {
        val minVolume = AudioTrack.getMinVolume()
        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        // Each platform value only adds its sign (-1, 0 or 1) to a fixed base; for example, a
        // minVolume of exactly 0f leaves the offset at 206, and a positive one gives 205.
        val key = decodeString(
            206 - (if (minVolume > 0f) 1 else if (minVolume == 0f) 0 else -1),
            charArrayOf(),
            (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 10,
            ExpandableListView.getPackedPositionGroup(0L) + 4,
            true
        )
        savedStateHandle.get<Any>(key.intern()) as RemitSenderDataModel
    }

    /**
     * Holds the raw entries in the same order as the names in _senderNameList, so
     * selectedItemPosition indexes both.
     */
    private val senderList = arrayListOf<GetCOCSenderList.DataTable>()

    /**
     * -1 means nothing is selected.
     */
    val selectedItemPosition = MutableStateFlow(-1)

    /**
     * With one source flow, combine acts as a map: position 0 gives true and -1 gives false.
     */
    val enableContinueButton: Flow<Boolean> = combine(selectedItemPosition) { (position) ->
        position >= 0
    }

    init {
        getCOCSenderList()
    }

    private fun getCOCSenderList(): Job = vmScopeLaunch {
        showLoader()

        when (val response = repoPay.getCOCSenderList(remitSenderDataModel.inqID)) {
            is Result.Error -> {
                sendErrorEvent(response.error)
            }
            is Result.Success -> {
                hideLoader()

                val parsedResponse = response.data as GetCOCSenderList
                // On a failed status, the server's own message is shown instead of the list.
                if (parsedResponse.response.isSuccessful()) {
                    // dtOut is asserted non-null here, and addAll appends; this fetch runs once,
                    // from init.
                    parsedResponse.dtOut!!.let { list ->
                        senderList.addAll(list)

                        // Names are title-cased in list order, so the index the UI reports maps
                        // straight back into senderList.
                        val title = list.map { it.name!!.toTitleCase() }
                        _senderNameList.value = title
                    }
                } else {
                    sendErrorEvent(parsedResponse.strReturnMessage)
                }
            }
        }
    }

    fun continueClick(): Job = vmScopeLaunch {

        // The current selection must lie in 0 until senderList.size; enableContinueButton is true
        // only for non-negative positions.
        val selectedSender = senderList[selectedItemPosition.value]

        val senderNameData = selectedSender.name!!
        val data = RemittanceSenderEvent.NavigateToAmountComment(
            remitSenderDataModel.inqID,
            senderNameData,
            remitSenderDataModel.remitterNo,
            remitSenderDataModel.companyName,
            remitSenderDataModel.apiType,
            remitSenderDataModel.remitterKey
        )
        // Suspends until the screen collects the event.
        _remitSenderChannel.send(data)
    }

    companion object {
        /**
         * Table of per-character steps that methodName adds while building a name.
         */
        private val methodNameBytes = byteArrayOf()
        private const val methodNameSeed = 65
        private const val charSeed = -1215772595

        // Decodes an encoded string: shifts and transforms each char, then optionally rotates and reverses the result.
        // The resolved helper methods advance cursor.index.
        private fun decodeString(offset: Int, chars: CharArray, length: Int, rotation: Int, reverse: Boolean): String {
            // The cursor is shared with the reflected helpers: the advance helper moves
            // cursor.index, and that is what ends the loop.
            val cursor = DecodeCursor()
            var decoded = CharArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                cursor.current = chars[cursor.index]
                // The offset is added to each source char code before the reflected transform
                // mixes it with charSeed.
                decoded[cursor.index] = (offset + cursor.current.code).toChar()
                val position = cursor.index
                val shifted = decoded[position]
                val mixed: Char = try {
                    // cached returns an earlier resolved method for this id, or null, in which
                    // case resolve looks it up from the given arguments.
                    var transform = MethodRegistry.cached(590080652)
                    if (transform == null) {
                        transform = MethodRegistry.resolve(
                            448 - (ViewConfiguration.getEdgeSlop() shr 16),
                            (ViewConfiguration.getDoubleTapTimeout() shr 16) + 6,
                            (59491 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar(),
                            -1656254702,
                            false,
                            methodName(0, 0, 0),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    (transform as Method).invoke(null, shifted.code, charSeed) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps a helper's exception in InvocationTargetException, so
                    // the cause is rethrown to surface the helper's real error.
                    throw e.cause ?: e
                }
                decoded[position] = mixed
                try {
                    // Without this call, cursor.index would never change and the loop would not
                    // end.
                    var advance = MethodRegistry.cached(-490233314)
                    if (advance == null) {
                        val low = (methodNameSeed and 7).toByte()
                        val lowered = (low - 1).toByte()
                        advance = MethodRegistry.resolve(
                            508 - View.combineMeasuredStates(0, 0),
                            3 - (ViewConfiguration.getEdgeSlop() shr 16),
                            (22441 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar(),
                            1554761600,
                            false,
                            methodName(low.toInt(), lowered.toInt(), lowered.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advance as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by rotation. For example, "abcde" with rotation 2 becomes "cdeab": the
            // tail copy[2..4] moves to the front and copy[0..1] moves to the end.
            if (rotation > 0) {
                cursor.rotation = rotation
                // Both copies must read the unrotated chars, so they read from a snapshot rather
                // than from decoded while it is being overwritten.
                val copy = CharArray(length)
                System.arraycopy(decoded, 0, copy, 0, length)
                System.arraycopy(copy, 0, decoded, length - cursor.rotation, cursor.rotation)
                System.arraycopy(copy, cursor.rotation, decoded, 0, length - cursor.rotation)
            }
            if (reverse) {
                val reversed = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    // Fills from the back of decoded; "cdeab" becomes "baedc".
                    reversed[cursor.index] = decoded[length - cursor.index - 1]
                    try {
                        var advance = MethodRegistry.cached(-490233314)
                        if (advance == null) {
                            // Shares cache id -490233314 with the first loop, so whichever loop
                            // resolves the helper first serves both.
                            val maxVolume = AudioTrack.getMaxVolume()
                            val fraction = TypedValue.complexToFraction(0, 0f, 0f)
                            val low = (methodNameSeed and 7).toByte()
                            val lowered = (low - 1).toByte()
                            advance = MethodRegistry.resolve(
                                509 - (if (maxVolume > 0f) 1 else if (maxVolume == 0f) 0 else -1),
                                3 - (if (fraction > 0f) 1 else if (fraction == 0f) 0 else -1),
                                (22441 - View.MeasureSpec.getMode(0)).toChar(),
                                1554761600,
                                false,
                                methodName(low.toInt(), lowered.toInt(), lowered.toInt()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (advance as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // The reversed array replaces the result only when reverse is set.
                decoded = reversed
            }
            return String(decoded)
        }

        private fun methodName(first: Int, second: Int, third: Int): String {
            // index is the starting slot in methodNameBytes, value is the first char code, and
            // last + 1 is the output length.
            var index = 4 - third * 2
            var value = 99 - first
            val last = second * 4
            val source = methodNameBytes
            val bytes = ByteArray(last + 1)
            var position = 0
            while (true) {
                // toByte keeps the low 8 bits; the 0xff mask below maps the byte back into 0..255.
                bytes[position] = value.toByte()
                // When second is 0, last is 0, so the name is a single char and the table is never
                // read.
                if (position == last) {
                    // Each byte becomes one char with a zero high byte
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                // Each following char is the previous code plus the next table step, read
                // sequentially from index.
                val step = source[index]
                position++
                value += step
                index++
            }
        }
    }
}
