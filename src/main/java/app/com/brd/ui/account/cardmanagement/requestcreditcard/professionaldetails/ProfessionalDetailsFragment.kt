/*
 * Collects the employment type, company name and monthly income for a credit card request, and
 * hands them to ProfessionalDetailsViewModel. The text watchers copy each field into the view
 * model, and the chooser writes the chosen position. The continue button only calls
 * onContinueClick, and the outcome comes back through credCardsEvents, which either navigates to
 * the select-city screen or shows an error dialog. The fields and continue button stay hidden
 * until employmentTypeList first emits. Then they animate in, and only after that animation does
 * the button start following isFormValid.
 */
package app.com.brd.ui.account.cardmanagement.requestcreditcard.professionaldetails

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.databinding.FragmentProfessionalDetailsBinding
import app.com.brd.utils.extensions.isEnabled
import com.veldarex.shared.extensions.launchWhenStarted
import app.com.brd.utils.extensions.setAmountFilter
import app.com.brd.utils.extensions.setBottomNavSelection
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation.BOTTOM_BUTTON
import com.veldarex.shared.animation.ComponentAnimation.CARD
import com.veldarex.shared.animation.ComponentAnimation.HEADING
import com.veldarex.shared.animation.ComponentAnimation.SUB_HEADING
import com.veldarex.shared.animation.ComponentAnimation.TEXT_FIELD
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.components.SingleItemChooserComponent
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.subHeading
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.show
import com.veldarex.shared.extensions.disableEmojis
import com.veldarex.shared.extensions.gone
import com.veldarex.shared.extensions.setKeyboardHideOnClickListener
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.visibility
import com.veldarex.shared.extensions.visible

