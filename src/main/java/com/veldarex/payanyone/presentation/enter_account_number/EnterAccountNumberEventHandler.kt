/*
 * Turns events from the enter-account-number view model into UI actions on the fragment.
 * Navigation events hand a navigate call to the fragment's out animation, using directions built
 * from the event. Dialog events show either a payment-option dialog or a phone-number picker, and
 * a single contact is written straight into the account field. handleEvent is the entry point and
 * calls the two navigate helpers and setContactFromList. decodeString builds the payment dialog's
 * tag, and decodeChunk supplies the name arguments for its reflective method lookups.
 */
package com.veldarex.payanyone.presentation.enter_account_number

import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.veldarex.payanyone.databinding.PaFragmentEnterAccountNumberBinding
import com.veldarex.payanyone.presentation.dialogs.ChoosePaymentOptionDialog
import com.veldarex.payanyone.presentation.enter_account_number.EnterAccountNumberViewModel.Events
import com.veldarex.shared.dialogs.SelectPhoneNumDialogBox
import com.veldarex.shared.extensions.show
import app.reflect.IntHolder
import reflect.MethodLookup
import java.lang.reflect.Method
import java.nio.charset.StandardCharsets

/**
 * Source characters for decodeString, read from offset `data`; data + number must not exceed its
 * size.
 */
private val encodedChars: CharArray = charArrayOf()

/**
 * Passed unchanged to the second resolved helper for every character, together with its position
 * and the index character.
 */
private val seedValue: Long = 3578758682443228705L

/**
 * Deltas that decodeChunk adds to its running byte, read from offset pos onward.
 */
private val these: ByteArray = byteArrayOf()

/**
 * 2 % 2 is zero, so the when always runs; the trailing let discards its value so the function
 * returns Unit.
 */
internal suspend fun handleEvent(fragment: EnterAccountNumberFragment, events: Events): Unit = (if ((2 % 2) != 0) throw NullPointerException() else when (events) {
    is Events.NavigateToSelectBankScreen -> {
        // Built before the animation so the callback captures directions that already carry the
        // account number.
        val directions: NavDirections = EnterAccountNumberFragmentDirections.actionAccountNumberFragmentToSelectBankFragment(events.accountNumber)
        // The navigate call is passed as the callback to buildOutAnimation(true) rather than run
        // directly.
        fragment.buildOutAnimation(true) {
            if ((2 % 2) != 0) {
                navigateToSelectBank(fragment = fragment, directions = directions)
                Object().hashCode()
                throw NullPointerException()
            } else {
                navigateToSelectBank(fragment = fragment, directions = directions)
            }
        }
    }
    is Events.NavigateToPayScreen -> {
        val directions: NavDirections = EnterAccountNumberFragmentDirections.actionAccountNumberFragmentToPayAnyonePayFragment(events.payee)
        fragment.buildOutAnimation(true) {
            if ((2 % 2) != 0) {
                navigateToPay(fragment = fragment, directions = directions)
                throw NullPointerException()
            } else {
                navigateToPay(fragment = fragment, directions = directions)
            }
        }
    }
    is Events.ShowChoosePaymentOptionDialog -> {
        // Stored on the fragment first and then read back, so the fragment keeps the same instance
        // it shows.
        fragment.choosePaymentOptionDialog = ChoosePaymentOptionDialog.instance(events.payeeName, events.accountNumber, events.bankName)
        val dialog: DialogFragment = fragment.choosePaymentOptionDialog
        // The child manager ties the dialog to this fragment rather than to its activity.
        val manager: FragmentManager = fragment.getChildFragmentManager()
        val scrollFriction = ViewConfiguration.getScrollFriction()
        val tag = arrayOfNulls<Any>(1)
        // Traced arguments: positive friction gives offset 0, zero gives 1 and negative gives 2.
        // currentThreadTimeMillis is never below zero, so compareTo(-1L) returns 1 and the length
        // is 28.
        decodeString(1 - (if (scrollFriction > 0f) 1 else if (scrollFriction == 0f) 0 else -1), ViewConfiguration.getMaximumDrawingCacheSize().shr(24).toChar(), 29 - SystemClock.currentThreadTimeMillis().compareTo(-1L), tag)
        // tag[0] is the String that decodeString stored there.
        dialog.show(manager, (tag[0] as String).intern())
    }
    is Events.MultipleContactsFound -> {
        // The picker reports the chosen row, which setContactFromList uses to index the same
        // event's list.
        val sheet = SelectPhoneNumDialogBox.create(events.list) { position -> setContactFromList(fragment, events, position) }
        sheet.show(fragment.getChildFragmentManager())
    }
    is Events.SingleContactsFound -> {
        val binding: PaFragmentEnterAccountNumberBinding = fragment.binding
        // With one match there is no picker, and the contact fills the field immediately.
        binding.accountNumberIBAN.setText(events.contact)
    }
}).let {  }

private fun navigateToSelectBank(fragment: EnterAccountNumberFragment, directions: NavDirections): Unit = fragment.findNavController().navigate(directions)

private fun navigateToPay(fragment: EnterAccountNumberFragment, directions: NavDirections): Unit = fragment.findNavController().navigate(directions)

/**
 * Casts events to MultipleContactsFound, so any other event throws ClassCastException; i must be a
 * valid index into its list.
 */
