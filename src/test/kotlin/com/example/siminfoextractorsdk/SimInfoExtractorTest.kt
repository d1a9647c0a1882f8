package com.example.siminfoextractorsdk

import android.Manifest
import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import java.security.Security
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The SIM-info SDK's run as the app starts it (getAllAvailableSimInfo), up to where its hidden data begins (the number
 * sanitizer and the cipher): a phone without a SIM ends the run with NoSimFound.
 */
@RunWith(RobolectricTestRunner::class)
class SimInfoExtractorTest {

    @After
    fun reset() {
        // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
        stopKoin()
        Config.sdkKey = ""; Config.baseUrl = ""; Config.encryptionKey = ""; Config.appId = ""
        SimInfoExtractor.callback = null; SimInfoExtractor.timeoutTimer = null
        spongyCastle?.let { Security.insertProviderAt(it, 1) }
    }

    // The card SDK's DekManager puts SpongyCastle first among the JVM's providers for the whole test run; the JVM's
    // trust store (which OkHttp loads here, where Android has its own) then fails to load. It is set aside for this run.
    private val spongyCastle = Security.getProvider("SC")?.also { Security.removeProvider("SC") }

    @Test
    fun aPhoneWithoutSimEndsTheRunWithNoSimFound() {
        // What initializeSDK decrypts from the hidden data; the base URL points at this machine.
        Config.sdkKey = "key"; Config.baseUrl = "http://127.0.0.1:9/"; Config.encryptionKey = "enc"; Config.appId = "app"
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS)
        // Offline: the bank's authentication lets the run go on at once.
        shadowOf(activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        val errors = mutableListOf<SimInfoError>()

        SimInfoExtractor.getAllAvailableSimInfo("account", "client", "secret", activity, activity,
            object : SimInfoExtractor.AllSimInfoCallback {
                override fun onOTPlessProcessCompleted(encryptedSimInfoList: String, secondsTaken: Double, isPhoneNumberAcquired: Boolean) =
                    error("no SIM, no result")
                override fun onOnboardingProcessCompleted(encryptedOnboardingSimInfoList: String, secondsTaken: Double, signature: String) =
                    error("not asked for")
                override fun onSimInfoProcessError(error: SimInfoError, secondsTaken: Double) {
                    errors += error
                }
            })

        assertEquals(listOf(SimInfoError.ErrorType.NoSimFound to "getAllAvailableSimInfo"), errors.map { it.errorType to it.method })
    }

    @Test
    fun aPhoneWithoutPhoneStatePermissionEndsTheRunWithPermissionDeniedOnly() {
        Config.sdkKey = "key"; Config.baseUrl = "http://127.0.0.1:9/"; Config.encryptionKey = "enc"; Config.appId = "app"
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        shadowOf(activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        val errors = mutableListOf<SimInfoError>()

        SimInfoExtractor.getAllAvailableSimInfo("account", "client", "secret", activity, activity,
            object : SimInfoExtractor.AllSimInfoCallback {
                override fun onOTPlessProcessCompleted(encryptedSimInfoList: String, secondsTaken: Double, isPhoneNumberAcquired: Boolean) =
                    error("no permission, no result")
                override fun onOnboardingProcessCompleted(encryptedOnboardingSimInfoList: String, secondsTaken: Double, signature: String) =
                    error("not asked for")
                override fun onSimInfoProcessError(error: SimInfoError, secondsTaken: Double) {
                    errors += error
                }
            })

        assertEquals(listOf(SimInfoError.ErrorType.PermissionDenied to "getAllAvailableSimInfo"), errors.map { it.errorType to it.method })
    }
}
