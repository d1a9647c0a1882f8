/*
 * Checks that navigation actions, taken from screens' Directions classes or given by action id,
 * are declared where their screen sits and lead to the expected fragment class. For each tap a
 * fresh NavHostController inflates a graph with navigators that only record, moves to the starting
 * screen, performs the action and reports the fragment class name of the new current destination.
 * Each test collects these names in order and compares them with a list of expected classes, so a
 * wrong destination shows as a mismatch at its position.
 */
package app.com.brd.ui

import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator
import app.com.brd.R
import app.com.brd.ui.account.cardmanagement.changcreditcardpin.ChangeCreditCardPinFragment
import app.com.brd.ui.account.cardmanagement.request.virtualwiz.summary.SummaryFragment
import app.com.brd.ui.account.dashboard.DashboardContainerFragmentDirections
import app.com.brd.ui.gogreen.GoGreenFragment
import app.com.brd.ui.account.accountfunding.amountselection.InsideAcctFundAmountFragmentDirections
import app.com.brd.ui.outside.ssdob.mobileaccount.fundyouraccount.webview.AccountFundingWebviewFragment
import app.com.brd.ui.sidemenu.settings.dashboard_setting.defaultdashboard.DefaultDashboardFragment
import app.com.brd.ui.sidemenu.settings.dashboard_setting.display.DefaultDashSelectionFragment
import app.com.brd.ui.sidemenu.settings.dashboard_setting.display.DefaultDashSelectionFragmentDirections
import app.com.brd.ui.sidemenu.settings.dashboard_setting.glow.DashboardSettingFragment
import app.com.brd.ui.sidemenu.settings.display.SettingsFragmentDirections
import app.com.brd.ui.sidemenu.settings.myalerts.transactionalerts.detail.AlertDetailFragment
import app.com.brd.ui.payment.qrcodepay.send.sendmoney.SendMoneyQRFragment
import app.com.brd.ui.accountopening.guidelines.MAGuidelinesFragment
import app.com.brd.ui.accountopening.guidelines.MAGuidelinesFragmentDirections
import app.com.brd.ui.accountopening.maBmv.MaBMVFragment
import app.com.brd.ui.accountopening.webview.MAWebViewFragment
import app.com.brd.ui.accountopening.webview.MAWebViewFragmentDirections
import app.com.brd.ui.smartaccount.accountinfo.onboarding.SAOnBoardingFragment
import app.com.brd.ui.smartaccount.accountinfo.businessDetail.SABusinessDetailFragment
import app.com.brd.ui.smartaccount.accountinfo.businessDetail.SABusinessDetailFragmentDirections
import app.com.brd.ui.smartaccount.accountinfo.guidelines.SAGuideLinesFragmentDirections
import app.com.brd.ui.smartaccount.accountinfo.ocrloader.SAOcrLoaderFragment
import app.com.brd.ui.smartaccount.accountinfo.ocrloader.SAOcrLoaderFragmentDirections
import app.com.brd.ui.smartaccount.accountinfo.selectbranch.SASelectBranchFragment
import app.com.brd.ui.smartaccount.accountinfo.selectreason.SABusinessDetailSelectReasonFragment
import app.com.brd.ui.smartaccount.accountinfo.selectreason.SABusinessDetailSelectReasonFragmentDirections
import app.com.brd.ui.smartaccount.cardactivationandsignup.biometricscan.SABiometricScanFragment
import app.com.brd.ui.smartaccount.cardactivationandsignup.bmvloader.SABmvVerifyingFragmentDirections
import app.com.brd.ui.smartaccount.cardactivationandsignup.createusername.SACreateUserNameFragment
import app.com.brd.ui.smartaccount.cardactivationandsignup.counter.SACounterFragmentDirections
import app.com.brd.ui.smartaccount.cardactivationandsignup.learnmore.SALearnMore
import app.com.brd.ui.smartaccount.cardactivationandsignup.facial.SAFacialHelpFragment
import app.com.brd.ui.smartaccount.cardactivationandsignup.facialloader.SAFacialLoaderFragment
import app.com.brd.ui.smartaccount.cardactivationandsignup.facialloader.SAFacialLoaderFragmentDirections
import app.com.brd.ui.smartaccount.cardactivationandsignup.mailingaddress.SAMailingAddressFragmentDirections
import app.com.brd.ui.smartaccount.accountinfo.bankingreference.SABankingPreferenceFragmentDirections
import app.com.brd.ui.smartaccount.accountinfo.inputemail.SAInputEmailFragment
import com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.display.FeeAndVoucherListFragment
import com.veldarex.billsandpayments.presentation.mobilepayments.mobilepostpaid.amountcomment.AmountCommentPostpaidFragment
import com.veldarex.billsandpayments.presentation.mobilepayments.mobilepostpaid.displayPayee.DisplayMobilePayeeFragment
import com.veldarex.billsandpayments.presentation.mobilepayments.mobilepostpaid.reviewpay.ReviewPayPostpaidBillFragment
import com.veldarex.billsandpayments.presentation.mobilepayments.mobiletopup.display.BNPMobileTopUpsFragment
import com.veldarex.billsandpayments.presentation.mobilepayments.payeedetails.BNPPayeeDetailsFragment
import com.veldarex.billsandpayments.presentation.mobilepayments.mobiletopup.reviewadd.BNPReviewTopUpFragmentDirections
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Actions that the screens' Directions name: each is an action of its screen's destination, and the tap reaches the
 * screen it names. Screens are recorded, not built (they read hidden data).
 * Where the Directions put arguments under hidden keys, the tap is made by the action's id.
 */
