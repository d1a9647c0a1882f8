/*
 * Shows a saved bundle payee's details with a Pay now button and wires the view to
 * BundlePayeeDetailsVM. Taps go to the view model. Two collectors started through
 * launchWhenStarted pass the payee model to BundlePayeeDetailsObserver and each event to
 * PayeeDetailsEventHandler. The heading, details card and button animate in during onViewReady and
 * out through buildOutAnimation, which runs the given task when the animation finishes.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.payeedetails

import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.databinding.FragmentPayeeDetailsBundleBinding
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.hideGenericButton
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.showTitleSubtitle
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * A saved bundle payee's details: written from its binding, BundlePayeeDetailsObserver,
 * PayeeDetailsEventHandler and BackPressNavigation (no file holds it).
 */
class BundlePayeeDetailsFragment :
    BaseFragmentVBDIBP<FragmentPayeeDetailsBundleBinding, BundlePayeeDetailsVM>(
        FragmentPayeeDetailsBundleBinding::inflate
    ) {

    /**
     * Koin's viewModel() delegate resolves the view model lazily for this fragment.
     */
    override val viewModel: BundlePayeeDetailsVM by viewModel()

    override fun onViewReady() {
        showTitleSubtitle(getString(R.string.payee_details))
        hideGenericButton()
        // The order here is the order the views are passed for the entry animation, and
        // buildOutAnimation lists the same three views.
        buildIn(
            AnimModel(heading, ComponentAnimation.HEADING),
            AnimModel(binding.componentPayeeDetails.root, ComponentAnimation.CARD),
            AnimModel(binding.componentContinue.btnContinue, ComponentAnimation.CARD),
        )
        // This text is set in code, so the shared continue component reads Pay now on this screen.
        binding.componentContinue.btnContinue.text = getString(R.string.pay_now)
        // The fragment only forwards the tap. The view model emits nothing when it holds no model.
        binding.componentContinue.btnContinue.setSingleClickListener { viewModel.onPayNowClicked() }
        // A new observer is made for each value. The StateFlow gives its current model as soon as
        // collection starts, then each change.
        launchWhenStarted {
            viewModel.bundlePayment.collect { BundlePayeeDetailsObserver(this@BundlePayeeDetailsFragment).invoke(it) }
        }
        // This needs its own coroutine because collect never returns. The SharedFlow has no
        // replay, so an event emitted while no collector is active is lost.
        launchWhenStarted {
            viewModel.payeeDetailsEvents.collect { PayeeDetailsEventHandler(this@BundlePayeeDetailsFragment).handle(it) }
        }
    }

    override fun buildOutAnimation(animate: Boolean, buildOutAnimationTask: () -> Unit) {
        // The same three views leave, and buildOutAnimationTask runs as onFinished; animate
        // decides whether they move or go at once.
        buildOut(
            AnimModel(heading, ComponentAnimation.HEADING),
            AnimModel(binding.componentPayeeDetails.root, ComponentAnimation.CARD),
            AnimModel(binding.componentContinue.btnContinue, ComponentAnimation.CARD),
            onFinished = buildOutAnimationTask, animate = animate
        )
    }

    override fun onBackPress() {
        // BackPressNavigation decides where back leads from here.
        BackPressNavigation(this).invoke()
    }
}
