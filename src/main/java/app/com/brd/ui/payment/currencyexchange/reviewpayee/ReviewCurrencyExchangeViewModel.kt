/*
 * Submits a currency-exchange payment and reports the outcome to the screen as one-shot events.
 * The view model reads its CurrencyExchangeModel from the SavedStateHandle at construction.
 * payConfirmSubmit shows a loader, calls PaymentsRepo.payConfirmSubmit with the model's fields
 * plus strings built at run time, then hands the Result to handleResult. handleResult hides the
 * loader and sends either a success-dialog model or an error message through a channel exposed as
 * reviewCurrencyEvent. The companion builds the run-time strings with two decoders, decodeBlocks
 * and decodeChars, which call helper methods found through MethodCache and invoked by reflection.
 */
package app.com.brd.ui.payment.currencyexchange.reviewpayee

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.SavedStateHandle
import app.com.brd.data.repo.payments.PaymentsRepo
import app.com.brd.ui.payment.currencyexchange.model.CurrencyExchangeModel
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.misc.GenericModel
import com.veldarex.shared.dialogs.PaymentSuccessDialogConversionFragment
import com.veldarex.shared.extensions.currentDate
import com.veldarex.shared.extensions.formatAmount
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import decoding.BlockState
import decoding.CharState
import decoding.MethodCache
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import java.lang.reflect.Method
import java.util.UUID
import kotlin.math.sign

/**
 * Holds no mutable state of its own beyond the event channel; everything sent to the repository
 * comes from model, guid and strings built in the companion.
 */
