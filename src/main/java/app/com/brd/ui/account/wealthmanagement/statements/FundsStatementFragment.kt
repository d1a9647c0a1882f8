package app.com.brd.ui.account.wealthmanagement.statements

import android.os.Bundle
import android.view.View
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

        AccountChooserComponent(
            binding.selectPayFromAccount,
            accounts = viewModel.ublFundsAccounts,
            actionState = { hideAccount, checkedValue ->
                if (checkedValue != null) viewModel.selectedAccountPosition.value = checkedValue
                binding.groupAccountOne.visibility(!hideAccount)
            }).setSelectedValue(viewModel.selectedAccountPosition.value!!.toInt())

        binding.compContinue.btnContinue.text = getString(R.string.download)
        binding.compContinue.btnContinue.setSingleClickListener {
            viewModel.onDownloadClick()
        }

        addObservers()

        setDatePickerFragmentResultListener { startDate, endDate ->
            viewModel.customDateStatement(endDate, startDate)
        }
    }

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
                onGenerate = {

                },
                onCustom = {
                    val directions = MainActivityNavigationDirections.actionGlobalDatePickerFragment(
                        DateOption(
                            title = getString(R.string.select_date),
                            minAllowedYear = UserSession.accountOpeningYear,
                            dateFormat = DatePickerStartDateViewModel.DateFormat.DD_MMM_YYYY,
                            primaryButtonTitle = getString(R.string.download)
                        )
                    )

                    buildOutAnimation(true) {
                        findNavController().navigate(directions)
                    }


                }
            ) {

            }.show(childFragmentManager)
    }


    private fun addObservers() {
        launchWhenStarted {
            viewModel.channel.collect(FundsStatementCollector(this@FundsStatementFragment))
        }

        launchWhenStarted {
            viewModel.baseEvents.collect(ErrorMessageCollector(this@FundsStatementFragment))
        }

        viewModel.companies.observe(viewLifecycleOwner) { companies ->
            binding.layoutItemSelection.doOnRender { itemSelection ->
                SingleItemChooserComponent(
                    itemSelection,
                    title = getString(R.string.select_type),
                    subtitle = getString(R.string.statement_type),
                    items = companies!!,
                    actionState = { hideItem, checkedValue ->
                        viewModel.selectedItemPosition.value = checkedValue
                        binding.groupCompanies.visibility(!hideItem)
                        if (hideItem) {
                            binding.payFrom.text = getString(R.string.select_statement_type)
                        } else {
                            binding.payFrom.text = getString(R.string.select_investment_account)
                        }
                    }
                ).setSelectedValue(viewModel.selectedItemPosition.value!!.toInt())
            }

        }
    }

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
        buildOutAnimation {
            navigateBack()
        }
    }

}
