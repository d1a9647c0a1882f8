/*
 * Turns the link/unlink view model's events into dialogs shown on the fragment's child fragment
 * manager. A success event picks a message from the view model's selected tab and shows it with
 * the current date. An OTP event shows either an auto-fetch or a manual OTP dialog, and both send
 * the entered code to the view model's linkDeLinkAccount. The OTPMode string that picks between
 * the two dialogs is rebuilt on each access by decodeString, which calls methods found at runtime
 * through MethodLookup and assembles characters from the companion's tables.
 */
package app.com.brd.ui.sidemenu.settings.accountlinking

import android.graphics.Color
import android.media.AudioTrack
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.com.brd.R
import app.com.brd.ui.sidemenu.settings.accountlinking.successdialog.LinkingAccountSuccessDialog
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.dialogs.otp.OTPAutoFetchDialog
import com.veldarex.shared.dialogs.otp.OTPDialog
import com.veldarex.shared.extensions.currentDate
import com.veldarex.shared.extensions.isDebug
import com.veldarex.shared.extensions.maskEmail
import com.veldarex.shared.extensions.show
import com.veldarex.shared.extensions.showOnce
import com.veldarex.shared.extensions.toLow
import java.lang.reflect.Method
import kotlinx.coroutines.flow.FlowCollector
import reflect.MethodLookup
import app.reflect.PositionHolder

/**
 * Keeps the fragment so every branch can reach its view model, string resources and child fragment
 * manager from inside the suspend emit.
 */
