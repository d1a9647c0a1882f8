/*
 * Builds the navigation action that carries a SecondaryCardModel to the relationship screen, and
 * puts the model into a Bundle as Parcelable or Serializable depending on which interface the
 * model class implements. Callers reach the private data class only through the companion factory,
 * which returns it typed as NavDirections. The Bundle key, the exception suffix and the toString
 * text are not literals: decrypt produces each one at call time and writes it into a one-element
 * array. Inside decrypt, helper methods are resolved through ReflectionCache once and then reused
 * by their lookup id.
 */
package app.com.brd.ui.account.cardmanagement.request.physical.addsecondary

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration

import androidx.navigation.NavDirections

import app.com.brd.R
import app.com.brd.ui.account.cardmanagement.request.physical.custommodel.SecondaryCardModel

import java.io.Serializable
import java.lang.reflect.Method

import protection.BlockCipherState
import protection.ReflectionCache

class AddSecondaryCardInformationFragmentDirections private constructor() {
    /**
     * As a data class, equals and hashCode come from cardDetails, so two actions holding equal
     * models compare equal.
     */
    private data class ActionAddSecondaryCardInformationToAddRelationShipFragment(
        val cardDetails: SecondaryCardModel
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_addSecondaryCardInformation_to_addRelationShipFragment

        /**
         * A new Bundle is built on every read, and the branch taken depends only on the model's
         * class.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            // Parcelable is tested first, so a model that implements both interfaces is stored
            // with putParcelable.
            if (Parcelable::class.java.isAssignableFrom(SecondaryCardModel::class.java)) {
                val key = arrayOfNulls<Any>(1)
                // decrypt writes the decoded key into key[0], which is cast to String and interned
                // before it is used as the Bundle key.
                decrypt(11 - (ViewConfiguration.getWindowTouchSlop() shr 8), intArrayOf(), key)
                result.putParcelable((key[0] as String).intern(), this.cardDetails as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(SecondaryCardModel::class.java)) {
                val key = arrayOfNulls<Any>(1)
                decrypt(11 - Drawable.resolveOpacity(0, 0), intArrayOf(), key)
                result.putSerializable((key[0] as String).intern(), this.cardDetails as Serializable)
            } else {
                // Neither interface matched, so the model cannot be put in a Bundle; the exception
                // message is the class name followed by a decoded suffix.
                val name = SecondaryCardModel::class.java.name
                val scrollFriction = ViewConfiguration.getScrollFriction()
                val suffix = arrayOfNulls<Any>(1)
                // The sign of the scroll friction selects -1, 0 or +1 as an adjustment to the
                // decoded length.
                decrypt(63 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1), intArrayOf(), suffix)
                throw UnsupportedOperationException(name + (suffix[0] as String).intern())
            }

            return result
        }

        /**
         * Replaces the data-class default with a decoded prefix, the cardDetails text and a
         * decoded suffix.
         */
        override fun toString(): String {
            val prefix = arrayOfNulls<Any>(1)
            decrypt(TextUtils.indexOf("", "", 0, 0) + 71, intArrayOf(), prefix)
            val builder = StringBuilder((prefix[0] as String).intern()).append(cardDetails)
            val suffix = arrayOfNulls<Any>(1)
            // This call passes two ints, which make exactly one block and four output chars.
            // Thread priority lies in -20..19, so (priority + 20) shr 6 is 0 and the requested
            // length is 1.
            decrypt(((Process.getThreadPriority(0) + 20) shr 6) + 1, intArrayOf(-1586460686, -137725629), suffix)
            return builder.append((suffix[0] as String).intern()).toString()
        }

        private companion object {
            /**
             * decodeName walks this byte table and adds each entry to a running value.
             */
            private val NAME_BYTES = byteArrayOf()
            /**
             * decodeName's first two arguments are derived from the low three bits of this value.
             */
            private const val NAME_SEED = 249
            /**
             * Each entry is passed through a reflectively resolved int-to-int method before it is
             * used as a round key.
             */
            private val keySchedule = intArrayOf()

            // Decodes an obfuscated string constant of the given length into out[0]
            private fun decrypt(length: Int, data: IntArray, out: Array<Any?>) {
                // state is shared with the reflective helpers: index walks data, and left and
                // right hold the current block halves.
                val state = BlockCipherState()
                val block = CharArray(4)
                // Each int yields two chars, so the buffer is twice the length of data.
                val chars = CharArray(data.size * 2)

                // The key schedule is unmasked once to size the working copy, then again to fill it
                val unmasked = IntArray(keySchedule.size)
                for (i in keySchedule.indices) {
                    unmasked[i] = try {
                        // resolve runs only when lookup returns null; after that, the cached
                        // Method is reused under this id.
                        var method = ReflectionCache.lookup(-642622809)
                        if (method == null) {
                            val first = (NAME_SEED and 7).toByte()
                            val second = (first - 1).toByte()
                            method = ReflectionCache.resolve(
                                510 - TextUtils.lastIndexOf("", '0', 0),
                                3 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                                (37198 - TextUtils.getOffsetBefore("", 0)).toChar(),
                                1742618425, false,
                                decodeName(first.toInt(), second.toInt(), (second - 1).toByte().toShort()),
                                arrayOf<Class<*>>(Integer.TYPE)
                            )
                        }
                        (method as Method).invoke(null, keySchedule[i]) as Int
                    } catch (e: Throwable) {
                        // Method.invoke wraps a helper's exception in InvocationTargetException,
                        // so the cause is rethrown to surface the original error.
                        throw e.cause ?: e
                    }
                }
                // keyCount equals keySchedule.size, so the arraycopy below fills keys completely.
                val keyCount = unmasked.size
                val keys = IntArray(keyCount)
                val source = IntArray(keySchedule.size)
                for (i in keySchedule.indices) {
                    source[i] = try {
                        var method = ReflectionCache.lookup(-642622809)
                        if (method == null) {
                            val first = (NAME_SEED and 7).toByte()
                            val second = (first - 1).toByte()
                            method = ReflectionCache.resolve(
                                511 - (ViewConfiguration.getTapTimeout() shr 16),
                                View.combineMeasuredStates(0, 0) + 3,
                                (KeyEvent.getModifierMetaStateMask().toByte() + 37199).toChar(),
                                1742618425, false,
                                decodeName(first.toInt(), second.toInt(), (second - 1).toByte().toShort()),
                                arrayOf<Class<*>>(Integer.TYPE)
                            )
                        }
                        (method as Method).invoke(null, keySchedule[i]) as Int
                    } catch (e: Throwable) {
                        // The exception is unwrapped the same way as in the first loop.
                        throw e.cause ?: e
                    }
                }
                System.arraycopy(source, 0, keys, 0, keyCount)

                state.index = 0
                // The loop body never changes state.index itself; progress depends on the
                // reflective call at the end, which receives state.
                while (state.index < data.size) {
                    // Each of the two ints is split into its high and low 16-bit halves as chars.
                    block[0] = (data[state.index] shr 16).toChar()
                    block[1] = data[state.index].toChar()
                    block[2] = (data[state.index + 1] shr 16).toChar()
                    block[3] = data[state.index + 1].toChar()
                    // Shifting the high char left by 16 and adding the low char rebuilds the
                    // original int, because both chars are unsigned 16-bit values.
                    state.left = (block[0].code shl 16) + block[1].code
                    state.right = (block[2].code shl 16) + block[3].code
                    // keys is reordered through BlockCipherState before the rounds and again after
                    // the block's output is formed.
                    BlockCipherState.reorderKeys(keys)
                    // Each of the 16 rounds XORs left with keys[round], mixes it, and combines it
                    // through the helper; the halves then rotate so that the result becomes the
                    // new right.
                    for (round in 0 until 16) {
                        state.left = state.left xor keys[round]
                        val mixed = BlockCipherState.roundFunction(state.left)
                        val next = try {
                            var method = ReflectionCache.lookup(1115630962)
                            if (method == null) {
                                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                                val first: Byte = 0
                                val second: Byte = first
                                // The helper is resolved with four parameters and is invoked with
                                // state three times plus the mixed value.
                                method = ReflectionCache.resolve(
                                    536 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                                    KeyEvent.keyCodeFromString("") + 3,
                                    KeyEvent.getDeadChar(0, 0).toChar(),
                                    -65845012, false,
                                    decodeName(first.toInt(), second.toInt(), (second - 1).toByte().toShort()),
                                    arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, state, mixed, state, state) as Int
                        } catch (e: Throwable) {
                            // The exception is unwrapped here as in the key loops.
                            throw e.cause ?: e
                        }
                        state.left = state.right
                        state.right = next
                    }
                    // After the final round the halves are swapped back and XORed with keys[16]
                    // and keys[17], so keys needs at least 18 entries.
                    val swap = state.left
                    state.left = state.right
                    state.right = swap
                    state.right = state.right xor keys[16]
                    state.left = state.left xor keys[17]
                    // Each half is split back into two chars, high 16 bits first.
                    block[0] = (state.left ushr 16).toChar()
                    block[1] = state.left.toChar()
                    block[2] = (state.right ushr 16).toChar()
                    block[3] = state.right.toChar()
                    BlockCipherState.reorderKeys(keys)
                    // Each block fills four chars starting at index * 2, which matches the two
                    // ints it consumed.
                    chars[state.index * 2] = block[0]
                    chars[state.index * 2 + 1] = block[1]
                    chars[state.index * 2 + 2] = block[2]
                    chars[state.index * 2 + 3] = block[3]
                    try {
                        // This per-block helper receives state twice and runs only after the
                        // block's chars are stored.
                        var method = ReflectionCache.lookup(-286704317)
                        if (method == null) {
                            method = ReflectionCache.resolve(
                                (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 24,
                                5 - TextUtils.indexOf("", '0'),
                                (10249 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar(),
                                1350916317, false, "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Only the first length chars are kept, so any chars of the last block beyond
                // length are dropped.
                out[0] = String(chars, 0, length)
            }

            // Builds a reflective method name from NAME_BYTES
            private fun decodeName(base: Int, lengthFactor: Int, start: Short): String {
                // index is incremented before the first read, so NAME_BYTES is read from start + 5
                // onward.
                var index = start + 4
                var value = 101 - base
                val span = lengthFactor * 3
                val source = NAME_BYTES
                // The output holds 1 - 3 * lengthFactor bytes, so lengthFactor must be zero or
                // negative; for example, -1 gives 4 bytes.
                val bytes = ByteArray(1 - span)
                val last = 0 - span
                var pos = 0
                // Each byte is the running sum truncated to 8 bits, and the loop returns right
                // after it writes position last.
                while (true) {
                    bytes[pos] = value.toByte()
                    index++
                    if (pos == last) {
                        // Masking with 0xFF maps each byte to a char in 0..255 without sign
                        // extension.
                        return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
                    }
                    val next = source[index]
                    pos++
                    value += next
                }
            }
        }
    }

    /**
     * This is the only way to create the action, and the concrete type stays private.
     */
    companion object {
        fun actionAddSecondaryCardInformationToAddRelationShipFragment(cardDetails: SecondaryCardModel): NavDirections =
            ActionAddSecondaryCardInformationToAddRelationShipFragment(cardDetails)
    }
}
