/*
 * Base class for dashboard fragments that builds its view binding through the passed factory. Its
 * view model is always the activity-scoped DashboardViewModel from Koin, so all fragments in one
 * activity share one instance. On creation it runs the base setup first and then hides the generic
 * button.
 */
package app.com.brd.ui.account.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.veldarex.shared.extensions.hideGenericButton
import com.veldarex.shared.base.fragment.BaseFragmentVBDI
import com.veldarex.shared.base.viewmodels.BaseViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

abstract class BaseDashboardFragment<VB : ViewBinding, VM : BaseViewModel>(
    bindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> VB
): BaseFragmentVBDI<VB, DashboardViewModel>(bindingFactory) {

    override val viewModel: DashboardViewModel by activityViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideGenericButton()
    }
}
