/*
 * Registers the dependency graph for the telco bundles screens with Koin, in two parallel modules:
 * one for the app and one for tests. Each module binds the OTP and mobile payments repositories as
 * singletons and builds every bundle view model through a factory that pulls those repositories
 * from the container. Most view models also ask for a SavedStateHandle, which neither module
 * defines, so it must come from the context that resolves them.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.di

import androidx.lifecycle.SavedStateHandle
import com.veldarex.billsandpayments.data.repo.FakeMobilePaymentsRepoImpl
import com.veldarex.billsandpayments.data.repo.MobilePaymentsRepo
import com.veldarex.billsandpayments.data.repo.MobilePaymentsRepoImpl
import com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.add.AddMobileBundlePayeeVM
import com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.confirmdetails.AddBundlePayeeConfirmVM
import com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.display.TelcosBundlesSelectionViewModel
import com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.displaypayee.BundlePayeeDisplayVM
import com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.filterpackages.FilterPackagesVM
import com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.packagedetail.BundlePackagesDetailsVM
import com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.payeedetails.BundlePayeeDetailsVM
import com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.reviewpay.ReviewMobileBundleVM
import com.veldarex.shared.data.repo.FakeOTPRepoImpl
import com.veldarex.shared.data.repo.OTPRepo
import com.veldarex.shared.data.repo.OTPRepoImpl
import org.koin.dsl.module

/**
 * Production graph: view models get the real repository implementations bound just below.
 */
val telcoBundlesModule = module {
    // A single definition gives one instance per Koin application, so every view model here shares
    // the same repository object and any state it holds.
    single<OTPRepo> { OTPRepoImpl() }
    single<MobilePaymentsRepo> { MobilePaymentsRepoImpl() }
    // Factory definitions build a new view model on every resolution, so no view model state
    // survives between lookups through Koin.
    factory { AddMobileBundlePayeeVM(get<SavedStateHandle>()) }

    factory { AddBundlePayeeConfirmVM(get<SavedStateHandle>(), get<OTPRepo>(), get<MobilePaymentsRepo>()) }

    factory { TelcosBundlesSelectionViewModel(get<MobilePaymentsRepo>()) }

    factory { BundlePayeeDisplayVM(get<SavedStateHandle>(), get<MobilePaymentsRepo>()) }

    factory { FilterPackagesVM(get<SavedStateHandle>()) }

    factory { BundlePackagesDetailsVM(get<SavedStateHandle>(), get<MobilePaymentsRepo>()) }

    factory { BundlePayeeDetailsVM(get<SavedStateHandle>(), get<MobilePaymentsRepo>()) }

    factory { ReviewMobileBundleVM(get<SavedStateHandle>(), get<MobilePaymentsRepo>()) }
}

/**
 * Mirrors the production module line for line except for the two repository bindings, so a view
 * model constructor change must be made in both modules.
 */
val telcoBundlesTestModule = module {
    // Fakes replace the real repositories, so every view model resolved from this module talks to
    // them instead.
    single<OTPRepo> { FakeOTPRepoImpl() }
    single<MobilePaymentsRepo> { FakeMobilePaymentsRepoImpl() }
    factory { AddMobileBundlePayeeVM(get<SavedStateHandle>()) }

    factory { AddBundlePayeeConfirmVM(get<SavedStateHandle>(), get<OTPRepo>(), get<MobilePaymentsRepo>()) }

    factory { TelcosBundlesSelectionViewModel(get<MobilePaymentsRepo>()) }

    factory { BundlePayeeDisplayVM(get<SavedStateHandle>(), get<MobilePaymentsRepo>()) }

    factory { FilterPackagesVM(get<SavedStateHandle>()) }

    factory { BundlePackagesDetailsVM(get<SavedStateHandle>(), get<MobilePaymentsRepo>()) }

    factory { BundlePayeeDetailsVM(get<SavedStateHandle>(), get<MobilePaymentsRepo>()) }

    factory { ReviewMobileBundleVM(get<SavedStateHandle>(), get<MobilePaymentsRepo>()) }
}
