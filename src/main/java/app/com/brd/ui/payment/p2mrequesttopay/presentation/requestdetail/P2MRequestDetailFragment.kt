package app.com.brd.ui.payment.p2mrequesttopay.presentation.requestdetail

import app.com.brd.databinding.FragmentP2mRequestDetailBinding
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.extensions.hideBottomNav
import com.veldarex.shared.extensions.navigateBack
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * One request of the request history, written from its binding and [P2MRequestDetailViewModel]: it shows the
 * view model's formatted [P2MRequestDetailViewModel.historyDialogModel] (the views' names tell which field each shows).
 */
class P2MRequestDetailFragment :
    BaseFragmentVBDIBP<FragmentP2mRequestDetailBinding, P2MRequestDetailViewModel>(
        FragmentP2mRequestDetailBinding::inflate,
    ) {

    override val viewModel: P2MRequestDetailViewModel by viewModel()

    override fun onViewReady() {
        hideBottomNav()
        with(viewModel.historyDialogModel) {
            binding.textName.text = payToAcctTitle
            binding.textAccountNumber.text = payToAcct
            binding.tvAmountValue.text = tranAmount
            binding.transactionDate.text = transactionDate
            binding.textDate.text = receivedDate
            binding.expiryDate.text = expiryDate
            binding.textChequeStatus.text = requestStatus
            binding.textChequeNumber.text = rN
        }
    }

    override fun onBackPress() {
        navigateBack()
    }
}
