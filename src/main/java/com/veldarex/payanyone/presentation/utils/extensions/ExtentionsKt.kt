/*
 * Configures EditText fields for IBAN and payee-name entry by installing input filters, and checks
 * strings against reference text that decodeToString rebuilds at runtime from sourceChars. The two
 * setters replace the field's whole filter array, set an input type and move the cursor to the end
 * of any existing text; their custom filters hand the work to the private character filters.
 * decodeToString resolves its per-character transforms through MethodLookup and writes its result
 * into a one-element out array, which the String checks read and intern. The top-level stateA,
 * stateB, counterA and counterB values are shared, unsynchronized mutable state that most
 * functions here update.
 */
@file:JvmName("ExtentionsKt")

package com.veldarex.payanyone.presentation.utils.extensions

import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.InputFilter
import android.text.InputType
import android.text.Spanned
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.EditText
import app.reflect.IntHolder2
import app.reflect.MethodLookup
import com.veldarex.shared.extensions.isValidIBAN
import com.veldarex.shared.extensions.orZero
import java.lang.reflect.Method
import kotlin.math.sign

/**
 * decodeName reads this only when its third argument is above zero; with third = 0, as in every
 * call here, no entry is read.
 */
private val nameBytes: ByteArray = byteArrayOf()

private val keyMask: Int = 160

// State counters; their parity selects the branches below.
private var counterA: Int = 0

private var counterB: Int = 1

/**
 * Each update sets one of these from the other's value plus a constant, reduced modulo 128, so
 * they stay within 0..127; for example stateA = 60 gives stateB = (60 + 73) % 128 = 5 in the IBAN
 * filter.
 */
private var stateA: Int = 0

private var stateB: Int = 1

/**
 * decodeToString maps every character of this array before slicing data[1] characters from offset
 * data[0], so that slice must fit inside it.
 */
private var sourceChars: CharArray = charArrayOf()

/**
 * Sets the input type of the view for IBAN input
 * and adds filters:
 * [InputFilter.AllCaps],
 * [InputFilter.LengthFilter] up to 24,
 * and a filter that keeps letters and digits only.
 */
fun EditText.setInputTypeIBANWithFilters() {
    // Assigning filters replaces any filters already on the field. Filters run in array order, so
    // AllCaps upper-cases the input before the length cap and the letter/digit filter see it.
    filters =
        arrayOf<InputFilter>(
            InputFilter.AllCaps(),
            InputFilter.LengthFilter(24),
            InputFilter { source, start, end, dest, dstart, dend ->
                val next = stateA + 73
                stateB = next % 128
                if (next % 2 == 0) {
                    filterAlphanumeric(source, start, end, dest, dstart, dend)
                    throw NullPointerException()
                }
                // The returned text replaces the insertion; filterAlphanumeric builds it from
                // source alone and ignores the span arguments.
                filterAlphanumeric(source, start, end, dest, dstart, dend)
            },
        )

    // Assigning inputType replaces the previous value rather than adding a flag to it.
    inputType = InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS

    isAllCaps = true

    // Puts the cursor after existing text; orZero covers the case where text is null.
    setSelection(
        text?.run {
            val next = stateA + 111
            stateB = next % 128
            next % 2
            length
        }.orZero(),
    )
    val next = stateA + 27
    stateB = next % 128
    if (next % 2 == 0) {
        throw ArithmeticException("/ by zero")
    }
}

/**
 * Filter to remove any characters other than digits or letters.
 */
private fun filterAlphanumeric(
    source: CharSequence?,
    start: Int,
    end: Int,
    dest: Spanned?,
    dstart: Int,
    dend: Int,
): CharSequence {
    // Builds new text holding only the characters for which Char.isLetterOrDigit is true, which
    // accepts Unicode letters and digits, not only ASCII; for example "GB-29 NW" becomes "GB29NW".
    // A null source yields an empty string, which an InputFilter uses to reject the insertion.
    return if (source != null) {
        StringBuilder().also {
            for (i in source.indices) {
                val char = source[i]
                if (char.isLetterOrDigit()) {
                    val appended = stateA + 3
                    stateB = appended % 128
                    appended % 2
                    it.append(char)
                }
                val next = stateB + 25
                stateA = next % 128
                next % 2
            }
        }
    } else {
        String()
    }
}

/**
 * Sets the input type of the view for a CNIC payee name
 * and adds filters:
 * max length limit of 30,
 * and a filter that keeps letters, digits and whitespace only.
 */
