/*
 * Maps each ConfirmDetailsEvent it receives to a navigation or dialog action on the given
 * ConfirmDetailsFragment, using the fragment's NavController, child fragment manager and view
 * model. The two navigation events pass value.model on as a directions argument, and the success
 * event builds its first two dialog strings through decrypt in the companion object. decrypt walks
 * its data array one character at a time, advancing a CipherState through helper methods fetched
 * from MethodCache and combining each input character with key material by xor. methodName
 * supplies name strings for helpers that are not yet cached.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.government.onebillsavepayee.confirmdetails

import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.navigation.fragment.findNavController
import com.veldarex.billsandpayments.R
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show
import cipher.CipherState
import cipher.MethodCache
import java.lang.reflect.Method
import kotlinx.coroutines.flow.FlowCollector

/**
 * Keeps no state of its own beyond the fragment reference, so each event is handled on its own.
 */
class ConfirmDetailsFragmentAllObservers(private val fragment:ConfirmDetailsFragment): FlowCollector<ConfirmDetailsViewModel.ConfirmDetailsEvent> {
    /**
     * Event types not matched below fall into the empty else branch and are dropped with no
     * effect.
     */
    override suspend fun emit(value: ConfirmDetailsViewModel.ConfirmDetailsEvent) {
        when (value) {
            is ConfirmDetailsViewModel.ConfirmDetailsEvent.NavigateToReviewScreen -> {
                // The event's model reaches the review screen through the generated directions, so
                // that screen gets the same object the view model put in the event.
                fragment.findNavController().navigate(
                    ConfirmDetailsFragmentDirections.actionConfirmDetailsFragmentToReviewGovernmentPaymentFragment(
                        value.model
                    )
                )
            }

            is ConfirmDetailsViewModel.ConfirmDetailsEvent.ShowSuccessDialog -> {
                // decrypt hands back its string through the first slot of this one-element array
                // instead of returning it, so the slot is read and cast right after the call.
                val firstOut = arrayOfNulls<Any>(1)
                decrypt(
                    charArrayOf(),
                    charArrayOf(),
                    (-1 - TextUtils.indexOf("", '0')).toChar(),
                    ExpandableListView.getPackedPositionType(0L) - 1153003547,
                    charArrayOf(),
                    firstOut
                )
                // intern returns the pooled String with the same content, so repeated dialogs
                // share one instance.
                val firstText = (firstOut[0] as String).intern()
                // Used only for its sign (-1, 0 or 1), which adjusts the shift argument of the
                // next decrypt call.
                val threadTime = SystemClock.currentThreadTimeMillis()
                val secondOut = arrayOfNulls<Any>(1)
                decrypt(
                    charArrayOf(),
                    charArrayOf(),
                    (Process.myTid() shr 22).toChar(),
                    -1153003546 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1),
                    charArrayOf(),
                    secondOut
                )
                val secondText = (secondOut[0] as String).intern()
                // The two decoded strings come first, then the done and pay now labels and the
                // event message, then three callbacks in order: one pops back, one pays and one
                // does nothing.
                DialogBox.okCancel(
                    firstText,
                    secondText,
                    fragment.getString(R.string.done),
                    fragment.getString(R.string.pay_now),
                    value.msg,
                    {
                        // The pop runs inside the fragment's exit-animation callback, and
                        // inclusive = true also removes payOnlineFragment itself from the back
                        // stack.
                        fragment.buildOutAnimation {
                            fragment.findNavController()
                                .popBackStack(R.id.payOnlineFragment, true)
                        }
                    },
                    {
                        // The pay action goes to the view model rather than navigating directly
                        // from here.
                        fragment.getViewModel.onPayClicked()
                    },
                    {

                    }
                ).show(fragment.childFragmentManager)
            }

            is ConfirmDetailsViewModel.ConfirmDetailsEvent.ShowErrorMessage -> {
                // The callback does nothing, so closing this dialog triggers no navigation.
                val dialog = DialogBox.ok(value.msg) {

                }
                dialog.show(fragment.childFragmentManager)
            }

            is ConfirmDetailsViewModel.ConfirmDetailsEvent.NavigateToAmountScreen -> {
                // Same pattern as the review route, but the event's model goes to the amount and
                // comment screen.
                fragment.findNavController().navigate(
                    ConfirmDetailsFragmentDirections.actionConfirmDetailsFragmentToOneBillTopupAmountCommentFragment(value.model)
                )
            }

            else -> {}
        }
    }

    companion object {
        private const val SEED_LONG = 4970463725918451325L
        private const val SEED_INT = -1873447299
        private const val SEED_CHAR = '\uc6bd'
        private val NAME_BYTES = byteArrayOf()

        // Decodes an obfuscated string literal with helpers resolved through reflection.
        private fun decrypt(key: CharArray, data: CharArray, seed: Char, shift: Int, table: CharArray, out: Array<Any?>) {
            // A new CipherState per call means separate decodes never share index or value.
            val state = CipherState()
            // Key and table are copied so the in-place writes below never change the caller's
            // arrays.
            val keyCopy = CharArray(key.size)
            val tableCopy = CharArray(table.size)
            System.arraycopy(key, 0, keyCopy, 0, key.size)
            System.arraycopy(table, 0, tableCopy, 0, table.size)
            // Only key entry 0 and table entry 2 are adjusted by the seed and shift arguments;
            // every other entry starts as passed in.
            keyCopy[0] = (keyCopy[0].code xor seed.code).toChar()
            tableCopy[2] = (tableCopy[2].code + shift).toChar()
            val result = CharArray(data.size)
            state.index = 0
            // state.index is both the loop counter and part of the state the helpers receive.
            while (state.index < data.size) {
                // Each helper is looked up in MethodCache.cached first and only resolved when that
                // returns null.
                val first = try {
                    var method = MethodCache.cached(-616750766)
                    if (method == null) {
                        method = MethodCache.resolve(
                            (Process.myTid() shr 22) + 362,
                            6 - Gravity.getAbsoluteGravity(0, 0),
                            (View.getDefaultSize(0, 0) + 48927).toChar(),
                            1699824844,
                            false,
                            methodName(0, 0, 0x0e),
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps an exception thrown by the target in
                    // InvocationTargetException, so rethrowing the cause surfaces the helper's own
                    // exception; other failures are rethrown as they are.
                    throw e.cause ?: e
                }
                val second = try {
                    var method = MethodCache.cached(-2127209001)
                    if (method == null) {
                        val packed = ExpandableListView.getPackedPositionForGroup(0)
                        val complex = TypedValue.complexToFloat(0)
                        method = MethodCache.resolve(
                            (if (packed < 0L) -1 else if (packed == 0L) 0 else 1) + 60,
                            TextUtils.getCapsMode("", 0, 0) + 6,
                            (43249 - (if (complex > 0.0f) 1 else if (complex == 0.0f) 0 else -1)).toChar(),
                            1062811721,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The key index cycles through 0 to 3; for example, state.index 5 reads
                // keyCopy[1], so only the first four key entries feed this product.
                val mixed = keyCopy[state.index % 4].code * 32718
                // first selects the table entry used here, while second picks the key and table
                // slot rewritten below.
                val tableChar = tableCopy[first]
                try {
                    var method = MethodCache.cached(1900689338)
                    if (method == null) {
                        method = MethodCache.resolve(
                            374 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                            6 - (KeyEvent.getMaxKeyCode() shr 16),
                            (KeyEvent.getDeadChar(0, 0) + 58976).toChar(),
                            -819572188,
                            false,
                            methodName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                        )
                    }
                    (method as Method).invoke(null, state, mixed, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Unlike mixed above, this product uses the key slot chosen by second, while the
                // table character still comes from slot first.
                val mixedSecond = keyCopy[second].code * 32718
                val tableCharSecond = tableCopy[first]
                val nextChar = try {
                    var method = MethodCache.cached(622277679)
                    if (method == null) {
                        method = MethodCache.resolve(
                            TextUtils.indexOf("", "", 0) + 448,
                            TextUtils.indexOf("", '0', 0) + 7,
                            (59491 - View.MeasureSpec.getSize(0)).toChar(),
                            -1686416975,
                            false,
                            methodName(0, 0, 1),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                        )
                    }
                    (method as Method).invoke(null, mixedSecond, tableCharSecond.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // These writes change keyCopy and tableCopy for later positions, so each output
                // character depends on every earlier step.
                tableCopy[second] = nextChar
                // Writing state.value into the key before the xor means the output character uses
                // the updated key entry.
                keyCopy[second] = state.value
                // The xor is computed as a Long and then cut to Int and Char, so only its low 16
                // bits reach the result.
                result[state.index] = (data[state.index].code.toLong() xor
                        keyCopy[second].code.toLong() xor
                        (SEED_LONG xor 0x44faa26c9055767dL) xor
                        (SEED_INT.toLong() xor 0x44faa26c9055767dL).toInt().toLong() xor
                        (SEED_CHAR.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong()).toInt().toChar()
                state.index++
            }
            // The result has one character per input character; empty data yields an empty string
            // without calling any helper.
            out[0] = String(result)
        }

        // Builds the name of a reflectively resolved helper method.
        private fun methodName(s: Short, s1: Short, s2: Short): String {
            // out gets 1 - 2*s bytes, and the loop returns once n reaches -2*s; for example, s =
            // -1 gives three bytes and stops at n = 2.
            val doubled = s * 2
            var position = 3 - s1 * 2
            val bytes = NAME_BYTES
            // The first byte comes from s2 alone; each later byte is the previous one minus
            // NAME_BYTES[position], where position starts at 3 - 2*s1 and is raised before each
            // read, so the first read index is 4 - 2*s1.
            var current = s2 * 4 + 66
            val out = ByteArray(1 - doubled)
            val last = 0 - doubled
            var n = 0
            while (true) {
                position++
                out[n] = current.toByte()
                val next = n + 1
                if (n == last) {
                    // Masking with 0xff maps each byte to a char from 0 to 255 rather than to a
                    // signed value.
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                // The subtraction happens in Int, and the value is only cut to a byte when stored
                // in out.
                current = -bytes[position] + current
                n = next
            }
        }
    }
}
