/*
 * Builds strings from encoded tables and sends one navigation event. navigateToTermDeposit puts a
 * single event on the view model's events channel. decodeCipher gets a length, reads an encoded
 * table backwards and builds the result one character at a time, each character being the previous
 * one plus a transformed table entry; it writes the result into element 0 of the caller's array.
 * Each reflected helper is fetched from MethodLookup's cache by numeric key and resolved with
 * lookupMethod only on a cache miss, using names built by decodeText. The private top-level
 * counters and keys are shared mutable state that each call reads and updates.
 */
package app.com.brd.ui.account.wealthmanagementmain.display

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.view.Gravity
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import reflect.MethodLookup
import app.reflect.PositionHolder

/**
 * Source table used only when byteTable is null; it is indexed with the same position arithmetic
 * as the byte table.
 */
private var shortTable: ShortArray? = null
private val nameBytes = byteArrayOf()
private val nameSeed = 42
/**
 * Both counters are only ever assigned a value modulo 128, so after any update they lie in 0..127.
 */
private var evenCounter = 0
private var oddCounter = 1
/**
 * These keys go to the reflected helpers and are XORed with the 64-bit mask at the length and
 * position steps; only the low 32 bits survive each toInt.
 */
private var keyOffset = 954157818
private var lengthKey = -1355977417
private var appendKey = 1607391564
/**
 * Whether this is null chooses the byte path or the short path in decodeCipher.
 */
private var byteTable: ByteArray? = byteArrayOf()

// Sends the navigation event for the term deposit option.
internal suspend fun WealthManagementMainDisplayViewModel.navigateToTermDeposit() {
    // send suspends the caller until the channel accepts the event.
    _wealthManagementMainEventsChannel.send(WealthManagementMainDisplayViewModel.WealthManagementMainEvent.NavigateToTermDeposit)
}

