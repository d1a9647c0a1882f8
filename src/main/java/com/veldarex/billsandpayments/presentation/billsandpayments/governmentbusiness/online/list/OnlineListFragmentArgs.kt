/*
 * Holds one navigation argument, paymentType, and moves it in and out of a Bundle or a
 * SavedStateHandle. Every key, default value and message text is built at runtime by one of two
 * decoders: decodePairs at file level and decodeStream in the companion. Each decoder gets its
 * per-character helpers from ReflectionCache: it looks one up by an int id and resolves it when
 * the lookup returns null. The resolve call takes a name produced by methodName or
 * streamMethodName. The writers use decodePairs keys, while fromBundle and fromSavedStateHandle
 * use decodeStream keys, defaults and error texts.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.list

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import decoder.KeyStreamState
import decoder.PairCipherState
import decoder.ReflectionCache
import java.lang.reflect.Method

/**
 * Byte source for methodName. A byte is read from it only when half is above zero.
 */
private val nameBytes = byteArrayOf()

// Substitution table and its width used by decodePairs.
private val cipherTable = charArrayOf()
private val cipherWidth = '\u0cf3'

// Builds the name of a runtime-resolved method from nameBytes.
private fun methodName(seed: Byte, start: Int, half: Byte): String {
    val source = nameBytes
    var sourceIndex = 4 - start * 2
    val last = half * 2
    var value = 120 - seed
    val out = ByteArray(last + 1)
    var outIndex = 0
    while (true) {
        out[outIndex] = value.toByte()
        // The check comes before the read, so the last byte written never consumes a source byte.
        if (outIndex == last) {
            return String(out, Charsets.ISO_8859_1)
        }
        val next = source[sourceIndex]
        outIndex++
        value = -next + value
        sourceIndex++
    }
}

