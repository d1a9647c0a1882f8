/*
 * Collects a client name, invoice number and source account for a digital invoice payment, copying
 * each input into InvoiceDetailViewModel and reacting to its flows. onViewCreated sets the titles,
 * starts the entry animation, wires the account chooser, text watchers and Continue button, and
 * starts the collectors through initObserver. The view model decides when Continue is enabled,
 * when to move on to the amount and comment screen and which errors to show. Leaving the screen,
 * forward or back, first runs the build-out animation over the same six views.
 */
package app.com.brd.ui.payment.digitalinvoice.invoicedetail

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.databinding.FragmentInvoiceDetailBinding
import app.com.brd.ui.components.chooser.AccountChooserComponent
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.analytics.AnalyticsProvider
import com.veldarex.shared.analytics.FirebaseEvents
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVMBP
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.show
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.subHeading
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.setKeyboardHideOnClickListener
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.visibility
import kotlinx.coroutines.flow.FlowCollector

class InvoiceDetailFragment : BaseFragmentVMBP<FragmentInvoiceDetailBinding, InvoiceDetailViewModel>(
    FragmentInvoiceDetailBinding::inflate, InvoiceDetailViewModel::class.java
) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showTitleSubtitle(
            title = getString(R.string.digital_invoice),
            subtitle = getString(R.string.subtitle_digital_invoice_detail)
        )
        with(binding) {
            // initObserver is passed to buildIn as a trailing lambda, so the three collectors
            // start when buildIn invokes it rather than straight away.
            buildIn(
                arrayOf(
                    AnimModel(heading, ComponentAnimation.HEADING),
                    AnimModel(subHeading, ComponentAnimation.SUB_HEADING),
                    AnimModel(tvClientName, ComponentAnimation.TEXT_FIELD),
                    AnimModel(tvInvoiceNumber, ComponentAnimation.TEXT_FIELD),
                    AnimModel(componentContinue.btnContinue, ComponentAnimation.BOTTOM_BUTTON_DISABLED),
                    AnimModel(selectAccountLayout.root, ComponentAnimation.CARD),
                )
            ) {
                initObserver()
            }
            with(selectAccountLayout) {
                // The chooser reports its expanded state and an optional position. Its initial
                // selection comes from the position already held in the view model, so the chooser
                // and the view model start out in agreement.
                AccountChooserComponent(
                    binding = this,
                    actionState = {
                        isExpanded, position ->
                        if (position != null) {
                            // A null position leaves the stored selection as it was, so only an
                            // actual pick changes the source account.
                            viewModel.selectedFromAccountPosition.value = position
                        }
                        // the single-account group is hidden while the chooser is expanded
                        binding.groupAccountOne.visibility(!isExpanded)
                    },
                ).setSelectedValue(
                    viewModel.selectedFromAccountPosition.value.toInt()
                )
            }

            // Only afterTextChanged acts. It copies the whole current text on every edit, so the
            // view model always holds the full field value, not a delta.
            tvClientNameValue.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    viewModel.clientName.value = s.toString()
                }

            })

            // Works the same way as the client name watcher, but feeds invoiceNumber.
            tvInvoiceNumberValue.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    viewModel.invoiceNumber.value = s.toString()
                }

            })

            // The analytics event is sent before the view model handles the tap. Validation and
            // the navigation decision both happen in onContinueClicked, not here.
            componentContinue.btnContinue.setSingleClickListener {
                AnalyticsProvider.analytics.sendUIEvents(FirebaseEvents.DigitalInvoice.INVOICE_DETAIL_CONTINUE_CLICKED)
                viewModel.onContinueClicked()
            }
            // A tap on the background dismisses the soft keyboard.
            root.setKeyboardHideOnClickListener()
        }
    }

    private fun initObserver() {
        launchWhenStarted {
            viewModel.invoiceDetailsEvents.collect { event ->
                when (event) {
                    is InvoiceDetailViewModel.InvoiceDetailEvents.NavigateToAmountComment -> {
                        // The model carried by the event becomes the navigation argument for the
                        // amount and comment screen.
                        navigateTo(
                            InvoiceDetailFragmentDirections
                            .actionInvoiceDetailFragmentToAmountCommentDigitalInvoiceFragment(event.model)
                        )
                    }
                }
            }
        }
        launchWhenStarted {
            // Each Boolean emitted by the view model is written straight to isEnabled. The
            // button's state therefore follows the view model and is never computed in the
            // fragment.
            viewModel.btnEnableState.collect(object : FlowCollector<Boolean> {
                override suspend fun emit(value: Boolean) {
                    binding.componentContinue.btnContinue.isEnabled = value
                }

            })
        }
        launchWhenStarted {
            viewModel.baseEvents.collect {
                // Only ShowErrorMessage is handled here; other base events are ignored by this
                // collector.
                if (it is BaseViewModel.BaseEvent.ShowErrorMessage) DialogBox.ok(it.msg).show(childFragmentManager)
            }
        }
    }

    private fun navigateTo(direction: NavDirections) {
        // navigateTo passes true for animImmediate. The navigation call runs only as the
        // onFinished callback, after the build-out animation.
        buildOutAnimation(true) {
            findNavController().navigate(directions = direction)
        }
    }

    /**
     * The view list must match the one given to buildIn in onViewCreated, so a view added to the
     * layout needs an entry in both places.
     */
    override fun buildOutAnimation(animImmediate: Boolean, onBuildOutFinished: () -> Unit) {
        with(binding) {
            buildOut(
                arrayOf(
                    AnimModel(heading, ComponentAnimation.HEADING),
                    AnimModel(subHeading, ComponentAnimation.SUB_HEADING),
                    AnimModel(tvClientName, ComponentAnimation.TEXT_FIELD),
                    AnimModel(tvInvoiceNumber, ComponentAnimation.TEXT_FIELD),
                    AnimModel(componentContinue.btnContinue, ComponentAnimation.BOTTOM_BUTTON_DISABLED),
                    AnimModel(selectAccountLayout.root, ComponentAnimation.CARD),
                ),
                animate = animImmediate,
                onFinished = onBuildOutFinished
            )
        }
    }

    /**
     * Back uses the default animImmediate and calls navigateBack only once the build-out has
     * finished.
     */
    override fun onBackPressed() {
        buildOutAnimation(onBuildOutFinished = {
            navigateBack()
        })
    }
}
