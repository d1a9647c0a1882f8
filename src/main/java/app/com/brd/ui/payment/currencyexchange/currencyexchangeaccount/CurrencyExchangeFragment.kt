/*
 * Shows a currency exchange screen where the user picks a source account, then a target account,
 * and continues. onViewReady sets the title, a rate button that opens the rate screen and the
 * continue click, hides the target group, then plays the entrance animation and only afterwards
 * calls setObservers. Each emission of the view model's account lists builds a new
 * AccountChooserComponent and reapplies the stored selected position. A chosen position is passed,
 * with this fragment, to UpdateFromAccountPositionAction or UpdateToAccountPositionAction, and
 * accountSelectionEvents is collected while the view is started. Back press plays the exit
 * animation first and pops the back stack only when it finishes.
 */
package app.com.brd.ui.payment.currencyexchange.currencyexchangeaccount

import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.databinding.FragmentCurrencyExchangeBinding
import app.com.brd.ui.components.chooser.AccountChooserComponent
import com.veldarex.shared.extensions.launchWhenStarted
import app.com.brd.utils.extensions.setBottomNavSelection
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.data.model.loginmodel.AccountInfo
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.genericButton
import com.veldarex.shared.extensions.gone
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.showGenericButton
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.visible
import org.koin.androidx.viewmodel.ext.android.viewModel

class CurrencyExchangeFragment : BaseFragmentVBDIBP<FragmentCurrencyExchangeBinding, CurrencyExchangeViewModel>(
    FragmentCurrencyExchangeBinding::inflate
) {

    override val viewModel: CurrencyExchangeViewModel by viewModel()

    override fun onViewReady() {
        setBottomNavSelection(2)

        showTitleSubtitle(
            title = getString(R.string.currency_exchange)
        )


        showGenericButton(getString(R.string.currency_rate), icon = R.drawable.ic_exchange_rates) {
            findNavController().navigate(
                CurrencyExchangeFragmentDirections
                    .actionCurrencyExchangeFragmentToCurrencyExchangeRateFragment()
            )
        }



        with(binding) {
            payFrom.payFrom.text = getString(R.string.from)
            payTo.payTo.text = getString(R.string.to)

            componentContinue.btnContinue.setSingleClickListener {
                viewModel.onNextClicked()
            }


            // The target group starts hidden; the payToAccounts observer shows it only when it
            // receives a non-empty list.
            groupPayTo.gone()

            // setObservers is the completion callback, so no chooser is built and no view model
            // data is observed until the entrance animation has finished.
            buildIn(
                arrayListOf(
                    AnimModel(heading, ComponentAnimation.HEADING),
                    AnimModel(payFrom.root, ComponentAnimation.SUB_HEADING),
                    AnimModel(fromSelectAccountLayout.root, ComponentAnimation.CARD),
                    AnimModel(payTo.root, ComponentAnimation.SUB_HEADING),
                    AnimModel(toSelectAccountLayout.root, ComponentAnimation.CARD),
                    AnimModel(componentContinue.btnContinue, ComponentAnimation.BOTTOM_BUTTON),
                    AnimModel(genericButton, ComponentAnimation.GEN_BUTTON)
                ),
            ) { setObservers() }
        }
    }


    private fun setObservers() {
        viewModel.payFromAccounts.observe(viewLifecycleOwner) { list: List<AccountInfo> ->
            AccountChooserComponent(
                binding = binding.fromSelectAccountLayout,
                accounts = list,
                isCurrencyExchangeModule = true,
                actionState = { isExpanded, selectedPosition ->
                    selectedPosition?.also { UpdateFromAccountPositionAction(this, it)() }
                    val accounts = viewModel.payToAccounts.value
                    when {
                        // The target group is hidden while the source chooser is expanded, even if
                        // target accounts exist, or whenever payToAccounts is null or empty;
                        // collapsing it with, say, two target accounts shows the group again.
                        isExpanded || accounts.isNullOrEmpty() -> binding.groupPayTo.gone()
                        else -> binding.groupPayTo.visible()
                    }
                },
            ).apply {
                val fromSelectedPosition = viewModel.fromAccountSelectedPosition.value
                // A stored position is restored only if it is zero or more and the list has
                // entries; a negative position leaves the chooser without a selection.
                if (fromSelectedPosition >= 0 && list.isNotEmpty()) {
                    setSelectedValue(fromSelectedPosition)
                }
            }
        }

        viewModel.payToAccounts.observe(viewLifecycleOwner) { list: List<AccountInfo>? ->
            if (!list.isNullOrEmpty()) {
                binding.groupPayTo.visible()
                // The target chooser applies toAccountSelectedPosition directly, without the range
                // check used for the source chooser.
                AccountChooserComponent(
                    binding = binding.toSelectAccountLayout,
                    icon = R.drawable.icon_to_select_account_,
                    accounts = list,
                    isCurrencyExchangeModule = true,
                    actionState = { _, selectedPosition ->
                        selectedPosition?.also { UpdateToAccountPositionAction(this, it)() }
                    },
                ).setSelectedValue(viewModel.toAccountSelectedPosition.value)
            } else {
                // A null or empty target list hides the group, so the target card never shows with
                // nothing to choose.
                binding.groupPayTo.gone()
            }
        }


        launchWhenStarted {
            // Because collection runs inside launchWhenStarted, events are handled only while the
            // fragment is started; the collector gets this fragment to act on.
            viewModel.accountSelectionEvents.collect(AccountSelectionCollector(this@CurrencyExchangeFragment))
        }
    }

    /**
     * The pop waits for the exit animation, so the screen is not removed while its views are still
     * animating out.
     */
    override fun onBackPress(): Unit = buildOutAnimation {
        findNavController().popBackStack()
    }



    override fun buildOutAnimation(
        constraintLayout: Boolean, onBackPress: () -> Unit
    ) {
        // The continue button exits with the CARD animation, though it entered with BOTTOM_BUTTON.
        // The constraintLayout flag is passed on as animate, and onBackPress runs once the
        // animation has finished.
        buildOut(
            arrayListOf(
                AnimModel(heading, ComponentAnimation.HEADING),
                AnimModel(binding.payFrom.root, ComponentAnimation.SUB_HEADING),
                AnimModel(binding.fromSelectAccountLayout.root, ComponentAnimation.CARD),
                AnimModel(binding.payTo.root, ComponentAnimation.SUB_HEADING),
                AnimModel(binding.toSelectAccountLayout.root, ComponentAnimation.CARD),
                AnimModel(binding.componentContinue.btnContinue, ComponentAnimation.CARD),
                AnimModel(genericButton, ComponentAnimation.GEN_BUTTON)
            ),
            animate = constraintLayout,
            onFinished = onBackPress
        )
    }

}
