/*
 * Backs the detail screen of one utility bill: it holds the bill from saved state, renames it
 * through the payments repository and then refreshes the bill list, keeping a local search cache
 * in step. onNameChanged sends the current name with the bill's consumer number and ttId to
 * updateBills and, on an accepted reply, calls getBills. getBills fetches the list, republishes
 * the bill whose billId matches, rewrites the cache when it differs and signals the screen through
 * payBillEvents. The private helpers in the companion and in ApiSuccess rebuild the strings these
 * calls need from encoded data, calling static methods obtained through MethodLookup.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.utilitybills.billdetail

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.veldarex.billsandpayments.data.repo.PaymentsRepo
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.paymentsmodels.GetBill
import com.veldarex.shared.data.model.paymentsmodels.MyResponse
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import com.veldarex.shared.localsearch.LocalSearchObject
import com.veldarex.shared.utils.LocalSearchProvider
import com.veldarex.shared.utils.schedulepayment.BillType
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import java.lang.reflect.Method
import kotlin.math.sign
import app.reflect.CharIntHolder
import reflection.CounterHolder
import app.reflect.IntHolder
import reflection.MethodLookup
import app.reflect.PositionHolder

/**
 * Needs a SavedStateHandle that holds the bill under the decoded key, and a PaymentsRepo for the
 * update and fetch calls; the loader and error reporting go through BaseViewModel's showLoader,
 * hideLoader and sendErrorEvent.
 */
