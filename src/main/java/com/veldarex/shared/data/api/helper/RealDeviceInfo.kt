/*
 * RealDeviceInfo implements DeviceInfo by reading Build fields, plus one Settings.Secure value
 * whose key name comes from the companion decode. Each getter advances paired companion counters
 * modulo 128, and some getters throw NullPointerException or ArithmeticException depending on a
 * counter's parity. decode steps a CipherState through the input chars and turns each char into a
 * long with a method fetched from MethodCache. It combines each long with encodedLong and a
 * constant, then narrows the longs to chars. The companion init sets encodedLong before any decode
 * can run.
 */
package com.veldarex.shared.data.api.helper

import android.content.ContentResolver
import android.graphics.Color
import android.media.AudioTrack
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.veldarex.shared.SharedAppBuilder
import guard.CipherState
import guard.MethodCache
import java.lang.reflect.Method

class RealDeviceInfo : DeviceInfo {

    /**
     * With callCounter at 0, next is 49, which is odd, so MODEL is returned; an even next throws
     * NullPointerException.
     */
    override val model: String get() {
        val step = callCounter + 15
        callCounterMirror = step % 128
        val model: String = Build.MODEL
        val next = callCounter + 49
        callCounterMirror = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return model
    }

    override val brand: String get() {
        // From the initial mirror of 1, step is 30, which is even, so BRAND is returned; an odd
        // step throws NullPointerException.
        val step = callCounterMirror + 29
        callCounter = step % 128
        if (step % 2 != 0) {
            val brand: String = Build.BRAND
            throw NullPointerException()
        }
        val brand: String = Build.BRAND
        return brand
    }

    /**
     * Always returns RELEASE; the counter writes only change companion state.
     */
    override val releaseVersion: String get() {
        val step = callCounter + 109
        callCounterMirror = step % 128
        val release: String = Build.VERSION.RELEASE
        val next = callCounter + 117
        callCounterMirror = next % 128
        return release
    }

    override val sdkIntVersion: Int get() {
        // From callCounter 0, step is 53, which is odd, so SDK_INT is returned; an even step
        // throws ArithmeticException.
        val step = callCounter + 53
        callCounterMirror = step % 128
        val sdk: Int
        if (step % 2 == 0) {
            sdk = Build.VERSION.SDK_INT
            // Counter-based integrity trap.
            val trap = 57 / 0
        } else {
            sdk = Build.VERSION.SDK_INT
        }
        val next = callCounterMirror + 17
        callCounter = next % 128
        return sdk
    }

    /**
     * Always returns MANUFACTURER; only the mirror counter is written.
     */
    override val manufacturer: String get() {
        val step = callCounter + 85
        callCounterMirror = step % 128
        val manufacturer: String = Build.MANUFACTURER
        val next = callCounter + 71
        callCounterMirror = next % 128
        return manufacturer
    }

    override val deviceId: String get() {
        // From the initial mirror of 1, step is 70, which is even, so the else branch supplies the
        // seed.
        val step = callCounterMirror + 69
        callCounter = step % 128
        val contentResolver: ContentResolver
        val name: Any?
        if (step % 2 != 0) {
            contentResolver = SharedAppBuilder.applicationContext.contentResolver
            // The seed is 4399 modulo the indexOf result, so a zero result throws
            // ArithmeticException here.
            val seed = 4399 % TextUtils.indexOf("", "", 0)
            val chars = charArrayOf()
            val out = arrayOfNulls<Any>(1)
            decode(seed, chars, out)
            name = out[0]
        } else {
            contentResolver = SharedAppBuilder.applicationContext.contentResolver
            val seed = TextUtils.indexOf("", "", 0) + 21787
            val chars = charArrayOf()
            val out = arrayOfNulls<Any>(1)
            decode(seed, chars, out)
            name = out[0]
        }
        // The decoded, interned name is the Settings.Secure key whose value is returned.
        return Settings.Secure.getString(contentResolver, (name as String).intern())
    }

