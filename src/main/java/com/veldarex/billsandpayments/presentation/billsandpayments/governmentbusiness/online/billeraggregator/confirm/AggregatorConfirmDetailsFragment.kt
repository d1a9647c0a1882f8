/*
 * Runs a screen for confirming details, with a text field, yes/no buttons on a details card and a
 * continue button. Edits to the text field are copied into viewModel.consumerNick, and clicks are
 * passed to view-model methods. Results come back on four view-model flows, each collected in its
 * own repeatWhenStarted block and handed to a helper that receives this fragment. setGradients and
 * setButtonsAttrs are public, so outside code can restyle the card. Entry animation runs during
 * layout setup, and the exit animation runs before back navigation.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.confirm

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.databinding.FragmentAggregatorConfirmDetailsBinding
import com.veldarex.shared.animation.toBottomButtonAnim
import com.veldarex.shared.animation.toCardAnim
import com.veldarex.shared.animation.toHeadingAnim
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.repeatWhenStarted
import com.veldarex.shared.extensions.setAlphaNumericInputType
import com.veldarex.shared.extensions.setBackgroundTint
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.showTopHeader
import com.veldarex.shared.sharedviewmodels.inside.BottomMenu
import com.veldarex.shared.sharedviewmodels.inside.MainActivitySharedViewModel
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel

class AggregatorConfirmDetailsFragment: BaseFragmentVBDIBP<FragmentAggregatorConfirmDetailsBinding, AggregatorConfirmDetailsViewModel>(FragmentAggregatorConfirmDetailsBinding::inflate) {

    override val viewModel by viewModel<AggregatorConfirmDetailsViewModel>()

    private val mainActivitySharedViewModel by activityViewModels<MainActivitySharedViewModel>()

    /**
     * The header, bottom-nav tab and title are set first, then the listeners and animations, and
     * only then do the flow collectors start.
     */
    override fun onViewReady() {
        showTopHeader(true)
        mainActivitySharedViewModel.setBottomNavSelection(BottomMenu.PAYMENTS)
        showTitleSubtitle(title = getString(R.string.confirm_details))
        setupLayout()
        allObservers()
    }

    private fun setupLayout() {
        with(binding) {
            psid.setAlphaNumericInputType()
            psid.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Runs on every change, including text set from code, and copies the whole
                    // text. A null CharSequence becomes the string "null", because Kotlin's
                    // toString on a nullable value gives that.
                    viewModel.consumerNick.value = s.toString()
                }
            })

            payeeDetails.yes.setSingleClickListener {
                viewModel.onYesClick()
            }

            payeeDetails.no.setSingleClickListener {
                viewModel.onNoClick()
            }

            componentContinue.btnContinue.setSingleClickListener {
                viewModel.onContinueClicked()
            }

            // Entry animation covers the heading, the card and the continue bar. The exit list in
            // buildOutAnimation also includes psidIl.
            buildIn(
                arrayOf(
                    heading.toHeadingAnim,
                    payeeDetails.root.toCardAnim,
                    componentContinue.root.toBottomButtonAnim
                )
            )
        }
    }

    private fun allObservers() {
        repeatWhenStarted {
            // collectLatest cancels handling of a payModel value that is still running when a
            // newer one arrives.
            viewModel.payModel.collectLatest {
                AllObservers11(this@AggregatorConfirmDetailsFragment).invoke(it)
            }
        }
        repeatWhenStarted {
            // Plain collect handles every emitted position in order, and none is cancelled by a
            // later one.
            viewModel.selectedButtonPosition.collect(AllObservers21(this@AggregatorConfirmDetailsFragment))
        }
        repeatWhenStarted {
            // The cast lets the collector object be passed as a suspend function of Events.
            viewModel.events.collectLatest(
                AggregatorConfirmDetailsFragmentAllObservers3x1(this@AggregatorConfirmDetailsFragment, null) as suspend (AggregatorConfirmDetailsViewModel.Events) -> Unit
            )
        }
        repeatWhenStarted {
            viewModel.baseEvents.collectLatest {
                AggregatorConfirmEventHandler(this@AggregatorConfirmDetailsFragment).handle(it)
            }
        }
    }

    /**
     * The second value goes to setBackgroundColor, so it must be a color int, not a resource id.
     * The first is a drawable resource.
     */
    fun setGradients(backgroundResource: Int, backgroundResource2: Int) {
        val payeeDetails = binding.payeeDetails
        payeeDetails.details.setBackgroundResource(backgroundResource)
        payeeDetails.profileImage.setBackgroundColor(backgroundResource2)
    }

    /**
     * The arguments come in pairs for the yes button and then the no button: a background tint,
     * then a text color.
     */
    fun setButtonsAttrs(backgroundResource: Int, textColor:Int, backgroundResource2: Int,textColor2:Int ) {
        val payeeDetails = binding.payeeDetails
        payeeDetails.yes.setBackgroundTint(backgroundResource)
        payeeDetails.yes.setTextColor(textColor)
        payeeDetails.no.setBackgroundTint(backgroundResource2)
        payeeDetails.no.setTextColor(textColor2)
    }

    override fun buildOutAnimation(backPress: Boolean, onDone: () -> Unit) {
        with(binding) {
            buildOut(
                arrayOf(
                    heading.toHeadingAnim,
                    payeeDetails.root.toCardAnim,
                    componentContinue.root.toCardAnim,
                    psidIl.toCardAnim
                )
                , backPress, onDone
            )
        }
    }

    override fun onBackPress() {
        // Navigation runs as the onDone callback, so the screen leaves only after the exit
        // animation ends. backPress is passed as false here.
        buildOutAnimation(false, BackNavigation(this))
    }
}
