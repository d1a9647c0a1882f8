/*
 * AtmCard holds a card's name, card name, background and icon values, with equality and hashing
 * over those four fields. Its toString joins the fields with text pieces built by decodeString in
 * the companion object. decodeString reads a seed that the companion's init block sets once. It
 * rewrites each character through a method fetched from MethodLookup, and steps through its loop
 * with a second fetched method that acts on a shared CharPermuter state. methodName builds the
 * name used to resolve the first method when no cached copy exists.
 */
package app.com.brd.ui.smartaccount.cardactivationandsignup.selectcard.model

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.CharPermuter
import reflect.MethodLookup
import java.lang.reflect.Method
import kotlin.math.sign

data class AtmCard(
    val name: String,
    val cardName: String,
    val background: Int,
    val cardIcon: Int
) {
    companion object {
        /**
         * Shared by every decodeString call; it only holds its working value after initSeed has
         * run.
         */
        private var seed: Long = 0
        private val nameBytes: ByteArray = byteArrayOf()

        init {
            // Runs when the companion is first used, so seed is set before any decodeString call
            // reads it.
            initSeed()
        }

        private fun initSeed() {
            seed = -8639992193554360057
        }

        // Decrypts an encoded string; each character is transformed by a reflectively resolved method.
        private fun decodeString(key: Int, chars: CharArray): String {
            val state = CharPermuter()
            val buffer = CharPermuter.unpack(seed xor -0x25bb913bc27165a8L, chars, key)
            state.position = 4
            // Nothing in this loop body increments state.position, so the loop moves forward only
            // through the second reflective call acting on state.
            while (state.position < buffer.size) {
                state.offset = state.position - 4
                val index = state.position
                // Each character is mixed with one of the four leading characters in turn; for
                // example, position 6 is mixed with buffer[2].
                val mixed = (buffer[state.position].code xor buffer[state.position % 4].code).toLong()
                val offset = state.offset.toLong()
                val currentSeed = seed
                val charValue: Char
                try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = currentSeed
                    args[1] = offset
                    args[0] = mixed
                    // MethodLookup.cached is checked first, and the method is resolved
                    // reflectively only when it returns null.
                    var method = MethodLookup.cached(-212998403)
                    if (method == null) {
                        val zero: Byte = 0
                        method = MethodLookup.resolve(
                            106 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                            ExpandableListView.getPackedPositionChild(0L) + 7,
                            (Color.rgb(0, 0, 0) + 16831001).toChar(),
                            1294041955,
                            false,
                            methodName(zero.toShort(), zero, zero.toShort()),
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java)
                        )
                    }
                    charValue = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Rethrowing the cause turns a reflective InvocationTargetException back into
                    // the exception the invoked method actually threw.
                    throw e.cause ?: e
                }
                buffer[index] = charValue
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = MethodLookup.cached(1863778244)
                    if (method == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        val elapsed = SystemClock.elapsedRealtime()
                        val volumeSign = if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1
                        method = MethodLookup.resolve(
                            volumeSign + 59,
                            5 - packedPosition.sign,
                            (43250 - elapsed.sign).toChar(),
                            -780494246,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The leading four characters are skipped, so a buffer of exactly four characters
            // yields an empty string.
            return String(buffer, 4, buffer.size - 4)
        }

        // Builds a method name for the reflective lookup from the byte table.
        private fun methodName(lengthSeed: Short, indexSeed: Byte, valueSeed: Short): String {
            // With the all-zero arguments passed from decodeString, index starts at 4, value at 67
            // and length at 1.
            var index = 4 - indexSeed * 2
            var value = valueSeed * 2 + 67
            val source = nameBytes
            val length = 1 - lengthSeed * 2
            val result = ByteArray(length)
            var count = 0
            while (true) {
                val next = count + 1
                result[count] = value.toByte()
                // When length is 1, the loop returns after writing one byte and never reads
                // nameBytes.
                if (next == length) {
                    return String(result, Charsets.ISO_8859_1)
                }
                val current = source[index]
                index++
                count = next
                // Each later byte is the running sum of the first value and the nameBytes entries
                // read so far.
                value += current
            }
        }
    }

    override fun toString(): String =
        StringBuilder(decodeString((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 1, charArrayOf()).intern()).apply {
            append(this@AtmCard.name)
            append(decodeString(-TextUtils.indexOf("", '0'), charArrayOf()).intern())
            append(this@AtmCard.cardName)
            append(decodeString((ViewConfiguration.getWindowTouchSlop() shr 8) + 1, charArrayOf()).intern())
            append(this@AtmCard.background)
            append(decodeString(1 - KeyEvent.getDeadChar(0, 0), charArrayOf()).intern())
            append(this@AtmCard.cardIcon)
            append(decodeString(SystemClock.elapsedRealtimeNanos().sign, charArrayOf()).intern())
        }.toString()

    override fun hashCode(): Int {
        // Uses the usual multiply-by-31 chaining over the same four fields that equals compares,
        // so equal cards hash alike.
        var result = name.hashCode()
        result = 31 * result + cardName.hashCode()
        result = 31 * result + background
        result = 31 * result + cardIcon
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AtmCard) return false

        // Fields are compared in declaration order, and the check stops at the first mismatch.
        if (name != other.name) return false
        if (cardName != other.cardName) return false
        if (background != other.background) return false
        if (cardIcon != other.cardIcon) return false

        return true
    }
}
