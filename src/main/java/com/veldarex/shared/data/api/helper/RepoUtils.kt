/*
 * Turns slices of a fixed character table into the string names used for request fields. Each SA_
 * constant is computed once, during the file's static initialization, by giving decodeString a
 * start offset, a key char and a length; decodeString runs each entry through three methods looked
 * up by reflection, and the result is interned. The Pair getters further down run the same
 * decoding on every read and pair the name with the current value from APIHelper, ready for the
 * FormBody helpers that follow them. Top-level properties initialize in declaration order, so
 * charTable is filled before any constant reads it; moving a constant above it would break that.
 * asEncryptedParam and asPlainParam build the same kind of pair from any string.
 */
package com.veldarex.shared.data.api.helper

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.IntHolder
import reflect.MethodLookup
import com.veldarex.network.utils.encrypt
import okhttp3.FormBody
import java.lang.reflect.Method
import java.nio.ByteBuffer

/**
 * Holds the per-step increments that decodeName adds to its running byte; decodeName reads it only
 * when count is above 0, and no call in this file passes such a count.
 */
private val nameBytes = byteArrayOf()

/**
 * Filled once at load; decodeString reads the entries from start through start + length - 1, one
 * entry per output character.
 */
private val charTable: CharArray = run {
    // 1364 is the fixed table size and the upper bound for every start + length used below.
    val chars = CharArray(1364)
    // ISO-8859-1 turns the literal into one byte per character, and asCharBuffer on a ByteBuffer
    // in its default big-endian order joins each two consecutive bytes into one char, high byte
    // first; get then copies exactly 1364 chars into the array.
    ByteBuffer.wrap("".toByteArray(Charsets.ISO_8859_1)).asCharBuffer().get(chars, 0, 1364)
    chars
}

/**
 * Passed unchanged as the third argument of the second reflective step, for every character of
 * every string; as a const its value is inlined at each use.
 */
private const val frameKey = 8785542771942318068L

// Decodes `length` characters of the table, starting at `start`, and stores the result in out[0].
private fun decodeString(start: Int, key: Char, length: Int, out: Array<Any?>) {
    // A mutable holder is used instead of a local Int because the third reflective call receives
    // the holder object itself, and that call is the only thing in the loop that changes its
    // value.
    val index = IntHolder()
    // Collects the raw results of the second step; they become chars only in the second loop.
    val values = LongArray(length)
    // Set explicitly so the loop does not depend on whatever value a fresh IntHolder starts with.
    index.value = 0
    // The loop ends only after the call at the bottom of the body moves index.value to length or
    // beyond, because nothing else here changes it. With a length of 0 the body never runs and
    // out[0] becomes an empty string.
    while (index.value < length) {
        // Captured before the holder is advanced, so the table read, the position argument and the
        // store into values all use this iteration's index.
        val position = index.value
        // start + position must stay below 1364 or this read throws
        // ArrayIndexOutOfBoundsException; for example a start of 1353 with a length of 11 reads up
        // to index 1363, the last slot.
        val encoded = charTable[start + position]
        val charValue: Long
        try {
            // The integer selects the entry in MethodLookup's cache. A null result is treated as
            // not yet resolved, and resolve is then called with lookup values, a name built by
            // decodeName and the parameter types. The Method is invoked with a null receiver, so
            // it has to be static.
            var method: Any? = MethodLookup.cached(-723015336)
            if (method == null) {
                // The parameter list is a single Int, matching encoded.code below; decodeName(2,
                // 0, 0) yields a one-character name whose char code is 105.
                method = MethodLookup.resolve(View.resolveSize(0, 0) + 112, (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 6, (android.os.Process.myPid() shr 22).toChar(), 1787546822, false, decodeName(2, 0, 0), arrayOf<Class<*>>(Int::class.java))
            }
            // The char goes in as its UTF-16 code. The boxed result has to be a Long or this cast
            // throws ClassCastException, and the catch below rethrows that exception as it is,
            // because it has no cause.
            charValue = (method as Method).invoke(null, encoded.code) as Long
        } catch (e: Throwable) {
            // Method.invoke wraps anything the target throws in InvocationTargetException, so
            // rethrowing the cause lets callers see the original exception; failures without a
            // cause are rethrown unchanged. The constants reach this code during static
            // initialization, so an exception here shows up as ExceptionInInitializerError on
            // first use of the file's class.
            throw e.cause ?: e
        }
        val decoded: Long
        try {
            // A separate cache entry is used for the combining step.
            var method: Any? = MethodLookup.cached(-1106379734)
            if (method == null) {
                // The four parameter types (Long, Long, Long, Int) must match the argument list on
                // the next invoke: the first step's value, the character's position, frameKey and
                // the caller's key char.
                method = MethodLookup.resolve(View.MeasureSpec.makeMeasureSpec(0, 0) + 535, 3 - (ViewConfiguration.getScrollBarFadeDuration() shr 16), (android.os.Process.myTid() shr 22).toChar(), 6396340, false, decodeName(1, 0, 0), arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java))
            }
            // Only the low 16 bits of this result survive the conversion in the second loop.
            decoded = (method as Method).invoke(null, charValue, position.toLong(), frameKey, key.code) as Long
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // Results are kept apart from the output chars, so an exception in any step leaves out
        // untouched.
        values[position] = decoded
        try {
            // The same cache id is used again in the second loop, so both loops go through the
            // same lookup for the call that advances the index.
            var method: Any? = MethodLookup.cached(-1087935850)
            if (method == null) {
                // The method takes two Any parameters, and the call below passes the same holder
                // as both arguments; this call is the loop's only way forward.
                method = MethodLookup.resolve(TextUtils.getOffsetBefore("", 0) + 414, 10 - (ViewConfiguration.getKeyRepeatTimeout() shr 16), (1 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L)).toChar(), 21696264, false, decodeName(0, 0, 0), arrayOf<Class<*>>(Any::class.java, Any::class.java))
            }
            (method as Method).invoke(null, index, index)
        } catch (e: Throwable) {
            // Same unwrapping as above, and a failure here also stops the loop, because the index
            // never advances.
            throw e.cause ?: e
        }
    }
    val chars = CharArray(length)
    // Reset because the first loop leaves index.value at or past length; without it the second
    // loop would not run and the string would consist only of zero chars.
    index.value = 0
    while (index.value < length) {
        // toInt().toChar() keeps only the low 16 bits, so a stored value of 65601 (0x10041)
        // becomes char code 65.
        chars[index.value] = values[index.value].toInt().toChar()
        try {
            var method: Any? = MethodLookup.cached(-1087935850)
            if (method == null) {
                // These resolve arguments are evaluated only when cached returns null; they are
                // built from other expressions than the ones in the first loop but ask for the
                // same cache id and parameter types.
                method = MethodLookup.resolve(TextUtils.lastIndexOf("", '0', 0, 0) + 415, 11 - SystemClock.elapsedRealtimeNanos().compareTo(0L), (1 - AudioTrack.getMaxVolume().compareTo(0.0f)).toChar(), 21696264, false, decodeName(0, 0, 0), arrayOf<Class<*>>(Any::class.java, Any::class.java))
            }
            (method as Method).invoke(null, index, index)
        } catch (e: Throwable) {
            // The loop advances only through the call above, so this rethrow is the only way the
            // second loop can end early.
            throw e.cause ?: e
        }
    }
    // The single output slot lets the caller receive the string; every caller in this file casts
    // it to String and interns it.
    out[0] = String(chars)
}

// Builds the name of a lookup method from the name bytes.
private fun decodeName(seed: Short, count: Int, offset: Int): String {
    // With count 0, as in every call in this file, size is 1 and the result is just the starting
    // value as one char.
    val size = count * 3 + 1
    // Incremented before each read, so the first nameBytes entry read is at index 4 - offset * 4.
    var position = 3 - offset * 4
    // The starting byte is 109 - 2 * seed; seeds 0, 1 and 2, the only ones passed here, give 109,
    // 107 and 105.
    var value = 109 - seed * 2
    val source = nameBytes
    val result = ByteArray(size)
    var written = 0
    // Each pass writes the current value and stops once size bytes are written; it reads the next
    // nameBytes entry only when more bytes are still needed, so a size of 1 never touches
    // nameBytes.
    while (true) {
        position++
        val next = written + 1
        // toByte keeps the low 8 bits, so value may pass 127 and still be stored; for example 300
        // is stored as 44.
        result[written] = value.toByte()
        if (next == size) {
            // ISO-8859-1 maps each byte to the char with the same unsigned value, so the string
            // has exactly size chars.
            return String(result, Charsets.ISO_8859_1)
        }
        // Each nameBytes entry is the signed difference to the next output byte, and it is added
        // to the Int running value.
        value += source[position]
        written = next
    }
}

