/*
 * Handles a successful face match on SAFacialHelpViewModel. onFaceMatchedBody logs the similarity
 * score after a prefix that decodeString builds at run time, hides the loader, stores the image in
 * SmartAccountSession and sends NavigateToLoader with the score. decodeString reorders its input
 * with CharPermuter, then rewrites every character from index 4 on through a method found by
 * MethodLookup; decodeBytes supplies a name for that lookup. The file-level counters are mutable
 * state that each call updates.
 */
package app.com.brd.ui.smartaccount.cardactivationandsignup.facial

import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import app.com.brd.data.api.helpers.SmartAccountSession
import app.com.brd.ui.smartaccount.cardactivationandsignup.facial.SAFacialHelpViewModel.Events.NavigateToLoader
import java.lang.reflect.Method
import app.reflect.CharPermuter
import reflect.MethodLookup
import timber.log.Timber

private val encodedBytes: ByteArray = byteArrayOf()
private const val keyLength = 121
private var nextSlot = 0
private var slotIndex = 1
private var flipIndex = 0
private var flipState = 1
private var keySeed = -5207369981314332307L

// Decodes an obfuscated string; every character goes through a reflectively resolved method
private fun decodeString(i: Int, cs: CharArray): String {
    val unpermuter = CharPermuter()
    // The permutation key is keySeed XORed with a fixed constant, so the same seed always gives
    // the same reordering.
    val cs1 = CharPermuter.permute(keySeed xor 0xda446ec43d8e9a58uL.toLong(), cs, i)
    unpermuter.index = 4
    // The first four characters act only as a mixing key and are left out of the result.
    while (unpermuter.index < cs1.size) {
        val loopStep = slotIndex + 49
        nextSlot = loopStep % 128
        unpermuter.offset = unpermuter.index - 4
        val index = unpermuter.index
        // Each character is XORed with one of the first four, chosen by index % 4: index 6 mixes
        // with index 2, and index 9 with index 1.
        val mixed = (cs1[unpermuter.index].code xor cs1[unpermuter.index % 4].code).toLong()
        val offset = unpermuter.offset.toLong()
        val seed = keySeed
        val decoded = try {
            val args = arrayOf<Any?>(mixed, offset, seed)
            // The resolved Method is looked up in a cache by id, so resolve runs only when the
            // cache has no entry.
            var method = MethodLookup.cached(-212998403)
            if (method == null) {
                // elapsedRealtime is positive, so compareTo gives 1 and first is 106.
                val first = SystemClock.elapsedRealtime().compareTo(0L) + 105
                val second = 6 - TextUtils.indexOf("", "", 0, 0)
                val third = (android.os.Process.getElapsedCpuTime().compareTo(0L) + 53784).toChar()
                val b: Byte = -1
                val b1 = (b + 1).toByte()
                method = MethodLookup.resolve(
                    first, second, third, 1294041955, false,
                    decodeBytes(b.toShort(), b1.toShort(), b1.toShort()),
                    arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                )
            }
            (method as Method).invoke(null, *args) as Char
        } catch (e: Throwable) {
            // Reflection wraps a thrown exception, so its cause is rethrown to let callers see the
            // original failure.
            throw e.cause ?: e
        }
        cs1[index] = decoded
        try {
            // Nothing else in the loop changes unpermuter.index, so the loop ends only if this
            // call advances it.
            val args = arrayOf<Any?>(unpermuter, unpermuter)
            var method = MethodLookup.cached(1863778244)
            if (method == null) {
                method = MethodLookup.resolve(
                    60 - View.MeasureSpec.makeMeasureSpec(0, 0),
                    TextUtils.getCapsMode("", 0, 0) + 6,
                    (43249 - TextUtils.getCapsMode("", 0, 0)).toChar(),
                    -780494246, false, "",
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    val result = String(cs1, 4, cs1.size - 4)
    val step = nextSlot + 25
    slotIndex = step % 128
    if (step % 2 == 0) {
        throw NullPointerException()
    }
    return result
}

private fun decodeBytes(s: Short, s1: Short, s2: Short): String {
    val source = encodedBytes
    // With the arguments passed above (-1, 0, 0): pos is 3, last is 0 and value is 67. The array
    // therefore has one slot, and the loop returns after writing it, before it reads encodedBytes.
    var pos = s + 4
    val last = s1 * 2
    var value = s2 * 3 + 67
    val bytes = ByteArray(last + 1)
    var index = -1
    if (source == null) {
        index = -1
        value += pos
    }
    while (true) {
        index++
        bytes[index] = value.toByte()
        pos++
        if (index == last) {
            return String(bytes, Charsets.ISO_8859_1)
        }
        value += source[pos]
    }
}

suspend fun SAFacialHelpViewModel.onFaceMatchedBody(similarity: Float, imageBase64: String) {
    val step = flipState + 71
    flipIndex = step % 128
    // The log is written at error level and holds the decoded prefix followed by the similarity
    // value.
    Timber.e(decodeString(-TextUtils.lastIndexOf("", '0', 0), charArrayOf()).intern() + similarity)
    hideLoader()
    // The image is stored before the event is sent, so whatever handles NavigateToLoader can
    // already read it from the session.
    SmartAccountSession.customerImageBase64 = imageBase64
    _channel.send(NavigateToLoader(similarity))
}
