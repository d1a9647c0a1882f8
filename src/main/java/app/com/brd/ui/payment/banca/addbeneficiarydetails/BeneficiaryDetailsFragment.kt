/*
 * Collects a beneficiary's name, CNIC and relation for a payment, feeding each input into
 * BeneficiaryDetailsViewModel and reacting to what it publishes. Text watchers push the name and
 * CNIC into view-model state as the user types, and the relation chooser writes the selected
 * index. The continue button calls onContinueClick, and the view model answers through
 * beneficiaryDetailsEvent with either an error dialog or navigation to the review screen carrying
 * the collected data. Observers are attached only once the entry animation ends, and both back and
 * forward exits run buildOutAnimation before navigating.
 */
package app.com.brd.ui.payment.banca.addbeneficiarydetails

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.databinding.FragmentBeneficiaryDetailsBinding
import app.com.brd.utils.extensions.isEnabled
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.components.SingleItemChooserComponent
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.disableEmojis
import com.veldarex.shared.extensions.gone
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.invisible
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.setAlphaNumericInputType
import com.veldarex.shared.extensions.setKeyboardHideOnClickListener
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.show
import com.veldarex.moreoptions.extensions.showTitleAndSubtitle
import com.veldarex.shared.extensions.visible
import com.veldarex.shared.utils.textwatchers.CNICTextWatcher

