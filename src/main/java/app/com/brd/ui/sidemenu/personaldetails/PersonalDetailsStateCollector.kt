/*
 * Turns each UI state from the personal-details view model into an action on the fragment:
 * dialogs, OTP prompts, edit modes, navigation and location or camera checks. The collector has no
 * state of its own and works only through the fragment it is given, which also owns the view
 * model, bindings, launchers and the cifUpdateModel field that the location branch writes and then
 * reads. Some string arguments are not written out: the companion builds them at run time, either
 * by deciphering character pairs or by rebuilding a slice of a character table. Both do their
 * per-character work through static helper methods that are found by id and invoked reflectively.
 */
package app.com.brd.ui.sidemenu.personaldetails

import android.content.Intent
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.navigation.fragment.findNavController

import app.com.brd.App
import app.com.brd.R
import app.com.brd.utils.PermissionsManager

import com.veldarex.shared.analytics.AnalyticsProvider
import com.veldarex.shared.analytics.FirebaseEvents.CifUpdate
import com.veldarex.shared.components.datepicker.DateOption
import com.veldarex.shared.components.datepicker.DatePickerStartDateViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.dialogs.otp.OTPDialog
import com.veldarex.shared.extensions.clear
import com.veldarex.shared.extensions.currentYear
import com.veldarex.shared.extensions.hasLocationPermission
import com.veldarex.shared.extensions.isLocationEnabled
import com.veldarex.shared.extensions.maskEmail
import com.veldarex.shared.extensions.openAppSystemSettings
import com.veldarex.shared.extensions.show
import com.veldarex.shared.extensions.toLow

import java.lang.reflect.Method
import java.util.Calendar

import app.reflect.CounterHolder
import app.reflect.IntHolder2
import reflect.MethodLookup

import kotlinx.coroutines.flow.FlowCollector

/**
 * Implements FlowCollector, so each emitted state is handled in one suspend call in the order the
 * flow delivers them; the fragment reference must stay valid for as long as collection runs.
 */
internal class PersonalDetailsStateCollector constructor(private val fragment: PersonalDetailsFragment): FlowCollector<PersonalDetailsViewModel.UIState> {

