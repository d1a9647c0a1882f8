/*
 * Adds the account held in addPayeeModel as a payee through the repository and reports the
 * outcome. addIBFTPKRAccount sends the fetched account details, along with several strings
 * produced by decodeAddAccountString, to btnAddFTOtpOL. It then either saves the returned
 * registration value and reloads payees, shows a success message, or sends an error event.
 * decodeAddAccountString rewrites each character after a four-character header through two methods
 * obtained from MethodLookup. decodeAddAccountMethodName supplies the name for the first of these
 * lookups.
 */
package com.veldarex.payanyone.presentation.enter_account_number

import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import app.reflect.CharPermuter
import app.reflect.MethodLookup
import com.veldarex.network.utils.Result
import com.veldarex.payanyone.data.repo.PayAnyoneRepo
import com.veldarex.payanyone.domain.model.AddPayeeModel
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.api.helper.CachedResponse
import com.veldarex.shared.data.model.misc.GenericModel
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.putAny
import com.veldarex.shared.extensions.vmPreference
import com.veldarex.shared.extensions.vmScopeLaunch
import java.lang.reflect.Method

/**
 * ADD_ACCOUNT_KEY feeds the permutation after an xor with a second constant, and is also passed
 * unchanged as the third argument of every per-character call.
 */
private const val ADD_ACCOUNT_KEY = 5737304061320668648L

private val ADD_ACCOUNT_NAME_BYTES = byteArrayOf()

