/*
 * Loads the franchisee list once at creation and exposes it as LiveData; when an item is picked,
 * it fetches that franchise's payment data and emits a navigation event through a channel-backed
 * flow. Both calls run in the view-model scope with a loader shown, and a transport error or an
 * unsuccessful response status becomes an error event.
 */
package app.com.brd.ui.payment.franchisepayment.display

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.com.brd.data.models.paymentsmodels.GetFranchiseData
import app.com.brd.data.models.paymentsmodels.ObjGetFranchiseData
import app.com.brd.data.models.paymentsmodels.ObjGetFranchiseData.GnbFranchiseeList
import app.com.brd.data.repo.payments.PaymentsRepoImpl
import app.com.brd.ui.payment.franchisepayment.custommodels.FranchiseModel
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

class FranchisePaymentListViewModel : BaseViewModel() {

    private val _franchiseList = MutableLiveData<List<GnbFranchiseeList>>()
    private val repoPay by lazy { PaymentsRepoImpl() }

    val franchiseList:LiveData<List<GnbFranchiseeList>> = _franchiseList

    init {
        // Runs once per view-model instance, so the list is not fetched again while the same
        // instance is kept.
        vmScopeLaunch {
            showLoader()
            when (val result =
                repoPay.getFranchiseeData("\uef51\u3360".intern())) {
                is Result.Success -> {
                    hideLoader()
                    val data = result.data as ObjGetFranchiseData
                    // A Success result can still carry a failed response status; that case reports
                    // the server's return message instead of posting data.
                    if (!data.response.isSuccessful()) {
                        sendErrorEvent(data.strReturnMessage)
                    } else {
                        // Expects both the dataset and its list to be present on success; either
                        // being null throws here.
                        _franchiseList.postValue(data.outdtDataset!!.gnbFranchiseeList!!)
                    }
                }
                is Result.Error -> {
                    sendErrorEvent(result.error)
                }
            }
        }

    }

    /**
     * Returns the launched Job so the caller can cancel or join it; the item's access key, company
     * name and consumer number must be non-null.
     */
    fun onItemClick(item: GnbFranchiseeList): Job {
        return vmScopeLaunch {
            showLoader()

            when (val result =
                repoPay.getFranchiseData(item.accessKey!!, item.companyName!!, item.consumerNo!!)) {
                is Result.Success -> {
                    hideLoader()
                    val data = result.data as GetFranchiseData
                    if (data.response.isSuccessful()) {
                        val model = FranchiseModel(item, data)
                        _eventChannel.send(Events.NavigateToPay(model))
                    } else {
                        sendErrorEvent(data.strReturnMessage)
                    }
                }
                is Result.Error -> {
                    sendErrorEvent(result.error)
                }
            }
        }
    }

    /**
     * A rendezvous channel, so send suspends until a collector takes the event, and receiveAsFlow
     * gives each event to one collector only.
     */
    private val _eventChannel = Channel<Events>()
    val eventChannel: Flow<Events> = _eventChannel.receiveAsFlow()

    sealed class Events {
        data class NavigateToPay(val model:FranchiseModel):Events()

    }

}
