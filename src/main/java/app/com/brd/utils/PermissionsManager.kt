/*
 * Extension helpers that check whether a runtime permission is granted and register Activity
 * Result launchers for one or several permissions, for fragments and activities. Registering a
 * launcher does not start a request: the request starts when the caller calls launch, and the
 * result then reaches the callback.
 */
package app.com.brd.utils

import android.app.Activity
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

object PermissionsManager {

    // Check if permission is already granted
    // === Fragment Permission Helpers ===
    fun Fragment.isPermissionAlreadyGranted(permission: String): Boolean {
        // requireContext throws IllegalStateException when the fragment is not attached, so call
        // this only while the fragment is attached.
        return ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED
    }

    fun Fragment.getPermissionLauncher(callback: (Boolean) -> Unit): ActivityResultLauncher<String> {
        // registerForActivityResult must run before the fragment reaches STARTED, for example as a
        // property initializer or in onCreate; the callback gets true only when the permission was
        // granted.
        return registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            callback(isGranted)
        }
    }

    fun Fragment.getMultiplePermissionLauncher(callback: (Map<String, Boolean>) -> Unit): ActivityResultLauncher<Array<String>> {
        return registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            callback(permissions)
        }
    }

    // === Activity Permission Helpers ===
    fun Activity.isPermissionAlreadyGranted(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * The same timing rule applies here: register before the activity reaches STARTED.
     */
    fun AppCompatActivity.getPermissionLauncher(callback: (Boolean) -> Unit): ActivityResultLauncher<String> {
        return registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            callback(isGranted)
        }
    }
}
