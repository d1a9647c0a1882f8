/*
 * Screen where the user types an amount for the account; the typed text goes to the view model
 * when continue is pressed. The subtitle is built from the view model's currency, minimum and
 * multiple. Events are collected only after the entry animation ends. Forward navigation and back
 * presses both play the exit animation first.
 */
package app.com.brd.ui.account.npc.amount

import android.os.Bundle
import android.view.View

import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

import app.com.brd.R
import app.com.brd.databinding.FragmentLoadAmountBinding
import app.com.brd.utils.extensions.setBottomNavSelection
import app.com.brd.utils.extensions.setAmountFilter
import com.veldarex.shared.extensions.launchWhenStarted

import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.extensions.formatWithComma
import com.veldarex.shared.extensions.setKeyboardHideOnClickListener
import com.veldarex.shared.extensions.showKeyboard
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.getHeading
import com.veldarex.shared.extensions.getSubHeading
import com.veldarex.shared.extensions.navigateBack

class NpcAmountFragment :
    BaseFragmentWithVm<NpcAmountViewModel>(R.layout.fragment_load_amount, NpcAmountViewModel::class.java) {

    /**
     * Non-null accessor that is valid only between the bind in onViewCreated and onDestroyView;
     * outside that span it throws.
     */
    private val binding get() = _binding!!
    private var _binding: FragmentLoadAmountBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setBottomNavSelection(2)

        val title = getString(R.string.amount)
        // The format string receives, in order, the currency, then the minimum amount and the
        // multiple amount, each turned into text and passed through formatWithComma.
        val subTitle = getString(R.string.npc_amount_msg)
            .format(
                getViewModel.accountCurrency,
                getViewModel.minimumAmount.toString().formatWithComma(),
                getViewModel.multipleAmount.toString().formatWithComma()
            )
        showTitleSubtitle(title, subTitle)
        _binding = FragmentLoadAmountBinding.bind(view)
        binding.ccy.text = getViewModel.accountCurrency

        // addObserver is the onEnd callback, so event collection starts only once the entry
        // animation finishes.
        buildIn(
            arrayOf(
                AnimModel(getHeading(), ComponentAnimation.HEADING),
                AnimModel(getSubHeading(), ComponentAnimation.SUB_HEADING),
                AnimModel(binding.amount, ComponentAnimation.TEXT_FIELD),
                AnimModel(binding.ccy, ComponentAnimation.TEXT_FIELD),
                AnimModel(binding.componentProceedToPay.root, ComponentAnimation.BOTTOM_BUTTON)
            ), onEnd = ::addObserver
        )

        binding.root.setKeyboardHideOnClickListener()
        // The field takes focus, gets the amount input filter and opens the keyboard, so the user
        // can type at once.
        binding.amount.apply {
            requestFocus()
            setAmountFilter()
            showKeyboard()
        }
        binding.componentProceedToPay.btnContinue.apply {
            text = getText(R.string.proceed)
            setSingleClickListener {
                getViewModel.payContinueBtnClicked(binding.amount.text.toString())
            }
        }
        // A back press plays the exit animation first and navigates back only in its completion.
        registerBackPress {
            buildOutAnimation {
                navigateBack()
            }
        }
    }

    /**
     * Each flow gets its own launchWhenStarted block, so the two collectors run side by side. A
     * single collect call would suspend and block the other.
     */
    private fun addObserver() {

        launchWhenStarted {
            getViewModel.npcAmountEvents.collect(NpcAmountEventCollector(this@NpcAmountFragment))
        }

        launchWhenStarted {
            getViewModel.baseEvents.collect(BaseEventCollector(this@NpcAmountFragment))
        }
    }

    /**
     * Public so NpcAmountEventCollector can call it. The exit animation runs forward, and the nav
     * controller navigates only in its completion.
     */
    fun navigate(directions: NavDirections) {
        buildOutAnimation(true) {
            this.findNavController().navigate(directions)
        }
    }

    /**
     * Animates the same views as the entry, except the bottom button leaves as CARD rather than
     * BOTTOM_BUTTON; isForward and completion pass straight to buildOut.
     */
    override fun buildOutAnimation(isForward: Boolean, completion: () -> Unit) {
        buildOut(
            arrayOf(
                AnimModel(getHeading(), ComponentAnimation.HEADING),
                AnimModel(getSubHeading(), ComponentAnimation.SUB_HEADING),
                AnimModel(binding.amount, ComponentAnimation.TEXT_FIELD),
                AnimModel(binding.ccy, ComponentAnimation.TEXT_FIELD),
                AnimModel(binding.componentProceedToPay.root, ComponentAnimation.CARD)
            ), isForward, completion
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the destroyed view is not held; any binding access after this
        // throws.
        _binding = null
    }
}
