package com.veldarex.payanyone.presentation.voice_reviewpayment

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.veldarex.network.utils.Result
import com.veldarex.shared.data.model.paymentsmodels.payanyone.PayeeList
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.PaymentSuccessDialogFragment
import com.veldarex.shared.extensions.currentDate
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.trimDot
import com.veldarex.shared.extensions.vmScopeLaunch
import decoding.DecoderState
import decoding.MethodCache
import kotlinx.coroutines.Job
import java.lang.reflect.Method
import kotlin.math.sign

// Key handed to the per-character transform when decoding the literals used by payConfirmSubmit.
private const val PAY_CONFIRM_CHAR_KEY = -1215772515

private val payConfirmMethodNameBytes = byteArrayOf()

// Builds the name of a reflectively looked-up helper method from a byte table.
private fun payConfirmMethodName(count: Short, start: Short, seed: Byte): String {
    val length = count * 4
    var value = seed + 98
    val bytes = payConfirmMethodNameBytes
    var position = 3 - start * 2
    val out = ByteArray(length + 1)
    var i = 0
    while (true) {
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
    val state = DecoderState()
    var result = CharArray(length)
    state.index = 0
    while (state.index < length) {
        state.current = chars[state.index].code
        result[state.index] = (offset + state.current).toChar()
        val position = state.index
        val code = result[position]
        result[position] = try {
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
    if (rotation > 0) {
        state.shift = rotation
        val copy = CharArray(length)
        System.arraycopy(result, 0, copy, 0, length)
        System.arraycopy(copy, 0, result, length - state.shift, state.shift)
        System.arraycopy(copy, state.shift, result, 0, length - state.shift)
    }
    if (reverse) {
        val reversed = CharArray(length)
        state.index = 0
        while (state.index < length) {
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
        result = reversed
    }
    return String(result)
}

class ReviewPaymentVoiceCommandViewModel(
) : BaseViewModel() {

    private var payeeList: PayeeList? = null

    fun payConfirmSubmit(otp: String): Job = vmScopeLaunch {
        showLoader()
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
        when (result) {
            is Result.Error -> sendErrorEvent(result.error)
            is Result.Success -> {
                if (!result.data.response.isSuccessful()) {
                    sendErrorEvent(result.data.strReturnMessage)
                    return@vmScopeLaunch
                }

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
                hideLoader()
            }
        }
    }

}
