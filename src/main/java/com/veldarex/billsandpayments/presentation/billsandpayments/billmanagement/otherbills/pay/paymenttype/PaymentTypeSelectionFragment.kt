/*
 * Lists a card bill's payment types in a RecyclerView and forwards a tapped type to the view
 * model's onItemSelected. The paymentTypes flow is collected through repeatWhenStarted, and each
 * list is handed to PaymentTypeObserverCoroutine. The view model's channel is collected from
 * creation, and each event goes to PaymentTypeSelectionEventCollector. Back navigation runs only
 * after the list has been taken out by buildOutAnimation.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.pay.paymenttype

import com.veldarex.shared.databinding.FragmentPaymentTypeSelectionBinding
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.launchWhenCreated
import com.veldarex.shared.extensions.repeatWhenStarted
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The card bill's payment types (full, minimum, outstanding, other amount), written from the leftovers that name it:
 * [PaymentTypeObserverCoroutine] fills [adapter], [PaymentTypeSelectionEventCollector] handles the view model's
 * events, [OnBackPressCallback] goes back, [KoinViewModelProducer] gives the view model.
 */
class PaymentTypeSelectionFragment :
    BaseFragmentVBDIBP<FragmentPaymentTypeSelectionBinding, PaymentTypeSelectionViewModel>(FragmentPaymentTypeSelectionBinding::inflate) {

    /**
     * Created on first access through the lazy producer; every later read returns the same
     * instance.
     */
    override val viewModel: PaymentTypeSelectionViewModel by lazy(
        KoinViewModelProducer(this, null, FragmentProducer(this), null, null)
    )

    /**
     * Assigned in onViewReady before either collector starts. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: PaymentTypesAdapter

    override fun onViewReady() {
        // A tapped row's item goes straight to the view model; the adapter itself holds no
        // selection logic.
        adapter = PaymentTypesAdapter { viewModel.onItemSelected(it) }
        binding.recyclerView.adapter = adapter

        repeatWhenStarted {
            viewModel.paymentTypes.collect { list ->
                suspendCoroutineUninterceptedOrReturn<Any?> {
                    // suspendCoroutineUninterceptedOrReturn hands the current continuation to
                    // PaymentTypeObserverCoroutine. If invoke returns COROUTINE_SUSPENDED, the
                    // collector waits until that continuation is resumed; any other result lets it
                    // take the next list at once.
                    PaymentTypeObserverCoroutine(this@PaymentTypeSelectionFragment, it).invoke(list, it)
                }
            }
        }
        launchWhenCreated {
            viewModel.channel.collect { event ->
                suspendCoroutineUninterceptedOrReturn<Any?> {
                    // The continuation is cast to Continuation<Unit> because that is the type the
                    // collector's invoke accepts.
                    @Suppress("UNCHECKED_CAST")
                    PaymentTypeSelectionEventCollector(this@PaymentTypeSelectionFragment, null)
                        .invoke(event, it as Continuation<Unit>)
                }
            }
        }
    }

    override fun buildOutAnimation(animate: Boolean, onEnd: () -> Unit) {
        buildOut(arrayListOf(AnimModel(binding.recyclerView, ComponentAnimation.CARD)), animate, onEnd)
    }

    /**
     * Back passes animate = false and calls OnBackPressCallback from the end callback.
     */
    override fun onBackPress() = buildOutAnimation(false) { OnBackPressCallback(this).invoke() }
}
