/*
 * Verifies a CIF change by fingerprint, reading the change to verify from the screen's navigation
 * arguments. The scan result is passed to a helper together with this view model, biometricData
 * holds the captured fingers, and every step is reported to the screen as a BMVScanEvent on an
 * unlimited channel. Each verifyBiometric wrapper makes two calls in order: first the biometric
 * check with the user's CNIC, eight finger captures, the update type and the device location,
 * then, only if that succeeds, the bio-verified CIF update. A failed check response gives
 * BMVTryAgainError, a failed update response gives BMVDashboardNavigateError, and a transport
 * error in either call gives BMVError.
 */
package app.com.brd.ui.sidemenu.personaldetails.bmvscan

import androidx.activity.result.ActivityResult
import androidx.lifecycle.SavedStateHandle
import app.com.brd.data.repo.ProfileRepo
import app.com.brd.ui.sidemenu.personaldetails.CifUpdateDataModel
import com.veldarex.bmvbase.base.bmv.BMVBaseViewModel
import com.veldarex.bmvbase.data.repo.BMVRepo
import com.veldarex.bmvbase.data.repo.BMVRepoImpl
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.api.helper.APIHelper
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Fingerprint (BMV) verification of a CIF change: the scanned fingers are verified, then the change
 * that PersonalDetails handed on in its arguments is sent as a bio-verified CIF update.
 */
class BmvScanViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {

    /**
     * Created on first use, when the first verification runs.
     */
    private val bmvRepo: BMVRepo by lazy { BMVRepoImpl() }

    /** The screen's one argument; its key is hidden in the Directions, so it is found by its type. */
    internal val _cifUpdateModel: CifUpdateDataModel = savedStateHandle.keys()
        .firstNotNullOf { savedStateHandle.get<Any>(it) as? CifUpdateDataModel }

    /**
     * Read finger by finger when verifyBiometric builds its request.
     */
    val biometricData = BMVBaseViewModel.BiometricData()
    /**
     * Starts disabled.
     */
    val enableGetStartedBtn = MutableStateFlow(false)

    /**
     * Internal rather than private, so code outside the class in this module can send events on
     * it.
     */
    internal val eventsChannel = Channel<BMVScanEvent>(Channel.UNLIMITED)
    val events = eventsChannel.receiveAsFlow()

    /**
     * The result is handled in the view model's scope, so the work outlives a single screen
     * callback.
     */
    fun onBMVResponseReceived(result: ActivityResult) = vmScopeLaunch {
        BmvScanViewModelOnBMVResponseReceived1(result, this@BmvScanViewModel).run()
    }

    /**
     * The wrappers differ only in which slot, phone, email or verification code, receives the new
     * value; the other slots stay "".
     */
    fun verifyBiometricForMobile(previousValue: String, updatedValue: String) =
        verifyBiometric(previousValue, phoneCode = updatedValue)

    fun verifyBiometricForEmail(previousValue: String, updatedValue: String) =
        verifyBiometric(previousValue, emailCode = updatedValue)

    fun verifyBiometricForCNICDate(previousValue: String, updatedValue: String) =
        verifyBiometric(previousValue, verificationCode = updatedValue)

    private fun verifyBiometric(
        previousValue: String, phoneCode: String = "", emailCode: String = "", verificationCode: String = ""
    ) = vmScopeLaunch {
        // The loading event goes out before the first request, so the screen can show progress
        // during both calls.
        eventsChannel.send(BMVScanEvent.ShowBMVLoading)
        val bmv = bmvRepo.verifyBiometric(
            UserSession.cnic,
            biometricData.rightSecond, biometricData.rightThird, biometricData.rightFourth, biometricData.rightFifth,
            biometricData.leftSecond, biometricData.leftThird, biometricData.leftFourth, biometricData.leftFifth,
            _cifUpdateModel.cifUpdateType, "", "", "", "", "",
            APIHelper.longitude, APIHelper.latitude, APIHelper.area, "", ""
        )
        // A successful, accepted check falls through to the update below; either failure returns
        // before the update is sent.
        when (bmv) {
            is Result.Success -> if (!bmv.data.response.isSuccessful()) {
                eventsChannel.send(BMVScanEvent.BMVTryAgainError(bmv.data.strReturnMessage.orEmpty()))
                return@vmScopeLaunch
            }
            is Result.Error -> {
                eventsChannel.send(BMVScanEvent.BMVError(bmv.error))
                return@vmScopeLaunch
            }
        }
        // The update type comes from the navigation argument, while the previous value comes from
        // the caller.
        val update = ProfileRepo.cifUpdateBioVerification(
            UserSession.userId, "", "", "", _cifUpdateModel.cifUpdateType, "", "", "", previousValue, "", "", "", "",
            "", "", "", "", "", "", "", "", emailCode, phoneCode, verificationCode
        )
        when (update) {
            is Result.Success -> eventsChannel.send(
                if (update.data.response.isSuccessful()) BMVScanEvent.BMVSuccess
                else BMVScanEvent.BMVDashboardNavigateError(update.data.strReturnMessage.orEmpty())
            )
            is Result.Error -> eventsChannel.send(BMVScanEvent.BMVError(update.error))
        }
    }

    sealed class BMVScanEvent {
        data object BMVSuccess : BMVScanEvent()
        data object ShowBMVLoading : BMVScanEvent()
        data class BMVError(val message: String) : BMVScanEvent()
        data class BMVTryAgainError(val message: String) : BMVScanEvent()
        data class BMVDashboardNavigateError(val message: String) : BMVScanEvent()
    }
}
