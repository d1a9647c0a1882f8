/*
 * Limits an EditText to a set of allowed characters built at run time by decodeString, and tags
 * its raw input type as a person name. decodeString makes two passes over its input using one
 * shared PairHolder. The first pass runs each character through a method found by reflection and
 * masks the result with a key. The second pass turns those values into chars. Each reflective
 * Method is read from the MethodLookup cache by id and resolved only on a cache miss.
 */
package com.veldarex.moreoptions.extensions

import android.media.AudioTrack
import android.telephony.cdma.CdmaCellLocation
import android.text.InputType
import android.text.TextUtils
import android.text.method.DigitsKeyListener
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.EditText
import android.widget.ExpandableListView
import reflect.MethodLookup
import app.reflect.PairHolder
import java.lang.reflect.Method

private var decodeCounter = 0
private var decodeCounterMirror = 1
private var callCounter = 0
private var callCounterMirror = 1
private var decodeKey = 4379113422637682951L

fun EditText.setAlphabetsInputType() {
    callCounterMirror = (callCounter + 85) % 128
    val allowedCharacters = arrayOfNulls<Any>(1)
    decodeString(9586 - MotionEvent.axisFromString(""), charArrayOf(), allowedCharacters)
    // DigitsKeyListener accepts only the characters in the decoded string, which must be a String
    // or the cast throws.
    keyListener = DigitsKeyListener.getInstance((allowedCharacters[0] as String).intern())
    // setRawInputType changes only the content type, so the key listener set above stays in place.
    setRawInputType(InputType.TYPE_TEXT_VARIATION_PERSON_NAME)
    callCounter = (callCounterMirror + 107) % 128
}

// Decodes the given characters through reflectively resolved transforms and stores the text in result[0].
private fun decodeString(seed: Int, encoded: CharArray, result: Array<Any?>) {
    // The same state object is passed as both Any arguments to every reflected call, carrying the
    // seed and the current index.
    val state = PairHolder()
    state.seed = seed
    val length = encoded.size
    val decoded = LongArray(length)
    state.index = 0
    // state.index is never increased in this function, so the loop ends only if the second
    // reflected call moves it forward.
    while (state.index < encoded.size) {
        decodeCounterMirror = (decodeCounter + 21) % 128
        val position = state.index
        val value = encoded[state.index]
        val transformed: Long
        try {
            var method = MethodLookup.cached(-80743950)
            if (method == null) {
                method = MethodLookup.resolve(
                    ExpandableListView.getPackedPositionType(0L) + 36,
                    TextUtils.indexOf("", "") + 6,
                    ((ViewConfiguration.getPressedStateDuration() shr 16) + 36910).toChar(),
                    1162056812, false, "",
                    arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                )
            }
            // A null receiver means a static method; its return value must be a Long.
            transformed = (method as Method).invoke(null, value.code, state, state) as Long
        } catch (e: Throwable) {
            // Rethrowing the cause passes the invoked method's own exception on, not the
            // reflection wrapper.
            throw e.cause ?: e
        }
        decoded[position] = transformed xor (decodeKey xor 0x2513b1a0286094e7L)
        try {
            var method = MethodLookup.cached(2115236661)
            if (method == null) {
                method = MethodLookup.resolve(
                    30 - (ViewConfiguration.getScrollBarSize() shr 8),
                    6 - (ViewConfiguration.getTapTimeout() shr 16),
                    (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
                    -1065380181, false, "",
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, state, state)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    val chars = CharArray(length)
    // The index is reset for the second pass, which again depends on the reflected call to
    // advance.
    state.index = 0
    decodeCounterMirror = (decodeCounter + 9) % 128
    while (state.index < encoded.size) {
        // Only the low 16 bits of each decoded Long survive the conversion to Char.
        chars[state.index] = decoded[state.index].toInt().toChar()
        try {
            var method = MethodLookup.cached(2115236661)
            if (method == null) {
                // This is the same cache id as the advance call in the first pass, so a cache hit
                // skips computing these arguments.
                val count = 30 - KeyEvent.normalizeMetaState(0)
                val maxVolume = AudioTrack.getMaxVolume()
                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                method = MethodLookup.resolve(
                    count,
                    7 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                    (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar(),
                    -1065380181, false, "",
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, state, state)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    result[0] = String(chars)
}
