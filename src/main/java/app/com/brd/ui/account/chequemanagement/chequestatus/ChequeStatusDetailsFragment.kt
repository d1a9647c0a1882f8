/*
 * Shows the details of one cheque leaf's status on a card. When the view is created, it sets the
 * screen's title and navigation state and plays an entrance animation for the heading and card.
 * Only after that animation ends does it start observing the view model's cheque data and fill the
 * card. Leaving the screen runs the matching exit animation first.
 */
package app.com.brd.ui.account.chequemanagement.chequestatus

import android.os.Bundle
import android.view.View
import app.com.brd.R
import app.com.brd.databinding.FragmentChequeStatusDetailsBinding
import com.veldarex.shared.extensions.hideGenericButton
import app.com.brd.utils.extensions.setBottomNavSelection
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVMBP
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.getHeading
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.trimDot
import com.veldarex.shared.extensions.toFullFormattedDate

class ChequeStatusDetailsFragment :
    BaseFragmentVMBP<FragmentChequeStatusDetailsBinding, ChequeStatusDetailsViewModel>(
        FragmentChequeStatusDetailsBinding::inflate, ChequeStatusDetailsViewModel::class.java) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setBottomNavSelection(0)
        showTitleSubtitle(getString(R.string.cheque_status))
        hideGenericButton()

        // Observers are attached in onEnd, so view-model data fills the card only after the
        // entrance animation has finished.
        buildIn(
            arrayOf(
                AnimModel(getHeading(), ComponentAnimation.HEADING),
                AnimModel(binding.clRoot, ComponentAnimation.CARD)
            ),
            onEnd = {
                addObservers()
            }
        )
    }

    private fun addObservers() {
        viewModel.dsChqLeave.observe(viewLifecycleOwner) {
            it.let {
                // Only the first row of the table is displayed. A null table or row gives null
                // text, except the cheque number, which falls back to an empty string.
                val item = it.table?.get(0)
                // The customer name and branch come from the session's first account, not from the
                // cheque record.
                binding.textName.text = UserSession.accounts[0].getCustName()
                binding.textAccountNumber.text = item?.accountNumber
                binding.textChequeStatus.text = item?.status
                // The numeric leaf number is converted to text and passed through trimDot before
                // display.
                binding.textChequeNumber.text = item?.leaveNumber?.toString()?.trimDot() ?: ""
                binding.textDate.text = item?.transactionDate?.toFullFormattedDate()
                binding.textBranchAddress.text = UserSession.accounts[0].branchName
            }
        }
    }

    /**
     * The exit animation runs only when shouldNavigate is true, and completion is handed over as
     * onFinished.
     */
    override fun buildOutAnimation(shouldNavigate: Boolean, completion: () -> Unit) {

        buildOut(
            animModels = arrayOf(
                AnimModel(getHeading(), ComponentAnimation.HEADING),
                AnimModel(binding.clRoot, ComponentAnimation.CARD)
            ),
            animate = shouldNavigate,
            onFinished = completion
        )
    }

    override fun onBackPressed() {
        // navigateBack is deferred until the exit animation's completion callback fires.
        buildOutAnimation {
            navigateBack()
        }

    }
}
