/*
 * Shows a two-page horizontal help carousel of thumbnails and leaves the screen through an exit
 * animation. When a scroll settles, the listener records the fully visible page in currentIndex
 * and updates the button label, the description text and the visibility of the nearby link. The
 * button reads currentIndex: on the first page it scrolls forward, and on the last page it exits.
 * The back press, the back arrow and the final button all go through onBack, which runs the exit
 * animation before navigating back.
 */
package app.com.brd.ui.smartaccount.cardactivationandsignup.bmvhelp

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.com.brd.R
import app.com.brd.databinding.FragmentSaBmvHelpBinding
import app.com.brd.ui.smartaccount.generic.HelpAdapter
import app.com.brd.utils.GravitySnapHelper
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragment
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.setKeyboardHideOnClickListener
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.visibility
import com.veldarex.shared.utils.peekaboo.Peekaboo

class SABmvHelpFragment : BaseFragment(R.layout.fragment_sa_bmv_help) {
    private var _binding: FragmentSaBmvHelpBinding? = null
    /**
     * Throws if read while _binding is null, so it must only be used after onViewCreated has
     * assigned it.
     */
    private val binding get() = _binding!!

    /**
     * There are two entries, so lastIndex is 1; every "last page" check below compares against
     * that 1.
     */
    internal val helpIcons = listOf(R.drawable.ic_thumb_help_1, R.drawable.ic_thumb_help_2)
    /**
     * Starts at 0 and changes only when a scroll comes to rest on a fully visible item, not while
     * the list is moving.
     */
    internal var currentIndex = 0

    private val atmCardsAdapter by lazy { HelpAdapter() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentSaBmvHelpBinding.bind(view)

        registerBackPress { onBack() }

        binding.componentTopHeader.arrowBack.setSingleClickListener { onBack() }
        binding.root.setKeyboardHideOnClickListener(true)

        binding.tvNearby.setSingleClickListener { Peekaboo.branchLocator(requireContext()) }

        binding.componentContinue.btnContinue.apply {
            text = getString(R.string.next)
            setSingleClickListener {
                // With two icons: index 0 scrolls forward, and index 1 (the last) leaves the
                // screen.
                if (currentIndex == helpIcons.lastIndex) {
                    onBack()
                } else {
                    // The fixed target 1 equals the last index only while the list has two items.
                    // currentIndex is not set here; it changes once the scroll settles and the
                    // listener runs.
                    binding.rvIcons.smoothScrollToPosition(1)
                }
            }
        }

        binding.rvIcons.apply {
            adapter = atmCardsAdapter
            // Turns off item change animations for the list.
            itemAnimator = null
            atmCardsAdapter.submitList(helpIcons)

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(
                    recyclerView: RecyclerView,
                    newState: Int,
                ) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Acts only when scrolling stops, so the texts do not flicker through
                    // intermediate positions during a fling or snap.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // Index of fully visible thumbnail on screen
                        val selectedPos =
                            (layoutManager as LinearLayoutManager)
                                .findLastCompletelyVisibleItemPosition()

                        // NO_POSITION is returned when no item is fully visible; the previous
                        // index and texts are then kept.
                        if (selectedPos != RecyclerView.NO_POSITION) {
                            // Set selected index to scrolled index
                            currentIndex = selectedPos

                            binding.componentContinue.btnContinue.text =
                                if (selectedPos == helpIcons.lastIndex) {
                                    getString(R.string.done)
                                } else {
                                    getString(R.string.next)
                                }

                            binding.tvInfo.text =
                                if (selectedPos == helpIcons.lastIndex) {
                                    getString(R.string.desc_sa_bmv_help2)
                                } else {
                                    getString(R.string.desc_sa_bmv_help1)
                                }

                            // The nearby link appears only on the last page; on every other page
                            // it is hidden.
                            binding.tvNearby.visibility(selectedPos == helpIcons.lastIndex)
                        }
                    }
                }
            })
        }

        // Snap list items to the start
        GravitySnapHelper(Gravity.START).attachToRecyclerView(binding.rvIcons)

        // Indicator listening to recyclerview scrolling
        binding.indicator.attachToRecyclerView(binding.rvIcons)

        // Animate In
        buildIn(
            arrayOf(
                AnimModel(binding.componentContinue.root, ComponentAnimation.CARD),
                AnimModel(binding.componentTopHeader.arrowBack, ComponentAnimation.BACK_ARROW),
                AnimModel(binding.clIcons, ComponentAnimation.CARD),
                AnimModel(binding.tvHeading, ComponentAnimation.HEADING),
                AnimModel(binding.tvInfo, ComponentAnimation.TEXT_FIELD),
                AnimModel(binding.tvNearby, ComponentAnimation.TEXT_FIELD),
            )
        )
    }

    /**
     * Navigation happens in the animation's end callback, so the screen does not close until the
     * exit animation finishes.
     */
    private fun onBack() {
        buildOutAnimation { navigateBack() }
    }

    /**
     * Animates the same views as the entrance list so the exit mirrors the entrance; byGesture and
     * the end callback are passed straight to buildOut.
     */
    override fun buildOutAnimation(
        byGesture: Boolean,
        onOutAnimationEnd: () -> Unit,
    ) = buildOut(
        arrayOf(
            AnimModel(binding.componentContinue.root, ComponentAnimation.CARD),
            AnimModel(binding.componentTopHeader.arrowBack, ComponentAnimation.BACK_ARROW),
            AnimModel(binding.clIcons, ComponentAnimation.CARD),
            AnimModel(binding.tvHeading, ComponentAnimation.HEADING),
            AnimModel(binding.tvInfo, ComponentAnimation.TEXT_FIELD),
            AnimModel(binding.tvNearby, ComponentAnimation.TEXT_FIELD),
        ),
        byGesture,
        onOutAnimationEnd
    )
}
