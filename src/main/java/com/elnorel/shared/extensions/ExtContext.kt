/*
 * Adds Context extension helpers for screen metrics, system bar heights, toasts, connectivity
 * checks and opening URLs through ACTION_VIEW intents. Display helpers read resources or
 * ScreenUtility, and fiGetSystemDecorationsHeight adds the two bar-height lookups together. Store
 * and password-reset links are built from strings that decode rebuilds at runtime: every character
 * of ENCRYPTED_CHARS is mapped through a static method resolved by reflection, then a slice of the
 * result is transformed and returned. fiOpenUrl is the only place that starts an activity, and it
 * turns any launch failure into a toast.
 */
package com.elnorel.shared.extensions

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.Uri
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewConfiguration
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.elnorel.network.utils.NetworkUtils
import com.elnorel.utility.FusionUtils
import com.elnorel.utility.ScreenUtility

import java.lang.reflect.Method

import app.reflect.IntHolder2
import reflect.MethodLookup

private val METHOD_NAME_BYTES = byteArrayOf()

private val ENCRYPTED_CHARS = charArrayOf()

internal val Context.layoutInflater: LayoutInflater
    get() = LayoutInflater.from(this)

internal fun Context.fiGetHeightPixels(): Int =
    resources.displayMetrics.heightPixels

internal fun  Context.fiShowToast(
    message: String
) = run { Toast.makeText(this, message, Toast.LENGTH_SHORT).show() }
/**
 * getIdentifier returns 0 when the platform dimen is not found, so the height falls back to 0.
 */
internal fun Context.fiGetStatusBarHeight(): Int {
    val statusBarHeightId =
        resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (statusBarHeightId > 0) {
        resources.getDimensionPixelSize(statusBarHeightId)
    } else {
        0
    }
}

/**
 * When the device has a permanent menu key or a back key, the result is 0 and no resource lookup
 * happens.
 */
internal fun Context.fiGetNavBarHeight(): Int {
    val hasMenuKey: Boolean = ViewConfiguration.get(this).hasPermanentMenuKey()
    val hasBackKey: Boolean = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK)
    if (!hasMenuKey && !hasBackKey) {
        val resources = this.resources
        val resourceNameId =
            resources?.getIdentifier("navigation_bar_height", "dimen", "android") ?: 0
        if (resourceNameId > 0) {
            return this.resources.getDimensionPixelSize(resourceNameId)
        }
    }
    return 0
}

internal fun Context.fiGetConnectivityManager(): ConnectivityManager =
    this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

internal fun Context.fiGetScreenSize(): Pair<Float, Float> =
    ScreenUtility.getScreenSize(this)

internal fun Context.fiToast(message: String, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, message, duration).show()
}

internal fun Context.fiOpenHostAppPlayStore() {
    try {
        fiOpenUrl("market://details?id=${packageName}")
    } catch (e: ActivityNotFoundException) {
        fiOpenUrl("${decode(intArrayOf(), byteArrayOf(), false).intern()}${packageName}")
    }
}

/**
 * Scales multiplier by the ratio first/second, truncated toward zero; with 1080 and 1920 the ratio
 * gives 56.25, so a multiplier of 200 yields 112.
 */
internal fun Context.fiScaledWidth(multiplier: Int): Int {
    val screenSize = fiGetScreenSize()
    val percentValue = (screenSize.first / screenSize.second) * 100.0
    return ((multiplier * percentValue) / 100.0).toInt()
}

@Suppress("FunctionName")
internal fun Context.fiGetSystemDecorationsHeight(): Int =
    (fiGetNavBarHeight() + fiGetStatusBarHeight())

/**
 * The branch depends on FusionUtils.isDevBuildSDK(). The dev branch decodes with a per-character
 * mask and no reversal, the other branch reverses without a mask, and either domain is then
 * followed by the reset path.
 */
internal fun Context.fiOpenForgotPassword() {
    val domain = if (!FusionUtils.isDevBuildSDK()) {
        decode(intArrayOf(), byteArrayOf(), true).intern()
    } else {
        decode(
            intArrayOf(),
            byteArrayOf(1, 0, 0, 0, 1, 1, 1, 0, 1, 1, 1, 1, 1, 1, 1, 1, 0, 0),
            false
        ).intern()
    }
    this.fiOpenUrl( "$domain/account/resetpassword")

}

/**
 * Any exception thrown by startActivity is caught, not only a missing handler, and the URL is
 * shown in the toast.
 */
internal fun Context.fiOpenUrl(web: String) {
    try {
        this.startActivity(
            Intent(
                Intent.ACTION_VIEW, Uri.parse(web)
            )
        )
    } catch (e: Exception) {
        this.fiShowToast("Unable to find any activity for opening app page : $web")
    }
}

fun Context.fiGetColorCompat(color: Int) = ContextCompat.getColor(this, color)

