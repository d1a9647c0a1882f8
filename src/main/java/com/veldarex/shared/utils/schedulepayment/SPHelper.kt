/*
 * Converts between two sets of short codes by checking each input against decoded candidate
 * strings, splits a delimited date string into day, month and year, and reads a millisecond
 * timestamp between two markers to format it the same way. The results come back as ScheduledDate
 * holders. Two nested objects hold interned constants that are decoded once, when the object is
 * first used. Every literal is decoded at run time, either from a cipher table or from a seed that
 * an init block sets up, and each init block fills its table or seed before its first decode. The
 * decoders use MethodLookup to find helper methods: they try a cached Method first, resolve one
 * only on a miss, and invoke it statically through rethrowingCause.
 */
package com.veldarex.shared.utils.schedulepayment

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
import app.reflect.CharIntHolder
import app.reflect.CharPermuter
import app.reflect.IntHolder
import app.reflect.IntPair
import app.reflect.MethodLookup
import app.reflect.PairHolder
import java.lang.reflect.Method
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// Runs a reflective call and rethrows the cause of any failure in its place.
private inline fun <T> rethrowingCause(block: () -> T): T =
    try {
        block()
    } catch (e: Throwable) {
        // Method.invoke wraps an exception thrown by its target in InvocationTargetException, so
        // rethrowing the cause gives callers the target's own exception. An exception with a null
        // cause is rethrown unchanged.
        throw e.cause ?: e
    }

/**
 * Holds the top-level cipher tables and keys that decodeLongs and decodeBytes share. Kotlin runs
 * an object's property initializers and then its init block in declaration order on first access,
 * so the tables are filled before any public helper runs.
 */
object SPHelper {

    /**
     * Source chars for decodeLongs. Each call reads a window that starts at its offset, so offset
     * plus length must stay within this array.
     */
    private var longCipherChars: CharArray? = null
    /**
     * Selects the chars path in decodeBytes, but only when useByteInput is false, because the
     * bytes path is checked first.
     */
    private var useCharInput = false
    /**
     * Passed to the second reflective call at every position of decodeLongs, together with that
     * position and the caller's key char.
     */
    private var longCipherKey = 0L
    /**
     * Alphabet that decodeBytes indexes. When it is non-null, each char is first remapped through
     * a reflective call into a fresh local array.
     */
    private var byteCipherChars: CharArray? = null
    private var useByteInput = false
    /**
     * Passed to one reflective call in decodeBytes, whose Int result is subtracted from every
     * looked-up alphabet char.
     */
    private var byteCipherKey = 0
    /**
     * Source for this object's decodeName. It is read only after the first byte is written, so a
     * call whose result length is 1 never indexes it.
     */
    private val nameBytes = byteArrayOf()
    /**
     * Only its low two bits are used, as the start argument of one decodeName call in decodeLongs;
     * 190 and 3 is 2.
     */
    private val nameSeed = 190

    // Counters whose parity picks the branch taken.
    private var decodeCounter = 0
    /**
     * Each counter is rewritten as its partner plus a constant, modulo 128, so every value stays
     * within 0..127.
     */
    private var decodeCounterShadow = 1
    private var callCounter = 0
    private var callCounterShadow = 1
    private var initCounter = 0
    private var initCounterShadow = 1

    /**
     * initCharTables must run first. decodeLongs dereferences longCipherChars with !!, and both
     * decoders read the keys, so a decode before this point would see the null and zero defaults.
     * Afterwards initCounter becomes (1 + 109) % 128 = 110.
     */
    init {
        initCharTables()
        val step = initCounterShadow + 109
        initCounter = step % 128
    }

    /**
     * Holds ten interned constants that are decoded once when Key is first accessed. Inside this
     * object, the seed and counters refer to Key's own fields, which shadow SPHelper's fields of
     * the same names.
     */
    object Key {
        /**
         * decodeWithKey reads this both for the permutation key and for each position's transform,
         * so initKeySeed must set it before the first constant is decoded.
         */
        private var keySeed = 0L
        private val nameBytes = byteArrayOf()
        private val nameSeed = 145
        private var decodeCounter = 0
        private var decodeCounterShadow = 1
        private var initCounter = 0
        private var initCounterShadow = 1

        @JvmField
        val WIZ_TOP_UP: String
        @JvmField
        val UTILITY_BILL: String
        @JvmField
        val UBL_BILL: String
        @JvmField
        val TRANSFER_FUNDS_OTHERS: String
        @JvmField
        val TRANSFER_FUNDS_CNIC: String
        @JvmField
        val MOBILE_TOP_UP: String
        @JvmField
        val MOBILE_BILL: String
        @JvmField
        val ISP_BILL: String
        @JvmField
        val DONATION_AND_ZAKAT: String
        @JvmField
        val CREDIT_CARD_BILL: String

        /**
         * initKeySeed runs before any assignment, then the constants are assigned in declaration
         * order. The calls differ only in the seed argument, because each one passes an empty
         * pool. Some seeds come from the process or thread id shifted right by 22, the others from
         * platform calls with fixed arguments.
         */
        init {
            initKeySeed()
            WIZ_TOP_UP = decodeWithKey(View.resolveSizeAndState(0, 0, 0), charArrayOf()).intern()
            UTILITY_BILL = decodeWithKey(android.os.Process.myTid() shr 22, charArrayOf()).intern()
            UBL_BILL = decodeWithKey(ViewConfiguration.getMaximumFlingVelocity() shr 16, charArrayOf()).intern()
            TRANSFER_FUNDS_OTHERS = decodeWithKey(android.os.Process.myPid() shr 22, charArrayOf()).intern()
            TRANSFER_FUNDS_CNIC = decodeWithKey(ViewConfiguration.getScrollDefaultDelay() shr 16, charArrayOf()).intern()
            MOBILE_TOP_UP = decodeWithKey(-1 - TextUtils.indexOf("", '0', 0), charArrayOf()).intern()
            MOBILE_BILL = decodeWithKey(Color.blue(0), charArrayOf()).intern()
            ISP_BILL = decodeWithKey(View.MeasureSpec.makeMeasureSpec(0, 0), charArrayOf()).intern()
            DONATION_AND_ZAKAT = decodeWithKey(View.combineMeasuredStates(0, 0), charArrayOf()).intern()
            CREDIT_CARD_BILL = decodeWithKey(Drawable.resolveOpacity(0, 0), charArrayOf()).intern()
            // Runs after all ten constants are set, so it cannot affect them. initCounterShadow
            // becomes (0 + 15) % 128 = 15.
            val step = initCounter + 15
            initCounterShadow = step % 128
        }

