/*
 * Builds OkHttp form bodies and provides getters that each return a pair of a field name and the
 * current user id, session id, token or relationship id from APIHelper. Each getter rebuilds its
 * field name at run time with decodeCharXor or decodeLongXor, then interns it. The decoders do
 * most of their steps through methods that MethodLookup either returns from its cache or resolves,
 * and decodeCharXor also uses decodeName to build some of the member names it passes to
 * MethodLookup.resolve. Nearly every function also steps shared top-level counters, with no
 * synchronization, so their values depend on the order in which these functions run.
 */
package app.com.brd.data.repo

import android.graphics.Color
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.veldarex.shared.data.api.helper.APIHelper
import java.lang.reflect.Method
import okhttp3.FormBody
import app.reflect.CharIntHolder
import reflect.MethodLookup
import app.reflect.PairHolder

private val nameData: ByteArray? = byteArrayOf()
/**
 * decodeCharXor subtracts 3 from this to get each nameSeed, so with 3 every seed is 0 and
 * decodeName builds a one-byte name without reading nameData.
 */
private val nameOffset = 3
/**
 * The decoders step these two counters mod 128. They start at 0 and 1 and only ever have positive
 * constants added, so they stay in 0..127.
 */
private var decodeCounterA = 0
private var decodeCounterB = 1
/**
 * The form helpers and getters step these the same way, mod 128, keeping them in 0..127.
 */
private var counterA = 0
private var counterB = 1
/**
 * decodeCharXor combines these three masks with one fixed constant. Its result is cut to a Char,
 * so only the low 16 bits of each mask affect the decoded text.
 */
private var charMaskA = -6297239149566706418L
private var charMaskB = -1873447299
private var charMaskC = '\u767d'
/**
 * decodeLongXor XORs this with a fixed constant. Only the low 16 bits of that key survive the
 * later conversion to Char.
 */
private var longMask = -7882378753988487468L

/**
 * Returns the builder rather than a built body, so callers can still add fields before calling
 * build().
 */
fun FormBody.Companion.withArgs(vararg args: Pair<String, String>): FormBody.Builder {
    val builder = FormBody.Builder()
    for (pair in args) {
        counterA = (counterB + 71) % 128
        // Pairs are added in argument order, and a repeated name is appended as a separate field
        // rather than replacing the earlier one.
        builder.add(pair.first, pair.second)
        counterB = (counterA + 55) % 128
    }
    val next = counterA + 17
    counterB = next % 128
    // Opaque predicate over the flow counters
    if (next % 2 == 0) {
        throw NullPointerException()
    }
    return builder
}

/**
 * Adds a single pair, such as one returned by the getters below, to an existing builder.
 */
fun FormBody.Builder.add(pair: Pair<String, String>) {
    counterB = (counterA + 83) % 128
    add(pair.first, pair.second)
    counterA = (counterB + 13) % 128
}

/**
 * Every getter follows the same pattern: a decoder writes the field name into the one-slot out
 * array, the name is cast and interned, and it is paired with a value read from APIHelper at call
 * time.
 */
