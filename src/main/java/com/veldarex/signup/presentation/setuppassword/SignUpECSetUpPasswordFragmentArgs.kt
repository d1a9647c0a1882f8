/*
 * Carries the three string arguments of the password setup screen and moves them into and out of a
 * Bundle or a SavedStateHandle. Every key and error message is produced at run time by the
 * companion's decoding routines rather than written as a literal. toBundle and toSavedStateHandle
 * write the fields under names from decodeArgName. fromBundle and fromSavedStateHandle look the
 * keys up through decodeKey and throw IllegalArgumentException, with text from decodeKey or
 * decodeMessage, when a key is missing or its value is null. The decoders invoke methods fetched
 * through MethodLookup by reflection, and writer and reader must compute identical decoder
 * arguments for a key to round-trip.
 */
package com.veldarex.signup.presentation.setuppassword

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Bundle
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

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import java.lang.reflect.Method

import app.reflect.CounterHolder
import app.reflect.IntHolder2
import app.reflect.IntTriple
import reflect.MethodLookup

/**
 * Args Class for navigating to SignUpECSetUpPasswordFragment
 */
data class SignUpECSetUpPasswordFragmentArgs(
    val userName: String,
    val cnic: String,
    val mobile: String
) : NavArgs {
    /**
     * @return SavedStateHandle Navigation Param
     */
    fun toSavedStateHandle(): SavedStateHandle {
        // Indexing a SavedStateHandle with a String stores the value under that key. Each decoded
        // key is interned, so equal names share one String instance.
        val result = SavedStateHandle()
        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        // The sign test maps a positive, zero or negative timeout to 1, 0 or -1, so the length
        // argument is 8, 9 or 10. The same three-way sign pattern recurs throughout the file.
        result[decodeArgName(9 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1),
                charArrayOf()).intern()] = userName
        // These three keys must match the ones fromSavedStateHandle checks, or a handle built here
        // fails there with IllegalArgumentException.
        result[decodeArgName(4 - KeyEvent.normalizeMetaState(0), charArrayOf()).intern()] = cnic
        result[decodeArgName(Drawable.resolveOpacity(0, 0) + 6, charArrayOf()).intern()] = mobile
        return result
    }

    /**
     * @return Bundle Navigation Param
     */
    fun toBundle(): Bundle {
        // The Bundle keys here must equal those fromBundle computes. Values are stored with
        // putString, so they read back through getString.
        val result = Bundle()
        // shr 16 discards the low 16 bits of the delay, so any delay below 65536 ms leaves the
        // length at 8.
        result.putString(decodeArgName(8 - (ViewConfiguration.getScrollDefaultDelay() shr 16), charArrayOf()).intern(),
                userName)
        val complexToFloat = TypedValue.complexToFloat(0)
        // A float sign of 1, 0 or -1 gives a length of 3, 4 or 5.
        result.putString(decodeArgName(4 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                charArrayOf()).intern(), cnic)
        val uptimeMillis = SystemClock.uptimeMillis()
        // The uptime's sign of -1, 0 or 1 gives a length of 8, 7 or 6.
        result.putString(decodeArgName(7 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1),
                charArrayOf()).intern(), mobile)
        return result
    }

    /**
     * Replaces the data class toString with decoded label text. The userName, cnic and mobile
     * values are appended between decoded separators, in declaration order.
     */
    override fun toString(): String {
        val builder = StringBuilder(decodeArgName(42 - ImageFormat.getBitsPerPixel(0), charArrayOf()).intern())
                .append(userName)
        // AndroidCharacter.getMirror returns a character unchanged when it has no mirrored form,
        // so for '0' this is 55 minus the code of '0'.
        val builder1 = builder.append(decodeArgName(55 - AndroidCharacter.getMirror('0').code, charArrayOf()).intern())
                .append(cnic)
        val builder2 = builder1.append(decodeArgName(8 - ImageFormat.getBitsPerPixel(0), charArrayOf()).intern())
                .append(mobile)
        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
        // Thread time is compared with -1 instead of 0, so suffixLength is 1 for any time of 0 or
        // more, 0 for exactly -1, and -1 only below that.
        val suffixLength = if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1
        // This is the one decodeArgName call here with non-empty data: two chars forming a single
        // block, of which suffixLength chars are kept.
        return builder2.append(decodeArgName(suffixLength, charArrayOf('\u1b7e', '\ucbfd')).intern()).toString()
    }

    /**
     * Holds the decoding constants and tables shared by every call, together with the two factory
     * methods. messageTable is declared as a var, yet this class only ever reads it.
     */
    companion object {
        // Round keys of the block cipher used for the argument names
        private val firstRoundMask: Char = '\uf7d3'
        /**
         * Last argument of the reflective round function when it produces a new right half.
         */
        private val firstRoundKey: Char = '\ufc41'
        /**
         * Like firstRoundMask, only its low 16 bits survive the XOR with the long constant and the
         * toInt/toChar truncation. It feeds the mix for the left-half update.
         */
        private val secondRoundMask: Char = '\ua173'
        /**
         * Last argument of the round function when it produces a new left half.
         */
        private val secondRoundKey: Char = '\u86c6'
        /**
         * Byte deltas read by buildArgDecoderName, starting at index 4 minus twice the offset,
         * with each byte added to the running value.
         */
        private val argNameBytes: ByteArray = byteArrayOf()

        /**
         * Byte deltas read by buildDecoderName, with each byte subtracted from the running value.
         * decodeMessage also passes this array's size as a seed.
         */
        private val messageBytes: ByteArray = byteArrayOf()
        /**
         * Second argument of the reflective character mapping in decodeKey, identical for every
         * character of every key.
         */
        private val charKey: Int = -1215772660
        /**
         * Source table for decodeMessage, which slices the requested range out of a freshly mapped
         * copy. When the table is null, the mapping step is skipped.
         */
        private var messageTable: CharArray? = charArrayOf()

        /**
         * @param bundle Navigation Param
         * @return SignUpECSetUpPasswordFragmentArgs object using Bundle
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): SignUpECSetUpPasswordFragmentArgs {
            // Setting the class loader before any read lets the Bundle unparcel its contents with
            // this class's loader.
            bundle.setClassLoader(SignUpECSetUpPasswordFragmentArgs::class.java.classLoader)
            // Each argument takes the same three-way path. A missing key throws with a
            // decodeMessage text, a present key holding null throws with a decodeKey text, and
            // otherwise the string is kept.
            val __userName : String?
            if (bundle.containsKey(decodeKey(143 - Color.argb(0, 0, 0, 0), charArrayOf(),
                    TextUtils.indexOf("", "", 0, 0) + 8, 51 - AndroidCharacter.getMirror('0').code, false).intern())) {
                val quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                // The key is decoded again rather than reused from containsKey, so both calls need
                // equal arguments. Here both offsets come to 143, because the ARGB value of four
                // zeros is 0 and the converted coordinate of 0 is 0.0.
                __userName = bundle.getString(decodeKey(
                        (if (quartSecDegrees > 0.0) 1 else if (quartSecDegrees == 0.0) 0 else -1) + 143, charArrayOf(),
                        Color.blue(0) + 8, 3 - Color.argb(0, 0, 0, 0), false).intern())
                // Bundle.getString returns null both for a stored null and for a value of another
                // type, so this branch covers both cases.
                if (__userName == null) {
                    val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    throw IllegalArgumentException(decodeKey(130 - Color.blue(0), charArrayOf(),
                            70 - (ViewConfiguration.getTapTimeout() shr 16),
                            44 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1),
                            true).intern())
                }
            } else {
                throw IllegalArgumentException(decodeMessage(true, byteArrayOf(), intArrayOf()).intern())
            }
            val __cnic : String?
            val pointLength = PointF.length(0.0f, 0.0f)
            // The cnic key is decoded with reverse set to true. The getString call below must
            // repeat the same offset, length, rotation and flag.
            if (bundle.containsKey(decodeKey(142 - ExpandableListView.getPackedPositionType(0L), charArrayOf(),
                    4 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1),
                    1 - TextUtils.getOffsetBefore("", 0), true).intern())) {
                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                __cnic = bundle.getString(decodeKey(142 - Color.blue(0), charArrayOf(),
                        5 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1),
                        1 - (ViewConfiguration.getKeyRepeatDelay() shr 16), true).intern())
                if (__cnic == null) {
                    throw IllegalArgumentException(decodeKey(TextUtils.getCapsMode("", 0, 0) + 129, charArrayOf(),
                            Gravity.getAbsoluteGravity(0, 0) + 66, TextUtils.lastIndexOf("", '0', 0) + 22,
                            false).intern())
                }
            } else {
                throw IllegalArgumentException(decodeMessage(false, byteArrayOf(), intArrayOf()).intern())
            }
            val __mobile : String?
            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            if (bundle.containsKey(decodeKey(
                    (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 144,
                    charArrayOf(), 6 - TextUtils.indexOf("", "", 0, 0), (KeyEvent.getMaxKeyCode() shr 16) + 6,
                    false).intern())) {
                // A timeout or key code shifted right by 16 adds 0 whenever the value is below
                // 65536, keeping these offsets and lengths aligned with the containsKey call.
                __mobile = bundle.getString(decodeKey(144 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                        charArrayOf(), View.MeasureSpec.makeMeasureSpec(0, 0) + 6, TextUtils.getCapsMode("", 0, 0) + 6,
                        false).intern())
                if (__mobile == null) {
                    val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                    throw IllegalArgumentException(decodeKey(View.getDefaultSize(0, 0) + 130, charArrayOf(),
                            (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 67,
                            5 - (ViewConfiguration.getPressedStateDuration() shr 16), true).intern())
                }
            } else {
                throw IllegalArgumentException(decodeMessage(true, byteArrayOf(), intArrayOf()).intern())
            }
            // Reaching this line means all three values passed their null checks, so the non-null
            // constructor parameters accept them.
            return SignUpECSetUpPasswordFragmentArgs(userName = __userName, cnic = __cnic, mobile = __mobile)
        }

        /**
         * @param savedStateHandle Navigation Param
         * @return SignUpECSetUpPasswordFragmentArgs object using savedStateHandle
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                SignUpECSetUpPasswordFragmentArgs {
            // Mirrors fromBundle using SavedStateHandle.contains and get, with no class loader
            // step. Here both the missing-key case and the null-value case throw with a
            // decodeMessage text.
            val __userName : String?
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
            // When both times are positive, the length and rotation come to 8 and 3. That matches
            // the get call's 8 - (fading edge length shr 16) and 3 - makeMeasureSpec(0, 0) when
            // those terms are 0.
            if (savedStateHandle.contains(decodeKey(View.MeasureSpec.getSize(0) + 143, charArrayOf(),
                    9 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1),
                    4 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1), false).intern())) {
                __userName = savedStateHandle.get<String?>(decodeKey(View.resolveSize(0, 0) + 143, charArrayOf(),
                        8 - (ViewConfiguration.getFadingEdgeLength() shr 16), 3 - View.MeasureSpec.makeMeasureSpec(0, 0),
                        false).intern())
                if (__userName == null) {
                    throw IllegalArgumentException(decodeMessage(false, byteArrayOf(), intArrayOf()).intern())
                }
            } else {
                throw IllegalArgumentException(decodeMessage(true, byteArrayOf(), intArrayOf()).intern())
            }
            val __cnic : String?
            if (savedStateHandle.contains(decodeKey(142 - View.getDefaultSize(0, 0), charArrayOf(),
                    TextUtils.getOffsetBefore("", 0) + 4, 1 - KeyEvent.keyCodeFromString(""), true).intern())) {
                // Only the low 8 bits of the modifier mask, read as a signed byte, enter this
                // offset. The lookup finds the key only if that offset equals the one used by
                // contains.
                __cnic = savedStateHandle.get<String?>(decodeKey(KeyEvent.getModifierMetaStateMask().toByte() + 143,
                        charArrayOf(), 4 - View.MeasureSpec.getMode(0), TextUtils.getTrimmedLength("") + 1,
                        true).intern())
                if (__cnic == null) {
                    throw IllegalArgumentException(decodeMessage(true, byteArrayOf(), intArrayOf()).intern())
                }
            } else {
                throw IllegalArgumentException(decodeMessage(false, byteArrayOf(), intArrayOf()).intern())
            }
            val __mobile : String?
            if (savedStateHandle.contains(decodeKey(View.resolveSize(0, 0) + 144, charArrayOf(),
                    6 - (ViewConfiguration.getWindowTouchSlop() shr 8), TextUtils.getTrimmedLength("") + 6,
                    false).intern())) {
                // The drawing cache size shifted right by 24 adds 0 to the length only while the
                // size is below 2 to the 24th.
                __mobile = savedStateHandle.get<String?>(decodeKey(144 - (ViewConfiguration.getLongPressTimeout() shr 16),
                        charArrayOf(), (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 6,
                        6 - TextUtils.indexOf("", ""), false).intern())
                if (__mobile == null) {
                    throw IllegalArgumentException(decodeMessage(true, byteArrayOf(), intArrayOf()).intern())
                }
            } else {
                throw IllegalArgumentException(decodeMessage(true, byteArrayOf(), intArrayOf()).intern())
            }
            return SignUpECSetUpPasswordFragmentArgs(userName = __userName, cnic = __cnic, mobile =
                    __mobile)
        }

        // Decrypts an argument name: 16 rounds per two-char block, the round function is loaded by reflection
        private fun decodeArgName(length: Int, data: CharArray): String {
            // The counter lives in a CounterHolder object because the reflective step call below
            // receives it as an object; a plain Int local could not be changed through that call.
            val position = CounterHolder()
            val decoded = CharArray(data.size)
            position.counter = 0
            val block = CharArray(2)
            // Two chars are read per block, so data.size must be even for the second index to stay
            // in range.
            while (position.counter < data.size) {
                block[0] = data[position.counter]
                block[1] = data[position.counter + 1]
                // sum starts at 58224 and drops by 40503 after each of the 16 rounds. Int
                // arithmetic lets it run negative, and each round's mixes use whatever value it
                // has reached.
                var sum = 58224
                var round = 0
                while (round < 16) {
                    val right = block[1]
                    val left = block[0]
                    // leftMix XORs the left half plus sum with the left half shifted left by 4
                    // plus the mask. The mask's Long XOR is truncated by toInt and toChar, so only
                    // its low 16 bits count.
                    val leftMix = (left.code + sum) xor
                            ((left.code shl 4) + (firstRoundMask.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    // Shifting a char code right by 5 yields a value from 0 to 2047.
                    val leftShift = left.code ushr 5
                    val newRight: Char
                    try {
                        // The method is first fetched by its numeric id. Only when that returns
                        // null is it loaded, with a name from buildArgDecoderName and four Int
                        // parameter types matching the four Ints passed to invoke.
                        var method: Any? = MethodLookup.cached(-1840227751)
                        if (method == null) {
                            method = MethodLookup.load(Color.red(0) + 392, 10 - Color.red(0),
                                    ((ViewConfiguration.getFadingEdgeLength() shr 16) + 52783).toChar(), 742145991, false,
                                    buildArgDecoderName(0, 0, 0),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java))
                        }
                        // The null receiver means a static call. The result must be a Char, or the
                        // cast throws ClassCastException.
                        newRight = (method as Method).invoke(null, right.code, leftMix, leftShift,
                                firstRoundKey.code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps exceptions from the target in
                        // InvocationTargetException, so rethrowing the cause surfaces the original
                        // error. Failures without a cause are rethrown as they are.
                        throw e.cause ?: e
                    }
                    // The right half is replaced before the left update, so the second half-round
                    // mixes the new right half rather than the original.
                    block[1] = newRight
                    val unchangedLeft = block[0]
                    val rightMix = (newRight.code + sum) xor
                            ((newRight.code shl 4) + (secondRoundMask.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val rightShift = newRight.code ushr 5
                    val newLeft: Char
                    try {
                        var method: Any? = MethodLookup.cached(-1840227751)
                        if (method == null) {
                            val maxVolume = AudioTrack.getMaxVolume()
                            method = MethodLookup.load(
                                    393 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                                    9 - TextUtils.indexOf("", '0', 0), (View.resolveSize(0, 0) + 52783).toChar(),
                                    742145991, false, buildArgDecoderName(0, 0, 0),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java))
                        }
                        newLeft = (method as Method).invoke(null, unchangedLeft.code, rightMix, rightShift,
                                secondRoundKey.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = newLeft
                    sum -= 40503
                    round++
                }
                // The finished block is written back at the same offsets it was read from.
                decoded[position.counter] = block[0]
                decoded[position.counter + 1] = block[1]
                try {
                    // No other line in the outer loop changes position.counter, so the loop ends
                    // only if this call moves it forward past data.size.
                    var method: Any? = MethodLookup.cached(874239138)
                    if (method == null) {
                        method = MethodLookup.load(408 - View.MeasureSpec.getMode(0), TextUtils.indexOf("", '0', 0, 0) + 7,
                                (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(), -1971867332, false,
                                buildArgDecoderName(1, 0, 0), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, position, position)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are kept, so the final block may carry a trailing
            // padding char. length must lie between 0 and data.size.
            return String(decoded, 0, length)
        }

        // Builds the name of a reflectively loaded decoder method for decodeArgName
        private fun buildArgDecoderName(seed: Int, offset: Byte, count: Short): String {
            // With count 0, the loop emits one byte equal to seed * 3 + 118 and never reads
            // argNameBytes. Larger counts add table bytes to the running value until out holds
            // count * 3 + 1 bytes.
            var value = seed * 3 + 118
            val last = count * 3
            var index = 4 - offset * 2
            val bytes = argNameBytes
            val out = ByteArray(last + 1)
            var position = -1
            if (bytes == null) {
                index++
                value = last + value
            }
            while (true) {
                position++
                out[position] = value.toByte()
                if (position == last) {
                    // The hibyte constructor of java.lang.String turns each byte into a char with
                    // a zero high byte. So a byte is read as 0 to 255, never decoded as UTF-8.
                    return java.lang.String(out, 0).toString()
                }
                val next = bytes[index]
                index++
                value += next
            }
        }

        // Decrypts a key: shifts each char, maps it by reflection, then optionally rotates and reverses
        private fun decodeKey(offset: Int, data: CharArray, length: Int, rotation: Int, reverse: Boolean): String {
            // state.first is the loop index and state.second the current input code. The holder is
            // passed as an object to the reflective step call below.
            val state = IntTriple()
            var decoded = CharArray(length)
            state.first = 0
            // data must hold at least length chars. Each char is shifted by offset, truncated to
            // 16 bits by toChar, then replaced by the reflective mapping with charKey.
            while (state.first < length) {
                state.second = data[state.first].code
                decoded[state.first] = (offset + state.second).toChar()
                val index = state.first
                val current = decoded[index]
                val key = charKey
                val mapped: Char
                try {
                    var method: Any? = MethodLookup.cached(590080652)
                    if (method == null) {
                        method = MethodLookup.load(View.resolveSize(0, 0) + 448, TextUtils.indexOf("", '0', 0, 0) + 7,
                                ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 59491).toChar(), -1656254702, false,
                                buildDecoderName(0, 0, 1), arrayOf<Class<*>>(Int::class.java, Int::class.java))
                    }
                    mapped = (method as Method).invoke(null, current.code, key) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decoded[index] = mapped
                try {
                    // As in decodeArgName, only this call can change state.first, so it must
                    // advance the index for the loop to end.
                    var method: Any? = MethodLookup.cached(-490233314)
                    if (method == null) {
                        method = MethodLookup.load(View.MeasureSpec.makeMeasureSpec(0, 0) + 508,
                                3 - View.getDefaultSize(0, 0), (TextUtils.indexOf("", '0', 0) + 22442).toChar(),
                                1554761600, false, buildDecoderName(0, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // This rotates left: with length 5 and rotation 2, abcde becomes cdeab, as copy[0..2)
            // lands at the end. rotation must not exceed length, and zero or a negative value
            // skips the step.
            if (rotation > 0) {
                state.third = rotation
                val copy = CharArray(length)
                System.arraycopy(decoded, 0, copy, 0, length)
                System.arraycopy(copy, 0, decoded, length - state.third, state.third)
                System.arraycopy(copy, state.third, decoded, 0, length - state.third)
            }
            // Reversal runs after rotation, so the order of the two steps changes the result. The
            // reversed array replaces decoded only once every index has been filled.
            if (reverse) {
                val reversed = CharArray(length)
                state.first = 0
                while (state.first < length) {
                    reversed[state.first] = decoded[length - state.first - 1]
                    try {
                        // This loop also depends on the reflective step call to advance
                        // state.first.
                        var method: Any? = MethodLookup.cached(-490233314)
                        if (method == null) {
                            method = MethodLookup.load(View.MeasureSpec.getSize(0) + 508,
                                    TextUtils.indexOf("", "", 0, 0) + 3, (View.getDefaultSize(0, 0) + 22441).toChar(),
                                    1554761600, false, buildDecoderName(0, 0, 0),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                decoded = reversed
            }
            return String(decoded)
        }

        // Decrypts an error message from the shared table; params are start, length, shift and rotation
        private fun decodeMessage(reverse: Boolean, flags: ByteArray?, params: IntArray): String {
            val state = IntHolder2()
            // params must hold at least four entries, in the order start, length, shift, rotation.
            val start = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            var table = messageTable
            // Each call maps the entire table through the one-argument reflective method into a
            // fresh array, leaving messageTable itself untouched.
            if (table != null) {
                val size = table.size
                val mappedTable = CharArray(size)
                var i = 0
                while (i < size) {
                    val c = table[i]
                    val mapped: Char
                    try {
                        var method: Any? = MethodLookup.cached(848394456)
                        if (method == null) {
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            method = MethodLookup.load(
                                    (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 77,
                                    5 - MotionEvent.axisFromString(""), (View.MeasureSpec.getSize(0) + 10756).toChar(),
                                    -1929568954, false, buildDecoderName(0, 0, 8), arrayOf<Class<*>>(Int::class.java))
                        }
                        mapped = (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    mappedTable[i] = mapped
                    i++
                }
                table = mappedTable
            }
            var decoded = CharArray(length)
            // The slice from start to start plus length must fit inside the table.
            System.arraycopy(table, start, decoded, 0, length)
            // flags needs an entry for each of the length chars. A 1 selects one two-argument
            // mapping and any other value selects the other, and both also receive the previous
            // output char, which starts at U+0000.
            if (flags != null) {
                val mixed = CharArray(length)
                state.value = 0
                var previous = '\u0000'
                while (state.value < length) {
                    if (flags[state.value].toInt() == 1) {
                        val index = state.value
                        val c = decoded[state.value]
                        val mapped: Char
                        try {
                            var method: Any? = MethodLookup.cached(-712647920)
                            if (method == null) {
                                val quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                method = MethodLookup.load(KeyEvent.getDeadChar(0, 0) + 484,
                                        6 - (if (quartSecDegrees > 0.0) 1 else if (quartSecDegrees == 0.0) 0 else -1),
                                        (33512 - Gravity.getAbsoluteGravity(0, 0)).toChar(), 1810480782, false,
                                        buildDecoderName(0, 0, messageBytes.size.toShort()),
                                        arrayOf<Class<*>>(Int::class.java, Int::class.java))
                            }
                            mapped = (method as Method).invoke(null, c.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mixed[index] = mapped
                    } else {
                        val index = state.value
                        val c = decoded[state.value]
                        val mapped: Char
                        try {
                            var method: Any? = MethodLookup.cached(2099920266)
                            if (method == null) {
                                method = MethodLookup.load(72 - TextUtils.indexOf("", "", 0, 0),
                                        KeyEvent.normalizeMetaState(0) + 6,
                                        (18001 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toChar(),
                                        -1018800108, false, "", arrayOf<Class<*>>(Int::class.java, Int::class.java))
                            }
                            mapped = (method as Method).invoke(null, c.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mixed[index] = mapped
                    }
                    // previous is read from the output, so each char's result depends on every
                    // result before it, and the loop must run in order.
                    previous = mixed[state.value]
                    try {
                        // The loop ends only if this call advances state.value, since nothing else
                        // in the loop changes it.
                        var method: Any? = MethodLookup.cached(541561906)
                        if (method == null) {
                            method = MethodLookup.load(459 - TextUtils.lastIndexOf("", '0', 0),
                                    6 - TextUtils.indexOf("", ""),
                                    ((ViewConfiguration.getScrollBarSize() shr 8) + 54379).toChar(), -1641287252, false,
                                    buildDecoderName(0, 0, 6), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                decoded = mixed
            }
            // This rotates left the same way as decodeKey: with length 4 and rotation 1, abcd
            // becomes bcda.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(decoded, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, decoded, split, rotation)
                System.arraycopy(copy, rotation, decoded, 0, split)
            }
            if (reverse) {
                val reversed = CharArray(length)
                state.value = 0
                while (state.value < length) {
                    reversed[state.value] = decoded[length - state.value - 1]
                    state.value = state.value + 1
                }
                decoded = reversed
            }
            // The shift runs last and subtracts params[2], the same value as shift. toChar wraps
            // negative results into the 16-bit range, so code 3 minus shift 5 becomes U+FFFE.
            if (shift > 0) {
                state.value = 0
                while (state.value < length) {
                    decoded[state.value] = (decoded[state.value].code - params[2]).toChar()
                    state.value = state.value + 1
                }
            }
            return String(decoded)
        }

        // Builds the name of a reflectively loaded decoder method for decodeKey and decodeMessage
        private fun buildDecoderName(count: Byte, offset: Int, seed: Short): String {
            // Here the first parameter is the count and the third the seed, and table bytes are
            // subtracted. With count 0, the result is one byte of seed + 98, so seed 8 gives 106.
            var value = seed + 98
            var index = offset * 2 + 4
            val bytes = messageBytes
            val last = count * 3
            val out = ByteArray(last + 1)
            var position: Int
            if (bytes == null) {
                val previous = index
                position = 0
                index++
                value = previous + -last
            } else {
                position = 0
            }
            while (true) {
                out[position] = value.toByte()
                if (position == last) {
                    // As in buildArgDecoderName, each byte becomes a char with a zero high byte.
                    return java.lang.String(out, 0).toString()
                }
                position++
                val next = -bytes[index]
                index++
                value += next
            }
        }
    }
}
