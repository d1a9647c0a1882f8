/*
 * Loads the user's purchased NPC certificates when the view model is created, keeps them in
 * memory, and exposes the entries matching the selected tab through npcCertificateList. viewStates
 * reports whether any data came back. Item clicks and the request button send one-shot navigation
 * events through a channel. Switching tabs only re-filters the cached list and does not fetch
 * again.
 */
package app.com.brd.ui.account.npc.display

import app.com.brd.utils.extensions.containsSingleElement
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import com.veldarex.tempbase.tempdata.models.npc.NpcDataFlow
import com.veldarex.tempbase.tempdata.models.npcmodels.GetPurchasedNPC
import com.veldarex.tempbase.tempdata.repo.accounts.AccountsRepoImpl
import com.veldarex.tempbase.utils.NpcUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow

class NpcDisplayViewModel : BaseViewModel() {
    val repoAccount by lazy { AccountsRepoImpl() }

    sealed class UIEvents {
        data object Empty : UIEvents()
        data object DataFound : UIEvents()
        data object NoDataFound : UIEvents()
    }

    sealed class NpcDisplayEvents {
        data class NavigateToDetailsScreen(val item: GetPurchasedNPC.OutDt) : NpcDisplayEvents()
        data class NavigateToNpcTypeFrag(val item: NpcDataFlow) : NpcDisplayEvents()
        data object NavigateToNpcAccountsFrag : NpcDisplayEvents()
    }

    /**
     * Evaluated once at construction, so later changes to RDA accounts do not alter where
     * onRequestClick navigates.
     */
    private val hasSingleRdaAccount = NpcUtils.getNpcRDAAccounts().containsSingleElement()
    /**
     * Position 0 shows ongoing items, and any other value shows matured items.
     */
    val tabSelectedPosition = MutableStateFlow(0)
    private val _npcCertificateList = MutableStateFlow<List<GetPurchasedNPC.OutDt>>(arrayListOf())
    val npcCertificateList: StateFlow<List<GetPurchasedNPC.OutDt>> = _npcCertificateList

    /**
     * Holds the full, unfiltered result of the last successful fetch. It stays empty until then,
     * so a tab switch before loading finishes emits an empty list.
     */
    private var npcData = listOf<GetPurchasedNPC.OutDt>()

    private val _viewStates = MutableStateFlow<UIEvents>(UIEvents.Empty)
    val viewStates: StateFlow<UIEvents> = _viewStates

    /**
     * A default Channel has no buffer, so each send suspends until the screen collects it. Each
     * event reaches only one collector, and a late collector does not see past navigation
     * replayed.
     */
    private val _npcDisplayEvents = Channel<NpcDisplayEvents>()
    val npcDisplayEvents = _npcDisplayEvents.receiveAsFlow()

    init {
        getPurchasedNPCList()
    }

    private fun getPurchasedNPCList(): Job {
        return vmScopeLaunch {
            showLoader()
            when (val data = repoAccount.getPurchasedNPC()) {
                is Result.Success<Any?> -> {
                    val result = data.data as GetPurchasedNPC

                    hideLoader()
                    // A failed response code ends the coroutine here without emitting a list, so
                    // npcCertificateList keeps its initial empty value.
                    if (!result.response.isSuccessful()) {
                        _viewStates.emit(UIEvents.NoDataFound)
                        return@vmScopeLaunch
                    }
                    npcData = result.outDt!!
                    if (npcData.isEmpty()) {
                        //show empty state
                        _viewStates.emit(UIEvents.NoDataFound)
                    } else {
                        _viewStates.emit(UIEvents.DataFound)
                    }
                }

                is Result.Error -> {
                    hideLoader()
                    return@vmScopeLaunch
                }
            }
            // Runs only after a successful response and filters by whichever tab is selected at
            // that moment.
            emitListToShow()
        }
    }

    private suspend fun emitListToShow() {
        var listToShow = listOf<GetPurchasedNPC.OutDt>()

        if (tabSelectedPosition.value == 0) {
            listToShow = npcData.filter { it.onGoing() }
        } else {
            listToShow = npcData.filter { it.isMatured() }
        }
        _npcCertificateList.emit(listToShow)
    }

    fun onItemClickedInRecyclerView(item: GetPurchasedNPC.OutDt): Job {
        return vmScopeLaunch {
            _npcDisplayEvents.send(NpcDisplayEvents.NavigateToDetailsScreen(item))
        }

    }

    fun onRequestClick(): Job {
        return vmScopeLaunch {
            if (hasSingleRdaAccount) {
                _npcDisplayEvents.send(NpcDisplayEvents.NavigateToNpcTypeFrag(NpcDataFlow()))
            } else {
                _npcDisplayEvents.send(NpcDisplayEvents.NavigateToNpcAccountsFrag)
            }
        }

    }

    /**
     * The position is emitted first so that emitListToShow reads the new tab. For example, pos 1
     * filters npcData down to matured items.
     */
    fun setTabState(pos: Int) {
        vmScopeLaunch {
            tabSelectedPosition.emit(pos)
            emitListToShow()
        }
    }
}
