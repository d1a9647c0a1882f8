/*
 * Turns card-management view-model events into navigation actions and dialogs on the owning
 * fragment. Each emitted event is matched by type, and then either navigates with generated
 * directions or shows a dialog whose callbacks call back into the fragment's view model. Dialog
 * titles and button labels come from decodeString in the companion. decodeString permutes a char
 * array, then rewrites it one char at a time through two static methods found by reflection. The
 * lookups go through MethodLookup's cache and are resolved only on a cache miss.
 */
package app.com.brd.ui.account.cardmanagement.manage

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.View

import androidx.navigation.fragment.findNavController

import app.com.brd.R
import com.veldarex.shared.extensions.navigate

import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.dialogs.otp.OTPDialog
import com.veldarex.shared.extensions.show

import java.lang.reflect.Method

import kotlinx.coroutines.flow.FlowCollector

import app.reflect.CharPermuter
import reflect.MethodLookup

/**
 * Collects ManageCardEvent values for the given fragment and holds no state of its own beyond that
 * fragment.
 */
class ManageCardEventCollector<T>(private val fragment: ManageCardFragment) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast is unchecked, so any emitted value that is not a ManageCardEvent throws
        // ClassCastException here, before any branch runs.
        val event = value as ManageCardViewModel.ManageCardEvent
        when (event) {
            is ManageCardViewModel.ManageCardEvent.NavigateToTapAndPayScreen -> {
                fragment.findNavController().navigate(
                    ManageCardFragmentDirections.actionManageCardFragmentToManageUBLPayFragment(
                        event.card
                    )
                )
            }
            is ManageCardViewModel.ManageCardEvent.NavigateToSetupTapAndPayScreen -> {
                // The event's card must be non-null here, or the !! throws before navigation.
                fragment.findNavController().navigate(
                    ManageCardFragmentDirections.actionManageCardFragmentToSetupTapAndPayFragment(
                        event.card!!
                    )
                )
            }
            is ManageCardViewModel.ManageCardEvent.ShowErrorMessage -> {
                // Both the onClick callback and the trailing callback go to the same
                // card-management graph, so the dialog leads there whichever callback fires.
                DialogBox.ok(
                    event.msg,
                    decodeString(1 - View.resolveSize(0, 0), charArrayOf()).intern(),
                    buttonText = decodeString(1 - View.combineMeasuredStates(0, 0), charArrayOf()).intern(),
                    onClick = { _ ->
                        fragment.navigate(R.id.account_card_management_graph)
                    }) {
                    fragment.navigate(R.id.account_card_management_graph)
                }.show(fragment.childFragmentManager)
            }
            is ManageCardViewModel.ManageCardEvent.OTPGeneratedCardUnlock ->
                OTPDialog(close = {
                    fragment.getViewModel.unlockDebitCard(
                        event.msg,
                        it,
                        decodeString(TextUtils.indexOf("", "", 0, 0) + 1, charArrayOf()).intern()
                    )

                },
                    resendAction = {
                        fragment.getViewModel.onResendOTP(event.msg)
                    }
                ).show(fragment.childFragmentManager)
            is ManageCardViewModel.ManageCardEvent.ShowSuccessMessage -> {
                // Only the sign of this length feeds the seed for the title text.
                val length = PointF.length(0.0f, 0.0f)
                DialogBox.ok(
                    event.msg,
                    decodeString(
                        (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 1,
                        charArrayOf()
                    ).intern(),
                    buttonText = decodeString(TextUtils.getOffsetAfter("", 0) + 1, charArrayOf()).intern(),
                    onClick = { _ ->
                        fragment.navigate(R.id.account_card_management_graph)

                    }) {
                    fragment.navigate(R.id.account_card_management_graph)
                }.show(fragment.childFragmentManager)
            }
            is ManageCardViewModel.ManageCardEvent.OTPGeneratedCreditCardActivation ->
                OTPDialog(close = {

                    fragment.getViewModel.doCreditCardActivationDeactivationRequest(
                        event.type,
                        it
                    )

                },
                    resendAction = {
                        fragment.getViewModel.onResendOTP(event.msg)
                    }).show(fragment.childFragmentManager)
            is ManageCardViewModel.ManageCardEvent.NavigateToActivateCardFragment -> {
                // The activation screen opens with the expiry field and the set-PIN step both
                // turned off.
                fragment.findNavController().navigate(
                    ManageCardFragmentDirections.actionManageCardFragmentToActivateCardFragment(
                        card = event.card,
                        showExpiryField = false,
                        showSetPin = false
                    )
                )
            }
            is ManageCardViewModel.ManageCardEvent.NavigateToDebitCardSetting -> {
                // As with the setup screen, a null card throws from the !! before navigating.
                fragment.findNavController().navigate(
                    ManageCardFragmentDirections.actionManageCardFragmentToDebitCardSettingFragment(
                        event.card!!))
            }
            is ManageCardViewModel.ManageCardEvent.NavigateToNotificationsFragment -> {
                // Navigation runs inside the callback given to buildOutAnimation rather than
                // directly.
                fragment.buildOutAnimation(true) {
                    fragment.findNavController().navigate(
                        ManageCardFragmentDirections.actionManageCardFragmentToNotificationsFragment()
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Used twice: XORed with a second constant to key the permutation, and passed unchanged
         * into every per-char decode call.
         */
        private const val CIPHER_KEY = 7034254123398068685L
        /**
         * Read by methodName as the source of byte deltas.
         */
        private val NAME_BYTES = byteArrayOf()

        // Decodes an encoded string literal; the first four chars of the decoded buffer are a header.
        private fun decodeString(seed: Int, data: CharArray): String {
            val permuter = CharPermuter()
            // The permuted array still has a four-char header; the loop below rewrites only the
            // chars after it, and the return drops the header.
            val chars = CharPermuter.permute(CIPHER_KEY xor 0xDA446EC43D8E9A58uL.toLong(), data, seed)
            permuter.position = 4
            while (permuter.position < chars.size) {
                // The offset counts from the first char after the header, so position 4 gives
                // offset 0.
                permuter.offset = permuter.position - 4
                val index = permuter.position
                // Each char is XORed with one header char, picked by position % 4, before being
                // handed to the resolved method.
                val mixed = (chars[permuter.position].code xor chars[permuter.position % 4].code).toLong()
                val decoded: Char
                try {
                    val args = arrayOf<Any?>(mixed, permuter.offset.toLong(), CIPHER_KEY)
                    // Uses the cached Method if there is one; otherwise resolve builds it, with a
                    // name taken from methodName.
                    var method = MethodLookup.cached(-212998403)
                    if (method == null) {
                        val zero: Byte = 0
                        method = MethodLookup.resolve(
                            TextUtils.lastIndexOf("", '0', 0, 0) + 107,
                            Color.argb(0, 0, 0, 0) + 6,
                            (53785 - Drawable.resolveOpacity(0, 0)).toChar(),
                            1294041955,
                            false,
                            methodName(zero.toInt(), zero, zero.toShort()),
                            arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                        )
                    }
                    // The call is static (null receiver) and must return a Char, which replaces
                    // the char at the saved index.
                    decoded = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Rethrows the cause, such as the target's own exception wrapped by
                    // reflection, and falls back to the throwable itself when there is no cause.
                    throw e.cause ?: e
                }
                chars[index] = decoded
                try {
                    // Nothing else in this loop changes permuter.position, so the loop only moves
                    // forward through this resolved call, which gets the permuter as both
                    // arguments.
                    var advance = MethodLookup.cached(1863778244)
                    if (advance == null) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        advance = MethodLookup.resolve(
                            TextUtils.indexOf("", '0') + 61,
                            (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 5,
                            (43249 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)).toChar(),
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
            // Skips the four header chars; an array of four or fewer chars makes the loop run zero
            // times.
            return String(chars, 4, chars.size - 4)
        }

        // Builds the name of the reflectively looked-up decoding method.
        private fun methodName(seed: Int, step: Byte, length: Short): String {
            // With the all-zero arguments passed from decodeString, value is 67, size is 1 and
            // index is 4.
            var value = 67 - seed * 2
            val source: ByteArray? = NAME_BYTES
            val size = 1 - length * 3
            var index = 4 - step * 4
            val out = ByteArray(size)
            var written = 0
            // NAME_BYTES is non-null, so this branch does not run for the field as declared.
            if (source == null) {
                value = index + size
                index++
            }
            while (true) {
                out[written] = value.toByte()
                if (++written == size) {
                    // Each byte is masked to 0..255 before it becomes a char, so negative bytes
                    // map to the upper half of that range.
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                // With size 1, the return above happens after the first byte, so this read of the
                // source is never reached; larger sizes add one delta from the source per byte.
                value += source!![index]
                index++
            }
        }
    }
}