// Decodes an obfuscated string into curnetColors[0], resolving its helper methods reflectively.
private fun decodeCipher(
    w: Int,
    xi: Int,
    v: Short,
    v1: Byte,
    OplusGlobalVibrationSlot: Int,
    curnetColors: Array<Any?>
) {
    try {
        val holder = PositionHolder()
        val builder = StringBuilder()
        val key = lengthKey
        // The length comes from a reflected two-int helper called with w and lengthKey; a result
        // of -1 means the length must instead be read from the tables below.
        var length = try {
            val args = arrayOfNulls<Any>(2)
            args[1] = key
            args[0] = w
            var method: Any? = MethodLookup.lookupCached(-1536757839)
            if (method == null) {
                val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                val x = (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 184
                val y = Gravity.getAbsoluteGravity(0, 0) + 6
                val c = (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()
                val first: Byte = 0
                val second = (first + 1).toByte()
                method = MethodLookup.lookupMethod(
                    x, y, c, 436898351, false,
                    decodeText(first.toInt(), second, (second - 1).toByte()),
                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                )
            }
            (method as Method).invoke(null, *args) as Int
        } catch (e: Throwable) {
            // Method.invoke wraps the helper's own exception in InvocationTargetException, so the
            // cause is thrown to surface the real failure.
            throw e.cause ?: e
        }
        // flag is 1 only when the length had to be read from a table; it also shifts the starting
        // position by one.
        val flag: Int
        if (length == -1) {
            val step = oddCounter + 75
            evenCounter = step % 128
            flag = 1
        } else {
            val step = oddCounter + 55
            evenCounter = step % 128
            flag = 0
        }
        if (flag != 0) {
            var table = byteTable
            if (table != null) {
                val size = table.size
                val decoded = ByteArray(size)
                val step = oddCounter + 105
                evenCounter = step % 128
                // Each byte passes through a one-int reflected helper, but the decoded copy lives
                // only in the local table; the byteTable field itself is unchanged.
                for (index in 0 until size) {
                    val value = table[index]
                    val decodedByte = try {
                        val args = arrayOf<Any?>(value.toInt())
                        var method: Any? = MethodLookup.lookupCached(1027704143)
                        if (method == null) {
                            method = MethodLookup.lookupMethod(
                                (ViewConfiguration.getTapTimeout() shr 16) + 344,
                                6 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                                Drawable.resolveOpacity(0, 0).toChar(), -2094145327, false, "",
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                            )
                        }
                        (method as Method).invoke(null, *args) as Byte
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[index] = decodedByte
                }
                table = decoded
            }
            if (table != null) {
                val bytes = byteTable
                val offsetKey = keyOffset
                // The read position comes from the same two-int helper, this time called with xi
                // and keyOffset.
                val position = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = offsetKey
                    args[0] = xi
                    var method: Any? = MethodLookup.lookupCached(-1536757839)
                    if (method == null) {
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        val x = 185 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)
                        val y = -16777210 - Color.rgb(0, 0, 0)
                        val pointLength = PointF.length(0.0f, 0.0f)
                        val c = (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1).toChar()
                        val first: Byte = 0
                        val second = (first + 1).toByte()
                        method = MethodLookup.lookupMethod(
                            x, y, c, 436898351, false,
                            decodeText(first.toInt(), second, (second - 1).toByte()),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        )
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Truncating to a byte limits this length to -128..127.
                length = ((bytes!![position].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte() +
                        (lengthKey.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()).toByte().toInt()
            } else {
                // On the short path the length is truncated to a short, so it lies in
                // -32768..32767.
                length = ((shortTable!![xi + (keyOffset.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()].toLong()
                        xor 0x2b0eaabdaf2d6d33L).toInt().toShort() +
                        (lengthKey.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()).toShort().toInt()
            }
        }
        // A zero or negative length skips all appending, so an empty string is stored.
        if (length > 0) {
            // Start index for the reverse scan; later reads post-decrement it, so characters come
            // from ever lower table indices.
            holder.position = xi + length - 2 + (keyOffset.toLong() xor 0x2b0eaabdaf2d6d33L).toInt() + flag
            val appendSeedKey = appendKey
            // The four-argument helper receives the holder, the slot, appendKey and the builder;
            // its result is cast back to StringBuilder and holder.current appended as the first
            // character.
            val appended = try {
                val args = arrayOfNulls<Any>(4)
                args[3] = builder
                args[2] = appendSeedKey
                args[1] = OplusGlobalVibrationSlot
                args[0] = holder
                var method: Any? = MethodLookup.lookupCached(1851659315)
                if (method == null) {
                    val x = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 142
                    val y = 6 - ExpandableListView.getPackedPositionGroup(0L)
                    val c = (28755 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar()
                    val zero: Byte = 0
                    val same: Byte = zero
                    method = MethodLookup.lookupMethod(
                        x, y, c, -802000467, false,
                        decodeText(zero.toInt(), same, same),
                        arrayOf<Class<*>?>(
                            Any::class.java, Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, Any::class.java
                        )
                    )
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            (appended as StringBuilder).append(holder.current)
            // Each later character is previous plus ((entry + v) truncated, XOR v1); for example
            // previous 65, a truncated sum of 3 and v1 of 0 give 68.
            holder.previous = holder.current
            var table = byteTable
            if (table != null) {
                val step = evenCounter + 81
                oddCounter = step % 128
                val size = table.size
                val decoded = ByteArray(size)
                var index = 0
                while (index < size) {
                    // evenCounter does not change inside this loop, so next, and therefore the
                    // branch taken, is the same on every pass.
                    val next = evenCounter + 53
                    oddCounter = next % 128
                    if (next % 2 == 0) {
                        decoded[index] = (table[index] + 3102604924969381171L).toInt().toByte()
                        index %= 0
                        continue
                    }
                    decoded[index] = (table[index].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte()
                    index++
                }
                table = decoded
            }
            // decoded is never null, so this only reflects whether byteTable was non-null.
            val useBytes = if (table != null) 1 else 0
            // Counting starts at 1 because one character is already appended; the loop brings the
            // total to length characters.
            holder.count = 1
            while (holder.count < length) {
                val step = oddCounter + 17
                evenCounter = step % 128
                if (useBytes != 0) {
                    // This reads the byteTable field itself, not the locally decoded copy.
                    val value = (byteTable!![holder.position--].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte()
                    holder.current = (holder.previous.code + ((value + v).toByte().toInt() xor v1.toInt())).toChar()
                } else {
                    val value = (shortTable!![holder.position--].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toShort()
                    holder.current = (holder.previous.code + ((value + v).toShort().toInt() xor v1.toInt())).toChar()
                }
                builder.append(holder.current)
                holder.previous = holder.current
                holder.count++
            }
        }
        // The caller must pass an array with at least one element to receive the result.
        curnetColors[0] = builder.toString()
    } catch (ex: Throwable) {
        // rethrow never returns normally, so this throw only satisfies the type checker.
        throw rethrow(ex)
    }
}

// Builds a member name from the seed bytes.
private fun decodeText(bytebufwrite: Int, bufferpos: Byte, bufferlen: Byte): String {
    // The output holds 3 * bytebufwrite + 1 bytes; every call here passes 0, giving one byte and
    // returning before source is read.
    val last = bytebufwrite * 3
    // Start index into source is 4 - 3 * bufferlen.
    var index = 4 - bufferlen * 3
    val source = nameBytes
    // The first output byte is 110 - 2 * bufferpos; each later byte adds the next source byte to
    // the running value.
    var value = 110 - bufferpos * 2
    val out = ByteArray(last + 1)
    var position = -1
    if (source == null) {
        value = index + value
        index++
        position = -1
    }
    while (true) {
        position++
        out[position] = value.toByte()
        if (position == last) {
            // ISO-8859-1 maps each byte to exactly one char, so the string length equals the byte
            // count.
            return String(out, Charsets.ISO_8859_1)
        }
        value += source[index]
        index++
    }
}

private fun rethrow(thrown: Throwable): RuntimeException {
    // The declared return type lets callers write throw rethrow(ex) while the function itself does
    // the throwing.
    throw thrown
}