@JvmField
val SA_VERIFICATION_TYPE: String = run {
    // A primitive compareTo returns -1, 0 or 1, so start is 321, 322 or 323 depending on the sign
    // of the zoom-controls timeout.
    val start = ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 322
    // Int.toChar keeps the low 16 bits; here the key is 17480 shifted by that same -1, 0 or 1.
    val key = (ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 17480).toChar()
    // For any key-repeat delay below 65536 the shift gives 0 and the length is 16.
    val length = 16 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
    // A one-slot array that decodeString fills; the cast below throws if it is still null.
    val out = arrayOfNulls<Any>(1)
    // Runs the full reflective decoding once for this constant; later reads of the field reuse the
    // interned string.
    decodeString(start, key, length, out)
    (out[0] as String).intern()
}

@JvmField
val SA_USER_ID: String = run {
    // Color.alpha(0) takes the top byte of 0, which is 0, so start is 259.
    val start = Color.alpha(0) + 259
    val key = (43061 - TextUtils.indexOf("", "")).toChar()
    // The sign of the scroll friction selects the length: a positive value gives 9, zero gives 10,
    // a negative value gives 11.
    val length = 10 - ViewConfiguration.getScrollFriction().compareTo(0.0f)
    val out = arrayOfNulls<Any>(1)
    decodeString(start, key, length, out)
    (out[0] as String).intern()
}

@JvmField
val SA_UPDATED_DATE: String = run {
    // getPackedPositionGroup(0L) extracts the group bits of a packed position of 0, which are 0,
    // so start is 339.
    val start = ExpandableListView.getPackedPositionGroup(0L) + 339
    // getThreadPriority(0) reads the calling thread's priority, which lies in -20..19; adding 20
    // gives 0..39, the shift by 6 then gives 0, and the key is 36373.
    val key = (36373 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)).toChar()
    // Color.green(0) is 0, so the length is 11.
    val length = 11 - Color.green(0)
    val out = arrayOfNulls<Any>(1)
    decodeString(start, key, length, out)
    (out[0] as String).intern()
}

@JvmField
val SA_TC_AGREE: String = run {
    val start = 350 - KeyEvent.getDeadChar(0, 0)
    val key = (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar()
    // Zero quarter-seconds convert to 0.0 degrees, compareTo returns 0 and the length is 7.
    val length = CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0) + 7
    val out = arrayOfNulls<Any>(1)
    decodeString(start, key, length, out)
    (out[0] as String).intern()
}

@JvmField
val SA_STR_SIGN_UP_TOKEN: String = run {
    val start = 242 - ExpandableListView.getPackedPositionGroup(0L)
    val key = TextUtils.getCapsMode("", 0, 0).toChar()
    val length = 9 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L)
    val out = arrayOfNulls<Any>(1)
    decodeString(start, key, length, out)
    (out[0] as String).intern()
}

@JvmField
val SA_STR_RELATIONSHIP_ID: String = run {
    val start = KeyEvent.getDeadChar(0, 0) + 357
    // MeasureSpec.getSize(0) masks off the mode bits of 0 and returns 0, so the key is char 0
    // here.
    val key = View.MeasureSpec.getSize(0).toChar()
    val length = 17 - Gravity.getAbsoluteGravity(0, 0)
    val out = arrayOfNulls<Any>(1)
    decodeString(start, key, length, out)
    (out[0] as String).intern()
}

@JvmField
val SA_STR_CALLING_SOURCE: String = run {
    // TextUtils.indexOf finds no '0' in an empty string and returns -1, so start is 374.
    val start = TextUtils.indexOf("", '0') + 375
    val key = (2379 - TextUtils.indexOf("", "")).toChar()
    val length = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 16
    val out = arrayOfNulls<Any>(1)
    decodeString(start, key, length, out)
    (out[0] as String).intern()
}

@JvmField
val SA_STEP_TYPE_Id: String = run {
    val start = KeyEvent.keyCodeFromString("") + 390
    val key = ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 53257).toChar()
    val length = TextUtils.getOffsetAfter("", 0) + 10
    val out = arrayOfNulls<Any>(1)
    decodeString(start, key, length, out)
    (out[0] as String).intern()
}

@JvmField
val SA_STATE: String = run {
    // lastIndexOf of '0' in an empty string is -1, which gives a start of 400.
    val start = TextUtils.lastIndexOf("", '0') + 401
    val key = (Color.alpha(0) + 58410).toChar()
    val length = 5 - TextUtils.getOffsetBefore("", 0)
    val out = arrayOfNulls<Any>(1)
    decodeString(start, key, length, out)
    (out[0] as String).intern()
}

@JvmField
val SA_SMART_ACCOUNT_ID: String = run {
    // For any positive uptime compareTo returns 1 and start is 405.
    val start = 406 - SystemClock.uptimeMillis().compareTo(0L)
    val key = (-16777216 - Color.rgb(0, 0, 0)).toChar()
    val length = CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0) + 14
    val out = arrayOfNulls<Any>(1)
    decodeString(start, key, length, out)
    (out[0] as String).intern()
}

@JvmField
val SA_SIGNUP_THROUGH_ID: String = run {
    val start = 418 - TextUtils.indexOf("", '0', 0)
    val key = (1 - android.os.Process.getElapsedCpuTime().compareTo(0L)).toChar()
    val length = 16 - SystemClock.elapsedRealtimeNanos().compareTo(0L)
    val out = arrayOfNulls<Any>(1)
    decodeString(start, key, length, out)
    (out[0] as String).intern()
}

@JvmField
val SA_SAFE_WATCH_Status: String = run {
    val start = TextUtils.indexOf("", '0') + 435
    val key = (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()
    val length = TextUtils.indexOf("", "", 0, 0) + 15
    val out = arrayOfNulls<Any>(1)
    decodeString(start, key, length, out)
    (out[0] as String).intern()
}

@JvmField
val SA_RIGHT_BIO_THUMB: String = run {
    val start = ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 449
    val key = TextUtils.getOffsetBefore("", 0).toChar()
    // AndroidCharacter.getMirror returns a char unchanged when it has no mirrored form, so '0'
    // comes back as code 48 and the length is 13.
    val length = 61 - AndroidCharacter.getMirror('0').code
    val out = arrayOfNulls<Any>(1)
    decodeString(start, key, length, out)
    (out[0] as String).intern()
}

@JvmField
val SA_RIGHT_BIO_THIRD: String = run {
    val start = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 462
    val key = ((ViewConfiguration.getWindowTouchSlop() shr 8) + 2059).toChar()
    val length = 13 - Color.green(0)
    val out = arrayOfNulls<Any>(1)
    decodeString(start, key, length, out)
    (out[0] as String).intern()
}

@JvmField
val SA_RIGHT_BIO_SECOND: String = run {
    val start = 475 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L)
    val key = (22894 - android.os.Process.getElapsedCpuTime().compareTo(0L)).toChar()
    val length = TextUtils.lastIndexOf("", '0') + 15
    val out = arrayOfNulls<Any>(1)
    decodeString(start, key, length, out)
    (out[0] as String).intern()
}

@JvmField
val SA_RIGHT_BIO_FOURTH: String = run {
    val start = CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0) + 489
    val key = Color.alpha(0).toChar()
    val length = Gravity.getAbsoluteGravity(0, 0) + 14
    val out = arrayOfNulls<Any>(1)
    decodeString(start, key, length, out)
    (out[0] as String).intern()
}

@JvmField
val SA_RIGHT_BIO_FIFTH: String = run {
    // Linux process and thread ids stay below 4194304 (2^22), so myTid() shr 22 is 0 and start is
    // 503.
    val start = 503 - (android.os.Process.myTid() shr 22)
    val key = (KeyEvent.normalizeMetaState(0) + 64095).toChar()
    val length = 13 - (ViewConfiguration.getTapTimeout() shr 16)
    val out = arrayOfNulls<Any>(1)
    decodeString(start, key, length, out)
    (out[0] as String).intern()
}

@JvmField
val SA_RETYPE_PASSWORD: String = run {
    val start = 516 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L)
    val key = (38703 - TextUtils.lastIndexOf("", '0', 0)).toChar()
    val length = 14 - Gravity.getAbsoluteGravity(0, 0)
    val out = arrayOfNulls<Any>(1)
    decodeString(start, key, length, out)
    (out[0] as String).intern()
}

