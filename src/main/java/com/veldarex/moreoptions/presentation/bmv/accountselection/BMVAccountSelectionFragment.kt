/*
 * Shows BMV accounts for the user to pick, animating the heading, subheading and list items in. A
 * tapped account goes to the view model, which holds the account list and emits events. The
 * fragment puts each list update into the adapter and, on an InitBMV event, sets a fragment
 * result, animates out and navigates up. Back presses use the same exit animation before
 * navigating back.
 */
package com.veldarex.moreoptions.presentation.bmv.accountselection

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.veldarex.moreoptions.R
import com.veldarex.moreoptions.databinding.FragmentBmvAccountSelectionBinding
import com.veldarex.moreoptions.extensions.showTitleAndSubtitle
import com.veldarex.moreoptions.presentation.bmv.accountselection.adapter.BMVAccountsAdapter
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.subHeading
import com.veldarex.shared.utils.UBLLinearLayoutManager
import org.koin.androidx.viewmodel.ext.android.viewModel

class BMVAccountSelectionFragment :
    BaseFragmentVBDIBP<FragmentBmvAccountSelectionBinding, BMVAccountSelectionViewModel>(
        FragmentBmvAccountSelectionBinding::inflate
    ) {

    override val viewModel: BMVAccountSelectionViewModel by viewModel()

    /**
     * Set in onViewReady before initObservers runs, so the list observer never sees it
     * uninitialised.
     */
    private lateinit var adapter: BMVAccountsAdapter

    override fun onViewReady() {
        showTitleAndSubtitle(
            getString(R.string.select_account),
            getString(R.string.select_bmv_account_desc)
        )
        // Taps are not handled here; any navigation that follows comes back through the view
        // model's events.
        adapter = BMVAccountsAdapter { account -> viewModel.onAccountClicked(account) }
        val recyclerView = binding.recyclerView
        // Items are animated in once the layout manager has laid them out
        recyclerView.layoutManager =
            UBLLinearLayoutManager(context = requireContext(),
                onChildDrawn = {
                    buildIn(
                        AnimModel(
                            animType = ComponentAnimation.STACK_FROM_TOP,
                            viewsList = it
                        )
                    )
                }
            )
        recyclerView.adapter = adapter
        buildIn(
            AnimModel(heading, ComponentAnimation.HEADING),
            AnimModel(subHeading, ComponentAnimation.SUB_HEADING)
        )
        // Called last so the adapter already exists when the first account list is delivered.
        initObservers()
    }

    private fun initObservers() {
        // Tied to viewLifecycleOwner, so updates are delivered only while the fragment's view
        // exists.
        viewModel.accounts.observe(viewLifecycleOwner) { accounts ->
            adapter.submitList(accounts)
        }

        launchWhenStarted {
            viewModel.events.collect {
                when (it) {
                    is BMVAccountSelectionViewModel.BMVAccountSelectionEvent.InitBMV -> {
                        // The result is set before the exit animation starts, while navigation
                        // waits until the animation ends.
                        setFragmentResult("", bundleOf())
                        buildOutAnimation(true) {
                            findNavController().navigateUp()
                        }
                    }
                }
            }
        }
    }

    /**
     * Shared by the InitBMV exit and the back press; onEnd is passed to buildOut as onFinished.
     */
    override fun buildOutAnimation(animated: Boolean, onEnd: () -> Unit) {
        buildOut(
            AnimModel(heading, ComponentAnimation.HEADING),
            AnimModel(subHeading, ComponentAnimation.TEXT_FIELD),
            AnimModel(binding.recyclerView, ComponentAnimation.CARD),
            animate = animated,
            onFinished = onEnd
        )
    }

    override fun onBackPress() {
        buildOutAnimation {
            navigateBack()
        }
    }
}