@RunWith(RobolectricTestRunner::class)
class DeclaredActionsGraphTest {

    /**
     * Koin's startKoin throws if a context is already started, so without this stop the next
     * test's App could not start it again.
     */
    @After
    fun stopKoinAfterTest() = stopKoin()

    /**
     * The name fragment makes NavInflater hand every fragment tag of the graphs to this navigator.
     */
    @Navigator.Name("fragment")
    private class Fragments : Navigator<FragmentNavigator.Destination>() {
        // FragmentNavigator.Destination keeps the class name each fragment tag gives, which tap
        // reads back as className; navigate is not overridden, so no fragment is created.
        override fun createDestination() = FragmentNavigator.Destination(this)
    }

    /**
     * Lets graphs that hold dialog or activity destinations inflate; without a navigator under
     * each such name, inflating the graph throws.
     */
    private class Recording(private val name: String) : Navigator<NavDestination>() {
        /**
         * The destination is tied to the navigator name under which this instance was registered.
         */
        override fun createDestination() = NavDestination(name)
    }

    /** Opens [graph] at [screen], taps [action] and returns the class of the screen that it reaches. */
    private fun tap(graph: Int, screen: Int, action: (NavHostController) -> Unit): String {
        // A new controller per tap means no back stack carries over between taps, so two taps from
        // the same screen start alike.
        val nav = NavHostController(RuntimeEnvironment.getApplication()).apply {
            navigatorProvider.addNavigator(Fragments())
            // Registering activity replaces the activity navigator the controller adds itself, so
            // an activity destination is recorded and nothing is started.
            listOf("dialog", "activity").forEach { navigatorProvider.addNavigator(it, Recording(it)) }
            // The navigators must be added before setGraph, which inflates the graph and moves to
            // its start destination.
            setGraph(graph)
        }
        // Skips the move when the start destination already is the screen, so no second copy of it
        // lands on the back stack; otherwise navigate goes there by destination id.
        if (nav.currentDestination?.id != screen) nav.navigate(screen)
        // An action id, or a Directions object's actionId, is resolved from the current
        // destination, so an id that reaches no action or destination from there makes navigate
        // throw and the test fails with that error.
        action(nav)
        // The cast fails with ClassCastException if the action ends on a dialog or activity
        // destination, since those are plain NavDestination objects here.
        return (nav.currentDestination as FragmentNavigator.Destination).className
    }

    /**
     * Two Directions from the dashboard container are each followed to the class written for their
     * destination.
     */
    @Test
    fun theDashboardsGoGreenAndSendMoneyActionsReachTheirScreens() {
        val main = R.xml.main_activity_navigation
        // Both taps start from dashboardFragmentContainer in the main graph; the expected names
        // follow the same order.
        val reached = listOf(
            tap(main, R.id.dashboardFragmentContainer) { it.navigate(DashboardContainerFragmentDirections.actionDashboardFragmentToGoGreenFragment()) },
            tap(main, R.id.dashboardFragmentContainer) { it.navigate(DashboardContainerFragmentDirections.actionDashboardFragmentToSendMoneyQRFragment2()) }
        )
        assertEquals(listOf(GoGreenFragment::class.java.name, SendMoneyQRFragment::class.java.name), reached)
    }

