/*
 * Collects three free-text payee fields for an outward remittance payee: relationship, an ID and
 * place of birth. Each keystroke is pushed into the view model, and the continue button is enabled
 * only while the view model's validity flow reports true. User actions (text changes, next clicks,
 * picked dates) go one way into the view model, which answers through an event flow that this
 * fragment turns into navigation, either to the shared single-date picker or onward to the address
 * screen. Each of those navigations, and the back press, first runs the exit animation and moves
 * on from its completion callback.
 */
package app.com.brd.ui.payment.oftt.add.details

import android.os.Bundle
import android.text.InputFilter
import android.view.View
import androidx.core.widget.doOnTextChanged
import androidx.navigation.fragment.findNavController
import app.com.brd.MainActivityNavigationDirections
import app.com.brd.R
import app.com.brd.databinding.FragmentPayeeDetailsRemittanceBinding
import app.com.brd.utils.extensions.isEnabled
import com.veldarex.shared.extensions.launchWhenStarted
import app.com.brd.utils.extensions.setBottomNavSelection
import app.com.brd.utils.extensions.setSingleDatePickerFragmentResultListener
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.getHeading
import com.veldarex.shared.extensions.getSubHeading
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.setAlphaNumericInputType
import com.veldarex.shared.extensions.setAlphabetsInputType
import com.veldarex.shared.extensions.setKeyboardHideOnClickListener
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.utils.EmojiExcludeFilter
import com.veldarex.shared.utils.inputfilters.NoLeadingSpaceInputFilter
import com.veldarex.shared.utils.inputfilters.SingleSpaceInputFilter

