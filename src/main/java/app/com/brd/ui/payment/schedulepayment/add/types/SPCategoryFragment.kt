/*
 * Shows a fixed list of eight schedule-payment categories and, when one is tapped, builds a
 * ScheduleContent for it and opens the registered companies screen with it. onViewCreated binds
 * the layout, animates the heading and list in, fills the adapter and registers the back handler.
 * Both ways out, a tap or a back press, first run buildOutAnimation, which animates the same two
 * views out and only then runs the navigation callback. The binding exists only between
 * onViewCreated and onDestroyView.
 */
package app.com.brd.ui.payment.schedulepayment.add.types

import com.veldarex.shared.extensions.heading
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.databinding.FragmentSpCategoryBinding
import com.veldarex.shared.extensions.hideGenericButton
import app.com.brd.utils.extensions.setBottomNavSelection
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragment
import com.veldarex.shared.data.model.paymentsmodels.schedulepayment.ScheduleContent
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.getHeading
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.utils.schedulepayment.BillType
import com.veldarex.shared.utils.schedulepayment.FTType
import com.veldarex.shared.utils.schedulepayment.SPType

class SPCategoryFragment : BaseFragment(R.layout.fragment_sp_category) {

    private var _binding: FragmentSpCategoryBinding? = null
    /**
     * Throws if read before onViewCreated binds the view or after onDestroyView clears it, so
     * buildOutAnimation and anything else that reads it must run only while the view exists.
     */
    private val binding get() = _binding!!

    /**
     * The list is passed unchanged to submitList, so this order is the order the user sees on
     * screen.
     */
    private val spCategories = listOf(
        SPCategoryModel(
            titleRes = R.string.mobile_top_up,
            drawableRes = R.drawable.ic_icon_menu_mobile_top_up,
            spCategory = SPCategory.MobileTopUp,
        ),
        SPCategoryModel(
            titleRes = R.string.wiz_top_up,
            drawableRes = R.drawable.ic_icon_menu_wiz_top_up,
            spCategory = SPCategory.WizTopUp,
        ),
        SPCategoryModel(
            titleRes = R.string.bank_transfers,
            drawableRes = R.drawable.ic_icon_menu_transfer_funds,
            spCategory = SPCategory.BankTransfers,
        ),
        SPCategoryModel(
            titleRes = R.string.utility_bills,
            drawableRes = R.drawable.ic_icon_utility_bills,
            spCategory = SPCategory.UtilityBills,
        ),
        SPCategoryModel(
            titleRes = R.string.isp_bills,
            drawableRes = R.drawable.ic_icon_isp_bill,
            spCategory = SPCategory.ISPBills,
        ),
        SPCategoryModel(
            titleRes = R.string.mobile_bills,
            drawableRes = R.drawable.ic_icon_mobile_postpaid_bill,
            spCategory = SPCategory.MobileBills,
        ),
        SPCategoryModel(
            titleRes = R.string.ubl_bills,
            drawableRes = R.drawable.ic_icon_menu_ubl_bills,
            spCategory = SPCategory.UBLBills,
        ),
        SPCategoryModel(
            titleRes = R.string.donations,
            drawableRes = R.drawable.ic_icon_menu_donation,
            spCategory = SPCategory.Donations,
        )
    )

    /**
     * Each tap maps the item's category to a pair of spType and categoryType, and navigate hands
     * that pair on to the next screen.
     */
    private val spCategoryAdapter = SPCategoryAdapter { item ->
        when (item.spCategory) {
            SPCategory.MobileTopUp -> navigate(
                ScheduleContent(
                    spType = SPType.BILLS,
                    categoryType = BillType.MOBILE_TOP_UP.value
                )
            )
            SPCategory.WizTopUp -> navigate(
                ScheduleContent(
                    spType = SPType.BILLS,
                    categoryType = BillType.WIZ_TOP_UP.value
                )
            )
            // This is the only category that uses SPType.FUNDS. For example, tapping Bank
            // Transfers yields spType FUNDS with FTType.TRANSFER_FUNDS_OTHERS.value, while the
            // other seven categories pair SPType.BILLS with a BillType value.
            SPCategory.BankTransfers -> navigate(
                ScheduleContent(
                    spType = SPType.FUNDS,
                    categoryType = FTType.TRANSFER_FUNDS_OTHERS.value
                )
            )
            SPCategory.UtilityBills -> navigate(
                ScheduleContent(
                    spType = SPType.BILLS,
                    categoryType = BillType.UTILITY_BILL.value
                )
            )
            SPCategory.ISPBills -> navigate(
                ScheduleContent(
                    spType = SPType.BILLS,
                    categoryType = BillType.ISP_BILL.value
                )
            )
            SPCategory.MobileBills -> navigate(
                ScheduleContent(
                    spType = SPType.BILLS,
                    categoryType = BillType.MOBILE_BILL.value
                )
            )
            SPCategory.UBLBills -> navigate(
                ScheduleContent(
                    spType = SPType.BILLS,
                    categoryType = BillType.UBL_BILL.value
                )
            )
            SPCategory.Donations -> navigate(
                ScheduleContent(
                    spType = SPType.BILLS,
                    categoryType = BillType.DONATION.value
                )
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The bottom navigation, title and generic button are set up before the binding is
        // created, since none of these calls read the binding.
        setBottomNavSelection(1)
        showTitleSubtitle(getString(R.string.add_new_payment))
        hideGenericButton()

        // The binding must be set before buildIn and the adapter setup, because both read it
        // through binding.
        _binding = FragmentSpCategoryBinding.bind(view)

        buildIn(
            animModels = arrayOf(
                AnimModel(heading, ComponentAnimation.HEADING),
                AnimModel(binding.recyclerView, ComponentAnimation.CARD),
            )
        )

        // The adapter is a property, so the same instance and its click handler outlive a
        // destroyed view and are attached again to the new RecyclerView.
        binding.recyclerView.adapter = spCategoryAdapter

        spCategoryAdapter.submitList(spCategories)
        spCategoryAdapter.lifeCycle = lifecycle

        // Back press animates out with the default animation flag, then navigates back
        registerBackPress {
            buildOutAnimation {
                navigateBack()
            }
        }
    }

    private fun navigate(scheduleContent: ScheduleContent) {
        // The generated Directions action carries scheduleContent as its navigation argument to
        // the registered companies destination.
        val action = SPCategoryFragmentDirections.actionSPCategoryFragmentToRegisteredCompaniesFragment(
            scheduleContent = scheduleContent
        )

        // The navigation call sits in the completion callback, so the screen changes only after
        // the heading and list have finished animating out.
        buildOutAnimation(true) {
            findNavController().navigate(action)
        }
    }

    /**
     * It lists the same heading and RecyclerView pair as buildIn, so exit mirrors entry. It
     * forwards the animate flag and passes onComplete as onFinished, so every caller's follow-up
     * action runs only when buildOut finishes.
     */
    override fun buildOutAnimation(animate: Boolean, onComplete: () -> Unit) {
        buildOut(
            animModels = arrayOf(
                AnimModel(heading, ComponentAnimation.HEADING),
                AnimModel(binding.recyclerView, ComponentAnimation.CARD),
            ),
            animate = animate,
            onFinished = onComplete
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference once the view is destroyed. Any later read of binding throws
        // until onViewCreated binds a new view.
        _binding = null
    }
}
