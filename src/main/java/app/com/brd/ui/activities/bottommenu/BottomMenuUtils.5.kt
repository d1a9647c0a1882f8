/*
 * Builds the MenuOption entries for the bottom menu, in payment, account, services, offers and
 * explore groups. All the work happens in the init block of the inner class Menus. It first sets
 * the menu-wide epicType from the id of mBottomItem. It then builds each option from a drawable, a
 * title read through activity.getString, an epicType string and an onClick lambda that forwards to
 * a handler function for that option. Every epicType string comes from decodeChars or
 * decodeSeeded, which receive a computed int, an empty char array and a one-slot output array, and
 * the result is read back from slot zero. activity, viewModel and mBottomItem are read while a
 * Menus is being constructed, so they must already hold their values when one is created.
 */
package app.com.brd.ui.activities.bottommenu

import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.com.brd.R
import app.com.brd.data.models.sharedmodels.MenuOption
import com.veldarex.shared.extensions.formatMixLanguage

/**
 * Menus is declared inner so its code can reach this@BottomMenuUtils. Every onClick lambda in it,
 * except currencyExchange's, passes that enclosing instance to its handler.
 */
class BottomMenuUtils {

    // Builds the bottom menu options; epicType follows the selected bottom navigation item.
    private inner class Menus {
        /**
         * Menu-wide tag, fixed once in init. Unlike the epicType given to each option, it depends
         * on which bottom navigation item is selected, and it takes the else branch's value when
         * no listed id matches.
         */
        private val epicType : String

        /************** Payment Menu Options Start */
        private val mobilePayments: MenuOption
        /**
         * The payment options are vals declared without initializers, so Kotlin requires init to
         * assign each one exactly once. Adding a field here without a matching assignment below
         * stops the class from compiling.
         */
        private val transferWithinAccount: MenuOption
        private val payAnyOne: MenuOption
        private val billManagement: MenuOption
        private val schedulePayments: MenuOption
        private val feePayment: MenuOption
        private val qrPay: MenuOption
        private val franchisePayment: MenuOption
        private val digitalInvoice: MenuOption
        private val donationsAndZakat: MenuOption
        private val remittances: MenuOption
        /**
         * The only option built with an isNew flag. Its value comes from
         * viewModel.hasPaymentRequest in init.
         */
        private val paymentRequests: MenuOption
        private val raast: MenuOption
        private val insurance: MenuOption
        /************** Payment Menu Options End */

        /************** Account Menu Options Start */
        private val listOfAccounts: MenuOption
        /**
         * Account options follow the same assign-once rule. The ACCOUNT MENUS section in init
         * builds them in the order they are declared here.
         */
        private val miniStatement: MenuOption
        private val cardManagement: MenuOption
        private val chequeManagement: MenuOption
        private val accountStatement: MenuOption
        private val withHoldingTaxStatement: MenuOption
        private val wealthManagement: MenuOption
        private val eTransactionHistory: MenuOption
        private val certificates: MenuOption
        private val digitalAccountFunding: MenuOption
        /************** Account Menu Options End */

        /************** Services Menu Options Start */
        private val ublDrive: MenuOption
        /**
         * Services options. ublDrive is built with the menu_car_loan title and the
         * menu_pay_auto_loan icon, so the field name does not match the resource names it uses.
         */
        private val roshanServices: MenuOption
        /************** Services Menu Options End */

        /************** Offers Menu Options Start */
        private val dealsAndDiscounts: MenuOption
        /************** Offers Menu Options End */

        /************** Explore Menu Options Start */
        private val favourites: MenuOption
        /**
         * profileUpdate is the only option built with isMalfunctioned, and that flag is a constant
         * true rather than a computed value.
         */
        private val profileUpdate: MenuOption
        private val currencyExchange: MenuOption
        /************** Explore Menu Options End */

        private val menuMap: HashMap<String, MenuOption> = hashMapOf()

        /**
         * Runs top to bottom once per Menus instance: epicType first, then every option in section
         * order. Titles are resolved through activity.getString at this moment and stored as plain
         * Strings. A Menus built before a resource or locale change therefore keeps the earlier
         * text until a new Menus is built.
         */
        init {
            // The safe call gives null when mBottomItem is null. Null matches none of the three
            // ids and falls to else, as does any other id.
            epicType =
                    when (mBottomItem?.id) {
                        // This pattern repeats for every epicType below. A one-element array
                        // serves as an output parameter, the decoder is expected to leave a String
                        // in slot 0, and the cast reads it back. If slot 0 is still null, the cast
                        // as String throws, and the whole Menus construction fails. intern()
                        // returns the pooled instance, so equal strings share one object.
                        R.id.bnAccounts -> arrayOfNulls<Any>(1).let { os ->
                            decodeSeeded(Drawable.resolveOpacity(0, 0) + 2213, charArrayOf(), os)
                            (os[0] as String).intern()
                        }
                        // Branches and options differ in whether they call decodeChars or
                        // decodeSeeded and in the int they compute. When copying an entry, keep
                        // both choices together.
                        R.id.bnPayments -> arrayOfNulls<Any>(1).let { os ->
                            decodeChars(ViewConfiguration.getMaximumDrawingCacheSize() shr 24, charArrayOf(), os)
                            (os[0] as String).intern()
                        }
                        // In every decoder call, the first argument is an expression built on an
                        // Android framework call rather than a plain literal, so it is evaluated
                        // anew each time this init runs.
                        R.id.bnServices -> arrayOfNulls<Any>(1).let { os ->
                            decodeChars(ViewConfiguration.getTouchSlop() shr 8, charArrayOf(), os)
                            (os[0] as String).intern()
                        }
                        else -> ""
                    }
            /*************************************** PAYMENT MENUS *****************************************/

            mobilePayments = MenuOption(
                    icon = R.drawable.menu_mobile_payments,
                    title = activity.getString(R.string.mobile_payments_translated),
                    epicType = arrayOfNulls<Any>(1).let { os ->
                        decodeChars(TextUtils.getOffsetBefore("", 0), charArrayOf(), os)
                        (os[0] as String).intern()
                    },
                    onClick = {
                        mobilePaymentsLambda2(this@BottomMenuUtils, this)
                    })

            // transferWithinAccountLambda4 takes the enclosing BottomMenuUtils first and this
            // second. That is the order used by every payment handler except
            // paymentRequestsLambda30, so check each handler's order when editing these lambdas.
            transferWithinAccount = MenuOption(
                    icon = R.drawable.menu_pay_transfer_within_my_accounts,
                    title = activity.getString(R.string.menu_transfer_within_accounts),
                    epicType = arrayOfNulls<Any>(1).let { os ->
                        decodeChars(android.os.Process.myTid() shr 22, charArrayOf(), os)
                        (os[0] as String).intern()
                    },
                    onClick = {
                        transferWithinAccountLambda4(this@BottomMenuUtils, this)
                    })

            payAnyOne = MenuOption(
                    icon = R.drawable.menu_pay_paytoanyone,
                    title = activity.getString(R.string.menu_pay_anyone),
                    epicType = arrayOfNulls<Any>(1).let { os ->
                        decodeChars(Gravity.getAbsoluteGravity(0, 0), charArrayOf(), os)
                        (os[0] as String).intern()
                    },
                    onClick = {
                        payAnyOneLambda6(this@BottomMenuUtils, this)
                    })

            // Each onClick lambda captures both this Menus instance and the enclosing
            // BottomMenuUtils. Both stay reachable for as long as the MenuOption holding the
            // lambda is kept.
            billManagement = MenuOption(
                    icon = R.drawable.menu_pay_bill_and_payments,
                    title = activity.getString(R.string.bills_and_payments_translated),
                    epicType = arrayOfNulls<Any>(1).let { os ->
                        decodeChars(ExpandableListView.getPackedPositionType(0L), charArrayOf(), os)
                        (os[0] as String).intern()
                    },
                    onClick = {
                        billManagementLambda9(this@BottomMenuUtils, this)
                    })

            schedulePayments = MenuOption(
                    icon = R.drawable.menu_pay_schedule_payment,
                    title = activity.getString(R.string.menu_schedule_payments),
                    epicType = arrayOfNulls<Any>(1).let { os ->
                        decodeChars(ViewConfiguration.getMaximumFlingVelocity() shr 16, charArrayOf(), os)
                        (os[0] as String).intern()
                    },
                    onClick = {
                        schedulePaymentsLambda11(this@BottomMenuUtils, this)
                    })

            // Like the other options, the handler is not called here; feePaymentLambda13 runs only
            // when the option's onClick is invoked.
            feePayment = MenuOption(
                    icon = R.drawable.menu_pay_fee_payment,
                    title = activity.getString(R.string.menu_fee_payments),
                    epicType = arrayOfNulls<Any>(1).let { os ->
                        decodeChars(View.MeasureSpec.getMode(0), charArrayOf(), os)
                        (os[0] as String).intern()
                    },
                    onClick = {
                        feePaymentLambda13(this@BottomMenuUtils, this)
                    })

            // qrPay is the only option whose title is not passed straight from getString. The raw
            // string is fetched into fullTitle first.
            val fullTitle = activity.getString(R.string.menu_qr_pay)
            // The string is passed through the formatMixLanguage extension, and the result becomes
            // the title on the next line.
            val qrPayTitleString = fullTitle.formatMixLanguage()
            qrPay = MenuOption(
                    icon = R.drawable.menu_pay_qr_pay,
                    title = qrPayTitleString,
                    epicType = arrayOfNulls<Any>(1).let { os ->
                        decodeChars(ImageFormat.getBitsPerPixel(0) + 1, charArrayOf(), os)
                        (os[0] as String).intern()
                    },
                    onClick = {
                        qrPayLambda21(this@BottomMenuUtils, this)
                    })

            // The argument is the sum of a framework call and the constant 11321. Only the sum
            // reaches decodeSeeded, so changing either part changes what it receives.
            franchisePayment = MenuOption(
                    icon = R.drawable.menu_pay_franchise_payment,
                    title = activity.getString(R.string.menu_franchise_payments),
                    epicType = arrayOfNulls<Any>(1).let { os ->
                        decodeSeeded(TextUtils.indexOf("", "", 0) + 11321, charArrayOf(), os)
                        (os[0] as String).intern()
                    },
                    onClick = {
                        franchisePaymentLambda23(this@BottomMenuUtils, this)
                    })

            // billManagement and digitalInvoice both call ExpandableListView helpers on 0L, but
            // different ones: getPackedPositionType there and getPackedPositionGroup here.
            digitalInvoice = MenuOption(
                    icon = R.drawable.icon_menu_digital_invoice,
                    title = activity.getString(R.string.menu_digital_invoice),
                    epicType = arrayOfNulls<Any>(1).let { os ->
                        decodeChars(ExpandableListView.getPackedPositionGroup(0L), charArrayOf(), os)
                        (os[0] as String).intern()
                    },
                    onClick = {
                        digitalInvoiceLambda25(this@BottomMenuUtils, this)
                    })

            // Passes decodeChars the same argument expression and the same empty char array as the
            // bnPayments branch of epicType above.
            donationsAndZakat = MenuOption(
                    icon = R.drawable.menu_pay_donation_and_zakat,
                    title = activity.getString(R.string.menu_donation_and_zakat),
                    epicType = arrayOfNulls<Any>(1).let { os ->
                        decodeChars(ViewConfiguration.getMaximumDrawingCacheSize() shr 24, charArrayOf(), os)
                        (os[0] as String).intern()
                    },
                    onClick = {
                        donationsAndZakatLambda27(this@BottomMenuUtils, this)
                    })

            // Here the constant 19794 is added to the result of Process.getGidForName on an empty
            // name before the total goes to decodeSeeded.
            remittances = MenuOption(
                    icon = R.drawable.menu_pay_remittance,
                    title = activity.getString(R.string.menu_pay_remittance),
                    epicType = arrayOfNulls<Any>(1).let { os ->
                        decodeSeeded(android.os.Process.getGidForName("") + 19794, charArrayOf(), os)
                        (os[0] as String).intern()
                    },
                    onClick = {
                        remittancesLambda29(this@BottomMenuUtils, this)
                    })

            // The parentheses are needed: in Kotlin an infix shr binds more loosely than minus, so
            // without them 15401 minus the fading-edge length would be shifted as a whole. isNew
            // reads viewModel.hasPaymentRequest once, when this option is built. Its handler
            // receives this first and the enclosing instance second, the reverse of the other
            // payment handlers.
            paymentRequests = MenuOption(
                    icon = R.drawable.menu_payment_request,
                    title = activity.getString(R.string.menu_payment_requests_translated),
                    epicType = arrayOfNulls<Any>(1).let { os ->
                        decodeSeeded(15401 - (ViewConfiguration.getFadingEdgeLength() shr 16), charArrayOf(), os)
                        (os[0] as String).intern()
                    },
                    isNew = viewModel.hasPaymentRequest,
                    onClick = {
                        paymentRequestsLambda30(this, this@BottomMenuUtils)
                    })

            // The seed is 6029 minus the result of KeyEvent.normalizeMetaState(0). It goes to
            // decodeSeeded, like the other offset-based payment entries.
            raast = MenuOption(
                    icon = R.drawable.ic_menu_raast,
                    title = activity.getString(R.string.pay_via_raast_intro_translated),
                    epicType = arrayOfNulls<Any>(1).let { os ->
                        decodeSeeded(6029 - KeyEvent.normalizeMetaState(0), charArrayOf(), os)
                        (os[0] as String).intern()
                    },
                    onClick = {
                        raastLambda32(this@BottomMenuUtils, this)
                    })

            // As in paymentRequests, the parentheses keep the shift applied only to
            // KeyEvent.getMaxKeyCode(), before it is subtracted from 51749.
            insurance = MenuOption(
                    icon = R.drawable.ic_icon_insurance,
                    title = activity.getString(R.string.menu_insurance),
                    epicType = arrayOfNulls<Any>(1).let { os ->
                        decodeSeeded(51749 - (KeyEvent.getMaxKeyCode() shr 16), charArrayOf(), os)
                        (os[0] as String).intern()
                    },
                    onClick = {
                        insuranceLambda34(this@BottomMenuUtils, this)
                    })

            /*************************************** ACCOUNT MENUS *****************************************/

            listOfAccounts = MenuOption(
                    icon = R.drawable.menu_acc_list_of_accounts,
                    title = activity.getString(R.string.menu_listofaccounts),
                    epicType = arrayOfNulls<Any>(1).let { os ->
                        decodeChars(TypedValue.complexToFloat(0).compareTo(0.0f), charArrayOf(), os)
                        (os[0] as String).intern()
                    },
                    onClick = {
                        listOfAccountsLambda35(this, this@BottomMenuUtils)
                    })

            // Account handlers differ in argument order. miniStatement, withHoldingTaxStatement
            // and wealthManagement pass the enclosing instance first. listOfAccounts,
            // cardManagement, chequeManagement, accountStatement, eTransactionHistory,
            // certificates and digitalAccountFunding pass this first.
            miniStatement = MenuOption(
                    icon = R.drawable.ic_menu_mini_statement,
                    title = activity.getString(R.string.menu_ministatement),
                    epicType = arrayOfNulls<Any>(1).let { os ->
                        decodeSeeded(View.getDefaultSize(0, 0) + 2647, charArrayOf(), os)
                        (os[0] as String).intern()
                    },
                    onClick = {
                        miniStatementLambda36(this@BottomMenuUtils, this)
                    })

            // An infix shr binds more loosely than plus, so the thread priority plus 20 is shifted
            // right by 6 as a whole; the parentheses only make that explicit.
            cardManagement = MenuOption(
                    icon = R.drawable.menu_acc_card_management,
                    title = activity.getString(R.string.menu_card_managment),
                    epicType = arrayOfNulls<Any>(1).let { os ->
                        decodeChars((android.os.Process.getThreadPriority(0) + 20) shr 6, charArrayOf(), os)
                        (os[0] as String).intern()
                    },
                    onClick = {
                        cardManagementLambda37(this, this@BottomMenuUtils)
                    })

            // compareTo yields a negative, zero or positive value depending on whether the
            // global-action key timeout is below, equal to or above 0L. That value is added to
            // 9586 to form the seed.
            chequeManagement = MenuOption(
                    icon = R.drawable.menu_acc_cheque_management,
                    title = activity.getString(R.string.menu_cheque_management),
                    epicType =  arrayOfNulls<Any>(1).let { os ->
                        decodeSeeded(ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 9586,
                                charArrayOf(), os)
                        (os[0] as String).intern()
                    },
                    onClick = {
                        chequeManagementLambda38(this, this@BottomMenuUtils)
                    })

            // Uses the same TextUtils.lastIndexOf call as currencyExchange, but adds 1 to the
            // result here, while currencyExchange subtracts the result from -1.
            accountStatement = MenuOption(
                    icon = R.drawable.menu_acc_account_statement,
                    title = activity.getString(R.string.menu_account_statment),
                    epicType =  arrayOfNulls<Any>(1).let { os ->
                        decodeChars(TextUtils.lastIndexOf("", '0', 0, 0) + 1, charArrayOf(), os)
                        (os[0] as String).intern()
                    },
                    onClick = {
                        accountStatementLambda39(this, this@BottomMenuUtils)
                    })

            // Uses the same Drawable.resolveOpacity(0, 0) call as the bnAccounts branch of
            // epicType. Here the result goes to decodeChars without the 2213 offset, whereas that
            // branch passes the sum to decodeSeeded.
            withHoldingTaxStatement = MenuOption(
                    icon = R.drawable.menu_acc_wht_statement,
                    title = activity.getString(R.string.menu_with_holding_tax_statement),
                    epicType =  arrayOfNulls<Any>(1).let { os ->
                        decodeChars(Drawable.resolveOpacity(0, 0), charArrayOf(), os)
                        (os[0] as String).intern()
                    },
                    onClick = {
                        withHoldingTaxStatementLambda40(this@BottomMenuUtils, this)
                    })

            // wealthManagement is built with the ic_invest icon and the saving_and_investment
            // title. Its decodeChars argument is the edge slop shifted right by 16.
            wealthManagement = MenuOption(
                    icon = R.drawable.ic_invest,
                    title = activity.getString(R.string.saving_and_investment),
                    epicType =  arrayOfNulls<Any>(1).let { os ->
                        decodeChars(ViewConfiguration.getEdgeSlop() shr 16, charArrayOf(), os)
                        (os[0] as String).intern()
                    },
                    onClick = {
                        wealthManagementLambda42(this@BottomMenuUtils, this)
                    })

            // The seed is 41802 minus the sign of comparing the current thread's CPU time with
            // -1L. The thread time changes between runs, but only the comparison's sign reaches
            // the subtraction.
            eTransactionHistory = MenuOption(
                    icon = R.drawable.ic_transaction_history_icon,
                    title = activity.getString(R.string.digital_transaction),
                    epicType =  arrayOfNulls<Any>(1).let { os ->
                        decodeSeeded(41802 - SystemClock.currentThreadTimeMillis().compareTo(-1L), charArrayOf(), os)
                        (os[0] as String).intern()
                    },
                    onClick = {
                        eTransactionHistoryLambda43(this, this@BottomMenuUtils)
                    })

            // The constant 12042 is added to ExpandableListView.getPackedPositionChild(0L), and
            // the sum goes to decodeSeeded.
            certificates = MenuOption(
                    icon = R.drawable.menu_certificate,
                    title = activity.getString(R.string.certificates_translated),
                    epicType =  arrayOfNulls<Any>(1).let { os ->
                        decodeSeeded(ExpandableListView.getPackedPositionChild(0L) + 12042, charArrayOf(), os)
                        (os[0] as String).intern()
                    },
                    onClick = {
                        certificatesLambda44(this, this@BottomMenuUtils)
                    })

            // The result of TextUtils.indexOf on an empty string, plus 1, is the int passed to
            // decodeChars.
            digitalAccountFunding = MenuOption(
                    icon = R.drawable.menu_digital_account_funding,
                    title = activity.getString(R.string.menu_account_funding),
                    epicType =  arrayOfNulls<Any>(1).let { os ->
                        decodeChars(TextUtils.indexOf("", '0') + 1, charArrayOf(), os)
                        (os[0] as String).intern()
                    },
                    onClick = {
                        digitalAccountFundingLambda45(this, this@BottomMenuUtils)
                    })


            /*************************************** SERVICES MENUS *****************************************/

            ublDrive = MenuOption(
                    icon = R.drawable.menu_pay_auto_loan,
                    title = activity.getString(R.string.menu_car_loan),
                    epicType =  arrayOfNulls<Any>(1).let { os ->
                        decodeChars(ViewConfiguration.getDoubleTapTimeout() shr 16, charArrayOf(), os)
                        (os[0] as String).intern()
                    },
                    onClick = {
                        ublDriveLambda47(this@BottomMenuUtils, this)
                    })

            // The argument is 1 minus the sign of comparing the process's elapsed CPU time with
            // 0L, so it depends only on that sign and not on the CPU time's magnitude.
            roshanServices = MenuOption(
                    icon = R.drawable.ic_icon_menu_bill_management_copy,
                    title = activity.getString(R.string.menu_roshan_services),
                    epicType =  arrayOfNulls<Any>(1).let { os ->
                        decodeChars(1 - android.os.Process.getElapsedCpuTime().compareTo(0L), charArrayOf(), os)
                        (os[0] as String).intern()
                    },
                    onClick = {
                        roshanServicesLambda49(this@BottomMenuUtils, this)
                    })


            /*************************************** Offers MENUS *****************************************/

            dealsAndDiscounts = MenuOption(
                    icon = R.drawable.icon_menu_deals_discounts,
                    title = activity.getString(R.string.deals_and_discounts_translated),
                    epicType =  arrayOfNulls<Any>(1).let { os ->
                        decodeSeeded(PointF.length(0.0f, 0.0f).compareTo(0.0f) + 43661, charArrayOf(), os)
                        (os[0] as String).intern()
                    },
                    onClick = {
                        dealsAndDiscountsLambda50(this@BottomMenuUtils, this)
                    })

            /*************************************** Explore MENUS *****************************************/

            favourites = MenuOption(
                    icon = R.drawable.icon_menu_favourities,
                    title = activity.getString(R.string.favorites_translated),
                    epicType =  arrayOfNulls<Any>(1).let { os ->
                        decodeChars(KeyEvent.keyCodeFromString(""), charArrayOf(), os)
                        (os[0] as String).intern()
                    },
                    onClick = {
                        favouritesLambda51(this@BottomMenuUtils)
                    })


            // isMalfunctioned is set to a literal true, so every Menus instance builds
            // profileUpdate with that flag regardless of any state. The handler still receives the
            // enclosing instance and this, as most options do.
            profileUpdate = MenuOption(
                    icon = R.drawable.icon_menu_personal_details,
                    title = activity.getString(R.string.profile_update_translated),
                    epicType =  arrayOfNulls<Any>(1).let { os ->
                        decodeSeeded(Gravity.getAbsoluteGravity(0, 0) + 54049, charArrayOf(), os)
                        (os[0] as String).intern()
                    },
                    isMalfunctioned =  true,
                    onClick = {
                        profileUpdateLambda53(this@BottomMenuUtils, this)
                    })

            // The explore handlers take fewer arguments. favouritesLambda51 receives only the
            // enclosing BottomMenuUtils, and currencyExchangeLambda54 receives only this, so
            // neither can be given the other's argument without changing its signature.
            currencyExchange = MenuOption(
                    icon = R.drawable.icon_currency_exchange,
                    title = activity.getString(R.string.currency_exchange),
                    epicType =  arrayOfNulls<Any>(1).let { os ->
                        decodeChars(-1 - TextUtils.lastIndexOf("", '0', 0, 0), charArrayOf(), os)
                        (os[0] as String).intern()
                    },
                    onClick = {
                        currencyExchangeLambda54(this)
                    })


        }
    }
}
