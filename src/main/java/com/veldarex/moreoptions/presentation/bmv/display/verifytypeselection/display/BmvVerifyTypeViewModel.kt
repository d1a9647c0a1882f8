/*
 * Loads the consumer product list when the view model is created and exposes it as LiveData, then
 * turns each tapped item into a one-shot event. A successful response posts the product details,
 * while a failed response or an error result goes through sendErrorEvent. Click events travel over
 * a channel read as a flow, so each event reaches only one collector.
 */
package com.veldarex.moreoptions.presentation.bmv.display.verifytypeselection.display

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.veldarex.bmvbase.data.models.ConsumerProductLOV
import com.veldarex.bmvbase.data.repo.BMVRepo
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

internal class BmvVerifyTypeViewModel constructor(
    private val bmvRepo: BMVRepo
) : BaseViewModel() {


    private val _verifyType = MutableLiveData<List<ConsumerProductLOV.DataTable>>()
    val verifyType: LiveData<List<ConsumerProductLOV.DataTable>> = _verifyType

    /**
     * With no capacity given this channel is a rendezvous, so send suspends until the screen
     * collects the event.
     */
    private val eventsChannel = Channel<BmvVerifyTypeSelectionEvent>()
    val events = eventsChannel.receiveAsFlow()


    private fun getVerifyTypes() {
        vmScopeLaunch {
            showLoader()
            when (val result = bmvRepo.getConsumerProductLOV()) {
                is Result.Success -> {
                    hideLoader()
                    result.data.run {
                        when {
                            response.isSuccessful() -> {
                                // postValue can be called from any thread, so this works whatever
                                // dispatcher vmScopeLaunch uses.
                                _verifyType.postValue(productCodeDetail!!)
                            }
                            else -> {
                                sendErrorEvent(strReturnMessage)
                            }
                        }
                    }
                }
                is Result.Error -> {
                    sendErrorEvent(result.error)
                }
            }
        }
    }


    fun onTypeClicked(bmvType: ConsumerProductLOV.DataTable) = vmScopeLaunch {
        when {
            bmvType.isVeldaRexAccount() -> {
                eventsChannel.send(BmvVerifyTypeSelectionEvent.VeldaRexAccount)
            }
            else -> {
                eventsChannel.send(BmvVerifyTypeSelectionEvent.OtherTypes)
            }
        }
    }

    sealed class BmvVerifyTypeSelectionEvent {
        data object VeldaRexAccount : BmvVerifyTypeSelectionEvent()
        data object OtherTypes : BmvVerifyTypeSelectionEvent()
    }

    /**
     * Kotlin runs initializers in order, so this init must stay below the properties above;
     * otherwise the loader could run before _verifyType and the channel exist.
     */
    init {
        getVerifyTypes()
    }
}
