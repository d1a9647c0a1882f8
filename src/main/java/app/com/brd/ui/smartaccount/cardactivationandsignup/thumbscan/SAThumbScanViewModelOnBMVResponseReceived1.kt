/*
 * Reads an integer extra from a thumb-scan result Intent and hands it, with the activity result
 * code, to SAThumbScanViewModel.onBMVResponseReceived. The extra's key is produced at run time by
 * decryptString. decryptString derives subkeys from encodedFrames, then runs each block of encoded
 * ints through sixteen two-half rounds, calling reflected methods found through MethodLookup.
 * decodeString builds the lookup names for those methods. The counters cipherIndex, cipherStep,
 * stateC and stateD live at file level, so every call here reads and updates them mod 128.
 */
package app.com.brd.ui.smartaccount.cardactivationandsignup.thumbscan

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.activity.result.ActivityResult
import app.reflect.IntArrayUtils
import guard.MethodLookup
import java.lang.reflect.Method

private val decodeKey = 224
private var cipherIndex = 0
private var cipherStep = 1
private var stateC = 0
private var stateD = 1
private val encodedBytes: ByteArray? = byteArrayOf()
private var encodedFrames: IntArray? = intArrayOf()

// Builds a reflected method name from the running sum over encodedBytes.
private fun decodeString(offset: Int, page: Int, keyShift: Int): String {
    val key = offset + 100
    val data = encodedBytes
    // A keyShift of 0 gives length 0, so the loop returns after writing one byte and never reads
    // data; every caller below passes (b1 + 1), which is 0.
    val length = keyShift * 4
    var salt = page + 4
    val result = ByteArray(length + 1)
    var index = -1
    // With data present, the first byte is key, and each later byte adds data[salt], starting at
    // index page + 5.
    var accumulator = if (data == null) {
        salt + length
    } else {
        key
    }
    while (true) {
        index += 1
        salt += 1
        result[index] = accumulator.toByte()
        if (index == length) {
            // ISO_8859_1 maps each byte to exactly one char, so the name has length + 1 chars.
            return String(result, Charsets.ISO_8859_1)
        }
        accumulator += data!![salt]
    }
}

