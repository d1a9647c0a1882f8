package com.veldarex.billsandpayments.presentation.mobilepayments.mobiletopup.display

import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.veldarex.billsandpayments.data.repo.MobilePaymentsRepo
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.api.helper.CachedResponse
import com.veldarex.shared.data.model.paymentsmodels.PrepaidServices
import com.veldarex.shared.extensions.vmScopeLaunch
import com.veldarex.shared.utils.LocalSearchProvider
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn

/**
 * It's a view model of MobileTopUp Screen
 * the main purpose of this class is to fetch the available services that we need to display
 *
 * */

class BNPMobileTopUpsViewModel(val repo: MobilePaymentsRepo) : BaseViewModel() {

    /**
     * @property datasetMTOP it contains the dataset of the fetched prepaid services,
     * it is passed to the payment screen when the user clicks on a service card.
     * */
    private lateinit var datasetMTOP: PrepaidServices.DatasetMTOP

    /**
     * @property mobileTopUpEventChannels it's use to send all available events of mobile top up screen
     * */

    private val mobileTopUpEventChannels = Channel<MobileTopUpEvents>()
    val mobileTopUpEvents = mobileTopUpEventChannels.receiveAsFlow()

    /**
     * @property _topUpList it contains the flow of list of type Table
     * whenever some one emits data inside of this flow
     * adapter will display that on the screen
     * */

    private val _topUpList = MutableStateFlow<List<PrepaidServices.Table>?>(null)
    val topUpList =
        _topUpList.asStateFlow().onStart { initData() }
            .stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(1000L),
                null
            )

    private fun initData() {
        getPrepaidServices()

    }

    fun getPrepaidServices() = vmScopeLaunch(block = {
        if (CachedResponse.MOBILE_TOP_UP.isNotBlank()) {
            val fetchedPrepaidData =
                Gson().fromJson(CachedResponse.MOBILE_TOP_UP, PrepaidServices::class.java)
            datasetMTOP = fetchedPrepaidData.datasetMTOP!!
            _topUpList.emit(datasetMTOP.table ?: emptyList())
        } else {
            showLoader()
            when (val availableBillsResponse = repo.getPrepaidServices()) {
                is Result.Success -> {
                    val fetchedPrepaidData = availableBillsResponse.data
                    if (fetchedPrepaidData.response?.isNotEmpty() == true && fetchedPrepaidData.response?.get(
                            0
                        ) == '0'
                    ) {
                        datasetMTOP = fetchedPrepaidData.datasetMTOP!!
                        _topUpList.emit(fetchedPrepaidData.datasetMTOP?.table ?: emptyList())

                        if (fetchedPrepaidData.datasetMTOP!!.table.isNullOrEmpty()) {
                            fetchedPrepaidData.datasetMTOP!!.table = emptyList()
                        }

                        // keep the local search index and the cached response in sync with the fresh data
                        val localSearchFile = LocalSearchProvider.localSearch.getLocalSearchFile()
                        val localSearchObject =
                            LocalSearchProvider.localSearch.getLocalSearchObject(localSearchFile)
                        if (localSearchObject.mobileTopUp != fetchedPrepaidData) {
                            localSearchObject.mobileTopUp = fetchedPrepaidData
                            localSearchFile.writeText(localSearchObject.toJson())
                        }
                        CachedResponse.MOBILE_TOP_UP = Gson().toJson(fetchedPrepaidData)
                    } else mobileTopUpEventChannels.send(
                        MobileTopUpEvents.ShowErrorMessage(
                            fetchedPrepaidData.strReturnMessage ?: ""
                        )
                    )
                    hideLoader()
                }

                is Result.Error -> {

                    hideLoader()
                    mobileTopUpEventChannels.send(
                        MobileTopUpEvents.ShowErrorMessage(
                            availableBillsResponse.error
                        )
                    )
                }
            }


        }
    })

    fun onItemClickedInRecyclerView(clickedTable: PrepaidServices.Table) = vmScopeLaunch {
        mobileTopUpEventChannels.trySend(
            MobileTopUpEvents.NavigateToPayScreen(
                clickedTable,
                datasetMTOP
            )
        )
    }

    sealed class MobileTopUpEvents {
        data class NavigateToPayScreen(
            val table: PrepaidServices.Table,
            val datasetMTOP: PrepaidServices.DatasetMTOP
        ) : MobileTopUpEvents()

        data class ShowErrorMessage(val msg: String) : MobileTopUpEvents()
    }

}
