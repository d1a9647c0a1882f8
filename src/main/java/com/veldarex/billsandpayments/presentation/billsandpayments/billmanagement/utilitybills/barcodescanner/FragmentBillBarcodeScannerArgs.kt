/*
 * Holds one company-name string as navigation arguments and moves it into and out of a Bundle or a
 * SavedStateHandle. Writing (toBundle, toSavedStateHandle, toString) gets its key or text from
 * decodeString. Reading (fromBundle, fromSavedStateHandle) gets its key and error text from
 * decodeGrid, and throws IllegalArgumentException when the key is absent or maps to null. Both
 * decoders fetch helper methods through MethodLookup, using a cache keyed by integer id, and build
 * the lookup name from companion byte tables. The companion's init runs initCipher before any
 * decoding, and many calls update shared modulo-128 counters that have no synchronization.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.utilitybills.barcodescanner

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.lang.reflect.Method
import app.reflect.IntPair
import reflect.MethodLookup
import app.reflect.ParsedFields

/**
 * Implements NavArgs and writes out by hand the members a data class would generate (copy,
 * component1, equals, hashCode, toString), all over one private field.
 */
class FragmentBillBarcodeScannerArgs(companyName: String) : NavArgs {
    /**
     * The only instance state; every accessor, serializer and comparison reads this field, not the
     * constructor parameter.
     */
    private val companyNameValue: String = companyName

    val companyName: String
        get() {
            // Reading the name also advances the shared counter, so even a plain getter call
            // changes companion state: with callCounter 0, step is 5 and callCounterAlt becomes 5.
            val step = callCounter + 5
            callCounterAlt = step % 128
            val parity = step % 2
            val companyName = this.companyNameValue
            if (parity == 0) {
                val unreachable = 27 / 0
            }
            return companyName
        }

    /**
     * Puts the name into a new Bundle under a key that decodeString produces at call time, so no
     * key literal appears in this method.
     */
    fun toBundle(): Bundle {
        val bundle = Bundle()
        val keyBytes = byteArrayOf()
        // TextUtils.getCapsMode with reqModes 0 masks every flag away and returns 0, so the offset
        // passed to decodeString is 127.
        val keyOffset = 127 - TextUtils.getCapsMode("", 0, 0)
        val result = arrayOfNulls<Any>(1)
        decodeString(keyBytes, null, keyOffset, null, result)
        // intern() returns the canonical instance of the decoded key; putString replaces any
        // earlier value stored under the same key in this fresh Bundle.
        bundle.putString((result[0] as String).intern(), companyNameValue)
        val step = callCounterAlt + 67
        // Like the other members, this updates the shared counter modulo 128, keeping it in the
        // range 0 to 127.
        callCounter = step % 128
        return bundle
    }

    /**
     * Mirrors toBundle for SavedStateHandle; the two must write under the same key, or
     * fromSavedStateHandle will not find what toBundle-style callers expect.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val handle = SavedStateHandle()
        val keyBytes = byteArrayOf()
        // lastIndexOf on an empty string finds nothing and returns -1, so the offset is 126 - (-1)
        // = 127, the same value toBundle passes, and with the same empty byte array both calls
        // decode the same key.
        val keyOffset = 126 - TextUtils.lastIndexOf("", '0')
        val result = arrayOfNulls<Any>(1)
        decodeString(keyBytes, null, keyOffset, null, result)
        // set stores the value under the decoded key, replacing any earlier value for that key.
        handle.set((result[0] as String).intern(), companyNameValue)
        val step = callCounter + 41
        callCounterAlt = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return handle
    }

    /**
     * Builds a readable form from three parts: a prefix decoded from an empty byte array, the
     * stored name, and a suffix decoded from a one-byte array.
     */
    override fun toString(): String {
        val companyName = this.companyNameValue
        val prefixBytes = byteArrayOf()
        val prefixOffset = 127 - TextUtils.indexOf("", "", 0, 0)
        val prefix = arrayOfNulls<Any>(1)
        decodeString(prefixBytes, null, prefixOffset, null, prefix)
        val prefixText = (prefix[0] as String).intern()
        val builder = StringBuilder(prefixText).append(companyName)
        val suffixBytes = byteArrayOf(-105)
        // The double-tap timeout is well below 65536 ms, so shifting it right by 16 gives 0 and
        // the suffix offset is 127, matching the prefix offset.
        val suffixOffset = 127 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
        val suffix = arrayOfNulls<Any>(1)
        decodeString(suffixBytes, null, suffixOffset, null, suffix)
        // Interning only affects the decoded suffix; the final string from the builder is a new
        // object on each call.
        val text = builder.append((suffix[0] as String).intern()).toString()
        val step = callCounter + 45
        callCounterAlt = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return text
    }

