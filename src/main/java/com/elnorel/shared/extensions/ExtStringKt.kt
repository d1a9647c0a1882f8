/*
 * Provides String extensions and a few top-level helpers for title-casing, initials, date and
 * number formatting, masking, splitting, JSON and HTML handling, hashing, byte-size trimming and
 * file output. Many helpers catch exceptions and return the input, an empty string, null or zero
 * instead of throwing. Two predicates compare the receiver with a string built at run time by the
 * private decodeString. decodeString resolves helper methods through MethodCache, invokes them by
 * reflection on a shared DecodeState, and XORs each result with decodeKey. fiFormatAmount,
 * fiInitials and fiLetterInitials build on fiTrimDot, fiToTitleCase and fiTrimToLength.
 */
package com.elnorel.shared.extensions

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Build
import android.text.Html
import android.text.TextUtils
import android.util.Patterns
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.Gson
import decoding.DecodeState
import decoding.MethodCache
import java.io.File
import java.io.FileOutputStream
import java.lang.reflect.Method
import java.nio.ByteBuffer
import java.nio.CharBuffer
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.random.Random
import kotlin.text.Charsets
import org.json.JSONObject

/**
 * Mutable top-level key that decodeString combines with a fixed constant before XORing each
 * decoded value, so every call shares it.
 */
private var decodeKey = -1089481706147186968L

// Decodes an encoded string literal through reflectively resolved helper methods.
private fun decodeString(key: Int, encoded: CharArray): String {
    // One state object carries both the key and the running index, and each reflective call
    // receives it.
    val state = DecodeState()
    state.key = key
    val length = encoded.size
    val decoded = LongArray(length)
    state.index = 0
    // This loop ends only because advanceIndex moves state.index forward; position is captured
    // first because the index changes during the call.
    while (state.index < encoded.size) {
        val position = state.index
        val c = encoded[state.index]
        val value: Long = try {
            // Looks up the per-character method in MethodCache by id and resolves it only on a
            // cache miss, so later calls skip resolution.
            val method = MethodCache.cached(-80743950) ?: MethodCache.resolve(
                35 - KeyEvent.getModifierMetaStateMask().toByte(),
                Color.argb(0, 0, 0, 0) + 6,
                (36909 - android.os.Process.getGidForName("")).toChar(),
                1162056812, false, "",
                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java)
            )
            (method as Method).invoke(null, c.code, state, state) as Long
        } catch (e: Throwable) {
            // Reflection wraps thrown exceptions, so the underlying cause is rethrown when there
            // is one.
            throw e.cause ?: e
        }
        decoded[position] = value xor (decodeKey xor 0x2513b1a0286094e7L)
        advanceIndex(
            state,
            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 30,
            (ViewConfiguration.getTapTimeout() shr 16) + 6,
            (-1 - TextUtils.indexOf("", '0')).toChar()
        )
    }
    val chars = CharArray(length)
    // Resets the shared index, because the first pass leaves it at the end of the array.
    state.index = 0
    while (state.index < encoded.size) {
        // Each decoded long is cut to its low 16 bits to become a char.
        chars[state.index] = decoded[state.index].toInt().toChar()
        advanceIndex(
            state,
            TextUtils.indexOf("", "", 0) + 30,
            (KeyEvent.getMaxKeyCode() shr 16) + 6,
            (ViewConfiguration.getPressedStateDuration() shr 16).toChar()
        )
    }
    return String(chars)
}

// Moves the decoding state on to the next character.
private fun advanceIndex(state: DecodeState, first: Int, second: Int, third: Char) {
    try {
        // Uses the same cache-then-resolve lookup as decodeString, with a different id and a
        // two-argument signature.
        val method = MethodCache.cached(2115236661) ?: MethodCache.resolve(
            first, second, third, -1065380181, false, "",
            arrayOf<Class<*>>(Any::class.java, Any::class.java)
        )
        (method as Method).invoke(null, state, state)
    } catch (e: Throwable) {
        throw e.cause ?: e
    }
}

fun String.fiToTitleCase(): String {
    // Lowercases each space-separated word and title-cases its first letter, so "hELLO wORLD"
    // becomes "Hello World"; runs of spaces keep their empty words.
    return split(" ").joinToString(" ") { word ->
        word.lowercase(Locale.US).replaceFirstChar {
            if (it.isLowerCase()) it.titlecase(Locale.US) else it.toString()
        }
    }
}