class BeneficiaryDetailsFragment :
    BaseFragmentWithVm<BeneficiaryDetailsViewModel>(
        R.layout.fragment_beneficiary_details, BeneficiaryDetailsViewModel::class.java
    ) {

    private var _binding: FragmentBeneficiaryDetailsBinding? = null
    /**
     * Throws if read before onViewCreated or after onDestroyView clears _binding, so every
     * callback that touches views must run within the view's lifetime.
     */
    private val binding get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentBeneficiaryDetailsBinding.bind(view)
        showTitleAndSubtitle(getString(R.string.you_protect_plan))

        binding.root.setKeyboardHideOnClickListener()
        binding.selectAccount.payFrom.text = getString(R.string.select_account)
        binding.selectBeneficiary.text = getString(R.string.beneficiary_details)
        binding.personName.apply {
            disableEmojis()
            setAlphaNumericInputType()
        }
        // Only onTextChanged acts: it writes the whole current text, not just the changed part, to
        // receiverName on every edit.
        binding.personName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                getViewModel.receiverName.value = s.toString()
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
        // receiverNIC gets whatever value the CNIC watcher hands to its callback, not the raw
        // Editable.
        binding.tieCnic.addTextChangedListener(CNICTextWatcher {
            getViewModel.receiverNIC.value = it
        })

        binding.compContinue.btnContinue.apply {
            setSingleClickListener {
                getViewModel.onContinueClick()
            }
        }
        binding.selectAccountLayout.apply {
            // accountInfo is nullable; when it is null, both the title and the number views are
            // given null text.
            accountTitle.text = getViewModel.accountInfo?.accountName
            accountNumber.text = getViewModel.accountInfo?.accountNo
            arrow.invisible()
        }
        // addObserver is called from onEnd, so the button's enabled state, the view-model events
        // and the relation chooser are bound only after all listed views have animated in. The
        // heading animates in here but is not part of the exit animation.
        buildIn(
            arrayOf(
                AnimModel(heading, ComponentAnimation.HEADING),
                AnimModel(binding.selectAccount.root, ComponentAnimation.SUB_HEADING),
                AnimModel(binding.selectBeneficiary, ComponentAnimation.SUB_HEADING),
                AnimModel(binding.selectAccountLayout.root, ComponentAnimation.CARD),
                AnimModel(binding.layoutItemSelection.root, ComponentAnimation.CARD),
                AnimModel(binding.cnicTil, ComponentAnimation.TEXT_FIELD),
                AnimModel(binding.personNameIl, ComponentAnimation.TEXT_FIELD),
                AnimModel(binding.compContinue.root, ComponentAnimation.BOTTOM_BUTTON),
            ),
            onEnd = {
                addObserver()
            }
        )

        // Back press plays the exit animation first and calls navigateBack only from its finish
        // callback. withoutBase keeps whatever default the overridden signature declares.
        registerBackPress {
            buildOutAnimation{
                navigateBack()
            }
        }
    }

    /**
     * Forward navigation passes withoutBase = true, which buildOutAnimation forwards to buildOut
     * as animate, and the navigate call waits until the exit animation finishes.
     */
    private fun navigateTo(direction: NavDirections) {
        buildOutAnimation(withoutBase = true) {
            findNavController().navigate(direction)
        }
    }

    private fun addObserver() {
        launchWhenStarted {
            // The continue button's enabled state follows every value emitted by formIsValid.
            getViewModel.formIsValid.collect {
                binding.compContinue.btnContinue.apply {
                    isEnabled(it)
                }
            }
        }
        launchWhenStarted {
            // ErrorMessage shows an OK dialog whose callback does nothing. NavigateToReviewScreen
            // passes six values positionally, so their order must match the generated direction's
            // parameters.
            getViewModel.beneficiaryDetailsEvent.collect { events ->
                when (events) {
                    is BeneficiaryDetailsViewModel.BeneficiaryDetailsEvents.ErrorMessage -> {
                        DialogBox.ok(msg = events.msg) {

                        }.show(childFragmentManager)
                    }

                    is BeneficiaryDetailsViewModel.BeneficiaryDetailsEvents.NavigateToReviewScreen -> {
                        navigateTo(
                            BeneficiaryDetailsFragmentDirections.actionBeneficiaryDetailsFragmentToReviewPaymentFragment(
                                events.cnic,
                                events.name,
                                events.accountInfo,
                                events.relationDetails,
                                events.planDetails,
                                events.policyPlan,
                            )
                        )
                    }
                }
            }
        }
        // Each kinList emission builds a new chooser on the same layout and restores
        // selectedItemPosition, so a rebuilt view shows the earlier choice. The !! throws if a
        // null list is emitted.
        getViewModel.kinList.observe(viewLifecycleOwner) {
            SingleItemChooserComponent(
                binding = binding.layoutItemSelection,
                title = getString(R.string.select_relation),
                subtitle = getString(R.string.relation),
                icon = R.drawable.ic_icon_relation,
                items = it!!,
                actionState = { hideFields, selectionIndex ->

                    getViewModel.selectedItemPosition.value = selectionIndex
                    // The chooser reports whether its list is open; while it is, the fields below it are hidden
                    if (hideFields) {
                        binding.selectAccountLayout.root.gone()
                        binding.selectAccount.root.gone()
                        binding.cnicTil.gone()
                        binding.personNameIl.gone()
                    } else {
                        // The account card, its header and both text fields are shown again once
                        // the chooser reports it is closed.
                        binding.selectAccountLayout.root.visible()
                        binding.selectAccount.root.visible()
                        binding.personNameIl.visible()
                        binding.cnicTil.visible()
                    }
                }
            ).setSelectedValue(getViewModel.selectedItemPosition.value)
        }
    }

    /**
     * Animates out the same views as the entry animation except the heading, with the continue
     * button animated as CARD rather than BOTTOM_BUTTON. action is passed as onFinished, so any
     * navigation runs after the views have left.
     */
    override fun buildOutAnimation(withoutBase: Boolean, action: () -> Unit) {
        buildOut(
            animModels = arrayOf(
                AnimModel(binding.selectAccount.root, ComponentAnimation.SUB_HEADING),
                AnimModel(binding.selectBeneficiary, ComponentAnimation.SUB_HEADING),
                AnimModel(binding.selectAccountLayout.root, ComponentAnimation.CARD),
                AnimModel(binding.layoutItemSelection.root, ComponentAnimation.CARD),
                AnimModel(binding.cnicTil, ComponentAnimation.TEXT_FIELD),
                AnimModel(binding.personNameIl, ComponentAnimation.TEXT_FIELD),
                AnimModel(binding.compContinue.root, ComponentAnimation.CARD),
            ),
            animate = withoutBase,
            onFinished = action,
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super.onDestroyView so the fragment holds no views once they are
        // destroyed; any later read of binding throws.
        _binding = null
    }
}