@JvmField
val SA_RELATIONSHIP_ID: String = run {
    // For a packed position of 0L getPackedPositionType reports the group type, 0, so start is 82.
    val start = ExpandableListView.getPackedPositionType(0L) + 82
    val key = (-16777216 - Color.rgb(0, 0, 0)).toChar()
    // elapsedRealtimeNanos is positive once the device has been up for any time, giving a length
    // of 14.
    val length = SystemClock.elapsedRealtimeNanos().compareTo(0L) + 13
    val out = arrayOfNulls<Any>(1)
    decodeString(start, key, length, out)
    (out[0] as String).intern()
}

@JvmField
val SA_REFERRAL_CODE: String = run {
    val start = 530 - View.resolveSize(0, 0)
    val key = (38401 - TextUtils.lastIndexOf("", '0')).toChar()
    val length = 12 - View.resolveSize(0, 0)
    val out = arrayOfNulls<Any>(1)
    decodeString(start, key, length, out)
    (out[0] as String).intern()
}

@JvmField
val SA_REASON: String = run {
    val start = 542 - (ViewConfiguration.getWindowTouchSlop() shr 8)
    val key = (KeyEvent.keyCodeFromString("") + 48054).toChar()
    val length = ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 5
    val out = arrayOfNulls<Any>(1)
    decodeString(start, key, length, out)
    (out[0] as String).intern()
}

@JvmField
val SA_PURPOSE_OF_ACCOUNT: String = run {
    val start = View.MeasureSpec.getMode(0) + 548
    // Color.rgb(0, 0, 0) is opaque black, 0xFF000000, which as an Int is -16777216, so the key is
    // 16814586 - 16777216 = 37370.
    val key = (Color.rgb(0, 0, 0) + 16814586).toChar()
    val length = 17 - AudioTrack.getMaxVolume().compareTo(0.0f)
    val out = arrayOfNulls<Any>(1)
    decodeString(start, key, length, out)
    (out[0] as String).intern()
}

@JvmField
val SA_PROFESSION: String = run {
    // Color.argb(0, 0, 0, 0) packs four zero channels into 0, so start is 564.
    val start = 564 - Color.argb(0, 0, 0, 0)
    val key = (50509 - PointF.length(0.0f, 0.0f).compareTo(0.0f)).toChar()
    val length = 10 - View.MeasureSpec.getSize(0)
    val out = arrayOfNulls<Any>(1)
    decodeString(start, key, length, out)
    (out[0] as String).intern()
}

@JvmField
val SA_POSTAL_CODE: String = run {
    val start = ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 573
    val key = KeyEvent.normalizeMetaState(0).toChar()
    val length = 10 - (android.os.Process.myTid() shr 22)
    val out = arrayOfNulls<Any>(1)
    decodeString(start, key, length, out)
    (out[0] as String).intern()
}

@JvmField
val SA_PMD_VERIFICATION_Status: String = run {
    val start = 583 - TextUtils.lastIndexOf("", '0', 0)
    val key = (58994 - ViewConfiguration.getScrollFriction().compareTo(0.0f)).toChar()
    // ImageFormat.getBitsPerPixel returns -1 for format 0, which is not a known format, so the
    // length is 21.
    val length = ImageFormat.getBitsPerPixel(0) + 22
    val out = arrayOfNulls<Any>(1)
    decodeString(start, key, length, out)
    (out[0] as String).intern()
}

@JvmField
val SA_PLACE_OF_BIRTH: String = run {
    val start = View.getDefaultSize(0, 0) + 605
    val key = (59095 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar()
    val length = 12 - AudioTrack.getMinVolume().compareTo(0.0f)
    val out = arrayOfNulls<Any>(1)
    decodeString(start, key, length, out)
    (out[0] as String).intern()
}

@JvmField
val SA_PAYMENT_SERVICES: String = run {
    val start = 617 - TextUtils.getCapsMode("", 0, 0)
    val key = (43373 - Color.blue(0)).toChar()
    val length = SystemClock.elapsedRealtimeNanos().compareTo(0L) + 13
    val out = arrayOfNulls<Any>(1)
    decodeString(start, key, length, out)
    (out[0] as String).intern()
}

@JvmField
val SA_PASSWORD: String = run {
    // The largest key code is far below 65536, so the shift gives 0 and start is 631.
    val start = 631 - (KeyEvent.getMaxKeyCode() shr 16)
    val key = (AudioTrack.getMaxVolume().compareTo(0.0f) - 1).toChar()
    val length = 8 - View.resolveSizeAndState(0, 0, 0)
    val out = arrayOfNulls<Any>(1)
    decodeString(start, key, length, out)
    (out[0] as String).intern()
}

@JvmField
val SA_OTP_PIN: String = run {
    val start = ExpandableListView.getPackedPositionType(0L) + 639
    val key = (Color.argb(0, 0, 0, 0) + 25998).toChar()
    val length = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 6
    val out = arrayOfNulls<Any>(1)
    decodeString(start, key, length, out)
    (out[0] as String).intern()
}

@JvmField
val SA_OTP_GENERATION_Count: String = run {
    // AudioTrack.getMaxVolume() is 1.0f, so compareTo returns 1 and start is 645.
    val start = 646 - AudioTrack.getMaxVolume().compareTo(0.0f)
    val key = (60391 - TextUtils.lastIndexOf("", '0', 0)).toChar()
    val length = 17 - TextUtils.lastIndexOf("", '0', 0)
    val out = arrayOfNulls<Any>(1)
    decodeString(start, key, length, out)
    (out[0] as String).intern()
}

@JvmField
val SA_NEW_USER_NAME: String = run {
    val start = (ViewConfiguration.getScrollBarSize() shr 8) + 663
    val key = (-1 - android.os.Process.getGidForName("")).toChar()
    val length = ViewConfiguration.getScrollFriction().compareTo(0.0f) + 10
    val out = arrayOfNulls<Any>(1)
    decodeString(start, key, length, out)
    (out[0] as String).intern()
}

@JvmField
val SA_NADRA_VERIFICATION_Status: String = run {
    val start = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 674
    val key = TextUtils.indexOf("", "").toChar()
    val length = View.combineMeasuredStates(0, 0) + 23
    val out = arrayOfNulls<Any>(1)
    decodeString(start, key, length, out)
    (out[0] as String).intern()
}

@JvmField
val SA_MOTHER_NAME: String = run {
    val start = 697 - Color.red(0)
    val key = ExpandableListView.getPackedPositionForGroup(0).compareTo(0L).toChar()
    val length = View.MeasureSpec.getSize(0) + 10
    val out = arrayOfNulls<Any>(1)
    decodeString(start, key, length, out)
    (out[0] as String).intern()
}

@JvmField
val SA_MONTHLY_INCOME: String = run {
    // Adding 16777923 to -16777216 gives a start of 707.
    val start = Color.rgb(0, 0, 0) + 16777923
    val key = (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar()
    val length = 13 - ExpandableListView.getPackedPositionType(0L)
    val out = arrayOfNulls<Any>(1)
    decodeString(start, key, length, out)
    (out[0] as String).intern()
}

@JvmField
val SA_MOB_DEV_BINDING_TYPE: String = run {
    val start = 721 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L)
    val key = (TextUtils.indexOf("", '0') + 1).toChar()
    // With a positive uptime the length is 20.
    val length = SystemClock.uptimeMillis().compareTo(0L) + 19
    val out = arrayOfNulls<Any>(1)
    decodeString(start, key, length, out)
    (out[0] as String).intern()
}

@JvmField
val SA_MOBILE_NUMBER: String = run {
    val start = 740 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
    val key = (34966 - View.MeasureSpec.getSize(0)).toChar()
    val length = AudioTrack.getMaxVolume().compareTo(0.0f) + 11
    val out = arrayOfNulls<Any>(1)
    decodeString(start, key, length, out)
    (out[0] as String).intern()
}

@JvmField
val SA_MATCHED_PERCENT: String = run {
    val start = 751 - TextUtils.indexOf("", '0')
    val key = (android.os.Process.myTid() shr 22).toChar()
    val length = 16 - android.os.Process.getGidForName("")
    val out = arrayOfNulls<Any>(1)
    decodeString(start, key, length, out)
    (out[0] as String).intern()
}

@JvmField
val SA_LONGITUDE_: String = run {
    // resolveOpacity returns its first argument when both are equal, here 0, so start is 769.
    val start = 769 - Drawable.resolveOpacity(0, 0)
    val key = Gravity.getAbsoluteGravity(0, 0).toChar()
    val length = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 9
    val out = arrayOfNulls<Any>(1)
    decodeString(start, key, length, out)
    (out[0] as String).intern()
}

@JvmField
val SA_LONGITUDE: String = run {
    val start = View.combineMeasuredStates(0, 0) + 778
    val key = View.MeasureSpec.getSize(0).toChar()
    val length = ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 9
    val out = arrayOfNulls<Any>(1)
    decodeString(start, key, length, out)
    (out[0] as String).intern()
}

@JvmField
val SA_LOCATION_LONGITUDE: String = run {
    val start = 787 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
    val key = (SystemClock.elapsedRealtimeNanos().compareTo(0L) - 1).toChar()
    val length = 17 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
    val out = arrayOfNulls<Any>(1)
    decodeString(start, key, length, out)
    (out[0] as String).intern()
}

@JvmField
val SA_LOCATION_LATITUDE: String = run {
    val start = 804 - TextUtils.getOffsetAfter("", 0)
    val key = Gravity.getAbsoluteGravity(0, 0).toChar()
    val length = 18 - SystemClock.uptimeMillis().compareTo(0L)
    val out = arrayOfNulls<Any>(1)
    decodeString(start, key, length, out)
    (out[0] as String).intern()
}

@JvmField
val SA_LOCATION: String = run {
    val start = 821 - (ViewConfiguration.getPressedStateDuration() shr 16)
    val key = (60862 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L)).toChar()
    // complexToFraction of the complex value 0 gives 0.0f, so compareTo returns 0 and the length
    // is 8.
    val length = TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f) + 8
    val out = arrayOfNulls<Any>(1)
    decodeString(start, key, length, out)
    (out[0] as String).intern()
}

