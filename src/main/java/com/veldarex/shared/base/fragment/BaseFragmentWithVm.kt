/*
 * Base fragment that creates a view model of the given class in onCreate and builds a progress
 * dialog in onViewCreated, which then follows the view model's progress LiveData. The view model
 * must exist before onViewCreated observes it, and showLoader works only after onViewCreated has
 * set the dialog. For developers, a tvClass label reacts to swipes by opening screen details or
 * fading out. Error and success events from the view model are shown in an OK dialog.
 */
package com.veldarex.shared.base.fragment

import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.veldarex.shared.R
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.debugonly.logging.ScreenDetailsDialog
import com.veldarex.shared.extensions.gone
import com.veldarex.shared.extensions.hideGenericButton
import com.veldarex.shared.extensions.observeLiveData
import com.veldarex.shared.extensions.onSwipe
import com.veldarex.shared.extensions.progressDialog
import com.veldarex.shared.extensions.visibility
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Abstract class which will be used as base class for all fragment which require view model support
 *
 *
 * @param <T> Any class that extends @see BaseViewModel
 */
abstract class BaseFragmentWithVm<T : BaseViewModel> constructor(
    private val layoutRes: Int,
    private val viewModelClass: Class<T>
) : BaseFragment(layoutRes) {
    /**
     * Set in onCreate; because it is lateinit, reading it earlier throws.
     */
    lateinit var getViewModel: T
    /**
     * Built again for each view in onViewCreated; calling showLoader before that throws.
     */
    private lateinit var progress: AlertDialog

    /**
     * Method is allowed to navigate via navigation component
     *
     * @param navDirections
     */
    fun baseNavigateTo(navDirections: NavDirections) {
        findNavController().navigate(navDirections)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The provider is scoped to this fragment, so the same view model instance is returned for
        // as long as the fragment's store lives.
        getViewModel = ViewModelProvider(this).get(viewModelClass)
        hideGenericButton()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progress = progressDialog()
        // Every progress value toggles the dialog's visibility.
        observeLiveData(getViewModel.progress) { showLoader(it) }

        // Null when the layout has no tvClass view, hence the safe calls below.
        val tvClass = view.findViewById<TextView>(R.id.tvClass)
        if (com.veldarex.shared.debugonly.DebugSec.isDeveloper()) {
            tvClass?.onSwipe({
                showScreenDetails()
            }, {
                // The second swipe callback fades the label out over 500 ms.
                tvClass.animate().alpha(0f).setDuration(500)
            })
        } else {
            tvClass?.gone()
        }
    }

    private fun showScreenDetails() {
        // Checked again so the dialog opens only for developers, even if this is reached some
        // other way.
        if (com.veldarex.shared.debugonly.DebugSec.isDeveloper()) {
            ScreenDetailsDialog.show(childFragmentManager)
        }
    }

    fun showLoader() {
        showLoader(true)
    }

    fun hideLoader() {
        showLoader(false)
    }

    fun showLoader(value: Boolean) {
        progress.visibility(value)
        lifecycleScope.launch(Dispatchers.Main) {
        }
    }

    /** Shows the view model's error and success messages in a dialog; other events are the screen's own. */
    fun handleBaseEvent(event: BaseViewModel.BaseEvent) {
        when (event) {
            is BaseViewModel.BaseEvent.ShowErrorMessage -> DialogBox.ok(event.msg).show(childFragmentManager)
            is BaseViewModel.BaseEvent.ShowSuccessMessage -> DialogBox.ok(event.msg).show(childFragmentManager)
            else -> {}
        }
    }

    fun handleBaseEvents(event: BaseViewModel.BaseEvent) = handleBaseEvent(event)

    override fun onDestroyView() {
        super.onDestroyView()
        // Hides the dialog when the view goes away, so it is not left showing.
        showLoader(false)
    }
}
