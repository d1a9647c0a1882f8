/*
 * Declares two Koin dependency graphs for the bills-and-payments feature. billsAndPaymentsModule
 * wires the real repository implementations, while billAndPaymentTestModule binds fake
 * implementations to the same repository interfaces. Repositories are registered with single, so
 * Koin builds each one on first request and hands that same instance to every later consumer.
 * Screen ViewModels are registered with factoryOf and built anew on each request. factoryOf
 * resolves every constructor parameter through get(), so a ViewModel can be created only when each
 * type it takes is declared in a module loaded into the same Koin application. Neither value has
 * any effect until it is passed to startKoin or loadKoinModules.
 */
package com.veldarex.billsandpayments.di

import androidx.lifecycle.SavedStateHandle

import com.veldarex.billsandpayments.data.repo.BillsAndPaymentsRepo
import com.veldarex.billsandpayments.data.repo.BillsAndPaymentsRepoImpl
import com.veldarex.billsandpayments.data.repo.FakeBillsAndPaymentsRepoImpl
import com.veldarex.billsandpayments.data.repo.FakePaymentsRepoImpl
import com.veldarex.billsandpayments.data.repo.MobilePaymentsRepoImpl
import com.veldarex.billsandpayments.data.repo.PaymentsRepo
import com.veldarex.billsandpayments.data.repo.PaymentsRepoImpl
import com.veldarex.billsandpayments.presentation.billsandpayments.BillsAndPaymentsViewModel
import com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.ccb.add.AddCCBillViewModel
import com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.ccb.reviewadd.AddCCBillConfirmViewModel
import com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.add.AddISPBillViewModel
import com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.add.ubl.AddUBLBillViewModel
import com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.details.BillDetailsViewModel
import com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.pay.PayBillViewModel
import com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.pay.paymenttype.PaymentTypeSelectionViewModel
import com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.pay.paymultibill.PayMultipleBillsViewModel
import com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.pay.reviewpay.ReviewPayBillViewModel
import com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.sharedmodels.AddBillConfirmSharedViewModel
import com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.sharedmodels.LoadBillsSharedViewModel
import com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.utilitybills.add.AddNewUtilityBillViewModel
import com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.utilitybills.billdetail.UtilityBillsDetailViewModel
import com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.utilitybills.pay.PayUtilityBillViewModel
import com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.utilitybills.review.ReviewPayUtilityBillViewModel
import com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.corporatePayments.add.AddCorporatePaymentViewModel
import com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.corporatePayments.confirm.CorporatePaymentConfirmDetailsViewModel
import com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.corporatePayments.list.CorporatePaymentsListViewModel
import com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.corporatePayments.pay.uniqueid.PayCorporateViewModel
import com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.corporatePayments.pay.voucher.CorporateVouchersViewModel
import com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.corporatePayments.paydetails.CorporatePayDetailsViewModel
import com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.corporatePayments.review.CorporatePaymentReviewViewModel
import com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.add.AggregatorAddBillViewModel
import com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.confirm.AggregatorConfirmDetailsViewModel
import com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.edit.AggregatorEditBillViewModel
import com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.list.kuickpay.QuickPayBillsListViewModel
import com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.list.oneload.OneLoadBillListViewModel
import com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.list.paypro.PayProBillsListViewModel
import com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.pay.AggregatorPayBillViewModel
import com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.review.AggregatorReviewPaymentsViewModel
import com.veldarex.billsandpayments.presentation.billsandpayments.mtag.addmtagid.AddMTagIdViewModel
import com.veldarex.billsandpayments.presentation.billsandpayments.mtag.editmtagbill.EditMTagBillViewModel
import com.veldarex.billsandpayments.presentation.billsandpayments.mtag.mtagamountcomment.MTagAmountCommentViewModel
import com.veldarex.billsandpayments.presentation.billsandpayments.mtag.mtagconfirmdetails.MTagConfirmDetailsViewModel
import com.veldarex.billsandpayments.presentation.billsandpayments.mtag.mtagdisplay.DisplayMTagBillViewModel
import com.veldarex.billsandpayments.presentation.billsandpayments.mtag.mtagreviewpayments.MTagReviewPaymentsViewModel
import com.veldarex.billsandpayments.presentation.billsandpayments.mtag.paymtag.PayToMTaViewModel
import com.veldarex.billsandpayments.presentation.billsandpayments.staffloan.loandetails.LoanDetailsViewModel
import com.veldarex.billsandpayments.presentation.billsandpayments.staffloan.pay.StaffLoanPayViewModel
import com.veldarex.billsandpayments.presentation.billsandpayments.staffloan.paymentsucess.StaffLoanPaymentSuccessViewModel
import com.veldarex.billsandpayments.presentation.billsandpayments.staffloan.review.StaffLoanReviewPaymentViewModel
import com.veldarex.billsandpayments.presentation.mobilepayments.payeedetails.BNPPayeeDetailsViewModel
import com.veldarex.shared.data.repo.FakeOTPRepoImpl
import com.veldarex.shared.data.repo.OTPRepo
import com.veldarex.shared.data.repo.OTPRepoImpl