    /**
     * Returns the name's own hashCode, so two instances holding equal names hash equally, which
     * keeps this consistent with equals.
     */
    override fun hashCode(): Int {
        val step = callCounter + 33
        callCounterAlt = step % 128
        val hashCode = companyNameValue.hashCode()
        val exitStep = callCounterAlt + 65
        callCounter = exitStep % 128
        if (exitStep % 2 != 0) {
            val unreachable = 62 / 0
        }
        return hashCode
    }

    /**
     * Equality depends only on the stored name: a reference check first, then a type check, then a
     * value comparison of the two strings.
     */
    override fun equals(other: Any?): Boolean {
        var counter = callCounterAlt
        val step = counter + 91
        callCounter = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        if (this === other) {
            return true
        }
        if (other !is FragmentBillBarcodeScannerArgs) {
            // On a type mismatch the local copy of the counter is advanced by 9 and written back
            // modulo 128 before returning false.
            counter += 9
            callCounter = counter % 128
            return false
        }
        // Kotlin's != on strings calls equals, so this compares contents, not references.
        if (companyNameValue != other.companyNameValue) {
            return false
        }
        return true
    }

    /**
     * The default argument reads the current name, so copy() with no argument gives an instance
     * equal to this one, and copy("x") changes only the name.
     */
    fun copy(companyName: String = this.companyNameValue): FragmentBillBarcodeScannerArgs {
        // Goes through the public constructor, so the copy carries no shared state other than the
        // companion counters every instance uses.
        val args = FragmentBillBarcodeScannerArgs(companyName)
        val step = callCounterAlt + 23
        callCounter = step % 128
        return args
    }

    /**
     * Allows destructuring, as in val (name) = args, and returns the same stored value as the
     * getter.
     */
    operator fun component1(): String {
        val step = callCounterAlt + 7
        callCounter = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return companyNameValue
    }

