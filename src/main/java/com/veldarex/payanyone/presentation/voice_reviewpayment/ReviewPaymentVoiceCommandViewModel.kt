/*
 * Takes the payment model out of the saved state and drives the voice-command review of a payment
 * to a payee: creating the view model runs a schedule-dropdown check, and the first collection of
 * purposes loads the payee list. Proceeding or resending the OTP calls payAccount, which either
 * asks the UI for an OTP through a one-shot event or goes straight on to payConfirmSubmit. The
 * confirmation result becomes a success-navigation event or an error. Several keys and request
 * arguments are rebuilt at runtime by string decoders, which call helper methods resolved by
 * reflection under numeric ids. Those decoders keep small counters in companion and object state
 * that every instance shares.
 */
package com.veldarex.payanyone.presentation.voice_reviewpayment

import android.view.ViewConfiguration
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.veldarex.payanyone.data.repo.PayAnyoneRepo
import com.veldarex.payanyone.domain.model.PayAnyonePayModel
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.paymentsmodels.GetPayeeDetails
import com.veldarex.shared.extensions.orDefault
import com.veldarex.shared.utils.AppSupportedLanguages
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import java.util.UUID
import com.veldarex.shared.data.model.paymentsmodels.payanyone.PayeeList
import com.veldarex.shared.data.model.paymentsmodels.schedulepayment.ScheduleTransferDropdown
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import android.content.Context
import android.os.Bundle
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.ExpandableListView
import com.veldarex.shared.extensions.getStringDecrypted
import com.veldarex.shared.extensions.vmPreference
import com.veldarex.shared.extensions.vmScopeLaunch
import java.lang.reflect.Method
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import reflect.MethodLookup
import app.reflect.PairHolder
import com.veldarex.network.utils.Result
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.trimDot
import android.os.Process
import android.text.TextUtils
import app.reflect.IntArrayUtils
import android.media.AudioTrack
import android.telephony.cdma.CdmaCellLocation
import com.veldarex.shared.dialogs.PaymentSuccessDialogFragment
import com.veldarex.shared.extensions.currentDate
import decoding.DecoderState
import decoding.MethodCache
import kotlin.math.sign
import com.veldarex.shared.extensions.isRaastDown
import android.text.AndroidCharacter
import app.reflect.ParsedFields
import java.util.Locale
import android.view.MotionEvent
import app.reflect.IntHolder2

// Reads the payment model from the saved state, sets up the flows for
// the payment, the UI events and the purposes list, and starts the schedule check.

private const val DECODE_KEY = -6195261616879341800L

