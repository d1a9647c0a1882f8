/*
 * Shows the remittance payees loaded by RemittancePayeesViewModel and routes the user to adding a
 * payee or to one payee's details. onViewCreated binds the view, builds the adapter, which
 * forwards clicks to the view model, and wires the add card and a listener that reloads payees on
 * change; setObservers then subscribes to payees, dataFound, error events and navigation events.
 * Every exit goes through buildOutAnimation, which animates the heading, generic button and root
 * card out before its callback navigates. The binding is only valid between bind in onViewCreated
 * and onDestroyView.
 */
package app.com.brd.ui.payment.oftt.remittancepayees

import android.os.Bundle
import android.view.View
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.com.brd.R
import app.com.brd.databinding.FragmentMobileTopUpsBinding
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.getGenericButton
import com.veldarex.shared.extensions.getHeading
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.setPayeeChangedListener
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.showGenericButton
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.show

class RemittancesPayeesFragment :
    BaseFragmentWithVm<RemittancePayeesViewModel>(
        R.layout.fragment_mobile_top_ups,
        RemittancePayeesViewModel::class.java
    ) {

    private var _binding: FragmentMobileTopUpsBinding? = null
    /**
     * Throws if read before the bind in onViewCreated or after onDestroyView has nulled the
     * backing field.
     */
    val binding get() = _binding!!

    /**
     * Assigned in onViewCreated before setObservers runs, because the payees observer submits
     * lists to it.
     */
    private lateinit var adapter: RemittancePayeesAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        /**** setting title ****/
        showTitleSubtitle(getString(R.string.remittance_payees))
        _binding = FragmentMobileTopUpsBinding.bind(view)

        /**** Layout Animation ****/
        buildIn(
            arrayOf(
                AnimModel(getHeading(), ComponentAnimation.HEADING)
            )
        )

        // 1. Initialize Adapter with Click Logic
        adapter = RemittancePayeesAdapter { payee ->
            getViewModel.onPayeeClicked(payee)
        }.apply {
            // Receives the fragment's own lifecycle, not the view lifecycle used by the observers
            // below.
            setLifeCycle(lifecycle)
        }

        // 2. RecyclerView Setup
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // The qualified this is needed because inside apply a bare adapter would resolve to
            // the RecyclerView's own adapter property.
            this.adapter = this@RemittancesPayeesFragment.adapter
        }

        // 3. Add Button Logic
        binding.compAdd.tvAddMessage.text = getString(R.string.add_payee_msg)
        binding.compAdd.addTopUp.setSingleClickListener {
            // Same destination as the generic button added in the payees observer, but routed
            // through navigateTo, which animates out with stable set to true first.
            navigateTo(RemittancesPayeesFragmentDirections.actionRemittancesPayeesFragmentToPayeeFullNameFragment())
        }

        // Reload the payees whenever a payee was changed
        setPayeeChangedListener {
            // A reload feeds a new value into payees, which re-runs the observer in setObservers
            // and refreshes the list.
            getViewModel.getRemittancePayees()
        }

        // Must run after the adapter is assigned above, since the payees observer uses it.
        setObservers()

        // On back, the screen animates out first and only then leaves.
        registerBackPress {
            buildOutAnimation {
                navigateBack()
            }
        }
    }

    private fun setObservers() {
        getViewModel.payees.observe(viewLifecycleOwner) { list ->
            adapter.submitList(list)

            // For a null or empty list, nothing else happens here; the add card for that case is
            // driven separately by dataFound.
            if (!list.isNullOrEmpty()) {
                // Runs on every non-empty emission, so the button is set up again and its build-in
                // animation replays after each reload.
                showGenericButton(getString(R.string.add_payee)) {
                    val navDirections =
                        RemittancesPayeesFragmentDirections.actionRemittancesPayeesFragmentToPayeeFullNameFragment()
                    buildOutAnimation(stable = true) {
                        findNavController().navigate(navDirections)
                    }
                }
                buildIn(arrayOf(AnimModel(getGenericButton(), ComponentAnimation.GEN_BUTTON)))
            }
        }

        // Show the "add payee" card when no data was found, and hide it once payees are found
        launchWhenStarted {
            // False shows the add card and animates it in; true removes it from layout with GONE
            // rather than INVISIBLE.
            getViewModel.dataFound.collect { found ->
                if (!found) {
                    binding.compAdd.root.visibility = View.VISIBLE
                    buildIn(
                        arrayOf(
                            AnimModel(
                                binding.compAdd.root,
                                ComponentAnimation.CARD
                            )
                        )
                    )
                } else {
                    binding.compAdd.root.visibility = View.GONE
                }
            }
        }

        // Show error messages in a dialog
        launchWhenStarted {
            getViewModel.baseEvents.collect {
                // Other base event types are ignored by this screen.
                if (it is BaseViewModel.BaseEvent.ShowErrorMessage) {
                    DialogBox.ok(it.msg) {}.show(childFragmentManager)
                }
            }
        }

        launchWhenStarted {
            getViewModel.remittancePayeesEvents.collect {
                when (it) {
                    is RemittancePayeesViewModel.RemittancePayeesEvent.NavigateToPayScreen -> {
                        // The clicked payee travels as a navigation argument to the details
                        // screen.
                        val navDirections = RemittancesPayeesFragmentDirections.actionRemittancesPayeesFragmentToRemittancesPayeeDetailsFragment(it.payee)
                        navigateTo(navDirections)
                    }
                }
            }
        }
    }

    /**
     * Navigate to a screen with animation
     *
     * @param navDirections navDirections - Navigation directions
     * */
    fun navigateTo(navDirections: NavDirections) {
        // Passes stable as true, the same value used by the generic button's handler.
        buildOutAnimation(true) {
            findNavController().navigate(navDirections)
        }
    }

    /**
     * Called when we need to animate out this layout
     *
     * @param onComplete Anonymous function containing the logic to run once the animation is complete
     * */
    override fun buildOutAnimation(stable: Boolean, onComplete: () -> Unit) {
        // The heading, the generic button and the whole root layout are animated out together, and
        // onComplete runs after the animation finishes.
        buildOut(
            arrayListOf(
                AnimModel(getHeading(), ComponentAnimation.HEADING),
                AnimModel(getGenericButton(), ComponentAnimation.GEN_BUTTON),
                AnimModel(binding.clRoot, ComponentAnimation.CARD),
            ), stable, onComplete
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view references so the binding getter cannot reach a destroyed view
        // hierarchy.
        _binding = null
    }
}