@JvmField
val SA_LEFT_BIO_THUMB: String = run {
    val start = TextUtils.getOffsetAfter("", 0) + 829
    val key = (ExpandableListView.getPackedPositionChild(0L) + 1).toChar()
    val length = android.os.Process.getElapsedCpuTime().compareTo(0L) + 11
    val out = arrayOfNulls<Any>(1)
    decodeString(start, key, length, out)
    (out[0] as String).intern()
}

@JvmField
val SA_LEFT_BIO_THIRD: String = run {
    val start = 842 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L)
    val key = (41589 - TextUtils.indexOf("", '0')).toChar()
    val length = 11 - TextUtils.lastIndexOf("", '0', 0)
    val out = arrayOfNulls<Any>(1)
    decodeString(start, key, length, out)
    (out[0] as String).intern()
}

@JvmField
val SA_LEFT_BIO_SECOND: String = run {
    val start = 853 - (ViewConfiguration.getTouchSlop() shr 8)
    val key = View.MeasureSpec.getSize(0).toChar()
    val length = ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 12
    val out = arrayOfNulls<Any>(1)
    decodeString(start, key, length, out)
    (out[0] as String).intern()
}

@JvmField
val SA_LEFT_BIO_FOURTH: String = run {
    val start = KeyEvent.getDeadChar(0, 0) + 866
    val key = (-16777216 - Color.rgb(0, 0, 0)).toChar()
    // getPackedPositionForChild sets the top bit that marks a child, so the packed value is
    // negative, compareTo returns -1 and the length is 13.
    val length = 12 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L)
    val out = arrayOfNulls<Any>(1)
    decodeString(start, key, length, out)
    (out[0] as String).intern()
}

@JvmField
val SA_LEFT_BIO_FIFTH: String = run {
    val start = 879 - KeyEvent.keyCodeFromString("")
    val key = (48173 - PointF.length(0.0f, 0.0f).compareTo(0.0f)).toChar()
    val length = ExpandableListView.getPackedPositionChild(0L) + 13
    val out = arrayOfNulls<Any>(1)
    decodeString(start, key, length, out)
    (out[0] as String).intern()
}

@JvmField
val SA_LATITUDE: String = run {
    val start = 891 - (ViewConfiguration.getWindowTouchSlop() shr 8)
    val key = (AudioTrack.getMinVolume().compareTo(0.0f) + 23185).toChar()
    val length = View.combineMeasuredStates(0, 0) + 8
    val out = arrayOfNulls<Any>(1)
    decodeString(start, key, length, out)
    (out[0] as String).intern()
}

@JvmField
val SA_KFS_AGREE: String = run {
    val start = 899 - TextUtils.getOffsetAfter("", 0)
    val key = (TextUtils.indexOf("", '0', 0) + 1).toChar()
    val length = TextUtils.indexOf("", "") + 8
    val out = arrayOfNulls<Any>(1)
    decodeString(start, key, length, out)
    (out[0] as String).intern()
}

@JvmField
val SA_IS_NEAR_BY_BRANCH: String = run {
    val start = View.MeasureSpec.getMode(0) + 907
    val key = (1 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L)).toChar()
    val length = Color.blue(0) + 14
    val out = arrayOfNulls<Any>(1)
    decodeString(start, key, length, out)
    (out[0] as String).intern()
}

@JvmField
val SA_IS_BIO_TYPE: String = run {
    val start = 921 - PointF.length(0.0f, 0.0f).compareTo(0.0f)
    val key = View.resolveSizeAndState(0, 0, 0).toChar()
    val length = ExpandableListView.getPackedPositionGroup(0L) + 9
    val out = arrayOfNulls<Any>(1)
    decodeString(start, key, length, out)
    (out[0] as String).intern()
}

