/*
 * Built on BaseFragmentVM, which receives the view model's class, and wired in onViewCreated.
 * Typing writes userName into the view model and Next calls onNextClick. The screen moves on only
 * when the view model emits OnNext, and it passes that event's userName to the password step.
 * errorVisibility toggles tvError, base events go to SACreateUserNameFragmentAddObservers, and
 * both the header arrow and system back navigate back.
 */
package app.com.brd.ui.smartaccount.cardactivationandsignup.createusername

import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.databinding.FragmentSaCreateUserNameBinding
import app.com.brd.ui.smartaccount.components.HeaderComponent
import com.veldarex.shared.base.fragment.BaseFragmentVM
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.visibility

/** Smart account: the user name for signing in, checked with the server before the password step. */
class SACreateUserNameFragment : BaseFragmentVM<FragmentSaCreateUserNameBinding, SACreateUserNameViewModel>(
    FragmentSaCreateUserNameBinding::inflate, SACreateUserNameViewModel::class.java
) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // super runs first, before binding and viewModel are used below.
        super.onViewCreated(view, savedInstanceState)
        // HeaderComponent is created only for what it does to binding.header; the instance is not
        // kept.
        HeaderComponent(binding.header, getString(R.string.username), getString(R.string.username_sub))
        binding.apply {
            componentTopHeader.arrowBack.setSingleClickListener { navigateBack() }
            // Every edit replaces the view model's userName with the field's whole text.
            userName.doAfterTextChanged { viewModel.userName.value = it.toString() }
            componentContinue.btnContinue.text = getString(R.string.next)
            componentContinue.btnContinue.setSingleClickListener { viewModel.onNextClick() }
        }
        launchWhenStarted { viewModel.errorVisibility.collect { binding.tvError.visibility(it) } }
        launchWhenStarted {
            viewModel.events.collect {
                // Other event types are ignored. The user name handed to the password step comes
                // from the event, not from the text field.
                if (it is SACreateUserNameViewModel.Events.OnNext) findNavController().navigate(
                    SACreateUserNameFragmentDirections.actionSaCreateUserNameFragmentToSaCreatePasswordFragment(it.userName)
                )
            }
        }
        // The suppression covers the cast of the collector below to a suspend function of
        // BaseEvent.
        @Suppress("UNCHECKED_CAST")
        launchWhenStarted {
            viewModel.baseEvents.collect(SACreateUserNameFragmentAddObservers(this@SACreateUserNameFragment, null) as suspend (BaseViewModel.BaseEvent) -> Unit)
        }
        // System back does the same thing as the header arrow.
        registerBackPress { navigateBack() }
    }
}