class PayeeRDetailsFragment : BaseFragmentWithVm<PayeeRDetailsViewModel>(
    layoutRes = R.layout.fragment_payee_details_remittance,
    viewModelClass = PayeeRDetailsViewModel::class.java,
) {
    /**
     * Nullable backing field so the binding can be dropped in onDestroyView; the non-null getter
     * below throws if read before bind or after that point.
     */
    private var _binding: FragmentPayeeDetailsRemittanceBinding? = null
    private val binding get() = _binding!!
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setBottomNavSelection(1)
        showTitleSubtitle(
            title = getString(R.string.payee_details),
            subtitle = getString(R.string.to_add_a_payee_for_outward_remittance_enter_their_basic_information_below)
        )
        _binding = FragmentPayeeDetailsRemittanceBinding.bind(view)
        // Starts disabled because the validity collector is only launched after the entry
        // animation, so the button must not be usable in the meantime.
        binding.componentContinue.btnContinue.isEnabled(false)
        binding.relationship.apply {
            setAlphabetsInputType()
            // All three fields get the same four filters; LengthFilter caps the text at 40
            // characters, so a 45-character paste keeps only its first 40.
            filters = arrayOf(
                InputFilter.LengthFilter(40), NoLeadingSpaceInputFilter(),
                SingleSpaceInputFilter(), EmojiExcludeFilter()
            )
            // Writes the whole current text on every change, so the view model always holds the
            // latest value that isFormValid and onNextClicked work from.
            doOnTextChanged { text, _, _, _ ->
                getViewModel.relationship.value = text.toString()
            }
        }
        binding.id.apply {
            setAlphaNumericInputType()
            filters = arrayOf(
                InputFilter.LengthFilter(40), NoLeadingSpaceInputFilter(),
                SingleSpaceInputFilter(), EmojiExcludeFilter()
            )
            doOnTextChanged { text, _, _, _ ->
                getViewModel.id.value = text.toString()
            }
        }
        binding.place.apply {
            setAlphaNumericInputType()
            filters = arrayOf(
                InputFilter.LengthFilter(40), NoLeadingSpaceInputFilter(),
                SingleSpaceInputFilter(), EmojiExcludeFilter()
            )
            doOnTextChanged { text, _, _, _ ->
                getViewModel.placeOfBirth.value = text.toString()
            }
        }
        binding.componentContinue.btnContinue.apply {
            text = getString(R.string.next)
            // The click only notifies the view model; any navigation that follows comes back
            // through the event collector further down.
            setSingleClickListener {
                getViewModel.onNextClicked()
            }
        }
        binding.root.setKeyboardHideOnClickListener()
        // Field layouts enter as TEXT_FIELD but leave as CARD in buildOutAnimation, and the button
        // enters in its disabled style to match the state set above.
        buildIn(
            AnimModel(
                view = getHeading(),
                animType = ComponentAnimation.HEADING
            ),
            AnimModel(
                view = getSubHeading(),
                animType = ComponentAnimation.SUB_HEADING
            ),
            AnimModel(
                view = binding.relationshipIl,
                animType = ComponentAnimation.TEXT_FIELD
            ),
            AnimModel(
                view = binding.idIl,
                animType = ComponentAnimation.TEXT_FIELD
            ),
            AnimModel(
                view = binding.placeIl,
                animType = ComponentAnimation.TEXT_FIELD
            ),
            AnimModel(
                view = binding.componentContinue.btnContinue,
                animType = ComponentAnimation.BOTTOM_BUTTON_DISABLED,
            )
        ) {
            // The continue button follows the form's validity once the entry animation has run.
            launchWhenStarted {
                getViewModel.isFormValid().collect { isValid ->
                    binding.componentContinue.btnContinue.isEnabled(isValid)
                }
            }
        }
        // Collected separately from the validity flow, so events can arrive without waiting for
        // the entry animation to finish.
        launchWhenStarted {
            getViewModel.payeeRDetailsEvents.collect { event ->
                when (event) {
                    is PayeeRDetailsViewModel.PayeeRDetailsEvent.NavigateToDOBScreen -> {
                        // The picked date does not return through this event; it arrives later
                        // through the fragment result listener registered below.
                        val directions = MainActivityNavigationDirections.actionGlobalSingleDatePickerFragment(
                            dateOption = event.dateOption
                        )
                        buildOutAnimation(animate = true) {
                            findNavController().navigate(directions)
                        }
                    }
                    is PayeeRDetailsViewModel.PayeeRDetailsEvent.NavigateToNextScreen -> {
                        // The model built by the view model travels as a navigation argument, so
                        // the address screen receives the collected details without sharing this
                        // view model.
                        val directions = PayeeRDetailsFragmentDirections.actionPayeeRDetailsFragmentToAddressFragment(
                            payeeRBasicDetailsModel = event.model
                        )
                        buildOutAnimation(animate = true) {
                            findNavController().navigate(directions)
                        }
                    }
                }
            }
        }
        // Registered on every view creation, so a date chosen in the picker reaches onDOBEntered
        // once this screen is back.
        setSingleDatePickerFragmentResultListener { result ->
            getViewModel.onDOBEntered(result)
        }
        registerBackPress {
            // navigateBack is passed as the completion callback, so leaving waits for the exit
            // animation; the animate flag uses the base class default here.
            buildOutAnimation(onFinished = this::navigateBack)
        }
    }

    /**
     * Shared by the back press and both navigation events; the animate flag and callback are
     * passed straight to buildOut, which is expected to call onFinished when done.
     */
    override fun buildOutAnimation(animate: Boolean, onFinished: () -> Unit) {
        buildOut(
            AnimModel(
                view = getHeading(),
                animType = ComponentAnimation.HEADING
            ),
            AnimModel(
                view = getSubHeading(),
                animType = ComponentAnimation.SUB_HEADING
            ),
            AnimModel(
                view = binding.relationshipIl,
                animType = ComponentAnimation.CARD
            ),
            AnimModel(
                view = binding.idIl,
                animType = ComponentAnimation.CARD
            ),
            AnimModel(
                view = binding.placeIl,
                animType = ComponentAnimation.CARD
            ),
            AnimModel(
                view = binding.componentContinue.btnContinue,
                animType = ComponentAnimation.CARD
            ),
            animate = animate,
            onFinished = onFinished
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released after super so no view references outlive the view; any later read through the
        // binding getter would throw.
        _binding = null
    }
}
