/*
 * Shows the user's mobile top-ups in a list and links to the screen for adding one. On view setup
 * it shows the header and bottom nav and marks the payments tab selected. It also attaches the
 * list adapter, whose item clicks go to the view model, and starts collecting two view-model
 * flows. The list flow fills the adapter and shows the add prompt when the list is empty. Every
 * navigation first runs the build-out animation and only moves on when it finishes.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.mobiletopup.display

import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.databinding.BnpFragmentMobileTopUpsBinding
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.genericButton
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.repeatWhenStarted
import com.veldarex.shared.extensions.setPayeeChangedListener
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.showBottomNav
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.showTopHeader
import com.veldarex.shared.sharedviewmodels.inside.BottomMenu
import com.veldarex.shared.sharedviewmodels.inside.MainActivitySharedViewModel
import com.veldarex.shared.utils.UBLLinearLayoutManager
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class BNPMobileTopUpsFragment : BaseFragmentVBDIBP<BnpFragmentMobileTopUpsBinding, BNPMobileTopUpsViewModel>(
    BnpFragmentMobileTopUpsBinding::inflate
) {

    /**
     * Built lazily on first use in onViewReady; each click hands the tapped item to the view
     * model.
     */
    private val topUpsAdapter: BMPMobileTopUpsAdapter by lazy {
        BMPMobileTopUpsAdapter{
            viewModel.onItemClickedInRecyclerView(it)
        }
    }

    /**
     * Scoped to the host activity, so the bottom-nav selection set here is shared with the
     * activity.
     */
    private val mainActivitySharedViewModel: MainActivitySharedViewModel by activityViewModels()

    override val viewModel: BNPMobileTopUpsViewModel by viewModel()

    override fun onViewReady() {
        showTopHeader(true)
        showBottomNav()
        mainActivitySharedViewModel.setBottomNavSelection(BottomMenu.PAYMENTS)
        showTitleSubtitle(
            title = getString(R.string.mobile_top_up)
        )
        buildIn(AnimModel(heading, ComponentAnimation.HEADING))
        binding.recyclerView.apply {
            // The default item animator is off; rows animate in through onChildDrawn with the
            // stack-from-top animation instead.
            itemAnimator = null
            adapter = topUpsAdapter
            layoutManager = UBLLinearLayoutManager(
                requireContext(),
                onChildDrawn = {
                    buildIn(AnimModel(null, ComponentAnimation.STACK_FROM_TOP, it))
                })
        }
        // The add prompt's visibility is not set here; the list observer sets it.
        binding.compAdd.apply {
            tvAddMessage.text = getString(R.string.add_mobile_top_up)
            addTopUp.setSingleClickListener {
                navigateTo(directions = BNPMobileTopUpsFragmentDirections.actionBnpMobileTopUpsFragmentToBnpAddMobileTopUpFragment())
            }
        }
        addObservers()
        // When the payee changes, the view model is asked to fetch prepaid services again.
        setPayeeChangedListener {
            viewModel.getPrepaidServices()
        }
    }

    private fun addObservers(){
        repeatWhenStarted {
            // A null emission is skipped, so the add prompt keeps its current visibility. An empty
            // list shows the prompt, and a list with at least one item hides it.
            viewModel.topUpList.collectLatest {
                it?.let { list ->
                    topUpsAdapter.submitList(list)
                    binding.compAdd.root.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
                }
            }
        }
        repeatWhenStarted {
            // One-off events are handled by AddObserversCollector, which is given this fragment.
            viewModel.mobileTopUpEvents.collectLatest(AddObserversCollector(this@BNPMobileTopUpsFragment))
        }
    }

    /**
     * Animates the heading, generic button and root card out, and calls onEnd when they finish.
     */
    override fun buildOutAnimation(back: Boolean, onEnd: () -> Unit) {
        buildOut(arrayOf(
            AnimModel(heading, ComponentAnimation.HEADING),
            AnimModel(genericButton, ComponentAnimation.GEN_BUTTON),
            AnimModel(binding.clRoot, ComponentAnimation.CARD)),
            animate = back, onFinished = onEnd)
    }

    /**
     * The navigate call waits until the build-out animation, run with back set to true, has
     * finished.
     */
    internal fun navigateTo(directions: NavDirections){
        buildOutAnimation(true){
            findNavController().navigate(directions)
        }
    }

    override fun onBackPress() {
        // Uses the base class's default for back, then pops the back stack after the animation
        // ends.
        buildOutAnimation {
            findNavController().popBackStack()
        }
    }
}
