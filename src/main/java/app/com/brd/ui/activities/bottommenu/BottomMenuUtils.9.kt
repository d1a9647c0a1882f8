/*
 * Builds the main activity's bottom-menu options and runs the action tied to each one. The class
 * gets its activity, nav host, current fragment id and event callback either directly or from
 * MainActivityViewModel. The three-argument constructor also writes the selected menu and sub-menu
 * resource into companion fields shared by every instance, and hooks the activity's back press.
 * The inner Menus class holds one MenuOption per entry, each pairing an id, label, icon and Menu
 * value with a click handler. Several handlers fill a one-slot array through a decoder call, then
 * pass the resulting string to BottomNavigator with an intro DialogModel, or to sendUIEvent.
 */
package app.com.brd.ui.activities.bottommenu

import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.navigation.fragment.NavHostFragment
import app.com.brd.R
import app.com.brd.data.models.sharedmodels.MenuOption
import app.com.brd.ui.activities.MainActivity
import app.com.brd.ui.activities.MainActivityViewModel
import com.veldarex.shared.analytics.AnalyticsProvider
import com.veldarex.shared.analytics.FirebaseEvents
import com.veldarex.shared.base.fragment.BaseFragment
import com.veldarex.shared.base.fragment.BaseFragmentVB
import com.veldarex.shared.base.fragment.BaseFragmentVBDI
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.utils.peekaboo.Peekaboo

 /**
  * Each MenuOption's click handler runs in the context of an instance of this class, so it uses
  * that instance's activity, navHostFragment and onEvent.
  */
 class BottomMenuUtils @Deprecated(
    "", ReplaceWith(
        expression = "addToFavourite()",
         imports = arrayOf("app.com.brd.ui.activities.bottommenu.BottomMenuUtils")))
