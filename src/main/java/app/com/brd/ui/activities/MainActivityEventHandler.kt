package app.com.brd.ui.activities

import app.com.brd.ui.account.dashboard.DashboardViewModel
import com.veldarex.shared.sharedviewmodels.inside.MainActivitySharedViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

/**
 * The main activity's handler of the dashboard's activity events ([handleEvents]) and of the shared view model's
 * events ([handleSharedEvent], run by [MainActivityOnCreate5_1]).
 */
internal class MainActivityEventHandler(private val activity: MainActivity) :
    suspend (DashboardViewModel.MainActivityEvents) -> Unit {

    override suspend fun invoke(event: DashboardViewModel.MainActivityEvents) = handleEvents(activity, event)

    @Suppress("UNCHECKED_CAST")
    suspend fun handleSharedEvent(event: MainActivitySharedViewModel.Event) {
        (MainActivityOnCreate5_1(activity, Continuation<Any?>(EmptyCoroutineContext) {})
            as suspend (MainActivitySharedViewModel.Event) -> Unit)(event)
    }
}
