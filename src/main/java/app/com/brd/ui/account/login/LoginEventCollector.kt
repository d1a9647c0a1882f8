/*
 * Turns each login event from the login view model into a UI action on the owning LoginFragment:
 * showing dialogs, starting activities, toggling the sign-in loader, or calling back into the
 * fragment's view model. The emit method branches on the event type and works through fragment
 * members, APIHelper's static fields and DialogBox; the collector keeps no state of its own beyond
 * the fragment reference. Text that is not a string resource is rebuilt at run time by private
 * companion helpers, which feed numeric arguments to static methods resolved through MethodLookup.
 * Follow-up work such as API calls and permission requests sits in the lambdas handed to
 * DialogBox, so it runs only when the user acts on a dialog.
 */
package app.com.brd.ui.account.login

import android.content.Intent
import android.os.Parcelable

import app.com.brd.App
import app.com.brd.R
import app.com.brd.ui.activities.MainActivity
import app.com.brd.ui.activities.OutsideActivity
import app.com.brd.utils.PermissionsManager

import reflect.MethodLookup
import app.reflect.PairHolder
import app.reflect.PositionHolder

import com.welrotec.mfs.mwsdk.payment.sdkconfig.SDKDataController
import com.veldarex.bmvbase.data.models.BMVModel
import com.veldarex.shared.analytics.FCMChannelUtilsProvider
import com.veldarex.shared.data.api.helper.APIHelper
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.hasLocationPermission
import com.veldarex.shared.extensions.isLocationEnabled
import com.veldarex.shared.extensions.openAppSystemSettings
import com.veldarex.shared.extensions.show

import java.lang.reflect.Method

import kotlinx.coroutines.flow.FlowCollector

/**
 * Passed as the collector for the view model's event flow, so emit runs once for each event the
 * flow delivers, in delivery order.
 */
