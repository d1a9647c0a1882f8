/*
 * Keeps the captured fingerprints in biometricData and sends them with the customer details
 * through BMVRepo. onBMVResponseReceived passes the scan activity's result, this view model and
 * the model to BMVScanResponseHandler inside the view model scope. saveBiometricConsumerProduct
 * posts the data, hides the loader, and turns the outcome into a success or error event.
 */
package com.veldarex.moreoptions.presentation.bmv.bmvscan

import androidx.activity.result.ActivityResult
import com.veldarex.bmvbase.base.bmv.BMVBaseViewModel
import com.veldarex.bmvbase.data.models.BmvConsumerProductModel
import com.veldarex.bmvbase.data.repo.BMVRepo
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.flow.emptyFlow

/**
 * The fingerprint step of the BMV customer-details flow: saves the consumer product with the captured
 * fingers; success shows the receipt (through the base success event), failure the error.
 */
class BMVScanDialogViewModel(private val bmvRepo: BMVRepo) : BaseViewModel() {

    val biometricData = BMVBaseViewModel.BiometricData()

    /**
     * An empty flow, so any collector finishes at once without receiving anything.
     */
    val event = emptyFlow<Unit>()

    fun onBMVResponseReceived(result: ActivityResult, model: BmvConsumerProductModel) = vmScopeLaunch {
        BMVScanResponseHandler().handleBMVResponse(result, this@BMVScanDialogViewModel, model)
    }

    suspend fun saveBiometricConsumerProduct(model: BmvConsumerProductModel) {
        // The arguments are positional, so order matters: right fingers second to fifth, then the
        // reference number, then left fingers second to fifth.
        val result = bmvRepo.saveBiometricConsumerProduct(
            model.cnic,
            model.name,
            model.phoneNum,
            model.productCode,
            biometricData.rightSecond,
            biometricData.rightThird,
            biometricData.rightFourth,
            biometricData.rightFifth,
            model.refNumber,
            biometricData.leftSecond,
            biometricData.leftThird,
            biometricData.leftFourth,
            biometricData.leftFifth
        )
        // The loader is hidden before the outcome is checked, so it goes away on success and on
        // both kinds of error.
        hideLoader()
        when (result) {
            is Result.Success -> if (result.data.response.isSuccessful()) {
                // A null return message becomes an empty string in the success event.
                baseEventsChannel.send(BaseEvent.ShowSuccessMessage(result.data.strReturnMessage ?: ""))
            } else {
                sendErrorEvent(result.data.strReturnMessage)
            }

            is Result.Error -> sendErrorEvent(result.error)
        }
    }
}
