package app.com.brd.testing

import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavInflater
import androidx.navigation.Navigator
import androidx.navigation.NavigatorProvider
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Opens [destination] (the graph's start when null) of the navigation graph [graph] as the app's hosts do: a
 * NavHostFragment in a [host] activity builds the screen through the graph's own navigator, with [args] as its
 * arguments, and the screen takes its view model from the modules that App has loaded. Returns the screen (or the
 * dialog) once the main looper is idle.
 */
fun openScreen(
    graph: Int,
    destination: Int? = null,
    args: Bundle? = null,
    host: Class<out FragmentActivity> = AppCompatActivity::class.java
): Fragment {
    val activity = Robolectric.buildActivity(host).setup().get()
    val navHost = NavHostFragment()
    activity.supportFragmentManager.beginTransaction()
        .add(android.R.id.content, navHost).setPrimaryNavigationFragment(navHost).commitNow()
    val nav = navHost.navController
    nav.setGraph(nav.navInflater.inflate(graph).apply { destination?.let { setStartDestination(it) } }, args)
    shadowOf(Looper.getMainLooper()).idle()
    return navHost.childFragmentManager.fragments.last()
}

/** Stands for a host's navigators where a graph is only read, never navigated. */
private class Reading(private val name: String) : Navigator<NavDestination>() {
    override fun createDestination() = NavDestination(name)
}

@Navigator.Name("fragment")
private class ReadingFragments : Navigator<FragmentNavigator.Destination>() {
    override fun createDestination() = FragmentNavigator.Destination(this)
}

/** Inflates the navigation graph [graph] as a host does, to be read: fragment destinations keep their class names. */
fun readGraph(graph: Int): NavGraph {
    val provider = NavigatorProvider().apply {
        addNavigator(NavGraphNavigator(this))
        addNavigator(ReadingFragments())
        listOf("activity", "dialog").forEach { addNavigator(it, Reading(it)) }
    }
    return NavInflater(RuntimeEnvironment.getApplication(), provider).inflate(graph)
}
