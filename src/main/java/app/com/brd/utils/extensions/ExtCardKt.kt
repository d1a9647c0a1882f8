/*
 * Checks a card's status against string constants that are rebuilt at run time instead of being
 * written out. Each check calls decode, which copies a slice of a character table and then runs it
 * through up to five stages in a fixed order: a per-character mapping of the whole table, a
 * chained per-character mapping steered by flags, a left rotation, a reversal and a subtraction.
 * The transform methods are fetched through MethodLookup, and methodName builds the name passed to
 * some of those lookups from a seed and the nameBytes deltas.
 */
package app.com.brd.utils.extensions

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.veldarex.shared.data.model.accountmodels.ATMCard
import java.lang.reflect.Method
import app.reflect.IntHolder2
import reflect.MethodLookup

private val nameBytes: ByteArray? = byteArrayOf()
private const val nameSeed = 4
private val encodedChars: CharArray? = charArrayOf()

/**
 * Each status check compares against one decoded constant, so two checks can both be true only if
 * their constants decode to the same text.
 */
fun ATMCard.Card.isTempBlocked(): Boolean =
    status == decode(intArrayOf(), byteArrayOf(0, 1, 0, 0, 0, 1, 0, 0, 1, 1, 1, 1, 1, 1, 1, 1, 1, 0, 1), true)

/**
 * A null flags array skips the chained per-character stage.
 */
fun ATMCard.Card.isActive(): Boolean = status == decode(intArrayOf(), null, true)

fun ATMCard.Card.isFresh(): Boolean = status == decode(intArrayOf(), byteArrayOf(), true)

// Decodes an encoded string constant; the per-character transforms are resolved reflectively by id.
private fun decode(key: IntArray, flags: ByteArray?, reverse: Boolean): String {
    // A single holder index is reused by the flag, transform and reversal loops, so each loop
    // resets it to zero before it starts.
    val holder = IntHolder2()
    val start = key[0]
    val length = key[1]
    val shift = key[2]
    val rotation = key[3]
    var table = encodedChars
    // The first stage runs only when the table is non-null and maps each character of the whole
    // table through a one-argument transform before any slicing.
    if (table != null) {
        val decoded = CharArray(table.size)
        for (i in table.indices) {
            val c = table[i]
            decoded[i] = try {
                var method = MethodLookup.cached(848394456)
                if (method == null) {
                    val nameStart = (nameSeed - 2).toByte()
                    val nameCount = (nameStart - 2).toByte()
                    method = MethodLookup.load(
                        78 - TextUtils.getTrimmedLength(""),
                        5 - Process.getGidForName(""),
                        (10756 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar(),
                        -1929568954,
                        false,
                        methodName(nameStart.toShort(), nameCount, (nameCount - 1).toByte().toInt()),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                }
                (method as Method).invoke(null, c.code) as Char
            } catch (e: Throwable) {
                // Method.invoke wraps errors in InvocationTargetException, so the cause is
                // rethrown to expose the transform's own exception.
                throw e.cause ?: e
            }
        }
        table = decoded
    }
    // key[0] and key[1] pick the slice: start 2 and length 3 keep table[2..4].
    var chars = CharArray(length)
    System.arraycopy(table, start, chars, 0, length)
    if (flags != null) {
        val out = CharArray(length)
        holder.index = 0
        var previous = '\u0000'
        while (holder.index < length) {
            // A flag of 1 picks one two-argument transform and anything else picks another. Both
            // get the current character and the previous output character, which starts at code 0.
            if (flags[holder.index].toInt() == 1) {
                val position = holder.index
                val current = chars[holder.index]
                out[position] = try {
                    var method = MethodLookup.cached(-712647920)
                    if (method == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        val nameStart = (nameSeed - 4).toByte()
                        val nameCount = nameStart
                        method = MethodLookup.load(
                            484 - Color.green(0),
                            7 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                            (33512 - (ViewConfiguration.getTapTimeout() shr 16)).toChar(),
                            1810480782,
                            false,
                            methodName(nameStart.toShort(), nameCount, (nameCount - 1).toByte().toInt()),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, current.code, previous.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            } else {
                val position = holder.index
                val current = chars[holder.index]
                out[position] = try {
                    var method = MethodLookup.cached(2099920266)
                    if (method == null) {
                        val elapsedCpuTime = Process.getElapsedCpuTime()
                        val pointLength = PointF.length(0.0f, 0.0f)
                        method = MethodLookup.load(
                            (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 71,
                            6 - (ViewConfiguration.getLongPressTimeout() shr 16),
                            (18001 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)).toChar(),
                            -1018800108,
                            false,
                            "",
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, current.code, previous.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Chains the output, so each character's result depends on the one decoded before it.
            previous = out[holder.index]
            // Nothing else in this loop changes holder.index, so this call, which receives the
            // holder as both arguments, is what lets the loop move forward and end.
            try {
                var method = MethodLookup.cached(541561906)
                if (method == null) {
                    val nameStart = (nameSeed - 3).toByte()
                    val nameCount = (nameStart - 1).toByte()
                    method = MethodLookup.load(
                        TextUtils.indexOf("", "", 0, 0) + 460,
                        5 - ExpandableListView.getPackedPositionChild(0L),
                        (View.resolveSize(0, 0) + 54379).toChar(),
                        -1641287252,
                        false,
                        methodName(nameStart.toShort(), nameCount, (nameCount - 1).toByte().toInt()),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, holder, holder)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        chars = out
    }
    if (rotation > 0) {
        val copy = CharArray(length)
        System.arraycopy(chars, 0, copy, 0, length)
        // Rotates left by the rotation count. With length 5 and rotation 2, rest is 3, so "abcde"
        // becomes "cdeab".
        val rest = length - rotation
        System.arraycopy(copy, 0, chars, rest, rotation)
        System.arraycopy(copy, rotation, chars, 0, rest)
    }
    // Reverses the characters in place of the rotated result. For example, "cde" becomes "edc".
    if (reverse) {
        val reversed = CharArray(length)
        holder.index = 0
        while (holder.index < length) {
            reversed[holder.index] = chars[length - holder.index - 1]
            holder.index++
        }
        chars = reversed
    }
    // Subtracts the shift key[2] from every character code. With a shift of 3, 'd' becomes 'a'.
    if (shift > 0) {
        holder.index = 0
        while (holder.index < length) {
            chars[holder.index] = chars[holder.index] - key[2]
            holder.index++
        }
    }
    return String(chars)
}

/**
 * Builds a string of count*3+1 bytes. The first byte is seed*2+102, and each later byte adds the
 * next nameBytes entry, starting at offset+5. The bytes are read as ISO-8859-1, so the result has
 * one character per byte.
 */
private fun methodName(seed: Short, count: Byte, offset: Int): String {
    var index = offset + 4
    val bytes = nameBytes
    var value = seed * 2 + 102
    val last = count * 3
    val out = ByteArray(last + 1)
    var position = -1
    // When nameBytes is null, the start value is raised by last, which is count*3.
    if (bytes == null) {
        value = last + value
    }
    while (true) {
        position++
        out[position] = value.toByte()
        // With a count of 0, last is 0, so the loop returns after writing one byte and never reads
        // nameBytes.
        if (position == last) {
            return String(out, Charsets.ISO_8859_1)
        }
        index++
        value += bytes!![index]
    }
}
