package com.veldarex.billsandpayments.presentation.mobilepayments.mobilepostpaid.confirmdetails

import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.databinding.FragmentAddPostpaidBillConfirmBinding
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.BaseEvents
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.subHeading
import com.veldarex.shared.extensions.hideGenericButton
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.load
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.show
import com.veldarex.shared.presentation.transaction.KEY_HAS_RE_OCCURRING_TXN
import com.veldarex.shared.presentation.transaction.TransactionFragment
import com.veldarex.shared.sharedviewmodels.inside.BottomMenu
import com.veldarex.shared.sharedviewmodels.inside.MainActivitySharedViewModel
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddPostpaidBillConfirmFragment :
    BaseFragmentVBDIBP<FragmentAddPostpaidBillConfirmBinding,AddPostPaidBillConfirmViewModel>(
        FragmentAddPostpaidBillConfirmBinding::inflate
    ) {

    override val viewModel by viewModel<AddPostPaidBillConfirmViewModel>()

    private val mainActivitySharedViewModel by activityViewModels<MainActivitySharedViewModel>()

    lateinit var tcAccessKey: String

    override fun onViewReady() {
        mainActivitySharedViewModel.setBottomNavSelection(BottomMenu.PAYMENTS)
        hideGenericButton()
        binding.includeContinue.btnContinue.apply {
            text = getString(R.string.save)
            setSingleClickListener { viewModel.generateOTPForAddition() }
        }

        binding.includeComponentReview.edit.setSingleClickListener {
            findNavController().navigateUp()
        }

        addObservers()
    }


    private fun addObservers() {
        launchWhenStarted {
            viewModel.bill.collectLatest { bill ->
                bill?.let {
                    mainActivitySharedViewModel.updateSubHeading(getString(R.string.confirm_s_details, bill.billName))
                    binding.includeComponentReview.rlProviderLogo.show()
                    bill.billLogoUrl.let {
                        binding.includeComponentReview.ivProviderLogo.load(it, R.drawable.ic_bank,true)
                    }

                    binding.includeComponentReview.tvName.text = bill.nickName
                    binding.includeComponentReview.tvAccountDetails.text = bill.billNumber
                    binding.includeComponentReview.tvBranchName.text = bill.status
                    binding.includeComponentReview.tvTitle.text = bill.billName
                    hideGenericButton(false)

                }
            }
        }
        launchWhenStarted {
            viewModel.addBillConfirmEvents.collectLatest { data ->
                when (data) {
                    is AddPostPaidBillConfirmEvents.OnAuthenticateSuccess->{
                        viewModel.addPrepaidBill(data.pin,tcAccessKey)

                    }
                    is AddPostPaidBillConfirmEvents.OnTCGenerateSuccess -> {
                        tcAccessKey = data.tcAccessKey
                        viewModel.generateOTPForAddition(true)
                    }
                }
            }
        }
        launchWhenStarted {
            viewModel.baseEvents.collectLatest { event ->
                when (event) {
                    is BaseEvents.OnAddExistingPostpaidBillSuccess -> {
                        findNavController().run {
                            popBackStack(R.id.mobilePostpaidBillFragment, false)
                            navigate(
                                R.id.transactionFragment,
                                bundleOf(
                                    TransactionFragment.KEY_TRANSACTION to event.transaction,
                                    KEY_HAS_RE_OCCURRING_TXN to true
                                ),
                                FragmentNavigatorExtras(binding.includeComponentReview.root to "bank_trx_card")
                            )
                        }
                    }
                    else -> Unit
                }
            }
        }
    }

    override fun buildOutAnimation(isBackNavigation : Boolean, onEnd: () -> Unit) {
        binding.run {
            buildOut(
                AnimModel(heading, ComponentAnimation.HEADING),
                AnimModel(subHeading, ComponentAnimation.SUB_HEADING),
                AnimModel(includeComponentReview.root, ComponentAnimation.CARD),
                AnimModel(includeContinue.btnContinue, ComponentAnimation.CARD),
                isBackNavigation = isBackNavigation,
                onEnd = onEnd
            )
        }
    }


    override fun onBackPress() {
        buildOutAnimation { findNavController().navigateUp() }
    }

}