    companion object {
        private var decodeCounter = 0
        private var decodeCounterMirror = 1
        private var callCounterMirror = 1
        private var initCounter = 0
        private var encodedLong = 0L
        private var callCounter = 0
        private var initCounterMirror = 1

        init {
            // encodedLong must be set before decode reads it.
            initEncodedLong()
            // initCounter is not written anywhere in this class, so step is 103, which is odd, and
            // the throw below does not happen.
            val step = initCounter + 103
            initCounterMirror = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
        }

        /** Decodes [chars] with [seed] and [encodedLong] and stores the string in out[0]. */
        private fun decode(seed: Int, chars: CharArray, out: Array<Any?>) {
            // CipherState carries the key and the loop index shared with the reflective calls; its
            // key is the caller's seed.
            val state = CipherState()
            state.key = seed
            val length = chars.size
            val values = LongArray(length)
            state.index = 0
            val startStep = decodeCounter + 11
            // decodeCounterMirror does not change inside the loop, so every iteration of one call
            // takes the same branch; on a first call it is 11, making loopStep 100, which is even,
            // so the else branch runs.
            decodeCounterMirror = startStep % 128
            while (state.index < chars.size) {
                val loopStep = decodeCounterMirror + 89
                decodeCounter = loopStep % 128
                if (loopStep % 2 != 0) {
                    val position = state.index
                    val c = chars[state.index]
                    val value = try {
                        // Both branches use the same cache id and resolve the same method
                        // signature, (int, Object, Object), with differently computed arguments.
                        var method: Any? = MethodCache.lookup(-80743950)
                        if (method == null) {
                            val first = Color.rgb(0, 0, 0) + 16777252
                            val minVolume = AudioTrack.getMinVolume()
                            method = MethodCache.resolve(
                                first, 6 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                                ((ViewConfiguration.getTouchSlop() shr 8) + 36910).toChar(), 1162056812, false,
                                "", arrayOf<Class<*>>(Integer.TYPE, Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, c.code, state, state) as Long
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    // Here the looked-up long is ANDed with encodedLong XOR the constant, unlike
                    // the XOR in the other branch.
                    values[position] = value and (encodedLong xor 0x2513b1a0286094e7L)
                    // Advances state.index.
                    try {
                        // state.index only advances through this reflective call, so the loop
                        // depends on it to end.
                        var method: Any? = MethodCache.lookup(2115236661)
                        if (method == null) {
                            val first = -16777186 - Color.rgb(0, 0, 0)
                            val second = 6 - TextUtils.indexOf("", "", 0, 0)
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            method = MethodCache.resolve(
                                first, second,
                                ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) - 1).toChar(),
                                -1065380181, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                } else {
                    val position = state.index
                    val c = chars[state.index]
                    val value = try {
                        var method: Any? = MethodCache.lookup(-80743950)
                        if (method == null) {
                            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                            method = MethodCache.resolve(
                                (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 36,
                                ExpandableListView.getPackedPositionType(0L) + 6,
                                (TextUtils.indexOf("", '0') + 36911).toChar(), 1162056812, false, "",
                                arrayOf<Class<*>>(Integer.TYPE, Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, c.code, state, state) as Long
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    // XORs with the same combined mask that the other branch uses with AND.
                    values[position] = value xor (0x2513b1a0286094e7L xor encodedLong)
                    // Advances state.index.
                    try {
                        var method: Any? = MethodCache.lookup(2115236661)
                        if (method == null) {
                            method = MethodCache.resolve(
                                (ViewConfiguration.getTouchSlop() shr 8) + 30,
                                5 - ExpandableListView.getPackedPositionChild(0L),
                                (Color.rgb(0, 0, 0) + 16777216).toChar(), -1065380181, false, "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                }
            }
            val charArray = CharArray(length)
            state.index = 0
            while (state.index < chars.size) {
                // toInt().toChar() keeps only the low 16 bits of each long.
                charArray[state.index] = values[state.index].toInt().toChar()
                // Advances state.index.
                try {
                    var method: Any? = MethodCache.lookup(2115236661)
                    if (method == null) {
                        method = MethodCache.resolve(
                            (ViewConfiguration.getWindowTouchSlop() shr 8) + 30,
                            TextUtils.getOffsetAfter("", 0) + 6, (android.os.Process.myTid() shr 22).toChar(),
                            -1065380181, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            // Results come back only through out[0].
            out[0] = String(charArray)
        }

        private fun initEncodedLong() {
            // Read by decode, where it is XORed with a constant to form the mask for every value.
            encodedLong = -2738431633435482183L
        }
    }

}
