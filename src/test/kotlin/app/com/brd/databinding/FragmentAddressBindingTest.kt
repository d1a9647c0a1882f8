package app.com.brd.databinding

import androidx.appcompat.app.AppCompatActivity
import app.com.brd.R
import org.junit.After
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The address step's view binding. */
@RunWith(RobolectricTestRunner::class)
class FragmentAddressBindingTest {

    @After
    fun stopKoinAfterTest() = stopKoin()

    // A host reads the root again and again; two calls in a row both return it.
    @Test
    fun everyGetRootReturnsTheInflatedRoot() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val binding = FragmentAddressBinding.inflate(activity.layoutInflater)
        val root = binding.address.rootView
        assertSame(root, binding.root)
        assertSame(root, binding.root)
    }
}
