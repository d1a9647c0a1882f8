/*
 * Runs the sign-up step where the user creates a password, checks location before moving on, and
 * handles the result of the face and CNIC identity check. Each keystroke in the two password
 * fields is written into the view model. The flows collected in addObservers then redraw the rule
 * indicators and enable the continue button. The next button goes on only when location permission
 * is granted and location services are on; otherwise it shows a dialog. getLocationBPRD waits a
 * bounded time for a position and stores it in APIHelper's shared fields, which the rest of the
 * flow reads from there.
 */
package com.veldarex.signup.presentation.setuppassword

import android.app.Activity
import android.content.Intent
import android.graphics.ImageFormat
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.ViewConfiguration
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import android.view.View
import com.veldarex.bmvbase.extension.setPasswordToggleBackground
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.enable
import com.veldarex.shared.extensions.repeatWhenStarted
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.collectLatest
import app.reflect.CharPermuter
import com.veldarex.bmvbase.extension.isLocationEnabled
import com.veldarex.bmvbase.extension.stringResource
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.data.api.helper.APIHelper
import com.veldarex.shared.data.model.bmv.LocationData
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.hasLocationPermission
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.openAppSystemSettings
import com.veldarex.shared.extensions.setKeyboardHideOnClickListener
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.show
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.subHeading
import com.veldarex.shared.ocr.model.IdentityResult
import com.veldarex.shared.ocr.registerForIdentityVerification
import com.veldarex.shared.sharedviewmodels.outside.signup.SignUpSharedViewModel
import com.veldarex.shared.utils.PermissionsManager
import com.veldarex.signup.R
import com.veldarex.signup.databinding.FragmentSignUpEcSetUpPasswordBinding
import java.lang.reflect.Method
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import org.koin.androidx.viewmodel.ext.android.viewModel
import reflect.MethodLookup

/**
 * Binds the layout through the generated inflater passed to the base class and gets its
 * screen-level view model from Koin; the sign-up view model is shared at activity scope so this
 * step can end the whole sign-up flow.
 */