    /** The settings' dashboard entry and its two items, an alert's detail, account funding's web view. */
    @Test
    fun theDashboardSettingAlertDetailAndFundingTapsReachTheirScreens() {
        // Four taps run in the profile graph and the last in account_funding_graph, each on its
        // own controller.
        val profile = R.xml.management_profile_navigation
        // Two of these taps start from defaultDashSelection; each still begins from a freshly
        // inflated graph.
        val reached = listOf(
            tap(profile, R.id.settingsFragment) { it.navigate(SettingsFragmentDirections.actionSettingsFragmentToDefaultDashSelection()) },
            tap(profile, R.id.defaultDashSelection) { it.navigate(DefaultDashSelectionFragmentDirections.actionDefaultDashSelectionToDefaultDashboardFragment()) },
            tap(profile, R.id.defaultDashSelection) { it.navigate(DefaultDashSelectionFragmentDirections.actionDefaultDashSelectionToDashboardSettingFragment()) },
            tap(profile, R.id.listOfAlertsFragment) { it.navigate(R.id.action_listOfAlertsFragment_to_alertDetailFragment) },
            tap(R.xml.account_funding_graph, R.id.insideAccFundAmountFragment) { it.navigate(InsideAcctFundAmountFragmentDirections.actionInsideAccFundAmountFragmentToInsideAccFundWebviewFragment()) }
        )
        // className holds the name written in the graph, so each expected entry is the full
        // java.name of the fragment class.
        val expected = listOf(DefaultDashSelectionFragment::class, DefaultDashboardFragment::class, DashboardSettingFragment::class,
            AlertDetailFragment::class, AccountFundingWebviewFragment::class).map { it.java.name }
        assertEquals(expected, reached)
    }

    @Test
    fun eachStepsDeclaredActionReachesItsScreen() {
        // Each entry pairs graph, starting screen and action id with the fragment class that
        // action should reach, so expected can be built from the same list.
        val steps = listOf(
            Triple(R.xml.account_card_management_graph, R.id.activateCardFragment, R.id.action_activateCardFragment_to_changeCreditCardPinFragment) to ChangeCreditCardPinFragment::class,
            Triple(R.xml.account_card_management_graph, R.id.amountCommentVirtualWizCardFragment, R.id.action_amountCommentVirtualWizCardFragment_to_summaryFragment) to SummaryFragment::class,
            Triple(R.xml.payment_mobile_payments_graph, R.id.addPostPaidBillConfirmFragment, R.id.action_addPostPaidBillConfirmFragment_to_ammountCommentPostPaidFragment) to AmountCommentPostpaidFragment::class,
            Triple(R.xml.payment_mobile_payments_graph, R.id.addPostPaidBillConfirmFragment, R.id.action_addPostPaidBillConfirmFragment_to_displayMobilePayeeFragment) to DisplayMobilePayeeFragment::class,
            Triple(R.xml.payment_mobile_payments_graph, R.id.addPostPaidBillConfirmFragment, R.id.action_addPostPaidBillConfirmFragment_to_reviewPayPostpaidFragment) to ReviewPayPostpaidBillFragment::class,
            Triple(R.xml.payment_fee_and_voucher_graph, R.id.reviewFeeAndVoucherPaymentFragment, R.id.action_reviewFeeAndVoucherPaymentFragment_to_feeAndVoucherList) to FeeAndVoucherListFragment::class,
            Triple(R.xml.mobile_payments_nav_graph, R.id.reviewTopUpFragment, R.id.action_reviewTopUpFragment_to_bnpPayeeDetailsFragment) to BNPPayeeDetailsFragment::class
        )
        // The destructuring drops the expected class; the two Directions taps are appended, giving
        // 7 + 2 = 9 names.
        val reached = steps.map { (step, _) -> tap(step.first, step.second) { it.navigate(step.third) } } + listOf(
            tap(R.xml.mobile_payments_nav_graph, R.id.reviewTopUpFragment) { it.navigate(BNPReviewTopUpFragmentDirections.actionReviewTopUpFragmentToBnpMobileTopUpsFragment()) },
            tap(R.xml.smart_account_navigation, R.id.saBankingReferenceFragment) { it.navigate(SABankingPreferenceFragmentDirections.actionSaBankingReferenceFragmentToSaInputEmailFragment()) }
        )
        // Built in the same order: the seven classes from steps, then BNPMobileTopUpsFragment and
        // SAInputEmailFragment, nine names in all.
        val expected = steps.map { it.second.java.name } + listOf(BNPMobileTopUpsFragment::class.java.name, SAInputEmailFragment::class.java.name)
        assertEquals(expected, reached)
    }

