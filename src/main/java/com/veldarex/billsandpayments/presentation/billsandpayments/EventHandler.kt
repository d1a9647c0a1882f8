/*
 * Turns each event from BillsAndPaymentsViewModel into an action on BillsAndPaymentsFragment.
 * Navigation events start the fragment's out animation and navigate with a Safe Args direction
 * inside its callback. Dialog events build a DialogBox.ok with OK and dismiss callbacks and show
 * it on the fragment's child fragment manager. Dialog texts come either from the event's msg or
 * from decodeChars and decodeIndexed, which fill element 0 of a one-slot out array that the caller
 * casts to String and interns. Both decoders get helper methods through MethodLookup, trying its
 * cache first, and share a mutable state object with those helpers that carries the loop index.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.veldarex.billsandpayments.R
import com.veldarex.shared.data.api.helper.FidoHelper
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show
import com.veldarex.shared.utils.schedulepayment.BillType
import app.reflect.IntPair
import reflect.MethodLookup
import app.reflect.PairHolder
import java.lang.reflect.Method

// Tables and keys used by the string decoders below
private val methodNameBytes: ByteArray? = byteArrayOf()
/**
 * Character table that decodeIndexed remaps through a helper before indexing into it; when it is
 * null, table stays null and the non-null assertion in the lookup throws.
 */
private val alphabet: CharArray? = charArrayOf()
/**
 * Passed to the helper loaded in decodeIndexed, whose Int result becomes the shift subtracted from
 * every looked-up character code.
 */
private const val ALPHABET_KEY = 2083946266
private val useCharIndices = true
/**
 * decodeIndexed checks this before useCharIndices, and the byte path returns on its own, so the
 * chars and ints arguments are read only when this flag is false.
 */
private val useByteIndices = true
/**
 * decodeChars XORs this with a second constant, and XORs each helper result with that combined
 * value.
 */
private const val CHAR_KEY = -1271176661057574434L

/**
 * Holds the fragment it acts on; every callback below reads introDialog, viewModel or
 * mainActivitySharedViewModel from this same fragment.
 */
internal class EventHandler(private val fragment: BillsAndPaymentsFragment) {

