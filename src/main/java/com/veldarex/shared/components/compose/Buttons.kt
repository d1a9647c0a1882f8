/*
 * Draws a fixed-height, rounded, colored button with centered white text. It accepts either a
 * string resource, which is resolved and passed on, or a ready string. The previews pass the
 * string overload text built by decodeString. decodeString maps a character table through methods
 * that MethodCache looks up at run time. It then copies a slice, transforms each character using
 * the previous output character, and optionally rotates, reverses and shifts the result.
 * lookupName builds the method names handed to MethodCache.resolve, and decodeCounter and
 * decodeParity are file-level state that decodeString rewrites as it runs.
 */
package com.veldarex.shared.components.compose

import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import app.reflect.IntHolder2
import cipher.MethodCache
import com.veldarex.shared.R
import com.veldarex.shared.extensions.compose.sdp
import com.veldarex.shared.extensions.compose.ssp
import com.veldarex.shared.extensions.horizontalPadding
import com.veldarex.shared.ui.theme.aspiraDemiTextStyle
import java.lang.reflect.Method
import kotlin.math.sign

/**
 * decodeCounter and decodeParity are read and written only by decodeString. Each step sets one
 * from the other plus a constant modulo 128, and whether that sum is even picks which branch runs,
 * so results depend on earlier calls.
 */
private var decodeCounter = 0
private var decodeParity = 1
/**
 * encodedChars is the table decodeString maps and slices, and the mapping step is skipped when it
 * is null. nameBytes is the byte table lookupName sums over.
 */
private val encodedChars: CharArray? = charArrayOf()
private val nameBytes = byteArrayOf()

/**
 * Resolves [textRes] with stringResource() and shows it as a button.
 */
@Composable
fun UBLButton(
    @StringRes textRes: Int,
    modifier: Modifier = Modifier,
    @ColorRes backgroundColorRes: Int = R.color.blue_new
) {
    // stringResource reads the current configuration, so the lookup happens in composition before
    // the string overload draws.
    val text = stringResource(textRes)
    UBLButton(text = text, modifier = modifier, backgroundColorRes = backgroundColorRes)
}

@Composable
fun UBLButton(
    text: String,
    modifier: Modifier = Modifier,
    @ColorRes backgroundColorRes: Int = R.color.blue_new
) {
    // The modifiers apply height and background before horizontalPadding, so the color and rounded
    // shape cover the full 44.sdp box while only the text is inset.
    Box(
        modifier = modifier
            .height(44.sdp)
            .background(
                color = colorResource(backgroundColorRes),
                shape = RoundedCornerShape(10.sdp)
            )
            .horizontalPadding(),
        contentAlignment = Alignment.Center
    ) {
        // Text is always white whatever backgroundColorRes is, and lineHeight equal to fontSize
        // keeps the single line tight inside the box.
        UBLText(
            text = text,
            style = aspiraDemiTextStyle.copy(
                fontSize = 14.ssp,
                lineHeight = 14.ssp,
                color = colorResource(R.color.force_white)
            )
        )
    }
}

@Preview
@Composable
private fun UBLButtonLightPreview() {
    // intern() returns the pooled canonical instance of the produced string before it is shown.
    UBLButton(decodeString(intArrayOf(), byteArrayOf(1, 1, 1, 1), true).intern())
}

@Preview
@Composable
private fun UBLButtonDarkPreview() {
    UBLButton(decodeString(intArrayOf(), byteArrayOf(1, 1, 1, 1), true).intern())
}

/**
 * Decodes an obfuscated string constant.
 */
