/*
 * Provides Fragment extensions that navigate with the Navigation component in three ways: by
 * deep-link URI while trimming the back stack, by deep-link request carrying a model, or by
 * swapping in a freshly inflated graph. The argument-carrying variants get their key or separator
 * text from decodeString. decodeString works through two-character blocks in sixteen paired
 * rounds, each step calling a method that MethodLookup supplies, with names built by buildName
 * from nameBytes. All functions share the top-level counters, which are updated modulo 128.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.domain.extension

import android.media.AudioTrack
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.fragment.app.Fragment
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavGraph
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import com.google.gson.Gson
import com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.data.models.BundlesGenericModel
import app.reflect.CounterHolder
import app.reflect.MethodLookup
import java.lang.reflect.Method

// Bytes from which the reflective method names are built
private val nameBytes = byteArrayOf()

// Opaque counters; their parity never lets the guarded throws run
private var decodeState = 0
private var decodeSeed = 1
private var branchSeed = 0
private var branchState = 1

private val secondMixKey = '\u87c8'
private val secondCallKey = '\uad56'
private val firstMixKey = '\u0b43'
private val firstCallKey = '\u23a3'

fun Fragment.deepLinkNavigateWithURI(uri: String, id: Int) {
    findNavController().navigate(
        Uri.parse(uri),
        navOptions {
            // With inclusive false, entries above the destination id are popped but the id
            // destination itself stays on the back stack.
            popUpTo(id = id) {
                inclusive = false
            }
        }
    )
    branchState = (branchSeed + 39) % 128
}

fun Fragment.deepLinkNavigateWithUriArgs(uri: String, bundle: BundlesGenericModel) {
    val args = Bundle()
    val key = arrayOfNulls<Any>(1)
    decodeString((ViewConfiguration.getWindowTouchSlop() shr 8) + 14, charArrayOf(), key)
    // The cast needs BundlesGenericModel to implement Parcelable; otherwise it throws
    // ClassCastException before any navigation happens.
    args.putParcelable((key[0] as String).intern(), bundle as Parcelable)
    val deepLink = NavDeepLinkRequest.Builder
        .fromUri(Uri.parse(uri + args))
        .build()

    findNavController().navigate(deepLink)
    val step = branchSeed + 57
    branchState = step % 128
    if (step % 2 == 0) {
        throw NullPointerException()
    }
}

/**
 * Serialises the model to JSON with Gson and appends it to the URI after a decoded separator
 * string.
 */
fun Fragment.deepLinkNavigateWithUriArgs(uri: String, bundle: BundlesGenericModel, id: Int) {
    val navController = findNavController()
    val model = Gson().toJson(bundle)
    val separator = arrayOfNulls<Any>(1)
    decodeString(16 - (KeyEvent.getMaxKeyCode() shr 16), charArrayOf(), separator)
    val deepLink = Uri.parse(uri + (separator[0] as String).intern() + model)

    // findNode returns null for an unknown id, and null fails the NavGraph check, so the code goes
    // straight to the deep-link navigation.
    val destination = navController.graph.findNode(id)
    if (destination is NavGraph) {
        branchState = (branchSeed + 85) % 128
        val step = branchSeed + 81
        branchState = step % 128
        if (step % 2 == 0) {
            navController.currentDestination
            throw NullPointerException()
        }

        val currentDestination = navController.currentDestination
        if (currentDestination != null) {
            val parent = currentDestination.parent
            // Example: if the current destination's parent graph has the same id, navigation is
            // skipped. If it is a different graph or the top level, navigate(id) runs first so the
            // deep link is resolved from inside that nested graph.
            if (parent == null || parent.id != id) {
                navController.navigate(id)
            }
        } else {
            navController.navigate(id)
        }

    }

    // launchSingleTop reuses a matching destination already on top. A deep link that matches no
    // destination throws IllegalArgumentException, which is swallowed, so the call returns without
    // navigating.
    try {
        navController.navigate(
            NavDeepLinkRequest.Builder.fromUri(deepLink).build(),
            navOptions {
                launchSingleTop = true
            }
        )
    } catch (ex: IllegalArgumentException) {
        // Navigation failures are ignored
    }
}

/**
 * Replaces the controller's whole graph, with args going to the overridden start destination.
 */
fun Fragment.startNewGraphWithArgs(graphRes: Int, startDestination: Int, args: Bundle) {
    branchSeed = (branchState + 39) % 128
    findNavController().run {
        val graph = navInflater.inflate(graphRes)
        // Must precede setGraph, because setGraph navigates to the graph's start destination at
        // once.
        graph.setStartDestination(startDestination)
        setGraph(graph, args)
    }
    branchState = (branchSeed + 125) % 128
}

