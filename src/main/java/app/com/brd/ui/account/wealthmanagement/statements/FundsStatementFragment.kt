/*
 * Shows a statements screen where the user picks an investment account and a statement type, then
 * downloads a statement for a chosen period. onViewCreated animates the cards in, builds the
 * account chooser at the view model's stored position, wires the download button and starts the
 * collectors. The statement type chooser is rebuilt on each companies emission, once its layout
 * has rendered. Both choosers write the picked index back into the view model, so a rebuilt
 * chooser reopens at the last pick. The period dialog sends fixed month offsets to the view model,
 * while the custom option animates out, opens the date picker and gets its dates back through the
 * result listener.
 */
package app.com.brd.ui.account.wealthmanagement.statements

import android.os.Bundle
import android.view.View
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.com.brd.MainActivityNavigationDirections
import app.com.brd.R
import app.com.brd.databinding.FragmentFundsStatementBinding
import app.com.brd.ui.components.chooser.AccountChooserComponent
import app.com.brd.ui.dialogs.AccountStatementDialog
import app.com.brd.utils.extensions.doOnRender
import com.veldarex.shared.extensions.launchWhenStarted
import app.com.brd.utils.extensions.setBottomNavSelection
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVMBP
import com.veldarex.shared.components.SingleItemChooserComponent
import com.veldarex.shared.components.datepicker.DateOption
import com.veldarex.shared.databinding.LayoutItemSelectionBinding
import com.veldarex.shared.components.datepicker.DatePickerStartDateViewModel
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.setDatePickerFragmentResultListener
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.show
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.visibility

