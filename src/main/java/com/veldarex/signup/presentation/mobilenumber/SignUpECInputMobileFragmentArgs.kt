package com.veldarex.signup.presentation.mobilenumber

import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.reflect.IntPair
import reflect.MethodLookup
import app.reflect.PairHolder
import java.lang.reflect.Method

/**
 * Carries one required String argument, cnic, between navigation destinations; as a data class,
 * equality, hashing and copy all rest on that single field.
 */
data class SignUpECInputMobileFragmentArgs(
    val cnic: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        val scrollFriction = ViewConfiguration.getScrollFriction()
        // The sign of the scroll friction becomes -1, 0 or 1 and is added to 126, so a positive
        // friction gives offset 127, the same offset that toSavedStateHandle passes to decode.
        val offset = (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 126
        result.putString(decode(byteArrayOf(), offset).intern(), this.cnic)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // normalizeMetaState(0) returns 0, so decode gets offset 127 here too; toBundle and
        // toSavedStateHandle therefore store cnic under the same decoded key.
        result[decode(byteArrayOf(), 127 - KeyEvent.normalizeMetaState(0)).intern()] = this.cnic
        return result
    }

    override fun toString(): String {
        // The decoded prefix and suffix wrap the raw cnic value, so whatever toString returns
        // exposes the argument in plain text.
        return decode(byteArrayOf(), 127 - Drawable.resolveOpacity(0, 0)).intern() + cnic +
            decode(byteArrayOf(-102), 127 - Gravity.getAbsoluteGravity(0, 0)).intern()
    }

    companion object {
        /**
         * Source characters for decode; each one is passed through a reflectively invoked method
         * before lookup, so decode never reads these values directly.
         */
        private val charTable: CharArray = charArrayOf()
        private val shiftSeed: Int = 2083946336
        /**
         * Step table read by buildName; with the arguments used in this class, buildName returns
         * before reading it.
         */
        private val NAME_BYTES: ByteArray = byteArrayOf()
        private val keySeed: Long = -6961926845920529922L

        /**
         * A missing key and a key mapped to null each throw IllegalArgumentException, with
         * different decoded messages, so a caller can tell the two failures apart.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): SignUpECInputMobileFragmentArgs {
            var cnic: String?
            bundle.classLoader = SignUpECInputMobileFragmentArgs::class.java.classLoader
            if (bundle.containsKey(decodeKey(30011 - (ViewConfiguration.getTapTimeout() shr 16), charArrayOf()).intern())) {
                cnic = bundle.getString(decodeKey(AndroidCharacter.getMirror('0').code + 29963, charArrayOf()).intern())
                if (cnic == null) {
                    throw IllegalArgumentException(decodeKey(View.combineMeasuredStates(0, 0) + 12107, charArrayOf()).intern())
                }
            } else {
                throw IllegalArgumentException(decodeKey(21929 - TextUtils.indexOf("", "", 0, 0), charArrayOf()).intern())
            }
            // Reached only with a non-null cnic, because each failing branch above throws.
            return SignUpECInputMobileFragmentArgs(cnic)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SignUpECInputMobileFragmentArgs {
            val cnic: String?
            if (savedStateHandle.contains(decodeKey(Color.green(0) + 30011, charArrayOf()).intern())) {
                // The contains check and this read both resolve key 30011, since Color.green(0)
                // and getFadingEdgeLength() shr 16 both evaluate to 0.
                cnic = savedStateHandle[decodeKey(30011 - (ViewConfiguration.getFadingEdgeLength() shr 16), charArrayOf()).intern()]
                if (cnic == null) {
                    throw IllegalArgumentException(
                        decodeKey(sign(ExpandableListView.getPackedPositionForChild(0, 0)) + 42434, charArrayOf()).intern()
                    )
                }
            } else {
                val threadTime = SystemClock.currentThreadTimeMillis()
                // A thread CPU time of 1 ms or more gives sign 1 and key 21929, which matches the
                // key fromBundle computes when the argument is missing.
                val key = 21930 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)
                throw IllegalArgumentException(decodeKey(key, charArrayOf()).intern())
            }
            return SignUpECInputMobileFragmentArgs(cnic)
        }

        /**
         * Maps any Long to -1, 0 or 1, so the key arithmetic at each call site can use a
         * comparison result as a small integer.
         */
        private fun sign(value: Long): Int = if (value < 0L) -1 else if (value == 0L) 0 else 1

        // Decodes a string from indices into the character table, read back to front.
        private fun decode(bytes: ByteArray, offset: Int): String {
            // Copies charTable through a per-character transform first, so every lookup in the
            // main loop reads the transformed table.
            val table = CharArray(charTable.size)
            for (k in charTable.indices) {
                table[k] = try {
                    val method = MethodLookup.cached(884647761) ?: MethodLookup.resolve(
                        48 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                        sign(ExpandableListView.getPackedPositionForChild(0, 0)) + 7,
                        (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                        -1965636913, false, "", arrayOf<Class<*>>(Int::class.java)
                    )
                    (method as Method).invoke(null, charTable[k].code) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions that the target throws; rethrowing the cause
                    // surfaces the original exception instead of the reflection wrapper, and the
                    // same pattern is used at every reflective call below.
                    throw e.cause ?: e
                }
            }
            // One shift value is computed per call and subtracted from every output character.
            val shift = try {
                val method = MethodLookup.cached(-527748713) ?: MethodLookup.resolve(
                    sign(SystemClock.elapsedRealtime()) + 534,
                    3 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                    (1 - sign(SystemClock.uptimeMillis())).toChar(),
                    1592218633, false, buildName(0, 0, 0), arrayOf<Class<*>>(Int::class.java)
                )
                (method as Method).invoke(null, shiftSeed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val state = IntPair()
            state.length = bytes.size
            val result = CharArray(state.length)
            state.index = 0
            while (state.index < state.length) {
                // Output slot i takes the byte at length-1-i, so the byte array is consumed in
                // reverse; each byte plus offset must be a valid index into table, or the call
                // throws ArrayIndexOutOfBoundsException.
                result[state.index] = (table[bytes[state.length - 1 - state.index] + offset].code - shift).toChar()
                try {
                    // Nothing else in this loop body changes state.index, so the loop ends only
                    // through this invoked method.
                    val method = MethodLookup.cached(-986271398) ?: MethodLookup.resolve(
                        297 - sign(ViewConfiguration.getGlobalActionKeyTimeout()),
                        MotionEvent.axisFromString("") + 7,
                        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                        2069550276, false, buildName(1, 0, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                    // Advances state.index
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // An empty byte array skips the loop and yields an empty string, while the table and
            // shift are still computed.
            return String(result)
        }

        /**
         * Works in two passes: it first computes a Long for every character, then narrows them to
         * chars. key reaches the per-character method only through the PairHolder.
         */
        private fun decodeKey(key: Int, chars: CharArray): String {
            val state = PairHolder()
            state.key = key
            val length = chars.size
            val values = LongArray(length)
            state.index = 0
            while (state.index < chars.size) {
                // The index is captured before the advancing call below, so the computed value
                // lands at the character's own slot even after state.index moves.
                val position = state.index
                val c = chars[state.index]
                val value = try {
                    val method = MethodLookup.cached(-80743950) ?: MethodLookup.resolve(
                        Color.alpha(0) + 36,
                        TextUtils.lastIndexOf("", '0', 0, 0) + 7,
                        ((Process.myTid() shr 22) + 36910).toChar(),
                        1162056812, false, "",
                        arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, c.code, state, state) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Each value is XORed with a mask derived from keySeed and a fixed constant; the
                // same mask applies to every position.
                values[position] = value xor (keySeed xor 0x2513b1a0286094e7L)
                try {
                    val method = MethodLookup.cached(2115236661) ?: MethodLookup.resolve(
                        30 - View.MeasureSpec.getSize(0),
                        (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 6,
                        (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                        -1065380181, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                    // Advances state.index
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val result = CharArray(length)
            state.index = 0
            while (state.index < chars.size) {
                // toInt().toChar() keeps only the low 16 bits of each Long, so any higher bits
                // left after the XOR are dropped.
                result[state.index] = values[state.index].toInt().toChar()
                try {
                    val method = MethodLookup.cached(2115236661) ?: MethodLookup.resolve(
                        78 - AndroidCharacter.getMirror('0').code,
                        6 - TextUtils.getCapsMode("", 0, 0),
                        (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
                        -1065380181, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(result)
        }

        /**
         * With extra = 0 the output array has length 1 - 0 = 1 and last = 0, so the first write is
         * also the last; the method returns seed*4+112 as a single byte, and table is never
         * indexed.
         */
        private fun buildName(seed: Short, extra: Int, start: Int): String {
            val doubled = extra * 2
            var index = start * 3 + 4
            val table = NAME_BYTES
            var value = seed * 4 + 112
            // If extra were positive the size 1 - 2*extra would be zero or negative, and the array
            // allocation would fail.
            val out = ByteArray(1 - doubled)
            val last = 0 - doubled
            var position = 0
            while (true) {
                out[position] = value.toByte()
                if (position == last) {
                    // Each byte becomes one char with a zero high byte
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                position++
                val b = table[index]
                index++
                value = -b + value
            }
        }
    }
}
