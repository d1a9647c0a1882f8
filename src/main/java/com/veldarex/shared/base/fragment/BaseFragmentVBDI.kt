/*
 * Base fragment that inflates a view binding through the constructor's inflate function and wires
 * a shared setup before the subclass runs. In onViewCreated it shows the bottom navigation, hides
 * the generic button, builds a progress dialog driven by viewModel.progress, and records screen
 * details, then hands off to onViewReady. Subclasses supply viewModel and onViewReady, and binding
 * is usable only between onCreateView and onDestroyView.
 */
package com.veldarex.shared.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.veldarex.shared.R
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.debugonly.logging.ScreenDetailsDialog
import com.veldarex.shared.extensions.hideGenericButton
import com.veldarex.shared.extensions.observeLiveData
import com.veldarex.shared.extensions.progressDialog
import com.veldarex.shared.extensions.showBottomNav
import com.veldarex.shared.extensions.visibility

abstract class BaseFragmentVBDI<VB : ViewBinding, VM : BaseViewModel>(
    val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : Fragment() {

    abstract fun onViewReady()

    abstract val viewModel: VM

    protected var _binding: VB? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView.
     */
    val binding get() = _binding!!

    private lateinit var progress: AlertDialog

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The false tells the inflater not to attach the view, because the fragment manager
        // attaches the returned root.
        _binding = inflate.invoke(inflater, container, false)
        return _binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        showBottomNav()
        hideGenericButton()

        // Adding progress dialog to fragment
        progress = progressDialog()
        // The progress dialog is assigned first because showLoader reads this lateinit field.
        observeLiveData(viewModel.progress) { showLoader(it) }

        if (requireActivity().findViewById<TextView>(R.id.tvClass) != null) {
            // This is null when the class has no package, and that null is still passed on.
            val details = javaClass.`package`?.let {
                ScreenDetailsDialog.ScreenDetails(
                    it.name,
                    javaClass.simpleName,
                    requireActivity().javaClass.simpleName
                )
            }
            ScreenDetailsDialog.setScreenDetails(details)
        }

        // Called last, so subclasses find the binding, loader and observer already set up.
        onViewReady()
    }

    fun showLoader() = showLoader(true)

    fun hideLoader() = showLoader(false)

    fun showLoader(show: Boolean) {
        progress.visibility(show)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared because the fragment can outlive its view.
        _binding = null
    }

    open fun buildOutAnimation(animate: Boolean = false, onEnd: () -> Unit) {
    }
}
