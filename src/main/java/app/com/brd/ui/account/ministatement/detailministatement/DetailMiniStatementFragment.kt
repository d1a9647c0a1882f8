/*
 * Shows an account's mini statement as an animated list and lets each row be shared as a
 * payment-style screenshot. onViewReady sets the title and bottom navigation and creates the
 * adapter before attaching it to the RecyclerView. Collection of account data and statement events
 * starts only once the heading animation ends. Each share reads the view model's current account
 * data, so sharing before account data arrives leaves the account name, number and currency blank.
 * Back presses play the exit animation before navigating back.
 */
package app.com.brd.ui.account.ministatement.detailministatement

import androidx.fragment.app.activityViewModels
import app.com.brd.R
import app.com.brd.data.adapters.MiniStatementAdapter
import app.com.brd.databinding.FragmentMiniStatementBinding
import app.com.brd.utils.UBLLinearLayoutManager
import app.com.brd.utils.Utils
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.dialogs.PaymentSuccessDialogFragment
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.formatTranDate
import com.veldarex.shared.extensions.getHeading
import com.veldarex.shared.extensions.getSubHeading
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.repeatWhenStarted
import com.veldarex.shared.extensions.saveShareScreenShot
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.sharedviewmodels.inside.BottomMenu
import com.veldarex.shared.sharedviewmodels.inside.MainActivitySharedViewModel
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel

class DetailMiniStatementFragment :
    BaseFragmentVBDIBP<FragmentMiniStatementBinding, DetailMiniStatementViewModel>(
        FragmentMiniStatementBinding::inflate
    ) {

    override val viewModel: DetailMiniStatementViewModel by viewModel()

    private val mainActivitySharedViewModel by activityViewModels<MainActivitySharedViewModel>()
    /**
     * Assigned only in shareScreenShot, which must run before the RecyclerView reads it, or the
     * lateinit access throws.
     */
    internal lateinit var adapter: MiniStatementAdapter

    override fun onViewReady() {

        showTitleSubtitle(getString(R.string.mini_statement))
        mainActivitySharedViewModel.setBottomNavSelection(BottomMenu.ACCOUNTS)

        // Builds the adapter, so it has to come before the with block below.
        shareScreenShot()

        with(binding.recyclerView) {
            // Default item animations are off; rows animate in through the layout manager
            // callback, which passes its views list to buildIn with STACK_FROM_TOP.
            itemAnimator = null
            layoutManager = UBLLinearLayoutManager(requireContext()) { list ->
                buildIn(
                    arrayOf(
                        AnimModel(
                            animType = ComponentAnimation.STACK_FROM_TOP,
                            viewsList = list
                        )
                    )
                )
            }
            // The qualified this is needed because inside with(recyclerView) a bare adapter would
            // refer to the RecyclerView's own property.
            adapter = this@DetailMiniStatementFragment.adapter
        }

        // observeData runs as the onFinish callback, so data is collected only after the heading
        // and subheading have animated in.
        buildInAnimation {
            observeData()
        }
    }

    private fun shareScreenShot() {
        // isFromUpdate picks debit or credit layout: when true, the account name and number fill
        // the first two fields, particulars the third, the amount goes to dbTranAmt and the marker
        // is debit; when false, particulars comes first with a blank second field, the account
        // name and number fill the next two, the amount goes to crTranAmt and the marker is
        // credit.
        adapter = MiniStatementAdapter { miniStatementDetail, isFromUpdate ->
            val info1 = viewModel.accountData.value
            // Only the first refreshed account is used; a null or empty list gives null, and every
            // account field then falls back to an empty string.
            val info = info1?.dataset1?.gnbRefreshAcct?.firstOrNull()
            saveShareScreenShot(
                Utils.getPaymentSuccessScreenShotView(
                    PaymentSuccessDialogFragment.Model(
                        if (isFromUpdate) (info?._accountName ?: "") else miniStatementDetail.particulars
                            ?: "",
                        if (isFromUpdate) (info?._accountNo ?: "") else "",
                        if (isFromUpdate) miniStatementDetail.particulars
                            ?: "" else info?._accountName ?: "",
                        if (!isFromUpdate) (info?._accountNo ?: "") else "",
                        miniStatementDetail.tranAmt ?: "",
                        info?._ccy ?: "",
                        miniStatementDetail.tranDate.formatTranDate(), dbTranAmt =
                            if (isFromUpdate) miniStatementDetail.tranAmt else null,
                        crTranAmt =
                            if (!isFromUpdate) miniStatementDetail.tranAmt else null,
                        dbCrMarker =
                            getString(
                                if (isFromUpdate)
                                    R.string.debit
                                else
                                    R.string.credit
                            )
                    ),
                    this,
                    null,
                    false
                )
            )
        }
    }

    private fun observeData() {
        repeatWhenStarted {
            // collectLatest cancels work still running for an older value when a newer one is
            // emitted.
            viewModel.accountData.collectLatest(ObserveDataLambda(this@DetailMiniStatementFragment))
        }

        repeatWhenStarted {
            viewModel.miniStatementEvents.collectLatest(MiniStatementEventHandler(this@DetailMiniStatementFragment)::invoke)
        }
    }

    private fun buildInAnimation(onFinish: () -> Unit) {
        buildIn(
            arrayListOf(
                AnimModel(
                    view = getHeading(),
                    animType = ComponentAnimation.HEADING
                ),
                AnimModel(
                    view = getSubHeading(),
                    animType = ComponentAnimation.SUB_HEADING
                )
            ),
            onFinish
        )
    }

    /**
     * Only the heading and the list card animate out; the subheading is not included here.
     */
    override fun buildOutAnimation(isToDestroyActivity: Boolean, onFinish: () -> Unit) {
        buildOut(
            arrayListOf(
                AnimModel(view = getHeading(), animType = ComponentAnimation.HEADING),
                AnimModel(
                    binding.recyclerView,
                    animType = ComponentAnimation.CARD
                ),
            ), isToDestroyActivity, onFinish
        )
    }

    override fun onBackPress() {
        // Navigation waits for the exit animation to finish.
        buildOutAnimation {
            navigateBack()
        }
    }
}
