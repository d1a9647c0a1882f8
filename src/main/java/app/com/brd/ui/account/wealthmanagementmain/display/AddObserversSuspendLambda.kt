/*
 * Handles each WealthManagementMainEvent for WealthManagementMainDisplayFragment. invoke(event,
 * continuation) creates a fresh instance that holds the event, and invokeSuspend branches on that
 * event. A branch either hands an intro DialogModel to BottomNavigator, whose callback moves to a
 * product graph or asks the view model for data, shows a DialogBox on the fragment's child
 * fragment manager, or navigates straight to the verify-details screen. The navigator tags and
 * dialog button labels are built at run time by decryptString and decryptChars. These routines
 * work from seed numbers, the companion tables and methods fetched through MethodLookup. All
 * instances share the companion counters, seeds and tables, and nearly every method rewrites the
 * counters modulo 128 as it runs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.com.brd.ui.account.wealthmanagementmain.display

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.appcompat.app.AppCompatActivity
import app.com.brd.R
import app.com.brd.ui.activities.bottommenu.BottomNavigator
import app.com.brd.ui.activities.bottommenu.DialogModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import app.reflect.IntTriple
import reflect.MethodLookup
import app.reflect.PositionHolder

/**
 * A two-argument suspend lambda bound to one fragment. The event arrives as the first argument and
 * the continuation as the second. The fragment is captured so that every branch can read its
 * strings, view model, child fragment manager and navigation.
 */