/** Decodes an obfuscated string literal through reflectively resolved helpers; the result goes to out[0]. */
private fun decodeChars(key: Int, chars: CharArray, out: Array<Any?>) {
    // A single PairHolder carries the key and the running index into every reflective call, so the
    // helpers see and change the same state that the loops below test.
    val state = PairHolder()
    state.key = key
    val length = chars.size
    // One long is kept per input char, so both loops rely on the input and output arrays having
    // the same length.
    val values = LongArray(length)
    state.index = 0
    // The loop body never changes state.index itself. Progress through the chars depends entirely
    // on the second invoked helper, which receives the holder.
    while (state.index < chars.size) {
        val index = state.index
        val c = chars[state.index]
        val value: Long
        try {
            // The helper is looked up under a fixed numeric id and is resolved only on a cache
            // miss. The resolve arguments come from platform calls that return fixed values for
            // these inputs: Color.blue(0) is 0, so the first argument is 36, and
            // getAbsoluteGravity(0, 0) is 0, so the second is 6.
            var method: Any? = MethodLookup.getCached(-80743950)
            if (method == null) {
                method = MethodLookup.resolve(
                    Color.blue(0) + 36, Gravity.getAbsoluteGravity(0, 0) + 6,
                    (36910 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar(), 1162056812,
                    false, "", arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                )
            }
            // The call passes the char code once and the holder twice, and the boxed Long result
            // is cast back; a return of any other type fails here with ClassCastException.
            value = (method as Method).invoke(null, c.code, state, state) as Long
        } catch (e: Throwable) {
            // Method.invoke wraps a helper's exception in InvocationTargetException. Rethrowing
            // the cause lets the helper's own exception reach the caller, and any other failure is
            // rethrown unchanged.
            throw e.cause ?: e
        }
        // The two long literals are XORed together first, so each value is masked by one combined
        // constant before it is stored.
        values[index] = value xor (DECODE_KEY xor 0x2513b1a0286094e7L)
        try {
            var method: Any? = MethodLookup.getCached(2115236661)
            if (method == null) {
                // elapsedRealtimeNanos is positive on a running device, so compareTo(0L) gives 1
                // and the first resolve argument works out to 30.
                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                method = MethodLookup.resolve(
                    31 - elapsedRealtimeNanos.compareTo(0L),
                    Drawable.resolveOpacity(0, 0) + 6, View.MeasureSpec.getSize(0).toChar(), -1065380181,
                    false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, state, state)
        } catch (e: Throwable) {
            // Failures are unwrapped the same way as for the transform call above.
            throw e.cause ?: e
        }
    }
    // The second pass narrows each masked long to Int and then to Char, keeping only the low 16
    // bits of each value.
    val decoded = CharArray(length)
    state.index = 0
    while (state.index < chars.size) {
        decoded[state.index] = values[state.index].toInt().toChar()
        try {
            // This is the same id as the first loop's advance helper, so once either loop resolves
            // it, both use the one cached method.
            var method: Any? = MethodLookup.getCached(2115236661)
            if (method == null) {
                val complexToFloat = TypedValue.complexToFloat(0)
                // complexToFloat(0) is 0.0f, so the sign term is 0 and the first argument is 30,
                // the same value the first loop derives from the clock.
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
    // Callers read the string back from out[0], cast it and intern it.
    out[0] = String(decoded)
}

// The reflective
// decoding routine for the encoded strings and the key-table state it uses.
// Members of the class that it uses:
//   fun payConfirmSubmit(s: String?): Job
//   private fun decryptString(s: Short, i: Int, b: Byte): String
//   fun rethrow(thrown: Throwable): RuntimeException

// Key handed to the per-character transform when decoding the literals used by payConfirmSubmit.
private const val PAY_CONFIRM_CHAR_KEY = -1215772515

/**
 * payConfirmMethodName reads this table. It is indexed from position 3 - 2 * start after a
 * pre-increment.
 */
private val payConfirmMethodNameBytes = byteArrayOf()

// Builds the name of a reflectively looked-up helper method from a byte table.
private fun payConfirmMethodName(count: Short, start: Short, seed: Byte): String {
    // The output holds count * 4 + 1 bytes. With count 0, as every call in this file passes, the
    // loop writes only the seed-derived first byte and returns before it reads the table.
    val length = count * 4
    var value = seed + 98
    val bytes = payConfirmMethodNameBytes
    // The position is incremented before each read, so the first byte read is at 4 - 2 * start.
    var position = 3 - start * 2
    val out = ByteArray(length + 1)
    var i = 0
    while (true) {
        // The first byte is written before the length check, which is why the buffer is one byte
        // longer than length.
        out[i] = value.toByte()
        if (i == length) {
            return String(out, Charsets.ISO_8859_1)
        }
        i++
        position++
        value += -bytes[position]
    }
}

// Decodes an obfuscated literal: each char is shifted by [offset] and passed through a looked-up
// transform, then the result is optionally rotated by [rotation] and reversed.
private fun decodePayConfirmString(
    offset: Int,
    chars: CharArray,
    length: Int,
    rotation: Int,
    reverse: Boolean
): String {
    // DecoderState carries the index, the current char and the rotation shift between this method
    // and the reflective advance helper.
    val state = DecoderState()
    var result = CharArray(length)
    state.index = 0
    // As in decodeChars, nothing here increments state.index; only the advance helper invoked at
    // the end of each pass can move it.
    while (state.index < length) {
        state.current = chars[state.index].code
        // Each char is first shifted by offset and stored, and then the transform below overwrites
        // it.
        result[state.index] = (offset + state.current).toChar()
        val position = state.index
        val code = result[position]
        result[position] = try {
            // The transform is cached under its id. When it must be resolved, it takes two
            // primitive ints, and its name comes from payConfirmMethodName with seed 1.
            var transform: Any? = MethodCache.lookup(590080652)
            if (transform == null) {
                val scrollFriction = ViewConfiguration.getScrollFriction()
                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                transform = MethodCache.resolve(
                    449 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                    (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 6,
                    (59491 - View.resolveSize(0, 0)).toChar(),
                    -1656254702,
                    false,
                    payConfirmMethodName(0, 0, 1),
                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                )
            }
            (transform as Method).invoke(null, code.code, PAY_CONFIRM_CHAR_KEY) as Char
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        try {
            // The advance helper takes the state twice and uses a name built with seed 0, which
            // differs from the transform's name.
            var advance: Any? = MethodCache.lookup(-490233314)
            if (advance == null) {
                advance = MethodCache.resolve(
                    508 - TextUtils.indexOf("", ""),
                    3 - View.getDefaultSize(0, 0),
                    (22442 - SystemClock.elapsedRealtime().sign).toChar(),
                    1554761600,
                    false,
                    payConfirmMethodName(0, 0, 0),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (advance as Method).invoke(null, state, state)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // Rotation moves the first rotation chars to the end. For example, length 5 and rotation 2
    // turn "abcde" into "cdeab". A rotation larger than length makes System.arraycopy throw
    // IndexOutOfBoundsException.
    if (rotation > 0) {
        state.shift = rotation
        val copy = CharArray(length)
        System.arraycopy(result, 0, copy, 0, length)
        System.arraycopy(copy, 0, result, length - state.shift, state.shift)
        System.arraycopy(copy, state.shift, result, 0, length - state.shift)
    }
    // Reversal is applied after rotation, so swapping these two steps would give a different
    // string whenever both are used.
    if (reverse) {
        val reversed = CharArray(length)
        state.index = 0
        while (state.index < length) {
            // Chars are read from the end, so the output at index i is the char at length - i - 1.
            reversed[state.index] = result[length - state.index - 1]
            try {
                var advance: Any? = MethodCache.lookup(-490233314)
                if (advance == null) {
                    advance = MethodCache.resolve(
                        KeyEvent.getModifierMetaStateMask().toByte() + 509,
                        3 - View.resolveSize(0, 0),
                        (22441 - Color.alpha(0)).toChar(),
                        1554761600,
                        false,
                        payConfirmMethodName(0, 0, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (advance as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // The reversed array replaces the result only when reverse is set; otherwise the rotated
        // array is returned as is.
        result = reversed
    }
    return String(result)
}

// Review-payment voice commands: resending the OTP and starting a payment to an account.
// Declared elsewhere in the class:
//   private fun decodeString(i: Int, ints: IntArray, objs: Array<Any?>)
//   fun payAccount(p0: String): Job

class ReviewPaymentVoiceCommandViewModel(
    savedStateHandle: SavedStateHandle, private val payAnyoneRepo: PayAnyoneRepo
) : BaseViewModel() {
    // ---- from ReviewPaymentVoiceCommandViewModel.2.kt
    private val guid: String = UUID.randomUUID().toString()

    /**
     * The model is read once while the view model is built. If the saved state has no entry under
     * the decoded key, !! throws NullPointerException and construction fails. It is a var because
     * payAccount later replaces it with a copy carrying the OTP flag. getScrollFriction is
     * positive, so the decoder's first argument works out to 14.
     */
    private var payAnyoneModel: PayAnyonePayModel = run {
        // The saved-state key is decoded at runtime
        val scrollFriction = ViewConfiguration.getScrollFriction()
        val keyHolder = arrayOfNulls<Any>(1)
        decodeString(
            13 + (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
            intArrayOf(),
            keyHolder
        )
        // The decoded key is interned before the lookup; the bundle still matches keys by
        // equality.
        savedStateHandle.get<PayAnyonePayModel>((keyHolder[0] as String).intern())!!
    }

    /**
     * The language is fixed at construction, with ENGLISH's string form passed as the fallback
     * when the model carries none.
     */
    private val selectedLanguage = payAnyoneModel.selectedLanguage.orDefault(
        AppSupportedLanguages.ENGLISH.toString()
    )

    /**
     * The payee is captured from the initial model, so later copies made in payAccount do not
     * change this value.
     */
    private val _payee: GetPayeeDetails.GnbPayAnyOne? = payAnyoneModel.payee

    /**
     * The flow is seeded with the model as read at construction and is exposed read-only as a
     * SharedFlow. Being a StateFlow underneath, it replays its current value to each new
     * collector.
     */
    private val _payModel = MutableStateFlow(payAnyoneModel)
    val payModel = _payModel.asSharedFlow()

    /**
     * A default Channel is a rendezvous channel: send suspends until the UI receives.
     * receiveAsFlow hands each event to only one collector, so events are not broadcast.
     */
    private val _uiEvents = Channel<Events>()
    val uiEvents = _uiEvents.receiveAsFlow()

    /**
     * getPayeeList fills this backing list; the public purposes flow only adds the load-on-start
     * behavior on top of it.
     */
    private val _purposes = MutableStateFlow<List<String>>(emptyList())

    // The payee list is loaded once the purposes are first collected
    val purposes: StateFlow<List<String>> = _purposes.asStateFlow()
        .onStart { getPayeeList() }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(Long.MAX_VALUE),
            emptyList()
        )

    /**
     * The schedule check starts as soon as the view model exists. The properties declared after
     * this block, such as payTo and payeeList, are initialized afterwards in declaration order.
     */
    init {
        checkIfUserCanSchedule()
    }
    // ---- from ReviewPaymentVoiceCommandViewModel.kt
    private var payTo: ScheduleTransferDropdown.PayTo? = null
    /**
     * getPayeeList sets this only when the payee list response is successful.
     */
    private var payeeList: PayeeList? = null
    /**
     * checkIfUserCanSchedule sets this only when the dropdown response is successful.
     */
    private var scheduleTransferDropdown: ScheduleTransferDropdown? = null

    // ---- from ReviewPaymentVoiceCommandViewModel.3.kt

    internal val appSupportLanguage: String
        get() = selectedLanguage

    /**
     * The value is read again from preferences on every access rather than cached, and a missing
     * entry becomes "". getPackedPositionGroup(0L) is 0, so the decoder receives 17.
     */
    private val oneTimePayeeUserId: String
        get() {
            val vmPreference = this.vmPreference
            val keyOut = arrayOfNulls<Any>(1)
            decodeString(17 - ExpandableListView.getPackedPositionGroup(0L), intArrayOf(), keyOut)
            // The decoded preference key is interned and passed with a null default, and the elvis
            // turns that null into an empty string.
            return vmPreference.getStringDecrypted((keyOut[0] as String).intern(), null) ?: ""
        }


    /**
     * The decoder input depends only on isRaastDown: each case passes a different single encoded
     * char, and the decoded text becomes payAccount's action string.
     */
    fun onProceedToPayClicked(): Job = vmScopeLaunch {
        val out = arrayOfNulls<Any>(1)
        if (payAnyoneModel.isRaastDown) {
            // The key repeat timeout is far below 65536, so shifting it right by 16 gives 0 and
            // the decoder key is 17623.
            decodeChars(17623 - (ViewConfiguration.getKeyRepeatTimeout() shr 16), charArrayOf('\ufbce'), out)
        } else {
            // uptimeMillis is positive, so compareTo(0L) is 1 and the decoder key is 52667.
            decodeChars(SystemClock.uptimeMillis().compareTo(0L) + 52666, charArrayOf('\ufbcf'), out)
        }
        // payAccount starts its own coroutine and returns its Job, which this launch does not
        // keep.
        payAccount((out[0] as String).intern())
    }

    // ---- from ReviewPaymentVoiceCommandViewModel.4.kt

    /**
     * get the drop down that contains the pay-to accounts and pick the one matching the payee
     */
    fun checkIfUserCanSchedule(): Job {
        // Everything runs inside one launched coroutine, so the caller gets the Job at once and
        // the dropdown loads asynchronously.
        return vmScopeLaunch {
            // The check is skipped, with no loader shown, when the stored one-time payee id equals
            // the payee's account id with trimDot applied. A null account id compares as "", so a
            // missing preference together with a missing account id also skips the check.
            if (oneTimePayeeUserId == (payAnyoneModel.payee.userAccountId ?: "").trimDot()) {
                return@vmScopeLaunch
            }
            // The loader is shown only after the early return, and every result branch below hides
            // it.
            showLoader()

            // Exactly two Result cases are handled: Success looks inside the payload, and Error
            // only hides the loader.
            when (val result = payAnyoneRepo.scheduleTransferDropdown()) {
                is Result.Success -> {

                    val dropdown = result.data

                    // A successful transport result with an unsuccessful response stores nothing
                    // but still hides the loader.
                    if (dropdown.response.isSuccessful()) {

                        // The dropdown is stored before the payee match is attempted, so it is
                        // kept even when no pay-to entry matches.
                        scheduleTransferDropdown = dropdown

                        // The !! throws NullPointerException inside the coroutine when a
                        // successful dropdown has no pay-anyone part, and hideLoader is then not
                        // reached. The first entry whose userAccountId equals the payee's raw
                        // account id wins; here the id is compared without trimDot.
                        val payTo = dropdown.payAnyOneDropdown!!.payToList?.firstOrNull {
                            it.userAccountId == payAnyoneModel.payee.userAccountId
                        }

                        // When no entry matches, payTo keeps whatever value it had before this
                        // call.
                        payTo?.let {
                            this@ReviewPaymentVoiceCommandViewModel.payTo = it
                        }
                    }
                    hideLoader()

                }
                is Result.Error -> {
                    // A transport error only hides the loader; no error event is sent from this
                    // method.
                    hideLoader()
                }
            }
        }
    }
    // ---- from ReviewPaymentVoiceCommandViewModel.5.kt
    /**
     * These counters hold static state shared by every instance, and keyTable starts null until it
     * is assigned.
     */
    // ---- from ReviewPaymentVoiceCommandViewModel.6.kt

    fun payConfirmSubmit(otp: String): Job = vmScopeLaunch {
        // The loader is hidden only on the success path below, after the navigation event has been
        // taken.
        showLoader()
        // The repository takes these arguments by position, so their order must match its
        // parameter list. The payee user id comes from the first payee detail with trimDot
        // applied, or "" when the list is missing.
        val result = payAnyoneRepo.payConfirmSubmit(
            payAnyoneModel.account.registeredAccountId,
            payAnyoneModel.account.accountName,
            payAnyoneModel.account.accountNo,
            payAnyoneModel.amount,
            payAnyoneModel.payeeList?.outDtDataset?.payeeDetails?.firstOrNull()?.userAccountId.orEmpty().trimDot(),
            payAnyoneModel.payee.accountNo.orEmpty(),
            "",
            decodePayConfirmString(
                229 - ExpandableListView.getPackedPositionType(0L),
                charArrayOf(),
                KeyEvent.keyCodeFromString("") + 7,
                Color.green(0) + 6,
                true
            ).intern(),
            payAnyoneModel.relation,
            "",
            payAnyoneModel.payee.bankCode.orEmpty(),
            decodePayConfirmString(
                (ViewConfiguration.getKeyRepeatDelay() shr 16) + 278,
                charArrayOf(),
                (ViewConfiguration.getPressedStateDuration() shr 16) + 20,
                (ViewConfiguration.getScrollDefaultDelay() shr 16) + 13,
                false
            ).intern(),
            _purposes.value.getOrElse(selectedPurposeItemPosition.value) {
                // The decoded default is built only when the lookup misses, and it is interned
                // like the other decoded arguments.
                decodePayConfirmString(
                    TextUtils.indexOf("", "", 0, 0) + 287,
                    charArrayOf(),
                    ExpandableListView.getPackedPositionForChild(0, 0).sign + 8,
                    Color.blue(0) + 1,
                    false
                ).intern()
            },
            payAnyoneModel.account.ccy,
            payAnyoneModel.payee.ttAccessKey.orEmpty(),
            payAnyoneModel.payeeList?.outDtDataset?.payeeDetails?.get(
                0
            )?.bankIMD!!,
            guid,
            otp,
            if (payAnyoneModel.isRaastDown) {
                // getMinVolume is 0.0f, so the sign term is 0 and the offset is 231.
                val minVolume = AudioTrack.getMinVolume()
                val complexToFloat = TypedValue.complexToFloat(0)
                decodePayConfirmString(
                    (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 231,
                    charArrayOf('\u0000'),
                    1 - ExpandableListView.getPackedPositionForGroup(0).sign,
                    (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 1,
                    true
                )
            } else {
                // getMaxVolume is 1.0f, so the offset is 230. Color.rgb(0, 0, 0) is 0xFF000000, or
                // -16777216, so adding 16777217 gives a rotation of 1.
                val maxVolume = AudioTrack.getMaxVolume()
                decodePayConfirmString(
                    (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 229,
                    charArrayOf('\u0000'),
                    1 - ExpandableListView.getPackedPositionForGroup(0).sign,
                    Color.rgb(0, 0, 0) + 16777217,
                    true
                )
            }.intern(),
        )
        // A transport error becomes an error event carrying the repository's error.
        when (result) {
            is Result.Error -> sendErrorEvent(result.error)
            is Result.Success -> {
                // An unsuccessful response sends the server's return message and ends the
                // coroutine before any navigation.
                if (!result.data.response.isSuccessful()) {
                    sendErrorEvent(result.data.strReturnMessage)
                    return@vmScopeLaunch
                }

                // The success model takes both sides of the payment from payAnyoneModel, and the
                // date comes from currentDate() at the moment the event is sent.
                _uiEvents.send(
                    Events.NavigateToPaymentSuccessfulScreen(
                        PaymentSuccessDialogFragment.Model(
                            payAnyoneModel.account.accountName,
                            payAnyoneModel.account.accountNo,
                            payAnyoneModel.payee.accountName,
                            payAnyoneModel.payee.accountNo.orEmpty(),
                            payAnyoneModel.amount,
                            payAnyoneModel.account.currency,
                            currentDate(),
                            payAnyoneModel.payee.bankCode
                        )
                    )
                )
                // Because the channel is a rendezvous, this line runs only after the UI has
                // received the navigation event.
                hideLoader()
            }
        }
    }
    // ---- from ReviewPaymentVoiceCommandViewModel.7.kt



    fun onResendOtp() {
        // When Raast is down, a counter derived from frameStateAlt picks the mode.
        // getPackedPositionType(0L) is 0, so both branches give mode 1. For example, frameStateAlt
        // 0 gives counter 65, frameState 65 and mode 1, and frameStateAlt then becomes 84.
        var payAcc = if (payAnyoneModel.isRaastDown) {
            val counter = frameStateAlt + 65
            frameState = counter % 128
            val mode = if (counter % 2 == 0) {
                1 shl ExpandableListView.getPackedPositionType(0L)
            } else {
                1 - ExpandableListView.getPackedPositionType(0L)
            }
            val objs = arrayOfNulls<Any>(1)
            // With length 1, decodeString keeps only the first char of the four produced from this
            // pair of ints.
            decodeString(mode, intArrayOf(-1508047691, -1130990930), objs)
            (objs[0] as String).intern().also { frameStateAlt = (frameState + 19) % 128 }
        } else {
            val objs = arrayOfNulls<Any>(1)
            // The double-tap timeout is far below 65536, so the shift gives 0 and the decoder
            // length is 1, with a different pair of ints from the branch above.
            decodeString(1 - (ViewConfiguration.getDoubleTapTimeout() shr 16), intArrayOf(-253389481, -987834699), objs)
            (objs[0] as String).intern()
        }
        // The decoded text is used as the action string, just as in onProceedToPayClicked; the Job
        // that payAccount returns is dropped.
        payAccount(payAcc)
    }

    /**
     * The launched coroutine only calls payAccount, which starts a second coroutine of its own.
     * frameState is updated right after the launch, whether or not the inner call has run.
     */
    fun payToAccount(payAcc: String = ""): Job {
        return vmScopeLaunch { payAccount(payAcc) }
            .also { frameState = (frameStateAlt + 109) % 128 }
    }
    // ---- from ReviewPaymentVoiceCommandViewModel.8.kt

    fun payAccount(isRaastDown: String) = vmScopeLaunch {
        // The string parameter is forwarded to the repository as its action argument, whatever the
        // parameter's name suggests.
        showLoader()
        // Unlike payConfirmSubmit, this method reads the first payee detail with getOrNull and
        // falls back to "", so a missing or empty payee list does not throw here. ttAccessKey is
        // passed in two positions.
        val result = payAnyoneRepo.payAccount(
            payAnyoneModel.account.registeredAccountId,
            payAnyoneModel.account.accountName,
            payAnyoneModel.account.accountNo,
            payAnyoneModel.amount,
            payAnyoneModel.payeeList?.outDtDataset?.payeeDetails?.getOrNull(0)?.userAccountId?.trimDot()
                .orEmpty(),
            payAnyoneModel.payee.accountName,
            payAnyoneModel.payee.accountNo ?: "",
            payAnyoneModel.payeeList?.outDtDataset?.payeeDetails?.getOrNull(0)?.bankName.orEmpty(),
            "",
            payAnyoneModel.payee.ttAccessKey ?: "",
            payAnyoneModel.payee.ttAccessKey ?: "",
            payAnyoneModel.purpose,
            payAnyoneModel.relation,
            "",
            action = isRaastDown
        )
        when (result) {
            is Result.Success -> {
                // Success carries the response payload; an error in the transport itself is
                // handled in the last branch.
                val data = result.data
                if (!data.response.isSuccessful()) {
                    // An unsuccessful response is split in two. When the response is not marked as
                    // Raast down, an error event is sent; otherwise the loader is hidden and a
                    // dialog event carries the message, or "" when there is none.
                    if (!data.response.isRaastDown()) {
                        sendErrorEvent(data.strReturnMessage)
                    } else {
                        hideLoader()
                        _uiEvents.send(
                            Events.ShowRaastDownDialog(data.strReturnMessage.orEmpty())
                        )
                    }
                } else {
                    // On success the model is replaced by a copy, so later calls such as
                    // payConfirmSubmit read the updated OTP flag.
                    hideLoader()
                    // The OTP flag may arrive as a decimal string such as "1.0"
                    payAnyoneModel = payAnyoneModel.copy(isOTPRequired = data.otp.orEmpty().toDouble().toInt() == 1)

                    if (payAnyoneModel.isOTPRequired) {
                        // When an OTP is required, this method stops after sending the dialog
                        // event and does not submit the payment itself.
                        _uiEvents.send(Events.ShowOTPDialog)
                    } else {
                        hideLoader()
                        // Without an OTP, submission follows at once with an empty otp, and
                        // payConfirmSubmit shows the loader again.
                        payConfirmSubmit("")
                    }
                }
            }
            is Result.Error -> {
                // A transport error becomes an error event; no loader call is made in this branch.
                sendErrorEvent(result.error)
            }
        }

    }
    // ---- from ReviewPaymentVoiceCommandViewModel.9.kt
    val selectedPurposeItemPosition = MutableStateFlow(0)

    /**
     * The purposes flow's onStart calls this. With WhileSubscribed(Long.MAX_VALUE), the upstream
     * stays active once started, so in practice the list loads on the first collection only.
     */
    private fun getPayeeList(): Job = vmScopeLaunch {
        showLoader()
        // The lookup uses the account id of the payee captured at construction, with trimDot
        // applied, or "" when there is none.
        payAnyoneRepo.getPayeesList(_payee?.userAccountId.orEmpty().trimDot()).apply {
            when (this) {
                is Result.Success -> {
                    data.apply {
                        // Purposes are built only from a successful response; otherwise the server
                        // message is sent as an error and the loader is left to that path.
                        if (response.isSuccessful()) {
                            // When the response has no table, the purposes keep their previous
                            // value, but the payee list is still stored and the loader hidden.
                            outDsPOTiBFT?.tableOne?.let { tableOne ->
                                val ttName = outDtDataset?.payeeDetails?.firstOrNull()?.ttName
                                // The payee type decides which purpose description is shown
                                val isMatchingType = ttName == PayeeListStrings.decodeInterned(
                                    charArrayOf(),
                                    4 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                                    (PayeeListStrings.signOf(ExpandableListView.getPackedPositionForGroup(0)) + 72).toByte()
                                )
                                // Each table row becomes one purpose string, either its CNIC or
                                // its IBFT description depending on the payee type test, with null
                                // descriptions mapped to "".
                                _purposes.value = tableOne.map {
                                    if (isMatchingType) {
                                        it.potDescCNIC.orEmpty()
                                    } else it.potDescIBFT.orEmpty()
                                }
                                // A missing match is looked up as -1, which never matches and yields -1
                                selectedPurposeItemPosition.value = _purposes.value.indexOf<Any>(_purposes.value.find {
                                    // Purposes are lowercased with Locale.US, so the comparison
                                    // does not change with the device's language, which matters
                                    // for letters such as the Turkish dotted i.
                                    it.lowercase(Locale.US) == PayeeListStrings.decodeInterned(
                                        charArrayOf(),
                                        (ViewConfiguration.getEdgeSlop() shr 16) + 6,
                                        (PayeeListStrings.signOf(AudioTrack.getMaxVolume()) + 23).toByte()
                                    )
                                } ?: -1)
                            }
                            // The whole response is kept only on success, after the purposes and
                            // the selected position have been set.
                            payeeList = this
                            hideLoader()
                        } else sendErrorEvent(strReturnMessage)
                    }
                }
                is Result.Error -> sendErrorEvent(error)
            }
        }
    }

    // Decodes the protected strings used while loading the payee list.
    private object PayeeListStrings {
        /**
         * nameOf reads this table. With the arguments passed in this object, it returns before
         * reading any entry.
         */
        private val nameBytes: ByteArray? = byteArrayOf()
        /**
         * NAME_SEED and 3 is 2 and NAME_SEED ushr 2 is 3. The call sites derive their name bases
         * from these, and every name offset works out to 0.
         */
        private const val NAME_SEED = 14
        /**
         * Only written by decode, and shared by every call because this is an object.
         */
        private var branchState = 0
        /**
         * Starts odd and is changed only at the end of decode by (odd + 95) % 128 + 11, which
         * always gives another odd number. So branchSeed + 5 and branchSeed + 109 are always even,
         * and the even-case branches are the ones taken.
         */
        private var branchSeed = 1
        /**
         * The lookup alphabet. decode maps it char by char before using it as a key-wide grid
         * indexed by row * key + column.
         */
        private val table: CharArray? = charArrayOf()
        /**
         * Passed through the same mapping helper as the alphabet, and the result becomes the grid
         * width used as key in decode.
         */
        private const val TABLE_KEY = '\u0cf3'

        /**
         * Returns -1, 0 or 1. Callers add it to constants so that fixed platform values give fixed
         * arguments.
         */
        fun signOf(value: Long): Int = if (value < 0L) -1 else if (value == 0L) 0 else 1

        /**
         * NaN is neither above nor equal to zero, so it maps to -1.
         */
        fun signOf(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

        /**
         * Wraps decode with a one-slot output array and interns the result so that callers get a
         * plain String.
         */
        fun decodeInterned(encoded: CharArray, length: Int, shift: Byte): String {
            val out = arrayOfNulls<Any>(1)
            decode(encoded, length, shift, out)
            return (out[0] as String).intern()
        }

        /**
         * The steps run in order: map the alphabet, derive the grid width, handle a trailing odd
         * char, decode the rest in pairs, then XOR every char with a constant.
         */
        private fun decode(encoded: CharArray, length: Int, shift: Byte, out: Array<Any?>) {
            val fields = ParsedFields()
            // When the table is null, the mapping is skipped. The alphabet!! reads further down
            // would then throw as soon as a pair of different chars is decoded.
            var alphabet = table
            // Maps every character of the lookup table through a reflectively resolved method
            if (alphabet != null) {
                // Because branchSeed is always odd, seed is even and mapping starts at index 0.
                // For example, branchSeed 1 gives seed 6 and index 0.
                val seed = branchSeed + 5
                branchState = seed % 128
                val size = alphabet.size
                val mapped = CharArray(size)
                var index = if (seed % 2 != 0) 1 else 0
                while (index < size) {
                    val mappedChar: Char
                    try {
                        val args = arrayOf<Any?>(alphabet[index].code)
                        var method = MethodLookup.cachedMethod(1367257159)
                        if (method == null) {
                            val nameKey = (NAME_SEED and 3).toByte()
                            val nameOffset = (nameKey - 2).toByte()
                            // Both resolution sites for this id give the same arguments: 321 minus
                            // the sign of the positive maximum volume is 320, the trimmed length
                            // of "" is 0 so the second is 6, and the packed position of group 0 is
                            // 0 so the char is 3213.
                            method = MethodLookup.loadMethod(
                                321 - signOf(AudioTrack.getMaxVolume()),
                                6 - TextUtils.getTrimmedLength(""),
                                (signOf(ExpandableListView.getPackedPositionForGroup(0)) + 3213).toChar(),
                                -283978279, false,
                                nameOf(nameKey, nameOffset, (nameOffset - 1).toByte().toInt()),
                                arrayOf<Class<*>>(Integer.TYPE)
                            )
                        }
                        // Each alphabet char code is boxed into the argument array, and the
                        // helper's Char result replaces that char in the mapped copy.
                        mappedChar = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    mapped[index] = mappedChar
                    index++
                }
                // The mapped copy replaces the alphabet for the rest of this call only; the table
                // field is left unchanged.
                alphabet = mapped
            }
            val key: Int
            try {
                // The grid width comes from passing TABLE_KEY's code through the alphabet's
                // mapping helper.
                val args = arrayOf<Any?>(TABLE_KEY.code)
                var method = MethodLookup.cachedMethod(1367257159)
                if (method == null) {
                    val nameKey = (NAME_SEED and 3).toByte()
                    val nameOffset = (nameKey - 2).toByte()
                    // The clock is positive and '0' has no mirror, so getMirror returns it
                    // unchanged with code 48. This site therefore reproduces 320 and 6, the same
                    // arguments as the first resolution.
                    method = MethodLookup.loadMethod(
                        321 - signOf(SystemClock.elapsedRealtime()),
                        54 - AndroidCharacter.getMirror('0').code,
                        (TextUtils.indexOf("", "", 0, 0) + 3213).toChar(),
                        -283978279, false,
                        nameOf(nameKey, nameOffset, (nameOffset - 1).toByte().toInt()),
                        arrayOf<Class<*>>(Integer.TYPE)
                    )
                }
                key = ((method as Method).invoke(null, *args) as Char).code
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val decoded = CharArray(length)
            val count: Int
            // An odd length sets aside the last char so that the pair loop sees an even count.
            // Since branchSeed + 109 is always even, the last char is decoded by subtracting shift
            // and count becomes length - 1. For example, length 5 decodes index 4 on its own and
            // then pairs (0,1) and (2,3).
            if (length % 2 != 0) {
                val seed = branchSeed + 109
                branchState = seed % 128
                if (seed % 2 != 0) {
                    count = length + 124
                    decoded[count] = (encoded[count].code * shift).toChar()
                } else {
                    count = length - 1
                    decoded[count] = (encoded[count].code - shift).toChar()
                }
            } else {
                count = length
            }
            // Characters are decoded in pairs against the key-sized table
            if (count > 1) {
                fields.index = 0
                while (fields.index < count) {
                    fields.firstChar = encoded[fields.index]
                    fields.secondChar = encoded[fields.index + 1]
                    // A pair of equal chars is not looked up in the grid; each char is simply
                    // shifted down by shift.
                    if (fields.firstChar == fields.secondChar) {
                        decoded[fields.index] = (fields.firstChar.code - shift).toChar()
                        decoded[fields.index + 1] = (fields.secondChar.code - shift).toChar()
                    } else {
                        val firstColumn: Int
                        try {
                            val args = arrayOf<Any?>(
                                fields, fields, key, fields, fields, key, fields,
                                fields, key, fields, fields, key, fields
                            )
                            // The helper receives the holder and the key several times and returns
                            // the first char's column. Nothing in this method assigns the row and
                            // column fields read below before the read, so they hold whatever the
                            // helper leaves in the holder.
                            var method = MethodLookup.cachedMethod(-171403031)
                            if (method == null) {
                                val nameKey: Byte = 0
                                val nameOffset = nameKey
                                method = MethodLookup.loadMethod(
                                    TextUtils.lastIndexOf("", '0') + 113,
                                    AndroidCharacter.getMirror('0').code - 42,
                                    (-1 - signOf(ExpandableListView.getPackedPositionForChild(0, 0))).toChar(),
                                    1269103991, false,
                                    nameOf(nameKey, nameOffset, (nameOffset - 1).toByte().toInt()),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Integer.TYPE, Any::class.java,
                                        Any::class.java, Integer.TYPE, Any::class.java, Any::class.java, Integer.TYPE,
                                        Any::class.java, Any::class.java, Integer.TYPE, Any::class.java
                                    )
                                )
                            }
                            firstColumn = (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // When both chars share a column, a second helper gives the first grid
                        // position, while the second position is computed directly as row * key +
                        // column.
                        if (firstColumn == fields.secondColumn) {
                            val firstPosition: Int
                            try {
                                val args = arrayOf<Any?>(
                                    fields, fields, key, key, fields, fields,
                                    key, key, fields, key, fields
                                )
                                var method = MethodLookup.cachedMethod(-269196218)
                                if (method == null) {
                                    val nameKey = (NAME_SEED ushr 2).toByte()
                                    val nameOffset = (nameKey - 3).toByte()
                                    method = MethodLookup.loadMethod(
                                        KeyEvent.keyCodeFromString("") + 302,
                                        TextUtils.getTrimmedLength("") + 6,
                                        ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 17106).toChar(),
                                        1368916440, false,
                                        nameOf(nameKey, nameOffset, (nameOffset - 1).toByte().toInt()),
                                        arrayOf<Class<*>>(
                                            Any::class.java, Any::class.java, Integer.TYPE, Integer.TYPE,
                                            Any::class.java, Any::class.java, Integer.TYPE, Integer.TYPE, Any::class.java,
                                            Integer.TYPE, Any::class.java
                                        )
                                    )
                                }
                                firstPosition = (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondPosition = fields.secondRow * key + fields.secondColumn
                            decoded[fields.index] = alphabet!![firstPosition]
                            decoded[fields.index + 1] = alphabet[secondPosition]
                        } else if (fields.firstRow == fields.secondRow) {
                            fields.firstColumn = (fields.firstColumn + key - 1) % key
                            fields.secondColumn = (fields.secondColumn + key - 1) % key
                            val firstPosition = fields.firstRow * key + fields.firstColumn
                            val secondPosition = fields.secondRow * key + fields.secondColumn
                            decoded[fields.index] = alphabet!![firstPosition]
                            decoded[fields.index + 1] = alphabet[secondPosition]
                        } else {
                            val firstPosition = fields.firstRow * key + fields.secondColumn
                            val secondPosition = fields.secondRow * key + fields.firstColumn
                            decoded[fields.index] = alphabet!![firstPosition]
                            decoded[fields.index + 1] = alphabet[secondPosition]
                        }
                    }
                    // The index moves by two, so it stays on pair boundaries and stops at count.
                    fields.index += 2
                }
            }
            // Because branchSeed is always odd, seed is always even here, so every char is XORed
            // with 0x359a and the position advances one at a time.
            var position = 0
            while (position < length) {
                val seed = branchSeed + 95
                var next = seed % 128
                branchState = next
                if (seed % 2 != 0) {
                    decoded[position] = (decoded[position].code xor 0x3358).toChar()
                    position += 112
                } else {
                    decoded[position] = (decoded[position].code xor 0x359a).toChar()
                    position++
                }
                next += 11
                // The next branchSeed is derived from the even seed plus 11, which keeps it odd
                // for the next call.
                branchSeed = next % 128
            }
            // The decoded chars are returned through the one-slot array, and decodeInterned
            // interns them.
            out[0] = String(decoded)
        }

        // Builds the reflective method name from the byte table.
        private fun nameOf(base: Byte, lengthKey: Byte, start: Int): String {
            // Each call site passes a name offset of 0, so span is 0, the result holds one byte
            // and last is 0.
            val bytes = nameBytes
            var value = base + 117
            val span = lengthKey * 3
            var cursor = start + 4
            // A span of 0 gives a one-byte buffer; a positive span would make the size negative.
            val result = ByteArray(1 - span)
            val last = 0 - span
            val first: Int
            if (bytes == null) {
                // The cursor adjustment happens only when the table is null; with a table, the
                // value starts at base + 117.
                value += -cursor
                first = 0
            } else {
                first = 0
            }
            var index = first
            while (true) {
                // The first byte is written before the index check, so a one-byte name returns
                // right away and the table is never read.
                result[index] = value.toByte()
                if (index == last) {
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                index++
                cursor++
                value += -bytes!![cursor]
            }
        }
    }
    // ---- from ReviewPaymentVoiceCommandViewModel.10.kt
    sealed class Events {

        /**
         * Sent by payAccount when the response says an OTP is required.
         */
        data object ShowOTPDialog : Events()

        /**
         * Carries the summary that payConfirmSubmit builds after a successful confirmation.
         */
        data class NavigateToPaymentSuccessfulScreen(val payModel: PaymentSuccessDialogFragment.Model) : Events()

        /**
         * Carries a destination id and the arguments bundle for the schedule screen.
         */
        data class NavigateToSchedulePaymentScreen(val id: Int, val bundle: Bundle) : Events()

        /**
         * A plain class with hand-written equality: two instances are equal when their messages
         * match. Its members also update the shared flowCounter and flowToggle counters.
         */
        class ShowRaastDownDialog(msg: String) : Events() {
            /**
             * The constructor argument is kept under a different private name, so the public msg
             * property below has to read it through its getter.
             */
            private val message: String = msg

            val msg: String
                get() {
                    val step = flowCounter + 53
                    flowToggle = step % 128
                    val value = message
                    if (step % 2 == 0) {
                        val zero = 0
                        35 / zero
                    }
                    return value
                }

            /**
             * The text is a decoded prefix, then the message, then a decoded suffix. The two
             * decodeText calls differ only in their flags argument.
             */
            override fun toString(): String {
                val value = message
                val prefixOut = arrayOfNulls<Any>(1)
                decodeText(intArrayOf(), byteArrayOf(), false, prefixOut)
                val prefix = (prefixOut[0] as String).intern()
                val builder = StringBuilder(prefix).append(value)
                val suffixOut = arrayOfNulls<Any>(1)
                decodeText(intArrayOf(), byteArrayOf(0), false, suffixOut)
                val text = builder.append((suffixOut[0] as String).intern()).toString()
                val step = flowToggle + 91
                flowCounter = step % 128
                if (step % 2 != 0) {
                    throw NullPointerException()
                }
                return text
            }

            /**
             * The hash is the message's hash alone, which keeps it consistent with equals
             * comparing only the message.
             */
            override fun hashCode(): Int {
                val step = flowCounter + 53
                flowToggle = step % 128
                val hash = message.hashCode()
                val next = flowToggle + 85
                flowCounter = next % 128
                if (next % 2 != 0) {
                    throw NullPointerException()
                }
                return hash
            }

            /**
             * Identity short-circuits first, then any other type is rejected, and finally
             * instances are compared by message alone.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) {
                    val step = flowCounter + 81
                    flowToggle = step % 128
                    return true
                }
                if (other !is ShowRaastDownDialog) {
                    return false
                }
                if (message != other.message) {
                    val step = flowToggle + 59
                    flowCounter = step % 128
                    return false
                }
                return true
            }

            /**
             * Builds a new instance with the given message, or the current one by default. Only
             * the shared counter changes besides that.
             */
            fun copy(msg: String = this.message): ShowRaastDownDialog {
                val dialog = ShowRaastDownDialog(msg)
                val step = flowToggle + 83
                flowCounter = step % 128
                return dialog
            }

            /**
             * Returns the message, so instances can be destructured as in a data class.
             */
            operator fun component1(): String {
                val step = flowCounter + 85
                var next = step % 128
                flowToggle = next
                if (step % 2 == 0) {
                    throw NullPointerException()
                }
                val value = message
                next += 109
                flowCounter = next % 128
                if (next % 2 != 0) {
                    throw NullPointerException()
                }
                return value
            }


        }
    }

    /**
     * Everything declared here is static state shared by every instance of the view model and by
     * the nested Events classes.
     */
    companion object {
        // The name decoder that the payment-confirm pieces call: its table is hidden data, not part of this build.
        private fun decryptString(s: Short, i: Int, b: Byte): String =
            throw UnsupportedOperationException("the protected string table is not part of this build")

        // A failure that is not unchecked leaves as the unchecked exception that carries it.
        fun rethrow(thrown: Throwable): RuntimeException = thrown as? RuntimeException ?: RuntimeException(thrown)

        /**
         * Read only as the seed for the name arguments in decodeString: the name calls there get
         * this value minus one, truncated to a byte.
         */
        private var cipherLength = 0
        /**
         * Together with branchCounterB, this is updated on almost every step of decodeString and
         * decides which of two paths each step takes.
         */
        private var branchCounterA = 0
        private var branchCounterB = 0
        private var flowState = 0
        private var flowStateAlt = 0
        private var keyTable: IntArray? = null

        // Decodes a block-encrypted int array into a string in out[0]; the key
        // transform and the round step are resolved and called reflectively.
        private fun decodeString(length: Int, encoded: IntArray, out: Array<Any?>) {
            try {
                val state = IntArrayUtils()
                // One 64-bit block is held as four 16-bit chars: the high and low halves of the
                // first int, then of the second.
                val block = CharArray(4)
                // Every input int yields two chars, so the output buffer has twice as many chars
                // as the input has ints.
                val chars = CharArray(encoded.size * 2)
                var keys = keyTable
                // Failures from the reflective calls are stored and the labeled loops are left, so
                // that one rethrow point handles them at the end.
                lateinit var failure: Throwable
                // A do-while(false) serves only as a block that break@decrypt can leave.
                decrypt@ do {
                    // Transform each key of the table through the resolved method
                    if (keys != null) {
                        val keyCount = keys.size
                        val decodedKeys = IntArray(keyCount)
                        var keyIndex = 0
                        // Each key of keyTable is passed through the helper under id -642622809.
                        // Both branches make the same call and store into the same slot.
                        while (keyIndex < keyCount) {
                            val counter = branchCounterA + 107
                            branchCounterB = counter % 128
                            if (counter % 2 == 0) {
                                val key = keys[keyIndex]
                                val intValue = try {
                                    val args = arrayOf<Any?>(key)
                                    var method = MethodLookup.find(-642622809)
                                    if (method == null) {
                                        val first = (Process.myPid() shr 22) + 511
                                        val second = (Process.myPid() shr 22) + 3
                                        val marker = ((ViewConfiguration.getTapTimeout() shr 16) + 37198).toChar()
                                        val seedValue = cipherLength
                                        val seed = seedValue.toByte()
                                        method = MethodLookup.create(first, second, marker, 1742618425, false,
                                                decryptString((seedValue - 1).toByte().toShort(), seed.toInt(), (seed - 1).toByte()),
                                                arrayOf<Class<*>>(Int::class.java))
                                    }
                                    (method as Method).invoke(null, *args) as Int
                                } catch (e1: Throwable) {
                                    // Storing the failure and leaving the whole block skips any
                                    // further key work.
                                    failure = e1
                                    break@decrypt
                                }
                                decodedKeys[keyIndex] = intValue
                                continue
                            }
                            val key = keys[keyIndex]
                            val intValue = try {
                                val args = arrayOf<Any?>(key)
                                var method = MethodLookup.find(-642622809)
                                if (method == null) {
                                    val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                                    val first = (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 512
                                    val second = 3 - TextUtils.indexOf("", "", 0, 0)
                                    val marker = (View.getDefaultSize(0, 0) + 37198).toChar()
                                    val seedValue = cipherLength
                                    val seed = seedValue.toByte()
                                    method = MethodLookup.create(first, second, marker, 1742618425, false,
                                            decryptString((seedValue - 1).toByte().toShort(), seed.toInt(), (seed - 1).toByte()),
                                            arrayOf<Class<*>>(Int::class.java))
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e1: Throwable) {
                                failure = e1
                                break@decrypt
                            }
                            decodedKeys[keyIndex] = intValue
                            keyIndex++
                        }
                        // The transformed copy replaces the local keys; the keyTable field itself
                        // is not written.
                        keys = decodedKeys
                    }
                    // The round-key array takes its size from the transformed keys, and the !!
                    // throws NullPointerException when keyTable is null.
                    val keyLength = keys!!.size
                    val roundKeys = IntArray(keyLength)
                    // The round keys are filled from a second pass over keyTable through the same
                    // helper, not from the keys transformed above.
                    var sourceKeys = keyTable
                    if (sourceKeys != null) {
                        val counter = branchCounterB + 65
                        branchCounterA = counter % 128
                        val copiedKeys: IntArray
                        val copyCount: Int
                        // Both branches size the copy identically; they differ only in the counter
                        // update that comes before.
                        if (counter % 2 != 0) {
                            copyCount = sourceKeys.size
                            copiedKeys = IntArray(copyCount)
                        } else {
                            copyCount = sourceKeys.size
                            copiedKeys = IntArray(copyCount)
                        }
                        var copyIndex = 0
                        while (copyIndex < copyCount) {
                            val innerCounter = branchCounterA + 45
                            branchCounterB = innerCounter % 128
                            if (innerCounter % 2 == 0) {
                                val key = sourceKeys[copyIndex]
                                val intValue = try {
                                    val args = arrayOf<Any?>(key)
                                    var method = MethodLookup.find(-642622809)
                                    if (method == null) {
                                        val first = 511 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                                        val second = TextUtils.indexOf("", '0', 0) + 4
                                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                                        val marker = (37198
                                                - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1)).toChar()
                                        val seedValue = cipherLength
                                        val seed = seedValue.toByte()
                                        method = MethodLookup.create(first, second, marker, 1742618425, false,
                                                decryptString((seedValue - 1).toByte().toShort(), seed.toInt(), (seed - 1).toByte()),
                                                arrayOf<Class<*>>(Int::class.java))
                                    }
                                    (method as Method).invoke(null, *args) as Int
                                } catch (e1: Throwable) {
                                    failure = e1
                                    break@decrypt
                                }
                                copiedKeys[copyIndex] = intValue
                            } else {
                                val key = sourceKeys[copyIndex]
                                val intValue = try {
                                    val args = arrayOf<Any?>(key)
                                    var method = MethodLookup.find(-642622809)
                                    if (method == null) {
                                        val first = TextUtils.lastIndexOf("", '0', 0, 0) + 512
                                        val second = 3 - TextUtils.indexOf("", "", 0, 0)
                                        val marker = (37198 - ((Process.getThreadPriority(0) + 20) shr 6)).toChar()
                                        val seedValue = cipherLength
                                        val seed = seedValue.toByte()
                                        method = MethodLookup.create(first, second, marker, 1742618425, false,
                                                decryptString((seedValue - 1).toByte().toShort(), seed.toInt(), (seed - 1).toByte()),
                                                arrayOf<Class<*>>(Int::class.java))
                                    }
                                    (method as Method).invoke(null, *args) as Int
                                } catch (e1: Throwable) {
                                    failure = e1
                                    break@decrypt
                                }
                                copiedKeys[copyIndex] = intValue
                                copyIndex++
                            }
                        }
                        sourceKeys = copiedKeys
                    }
                    // Exactly keyLength values are copied. The rounds below read indices 0 to 17,
                    // so fewer than 18 round keys would throw ArrayIndexOutOfBoundsException.
                    System.arraycopy(sourceKeys, 0, roundKeys, 0, keyLength)
                    // Feistel rounds over each pair of ints of the input
                    state.index = 0
                    l3@ while (true) {
                        // Each pass reads encoded[state.index] and encoded[state.index + 1], so
                        // the input must hold an even number of ints.
                        if (state.index < encoded.size) {
                            val counter = branchCounterA + 33
                            branchCounterB = counter % 128
                            // Splitting an int into its high and low 16 bits and joining them back
                            // gives the same int. For example, 0x12345678 becomes the chars 0x1234
                            // and 0x5678, and (0x1234 shl 16) + 0x5678 is 0x12345678 again.
                            block[0] = (encoded[state.index] shr 16).toChar()
                            block[1] = encoded[state.index].toChar()
                            block[2] = (encoded[state.index + 1] shr 16).toChar()
                            block[3] = encoded[state.index + 1].toChar()
                            state.left = (block[0].code shl 16) + block[1].code
                            state.right = (block[2].code shl 16) + block[3].code
                            // The round-key order is changed once before the rounds and once after
                            // the block, so every block starts from the same arrangement.
                            IntArrayUtils.swapKeyOrder(roundKeys)
                            val roundsCounter = branchCounterB + 75
                            branchCounterA = roundsCounter % 128
                            var round = 0
                            // In each round, left is XORed with the round key and mixed by
                            // roundFunction. The helper then combines the mixed value with the
                            // holder into the new right half, and the old right becomes left.
                            while (round < 16) {
                                val roundCounter = branchCounterB + 53
                                branchCounterA = roundCounter % 128
                                if (roundCounter % 2 != 0) {
                                    state.left = state.left xor roundKeys[round]
                                    val mixed = IntArrayUtils.roundFunction(state.left)
                                    val intValue = try {
                                        val args = arrayOfNulls<Any>(4)
                                        args[3] = state
                                        args[2] = state
                                        args[1] = mixed
                                        args[0] = state
                                        var method = MethodLookup.find(1115630962)
                                        if (method == null) {
                                            val first = (KeyEvent.getMaxKeyCode() shr 16) + 535
                                            val second = TextUtils.indexOf("", '0', 0, 0) + 4
                                            val marker = (-1 - TextUtils.lastIndexOf("", '0', 0)).toChar()
                                            val seed = (cipherLength - 1).toByte()
                                            val seedCopy = seed
                                            method = MethodLookup.create(first, second, marker, -65845012, false,
                                                    decryptString(seed.toShort(), seedCopy.toInt(), seedCopy),
                                                    arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java))
                                        }
                                        (method as Method).invoke(null, *args) as Int
                                    } catch (e1: Throwable) {
                                        failure = e1
                                        break@l3
                                    }
                                    // The halves are exchanged in this order so that the next
                                    // round again works on the new left.
                                    state.left = state.right
                                    state.right = intValue
                                    round += 51
                                    continue
                                }
                                state.left = state.left xor roundKeys[round]
                                val mixed = IntArrayUtils.roundFunction(state.left)
                                val intValue = try {
                                    val args = arrayOfNulls<Any>(4)
                                    args[3] = state
                                    args[2] = state
                                    args[1] = mixed
                                    args[0] = state
                                    var method = MethodLookup.find(1115630962)
                                    if (method == null) {
                                        val first = Color.alpha(0) + 535
                                        val second = 3 - (ViewConfiguration.getScrollBarSize() shr 8)
                                        val marker = TextUtils.indexOf("", "", 0, 0).toChar()
                                        val seed = (cipherLength - 1).toByte()
                                        val seedCopy = seed
                                        method = MethodLookup.create(first, second, marker, -65845012, false,
                                                decryptString(seed.toShort(), seedCopy.toInt(), seedCopy),
                                                arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java))
                                    }
                                    (method as Method).invoke(null, *args) as Int
                                } catch (e1: Throwable) {
                                    failure = e1
                                    break@l3
                                }
                                state.left = state.right
                                state.right = intValue
                                round++
                            }
                            // Undoing the last exchange and then XORing with round keys 16 and 17
                            // completes the block.
                            val swapped = state.left
                            state.left = state.right
                            state.right = swapped
                            state.right = state.right xor roundKeys[16]
                            state.left = state.left xor roundKeys[17]
                            val leftCopy = state.left
                            val rightCopy = state.right
                            // ushr splits each half without sign extension, so the high char of a
                            // negative int is correct.
                            block[0] = (state.left ushr 16).toChar()
                            block[1] = state.left.toChar()
                            block[2] = (state.right ushr 16).toChar()
                            block[3] = state.right.toChar()
                            IntArrayUtils.swapKeyOrder(roundKeys)
                            // The four chars go to positions 2 * index through 2 * index + 3. Only
                            // the helper called next, which receives the holder, can move
                            // state.index.
                            chars[state.index * 2] = block[0]
                            chars[state.index * 2 + 1] = block[1]
                            chars[state.index * 2 + 2] = block[2]
                            chars[state.index * 2 + 3] = block[3]
                            try {
                                val args = arrayOf<Any?>(state, state)
                                var method = MethodLookup.find(-286704317)
                                if (method == null) {
                                    val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                    val elapsedCpuTime = Process.getElapsedCpuTime()
                                    val scrollFriction = ViewConfiguration.getScrollFriction()
                                    method = MethodLookup.create(24
                                            - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1),
                                            7 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1),
                                            ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 10248).toChar(),
                                            1350916317, false, "a", arrayOf<Class<*>>(Any::class.java, Any::class.java))
                                }
                                (method as Method).invoke(null, *args)
                                // After the advance call, the loop goes back to test the next
                                // pair.
                                continue
                            } catch (e1: Throwable) {
                                failure = e1
                                break
                            }
                        }
                        // Only the first length chars are returned, so a length of 1 keeps just
                        // the high half of the first int. A length above twice the number of input
                        // ints would make the String constructor throw.
                        out[0] = String(chars, 0, length)
                        return
                    }
                } while (false)
                // As with the other reflective calls, an invocation wrapper's cause is rethrown in
                // place of the wrapper.
                val cause = failure.cause
                if (cause != null) {
                    throw cause
                }
                throw failure
            } catch (undeclared: Throwable) {
                // Every throwable from inside, including the ones rethrown just above, passes
                // through rethrow, which lets unchecked exceptions through and wraps any other in
                // a RuntimeException.
                throw rethrow(undeclared)
            }
        }

        @JvmStatic
        fun `payConfirmSubmit$default`(model: ReviewPaymentVoiceCommandViewModel, s: String?, mask: Int, marker: Any?): Job {
            // A null value is tolerated here because orEmpty at the call below turns it into "".
            var value = s
            val counter = flowState + 71
            var next = counter % 128
            flowStateAlt = next
            // Both arms of the inner if test bit 0 of mask, so the default is chosen by that bit
            // alone, whatever the counter's parity.
            if (if (counter % 2 == 0) (mask and 1) != 0 else (mask and 1) != 0) {
                val innerCounter = next + 83
                flowState = innerCounter % 128
                // With bit 0 set, the given string is replaced by "", the same value payAccount
                // passes when no OTP is needed.
                value = ""
                next += 77
                flowState = next % 128
            }
            return model.payConfirmSubmit(value.orEmpty())
        }
    
        private var lookupKeys: IntArray? = null
        /**
         * Written by onResendOtp and payToAccount as a counter kept within 0 to 127.
         */
        private var frameState: Int = 0
        /**
         * Read by onResendOtp to pick the decoder mode, then rewritten from frameState.
         */
        private var frameStateAlt: Int = 0
    
                /**
                 * The table that buildName reads; with the arguments used in this file, buildName
                 * returns before reading it.
                 */
                private val keyBytes = byteArrayOf()
                private var decodeCounter = 0
                private var decodeToggle = 1
                /**
                 * Shared by every ShowRaastDownDialog instance and updated by its getter,
                 * toString, hashCode, equals, copy and component1.
                 */
                private var flowCounter = 0
                private var flowToggle = 1
                /**
                 * The source chars of decodeText. Each is mapped through a helper before the
                 * requested slice is taken.
                 */
                private val encodedChars: CharArray? = charArrayOf()

                // Rebuilds a string from the encoded table: per-char substitution, rotation,
                // optional reversal and a final shift; the result is written to out[0].
                private fun decodeText(numericArgs: IntArray, flags: ByteArray?, reversed: Boolean, out: Array<Any?>) {
                    // numericArgs must hold at least four ints, read as start, length, shift and
                    // rotation; a shorter array throws ArrayIndexOutOfBoundsException here.
                    val holder = IntHolder2()
                    val start = numericArgs[0]
                    val length = numericArgs[1]
                    val shift = numericArgs[2]
                    val rotation = numericArgs[3]
                    var source = encodedChars
                    if (source != null) {
                        val count = source.size
                        val decoded = CharArray(count)
                        // Every char of the source table is mapped through the helper under id
                        // 848394456 before any slicing, so the mapping covers the whole table even
                        // when only a slice is used.
                        for (index in 0 until count) {
                            val step = decodeToggle + 23
                            decodeCounter = step % 128
                            val current = source[index]
                            val value: Char
                            try {
                                var method: Any? = MethodLookup.cachedMethod(848394456)
                                if (method == null) {
                                    val first = TextUtils.getCapsMode("", 0, 0) + 78
                                    val second = MotionEvent.axisFromString("") + 7
                                    val elapsed = SystemClock.elapsedRealtimeNanos()
                                    val key = ((if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1) + 10755).toChar()
                                    method = MethodLookup.resolveMethod(
                                        first, second, key, -1929568954, false,
                                        buildName(0, -1, 2), arrayOf<Class<*>>(Integer.TYPE)
                                    )
                                }
                                value = (method as Method).invoke(null, current.code) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            decoded[index] = value
                        }
                        source = decoded
                    }
                    var result = CharArray(length)
                    // The slice [start, start + length) of the mapped table becomes the working
                    // text, and it must lie within the table.
                    System.arraycopy(source, start, result, 0, length)
                    // With flags present, each char is combined with the previous output char. A
                    // flag of 1 selects one two-argument helper and any other value selects a
                    // second one, so flags needs at least length entries.
                    if (flags != null) {
                        val mixed = CharArray(length)
                        holder.value = 0
                        var previous = '\u0000'
                        while (holder.value < length) {
                            val step = decodeToggle + 47
                            decodeCounter = step % 128
                            if (flags[holder.value].toInt() == 1) {
                                val position = holder.value
                                val current = result[holder.value]
                                val value: Char
                                try {
                                    var method: Any? = MethodLookup.cachedMethod(-712647920)
                                    if (method == null) {
                                        val first = 484 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                                        val second = KeyEvent.keyCodeFromString("") + 6
                                        val key = (33512 - TextUtils.indexOf("", "", 0, 0)).toChar()
                                        method = MethodLookup.resolveMethod(
                                            first, second, key, 1810480782, false,
                                            buildName(0, -1, 0), arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                                        )
                                    }
                                    value = (method as Method).invoke(null, current.code, previous.code) as Char
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                                mixed[position] = value
                            } else {
                                val position = holder.value
                                val current = result[holder.value]
                                val value: Char
                                try {
                                    var method: Any? = MethodLookup.cachedMethod(2099920266)
                                    if (method == null) {
                                        val uptime = SystemClock.uptimeMillis()
                                        method = MethodLookup.resolveMethod(
                                            (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) + 71,
                                            6 - View.getDefaultSize(0, 0),
                                            (18001 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar(),
                                            -1018800108, false, "", arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                                        )
                                    }
                                    value = (method as Method).invoke(null, current.code, previous.code) as Char
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                                mixed[position] = value
                            }
                            // The char just produced feeds into the next step, so an error in one
                            // char carries into every later one.
                            previous = mixed[holder.value]
                            // The index is not incremented in this loop; the holder is handed to
                            // this helper, and the loop condition depends on it.
                            try {
                                var method: Any? = MethodLookup.cachedMethod(541561906)
                                if (method == null) {
                                    val uptime = SystemClock.uptimeMillis()
                                    val first = 461 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1)
                                    val second = 5 - TextUtils.lastIndexOf("", '0', 0, 0)
                                    val key = (54379 - Color.red(0)).toChar()
                                    method = MethodLookup.resolveMethod(
                                        first, second, key, -1641287252, false,
                                        buildName(0, -1, 1), arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                    )
                                }
                                (method as Method).invoke(null, holder, holder)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }
                        val step = decodeCounter + 79
                        decodeToggle = step % 128
                        result = mixed
                    }
                    var index: Int
                    // The rotation matches the one in decodePayConfirmString. For example, length
                    // 4 and rotation 1 turn "abcd" into "bcda".
                    if (rotation > 0) {
                        val step = decodeCounter + 35
                        decodeToggle = step % 128
                        val copy = CharArray(length)
                        index = 0
                        System.arraycopy(result, 0, copy, 0, length)
                        val split = length - rotation
                        System.arraycopy(copy, 0, result, split, rotation)
                        System.arraycopy(copy, rotation, result, 0, split)
                    } else {
                        index = 0
                    }
                    // Reversal runs after rotation and before the shift, and the holder doubles as
                    // its index.
                    if (reversed) {
                        val flipped = CharArray(length)
                        while (true) {
                            holder.value = index
                            if (holder.value >= length) {
                                break
                            }
                            flipped[holder.value] = result[length - holder.value - 1]
                            index = holder.value + 1
                        }
                        result = flipped
                    }
                    // Only a positive shift is applied; it subtracts numericArgs[2] from every
                    // char of the result.
                    if (shift > 0) {
                        holder.value = 0
                        val step = decodeCounter + 33
                        decodeToggle = step % 128
                        while (holder.value < length) {
                            val next = decodeCounter + 21
                            decodeToggle = next % 128
                            result[holder.value] = (result[holder.value].code - numericArgs[2]).toChar()
                            holder.value++
                        }
                    }
                    out[0] = String(result)
                }

                // Builds a lookup name from the key bytes; each byte maps to the char with the same low 8 bits.
                private fun buildName(count: Short, offset: Byte, seed: Int): String {
                    // The size is 2 * count + 1. Every caller passes count 0, so the name is a
                    // single byte derived from the seed.
                    val size = count * 2 + 1
                    val bytes: ByteArray? = keyBytes
                    var index = offset + 4
                    var value = seed * 2 + 102
                    val result = ByteArray(size)
                    var position = 0
                    // A null table makes the starting value depend on the index and size instead
                    // of the seed.
                    if (bytes == null) {
                        value = index + size
                    }
                    while (true) {
                        val next = position + 1
                        result[position] = value.toByte()
                        // The check comes after the write, so exactly size bytes are produced and
                        // a size of 1 returns before the table is touched.
                        if (next == size) {
                            return String(result, Charsets.ISO_8859_1)
                        }
                        index++
                        val delta = bytes!![index]
                        position = next
                        value = delta + value
                    }
                }
            
    }
}
