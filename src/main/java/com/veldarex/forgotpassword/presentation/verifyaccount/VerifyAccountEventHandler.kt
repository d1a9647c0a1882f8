/*
 * Turns each VerifyAccountEvent from the view model into a UI action on the owning fragment: a
 * navigation, an error or information dialog, an OTP entry dialog, or a chain of location checks
 * that ends in a navigation or a choice dialog. Several string arguments (an OTP mode to compare
 * against, dialog animation names, an intent action, a permission and a branch API argument) are
 * not written as literals. They are produced at the point of use by the companion's decryptString,
 * which writes its result into a one-element array that the caller then casts to String and
 * interns. Dialogs are always shown on the fragment's childFragmentManager, and their callbacks
 * call back into the fragment's view models or launchers.
 */
package com.veldarex.forgotpassword.presentation.verifyaccount

import android.content.Intent
import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.navigation.fragment.findNavController
import com.veldarex.forgotpassword.R
import com.veldarex.forgotpassword.extension.isLocationEnabled
import com.veldarex.forgotpassword.extension.openAppSystemSettings
import com.veldarex.forgotpassword.presentation.verifyaccount.VerifyAccountViewModel.VerifyAccountEvent
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.dialogs.otp.OTPAutoFetchDialog
import com.veldarex.shared.dialogs.otp.OTPDialog
import com.veldarex.shared.extensions.hasLocationPermission
import com.veldarex.shared.extensions.isDebug
import com.veldarex.shared.extensions.maskEmail
import com.veldarex.shared.extensions.show
import com.veldarex.shared.extensions.showOnce
import com.veldarex.shared.extensions.toLow
import com.veldarex.shared.utils.PermissionsManager
import reflect.MethodLookup
import app.reflect.PairHolder
import java.lang.reflect.Method

/**
 * Holds only a reference to the fragment. All navigation, dialogs, view model calls and launchers
 * go through it, so handle must run while the fragment is attached.
 */
