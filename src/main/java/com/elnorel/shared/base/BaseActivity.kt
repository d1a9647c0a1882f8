package com.elnorel.shared.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import com.elnorel.shared.v2.base.LoaderDelegate

/**
 * Host of the SDK's fragment screens: inflates the subclass's binding as the content view and
 * shows the shared loading dialog for its fragments.
 */
abstract class BaseActivity<VM : ViewModel, VB : ViewBinding> : AppCompatActivity(), BaseFragment.Callback {

    abstract val viewModel: VM

    abstract fun inflateViewBinding(inflater: LayoutInflater): VB

    private var _binding: VB? = null

    /** Valid from onCreate on. */
    val binding: VB get() = _binding!!

    private val loaderDelegate by lazy { LoaderDelegate(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = inflateViewBinding(layoutInflater)
        setContentView(binding.root)
    }

    fun showLoading() {
        loaderDelegate.showLoadingDialog()
    }

    fun hideLoading() {
        loaderDelegate.hideLoadingDialog()
    }

    override fun onFragmentAttached(fragment: BaseFragment<*, *>) {}

    override fun onFragmentDetached(tag: String) {}
}
