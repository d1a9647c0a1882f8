package com.veldarex.onboarding.presentation

import com.veldarex.shared.base.viewmodels.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Class for OnBoarding screen state. It handles the logic for
 * viewPagerState which is the state of the pager
 * @property viewPagerState the state of pager is exposed using this property.
 */
class OnBoardingScreenViewModel: BaseViewModel(){

    /**
     * Starts on page 0. A StateFlow skips a value equal to the current one, so setting the page it
     * already holds emits nothing.
     */
    val viewPagerState = MutableStateFlow(0)
}
