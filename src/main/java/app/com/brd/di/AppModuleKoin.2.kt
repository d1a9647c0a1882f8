/*
 * Builds view model instances by resolving each constructor dependency from a Koin Scope. Every
 * builder has the same (Scope, ParametersHolder) signature and ignores the parameters, so all
 * inputs come from the scope's definitions. Those inputs are repositories, plus a SavedStateHandle
 * for some screens. Each call constructs a new view model, while the scope's definitions decide
 * whether the repositories it receives are shared with other view models. The builders are private
 * to this file and do not depend on one another, so they can be called in any order.
 */
package app.com.brd.di

import androidx.lifecycle.SavedStateHandle
import app.com.brd.data.repo.etransaction.ETransactionRepo
import app.com.brd.data.repo.gogreen.GoGreenRepo
import app.com.brd.data.repo.payments.PaymentsRepo
import app.com.brd.data.repo.smartaccount.SmartAccountRepo
import app.com.brd.data.repo.tdr.TDRRepo
import app.com.brd.ui.account.accountlimits.AccountLimitViewModel
import app.com.brd.ui.account.accounts.ListOfAccountsViewModel
import app.com.brd.ui.account.accountstatement.AccountStatementViewModel
import app.com.brd.ui.account.certificates.accountbalance.AccountBalanceViewModel
import app.com.brd.ui.account.certificates.accountmaintenance.AccountMaintenanceViewModel
import app.com.brd.ui.account.certificates.display.CertificatesViewModel
import app.com.brd.ui.account.login.LoginViewModel
import app.com.brd.ui.account.wealthmanagementmain.display.WealthManagementMainDisplayViewModel
import app.com.brd.ui.account.wealthmanagementmain.verifydetails.VerifyDetailsViewModel
import app.com.brd.ui.accountopening.guidelines.MAGuidelinesViewModel
import app.com.brd.ui.accountopening.selectaccounttype.SelectAccountTypeViewModel
import app.com.brd.ui.digitaltransaction.details.DigitalTransactionDetailsViewModel
import app.com.brd.ui.digitaltransaction.display.DigitalTransactionViewModel
import app.com.brd.ui.digitaltransaction.impact.display.ImpactDisplayViewModel
import app.com.brd.ui.digitaltransaction.impact.makedonation.MakeDonationViewModel
import app.com.brd.ui.digitaltransaction.impact.myimpact.MyImpactViewModel
import app.com.brd.ui.gogreen.GoGreenFragmentViewModel
import app.com.brd.ui.localsearch.LocalSearchViewModel
import app.com.brd.ui.payment.currencyexchange.currencyexchangeaccount.CurrencyExchangeViewModel
import app.com.brd.ui.payment.currencyexchange.currencyexchangerate.CurrencyExchangeRateViewModel
import app.com.brd.ui.payment.currencyexchange.reviewpayee.ReviewCurrencyExchangeViewModel
import app.com.brd.ui.sidemenu.notifications.inbox.NotificationInboxViewModel
import app.com.brd.ui.sidemenu.settings.dashboard_setting.defaultdashboard.DefaultDashboardVM
import app.com.brd.ui.sidemenu.settings.dashboard_setting.display.DefaultDashboardSelectionVM
import com.veldarex.tempbase.tempdata.repo.accounts.AccountsRepo
import com.veldarex.tempbase.tempdata.repo.auto_loan.AutoLoanRepo
import com.veldarex.tempbase.tempdata.repo.login.LoginRepo
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/*
 * Factory functions that build the view models registered in the Koin module.
 */

private fun selectAccountTypeViewModel(
    scope: Scope,
    parameters: ParametersHolder
): SelectAccountTypeViewModel {
    // The only dependency is the smart-account repository. scope.get throws a Koin resolution
    // error if no SmartAccountRepo can be found, so the constructor never runs without it.
    return SelectAccountTypeViewModel(
        smartAccountRepo = scope.get<SmartAccountRepo>()
    )
}

private fun maGuidelinesVm(
    scope: Scope,
    parameters: ParametersHolder
): MAGuidelinesViewModel {
    // The SavedStateHandle is looked up in the scope, not taken from the parameters. This builder
    // works only when the scope can supply a handle; otherwise resolution fails before the view
    // model exists.
    return MAGuidelinesViewModel(
        handle = scope.get<SavedStateHandle>()
    )
}

private fun notificationInboxViewModel(
    scope: Scope,
    parameters: ParametersHolder
): NotificationInboxViewModel {
    // Nothing is resolved here, so no lookup can fail and both arguments go unused.
    return NotificationInboxViewModel()
}

private fun certificatesViewModel(
    scope: Scope,
    parameters: ParametersHolder
): CertificatesViewModel {
    // Like the inbox builder, this one resolves nothing from the scope.
    return CertificatesViewModel()
}
private fun accountMaintenanceViewModel(
    scope: Scope,
    parameters: ParametersHolder): AccountMaintenanceViewModel {
    // AccountMaintenanceViewModel, AccountBalanceViewModel, AccountLimitViewModel and
    // WealthManagementMainDisplayViewModel all take AccountsRepo as their only input, under the
    // same argument name.
    return AccountMaintenanceViewModel(
        accountsRepo = scope.get<AccountsRepo>())
}
private fun accountBalanceViewModel(
    scope: Scope,
    parameters: ParametersHolder
): AccountBalanceViewModel {
    return AccountBalanceViewModel(
        accountsRepo = scope.get<AccountsRepo>()
    )
}
private fun verifyDetailsViewModel(
    scope: Scope,
    parameters: ParametersHolder
): VerifyDetailsViewModel {
    // Kotlin evaluates arguments in the order they are written, so the repository is resolved
    // before the handle. A failure in either lookup stops construction.
    return VerifyDetailsViewModel(
        accountsRepo = scope.get<AccountsRepo>(),
        handle = scope.get<SavedStateHandle>()
    )
}
private fun wealthManagementMainDisplayViewModel(
    scope: Scope,
    parameters: ParametersHolder
): WealthManagementMainDisplayViewModel {
    return WealthManagementMainDisplayViewModel(
        accountsRepo = scope.get<AccountsRepo>()
    )
}

