/*
 * Turns each BaseEvent reaching the fragment into a dialog: an error message opens an OK dialog,
 * OTP generation opens an OTPDialog whose callbacks go to the fragment's viewModel, and a success
 * message opens a dialog whose click and dismiss both go to the bundle list. The collector is a
 * two-argument suspend lambda. invoke casts the untyped arguments, create builds a fresh instance
 * holding the event, and invokeSuspend does all the work at once and returns Unit. Text for the
 * success dialog and for the state error comes from decode. decode rebuilds characters from a
 * shared table through methods resolved by reflection, then may rotate, reverse and shift them.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.confirmdetails

import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.veldarex.shared.base.viewmodels.BaseViewModel.BaseEvent
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.dialogs.otp.OTPDialog
import com.veldarex.shared.extensions.show

import java.lang.reflect.Method

import app.reflect.IntHolder2
import reflect.MethodLookup
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Arity 2 matches the (Any?, Any?) -> Any? type, whose second argument is the continuation, so the
 * only real parameter is the event.
 */
internal class BundlePayeeEventCollector(
    private val fragment: AddBundlePayeeConfirmFragment,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), (Any?, Any?) -> Any? {

    /**
     * Set only by create and read by invokeSuspend as a BaseEvent, so invokeSuspend must run on an
     * instance built by create.
     */
    private var pendingEvent: Any? = null
    /**
     * Nothing here changes label, so every invokeSuspend call takes the branch for label 0.
     */
    private var label: Int = 0

    /**
     * Each call returns a new collector bound to the same fragment, so concurrent emissions never
     * share one pendingEvent.
     */
    override fun create(value: Any?, continuation: Continuation<*>): Continuation<Unit> {
        val it = BundlePayeeEventCollector(fragment, continuation as Continuation<Any?>?)
        it.pendingEvent = value
        return it
    }

    /**
     * This is the untyped entry point; an argument that is not a BaseEvent fails the cast with a
     * ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = invoke(p1 as BaseEvent, p2 as Continuation<Unit>)

    /**
     * Nothing in the body suspends, so this returns Unit or throws, and never suspends.
     */
    fun invoke(event: BaseEvent, continuation: Continuation<Unit>): Any? =
        (create(event, continuation) as BundlePayeeEventCollector).invokeSuspend(Result.success(Unit))

    /**
     * The result argument is never read, because there is no resumption point to receive a value.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        if (label == 0) {
            // Event kinds other than the three handled here reach the empty else branch and are
            // ignored.
            when (pendingEvent as BaseEvent) {
                is BaseEvent.ShowErrorMessage -> {
                    val dialog = DialogBox.ok(
                        (pendingEvent as BaseEvent.ShowErrorMessage).msg,
                        onDismiss = {
                           okClicked()
                        }
                    )
                // Showing through childFragmentManager ties the dialog to this fragment's
                // lifecycle.
                dialog.show(fragment.childFragmentManager)
                }

                // OTPGenerated is matched by equality rather than by is, so it is a single object.
                BaseEvent.OTPGenerated -> {
                    // The close callback passes the entered code to reviewBill, and the resend
                    // callback asks the viewModel for a new code.
                    val d = OTPDialog(
                        close = { dailingCode ->
                                            otpSubmitted(fragment,dailingCode)

                        },
                        resendAction = { resendOtp(fragment) }
                    )
                    d.show(fragment.childFragmentManager)
                }
                is BaseEvent.ShowSuccessMessage -> {
                    // Both the button click and the dismissal call navigateToBundleList, so the
                    // bundle list opens whichever way the dialog is closed.
                    val dialog = DialogBox.ok(
                        title = (pendingEvent as BaseEvent.ShowSuccessMessage).msg,
                        buttonText = fragment.getString(com.veldarex.billsandpayments.R.string.done),
                        msg = decode(intArrayOf(), byteArrayOf(), true).intern(),
                        onClick = {
                            bundleListClicked(fragment,it)
                        },
                        onDismiss = {
                            doneClicked(fragment)
                        }
                    )
                    dialog.show(fragment.childFragmentManager)
                }
                else -> {}
            }

            return Unit
        }
        // This is reached only when label is not 0.
        throw IllegalStateException(decode(intArrayOf(), byteArrayOf(), true).intern())
    }

    /**
     * These helpers keep no state of their own; each one takes the fragment as an argument,
     * because the companion holds no fragment reference.
     */
    companion object {

        /**
         * methodName reads bytes from this array as it builds names.
         */
        private val nameBytes = byteArrayOf()
        /**
         * decode reads this table and copies it before changing anything, so the shared table
         * itself is never altered.
         */
        private val charTable: CharArray? = charArrayOf()

        private fun okClicked() {

        }

        private fun otpSubmitted(host :  AddBundlePayeeConfirmFragment, dailingCode: String)
        {
            // The code from the OTP dialog goes straight to reviewBill.
            host.viewModel.reviewBill(dailingCode)

        }
        private fun resendOtp(host: AddBundlePayeeConfirmFragment)
        {
           host.viewModel.onResendOtp()
        }


        private fun bundleListClicked(host: AddBundlePayeeConfirmFragment ,it: View)
        {
            host.viewModel.navigateToBundleList()
        }

        private fun doneClicked(host: AddBundlePayeeConfirmFragment) {
            host.viewModel.navigateToBundleList()
        }

        // Runs a reflective call and rethrows the underlying cause of any failure.
        private inline fun <T> reflective(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                // Method.invoke wraps exceptions thrown by the target in
                // InvocationTargetException, so rethrowing the cause shows the real error; a
                // throwable with no cause is rethrown as it is.
                throw e.cause ?: e
            }

        /**
         * NaN is neither greater than nor equal to 0.0f, so it yields -1.
         */
        private fun compareToZero(value: Float): Int =
            if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

        private fun compareToZero(value: Long): Int =
            if (value < 0L) -1 else if (value == 0L) 0 else 1

        // Rebuilds a protected string from the shared character table.
        private fun decode(params: IntArray, flags: ByteArray?, reverse: Boolean): String {
            val holder = IntHolder2()
            // params holds offset, length, shift and rotation, in that order.
            val offset = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            var table = charTable
            if (table != null) {
                val decodedTable = CharArray(table.size)
                for (i in table.indices) {
                    val c = table[i]
                    // Each table character is passed through a one-argument method, and the
                    // results fill a new array.
                    decodedTable[i] = reflective {
                        // The cache is checked first, and resolve runs only when it returns null.
                        var method = MethodLookup.cached(848394456)
                        if (method == null) {
                            val minVolume = AudioTrack.getMinVolume()
                            method = MethodLookup.resolve(
                                77 - ImageFormat.getBitsPerPixel(0),
                                54 - AndroidCharacter.getMirror('0').code,
                                (compareToZero(minVolume) + 10756).toChar(),
                                -1929568954,
                                false,
                                methodName(0, 0, 2),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, c.code) as Char
                    }
                }
                table = decodedTable
            }
            var chars = CharArray(length)
            // This takes length characters starting at offset from the table; a window outside the
            // table throws IndexOutOfBoundsException.
            System.arraycopy(table, offset, chars, 0, length)
            // At each position the flag byte picks one of two two-argument methods, which combine
            // the current character with the previous output character, so each result depends on
            // the one before it.
            if (flags != null) {
                val mixed = CharArray(length)
                holder.index = 0
                var previous = '\u0000'
                // The body never increments holder.index directly; the last reflective call gets
                // holder as both arguments, and the loop ends only if that call advances
                // holder.index.
                while (holder.index < length) {
                    val position = holder.index
                    val current = chars[holder.index]
                    if (flags[holder.index].toInt() == 1) {
                        mixed[position] = reflective {
                            var method = MethodLookup.cached(-712647920)
                            if (method == null) {
                                val scrollFriction = ViewConfiguration.getScrollFriction()
                                method = MethodLookup.resolve(
                                    484 - (ViewConfiguration.getTouchSlop() shr 8),
                                    7 - compareToZero(scrollFriction),
                                    (33512 - Gravity.getAbsoluteGravity(0, 0)).toChar(),
                                    1810480782,
                                    false,
                                    methodName(0, 0, 0),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                                )
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        }
                    } else {
                        mixed[position] = reflective {
                            var method = MethodLookup.cached(2099920266)
                            if (method == null) {
                                val minVolume = AudioTrack.getMinVolume()
                                method = MethodLookup.resolve(
                                    (Process.myTid() shr 22) + 72,
                                    ExpandableListView.getPackedPositionChild(0L) + 7,
                                    (compareToZero(minVolume) + 18001).toChar(),
                                    -1018800108,
                                    false,
                                    "",
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                                )
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        }
                    }
                    // previous holds the output character, not the input, which chains each step
                    // to the one before.
                    previous = mixed[holder.index]
                    reflective {
                        var method = MethodLookup.cached(541561906)
                        if (method == null) {
                            val uptimeMillis = SystemClock.uptimeMillis()
                            method = MethodLookup.resolve(
                                461 - compareToZero(uptimeMillis),
                                5 - TextUtils.indexOf("", '0', 0, 0),
                                (54379 - Gravity.getAbsoluteGravity(0, 0)).toChar(),
                                -1641287252,
                                false,
                                methodName(0, 0, 1),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, holder, holder)
                    }
                }
                chars = mixed
            }
            // This rotates left by rotation places: with length 5 and rotation 2, "abcde" gives
            // split 3, "ab" moves to positions 3 and 4, and "cde" moves to positions 0 to 2,
            // giving "cdeab".
            if (rotation > 0) {
                // A copy is needed because chars is both the source and the target of the two
                // moves.
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // Reversing happens after rotation, so changing the order of these steps changes the
            // result.
            if (reverse) {
                val reversed = CharArray(length)
                holder.index = 0
                while (holder.index < length) {
                    reversed[holder.index] = chars[length - holder.index - 1]
                    holder.index = holder.index + 1
                }
                chars = reversed
            }
            if (shift > 0) {
                holder.index = 0
                while (holder.index < length) {
                    // This subtracts params[2], the same value as shift, from each character code;
                    // for example, a shift of 3 turns 'd' into 'a'.
                    chars[holder.index] = (chars[holder.index].code - params[2]).toChar()
                    holder.index = holder.index + 1
                }
            }
            return String(chars)
        }

        // Builds the name of a method that is resolved by reflection.
        private fun methodName(b: Byte, i: Int, s: Short): String {
            // The first output byte is s*2+102, and each later byte is the running value minus the
            // next byte of nameBytes, starting at index 4 - i*3.
            var value = s * 2 + 102
            val bytes = nameBytes
            var index = 4 - i * 3
            // The output holds b*3+1 bytes; when b is 0 the loop returns after writing one byte
            // and never reads nameBytes.
            val size = b * 3 + 1
            val out = ByteArray(size)
            var position = 0
            while (true) {
                val next = position + 1
                out[position] = value.toByte()
                if (next == size) {
                    // Masking with 0xff maps each byte to a character code from 0 to 255 instead
                    // of a negative value.
                    return String(CharArray(size) { (out[it].toInt() and 0xff).toChar() })
                }
                value = -bytes[index] + value
                index++
                position = next
            }
        }


    }
}
