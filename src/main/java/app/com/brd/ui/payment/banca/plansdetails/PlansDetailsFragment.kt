/*
 * Shows one insurance plan's details and leads on to the beneficiary step. The view model fetches
 * the plan when it is created. This fragment binds the view and plays the entry animation, and
 * only after that starts observing the plan LiveData and the one-shot event flow. A tap on "get"
 * asks the view model to verify the plan. The resulting event either opens an error dialog, or
 * plays the exit animation and then navigates with the account, plan and verified policy.
 */
package app.com.brd.ui.payment.banca.plansdetails

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.databinding.FragmentPlansDetailsBinding
import com.veldarex.moreoptions.extensions.showTitleAndSubtitle
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.show

/**
 * The details of the plan type chosen on the protect-plans step, on its binding: plan type, annual premium, the death,
 * hospital and intensive-care benefits; "get" goes on to the beneficiary step.
 */
class PlansDetailsFragment :
    BaseFragmentWithVm<PlansDetailsViewModel>(R.layout.fragment_plans_details, PlansDetailsViewModel::class.java) {

    /**
     * Non-null only from onViewCreated until onDestroyView; reading binding outside that span
     * throws a NullPointerException through the !!.
     */
    private var _binding: FragmentPlansDetailsBinding? = null
    private val binding get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentPlansDetailsBinding.bind(view)
        showTitleAndSubtitle(getString(R.string.you_protect_plan))
        binding.get.setSingleClickListener { getViewModel.onGetClick() }
        // Observers attach only in onEnd, so nothing is shown or collected until the entry
        // animation finishes. The plan LiveData keeps its value and the rendezvous channel keeps
        // its sender suspended, so neither result is lost in the meantime.
        buildIn(
            arrayOf(
                AnimModel(heading, ComponentAnimation.HEADING),
                AnimModel(binding.card, ComponentAnimation.CARD),
                AnimModel(binding.get, ComponentAnimation.BOTTOM_BUTTON),
            ),
            onEnd = { addObserver() }
        )
        // Back plays the exit animation with the base class's default for withoutBase, then pops
        // the back stack.
        registerBackPress {
            buildOutAnimation { navigateBack() }
        }
    }

    private fun addObserver() {
        // Observed with viewLifecycleOwner so the callback stops with the view; each text is
        // written exactly as the plan holds it, with no formatting.
        getViewModel.plan.observe(viewLifecycleOwner) { plan ->
            with(binding) {
                planType.text = plan.planType
                amount.text = plan.annualPremium
                remainingLoanAmount.text = plan.accidentialDeathBenefit
                repaymentAccount.text = plan.naturalDeathBenefit
                dailyHospitalCash.text = plan.hospitalization
                intensiveCare.text = plan.ICU
            }
        }
        // Error dialogs have an empty OK action. Navigation waits for the exit animation, played
        // with animate = true, so the screen is animated out before the beneficiary step opens.
        launchWhenStarted {
            getViewModel.plansDetailsEvents.collect { event ->
                when (event) {
                    is PlansDetailsViewModel.PlansDetailsEvents.ShowErrorMessage ->
                        DialogBox.ok(msg = event.msg) {}.show(childFragmentManager)
                    is PlansDetailsViewModel.PlansDetailsEvents.NavigateToBeneficiaryDetails -> buildOutAnimation(true) {
                        findNavController().navigate(
                            PlansDetailsFragmentDirections.actionPlansDetailsFragmentToBeneficiaryDetailsFragment(
                                event.accountInfo, event.planDetails, event.policyPlan
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Animates the card and the button out, both with the CARD animation, while the heading stays.
     * withoutBase is passed on as animate, and action runs only once the animation reports it has
     * finished.
     */
    override fun buildOutAnimation(withoutBase: Boolean, action: () -> Unit) {
        buildOut(
            animModels = arrayOf(
                AnimModel(binding.card, ComponentAnimation.CARD),
                AnimModel(binding.get, ComponentAnimation.CARD),
            ),
            animate = withoutBase,
            onFinished = action,
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
