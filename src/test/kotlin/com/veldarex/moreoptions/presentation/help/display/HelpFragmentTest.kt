package com.veldarex.moreoptions.presentation.help.display

import android.content.ContextWrapper
import android.content.res.Resources
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import app.com.brd.R
import app.com.brd.testing.openScreen
import com.veldarex.moreoptions.data.adapters.HelpDetailAdapter
import com.veldarex.moreoptions.databinding.FragmentHelpDetailBinding
import com.veldarex.moreoptions.presentation.help.helpdetail.HelpDetailFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.InputStream

/**
 * Help and FAQ in the outside graph: the answers' screen opens with its view model from Koin, lists the shipped
 * questions and searches them as the user types. (The categories' screen stops at its header, whose language check
 * decodes hidden data.) The shipped list is empty, so the search is also run over two questions given here.
 */
@RunWith(RobolectricTestRunner::class)
class HelpFragmentTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    @Test
    fun theAnswersScreenListsTheQuestionsAndSearchesThem() {
        val screen = openScreen(R.xml.outside_activity_navigation, R.id.helpDetailFragment) as HelpDetailFragment
        val binding = screen.binding as FragmentHelpDetailBinding
        val viewModel = screen.viewModel
        assertTrue(binding.recyclerView.adapter is HelpDetailAdapter)
        val all = viewModel.questionAnswerList.value!!
        assertEquals(all.size, binding.recyclerView.adapter!!.itemCount)

        binding.searchView.setQuery("account", false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(all.filter { "account" in it.question.lowercase() || "account" in it.answer.lowercase() },
            viewModel.searchedList.value)
    }

    @Test
    fun theSearchKeepsTheQuestionsWhoseQuestionOrAnswerHoldsTheQuery() {
        val app = RuntimeEnvironment.getApplication()
        val json = """{"questionAnswerList": [{"question": "How do I open an Account?", "answer": "Tap Open."},
            {"question": "How do I pay a bill?", "answer": "Choose the biller."},
            {"question": "Where is my card?", "answer": "See the ACCOUNT menu."}]}"""
        val resources = object : Resources(app.assets, app.resources.displayMetrics, app.resources.configuration) {
            override fun openRawResource(id: Int): InputStream = json.byteInputStream()
        }
        val viewModel = HelpDetailFragmentViewModel(object : ContextWrapper(app) {
            override fun getResources() = resources
        })
        viewModel.searchInstitutes("account")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("How do I open an Account?", "Where is my card?"), viewModel.searchedList.value!!.map { it.question })
    }
}