    /**
     * Branches with no match do nothing. The CheckLocation branch can return early, which ends
     * handling of that one state only.
     */
    override suspend fun emit(value: PersonalDetailsViewModel.UIState){
        when(value){
            is PersonalDetailsViewModel.UIState.Error -> DialogBox.ok(value.message, unscramble(true, byteArrayOf(1, 1, 0, 1, 1, 1), intArrayOf()).intern(), title = fragment.getString(R.string.alert_), buttonText = fragment.getString(R.string.done), onClick = {}, onDismiss = {}).show(fragment.childFragmentManager)
            // The date range covers ten years from the current year. Each bound calls
            // Calendar.getInstance() separately, so the two bounds come from two separate
            // instances.
            PersonalDetailsViewModel.UIState.NavigateToDatePicker -> fragment.findNavController().navigate(
                PersonalDetailsFragmentDirections.actionPersonalDetailsFragmentToCifDatePickerFragment(
                    DateOption(
                        title =  App.getString(R.string.profile),
                        fromYear = Calendar.getInstance().currentYear(),
                        toYear = Calendar.getInstance().currentYear() + 10,
                        dateFormat = DatePickerStartDateViewModel.DateFormat.DD_MM_YYYY
                    )
                )
            )
            is PersonalDetailsViewModel.UIState.ShowOtpDialogEmail -> {

                // Scrolls to the top before the OTP dialog opens, so the form sits at its start
                // behind the dialog.
                fragment.binding.scrollView.scrollTo(0,0)

                // A null updated email becomes "", and the masked, lowercased result is put into
                // the localized message through String.format.
                val userEmail = fragment.getViewModel.updatedEmailAddress.value?:""
                val messageBody = "${App.getString(R.string.otp_msg_cif_email).format(userEmail.maskEmail().toLow())}"
                OTPDialog(
                    otpMessage = messageBody,
                    close = {
                        val cifInfo = fragment.getViewModel.cifModel.value?.firstOrNull()
                        fragment.getViewModel.onOTPReceived(it, decipherPairs(1 - TextUtils.getTrimmedLength(""), charArrayOf('\u1716', '\u0f2e')).intern(), fragment.getViewModel.updatedEmailAddress.value, cifInfo?.email?: "")
                    },
                    resendAction = {
                        fragment.getViewModel.generateOTPForEmail(fragment.getViewModel.updatedEmailAddress.value?:"")
                    },
                ).show(fragment.childFragmentManager)
            }
            is PersonalDetailsViewModel.UIState.ShowOtpDialogMobile -> {

                fragment.binding.scrollView.scrollTo(0,0)

                // Only the last three characters are shown. takeLast(3) on a shorter number
                // returns the whole number, and on null it works on "".
                val userPhone = fragment.getViewModel.updatedMobileNum.value?:""
                val messageBody = "${App.getString(R.string.otp_msg_cif_mobile).format(userPhone.takeLast(3))}"
                OTPDialog(
                    otpMessage = messageBody,
                    mobileNumber = userPhone.takeLast(3),
                    close = {
                        val cifInfo = fragment.getViewModel.cifModel.value?.firstOrNull()
                        fragment.getViewModel.onOTPReceived(it, decipherPairs(1 - (ViewConfiguration.getEdgeSlop() shr 16), charArrayOf('\u6177', '\u69b5')).intern(), fragment.getViewModel.updatedMobileNum.value, cifInfo?.phone?: "")
                    },
                    resendAction = {
                        fragment.getViewModel.generateOTPForMobile(fragment.getViewModel.updatedMobileNum.value?:"")
                    },
                ).show(fragment.childFragmentManager)
            }
            is PersonalDetailsViewModel.UIState.OnEditClick ->  {
                // cifTypeId is compared with strings deciphered on every emission. A value that
                // matches none of the three keys shows nothing.
                when (value.cifTypeId) {
                    // The key comes from the same pair as the mobile OTP callback. The Proceed
                    // button turns on mobile-number editing and logs an analytics event;
                    // dismissing the dialog does neither.
                    decipherPairs(-sign(ExpandableListView.getPackedPositionForChild(0, 0)), charArrayOf('\u6177', '\u69b5')).intern() -> {
                        DialogBox.ok(
                            fragment.getString(R.string.to_ensure_your_contact_details_are_),
                            unscramble(false, byteArrayOf(0, 1, 1, 0, 1, 0, 0, 0, 0, 1, 1, 1), intArrayOf()).intern(),
                            title = fragment.getString(R.string.important),
                            buttonText = fragment.getString(R.string.proceed), onClick = {
                                fragment.mobileNumberEdit(true)
                                AnalyticsProvider.analytics
                                    .sendUIEvents(CifUpdate.TAP_PROCEED_BUTTON_ON_ALERT)
                            }, onDismiss = {}
                        ).show(fragment.childFragmentManager)
                    }
                    // The key comes from the same pair as the email OTP callback. Proceed turns on
                    // email editing and sends the email-specific analytics event.
                    decipherPairs(-TextUtils.lastIndexOf("", '0', 0), charArrayOf('\u1716', '\u0f2e')).intern() -> {
                        DialogBox.ok(
                            fragment.getString(R.string.edit_email_dialog_text),
                            unscramble(true, byteArrayOf(), intArrayOf()).intern(),
                            title = fragment.getString(R.string.important),
                            buttonText = fragment.getString(R.string.proceed), onClick = {
                                fragment.emailEdit(true)
                                AnalyticsProvider.analytics.sendUIEvents(CifUpdate.TAP_PROCEED_BUTTON_ON_ALERT_EMAIL)
                            }, onDismiss = {}
                        ).show(fragment.childFragmentManager)
                    }
                    // combineMeasuredStates(0, 0) ORs two zero states into 0, so the length is 0 +
                    // 1 = 1 character. This key turns on date editing directly, with no dialog.
                    decipherPairs(View.combineMeasuredStates(0, 0) + 1, charArrayOf('\uf72c', '\u7fe8')).intern() -> {
                        fragment.cnicDateEdit(true)
                    }
                }
            }
            is PersonalDetailsViewModel.UIState.SaveNickName -> {
                // Leaves name-edit mode before the name is saved, so the edit field closes whether
                // or not the save goes on to change the view.
                fragment.nameEdit(false)
                fragment.saveNickName(value.name)
            }
            is PersonalDetailsViewModel.UIState.Success ->{
                // In both cases the button and dismissal navigate to the same destination, so the
                // user always moves on; only the button press sends the analytics event.
                if (value.isOCR()) {
                    DialogBox.ok(fragment.getString(R.string.ocr_recognized_msg),
                        unscramble(false, byteArrayOf(), intArrayOf()).intern(),
                        title = fragment.getString(R.string.face_recognised),
                        buttonText = fragment.getString(R.string.done),
                        onClick = {
                            AnalyticsProvider.analytics
                                .sendUIEvents(CifUpdate.TAP_CONTINUE_OCR_SUCCESS)
                            fragment.navigateToCongratulationsFragment()
                        },
                        onDismiss = {
                            fragment.navigateToCongratulationsFragment()
                        }).show(fragment.childFragmentManager)
                } else {
                    DialogBox.ok(
                        value.message,
                        unscramble(false, byteArrayOf(), intArrayOf()).intern(),
                        title = fragment.getString(R.string.success),
                        buttonText = fragment.getString(R.string.done),
                        onClick = {
                            AnalyticsProvider.analytics
                                .sendUIEvents(CifUpdate.MAILING_ADDRESS_SUCCESS)
                            fragment.navigateToDashboard()
                        },
                        onDismiss = {
                            fragment.navigateToDashboard()
                        }).show(fragment.childFragmentManager)
                }
            }
            is PersonalDetailsViewModel.UIState.CheckLocation -> {
                // The model is stored before any check. That way a later pass through this branch,
                // or the navigation further down, can read it even if this pass returns early.
                fragment.cifUpdateModel = value.cifUpdateModel
                // Without permission, the user is sent to the app's system settings and handling
                // stops. The state is not replayed once permission is granted.
                if(!fragment.hasLocationPermission()) {
                    DialogBox.okCancel(
                        unscramble(true, byteArrayOf(1, 1, 0, 1, 1, 1), intArrayOf()).intern(),
                        title = fragment.getString(R.string.location_permission_required),
                        message = fragment.getString(R.string.ubl_requires_access_to_your_phone_s_location_services),
                        negativeText = fragment.getString(R.string.cancel),
                        positiveText = fragment.getString(R.string.settings),
                        onPositiveClick = {
                            fragment.openAppSystemSettings()
                        }, onNegativeClick = {},
                        onDismiss = {}
                    ).show(fragment.childFragmentManager)
                    return
                }
                // This check runs only when permission is already held. The dialog's button starts
                // an activity whose intent action is rebuilt by unscramble.
                if (!fragment.isLocationEnabled()) {
                    DialogBox.ok(msg = fragment.getString(R.string.turn_on_location_msg),
                        onClick = {
                            fragment.startActivity(Intent(unscramble(false, byteArrayOf(), intArrayOf()).intern()))
                                        }, onDismiss = {}
                    ).show(fragment.childFragmentManager)
                    return
                }
                // A null result from checkLocation skips everything below without notice.
                val bmvLocationData = fragment.checkLocation()
                bmvLocationData?.let {
                    // Location inside the region goes to the BMV scan screen. The !! depends on
                    // the cifUpdateModel assignment above, and the input fields are cleared first
                    // so old values do not stay behind after navigation.
                    if (it.isPK)
                    {
                        fragment.binding.tieNewMobileNumber.clear()
                        fragment.binding.tieNewEmail.clear()
                        val directions = PersonalDetailsFragmentDirections.actionPersonalDetailsFragmentToBmvScanFragment(cifUpdateData = fragment.cifUpdateModel!!)
                        // Navigation runs inside the animation callback, so it happens only after
                        // the out animation has been built.
                        fragment.buildOutAnimation(animate = true){
                            fragment.findNavController().navigate(directions)
                        }
                    } else {
                        // The thread CPU time feeds the length argument. With a positive time, its
                        // sign is 1 and the length is 26 - 1 = 25.
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        // If the permission is already granted, verification starts at once;
                        // otherwise the permission launcher asks for it, and the result comes back
                        // through that launcher.
                        if (with(PermissionsManager) { fragment.isPermissionAlreadyGranted(decipherPairs(26 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1), charArrayOf()).intern()) })
                            fragment.verificationLauncher.launch()
                        else
                            fragment.cameraPermissionLauncher.launch(decipherPairs(View.resolveSize(0, 0) + 25, charArrayOf()).intern())

                    }

                }

            }
        }
    }

    /**
     * Holds the cipher keys, the table and the reflection helpers used by the string builders
     * above. Lookup names are computed on each call.
     */
    companion object {
        /**
         * Source of the per-step deltas in lookupName. With a size of 1, that loop returns before
         * it reads this array.
         */
        private val LOOKUP_NAME_BYTES = byteArrayOf()
        /**
         * Every caller computes seedByte as 3 - 4 = -1 and nextByte as 0, so half is 0 and each
         * lookup name is one character long.
         */
        private const val LOOKUP_NAME_SEED = 3
        /**
         * The shift keys are XORed with a long constant and cut to 16 bits by toChar. The offset
         * keys go to the helper unchanged.
         */
        private const val FIRST_SHIFT_KEY = '\uaf5d'
        private const val FIRST_OFFSET_KEY = '\uf84d'
        private const val SECOND_SHIFT_KEY = '\u2070'
        private const val SECOND_OFFSET_KEY = '\u689f'
        /**
         * Each entry is mapped through a helper before any slice is taken, so its stored values
         * are never used directly.
         */
        private val SCRAMBLED_TABLE = charArrayOf()
        /**
         * Primitive int and Object classes make up the parameter signatures passed to
         * MethodLookup.load. The helper that is found must accept exactly these types.
         */
        private val INT_TYPE: Class<*> = Int::class.javaPrimitiveType!!
        private val ANY_TYPE: Class<*> = Any::class.java

        // Decodes a string stored as enciphered character pairs, 16 rounds per pair.
        private fun decipherPairs(length: Int, input: CharArray): String {
            // The counter is a mutable holder, so the reflective helper can advance it in place
            // and the while condition sees the new value.
            val counter = CounterHolder()
            val output = CharArray(input.size)
            counter.index = 0
            val pair = CharArray(2)
            // Reads input two characters at a time, so input must have an even length, or
            // input[index + 1] goes past the end.
            while (counter.index < input.size) {
                pair[0] = input[counter.index]
                pair[1] = input[counter.index + 1]
                // sum starts at 58224 and falls by 40503 each round, so over 16 rounds it becomes
                // negative. Int arithmetic keeps it from overflowing that far.
                var sum = 58224
                for (round in 0 until 16) {
                    val right = pair[1]
                    val left = pair[0]
                    // Mixes the left half with sum and with a 16-bit value taken from the first
                    // shift key. The helper then combines this mix, the left half shifted right by
                    // 5, and the offset key into the new right character.
                    val firstMix = (left.code + sum) xor ((left.code shl 4) + (FIRST_SHIFT_KEY.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val firstShift = left.code ushr 5
                    pair[1] = callHidden(-1840227751, arrayOf(right.code, firstMix, firstShift, FIRST_OFFSET_KEY.code)) {
                        val seedByte = (LOOKUP_NAME_SEED - 4).toByte()
                        MethodLookup.load(
                            393 - sign(AudioTrack.getMaxVolume()),
                            sign(ExpandableListView.getPackedPositionForGroup(0)) + 10,
                            (52783 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar(),
                            742145991, false,
                            lookupName(seedByte.toInt(), (seedByte + 1).toByte(), LOOKUP_NAME_SEED.toByte().toShort()),
                            arrayOf(INT_TYPE, INT_TYPE, INT_TYPE, INT_TYPE)
                        )
                    } as Char
                    // The second half-round uses the right character just updated, so the two
                    // assignments must stay in this order.
                    val updated = pair[1]
                    val secondLeft = pair[0]
                    val secondMix = (updated.code + sum) xor ((updated.code shl 4) + (SECOND_SHIFT_KEY.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val secondShift = updated.code ushr 5
                    pair[0] = callHidden(-1840227751, arrayOf(secondLeft.code, secondMix, secondShift, SECOND_OFFSET_KEY.code)) {
                        val seedByte = (LOOKUP_NAME_SEED - 4).toByte()
                        MethodLookup.load(
                            sign(CdmaCellLocation.convertQuartSecToDecDegrees(0)) + 392,
                            10 - TextUtils.indexOf("", "", 0),
                            (View.MeasureSpec.getMode(0) + 52783).toChar(),
                            742145991, false,
                            lookupName(seedByte.toInt(), (seedByte + 1).toByte(), LOOKUP_NAME_SEED.toByte().toShort()),
                            arrayOf(INT_TYPE, INT_TYPE, INT_TYPE, INT_TYPE)
                        )
                    } as Char
                    sum -= 40503
                }
                // Each pair is written back to the same positions it was read from, so the output
                // has the same size as the input.
                output[counter.index] = pair[0]
                output[counter.index + 1] = pair[1]
                // Advances the pair position held by the counter.
                callHidden(874239138, arrayOf(counter, counter)) {
                    val seedByte = (LOOKUP_NAME_SEED - 4).toByte()
                    val nextByte = (seedByte + 1).toByte()
                    MethodLookup.load(
                        408 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                        7 - sign(ViewConfiguration.getGlobalActionKeyTimeout()),
                        (1 - sign(SystemClock.elapsedRealtimeNanos())).toChar(),
                        -1971867332, false,
                        lookupName(seedByte.toInt(), nextByte, nextByte.toShort()),
                        arrayOf(ANY_TYPE, ANY_TYPE)
                    )
                }
            }
            // Only the first length characters are kept. length must not exceed input.size, or the
            // String constructor throws.
            return String(output, 0, length)
        }

        // Rebuilds a string from a slice of the scrambled character table.
        private fun unscramble(reverse: Boolean, flags: ByteArray?, params: IntArray): String {
            // A mutable holder is used so the reflective advance helper in the flagged loop can
            // change the position.
            val counter = IntHolder2()
            // params must hold at least four values, and start + length must fit inside the table
            // for the arraycopy below.
            val start = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            val table = CharArray(SCRAMBLED_TABLE.size)
            for (i in SCRAMBLED_TABLE.indices) {
                // Maps every table character through a one-argument helper before slicing, so the
                // work grows with the table size, not the slice size.
                table[i] = callHidden(848394456, arrayOf(SCRAMBLED_TABLE[i].code)) {
                    val seedByte = (LOOKUP_NAME_SEED - 4).toByte()
                    val nextByte = (seedByte + 1).toByte()
                    MethodLookup.load(
                        77 - ExpandableListView.getPackedPositionChild(0L),
                        sign(TypedValue.complexToFloat(0)) + 6,
                        (Process.getGidForName("") + 10757).toChar(),
                        -1929568954, false,
                        lookupName(seedByte.toInt(), nextByte, (nextByte.toInt() or 0xf).toByte().toShort()),
                        arrayOf(INT_TYPE)
                    )
                } as Char
            }
            var chars = CharArray(length)
            System.arraycopy(table, start, chars, 0, length)
            // With flags, each output character depends on the previous output character through
            // one of two helpers, so order matters and flags must cover every index below length.
            // A null flags array skips this chaining.
            if (flags != null) {
                val result = CharArray(length)
                counter.index = 0
                var previous = '\u0000'
                while (counter.index < length) {
                    val position = counter.index
                    if (flags[counter.index] == 1.toByte()) {
                        result[position] = callHidden(-712647920, arrayOf(chars[counter.index].code, previous.code)) {
                            val seedByte = (LOOKUP_NAME_SEED - 4).toByte()
                            val nextByte = (seedByte + 1).toByte()
                            MethodLookup.load(
                                484 - (KeyEvent.getMaxKeyCode() shr 16),
                                sign(SystemClock.uptimeMillis()) + 5,
                                (33512 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar(),
                                1810480782, false,
                                lookupName(seedByte.toInt(), nextByte, (nextByte.toInt() or 0x13).toByte().toShort()),
                                arrayOf(INT_TYPE, INT_TYPE)
                            )
                        } as Char
                    } else {
                        result[position] = callHidden(2099920266, arrayOf(chars[counter.index].code, previous.code)) {
                            MethodLookup.load(
                                sign(PointF.length(0.0f, 0.0f)) + 72,
                                sign(PointF.length(0.0f, 0.0f)) + 6,
                                (sign(SystemClock.uptimeMillis()) + 18000).toChar(),
                                -1018800108, false, "",
                                arrayOf(INT_TYPE, INT_TYPE)
                            )
                        } as Char
                    }
                    // The chain links to the transformed character, not to the original table
                    // character.
                    previous = result[counter.index]
                    // Advances the position held by the counter.
                    callHidden(541561906, arrayOf(counter, counter)) {
                        val seedByte = (LOOKUP_NAME_SEED - 4).toByte()
                        val nextByte = (seedByte + 1).toByte()
                        MethodLookup.load(
                            459 - TextUtils.lastIndexOf("", '0'),
                            6 - TextUtils.getCapsMode("", 0, 0),
                            ((ViewConfiguration.getFadingEdgeLength() shr 16) + 54379).toChar(),
                            -1641287252, false,
                            lookupName(seedByte.toInt(), nextByte, (nextByte.toInt() or 0x11).toByte().toShort()),
                            arrayOf(ANY_TYPE, ANY_TYPE)
                        )
                    }
                }
                chars = result
            }
            // Rotates left: the first rotation characters move to the end. For example, "abcde"
            // with rotation 2 becomes "cdeab". rotation must not exceed length.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // Reversal comes after rotation, so the two steps do not commute. "cdeab" reversed
            // gives "baedc".
            if (reverse) {
                val reversed = CharArray(length)
                counter.index = 0
                while (counter.index < length) {
                    reversed[counter.index] = chars[length - counter.index - 1]
                    counter.index = counter.index + 1
                }
                chars = reversed
            }
            // Subtracts the shift from every character code last; params[2] is the same value as
            // shift.
            if (shift > 0) {
                counter.index = 0
                while (counter.index < length) {
                    chars[counter.index] = chars[counter.index] - params[2]
                    counter.index = counter.index + 1
                }
            }
            return String(chars)
        }

        // Looks up a cached helper method, loading it when missing, and invokes it statically.
        private fun callHidden(id: Int, args: Array<out Any?>, load: () -> Any?): Any? {
            try {
                val method = MethodLookup.findCached(id) ?: load()
                // The method is invoked with a null receiver, so it must be static. Its return
                // value goes to the caller uncast; the call sites cast it to Char where a
                // character is expected.
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Reflection wraps a helper's exception in InvocationTargetException. Rethrowing
                // the cause surfaces the helper's own exception, and an error with no cause is
                // rethrown as it is.
                throw e.cause ?: e
            }
        }

        // Builds the lookup name of a helper method; each byte becomes one Latin-1 character.
        private fun lookupName(offset: Int, half: Byte, seed: Short): String {
            // Each output byte is the running value. After the first byte, each step subtracts the
            // next source byte, with reading starting at offset + 5.
            var value = 121 - seed
            // A half of 0 gives a size of 1, so the loop returns right after writing the first
            // value.
            val size = half * 2 + 1
            var position = offset + 4
            val source = LOOKUP_NAME_BYTES
            val out = ByteArray(size)
            var index = 0
            while (true) {
                position++
                out[index] = value.toByte()
                if (++index == size) {
                    // Masking with 0xff maps each byte to a character from 0 to 255 without sign
                    // extension.
                    return String(CharArray(size) { (out[it].toInt() and 0xff).toChar() })
                }
                value = -source[position] + value
            }
        }

        /**
         * NaN is neither above nor equal to zero, so it maps to -1. The Double version below does
         * the same.
         */
        private fun sign(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

        private fun sign(value: Double): Int = if (value > 0.0) 1 else if (value == 0.0) 0 else -1

        /**
         * Used on time and position values to turn them into -1, 0 or 1 for the small offsets in
         * the length and lookup arguments.
         */
        private fun sign(value: Long): Int = if (value < 0L) -1 else if (value == 0L) 0 else 1
    }
}
