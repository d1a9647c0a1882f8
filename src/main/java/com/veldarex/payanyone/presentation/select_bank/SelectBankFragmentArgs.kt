/*
 * Carries a single account-number string as navigation arguments, writing it into a Bundle or
 * SavedStateHandle and reading it back with a required-value check. Every key, error message and
 * toString fragment is built at run time by one of two private decoders rather than written as a
 * literal. Each decoder steps a small state object character by character and calls static methods
 * fetched through MethodLookup, taking the cached entry when there is one and resolving it
 * otherwise. Two further helpers assemble the names passed to that resolution from the companion's
 * byte arrays.
 */
package com.veldarex.payanyone.presentation.select_bank

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Bundle
import android.os.Process
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.reflect.CharPermuter
import reflect.CharScrambler
import reflect.MethodLookup
import java.lang.reflect.Method

/**
 * Being a data class, equality, hashCode and copy depend on accountNumber alone, while toString is
 * overridden below.
 */
data class SelectBankFragmentArgs(
    val accountNumber: String
) : NavArgs {
    /**
     * Builds a fresh Bundle on each call and decodes and interns the key each time, so the read
     * side must decode the same key for the value to be found.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString(decodeLookupString(TextUtils.lastIndexOf("", '0', 0, 0) + 185, charArrayOf(), 12 - TextUtils.lastIndexOf("", '0'), 1 - KeyEvent.normalizeMetaState(0), false).intern(), this.accountNumber)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        val fraction = TypedValue.complexToFraction(0, 0f, 0f)
        val scrollFriction = ViewConfiguration.getScrollFriction()
        // The offset, length and rotation come from platform calls with fixed zero or empty
        // inputs; the sign comparisons turn each float into -1, 0 or 1.
        result.set(decodeLookupString(Drawable.resolveOpacity(0, 0) + 184, charArrayOf(), 13 - (if (fraction > 0f) 1 else if (fraction == 0f) 0 else -1), if (scrollFriction > 0f) 1 else if (scrollFriction == 0f) 0 else -1, false).intern(), this.accountNumber)
        return result
    }

    override fun toString(): String {
        val groupPosition = ExpandableListView.getPackedPositionForGroup(0)
        // The result is a decoded prefix, then the account number, then a decoded suffix; the
        // suffix call passes a one-character array and asks for reversal.
        return StringBuilder(decodeLookupString(178 + (ViewConfiguration.getPressedStateDuration() shr 16), charArrayOf(), 37 - (ViewConfiguration.getPressedStateDuration() shr 16), 31 - Gravity.getAbsoluteGravity(0, 0), false).intern()).append(this.accountNumber).append(decodeLookupString(120 + (if (groupPosition < 0L) -1 else if (groupPosition == 0L) 0 else 1), charArrayOf('\u0000'), 1 + (ViewConfiguration.getScrollBarFadeDuration() shr 16), -Process.getGidForName(""), true).intern()).toString()
    }

    companion object {
        /**
         * Passed as the second argument to every per-character transform in decodeLookupString.
         */
        private const val CHAR_SEED = -1215772572
        /**
         * Mixed into the unpack seed and also passed unchanged as the third argument of each key
         * transform.
         */
        private const val KEY_SEED = -8680378735377536129L
        /**
         * Source bytes for lookupName and lookupKeyName; a null array shifts the starting value
         * instead of being read.
         */
        private val ARGS_NAME_BYTES: ByteArray? = byteArrayOf()
        private val KEY_NAME_BYTES: ByteArray? = byteArrayOf()

        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectBankFragmentArgs {
            // Setting the class loader before any read follows the Bundle convention for values
            // that need class lookup when unparcelled.
            bundle.classLoader = SelectBankFragmentArgs::class.java.classLoader

            // There are two failure paths: a present key holding null throws from the elvis
            // branch, and an absent key throws from the else branch, each with its own decoded
            // message.
            val accountNumber = if (bundle.containsKey(decodeLookupKey(Color.argb(0, 0, 0, 0) + 1, charArrayOf()).intern())) {
                bundle.getString(decodeLookupKey(1 - (ViewConfiguration.getJumpTapTimeout() shr 16), charArrayOf()).intern())
                    ?: throw IllegalArgumentException(decodeLookupKey(49 - AndroidCharacter.getMirror('0').code, charArrayOf()).intern())
            } else {
                val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                throw IllegalArgumentException(decodeLookupKey(if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1, charArrayOf()).intern())
            }

            return SelectBankFragmentArgs(accountNumber)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SelectBankFragmentArgs {
            val fraction = TypedValue.complexToFraction(0, 0f, 0f)
            // Mirrors fromBundle: contains() decides between reading and throwing, and a stored
            // null still fails through the elvis throw.
            val accountNumber: String = if (savedStateHandle.contains(decodeLookupKey(1 - (if (fraction > 0f) 1 else if (fraction == 0f) 0 else -1), charArrayOf()).intern())) {
                savedStateHandle.get<String>(decodeLookupKey(1 - TextUtils.getCapsMode("", 0, 0), charArrayOf()).intern())
                    ?: throw IllegalArgumentException(decodeLookupKey(1 - KeyEvent.normalizeMetaState(0), charArrayOf()).intern())
            } else throw IllegalArgumentException(decodeLookupKey(1 - View.MeasureSpec.getMode(0), charArrayOf()).intern())

            return SelectBankFragmentArgs(accountNumber)
        }

        // Shifts, transforms (through a looked-up method), rotates and optionally reverses the encoded characters.
        private fun decodeLookupString(
            offset: Int,
            encoded: CharArray,
            length: Int,
            rotation: Int,
            reverse: Boolean
        ): String {
            // One CharPermuter holds the loop index, the current source character and later the
            // rotation, and it is the object handed to the advancing method.
            val state = CharPermuter()
            var decoded = CharArray(length)
            state.index = 0
            // The body never increments state.index itself, so the loop ends only because the
            // advancing call moves it forward.
            while (state.index < length) {
                state.current = encoded[state.index]
                // The first pass adds offset to the source code point; that value is then fed
                // through the looked-up transform with CHAR_SEED and overwritten.
                decoded[state.index] = (offset + state.current.code).toChar()
                val position = state.index
                val shifted = decoded[position]
                val transformed = try {
                    // A null from the cache means the method has not been resolved yet; only then
                    // is resolve called, with parameter types (int, int).
                    var method: Any? = MethodLookup.cached(590080652)
                    if (method == null) {
                        val actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val groupPosition = ExpandableListView.getPackedPositionForGroup(0)
                        method = MethodLookup.resolve(
                            (if (actionKeyTimeout < 0L) -1 else if (actionKeyTimeout == 0L) 0 else 1) + 447,
                            6 - View.resolveSize(0, 0),
                            ((if (groupPosition < 0L) -1 else if (groupPosition == 0L) 0 else 1) + 59491).toChar(),
                            -1656254702,
                            false,
                            lookupName(0, 1, 0),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, shifted.code, CHAR_SEED) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps anything the target throws in an
                    // InvocationTargetException, so the cause is rethrown to surface the original
                    // exception.
                    throw e.cause ?: e
                }
                decoded[position] = transformed
                // Advances the state to the next character.
                try {
                    var method: Any? = MethodLookup.cached(-490233314)
                    if (method == null) {
                        val groupPosition = ExpandableListView.getPackedPositionForGroup(0)
                        method = MethodLookup.resolve(
                            508 - (if (groupPosition < 0L) -1 else if (groupPosition == 0L) 0 else 1),
                            3 - TextUtils.getCapsMode("", 0, 0),
                            (22441 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toChar(),
                            1554761600,
                            false,
                            lookupName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            // Rotation moves the first rotation characters to the end. For length 5, rotation 2
            // and "abcde", the first copy puts "ab" at positions 3 and 4, and the second puts
            // "cde" at 0 to 2, giving "cdeab". A rotation of zero or less skips this step.
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(decoded, 0, copy, 0, length)
                System.arraycopy(copy, 0, decoded, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, decoded, 0, length - state.rotation)
            }

            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    // Each pass takes the character mirrored from the end, so index 0 reads
                    // position length - 1.
                    reversed[state.index] = decoded[length - state.index - 1]
                    try {
                        var method: Any? = MethodLookup.cached(-490233314)
                        if (method == null) {
                            method = MethodLookup.resolve(
                                ExpandableListView.getPackedPositionChild(0L) + 509,
                                TextUtils.lastIndexOf("", '0') + 4,
                                (Gravity.getAbsoluteGravity(0, 0) + 22441).toChar(),
                                1554761600,
                                false,
                                lookupName(0, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                decoded = reversed
            }
            return String(decoded)
        }

        // Unpacks the encoded characters and transforms each one after the first four through a looked-up method.
        private fun decodeLookupKey(length: Int, encoded: CharArray): String {
            // A CharScrambler tracks the position and the zero-based offset past the
            // four-character head.
            val state = CharScrambler()
            // The unpack seed is KEY_SEED XORed with a fixed 64-bit constant, converted from
            // unsigned to signed with toLong.
            val decoded = CharScrambler.unpack(KEY_SEED xor 0xda446ec43d8e9a58uL.toLong(), encoded, length)
            // The first four unpacked characters act as a repeating key: they are never
            // transformed and are dropped from the result.
            state.index = 4
            while (state.index < decoded.size) {
                state.offset = state.index - 4
                val position = state.index
                // Each character is XORed with the head character at index % 4, so positions 4, 5,
                // 6, 7 and 8 pair with 0, 1, 2, 3 and 0.
                val mixed = (decoded[state.index].code xor decoded[state.index % 4].code).toLong()
                // offset counts from the end of the head, so index 4 passes 0 and index 7 passes
                // 3, alongside the mixed value and KEY_SEED as three longs.
                val offset = state.offset.toLong()
                val seed = KEY_SEED
                val transformed = try {
                    var method: Any? = MethodLookup.cached(-212998403)
                    if (method == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        val complexValue = TypedValue.complexToFloat(0)
                        method = MethodLookup.resolve(
                            (if (minVolume > 0f) 1 else if (minVolume == 0f) 0 else -1) + 106,
                            TextUtils.indexOf("", "") + 6,
                            (53785 - (if (complexValue > 0f) 1 else if (complexValue == 0f) 0 else -1)).toChar(),
                            1294041955,
                            false,
                            lookupKeyName(-1, 0, 0),
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java)
                        )
                    }
                    (method as Method).invoke(null, mixed, offset, seed) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decoded[position] = transformed
                // Advances the state to the next character.
                try {
                    var method: Any? = MethodLookup.cached(1863778244)
                    if (method == null) {
                        val fraction = TypedValue.complexToFraction(0, 0f, 0f)
                        method = MethodLookup.resolve(
                            60 - (if (fraction > 0f) 1 else if (fraction == 0f) 0 else -1),
                            TextUtils.getTrimmedLength("") + 6,
                            (43249 - View.getDefaultSize(0, 0)).toChar(),
                            -780494246,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Returns only the part after the head, so an unpacked array of 7 characters yields a
            // 3-character string.
            return String(decoded, 4, decoded.size - 4)
        }

        // Builds the name of a looked-up method from the name bytes.
        private fun lookupName(base: Byte, start: Byte, skip: Int): String {
            // With skip 0, reading starts at byte index 4 and moves one byte further on each step.
            var index = 4 - skip * 3
            val tripled = base * 3
            val bytes = ARGS_NAME_BYTES
            var value = start + 98
            // The output holds 1 - 3*base bytes, so base 0 gives one byte and last is 0.
            val out = ByteArray(1 - tripled)
            val last = 0 - tripled
            var position = 0
            // When no byte array exists, value is shifted by last and the read index moves one
            // forward.
            if (bytes == null) {
                value += last
                index++
            }
            while (true) {
                // Each step writes the running value and then adds the next source byte to build
                // the following one, so the bytes store differences.
                out[position] = value.toByte()
                // With last at 0, the loop returns right after the first write and never reads
                // from the array.
                if (position == last) {
                    // The two-argument java.lang.String constructor builds each char from the
                    // given high byte and the low eight bits of each byte, so a high byte of 0
                    // maps bytes 0 to 255 straight to chars.
                    return java.lang.String(out, 0).toString()
                }
                val next = bytes!![index]
                position++
                value += next
                index++
            }
        }

        // Builds the name of a looked-up method from the name bytes.
        private fun lookupKeyName(start: Int, size: Short, base: Byte): String {
            // With start -1 the index begins at 3, and it is incremented before every write, so
            // the first byte read is at index 4.
            var index = start + 4
            val doubled = size * 2
            var value = 67 - base * 4
            val bytes = KEY_NAME_BYTES
            // The output holds 1 - 2*size bytes; size 0 gives one byte, written before any read.
            val out = ByteArray(1 - doubled)
            val last = 0 - doubled
            var position = 0
            // A null array subtracts the starting index from value instead of reading bytes.
            if (bytes == null) {
                value = -index + value
            }
            while (true) {
                index++
                out[position] = value.toByte()
                if (position == last) {
                    return java.lang.String(out, 0).toString()
                }
                position++
                value = -bytes!![index] + value
            }
        }
    }
}