class LinkUnlinkAccountEventCollector(private val fragment: LinkUnlinkAccountFragment) :
    FlowCollector<LinkUnlinkAccountViewModel.Events> {
    override suspend fun emit(value: LinkUnlinkAccountViewModel.Events) {
        when (value) {
            is LinkUnlinkAccountViewModel.Events.ShowSuccessMessage -> {
                // Only tab position 0 gives the unlinking text; any other position, or a null tab
                // value (null == 0 is false), gives the linking text.
                val message = if (fragment.getViewModel.tabSelectedPosition.value == 0)
                    fragment.getString(R.string.unlinking_account)
                else fragment.getString(R.string.linking_account)

                val linkingAccountSuccessDialog = LinkingAccountSuccessDialog.display(
                    model = LinkingAccountSuccessDialog.Model(message, currentDate()),
                    onClose = {})
                linkingAccountSuccessDialog.show(fragment.childFragmentManager)
            }
            is LinkUnlinkAccountViewModel.Events.ShowOTPDialog -> {
                // The auto-fetch dialog is used only when isDebug() is false and the session's OTP
                // mode equals the decoded OTPMode; every other case falls through to the manual
                // dialog.
                if (!isDebug() && UserSession.isOTPMode == OTPMode) {
                    OTPAutoFetchDialog(
                        close = { otp ->
                            fragment.getViewModel.linkDeLinkAccount(otp)
                        },
                        onResendTimeUp = {
                            verificationUnsuccessful(fragment)
                        }
                    ).showOnce(fragment.childFragmentManager)
                } else {
                    // The session email is passed through toLow and then maskEmail before it is
                    // formatted into the passcode message.
                    val message = fragment.getString(
                        R.string.a_six_digit_one_time_passcode_is_sent_to_your_email_address,
                        UserSession.email.toLow().maskEmail()
                    )
                    OTPDialog(
                        otpMessage = message,
                        close = { otp ->
                            fragment.getViewModel.linkDeLinkAccount(otp)
                        },
                        resendAction = {
                            fragment.getViewModel.generateOTP()
                        }
                    ).showOnce(fragment.childFragmentManager)
                }
            }
        }
    }

    /**
     * The dialog's retry button requests a new OTP; dismissing it does nothing, so the user stays
     * without an open OTP dialog.
     */
    private fun verificationUnsuccessful(fragment: LinkUnlinkAccountFragment) {
        val verificationUnsuccessfulDialog =
            DialogBox.ok (
                msg = fragment.getString(R.string.we_could_not_verify_your_device),
                title = fragment.getString(R.string.verification_unsuccessful),
                buttonText = fragment.getString(R.string.try_again),
                onClick = { fragment.getViewModel.generateOTP() },
                onDismiss = {})
        verificationUnsuccessfulDialog.show(fragment.childFragmentManager)
    }

    companion object {
        /**
         * Shared XOR constant: offsetKey, lengthKey and table entries are XORed with it and then
         * truncated to int, byte or short before use.
         */
        private const val XOR_KEY = 0x2b0eaabdaf2d6d33L
        private const val offsetKey = -353610286
        private const val lengthKey = -1355977451
        private const val seedKey = 1952158425
        /**
         * Source bytes that buildName subtracts from after its first character.
         */
        private val nameBytes: ByteArray? = byteArrayOf()
        /**
         * Read only on the paths where the byte table is null; the byte-table branches use
         * byteTable instead.
         */
        private val shortTable: ShortArray? = null
        private val byteTable: ByteArray? = byteArrayOf(-24)

        // Decoded anew on every access.
        private val OTPMode: String
            get() {
                // One-slot out array that decodeString fills with the finished string.
                val result = arrayOfNulls<Any>(1)
                // Every argument is computed from framework calls at each access rather than
                // passed as a literal.
                decodeString(
                    (ViewConfiguration.getScrollBarSize() shr 8) - 39,
                    -1170290913 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                    View.resolveSizeAndState(0, 0, 0).toShort(),
                    (Color.rgb(0, 0, 0) + 16777243).toByte(),
                    612958279 + (ViewConfiguration.getPressedStateDuration() shr 16),
                    result
                )
                // intern returns the pool's canonical instance, so repeated accesses share one
                // String object even though each call rebuilds the characters.
                return (result[0] as String).intern()
            }

        // Rebuilds an obfuscated string through methods resolved at runtime and stores it in out[0].
        private fun decodeString(lengthSeed: Int, offset: Int, shift: Short, mask: Byte, seed: Int, out: Array<Any?>) {
            // Carries index, current, previous and count between the reflective character call and
            // the loop below, so both see the same cursor.
            val position = PositionHolder()
            val builder = StringBuilder()
            // The length comes from a method found by id in MethodLookup's cache, or resolved with
            // a name from buildName, and is invoked statically with lengthSeed and lengthKey.
            var length = try {
                val method = MethodLookup.getCachedMethod(-1536757839) ?: run {
                    val minVolume = AudioTrack.getMinVolume()
                    val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                    MethodLookup.resolveMethod(
                        (if (minVolume > 0f) 1 else if (minVolume == 0f) 0 else -1) + 184,
                        5 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1),
                        (AndroidCharacter.getMirror('0').code - 48).toChar(),
                        436898351, false, buildName(0, 1, 0),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                    )
                }
                (method as Method).invoke(null, lengthSeed, lengthKey) as Int
            } catch (e: Throwable) {
                // Rethrows the cause of a reflective failure (such as an
                // InvocationTargetException) so callers see the underlying exception, or the
                // throwable itself if there is none.
                throw e.cause ?: e
            }
            // A length of -1 means the real length must be read from a table; fromTable also moves
            // the start index one step further at the cursor setup.
            val fromTable = if (length == -1) 1 else 0
            if (fromTable != 0) {
                var table = byteTable
                if (table != null) {
                    // Each byte is passed through another reflected one-int method; the result
                    // replaces only the local table and is used for the null check below.
                    val decoded = ByteArray(table.size)
                    for (index in table.indices) {
                        decoded[index] = try {
                            val method = MethodLookup.getCachedMethod(1027704143) ?: run {
                                val complexValue = TypedValue.complexToFloat(0)
                                MethodLookup.resolveMethod(
                                    344 - (if (complexValue > 0f) 1 else if (complexValue == 0f) 0 else -1),
                                    5 - ExpandableListView.getPackedPositionChild(0L),
                                    TextUtils.indexOf("", "").toChar(),
                                    -2094145327, false, "",
                                    arrayOf<Class<*>>(Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, table[index].toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    table = decoded
                }
                if (table != null) {
                    // The length byte is read from the unconverted byteTable at the index returned
                    // by the reflective call.
                    val source = byteTable
                    val tableIndex = try {
                        val method = MethodLookup.getCachedMethod(-1536757839) ?: run {
                            MethodLookup.resolveMethod(
                                184 - View.MeasureSpec.getMode(0),
                                5 - TextUtils.lastIndexOf("", '0', 0),
                                View.resolveSizeAndState(0, 0, 0).toChar(),
                                436898351, false, buildName(0, 1, 0),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, offset, offsetKey) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Byte arithmetic wraps into -128..127, so a wrapped negative or zero result
                    // leaves the string empty.
                    length = ((source!![tableIndex].toLong() xor XOR_KEY).toInt().toByte() +
                            (lengthKey.toLong() xor XOR_KEY).toInt()).toByte().toInt()
                } else {
                    length = ((shortTable!![offset + (offsetKey.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY)
                        .toInt().toShort() + (lengthKey.toLong() xor XOR_KEY).toInt()).toShort().toInt()
                }
            }
            // For a non-positive length the builder stays empty and out[0] receives an empty
            // string.
            if (length > 0) {
                // The cursor starts at the end of the span and is decremented for each later
                // character, so the table is read backwards.
                position.index = offset + length - 2 + (offsetKey.toLong() xor XOR_KEY).toInt() + fromTable
                // The reflected four-argument method is given the cursor, seed, seedKey and
                // builder; its return value is cast to StringBuilder and must already have set
                // position.current, which becomes the first character.
                val appended = try {
                    val method = MethodLookup.getCachedMethod(1851659315) ?: run {
                        val minVolume = AudioTrack.getMinVolume()
                        MethodLookup.resolveMethod(
                            -16777074 - Color.rgb(0, 0, 0),
                            (if (minVolume > 0f) 1 else if (minVolume == 0f) 0 else -1) + 6,
                            (28755 - Color.alpha(0)).toChar(),
                            -802000467, false, buildName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, position, seed, seedKey, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (appended as StringBuilder).append(position.current)
                position.previous = position.current
                // This XORed copy only decides useBytes; the loop reads byteTable directly and
                // applies XOR_KEY to each entry itself.
                var table = byteTable
                if (table != null) {
                    val decoded = ByteArray(table.size)
                    for (index in table.indices) {
                        decoded[index] = (table[index].toLong() xor XOR_KEY).toInt().toByte()
                    }
                    table = decoded
                }
                val useBytes = if (table != null) 1 else 0
                position.count = 1
                // Starting from count 1, the loop appends length - 1 more characters, so the
                // string ends up with exactly length characters.
                while (position.count < length) {
                    if (useBytes != 1) {
                        val entry = (shortTable!![position.index--].toLong() xor XOR_KEY).toInt().toShort()
                        // Each character is the previous character's code plus ((entry + shift)
                        // truncated) XOR mask; for example previous 97, a truncated sum of 3 and
                        // mask 1 give 97 + 2 = 99.
                        position.current =
                            (position.previous.code + ((entry + shift).toShort().toInt() xor mask.toInt())).toChar()
                    } else {
                        val entry = (byteTable!![position.index--].toLong() xor XOR_KEY).toInt().toByte()
                        position.current =
                            (position.previous.code + ((entry + shift).toByte().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(position.current)
                    position.previous = position.current
                    position.count++
                }
            }
            // out[0] is always written unless a reflective call threw first.
            out[0] = builder.toString()
        }

        // Builds a method name for the runtime lookup.
        private fun buildName(lengthSeed: Byte, valueSeed: Short, indexSeed: Int): String {
            // Both index and value derive from the seeds: value starts at 110 - 2 × valueSeed, and
            // the output length is 1 - 3 × lengthSeed.
            var index = indexSeed * 2 + 4
            val source = nameBytes
            var value = 110 - valueSeed * 2
            val scaled = lengthSeed * 3
            val result = ByteArray(1 - scaled)
            val last = 0 - scaled
            var position = 0
            // With a null source, the first value becomes last - index instead of the seeded
            // value.
            if (source == null) {
                value = last + -index
                index++
            }
            while (true) {
                result[position] = value.toByte()
                // With lengthSeed 0, last is 0, so the loop returns after writing the first value
                // and never reads source.
                if (position == last) {
                    // Masking with 0xff maps each stored byte to a character from 0 to 255 instead
                    // of a sign-extended value.
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                position++
                value += -source!![index]
                index++
            }
        }
    }

}
