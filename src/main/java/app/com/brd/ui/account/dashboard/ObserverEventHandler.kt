/*
 * Handles dashboard events from the view model, one event per run, turning each into a dialog, a
 * preference write, a navigation or a call back into the dashboard fragment. The untyped invoke
 * casts its arguments and calls the typed invoke. That calls create to build a fresh handler
 * holding the event in stepValue, then runs invokeSuspend on that copy, which does all the work in
 * one pass and returns Unit. Preference keys, a deep-link URI and a colour string are rebuilt at
 * run time by decodeChars or decodeMixedChars, each of which writes its string into a one-slot
 * result array. The decoders and the handlers all update step counters kept in the companion
 * object, so every instance shares them.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.com.brd.ui.account.dashboard

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.net.Uri
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.ui.activities.MainActivity
import app.com.brd.ui.dialogs.EnableFingerprintDialogFragment
import app.com.brd.ui.dialogs.gogreenbanner.GoGreenBanner
import app.com.brd.utils.extensions.show as showBanner
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.veldarex.shared.analytics.FCMChannelUtilsProvider
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.getPreference
import com.veldarex.shared.extensions.putAny
import com.veldarex.shared.extensions.show
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.math.sign
import reflection.CharCursor
import app.reflect.CharPermuter
import reflection.MethodLookup

/**
 * A two-argument suspend lambda: the first argument is the event and the second the continuation.
 * Every instance made by create shares the same fragment.
 */
