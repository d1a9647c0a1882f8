/*
 * Drives the bills and payments screen by starting bill fetches on resume or on a refresh request,
 * tracking the current fetch in one deferred, and publishing screen state through LiveData. A
 * resume with no bill data queues a fetch behind the current deferred. A resume that has data and
 * asks for a refresh clears the cached data, the selection map and the screen state before it
 * fetches again. ViewState factories supply the fixed flag sets the screen shows for loading,
 * refreshing, errors and success.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.paymentsmodels.GetBillData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * View model handling the bills and payments screen business logic
 */
@HiltViewModel
class BillsAndPaymentsViewModel @Inject constructor(private val billsAndPaymentsUseCase: BillsAndPaymentsUseCase) : BaseViewModel() {

    /**
     * Navigation events sent through events; NavigateToPayScreen carries the picked bill together
     * with the whole response it came from.
     */
    sealed class Events {
        data class NavigateToPayScreen(val bill: GetBillData.GnbBillList,
                               val billData: GetBillData) : Events() {
        }

        object NavigationHandled : Events()
    }

    private val _events = SingleLiveEvent<Events>()
    val events: SingleLiveEvent<Events>
        get() = _events

    private val _refresh = SingleLiveEvent<Boolean?>()
    val refresh: SingleLiveEvent<Boolean?>
        get() = _refresh

    private val _loadingState = MutableLiveData<ViewState?>()
    val loadingState: LiveData<ViewState?>
        get() = _loadingState

    private val _billsList = MutableLiveData<ArrayList<GetBillData.GnbBillList>>()
    val billsList: LiveData<ArrayList<GetBillData.GnbBillList>>
        get() = _billsList


    /**
     * Checked state per bill, keyed by the bill entry; set to null on refresh so any earlier
     * selection is dropped.
     */
    private val _cardChecked =
        MutableLiveData<HashMap<GetBillData.GnbBillList?, Boolean>?>()
    val cardChecked: LiveData<HashMap<GetBillData.GnbBillList?, Boolean>?>
        get() = _cardChecked

    /**
     * Last loaded response; null means nothing is loaded, which makes onResume fetch instead of
     * refresh.
     */
    var billData: GetBillData? = null
        private set

    /**
     * Starts as an already completed deferred, so the first onResume sees no fetch running and its
     * await returns at once.
     */
    private var fetchDeferred: Deferred<Unit> = CompletableDeferred(Unit)

    /**
     * With no data, a fetch is queued only when none is running: the launched coroutine waits for
     * the current deferred, then replaces it with the new fetch, and shouldRefresh is ignored.
     * With data, true resets state and starts fetchBills(true), while false does nothing.
     */
    fun onResume(shouldRefresh: Boolean) {
        if (billData == null) {
            if (!fetchDeferred.isActive) {
                viewModelScope.launch {
                    fetchDeferred.await()
                    fetchDeferred = viewModelScope.async {
                        fetchBills(false)
                    }
                }
            }
            return
        }
        if (shouldRefresh) {
            billData = null
            _refresh.value = true
            _cardChecked.value = null
            _loadingState.value = ViewState.refreshingState()
            fetchDeferred = viewModelScope.async {
                fetchBills(true)
            }
        }
    }

    fun onDownloadRefreshClick() {
        // isCompleted is true for both finished and cancelled deferreds, so this passes only when
        // the deferred is neither running nor done.
        if (!fetchDeferred.isActive && !fetchDeferred.isCompleted) {
            fetchDeferred = viewModelScope.async {
                fetchBills(false)
            }
        }
    }

    /**
     * Immutable display flags that can only come from the companion factories, because the
     * constructor is private. Only authErrorState shows the logout banner, and only loadingState
     * disables the screen and marks the content checked.
     */
    class ViewState private constructor(val showLogutBannerError: Boolean, val showBillList: Boolean, val showContentEmptyState: Boolean, val isEnabled: Boolean?, val contentChecked: Boolean) {

        companion object {
            fun refreshingState() : ViewState {
                return ViewState(showLogutBannerError = false, showBillList = true, showContentEmptyState = false, isEnabled = true, contentChecked = false)
            }

            fun loadingState() : ViewState {
                return ViewState(showLogutBannerError = false, showBillList = false, showContentEmptyState = true, isEnabled = false, contentChecked = true)
            }

            fun downloadError() : ViewState {
                return ViewState(showLogutBannerError = false, showBillList = false, showContentEmptyState = false, isEnabled = true, contentChecked = false)
            }

            fun errorOnLoadingState() : ViewState {
                return ViewState(showLogutBannerError = false, showBillList = false, showContentEmptyState = false, isEnabled = true, contentChecked = false)
            }

            fun authErrorState() : ViewState {
                return ViewState(showLogutBannerError = true, showBillList = false, showContentEmptyState = false, isEnabled = true, contentChecked = false)
            }

            fun downloadSuccess() : ViewState {
                return ViewState(showLogutBannerError = false, showBillList = false, showContentEmptyState = false, isEnabled = true, contentChecked = false)
            }
        }
    }
}
