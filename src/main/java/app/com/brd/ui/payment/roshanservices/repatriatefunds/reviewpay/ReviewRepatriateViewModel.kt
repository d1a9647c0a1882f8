/*
 * Backs the review-and-pay step of repatriating funds: it reads a RepatriateModel from the
 * SavedStateHandle, and when the user proceeds it calls the payments repository, then reports the
 * outcome. A successful outcome goes out as a ShowTransactionSuccessMessage event on a channel
 * exposed as a flow; an error result or an unsuccessful response goes to sendErrorEvent instead.
 * The saved-state key, the receipt's transaction-id parts, title, bank name and the event's
 * toString text come from private decoders. Those decoders read masked companion tables and keys
 * and delegate steps to reflective methods that invokeCached fetches from MethodCache and invokes.
 */
package app.com.brd.ui.payment.roshanservices.repatriatefunds.reviewpay

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.SavedStateHandle
import app.com.brd.data.repo.payments.PaymentsRepoImpl
import app.com.brd.ui.payment.roshanservices.model.RepatriateModel
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.api.helper.TempAccount
import com.veldarex.shared.dialogs.PaymentSuccessDialogFragment
import com.veldarex.shared.extensions.currentDate
import com.veldarex.shared.extensions.inCurrencyFormat
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import decoder.BlockCipherState
import decoder.CharDecoderState
import decoder.IndexedDecoderState
import decoder.MethodCache
import java.lang.reflect.Method
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

class ReviewRepatriateViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {
    /**
     * Created on first access, so no repository exists until the first tap on proceed.
     */
    private val repoPay by lazy { PaymentsRepoImpl() }

    /**
     * Read once at construction; the !! throws if the handle holds nothing under the decoded key,
     * so the screen must be opened with a RepatriateModel in its saved state.
     */
    val repatriateFundModel: RepatriateModel =
        savedStateHandle[decodeString(
            -88 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
            -1499391620 - ImageFormat.getBitsPerPixel(0),
            (PointF.length(0.0f, 0.0f).compareTo(0.0f) - 100).toShort(),
            (ViewConfiguration.getTapTimeout() shr 16).toByte(),
            819338488 - TextUtils.getOffsetBefore("", 0)
        ).intern()]!!

    /**
     * A Channel built with no capacity is a rendezvous channel, so each send suspends until a
     * collector takes the event; receiveAsFlow hands every event to exactly one collector.
     */
    private val reviewRepatriateEventsChannel = Channel<ReviewRepatriateEvent>()
    val reviewRepatriateEvents = reviewRepatriateEventsChannel.receiveAsFlow()

    /**
     * Shows the loader before the request. Every !! throws if TempAccount has no account or ccy,
     * or if the model lacks an amountComment or comment. The file name, document count "0" and
     * coordinates are fixed because this flow attaches no documents or location.
     */
    fun onProceedToPayClicked() = vmScopeLaunch {

        showLoader()

        when (val result = repoPay.addRepatriateFunds(
            sRepatriateCurrency = TempAccount.account?.ccy!!,
            sRecFCYAmount = repatriateFundModel.amountComment!!.amount,
            sLocalCurrency = TempAccount.account?.currency.inCurrencyFormat(),
            sRemarks = repatriateFundModel.amountComment!!.comment!!,
            fileName1 = "",
            documentsCount = "0",
            latitude = "",
            longitude = ""
        )) {
            is Result.Error -> sendErrorEvent(result.error)
            is Result.Success -> {
                // Hidden on the Success branch before the response flag is checked, so it is
                // hidden both for a successful response and for one that fails.
                hideLoader()
                // A Success result can still carry a failed response; only when isSuccessful()
                // holds does the dialog model get built.
                if (result.data.response.isSuccessful()) {
                    // Suspends until the UI collects the event, because the channel has no buffer.
                    reviewRepatriateEventsChannel.send(
                        ReviewRepatriateEvent.ShowTransactionSuccessMessage(
                            PaymentSuccessDialogFragment.Model(
                                paidFromName = TempAccount.accountHolderName.toString(),
                                paidFromAccountNumber = TempAccount.accountNumberDefault.toString(),
                                paidToName = repatriateFundModel.accountTitle,
                                paidToAccountNumber = repatriateFundModel.ibanNumber,
                                amountSent = repatriateFundModel.amountComment!!.amount,
                                currency = TempAccount.account?.currency.inCurrencyFormat(),
                                date = currentDate(),
                                transactionId = "${decodeBlocks(70 - Process.getGidForName(""), intArrayOf()).intern()}${result.data.strReturnMessage!!.filter { it.isDigit() }}${decodeBlocks(53 - SystemClock.elapsedRealtimeNanos().compareTo(0L), intArrayOf()).intern()}",
                                title = decodeBlocks(View.MeasureSpec.getMode(0) + 30, intArrayOf()).intern(),
                                bankName = decodeBlocks(((Process.getThreadPriority(0) + 20) shr 6) + 9, intArrayOf()).intern()
                            )
                        )
                    )
                } else {
                    // The server's strReturnMessage is passed on as the error text; it may be null
                    // here, unlike in the success path where !! requires it.
                    sendErrorEvent(result.data.strReturnMessage)
                }
            }
        }
    }

