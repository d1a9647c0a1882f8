/*
 * Drives an OTP entry screen. initViewModel sets the internal state to PENDING, copies the fee
 * from resData, and turns each internal-state value into a Loaded view state that carries the
 * given amount, written to viewState. setOtpData stores the typed code in fields. onProceedClick
 * records the result of dashCodeError for the trimmed code and posts a confirmation event only
 * when that result is null. resData must be assigned before initViewModel or onProceedClick runs.
 */
package app.com.brd.ui.smartaccount.accountinfo.otp

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import com.veldarex.shared.base.viewmodels.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

class SAOtpViewModel : BaseViewModel() {

    enum class State {
        LOADED,
        PENDING,
        SUCCESS,
        ERROR
    }

    /**
     * Each value emitted here, while initViewModel's mapping is observed, becomes one Loaded view
     * state.
     */
    private data class InternalState(
        val state: State = State.LOADED,
        val accountNumber: String = "",
        val otpVerifiedError : Boolean = false,
    )

    sealed class ViewState {
        object Loading : ViewState() {
            override fun toString(): String = "SAOtpViewModel.ViewState.Loading"
        }

        /**
         * state holds the Amount passed to initViewModel, not the State enum.
         */
        data class Loaded(
            val state: Amount,
            val accountNumber: String,
            val otpVerifiedError: Boolean
        ) : ViewState()

    }

    sealed class Events {
        sealed class Common : Events() {
            object FinishActivity : Common()
        }

        data object NavigateToGuideLinesScreen : Events()

        data class NavigateToConfirmationScreen(
            val result: CreateSAServiceResult,
            val purchaseOtpType: SAPurchaseOtpType
        ) : Events()

    }

    private val _viewState = MutableLiveData<ViewState>(ViewState.Loading)
    val viewState = _viewState

    private val _fields =
        RefreshableStorage(FieldsData())
    val fields = _fields.liveData

    private val _events = SingleLiveEvent<Events>()
    val events: LiveData<Events> get() = _events

    private var handler : Handler ?= null
    // Created on first access, bound to the main looper.
    val getOtpHandler get() = handler ?:  Handler(Looper.getMainLooper()).apply { handler =  this }
    var streamStarted = false

    private val _internalState = MutableStateFlow(InternalState())

    private var billerFees = BillerFees()
    private var accountId = ""
    private var isTopUp: Boolean = false
    var purchaseOtpType: SAPurchaseOtpType = SAPurchaseOtpType.SMS_SA_TOP_UP_REQUEST_OTP

    /**
     * Reading this before assignment throws UninitializedPropertyAccessException, and both
     * initViewModel and onProceedClick read it.
     */
    lateinit var resData: CreateSAServiceResult

    fun initViewModel(isTopUp: Boolean, amount: Amount, accountId: String) {

        this.accountId = accountId
        this.isTopUp = isTopUp

        _internalState.update { state ->
            state.copy(
                state = State.PENDING,
            )
        }

        // A null fee leaves billerFees at its default BillerFees().
        resData.fee?.also {
            billerFees = it
        }

        // observeForever keeps this mapping live regardless of any screen lifecycle, so viewState
        // keeps following _internalState after the UI stops observing.
        _internalState.map { state ->
            ViewState.Loaded(
                state = amount,
                accountNumber = state.accountNumber,
                otpVerifiedError = state.otpVerifiedError,
            )

        }.asLiveData().observeForever {
            _viewState.value = it

        }
    }

    fun onNavigateToGuideLinesScreen() {
        _events.post(Events.NavigateToGuideLinesScreen)
    }

    fun onProceedClick() {
        // A code of " 1234 " is checked as "1234", while the stored code keeps its spaces.
        _fields.update(true) {
            it.copy(
                otpCodeError = dashCodeError(it.code.trim())
            )
        }
        // Navigation happens only when the check left no error, so a failed code keeps the user on
        // this screen.
        if (_fields.value.otpCodeError == null) {
            _events.post(
                Events.NavigateToConfirmationScreen(
                    purchaseOtpType = purchaseOtpType,
                    result = resData,
                )
            )
        }
    }

    fun setOtpData(code: String) {
        _fields.update { fields -> fields.copy(code = code)
        }
    }

    /**
     * A null otpCodeError means no error is shown for the code field.
     */
    data class FieldsData(
        val code: String = "",
        val otpCodeError: Int? = null
    )

}