internal class ObserverEventHandler(
    private val fragment: DashboardContainerFragment,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    /**
     * Set only by create; invokeSuspend casts it to DashboardEvents, so a handler whose stepValue
     * is still null fails that cast.
     */
    private var stepValue: Any? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Counters are reduced modulo 128, so they stay in 0..127; for example eventState 30 gives
        // 139, stored in eventCounter as 11.
        val entryStep = eventState + 109
        eventCounter = entryStep % 128
        COROUTINE_SUSPENDED
        // Any label other than 0 is rejected with an IllegalStateException whose message is
        // decoded at run time.
        if (label != 0) {
            val errorMessage = arrayOfNulls<Any>(1)
            decodeChars((Process.getThreadPriority(0) + 20) shr 6, charArrayOf(), errorMessage)
            throw IllegalStateException((errorMessage[0] as String).intern())
        }
        val firstStep = eventCounter + 97
        eventState = firstStep % 128
        // Rethrows a failed Result; invoke always passes Result.success(Unit), so that path
        // continues.
        result.getOrThrow()
        if (firstStep % 2 == 0) {
            stepValue as DashboardViewModel.DashboardEvents == DashboardViewModel.DashboardEvents.FirstLogIn
            throw NullPointerException()
        }
        // Object events are matched by equality and data events by is, which smart-casts event so
        // fields such as token, msg, payee and goGreen can be read.
        when (val event = stepValue as DashboardViewModel.DashboardEvents) {
            DashboardViewModel.DashboardEvents.FirstLogIn -> {
                // On first login the user is subscribed to the digital-app messaging channel
                // before the three preference flags are written and the fingerprint offer is
                // shown.
                FCMChannelUtilsProvider.fcmChannelUtils.subscribeDigitalAppUsers()
                val pref = fragment.getPreference()
                val firstKey = arrayOfNulls<Any>(1)
                decodeMixedChars(
                    charArrayOf(),
                    charArrayOf(),
                    (SystemClock.currentThreadTimeMillis().compareTo(-1L).sign - 1).toChar(),
                    -474182431 - TextUtils.indexOf("", "", 0, 0),
                    charArrayOf(),
                    firstKey
                )
                // Three flags are stored under decoded keys in this order: false, true, true.
                pref.putAny((firstKey[0] as String).intern(), false)
                val secondKey = arrayOfNulls<Any>(1)
                decodeMixedChars(
                    charArrayOf(),
                    charArrayOf(),
                    ((ViewConfiguration.getEdgeSlop() shr 16) + 40309).toChar(),
                    1 - ViewConfiguration.getZoomControlsTimeout().sign,
                    charArrayOf(),
                    secondKey
                )
                pref.putAny((secondKey[0] as String).intern(), true)
                val thirdKey = arrayOfNulls<Any>(1)
                decodeChars(TextUtils.indexOf("", "", 0, 0), charArrayOf(), thirdKey)
                pref.putAny((thirdKey[0] as String).intern(), true)
                (EnableFingerprintDialogFragment.display {
                    val step = eventState + 123
                    eventCounter = step % 128
                    if (step % 2 != 0) {
                        onFingerprintEnable()
                        throw NullPointerException()
                    }
                    onFingerprintEnable()
                } as BottomSheetDialogFragment).show(fragment.childFragmentManager)
                val lastStep = eventCounter + 45
                eventState = lastStep % 128
            }
            is DashboardViewModel.DashboardEvents.EnableFingerprint -> {
                val step = eventState + 91
                eventCounter = step % 128
                val pref = fragment.getPreference()
                // PointF.length(0f, 0f) is 0, so the conditional below passes 0 as the decode key.
                val length = PointF.length(0f, 0f)
                val tokenKey = arrayOfNulls<Any>(1)
                decodeChars(
                    if (length > 0f) 1 else if (length == 0f) 0 else -1,
                    charArrayOf(),
                    tokenKey
                )
                // The token is written before showBiometricPromptForEncryption runs, so it is
                // already in preferences when the prompt starts.
                pref.putAny((tokenKey[0] as String).intern(), event.token)
                fragment.showBiometricPromptForEncryption()
            }
            is DashboardViewModel.DashboardEvents.ShowErrorMessage -> {
                // Shows the event message in a single-button dialog; dismissing it goes to
                // onErrorDismiss.
                DialogBox.ok(
                    msg = event.msg,
                    onDismiss = {
                        val step = eventCounter + 45
                        eventState = step % 128
                        if (step % 2 == 0) {
                            onErrorDismiss()
                            throw NullPointerException()
                        }
                        onErrorDismiss()
                    }).show(fragment.childFragmentManager)
            }
            // Opens the bills and payments graph with no arguments.
            DashboardViewModel.DashboardEvents.NavigateToBillManagement ->
                fragment.navigateTo(R.id.bills_and_payments_nav_graph)
            DashboardViewModel.DashboardEvents.NavigateToPayeeManagement -> {
                val step = eventState + 89
                eventCounter = step % 128
                fragment.navigateTo(R.id.pay_anyone_nav_graph)
            }
            DashboardViewModel.DashboardEvents.NavigateToMobilePayments -> {
                // Mobile payments reuses the bills and payments graph and differs only by this
                // extra: the int 3 stored under a decoded key.
                val bundle = Bundle().apply {
                    val typeKey = arrayOfNulls<Any>(1)
                    decodeMixedChars(
                        charArrayOf(),
                        charArrayOf(),
                        (TextUtils.lastIndexOf("", '0') + 26630).toChar(),
                        AndroidCharacter.getMirror('0').code - 48,
                        charArrayOf(),
                        typeKey
                    )
                    putInt((typeKey[0] as String).intern(), 3)
                }
                fragment.navigateTo(R.id.bills_and_payments_nav_graph, bundle)
            }
            is DashboardViewModel.DashboardEvents.NavigateToPayPayee ->
                fragment.navigateToPayment(event.payee)
            is DashboardViewModel.DashboardEvents.NavigateToAccountStatementScreen -> {
                // Navigation is handed to buildOutAnimation as a callback instead of being done
                // here; the callback passes the matched event to navigateToStatement.
                fragment.buildOutAnimation(true) {
                    val step = eventCounter + 17
                    eventState = step % 128
                    val done = navigateToStatement(event)
                    if (step % 2 == 0) {
                        throw ArithmeticException("/ by zero")
                    }
                    done
                }
                val lastStep = eventCounter + 49
                eventState = lastStep % 128
            }
            is DashboardViewModel.DashboardEvents.ShowVoiceCommandBottomSheetDialog -> {
                fragment.micButtonClicked()
            }
            DashboardViewModel.DashboardEvents.InitBottomMenu -> {
                (fragment.requireActivity() as MainActivity).refreshBottomMenu()
            }
            is DashboardViewModel.DashboardEvents.ShowP2MRequestPaymentDialog -> {
                val step = eventState + 125
                eventCounter = step % 128
                // The parity of the shared counter decides whether the pending-requests indicator
                // is turned off or on; on both paths a restricted session returns Unit before the
                // dialog is shown.
                if (step % 2 != 0) {
                    (fragment.requireActivity() as MainActivity).showP2MPendingRequestsIndicator(false)
                    if (UserSession.isRestricted) {
                        return Unit
                    }
                } else {
                    (fragment.requireActivity() as MainActivity).showP2MPendingRequestsIndicator(true)
                    if (UserSession.isRestricted) {
                        return Unit
                    }
                }
                // Reached only for sessions that are not restricted, and passes the event's
                // payment to the fragment's dialog.
                fragment.showP2MRequestPaymentDialog(event.ptmPayment)
                val lastStep = eventCounter + 21
                eventState = lastStep % 128
            }
            is DashboardViewModel.DashboardEvents.P2MRequestCancelledDialog -> {
                // Title, message and button label come from resources; only the button colour
                // string is decoded.
                val title = fragment.getString(R.string.request_cancelled)
                val message = fragment.getString(R.string.msg_request_cancelled)
                val positiveBtnName = fragment.getString(R.string.done)
                val colorResult = arrayOfNulls<Any>(1)
                decodeChars(-16777216 - Color.rgb(0, 0, 0), charArrayOf(), colorResult)
                val positiveBtnColor = (colorResult[0] as String).intern()

                // The confirm callback dismisses the fragment's current P2M payment request
                // dialog, and the dismiss callback only updates counters.
                DialogBox.ok(
                    message,
                    positiveBtnColor,
                    title,
                    positiveBtnName,
                    { _ ->
                        val step = eventCounter + 61
                        eventState = step % 128
                        val done = onP2MConfirm(fragment)
                        val nextStep = eventState + 11
                        eventCounter = nextStep % 128
                        if (nextStep % 2 != 0) {
                            throw ArithmeticException("/ by zero")
                        }
                        done
                    },
                    {
                        val step = eventCounter + 63
                        eventState = step % 128
                        val done = onP2MDismiss()
                        if (step % 2 == 0) {
                            throw ArithmeticException("/ by zero")
                        }
                        done
                    })
                    .show(fragment.childFragmentManager)
            }
            is DashboardViewModel.DashboardEvents.ShowGoGreenBanner -> {
                // showPopUp must be non-null, since the !! operator throws otherwise; the banner
                // appears only when it is true.
                if (event.goGreen.showPopUp!!) {
                    val dialog = GoGreenBanner.newInstance { banner ->
                        val step = eventState + 63
                        eventCounter = step % 128
                        val done = onGoGreenDismiss(fragment, banner)
                        val nextStep = eventState + 11
                        eventCounter = nextStep % 128
                        done
                    }
                    dialog.showBanner(fragment.childFragmentManager)
                }
                // userStatus is stored whether or not the banner was shown, and it must also be
                // non-null.
                val userStatus = event.goGreen.userStatus!!
                val pref = fragment.getPreference()
                val statusKey = arrayOfNulls<Any>(1)
                decodeChars(View.MeasureSpec.getSize(0), charArrayOf(), statusKey)
                pref.putAny((statusKey[0] as String).intern(), userStatus)
            }
        }
        // Returning Unit rather than COROUTINE_SUSPENDED tells the caller the event was handled
        // without suspending.
        return Unit
    }
    /**
     * Forwards the fingerprint dialog's callback to the view model's enable handler.
     */
    private fun onFingerprintEnable() {
        val step = eventState + 13
        eventCounter = step % 128
        fragment.viewModel.onFingerPrintEnableClick()
        val lastStep = eventState + 55
        eventCounter = lastStep % 128
    }
    /**
     * Touches only the shared step counters; it calls nothing on the fragment or the view model.
     */
    private fun onErrorDismiss() {
        val step = eventState + 3
        eventCounter = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        val lastStep = eventCounter + 123
        eventState = lastStep % 128
        if (lastStep % 2 == 0) {
            throw NullPointerException()
        }
    }
    /**
     * The cast limits this to NavigateToAccountStatementScreen events. The account is stored in
     * UserSession before the deep link is followed, so it is in place when the statement
     * destination opens.
     */
    private fun navigateToStatement(event: DashboardViewModel.DashboardEvents) {
        val step = eventCounter + 27
        eventState = step % 128
        UserSession.setShortCutAccount((event as DashboardViewModel.DashboardEvents.NavigateToAccountStatementScreen).account)
        val uriResult = arrayOfNulls<Any>(1)
        decodeMixedChars(
            charArrayOf(),
            charArrayOf(),
            TextUtils.getOffsetAfter("", 0).toChar(),
            ExpandableListView.getPackedPositionForGroup(0).sign + 1513247419,
            charArrayOf(),
            uriResult
        )
        // The deep-link URI is decoded at run time and resolved by the fragment's NavController.
        val request = NavDeepLinkRequest.Builder
            .fromUri(Uri.parse((uriResult[0] as String).intern()))
            .build()
        fragment.findNavController().navigate(request)
        val lastStep = eventState + 55
        eventCounter = lastStep % 128
    }
    /**
     * Takes the fragment explicitly and dismisses whatever dialog p2mPaymentRequestDialog holds at
     * call time.
     */
    private fun onP2MConfirm(fragment: DashboardContainerFragment) {
        val dialog = fragment.p2mPaymentRequestDialog
        dialog.dismiss()
        val step = eventState + 37
        eventCounter = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
    }
    /**
     * Updates only the counters; the cancelled-request dialog closes on its own without extra work
     * here.
     */
    private fun onP2MDismiss() {
        val step = eventState + 93
        eventCounter = step % 128
        val lastStep = eventState + 11
        eventCounter = lastStep % 128
    }
    /**
     * On both parity paths the Go Green status is recorded through the view model before the
     * banner is dismissed.
     */
    private fun onGoGreenDismiss(fragment: DashboardContainerFragment, it: GoGreenBanner) {
        val step = eventState + 71
        eventCounter = step % 128
        if (step % 2 == 0) {
            fragment.viewModel.setGoGreenStatus()
            it.dismiss()
            return
        }
        fragment.viewModel.setGoGreenStatus()
        it.dismiss()
        throw NullPointerException()
    }
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val step = eventCounter + 59
        eventState = step % 128
        val event = p1 as DashboardViewModel.DashboardEvents
        val continuation = p2 as Continuation<Unit>
        if (step % 2 == 0) {
            invoke(event, continuation)
            throw NullPointerException()
        }
        return invoke(event, continuation)
    }
    fun invoke(p1: DashboardViewModel.DashboardEvents, p2: Continuation<Unit>): Any? {
        val step = eventState + 19
        eventCounter = step % 128
        // Each call builds a new handler through create, so the event lives in that copy's
        // stepValue and not in the receiving instance.
        val handler = create(p1, p2) as ObserverEventHandler
        if (step % 2 != 0) {
            handler.invokeSuspend(Result.success(Unit))
            throw NullPointerException()
        }
        // Runs the copy's body at once with a successful Unit result; what it returns is passed
        // back to the caller.
        val outcome = handler.invokeSuspend(Result.success(Unit))
        val lastStep = eventCounter + 73
        eventState = lastStep % 128
        if (lastStep % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        return outcome
    }
    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val handler = ObserverEventHandler(fragment, completion as Continuation<Any?>)
        handler.stepValue = value
        val step = eventState + 27
        eventCounter = step % 128
        if (step % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return handler as Continuation<Unit>
    }
    /**
     * Builds 2·length+1 bytes: the first is 122 − offset and each next one adds
     * encodedData[shift], with shift starting at 4 − 2·initShift. With length 0 a single byte is
     * written and encodedData is never read.
     */
    private fun decodeStringFromBytes(initShift: Int, offset: Short, length: Int): String {
        var shift = 4 - initShift * 2
        val last = length * 2
        val fetch = encodedData
        var value = 122 - offset
        val data = ByteArray(last + 1)
        var position = 0
        while (true) {
            data[position] = value.toByte()
            if (position == last) {
                // Each byte becomes one char with a zero high byte
                return String(data, Charsets.ISO_8859_1)
            }
            // Each byte is a running sum, so a change to one byte in encodedData shifts every
            // later character.
            value += fetch[shift]
            shift++
            position++
        }
    }

    /**
     * Decodes [input] with the key and table chars through reflectively resolved helper methods.
     */
    private fun decodeMixedChars(
        key: CharArray,
        input: CharArray,
        keyMask: Char,
        tableShift: Int,
        table: CharArray,
        result: Array<Any?>
    ) {
        // Works on copies of key and table, so the caller's arrays are left unchanged while the
        // copies are mutated during the loop.
        val cursor = CharCursor()
        val keyCopy = CharArray(key.size)
        val tableCopy = CharArray(table.size)
        System.arraycopy(key, 0, keyCopy, 0, key.size)
        System.arraycopy(table, 0, tableCopy, 0, table.size)
        // Only the first key char is masked and only the third table char is shifted; this assumes
        // the key has at least one char and the table at least three.
        keyCopy[0] = (keyCopy[0].code xor keyMask.code).toChar()
        tableCopy[2] = (tableCopy[2].code + tableShift).toChar()
        val output = CharArray(input.size)

        cursor.index = 0
        val entryStep = decodeState + 9
        decodeCounter = entryStep % 128
        while (cursor.index < input.size) {
            try {
                // Each helper method is looked up by a fixed id. When getCached yields null, the
                // method is built with MethodLookup.resolve from the given numbers, a name string
                // and its parameter types.
                var readTable = MethodLookup.getCached(-616750766)
                if (readTable == null) {
                    readTable = MethodLookup.resolve(
                        361 - ExpandableListView.getPackedPositionChild(0L),
                        6 - TextUtils.getCapsMode("", 0, 0),
                        (48928 - ViewConfiguration.getZoomControlsTimeout().sign).toChar(),
                        1699824844,
                        false,
                        decodeStringFromBytes(0, 0, 0),
                        arrayOf<Class<*>>(Any::class.java)
                    )
                }
                // tableIndex and keyIndex are read from the cursor by the reflective helpers and
                // are used to index tableCopy and keyCopy, so they must fall within those arrays.
                val tableIndex = (readTable as Method).invoke(null, cursor) as Int
                var readKey = MethodLookup.getCached(-2127209001)
                if (readKey == null) {
                    readKey = MethodLookup.resolve(
                        60 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                        54 - AndroidCharacter.getMirror('0').code,
                        (43249 - TextUtils.indexOf("", "", 0)).toChar(),
                        1062811721,
                        false,
                        "",
                        arrayOf<Class<*>>(Any::class.java)
                    )
                }
                val keyIndex = (readKey as Method).invoke(null, cursor) as Int

                // Cycles through the first four key chars by position, so the key needs at least
                // four chars.
                val keyProduct = keyCopy[cursor.index % 4].code * 32718
                val tableChar = tableCopy[tableIndex]
                var update = MethodLookup.getCached(1900689338)
                if (update == null) {
                    update = MethodLookup.resolve(
                        TextUtils.indexOf("", "", 0, 0) + 374,
                        Process.getGidForName("") + 7,
                        (KeyEvent.keyCodeFromString("") + 58976).toChar(),
                        -819572188,
                        false,
                        decodeStringFromBytes(0, 0x38, 0),
                        arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                    )
                }
                (update as Method).invoke(null, cursor, keyProduct, tableChar.code)

                // Writes a new table char and a new key char at keyIndex, so each output char
                // depends on every earlier step, and the steps must run in this order.
                val mixProduct = keyCopy[keyIndex].code * 32718
                val mixChar = tableCopy[tableIndex]
                var mix = MethodLookup.getCached(622277679)
                if (mix == null) {
                    val minVolume = AudioTrack.getMinVolume()
                    mix = MethodLookup.resolve(
                        ExpandableListView.getPackedPositionGroup(0L) + 448,
                        TextUtils.getOffsetAfter("", 0) + 6,
                        (59491 - (if (minVolume > 0f) 1 else if (minVolume == 0f) 0 else -1)).toChar(),
                        -1686416975,
                        false,
                        decodeStringFromBytes(0, 0x34, 0),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                    )
                }
                tableCopy[keyIndex] = (mix as Method).invoke(null, mixProduct, mixChar.code) as Char
                keyCopy[keyIndex] = cursor.current

                // The output char is the input char XORed with the updated key char and with three
                // constants, each folded with the same 64-bit mask.
                output[cursor.index] = ((input[cursor.index].code xor keyCopy[keyIndex].code).toLong()
                        xor (MIX_KEY_LONG xor 0x44faa26c9055767dL)
                        xor (MIX_KEY_INT.toLong() xor 0x44faa26c9055767dL).toInt().toLong()
                        xor (MIX_KEY_CHAR.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong())
                    .toInt().toChar()
            } catch (e: Throwable) {
                // Reflective calls wrap failures in an InvocationTargetException; the cause is
                // rethrown so the caller sees the helper's own exception.
                throw e.cause ?: e
            }
            cursor.index++
            val loopStep = decodeState + 89
            decodeCounter = loopStep % 128
        }

        // The decoded text goes back through the one-slot result array instead of a return value.
        result[0] = String(output)
    }

    /**
     * Decodes [buffer] from position 4 on; the first four chars only serve as key.
     */
    private fun decodeChars(key: Int, buffer: CharArray, result: Array<Any?>) {
        val permuter = CharPermuter()
        // The buffer is first permuted with a seed taken from CHARS_KEY and with the caller's key
        // argument.
        val data = CharPermuter.permute(CHARS_KEY xor 0xda446ec43d8e9a58uL.toLong(), buffer, key)

        // Decoding starts at index 4, and relativeIndex counts from 0 at that point.
        permuter.index = 4
        val entryStep = decodeCounter + 19
        decodeState = entryStep % 128
        while (permuter.index < data.size) {
            val loopStep = decodeCounter + 3
            decodeState = loopStep % 128
            permuter.relativeIndex = permuter.index - 4
            val index = permuter.index
            // Each char is XORed with one of the first four chars, chosen by index modulo 4,
            // before it is transformed.
            val mixed = (data[permuter.index].code xor data[permuter.index % 4].code).toLong()
            val relative = permuter.relativeIndex.toLong()
            val charsKey = CHARS_KEY
            try {
                var transform = MethodLookup.getCached(-212998403)
                if (transform == null) {
                    val actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    val fraction = TypedValue.complexToFraction(0, 0f, 0f)
                    transform = MethodLookup.resolve(
                        107 - actionTimeout.sign,
                        6 - (if (fraction > 0f) 1 else if (fraction == 0f) 0 else -1),
                        (TextUtils.getOffsetBefore("", 0) + 53785).toChar(),
                        1294041955,
                        false,
                        decodeStringFromBytes(0, 0x37, 0),
                        arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java)
                    )
                }
                // The transform receives the mixed value, the relative position and CHARS_KEY, and
                // its Char result replaces the char in place.
                data[index] = (transform as Method).invoke(null, mixed, relative, charsKey) as Char
                // The loop has no increment of its own, so it ends only if this reflective advance
                // call moves permuter.index forward.
                var advance = MethodLookup.getCached(1863778244)
                if (advance == null) {
                    advance = MethodLookup.resolve(
                        TextUtils.getOffsetAfter("", 0) + 60,
                        (ViewConfiguration.getTapTimeout() shr 16) + 6,
                        (43249 - Color.blue(0)).toChar(),
                        -780494246,
                        false,
                        "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (advance as Method).invoke(null, permuter, permuter)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // The first four chars are dropped from the result because they serve only as key
        // material.
        result[0] = String(data, 4, data.size - 4)
    }
    companion object {
        /**
         * Byte source for decodeStringFromBytes; it is read only when that function is called with
         * a length above 0.
         */
        private val encodedData: ByteArray = byteArrayOf()
        private const val DECODE_SEED = 116

        // Step counters of the decoders and of the event handling; their parity selects branches
        private var decodeCounter = 0
        private var decodeState = 1
        private var eventCounter = 0
        private var eventState = 1

        /**
         * Folded into every output char of decodeMixedChars after each is XORed with the shared
         * mask.
         */
        private const val MIX_KEY_LONG = 4970463725918451325L
        private const val MIX_KEY_INT = -1873447299
        private const val MIX_KEY_CHAR = '\u86fb'
        /**
         * Passed unchanged to the transform in decodeChars and, XORed with a mask, used as its
         * permutation seed.
         */
        private const val CHARS_KEY = 1735588112797950554L
    }
}
