/*
 * Loads the institutions of the fee model's category as soon as it is created, filters them by
 * name for the search box, and turns the next button into a two-step action. The first press with
 * a chosen institution fetches the student's title under that institution's ttAccessKey and sets
 * feePaymentApiCalled. Each later press sends the model, copied with the institution, student id
 * and name, as a ReviewInfo event. Results and failures reach the screen through LiveData, two
 * StateFlows, the events channel and the base class's error events, with the loader shown around
 * each request.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.add.addEducationPayment

import android.os.SystemClock
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.veldarex.billsandpayments.data.repo.PaymentsRepo
import com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.customModel.AddFeePaymentModel
import com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.display.FeeAndVoucherListViewModel
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.paymentsmodels.GetFCPBillingCompanies
import com.veldarex.shared.data.model.paymentsmodels.corporatepayments.domain.GetFeePaymentAccountTitle
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlin.math.sign
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Add an education (or real-estate) fee payee: pick the institution, enter the student id, fetch
 * the student's name, then go to the review. Written from AddFeePaymentFragment and its collectors.
 */
class AddFeePaymentViewModel(
    private val savedStateHandle: SavedStateHandle
) : BaseViewModel(), KoinComponent {

    /**
     * Koin's inject resolves lazily, so the repository is first fetched by the getCompanies call
     * in init.
     */
    private val repoPay: PaymentsRepo by inject()

    /**
     * Read from the saved-state handle through the add screen's Args on first use. The navigation
     * bundle must hold addFeePaymentModel before init runs getCompanies.
     */
    private val model: AddFeePaymentModel by lazy {
        AddFeePaymentFragmentArgs.fromSavedStateHandle(savedStateHandle).addFeePaymentModel
    }

    /**
     * Full server list; searchInstitutes only reads it and never replaces it.
     */
    private val _companies = MutableLiveData<List<GetFCPBillingCompanies.OutdtDataset.Table>>()
    val companies: LiveData<List<GetFCPBillingCompanies.OutdtDataset.Table>> = _companies

    /**
     * Filtered view of companies, left unset until the first search.
     */
    val searchedList = MutableLiveData<List<GetFCPBillingCompanies.OutdtDataset.Table>>()

    /**
     * Written by the screen; onNextClick does nothing while it is null.
     */
    val selectedCompanyLive = MutableLiveData<GetFCPBillingCompanies.OutdtDataset.Table?>()

    val btnNextState = MutableStateFlow(false)

    /**
     * Turned true once the title lookup succeeds; nothing in this class resets it.
     */
    val studentIdState = MutableStateFlow(false)

    /**
     * Decides what next does: false fetches the title, true goes to review. Only a successful
     * lookup sets it, always to true.
     */
    var feePaymentApiCalled = false

    /**
     * A Channel with default rendezvous capacity, so send suspends until the screen collects.
     * receiveAsFlow hands each event to only one collector.
     */
    private val eventsChannel = Channel<Events>()
    val eventChannel = eventsChannel.receiveAsFlow()

    init {
        getCompanies()
    }

    // The institutions come under the fee list's own (hidden) access key, of the entered category.
    private fun getCompanies() = vmScopeLaunch {
        showLoader()
        val accessKey = FeeAndVoucherListViewModel.decodeString(
            SystemClock.elapsedRealtimeNanos().sign + 2,
            intArrayOf(-359039801, 117439756)
        ).intern()
        // A null category is sent as an empty string.
        when (val result = repoPay.getFCPBillingCompanies(accessKey, model.categoryName.orEmpty())) {
            is Result.Success -> {
                hideLoader()
                if (result.data.response.isSuccessful()) {
                    // postValue delivers the list to observers on the main thread.
                    _companies.postValue(result.data.dtCompanies.table)
                } else {
                    sendErrorEvent(result.data.strReturnMessage)
                }
            }
            is Result.Error -> {
                hideLoader()
                sendErrorEvent(result.error)
            }
        }
    }

    /**
     * Case-insensitive substring match on instituteName. Before the companies arrive the result is
     * empty, and an empty query keeps every institute. Example: "sch" matches "City School".
     */
    fun searchInstitutes(query: String) {
        searchedList.value = _companies.value.orEmpty().filter {
            it.instituteName.contains(query, ignoreCase = true)
        }
    }

    fun onNextClick(studentId: String, name: String) = vmScopeLaunch {
        // No institution chosen: the press is ignored and no error is reported.
        val company = selectedCompanyLive.value ?: return@vmScopeLaunch
        if (!feePaymentApiCalled) {
            getFeePaymentAccountTitle(company, studentId)
        } else {
            // name is taken only on this second press, after the title has come back.
            eventsChannel.send(
                Events.ReviewInfo(
                    model.copy(fcpBillingCompanies = company, studentId = studentId, name = name)
                )
            )
        }
    }

    private suspend fun getFeePaymentAccountTitle(
        company: GetFCPBillingCompanies.OutdtDataset.Table,
        studentId: String
    ) {
        showLoader()
        when (val result = repoPay.getFeePaymentAccountTitle(company.ttAccessKey, studentId)) {
            is Result.Success -> {
                hideLoader()
                val title = result.data
                if (title.getResponse().isSuccessful()) {
                    // Set before the event is sent, so the next press goes to review even if the
                    // screen is slow to collect.
                    feePaymentApiCalled = true
                    studentIdState.value = true
                    eventsChannel.send(
                        Events.OnGetFeePaymentAccTitle(
                            GetFeePaymentAccountTitle(
                                title.getResponse().orEmpty(),
                                title.getConsumerTitle().orEmpty(),
                                title.getStrReturnMessage().orEmpty()
                            )
                        )
                    )
                } else {
                    sendErrorEvent(title.getStrReturnMessage())
                }
            }
            is Result.Error -> {
                hideLoader()
                sendErrorEvent(result.error)
            }
        }
    }

    sealed class Events {
        data class OnGetFeePaymentAccTitle(val obj: GetFeePaymentAccountTitle) : Events()
        data class ReviewInfo(val model: AddFeePaymentModel) : Events()
    }
}
