/*
 * Checks a payee name and, if it is accepted, asks the mobile-payment repository to update the
 * bill record with that name, the current bundle's consume number and its TT_ID, then reports the
 * outcome through the view model's loader and event flow. Messages for rejected names and failed
 * responses are produced by a companion routine that decodes character arrays in two-character
 * blocks over sixteen rounds, calling reflectively looked-up methods for each half-step. Companion
 * counters are stepped as control passes through the branches, and they are shared by every
 * instance of the class.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.payeedetails

import android.graphics.Color
import android.graphics.PointF
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

import com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.data.models.BundlesGenericModel
import com.veldarex.network.utils.Result
import com.veldarex.shared.data.model.paymentsmodels.MyResponse
import com.veldarex.shared.extensions.initials
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.toTitleCase
import com.veldarex.shared.extensions.trimDot

import app.reflect.CounterHolder
import app.reflect.MethodLookup

import java.lang.reflect.Method

import kotlin.NoWhenBranchMatchedException

class BundlePayeeDetailsVMCallUpdateBills1(
    private val viewModel: BundlePayeeDetailsVM,
    private val name: String
) {

    /**
     * Returns early, without calling the repository, when the name is blank or shorter than three
     * characters; otherwise it suspends on the repository call and on the event emissions.
     */
    suspend fun updateBills() {
        if (name.isBlank()) {
            val next = creationCounter + 33
            boundaryCounter = next % 128
            val out = arrayOfNulls<Any>(1)
            // View.MeasureSpec.getSize(0) masks 0 down to 0, so the decoded length here is 20.
            decrypt(20 - View.MeasureSpec.getSize(0), charArrayOf(), out)
            viewModel.sendErrorEvent((out[0] as String).intern())
            return
        }
        // A two-character name such as "Al" stops here, while "Ann" goes on to the repository.
        if (name.length < 3) {
            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val out = arrayOfNulls<Any>(1)
            // complexToFraction(0, …) gives 0.0, so the comparison yields 0 and the decoded length
            // is 35.
            decrypt(35 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1), charArrayOf(), out)
            viewModel.sendErrorEvent((out[0] as String).intern())
            return
        }
        val repoMobilePayment = viewModel.repoMobilePayment
        val payeeName = name
        val billsAndPaymentBundle: BundlesGenericModel? = viewModel._bundlePayment.value
        // Stays null when there is no bundle or the bundle has no consume number.
        var consumeNumber: String?
        if (billsAndPaymentBundle != null) {
            consumeNumber = billsAndPaymentBundle.consumeNumber
            val next = creationCounter + 91
            boundaryCounter = next % 128
        } else {
            consumeNumber = null
        }
        // A missing consume number becomes "", so the repository always receives a non-null
        // string.
        if (consumeNumber == null) {
            val next = creationCounter + 121
            boundaryCounter = next % 128
            consumeNumber = ""
        }
        val billsAndPaymentBundle2: BundlesGenericModel? = viewModel._bundlePayment.value
        // ttId is nullable, and a null value turns into the text "null" before trimDot is applied.
        val ttId = billsAndPaymentBundle2?.paymentModel?.TT_ID
        val updateBills = repoMobilePayment.updateBills(payeeName, consumeNumber, ttId.toString().trimDot())
        // Only Success and Error are handled; any other Result subtype ends in
        // NoWhenBranchMatchedException.
        when (updateBills) {
            is Result.Success -> {
                // The loader is hidden in both outcomes before any event is emitted.
                viewModel.hideLoader()
                val myResponse = updateBills.data as MyResponse
                val bundlePayeeDetailsVM = viewModel
                // A Success result can still carry a failed response, which is checked here
                // separately from the transport result.
                if (myResponse.response.isSuccessful()) {
                    val mutableSharedFlow = bundlePayeeDetailsVM._payeeDetailsEventsChannel
                    // Carries the name as typed and the initials of its title-cased form.
                    val nameFieldChanged = BundlePayeeDetailsVM.PayeeDetailsEvent.NameFieldChanged(
                        payeeName,
                        payeeName.toTitleCase().initials()
                    )
                    mutableSharedFlow.emit(nameFieldChanged)
                } else {
                    val mutableSharedFlow2 = bundlePayeeDetailsVM._payeeDetailsEventsChannel
                    val length = PointF.length(0.0f, 0.0f)
                    val out = arrayOfNulls<Any>(1)
                    // PointF.length(0, 0) is 0.0, so the decoded length is 15.
                    decrypt(15 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1), charArrayOf(), out)
                    val message = (out[0] as String).intern()
                    mutableSharedFlow2.emit(BundlePayeeDetailsVM.PayeeDetailsEvent.ShowErrorMessage(message))
                }
            }
            is Result.Error -> {
                // The repository's error text is passed to the UI unchanged.
                viewModel.hideLoader()
                viewModel._payeeDetailsEventsChannel.emit(
                    BundlePayeeDetailsVM.PayeeDetailsEvent.ShowErrorMessage(updateBills.error)
                )
            }
            else -> throw NoWhenBranchMatchedException()
        }
        val next = creationCounter + 67
        // Taking the value modulo 128 keeps every counter within 0..127.
        boundaryCounter = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
    }

    companion object {
        /**
         * Source bytes read by lookupName; each step subtracts one of these bytes from the running
         * value.
         */
        private val nameBytes = byteArrayOf()

        // Branch counters stepped along the code paths
        private var decryptCounter = 0
        /**
         * decryptCounterMirror is written from decryptCounter as decryption starts and is read
         * back at each block and at the end.
         */
        private var decryptCounterMirror = 1
        private var boundaryCounter = 0
        private var creationCounter = 1

        // Round keys of the string cipher
        private const val secondMixKey = '\ucc00'
        private const val secondCallKey = '\u663a'
        private const val firstMixKey = '\uf021'
        private const val firstCallKey = '\ue49b'

        /** Decodes an encrypted string of the given length into out[0]. */
        private fun decrypt(length: Int, encrypted: CharArray, out: Array<Any?>) {
            // The loop index lives in a holder object so that the reflective call can advance it.
            val holder = CounterHolder()
            val decrypted = CharArray(encrypted.size)
            holder.index = 0
            // One block is a pair of characters, left half in slot 0 and right half in slot 1.
            val block = CharArray(2)
            val start = decryptCounter + 37
            decryptCounterMirror = start % 128
            while (holder.index < encrypted.size) {
                block[0] = encrypted[holder.index]
                // Reads index + 1, so the encrypted array is expected to have an even size.
                block[1] = encrypted[holder.index + 1]
                val step = decryptCounterMirror + 115
                decryptCounter = step % 128
                // sum starts at 58224 and drops by 40503 each round, giving 17721 after the first
                // round and -22782 after the second.
                var sum = 58224
                for (round in 0 until 16) {
                    val right = block[1]
                    val left = block[0]
                    // Mixes the left half with the running sum and with its own value shifted left
                    // by four plus a key-derived character.
                    val mixed = (left.code + sum) xor
                        ((left.code shl 4) + (firstMixKey.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val shifted = left.code ushr 5
                    val newRight = try {
                        // The method is looked up by id and loaded only if absent; both half-steps
                        // use the same id and argument types.
                        var method = MethodLookup.find(-1840227751)
                        if (method == null) {
                            method = MethodLookup.load(
                                View.MeasureSpec.getSize(0) + 392,
                                9 - MotionEvent.axisFromString(""),
                                (52783 - (KeyEvent.getMaxKeyCode() shr 16)).toChar(),
                                742145991,
                                false,
                                lookupName(0, 0, 0),
                                arrayOf<Class<*>>(
                                    Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!
                                )
                            )
                        }
                        (method as Method).invoke(null, right.code, mixed, shifted, firstCallKey.code) as Char
                    } catch (e: Throwable) {
                        // Rethrows the cause when there is one, so an exception thrown inside the
                        // invoked method surfaces rather than its reflective wrapper.
                        throw e.cause ?: e
                    }
                    // The right half is replaced first, and its new value feeds the second
                    // half-step, so the order of these two steps matters.
                    block[1] = newRight
                    val left2 = block[0]
                    val mixed2 = (newRight.code + sum) xor
                        ((newRight.code shl 4) + (secondMixKey.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val shifted2 = newRight.code ushr 5
                    val newLeft = try {
                        var method = MethodLookup.find(-1840227751)
                        if (method == null) {
                            method = MethodLookup.load(
                                KeyEvent.getDeadChar(0, 0) + 392,
                                10 - KeyEvent.normalizeMetaState(0),
                                (Color.rgb(0, 0, 0) + 16829999).toChar(),
                                742145991,
                                false,
                                lookupName(0, 0, 0),
                                arrayOf<Class<*>>(
                                    Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!
                                )
                            )
                        }
                        (method as Method).invoke(null, left2.code, mixed2, shifted2, secondCallKey.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Both halves have now changed once; sixteen such rounds are applied to each
                    // block.
                    block[0] = newLeft
                    sum -= 40503
                }
                // The finished block is written back to the same two positions it was read from.
                decrypted[holder.index] = block[0]
                decrypted[holder.index + 1] = block[1]
                try {
                    // A separate id from the half-step method, taking the holder as both of its
                    // arguments.
                    var method = MethodLookup.find(874239138)
                    if (method == null) {
                        val friction = ViewConfiguration.getScrollFriction()
                        method = MethodLookup.load(
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 408,
                            View.MeasureSpec.getSize(0) + 6,
                            ((if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1) - 1).toChar(),
                            -1971867332,
                            false,
                            lookupName(0, 1, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    // Advances holder.index to the next block
                    (method as Method).invoke(null, holder, holder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length characters are kept, so length must not exceed the array size,
            // or the String constructor throws.
            val text = String(decrypted, 0, length)
            val end = decryptCounterMirror + 123
            decryptCounter = end % 128
            if (end % 2 != 0) {
                throw NullPointerException()
            }
            // The result is handed back through out[0], which callers cast to String.
            out[0] = text
        }

        /** Builds the name handed to the method lookup from nameBytes. */
        private fun lookupName(count: Int, seed: Int, start: Int): String {
            // The first output byte is seed * 3 + 118, so seed 0 gives 118 and seed 1 gives 121.
            var value = seed * 3 + 118
            val last = count * 2
            val bytes = nameBytes
            // position is incremented before each read, so the first byte read is at index 4 -
            // start * 4.
            var position = 3 - start * 4
            // The output has count * 2 + 1 bytes; with count 0 the loop writes one byte and
            // returns.
            val result = ByteArray(last + 1)
            var i = 0
            while (true) {
                result[i] = value.toByte()
                if (i == last) {
                    // Masking with 0xff maps negative bytes to characters 128..255 instead of
                    // sign-extending them.
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                position++
                value += -bytes[position]
                i++
            }
        }
    }
}
