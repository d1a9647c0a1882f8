/*
 * Shows the user's subscribed insurance plans in a list, with a request entry point for when there
 * are none. onViewCreated binds the layout and wires an adapter that forwards item clicks to the
 * view model. It then starts observing the view model's flows and LiveData from a buildIn
 * callback. Plan clicks come back from the view model as navigation events. Each navigation and
 * the back press first run the exit animation, and only then call the navigation controller.
 */
package app.com.brd.ui.payment.banca.display

import android.os.Bundle
import android.view.View
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.databinding.FragmentListOfSubscribedPlanBinding
import app.com.brd.utils.UBLLinearLayoutManager
import com.veldarex.shared.extensions.launchWhenStarted
import app.com.brd.utils.extensions.setBottomNavSelection
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.genericButton
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.show
import com.veldarex.shared.extensions.showGenericButton
import com.veldarex.shared.extensions.showTitleSubtitle

class ListOfSubscribedPlanFragment :
    BaseFragmentWithVm<ListOfSubscribedPlanViewModel>(
        R.layout.fragment_list_of_subscribed_plan,
        ListOfSubscribedPlanViewModel::class.java
    ) {
    private var _binding: FragmentListOfSubscribedPlanBinding? = null
    /**
     * Throws if read before onViewCreated binds the view or after onDestroyView clears it, so
     * every observer and animation that touches binding must run between those two points.
     */
    val binding get() = _binding!!
    private lateinit var subscribePlanAdapter: ListOfSubscribedPlansAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setBottomNavSelection(2)
        (this).showTitleSubtitle(getString(R.string.insurance))

        buildIn(arrayOf(AnimModel(heading, ComponentAnimation.HEADING)))

        _binding = FragmentListOfSubscribedPlanBinding.bind(view)
        subscribePlanAdapter = ListOfSubscribedPlansAdapter { item ->
            getViewModel.onItemClickedInRecyclerView(item)
        }.also {
            // The adapter is given the fragment's own lifecycle, not viewLifecycleOwner's
            // lifecycle.
            it.lifeCycle = this@ListOfSubscribedPlanFragment.lifecycle
        }

        binding.apply {
            recyclerView.adapter = subscribePlanAdapter
            // Each time the layout manager reports drawn children, that list is animated stacking
            // in from the top.
            recyclerView.layoutManager =
                UBLLinearLayoutManager(requireContext(), onChildDrawn = { list ->
                    buildIn(arrayOf(AnimModel(null, ComponentAnimation.STACK_FROM_TOP, list)))
                })

            compAdd.addTopUp.text = getString(R.string.request)
            compAdd.tvAddMessage.text = getString(R.string.dont_have_insurance_plan)
            // The empty-state request button goes through navigateTo, so the exit animation plays
            // before moving to plan selection.
            compAdd.addTopUp.setSingleClickListener {
                navigateTo(ListOfSubscribedPlanFragmentDirections.actionListOfSubscribedPlanFragmentToSelectInsurancePlanFragment())
            }
        }
        // setObservers is passed to buildIn as a callback instead of being called directly, so
        // observation starts only when buildIn invokes it.
        buildIn(arrayOf(AnimModel(heading, ComponentAnimation.HEADING))) {
            setObservers()
        }

        // Back press plays the exit animation and pops the back stack from its callback.
        registerBackPress {
            buildOutAnimation {
                findNavController().popBackStack()
            }
        }
    }

    private fun setObservers() {
        launchWhenStarted {
            getViewModel.noDataFound.collect { noData ->
                // The "add" component is only shown while there are no subscribed plans
                binding.compAdd.root.visibility = if (noData) View.VISIBLE else View.GONE
            }
        }
        // Each emission replaces the adapter's list and re-registers the generic button. That
        // button shows an OK dialog rather than navigating, and it is animated in again on every
        // emission.
        getViewModel.subscribedPlansDetails.observe(viewLifecycleOwner) { item ->
            subscribePlanAdapter.submitList(item)
            showGenericButton(getString(R.string.request)) {
                val dialog = DialogBox.ok(getString(R.string.you_protect_plan_subscribed))
                dialog.show(childFragmentManager)
            }
            buildIn(arrayOf(AnimModel(genericButton, ComponentAnimation.GEN_BUTTON)))
        }

        launchWhenStarted {
            getViewModel.subscribedPlansEvents.collect {
                onSubscribedPlansEvent(it)
            }
        }
        launchWhenStarted {
            // Base events are handed to a separate collector object that holds this fragment.
            getViewModel.baseEvents.collect(ListOfSubscribedPlanFragmentSetObservers41(this@ListOfSubscribedPlanFragment))
        }
    }

    /**
     * Navigates to the screen that matches the given subscribed plans event
     */
    private fun onSubscribedPlansEvent(subscribedPlansEvents: ListOfSubscribedPlanViewModel.SubscribedPlansEvents) {
        // NavigateToPlanDetailScreen is the only case handled, and it passes both the item and the
        // plan item on to the detail screen.
        when (subscribedPlansEvents) {
            is ListOfSubscribedPlanViewModel.SubscribedPlansEvents.NavigateToPlanDetailScreen -> {
                navigateTo(
                    ListOfSubscribedPlanFragmentDirections.actionListOfSubscribedPlanFragmentToSubscribedPlanDetailFragment(
                        subscribedPlansEvents.item, subscribedPlansEvents.planItem
                    )
                )
            }
        }
    }

    fun navigateTo(directions: NavDirections) {
        buildOutAnimation(true) {
            findNavController().navigate(directions)
        }
    }

    /**
     * The exit animation covers the heading, the generic button and the whole root card. The
     * navigating flag and the navigate lambda are passed unchanged to buildOut.
     */
    override fun buildOutAnimation(navigating: Boolean, navigate: () -> Unit) {
        buildOut(
            arrayOf(
                AnimModel(heading, ComponentAnimation.HEADING),
                AnimModel(genericButton, ComponentAnimation.GEN_BUTTON),
                AnimModel(binding.root, ComponentAnimation.CARD)
            ),
            navigating,
            navigate
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view binding; any later read of binding throws.
        _binding = null
    }
}
