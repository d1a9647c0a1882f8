/*
 * Supplies a three-argument function object that inflates FragmentDashboardContainerBinding from a
 * LayoutInflater, an optional parent and an attach flag. Its name and signature strings are not
 * written out; they are rebuilt once, when the object is created, by decode. decode gets a length
 * and a start index from methods looked up through MethodLookup, then walks a table of masked
 * values backwards, turning each one into a char relative to the char before it. buildName
 * supplies the short method names those lookups need, and the top-level counters are advanced by
 * the object and by decode as they run.
 */
package app.com.brd.ui.account.dashboard

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import app.com.brd.databinding.FragmentDashboardContainerBinding
import reflect.MethodLookup
import app.reflect.PositionHolder
import kotlin.jvm.internal.FunctionReferenceImpl
import java.lang.reflect.Method

/**
 * Every stored key and table entry is XORed with this mask and narrowed back to Int, Byte or Short
 * before it is used.
 */
private const val XOR_MASK = 0x2b0eaabdaf2d6d33L
private const val NAME_BASE = 142

/**
 * Keys read by decode: lengthKey goes with the caller's key into the length lookup, offsetKey
 * shifts every table index, and stepKey is passed to the first-char lookup.
 */
private var stepKey = -889650462
/**
 * The byte table decode reads whenever this is non-null; when it is null, decode falls back to
 * encodedShorts.
 */
private var encodedBytes: ByteArray? = byteArrayOf()
private var lengthKey = -1355977407
private var offsetKey = -1859571960
private var encodedShorts: ShortArray? = null
/**
 * Read by buildName only when the name it builds is longer than one char.
 */
private val nameBytes: ByteArray? = byteArrayOf()

/**
 * Pairs of counters, each advanced by adding a constant and taking the remainder by 128, so they
 * stay in 0..127; decode's string never depends on its pair.
 */
private var decodeSteps = 0
private var decodeTurns = 1
private var invokeSteps = 0
private var invokeTurns = 1
private var initSteps = 0
private var initTurns = 1

/**
 * FunctionReferenceImpl takes the arity (3), the owning class, the name, the signature and the
 * flags (0); the two run blocks compute the name and the signature once, when the object is first
 * used, and intern them.
 */