    @Test
    fun theSmartAccountStepsReachTheScreensWrittenForThem() {
        val sa = R.xml.smart_account_navigation
        // Fifteen taps in the smart account graph, most starting from screens that tap first
        // reaches by destination id.
        val reached = listOf(
            tap(sa, R.id.saGuideLinesFragment) { it.navigate(SAGuideLinesFragmentDirections.actionSaGuideLinesFragmentToSaOcrLoaderFragment()) },
            tap(sa, R.id.saOcrLoaderFragment) { it.navigate(SAOcrLoaderFragmentDirections.actionSaOcrLoaderFragmentToSaInputEmailFragment()) },
            tap(sa, R.id.SABusinessDetailFragment) { it.navigate(SABusinessDetailFragmentDirections.actionSABusinessDetailFragmentToSABusinessDetailSelectReasonFragment()) },
            tap(sa, R.id.SABusinessDetailSelectReasonFragment) { it.navigate(SABusinessDetailSelectReasonFragmentDirections.actionSABusinessDetailSelectReasonFragmentToSaSelectBranchFragment()) },
            tap(sa, R.id.SABusinessDetailSelectReasonFragment) { it.navigate(SABusinessDetailSelectReasonFragmentDirections.actionSABusinessDetailSelectReasonFragmentToSABusinessDetailFragment()) },
            tap(sa, R.id.saMailingAddressFragment) { it.navigate(SAMailingAddressFragmentDirections.actionSaMailingAddressFragmentToSaBiometricScanFragment()) },
            tap(sa, R.id.MAGuidelinesFragment2) { it.navigate(MAGuidelinesFragmentDirections.actionMAGuidelinesFragment2ToSaBiometricScanFragment()) },
            tap(sa, R.id.saBmvVerifyingFragment) { it.navigate(SABmvVerifyingFragmentDirections.actionSaBmvVerifyingFragmentToSaFacialHelpFragment()) },
            // The Directions put the similarity under a hidden key: the tap is made by the action's id.
            tap(sa, R.id.saFacialHelpFragment) { it.navigate(R.id.action_saFacialHelpFragment_to_saFacialLoaderFragment) },
            tap(sa, R.id.saFacialLoaderFragment) { it.navigate(SAFacialLoaderFragmentDirections.actionSaFacialLoaderFragmentToSaCreateUserNameFragment()) },
            // The account opening's web page: its Directions with arguments put them under hidden keys (taps by id).
            tap(sa, R.id.MAGuidelinesFragment2) { it.navigate(R.id.action_MAGuidelinesFragment2_to_MAWebViewFragment) },
            tap(sa, R.id.MAWebViewFragment) { it.navigate(MAWebViewFragmentDirections.actionMAWebViewFragmentToMaBMVFragment()) },
            tap(sa, R.id.MAWebViewFragment) { it.navigate(MAWebViewFragmentDirections.actionMAWebViewFragmentToSaOnBoardingFragment()) },
            tap(sa, R.id.MAWebViewFragment) { it.navigate(R.id.action_MAWebViewFragment_to_MAGuidelinesFragment2) },
            tap(sa, R.id.SACounterFragment) { it.navigate(SACounterFragmentDirections.actionSACounterFragmentToSaLearnMore()) }
        )
        // Same order as the taps; SABiometricScanFragment appears twice because the mailing
        // address and MAGuidelinesFragment2 both lead to it, and the action back to
        // MAGuidelinesFragment2 expects MAGuidelinesFragment, the class that destination names.
        val expected = listOf(
            SAOcrLoaderFragment::class, SAInputEmailFragment::class, SABusinessDetailSelectReasonFragment::class,
            SASelectBranchFragment::class, SABusinessDetailFragment::class, SABiometricScanFragment::class,
            SABiometricScanFragment::class, SAFacialHelpFragment::class, SAFacialLoaderFragment::class,
            SACreateUserNameFragment::class, MAWebViewFragment::class, MaBMVFragment::class, SAOnBoardingFragment::class,
            MAGuidelinesFragment::class, SALearnMore::class
        ).map { it.java.name }
        // assertEquals on lists prints both lists on failure, so the position of a wrong
        // destination can be read off.
        assertEquals(expected, reached)
    }
}
