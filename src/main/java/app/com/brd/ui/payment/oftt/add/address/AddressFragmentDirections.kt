/*
 * Supplies the navigation action that carries an AddOFTTModel from the address screen to the
 * bank-details screen. The companion factory wraps the model in a private data class. That class's
 * actionId names the navigation action, and its arguments property packs the model into a Bundle,
 * picking Parcelable or Serializable storage by checking the model class at runtime. The bundle
 * key, the exception text and the toString pieces are built at call time by a private decrypt
 * routine, which resolves its per-character helpers reflectively through MethodLookup.
 */
package app.com.brd.ui.payment.oftt.add.address

import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.navigation.NavDirections
import app.com.brd.R
import app.com.brd.ui.payment.oftt.add.AddOFTTModel
import app.reflect.CharPermuter
import reflect.MethodLookup
import java.io.Serializable
import java.lang.reflect.Method

/**
 * The private constructor keeps callers on the companion factory, and no instance of this outer
 * class is created here.
 */
class AddressFragmentDirections private constructor() {
    companion object {
        /**
         * Returns the NavDirections interface so the private data class stays hidden, and the
         * result can be handed straight to navigation.
         */
        fun actionAddressFragmentToBankDetailsFragment(model: AddOFTTModel): NavDirections =
            ActionAddressFragmentToBankDetailsFragment(
                model
            )
    }

    /**
     * As a data class, equals and hashCode come from model alone, so two actions built from equal
     * models compare equal.
     */
    private data class ActionAddressFragmentToBankDetailsFragment(
        val model: AddOFTTModel
    ) : NavDirections {
        override val actionId: Int get() =
            R.id.action_addressFragment_to_bankDetailsFragment

        /**
         * A new Bundle is built on every read, so changes a caller makes to one result do not
         * carry into later reads.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            // The Parcelable check runs first, so a model class implementing both interfaces is
            // stored as Parcelable.
            if (Parcelable::class.java.isAssignableFrom(AddOFTTModel::class.java)) {
                result.putParcelable(
                    decrypt(ViewConfiguration.getScrollBarFadeDuration() shr 16, charArrayOf()).intern(),
                    this.model as Parcelable
                )
            } else if (Serializable::class.java.isAssignableFrom(AddOFTTModel::class.java)) {
                result.putSerializable(
                    decrypt(-1 - TextUtils.indexOf("", '0', 0, 0), charArrayOf()).intern(),
                    this.model as Serializable
                )
            } else {
                // When the model class implements neither interface, reading arguments throws
                // rather than returning a bundle without the model.
                throw UnsupportedOperationException(
                    AddOFTTModel::class.java.name +
                        decrypt(ViewConfiguration.getTapTimeout() shr 16, charArrayOf()).intern()
                )
            }
            return result
        }

        /**
         * Joins two decrypted pieces around the model's own toString; the first piece uses the
         * same arguments as the Parcelable bundle key.
         */
        override fun toString(): String =
            decrypt(ViewConfiguration.getScrollBarFadeDuration() shr 16, charArrayOf()).intern() +
                model +
                decrypt(ExpandableListView.getPackedPositionType(0L), charArrayOf()).intern()

        private companion object {
            private val NAME_BYTES = byteArrayOf()
            // STRING_KEY is XORed with a fixed mask to seed the permutation, and it is also passed
            // unchanged to each per-character helper call.
            private const val STRING_KEY = -5385304065154156226L

            // Rebuilds an encoded string constant, decoding each character through reflectively resolved helpers.
            private fun decrypt(offset: Int, chars: CharArray): String {
                // The advance helper receives state twice, and the loop body never raises
                // state.index itself, so the loop depends on that helper to move the index
                // forward.
                val state = CharPermuter()
                val buffer = CharPermuter.permute(STRING_KEY xor 0xDA446EC43D8E9A58uL.toLong(), chars, offset)
                // The first four characters act as a repeating key, and position counts from zero
                // at index 4; at index 6, for example, position is 2 and the character is mixed
                // with buffer[2].
                state.index = 4
                while (state.index < buffer.size) {
                    state.position = state.index - 4
                    val target = state.index
                    val mixed = (buffer[state.index].code xor buffer[state.index % 4].code).toLong()
                    val position = state.position.toLong()
                    try {
                        // The cached lookup is tried first, and resolve runs only when it returns
                        // null.
                        val decodeChar = MethodLookup.cached(-212998403)
                            ?: MethodLookup.resolve(
                                106 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                                (ViewConfiguration.getTouchSlop() shr 8) + 6,
                                (TextUtils.indexOf("", '0', 0) + 53786).toChar(),
                                1294041955,
                                false,
                                decodeName(0, 0, 0),
                                arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                            )
                        // The decoded character is written back in place at the index captured
                        // before advance runs.
                        buffer[target] = (decodeChar as Method).invoke(null, mixed, position, STRING_KEY) as Char
                        val advance = MethodLookup.cached(1863778244)
                            ?: run {
                                val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                                val maxVolume = AudioTrack.getMaxVolume()
                                MethodLookup.resolve(
                                    (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 61,
                                    (ViewConfiguration.getEdgeSlop() shr 16) + 6,
                                    (43250 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar(),
                                    -780494246,
                                    false,
                                    "",
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                        (advance as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        // Reflective invoke wraps failures, so rethrowing the cause surfaces the
                        // helper's own exception.
                        throw e.cause ?: e
                    }
                }
                // The four key characters are dropped from the result.
                return String(buffer, 4, buffer.size - 4)
            }

            // Builds the name of a reflectively looked-up method from the encoded byte table.
            private fun decodeName(seed: Byte, length: Short, start: Int): String {
                var index = start * 4 + 4
                val source = NAME_BYTES
                // With length 0 the size is 1, so the loop returns after writing the first value
                // and never reads NAME_BYTES.
                val size = 1 - length * 2
                var value = seed * 3 + 67
                val out = ByteArray(size)
                var count = 0
                while (true) {
                    out[count] = value.toByte()
                    if (++count == size) {
                        // Masking with 0xff maps negative bytes to char codes 128–255 instead of
                        // sign-extended values.
                        return String(CharArray(size) { (out[it].toInt() and 0xff).toChar() })
                    }
                    value += -source[index]
                    index++
                }
            }
        }
    }
}