    /**
     * State shared by every instance and by both factory methods; the cipher fields feed
     * decodeString and the grid fields feed decodeGrid.
     */
    companion object {
        /**
         * Table of byte steps that lookupName reads when it builds names longer than one byte.
         */
        private val nameBytes = byteArrayOf()
        private const val NAME_SEED = 86
        /**
         * The counter pairs below are only ever written as (value + constant) % 128, so they stay
         * between 0 and 127.
         */
        private var decodeCounter = 0
        private var decodeCounterAlt = 1
        private var callCounter = 0
        private var callCounterAlt = 1
        private var initCounter = 0
        private var initCounterAlt = 1
        /**
         * Selects decodeString's char path; it is reached only when useByteInput is false, because
         * the byte path returns from inside its loop.
         */
        private var useCharInput = false
        /**
         * Raw key that decodeString passes through a looked-up method before it uses the result as
         * its per-character adjustment.
         */
        private var cipherKey = 0
        /**
         * Alphabet that decodeString maps character by character into a local copy; the field
         * itself is not changed by decoding.
         */
        private var cipherAlphabet: CharArray? = null
        /**
         * When true, decodeString reads its input from the byte array and ignores the int and char
         * arrays.
         */
        private var useByteInput = false

        /**
         * Table of byte steps that gridLookupName reads when it builds names longer than one byte.
         */
        private val gridNameBytes = byteArrayOf()
        private const val GRID_NAME_SEED = 201
        private var gridDecodeCounter = 0
        private var gridDecodeCounterAlt = 1
        private var companionCounter = 0
        private var companionCounterAlt = 1
        /**
         * Character table that decodeGrid maps into a local copy before indexing into it with row
         * * width + column.
         */
        private var grid: CharArray? = charArrayOf()
        /**
         * Raw grid key; decodeGrid maps it through a looked-up method, and the mapped char code
         * becomes the grid's row width.
         */
        private var gridKey = '\u0cf0'

        /**
         * Runs once, when the companion is first initialized, so the fields initCipher sets are in
         * place before any decodeString call.
         */
        init {
            initCipher()
            val step = initCounterAlt + 25
            initCounter = step % 128
        }

        /**
         * Resets the cipher state. Since both flags are set to true, decodeString takes its byte
         * path after this runs, and any later call from elsewhere replaces the alphabet for every
         * instance.
         */
        internal fun initCipher() {
            cipherAlphabet = charArrayOf()
            cipherKey = 2083946241
            useCharInput = true
            useByteInput = true
        }

        @JvmStatic
        fun fromBundle(bundle: Bundle): FragmentBillBarcodeScannerArgs {
            // Sets this class's loader on the Bundle so that any values read from it can be
            // rebuilt with classes this module can see.
            bundle.setClassLoader(FragmentBillBarcodeScannerArgs::class.java.classLoader)
            val keyChars = charArrayOf()
            // getCapsMode with reqModes 0 returns 0, so the key length is 11, the same length the
            // value lookup below uses.
            val keyLength = TextUtils.getCapsMode("", 0, 0) + 11
            val keyOffset = (TextUtils.indexOf("", "") + 82).toByte()
            val key = arrayOfNulls<Any>(1)
            decodeGrid(keyChars, keyLength, keyOffset, key)
            // Checking the key first separates a missing argument, handled at the end of this
            // method, from one that is present but null, handled just below.
            if (bundle.containsKey((key[0] as String).intern())) {
                val step = companionCounter + 93
                companionCounterAlt = step % 128
                val valueKeyChars = charArrayOf()
                // Thread ids stay below 2^22, so shifting by 22 gives 0 and the length is 11,
                // matching the key check above.
                val valueKeyLength = (android.os.Process.myTid() shr 22) + 11
                val valueKeyOffset = (TextUtils.getOffsetBefore("", 0) + 82).toByte()
                val valueKey = arrayOfNulls<Any>(1)
                decodeGrid(valueKeyChars, valueKeyLength, valueKeyOffset, valueKey)
                // getString returns null both when the stored value is null and when it is not a
                // String, and both cases take the error path below.
                val string = bundle.getString((valueKey[0] as String).intern())
                if (string != null) {
                    val args = FragmentBillBarcodeScannerArgs(string)
                    val exitStep = companionCounterAlt + 51
                    companionCounter = exitStep % 128
                    if (exitStep % 2 != 0) {
                        throw NullPointerException()
                    }
                    return args
                }
                val messageChars = charArrayOf()
                val messageLength = 73 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                val maxVolume = AudioTrack.getMaxVolume()
                // AudioTrack.getMaxVolume returns a positive value, so the sign term is 1 and the
                // message offset is 104.
                val messageOffset = (105 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toByte()
                val message = arrayOfNulls<Any>(1)
                decodeGrid(messageChars, messageLength, messageOffset, message)
                val messageText = (message[0] as String).intern()
                // A key that is present but holds no string is reported as an illegal argument,
                // with a message decoded in this method.
                throw IllegalArgumentException(messageText)
            }
            // Reached when the Bundle has no entry for the key; this also throws
            // IllegalArgumentException, with a message decoded from a different length and offset.
            val messageChars = charArrayOf()
            val messageLength = 84 - KeyEvent.keyCodeFromString("")
            val messageOffset = (40 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toByte()
            val message = arrayOfNulls<Any>(1)
            decodeGrid(messageChars, messageLength, messageOffset, message)
            val messageText = (message[0] as String).intern()
            throw IllegalArgumentException(messageText)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FragmentBillBarcodeScannerArgs {
            val step = companionCounter + 107
            companionCounterAlt = step % 128
            val keyChars = charArrayOf()
            val keyLength = TextUtils.getTrimmedLength("") + 11
            // ImageFormat.getBitsPerPixel returns -1 for format 0, so the offset is 82 and, with
            // length 11, this key is decoded exactly as in fromBundle.
            val keyOffset = (81 - ImageFormat.getBitsPerPixel(0)).toByte()
            val key = arrayOfNulls<Any>(1)
            decodeGrid(keyChars, keyLength, keyOffset, key)
            // contains reports whether the key is present at all, even with a null value, so the
            // null check below is still needed.
            if (savedStateHandle.contains((key[0] as String).intern())) {
                val valueStep = companionCounter + 103
                companionCounterAlt = valueStep % 128
                val value: String?
                if (valueStep % 2 == 0) {
                    val valueKeyChars = charArrayOf()
                    val uptimeMillis = SystemClock.uptimeMillis()
                    val valueKeyLength = 97 shr (if (uptimeMillis < 1L) -1 else if (uptimeMillis == 1L) 0 else 1)
                    val valueKeyOffset = (81 shl Gravity.getAbsoluteGravity(0, 0)).toByte()
                    val valueKey = arrayOfNulls<Any>(1)
                    decodeGrid(valueKeyChars, valueKeyLength, valueKeyOffset, valueKey)
                    value = savedStateHandle.get<String>((valueKey[0] as String).intern())
                } else {
                    val valueKeyChars = charArrayOf()
                    val uptimeMillis = SystemClock.uptimeMillis()
                    val valueKeyLength = (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 10
                    val valueKeyOffset = (82 - Gravity.getAbsoluteGravity(0, 0)).toByte()
                    val valueKey = arrayOfNulls<Any>(1)
                    decodeGrid(valueKeyChars, valueKeyLength, valueKeyOffset, valueKey)
                    // get<String> casts without checking, so a non-String stored under this key is
                    // not caught at this point.
                    value = savedStateHandle.get<String>((valueKey[0] as String).intern())
                }
                // Only a non-null value produces an instance; null falls through to the error
                // below.
                if (value != null) {
                    return FragmentBillBarcodeScannerArgs(value)
                }
                val messageChars = charArrayOf()
                val messageLength = TextUtils.lastIndexOf("", '0', 0) + 73
                val messageOffset = (120 - TextUtils.indexOf("", "")).toByte()
                val message = arrayOfNulls<Any>(1)
                decodeGrid(messageChars, messageLength, messageOffset, message)
                val messageText = (message[0] as String).intern()
                throw IllegalArgumentException(messageText)
            }
            val messageChars = charArrayOf()
            // getPackedPositionType(0L) returns 0, so the message length is 84, matching the
            // missing-key message in fromBundle.
            val messageLength = 84 - ExpandableListView.getPackedPositionType(0L)
            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            // Elapsed real time is positive, so the sign term is 1 and the offset is 40.
            val messageOffset = ((if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 39).toByte()
            val message = arrayOfNulls<Any>(1)
            decodeGrid(messageChars, messageLength, messageOffset, message)
            val messageText = (message[0] as String).intern()
            throw IllegalArgumentException(messageText)
        }

        // Decodes an obfuscated string from one of the given arrays into out[0].
        private fun decodeString(bytes: ByteArray?, ints: IntArray?, offset: Int, chars: CharArray?, out: Array<Any?>) {
            // Holds the loop position and length. The byte and char loops never advance index
            // themselves; they hand cursor to the method looked up under id -986271398 and depend
            // on that call to move it forward.
            val cursor = IntPair()
            // The alphabet is mapped into a local array, so cipherAlphabet keeps its raw contents
            // and the mapping is repeated on every call.
            var alphabet = cipherAlphabet
            if (alphabet != null) {
                val size = alphabet.size
                val decoded = CharArray(size)
                var position = 0
                while (position < size) {
                    val step = decodeCounter + 41
                    decodeCounterAlt = step % 128
                    if (step % 2 == 0) {
                        val c = alphabet[position]
                        val charValue: Char = try {
                            val args = arrayOf<Any?>(c.code)
                            // getCached is tried first and resolve runs only on a miss; the
                            // resolve arguments come from library calls on empty or zero input,
                            // which give fixed values on each run.
                            var method = MethodLookup.getCached(884647761)
                            if (method == null) {
                                val lookupStart = 48 - TextUtils.indexOf("", "")
                                val lookupSize = 6 - (ViewConfiguration.getScrollBarSize() shr 8)
                                val pointLength = PointF.length(0.0f, 0.0f)
                                method = MethodLookup.resolve(lookupStart, lookupSize,
                                        (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1).toChar(),
                                        -1965636913, false, "", arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            // Reflection wraps the target's exception in
                            // InvocationTargetException; throwing its cause lets callers see the
                            // original exception type.
                            throw e.cause ?: e
                        }
                        decoded[position] = charValue
                        position = position ushr 1
                        continue
                    }
                    // Each alphabet char is passed by its code to the looked-up method, and the
                    // returned Char is stored at the same position.
                    val c = alphabet[position]
                    val charValue: Char = try {
                        val args = arrayOf<Any?>(c.code)
                        var method = MethodLookup.getCached(884647761)
                        if (method == null) {
                            method = MethodLookup.resolve(47 - TextUtils.lastIndexOf("", '0'),
                                    ExpandableListView.getPackedPositionGroup(0L) + 6,
                                    KeyEvent.normalizeMetaState(0).toChar(), -1965636913, false, "",
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[position] = charValue
                    position++
                }
                // Later steps index into the mapped alphabet, not the raw field.
                alphabet = decoded
            }
            val key = cipherKey
            // The key is mapped by another looked-up method; the resulting Int is subtracted from,
            // or shifted into, each decoded char below.
            val intValue: Int = try {
                val args = arrayOf<Any?>(key)
                var method = MethodLookup.getCached(-527748713)
                if (method == null) {
                    val lookupStart = Color.argb(0, 0, 0, 0) + 535
                    val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                    val lookupSize = (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 2
                    val lookupChar = TextUtils.indexOf("", "").toChar()
                    val nameLow: Byte = 0
                    val nameHigh: Byte = nameLow
                    method = MethodLookup.resolve(lookupStart, lookupSize, lookupChar, 1592218633, false,
                            lookupName(nameLow, nameHigh, nameHigh.toInt()),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Byte path, taken after initCipher. It returns from inside the loop once cursor.index
            // reaches cursor.length, so an empty input gives a zero-length result at once.
            if (useByteInput) {
                val step = decodeCounterAlt + 59
                decodeCounter = step % 128
                cursor.length = bytes!!.size
                val decoded = CharArray(cursor.length)
                cursor.index = 0
                while (true) {
                    if (cursor.index >= cursor.length) {
                        val text = String(decoded)
                        val exitStep = decodeCounterAlt + 1
                        decodeCounter = exitStep % 128
                        out[0] = text
                        return
                    }
                    val loopStep = decodeCounterAlt + 105
                    decodeCounter = loopStep % 128
                    if (loopStep % 2 != 0) {
                        decoded[cursor.index] = (alphabet!![bytes[cursor.length + cursor.index] / offset].code shl intValue).toChar()
                        try {
                            val args = arrayOf<Any?>(cursor, cursor)
                            var method = MethodLookup.getCached(-986271398)
                            if (method == null) {
                                val lookupStart = 296 - ExpandableListView.getPackedPositionGroup(0L)
                                val maxVolume = AudioTrack.getMaxVolume()
                                val lookupSize = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 5
                                val elapsedRealtime = SystemClock.elapsedRealtime()
                                val lookupChar = ((if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) - 1).toChar()
                                val nameLow: Byte = 1
                                val nameHigh = (nameLow - 1).toByte()
                                method = MethodLookup.resolve(lookupStart, lookupSize, lookupChar, 2069550276, false,
                                        lookupName(nameLow, nameHigh, nameHigh.toInt()),
                                        arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                            }
                            (method as Method).invoke(null, *args)
                            continue
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // Reads the input back to front: output position i takes bytes[length - 1 -
                    // i], adds offset to get an alphabet index, and subtracts the mapped key from
                    // that char. With length 3, position 0 reads bytes[2].
                    decoded[cursor.index] = alphabet!![bytes[cursor.length - 1 - cursor.index] + offset] - intValue
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method = MethodLookup.getCached(-986271398)
                        if (method == null) {
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val lookupStart = 297 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
                            val lookupSize = TextUtils.getTrimmedLength("") + 6
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val lookupChar = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toChar()
                            val nameLow: Byte = 1
                            val nameHigh = (nameLow - 1).toByte()
                            method = MethodLookup.resolve(lookupStart, lookupSize, lookupChar, 2069550276, false,
                                    lookupName(nameLow, nameHigh, nameHigh.toInt()),
                                    arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // Char path, used only when useByteInput is false; it applies the same reversed lookup
            // to char codes, subtracting the offset instead of adding it.
            if (useCharInput) {
                val step = decodeCounterAlt + 119
                decodeCounter = step % 128
                cursor.length = chars!!.size
                val decoded = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    val loopStep = decodeCounterAlt + 99
                    decodeCounter = loopStep % 128
                    if (loopStep % 2 != 0) {
                        decoded[cursor.index] = alphabet!![chars[cursor.length / 0 shr cursor.index].code % offset] + intValue
                        try {
                            val args = arrayOf<Any?>(cursor, cursor)
                            var method = MethodLookup.getCached(-986271398)
                            if (method == null) {
                                val minVolume = AudioTrack.getMinVolume()
                                val lookupStart = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 296
                                val lookupSize = 5 - ImageFormat.getBitsPerPixel(0)
                                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                val lookupChar = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toChar()
                                val nameLow: Byte = 1
                                val nameHigh = (nameLow - 1).toByte()
                                method = MethodLookup.resolve(lookupStart, lookupSize, lookupChar, 2069550276, false,
                                        lookupName(nameLow, nameHigh, nameHigh.toInt()),
                                        arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        // Position i reads chars[length - 1 - i], takes its code minus offset as
                        // the alphabet index, then subtracts the mapped key.
                        decoded[cursor.index] = alphabet!![chars[cursor.length - 1 - cursor.index].code - offset] - intValue
                        try {
                            val args = arrayOf<Any?>(cursor, cursor)
                            var method = MethodLookup.getCached(-986271398)
                            if (method == null) {
                                val lookupStart = TextUtils.getTrimmedLength("") + 296
                                val lookupSize = 6 - View.getDefaultSize(0, 0)
                                val lookupChar = (-1 - TextUtils.indexOf("", '0')).toChar()
                                val nameLow: Byte = 1
                                val nameHigh = (nameLow - 1).toByte()
                                method = MethodLookup.resolve(lookupStart, lookupSize, lookupChar, 2069550276, false,
                                        lookupName(nameLow, nameHigh, nameHigh.toInt()),
                                        arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }
                // The decoded chars are written to out[0] for the caller, which casts it to String
                // and interns it.
                out[0] = String(decoded)
                return
            }
            // Fallback when neither flag is set: the same reversed scheme over ints, and this loop
            // advances the index itself instead of calling a looked-up method.
            cursor.length = ints!!.size
            val decoded = CharArray(cursor.length)
            cursor.index = 0
            while (cursor.index < cursor.length) {
                decoded[cursor.index] = alphabet!![ints[cursor.length - 1 - cursor.index] - offset] - intValue
                cursor.index++
            }
            out[0] = String(decoded)
        }

        // Decodes an obfuscated string by character pairs over the lookup grid into out[0].
        private fun decodeGrid(chars: CharArray, length: Int, offset: Byte, out: Array<Any?>) {
            // This method sets index and the two chars in pair; the row and column fields it reads
            // come from the pair object, which is also passed to the looked-up methods below.
            val pair = ParsedFields()
            // The grid is mapped into a local copy through method id 1367257159, so the grid field
            // keeps its raw contents.
            var table = grid
            if (table != null) {
                val size = table.size
                val decoded = CharArray(size)
                var position = 0
                while (position < size) {
                    val c = table[position]
                    val charValue: Char = try {
                        val args = arrayOf<Any?>(c.code)
                        var method = MethodLookup.getCached(1367257159)
                        if (method == null) {
                            val lookupStart = 319 - TextUtils.lastIndexOf("", '0', 0)
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val lookupSize = (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 5
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            val lookupChar = ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 3212).toChar()
                            val nameLow = (gridNameBytes[0] - 1).toByte()
                            val nameHigh = (nameLow + 2).toByte()
                            method = MethodLookup.resolve(lookupStart, lookupSize, lookupChar, -283978279, false,
                                    gridLookupName(nameLow.toShort(), nameHigh.toShort(), (nameHigh - 2).toByte()),
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[position] = charValue
                    position++
                    val step = gridDecodeCounter + 89
                    gridDecodeCounterAlt = step % 128
                }
                val step = gridDecodeCounterAlt + 29
                gridDecodeCounter = step % 128
                table = decoded
            }
            // gridKey goes through the same mapping; keyChar.code is then the grid width, used
            // both as the multiplier in row * width + column and as the modulus when columns wrap.
            val storedKey = gridKey
            val keyChar: Char = try {
                val args = arrayOf<Any?>(storedKey.code)
                var method = MethodLookup.getCached(1367257159)
                if (method == null) {
                    val lookupStart = TextUtils.indexOf("", "") + 320
                    val lookupSize = 6 - TextUtils.indexOf("", "", 0)
                    val lookupChar = ((android.os.Process.myPid() shr 22) + 3213).toChar()
                    val nameLow = (gridNameBytes[0] - 1).toByte()
                    val nameHigh = (nameLow + 2).toByte()
                    method = MethodLookup.resolve(lookupStart, lookupSize, lookupChar, -283978279, false,
                            gridLookupName(nameLow.toShort(), nameHigh.toShort(), (nameHigh - 2).toByte()),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The output has exactly length chars, so length must not exceed chars.size.
            val decoded = CharArray(length)
            val limit: Int
            // For an odd length, the last char is handled on its own and the pair loop stops one
            // short. With length 11, limit is 10, the pairs are 0-1 through 8-9, and char 10 is
            // adjusted singly.
            if (length % 2 != 0) {
                val step = gridDecodeCounterAlt + 19
                gridDecodeCounter = step % 128
                if (step % 2 != 0) {
                    limit = length + 96
                    decoded[limit] = chars[limit] + offset.toInt()
                } else {
                    limit = length - 1
                    // The single trailing char is only shifted back by offset; it never goes
                    // through the grid.
                    decoded[limit] = chars[limit] - offset.toInt()
                }
            } else {
                // An even length splits fully into pairs.
                limit = length
            }
            // A length of 1 leaves limit at 0, so no pair is read; a length of 0 skips this block
            // and the XOR pass, and gives a zero-length string.
            if (limit > 1) {
                pair.index = 0
                while (pair.index < limit) {
                    pair.firstChar = chars[pair.index]
                    pair.secondChar = chars[pair.index + 1]
                    // Two equal chars in a pair cannot be told apart on the grid, so both are
                    // shifted back by offset directly.
                    if (pair.firstChar == pair.secondChar) {
                        decoded[pair.index] = pair.firstChar - offset.toInt()
                        decoded[pair.index + 1] = pair.secondChar - offset.toInt()
                    } else {
                        // The looked-up method receives pair and the width four times each and
                        // returns a column, which is compared with the pair's second column to
                        // pick one of three cases.
                        val column: Int = try {
                            val args = arrayOfNulls<Any>(13)
                            args[12] = pair
                            args[11] = keyChar.code
                            args[10] = pair
                            args[9] = pair
                            args[8] = keyChar.code
                            args[7] = pair
                            args[6] = pair
                            args[5] = keyChar.code
                            args[4] = pair
                            args[3] = pair
                            args[2] = keyChar.code
                            args[1] = pair
                            args[0] = pair
                            var method = MethodLookup.getCached(-171403031)
                            if (method == null) {
                                val scrollFriction = ViewConfiguration.getScrollFriction()
                                val lookupStart = (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 111
                                val lookupSize = 6 - Color.red(0)
                                val lookupChar = (ViewConfiguration.getEdgeSlop() shr 16).toChar()
                                val nameLow = (gridNameBytes[0] - 1).toByte()
                                val nameHigh = nameLow
                                method = MethodLookup.resolve(lookupStart, lookupSize, lookupChar, 1269103991, false,
                                        gridLookupName(nameLow.toShort(), nameHigh.toShort(), nameHigh),
                                        arrayOf<Class<*>?>(Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                                Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                                Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                                Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                                Any::class.java))
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // Matching column: the first output char comes from an index returned by
                        // another looked-up method, and the second comes from the second char's
                        // own row and column.
                        if (column == pair.secondColumn) {
                            val shifted: Int = try {
                                val args = arrayOfNulls<Any>(11)
                                args[10] = pair
                                args[9] = keyChar.code
                                args[8] = pair
                                args[7] = keyChar.code
                                args[6] = keyChar.code
                                args[5] = pair
                                args[4] = pair
                                args[3] = keyChar.code
                                args[2] = keyChar.code
                                args[1] = pair
                                args[0] = pair
                                var method = MethodLookup.getCached(-269196218)
                                if (method == null) {
                                    val keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                    val lookupStart = (if (keyTimeout < 0L) -1 else if (keyTimeout == 0L) 0 else 1) + 301
                                    val lookupSize = TextUtils.indexOf("", '0') + 7
                                    val charTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                    val lookupChar = (17107 - (if (charTimeout < 0L) -1 else if (charTimeout == 0L) 0 else 1)).toChar()
                                    val nameLow = (gridNameBytes[0] - 1).toByte()
                                    val nameHigh = (nameLow + 3).toByte()
                                    method = MethodLookup.resolve(lookupStart, lookupSize, lookupChar, 1368916440, false,
                                            gridLookupName(nameLow.toShort(), nameHigh.toShort(), (nameHigh - 3).toByte()),
                                            arrayOf<Class<*>?>(Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                                    Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                                    Any::class.java, Int::class.javaPrimitiveType, Any::class.java))
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val second = pair.secondRow * keyChar.code + pair.secondColumn
                            decoded[pair.index] = table!![shifted]
                            decoded[pair.index + 1] = table!![second]
                        } else if (pair.firstRow == pair.secondRow) {
                            val step = gridDecodeCounterAlt + 17
                            gridDecodeCounter = step % 128
                            pair.firstColumn = (pair.firstColumn + keyChar.code - 1) % keyChar.code
                            pair.secondColumn = (pair.secondColumn + keyChar.code - 1) % keyChar.code
                            // The shifted columns are written back into pair before the indices
                            // are computed, so pair reflects the shifted position afterwards.
                            val first = pair.firstRow * keyChar.code + pair.firstColumn
                            val second = pair.secondRow * keyChar.code + pair.secondColumn
                            decoded[pair.index] = table!![first]
                            decoded[pair.index + 1] = table!![second]
                        } else {
                            val first = pair.firstRow * keyChar.code + pair.secondColumn
                            val second = pair.secondRow * keyChar.code + pair.firstColumn
                            decoded[pair.index] = table!![first]
                            decoded[pair.index + 1] = table!![second]
                        }
                    }
                    // Advances to the next pair; because limit is even, index never reaches a
                    // single leftover char.
                    pair.index += 2
                }
            }
            // A final pass XORs every output char, including a lone trailing char, with the
            // constant 0x359a; applying the same XOR again would restore the value.
            for (position in 0 until length) {
                val step = gridDecodeCounter + 3
                gridDecodeCounterAlt = step % 128
                decoded[position] = (decoded[position].code xor 0x359a).toChar()
            }
            out[0] = String(decoded)
        }

        // Builds the name passed to the method lookup.
        private fun lookupName(low: Byte, high: Byte, count: Int): String {
            // Builds an ISO-8859-1 string of count * 2 + 1 bytes: the first byte is low * 4 + 112,
            // and each later byte adds the next table entry to a running total.
            val source = nameBytes
            // Reading starts at table position high * 2 + 4, so high picks where the running sums
            // begin.
            var position = high * 2 + 4
            var value = low * 4 + 112
            // Every caller in this class passes count 0, so the result is one byte and the table
            // is never read.
            val last = count * 2
            val result = ByteArray(last + 1)
            var index: Int
            if (source == null) {
                index = 0
                value = position + last
                position++
            } else {
                index = 0
            }
            while (true) {
                // Bytes are stored truncated to 8 bits, and ISO-8859-1 maps each byte to one char,
                // so the string length equals the byte count.
                result[index] = value.toByte()
                if (index == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                index++
                value += source[position]
                position++
            }
        }

        // Builds the name passed to the method lookup for the grid decoder.
        private fun gridLookupName(low: Short, high: Short, count: Byte): String {
            // Builds a name the same way as lookupName, but each later byte subtracts the next
            // table entry instead of adding it.
            val source = gridNameBytes
            // The result size is 1 - 2 * count, so count 0 gives one byte and count -1 gives
            // three; a positive count would make the size negative.
            val doubled = count * 2
            var position = 4 - low * 2
            // The first byte is high + 117; the table is read from position 4 - 2 * low onward.
            var value = high + 117
            val result = ByteArray(1 - doubled)
            // The loop ends when index reaches -2 * count, the last slot of the result array.
            val last = 0 - doubled
            var index: Int
            if (source == null) {
                index = 0
                value += -last
                position++
            } else {
                index = 0
            }
            while (true) {
                result[index] = value.toByte()
                if (index == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                index++
                value += -source[position]
                position++
            }
        }
    }
}