    /**
     * Operator invoke lets a collector call the handler as handler(event); each branch either
     * starts the out animation with navigation deferred to its callback, or shows a dialog at
     * once.
     */
    suspend operator fun invoke(events: BillsAndPaymentsViewModel.Events) {

        when (events) {
            is BillsAndPaymentsViewModel.Events.NavigateToPayScreen -> fragment.buildOutAnimation(true) {
                navigateToPay(events, fragment)
            }

            is BillsAndPaymentsViewModel.Events.NavigateToAddOneBillScreen -> fragment.buildOutAnimation(true) {
                navigateToAddOneBill(events, fragment)
            }

            is BillsAndPaymentsViewModel.Events.NavigateToOneLoadListScreen -> fragment.buildOutAnimation(true) {
                navigateToOneLoadList(events, fragment)
            }

            is BillsAndPaymentsViewModel.Events.NavigateToPayProListScreen -> fragment.buildOutAnimation(true) {
                navigateToPayProList(events, fragment)
            }

            is BillsAndPaymentsViewModel.Events.NavigateToQuickPayBillListScreen -> fragment.buildOutAnimation(true) {
                navigateToQuickPayBillList(events, fragment)
            }

            is BillsAndPaymentsViewModel.Events.ShowSuccessDialog -> {
                // The button label comes from resources; the other three dialog texts are decoded
                // below.
                val doneText = fragment.getString(R.string.done)
                // Only the sign of the friction is used: positive adds 1 to the key, zero adds 0
                // and negative subtracts 1, so a positive friction gives 40471.
                val scrollFriction = ViewConfiguration.getScrollFriction()
                val firstOut = arrayOfNulls<Any>(1)
                decodeChars(
                    (if (scrollFriction > 0f) 1 else if (scrollFriction == 0f) 0 else -1) + 40470,
                    charArrayOf(),
                    firstOut
                )
                val firstText = (firstOut[0] as String).intern()
                val secondOut = arrayOfNulls<Any>(1)
                // The offset is 127 minus the tap timeout shifted right 16 bits, so any timeout
                // from 0 to 65535 leaves it at 127.
                decodeIndexed(byteArrayOf(), null, 127 - (ViewConfiguration.getTapTimeout() shr 16), null, secondOut)
                val secondText = (secondOut[0] as String).intern()
                val thirdOut = arrayOfNulls<Any>(1)
                decodeChars(KeyEvent.normalizeMetaState(0) + 8543, charArrayOf(), thirdOut)
                val thirdText = (thirdOut[0] as String).intern()
                // Both the OK callback and the dismiss callback lead to the utility bills screen,
                // so closing the dialog either way navigates.
                val successDialog = DialogBox.ok(
                    firstText,
                    secondText,
                    thirdText,
                    doneText,
                    ::onShowSuccessIntro,
                    ::onShowSuccessIntroCancel
                )

                successDialog.show(fragment.childFragmentManager)
            }

            BillsAndPaymentsViewModel.Events.ShowTryPassKeyDialog -> {
                // The sign of elapsed realtime is folded into the key: a positive value subtracts
                // 1, giving 57689.
                val elapsedRealtime = SystemClock.elapsedRealtime()
                val firstOut = arrayOfNulls<Any>(1)
                decodeChars(
                    57690 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1),
                    charArrayOf(),
                    firstOut
                )
                val firstText = (firstOut[0] as String).intern()
                val secondOut = arrayOfNulls<Any>(1)
                decodeChars(31600 - TextUtils.indexOf("", '0', 0), charArrayOf(), secondOut)
                val secondText = (secondOut[0] as String).intern()
                val thirdOut = arrayOfNulls<Any>(1)
                decodeIndexed(byteArrayOf(), null, 127 - KeyEvent.normalizeMetaState(0), null, thirdOut)
                val thirdText = (thirdOut[0] as String).intern()
                // The named arguments make the first decoded text the message, the second the
                // title and the third the button label; dismissing runs onTryPassKeyCancel.
                DialogBox.ok(
                    msg = firstText,
                    title = secondText,
                    buttonText = thirdText,
                    onClick = ::onTryPassKey,
                    onDismiss = ::onTryPassKeyCancel
                ).show(fragment.childFragmentManager)
            }

            // Goes straight to the fragment's own navigation, with no out animation and no dialog.
            BillsAndPaymentsViewModel.Events.NavigateToDisplayUtilityBillsFragment -> fragment.navigateToDisplayUtilityBillsFragment()

            is BillsAndPaymentsViewModel.Events.ShowRetryLimitExceededDialog -> {
                // The message comes from the event; both callbacks dismiss introDialog and ask the
                // shared view model to navigate to login.
                DialogBox.ok(
                    msg = events.msg,
                    onClick = ::onRetryLimitOk,
                    onDismiss = ::onRetryLimitCancel
                ).show(fragment.childFragmentManager)
            }

            is BillsAndPaymentsViewModel.Events.ShowInvalidUserDialog -> {
                // Like the retry-limit dialog, but both callbacks also call logout on
                // FidoHelper.fortonixor before navigating to login.
                DialogBox.ok(
                    msg = events.msg,
                    onClick = ::onInvalidUserOk,
                    onDismiss = ::onInvalidUserCancel
                ).show(fragment.childFragmentManager)
            }
        }
    }

    /**
     * Downcasts without a check; it is called only from the NavigateToPayScreen branch, so the
     * cast holds there, while any other event type would throw ClassCastException. bill and
     * billData become the arguments of the pay online action.
     */
    private fun navigateToPay(
        events: BillsAndPaymentsViewModel.Events,
        fragment: BillsAndPaymentsFragment
    ) {
        val navigateToPayScreen =
            events as BillsAndPaymentsViewModel.Events.NavigateToPayScreen
        val action =
            BillsAndPaymentsFragmentDirections.actionBillsAndPaymentsFragmentToPayOnlineFragment(
                navigateToPayScreen.bill,
                navigateToPayScreen.billData
            )
        fragment.findNavController().navigate(action)
    }

    /**
     * Same pattern as navigateToPay: the cast matches the branch that calls it, and bill and
     * billData are forwarded to the add one bill action.
     */
    private fun navigateToAddOneBill(
        events: BillsAndPaymentsViewModel.Events,
        fragment: BillsAndPaymentsFragment
    ) {
        val navigateToAddOneBillScreen =
            events as BillsAndPaymentsViewModel.Events.NavigateToAddOneBillScreen
        val action =
            BillsAndPaymentsFragmentDirections.actionBillsAndPaymentsFragmentToAddOneBillFragment(
                navigateToAddOneBillScreen.bill,
                navigateToAddOneBillScreen.billData
            )
        fragment.findNavController().navigate(action)
    }

    /**
     * Forwards the event's model as the single argument of the oneload bills list action.
     */
    private fun navigateToOneLoadList(
        events: BillsAndPaymentsViewModel.Events,
        fragment: BillsAndPaymentsFragment
    ) {
        val navigateToOneLoadList =
            events as BillsAndPaymentsViewModel.Events.NavigateToOneLoadListScreen
        val action =
            BillsAndPaymentsFragmentDirections.actionBillsAndPaymentsFragmentToOneloadBillsListFragment(
                navigateToOneLoadList.model
            )
        fragment.findNavController().navigate(action)
    }

    /**
     * Forwards the event's model to the pay pro bills list action.
     */
    private fun navigateToPayProList(
        events: BillsAndPaymentsViewModel.Events,
        fragment: BillsAndPaymentsFragment
    ) {
        val navigateToPayPro =
            events as BillsAndPaymentsViewModel.Events.NavigateToPayProListScreen
        val action =
            BillsAndPaymentsFragmentDirections.actionBillsAndPaymentsFragmentToPayProBillsListFragment2(
                navigateToPayPro.model
            )
        fragment.findNavController().navigate(action)
    }

    /**
     * Forwards the event's model to the billers list action.
     */
    private fun navigateToQuickPayBillList(
        events: BillsAndPaymentsViewModel.Events,
        fragment: BillsAndPaymentsFragment
    ) {
        val navigateToQuickPayBillList =
            events as BillsAndPaymentsViewModel.Events.NavigateToQuickPayBillListScreen
        val action =
            BillsAndPaymentsFragmentDirections.actionBillsAndPaymentsFragmentToBillersListFragment(
                navigateToQuickPayBillList.model
            )
        fragment.findNavController().navigate(action)
    }

    /**
     * Dismisses introDialog if it is showing, then builds the utility bills direction with
     * UTILITY_BILL and navigates inside the out animation callback.
     */
    private fun onShowSuccessIntro(
        view: View
    ) {
        fragment.introDialog?.dismiss()
        val action =
            BillsAndPaymentsFragmentDirections.actionBillPaymentsSubMenuFragmentToDisplayUtilityBillsFragment(
                BillType.UTILITY_BILL
            )
        fragment.buildOutAnimation { navigateToUtilityBills(fragment, action) }
    }

    /**
     * Runs the same steps as onShowSuccessIntro, so dismissing the success dialog also opens
     * utility bills.
     */
    private fun onShowSuccessIntroCancel() {
        fragment.introDialog?.dismiss()
        val action =
            BillsAndPaymentsFragmentDirections.actionBillPaymentsSubMenuFragmentToDisplayUtilityBillsFragment(
                BillType.UTILITY_BILL
            )
        fragment.buildOutAnimation { navigateToUtilityBills(fragment, action) }
    }

    /**
     * findNavController throws IllegalStateException when the fragment is no longer inside a
     * NavHost, so this relies on the fragment still being attached when the animation callback
     * runs.
     */
    private fun navigateToUtilityBills(
        fragment: BillsAndPaymentsFragment,
        action: NavDirections
    ) {
        fragment.findNavController().navigate(action)
    }

    /**
     * Three or more SDK initiation calls show the limit dialog instead of retrying: a count of 2
     * calls fidoInitiateRegistration, while 3 shows the dialog.
     */
    private fun onTryPassKey(
        view: View
    ) {
        if (fragment.viewModel.sdkInitiateCallingCount >= 3) {
            val textOut = arrayOfNulls<Any>(1)
            // Color.argb with all components 0 is 0, so the offset passed is 127.
            decodeIndexed(byteArrayOf(), null, Color.argb(0, 0, 0, 0) + 127, null, textOut)
            DialogBox.ok(
                msg = (textOut[0] as String).intern(),
                onClick = ::onPassKeyLimitOk,
                onDismiss = ::onPassKeyLimitCancel
            ).show(fragment.childFragmentManager)
        } else {
            fragment.viewModel.fidoInitiateRegistration()
        }
    }

    private fun onPassKeyLimitOk(
        view: View
    ) {
        // Sets the shared FidoHelper.isSkip flag, then dismisses introDialog and opens utility
        // bills; onPassKeyLimitCancel does the same, so both ways of closing have one outcome.
        FidoHelper.isSkip = true
        fragment.introDialog?.dismiss()
        fragment.navigateToDisplayUtilityBillsFragment()
    }

    private fun onPassKeyLimitCancel() {
        FidoHelper.isSkip = true
        fragment.introDialog?.dismiss()
        fragment.navigateToDisplayUtilityBillsFragment()
    }

    /**
     * Dismissing the passkey prompt leaves everything as it is: no flag, no navigation and no
     * registration.
     */
    private fun onTryPassKeyCancel() {
    }

    /**
     * Dismisses introDialog and returns to login; the cancel handler below matches it.
     */
    private fun onRetryLimitOk(
        view: View
    ) {
        fragment.introDialog?.dismiss()
        fragment.mainActivitySharedViewModel.navigateToLogin()
    }

    private fun onRetryLimitCancel() {
        fragment.introDialog?.dismiss()
        fragment.mainActivitySharedViewModel.navigateToLogin()
    }

    private fun onInvalidUserOk(
        view: View
    ) {
        fragment.introDialog?.dismiss()
        // Logout runs before navigation; when fortonixor is null, logout is skipped and login
        // still opens.
        FidoHelper.fortonixor?.logout()
        fragment.mainActivitySharedViewModel.navigateToLogin()
    }

    private fun onInvalidUserCancel() {
        fragment.introDialog?.dismiss()
        FidoHelper.fortonixor?.logout()
        fragment.mainActivitySharedViewModel.navigateToLogin()
    }
}

