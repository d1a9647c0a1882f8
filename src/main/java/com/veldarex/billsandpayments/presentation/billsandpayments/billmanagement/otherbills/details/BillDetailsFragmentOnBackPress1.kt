/*
 * Binds the navigateBack extension from ExtFragmentKt to a BillDetailsFragment receiver as a
 * zero-argument function that returns Unit. The reference name and signature handed to
 * AdaptedFunctionReference are not literals. They are rebuilt each time an instance is
 * constructed, by decodeString, from the companion's tables and key fields. decodeString finds
 * helper methods through MethodLookup, taking a cached entry by id or else looking one up. It
 * works out a character count, then walks a table backward from a computed position, building each
 * character from the one before it. PositionHolder carries the walk's state between this code and
 * the reflected helpers.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.details

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.TextUtils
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
 * The base class stores the receiver untyped; invoke casts it to BillDetailsFragment, so a
 * receiver of another type fails there with ClassCastException, not at construction.
 */
internal class BillDetailsFragmentOnBackPress1(receiver: Any?) : AdaptedFunctionReference(
    0,
    receiver,
    Class.forName("com.veldarex.shared.extensions.ExtFragmentKt"),
    decodeReferenceName(),
    decodeReferenceSignature(),
    9
), () -> Any? {

    /**
     * navigateBack's own result is discarded, and Unit is returned explicitly because the declared
     * function type is () -> Any?.
     */
    override fun invoke(): Any? {
        (receiver as BillDetailsFragment).navigateBack()
        return Unit
    }

    /**
     * Tables and key fields here are shared by every decode call, and keyBase, keyOffset, shiftKey
     * and the tables are mutable.
     */
    private companion object {
        private var shortTable: ShortArray? = null
        private var byteTable: ByteArray? = ByteArray(0)
        private val seedBytes = ByteArray(0)
        private var keyBase = 1303830629
        private var keyOffset = -1355977449
        private var shiftKey = 775281389
        /**
         * Table entries are XORed with MASK and then narrowed before use, and keyBase and
         * keyOffset get the same treatment wherever they enter the arithmetic directly.
         */
        private const val MASK = 0x2b0eaabdaf2d6d33

        /**
         * Each seed combines a constant with a framework call on a fixed input before it is passed
         * on.
         */
        private fun decodeReferenceName(): String {
            val lengthSeed = (ViewConfiguration.getMinimumFlingVelocity() shr 16) - 24
            val offset = 493122218 - ExpandableListView.getPackedPositionType(0)
            val addend = Color.alpha(0).toShort()
            val xorKey = (73 - View.resolveSizeAndState(0, 0, 0)).toByte()
            val frameSeed = 2129086608 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
            val out = arrayOfNulls<Any>(1)
            decodeString(lengthSeed, offset, addend, xorKey, frameSeed, out)
            // Interning makes equal decoded strings share one instance.
            return (out[0] as String).intern()
        }

        private fun decodeReferenceSignature(): String {
            val lengthSeed = Color.green(0) + 34
            val offset = 493122230 - java.lang.Long.signum(ViewConfiguration.getGlobalActionKeyTimeout())
            val addend = ExpandableListView.getPackedPositionType(0).toShort()
            val xorKey = (KeyEvent.normalizeMetaState(0) + 108).toByte()
            val scrollFriction = ViewConfiguration.getScrollFriction()
            // The float sign of the scroll friction becomes -1, 0 or 1 before it is added to the
            // constant.
            val frameSeed = (if (scrollFriction > 0f) 1 else if (scrollFriction == 0f) 0 else -1) + 2129086607
            val out = arrayOfNulls<Any>(1)
            decodeString(lengthSeed, offset, addend, xorKey, frameSeed, out)
            return (out[0] as String).intern()
        }

        // Builds a string from the encoded tables into out[0], resolving helper methods reflectively.
        private fun decodeString(
            lengthSeed: Int,
            offset: Int,
            addend: Short,
            xorKey: Byte,
            frameSeed: Int,
            out: Array<Any?>
        ) {
            // The reflected frame method receives this holder as its first argument and leaves its
            // first character in current; position, previous and steps then drive the loop below.
            val state = PositionHolder()
            val builder = StringBuilder()
            try {
                val lengthArgs = arrayOf<Any?>(lengthSeed, keyOffset)
                // A cache hit by id skips the lookup; on a miss, lookup gets a parameter type list
                // that matches the two Int arguments passed at the call.
                var lengthMethod: Any? = MethodLookup.findCached(-1536757839)
                if (lengthMethod == null) {
                    lengthMethod = MethodLookup.lookup(
                        185 + TextUtils.lastIndexOf("", '0', 0, 0),
                        6 + (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                        (1 - java.lang.Long.signum(SystemClock.elapsedRealtime())).toChar(),
                        436898351,
                        false,
                        decodeText(
                            (seedBytes[1] - 1).toByte().toInt(),
                            seedBytes[1].toInt(),
                            (seedBytes[1] - 1).toByte().toShort()
                        ),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                    )
                }
                // The helper maps lengthSeed and the raw keyOffset to the character count; -1
                // means the count has to be read from a table instead.
                var length = ((lengthMethod as Method).invoke(null, *lengthArgs) as Int)
                var fallback = 0
                if (length == -1) {
                    // The fallback flag also moves the start position one step further along when
                    // the position is computed later.
                    fallback = 1
                }
                if (fallback != 0) {
                    // When byteTable exists, each entry is passed through a one-int helper into a
                    // new array, and the non-null result chooses the byte-table branch below.
                    var bytes = byteTable
                    if (bytes != null) {
                        val decoded = ByteArray(bytes.size)
                        for (index in bytes.indices) {
                            val value = bytes[index]
                            var byteMethod: Any? = MethodLookup.findCached(1027704143)
                            if (byteMethod == null) {
                                byteMethod = MethodLookup.lookup(
                                    344 - View.MeasureSpec.getMode(0),
                                    6 + (ViewConfiguration.getScrollDefaultDelay() shr 16),
                                    (-1 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                                    -2094145327,
                                    false,
                                    "",
                                    arrayOf<Class<*>>(Int::class.java)
                                )
                            }
                            decoded[index] = ((byteMethod as Method).invoke(null, value.toInt()) as Byte).toByte()
                        }
                        bytes = decoded
                    }
                    // On the byte-table path, the index helper applied to offset and raw keyBase
                    // picks one entry; that entry and keyOffset, each unmasked, are added and
                    // narrowed to a byte, so the count is at most 127.
                    if (bytes != null) {
                        val tableBytes = byteTable!!
                        val keyBaseLocal = keyBase
                        var indexMethod: Any? = MethodLookup.findCached(-1536757839)
                        if (indexMethod == null) {
                            indexMethod = MethodLookup.lookup(
                                Drawable.resolveOpacity(0, 0) + 184,
                                6 - ExpandableListView.getPackedPositionType(0),
                                View.combineMeasuredStates(0, 0).toChar(),
                                436898351,
                                false,
                                decodeText(
                                    (seedBytes[1] - 1).toByte().toInt(),
                                    seedBytes[1].toInt(),
                                    (seedBytes[1] - 1).toByte().toShort()
                                ),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java)
                            )
                        }
                        length = (((tableBytes[(indexMethod as Method).invoke(null, offset, keyBaseLocal) as Int].toLong() xor MASK).toInt().toByte() + (keyOffset.toLong() xor MASK).toInt()).toByte().toInt())
                    } else {
                        // On the short-table path, the index is offset plus the unmasked keyBase,
                        // and the entry plus the unmasked keyOffset is narrowed to a short.
                        val shortIndex = offset + (keyBase.toLong() xor MASK).toInt()
                        length = ((((shortTable!![shortIndex].toLong() xor MASK).toInt().toShort() + (keyOffset.toLong() xor MASK).toInt()).toShort()).toInt())
                    }
                }
                // A count of zero or less skips decoding entirely, and the result is an empty
                // string.
                if (length > 0) {
                    // The walk starts near the end of the run and moves backward. For example,
                    // with offset 10, count 5, unmasked keyBase K and fallback 1, it starts at 10
                    // + 5 - 2 + K + 1 = 14 + K.
                    state.position = offset + length - 2 + (keyBase.toLong() xor MASK).toInt() + fallback
                    val shiftKeyLocal = shiftKey
                    var frameMethod: Any? = MethodLookup.findCached(1851659315)
                    if (frameMethod == null) {
                        frameMethod = MethodLookup.lookup(
                            142 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                            6 - (ViewConfiguration.getEdgeSlop() shr 16),
                            (28756 + TextUtils.indexOf("", '0', 0)).toChar(),
                            -802000467,
                            false,
                            decodeText(
                                (seedBytes[1] - 1).toByte().toInt(),
                                (seedBytes[1] - 1).toByte().toInt(),
                                (seedBytes[1] - 1).toByte().toShort()
                            ),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java)
                        )
                    }
                    // The frame helper receives the holder, frameSeed, shiftKey and the builder;
                    // the character it leaves in state.current becomes the first one appended.
                    val result = (frameMethod as Method).invoke(null, state, frameSeed, shiftKeyLocal, builder)
                    (result as StringBuilder).append(state.current)
                    state.previous = state.current
                    var bytes2 = byteTable
                    if (bytes2 != null) {
                        val decoded = ByteArray(bytes2.size)
                        for (index in bytes2.indices) {
                            decoded[index] = ((bytes2[index].toLong() xor MASK).toInt()).toByte()
                        }
                        bytes2 = decoded
                    }
                    // hasBytes only records whether byteTable exists; the loop unmasks each table
                    // entry itself as it reads it.
                    val hasBytes = if (bytes2 != null) 1 else 0
                    // Steps starts at 1 because the first character is already appended, so the
                    // loop adds count - 1 more, and a count of 3 gives two iterations.
                    state.steps = 1
                    while (state.steps < length) {
                        if (hasBytes != 0) {
                            // The entry at position is read and position then drops by one. The
                            // new character is previous + ((entry + addend) narrowed, XOR xorKey):
                            // with previous 97, entry 5, addend 0 and xorKey 3, it is 97 + 6 =
                            // 103. Each character depends on the one before it, so a wrong entry
                            // corrupts everything after it.
                            val value = ((byteTable!![state.position.also { state.position = it - 1 }].toLong() xor MASK).toInt()).toByte()
                            state.current = (state.previous + (((value + addend).toByte().toInt() xor xorKey.toInt()))).toChar()
                        } else {
                            val value = ((shortTable!![state.position.also { state.position = it - 1 }].toLong() xor MASK).toInt().toShort())
                            state.current = (state.previous + (((value + addend).toShort().toInt() xor xorKey.toInt()))).toChar()
                        }
                        builder.append(state.current)
                        state.previous = state.current
                        state.steps = state.steps + 1
                    }
                }
                // The single-slot out array is how the string is handed back to the caller.
                out[0] = builder.toString()
            } catch (e: Throwable) {
                // Rethrowing the cause surfaces a helper's own exception instead of the wrapper
                // that reflective invoke adds.
                throw (e.cause ?: e)
            }
        }

        /**
         * Produces count * 4 + 1 bytes. The first byte is 110 - 2 * base, and each later byte adds
         * the next signed step from seedBytes, starting at index start * 2 + 4. ISO-8859-1 turns
         * each byte into exactly one char, so count 1 yields five characters from four steps.
         */
        private fun decodeText(start: Int, base: Int, count: Short): String {
            val last = count * 4
            val source = seedBytes
            var index = start * 2 + 4
            var current = 110 - base * 2
            val result = ByteArray(last + 1)
            var pos = -1
            while (true) {
                pos++
                result[pos] = current.toByte()
                if (pos == last) return String(result, Charsets.ISO_8859_1)
                val step = source[index++]
                current += step
            }
        }
    }
}
