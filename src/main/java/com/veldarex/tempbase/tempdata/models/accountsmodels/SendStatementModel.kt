/*
 * Holds the three fields of a statement-sending response, filled from JSON keys through Gson's
 * SerializedName mapping. toString joins the field values with four labels that key() builds at
 * runtime and interns. key() gets a length and a first character by invoking methods that
 * MethodLookup caches by id, then adds the remaining characters one step at a time from companion
 * tables XORed with MASK. methodName() builds the name handed to MethodLookup.resolve, and
 * hashCode combines the three fields.
 */
package com.veldarex.tempbase.tempdata.models.accountsmodels

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.MethodLookup
import app.reflect.PositionHolder
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Method

/**
 * All three properties are nullable, so a JSON key that is absent leaves its property null. The
 * generated equals still compares all three, which matches the hashCode below.
 */
data class SendStatementModel (
	@SerializedName("Response") val response : String?,
	@SerializedName("strReturnMessage") val strReturnMessage : String?,
	@SerializedName("ResultFlag") val resultFlag : String?
){
    /**
     * Each label comes first and its field value follows, so the order of appends sets the layout.
     * A null field is appended as the text "null" by StringBuilder. Every key() seed is computed
     * at call time from platform calls on fixed arguments.
     */
    override fun toString(): String = buildString {
        append(key(
            -26 - Gravity.getAbsoluteGravity(0, 0),
            Color.blue(0) + 1599431595,
            (35 - TextUtils.indexOf("", "", 0)).toShort(),
            (SystemClock.uptimeMillis().compareTo(0L) - 1).toByte(),
            1263215353 + Color.rgb(0, 0, 0)
        ).intern())
        append(response)
        val scrollFriction = ViewConfiguration.getScrollFriction()
        append(key(
            -26 - Color.red(0),
            1599431671 - AndroidCharacter.getMirror('0').code,
            ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 92).toShort(),
            TextUtils.getTrimmedLength("").toByte(),
            1246438099 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L)
        ).intern())
        append(strReturnMessage)
        append(key(
            -26 - Color.alpha(0),
            1599431642 - KeyEvent.getDeadChar(0, 0),
            (Drawable.resolveOpacity(0, 0) - 28).toShort(),
            TextUtils.getOffsetBefore("", 0).toByte(),
            1246438098 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L)
        ).intern())
        append(resultFlag)
        append(key(
            -27 - ImageFormat.getBitsPerPixel(0),
            (KeyEvent.getMaxKeyCode() shr 16) + 1599431655,
            ((ViewConfiguration.getScrollDefaultDelay() shr 16) - 44).toShort(),
            (android.os.Process.getGidForName("") + 1).toByte(),
            1246438095 - (ViewConfiguration.getTapTimeout() shr 16)
        ).intern())
    }

    /**
     * Folds the fields with multiplier 31 and counts a null as 0. For example, three null fields
     * give 31 * (31 * 0 + 0) + 0 = 0.
     */
    override fun hashCode(): Int = 31 * (31 * (response?.hashCode() ?: 0) + (strReturnMessage?.hashCode() ?: 0)) + (resultFlag?.hashCode() ?: 0)

    companion object {
        // Every stored key and table entry is XORed with this value and then truncated before use.
        private const val MASK = 0x2b0eaabdaf2d6d33L
        // Stays null unless assigned elsewhere, so key() reads from it only when byteTable is
        // null.
        private var shortTable: ShortArray? = null
        private val nameBytes: ByteArray? = ByteArray(0)
        private var indexKey = 260567398
        private var lengthKey = -1355977430
        private var charKey = 446279785
        // Starts as a non-null array, so as initialised the table != null branches in key() are
        // the ones taken.
        private var byteTable: ByteArray? = ByteArray(0)

        // Decodes an obfuscated string constant from the given seeds.
        @JvmStatic private fun key(lengthSeed: Int, indexSeed: Int, charOffset: Short, charMask: Byte, charSeed: Int): String {
            // Carries index, count, current and previous between the first-character call and the
            // loop below.
            val holder = PositionHolder()
            val builder = StringBuilder()
            // The id selects a cached Method. On a miss, the Method is resolved with an (int, int)
            // signature, and the result is the starting length.
            var length: Int = try {
                var method = MethodLookup.cached(-1536757839)
                if (method == null) {
                    val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                    method = MethodLookup.resolve(
                        183 - MotionEvent.axisFromString(""),
                        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 6,
                        (packedPositionForChild.compareTo(0L) + 1).toChar(),
                        436898351, false, methodName(0, 1, 0),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                    )
                }
                (method as Method).invoke(null, lengthSeed, lengthKey) as Int
            } catch (e: Throwable) {
                // Throws the cause of a reflective InvocationTargetException rather than the
                // wrapper, and throws the Throwable itself when it has no cause.
                throw e.cause ?: e
            }
            // A length of -1 means the real length has to be read from a table, and extra then
            // moves the start index by one.
            val extra = if (length == -1) 1 else 0
            if (extra != 0) {
                var table = byteTable
                if (table != null) {
                    val decoded = ByteArray(table.size)
                    // Passes each entry through a resolved int-to-byte method into a fresh array.
                    // byteTable itself is left unchanged.
                    for (index in 0 until table.size) {
                        val value = try {
                            var method = MethodLookup.cached(1027704143)
                            if (method == null) {
                                method = MethodLookup.resolve(
                                    344 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                    SystemClock.uptimeMillis().compareTo(0L) + 5,
                                    (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                                    -2094145327, false, "",
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                                )
                            }
                            (method as Method).invoke(null, table[index].toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = value
                    }
                    table = decoded
                }
                if (table != null) {
                    val raw = byteTable
                    // Uses the same cached id as the length lookup but passes indexSeed and
                    // indexKey to get a table position.
                    val position = try {
                        var method = MethodLookup.cached(-1536757839)
                        if (method == null) {
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            method = MethodLookup.resolve(
                                TextUtils.getOffsetAfter("", 0) + 184,
                                (ViewConfiguration.getDoubleTapTimeout() shr 16) + 6,
                                (1 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar(),
                                436898351, false, methodName(0, 1, 0),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, indexSeed, indexKey) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The result is truncated to a byte, so length ends up in -128..127. Any value
                    // of zero or less skips the character loop.
                    length = ((raw!![position].toLong() xor MASK).toInt().toByte() + (lengthKey.toLong() xor MASK).toInt()).toByte().toInt()
                } else {
                    // Does the same as the byte path with 16-bit entries, so the length here
                    // ranges over the short range.
                    length = ((shortTable!![indexSeed + (indexKey.toLong() xor MASK).toInt()].toLong() xor MASK).toInt().toShort() + (lengthKey.toLong() xor MASK).toInt()).toShort().toInt()
                }
            }
            // When length is zero or less, nothing is appended and an empty string is returned.
            if (length > 0) {
                // Starts at the highest index used. The loop reads with index--, so table entries
                // are consumed from high to low.
                holder.index = indexSeed + length - 2 + (indexKey.toLong() xor MASK).toInt() + extra
                // The resolved method takes the holder, charSeed, charKey and the builder. It sets
                // holder.current and returns the builder.
                val first = try {
                    var method = MethodLookup.cached(1851659315)
                    if (method == null) {
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        method = MethodLookup.resolve(
                            packedPositionForGroup.compareTo(0L) + 142,
                            Drawable.resolveOpacity(0, 0) + 6,
                            (28754 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                            -802000467, false, methodName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, holder, charSeed, charKey, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (first as StringBuilder).append(holder.current)
                // Each character after the first is derived from the one before it, so previous
                // must be seeded here.
                holder.previous = holder.current
                var table = byteTable
                if (table != null) {
                    val decoded = ByteArray(table.size)
                    for (index in 0 until table.size) {
                        decoded[index] = (table[index].toLong() xor MASK).toInt().toByte()
                    }
                    table = decoded
                }
                // Set to 1 when byteTable is non-null, which chooses the byte branch for every
                // character.
                val useBytes = if (table != null) 1 else 0
                holder.count = 1
                // count starts at 1 because the first character is already appended, so the loop
                // adds length - 1 more.
                while (holder.count < length) {
                    if (useBytes == 0) {
                        val value = (shortTable!![holder.index--].toLong() xor MASK).toInt().toShort()
                        // The next code is previous plus ((entry + charOffset) XOR charMask). For
                        // example, with previous 'a' (97) and a term of 1, the result is 'b' (98).
                        holder.current = (holder.previous.code + ((value + charOffset).toShort().toInt() xor charMask.toInt())).toChar()
                    } else {
                        val value = (byteTable!![holder.index--].toLong() xor MASK).toInt().toByte()
                        holder.current = (holder.previous.code + ((value + charOffset).toByte().toInt() xor charMask.toInt())).toChar()
                    }
                    builder.append(holder.current)
                    holder.previous = holder.current
                    holder.count++
                }
            }
            return builder.toString()
        }

        // Builds the name of a reflectively resolved method from its seeds.
        @JvmStatic private fun methodName(s: Short, s1: Short, b: Byte): String {
            // length is 1 - 3s, so s = 0 produces a single byte and the loop returns before source
            // is read. A positive s makes length negative, and the ByteArray allocation then
            // throws.
            var index = b * 3 + 4
            val length = 1 - s * 3
            var value = 110 - s1 * 2
            val source = nameBytes
            val out = ByteArray(length)
            var pos: Int
            // With no source table, the starting value becomes start + length instead of the value
            // computed from s1.
            if (source == null) {
                val start = index
                index++
                value = start + length
                pos = 0
            } else {
                pos = 0
            }
            while (true) {
                val next = pos + 1
                out[pos] = value.toByte()
                if (next == length) {
                    // ISO_8859_1 maps each byte to exactly one char, so the name has length
                    // characters.
                    return String(out, Charsets.ISO_8859_1)
                }
                val step = source!![index]
                index++
                value += step
                pos = next
            }
        }
    }
}
