/*
 * Handles a tap on a saved bill: it shows a loader, asks the payments repository for a bill
 * inquiry, and turns the outcome into a navigation event on its own channel or an error on the
 * base channel. The repository is field-injected, so it must be set before any click is handled.
 * The inquiry's string arguments come from decryptString, which passes each character through a
 * reflectively loaded transform and then may rotate and reverse the result; advance and decodeName
 * support that walk.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.government.onebillsavepayee.saveonebill

import com.veldarex.billsandpayments.data.repo.PaymentsRepoImpl
import com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.government.onebillsavepayee.payonebill.PayOneBillModel
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.paymentsmodels.GetBillData
import com.veldarex.shared.data.model.paymentsmodels.GetOneBillPaymentList
import com.veldarex.shared.extensions.trimDot
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import java.lang.reflect.Method
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import app.reflect.IntTriple
import reflect.MethodLookup

class AddOneBillViewModel(
    private val data: GetBillData.GnbBillList,
    private val billData: GetBillData
) : BaseViewModel() {

    /**
     * UNLIMITED capacity means send never suspends for lack of room, so events queue until a
     * collector reads them.
     */
    private val addOneBillEventsChannel = Channel<AddOneBillListEvent>(Channel.UNLIMITED)

    /**
     * Reading this before injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var repoPay: PaymentsRepoImpl

    fun onItemClick(item: GetOneBillPaymentList.GnbBillListDTO) = vmScopeLaunch {
        showLoader()
        // The bill type argument depends only on item.isInvoice().
        val billType = if (item.isInvoice())
            decryptString(75, charArrayOf(), 14, 13, false)
        else
            decryptString(78, charArrayOf(), 12, 9, false)
        // consumerNumber and paymentModeId are force-unwrapped, so a null throws inside the
        // launched coroutine after the loader is shown.
        when (
            val response = repoPay.get1BillInquiry(
                item.consumerNumber!!,
                billType,
                item.paymentModeId!!.trimDot(),
                decryptString(83, charArrayOf('\ufffe', '\u0002'), 2, 2, true)
            )
        ) {
            is Result.Success -> {
                val data = response.data
                // A Success result can still carry an unsuccessful response, which routes the user
                // to online payment with the return message, or an empty string when none is
                // given.
                if (data.response.isSuccessful()) {
                    hideLoader()
                    // The loader is already hidden here, so a null dataset or an empty list
                    // (first() throws) fails without it on screen.
                    addOneBillEventsChannel.send(
                        AddOneBillListEvent.NavigateToPayOneBillScreen(
                            PayOneBillModel(
                                this@AddOneBillViewModel.data, item,
                                data.dataset!!.first()
                            )
                        )
                    )
                } else {
                    hideLoader()
                    addOneBillEventsChannel.send(
                        AddOneBillListEvent.NavigateToPayOnlineScreen(
                            this@AddOneBillViewModel.data,
                            billData,
                            data.strReturnMessage ?: ""
                        )
                    )
                }
            }

            is Result.Error -> {
                hideLoader()
                // Errors go to the base channel, not addOneBillEventsChannel.
                baseEventsChannel.send(BaseViewModel.BaseEvent.ShowErrorMessage(response.error))
            }
        }
    }

    sealed class AddOneBillListEvent {
        class NavigateToPayOneBillScreen(val model: PayOneBillModel) : AddOneBillListEvent()
        class ShowErrorMessage(val error: String) : AddOneBillListEvent()
        class NavigateToPayOnlineScreen(val data: GetBillData.GnbBillList, val billData: GetBillData, val message: String) : AddOneBillListEvent()
    }

}

/**
 * Passed as the second int to every per-character transform in decryptString.
 */
private const val CHAR_KEY = -1215772630

private val NAME_BYTES = byteArrayOf()

// Builds the name of a reflectively loaded runtime method.
private fun decodeName(seed: Int, offset: Int, start: Int): String {
    // With seed 0 the array has one slot and the loop returns right after the first write, so
    // NAME_BYTES is never indexed; the result is one ISO-8859-1 character of value 99 minus
    // offset.
    val last = -seed * 2
    var position = 3 - start * 3
    var value = 99 - offset
    val out = ByteArray(1 - seed * 2)
    var index = -1
    while (true) {
        index++
        position++
        out[index] = value.toByte()
        if (index == last) {
            return String(out, Charsets.ISO_8859_1)
        }
        value += NAME_BYTES[position]
    }
}

// Moves the cipher state on to the next character.
private fun advance(state: IntTriple) {
    // A cached Method is looked up by id first; load runs only on a miss.
    try {
        var method = MethodLookup.cached(-490233314)
        if (method == null) {
            method = MethodLookup.load(
                508, 3, 22441.toChar(), 1554761600, false,
                decodeName(0, 1, 0),
                arrayOf<Class<*>>(Any::class.java, Any::class.java)
            )
        }
        (method as Method).invoke(null, state, state)
    } catch (e: Throwable) {
        // Reflection wraps thrown errors, so the cause is rethrown to let callers see the original
        // exception.
        throw e.cause ?: e
    }
}

// Decodes an obfuscated string constant.
private fun decryptString(key: Int, chars: CharArray, length: Int, rotation: Int, reverse: Boolean): String {
    val state = IntTriple()
    var result = CharArray(length)
    state.index = 0
    // Nothing in this loop changes state.index except the call to advance.
    while (state.index < length) {
        state.current = chars[state.index].code
        // Each character becomes key plus the input code, then is replaced by the transform's
        // result for that value and CHAR_KEY.
        result[state.index] = (key + state.current).toChar()
        val position = state.index
        val transformed: Char
        try {
            var method = MethodLookup.cached(590080652)
            if (method == null) {
                method = MethodLookup.load(
                    448, 6, 59491.toChar(), -1656254702, false,
                    decodeName(0, 0, 0),
                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                )
            }
            transformed = (method as Method).invoke(null, result[position].code, CHAR_KEY) as Char
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        result[position] = transformed
        advance(state)
    }
    // Rotates left by rotation places, which must not exceed length: for length 4 and rotation 1,
    // "abcd" becomes "bcda".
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
            advance(state)
        }
        result = reversed
    }
    // intern returns the pooled instance, so equal results share one String.
    return String(result).intern()
}
