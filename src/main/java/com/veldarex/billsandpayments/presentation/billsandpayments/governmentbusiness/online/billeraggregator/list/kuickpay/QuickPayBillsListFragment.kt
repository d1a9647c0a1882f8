package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.list.kuickpay

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.databinding.FragmentQuickPayBillsListBinding
import com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.list.adapter.OnlineBillsAdapter
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.animation.toCardAnim
import com.veldarex.shared.animation.toGenericButtonAnim
import com.veldarex.shared.animation.toHeadingAnim
import com.veldarex.shared.animation.toSubHeadingAnim
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.genericButton
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.repeatWhenStarted
import com.veldarex.shared.extensions.setPayeeChangedListener
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.showBottomNav
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.showTopHeader
import com.veldarex.shared.extensions.subHeading
import com.veldarex.shared.sharedviewmodels.inside.BottomMenu
import com.veldarex.shared.sharedviewmodels.inside.MainActivitySharedViewModel
import com.veldarex.shared.utils.UBLLinearLayoutManager
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel

class QuickPayBillsListFragment :
    BaseFragmentVBDIBP<FragmentQuickPayBillsListBinding, QuickPayBillsListViewModel>(
        FragmentQuickPayBillsListBinding::inflate
    ) {
    override val viewModel by viewModel<QuickPayBillsListViewModel>()
    private val mainActivitySharedViewModel: MainActivitySharedViewModel by activityViewModels()

    internal val onlineBillsAdapter by lazy {
        OnlineBillsAdapter(isQuickPay = true, onPayeeClicked = {
                viewModel.onPayeeClicked(it)
            }
        , onEditClicked = {
                viewModel.onEditClicked(it)
            } )
        {
            viewModel.onDeleteClicked(it)
        }
    }

    override fun onViewReady() {
        showTopHeader(true)
        showBottomNav()
        mainActivitySharedViewModel.setBottomNavSelection(BottomMenu.PAYMENTS)
        showTitleSubtitle(getString(R.string.kuickpay))
        buildIn(arrayOf(heading.toHeadingAnim))
        setPayeeChangedListener { viewModel.getOnlineBillsList() }
        setupLayout()
        allObservers()
    }

    private fun setupLayout() {
        binding.apply {
            compAdd.tvAddMessage.text =
                getString(R.string.add_a_bill_to_appear_here)
            compAdd.addTopUp.setSingleClickListener {
                viewModel.onAddClick()
            }
            recyclerView.adapter = onlineBillsAdapter
            recyclerView.layoutManager = UBLLinearLayoutManager(requireContext()) {
                buildIn(
                    arrayOf(
                        AnimModel(
                            animationType = ComponentAnimation.STACK_FROM_TOP,
                            animations = it
                        )
                    )
                )
            }
            recyclerView.setHasFixedSize(false)
        }
    }

    private fun allObservers() {
        repeatWhenStarted {
            viewModel.addedBillsList.collectLatest {
                binding.recyclerView.isVisible = it.isNotEmpty()
                onlineBillsAdapter.billerList = it.toMutableList()
                onlineBillsAdapter.submitList(it.toMutableList())
            }
        }

        repeatWhenStarted {
            viewModel.baseEvents.collectLatest {
                when (it) {
                    QuickPayVMShared.ShowBottomSheet -> {
                        findNavController().navigate(
                            R.id.addBillFragment,
                            bundleOf(ARG_BILLER_TYPE to BillsType.QUICK_PAY)
                        )
                    }

                    is QuickPayVMShared.onPayeeClicked -> {
                        findNavController().navigate(
                            R.id.quickPayPlacesToPayBillFragment,
                            bundleOf(
                                ARG_ONLINE_BILL_PAYMENT_LIST to it.payment,
                                ARG_BILLER_TYPE to BillsType.QUICK_PAY,
                            )
                        )
                    }
                    else -> {}
                }
            }
        }

        repeatWhenStarted {
            viewModel.events.collectLatest {
                when (it) {
                    is OnlineBillsList.DeleteBillerClicked -> {
                        findNavController().navigate(
                            R.id.deleteAddedPayeeBottomSheet,
                            bundleOf(
                                ARG_ONLINE_BILL_PAYMENT_LIST to it.payments,
                                ARG_BILLER_TYPE to BillsType.QUICK_PAY
                            )
                        )
                    }

                    OnlineBillsList.AddClicked -> {
                        findNavController().navigate(
                            R.id.addBillFragment,
                            bundleOf(ARG_BILLER_TYPE to BillsType.QUICK_PAY)
                        )
                    }

                    is OnlineBillsList.OnPayeeClicked -> {
                        findNavController().navigate(
                            R.id.quickPayPlacesToPayBillFragment,
                            bundleOf(
                                ARG_ONLINE_BILL_PAYMENT_LIST to it.oneBillList,
                                ARG_BILLER_TYPE to BillsType.QUICK_PAY,
                                ARGV_QUICK_PAY_PLACES_STATE to "default"
                            )
                        )
                    }

                    is OnlineBillsList.OnEditClicked -> {
                        findNavController().navigate(
                            R.id.quickPayPlacesToPayBillFragment,
                            bundleOf(
                                ARG_ONLINE_BILL_PAYMENT_LIST to it.oneBillList,
                                ARG_BILLER_TYPE to BillsType.QUICK_PAY,
                                ARGV_QUICK_PAY_PLACES_STATE to "editFlow"
                            )
                        )
                    }
                }
            }
        }
    }

    override fun buildOutAnimation(withAnimation: Boolean, onFinished: () -> Unit) {
        binding.apply {
            buildOut(
                arrayOf(
                    genericButton.toGenericButtonAnim,
                    heading.toHeadingAnim,
                    subHeading.toSubHeadingAnim,
                    compAdd.root.toCardAnim,
                    recyclerView.toCardAnim
                ), withAnimation, onFinished
            )
        }
    }

    override fun onBackPress() {
        buildOutAnimation {
            findNavController().popBackStack()
        }
    }

}