private object DashboardContainerFragmentBindingInflater : FunctionReferenceImpl(
    3,
    FragmentDashboardContainerBinding::class.java,
    run {
        /**
         * Each argument is a constant moved by a platform call whose result is fixed for its
         * input; for example, Color.green(0) is 0, so key is -107.
         */
        val key = Color.green(0) - 107
        val offset = -1040466492 - ExpandableListView.getPackedPositionChild(0L)
        val delta = (ViewConfiguration.getWindowTouchSlop() shr 8).toShort()
        val mask = (26 - ExpandableListView.getPackedPositionType(0L)).toByte()
        val seed = -1708420969 - MotionEvent.axisFromString("")
        /**
         * decode writes its string into the single slot of this array instead of returning it.
         */
        val result = arrayOfNulls<Any>(1)
        decode(key, offset, delta, mask, seed, result)
        (result[0] as String).intern()
    },
    run {
        // Same pattern for the signature; the compared values are folded to -1, 0 or 1 before they
        // are added to the constants.
        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
        val key = 8 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1)
        val offset = TextUtils.indexOf("", "", 0) - 1040466485
        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
        val delta = ((if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) - 1).toShort()
        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        val mask = (-124 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)).toByte()
        val seed = -1708420968 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
        val result = arrayOfNulls<Any>(1)
        decode(key, offset, delta, mask, seed, result)
        (result[0] as String).intern()
    },
    0
), Function3<Any?, Any?, Any?, Any?> {

    init {
        val step = initTurns + 55
        initSteps = step % 128
    }

    // Delegates to the binding's generated static inflate; with attach true, the root view is
    // added to group.
    fun invoke(inflater: LayoutInflater, group: ViewGroup?, attach: Boolean): FragmentDashboardContainerBinding {
        val step = invokeSteps + 101
        invokeTurns = step % 128
        val binding = FragmentDashboardContainerBinding.inflate(inflater, group, attach)
        val next = invokeTurns + 123
        invokeSteps = next % 128
        return binding
    }

    override fun invoke(inflaterArg: Any?, groupArg: Any?, attachArg: Any?): Any? {
        val step = invokeSteps + 27
        invokeTurns = step % 128
        val parity = step % 2
        // A wrong argument type fails here with ClassCastException, before anything is inflated.
        val inflater = inflaterArg as LayoutInflater
        val group = groupArg as ViewGroup?
        if (parity == 0) {
            invoke(inflater, group, attachArg as Boolean)
            throw NullPointerException()
        }
        val binding = invoke(inflater, group, attachArg as Boolean)
        val next = invokeSteps + 77
        invokeTurns = next % 128
        if (next % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        return binding
    }
}

// Decodes an obfuscated string and stores it in result[0].
private fun decode(key: Int, offset: Int, delta: Short, mask: Byte, seed: Int, result: Array<Any?>) {
    // Carries the read index, the char count and the current and previous chars across the
    // first-char lookup and the loop.
    val holder = PositionHolder()
    val builder = StringBuilder()
    val lengthKeyValue = lengthKey
    // The length comes from a static method called by reflection with the caller's key and
    // lengthKey; the Method is cached under an id and resolved only on a miss.
    var length = try {
        val args = arrayOfNulls<Any>(2)
        args[1] = lengthKeyValue
        args[0] = key
        var method = MethodLookup.cached(-1536757839)
        if (method == null) {
            val first = Color.alpha(0) + 184
            val second = 6 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
            val marker = (TextUtils.lastIndexOf("", '0') + 1).toChar()
            val one: Byte = 1
            val zero = (one - 1).toByte()
            method = MethodLookup.resolve(
                first, second, marker, 436898351, false, buildName(one, zero.toInt(), zero),
                arrayOf<Class<*>>(Int::class.java, Int::class.java)
            )
        }
        (method as Method).invoke(null, *args) as Int
    } catch (e: Throwable) {
        // Reflection wraps whatever the target throws in InvocationTargetException; rethrowing the
        // cause passes on the original exception, or the Throwable itself when it has no cause.
        throw e.cause ?: e
    }
    val usesTable: Int
    // A length of -1 means the real length is stored in the table, at a position that a second
    // lookup provides.
    if (length == -1) {
        val step = decodeTurns + 67
        decodeSteps = step % 128
        usesTable = 1
    } else {
        usesTable = 0
    }
    if (usesTable != 0) {
        var bytes = encodedBytes
        if (bytes != null) {
            val size = bytes.size
            val copy = ByteArray(size)
            // Each table byte goes one at a time through another looked-up method, and the results
            // are kept only in the local copy.
            for (index in 0 until size) {
                val value = bytes[index]
                val converted = try {
                    val args = arrayOf<Any?>(value.toInt())
                    var method = MethodLookup.cached(1027704143)
                    if (method == null) {
                        val first = 344 - (android.os.Process.myTid() shr 22)
                        val second = 6 - TextUtils.getTrimmedLength("")
                        val complexToFloat = TypedValue.complexToFloat(0)
                        method = MethodLookup.resolve(
                            first, second,
                            (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1).toChar(),
                            -2094145327, false, "", arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args) as Byte
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                copy[index] = converted
            }
            val step = decodeSteps + 21
            decodeTurns = step % 128
            bytes = copy
        }
        if (bytes != null) {
            val source = encodedBytes
            val offsetKeyValue = offsetKey
            val position = try {
                val args = arrayOfNulls<Any>(2)
                args[1] = offsetKeyValue
                args[0] = offset
                var method = MethodLookup.cached(-1536757839)
                if (method == null) {
                    val maxVolume = AudioTrack.getMaxVolume()
                    val first = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 183
                    val second = 5 - TextUtils.indexOf("", '0')
                    val marker = (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar()
                    val one: Byte = 1
                    val zero = (one - 1).toByte()
                    method = MethodLookup.resolve(
                        first, second, marker, 436898351, false, buildName(one, zero.toInt(), zero),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                    )
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The stored byte and lengthKey are each unmasked, summed and narrowed to Byte, so the
            // length wraps into -128..127.
            length = ((source!![position].toLong() xor XOR_MASK).toInt().toByte() +
                    (lengthKey.toLong() xor XOR_MASK).toInt()).toByte().toInt()
        } else {
            // The short-table index is offset plus the unmasked offsetKey; the sum is narrowed to
            // Short, so the length stays in the Short range.
            length = ((encodedShorts!![offset + (offsetKey.toLong() xor XOR_MASK).toInt()].toLong() xor XOR_MASK)
                .toInt().toShort() + (lengthKey.toLong() xor XOR_MASK).toInt()).toShort().toInt()
        }
    }
    // A length of 0 or less skips decoding, and result[0] gets an empty string.
    if (length > 0) {
        // The run is read backwards, so the index starts at its far end; a length read from the
        // table moves the start one entry further.
        val start = offset + length - 2 + (offsetKey.toLong() xor XOR_MASK).toInt()
        val extra: Int
        if (usesTable != 0) {
            val step = decodeSteps + 83
            decodeTurns = step % 128
            extra = 1
        } else {
            extra = 0
        }
        holder.index = start + extra
        val stepKeyValue = stepKey
        // The first char comes from a looked-up call given the holder, seed, stepKey and builder;
        // holder.current is then appended to the builder that call returns.
        val appended = try {
            val args = arrayOfNulls<Any>(4)
            args[3] = builder
            args[2] = stepKeyValue
            args[1] = seed
            args[0] = holder
            var method = MethodLookup.cached(1851659315)
            if (method == null) {
                val first = Color.argb(0, 0, 0, 0) + 142
                val second = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 6
                val marker = (28755 - View.MeasureSpec.getMode(0)).toChar()
                val zero: Byte = 0
                val same = zero
                method = MethodLookup.resolve(
                    first, second, marker, -802000467, false, buildName(zero, same.toInt(), same),
                    arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        (appended as StringBuilder).append(holder.current)
        holder.previous = holder.current
        var bytes = encodedBytes
        if (bytes != null) {
            val size = bytes.size
            val copy = ByteArray(size)
            for (index in 0 until size) {
                copy[index] = (bytes[index].toLong() xor XOR_MASK).toInt().toByte()
            }
            bytes = copy
        }
        // The loop reads the byte table whenever encodedBytes is non-null, and otherwise the short
        // table.
        val useBytes = if (bytes != null) 1 else 0
        holder.count = 1
        // Adds the remaining length - 1 chars while moving holder.index downward; each char is the
        // previous code plus (entry + delta) xor mask. For example, previous 'a' (97), entry +
        // delta 5 and mask 1 give 97 + 4, which is 'e'.
        while (holder.count < length) {
            val step = decodeTurns + 85
            decodeSteps = step % 128
            if (useBytes != 0) {
                val value = (encodedBytes!![holder.index--].toLong() xor XOR_MASK).toInt().toByte()
                // The sum is narrowed to Byte before the xor, so 127 + 1 becomes -128.
                holder.current = (holder.previous.code + ((value + delta).toByte().toInt() xor mask.toInt())).toChar()
            } else {
                val value = (encodedShorts!![holder.index--].toLong() xor XOR_MASK).toInt().toShort()
                holder.current = (holder.previous.code + ((value + delta).toShort().toInt() xor mask.toInt())).toChar()
            }
            builder.append(holder.current)
            holder.previous = holder.current
            holder.count++
        }
    }
    result[0] = builder.toString()
}

// Builds a short name from nameBytes; each byte becomes one char with a zero high byte.
private fun buildName(first: Byte, second: Int, third: Byte): String {
    // Every caller passes 0 as second, so out holds one byte and last is 0; the loop stores the
    // start value and returns without reading nameBytes. Only first changes that one char.
    var value = 110 - first * 2
    val scaled = second * 4
    var position = third * 2 + 4
    val source = nameBytes
    val out = ByteArray(1 - scaled)
    val last = 0 - scaled
    var index = -1
    if (source == null) {
        value += position
        position++
        index = -1
    }
    while (true) {
        index++
        out[index] = value.toByte()
        if (index == last) {
            // Each byte is masked with 0xff, so a negative byte maps to a char in 128..255 instead
            // of being sign-extended.
            return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
        }
        value = source!![position] + value
        position++
    }
}