class VerifyAccountEventHandler(private val fragment: VerifyAccountFragment) {
    /**
     * Shared by every call to decryptString; nothing here is tied to one handler instance.
     */
    private companion object {
        /**
         * Mutable and exposed as a static field, so decoded output depends on its value at the
         * moment decryptString runs, not at class load.
         */
        @JvmField
        var decryptionKey: Long = -7138323675932721987L

        // Decodes an obfuscated string literal into out[0] with cipher methods loaded through reflection
        @JvmStatic
        fun decryptString(
            decryptionSeed: Int,
            encryptedData: CharArray,
            out: Array<Any?>
        ) {
            // first carries the seed and second serves as the loop index. The same holder is
            // passed to the reflected methods, so they can read the seed and move the index.
            val pairHolder = PairHolder()
            pairHolder.first = decryptionSeed
            val length = encryptedData.size
            val decoded = LongArray(length)
            pairHolder.second = 0
            // Nothing in this loop body changes pairHolder.second except the reflected advance
            // call, so termination depends on that call moving the index forward.
            while (pairHolder.second < encryptedData.size) {
                val index = pairHolder.second
                val c = encryptedData[pairHolder.second]
                val value = try {
                    // The Method is looked up in a cache by key first. The costly resolve with its
                    // computed arguments runs only when the cache returns null, and its result
                    // must be a Method taking an int and two objects and returning a Long, or the
                    // casts throw.
                    var decodeMethod = MethodLookup.cached(-80743950)
                    if (decodeMethod == null) {
                        decodeMethod = MethodLookup.resolve(
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 36,
                            6 - View.getDefaultSize(0, 0),
                            (View.getDefaultSize(0, 0) + 36910).toChar(),
                            1162056812,
                            false,
                            "",
                            arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                        )
                    }
                    (decodeMethod as Method).invoke(null, c.code, pairHolder, pairHolder) as Long
                } catch (e: Throwable) {
                    // Reflection wraps failures from the invoked method, so the underlying cause
                    // is rethrown when present to surface the real exception instead of the
                    // wrapper.
                    throw e.cause ?: e
                }
                // Each value is XORed with the current decryptionKey combined with a fixed mask,
                // so changing decryptionKey changes every decoded character.
                decoded[index] = value xor (decryptionKey xor 0x2513b1a0286094e7L)
                try {
                    var advanceMethod = MethodLookup.cached(2115236661)
                    if (advanceMethod == null) {
                        advanceMethod = MethodLookup.resolve(
                            View.MeasureSpec.getSize(0) + 30,
                            View.MeasureSpec.getSize(0) + 6,
                            TextUtils.indexOf("", "", 0, 0).toChar(),
                            -1065380181,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advanceMethod as Method).invoke(null, pairHolder, pairHolder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val cArr = CharArray(length)
            // The index is reset so the second pass walks the same positions again, this time
            // turning each decoded long into a character.
            pairHolder.second = 0
            while (pairHolder.second < encryptedData.size) {
                // toInt() then toChar() keeps only the low 16 bits of each long, so any higher
                // bits from the decode step are dropped.
                cArr[pairHolder.second] = decoded[pairHolder.second].toInt().toChar()
                try {
                    var advanceMethod = MethodLookup.cached(2115236661)
                    if (advanceMethod == null) {
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val frictionSign =
                            if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        val positionSign =
                            if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1
                        advanceMethod = MethodLookup.resolve(
                            31 - frictionSign,
                            6 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                            (positionSign + 1).toChar(),
                            -1065380181,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advanceMethod as Method).invoke(null, pairHolder, pairHolder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Returned through out[0] rather than a return value. Every caller in handle reads
            // index 0 and casts it to String.
            out[0] = String(cArr)
        }
    }

    /**
     * Dispatches on the concrete event type through an if/else chain, so event types not tested
     * here are silently ignored.
     */
    suspend fun handle(event: VerifyAccountEvent) {
        if (event is VerifyAccountEvent.NavigateToUserNamePasswordScreen) {
            // The user name from the event is passed as the navigation argument to the
            // set-username destination.
            fragment.findNavController()
                .navigate(
                    VerifyAccountFragmentDirections.actionVerifyAccountFragmentToSetUsernameFragment2(
                        event.userName
                    )
                )
        } else if (event is VerifyAccountEvent.ShowErrorMessage) {
            // Shows the event's message with a no-op dismiss, so closing it leaves the user on the
            // current screen.
            DialogBox.ok(
                msg = event.msg,
                onDismiss = {}
            ).also {
                it.show(fragment.childFragmentManager)
            }
        } else if (event is VerifyAccountEvent.ShowOTPDialog) {
            // Debug builds skip the auto-fetch check and always fall through to the manual
            // OTPDialog below.
            if (!isDebug()) {
                val isOTPMode = UserSession.isOTPMode
                val otpModeOut = arrayOfNulls<Any>(1)
                decryptString(47220 - TextUtils.lastIndexOf("", '0'), charArrayOf('\u686b'), otpModeOut)
                // Kotlin's == on strings compares content, so the auto-fetch path is taken only
                // when the session's OTP mode equals the decoded value.
                if (isOTPMode == (otpModeOut[0] as String).intern()) {
                    // The first callback receives an OTP and forwards it to the view model. The
                    // second runs when auto-fetch fails and offers to restart verification.
                    OTPAutoFetchDialog(
                        { otp: String ->
                            fragment.viewModel.onOtpEntered(otp)
                        },
                        {
                            // Auto-fetch failed: offer to restart the verification
                            val string = fragment.getString(R.string.verification_unsuccessful)
                            val string2 = fragment.getString(R.string.we_could_not_verify_your_device)
                            val string3 = fragment.getString(R.string.try_again)
                            // Pressing the retry button calls getForgetPasswordCheckingInit, which
                            // starts the check flow again instead of just closing the dialog.
                            DialogBox.ok(
                                msg = string2,
                                title = string,
                                buttonText = string3,
                                onClick = {
                                    fragment.viewModel.getForgetPasswordCheckingInit()
                                },
                                onDismiss = {}
                            ).also {
                                it.show(fragment.childFragmentManager)
                            }
                        }
                    ).apply {
                        // Uses showOnce here, whereas every other dialog in this handler uses
                        // show.
                        showOnce(fragment.childFragmentManager)
                    }
                    // Returning here keeps the manual OTPDialog below from also being shown when
                    // the auto-fetch dialog was used.
                    return
                }
            }
            // The session email is lowercased, then masked, and inserted into the message. Entered
            // codes go to onOtpEntered, and resend goes to onResendOtp.
            OTPDialog(
                otpMessage = fragment.getString(
                    R.string.a_six_digit_one_time_passcode_is_sent_to_your_email_address,
                    UserSession.email.toLow().maskEmail()
                ),
                close = { otp: String ->
                    fragment.viewModel.onOtpEntered(otp)
                },
                resendAction = { fragment.viewModel.onResendOtp() }
            ).also {
                it.show(fragment.childFragmentManager)
            }
        } else if (event is VerifyAccountEvent.ShowMovedToBranchPopUp) {
            // The sign of this fraction (-1, 0 or 1) is added to a base to form the decode seed.
            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val out = arrayOfNulls<Any>(1)
            decryptString(
                (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 48247,
                charArrayOf(),
                out
            )
            // Both pressing Done and dismissing finish the activity and then ask the shared view
            // model to navigate to base, so every way out of this dialog leaves the flow.
            DialogBox.ok(
                msg = event.msg,
                animation = (out[0] as String).intern(),
                title = fragment.getString(R.string.pending_verification),
                buttonText = fragment.getString(R.string.done),
                onClick = {
                    fragment.requireActivity().finish()
                    fragment.sharedViewModel.navigateToBase()
                },
                onDismiss = {
                    fragment.requireActivity().finish()
                    fragment.sharedViewModel.navigateToBase()
                }
            ).also {
                it.show(fragment.childFragmentManager)
            }
        } else if (event is VerifyAccountEvent.PinVerificationSuccess) {
            // The checks run in order: location permission, then whether location is on, then the
            // location result. Only when the first two pass is the location itself inspected.
            if (!fragment.hasLocationPermission()) {
                val string =
                    fragment.getString(R.string.location_permission_required)
                val string2 =
                    fragment.getString(R.string.ubl_requires_access_to_your_phone_s_location_services)
                val string3 = fragment.getString(R.string.cancel)
                val string4 = fragment.getString(R.string.settings)
                val elapsedCpuTime = Process.getElapsedCpuTime()
                val out = arrayOfNulls<Any>(1)
                decryptString(
                    (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 48246,
                    charArrayOf(),
                    out
                )
                val decrypt = (out[0] as String).intern()
                // Cancel and dismiss both finish the activity and navigate to base. Settings opens
                // the app's system settings without closing anything.
                DialogBox.okCancel(
                    animation = decrypt,
                    title = string,
                    negativeText = string3,
                    positiveText = string4,
                    message = string2,
                    onNegativeClick = {
                        fragment.requireActivity().finish()
                        fragment.sharedViewModel.navigateToBase()
                    },
                    onPositiveClick = {
                        fragment.openAppSystemSettings()
                    },
                    onDismiss = {
                        fragment.requireActivity().finish()
                        fragment.sharedViewModel.navigateToBase()
                    }
                ).also {
                    it.show(fragment.childFragmentManager)
                }
            } else if (!fragment.isLocationEnabled()) {
                val string2 = fragment.getString(R.string.turn_on_location_msg)
                // The intent action is decoded only when the button is clicked, and the resulting
                // Intent is started from the fragment.
                val function2: (View) -> Unit = {
                    val out = arrayOfNulls<Any>(1)
                    decryptString(Color.blue(0) + 44617, charArrayOf(), out)
                    fragment.startActivity(
                        Intent((out[0] as String).intern())
                    )
                }
                DialogBox.ok(msg = string2, onClick = function2).also {
                    it.show(fragment.childFragmentManager)
                }
            } else {
                // A null location result shows nothing and does nothing, leaving the user on this
                // screen.
                val locationBPRD = fragment.getLocationBPRD()
                if (locationBPRD != null) {
                    // When isPK is set, the user continues into the intro flow. Otherwise they are
                    // offered a choice between the contact-center path and continuing in the app.
                    if (locationBPRD.isPK) {
                        // The directions are built before the animation, carrying the event's
                        // bmvIntroFragmentModel as the argument.
                        val directions =
                            VerifyAccountFragmentDirections.actionVerifyAccountFragmentToBmvIntroFragment(
                                event.bmvIntroFragmentModel
                            )
                        // Navigation happens inside the animation callback, so the screen change
                        // follows the out-animation instead of cutting it off.
                        fragment.buildOutAnimation(true) {
                            fragment.findNavController()
                                .navigate(directions)
                        }
                    } else {
                        val string5 = fragment.getString(R.string.alert)
                        val string6 =
                            fragment.getString(R.string.verify_through_contact_center)
                        val string7 = fragment.getString(R.string.continue_on_app)
                        val string8 =
                            fragment.getString(R.string.we_have_detected_you_are_outside_of_pakistan)
                        // Decoded once up front because it is needed when the dialog is built,
                        // unlike the callback arguments, which are decoded only on click.
                        val out = arrayOfNulls<Any>(1)
                        decryptString(TextUtils.indexOf("", "") + 48247, charArrayOf(), out)
                        // The negative choice calls the branch API in the view model with a
                        // decoded argument instead of continuing in the app.
                        val function: () -> Unit = {
                            val branchOut = arrayOfNulls<Any>(1)
                            decryptString(40697 - TextUtils.getCapsMode("", 0, 0), charArrayOf(), branchOut)
                            fragment.viewModel.callBranchApi((branchOut[0] as String).intern())
                        }
                        // The positive choice first checks one permission through
                        // PermissionsManager. If it is missing, the permission launcher is
                        // started; otherwise verification starts directly.
                        val function0: () -> Unit = {
                            val permissionOut = arrayOfNulls<Any>(1)
                            decryptString(TextUtils.indexOf("", '0', 0) + 33488, charArrayOf(), permissionOut)
                            if (!with(PermissionsManager) { fragment.isPermissionAlreadyGranted(
                                    (permissionOut[0] as String).intern()
                                ) }
                            ) {
                                val launchOut = arrayOfNulls<Any>(1)
                                decryptString(
                                    33487 - ExpandableListView.getPackedPositionGroup(0L),
                                    charArrayOf(),
                                    launchOut
                                )
                                // The launcher receives its decoded permission string. Any result
                                // is handled by the fragment's launcher callback, not here.
                                fragment.cameraPermissionLauncher.launch((launchOut[0] as String).intern())
                            } else {
                                // With the permission already granted, the fragment's verification
                                // launcher starts without arguments.
                                fragment.verificationLauncher.launch()
                            }
                        }
                        // Dismissing does nothing, so the user stays on this screen and neither
                        // path starts until a button is pressed.
                        DialogBox.okCancel(
                         animation = (out[0] as String).intern(),
                         title = string5,
                         negativeText = string6,
                         positiveText = string7,
                         message = string8,
                         onNegativeClick = function,
                         onPositiveClick = function0,
                         onDismiss = {}
                        ).also {
                            it.show(fragment.childFragmentManager)
                        }
                    }
                }
            }
        }
    }
}
