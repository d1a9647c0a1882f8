/*
 * Builds the lists of menu options that the bottom menu shows, and looks up a single option by its
 * string key. Menus holds one fixed MenuOption per feature and assembles the payments, accounts
 * and services lists in a set order. Some options appear only when UserSession flags such as
 * hasPKRAccount, isFranchiseEnabled or onlyOmniAccount allow them. getMenuOption rebuilds a
 * private key-to-option map from the same flags on every call before reading it, so a lookup
 * always reflects the session's current state. No other state is shared.
 */
package app.com.brd.ui.activities.bottommenu

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.com.brd.data.models.sharedmodels.MenuOption
import app.com.brd.utils.extensions.containsMoreThanOneElement
import com.veldarex.shared.data.api.helper.UserSession

/**
 * Entry point for the menu helpers; its single Menus instance is created once, when the object is
 * first accessed.
 */
object BottomMenuUtils {

    /**
     * The payments and services builders read their options through this shared instance rather
     * than through the receiver, so those lists always come from this one Menus object.
     */
    private val menus = Menus()

    /**
     * Holds every menu option as a fixed field and combines them into session-dependent lists. The
     * fields are created once per Menus instance and reused by every list and lookup, so the same
     * MenuOption object can appear in several lists.
     */
    class Menus {

        // Each option is built from a text label, a string resource, a drawable resource and a
        // color resource; every option in this class uses colorPrimary.
        private val mobilePayments =
            MenuOption("Top-up", R.string.top_up, R.drawable.top_up_new, R.color.colorPrimary)
        private val transferWithinAccount =
            MenuOption(
                "Own Accounts",
                R.string.own_accounts_,
                R.drawable.own_accounts_new,
                R.color.colorPrimary
            )
        private val payAnyOne =
            MenuOption("Account", R.string.account, R.drawable.pay_any_one_new, R.color.colorPrimary)
        private val billManagement =
            MenuOption(
                "Bill Payments",
                R.string.bill_payments,
                R.drawable.bill_payments_new,
                R.color.colorPrimary
            )
        private val schedulePayments =
            MenuOption("Payments", R.string.schedule_payments, R.drawable.ic_event, R.color.colorPrimary)
        private val feePayment =
            MenuOption(
                "University Fee",
                R.string.university_fee,
                R.drawable.university_fee_new,
                R.color.colorPrimary
            )
        private val qrPay =
            MenuOption(
                "SC QR Pay",
                R.string.scan_qr,
                R.drawable.sc_qr_pay_new,
                R.color.colorPrimary
            )
        private val franchisePayment =
            MenuOption("Jazz Franchise", R.string.jazz, R.drawable.ic_jazz_franchise, R.color.colorPrimary)
        private val digitalInvoice = MenuOption(
            "Concierge",
            R.string.concierge_transfer,
            R.drawable.concierge,
            R.color.colorPrimary
        )
        private val donationsAndZakat =
            MenuOption(
                "Donations / Zakat",
                R.string.donations_zakat,
                R.drawable.donations_zakat_new,
                R.color.colorPrimary
            )
        private val remittances =
            MenuOption(
                "Pay Abroad",
                R.string.pay_abroad,
                R.drawable.pay_abroad_new,
                R.color.colorPrimary
            )
        private val paymentRequests =
            MenuOption(
                "Payment Requests",
                R.string.payment_requests,
                R.drawable.payment_requests_new,
                R.color.colorPrimary
            )
        private val raast =
            MenuOption("Raast", R.string.raast, R.drawable.raast, R.color.colorPrimary)
        private val insurance =
            MenuOption("Insurance", R.string.insurance, R.drawable.ic_insurance, R.color.colorPrimary)
        private val listOfAccounts =
            MenuOption("Accounts", R.string.accounts, R.drawable.ic_accounts, R.color.colorPrimary)
        private val miniStatement =
            MenuOption("Mini statement", R.string.mini_statement, R.drawable.ic_mini_statement, R.color.colorPrimary)
        private val cardManagement =
            MenuOption("Cards", R.string.card_management, R.drawable.cards, R.color.colorPrimary)
        private val chequeManagement =
            MenuOption(
                "Cheque book",
                R.string.cheques,
                R.drawable.ic_cheque_book,
                R.color.colorPrimary
            )
        private val accountStatement =
            MenuOption(
                "Relationship & Activity Summary",
                R.string.acc_rel_act_summary_desc,
                R.drawable.relationship_activity_summary,
                R.color.colorPrimary
            )
        private val withHoldingTaxStatement =
            MenuOption(
                "Withholding tax certificate",
                R.string.wht_certificate,
                R.drawable.ic_relationship_activity_summary,
                R.color.colorPrimary
            )
        private val wealthManagement =
            MenuOption("Wealth", R.string.wealth, R.drawable.ic_wealth_menu, R.color.colorPrimary)
        private val eTransactionHistory =
            MenuOption(
                "E-Stmt",
                R.string.e_statement_new,
                R.drawable.ic_e_account_statement_new,
                R.color.colorPrimary
            )
        // No list builder adds this option; it is reachable only through getMenuOption, and only
        // when the session has a non-blank omniRegisteredAccountId.
        private val digitalAccountFunding =
            MenuOption(
                "Acme Account Funding",
                R.string.digital_account,
                R.drawable.digital_account,
                R.color.colorPrimary
            )
        private val currencyExchange =
            MenuOption(
                "FCY Exchange",
                R.string.currency_exchange,
                R.drawable.convert,
                R.color.colorPrimary
            )
        private val ublDrive =
            MenuOption("Drive", R.string.drive, R.drawable.drive_new, R.color.colorPrimary)

