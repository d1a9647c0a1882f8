package com.elnorel.shared.extensions

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.PixelCopy
import android.view.View
import android.view.Window
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.elnorel.shared.R
import java.io.File
import java.io.FileOutputStream

/**
 * Sets the status bar color of the activity to the specified color resource.
 *
 * @param color The resource ID of the color to set.
 *
 * This function changes the background color of the status bar to the given color resource.
 *
 * @receiver Activity The activity whose status bar color is to be set.
 */
fun Activity.fiSetStatusBarColor(@ColorRes color: Int) {
    // The argument is a color resource ID, so it is resolved to an ARGB value against this
    // activity before being assigned.
    window.statusBarColor = ContextCompat.getColor(this, color)
}

/**
 * Retrieves the top inset of the root window's display cutout, if available.
 *
 * This function checks for the display cutout insets on devices running Android P (API level 28)
 * and above and returns the top inset value in pixels, which represents the height of the cutout if present.
 *
 * @receiver Activity The activity context from which to retrieve the display cutout inset.
 * @return Int The top inset in pixels, or 0 if no display cutout is present.
 */
fun Activity.fiGetCornerRadius(): Int {
    // The display cutout API exists only from API 28, so older devices always get 0.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        // rootWindowInsets is null until the decor view is attached, so a call made too early
        // falls through to 0.
        val windowInsets = window.decorView.rootWindowInsets
        val displayCutout = windowInsets?.displayCutout
        if (displayCutout != null) {
            // This returns the cutout's top safe inset in pixels, not a radius. Devices without a
            // cutout return 0.
            return displayCutout.safeInsetTop
        }
    }
    return 0
}

/**
 * Displays a toast message to the user.
 *
 * @param message The message to be displayed in the toast.
 * @param duration The duration for which the toast will be visible. Defaults to Toast.LENGTH_SHORT.
 * This value can be Toast.LENGTH_SHORT or Toast.LENGTH_LONG.
 *
 * This function creates and shows a Toast notification with the specified message and duration.
 *
 * @receiver Activity The activity context used to access the application context.
 */
fun Activity.fiToast(message: String, duration: Int = Toast.LENGTH_SHORT) {
    // The toast is shown through the application's base context, not through this activity.
    application.baseContext.fiToast(message, duration)
}

/**
 * Sets the status bar and navigation bar to be transparent.
 *
 * This function modifies the window properties of an activity to make the status bar and navigation bar
 * fully transparent by setting them to a transparent color.
 *
 * @receiver Activity The activity whose status bar and navigation bar are to be set to transparent.
 * @return Window? The [Window] object of the activity with updated properties, or null if the window is not available.
 */
fun Activity.setTransparentStatusBar(): Window? {
    // With decor fitting turned off, content draws behind both bars, so callers must apply the
    // system insets themselves.
    return window?.let { window ->
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // Set the status bar color to transparent
        window.statusBarColor = ContextCompat.getColor(window.context, R.color.transparent)

        // Set the navigation bar color to transparent
        window.navigationBarColor = ContextCompat.getColor(window.context, R.color.transparent)

        window
    }
}

/**
 * Lets the window's decor fit the system windows again.
 *
 * This function re-enables fitting the decor view to the system windows, while the status bar
 * and navigation bar colors are still set to transparent.
 *
 * @receiver Activity The activity whose window settings are to be updated.
 * @return Window? The [Window] object of the activity with updated properties, or null if the window is not available.
 */
fun Activity.clearTransparentStatusBar(): Window? {
    // Only the fit flag differs from setTransparentStatusBar. The bars stay transparent while
    // content is inset again.
    return window?.let { window ->
        WindowCompat.setDecorFitsSystemWindows(window, true)

        // Set the status bar color to transparent
        window.statusBarColor = ContextCompat.getColor(window.context, R.color.transparent)

        // Set the navigation bar color to transparent
        window.navigationBarColor = ContextCompat.getColor(window.context, R.color.transparent)

        window
    }
}

/**
 * Captures a screenshot and saves it to the specified file path.
 *
 * This function takes a screenshot of the activity's root view and saves the resulting image
 * to the provided file path. Depending on the API level, it uses either [PixelCopy] for
 * API level 26+ or a custom method for older versions.
 *
 * @param filePath The path where the screenshot will be saved.
 * @param onComplete Called with the saved [File], or null if saving failed. With [PixelCopy],
 * it is only called when the copy succeeds.
 */
