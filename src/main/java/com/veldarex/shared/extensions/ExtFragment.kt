package com.veldarex.shared.extensions

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.ProgressBar
import androidx.activity.addCallback
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.NavGraph
import androidx.navigation.fragment.findNavController
import com.google.android.material.button.MaterialButton
import com.veldarex.moreoptions.extensions.showTitleAndSubtitle
import com.veldarex.shared.R
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.Animations
import com.veldarex.shared.utils.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// Header of the host activity (header_main_layout): title, subtitle and the generic button.

val Fragment.heading: AppCompatTextView
    get() = requireActivity().requireViewById(R.id.title)

val Fragment.subHeading: AppCompatTextView
    get() = requireActivity().requireViewById(R.id.subtitle)

val Fragment.genericButton: MaterialButton
    get() = requireActivity().requireViewById(R.id.generic_button)

/**
 * Shows [title] in the header and [subtitle] below it; a blank subtitle is hidden.
 */
fun Fragment.showTitleSubtitle(title: String, subtitle: String = "") = showTitleAndSubtitle(title, subtitle)

/**
 * Hides the header title, and the subtitle too unless [hideSubtitle] is false.
 */
fun Fragment.hideTitleSubtitle(hideSubtitle: Boolean = true) {
    activity?.findViewById<View>(R.id.title)?.gone()
    if (hideSubtitle) activity?.findViewById<View>(R.id.subtitle)?.gone()
}

fun Fragment.showTopHeader(shouldShow: Boolean = true) {
    activity?.findViewById<View>(R.id.top_header)?.visibility(shouldShow)
}

/**
 * Hides the top header; [gone] also gives its space back to the screen.
 */
fun Fragment.hideTopHeader(gone: Boolean = false) {
    activity?.findViewById<View>(R.id.top_header)?.let {
        if (gone) it.gone() else it.invisible()
    }
}

fun Fragment.showBottomNav() {
    activity?.findViewById<View>(R.id.bottom_navigation)?.visible()
}

fun Fragment.hideBottomNav() {
    activity?.findViewById<View>(R.id.bottom_navigation)?.gone()
}

/**
 * Shows the header's generic button with [text], an optional start [icon] and its click action.
 */
fun Fragment.showGenericButton(text: String, @DrawableRes icon: Int? = null, onClick: (() -> Unit)? = null) {
    activity?.findViewById<MaterialButton>(R.id.generic_button)?.apply {
        this.text = text
        if (icon != null) setIconResource(icon) else this.icon = null
        setOnClickListener { onClick?.invoke() }
        visible()
    }
}

/**
 * Hides the header's generic button and drops its click action; [gone] also frees its space.
 */
fun Fragment.hideGenericButton(gone: Boolean = true) {
    activity?.findViewById<MaterialButton>(R.id.generic_button)?.apply {
        setOnClickListener(null)
        if (gone) gone() else invisible()
    }
}

// Navigation

fun Fragment.navigateBack() {
    findNavController().popBackStack()
}

fun Fragment.navigate(@IdRes id: Int, bundle: Bundle? = null) {
    findNavController().navigate(id, bundle)
}

fun Fragment.navigate(directions: NavDirections) {
    findNavController().navigate(directions)
}

/**
 * Opens the graph [graphId] with [bundle] over the start of the app's graph (the dashboard), dropping the screens in between.
 */
fun Fragment.navigateExclusivelyToDashBoard(@IdRes graphId: Int, bundle: Bundle? = null) {
    val navController = findNavController()
    navController.navigate(graphId, bundle, NavOptions.Builder().setPopUpTo(navController.graph.startDestinationId, false).build())
}

/**
 * Runs [block] (which navigates into the nested graph [graphId]) with [destinationId] as that graph's start,
 * then restores the graph's own start destination.
 */
fun Fragment.temporarilyChangeNestedGraphStartDestination(@IdRes graphId: Int, @IdRes destinationId: Int, block: () -> Unit) {
    val nestedGraph = findNavController().graph.findNode(graphId) as NavGraph
    val originalStart = nestedGraph.startDestinationId
    nestedGraph.setStartDestination(destinationId)
    block()
    nestedGraph.setStartDestination(originalStart)
}

/**
 * Runs [block] on back press while this fragment's view exists, instead of the default back.
 */
fun Fragment.registerBackPress(block: () -> Unit) {
    requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { block() }
}

// Lifecycle

@Suppress("DEPRECATION")
fun Fragment.launchWhenStarted(block: suspend CoroutineScope.() -> Unit): Job =
    viewLifecycleOwner.lifecycleScope.launchWhenStarted(block)

@Suppress("DEPRECATION")
fun Fragment.launchWhenCreated(block: suspend CoroutineScope.() -> Unit): Job =
    viewLifecycleOwner.lifecycleScope.launchWhenCreated(block)

@Suppress("DEPRECATION")
fun Fragment.launchWhenResumed(block: suspend CoroutineScope.() -> Unit): Job =
    viewLifecycleOwner.lifecycleScope.launchWhenResumed(block)

/**
 * Runs [block] each time the view reaches STARTED, cancelling it when the view stops.
 */
fun Fragment.repeatWhenStarted(block: suspend CoroutineScope.() -> Unit): Job =
    viewLifecycleOwner.lifecycleScope.launch {
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            RepeatWhenStartedLambda(block).invoke(this)
        }
    }