private fun decodeString(params: IntArray, flags: ByteArray?, reverse: Boolean): String {
    // holder carries the loop index so the reflective call at the end of each flag step can
    // advance it. params holds offset, length, shift and rotation in slots 0 to 3, and slot 5 is
    // read only in the shift loop.
    val holder = IntHolder2()
    val offset = params[0]
    val length = params[1]
    val shift = params[2]
    val rotation = params[3]
    var source = encodedChars
    // Each table character is passed by its code to a one-argument method. MethodCache.find looks
    // it up by id first and falls back to resolve with a name from lookupName, and the returned
    // value is cast to Char.
    if (source != null) {
        val size = source.size
        val mapped = CharArray(size)
        for (index in 0 until size) {
            decodeParity = (decodeCounter + 117) % 128
            val c = source[index]
            mapped[index] = try {
                var method = MethodCache.find(848394456)
                if (method == null) {
                    val nameSeed = nameBytes.size.toByte()
                    val nameKey = (nameSeed - 4).toByte()
                    method = MethodCache.resolve(
                        78 - ExpandableListView.getPackedPositionForGroup(0).sign,
                        SystemClock.uptimeMillis().sign + 5,
                        (10756 - TextUtils.getCapsMode("", 0, 0)).toChar(),
                        -1929568954,
                        false,
                        lookupName(nameSeed.toShort(), nameKey.toInt(), nameKey),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                    )
                }
                (method as Method).invoke(null, c.code) as Char
            } catch (e: Throwable) {
                // Reflective invoke wraps a thrown exception, so the cause is rethrown to surface
                // the method's own error.
                throw e.cause ?: e
            }
        }
        source = mapped
    }
    // Copies length characters starting at offset; for example, offset 2 and length 3 take
    // source[2], source[3] and source[4].
    var chars = CharArray(length)
    System.arraycopy(source, offset, chars, 0, length)
    if (flags != null) {
        val decoded = CharArray(length)
        holder.index = 0
        var previous = '\u0000'
        while (true) {
            if (holder.index >= length) {
                // On leaving the loop, decodeCounter is reset from decodeParity and the decoded
                // array replaces the slice.
                decodeCounter = (decodeParity + 11) % 128
                chars = decoded
                break
            }
            val step = decodeCounter + 93
            decodeParity = step % 128
            // The flag test flips with parity: on an even step a flag of 0 picks the first method,
            // on an odd step a flag of 1 does.
            if (if (step % 2 == 0) flags[holder.index].toInt() == 0 else flags[holder.index].toInt() == 1) {
                val position = holder.index
                val current = chars[holder.index]
                decoded[position] = try {
                    var method = MethodCache.find(-712647920)
                    if (method == null) {
                        val nameSeed = (nameBytes[3] - 1).toByte()
                        method = MethodCache.resolve(
                            ExpandableListView.getPackedPositionForGroup(0).sign + 484,
                            6 - (Process.myTid() shr 22),
                            (SystemClock.elapsedRealtimeNanos().sign + 33511).toChar(),
                            1810480782,
                            false,
                            lookupName(nameSeed.toShort(), nameSeed.toInt(), nameSeed),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                        )
                    }
                    (method as Method).invoke(null, current.code, previous.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            } else {
                val position = holder.index
                val current = chars[holder.index]
                decoded[position] = try {
                    var method = MethodCache.find(2099920266)
                    if (method == null) {
                        method = MethodCache.resolve(
                            72 - View.MeasureSpec.getMode(0),
                            TextUtils.lastIndexOf("", '0') + 7,
                            (18002 - ViewConfiguration.getZoomControlsTimeout().sign).toChar(),
                            -1018800108,
                            false,
                            "",
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                        )
                    }
                    (method as Method).invoke(null, current.code, previous.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // previous must be captured before the index advances, since the next position chains
            // on it.
            previous = decoded[holder.index]
            // The index advances only through this reflective call, which receives holder as both
            // arguments, and the loop exits when holder.index reaches length.
            try {
                var method = MethodCache.find(541561906)
                if (method == null) {
                    val nameSeed = (nameBytes[3] + 1).toByte()
                    val nameKey = (nameSeed - 2).toByte()
                    method = MethodCache.resolve(
                        TextUtils.indexOf("", "") + 460,
                        7 - ViewConfiguration.getGlobalActionKeyTimeout().sign,
                        (Gravity.getAbsoluteGravity(0, 0) + 54379).toChar(),
                        -1641287252,
                        false,
                        lookupName(nameSeed.toShort(), nameKey.toInt(), nameKey),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, holder, holder)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
    }
    // In the odd-step branch the slice is rotated left by rotation; for example, "abcde" with
    // rotation 2 gets "cde" at the front and "ab" at index 3, giving "cdeab".
    if (rotation > 0) {
        val step = decodeCounter + 53
        decodeParity = step % 128
        if (step % 2 == 0) {
            val copy = CharArray(length)
            System.arraycopy(chars, 1, copy, 0, length)
            System.arraycopy(copy, 0, chars, length shl rotation, rotation)
            System.arraycopy(copy, rotation, chars, 0, length % rotation)
        } else {
            val copy = CharArray(length)
            System.arraycopy(chars, 0, copy, 0, length)
            val split = length - rotation
            System.arraycopy(copy, 0, chars, split, rotation)
            System.arraycopy(copy, rotation, chars, 0, split)
        }
    }
    // Writes characters in the opposite order into a new array; for example, "abc" becomes "cba".
    if (reverse) {
        val reversed = CharArray(length)
        holder.index = 0
        while (holder.index < length) {
            reversed[holder.index] = chars[length - holder.index - 1]
            holder.index++
        }
        chars = reversed
    }
    if (shift > 0) {
        holder.index = 0
        while (holder.index < length) {
            val step = decodeCounter + 3
            decodeParity = step % 128
            if (step % 2 == 0) {
                chars[holder.index] = (chars[holder.index].code % params[5]).toChar()
                continue
            }
            // In the odd-step case each code is lowered by shift before the index moves on; for
            // example, 'd' (100) with shift 3 becomes 'a' (97).
            chars[holder.index] = (chars[holder.index].code - shift).toChar()
            holder.index++
        }
    }
    return String(chars)
}

/**
 * Builds the name of a reflectively resolved decoding method.
 */
private fun lookupName(seed: Short, lengthKey: Int, offsetKey: Byte): String {
    // The first output byte is seed plus 102, and each later byte adds the next nameBytes entry to
    // the running value. Reading starts one past 3 - offsetKey * 4, and the length is 1 -
    // lengthKey * 3; for example, lengthKey -1 gives 4 bytes and offsetKey -1 starts reading at
    // nameBytes[8].
    var value = seed + 102
    val bytes: ByteArray? = nameBytes
    var position = 3 - offsetKey * 4
    val size = 1 - lengthKey * 3
    val result = ByteArray(size)
    var index = 0
    if (bytes == null) {
        value += size
    }
    while (true) {
        result[index] = value.toByte()
        if (++index == size) {
            // Masking with 0xff treats each byte as unsigned, so negative bytes map to chars 128
            // to 255 rather than high surrogate-range values.
            return String(CharArray(size) { (result[it].toInt() and 0xff).toChar() })
        }
        position++
        value += bytes!![position]
    }
}
