/*
 * Shows a screen where the user types an amount or picks one from a two-column grid of preset
 * amounts. The view model supplies the preset list, which is pushed into the adapter, and receives
 * the adapter's current list plus the typed text when Next is tapped. It answers through its event
 * channel, and OnNext navigates to the card number screen. Entry and exit animate the same set of
 * views, and both back paths play the exit animation before leaving.
 */
package app.com.brd.ui.smartaccount.fundyouraccount.inputamount

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import app.com.brd.R
import app.com.brd.databinding.FragmentSaInputAmountBinding
import app.com.brd.ui.outside.ssdob.mobileaccount.fundyouraccount.amountselection.AmountSelectionAdapter
import app.com.brd.utils.extensions.addWatcherWithFormatter
import com.veldarex.shared.extensions.launchWhenStarted
import app.com.brd.utils.formatter.AmountFormatter
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.setKeyboardHideOnClickListener
import com.veldarex.shared.extensions.setSingleClickListener
import kotlinx.coroutines.flow.collectLatest

class SAInputAmountFragment :
    BaseFragmentWithVm<SAInputAmountViewModel>(R.layout.fragment_sa_input_amount, SAInputAmountViewModel::class.java) {

    private var _binding: FragmentSaInputAmountBinding? = null
    /**
     * Throws if read before onViewCreated binds the view or after onDestroyView clears it.
     */
    private val binding get() = _binding!!
    /**
     * Created in onViewCreated before addObservers runs, so observed lists always have an adapter
     * to go into.
     */
    private lateinit var mAmountAdapter: AmountSelectionAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentSaInputAmountBinding.bind(view)

        // System back and the header arrow both go through onBack, so each exit plays the same
        // animation first.
        registerBackPress { onBack() }

        buildIn(buildAnim())

        binding.componentTopHeader.arrowBack.setSingleClickListener {
            onBack()
        }

        binding.root.setKeyboardHideOnClickListener(true)

        binding.amount.addWatcherWithFormatter(AmountFormatter())

        binding.componentContinue.btnContinue.run {
            text = getString(R.string.next)
            setSingleClickListener {
                // Sends the field text as displayed after AmountFormatter has changed it; it is
                // not parsed here.
                getViewModel.onNextClick(mAmountAdapter.currentList, binding.amount.text.toString())
            }
        }

        binding.rvAmounts.run {
            // With no item animator, a newly submitted list redraws in place without change
            // animations.
            itemAnimator = null
            mAmountAdapter = AmountSelectionAdapter()
            layoutManager = GridLayoutManager(requireContext(), 2)
            adapter = mAmountAdapter
        }

        // Must come after the adapter is created, since the observers call mAmountAdapter.
        addObservers()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding because the fragment can outlive its view.
        _binding = null
    }

    private fun onBack() {
        buildOutAnimation {
            navigateBack()
        }
    }

    private fun addObservers() {
        launchWhenStarted {
            // Scoped to viewLifecycleOwner, so updates stop when the view is destroyed.
            getViewModel.amounts.observe(viewLifecycleOwner) {
                mAmountAdapter.submitList(it)
            }
        }

        launchWhenStarted {
            getViewModel.channel.collectLatest {
                when (it) {
                    SAInputAmountViewModel.Events.OnNext -> findNavController()
                        .navigate(SAInputAmountFragmentDirections.actionSaInputAmountFragmentToSaInputCardNumberFragment())
                }
            }
        }
    }

    /**
     * Uses the same views as the entry animation, so exit mirrors entry.
     */
    override fun buildOutAnimation(animateBackward: Boolean, onEnd: () -> Unit) {
        buildOut(buildAnim(), animateBackward, onEnd)
    }

    /**
     * Builds a new list from the current binding each call, so it is valid only while the view
     * exists.
     */
    private fun buildAnim(): ArrayList<AnimModel> {
        return arrayListOf(
            AnimModel(binding.cardAmount, ComponentAnimation.CARD),
            AnimModel(binding.cardAmounts, ComponentAnimation.CARD),
            AnimModel(binding.tvHeading, ComponentAnimation.HEADING),
            AnimModel(binding.tvSubHeading, ComponentAnimation.SUB_HEADING),
            AnimModel(binding.componentContinue.root, ComponentAnimation.BOTTOM_BUTTON),
            AnimModel(binding.componentTopHeader.arrowBack, ComponentAnimation.BACK_ARROW)
        )
    }
}
