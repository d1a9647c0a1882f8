/*
 * Signs the user in with the encrypted credentials held by APIHelper and turns the outcome into
 * events for the screen. On success the sign-in object is stored through repoForgotCred before a
 * navigation event carrying userName is sent. Every failure path ends in an error event instead.
 */
package com.veldarex.forgotpassword.presentation.verifyaccount

import com.veldarex.bmvbase.data.models.BMVModel
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.api.helper.APIHelper
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import com.veldarex.tempbase.tempdata.models.login.MobSignInRooted
import kotlinx.coroutines.Job

class VerifyAccountViewModel : BaseViewModel() {

    private fun callMobSignIn(): Job = vmScopeLaunch {
        when (val result = repoForgotCred.mobSignInRooted(APIHelper.usernameEncrypted, APIHelper.passwordEncrypted)) {
            is Result.Success<*> -> {
                hideLoader()
                // The cast expects the success payload to be a MobSignInRooted; any other type
                // throws ClassCastException inside the launched coroutine.
                val mobSignInRooted = result.data as MobSignInRooted
                if (mobSignInRooted.response.isSuccessful()) {
                    //store the MobSignInRooted data
                    val error = repoForgotCred.setMobSignInObject(mobSignInRooted)
                    // A null return from setMobSignInObject means the object was stored; a
                    // non-null value is passed on as the error message.
                    if (error == null) {
                        verifyAccountEventsChannel.send(
                            VerifyAccountEvent.NavigateToUserNamePasswordScreen(
                                userName
                            )
                        )
                    } else {
                        sendErrorEvent(error)
                    }
                } else {
                    //send error event
                    sendErrorEvent(mobSignInRooted.strReturnMessage ?: "")
                }

            }
            is Result.Error -> {
                sendErrorEvent(result.error)
            }
        }

    }

    sealed class VerifyAccountEvent {
        class NavigateToUserNamePasswordScreen(val userName: String) : VerifyAccountEvent()
        class PinVerificationSuccess(val bmvIntroFragmentModel: BMVModel) : VerifyAccountEvent()
    }
}
