/*
 * Keeps an editable text free of leading whitespace and rewrites certain patterns and endings.
 * After each edit, afterTextChanged trims the start of the text and applies a regex whose pattern
 * and replacement both come from decode. If the result ends with a marker that decode also
 * produces, trailing whitespace is trimmed and a decoded suffix is appended. The isUpdating flag
 * stops the write-back from recursing into the watcher. The companion's init sets the key fields
 * that decode mixes into every output char, and decode gets its helper methods from MethodLookup
 * and shares a CharIntHolder with them.
 */
package com.veldarex.shared.utils.textwatchers

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import app.reflect.CharIntHolder
import reflect.MethodLookup
import java.lang.reflect.Method

class NoLeadingSpaceTextWatcher : TextWatcher {
    /**
     * Set while the Editable is being rewritten; s.replace can call this watcher again, and the
     * nested call sees true and returns instead of recursing.
     */
    private var isUpdating = false

    /**
     * Only the finished text is examined, so this callback and onTextChanged do nothing.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        if (isUpdating) return
        if (s == null) return

        isUpdating = true

        // Kept so the end can compare against it and skip writing back unchanged text.
        val original = s.toString()
        // trimStart drops every leading char Kotlin treats as whitespace; for example, "  ab"
        // becomes "ab".
        val trimmed = original.trimStart().toString()

        val keyA4 = kotlin.charArrayOf()
        val keyB4 = kotlin.charArrayOf()
        // Each shift value comes from platform calls, and it feeds decode together with the key
        // arrays; intern makes equal results share one String instance.
        val shift4a = (Color.rgb(0, 0, 0) + 16793454).toChar()
        val quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val shift4b = (if (quartSecDegrees > 0.0) 1 else if (quartSecDegrees == 0.0) 0 else -1) - 2072614898
        val keyC4 = kotlin.charArrayOf()
        val pattern = decode(keyA4, keyB4, shift4a, shift4b, keyC4).intern()

        // Compiled anew on every edit from the decoded pattern.
        val leading = Regex(pattern)

        val keyA5 = kotlin.charArrayOf()
        val keyB5 = kotlin.charArrayOf()
        val shift5a = (Color.red(0) + 12613).toChar()
        val shift5b = -1356354279 + TextUtils.indexOf("", "", 0, 0)
        val keyC5 = kotlin.charArrayOf()
        val replacement = decode(keyA5, keyB5, shift5a, shift5b, keyC5).intern()

        // Every match in the trimmed text is replaced, not just the first.
        var result = leading.replace(trimmed, replacement)

        val keyA6 = kotlin.charArrayOf()
        val keyB6 = charArrayOf('\u8bf7', '\u9563')
        val shift6a = (10305 - KeyEvent.getModifierMetaStateMask().toByte()).toChar()
        val shift6b = View.resolveSize(0, 0)
        val keyC6 = kotlin.charArrayOf()
        val illegalTailMarker = decode(keyA6, keyB6, shift6a, shift6b, keyC6).intern()

        // The suffix is added only when the text ends with the decoded marker; otherwise the
        // result stays as it is.
        if (result.endsWith(illegalTailMarker)) {
            val actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val cpuTime = Process.getElapsedCpuTime()
            // Trailing whitespace goes first, so the decoded suffix always sits right after the
            // last non-whitespace char.
            result = result.trimEnd().toString() +
                    decode(
                        kotlin.charArrayOf(),
                        charArrayOf('\u1123'),
                        (12614 - (if (actionKeyTimeout < 0L) -1 else if (actionKeyTimeout == 0L) 0 else 1)).toChar(),
                        -1356354278 - (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1),
                        kotlin.charArrayOf()
                    ).intern()
        }

        // Skipping identical text avoids a replace that would notify the watchers again for no
        // change.
        if (result != original) {
            s.replace(0, s.length, result)
        }

        isUpdating = false
    }

    companion object {
        /**
         * The three keys start at zero and only take their values in initCipherKeys; decode xors
         * all three into every char.
         */
        private var cipherLongKey = 0L
        private var cipherIntKey = 0
        private var cipherCharKey = '\u0000'
        private val nameBytes = byteArrayOf()

        /**
         * Runs when the companion is first loaded, so the keys are set before any call to decode
         * reads them.
         */
        init {
            initCipherKeys()
        }

        /**
         * Assigns fixed constants, so calling it again leaves the same keys.
         */
        internal fun initCipherKeys() {
            cipherLongKey = 4970463725918451325L
            cipherIntKey = 637319380
            cipherCharKey = '\u767d'
        }