class ProfessionalDetailsFragment :
    BaseFragmentWithVm<ProfessionalDetailsViewModel>(
        R.layout.fragment_professional_details,
        ProfessionalDetailsViewModel::class.java,
    ) {
    /**
     * Non-null only between bind in onViewCreated and onDestroyView. Reading binding outside that
     * window throws.
     */
    private var _binding: FragmentProfessionalDetailsBinding? = null
    private val binding get() = _binding!!
    private var cardType: String? = null

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        setBottomNavSelection(0)

        showTitleSubtitle(
            getString(R.string.professional_details),
            getString(R.string.professional_details_subheading),
        )

        // Must run before any binding access. The lines below hide the labels and button and make
        // the card transparent, so nothing shows until the employment list arrives.
        _binding = FragmentProfessionalDetailsBinding.bind(view)
        binding.component.iconSelectionType.gone()
        binding.companyNameLabel.gone()
        binding.monthlyIncomeLabel.gone()
        binding.componentContinue.root.gone()
        binding.component.root.alpha = 0f
        val btnContinue = binding.componentContinue.btnContinue
        // Stays disabled until the isFormValid collector starts after the first build-in.
        btnContinue.isEnabled(false)

        binding.companyName.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    // Runs on every text change, so the view model always holds the full current
                    // text and not a delta.
                    getViewModel.companyName.value = s.toString()
                }

                override fun afterTextChanged(s: Editable?) {
                }
            },
        )

        binding.companyName.disableEmojis()

        binding.monthlyIncome.setAmountFilter()
        binding.monthlyIncome.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    // Mirrors the company name watcher. The text written here is whatever remains
                    // after setAmountFilter has processed the input.
                    getViewModel.monthlyIncome.value = s.toString()
                }

                override fun afterTextChanged(s: Editable?) {
                }
            },
        )
        // Gives no direct result. Navigation or an error comes later as a credCardsEvents emission
        // collected in addObservers.
        binding.componentContinue.btnContinue.setSingleClickListener {
            getViewModel.onContinueClick()
        }

        binding.root.setKeyboardHideOnClickListener()

        buildIn(arrayOf(AnimModel(heading, HEADING), AnimModel(subHeading, SUB_HEADING)))

        addObservers()
        // Back press first plays the build-out of all animated views, and only navigates back once
        // it finishes.
        registerBackPress {
            buildOutAnimation {
                navigateBack()
            }
        }
    }

    private fun addObservers() {
        // Each emission builds a new chooser on binding.component and restores
        // selectedItemPosition, so a choice made earlier survives a re-emission or a recreated
        // view.
        getViewModel.employmentTypeList.observe(viewLifecycleOwner) {
            SingleItemChooserComponent(
                binding.component,
                getString(R.string.employment_type),
                getString(R.string.employment_type),
                canSearch = false,
                actionState = { isChecked, position ->
                    getViewModel.selectedItemPosition.value = position
                    binding.companyNameLabel.visibility(!isChecked)
                    binding.monthlyIncomeLabel.visibility(!isChecked)
                    binding.componentContinue.root.visibility(!isChecked)
                    if (!isChecked) {
                        // Runs only when isChecked is false, which is the branch where the fields
                        // are shown again. After the button re-animates, its enabled state is set
                        // from getBtnState rather than waiting for isFormValid.
                        buildIn(arrayOf(AnimModel(binding.componentContinue.btnContinue, BOTTOM_BUTTON))) {
                            binding.componentContinue.btnContinue.isEnabled(getViewModel.getBtnState())
                        }
                    }
                },
                items = it!!,
            ).setSelectedValue(getViewModel.selectedItemPosition.value)

            // The views are made visible before buildIn so the entrance animation acts on shown
            // views.
            binding.companyNameLabel.visible()
            binding.monthlyIncomeLabel.visible()
            binding.componentContinue.root.visible()

            buildIn(
                arrayOf(
                    AnimModel(binding.component.root, CARD),
                    AnimModel(binding.companyNameLabel, TEXT_FIELD),
                    AnimModel(binding.monthlyIncomeLabel, TEXT_FIELD),
                    AnimModel(binding.componentContinue.btnContinue, BOTTOM_BUTTON),
                ),
            ) {
                // Collection starts only when the entrance animation finishes, so the button
                // cannot enable mid-animation. Every employmentTypeList emission launches one more
                // collector.
                launchWhenStarted {
                    getViewModel.isFormValid.collect { isValid ->
                        binding.componentContinue.btnContinue.isEnabled(isValid)
                    }
                }
            }
        }
        getViewModel.data.observe(viewLifecycleOwner) { model ->
            with(binding) {
                cardType = model?.cardType
            }
        }
        // Runs independently of the employment list. A CardType event passes its model on to the
        // select-city destination, and ShowErrorMsg shows its message in an OK dialog.
        launchWhenStarted {
            getViewModel.credCardsEvents.collect {
                when (it) {
                    is ProfessionalDetailsViewModel.ChooseCreditCardEvents.CardType -> {
                        // Navigation sits in onFinished so it happens only after the views have
                        // animated out.
                        buildOutAnimation(true) {
                            val action =
                                ProfessionalDetailsFragmentDirections
                                    .actionProfessionalDetailsFragmentToSelectCityFragment(it.model)
                            findNavController().navigate(action)
                        }
                    }
                    is ProfessionalDetailsViewModel.ChooseCreditCardEvents.ShowErrorMsg -> {
                        DialogBox.ok(it.msg).show(childFragmentManager)
                    }
                }
            }
        }
    }

    override fun buildOutAnimation(
        withAnimation: Boolean,
        onFinished: () -> Unit,
    ) {
        // Covers the same views as the entrance, plus the heading and subheading. The continue
        // button uses CARD here, but BOTTOM_BUTTON when it enters.
        buildOut(
            animModels =
                arrayOf(
                    AnimModel(heading, HEADING),
                    AnimModel(subHeading, SUB_HEADING),
                    AnimModel(binding.component.root, CARD),
                    AnimModel(binding.companyNameLabel, TEXT_FIELD),
                    AnimModel(binding.monthlyIncomeLabel, TEXT_FIELD),
                    AnimModel(binding.componentContinue.btnContinue, CARD),
                ),
            animate = withAnimation,
            onFinished = onFinished,
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding because the fragment can outlive its view. Any later binding access
        // would then throw instead of touching a stale view.
        _binding = null
    }
}
