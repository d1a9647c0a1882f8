/*
 * Two Koin dependency modules that wire the mobile postpaid-bill and mobile top-up screens. The
 * first module binds real repositories and the second binds fakes plus one shared
 * SavedStateHandle. Both follow the same pattern: repositories are singletons, and each ViewModel
 * is a factory that pulls its dependencies from the container whenever a screen asks for it. Any
 * SavedStateHandle a ViewModel needs must be resolvable through Koin at the moment its factory
 * runs.
 */
package com.veldarex.billsandpayments.di

import androidx.lifecycle.SavedStateHandle
import com.veldarex.billsandpayments.data.repo.FakeMobilePaymentsRepoImpl
import com.veldarex.billsandpayments.data.repo.FakePaymentsRepoImpl
import com.veldarex.billsandpayments.data.repo.MobilePaymentsRepo
import com.veldarex.billsandpayments.data.repo.MobilePaymentsRepoImpl
import com.veldarex.billsandpayments.data.repo.PaymentsRepo
import com.veldarex.billsandpayments.data.repo.PaymentsRepoImpl
import com.veldarex.billsandpayments.presentation.mobilepayments.mobilepostpaid.add.AddMobilePayeeViewModel
import com.veldarex.billsandpayments.presentation.mobilepayments.mobilepostpaid.confirmdetails.AddPostPaidBillConfirmViewModel
import com.veldarex.billsandpayments.presentation.mobilepayments.mobilepostpaid.displayPayee.LoadPostPaidBillsViewModel
import com.veldarex.billsandpayments.presentation.mobilepayments.mobilepostpaid.payeedetails.MobilePayeeDetailsViewModel
import com.veldarex.billsandpayments.presentation.mobilepayments.mobilepostpaid.reviewpay.ReviewPayPostpaidBillViewModel
import com.veldarex.billsandpayments.presentation.mobilepayments.mobiletopup.addmobiletopup.BNPAddMobileTopUpViewmodel
import com.veldarex.billsandpayments.presentation.mobilepayments.mobiletopup.display.BNPMobileTopUpsViewModel
import com.veldarex.billsandpayments.presentation.mobilepayments.mobiletopup.paymobiletopup.PayMobileTopUpViewModel
import com.veldarex.billsandpayments.presentation.mobilepayments.mobiletopup.reviewadd.ReviewTopUpViewModel
import com.veldarex.billsandpayments.presentation.mobilepayments.mobiletopup.reviewpayment.ReviewTopUpPaymentViewModel
import com.veldarex.shared.data.repo.FakeOTPRepoImpl
import com.veldarex.shared.data.repo.OTPRepo
import com.veldarex.shared.data.repo.OTPRepoImpl
import org.koin.dsl.module

/**
 * Declares the same bindings as the test module but with real implementations, so any ViewModel
 * built from here talks to the real repositories.
 */
