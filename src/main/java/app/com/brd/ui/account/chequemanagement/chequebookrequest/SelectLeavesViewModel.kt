/*
 * Loads the cheque book's leaves options and turns the user's choice into a navigation event.
 * getChequeBookData stores the returned book and publishes its dtTemp2 list as the options.
 * onNumberOfLeavesSelected pairs a chosen option with that stored book. getChequeBookOrdering is a
 * separate check whose success asks the screen for a confirmation dialog. Apart from the options
 * list, every outcome reaches the screen through one event channel.
 */
package app.com.brd.ui.account.chequemanagement.chequebookrequest

import androidx.lifecycle.MutableLiveData
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import com.veldarex.tempbase.tempdata.models.accountsmodels.ChequeBookData
import com.veldarex.tempbase.tempdata.repo.accounts.AccountsRepo
import com.veldarex.tempbase.tempdata.repo.accounts.AccountsRepoImpl
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

/** The cheque book request's leaves step. Written from SelectLeavesFragment, the only caller. */
class SelectLeavesViewModel @JvmOverloads constructor(
    private val accountsRepo: AccountsRepo = AccountsRepoImpl()
) : BaseViewModel() {

    private val selectLeavesChannel = Channel<SelectLeavesEvent>()
    val selectLeavesEvents = selectLeavesChannel.receiveAsFlow()

    val chequeBookLeavesOptions = MutableLiveData<List<ChequeBookData.DsChqBook.DtTemp2>>()
    /**
     * Null until getChequeBookData succeeds; a selection made before then sends no event.
     */
    private var dsChequeBook: ChequeBookData.DsChqBook? = null

    sealed class SelectLeavesEvent {
        data object DisplayChequeBookOrderConfirmationDialog : SelectLeavesEvent()
        data class NavigateToConfirmChequeBookDetailsScreen(
            val numberOfLeaves: ChequeBookData.DsChqBook.DtTemp2,
            val dsChequeBook: ChequeBookData.DsChqBook
        ) : SelectLeavesEvent()
        data class ShowErrorMessage(val msg: String) : SelectLeavesEvent()
    }

    // An order the service already holds is put to the user before a new one is chosen.
    fun getChequeBookOrdering() = vmScopeLaunch {
        // No loader here: the result goes straight to a dialog event or an error event.
        when (val result = accountsRepo.getChequeBookOrdering("", "", "", "")) {
            is Result.Success -> selectLeavesChannel.send(SelectLeavesEvent.DisplayChequeBookOrderConfirmationDialog)
            is Result.Error -> selectLeavesChannel.send(SelectLeavesEvent.ShowErrorMessage(result.error))
        }
    }

    fun getChequeBookData() = vmScopeLaunch {
        showLoader()
        val result = accountsRepo.getChequeBookData("", "")
        hideLoader()
        // The loader is hidden before the result is inspected, so it closes on both success and
        // failure.
        when (result) {
            is Result.Success -> if (result.data.response.isSuccessful()) {
                dsChequeBook = result.data.dsChequeBook
                // If the book has no dtTemp2 list, or there is no book, the options become an
                // empty list rather than staying unset.
                chequeBookLeavesOptions.value = dsChequeBook?.dtTemp2 ?: emptyList()
            } else {
                selectLeavesChannel.send(SelectLeavesEvent.ShowErrorMessage(result.data.strReturnMessage ?: ""))
            }
            is Result.Error -> selectLeavesChannel.send(SelectLeavesEvent.ShowErrorMessage(result.error))
        }
    }

    fun onNumberOfLeavesSelected(leaves: ChequeBookData.DsChqBook.DtTemp2) = vmScopeLaunch {
        val book = dsChequeBook ?: return@vmScopeLaunch
        selectLeavesChannel.send(SelectLeavesEvent.NavigateToConfirmChequeBookDetailsScreen(leaves, book))
    }
}
