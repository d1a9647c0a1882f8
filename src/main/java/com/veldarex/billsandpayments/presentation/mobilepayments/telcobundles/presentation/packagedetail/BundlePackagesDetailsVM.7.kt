/*
 * Loads the details of one selected package and exposes them as LiveData screen state plus
 * separate progress and error events. setDra must run before onResume for anything to load, and
 * every later resume fetches the details again by the package's order id. A failed fetch becomes
 * an error message event. A successful one becomes a full UI model with a formatted date, a
 * formatted device id and an adapted copy of the Dra. The other public methods replace the state
 * with a bare model that only sets the name-sheet or return-to-main flags.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.packagedetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.veldarex.shared.base.viewmodels.BaseViewModel
import kotlinx.coroutines.launch

class BundlePackagesDetailsVM(
    private val packageDetailsRepository: PackageDetailsRepository,
    private val adaptUserNameToScreenUseCase: AdaptUserNameToScreenUseCase,
    private val adaptDraModelToUIModelUseCase: AdaptDraModelToUIModelUseCase
    ) : BaseViewModel() {
    /**
     * Stays null until setDra is called; while it is null, onResume loads nothing.
     */
    private var dra: Dra? = null
    private val _state: MutableLiveData<BundlePackagesDetailsUIModel> = MutableLiveData()
    val state: LiveData<BundlePackagesDetailsUIModel>
        get() = _state

    private val _event: SingleLiveEvent<BundlePackagesDetailsEvent?> = SingleLiveEvent()
    val event: LiveData<BundlePackagesDetailsEvent?>
        get() = _event

    override fun onResume() {
        super.onResume()
        dra?.let {
            getDraDetail(it)
            // Hands the last state to observers again; the fetched result replaces it once the
            // request finishes.
            _state.value = _state.value
        }
    }

    private fun getDraDetail(dra: Dra) {
        viewModelScope.launch {
            _event.value = BundlePackagesDetailsEvent.ShowProgress
            // The request is keyed only by the order id, as a string.
            packageDetailsRepository.getDraDetail(dra.orderId.toString())
                .either(
                    {
                        // Every failure gets the same generic message; the failure value itself is
                        // not used.
                        _event.value = BundlePackagesDetailsEvent.ShowErrorMessage(getResourceString(R.string.error_message_ooops_something_went_wrong))
                    }
                ) {
                    _state.value = BundlePackagesDetailsUIModel(
                        returnToMainScreen = false,
                        deviceTitle = it.name,
                        deviceImage = dra.imageUrl,
                        deviceBoxImage = dra.deviceBoxImageUrl,
                        activationDate = adaptTimeFormat(it.creationDate),
                        deviceId = formatDraNumber(it.deviceInfo?.identifier ?: "-"),
                        dra = getDraWithAdaptedFields(dra)
                    )
                }
            // Runs after either branch, so the progress started above is always hidden.
            _event.value = BundlePackagesDetailsEvent.HideProgress
        }
    }

    private fun formatDraNumber(deviceId: String): String {
        return if (deviceId == "-") deviceId else phoneNumberFormatted(deviceId)
    }

    /**
     * The result is whatever tryString returns for the raw date, null included.
     */
    private fun adaptTimeFormat(creationDate: String) = DateTransformer.tryString(creationDate)?.also {
        DateTransformer.parseToFormat(creationDate, DateTransformer.Format.BUNDLE_PACKAGE_DETAIL_DATE_FORMAT)
    }

    private fun getDraWithAdaptedFields(dra: Dra): Dra {
        val packageName = adaptUserNameToScreenUseCase.from(
            dra.name,
            dra.creationDate
        )

        val eMoney = dra.product.eMoney
        val unprocessedCredit = dra.product.unprocessedCredit

        // The unprocessed credit is wrapped as a BalanceInfo of type UNPROCESSED_CREDIT, and the
        // usage info is computed from the product's data history and package.
        dra.product.copy(
            eMoney = eMoney,
            unprocessedCredit = unprocessedCredit
        ).let { newProduct ->
            return dra.copy(
                availableCredit = newProduct.availableCredit,
                unprocessedCredit = BalanceInfo(
                    BalanceType.UNPROCESSED_CREDIT,
                    newProduct.unprocessedCredit),
                product = newProduct,
                usageMetaInformation = adaptDraModelToUIModelUseCase
                    .calculateUsageMetaInformation(newProduct.dataHistory, newProduct.dataPackage),
                customNameInfo = packageName)
        }
    }

    /**
     * Only stores the value; the fetch happens on the next onResume.
     */
    fun setDra(draID: Dra) {
        dra = draID
    }

    fun onCustomNameClicked() {
        // Fields not passed here fall back to the model's constructor defaults, so the device
        // details are dropped from the state.
        _state.value = BundlePackagesDetailsUIModel(returnToMainScreen = false, isPackageNameSheetDisplayed = true)
    }

    fun resetState() {
        _state.value = BundlePackagesDetailsUIModel(returnToMainScreen = false, isPackageNameSheetDisplayed = false)
    }

    fun returnToMainScreen() {
        _state.value = BundlePackagesDetailsUIModel(returnToMainScreen = true, isPackageNameSheetDisplayed = false)
    }

    sealed class BundlePackagesDetailsEvent {
        object ShowProgress : BundlePackagesDetailsEvent()
        object HideProgress : BundlePackagesDetailsEvent()
        object SuccessfullyModifiedPackageName : BundlePackagesDetailsEvent()
        data class ShowErrorMessage(val errorMessage: String) : BundlePackagesDetailsEvent()
    }
}
