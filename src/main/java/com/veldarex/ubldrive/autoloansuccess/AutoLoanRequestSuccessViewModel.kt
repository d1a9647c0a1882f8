package com.veldarex.ubldrive.autoloansuccess

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.tempbase.tempdata.models.autoloanmodels.GenerateCarAutoLoanSRModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The request-received screen: the car-loan request it was opened with, whether it was opened after
 * login, and whether its tracking number has been copied.
 */
class AutoLoanRequestSuccessViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {

    private val args = AutoLoanRequestSuccessFragmentArgs.fromSavedStateHandle(savedStateHandle)

    val loan: LiveData<GenerateCarAutoLoanSRModel> = MutableLiveData(args.details)

    var _isFromInside: Boolean? = args.isFromInside

    val isCopied = MutableStateFlow(false)
}
