/*
 * Wires the app's object graph for Koin by mapping each interface or class to a lambda that builds
 * it. Every get() inside a lambda is resolved by the parameter type it fills, at the moment that
 * instance is first needed, not when the module loads. Storage, encryption, JSON and dispatcher
 * objects feed the API clients and data sources, those feed the repositories, and the repositories
 * feed the screen view models. Because resolution is lazy, declaration order does not matter, but
 * a type requested with no matching definition fails only when its consumer is created.
 */
package app.com.brd.di

import app.com.brd.data.repo.creditcardmanagement.CreditCardManagementRepo
import app.com.brd.data.repo.creditcardpinchange.CreditCardPinChangeRepo
import app.com.brd.data.repo.payments.PaymentsRepo
import app.com.brd.data.repo.smartaccount.SmartAccountRepo
import app.com.brd.ui.account.cardmanagement.activatecard.ActivateCardViewModel
import app.com.brd.ui.account.cardmanagement.changcreditcardpin.ChangeCreditCardPinViewModel
import app.com.brd.ui.account.cardmanagement.creditcardstatement.EmailViewModel
import app.com.brd.ui.account.cardmanagement.creditcardstatement.StartingDateViewModel
import app.com.brd.ui.account.ministatement.detailministatement.DetailMiniStatementViewModel
import app.com.brd.ui.account.ministatement.selectaccount.SelectAccountViewModel
import app.com.brd.ui.digitaltransaction.impact.paydonation.PayDonationsViewModel
import app.com.brd.ui.digitaltransaction.impact.review.ReviewDonationViewModel
import app.com.brd.ui.smartaccount.accountinfo.bankingreference.SABankingPreferenceViewModel
import app.com.brd.ui.smartaccount.accountinfo.guidelines.SAGuideLinesViewModel
import app.com.brd.ui.smartaccount.accountinfo.inputcnic.SAInputCnicViewModel
import app.com.brd.ui.smartaccount.accountinfo.inputdetails.SAInputDetailsViewModel
import app.com.brd.ui.smartaccount.accountinfo.inputemail.SAInputEmailViewModel
import app.com.brd.ui.smartaccount.accountinfo.inputmobile.SAInputMobileViewModel
import app.com.brd.ui.smartaccount.accountinfo.ocrloader.SAOcrLoaderViewModel
import app.com.brd.ui.smartaccount.accountinfo.otp.SAOtpViewModel
import app.com.brd.ui.smartaccount.accountinfo.referral.SAReferralCodeViewModel
import app.com.brd.ui.smartaccount.accountinfo.resumeloader.SALoaderViewModel
import app.com.brd.ui.smartaccount.accountinfo.selectbranch.SAManualBranchSelectionViewModel
import app.com.brd.ui.smartaccount.accountinfo.selectbranch.SASelectBranchViewModel
import app.com.brd.ui.smartaccount.accountinfo.verifyingdevice.SAVerifyingDeviceViewModel
import app.com.brd.ui.smartaccount.accountinfo.verifymobileno.SAVerifyMobileNoViewModel
import app.com.brd.ui.smartaccount.cardactivationandsignup.biometricscan.SABiometricScanViewModel
import app.com.brd.ui.smartaccount.cardactivationandsignup.selectcard.SASelectDebitCardViewModel
import com.google.gson.GsonBuilder
import com.veldarex.tempbase.tempdata.repo.accounts.AccountsRepo
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * A top-level val, so it can be handed to Koin at startup; androidContext() below only works if
 * the Android context was registered there before the first resolution.
 */