// Decodes a string whose characters were enciphered in pairs against cipherTable.
private fun decodePairs(encoded: CharArray, length: Int, key: Byte): String {
    // Undoes a two-character table substitution over pairs, shifts an odd trailing character by
    // key, and then XORs every character with 0x359a. The state object carries the current index
    // and the row and column positions shared with the reflected helpers.
    val state = PairCipherState()
    // Each table entry and the table width pass through a runtime-resolved mapping first.
    val table = CharArray(cipherTable.size)
    // The mapped copy is built on every call and has the same length as cipherTable.
    for (i in cipherTable.indices) {
        val mapped = try {
            var method = ReflectionCache.find(1367257159)
            if (method == null) {
                method = ReflectionCache.resolve(
                    View.resolveSizeAndState(0, 0, 0) + 320,
                    TextUtils.lastIndexOf("", '0', 0, 0) + 7,
                    (3213 - Color.green(0)).toChar(),
                    -283978279,
                    false,
                    methodName(1, 0, 0),
                    arrayOf<Class<*>>(Int::class.java)
                )
            }
            (method as Method).invoke(null, cipherTable[i].code) as Char
        } catch (e: Throwable) {
            // Method.invoke wraps the helper's exception in an InvocationTargetException, so the
            // cause is rethrown to surface the real error.
            throw e.cause ?: e
        }
        table[i] = mapped
    }
    // The width also goes through the same id 1367257159 helper as the table entries, so rows and
    // columns are computed against the mapped width.
    val width = try {
        var method = ReflectionCache.find(1367257159)
        if (method == null) {
            method = ReflectionCache.resolve(
                320 - TextUtils.indexOf("", "", 0, 0),
                (Process.myTid() shr 22) + 6,
                ((Process.myTid() shr 22) + 3213).toChar(),
                -283978279,
                false,
                methodName(1, 0, 0),
                arrayOf<Class<*>>(Int::class.java)
            )
        }
        (method as Method).invoke(null, cipherWidth.code) as Char
    } catch (e: Throwable) {
        throw e.cause ?: e
    }
    val result = CharArray(length)
    val pairedLength: Int
    // An odd last character has no partner. It is only shifted down by key, and it still gets the
    // XOR at the end. For example, length 7 gives pairedLength 6, and result[6] is filled here.
    if (length % 2 != 0) {
        pairedLength = length - 1
        result[pairedLength] = (encoded[pairedLength].code - key).toChar()
    } else {
        pairedLength = length
    }
    // Lengths 0 and 1 leave pairedLength at 0 or below 2, so the pair loop is skipped.
    if (pairedLength > 1) {
        state.index = 0
        while (state.index < pairedLength) {
            state.firstChar = encoded[state.index]
            state.secondChar = encoded[state.index + 1]
            // Identical characters in a pair bypass the table and are shifted by key, just like an
            // odd tail.
            if (state.firstChar == state.secondChar) {
                result[state.index] = (state.firstChar.code - key).toChar()
                result[state.index + 1] = (state.secondChar.code - key).toChar()
            } else {
                // The helper receives state and width and returns a column. The branches below
                // then read the row and column fields from state as they stand after this call.
                val column = try {
                    var method = ReflectionCache.find(-171403031)
                    if (method == null) {
                        val elapsedCpuTime = Process.getElapsedCpuTime()
                        method = ReflectionCache.resolve(
                            (ViewConfiguration.getTouchSlop() shr 8) + 112,
                            7 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1),
                            (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                            1269103991,
                            false,
                            methodName(3, 0, 0),
                            arrayOf<Class<*>>(
                                Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                Any::class.java, Int::class.java, Any::class.java, Any::class.java,
                                Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                Any::class.java
                            )
                        )
                    }
                    (method as Method).invoke(
                        null,
                        state, state, width.code, state, state, width.code, state,
                        state, width.code, state, state, width.code, state
                    ) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // First case: the returned column matches secondColumn. The first index comes from
                // another reflected helper, and the second index is row-major secondRow * width +
                // secondColumn.
                if (column == state.secondColumn) {
                    val firstIndex = try {
                        var method = ReflectionCache.find(-269196218)
                        if (method == null) {
                            method = ReflectionCache.resolve(
                                302 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                6 - View.getDefaultSize(0, 0),
                                ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 17106).toChar(),
                                1368916440,
                                false,
                                methodName(0, 0, 0),
                                arrayOf<Class<*>>(
                                    Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                    Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                    Any::class.java, Int::class.java, Any::class.java
                                )
                            )
                        }
                        (method as Method).invoke(
                            null,
                            state, state, width.code, width.code, state, state,
                            width.code, width.code, state, width.code, state
                        ) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val secondIndex = state.secondRow * width.code + state.secondColumn
                    result[state.index] = table[firstIndex]
                    result[state.index + 1] = table[secondIndex]
                } else if (state.firstRow == state.secondRow) {
                    state.firstColumn = (state.firstColumn + width.code - 1) % width.code
                    state.secondColumn = (state.secondColumn + width.code - 1) % width.code
                    val firstIndex = state.firstRow * width.code + state.firstColumn
                    val secondIndex = state.secondRow * width.code + state.secondColumn
                    result[state.index] = table[firstIndex]
                    result[state.index + 1] = table[secondIndex]
                } else {
                    val firstIndex = state.firstRow * width.code + state.secondColumn
                    val secondIndex = state.secondRow * width.code + state.firstColumn
                    result[state.index] = table[firstIndex]
                    result[state.index + 1] = table[secondIndex]
                }
            }
            // Each step consumes two encoded characters and writes two result characters.
            state.index += 2
        }
    }
    // Runs over the full length, so the table-mapped pairs, the key-shifted pairs and the odd tail
    // all get the same XOR.
    for (i in 0 until length) {
        result[i] = (result[i].code xor 0x359a).toChar()
    }
    return String(result)
}

/**
 * Navigation arguments with a single string. When none is supplied, the default is decoded at
 * construction time, and intern() returns the canonical String instance for equal text.
 */
data class OnlineListFragmentArgs(
    val paymentType: String = decodePairs(
        charArrayOf(),
        TextUtils.indexOf("", "", 0, 0) + 6,
        (85 - Drawable.resolveOpacity(0, 0)).toByte()
    ).intern()
): NavArgs {
    /**
     * Writes paymentType under a decodePairs key. fromBundle looks the value up with a
     * decodeStream key, so the two decoded keys must agree for a round trip to work.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString(
            decodePairs(
                charArrayOf(),
                TextUtils.lastIndexOf("", '0', 0) + 12,
                ((ViewConfiguration.getWindowTouchSlop() shr 8) + 78).toByte()
            ).intern(), this.paymentType)
        return result
    }

    /**
     * Same layout as toBundle, but stored in a new SavedStateHandle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set(
            decodePairs(
                charArrayOf(),
                11 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                (Drawable.resolveOpacity(0, 0) + 78).toByte()
            ).intern(), this.paymentType)
        return result
    }

    /**
     * Builds the text as a decoded prefix, then the raw paymentType, then a one-character decoded
     * suffix.
     */
    override fun toString(): String {
        val prefix = decodePairs(
            charArrayOf(),
            TextUtils.lastIndexOf("", '0', 0) + 36,
            (87 - MotionEvent.axisFromString("")).toByte()
        ).intern()
        val suffix = decodePairs(
            charArrayOf('\u35d0'),
            1 - (KeyEvent.getMaxKeyCode() shr 16),
            ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 29).toByte()
        ).intern()
        return StringBuilder(prefix).append(paymentType).append(suffix).toString()
    }

    companion object {
        /**
         * Byte source for streamMethodName. The only call here passes count 0, so no byte is read
         * from it.
         */
        private val streamNameBytes = byteArrayOf()
        /**
         * Passed as-is to the per-character helper. It is also XORed with a fixed constant to form
         * the first argument of KeyStreamState.prepare.
         */
        private val streamKey = -7813661769846459650L

        @JvmStatic
        fun fromBundle(bundle: Bundle): OnlineListFragmentArgs {
            // Sets the class loader before containsKey and getString read the bundle.
            bundle.setClassLoader(OnlineListFragmentArgs::class.java.classLoader)
            val __paymentType: String?
            if (bundle.containsKey(
                    decodeStream(ViewConfiguration.getPressedStateDuration() shr 16, charArrayOf()).intern())) {
                __paymentType = bundle.getString(
                    decodeStream(KeyEvent.keyCodeFromString(""), charArrayOf()).intern())
                // A key that is present but holds null is treated as an error rather than falling
                // back to the default.
                if (__paymentType == null) {
                    throw IllegalArgumentException(
                        decodeStream(ViewConfiguration.getMaximumFlingVelocity() shr 16, charArrayOf()).intern())
                }
            } else {
                // The sign of the minimum volume becomes -1, 0 or 1 and is used as the seed of the
                // default's decode.
                val minVolume = AudioTrack.getMinVolume()
                __paymentType = decodeStream(
                    if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1,
                    charArrayOf()
                ).intern()
            }
            return OnlineListFragmentArgs(__paymentType)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OnlineListFragmentArgs {
            // Follows the same rules as fromBundle: a missing key gives a decoded default, and a
            // present key with a null value throws IllegalArgumentException.
            val __paymentType: String?
            if (savedStateHandle.contains(
                    decodeStream(View.MeasureSpec.makeMeasureSpec(0, 0), charArrayOf()).intern())) {
                __paymentType = savedStateHandle.get<String>(
                    decodeStream(ViewConfiguration.getTapTimeout() shr 16, charArrayOf()).intern())
                if (__paymentType == null) {
                    val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                    throw IllegalArgumentException(
                        decodeStream(
                            (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) - 1,
                            charArrayOf()
                        ).intern())
                }
            } else {
                // The sign of the CPU time is mapped to -1, 0 or 1, and the seed passed is 1 minus
                // that value.
                val elapsedCpuTime = Process.getElapsedCpuTime()
                __paymentType = decodeStream(
                    1 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1),
                    charArrayOf()
                ).intern()
            }
            return OnlineListFragmentArgs(__paymentType)
        }

        // Decodes a string with a key stream; the first four characters of the buffer seed it.
        private fun decodeStream(seed: Int, encoded: CharArray): String {
            // Indexes 0 to 3 of the prepared buffer are never rewritten, and the returned string
            // drops them.
            val state = KeyStreamState()
            val buffer = KeyStreamState.prepare(streamKey xor -0x25bb913bc27165a8L, encoded, seed)
            state.position = 4
            // The loop ends only if the state-advancing call below moves state.position forward,
            // because nothing else in this method changes it.
            while (state.position < buffer.size) {
                state.offset = state.position - 4
                val position = state.position
                // Each character is XORed with one of the four leading characters, cycling by
                // position. For example, position 6 mixes with buffer[2] and has offset 2.
                val mixed = (buffer[state.position].code xor buffer[state.position % 4].code).toLong()
                val offset = state.offset.toLong()
                val key = streamKey
                val decoded = try {
                    var method = ReflectionCache.find(-212998403)
                    if (method == null) {
                        method = ReflectionCache.resolve(
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 106,
                            6 - Color.blue(0),
                            (KeyEvent.getModifierMetaStateMask().toByte() + 53786).toChar(),
                            1294041955,
                            false,
                            streamMethodName(0, 0, -1),
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java)
                        )
                    }
                    (method as Method).invoke(null, mixed, offset, key) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The decoded character replaces the encoded one in place, so buffer ends up
                // holding plain text after index 3.
                buffer[position] = decoded
                // Moves the state on to the next character.
                try {
                    var method = ReflectionCache.find(1863778244)
                    if (method == null) {
                        method = ReflectionCache.resolve(
                            ExpandableListView.getPackedPositionChild(0L) + 61,
                            TextUtils.lastIndexOf("", '0', 0) + 7,
                            (((Process.getThreadPriority(0) + 20) shr 6) + 43249).toChar(),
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
            // With a buffer of size 4, the result is empty.
            return String(buffer, 4, buffer.size - 4)
        }

        // Builds the name of a runtime-resolved method from streamNameBytes.
        private fun streamMethodName(seed: Short, count: Short, start: Short): String {
            var value = 67 - seed * 4
            val last = count * 3
            val source = streamNameBytes
            var sourceIndex = start + 4
            val out = ByteArray(last + 1)
            var outIndex = 0
            while (true) {
                out[outIndex] = value.toByte()
                val nextIndex = outIndex + 1
                if (outIndex == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                // The index is incremented before the read, so the first byte consumed sits at
                // start + 5.
                sourceIndex++
                value += -source[sourceIndex]
                outIndex = nextIndex
            }
        }
    }
}
