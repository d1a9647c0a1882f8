package app.com.brd.ui.sidemenu.personaldetails.cif_tutorial

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import app.com.brd.R
import app.com.brd.databinding.FragmentCifTutorialBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The CIF tutorial's continue button: on the last page it reads remind me later and runs that callback. */
@RunWith(RobolectricTestRunner::class)
class CIFTutorialFragmentTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    /** Tapping continue on the last page runs the remind-me-later callback once. */
    @Test
    fun remindMeLaterOnTheLastPageRunsItsCallback() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        var reminded = 0
        val tutorial = CIFTutorialFragment.newInstance(remindMeLater = { reminded++ }, updateNow = {})
        // The sheet's own view decodes protected step titles, so it stays created and the button works on a bare binding.
        activity.supportFragmentManager.beginTransaction().add(tutorial, null)
            .setMaxLifecycle(tutorial, Lifecycle.State.CREATED).commitNow()
        val binding = FragmentCifTutorialBinding.inflate(activity.layoutInflater)
        val steps = List(3) { CIFTutorialFragment.CIF("", "", R.drawable.cif_tutorial_step_1) }
        binding.viewPager.adapter = CIFTutorialFragment.ViewPagerAdapter(steps)
        binding.viewPager.setCurrentItem(2, false)

        CifTutorialLambda(binding, steps, tutorial).invoke(binding.compContinue.btnContinue)

        assertEquals(1, reminded)
    }
}