// Decodes an encoded string literal: the characters after the four-character
// header are transformed in place through reflectively loaded methods.
private fun decodeAddAccountString(seed: Int, encoded: CharArray): String {
    val state = CharPermuter()
    // The array returned by permute, not the encoded argument, is what gets rewritten and
    // returned.
    val chars = CharPermuter.permute(ADD_ACCOUNT_KEY xor 0xda446ec43d8e9a58UL.toLong(), encoded, seed)
    // Starting at 4 skips the header, whose characters serve only as the xor pad below and are
    // excluded from the result.
    state.index = 4
    while (state.index < chars.size) {
        // The offset counts body characters from zero, so index 5 gets offset 1.
        state.offset = state.index - 4
        val position = state.index
        // Each body character is xored with the header character at position % 4; for example,
        // index 6 is mixed with header index 2.
        val mixed = (chars[position].code xor chars[position % 4].code).toLong()
        val offset = state.offset.toLong()
        val key = ADD_ACCOUNT_KEY
        try {
            // The method is loaded only when cached returns null for this id.
            val decodeMethod = MethodLookup.cached(-212998403) ?: run {
                val nameByte = ADD_ACCOUNT_NAME_BYTES[3]
                val negated = (-nameByte).toByte()
                MethodLookup.load(
                    (Process.getThreadPriority(0) + 20 shr 6) + 106,
                    6 - View.combineMeasuredStates(0, 0),
                    ((ViewConfiguration.getTouchSlop() shr 8) + 53785).toChar(),
                    1294041955,
                    false,
                    decodeAddAccountMethodName(
                        (nameByte - 1).toByte().toInt(),
                        negated.toInt(),
                        (negated + 1).toByte().toShort()
                    ),
                    arrayOf<Class<*>>(
                        Long::class.javaPrimitiveType!!,
                        Long::class.javaPrimitiveType!!,
                        Long::class.javaPrimitiveType!!
                    )
                )
            }
            // The invoked static method takes three longs and returns the replacement Char, which
            // is written back in place.
            chars[position] = (decodeMethod as Method).invoke(null, mixed, offset, key) as Char
            // The loop body never increments state.index itself, so moving past each character
            // depends on this call, which receives the same CharPermuter twice.
            val advanceMethod = MethodLookup.cached(1863778244) ?: run {
                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                MethodLookup.load(
                    (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 60,
                    6 - (KeyEvent.getMaxKeyCode() shr 16),
                    ((Process.myPid() shr 22) + 43249).toChar(),
                    -780494246,
                    false,
                    "",
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (advanceMethod as Method).invoke(null, state, state)
        } catch (e: Throwable) {
            // Method.invoke wraps exceptions thrown by the target, so rethrowing the cause
            // surfaces the target's own exception.
            throw e.cause ?: e
        }
    }
    // The four header characters are dropped, so a four-character array yields an empty string.
    return String(chars, 4, chars.size - 4)
}

// Builds a method name from the encoded name bytes.
private fun decodeAddAccountMethodName(count: Int, start: Int, seed: Short): String {
    // The output holds 1 - count*3 bytes, so count must be zero or negative. With count 0 the loop
    // never runs and the single byte is 67 - seed*3. With count -1 there are four bytes, each
    // after the first being the previous one minus the next data byte.
    var position = start + 4
    val data = ADD_ACCOUNT_NAME_BYTES
    var value = 67 - seed * 3
    val length = count * 3
    val output = ByteArray(1 - length)
    val last = 0 - length
    var index = 0
    output[index] = value.toByte()
    while (index != last) {
        position++
        value = -data[position] + value
        index++
        output[index] = value.toByte()
    }
    // ISO_8859_1 maps each byte to exactly one character, so the name length equals the byte
    // count.
    return String(output, Charsets.ISO_8859_1)
}

class EnterAccountNumberViewModel(
    private val payAnyoneRepo: PayAnyoneRepo
) : BaseViewModel() {

    /**
     * This must be assigned before addIBFTPKRAccount runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var addPayeeModel: AddPayeeModel

    /**
     * This is set only on a successful response, and becomes empty when strRetRegValue is null.
     */
    private var addedPayeeAccountId: String? = null

    private fun addIBFTPKRAccount(isPayOnce: Boolean) = vmScopeLaunch {
        showLoader()
        // The shared cached value is cleared before the request, whatever its outcome.
        CachedResponse.PAY_TO_ANYONE = ""
        val payAnyoneModel = addPayeeModel.accountTitleFetchResponse
        // Null account fields are sent as empty strings, and bic is passed in two positions.
        when (val result =
            payAnyoneRepo.btnAddFTOtpOL(
                "", decodeAddAccountString(View.resolveSize(0, 0), charArrayOf()).intern(),
                payAnyoneModel.lblAccountNumber ?: "",
                payAnyoneModel.lblAccountTitle ?: "",
                payAnyoneModel.currency ?: "",
                decodeAddAccountString(ViewConfiguration.getKeyRepeatDelay() shr 16, charArrayOf()).intern(),
                payAnyoneModel.lblBank ?: "",
                payAnyoneModel.bankImd ?: "",
                "", "", payAnyoneModel.bic ?: "",
                payAnyoneModel.isDefault ?: "",
                payAnyoneModel.searchBy ?: "",
                payAnyoneModel.bic ?: ""
            )) {
            is Result.Success<*> -> {
                // This cast assumes a Success always carries a GenericModel; any other type throws
                // ClassCastException.
                val response = result.data as GenericModel
                // A transport-level Success still fails here when the response status is not
                // successful, which routes strReturnMessage to the error path.
                if (response.response.isSuccessful()) {
                    addedPayeeAccountId = response.strRetRegValue ?: ""
                    if (isPayOnce) {
                        vmPreference.putAny(
                            decodeAddAccountString(TextUtils.indexOf("", "", 0), charArrayOf()).intern(),
                            response.strRetRegValue ?: ""
                        )
                        // For pay-once, the value is stored in preferences before payees reload,
                        // and the loader is not hidden in this branch.
                        getPayees()

                    } else {
                        // Only this branch hides the loader before sending its message.
                        hideLoader()
                        baseEventsChannel.send(
                            BaseEvent.ShowSuccessMessage(
                                decodeAddAccountString(
                                    SystemClock.currentThreadTimeMillis().compareTo(-1L) - 1,
                                    charArrayOf()
                                ).intern()
                            )
                        )
                    }
                } else {
                    sendErrorEvent(response.strReturnMessage)

                }
            }
            is Result.Error -> {
                // Failures from the repository call itself are reported with the error carried in
                // the Result.
                sendErrorEvent(result.error)
            }
        }
    }

}