fun String.fiToDateObject(format: String = "dd-MMM-yyyy"): Date? {
    return try {
        // The default pattern expects a day-month-year string with an English month abbreviation;
        // a parse failure is logged and yields null.
        SimpleDateFormat(format, Locale.US).parse(this)
    } catch (e: ParseException) {
        e.printStackTrace()
        null
    }
}

fun String.fiLetterInitials(numLettersInInitial: Int = 2): String {
    val words = trim().split(" ")

    // With two or more words the first letters are joined and cut to the limit, so "red blue
    // green" with the default 2 gives "RB".
    return if (words.size >= 2) {
        words.map { it.first() }
            .toCharArray()
            .concatToString()
            .fiTrimToLength(numLettersInInitial)
            .uppercase()
    } else {
        // A single word supplies its own first letters: "ab" with a limit of 3 stays "AB", and
        // "hello" with 2 gives "HE".
        val word = words[0]
        if (word.length < numLettersInInitial) {
            word.substring(0, word.length).uppercase()
        } else {
            word.substring(0, numLettersInInitial).uppercase()
        }
    }
}

fun String.fiContainsRegex(regexString: String): Boolean =
    regexString.toRegex().containsMatchIn(this)

fun String.fiSplitFromDot() =
    try {
        // split always returns at least one element, so "v1.2 " gives "v1" and a string without
        // dots is only trimmed.
        split(".")[0].trim()
    } catch (e: Exception) {
        this
    }

fun String.fiRemoveColonAndNumber(): String {
    return replace("".toRegex(), "")
}

fun String?.fiFormatDate(): String {
    var output = ""
    if (!this.isNullOrBlank()) {
        val inputFormat = SimpleDateFormat("dd-MMM-yyyy", Locale.US)
        val outputFormat = SimpleDateFormat("", Locale.US)
        try {
            val date = inputFormat.parse(this)
            output = outputFormat.format(date!!)
        } catch (e: Exception) {
            output = this
        }
    }
    return output
}

/**
 * Returns null for a null or blank receiver, an unparsable value or an invalid pattern, since the
 * catch block falls through.
 */
fun String?.fiToDateFormat(inputFormat: String? = this, out: String): String? {
    if (!this.isNullOrBlank()) {
        try {
            val date = SimpleDateFormat(inputFormat, Locale.US).parse(this)
            return date?.let {
                SimpleDateFormat(out, Locale.US).format(date)
            }
        } catch (e: Exception) {
        }
    }
    return null
}

fun String.fiUnFormatAmount(): String {
    return try {
        // Drops every comma, so "1,234,567" becomes "1234567".
        replace(",", "")
    } catch (e: Exception) {
        this
    }
}

fun getCustomRandom(values: Array<String>): String {
    // Picks a uniformly random element; an empty array makes nextInt(0) throw.
    return values[Random.nextInt(values.size)]
}

fun String.fiRemoveComma(): String {
    return replace("[,]".toRegex(), "")
}

fun String.fiFormatWithComma(): String {
    return try {
        // Rounds to a whole number with grouping, so "1234567.8" gives "1,234,568"; non-numeric
        // text gives an empty string.
        DecimalFormat("#,###,###").format(toDouble())
    } catch (e: Exception) {
        ""
    }
}

fun String?.fiIsTrue(): Boolean {
    // True only when the receiver equals the one-character string that decodeString produces; a
    // null receiver is never equal.
    return (this == decodeString(ImageFormat.getBitsPerPixel(0) + 35202, charArrayOf('\ue23e')))
}

fun String?.fiIsSuccessful(): Boolean {
    var result = true
    // "0" counts as success straight away; anything else must match the decoded one-character
    // string.
    if (this != "0") {
        val maxVolume = AudioTrack.getMaxVolume()
        // The decoding key moves by the sign of the maximum volume: positive subtracts one, zero
        // nothing, negative adds one.
        val key = 35202 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
        if (this != decodeString(key, charArrayOf('\ue23e'))) {
            result = false
        }
    }
    return result
}

fun String.fiToLow(): String {
    return lowercase(Locale.US)
}

fun String.fiInitials(numberCharacters: Int): String {
    val builder = StringBuilder()
    // Title-cases first so each taken letter is already capitalised before the final uppercase.
    val split = fiToTitleCase().split(" ")
    if (split.size == 1) {
        // A single word supplies its first numberCharacters letters, or all of them when it is
        // shorter.
        builder.append(split[0].take(numberCharacters))
    } else {
        for (index in (0 until numberCharacters)) {
            val element = split[index]
            // Empty words from repeated spaces add nothing.
            if (element.isNotEmpty())
                builder.append(element[0])
        }
    }
    return builder.toString().uppercase(Locale.US)
}

