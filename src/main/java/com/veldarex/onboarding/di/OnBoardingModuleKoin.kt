/*
 * Registers OnBoardingScreenViewModel with Koin as a factory, so each injection gets a new
 * instance.
 */
package com.veldarex.onboarding.di

import com.veldarex.onboarding.presentation.OnBoardingScreenViewModel
import org.koin.core.module.Module
import org.koin.dsl.module

val onBoardingModuleKoin: Module = module {
    factory {
        OnBoardingScreenViewModel()
    }

}
