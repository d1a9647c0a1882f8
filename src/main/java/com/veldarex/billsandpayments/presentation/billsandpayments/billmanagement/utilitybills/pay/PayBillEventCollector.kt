/*
 * Turns one-shot events from the pay-utility-bill view model into actions on
 * PayUtilityBillFragment. Each emitted event is matched by type and becomes either a navigation or
 * a dialog shown on the fragment's child fragment manager. The delete flow is chained: the
 * confirmation dialog calls the view model's deleteBill. A success event later shows an OK dialog
 * whose click plays the fragment's out animation and then opens the utility bills list. Button
 * text and bundle keys come from decodeString, which fills a one-slot output array, and each call
 * updates counters kept in the companion object and shared by every instance.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.utilitybills.pay

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.navigation.fragment.findNavController
import app.reflect.CounterHolder
import reflect.MethodLookup
import com.veldarex.billsandpayments.R
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.navigate
import com.veldarex.shared.extensions.setPayeeChanged
import com.veldarex.shared.extensions.show
import com.veldarex.shared.extensions.temporarilyChangeNestedGraphStartDestination
import com.veldarex.shared.utils.schedulepayment.BillType
import java.lang.reflect.Method
import kotlinx.coroutines.flow.FlowCollector

/**
 * Holds only the fragment it acts on, and all mutable state lives in the companion object, so
 * separate collectors read and write the same counters.
 */
