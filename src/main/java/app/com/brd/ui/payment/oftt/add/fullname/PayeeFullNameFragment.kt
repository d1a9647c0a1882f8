/*
 * First screen of adding a payee. It copies the typed text into the view model's name, lets
 * isNameValid turn the Next button on and off, and on Next defers to the view model. The view
 * model's NavigateToNextScreen event then carries the built model on to the details step. The view
 * model holds all the state; the fragment only binds views, forwards input and reacts to flows,
 * and its binding lives from onViewCreated to onDestroyView.
 */
package app.com.brd.ui.payment.oftt.add.fullname

import android.os.Bundle
import android.view.View
import androidx.core.widget.doOnTextChanged
import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.databinding.FragmentPayeeFullNameBinding
import app.com.brd.utils.extensions.isEnabled
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.setKeyboardHideOnClickListener
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.showTitleSubtitle

/**
 * The first step of adding a remittance payee, written from its binding and [PayeeFullNameViewModel] in the shape of
 * the next step (PayeeRDetailsFragment): the payee's full name; Next is enabled once the name is valid.
 */
class PayeeFullNameFragment : BaseFragmentWithVm<PayeeFullNameViewModel>(
    layoutRes = R.layout.fragment_payee_full_name,
    viewModelClass = PayeeFullNameViewModel::class.java,
) {
    private var _binding: FragmentPayeeFullNameBinding? = null
    /**
     * Valid only between the bind in onViewCreated and onDestroyView; reading it outside that
     * window throws.
     */
    private val binding get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showTitleSubtitle(getString(R.string.add_payee))
        _binding = FragmentPayeeFullNameBinding.bind(view)
        // Starts disabled so Next can't be pressed before isNameValid first emits.
        binding.componentContinue.btnContinue.isEnabled(false)
        // Every edit overwrites the view model's name, and validity is worked out there, not in
        // the fragment.
        binding.name.doOnTextChanged { text, _, _, _ -> getViewModel.name.value = text.toString() }
        binding.componentContinue.btnContinue.apply {
            text = getString(R.string.next)
            setSingleClickListener { getViewModel.onNextClicked() }
        }
        binding.root.setKeyboardHideOnClickListener()
        launchWhenStarted {
            getViewModel.isNameValid.collect { binding.componentContinue.btnContinue.isEnabled(it) }
        }
        launchWhenStarted {
            getViewModel.payeeFullNameEvents.collect { event ->
                when (event) {
                    is PayeeFullNameViewModel.PayeeFullNameEvent.NavigateToNextScreen -> findNavController().navigate(
                        PayeeFullNameFragmentDirections.actionPayeeFullNameFragmentToPayeeRDetailsFragment(event.model)
                    )
                }
            }
        }
        registerBackPress { navigateBack() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment, which outlives its view, doesn't keep the
        // destroyed layout.
        _binding = null
    }
}
