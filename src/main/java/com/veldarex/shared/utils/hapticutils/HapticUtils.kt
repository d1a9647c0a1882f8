/*
 * Plays short vibrations on the device's default vibrator, through one entry point with a few
 * preset wrappers. vibrate gets the vibrator from the system service whose name decode builds at
 * run time: through a manager on API 31+, directly below that. decode runs sixteen paired rounds
 * over two-char blocks, using round functions and a counter step that are looked up by reflection,
 * and the keys that the object's init block sets. buildName makes the lookup names those
 * reflective calls need.
 */
package com.veldarex.shared.utils.hapticutils

import android.graphics.Color
import android.os.Build
import android.os.SystemClock
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import com.veldarex.shared.SharedAppBuilder
import app.reflect.CounterHolder
import reflect.MethodLookup
import java.lang.reflect.Method

object HapticUtils {
    /**
     * Vibrates the device's default vibrator.
     * API 26+ (Android 8.0): plays the predefined effect [effectId] when given (API 29+),
     * otherwise a one-shot vibration of [durationMs].
     * Falls back to basic vibration for older versions.
     */
    @Suppress("DEPRECATION")
     fun vibrate(durationMs: Long = 50, effectId: Int? = null) {
        val context = SharedAppBuilder.applicationContext

        // Get vibrator instance based on API level
        val vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // The requested length comes from a ViewConfiguration value shifted right, so it
            // depends on the device configuration rather than on a literal.
            val serviceName = decode((ViewConfiguration.getPressedStateDuration() shr 16) + 16, charArrayOf())
            val manager = context.getSystemService(serviceName.intern()) as VibratorManager
            manager.defaultVibrator
        } else {
            val serviceName = decode((ViewConfiguration.getWindowTouchSlop() shr 8) + 8, charArrayOf())
            context.getSystemService(serviceName.intern()) as Vibrator
        }

