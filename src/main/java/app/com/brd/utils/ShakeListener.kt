/*
 * Detects device shakes from three-axis sensor readings and shows the API log dialog through the
 * host activity's fragment manager. register builds an instance only for developers and attaches
 * it to a lifecycle, which then drives it: on resume it registers with a sensor manager whose
 * service name is rebuilt at run time by decodeString, and on pause it unregisters. Each sensor
 * event updates a decaying acceleration sum, and crossing the threshold fires the dialog at most
 * once per five seconds. decodeString calls helper methods that MethodCache finds by reflection,
 * with names built by methodName.
 */
package app.com.brd.utils

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.veldarex.shared.debugonly.DebugSec
import com.veldarex.shared.debugonly.logging.ApiLogDialog
import decoding.DecodeCursor
import decoding.MethodCache
import java.lang.reflect.Method

class ShakeListener : SensorEventListener, LifecycleObserver {
    private lateinit var mActivity: FragmentActivity
    private var mSensorMgr: SensorManager? = null
    /**
     * Decaying sum of changes in reading magnitude; it starts at 0 and is compared with 30 in
     * onSensorChanged.
     */
    private var acceleration = 0f
    /**
     * Magnitudes of the latest reading and the one before it; both start at 0, so the first event
     * counts its whole magnitude as change.
     */
    private var currentAcceleration = 0f
    private var lastAcceleration = 0f

    /**
     * Only the private constructor sets mActivity, and shakeDetected reads it, so an instance
     * built here must never reach a shake.
     */
    constructor() {}
    private constructor(
        fragmentActivity: FragmentActivity,
        lifecycle: Lifecycle
    ) : this() {
        mActivity = fragmentActivity
        // Adding the observer makes the lifecycle call resume on ON_RESUME and stop on ON_PAUSE;
        // register keeps no other reference to the instance.
        lifecycle.addObserver(this)
    }

    override fun onSensorChanged(sensorEvent: SensorEvent?) {
        if (sensorEvent != null) {
            // Only the first three values are read, so the event must carry at least three.
            val f2 = sensorEvent.values[0]
            val f3 = sensorEvent.values[1]
            val f4 = sensorEvent.values[2]
            lastAcceleration = currentAcceleration
            // Euclidean length of the three values, e.g. (3, 4, 12) gives 13.
            currentAcceleration = Math.sqrt((f2 * f2 + f3 * f3 + f4 * f4).toDouble()).toFloat()
            // Each event keeps 90% of the previous sum and adds the change in magnitude: from 0, a
            // jump from 10 to 45 adds 35 and crosses 30, while steady readings let the sum decay
            // toward 0.
            acceleration = acceleration * 0.9f + (currentAcceleration - lastAcceleration)
            if (acceleration > 30.0f) {
                if (!tooEarly()) {
                    // The timestamp is stored before the dialog is shown, so tooEarly suppresses
                    // shakes during the next 5 seconds.
                    millis = System.currentTimeMillis()
                    shakeDetected()
                }
            }
        }
    }


    /**
     * Time of the last detected shake in milliseconds; 0 means none yet, so the first check is
     * never too early.
     */
    private var millis = 0L

    private fun shakeDetected() {
        ApiLogDialog.Companion.show(mActivity.supportFragmentManager)
    }