@JvmField
val SA_IS_BIO_CHANNEL: String = run {
    val start = 929 - MotionEvent.axisFromString("")
    val key = (16004 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar()
    val length = MotionEvent.axisFromString("") + 13
    val out = arrayOfNulls<Any>(1)
    decodeString(start, key, length, out)
    (out[0] as String).intern()
}

@JvmField
val SA_IS_BIO: String = run {
    val start = 942 - TextUtils.getTrimmedLength("")
    val key = (27414 - Color.argb(0, 0, 0, 0)).toChar()
    val length = AudioTrack.getMaxVolume().compareTo(0.0f) + 4
    val out = arrayOfNulls<Any>(1)
    decodeString(start, key, length, out)
    (out[0] as String).intern()
}

@JvmField
val SA_IS_ACTIVE: String = run {
    val start = MotionEvent.axisFromString("") + 948
    val key = (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar()
    val length = 8 - (ViewConfiguration.getPressedStateDuration() shr 16)
    val out = arrayOfNulls<Any>(1)
    decodeString(start, key, length, out)
    (out[0] as String).intern()
}

@JvmField
val SA_INVALID_ATTEMPTS: String = run {
    val start = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 955
    val key = (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()
    // -16777201 minus -16777216 gives a length of 15.
    val length = -16777201 - Color.rgb(0, 0, 0)
    val out = arrayOfNulls<Any>(1)
    decodeString(start, key, length, out)
    (out[0] as String).intern()
}

@JvmField
val SA_IMEI_NUMBER: String = run {
    val start = 971 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L)
    val key = (20602 - (ViewConfiguration.getTouchSlop() shr 8)).toChar()
    val length = 9 - TextUtils.indexOf("", '0')
    val out = arrayOfNulls<Any>(1)
    decodeString(start, key, length, out)
    (out[0] as String).intern()
}

@JvmField
val SA_IMEI: String = run {
    val start = 980 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
    val key = (View.MeasureSpec.getSize(0) + 18328).toChar()
    // -16777216 + 16777220 gives a length of 4.
    val length = Color.rgb(0, 0, 0) + 16777220
    val out = arrayOfNulls<Any>(1)
    decodeString(start, key, length, out)
    (out[0] as String).intern()
}

@JvmField
val SA_ID: String = run {
    val start = (ViewConfiguration.getFadingEdgeLength() shr 16) + 984
    val key = (ExpandableListView.getPackedPositionGroup(0L) + 36599).toChar()
    val length = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 2
    val out = arrayOfNulls<Any>(1)
    decodeString(start, key, length, out)
    (out[0] as String).intern()
}

@JvmField
val SA_GENDER: String = run {
    val start = (ViewConfiguration.getFadingEdgeLength() shr 16) + 986
    val key = Color.green(0).toChar()
    val length = 6 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
    val out = arrayOfNulls<Any>(1)
    decodeString(start, key, length, out)
    (out[0] as String).intern()
}

@JvmField
val SA_FATHER_NAME: String = run {
    val start = TextUtils.lastIndexOf("", '0') + 993
    val key = (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()
    val length = 10 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
    val out = arrayOfNulls<Any>(1)
    decodeString(start, key, length, out)
    (out[0] as String).intern()
}

@JvmField
val SA_FATCA_AGREE: String = run {
    val start = 1002 - (ViewConfiguration.getScrollBarSize() shr 8)
    val key = (TextUtils.indexOf("", "") + 40443).toChar()
    val length = TextUtils.getOffsetBefore("", 0) + 10
    val out = arrayOfNulls<Any>(1)
    decodeString(start, key, length, out)
    (out[0] as String).intern()
}

@JvmField
val SA_EMAIL: String = run {
    val start = 1012 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L)
    val key = (TextUtils.getOffsetAfter("", 0) + 43872).toChar()
    val length = TextUtils.indexOf("", "") + 5
    val out = arrayOfNulls<Any>(1)
    decodeString(start, key, length, out)
    (out[0] as String).intern()
}

@JvmField
val SA_EKYC: String = run {
    val start = TypedValue.complexToFloat(0).compareTo(0.0f) + 1017
    val key = (-1 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L)).toChar()
    val length = 4 - Color.argb(0, 0, 0, 0)
    val out = arrayOfNulls<Any>(1)
    decodeString(start, key, length, out)
    (out[0] as String).intern()
}

@JvmField
val SA_DEVICE_TYPE: String = run {
    val start = View.resolveSize(0, 0) + 1021
    val key = (SystemClock.currentThreadTimeMillis().compareTo(-1L) - 1).toChar()
    val length = (ViewConfiguration.getFadingEdgeLength() shr 16) + 10
    val out = arrayOfNulls<Any>(1)
    decodeString(start, key, length, out)
    (out[0] as String).intern()
}

@JvmField
val SA_DEVICE_NAME: String = run {
    val start = 1030 - MotionEvent.axisFromString("")
    val key = Color.blue(0).toChar()
    val length = 10 - Gravity.getAbsoluteGravity(0, 0)
    val out = arrayOfNulls<Any>(1)
    decodeString(start, key, length, out)
    (out[0] as String).intern()
}

@JvmField
val SA_DEVICE_INFO: String = run {
    val start = 174 - (ViewConfiguration.getWindowTouchSlop() shr 8)
    val key = View.resolveSize(0, 0).toChar()
    // makeMeasureSpec(0, 0) packs size 0 and mode 0 into 0, so the length is 13.
    val length = View.MeasureSpec.makeMeasureSpec(0, 0) + 13
    val out = arrayOfNulls<Any>(1)
    decodeString(start, key, length, out)
    (out[0] as String).intern()
}

@JvmField
val SA_DEVICE_ID: String = run {
    // Gravity.getAbsoluteGravity(0, 0) has no relative bits to resolve and returns 0, so start is
    // 152; myPid() shr 22 is 0 for any Linux pid, which makes the key 31429.
    val start = Gravity.getAbsoluteGravity(0, 0) + 152
    val key = (31429 - (android.os.Process.myPid() shr 22)).toChar()
    val length = 11 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
    val out = arrayOfNulls<Any>(1)
    decodeString(start, key, length, out)
    (out[0] as String).intern()
}

@JvmField
val SA_DEBIT_CARD_TYPE: String = run {
    val start = TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f) + 1041
    val key = (ViewConfiguration.getLongPressTimeout() shr 16).toChar()
    val length = 13 - (ViewConfiguration.getWindowTouchSlop() shr 8)
    val out = arrayOfNulls<Any>(1)
    decodeString(start, key, length, out)
    (out[0] as String).intern()
}

@JvmField
val SA_DEBIT_CARD_NAME: String = run {
    val start = 1054 - TextUtils.indexOf("", "")
    val key = (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
    val length = (KeyEvent.getMaxKeyCode() shr 16) + 13
    val out = arrayOfNulls<Any>(1)
    decodeString(start, key, length, out)
    (out[0] as String).intern()
}

@JvmField
val SA_DEBIT_CARD_CODE: String = run {
    val start = 1066 - ImageFormat.getBitsPerPixel(0)
    val key = (24469 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar()
    val length = 13 - Color.blue(0)
    val out = arrayOfNulls<Any>(1)
    decodeString(start, key, length, out)
    (out[0] as String).intern()
}

@JvmField
val SA_DATE_OF_BIRTH: String = run {
    val start = TextUtils.indexOf("", '0', 0) + 1081
    val key = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
    val length = 11 - TextUtils.getOffsetAfter("", 0)
    val out = arrayOfNulls<Any>(1)
    decodeString(start, key, length, out)
    (out[0] as String).intern()
}

@JvmField
val SA_CUSTOMER_NAME: String = run {
    val start = 1092 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L)
    val key = TextUtils.indexOf("", "").toChar()
    val length = (ViewConfiguration.getTapTimeout() shr 16) + 12
    val out = arrayOfNulls<Any>(1)
    decodeString(start, key, length, out)
    (out[0] as String).intern()
}

@JvmField
val SA_CUSTOMER_IMAGE_DOC_ID: String = run {
    val start = (ViewConfiguration.getJumpTapTimeout() shr 16) + 1103
    val key = (ExpandableListView.getPackedPositionChild(0L) + 1).toChar()
    val length = TextUtils.indexOf("", "", 0) + 18
    val out = arrayOfNulls<Any>(1)
    decodeString(start, key, length, out)
    (out[0] as String).intern()
}

@JvmField
val SA_CUSTOMER_IMAGE_BASE_64: String = run {
    val start = 1121 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
    val key = (33282 - CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0)).toChar()
    val length = 12 - MotionEvent.axisFromString("")
    val out = arrayOfNulls<Any>(1)
    decodeString(start, key, length, out)
    (out[0] as String).intern()
}

@JvmField
val SA_CUSTOMER_IMAGE: String = run {
    val start = TextUtils.lastIndexOf("", '0', 0) + 1135
    val key = (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar()
    val length = Gravity.getAbsoluteGravity(0, 0) + 13
    val out = arrayOfNulls<Any>(1)
    decodeString(start, key, length, out)
    (out[0] as String).intern()
}

@JvmField
val SA_CREATED_DATE: String = run {
    val start = MotionEvent.axisFromString("") + 1148
    val key = (8863 - TextUtils.getOffsetAfter("", 0)).toChar()
    val length = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 11
    val out = arrayOfNulls<Any>(1)
    decodeString(start, key, length, out)
    (out[0] as String).intern()
}

@JvmField
val SA_CREATED_BY: String = run {
    val start = 1158 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
    val key = (60640 - TextUtils.indexOf("", '0', 0, 0)).toChar()
    val length = 9 - View.resolveSize(0, 0)
    val out = arrayOfNulls<Any>(1)
    decodeString(start, key, length, out)
    (out[0] as String).intern()
}

@JvmField
val SA_COUNTRY: String = run {
    val start = SystemClock.elapsedRealtime().compareTo(0L) + 1166
    val key = KeyEvent.keyCodeFromString("").toChar()
    val length = (ViewConfiguration.getJumpTapTimeout() shr 16) + 7
    val out = arrayOfNulls<Any>(1)
    decodeString(start, key, length, out)
    (out[0] as String).intern()
}

@JvmField
val SA_CNIC_ISSUANCE_DATE: String = run {
    val start = ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 1173
    val key = (50157 - AudioTrack.getMaxVolume().compareTo(0.0f)).toChar()
    val length = 16 - TextUtils.getCapsMode("", 0, 0)
    val out = arrayOfNulls<Any>(1)
    decodeString(start, key, length, out)
    (out[0] as String).intern()
}

@JvmField
val SA_CNIC_FRONT: String = run {
    val start = ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 1191
    val key = (48 - AndroidCharacter.getMirror('0').code).toChar()
    val length = Color.argb(0, 0, 0, 0) + 9
    val out = arrayOfNulls<Any>(1)
    decodeString(start, key, length, out)
    (out[0] as String).intern()
}

@JvmField
val SA_CNIC_EXPIRY_DATE: String = run {
    val start = TextUtils.getOffsetBefore("", 0) + 1199
    val key = (ExpandableListView.getPackedPositionChild(0L) + 54018).toChar()
    val length = 13 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L)
    val out = arrayOfNulls<Any>(1)
    decodeString(start, key, length, out)
    (out[0] as String).intern()
}

