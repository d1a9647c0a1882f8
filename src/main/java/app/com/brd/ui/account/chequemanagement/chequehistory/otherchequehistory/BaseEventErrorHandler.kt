// SuspendLambda is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.com.brd.ui.account.chequemanagement.chequehistory.otherchequehistory

import android.graphics.Color
import android.graphics.PointF
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import reflect.MethodLookup
import app.reflect.PositionHolder

/**
 * Handles base view-model events for the cheque history screen as a two-argument suspend lambda,
 * where invoke casts the raw arguments, create builds a fresh instance holding the event, and
 * invokeSuspend runs that instance once. On the first step (label 0), a ShowErrorMessage event
 * opens an OK dialog through the fragment's childFragmentManager, and any other event completes
 * with Unit. A non-zero label instead ends in an IllegalStateException whose message the
 * companion's decryptString assembles from its tables with reflectively found helpers. Every
 * method also advances the shared companion counters modulo 128, and the parity of each sum picks
 * between branches.
 */
internal class BaseEventErrorHandler(
    private val fragment: ChequeHistoryFragment,
    continuation: Continuation<in BaseEventErrorHandler>?
) : SuspendLambda(2, continuation as Continuation<Any?>?), (Any?, Any?) -> Any? {
    /**
     * Event handed over by create and cast in invokeSuspend, so it must be set before the instance
     * runs; an instance built only by the constructor keeps it null.
     */
    private var savedEvent: Any? = null
    /**
     * Step marker; only 0 leads to the dialog path, and this class never assigns it, so instances
     * made by create start at 0.
     */
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // The counters live in the companion and are shared by every instance; each update adds a
        // fixed step and keeps the sum in 0..127, e.g. flowState 0 plus 107 leaves slotCounter at
        // 107.
        val entry = flowState + 107
        slotCounter = entry % 128
        val labelIsZero: Boolean
        if (entry % 2 == 0) {
            val currentLabel = label
            val trap = 78 / 0
            labelIsZero = currentLabel == 0
        } else {
            labelIsZero = label == 0
        }
        if (labelIsZero) {
            // Rethrows if the result passed in is a failure; a success value is not used.
            result.getOrThrow()
            // The cast allows null, so a null event fails the type check below and the step just
            // returns Unit.
            val event = savedEvent as BaseViewModel.BaseEvent?
            if (event is BaseViewModel.BaseEvent.ShowErrorMessage) {
                // The callback runs later, when the dialog button is used; it steps the shared
                // counters and calls invokeSuspendLambda0 for its Unit result.
                val dialog = DialogBox.ok(event.msg) {
                    val step = slotCounter + 25
                    flowState = step % 128
                    if (step % 2 != 0) {
                        invokeSuspendLambda0()
                        throw NullPointerException()
                    }
                    val unit = invokeSuspendLambda0()
                    val next = flowState + 63
                    slotCounter = next % 128
                    unit
                }
                // Shown through the fragment's childFragmentManager, which is why the handler
                // holds the fragment.
                dialog.show(fragment.childFragmentManager)
                val exit = slotCounter + 123
                flowState = exit % 128
            }
            // Finishes in one step without suspending, so the caller receives Unit directly.
            return Unit
        }
        // Reached only for a non-zero label; the five arguments come from platform calls on fixed
        // inputs and go to decryptString, which writes the built text into out[0].
        val seed = (ViewConfiguration.getKeyRepeatTimeout() shr 16) - 117
        val threadTime = SystemClock.currentThreadTimeMillis()
        val offset = (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) - 412743188
        val shift = (ViewConfiguration.getJumpTapTimeout() shr 16).toShort()
        val mask = (-6 - Gravity.getAbsoluteGravity(0, 0)).toByte()
        val builderArg = MotionEvent.axisFromString("") + 1665994845
        val out = arrayOfNulls<Any>(1)
        decryptString(seed, offset, shift, mask, builderArg, out)
        // The built text becomes the exception message; intern() returns the pooled instance of
        // that string.
        throw IllegalStateException((out[0] as String).intern())
    }

    /**
     * Erased entry point of the function type; casts both raw arguments and hands them to the
     * typed overload, so a first argument that is not a BaseEvent fails here with
     * ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val entry = flowState + 85
        slotCounter = entry % 128
        val parity = entry % 2
        val result = invoke(p1 as BaseViewModel.BaseEvent?, p2 as Continuation<in Unit>)
        if (parity == 0) {
            val trap = 67 / 0
        }
        val exit = slotCounter + 45
        flowState = exit % 128
        return result
    }

    /**
     * Each call starts a new run: create stores the event in a fresh instance, which then runs its
     * first step with a success Unit result, and that step's return value is passed back.
     */
    fun invoke(event: BaseViewModel.BaseEvent?, continuation: Continuation<in Unit>): Any? {
        val entry = slotCounter + 117
        flowState = entry % 128
        val invokeSuspend = (create(event, continuation) as BaseEventErrorHandler).invokeSuspend(Result.success(Unit))
        val exit = flowState + 33
        slotCounter = exit % 128
        if (exit % 2 == 0) {
            throw NullPointerException()
        }
        return invokeSuspend
    }

    /**
     * Builds the instance that actually runs; the receiver's own savedEvent and label stay
     * untouched, so one handler can serve many events.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val baseEventErrorHandler = BaseEventErrorHandler(fragment, completion as Continuation<in BaseEventErrorHandler>)
        baseEventErrorHandler.savedEvent = value
        val created: Continuation<Unit> = baseEventErrorHandler
        val exit = slotCounter + 103
        flowState = exit % 128
        if (exit % 2 != 0) {
            throw NullPointerException()
        }
        return created
    }

    companion object {
        /**
         * Fallback character source, read with !! only on paths where byteTable is null.
         */
        private var shortTable: ShortArray? = null
        /**
         * Holds the increments used by decodeString, one per character after the first.
         */
        private val stringPool: ByteArray? = byteArrayOf()
        private const val stringPoolSeed = 175
        /**
         * slotIndex and nextSlot are stepped modulo 128 inside decryptString, as flowState and
         * slotCounter are in the instance methods.
         */
        private var slotIndex = 0
        private var nextSlot = 1
        private var flowState = 0
        private var slotCounter = 1
        /**
         * These seeds are handed to the reflected helpers or XORed with the 64-bit constant before
         * use as offsets and additions.
         */
        private var offsetSeed = -1212900576
        private var keySeedB = -1355977401
        private var constantSeed = 866098484
        /**
         * Primary character source; the build loop reads it from a start index downwards, XORing
         * each byte with the constant.
         */
        private var byteTable: ByteArray = byteArrayOf()

        /**
         * Body of the dialog button callback: steps the shared counters and returns Unit.
         */
        private fun invokeSuspendLambda0(): Unit {
            val entry = flowState + 81
            slotCounter = entry % 128
            val unit = Unit
            val exit = flowState + 41
            slotCounter = exit % 128
            return unit
        }

        // Rebuilds an obfuscated string from the tables above, using reflectively resolved helpers.
        private fun decryptString(seed: Int, offset: Int, shift: Short, mask: Byte, builderArg: Int, out: Array<Any?>) {
            // Carries the index, the current and previous characters, and the count across the
            // reflected builder call and the loop below.
            val holder = PositionHolder()
            val builder = StringBuilder()
            val key = keySeedB
            try {
                // find is tried first, and only when it returns null is resolve called with
                // name-position arguments, a key and the parameter types Int, Int.
                var lookup: Any? = MethodLookup.find(-1536757839)
                if (lookup == null) {
                    val pointLength = PointF.length(0.0f, 0.0f)
                    val nameStart = (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 184
                    val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val nameLength = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 6
                    val nameKey = (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar()
                    val zero: Byte = 0
                    lookup = MethodLookup.resolve(nameStart, nameLength, nameKey, 436898351, false,
                        decodeString(zero, zero, zero), arrayOf<Class<*>>(Int::class.java, Int::class.java))
                }
                // The helper's result is the number of characters to build; -1 means the length
                // must be read from the tables instead.
                var length = (lookup as Method).invoke(null, seed, key) as Int
                // Besides selecting this path, flagged adds one to the start index further down.
                val flagged = if (length == -1) 1 else 0
                if (flagged != 0) {
                    var counter = slotIndex
                    val entry = counter + 27
                    nextSlot = entry % 128
                    var table: ByteArray? = byteTable
                    // Produces a decoded copy of the table byte by byte through a reflected
                    // single-Int helper; byteTable itself is left unchanged.
                    if (table != null) {
                        counter += 81
                        nextSlot = counter % 128
                        val tableLength: Int
                        val decoded: ByteArray
                        if (counter % 2 == 0) {
                            tableLength = table.size
                            decoded = ByteArray(tableLength)
                        } else {
                            tableLength = table.size
                            decoded = ByteArray(tableLength)
                        }
                        var index = 0
                        while (index < tableLength) {
                            val step = nextSlot + 9
                            slotIndex = step % 128
                            if (step % 2 != 0) {
                                val value = table[index]
                                var byteLookup: Any? = MethodLookup.find(1027704143)
                                if (byteLookup == null) {
                                    byteLookup = MethodLookup.resolve(Color.rgb(0, 0, 0) + 16777560, 6 - Color.red(0),
                                        (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                                        -2094145327, false, "", arrayOf<Class<*>>(Int::class.java))
                                }
                                decoded[index] = (byteLookup as Method).invoke(null, value.toInt()) as Byte
                                index = index ushr 1
                                continue
                            }
                            val value = table[index]
                            var byteLookup: Any? = MethodLookup.find(1027704143)
                            if (byteLookup == null) {
                                val packed = ExpandableListView.getPackedPositionForGroup(0)
                                val nameStart = 344 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1)
                                val nameLength = 6 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                                val packedAgain = ExpandableListView.getPackedPositionForGroup(0)
                                byteLookup = MethodLookup.resolve(nameStart, nameLength,
                                    (if (packedAgain < 0L) -1 else if (packedAgain == 0L) 0 else 1).toChar(),
                                    -2094145327, false, "", arrayOf<Class<*>>(Int::class.java))
                            }
                            decoded[index] = (byteLookup as Method).invoke(null, value.toInt()) as Byte
                            index++
                        }
                        table = decoded
                    }
                    // The length then comes from one byteTable entry, at an index the reflected
                    // helper computes from offset and offsetSeed, plus keySeedB, truncated to a
                    // signed byte; the two branches differ only in combining with the 64-bit
                    // constant by remainder or by XOR.
                    if (table != null) {
                        val step = slotIndex + 95
                        nextSlot = step % 128
                        val decodedByte: Byte
                        val adjustment: Long
                        if (step % 2 == 0) {
                            val source = byteTable
                            val indexKey = offsetSeed
                            var indexLookup: Any? = MethodLookup.find(-1536757839)
                            if (indexLookup == null) {
                                val nameStart = View.resolveSizeAndState(0, 0, 0) + 184
                                val nameLength = -16777210 - Color.rgb(0, 0, 0)
                                val nameKey = TextUtils.getOffsetAfter("", 0).toChar()
                                val zero: Byte = 0
                                indexLookup = MethodLookup.resolve(nameStart, nameLength, nameKey, 436898351, false,
                                    decodeString(zero, zero, zero), arrayOf<Class<*>>(Int::class.java, Int::class.java))
                            }
                            val sourceIndex = (indexLookup as Method).invoke(null, offset, indexKey) as Int
                            decodedByte = (source[sourceIndex].toLong() % 3102604924969381171L).toInt().toByte()
                            adjustment = keySeedB + 3102604924969381171L
                        } else {
                            val source = byteTable
                            val indexKey = offsetSeed
                            var indexLookup: Any? = MethodLookup.find(-1536757839)
                            if (indexLookup == null) {
                                val nanos = SystemClock.elapsedRealtimeNanos()
                                val nameStart = (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1) + 183
                                val nameLength = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 6
                                val nanosAgain = SystemClock.elapsedRealtimeNanos()
                                val nameKey = ((if (nanosAgain < 0L) -1 else if (nanosAgain == 0L) 0 else 1) - 1).toChar()
                                val zero: Byte = 0
                                indexLookup = MethodLookup.resolve(nameStart, nameLength, nameKey, 436898351, false,
                                    decodeString(zero, zero, zero), arrayOf<Class<*>>(Int::class.java, Int::class.java))
                            }
                            val sourceIndex = (indexLookup as Method).invoke(null, offset, indexKey) as Int
                            decodedByte = (source[sourceIndex].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte()
                            adjustment = keySeedB.toLong() xor 0x2b0eaabdaf2d6d33L
                        }
                        length = (decodedByte + adjustment.toInt()).toByte().toInt()
                    } else {
                        // Without a byte table, the length comes from shortTable at offset plus
                        // the XORed offsetSeed, plus the XORed keySeedB, kept as a signed 16-bit
                        // value.
                        length = ((shortTable!![offset + (offsetSeed.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()].toLong()
                                xor 0x2b0eaabdaf2d6d33L).toInt().toShort()
                                + (keySeedB.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()).toShort().toInt()
                    }
                }
                // A length of zero or less builds nothing, and out[0] receives an empty string.
                if (length > 0) {
                    // The start index counts down from here; e.g. offset 10, length 4, XORed
                    // offsetSeed 0 and flagged 1 give 10 + 4 - 2 + 0 + 1 = 13.
                    holder.index = offset + length - 2 + (offsetSeed.toLong() xor 0x2b0eaabdaf2d6d33L).toInt() + flagged
                    var builderLookup: Any? = MethodLookup.find(1851659315)
                    if (builderLookup == null) {
                        val nameStart = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 142
                        val nameLength = 5 - TextUtils.indexOf("", '0', 0)
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val nameKey = ((if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 28755).toChar()
                        val zero: Byte = 0
                        val one = (zero + 1).toByte()
                        builderLookup = MethodLookup.resolve(nameStart, nameLength, nameKey, -802000467, false,
                            decodeString(zero, one, (one - 1).toByte()),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java))
                    }
                    // The reflected builder sets holder.current to the first character, which is
                    // appended and then becomes previous for the next step.
                    val started = (builderLookup as Method).invoke(null, holder, builderArg, constantSeed, builder)
                    (started as StringBuilder).append(holder.current)
                    holder.previous = holder.current
                    // This decoded copy only decides hasTable; the loop below still reads the raw
                    // byteTable.
                    var table: ByteArray? = byteTable
                    if (table != null) {
                        val tableLength = table.size
                        val decoded = ByteArray(tableLength)
                        val step = slotIndex + 53
                        nextSlot = step % 128
                        for (position in 0 until tableLength) {
                            decoded[position] = (table[position].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte()
                        }
                        table = decoded
                    }
                    val hasTable = if (table != null) 1 else 0
                    holder.count = 1
                    // Appends length - 1 further characters, moving the index down by one for
                    // each.
                    while (holder.count < length) {
                        if (hasTable != 0) {
                            val step = nextSlot + 117
                            slotIndex = step % 128
                            val decodedByte = (byteTable[holder.index--].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte()
                            // Each character is the previous one plus ((decoded byte + shift) xor
                            // mask); e.g. previous 'A' (65), decoded byte 3, shift 0 and mask 0
                            // give 68, 'D'.
                            holder.current = (holder.previous.code
                                    + ((decodedByte + shift).toByte().toInt() xor mask.toInt())).toChar()
                        } else {
                            val decodedShort = (shortTable!![holder.index--].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toShort()
                            holder.current = (holder.previous.code
                                    + ((decodedShort + shift).toShort().toInt() xor mask.toInt())).toChar()
                        }
                        builder.append(holder.current)
                        holder.previous = holder.current
                        holder.count++
                    }
                }
                // The result goes out through the array because the method returns nothing.
                out[0] = builder.toString()
            } catch (e: Throwable) {
                // Reflective failures surface their underlying cause.
                throw e.cause ?: e
            }
        }

        // Builds a short name from the string pool; each byte becomes one character.
        private fun decodeString(first: Byte, second: Byte, third: Byte): String {
            // The result has first * 3 + 1 characters; second sets the starting value and third
            // sets the starting pool position.
            val end = first * 3
            val pool = stringPool
            var value = second * 2 + 108
            var position = 3 - third * 4
            val bytes = ByteArray(end + 1)
            var index: Int
            // Without a pool, the starting value becomes end + position instead.
            if (pool == null) {
                value = end + position
                index = 0
            } else {
                index = 0
            }
            while (true) {
                position++
                bytes[index] = value.toByte()
                // Stops right after writing index end, so with first = 0 only the starting value
                // is written and no pool entry is read.
                if (index == end) {
                    // ISO_8859_1 turns each byte into exactly one character, with negative bytes
                    // mapping to codes 128..255.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                index++
                value += pool!![position]
            }
        }
    }
}
