/*
 * Turns bill-details view model events into dialogs and navigation on the owning fragment. emit
 * receives each event and either shows a DialogBox sheet on the fragment's child fragment manager
 * or starts the fragment's out animation. The private callbacks run later, when the user acts or
 * the animation ends. Button text and bundle keys are not literals: each is produced by the
 * companion's decrypt, which fills out[0] from keyData and an int block array and reaches helper
 * methods by reflection through MethodLookup. decodeName supplies the names of those reflective
 * methods from NAME_BYTES.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.details

import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.veldarex.billsandpayments.R
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.navigate
import com.veldarex.shared.extensions.setPayeeChanged
import com.veldarex.shared.extensions.show
import com.veldarex.shared.utils.schedulepayment.BillType
import kotlinx.coroutines.flow.FlowCollector
import reflect.CipherState
import reflect.MethodLookup
import java.lang.reflect.Method

/**
 * Holds only the fragment reference; every callback reads the view model and nav controller
 * through it when the callback runs, not when the event arrives.
 */
internal class BillDetailsEventCollector(
    private val owner: BillDetailsFragment
) : FlowCollector<BillDetailsViewModel.BillDetailsEvent> {

    override suspend fun emit(value: BillDetailsViewModel.BillDetailsEvent) {
        when (value) {
            is BillDetailsViewModel.BillDetailsEvent.ShowConfirmationForDeleteBill -> {
                val fragment: BillDetailsFragment = owner
                // The view model's deleteBill runs only from the sheet's onDelete callback, never
                // when this event itself arrives.
                val dialog: BottomSheetDialogFragment = DialogBox.delete(
                    onDelete = { emitLambda4(fragment) }
                )
                dialog.show(owner.childFragmentManager)
            }
            is BillDetailsViewModel.BillDetailsEvent.BillDeletedSuccessful -> {
                val msg = value.msg
                val out = arrayOfNulls<Any>(1)
                // The button label comes from decrypt, whose length argument is a platform call
                // result plus a constant; interning makes equal labels share one String instance.
                decrypt(TextUtils.getCapsMode("", 0, 0) + 23, intArrayOf(), out)
                val buttonText = (out[0] as String).intern()
                val fragment: BillDetailsFragment = owner
                // emitLambda3 ignores the clicked view; the click only starts the fragment's out
                // animation, and emitLambda3Lambda2 navigates once that animation calls back.
                val dialog: BottomSheetDialogFragment = DialogBox.ok(
                    msg,
                    buttonText,
                    onClick = { view: View -> emitLambda3(fragment, view) }
                )
                dialog.show(owner.childFragmentManager)
            }
            is BillDetailsViewModel.BillDetailsEvent.ShowErrorMessage -> {
                // Errors get an OK sheet without custom button text; emitLambda5 is empty, so
                // dismissing it neither navigates nor calls the view model.
                val dialog: BottomSheetDialogFragment = DialogBox.ok(
                    value.msg,
                    onDismiss = { emitLambda5() }
                )
                dialog.show(owner.childFragmentManager)
            }
            is BillDetailsViewModel.BillDetailsEvent.NavigateToPayScreen -> {
                val navDirections: NavDirections =
                    BillDetailsFragmentDirections
                        .actionBillDetailsFragmentToPayBillFragment(value.bill)
                val fragment: BillDetailsFragment = owner
                // Navigation to the pay screen waits for buildOutAnimation's callback so the
                // transition plays first; the directions, carrying the event's bill, are built
                // beforehand and captured.
                fragment.buildOutAnimation(true, { emitLambda6(fragment, navDirections) })
            }
        }
    }

    private fun emitLambda3(fragment: BillDetailsFragment, view: View) {
        fragment.buildOutAnimation { emitLambda3Lambda2(fragment) }
    }

    private fun emitLambda4(fragment: BillDetailsFragment) {
        fragment.viewModel.deleteBill()
    }

    private fun emitLambda5() = Unit

    private fun emitLambda6(fragment: BillDetailsFragment, navDirections: NavDirections) {
        // findNavController throws if the fragment has no NavController, and this runs only after
        // the animation has finished.
        fragment.findNavController().navigate(navDirections)
    }

    private fun emitLambda3Lambda2(fragment: BillDetailsFragment) {
        // setPayeeChanged is called before either branch, so it happens whichever list is shown
        // next.
        fragment.setPayeeChanged()
        // Utility bills go to their own list; every other billType value, including null, goes to
        // the other-bills list and is passed along unchanged.
        if (fragment.viewModel.billType.value == BillType.UTILITY_BILL) {
            val destination = R.id.displayUtilityBillsFragment
            val bundle = Bundle()
            val out = arrayOfNulls<Any>(1)
            decrypt((ViewConfiguration.getEdgeSlop() shr 16) + 9, intArrayOf(), out)
            // The cast requires BillType to implement Parcelable or it throws ClassCastException;
            // the bundle key is produced by decrypt.
            bundle.putParcelable((out[0] as String).intern(), BillType.UTILITY_BILL as Parcelable)
            fragment.navigate(destination, bundle = bundle)
        } else {
            val destination = R.id.displayOtherBillsFragment
            val bundle = Bundle()
            val billType = fragment.viewModel.billType.value as Parcelable?
            val elapsedRealtime = SystemClock.elapsedRealtime()
            // The sign of elapsedRealtime is subtracted from 10; because time since boot is
            // positive, the sign term is 1 and length is 9.
            val length = 10 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
            val out = arrayOfNulls<Any>(1)
            decrypt(length, intArrayOf(), out)
            bundle.putParcelable((out[0] as String).intern(), billType)
            fragment.navigate(destination, bundle = bundle)
        }
    }

    companion object {
        /**
         * NAME_BYTES is the table of running differences that decodeName reads; keyData is the key
         * material that decrypt maps before each use.
         */
        private val NAME_BYTES: ByteArray? = byteArrayOf()
        private const val NAME_SEED = 163
        private var keyData: IntArray? = intArrayOf()

        // Decrypts an encoded string block by block; the result is stored in out[0].
        private fun decrypt(length: Int, data: IntArray, out: Array<Any?>) {
            // state carries the block index and the two 32-bit halves, and it is passed as an
            // argument to the reflectively invoked helpers.
            val state = CipherState()
            val block = CharArray(4)
            // Each input int yields two chars, so chars holds every block before the result is cut
            // to length.
            val chars = CharArray(data.size * 2)
            var key = keyData
            // Each key entry goes through a static int-to-int method found by reflection; only the
            // size of this mapped array is used later.
            if (key != null) {
                val mapped = IntArray(key.size)
                for (i in 0 until key.size) {
                    mapped[i] = try {
                        val args = arrayOf<Any?>(key[i])
                        // The cached Method is reused, and resolve is reached only when getCached
                        // returns null, with arguments computed from platform calls.
                        var method = MethodLookup.getCached(-642622809)
                        if (method == null) {
                            val first = (KeyEvent.getMaxKeyCode() shr 16) + 511
                            val second = KeyEvent.normalizeMetaState(0) + 3
                            val keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val third = (37199 - (if (keyTimeout < 0L) -1 else if (keyTimeout == 0L) 0 else 1)).toChar()
                            val b: Byte = 0
                            val b1 = (b - 1).toByte()
                            method = MethodLookup.resolve(
                                first, second, third, 1742618425, false,
                                decodeName(b, b1.toShort(), (b1 + 1).toByte()),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                            )
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        // Method.invoke wraps thrown exceptions in InvocationTargetException, so
                        // the cause is rethrown to surface the helper's own exception.
                        throw e.cause ?: e
                    }
                }
                key = mapped
            }
            val size = key!!.size
            val roundKeys = IntArray(size)
            // keyData is mapped a second time, and this copy supplies the actual round key values.
            var source = keyData
            if (source != null) {
                val sourceSize = source.size
                val mapped = IntArray(sourceSize)
                var i = 0
                while (i < sourceSize) {
                    mapped[i] = try {
                        val args = arrayOf<Any?>(source[i])
                        var method = MethodLookup.getCached(-642622809)
                        if (method == null) {
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val first = 511 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
                            val second = TextUtils.indexOf("", "", 0) + 3
                            val third = (37198 - TextUtils.getTrimmedLength("")).toChar()
                            val b: Byte = 0
                            val b1 = (b - 1).toByte()
                            method = MethodLookup.resolve(
                                first, second, third, 1742618425, false,
                                decodeName(b, b1.toShort(), (b1 + 1).toByte()),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                            )
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    i++
                }
                source = mapped
            }
            // size came from the first mapping of the same keyData, so both arrays have the same
            // length.
            System.arraycopy(source, 0, roundKeys, 0, size)
            state.index = 0
            // Each pass consumes two ints, one 64-bit block. This loop never changes state.index
            // itself; only the helper invoked with state can move it forward.
            while (state.index < data.size) {
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                // Each int is split into high and low 16-bit chars and rejoined into a 32-bit
                // half; for example, 0x00010002 gives chars 1 and 2 and rebuilds to 0x00010002.
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // reorderKey runs before the rounds and again after the block is written, so the
                // next block sees the array as the second call left it.
                CipherState.reorderKey(roundKeys)
                // In each of sixteen rounds, left is xored with that round's key and fed through
                // roundFunction and the helper; the old right then becomes left and the helper's
                // result becomes right.
                for (round in 0 until 16) {
                    state.left = state.left xor roundKeys[round]
                    val mixed = CipherState.roundFunction(state.left)
                    val next = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = state
                        args[2] = state
                        args[1] = mixed
                        args[0] = state
                        var method = MethodLookup.getCached(1115630962)
                        if (method == null) {
                            val first = 535 - (ViewConfiguration.getLongPressTimeout() shr 16)
                            val second = ((Process.getThreadPriority(0) + 20) shr 6) + 3
                            val third = (ViewConfiguration.getTapTimeout() shr 16).toChar()
                            val b = (NAME_SEED and 5).toByte()
                            val b1 = (-b).toByte()
                            method = MethodLookup.resolve(
                                first, second, third, -65845012, false,
                                decodeName(b, b1.toShort(), (b1 + 1).toByte()),
                                arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = next
                }
                // The last round's swap is undone, then the halves are xored with roundKeys[16]
                // and roundKeys[17], so the key array needs at least 18 entries.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor roundKeys[16]
                state.left = state.left xor roundKeys[17]
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                CipherState.reorderKey(roundKeys)
                // The four chars land at index*2 onward, matching the two ints read at index.
                chars[state.index * 2] = block[0]
                chars[state.index * 2 + 1] = block[1]
                chars[state.index * 2 + 2] = block[2]
                chars[state.index * 2 + 3] = block[3]
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = MethodLookup.getCached(-286704317)
                    if (method == null) {
                        val first = TextUtils.getOffsetBefore("", 0) + 24
                        val minVolume = AudioTrack.getMinVolume()
                        method = MethodLookup.resolve(
                            first,
                            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 6,
                            (View.resolveSize(0, 0) + 10249).toChar(),
                            1350916317, false, "",
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are kept, which drops the padding of the final block.
            out[0] = String(chars, 0, length)
        }

        // Builds a method name from the encoded byte table.
        private fun decodeName(b: Byte, s: Short, b1: Byte): String {
            // value starts at b + 100, and each later byte adds the next NAME_BYTES entry. The
            // result has 1 - b1*4 bytes; for example, b1 = -1 gives 5 bytes and returns once index
            // reaches last = 4.
            var value = b + 100
            var position = s + 4
            val count = b1 * 4
            val source = NAME_BYTES
            val result = ByteArray(1 - count)
            val last = 0 - count
            var index: Int
            if (source == null) {
                value = last + value
                index = 0
            } else {
                index = 0
            }
            while (true) {
                result[index] = value.toByte()
                position++
                val next = index + 1
                if (index == last) {
                    // ISO-8859-1 maps each byte to exactly one char, so the name is as long as the
                    // byte array.
                    return String(result, Charsets.ISO_8859_1)
                }
                value += source!![position]
                index = next
            }
        }
    }
}