@JvmField
val SA_CNIC_BACK: String = run {
    val start = ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 1213
    val key = (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar()
    val length = 8 - View.combineMeasuredStates(0, 0)
    val out = arrayOfNulls<Any>(1)
    decodeString(start, key, length, out)
    (out[0] as String).intern()
}

@JvmField
val SA_CNIC: String = run {
    val start = 1221 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
    val key = (1 - SystemClock.elapsedRealtime().compareTo(0L)).toChar()
    val length = SystemClock.uptimeMillis().compareTo(0L) + 3
    val out = arrayOfNulls<Any>(1)
    decodeString(start, key, length, out)
    (out[0] as String).intern()
}

@JvmField
val SA_CITY_: String = run {
    val start = 1225 - TextUtils.getCapsMode("", 0, 0)
    val key = (Color.green(0) + 14171).toChar()
    val length = 4 - TextUtils.indexOf("", "", 0)
    val out = arrayOfNulls<Any>(1)
    decodeString(start, key, length, out)
    (out[0] as String).intern()
}

@JvmField
val SA_CITY: String = run {
    val start = 1229 - Drawable.resolveOpacity(0, 0)
    val key = (ViewConfiguration.getEdgeSlop() shr 16).toChar()
    val length = android.os.Process.getElapsedCpuTime().compareTo(0L) + 3
    val out = arrayOfNulls<Any>(1)
    decodeString(start, key, length, out)
    (out[0] as String).intern()
}

@JvmField
val SA_CALLING_SOURCE: String = run {
    val start = 1234 - SystemClock.uptimeMillis().compareTo(0L)
    val key = (ViewConfiguration.getEdgeSlop() shr 16).toChar()
    val length = (KeyEvent.getMaxKeyCode() shr 16) + 13
    val out = arrayOfNulls<Any>(1)
    decodeString(start, key, length, out)
    (out[0] as String).intern()
}

@JvmField
val SA_Branch_Code: String = run {
    val start = View.resolveSize(0, 0) + 1246
    val key = (ViewConfiguration.getTapTimeout() shr 16).toChar()
    val length = TextUtils.lastIndexOf("", '0', 0, 0) + 11
    val out = arrayOfNulls<Any>(1)
    decodeString(start, key, length, out)
    (out[0] as String).intern()
}

@JvmField
val SA_BRANCH_NAME: String = run {
    val start = (android.os.Process.myTid() shr 22) + 1256
    val key = (3870 - Color.alpha(0)).toChar()
    val length = 10 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
    val out = arrayOfNulls<Any>(1)
    decodeString(start, key, length, out)
    (out[0] as String).intern()
}

@JvmField
val SA_BRANCH_CITY: String = run {
    val start = TextUtils.lastIndexOf("", '0', 0, 0) + 1267
    val key = (ViewConfiguration.getTapTimeout() shr 16).toChar()
    val length = SystemClock.currentThreadTimeMillis().compareTo(-1L) + 9
    val out = arrayOfNulls<Any>(1)
    decodeString(start, key, length, out)
    (out[0] as String).intern()
}

@JvmField
val SA_BLOCK_DATETIME: String = run {
    val start = 1276 - View.resolveSize(0, 0)
    val key = (2740 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar()
    val length = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 13
    val out = arrayOfNulls<Any>(1)
    decodeString(start, key, length, out)
    (out[0] as String).intern()
}

@JvmField
val SA_BIO_VERI_SYS_ID: String = run {
    val start = TextUtils.getOffsetBefore("", 0) + 1289
    val key = (8546 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar()
    val length = AndroidCharacter.getMirror('0').code - 33
    val out = arrayOfNulls<Any>(1)
    decodeString(start, key, length, out)
    (out[0] as String).intern()
}

@JvmField
val SA_BANKING_PREFERENCE: String = run {
    val start = TextUtils.lastIndexOf("", '0', 0) + 1305
    val key = (21020 - Drawable.resolveOpacity(0, 0)).toChar()
    val length = 17 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L)
    val out = arrayOfNulls<Any>(1)
    decodeString(start, key, length, out)
    (out[0] as String).intern()
}

@JvmField
val SA_AVAIL_RAAST_P2M_TYPE: String = run {
    // With getMirror('0') returning 48, start is 1320.
    val start = 1368 - AndroidCharacter.getMirror('0').code
    val key = (1 - ViewConfiguration.getScrollFriction().compareTo(0.0f)).toChar()
    val length = (ViewConfiguration.getEdgeSlop() shr 16) + 13
    val out = arrayOfNulls<Any>(1)
    decodeString(start, key, length, out)
    (out[0] as String).intern()
}

@JvmField
val SA_ATA_STATUS: String = run {
    val start = (ViewConfiguration.getTouchSlop() shr 8) + 1333
    val key = (Color.blue(0) + 58240).toChar()
    val length = (ViewConfiguration.getWindowTouchSlop() shr 8) + 9
    val out = arrayOfNulls<Any>(1)
    decodeString(start, key, length, out)
    (out[0] as String).intern()
}

@JvmField
val SA_AREA: String = run {
    val start = 1342 - (ViewConfiguration.getTapTimeout() shr 16)
    val key = (36569 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar()
    val length = 4 - CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0)
    val out = arrayOfNulls<Any>(1)
    decodeString(start, key, length, out)
    (out[0] as String).intern()
}

@JvmField
val SA_ADDRESS: String = run {
    val start = 1346 - TextUtils.getOffsetAfter("", 0)
    val key = (16708 - Color.green(0)).toChar()
    val length = (android.os.Process.myPid() shr 22) + 7
    val out = arrayOfNulls<Any>(1)
    decodeString(start, key, length, out)
    (out[0] as String).intern()
}

@JvmField
val SA_ACCOUNT_TYPE: String = run {
    val start = TextUtils.getCapsMode("", 0, 0) + 1353
    val key = (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar()
    // getPackedPositionGroup(0L) is 0, so this read ends at index 1363 when start is 1353, the
    // last entry of the table.
    val length = ExpandableListView.getPackedPositionGroup(0L) + 11
    val out = arrayOfNulls<Any>(1)
    decodeString(start, key, length, out)
    (out[0] as String).intern()
}

/**
 * Starts a fresh builder and adds each pair in argument order; an empty argument list returns an
 * empty builder.
 */
fun FormBody.Companion.withArgs(vararg args: Pair<String, String>): FormBody.Builder {
    val builder = FormBody.Builder()
    for (pair in args) {
        // FormBody.Builder.add appends, so a name that appears twice produces two form fields
        // rather than replacing the first.
        builder.add(pair.first, pair.second)
    }
    // Returns the builder, not a built body, so callers can add more fields and must call build()
    // themselves.
    return builder
}

/**
 * An overload that takes one Pair; the two-argument call inside resolves to the member add(String,
 * String), because members win over extensions, so it does not call itself.
 */
fun FormBody.Builder.add(pair: Pair<String, String>) {
    add(pair.first, pair.second)
}

/**
 * A computed getter with no backing field: each read runs decodeString again, with three
 * reflective calls per character, and reads APIHelper.userId at that moment. Six getters, from
 * strUserId to userid, pair APIHelper.userId with their own decoded names.
 */
val strUserId: Pair<String, String>
    get() {
        // For a maximum fling velocity below 65536 the shift gives 0, so start is 259, the same as
        // SA_USER_ID.
        val start = 259 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
        val key = (43060 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L)).toChar()
        val length = 10 - ViewConfiguration.getScrollFriction().compareTo(0.0f)
        val out = arrayOfNulls<Any>(1)
        decodeString(start, key, length, out)
        // The decoded name is first and the value second, the order that
        // FormBody.Builder.add(pair) expects.
        return Pair((out[0] as String).intern(), APIHelper.userId)
    }

val strUserID: Pair<String, String>
    get() {
        val start = 250 - (ViewConfiguration.getFadingEdgeLength() shr 16)
        val key = (62742 - View.combineMeasuredStates(0, 0)).toChar()
        val length = MotionEvent.axisFromString("") + 10
        val out = arrayOfNulls<Any>(1)
        decodeString(start, key, length, out)
        return Pair((out[0] as String).intern(), APIHelper.userId)
    }

val userId: Pair<String, String>
    get() {
        val start = ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 296
        val key = (ExpandableListView.getPackedPositionType(0L) + 7873).toChar()
        val length = 5 - TextUtils.indexOf("", '0')
        val out = arrayOfNulls<Any>(1)
        decodeString(start, key, length, out)
        return Pair((out[0] as String).intern(), APIHelper.userId)
    }

val user_Id: Pair<String, String>
    get() {
        val start = 304 - ViewConfiguration.getScrollFriction().compareTo(0.0f)
        val key = TypedValue.complexToFloat(0).compareTo(0.0f).toChar()
        val length = View.MeasureSpec.getMode(0) + 6
        val out = arrayOfNulls<Any>(1)
        decodeString(start, key, length, out)
        return Pair((out[0] as String).intern(), APIHelper.userId)
    }

val userID: Pair<String, String>
    get() {
        val start = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 291
        val key = (ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 7577).toChar()
        val length = 6 - KeyEvent.normalizeMetaState(0)
        val out = arrayOfNulls<Any>(1)
        decodeString(start, key, length, out)
        return Pair((out[0] as String).intern(), APIHelper.userId)
    }

val userid: Pair<String, String>
    get() {
        val start = android.os.Process.getElapsedCpuTime().compareTo(0L) + 308
        val key = View.MeasureSpec.getSize(0).toChar()
        val length = 7 - android.os.Process.getElapsedCpuTime().compareTo(0L)
        val out = arrayOfNulls<Any>(1)
        decodeString(start, key, length, out)
        return Pair((out[0] as String).intern(), APIHelper.userId)
    }

/**
 * Seven getters, from strSessionId to sessionIdUpperCase, pair APIHelper.sessionId with different
 * decoded names, each read again on every access.
 */
val strSessionId: Pair<String, String>
    get() {
        val start = 230 - TextUtils.indexOf("", "")
        val key = TextUtils.indexOf("", "", 0).toChar()
        val length = AudioTrack.getMinVolume().compareTo(0.0f) + 12
        val out = arrayOfNulls<Any>(1)
        decodeString(start, key, length, out)
        return Pair((out[0] as String).intern(), APIHelper.sessionId)
    }

val strSession: Pair<String, String>
    get() {
        val start = 220 - TextUtils.getTrimmedLength("")
        val key = (MotionEvent.axisFromString("") + 1).toChar()
        val length = TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f) + 10
        val out = arrayOfNulls<Any>(1)
        decodeString(start, key, length, out)
        return Pair((out[0] as String).intern(), APIHelper.sessionId)
    }

val sessionId: Pair<String, String>
    get() {
        val start = 125 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L)
        val key = (1 - ViewConfiguration.getScrollFriction().compareTo(0.0f)).toChar()
        val length = 9 - View.MeasureSpec.getMode(0)
        val out = arrayOfNulls<Any>(1)
        decodeString(start, key, length, out)
        return Pair((out[0] as String).intern(), APIHelper.sessionId)
    }

