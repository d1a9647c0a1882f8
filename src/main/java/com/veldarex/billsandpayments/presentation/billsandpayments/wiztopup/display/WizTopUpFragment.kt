/*
 * Shows the saved top-up payees in a list, opens a payee's details when the user picks one, and
 * lets the user add a new payee. Enter and exit animations run around each of these steps.
 * onViewCreated creates the binding and adapter and wires up the add card, back press and
 * payee-change refresh. addObservers then subscribes to the view model's list, its noData flow and
 * its one-off events. Each navigation away runs inside buildOutAnimation, so the views animate out
 * before the navigate call runs in onEnd. The binding exists only between onViewCreated and
 * onDestroyView.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.wiztopup.display

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.databinding.FragmentWizTopUpBinding
import com.veldarex.billsandpayments.presentation.adapters.WizTopUpAdapter
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.exhaustive
import com.veldarex.shared.extensions.genericButton
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.setPayeeChangedListener
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.show
import com.veldarex.shared.extensions.showGenericButton
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.visible
import com.veldarex.shared.sharedviewmodels.inside.BottomMenu
import com.veldarex.shared.sharedviewmodels.inside.MainActivitySharedViewModel

class WizTopUpFragment :
    BaseFragmentWithVm<WizTopUpViewModel>(R.layout.fragment_wiz_top_up, WizTopUpViewModel::class.java) {
    private var _binding: FragmentWizTopUpBinding? = null
    private val binding get() = _binding!!
    private lateinit var wizTopUpAdapter: WizTopUpAdapter
    private val mainActivitySharedViewModel: MainActivitySharedViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainActivitySharedViewModel.setBottomNavSelection(BottomMenu.PAYMENTS)
        showTitleSubtitle(getString(R.string.wiz_top_up))
        _binding = FragmentWizTopUpBinding.bind(view)
        // An item click hands its list to the view model, which answers through the
        // NavigateToDetailsScreen event collected in addObservers.
        wizTopUpAdapter =
            WizTopUpAdapter(
                onItemClick = { list ->
                    getViewModel.onItemClickedInRecyclerView(list)
                },
            ).apply { setLifeCycle(lifecycle) }
        binding.recyclerView.apply {
            adapter = wizTopUpAdapter
            layoutManager = LinearLayoutManager(requireContext())
            setHasFixedSize(false)
        }
        // This add card stays hidden until noData emits true. Its button opens the same add screen
        // as the generic button set up in addObservers.
        binding.compAdd.apply {
            addTopUp.text = getString(R.string.add)
            tvAddMessage.text = getString(R.string.add_wiz_top_up)
            addTopUp.setSingleClickListener {
                val directions =
                    WizTopUpFragmentDirections.wizTopUpFragmentToAddWizTopUpFragment()
                buildOutAnimation(true) {
                    findNavController().navigate(directions)
                }
            }
        }
        buildIn(arrayOf(AnimModel(heading, ComponentAnimation.HEADING)))
        // A payee change reloads the services, and the new result reaches the screen through the
        // topUpList observer, not through this callback.
        setPayeeChangedListener {
            getViewModel.getWizPrepaidServices()
        }
        addObservers()
        registerBackPress {
            buildOutAnimation(onEnd = this::navigateBack)
        }
    }

    private fun addObservers() {
        // The generic button is set up again and its enter animation replayed on every list
        // emission, not only the first one.
        getViewModel.topUpList.observe(viewLifecycleOwner) { list ->
            wizTopUpAdapter.submitList(list)
            showGenericButton(getString(R.string.add)) {
                val directions =
                    WizTopUpFragmentDirections.wizTopUpFragmentToAddWizTopUpFragment()
                buildOutAnimation(true) {
                    findNavController().navigate(directions)
                }
            }
            buildIn(arrayOf(AnimModel(genericButton, ComponentAnimation.GEN_BUTTON)))
        }
        launchWhenStarted {
            getViewModel.noData.collect {
                // A false emission does not hide the card, so once it has been shown it stays
                // visible.
                if (it) {
                    binding.compAdd.root.visible()
                    buildIn(arrayOf(AnimModel(binding.compAdd.root, ComponentAnimation.CARD)))
                }
            }
        }
        // The collector is tied to the view lifecycle, so it ends with the view. It pauses while
        // the view is below STARTED.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            getViewModel.wizTopUpEvents.collect { events ->
                when (events) {
                    is WizTopUpViewModel.WizTopUpEvents.ShowErrorMessage -> {
                        // The empty callback means OK only closes the dialog.
                        DialogBox.ok(events.msg) {}.show(childFragmentManager)
                    }
                    is WizTopUpViewModel.WizTopUpEvents.NavigateToDetailsScreen -> {
                        // The chosen list travels as the navigation argument to the details
                        // screen.
                        val directions =
                            WizTopUpFragmentDirections.wizTopUpFragmentToPayeeDetailsWizTopUpFragment(events.gnbBillList)
                        buildOutAnimation(true) {
                            findNavController().navigate(directions)
                        }
                    }
                    else -> {}
                }.exhaustive
            }
        }
    }

    /**
     * Every exit passes through here: back press, adding a payee and opening details. It reads
     * binding.clRoot, so calling it after onDestroyView would throw.
     */
    override fun buildOutAnimation(
        isNavigating: Boolean,
        onEnd: () -> Unit,
    ) {
        buildOut(
            arrayOf(
                AnimModel(heading, ComponentAnimation.HEADING),
                AnimModel(genericButton, ComponentAnimation.GEN_BUTTON),
                AnimModel(binding.clRoot, ComponentAnimation.CARD),
            ),
            isNavigating,
            onEnd,
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the fragment from keeping a destroyed view hierarchy alive.
        _binding = null
    }
}