import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

/**
 * Production graph: a single lives as long as the Koin application that loaded this module, and a
 * factory entry lives only as long as whoever requested it holds it.
 */
val billsAndPaymentsModule = module {

    // Bound under the BillsAndPaymentsRepo interface only, so consumers must request that type; a
    // request for BillsAndPaymentsRepoImpl itself finds no definition from this line.
    single<BillsAndPaymentsRepo> { BillsAndPaymentsRepoImpl() }
    // No interface type is given, so this definition is keyed by the concrete class, and only
    // constructor parameters typed as MobilePaymentsRepoImpl resolve to it.
    single { MobilePaymentsRepoImpl() }
    // This line and the PaymentsRepo line below each hold their own PaymentsRepoImpl. A parameter
    // typed PaymentsRepoImpl gets this instance, and one typed PaymentsRepo gets the other, so
    // state kept in one is not visible through the other.
    single { PaymentsRepoImpl() }

    single<PaymentsRepo> { PaymentsRepoImpl() }
    single { SavedStateHandle }
    // OTPRepo comes from the shared package but is bound here, so every ViewModel in this graph
    // that takes an OTPRepo receives the same OTPRepoImpl.
    single<OTPRepo> { OTPRepoImpl() }

    // Each factoryOf entry builds a new ViewModel on every resolution and Koin keeps no reference
    // to it. Two injections of the same class therefore give two independent instances with
    // separate state.
    factoryOf(::BillsAndPaymentsViewModel)
    factoryOf(::QuickPayBillsListViewModel)
    factoryOf(::OneLoadBillListViewModel)
    factoryOf(::PayProBillsListViewModel)
    factoryOf(::AggregatorAddBillViewModel)
    factoryOf(::AggregatorConfirmDetailsViewModel)
    factoryOf(::AggregatorReviewPaymentsViewModel)
    factoryOf(::AggregatorPayBillViewModel)
    factoryOf(::AggregatorEditBillViewModel)
    factoryOf(::EditMTagBillViewModel)
    factoryOf(::DisplayMTagBillViewModel)
    factoryOf(::AddMTagIdViewModel)
    factoryOf(::MTagConfirmDetailsViewModel)
    factoryOf(::MTagAmountCommentViewModel)
    factoryOf(::MTagReviewPaymentsViewModel)
    factoryOf(::PayToMTaViewModel)
    // BNPPayeeDetailsViewModel belongs to the mobilepayments package but is still provided by this
    // module, so it can only be resolved when this module is loaded.
    factoryOf(::BNPPayeeDetailsViewModel)
    factoryOf(::AddCCBillViewModel)
    factoryOf(::AddCCBillConfirmViewModel)
    factoryOf(::AddUBLBillViewModel)
    factoryOf(::AddISPBillViewModel)
    factoryOf(::PaymentTypeSelectionViewModel)
    factoryOf(::PayMultipleBillsViewModel)
    factoryOf(::ReviewPayBillViewModel)
    factoryOf(::PayBillViewModel)
    factoryOf(::AddNewUtilityBillViewModel)
    factoryOf(::UtilityBillsDetailViewModel)
    factoryOf(::PayUtilityBillViewModel)
    factoryOf(::ReviewPayUtilityBillViewModel)
    // The ViewModels in the sharedmodels package are also plain factories here. Any sharing
    // between screens has to come from where the created instance is stored, because this
    // registration alone hands out a fresh one each time.
    factoryOf(::AddBillConfirmSharedViewModel)
    factoryOf(::LoadBillsSharedViewModel)
    factoryOf(::BillDetailsViewModel)
    // The staff-loan and corporate-payment ViewModels resolve their constructor parameters against
    // the same three repository interfaces and concrete classes declared above.
    factoryOf(::LoanDetailsViewModel)
    factoryOf(::StaffLoanPayViewModel)
    factoryOf(::StaffLoanReviewPaymentViewModel)
    factoryOf(::StaffLoanPaymentSuccessViewModel)
    factoryOf(::CorporatePaymentsListViewModel)
    factoryOf(::AddCorporatePaymentViewModel)
    factoryOf(::CorporatePaymentConfirmDetailsViewModel)
    factoryOf(::PayCorporateViewModel)
    factoryOf(::CorporatePaymentReviewViewModel)
    factoryOf(::CorporatePayDetailsViewModel)
    factoryOf(::CorporateVouchersViewModel)
}
/**
 * Test graph with the same ViewModel constructors, where the repository interfaces resolve to fake
 * implementations instead. ViewModels built from it therefore run without touching the real
 * repositories.
 */