// Decodes an encoded string; the cipher rounds run through methods resolved by reflection
private fun decodeString(length: Int, encoded: CharArray, out: Array<Any?>) {
    // position is advanced only by the method invoked at the end of each block, so the while loop
    // relies on that call to terminate.
    val position = CounterHolder()
    val decoded = CharArray(encoded.size)
    position.index = 0
    val pair = CharArray(2)
    // Reads characters in pairs, so encoded must have even size; an odd size makes index + 1 run
    // past the end.
    while (position.index < encoded.size) {
        decodeState = (decodeSeed + 63) % 128
        pair[0] = encoded[position.index]
        pair[1] = encoded[position.index + 1]
        // sum starts at 58224 and drops by 40503 per round, giving 17721 after round 0 and -22782
        // after round 1.
        var sum = 58224
        for (round in 0 until 16) {
            val second = pair[1]
            val first = pair[0]
            val firstMix = (first.code + sum) xor
                ((first.code shl 4) + (firstMixKey.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
            val firstShift = first.code ushr 5
            val newSecond = try {
                // find is tried first; only when it returns null are the resolve arguments
                // computed and the method resolved.
                var method = MethodLookup.find(-1840227751)
                if (method == null) {
                    val nameStart = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 392
                    val nameLength = 10 - TextUtils.getTrimmedLength("")
                    val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                    val nameKey = ((if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 52784).toChar()
                    val offset = (nameBytes[3] + 1).toByte()
                    val count = (offset + 1).toByte()
                    method = MethodLookup.resolve(
                        nameStart, nameLength, nameKey, 742145991, false,
                        buildName(offset.toShort(), count.toInt(), count),
                        arrayOf(
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                        )
                    )
                }
                (method as Method).invoke(null, second.code, firstMix, firstShift, firstCallKey.code) as Char
            } catch (e: Throwable) {
                // Reflective calls wrap the target's exception, so the cause is rethrown to
                // surface the invoked method's own failure.
                throw e.cause ?: e
            }
            // The second character is updated first, and its new value feeds the first-character
            // update, so the two steps cannot be swapped.
            pair[1] = newSecond
            val original = pair[0]
            val secondMix = (newSecond.code + sum) xor
                ((newSecond.code shl 4) + (secondMixKey.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
            val secondShift = newSecond.code ushr 5
            val newFirst = try {
                var method = MethodLookup.find(-1840227751)
                if (method == null) {
                    val nameStart = 392 - TextUtils.getCapsMode("", 0, 0)
                    val nameLength = 10 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                    val nameKey = ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 52783).toChar()
                    val offset = (nameBytes[3] + 1).toByte()
                    val count = (offset + 1).toByte()
                    method = MethodLookup.resolve(
                        nameStart, nameLength, nameKey, 742145991, false,
                        buildName(offset.toShort(), count.toInt(), count),
                        arrayOf(
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                        )
                    )
                }
                (method as Method).invoke(null, original.code, secondMix, secondShift, secondCallKey.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            pair[0] = newFirst
            sum -= 40503
        }
        // After all sixteen rounds, the pair is written back at the same position it was read
        // from.
        decoded[position.index] = pair[0]
        decoded[position.index + 1] = pair[1]
        try {
            var method = MethodLookup.find(874239138)
            if (method == null) {
                val minVolume = AudioTrack.getMinVolume()
                val nameStart = 408 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
                val nameLength = 6 - TextUtils.getOffsetAfter("", 0)
                val nameKey = (TextUtils.lastIndexOf("", '0') + 1).toChar()
                val offset = (nameBytes[3] + 1).toByte()
                val count = (offset + 1).toByte()
                method = MethodLookup.resolve(
                    nameStart, nameLength, nameKey, -1971867332, false,
                    buildName(offset.toShort(), count.toInt(), (count + 1).toByte()),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, position, position)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // Keeps only the first length characters; a length larger than decoded.size throws
    // StringIndexOutOfBoundsException.
    val result = String(decoded, 0, length)
    decodeState = (decodeSeed + 37) % 128
    // The single-element out array carries the result back to the caller.
    out[0] = result
}

// Builds a method name from running sums over nameBytes
private fun buildName(offset: Short, length: Int, seed: Byte): String {
    // Example: seed 2 gives a starting value of 124. Each later byte is the running sum of that
    // value and successive nameBytes entries, truncated to a byte.
    var value = seed * 3 + 118
    val source = nameBytes
    // The output holds length * 4 + 1 bytes, for example 9 bytes when length is 2.
    val end = length * 4
    var position = offset + 4
    val bytes = ByteArray(end + 1)
    var index = 0
    while (true) {
        bytes[index] = value.toByte()
        if (index == end) {
            // Masking with 0xFF maps negative bytes to chars 128 to 255 instead of sign-extended
            // values.
            return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
        }
        // position is incremented before it is read, so the first source byte used is
        // nameBytes[offset + 5].
        position++
        index++
        value = source[position] + value
    }
}
