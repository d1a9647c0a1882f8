/*
 * Shows the bill being added on a review card, starts OTP generation when Save is tapped, and
 * hands each add-bill event to AddBillConfirmEventCollector, which can call navigateToList. The
 * card is filled by showBill from the view model's bill LiveData. The same three views (heading,
 * review card, bottom button) animate in when the view is ready and animate out through
 * buildOutAnimation. Both navigateToList and onBackPress leave the screen only from the exit
 * animation's end callback, so the views are taken out before navigation runs.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.add.reviewadd

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.display.DisplayOtherBillsFragmentArgs
import com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.sharedmodels.AddBillConfirmSharedViewModel
import com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.utilitybills.display.DisplayUtilityBillsFragmentArgs
import com.veldarex.billsandpayments.presentation.mobilepayments.mobilepostpaid.data.models.AddBillModel
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.databinding.FragmentAddBillConfirmBinding
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.navigate
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.sharedviewmodels.inside.BottomMenu
import com.veldarex.shared.sharedviewmodels.inside.MainActivitySharedViewModel
import com.veldarex.shared.utils.schedulepayment.BillType
import org.koin.androidx.viewmodel.ext.android.viewModel

// The add-bill confirm step of the ISP and UBL bills, written from its collector, leftovers and binding: it shows
// the bill to add, asks for the OTP on save and, once the bill is added, opens its list or its pay screen.
class AddBillConfirmFragment :
    BaseFragmentVBDIBP<FragmentAddBillConfirmBinding, AddBillConfirmSharedViewModel>(FragmentAddBillConfirmBinding::inflate) {

    /**
     * Resolved through Koin and scoped to this fragment; tcAccessKey and showBill both read its
     * bill.
     */
    override val viewModel: AddBillConfirmSharedViewModel by viewModel()
    /**
     * Shared with the hosting activity, so the bottom navigation selection set here shows on the
     * activity's menu.
     */
    private val mainActivitySharedViewModel: MainActivitySharedViewModel by activityViewModels()

    // The bill type's access key, taken from the bill as the view model takes it
    val tcAccessKey: String
        get() = viewModel.bill.value!!.let { if (!it.isUBLBill) it.bill!!.tcAccessKey!! else it.ublBill!!.tcAccessKey!! }

    override fun onViewReady() {
        // Marks the payments tab, so this nested screen keeps that tab selected.
        mainActivitySharedViewModel.setBottomNavSelection(BottomMenu.PAYMENTS)
        showTitleSubtitle(getString(R.string.confirm_details))
        // The review card's edit button takes the same exit path as the system back press.
        binding.includeComponentReview.edit.setSingleClickListener { onBackPress() }
        binding.includeContinue.btnContinue.apply {
            text = getString(R.string.save)
            // Save only asks the view model to generate an OTP; the bill is not added inside this
            // listener.
            setSingleClickListener { viewModel.generateOTPForAddition(true) }
        }
        // The observer is tied to viewLifecycleOwner, so it is removed with the view. The cast
        // requires the LiveData to carry an AddBillModel.
        viewModel.bill.observe(viewLifecycleOwner, ObserverAdapter { showBill(it as AddBillModel) })
        // These are the same three views, in the same order, that buildOutAnimation takes out.
        buildIn(
            arrayOf(
                AnimModel(heading, ComponentAnimation.HEADING),
                AnimModel(binding.includeComponentReview.root, ComponentAnimation.CARD),
                AnimModel(binding.includeContinue.root, ComponentAnimation.BOTTOM_BUTTON)
            )
        )
        // launchWhenStarted suspends collection while the view is below STARTED, and the scope is
        // cancelled when the view is destroyed. As a result, events are not handled while the
        // screen is in the background.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.addBillConfirmEvents.collect(AddBillConfirmEventCollector(this@AddBillConfirmFragment))
        }
    }

    /**
     * nameLetter shows the nick's first character: a nick of "Home" gives "H", and an empty nick
     * gives an empty string. payeeDetails prefers the regular bill's companyName and falls back to
     * the UBL bill's name.
     */
    private fun showBill(model: AddBillModel) = with(binding.includeComponentReview) {
        nameOfPayee.text = model.nick
        nameLetter.text = model.nick.take(1)
        consumerNumber.text = model.accountNo
        payeeDetails.text = model.bill?.companyName ?: model.ublBill?.name
    }

    // Opens the list of the added bill's type
    fun navigateToList(billType: BillType) = buildOutAnimation {
        // Only UTILITY_BILL opens the utility list; every other bill type opens the other-bills
        // list. Both lists receive the same billType as their argument.
        if (billType == BillType.UTILITY_BILL) {
            navigate(R.id.displayUtilityBillsFragment, DisplayUtilityBillsFragmentArgs(billType).toBundle())
        } else {
            navigate(R.id.displayOtherBillsFragment, DisplayOtherBillsFragmentArgs(billType).toBundle())
        }
    }

    /**
     * onEnd runs once buildOut has handled the views. onBackPress passes animate = false, while
     * navigateToList goes through the overload without that flag.
     */
    override fun buildOutAnimation(animate: Boolean, onEnd: () -> Unit) {
        buildOut(
            arrayOf(
                AnimModel(heading, ComponentAnimation.HEADING),
                AnimModel(binding.includeComponentReview.root, ComponentAnimation.CARD),
                AnimModel(binding.includeContinue.root, ComponentAnimation.BOTTOM_BUTTON)
            ),
            animate,
            onEnd
        )
    }

    override fun onBackPress() {
        // Navigation back runs inside onEnd, after buildOut has handled the views, not before.
        buildOutAnimation(false) { NavigateBackAction(this).invoke() }
    }
}
