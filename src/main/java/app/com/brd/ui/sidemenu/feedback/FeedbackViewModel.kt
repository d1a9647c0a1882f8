/*
 * Submits customer feedback in two requests: the first fetches a feedback token and session id for
 * the account holder and session email, and the second sends the typed text with that token. The
 * continue button state tracks whether any text has been entered. Each request runs through
 * vmScopeLaunch, shows the loader and hides it on a success result. An unsuccessful response is
 * reported through its return message.
 */
package app.com.brd.ui.sidemenu.feedback

import app.com.brd.data.repo.ProfileRepo
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.api.helper.DefaultAccount
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.flow.MutableStateFlow

class FeedbackViewModel : BaseViewModel() {
    /**
     * True only while the feedback text has at least one character; it starts false, so the button
     * begins disabled.
     */
    val continueButtonState = MutableStateFlow(false)
    private val repoProfile by lazy {
        ProfileRepo
    }

    fun onFeedbackTextChange(feedbackText: String) {
        val text = feedbackText
        // "a" gives true and "" gives false; whitespace-only text such as " " still counts as
        // valid.
        val isValid = (text.length > 0)
        continueButtonState.value = isValid
    }

    fun onSubmitClick(feedbackText: String) {
        vmScopeLaunch {
            showLoader()
            // This first call does not carry the feedback text; its response supplies the token
            // and session id the second call needs.
            val result = repoProfile.doCustomerFeedBack(
                DefaultAccount.accountHolderName,
               UserSession.email
            )

            when (result) {
                is Result.Error -> sendErrorEvent(result.error)
                is Result.Success -> {
                    hideLoader()
                    val data = result.data
                    if (data.response.isSuccessful()) {
                        // The second request starts its own vmScopeLaunch block, passing on the
                        // token and session id from this response.
                        doCustomerFeedback(
                            data.tokenFeedback!!,
                            feedbackText,
                            data.strParaSessionID!!
                        )
                    } else {
                        // A null return message is sent as an empty string.
                        sendErrorEvent(data.strReturnMessage ?: "")
                    }
                }
            }

        }

    }


    private fun doCustomerFeedback(tokenFeedback: String, feedbackText: String, sessionId: String) {
        vmScopeLaunch {
            showLoader()
            // The account name and number come from the first entry of UserSession.accounts, and
            // the sixth argument is an empty string.
            val result = repoProfile.customerFeedbackWithToken(
                tokenFeedback,
                UserSession.accounts[0].accountName,
                UserSession.email,
                feedbackText,
                UserSession.mobile,
                "",
                UserSession.accounts[0].accountNo,
                sessionId
            )

            when (result) {
                is Result.Error -> sendErrorEvent(result.error)
                is Result.Success -> {
                    hideLoader()
                    val data = result.data
                    if (data.response.isSuccessful()) {
                        // A successful response emits ShowSuccessMessage on baseEventsChannel,
                        // with an empty message when the response has none.
                        baseEventsChannel.send(
                            BaseEvent.ShowSuccessMessage(
                                data.strReturnMessage ?: ""
                            )
                        )
                    } else {
                        sendErrorEvent(data.strReturnMessage ?: "")
                    }
                }
            }

        }
    }
}
