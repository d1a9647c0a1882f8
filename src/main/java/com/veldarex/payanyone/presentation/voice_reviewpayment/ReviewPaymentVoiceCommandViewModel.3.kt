/*
 * A view model for a voice-command payment review screen turns a proceed click into a payment call
 * and reports success as a UI event. onProceedToPayClicked chooses one of two one-character inputs
 * by payAnyoneModel.isRaastDown, turns it into a string with decodeChars, and passes it to
 * payAccount. payAccount prepares Raast payment data and calls the pay use case unless the payment
 * model is a front-end payment. It then decrypts the result with prefs and hands it to
 * onPaymentSuccess, which logs an event and emits PaymentSuccess on a replaying flow.
 */
package com.veldarex.payanyone.presentation.voice_reviewpayment

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.veldarex.payanyone.domain.model.PayAnyonePayModel
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.getStringDecrypted
import com.veldarex.shared.extensions.getVmPreference
import com.veldarex.shared.extensions.vmScopeLaunch
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.lang.reflect.Method
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import reflect.MethodLookup
import app.reflect.PairHolder

private const val DECODE_KEY = -6195261616879341800L

/** Decodes an obfuscated string literal through reflectively resolved helpers; the result goes to out[0]. */
private fun decodeChars(key: Int, chars: CharArray, out: Array<Any?>) {
    // state holds the key and the loop index, and it is passed as both arguments to each
    // reflective call, so the called methods can read and change both.
    val state = PairHolder()
    state.key = key
    val length = chars.size
    val values = LongArray(length)
    state.index = 0
    while (state.index < chars.size) {
        val index = state.index
        val c = chars[state.index]
        val value: Long
        try {
            // The method is looked up only when getCached returns null, then invoked statically
            // with the char code and state, and its return value is cast to Long.
            var method: Any? = MethodLookup.getCached(-80743950)
            if (method == null) {
                method = MethodLookup.resolve(
                    Color.blue(0) + 36, Gravity.getAbsoluteGravity(0, 0) + 6,
                    (36910 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar(), 1162056812,
                    false, "", arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                )
            }
            value = (method as Method).invoke(null, c.code, state, state) as Long
        } catch (e: Throwable) {
            // Rethrows the cause, so callers see the invoked method's own exception rather than
            // the reflection wrapper; the wrapper itself is rethrown only when it has no cause.
            throw e.cause ?: e
        }
        // The result is stored at the index captured before the call, because the call receives
        // state and may change state.index.
        values[index] = value xor (DECODE_KEY xor 0x2513b1a0286094e7L)
        try {
            // Nothing in the loop body changes state.index itself, so progress through chars
            // depends on this call.
            var method: Any? = MethodLookup.getCached(2115236661)
            if (method == null) {
                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                method = MethodLookup.resolve(
                    31 - elapsedRealtimeNanos.compareTo(0L),
                    Drawable.resolveOpacity(0, 0) + 6, View.MeasureSpec.getSize(0).toChar(), -1065380181,
                    false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, state, state)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // In the second pass each stored long is cut to its low 16 bits by toInt then toChar, and it
    // relies on the same method id to advance the index.
    val decoded = CharArray(length)
    state.index = 0
    while (state.index < chars.size) {
        decoded[state.index] = values[state.index].toInt().toChar()
        try {
            var method: Any? = MethodLookup.getCached(2115236661)
            if (method == null) {
                val complexToFloat = TypedValue.complexToFloat(0)
                val first = 30 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
                val second = 5 - KeyEvent.getModifierMetaStateMask().toByte()
                val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                method = MethodLookup.resolve(
                    first, second,
                    (1 - currentThreadTimeMillis.compareTo(-1L)).toChar(), -1065380181, false, "",
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, state, state)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // The function returns nothing, so callers read the string from out[0] and cast it.
    out[0] = String(decoded)
}

@HiltViewModel
class ReviewPaymentVoiceCommandViewModel @Inject constructor(
    private val payAnyonePayUseCase: PayAnyonePayUseCase,
    private val ubpConfigUseCase : UbpConfigUseCase,
    private val payAnyoneGetRaastPurposesUseCase: PayAnyoneGetRaastPurposesUseCase,
    @ApplicationContext context: Context,
    @PaydsKeystoreMigratedPrefs private val prefs: SharedPreferences
) : BaseViewModel() {


    /**
     * No replay, so a value emitted while nothing collects is not kept for later collectors.
     */
    private val _payModel: MutableSharedFlow<PayAnyonePayModel?> = MutableSharedFlow()

    val payModel: SharedFlow<PayAnyonePayModel?> = _payModel

    /**
     * Always empty, and appSupportLanguage simply returns it.
     */
    private val selectedLanguage: String = ""

    internal val appSupportLanguage: String
        get() = selectedLanguage

    /**
     * Recomputed on each read, and it yields an empty string when getStringDecrypted returns null.
     */
    private val oneTimePayeeUserId: String
        get() {
            val vmPreference = getVmPreference()
            val keyOut = arrayOfNulls<Any>(1)
            decodeString(17 - ExpandableListView.getPackedPositionGroup(0L), intArrayOf(), keyOut)
            return vmPreference.getStringDecrypted((keyOut[0] as String).intern(), null) ?: ""
        }

    /**
     * replay = 1 keeps the last event, so a collector that subscribes after the emit still
     * receives it, and a new subscription receives it again.
     */
    private val _uiEvents = MutableSharedFlow<Events>(replay = 1)

    val uiEvents: Flow<Events> = _uiEvents

    private val _purposes: MutableStateFlow<List<String>> = MutableStateFlow(emptyList())

    val purposes: StateFlow<List<String>> = _purposes

    /**
     * null means no purpose is selected.
     */
    val selectedPurposeItemPosition: MutableStateFlow<Int?> = MutableStateFlow(null)

    fun onProceedToPayClicked(): Job = vmScopeLaunch {
        val out = arrayOfNulls<Any>(1)
        if (payAnyoneModel.isRaastDown) {
            decodeChars(17623 - (ViewConfiguration.getKeyRepeatTimeout() shr 16), charArrayOf('\ufbce'), out)
        } else {
            decodeChars(SystemClock.uptimeMillis().compareTo(0L) + 52666, charArrayOf('\ufbcf'), out)
        }
        // The chosen string is interned and passed as the language argument.
        payAccount((out[0] as String).intern())
    }

    fun payAccount(language: String): Job = vmScopeLaunch {
        val raastPaymentData = prepareRaastPaymentData()
        // `!= true` also runs the use case when getPaymentModel returns null.
        if (getPaymentModel()?.isFrontEndPayment() != true) {
            // If the use case or decrypt yields null, the chain stops and no success event is
            // emitted.
            payAnyonePayUseCase(raastPaymentData, language)
                ?.decrypt(prefs)
                ?.let { data ->
                    data.let { onPaymentSuccess(it) }
                }
        }
    }

    private suspend fun onPaymentSuccess(payAnyonePayModel: PayAnyonePayModel) {
        logAppsflyerEvent(
            AppsFlyerConstants.MONEY_TRANSFER,
            payAnyonePayModel.amount.toString()
        )
        _uiEvents.emit(
            ReviewPaymentVoiceCommandViewModel.Events.PaymentSuccess(
                payAnyonePayModel,
                Analytics.REVIEW_AND_PAY.event,
                payAnyonePayModel.iban
            )
        )
        // The flag is copied onto the same object after the event has been emitted, and a null
        // payment model counts as false.
        payAnyonePayModel.isRaastPayment = getPaymentModel()?.isRaastPayment == true
    }


    /**
     * Only PaymentSuccess carries data: the paid model, an analytics event name and the IBAN.
     */
    sealed class Events {
        data object DialogDismiss : Events()
        data object CloseActivity : Events()
        data class PaymentSuccess(
            val payModel: PayAnyonePayModel,
            val eventName: String?,
            val iban: String?
        ) : Events()
    }
}