class UtilityBillsDetailViewModel(
    savedStateHandle: SavedStateHandle,
    private val repoPay: PaymentsRepo,
) : BaseViewModel() {
    /**
     * Backed by the SavedStateHandle, so the bill and every later postValue are stored under the
     * same key across process recreation; decodeKey rebuilds that key each time the view model is
     * created.
     */
    val bill: MutableLiveData<GetBill.GNBBill> = savedStateHandle.getLiveData(
        decodeKey(
            (ViewConfiguration.getKeyRepeatDelay() shr 16) - 46,
            -151393421 - KeyEvent.normalizeMetaState(0),
            TextUtils.getOffsetAfter("", 0).toShort(),
            (1 - ViewConfiguration.getGlobalActionKeyTimeout().sign).toByte(),
            -1988274510 - ExpandableListView.getPackedPositionChild(0L)
        ).intern()
    )
    /**
     * Capacity 0 makes this a rendezvous channel: send in getBills suspends until a collector of
     * payBillEvents takes the event, and nothing is buffered while no one collects.
     */
    private val payBillEventsChannel: Channel<UtilityBillsDetailViewModel.UtilityBillViewModelEvents> = Channel(0)
    /**
     * receiveAsFlow hands each event to exactly one collector; two collectors compete for events
     * rather than both receiving each one.
     */
    val payBillEvents: Flow<UtilityBillViewModelEvents> = payBillEventsChannel.receiveAsFlow()
    /**
     * Holds the edited name; onNameChanged reads its value at call time, so it must be updated
     * before that call.
     */
    val name: MutableStateFlow<String> = MutableStateFlow("")
    /**
     * bill.value and both its consumerNo and ttId must be non-null when this runs, since each is
     * read with !!.
     */
    fun onNameChanged() {
        showLoader()
        vmScopeLaunch {
            // Result.Error goes straight to sendErrorEvent with the repository's error; in this
            // method the loader shown above is hidden only on the Success branch.
            when (
                val response = repoPay.updateBills(
                    name.value,
                    bill.value!!.consumerNo!!,
                    bill.value!!.ttId!!
                )
            ) {
                is Result.Error -> {
                    sendErrorEvent(response.error)
                }

                is Result.Success -> {
                    // Hidden before the reply is checked; the refresh path shows the loader again
                    // itself, because getBills calls showLoader.
                    hideLoader()
                    val res: MyResponse = response.data
                    // A reply whose response passes isSuccessful() refreshes at once. An
                    // unsuccessful reply equal to the first decoded text also refreshes; any other
                    // unsuccessful reply sends a second decoded text as the error and skips the
                    // refresh.
                    if (!res.response.isSuccessful()) {
                        if (res.response != decodeMessage(
                                charArrayOf(),
                                charArrayOf(),
                                (50578 - KeyEvent.normalizeMetaState(0)).toChar(),
                                -1 - KeyEvent.getModifierMetaStateMask().toByte(),
                                charArrayOf()
                            ).intern()
                        ) {
                            sendErrorEvent(
                                decodeMessage(
                                    charArrayOf(),
                                    charArrayOf(),
                                    ((ViewConfiguration.getEdgeSlop() shr 16) + 49534).toChar(),
                                    1263136329 - View.getDefaultSize(0, 0),
                                    charArrayOf()
                                ).intern()
                            )
                        } else getBills()
                    } else getBills()
                }
            }
        }
    }
    /**
     * Returns the Job from vmScopeLaunch, so callers can join or cancel the fetch. On success it
     * waits 500 ms before hiding the loader, republishes the bill whose billId matches the current
     * one, and updates the local search cache only when its billManagement differs from the new
     * data.
     */
    fun getBills(): Job = vmScopeLaunch {
        showLoader()
        // The first argument is rebuilt by decodeBillsArgument and interned, so repeated fetches
        // share one String instance; the second argument is empty.
        when (val response = repoPay.getBillOverload(
            decodeBillsArgument(
                47 - TextUtils.getCapsMode("", 0, 0),
                (Gravity.getAbsoluteGravity(0, 0) + 53979).toChar(),
                26 - SystemClock.uptimeMillis().sign
            ).intern(),
            ""
        )) {
            is Result.Error -> sendErrorEvent(response.error)
            is Result.Success -> {
                // Keeps the loader up for 500 ms after the reply; delay suspends the coroutine
                // instead of blocking the thread.
                delay(500L)
                hideLoader()
                val parsedResponse: GetBill = response.data
                // postValue queues the match for the main thread, so bill.value still holds the
                // old bill while the steps below run; if two entries share the billId, only the
                // later one is dispatched.
                for (it in parsedResponse.datasetUBP?.utilityBills!!) {
                    if (it.billId == bill.value!!.billId) bill.postValue(it)
                }
                // The cache file is read fresh on every successful fetch and parsed into a
                // LocalSearchObject whose billManagement is compared with the new data.
                val localSearchFile = LocalSearchProvider.localSearch.getLocalSearchFile()
                val localSearchObject: LocalSearchObject =
                    LocalSearchProvider.localSearch.getLocalSearchObject(localSearchFile)
                // When this comparison finds them equal, nothing is written and no ApiSuccess is
                // sent, so the screen gets the event only after the cache has changed.
                if (localSearchObject.billManagement != response.data) {
                    // Each utility bill is tagged UTILITY_BILL before the data is stored, so the
                    // JSON written below carries the tag; an empty list skips the loop.
                    if (!parsedResponse.datasetUBP?.utilityBills.isNullOrEmpty()) {
                        for (it in parsedResponse.datasetUBP?.utilityBills!!) {
                            it.billType = BillType.UTILITY_BILL
                        }
                    }
                    // The in-memory object is updated first and then serialized whole with toJson,
                    // replacing the file's previous text.
                    localSearchObject.billManagement = response.data
                    localSearchFile.writeText(localSearchObject.toJson())
                    // Sent after the file is written, so a collector that reacts to ApiSuccess
                    // finds the new cache; this call suspends until the event is collected.
                    payBillEventsChannel.send(UtilityBillViewModelEvents.ApiSuccess)
                }
            }
        }
    }
    /**
     * Events the screen collects from payBillEvents; ApiSuccess is the only subclass here.
     */
    sealed class UtilityBillViewModelEvents {
        /**
         * A data object is a singleton, so every send delivers the same instance; its toString
         * returns a decoded text.
         */
        data object ApiSuccess : UtilityBillViewModelEvents() {
            private val nameMethodData = byteArrayOf()
            /**
             * Keys mixed into the two halves of each pair in decodeName. The mix keys go through a
             * 64-bit XOR and back to Char, so only the low 16 bits of that result matter; the
             * round keys are passed to the reflected step as their char codes.
             */
            private val secondMixKey = '\u3458'
            private val secondRoundKey = '\uc1ee'
            private val firstMixKey = '\ubbb7'
            private val firstRoundKey = '\u42e1'

            /**
             * Keeps the first length chars of the rebuilt text and interns the result, so every
             * call returns the same String instance.
             */
            override fun toString(): String = decodeName(10 - View.resolveSize(0, 0), charArrayOf()).intern()

            // Decodes an obfuscated string two chars at a time in 16 rounds through reflected helpers.
            private fun decodeName(length: Int, data: CharArray): String {
                // The position lives in a PositionHolder rather than a local because the reflected
                // call at the end of each pair receives the holder and moves it on; nothing else
                // in the loop advances state.index.
                val state = PositionHolder()
                val out = CharArray(data.size)
                state.index = 0
                val pair = CharArray(2)
                // Reads data two chars at a time, so data must have an even length; each pair goes
                // through 16 rounds before both chars are written out at the pair's index.
                while (state.index < data.size) {
                    pair[0] = data[state.index]
                    pair[1] = data[state.index + 1]
                    // sum starts at 58224 and drops by 40503 after each round, so round r uses
                    // 58224 - 40503*r: 17721 in the second round and -22782 in the third.
                    var sum = 58224
                    var round = 0
                    while (round < 16) {
                        val second = pair[1]
                        val first = pair[0]
                        // mixed combines the first half with sum, and with the first half shifted
                        // left by 4 plus the converted firstMixKey; together with first ushr 5,
                        // the second half and firstRoundKey, it goes to the reflected helper,
                        // whose Char result replaces pair[1].
                        val mixed = (first.code + sum) xor
                            ((first.code shl 4) + (firstMixKey.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                        val shifted = first.code ushr 5
                        val updated = try {
                            // cached is tried first with a fixed id, and resolve is called only
                            // when that yields null, with the one-char name from methodName and
                            // four Int parameter types. The Method is invoked on a null receiver,
                            // so it must be static.
                            val method = MethodLookup.cached(-1840227751) ?: MethodLookup.resolve(
                                392 - View.getDefaultSize(0, 0),
                                11 - Process.getElapsedCpuTime().sign,
                                (52783 - Color.alpha(0)).toChar(),
                                742145991,
                                false,
                                methodName(0, 0, 0),
                                arrayOf(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                            (method as Method).invoke(null, second.code, mixed, shifted, firstRoundKey.code) as Char
                        } catch (e: Throwable) {
                            // Reflection wraps a helper's exception in InvocationTargetException;
                            // rethrowing the cause surfaces the helper's own exception, and the
                            // throwable itself is rethrown when it has no cause.
                            throw e.cause ?: e
                        }
                        pair[1] = updated
                        val firstAgain = pair[0]
                        // Mirrors the first half-step with the roles swapped. It mixes the freshly
                        // updated second half, so the order of the two steps within a round
                        // matters, and its result replaces pair[0].
                        val mixedAgain = (updated.code + sum) xor
                            ((updated.code shl 4) + (secondMixKey.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                        val shiftedAgain = updated.code ushr 5
                        val updatedAgain = try {
                            val method = MethodLookup.cached(-1840227751) ?: MethodLookup.resolve(
                                391 - ExpandableListView.getPackedPositionChild(0L),
                                10 - (Process.myPid() shr 22),
                                (TextUtils.getCapsMode("", 0, 0) + 52783).toChar(),
                                742145991,
                                false,
                                methodName(0, 0, 0),
                                arrayOf(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                            (method as Method).invoke(
                                null, firstAgain.code, mixedAgain, shiftedAgain, secondRoundKey.code
                            ) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        pair[0] = updatedAgain
                        sum -= 40503
                        round++
                    }
                    // Both halves are stored before the reflected call below moves state.index, so
                    // they land at the pair's original positions.
                    out[state.index] = pair[0]
                    out[state.index + 1] = pair[1]
                    try {
                        // Called with the holder as both arguments and its result ignored. It is
                        // the only step that changes state.index, so the outer loop relies on it
                        // to end.
                        val method = MethodLookup.cached(874239138) ?: MethodLookup.resolve(
                            Drawable.resolveOpacity(0, 0) + 408,
                            AndroidCharacter.getMirror('0').code - 42,
                            Color.alpha(0).toChar(),
                            -1971867332,
                            false,
                            methodName(0, 0, 1),
                            arrayOf(Any::class.java, Any::class.java)
                        )
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Only the first length chars are kept; a length above out.size makes the String
                // constructor throw IndexOutOfBoundsException.
                return String(out, 0, length)
            }

            // Builds the name of a reflected helper method.
            private fun methodName(s: Int, i: Int, i1: Int): String {
                var index = 4 - s * 2
                var value = i1 * 3 + 118
                val data = nameMethodData
                val last = i * 3
                val out = ByteArray(last + 1)
                var position = 0
                while (true) {
                    out[position] = value.toByte()
                    // With i = 0, as in every call here, last is 0 and the loop returns on its
                    // first pass, so the name is one byte and nameMethodData is not read.
                    if (position == last) {
                        // ISO_8859_1 maps each byte to the char with the same unsigned value, so a
                        // value that wraps in toByte, such as 200, comes back as char 200.
                        return String(out, Charsets.ISO_8859_1)
                    }
                    position++
                    val next = data[index]
                    index++
                    value += -next
                }
            }
        }
    }
    /**
     * Holds encoded data and seeds for the three decoders; each seed is either passed as it is to
     * a reflected helper or first XORed with a fixed 64-bit constant.
     */
    companion object {
        private val keyMethodData = byteArrayOf()
        /**
         * encodedShorts is null and encodedBytes is not, so decodeKey takes its byte branches; the
         * short branches are reached only when encodedBytes is null.
         */
        private val encodedShorts: ShortArray? = null
        private val encodedBytes: ByteArray? = byteArrayOf()
        private const val indexSeed = -1507100226
        private const val lengthSeed = -1355977442
        private const val stepSeed = -642792292

        private val messageMethodData = byteArrayOf()
        private const val messageSeedLong = 4970463725918451325L
        private const val messageSeedInt = -1873447299
        private const val messageSeedChar = '\u64d8'

        private val billsMethodData = byteArrayOf()
        private val billsEncodedChars = charArrayOf()
        private const val billsSeed = -239036866239111547L

        // Decodes the obfuscated saved-state key.
        private fun decodeKey(start: Int, offset: Int, step: Short, mask: Byte, seed: Int): String {
            val state = IntHolder()
            val builder = StringBuilder()
            // The same cached id is used again below with offset and indexSeed, so one two-Int
            // helper serves both the length and the read position.
            var length = try {
                val method = MethodLookup.cached(-1536757839) ?: MethodLookup.resolve(
                    184 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                    6 - Color.argb(0, 0, 0, 0),
                    (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar(),
                    436898351,
                    false,
                    keyMethodName(0, 0, 0),
                    arrayOf(Int::class.java, Int::class.java)
                )
                (method as Method).invoke(null, start, lengthSeed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // flag is 1 only for a length of -1; it is later added to the start position, which
            // shifts the backward read by one in that case.
            val flag = if (length == -1) 1 else 0
            // flag xor 1 is 0 when flag is 1, so this branch runs exactly when the helper returned
            // -1.
            if ((flag xor 1) != 1) {
                var bytes = encodedBytes
                if (bytes != null) {
                    val decoded = ByteArray(bytes.size)
                    var index = 0
                    // Each byte passes through a reflected one-argument helper into a new array;
                    // encodedBytes itself is left unchanged.
                    while (index < bytes.size) {
                        val value = bytes[index]
                        decoded[index] = try {
                            val method = MethodLookup.cached(1027704143) ?: MethodLookup.resolve(
                                344 - KeyEvent.normalizeMetaState(0),
                                7 - ViewConfiguration.getGlobalActionKeyTimeout().sign,
                                (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                                -2094145327,
                                false,
                                "",
                                arrayOf(Int::class.java)
                            )
                            (method as Method).invoke(null, value.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        index++
                    }
                    bytes = decoded
                }
                if (bytes != null) {
                    // Computed by the same helper from offset and indexSeed, then used to index
                    // encodedBytes.
                    val position = try {
                        val method = MethodLookup.cached(-1536757839) ?: MethodLookup.resolve(
                            184 - TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                .let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 },
                            View.resolveSizeAndState(0, 0, 0) + 6,
                            Color.red(0).toChar(),
                            436898351,
                            false,
                            keyMethodName(0, 0, 0),
                            arrayOf(Int::class.java, Int::class.java)
                        )
                        (method as Method).invoke(null, offset, indexSeed) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // toByte keeps only the low 8 bits of both the XORed entry and the converted
                    // lengthSeed before they are added. The sum is narrowed to a byte again, so
                    // length falls in -128..127, and a result of 0 or below skips decoding and
                    // returns an empty string.
                    length = ((encodedBytes!![position].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte() +
                        (lengthSeed.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()).toByte().toInt()
                } else {
                    // Works like the byte branch but narrows to Short, giving a length in
                    // -32768..32767, and indexes encodedShorts with offset plus the converted
                    // indexSeed.
                    length = ((encodedShorts!![offset + (indexSeed.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()]
                        .toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toShort() +
                        (lengthSeed.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()).toShort().toInt()
                }
            }
            if (length > 0) {
                // The loop below walks this position downward with position--, so it must point at
                // the last entry of the range to read; flag adds one when the length came from the
                // array.
                state.position = offset + length - 2 + (indexSeed.toLong() xor 0x2b0eaabdaf2d6d33L).toInt() + flag
                val started = try {
                    // Receives the holder, seed, stepSeed and builder and returns the builder; it
                    // must also set state.current, which is appended as the first char and becomes
                    // the base for the deltas.
                    val method = MethodLookup.cached(1851659315) ?: MethodLookup.resolve(
                        (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 142,
                        Color.green(0) + 6,
                        (28755 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar(),
                        -802000467,
                        false,
                        keyMethodName(0, 0, 1),
                        arrayOf(Any::class.java, Int::class.java, Int::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, state, seed, stepSeed, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (started as StringBuilder).append(state.current)
                // previous always holds the last appended char, since each new char is built from
                // it.
                state.previous = state.current
                var bytes = encodedBytes
                if (bytes != null) {
                    val decoded = ByteArray(bytes.size)
                    for (index in bytes.indices) {
                        decoded[index] = (bytes[index].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte()
                    }
                    bytes = decoded
                }
                // useBytes picks which array the loop reads from; it is true whenever encodedBytes
                // is non-null.
                val useBytes = bytes != null
                // counter starts at 1 because the first char is already in builder, so length - 1
                // more chars follow.
                state.counter = 1
                while (state.counter < length) {
                    if (!useBytes) {
                        val value = (encodedShorts!![state.position--].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toShort()
                        // The sum of the entry and step is narrowed before the XOR with mask. For
                        // example, an entry of 120 with step 10 gives 130: toShort keeps 130 here,
                        // while toByte on the byte path turns it into -126.
                        state.current = (state.previous.code + ((value + step).toShort().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (encodedBytes!![state.position--].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte()
                        // For example, previous char 97, a narrowed sum of 2 and mask 0 give char
                        // 99; a negative XOR result moves the char downward instead.
                        state.current = (state.previous.code + ((value + step).toByte().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.counter++
                }
            }
            return builder.toString()
        }

        // Builds the name of a reflected helper method for decodeKey.
        private fun keyMethodName(i: Int, i1: Int, i2: Int): String {
            var value = i2 * 2 + 108
            val last = i * 3
            var index = 3 - i1 * 4
            val data = keyMethodData
            val out = ByteArray(last + 1)
            var position = 0
            while (true) {
                out[position] = value.toByte()
                val next = position + 1
                if (position == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                index++
                val b = data[index]
                position = next
                value = -b + value
            }
        }

        // Decodes an obfuscated response text through reflected helpers.
        private fun decodeMessage(
            source: CharArray,
            data: CharArray,
            key: Char,
            shift: Int,
            tableSource: CharArray
        ): String {
            val state = CharIntHolder()
            // These are working copies, so the writes below never change the caller's arrays.
            val keys = source.copyOf()
            val table = tableSource.copyOf()
            // Only the first key is tied to key and only table[2] to shift, so these two arguments
            // set the calls apart when they share the other arrays.
            keys[0] = (keys[0].code xor key.code).toChar()
            table[2] = (table[2].code + shift).toChar()
            val result = CharArray(data.size)
            state.index = 0
            // state.index moves only through the increment at the end of each pass; the helpers
            // read it through the holder.
            while (state.index < data.size) {
                val tableIndex = try {
                    val method = MethodLookup.cached(-616750766) ?: MethodLookup.resolve(
                        362 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                        6 - ExpandableListView.getPackedPositionType(0L),
                        (48928 - SystemClock.uptimeMillis().sign).toChar(),
                        1699824844,
                        false,
                        messageMethodName(0, -1, 0),
                        arrayOf(Any::class.java)
                    )
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val keyIndex = try {
                    val method = MethodLookup.cached(-2127209001) ?: MethodLookup.resolve(
                        ViewConfiguration.getScrollFriction()
                            .let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 } + 59,
                        (KeyEvent.getMaxKeyCode() shr 16) + 6,
                        (TextUtils.lastIndexOf("", '0') + 43250).toChar(),
                        1062811721,
                        false,
                        "",
                        arrayOf(Any::class.java)
                    )
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Keys are cycled by state.index % 4, so indexes 0, 4 and 8 use the same slot. The
                // product stays within Int range: 65535 * 32718 is 2144174130, just under
                // Int.MAX_VALUE.
                val product = keys[state.index % 4].code * 32718
                val tableChar = table[tableIndex]
                // Its return value is ignored; the call matters for its effect on the holder,
                // whose value field is copied into keys below.
                try {
                    val method = MethodLookup.cached(1900689338) ?: MethodLookup.resolve(
                        374 - (ViewConfiguration.getScrollBarSize() shr 8),
                        6 - (ViewConfiguration.getTapTimeout() shr 16),
                        ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 58976).toChar(),
                        -819572188,
                        false,
                        messageMethodName(0, -1, messageMethodData[2].toInt()),
                        arrayOf(Any::class.java, Int::class.java, Int::class.java)
                    )
                    (method as Method).invoke(null, state, product, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // keyIndex comes from the second helper, so the slot used here can differ from the
                // state.index % 4 slot used above.
                val keyProduct = keys[keyIndex].code * 32718
                val tableCharAgain = table[tableIndex]
                val mixed = try {
                    val method = MethodLookup.cached(622277679) ?: MethodLookup.resolve(
                        449 - ViewConfiguration.getZoomControlsTimeout().sign,
                        (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 6,
                        (59490 - TextUtils.indexOf("", '0', 0)).toChar(),
                        -1686416975,
                        false,
                        messageMethodName(0, -1, 13),
                        arrayOf(Int::class.java, Int::class.java)
                    )
                    (method as Method).invoke(null, keyProduct, tableCharAgain.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // table and keys are updated in place, so each char depends on every earlier one
                // and decoding has to run from index 0 upward.
                table[keyIndex] = mixed
                keys[keyIndex] = state.value
                // The three seed terms are constants, so for each char this is data XOR
                // keys[keyIndex] XOR one fixed value; toInt().toChar() keeps the low 16 bits.
                result[state.index] = ((data[state.index].code xor keys[keyIndex].code).toLong() xor
                    (messageSeedLong xor 0x44faa26c9055767dL) xor
                    (messageSeedInt.toLong() xor 0x44faa26c9055767dL).toInt().toLong() xor
                    (messageSeedChar.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong())
                    .toInt().toChar()
                state.index++
            }
            return String(result)
        }

        // Builds the name of a reflected helper method for decodeMessage.
        private fun messageMethodName(b: Int, s: Int, b1: Int): String {
            var value = 122 - b1 * 4
            val data = messageMethodData
            var index = s + 4
            val size = b * 4 + 1
            val out = ByteArray(size)
            var position = 0
            while (true) {
                index++
                val next = position + 1
                out[position] = value.toByte()
                if (next == size) {
                    return String(out, Charsets.ISO_8859_1)
                }
                value = -data[index] + value
                position = next
            }
        }

        // Decodes the obfuscated request argument for getBillOverload.
        private fun decodeBillsArgument(start: Int, key: Char, length: Int): String {
            val state = CounterHolder()
            val values = LongArray(length)
            state.index = 0
            // Neither loop increments state.index itself; the reflected call on (state, state) at
            // the end of each pass advances it, so both loops depend on that helper to end.
            while (state.index < length) {
                val position = state.index
                // start + position must stay inside billsEncodedChars for every position below
                // length.
                val encoded = billsEncodedChars[start + position]
                val mixed = try {
                    val method = MethodLookup.cached(-723015336) ?: MethodLookup.resolve(
                        112 - TextUtils.indexOf("", "", 0),
                        5 - TextUtils.lastIndexOf("", '0', 0, 0),
                        Color.alpha(0).toChar(),
                        1787546822,
                        false,
                        billsMethodName(0, 0, 0),
                        arrayOf(Int::class.java)
                    )
                    (method as Method).invoke(null, encoded.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // position was captured before the advancing call below, so values[position] is
                // written at this pass's index even after state.index moves.
                val positionLong = position.toLong()
                values[position] = try {
                    val method = MethodLookup.cached(-1106379734) ?: MethodLookup.resolve(
                        (ViewConfiguration.getEdgeSlop() shr 16) + 535,
                        3 - (KeyEvent.getMaxKeyCode() shr 16),
                        (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar(),
                        6396340,
                        false,
                        billsMethodName(1, 0, 0),
                        arrayOf(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                    )
                    (method as Method).invoke(null, mixed, positionLong, billsSeed, key.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                try {
                    val method = MethodLookup.cached(-1087935850) ?: MethodLookup.resolve(
                        (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 414,
                        PointF.length(0.0f, 0.0f)
                            .let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 } + 10,
                        (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                        21696264,
                        false,
                        billsMethodName(2, 0, 0),
                        arrayOf(Any::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val chars = CharArray(length)
            // Reset because the first loop exits only once state.index has reached or passed
            // length.
            state.index = 0
            while (state.index < length) {
                // Only the low 16 bits of each Long survive: 0x10041 becomes 65601 as an Int and
                // char 65 after toChar.
                chars[state.index] = values[state.index].toInt().toChar()
                try {
                    val method = MethodLookup.cached(-1087935850) ?: MethodLookup.resolve(
                        414 - (KeyEvent.getMaxKeyCode() shr 16),
                        (KeyEvent.getMaxKeyCode() shr 16) + 10,
                        (ViewConfiguration.getScrollFriction()
                            .let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 } - 1).toChar(),
                        21696264,
                        false,
                        billsMethodName(2, 0, 0),
                        arrayOf(Any::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(chars)
        }

        // Builds the name of a reflected helper method for decodeBillsArgument.
        private fun billsMethodName(b: Int, s: Int, i: Int): String {
            val data = billsMethodData
            var index = i * 3 + 4
            var value = b * 2 + 105
            val doubled = s * 2
            val out = ByteArray(1 - doubled)
            val last = 0 - doubled
            var position = 0
            while (true) {
                out[position] = value.toByte()
                if (position == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                val next = data[index]
                position++
                value += next
                index++
            }
        }
    }
}