val mobilePaymentsModule = module {

    // Binding to the interface type lets ViewModels ask for PaymentsRepo and stay unaware of which
    // implementation was registered; the single scope means every screen shares this one instance
    // and whatever state it holds.
    single<PaymentsRepo> { PaymentsRepoImpl() }
    single<OTPRepo> { OTPRepoImpl() }
    single<MobilePaymentsRepo> { MobilePaymentsRepoImpl() }


    // A factory builds a new ViewModel on every resolution, so navigating to the screen twice
    // never reuses an earlier instance's state.
    factory {
        AddMobilePayeeViewModel(
            get<SavedStateHandle>(),
            get<PaymentsRepo>()
        )
    }

    factory {
        AddPostPaidBillConfirmViewModel(
            get<SavedStateHandle>(),
            get<PaymentsRepo>(),
            get<OTPRepo>()
        )
    }

    //LoadPostpaidBillsVM displayPayee
    factory {
        LoadPostPaidBillsViewModel(
            get<SavedStateHandle>(),
            get<PaymentsRepo>()
        )
    }

    factory {
        MobilePayeeDetailsViewModel(
        get<SavedStateHandle>(),
        get<PaymentsRepo>()
    )
    }

    // ReviewPayPostpaidBillVM reviewpay
    factory {
        ReviewPayPostpaidBillViewModel(
            get<SavedStateHandle>(),
            get<PaymentsRepo>())
    }

    //BNPAddMobileTopUpViewmodel addmobiletopup
    factory {
        BNPAddMobileTopUpViewmodel(get<PaymentsRepo>())
    }

    // BNPMobileTopUpsVM display
    factory {
        BNPMobileTopUpsViewModel(get<MobilePaymentsRepo>())
    }

    factory {
        // Only the handle is injected here, so this ViewModel receives no repository from Koin.
        PayMobileTopUpViewModel(
            get<SavedStateHandle>()
        )
    }

    //ReviewTopUpViewModel reviewadd
    factory {
        // Koin matches each get by type rather than position, but the arguments still have to
        // follow the constructor's order: handle, OTP, payments, then mobile payments.
        ReviewTopUpViewModel(
            get<SavedStateHandle>(),
            get<OTPRepo>(),
            get<PaymentsRepo>(),
            get<MobilePaymentsRepo>(),
        )
    }

    //ReviewTopUpPaymentVM reviewpayment
    factory {
        ReviewTopUpPaymentViewModel(
            get<SavedStateHandle>(),
            get<PaymentsRepo>(),
            get<MobilePaymentsRepo>(),
        )
    }
}

/**
 * Registering fakes under the same interface types lets tests load this module and get identical
 * ViewModel wiring without touching the real repositories.
 */
val mobilePaymentsTestModule = module {

    single<PaymentsRepo> { FakePaymentsRepoImpl() }
    single<OTPRepo> { FakeOTPRepoImpl() }
    single<MobilePaymentsRepo> { FakeMobilePaymentsRepoImpl() }

    // Because this is a single, every ViewModel built from this module receives the same
    // SavedStateHandle, so a value one ViewModel writes is visible to the next one created in the
    // same Koin context.
    single {
        SavedStateHandle()
    }


    // These factories repeat the production module's constructor calls, so a change to any
    // ViewModel's constructor must be made in both modules.
    factory {
        AddMobilePayeeViewModel(
            get<SavedStateHandle>(),
            get<PaymentsRepo>()
        )
    }

    factory {
        AddPostPaidBillConfirmViewModel(
            get<SavedStateHandle>(),
            get<PaymentsRepo>(),
            get<OTPRepo>()
        )
    }

    //LoadPostpaidBillsVM displayPayee
    factory {
        LoadPostPaidBillsViewModel(
            get<SavedStateHandle>(),
            get<PaymentsRepo>()
        )
    }

    factory {
        MobilePayeeDetailsViewModel(
            get<SavedStateHandle>(),
            get<PaymentsRepo>()
        )
    }

    // ReviewPayPostpaidBillVM reviewpay
    factory {
        ReviewPayPostpaidBillViewModel(
            get<SavedStateHandle>(),
            get<PaymentsRepo>())
    }

    //BNPAddMobileTopUpViewmodel addmobiletopup
    factory {
        BNPAddMobileTopUpViewmodel(get<PaymentsRepo>())
    }

    // BNPMobileTopUpsVM display
    factory {
        BNPMobileTopUpsViewModel(get<MobilePaymentsRepo>())
    }

    factory {
        PayMobileTopUpViewModel(
            get<SavedStateHandle>()
        )
    }

    //ReviewTopUpViewModel reviewadd
    factory {
        ReviewTopUpViewModel(
            get<SavedStateHandle>(),
            get<OTPRepo>(),
            get<PaymentsRepo>(),
            get<MobilePaymentsRepo>(),
        )
    }

    //ReviewTopUpPaymentVM reviewpayment
    factory {
        // This is built from the shared handle and the fake payments and mobile payments
        // repositories, so it sees any state that earlier ViewModels in the same test left in
        // them.
        ReviewTopUpPaymentViewModel(
            get<SavedStateHandle>(),
            get<PaymentsRepo>(),
            get<MobilePaymentsRepo>(),
        )
    }
}