        // The services list shows this option only when the session has an RDA account, but
        // initMenusMap puts its key with no condition.
        private val roshanServices:MenuOption =
            MenuOption("Consumer Vending Services",R.string.extra_services,R.drawable.icon_extra_services,R.color.colorPrimary)
        private val dealsAndDiscounts =
            MenuOption(
                "Discounts",
                R.string.discounts,
                R.drawable.discounts_new,
                R.color.colorPrimary
            )
        private val favourites =
            MenuOption("Favourites", R.string.favorites, R.drawable.favourites_new, R.color.colorPrimary)
        private val profileUpdate =
            MenuOption(
                "Profile",
                R.string.profile,
                R.drawable.profile_new,
                R.color.colorPrimary
            )

        // Maps string keys to menu options
        private val menuMap: HashMap<String, MenuOption>

        // The map starts empty and gets its entries only inside getMenuOption.
        init {
            menuMap = hashMapOf()
        }

        // The map's entries follow the session's flags, so it is built again for each lookup
        fun getMenuOption(menuOptionLabel: String) = menuMap.run {
            // Clearing before rebuilding drops entries whose session flag has turned false since
            // the last lookup, such as the franchise key after isFranchiseEnabled goes false. The
            // result is null when the label matches no key that was put on this call.
            clear()
            initMenusMap()
            this[menuOptionLabel]
        }

        // Always starts with the accounts list option. The other entries depend on a PKR account:
        // with none the result has one item, with one it has five, and six when the session is not
        // omni-only.
        fun getAccountMenu(): ArrayList<MenuOption> {
            val menuOptions = arrayListOf<MenuOption>()
            menuOptions.add(listOfAccounts)

            if(UserSession.hasPKRAccount){
                menuOptions.add(chequeManagement)
                menuOptions.add(cardManagement)
                menuOptions.add(miniStatement)
                menuOptions.add(eTransactionHistory)
                // Inside the PKR branch, so the withholding tax certificate needs both a PKR
                // account and a non-omni-only session.
                if (!UserSession.onlyOmniAccount) {
                    menuOptions.add(withHoldingTaxStatement)
                }
            }

            return menuOptions
        }

        // Eight options are always present in this order; the own-accounts transfer goes third.
        // For example, a session with more than one account, a PKR account and franchise enabled
        // gets 8 + 1 + 1 + 1 = 11 options. A session with one account and neither flag gets 8.
        fun getPaymentsMenu(): ArrayList<MenuOption> {
            val menuOptions = arrayListOf<MenuOption>()
            menuOptions.add(menus.payAnyOne)
            menuOptions.add(menus.billManagement)
            // A transfer between own accounts needs at least two accounts, so it is offered only
            // when the accounts check containsMoreThanOneElement passes.
            if (UserSession.accounts.containsMoreThanOneElement())
                menuOptions.add(menus.transferWithinAccount)
            menuOptions.add(menus.mobilePayments)
            menuOptions.add(menus.donationsAndZakat)
            menuOptions.add(menus.qrPay)
            menuOptions.add(menus.schedulePayments)
            menuOptions.add(menus.remittances)
            menuOptions.add(menus.digitalInvoice)

            // Payment requests and the franchise option go at the end, after the fixed entries, so
            // their presence never shifts the position of the earlier options.
            if (UserSession.hasPKRAccount) {
                menuOptions.add(menus.paymentRequests)
            }
            if (UserSession.isFranchiseEnabled) {
                menuOptions.add(menus.franchisePayment)
            }
            return menuOptions
        }

        // Drive, profile, discounts and favourites are always listed, giving four items. The
        // RDA-gated option goes second, and currency exchange goes last when the session has
        // multiple and FCY accounts, so the list can hold up to six items.
        fun getServicesMenu(): ArrayList<MenuOption> {
            val menuOptions = arrayListOf<MenuOption>()
            menuOptions.add(menus.ublDrive)
            if(UserSession.hasRdaAccount())
                menuOptions.add(menus.roshanServices)
            menuOptions.add(menus.profileUpdate)
            menuOptions.add(menus.dealsAndDiscounts)
            menuOptions.add(menus.favourites)
            if (UserSession.hasMultipleAndFcyAccounts)
                menuOptions.add(menus.currencyExchange)
            return menuOptions
        }

