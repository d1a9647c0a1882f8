/*
 * Runs the screen where the user enters a consumer number for a new ISP bill and moves on to a
 * confirmation screen. onViewReady sets the shared navigation state, the title and the input
 * field, and every text change is copied into the view model's consumerNumber. A scanned barcode
 * result also fills the field and reaches the view model through the same watcher. Flow collection
 * starts only after the entry animation ends. A NavigateToReviewAddScreen event plays the exit
 * animation and then navigates, passing the event's bill onward.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.add

import android.text.Editable
import android.text.TextWatcher
import androidx.fragment.app.activityViewModels
import com.veldarex.billsandpayments.R
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.databinding.FragmentAddIspBillBinding
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.subHeading
import com.veldarex.shared.extensions.hideGenericButton
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.repeatWhenStarted
import com.veldarex.shared.extensions.setAlphaNumericInputType
import com.veldarex.shared.extensions.setBillBarcodeFragmentResultListener
import com.veldarex.shared.extensions.setKeyboardHideOnClickListener
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.sharedviewmodels.inside.BottomMenu
import com.veldarex.shared.sharedviewmodels.inside.MainActivitySharedViewModel
import kotlinx.coroutines.flow.collectLatest
import androidx.navigation.fragment.findNavController
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The base class takes the binding inflater, so the binding and its views are reached through
 * binding or the bare view names inside apply.
 */
class AddISPBillFragment :
    BaseFragmentVBDIBP<FragmentAddIspBillBinding, AddISPBillViewModel>(FragmentAddIspBillBinding::inflate) {

    /**
     * Injected through Koin and scoped to this fragment, so the entered number and validity state
     * last only as long as this screen.
     */
    override val viewModel: AddISPBillViewModel by viewModel()
    /**
     * Scoped to the hosting activity, so the bottom navigation selection set here is shared with
     * the other screens.
     */
    private val mainActivitySharedViewModel: MainActivitySharedViewModel by activityViewModels()

    override fun onViewReady() {
        with(mainActivitySharedViewModel) {
            setBottomNavSelection(BottomMenu.PAYMENTS)
        }
        hideGenericButton()
        showTitleSubtitle(
            getString(R.string.add_new_bill),
            getString(R.string.isp_bill)
        )
        binding.apply {
            // The hint is set in code, so it overrides any hint in the layout.
            consumerNumberIl.hint = getString(R.string.mdn_number)

            // This is to change the input type of the edit text to alpha numeric input type
            consumerNumber.setAlphaNumericInputType(false)

            // This is to add TextWatcher listener on consumer number text field to track changes
            consumerNumber.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // This runs on each keystroke and on programmatic setText, so the view model
                    // always holds the field's current text.
                    viewModel.consumerNumber.value = s.toString()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // Do nothing here
                }

                override fun afterTextChanged(s: Editable?) {
                    // Do nothing here
                }
            })

            // This is to handle the click event of continue button
            componentContinue.btnContinue.setSingleClickListener {
                viewModel.onContinueClicked()
            }

            root.setKeyboardHideOnClickListener()

            setBillBarcodeFragmentResultListener { barcodeGenericData ->
                // Set consumer number from barcode data
                binding.consumerNumber.setText(barcodeGenericData)
            }
            // addObservers is passed as the completion action, so no flow is collected until the
            // intro animation has run.
            buildIn(
                arrayOf(
                    AnimModel(heading, ComponentAnimation.HEADING),
                    AnimModel(subHeading, ComponentAnimation.SUB_HEADING),
                    AnimModel(component.root, ComponentAnimation.CARD),
                    AnimModel(consumerNumberIl, ComponentAnimation.CARD),
                    AnimModel(binding.componentContinue.btnContinue, ComponentAnimation.BOTTOM_BUTTON)
                )
            ) { addObservers() }
        }
    }

    private fun addObservers() {
        repeatWhenStarted {
            // collectLatest cancels handling of an earlier event if a newer one arrives before it
            // finishes.
            viewModel.baseEvents.collectLatest {
                observeEvent(it)
            }
        }

        repeatWhenStarted {
            // Each emitted bills value is passed to an AddISPBillFragmentAddObserversCollector
            // built around this fragment.
            viewModel.bills.collectLatest { AddISPBillFragmentAddObserversCollector(this@AddISPBillFragment)(it) }
        }

        launchWhenStarted {
            // Each validity value goes to AddISPBillFragmentAddObservers3Lambda, suspending until
            // that call returns.
            viewModel.isFormValid.collectLatest { enabled ->
                suspendCoroutineUninterceptedOrReturn<Any?> { AddISPBillFragmentAddObservers3Lambda(this@AddISPBillFragment, null).invoke(enabled, it) }
            }
        }

        launchWhenStarted {
            viewModel.addNewBillEvents.collectLatest {
                when (it) {
                    is AddISPBillViewModel.AddNewBillEvent.NavigateToReviewAddScreen -> buildOutAnimation(true) {
                        // Navigation waits for the exit animation, and the generated directions
                        // carry the event's bill to the confirm screen.
                        findNavController().navigate(AddISPBillFragmentDirections.actionAddISPBillFragmentToAddBillConfirmFragment(it.bill))
                    }
                }
            }
        }

    }

    /**
     * Animates the same views as the entry list, but the input uses TEXT_FIELD and the button uses
     * CARD instead of BOTTOM_BUTTON.
     */
    override fun buildOutAnimation(isNextFragmentSelf: Boolean, afterAction: () -> Unit) {
        buildOut(
            arrayListOf(
                AnimModel(heading, ComponentAnimation.HEADING),
                AnimModel(subHeading, ComponentAnimation.SUB_HEADING),
                AnimModel(binding.component.root, ComponentAnimation.CARD),
                AnimModel(binding.consumerNumberIl, ComponentAnimation.TEXT_FIELD),
                AnimModel(binding.componentContinue.btnContinue, ComponentAnimation.CARD)
            ),
            isNextFragmentSelf,
            afterAction
        )
    }

    /**
     * Back press only plays the exit animation with an empty follow-up action, so no navigation is
     * triggered here.
     */
    override fun onBackPress() {
        buildOutAnimation {
        }
    }
}
