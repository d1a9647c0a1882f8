/*
 * Registers three view models in a Koin module so they can be injected by type.
 */
package com.veldarex.shared.di

import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.sharedviewmodels.inside.MainActivitySharedViewModel
import com.veldarex.shared.sharedviewmodels.outside.onboarding.OnboardingSharedViewModel
import org.koin.dsl.module

val sharedModuleKoin = module {
    // With factory, Koin creates a fresh instance on each injection.
    factory {
        OnboardingSharedViewModel()
    }

    factory { MainActivitySharedViewModel() }

    factory { BaseViewModel() }

}