class SignUpECSetUpPasswordFragment :
    BaseFragmentVBDIBP<FragmentSignUpEcSetUpPasswordBinding, SignUpECSetUpPasswordViewModel>(FragmentSignUpEcSetUpPasswordBinding::inflate) {
    /**
     * Shared with the other sign-up screens of the same activity; used here only to call
     * navigateToBaseActivity after the activity is told to finish.
     */
    internal val sharedViewModel: SignUpSharedViewModel by activityViewModels()
    override val viewModel: SignUpECSetUpPasswordViewModel by viewModel()
    /**
     * Registered as a property initializer, so the launcher exists from construction; each result
     * it delivers is routed to handleVerificationResult.
     */
    internal val verificationLauncher = registerForIdentityVerification { handleVerificationResult(it) }
    /**
     * The granted or denied answer from this launcher is passed straight to
     * handleCameraPermission.
     */
    internal val cameraPermissionLauncher = with(PermissionsManager) { getPermissionLauncher {
        handleCameraPermission(it)
    } }

    /**
     * Does nothing unless the result code is RESULT_OK. Both facial flags must be true, and a
     * missing facialResultData counts as false for each. Only then is the scanned CNIC compared
     * with viewModel.cnic, and device binding is called only on an exact string match.
     */
    private fun handleVerificationResult(result: IdentityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // Example: facialResultData is null, so both flags become false and the face mismatch
            // dialog is shown instead of the CNIC check.
            val isFaceRecognised = result.facialResultData?.isFaceRecognised ?: false
            val isExpressionsVerified = result.facialResultData?.isExpressionsVerified ?: false
            if (isFaceRecognised && isExpressionsVerified) {
                val scannedCnic = result.ocrResultData?.cnic ?: ""
                // A match starts device binding. A mismatch shows a dialog whose button and
                // dismiss both lead to onMismatchDismiss, so either way the user leaves sign-up.
                if (scannedCnic == viewModel.cnic) {
                    viewModel.callDeviceBindingApi()
                } else {
                    val title = getString(R.string.alert_)
                    val message =
                        getString(R.string.looks_like_the_cnic_you_have_provided_doesn_t_match_our_records)
                    val buttonText = getString(R.string.done)
                    DialogBox.ok(
                        message,
                        title = title,
                        buttonText = buttonText,
                        onClick = { view -> onMismatchOkClick(view) },
                        onDismiss = { onMismatchDismiss() }
                    ).show(childFragmentManager)
                }
            } else {
                // Face or expression check failed. The dialog's first two callbacks either
                // relaunch verification or send the request to a branch, and dismissing it does
                // nothing.
                val title = getString(R.string.alert)
                val message = getString(R.string.it_seems_we_couldn_t_match_your_face_to_your_cnic)
                val contactCenterText = getString(R.string.verify_through_contact_center)
                val tryAgainText = getString(R.string.try_again)
                // A one-element array acts as an out slot that decodeString2 fills; the dialog
                // reads element 0 as a String.
                val decodedTag = arrayOfNulls<Any>(1)
                decodeString2(TextUtils.lastIndexOf("", '0') + 7, charArrayOf(), decodedTag)
                DialogBox.okCancel(
                    (decodedTag[0] as String).intern(),
                    title,
                    contactCenterText,
                    tryAgainText,
                    message,
                    { onFaceMismatchPositiveClick() },
                    { onFaceMismatchNegativeClick() },
                    { onFaceMismatchDismiss() }
                ).show(childFragmentManager)
            }
        }
    }

    /**
     * Sets the screen title, wires the next button and both password watchers, and starts the
     * entry animation. addObservers is called only from the block handed to buildIn, so the flows
     * are collected only once buildIn runs that block.
     */
    override fun onViewReady() {
        showTitleSubtitle(getString(R.string.setup_password),getString(R.string.create_a_password_to_log_into_the_app))

        with(binding) {
            root.setKeyboardHideOnClickListener(true)
            componentContinue.btnContinue.apply {
                text = getString(R.string.next)
                // Three outcomes. With permission and location on, onNextClick runs. With
                // permission but location off, an OK dialog starts an activity for an action
                // string built at runtime. Without permission, a two-button dialog is shown.
                setSingleClickListener {
                    if (hasLocationPermission()) {
                        if (isLocationEnabled()) {
                            viewModel.onNextClick()
                        } else {
                            DialogBox.ok(
                                getString(R.string.turn_on_location_msg),
                                onClick = {
                                    // The intent action is decoded at runtime
                                    val actionResult = arrayOfNulls<Any>(1)
                                    decodeString9((ViewConfiguration.getLongPressTimeout() shr 16) + 1, charArrayOf(), actionResult)
                                    startActivity(Intent((actionResult[0] as String).intern()))
                                }
                            ).show(childFragmentManager)
                        }
                    } else {
                        // The dialog's first argument is decoded at runtime
                        val dialogResult = arrayOfNulls<Any>(1)
                        // Same out-slot pattern as in handleVerificationResult: decodeString2
                        // writes the dialog's first argument into dialogResult[0].
                        decodeString2(5 - ImageFormat.getBitsPerPixel(0), charArrayOf(), dialogResult)
                        // The first and third callbacks both end sign-up in the same way, so
                        // cancelling and dismissing behave alike; only the second opens the app's
                        // system settings page.
                        DialogBox
                            .okCancel(
                                (dialogResult[0] as String).intern(),
                                getString(R.string.location_permission_required),
                                getString(R.string.cancel),
                                getString(R.string.settings),
                                getString(R.string.ubl_requires_access_to_your_phone_s_location_services),
                                {
                                    // finish is called before navigateToBaseActivity here, and in
                                    // the same order in onMismatchDismiss; keep the two paths
                                    // consistent if either changes.
                                    requireActivity().finish()
                                    sharedViewModel.navigateToBaseActivity()
                                },
                                {
                                    openAppSystemSettings()
                                },
                                {
                                    requireActivity().finish()
                                    sharedViewModel.navigateToBaseActivity()

                                },
                            )
                            .show(childFragmentManager)
                    }
                }
            }

            // Only onTextChanged does work. The whole current text is copied into newPassword on
            // every change, not just the changed range.
            passwordField.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // The full field text replaces the previous value each time, so the view model
                    // always holds what is on screen.
                    viewModel.newPassword.value = s.toString()
                }

                override fun afterTextChanged(s: Editable?) = Unit
            })

            // Mirrors the first watcher but writes into reenterPassword, keeping the two entries
            // in separate view model values.
            reEnterPasswordField.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    viewModel.reenterPassword.value = s.toString()
                }

                override fun afterTextChanged(s: Editable?) = Unit
            })
        }

        // Each validator circle and its label is animated on its own as a text field. The continue
        // component enters in the BOTTOM_BUTTON_DISABLED style, and its enabled state afterwards
        // comes from the isValidPassword observer.
        buildIn(
            AnimModel(heading, ComponentAnimation.HEADING),
            AnimModel(subHeading, ComponentAnimation.SUB_HEADING),
            AnimModel(binding.componentPasswordValidator.circleLength, ComponentAnimation.TEXT_FIELD),
            AnimModel(binding.componentPasswordValidator.eightCharacter, ComponentAnimation.TEXT_FIELD),
            AnimModel(binding.componentPasswordValidator.circleUppercase, ComponentAnimation.TEXT_FIELD),
            AnimModel(binding.componentPasswordValidator.uppercase, ComponentAnimation.TEXT_FIELD),
            AnimModel(binding.componentPasswordValidator.circleLowercase, ComponentAnimation.TEXT_FIELD),
            AnimModel(binding.componentPasswordValidator.lowercase, ComponentAnimation.TEXT_FIELD),
            AnimModel(binding.componentPasswordValidator.circleNumeric, ComponentAnimation.TEXT_FIELD),
            AnimModel(binding.componentPasswordValidator.numeric, ComponentAnimation.TEXT_FIELD),
            AnimModel(binding.componentPasswordValidator.circleUsername, ComponentAnimation.TEXT_FIELD),
            AnimModel(binding.componentPasswordValidator.username, ComponentAnimation.TEXT_FIELD),
            AnimModel(binding.password, ComponentAnimation.TEXT_FIELD),
            AnimModel(binding.reEnterPassword, ComponentAnimation.TEXT_FIELD),
            AnimModel(binding.componentContinue.root, ComponentAnimation.BOTTOM_BUTTON_DISABLED),
        ) {
            addObservers()
        }
    }

    /**
     * Shows the loader and waits up to five seconds for a location. A found location is stored
     * in [APIHelper] and returned; otherwise a dialog offering outside or inside Pakistan choices
     * is shown and null is returned.
     */
    internal suspend fun getLocationBPRD(): LocationData? {

        // The loader is shown on the main thread because this suspend function may run on another
        // dispatcher.
        withContext(Dispatchers.Main) {
            showLoader()
        }
        // A lookup that takes longer than 5000 ms is cancelled and yields null. A null from the
        // lookup itself is also replaced by a default LocationData, whose hasLocation then picks
        // the branch below.
        val data = withTimeoutOrNull(5000) {
            val locationHelper = LocationHelper()
            locationHelper.locationInformationWithOutPrompt(requireContext())
        } ?: LocationData()

        // LocationBprdLoader is invoked on the main thread in both branches, before any dialog or
        // any write to APIHelper. The dialog is built only while isAdded, since getString and
        // childFragmentManager need an attached fragment.
        if (!data.hasLocation) {
            withContext(Dispatchers.Main) {
                LocationBprdLoader(this@SignUpECSetUpPasswordFragment)(this)
            }

            if (isAdded) {
                DialogBox.okCancel(
                    title = stringResource(R.string.location_error),
                    positiveText = getString(R.string.i_m_outside_pakistan),
                    negativeText = getString(R.string.i_m_in_pakistan),
                    message = stringResource(R.string.we_are_unable_to_verify_your_location_if_this_issue_persists_verify_yourself_at_any_ubl_branch_if_you_are_in_pakistan_or_call_the_contact_center_if_you_are_abroad),
                    onPositiveClick = {
                        viewModel.isInternationalUser = true
                        findNavController().navigate(
                            SignUpECSetUpPasswordFragmentDirections.actionSignUpECSetUpPasswordFragmentToSignUpECOtpFragment(
                                false
                            )
                        )
                    },
                    onNegativeClick = {},
                ) {
                }.show(childFragmentManager)
            }
            // null is returned whether or not the dialog was shown. The outside-Pakistan choice
            // marks an international user and navigates to the OTP screen with false, while the
            // other choice and dismiss do nothing.
            return null
        } else {
            withContext(Dispatchers.Main) {
                LocationBprdLoader(this@SignUpECSetUpPasswordFragment)(this)
            }

            // Coordinates are kept as strings in APIHelper's shared fields; for example a latitude
            // of 31.5 is stored as "31.5". The area is copied unchanged.
            APIHelper.latitude = data.latLng.latitude.toString()
            APIHelper.longitude = data.latLng.longitude.toString()
            APIHelper.area = data.area
        }
        return data
    }

    /**
     * Unlike buildIn, the validator is animated out as one card rather than item by item. Motion
     * is played only when isFrom3DBack is true, and onAnimEnd is passed on as the finish callback.
     */
    override fun buildOutAnimation(
        isFrom3DBack: Boolean,
        onAnimEnd: () -> Unit,
    ) {
        buildOut(
            AnimModel(heading, ComponentAnimation.HEADING),
            AnimModel(subHeading, ComponentAnimation.SUB_HEADING),
            AnimModel(binding.password, ComponentAnimation.TEXT_FIELD),
            AnimModel(binding.componentPasswordValidator.root, ComponentAnimation.CARD),
            AnimModel(binding.reEnterPassword, ComponentAnimation.TEXT_FIELD),
            AnimModel(binding.componentContinue.root, ComponentAnimation.CARD),
            animate = isFrom3DBack,
            onFinished = onAnimEnd,
        )
    }

    /**
     * onAnimEnd defaults to nothing in other calls; here it carries the back handling, so that
     * work waits for buildOut's finish callback.
     */
    override fun onBackPress() {
        // Play the exit animation first, then hand the back press on.
        buildOutAnimation(onAnimEnd = { SignUpECSetUpPasswordFragmentOnBackPress1(this).invoke() })
    }

    /**
     * Each flow gets its own repeatWhenStarted block, so all of them are collected side by side.
     * collectLatest drops work still running for an older value when a newer one arrives.
     */
    private fun addObservers() {
        repeatWhenStarted { viewModel.isEightChar.collectLatest { ToggleStateCollector7(this@SignUpECSetUpPasswordFragment)(it) } }
        repeatWhenStarted {
            // Uppercase is the one rule whose indicator is updated inline. The other rules hand
            // their value to helper objects.
            viewModel.isUpperCase.collectLatest { binding.componentPasswordValidator.circleUppercase.setPasswordToggleBackground(it) }
        }
        repeatWhenStarted {
            // The helper is called with an explicit Continuation whose completion ignores the
            // result, built on the collector's coroutine context.
            viewModel.isLowerCase.collectLatest { PasswordToggleUpdater(this@SignUpECSetUpPasswordFragment, null).invoke(it, Continuation(coroutineContext) {}) }
        }
        repeatWhenStarted { viewModel.isNumber.collectLatest { ToggleStateCollector6(this@SignUpECSetUpPasswordFragment)(it) } }
        repeatWhenStarted {
            // Uses the same explicit-Continuation call as the lowercase observer, this time for
            // the rule that the password differs from the username.
            viewModel.isNotEqualToUsername.collectLatest { ValidationStateCollector(this@SignUpECSetUpPasswordFragment, null)(it, Continuation(coroutineContext) {}) }
        }
        // The continue button is enabled or disabled directly from isValidPassword, independent of
        // the individual rule indicators.
        repeatWhenStarted { viewModel.isValidPassword.collectLatest { binding.componentContinue.btnContinue.enable(it) } }
        repeatWhenStarted {
            viewModel.baseEvents.collectLatest {
                // Only ShowErrorMessage events produce a dialog; any other base event is ignored
                // here.
                if (it is BaseViewModel.BaseEvent.ShowErrorMessage) DialogBox.ok(it.msg).show(childFragmentManager)
            }
        }
        // Screen-specific events from the view model are all passed to AddObserversCollector.
        repeatWhenStarted { viewModel.events.collectLatest { AddObserversCollector(this@SignUpECSetUpPasswordFragment).invoke(it) } }
    }

    // The camera answer: granted opens the identity check.
    private fun handleCameraPermission(isGranted: Boolean) {
        // A denied permission leaves the screen as it is, with no message.
        if (isGranted) verificationLauncher.launch()
    }

    // The scanned CNIC is not the one given: done leaves sign-up.
    private fun onMismatchOkClick(@Suppress("UNUSED_PARAMETER") view: View) = onMismatchDismiss()

    /**
     * Ends sign-up: the current activity finishes and the shared view model moves to the base
     * activity.
     */
    private fun onMismatchDismiss() {
        requireActivity().finish()
        sharedViewModel.navigateToBaseActivity()
    }

    // The face did not match: try again reopens the check; the contact center moves the request to a branch.
    private fun onFaceMismatchPositiveClick() = verificationLauncher.launch()

    /**
     * The face mismatch message is sent to the branch API as the reason text.
     */
    private fun onFaceMismatchNegativeClick() {
        viewModel.callBranchApi(getString(R.string.it_seems_we_couldn_t_match_your_face_to_your_cnic))
    }

    /**
     * Left empty so that dismissing the face mismatch dialog keeps the user on this screen.
     */
    private fun onFaceMismatchDismiss() {}

    companion object {
        private val decodeTable = byteArrayOf()
        private const val DECODE_OFFSET = 238
        private var longKey = 3799468654242569291L
        private var cipherKeyFirst = '\u812a'
        private var cipherKeySecond = '\u3dc9'
        private var cipherKeyThird = '\uaedc'
        private var cipherKeyFourth = '\u6257'

        // Decodes an obfuscated string and stores the result in out[0].
        private fun decodeWithLongKey(length: Int, chars: CharArray, out: Array<Any?>) {
            val permuter = CharPermuter()
            val decoded = CharPermuter.permute(longKey xor 0xDA446EC43D8E9A58uL.toLong(), chars, length)
            permuter.index = 4
            while (permuter.index < decoded.size) {
                permuter.offset = permuter.index - 4
                val position = permuter.index
                val mixed = (decoded[permuter.index].code xor decoded[permuter.index % 4].code).toLong()
                val offset = permuter.offset.toLong()
                val key = longKey
                val charValue = try {
                    val charMethod = MethodLookup.getCached(-212998403) ?: run {
                        val seed: Byte = 0
                        MethodLookup.resolve(
                            (ViewConfiguration.getWindowTouchSlop() shr 8) + 106,
                            6 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                            (TextUtils.getOffsetAfter("", 0) + 53785).toChar(),
                            1294041955,
                            false,
                            decodeString(seed, seed.toShort(), seed.toShort()),
                            arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                        )
                    }
                    (charMethod as Method).invoke(null, mixed, offset, key) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decoded[position] = charValue
                try {
                    val advanceMethod = MethodLookup.getCached(1863778244) ?: run {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        MethodLookup.resolve(
                            (ViewConfiguration.getWindowTouchSlop() shr 8) + 60,
                            7 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                            (43250 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar(),
                            -780494246,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advanceMethod as Method).invoke(null, permuter, permuter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            out[0] = String(decoded, 4, decoded.size - 4)
        }

        // The decoders that these calls name: no piece holds them; the hidden table is not part of this build.
        private fun decodeString(first: Byte, second: Short, third: Short): String =
            throw IllegalStateException("The hidden string table is not part of this build")

        private fun decodeString2(length: Int, chars: CharArray, out: Array<Any?>): Unit =
            throw IllegalStateException("The hidden string table is not part of this build")

        private fun decodeString9(length: Int, chars: CharArray, out: Array<Any?>): Unit =
            throw IllegalStateException("The hidden string table is not part of this build")
    }
}
