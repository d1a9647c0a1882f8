/*
 * Holds the shared body of the bank account details screen, so subclasses supply only the entry
 * and exit animation lists. The share buttons and the initial load become UserIntent values passed
 * to onTriggerEvent. The view model's baseEvents and uiState go to collectors that receive the
 * fragment itself.
 */
package app.com.brd.ui.sidemenu.bankAccDetails

import android.os.Bundle
import android.view.View
import app.com.brd.R
import app.com.brd.databinding.FragmentBankAccDetailsBinding
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.registerBackPress

/**
 * The bank account details screen's base: binds the layout, hands the share buttons to the view model,
 * asks for the default account's details and collects the view model's events; the screen gives its animations.
 */
abstract class BaseBankAccDetailsFragment :
    BaseFragmentWithVm<BankAccDetailViewModel>(R.layout.fragment_bank_acc_details, BankAccDetailViewModel::class.java) {

    private var _binding: FragmentBankAccDetailsBinding? = null
    /**
     * Public so that subclasses, and the collectors given this fragment, can reach the views;
     * reading it after onDestroyView throws.
     */
    val binding: FragmentBankAccDetailsBinding get() = _binding!!

    /**
     * Read once in onViewCreated, and the exit list is read again on every buildOutAnimation call.
     */
    abstract val buildInAnimations: ArrayList<AnimModel>
    abstract val buildOutAnimations: ArrayList<AnimModel>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentBankAccDetailsBinding.bind(view)
        binding.btnShareAccNum.setOnClickListener { getViewModel.onTriggerEvent(UserIntent.ShareAccountNumber) }
        binding.btnShareIBAN.setOnClickListener { getViewModel.onTriggerEvent(UserIntent.ShareIBAN) }
        addObservers()
        buildIn(buildInAnimations)
        registerBackPress { buildOutAnimation { navigateBack() } }
    }

    open fun addObservers() {
        launchWhenStarted { getViewModel.baseEvents.collect(BaseEventCollector(this@BaseBankAccDetailsFragment)) }
        launchWhenStarted { getViewModel.uiState.collect(UiStateCollector(this@BaseBankAccDetailsFragment)) }
        // Asks for the details on each view creation, after the collectors have been launched.
        getViewModel.onTriggerEvent(UserIntent.GetAccountDetails)
    }

    override fun buildOutAnimation(fromBottom: Boolean, end: () -> Unit) {
        buildOut(buildOutAnimations, fromBottom, end)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * The three requests this screen sends to onTriggerEvent; none of them carries data.
     */
    sealed class UserIntent {
        data object GetAccountDetails : UserIntent()
        data object ShareAccountNumber : UserIntent()
        data object ShareIBAN : UserIntent()
    }
}