fun Activity.fiTakeScreenShot(filePath: String, onComplete: (shoot: File?) -> Unit) {
    // The view must already be laid out. createBitmap below throws for a zero width or height, and
    // that call is outside the try.
    val view = window.decorView.rootView

    // Check if the Android version is Oreo (API 26) or higher
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        // Get the location of the view on the screen
        val locationOfViewInWindow = IntArray(2)
        // For the root view this is normally (0, 0). A 1080x2400 view then gives Rect(0, 0, 1080,
        // 2400).
        view.getLocationInWindow(locationOfViewInWindow)

        // Define the rectangle to capture
        val rect = Rect(
            locationOfViewInWindow[0], locationOfViewInWindow[1],
            locationOfViewInWindow[0] + view.width,
            locationOfViewInWindow[1] + view.height
        )

        // Create a bitmap with the required dimensions
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)

        // If the request throws, the exception is dropped and onComplete is never called.
        // Looper.myLooper()!! also throws on a thread without a looper.
        try {
            // Use PixelCopy to capture the screen
            PixelCopy.request(
                window, rect, bitmap,
                {
                    // Any result other than SUCCESS leaves onComplete uncalled, so callers must
                    // not wait on it.
                    if (it == PixelCopy.SUCCESS) {
                        // Compression and the file write run on the calling thread's looper,
                        // because the listener handler is built from Looper.myLooper().
                        onComplete(bitmap.saveBitmap(filePath))
                    }
                },
                Handler(Looper.myLooper()!!)
            )
        } catch (_: Exception) {
        }
    } else {
        // For older versions, use the custom screenshot capture method
        onComplete(fiCaptureScreenshot(view, filePath))
    }
}

/**
 * Captures a screenshot of a given [View] and converts it to a [Bitmap].
 *
 * This function generates a screenshot from the provided [view] and returns it as a [Bitmap].
 *
 * @param view The view from which to capture the screenshot.
 * @return A [Bitmap] object representing the screenshot of the provided [view].
 */
fun getBitmapFromView(view: View): Bitmap {
    // Create a bitmap with the dimensions of the provided view
    val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)

    // Create a canvas to draw the view onto the bitmap
    val canvas = Canvas(bitmap)

    // Draw the view onto the bitmap
    view.draw(canvas)

    // Return the resulting bitmap
    return bitmap
}

/**
 * Captures a screenshot of the given view and saves it to the specified file path.
 *
 * This function draws the provided view into a bitmap and saves it as a file.
 *
 * @param view The view from which to capture the screenshot.
 * @param filePath The path where the screenshot will be saved.
 * @return A [File] object representing the saved screenshot, or null if the operation failed.
 */
fun Activity.fiCaptureScreenshot(view: View, filePath: String): File? {
    // This path draws the view into a bitmap on the current thread, then saves it the same way the
    // PixelCopy path does.
    val bitmap = getBitmapFromView(view)// Convert the view to a bitmap
    return bitmap.saveBitmap(filePath)
}

/**
 * Saves the bitmap as a WebP image with quality 30 to the given file path.
 *
 * @param filePath The path where the bitmap will be saved.
 * @return The written [File], or null if saving failed.
 */
fun Bitmap?.saveBitmap(filePath: String): File? {
    // Every Throwable is caught, so callers only ever see a File or null.
    return try {
        val file = File(filePath)
        // Opening the stream creates the file or truncates an existing one.
        val out = FileOutputStream(file)

        // Compress the bitmap and save it to the file output stream
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // With a null receiver, compression is skipped, yet the file is still created and
            // returned empty.
            this?.compress(Bitmap.CompressFormat.WEBP_LOSSY, 30, out)
        } else {
            // Before API 30 only the plain WEBP format exists. Quality 30 is on a 0 to 100 scale.
            this?.compress(Bitmap.CompressFormat.WEBP, 30, out)
        }
        // Flush and close the file output stream
        out.flush()
        out.close()
        file
    } catch (th: Throwable) {
        // Failures are logged under the tag "TAG" and reported as null.
        Log.i("TAG", "Failed to save the bitmap")
        th.printStackTrace()
        null
    }
}

/**
 * Navigates to a new Fragment within the FragmentActivity.
 *
 * @param F The type of Fragment to navigate to.
 * @param containerViewId The ID of the container view to host the fragment.
 * @param tag An optional tag to associate with the new fragment for identification.
 * @param bundle An optional [Bundle] containing arguments to be passed to the new fragment.
 *
 * This function performs the following actions:
 * - Begins and commits a [FragmentTransaction] that adds a new fragment.
 * - Sets the transaction to be reordering-allowed.
 * - Adds the transaction to the back stack under the given tag.
 *
 * @throws IllegalStateException If the FragmentManager is not in a state where fragment transactions can be committed.
 */
inline fun <reified F : Fragment> FragmentActivity.fiNavigateTo(
    containerViewId: Int,
    tag: String? = null,
    bundle: Bundle? = null
) {
    val fragmentManager = supportFragmentManager

    // commit() is asynchronous, so the fragment is not attached when this returns. It throws if
    // the activity state is already saved.
    fragmentManager.beginTransaction().apply {
        // This lets the manager reorder and merge operations across pending transactions.
        setReorderingAllowed(true)

        // Add the new fragment to the specified container view
        add(containerViewId, F::class.java, bundle, tag)

        // Add the transaction to the back stack
        addToBackStack(tag)

        // Commit the transaction
        commit()
    }
}
