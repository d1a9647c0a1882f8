/*
 * Turns a flavor string into one of two singleton build flavors, GMS or HMS, each holding a value
 * string built when its codec object first initializes. Each private codec builds text from a
 * character table and a key, and gets its per-character helpers at runtime through MethodLookup:
 * find by an integer id first, load only when find returns null. The flavor objects read and write
 * the guard counters on their own codec, so toString, hashCode and equals change codec state
 * before they return. Each codec's init block must run initTables before its decoded property is
 * computed, because decryptString reads the tables that initTables fills.
 */
package com.veldarex.shared.utils

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.IntHolder
import app.reflect.IntPair
import reflect.MethodLookup
import java.lang.reflect.Method

/**
 * The value is what the companion's from compares against, so both flavors' values must differ for
 * the HMS branch there to be reachable only by the HMS string.
 */
sealed class BuildFlavor(val value: String) {
    /**
     * Taking the value from GmsCodec.decoded means the first access to GMS also initializes
     * GmsCodec, which runs initTables and then a full decode.
     */
    object GMS : BuildFlavor(GmsCodec.decoded) {
        init {
            // With guardC still at its initial 0, next is 41, guardD becomes 41, and the odd sum
            // skips the throw.
            val next = GmsCodec.guardC + 41
            GmsCodec.guardD = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }

        /**
         * Repeats the decode used for the value: 175 minus the code of getMirror('0') is 127,
         * because '0' has no mirror and comes back unchanged, the same offset that decoded gets.
         */
        override fun toString(): String {
            val next = GmsCodec.guardA + 117
            GmsCodec.guardB = next % 128
            val bytes = byteArrayOf()
            val offset = 175 - AndroidCharacter.getMirror('0').code
            val out = arrayOfNulls<Any>(1)
            GmsCodec.decryptString(bytes, null, offset, null, out)
            val s = (out[0] as String).intern()
            // Example: from guardA 0, guardB becomes 117, after is 164, guardA becomes 36, and the
            // even sum returns the string.
            val after = GmsCodec.guardB + 47
            GmsCodec.guardA = after % 128
            if (after % 2 != 0) {
                throw NullPointerException()
            }
            return s
        }

        /**
         * A fixed constant keeps the hash consistent with equals, which treats every GMS instance
         * as equal.
         */
        override fun hashCode(): Int {
            val next = GmsCodec.guardB + 47
            GmsCodec.guardA = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            return -825887123
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            // Any GMS instance counts as equal, not just this reference.
            if (other is GMS) {
                return true
            }
            // The guard updates run only on the unequal path, once both identity and type checks
            // have failed.
            val frame = GmsCodec.guardA
            val first = frame + 17
            GmsCodec.guardB = first % 128
            val second = frame + 37
            GmsCodec.guardB = second % 128
            if (second % 2 == 0) {
                throw NullPointerException()
            }
            return false
        }
    }

    /**
     * As with GMS, the first access to HMS initializes HmsCodec and runs its decode.
     */
    object HMS : BuildFlavor(HmsCodec.decoded) {
        init {
            // With guardD at its initial 1, next is 98, so the odd-sum throw is not taken.
            val next = HmsCodec.guardD + 97
            HmsCodec.guardC = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }

        override fun toString(): String {
            val next = HmsCodec.guardA + 103
            HmsCodec.guardB = next % 128
            // The fraction of a zero complex value is 0, so key is char 0. Packed position 0 is a
            // group position, whose child is -1, so length is 3, matching what decoded uses.
            val start = 2 - KeyEvent.getModifierMetaStateMask().toByte()
            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val key = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toChar()
            val length = 2 - ExpandableListView.getPackedPositionChild(0L)
            val out = arrayOfNulls<Any>(1)
            HmsCodec.decryptString(start, key, length, out)
            val s = (out[0] as String).intern()
            val after = HmsCodec.guardB + 47
            HmsCodec.guardA = after % 128
            return s
        }

