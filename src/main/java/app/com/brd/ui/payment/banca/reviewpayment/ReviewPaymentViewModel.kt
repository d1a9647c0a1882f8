/*
 * Holds the review step of a plan purchase. It reads beneficiary, account, relation, plan and
 * policy values from the SavedStateHandle, sends OTP generation and final submission requests
 * through BancaRepo, and reports results as one-shot events. A StateFlow tells the screen which of
 * two account states the plan type selects; it is worked out once, when the view model is built.
 * Saved-state keys, some request arguments and the plan type strings are not written as literals.
 * They are rebuilt at run time by companion decoder routines that call methods looked up through
 * ReflectionCache.
 */
package app.com.brd.ui.payment.banca.reviewpayment

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.SavedStateHandle
import app.com.brd.data.models.bancamodels.NextOfKin
import app.com.brd.data.models.bancamodels.PlanDetails
import app.com.brd.data.models.bancamodels.PushBancaDetails
import app.com.brd.data.models.bancamodels.VerifyPolicyPlan
import app.com.brd.data.repo.BancaRepo
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.api.helper.DefaultAccount
import com.veldarex.shared.data.model.loginmodel.AccountInfo
import com.veldarex.shared.data.model.paymentsmodels.qrpayments.SetQRInstant
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.removeComma
import com.veldarex.shared.extensions.splitCCYfromAmount
import com.veldarex.shared.extensions.vmScopeLaunch
import guard.CharCipherState
import guard.IndexCounter
import guard.ReflectionCache
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import java.lang.reflect.Method

/**
 * Takes everything it shows from the SavedStateHandle it is built with, so the screen that opens
 * it must have stored each of these values under the matching keys.
 */