class LoginEventCollector(private val loginFragment: LoginFragment) :
    FlowCollector<LoginViewModel.LoginEvents> {

    /**
     * Everything here reaches the fragment through requireContext, requireActivity or
     * childFragmentManager, so an event that arrives while the fragment is detached makes the
     * require calls throw IllegalStateException.
     */
    override suspend fun emit(event: LoginViewModel.LoginEvents) {
        // Lazy, so the key is decoded only in the branches that start OutsideActivity, and at most
        // once per emit call.
        val screenExtraKey by lazy { decodeString(-21, 112303649, -32, 0, 1731569840) }
        when (event) {
            is LoginViewModel.LoginEvents.ShowErrorMessage -> {
                // Both the click and the dismiss callback restore the login fields, so they come
                // back however the user closes the dialog.
                DialogBox.ok(
                    event.msg,
                    onClick = { loginFragment.setLoginFieldsVisibility(true) },
                    onDismiss = { loginFragment.setLoginFieldsVisibility(true) }
                ).show(loginFragment.childFragmentManager)
            }

            is LoginViewModel.LoginEvents.SuccessExistingUserMobRegRooted -> {
                loginFragment.showOTPDialog()
            }

            is LoginViewModel.LoginEvents.NavigateToLoginGraph -> {
                // The checks run in order: missing permission, then location service switched off,
                // then location data. Location data is read only after both earlier checks pass.
                if (!loginFragment.hasLocationPermission()) {
                    // Of the three trailing callbacks, only the second does anything: it opens the
                    // app's system settings page.
                    DialogBox.okCancel(
                        decodeString(-32, 112303677, 111, 0, 1731569790),
                        loginFragment.getString(R.string.location_permission_required),
                        loginFragment.getString(R.string.cancel),
                        loginFragment.getString(R.string.settings),
                        loginFragment.getString(R.string.ubl_requires_access_to_your_phone_s_location_services),
                        {},
                        { loginFragment.openAppSystemSettings() },
                        {}
                    ).show(loginFragment.childFragmentManager)
                } else if (!loginFragment.isLocationEnabled()) {
                    // Tapping the button starts an activity from an Intent whose action is a
                    // decoded string. Dismissing does nothing.
                    DialogBox.ok(
                        loginFragment.getString(R.string.turn_on_location_msg),
                        onClick = {
                            loginFragment.startActivity(Intent(decodeString(3, 112303609, -101, 0, 1731569822)))
                        },
                        onDismiss = {}
                    ).show(loginFragment.childFragmentManager)
                } else {
                    // A null result ends the branch with no dialog and no navigation.
                    val data = loginFragment.getLocationBPRD()
                    if (data != null) {
                        // True sends the user straight to OutsideActivity with screen value 3 and
                        // the account model. False shows the choice dialog instead.
                        if (data.isPK) {
                            val intent = Intent(loginFragment.requireContext(), OutsideActivity::class.java)
                                .putExtra(screenExtraKey, 3)
                            // The model is filled from APIHelper's static cnic, mobile number and
                            // account number, with an empty second field. The cast selects the
                            // Parcelable overload of putExtra and throws ClassCastException at run
                            // time if BMVModel is not Parcelable.
                            val model = BMVModel(
                                APIHelper.cnic,
                                "",
                                APIHelper.mobileNumber,
                                APIHelper.strAccountNumber
                            ) as Parcelable
                            // The extra key comes from the same decode arguments as in the
                            // congratulations branch, so both screens receive the model under one
                            // key.
                            loginFragment.startActivity(
                                intent.putExtra(decodeString(-25, 112303665, 76, 0, 1731569823), model)
                            )
                        } else {
                            // The title uses the same decode arguments as the permission dialog
                            // and the moved-to-branch dialog, so all three share one title string.
                            DialogBox.okCancel(
                                decodeString(-32, 112303677, 111, 0, 1731569790),
                                loginFragment.getString(R.string.alert),
                                loginFragment.getString(R.string.verify_through_contact_center),
                                loginFragment.getString(R.string.continue_on_app),
                                loginFragment.getString(R.string.we_have_detected_you_are_outside_of_pakistan),
                                {
                                    // The first callback asks the view model to call the branch
                                    // API with a decoded argument.
                                    loginFragment.viewModel.callBranchApi(
                                        decodeString(-29, 112303601, -17, 0, 1731569793)
                                    )
                                },
                                {
                                    // The second callback launches verification directly when the
                                    // permission is already granted. Otherwise it requests the
                                    // permission through cameraPermissionLauncher. Both calls
                                    // decode the permission name from the same arguments.
                                    if (with(PermissionsManager) { loginFragment.isPermissionAlreadyGranted(
                                            decodeChars(53503, charArrayOf())
                                        ) }
                                    ) {
                                        loginFragment.verificationLauncher.launch()
                                    } else {
                                        loginFragment.cameraPermissionLauncher.launch(
                                            decodeChars(53503, charArrayOf())
                                        )
                                    }
                                },
                                {}
                            ).show(loginFragment.childFragmentManager)
                        }
                    }
                }
            }

            is LoginViewModel.LoginEvents.SuccessMobSignInRooted -> {
                // The countdown is cancelled first so it cannot fire after this screen goes away.
                // finish() only schedules the activity's end, so the fragment can still start
                // MainActivity afterwards.
                loginFragment.loginCountDownTimer.cancel()
                loginFragment.requireActivity().finish()
                FCMChannelUtilsProvider.fcmChannelUtils.unsubAnonymousUsers()
                val intent = Intent(loginFragment.requireContext(), MainActivity::class.java)
                // CLEAR_TOP removes any activities above an existing MainActivity in the task
                // instead of stacking a second one on top.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                loginFragment.startActivity(intent)
            }

            is LoginViewModel.LoginEvents.NavigateToScanQRFragment -> {
                // putExtras runs after putExtra, so a bundle entry under the same key replaces the
                // screen value 5.
                loginFragment.startActivity(
                    Intent(loginFragment.requireContext(), OutsideActivity::class.java)
                        .putExtra(screenExtraKey, 5)
                        .putExtras(event.bundle)
                )
            }

            is LoginViewModel.LoginEvents.GenerateDefaultAccountQrFragment -> {
                // Same pattern as the QR scan branch, with screen value 9. Bundle entries under
                // the same key again take precedence.
                loginFragment.startActivity(
                    Intent(loginFragment.requireContext(), OutsideActivity::class.java)
                        .putExtra(screenExtraKey, 9)
                        .putExtras(event.bundle)
                )
            }

            // No is-check here: this event is a single object, so the branch matches by equality.
            LoginViewModel.LoginEvents.NavigateToForgotPasswordScreen -> {
                loginFragment.startActivity(
                    Intent(loginFragment.requireContext(), OutsideActivity::class.java)
                        .putExtra(screenExtraKey, 1)
                )
            }

            is LoginViewModel.LoginEvents.ShowBlockedMessage -> {
                // The loader's dialog can be null before the loader has been shown. It is checked
                // and closed so the blocked message does not appear underneath it.
                val dialog = loginFragment.signInLoader.dialog
                if (dialog != null && dialog.isShowing) {
                    dialog.dismiss()
                }
                // Only a click callback is passed, so dismissing uses DialogBox's default.
                // Clicking starts the forgot-credentials flow through the view model.
                DialogBox.ok(
                    loginFragment.getString(R.string.forgot_password_msg),
                    onClick = { loginFragment.viewModel.onForgotCredentialsClicked() }
                ).show(loginFragment.childFragmentManager)
            }

            is LoginViewModel.LoginEvents.ShowFraudPopUp -> {
                // The shown flag is recorded before the dialog opens. SetFraudPopUpNotShown is the
                // event that clears it.
                loginFragment.fraudShowed()
                loginFragment.showFraudDialog()
            }

            LoginViewModel.LoginEvents.SetFraudPopUpNotShown -> {
                loginFragment.fraudNotShowed()
            }

            LoginViewModel.LoginEvents.ShowSignInLoader -> {
                // Shown as a DialogFragment under a decoded tag. HideSignInLoader dismisses the
                // same loader instance.
                loginFragment.signInLoader.show(
                    loginFragment.childFragmentManager,
                    decodeChars(53401, charArrayOf())
                )
            }

            LoginViewModel.LoginEvents.HideSignInLoader -> {
                loginFragment.signInLoader.dismiss()
            }

            is LoginViewModel.LoginEvents.ShowFirstTimeSignInDialog -> {
                // SDK data is wiped as soon as the event arrives, before the dialog opens, so it
                // is cleared whether the user answers yes or no.
                SDKDataController.INSTANCE.wipeAll(App.context)
                // The message is chosen by comparing APIHelper.isBMV with a decoded one-character
                // string. A match selects the already-registered text; anything else, including
                // null, selects the safety text.
                val message = if (APIHelper.isBMV == decodeChars(11393, charArrayOf('\u30c2'))) {
                    loginFragment.getString(R.string.you_already_have_a_device_registered_with_ubl)
                } else {
                    loginFragment.getString(R.string.for_your_safety)
                }
                // Yes continues sign-in through callOTPOrMobSignIn. No and dismiss leave the user
                // on the login screen.
                DialogBox.okCancel(
                    title = loginFragment.getString(R.string.alert_),
                    positiveText = loginFragment.getString(R.string.yes),
                    negativeText = loginFragment.getString(R.string.no),
                    message = message,
                    onPositiveClick = { loginFragment.viewModel.callOTPOrMobSignIn() },
                    onNegativeClick = {},
                    onDismiss = {}
                ).show(loginFragment.childFragmentManager)
            }

            is LoginViewModel.LoginEvents.ShowExistingDeviceMessage -> {
                // Same layout as the first-time dialog, but yes binds the device through
                // callDeviceBindingApi(false).
                DialogBox.okCancel(
                    title = loginFragment.getString(R.string.alert_),
                    positiveText = loginFragment.getString(R.string.yes),
                    negativeText = loginFragment.getString(R.string.no),
                    message = loginFragment.getString(R.string.for_your_safety),
                    onPositiveClick = { loginFragment.viewModel.callDeviceBindingApi(false) },
                    onNegativeClick = {},
                    onDismiss = {}
                ).show(loginFragment.childFragmentManager)
            }

            is LoginViewModel.LoginEvents.ShowMovedToBranchPopUp -> {
                // The message comes from the event. The title comes from the shared decode
                // arguments. Both callbacks are empty, so closing the dialog only hides it.
                DialogBox.ok(
                    event.msg,
                    decodeString(-32, 112303677, 111, 0, 1731569790),
                    loginFragment.getString(R.string.pending_verification),
                    loginFragment.getString(R.string.done),
                    {},
                    {}
                ).show(loginFragment.childFragmentManager)
            }

            is LoginViewModel.LoginEvents.NavigateToCongratulationsScreen -> {
                // Logout runs before the model is built, so the model carries whatever APIHelper
                // holds after logout.
                loginFragment.logout()
                val intent = Intent(loginFragment.requireContext(), OutsideActivity::class.java)
                    .putExtra(screenExtraKey, 10)
                val model = BMVModel(
                    APIHelper.cnic,
                    "",
                    APIHelper.mobileNumber,
                    APIHelper.strAccountNumber
                ) as Parcelable
                loginFragment.startActivity(
                    intent.putExtra(decodeString(-25, 112303665, 76, 0, 1731569823), model)
                )
            }

            is LoginViewModel.LoginEvents.NavigateToSmartAccount -> {
                loginFragment.navigateToSmartAccount(event.locationData)
            }
        }
    }

    /**
     * Private, so these constants and decoders are reachable only from emit.
     */
    private companion object {
        /**
         * XORed with table entries and keys before they are narrowed. Only the low bits that
         * survive toInt, toByte or toShort affect the results.
         */
        private const val TABLE_MASK = 0x2b0eaabdaf2d6d33L

        /**
         * Read by decodeName. Each byte after the first subtracts the next entry from a running
         * value.
         */
        private val nameTable = byteArrayOf()
        /**
         * Read by decodeString only on the paths where byteTable is null.
         */
        private val shortTable: ShortArray? = null
        /**
         * Its nullness decides whether decodeString reads bytes or shorts. Each entry is XORed
         * with TABLE_MASK when read.
         */
        private val byteTable: ByteArray? = byteArrayOf()
        /**
         * These keys are passed to the resolved methods or, after masking with TABLE_MASK, added
         * to indexes and lengths in decodeString.
         */
        private const val offsetKey = 1449332540
        private const val lengthKey = -1355977451
        private const val builderKey = 937900784
        /**
         * XORed with a second constant to give the single mask applied to every value in
         * decodeChars.
         */
        private const val charSeed = 1588153205925258261L

        // Resolves a hidden static method (cached or created on demand) and invokes it,
        // rethrowing the underlying cause of any failure.
        private fun invokeHidden(
            id: Int,
            first: Int,
            second: Int,
            third: Char,
            key: Int,
            name: String,
            types: Array<Class<*>>,
            vararg args: Any?
        ): Any? {
            try {
                // The cache is tried first by id. The remaining arguments matter only when the
                // method has to be created.
                val method = MethodLookup.find(id)
                    ?: MethodLookup.create(first, second, third, key, false, name, types)
                // The null receiver means the resolved method must be static. Reflection wraps
                // anything it throws in InvocationTargetException.
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Unwrapping the cause lets callers see the method's own exception. A failure with
                // no cause is rethrown unchanged.
                throw e.cause ?: e
            }
        }

        /**
         * Nothing else in the decodeChars loops changes holder.index, so those loops end only if
         * this call moves it forward.
         */
        private fun advance(holder: PositionHolder) {
            invokeHidden(
                2115236661, 30, 6, 0.toChar(), -1065380181, "",
                arrayOf<Class<*>>(Any::class.java, Any::class.java), holder, holder
            )
        }

        // Decodes an obfuscated character array into a string.
        private fun decodeChars(key: Int, chars: CharArray): String {
            // The key is stored on the holder because the per-character call receives the holder,
            // not the key.
            val holder = PositionHolder()
            holder.key = key
            val length = chars.size
            // Two passes: the first fills these longs, the second narrows them to characters.
            val values = LongArray(length)
            holder.index = 0
            while (holder.index < chars.size) {
                // Captured before the call, so the result lands in the slot that was read whatever
                // the call does to the holder.
                val position = holder.index
                val value = invokeHidden(
                    -80743950, 36, 6, 36910.toChar(), 1162056812, "",
                    arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java),
                    chars[holder.index].code, holder, holder
                ) as Long
                values[position] = value xor (charSeed xor 0x2513b1a0286094e7L)
                advance(holder)
            }
            val result = CharArray(length)
            // Reset so the second pass walks the same positions from the start.
            holder.index = 0
            while (holder.index < chars.size) {
                // toInt().toChar() keeps the low 16 bits. For example, 0x10041 becomes the
                // character with code 0x41.
                result[holder.index] = values[holder.index].toInt().toChar()
                advance(holder)
            }
            return String(result)
        }

        // Decodes an obfuscated string from the byte or short table.
        private fun decodeString(lengthSeed: Int, offset: Int, delta: Short, mask: Byte, builderSeed: Int): String {
            // The holder carries the read index, the current and previous characters, and the
            // count between the resolved call and the loop.
            val holder = PairHolder()
            val builder = StringBuilder()
            var length = invokeHidden(
                -1536757839, 184, 6, 0.toChar(), 436898351, decodeName(0, 0, 0),
                arrayOf<Class<*>>(Int::class.java, Int::class.java), lengthSeed, lengthKey
            ) as Int
            // A result of -1 means the length must be read from a table. The flag also adds 1 to
            // the start index below.
            val fromTable = if (length == -1) 1 else 0
            if (fromTable != 0) {
                var table = byteTable
                if (table != null) {
                    val decoded = ByteArray(table.size)
                    var position = 0
                    while (position < table.size) {
                        decoded[position] = invokeHidden(
                            1027704143, 344, 6, 0.toChar(), -2094145327, "",
                            arrayOf<Class<*>>(Int::class.java), table[position].toInt()
                        ) as Byte
                        position++
                    }
                    table = decoded
                }
                // A non-null byte table selects the byte formula; otherwise the short table is
                // used. Narrowing to Byte or Short before toInt wraps the length into that type's
                // signed range.
                length = if (table != null) {
                    val index = invokeHidden(
                        -1536757839, 184, 6, 0.toChar(), 436898351, decodeName(0, 0, 0),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java), offset, offsetKey
                    ) as Int
                    ((byteTable!![index].toLong() xor TABLE_MASK).toInt().toByte() +
                            (lengthKey.toLong() xor TABLE_MASK).toInt()).toByte().toInt()
                } else {
                    ((shortTable!![offset + (offsetKey.toLong() xor TABLE_MASK).toInt()].toLong() xor TABLE_MASK)
                        .toInt().toShort() + (lengthKey.toLong() xor TABLE_MASK).toInt()).toShort().toInt()
                }
            }
            // A zero or negative length skips decoding and returns an empty builder.
            if (length > 0) {
                // Reads go downward through holder.index--, so characters are taken from the table
                // from this index back toward the offset.
                holder.index = offset + length - 2 + (offsetKey.toLong() xor TABLE_MASK).toInt() + fromTable
                // The resolved call receives the holder, seeds and builder, and returns a builder.
                // The first character is appended to that builder, and holder.current becomes the
                // base for the next character.
                val target = invokeHidden(
                    1851659315, 142, 6, 28755.toChar(), -802000467, decodeName(0, 0, 1),
                    arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java),
                    holder, builderSeed, builderKey, builder
                ) as StringBuilder
                target.append(holder.current)
                holder.previous = holder.current
                // Only whether the table exists matters here. It sets useBytes, while the loop
                // reads byteTable itself and applies the mask inline.
                var table = byteTable
                if (table != null) {
                    val decoded = ByteArray(table.size)
                    for (position in table.indices) {
                        decoded[position] = (table[position].toLong() xor TABLE_MASK).toInt().toByte()
                    }
                    table = decoded
                }
                val useBytes = table != null
                // Starts at 1 because the first character is already appended. For a length of 4,
                // counts 1, 2 and 3 add three more characters.
                holder.count = 1
                while (holder.count < length) {
                    if (useBytes) {
                        val value = (byteTable!![holder.index--].toLong() xor TABLE_MASK).toInt().toByte()
                        // Each character is the previous code plus the narrowed (value + delta)
                        // XORed with mask. For example, previous 100, sum 5 and mask 3 give 100 +
                        // 6 = 106.
                        holder.current =
                            (holder.previous.code + ((value + delta).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (shortTable!![holder.index--].toLong() xor TABLE_MASK).toInt().toShort()
                        holder.current =
                            (holder.previous.code + ((value + delta).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(holder.current)
                    holder.previous = holder.current
                    holder.count++
                }
            }
            return builder.toString()
        }

        // Builds the name passed when a hidden method has to be created.
        private fun decodeName(count: Int, step: Int, start: Int): String {
            // The first byte is start * 2 + 108. Each later byte subtracts the next nameTable
            // entry from the running value.
            var value = start * 2 + 108
            var position = 3 - step * 4
            // When count is 0 the length is 1, so the loop writes a single byte and returns before
            // reading the table.
            val length = 1 - count * 2
            val table = nameTable
            val result = ByteArray(length)
            var written = 0
            while (true) {
                result[written] = value.toByte()
                if (++written == length) {
                    // Bytes are masked with 0xff, so each one maps to a character code from 0 to
                    // 255.
                    return String(CharArray(length) { (result[it].toInt() and 0xff).toChar() })
                }
                position++
                value += -table[position]
            }
        }
    }
}
