/*
 * Checks that CrashHandler.install makes a CrashHandler the process-wide default
 * uncaught-exception handler. A second install leaves that same handler in place. A crash is still
 * handed on to whatever handler was the default before, even while LoggingSession.isRenounced is
 * set.
 */
package app.crash

import com.elnorel.logging.session.LoggingSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The Fusion SDK's crash capture, installed as the SDK's start installs it. */
@RunWith(RobolectricTestRunner::class)
class CrashHandlerTest {

    /**
     * Read when each test instance is built, so the After step can restore the handler the run
     * started with; the default handler is process-wide.
     */
    private val before = Thread.getDefaultUncaughtExceptionHandler()

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() {
        Thread.setDefaultUncaughtExceptionHandler(before)
        stopKoin()
    }

    @Test
    fun installTakesOverTheDefaultHandlerOnce() {
        val app = RuntimeEnvironment.getApplication()
        CrashHandler.install(app)
        val installed = Thread.getDefaultUncaughtExceptionHandler()
        assertTrue(installed is CrashHandler)
        CrashHandler.install(app)
        assertSame(installed, Thread.getDefaultUncaughtExceptionHandler())
    }

    @Test
    fun aCrashWhileLoggingIsRenouncedStillReachesThePreviousHandler() {
        val forwarded = mutableListOf<Throwable>()
        // Set before install, so CrashHandler finds this recorder as the previous handler.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> forwarded += e }
        CrashHandler.install(RuntimeEnvironment.getApplication())
        val crash = IllegalStateException("crash")
        LoggingSession.isRenounced = true
        try {
            Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), crash)
        } finally {
            // Reset in finally so the flag does not carry into other tests, even if the call
            // throws.
            LoggingSession.isRenounced = false
        }
        assertEquals(listOf(crash), forwarded)
    }
}