    /**
     * Events the screen collects from reviewRepatriateEvents; the transaction-success event is its
     * only subtype.
     */
    sealed class ReviewRepatriateEvent {
        data class ShowTransactionSuccessMessage(val model: PaymentSuccessDialogFragment.Model) :
            ReviewRepatriateEvent() {

            /**
             * Wraps the model's own toString between two decoded fragments, which are interned so
             * repeated calls reuse the same string instances.
             */
            override fun toString(): String =
                StringBuilder(
                    decodeText(
                        44507 - TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f),
                        charArrayOf()
                    ).intern()
                ).append(model)
                    .append(
                        decodeText(
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 31387,
                            charArrayOf('\u24d6')
                        ).intern()
                    ).toString()

            companion object {
                // Mutable mask that decodeText combines with a fixed constant and XORs into every
                // decoded value; changing it changes every string decodeText returns.
                private var textKey = -5551818887191220200L

                // Decodes an encrypted string literal, one char at a time.
                private fun decodeText(key: Int, data: CharArray): String {
                    // The state object travels into each reflective call, which may read and
                    // change its key and index.
                    val state = IndexedDecoderState()
                    state.key = key
                    val length = data.size
                    val values = LongArray(length)
                    state.index = 0
                    // Nothing in this loop body changes state.index directly, so the loop ends
                    // only because the second cached call moves it forward. An empty data array
                    // skips both loops and returns "".
                    while (state.index < data.size) {
                        // Captured before the call because the invoked method gets the state and
                        // may move state.index before the result is stored.
                        val position = state.index
                        val value = invokeCached(-80743950, {
                            MethodCache.load(
                                TextUtils.lastIndexOf("", '0') + 37,
                                6 - (ViewConfiguration.getLongPressTimeout() shr 16),
                                (ExpandableListView.getPackedPositionType(0L) + 36910).toChar(),
                                1162056812, false, "",
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java)
                            )
                        }, data[state.index].code, state, state) as Long
                        // textKey xor the constant is a single 64-bit mask applied to each raw
                        // value before it becomes a char.
                        values[position] = value xor (textKey xor 0x2513b1a0286094e7L)
                        invokeCached(2115236661, {
                            MethodCache.load(
                                30 - Color.blue(0),
                                6 - TextUtils.indexOf("", "", 0),
                                (ViewConfiguration.getScrollFriction().compareTo(0.0f) - 1).toChar(),
                                -1065380181, false, "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }, state, state)
                    }
                    // A second pass is needed because all values must be unmasked before any of
                    // them are narrowed to chars.
                    val output = CharArray(length)
                    state.index = 0
                    while (state.index < data.size) {
                        // toInt().toChar() keeps only the low 16 bits of each unmasked long.
                        output[state.index] = values[state.index].toInt().toChar()
                        invokeCached(2115236661, {
                            MethodCache.load(
                                (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 30,
                                6 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                                (TextUtils.lastIndexOf("", '0') + 1).toChar(),
                                -1065380181, false, "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }, state, state)
                    }
                    return String(output)
                }
            }
        }
    }

    companion object {
        /**
         * XOR with MASK followed by toInt unmasks the stored keys and table entries; only the low
         * 32 bits of the result are kept.
         */
        private const val MASK = 0x2b0eaabdaf2d6d33L
        private const val blockNameSeed = 137

        /**
         * These three keys are kept masked; each use unmasks them as (key.toLong() xor
         * MASK).toInt().
         */
        private var indexKey = -160199760
        private var lengthKey = -1355977372
        private var charKey = 1610911305
        /**
         * Only whether byteTable is null picks the byte path over the shortTable path in
         * decodeString.
         */
        private var byteTable: ByteArray? = byteArrayOf()
        private var shortTable: ShortArray? = null
        private val nameBytes: ByteArray? = byteArrayOf()

        private val blockNameBytes: ByteArray? = byteArrayOf()
        private var blockKeys: IntArray? = intArrayOf()

        // Decodes an encrypted string literal from the byte or short table.
        private fun decodeString(start: Int, offset: Int, shift: Short, mask: Byte, seedValue: Int): String {
            // The reflective call made with start and lengthKey yields the character count; -1
            // tells the method to read the count from a table instead.
            val state = CharDecoderState()
            val builder = StringBuilder()
            val seed = lengthKey
            var count = invokeCached(-1536757839, {
                val first: Byte = 0
                val second = (first + 1).toByte()
                MethodCache.load(
                    Color.blue(0) + 184,
                    ExpandableListView.getPackedPositionChild(0L) + 7,
                    (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                    436898351, false,
                    methodName(first, second.toShort(), (second - 1).toByte().toShort()),
                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                )
            }, start, seed) as Int
            // When the count comes from a table, adjust adds 1 to the starting index so the
            // characters begin past the stored count.
            val adjust = if (count == -1) 1 else 0
            if (adjust != 0) {
                var table = byteTable
                if (table != null) {
                    val copy = ByteArray(table.size)
                    for (index in table.indices) {
                        val value = table[index]
                        copy[index] = invokeCached(1027704143, {
                            MethodCache.load(
                                TextUtils.indexOf("", '0', 0) + 345,
                                5 - TextUtils.lastIndexOf("", '0'),
                                TextUtils.indexOf("", "", 0, 0).toChar(),
                                -2094145327, false, "",
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }, value.toInt()) as Byte
                    }
                    // Only the nullness of this mapped copy is used; the count below is still read
                    // from byteTable itself.
                    table = copy
                }
                // On the byte path the count is unmasked entry plus unmasked lengthKey truncated
                // to a byte (range -128..127); on the short path it is truncated to a short.
                count = if (table != null) {
                    val source = byteTable
                    val indexSeed = indexKey
                    val position = invokeCached(-1536757839, {
                        val first: Byte = 0
                        val second = (first + 1).toByte()
                        MethodCache.load(
                            TextUtils.lastIndexOf("", '0', 0) + 185,
                            SystemClock.uptimeMillis().compareTo(0L) + 5,
                            (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                            436898351, false,
                            methodName(first, second.toShort(), (second - 1).toByte().toShort()),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                        )
                    }, offset, indexSeed) as Int
                    ((source!![position].toLong() xor MASK).toInt().toByte() +
                        (lengthKey.toLong() xor MASK).toInt()).toByte().toInt()
                } else {
                    ((shortTable!![offset + (indexKey.toLong() xor MASK).toInt()].toLong() xor MASK).toInt()
                        .toShort() + (lengthKey.toLong() xor MASK).toInt()).toShort().toInt()
                }
            }
            // A count of zero or below yields an empty string. Characters are read from the start
            // index downward, because state.index is post-decremented on each read.
            if (count > 0) {
                // Example with unmasked indexKey 0: offset 10, count 4, adjust 0 gives index 12,
                // so the loop reads entries 12, 11 and 10 for the three characters after the
                // first.
                state.index = offset + count - 2 + (indexKey.toLong() xor MASK).toInt() + adjust
                val firstCharKey = charKey
                val firstBuilder = invokeCached(1851659315, {
                    val first: Byte = 0
                    val second = first
                    MethodCache.load(
                        142 - View.combineMeasuredStates(0, 0),
                        6 - TextUtils.indexOf("", ""),
                        (TextUtils.indexOf("", '0') + 28756).toChar(),
                        -802000467, false,
                        methodName(first, second.toShort(), second.toShort()),
                        arrayOf<Class<*>>(
                            Any::class.java, Int::class.javaPrimitiveType!!,
                            Int::class.javaPrimitiveType!!, Any::class.java
                        )
                    )
                }, state, seedValue, firstCharKey, builder) as StringBuilder
                // The first character comes from the reflective call and goes into the builder it
                // returns; each later character goes into builder.
                firstBuilder.append(state.current)
                state.previous = state.current
                var table = byteTable
                if (table != null) {
                    val copy = ByteArray(table.size)
                    for (index in table.indices) {
                        copy[index] = (table[index].toLong() xor MASK).toInt().toByte()
                    }
                    table = copy
                }
                // Chosen once before the loop, so every character of one string uses the same
                // table.
                val useBytes = table != null
                state.count = 1
                while (state.count < count) {
                    if (useBytes) {
                        val value = (byteTable!![state.index--].toLong() xor MASK).toInt().toByte()
                        // Each character is the previous one plus a delta: (entry + shift),
                        // narrowed to a byte, then XORed with mask. With previous 65, unmasked
                        // entry 3, shift 0 and mask 0, the next is 68.
                        state.current = state.previous + ((value + shift).toByte().toInt() xor mask.toInt())
                    } else {
                        val value = (shortTable!![state.index--].toLong() xor MASK).toInt().toShort()
                        state.current = state.previous + ((value + shift).toShort().toInt() xor mask.toInt())
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            return builder.toString()
        }

        // Builds the name handed to the method loader from the name bytes.
        private fun methodName(start: Byte, step: Short, count: Short): String {
            // The output is 1 - count * 4 bytes long, so every caller here, which passes count 0,
            // gets a one-byte name.
            val last = count * 4
            // Each output byte is a running sum: the first is 110 - step * 2 (108 for step 1), and
            // each later one adds the next nameBytes entry.
            var value = 110 - step * 2
            val source = nameBytes
            var position = start * 2 + 4
            val bytes = ByteArray(1 - last)
            val end = 0 - last
            var index = 0
            if (source == null) {
                value = position++ + value
            }
            while (true) {
                bytes[index] = value.toByte()
                // With count 0, end is 0, so the loop writes one byte and returns without reading
                // nameBytes.
                if (index == end) {
                    return asciiString(bytes)
                }
                index++
                val next = source!![position]
                position++
                value += next
            }
        }

        // Decodes an encrypted string literal stored as 64-bit blocks.
        private fun decodeBlocks(length: Int, data: IntArray): String {
            // Each 64-bit block is made from two ints of data and decoded into four chars, so data
            // must hold an even number of ints.
            val state = BlockCipherState()
            val halves = CharArray(4)
            val output = CharArray(data.size * 2)
            // This mapped copy only gives the subkey count; the subkeys themselves come from the
            // second mapped copy below.
            var keys = blockKeys
            if (keys != null) {
                val copy = IntArray(keys.size)
                for (index in keys.indices) {
                    val key = keys[index]
                    copy[index] = invokeCached(-642622809, {
                        val nameStart = (blockNameSeed and 7).toByte()
                        val nameNext = (nameStart - 1).toByte()
                        MethodCache.load(
                            KeyEvent.keyCodeFromString("") + 511,
                            TextUtils.lastIndexOf("", '0', 0) + 4,
                            (37198 - KeyEvent.getDeadChar(0, 0)).toChar(),
                            1742618425, false,
                            blockMethodName(nameStart, nameNext.toInt(), (nameNext - 1).toByte().toInt()),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }, key) as Int
                }
                keys = copy
            }
            val size = keys!!.size
            val subkeys = IntArray(size)
            var source = blockKeys
            if (source != null) {
                val copy = IntArray(source.size)
                for (index in source.indices) {
                    val key = source[index]
                    copy[index] = invokeCached(-642622809, {
                        val nameStart = (blockNameSeed and 7).toByte()
                        val nameNext = (nameStart - 1).toByte()
                        MethodCache.load(
                            TypedValue.complexToFloat(0).compareTo(0.0f) + 511,
                            ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 2,
                            (37197 - ImageFormat.getBitsPerPixel(0)).toChar(),
                            1742618425, false,
                            blockMethodName(nameStart, nameNext.toInt(), (nameNext - 1).toByte().toInt()),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }, key) as Int
                }
                source = copy
            }
            // At least 18 subkeys are needed, since the rounds use indices 0 through 17.
            System.arraycopy(source, 0, subkeys, 0, size)
            state.index = 0
            while (state.index < data.size) {
                // Each int is split into a high and low 16-bit char, and the pairs are rejoined
                // into the 32-bit halves left and right.
                halves[0] = (data[state.index] shr 16).toChar()
                halves[1] = data[state.index].toChar()
                halves[2] = (data[state.index + 1] shr 16).toChar()
                halves[3] = data[state.index + 1].toChar()
                state.left = (halves[0].code shl 16) + halves[1].code
                state.right = (halves[2].code shl 16) + halves[3].code
                // Called before and after each block, so every block starts from the same subkey
                // order only if the two calls undo each other.
                BlockCipherState.reorderSubkeys(subkeys)
                // Sixteen Feistel rounds: left is XORed with that round's subkey, roundFunction
                // and the cached call derive the new right from it, and the old right moves to
                // left.
                for (round in 0 until 16) {
                    state.left = state.left xor subkeys[round]
                    val mixed = BlockCipherState.roundFunction(state.left)
                    val next = invokeCached(1115630962, {
                        val nameStart: Byte = 0
                        val nameNext = nameStart
                        MethodCache.load(
                            View.resolveSizeAndState(0, 0, 0) + 535,
                            2 - TextUtils.indexOf("", '0'),
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                            -65845012, false,
                            blockMethodName(nameStart, nameNext.toInt(), (nameNext - 1).toByte().toInt()),
                            arrayOf<Class<*>>(
                                Any::class.java, Int::class.javaPrimitiveType!!,
                                Any::class.java, Any::class.java
                            )
                        )
                    }, state, mixed, state, state) as Int
                    state.left = state.right
                    state.right = next
                }
                // Swapping back undoes the last round's exchange, and the XOR with subkeys 16 and
                // 17 finishes the block.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor subkeys[16]
                state.left = state.left xor subkeys[17]
                halves[0] = (state.left ushr 16).toChar()
                halves[1] = state.left.toChar()
                halves[2] = (state.right ushr 16).toChar()
                halves[3] = state.right.toChar()
                BlockCipherState.reorderSubkeys(subkeys)
                // Each block writes four chars starting at state.index * 2; state.index is changed
                // only by the cached call that follows.
                output[state.index * 2] = halves[0]
                output[state.index * 2 + 1] = halves[1]
                output[state.index * 2 + 2] = halves[2]
                output[state.index * 2 + 3] = halves[3]
                invokeCached(-286704317, {
                    MethodCache.load(
                        AudioTrack.getMaxVolume().compareTo(0.0f) + 23,
                        5 - TextUtils.indexOf("", '0', 0, 0),
                        (ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 10249).toChar(),
                        1350916317, false, "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }, state, state)
            }
            // Only the first length chars are returned; String throws if length exceeds the
            // decoded chars, so length must be no larger than data.size * 2.
            return String(output, 0, length)
        }

        // Builds the name handed to the method loader from the block name bytes.
        private fun blockMethodName(start: Byte, count: Int, offset: Int): String {
            // Gives a buffer of count * 4 + 1 bytes. Here value starts at 101 - start and
            // subtracts each next entry from blockNameBytes; with count 0 only one byte is
            // written.
            val last = count * 4
            var value = 101 - start
            var position = offset + 4
            val source = blockNameBytes
            val bytes = ByteArray(last + 1)
            var index = 0
            // blockNameBytes is an initialized val, so this null branch applies only if its
            // initializer yields null.
            if (source == null) {
                value = last + -position
            }
            while (true) {
                bytes[index] = value.toByte()
                val next = index + 1
                if (index == last) {
                    return asciiString(bytes)
                }
                position++
                value += -source!![position]
                index = next
            }
        }
    }
}

// Looks up a cached decoder method, loading it on a miss, and invokes it, rethrowing the underlying cause.
private fun invokeCached(id: Int, load: () -> Any?, vararg args: Any?): Any? {
    try {
        // A miss runs load; a result from load is used for this call but is not stored here, so
        // storing it is up to MethodCache.load.
        val method = MethodCache.cached(id) ?: load()
        // The null receiver means every cached method is invoked as a static method.
        return (method as Method).invoke(null, *args)
    } catch (e: Throwable) {
        // Reflection wraps exceptions thrown inside the target in InvocationTargetException;
        // rethrowing its cause shows callers the original exception, and errors with no cause are
        // rethrown unchanged.
        throw e.cause ?: e
    }
}

/**
 * The deprecated String(ByteArray, hibyte) constructor with hibyte 0 maps each byte b to the char
 * b and 0xff, one char per byte.
 */
@Suppress("DEPRECATION", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
private fun asciiString(bytes: ByteArray): String = java.lang.String(bytes, 0).toString()