    private fun tooEarly(): Boolean {
        // Whole seconds elapsed, truncated by integer division: 4999 ms gives 4 and is too early,
        // while 5000 ms gives 5 and is not.
        return (System.currentTimeMillis() - millis) / 1000L < 5
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun resume() {
        // offset is the sign of this result as -1, 0 or 1, and key and length come from the high
        // 16 bits of two framework timeouts. Together they pick the slice of encodedChars that
        // decodeString turns into the service name.
        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val offset = if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1
        val key = (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()
        val length = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 6
        val decoded = arrayOfNulls<Any>(1)
        decodeString(offset, key, length, decoded)
        // The decoded string is interned, passed to getSystemService, and the result is cast to
        // SensorManager.
        val sensorManager = mActivity.getSystemService((decoded[0] as String).intern()) as SensorManager
        mSensorMgr = sensorManager
        if (sensorManager != null) {
            // Registering on every resume is balanced by stop, which unregisters on every pause.
            sensorManager.registerListener(this, sensorManager?.getDefaultSensor(1), 3)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun stop() {
        val sensorManager = mSensorMgr
        if (sensorManager != null) {
            sensorManager.unregisterListener(this)
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    companion object {
        // Obfuscated string data and the key used to restore it
        private val encodedChars = charArrayOf()
        private val nameBytes = byteArrayOf()
        /**
         * Passed to the second helper for every character, along with the position and key.
         */
        private const val DECODE_KEY = 5701757607637662276L

        fun register(fragmentActivity: FragmentActivity, lifecycle: Lifecycle) {
            // For non-developers nothing is built, so no sensor listener is ever registered.
            if (DebugSec.isDeveloper()) ShakeListener(fragmentActivity, lifecycle)
        }

        // Restores an obfuscated string through reflectively resolved helper methods
        private fun decodeString(offset: Int, key: Char, length: Int, out: Array<Any?>) {
            // The cursor index drives both loops, and nothing in either loop body changes it
            // except the helper invoked with the cursor, so each loop ends only if that call
            // advances it.
            val cursor = DecodeCursor()
            val values = LongArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                val index = cursor.index
                // Reads encodedChars starting at offset, so offset + length must not exceed its
                // size.
                val encoded = encodedChars[offset + index]
                val mapped = try {
                    // Each helper is looked up in MethodCache by a fixed id and resolved only on a
                    // miss; resolve gets fixed numbers mixed with framework calls on constant
                    // inputs.
                    var method = MethodCache.cached(-723015336)
                    if (method == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        method = MethodCache.resolve(
                            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 112,
                            5 - Process.getGidForName(""),
                            (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                            1787546822,
                            false,
                            methodName(0, 0, 2),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }
                    (method as Method).invoke(null, encoded.code) as Long
                } catch (e: Throwable) {
                    // Reflection wraps exceptions thrown inside the helper; rethrowing the cause
                    // surfaces the helper's own exception, or the reflection error itself when
                    // there is no cause.
                    throw e.cause ?: e
                }
                // The second helper gets the mapped value, the position, DECODE_KEY and the key
                // code, and returns the Long stored for this position.
                val combined = try {
                    var method = MethodCache.cached(-1106379734)
                    if (method == null) {
                        method = MethodCache.resolve(
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 535,
                            View.MeasureSpec.getMode(0) + 3,
                            KeyEvent.getDeadChar(0, 0).toChar(),
                            6396340,
                            false,
                            methodName(0, 0, 1),
                            arrayOf<Class<*>>(
                                Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!,
                                Int::class.javaPrimitiveType!!
                            )
                        )
                    }
                    (method as Method).invoke(null, mapped, index.toLong(), DECODE_KEY, key.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                values[index] = combined
                try {
                    var method = MethodCache.cached(-1087935850)
                    if (method == null) {
                        method = MethodCache.resolve(
                            414 - View.resolveSize(0, 0),
                            TextUtils.indexOf("", '0', 0, 0) + 11,
                            TextUtils.getOffsetBefore("", 0).toChar(),
                            21696264,
                            false,
                            methodName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The second pass narrows each stored Long to Int and then Char, keeping its low 16
            // bits.
            val chars = CharArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                chars[cursor.index] = values[cursor.index].toInt().toChar()
                try {
                    var method = MethodCache.cached(-1087935850)
                    if (method == null) {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        method = MethodCache.resolve(
                            414 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                            10 - View.MeasureSpec.getMode(0),
                            (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                            21696264,
                            false,
                            methodName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The result is passed back through the one-slot out array.
            out[0] = String(chars)
        }

        // Builds the name of a reflectively resolved helper method from the packed name bytes
        private fun methodName(lengthSeed: Short, offsetSeed: Int, valueSeed: Short): String {
            // Every call here passes lengthSeed 0 and offsetSeed 0, so size is 1 and the loop
            // returns right after writing the first byte, without reading nameBytes.
            var position = 3 - offsetSeed * 4
            val size = lengthSeed * 3 + 1
            // The first char code is 109 minus twice valueSeed: valueSeed 0, 1 and 2 give 109, 107
            // and 105.
            var value = 109 - valueSeed * 2
            val source = nameBytes
            val bytes = ByteArray(size)
            var written = 0
            while (true) {
                bytes[written] = value.toByte()
                written++
                position++
                if (written == size) {
                    // Masking with 0xff maps each byte to a char code from 0 to 255.
                    return String(CharArray(size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                // Each later byte subtracts the next nameBytes entry from the running value;
                // position is advanced before the read.
                value += -source[position]
            }
        }
    }
}