fun EditText.setCNICPayeeNameFilter() {
    // Replaces any existing filters; the 30-character cap runs before the character filter.
    filters = arrayOf<InputFilter>(
        InputFilter.LengthFilter(30),
        InputFilter { source, start, end, dest, dstart, dend ->
            val next = stateA + 59
            stateB = next % 128
            next % 2
            filterAlphanumericAndWhitespace(source, start, end, dest, dstart, dend).also {
                val after = stateB + 113
                stateA = after % 128
                after % 2
            }
        },
    )
    // TYPE_CLASS_TEXT with no variation bits, so flags set earlier on the field are cleared.
    inputType = InputType.TYPE_CLASS_TEXT
    val text = text
    val length: Int? = if (text != null) {
        val next = stateB + 107
        stateA = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        text.length
    } else {
        val next = stateB + 65
        stateA = next % 128
        next % 2
        null
    }
    // Cursor goes to the end of existing text, or to what orZero yields when text is null.
    setSelection(length.orZero())
}

/**
 * Filter to remove any characters other than digits, letters or whitespace.
 */
private fun filterAlphanumericAndWhitespace(
    source: CharSequence?,
    start: Int,
    end: Int,
    dest: Spanned?,
    dstart: Int,
    dend: Int,
): CharSequence {
    // A character is kept if it is a letter or digit, or otherwise if Char.isWhitespace accepts it
    // (spaces, tabs, newlines); anything else is skipped by continue. For example "A.B c-1"
    // becomes "AB c1".
    return if (source != null) {
        StringBuilder().also {
            for (i in source.indices) {
                val char = source[i]
                if (!char.isLetterOrDigit()) {
                    val next = stateA + 45
                    stateB = next % 128
                    next % 2
                    if (!char.isWhitespace()) {
                        continue
                    }
                }
                it.append(char)
            }
        }
    } else {
        // A null source gives an empty string, rejecting the insertion.
        val empty: CharSequence = String()
        val next = stateB + 123
        stateA = next % 128
        next % 2
        empty
    }
}

/**
 * Returns true if the [String] equals the PM funds donation number.
 */
fun String.isPMFundsDonationNumber(): Boolean {
    val next = stateA + 89
    stateB = next % 128
    next % 2
    // decodeToString returns nothing; it writes its result into slot 0 of this one-element array,
    // which is then cast to String.
    val decoded = arrayOfNulls<Any>(1)
    decodeToString(intArrayOf(), byteArrayOf(0, 1, 1, 0, 1, 0, 0, 0, 0, 0, 1), true, decoded)
    // Kotlin's == compares content, so interning the decoded text does not affect the result.
    val matches = this == (decoded[0] as String).intern()
    val after = stateA + 43
    stateB = after % 128
    if (after % 2 == 0) {
        throw ArithmeticException("/ by zero")
    }
    return matches
}

/**
 * Returns true if the [String] is a valid IBAN that also contains the decoded reference text.
 */
fun String.isValidUBLIBAN(): Boolean {
    val first = stateB + 35
    stateA = first % 128
    if (first % 2 != 0) {
        isValidIBAN()
        throw ArithmeticException("/ by zero")
    }
    // Returns false before any decoding when isValidIBAN rejects the string.
    if (!this.isValidIBAN()) {
        val invalid = stateA + 73
        stateB = invalid % 128
        invalid % 2
        return false
    }

    val next = stateB + 87
    stateA = next % 128
    next % 2

    val decoded = arrayOfNulls<Any>(1)
    decodeToString(intArrayOf(), byteArrayOf(1, 1, 1, 1), false, decoded)
    // contains is a substring test, so the reference text may sit anywhere within the IBAN.
    if (contains((decoded[0] as String).intern())) {
        return true
    }
    val miss = stateA + 73
    stateB = miss % 128
    miss % 2
    return false
}

/**
 * Decodes a string from [sourceChars] as described by [data], [flags] and [reverse],
 * using methods resolved through [MethodLookup], and stores it in out[0].
 */
