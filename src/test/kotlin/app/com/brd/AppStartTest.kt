package app.com.brd

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.com.brd.ui.account.login.LoginFragment
import app.com.brd.ui.activities.BaseActivity
import app.com.brd.ui.activities.TermsAndConditionActivity
import app.com.brd.ui.activities.featureScreen.FeatureScreenActivity
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.error.NoDefinitionFoundException
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class AppStartTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    @Test
    fun manifestApplicationStartsWithKoin() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is App)
        assertSame(app, App.context)
        assertSame(app, GlobalContext.get().get<Context>().applicationContext)
    }

    /**
     * Starts the manifest's launcher as a device does and writes what its first screen shows. The tour's
     * fragment stops in onViewCreated, where it builds log lines from hidden strings (README, "Start the app").
     */
    @Test
    fun launcherShowsTheOnboardingTour() {
        val launcher = launch()
        assertTrue(launcher is FeatureScreenActivity)
        val texts = visibleTexts(launcher.window.decorView)
        val out = File("target/start").apply { mkdirs() }
        File(out, "first-screen.txt").writeText(texts.joinToString("\n", postfix = "\n"))
        File(out, "first-screen.png").outputStream().use { snapshot(launcher).compress(Bitmap.CompressFormat.PNG, 100, it) }
        assertTrue(texts.toString(), App.getString(R.string.next) in texts)
    }

    /**
     * The tour's end hands on to the terms screen, and Continue there opens the login host with the login screen, whose
     * view model comes from the app's Koin module. Its repository stops on hidden data while it is built (README,
     * "Start the app"): what the screen shows up to there is written out.
     */
    @Test
    fun tourEndLeadsToTermsAndThenLogin() {
        val launcher = Robolectric.buildActivity(FeatureScreenActivity::class.java).create().get()
        launcher.startNextActivity()
        val terms = shadowOf(launcher).nextStartedActivity
        assertEquals(TermsAndConditionActivity::class.java.name, terms.component?.className)
        assertTrue(launcher.isFinishing)

        val termsActivity = Robolectric.buildActivity(TermsAndConditionActivity::class.java, terms).setup().get()
        termsActivity.findViewById<View>(R.id.btn_continue).performClick()
        val base = shadowOf(termsActivity).nextStartedActivity
        assertEquals(BaseActivity::class.java.name, base.component?.className)

        val controller = Robolectric.buildActivity(BaseActivity::class.java, base)
        val stop = runCatching { controller.setup(); shadowOf(Looper.getMainLooper()).idle() }.exceptionOrNull()
        val login = controller.get()
        assertTrue(login.supportFragmentManager.findFragmentById(R.id.container) is LoginFragment)
        val texts = visibleTexts(login.window.decorView)
        val out = File("target/start").apply { mkdirs() }
        File(out, "login-screen.txt").writeText(texts.joinToString("\n", postfix = "\n"))
        File(out, "login-screen.png").outputStream().use { snapshot(login).compress(Bitmap.CompressFormat.PNG, 100, it) }
        assertTrue(texts.toString(), App.getString(R.string.login_screen_login) in texts)
        // LoginViewModel's definition is found and built: it stops in its repository, not for want of a definition
        val causes = generateSequence(stop) { it.cause }.toList()
        assertTrue(stop.toString(), causes.none { it is NoDefinitionFoundException })
        assertTrue(stop.toString(), causes.any { it is ExceptionInInitializerError })
    }

    private fun launch(): Activity {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val controller = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent)
        runCatching { controller.setup(); shadowOf(Looper.getMainLooper()).idle() }
            .onFailure { println("The start stops: $it") }
        return controller.get()
    }

    private fun visibleTexts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }

    private fun snapshot(activity: Activity): Bitmap {
        val root = activity.window.decorView
        val metrics = activity.resources.displayMetrics
        root.measure(
            View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY)
        )
        root.layout(0, 0, metrics.widthPixels, metrics.heightPixels)
        return Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888)
            .also { root.draw(Canvas(it)) }
    }
}
