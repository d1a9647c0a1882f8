/*
 * Shows a list of currency exchange rates, animating the heading and list in when the view is
 * ready and out before leaving. onViewReady sets the bottom-nav selection and title, builds the
 * adapter and RecyclerView, and then calls addObservers. addObservers sends the view model's rate
 * list to the adapter and turns error events into dialogs. The adapter must be assigned before
 * addObservers runs, because the observer uses the lateinit adapter.
 */
package app.com.brd.ui.payment.currencyexchange.currencyexchangerate

import app.com.brd.R
import app.com.brd.databinding.FragmentCurrencyExchangeRateBinding
import app.com.brd.utils.UBLLinearLayoutManager
import com.veldarex.shared.extensions.launchWhenStarted
import app.com.brd.utils.extensions.setBottomNavSelection
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.show
import com.veldarex.shared.extensions.showTitleSubtitle
import org.koin.androidx.viewmodel.ext.android.viewModel

class CurrencyExchangeRateFragment :
    BaseFragmentVBDIBP<FragmentCurrencyExchangeRateBinding, CurrencyExchangeRateViewModel>(
        inflate = FragmentCurrencyExchangeRateBinding::inflate
    ) {

    override val viewModel: CurrencyExchangeRateViewModel by viewModel()
    private lateinit var currencyAdapter: CurrencyExchangeAdapter

    override fun onViewReady() {
        setBottomNavSelection(2)

        val title = getString(R.string.currency_rate)
        showTitleSubtitle(title = title)

        buildIn(
            AnimModel(heading, ComponentAnimation.HEADING),
            AnimModel(binding.recyclerView, ComponentAnimation.CARD)
        )

        // The item callback is empty, so tapping a rate does nothing here.
        currencyAdapter = CurrencyExchangeAdapter() {}

        val recyclerView = binding.recyclerView
        // Without an item animator, submitted list changes show without RecyclerView's default
        // item animations.
        recyclerView.itemAnimator = null
        recyclerView.adapter = currencyAdapter
        // The layout manager hands its views to this lambda as `it`, and they are animated in
        // stacking from the top.
        recyclerView.layoutManager = UBLLinearLayoutManager(requireContext()) {
            buildIn(AnimModel(animType = ComponentAnimation.STACK_FROM_TOP, viewsList = it))
        }

        addObservers()
    }

    override fun buildOutAnimation(notifyChildren: Boolean, block: () -> Unit) {
        buildOut(
            AnimModel(heading, ComponentAnimation.HEADING),
            AnimModel(binding.recyclerView, ComponentAnimation.CARD),
            animate = notifyChildren,
            onFinished = block
        )
    }

    override fun onBackPress() {
        // Navigation waits until the out-animation's onFinished callback runs.
        buildOutAnimation { navigateBack() }
    }

    private fun addObservers() {
        // Observing with viewLifecycleOwner stops updates once the fragment's view is destroyed.
        viewModel.exchangeRateList.observe(viewLifecycleOwner) {
            currencyAdapter.submitList(it)
        }
        launchWhenStarted {
            // Every ShowErrorMessage event opens an OK dialog on the child fragment manager, and
            // its button action is empty.
            viewModel.currencyExchangeEventS.collect { event ->
                when (event) {
                    is CurrencyExchangeRateViewModel.CurrencyExchangeEventS.ShowErrorMessage ->
                        DialogBox.ok(event.msg) {}.show(childFragmentManager)
                }
            }
        }
    }
}
