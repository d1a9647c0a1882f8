/*
 * Animates a TextView's text size and, on each animation frame, logs a decoded prefix with the
 * current value before applying it. animateFontFontSize drives a ValueAnimator whose listener
 * calls onFontSizeUpdate; that method builds a prefix through decodeString. decodeString resolves
 * reflective methods through MethodCache, using names produced by buildMethodName, then rebuilds
 * text pair by pair from a character table. Every function also advances the shared file-level
 * counters, and each counter update is kept in 0..127 by taking the value modulo 128.
 */
package app.com.brd.utils.extensions

import android.animation.ValueAnimator
import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.TextView
import cipher.CipherState
import cipher.MethodCache
import timber.log.Timber
import java.lang.reflect.Method

private val nameBytes = byteArrayOf()
private val nameSeed = 70
/**
 * Shared counters that each function advances, always storing the result modulo 128.
 */
private var decodeCounterA = 0
private var decodeCounterB = 1
private var animationCounterA = 0
private var animationCounterB = 1
/**
 * When non-null, each char of this table is passed through a resolved method before any lookup
 * uses it.
 */
private var cipherTable: CharArray? = charArrayOf()
private var cipherWidthKey = '\u0cf2'

/**
 * Runs a 100 ms integer animation from the start size to the end size and calls onFontSizeUpdate
 * with the animator on every frame; the counter update after start() runs right away, not when the
 * animation ends.
 */
fun TextView.animateFontFontSize(from: Int, to: Int) {
    ValueAnimator.ofInt(from, to).apply {
        duration = 100
        addUpdateListener { value ->
            val step = animationCounterA + 117
            animationCounterB = step % 128
            val parity = step % 2
            onFontSizeUpdate(this@animateFontFontSize, value)
            if (parity == 0) {
                val unreachable = 61 / 0
            }
            val next = animationCounterB + 85
            animationCounterA = next % 128
        }
        start()
    }
    val step = animationCounterA + 61
    animationCounterB = step % 128
}

/**
 * Reads the animator's current Int value as a Float, logs it after the decoded prefix, then
 * applies it as the text size.
 */
private fun onFontSizeUpdate(view: TextView, animator: ValueAnimator) {
    val animValue = (animator.animatedValue as Int).toFloat()
    val scrollFriction = ViewConfiguration.getScrollFriction()
    // The sign of the scroll friction (1, 0 or -1) is subtracted from 14, so a positive friction
    // gives a length of 13.
    val length = 14 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
    val maxVolume = AudioTrack.getMaxVolume()
    val offset = ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 18).toByte()
    val result = arrayOfNulls<Any>(1)
    decodeString(charArrayOf(), length, offset, result)
    // decodeString returns its output through result[0], so the cast reads back the String it
    // stored there.
    val prefix = (result[0] as String).intern()
    Timber.e(StringBuilder(prefix).append(animValue).toString())
    view.textSize = animValue
    val step = animationCounterB + 49
    animationCounterA = step % 128
}