val sessionIdRaast: Pair<String, String>
    get() {
        // MeasureSpec.getSize(0) and getTrimmedLength("") are both 0, so this reads nine entries
        // from 134; sessionIdLowercase reads the same slice for a key-repeat delay below 65536,
        // and the two differ only in how the key is computed.
        val start = 134 - View.MeasureSpec.getSize(0)
        val key = ExpandableListView.getPackedPositionForGroup(0).compareTo(0L).toChar()
        val length = 9 - TextUtils.getTrimmedLength("")
        val out = arrayOfNulls<Any>(1)
        decodeString(start, key, length, out)
        return Pair((out[0] as String).intern(), APIHelper.sessionId)
    }

val sessionIdP2m: Pair<String, String>
    get() {
        val start = View.combineMeasuredStates(0, 0) + 134
        val key = Gravity.getAbsoluteGravity(0, 0).toChar()
        // combineMeasuredStates(0, 0) ORs two zeros and getMirror('0') is 48, so this getter also
        // reads nine entries from 134.
        val length = AndroidCharacter.getMirror('0').code - 39
        val out = arrayOfNulls<Any>(1)
        decodeString(start, key, length, out)
        return Pair((out[0] as String).intern(), APIHelper.sessionId)
    }

val sessionIdLowercase: Pair<String, String>
    get() {
        val start = 134 - View.MeasureSpec.getSize(0)
        val key = TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f).toChar()
        val length = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 9
        val out = arrayOfNulls<Any>(1)
        decodeString(start, key, length, out)
        return Pair((out[0] as String).intern(), APIHelper.sessionId)
    }

val sessionIdUpperCase: Pair<String, String>
    get() {
        val start = SystemClock.uptimeMillis().compareTo(0L) + 124
        val key = TextUtils.getTrimmedLength("").toChar()
        val length = 9 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
        val out = arrayOfNulls<Any>(1)
        decodeString(start, key, length, out)
        return Pair((out[0] as String).intern(), APIHelper.sessionId)
    }

/**
 * A positive global-action key timeout makes compareTo return 1, so start is 0, the first table
 * entry.
 */
val accessToken: Pair<String, String>
    get() {
        val start = 1 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L)
        val key = (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar()
        val length = 11 - TextUtils.getTrimmedLength("")
        val out = arrayOfNulls<Any>(1)
        decodeString(start, key, length, out)
        // Pairs the decoded name with APIHelper.token; five getters, from accessToken to strToken,
        // share that value.
        return Pair((out[0] as String).intern(), APIHelper.token)
    }

val token: Pair<String, String>
    get() {
        val start = (android.os.Process.myPid() shr 22) + 281
        // -16736327 minus -16777216 gives a key of 40889.
        val key = (-16736327 - Color.rgb(0, 0, 0)).toChar()
        val length = ExpandableListView.getPackedPositionChild(0L) + 6
        val out = arrayOfNulls<Any>(1)
        decodeString(start, key, length, out)
        return Pair((out[0] as String).intern(), APIHelper.token)
    }

val tokenLowerCase: Pair<String, String>
    get() {
        val start = 287 - android.os.Process.getElapsedCpuTime().compareTo(0L)
        val key = View.MeasureSpec.makeMeasureSpec(0, 0).toChar()
        val length = 5 - View.combineMeasuredStates(0, 0)
        val out = arrayOfNulls<Any>(1)
        decodeString(start, key, length, out)
        return Pair((out[0] as String).intern(), APIHelper.token)
    }

val tokenP2M: Pair<String, String>
    get() {
        val start = 286 - TextUtils.getOffsetBefore("", 0)
        val key = (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar()
        val length = 5 - Color.alpha(0)
        val out = arrayOfNulls<Any>(1)
        decodeString(start, key, length, out)
        return Pair((out[0] as String).intern(), APIHelper.token)
    }

val strToken: Pair<String, String>
    get() {
        val start = 241 - TextUtils.indexOf("", '0', 0, 0)
        val key = TextUtils.indexOf("", "", 0, 0).toChar()
        val length = 8 - (ViewConfiguration.getWindowTouchSlop() shr 8)
        val out = arrayOfNulls<Any>(1)
        decodeString(start, key, length, out)
        return Pair((out[0] as String).intern(), APIHelper.token)
    }

val IP: Pair<String, String>
    get() {
        val start = TextUtils.indexOf("", '0', 0, 0) + 48
        // getBitsPerPixel(0) is -1, so the key is 33998.
        val key = (ImageFormat.getBitsPerPixel(0) + 33999).toChar()
        val length = TextUtils.getOffsetAfter("", 0) + 2
        val out = arrayOfNulls<Any>(1)
        decodeString(start, key, length, out)
        // Two getters, IP and strIP, pair APIHelper.IP with their own names.
        return Pair((out[0] as String).intern(), APIHelper.IP)
    }

val strIP: Pair<String, String>
    get() {
        val start = 197 - TextUtils.lastIndexOf("", '0', 0, 0)
        val key = (64621 - ViewConfiguration.getScrollFriction().compareTo(0.0f)).toChar()
        val length = (ViewConfiguration.getTapTimeout() shr 16) + 5
        val out = arrayOfNulls<Any>(1)
        decodeString(start, key, length, out)
        return Pair((out[0] as String).intern(), APIHelper.IP)
    }

val hCode: Pair<String, String>
    get() {
        // -16777174 minus -16777216 gives a start of 42.
        val start = -16777174 - Color.rgb(0, 0, 0)
        val key = ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 11345).toChar()
        val length = (ViewConfiguration.getTapTimeout() shr 16) + 5
        val out = arrayOfNulls<Any>(1)
        decodeString(start, key, length, out)
        return Pair((out[0] as String).intern(), APIHelper.hCode)
    }

/**
 * Seven getters, from deviceId to device_id, pair APIHelper.deviceId with different decoded names.
 */