        /**
         * Permutes the pool with a key built from keySeed and the seed, then treats the first four
         * chars of the result as a key block. It rewrites each later char and returns only the
         * chars from index 4 on. The permuted array needs at least four chars, otherwise the final
         * String constructor gets a negative count and throws.
         */
        private fun decodeWithKey(seed: Int, pool: CharArray): String {
            val state = CharPermuter()
            val tempArray = CharPermuter.permute(keySeed xor 0xda446ec43d8e9a58uL.toLong(), pool, seed)
            // Starts just past the four-char key block. The loop position lives in state, not in a
            // local, because state is handed to the call that advances it.
            state.position = 4
            var step = decodeCounterShadow + 99
            decodeCounter = step % 128
            // Nothing in this loop body assigns state.position directly. The loop ends only
            // because the second reflective call, given state twice, moves it forward.
            while (state.position < tempArray.size) {
                // offset is the position minus 4. For example, position 6 gives offset 2, which is
                // the index that char will have in the returned string.
                state.offset = state.position - 4
                val round = state.position
                // Each char is XORed with the key-block char at position % 4. Position 6 uses
                // tempArray[2], and position 9 uses tempArray[1].
                val keyObfuscated = (tempArray[state.position].code xor tempArray[state.position % 4].code).toLong()
                val roundOffset = state.offset.toLong()
                val seedValue = keySeed
                // The cached Method is tried first, and resolve runs only when the cache returns
                // null. invoke is given a null receiver, so the target is static, and its Char
                // result replaces the char at this position.
                val keyChar = rethrowingCause {
                    var method = MethodLookup.cached(-212998403)
                    if (method == null) {
                        val b: Byte = 0
                        val b1: Byte = b
                        method = MethodLookup.resolve(
                            106 - KeyEvent.normalizeMetaState(0),
                            6 - TextUtils.indexOf("", "", 0),
                            ((ViewConfiguration.getWindowTouchSlop() shr 8) + 53785).toChar(),
                            1294041955,
                            false,
                            decodeName(b.toShort(), b1.toShort(), b1.toShort()),
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java)
                        )
                    }
                    (method as Method).invoke(null, keyObfuscated, roundOffset, seedValue) as Char
                }
                // round was captured before either call, so the write goes to the position that
                // was read, even though the next call receives state.
                tempArray[round] = keyChar
                rethrowingCause {
                    var method = MethodLookup.cached(1863778244)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            61 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
                            Color.red(0) + 6,
                            ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 43249).toChar(),
                            -780494246,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                }
                step = decodeCounter + 19
                decodeCounterShadow = step % 128
            }
            // Drops the key block; for example, a 10-char array yields a 6-char string.
            return String(tempArray, 4, tempArray.size - 4)
        }

        private fun initKeySeed() {
            keySeed = 2882496003314757596L
        }

        // Builds a method name for reflective lookup.
        private fun decodeName(start: Short, offset: Short, count: Short): String {
            // index starts at 4 - offset * 4, value starts at start * 2 + 67, and the result holds
            // count * 4 + 1 bytes. decodeWithKey passes zero for every argument, so last is 0 and
            // the loop returns after writing one byte, without reading nameBytes.
            var index = 4 - offset * 4
            val source: ByteArray? = nameBytes
            val last = count * 4
            var value = start * 2 + 67
            val result = ByteArray(last + 1)
            var written: Int
            if (source == null) {
                value = -value + last
                index++
                written = 0
            } else {
                written = 0
            }
            while (true) {
                result[written] = value.toByte()
                val next = written + 1
                // The check comes after the write, so index last is filled before the method
                // returns. ISO_8859_1 maps each byte to exactly one char, so the string length is
                // last + 1.
                if (written == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                // Each later byte is the previous value minus the next source byte, a running
                // difference over nameBytes starting at index.
                value = -source!![index] + value
                index++
                written = next
            }
        }
    }

    //region public helpers
    fun getProperFrequency(timeFactor: String): String {
        // Switches on the input's hashCode first, then compares the whole input with a decoded
        // candidate, so a hash collision alone never matches. A matching case returns its own
        // decoded, interned counterpart. Any other input falls through to the empty return at the
        // end.
        when (timeFactor.hashCode()) {
            47602 -> {
                // In Kotlin, == on Strings calls equals, so interning the candidate does not
                // change whether it matches; it only makes repeated results share one instance.
                if (timeFactor == decodeBytes(byteArrayOf(), null, 127 - KeyEvent.normalizeMetaState(0), null).intern()) {
                    return decodeBytes(byteArrayOf(), null, View.MeasureSpec.getSize(0) + 127, null).intern()
                }
            }
            48563 -> {
                if (timeFactor == decodeBytes(byteArrayOf(), null, (KeyEvent.getMaxKeyCode() shr 16) + 127, null).intern()) {
                    return decodeLongs(
                        (ViewConfiguration.getFadingEdgeLength() shr 16) + 4,
                        (19936 - Color.argb(0, 0, 0, 0)).toChar(),
                        32 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L)
                    ).intern()
                }
            }
            49524 -> {
                if (timeFactor == decodeBytes(byteArrayOf(), null, 127 - ExpandableListView.getPackedPositionGroup(0L), null).intern()) {
                    // Only a match in this case touches callCounter here. From the initial value 0
                    // the sum is 43, which is odd, so the second decodeLongs call below is chosen.
                    val step = callCounter + 43
                    callCounterShadow = step % 128
                    val result = if (step % 2 == 0) {
                        decodeLongs(
                            3 shl KeyEvent.keyCodeFromString(""),
                            (ViewConfiguration.getScrollBarFadeDuration() % 32).toChar(),
                            ViewConfiguration.getScrollBarSize() + 126
                        )
                    } else {
                        decodeLongs(
                            5 - KeyEvent.keyCodeFromString(""),
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                            28 - (ViewConfiguration.getScrollBarSize() shr 8)
                        )
                    }
                    return result.intern()
                }
            }
            50485 -> {
                // Unlike the first three cases, these cases decode the candidate before comparing,
                // so the decoding runs for every input with this hash code even when the
                // comparison then fails.
                val candidate = decodeLongs(
                    ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 3,
                    (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                    SystemClock.uptimeMillis().compareTo(0L) + 18
                ).intern()
                if (timeFactor == candidate) {
                    // This counter update happens only on a match, and it does not change which
                    // string is returned.
                    val step = callCounterShadow + 115
                    callCounter = step % 128
                    return decodeLongs(
                        (ViewConfiguration.getTapTimeout() shr 16) + 6,
                        Drawable.resolveOpacity(0, 0).toChar(),
                        22 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                    ).intern()
                }
            }
            51446 -> {
                val candidate = decodeLongs(
                    View.MeasureSpec.getMode(0) + 3,
                    (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                    Color.red(0) + 9
                ).intern()
                if (timeFactor == candidate) {
                    val step = callCounterShadow + 103
                    callCounter = step % 128
                    val result = if (step % 2 != 0) {
                        decodeLongs(
                            Drawable.resolveOpacity(0, 1) + 18,
                            (3539 / KeyEvent.keyCodeFromString("")).toChar(),
                            52 shl AudioTrack.getMaxVolume().compareTo(2.0f)
                        )
                    } else {
                        decodeLongs(
                            7 - Drawable.resolveOpacity(0, 0),
                            (KeyEvent.keyCodeFromString("") + 9261).toChar(),
                            13 - AudioTrack.getMaxVolume().compareTo(0.0f)
                        )
                    }
                    return result.intern()
                }
            }
            52407 -> {
                val candidate = decodeLongs(
                    PointF.length(0.0f, 0.0f).compareTo(0.0f) + 3,
                    (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
                    (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 6
                ).intern()
                if (timeFactor == candidate) {
                    return decodeBytes(byteArrayOf(), null, TextUtils.getOffsetBefore("", 0) + 127, null).intern()
                }
            }
            53368 -> {
                if (timeFactor == decodeBytes(byteArrayOf(), null, 127 - (android.os.Process.myPid() shr 22), null).intern()) {
                    val step = callCounterShadow + 107
                    callCounter = step % 128
                    return decodeBytes(byteArrayOf(), null, android.os.Process.getGidForName("") + 128, null).intern()
                }
            }
        }
        // Reached when no case label equals the hash code, and when a label matches but the full
        // string comparison fails.
        return ""
    }

    /**
     * Uses the same hash-then-equals pattern as getProperFrequency, but through nested ifs. Hash
     * codes 68, 77 and 81 each lead to their own else branch, and every other hash code reaches
     * the innermost block, where only 87 is compared further.
     */
    fun getProperTimeFactor(period: String): String {
        val hashCode = period.hashCode()
        if (hashCode != 68) {
            if (hashCode != 77) {
                if (hashCode != 81) {
                    // This update runs for every hash code other than 68, 77 and 81, including
                    // ones that then match nothing.
                    val step = callCounter + 61
                    callCounterShadow = step % 128
                    if (hashCode == 87) {
                        val candidate = decodeBytes(byteArrayOf(-104), null, 127 - TextUtils.indexOf("", "", 0, 0), null).intern()
                        if (period == candidate) {
                            val matchStep = callCounterShadow + 57
                            callCounter = matchStep % 128
                            // From the initial counters, callCounterShadow is 61 after the update
                            // above, so matchStep is 118. That is even, so this branch is skipped
                            // and the decodeLongs call in the following return is used.
                            if (matchStep % 2 != 0) {
                                return decodeLongs(
                                    2 shl (ViewConfiguration.getScrollBarSize() ushr 47),
                                    (-1 shl ImageFormat.getBitsPerPixel(1)).toChar(),
                                    (ViewConfiguration.getTouchSlop() + 27) * 30
                                ).intern()
                            }
                            return decodeLongs(
                                (ViewConfiguration.getScrollBarSize() shr 8) + 4,
                                (-1 - ImageFormat.getBitsPerPixel(0)).toChar(),
                                37 - (ViewConfiguration.getTouchSlop() shr 8)
                            ).intern()
                        }
                    }
                } else {
                    val candidate = decodeBytes(byteArrayOf(-103), null, TextUtils.getOffsetBefore("", 0) + 127, null).intern()
                    if (period == candidate) {
                        return decodeLongs(
                            8 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
                            (34752 - (ViewConfiguration.getTouchSlop() shr 8)).toChar(),
                            (ViewConfiguration.getWindowTouchSlop() shr 8) + 41
                        ).intern()
                    }
                }
            } else {
                val candidate = decodeLongs(
                    View.resolveSize(0, 0) + 1,
                    (SystemClock.elapsedRealtimeNanos().compareTo(0L) - 1).toChar(),
                    47 - TextUtils.indexOf("", '0')
                ).intern()
                if (period == candidate) {
                    return decodeLongs(
                        ViewConfiguration.getScrollFriction().compareTo(0.0f) + 4,
                        (20813 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                        View.resolveSize(0, 0) + 49
                    ).intern()
                }
            }
        } else {
            val candidate = decodeLongs(
                -TextUtils.indexOf("", '0', 0),
                (View.MeasureSpec.getSize(0) + 20856).toChar(),
                54 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
            ).intern()
            if (period == candidate) {
                return decodeBytes(byteArrayOf(), null, 126 - android.os.Process.getGidForName(""), null).intern()
            }
        }
        // Returned when the hash code matches none of the four values, or when the decoded
        // candidate differs from the input.
        return ""
    }

    /**
     * Splits the input on a decoded delimiter and takes the first three pieces as day, month and
     * year, in that order. Extra pieces are ignored. Fewer than three pieces make data[2] throw,
     * and the catch turns that into a printed stack trace and a null result.
     */
    fun getBreakDownDate(date: String): ScheduledDate? {
        val scheduledDate: ScheduledDate
        try {
            // The delimiter is decoded and interned again on every call, not stored in a field.
            val delimiter = decodeBytes(byteArrayOf(-127), null, 126 - android.os.Process.getGidForName(""), null).intern()
            val data = date.split(delimiter)
            scheduledDate = ScheduledDate(data[0], data[1], data[2])
        } catch (ex: Exception) {
            ex.printStackTrace()
            return null
        }
        // Runs only after a successful split. From the initial callCounterShadow of 1 the sum is
        // 30, which is even, so the date is returned.
        val step = callCounterShadow + 29
        callCounter = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return scheduledDate
    }

    /**
     * Applies the same take-the-first-three rule as getBreakDownDate. Only the delimiter's source
     * differs: here it is decoded by decodeLongs from the long cipher table.
     */
    fun getBreakDownLoanDate(date: String): ScheduledDate? {
        val scheduledDate: ScheduledDate
        try {
            val delimiter = decodeLongs(
                ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 1,
                TextUtils.getOffsetAfter("", 0).toChar(),
                View.resolveSizeAndState(0, 0, 0)
            ).intern()
            val data = date.split(delimiter)
            scheduledDate = ScheduledDate(data[0], data[1], data[2])
        } catch (ex: Exception) {
            ex.printStackTrace()
            return null
        }
        // From the initial callCounter of 0 the sum is 55, which is odd, so the parsed date is
        // returned.
        val step = callCounter + 55
        callCounterShadow = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return scheduledDate
    }

    /**
     * Finds a number between two decoded marker strings and reads it as milliseconds since the
     * epoch. It formats that instant three times, with Locale.getDefault() and the default time
     * zone, into day, month and year strings. Null or blank input skips straight to the null
     * return, and any index or parse error is printed and also ends in null.
     */
    fun getFormattedDate(dateInString: String?): ScheduledDate? {
        val entryStep = callCounter + 7
        callCounterShadow = entryStep % 128
        if (!dateInString.isNullOrBlank()) {
            try {
                val dayPattern = decodeLongs(
                    2 - CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0),
                    (48 - AndroidCharacter.getMirror('0').code).toChar(),
                    TextUtils.indexOf("", "", 0, 0) + 1
                ).intern()
                // Three formatters are built on every call, one per field, each from its own
                // decoded pattern.
                val dayDateFormat: DateFormat = SimpleDateFormat(dayPattern, Locale.getDefault())
                val monthPattern = decodeLongs(
                    3 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                    (1 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L)).toChar(),
                    TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f) + 3
                ).intern()
                val monthDateFormat: DateFormat = SimpleDateFormat(monthPattern, Locale.getDefault())
                val yearPattern = decodeBytes(byteArrayOf(-126, -126, -126, -126), null, 127 - View.resolveSize(0, 0), null).intern()
                val yearDateFormat: DateFormat = SimpleDateFormat(yearPattern, Locale.getDefault())
                // indexOf returns -1 when a marker is absent. A missing first marker makes the
                // substring start at 0, and a missing second marker makes end -1, which throws
                // StringIndexOutOfBoundsException into the catch.
                val index = dateInString.indexOf(
                    decodeBytes(byteArrayOf(-125), null, 126 - MotionEvent.axisFromString(""), null).intern()
                )
                val end = dateInString.indexOf(
                    decodeBytes(byteArrayOf(-124), null, 128 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L), null).intern()
                )
                // Takes the text strictly after the first marker, up to the second: markers at
                // positions 5 and 19 give the characters at 6 through 18. toLong throws
                // NumberFormatException for anything other than an optional leading sign followed
                // by digits.
                val time = dateInString.substring(index + 1, end).toLong()
                // Date(long) reads the value as milliseconds since the epoch, so 86400000 lands
                // exactly one day after it.
                val date = Date(time)
                val prefix = decodeBytes(byteArrayOf(), null, KeyEvent.getDeadChar(0, 0) + 127, null).intern()
                // Writes the decoded prefix followed by Date.toString() to standard output on
                // every successful parse.
                println(StringBuilder(prefix).append(date).toString())
                return ScheduledDate(
                    dayDateFormat.format(date),
                    monthDateFormat.format(date),
                    yearDateFormat.format(date)
                )
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
        // Reached only when no date was returned. From the initial callCounter of 0 the sum is
        // 103, which is odd, so null is returned.
        val exitStep = callCounter + 103
        callCounterShadow = exitStep % 128
        if (exitStep % 2 == 0) {
            throw NullPointerException()
        }
        return null
    }
    //endregion

    class ScheduledDate(day: String, month: String, year: String) {
        /**
         * Holds the three date strings. Every getter, plus equals, hashCode, copy, toString and
         * the componentN functions, advances counters in the companion object; inside this class,
         * the companion's callCounter and callCounterShadow shadow SPHelper's fields of the same
         * names.
         */
        val day: String = day
            get() {
                // base is read before either write, so both updates start from the same value and
                // the second one overwrites the first. From 0, the shadow ends at 65.
                val base = callCounter
                val step = base + 11
                callCounterShadow = step % 128
                val value = field
                val endStep = base + 65
                callCounterShadow = endStep % 128
                return value
            }

        val month: String = month
            get() {
                // Follows the same pattern as day, but uses the shadow as its base. From 1,
                // callCounter is set to 34 and then to 32.
                val base = callCounterShadow
                val step = base + 33
                callCounter = step % 128
                val value = field
                val endStep = base + 31
                callCounter = endStep % 128
                return value
            }

        val year: String = year
            get() {
                // Unlike day and month, the second update reads the value the first one just
                // wrote. From a shadow of 1, callCounter becomes 74 and then the shadow becomes
                // 121.
                val step = callCounterShadow + 73
                callCounter = step % 128
                val current = callCounter
                val value = field
                val endStep = current + 47
                callCounterShadow = endStep % 128
                return value
            }

        /**
         * Reads the three fields once, then joins a decoded prefix, two decoded labels and a
         * decoded suffix around them. All four decoded pieces come from the companion's decode.
         */
        override fun toString(): String {
            val dayValue = day
            val monthValue = month
            val yearValue = year
            val prefix = decode(TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f) + 9803, charArrayOf()).intern()
            val builder = StringBuilder(prefix).append(dayValue)
            val monthLabel = decode(CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0) + 36467, charArrayOf()).intern()
            val builder1 = builder.append(monthLabel).append(monthValue)
            val yearLabel = decode(Color.red(0) + 56053, charArrayOf()).intern()
            val builder2 = builder1.append(yearLabel).append(yearValue)
            val suffix = decode(TextUtils.getOffsetAfter("", 0) + 13901, charArrayOf('\u82fb')).intern()
            val result = builder2.append(suffix).toString()
            val step = callCounter + 33
            callCounterShadow = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            return result
        }

        override fun hashCode(): Int {
            // From the initial shadow of 1 the sum is 16, which is even, so the 31-multiplier
            // formula at the end is used.
            val step = callCounterShadow + 15
            callCounter = step % 128
            val parity = step % 2
            var hashCode = day.hashCode()
            val result: Int
            if (parity != 0) {
                hashCode -= 58
                result = ((hashCode % month.hashCode()) shr 19) - year.hashCode()
            } else {
                // With hash codes 1, 2 and 3 for day, month and year, this gives (1 * 31 + 2) * 31
                // + 3 = 1026.
                result = (hashCode * 31 + month.hashCode()) * 31 + year.hashCode()
            }
            return result
        }

        /**
         * Compares the fields through their getters, so every comparison also advances counters.
         * Fields are checked in the order day, month, year, and the first mismatch returns false.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other is ScheduledDate) {
                if (day != other.day) return false
                if (month != other.month) {
                    val step = callCounter + 81
                    callCounterShadow = step % 128
                    return false
                }
                if (year != other.year) {
                    val step = callCounter + 89
                    callCounterShadow = step % 128
                    return false
                }
                return true
            }
            return false
        }

        /**
         * The defaults read the current fields, so copy(month = m) keeps this day and year.
         */
        fun copy(day: String = this.day, month: String = this.month, year: String = this.year): ScheduledDate {
            val date = ScheduledDate(day, month, year)
            val step = callCounterShadow + 1
            callCounter = step % 128
            if (step % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            return date
        }

        /**
         * Destructuring such as val (d, m, y) = date calls component1, component2 and component3,
         * which give day, month and year.
         */
        operator fun component3(): String {
            val step = callCounter + 67
            callCounterShadow = step % 128
            val current = callCounterShadow
            val value = year
            val endStep = current + 123
            callCounter = endStep % 128
            return value
        }

        operator fun component2(): String {
            // From callCounter 0 the sum is 123, which is odd, so month is returned.
            val step = callCounter + 123
            callCounterShadow = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            return month
        }

        operator fun component1(): String {
            // From callCounter 0 the sum is 51, which is odd, so day is returned.
            val step = callCounter + 51
            callCounterShadow = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            return day
        }

        /**
         * Holds the counters and pairSeed that ScheduledDate's decode reads. The init block sets
         * pairSeed through initPairSeed before any decode can run.
         */
        companion object {
            private var decodeCounter = 0
            private var decodeCounterShadow = 1
            private var callCounter = 0
            private var callCounterShadow = 1
            private var initCounterShadow = 1
            private var pairSeed = 0L
            private var initCounter = 0

            init {
                initPairSeed()
                // From initCounterShadow 1 the sum is 4, which is even, so the init block
                // completes.
                val step = initCounterShadow + 3
                initCounter = step % 128
                if (step % 2 != 0) {
                    throw NullPointerException()
                }
            }

            /**
             * Turns each input char into a Long through one reflective call and XORs it with a
             * mask built from pairSeed. A second pass then narrows each Long to a char, so the
             * output has the same length as the input.
             */
            private fun decode(seed: Int, bytes: CharArray): String {
                val state = PairHolder()
                state.seed = seed
                val length = bytes.size
                val tempArray = LongArray(length)
                state.index = 0
                // state.index is never incremented in this loop body. It advances only through the
                // reflective call that receives state twice.
                while (state.index < bytes.size) {
                    val step = decodeCounterShadow + 117
                    decodeCounter = step % 128
                    val roundIndex = state.index
                    val keyByte = bytes[state.index]
                    val keyObfuscated = rethrowingCause {
                        var method = MethodLookup.cached(-80743950)
                        if (method == null) {
                            method = MethodLookup.resolve(
                                36 - AudioTrack.getMinVolume().compareTo(0.0f),
                                7 - SystemClock.elapsedRealtime().compareTo(0L),
                                (36958 - AndroidCharacter.getMirror('0').code).toChar(),
                                1162056812,
                                false,
                                "",
                                arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, keyByte.code, state, state) as Long
                    }
                    // The mask, pairSeed XOR the constant, is the same at every position; only the
                    // reflective result changes from one position to the next.
                    tempArray[roundIndex] = keyObfuscated xor (pairSeed xor 0x2513b1a0286094e7L)
                    rethrowingCause {
                        var method = MethodLookup.cached(2115236661)
                        if (method == null) {
                            method = MethodLookup.resolve(
                                30 - Drawable.resolveOpacity(0, 0),
                                Drawable.resolveOpacity(0, 0) + 6,
                                ExpandableListView.getPackedPositionGroup(0L).toChar(),
                                -1065380181,
                                false,
                                "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    }
                    val endStep = decodeCounterShadow + 73
                    decodeCounter = endStep % 128
                }
                val charArray = CharArray(length)
                // Reset to 0 so the second pass walks the same positions. toInt followed by toChar
                // keeps the low 16 bits of each Long.
                state.index = 0
                while (state.index < bytes.size) {
                    charArray[state.index] = tempArray[state.index].toInt().toChar()
                    rethrowingCause {
                        var method = MethodLookup.cached(2115236661)
                        if (method == null) {
                            method = MethodLookup.resolve(
                                30 - ExpandableListView.getPackedPositionGroup(0L),
                                7 - SystemClock.uptimeMillis().compareTo(0L),
                                TextUtils.getTrimmedLength("").toChar(),
                                -1065380181,
                                false,
                                "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    }
                }
                return String(charArray)
            }

            private fun initPairSeed() {
                pairSeed = 4697474888385631797L
            }
        }
    }

    /**
     * Holds four interned constants produced by a stream decoder whose key and slot arrays change
     * at each position. Its cipher fields must be set by initCipherKeys before the first decode.
     */
    object TimeFactor {
        /**
         * These three values are folded into one mask that decode applies at every position. They
         * stay at zero until initCipherKeys runs.
         */
        private var cipherKey = 0L
        private var cipherChar = '\u0000'
        private var cipherInt = 0
        private val nameBytes = byteArrayOf()
        private val nameSeed = 170
        private var decodeCounter = 0
        private var decodeCounterShadow = 1
        private var initCounter = 0
        private var initCounterShadow = 1

        @JvmField
        val WEEKLY: String
        @JvmField
        val QUARTERLY: String
        @JvmField
        val MONTHLY: String
        @JvmField
        val DAILY: String

        /**
         * Each call passes a one-char data array, and decode's result length always equals the
         * data length, so each constant is one char long.
         */
        init {
            initCipherKeys()
            WEEKLY = decode(
                charArrayOf(),
                charArrayOf('\u0840'),
                ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 43232).toChar(),
                952674760 + View.MeasureSpec.getMode(0),
                charArrayOf()
            ).intern()
            QUARTERLY = decode(
                charArrayOf(),
                charArrayOf('\uac19'),
                (TextUtils.getOffsetAfter("", 0) + 32160).toChar(),
                -1888330366 - Color.blue(0),
                charArrayOf()
            ).intern()
            MONTHLY = decode(
                charArrayOf(),
                charArrayOf('\u8881'),
                (android.os.Process.getGidForName("") + 28484).toChar(),
                -338292713 + ExpandableListView.getPackedPositionChild(0L),
                charArrayOf()
            ).intern()
            DAILY = decode(
                charArrayOf(),
                charArrayOf('\uf3ac'),
                (TextUtils.getCapsMode("", 0, 0) + 63555).toChar(),
                Color.rgb(0, 0, 0) + 433181408,
                charArrayOf()
            ).intern()
            // From initCounterShadow 1 the sum is 84, which is even, so initialization completes.
            val step = initCounterShadow + 83
            initCounter = step % 128
            if (step % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
        }

        /**
         * Copies keyChars and table into new arrays, so the caller's arrays are left untouched,
         * then perturbs key 0 with mask and slot 2 with bump. For each data position, two
         * reflective calls supply the indices first and second; one key and one slot are then
         * rewritten before the output char is formed.
         */
        private fun decode(keyChars: CharArray, data: CharArray, mask: Char, bump: Int, table: CharArray): String {
            val state = CharIntHolder()
            val length = keyChars.size
            val keys = CharArray(length)
            val tableLength = table.size
            val slots = CharArray(tableLength)
            System.arraycopy(keyChars, 0, keys, 0, length)
            System.arraycopy(table, 0, slots, 0, tableLength)
            // keys[0] and slots[2] must exist, so keyChars needs at least one entry and table at
            // least three.
            keys[0] = (keys[0].code xor mask.code).toChar()
            // bump is narrowed to a Char before the addition, keeping only its low 16 bits, and
            // the sum is narrowed to a Char again.
            slots[2] = (slots[2].code + bump.toChar().code).toChar()
            val dataLength = data.size
            val result = CharArray(dataLength)
            state.index = 0
            val step = decodeCounter + 93
            decodeCounterShadow = step % 128
            // state.index is incremented at the end of each pass, so the reflective calls see the
            // current position.
            while (state.index < dataLength) {
                val loopStep = decodeCounter + 31
                decodeCounterShadow = loopStep % 128
                val first = rethrowingCause {
                    var method = MethodLookup.cached(-616750766)
                    if (method == null) {
                        val b: Byte = -1
                        method = MethodLookup.resolve(
                            ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 361,
                            6 - KeyEvent.getDeadChar(0, 0),
                            (48927 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar(),
                            1699824844,
                            false,
                            decodeName(14, b.toShort(), (b + 1).toShort()),
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state) as Int
                }
                val second = rethrowingCause {
                    var method = MethodLookup.cached(-2127209001)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            60 - TextUtils.getTrimmedLength(""),
                            TextUtils.lastIndexOf("", '0') + 7,
                            (43249 - TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f)).toChar(),
                            1062811721,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state) as Int
                }
                // Position i reads keys[i % 4], so n data chars need min(n, 4) key entries. The
                // chosen key's code is multiplied by 32718 before being passed on.
                val mixedKey = keys[state.index % 4].code * 32718
                val slot = slots[first]
                rethrowingCause {
                    var method = MethodLookup.cached(1900689338)
                    if (method == null) {
                        val b: Byte = 0
                        val b1 = (b - 1).toByte()
                        method = MethodLookup.resolve(
                            375 - AudioTrack.getMaxVolume().compareTo(0.0f),
                            TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f) + 6,
                            (SystemClock.elapsedRealtimeNanos().compareTo(0L) + 58975).toChar(),
                            -819572188,
                            false,
                            decodeName(b.toInt(), b1.toShort(), (b1 + 1).toShort()),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, mixedKey, slot.code)
                }
                val mixedKey2 = keys[second].code * 32718
                val slot2 = slots[first]
                val swapped = rethrowingCause {
                    var method = MethodLookup.cached(622277679)
                    if (method == null) {
                        val b: Byte = 1
                        val b1 = (-b).toByte()
                        method = MethodLookup.resolve(
                            CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0) + 448,
                            ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 6,
                            (AndroidCharacter.getMirror('0').code + 59443).toChar(),
                            -1686416975,
                            false,
                            decodeName(b.toInt(), b1.toShort(), (b1 + 1).toShort()),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, mixedKey2, slot2.code) as Char
                }
                // The reflective Char result replaces slots[second], and keys[second] takes
                // state.current, which nothing in this method assigns directly. Both changes carry
                // over to later positions.
                slots[second] = swapped
                keys[second] = state.current
                // The output char is the data char XOR keys[second] XOR a mask built from
                // cipherKey, cipherInt and cipherChar. Each of those is first XORed with the same
                // constant and narrowed to 64, 32 or 16 bits, and the final toInt().toChar() keeps
                // the low 16 bits.
                result[state.index] = (
                    (data[state.index].code xor keys[second].code).toLong()
                        xor (cipherKey xor 0x44faa26c9055767dL)
                        xor (cipherInt.toLong() xor 0x44faa26c9055767dL).toInt().toLong()
                        xor (cipherChar.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong()
                    ).toInt().toChar()
                state.index++
            }
            return String(result)
        }

        private fun initCipherKeys() {
            cipherKey = 4970463725918451325L
            cipherInt = -1873447299
            cipherChar = '\u85e1'
        }

        // Builds a method name for reflective lookup.
        private fun decodeName(start: Int, offset: Short, count: Short): String {
            // The result length is 1 - count * 3. Every call in decode passes count 0, so the loop
            // writes one byte and returns before nameBytes is indexed.
            var index = offset + 4
            var value = start * 4 + 66
            val length = 1 - count * 3
            val source: ByteArray? = nameBytes
            val result = ByteArray(length)
            var written: Int
            if (source == null) {
                value = index + -length
                written = 0
            } else {
                written = 0
            }
            while (true) {
                index++
                val next = written + 1
                result[written] = value.toByte()
                if (next == length) {
                    return String(result, Charsets.ISO_8859_1)
                }
                value += -source!![index]
                written = next
            }
        }
    }

    //region internal helpers
    // Decodes a string from entries of the long cipher table.
    private fun decodeLongs(length: Int, key: Char, offset: Int): String {
        // Reads length chars of longCipherChars starting at offset. One reflective call expands
        // each char, another mixes it with its position, longCipherKey and key, and a second pass
        // narrows each Long to a char. offset + length must not exceed the table size: length 4 at
        // offset 32 reads entries 32 through 35.
        val holder = IntHolder()
        val tempArray = LongArray(length)
        holder.index = 0
        // holder.index moves only through the third reflective call, which receives holder twice.
        while (holder.index < length) {
            val roundIndex = holder.index
            val keyByte = longCipherChars!![offset + roundIndex]
            val expanded = rethrowingCause {
                var method = MethodLookup.cached(-723015336)
                if (method == null) {
                    val b: Byte = 0
                    val b1: Byte = b
                    method = MethodLookup.resolve(
                        112 - View.combineMeasuredStates(0, 0),
                        6 - TextUtils.indexOf("", ""),
                        (-1 - TextUtils.indexOf("", '0', 0)).toChar(),
                        1787546822,
                        false,
                        decodeName(b.toShort(), b1.toInt(), b1.toInt()),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                }
                (method as Method).invoke(null, keyByte.code) as Long
            }
            // position is the index captured before any call, so the mixed value goes back into
            // the slot it came from.
            val position = roundIndex.toLong()
            val seed = longCipherKey
            val keyByteUnobfuscated = rethrowingCause {
                var method = MethodLookup.cached(-1106379734)
                if (method == null) {
                    val b = (nameSeed and 3).toByte()
                    val b1 = (b - 2).toByte()
                    method = MethodLookup.resolve(
                        535 - KeyEvent.normalizeMetaState(0),
                        3 - CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0),
                        Gravity.getAbsoluteGravity(0, 0).toChar(),
                        6396340,
                        false,
                        decodeName(b.toShort(), b1.toInt(), b1.toInt()),
                        arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                    )
                }
                (method as Method).invoke(null, expanded, position, seed, key.code) as Long
            }
            tempArray[roundIndex] = keyByteUnobfuscated
            rethrowingCause {
                var method = MethodLookup.cached(-1087935850)
                if (method == null) {
                    val b = nameBytes.size.toByte()
                    val b1 = (b - 4).toByte()
                    method = MethodLookup.resolve(
                        TextUtils.lastIndexOf("", '0') + 415,
                        (android.os.Process.myTid() shr 22) + 10,
                        Color.blue(0).toChar(),
                        21696264,
                        false,
                        decodeName(b.toShort(), b1.toInt(), b1.toInt()),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, holder, holder)
            }
        }
        val charArray = CharArray(length)
        // Reset to 0 for the narrowing pass, in which each Long keeps its low 16 bits through
        // toInt().toChar().
        holder.index = 0
        val step = decodeCounter + 79
        decodeCounterShadow = step % 128
        while (holder.index < length) {
            val loopStep = decodeCounterShadow + 83
            decodeCounter = loopStep % 128
            if (loopStep % 2 != 0) {
                charArray[holder.index] = tempArray[holder.index].toInt().toChar()
                rethrowingCause {
                    var method = MethodLookup.cached(-1087935850)
                    if (method == null) {
                        val b = nameBytes.size.toByte()
                        val b1 = (b - 4).toByte()
                        method = MethodLookup.resolve(
                            414 - TextUtils.getOffsetAfter("", 0),
                            11 - SystemClock.uptimeMillis().compareTo(0L),
                            Drawable.resolveOpacity(0, 0).toChar(),
                            21696264,
                            false,
                            decodeName(b.toShort(), b1.toInt(), b1.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, holder, holder)
                }
                throw ArithmeticException("/ by zero")
            }
            charArray[holder.index] = tempArray[holder.index].toInt().toChar()
            rethrowingCause {
                var method = MethodLookup.cached(-1087935850)
                if (method == null) {
                    val b = nameBytes.size.toByte()
                    val b1 = (b - 4).toByte()
                    method = MethodLookup.resolve(
                        KeyEvent.normalizeMetaState(0) + 414,
                        (ViewConfiguration.getTouchSlop() shr 8) + 10,
                        (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                        21696264,
                        false,
                        decodeName(b.toShort(), b1.toInt(), b1.toInt()),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, holder, holder)
            }
        }
        val result = String(charArray)
        val endStep = decodeCounter + 79
        decodeCounterShadow = endStep % 128
        if (endStep % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        return result
    }

    // Decodes a string from indices into the byte cipher alphabet.
    private fun decodeBytes(bytes: ByteArray?, ints: IntArray?, offset: Int, chars: CharArray?): String {
        // Chooses one of three inputs by flag: bytes when useByteInput is set, else chars when
        // useCharInput is set, else ints. Each path reads its input in reverse, looks up the
        // alphabet char at the input value adjusted by offset, and subtracts the shift from it.
        val state = IntPair()
        var alphabet = byteCipherChars
        // The remap writes into a new array held only in the local alphabet. byteCipherChars keeps
        // its original chars, and the remap is repeated on every call.
        if (alphabet != null) {
            val step = decodeCounterShadow + 91
            decodeCounter = step % 128
            val size = alphabet.size
            val mapped = CharArray(size)
            val mapStep = decodeCounter + 61
            decodeCounterShadow = mapStep % 128
            for (position in 0 until size) {
                val current = alphabet[position]
                val charValue = rethrowingCause {
                    var method = MethodLookup.cached(884647761)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            48 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                            6 - View.MeasureSpec.getSize(0),
                            ((android.os.Process.getThreadPriority(0) + 20) shr 6).toChar(),
                            -1965636913,
                            false,
                            "",
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, current.code) as Char
                }
                mapped[position] = charValue
            }
            alphabet = mapped
        }
        val key = byteCipherKey
        // The shift depends only on byteCipherKey, but it is recomputed through a reflective call
        // on every call.
        val shift = rethrowingCause {
            var method = MethodLookup.cached(-527748713)
            if (method == null) {
                val b: Byte = 0
                method = MethodLookup.resolve(
                    534 - KeyEvent.getModifierMetaStateMask().toByte(),
                    3 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                    (SystemClock.elapsedRealtime().compareTo(0L) - 1).toChar(),
                    1592218633,
                    false,
                    decodeName(7, b.toInt(), b.toInt()),
                    arrayOf<Class<*>>(Int::class.java)
                )
            }
            (method as Method).invoke(null, key) as Int
        }
        // initCharTables sets both flags, so this path is taken, and the paths below are not
        // reached while useByteInput stays true.
        if (useByteInput) {
            state.length = bytes!!.size
            val result = CharArray(state.length)
            state.index = 0
            // state.index advances only through the reflective call that receives state twice.
            while (state.index < state.length) {
                // The byte is added to offset after Kotlin widens the signed byte to Int. With
                // bytes of length 3, result[0] reads bytes[2], and a byte of -2 with offset 127
                // selects alphabet[125].
                result[state.index] =
                    (alphabet!![bytes[state.length - 1 - state.index] + offset].code - shift).toChar()
                rethrowingCause {
                    var method = MethodLookup.cached(-986271398)
                    if (method == null) {
                        val b: Byte = 0
                        method = MethodLookup.resolve(
                            296 - Color.argb(0, 0, 0, 0),
                            ViewConfiguration.getScrollFriction().compareTo(0.0f) + 5,
                            KeyEvent.getDeadChar(0, 0).toChar(),
                            2069550276,
                            false,
                            decodeName(11, b.toInt(), b.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                }
            }
            return String(result)
        }
        if (useCharInput) {
            state.length = chars!!.size
            val result = CharArray(state.length)
            state.index = 0
            while (state.index < state.length) {
                // Here offset is subtracted from the char code, the opposite of the addition on
                // the bytes path.
                result[state.index] =
                    (alphabet!![chars[state.length - 1 - state.index].code - offset].code - shift).toChar()
                rethrowingCause {
                    var method = MethodLookup.cached(-986271398)
                    if (method == null) {
                        val b: Byte = 0
                        method = MethodLookup.resolve(
                            296 - KeyEvent.normalizeMetaState(0),
                            PointF.length(0.0f, 0.0f).compareTo(0.0f) + 6,
                            (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                            2069550276,
                            false,
                            decodeName(11, b.toInt(), b.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                }
            }
            return String(result)
        }
        // This path is reached only when both flags are false. It also subtracts offset, and
        // unlike the other two paths it advances state.index itself.
        state.length = ints!!.size
        val result = CharArray(state.length)
        state.index = 0
        while (state.index < state.length) {
            result[state.index] =
                (alphabet!![ints[state.length - 1 - state.index] - offset].code - shift).toChar()
            state.index++
        }
        return String(result)
    }

    /**
     * Sets every field that decodeLongs and decodeBytes read. Setting both flags to true keeps
     * decodeBytes on its bytes path.
     */
    private fun initCharTables() {
        byteCipherChars = charArrayOf()
        byteCipherKey = 2083946482
        useCharInput = true
        useByteInput = true
        longCipherChars = charArrayOf()
        longCipherKey = 5389579347724067545L
    }

    // Builds a method name for reflective lookup.
    private fun decodeName(start: Short, offset: Int, count: Int): String {
        // The result length is 1 - count * 4, so count 0 gives one byte, which is written before
        // nameBytes would be read. index starts at offset * 4 + 4 and value starts at start + 105.
        val length = 1 - count * 4
        var value = start + 105
        val source: ByteArray? = nameBytes
        var index = offset * 4 + 4
        val result = ByteArray(length)
        var written: Int
        if (source == null) {
            value = length + -index
            index++
            written = 0
        } else {
            written = 0
        }
        while (true) {
            val next = written + 1
            result[written] = value.toByte()
            if (next == length) {
                return String(result, Charsets.ISO_8859_1)
            }
            // Each later byte is the running value minus the next nameBytes entry, read from index
            // onward.
            value += -source!![index]
            index++
            written = next
        }
    }
    //endregion
}
