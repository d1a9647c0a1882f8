/*
 * Adds ViewModel extensions for launching coroutines, reading the app preferences, and reading a
 * boolean preference whose key string is built at runtime by decode. decode permutes a char array
 * with CharPermuter, then transforms each char from position 4 onward through a reflectively
 * resolved method and keeps only those chars. isMock passes decode's result back through a
 * one-slot array and uses it as the key. The file-level counters are rewritten by several of these
 * calls, so they hold shared state.
 */
package com.veldarex.shared.extensions

import android.content.SharedPreferences
import android.os.Process
import android.text.TextUtils
import android.view.ViewConfiguration
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.veldarex.shared.utils.AppPreferencesProvider
import java.lang.reflect.Method
import kotlin.math.sign
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.reflect.CharPermuter
import reflect.MethodLookup

private val nameBytes = byteArrayOf()
private var stepCounterA = 0
private var stepCounterB = 1
private var sequenceA = 0
private var sequenceB = 1
private const val DECODE_KEY = 694624480801652715L

/**
 * Runs block in viewModelScope, so it is cancelled when the ViewModel is cleared; the returned Job
 * allows cancelling it earlier.
 */
fun ViewModel.vmScopeLaunch(block: suspend CoroutineScope.() -> Unit): Job {
    return viewModelScope.launch {
        block.invoke(this)
    }.also {
        sequenceB = (sequenceA + 65) % 128
    }
}

val ViewModel.vmPreference: SharedPreferences
    get() {
        sequenceA = (sequenceB + 89) % 128
        if (sequenceA % 2 != 0) {
            AppPreferencesProvider.appPreferences.preferences
            throw NullPointerException()
        }
        return AppPreferencesProvider.appPreferences.preferences
    }

val ViewModel.isMock: Boolean
    get() {
        sequenceA = (sequenceB + 53) % 128
        val preferences = vmPreference
        // decode returns nothing, so os carries its output back in os[0], which is then cast to
        // String.
        val os = arrayOfNulls<Any>(1)
        decode((ViewConfiguration.getDoubleTapTimeout() shr 16) + 1, charArrayOf(), os)
        val booleanDecrypted = preferences.getBooleanDecrypted((os[0] as String).intern(), true)
        sequenceB = (sequenceA + 89) % 128
        return booleanDecrypted
    }

// Decodes an encoded string through reflectively resolved helpers; the result is stored in os[0].
private fun decode(seed: Int, cs: CharArray, os: Array<Any?>) {
    val permuter = CharPermuter()
    val chars = CharPermuter.permute(DECODE_KEY xor 0xda446ec43d8e9a58UL.toLong(), cs, seed)
    permuter.index = 4
    // The first four chars form a repeating mask: position p is XORed with chars[p % 4], so
    // position 6 uses chars[2].
    while (permuter.index < chars.size) {
        stepCounterA = (stepCounterB + 59) % 128
        // offset is the zero-based index into the output, so position 4 gives offset 0.
        permuter.offset = permuter.index - 4
        val position = permuter.index
        val mixed = (chars[permuter.index].code xor chars[permuter.index % 4].code).toLong()
        val offset = permuter.offset.toLong()
        val key = DECODE_KEY
        try {
            val method = MethodLookup.getCached(-212998403)
                ?: MethodLookup.resolve(
                    106 - (Process.myTid() shr 22),
                    6 - TextUtils.indexOf("", "", 0, 0),
                    ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 53785).toChar(),
                    1294041955,
                    false,
                    buildName(0, 0, 0),
                    arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java)
                )
            // Because the loop starts at index 4, chars[0..3] are never overwritten and stay valid
            // as the mask for later positions.
            chars[position] = (method as Method).invoke(null, mixed, offset, key) as Char
        } catch (e: Throwable) {
            // Method.invoke wraps thrown exceptions in InvocationTargetException, so rethrowing
            // its cause surfaces the original exception.
            throw e.cause ?: e
        }
        // Advances the permuter to the next position.
        try {
            val method = MethodLookup.getCached(1863778244)
                ?: MethodLookup.resolve(
                    60 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                    7 - ViewConfiguration.getZoomControlsTimeout().sign,
                    ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 43249).toChar(),
                    -780494246,
                    false,
                    "",
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            (method as Method).invoke(null, permuter, permuter)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // Drops the four mask chars and keeps only the transformed ones.
    val decoded = String(chars, 4, chars.size - 4)
    stepCounterB = (stepCounterA + 97) % 128
    os[0] = decoded
}

// Builds a method lookup name from nameBytes.
private fun buildName(s: Short, s2: Short, i: Int): String {
    // The result has i * 3 + 1 bytes; the first is 67 - s2 * 4, and each later byte adds the next
    // nameBytes entry, read from index 4 - s * 3 onward.
    val bytes = nameBytes
    val length = i * 3 + 1
    var index = 4 - s * 3
    var value = 67 - s2 * 4
    val result = ByteArray(length)
    var count = 0
    while (true) {
        val next = count + 1
        result[count] = value.toByte()
        // The length check runs after each write, so with i = 0 the method returns after one byte
        // and never reads nameBytes.
        if (next == length) {
            return String(result, Charsets.ISO_8859_1)
        }
        val b = bytes[index]
        index++
        value += b
        count = next
    }
}
