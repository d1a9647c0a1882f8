/*
 * Builds strings from a character table through a fixed pipeline. First every table char is mapped
 * through a reflectively loaded helper, then a slice is copied out. Optional per-char mixing, left
 * rotation, reversal and code shifting follow, in that order. `decodeBytes` produces strings by
 * running sums over `encodedBytes`, and these are passed as a name argument to
 * `MethodLookup.load`. The request function picks the instant or standard MP QR transaction
 * endpoint and returns its Retrofit response. File-level counters are updated with modular
 * arithmetic by both functions.
 */
package app.com.brd.data.repo

import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.IntHolder2
import app.reflect.MethodLookup
import java.lang.reflect.Method
import okhttp3.FormBody
import retrofit2.Response

/**
 * `decodeBytes` reads this array as a sequence of signed deltas starting at index `first * 4 + 4`.
 */
private val encodedBytes: ByteArray = byteArrayOf()

private const val decodeBase: Int = 56

private var altCounterA: Int = 0

private var altCounterB: Int = 1

/**
 * Every call maps the whole table through a helper before slicing. When the table is null, that
 * mapping is skipped.
 */
private var charTable: CharArray? = CharArray(0)

private var counter: Int = 1

private var coroutineDebugCounter: Int = 0

// Decodes a slice of the character table, optionally mixing, rotating, reversing and shifting it.
private fun decodeWithFlags(params: IntArray, flags: ByteArray?, reverse: Boolean, result: kotlin.Array<Any?>) {
    val holder = IntHolder2()
    val offset = params[0]
    val length = params[1]
    val shift = params[2]
    val rotation = params[3]
    var table = charTable
    try {
        if (table != null) {
            val size = table.size
            val decoded = CharArray(size)
            // Every char of the table is mapped, not only those in the requested slice.
            for (position in 0 until size) {
                val ch = table[position]
                var method = MethodLookup.find(848394456)
                if (method == null) {
                    method = MethodLookup.load(
                        View.MeasureSpec.getMode(0) + 78,
                        (ViewConfiguration.getLongPressTimeout() shr 16) + 6,
                        (10756 - ExpandableListView.getPackedPositionGroup(0L)).toChar(),
                        -1929568954,
                        false,
                        decodeBytes(0, 0, 2.toByte()),
                        arrayOf(Int::class.java)
                    )
                }
                decoded[position] = (method as Method).invoke(null, ch.code) as Char
            }
            table = decoded
        }

        var chars = CharArray(length)
        System.arraycopy(table, offset, chars, 0, length)
        if (flags != null) {
            val mixed = CharArray(length)
            holder.index = 0
            var previous = '\u0000'
            while (holder.index < length) {
                if (flags[holder.index].toInt() == 1) {
                    val position = holder.index
                    val current = chars[holder.index]
                    var method = MethodLookup.find(-712647920)
                    if (method == null) {
                        val friction = ViewConfiguration.getScrollFriction()
                        method = MethodLookup.load(
                            484 - TextUtils.getOffsetAfter("", 0),
                            5 - TextUtils.indexOf("", '0', 0, 0),
                            (33513 - (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1)).toChar(),
                            1810480782,
                            false,
                            decodeBytes(0, 0, 0.toByte()),
                            arrayOf(Int::class.java, Int::class.java)
                        )
                    }
                    mixed[position] = (method as Method).invoke(null, current.code, previous.code) as Char
                } else {
                    val position = holder.index
                    val current = chars[holder.index]
                    var method = MethodLookup.find(2099920266)
                    if (method == null) {
                        method = MethodLookup.load(
                            72 - TextUtils.getOffsetBefore("", 0),
                            6 - View.resolveSizeAndState(0, 0, 0),
                            (TextUtils.indexOf("", '0', 0) + 18002).toChar(),
                            -1018800108,
                            false,
                            "",
                            arrayOf(Int::class.java, Int::class.java)
                        )
                    }
                    mixed[position] = (method as Method).invoke(null, current.code, previous.code) as Char
                }
                previous = mixed[holder.index]
                // This helper receives `holder` and is what moves the loop forward. The loop never
                // changes `holder.index` itself.
                var method = MethodLookup.find(541561906)
                if (method == null) {
                    val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    method = MethodLookup.load(
                        (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 460,
                        -16777210 - Color.rgb(0, 0, 0),
                        (54379 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)).toChar(),
                        -1641287252,
                        false,
                        decodeBytes(0, 0, 1.toByte()),
                        arrayOf(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, holder, holder)
            }
            chars = mixed
        }
        // Rotates left by `rotation`, which must not exceed `length`. For example, "abcde" with
        // rotation 2 copies "cde" to the front and "ab" to the end, giving "cdeab".
        if (rotation > 0) {
            altCounterB = (altCounterA + 65) % 128
            val copy = CharArray(length)
            System.arraycopy(chars, 0, copy, 0, length)
            val split = length - rotation
            System.arraycopy(copy, 0, chars, split, rotation)
            System.arraycopy(copy, rotation, chars, 0, split)
        }
        // In the branch taken when the step is even, slot i receives `chars[length - 1 - i]`, so
        // "abc" becomes "cba".
        if (reverse) {
            val reversed = CharArray(length)
            holder.index = 0
            altCounterB = (altCounterA + 99) % 128
            while (holder.index < length) {
                val step = altCounterB + 15
                altCounterA = step % 128
                val next: Int
                if (step % 2 != 0) {
                    reversed[holder.index] = chars[(length shr holder.index) shr 1]
                    next = holder.index % 1
                } else {
                    reversed[holder.index] = chars[length - holder.index - 1]
                    next = holder.index + 1
                }
                holder.index = next
            }
            chars = reversed
        }
        // In the odd-step branch, each char code is lowered by `params[2]` (e.g. 'd' (100) with
        // shift 3 becomes 'a' (97)), and the labeled continue restarts the inner loop at the next
        // index.
        if (shift > 0) {
            altCounterA = (altCounterB + 101) % 128
            var start = 0
            outer@ while (true) {
                holder.index = start
                while (holder.index < length) {
                    val step = altCounterA + 51
                    altCounterB = step % 128
                    if (step % 2 != 0) {
                        chars[holder.index] = (chars[holder.index].code - params[2]).toChar()
                        start = holder.index + 1
                        continue@outer
                    }
                    chars[holder.index] = (chars[holder.index].code % params[4]).toChar()
                }
                break
            }
        }
        result[0] = String(chars)
    } catch (th: Throwable) {
        // Unwraps the reflection wrapper so callers see the helper's own exception.
        throw th.cause ?: th
    }
}

/**
 * `true` calls the instant MP endpoint and `false` the standard MP endpoint, and the response is
 * returned unchanged.
 */
internal suspend fun qRTransactionInstantMPNew(
    isOutside: Boolean,
    body: FormBody
): Response<String> {
    var response: retrofit2.Response<String>
    if (isOutside) {
        coroutineDebugCounter = (counter + 77) % 128
        response = QRRepo.qrApiService.qRTransactionInstantMPNew(body)
    } else {
        response = QRRepo.qrApiService.qRTransactionMPNew(body)
        coroutineDebugCounter = (counter + 71) % 128
    }
    return response
}

/**
 * Produces `second * 3 + 1` chars. The first char is `third * 2 + 102`, and each later one is the
 * previous value plus the next byte of `encodedBytes`, read from index `first * 4 + 4`. For
 * example, `third = 3` starts at 108, and with `second = 0` the string has one char and no byte is
 * read.
 */
private fun decodeBytes(first: Int, second: Int, third: Byte): String {
    val source: ByteArray? = encodedBytes
    var index = first * 4 + 4
    val size = second * 3 + 1
    var value = third * 2 + 102
    val bytes = ByteArray(size)
    var position: Int
    if (source == null) {
        val start = index
        position = 0
        index++
        value = size + start
    } else {
        position = 0
    }
    while (true) {
        // `toByte` keeps only the low 8 bits of the running `Int` sum, so 300 is stored as 44.
        bytes[position] = value.toByte()
        if (++position == size) {
            return String(
                CharArray(bytes.size) {

                        // Masking with 255 turns signed bytes back into 0..255, so byte -1 becomes
                        // char 255.
                        at -> (bytes[at].toInt() and 255).toChar()
                })
        }
        val next = source!![index]
        index++
        value += next
    }
}