internal class PayBillEventCollector(private val fragment: PayUtilityBillFragment) :
    FlowCollector<PayUtilityBillViewModel.PayBillEvent> {

    /**
     * Called by the flow once per event, in order, and each branch reaches into the fragment's nav
     * controller, child fragment manager or view model.
     */
    override suspend fun emit(value: PayUtilityBillViewModel.PayBillEvent) {
        // Worked example: with emitStep at its starting value 1, entry is 22 and emitSeed becomes
        // 22; the parity of entry is checked again after the when, and an even value lets emit
        // finish.
        val entry = emitStep + 21
        emitSeed = entry % 128
        when (value) {
            is PayUtilityBillViewModel.PayBillEvent.NavigateToReviewScreen -> {
                val directions =
                    PayUtilityBillFragmentDirections.actionPayUtilityBillFragmentToReviewPayUtilityBill(
                        value.model,
                    )
                fragment.navigateNext(directions)
            }

            is PayUtilityBillViewModel.PayBillEvent.NavigateToSchedulePaymentScreen -> {
                // Passes value.id and the schedule payment fragment id to the extension, together
                // with a lambda that navigates to value.id with the event's bundle.
                fragment.temporarilyChangeNestedGraphStartDestination(
                    value.id,
                    R.id.paySchedulePaymentFragment,
                ) {
                    val lambdaEntry = emitSeed + 37
                    emitStep = lambdaEntry % 128
                    val navigateCounter = emitStep + 47
                    emitSeed = navigateCounter % 128
                    fragment.findNavController()
                        .navigate(
                            (value as PayUtilityBillViewModel.PayBillEvent.NavigateToSchedulePaymentScreen).id,
                            (value as PayUtilityBillViewModel.PayBillEvent.NavigateToSchedulePaymentScreen).bundle,
                        )
                    if (navigateCounter % 2 != 0) {
                        throw NullPointerException()
                    }
                    val lambdaExit = emitStep + 17
                    emitSeed = lambdaExit % 128
                    if (lambdaExit % 2 != 0) {
                        throw NullPointerException()
                    }
                }
            }

            is PayUtilityBillViewModel.PayBillEvent.BillDeletedSuccessful -> {
                // decodeString writes its result into slot 0 of this array instead of returning
                // it, and the cast below expects a String there.
                val textOutput = arrayOfNulls<Any>(1)
                // The first argument limits how many decoded chars make up the returned text.
                decodeString(23 - KeyEvent.normalizeMetaState(0), charArrayOf(), textOutput)
                // The click handler does not navigate directly; it hands navigateToUtilityBills to
                // the fragment's buildOutAnimation as its body.
                val deleteSuccessfulDialog = DialogBox.ok(
                    msg = value.msg,
                    buttonText = (textOutput[0] as String).intern(),
                    onClick = {
                        val lambdaEntry = emitSeed + 49
                        emitStep = lambdaEntry % 128
                        fragment.buildOutAnimation {
                            val animationEntry = emitStep + 15
                            emitSeed = animationEntry % 128
                            fragment.navigateToUtilityBills()
                            val animationExit = emitStep + 35
                            emitSeed = animationExit % 128
                        }
                        val afterAnimation = emitStep + 105
                        emitSeed = afterAnimation % 128
                        val lambdaExit = emitStep + 75
                        emitSeed = lambdaExit % 128
                        if (lambdaExit % 2 != 0) {
                            throw NullPointerException()
                        }
                    },
                )
                // Showing the dialog on the child fragment manager ties its lifecycle to this
                // fragment.
                deleteSuccessfulDialog.show(fragment.childFragmentManager)
                val exit = emitStep + 19
                emitSeed = exit % 128
            }

            is PayUtilityBillViewModel.PayBillEvent.ShowConfirmationForDeleteBill -> {
                // The dialog's callback is the only place in this collector that asks the view
                // model to delete the bill.
                val dialog = DialogBox.delete {
                    val lambdaEntry = emitSeed + 1
                    emitStep = lambdaEntry % 128
                    val deleteEntry = emitStep + 119
                    emitSeed = deleteEntry % 128
                    fragment.viewModel.deleteBill()
                    val deleteExit = emitSeed + 39
                    emitStep = deleteExit % 128
                    if (deleteExit % 2 == 0) {
                        throw ArithmeticException("/ by zero")
                    }
                    if (lambdaEntry % 2 == 0) {
                        throw ArithmeticException("/ by zero")
                    }
                    val lambdaExit = emitSeed + 49
                    emitStep = lambdaExit % 128
                    if (lambdaExit % 2 == 0) {
                        throw ArithmeticException("/ by zero")
                    }
                }
                dialog.show(fragment.childFragmentManager)
            }

            is PayUtilityBillViewModel.PayBillEvent.NavigateToBillDetail -> {
                val counter = emitSeed + 119
                emitStep = counter % 128
                // billDetailModel is nullable, and the !! makes a null model throw
                // NullPointerException here rather than navigating without detail data.
                val directions =
                    PayUtilityBillFragmentDirections.actionPayUtilityBillFragmentToUtilityBillsDetailFragment(
                        value.billDetailModel!!,
                    )
                fragment.navigateNext(directions)
            }
        }
        if (entry % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        val exit = emitSeed + 119
        emitStep = exit % 128
    }

    /**
     * Holds what every collector shares: the counters used by emit and decodeString, plus the key
     * constants and byte table used to build strings.
     */
    companion object {
        /**
         * Table that decodeChunk reads from, starting at its computed base index.
         */
        private val nameBytes: ByteArray = byteArrayOf()
        private const val NAME_BYTE_SEED = 52

        // Control-flow counters updated on each call.
        private var decodeSeed = 0
        private var decodeStep = 1
        private var emitSeed = 0
        private var emitStep = 1

        /**
         * The two MIX keys are XORed with KEY_MASK and cut to their low 16 bits inside the mixing
         * sums, while the two SHIFT keys go unchanged as the last argument to the looked-up
         * method.
         */
        private const val SECOND_MIX_KEY = '\ue01f'
        private const val SECOND_SHIFT_KEY = '\u47fb'
        private const val FIRST_MIX_KEY = '\ud605'
        private const val FIRST_SHIFT_KEY = '\u4a7a'
        private const val KEY_MASK = 0x6CA76092893FC2DL

        // Decodes encodedChars in pairs, using mixing methods resolved at runtime.
        @JvmStatic
        @JvmName("decodeString")
        private fun decodeString(
            length: Int,
            encodedChars: CharArray,
            output: Array<Any?>,
        ) {
            // index is a CounterHolder so it can be passed by reference to the reflective call at
            // the end of each pair; nothing else in the loop changes index.value, so the loop's
            // progress depends on that call.
            val index = CounterHolder()
            val result = CharArray(encodedChars.size)
            index.value = 0

            val buffer = CharArray(2)
            var offset: Int

            while (index.value < encodedChars.size) {
                offset = decodeSeed + 1
                decodeStep = offset % 128
                // sum starts at 58224 and drops by 40503 after each round, so it is 17721 after
                // the first round.
                var sum = 58224
                var round: Int
                // The parity of offset decides how the pair is loaded and whether round starts at
                // 0 or 1, so one branch runs 16 rounds and the other 15.
                if (offset % 2 == 0) {
                    buffer[1] = encodedChars[index.value]
                    buffer[0] = encodedChars[index.value shr 1]
                    round = 1
                } else {
                    buffer[0] = encodedChars[index.value]
                    buffer[1] =
                        encodedChars[index.value + 1]
                    round = 0
                }
                while (round < 16) {
                    val y = buffer[1].code
                    val x = buffer[0].code
                    // Each half-round mixes one char into the other: sum is added to the source
                    // char and XORed with the source shifted left by 4 plus the key's low 16 bits,
                    // and the source shifted right by 5 goes along as a separate argument.
                    val mix =
                        (x + sum) xor ((x shl 4) + ((FIRST_MIX_KEY.code.toLong() xor KEY_MASK).toInt() and 0xFFFF))
                    val shifted = x ushr 5
                    val mixed = try {
                        // The mixing method is fetched by id from MethodLookup's cache and loaded
                        // only when the cache returns null; both half-rounds use the same id and
                        // the same four int parameters.
                        var method = MethodLookup.getCached(-1840227751)
                        if (method == null) {
                            method = MethodLookup.load(
                                392 - View.resolveSize(0, 0),
                                10 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                                (52783 - Drawable.resolveOpacity(0, 0)).toChar(),
                                742145991,
                                false,
                                decodeChunk(0, 0, 0),
                                arrayOf(
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType,
                                ),
                            )
                        }
                        (method as Method).invoke(null, y, mix, shifted, FIRST_SHIFT_KEY.code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps exceptions from the target in
                        // InvocationTargetException, so rethrowing the cause lets callers see the
                        // original exception.
                        throw e.cause ?: e
                    }
                    // The new char replaces the second slot, which the next half-round then uses
                    // as its source.
                    buffer[1] = mixed
                    val z = buffer[0].code
                    val mix2 =
                        (mixed.code + sum) xor ((mixed.code shl 4) + ((SECOND_MIX_KEY.code.toLong() xor KEY_MASK).toInt() and 0xFFFF))
                    val shifted2 = mixed.code ushr 5
                    val mixed2 = try {
                        var method = MethodLookup.getCached(-1840227751)
                        if (method == null) {
                            method = MethodLookup.load(
                                392 - TextUtils.getTrimmedLength(""),
                                Drawable.resolveOpacity(0, 0) + 10,
                                (52783 - (KeyEvent.getMaxKeyCode() shr 16)).toChar(),
                                742145991,
                                false,
                                decodeChunk(0, 0, 0),
                                arrayOf(
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType,
                                ),
                            )
                        }
                        (method as Method).invoke(null, z, mix2, shifted2, SECOND_SHIFT_KEY.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    buffer[0] = mixed2
                    sum -= 40503
                    round++
                }

                // encodedChars is consumed in pairs, so its length must be even for the write at
                // index.value + 1 to stay in range.
                result[index.value] = buffer[0]
                result[index.value + 1] = buffer[1]
                try {
                    // A second looked-up method, taking two Objects, receives index twice, and it
                    // is the only step that can move index.value toward the end of the loop.
                    var method = MethodLookup.getCached(874239138)
                    if (method == null) {
                        method = MethodLookup.load(
                            TextUtils.lastIndexOf("", '0', 0, 0) + 409,
                            6 - Color.green(0),
                            ExpandableListView.getPackedPositionType(0L).toChar(),
                            -1971867332,
                            false,
                            decodeChunk(0, 0, 1),
                            arrayOf(Any::class.java, Any::class.java),
                        )
                    }
                    (method as Method).invoke(null, index, index)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                offset = decodeSeed + 113
                decodeStep = offset % 128
            }
            // Only the first length chars are kept, so length must not exceed encodedChars.size.
            val decoded = String(result, 0, length)

            offset = decodeStep + 121
            decodeSeed = offset % 128
            // output[0] is filled only after this parity check passes.
            if (offset % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            output[0] = decoded
        }

        @JvmStatic
        @JvmName("decodeChunk")
        private fun decodeChunk(
            length: Byte,
            offset1: Short,
            offset2: Int,
        ): String {
            // The output has length * 4 + 1 bytes and reading starts at base = 4 - offset1 * 4 in
            // nameBytes; the first byte is offset2 * 3 + 118, and each later byte is the running
            // key plus the next table entry, truncated to a byte.
            val resultLength = length * 4 + 1
            val base = 4 - offset1 * 4
            var key = offset2 * 3 + 118
            val result = ByteArray(resultLength)
            var i = 0
            while (true) {
                result[i++] = (key).toByte()

                // The break comes before the table read, so with length 0 only the seed byte is
                // produced and nameBytes is never read.
                if (i == resultLength) break
                key += nameBytes[base + i - 1]
            }

            // ISO-8859-1 maps each byte to the char with the same value, so the string has exactly
            // resultLength chars.
            val decoded = String(result, Charsets.ISO_8859_1)

            return decoded
        }
    }

    /**
     * Marks the payee as changed, then opens the utility bills list with a bundle that carries
     * BillType.UTILITY_BILL under a key produced by decodeString.
     */
    private fun PayUtilityBillFragment.navigateToUtilityBills() {
        setPayeeChanged()
        val bundle = Bundle()
        val keyOutput = arrayOfNulls<Any>(1)
        // As in emit, the decoded key is read back from slot 0 of the output array and interned
        // before use.
        decodeString(View.combineMeasuredStates(0, 0) + 9, charArrayOf(), keyOutput)
        bundle.putParcelable((keyOutput[0] as String).intern(), BillType.UTILITY_BILL as Parcelable)
        navigate(R.id.displayUtilityBillsFragment, bundle = bundle)
        val exit = emitStep + 29
        emitSeed = exit % 128
        if (exit % 2 != 0) {
            throw NullPointerException()
        }
    }
}