        /**
         * A fixed constant, distinct from GMS's, is enough because HMS equality is by type.
         */
        override fun hashCode(): Int {
            val next = HmsCodec.guardA + 45
            HmsCodec.guardB = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return -825886162
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                val next = HmsCodec.guardB + 59
                HmsCodec.guardA = next % 128
                return true
            }
            if (other !is HMS) {
                val next = HmsCodec.guardA + 95
                HmsCodec.guardB = next % 128
                return false
            }
            // Reached only when other is an HMS instance other than this one.
            val next = HmsCodec.guardA + 41
            HmsCodec.guardB = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return true
        }
    }

    /**
     * String tables and decoder used to build the strings of [GMS].
     */
    private object GmsCodec {

        /**
         * Delta table read by decodeBytes; each entry is added to the running byte value.
         */
        private val encodedData: ByteArray? = byteArrayOf()
        /**
         * Masked with 5 in decryptString to produce the first decodeBytes argument: the binary
         * 1110011 AND 101 gives 1.
         */
        private val rotationKey: Int = 0b1110011

        /**
         * Loop counters: each pass adds a constant to counterA and stores the result, mod 128, in
         * counterB.
         */
        var counterA: Int = 0
        var counterB: Int = 1
        /**
         * Guard counters read and written by the GMS object's methods and init block, not by the
         * codec's own code.
         */
        var guardA: Int = 0
        var guardB: Int = 1
        var guardC: Int = 0
        var guardD: Int = 1

        /**
         * Substitution table. decryptString maps a fresh copy of it on each call and leaves the
         * field as initTables set it.
         */
        private var cipherChars: CharArray? = null
        /**
         * Passed to a helper on each decode to derive the key that is subtracted from every output
         * character.
         */
        private var cipherOffset: Int = 0

        /**
         * Selects the decode branch. initTables sets both flags true, so the byte branch runs and
         * returns before the char branch is tried.
         */
        private var useBytes: Boolean = false
        private var useChars: Boolean = false

        /**
         * This init block must come before decoded in source order, because Kotlin runs property
         * initializers and init blocks top to bottom, and decoded needs the tables.
         */
        init {
            initTables()
        }

        val decoded: String = run {
            val bytes = byteArrayOf()
            // TextUtils.lastIndexOf on an empty string finds nothing and returns -1, so offset is
            // 127.
            val offset = 126 - TextUtils.lastIndexOf("", '0')
            val out = arrayOfNulls<Any>(1)
            decryptString(bytes, null, offset, null, out)
            (out[0] as String).intern()
        }

        fun initTables() {
            cipherChars = charArrayOf()
            cipherOffset = 2083946364
            useChars = true
            useBytes = true
        }

        /**
         * Decodes a string from the cipher table into out[0]; the helpers it needs are
         * resolved reflectively through [MethodLookup].
         */
        fun decryptString(
            bytes: ByteArray?,
            ints: IntArray?,
            offset: Int,
            chars: CharArray?,
            out: Array<Any?>
        ) {
            // Shared cursor: the loops read count and index, and the reflective helper receives
            // this object twice and advances it.
            val state = IntPair()
            var alphabet = cipherChars
            // When the table is set, every character is first passed through a helper. The mapped
            // copy becomes the alphabet for this call only.
            if (alphabet != null) {
                val length = alphabet.size
                val mapped = CharArray(length)
                for (position in 0 until length) {
                    val c = alphabet[position]
                    val charValue = try {
                        val args = arrayOf<Any?>(c.code)
                        // find is tried first; load, with the lookup arguments built below, is
                        // reached only when find returns null.
                        var method = MethodLookup.find(884647761)
                        if (method == null) {
                            // The packed child of position 0 is -1, giving 48, and a failed search
                            // of an empty string is -1, giving 6.
                            val lookupOffset = ExpandableListView.getPackedPositionChild(0L) + 49
                            val lookupLength = TextUtils.lastIndexOf("", '0', 0, 0) + 7
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            method = MethodLookup.load(
                                lookupOffset, lookupLength,
                                ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) - 1).toChar(),
                                -1965636913, false, "", arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps a helper's exception in InvocationTargetException.
                        // Rethrowing the cause lets callers see the helper's own exception type.
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    mapped[position] = charValue
                }
                alphabet = mapped
            }

            val keyArg = cipherOffset
            // Computed once per call, before any branch, so every output character of one decode
            // is shifted by the same key.
            val keyValue = try {
                val args = arrayOf<Any?>(keyArg)
                var method = MethodLookup.find(-527748713)
                if (method == null) {
                    val lookupOffset = 583 - AndroidCharacter.getMirror('0').code
                    // Color.rgb(0, 0, 0) is opaque black, -16777216, so this evaluates to 3.
                    val lookupLength = -16777213 - Color.rgb(0, 0, 0)
                    val lookupKey = (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar()
                    val b: Byte = 0
                    val b1 = b
                    method = MethodLookup.load(
                        lookupOffset, lookupLength, lookupKey, 1592218633, false,
                        decodeBytes(b.toInt(), b1.toInt(), b1.toInt()),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }

            if (useBytes) {
                // The byte branch requires a non-null bytes array and yields a string of exactly
                // bytes.size characters.
                state.count = bytes!!.size
                val result = CharArray(state.count)
                state.index = 0
                // No explicit increment appears here. The loop ends only because the helper
                // invoked below advances state.index on each pass.
                while (state.index < state.count) {
                    result[state.index] =
                        (alphabet!![bytes[state.count - 1 - state.index] + offset].code - keyValue).toChar()
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method = MethodLookup.find(-986271398)
                        if (method == null) {
                            val lookupOffset = KeyEvent.getModifierMetaStateMask().toByte() + 297
                            val lookupLength = Color.red(0) + 6
                            val lookupKey = Color.blue(0).toChar()
                            // The masked key gives b = 1 and b1 = 0. decodeBytes only uses b1 as s
                            // for the length, so the name stays one byte long.
                            val b = (rotationKey and 5).toByte()
                            val b1 = (b - 1).toByte()
                            method = MethodLookup.load(
                                lookupOffset, lookupLength, lookupKey, 2069550276, false,
                                decodeBytes(b.toInt(), b1.toInt(), b1.toInt()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    // The counter update runs after the helper call, once per character.
                    val next = counterA + 35
                    counterB = next % 128
                    if (next % 2 == 0) {
                        val quotient = 4 / 3
                    }
                }
                out[0] = String(result)
                return
            }
            // Reached only if useBytes is false. It requires non-null chars and subtracts the
            // offset instead of adding it.
            if (useChars) {
                state.count = chars!!.size
                val result = CharArray(state.count)
                state.index = 0
                while (state.index < state.count) {
                    val next = counterA + 119
                    counterB = next % 128
                    result[state.index] =
                        (alphabet!![chars[state.count - 1 - state.index].code - offset].code - keyValue).toChar()
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method = MethodLookup.find(-986271398)
                        if (method == null) {
                            // The window touch slop shifted right by 8 is 0 for realistic slop
                            // values, giving 296.
                            val lookupOffset = (ViewConfiguration.getWindowTouchSlop() shr 8) + 296
                            val lookupLength = TextUtils.indexOf("", '0', 0) + 7
                            val lookupKey = TextUtils.indexOf("", "", 0).toChar()
                            val b = (rotationKey and 5).toByte()
                            val b1 = (b - 1).toByte()
                            method = MethodLookup.load(
                                lookupOffset, lookupLength, lookupKey, 2069550276, false,
                                decodeBytes(b.toInt(), b1.toInt(), b1.toInt()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                }
                out[0] = String(result)
                return
            }
            // The fallback when neither flag is set: int input, read in reverse, with its own
            // explicit index increment.
            state.count = ints!!.size
            val result = CharArray(state.count)
            state.index = 0
            while (state.index < state.count) {
                val next = counterA + 47
                counterB = next % 128
                result[state.index] =
                    (alphabet!![ints[state.count - 1 - state.index] - offset].code - keyValue).toChar()
                state.index++
            }
            val s = String(result)
            val next = counterA + 19
            counterB = next % 128
            out[0] = s
        }

        /** Builds the name of a reflectively resolved helper from [encodedData]. */
        fun decodeBytes(i: Int, s: Int, s1: Int): String {
            // The three arguments set the delta start (s1 * 3 + 4), the last output index (s * 2)
            // and the first byte value (i * 4 + 112).
            var deltaIndex = s1 * 3 + 4
            val lastIndex = s * 2
            val deltas = encodedData
            var value = i * 4 + 112
            val result = ByteArray(lastIndex + 1)
            // The position starts at -1 so the pre-increment at the top of the loop writes index 0
            // first.
            var pos = -1
            if (deltas == null) {
                value += deltaIndex
                deltaIndex++
                pos = -1
            }
            while (true) {
                pos++
                result[pos] = value.toByte()
                // When s is 0, lastIndex is 0, so exactly one byte is written and the method
                // returns before any delta is read.
                if (pos == lastIndex) {
                    // The deprecated hibyte constructor with hibyte 0 maps each byte straight to a
                    // char in the 0 to 255 range, with no charset decoding.
                    return java.lang.String(result, 0).toString()
                }
                // Each later byte is the previous value plus the next delta, so output byte k
                // depends on every earlier delta.
                value += deltas!![deltaIndex]
                deltaIndex++
            }
        }
    }

    /**
     * String tables and decoder used to build the strings of [HMS].
     */
    private object HmsCodec {

        /**
         * Delta table for HmsCodec.decodeBytes; each entry is subtracted from the running value.
         */
        private val encodedData: ByteArray? = byteArrayOf()
        private val rotationKey: Int = 0b11011000

        /**
         * Loop counters, updated once per character pass in both loops of decryptString.
         */
        var counterA: Int = 0
        var counterB: Int = 1
        /**
         * Guard counters read and written only by the HMS object's methods and init block.
         */
        var guardA: Int = 0
        var guardB: Int = 1
        var guardC: Int = 0
        var guardD: Int = 1

        /**
         * Passed unchanged as the third argument of the second helper on every character.
         */
        private var cipherSeed: Long = 0L
        private var cipherChars: CharArray? = null

        /**
         * As in GmsCodec, this block precedes decoded so that cipherChars and cipherSeed are set
         * before the decode runs.
         */
        init {
            initTables()
        }

        val decoded: String = run {
            // Zero quarter-seconds converts to 0.0 degrees, so start is 0. The maximum track
            // volume is positive, so key is char 0. The empty-string search is -1, so length is 3.
            val quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val start = if (quartSec > 0.0) 1 else if (quartSec == 0.0) 0 else -1
            val maxVolume = AudioTrack.getMaxVolume()
            val key = (1 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar()
            val length = TextUtils.lastIndexOf("", '0', 0, 0) + 4
            val out = arrayOfNulls<Any>(1)
            decryptString(start, key, length, out)
            (out[0] as String).intern()
        }

        fun initTables() {
            cipherChars = charArrayOf()
            cipherSeed = 8799348761297778217L
        }

        /**
         * Decodes [length] characters starting at [start] of the cipher table into out[0];
         * the helpers it needs are resolved reflectively through [MethodLookup].
         */
        fun decryptString(start: Int, key: Char, length: Int, out: Array<Any?>) {
            // The cursor shared by both loops. It is reset to 0 between them, and the helper with
            // id -1087935850 advances it.
            val state = IntHolder()
            // First pass: one long per output character, produced before any character is built.
            val values = LongArray(length)
            state.value = 0
            while (state.value < length) {
                val next = counterA + 95
                counterB = next % 128
                val index = state.value
                // Reads table entries start through start + length - 1, so the table must hold at
                // least that many entries.
                val c = cipherChars!![start + index]
                // A helper first turns the table character into a long.
                val mixed = try {
                    val args = arrayOf<Any?>(c.code)
                    var method = MethodLookup.find(-723015336)
                    if (method == null) {
                        val lookupOffset = 112 - TextUtils.getTrimmedLength("")
                        val lookupLength = (ViewConfiguration.getFadingEdgeLength() shr 16) + 6
                        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                        val lookupKey =
                            (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1).toChar()
                        val b: Byte = 0
                        val b1 = b
                        method = MethodLookup.load(
                            lookupOffset, lookupLength, lookupKey, 1787546822, false,
                            decodeBytes(b.toInt(), b1.toInt(), (b1 + 2).toByte().toInt()),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                val position = index.toLong()
                val seed = cipherSeed
                // A second helper combines that long with the character's position, the seed and
                // the key. The arguments are filled last to first to match the declared parameter
                // order: long, long, long, int.
                val decodedValue = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = key.code
                    args[2] = seed
                    args[1] = position
                    args[0] = mixed
                    var method = MethodLookup.find(-1106379734)
                    if (method == null) {
                        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                        // A non-negative CPU time gives 534 or 535, depending on its sign.
                        val lookupOffset =
                            (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 534
                        val lookupLength = 3 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        val lookupKey =
                            (1 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)).toChar()
                        val b: Byte = 0
                        val b1 = b
                        method = MethodLookup.load(
                            lookupOffset, lookupLength, lookupKey, 6396340, false,
                            decodeBytes(b.toInt(), b1.toInt(), (b1 + 1).toByte().toInt()),
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                values[index] = decodedValue
                // Advancing the cursor through this helper is the only step that moves the loop
                // forward.
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = MethodLookup.find(-1087935850)
                    if (method == null) {
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val lookupOffset =
                            (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 413
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val lookupLength =
                            (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 9
                        // Thread priorities run from -20 to 19, so adding 20 and shifting right by
                        // 6 yields 0.
                        val lookupKey = ((android.os.Process.getThreadPriority(0) + 20) shr 6).toChar()
                        val b: Byte = 0
                        val b1 = b
                        method = MethodLookup.load(
                            lookupOffset, lookupLength, lookupKey, 21696264, false,
                            decodeBytes(b.toInt(), b1.toInt(), b1.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }

            // Second pass: each stored long is truncated to an int and then to a char, keeping its
            // low 16 bits.
            val result = CharArray(length)
            state.value = 0
            while (state.value < length) {
                val next = counterA + 111
                counterB = next % 128
                if (next % 2 == 0) {
                    result[state.value] = values[state.value].toInt().toChar()
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method = MethodLookup.find(-1087935850)
                        if (method == null) {
                            val lookupOffset = 414 - KeyEvent.normalizeMetaState(0)
                            val lookupLength = KeyEvent.getModifierMetaStateMask().toByte() + 11
                            val lookupKey = (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar()
                            val b: Byte = 0
                            val b1 = b
                            method = MethodLookup.load(
                                lookupOffset, lookupLength, lookupKey, 21696264, false,
                                decodeBytes(b.toInt(), b1.toInt(), b1.toInt()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    val quotient = 37 / 0
                    continue
                }
                // The odd-counter path stores the character and then advances the cursor through
                // the same helper id as the first loop.
                result[state.value] = values[state.value].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = MethodLookup.find(-1087935850)
                    if (method == null) {
                        val lookupOffset = 413 - TextUtils.lastIndexOf("", '0')
                        val lookupLength = 10 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                        val lookupKey = (48 - AndroidCharacter.getMirror('0').code).toChar()
                        val b: Byte = 0
                        val b1 = b
                        method = MethodLookup.load(
                            lookupOffset, lookupLength, lookupKey, 21696264, false,
                            decodeBytes(b.toInt(), b1.toInt(), b1.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            // The finished text goes in out[0]. Callers cast it to String and intern it.
            out[0] = String(result)
        }

        /** Builds the name of a reflectively resolved helper from [encodedData]. */
        fun decodeBytes(s: Int, i: Int, b: Int): String {
            // For the calls made in this file, b is 2, 1 or 0, so the starting value is 105, 107
            // or 109.
            var value = 109 - b * 2
            val deltas = encodedData
            // Every call here passes s = 0, so lastIndex is 0 and the result is a single byte.
            val lastIndex = s * 3
            var deltaIndex = 3 - i * 4
            val result = ByteArray(lastIndex + 1)
            var pos: Int
            if (deltas == null) {
                value = -value + lastIndex
                pos = 0
            } else {
                pos = 0
            }
            while (true) {
                // deltaIndex is incremented before its first use, so the first delta read is at 4
                // - i * 4.
                deltaIndex++
                result[pos] = value.toByte()
                val nextPos = pos + 1
                if (pos == lastIndex) {
                    return java.lang.String(result, 0).toString()
                }
                // Each later byte is the previous value minus the next delta.
                value = -deltas!![deltaIndex] + value
                pos = nextPos
            }
        }
    }

    companion object {
        /**
         * Only the exact HMS value selects HMS. Any other string, including an empty or unknown
         * one, falls through to GMS. Evaluating HMS.value here initializes HMS and its codec on
         * the first call.
         */
        fun from(flavor: String): BuildFlavor = when (flavor) {
            // Checked first, so if both values were ever equal, HMS would win.
            HMS.value -> HMS
            GMS.value -> GMS
            else -> GMS
        }
    }
}