class FundsStatementFragment :
    BaseFragmentVMBP<FragmentFundsStatementBinding, FundsStatementViewModel>(
        FragmentFundsStatementBinding::inflate,
        FundsStatementViewModel::class.java
    ) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setBottomNavSelection(0)

        showTitleSubtitle(getString(R.string.statements))

        buildIn(
            AnimModel(heading, ComponentAnimation.HEADING),
            AnimModel(binding.payFrom, ComponentAnimation.SUB_HEADING),
            AnimModel(binding.selectPayFromAccount.root, ComponentAnimation.CARD),
            AnimModel(binding.layoutItemSelection.root, ComponentAnimation.CARD),
            AnimModel(binding.compContinue.root, ComponentAnimation.BOTTOM_BUTTON)
        )

        // The chooser opens at selectedAccountPosition, and the !! means that value must already
        // be set when the view is created, or this throws a NullPointerException.
        AccountChooserComponent(
            binding.selectPayFromAccount,
            accounts = viewModel.ublFundsAccounts,
            actionState = FundsStatementFragmentLambda8(this)).setSelectedValue(viewModel.selectedAccountPosition.value!!.toInt())

        binding.compContinue.btnContinue.text = getString(R.string.download)
        binding.compContinue.btnContinue.setSingleClickListener(action = FundsStatementFragmentLambda9(this))

        addObservers()

        // The dates come back here after the custom-period navigation in showDateRangeDialog has
        // left this screen and the picker has returned.
        setDatePickerFragmentResultListener(FundsStatementFragmentLambda10(this))
    }

    /**
     * The four preset options pass negative month counts, for example onLastOne passes -12, twelve
     * months back, while onLastThree passes -3. The custom option bounds the picker's earliest
     * year by UserSession.accountOpeningYear and navigates only from the build-out callback, so
     * the screen finishes animating before it leaves.
     */
    internal fun showDateRangeDialog() {
        AccountStatementDialog
            .display(
                title = getString(R.string.download_statement, viewModel.reportName),
                showGenerate = false,
                onLastThree = {
                    viewModel.sendStatement(-3)
                },
                onLastSix = {
                    viewModel.sendStatement(-6)
                },
                onLastNine = {
                    viewModel.sendStatement(-9)
                },
                onLastOne = {
                    viewModel.sendStatement(-12)
                },
                onGenerate = FundsStatementFragmentLambda2()::invoke,
                onCustom = {
                    val directions = MainActivityNavigationDirections.actionGlobalDatePickerFragment(
                        DateOption(
                            title = getString(R.string.select_date),
                            minAllowedYear = UserSession.accountOpeningYear,
                            dateFormat = DatePickerStartDateViewModel.DateFormat.DD_MMM_YYYY,
                            primaryButtonTitle = getString(R.string.download)
                        )
                    )

                    buildOutAnimation(true, FundsStatementFragmentLambda0(this@FundsStatementFragment, directions)::invoke)


                },
                onClose = FundsStatementFragmentLambda4()
            ).show(childFragmentManager)
    }


    /**
     * Each flow gets its own coroutine because collect suspends until its flow completes, so a
     * second collect in the same block would not start until the first flow ended.
     */
    private fun addObservers() {
        launchWhenStarted {
            viewModel.channel.collect(FundsStatementCollector(this@FundsStatementFragment))
        }

        launchWhenStarted {
            viewModel.baseEvents.collect(ErrorMessageCollector(this@FundsStatementFragment))
        }

        // Observing on viewLifecycleOwner ties the observer to the view, so it is dropped when the
        // view is destroyed and re-added when the view is recreated.
        viewModel.companies.observe(viewLifecycleOwner, ObserverFunctionAdapter(FundsStatementFragmentLambda7(this)))
    }

    /**
     * Uses the same components as buildIn, passing isForward through; the caller's next step
     * (navigation or back) runs only from onAnimationEnd.
     */
    override fun buildOutAnimation(isForward: Boolean, onAnimationEnd: () -> Unit) {
        buildOut(
            arrayOf(
                AnimModel(heading, ComponentAnimation.HEADING),
                AnimModel(binding.payFrom, ComponentAnimation.SUB_HEADING),
                AnimModel(binding.selectPayFromAccount.root, ComponentAnimation.CARD),
                AnimModel(binding.layoutItemSelection.root, ComponentAnimation.CARD),
                AnimModel(binding.compContinue.root, ComponentAnimation.CARD)
            ),
            isForward,
            onAnimationEnd
        )
    }

    override fun onBackPressed() {
        // The screen animates out first; navigateBack runs only from the animation's end callback.
        buildOutAnimation {
            navigateBack()
        }
    }

    // The actions that the per-lambda classes FundsStatementFragmentLambda0/2/4/6–11 hand on, each with its own lines.
    companion object {
        // The investment account chooser's action (Lambda8).
        @JvmStatic
        internal fun `showDateSelect$lambda$5`(fragment: FundsStatementFragment, hideAccount: Boolean?, checkedValue: Int?) = with(fragment) {
            // A null checkedValue keeps the stored position unchanged, while a null hideAccount
            // throws at the !!; groupAccountOne is shown only when hideAccount is false.
            if (checkedValue != null) viewModel.selectedAccountPosition.value = checkedValue
            binding.groupAccountOne.visibility(!hideAccount!!)
        }

        // The download button's action (Lambda9).
        @JvmStatic
        internal fun `onViewClick$lambda$10`(fragment: FundsStatementFragment, view: View?) = with(fragment) {
            viewModel.onDownloadClick()
        }

        // The date picker's result (Lambda10).
        @JvmStatic
        internal fun `onResult$lambda$19`(fragment: FundsStatementFragment, startDate: String?, endDate: String?) {
            // endDate is passed as the first argument and startDate as the second; either one
            // being null throws at its !!.
            fragment.viewModel.customDateStatement(endDate!!, startDate!!)
        }

        // The period dialog's generate action (Lambda2).
        @JvmStatic
        internal fun `processDialog$lambda$21$lambda$15`(): Any? = Unit

        // The period dialog's close action (Lambda4).
        @JvmStatic
        internal fun `processDialog$lambda$21$lambda$20`() {
        }

        // The custom period's navigation to the date picker, once the screen has built out (Lambda0).
        @JvmStatic
        internal fun `navigate$lambda$27$lambda$26`(fragment: FundsStatementFragment, directions: NavDirections): Any? =
            fragment.findNavController().navigate(directions)

        // The statement types' observer (Lambda7).
        @JvmStatic
        internal fun `processView$lambda$12`(fragment: FundsStatementFragment, companies: List<*>?) {
            // Building is deferred until layoutItemSelection has rendered, so each companies
            // emission schedules one new chooser over the same layout.
            fragment.binding.layoutItemSelection.doOnRender(FundsStatementFragmentLambda11(fragment, companies))
        }

        // The statement type chooser, once its layout is rendered (Lambda11).
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        internal fun `showList$lambda$23$lambda$22`(
            fragment: FundsStatementFragment,
            companies: List<*>?,
            itemSelection: LayoutItemSelectionBinding?
        ) = with(fragment) {
            // The cast to List<String> is unchecked, so a non-string element fails only when the
            // chooser reads it; the starting index comes from selectedItemPosition, which must be
            // non-null.
            SingleItemChooserComponent(
                itemSelection!!,
                title = getString(R.string.select_type),
                subtitle = getString(R.string.statement_type),
                items = companies!! as List<String>,
                actionState = FundsStatementFragmentLambda6(fragment)
            ).setSelectedValue(viewModel.selectedItemPosition.value!!.toInt())
        }

        // The statement type chooser's action (Lambda6).
        @JvmStatic
        internal fun `showDateSelect$lambda$2`(fragment: FundsStatementFragment, hideItem: Boolean?, checkedValue: Int) = with(fragment) {
            // The checked index is stored before the views change, so a chooser rebuilt on the
            // next companies emission reopens at this index.
            viewModel.selectedItemPosition.value = checkedValue
            binding.groupCompanies.visibility(!hideItem!!)
            // With hideItem true, groupCompanies is hidden and payFrom reads
            // select_statement_type; with false, the group is shown and payFrom reads
            // select_investment_account.
            if (hideItem) {
                binding.payFrom.text = getString(R.string.select_statement_type)
            } else {
                binding.payFrom.text = getString(R.string.select_investment_account)
            }
        }
    }

}
