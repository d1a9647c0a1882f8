package app.com.brd.ui.smartaccount.accountinfo.resumeloader

import androidx.lifecycle.SavedStateHandle
import app.com.brd.data.repo.smartaccount.SmartAccountRepo
import com.veldarex.shared.base.viewmodels.BaseViewModel

/**
 * View model of the resume loader, which picks up an interrupted smart-account sign-up at the step
 * given by its arguments (SALoaderFragmentArgs.stepId, in [savedStateHandle]).
 */
class SALoaderViewModel(
    val repoSmartAccount: SmartAccountRepo,
    private val savedStateHandle: SavedStateHandle
) : BaseViewModel()
