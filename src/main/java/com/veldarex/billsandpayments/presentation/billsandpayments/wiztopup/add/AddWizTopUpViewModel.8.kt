/*
 * Holds the form state for adding an automatic top-up and exposes it as LiveData, seeded once at
 * construction by mapping the repository's model. Each setter reads the current value and
 * publishes an edited copy. A suggested spend amount is kept in SavedStateHandle with a modified
 * flag, and updateWizTopUpUiModel later applies it and recomputes the top-up amount.
 * onContinueClick checks the fields and publishes one outcome on the events stream.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.wiztopup.add

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.veldarex.shared.base.viewmodels.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class AddWizTopUpViewModel @Inject constructor(
  private val uiModelRepository: BillsPaymentsBaseUiModelRepository,
  private val wizTopUpModelUiMapper: WizTopUpModelUiMapper,
  private val savedStateHandle: SavedStateHandle,
  private val checkFeatureEnableUseCase: CheckFeatureEnableUseCase,
) : BaseViewModel() {

  private val _uiModel = MutableLiveData<WizTopUpUiModel>()
  val uiModel: LiveData<WizTopUpUiModel> get() = _uiModel

  private val _events = MutableLiveData<AddWizTopUpEvents>()
  val events: LiveData<AddWizTopUpEvents> get() = _events

  init {
    initWizTopUpUiModel()
  }

  /**
   * Runs from init, so uiModel has a value before any setter is called.
   */
  private fun initWizTopUpUiModel() {
    wizTopUpModelUiMapper.map(uiModelRepository.model)
      .also {
        _uiModel.value = it
      }
  }

  fun updateTagName(tagName: String) {
    uiModel.value?.let { model ->
      _uiModel.value = model.copy(tagName = tagName)
    }
  }

  /**
   * Only stages the amount in saved state; the visible model is unchanged until
   * updateWizTopUpUiModel reads the flag set here.
   */
  fun updateSuggestedAmount(amount: String) {
    savedStateHandle.set(EXTRA_WIZ_TOP_UP_AMOUNT_SPEND_SUGGESTED, amount)
    savedStateHandle.set(EXTRA_WIZ_TOP_UP_AMOUNT_SPEND_SUGGESTED_MODIFIED, true)
  }

  fun updateTopUpAmount(amount: String) {
    uiModel.value?.let { model ->
      _uiModel.value = model.copy(topUpAmount = amount)
    }
  }

  /**
   * The raw string is wrapped with stringResourceOf, and onContinueClick reads it back through
   * getStringResourceTopUpFrequency.
   */
  fun updateTopUpFrequency(frequency: String) {
    uiModel.value?.let { model ->
      _uiModel.value = model.copy(topUpFrequency = stringResourceOf(frequency))
    }
  }

  fun updateTopUpFrequencyDay(value: String) {
    uiModel.value?.let { model ->
      _uiModel.value = model.copy(topUpFrequencyDay = value)
    }
  }

  fun toggleAutoTopUpScheduleSwitch(isChecked: Boolean) {
    uiModel.value?.let { model ->
      _uiModel.value = model.copy(enableTopUpSchedule = isChecked)
    }
  }

  fun onContinueClick() {
    uiModel.value?.let { model ->
      _events.value = when {
        model.tagName.isBlank() -> AddWizTopUpEvents.ShowEmptyTagNameError
        model.topUpAmount.isBlank() -> AddWizTopUpEvents.ShowEmptyTopUpAmountError
        model.getStringResourceTopUpFrequency().isBlank() -> AddWizTopUpEvents.ShowEmptyTopUpFrequencyError
        model.getStringResourceTopUpFrequencyDay().isBlank() -> AddWizTopUpEvents.ShowEmptyTopUpFrequencyDayError
        else -> {
          // When all fields are filled but getPostAutoTopUp yields null, ShowSchedulerError is
          // published instead of a confirmation.
          uiModel.value?.getPostAutoTopUp()?.let {
            AddWizTopUpEvents.ConfirmAutoTopUp(it)
          } ?: AddWizTopUpEvents.ShowSchedulerError
        }
      }
    }
  }

  fun toggleOnOffAutoTopUp(toggleBitsTp: Boolean) {
    uiModel.value?.let { model ->
      _uiModel.value = model.copy(isToggleOn = toggleBitsTp)
    }
  }

  fun updateWizTopUpUiModel() {
    // Acts only once per staged suggestion; the flag is cleared below even when the stored amount
    // is blank, which discards that suggestion.
    if (savedStateHandle.get<Boolean>(EXTRA_WIZ_TOP_UP_AMOUNT_SPEND_SUGGESTED_MODIFIED) == true) {
      val modifiedTopUpAmount = savedStateHandle.get<String>(EXTRA_WIZ_TOP_UP_AMOUNT_SPEND_SUGGESTED).orEmpty()
      if (modifiedTopUpAmount.isNotBlank()) {
        _uiModel.value = uiModel.value?.copy(
          amountWeeklySpend = modifiedTopUpAmount,
        )
        // The applied suggestion is also stored under the bill-average key.
        savedStateHandle.set(EXTRA_WIZ_BILL_AVERAGE, modifiedTopUpAmount)
        // Uses the default wallet total and the model's current percentage, or an empty string
        // when the model has none.
        val calculatedWizTopUpAmount = calculateTopUpAmount(
          weeklySpendAmount = modifiedTopUpAmount,
          totalWalletAmount = EXTRA_TOTAL_WALLET_AMOUNT_DEFAULT_VALUE,
          wizTopUpPercent = uiModel.value?.topUpPercentage.orEmpty(),
        )
        // Reads the copy made above, so the weekly spend and the recalculated amount are both
        // kept.
        _uiModel.value = uiModel.value?.copy(
          topUpAmount = calculatedWizTopUpAmount,
        )
      }
      savedStateHandle.set(EXTRA_WIZ_TOP_UP_AMOUNT_SPEND_SUGGESTED_MODIFIED, false)
    }
  }

  fun setLoading(isLoading: Boolean) {
    uiModel.value?.let { uiModel ->
      _uiModel.value = uiModel.copy(showLoading = isLoading)
    }
  }

  /**
   * Returns false when the tooltip state was never saved.
   */
  fun hasSchedulerFeatureToolTipShown() = savedStateHandle.get<Boolean>(EXTRA_SCHEDULER_FEATURE_TOOLTIP_SHOWN) ?: false

  fun updateSchedulerFeatureToolTipState(state: Boolean) {
    savedStateHandle[EXTRA_SCHEDULER_FEATURE_TOOLTIP_SHOWN] = state
  }

  fun isAutoTopUpSchedulerEnabled(): Boolean {
    return checkFeatureEnableUseCase(BillFeature.BILLS_AUTO_TOP_UP_SCHEDULER)
  }

  sealed class AddWizTopUpEvents {
    object ShowEmptyTagNameError : AddWizTopUpEvents()
    object ShowEmptyTopUpAmountError : AddWizTopUpEvents()
    object ShowSchedulerError : AddWizTopUpEvents()
    object ShowEmptyTopUpFrequencyError : AddWizTopUpEvents()
    object ShowEmptyTopUpFrequencyDayError : AddWizTopUpEvents()
    data class ConfirmAutoTopUp(
      val autoTopUp: AutoTopUp,
    ) : AddWizTopUpEvents()
    data class ShowSuccessMessageWithSchedule(
      val value: String,
    ) : AddWizTopUpEvents()
  }
}
