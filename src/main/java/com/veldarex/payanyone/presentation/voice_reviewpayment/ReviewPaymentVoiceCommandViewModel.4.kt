/*
 * Fetches the schedule-transfer dropdown and picks the pay-to entry whose userAccountId equals the
 * current payee's. The coroutine returned as a Job wraps the repository call between showLoader
 * and hideLoader. On a successful response it keeps the whole dropdown and copies any match into
 * payTo.
 */
package com.veldarex.payanyone.presentation.voice_reviewpayment

import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.paymentsmodels.schedulepayment.ScheduleTransferDropdown
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.trimDot
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.Job

class ReviewPaymentVoiceCommandViewModel : BaseViewModel() {

    /**
     * Set only after a response that passes isSuccessful; stays null if the call fails or is
     * skipped.
     */
    private var scheduleTransferDropdown: ScheduleTransferDropdown? = null

    /**
     * get the drop down that contains the pay-to accounts and pick the one matching the payee
     */
    fun checkIfUserCanSchedule(): Job {
        return vmScopeLaunch {
            // A null payee id counts as empty before trimDot; on a match the coroutine returns
            // before showLoader, so no hideLoader is needed.
            if (oneTimePayeeUserId == (payAnyoneModel.payee.userAccountId ?: "").trimDot()) {
                return@vmScopeLaunch
            }
            showLoader()

            when (val result = payAnyoneRepo.scheduleTransferDropdown()) {
                is Result.Success -> {

                    val dropdown = result.data

                    if (dropdown.response.isSuccessful()) {

                        scheduleTransferDropdown = dropdown

                        // This match uses the untrimmed userAccountId; with no match, payTo keeps
                        // its previous value.
                        val payTo = dropdown.payAnyOneDropdown!!.payToList?.firstOrNull {
                            it.userAccountId == payAnyoneModel.payee.userAccountId
                        }

                        payTo?.let {
                            this@ReviewPaymentVoiceCommandViewModel.payTo = it
                        }
                    }
                    // Runs for every Success result, whether or not isSuccessful held.
                    hideLoader()

                }
                is Result.Error -> {
                    hideLoader()
                }
            }
        }
    }

}
