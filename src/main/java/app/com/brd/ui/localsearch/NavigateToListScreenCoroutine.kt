// SuspendLambda is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.com.brd.ui.localsearch

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.domain.BillAggregatorNavModel
import com.veldarex.shared.constant.LocalSearchItem
import com.veldarex.shared.data.model.paymentsmodels.GetBillData
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import reflect.MethodLookup
import app.reflect.PositionHolder

/**
 * A two-argument suspend lambda that looks at the menu item's ordinal, picks the matching entry in
 * payments, and sends one navigation event to the view model's localSearchEventsChannel. Each
 * start goes through create, and invokeSuspend runs again with a new label whenever a send
 * suspends and later resumes.
 */
internal class NavigateToListScreenCoroutine(
    val menuItem: LocalSearchItem,
    val viewModel: LocalSearchViewModel,
    val payments: List<GetBillData.GnbBillList>,
    val billData: GetBillData,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * State-machine position. It is 0 before any work and 1 to 5 once the send for the PayPro,
     * KuickPay, one-bill, OneLoad or staff-loan navigation has been started. invokeSuspend
     * branches on it each time it is entered.
     */
    private var label: Int = 0

    /**
     * Runs once at start with label 0 and again when a suspended send resumes. It returns
     * COROUTINE_SUSPENDED while a send is pending and Unit when the work is finished.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                // Rethrows if the start result holds a failure, so nothing is searched or sent in
                // that case.
                result.getOrThrow()
                val ordinal = menuItem.ordinal
                var found: GetBillData.GnbBillList? = null
                when (ordinal) {
                    54 -> {
                        val channel = viewModel.localSearchEventsChannel
                        val model = viewModel
                        val iterator = payments.iterator()
                        while (iterator.hasNext()) {
                            // Example: on a first call through invoke(Any?, Any?) with the initial
                            // companion values, flowStep is 13 here, so next is 48, which is even,
                            // and the search continues. flowStep does not change inside the loop,
                            // so every pass takes the same path.
                            val next = flowStep + 35
                            flowState = next % 128
                            if (next % 2 != 0) {
                                iterator.next().isPayPro
                                throw NullPointerException()
                            }
                            val element = iterator.next()
                            if (element.isPayPro) {
                                found = element
                                break
                            }
                        }
                        // found!! throws NullPointerException when no entry has isPayPro, which
                        // includes an empty payments list, so no event is sent. aggregatorModel
                        // turns the chosen entry into the nav model.
                        val navModel: BillAggregatorNavModel = model.aggregatorModel(found!!)
                        val navEvent = LocalSearchViewModel.LocalSearchEvent.NavigateToPayProListScreen(navModel)
                        // The label is set before the send starts, so a later resume lands in the
                        // branch for this event.
                        label = 1
                        // The send lambda runs with this coroutine as its completion. If it
                        // suspends, the caller gets COROUTINE_SUSPENDED and invokeSuspend is
                        // entered again with label 1. If it does not suspend, control goes on to
                        // return Unit.
                        if ((suspend { channel.send(navEvent) }).startCoroutineUninterceptedOrReturn(
                                this
                            ) === COROUTINE_SUSPENDED
                        ) return COROUTINE_SUSPENDED
                    }
                    else -> {
                        // Example: with flowStep 13, next is 72, which is even, so only ordinal 53
                        // leads to KuickPay. With an odd next, ordinal 51 goes there instead, and
                        // the 51 branch below cannot be reached.
                        val next = flowStep + 59
                        flowState = next % 128
                        // Saves the new flowState so the fallback branch can derive flowStep from
                        // it.
                        val state = flowState
                        // The counter's parity decides which ordinal leads to the KuickPay screen.
                        val toKuickPay = if (next % 2 != 0) ordinal == 51 else ordinal == 53
                        if (toKuickPay) {
                            val channel = viewModel.localSearchEventsChannel
                            val model = viewModel
                            for (element in payments) {
                                if (element.isKuickPay) {
                                    found = element
                                    break
                                }
                            }
                            // Same rule as the PayPro path: if no entry has isKuickPay, found!!
                            // throws and nothing is sent.
                            val navModel: BillAggregatorNavModel = model.aggregatorModel(found!!)
                            val navEvent = LocalSearchViewModel.LocalSearchEvent.NavigateToQuickPayBillListScreen(navModel)
                            label = 2
                            if ((suspend { channel.send(navEvent) }).startCoroutineUninterceptedOrReturn(
                                    this
                                ) === COROUTINE_SUSPENDED
                            ) return COROUTINE_SUSPENDED
                        } else when (ordinal) {
                            // Runs only when the KuickPay test did not take ordinal 51. Unlike the
                            // other paths, it sends the raw entry together with billData instead
                            // of a model built by aggregatorModel.
                            51 -> {
                                val channel = viewModel.localSearchEventsChannel
                                val iterator = payments.iterator()
                                while (iterator.hasNext()) {
                                    // Only a counter update. This loop has no parity check that
                                    // throws.
                                    flowState = (flowStep + 101) % 128
                                    val element = iterator.next()
                                    if (element.is1Bill) {
                                        found = element
                                        break
                                    }
                                }
                                val navEvent = LocalSearchViewModel.LocalSearchEvent.NavigateToAddOneBillScreen(
                                    found!!,
                                    billData
                                )
                                label = 3
                                if ((suspend { channel.send(navEvent) }).startCoroutineUninterceptedOrReturn(
                                        this
                                    ) === COROUTINE_SUSPENDED
                                ) return COROUTINE_SUSPENDED
                            }
                            // OneLoad path. It follows the same pattern as PayPro, with its own
                            // counter step and the found!! rule.
                            55 -> {
                                val channel = viewModel.localSearchEventsChannel
                                val model = viewModel
                                val iterator = payments.iterator()
                                while (iterator.hasNext()) {
                                    val step = flowStep + 33
                                    flowState = step % 128
                                    if (step % 2 != 0) {
                                        iterator.next().isOneLoad
                                        throw NullPointerException()
                                    }
                                    val element = iterator.next()
                                    if (element.isOneLoad) {
                                        found = element
                                        break
                                    }
                                }
                                val navModel: BillAggregatorNavModel = model.aggregatorModel(found!!)
                                val navEvent = LocalSearchViewModel.LocalSearchEvent.NavigateToOneLoadListScreen(navModel)
                                label = 4
                                if ((suspend { channel.send(navEvent) }).startCoroutineUninterceptedOrReturn(
                                        this
                                    ) === COROUTINE_SUSPENDED
                                ) return COROUTINE_SUSPENDED
                            }
                            else -> {
                                // Fallback for every ordinal not handled above. flowStep is taken
                                // from the flowState saved before the KuickPay test.
                                flowStep = (state + 3) % 128
                                // Only ordinal 58 sends anything here. Any other ordinal ends with
                                // Unit and sends no event.
                                if (ordinal == 58) {
                                    for (element in payments) {
                                        if (element.isStaffLoan) {
                                            found = element
                                            break
                                        }
                                    }
                                    // A missing staff-loan entry is not an error: nothing is sent
                                    // and the coroutine returns Unit. The event is a single object
                                    // that carries no entry.
                                    if (found != null) {
                                        flowState = (flowStep + 35) % 128
                                        val channel = viewModel.localSearchEventsChannel
                                        val navEvent = LocalSearchViewModel.LocalSearchEvent.NavigateToStaffLoanDetailsScreen
                                        label = 5
                                        if ((suspend { channel.send(navEvent) }).startCoroutineUninterceptedOrReturn(
                                                this
                                            ) === COROUTINE_SUSPENDED
                                        ) return COROUTINE_SUSPENDED
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached when no event was sent, or when the send finished without suspending.
                return Unit
            }
            // Resume after the PayPro send. The block is empty, so control falls through to the
            // shared getOrThrow at the end.
            1 -> {
            }
            else -> {
                // Labels 2 to 5 also fall through to the shared end. Any other label ends by
                // decoding a message and throwing it.
                var step = flowStep
                flowState = (step + 1) % 128
                if (label != 2) {
                    step += 119
                    flowState = step % 128
                    if (label != 3 && label != 4 && label != 5) {
                        val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val out = arrayOfNulls<Any>(1)
                        decodeString(
                            (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1) + 26,
                            Color.alpha(0) - 1223680778,
                            (114 - ExpandableListView.getPackedPositionChild(0L)).toShort(),
                            Color.red(0).toByte(),
                            -622921296 - View.resolveSizeAndState(0, 0, 0),
                            out
                        )
                        // The message is whatever decodeString left in out[0], interned before it
                        // is thrown.
                        throw IllegalStateException((out[0] as String).intern())
                    }
                }
            }
        }
        // Rethrows a failure passed in by the resumed send. Otherwise the coroutine completes with
        // Unit.
        result.getOrThrow()
        return Unit
    }

    /**
     * Builds a fresh coroutine through create, so this instance's label is never reused, and
     * starts it at once. It returns COROUTINE_SUSPENDED or Unit.
     */
    fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        val next = flowState + 33
        flowStep = next % 128
        val coroutine = create(p1, p2) as NavigateToListScreenCoroutine
        // An even next starts the coroutine first and then throws NullPointerException, so the
        // send may already have begun.
        if (next % 2 == 0) {
            coroutine.invokeSuspend(Result.success(Unit))
            throw NullPointerException()
        }
        val outcome = coroutine.invokeSuspend(Result.success(Unit))
        flowStep = (flowState + 99) % 128
        return outcome
    }

    /**
     * Function2 entry point. A ClassCastException is thrown if the arguments are not a
     * CoroutineScope and a Continuation.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        flowState = (flowStep + 107) % 128
        val outcome = invoke(p1 as CoroutineScope, p2 as Continuation<Unit>)
        val next = flowStep + 55
        flowState = next % 128
        // An odd next evaluates 56 / 0, which throws ArithmeticException after the coroutine has
        // already been started.
        if (next % 2 != 0) {
            val unreachable = 56 / 0
        }
        return outcome
    }

    /**
     * The value argument is ignored. The four captured values are passed on, and each new instance
     * starts with label 0.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = NavigateToListScreenCoroutine(
            menuItem,
            viewModel,
            payments,
            billData,
            completion as Continuation<Any?>
        )
        flowState = (flowStep + 27) % 128
        return continuation
    }

    companion object {
        /**
         * Used by XORing it with a Long and narrowing the result. toInt keeps the low 32 bits, and
         * the later toByte or toShort keeps only the low 8 or 16 bits.
         */
        private const val XOR_MASK = 0x2b0eaabdaf2d6d33L

        /**
         * When byteTable is null, characters are read from this table instead, moving downward
         * from the start index.
         */
        private val shortTable: ShortArray? = null

        /**
         * Holds the deltas that buildLookupName adds after the first character.
         */
        private val lookupNameData: ByteArray? = byteArrayOf()

        private val lookupNameSeed = 92

        /**
         * decodeState and decodeStep are static, so each decodeString call carries on from the
         * values the previous call left behind.
         */
        private var decodeState = 0

        private var decodeStep = 1

        // Control-flow counters; odd values select paths that throw.
        private var flowState = 0

        private var flowStep = 1

        /**
         * These three keys are passed to reflected methods or XORed with XOR_MASK to get offsets
         * and lengths.
         */
        private var tableOffsetKey = -406680007

        private var lengthKey = -1355977433

        private var decodeKey = -1978897536

        private val byteTable: ByteArray? = byteArrayOf()

        // Decodes an encoded string into out[0], using methods resolved through MethodLookup.
        private fun decodeString(lengthSeed: Int, offset: Int, shift: Short, mask: Byte, key: Int, out: Array<Any?>) {
            // Holds the read index, the current and previous character, and the count. It is
            // shared with the reflected method that produces the first character.
            val position = PositionHolder()
            val builder = StringBuilder()
            // The length comes from a reflected method called with lengthSeed and lengthKey.
            // Method.invoke wraps any thrown exception, so the catch rethrows its cause to surface
            // the original error.
            var length: Int = try {
                val lookupArgs = arrayOf<Any?>(lengthSeed, lengthKey)
                var method = MethodLookup.cachedMethod(-1536757839)
                if (method == null) {
                    val zero: Byte = 0
                    val minusOne = (zero - 1).toByte()
                    method = MethodLookup.loadMethod(
                        184 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                        6 - TextUtils.indexOf("", "", 0),
                        ExpandableListView.getPackedPositionType(0L).toChar(),
                        436898351,
                        false,
                        buildLookupName(zero, minusOne.toShort(), (-minusOne).toByte()),
                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    )
                }
                (method as Method).invoke(null, *lookupArgs) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val step: Int
            // -1 means the length has to be read from the tables, but only when decodeStep + 53 is
            // even. Then step is 1, which also moves the start index by one. Example: decodeStep 1
            // gives 54, so step is 1.
            if (length == -1) {
                val next = decodeStep + 53
                decodeState = next % 128
                step = if (next % 2 == 0) 1 else 0
            } else {
                step = 0
            }
            if (step != 0) {
                var table = byteTable
                if (table != null) {
                    val size = table.size
                    val decoded = ByteArray(size)
                    // Each byte goes through a reflected method that takes a single int. The
                    // mapped bytes replace table only inside this block.
                    for (i in 0 until size) {
                        val raw = table[i]
                        decoded[i] = try {
                            val lookupArgs = arrayOf<Any?>(raw.toInt())
                            var method = MethodLookup.cachedMethod(1027704143)
                            if (method == null) {
                                val barSize = 344 - (ViewConfiguration.getScrollBarSize() shr 8)
                                val minVolume = AudioTrack.getMinVolume()
                                val elapsed = SystemClock.elapsedRealtime()
                                method = MethodLookup.loadMethod(
                                    barSize,
                                    (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 6,
                                    (1 - (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1)).toChar(),
                                    -2094145327,
                                    false,
                                    "",
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                                )
                            }
                            (method as Method).invoke(null, *lookupArgs) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    table = decoded
                }
                if (table != null) {
                    val source = byteTable
                    // Uses the same method id as the length lookup, this time with offset and
                    // tableOffsetKey, to get an index into byteTable.
                    val tableIndex: Int = try {
                        val lookupArgs = arrayOf<Any?>(offset, tableOffsetKey)
                        var method = MethodLookup.cachedMethod(-1536757839)
                        if (method == null) {
                            val zero: Byte = 0
                            val minusOne = (zero - 1).toByte()
                            method = MethodLookup.loadMethod(
                                Gravity.getAbsoluteGravity(0, 0) + 184,
                                TextUtils.indexOf("", '0') + 7,
                                (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                                436898351,
                                false,
                                buildLookupName(zero, minusOne.toShort(), (-minusOne).toByte()),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            )
                        }
                        (method as Method).invoke(null, *lookupArgs) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The byte-path length is narrowed to a byte, so it falls between -128 and
                    // 127. The short path below narrows to a short instead.
                    length = ((source!![tableIndex].toLong() xor XOR_MASK).toInt().toByte() +
                            (lengthKey.toLong() xor XOR_MASK).toInt()).toByte().toInt()
                } else {
                    length = ((shortTable!![offset + (tableOffsetKey.toLong() xor XOR_MASK).toInt()].toLong()
                            xor XOR_MASK).toInt().toShort() +
                            (lengthKey.toLong() xor XOR_MASK).toInt()).toShort().toInt()
                }
            }
            // A length of zero or less appends nothing, and out[0] becomes an empty string.
            if (length > 0) {
                // Start index for the table reads. Every later read moves it down by one.
                position.index = offset + length - 2 + (tableOffsetKey.toLong() xor XOR_MASK).toInt() + step
                // The reflected method gets the position holder, key, decodeKey and builder. Its
                // return value is treated as a StringBuilder, and the first character is appended
                // to it.
                val appended: Any? = try {
                    val lookupArgs = arrayOf<Any?>(position, key, decodeKey, builder)
                    var method = MethodLookup.cachedMethod(1851659315)
                    if (method == null) {
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        method = MethodLookup.loadMethod(
                            142 - Color.alpha(0),
                            6 - ExpandableListView.getPackedPositionGroup(0L),
                            ((ViewConfiguration.getTouchSlop() shr 8) + 28755).toChar(),
                            -802000467,
                            false,
                            buildLookupName(zero, minusOne.toShort(), (minusOne + 1).toByte()),
                            arrayOf<Class<*>?>(
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Any::class.java
                            )
                        )
                    }
                    (method as Method).invoke(null, *lookupArgs)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (appended as StringBuilder).append(position.current)
                position.previous = position.current
                var decodedTable = byteTable
                if (decodedTable != null) {
                    val size = decodedTable.size
                    val decoded = ByteArray(size)
                    for (i in 0 until size) {
                        decoded[i] = (decodedTable[i].toLong() xor XOR_MASK).toInt().toByte()
                    }
                    decodeState = (decodeStep + 43) % 128
                    decodedTable = decoded
                }
                // Chooses byteTable when it is not null and shortTable otherwise for the remaining
                // characters.
                val fromBytes: Int
                if (decodedTable != null) {
                    decodeStep = (decodeState + 3) % 128
                    fromBytes = 1
                } else {
                    fromBytes = 0
                }
                position.count = 1
                // count starts at 1 because the first character is already appended, so the loop
                // adds length - 1 more.
                while (position.count < length) {
                    val next = decodeStep + 5
                    decodeState = next % 128
                    if (next % 2 != 0) {
                        throw NullPointerException()
                    }
                    if (fromBytes != 0) {
                        val value = (byteTable!![position.index--].toLong() xor XOR_MASK).toInt().toByte()
                        // Each character is the previous one plus ((value + shift), narrowed, XOR
                        // mask). Example: previous 'A' (65), value + shift = 2 and mask 0 give 67,
                        // which is 'C'. A negative term lowers the code.
                        position.current = (position.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (shortTable!![position.index--].toLong() xor XOR_MASK).toInt().toShort()
                        position.current = (position.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(position.current)
                    position.previous = position.current
                    position.count++
                }
            }
            // out[0] is written in every case that reaches here, even when the builder is empty.
            out[0] = builder.toString()
        }

        // Builds the name passed to MethodLookup.loadMethod.
        private fun buildLookupName(first: Byte, second: Short, third: Byte): String {
            // Reading starts at source index second + 5, because the index is incremented before
            // the first read.
            var sourceIndex = second + 4
            val scaled = first * 3
            val source = lookupNameData
            var value = 110 - third * 2
            // The output has 1 - 3 * first bytes. With first = 0 there is a single byte, and the
            // loop returns before it reads source.
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var position = 0
            // Without source data, the first value is shifted by last. Otherwise it is 110 - 2 *
            // third.
            if (source == null) {
                value = last + value
            }
            // Writes the current value, returns once position reaches last, and otherwise adds the
            // next source byte as a delta for the next character.
            while (true) {
                bytes[position] = value.toByte()
                sourceIndex++
                if (position == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                // ISO_8859_1 maps each byte to exactly one character in the returned name.
                val delta = source!![sourceIndex]
                position++
                value += delta
            }
        }
    }
}
