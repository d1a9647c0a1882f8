package com.sdk.fortanixor.utils

import android.app.KeyguardManager
import android.content.Context
import android.content.pm.PackageManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The FIDO SDK's gate before it makes its signing key: the device needs a secure lock and a fingerprint or face sensor. */
@RunWith(RobolectricTestRunner::class)
class ECDSAUtilsTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    @Test
    fun aKeyNeedsBothASecureLockAndABiometricSensor() {
        val app = RuntimeEnvironment.getApplication()
        val keyguard = shadowOf(app.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager)
        val features = shadowOf(app.packageManager)
        fun state() = ECDSAUtils.isDeviceSecure(app) to ECDSAUtils.canGenerateKey(app)

        assertEquals(false to false, state())
        keyguard.setIsDeviceSecure(true)
        assertEquals(true to false, state()) // no sensor
        features.setSystemFeature(PackageManager.FEATURE_FACE, true)
        assertEquals(true to true, state())
        keyguard.setIsDeviceSecure(false)
        assertEquals(false to false, state()) // a sensor but no lock
        features.setSystemFeature(PackageManager.FEATURE_FACE, false)
        features.setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true)
        keyguard.setIsDeviceSecure(true)
        assertEquals(true to true, state())
    }
}
