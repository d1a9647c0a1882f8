package com.example.siminfoextractorsdk

import android.content.Context
import java.security.Security
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The SIM SDK's bank authentication answer and the daily throttle it sets. */
@RunWith(RobolectricTestRunner::class)
class BankAuthenticationManagerTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    private val context: Context get() = RuntimeEnvironment.getApplication()
    private val method = Method.GetAllAvailableSimInfo.methodName

    // The JVM-wide state that the test changes, put back after it.
    private val spongyCastle = Security.getProvider("SC")
    private val spongyCastlePosition = Security.getProviders().indexOf(spongyCastle) + 1
    private val baseUrl = Config.baseUrl
    private val authKey = Config.authKey

    @After
    fun restoreSdkState() {
        Config.baseUrl = baseUrl
        Config.authKey = authKey
        if (spongyCastle != null && Security.getProvider("SC") == null) Security.insertProviderAt(spongyCastle, spongyCastlePosition)
    }

    private fun manager(): BankAuthenticationManager {
        // The HCE SDK's DekManager registers SpongyCastle JVM-wide, and it cannot open the host JVM's trust store
        // that OkHttp loads here (a device uses its own store); this test runs without it.
        Security.removeProvider("SC")
        Config.baseUrl = "https://sim.example/" // the SDK's base URL is hidden; no request is made here
        return BankAuthenticationManager(context)
    }

    @Test
    fun acceptedBankTakesTheSessionKeyAndThrottleLimit() {
        val result = manager().parseResult(JSONObject("""{"success":"true","key":"k-1","throttling":2}"""), method, context)
        assertTrue(result.success)
        assertEquals("k-1", Config.keyFor(EncryptionType.Auth))
        assertTrue(ThrottlingManager.isUnderLimit(context))
        repeat(2) { ThrottlingManager.incrementUsage(context) }
        assertFalse(ThrottlingManager.isUnderLimit(context))
    }

    @Test
    fun refusedBankGivesTheServersErrorKindCodedForTheMethod() {
        val auth = manager()
        val refused = auth.parseResult(JSONObject("""{"success":"false","errorCode":1004}"""), method, context).error
        assertEquals(SimInfoError.ErrorType.LimitExhausted, refused.errorType)
        assertEquals(3004, refused.errorCode)
        val unknown = auth.parseResult(JSONObject("""{"success":"false","errorCode":77}"""), method, context).error
        assertEquals(SimInfoError.ErrorType.UnkonwnError to 3012, unknown.errorType to unknown.errorCode)
        assertEquals(SimInfoError.ErrorType.VerificationDenied, auth.parseResult(null, method, context).error.errorType)
    }

    @Test
    fun throttleStartsAfreshOnANewDayAndZeroMeansNoLimit() {
        // Today's one allowed use is spent.
        ThrottlingManager.setThrottleLimit(context, 1)
        ThrottlingManager.resetUsage(context)
        ThrottlingManager.incrementUsage(context)
        context.getSharedPreferences("sdk_preferences", Context.MODE_PRIVATE).edit()
            .putLong("last_reset_time", System.currentTimeMillis() - 86_400_000L).commit()
        assertTrue(ThrottlingManager.isUnderLimit(context))
        ThrottlingManager.incrementUsage(context)
        ThrottlingManager.setThrottleLimit(context, 0)
        assertTrue(ThrottlingManager.isUnderLimit(context))
    }
}
