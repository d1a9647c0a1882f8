/*
 * Turns payee-details events from the view model into UI actions on the bundle payee details
 * fragment: dialogs, navigation to the review screen and updates to the name fields. The delete,
 * deleted and name-change branches also mark the payee as changed through setPayeeChanged. For the
 * deleted dialog, the button text is rebuilt at run time in the companion object. decode gets a
 * length, walks a table backwards to build the text character by character, and calls helpers that
 * MethodLookup resolves and that are invoked by reflection; lookupName supplies the name each
 * lookup needs.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.payeedetails

import android.graphics.Color
import android.media.AudioTrack
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.navigation.fragment.findNavController
import decoder.DecodeState
import decoder.MethodLookup
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.setPayeeChanged
import com.veldarex.shared.extensions.show
import java.lang.reflect.Method

/**
 * Holds no state of its own. It works through the fragment's viewModel, binding, navigation
 * controller and childFragmentManager, so it must only be used while that fragment is attached.
 */
class PayeeDetailsEventHandler(private val fragment: BundlePayeeDetailsFragment) {

    /**
     * Dispatches on the event's subtype. Dialogs are shown on the child fragment manager, so they
     * belong to this fragment rather than the activity.
     */
    suspend fun handle(event: BundlePayeeDetailsVM.PayeeDetailsEvent) {
        when (event) {
            is BundlePayeeDetailsVM.PayeeDetailsEvent.ShowErrorMessage -> {
                DialogBox.ok(event.msg,
                    onDismiss = {
                       //Do nothing
                    })
                    .show(fragment.childFragmentManager)
            }
            is BundlePayeeDetailsVM.PayeeDetailsEvent.ShowDeleteConfirmationMessage -> {
                // Deletion starts only from the dialog's delete callback, which first asks the
                // view model to delete and then marks the payee changed. Cancelling does nothing.
                DialogBox.deleteCancel(
                    onDelete = {
                        fragment.viewModel.callDeletePayee()
                        fragment.setPayeeChanged()
                    },
                    onCancel = { }
                ).show(fragment.childFragmentManager)

            }
            is BundlePayeeDetailsVM.PayeeDetailsEvent.NavigateToPayScreen -> {
                // Navigation runs inside the build-out task passed in with the first argument
                // true, so the review screen opens through that animation and receives the event's
                // payment mode as payMode.
                fragment.buildOutAnimation(true, buildOutAnimationTask = {
                    fragment.findNavController().navigate(
                        BundlePayeeDetailsFragmentDirections.actionPayeeDetailsFragmentToReviewBundleFragment(
                            payMode = event.paymentMode,
                        )
                    )
                })
            }
            is BundlePayeeDetailsVM.PayeeDetailsEvent.PayeeDeleted -> {
                fragment.setPayeeChanged()
                // A one-slot array that decode fills with the rebuilt button text, since decode
                // returns nothing.
                val result = arrayOfNulls<Any>(1)
                decode(
                    -25 - ExpandableListView.getPackedPositionChild(0L),
                    1927565445 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                    (Color.argb(0, 0, 0, 0) - 102).toShort(),
                    (48 - Color.alpha(0)).toByte(),
                    -804266298 - TextUtils.indexOf("", ""),
                    result
                )
                // The cast fails if decode stored anything but a String. intern hands back the
                // pooled instance of the same text.
                val positiveText = (result[0] as String).intern()
                // Clicking and dismissing both run the build-out animation with an empty task, so
                // the screen leaves the same way however the dialog closes.
                DialogBox.ok(event.msg, buttonText = positiveText,
                    onClick = {
                        fragment.buildOutAnimation(buildOutAnimationTask = {})
                    },
                    onDismiss = {
                        fragment.buildOutAnimation(buildOutAnimationTask = {})
                    }).show(fragment.childFragmentManager)
            }
            is BundlePayeeDetailsVM.PayeeDetailsEvent.NameFieldChanged -> {
                // Copies the nickname and initials straight into the payee details component, then
                // marks the payee changed.
                fragment.binding.componentPayeeDetails.apply {
                    payeeName.text = event.nick
                    nameInitials.text = event.nameInitials
                }
                fragment.setPayeeChanged()
            }
        }
    }

