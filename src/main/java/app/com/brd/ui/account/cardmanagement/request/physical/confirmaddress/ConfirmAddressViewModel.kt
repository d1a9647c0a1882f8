package app.com.brd.ui.account.cardmanagement.request.physical.confirmaddress

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.com.brd.ui.account.cardmanagement.request.physical.custommodel.SecondaryCardModel
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import com.veldarex.tempbase.tempdata.repo.accounts.AccountsRepo
import com.veldarex.tempbase.tempdata.repo.accounts.AccountsRepoImpl
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The physical card request's last step. Written from ConfirmAddressFragment and ConfirmAddressEventCollector: the
 * card holder's details that the address step hands on are sent with `requestSecondaryCard`; its success asks for
 * the OTP ("resend" sends the request again), its failure shows the message.
 */
class ConfirmAddressViewModel @JvmOverloads constructor(
    savedStateHandle: SavedStateHandle,
    private val repoAccount: AccountsRepo = AccountsRepoImpl()
) : BaseViewModel() {

    // The address step's Directions hand the model on under their (hidden) key: it is the handle's one card model.
    val secondaryCardModel: LiveData<SecondaryCardModel> = MutableLiveData(
        savedStateHandle.keys().firstNotNullOfOrNull { savedStateHandle.get<Any>(it) as? SecondaryCardModel }
    )

    private val confirmAddressEventsChannel = Channel<ConfirmAddressEvents>()
    val confirmAddressEvents: Flow<ConfirmAddressEvents> = confirmAddressEventsChannel.receiveAsFlow()

    fun requestSecondaryCard(): Job = vmScopeLaunch {
        val model = secondaryCardModel.value ?: return@vmScopeLaunch
        showLoader()
        when (val result = repoAccount.requestSecondaryCard(
            "", "", model.cnic, "", "", model.name_on_card, model.gender, "",
            "", "", model.relationship_with_cardholder, ""
        )) {
            is Result.Success -> {
                hideLoader()
                if (result.data.response.isSuccessful()) {
                    confirmAddressEventsChannel.send(ConfirmAddressEvents.ShowSuccessMessage(result.data.strReturnMessage.orEmpty()))
                } else {
                    confirmAddressEventsChannel.send(ConfirmAddressEvents.ShowErrorMessage(result.data.strReturnMessage.orEmpty()))
                }
            }
            is Result.Error -> {
                hideLoader()
                confirmAddressEventsChannel.send(ConfirmAddressEvents.ShowErrorMessage(result.error))
            }
        }
    }

    fun onResendOtp() {
        requestSecondaryCard()
    }

    sealed class ConfirmAddressEvents {
        data object CONTINUE : ConfirmAddressEvents()
        data class ShowSuccessMessage(val msg: String) : ConfirmAddressEvents()
        data class ShowErrorMessage(val msg: String) : ConfirmAddressEvents()
    }
}
