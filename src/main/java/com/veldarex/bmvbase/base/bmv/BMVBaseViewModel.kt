/*
 * Subclasses get the fingerprint verification steps as coroutines on the view model scope. Each
 * step shows the loader around one repo call and turns the result into an Events value sent on a
 * Channel. callingSource, callingPurpose and biometricData must be set before verifyBiometric,
 * because all three go into the request as they stand. The CNIC comes from BMVSession, and the
 * branch and sign-in calls use APIHelper's encrypted username and password.
 */
package com.veldarex.bmvbase.base.bmv

import androidx.activity.result.ActivityResult
import com.veldarex.bmvbase.data.models.BMVSession
import com.veldarex.bmvbase.data.repo.BMVRepo
import com.veldarex.bmvbase.data.repo.BMVRepoImpl
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.api.helper.APIHelper
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import com.veldarex.tempbase.tempdata.repo.BaseAuthRepo
import com.veldarex.tempbase.tempdata.repo.BaseAuthRepoImpl
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The fingerprint (BMV) step shared by sign-up, recover credentials and device registration: it sends the
 * captured fingers for verification, moves the request to a branch when the customer can't give them, and
 * signs the customer in after a successful verification.
 */
open class BMVBaseViewModel : BaseViewModel() {

    /**
     * Both repos are created lazily on first use, so a subclass that never calls them never builds
     * them.
     */
    private val bmvRepo: BMVRepo by lazy { BMVRepoImpl() }
    private val authRepo: BaseAuthRepo by lazy { BaseAuthRepoImpl() }

    /**
     * Empty until a subclass or screen sets them; verify and the branch call send whatever they
     * hold.
     */
    var callingSource = ""
    var callingPurpose = ""

    /**
     * The same mutable holder lives as long as the view model, and its finger values are filled in
     * before verifyBiometric.
     */
    val biometricData = BiometricData()

    /**
     * With no buffer, send suspends until events is collected, and each event reaches only one
     * collector.
     */
    private val eventsChannel = Channel<Events>()
    val events = eventsChannel.receiveAsFlow()

    fun onBMVResponseReceived(result: ActivityResult) = vmScopeLaunch {
        // Passes the capture activity's result and this view model to handleBmvResponse.
        handleBmvResponse(result, this@BMVBaseViewModel)
    }

    fun verifyBiometric() = vmScopeLaunch {
        showLoader()
        val response = verify(bmvRepo, biometricData, callingSource, callingPurpose)
        // The loader is hidden before the result is examined, so it goes on success, refusal and
        // error alike.
        hideLoader()
        when (response) {
            is Result.Success -> if (response.data.response.isSuccessful()) {
                eventsChannel.send(Events.OnBMVSuccess(response.data.strRetRegValue ?: ""))
            } else {
                eventsChannel.send(Events.ShowTryAgainDialog(response.data.strReturnMessage ?: ""))
            }

            is Result.Error -> eventsChannel.send(Events.ShowVerificationUnsuccessfulDialog(response.error))
        }
    }

    fun callBranchApi(@Suppress("UNUSED_PARAMETER") isFromHelp: Boolean) = vmScopeLaunch {
        showLoader()
        // Sends the calling purpose and source together with the session CNIC and the encrypted
        // credentials.
        val response = authRepo.moveBIORequestToBranch(
            callingPurpose, BMVSession.cnic, "", "", "", callingSource,
            APIHelper.usernameEncrypted, APIHelper.passwordEncrypted
        )
        hideLoader()
        when (response) {
            is Result.Success -> if (response.data.response.isSuccessful()) {
                eventsChannel.send(Events.ShowPendingVerificationDialog(response.data.strReturnMessage ?: ""))
            } else {
                sendErrorEvent(response.data.strReturnMessage)
            }

            is Result.Error -> sendErrorEvent(response.error)
        }
    }

    fun callMobSignIn() = vmScopeLaunch {
        showLoader()
        val response = authRepo.mobSignInRooted(APIHelper.usernameEncrypted, APIHelper.passwordEncrypted)
        hideLoader()
        when (response) {
            is Result.Success -> if (response.data.response.isSuccessful()) {
                // A non-null value from setMobSignInObject is sent as an error, and only a null
                // return leads to OnLoginSuccess.
                authRepo.setMobSignInObject(response.data)?.let { sendErrorEvent(it) }
                    ?: eventsChannel.send(Events.OnLoginSuccess)
            } else {
                sendErrorEvent(response.data.strReturnMessage)
            }

            is Result.Error -> sendErrorEvent(response.error)
        }
    }

    /**
     * verify takes the repo and finger data as arguments, uses no state of a view model, and can
     * be called without an instance. Arguments go by position: the CNIC, then fingers right second
     * to fifth and left second to fifth in the first eight encrypted slots, callingSource as
     * identifierType and callingPurpose as plainField1. Every other slot gets "".
     */
    companion object {
        /** Sends the fingers captured for [BMVSession.cnic] for verification. */
        suspend fun verify(repo: BMVRepo, data: BiometricData, callingSource: String, callingPurpose: String) =
            repo.verifyBiometric(
                BMVSession.cnic,
                data.rightSecond,
                data.rightThird,
                data.rightFourth,
                data.rightFifth,
                data.leftSecond,
                data.leftThird,
                data.leftFourth,
                data.leftFifth,
                callingSource,
                "",
                callingPurpose,
                "", "", "", "", "", "", "", ""
            )
    }

    /**
     * Each finger's captured value is kept as a string, "" until set. verify sends all eight as
     * they are, empty ones included.
     */
    class BiometricData {
        var rightSecond = ""
        var rightThird = ""
        var rightFourth = ""
        var rightFifth = ""
        var leftSecond = ""
        var leftThird = ""
        var leftFourth = ""
        var leftFifth = ""
    }

    /**
     * The message events are plain classes, so two events with the same text are not equal.
     * OnBMVSuccess carries strRetRegValue as userName.
     */
    sealed class Events {
        class OnBMVSuccess(val userName: String) : Events()
        data object OnLoginSuccess : Events()
        class ShowPendingVerificationDialog(val msg: String) : Events()
        class ShowVerificationUnsuccessfulDialog(val msg: String) : Events()
        class ShowTryAgainDialog(val msg: String) : Events()
    }
}
