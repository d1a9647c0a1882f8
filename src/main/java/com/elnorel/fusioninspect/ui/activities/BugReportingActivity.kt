/*
 * Supplies the parts of a ViewModel lookup as plain function objects: a bug-report factory taken
 * from the shared dependency manager, the activity's default factory, and the activity's
 * ViewModelStore.
 */
package com.elnorel.fusioninspect.ui.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.elnorel.di.BugReportDependencyManager

internal class BugReportViewModelFactoryProvider() : () -> Any {
    companion object {
        /**
         * One shared provider, but each invoke still builds a new factory.
         */
        val instance = BugReportViewModelFactoryProvider()
    }

    override fun invoke(): Any {
        // The result is typed Any, so its concrete type is only known to callers that cast it.
        return BugReportDependencyManager.Companion.bugReportDependencyManager.MainActivityViewModelFactory()
    }
}

internal class DefaultViewModelFactoryProvider(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}

internal class ViewModelStoreProvider(private val activity: ComponentActivity) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
