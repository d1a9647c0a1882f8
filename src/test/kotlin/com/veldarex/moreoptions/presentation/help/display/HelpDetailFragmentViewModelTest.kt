package com.veldarex.moreoptions.presentation.help.display

import android.os.Looper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Help and FAQ: the answers' view model, from App's Koin as the screen takes it, lists the questions shipped in
 * res/raw/help_questions.json and narrows them to those whose question or answer holds what the user types. (The
 * screen's rows stop as they are bound: their entry animation reads a setting from the preference file whose name is
 * hidden data, Animations.kt:47.)
 */
@RunWith(RobolectricTestRunner::class)
class HelpDetailFragmentViewModelTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    @Test
    fun theHelpListsTheShippedQuestionsAndSearchesThem() {
        val viewModel: HelpDetailFragmentViewModel = GlobalContext.get().get()
        assertEquals(
            listOf("Placeholder question 1 about accounts", "Placeholder question 2 about payments", "Placeholder question 3 about cards"),
            viewModel.questionAnswerList.value!!.map { it.question }
        )
        viewModel.searchInstitutes("CARDS")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Placeholder question 3 about cards"), viewModel.searchedList.value!!.map { it.question })
    }
}