fun getCurrentTime(): String  {
    val c = Calendar.getInstance()
    val hour = c.get(Calendar.HOUR_OF_DAY)
    val min = c.get(Calendar.MINUTE)
    val seconds = c.get(Calendar.SECOND)

    // Fields are not zero-padded, so five past nine and seven seconds gives "9:5:7".
    return "$hour:$min:$seconds"
}

fun getTodayDate(): String {
    val c: Calendar = Calendar.getInstance()
    var year = c.get(Calendar.YEAR)
    var month = (c.get(Calendar.MONTH) + 1).toString()
    val day = c.get(Calendar.DAY_OF_MONTH)

    // Only the month is padded to two digits; the day keeps one digit for days 1 to 9.
    if (month.length == 1) {
        month = "0$month"
    }

    return year.toString() + "-" + month + "-" + day
}

fun String.fiToAmount(): String {
    return "${fiFormatAmount()}"
}


fun String.fiFormatAmount(last: Boolean = false): String {
    var returnValue: String
    return try {
        var inputLongString = this.trim()
        var parsed: Double = inputLongString.toDouble()
        // The US number format groups thousands and keeps at most three fraction digits, so "
        // 1234567.8912 " becomes "1,234,567.891".
        val formatter = NumberFormat.getNumberInstance(Locale.US)
        returnValue = formatter.format(parsed)
        // With last set, the formatted text also passes through fiTrimDot.
        if (last) returnValue = returnValue.fiTrimDot()
        returnValue
    } catch (e: Exception) {
        // Non-numeric input comes back trimmed but otherwise unchanged.
        this.trim()
    }
}

fun String.fiTrimDot(): String {
    var returnVal = this
    try {
        if (contains(".")) {
            returnVal = replace("\\.".toRegex(), "").dropLast(1)
        }
    } catch (e: Exception) {
    }
    return returnVal
}

fun String.fiToFile() = File(this)

fun String.fiRemoveDigitsAndBrackets(): String {
    return replace("".toRegex(), "")
}

fun String?.fiFormatJsonString(): String {
    return try {
        // A null receiver fails the non-null assertion and, like invalid JSON, returns an empty
        // string; valid JSON is re-printed with four-space indents.
        val jsonObject = JSONObject(this!!)
        jsonObject.toString(4)
    } catch (e: Exception) {
        ""
    }
}

fun String.fiGetApiEndpoint(): String {
    // "a/b/users" gives "users"; text without a slash comes back whole.
    return substringAfterLast("/")
}

/**
 * The reified type lets Gson get the target class without an explicit Class argument; nested
 * generic types lose their type arguments.
 */
inline fun <reified T> String.fiParse(): T = Gson().fromJson(this, T::class.java)

fun String.fiRemoveHTML(): String {
    // API 24 and later need the flags overload; older versions only have the single-argument call.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        return Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY).toString()
    } else {
        return Html.fromHtml(this).toString()
    }
}


fun String.fiHasUpperCaseChar(): Boolean = "".toRegex().containsMatchIn(this)

fun String.fiHasLowerCaseChar(): Boolean = "".toRegex().containsMatchIn(this)

fun String.fiHasNumber(): Boolean = "".toRegex().containsMatchIn(this)

/**
 * Leading and trailing whitespace is trimmed before the whole string is matched against the
 * platform email pattern.
 */
fun String.fiIsValidEmail(): Boolean =
    Patterns.EMAIL_ADDRESS.matcher(trim()).matches()

fun String.fiMaskMobileNumber(): String {
    return try {
        val obfuscate = toCharArray()
        // Masks indices 0 through length-5, so a 10-digit number shows only its last four digits;
        // strings shorter than five characters stay unmasked because the range is empty.
        val toIndex = length - 5
        for (index in 0..toIndex) {
            obfuscate[index] = '•'
        }
        String(obfuscate)
    } catch (ex: IndexOutOfBoundsException) {
        ""
    }
}

fun String.fiMaskEmail() = replace("".toRegex(), "")

fun String?.fiSplitAndCount(delimiter: String = ","): Int {
    var totalCount = 0
    if (!this.isNullOrBlank()) {
        // The list holds only the receiver, so the total is its piece count: "a,b,,c" gives 4, and
        // null or blank gives 0.
        val dataList = listOfNotNull(this)
        for (dataString in dataList) {
            totalCount += dataString.split(delimiter).size
        }
    }
    return totalCount
}

