/*
 * Provides a zero-argument bound function reference that, when invoked, sends its receiver
 * fragment back through the shared navigateBack extension. The name and signature given to the
 * superclass come from decrypt, which rebuilds strings from the companion's tables and keys with
 * help from static methods found through MethodLookup. unpackName builds the name strings passed
 * to those lookups. All tables, keys and counters live in the companion, so every instance shares
 * them, and each call moves the counters on.
 */
package com.veldarex.moreoptions.presentation.help.helpdetail

import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.veldarex.shared.extensions.navigateBack
import java.lang.reflect.Method
import kotlin.jvm.internal.AdaptedFunctionReference
import reflect.MethodLookup
import app.reflect.PositionHolder

/**
 * Bound reference to the `navigateBack` extension on a [HelpDetailFragment]. The reference's
 * name and signature are kept enciphered and unpacked when the reference is created.
 */
internal class HelpDetailFragmentOnBackPress1(target: Any?) :
    AdaptedFunctionReference(
        0,
        target,
        Class.forName(
            "com.veldarex.shared.extensions.ExtFragmentKt",
            false,
            HelpDetailFragmentOnBackPress1::class.java.classLoader
        ),
        functionName(),
        functionSignature(),
        9
    ),
    () -> Any? {

    /**
     * Runs the bound navigateBack and returns Unit; invokeCounterB takes (invokeCounterA + 85) %
     * 128, so 0 gives 85.
     */
    override fun invoke(): Any? {
        val step = invokeCounterA + 85
        invokeCounterB = step % 128
        val parity = step % 2
        navigateBack()
        if (parity == 0) {
            throw NullPointerException()
        }
        return Unit
    }

    /**
     * The target passed to the constructor must be a HelpDetailFragment, or the cast throws
     * ClassCastException before any navigation happens.
     */
    fun navigateBack() {
        invokeCounterB = (invokeCounterA + 97) % 128
        (receiver as HelpDetailFragment).navigateBack()
        val step = invokeCounterB + 19
        invokeCounterA = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
    }

    companion object {
        /**
         * Mask combined with table entries and key fields; after each xor, or, or and, only the
         * low bits kept by toInt and the byte or short narrowing matter.
         */
        private const val CIPHER_KEY = 0x2b0eaabdaf2d6d33L

        private const val NAME_SEED = 204

        /**
         * Non-null but empty; unpackName reads from it only when lengthSeed is nonzero.
         */
        private val nameBytes: ByteArray? = byteArrayOf()

        private var cipherShorts: ShortArray? = null

        /**
         * Counters kept in 0..127 by % 128; their parity picks branches in decrypt, and because
         * they are static they carry over between calls and instances.
         */
        private var cipherCounterA = 0

        private var cipherCounterB = 1

        /**
         * A separate pair used only by invoke and navigateBack.
         */
        private var invokeCounterA = 0

        private var invokeCounterB = 1

        /**
         * Each of these keys is either xored with CIPHER_KEY before use or handed to a resolved
         * method.
         */
        private var keyOffset = 550117885

        private var keyBase = -1355977382

        private var builderKey = -782740839

        /**
         * When this byte table is non-null, decrypt takes its byte paths rather than its short
         * paths over cipherShorts.
         */
        private var cipherBytes: ByteArray? = byteArrayOf()

        /**
         * Interned, so equal results share one String instance; the arguments are computed from
         * platform values at each call.
         */
        private fun functionName(): String = decrypt(
            -105 - compareLong(SystemClock.uptimeMillis(), 0L),
            compareLong(ViewConfiguration.getGlobalActionKeyTimeout(), 0L) + 1880666929,
            (-64 - TextUtils.indexOf("", '0')).toShort(),
            ((ViewConfiguration.getJumpTapTimeout() shr 16) - 56).toByte(),
            compareLong(SystemClock.elapsedRealtime(), 0L) - 2121613117
        ).intern()

        /**
         * Uses the same scheme as functionName with different arguments, and its result becomes
         * the reference's signature.
         */
        private fun functionSignature(): String = decrypt(
            TextUtils.indexOf("", '0', 0, 0) - 105,
            TextUtils.lastIndexOf("", '0') + 1880666943,
            ((KeyEvent.getMaxKeyCode() shr 16) + 26).toShort(),
            (-92 - (ViewConfiguration.getScrollBarSize() shr 8)).toByte(),
            TextUtils.indexOf("", '0', 0, 0) - 2121613115
        ).intern()

        // Same results as the JVM's lcmp / fcmpl comparisons.
        private fun compareLong(value: Long, other: Long): Int =
            if (value < other) -1 else if (value == other) 0 else 1

        /**
         * Any comparison with NaN yields -1, because neither the > test nor the == test holds.
         */
        private fun compareFloat(value: Float, other: Float): Int =
            if (value > other) 1 else if (value == other) 0 else -1

        /**
         * Gets a length from a reflective call, or from a table entry when that call returns -1.
         * It then builds the string one char at a time, each char being the previous char's code
         * combined with a table value shifted by shift and masked by mask.
         */
        private fun decrypt(start: Int, offset: Int, shift: Short, mask: Byte, appendSeed: Int): String {
            // Holds the read position, the char count and the current and previous chars, shared
            // between this method and the resolved method it is passed to.
            val holder = PositionHolder()
            val builder = StringBuilder()
            val key = keyBase
            var length = try {
                // find is tried first and resolve only when it returns null; invoking with a null
                // receiver means the Method must be static.
                val lookup = MethodLookup.find(-1536757839) ?: MethodLookup.resolve(
                    184 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                    compareLong(SystemClock.currentThreadTimeMillis(), -1L) + 5,
                    (TextUtils.indexOf("", '0', 0, 0) + 1).toChar(),
                    436898351,
                    false,
                    unpackName(0, 0, 0),
                    arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                )
                (lookup as Method).invoke(null, start, key) as Int
            } catch (e: Throwable) {
                // Rethrows the invoked method's own exception instead of the reflective wrapper;
                // each reflective call below unwraps the same way.
                throw e.cause ?: e
            }
            // reset is 1 only for the -1 sentinel and is later added to the start position.
            val reset = if (length == -1) 1 else 0
            if (reset != 0) {
                cipherCounterA = (cipherCounterB + 61) % 128
                var bytes = cipherBytes
                if (bytes != null) {
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    var index = 0
                    while (index < size) {
                        val step = cipherCounterA + 27
                        cipherCounterB = step % 128
                        if (step % 2 == 0) {
                            decoded[index] = try {
                                val lookup = MethodLookup.find(1027704143) ?: MethodLookup.resolve(
                                    345 - compareFloat(ViewConfiguration.getScrollFriction(), 0.0f),
                                    6 - (ViewConfiguration.getTouchSlop() shr 8),
                                    TextUtils.getOffsetBefore("", 0).toChar(),
                                    -2094145327,
                                    false,
                                    "",
                                    arrayOf(Int::class.javaPrimitiveType)
                                )
                                (lookup as Method).invoke(null, bytes[index].toInt()) as Byte
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            continue
                        }
                        decoded[index] = try {
                            val lookup = MethodLookup.find(1027704143) ?: MethodLookup.resolve(
                                TextUtils.indexOf("", "", 0, 0) + 344,
                                View.resolveSizeAndState(0, 0, 0) + 6,
                                compareFloat(TypedValue.complexToFloat(0), 0.0f).toChar(),
                                -2094145327,
                                false,
                                "",
                                arrayOf(Int::class.javaPrimitiveType)
                            )
                            (lookup as Method).invoke(null, bytes[index].toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        index++
                    }
                    bytes = decoded
                }
                // The new length is one table entry plus the keyBase term, narrowed to Byte
                // (-128..127) or Short; a result of zero or less leaves the string empty.
                length = if (bytes != null) {
                    val table = cipherBytes
                    val tableOffset = keyOffset
                    // The table index comes from a reflective call on offset and keyOffset, not
                    // from offset directly.
                    val position = try {
                        val lookup = MethodLookup.find(-1536757839) ?: MethodLookup.resolve(
                            KeyEvent.normalizeMetaState(0) + 184,
                            7 - compareFloat(ViewConfiguration.getScrollFriction(), 0.0f),
                            (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                            436898351,
                            false,
                            unpackName(0, 0, 0),
                            arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        )
                        (lookup as Method).invoke(null, offset, tableOffset) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    ((table!![position].toLong() xor CIPHER_KEY).toInt().toByte() +
                        (keyBase.toLong() xor CIPHER_KEY).toInt()).toByte().toInt()
                } else {
                    ((cipherShorts!![offset + (keyOffset.toLong() xor CIPHER_KEY).toInt()].toLong() xor CIPHER_KEY)
                        .toInt().toShort() + (keyBase.toLong() xor CIPHER_KEY).toInt()).toShort().toInt()
                }
            }
            // A length of zero or less skips all building, so decrypt returns an empty string.
            if (length > 0) {
                // For example, length 4 with reset 1 gives offset + 3 + the keyOffset term.
                holder.position = offset + length - 2 + (keyOffset.toLong() xor CIPHER_KEY).toInt() + reset
                val appendKey = builderKey
                // The resolved method gets the holder, appendSeed, the builderKey snapshot and the
                // builder; its result must be a StringBuilder or the cast that follows throws.
                val appended = try {
                    val lookup = MethodLookup.find(1851659315) ?: MethodLookup.resolve(
                        compareLong(ExpandableListView.getPackedPositionForChild(0, 0), 0L) + 143,
                        (ViewConfiguration.getEdgeSlop() shr 16) + 6,
                        (28756 - compareLong(ViewConfiguration.getZoomControlsTimeout(), 0L)).toChar(),
                        -802000467,
                        false,
                        unpackName(0, 0, 1),
                        arrayOf(
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Any::class.java
                        )
                    )
                    (lookup as Method).invoke(null, holder, appendSeed, appendKey, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (appended as StringBuilder).append(holder.current)
                // Seeds the chain: every later char is derived from the one before it.
                holder.previous = holder.current
                var bytes = cipherBytes
                if (bytes != null) {
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    var index = 0
                    while (index < size) {
                        val step = cipherCounterB + 39
                        cipherCounterA = step % 128
                        if (step % 2 != 0) {
                            decoded[index] = (bytes[index].toLong() or CIPHER_KEY).toInt().toByte()
                            continue
                        }
                        decoded[index] = (bytes[index].toLong() xor CIPHER_KEY).toInt().toByte()
                        index++
                    }
                    bytes = decoded
                }
                // Double negation: non-null bytes give 0 xor 1 = 1, which selects the byte table,
                // and null gives 1 xor 1 = 0, which selects the short table.
                val useBytes = (if (bytes != null) 0 else 1) xor 1
                // Starts at 1 because one char is already appended, so the loop adds length - 1
                // more; a length of 5 runs it four times.
                holder.count = 1
                while (holder.count < length) {
                    // Both counters are rewritten on every pass; on the byte path counter becomes
                    // ((cipherCounterA + 5) % 128) + 7, so 0 gives 12.
                    var counter = (cipherCounterA + 5) % 128
                    cipherCounterB = counter
                    if (useBytes != 0) {
                        counter += 7
                        cipherCounterA = counter % 128
                        val next = if (counter % 2 != 0) {
                            // This branch reads without moving position and divides the previous
                            // char code by the shifted, masked value.
                            val value = (cipherBytes!![holder.position].toLong() and CIPHER_KEY).toInt().toByte()
                            holder.previous.code / ((value.toInt() shr shift.toInt()).toByte().toInt() xor mask.toInt())
                        } else {
                            // This branch reads and then steps position back one, adding the
                            // shifted, masked value to the previous char code.
                            val value = (cipherBytes!![holder.position--].toLong() xor CIPHER_KEY).toInt().toByte()
                            holder.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())
                        }
                        holder.current = next.toChar()
                    } else {
                        val value = (cipherShorts!![holder.position--].toLong() xor CIPHER_KEY).toInt().toShort()
                        holder.current = (holder.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(holder.current)
                    holder.previous = holder.current
                    holder.count++
                }
            }
            return builder.toString()
        }

        /**
         * Builds 1 - lengthSeed * 4 bytes, each after the first being the previous value minus the
         * next table entry. With lengthSeed 0 the array has one byte and last is 0, so only out[0]
         * is written.
         */
        private fun unpackName(lengthSeed: Byte, offsetSeed: Short, valueSeed: Int): String {
            val source = nameBytes
            val scaled = lengthSeed * 4
            val out = ByteArray(1 - scaled)
            val last = 0 - scaled
            run unpack@{
                var value = valueSeed * 2 + 108
                var index = 4 - offsetSeed * 4
                var step: Int
                var pos: Int
                if (source == null) {
                    step = last
                    pos = 0
                } else {
                    out[0] = value.toByte()
                    pos = 1
                    if (0 == last) {
                        return@unpack
                    }
                    step = source[index].toInt()
                }
                while (true) {
                    index++
                    value -= step
                    val current = pos
                    // toByte keeps the low 8 bits of value, which can fall below -128 after
                    // repeated subtraction.
                    out[current] = value.toByte()
                    pos = current + 1
                    if (current == last) {
                        break
                    }
                    step = source!![index].toInt()
                }
            }
            // One char per byte, high byte zero.
            return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
        }
    }
}
