/*
 * Runs as a two-argument suspend lambda bound to a BmvCustomerDetailsProductCodeFragment. At label
 * 0 it rethrows any failure carried by the incoming result, calls hideLoader on the fragment and
 * finishes with Unit. Any other label builds a message with decodeMessage and throws it as an
 * IllegalStateException. decodeMessage gets a length and a first character through static methods
 * found by MethodLookup, then builds the remaining characters from byteTable or shortTable, each
 * one added to the previous one. decodeName supplies the method names those lookups use, and
 * create and invoke start a fresh run.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.veldarex.moreoptions.presentation.bmv.customerdetailsproductcode

import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import reflection.MethodLookup
import app.reflect.PositionHolder
import java.lang.reflect.Method

/**
 * Keeps only the fragment, because create ignores the scope value, so each run works only on the
 * fragment's state.
 */
internal class BmvCustomerDetailsProductCodeFragmentGetLocation4(
    private val fragment: BmvCustomerDetailsProductCodeFragment,
    completion: Continuation<in BmvCustomerDetailsProductCodeFragmentGetLocation4>?
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    /**
     * Resume point read by invokeSuspend. Nothing in this class assigns it, so a new instance
     * starts at 0.
     */
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        COROUTINE_SUSPENDED
        when(label) {
            0 -> {
                result.let {
                    // throwOnFailure is internal to the Kotlin standard library, which is why the
                    // file suppresses the invisible-member checks. It runs before hideLoader, so
                    // the loader is hidden only when the result is a success.
                    it.throwOnFailure()
                    fragment.hideLoader()
                    return@invokeSuspend Unit
                }
            }
            else -> {
                // Each argument comes from a platform call with a fixed input. The if-chains
                // reduce a value to its sign (-1, 0 or 1) before an offset is added, and the
                // toShort and toByte calls truncate to the widths decodeMessage takes.
                val lengthIndex = ImageFormat.getBitsPerPixel(0) - 29
                val minVolume = AudioTrack.getMinVolume()
                val start = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) - 1570332526
                val length = PointF.length(0.0f, 0.0f)
                val shift = ((if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) - 122).toShort()
                val mask = View.combineMeasuredStates(0, 0).toByte()
                val charIndex = -75100546 + (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                // decodeMessage returns its string through this one-slot array. The cast on the
                // next line fails unless slot 0 holds a String.
                val out = arrayOfNulls<Any>(1)
                decodeMessage(lengthIndex, start, shift, mask, charIndex, out)
                throw IllegalStateException((out[0] as String).intern())
            }
        }
    }
    
    /**
     * create builds a new instance for the same fragment, and invokeSuspend is then entered with a
     * successful Unit result, so label 0 gets past throwOnFailure.
     */
    operator fun invoke(scope: CoroutineScope, completion: Continuation<in Unit>): Any? {
        return (create(scope, completion) as BmvCustomerDetailsProductCodeFragmentGetLocation4).invokeSuspend(Result.success(Unit))
    }
    
    /**
     * Untyped entry point from Function2. The casts throw ClassCastException if the arguments are
     * not a CoroutineScope and a Continuation.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return invoke(p1 as CoroutineScope, p2 as Continuation<Unit>)
    }
    
    /**
     * The value argument is dropped; only the completion is bound to the new instance.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return BmvCustomerDetailsProductCodeFragmentGetLocation4(fragment, completion as Continuation<BmvCustomerDetailsProductCodeFragmentGetLocation4>)
    }
    
    companion object {
        /**
         * Table entries, offsetKey and lengthKey are each xor-ed with TABLE_KEY before use. Only
         * the low bits survive the later Int, Short or Byte conversions. charKey is passed on
         * unchanged.
         */
        private const val TABLE_KEY = 0x2b0eaabdaf2d6d33L
        /**
         * Read only on the branches where byteTable is null.
         */
        private val shortTable: ShortArray? = null
        private val nameTable: ByteArray? = byteArrayOf()
        private const val NAME_BASE = 178
        private val offsetKey = -223071651
        private val lengthKey = -1355977346
        private val charKey = -1420518186
        private val byteTable: ByteArray? = byteArrayOf()

        // Assembles a protected string from the tables above and stores it in out[0].
        private fun decodeMessage(lengthIndex: Int, start: Int, shift: Short, mask: Byte, charIndex: Int, out: Array<Any?>) {
            // holder is one cursor shared by the reflected call and the loop below. It carries
            // position, index, current and previous between them.
            val holder = PositionHolder()
            val builder = StringBuilder()
            var length = try {
                // Uses the cached Method for this id and resolves it only on a miss. It is invoked
                // with a null receiver, so it must be static, and it takes two ints.
                var lookup = MethodLookup.cached(-1536757839)
                if (lookup == null) {
                    val first = (ViewConfiguration.getPressedStateDuration() shr 16) + 184
                    val second = TextUtils.lastIndexOf("", '0', 0) + 7
                    val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                    val kind = (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1).toChar()
                    val seed: Byte = 0
                    val offset: Byte = seed
                    lookup = MethodLookup.resolve(first, second, kind, 436898351, false, decodeName(seed, offset.toInt(), offset.toInt()),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
                }
                (lookup as Method).invoke(null, lengthIndex, lengthKey) as Int
            } catch (e: Throwable) {
                // Method.invoke wraps a callee's exception in InvocationTargetException.
                // Rethrowing the cause hands the original exception to the caller.
                throw e.cause ?: e
            }
            // A reflected result of -1 means the length is read from a table instead.
            val fromTable = length == -1
            if (fromTable) {
                var bytes = byteTable
                if (bytes != null) {
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    // Every byte goes through a second resolved static method that takes one int.
                    for (i in 0 until size) {
                        val raw = bytes[i]
                        decoded[i] = try {
                            var lookup = MethodLookup.cached(1027704143)
                            if (lookup == null) {
                                val first = Drawable.resolveOpacity(0, 0) + 344
                                val second = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 6
                                val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                                lookup = MethodLookup.resolve(first, second,
                                    (1 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)).toChar(),
                                    -2094145327, false, "", arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                            }
                            (lookup as Method).invoke(null, raw.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    bytes = decoded
                }
                if (bytes != null) {
                    val table = byteTable
                    val index = try {
                        var lookup = MethodLookup.cached(-1536757839)
                        if (lookup == null) {
                            val first = TextUtils.lastIndexOf("", '0') + 185
                            val second = ExpandableListView.getPackedPositionChild(0L) + 7
                            val kind = (android.os.Process.myPid() shr 22).toChar()
                            val seed: Byte = 0
                            val offset: Byte = seed
                            lookup = MethodLookup.resolve(first, second, kind, 436898351, false, decodeName(seed, offset.toInt(), offset.toInt()),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
                        }
                        (lookup as Method).invoke(null, start, offsetKey) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The entry is xor-ed with TABLE_KEY and cut to a byte. The transformed
                    // lengthKey is added and the sum is cut to a byte again, so the length lies in
                    // -128..127.
                    length = ((table!![index].toLong() xor TABLE_KEY).toInt().toByte()
                            + (lengthKey.toLong() xor TABLE_KEY).toInt()).toByte().toInt()
                } else {
                    length = ((shortTable!![start + (offsetKey.toLong() xor TABLE_KEY).toInt()].toLong() xor TABLE_KEY).toInt().toShort()
                            + (lengthKey.toLong() xor TABLE_KEY).toInt()).toShort().toInt()
                }
            }
            // When length is zero or less, no characters are added and builder stays empty.
            if (length > 0) {
                // The read position is start plus length minus 2 plus the transformed offsetKey.
                // One more is added when the length came from the table, because the loop reads
                // downward from there.
                holder.position = start + length - 2 + (offsetKey.toLong() xor TABLE_KEY).toInt() + (if (fromTable) 1 else 0)
                val result = try {
                    var lookup = MethodLookup.cached(1851659315)
                    if (lookup == null) {
                        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                        val first = 143 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        val second = (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 6
                        val kind = (ImageFormat.getBitsPerPixel(0) + 28756).toChar()
                        val seed: Byte = 1
                        val offset = (seed - 1).toByte()
                        lookup = MethodLookup.resolve(first, second, kind, -802000467, false, decodeName(seed, offset.toInt(), offset.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!, Any::class.java))
                    }
                    (lookup as Method).invoke(null, holder, charIndex, charKey, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (result as StringBuilder).append(holder.current)
                // Seeds the running value that each later character is added to.
                holder.previous = holder.current
                var bytes = byteTable
                if (bytes != null) {
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    for (i in 0 until size) {
                        decoded[i] = (bytes[i].toLong() xor TABLE_KEY).toInt().toByte()
                    }
                    bytes = decoded
                }
                val fromBytes = bytes != null
                holder.index = 1
                // Each pass reads one table entry, moving position down by one. It adds shift,
                // truncates, xors with mask, and adds the previous character. With length 3, for
                // example, the loop runs for index 1 and 2, giving three characters in all.
                while (holder.index < length) {
                    if (fromBytes) {
                        val value = (byteTable!![holder.position--].toLong() xor TABLE_KEY).toInt().toByte()
                        holder.current = holder.previous + ((value + shift).toByte().toInt() xor mask.toInt())
                    } else {
                        val value = (shortTable!![holder.position--].toLong() xor TABLE_KEY).toInt().toShort()
                        holder.current = holder.previous + ((value + shift).toShort().toInt() xor mask.toInt())
                    }
                    builder.append(holder.current)
                    holder.previous = holder.current
                    holder.index++
                }
            }
            // out[0] always gets a String, even when no character was added.
            out[0] = builder.toString()
        }

        // Builds the name of a reflectively resolved method from nameTable.
        private fun decodeName(seed: Byte, offset: Int, size: Int): String {
            val source = nameTable
            // With offset and size both 0, as in every call here, position starts at 4 and value
            // at seed*2+108.
            var position = 4 - offset * 3
            var value = seed * 2 + 108
            val count = size * 3
            // With size 0, count is 0, so out holds one byte and last is 0.
            val out = ByteArray(1 - count)
            val last = 0 - count
            var step: Int
            var index: Int
            // Without a source, the first step is the starting position itself. The loop then
            // writes value minus that step as its only byte.
            if (source == null) {
                step = position
                index = 0
            } else {
                index = 0
                // With a source, the first byte is written directly. Since index 0 equals last
                // when size is 0, the method returns at once.
                out[index] = value.toByte()
                if (index++ == last) {
                    // ISO_8859_1 maps each byte to the char with the same unsigned value, one char
                    // per byte.
                    return String(out, Charsets.ISO_8859_1)
                }
                step = source[position].toInt()
            }
            while (true) {
                position++
                value += -step
                // Each pass subtracts the current step from the running value and stores the low
                // byte. The next step is read from nameTable at the advanced position.
                out[index] = value.toByte()
                if (index++ == last) {
                    break
                }
                step = source!![position].toInt()
            }
            return String(out, Charsets.ISO_8859_1)
        }
    }
}
