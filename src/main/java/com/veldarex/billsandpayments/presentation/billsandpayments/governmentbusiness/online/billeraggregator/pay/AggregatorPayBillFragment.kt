/*
 * Builds the pay-bill screen for an online aggregator payment. On view ready it shows the header,
 * marks the payments tab through the activity-wide view model, starts two flow collectors and then
 * adjusts the layout. The account chooser writes the picked position into the view model's
 * selectedAccountPosition, and the continue button hands control to the view model. Pay models and
 * one-off events from the view model go to separate collector and subscriber objects while the
 * view is started. Entry and exit animate the same six views, and a back press runs the exit
 * animation before the back handler.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.pay

import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.databinding.FragmentPayBill2Binding
import com.veldarex.shared.animation.toBottomButtonAnim
import com.veldarex.shared.animation.toCardAnim
import com.veldarex.shared.animation.toHeadingAnim
import com.veldarex.shared.animation.toSubHeadingAnim
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.components.chooser.AccountChooserComponent
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.gone
import com.veldarex.shared.extensions.invisible
import com.veldarex.shared.extensions.repeatWhenStarted
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.showTopHeader
import com.veldarex.shared.extensions.visibility
import com.veldarex.shared.extensions.visible
import com.veldarex.shared.sharedviewmodels.inside.BottomMenu
import com.veldarex.shared.sharedviewmodels.inside.MainActivitySharedViewModel
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class AggregatorPayBillFragment :
    BaseFragmentVBDIBP<FragmentPayBill2Binding, AggregatorPayBillViewModel>(
        FragmentPayBill2Binding::inflate
    ) {

    /**
     * Resolved through Koin for this fragment, while the view model below comes from the host
     * activity, so the bottom-navigation selection is shared with it.
     */
    override val viewModel: AggregatorPayBillViewModel by viewModel()
    private val mainActivitySharedViewModel: MainActivitySharedViewModel by activityViewModels()

    override fun onViewReady() {
        showTopHeader(true)
        mainActivitySharedViewModel.setBottomNavSelection(BottomMenu.PAYMENTS)
        val text = getString(R.string.pay)
        showTitleSubtitle(text)
        allObservers()
        setupLayout()
    }

    private fun setupLayout() = with(binding) {

        // A null position leaves the stored selection unchanged, and the group is visible only
        // while the chooser is collapsed.
        AccountChooserComponent(
            binding = selectAccountLayout,
            actionState = { isExpanded, position ->
                position?.let { viewModel.selectedAccountPosition.value = it }
                binding.group.visibility(!isExpanded)
            }
        ).apply {
            // Restores the chooser to the stored position; the cast throws if that value is null
            // or not an Int.
            setSelectedValue((viewModel.selectedAccountPosition.value as Int))
        }

        componentContinue.btnContinue.setSingleClickListener {
            viewModel.onContinueClicked()
        }

        //ADJUSTS THE LAYOUT TO ONLINE PAYMENT
        payeeDetails.apply {

            // return@with leaves the whole setupLayout lambda, so if gradientView is not a
            // ConstraintLayout, the rest of the payee adjustments and the buildIn entry animation
            // are skipped.
            val layout = gradientView as? ConstraintLayout
                ?: return@with

            val constraintSet = ConstraintSet()

            lblAccountNumber.gone()
            lblBankName.gone()
            nameInitials.gone()
            edit.gone()
            // Invisible rather than gone, so the delete view keeps its space in the layout.
            delete.invisible()
            img.visible()

            bankName.textSize = 12f

            profileImage.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
            img.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.menu_online_payments))

            // Copies the layout's current constraints so that only the two start connections below
            // change when the set is applied.
            constraintSet.clone(layout)

            // Aligns accountNumber and, next, bankName with payeeName's start edge at zero margin.
            constraintSet.connect(
                accountNumber.id,
                ConstraintSet.START,
                payeeName.id,
                ConstraintSet.START,
                0
            )
            constraintSet.connect(
                bankName.id,
                ConstraintSet.START,
                payeeName.id,
                ConstraintSet.START,
                0
            )

            constraintSet.applyTo(layout)

        }

        // Entry animation for the six views, in the same order as buildOutAnimation.
        buildIn(
            arrayOf(
                heading.toHeadingAnim,
                payFrom.root.toSubHeadingAnim,
                payTo.root.toSubHeadingAnim,
                selectAccountLayout.root.toCardAnim,
                payeeDetails.root.toCardAnim,
                componentContinue.btnContinue.toBottomButtonAnim
            )
        )

    }

    private fun allObservers() {
        repeatWhenStarted {
            // collectLatest cancels unfinished work for an older pay model when a new one arrives,
            // and each emission gets a new collector.
            viewModel.payModel.collectLatest { payModel ->
                AllObserversCollector(this@AggregatorPayBillFragment).collect(payModel)
            }
        }

        repeatWhenStarted {
            // The subscriber is cast to the suspend function type that collectLatest expects; the
            // cast is unchecked.
            @Suppress("UNCHECKED_CAST")
            viewModel.events.collectLatest(AllObserversSubscriber(this@AggregatorPayBillFragment) as suspend (AggregatorPayBillViewModel.Events) -> Unit)
        }
    }

    /**
     * This sets the Gradient for payee details
     * @param resId Int
     * @see binding.payeeDetails.gradientView
     */
    private fun setGradient(@DrawableRes resId: Int) {
        binding.payeeDetails.gradientView.setBackgroundResource(resId)
    }

    /**
     * Exit animation for the same six views; the continue button uses the card animation here.
     */
    override fun buildOutAnimation(isAddAnimation: Boolean, animEnd: () -> Unit) {
        with(binding) {
            buildOut(
                arrayOf(
                    heading.toHeadingAnim,
                    payFrom.root.toSubHeadingAnim,
                    payTo.root.toSubHeadingAnim,
                    selectAccountLayout.root.toCardAnim,
                    payeeDetails.root.toCardAnim,
                    componentContinue.btnContinue.toCardAnim
                ),
                isAddAnimation,
                animEnd
            )
        }
    }

    override fun onBackPress() {
        // The back handler is passed as the animEnd callback, so it runs after the exit animation
        // rather than at once.
        buildOutAnimation {
            AggregatorPayBillOnBackPress(this).invoke()
        }
    }
}
