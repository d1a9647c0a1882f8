/*
 * Handles an entered payment amount by launching a coroutine in the view model's scope that passes
 * the amount to validateTransfer.
 */
package app.com.brd.ui.payment.schedulepayment.add.options

import androidx.lifecycle.LiveData
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.components.amountComment.AmountComment
import com.veldarex.shared.data.model.paymentsmodels.schedulepayment.ScheduleData
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.Job

/**
 * A [BaseViewModel] handling the schedule payment options business logic
 */

class SchedulePaymentOptionViewModel : BaseViewModel() {

    /**
     * Typed as read-only LiveData, so observers cannot change the ScheduleData through it.
     */
    private val scheduleData: LiveData<ScheduleData>

    /**
     * Only the amount is passed on, and the returned Job lets a caller cancel or await the
     * validation.
     */
    fun onAmountEntered(amountComment: AmountComment): Job = vmScopeLaunch {
        validateTransfer(amountComment.amount)
    }

}
