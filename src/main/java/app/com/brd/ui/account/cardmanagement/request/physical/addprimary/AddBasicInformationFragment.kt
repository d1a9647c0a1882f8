/*
 * Collects the name to print on the card and hands it to the view model, then reacts to the events
 * the view model sends back. onViewCreated sets the header, binds the layout, wires the continue
 * button, plays the enter animation, starts collecting events and installs a back handler. Both
 * the back press and the success dialog run buildOutAnimation first and navigate only from its
 * completion callback. The binding is valid only between onViewCreated and onDestroyView.
 */
package app.com.brd.ui.account.cardmanagement.request.physical.addprimary

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.com.brd.R
import app.com.brd.databinding.FragmentAddBasicInformationBinding
import com.veldarex.shared.extensions.hideGenericButton
import app.com.brd.utils.extensions.setBottomNavSelection
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.subHeading
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.setKeyboardHideOnClickListener
import com.veldarex.shared.extensions.setSingleClickListener

class AddBasicInformationFragment :
    BaseFragmentWithVm<AddBasicInformationViewModel>(
        R.layout.fragment_add_basic_information,
        AddBasicInformationViewModel::class.java
    ) {
    /**
     * Backing field for the view binding: set in onViewCreated and cleared in onDestroyView, so
     * the fragment holds no views after they are destroyed.
     */
    private var _binding: FragmentAddBasicInformationBinding? = null
    /**
     * Reading this while the backing field is null throws, because of the non-null assertion.
     */
    private val binding: FragmentAddBasicInformationBinding
        get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setBottomNavSelection(0)
        hideGenericButton()
        showTitleSubtitle(
            getString(R.string.basic_info),
            getString(R.string.confirm_name)
        )
        // Must be bound before addObservers and registerBackPress, since the event collector and
        // buildOutAnimation both read binding.
        _binding = FragmentAddBasicInformationBinding.bind(view)
        with(binding) {
            root.setKeyboardHideOnClickListener()
            with(componentContinue.btnContinue) {
                text = getString(R.string.next)
                setSingleClickListener {
                    // The field text is passed as it stands. The outcome returns as an event on
                    // addBasicInformationEvents, which AddObserversCollector handles.
                    getViewModel.onProceedNext(binding.nameOnCard.text.toString())
                }
            }

            buildIn(
                arrayOf(
                    AnimModel(heading, ComponentAnimation.HEADING),
                    AnimModel(subHeading, ComponentAnimation.SUB_HEADING),
                    AnimModel(tvHelperText, ComponentAnimation.SUB_HEADING),
                    AnimModel(nameOnCardIl, ComponentAnimation.TEXT_FIELD),
                    AnimModel(componentContinue.btnContinue, ComponentAnimation.BOTTOM_BUTTON)
                )
            )
        }

        addObservers()
        // The exit animation plays before navigateBack, which runs only in the completion
        // callback.
        registerBackPress {
            buildOutAnimation {
                navigateBack()
            }
        }
    }

    private fun addObservers() {
        // Collection is scoped to the view lifecycle, so events are handled only while the view is
        // at least started, and collection stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            getViewModel.addBasicInformationEvents.collect(AddObserversCollector(this@AddBasicInformationFragment))
        }
    }

    override fun buildOutAnimation(animate: Boolean, onFinished: () -> Unit) {
        // The text field and button leave with the CARD animation, not the TEXT_FIELD and
        // BOTTOM_BUTTON ones used on entry. Callers navigate inside onFinished.
        buildOut(
            arrayOf(
                AnimModel(heading, ComponentAnimation.HEADING),
                AnimModel(subHeading, ComponentAnimation.SUB_HEADING),
                AnimModel(binding.tvHelperText, ComponentAnimation.SUB_HEADING),
                AnimModel(binding.nameOnCardIl, ComponentAnimation.CARD),
                AnimModel(binding.componentContinue.btnContinue, ComponentAnimation.CARD)
            ),
            animate,
            onFinished
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super, so any later access through binding fails at once instead of
        // reaching a detached view.
        _binding = null
    }
}
