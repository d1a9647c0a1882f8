/*
 * Fills caller-owned lists with sensor readings and signals a latch once enough have arrived. The
 * caller then reads samples and timestamps, which stay index-aligned.
 */
package com.sdk.fortanixor.utils

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import java.util.concurrent.CountDownLatch

// Collects up to 150 sensor readings, then releases the latch on each further event.
class FortanixorDeviceFingerprintMeasureSensorBiasListener internal constructor(
    private val samples: MutableList<FloatArray>,
    private val timestamps: MutableList<Long>,
    private val latch: CountDownLatch
) : SensorEventListener {
    override fun onSensorChanged(event: SensorEvent) {
        if (samples.size < 150) {
            // The values array is copied because the event object can be reused after this
            // callback.
            samples.add(event.values.clone())
            timestamps.add(event.timestamp)
        } else {
            latch.countDown()
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }
}
