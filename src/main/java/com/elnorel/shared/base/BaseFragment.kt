/*
 * Base fragment that inflates a view binding by reflection, fetches its view model in onCreate and
 * relays the model's progress and error events to the screen. Progress values from the view model
 * switch the host activity's loader, and ShowErrorMessage events become toasts. The host is looked
 * up in onStart and cleared in onStop, so loader calls made while the fragment is stopped do
 * nothing.
 */
package com.elnorel.shared.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.elnorel.shared.extensions.fiLaunchWhenStarted
import com.elnorel.shared.extensions.fiToast

/**
 * className must be the binding class for T, because onCreateView casts the result of its inflate
 * method to T.
 */
abstract class BaseFragment<T : ViewBinding, V : BaseViewModel>(
    private val className: Class<*>
) : Fragment() {


    private var _binding: T? = null
    /**
     * This is valid only between onCreateView and onDestroyView; outside that window the non-null
     * assertion throws.
     */
    val binding: T get() = _binding!!

    var mActivity: BaseActivity<V, T>? = null


    interface Callback {
        fun onFragmentAttached(fragment: BaseFragment<*,*>)
        fun onFragmentDetached(tag: String)
    }

    override fun onStart() {
        // The safe cast leaves mActivity null when the host is not a BaseActivity, so later loader
        // calls do nothing.
        mActivity = requireActivity() as? BaseActivity<V, T>
        mActivity?.onFragmentAttached(this)
        super.onStart()
    }

    override fun onStop() {
        mActivity?.onFragmentDetached("")
        mActivity = null
        super.onStop()
    }


    /**
     * This is set once in onCreate from getViewModel(); onViewCreated reads it, so nothing may use
     * it before onCreate.
     */
    private lateinit var mViewModel: V

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModel = getViewModel()
        errorObserver()
    }

    private fun errorObserver() {
        fiLaunchWhenStarted {
            getViewModel().baseEvents.collect {
                when (it) {
                    is BaseViewModel.BaseEvent.ShowErrorMessage -> {
                        this@BaseFragment.fiToast(it.msg)
                    }
                    else -> Unit
                }

            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Calls the generated static inflate(LayoutInflater) of the binding class
        _binding = className.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as T
        return binding.root
    }


    abstract fun getViewModel(): V

    open fun buildOutAnimation(animate: Boolean = false, onEnd: () -> Unit) {

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            mViewModel.progress.collect {
                showLoader(it)
            }
        }
    }

    private fun showLoading() {
        mActivity?.showLoading()
    }

    private fun hideLoading() {
        mActivity?.hideLoading()
    }

    internal fun showLoader(loading: Boolean) = if (loading) showLoading() else hideLoading()


    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

}
