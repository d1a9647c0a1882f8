/*
 * Koin module for the request-to-pay feature: one shared repository and four view models built on
 * it. The module must be loaded into Koin before any of these view models is requested.
 */
package app.com.brd.ui.payment.p2mrequesttopay.di

import app.com.brd.ui.payment.p2mrequesttopay.data.repo.P2MRequestToPayRepo
import app.com.brd.ui.payment.p2mrequesttopay.data.repo.P2MRequestToPayRepoImpl
import app.com.brd.ui.payment.p2mrequesttopay.presentation.paymentrequests.P2MPaymentRequestViewModel
import app.com.brd.ui.payment.p2mrequesttopay.presentation.requestdetail.P2MRequestDetailViewModel
import app.com.brd.ui.payment.p2mrequesttopay.presentation.requesthistory.P2MRequestHistoryViewModel
import app.com.brd.ui.payment.p2mrequesttopay.presentation.review.P2MReviewPaymentViewModel
import org.koin.dsl.module

val p2mRequestToPay = module {
    // single keeps one P2MRequestToPayRepoImpl for the Koin lifetime, so every view model gets the
    // same instance.
    single<P2MRequestToPayRepo> { P2MRequestToPayRepoImpl() }
    // factory builds a new view model on each request. Each get() is resolved by its parameter
    // type.
    factory { P2MPaymentRequestViewModel(get()) }
    factory { P2MReviewPaymentViewModel(get(), get()) }
    factory { P2MRequestHistoryViewModel(get()) }
    factory { P2MRequestDetailViewModel(get()) }
}
