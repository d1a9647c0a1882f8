/*
 * Handles onboarding events for FeatureScreenActivity, starting the next activity when a
 * terms-and-conditions navigation event arrives, and keeps companion counters that are reduced
 * modulo 128 on each step. It also turns packed int pairs into text with a 16-round Feistel-style
 * loop. That loop's subkey transform, round step and per-block step are Method objects fetched by
 * numeric id from MethodLookup, loaded on a miss and invoked reflectively. Those reflective calls
 * get the shared IntArrayUtils state object, so their effects on it shape each later step.
 */
package app.com.brd.ui.activities.featureScreen

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.veldarex.shared.sharedviewmodels.outside.onboarding.OnBoardingEvents
import java.lang.reflect.Method
import app.reflect.IntArrayUtils
import reflect.MethodLookup

internal class FeatureScreenActivityInitObserver(
    private val activity: FeatureScreenActivity
) {

    /**
     * Only NavigateToTermsAndConditions causes navigation; other events just update invokeCounter.
     * With invokeState at its initial 1, check is 70, which is even, so the throw is skipped and
     * invokeCounter ends at 70.
     */
    internal suspend operator fun invoke(event: OnBoardingEvents) {
        // With invokeState 1, this gives (1 + 99) % 128 = 100.
        invokeCounter = (invokeState + 99) % 128
        if (event is OnBoardingEvents.NavigateToTermsAndConditions) {
            activity.startNextActivity()
            invokeCounter = (invokeState + 57) % 128
        }
        val check = invokeState + 69
        invokeCounter = check % 128
        if (check % 2 != 0) {
            throw NullPointerException()
        }
    }

    companion object {
        private val decodeTable: ByteArray = byteArrayOf()
        private val decodeSeed: Int = 125
        private var stateOffsetA: Int = 0
        private var stateOffsetB: Int = 1
        private var invokeCounter: Int = 0
        private var invokeState: Int = 1
        private var frameOffsets: IntArray = intArrayOf()

        // Builds a string whose bytes are running sums over the decode table.
        private fun decodeStringConstant(first: Short, second: Short, offset: Int): String {
            // Output length is three bytes per unit of second plus one, so second 0 yields a
            // single byte.
            val size = second * 3 + 1
            var value = first + 100
            var index = offset * 3 + 4
            val table: ByteArray = decodeTable
            val result = ByteArray(size)
            var position: Int
            if (table == null) {
                value = size + index
                index++
                position = 0
            } else {
                position = 0
            }
            // The first byte is value itself, and each later byte adds the next table byte to the
            // running sum. When size is 1 the loop returns before reading the table at all.
            while (true) {
                result[position] = value.toByte()
                if (++position == size) {
                    // ISO-8859-1 maps each byte to exactly one char, so the string length equals
                    // size.
                    return String(result, Charsets.ISO_8859_1)
                }
                value += table[index]
                index++
            }
        }
    }

    // Decrypts the packed values in [keys] block by block and stores the first [length] chars in output[0].
    private fun decipherText(length: Int, keys: IntArray, output: Array<Any?>) {
        val state = IntArrayUtils()
        val block = CharArray(4)
        val chars = CharArray(keys.size * 2)
        var temp: IntArray = frameOffsets

        if (temp != null) {
            val parity = stateOffsetA + 113
            stateOffsetB = parity % 128
            val transformed = IntArray(temp.size)
            // The parity picks the start index. With stateOffsetA at 0, 113 is odd, so i starts at
            // 0 and every element is transformed.
            var i = if (parity % 2 == 0) 1 else 0
            while (i < temp.size) {
                val value = temp[i]
                val result: Int
                try {
                    // The cached Method is reused when present. On a miss it is loaded, and
                    // compareTo(0L) on the platform values adds -1, 0 or 1 to the loader
                    // arguments.
                    var method = MethodLookup.findMethod(-642622809)
                    if (method == null) {
                        val seedByte: Byte = 0
                        val lengthByte: Byte = seedByte
                        method = MethodLookup.loadMethod(
                            510 + ViewConfiguration.getZoomControlsTimeout().compareTo(0L),
                            Drawable.resolveOpacity(0, 0) + 3,
                            (37199 - SystemClock.elapsedRealtime().compareTo(0L)).toChar(),
                            1742618425,
                            false,
                            decodeStringConstant(seedByte.toShort(), lengthByte.toShort(), lengthByte.toInt()),
                            arrayOf<Class<*>>(Integer.TYPE)
                        )
                    }
                    result = (method as Method).invoke(null, value) as Int
                } catch (e: Throwable) {
                    // Reflection wraps the callee's exception, so its cause is rethrown to surface
                    // the original error.
                    throw e.cause ?: e
                }
                transformed[i] = result
                i += 1
                stateOffsetA = (stateOffsetB + 81) % 128
            }
            temp = transformed
        }

        val subkeys = IntArray(temp.size)
        // frameOffsets is mapped a second time through the same lookup id, and this result, not
        // temp, supplies the subkeys.
        var keySource: IntArray = frameOffsets
        if (keySource != null) {
            stateOffsetB = (stateOffsetA + 11) % 128
            val transformed = IntArray(keySource.size)
            for (i in keySource.indices) {
                val value = keySource[i]
                val result: Int
                try {
                    var method = MethodLookup.findMethod(-642622809)
                    if (method == null) {
                        val seedByte: Byte = 0
                        val lengthByte: Byte = seedByte
                        method = MethodLookup.loadMethod(
                            511 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                            ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 3,
                            (37198 - TextUtils.indexOf("", "", 0, 0)).toChar(),
                            1742618425,
                            false,
                            decodeStringConstant(seedByte.toShort(), lengthByte.toShort(), lengthByte.toInt()),
                            arrayOf<Class<*>>(Integer.TYPE)
                        )
                    }
                    result = (method as Method).invoke(null, value) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                transformed[i] = result
            }
            keySource = transformed
        }
        System.arraycopy(keySource, 0, subkeys, 0, subkeys.size)

        state.blockIndex = 0
        // blockIndex is not advanced in this loop body. The only calls that receive state are the
        // reflective ones, so progress depends on them.
        while (state.blockIndex < keys.size) {
            // Each int splits into high and low 16-bit chars, then recombines: 0x00410042 gives
            // chars 0x41 and 0x42, and left = (0x41 shl 16) + 0x42. Reading blockIndex + 1 means
            // an odd keys.size overruns the array.
            block[0] = (keys[state.blockIndex] shr 16).toChar()
            block[1] = keys[state.blockIndex].toChar()
            block[2] = (keys[state.blockIndex + 1] shr 16).toChar()
            block[3] = keys[state.blockIndex + 1].toChar()
            state.left = (block[0].code shl 16) + block[1].code
            state.right = (block[2].code shl 16) + block[3].code
            // Subkeys are permuted before the rounds and again after them, so every block sees a
            // different ordering.
            IntArrayUtils.permuteKeys(subkeys)
            var round = 0
            // Rounds use subkeys[0] through [15], and subkeys[16] and [17] follow, so subkeys must
            // hold at least 18 entries.
            while (round < 16) {
                stateOffsetB = (stateOffsetA + 111) % 128
                state.left = state.left xor subkeys[round]
                val mixed = IntArrayUtils.roundFunction(state.left)

                val result: Int
                try {
                    var method = MethodLookup.findMethod(1115630962)
                    if (method == null) {
                        val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val colorChar = Color.blue(0).toChar()
                        val seedByte: Byte = (decodeSeed and 3).toByte()
                        val lengthByte: Byte = (seedByte - 1).toByte()
                        method = MethodLookup.loadMethod(
                            536 - timeout.compareTo(0L),
                            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 3,
                            colorChar,
                            -65845012,
                            false,
                            decodeStringConstant(seedByte.toShort(), lengthByte.toShort(), lengthByte.toInt()),
                            arrayOf<Class<*>>(
                                Any::class.java,
                                Integer.TYPE,
                                Any::class.java,
                                Any::class.java
                            )
                        )
                    }
                    // The round result is computed reflectively from the mixed left half and the
                    // state object.
                    result = (method as Method).invoke(null, state, mixed, state, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                // Standard Feistel swap: the old right half becomes left, and the round result
                // becomes right.
                state.left = state.right
                state.right = result
                round += 1
                stateOffsetB = (stateOffsetA + 37) % 128
            }

            // Swapping back undoes the final round's swap before the last two subkeys are applied.
            val swapped = state.left
            state.left = state.right
            state.right = swapped
            state.right = state.right xor subkeys[16]
            state.left = state.left xor subkeys[17]

            // ushr avoids sign-extending the top bits; toChar keeps only the low 16 bits in either
            // case.
            block[0] = (state.left ushr 16).toChar()
            block[1] = state.left.toChar()
            block[2] = (state.right ushr 16).toChar()
            block[3] = state.right.toChar()
            IntArrayUtils.permuteKeys(subkeys)

            // Four chars per two input ints means chars, sized keys.size * 2, is filled exactly
            // when keys.size is even.
            chars[state.blockIndex * 2] = block[0]
            chars[state.blockIndex * 2 + 1] = block[1]
            chars[state.blockIndex * 2 + 2] = block[2]
            chars[state.blockIndex * 2 + 3] = block[3]
            try {
                var method = MethodLookup.findMethod(-286704317)
                if (method == null) {
                    method = MethodLookup.loadMethod(
                        ExpandableListView.getPackedPositionGroup(0L) + 24,
                        6 - TextUtils.indexOf("", ""),
                        (10248 - TextUtils.indexOf("", '0', 0)).toChar(),
                        1350916317,
                        false,
                        "",
                        arrayOf<Class<*>>(
                            Any::class.java,
                            Any::class.java
                        )
                    )
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Only the first length chars are kept; a length beyond chars.size throws.
        output[0] = String(chars, 0, length)
    }
}
