/*
 * Sends an entered account number to a title lookup or to bank selection, depending on the current
 * payee type, and checks the number against that type's rules. onContinueClicked reads payeeType
 * and accountNumber inside a launched coroutine, and validateAccountNumber hands off to one
 * validator per type. Because payeeType is lateinit, it must be set before either method runs.
 */
package com.veldarex.payanyone.presentation.enter_account_number

import android.os.SystemClock
import android.text.AndroidCharacter
import com.veldarex.payanyone.domain.model.PayeeType
import com.veldarex.payanyone.presentation.utils.extensions.isValidUBLIBAN
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.isValidIBAN
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.flow.StateFlow
import kotlin.math.sign

class EnterAccountNumberViewModel: BaseViewModel() {

    /**
     * Both the continue and validation paths read this, so using it before it is set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var payeeType: StateFlow<PayeeType>
        private set

    /**
     * For UBL, a valid IBAN uses the IBAN title lookup and anything else uses the UBL account
     * lookup. For other banks, a number that is not an IBAN skips the lookup and sends the
     * bank-selection event. Any other payee type does nothing.
     */
    fun onContinueClicked() = vmScopeLaunch {
        when (payeeType.value){
            PayeeType.UBL ->{
                if (accountNumber.value.isValidIBAN()) {
                    getIBANTitleUBL(accountNumber.value)
                } else {
                    getUBLAccountTitle(accountNumber.value)
                }
            }
            PayeeType.Raast -> getRaastTitle(accountNumber.value)
            PayeeType.OtherBank -> {
                 if(accountNumber.value.isValidIBAN()){
                    getIBANTitleOtherBanks(accountNumber.value)
                }else{
                    _events.send(Events.NavigateToSelectBankScreen(accountNumber.value))
                }
            }
            else -> {}
        }
    }

    internal fun validateAccountNumber(accountNumber: String): Boolean{
        // Blank input such as "  " fails before any type-specific check.
        if (accountNumber.isBlank()){
            return false
        }
        return when(payeeType.value) {
            PayeeType.OtherBank -> validateOtherBankAccount(accountNumber)
            PayeeType.UBL -> validateUBLAccount(accountNumber)
            PayeeType.Raast -> validateRaastAccount(accountNumber)
            else -> return false
        }
    }

    // Numbers with the prefix must be a valid IBAN of a bank other than UBL; any other number needs at least nine characters.
    internal fun validateOtherBankAccount(accountNumber: String): Boolean {
        // This one-slot array is filled by decryptString, and its first element is read below as
        // the prefix.
        val os = arrayOfNulls<Any>(1)
        decryptString(
            charArrayOf(),
            charArrayOf('\u4cac'),
            (55242 - AndroidCharacter.getMirror('0').code).toChar(),
            SystemClock.uptimeMillis().sign - 1807069637,
            charArrayOf(),
            os
        )
        val prefix = (os[0] as String).intern()
        if (accountNumber.startsWith(prefix)) {
            return accountNumber.isValidIBAN() && !accountNumber.isValidUBLIBAN()
        }
        // For example, "12345678" (8 characters) fails and "123456789" passes.
        return accountNumber.length >= 9
    }
}