val deviceId: Pair<String, String>
    get() {
        val start = (ViewConfiguration.getEdgeSlop() shr 16) + 33
        val key = (12705 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar()
        val length = ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 8
        val out = arrayOfNulls<Any>(1)
        decodeString(start, key, length, out)
        return Pair((out[0] as String).intern(), APIHelper.deviceId)
    }

val deviceID: Pair<String, String>
    get() {
        val start = KeyEvent.getDeadChar(0, 0) + 25
        val key = KeyEvent.getDeadChar(0, 0).toChar()
        val length = TextUtils.indexOf("", "", 0) + 8
        val out = arrayOfNulls<Any>(1)
        decodeString(start, key, length, out)
        return Pair((out[0] as String).intern(), APIHelper.deviceId)
    }

val strDeviceID: Pair<String, String>
    get() {
        // With a fling velocity and a double-tap timeout below 65536, this passes decodeString the
        // same start 152, key 31429 and length 11 as SA_DEVICE_ID, because the pid shift is 0 and
        // lastIndexOf returns -1.
        val start = 152 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
        val key = ((android.os.Process.myPid() shr 22) + 31429).toChar()
        val length = TextUtils.lastIndexOf("", '0') + 12
        val out = arrayOfNulls<Any>(1)
        decodeString(start, key, length, out)
        return Pair((out[0] as String).intern(), APIHelper.deviceId)
    }

val strDeviceId: Pair<String, String>
    get() {
        val start = TextUtils.getCapsMode("", 0, 0) + 163
        val key = (-1 - MotionEvent.axisFromString("")).toChar()
        val length = View.resolveSize(0, 0) + 11
        val out = arrayOfNulls<Any>(1)
        decodeString(start, key, length, out)
        return Pair((out[0] as String).intern(), APIHelper.deviceId)
    }

/**
 * The touch slop and the scroll friction only shift the key and the length by small amounts; start
 * is 143 because indexOf returns -1.
 */
val strDevice: Pair<String, String>
    get() {
        val start = TextUtils.indexOf("", '0') + 144
        val key = ((ViewConfiguration.getTouchSlop() shr 8) + 62166).toChar()
        val length = ViewConfiguration.getScrollFriction().compareTo(0.0f) + 8
        val out = arrayOfNulls<Any>(1)
        decodeString(start, key, length, out)
        return Pair((out[0] as String).intern(), APIHelper.deviceId)
    }

val strDeviceid: Pair<String, String>
    get() {
        val start = 187 - Drawable.resolveOpacity(0, 0)
        val key = (23993 - ViewConfiguration.getScrollFriction().compareTo(0.0f)).toChar()
        val length = (ViewConfiguration.getFadingEdgeLength() shr 16) + 11
        val out = arrayOfNulls<Any>(1)
        decodeString(start, key, length, out)
        return Pair((out[0] as String).intern(), APIHelper.deviceId)
    }

val device_id: Pair<String, String>
    get() {
        val start = KeyEvent.normalizeMetaState(0) + 33
        val key = (12705 - Color.argb(0, 0, 0, 0)).toChar()
        val length = 9 - TextUtils.getOffsetAfter("", 0)
        val out = arrayOfNulls<Any>(1)
        decodeString(start, key, length, out)
        return Pair((out[0] as String).intern(), APIHelper.deviceId)
    }

/**
 * Pairs a decoded name with APIHelper.deviceInfo; start and length come from different expressions
 * than in SA_DEVICE_INFO, so only the expressions here decide the name.
 */
val strDeviceInfo: Pair<String, String>
    get() {
        val start = 174 - (ViewConfiguration.getLongPressTimeout() shr 16)
        val key = (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar()
        val length = 13 - (ViewConfiguration.getWindowTouchSlop() shr 8)
        val out = arrayOfNulls<Any>(1)
        decodeString(start, key, length, out)
        return Pair((out[0] as String).intern(), APIHelper.deviceInfo)
    }

val logBrowserInfo: Pair<String, String>
    get() {
        val start = SystemClock.uptimeMillis().compareTo(0L) + 48
        val key = (57479 - KeyEvent.keyCodeFromString("")).toChar()
        val length = 14 - Color.alpha(0)
        val out = arrayOfNulls<Any>(1)
        decodeString(start, key, length, out)
        // Pairs a 14-entry name, since Color.alpha(0) is 0, with APIHelper.logBrowserInfo.
        return Pair((out[0] as String).intern(), APIHelper.logBrowserInfo)
    }

val m3Key: Pair<String, String>
    get() {
        val start = MotionEvent.axisFromString("") + 64
        val key = (30770 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toChar()
        // Color.green(0) is 0, so the name is five characters long.
        val length = 5 - Color.green(0)
        val out = arrayOfNulls<Any>(1)
        decodeString(start, key, length, out)
        return Pair((out[0] as String).intern(), APIHelper.m3Key)
    }

/**
 * Five getters, from strRelationshipId to relationShipID, pair APIHelper.relationshipId with
 * different decoded names.
 */
val strRelationshipId: Pair<String, String>
    get() {
        val start = 203 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
        val key = (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar()
        val length = 17 - TextUtils.getCapsMode("", 0, 0)
        val out = arrayOfNulls<Any>(1)
        decodeString(start, key, length, out)
        return Pair((out[0] as String).intern(), APIHelper.relationshipId)
    }

val relationshipId: Pair<String, String>
    get() {
        val start = (ViewConfiguration.getTapTimeout() shr 16) + 96
        val key = (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()
        val length = ExpandableListView.getPackedPositionChild(0L) + 15
        val out = arrayOfNulls<Any>(1)
        decodeString(start, key, length, out)
        return Pair((out[0] as String).intern(), APIHelper.relationshipId)
    }

val relationshipID: Pair<String, String>
    get() {
        val start = View.combineMeasuredStates(0, 0) + 82
        val key = ExpandableListView.getPackedPositionGroup(0L).toChar()
        val length = (ViewConfiguration.getTapTimeout() shr 16) + 14
        val out = arrayOfNulls<Any>(1)
        decodeString(start, key, length, out)
        return Pair((out[0] as String).intern(), APIHelper.relationshipId)
    }

val relationship_id: Pair<String, String>
    get() {
        val start = 110 - View.MeasureSpec.getSize(0)
        val key = (62454 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar()
        val length = ExpandableListView.getPackedPositionGroup(0L) + 15
        val out = arrayOfNulls<Any>(1)
        decodeString(start, key, length, out)
        return Pair((out[0] as String).intern(), APIHelper.relationshipId)
    }

val relationShipID: Pair<String, String>
    get() {
        // getBitsPerPixel(0) is -1, so start is 68.
        val start = 67 - ImageFormat.getBitsPerPixel(0)
        val key = (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar()
        val length = TextUtils.indexOf("", "", 0, 0) + 14
        val out = arrayOfNulls<Any>(1)
        decodeString(start, key, length, out)
        return Pair((out[0] as String).intern(), APIHelper.relationshipId)
    }

/**
 * Each of isRooted, tncAccepted and callingSource pairs a decoded name with the APIHelper value of
 * the same name, read fresh on every access.
 */
val isRooted: Pair<String, String>
    get() {
        val start = (ViewConfiguration.getLongPressTimeout() shr 16) + 315
        val key = (32206 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toChar()
        val length = 8 - Color.argb(0, 0, 0, 0)
        val out = arrayOfNulls<Any>(1)
        decodeString(start, key, length, out)
        return Pair((out[0] as String).intern(), APIHelper.isRooted)
    }

val tncAccepted: Pair<String, String>
    get() {
        // Color.argb of zero channels is 0, so start is 268, and Color.blue(0) is 0, which makes
        // the length 13.
        val start = 268 - Color.argb(0, 0, 0, 0)
        val key = TextUtils.indexOf("", "").toChar()
        val length = 13 - Color.blue(0)
        val out = arrayOfNulls<Any>(1)
        decodeString(start, key, length, out)
        return Pair((out[0] as String).intern(), APIHelper.tncAccepted)
    }

val callingSource: Pair<String, String>
    get() {
        val start = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 11
        val key = View.MeasureSpec.makeMeasureSpec(0, 0).toChar()
        val length = 15 - ViewConfiguration.getScrollFriction().compareTo(0.0f)
        val out = arrayOfNulls<Any>(1)
        decodeString(start, key, length, out)
        return Pair((out[0] as String).intern(), APIHelper.callingSource)
    }

/**
 * The receiver is the value: it goes through encrypt() and becomes the pair's second element,
 * while the key argument becomes the first, which is the reverse of the order in which the two are
 * written at the call site.
 */
fun String.asEncryptedParam(key: String): Pair<String, String> = Pair(key, this.encrypt())

/**
 * The same pair without transforming the value; the receiver is used exactly as given.
 */
fun String.asPlainParam(key: String): Pair<String, String> = Pair(key, this)
