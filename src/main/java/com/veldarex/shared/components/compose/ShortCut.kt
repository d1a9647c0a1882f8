/*
 * Draws a shortcut tile: a circular, tinted icon above a centred label, in a column of fixed
 * width. Two previews each lay out three tiles in a row. One preview takes its labels from string
 * resources. The other rebuilds them at run time through three private decoders that share the
 * file-level key chars and arrays. decodePair and decodeText fetch their core steps as static
 * methods through MethodLookup, keyed by an integer id, and decodeString builds the lookup name
 * that each load needs.
 */
package com.veldarex.shared.components.compose

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.veldarex.shared.R
import com.veldarex.shared.extensions.compose.sdp
import com.veldarex.shared.extensions.compose.ssp
import com.veldarex.shared.ui.theme.aspiraDemiTextStyle
import java.lang.reflect.Method
import cipher.MethodLookup
import app.reflect.ParsedFields
import app.reflect.CounterHolder

//region ------------------------------ Cipher state ------------------------------

private var keyA: Char = 3326.toChar()
/**
 * The char code of keyB is XORed with a long constant and cut to its low 16 bits by
 * toInt().toChar(). The result is added into the mix for the second half-round of decodePair, and
 * keyD does the same for the first half. keyA, declared above, goes through the reflected alphabet
 * method to give decodeText its grid width.
 */
private var keyB: Char = 52966.toChar()
/**
 * Passed as the fourth argument to the reflected round method when decodePair computes the new
 * left half.
 */
private var keyC: Char = 11601.toChar()
private var keyD: Char = 1169.toChar()
/**
 * Passed as the fourth argument to the reflected round method when decodePair computes the new
 * right half.
 */
private var keyE: Char = 23189.toChar()

/**
 * The encoded alphabet that decodeText reads. Each char is mapped through a reflected method
 * before it is used as the grid.
 */
private var lookupChars: CharArray = charArrayOf()

/**
 * Masked with small constants at each lookup site to make the base argument for decodeString.
 */
private const val cipherMask: Int = 0xF7

/**
 * The source of the per-char deltas in decodeString. Its size also sets the base at one lookup
 * site in decodeText.
 */
private val cipherTable: ByteArray = byteArrayOf()

//endregion

