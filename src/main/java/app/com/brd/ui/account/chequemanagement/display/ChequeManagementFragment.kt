/*
 * Shows the cheque management screen: a heading and the rvTabs list animate in when the view is
 * created and animate out before any navigation. Three view-model flows (listItems, channel and
 * baseEvents) are each collected in their own launchWhenStarted block by a separate collector
 * object that holds this fragment. Both navigateTo and back navigation run the out-animation first
 * and navigate only in its completion callback.
 */
package app.com.brd.ui.account.chequemanagement.display

import android.os.Bundle
import android.view.View
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.data.adapters.GenBoxViewAdapter
import app.com.brd.databinding.FragmentChequeManagementBinding
import com.veldarex.shared.extensions.launchWhenStarted
import app.com.brd.utils.extensions.setBottomNavSelection
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVMBP
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.showTitleSubtitle

class ChequeManagementFragment :
    BaseFragmentVMBP<FragmentChequeManagementBinding, ChequeManagementViewModel>(
        FragmentChequeManagementBinding::inflate,
        ChequeManagementViewModel::class.java,
    ) {

    lateinit var mAdapter: GenBoxViewAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setBottomNavSelection(0)
        binding.run {
            showTitleSubtitle(getString(R.string.cheque_management))
            // The views and animation types here must match the list in buildOutAnimation, so that
            // every element animated in is also animated out.
            buildIn(
                arrayOf(
                    AnimModel(heading, ComponentAnimation.HEADING),
                    AnimModel(rvTabs, ComponentAnimation.CARD)
                )
            )
        }
        addObservers()
    }

    private fun addObservers() {
        // Each flow gets its own coroutine because collect suspends, so a second collect in the
        // same block would never start.
        launchWhenStarted {
            viewModel.listItems.collect(ObserversCollector(this@ChequeManagementFragment))
        }

        launchWhenStarted {
            viewModel.channel.collect(ChequeManagementFragmentAddObservers21(this@ChequeManagementFragment))
        }

        launchWhenStarted {
            viewModel.baseEvents.collect(ChequeManagementFragmentAddObservers31(this@ChequeManagementFragment))
        }
    }

    /**
     * Passes animate = true, and navigates only after the out-animation has finished.
     */
    fun navigateTo(directions: NavDirections) = buildOutAnimation(true) {
        findNavController().navigate(directions)
    }

    override fun buildOutAnimation(animate: Boolean, onComplete: () -> Unit) {
        binding.run {
            buildOut(
                arrayOf(
                    AnimModel(heading, ComponentAnimation.HEADING),
                    AnimModel(rvTabs, ComponentAnimation.CARD)
                ),
                animate,
                onComplete
            )
        }
    }

    /**
     * Calls the base class's one-argument buildOutAnimation, so the animate flag is whatever that
     * overload passes.
     */
    override fun onBackPressed() = buildOutAnimation {
        findNavController().navigateUp()
    }
}
