/*
 * Sets up the add-corporate-payee screen and wires it to AddCorporatePaymentViewModel. onViewReady
 * sets the title, plays the entry animation and marks the payments tab. It then forwards
 * reference-id edits and continue clicks to the view model and starts the observers. Each observer
 * runs in its own repeatWhenStarted block, so collection stops and restarts with the view's
 * started state. collectLatest cancels an unfinished handler when a new value arrives. Back press
 * plays the exit animation before its handler runs.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.corporatePayments.add

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.databinding.FragmentAddCorporatePaymentBinding
import com.veldarex.shared.adapters.ItemDetails
import com.veldarex.shared.animation.toCardAnim
import com.veldarex.shared.animation.toHeadingAnim
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.components.SingleItemChooserComponentWithItemsDetails
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.enable
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.repeatWhenStarted
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.sharedviewmodels.inside.BottomMenu
import com.veldarex.shared.sharedviewmodels.inside.MainActivitySharedViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Add a corporate payee. Written from its leftovers (Observer4/5, AllObservers3Lambda, OnBackPress,
 * the view-model factory), its binding and its view model, in the shape of the corporate list.
 */
class AddCorporatePaymentFragment :
    BaseFragmentVBDIBP<FragmentAddCorporatePaymentBinding, AddCorporatePaymentViewModel>(
        inflate = { inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean ->
            FragmentAddCorporatePaymentBinding.inflate(inflater, parent, attachToParent)
        }
    ) {
    // Screen-scoped through Koin, while the shared view model comes from the activity.
    override val viewModel by viewModel<AddCorporatePaymentViewModel>()
    private val mainActivitySharedViewModel: MainActivitySharedViewModel by activityViewModels()

    override fun onViewReady() {
        showTitleSubtitle(getString(R.string.corporate_payments))
        buildIn(heading.toHeadingAnim, binding.root.toCardAnim)
        mainActivitySharedViewModel.setBottomNavSelection(BottomMenu.PAYMENTS)
        // Every edit reaches the view model, which re-checks whether continue is enabled; null
        // text is sent as an empty string.
        binding.referenceId.doAfterTextChanged { viewModel.onReferenceIdChanged(it?.toString().orEmpty()) }
        binding.compContinue.btnContinue.setSingleClickListener { viewModel.onContinueClicked() }
        allObservers()
    }

    // The two observer classes are cast to suspend lambdas of each flow's element type. The casts
    // are unchecked, so their input types must match Boolean and Events.
    @Suppress("UNCHECKED_CAST")
    private fun allObservers() {
        repeatWhenStarted {
            // filterNotNull skips the flow's null start value until the companies load. Each list
            // builds a new chooser whose items show institute name, company name and merchant id.
            // A click passes the item's position to onCompanySelected.
            viewModel.companies.filterNotNull().collectLatest { companies ->
                SingleItemChooserComponentWithItemsDetails(
                    binding.layoutItemSelection,
                    getString(R.string.select_company),
                    showIcon = false,
                    items = companies.map { ItemDetails(it.instituteName, it.companyName, it.merchantId) },
                    onItemClick = { viewModel.onCompanySelected(it) },
                    actionState = { _, _ -> }
                )
            }
        }
        repeatWhenStarted {
            // Receives whether a company is chosen, which shows or hides the reference field.
            viewModel.isReferenceIdVisible.collectLatest(
                AddCorporatePaymentFragmentObserver4(this@AddCorporatePaymentFragment, null) as suspend (Boolean) -> Unit
            )
        }
        repeatWhenStarted {
            // Receives true once the consumer title has been fetched.
            viewModel.isTitleFetched.collectLatest(AllObservers3Lambda(this@AddCorporatePaymentFragment))
        }
        repeatWhenStarted {
            // Continue follows the view model's rule: a company is chosen and the reference id is
            // not blank.
            viewModel.isContinueEnabled.collectLatest { binding.compContinue.btnContinue.enable(it) }
        }
        repeatWhenStarted {
            // Handles the view model's one-shot events: the fetched title and the navigation to
            // confirm.
            viewModel.events.collectLatest(
                AddCorporatePaymentFragmentObserver5(this@AddCorporatePaymentFragment, null) as suspend (AddCorporatePaymentViewModel.Events) -> Unit
            )
        }
    }

    // Plays the heading and card animations out, then calls onFinished.
    override fun buildOutAnimation(animate: Boolean, onFinished: () -> Unit) {
        buildOut(heading.toHeadingAnim, binding.root.toCardAnim, animate = animate, onFinished = onFinished)
    }

    override fun onBackPress() {
        // Leaving waits for the exit animation, because the back handler is its onFinished.
        buildOutAnimation(onFinished = AddCorporatePaymentFragmentOnBackPress(this))
    }
}