        // Below API 29 effectId is dropped and a one-shot of durationMs plays, so a preset call
        // still vibrates on API 26 to 28.
        @Suppress("DEPRECATION")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Use VibrationEffect for API 26+
            val effect = effectId?.takeIf { Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q }?.let {
                // Use predefined effect (API 29+)
                VibrationEffect.createPredefined(it)
            } ?: VibrationEffect.createOneShot(durationMs, VibrationEffect.DEFAULT_AMPLITUDE) // Custom one-shot vibration
            vibrator.vibrate(effect)
        } else {
            // Fallback for API < 26
            vibrator.vibrate(durationMs)
        }
    }

    /**
     * Haptic feedback for starting an action.
     */
    fun startFeedback() {

        // On API 26 to 28 this plays the default 50 ms one-shot instead of the pattern.
        vibrate(effectId = 1) // EFFECT_DOUBLE_CLICK pattern

    }

    /**
     * Haptic feedback for stopping an action.
     */
    fun stopFeedback() {
        vibrate(effectId = 5) // EFFECT_HEAVY_CLICK pattern
    }
    
    /**
     * Light haptic click for button interactions.
     */
    fun lightClick() {
        vibrate(effectId = 0) // EFFECT_CLICK pattern
    }

    /**
     * Short buzz vibration.
     */
    fun shortBuzz() {
        // effectId stays null, so this is always a 60 ms one-shot at the default amplitude, or a
        // plain 60 ms vibrate below API 26.
        vibrate(durationMs = 60)
    }

    /**
     * Long buzz vibration.
     */
    fun longBuzz() {
        vibrate(durationMs = 150)
    }



    // PRIVATE FIELDS

    private var firstKeyA: Char = '\u0000'

    /**
     * The A keys are folded into the shift term of a round and the B keys are passed to the round
     * function; the first pair drives block[1], the second pair drives block[0].
     */
    private var firstKeyB: Char = '\u0000'

    private var secondKeyA: Char = '\u0000'

    private var secondKeyB: Char = '\u0000'

    /**
     * buildName indexes this array only after its first output byte, so an empty array is fine
     * when buildName is asked for one byte.
     */
    private val nameBytes = byteArrayOf()

    init {
        initKeys()
    }



    // PRIVATE METHODS

    private fun initKeys() {
        secondKeyA = '\uc07f'
        secondKeyB = '\u6ebd'
        firstKeyA = '\u6bcb'
        firstKeyB = '\ub0c4'
    }

    /**
     * Decodes [encoded] block by block, two chars at a time, through reflectively
     * resolved round functions, and returns its first [length] chars.
     */
    @Suppress("DEPRECATION")
    private fun decode(length: Int, encoded: CharArray): String {
        // The counter is a holder object so the reflective step below can change its index in
        // place.
        val counter = CounterHolder()
        val decoded = CharArray(encoded.size)
        counter.index = 0
        val block = CharArray(2)
        // Each pass reads index and index + 1, so encoded must have an even size.
        while (counter.index < encoded.size) {
            // delta drops by 40503 each round, from 58224 to 17721 to -22782, and it resets for
            // every block.
            var delta = 58224
            block[0] = encoded[counter.index]
            block[1] = encoded[counter.index + 1]
            for (round in 0 until 16) {
                val right = block[1]
                val left = block[0]
                // Only the low 16 bits of the key XOR survive toInt().toChar(), so the added term
                // is always in 0..65535.
                val mixed = (left.code + delta) xor
                        ((left.code shl 4) + (firstKeyA.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                val shifted = left.code ushr 5
                val newRight = try {
                    // Both half-rounds use the same cache key, resolve id and four-int signature,
                    // so they call one round function with different inputs and keys.
                    var method = MethodLookup.getCached(-1840227751)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 392,
                            AndroidCharacter.getMirror('0').code - 38,
                            (TextUtils.indexOf("", '0') + 52784).toChar(),
                            742145991,
                            false,
                            buildName(0, 1, 0),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, right.code, mixed, shifted, firstKeyB.code) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps the callee's exception, so its cause is rethrown to
                    // surface the original error.
                    throw e.cause ?: e
                }
                // block[1] is updated before block[0] is mixed, so the second half-round sees the
                // new right half; swapping the order changes every output.
                block[1] = newRight

                val other = block[0]
                val mixed2 = (newRight.code + delta) xor
                        ((newRight.code shl 4) + (secondKeyA.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                val shifted2 = newRight.code ushr 5
                val newLeft = try {
                    var method = MethodLookup.getCached(-1840227751)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            391 - TextUtils.lastIndexOf("", '0', 0, 0),
                            SystemClock.currentThreadTimeMillis().compareTo(-1L) + 9,
                            (-16724433 - Color.rgb(0, 0, 0)).toChar(),
                            742145991,
                            false,
                            buildName(0, 1, 0),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, other.code, mixed2, shifted2, secondKeyB.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                block[0] = newLeft
                delta -= 40503
            }
            decoded[counter.index] = block[0]
            decoded[counter.index + 1] = block[1]
            // Advances the counter to the next block
            try {
                // This reflective call is the only code in the loop that changes counter.index, so
                // the loop depends on it to finish.
                var method = MethodLookup.getCached(874239138)
                if (method == null) {
                    method = MethodLookup.resolve(
                        409 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L),
                        6 - Color.argb(0, 0, 0, 0),
                        Color.argb(0, 0, 0, 0).toChar(),
                        -1971867332,
                        false,
                        buildName(0, 0, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, counter, counter)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // length must not exceed encoded.size, or the String constructor throws.
        return String(decoded, 0, length)
    }

    /**
     * Builds a lookup name from [nameBytes].
     */
    private fun buildName(s: Short, i: Int, b: Byte): String {
        // With i = 1 the first byte is 121 - 3 = 118; each later byte subtracts the next value
        // read from nameBytes.
        var current = 121 - i * 3
        var index = 3 - s * 3
        val size = b * 4
        val source = nameBytes
        // The output holds 1 - 4 * b bytes, so b = 0 gives a one-byte name.
        val out = ByteArray(1 - size)
        val last = 0 - size
        var pos = 0
        while (true) {
            index++
            out[pos] = current.toByte()
            val next = pos + 1
            // With b = 0, last is 0, so the loop returns right after writing the first byte,
            // before nameBytes is read.
            if (pos == last) {
                return String(out, Charsets.ISO_8859_1)
            }
            val step = source[index]
            pos = next
            current += -step
        }
    }

}