@Composable
fun ShortCut(
    text: String,
    icon: Int,
    modifier: Modifier = Modifier,

    ) {
    // The spacedBy(8.sdp) arrangement puts a fixed gap between the icon and the label, while
    // wrapContentHeight lets the label wrap onto extra lines.
    Column(
        modifier = modifier.width(67.sdp).wrapContentHeight(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(8.sdp)
    ) {
        // The icon fills 38.sdp and has 11.sdp of padding inside the circular background, so the
        // drawable itself gets 38 - 2*11 = 16.sdp. The black tint recolours the drawable whatever
        // colours it has.
        Image(
            painter = painterResource(icon),
            contentDescription = "",
            modifier = Modifier
                .size(38.sdp)
                .background(colorResource(R.color.mischka), CircleShape)
                .padding(11.sdp),
            colorFilter = ColorFilter.tint(colorResource(R.color.black))
        )
        // The label keeps the tile's text style but overrides its colour and its size.
        Text(
            text = text,
            style = aspiraDemiTextStyle.copy(
                color = colorResource(R.color.woodsmoke),
                fontSize = 14.ssp
            ),
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Lays out three tiles sharing one row with weight(1f), and their labels are decoded at
 * composition time. ShortCut still appends width(67.sdp) after the weight modifier.
 */
@Preview(showBackground = true)
@Composable
private fun IconWithTextPreview() {
    Row(
        modifier = Modifier.height(100.sdp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(32.sdp)
    ) {
        // decodeText takes the char data, the output length and a shift byte. The intern() call
        // returns the pooled instance of the decoded string.
        ShortCut(
            text = decodeText(
                charArrayOf(),
                Color.red(0) + 8,
                (1 - Process.getGidForName("")).toByte()
            ).intern(),
            icon = R.drawable.shadow_new,
            modifier = Modifier.weight(1f)
        )

        // decodePair reads its input two chars at a time, so the array needs an even length and at
        // least as many chars as the requested length.
        ShortCut(
            text = decodePair(-16777211 - Color.rgb(0, 0, 0), charArrayOf()).intern(),
            icon = R.drawable.shadow_new,
            modifier = Modifier.weight(1f)
        )

        ShortCut(
            text = decodeText(
                charArrayOf(),
                TextUtils.indexOf("", '0', 0) + 7,
                (63 - View.MeasureSpec.getMode(0)).toByte()
            ).intern(),
            icon = R.drawable.shadow_new,
            modifier = Modifier.weight(1f)
        )
    }
}

/**
 * Uses the same layout as the first preview, but its labels come from string resources instead of
 * the decoders.
 */
@Preview(showBackground = true)
@Composable
private fun IconWithTextNightPreview() {
    Row(
        modifier = Modifier.height(100.sdp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(32.sdp)
    ) {
        ShortCut(
            text = stringResource(R.string.pay_anyone_),
            icon = R.drawable.shadow_new,
            modifier = Modifier.weight(1f)
        )

        ShortCut(
            text = stringResource(R.string.bill_payments_),
            icon = R.drawable.shadow_new,
            modifier = Modifier.weight(1f)
        )

        ShortCut(
            text = stringResource(R.string.mobile_payment_),
            icon = R.drawable.shadow_new,
            modifier = Modifier.weight(1f)
        )
    }
}

//region ------------------------------ Decoding helpers ------------------------------

// Block decoder: 16 rounds per pair of chars, each half-round resolved reflectively.
private fun decodePair(length: Int, input: CharArray): String {
    // The reflected step at the end of each block reads and writes holder.index. Nothing else in
    // this loop advances it, so the loop depends on that call to terminate.
    val holder = CounterHolder()
    val output = CharArray(input.size)

    holder.index = 0
    val block = CharArray(2)

    // Each pass decodes one two-char block in place and then copies it to the same positions in
    // output.
    while (holder.index < input.size) {
        block[0] = input[holder.index]
        block[1] = input[holder.index + 1]
        // The round sum starts at 58224 and drops by 40503 after each of the 16 rounds. Since Int
        // arithmetic wraps, it goes negative after the second round and keeps falling.
        var sum = 58224
        var round = 0
        while (round < 16) {
            val right = block[1]
            val left = block[0]
            // Mixes the left half with the current sum and a key-derived value. In the key term,
            // toInt().toChar() keeps only the low 16 bits of keyD XORed with the constant.
            val mixedLeft = (left.code + sum) xor
                ((left.code shl 4) + (keyD.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
            val shiftedLeft = left.code ushr 5
            // Both half-rounds ask for cache id -1840227751 and pass the same load id and
            // parameter types. The platform-call arithmetic in the branch below only runs when the
            // cache misses.
            val newRight = try {
                var method = MethodLookup.findCached(-1840227751)
                if (method == null) {
                    val pointLength = PointF.length(0.0f, 0.0f)
                    // The three-way comparison turns the platform result into -1, 0 or 1, so only
                    // its sign reaches the load arguments. The same pattern recurs at every lookup
                    // below.
                    val first = (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 392
                    val second = Gravity.getAbsoluteGravity(0, 0) + 10
                    val key = (KeyEvent.getModifierMetaStateMask().toByte() + 52784).toChar()
                    val nameBase = (cipherMask and 0xb).toByte()
                    val nameStart = (nameBase - 3).toByte()
                    // The reflected method is static, because invoke is given a null receiver. It
                    // takes four Ints and returns a Char, and this cast throws ClassCastException
                    // if it returns anything else.
                    method = MethodLookup.load(
                        first, second, key, 742145991, false,
                        decodeString(nameBase.toInt(), nameStart.toShort(), nameStart.toShort()),
                        arrayOf<Class<*>?>(
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                        )
                    )
                }
                (method as Method).invoke(null, right.code, mixedLeft, shiftedLeft, keyE.code) as Char
            } catch (e: Throwable) {
                // Method.invoke wraps failures in InvocationTargetException. Rethrowing the cause
                // brings the underlying exception up, and an exception with no cause, such as a
                // failed cast, is rethrown unchanged.
                throw e.cause ?: e
            }
            // The second half-round below works from newRight and the untouched left half held in
            // block[0].
            block[1] = newRight
            val leftChar = block[0]
            // This mirrors the first half-round, but uses newRight in place of left and keyB in
            // place of keyD.
            val mixedRight = (newRight.code + sum) xor
                ((newRight.code shl 4) + (keyB.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
            val shiftedRight = newRight.code ushr 5
            val newLeft = try {
                var method = MethodLookup.findCached(-1840227751)
                if (method == null) {
                    // The thread CPU time is never below zero, so after the sign comparison this
                    // branch always sees 1.
                    val time = SystemClock.currentThreadTimeMillis()
                    val first = (if (time < -1L) -1 else if (time == -1L) 0 else 1) + 391
                    val second = 10 - (KeyEvent.getMaxKeyCode() shr 16)
                    val keyTime = SystemClock.currentThreadTimeMillis()
                    val key = ((if (keyTime < -1L) -1 else if (keyTime == -1L) 0 else 1) + 52782).toChar()
                    val nameBase = (cipherMask and 0xb).toByte()
                    val nameStart = (nameBase - 3).toByte()
                    method = MethodLookup.load(
                        first, second, key, 742145991, false,
                        decodeString(nameBase.toInt(), nameStart.toShort(), nameStart.toShort()),
                        arrayOf<Class<*>?>(
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                        )
                    )
                }
                (method as Method).invoke(null, leftChar.code, mixedRight, shiftedRight, keyC.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            block[0] = newLeft
            // Each round changes both halves. After 16 rounds block holds the decoded pair.
            sum -= 40503
            round++
        }
        // The block is written back to the same two positions it was read from, so output lines up
        // with input index by index.
        output[holder.index] = block[0]
        output[holder.index + 1] = block[1]

        // Hands the counter to a reflected two-argument method, once as each parameter, after
        // every block.
        try {
            var method = MethodLookup.findCached(874239138)
            if (method == null) {
                val first = View.MeasureSpec.makeMeasureSpec(0, 0) + 408
                val second = Color.red(0) + 6
                val time = SystemClock.currentThreadTimeMillis()
                val key = ((if (time < -1L) -1 else if (time == -1L) 0 else 1) - 1).toChar()
                val nameBase: Byte = 0
                val nameStart: Byte = nameBase
                method = MethodLookup.load(
                    first, second, key, -1971867332, false,
                    decodeString(nameBase.toInt(), nameStart.toShort(), nameStart.toShort()),
                    arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, holder, holder)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // Only the first length chars are kept. length must not exceed input.size, or the String
    // constructor throws.
    return String(output, 0, length)
}

// Grid (digraph) decoder over the reflectively decoded alphabet, followed by an XOR pass.
private fun decodeText(input: CharArray, length: Int, shift: Byte): String {
    // The reflected grid methods receive fields and, per the branches below, read or set its row,
    // column and index members. The loop then reads firstRow, secondRow, firstColumn and
    // secondColumn back without setting them itself, except in the same-row branch.
    val fields = ParsedFields()
    var alphabet = lookupChars

    val alphabetSize = alphabet.size
    val decodedAlphabet = CharArray(alphabetSize)
    // Maps every encoded alphabet char through the reflected single-Int method. The decoded copy
    // becomes the grid, read row by row with gridWidth chars per row.
    for (position in 0 until alphabetSize) {
        val encoded = alphabet[position]
        val decoded = try {
            var method = MethodLookup.findCached(1367257159)
            if (method == null) {
                val first = ExpandableListView.getPackedPositionChild(0L) + 321
                val second = 6 - View.combineMeasuredStates(0, 0)
                val key = (3213 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar()
                val nameBase = (cipherMask and 0xa).toByte()
                val nameStart = (nameBase - 2).toByte()
                method = MethodLookup.load(
                    first, second, key, -283978279, false,
                    decodeString(nameBase.toInt(), nameStart.toShort(), nameStart.toShort()),
                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                )
            }
            (method as Method).invoke(null, encoded.code) as Char
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        decodedAlphabet[position] = decoded
    }
    alphabet = decodedAlphabet

    // The grid width comes from the same reflected method as the alphabet, applied to keyA, and
    // its char code is used as the row length.
    val gridWidth = try {
        var method = MethodLookup.findCached(1367257159)
        if (method == null) {
            val first = 319 - Process.getGidForName("")
            val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val second = (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 5
            val key = (3212 - TextUtils.lastIndexOf("", '0')).toChar()
            val nameBase = (cipherMask and 0xa).toByte()
            val nameStart = (nameBase - 2).toByte()
            method = MethodLookup.load(
                first, second, key, -283978279, false,
                decodeString(nameBase.toInt(), nameStart.toShort(), nameStart.toShort()),
                arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
            )
        }
        (method as Method).invoke(null, keyA.code) as Char
    } catch (e: Throwable) {
        throw e.cause ?: e
    }

    val output = CharArray(length)

    val pairLimit: Int
    // An odd length leaves one unpaired char, and it is decoded by subtracting shift alone. For
    // example, length 7 gives pairLimit 6, so output[6] is input[6] minus shift and pairs cover
    // indices 0 to 5.
    if (length % 2 != 0) {
        pairLimit = length - 1
        output[pairLimit] = (input[pairLimit].code - shift).toChar()
    } else {
        pairLimit = length
    }
    // A length of 0 or 1 skips the pair loop, leaving only the tail char, if there is one, and the
    // XOR pass.
    if (pairLimit > 1) {
        fields.second = 0
        while (fields.second < pairLimit) {
            fields.firstChar = input[fields.second]
            fields.secondChar = input[fields.second + 1]
            // A pair of equal chars cannot be placed in two distinct grid cells, so both chars are
            // just shifted back.
            if (fields.firstChar == fields.secondChar) {
                output[fields.second] = (fields.firstChar.code - shift).toChar()
                output[fields.second + 1] = (fields.secondChar.code - shift).toChar()
            } else {
                // The reflected thirteen-argument method takes fields and gridWidth, and returns a
                // column to compare with fields.secondColumn. It chooses which of the three cases
                // applies.
                val column = try {
                    var method = MethodLookup.findCached(-171403031)
                    if (method == null) {
                        val first = 112 - KeyEvent.getDeadChar(0, 0)
                        val complex = TypedValue.complexToFloat(0)
                        val second = (if (complex > 0.0f) 1 else if (complex == 0.0f) 0 else -1) + 6
                        val key = (ExpandableListView.getPackedPositionChild(0L) + 1).toChar()
                        val nameBase = cipherTable.size.toByte()
                        val nameStart = (nameBase - 4).toByte()
                        method = MethodLookup.load(
                            first, second, key, 1269103991, false,
                            decodeString(nameBase.toInt(), nameStart.toShort(), nameStart.toShort()),
                            arrayOf<Class<*>?>(
                                Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                Any::class.java
                            )
                        )
                    }
                    (method as Method).invoke(
                        null,
                        fields, fields, gridWidth.code,
                        fields, fields, gridWidth.code,
                        fields, fields, gridWidth.code,
                        fields, fields, gridWidth.code,
                        fields
                    ) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // In this case a reflected call gives the index of the first char. The second
                // index comes from its row and column as row * width + column.
                if (column == fields.secondColumn) {
                    val firstIndex = try {
                        var method = MethodLookup.findCached(-269196218)
                        if (method == null) {
                            val time = SystemClock.currentThreadTimeMillis()
                            val first = 303 - (if (time < -1L) -1 else if (time == -1L) 0 else 1)
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val second = 6 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
                            val volume = AudioTrack.getMaxVolume()
                            val key = ((if (volume > 0.0f) 1 else if (volume == 0.0f) 0 else -1) + 17105).toChar()
                            val nameBase = (cipherMask and 1).toByte()
                            val nameStart = (nameBase - 1).toByte()
                            method = MethodLookup.load(
                                first, second, key, 1368916440, false,
                                decodeString(nameBase.toInt(), nameStart.toShort(), nameStart.toShort()),
                                arrayOf<Class<*>?>(
                                    Any::class.java, Any::class.java,
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java,
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                    Any::class.java, Int::class.javaPrimitiveType, Any::class.java
                                )
                            )
                        }
                        (method as Method).invoke(
                            null,
                            fields, fields, gridWidth.code, gridWidth.code,
                            fields, fields, gridWidth.code, gridWidth.code,
                            fields, gridWidth.code, fields
                        ) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val secondIndex = fields.secondRow * gridWidth.code + fields.secondColumn
                    output[fields.second] = alphabet[firstIndex]
                    output[fields.second + 1] = alphabet[secondIndex]
                } else if (fields.firstRow == fields.secondRow) {
                    // For a pair on the same row, each column moves one place left and wraps
                    // around. Adding width - 1 keeps the value non-negative before the modulo:
                    // with width 5, column 0 becomes (0 + 4) % 5 = 4.
                    fields.firstColumn = (fields.firstColumn + gridWidth.code - 1) % gridWidth.code
                    fields.secondColumn = (fields.secondColumn + gridWidth.code - 1) % gridWidth.code
                    val firstIndex = fields.firstRow * gridWidth.code + fields.firstColumn
                    val secondIndex = fields.secondRow * gridWidth.code + fields.secondColumn
                    output[fields.second] = alphabet[firstIndex]
                    output[fields.second + 1] = alphabet[secondIndex]
                } else {
                    // For a pair on different rows, the pair swaps columns and keeps its rows.
                    // With width 5 and cells (1,2) and (3,0), the indices become 1*5+0 = 5 and
                    // 3*5+2 = 17.
                    val firstIndex = fields.firstRow * gridWidth.code + fields.secondColumn
                    val secondIndex = fields.secondRow * gridWidth.code + fields.firstColumn
                    output[fields.second] = alphabet[firstIndex]
                    output[fields.second + 1] = alphabet[secondIndex]
                }
            }
            // Moves to the next pair. Since pairLimit is even, the index never passes pairLimit.
            fields.second += 2
        }
    }
    // The XOR runs last and touches every output char, including the tail char and any equal pairs
    // shifted above.
    for (k in 0 until length) {
        output[k] = (output[k].code xor 0x359A).toChar()
    }
    return String(output)
}

// Builds a lookup name from cipherTable; each char takes the low byte with a zero high byte.
private fun decodeString(base: Int, count: Short, start: Short): String {
    // Builds a string of count*2 + 1 chars. The first char is 121 - base, and each later char
    // subtracts the next table byte from the running value.
    val table = cipherTable
    val length = count * 2 + 1
    // Reading starts at start*3 + 4 and moves forward one byte per extra char, so count*2 bytes
    // are read in total. For example, count 2 and start 1 read table[7] through table[10].
    var position = start * 3 + 4
    var value = 121 - base
    val bytes = ByteArray(length)
    var written = 0
    while (true) {
        // Only the low 8 bits of the running Int are kept. A value that falls to -1 is stored as
        // byte 0xFF and becomes char 255 through the and 0xFF mask.
        bytes[written] = value.toByte()
        // The loop returns as soon as length chars are written, so the last value is never
        // followed by a table read. With count 0, no table byte is read at all.
        if (++written == length) {
            return String(CharArray(length) { (bytes[it].toInt() and 0xFF).toChar() })
        }
        // Table bytes are signed, so a negative byte makes the running value rise instead of fall.
        value += -table[position]
        position++
    }
}

//endregion