val billAndPaymentTestModule = module {
    // The fake is bound to the interface type the ViewModels request, so switching between the
    // real and fake graphs needs no change to any constructor.
    single<BillsAndPaymentsRepo> { FakeBillsAndPaymentsRepoImpl() }
    single<PaymentsRepo> { FakePaymentsRepoImpl() }
    // These three interface bindings are the only non-ViewModel definitions in this graph. A
    // ViewModel listed below that takes any other type can be built only if that type is declared
    // in another loaded module.
    single<OTPRepo> { FakeOTPRepoImpl() }
    // View Model Factories
    factoryOf(::BillsAndPaymentsViewModel)
    // Apart from the repeated BillsAndPaymentsViewModel entry further down, the entries below
    // follow the same order as the production list, so comparing the two modules side by side is
    // straightforward.
    factoryOf(::QuickPayBillsListViewModel)
    factoryOf(::OneLoadBillListViewModel)
    factoryOf(::PayProBillsListViewModel)
    factoryOf(::AggregatorAddBillViewModel)
    factoryOf(::AggregatorConfirmDetailsViewModel)
    factoryOf(::AggregatorReviewPaymentsViewModel)
    factoryOf(::AggregatorPayBillViewModel)
    factoryOf(::AggregatorEditBillViewModel)
    factoryOf(::EditMTagBillViewModel)
    factoryOf(::DisplayMTagBillViewModel)
    factoryOf(::AddMTagIdViewModel)
    factoryOf(::MTagConfirmDetailsViewModel)
    factoryOf(::MTagAmountCommentViewModel)
    factoryOf(::MTagReviewPaymentsViewModel)
    factoryOf(::PayToMTaViewModel)
    factoryOf(::BNPPayeeDetailsViewModel)
    factoryOf(::BillsAndPaymentsViewModel)
    factoryOf(::AddCCBillViewModel)
    factoryOf(::AddCCBillConfirmViewModel)
    factoryOf(::AddUBLBillViewModel)
    factoryOf(::AddISPBillViewModel)
    factoryOf(::PaymentTypeSelectionViewModel)
    factoryOf(::PayMultipleBillsViewModel)
    factoryOf(::ReviewPayBillViewModel)
    factoryOf(::PayBillViewModel)
    factoryOf(::AddNewUtilityBillViewModel)
    factoryOf(::UtilityBillsDetailViewModel)
    factoryOf(::PayUtilityBillViewModel)
    factoryOf(::ReviewPayUtilityBillViewModel)
    // As in the production graph, these shared ViewModels are factories, so a test that resolves
    // one twice gets two separate instances.
    factoryOf(::AddBillConfirmSharedViewModel)
    factoryOf(::LoadBillsSharedViewModel)
    // The test list ends here. The staff-loan and corporate-payment ViewModels from the production
    // graph have no definition in this module, so they resolve only if another module that
    // declares them is also loaded.
    factoryOf(::BillDetailsViewModel)
}