class ReviewCurrencyExchangeViewModel(stateHandle: SavedStateHandle, val repoPay: PaymentsRepo) :
    BaseViewModel() {

    /**
     * Created once per view model instance and passed to the repository on every submit, so
     * repeated calls to payConfirmSubmit from the same instance send the same value.
     */
    private val guid: String = UUID.randomUUID().toString()

    /**
     * Read once at construction under a key produced by decodeBlocks; the !! makes construction
     * fail with a NullPointerException when the handle holds no entry for that key.
     */
    val model: CurrencyExchangeModel =
        stateHandle.get<CurrencyExchangeModel>(
            decodeBlocks(13 - TextUtils.getTrimmedLength(""), intArrayOf()).intern()
        )!!

    /**
     * Created with the default capacity, which is a rendezvous channel, so each send in
     * handleResult suspends until a collector takes the event.
     */
    private val reviewCurrencyEventChannel =
        Channel<ReviewCurrencyExchangeEventChannel>()

    /**
     * receiveAsFlow hands each event to a single collector and does not replay it; an event sent
     * while nobody collects waits in the suspended send instead of being dropped.
     */
    val reviewCurrencyEvent: Flow<ReviewCurrencyExchangeEventChannel> = reviewCurrencyEventChannel.receiveAsFlow()

    /**
     * Runs the whole submit in a coroutine from vmScopeLaunch and returns its Job; the loader
     * shown first is hidden only in handleResult.
     */
    fun payConfirmSubmit(): Job = vmScopeLaunch {
        showLoader()
        // Joins the two currency codes with a decoded separator, giving the currencyPair argument
        // passed further down.
        val currencyPair = model.fromAccountCCY + decodeChars(
            ExpandableListView.getPackedPositionChild(0L) + 162,
            charArrayOf('\u0000'),
            Process.getElapsedCpuTime().sign,
            (ViewConfiguration.getEdgeSlop() shr 16) + 1,
            false
        ).intern() + model.toAccountCCY
        // The arguments are positional, so their order must match the repository signature; empty
        // strings and decoded constants fill fields this screen does not collect.
        val result = repoPay.payConfirmSubmit(
            model.fromRegisteredAccountId,
            model.fromAccountName,
            model.fromAccountNo,
            model.amount,
            model.toRegisteredAccountId,
            model.toAccountNo,
            "",
            decodeChars(
                164 - Color.argb(0, 0, 0, 0),
                charArrayOf(),
                ((Process.getThreadPriority(0) + 20) shr 6) + 7,
                TextUtils.indexOf("", '0', 0) + 7,
                false
            ).intern(),
            "",
            "",
            decodeChars(
                (ViewConfiguration.getTouchSlop() shr 8) + 192,
                charArrayOf(),
                View.resolveSize(0, 0) + 3,
                -16777215 - Color.rgb(0, 0, 0),
                false
            ).intern(),
            decodeChars(
                215 - TextUtils.getOffsetAfter("", 0),
                charArrayOf(),
                11 - ExpandableListView.getPackedPositionForGroup(0).sign,
                ExpandableListView.getPackedPositionType(0L) + 5,
                true
            ).intern(),
            "",
            currencyPair,
            decodeChars(
                KeyEvent.normalizeMetaState(0) + 194,
                charArrayOf('\ufff9', '\u0007'),
                Color.argb(0, 0, 0, 0) + 2,
                signOf(ViewConfiguration.getScrollFriction()),
                true
            ).intern(),
            decodeChars(
                ExpandableListView.getPackedPositionGroup(0L) + 171,
                charArrayOf(),
                View.resolveSize(0, 0) + 6,
                signOf(AudioTrack.getMinVolume()) + 1,
                false
            ).intern(),
            guid,
            ""
        )
        // Reached only after the repository call returns normally.
        handleResult(result)
    }

    /**
     * Suspends while sending, because the channel has no buffer.
     */
    private suspend fun handleResult(result: Result<*>) {
        // Hidden before branching so every outcome, success or failure, clears the loader.
        hideLoader()
        when (result) {
            is Result.Success<*> -> {
                // The unchecked cast expects the repository to wrap a GenericModel; any other
                // payload throws ClassCastException here.
                val data = result.data as GenericModel
                // A Success result can still carry a failed response, which is routed to the error
                // branch below.
                if (data.response.isSuccessful()) {
                    // Both amounts are built as currency code, a decoded separator and a formatted
                    // number: amountExchanged uses the target currency with the conversion rate,
                    // amountSent the source currency with the amount.
                    reviewCurrencyEventChannel.send(
                        ReviewCurrencyExchangeEventChannel.ShowPaymentSuccessDialog(
                            PaymentSuccessDialogConversionFragment.Model(
                                paidFromName = model.fromAccountName,
                                paidFromAccountNumber = model.fromAccountNo,
                                paidToName = model.toAccountName,
                                paidToAccountNumber = model.toAccountNo,
                                amountExchanged = model.toAccountCCY + decodeChars(
                                    (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 149,
                                    charArrayOf('\u0000'),
                                    1 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                                    1 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                                    true
                                ).intern() + model.conversionRate.formatAmount(),
                                date = currentDate(),
                                amountSent = model.fromAccountCCY + decodeChars(
                                    149 - KeyEvent.getDeadChar(0, 0),
                                    charArrayOf('\u0000'),
                                    KeyEvent.getDeadChar(0, 0) + 1,
                                    (ViewConfiguration.getScrollDefaultDelay() shr 16) + 1,
                                    true
                                ).intern() + model.amount.formatAmount(),
                                title = decodeChars(
                                    192 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                                    charArrayOf(),
                                    (ViewConfiguration.getLongPressTimeout() shr 16) + 3,
                                    1 - View.resolveSize(0, 0),
                                    false
                                ).intern(),
                                returnMessage = decodeChars(
                                    signOf(ViewConfiguration.getScrollFriction()) + 212,
                                    charArrayOf(),
                                    ImageFormat.getBitsPerPixel(0) + 31,
                                    Process.getGidForName("") + 19,
                                    false
                                ).intern()
                            )
                        )
                    )
                } else {
                    // Falls back to an empty message when the response has no strReturnMessage, so
                    // an event is still sent.
                    reviewCurrencyEventChannel.send(
                        ReviewCurrencyExchangeEventChannel.ShowErrorMessage(
                            data.strReturnMessage ?: ""
                        )
                    )
                }
            }
            is Result.Error -> {
                // Errors carry their own message in result.error, which is forwarded unchanged.
                reviewCurrencyEventChannel.send(
                    ReviewCurrencyExchangeEventChannel.ShowErrorMessage(result.error)
                )
            }
        }
    }

    /**
     * Events the screen reacts to, one per outcome of handleResult.
     */
    sealed class ReviewCurrencyExchangeEventChannel {
        data class ShowPaymentSuccessDialog(val model: PaymentSuccessDialogConversionFragment.Model) :
            ReviewCurrencyExchangeEventChannel()

        data class ShowErrorMessage(val msg: String) : ReviewCurrencyExchangeEventChannel()
    }

    /**
     * Holds the string-building machinery; nothing here touches instance state, so all decoding is
     * shared across view model instances.
     */
    companion object {
        // Bytes the names of the reflectively loaded helper methods are built from
        private val BLOCK_NAME_BYTES = byteArrayOf()
        private val CHAR_NAME_BYTES = byteArrayOf()

        /**
         * Raw key words; transformKeys passes each one through a reflective helper to form the
         * table decodeBlocks uses.
         */
        private val BLOCK_KEYS = intArrayOf()
        /**
         * Passed with each char to the per-character helper in decodeChars.
         */
        private const val CHAR_KEY = -1215772578

        /**
         * Works like Float.sign but returns an Int; NaN fails both comparisons and gives -1, as
         * does -0.5f.
         */
        private fun signOf(value: Float): Int = if (value > 0f) 1 else if (value == 0f) 0 else -1

        /**
         * Masks each byte to 0..255 before widening, so byte -1 becomes the char U+00FF instead of
         * a negative code.
         */
        private fun asciiString(bytes: ByteArray): String =
            String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })

        // Looks up a cached helper method, loading it on first use, and unwraps reflection failures
        private fun invokeCached(id: Int, args: Array<Any?>, load: () -> Any?): Any? = try {
            ((MethodCache.get(id) ?: load()) as Method).invoke(null, *args)
        } catch (e: Throwable) {
            // Method.invoke wraps the helper's own exception in InvocationTargetException;
            // rethrowing the cause lets callers see the original exception.
            throw e.cause ?: e
        }

        /**
         * Builds a name of size * 4 + 1 bytes: the first is start + 100, and each later byte adds
         * the next BLOCK_NAME_BYTES entry to a running total, starting at index 4 - offset * 2.
         * With size 1 and offset 0 that gives five bytes using table entries 4 through 7.
         */
        private fun blockMethodName(start: Int, offset: Int, size: Int): String {
            val count = size * 4 + 1
            var value = start + 100
            var position = 3 - offset * 2
            val bytes = ByteArray(count)
            var index = 0
            while (true) {
                val next = index + 1
                bytes[index] = value.toByte()
                // Checked before advancing so the table is read exactly count - 1 times.
                if (next == count) {
                    return asciiString(bytes)
                }
                position++
                value += BLOCK_NAME_BYTES[position]
                index = next
            }
        }

        /**
         * Same running-sum scheme as blockMethodName with different bounds: size * 4 + 1 bytes,
         * first byte 99 - start, increments read from CHAR_NAME_BYTES starting at offset * 4 + 4.
         */
        private fun charMethodName(size: Int, start: Int, offset: Int): String {
            var position = offset * 4 + 4
            val last = size * 4
            var value = 99 - start
            val bytes = ByteArray(last + 1)
            var index = 0
            while (true) {
                bytes[index] = value.toByte()
                // Stops right after writing index last, before another table entry is read.
                if (index == last) {
                    return asciiString(bytes)
                }
                index++
                value += CHAR_NAME_BYTES[position]
                position++
            }
        }

        /**
         * Returns a new array on each call, one helper result per BLOCK_KEYS entry in the same
         * order; the cast fails if the helper returns anything but an Int.
         */
        private fun transformKeys(): IntArray = IntArray(BLOCK_KEYS.size) { position ->
            invokeCached(-642622809, arrayOf<Any?>(BLOCK_KEYS[position])) {
                // Runs only when MethodCache.get finds nothing under the id; the method sought
                // takes a single int.
                MethodCache.load(
                    512 - SystemClock.uptimeMillis().sign,
                    (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 3,
                    (37197 - MotionEvent.axisFromString("")).toChar(),
                    1742618425,
                    false,
                    blockMethodName(0, 0, 0),
                    arrayOf(Int::class.javaPrimitiveType)
                )
            } as Int
        }

        // Deciphers pairs of ints with a 16-round Feistel network and keeps the first `length` chars
        private fun decodeBlocks(length: Int, data: IntArray): String {
            // Carries the current pair index and the two block halves, and is handed as an
            // argument to the reflective helpers below.
            val state = BlockState()
            val block = CharArray(4)
            // Two output chars per input int, so the length passed in must not exceed data.size *
            // 2 or the final String constructor throws.
            val out = CharArray(data.size * 2)
            // the key table is decoded twice; the first copy only gives its length
            val keyCount = transformKeys().size
            val keys = IntArray(keyCount)
            System.arraycopy(transformKeys(), 0, keys, 0, keyCount)
            state.index = 0
            // The loop reads data[index + 1], so data holds pairs; the out offsets index * 2 to
            // index * 2 + 3 line up only if state.index moves by two per pair, and inside this
            // loop it is changed only through the helpers that receive state.
            while (state.index < data.size) {
                // Each 32-bit int is split into its high and low 16-bit halves as chars, then
                // reassembled into the two halves of the block.
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // Called before and after each block on the same keys array, so the table order
                // carries over from one pair to the next.
                BlockState.reorderKeys(keys)
                // Sixteen Feistel rounds: left is mixed with the round key, passed through
                // BlockState.mix and a helper that also receives state, and the result becomes the
                // new right while the old right becomes left.
                for (round in 0 until 16) {
                    state.left = state.left xor keys[round]
                    val mixed = BlockState.mix(state.left)
                    val next = invokeCached(1115630962, arrayOf<Any?>(state, mixed, state, state)) {
                        MethodCache.load(
                            AndroidCharacter.getMirror('0').code + 487,
                            Drawable.resolveOpacity(0, 0) + 3,
                            TextUtils.getCapsMode("", 0, 0).toChar(),
                            -65845012,
                            false,
                            blockMethodName(1, 0, 0),
                            arrayOf(Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                        )
                    } as Int
                    state.left = state.right
                    state.right = next
                }
                // Undoes the swap done by the last round before the final two keys are applied, so
                // keys must hold at least 18 entries.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor keys[16]
                state.left = state.left xor keys[17]
                // ushr keeps sign bits out of the high half when splitting back into chars.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                BlockState.reorderKeys(keys)
                out[state.index * 2] = block[0]
                out[state.index * 2 + 1] = block[1]
                out[state.index * 2 + 2] = block[2]
                out[state.index * 2 + 3] = block[3]
                // Receives state twice and its return value is ignored; it is the last step of
                // each pass through the loop.
                invokeCached(-286704317, arrayOf<Any?>(state, state)) {
                    MethodCache.load(
                        25 - SystemClock.elapsedRealtimeNanos().sign,
                        6 - KeyEvent.getDeadChar(0, 0),
                        ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 10249).toChar(),
                        1350916317,
                        false,
                        "",
                        arrayOf(Any::class.java, Any::class.java)
                    )
                }
            }
            return String(out, 0, length)
        }

        /**
         * decodeChars calls this once per loop pass and changes state.index in no other way, so
         * its loops advance only through this helper.
         */
        private fun advanceChar(state: CharState) {
            invokeCached(-490233314, arrayOf<Any?>(state, state)) {
                // The helper's name comes from charMethodName with arguments derived from
                // CHAR_NAME_BYTES[1] and its negation, each narrowed to a byte.
                val first = CHAR_NAME_BYTES[1]
                val negated = (-first).toByte()
                MethodCache.load(
                    508 - TextUtils.indexOf("", ""),
                    TextUtils.indexOf("", '0', 0) + 4,
                    (KeyEvent.keyCodeFromString("") + 22441).toChar(),
                    1554761600,
                    false,
                    charMethodName((first + 1).toByte().toInt(), negated.toInt(), (negated - 1).toByte().toInt()),
                    arrayOf(Any::class.java, Any::class.java)
                )
            }
        }

        // Shifts and transforms each char, then optionally rotates and reverses the result
        private fun decodeChars(offset: Int, data: CharArray, length: Int, rotation: Int, reverse: Boolean): String {
            // state carries the index, the current char and the rotation between steps and is
            // handed to advanceChar.
            val state = CharState()
            var out = CharArray(length)
            state.index = 0
            while (state.index < length) {
                state.current = data[state.index].code
                // Each char is first shifted by offset, then replaced by the helper's result for
                // that shifted code and CHAR_KEY.
                out[state.index] = (offset + state.current).toChar()
                val position = state.index
                out[position] = invokeCached(590080652, arrayOf<Any?>(out[position].code, CHAR_KEY)) {
                    val shifted = (CHAR_NAME_BYTES[1] + 1).toByte().toInt()
                    MethodCache.load(
                        448 - KeyEvent.getDeadChar(0, 0),
                        6 - Color.argb(0, 0, 0, 0),
                        (ExpandableListView.getPackedPositionForGroup(0).sign + 59491).toChar(),
                        -1656254702,
                        false,
                        charMethodName(shifted, shifted, shifted),
                        arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    )
                } as Char
                advanceChar(state)
            }
            // Rotates left by rotation: for length 5 and rotation 2, copy[2..4] fills out[0..2]
            // and copy[0..1] fills out[3..4], so abcde becomes cdeab; zero or a negative value
            // skips it, and a rotation above length makes the copies throw.
            if (rotation > 0) {
                state.rotation = rotation
                // The copy is needed because both arraycopy calls must read the order from before
                // the rotation while writing into out.
                val copy = CharArray(length)
                System.arraycopy(out, 0, copy, 0, length)
                System.arraycopy(copy, 0, out, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, out, 0, length - state.rotation)
            }
            // Applied after rotation, so cdeab from the rotation example would end as baedc.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = out[length - state.index - 1]
                    // Uses the same helper as the main loop to step the index.
                    advanceChar(state)
                }
                out = reversed
            }
            return String(out)
        }
    }
}
