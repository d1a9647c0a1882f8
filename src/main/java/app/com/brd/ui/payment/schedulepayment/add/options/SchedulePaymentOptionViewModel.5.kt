/*
 * Launches a coroutine that sends an entered amount to bill or fund validation, depending on the
 * selected content's type.
 */
package app.com.brd.ui.payment.schedulepayment.add.options

import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.vmScopeLaunch
import com.veldarex.shared.utils.schedulepayment.SPType
import kotlinx.coroutines.Job

class SchedulePaymentOptionViewModel : BaseViewModel() {

    private fun validateTransfer(amount: String): Job = vmScopeLaunch {
        // A null anywhere in this chain throws inside the coroutine; any type other than BILLS
        // goes to fund validation.
        when (scheduleData.value?.selectedCompanyAndContent?.content?.type!!) {
            SPType.BILLS -> validateBill(amount)
            else -> validateFund(amount)
        }
    }
}