fun <T> Fragment.observeLiveData(liveData: LiveData<T>, observer: (T) -> Unit) {
    liveData.observe(viewLifecycleOwner) { observer(it) }
}

/**
 * A non-cancelable progress dialog for the loader flag; shown and hidden with [visibility].
 */
fun Fragment.progressDialog(): AlertDialog =
    AlertDialog.Builder(requireContext())
        .setView(ProgressBar(requireContext()))
        .setCancelable(false)
        .create()
        .apply { window?.setBackgroundDrawableResource(android.R.color.transparent) }

fun Fragment.getPreference(): SharedPreferences = requireContext().preference

fun Context.getPreference(): SharedPreferences = preference

/**
 * Runs [block] on the main thread after [delayMillis], unless the fragment has been removed by then.
 */
fun Fragment.safePostDelayed(delayMillis: Long, block: () -> Unit) {
    Handler(Looper.getMainLooper()).postDelayed({ if (isAdded) block() }, delayMillis)
}

fun Fragment.color(@ColorRes id: Int): Int = ContextCompat.getColor(requireContext(), id)

// A payee list learns through a fragment result that a later screen added, changed or deleted a payee.

private const val PAYEE_CHANGED = "payee_changed"

fun Fragment.setPayeeChanged() {
    parentFragmentManager.setFragmentResult(PAYEE_CHANGED, Bundle().apply { putBoolean(PAYEE_CHANGED, true) })
}

fun Fragment.setPayeeChangedListener(onChanged: (Boolean) -> Unit) {
    parentFragmentManager.setFragmentResultListener(PAYEE_CHANGED, this) { _, bundle ->
        onChanged(bundle.getBoolean(PAYEE_CHANGED))
    }
}

// Build-in / build-out animations of a screen's components

@JvmName("buildInVararg")
fun Fragment.buildIn(vararg animModels: AnimModel, onEnd: (() -> Unit)? = null) {
    Animations(viewLifecycleOwner.lifecycle).inAnim(arrayListOf(*animModels), onEnd)
}

fun Fragment.buildIn(animModels: Array<AnimModel>, onEnd: (() -> Unit)? = null) {
    Animations(viewLifecycleOwner.lifecycle).inAnim(arrayListOf(*animModels), onEnd)
}

fun Fragment.buildIn(animModels: ArrayList<AnimModel>, onEnd: (() -> Unit)? = null) {
    Animations(viewLifecycleOwner.lifecycle).inAnim(animModels, onEnd)
}

@JvmName("buildOutVararg")
fun Fragment.buildOut(vararg animModels: AnimModel, animate: Boolean = false, onFinished: (() -> Unit)? = null) {
    Animations(viewLifecycleOwner.lifecycle).outAnim(arrayListOf(*animModels), animate, onFinished)
}

fun Fragment.buildOut(animModels: Array<AnimModel>, animate: Boolean = false, onFinished: (() -> Unit)? = null) {
    Animations(viewLifecycleOwner.lifecycle).outAnim(arrayListOf(*animModels), animate, onFinished)
}

fun Fragment.buildOut(animModels: ArrayList<AnimModel>, animate: Boolean = false, onFinished: (() -> Unit)? = null) {
    Animations(viewLifecycleOwner.lifecycle).outAnim(animModels, animate, onFinished)
}

// Sharing a screenshot

/**
 * Draws [view] at the screen's width, saves the picture and opens the share chooser for it; then runs
 * [callbackOnShared] while this fragment's view exists.
 */
fun Fragment.saveShareScreenShot(view: View, callbackOnShared: (() -> Unit)? = null) {
    shareScreenShotOf(view)
    viewLifecycleOwner.lifecycleScope.launch { SaveShareScreenShotLambda(callbackOnShared).invoke(this) }
}

/**
 * [saveShareScreenShot] for a receipt that lists several bills; [view] is measured at its full height, so the
 * bills past the first two ([extraBills]) are in the picture too.
 */
fun Fragment.saveShareScreenShotMultipleBills(extraBills: Int, view: View, callbackOnShared: (() -> Unit)? = null) {
    shareScreenShotOf(view)
    viewLifecycleOwner.lifecycleScope.launch(block = saveShareScreenShotMultipleBillsLambda(callbackOnShared))
}

private fun Fragment.shareScreenShotOf(view: View) {
    val context = requireContext()
    view.measure(
        View.MeasureSpec.makeMeasureSpec(resources.displayMetrics.widthPixels, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    )
    val file = Utils.saveBitmap(context, Utils.drawToBitmap(view, view.measuredWidth, view.measuredHeight))
    Utils.shareIntentFromFile(context, file)
}

// Location: the permission, the device switch and the app's system settings page.

fun Fragment.hasLocationPermission(): Boolean =
    ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) ==
        PackageManager.PERMISSION_GRANTED ||
        ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) ==
        PackageManager.PERMISSION_GRANTED

/**
 * Whether the fragment is still attached and has its view, so that its views may be touched (a
 * posted callback may run after the fragment has left).
 */
fun Fragment.isInValidState(): Boolean = isAdded && !isDetached && view != null

fun Fragment.isLocationEnabled(): Boolean =
    requireContext().getSystemService(LocationManager::class.java).isLocationEnabled

fun Fragment.openAppSystemSettings() {
    startActivity(
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", requireContext().packageName, null))
    )
}
