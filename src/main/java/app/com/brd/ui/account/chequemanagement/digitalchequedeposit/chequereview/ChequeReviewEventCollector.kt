/*
 * Reacts to review-screen events. On success it logs a cheque-submit analytics event, fills the
 * localized success template with the cheque number, and shows an OK dialog. The dialog's title
 * comes from the companion decoder, and both of its callbacks navigate to the dashboard container.
 * The decoder runs 16-round Feistel-style blocks over pairs of ints, calling helper methods that
 * MethodCache finds by reflection and passing them a shared FeistelState.
 */
package app.com.brd.ui.account.chequemanagement.digitalchequedeposit.chequereview

import android.graphics.Color
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import app.com.brd.R
import com.veldarex.shared.extensions.navigate

import com.veldarex.shared.analytics.AnalyticsProvider
import com.veldarex.shared.analytics.FirebaseEvents
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show

import cipher.FeistelState
import cipher.MethodCache

import java.lang.reflect.Method

import kotlinx.coroutines.flow.FlowCollector

internal class ChequeReviewEventCollector constructor(
    private val fragment: ReviewChequeFragment
) : FlowCollector<ReviewChequeViewModel.ReviewChequeEvents> {

    /**
     * Because this when is the expression body, it must cover every ReviewChequeEvents case, so a
     * new event type needs its own branch here.
     */
    override suspend fun emit(value: ReviewChequeViewModel.ReviewChequeEvents) = when (value) {
        is ReviewChequeViewModel.ReviewChequeEvents.ShowSuccessDialog -> {
            AnalyticsProvider.analytics.sendUIEvents(FirebaseEvents.ChequeManagement.CHEQUE_SUBMIT)
            val done = fragment.getString(R.string.done)
            // The cheque number carried by the event fills the placeholder in the localized
            // template.
            val message =
                String.format(fragment.getString(R.string.cheque_success_msg), value.chequeNo)
            // Color.red(0) is 0, so the first argument is 23, the number of decoded chars kept;
            // intern returns the pooled copy.
            val title = decrypt(23 - Color.red(0), intArrayOf()).intern()
            // One local function serves both dialog callbacks, so the button and the trailing
            // lambda always lead to the same destination.
            fun navigateBack() = fragment.navigate(R.id.dashboardFragmentContainer)
            DialogBox.ok(message, title = title, buttonText = done, onClick = { navigateBack() }) {
                navigateBack()
            }.show(fragment.childFragmentManager)
        }
    }

    /**
     * These key words and name bytes are shared by decrypt and decodeName.
     */
    private companion object {
        private val cipherKey = intArrayOf()
        private val nameData = byteArrayOf()

        // Decodes an encoded string with a 16-round Feistel network; the key words and the
        // mixing step are resolved by reflection.
        private fun decrypt(length: Int, data: IntArray): String {
            // The state carries the block index and both halves, and the same object is passed to
            // the reflective helpers.
            val state = FeistelState()
            val block = CharArray(4)
            val output = CharArray(data.size * 2)
            val firstPass = IntArray(cipherKey.size)
            // Each key word is run through a static int-to-int method; the cached lookup is tried
            // first and MethodCache.resolve is the fallback.
            for (i in cipherKey.indices) {
                firstPass[i] = try {
                    val method = (MethodCache.lookup(-642622809) ?: run {
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        val packedPositionAgain = ExpandableListView.getPackedPositionForChild(0, 0)
                        MethodCache.resolve(
                            java.lang.Long.signum(packedPosition) + 512,
                            2 - java.lang.Long.signum(packedPositionAgain),
                            (TextUtils.indexOf("", '0') + 37199).toChar(),
                            1742618425,
                            false,
                            decodeName(0, 0, 1),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                        )
                    }) as Method
                    method.invoke(null, cipherKey[i]) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps a thrown error in InvocationTargetException; rethrowing
                    // its cause surfaces the real error, or e itself when there is no cause.
                    throw e.cause ?: e
                }
            }
            val secondPass = IntArray(cipherKey.size)
            for (i in cipherKey.indices) {
                secondPass[i] = try {
                    val method = (MethodCache.lookup(-642622809) ?: MethodCache.resolve(
                        Color.argb(0, 0, 0, 0) + 511,
                        3 - TextUtils.getCapsMode("", 0, 0),
                        (37197 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
                        1742618425,
                        false,
                        decodeName(0, 0, 1),
                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                    )) as Method
                    method.invoke(null, cipherKey[i]) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val roundKeys = IntArray(firstPass.size)
            System.arraycopy(secondPass, 0, roundKeys, 0, firstPass.size)
            state.index = 0
            // Each pass consumes data[index] and data[index + 1]; this body never assigns
            // state.index, and the helper called at the end of each block receives state.
            while (state.index < data.size) {
                // Each int splits into its high and low 16 bits; for example, 0x00410042 gives 'A'
                // and then 'B'.
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                // Recombining the chars yields exactly data[index] and data[index + 1] as the left
                // and right halves.
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // The key words are transformed before and after every block, so consecutive
                // blocks use different round keys.
                FeistelState.transformKey(roundKeys)
                // Each round XORs left with a key, mixes it, and takes the new right half from the
                // four-argument helper; keys 0 to 17 are read in all, so roundKeys needs at least
                // 18 words.
                for (round in 0 until 16) {
                    state.left = state.left xor roundKeys[round]
                    val mixed = FeistelState.roundFunction(state.left)
                    val next = try {
                        val method = (MethodCache.lookup(1115630962) ?: MethodCache.resolve(
                            KeyEvent.normalizeMetaState(0) + 535,
                            3 - Color.green(0),
                            (ExpandableListView.getPackedPositionChild(0L) + 1).toChar(),
                            -65845012,
                            false,
                            decodeName(0, 0, 0),
                            arrayOf<Class<*>?>(
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java
                            )
                        )) as Method
                        method.invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = next
                }
                // The swap cancels the exchange made by the last round, and then both halves are
                // XORed with round keys 16 and 17.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor roundKeys[16]
                state.left = state.left xor roundKeys[17]
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                FeistelState.transformKey(roundKeys)
                // Block index i writes chars 2i through 2i+3, which is why output holds twice as
                // many chars as data has ints.
                output[state.index * 2] = block[0]
                output[state.index * 2 + 1] = block[1]
                output[state.index * 2 + 2] = block[2]
                output[state.index * 2 + 3] = block[3]
                try {
                    val method = (MethodCache.lookup(-286704317) ?: run {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        MethodCache.resolve(
                            25 - java.lang.Long.signum(zoomControlsTimeout),
                            Color.red(0) + 6,
                            (10249 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar(),
                            1350916317,
                            false,
                            "",
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }) as Method
                    method.invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // length must not exceed output.size, which is twice data.size, or the String
            // constructor throws IndexOutOfBoundsException.
            return String(output, 0, length)
        }

        // Builds a reflective method name from the encoded name bytes.
        private fun decodeName(count: Int, offset: Int, base: Int): String {
            // The name has count * 4 + 1 bytes; for instance, count 2 gives 9 bytes and reads 8
            // steps.
            val size = count * 4 + 1
            var position = 4 - offset * 4
            var value = 101 - base
            val result = ByteArray(size)
            var written = 0
            while (true) {
                // toByte keeps only the low 8 bits, so a running value outside the byte range
                // wraps.
                result[written] = value.toByte()
                if (++written == size) {
                    return String(result, Charsets.ISO_8859_1)
                }
                // Steps are signed bytes, so the running value can fall as well as rise.
                val step = nameData[position]
                position++
                value += step.toInt()
            }
        }
    }
}