private fun decodeToString(
    data: IntArray,
    flags: ByteArray?,
    reverse: Boolean,
    out: Array<Any?>,
) {
    // The flags and reverse loops keep their index in holder.index. Nothing else in the flags loop
    // changes it, so that loop ends only if the reflective call at its end, which receives the
    // holder twice, increases it.
    val holder = IntHolder2()

    // data needs at least four entries, and a fifth when shift is used; offset and length select
    // the slice of the mapped sourceChars.
    val offset: Int = data[0]
    val length: Int = data[1]
    val shift: Int = data[2]
    val rotation: Int = data[3]

    var source = sourceChars
    val mapped = CharArray(source.size)
    for (index in source.indices) {
        val char = source[index]
        mapped[index] = try {
            // findCached is tried first, and resolve runs only when it returns null; the method
            // found must be static, take one int and return a Char.
            val method = MethodLookup.findCached(848394456) ?: run {
                val first = 78 - (Process.myPid() shr 22)
                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val second = 6 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
                val key = ((ViewConfiguration.getFadingEdgeLength() shr 16) + 10756).toChar()
                MethodLookup.resolve(
                    first,
                    second,
                    key,
                    -1929568954,
                    false,
                    decodeName(0, 0, 0),
                    arrayOf<Class<*>>(Integer.TYPE),
                )
            }
            (method as Method).invoke(null, char.code) as Char
        } catch (e: Throwable) {
            // Method.invoke wraps exceptions from the target in InvocationTargetException, so
            // rethrowing the cause surfaces the original exception.
            throw e.cause ?: e
        }
    }
    source = mapped

    var chars = CharArray(length)
    // copyInto throws IndexOutOfBoundsException when offset + length exceeds the mapped array.
    source.copyInto(chars, 0, offset, offset + length)

    if (flags != null) {
        val next = counterA + 37
        counterB = next % 128
        val decoded = CharArray(length)
        var previous = '\u0000'
        holder.index = 0
        while (holder.index < length) {
            val position = holder.index
            val current = chars[holder.index]
            if (flags[holder.index] == 1.toByte()) {
                decoded[position] = try {
                    val method = MethodLookup.findCached(-712647920) ?: run {
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val first = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 484
                        val timeout = ViewConfiguration.getZoomControlsTimeout()
                        val second = 7 - timeout.sign
                        val key = (33512 - (ViewConfiguration.getTouchSlop() shr 8)).toChar()
                        MethodLookup.resolve(
                            first,
                            second,
                            key,
                            1810480782,
                            false,
                            decodeName(0, 2, 0),
                            arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE),
                        )
                    }
                    (method as Method).invoke(null, current.code, previous.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            } else {
                decoded[position] = try {
                    val method = MethodLookup.findCached(2099920266) ?: run {
                        val first = View.MeasureSpec.getMode(0) + 72
                        val cpuTime = Process.getElapsedCpuTime()
                        val pointLength = PointF.length(0.0f, 0.0f)
                        MethodLookup.resolve(
                            first,
                            cpuTime.sign + 5,
                            (18001 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)).toChar(),
                            -1018800108,
                            false,
                            "",
                            arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE),
                        )
                    }
                    (method as Method).invoke(null, current.code, previous.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The output just produced becomes the second argument for the next character.
            previous = decoded[holder.index]
            try {
                val method = MethodLookup.findCached(541561906) ?: run {
                    val maxVolume = AudioTrack.getMaxVolume()
                    val first = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 459
                    val second = 6 - TextUtils.getCapsMode("", 0, 0)
                    val key = ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 54379).toChar()
                    MethodLookup.resolve(
                        first,
                        second,
                        key,
                        -1641287252,
                        false,
                        decodeName(0, 1, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java),
                    )
                }
                (method as Method).invoke(null, holder, holder)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        chars = decoded
    }

    // Rotates left by rotation places, which must not exceed length: with length 5 and rotation 2,
    // "abcde" becomes "cdeab", since split = 3 puts "ab" at positions 3 and 4 and "cde" at 0.
    if (rotation > 0) {
        val copy = CharArray(length)
        chars.copyInto(copy, 0, 0, length)
        val split = length - rotation
        copy.copyInto(chars, split, 0, rotation)
        copy.copyInto(chars, 0, rotation, rotation + split)
    }

    // Copies the characters back to front into a new array, so "abc" becomes "cba".
    if (reverse) {
        val next = counterA + 13
        counterB = next % 128
        val reversed = CharArray(length)
        var position = 0
        while (true) {
            holder.index = position
            if (holder.index >= length) {
                break
            }
            reversed[holder.index] = chars[length - holder.index - 1]
            position = holder.index + 1
        }
        chars = reversed
    }

    if (shift > 0) {
        var position = 0
        while (true) {
            holder.index = position
            if (holder.index >= length) {
                break
            }
            val next = counterB + 23
            counterA = next % 128
            if (next % 2 != 0) {
                chars[holder.index] = (chars[holder.index].code / data[4]).toChar()
                position = holder.index shr 1
                continue
            }
            // On this path each character code drops by data[2]; a shift of 3 turns 'd' (100) into
            // 'a' (97).
            chars[holder.index] = (chars[holder.index].code - data[2]).toChar()
            position = holder.index + 1
        }
    }

    // The result is handed back only through out[0].
    out[0] = String(chars)
}

/**
 * Builds a name from [nameBytes]; each byte becomes one character.
 */
private fun decodeName(first: Short, second: Int, third: Short): String {
    // The first byte is 106 - second * 2 (second = 3 gives 100), and each later byte adds the next
    // nameBytes entry, read from index first * 3 + 4, to the running value, for third * 4 further
    // bytes. With third = 0 the loop stores one byte and returns before reading nameBytes.
    var index = first * 3 + 4
    var value = 106 - second * 2
    val source = nameBytes
    val last = third * 4
    val result = ByteArray(last + 1)
    var position = 0
    while (true) {
        result[position] = value.toByte()
        val nextPosition = position + 1
        if (position == last) {
            // ISO-8859-1 maps each byte to the char of the same unsigned value
            return String(result, Charsets.ISO_8859_1)
        }
        val b = source[index]
        index++
        position = nextPosition
        // Byte plus Int gives an Int here; toByte on the next store keeps only the low eight bits,
        // so the running value wraps modulo 256.
        value = b + value
    }
}
