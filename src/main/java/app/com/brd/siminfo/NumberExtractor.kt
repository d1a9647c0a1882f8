/*
 * Holds the routines that rebuild embedded strings, and a class that initializes a SIM-info SDK
 * and asks it for the device's SIM numbers. decodeString works from a salt, a grid lookup over an
 * alphabet `width` columns wide, and a final XOR. decodeKeyedString runs a seed and table stream
 * driven by a CipherCursor. Both decoders call helper methods through MethodLookup, which caches
 * them by an integer key and, on a miss, resolves them by a name from buildName or buildKeyedName.
 * The file-level counters are shared mutable state that the decoders update as they run. The
 * companion init decodes four strings at class load, the instance init initializes the SDK, and
 * getNumbers suspends until an SDK callback resumes it with a SimInfoResponse.
 */
package app.com.brd.siminfo

import android.app.Activity
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.com.brd.utils.extensions.safeResume
import com.example.siminfoextractorsdk.SimInfoExtractor
import com.veldarex.shared.analytics.AnalyticsProvider
import com.veldarex.shared.analytics.FirebaseEvents
import kotlinx.coroutines.suspendCancellableCoroutine
import reflect.CipherCursor
import reflect.MethodLookup
import app.reflect.ParsedFields
import timber.log.Timber
import java.lang.reflect.Method

/**
 * Source bytes for buildName, which walks this array from a computed position and reads one delta
 * per output character after the first.
 */
private val encodedData =
    ByteArray(0)
/**
 * Masked with 6 or 7 to get buildName's start value: 0x8B and 6 is 2, and 0x8B and 7 is 3.
 */
private const val KEY_SEED = 0x8B
/**
 * altCounterA and altCounterB feed each other modulo 128 inside decodeString, and the parity of
 * altCounterA plus 17 picks how each pair is compared.
 */
private var altCounterA = 0
private var altCounterB = 1

/**
 * Written only at the end of getNumbers.
 */
private var flowStateAlt = 1
private var flowIndexA = 0

/**
 * flowState is set from flowCounter in the companion init.
 */
private var flowState = 0
private var flowCounter = 1
/**
 * Alphabet for decodeString's grid lookups; when non-null, each char is first mapped through a
 * resolved helper, and when null, no mapping happens.
 */
private var charBuffer: CharArray? =
    CharArray(0)
/**
 * Mapped through the same helper as the alphabet; the resulting code becomes the grid width in
 * decodeString.
 */
private var flowMarker: Char = '\u0CF1'

/**
 * Source bytes for buildKeyedName, read as running deltas.
 */
private val keyedNameData =
    ByteArray(0)
private const val KEYED_NAME_SEED = 172
/**
 * keyedCounterA and keyedCounterB are updated modulo 128 on each decodeKeyedString loop step.
 */
private var keyedCounterA = 0
private var keyedCounterB = 1
/**
 * Updated modulo 128 at the end of each NumberCallback override.
 */
private var callbackCounterA = 0
private var callbackCounterB = 1
/**
 * Each of these three seeds is XORed with the same 64-bit constant, and the results are folded
 * into every character decodeKeyedString emits.
 */
private var keyedLongSeed = 4970463725918451325L
private var keyedIntSeed = -1614976612
private var keyedCharSeed: Char = '\u767d'

/**
 * A new instance initializes the SDK in its init block, so construct one before calling
 * getNumbers.
 */
