/*
 * Screen that collects a card number split across four fields and passes it to
 * AddWizTopUpViewModel. onViewCreated sets the activity-wide bottom-nav selection and the header,
 * binds the view, then calls setupViews. setupViews wires the continue button, the card fields and
 * the entry animation. Digits flow from the fields into the view model's cardNo. Observers on
 * cardNo and addWizTopUpEvents start only once the entry animation finishes, and a back press
 * plays the exit animation before popping the back stack.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.wiztopup.add

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.databinding.FragmentAddWizTopUpBinding
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.subHeading
import com.veldarex.shared.extensions.hideGenericButton
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.repeatWhenStarted
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.setKeyboardHideOnClickListener
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.showKeyboard
import com.veldarex.shared.sharedviewmodels.inside.BottomMenu
import com.veldarex.shared.sharedviewmodels.inside.MainActivitySharedViewModel
import com.veldarex.shared.utils.textwatchers.CardFieldsWatcher
import kotlinx.coroutines.flow.collectLatest

class AddWizTopUpFragment :
    BaseFragmentWithVm<AddWizTopUpViewModel>(
        R.layout.fragment_add_wiz_top_up,
        AddWizTopUpViewModel::class.java,
    ) {
    /**
     * Set only between onViewCreated and onDestroyView, and cleared there so the destroyed view
     * hierarchy is not retained.
     */
    private var _binding: FragmentAddWizTopUpBinding? = null
    /**
     * Throws if read before the bind call or after onDestroyView, so any callback that touches it
     * must run while the view exists.
     */
    internal val binding get() = _binding!!
    /**
     * Scoped to the activity, so the bottom-nav selection set here is shared with the activity and
     * other fragments using it.
     */
    private val mainActivitySharedViewModel: MainActivitySharedViewModel by activityViewModels()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        mainActivitySharedViewModel.setBottomNavSelection(BottomMenu.PAYMENTS)
        hideGenericButton()
        showTitleSubtitle(
            getString(R.string.wiz_top_up),
            getString(R.string.enter_card),
        )
        _binding = FragmentAddWizTopUpBinding.bind(view)
        setupViews()
    }

    private fun setupViews() = with(binding) {
        componentContinue.btnContinue.setSingleClickListener {
            // The branch depends only on whether the holder-name text is empty. Empty calls
            // addBillDetail, while any text, even spaces, calls generateOTPForAddition(true).
            if (componentAddCard.cardHolderName.text.toString().isEmpty()) {
                getViewModel.addBillDetail()
            } else {
                getViewModel.generateOTPForAddition(true)
            }
        }

        componentAddCard.apply {
            cardNumber1.requestFocus()

            // The watcher receives the fields in this order, so cardNumber1 holds the first group
            // of digits.
            val textViewList = listOf(
                cardNumber1, cardNumber2, cardNumber3, cardNumber4,
            )

            // Each card number the watcher reports is written into cardNo, which addObservers then
            // collects.
            CardFieldsWatcher(
                fields = textViewList,
                groupSize = 4,
                onCardNumberChanged = {
                    getViewModel.cardNo.value = it
                },
            ).attach()
        }
        binding.root.setKeyboardHideOnClickListener()
        buildIn(
            arrayOf(
                AnimModel(heading, ComponentAnimation.HEADING),
                AnimModel(subHeading, ComponentAnimation.SUB_HEADING),
                AnimModel(binding.componentAddCard.root, ComponentAnimation.CARD),
                AnimModel(binding.componentContinue.root, ComponentAnimation.BOTTOM_BUTTON_DISABLED),
            ),
        ) {
            // Runs in the completion block of buildIn, so observation and the keyboard on the
            // first field begin only after the views have animated in.
            addObservers()
            componentAddCard.cardNumber1.showKeyboard()
        }

        registerBackPress {
            // The back stack is popped only inside the exit animation's completion block, not
            // immediately on the press.
            buildOutAnimation {
                findNavController().popBackStack()
            }
        }
    }

    fun addObservers() {
        repeatWhenStarted {
            // collectLatest cancels the handler's previous run when a newer card number arrives,
            // so only the latest value is fully processed.
            getViewModel.cardNo.collectLatest(AddObserversSuspendLambda(this@AddWizTopUpFragment, null) as suspend (String) -> Unit)
        }

        repeatWhenStarted {
            // Unlike the cardNo observer, collect lets the handler finish each event before taking
            // the next.
            getViewModel.addWizTopUpEvents.collect(AddWizTopUpEventCollector(this@AddWizTopUpFragment))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun buildOutAnimation(
        animate: Boolean,
        block: () -> Unit,
    ) {
        // Animates the same four views as buildIn, but the button uses BOTTOM_BUTTON instead of
        // BOTTOM_BUTTON_DISABLED, and block runs when buildOut completes.
        buildOut(
            arrayOf(
                AnimModel(heading, ComponentAnimation.HEADING),
                AnimModel(subHeading, ComponentAnimation.SUB_HEADING),
                AnimModel(binding.componentAddCard.root, ComponentAnimation.CARD),
                AnimModel(binding.componentContinue.root, ComponentAnimation.BOTTOM_BUTTON),
            ),
            animate,
        ) {
            block()
        }
    }
}