internal fun setContactFromList(fragment: EnterAccountNumberFragment, events: Events, i: Int): Unit = (if ((2 % 2) != 0) {
    fragment.binding.accountNumberIBAN.setText((events as Events.MultipleContactsFound).list[i])
    24 / 0
} else {
    fragment.binding.accountNumberIBAN.setText((events as Events.MultipleContactsFound).list[i])
}).let {  }

// Decodes a string from encodedChars through reflectively resolved helper methods; the result goes to name[0].
@Throws(Throwable::class)
private fun decodeString(`data`: Int, index: Char, number: Int, name: Array<Any?>) {
    // The counter lives in a holder because only the third resolved helper, invoked with holder,
    // advances it; neither loop increments it any other way.
    val holder = IntHolder()
    val values = LongArray(number)
    holder.value = 0
    while (holder.value < number) {
        val position = holder.value
        val encoded = encodedChars[`data` + position]
        // The first helper maps the character's code to a Long.
        val mapped: Long = try {
            var method = MethodLookup.lookupMethod(-723015336)
            if (method == null) {
                // A method is resolved only when lookupMethod returns null, using a name from
                // decodeChunk and the listed parameter types.
                method = MethodLookup.resolveMethod(112 - View.MeasureSpec.getSize(0), 6 - View.MeasureSpec.makeMeasureSpec(0, 0), (48 - AndroidCharacter.getMirror('0').code).toChar(), 1787546822, false, decodeChunk(0, 0.toByte(), 0), arrayOf<Class<*>>(
                    Integer.TYPE
                ))
            }
            (method as Method).invoke(null, encoded.code) as Long
        } catch (throwable: Throwable) {
            // Method.invoke wraps a helper's exception in InvocationTargetException, so the cause
            // is rethrown to surface the original error.
            throw throwable.cause ?: throwable
        }
        // The second helper combines the mapped value, position, seed and index character into the
        // character's final value.
        values[position] = try {
            var method = MethodLookup.lookupMethod(-1106379734)
            if (method == null) {
                val maxVolume = AudioTrack.getMaxVolume()
                method = MethodLookup.resolveMethod(535 - View.getDefaultSize(0, 0), 3 - ViewConfiguration.getScrollDefaultDelay().shr(16), ((if (maxVolume > 0f) 1 else if (maxVolume == 0f) 0 else -1) - 1).toChar(), 6396340, false, decodeChunk(1, 0.toByte(), 0), arrayOf<Class<*>>(
                    java.lang.Long.TYPE,
                    java.lang.Long.TYPE,
                    java.lang.Long.TYPE,
                    Integer.TYPE
                ))
            }
            (method as Method).invoke(null, mapped, position.toLong(), seedValue, index.code) as Long
        } catch (throwable: Throwable) {
            throw throwable.cause ?: throwable
        }
        try {
            var method = MethodLookup.lookupMethod(-1087935850)
            if (method == null) {
                method = MethodLookup.resolveMethod(414 - Drawable.resolveOpacity(0, 0), 9 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L), ViewConfiguration.getDoubleTapTimeout().shr(16).toChar(), 21696264, false, decodeChunk(2, 0.toByte(), 0), arrayOf<Class<*>>(
                    Any::class.java,
                    Any::class.java
                ))
            }
            (method as Method).invoke(null, holder, holder)
        } catch (throwable: Throwable) {
            throw throwable.cause ?: throwable
        }
    }
    val chars = CharArray(number)
    holder.value = 0
    while (holder.value < number) {
        // toInt then toChar keeps only the low 16 bits of each Long.
        chars[holder.value] = values[holder.value].toInt().toChar()
        try {
            var method = MethodLookup.lookupMethod(-1087935850)
            if (method == null) {
                method = MethodLookup.resolveMethod(414 - TextUtils.getCapsMode("", 0, 0), 10 - ViewConfiguration.getScrollDefaultDelay().shr(16), TextUtils.getOffsetAfter("", 0).toChar(), 21696264, false, decodeChunk(2, 0.toByte(), 0), arrayOf<Class<*>>(
                    Any::class.java,
                    Any::class.java
                ))
            }
            (method as Method).invoke(null, holder, holder)
        } catch (throwable: Throwable) {
            throw throwable.cause ?: throwable
        }
    }
    // The result goes back through name because the function returns nothing.
    name[0] = String(chars)
}

/**
 * Starts the running byte at number * 2 + 105 and adds these[pos] for each further byte. With
 * frequency 0 the array has length 1, so it returns after the first byte without reading these.
 */
private fun decodeChunk(number: Int, col: Byte, frequency: Int): String {
    var pos: Int = 4 - col * 2
    var cause: Int = (number * 2 + 105)
    // The size is 1 - 2 * frequency, so frequency 1 gives -1 and NegativeArraySizeException.
    val data: ByteArray = ByteArray(1 - frequency * 2)
    var i: Int = 0
    while (true) {
        data[i] = cause.toByte()
        if (++i == data.size) {
            // ISO-8859-1 maps each byte to the char with the same unsigned value, so a negative
            // byte becomes 128–255.
            return String(data, StandardCharsets.ISO_8859_1)
        }
        cause += these[pos]
        pos++
    }
}
