/*
 * Holds an entered email address, keeps a validity flag in step with it, and submits it as a
 * secondary alert email. Submitting shows the loader, calls the repository, hides the loader, then
 * sends a success or error event.
 */
package app.com.brd.ui.sidemenu.settings.myalerts.addemailaddress

import app.com.brd.data.repo.MyAlertsRepo
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.isValidEmail
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.flow.MutableStateFlow

class EmailViewModel() : BaseViewModel() {

    private val myAlerts: MyAlertsRepo by lazy { MyAlertsRepo }

    /********************************
     * internal reactive state flows
     ********************************/
    val email = MutableStateFlow("")
    /**
     * Written only by the collector in init, and false until that collector's first emission.
     */
    private val isValidEmailFlow = MutableStateFlow(false)

    /********************************
     * Functions
     ********************************/
    @JvmName("emailFlow")
    fun getEmail(): MutableStateFlow<String> = email

    fun isValidEmail(): MutableStateFlow<Boolean> = isValidEmailFlow

    fun onContinueClick() = addSecondaryEmail()

    init {
        // Re-validate the address every time the entered email changes
        vmScopeLaunch {
            // A StateFlow emits its current value on collection, so the initial empty string is
            // validated straight away.
            email.collect { isValidEmail().value = it.isValidEmail() }
        }
    }

    private fun addSecondaryEmail() {
        showLoader()
        vmScopeLaunch {
            // Sends whatever email holds when the coroutine runs. The validity flag is not checked
            // here.
            val alert = myAlerts.addSecondaryEmail(getEmail().value)
            when (alert) {
                is Result.Success -> {
                    hideLoader()
                    val data = alert.data
                    // A Success result can still carry a failed response, which is then reported
                    // as an error. A null message becomes empty text.
                    if (data.response.isSuccessful()) {
                        baseEventsChannel.send(
                            BaseEvent.ShowSuccessMessage(
                                data.strReturnMessage.orEmpty()
                            )
                        )
                    } else {
                        baseEventsChannel.send(
                            BaseEvent.ShowErrorMessage(
                                data.strReturnMessage.orEmpty()
                            )
                        )
                    }
                }

                is Result.Error -> {
                    hideLoader()
                    val error = alert.error
                    sendErrorEvent(error)
                }
            }
        }
    }

}