// Decodes an obfuscated string through reflectively loaded helpers; the result is stored in out[0]
private fun decodeChars(key: Int, chars: CharArray, out: Array<Any?>) {
    // The key and index live in this object, which is passed as both object arguments to each
    // invoked helper.
    val state = IntPair()
    state.key = key
    val length = chars.size
    val values = LongArray(length)
    state.index = 0
    // This loop never increments state.index itself; it advances only through the helper invoked
    // with state. The position is captured first, so each result lands in the slot of the
    // character just read.
    while (state.index < chars.size) {
        val position = state.index
        val c = chars[state.index]
        val value = try {
            // The cache is tried first; the method is loaded with its parameter types only when
            // the cached lookup yields null.
            var method = MethodLookup.cached(-80743950)
            if (method == null) {
                method = MethodLookup.load(
                    (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 36,
                    View.resolveSize(0, 0) + 6,
                    ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 36910).toChar(),
                    1162056812,
                    false,
                    "",
                    arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, c.code, state, state) as Long
        } catch (e: Throwable) {
            // A reflective invoke wraps anything the target throws in InvocationTargetException;
            // rethrowing the cause surfaces the helper's own exception, and the wrapper itself is
            // thrown when there is no cause.
            throw e.cause ?: e
        }
        // Each helper result is XORed with CHAR_KEY XOR a second constant before it is stored.
        values[position] = value xor (CHAR_KEY xor 0x2513b1a0286094e7L)
        try {
            var method = MethodLookup.cached(2115236661)
            if (method == null) {
                method = MethodLookup.load(
                    ExpandableListView.getPackedPositionGroup(0L) + 30,
                    5 - ExpandableListView.getPackedPositionChild(0L),
                    (ExpandableListView.getPackedPositionChild(0L) + 1).toChar(),
                    -1065380181,
                    false,
                    "",
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, state, state)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // The second pass narrows each Long to its low 16 bits through toInt().toChar(); for example,
    // 0x10062 becomes the char with code 0x62.
    val decoded = CharArray(length)
    // The index is reset here because the first loop left it at the end of the array.
    state.index = 0
    while (state.index < chars.size) {
        decoded[state.index] = values[state.index].toInt().toChar()
        try {
            var method = MethodLookup.cached(2115236661)
            if (method == null) {
                method = MethodLookup.load(
                    30 - (Process.myTid() shr 22),
                    6 - Drawable.resolveOpacity(0, 0),
                    View.combineMeasuredStates(0, 0).toChar(),
                    -1065380181,
                    false,
                    "",
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, state, state)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // The result goes into out[0], which every caller casts to String.
    out[0] = String(decoded)
}

// Decodes an obfuscated string by indexing into the decoded alphabet; the result is stored in out[0]
private fun decodeIndexed(
    bytes: ByteArray,
    ints: IntArray?,
    offset: Int,
    chars: CharArray?,
    out: Array<Any?>
) {
    // Holds the length and index that the loops below share with the invoked helper.
    val state = PairHolder()
    var table = alphabet
    // Each table character passes through a helper that takes its code and returns a Char; the
    // remapped copy replaces table, and alphabet itself keeps its contents.
    if (table != null) {
        val length = table.size
        val mapped = CharArray(length)
        for (i in 0 until length) {
            val c = table[i]
            mapped[i] = try {
                var method = MethodLookup.cached(884647761)
                if (method == null) {
                    method = MethodLookup.load(
                        47 - TextUtils.indexOf("", '0', 0, 0),
                        6 - Color.alpha(0),
                        View.MeasureSpec.getMode(0).toChar(),
                        -1965636913,
                        false,
                        "",
                        arrayOf<Class<*>>(Int::class.java)
                    )
                }
                (method as Method).invoke(null, c.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        table = mapped
    }
    // shift comes from a helper applied to ALPHABET_KEY and is subtracted from every looked-up
    // character code below.
    val shift = try {
        var method = MethodLookup.cached(-527748713)
        if (method == null) {
            val first = 534 - TextUtils.lastIndexOf("", '0', 0, 0)
            val second = (ViewConfiguration.getTouchSlop() shr 8) + 3
            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
            val third =
                ((if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 1).toChar()
            val low: Byte = -1
            val zero = (low + 1).toByte()
            method = MethodLookup.load(
                first,
                second,
                third,
                1592218633,
                false,
                methodName(low.toInt(), zero.toShort(), zero + 1),
                arrayOf<Class<*>>(Int::class.java)
            )
        }
        (method as Method).invoke(null, ALPHABET_KEY) as Int
    } catch (e: Throwable) {
        throw e.cause ?: e
    }
    if (useByteIndices) {
        state.length = bytes.size
        val decoded = CharArray(state.length)
        state.index = 0
        while (state.index < state.length) {
            // Bytes are read back to front, so with three bytes index 0 reads bytes[2]. A signed
            // byte (-128..127) plus offset 127 gives a table index from -1 to 254, and the table
            // character's code minus shift becomes the output character.
            decoded[state.index] = (table!![bytes[state.length - 1 - state.index] + offset].code - shift).toChar()
            // There is no increment in this loop; state.index moves only through the helper
            // invoked with state.
            try {
                var method = MethodLookup.cached(-986271398)
                if (method == null) {
                    val minVolume = AudioTrack.getMinVolume()
                    val first = (if (minVolume > 0f) 1 else if (minVolume == 0f) 0 else -1) + 296
                    val second = Drawable.resolveOpacity(0, 0) + 6
                    val third = TextUtils.getTrimmedLength("").toChar()
                    val low: Byte = -1
                    val zero = (low + 1).toByte()
                    method = MethodLookup.load(
                        first,
                        second,
                        third,
                        2069550276,
                        false,
                        methodName(low.toInt(), zero.toShort(), zero.toInt()),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        out[0] = String(decoded)
        return
    }
    if (useCharIndices) {
        val charIndices = chars!!
        state.length = charIndices.size
        val decoded = CharArray(state.length)
        state.index = 0
        while (state.index < state.length) {
            decoded[state.index] =
                (table!![charIndices[state.length - 1 - state.index].code - offset].code - shift).toChar()
            try {
                var method = MethodLookup.cached(-986271398)
                if (method == null) {
                    val first = -16776920 - Color.rgb(0, 0, 0)
                    val second = (Process.myTid() shr 22) + 6
                    val third = (Process.myTid() shr 22).toChar()
                    val low: Byte = -1
                    val zero = (low + 1).toByte()
                    method = MethodLookup.load(
                        first,
                        second,
                        third,
                        2069550276,
                        false,
                        methodName(low.toInt(), zero.toShort(), zero.toInt()),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        out[0] = String(decoded)
        return
    }
    val intIndices = ints!!
    state.length = intIndices.size
    val decoded = CharArray(state.length)
    state.index = 0
    while (state.index < state.length) {
        decoded[state.index] = (table!![intIndices[state.length - 1 - state.index] - offset].code - shift).toChar()
        state.index++
    }
    out[0] = String(decoded)
}

// Builds the name of a reflectively loaded helper method
private fun methodName(start: Int, count: Short, seed: Int): String {
    // The output holds 1 - count*4 bytes, so the count of 0 that both callers pass gives a
    // one-byte result.
    val span = count * 4
    val source = methodNameBytes
    var value = 116 - seed * 4
    var position = start + 4
    val result = ByteArray(1 - span)
    val last = 0 - span
    var index = 0
    // Only a null source changes the starting value, to -value + last.
    if (source == null) {
        value = -value + last
    }
    // Each step stores the current value, then stops once index reaches last. With count 0, last
    // is 0, so the first stored byte is the whole result and source is never read.
    while (true) {
        result[index] = value.toByte()
        position++
        if (index == last) {
            // Bytes are widened with and 0xFF, so stored values above 127 map to chars 128..255
            // instead of negative codes.
            return String(CharArray(result.size) { (result[it].toInt() and 0xFF).toChar() })
        }
        // Reads start from start + 5, because position begins at start + 4 and is incremented
        // before each read.
        val b = source!![position]
        index++
        value = -b + value
    }
}