constructor
 (
   var activity: MainActivity,
   var navHostFragment: NavHostFragment,
   var currentFragmentId: Int,
   var onEvent: (String, String) -> Unit
) {

     // These fields sit in the companion, so every BottomMenuUtils instance reads and writes the
     // same values, and the most recently constructed three-argument instance decides them for
     // all.
     companion object {
       /**
        * Stays SHOW_ACCOUNT_LIST until a three-argument constructor runs.
        */
       private var selectedMenu: Menu = Menu.SHOW_ACCOUNT_LIST
       private var resourceIdSubMenu = 0

       // State of the string decoders
       private lateinit var decodeBuffer: CharArray
       private var counterSeed = 0

    }

    // Copies all four primary-constructor values out of the view model, so it needs
    // mainViewModel.activity to be ready when this runs.
    constructor(mainViewModel: MainActivityViewModel) : this(
        mainViewModel.activity,
        mainViewModel.activity.navHostFragment,
        mainViewModel.currentFragmentId,
        mainViewModel.onEvent
    )

    // Only the three-argument constructor assigns this property, so reading it (as
    // favouritesLambda does) on an instance built any other way throws
    // UninitializedPropertyAccessException.
    lateinit var viewModel: MainActivityViewModel

    // Chains to the view-model constructor first, so the primary properties are set before the
    // shared menu state is overwritten.
    constructor(
        mainViewModel: MainActivityViewModel,
        selectedMenu: Menu,
        resourceIdSubMenu: Int
    ) : this(mainViewModel) {
         BottomMenuUtils.selectedMenu = selectedMenu
         BottomMenuUtils.resourceIdSubMenu = resourceIdSubMenu
         // The back-press hook calls the companion's onBackPressed rather than a member, so back
         // handling works from the shared selectedMenu and resourceIdSubMenu, not from this
         // instance.
         mainViewModel.onBackPressedOfActivity = { BottomMenuUtils.onBackPressed() }
         viewModel = mainViewModel
    }

    // Created on first access with the activity captured at that time, so instances that never
    // open an intro dialog never build a BottomNavigator.
    private val bottomNavigator: BottomNavigator by lazy {
        BottomNavigator(activity)
    }

    // Built during construction, so the inner class's options, and the handlers they capture,
    // exist for the whole life of this instance.
    private val menus = Menus()

    // Private options are exposed only through the getters and getAccountMenu; the remaining
    // options are reachable only through that list.
    inner class Menus {

        private var epicType: String = ""

        // The trailing block is the option's click handler; it receives the value that MenuOption
        // passes as it and forwards it to showAccountList.
        private val listOfAccounts: MenuOption =
            MenuOption(R.id.nb_account_list, R.string.list_of_accounts, R.drawable.accounts_icon, Menu.LIST_OF_ACCOUNTS) {
                showAccountList(it)
            }

        private val miniStatement: MenuOption =
            MenuOption(R.id.nb_mini_statement, R.string.mini_statement, R.drawable.mini_statement_icon, Menu.MINI_STATEMENT) {
                navigateTo(R.navigation.ministatement_nav_graph, it)
                sendUIEvent("ApiStacTabCard" to p)
            }

        private val cardManagement: MenuOption =
            MenuOption(R.id.nb_card_management, R.string.cards, R.drawable.cards_icon, Menu.CARDS_MANAGEMENT) {
                // The callback gets a Boolean. When it is false, a product page for the card is
                // opened through UBLIntent. When it is true, the handler navigates to the card
                // management graph.
                checkIfHasRegisteredCards {
                    if (!it) {
                        UBLIntent.openProduct(
                            SkuDetail(
                                name = activity.getString(R.string.omni_card_name),
                                imageRef = "omni_card.svg",
                                ref = "veldarex_omni_card",
                                onLearnMoreClicked = {
                                    UBLIntent.openOmniShopPage(
                                        activity,
                                        "veldarex_omni_card"
                                    )
                                }), activity
                        )
                    }else{
                        navigateTo(R.navigation.card_management_with_favourite, it)
                    }
                }
            }

        private val chequeManagement: MenuOption =
            MenuOption(R.id.nb_cheque_bulk, R.string.ch_subNav_chequeBulk, R.drawable.ic_chequebook, Menu.CHEQUE_BULK) {
                navigateTo(R.navigation.chequebook_nav_graph, it)
            }

        private val accountStatement: MenuOption =
            MenuOption(R.id.nb_accounts_statement, R.string.statement_of_account, R.drawable.ic_statement_of_account, Menu.ACCOUNT_STATEMENT_3) {
                navigateTo(R.navigation.account_statement_nav_graph, it)
            }

        private val withHoldingTaxStatement: MenuOption =
            MenuOption(R.id.nb_withholding_statement, R.string.withholding_statement, R.drawable.ic_withholding_tax_statement, Menu.WITHHOLDING_TAX_STATEMENT) {
                navigateTo(R.navigation.tax_nav_graph, it)
            }

        private val wealthManagement: MenuOption =
            MenuOption(R.id.nb_wealth, R.string.wealth_management, R.drawable.ic_wealth_managment, Menu.GET_WEALTH_MANAGEMENT_ACCOUNTS) {
                getWealthManagement(it)
            }

        private val eTransactionHistory: MenuOption =
            MenuOption(R.id.nb_transactions, R.string.transaction_history_title, R.drawable.ic_e_transaction_history, Menu.E_TRANSACTION_HISTORY) {
                navigateTo(R.navigation.etransactions_nav_graph, it)
            }

        private val certificates: MenuOption =
            MenuOption(R.id.nb_certificates, R.string.m50_certificates_title, R.drawable.ic_certificates, Menu.CERTIFICATES) {
                navigateTo(R.navigation.certificates_nav_graph, it)
            }

        private val digitalAccountFunding: MenuOption =
            MenuOption(
                R.id.nb_funding_disbursement, R.string.m512_digital_account_intake_disbursement, R.drawable.ic_funding_disbursement, Menu.DIGITAL_FUNDING_DISBURSEMENT
            ) {
                navigateTo(R.navigation.digital_account_nav_graph, it)
            }

        // Uses function references instead of inline blocks, so the handler body lives in the
        // matching private function below.
        private val roshanServices: MenuOption =
            MenuOption(R.id.nb_wealth, R.string.menu_roshan_services, R.drawable.ic_roshan_bill_payment, Menu.ROSHAN_SERVICES, ::roshanServicesLambda)

        private val dealsAndDiscounts: MenuOption =
            MenuOption(R.id.nb_deals_discount, R.string.menu_deals_discount, R.drawable.ic_deals, Menu.DEALS_DISCOUNT, ::dealsAndDiscountsLambda)

        private val favourites: MenuOption =
            MenuOption(R.id.nb_favourite, R.string.favorites, R.drawable.ic_more_option, Menu.FAVOURITE_METHODS, ::favouritesLambda)

        private val profileUpdate: MenuOption =
            MenuOption(R.id.nb_cif_profile_update, R.string.profile_update, R.drawable.ic_profile_update, Menu.PROFILE_UPDATE, ::profileUpdateLambda)

        private val currencyExchange: MenuOption =
            MenuOption(R.id.nb_currency_exchange, R.string.currency_exchange, R.drawable.ic_currency_exchange, Menu.CURRENCY_EXCHANGE, ::currencyExchangeLambda)

        // Collapses the menu first, then asks BottomNavigator to navigate under the decoded key
        // with an intro DialogModel. When the trailing block runs is decided by BottomNavigator.
        private fun ublDriveLambda() {
            collapseMenu()
            // One-slot array used as an out-parameter: the decoder call is expected to store a
            // String in slot 0, and the cast below throws if it is left null.
            val navKey = arrayOfNulls<Any>(1)
            decodeWithOffset(
                View.MeasureSpec.getMode(0),
                charArrayOf('\u9ab2', '\u9a83', '\u0d2e', '\uc020', '\uf7d0', '\u358c', '\u9910', '\u6943'),
                navKey
            )
            bottomNavigator.navigate(
                (navKey[0] as String).intern(),
                DialogModel(
                    activity.getString(R.string.get_started),
                    activity.getString(R.string.car_loan),
                    activity.getString(R.string.ubl_drive_subheading),
                    R.drawable.auto_loan_intro
                )
            ) {
                navigateTo(R.navigation.payment_auto_loan_graph)
            }
        }

        // Follows the same collapse, decode and navigate sequence as ublDriveLambda. The analytics
        // event is sent only inside the trailing block, so it fires only if BottomNavigator runs
        // that block.
        private fun roshanServicesLambda() {
            collapseMenu()
            val navKey = arrayOfNulls<Any>(1)
            decodeWithOffset(
                KeyEvent.keyCodeFromString(""),
                charArrayOf('\uc647', '\uc676', '\ud607', '\u08ab', '\u2cf9', '\ufd06', '\u35f5', '\uc5ad'),
                navKey
            )
            bottomNavigator.navigate(
                (navKey[0] as String).intern(),
                DialogModel(
                    activity.getString(R.string.get_started),
                    activity.getString(R.string.menu_roshan_services),
                    activity.getString(R.string.menu_roshan_services_details),
                    R.drawable.roshan_services_intro
                )
            ) {
                navigateTo(R.navigation.payment_roshan_services)
                val eventName = arrayOfNulls<Any>(1)
                // The seed is 41212 plus the result of comparing the zoom-controls timeout with
                // zero, so it shifts by at most one in either direction.
                decodeWithSeed(
                    41212 + ViewConfiguration.getZoomControlsTimeout().compareTo(0L),
                    charArrayOf('\ua025', '\u00e5', '\ue1fe', '\u42e8', '\u23e2', '\u84e8', '\u65b9', '\uc6cf', '\ua7fa',
                        '\u08e0', '\ue9e3', '\u4ac1', '\u2bc8', '\u8ccb', '\u6dd2'),
                    eventName
                )
                sendUIEvent(epicType to (eventName[0] as String).intern())
            }
        }

        // Unlike the dialog-based handlers, this opens the target screen directly through Peekaboo
        // and sends its event right away on every tap.
        private fun dealsAndDiscountsLambda() {
            collapseMenu()
            Peekaboo.openDealsAndDiscounts(activity)
            val eventName = arrayOfNulls<Any>(1)
            decodeWithOffset(
                ViewConfiguration.getKeyRepeatDelay() shr 16,
                charArrayOf('\u9fcd', '\u9f89', '\uca6f', '\u27d7', '\u30c4', '\ud22a', '\u9a4e', '\u7486', '\u6a48',
                    '\ud6e2', '\u32d8', '\ub1e0', '\u49f9', '\ue193', '\u1e55', '\uacf1', '\u5e0a', '\u8cc7',
                    '\u6500', '\ud82e', '\u335e'),
                eventName
            )
            sendUIEvent(epicType to (eventName[0] as String).intern())
        }

        fun getFavourites() = favourites

        // Neither branch collapses the menu. An empty favourites list gets the adapter with its
        // default second argument; otherwise false is passed and the current list is pushed to the
        // view model.
        private fun favouritesLambda() {

            if (adapterFav.currentList.isEmpty()) {
                setUpMenuAdapter(R.string.favorites)
            } else {
                setUpMenuAdapter(R.string.favorites, false)
                viewModel.setFavourite(adapterFav.currentList)
            }
        }

        fun getProfileUpdate() = profileUpdate

        fun getRoshanServices() = roshanServices

        fun getDealsAndDiscounts() = dealsAndDiscounts

        // Two events are involved. The Firebase event below is sent on every tap, right after the
        // navigate call returns, while the decoded UI event is sent only when BottomNavigator runs
        // the trailing block.
        private fun profileUpdateLambda() {
            collapseMenu()
            val navKey = arrayOfNulls<Any>(1)
            decodeWithSeed(
                (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 54049,
                charArrayOf('\ua045', '\u7366', '\u0604', '\ud92d'),
                navKey
            )
            bottomNavigator.navigate(
                (navKey[0] as String).intern(), DialogModel(
                    activity.getString(R.string.get_started),
                    activity.getString(R.string.profile_update),
                    activity.getString(R.string.menu_profile_update_details),
                    R.drawable.ic_cif_tutorial
                )
            ) {
                // Takes the first child fragment of the nav host. Each of the three base fragment
                // types starts the profile activity, and a fragment of any other type leaves this
                // step doing nothing.
                navHostFragment.childFragmentManager.fragments[0].let {
                    when (it) {
                        is BaseFragment -> { startProfileManagementActivity() }
                        is BaseFragmentVB -> { startProfileManagementActivity() }
                        is BaseFragmentVBDI -> { startProfileManagementActivity() }
                    }
                }

                val eventName = arrayOfNulls<Any>(1)
                decodeWithOffset(
                    TextUtils.getCapsMode("", 0, 0),
                    charArrayOf('\u56d2', '\u5682', '\u354e', '\u79be', '\ucff2', '\u8c4d', '\u0cf3', '\ubd83', '\ufcff',
                        '\u2998', '\u6cfc', '\u277d', '\u80f7', '\u1ebc', '\u4025', '\u3a44', '\u970e', '\u73e1'),
                    eventName
                )
                sendUIEvent(epicType to (eventName[0] as String).intern())

            }

            AnalyticsProvider.getAnalytics().sendUIEvents(FirebaseEvents.CifUpdate.TAP_PROFILE_UNDER_SERVICES)
        }

        fun getCurrencyExchange(): MenuOption = currencyExchange

        // Navigates straight to the currency exchange graph without collapsing the menu or sending
        // an event.
        private fun currencyExchangeLambda() {
           navigateTo(R.navigation.currency_exchange_graph)
        }

        // Builds a fresh list on each call, so changes to UserSession flags show up the next time
        // the menu is built. For example, a user who is eligible for mini statements, has only an
        // omni account and has a blank omni id gets 8 entries: accounts, mini statement,
        // statement, cards, cheques, wealth, transaction history and certificates.
        fun getAccountMenu(): ArrayList<MenuOption> {
            val list = ArrayList<MenuOption>()
            list.add(menus.listOfAccounts)

            if (UserSession.hasEligibleAccountsForMiniStatement) {
                list.add(menus.miniStatement)
            }

            list.add(menus.accountStatement)
            list.add(menus.cardManagement)
            list.add(menus.chequeManagement)

            // Withholding tax is left out only when the session holds nothing but the omni
            // account.
            if (!UserSession.onlyOmniAccount) {
                list.add(menus.withHoldingTaxStatement)
            }

            list.add(menus.wealthManagement)
            list.add(menus.eTransactionHistory)

            // Digital account funding appears only when an omni account id is set; a blank or
            // whitespace-only id hides it.
            if (UserSession.omniRegisteredAccountId.isNotBlank()) {
                list.add(menus.digitalAccountFunding)
            }

            list.add(menus.certificates)
            return list
        }
    }

}
