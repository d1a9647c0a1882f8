/*
 * Shows a tabbed list of certificates and connects the view model's flows to collector objects
 * that update the screen. When the view is created, the fragment binds the layout, sets up the
 * list, and starts the heading entry animation. It passes addObserver as that animation's
 * callback. Tab changes go to the view model, and the selected tab comes back through its
 * tabSelectedPosition flow. Leaving by back press or navigate first runs the exit animation and
 * only moves on inside its finish callback.
 */
package app.com.brd.ui.account.npc.display

import android.os.Bundle
import android.view.View
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.databinding.FragmentNpcDisplayBinding
import app.com.brd.ui.account.npc.display.adapter.NpcCertificateListViewAdapter
import app.com.brd.utils.UBLLinearLayoutManager
import com.veldarex.shared.extensions.launchWhenStarted
import app.com.brd.utils.extensions.setBottomNavSelection
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.doOnTabChange
import com.veldarex.shared.extensions.getGenericButton
import com.veldarex.shared.extensions.getHeading
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.showTitleSubtitle

class NpcDisplayFragment : BaseFragmentWithVm<NpcDisplayViewModel>(
    R.layout.fragment_npc_display, NpcDisplayViewModel::class.java
) {

    private var _binding: FragmentNpcDisplayBinding? = null
    /**
     * This throws if read before onViewCreated binds the layout or after onDestroyView clears it,
     * so collectors and adapter callbacks may only use it while the view exists.
     */
    internal val binding: FragmentNpcDisplayBinding get() = _binding!!

    internal lateinit var mAdapter: NpcCertificateListViewAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setBottomNavSelection(2)

        showTitleSubtitle(
            getString(R.string.npc_title)
        )

        // The binding is assigned here, so initAdapter and the tab listener below must come after
        // this line.
        _binding = FragmentNpcDisplayBinding.bind(view)

        initAdapter()

        buildIn(
            AnimModel(getHeading(), ComponentAnimation.HEADING),
        ) {
            addObserver()
        }

        binding.tabLayout.doOnTabChange { position ->
            with(getViewModel) {
                setTabState(position)
            }
        }

        registerBackPress {
            buildOutAnimation {
                findNavController().popBackStack()
            }
        }
    }

    private fun initAdapter() {
        binding.recyclerView.apply {
            // The default item animations are off, and rows get their entry motion from the
            // onChildDrawn callback instead.
            itemAnimator = null
            layoutManager = UBLLinearLayoutManager(
                requireContext(),
                onChildDrawn = {
                    buildIn(
                        AnimModel(animType = ComponentAnimation.STACK_FROM_TOP, viewsList = it)
                    )
                },
            )
            // Row clicks are passed straight to the view model, and the adapter itself holds no
            // click logic.
            mAdapter = NpcCertificateListViewAdapter { dt ->
                getViewModel.onItemClickedInRecyclerView(dt)
            }
            adapter = mAdapter
        }
    }

    private fun addObserver() {
        // Each flow is collected in its own coroutine, because a collect that never completes
        // would block any collect placed after it in the same coroutine.
        launchWhenStarted {
            getViewModel.baseEvents.collect(ShowErrorMessageCollector(this@NpcDisplayFragment))
        }
        launchWhenStarted {
            getViewModel.npcDisplayEvents.collect(NavigationEventCollector(this@NpcDisplayFragment))
        }
        launchWhenStarted {
            getViewModel.npcCertificateList.collect(PurchasedListCollector(this@NpcDisplayFragment))
        }
        launchWhenStarted {
            getViewModel.tabSelectedPosition.collect(TabSelectCollector(this@NpcDisplayFragment))
        }
        launchWhenStarted {
            getViewModel.viewStates.collect(UiEventCollector(this@NpcDisplayFragment))
        }
    }

    /**
     * Navigation forward always requests the animated exit and calls navigate only once the exit
     * animation reports it has finished.
     */
    fun navigate(directions: NavDirections) {
        buildOutAnimation(true) {
            findNavController().navigate(directions)
        }
    }

    /**
     * All five parts leave in one buildOut call, and the caller's callback is passed as
     * onFinished.
     */
    override fun buildOutAnimation(isAnimated: Boolean, callback: () -> Unit) {
        buildOut(
            AnimModel(getHeading(), ComponentAnimation.HEADING),
            AnimModel(getGenericButton(), ComponentAnimation.GEN_BUTTON),
            AnimModel(binding.compAdd.root, ComponentAnimation.CARD),
            AnimModel(binding.recyclerView, ComponentAnimation.CARD),
            AnimModel(binding.tabLayout, ComponentAnimation.CARD),
            animate = isAnimated,
            onFinished = callback
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is cleared because the fragment can outlive its view, and holding the
        // binding would keep the destroyed view hierarchy in memory.
        _binding = null
    }
}