fun String?.fiSplitBy(delimiter: String = ","): List<String> {
    // Null or empty returns an empty list, whereas splitting "" would yield one empty element.
    return if (!this.isNullOrEmpty()) {
        split(delimiter)
    } else {
        emptyList()
    }
}

fun String.fiCalculateHash(): String {
    val digest = MessageDigest.getInstance("")
    val hash = digest.digest(toByteArray())
    val hexString = StringBuilder()
    for (i in hash.indices)
        try {
            val hex = Integer.toHexString(0xff and hash[i].toInt() or 0x100)
            hexString.append(hex.substring(1, 3))
        } catch (e: NoSuchAlgorithmException) {
            break
        }
    return hexString.toString()
}

/**
 * Overwrites any existing content with the UTF-8 bytes, and use closes the stream even when the
 * write fails.
 */
fun String.fiWriteToFile(file: File) = FileOutputStream(file).use {
    it.write(toByteArray())
}

@Throws(NoSuchAlgorithmException::class)
fun String.fiToSHA256(): String {
    val bytes = toByteArray()
    val algorithm = decodeString(ExpandableListView.getPackedPositionChild(0L) + 43778, charArrayOf())
    val digest = MessageDigest.getInstance(algorithm)
    val digestBytes = digest.digest(bytes)
    val stringBuilder = StringBuilder()
    for (byte in digestBytes) {
        stringBuilder.append("".format(byte))
    }
    return stringBuilder.toString()
}

fun String.fiTrimToLength(toLength: Int = 2): String {
    // "abcdef" with 2 gives "ab"; a limit at or above the length returns the string unchanged.
    return if (toLength < length)
        substring(0..<toLength)
    else
        this
}

fun String.fiToMillis(
    pattern: String
): Long {
    try {
        // Parses with the device's default locale; any failure or null date gives 0.
        val sdf = SimpleDateFormat(pattern, Locale.getDefault())
        val date: Date? = sdf.parse(this)
        return date?.time ?: 0L
    } catch (e: Exception) {
    }
    return 0L
}

fun String.fiGetDurationFromAudioUrl(): Int {
    var duration = 0
    try {
        if (contains("".toRegex())) {
            duration = fiGetDuration("_")
        } else if (contains("".toRegex())) {
            duration = fiGetDuration("|")
        }
    } catch (e: Exception) {
    }
    return duration
}

private fun String.fiGetDuration(prefix: String): Int {
    // Takes the final path segment and parses the text before the first prefix, so
    // ".../120_clip.mp3" with "_" gives 120; a missing prefix or non-numeric text throws, and the
    // caller catches it.
    val index = lastIndexOf("/") + 1
    val urlWithMetaData = substring(index)
    val indexHypen = urlWithMetaData.indexOf(prefix) + index
    val durationString = subSequence(index, indexHypen).toString()
    return durationString.toInt()
}

fun String.fiSizeInKB(): Int {
    // Integer division by 1024 of the UTF-8 byte count, so 1023 bytes report 0 KB and 2048 report
    // 2.
    return this.toByteArray().size / 1024
}

fun String?.fiTrimSizeToKb(sizeInKb: Int): String {
    return if (!this.isNullOrBlank()) {
        var bytes = this.toByteArray(Charsets.UTF_8)
        // Keeps the last sizeInKb*1024 bytes: with 1 KB and 3000 bytes, bytes 1976 to 2999 remain,
        // and a multi-byte character cut at the start decodes as a replacement character.
        if (bytes.size > sizeInKb * 1024) {
            String(bytes, bytes.size - sizeInKb * 1024, sizeInKb * 1024, Charsets.UTF_8)
        } else {
            this
        }
    } else {
        ""
    }
}

fun String?.fiTrimSizeTo1KB(): String {
    return if (!this.isNullOrBlank()) {
        // Strings under 1024 bytes come back unchanged.
        if (this.fiSizeInKB() <= 0) return this
        val byteArray = ByteArray(1024)
        val bbuf = ByteBuffer.wrap(byteArray)
        val cbuf = CharBuffer.wrap(this.toCharArray())
        val encoder = StandardCharsets.UTF_8.newEncoder()
        // The encoder writes only whole characters that fit in the 1024-byte buffer and stops
        // there; the leftover text is dropped and "..." is appended.
        encoder.encode(cbuf, bbuf, true)
        val decodedString = String(byteArray, Charsets.UTF_8).plus("...")
        decodedString
    } else {
        ""
    }
}