// Decodes an encoded string with a digraph substitution table, then unmasks each char.
private fun decodeString(encoded: CharArray, length: Int, offset: Byte, result: Array<Any?>) {
    // Holds the current pair index plus the row and column values that the pair branches below
    // read.
    val state = CipherState()
    var table = cipherTable
    // Replaces the table with a copy whose every char comes from the resolved method; when
    // cipherTable is null this step is skipped and the later table!! lookups would throw.
    if (table != null) {
        val step = decodeCounterA + 79
        decodeCounterB = step % 128
        val mapped = CharArray(table.size)
        for (i in table.indices) {
            val loopStep = decodeCounterA + 69
            decodeCounterB = loopStep % 128
            mapped[i] = try {
                // Reuses a Method cached under this id and resolves it only when the cache has
                // none.
                var method: Any? = MethodCache.cached(1367257159)
                if (method == null) {
                    val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val seed: Byte = 0
                    method = MethodCache.resolve(
                        320 - (ViewConfiguration.getTapTimeout() shr 16),
                        6 - ((Process.getThreadPriority(0) + 20) shr 6),
                        ((if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 3213).toChar(),
                        -283978279,
                        false,
                        buildMethodName(seed.toInt(), seed, seed + 2),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                }
                (method as Method).invoke(null, table[i].code) as Char
            } catch (e: Throwable) {
                // Method.invoke wraps exceptions in InvocationTargetException, so the cause is
                // rethrown in its place.
                throw e.cause ?: e
            }
        }
        val endStep = decodeCounterA + 83
        decodeCounterB = endStep % 128
        table = mapped
    }
    val key = cipherWidthKey
    // The table's row width is the char code the resolved method returns for cipherWidthKey; later
    // steps compute row * width + column from it.
    val width: Int = try {
        var method: Any? = MethodCache.cached(1367257159)
        if (method == null) {
            val first = TextUtils.lastIndexOf("", '0', 0, 0) + 321
            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val seed: Byte = 0
            method = MethodCache.resolve(
                first,
                (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 5,
                (((Process.getThreadPriority(0) + 20) shr 6) + 3213).toChar(),
                -283978279,
                false,
                buildMethodName(seed.toInt(), seed, seed + 2),
                arrayOf<Class<*>>(Int::class.java)
            )
        }
        ((method as Method).invoke(null, key.code) as Char).code
    } catch (e: Throwable) {
        throw e.cause ?: e
    }
    val decoded = CharArray(length)
    val evenLength: Int
    // An odd length leaves a final char with no partner; for length 7, evenLength is 6 and
    // decoded[6] is just encoded[6] minus offset.
    if (length % 2 != 0) {
        evenLength = length - 1
        decoded[evenLength] = (encoded[evenLength].code - offset).toChar()
    } else {
        evenLength = length
    }
    // Walks the text two chars at a time; an evenLength of 0 skips this loop, so only the final
    // XOR step runs.
    if (evenLength > 1) {
        state.index = 0
        while (state.index < evenLength) {
            val step = decodeCounterA + 61
            decodeCounterB = step % 128
            state.first = encoded[state.index]
            state.second = encoded[state.index + 1]
            // A pair of identical chars bypasses the table and each char only has offset
            // subtracted.
            if (state.first == state.second) {
                decoded[state.index] = (state.first.code - offset).toChar()
                decoded[state.index + 1] = (state.second.code - offset).toChar()
            } else {
                // The resolved method receives state and width in a fixed order, and its Int
                // result is compared with the second column to pick a branch.
                val position: Int = try {
                    val args = arrayOf<Any?>(
                        state, state, width, state, state, width, state, state, width, state, state, width, state
                    )
                    var method: Any? = MethodCache.cached(-171403031)
                    if (method == null) {
                        val seed: Byte = 0
                        method = MethodCache.resolve(
                            111 - TextUtils.indexOf("", '0'),
                            TextUtils.indexOf("", "", 0, 0) + 6,
                            Color.green(0).toChar(),
                            1269103991,
                            false,
                            buildMethodName(seed.toInt(), seed, seed.toInt()),
                            arrayOf<Class<*>>(
                                Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                Any::class.java, Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                Any::class.java, Any::class.java, Int::class.java, Any::class.java
                            )
                        )
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // When that result equals the second column, the first char's index comes from
                // another resolved method, while the second char's index uses the row-major
                // formula.
                if (position == state.secondColumn) {
                    val branchStep = decodeCounterB + 83
                    decodeCounterA = branchStep % 128
                    val firstPosition: Int = try {
                        val args = arrayOf<Any?>(
                            state, state, width, width, state, state, width, width, state, width, state
                        )
                        var method: Any? = MethodCache.cached(-269196218)
                        if (method == null) {
                            val first = 302 - KeyEvent.normalizeMetaState(0)
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val seed: Byte = 0
                            method = MethodCache.resolve(
                                first,
                                7 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                                (View.MeasureSpec.getSize(0) + 17106).toChar(),
                                1368916440,
                                false,
                                buildMethodName(seed.toInt(), seed, seed + 3),
                                arrayOf<Class<*>>(
                                    Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                    Any::class.java, Any::class.java, Int::class.java, Int::class.java, Any::class.java,
                                    Int::class.java, Any::class.java
                                )
                            )
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Row-major index: with width 5, row 2 and column 4 give 2 * 5 + 4 = 14.
                    val secondPosition = state.secondRow * width + state.secondColumn
                    decoded[state.index] = table!![firstPosition]
                    decoded[state.index + 1] = table[secondPosition]
                } else if (state.firstRow == state.secondRow) {
                    // A shared row moves each column one place left and wraps around; with width
                    // 5, column 0 becomes (0 + 5 - 1) % 5 = 4.
                    state.firstColumn = (state.firstColumn + width - 1) % width
                    state.secondColumn = (state.secondColumn + width - 1) % width
                    val firstPosition = state.firstRow * width + state.firstColumn
                    val secondPosition = state.secondRow * width + state.secondColumn
                    decoded[state.index] = table!![firstPosition]
                    decoded[state.index + 1] = table[secondPosition]
                } else {
                    // Different rows swap columns: each char keeps its own row but takes the other
                    // char's column, the corners of the rectangle the pair spans.
                    val firstPosition = state.firstRow * width + state.secondColumn
                    val secondPosition = state.secondRow * width + state.firstColumn
                    decoded[state.index] = table!![firstPosition]
                    decoded[state.index + 1] = table[secondPosition]
                }
            }
            state.index += 2
        }
    }
    // Every output char, including those taken straight from the offset path, is XORed with 0x359a
    // as the last step.
    for (i in 0 until length) {
        decoded[i] = (decoded[i].code xor 0x359a).toChar()
    }
    // Output is written through the caller's array instead of being returned.
    result[0] = String(decoded)
}

/**
 * Builds a String of count * 2 + 1 bytes; the first byte is base + 117 and each later byte
 * subtracts the next source byte from the running value.
 */
private fun buildMethodName(count: Int, start: Byte, base: Int): String {
    val length = count * 2
    val source = nameBytes
    var sourceIndex = 3 - start * 2
    var value = base + 117
    val bytes = ByteArray(length + 1)
    var index = -1
    if (source == null) {
        value += -length
    }
    // index is checked only after a byte is written, so count 0 writes just the first byte and
    // returns without reading source.
    while (true) {
        index++
        sourceIndex++
        bytes[index] = value.toByte()
        if (index == length) {
            // This String constructor sets each char's high byte from its second argument, so 0
            // turns each byte into a char from 0 to 255.
            return java.lang.String(bytes, 0).toString()
        }
        value += -source[sourceIndex]
    }
}
