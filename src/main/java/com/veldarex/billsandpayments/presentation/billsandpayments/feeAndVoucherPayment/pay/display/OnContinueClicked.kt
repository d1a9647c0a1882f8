/*
 * Handles the continue action on the fee and voucher payment screen. An empty voucherId makes it
 * send an error-message event through the view model's base event channel. Otherwise it fills the
 * view model's addFeePaymentModelData with the student id and a newly built PaymentModel, then
 * compares the bill's payAccType with a decoded string to choose between an auto-type inquiry and
 * a navigation event. Both the error text and the compared value come from the private decrypt
 * routine, which resolves helper methods reflectively through MethodLookup and builds their names
 * with decodeName. The class keeps no state of its own, and everything it changes lives in the
 * shared view model.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.pay.display

import android.graphics.Color
import android.graphics.PointF
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.CharIntHolder
import app.reflect.MethodLookup
import com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.customModel.PaymentModel
import com.veldarex.shared.base.viewmodels.BaseViewModel
import java.lang.reflect.Method

/**
 * Bound to one voucherId and one view model, it is run through invoke, which must be called from a
 * coroutine because it suspends on channel sends.
 */
internal class OnContinueClicked(
    private val voucherId: String,
    private val viewModel: FeeAndVoucherPayViewModel
) {

    /**
     * Every !! below throws NullPointerException if addFeePaymentModelData, its fcpBills or any
     * copied bill field is null, so the bill must be fully loaded before this runs.
     */
    suspend operator fun invoke() {
        // Only the empty string takes this branch, so a string of spaces goes on to the payment
        // path.
        if (voucherId.isEmpty()) {
            viewModel.baseEventsChannel.send(
                BaseViewModel.BaseEvent.ShowErrorMessage(
                    msg = decrypt(
                        charArrayOf(),
                        charArrayOf(),
                        (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                        2130049981 - Color.alpha(0),
                        charArrayOf()
                    ).intern()
                )
            )
        } else {
            // The voucher id is stored as studentId on the shared model before the payment model
            // is built, so the model sent with the navigation event carries it.
            viewModel.addFeePaymentModelData.value!!.studentId = voucherId
            // The first five arguments are positional and are copied from the loaded bill, while
            // voucherId here comes from the view model's consumerNumber state, not from this
            // class's voucherId field.
            val paymentModel = PaymentModel(
                viewModel.addFeePaymentModelData.value!!.fcpBills!!.consumerNo!!,
                viewModel.addFeePaymentModelData.value!!.fcpBills!!.companyName!!,
                viewModel.addFeePaymentModelData.value!!.fcpBills!!.accessKey!!,
                viewModel.addFeePaymentModelData.value!!.fcpBills!!.tcAccessKey!!,
                viewModel.addFeePaymentModelData.value!!.fcpBills!!.tcAccessKey!!,
                consumerNick = viewModel.addFeePaymentModelData.value!!.fcpBills!!.nick!!,
                ttId = viewModel.addFeePaymentModelData.value!!.fcpBills!!.TTID!!,
                registeredConsumerId = viewModel.addFeePaymentModelData.value!!.fcpBills!!.registeredConsumerId!!,
                voucherId = viewModel.consumerNumber.value
            )
            // Both writes change the same object that NavigateToAmountComment later receives.
            viewModel.addFeePaymentModelData.value!!.isVoucher = false
            viewModel.addFeePaymentModelData.value!!.paymentModel = paymentModel
            // Kotlin's when compares with equals, so only a payAccType equal to the decoded text
            // triggers the inquiry, and any other value, including null, falls to the else branch.
            when (viewModel.addFeePaymentModelData.value!!.fcpBills!!.payAccType) {
                decrypt(
                    charArrayOf(),
                    charArrayOf(),
                    (ExpandableListView.getPackedPositionChild(0L) + 52545).toChar(),
                    964648593 - KeyEvent.normalizeMetaState(0),
                    charArrayOf()
                ).intern() -> viewModel.getAutoTypeInquiry(voucherId)
                else -> viewModel.channelBus.send(FeeAndVoucherPayViewModel.Events.NavigateToAmountComment(viewModel.addFeePaymentModelData.value!!))
            }
        }
    }

    /**
     * Holds the constant inputs of decrypt and decodeName, shared by every instance.
     */
    companion object {
        private val NAME_BYTES = byteArrayOf()
        private const val NAME_SEED = 190
        private const val KEY_LONG = 4970463725918451325L
        private const val KEY_INT = -1873447299
        private const val KEY_CHAR = '\uFA4C'
        private const val MASK = 0x44FAA26C9055767DL

        /** Decodes an obfuscated string with the help of reflectively resolved helper methods. */
        private fun decrypt(key: CharArray, data: CharArray, keyMask: Char, seed: Int, state: CharArray): String {
            // Each decrypt call creates its own holder, whose index drives the loop and whose
            // keyChar is read back after the reflective helpers have run.
            val holder = CharIntHolder()
            val keyLength = key.size
            val keyCopy = CharArray(keyLength)
            val stateLength = state.size
            val stateCopy = CharArray(stateLength)
            // Working copies leave the caller's arrays unchanged while the loop rewrites them, and
            // the next two lines need a key of at least one char and a state of at least three.
            System.arraycopy(key, 0, keyCopy, 0, keyLength)
            System.arraycopy(state, 0, stateCopy, 0, stateLength)
            keyCopy[0] = (keyCopy[0].code xor keyMask.code).toChar()
            stateCopy[2] = (stateCopy[2].code + seed).toChar()
            val dataLength = data.size
            val result = CharArray(dataLength)
            holder.index = 0
            // Produces exactly one output char per data char, in index order.
            while (holder.index < dataLength) {
                val firstIndex: Int
                val secondIndex: Int
                try {
                    // Each helper is first looked up by a numeric id, and only on a miss is it
                    // resolved from an offset, length, marker, decoded name and the given
                    // parameter types.
                    var firstMethod = MethodLookup.find(-616750766)
                    if (firstMethod == null) {
                        val offset = 362 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                        val length = 6 - TextUtils.indexOf("", "", 0, 0)
                        val distance = PointF.length(0.0f, 0.0f)
                        val marker = ((if (distance > 0.0f) 1 else if (distance == 0.0f) 0 else -1) + 48927).toChar()
                        val nameFirst = (NAME_SEED and 0xF).toByte()
                        val nameSecond: Byte = -1
                        firstMethod = MethodLookup.resolve(
                            offset, length, marker, 1699824844, false,
                            decodeName(nameFirst, nameSecond, (nameSecond + 1).toByte().toInt()),
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    // The first helper takes the holder and returns an index into the state copy,
                    // and the second returns an index used for both the key copy and the state
                    // copy.
                    firstIndex = (firstMethod as Method).invoke(null, holder) as Int
                    var secondMethod = MethodLookup.find(-2127209001)
                    if (secondMethod == null) {
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        secondMethod = MethodLookup.resolve(
                            60 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1),
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 6,
                            (KeyEvent.keyCodeFromString("") + 43249).toChar(), 1062811721, false, "",
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    secondIndex = (secondMethod as Method).invoke(null, holder) as Int
                } catch (e: Throwable) {
                    // Reflection wraps a helper's exception in InvocationTargetException, so
                    // rethrowing the cause surfaces the helper's own exception to the caller.
                    throw e.cause ?: e
                }
                // The key position cycles every four characters, so at index 5 the key char at
                // position 1 is used.
                val mixed = keyCopy[holder.index % 4].code * 32718
                val stateChar = stateCopy[firstIndex]
                try {
                    // The mix helper receives the holder, the scaled key char and the state char,
                    // and its return value is ignored, so its effect reaches the loop only through
                    // the holder.
                    var mixMethod = MethodLookup.find(1900689338)
                    if (mixMethod == null) {
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val offset = (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 373
                        val length = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 6
                        val distance = PointF.length(0.0f, 0.0f)
                        val marker = ((if (distance > 0.0f) 1 else if (distance == 0.0f) 0 else -1) + 58976).toChar()
                        val nameFirst: Byte = 0
                        val nameSecond = (nameFirst - 1).toByte()
                        mixMethod = MethodLookup.resolve(
                            offset, length, marker, -819572188, false,
                            decodeName(nameFirst, nameSecond, (nameSecond + 1).toByte().toInt()),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                        )
                    }
                    (mixMethod as Method).invoke(null, holder, mixed, stateChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The state is read again at firstIndex, the same slot passed to the mix helper,
                // because nothing between the two reads writes stateCopy.
                val nextMixed = keyCopy[secondIndex].code * 32718
                val nextStateChar = stateCopy[firstIndex]
                val updated: Char
                try {
                    var updateMethod = MethodLookup.find(622277679)
                    if (updateMethod == null) {
                        val offset = TextUtils.indexOf("", '0', 0) + 449
                        val length = 6 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                        val marker = ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 59491).toChar()
                        val nameFirst: Byte = 1
                        val nameSecond = (-nameFirst).toByte()
                        updateMethod = MethodLookup.resolve(
                            offset, length, marker, -1686416975, false,
                            decodeName(nameFirst, nameSecond, (nameSecond + 1).toByte().toInt()),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    // The update helper must return a boxed Character, since any other return type
                    // makes this cast throw ClassCastException.
                    updated = (updateMethod as Method).invoke(null, nextMixed, nextStateChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The new char goes into the state at secondIndex and the holder's keyChar
                // replaces the key char there, so later iterations see both changes.
                stateCopy[secondIndex] = updated
                keyCopy[secondIndex] = holder.keyChar
                // The data char is XORed with the updated key char and with three constant terms,
                // each XORed once with MASK, and only the low 16 bits survive the final toChar, so
                // only those bits of each term affect the result.
                result[holder.index] = (data[holder.index].code.toLong() xor
                        keyCopy[secondIndex].code.toLong() xor
                        (KEY_LONG xor MASK) xor
                        (KEY_INT.toLong() xor MASK).toInt().toLong() xor
                        (KEY_CHAR.code.toLong() xor MASK).toInt().toChar().code.toLong()).toInt().toChar()
                holder.index++
            }
            return String(result)
        }

        /** Builds the name of a helper method from the encoded name bytes. */
        private fun decodeName(first: Byte, second: Byte, count: Int): String {
            // The output length is 1 - 3 * count, so count 0 gives one byte and count -1 gives
            // four, while a count of 1 gives a negative size and the allocation throws
            // NegativeArraySizeException.
            val span = count * 3
            val source = NAME_BYTES
            // Each later byte adds one source entry to value, so every output byte is a running
            // sum truncated to 8 bits.
            var value = first * 4 + 66
            // position is incremented before each read, so the first read is at second + 5, which
            // is index 4 when second is -1.
            var position = second + 4
            val out = ByteArray(1 - span)
            val last = 0 - span
            var index = 0
            while (true) {
                out[index] = value.toByte()
                val next = index + 1
                // The exit test comes after the write and before the next read, so the final byte
                // is stored without consuming another source entry, and with count 0 NAME_BYTES is
                // never read.
                if (index == last) {
                    // Masking with 0xFF keeps bytes above 127 as chars 128 to 255 instead of
                    // negative codes.
                    return String(CharArray(out.size) { (out[it].toInt() and 0xFF).toChar() })
                }
                position++
                value += source[position]
                index = next
            }
        }
    }
}
