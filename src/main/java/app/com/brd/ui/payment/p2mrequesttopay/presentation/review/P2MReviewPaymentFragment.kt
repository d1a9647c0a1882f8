package app.com.brd.ui.payment.p2mrequesttopay.presentation.review

import android.text.TextUtils
import androidx.fragment.app.activityViewModels
import androidx.navigation.navOptions
import app.com.brd.R
import app.com.brd.databinding.FragmentP2mReviewPaymentBinding
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation.BOTTOM_BUTTON
import com.veldarex.shared.animation.ComponentAnimation.CARD
import com.veldarex.shared.animation.ComponentAnimation.HEADING
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.getHeading
import com.veldarex.shared.extensions.hideBottomNav
import com.veldarex.shared.extensions.repeatWhenStarted
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.sharedviewmodels.inside.MainActivitySharedViewModel
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel

class P2MReviewPaymentFragment :
    BaseFragmentVBDIBP<FragmentP2mReviewPaymentBinding, P2MReviewPaymentViewModel>(
        FragmentP2mReviewPaymentBinding::inflate,
    ) {

    override val viewModel: P2MReviewPaymentViewModel by viewModel()

    private val mainActivitySharedViewModel by activityViewModels<MainActivitySharedViewModel>()

    override fun onViewReady() {
        hideBottomNav()
        showTitleSubtitle(getString(R.string.review_payment_plain))
        binding.componentContinue.btnContinue.setSingleClickListener { viewModel.onPayClick() }
        buildIn(
            AnimModel(getHeading(), HEADING),
            AnimModel(binding.reviewPaymentLayout.root, CARD),
            AnimModel(binding.componentContinue.root, BOTTOM_BUTTON)
        ) {
            addObservers()
        }
    }

    private fun addObservers() {
        repeatWhenStarted {
            viewModel.baseEvents.collectLatest { baseEvent ->
                when (baseEvent) {
                    ViewEventFlow.PaymentCompleted -> {
                        findNavControllerOrNull()?.let { navController ->
                            navController.navigate(
                                P2MReviewPaymentFragmentDirections.actionP2MReviewPaymentFragmentToP2MCompletedFragment(),
                                navOptions {
                                    navController.graph.findNode(R.id.p2MMainFragment)?.let { node ->
                                        popUpTo(
                                            id = node.id,
                                            popUpToBuilder = { inclusive = true },
                                        )
                                    }
                                }
                            )
                        }
                    }
                }
            }
        }
        repeatWhenStarted {
            viewModel.requestModel.collectLatest { model ->
                with(model) {
                    binding.reviewPaymentLayout.apply {
                        reviewPayee.tvUserNameValue.text = resources.getString(
                            R.string.placeholder_userName,
                            mainActivitySharedViewModel.userName.orEmpty()
                        )
                        reviewPayee.tvUserPhoneNumberValue.text = model.phoneNumber
                        reviewPayee.tvAmountValue.text = TextUtils.concat(
                            if (locale == DeviceLocales.en) " " else "",
                            requestAmount.toAmount()
                        )
                        reviewPayee.tvCurrencyValue.text =
                            if (locale == DeviceLocales.en) model.currencyType.currency else ""
                        reviewPayee.tvCurrencyLiValue.text =
                            if (locale == DeviceLocales.en) model.currencyType.currency else ""
                    }
                }
            }
        }
        repeatWhenStarted {
            viewModel.event.collectLatest { event ->
                when (event) {
                    is Effect.ShowFailedUi -> openShowErrorDialog(event.message, REQUEST_KEY)
                    Effect.ShowErrorUi -> openErrorDialog { viewModel.onErrorDialogClose() }
                }
            }
        }
    }

    override fun buildOutAnimation(completed: Boolean, listener: () -> Unit) {
        buildOut(
            AnimModel(getHeading(), HEADING),
            AnimModel(binding.reviewPaymentLayout.root, CARD),
            AnimModel(binding.componentContinue.root, CARD),
            isCancel = completed,
            listener = listener
        )
    }

    override fun onBackPress() {
        buildOutAnimation {
            super.onBackPress()
        }
    }
}
