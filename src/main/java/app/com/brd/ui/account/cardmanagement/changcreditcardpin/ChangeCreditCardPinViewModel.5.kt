/*
 * Changes a credit card PIN through ChangeCreditCardRepository inside asyncCallWithLoading and
 * then sends the card's nickname again with changeName. The two calls run in that order. Only a
 * success from both publishes changePinSuccess to _viewState. A failure that carries a message is
 * wrapped in an exception and passed to one of the two failure handlers, which publish an error
 * state.
 */
package app.com.brd.ui.account.cardmanagement.changcreditcardpin

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.veldarex.shared.base.viewmodels.BaseViewModel
import java.lang.reflect.Method
import app.reflect.IntPair
import reflect.MethodLookup

class ChangeCreditCardPinViewModel  : BaseViewModel() {

    abstract class UIState private constructor()



    //ChangePinActivity

    fun asyncChangePin(
        data: ChangePinViewModelRequest,
        cardId:String,
        cardName: String) = asyncCallWithLoading {
        val response =  ChangeCreditCardRepository.changePin(data)

        if(response.isSucceed()) {
            // update card nick name again
            val responseName = ChangeCreditCardRepository.changeName(CardNickNameRequest(
                cardName = cardName,
                cardId = cardId
            ))

            if(responseName.isSucceed()) {
                // Case change name success -> Go to main
                _viewState.value = ViewCreditState.changePinSuccess()
            } else {
                // A failure whose message is null or empty sets no view state at all.
                if(!responseName?.getError()?.getErrorMessage().isNullOrEmpty()) {

                    setFailureChangeName(
                        RestResponseException(
                            responseName?.getError()?.getErrorMessage()
                        )
                    )
                }
            }
        } else {
            if(!response?.getError()?.getErrorMessage().isNullOrEmpty()) {

                // The BadRequestException wrapper matches the first branch in
                // setOtpFailureChangePin, so the message reaches the error state.
                setOtpFailureChangePin(BadRequestException(response?.getError()?.getErrorMessage()))
            }
        }
    }

    private fun setFailureChangeName(throwable: Throwable?) {
        logE(TAG, "onFailure ")
        // Any other throwable, including null, falls through to the generic error below.
        when(throwable) {
            is RestResponseException,
            is InternalServerException -> {
                val errorMessage = throwable.message
                logE(TAG, "WS onFailure Change Name: $errorMessage")

                // TextUtils.isEmpty is true for null as well as for zero length, so errorMessage
                // is non-null at the `!!`.
                if (!TextUtils.isEmpty(errorMessage)) {
                    _viewState.value = ViewCreditState.error(errorMessage!!)
                    return
                }
            }
        }

        _viewState.value = ViewCreditState.error()
    }


    //EnterPinActivity
    fun setOtpFailureChangePin(throwable: Throwable?) {
        logE(TAG, "onFailure ")

        // Same rule as setFailureChangeName, but it matches BadRequestException instead of
        // RestResponseException.
        when(throwable) {
            is BadRequestException,
            is InternalServerException -> {
                val errorMessage = throwable.message
                logE(TAG, "WS onFailure: $errorMessage")

                if (!TextUtils.isEmpty(errorMessage)) {
                    _viewState.value = ViewCreditState.error(errorMessage!!)
                    return
                }
            }
        }

        _viewState.value = ViewCreditState.error()
    }

    companion object {

        /**
         * Log tag for the logE calls in both failure handlers.
         */
        private val TAG = ChangeCreditCardPinViewModel::class.java.simpleName
    }


}