private fun defaultDashboardViewModel(
    scope: Scope,
    parameters: ParametersHolder
): DefaultDashboardVM {
    // The two dashboard-setting view models are built with no scope lookups at all.
    return DefaultDashboardVM()
}

private fun defaultDashboardSelectionViewModel(
    scope: Scope,
    parameters: ParametersHolder
): DefaultDashboardSelectionVM {
    return DefaultDashboardSelectionVM()
}


private fun loginViewModel(
    scope: Scope,
    parameters: ParametersHolder): LoginViewModel {
    // Named arguments bind by name, so the handle and the login repository can be listed in a
    // different order from the constructor's parameters.
    return LoginViewModel(
        handle = scope.get<SavedStateHandle>(),
        loginRepo = scope.get<LoginRepo>())
}

private fun listOfAccountsViewModel(
    scope: Scope,
    parameters: ParametersHolder
): ListOfAccountsViewModel {
    // This builder needs four repositories, the most of any in the file. The accounts repository
    // goes to the parameter named repo here, not accountsRepo as elsewhere. A rename must
    // therefore follow each constructor's own parameter names.
    return ListOfAccountsViewModel(
        paymentsRepo = scope.get<PaymentsRepo>(),
        repo = scope.get<AccountsRepo>(),
        autoLoanRepo = scope.get<AutoLoanRepo>(),
        tdrRepo = scope.get<TDRRepo>()
    )
}
private fun accountLimitViewModel(
    scope: Scope,
    parameters: ParametersHolder
): AccountLimitViewModel {
    return AccountLimitViewModel(
        accountsRepo = scope.get<AccountsRepo>()
    )
}

private fun accountStatementViewModel(
    scope: Scope,
    parameters: ParametersHolder
): AccountStatementViewModel {
    // This constructor calls the handle stateHandle, while most other builders use handle. Each
    // name must match its own view model's constructor.
    return AccountStatementViewModel(
        stateHandle = scope.get<SavedStateHandle>(),
        repo = scope.get<AccountsRepo>()
    )
}

private fun currencyExchangeViewModel(
    scope: Scope,
    parameters: ParametersHolder
): CurrencyExchangeViewModel {
    // The currency-exchange account screen and the rate screen each receive only PaymentsRepo,
    // passed as repo.
    return CurrencyExchangeViewModel(
        repo = scope.get<PaymentsRepo>()
    )
}

private fun currencyExchangeRateViewModel(
    scope: Scope,
    parameters: ParametersHolder
): CurrencyExchangeRateViewModel {
    return CurrencyExchangeRateViewModel(
        repo = scope.get<PaymentsRepo>()
    )
}

private fun reviewCurrencyExchangeViewModel(
scope: Scope,
parameters: ParametersHolder
): ReviewCurrencyExchangeViewModel {
    // The review step also needs a SavedStateHandle, so it has the same scope requirement as the
    // other handle-based builders.
    return ReviewCurrencyExchangeViewModel(
        handle = scope.get<SavedStateHandle>(),
        repo = scope.get<PaymentsRepo>()
    )
}

private fun localSearchViewModel(
    scope: Scope,
    parameters: ParametersHolder
): LocalSearchViewModel {
    // Two repositories are passed here: AccountsRepo as repo and PaymentsRepo as paymentsRepo.
    // Swapping these names would cause a type mismatch at compile time, not a runtime error.
    return LocalSearchViewModel(
        repo = scope.get<AccountsRepo>(),
        paymentsRepo = scope.get<PaymentsRepo>()
    )
}

private fun goGreenFragmentViewModel(
    scope: Scope,
    parameters: ParametersHolder
): GoGreenFragmentViewModel {
    return GoGreenFragmentViewModel(
        repo = scope.get<GoGreenRepo>()
    )
}

private fun digitalTransactionDetailsViewModel(
    scope: Scope,
    parameters: ParametersHolder
): DigitalTransactionDetailsViewModel {
    // The details screen pairs the saved state handle with PaymentsRepo, unlike the list screen
    // below, which uses AccountsRepo and ETransactionRepo.
    return DigitalTransactionDetailsViewModel(
        handle = scope.get<SavedStateHandle>(),
        repo = scope.get<PaymentsRepo>()
    )
}

private fun digitalTransactionViewModel(
    scope: Scope,
    parameters: ParametersHolder
): DigitalTransactionViewModel {
    return DigitalTransactionViewModel(
        accountsRepo = scope.get<AccountsRepo>(),
        eTransactionRepo = scope.get<ETransactionRepo>()
    )
}

private fun impactDisplayViewModel(
    scope: Scope,
    parameters: ParametersHolder
): ImpactDisplayViewModel {
    // The impact display resolves only the handle, passed as handle.
    return ImpactDisplayViewModel(
        handle = scope.get<SavedStateHandle>()
    )
}

private fun makeDonationViewModel(
    scope: Scope,
    parameters: ParametersHolder
): MakeDonationViewModel {
    // The donation view model needs nothing from the scope.
    return MakeDonationViewModel()
}

private fun myImpactViewModel(
    scope: Scope,
    parameters: ParametersHolder
): MyImpactViewModel {
    // The handle is passed as stateHandle here, unlike the impact display builder, which uses
    // handle.
    return MyImpactViewModel(
        stateHandle = scope.get<SavedStateHandle>()
    )
}