internal class AddObserversSuspendLambda(
    private val fragment: WealthManagementMainDisplayFragment,
    continuation: Continuation<in AddObserversSuspendLambda>?
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    /**
     * The event this instance acts on. Only create sets it, so on an instance built by the
     * constructor alone it stays null and the cast in invokeSuspend cannot succeed.
     */
    private var pendingEvent: Any? = null
    /**
     * Resume point of the state machine. Nothing in this class changes it from 0, so invokeSuspend
     * takes the dispatch branch on every call.
     */
    private var label: Int = 0

    /**
     * Runs the handler once. The result argument is not read because no branch suspends: each arm
     * finishes its work synchronously and returns Unit, or throws.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // The shared counters are advanced on almost every call, and % 128 keeps them in 0 to 127
        // while the inputs are non-negative. For example, altCounterB = 120 gives (120 + 21) % 128
        // = 13.
        altCounterA = (altCounterB + 21) % 128
        if (label == 0) {
            altCounterA = (altCounterB + 115) % 128
            // A pendingEvent of any other type throws ClassCastException here, before any arm
            // runs.
            val event = pendingEvent as WealthManagementMainDisplayViewModel.WealthManagementMainEvent
            // Object events are matched with ==, so each of these arms fires for exactly one event
            // value. The data-carrying NavigateToVerifyDetails is matched by type in the final arm
            // instead.
            if (event == WealthManagementMainDisplayViewModel.WealthManagementMainEvent.NavigateToMutualFunds) {
                // requireActivity throws IllegalStateException when the fragment is not attached.
                // The cast on the next line throws ClassCastException if the host activity is not
                // an AppCompatActivity.
                val activity = fragment.requireActivity()
                val navigator = BottomNavigator(activity as AppCompatActivity)
                val buttonText = fragment.getString(R.string.get_started)
                val title = fragment.getString(R.string.mutual_funds_title)
                val details = fragment.getString(R.string.mutual_funds_details)
                // The model bundles the button label, title, body text and intro drawable.
                // BottomNavigator receives it together with the tag.
                val model = DialogModel(buttonText, title, details, R.drawable.mutual_funds_intro)
                val lengthSeed = TextUtils.getTrimmedLength("") - 76
                val start = TextUtils.getOffsetBefore("", 0) - 1504052293
                val delta = ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 77).toShort()
                val mask = KeyEvent.keyCodeFromString("").toByte()
                val charSeed = -2136426004 - ExpandableListView.getPackedPositionChild(0L)
                val out = arrayOfNulls<Any>(1)
                // decryptString reports its result through out[0] rather than returning it. The
                // five arguments only seed that routine, and each arm repeats this call shape with
                // its own seeds.
                decryptString(lengthSeed, start, delta, mask, charSeed, out)
                // intern returns the pooled canonical instance, so tags rebuilt for later events
                // share one String object.
                val tag = (out[0] as String).intern()
                // The trailing lambda is handed to BottomNavigator. The move to the mutual funds
                // graph happens only inside it, so nothing navigates until the navigator runs the
                // callback.
                navigator.navigate(tag, model) {
                    val step = altCounterA + 19
                    altCounterB = step % 128
                    if (step % 2 != 0) {
                        openMutualFunds(fragment)
                        throw NullPointerException()
                    }
                    // openMutualFunds returns Unit, and that value is what the callback hands
                    // back.
                    val unit = openMutualFunds(fragment)
                    val step2 = altCounterB + 105
                    altCounterA = step2 % 128
                    if (step2 % 2 == 0) {
                        throw NullPointerException()
                    }
                    unit
                }
            } else if (event == WealthManagementMainDisplayViewModel.WealthManagementMainEvent.NavigateToNpc) {
                // Same build-up as the mutual funds arm, with the NPC title, detail text and
                // drawable.
                val activity = fragment.requireActivity()
                val navigator = BottomNavigator(activity as AppCompatActivity)
                val buttonText = fragment.getString(R.string.get_started)
                val title = fragment.getString(R.string.npc_title)
                val details = fragment.getString(R.string.npc_into_detail)
                val model = DialogModel(buttonText, title, details, R.drawable.npc_intro)
                // The sign of the scroll friction (1, 0 or -1) is folded into the length seed. The
                // seed therefore depends on a runtime value as well as the literal.
                val scrollFriction = ViewConfiguration.getScrollFriction()
                val lengthSeed = (if (scrollFriction > 0f) 1 else if (scrollFriction == 0f) 0 else -1) - 77
                val start = (ViewConfiguration.getScrollBarSize() shr 8) - 1504052290
                val delta = ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 9).toShort()
                val mask = KeyEvent.keyCodeFromString("").toByte()
                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                val charSeed = -2136426002 - elapsedRealtimeNanos.compareTo(0L)
                val out = arrayOfNulls<Any>(1)
                decryptString(lengthSeed, start, delta, mask, charSeed, out)
                val tag = (out[0] as String).intern()
                // As in the mutual funds arm, this callback is the only place that openNpc runs.
                navigator.navigate(tag, model) {
                    val step = altCounterB + 9
                    altCounterA = step % 128
                    val parity = step % 2
                    val unit = openNpc(fragment)
                    if (parity == 0) {
                        throw ArithmeticException("/ by zero")
                    }
                    val step2 = altCounterB + 97
                    altCounterA = step2 % 128
                    if (step2 % 2 == 0) {
                        throw NullPointerException()
                    }
                    unit
                }
            } else if (event == WealthManagementMainDisplayViewModel.WealthManagementMainEvent.NavigateToTermDeposit) {
                // Same build-up again, with the term deposit title, detail text and drawable.
                val activity = fragment.requireActivity()
                val navigator = BottomNavigator(activity as AppCompatActivity)
                val buttonText = fragment.getString(R.string.get_started)
                val title = fragment.getString(R.string.term_deposit)
                val details = fragment.getString(R.string.tdr_detail)
                val model = DialogModel(buttonText, title, details, R.drawable.tdr_intro)
                // Each seed combines a literal with a framework value that has been shifted right
                // by 16 or 8 bits. The final number is whatever that arithmetic yields at run
                // time.
                val lengthSeed = -76 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                val start = -1504052287 - (ViewConfiguration.getEdgeSlop() shr 16)
                val delta = (71 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toShort()
                val mask = TextUtils.getCapsMode("", 0, 0).toByte()
                val charSeed = -2136426004 - TextUtils.indexOf("", '0', 0)
                val out = arrayOfNulls<Any>(1)
                decryptString(lengthSeed, start, delta, mask, charSeed, out)
                val tag = (out[0] as String).intern()
                // The callback leads to openTermDeposit, which navigates to the term deposit
                // graph.
                navigator.navigate(tag, model) {
                    val step = altCounterB + 37
                    altCounterA = step % 128
                    if (step % 2 == 0) {
                        openTermDeposit(fragment)
                        throw NullPointerException()
                    }
                    val unit = openTermDeposit(fragment)
                    altCounterA = (altCounterB + 71) % 128
                    unit
                }
            } else if (event == WealthManagementMainDisplayViewModel.WealthManagementMainEvent.NavigateToTBills) {
                val activity = fragment.requireActivity()
                val navigator = BottomNavigator(activity as AppCompatActivity)
                // This arm uses invest_now as the button text rather than the get_started label
                // shared by the other three intro dialogs.
                val buttonText = fragment.getString(R.string.invest_now)
                val title = fragment.getString(R.string.t_bills_pibs)
                val details = fragment.getString(R.string.t_Bill_details)
                val model = DialogModel(buttonText, title, details, R.drawable.tbills_banner)
                val offset = 109 - KeyEvent.getDeadChar(0, 0)
                val rotation = 2 - TextUtils.getCapsMode("", 0, 0)
                val encoded = charArrayOf()
                val count = 4 - KeyEvent.keyCodeFromString("")
                val out = arrayOfNulls<Any>(1)
                // decryptChars takes an offset, a reverse flag, a rotation, the source chars and a
                // char count. With reverse true, the rebuilt chars are also put back to front
                // before out[0] is set.
                decryptChars(offset, true, rotation, encoded, count, out)
                val tag = (out[0] as String).intern()
                // Unlike the other intro arms, this callback does not navigate. Through
                // loadIpsAccountDetails it asks the view model to fetch IPS account details, and
                // any result comes back through the view model.
                navigator.navigate(tag, model) {
                    val step = altCounterA + 87
                    altCounterB = step % 128
                    val parity = step % 2
                    val unit = loadIpsAccountDetails(fragment)
                    if (parity != 0) {
                        throw ArithmeticException("/ by zero")
                    }
                    altCounterB = (altCounterA + 85) % 128
                    unit
                }
                // Only this arm advances a counter after navigate returns.
                altCounterA = (altCounterB + 113) % 128
            } else if (event == WealthManagementMainDisplayViewModel.WealthManagementMainEvent.ShowCreateAccountDialog) {
                // This dialog prompts the user to set up an investment account. Its two button
                // labels are rebuilt below, the first with reverse false and the second with
                // reverse true.
                val msg = fragment.getString(R.string.you_need_an_investment_account)
                val detail = fragment.getString(R.string.t_bills_dialog_msg)
                val offset = 164 - ((Process.getThreadPriority(0) + 20) shr 6)
                val rotation = 2 - Drawable.resolveOpacity(0, 0)
                val encoded = charArrayOf()
                val count = AndroidCharacter.getMirror('0').code - 38
                val out = arrayOfNulls<Any>(1)
                decryptChars(offset, false, rotation, encoded, count, out)
                val firstLabel = (out[0] as String).intern()
                val offset2 = 158 - (ViewConfiguration.getTouchSlop() shr 8)
                val rotation2 = 3 - MotionEvent.axisFromString("")
                val encoded2 = charArrayOf()
                val count2 = Color.blue(0) + 14
                val out2 = arrayOfNulls<Any>(1)
                decryptChars(offset2, true, rotation2, encoded2, count2, out2)
                val secondLabel = (out2[0] as String).intern()
                // DialogBox.ok receives, in order: detail text, first label, message, second
                // label, click handler and cancel handler. The two dialog arms below pass their
                // arguments in the same order.
                val dialog = DialogBox.ok(
                    detail, firstLabel, msg, secondLabel,
                    { view ->
                        val step = altCounterA + 75
                        altCounterB = step % 128
                        if (step % 2 != 0) {
                            // Confirming the dialog makes the view model fetch funds account info.
                            // The clicked view is passed along, but loadFundsAccountInfo does not
                            // read it.
                            loadFundsAccountInfo(fragment, view)
                            throw NullPointerException()
                        }
                        // Same call on the other counter path; this is the path whose Unit the
                        // handler returns.
                        loadFundsAccountInfo(fragment, view)
                    },
                    {
                        // The cancel handler only runs onCreateAccountCancel between counter
                        // updates. It starts no request and no navigation.
                        altCounterA = (altCounterB + 17) % 128
                        val unit = onCreateAccountCancel()
                        altCounterA = (altCounterB + 113) % 128
                        unit
                    }
                )
                // Showing the dialog on childFragmentManager attaches it to this fragment, so it
                // is managed with the fragment rather than directly by the activity.
                val childFragmentManager = fragment.childFragmentManager
                dialog.show(childFragmentManager)
            } else if (event == WealthManagementMainDisplayViewModel.WealthManagementMainEvent.ShowAccountSuccessfullyOpenDialog) {
                val msg = fragment.getString(R.string.ips_account_alert)
                val detail =
                    fragment.getString(R.string.your_ips_account_has_been_successfully_opened)
                // Both handlers of the success dialog only update the shared counters. Neither one
                // navigates or calls the view model.
                val onClick: (View) -> Unit = { view ->
                    val step = altCounterB + 35
                    altCounterA = step % 128
                    val parity = step % 2
                    val unit = onSuccessDialogClick(view)
                    if (parity == 0) {
                        throw ArithmeticException("/ by zero")
                    }
                    unit
                }
                // The cancel handler calls onSuccessDialogCancel on both counter paths, so the
                // counter update inside it happens whichever path is taken.
                val onCancel: () -> Unit = {
                    val step = altCounterA + 103
                    altCounterB = step % 128
                    val unit: Unit
                    if (step % 2 != 0) {
                        unit = onSuccessDialogCancel()
                        throw ArithmeticException("/ by zero")
                    } else {
                        unit = onSuccessDialogCancel()
                    }
                    val step2 = altCounterA + 17
                    altCounterB = step2 % 128
                    if (step2 % 2 != 0) {
                        throw NullPointerException()
                    }
                    unit
                }
                // Both button labels of this dialog are built with decryptString, each from its
                // own set of five seeds.
                val lengthSeed = -74 - TextUtils.indexOf("", "", 0, 0)
                val maxVolume = AudioTrack.getMaxVolume()
                val start = -1504052283 - (if (maxVolume > 0f) 1 else if (maxVolume == 0f) 0 else -1)
                val delta = (38 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toShort()
                val mask = (ViewConfiguration.getScrollDefaultDelay() shr 16).toByte()
                val charSeed = Color.argb(0, 0, 0, 0) - 2136425987
                val out = arrayOfNulls<Any>(1)
                decryptString(lengthSeed, start, delta, mask, charSeed, out)
                val firstLabel = (out[0] as String).intern()
                val lengthSeed2 = ImageFormat.getBitsPerPixel(0) - 75
                // convertQuartSecToDecDegrees is a static CdmaCellLocation helper. Only the sign
                // of its result enters start2.
                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val start2 = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) - 1504052279
                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                val delta2 = (106 - globalActionKeyTimeout.compareTo(0L)).toShort()
                val mask2 = View.MeasureSpec.makeMeasureSpec(0, 0).toByte()
                val charSeed2 = Gravity.getAbsoluteGravity(0, 0) - 2136425984
                val out2 = arrayOfNulls<Any>(1)
                decryptString(lengthSeed2, start2, delta2, mask2, charSeed2, out2)
                // The second label is interned inline and passed straight to DialogBox.ok.
                val dialog = DialogBox.ok(
                    detail, firstLabel, msg, (out2[0] as String).intern(), onClick, onCancel
                )
                val childFragmentManager = fragment.childFragmentManager
                dialog.show(childFragmentManager)
            } else if (event == WealthManagementMainDisplayViewModel.WealthManagementMainEvent.ShowRequestInProgressDialog) {
                // Uses the same message resource as the success dialog but the in-process detail
                // text. As in the success dialog, its click and cancel handlers touch only the
                // counters.
                val msg = fragment.getString(R.string.ips_account_alert)
                val detail =
                    fragment.getString(R.string.your_ips_account_opening_request_is_already_in_process)
                val onClick: (View) -> Unit = { view ->
                    val step = altCounterB + 1
                    altCounterA = step % 128
                    if (step % 2 == 0) {
                        onInProgressDialogClick(view)
                        throw NullPointerException()
                    }
                    val unit = onInProgressDialogClick(view)
                    val step2 = altCounterA + 55
                    altCounterB = step2 % 128
                    if (step2 % 2 != 0) {
                        throw ArithmeticException("/ by zero")
                    }
                    unit
                }
                // The cancel handler advances the counters around onInProgressDialogCancel and
                // returns its Unit.
                val onCancel: () -> Unit = {
                    altCounterA = (altCounterB + 99) % 128
                    val unit = onInProgressDialogCancel()
                    altCounterB = (altCounterA + 103) % 128
                    unit
                }
                // degrees and degrees2 come from the same call with the same argument. Their signs
                // are therefore equal, and they shift both seeds by the same amount.
                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val lengthSeed = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) - 74
                val degrees2 = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val start = (if (degrees2 > 0.0) 1 else if (degrees2 == 0.0) 0 else -1) - 1504052284
                val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                // currentThreadTimeMillis is never below 0, so comparing it with -1 gives 1 and
                // the delta seed is fixed at 38 before the cast.
                val delta = (currentThreadTimeMillis.compareTo(-1L) + 37).toShort()
                val mask = KeyEvent.getDeadChar(0, 0).toByte()
                val charSeed = MotionEvent.axisFromString("") - 2136425986
                val out = arrayOfNulls<Any>(1)
                decryptString(lengthSeed, start, delta, mask, charSeed, out)
                val firstLabel = (out[0] as String).intern()
                val lengthSeed2 = -76 - KeyEvent.keyCodeFromString("")
                val complexToFloat = TypedValue.complexToFloat(0)
                val start2 = -1504052279 - (if (complexToFloat > 0f) 1 else if (complexToFloat == 0f) 0 else -1)
                val delta2 = (((Process.getThreadPriority(0) + 20) shr 6) + 105).toShort()
                val mask2 = (ViewConfiguration.getScrollBarFadeDuration() shr 16).toByte()
                val complexToFraction = TypedValue.complexToFraction(0, 0f, 0f)
                val charSeed2 = (if (complexToFraction > 0f) 1 else if (complexToFraction == 0f) 0 else -1) - 2136425984
                val out2 = arrayOfNulls<Any>(1)
                decryptString(lengthSeed2, start2, delta2, mask2, charSeed2, out2)
                val dialog = DialogBox.ok(
                    detail, firstLabel, msg, (out2[0] as String).intern(), onClick, onCancel
                )
                val childFragmentManager = fragment.childFragmentManager
                dialog.show(childFragmentManager)
            } else {
                // An event that matched none of the earlier arms and is not
                // NavigateToVerifyDetails ends here with NoWhenBranchMatchedException. A new event
                // subtype needs its own arm.
                if (event !is WealthManagementMainDisplayViewModel.WealthManagementMainEvent.NavigateToVerifyDetails) {
                    throw NoWhenBranchMatchedException()
                }
                // The event's model is passed into the generated navigation action, so the verify
                // detail screen receives it as its argument.
                val action =
                    WealthManagementMainDisplayFragmentDirections.actionWealthManagementMainDisplayFragmentToVerifyDetailFragment(
                        (pendingEvent as WealthManagementMainDisplayViewModel.WealthManagementMainEvent.NavigateToVerifyDetails).model
                    )
                // The fragment's own navigate call performs the move. No dialog or navigator is
                // involved on this path.
                fragment.navigate(action)
            }
            // Every arm that does not throw ends here and returns Unit, since none of them
            // suspends.
            return Unit
        }
        // Reached only when label is not 0. It builds a message with decryptChars and throws
        // IllegalStateException carrying it. With label fixed at 0 in this class, this path is not
        // taken.
        val complexToFloat = TypedValue.complexToFloat(0)
        val offset = (if (complexToFloat > 0f) 1 else if (complexToFloat == 0f) 0 else -1) + 152
        val rotation = TextUtils.getTrimmedLength("") + 38
        val encoded = charArrayOf()
        val count = 47 - TextUtils.indexOf("", "", 0, 0)
        val out = arrayOfNulls<Any>(1)
        decryptChars(offset, true, rotation, encoded, count, out)
        val message = (out[0] as String).intern()
        throw IllegalStateException(message)
    }

    /**
     * Builds a fresh instance for the given completion and stores value as its event. Each emitted
     * event is therefore handled by its own object, and pendingEvent is never shared between
     * events.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val created = AddObserversSuspendLambda(fragment, completion as Continuation<in AddObserversSuspendLambda>)
        created.pendingEvent = value
        val step = altCounterB + 29
        altCounterA = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return created
    }

    /**
     * The untyped entry that Function2 requires. It casts both arguments and forwards to the typed
     * invoke below, so an argument of the wrong type fails here with ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        altCounterA = (altCounterB + 17) % 128
        val result = invoke(
            p1 as WealthManagementMainDisplayViewModel.WealthManagementMainEvent,
            p2 as Continuation<in Unit>
        )
        val step = altCounterB + 1
        altCounterA = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    /**
     * Holds state shared by every instance: the alternating counters, the flow counters used by
     * the string routines, four seeds and the key tables. Reads and writes are plain field
     * accesses.
     */
    companion object {
        /**
         * The source bytes that unpackByteString subtracts from its running value.
         */
        private val encodedData: ByteArray = byteArrayOf()
        /**
         * The table of shorts that decryptString reads whenever keyBytes is null.
         */
        private var shortTable: ShortArray? = null
        private const val KEY_SEED: Int = 192
        /**
         * flowState and flowStateAlt are stepped only inside decryptChars and decryptString,
         * always as (other + n) % 128.
         */
        private var flowStateAlt: Int = 0
        private var flowState: Int = 1
        /**
         * altCounterA and altCounterB are stepped by the handlers and helpers. Each update reads
         * one counter and writes the other modulo 128.
         */
        private var altCounterB: Int = 0
        private var altCounterA: Int = 1
        /**
         * seedOne to seedFour are extra operands for the string routines and for the methods
         * fetched through MethodLookup. seedOne and seedTwo are also xored with a fixed 64-bit
         * constant before being added to indexes and lengths.
         */
        private var seedOne: Int = -158635658
        private var seedTwo: Int = -1355977373
        private var seedThree: Int = -797299849
        /**
         * The byte table that decryptString prefers over shortTable whenever it is non-null.
         */
        private var keyBytes: ByteArray? = byteArrayOf()
        private var seedFour: Int = -1215772649

        /**
         * Navigates to the mutual funds graph through the generated direction. It is called only
         * from the BottomNavigator callback.
         */
        private fun openMutualFunds(fragment: WealthManagementMainDisplayFragment): Unit {
            val step = altCounterB + 85
            altCounterA = step % 128
            if (step % 2 == 0) {
                fragment.navigate(WealthManagementMainDisplayFragmentDirections.actionWealthManagementMainDisplayFragmentToAccountMutualFundsGraph())
                throw NullPointerException()
            }
            fragment.navigate(WealthManagementMainDisplayFragmentDirections.actionWealthManagementMainDisplayFragmentToAccountMutualFundsGraph())
            return Unit
        }

        /**
         * Navigates to the NPC graph through the generated direction. It is called only from the
         * NPC intro callback.
         */
        private fun openNpc(fragment: WealthManagementMainDisplayFragment): Unit {
            val step = altCounterA + 125
            altCounterB = step % 128
            if (step % 2 != 0) {
                fragment.navigate(WealthManagementMainDisplayFragmentDirections.actionWealthManagementMainDisplayFragmentToAccountNpcGraph())
                throw NullPointerException()
            }
            fragment.navigate(WealthManagementMainDisplayFragmentDirections.actionWealthManagementMainDisplayFragmentToAccountNpcGraph())
            return Unit
        }

        /**
         * Navigates to the term deposit graph. Both counters are updated around the single
         * navigate call.
         */
        private fun openTermDeposit(fragment: WealthManagementMainDisplayFragment): Unit {
            altCounterA = (altCounterB + 3) % 128
            fragment.navigate(WealthManagementMainDisplayFragmentDirections.actionWealthManagementMainDisplayFragmentToAccountTermDepositGraph())
            val step = altCounterB + 123
            altCounterA = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            return Unit
        }

        /**
         * Starts getIpsAccountDetails on the fragment's view model. Nothing is returned here; any
         * result flows through the view model.
         */
        private fun loadIpsAccountDetails(fragment: WealthManagementMainDisplayFragment): Unit {
            val step = altCounterB + 93
            altCounterA = step % 128
            val parity = step % 2
            fragment.viewModel.getIpsAccountDetails()
            if (parity == 0) {
                throw ArithmeticException("/ by zero")
            }
            return Unit
        }

        /**
         * Starts getFundsAccInfo on the view model. The view parameter exists to match the dialog
         * click handler type and is not read.
         */
        private fun loadFundsAccountInfo(fragment: WealthManagementMainDisplayFragment, view: View): Unit {
            altCounterB = (altCounterA + 65) % 128
            fragment.viewModel.getFundsAccInfo()
            altCounterA = (altCounterB + 13) % 128
            return Unit
        }

        /**
         * The cancel handler for the create account dialog. It only steps the two counters.
         */
        private fun onCreateAccountCancel(): Unit {
            altCounterA = (altCounterB + 85) % 128
            altCounterB = (altCounterA + 125) % 128
            return Unit
        }

        /**
         * Both assignments write altCounterB from the same altCounterA, so only the second value
         * remains.
         */
        private fun onSuccessDialogClick(view: View): Unit {
            altCounterB = (altCounterA + 49) % 128
            altCounterB = (altCounterA + 45) % 128
            return Unit
        }

        /**
         * As in onSuccessDialogClick, the second write to altCounterB replaces the first.
         */
        private fun onSuccessDialogCancel(): Unit {
            altCounterB = (altCounterA + 97) % 128
            altCounterB = (altCounterA + 1) % 128
            return Unit
        }

        /**
         * The cancel handler for the in-process dialog. It only steps the counters.
         */
        private fun onInProgressDialogCancel(): Unit {
            altCounterB = (altCounterA + 69) % 128
            val step = altCounterB + 27
            altCounterA = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            return Unit
        }

        /**
         * Both lines write altCounterA from the same altCounterB, so the second value is the one
         * kept.
         */
        private fun onInProgressDialogClick(view: View): Unit {
            altCounterA = (altCounterB + 85) % 128
            altCounterA = (altCounterB + 79) % 128
            return Unit
        }

        /**
         * Builds a string of count chars. Each char starts as offset plus the source code, then is
         * replaced by a method fetched by id from MethodLookup, applied to it together with
         * seedFour. After the loop the array may be rotated left and reversed, and then the String
         * is written to out[0].
         */
        private fun decryptChars(
            offset: Int,
            reverse: Boolean,
            rotation: Int,
            encoded: CharArray,
            count: Int,
            out: Array<Any?>
        ) {
            // IntTriple carries index, value and shift. The reflected helpers receive the whole
            // object, so it is the channel between them and this loop.
            val state = IntTriple()
            var chars = CharArray(count)
            state.index = 0
            while (state.index < count) {
                state.value = encoded[state.index].code
                chars[state.index] = (offset + state.value).toChar()
                val position = state.index
                val current = chars[position]
                val key = seedFour
                val charValue = try {
                    // findCached returns a method already resolved for this id. resolve runs only
                    // when the cache has none, and its last argument declares two int parameters.
                    var method = MethodLookup.findCached(590080652)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            448 - (ViewConfiguration.getLongPressTimeout() shr 16),
                            Color.green(0) + 6,
                            (MotionEvent.axisFromString("") + 59492).toChar(),
                            -1656254702,
                            false,
                            unpackByteString(11, 0, 0),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, current.code, key) as Char
                } catch (th: Throwable) {
                    // Method.invoke wraps an exception thrown by the target in
                    // InvocationTargetException. Rethrowing the cause lets the caller see the
                    // target's own exception.
                    throw th.cause ?: th
                }
                // The char at position is overwritten with the value returned for the shifted char
                // and seedFour.
                chars[position] = charValue
                try {
                    // This reflected call receives state twice. The loop has no other update of
                    // state.index, so this call is what moves it forward.
                    var method = MethodLookup.findCached(-490233314)
                    if (method == null) {
                        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                        method = MethodLookup.resolve(
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 508,
                            View.resolveSizeAndState(0, 0, 0) + 3,
                            (22442 - currentThreadTimeMillis.compareTo(-1L)).toChar(),
                            1554761600,
                            false,
                            unpackByteString(12, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (th: Throwable) {
                    throw th.cause ?: th
                }
            }
            // Rotates left by rotation. With count 5, rotation 2 and chars abcde, the first two
            // chars move to the end and the rest to the front, giving cdeab. A rotation larger
            // than count makes arraycopy throw IndexOutOfBoundsException.
            if (rotation > 0) {
                state.shift = rotation
                val copy = CharArray(count)
                System.arraycopy(chars, 0, copy, 0, count)
                System.arraycopy(copy, 0, chars, count - state.shift, state.shift)
                System.arraycopy(copy, state.shift, chars, 0, count - state.shift)
            }
            // Writes the chars in reverse order into a new array as reversed[i] = chars[count - i
            // - 1]. For example, count 3 and abc become cba. The reflected call again advances
            // state.index.
            if (reverse) {
                val step = flowState + 121
                flowStateAlt = step % 128
                val reversed: CharArray
                if (step % 2 != 0) {
                    reversed = CharArray(count)
                    state.index = 1
                } else {
                    reversed = CharArray(count)
                    state.index = 0
                }
                while (state.index < count) {
                    reversed[state.index] = chars[count - state.index - 1]
                    try {
                        var method = MethodLookup.findCached(-490233314)
                        if (method == null) {
                            method = MethodLookup.resolve(
                                (ViewConfiguration.getPressedStateDuration() shr 16) + 508,
                                View.resolveSizeAndState(0, 0, 0) + 3,
                                ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 22441).toChar(),
                                1554761600,
                                false,
                                unpackByteString(12, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (th: Throwable) {
                        throw th.cause ?: th
                    }
                    // The flow counter is stepped once per reversed char.
                    flowStateAlt = (flowState + 59) % 128
                }
                chars = reversed
            }
            // The result goes back through out[0] rather than as a return value, and callers cast
            // it to String.
            out[0] = String(chars)
        }

        /**
         * Builds a string whose length comes from a reflected call on lengthSeed and seedTwo. The
         * first char comes from another reflected call. Each later char is the previous one plus a
         * key entry adjusted by delta and mask, read backward through keyBytes or shortTable.
         */
        private fun decryptString(
            lengthSeed: Int,
            start: Int,
            delta: Short,
            mask: Byte,
            charSeed: Int,
            out: Array<Any?>
        ) {
            // PositionHolder carries position, count, current and previous through the loop and
            // into the reflected first-char call.
            val state = PositionHolder()
            val builder = StringBuilder()
            val seed = seedTwo
            // length is the number of chars to produce. A value of -1 means the real length must
            // instead be read from a table.
            var length = try {
                var method = MethodLookup.findCached(-1536757839)
                if (method == null) {
                    method = MethodLookup.resolve(
                        184 - KeyEvent.keyCodeFromString(""),
                        5 - TextUtils.indexOf("", '0'),
                        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                        436898351,
                        false,
                        unpackByteString(2, 0, 0),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                    )
                }
                (method as Method).invoke(null, lengthSeed, seed) as Int
            } catch (th: Throwable) {
                throw th.cause ?: th
            }
            val fromTable: Int
            // fromTable marks the table path. It is also added to the start position further down,
            // which moves that position by one when it is set.
            if (length == -1) {
                flowStateAlt = (flowState + 29) % 128
                fromTable = 1
            } else {
                fromTable = 0
            }
            if (fromTable != 0) {
                var table = keyBytes
                if (table != null) {
                    val decoded = ByteArray(table.size)
                    // Each byte of keyBytes is passed through a reflected one-int method. The
                    // decoded copy is used only to decide whether the table path continues; later
                    // reads go back to keyBytes itself.
                    for (index in table.indices) {
                        val value = table[index]
                        val decodedByte = try {
                            var method = MethodLookup.findCached(1027704143)
                            if (method == null) {
                                method = MethodLookup.resolve(
                                    344 - (ViewConfiguration.getPressedStateDuration() shr 16),
                                    Color.red(0) + 6,
                                    (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
                                    -2094145327,
                                    false,
                                    "",
                                    arrayOf<Class<*>>(Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, value.toInt()) as Byte
                        } catch (th: Throwable) {
                            throw th.cause ?: th
                        }
                        decoded[index] = decodedByte
                    }
                    table = decoded
                }
                if (table != null) {
                    flowStateAlt = (flowState + 11) % 128
                    val raw = keyBytes
                    // The index into keyBytes comes from the same reflected method as the length,
                    // this time applied to start and seedOne.
                    val index = try {
                        var method = MethodLookup.findCached(-1536757839)
                        if (method == null) {
                            method = MethodLookup.resolve(
                                183 - TextUtils.indexOf("", '0', 0, 0),
                                TextUtils.lastIndexOf("", '0', 0, 0) + 7,
                                (ImageFormat.getBitsPerPixel(0) + 1).toChar(),
                                436898351,
                                false,
                                unpackByteString(2, 0, 0),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, start, seedOne) as Int
                    } catch (th: Throwable) {
                        throw th.cause ?: th
                    }
                    // The table byte and seedTwo are each xored with the constant, added together
                    // and cut to a byte. The length from this path therefore lies between -128 and
                    // 127.
                    length = ((raw!![index].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte() +
                            (seedTwo.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()).toByte().toInt()
                } else {
                    // The fallback when keyBytes is null: the length is read from shortTable at
                    // start plus the unmasked seedOne, and the sum is cut to a short.
                    length = ((shortTable!![start + (seedOne.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()].toLong()
                            xor 0x2b0eaabdaf2d6d33L).toInt().toShort() +
                            (seedTwo.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()).toShort().toInt()
                }
            }
            // A length of 0 or less skips all building, so out[0] receives an empty string.
            if (length > 0) {
                // position points at the last key entry this string uses. The loop below reads
                // from there downward, one entry per char after the first.
                state.position = start + length - 2 + (seedOne.toLong() xor 0x2b0eaabdaf2d6d33L).toInt() + fromTable
                val shiftSeed = seedThree
                // The reflected call receives state, charSeed, seedThree and the builder, and
                // returns the builder. The state.current it leaves behind is appended as the first
                // char.
                val appended = try {
                    var method = MethodLookup.findCached(1851659315)
                    if (method == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        method = MethodLookup.resolve(
                            zoomControlsTimeout.compareTo(0L) + 141,
                            6 - (ViewConfiguration.getTapTimeout() shr 16),
                            (28754 - packedPositionForChild.compareTo(0L)).toChar(),
                            -802000467,
                            false,
                            unpackByteString(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, charSeed, shiftSeed, builder)
                } catch (th: Throwable) {
                    throw th.cause ?: th
                }
                (appended as StringBuilder).append(state.current)
                // previous holds the char just appended, because each later char is built from it.
                state.previous = state.current
                var table = keyBytes
                if (table != null) {
                    val decoded = ByteArray(table.size)
                    var index = 0
                    while (index < table.size) {
                        val step = flowStateAlt + 113
                        var next = step % 128
                        flowState = next
                        if (step % 2 == 0) {
                            decoded[index] = (table[index] / 3102604924969381171L).toInt().toByte()
                            index = index ushr 1
                        } else {
                            // Each key byte is xored with the constant and cut back to a byte.
                            decoded[index] = (table[index].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte()
                            index++
                        }
                        next += 71
                        flowStateAlt = next % 128
                    }
                    table = decoded
                }
                val useKeyBytes: Int
                // useKeyBytes is 1 whenever keyBytes is non-null. It picks the table for every
                // step of the loop below.
                if (table != null) {
                    flowState = (flowStateAlt + 21) % 128
                    useKeyBytes = 1
                } else {
                    useKeyBytes = 0
                }
                // count starts at 1 because the first char has already been appended, so the loop
                // adds length - 1 more. A length of 4 produces chars 2, 3 and 4.
                state.count = 1
                while (state.count < length) {
                    if (useKeyBytes != 0) {
                        // Each new char is previous + (((key + delta) cut to a byte) xor mask).
                        // For example, previous 100, key 3, delta 2 and mask 1 give 100 + (5 xor
                        // 1) = 104. The position-- walks the table backward.
                        val keyByte = (keyBytes!![state.position--].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte()
                        state.current = state.previous + ((keyByte + delta).toByte().toInt() xor mask.toInt())
                    } else {
                        // The same rule as the keyBytes path, using a short key and a short cut
                        // when keyBytes is null.
                        val keyShort = (shortTable!![state.position--].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toShort()
                        state.current = state.previous + ((keyShort + delta).toShort().toInt() xor mask.toInt())
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            // Whatever the builder holds is returned through out[0], including the empty string
            // when length was not positive.
            out[0] = builder.toString()
        }

        /**
         * Builds a string of len * 3 + 1 chars. The first byte is 110 - s, and each later byte is
         * the previous value minus the next encodedData byte, reading from index 3 - key0 * 3 on.
         * With len 0 the loop returns after the first byte, so every call in this class gets a
         * one-char string.
         */
        private fun unpackByteString(s: Short, key0: Int, len: Int): String {
            var value = 110 - s
            val source = encodedData
            val last = len * 3
            var keyIndex = 3 - key0 * 3
            val bytes = ByteArray(last + 1)
            var index: Int
            if (source == null) {
                value = last + -keyIndex
                index = 0
            } else {
                index = 0
            }
            while (true) {
                // toByte keeps only the low eight bits, so running values outside -128 to 127 wrap
                // around.
                bytes[index] = value.toByte()
                keyIndex++
                if (index == last) {
                    // each byte becomes the char with the same low eight bits
                    return String(bytes, Charsets.ISO_8859_1)
                }
                index++
                value += -source[keyIndex]
            }
        }
    }

    /**
     * The typed entry. It builds an instance for the event with create and runs invokeSuspend on
     * it at once with Result.success(Unit). invokeSuspend never suspends, so the value returned is
     * Unit, never COROUTINE_SUSPENDED.
     */
    fun invoke(
        event: WealthManagementMainDisplayViewModel.WealthManagementMainEvent,
        continuation: Continuation<in Unit>
    ): Any? {
        val step = altCounterB + 47
        altCounterA = step % 128
        val parity = step % 2
        val lambda = create(event, continuation) as AddObserversSuspendLambda
        if (parity == 0) {
            lambda.invokeSuspend(Result.success(Unit))
            throw NullPointerException()
        }
        // The instance from create, not this one, handles the event, so this receiver's
        // pendingEvent is neither read nor changed.
        val result = lambda.invokeSuspend(Result.success(Unit))
        val step2 = altCounterA + 1
        altCounterB = step2 % 128
        if (step2 % 2 != 0) {
            throw NullPointerException()
        }
        return result
    }
}
