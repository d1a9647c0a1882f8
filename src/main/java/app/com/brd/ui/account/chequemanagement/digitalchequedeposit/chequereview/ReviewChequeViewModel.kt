/*
 * Holds the review step of a digital cheque deposit: it reads the cheque session from saved state,
 * tracks the compressed front and back images, and submits the session through the repository. The
 * submit button is enabled only once both image flows hold non-blank text. After a submission,
 * each cheque number the repository emits is sent as a one-shot event that the screen collects.
 * The companion decodes the saved-state key at runtime, and its decoder looks up its mixing
 * methods by reflection and caches them.
 */
package app.com.brd.ui.account.chequemanagement.digitalchequedeposit.chequereview

import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.com.brd.data.repo.DigitalChequeRepo
import app.com.brd.ui.account.chequemanagement.digitalchequedeposit.session.ChequeSession
import com.veldarex.shared.base.viewmodels.BaseViewModel
import java.lang.reflect.Method
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.reflect.CounterHolder
import reflect.MethodLookup

class ReviewChequeViewModel(
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    private val digitalChequeRepo by lazy { DigitalChequeRepo }

    /**
     * The key is decoded once, when the ViewModel is built; the !! means construction throws if
     * the saved state has no session under that key.
     */
    private val _chequeModel: ChequeSession = savedStateHandle.get<ChequeSession>(
        decrypt((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 13, charArrayOf()).intern()
    )!!
    /**
     * Wraps the session once and is never written again, so observers only ever see the value read
     * at construction.
     */
    val chequeModel: LiveData<ChequeSession> = MutableLiveData(_chequeModel)

    /**
     * A channel with no buffer suspends each send until a collector takes it, and receiveAsFlow
     * hands each event to a single collector only once.
     */
    private val _reviewChequeEventChannel = Channel<ReviewChequeEvents>()
    val reviewChequeEventChannel = _reviewChequeEventChannel.receiveAsFlow()

    /**
     * Starts empty and stays empty until a caller sets it, which keeps the button disabled until
     * then.
     */
    val compressedFrontImage = MutableStateFlow("")

    val compressedBackImage = MutableStateFlow("")

    /**
     * Re-evaluates whenever either image changes, e.g. front "a" with back " " gives false,
     * because blank counts as missing.
     */
    val enableButton: Flow<Boolean> = combine(compressedFrontImage, compressedBackImage) { front, back ->
        front.isNotBlank().and(back.isNotBlank())
    }

    /**
     * Runs on the IO dispatcher and calls showLoader before the repository is asked to submit.
     */
    fun onSubmitClicked() = viewModelScope.launch(Dispatchers.IO) {
        showLoader()
        // Every value the submission flow emits sends one success event, and collection suspends
        // while each event waits for the screen to take it.
        digitalChequeRepo.submitChequeImages(_chequeModel).collect { chequeNo ->
            _reviewChequeEventChannel.send(
                ReviewChequeEvents.ShowSuccessDialog(chequeNo)
            )
        }
    }

    sealed class ReviewChequeEvents {
        data class ShowSuccessDialog(val chequeNo: String) : ReviewChequeEvents()
    }

    companion object {
        private val firstRoundKey = '\u16ad'
        private val secondRoundKey = '\u84af'
        private val firstMixKey = '\u38a4'
        private val secondMixKey = '\u78b7'
        private val nameBytes = byteArrayOf()

        // Decodes an embedded string two chars at a time; each pair goes through 16 rounds of a looked-up mixing method.
        private fun decrypt(length: Int, chars: CharArray): String {
            val counter = CounterHolder()
            val result = CharArray(chars.size)
            counter.index = 0
            val block = CharArray(2)
            // Reads characters two at a time, so the input is consumed as pairs.
            while (counter.index < chars.size) {
                block[0] = chars[counter.index]
                block[1] = chars[counter.index + 1]
                // The running sum starts at 58224 and drops by 40503 after each of the 16 rounds,
                // so each round mixes with a different value.
                var sum = 58224
                for (round in 0 until 16) {
                    val right = block[1]
                    val left = block[0]
                    // Combines the left half with the sum and with the left half shifted by four,
                    // plus a value derived from firstMixKey.
                    val firstMix = (left.code + sum) xor
                        ((left.code shl 4) + (firstMixKey.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val firstShift = left.code ushr 5
                    try {
                        // The reflective method is looked up by a fixed id; it is built only when
                        // the cache returns null, and later calls reuse it.
                        var method: Any? = MethodLookup.cached(-1840227751)
                        if (method == null) {
                            val first = 392 - (ViewConfiguration.getPressedStateDuration() shr 16)
                            val second = 10 - (ViewConfiguration.getTapTimeout() shr 16)
                            val third = (52783 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar()
                            val b = nameBytes[2]
                            method = MethodLookup.create(
                                first,
                                second,
                                third,
                                742145991,
                                false,
                                decodeName(b.toShort(), (b - 1).toByte().toInt(), b.toShort()),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        // The right half is replaced by the invoked method's result; the second
                        // step below then updates the left half from this new value, so the two
                        // halves alternate within a round.
                        block[1] = (method as Method).invoke(null, right.code, firstMix, firstShift, firstRoundKey.code) as Char
                    } catch (e: Throwable) {
                        // Rethrows the cause so that the error raised inside the reflected call
                        // propagates, not its reflective wrapper.
                        throw e.cause ?: e
                    }
                    val mixed = block[1]
                    val secondMix = (mixed.code + sum) xor
                        ((mixed.code shl 4) + (secondMixKey.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val secondShift = mixed.code ushr 5
                    try {
                        var method: Any? = MethodLookup.cached(-1840227751)
                        if (method == null) {
                            val first = 391 - ExpandableListView.getPackedPositionChild(0L)
                            val complexValue = TypedValue.complexToFloat(0)
                            val second = 10 - (if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1)
                            val nanos = SystemClock.elapsedRealtimeNanos()
                            val third = ((if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1) + 52782).toChar()
                            val b = nameBytes[2]
                            method = MethodLookup.create(
                                first,
                                second,
                                third,
                                742145991,
                                false,
                                decodeName(b.toShort(), (b - 1).toByte().toInt(), b.toShort()),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        // The left half is updated from the new right half with secondRoundKey,
                        // which completes the round.
                        block[0] = (method as Method).invoke(null, left.code, secondMix, secondShift, secondRoundKey.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    sum -= 40503
                }
                // Stores the finished pair at the same positions it was read from.
                result[counter.index] = block[0]
                result[counter.index + 1] = block[1]
                try {
                    var method: Any? = MethodLookup.cached(874239138)
                    if (method == null) {
                        val first = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 408
                        val second = 6 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                        val third = TextUtils.indexOf("", "", 0, 0).toChar()
                        val b = nameBytes[2]
                        val previous = (b - 1).toByte()
                        method = MethodLookup.create(
                            first,
                            second,
                            third,
                            -1971867332,
                            false,
                            decodeName(b.toShort(), previous.toInt(), (-previous).toByte().toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, counter, counter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length characters become the returned string.
            return String(result, 0, length)
        }

        // Builds a method name from the embedded byte table.
        private fun decodeName(length: Short, offset: Int, start: Short): String {
            // The output begins with start * 3 + 118, and each later byte is the previous value
            // minus the next table byte, read from offset + 5 onward.
            var index = offset + 4
            var value = start * 3 + 118
            val last = length * 2
            val source = nameBytes
            // The array holds last + 1 bytes because the loop writes positions 0 through last
            // inclusive.
            val bytes = ByteArray(last + 1)
            var position = -1
            if (source == null) {
                value = index + -value
            }
            while (true) {
                index++
                position++
                bytes[position] = value.toByte()
                if (position == last) {
                    // This String constructor sets the high byte of every char to 0, so each byte
                    // maps to exactly one char.
                    return java.lang.String(bytes, 0).toString()
                }
                value += -source[index]
            }
        }
    }
}
