/*
 * Turns view-model events from the PayPro bills list into screen actions: navigation to the pay,
 * add and edit screens, or dialogs shown on the fragment's child fragment manager. Navigation
 * always runs inside the fragment's out-animation callback. Dialog buttons call back into the
 * fragment's view model to reload the list, add a bill or delete one. The delete-success dialog
 * title comes from decodeString, which rebuilds text character by character through methods looked
 * up by reflection and kept in ReflectionCache.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.list.paypro

import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import androidx.navigation.fragment.findNavController
import com.veldarex.billsandpayments.R
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show
import cipher.CipherState
import cipher.ReflectionCache
import java.lang.reflect.Method

private const val CIPHER_KEY = 192814298589743214L

private val METHOD_NAME_BYTES = byteArrayOf()

/** Decrypts a string that was encrypted at build time. */
private fun decodeString(seed: Int, encrypted: CharArray): String {
    val state = CipherState()
    // The first four prepared characters act as a running key: every later character is XORed with
    // chars[position % 4], and only the characters after them are returned.
    val chars = CipherState.prepare(CIPHER_KEY xor 0xDA446EC43D8E9A58uL.toLong(), encrypted, seed)
    state.position = 4
    while (state.position < chars.size) {
        // offset counts from zero for the first returned character, so position 4 gives offset 0
        // and position 5 gives offset 1.
        state.offset = state.position - 4
        val index = state.position
        val mixed = (chars[state.position].code xor chars[state.position % 4].code).toLong()
        val offset = state.offset.toLong()
        try {
            // The Method is resolved only when the cache gives null. On later characters the
            // cached one is reused.
            var transform: Any? = ReflectionCache.cached(-212998403)
            if (transform == null) {
                val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val fractionSign = if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1
                val zero: Byte = 0
                transform = ReflectionCache.resolve(
                    106 - View.MeasureSpec.makeMeasureSpec(0, 0),
                    TextUtils.indexOf("", '0') + 7,
                    (53785 - fractionSign).toChar(),
                    1294041955,
                    false,
                    methodName(zero.toInt(), zero.toShort(), zero.toInt()),
                    arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                )
            }
            // The transformed character overwrites its slot in place, so the returned String reads
            // from the same array.
            chars[index] = (transform as Method).invoke(null, mixed, offset, CIPHER_KEY) as Char
        } catch (e: Throwable) {
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so
            // the cause is rethrown to expose the real error.
            throw e.cause ?: e
        }
        try {
            // Advances the cipher state to the next character
            var advance: Any? = ReflectionCache.cached(1863778244)
            if (advance == null) {
                val minVolume = AudioTrack.getMinVolume()
                val elapsedRealtime = SystemClock.elapsedRealtime()
                val volumeSign = if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1
                val timeSign = if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1
                advance = ReflectionCache.resolve(
                    TextUtils.indexOf("", "", 0) + 60,
                    6 - volumeSign,
                    (43250 - timeSign).toChar(),
                    -780494246,
                    false,
                    "",
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (advance as Method).invoke(null, state, state)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // Skips the four key characters. If chars has only four, the result is empty.
    return String(chars, 4, chars.size - 4)
}

/** Builds the reflective method name from the encoded byte table. */
private fun methodName(count: Int, start: Short, base: Int): String {
    // With count 0 the length is 1, so the loop writes its first value and returns before reading
    // the source array.
    val length = 1 - count * 3
    val source = METHOD_NAME_BYTES
    var position = start * 4 + 4
    var value = 67 - base * 4
    val result = ByteArray(length)
    var written = 0
    while (true) {
        val next = written + 1
        result[written] = value.toByte()
        if (next == length) {
            // Each byte is masked with 0xff so values above 127 map to chars 128 to 255 instead of
            // negative codes.
            return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
        }
        val b = source[position]
        position++
        written = next
        // Each later byte is a delta added to the previous value, not an absolute code.
        value += b
    }
}

/**
 * Holds the fragment so that every handler can reach its view model, navigation controller and
 * child fragment manager.
 */
class PayProBillsListFragmentAllObservers(private val fragment: PayProBillsListFragment) {

    suspend operator fun invoke(events: PayProBillsListViewModel.Events) {
        when (events) {
            is PayProBillsListViewModel.Events.NavigateToAggregatorPayBillScreen ->
                fragment.buildOutAnimation(true) {
                    val directions =
                        PayProBillsListFragmentDirections.actionPayProBillsListFragmentToPayBillFragment2(
                            events.model
                        )
                    fragment.findNavController().navigate(directions)
                }
            is PayProBillsListViewModel.Events.NavigateToAggregatorAddScreen ->
                fragment.buildOutAnimation(true) {
                    val directions =
                        PayProBillsListFragmentDirections.actionPayProBillsListFragmentToAddBillFragment(
                            events.model
                        )
                    fragment.findNavController().navigate(directions)
                }
            PayProBillsListViewModel.Events.ShowDeleteSuccessDialog -> {
                val maxVolume = AudioTrack.getMaxVolume()
                // AudioTrack.getMaxVolume is positive, so the sign is 1 and the seed is 0.
                val seed = 1 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                // Both onClick and onDismiss reload the online bills list, so the deleted bill
                // leaves the list however the dialog is closed.
                DialogBox.ok(
                    msg = fragment.getString(R.string.bill_deleted_successfully),
                    title = decodeString(seed, charArrayOf()).intern(),
                    buttonText = fragment.getString(R.string.done),
                    onClick = { fragment.viewModel.getOnlineBillsList() },
                    onDismiss = {fragment.viewModel.getOnlineBillsList()}
                ).show(fragment.childFragmentManager)
            }
            is PayProBillsListViewModel.Events.ShowAlertDialog -> {
                DialogBox.ok(
                    msg = events.msg,
                    onClick = { fragment.viewModel.onAddClick() },
                    onDismiss = {}
                ).show(fragment.childFragmentManager)
            }
            is PayProBillsListViewModel.Events.ShowDeleteConfirmationDialog -> {
                // The bill is deleted only when the user confirms; cancelling leaves the list
                // unchanged.
                DialogBox.deleteCancel(
                    onDelete = { fragment.viewModel.deleteBill(events.item) },
                    onCancel = {}
                ).show(fragment.childFragmentManager)
            }
            is PayProBillsListViewModel.Events.NavigateAggregatorEditBillScreen -> {
                // This branch also navigates inside the animation callback, passing the event's
                // model to the edit screen.
                fragment.buildOutAnimation(true) {
                    val directions =
                        PayProBillsListFragmentDirections.actionPayProBillsListFragmentToAggregatorEditBillFragment(
                            events.model
                        )
                    fragment.findNavController().navigate(directions)
                }
            }
        }
    }
}