class ReviewPaymentViewModel(
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    /**
     * Repository object, fetched lazily on first use. Both network calls go through it.
     */
    private val banca by lazy { BancaRepo }
    /**
     * Each saved-state property is nullable and read once, when the view model is built. The
     * network methods below force-unwrap them, so a missing value throws inside the launched
     * coroutine rather than here.
     */
    val beneficiaryName = savedStateHandle.get<String>(
        decodeKey((ViewConfiguration.getFadingEdgeLength() shr 16) + 1, charArrayOf()).intern()
    )
    val beneficiaryCnic = savedStateHandle.get<String>(
        decodeKey(-TextUtils.lastIndexOf("", '0', 0), charArrayOf()).intern()
    )
    /**
     * Used by both network calls. A missing account therefore breaks OTP generation as well as
     * submission.
     */
    val accountInfo = savedStateHandle.get<AccountInfo>(
        decodeKey(1 - TextUtils.getCapsMode("", 0, 0), charArrayOf()).intern()
    )
    val relation = savedStateHandle.get<NextOfKin.Dt>(
        decodeKey(SystemClock.currentThreadTimeMillis().compareTo(-1L), charArrayOf()).intern()
    )
    /**
     * Plan fields feed the submission and also decide the initial account state in getStateflow.
     */
    val planDetails = savedStateHandle.get<PlanDetails.Dt>(
        decodeKey(1 - KeyEvent.keyCodeFromString(""), charArrayOf()).intern()
    )
    val policyPlan = savedStateHandle.get<VerifyPolicyPlan>(
        decodeKey(1 - (ViewConfiguration.getTapTimeout() shr 16), charArrayOf()).intern()
    )
    /**
     * A channel built with no capacity argument is a rendezvous channel, so each send suspends
     * until the screen collects it. receiveAsFlow hands each event to a single collector, so an
     * event is not replayed after it is consumed.
     */
    private var _reviewPaymentEventChannel = Channel<ReviewBancaPaymentEvents>()
    val reviewPaymentEventChannel: Flow<ReviewBancaPaymentEvents> = _reviewPaymentEventChannel.receiveAsFlow()

    /**
     * Starts as CasaAccount. getStateflow only replaces it when the plan type matches one of its
     * two decoded strings.
     */
    private var _stateFlow: MutableStateFlow<ReviewBancaPaymentStateEvent> =
        MutableStateFlow(ReviewBancaPaymentStateEvent.CasaAccount)
    val stateFlow: StateFlow<ReviewBancaPaymentStateEvent> = _stateFlow

    /**
     * Submits the purchase with the OTP the user entered. Request values are passed by position,
     * so their order must follow the repository signature. The annual premium first has its
     * currency split off and its commas removed by the shared extensions.
     */
    fun pushBancaDetails(optPin: String) = vmScopeLaunch {
        showLoader()
        val response: Result<PushBancaDetails> = banca.pushBancaDetails(
            optPin,
            decodeRequestValue(
                47 - TypedValue.complexToFloat(0).compareTo(0f),
                (1 - SystemClock.elapsedRealtime().compareTo(0L)).toChar(),
                (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 11
            ).intern(),
            DefaultAccount.payAnyOneAccountId,
            accountInfo!!.accountNo,
            decodeRequestValue(
                Color.argb(0, 0, 0, 0) + 58,
                (CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0) + 46861).toChar(),
                13 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
            ).intern(),
            decodeRequestValue(
                TextUtils.indexOf("", '0', 0) + 72,
                (TextUtils.lastIndexOf("", '0', 0, 0) + 41773).toChar(),
                3 - KeyEvent.normalizeMetaState(0)
            ).intern(),
            planDetails!!.compName!!,
            planDetails.planId!!,
            policyPlan!!.term!!,
            beneficiaryName!!,
            relation!!.beneficiaryName!!,
            beneficiaryCnic!!,
            planDetails.annualPremium!!.splitCCYfromAmount().removeComma()
        )
        // Both branches hide the loader before they report anything. The screen is never left with
        // a loader behind a message.
        when (response) {
            is Result.Success -> {
                hideLoader()
                val tmpResponse = response.data
                // A successful transport result can still carry a failing response code. Success
                // goes out on the base channel; failure goes out on this screen's channel.
                if (tmpResponse.response.isSuccessful()) {
                    // Force-unwraps alertMessage, so a success response without an alert message
                    // throws here.
                    baseEventsChannel.send(BaseEvent.ShowSuccessMessage(tmpResponse.alertMessage!!))
                } else {
                    // A missing return message becomes an empty string, so the screen still gets
                    // an ErrorMessage event.
                    _reviewPaymentEventChannel.send(
                        ReviewBancaPaymentEvents.ErrorMessage(
                            tmpResponse.strReturnMessage ?: ""
                        )
                    )
                }
            }
            is Result.Error -> {
                hideLoader()
                // with(response) brings the Error's error property into scope for the event.
                with(response) { _reviewPaymentEventChannel.send(ReviewBancaPaymentEvents.ErrorMessage(error)) }
            }
        }
    }


    /**
     * Asks for an OTP for the selected account. resend defaults to true, and only then is
     * OTPGenerated sent. A call with false reports nothing on success, but failures are reported
     * either way.
     */
    fun generateBancaOTPForAddition(resend: Boolean = true) = vmScopeLaunch {
        showLoader()
        val response: Result<SetQRInstant> =
            banca.generateBancaOTPForAddition(
                accountInfo!!.accountNo
            )
        when (response) {
            is Result.Success -> {
                hideLoader()
                val tmpResponse = response.data
                if (tmpResponse.response.isSuccessful()) {
                    if (resend)
                        _reviewPaymentEventChannel.send(ReviewBancaPaymentEvents.OTPGenerated)
                } else {
                    _reviewPaymentEventChannel.send(
                        ReviewBancaPaymentEvents.ErrorMessage(
                            tmpResponse.strReturnMessage ?: ""
                        )
                    )
                }
            }
            is Result.Error -> {
                hideLoader()
                with(response) { _reviewPaymentEventChannel.send(ReviewBancaPaymentEvents.ErrorMessage(error)) }
            }
        }
    }

    /**
     * Passes false, so a resend reports only errors. The screen gets no second OTPGenerated event.
     */
    fun onResendOtp() {
        generateBancaOTPForAddition(false)
    }

    /**
     * One-shot events for this screen, sent on the rendezvous channel above.
     */
    sealed class ReviewBancaPaymentEvents {
        data object OTPGenerated : ReviewBancaPaymentEvents()

        data class ErrorMessage(val msg: String) : ReviewBancaPaymentEvents()
    }

    /**
     * Kotlin runs initializers and init blocks in the order they are declared. This block comes
     * after planDetails and _stateFlow, so both are set when getStateflow reads them; moving it
     * above them would expose unset fields.
     */
    init {
        getStateflow()
    }

    /**
     * The two account states the screen can be told to show.
     */
    sealed class ReviewBancaPaymentStateEvent {
        data object AmeenAccount : ReviewBancaPaymentStateEvent()
        data object CasaAccount : ReviewBancaPaymentStateEvent()
    }

    /**
     * Compares the plan type with two decoded strings. A first match emits AmeenAccount, a second
     * emits CasaAccount. A null plan or plan type makes the nullable equals return false, so the
     * default CasaAccount stays.
     */
    private fun getStateflow() = vmScopeLaunch {
        if (planDetails?.planType.equals(
                decodePlanType(
                    46 - MotionEvent.axisFromString(""),
                    Color.green(0).toChar(),
                    -16777209 - Color.rgb(0, 0, 0)
                ).intern()
            )
        ) {
            _stateFlow.emit(ReviewBancaPaymentStateEvent.AmeenAccount)
        } else if (planDetails?.planType.equals(
                decodePlanType(
                    53 - MotionEvent.axisFromString(""),
                    (View.MeasureSpec.getMode(0) + 23409).toChar(),
                    (ViewConfiguration.getEdgeSlop() shr 16) + 12
                ).intern()
            )
        ) {
            _stateFlow.emit(ReviewBancaPaymentStateEvent.CasaAccount)
        }
    }

    /**
     * Seeds, tables and name bytes shared by the three decoders and the three name builders below.
     */
    companion object {
        /**
         * Each seed is fed into its own decoder's per-character step. The key seed is also xored
         * with a second constant before the expand call.
         */
        private const val KEY_CIPHER_SEED = 2661966682040913525L
        private const val REQUEST_CIPHER_SEED = 1300330840977907489L
        private const val PLAN_CIPHER_SEED = 8095253807856099257L
        private val REQUEST_CIPHER_TABLE = charArrayOf()
        private val PLAN_CIPHER_TABLE = charArrayOf()
        private val KEY_NAME_BYTES = byteArrayOf()
        private val REQUEST_NAME_BYTES = byteArrayOf()
        private val PLAN_NAME_BYTES = byteArrayOf()

        // Reflective calls fail with a wrapper; its cause is thrown instead when present.
        private inline fun <T> unwrapping(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                // Every Throwable is caught. One without a cause is rethrown unchanged, so
                // non-reflective failures still come through as they are.
                throw e.cause ?: e
            }

        // Decodes an obfuscated saved-state key; the first four chars are the rolling xor seed.
        private fun decodeKey(offset: Int, encoded: CharArray): String {
            // The cipher state carries the loop index and the output position. The second
            // reflective call in the loop advances them.
            val state = CharCipherState()
            // expand turns the seed, the encoded chars and the offset into the working array that
            // is decoded in place.
            val chars = CharCipherState.expand(KEY_CIPHER_SEED xor 0xda446ec43d8e9a58UL.toLong(), encoded, offset)
            // Starts after the four seed characters, which are only used as xor material.
            state.index = 4
            while (state.index < chars.size) {
                // position counts output characters from zero. For example, index 6 gives position
                // 2.
                state.position = state.index - 4
                val index = state.index
                // The xor partner cycles through the four prefix chars. Index 6 uses chars[2], and
                // index 8 uses chars[0] again.
                val mixed = (chars[index].code xor chars[index % 4].code).toLong()
                val position = state.position.toLong()
                // The method is looked up by numeric id first and resolved by its arguments and
                // generated name only when that lookup returns null. It takes the mixed value, the
                // position and the seed as three longs and returns the decoded char.
                chars[index] = unwrapping {
                    val method = ReflectionCache.cached(-212998403)
                        ?: ReflectionCache.resolve(
                            Color.green(0) + 106,
                            6 - TypedValue.complexToFraction(0, 0f, 0f).compareTo(0f),
                            ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 53785).toChar(),
                            1294041955, false, keyMethodName(0, -1, 0),
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java)
                        )
                    (method as Method).invoke(null, mixed, position, KEY_CIPHER_SEED) as Char
                }
                // This call receives the cipher state twice. It is the only step in the loop that
                // can change state.index, so the loop ends only through it.
                unwrapping {
                    val method = ReflectionCache.cached(1863778244)
                        ?: ReflectionCache.resolve(
                            60 - (ViewConfiguration.getEdgeSlop() shr 16),
                            6 - View.MeasureSpec.makeMeasureSpec(0, 0),
                            ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 43249).toChar(),
                            -780494246, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    (method as Method).invoke(null, state, state)
                }
            }
            // Drops the four-char prefix, so the result is four characters shorter than the
            // working array.
            return String(chars, 4, chars.size - 4)
        }

        // Decodes an obfuscated request argument from the request cipher table.
        private fun decodeRequestValue(offset: Int, seed: Char, length: Int): String {
            // The counter's index drives both passes and is advanced only by the reflective call
            // at the end of each iteration.
            val counter = IndexCounter()
            val values = LongArray(length)
            counter.index = 0
            while (counter.index < length) {
                val position = counter.index
                // Reads offset through offset + length - 1 of the table. The caller's offset and
                // length must stay within the table, or the read throws.
                val encoded = REQUEST_CIPHER_TABLE[offset + position]
                // First step: widens the encoded char's code into a long through a one-int
                // reflective method.
                val expanded = unwrapping {
                    val method = ReflectionCache.cached(-723015336)
                        ?: ReflectionCache.resolve(
                            TextUtils.indexOf("", "") + 112,
                            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 6,
                            TypedValue.complexToFloat(0).compareTo(0f).toChar(),
                            1787546822, false, requestMethodName(0, 0, 2),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    (method as Method).invoke(null, encoded.code) as Long
                }
                // Second step: mixes the widened value with its position, the request seed and the
                // caller's seed char to give the decoded value for this slot.
                values[position] = unwrapping {
                    val method = ReflectionCache.cached(-1106379734)
                        ?: ReflectionCache.resolve(
                            AudioTrack.getMaxVolume().compareTo(0f) + 534,
                            (ViewConfiguration.getTouchSlop() shr 8) + 3,
                            ((Process.getThreadPriority(0) + 20) shr 6).toChar(),
                            6396340, false, requestMethodName(0, 0, 1),
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                        )
                    (method as Method).invoke(null, expanded, position.toLong(), REQUEST_CIPHER_SEED, seed.code) as Long
                }
                // Advances the counter. Without this call the while loop would not end.
                unwrapping {
                    val method = ReflectionCache.cached(-1087935850)
                        ?: ReflectionCache.resolve(
                            Process.getElapsedCpuTime().compareTo(0L) + 413,
                            Color.argb(0, 0, 0, 0) + 10,
                            Drawable.resolveOpacity(0, 0).toChar(),
                            21696264, false, requestMethodName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    (method as Method).invoke(null, counter, counter)
                }
            }
            // Second pass: narrows each long to an Int and then to a Char, keeping only the low 16
            // bits. For example, 0x10041 becomes 0x0041.
            val chars = CharArray(length)
            counter.index = 0
            while (counter.index < length) {
                chars[counter.index] = values[counter.index].toInt().toChar()
                // The same id and method as the first pass, so the counter advances the same way
                // here.
                unwrapping {
                    val method = ReflectionCache.cached(-1087935850)
                        ?: ReflectionCache.resolve(
                            413 - Process.getGidForName(""),
                            ViewConfiguration.getScrollFriction().compareTo(0f) + 9,
                            ExpandableListView.getPackedPositionType(0L).toChar(),
                            21696264, false, requestMethodName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    (method as Method).invoke(null, counter, counter)
                }
            }
            return String(chars)
        }

        // Decodes an obfuscated plan type from the plan cipher table.
        private fun decodePlanType(offset: Int, seed: Char, length: Int): String {
            // Same two-pass layout as decodeRequestValue, but reading the plan table and mixing in
            // the plan seed. The results are only compared in getStateflow.
            val counter = IndexCounter()
            val values = LongArray(length)
            counter.index = 0
            while (counter.index < length) {
                val position = counter.index
                // offset + length must stay within the plan table for every call.
                val encoded = PLAN_CIPHER_TABLE[offset + position]
                val expanded = unwrapping {
                    val method = ReflectionCache.cached(-723015336)
                        ?: ReflectionCache.resolve(
                            Process.getGidForName("") + 113,
                            (ViewConfiguration.getTouchSlop() shr 8) + 6,
                            (TextUtils.lastIndexOf("", '0') + 1).toChar(),
                            1787546822, false, planMethodName(0, 0, 2),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    (method as Method).invoke(null, encoded.code) as Long
                }
                // The method ids match the request decoder's. Only the table, the seed and the
                // per-call seed char differ.
                values[position] = unwrapping {
                    val method = ReflectionCache.cached(-1106379734)
                        ?: ReflectionCache.resolve(
                            535 - TextUtils.getOffsetAfter("", 0),
                            4 - Process.getElapsedCpuTime().compareTo(0L),
                            ((Process.getThreadPriority(0) + 20) shr 6).toChar(),
                            6396340, false, planMethodName(0, 0, 1),
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                        )
                    (method as Method).invoke(null, expanded, position.toLong(), PLAN_CIPHER_SEED, seed.code) as Long
                }
                // Advances the counter; the loop depends on it to end.
                unwrapping {
                    val method = ReflectionCache.cached(-1087935850)
                        ?: ReflectionCache.resolve(
                            414 - PointF.length(0f, 0f).compareTo(0f),
                            10 - TextUtils.indexOf("", "", 0, 0),
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                            21696264, false, planMethodName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    (method as Method).invoke(null, counter, counter)
                }
            }
            val chars = CharArray(length)
            counter.index = 0
            while (counter.index < length) {
                // Keeps only the low 16 bits of each long, as in the request decoder.
                chars[counter.index] = values[counter.index].toInt().toChar()
                unwrapping {
                    val method = ReflectionCache.cached(-1087935850)
                        ?: ReflectionCache.resolve(
                            414 - View.MeasureSpec.getSize(0),
                            9 - TextUtils.lastIndexOf("", '0'),
                            (48 - AndroidCharacter.getMirror('0').code).toChar(),
                            21696264, false, planMethodName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    (method as Method).invoke(null, counter, counter)
                }
            }
            return String(chars)
        }

        // Builds the name of a reflectively resolved method used by decodeKey.
        private fun keyMethodName(b: Byte, s: Short, i: Int): String {
            // Returns an ISO-8859-1 string of i * 2 + 1 bytes. For example, i = 1 gives three
            // bytes. Each later byte is the previous value minus the next KEY_NAME_BYTES entry.
            var value = b * 4 + 67
            var source = s + 4
            val last = i * 2
            val out = ByteArray(last + 1)
            var pos = 0
            while (true) {
                out[pos] = value.toByte()
                // source moves forward before the length check. The first table byte read is
                // therefore at s + 5, not s + 4.
                source++
                if (pos == last) return String(out, Charsets.ISO_8859_1)
                pos++
                value = -KEY_NAME_BYTES[source] + value
            }
        }

        // Builds the name of a reflectively resolved method used by decodeRequestValue.
        private fun requestMethodName(i: Int, i1: Int, i2: Int): String {
            // The table is read at i * 3 + 4 onward. The output has i1 * 2 + 1 bytes, and each
            // step adds the next table byte to the running value.
            var source = i * 3 + 4
            val last = i1 * 2
            // Each step of i2 lowers the first byte by two. That is how the three call sites with
            // i2 of 0, 1 and 2 get different names.
            var value = 109 - i2 * 2
            val out = ByteArray(last + 1)
            var pos = 0
            while (true) {
                out[pos] = value.toByte()
                // When i1 is 0, last is 0, so one byte is returned and the table is never read.
                if (pos == last) return String(out, Charsets.ISO_8859_1)
                pos++
                value += REQUEST_NAME_BYTES[source]
                source++
            }
        }

        // Builds the name of a reflectively resolved method used by decodePlanType.
        private fun planMethodName(b: Byte, s: Short, b1: Byte): String {
            // Same scheme as requestMethodName with the plan table. The read starts at s * 4 + 4,
            // and the length is set by b.
            var source = s * 4 + 4
            var value = 109 - b1 * 2
            val last = b * 2
            val out = ByteArray(last + 1)
            var pos = 0
            while (true) {
                out[pos] = value.toByte()
                // With b = 0, as at every call site, only the starting byte is returned, and the
                // table is never read.
                if (pos == last) return String(out, Charsets.ISO_8859_1)
                pos++
                value += PLAN_NAME_BYTES[source]
                source++
            }
        }
    }

}