class NumberExtractor {
    companion object {
        /**
         * Each key is decoded once in the companion init and interned, so later identical strings
         * share the same instance.
         */
        private val SAM_SECRET_KEY: String
        private val LICENSE_KEY_LIVE: String
        private val CHANNEL_NAME: String
        private val BANK_NAME: String
        init {
            val values = CharArray(0)
            // makeMeasureSpec(0, 0) is 0, so this length is 32.
            val length = View.MeasureSpec.makeMeasureSpec(0, 0) + 32
            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            // The sign of the fraction maps to -1, 0 or 1; complexToFraction of 0 is 0, so the
            // salt is 117.
            val salt = ((if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 117).toByte()
            val result0 = arrayOfNulls<Any>(1)
            decodeString(values, length, salt, result0)
            SAM_SECRET_KEY = (result0[0] as String).intern()
            val values1 = CharArray(0)
            // A fling velocity below 65536 shifts to 0, which gives a length of 10.
            val length1 = 10 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
            val salt1 = (Color.blue(0) + 110).toByte()
            val result1 = arrayOfNulls<Any>(1)
            decodeString(values1, length1, salt1, result1)
            LICENSE_KEY_LIVE = (result1[0] as String).intern()
            val values2 = CharArray(0)
            // A packed position of 0 has the group type 0, so this length is 6.
            val length2 = 6 - ExpandableListView.getPackedPositionType(0L)
            val complexValue = TypedValue.complexToFloat(0)
            val salt2 = ((if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1) + 74).toByte()
            val result2 = arrayOfNulls<Any>(1)
            decodeString(values2, length2, salt2, result2)
            CHANNEL_NAME = (result2[0] as String).intern()
            val values3 = CharArray(0)
            // lastIndexOf on an empty string returns -1, giving an odd length of 3, so
            // decodeString handles the last char by salt alone.
            val length3 = 2 - TextUtils.lastIndexOf("", '0')
            val salt3 = (62 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toByte()
            val result3 = arrayOfNulls<Any>(1)
            decodeString(values3, length3, salt3, result3)
            BANK_NAME = (result3[0] as String).intern()
            // Adding 111 to the counter and reducing modulo 128 keeps flowState within 0..127.
            val counter = flowCounter + 111
            flowState = counter % 128
            // Opaque predicate: the counter is always even here, so the division never runs.
            if (counter % 2 != 0) {
                val unreachable = 64 / 0
            }
        }

        // Decodes an embedded string through a pair-substitution table and stores it in out[0].
        private fun decodeString(encoded: CharArray, length: Int, salt: Byte, out: Array<Any?>) {
            // ParsedFields carries the pair index, the two current chars and their rows and
            // columns, and is passed to the reflected helpers.
            val state = ParsedFields()
            var alphabet = charBuffer
            // The remapped copy replaces the local alphabet only; charBuffer itself is left
            // unchanged.
            if (alphabet != null) {
                val size = alphabet.size
                val mapped = CharArray(size)
                for (i in 0 until size) {
                    val current = alphabet[i]
                    mapped[i] = try {
                        // The helper is looked up by key 1367257159, and a miss resolves it with
                        // arguments derived from platform calls that take empty or zero input.
                        var lookup = MethodLookup.cached(1367257159)
                        if (lookup == null) {
                            val first = (ViewConfiguration.getTapTimeout() shr 16) + 320
                            val second = 6 - TextUtils.getCapsMode("", 0, 0)
                            val marker = (3213 - View.resolveSize(0, 0)).toChar()
                            val nameStart = (KEY_SEED and 6).toByte()
                            val nameOffset = (nameStart - 2).toByte()
                            lookup = MethodLookup.resolve(
                                first, second, marker, -283978279, false,
                                buildName(nameStart.toInt(), nameOffset.toShort(), nameOffset),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (lookup as Method).invoke(null, current.code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps a helper's exception, so the cause is rethrown to
                        // surface the helper's own error.
                        throw e.cause ?: e
                    }
                }
                alphabet = mapped
            }
            // The grid width is the mapped code of flowMarker, so alphabet index = row * width +
            // column.
            val width = try {
                var lookup = MethodLookup.cached(1367257159)
                if (lookup == null) {
                    val first = (ViewConfiguration.getTapTimeout() shr 16) + 320
                    val maxVolume = AudioTrack.getMaxVolume()
                    val second = 7 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                    val marker = (ImageFormat.getBitsPerPixel(0) + 3214).toChar()
                    val nameStart = (KEY_SEED and 6).toByte()
                    val nameOffset = (nameStart - 2).toByte()
                    lookup = MethodLookup.resolve(
                        first, second, marker, -283978279, false,
                        buildName(nameStart.toInt(), nameOffset.toShort(), nameOffset),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                }
                ((lookup as Method).invoke(null, flowMarker.code) as Char).code
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val chars = CharArray(length)
            val limit: Int
            // For an odd length, the last char only has the salt subtracted, and pairing stops
            // before it; for example, length 3 gives limit 2, one pair at 0..1, and chars[2] from
            // salt alone.
            if (length % 2 != 0) {
                val counter = altCounterB + 61
                altCounterA = counter % 128
                limit = length - 1
                chars[limit] = (encoded[limit].code - salt).toChar()
            } else {
                limit = length
            }
            // Pairs are processed only when at least two chars remain.
            if (limit > 1) {
                val counter = altCounterA + 35
                altCounterB = counter % 128
                state.index = 0
                while (state.index < limit) {
                    val step = altCounterA + 17
                    altCounterB = step % 128
                    var paired = false
                    // The parity of altCounterA plus 17 selects which of the two comparisons below
                    // runs for this pair.
                    if (step % 2 == 0) {
                        state.first = encoded[state.index]
                        state.second = encoded[state.index].code
                        if (state.first.code == state.second) {
                            chars[state.index] = (state.first.code - salt).toChar()
                            chars[state.index + 1] = (state.second - salt).toChar()
                            paired = true
                        }
                    } else {
                        state.first = encoded[state.index]
                        // When both chars of the pair are equal, each only has the salt subtracted
                        // and the grid is skipped.
                        state.second = encoded[state.index + 1].code
                        if (state.first.code == state.second) {
                            chars[state.index] = (state.first.code - salt).toChar()
                            chars[state.index + 1] = (state.second - salt).toChar()
                            paired = true
                        }
                    }
                    if (!paired) {
                        // The helper receives the state and the width, and its result is compared
                        // with secondColumn to choose the substitution case.
                        val column = try {
                            var lookup = MethodLookup.cached(-171403031)
                            if (lookup == null) {
                                val first = TextUtils.indexOf("", "") + 112
                                val second = MotionEvent.axisFromString("") + 7
                                val marker = (ViewConfiguration.getFadingEdgeLength() shr 16).toChar()
                                val nameStart: Byte = 0
                                val nameOffset: Byte = nameStart
                                lookup = MethodLookup.resolve(
                                    first, second, marker, 1269103991, false,
                                    buildName(nameStart.toInt(), nameOffset.toShort(), nameOffset),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                        Any::class.java, Int::class.java, Any::class.java, Any::class.java,
                                        Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                        Any::class.java
                                    )
                                )
                            }
                            (lookup as Method).invoke(
                                null, state, state, width, state, state, width, state,
                                state, width, state, state, width, state
                            ) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // Same-column case: the first output char comes from an index computed by
                        // another helper, and the second from the grid position of the second
                        // char.
                        if (column == state.secondColumn) {
                            val firstIndex = try {
                                var lookup = MethodLookup.cached(-269196218)
                                if (lookup == null) {
                                    val elapsedNanos = SystemClock.elapsedRealtimeNanos()
                                    val first = 303 - (if (elapsedNanos < 0L) -1 else if (elapsedNanos == 0L) 0 else 1)
                                    val pointLength = PointF.length(0.0f, 0.0f)
                                    val second = (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 6
                                    val marker = (TextUtils.getTrimmedLength("") + 17106).toChar()
                                    val nameStart = (KEY_SEED and 7).toByte()
                                    val nameOffset = (nameStart - 3).toByte()
                                    lookup = MethodLookup.resolve(
                                        first, second, marker, 1368916440, false,
                                        buildName(nameStart.toInt(), nameOffset.toShort(), nameOffset),
                                        arrayOf<Class<*>>(
                                            Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                            Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                            Any::class.java, Int::class.java, Any::class.java
                                        )
                                    )
                                }
                                (lookup as Method).invoke(
                                    null, state, state, width, width, state, state,
                                    width, width, state, width, state
                                ) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // Row-major index; for example, with width 5, row 2 and column 3, the
                            // index is 13.
                            val secondIndex = state.secondRow * width + state.secondColumn
                            chars[state.index] = alphabet!![firstIndex]
                            chars[state.index + 1] = alphabet[secondIndex]
                            val counter1 = altCounterB + 75
                            altCounterA = counter1 % 128
                        } else if (state.firstRow == state.secondRow) {
                            val counter1 = altCounterB + 83
                            altCounterA = counter1 % 128
                            state.firstColumn = (state.firstColumn + width - 1) % width
                            state.secondColumn = (state.secondColumn + width - 1) % width
                            val firstIndex = state.firstRow * width + state.firstColumn
                            val secondIndex = state.secondRow * width + state.secondColumn
                            chars[state.index] = alphabet!![firstIndex]
                            chars[state.index + 1] = alphabet[secondIndex]
                        } else {
                            val firstIndex = state.firstRow * width + state.secondColumn
                            val secondIndex = state.secondRow * width + state.firstColumn
                            chars[state.index] = alphabet!![firstIndex]
                            chars[state.index + 1] = alphabet[secondIndex]
                        }
                    }
                    // Each pass consumes one pair.
                    state.index += 2
                }
            }
            // The XOR with 0x359a runs over every char, including an odd trailing one, after the
            // pair stage.
            for (i in 0 until length) {
                chars[i] = (chars[i].code xor 0x359a).toChar()
            }
            // The caller reads out[0], casts it to String and interns it.
            out[0] = String(chars)
        }

        // Builds the name of a reflectively resolved method from the embedded byte table.
        private fun buildName(start: Int, offset: Short, count: Byte): String {
            // A count of 0 gives size 1, so only the start value plus 117 is emitted and the table
            // is never read; each position is pre-incremented, so the first read is at 4 - offset
            // * 3.
            val size = 1 - count * 3
            var position = 3 - offset * 3
            val source: ByteArray? = encodedData
            var value = start + 117
            val bytes = ByteArray(size)
            if (source == null) {
                // When the table is absent, the start value is negated and offset by size.
                value = -value + size
            }
            var index = 0
            // Each following byte is the previous value minus the next source byte, truncated by
            // toByte.
            while (true) {
                val next = index + 1
                bytes[index] = value.toByte()
                if (next == size) {
                    // ISO-8859-1 maps each byte to exactly one char from 0 to 255, so the string
                    // length equals size.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                position++
                value = -source!![position] + value
                index = next
            }
        }
    }

    /**
     * The SDK key uses the same length (32) and salt (117) as the first companion string, because
     * resolveSizeAndState and resolveOpacity of zeros both return 0.
     */
    init {
        val values = CharArray(0)
        val length = View.resolveSizeAndState(0, 0, 0) + 32
        val salt = (117 - Drawable.resolveOpacity(0, 0)).toByte()
        val result = arrayOfNulls<Any>(1)
        decodeString(values, length, salt, result)
        // Initialization happens here, before any getNumbers call on this instance can reach the
        // SDK.
        SimInfoExtractor.initializeSDK((result[0] as String).intern())
        val logValues = CharArray(0)
        // resolveOpacity(0, 0) is 0, so the log message is 30 chars long.
        val logLength = 30 - Drawable.resolveOpacity(0, 0)
        val logSalt = (TextUtils.getOffsetAfter("", 0) + 109).toByte()
        val logResult = arrayOfNulls<Any>(1)
        decodeString(logValues, logLength, logSalt, logResult)
        Timber.e((logResult[0] as String).intern())
        // Sends an initialization event once per constructed instance.
        AnalyticsProvider.analytics
            .sendUIEvents(FirebaseEvents.SmartAccount.numberExtractorInitialized)
    }

    /**
     * Suspends the caller until one of the callback overrides resumes the continuation through
     * safeResume with a SimInfoResponse.
     */
    suspend fun getNumbers(
        activity: Activity
    ): SimInfoResponse = suspendCancellableCoroutine { continuation ->

        val logValues = CharArray(0)
        // A small fling velocity shifts to 0, so this log string is 15 chars long.
        val logLength = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 15
        val logSalt = (66 - ExpandableListView.getPackedPositionType(0L)).toByte()
        val logResult = arrayOfNulls<Any>(1)
        decodeString(logValues, logLength, logSalt, logResult)
        Timber.e((logResult[0] as String).intern())

        val cpuTime = android.os.Process.getElapsedCpuTime()
        // The sign of the elapsed CPU time, from -1 to 1, is added to 15625 to form the mask char
        // for the callback tag.
        val callbackMask = ((if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) + 15625).toChar()
        val callbackResult = arrayOfNulls<Any>(1)
        decodeKeyedString(
            CharArray(0), CharArray(0), ExpandableListView.getPackedPositionType(0L),
            CharArray(0), callbackMask, callbackResult
        )
        // The callback is built with the decoded tag before it is handed to the SDK.
        val simCallback = object : NumberCallback((callbackResult[0] as String).intern()) {

            // Success resumes with false as the first flag and passes the slot flag and the
            // contact list through unchanged.
            override fun onContactsFound(pSlots: Boolean, contactInfo: List<ContactInfo>) {
                continuation.safeResume(
                    SimInfoResponse(false,
                        pSlots,
                        contactInfo)
                )
                // The log line is decoded and written after resuming, so logging never delays the
                // caller.
                val result = arrayOfNulls<Any>(1)
                decodeKeyedString(
                    CharArray(0), CharArray(0), Color.rgb(0, 0, 0) + 16777216, CharArray(0),
                    ((ViewConfiguration.getTapTimeout() shr 16) + 56071).toChar(), result
                )
                Timber.i((result[0] as String).intern())
                val counter = callbackCounterA + 109
                callbackCounterB = counter % 128
                if (counter % 2 == 0) {
                    throw NullPointerException()
                }
            }


            // Failure logs first, then resumes with true, false and an empty list, so the caller
            // still gets a response object.
            override fun onFailed() {
                val result = arrayOfNulls<Any>(1)
                decodeKeyedString(
                    CharArray(0), CharArray(0), 871821346 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                    CharArray(0), (21857 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar(), result
                )
                Timber.i((result[0] as String).intern())
                continuation.safeResume(
                    SimInfoResponse(
                        true,
                        false,
                        emptyList()
                    )
                )
                val counter = callbackCounterA + 1
                callbackCounterB = counter % 128
                if (counter % 2 == 0) {
                    throw NullPointerException()
                }
            }
        }

        // The three SDK arguments use the same lengths and salts as LICENSE_KEY_LIVE (10 and 110),
        // BANK_NAME (3 and 62) and CHANNEL_NAME (6 and 74).
        val firstValues = CharArray(0)
        val firstLength = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 10
        val firstSalt = (View.resolveSizeAndState(0, 0, 0) + 110).toByte()
        val firstResult = arrayOfNulls<Any>(1)
        decodeString(firstValues, firstLength, firstSalt, firstResult)
        val firstArgument = (firstResult[0] as String).intern()
        val secondValues = CharArray(0)
        val uptime = SystemClock.uptimeMillis()
        // Uptime is positive once the device is running, so the length is 4 - 1 = 3.
        val secondLength = 4 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1)
        // A thread id below 2^22 shifts to 0, leaving a salt of 62.
        val secondSalt = ((android.os.Process.myTid() shr 22) + 62).toByte()
        val secondResult = arrayOfNulls<Any>(1)
        decodeString(secondValues, secondLength, secondSalt, secondResult)
        val secondArgument = (secondResult[0] as String).intern()
        val thirdValues = CharArray(0)
        val thirdLength = Color.blue(0) + 6
        val thirdSalt = (View.MeasureSpec.makeMeasureSpec(0, 0) + 74).toByte()
        val thirdResult = arrayOfNulls<Any>(1)
        decodeString(thirdValues, thirdLength, thirdSalt, thirdResult)

        // The activity is passed in two argument positions, and the callback goes last; results
        // arrive only through simCallback.
        SimInfoExtractor.getAllAvailableSimInfo(
            firstArgument,
            secondArgument,
            (thirdResult[0] as String).intern(),
            activity,
            activity,
            simCallback
        )
        // This runs right after the request is issued, which may be before either callback fires.
        flowIndexA = (flowStateAlt + 41) % 128
    }

}

// Decodes an embedded string with a keyed stream and stores it in out[0].
private fun decodeKeyedString(
    seed: CharArray,
    table: CharArray,
    shift: Int,
    encoded: CharArray,
    mask: Char,
    out: Array<Any?>
) {
    // The cursor holds the position and a value that the reflected helpers and the loop below
    // read.
    val cursor = CipherCursor()
    val seedLength = seed.size
    // Working copies keep the caller's arrays unchanged; the code requires seed to have at least
    // four chars (position % 4) and table at least three.
    val seedCopy = CharArray(seedLength)
    val tableLength = table.size
    val tableCopy = CharArray(tableLength)
    System.arraycopy(seed, 0, seedCopy, 0, seedLength)
    System.arraycopy(table, 0, tableCopy, 0, tableLength)
    // Only seed[0] takes the mask, and only table[2] takes the shift, which toChar truncates to
    // its low 16 bits.
    seedCopy[0] = (seedCopy[0].code xor mask.code).toChar()
    tableCopy[2] = (tableCopy[2].code + shift.toChar().code).toChar()
    val encodedLength = encoded.size
    val decoded = CharArray(encodedLength)
    cursor.position = 0
    // Counter update modulo 128 before the loop; it does not affect the decoded output.
    val counter = keyedCounterA + 51
    keyedCounterB = counter % 128
    while (cursor.position < encodedLength) {
        val step = keyedCounterA + 95
        keyedCounterB = step % 128
        // A helper reads the cursor and returns the table index used for this position.
        val tableIndex = try {
            var lookup = MethodLookup.cached(-616750766)
            if (lookup == null) {
                val first = 362 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                val second = TextUtils.indexOf("", '0', 0) + 7
                val marker = (View.combineMeasuredStates(0, 0) + 48927).toChar()
                val nameOffset: Byte = 0
                lookup = MethodLookup.resolve(
                    first, second, marker, 1699824844, false,
                    buildKeyedName(14, nameOffset.toInt(), nameOffset),
                    arrayOf<Class<*>>(Any::class.java)
                )
            }
            (lookup as Method).invoke(null, cursor) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // A second helper reads the cursor and returns the slot that is mixed and overwritten
        // below.
        val slot = try {
            var lookup = MethodLookup.cached(-2127209001)
            if (lookup == null) {
                lookup = MethodLookup.resolve(
                    TextUtils.lastIndexOf("", '0') + 61,
                    Drawable.resolveOpacity(0, 0) + 6,
                    (43248 - android.os.Process.getGidForName("")).toChar(), 1062811721, false, "",
                    arrayOf<Class<*>>(Any::class.java)
                )
            }
            (lookup as Method).invoke(null, cursor) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // The seed char at position % 4 is scaled by 32718 before it is passed to the next helper.
        val seedProduct = seedCopy[cursor.position % 4].code * 32718
        val tableChar = tableCopy[tableIndex]
        // This helper gets the cursor, the scaled seed char and the table char, and its return
        // value is not used.
        try {
            var lookup = MethodLookup.cached(1900689338)
            if (lookup == null) {
                val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                val first = (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 375
                val second = 5 - ExpandableListView.getPackedPositionChild(0L)
                val marker = ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 58976).toChar()
                val nameStart: Byte = 0
                val nameOffset: Byte = nameStart
                lookup = MethodLookup.resolve(
                    first, second, marker, -819572188, false,
                    buildKeyedName(nameStart, nameOffset.toInt(), nameOffset),
                    arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                )
            }
            (lookup as Method).invoke(null, cursor, seedProduct, tableChar.code)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // The mix uses the slot's seed char but still reads the table at tableIndex, not at slot.
        val slotProduct = seedCopy[slot].code * 32718
        val slotChar = tableCopy[tableIndex]
        val mixed = try {
            var lookup = MethodLookup.cached(622277679)
            if (lookup == null) {
                val first = 447 - ImageFormat.getBitsPerPixel(0)
                val second = 6 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                val marker = (59491 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar()
                val nameStart: Byte = 1
                val nameOffset = (nameStart - 1).toByte()
                lookup = MethodLookup.resolve(
                    first, second, marker, -1686416975, false,
                    buildKeyedName(nameStart, nameOffset.toInt(), nameOffset),
                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                )
            }
            (lookup as Method).invoke(null, slotProduct, slotChar.code) as Char
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // Writing back into both copies makes each later position depend on the ones before it.
        tableCopy[slot] = mixed
        seedCopy[slot] = cursor.value
        // The output char is the input XORed with the updated seed slot and the folded seed
        // constants, then cut to 16 bits.
        decoded[cursor.position] = ((encoded[cursor.position].code xor seedCopy[slot].code).toLong()
            xor (keyedLongSeed xor 0x44faa26c9055767dL)
            xor (keyedIntSeed.toLong() xor 0x44faa26c9055767dL).toInt().toLong()
            xor (keyedCharSeed.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong())
            .toInt().toChar()
        cursor.position++
    }
    // The decoded array has exactly as many chars as the encoded input.
    out[0] = String(decoded)
}

// Builds the name of a reflectively resolved method from the keyed byte table.
private fun buildKeyedName(start: Byte, offset: Int, count: Byte): String {
    // The first byte is start * 4 + 66, so a start of 14 gives 122 and a start of 1 gives 70.
    var value = start * 4 + 66
    // The output holds count * 2 + 1 bytes; a count of 0 yields one byte, and no table read
    // happens.
    val last = count * 2
    val source: ByteArray? = keyedNameData
    // Reading starts at offset * 3 + 4 in the table.
    var position = offset * 3 + 4
    val bytes = ByteArray(last + 1)
    // When the table is absent, the first value becomes the position plus last, and the position
    // moves forward by one.
    if (source == null) {
        var nextPosition = position
        nextPosition++
        value = position + last
        position = nextPosition
    }
    var index = 0
    while (true) {
        bytes[index] = value.toByte()
        val next = index + 1
        // The loop stops after writing the byte at index last, so exactly last + 1 bytes are
        // filled.
        if (index == last) {
            return String(bytes, Charsets.ISO_8859_1)
        }
        // Each following byte is the previous value plus the next signed table byte, truncated by
        // toByte.
        val delta = source!![position]
        position++
        index = next
        value += delta
    }
}