        /** Decrypts an obfuscated string constant, using helper methods resolved by reflection. */
        private fun decode(
            keyA: CharArray,
            encoded: CharArray,
            shift: Char,
            mod: Int,
            keyB: CharArray
        ): String {
            // Holds the loop index and currentChar, and the reflective helpers read and update
            // both.
            val state = CharIntHolder()
            // Clones keep the caller's arrays unchanged by the writes below.
            val decodedKeyA = keyA.clone()
            val decodedKeyB = keyB.clone()
            decodedKeyA[0] = (decodedKeyA[0].code xor shift.code).toChar()
            // The first char of keyA is xored with shift and the third char of keyB is offset by
            // mod, so the same arrays give different output for different shifts.
            decodedKeyB[2] = (decodedKeyB[2].code + mod).toChar()

            // The output has exactly one char per encoded char.
            val length = encoded.size
            val chars = CharArray(length)
            state.index = 0

            while (state.index < length) {
                val indexA = try {
                    // Each helper is looked up by its number and loaded only on a cache miss; it
                    // is then invoked statically, with state as an argument.
                    var method = MethodLookup.cachedMethod(-616750766)
                    if (method == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        val zero: Byte = 0
                        method = MethodLookup.loadMethod(
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 362,
                            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 6,
                            (Color.red(0) + 48927).toChar(),
                            1699824844,
                            false,
                            methodName(zero.toShort(), zero.toShort(), zero),
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    // Rethrows the helper's own exception rather than the reflection wrapper when
                    // a cause exists.
                    throw e.cause ?: e
                }

                val indexB = try {
                    var method = MethodLookup.cachedMethod(-2127209001)
                    if (method == null) {
                        val pointLength = PointF.length(0.0f, 0.0f)
                        method = MethodLookup.loadMethod(
                            59 - TextUtils.indexOf("", '0'),
                            (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 6,
                            (43249 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toChar(),
                            1062811721,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                // value0 combines the key char at the position index % 4 with a fixed multiplier
                // before it goes to the helper.
                val value0 = decodedKeyA[state.index % 4].code * 32718
                val keyChar = decodedKeyB[indexA]
                // This helper is called only for its effect on state; its return value is
                // discarded.
                try {
                    var method = MethodLookup.cachedMethod(1900689338)
                    if (method == null) {
                        val zero: Byte = 0
                        method = MethodLookup.loadMethod(
                            374 - (ViewConfiguration.getScrollBarSize() shr 8),
                            6 - TextUtils.indexOf("", "", 0),
                            (59024 - AndroidCharacter.getMirror('0').code).toChar(),
                            -819572188,
                            false,
                            methodName(zero.toShort(), (zero.toInt() or 0xe).toShort(), zero),
                            arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Integer.TYPE)
                        )
                    }
                    (method as Method).invoke(null, state, value0, keyChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                val value1 = decodedKeyA[indexB].code * 32718
                val keyChar1 = decodedKeyB[indexA]
                // The returned char is stored back into keyB at indexB, so each position's key
                // depends on the ones before it.
                val mixed = try {
                    var method = MethodLookup.cachedMethod(622277679)
                    if (method == null) {
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val zero: Byte = 0
                        method = MethodLookup.loadMethod(
                            448 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                            (if (quartSecDegrees > 0.0) 1 else if (quartSecDegrees == 0.0) 0 else -1) + 6,
                            ((ViewConfiguration.getEdgeSlop() shr 16) + 59491).toChar(),
                            -1686416975,
                            false,
                            methodName(zero.toShort(), (zero.toInt() or 0xd).toShort(), zero),
                            arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                        )
                    }
                    (method as Method).invoke(null, value1, keyChar1.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                decodedKeyB[indexB] = mixed
                // state.currentChar, as set by the helpers above, becomes the keyA entry used in
                // the xor below.
                decodedKeyA[indexB] = state.currentChar
                // The encoded char is xored with the key char and the masked cipher keys; the
                // closing toInt().toChar() keeps only the low 16 bits.
                chars[state.index] = (encoded[state.index].code.toLong() xor
                        decodedKeyA[indexB].code.toLong() xor
                        (cipherLongKey xor 0x44faa26c9055767dL) xor
                        (cipherIntKey.toLong() xor 0x44faa26c9055767dL).toInt().toLong() xor
                        (cipherCharKey.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong())
                    .toInt().toChar()
                // Advancing the shared index also moves the position that the helpers see on the
                // next pass.
                state.index++
            }

            return String(chars)
        }

        /** Builds a reflective method name from the name byte table. */
        private fun methodName(s: Short, s1: Short, b: Byte): String {
            // With s1 = 0 the first byte is 122; with s1 = 0xe it is 66; and with s1 = 0xd it is
            // 70.
            var value = 122 - s1 * 4
            // With s = 0 the length is 1, so the loop writes one byte and returns without reading
            // nameBytes.
            val length = 1 - s * 4
            val source = nameBytes
            // The index starts at 3 - b * 4 and is incremented before each read.
            var sourceIndex = 3 - b * 4
            val bytes = ByteArray(length)
            var index = 0
            while (true) {
                val next = index + 1
                sourceIndex++
                bytes[index] = value.toByte()
                if (next == length) {
                    // Each byte becomes one char with a zero high byte.
                    return String(CharArray(length) { (bytes[it].toInt() and 0xff).toChar() })
                }
                // Each later byte is the previous value minus the next source byte.
                val current = source[sourceIndex]
                index = next
                value += -current
            }
        }
    }
}
