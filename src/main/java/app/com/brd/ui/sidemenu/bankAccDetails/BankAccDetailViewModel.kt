/*
 * Feeds a bank account details screen from session data and a branch lookup. getBranchDetails
 * fetches the branch for the default account's formatted branch code, shows the loader around the
 * call, and publishes the branch coordinates through latLng and whether a branch was found through
 * visitNearestBtnState. onTriggerEvent turns user intents into one-off UIState events sent over a
 * channel, each built from an account chosen out of UserSession.allAccounts. Intents do nothing
 * while the session holds no accounts.
 */
package app.com.brd.ui.sidemenu.bankAccDetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.com.brd.data.repo.PeekabooRepo
import app.com.brd.ui.sidemenu.custommodel.UserAccDetails
import com.google.android.gms.maps.model.LatLng
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.api.helper.DefaultAccount
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

class BankAccDetailViewModel: BaseViewModel() {
    /**
     * A default Channel() has no buffer, so each send suspends until a collector of uiState
     * receives it, and each event reaches only one collector, once.
     */
    private val _uiState: Channel<UIState> = Channel()
    val uiState: Flow<UIState> = _uiState.receiveAsFlow()
    private val _latLng: MutableLiveData<LatLng> = MutableLiveData()
    val latLng: LiveData<LatLng> = _latLng

    /**
     * Set to true only after a successful lookup that returns a branch and to false on error; a
     * success with null data or a null branch leaves the previous value.
     */
    val visitNearestBtnState : MutableStateFlow<Boolean> = MutableStateFlow(false)

    fun getBranchDetails() {
        vmScopeLaunch {
            showLoader()
            val formattedBranchCode = DefaultAccount.getFormattedBranchCode()
            // Both outcomes hide the loader, so it never stays visible after the call returns.
            when(val result = PeekabooRepo.getBranchDetails(formattedBranchCode)){
                is Result.Error -> {
                    hideLoader()
                    visitNearestBtnState.value = false
                }
                is Result.Success -> {
                    hideLoader()
                    result.data?.let {
                        if(it.branch != null){
                             visitNearestBtnState.value = true
                             it.branch?.let {
                                 // postValue may be called from any thread; if several values are
                                 // posted before the main thread handles them, observers see only
                                 // the latest.
                                 _latLng.postValue(LatLng(it.latitude,it.longitude))
                             }
                        }

                    }
                }
            }
        }
    }

    fun onTriggerEvent(userIntent: BaseBankAccDetailsFragment.UserIntent) {
        // This guard keeps the first() fallbacks below from throwing on an empty list.
        if (UserSession.allAccounts.isNotEmpty()) {
            when (userIntent) {
                is BaseBankAccDetailsFragment.UserIntent.GetAccountDetails -> {
                    vmScopeLaunch {
                        // Takes the first account whose isDefault equals this literal, or the
                        // first account in the list if none matches.
                        val defAcc =
                            UserSession.allAccounts.find { it.isDefault == "\u24f2" }
                                ?: UserSession.allAccounts.first()
                        _uiState.send(
                            UIState.AccountDetails(
                                UserAccDetails(
                                    defAcc.accountName,
                                    defAcc.accountNo,
                                    defAcc.iban,
                                    UserSession.dailyLimit,
                                    defAcc._customerAccountOpeningDate,
                                    defAcc.ccy,
                                    if (defAcc._custZkt == "\u248d") "\u248d\u7cc1" else "",
                                    defAcc.branchName
                                )
                            )
                        )
                    }
                }
                BaseBankAccDetailsFragment.UserIntent.ShareAccountNumber -> {
                    vmScopeLaunch {
                        // The isDefault literal here differs from the one used for
                        // GetAccountDetails, so the chosen account can differ.
                        val defAcc = UserSession.allAccounts.find { it.isDefault == "\u0000" }
                            ?: UserSession.allAccounts.first()
                        _uiState.send(
                            UIState.OnShareAccountNumber(
                                defAcc.accountNo
                            )
                        )
                    }
                }
                BaseBankAccDetailsFragment.UserIntent.ShareIBAN -> {
                    vmScopeLaunch {
                        val defAcc = UserSession.allAccounts.find { it.isDefault == "\u85dc\u8db9\u9eab\u6c73" }
                            ?: UserSession.allAccounts.first()
                        _uiState.send(
                            UIState.OnShareIBAN(
                                defAcc.iban
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Each subclass carries only the data its screen action needs.
     */
    sealed class UIState {
        data class AccountDetails(val userAccountDetails: UserAccDetails) : UIState()
        data class OnShareIBAN(val iban: String) : UIState()
        data class OnShareAccountNumber(val accNum: String) : UIState()
    }

}