val appModuleKoin = module {

    // single builds one instance for the whole container, reused by every later get() of that
    // type.
    single<JsonFileDataSource> { JsonFileDataSourceImpl(androidContext()) }
    // factory creates a fresh provider on each injection, so consumers never share one provider
    // object.
    factory<BlockingDispatcherProvider> { BlockingDispatcherProviderImpl() }

    // Both arguments resolve by type alone; no qualifiers are used anywhere in this module, so two
    // definitions of the same type cannot be told apart by name.
    single<KeyChainProvider> { KeyChainProviderImpl(get(), get()) }
    single { provideEncryptedSharedPreferences(androidContext()) }
    single { provideSharedPreferences(androidContext()) }
    single { SimEncryptionNew(androidContext()) }
    single { NativeInfo() }
    // A new service object per injection, built over whatever its two arguments resolve to.
    factory<SharedPrefService> { SharedPrefServiceImpl(get(), get()) }
    factory<BackendDeserializer> { BackendDeserializerImpl(get()) }

    // Declared as single rather than viewModel, so one MainViewModel is shared by all callers for
    // the container's lifetime and is not scoped to any screen's ViewModelStore.
    single { MainViewModel(get()) }

    // Data Sources
    single<BackendDataSource> { MockBEDataSourceImpl(get()) }
    single<BrdSessionDataSource> { BrdSessionDataSourceImpl(get(), get()) }

    //core
    single { BrdCoreBackendApi(get(), get()) }
    single { SmartAccountBackendApi(get(), get()) }
    single { BrdBackendApi(get(), get()) }
    single { BrdHyperionSessionApi(get(), get()) }
    // serializeNulls keeps null fields in the output, setPrettyPrinting adds line breaks and
    // indentation, and disableHtmlEscaping writes characters such as <, > and & literally instead
    // of as unicode escapes.
    single<ExceptionNetworkHandler> {
        ExceptionNetworkHandlerImpl(GsonBuilder().apply {
            serializeNulls().setPrettyPrinting().disableHtmlEscaping()
        }.create())
    }

    // Repositories
    single<BackendRepo> { BackendRepoImpl(get(), get(), get(), get(), get()) }
    single<AccountsRepo> { AccountsRepoImpl(get()) }
    single<AuthRepo> { MockAuthRepoImpl(get()) }
    single<TransactionsRepo> { MockTransactionsRepoImpl(get()) }
    single<VirtualCodesRepo> { VirtualCodesRepoImpl(get()) }
    single<ClickLimitRepo> { ClickLimitRepoImpl(get()) }
    single<CreditCardManagementRepo> { CreditCardManagementRepoImpl(get()) }
    single<CreditCardPinChangeRepo> { CreditCardPinChangeRepoImpl(get()) }
    single<SmartAccountRepo> { SmartAccountRepoImpl(get()) }
    single<BrdSessionRepo> { BrdSessionRepoImpl(get()) }
    single<DigitalTransactionRepo> { DigitalTransactionRepoImpl(get()) }
    single<ConverterRepo> { ConverterRepoImpl(get()) }
    single<GeoLocationRepo> { GeoLocationRepoImpl(get()) }
    single<TransactionCategoryRepo> { TransactionCategoryRepoImpl(get()) }
    single<ConfigRepo> { ConfigRepoImpl(get()) }
    single<UblConnectivityService> { UblConnectivityServiceImpl(get(), get()) }
    single<StatementRepo> {
        StatementRepoImpl(
            get(), get(), get(), get(), get()
        )
    }
    single<RegisterForPnRepo> { RegisterForPnRepoImpl(get()) }
    single<PaymentsRepo> { PaymentsRepoImpl(get()) }

    //donations
    viewModel<PayDonationsViewModel> {
        PayDonationsViewModel(get(), get())
    }
    viewModel<ReviewDonationViewModel> {
        ReviewDonationViewModel(get(), get())
    }

    //card management
    viewModel<ActivateCardViewModel> {
        ActivateCardViewModel(get(), get(), get(), get())
    }
    viewModel<ChangeCreditCardPinViewModel> {
        ChangeCreditCardPinViewModel(get(), get())
    }
    viewModel<EmailViewModel> {
        EmailViewModel(get(), get())
    }
    viewModel<StartingDateViewModel> {
        StartingDateViewModel(get())
    }

    viewModel { DetailMiniStatementViewModel(get()) }
    viewModel { SelectAccountViewModel() }

    //smart account
    viewModel { SAInputMobileViewModel(get()) }
    viewModel { SAVerifyMobileNoViewModel(get()) }
    viewModel { SABankingPreferenceViewModel(get()) }
    viewModel { SAInputCnicViewModel() }
    viewModel { SAInputDetailsViewModel(get()) }
    viewModel { SAInputEmailViewModel(get()) }
    viewModel { SAOcrLoaderViewModel(get()) }
    viewModel { SAOtpViewModel(get()) }
    viewModel { SAReferralCodeViewModel() }
    viewModel { SALoaderViewModel(get(), get()) }
    viewModel { SAManualBranchSelectionViewModel(get()) }
    viewModel { SASelectBranchViewModel(get()) }
    viewModel { SABiometricScanViewModel() }
    viewModel { SASelectDebitCardViewModel(get()) }
    viewModel { SAVerifyingDeviceViewModel() }
    viewModel { SAGuideLinesViewModel(get()) }
    // Placed after the view models, which is harmless because resolution is lazy; it is still one
    // instance shared by every consumer.
    single<EncryptDecryptService> { EncryptDecryptServiceImpl(get()) }
}
