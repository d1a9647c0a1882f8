/*
 * Shows the contact step of a physical card request, where the user enters a CNIC, email and place
 * of birth and taps Next. CNIC text goes through CNICTextWatcher, and its callback value is
 * written to the base class's getViewModel.cnic. Email and place of birth are read from the fields
 * only on click and passed to viewModel.onProceedNext. The view model answers through
 * addContactEvents, which addObservers collects to either open the address screen or show an error
 * dialog. Both leaving paths, Next and back, run buildOutAnimation before navigating.
 */
package app.com.brd.ui.account.cardmanagement.request.physical.addcontact

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.com.brd.R
import app.com.brd.databinding.FragmentAddContactBinding
import com.veldarex.shared.extensions.hideGenericButton
import app.com.brd.utils.extensions.setBottomNavSelection
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.setKeyboardHideOnClickListener
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.show
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.subHeading
import com.veldarex.shared.utils.textwatchers.CNICTextWatcher

class AddContactFragment :
    BaseFragmentWithVm<AddContactViewModel>(R.layout.fragment_add_contact, AddContactViewModel::class.java) {
    private var _binding: FragmentAddContactBinding? = null
    /**
     * Throws if read before onViewCreated sets _binding or after onDestroyView clears it, so it
     * must only be used while the view exists.
     */
    private val binding get() = _binding!!

    private lateinit var viewModel: AddContactViewModel

    private val args: AddContactFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setBottomNavSelection(0)
        hideGenericButton()
        showTitleSubtitle(
            getString(R.string.contact_information),
            getString(R.string.confirm_or_update)
        )

        // Binds to the view the base class already inflated from R.layout.fragment_add_contact
        // rather than inflating a new one.
        _binding = FragmentAddContactBinding.bind(view)
        viewModel = ViewModelProvider(this)[AddContactViewModel::class.java]

        // The CNIC reaches the view model on every change reported by the watcher, unlike email
        // and place of birth, which are read once at click time.
        binding.cnic.addTextChangedListener(CNICTextWatcher { getViewModel.cnic.value = it })

        with(binding.componentContinue) {
            btnContinue.text = getString(R.string.next)
            btnContinue.setSingleClickListener {
                viewModel.onProceedNext(binding.email.text.toString(), binding.placeOfBirth.text.toString())
            }
        }

        binding.root.setKeyboardHideOnClickListener()

        buildIn(
            AnimModel(heading, ComponentAnimation.HEADING),
            AnimModel(subHeading, ComponentAnimation.SUB_HEADING),
            AnimModel(binding.cnicIl, ComponentAnimation.TEXT_FIELD),
            AnimModel(binding.emailIl, ComponentAnimation.TEXT_FIELD),
            AnimModel(binding.placeOfBirthIl, ComponentAnimation.TEXT_FIELD),
            AnimModel(binding.componentContinue.btnContinue, ComponentAnimation.BOTTOM_BUTTON),
        )

        addObservers()

        // Back press plays the exit animation with buildOutAnimation's default animated value and
        // pops only once it finishes.
        registerBackPress {
            buildOutAnimation {
                navigateBack()
            }
        }
    }

    private fun addObservers() {
        // Collection is tied to the view lifecycle, so it pauses below STARTED and is cancelled
        // when the view is destroyed, before binding is cleared.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.addContactEvents.collect {
                when (it) {
                    is AddContactViewModel.AddContactEvents.ProceedToAddressScreen -> {
                        val action =
                            AddContactFragmentDirections.addContactFragmentToAddAddressFragment(it.secondaryCardModel)
                        // Navigation sits in onFinished so the exit animation completes before the
                        // address screen, given the event's secondaryCardModel, replaces this one.
                        buildOutAnimation(true) {
                            findNavController().navigate(action)
                        }
                    }
                    is AddContactViewModel.AddContactEvents.ShowErrorMessage -> {
                        // The empty callback means OK only dismisses; using childFragmentManager
                        // scopes the dialog to this fragment.
                        DialogBox.ok(it.msg) {}.show(childFragmentManager)
                    }
                }
            }
        }
    }

    /**
     * Fields and button leave with CARD animations although they entered with TEXT_FIELD and
     * BOTTOM_BUTTON; animated lets a caller skip the motion, and onFinished is passed through
     * unchanged.
     */
    override fun buildOutAnimation(animated: Boolean, onFinished: () -> Unit) {
        buildOut(
            AnimModel(heading, ComponentAnimation.HEADING),
            AnimModel(subHeading, ComponentAnimation.SUB_HEADING),
            AnimModel(binding.cnicIl, ComponentAnimation.CARD),
            AnimModel(binding.emailIl, ComponentAnimation.CARD),
            AnimModel(binding.placeOfBirthIl, ComponentAnimation.CARD),
            AnimModel(binding.componentContinue.btnContinue, ComponentAnimation.CARD),
            animate = animated,
            onFinished = onFinished
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference because the fragment instance can outlive its view.
        _binding = null
    }
}
