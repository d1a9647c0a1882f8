/*
 * Shows a two-column grid of statement choices under an animated heading, then moves to the next
 * screen when the view model emits a navigation event. The view model supplies the grid items
 * through itemsList and the destinations through channel, and the fragment collects both only
 * while it is started. Every exit, forward or back, first runs the build-out animation and
 * navigates only from its completion callback.
 */
package app.com.brd.ui.account.whtstatement

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import app.com.brd.R
import app.com.brd.data.adapters.GenBoxViewAdapter
import app.com.brd.databinding.FragmentChooseWHTStatementBinding
import com.veldarex.shared.extensions.launchWhenStarted
import app.com.brd.utils.extensions.setBottomNavSelection
import com.veldarex.shared.extensions.hideGenericButton
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVMBP
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.getHeading
import com.veldarex.shared.extensions.getSubHeading
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.showTitleSubtitle

class ChooseWHTStatement : BaseFragmentVMBP<FragmentChooseWHTStatementBinding, ChooseWHTStatementViewModel>(
    FragmentChooseWHTStatementBinding::inflate,
    ChooseWHTStatementViewModel::class.java
) {

    /**
     * Created on first use, so the grid set up in initAdapter and the list collector in
     * addObservers share one instance.
     */
    private val mAdapter: GenBoxViewAdapter by lazy { GenBoxViewAdapter() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setBottomNavSelection(0)
        hideGenericButton()

        showTitleSubtitle(getString(R.string.wht_statement_multiline))
        // Animates in the same heading, subheading and clRoot card that buildOutAnimation later
        // animates out, so entry and exit act on the same views.
        buildIn(
            AnimModel(getHeading(), ComponentAnimation.HEADING),
            AnimModel(getSubHeading(), ComponentAnimation.SUB_HEADING),
            AnimModel(binding.clRoot, ComponentAnimation.CARD)
        )
        initAdapter()
        addObservers()
    }

    private fun initAdapter() = binding.rvCategories.apply {
        // The span count of 2 lays the choices out two per row.
        layoutManager = GridLayoutManager(requireContext(), 2)
        adapter = mAdapter
    }

    private fun addObservers() {

        launchWhenStarted {
            viewModel.itemsList.collect {
                // Each emission hands the whole new list to the adapter rather than appending to
                // the old one.
                mAdapter.submitList(it)
            }
        }

        //events
        launchWhenStarted {
            viewModel.channel.collect {
                when (it) {
                    // Both events pass transferToCard = true, so the exit animation plays before
                    // either destination opens.
                    ChooseWHTStatementViewModel.Events.NavigateToCreditCard -> buildOutAnimation(
                        transferToCard = true,
                        nextScreen = {
                            val action =
                                ChooseWHTStatementDirections.actionChooseWHTStatementToChooseCardForWHTFragment()
                            findNavController().navigate(action)
                        })
                    ChooseWHTStatementViewModel.Events.NavigateToDepositAccount -> buildOutAnimation(
                        transferToCard = true,
                        nextScreen = {
                            val action =
                                ChooseWHTStatementDirections.actionChooseWHTStatementToWHTStatementFragment()
                            findNavController().navigate(action)
                        })
                }

            }
        }
    }

    override fun buildOutAnimation(transferToCard: Boolean, nextScreen: () -> Unit) {
        buildOut(
            AnimModel(getHeading(), ComponentAnimation.HEADING),
            AnimModel(getSubHeading(), ComponentAnimation.SUB_HEADING),
            AnimModel(binding.clRoot, ComponentAnimation.CARD),
            animate = transferToCard,
            onFinished = nextScreen
        )
    }

    override fun onBackPressed() {
        // Omits transferToCard, so it takes the default declared on the base class method.
        buildOutAnimation(nextScreen = { navigateBack() })
    }
}