    companion object {
        private const val XOR_KEY = 0x2b0eaabdaf2d6d33L

        private val nameBytes = byteArrayOf()
        private val shortTable: ShortArray? = null
        private val byteTable: ByteArray? = byteArrayOf()
        /**
         * The three seeds are either passed to the reflected helpers or XORed with XOR_KEY before
         * use. decode reads them and never writes them.
         */
        private val indexSeed = 574014024
        private val lengthSeed = -1355977436
        private val charSeed = -2132980658

        // Rebuilds an encoded string constant and stores it in out[0].
        private fun decode(start: Int, offset: Int, shift: Short, mask: Byte, seed: Int, out: Array<Any?>) {
            val state = DecodeState()
            val builder = StringBuilder()
            val startSeed = lengthSeed
            var length: Int = try {
                // Reuses the method cached under this id if there is one, otherwise loads it. It
                // is then called statically with start and lengthSeed to give the text length.
                var method = MethodLookup.find(-1536757839)
                if (method == null) {
                    method = MethodLookup.load(
                        View.getDefaultSize(0, 0) + 184,
                        (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 6,
                        (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                        436898351,
                        false,
                        lookupName(0, 1, 0),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                    )
                }
                (method as Method).invoke(null, start, startSeed) as Int
            } catch (e: Throwable) {
                // Method.invoke wraps a helper's exception in InvocationTargetException, so its
                // cause is rethrown to surface the real error. Exceptions without a cause, such as
                // a failed cast, are rethrown as they are.
                throw e.cause ?: e
            }
            // A length of -1 means the real length is not given directly and must be read from
            // byteTable or shortTable.
            val hasTable = if (length == -1) 1 else 0
            if (hasTable != 0) {
                var table = byteTable
                if (table != null) {
                    val size = table.size
                    // The mapped copy only replaces the local reference, so byteTable itself stays
                    // unchanged between calls.
                    val mapped = ByteArray(size)
                    for (i in 0 until size) {
                        val value = table[i]
                        mapped[i] = try {
                            var method = MethodLookup.find(1027704143)
                            if (method == null) {
                                method = MethodLookup.load(
                                    (ViewConfiguration.getDoubleTapTimeout() shr 16) + 344,
                                    6 - TextUtils.getTrimmedLength(""),
                                    KeyEvent.normalizeMetaState(0).toChar(),
                                    -2094145327,
                                    false,
                                    "",
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                                )
                            }
                            (method as Method).invoke(null, value.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    table = mapped
                }
                // A non-null table selects the byte source; otherwise shortTable is indexed by
                // offset.
                if (table != null) {
                    val source = byteTable
                    val offsetSeed = indexSeed
                    val index: Int = try {
                        var method = MethodLookup.find(-1536757839)
                        if (method == null) {
                            method = MethodLookup.load(
                                (KeyEvent.getMaxKeyCode() shr 16) + 184,
                                KeyEvent.getModifierMetaStateMask().toByte() + 7,
                                (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                                436898351,
                                false,
                                lookupName(0, 1, 0),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, offset, offsetSeed) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Both sums are truncated to a byte, so the length read here lies in
                    // -128..127. The short branch below keeps it in -32768..32767.
                    length = ((source!![index].toLong() xor XOR_KEY).toInt().toByte() +
                            (lengthSeed.toLong() xor XOR_KEY).toInt()).toByte().toInt()
                } else {
                    length = ((shortTable!![offset + (indexSeed.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY)
                        .toInt().toShort() + (lengthSeed.toLong() xor XOR_KEY).toInt()).toShort().toInt()
                }
            }
            // A length of zero or below skips the loop and leaves out[0] with an empty result.
            if (length > 0) {
                // The index starts at the far end of the text's span in the table, because the
                // loop below reads backwards with state.index--. The byte source starts one slot
                // further on.
                val position = offset + length - 2 + (indexSeed.toLong() xor XOR_KEY).toInt()
                val extra = if (hasTable != 0) 1 else 0
                state.index = position + extra
                val stepSeed = charSeed
                // The reflected helper gets the state, seed, charSeed and builder, and returns the
                // builder. The first character is then appended from state.current.
                val first: Any? = try {
                    var method = MethodLookup.find(1851659315)
                    if (method == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        method = MethodLookup.load(
                            142 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                            (ViewConfiguration.getScrollBarSize() shr 8) + 6,
                            (28755 - TextUtils.indexOf("", "")).toChar(),
                            -802000467,
                            false,
                            lookupName(0, 0, 0),
                            arrayOf<Class<*>>(
                                Any::class.java,
                                Int::class.javaPrimitiveType!!,
                                Int::class.javaPrimitiveType!!,
                                Any::class.java
                            )
                        )
                    }
                    (method as Method).invoke(null, state, seed, stepSeed, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (first as StringBuilder).append(state.current)
                state.previous = state.current
                var table = byteTable
                if (table != null) {
                    val size = table.size
                    val mapped = ByteArray(size)
                    for (i in 0 until size) {
                        mapped[i] = (table[i].toLong() xor XOR_KEY).toInt().toByte()
                    }
                    table = mapped
                }
                // Only whether byteTable is non-null matters here: it decides which source the
                // loop reads, and each element is XORed again as it is read.
                val useBytes = if (table != null) 1 else 0
                state.count = 1
                // Each character is the previous code plus the table value shifted, truncated and
                // XORed with mask. For example, with previous 65, a value plus shift of 3 and mask
                // 0, the next code is 68.
                while (state.count < length) {
                    if (useBytes != 1) {
                        val value = (shortTable!![state.index--].toLong() xor XOR_KEY).toInt().toShort()
                        state.current = state.previous + ((value + shift).toShort().toInt() xor mask.toInt())
                    } else {
                        val value = (byteTable!![state.index--].toLong() xor XOR_KEY).toInt().toByte()
                        state.current = state.previous + ((value + shift).toByte().toInt() xor mask.toInt())
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            // The caller reads the result from out[0].
            out[0] = builder.toString()
        }

        // Builds the short name passed to the method lookup.
        private fun lookupName(first: Short, second: Byte, third: Short): String {
            // Reading starts at index 3 minus twice first, and index is advanced before each read
            // from nameBytes.
            var index = 3 - first * 2
            val source = nameBytes
            var value = 110 - second * 2
            // With third 0 the length is 1, so the loop returns after storing the start value and
            // never reads nameBytes. A positive third gives a negative size, and ByteArray then
            // throws.
            val length = 1 - third * 3
            val bytes = ByteArray(length)
            var position = 0
            while (true) {
                val next = position + 1
                bytes[position] = value.toByte()
                index++
                if (next == length) {
                    // Masking with 0xff maps each byte to a character code in 0..255 instead of a
                    // negative value.
                    return String(CharArray(length) { (bytes[it].toInt() and 0xff).toChar() })
                }
                // Each following byte is the previous value minus the next nameBytes entry.
                value += -source[index]
                position = next
            }
        }
    }

}
