/*
 * Declares a Koin module for the more-options screens: the two repositories are registered as
 * singletons, and each view model is a factory whose constructor arguments are resolved by type
 * from the Koin graph when it is requested.
 */
package com.veldarex.moreoptions.di

import com.veldarex.bmvbase.data.repo.BMVRepo
import com.veldarex.bmvbase.data.repo.BMVRepoImpl
import com.veldarex.moreoptions.presentation.bmv.accountselection.BMVAccountSelectionViewModel
import com.veldarex.moreoptions.presentation.bmv.bmvscan.BMVScanDialogViewModel
import com.veldarex.moreoptions.presentation.bmv.cnic.VerifyCNICViewModel
import com.veldarex.moreoptions.presentation.bmv.customerdetailscnic.BmvCustomerDetailsCnicViewModel
import com.veldarex.moreoptions.presentation.bmv.customerdetailsname.BmvCustomerDetailsNameViewModel
import com.veldarex.moreoptions.presentation.bmv.customerdetailsphonenum.BmvCustomerDetailsPhoneNumViewModel
import com.veldarex.moreoptions.presentation.bmv.customerdetailsproductcode.BmvCustomerDetailsProductCodeViewModel
import com.veldarex.moreoptions.presentation.bmv.display.verifytypeselection.display.BmvVerifyTypeViewModel
import com.veldarex.moreoptions.presentation.dormancyremoval.contactverification.DormancyContactVerificationViewModel
import com.veldarex.moreoptions.presentation.dormancyremoval.dormantaccountactivation.DormantAccountActivationViewModel
import com.veldarex.moreoptions.presentation.help.display.HelpDetailFragmentViewModel
import com.veldarex.moreoptions.presentation.lending.LendingViewModel
import com.veldarex.tempbase.tempdata.repo.auto_loan.AutoLoanRepo
import com.veldarex.tempbase.tempdata.repo.auto_loan.AutoLoanRepoImpl
import org.koin.dsl.module

val moreOptionsModule = module {
    // single keeps one instance per Koin application, so every consumer of AutoLoanRepo shares the
    // same object and any state it holds.
    single<AutoLoanRepo> {
        AutoLoanRepoImpl()
    }
    single<BMVRepo> {
        BMVRepoImpl()
    }
    // factory builds a new view model on every lookup, and get() here receives the AutoLoanRepo
    // singleton above.
    factory {
        LendingViewModel(
            autoLoanRepo = get()
        )
    }

    factory {
        HelpDetailFragmentViewModel(get())
    }

    factory {
        // accountsRepo has no definition in this module, so another loaded module must provide it.
        DormancyContactVerificationViewModel(
                accountsRepo = get()
        )
    }
    factory {
        // If no SavedStateHandle can be resolved when this factory runs, get() throws.
        DormantAccountActivationViewModel(
                savedStateHandle = get(),
                accountsRepo = get()
        )
    }
    factory {
        BMVAccountSelectionViewModel()
    }

    factory {
        BMVScanDialogViewModel(get())
    }

    factory {
        VerifyCNICViewModel(get())
    }

    factory {
        BmvCustomerDetailsCnicViewModel()
    }

    factory {
        BmvCustomerDetailsNameViewModel()
    }

    factory {
        BmvCustomerDetailsPhoneNumViewModel()
    }
    factory {
        BmvCustomerDetailsProductCodeViewModel(get())
    }

    factory {
        // A missing binding for get() fails only when this view model is first requested, not when
        // the module loads.
        BmvVerifyTypeViewModel(get())
    }
}
