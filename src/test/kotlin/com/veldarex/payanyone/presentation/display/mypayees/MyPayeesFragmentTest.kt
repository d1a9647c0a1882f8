package com.veldarex.payanyone.presentation.display.mypayees

import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavInflater
import androidx.navigation.Navigator
import androidx.navigation.NavigatorProvider
import androidx.navigation.fragment.FragmentNavigator
import app.com.brd.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Pay Anyone as the app reaches it (the bottom menu's and the dashboard's entry navigate to its graph): the graph starts
 * at "My payees", the screen the fragment navigator builds.
 */
@RunWith(RobolectricTestRunner::class)
class MyPayeesFragmentTest {

    @After
    fun stopKoinAfterTest() = stopKoin()

    /** Stands for the host's navigators: the graph is only read, never navigated. */
    private class Reading(private val name: String) : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(name)
    }

    @Navigator.Name("fragment")
    private class ReadingFragments : Navigator<FragmentNavigator.Destination>() {
        override fun createDestination() = FragmentNavigator.Destination(this)
    }

    @Test
    fun payAnyoneGraphStartsAtMyPayees() {
        val provider = NavigatorProvider().apply {
            addNavigator(NavGraphNavigator(this))
            addNavigator(ReadingFragments())
            listOf("activity", "dialog").forEach { addNavigator(it, Reading(it)) }
        }
        val main = NavInflater(RuntimeEnvironment.getApplication(), provider).inflate(R.xml.main_activity_navigation)
        val payAnyone = main.findNode(R.id.pay_anyone_nav_graph) as NavGraph
        val start = payAnyone.findNode(payAnyone.startDestinationId) as FragmentNavigator.Destination
        assertEquals(MyPayeesFragment::class.java.name, start.className)
    }
}
