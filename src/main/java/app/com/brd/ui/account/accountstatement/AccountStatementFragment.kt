/*
 * Shows an account's statement with one tab per DateOrder period, each labelled with its month
 * count, and a filter button that opens the download dialog offering the same four periods. The
 * companion's onPageIndexChanged maps a tab position to a DateOrder, stores it in dateOrder and
 * asks the view model for that period. The companion's onDateOrderSelected selects the matching
 * tab, so a new period is fetched through the tab listener. Statement events go to
 * AccountStatementObserver and base error messages to an OK dialog; both are collected in
 * repeatWhenStarted blocks.
 */
package app.com.brd.ui.account.accountstatement

import androidx.recyclerview.widget.LinearLayoutManager
import app.com.brd.R
import app.com.brd.databinding.FragmentAccountStatementBinding
import app.com.brd.ui.dialogs.AccountStatementDialog
import app.com.brd.utils.saveAndShareDocument
import com.google.android.material.tabs.TabLayout
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.repeatWhenStarted
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.show
import com.veldarex.shared.extensions.showTitleSubtitle
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The statement of one account: one tab per period of [AccountStatementViewModel.DateOrder]; the filter opens the
 * download dialog with the same periods. Written from its observer, its per-lambda classes and its binding.
 */
class AccountStatementFragment :
    BaseFragmentVBDIBP<FragmentAccountStatementBinding, AccountStatementViewModel>(FragmentAccountStatementBinding::inflate) {

    /**
     * Resolved through Koin's viewModel delegate, so it is created on first access and survives
     * configuration changes of this fragment.
     */
    override val viewModel: AccountStatementViewModel by viewModel()

    /**
     * The period of the selected tab. It starts at MONTH, which matches tab 0 because tabs are
     * added in entries order and MONTH is the first entry. The dialog compares its choice against
     * this ordinal.
     */
    private var dateOrder = AccountStatementViewModel.DateOrder.MONTH

    override fun onViewReady() {
        showTitleSubtitle(getString(R.string.your_account_statement))
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        val onPageIndexChanged = AccountStatementFragmentLambda6(this)
        with(binding.tabLayout) {
            // Tabs are added in DateOrder.entries order, so a tab's position equals its DateOrder
            // ordinal, and both companion methods rely on this. The labels are just the month
            // counts: "1", "3", "6" and "9".
            AccountStatementViewModel.DateOrder.entries.forEach { addTab(newTab().setText(it.months.toString())) }
            // The listener is added after the tabs, so TabLayout's automatic selection of the
            // first added tab fires no callback here. Only later selections trigger a fetch.
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    onPageIndexChanged(tab.position)
                }

                // Unselect and reselect do nothing, so tapping the tab that is already selected
                // does not fetch again.
                override fun onTabUnselected(tab: TabLayout.Tab) {}
                override fun onTabReselected(tab: TabLayout.Tab) {}
            })
        }
        binding.filterDate.setSingleClickListener { showAccountStatementDialog() }
        // collectLatest cancels the handling of a previous event if a newer one arrives first. A
        // fresh AccountStatementObserver is built for each event.
        repeatWhenStarted {
            viewModel.accountStatementEvents.collectLatest { AccountStatementObserver(this@AccountStatementFragment)(it) }
        }
        repeatWhenStarted {
            viewModel.baseEvents.collectLatest {
                // Of the base events, only ShowErrorMessage is shown on this screen; all others
                // are ignored.
                if (it is BaseViewModel.BaseEvent.ShowErrorMessage) DialogBox.ok(it.msg).show(childFragmentManager)
            }
        }
    }

    /**
     * The current ordinal is captured when the dialog opens, and each choice is compared against
     * it. Each of the four period options is bound to its DateOrder. Generate is hidden, and the
     * generate, custom and close callbacks are empty.
     */
    internal fun showAccountStatementDialog() {
        val current = dateOrder.ordinal
        fun select(order: AccountStatementViewModel.DateOrder): () -> Unit = {
            AccountStatementFragmentLambda10({}, true, this, order, current, {}).invoke(order.ordinal)
        }
        AccountStatementDialog.display(
            title = getString(R.string.download_statement),
            showGenerate = false,
            onLastThree = select(AccountStatementViewModel.DateOrder.THREE_MONTHS),
            onLastSix = select(AccountStatementViewModel.DateOrder.SIX_MONTHS),
            onLastNine = select(AccountStatementViewModel.DateOrder.NINE_MONTHS),
            onLastOne = select(AccountStatementViewModel.DateOrder.MONTH),
            onGenerate = {},
            onCustom = {},
            onClose = {}
        ).show(childFragmentManager, null)
    }

    /**
     * Hands the statement content to saveAndShareDocument with an empty completion callback.
     */
    internal fun saveStatement(isCreditCard: Boolean, byteArray: String) {
        saveAndShareDocument(requireContext(), byteArray) {}
    }

    override fun onBackPress() {
        navigateBack()
    }

    companion object {
        /**
         * Indexes DateOrder.entries directly, so only positions 0 to 3 are valid, and the four
         * tabs added above keep it in that range. Example: tab 2 gives SIX_MONTHS, and the view
         * model then asks for six months ending today.
         */
        internal fun `onPageIndexChanged$lambda6`(fragment: AccountStatementFragment, pageIndex: Int) {
            fragment.dateOrder = AccountStatementViewModel.DateOrder.entries[pageIndex]
            fragment.viewModel.getAccountStatement(fragment.dateOrder)
        }

        internal fun `onDateOrderSelected$lambda10`(
            dismiss: Function0<*>,
            enabled: Boolean,
            fragment: AccountStatementFragment,
            dateOrder: AccountStatementViewModel.DateOrder,
            currentIndex: Int,
            onSelected: Function0<*>,
            selectedIndex: Int
        ) {
            // The dismiss callback runs first, whichever branch follows.
            dismiss()
            // Acts only when enabled is true and the choice differs from the index captured when
            // the dialog opened. Example: with tab 1 (THREE_MONTHS) current, choosing three months
            // does nothing. Choosing nine months selects tab 3, and its onTabSelected then
            // fetches.
            if (enabled && selectedIndex != currentIndex) {
                fragment.binding.tabLayout.getTabAt(dateOrder.ordinal)?.select()
                // onSelected runs after the tab switch.
                onSelected()
            }
        }
    }
}
