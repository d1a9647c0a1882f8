package app.com.brd.ui.sidemenu.settings.aliasmanagement.singleaccountdelink

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.com.brd.data.models.raast.GetCustomerInfo
import app.com.brd.data.repo.RaastRepo
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow

class SingleAccountDelinkViewModel : BaseViewModel() {
    private var getCustomerInfo: GetCustomerInfo? = null
    private val repoRaast by lazy { RaastRepo }

    private val delinkRelinkEventChannels = Channel<DelinkRelinkEvent>(Channel.RENDEZVOUS)

    val delinkRelinkEvents = delinkRelinkEventChannels.receiveAsFlow()

    private val _stateFlow = MutableStateFlow<ViewStateEvents>(ViewStateEvents.EmptyState)
    val stateFlow: StateFlow<ViewStateEvents> = _stateFlow

    private val _mobileNumber=MutableLiveData<String>()
    val mobileNumber: LiveData<String> = _mobileNumber

    init {
        vmScopeLaunch { getCustomerInfo() }
    }

}
