/*
 * Extension functions that let a fragment reach its host activity's window, toasts, back-press
 * dispatcher and support fragment manager. Calls through requireActivity or requireContext throw
 * when the fragment is not attached, while the toast helpers use the nullable context and do
 * nothing then. Navigation adds fragments to the activity's manager with back stack entries, which
 * fiNavigateBack, fiPopBackStack and fiClearBackStack later pop.
 */
package com.elnorel.shared.extensions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.add
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding

/**
 * Runs action in the fragment's lifecycleScope, starting it only once the lifecycle is at least
 * STARTED.
 */
fun Fragment.fiLaunchWhenStarted(action: suspend () -> Unit) {
    lifecycleScope.launchWhenStarted { action() }
}

fun Fragment.fiSetStatusBarColor(color: Int) {
    with(requireActivity().window) {
        // statusBarColor only takes effect with this flag set; color is a color resource id
        // resolved through requireContext.
        addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        statusBarColor = ContextCompat.getColor(requireContext(), color)
    }
}

fun Fragment.fiSetNavigationBarColor(color: Int) {
    this.activity?.window?.navigationBarColor = ContextCompat.getColor(requireContext(), color)
}

/**
 * Replaces every systemUiVisibility flag with just these two, whereas fiClearDrawBehindStatusBar
 * clears only these two bits and keeps the rest.
 */
fun Fragment.fiSetDrawBehindStatusBar() {
    requireActivity().window.decorView.systemUiVisibility =
        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
}

fun Fragment.fiClearDrawBehindStatusBar() {
    val decorView = requireActivity().window.decorView
    decorView.systemUiVisibility = decorView.systemUiVisibility and
        (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE).inv()
}

fun Fragment.fiToast(text: String, duration: Int = Toast.LENGTH_SHORT) {
    this.context?.fiToast(text, duration)
}

fun Fragment.fiToast(@StringRes res: Int, duration: Int = Toast.LENGTH_SHORT) {
    this.context?.fiToast((this.context?.getString(res).orEmpty()).orEmpty(), duration)
}

/**
 * Finds the binding class's static inflate(LayoutInflater) by reflection and invokes it with a
 * null receiver; a binding without that overload throws NoSuchMethodException.
 */
inline fun <reified T : ViewBinding> Fragment.inflate(): T {
    val inflater =
        T::class.java.getMethod("inflate", LayoutInflater::class.java) // get inflater method of the binding
    return inflater.invoke(null, layoutInflater) as T // Call it with Layout Inflater Passed
}

/**
 * Null falls back to default, so null.orEmpty() is 0 and null.orEmpty(5) is 5.
 */
fun Int?.orEmpty(default: Int = 0): Int {
    return this ?: default
}

fun Fragment.fiNavigateBack() = fiPopBackStack()

/**
 * The callback is tied to viewLifecycleOwner, so it is removed with the view and must be
 * registered while a view exists; while enabled it takes every back press.
 */
fun Fragment.fiRegisterBackPress(callback: () -> Unit) {
    requireActivity().onBackPressedDispatcher.addCallback(
        viewLifecycleOwner,
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = callback()
        }
    )
}

val Fragment.fiSupportFragmentManager: FragmentManager get() = requireActivity().supportFragmentManager

/**
 * Adding keeps the current fragment beneath the new one; with the default tag every entry shares
 * the name "TAG".
 */
inline fun <reified F : Fragment> Fragment.fiNavigateTo(
    id: Int,
    args: Bundle? = null,
    tag: String = "TAG"
) {
    fiSupportFragmentManager.commit {
        setReorderingAllowed(true)
        add<F>(id, tag, args)
        addToBackStack(tag)
    }
}

/**
 * A null name with POP_BACK_STACK_INCLUSIVE pops every entry, asynchronously like fiPopBackStack,
 * while fiPopBackStackImmediate runs at once.
 */
fun Fragment.fiClearBackStack() =
    fiSupportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)

fun Fragment.fiPopBackStack() = requireActivity().supportFragmentManager.popBackStack()

fun Fragment.fiPopBackStackImmediate() =
    requireActivity().supportFragmentManager.popBackStackImmediate()
