/*
 * Runs a two-page swipeable help screen. A horizontal list of help images has start-gravity
 * snapping and a page indicator. When a scroll settles, a listener records the page in
 * currentIndex and updates the button label, the description text and the nearby-branch link. The
 * continue button reads currentIndex to decide between scrolling forward and leaving. Every exit
 * (header arrow, system back, or the button on the last page) plays the out-animation first and
 * navigates back only when it ends.
 */
package app.com.brd.ui.accountopening.bmvHelp

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.com.brd.R
import app.com.brd.databinding.FragmentMaBMVHelpBinding
import app.com.brd.ui.smartaccount.generic.HelpAdapter
import app.com.brd.utils.GravitySnapHelper
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragment
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.visibility
import com.veldarex.shared.utils.peekaboo.Peekaboo

class MaBMVHelpFragment : BaseFragment(R.layout.fragment_ma_b_m_v_help) {
    private val atmCardsAdapter: HelpAdapter by lazy { HelpAdapter() }
    /**
     * Starts at 0 and changes only when a scroll settles on a completely visible item, so a button
     * press before any scroll compares 0 with lastIndex 1 and scrolls forward.
     */
    private var currentIndex = 0
    /**
     * Two pages, so lastIndex is 1; every "last page" check in this class compares against it.
     */
    private val helpIcons = listOf(
        R.drawable.ic_thumb_help_1,
        R.drawable.ic_thumb_help_2,
    )

    /**
     * Throws if read while _binding is null, so it is only usable from onViewCreated onward.
     */
    private val binding get() = _binding!!

    private var _binding: FragmentMaBMVHelpBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _binding = FragmentMaBMVHelpBinding.bind(view)

        // System back takes the same animated exit path as the header arrow instead of popping
        // immediately.
        registerBackPress { onBack() }

        binding.apply {
            componentTopHeader.arrowBack.setSingleClickListener { onBack() }
            tvNearby.setSingleClickListener { Peekaboo.branchLocator(requireContext()) }
            componentContinue.btnContinue.apply {
                text = getString(R.string.next)
                setSingleClickListener {
                    if (currentIndex == helpIcons.lastIndex) {
                        onBack()
                    } else {
                        // Only starts the scroll; the label, text and currentIndex are updated
                        // later by the idle listener, not here.
                        rvIcons.smoothScrollToPosition(1)
                    }
                }
            }

            with(rvIcons) {
                itemAnimator = null
                adapter = atmCardsAdapter
                atmCardsAdapter.submitList(helpIcons)
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        /* Snaps once the scroll has come to rest */
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            // On the last page, 1 equals lastIndex, giving the done label, the
                            // second description and a visible nearby link. On page 0 the result
                            // is the next label, the first description and a hidden link.
                            val visiblePosition =
                                (layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
                            // NO_POSITION means no item is fully on screen, for example when
                            // resting between pages; the UI and currentIndex then keep their
                            // previous values.
                            if (visiblePosition != RecyclerView.NO_POSITION) {
                                currentIndex = visiblePosition
                                componentContinue.btnContinue.text =
                                    if (visiblePosition == helpIcons.lastIndex) {
                                        getString(R.string.done)
                                    } else {
                                        getString(R.string.next)
                                    }
                                tvInfo.setText(
                                    if (visiblePosition == helpIcons.lastIndex) R.string.desc_sa_bmv_help2 else R.string.desc_sa_bmv_help1
                                )
                                tvNearby.visibility(visiblePosition == helpIcons.lastIndex)
                            }
                        }
                    }
                })
            }
            GravitySnapHelper(Gravity.START).attachToRecyclerView(rvIcons)
            indicator.attachToRecyclerView(rvIcons)
        }

        // Animates in the same six views, with the same animation types, that buildOutAnimation
        // later animates out.
        buildIn(
            AnimModel(binding.componentContinue.root, ComponentAnimation.CARD),
            AnimModel(binding.componentTopHeader.arrowBack, ComponentAnimation.BACK_ARROW),
            AnimModel(binding.clIcons, ComponentAnimation.CARD),
            AnimModel(binding.tvHeading, ComponentAnimation.HEADING),
            AnimModel(binding.tvInfo, ComponentAnimation.TEXT_FIELD),
            AnimModel(binding.tvNearby, ComponentAnimation.TEXT_FIELD)
        )
    }

    private fun onBack() {
        // Navigation runs in the completion callback, so the screen leaves only after the exit
        // animation finishes.
        buildOutAnimation { navigateBack() }
    }

    /**
     * Passes the animated flag and the end callback straight to buildOut, so a caller can skip the
     * animation and still get onEnd.
     */
    override fun buildOutAnimation(animated: Boolean, onEnd: () -> Unit) {
        buildOut(
            AnimModel(binding.componentContinue.root, ComponentAnimation.CARD),
            AnimModel(binding.componentTopHeader.arrowBack, ComponentAnimation.BACK_ARROW),
            AnimModel(binding.clIcons, ComponentAnimation.CARD),
            AnimModel(binding.tvHeading, ComponentAnimation.HEADING),
            AnimModel(binding.tvInfo, ComponentAnimation.TEXT_FIELD),
            AnimModel(binding.tvNearby, ComponentAnimation.TEXT_FIELD),
            animate = animated,
            onFinished = onEnd
        )
    }
}
