/*
 * Shows the card expiry and CVV entry screen for funding a smart account: it binds the layout,
 * formats expiry input as it is typed, animates its views in, and passes "next" taps to the view
 * model. The back press and the back arrow both go through onBack, which plays the exit animation
 * before leaving. Both animations use buildAnim, which reads the binding, so they depend on the
 * view having been bound first.
 */
package app.com.brd.ui.smartaccount.fundyouraccount.inputcarddetails

import android.os.Bundle
import android.view.View
import app.com.brd.R
import app.com.brd.databinding.FragmentSaInputCardDetailsBinding
import app.com.brd.utils.extensions.addWatcherWithFormatter
import com.veldarex.shared.extensions.launchWhenStarted
import app.com.brd.utils.formatter.ExpiryDateFormatter
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.setKeyboardHideOnClickListener
import com.veldarex.shared.extensions.setSingleClickListener

class SAInputCardDetailsFragment :
    BaseFragmentWithVm<SAInputCardDetailsViewModel>(R.layout.fragment_sa_input_card_details, SAInputCardDetailsViewModel::class.java) {

    private var _binding: FragmentSaInputCardDetailsBinding? = null
    /**
     * Non-null accessor that throws if read before onViewCreated assigns _binding.
     */
    private val binding get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must come before buildIn, because buildAnim reads the bound views.
        _binding = FragmentSaInputCardDetailsBinding.bind(view)
        registerBackPress {
            onBack()
        }
        buildIn(buildAnim())

        // The expiry field's text is reformatted by ExpiryDateFormatter as the user types.
        binding.expiry.addWatcherWithFormatter(ExpiryDateFormatter())

        binding.componentTopHeader.arrowBack.setSingleClickListener { onBack() }
        binding.root.setKeyboardHideOnClickListener(true)

        binding.componentContinue.btnContinue.apply {
            text = getString(R.string.next)
            setSingleClickListener {
                getViewModel.onNextClick()
            }
        }

        addObservers()
    }

    private fun onBack() {
        // Navigation runs only in the completion callback, so the views finish animating out
        // before the screen is left.
        buildOutAnimation{
            navigateBack()
        }
    }

    private fun addObservers() {
        launchWhenStarted {

        }
    }

    override fun buildOutAnimation(isReverse: Boolean, onComplete: () -> Unit) {
        // Uses the same view list as the entry animation, so exit animates the same views, with
        // isReverse passed through.
        buildOut(buildAnim(), isReverse, onComplete)
    }

    private fun buildAnim(): ArrayList<AnimModel> {
        // A new list is built on each call from the current binding, so it always points at the
        // live views.
        val list = ArrayList<AnimModel>()
        list.add(AnimModel(binding.cardCVV, ComponentAnimation.CARD))
        list.add(AnimModel(binding.cardExpiry, ComponentAnimation.CARD))
        list.add(AnimModel(binding.tvHeading, ComponentAnimation.HEADING))
        list.add(AnimModel(binding.tvSubHeading, ComponentAnimation.SUB_HEADING))
        list.add(AnimModel(binding.tvExpiryFormat, ComponentAnimation.SUB_HEADING))
        list.add(AnimModel(binding.componentContinue.root, ComponentAnimation.BOTTOM_BUTTON))
        list.add(AnimModel(binding.componentTopHeader.arrowBack, ComponentAnimation.BACK_ARROW))
        return list
    }
}