        // Concatenates payments, then accounts, then services, each built fresh from the current
        // session. With every flag set that is at most 11 + 6 + 6 = 23 entries. No duplicates are
        // removed, but the three lists share no option.
        fun getAll(): ArrayList<MenuOption> {
            val menuOptions = arrayListOf<MenuOption>()
            menuOptions.addAll(getPaymentsMenu())
            menuOptions.addAll(getAccountMenu())
            menuOptions.addAll(getServicesMenu())
            return menuOptions
        }

        // Map keys are stored encoded and decoded into a one-element holder array
        private fun initMenusMap() {
            menuMap.apply {
                // Every entry follows the same steps: a one-slot array is created, a decode call
                // fills slot 0, the value is cast to String and interned, and it becomes the key
                // for the option. If the slot is left null or holds a non-String, the cast throws
                // and the rebuild stops partway, after the map was already cleared.
                val mobilePaymentsKey = arrayOfNulls<Any>(1)
                decodeString(ViewConfiguration.getMaximumDrawingCacheSize() shr 24, charArrayOf(), mobilePaymentsKey)
                // HashMap compares keys with equals, so interning does not change which option a
                // lookup finds; it only makes equal key strings share one instance.
                put((mobilePaymentsKey[0] as String).intern(), mobilePayments)
                // This gate uses the same accounts check as getPaymentsMenu, so the transfer key
                // is present exactly when the payments list shows the transfer option.
                if (UserSession.accounts.containsMoreThanOneElement()) {
                    val transferWithinAccountKey = arrayOfNulls<Any>(1)
                    decodeString(ViewConfiguration.getPressedStateDuration() shr 16, charArrayOf(), transferWithinAccountKey)
                    put((transferWithinAccountKey[0] as String).intern(), transferWithinAccount)
                }
                val billManagementKey = arrayOfNulls<Any>(1)
                decodeString(ExpandableListView.getPackedPositionGroup(0L), charArrayOf(), billManagementKey)
                put((billManagementKey[0] as String).intern(), billManagement)
                val schedulePaymentsKey = arrayOfNulls<Any>(1)
                decodeString(AndroidCharacter.getMirror('0').code - 48, charArrayOf(), schedulePaymentsKey)
                put((schedulePaymentsKey[0] as String).intern(), schedulePayments)
                val qrPayKey = arrayOfNulls<Any>(1)
                decodeString(-1 - Process.getGidForName(""), charArrayOf(), qrPayKey)
                put((qrPayKey[0] as String).intern(), qrPay)
                // The franchise key is put only under the flag that also adds the franchise option
                // to the payments list.
                if (UserSession.isFranchiseEnabled) {
                    val franchisePaymentKey = arrayOfNulls<Any>(1)
                    decodeKeyedString(11321 - View.combineMeasuredStates(0, 0), charArrayOf(), franchisePaymentKey)
                    put((franchisePaymentKey[0] as String).intern(), franchisePayment)
                }
                val digitalInvoiceKey = arrayOfNulls<Any>(1)
                decodeString(TextUtils.indexOf("", '0') + 1, charArrayOf(), digitalInvoiceKey)
                put((digitalInvoiceKey[0] as String).intern(), digitalInvoice)
                val listOfAccountsKey = arrayOfNulls<Any>(1)
                decodeString(TextUtils.getTrimmedLength(""), charArrayOf(), listOfAccountsKey)
                put((listOfAccountsKey[0] as String).intern(), listOfAccounts)
                val cardManagementKey = arrayOfNulls<Any>(1)
                decodeString(TextUtils.lastIndexOf("", '0', 0) + 1, charArrayOf(), cardManagementKey)
                put((cardManagementKey[0] as String).intern(), cardManagement)
                val chequeManagementKey = arrayOfNulls<Any>(1)
                decodeKeyedString(9587 - TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f), charArrayOf(), chequeManagementKey)
                put((chequeManagementKey[0] as String).intern(), chequeManagement)
                val accountStatementKey = arrayOfNulls<Any>(1)
                decodeString(Color.green(0), charArrayOf(), accountStatementKey)
                put((accountStatementKey[0] as String).intern(), accountStatement)
                // Matches the onlyOmniAccount check in getAccountMenu, except that the account
                // menu also requires a PKR account before listing this option, while this key does
                // not.
                if (!UserSession.onlyOmniAccount) {
                    val withHoldingTaxStatementKey = arrayOfNulls<Any>(1)
                    decodeString(TextUtils.indexOf("", '0') + 1, charArrayOf(), withHoldingTaxStatementKey)
                    put((withHoldingTaxStatementKey[0] as String).intern(), withHoldingTaxStatement)
                }
                val payAnyOneKey = arrayOfNulls<Any>(1)
                decodeString(TextUtils.getTrimmedLength(""), charArrayOf(), payAnyOneKey)
                put((payAnyOneKey[0] as String).intern(), payAnyOne)
                // The university fee, relationship summary, Raast, insurance and wealth options
                // get keys here but are not added by any list builder, so callers reach them only
                // through getMenuOption.
                val feePaymentKey = arrayOfNulls<Any>(1)
                decodeString(Color.red(0), charArrayOf(), feePaymentKey)
                put((feePaymentKey[0] as String).intern(), feePayment)
                val donationsAndZakatKey = arrayOfNulls<Any>(1)
                decodeString(TextUtils.getOffsetBefore("", 0), charArrayOf(), donationsAndZakatKey)
                put((donationsAndZakatKey[0] as String).intern(), donationsAndZakat)
                val remittancesKey = arrayOfNulls<Any>(1)
                decodeKeyedString(19793 - TextUtils.indexOf("", "", 0), charArrayOf(), remittancesKey)
                put((remittancesKey[0] as String).intern(), remittances)
                // Uses the same hasPKRAccount gate as the payments list, so payment requests can
                // be looked up only for sessions that can also see them in the menu.
                if (UserSession.hasPKRAccount) {
                    val paymentRequestsKey = arrayOfNulls<Any>(1)
                    decodeKeyedString(TextUtils.lastIndexOf("", '0', 0, 0) + 15402, charArrayOf(), paymentRequestsKey)
                    put((paymentRequestsKey[0] as String).intern(), paymentRequests)
                }
                val raastKey = arrayOfNulls<Any>(1)
                decodeKeyedString(6029 - ((Process.getThreadPriority(0) + 20) shr 6), charArrayOf(), raastKey)
                put((raastKey[0] as String).intern(), raast)
                val miniStatementKey = arrayOfNulls<Any>(1)
                decodeKeyedString(2647 - Color.green(0), charArrayOf(), miniStatementKey)
                put((miniStatementKey[0] as String).intern(), miniStatement)
                val wealthManagementKey = arrayOfNulls<Any>(1)
                decodeString(ViewConfiguration.getTouchSlop() shr 8, charArrayOf(), wealthManagementKey)
                put((wealthManagementKey[0] as String).intern(), wealthManagement)
                val eTransactionHistoryKey = arrayOfNulls<Any>(1)
                decodeKeyedString((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 41801, charArrayOf(), eTransactionHistoryKey)
                put((eTransactionHistoryKey[0] as String).intern(), eTransactionHistory)
                val ublDriveKey = arrayOfNulls<Any>(1)
                decodeString(SystemClock.elapsedRealtimeNanos().compareTo(0L) - 1, charArrayOf(), ublDriveKey)
                put((ublDriveKey[0] as String).intern(), ublDrive)
                val insuranceKey = arrayOfNulls<Any>(1)
                decodeKeyedString(51750 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L), charArrayOf(), insuranceKey)
                put((insuranceKey[0] as String).intern(), insurance)
                val roshanServicesKey = arrayOfNulls<Any>(1)
                decodeString(-1 - KeyEvent.getModifierMetaStateMask().toByte(), charArrayOf(), roshanServicesKey)
                put((roshanServicesKey[0] as String).intern(), roshanServices)
                val profileUpdateKey = arrayOfNulls<Any>(1)
                decodeKeyedString((Process.myPid() shr 22) + 54049, charArrayOf(), profileUpdateKey)
                put((profileUpdateKey[0] as String).intern(), profileUpdate)
                // The currency exchange key follows the same hasMultipleAndFcyAccounts flag that
                // getServicesMenu checks.
                if (UserSession.hasMultipleAndFcyAccounts) {
                    val currencyExchangeKey = arrayOfNulls<Any>(1)
                    decodeString(TextUtils.indexOf("", "", 0), charArrayOf(), currencyExchangeKey)
                    put((currencyExchangeKey[0] as String).intern(),currencyExchange)
                }
                // The funding option is keyed only for sessions whose omniRegisteredAccountId is
                // not blank; an empty or whitespace-only id leaves it out, and a lookup for it
                // then returns null.
                if(UserSession.omniRegisteredAccountId.isNotBlank()) {
                    val digitalAccountFundingKey = arrayOfNulls<Any>(1)
                    decodeString(View.MeasureSpec.getSize(0), charArrayOf(), digitalAccountFundingKey)
                    put((digitalAccountFundingKey[0] as String).intern(),digitalAccountFunding)
                }
            }
        }


    }

}