fun getStrUserId(): Pair<String, String> {
    val out = arrayOfNulls<Any>(1)
    decodeCharXor(charArrayOf(), charArrayOf(), (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
        1356188441 - (Process.myPid() shr 22), charArrayOf(), out)
    // Interning lets repeated calls share one String instance for each name.
    val name = (out[0] as String).intern()
    // The value is read on every call, so the pair reflects APIHelper's current userId rather than
    // an earlier one.
    val userId = APIHelper.userId
    val pair = Pair(name, userId)
    counterB = (counterA + 11) % 128
    return pair
}

fun getUserId(): Pair<String, String> {
    val out = arrayOfNulls<Any>(1)
    decodeCharXor(charArrayOf(), charArrayOf(), (TextUtils.getTrimmedLength("") + 16532).toChar(),
        View.MeasureSpec.getMode(0), charArrayOf(), out)
    val name = (out[0] as String).intern()
    val userId = APIHelper.userId
    val pair = Pair(name, userId)
    counterA = (counterB + 81) % 128
    return pair
}

fun getUserID(): Pair<String, String> {
    val out = arrayOfNulls<Any>(1)
    decodeCharXor(charArrayOf(), charArrayOf(), (31791 - TextUtils.indexOf("", '0', 0)).toChar(),
        TextUtils.indexOf("", "", 0), charArrayOf(), out)
    val name = (out[0] as String).intern()
    val userId = APIHelper.userId
    val pair = Pair(name, userId)
    val next = counterB + 121
    counterA = next % 128
    if (next % 2 != 0) {
        87 / 0
    }
    return pair
}

/**
 * Uses decodeLongXor, which takes only a seed and the source chars, instead of the key and table
 * form used by decodeCharXor.
 */
fun getUserid(): Pair<String, String> {
    val out = arrayOfNulls<Any>(1)
    decodeLongXor(33403 - TextUtils.getTrimmedLength(""), charArrayOf(), out)
    val name = (out[0] as String).intern()
    val userId = APIHelper.userId
    val pair = Pair(name, userId)
    counterB = (counterA + 45) % 128
    return pair
}

fun getUser_Id(): Pair<String, String> {
    val out = arrayOfNulls<Any>(1)
    decodeLongXor(37643 - ExpandableListView.getPackedPositionGroup(0L), charArrayOf(), out)
    val name = (out[0] as String).intern()
    val userId = APIHelper.userId
    val pair = Pair(name, userId)
    val next = counterB + 103
    counterA = next % 128
    if (next % 2 != 0) {
        throw NullPointerException()
    }
    return pair
}

fun getStrSessionId(): Pair<String, String> {
    val out = arrayOfNulls<Any>(1)
    val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
    // Maps the sign of the fraction to 1, 0 or -1. Converting -1 with toChar wraps it to 0xFFFF,
    // so a negative fraction yields that char as the key.
    val mask = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toChar()
    decodeCharXor(charArrayOf(), charArrayOf(), mask, ViewConfiguration.getFadingEdgeLength() shr 16,
        charArrayOf(), out)
    val name = (out[0] as String).intern()
    // Read at call time, like the user id, so a changed session is picked up on the next call.
    val sessionId = APIHelper.sessionId
    val pair = Pair(name, sessionId)
    counterB = (counterA + 99) % 128
    return pair
}

fun getSessionIdUpperCase(): Pair<String, String> {
    val out = arrayOfNulls<Any>(1)
    decodeLongXor(50706 - TextUtils.indexOf("", '0'), charArrayOf(), out)
    val name = (out[0] as String).intern()
    val sessionId = APIHelper.sessionId
    val pair = Pair(name, sessionId)
    val next = counterA + 57
    counterB = next % 128
    if (next % 2 == 0) {
        throw NullPointerException()
    }
    return pair
}

fun getSessionId(): Pair<String, String> {
    val out = arrayOfNulls<Any>(1)
    decodeLongXor(MotionEvent.axisFromString("") + 13568, charArrayOf(), out)
    val name = (out[0] as String).intern()
    val sessionId = APIHelper.sessionId
    val pair = Pair(name, sessionId)
    val next = counterA + 41
    counterB = next % 128
    if (next % 2 == 0) {
        throw NullPointerException()
    }
    return pair
}

fun getToken(): Pair<String, String> {
    val out = arrayOfNulls<Any>(1)
    decodeCharXor(charArrayOf(), charArrayOf(), (12350 - (KeyEvent.getMaxKeyCode() shr 16)).toChar(),
        -984562913 - ExpandableListView.getPackedPositionChild(0L), charArrayOf(), out)
    val name = (out[0] as String).intern()
    // The token getters differ only in which decoder seed produces the field name. Each returns
    // the same APIHelper.token value.
    val token = APIHelper.token
    val pair = Pair(name, token)
    counterB = (counterA + 121) % 128
    return pair
}

fun getTokenLowerCase(): Pair<String, String> {
    val out = arrayOfNulls<Any>(1)
    decodeCharXor(charArrayOf(), charArrayOf(), (5505 - KeyEvent.keyCodeFromString("")).toChar(),
        (Process.myPid() shr 22) - 1158924939, charArrayOf(), out)
    val name = (out[0] as String).intern()
    val token = APIHelper.token
    val pair = Pair(name, token)
    val next = counterA + 121
    counterB = next % 128
    if (next % 2 == 0) {
        throw NullPointerException()
    }
    return pair
}

fun getStrToken(): Pair<String, String> {
    val out = arrayOfNulls<Any>(1)
    decodeCharXor(charArrayOf(), charArrayOf(), TextUtils.getCapsMode("", 0, 0).toChar(),
        ViewConfiguration.getMaximumFlingVelocity() shr 16, charArrayOf(), out)
    val name = (out[0] as String).intern()
    val token = APIHelper.token
    val pair = Pair(name, token)
    val next = counterB + 97
    counterA = next % 128
    if (next % 2 != 0) {
        throw NullPointerException()
    }
    return pair
}

fun getRelationshipId(): Pair<String, String> {
    val out = arrayOfNulls<Any>(1)
    decodeCharXor(charArrayOf(), charArrayOf(),
        (44749 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar(),
        ViewConfiguration.getMaximumDrawingCacheSize() shr 24, charArrayOf(), out)
    val name = (out[0] as String).intern()
    // Pairs the decoded name with APIHelper.relationshipId, read at call time.
    val relationshipId = APIHelper.relationshipId
    val pair = Pair(name, relationshipId)
    val next = counterA + 61
    counterB = next % 128
    if (next % 2 == 0) {
        throw NullPointerException()
    }
    return pair
}

// Rebuilds an encoded string; each step is resolved and invoked reflectively
private fun decodeLongXor(seed: Int, source: CharArray, out: Array<Any?>) {
    // The holder carries the seed and the loop index into every reflective step. The same holder
    // object is passed for both object parameters.
    val holder = PairHolder()
    holder.seed = seed
    val length = source.size
    val values = LongArray(length)
    holder.index = 0
    // Nothing in this loop assigns holder.index, so it advances only if the second invoked method
    // changes it.
    while (holder.index < source.size) {
        decodeCounterB = (decodeCounterA + 37) % 128
        val position = holder.index
        val ch = source[holder.index]
        val decoded = try {
            // Looks the method up in the cache by its id first and resolves it only when the cache
            // returns null.
            var method = MethodLookup.cached(-80743950)
            if (method == null) {
                method = MethodLookup.resolve(36 - View.getDefaultSize(0, 0), 6 - Color.red(0),
                    (36910 - ExpandableListView.getPackedPositionType(0L)).toChar(), 1162056812, false, "",
                    arrayOf(Int::class.javaPrimitiveType, Any::class.java, Any::class.java))
            }
            (method as Method).invoke(null, ch.code, holder, holder) as Long
        } catch (e: Throwable) {
            // Method.invoke wraps any exception thrown by the target in an
            // InvocationTargetException. Rethrowing its cause surfaces the target's own exception.
            throw e.cause ?: e
        }
        // Each decoded value is XORed with the key formed from longMask and the constant before it
        // is stored.
        values[position] = decoded xor (longMask xor 0x2513b1a0286094e7L)
        try {
            var method = MethodLookup.cached(2115236661)
            if (method == null) {
                method = MethodLookup.resolve(ExpandableListView.getPackedPositionType(0L) + 30,
                    5 - ExpandableListView.getPackedPositionChild(0L),
                    (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(), -1065380181, false, "",
                    arrayOf(Any::class.java, Any::class.java))
            }
            (method as Method).invoke(null, holder, holder)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }

    // In the second pass the stored values become characters. As in the first pass, holder.index
    // is not assigned inside the loop.
    val chars = CharArray(length)
    holder.index = 0
    while (holder.index < source.size) {
        decodeCounterA = (decodeCounterB + 101) % 128
        // toInt().toChar() keeps only the low 16 bits of each long.
        chars[holder.index] = values[holder.index].toInt().toChar()
        try {
            var method = MethodLookup.cached(2115236661)
            if (method == null) {
                method = MethodLookup.resolve(30 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                    6 - (ViewConfiguration.getScrollBarSize() shr 8),
                    (-16777216 - Color.rgb(0, 0, 0)).toChar(), -1065380181, false, "",
                    arrayOf(Any::class.java, Any::class.java))
            }
            (method as Method).invoke(null, holder, holder)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    out[0] = String(chars)
}

// Rebuilds an encoded string from a key and a mixing table; each step is resolved and invoked reflectively
private fun decodeCharXor(key: CharArray, source: CharArray, dataKE: Char, ivHex: Int, table: CharArray, out: Array<Any?>) {
    // Works on copies of key and table, so the caller's arrays are not changed by the mutations in
    // the loop below.
    val holder = CharIntHolder()
    val keyCopy = CharArray(key.size)
    val tableCopy = CharArray(table.size)
    key.copyInto(keyCopy, 0, 0, key.size)
    table.copyInto(tableCopy, 0, 0, table.size)
    // Mixes dataKE into the first key char and shifts the third table char by ivHex before the
    // loop starts. This requires key to have at least one char and table at least three.
    keyCopy[0] = (keyCopy[0].code xor dataKE.code).toChar()
    tableCopy[2] = (tableCopy[2].code + ivHex).toChar()
    val result = CharArray(source.size)
    holder.index = 0
    while (holder.index < source.size) {
        decodeCounterA = (decodeCounterB + 61) % 128
        // Both indexes come from invoked methods that receive the holder. They are used directly
        // to index tableCopy and keyCopy, so they must fall within those arrays.
        val tableIndex = try {
            var method = MethodLookup.cached(-616750766)
            if (method == null) {
                val scrollFriction = ViewConfiguration.getScrollFriction()
                val nameSeed = (nameOffset - 3).toByte()
                method = MethodLookup.resolve(361 - TextUtils.lastIndexOf("", '0', 0),
                    (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 5,
                    (48927 - (Process.myPid() shr 22)).toChar(), 1699824844, false,
                    decodeName(nameSeed, nameSeed, (nameSeed - 1).toByte()),
                    arrayOf(Any::class.java))
            }
            (method as Method).invoke(null, holder) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val keyIndex = try {
            var method = MethodLookup.cached(-2127209001)
            if (method == null) {
                method = MethodLookup.resolve(KeyEvent.getDeadChar(0, 0) + 60,
                    6 - TextUtils.indexOf("", "", 0, 0),
                    (TextUtils.getCapsMode("", 0, 0) + 43249).toChar(), 1062811721, false, "",
                    arrayOf(Any::class.java))
            }
            (method as Method).invoke(null, holder) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // Cycles through key positions 0 to 3, so the key needs at least as many chars as min(4,
        // source.size).
        val mixed = keyCopy[holder.index % 4].code * 32718
        val tableChar = tableCopy[tableIndex]
        try {
            var method = MethodLookup.cached(1900689338)
            if (method == null) {
                val nameSeed = (nameOffset - 3).toByte()
                method = MethodLookup.resolve(374 - View.MeasureSpec.makeMeasureSpec(0, 0),
                    6 - (ViewConfiguration.getTapTimeout() shr 16),
                    (KeyEvent.normalizeMetaState(0) + 58976).toChar(), -819572188, false,
                    decodeName(14.toByte(), nameSeed, (nameSeed - 1).toByte()),
                    arrayOf(Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
            }
            (method as Method).invoke(null, holder, mixed, tableChar.code)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // Scales the key char at keyIndex by the same 32718 factor before passing it, together
        // with the table char, to the replacing method.
        val keyMixed = keyCopy[keyIndex].code * 32718
        val nextTableChar = tableCopy[tableIndex]
        val replaced = try {
            var method = MethodLookup.cached(622277679)
            if (method == null) {
                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val nameSeed = (nameOffset - 3).toByte()
                method = MethodLookup.resolve(448 - (ViewConfiguration.getPressedStateDuration() shr 16),
                    (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 6,
                    (MotionEvent.axisFromString("") + 59492).toChar(), -1686416975, false,
                    decodeName(13.toByte(), nameSeed, (nameSeed - 1).toByte()),
                    arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
            }
            (method as Method).invoke(null, keyMixed, nextTableChar.code) as Char
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // These writes change the table and key that the next iteration reads, so each output char
        // depends on every earlier step.
        tableCopy[keyIndex] = replaced
        // holder.current is read right after the invoked method that receives the holder and the
        // mixed value.
        keyCopy[keyIndex] = holder.current
        // The source char is XORed with the updated key char and the three masks, and the result
        // is cut to 16 bits. For example, a charMaskB term passes through toInt(), and the
        // charMaskC term passes through toChar().
        result[holder.index] = ((source[holder.index].code xor keyCopy[keyIndex].code).toLong()
            xor (charMaskA xor 0x44faa26c9055767dL)
            xor (charMaskB.toLong() xor 0x44faa26c9055767dL).toInt().toLong()
            xor (charMaskC.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong()).toInt().toChar()
        // Unlike decodeLongXor, this loop advances holder.index itself.
        holder.index = holder.index + 1
    }

    val decoded = String(result)
    decodeCounterA = (decodeCounterB + 7) % 128
    out[0] = decoded
}

// Builds a reflective member name from the name data
private fun decodeName(valueSeed: Byte, sizeSeed: Byte, offsetSeed: Byte): String {
    // Starts at 122 minus four times valueSeed. With valueSeed 14, for example, value begins at
    // 66.
    var value = 122 - valueSeed * 4
    var position = offsetSeed + 4
    val bytes = nameData
    // Length is 1 minus four times sizeSeed. A seed of 0 gives one byte, and a negative seed gives
    // a longer result.
    val size = 1 - sizeSeed * 4
    val result = ByteArray(size)
    // With no name data, the start value is lowered by the result length.
    if (bytes == null) {
        value += -size
    }
    var index = 0
    while (true) {
        val nextIndex = index + 1
        // Each byte is written before the end check, so the last byte never causes a read from
        // nameData. With size 1, nameData is never read.
        result[index] = value.toByte()
        if (nextIndex == size) {
            return String(result, Charsets.ISO_8859_1)
        }
        position++
        value += -bytes!![position]
        index = nextIndex
    }
}
