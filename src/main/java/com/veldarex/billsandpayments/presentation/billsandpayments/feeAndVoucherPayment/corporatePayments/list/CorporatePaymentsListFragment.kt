package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.corporatePayments.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.databinding.FragmentCoroporatePaymentsListBinding
import com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.corporatePayments.list.adapter.CorporatePaymentsListAdapter
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.animation.toCardAnim
import com.veldarex.shared.animation.toGenericButtonAnim
import com.veldarex.shared.animation.toHeadingAnim
import com.veldarex.shared.base.BaseEvents
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.genericButton
import com.veldarex.shared.extensions.gone
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.repeatWhenStarted
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.showBottomNav
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.showTopHeader
import com.veldarex.shared.extensions.visible
import com.veldarex.shared.sharedviewmodels.inside.BottomMenu
import com.veldarex.shared.sharedviewmodels.inside.MainActivitySharedViewModel
import com.veldarex.shared.utils.UBLLinearLayoutManager
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel

class CorporatePaymentsListFragment :
    BaseFragmentVBDIBP<FragmentCoroporatePaymentsListBinding, CorporatePaymentsListViewModel>(
        bindingInflater = {
                inflater: LayoutInflater,
                parent: ViewGroup?,
                attachToParent: Boolean ->
            FragmentCoroporatePaymentsListBinding.inflate(inflater, parent, attachToParent)
        }
    ) {
    override val viewModel by viewModel<CorporatePaymentsListViewModel>()
    private val mainActivitySharedViewModel: MainActivitySharedViewModel by activityViewModels()

    internal val listAdapter by lazy {
        CorporatePaymentsListAdapter {
            viewModel.onItemClicked(it)
        }
    }

    override fun onViewReady() {
        showTopHeader(true)
        showBottomNav()
        showTitleSubtitle(getString(R.string.corporate_payments))
        buildIn(heading.toHeadingAnim)
        mainActivitySharedViewModel.setBottomNavSelection(BottomMenu.PAYMENTS)
        setupLayout()
        allObservers()
    }

    private fun setupLayout() = with(binding) {
        compAdd.tvAddMessage.text = getString(R.string.add_a_bill_to_appear_here)
        compAdd.addTopUp.setSingleClickListener {
            viewModel.onAddClicked()
        }

        recyclerView.adapter = listAdapter
        recyclerView.layoutManager = UBLLinearLayoutManager(
            context = requireContext(),
            onAnimationEnd = {
                buildIn(AnimModel(animation = ComponentAnimation.STACK_FROM_TOP, views = it))
            }
        )
        recyclerView.setHasFixedSize(false)
    }

    private fun allObservers() {
        repeatWhenStarted {
            viewModel.corporateBills.collectLatest {
                it.showOptional(
                    onLoading = {
                        binding.recyclerView.gone()
                        binding.line.gone()
                        binding.line2.gone()
                        binding.compAdd.root.gone()
                    },
                    onSuccess = {
                        if (it.isNullOrEmpty()) {
                            removeStartShimmerWithDelay(binding.progressBar) {
                                buildIn(heading.toHeadingAnim)
                            }
                            binding.recyclerView.gone()
                            binding.line.gone()
                            binding.line2.gone()
                            binding.compAdd.root.visible()
                            buildIn(binding.compAdd.root.toCardAnim)
                        } else {
                            listAdapter.submitList(it)
                            removeStartShimmerWithDelay(binding.progressBar) {
                                buildIn(heading.toHeadingAnim)
                            }
                            binding.recyclerView.visible()
                            binding.line.visible()
                            binding.line2.visible()
                            binding.compAdd.root.gone()

                            buildIn(binding.recyclerView.toCardAnim)
                        }
                    },
                    onError = { showToastLong(it.describeFailure()) },
                    onBloombergError = { error, _ -> showToastLong(error.describeFailure()) }
                )
            }
        }

        repeatWhenStarted {
            viewModel.events.collectLatest {
                when (it) {
                    CorporatePaymentsListEvent.GoToPayment -> {
                        fadeToOtherFragment(R.id.action_from_corp_billsAndPayments_to_payment_generic)
                    }
                    else -> {}
                }
            }
        }

        repeatWhenStarted {
            viewModel.baseEvents.collectLatest {
                when (it) {
                    is BaseEvents.OnBackPressed -> {
                        buildOutAnimation(onFinished = { backPressCallback() })
                    }
                    else -> {}
                }
            }
        }
    }

    override fun buildOutAnimation(animate: Boolean, onFinished: () -> Unit) {
        buildOut(
            genericButton.toGenericButtonAnim,
            heading.toHeadingAnim,
            binding.compAdd.root.toCardAnim,
            binding.recyclerView.toCardAnim,
            animate = animate,
            onFinished = onFinished
        )
    }

    override fun onBackPress() {
        buildOutAnimation(onFinished = { backPressCallback() })
    }
}
