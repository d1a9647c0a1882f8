/*
 * Runs biometric verification by CNIC: a 13-digit CNIC is checked, exchanged for a token, and the
 * eight captured fingerprints are then encrypted and sent for verification. The UI is told what to
 * do next through one-shot events. `generateToken` must succeed first, since it stores the CNIC in
 * `BMVSession` and emits `InitBMV` to start capture. `verifyBiometric` then reads `biometricData`
 * and `cnic` to send the request.
 */
package com.veldarex.moreoptions.presentation.bmv.cnic

import android.graphics.Bitmap
import androidx.activity.result.ActivityResult
import com.veldarex.bmvbase.data.models.BMVSession
import com.veldarex.bmvbase.data.repo.BMVRepo
import com.veldarex.network.utils.Result
import com.veldarex.network.utils.encrypt
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * BMV by CNIC: asks for a token for the CNIC, starts the fingerprint capture, and sends the captured
 * fingers for verification before the account selection.
 */
class VerifyCNICViewModel(private val bmvRepo: BMVRepo) : BaseViewModel() {

    /**
     * Two-way input for the CNIC field; `isValidForm`, `generateToken` and `verifyBiometric` all
     * read it.
     */
    val cnic = MutableStateFlow("")

    /**
     * A default `Channel` is rendezvous, so `send` suspends until the UI collects. `receiveAsFlow`
     * hands each event to one collector only once, unlike a state flow.
     */
    private val eventsChannel = Channel<VerifyCNICEvent>()
    val events = eventsChannel.receiveAsFlow()

    // A CNIC has 13 digits.
    fun isValidForm(): Flow<Boolean> = cnic.map { it.length == 13 }

    fun generateToken() = vmScopeLaunch {
        showLoader()
        val result = bmvRepo.generateToken(cnic.value)
        hideLoader()
        when (result) {
            is Result.Success -> if (result.data.response.isSuccessful()) {
                // The CNIC is saved to the session only after a successful response and before
                // `InitBMV`, so the capture step has it.
                BMVSession.cnic = cnic.value
                eventsChannel.send(VerifyCNICEvent.InitBMV)
            } else {
                sendErrorEvent(result.data.message)
            }

            is Result.Error -> sendErrorEvent(result.error)
        }
    }

    /**
     * Hands the capture result to the helper, passing this view model so it can reach its state
     * and events.
     */
    fun onBMVResponseReceived(result: ActivityResult) = vmScopeLaunch {
        VerifyCNICViewModelOnBMVResponseReceived1(result, this@VerifyCNICViewModel).onBMVResponseReceived()
    }

    fun verifyBiometric() = vmScopeLaunch {
        // The fields are encrypted before the request, right hand then left, second to fifth
        // finger each.
        val data = encryptBiometric(this)
        val result = bmvRepo.verifyBiometric(
            cnic.value,
            data.rightSecond, data.rightThird, data.rightFourth, data.rightFifth,
            data.leftSecond, data.leftThird, data.leftFourth, data.leftFifth,
            "", "", "", "", "", "", "", "", "", "", ""
        )
        hideLoader()
        // Sent before the result is checked, so the capture loading UI closes on success and on
        // error alike.
        eventsChannel.send(VerifyCNICEvent.DismissBMVLoading)
        when (result) {
            is Result.Success -> if (result.data.response.isSuccessful()) {
                eventsChannel.send(VerifyCNICEvent.NavigateToAccountSelection)
            } else {
                // A failed verification reports `strReturnMessage`, while a failed token request
                // reports `message`.
                sendErrorEvent(result.data.strReturnMessage)
            }

            is Result.Error -> sendErrorEvent(result.error)
        }
    }

    sealed class VerifyCNICEvent {
        data object InitBMV : VerifyCNICEvent()
        data object NavigateToAccountSelection : VerifyCNICEvent()
        class ShowImage(val bitmap: Bitmap) : VerifyCNICEvent()
        data object DismissBMVLoading : VerifyCNICEvent()
    }

    var biometricData = BiometricData()

    /**
     * Replaces each of the eight fields with its encrypted form and returns the same object, not a
     * copy.
     */
    suspend fun encryptBiometric(coroutineScope: CoroutineScope): BiometricData {

        // Encrypts the captured fingerprints in place on the view model's data
        val biometricData = this.biometricData

        biometricData.rightSecond = biometricData.rightSecond.encrypt()
        biometricData.rightThird = biometricData.rightThird.encrypt()
        biometricData.rightFourth = biometricData.rightFourth.encrypt()
        biometricData.rightFifth = biometricData.rightFifth.encrypt()
        biometricData.leftSecond = biometricData.leftSecond.encrypt()
        biometricData.leftThird = biometricData.leftThird.encrypt()
        biometricData.leftFourth = biometricData.leftFourth.encrypt()
        biometricData.leftFifth = biometricData.leftFifth.encrypt()

        return biometricData
    }

    class BiometricData {

        var leftSecond = ""
        var leftThird = ""
        var leftFourth = ""
        var leftFifth = ""

        var rightSecond = ""
        var rightThird = ""
        var rightFourth = ""
        var rightFifth = ""
    }
}
