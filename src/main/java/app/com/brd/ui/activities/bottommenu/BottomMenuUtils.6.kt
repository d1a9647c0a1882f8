/*
 * Defines the actions behind three bottom menu options. Each action collapses the menu, builds a
 * DialogModel from string and drawable resources, and passes it with a key string to
 * bottomNavigator.navigate. The key and the other strings are made at runtime by decodeChars or
 * decodeWithSeed, which write their result into a one-element array that is then read, cast to
 * String and interned. In the navigate callback, feePayment and franchisePayment open their
 * navigation graph and send a UI event paired with epicType. qrPay instead offers a
 * receive-or-send choice and checks a permission before allowing the send branch.
 */
package app.com.brd.ui.activities.bottommenu

import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.navigation.NavGraph
import app.com.brd.R
import app.com.brd.data.models.sharedmodels.MenuOption
import app.com.brd.utils.PermissionsManager
import app.com.brd.utils.extensions.openAppSystemSettings
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.setStartDestination
import com.veldarex.shared.extensions.show

internal class BottomMenuUtils {

    companion object

    /**
     * Holds one MenuOption per entry. The lambdas use activity, navigation and event members that
     * Menus does not declare itself, and epicType is the first element of every event pair they
     * send.
     */
    private inner class Menus(private val epicType: String) {

        val feePayment = MenuOption {
            collapseMenu()
            val model = DialogModel(
                activity.getString(R.string.get_started),
                activity.getString(R.string.fee_payments),
                activity.getString(R.string.fee_payments_subheading),
                R.drawable.fee_voucher_payment_intro
            )
            // The decoders write the decoded string into the single-element array.
            val navigateKey = arrayOfNulls<Any>(1)
            // The first argument is computed at runtime and passed to the decoder together with an
            // empty char array.
            decodeChars(TextUtils.getOffsetBefore("", 0), charArrayOf(), navigateKey)
            // If the decoder leaves the slot null, the non-null cast throws before navigate is
            // called.
            bottomNavigator.navigate((navigateKey[0] as String).intern(), model) {
                // This runs only inside the callback passed to navigate, so the graph opens and
                // the event is sent only when navigate invokes it.
                navigateTo(R.navigation.payment_fee_and_voucher_graph)

                val eventValue = arrayOfNulls<Any>(1)
                decodeChars(1 - SystemClock.elapsedRealtimeNanos().compareTo(0L), charArrayOf(), eventValue)
                // The pair's second element is read from its own one-element array, decoded
                // separately from the navigate key.
                sendUIEvent(epicType to (eventValue[0] as String).intern())
            }
        }

        val qrPay = MenuOption {
            collapseMenu()
            val model = DialogModel(
                activity.getString(R.string.get_started),
                activity.getString(R.string.qr_pay),
                activity.getString(R.string.qr_pay_subheading),
                R.drawable.qr_pay
            )
            val navigateKey = arrayOfNulls<Any>(1)
            decodeChars(ViewConfiguration.getKeyRepeatDelay() shr 16, charArrayOf(), navigateKey)
            // qrPay opens no graph directly; the callback sends its event and then shows a choice
            // dialog.
            bottomNavigator.navigate((navigateKey[0] as String).intern(), model) {
                val eventValue = arrayOfNulls<Any>(1)
                decodeWithSeed(15541 - (ViewConfiguration.getEdgeSlop() shr 16), charArrayOf(), eventValue)
                sendUIEvent(epicType to (eventValue[0] as String).intern())

                val dialogKey = arrayOfNulls<Any>(1)
                // This key identifies the receive/send choice dialog given to DialogBox.okCancel.
                decodeWithSeed(15541 - View.resolveSize(0, 0), charArrayOf(), dialogKey)
                (DialogBox.okCancel(
                    (dialogKey[0] as String).intern(),
                    activity.getString(R.string.qr_pay),
                    activity.getString(R.string.receive_money),
                    activity.getString(R.string.send_money),
                    activity.getString(R.string.qr_pay_msg),
                    {
                        (navController.graph.findNode(R.id.payment_qr_code_pay_graph) as? NavGraph)?.apply {
                            // The start destination is set before navigateTo, so the graph opens
                            // on the receive screen. If the node is missing or is not a NavGraph,
                            // the as? cast yields null and nothing happens.
                            setStartDestination(this, R.id.receiveMoneyQRFragment)
                            navigateTo(R.navigation.payment_qr_code_pay_graph)
                        }
                    },
                    {
                        val permissionName = arrayOfNulls<Any>(1)
                        decodeChars(View.combineMeasuredStates(0, 0), charArrayOf(), permissionName)
                        // The send branch opens the graph on the send screen only when the decoded
                        // permission is already granted. Otherwise it shows a second dialog that
                        // explains the camera permission.
                        if (PermissionsManager.isPermissionAlreadyGranted(
                                activity, (permissionName[0] as String).intern()
                            )
                        ) {
                            (navController.graph.findNode(R.id.payment_qr_code_pay_graph) as? NavGraph)?.apply {
                                setStartDestination(this, R.id.sendMoneyQRFragment)
                                navigateTo(R.navigation.payment_qr_code_pay_graph)
                            }
                        } else {
                            val settingsDialogKey = arrayOfNulls<Any>(1)
                            // This argument is also derived from a platform call and chooses what
                            // decodeChars writes as the settings dialog key.
                            decodeChars(
                                -1 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L),
                                charArrayOf(),
                                settingsDialogKey
                            )
                            (DialogBox.okCancel(
                                (settingsDialogKey[0] as String).intern(),
                                activity.getString(R.string.camera_permission_required),
                                activity.getString(R.string.cancel),
                                activity.getString(R.string.settings),
                                activity.getString(R.string.camera_permission_description),
                                {},
                                {
                                    // The settings callback opens the app's system settings, where
                                    // the permission can be granted. The other two callbacks do
                                    // nothing.
                                    activity.openAppSystemSettings()
                                },
                                {}
                            ) as BottomSheetDialogFragment).show(activity.supportFragmentManager)
                        }
                    },
                    {}
                ) as BottomSheetDialogFragment).show(activity.supportFragmentManager)
            }
        }

        val franchisePayment = MenuOption {
            collapseMenu()
            val model = DialogModel(
                activity.getString(R.string.get_started),
                activity.getString(R.string.franchise_payments),
                activity.getString(R.string.franchise_payments_subheading),
                R.drawable.franchise_payments_intro
            )
            val navigateKey = arrayOfNulls<Any>(1)
            // This follows the same flow as feePayment, except that the navigate key comes from
            // decodeWithSeed.
            decodeWithSeed(View.MeasureSpec.getSize(0) + 11321, charArrayOf(), navigateKey)
            bottomNavigator.navigate((navigateKey[0] as String).intern(), model) {
                navigateTo(R.navigation.payment_franchise_payment_graph)

                val eventValue = arrayOfNulls<Any>(1)
                decodeChars(ExpandableListView.getPackedPositionGroup(0L), charArrayOf(), eventValue)
                // The event is sent after navigateTo, in the same order as in feePayment.
                sendUIEvent(epicType to (eventValue[0] as String).intern())
            }
        }
    }
}