/**
 * Returns true only for an active network with Wi-Fi or cellular transport, and records the type
 * in NetworkUtils.networkConnectionType as a side effect. Wi-Fi is checked first, so a network
 * with both transports is recorded as wifi. Other transports return false and leave the recorded
 * type unchanged.
 */
internal fun Context.fiIsAvailableNetwork(): Boolean {
    val connectivityManager = this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val activeNetwork: Network? = connectivityManager.activeNetwork
    if (activeNetwork != null) {
        val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        if (networkCapabilities != null){
            if(!networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)){
                if(networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)){
                    NetworkUtils.networkConnectionType = "cellular"
                    return true
                }
            }
            else{
                NetworkUtils.networkConnectionType = "wifi"
                return true
            }
        }
    }
    return false
}

// Invokes a static method and rethrows the underlying cause of a failed invocation.
private fun invokeUnwrapped(method: Method, vararg args: Any?): Any? =
    try {
        method.invoke(null, *args)
    } catch (e: Throwable) {
        // Reflection wraps exceptions thrown by the target, so rethrowing the cause lets callers
        // see the original error.
        throw e.cause ?: e
    }

// Rebuilds an obfuscated string from the encrypted character table.
private fun decode(keys: IntArray, mask: ByteArray?, reversed: Boolean): String {
    val holder = IntHolder2()
    // keys needs at least four entries: slice start, slice length, a subtraction shift and a
    // rotation count.
    val start = keys[0]
    val length = keys[1]
    val shift = keys[2]
    val rotation = keys[3]

    val source = ENCRYPTED_CHARS
    val table = CharArray(source.size)
    // Each table character comes from a one-argument static method, which is taken from the
    // MethodLookup cache by id or resolved when absent.
    for (index in source.indices) {
        val method = MethodLookup.getCached(848394456)
            ?: MethodLookup.resolve(
                78, 6, 10756.toChar(), -1929568954, false,
                methodName(0, 0, 2), arrayOf<Class<*>>(Int::class.java)
            )
        table[index] = invokeUnwrapped(method as Method, source[index].code) as Char
    }

    var chars = CharArray(length)
    // start + length must lie within the table, otherwise arraycopy throws.
    System.arraycopy(table, start, chars, 0, length)

    if (mask != null) {
        val decoded = CharArray(length)
        holder.value = 0
        var previous = '\u0000'
        while (holder.value < length) {
            val index = holder.value
            val current = chars[index]
            val method = if (mask[index] == 1.toByte()) {
                MethodLookup.getCached(-712647920)
                    ?: MethodLookup.resolve(
                        484, 6, 33512.toChar(), 1810480782, false,
                        methodName(0, 0, 0), arrayOf<Class<*>>(Int::class.java, Int::class.java)
                    )
            } else {
                MethodLookup.getCached(2099920266)
                    ?: MethodLookup.resolve(
                        72, 6, 18001.toChar(), -1018800108, false,
                        "", arrayOf<Class<*>>(Int::class.java, Int::class.java)
                    )
            }
            decoded[index] = invokeUnwrapped(method as Method, current.code, previous.code) as Char
            previous = decoded[holder.value]
            // Advances the holder's index.
            val step = MethodLookup.getCached(541561906)
                ?: MethodLookup.resolve(
                    460, 6, 54379.toChar(), -1641287252, false,
                    methodName(0, 0, 1), arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            invokeUnwrapped(step as Method, holder, holder)
        }
        chars = decoded
    }

    // Rotates left by rotation places; with "abcde" and rotation 2, split is 3, "ab" moves to
    // positions 3–4 and "cde" to 0–2, giving "cdeab". rotation must not exceed length.
    if (rotation > 0) {
        val copy = CharArray(length)
        System.arraycopy(chars, 0, copy, 0, length)
        val split = length - rotation
        System.arraycopy(copy, 0, chars, split, rotation)
        System.arraycopy(copy, rotation, chars, 0, split)
    }

    // Reversal happens after rotation, so swapping these two steps changes the output.
    if (reversed) {
        val reversedChars = CharArray(length)
        for (index in 0 until length) {
            reversedChars[index] = chars[length - index - 1]
        }
        chars = reversedChars
    }

    // Subtracts the shift from every character code; 'd' with shift 3 becomes 'a'.
    if (shift > 0) {
        for (index in 0 until length) {
            chars[index] = chars[index] - keys[2]
        }
    }

    return String(chars)
}

// Builds a method name from the encoded byte table.
private fun methodName(offset: Short, sizeKey: Byte, seed: Int): String {
    val scaledSize = sizeKey * 4
    val source = METHOD_NAME_BYTES
    var value = seed * 2 + 102
    var position = 4 - offset * 2
    val result = ByteArray(1 - scaledSize)
    val last = 0 - scaledSize
    var index = 0
    while (true) {
        result[index] = value.toByte()
        if (index == last) {
            // Each byte is widened as an unsigned value from 0 to 255 before it becomes a
            // character.
            return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
        }
        index++
        val delta = source[position]
        position++
        value += -delta
    }
}
