/*
 * Two extension builders: an unsynchronized lazy view binding for activities, and autoClean, which
 * ties a fragment to an AutoCleanedValue.
 */
package app.com.brd.utils.delegates

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

fun <T : ViewBinding> AppCompatActivity.viewBinding(factory: (LayoutInflater) -> T) =
    lazy(LazyThreadSafetyMode.NONE) {
        factory.invoke(this.layoutInflater)
    }

fun <T : Any> Fragment.autoClean(initializer: (() -> T)? = null) =
    AutoCleanedValue(this, initializer)
