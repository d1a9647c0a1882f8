/*
 * Drives a screen for choosing one transaction account and one or more email targets for an alert.
 * On creation it reads the alert ID and any existing alert details from the navigation arguments.
 * It then loads the accounts, and loads the email targets only after the accounts come back
 * non-empty. Lists go to the UI through LiveData, the chosen account index and email string live
 * in StateFlows, and one-off results and errors go out through a channel. onContinueClick sends
 * the chosen account, email string and alert ID back as a single event.
 */
package app.com.brd.ui.sidemenu.settings.myalerts.addalert.selectaccountandemail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.com.brd.data.models.myalertsmodels.GetAlertInfo
import app.com.brd.data.models.myalertsmodels.GetEmailIDs
import app.com.brd.data.models.myalertsmodels.GetTransactionAccountList
import app.com.brd.data.repo.MyAlertsRepo
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.loginmodel.AccountInfo
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.justName
import com.veldarex.shared.extensions.trimDot
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Both argument values are read once in init, and details stays fixed afterwards. When details is
 * present, it pre-selects the account and the emails of an existing alert.
 */
class SelectAccountAndEmailViewModel(savedStateHandle: SavedStateHandle) :
    BaseViewModel() {

    private val myAlerts by lazy { MyAlertsRepo }
    /**
     * With no capacity given, this is a rendezvous channel, so each send suspends until a
     * collector of accountAndEmailEvents receives it. Each event reaches only one collector.
     */
    private val channel = Channel<AccountAndEmailEvents>()
    val accountAndEmailEvents = channel.receiveAsFlow()

    //Account
    val selectedAccountPosition = MutableStateFlow(0)

    //Email
    private val _emailAddressesList = MutableLiveData<List<SelectEmailAddressesModel>>()
    val emailAddressesList: LiveData<List<SelectEmailAddressesModel>> = _emailAddressesList
    /**
     * Holds the selected emails' userTargetId values joined by EMAIL_SEPARATOR, not the addresses
     * themselves. makeEmailIDsString fills it.
     */
    val email: MutableStateFlow<String> = MutableStateFlow("")

    private val alertId: LiveData<String>
    val details: LiveData<GetAlertInfo.DataTable>
    private val _transactionAccountslist = MutableLiveData<List<AccountInfo>>()
    val transactionAccountslist: LiveData<List<AccountInfo>> = _transactionAccountslist

    val isValidEmail = MutableStateFlow(false)
    var btnState = false
    /**
     * Counts positions within the filtered account list. It starts at -1 so the first matching
     * account gets index 0.
     */
    var accountPosition = -1

    init {
        alertId =
            MutableLiveData<String>().apply { value = SelectAccountAndEmailArgs.fromSavedStateHandle(savedStateHandle).alertID }
        details =
            MutableLiveData<GetAlertInfo.DataTable>().apply { value = SelectAccountAndEmailArgs.fromSavedStateHandle(savedStateHandle).details }

        // Only starts the account request. The email request is chained from its success path.
        getTransactionAccountList()

        // Each value emitted into email is handed to the collector object built from this view
        // model, for as long as the view model scope is active.
        vmScopeLaunch {
            email.collect(SelectAccountAndEmailViewModel1_1(this@SelectAccountAndEmailViewModel))
        }

    }


    /**
     * On an unsuccessful response code, nothing is posted and no event is sent. On an empty table,
     * the server message (or "") is sent as ShowError.
     */
    private fun getTransactionAccountList() {
        showLoader()
        vmScopeLaunch {
            when (val response = myAlerts.getTransactionAccountList()) {
                is Result.Success -> {
                    hideLoader()
                    val data = response.data as GetTransactionAccountList
                    if (data.response.isSuccessful()) {
                        if (data.dataTable.isNullOrEmpty().not()) {

                            // Runs in its own coroutine, in parallel with building the account
                            // list below, so the two lists may be posted in either order.
                            getEmailIDs()

                            //AccountList
                            val accountList = arrayListOf<AccountInfo>()
                            // Only rows whose accountTypeDesc equals ACCOUNT_TYPE_DESC are kept.
                            // Most AccountInfo fields are filled with empty strings.
                            data.dataTable!!.forEach { dt ->
                                if (dt.accountTypeDesc == ACCOUNT_TYPE_DESC) {
                                    // position within the filtered list posted below
                                    accountPosition++
                                    accountList.add(
                                        AccountInfo(
                                            dt.registeredAccountID, dt.accountName, dt.accountNo, "",
                                            "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                                            "", "", "", "", "", "", dt.accountNature, "", "", "", "", "", "",
                                            dt.accountName!!.justName(), "",
                                            "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                                            "", null, "", "", "", ""
                                        )
                                    )

                                    details.value?.let {
                                        // Example: for rows typed [other, match, match] where the
                                        // last one's ID matches userAccountID, accountPosition
                                        // goes -1→0→1, so the selection becomes 1. If no row
                                        // matches, the selection stays at its initial 0.
                                        if (it.userAccountID == dt.registeredAccountID!!.trimDot()) {
                                            selectedAccountPosition.value = accountPosition
                                        }
                                    }
                                }
                            }

                            _transactionAccountslist.postValue(accountList)
                        } else {
                            channel.send(
                                AccountAndEmailEvents.ShowError(
                                    data.strReturnMessage ?: ""
                                )
                            )
                        }
                    }
                }

                is Result.Error -> {
                    sendErrorEvent(response.error)
                }
            }
        }
    }

    private fun getEmailIDs() {
        showLoader()
        vmScopeLaunch {
            when (val response = myAlerts.getEmailIDs()) {
                is Result.Success -> {
                    hideLoader()
                    val data = response.data as GetEmailIDs
                    if (data.response.isSuccessful()) {
                        if (data.dataTable.isNullOrEmpty().not()) {
                            val emailList = arrayListOf<SelectEmailAddressesModel>()
                            data.dataTable!!.forEach { dt ->
                                details.value?.let {

                                    // Every row gets the whole emailIds string from details as its
                                    // selection value. SelectEmailAddressesModel decides how that
                                    // string becomes a selection.
                                    emailList.add(
                                        SelectEmailAddressesModel(
                                            email = dt.targetADDR!!,
                                            userTargetId = dt.userTargetID!!,
                                            isEmailSelected = it.emailIds!!
                                        )
                                    )
                                } ?: let {
                                    // With no existing alert details, every email starts with an
                                    // empty selection value.
                                    emailList.add(
                                        SelectEmailAddressesModel(
                                            email = dt.targetADDR!!,
                                            userTargetId = dt.userTargetID!!,
                                            isEmailSelected = ""
                                        )
                                    )
                                }
                            }

                            _emailAddressesList.postValue(emailList)
                        } else {
                            channel.send(
                                AccountAndEmailEvents.ShowError(
                                    data.strReturnMessage ?: ""
                                )
                            )
                        }
                    }
                }

                is Result.Error -> {
                    sendErrorEvent(response.error)
                }
            }
        }
    }

    /**
     * Requires the account list to have been posted and selectedAccountPosition to lie inside it.
     * The account ID is trimmed with trimDot, just as it was when matching details.
     */
    fun onContinueClick() {
        vmScopeLaunch {
            channel.send(
                AccountAndEmailEvents.AccountAndEmail(
                    transactionAccountslist.value!![selectedAccountPosition.value].registeredAccountId.trimDot(),
                    email.value,
                    alertId.value ?: ""
                )
            )
        }
    }

    /**
     * Example: for models with target IDs 11, 12 and 13 where only 12 is unselected, email becomes
     * "11" + EMAIL_SEPARATOR + "13". If nothing is selected, it becomes an empty string.
     */
    fun makeEmailIDsString(emailList: List<SelectEmailAddressesModel>) {
        vmScopeLaunch {
            email.emit(emailList.filter { it.isEmailSelected }
                .joinToString(separator = EMAIL_SEPARATOR) { it.userTargetId })
        }
    }

    /**
     * AccountAndEmail carries the final choices to the screen, and ShowError carries a message to
     * display.
     */
    sealed class AccountAndEmailEvents {
        data class AccountAndEmail(val accountId: String, val email: String, val alertId: String) :
            AccountAndEmailEvents()

        data class ShowError(val msg: String) : AccountAndEmailEvents()
    }
}
