/*
 * Gives each fragment its own ViewModel, fetched from ViewModelProvider in onCreate. In
 * onViewCreated it builds a progress dialog and shows or hides it as the view model's progress
 * LiveData changes. The viewModel can be used from onCreate onward, but the dialog exists only
 * after onViewCreated.
 */
package com.veldarex.shared.base.fragment

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.hideGenericButton
import com.veldarex.shared.extensions.observeLiveData
import com.veldarex.shared.extensions.progressDialog
import com.veldarex.shared.extensions.visibility

/**
 * Change to support ViewModel for each view/fragment
 */
abstract class BaseFragmentVM<VB : ViewBinding, VM : BaseViewModel>(
    inflate: Inflate<VB>,
    private val vmClass: Class<VM>,
) : BaseFragmentVB<VB>(inflate) {
    lateinit var viewModel : VM
    private lateinit var progress: AlertDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The ViewModel is scoped to this fragment, so the same instance comes back across
        // configuration changes.
        viewModel = ViewModelProvider(this)[vmClass]
        hideGenericButton()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progress = progressDialog()
        // The observer is attached only after progress is assigned, because the callback reads it.
        observeLiveData(viewModel.progress) { progress.visibility(it) }
    }

    fun baseNavigateTo(direction: NavDirections) {
        findNavController().navigate(direction)
    }

}
