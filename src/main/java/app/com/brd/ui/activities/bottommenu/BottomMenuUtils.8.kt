/*
 * Holds the bottom menu's entries and the actions run when each one is chosen. Most actions follow
 * one order: open a feature's navigation graph with navigateTo, fill a one-slot array with a
 * decoded event name, then pass sendUIEvent a pair of epicType and that name. The mini statement
 * and account statement actions first read UserSession account lists to pick a start screen or an
 * argument. The wealth management action instead shows an intro dialog through bottomNavigator and
 * does its navigation inside the block given to that call.
 */
package app.com.brd.ui.activities.bottommenu

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.core.os.bundleOf
import androidx.navigation.NavGraph
import app.com.brd.R
import app.com.brd.data.models.sharedmodels.MenuOption
import com.veldarex.shared.data.api.helper.TempAccount
import com.veldarex.shared.data.api.helper.UserSession
import kotlin.math.sign

class BottomMenuUtils {

    /**
     * Keeps one MenuOption per entry plus epicType, which is the first value of every event pair
     * sent here; the action methods read UserSession rather than these option fields.
     */
    inner class Menus(
        val miniStatement: MenuOption,
        private val epicType: String,
        val accountStatement: MenuOption,
        val withHoldingTaxStatement: MenuOption,
        val wealthManagement: MenuOption,
        val eTransactionHistory: MenuOption,
        val certificates: MenuOption,
        val digitalAccountFunding: MenuOption,
        val ublDrive: MenuOption,
        val cardManagement: MenuOption,
        val chequeManagement: MenuOption,
    ) {
        internal fun miniStatementAction() {
            val miniStatementGraph = navController.graph.findNode(R.id.account_mini_statement_graph)
            // With exactly one eligible account, that account goes to TempAccount.set and the
            // graph starts at accountMiniStatementList; with zero or several accounts, the graph
            // keeps its own start destination.
            if (UserSession.eligibleAccountsForMiniStatement.size == 1) {
                TempAccount.set(UserSession.eligibleAccountsForMiniStatement.first())
                (miniStatementGraph as NavGraph).setStartDestination(R.id.accountMiniStatementList)
            }
            // Navigation comes after the start destination is set, so this visit uses the changed
            // start.
            navigateTo(R.navigation.account_mini_statement_graph)
            // Event names are stored encoded and decoded at runtime
            val eventName = arrayOfNulls<Any>(1)
            decodeStringById(56333 - TextUtils.indexOf("", ""), charArrayOf(), eventName)
            // The result is cast to String, so the decode call must have filled slot 0; intern
            // returns the canonical instance of the name.
            sendUIEvent(epicType to (eventName[0] as String).intern())
        }

        internal fun cardManagementAction() {
            navigateTo(R.navigation.account_card_management_graph)
            val eventName = arrayOfNulls<Any>(1)
            decodeStringById(4690 - ExpandableListView.getPackedPositionChild(0L), charArrayOf(), eventName)
            sendUIEvent(epicType to (eventName[0] as String).intern())
        }

        internal fun chequeManagementAction() {
            navigateTo(R.navigation.account_cheque_management_graph)
            val eventName = arrayOfNulls<Any>(1)
            decodeStringById(26399 - TextUtils.getTrimmedLength(""), charArrayOf(), eventName)
            sendUIEvent(epicType to (eventName[0] as String).intern())
        }

        internal fun accountStatementAction() {
            // With an empty account list the action does nothing at all, neither navigating nor
            // sending an event, and first() is never reached.
            if (UserSession.allAccounts.isNotEmpty()) {
                val argumentKey = arrayOfNulls<Any>(1)
                decodeStringByOffset(TextUtils.indexOf("", ""), charArrayOf(), argumentKey)
                // The first account in allAccounts goes into the bundle under the decoded key, as
                // the statement graph's argument.
                navigateTo(
                    R.navigation.account_account_statement_graph,
                    bundleOf((argumentKey[0] as String).intern() to UserSession.allAccounts.first()),
                )
                val eventName = arrayOfNulls<Any>(1)
                decodeStringById(23894 - SystemClock.elapsedRealtimeNanos().sign, charArrayOf(), eventName)
                sendUIEvent(epicType to (eventName[0] as String).intern())
            }
        }

        internal fun withHoldingTaxStatementAction() {
            // The activity's handler runs before navigation starts.
            activity.onWHTStatementClick()
            navigateTo(R.navigation.account_wht_statement_graph)
            val eventName = arrayOfNulls<Any>(1)
            decodeStringById(KeyEvent.getModifierMetaStateMask().toByte() + 59922, charArrayOf(), eventName)
            sendUIEvent(epicType to (eventName[0] as String).intern())
        }

        internal fun wealthManagementAction() {
            // The menu collapses before the dialog model is built and shown.
            collapseMenu()
            val navigator = bottomNavigator
            val title = activity.getString(R.string.saving_and_investment)
            val message = activity.getString(R.string.saving_investment_detail_label)
            val buttonText = activity.getString(R.string.start_investing)
            // Button text, title and message come from string resources, and the illustration
            // comes from a drawable.
            val model = DialogModel(buttonText, title, message, R.drawable.wealth_management_intro)
            val dialogKey = arrayOfNulls<Any>(1)
            decodeStringByOffset(ViewConfiguration.getMaximumFlingVelocity() shr 16, charArrayOf(), dialogKey)
            // Navigation and the event sit inside the block handed to navigate, so they happen
            // only if and when the navigator invokes that block, not right after this call
            // returns.
            navigator.navigate((dialogKey[0] as String).intern(), model) {
                navigateTo(R.navigation.account_wealth_management_graph)
                val eventName = arrayOfNulls<Any>(1)
                decodeStringByOffset(ViewConfiguration.getTouchSlop() shr 8, charArrayOf(), eventName)
                sendUIEvent(epicType to (eventName[0] as String).intern())
            }
        }

        internal fun eTransactionHistoryAction() {
            // This entry opens a payment graph, while the other entries open account graphs.
            navigateTo(R.navigation.payment_digital_transaction_graph)
            val eventName = arrayOfNulls<Any>(1)
            decodeStringById(39838 - ExpandableListView.getPackedPositionChild(0L), charArrayOf(), eventName)
            sendUIEvent(epicType to (eventName[0] as String).intern())
        }

        internal fun certificatesAction() {
            navigateTo(R.navigation.account_certificates_graph)
            val eventName = arrayOfNulls<Any>(1)
            decodeStringById(SystemClock.elapsedRealtime().sign + 21556, charArrayOf(), eventName)
            sendUIEvent(epicType to (eventName[0] as String).intern())
        }

        internal fun digitalAccountFundingAction() {
            navigateTo(R.navigation.account_funding_graph)
            val eventName = arrayOfNulls<Any>(1)
            // The decode offset here comes from the blue component of the colour value 0.
            decodeStringByOffset(Color.blue(0), charArrayOf(), eventName)
            sendUIEvent(epicType to (eventName[0] as String).intern())
        }
    }
}
