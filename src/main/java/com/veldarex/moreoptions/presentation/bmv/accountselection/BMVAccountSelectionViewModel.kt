package com.veldarex.moreoptions.presentation.bmv.accountselection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.veldarex.bmvbase.data.models.BMVAccount
import com.veldarex.bmvbase.data.models.BMVSession
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The accounts of the CNIC being verified (kept in [BMVSession]); the chosen one becomes the
 * session's account and the fingerprint scan starts for it.
 */
class BMVAccountSelectionViewModel : BaseViewModel() {

    private val _accounts = MutableLiveData<List<BMVAccount.Account>>(
        BMVSession.bmvInfo?.dataset?.accounts ?: emptyList()
    )
    val accounts: LiveData<List<BMVAccount.Account>> = _accounts

    private val eventsChannel = Channel<BMVAccountSelectionEvent>()
    val events = eventsChannel.receiveAsFlow()

    fun onAccountClicked(account: BMVAccount.Account) = vmScopeLaunch {
        BMVSession.account = account
        eventsChannel.send(BMVAccountSelectionEvent.InitBMV)
    }

    sealed class BMVAccountSelectionEvent {
        data object InitBMV : BMVAccountSelectionEvent()
    }
}
