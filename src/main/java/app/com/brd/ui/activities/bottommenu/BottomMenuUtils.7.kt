/*
 * Opens the payment and account flows behind bottom-menu entries. The insurance, digital invoice,
 * Raast, remittances and donations handlers collapse the menu, then give bottomNavigator a decoded
 * key, an intro DialogModel built from string and drawable resources, and a lambda that navigates
 * to the entry's graph. The payment requests and list of accounts handlers skip the collapse and
 * intro and navigate at once. Every navigation except digital invoice is followed by sendUIEvent
 * pairing epicType with decoded text. Each decode writes into a fresh one-slot array that is read
 * only after the decode call returns.
 */
package app.com.brd.ui.activities.bottommenu

import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import app.com.brd.R
import app.com.brd.data.models.sharedmodels.MenuOption

// BottomMenuUtils holds the nested Menus holder, its option getters, and the handlers
// that open each menu entry's flow.
// Members used here that are declared elsewhere in the class:
//   fun collapseMenu()
//   fun sendUIEvent(pair: Pair<String, String>)
//   private fun decodeString(i: Int, cs: CharArray, os: Array<Any?>)
//   private fun decodeWithSeed(i: Int, cs: CharArray, os: Array<Any?>)
//   Menus.navigateTo(id: Int, bundle: Bundle?, z: Boolean, z1: Boolean), with default arguments
// decodeString and decodeWithSeed store the decoded text in os[0].
class BottomMenuUtils(
    val activity: MainActivity,
    private val bottomNavigator: BottomNavigator
) {

    /**
     * Holds the seven MenuOption values and the epicType sent as the first half of every UI event;
     * all are fixed at construction, and only epicType is read inside this class.
     */
    class Menus(
        private val epicType: String,
        private val digitalInvoice: MenuOption,
        private val donationsAndZakat: MenuOption,
        private val remittances: MenuOption,
        private val paymentRequests: MenuOption,
        private val raast: MenuOption,
        private val insurance: MenuOption,
        private val listOfAccounts: MenuOption
    ) {

        /**
         * Handlers are static and take both the Menus and the BottomMenuUtils explicitly, because
         * they need bottomNavigator, activity and sendUIEvent from the outer object as well as
         * navigateTo and epicType from Menus.
         */
        companion object {

            /**
             * Collapses the menu before showing the intro, so the menu is closed whether or not
             * the user goes on.
             */
            fun onInsuranceSelected(utils: BottomMenuUtils, menus: Menus) {
                utils.collapseMenu()
                val os = arrayOfNulls<Any>(1)
                // The index argument is computed at runtime; the decoded result is read back from
                // os[0], not returned.
                decodeWithSeed(51749 - (ViewConfiguration.getTapTimeout() shr 16), charArrayOf(), os)
                // The cast fails with an exception if the decode left os[0] null; intern() hands
                // navigate the pooled instance of that text. The trailing lambda is the only path
                // here to the insurance graph.
                utils.bottomNavigator.navigate(
                    (os[0] as String).intern(), DialogModel(
                        utils.activity.getString(R.string.get_started),
                        utils.activity.getString(R.string.insurance),
                        utils.activity.getString(R.string.insuarance_subheading),
                        R.drawable.insurance_intro
                    )
                ) { navigateToInsurance(menus, utils) }
            }

            /**
             * Navigates first and reports afterwards, so the UI event is sent only once navigateTo
             * has returned normally.
             */
            private fun navigateToInsurance(menus: Menus, utils: BottomMenuUtils) {
                menus.navigateTo(R.navigation.payment_insurance_graph)
                val os = arrayOfNulls<Any>(1)
                decodeString(ViewConfiguration.getDoubleTapTimeout() shr 16, charArrayOf(), os)
                utils.sendUIEvent(Pair(menus.epicType, (os[0] as String).intern()))
            }

            /**
             * Same collapse, decode and intro sequence as insurance, but its callback sends no UI
             * event.
             */
            fun onDigitalInvoiceSelected(utils: BottomMenuUtils, menus: Menus) {
                utils.collapseMenu()
                val os = arrayOfNulls<Any>(1)
                decodeString(-1 - TextUtils.lastIndexOf("", '0', 0), charArrayOf(), os)
                utils.bottomNavigator.navigate(
                    (os[0] as String).intern(), DialogModel(
                        utils.activity.getString(R.string.get_started),
                        utils.activity.getString(R.string.digital_invoice_intro_title),
                        utils.activity.getString(R.string.digtial_invoice_subheading),
                        R.drawable.digital_invoice_intro_icon
                    )
                ) { navigateToDigitalInvoice(menus) }
            }

            /**
             * Only entry whose follow-up is navigation alone; adding tracking here would mean
             * decoding a value as the other handlers do.
             */
            private fun navigateToDigitalInvoice(menus: Menus) {
                menus.navigateTo(R.navigation.payment_digital_invoice_graph)
            }

            /**
             * Collapses, then shows the Raast intro; the key comes from decodeWithSeed rather than
             * decodeString.
             */
            fun onRaastSelected(utils: BottomMenuUtils, menus: Menus) {
                utils.collapseMenu()
                val os = arrayOfNulls<Any>(1)
                decodeWithSeed(KeyEvent.keyCodeFromString("") + 6029, charArrayOf(), os)
                utils.bottomNavigator.navigate(
                    (os[0] as String).intern(), DialogModel(
                        utils.activity.getString(R.string.get_started),
                        utils.activity.getString(R.string.pay_via_raast_intro),
                        utils.activity.getString(R.string.raast_subheading),
                        R.drawable.raast_intro
                    )
                ) { navigateToRaast(menus, utils) }
            }

            /**
             * Opens the Raast graph, then sends epicType paired with freshly decoded text.
             */
            private fun navigateToRaast(menus: Menus, utils: BottomMenuUtils) {
                menus.navigateTo(R.navigation.payment_raast_graph)
                val os = arrayOfNulls<Any>(1)
                decodeWithSeed((ViewConfiguration.getLongPressTimeout() shr 16) + 33931, charArrayOf(), os)
                utils.sendUIEvent(Pair(menus.epicType, (os[0] as String).intern()))
            }

            /**
             * Builds the remittances intro; its callback leads to payment_oftt_graph.
             */
            fun onRemittancesSelected(utils: BottomMenuUtils, menus: Menus) {
                utils.collapseMenu()
                val os = arrayOfNulls<Any>(1)
                decodeWithSeed(19793 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24), charArrayOf(), os)
                utils.bottomNavigator.navigate(
                    (os[0] as String).intern(), DialogModel(
                        utils.activity.getString(R.string.get_started),
                        utils.activity.getString(R.string.remittances),
                        utils.activity.getString(R.string.remittances_subheading),
                        R.drawable.remittances_intro
                    )
                ) { navigateToRemittances(menus, utils) }
            }

            /**
             * The graph id and the event text are independent, so changing one does not change the
             * other.
             */
            private fun navigateToRemittances(menus: Menus, utils: BottomMenuUtils) {
                menus.navigateTo(R.navigation.payment_oftt_graph)
                val os = arrayOfNulls<Any>(1)
                decodeString(ViewConfiguration.getMaximumDrawingCacheSize() shr 24, charArrayOf(), os)
                utils.sendUIEvent(Pair(menus.epicType, (os[0] as String).intern()))
            }

            /**
             * Collapses, then shows the donations and zakat intro with its own drawable and
             * subheading.
             */
            fun onDonationsAndZakatSelected(utils: BottomMenuUtils, menus: Menus) {
                utils.collapseMenu()
                val os = arrayOfNulls<Any>(1)
                decodeString(ViewConfiguration.getMinimumFlingVelocity() shr 16, charArrayOf(), os)
                utils.bottomNavigator.navigate(
                    (os[0] as String).intern(), DialogModel(
                        utils.activity.getString(R.string.get_started),
                        utils.activity.getString(R.string.donation_and_zakat),
                        utils.activity.getString(R.string.donation_and_zakat_subheading),
                        R.drawable.donations_zakat_intro
                    )
                ) { navigateToDonationsAndZakat(menus, utils) }
            }

            /**
             * Navigates, then sends epicType with decoded text, as the other tracked flows do.
             */
            private fun navigateToDonationsAndZakat(menus: Menus, utils: BottomMenuUtils) {
                menus.navigateTo(R.navigation.payment_donations_and_zakat_graph)
                val os = arrayOfNulls<Any>(1)
                decodeString(TextUtils.indexOf("", "", 0, 0), charArrayOf(), os)
                utils.sendUIEvent(
                    Pair(
                        menus.epicType,
                        (os[0] as String).intern()
                    )
                )
            }

            /**
             * Parameter order is menus then utils, the reverse of the intro handlers. The menu is
             * not collapsed and no intro is shown before navigating.
             */
            fun onPaymentRequestsSelected(menus: Menus, utils: BottomMenuUtils) {
                menus.navigateTo(R.navigation.p2m_request_to_pay_nav_graph)
                val os = arrayOfNulls<Any>(1)
                decodeString(TextUtils.getOffsetAfter("", 0), charArrayOf(), os)
                utils.sendUIEvent(Pair(menus.epicType, (os[0] as String).intern()))
            }

            /**
             * Like payment requests: direct navigation to the list of accounts graph followed by
             * one UI event, with no collapse or intro.
             */
            fun onListOfAccountsSelected(menus: Menus, utils: BottomMenuUtils) {
                menus.navigateTo(R.navigation.account_list_of_accounts_graph)
                val os = arrayOfNulls<Any>(1)
                decodeWithSeed(18516 - TextUtils.lastIndexOf("", '0'), charArrayOf(), os)
                utils.sendUIEvent(Pair(menus.epicType, (os[0] as String).intern()))
            }
        }

        /**
         * Each getter returns the constructor-supplied option unchanged; Menus never replaces
         * these values.
         */
        fun getDigitalInvoice(): MenuOption {
            return digitalInvoice
        }

        fun getDonationsAndZakat(): MenuOption {
            return donationsAndZakat
        }

        fun getRemittances(): MenuOption {
            return remittances
        }

        fun getPaymentRequests(): MenuOption {
            return paymentRequests
        }

        fun getRaast(): MenuOption {
            return raast
        }

        fun getInsurance(): MenuOption {
            return insurance
        }

        fun getListOfAccounts(): MenuOption {
            return listOfAccounts
        }
    }
}