// Decrypts [encoded] block by block into output[0], keeping the first [length] chars.
private fun decryptString(length: Int, encoded: IntArray, output: Array<Any?>) {
    val state = IntArrayUtils()
    val block = CharArray(4)
    val decoded = CharArray(encoded.size * 2)
    // Each entry of encodedFrames is passed through a reflected static int-to-int method, and the
    // mapped array replaces keys.
    var keys = encodedFrames
    if (keys != null) {
        val next = cipherStep + 111
        cipherIndex = next % 128
        val count = keys.size
        val mapped = IntArray(count)
        for (i in 0 until count) {
            mapped[i] = try {
                val args = arrayOf<Any?>(keys[i])
                // A cached Method is reused when present; otherwise findMethod resolves it from
                // the lookup arguments and a name built by decodeString.
                var method = MethodLookup.cachedMethod(-642622809)
                if (method == null) {
                    val b: Byte = 0
                    val b1 = (b - 1).toByte()
                    method = MethodLookup.findMethod(
                        511 - Drawable.resolveOpacity(0, 0),
                        3 - View.combineMeasuredStates(0, 0),
                        (37198 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar(),
                        1742618425,
                        false,
                        decodeString(b.toInt(), b1.toInt(), (b1 + 1).toByte().toInt()),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                    )
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                // Reflection wraps a thrown exception in InvocationTargetException, so the cause
                // is rethrown to surface the method's own exception.
                throw e.cause ?: e
            }
        }
        keys = mapped
    }
    val keyCount = keys!!.size
    val subkeys = IntArray(keyCount)
    // encodedFrames is mapped a second time by the same method, and its first keyCount values
    // become the subkeys. Both arrays come from the same source, so the sizes match.
    var frames = encodedFrames
    if (frames != null) {
        val next = cipherIndex + 119
        cipherStep = next % 128
        val frameCount = frames.size
        val mapped = IntArray(frameCount)
        val after = cipherStep + 49
        cipherIndex = after % 128
        for (i in 0 until frameCount) {
            mapped[i] = try {
                val args = arrayOf<Any?>(frames[i])
                var method = MethodLookup.cachedMethod(-642622809)
                if (method == null) {
                    val b: Byte = 0
                    val b1 = (b - 1).toByte()
                    method = MethodLookup.findMethod(
                        TextUtils.indexOf("", '0', 0, 0) + 512,
                        (ViewConfiguration.getKeyRepeatDelay() shr 16) + 3,
                        (-16740018 - Color.rgb(0, 0, 0)).toChar(),
                        1742618425,
                        false,
                        decodeString(b.toInt(), b1.toInt(), (b1 + 1).toByte().toInt()),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                    )
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        frames = mapped
    }
    System.arraycopy(frames, 0, subkeys, 0, keyCount)
    state.blockIndex = 0
    // Each pass consumes encoded[blockIndex] and encoded[blockIndex + 1], two ints per block.
    while (state.blockIndex < encoded.size) {
        val next = cipherStep + 71
        cipherIndex = next % 128
        // Each int is split into a high and a low 16-bit char, and left and right are rebuilt from
        // them; for example 0x00410042 gives chars 0x41 and 0x42 and left = 0x00410042.
        block[0] = (encoded[state.blockIndex] shr 16).toChar()
        block[1] = encoded[state.blockIndex].toChar()
        block[2] = (encoded[state.blockIndex + 1] shr 16).toChar()
        block[3] = encoded[state.blockIndex + 1].toChar()
        state.left = (block[0].code shl 16) + block[1].code
        state.right = (block[2].code shl 16) + block[3].code
        // Subkeys are permuted before and after every block, so each block sees a different key
        // order.
        IntArrayUtils.permute(subkeys)
        // Each of the sixteen rounds xors left with that round's subkey, combines the mixed value
        // through a reflected method that also receives state, then shifts the halves: left takes
        // right and right takes the result.
        for (round in 0 until 16) {
            state.left = state.left xor subkeys[round]
            val mixed = IntArrayUtils.mix(state.left)
            val result = try {
                val args = arrayOf<Any?>(state, mixed, state, state)
                var method = MethodLookup.cachedMethod(1115630962)
                if (method == null) {
                    val b: Byte = 1
                    val b1 = (-b).toByte()
                    method = MethodLookup.findMethod(
                        ExpandableListView.getPackedPositionType(0L) + 535,
                        View.combineMeasuredStates(0, 0) + 3,
                        (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                        -65845012,
                        false,
                        decodeString(b.toInt(), b1.toInt(), (b1 + 1).toByte().toInt()),
                        arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            state.left = state.right
            state.right = result
        }
        // The swap undoes the final round's half exchange, and the last two whitening xors need
        // subkeys to hold at least eighteen entries.
        val swap = state.left
        state.left = state.right
        state.right = swap
        state.right = state.right xor subkeys[16]
        state.left = state.left xor subkeys[17]
        block[0] = (state.left ushr 16).toChar()
        block[1] = state.left.toChar()
        block[2] = (state.right ushr 16).toChar()
        block[3] = state.right.toChar()
        IntArrayUtils.permute(subkeys)
        // Four chars are written per two-int block at blockIndex * 2, so decoded holds two chars
        // for each encoded int.
        decoded[state.blockIndex * 2] = block[0]
        decoded[state.blockIndex * 2 + 1] = block[1]
        decoded[state.blockIndex * 2 + 2] = block[2]
        decoded[state.blockIndex * 2 + 3] = block[3]
        // state goes to this reflected call after every block, and the loop's only exit is the
        // check on state.blockIndex.
        try {
            val args = arrayOf<Any?>(state, state)
            var method = MethodLookup.cachedMethod(-286704317)
            if (method == null) {
                method = MethodLookup.findMethod(
                    (ViewConfiguration.getScrollDefaultDelay() shr 16) + 24,
                    TextUtils.lastIndexOf("", '0', 0) + 7,
                    (Color.red(0) + 10249).toChar(),
                    1350916317,
                    false,
                    "",
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // Only the first length chars are kept; the caller asks for 25.
    output[0] = String(decoded, 0, length)
}

internal fun SAThumbScanViewModelOnBMVResponseReceived1(result: ActivityResult, t: SAThumbScanViewModel) {
    // The first call gives step = 0 + 17 = 17, which is odd, so no exception is thrown and stateD
    // becomes 17.
    val step = stateC + 17
    stateD = step % 128
    if (step % 2 == 0) {
        throw NullPointerException()
    }
    val data: Intent? = result.data
    var responseCode = -1
    if (data != null) {
        // resolveSizeAndState(0, 0, 0) returns 0, so the key length is 25.
        val keyLength = View.resolveSizeAndState(0, 0, 0) + 25
        val output = arrayOfNulls<Any>(1)
        decryptString(keyLength, intArrayOf(), output)
        // A missing extra yields -1, the same value used when there is no Intent, so
        // onBMVResponseReceived sees -1 in both cases.
        responseCode = data.getIntExtra((output[0] as String).intern(), -1)
        // After the first call stateC is (17 + 109) % 128 = 126.
        val next = stateD + 109
        stateC = next % 128
    }
    // The activity's resultCode is passed through unchanged for the second check on the SDK
    // response.
    t.onBMVResponseReceived(responseCode, result.resultCode)
    val last = stateC + 59
    stateD = last % 128
}
