/*
 * Acts as a zero-argument function that, when invoked, calls navigateBack on the
 * AccountMaintenanceFragment it was constructed with. The reference metadata handed to
 * AdaptedFunctionReference (owner class, function name and signature) is not stored as literals:
 * decodeName builds those names when the class is constructed. decodeName runs decryptInto, which
 * takes its key from encodedInts through reflected methods, runs a block cipher over the packed
 * ints and writes the result into a one-slot array. decodeString supplies the method names that
 * the reflective lookups need.
 */
package app.com.brd.ui.account.certificates.accountmaintenance

import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.veldarex.shared.extensions.navigateBack
import java.lang.reflect.Method
import kotlin.jvm.internal.AdaptedFunctionReference
import app.reflect.IntArrayUtils
import runtime.MethodLookup

// Adapted reference to Fragment.navigateBack, bound to the fragment passed in as receiver.
internal class NavigateBackAction(receiver: Any?) : AdaptedFunctionReference(
    0,
    receiver,
    Class.forName("com.veldarex.shared.extensions.ExtFragmentKt"),
    decodeName(12 - TextUtils.indexOf("", "")),
    decodeName(KeyEvent.getModifierMetaStateMask().toByte() + 71),
    9
), () -> Any? {

    /**
     * Wraps performNavigateBack so callers get Unit back; the two counter updates around it keep
     * invokeParity in the range 0 to 127.
     */
    override fun invoke(): Any? {
        val step = invokeCounter + 25
        invokeParity = step % 128
        performNavigateBack()
        val result = Unit
        val next = invokeCounter + 123
        invokeParity = next % 128
        return result
    }

    /**
     * The receiver must be an AccountMaintenanceFragment, or the cast throws ClassCastException
     * before any navigation happens.
     */
    fun performNavigateBack() {
        val step = invokeParity + 67
        invokeCounter = step % 128
        if (step % 2 != 0) {
            (receiver as AccountMaintenanceFragment).navigateBack()
            throw NullPointerException()
        }
        (receiver as AccountMaintenanceFragment).navigateBack()
        val next = invokeParity + 45
        invokeCounter = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
    }

    private companion object {

        /**
         * Byte table that decodeString walks; each output byte after the first is the previous one
         * minus the next entry here.
         */
        private val encodedData = byteArrayOf()

        /**
         * Key material for decryptInto; both key passes read it and transform it entry by entry.
         */
        private var encodedInts = intArrayOf()

        private const val KEY_SEED = 127

        /**
         * These counters, and the pair below, are only ever assigned values modulo 128.
         */
        private var branchState = 0
        private var branchSeed = 1

        private var invokeCounter = 0
        private var invokeParity = 1

        /**
         * Returns the decrypted text interned, so equal names share one String instance.
         */
        @JvmStatic
        private fun decodeName(length: Int): String {
            val out = arrayOfNulls<Any>(1)
            decryptInto(length, intArrayOf(), out)
            return (out[0] as String).intern()
        }

        // Decrypts the packed ints block by block with the key held in encodedInts and stores
        // the first `length` chars as a String in out[0].
        @JvmStatic
        private fun decryptInto(length: Int, ints: IntArray, out: Array<Any?>) {
            // Shared working state: the block index and the left and right halves of the current
            // block, also handed to the reflected round and step methods.
            val state = IntArrayUtils()
            val block = CharArray(4)
            // Each input int carries two 16-bit chars, so 4 ints give 8 chars.
            val chars = CharArray(ints.size * 2)
            // First pass over the key; only the length of its result is used below
            var key = encodedInts
            val keyLength = key.size
            val transformed = IntArray(keyLength)
            val seed = branchSeed + 77
            branchState = seed % 128
            if (seed % 2 != 0) {
            }
            for (index in 0 until keyLength) {
                val step = branchSeed + 13
                branchState = step % 128
                val value = key[index]
                val decoded = try {
                    val args = arrayOf<Any?>(value)
                    var method: Any? = MethodLookup.getCached(-642622809)
                    if (method == null) {
                        val first = View.MeasureSpec.getSize(0) + 511
                        val second = View.MeasureSpec.makeMeasureSpec(0, 0) + 3
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        val third = ((if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 37199).toChar()
                        val seedByte = (KEY_SEED and 1).toByte()
                        val negated = (-seedByte).toByte()
                        // Both key passes look up the same cache key and resolve the same
                        // identifier with a single Int parameter, so each entry goes through the
                        // same method.
                        method = MethodLookup.resolve(
                            first, second, third, 1742618425, false,
                            decodeString(seedByte, negated, (negated + 1).toByte().toInt()),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    // Reflection wraps failures in InvocationTargetException; rethrowing the cause
                    // lets callers see the original exception.
                    throw e.cause ?: e
                }
                transformed[index] = decoded
            }
            key = transformed

            // Second pass over the key, copied into the working key
            val copyLength = key.size
            val keyCopy = IntArray(copyLength)
            var source = encodedInts
            val sourceLength = source.size
            val decodedSource = IntArray(sourceLength)
            for (index in 0 until sourceLength) {
                val value = source[index]
                val decoded = try {
                    val args = arrayOf<Any?>(value)
                    var method: Any? = MethodLookup.getCached(-642622809)
                    if (method == null) {
                        val first = AndroidCharacter.getMirror('0').code + 463
                        val second = 2 - KeyEvent.getModifierMetaStateMask().toByte()
                        val third = ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 37198).toChar()
                        val seedByte = (KEY_SEED and 1).toByte()
                        val negated = (-seedByte).toByte()
                        method = MethodLookup.resolve(
                            first, second, third, 1742618425, false,
                            decodeString(seedByte, negated, (negated + 1).toByte().toInt()),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decodedSource[index] = decoded
            }
            source = decodedSource
            // Only copyLength entries are copied, and copyLength is the size of the first pass's
            // result, which matches the size of encodedInts.
            System.arraycopy(source, 0, keyCopy, 0, copyLength)

            state.index = 0
            // The loop stops once state.index reaches ints.size, and no line here changes
            // state.index, so progress depends on the method given state at the end of the body.
            while (state.index < ints.size) {
                // Each int splits into a high and a low char: 0x00410042 yields chars 0x41 and
                // 0x42, and the next line rebuilds 0x00410042 from them.
                block[0] = (ints[state.index] shr 16).toChar()
                block[1] = ints[state.index].toChar()
                block[2] = (ints[state.index + 1] shr 16).toChar()
                block[3] = ints[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // The key is transformed once before and once after each block, so later blocks
                // see a different key state.
                IntArrayUtils.transformKey(keyCopy)
                var round = 0
                // Sixteen Feistel rounds: left is mixed with a round key, passed through the round
                // function and the reflected call, and the halves swap.
                while (round < 16) {
                    state.left = state.left xor keyCopy[round]
                    val mixed = IntArrayUtils.roundFunction(state.left)
                    val result = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = state
                        args[2] = state
                        args[1] = mixed
                        args[0] = state
                        var method: Any? = MethodLookup.getCached(1115630962)
                        if (method == null) {
                            val first = AndroidCharacter.getMirror('0').code + 487
                            val second = android.os.Process.getGidForName("") + 4
                            val third = TextUtils.indexOf("", "", 0, 0).toChar()
                            val zero: Byte = 0
                            val minusOne = (zero - 1).toByte()
                            method = MethodLookup.resolve(
                                first, second, third, -65845012, false,
                                decodeString(zero, minusOne, (minusOne + 1).toByte().toInt()),
                                arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = result
                    round++
                    val step = branchState + 13
                    branchSeed = step % 128
                }
                // This swap undoes the swap made by the last round, and the whitening below then
                // reads keyCopy[16] and keyCopy[17], so the key needs at least 18 entries.
                val temp = state.left
                state.left = state.right
                state.right = temp
                state.right = state.right xor keyCopy[16]
                state.left = state.left xor keyCopy[17]
                val finalLeft = state.left
                val finalRight = state.right
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                IntArrayUtils.transformKey(keyCopy)
                // A block covering ints index and index+1 fills chars index*2 through index*2+3;
                // with index 2 that is chars 4 to 7.
                chars[state.index * 2] = block[0]
                chars[state.index * 2 + 1] = block[1]
                chars[state.index * 2 + 2] = block[2]
                chars[state.index * 2 + 3] = block[3]
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method: Any? = MethodLookup.getCached(-286704317)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            24 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                            (android.os.Process.myTid() shr 22) + 6,
                            (10249 - ExpandableListView.getPackedPositionGroup(0L)).toChar(),
                            1350916317, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are kept, so chars beyond the wanted name are dropped.
            out[0] = String(chars, 0, length)
        }

        @JvmStatic
        private fun decodeString(b: Byte, b2: Byte, len: Int): String {
            // The output holds len*2+1 bytes; with len 0 the loop stops after the first byte, so
            // no entry of encodedData is read and the result is the single byte 101 - b.
            val last = len * 2
            val output = ByteArray(last + 1)
            var outputIdx = 0
            // Reads start at index b2 + 5, because keyIdx is incremented before each read.
            var keyIdx = b2 + 4
            var dataIdx = 101 - b
            while (true) {
                output[outputIdx] = dataIdx.toByte()
                if (outputIdx == last) break
                outputIdx++
                dataIdx += -encodedData[++keyIdx]
            }
            // ISO-8859-1 maps every byte to exactly one char, so the string's length equals the
            // byte count.
            return output.toString(Charsets.ISO_8859_1)
        }
    }
}
