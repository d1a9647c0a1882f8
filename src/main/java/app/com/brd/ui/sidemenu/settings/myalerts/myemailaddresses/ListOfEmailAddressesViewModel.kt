/*
 * Loads the user's alert email addresses from MyAlertsRepo when the view model is created, and
 * deletes secondary addresses on request. A successful, non-empty load is sorted with
 * SortedByDescendingEmailComparator and posted to LiveData; a null or empty table sets noDataFound
 * instead. Delete results go out as one-shot events through a channel read as a Flow, and
 * transport errors go to sendErrorEvent. Both calls show the loader first and hide it in every
 * result branch.
 */
package app.com.brd.ui.sidemenu.settings.myalerts.myemailaddresses

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.com.brd.data.models.myalertsmodels.GetEmailIDs
import app.com.brd.data.repo.MyAlertsRepo
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

class ListOfEmailAddressesViewModel : BaseViewModel() {

  private val myAlerts: MyAlertsRepo by lazy { MyAlertsRepo }

  /**
   *  Email addresses as Events
   */
  private val emailAddressesEventsChannel = Channel<EmailAddressesEvent>()
  /**
   * The default Channel() has no buffer, so send suspends until a collector takes the event, and
   * each event reaches only one collector.
   */
  val emailAddressesEvents: Flow<EmailAddressesEvent> = emailAddressesEventsChannel.receiveAsFlow()

  /**
   *  Email addresses as LiveData
   */
  private val _emailAddressesList: MutableLiveData<List<GetEmailIDs.DataTable>> = MutableLiveData()
  val emailAddressesList: LiveData<List<GetEmailIDs.DataTable>> get() = _emailAddressesList
  /**
   * Only ever set to true here, so it stays true even if a later load returns rows.
   */
  val noDataFound = MutableStateFlow(false)


  init {
    // Get the email addresses as soon as view model gets created
    getEmailIDs()
  }

  fun getEmailIDs() {
    showLoader()
    vmScopeLaunch {
      when (val resp = myAlerts.getEmailIDs()) {
        is Result.Success -> {
          hideLoader()
          // If the response is not successful, nothing is posted or emitted and the previously
          // shown list stays in place.
          if (resp.data.response.isSuccessful()) {
            if (!resp.data.dataTable.isNullOrEmpty()) {
              val sortedList =
                resp.data.dataTable.sortedWith(SortedByDescendingEmailComparator())
              _emailAddressesList.postValue(sortedList)
            } else {
              noDataFound.emit(true)
            }
          }
        }
        is Result.Error -> {
          hideLoader()
          sendErrorEvent(resp.error)
        }
      }
    }
  }

  fun deleteSecondaryEmail(targetId: String, tragetType: String) {
    showLoader()
    vmScopeLaunch {
      when (val resp = myAlerts.deleteSecondaryEmail(targetId, tragetType)) {
        is Result.Success -> {
          hideLoader()
          if (resp.data.response.isSuccessful()) {
            // A null strReturnMessage becomes an empty message, so the event is still sent.
            emailAddressesEventsChannel.send(
              EmailAddressesEvent.EmailDeletedSuccessful(resp.data.strReturnMessage ?: "")
            )
          } else {
            emailAddressesEventsChannel.send(
              EmailAddressesEvent.ShowError(resp.data.strReturnMessage ?: "")
            )
          }
        }
        is Result.Error -> {
          hideLoader()
          sendErrorEvent(resp.error)
        }
      }
    }
  }

  /**
   *  EVENTS ---------------------------------------------------------------------------------->
   */
  sealed class EmailAddressesEvent {
    data class EmailDeletedSuccessful(val msg: String) : EmailAddressesEvent()
    data class ShowError(val msg: String) : EmailAddressesEvent()
    data class ShowSuccessDialog(val msg: String) : EmailAddressesEvent()
  }
}
