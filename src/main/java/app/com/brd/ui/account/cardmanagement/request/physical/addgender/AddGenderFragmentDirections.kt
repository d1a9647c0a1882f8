/*
 * Provides navigation directions from the add-gender screen to the add-contact screen, carrying
 * one SecondaryCardModel. The public factory in the outer companion wraps the model in a private
 * NavDirections implementation. That implementation exposes the action id and builds an arguments
 * Bundle that stores the model as Parcelable or Serializable, whichever the type implements. Most
 * members also rewrite the shared companion counters flowCounter and flowState, and bundle keys
 * and texts come from decodeString, which runs each two-character block through 16 rounds that
 * call a reflectively resolved method.
 */
package app.com.brd.ui.account.cardmanagement.request.physical.addgender

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.navigation.NavDirections
import app.com.brd.R
import app.com.brd.ui.account.cardmanagement.request.physical.custommodel.SecondaryCardModel
import app.reflect.CounterHolder
import reflect.MethodLookup
import java.io.Serializable
import java.lang.reflect.Method

/**
 * The private constructor means this outer class is never instantiated; it only hosts the factory
 * in its companion.
 */
class AddGenderFragmentDirections private constructor() {
  /**
   * Private, so callers only ever see it as NavDirections through the factory below.
   */
  private class AddGenderFragmentToAddContactFragment(
    cardDetails: SecondaryCardModel
  ) : NavDirections {
    /**
     * The single payload; cardDetails, arguments, equality, hashing, toString, copy and component1
     * all read this field.
     */
    private val details: SecondaryCardModel = cardDetails

    /**
     * Returns the stored model and also advances flowState from flowCounter, modulo 128.
     */
    val cardDetails: SecondaryCardModel
        get() {
            val step = flowCounter + 93
            flowState = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            return details
        }

    /**
     * Fixed navigation action resource id; the getter also writes flowCounter twice from
     * flowState.
     */
    override val actionId: Int = R.id.addGenderFragment_to_addContactFragment
        get() {
            val state = flowState
            val entry = state + 29
            flowCounter = entry % 128
            val value = field
            val exit = state + 21
            flowCounter = exit % 128
            if (exit % 2 != 0) {
                throw NullPointerException()
            }
            return value
        }

    /**
     * A new Bundle is built on each call. Parcelable is checked first, so a model type
     * implementing both interfaces goes through putParcelable. If neither interface applies, an
     * UnsupportedOperationException is thrown whose message begins with the model's class name.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(SecondaryCardModel::class.java)) {
                val step = flowState + 115
                flowCounter = step % 128
                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                // The key length is 10 plus the sign of the zoom controls timeout: a positive
                // timeout gives 11, zero gives 10.
                val keyLength = (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 10
                // The cast to Parcelable holds because the branch condition has just confirmed the
                // type is assignable.
                result.putParcelable(decodeString(keyLength, charArrayOf()).intern(), details as Parcelable)
                return result
            }
            if (Serializable::class.java.isAssignableFrom(SecondaryCardModel::class.java)) {
                val step = flowCounter + 67
                flowState = step % 128
                val key: String
                // The parity of step picks the key length: combineMeasuredStates ORs its
                // arguments, so 29 % 1 gives 0 on even steps and 11 - 0 gives 11 on odd steps.
                if (step % 2 == 0) {
                    key = decodeString(29 % View.combineMeasuredStates(1, 1), charArrayOf())
                } else {
                    key = decodeString(11 - View.combineMeasuredStates(0, 0), charArrayOf())
                }
                result.putSerializable(key.intern(), details as Serializable)
                return result
            }
            throw UnsupportedOperationException(
                    SecondaryCardModel::class.java.name
                            + decodeString(-16777154 - Color.rgb(0, 0, 0), charArrayOf()).intern())
        }

    override fun toString(): String {
            val model = details
            val length = PointF.length(0.0F, 0.0F)
            // PointF.length(0, 0) is 0, so the prefix length is always 50.
            val prefixLength = (if (length > 0.0F) 1 else if (length == 0.0F) 0 else -1) + 50
            val prefix = decodeString(prefixLength, charArrayOf()).intern()
            val suffixLength = 1 - TextUtils.indexOf("", "")
            // The text is the decoded prefix, then the model's own toString, then a suffix decoded
            // from two characters.
            val text = prefix + model + decodeString(suffixLength, charArrayOf('\ue560', '\ue4c2')).intern()
            val step = flowState + 53
            flowCounter = step % 128
            if (step % 2 != 0) {
                val overflow = 64 / 0
            }
            return text
    }

    /**
     * Delegates to details, so two directions with equal models hash alike, matching equals, which
     * compares details.
     */
    override fun hashCode(): Int {
            val entry = flowCounter + 47
            flowState = entry % 128
            val hash = details.hashCode()
            val exit = flowState + 43
            flowCounter = exit % 128
            if (exit % 2 != 0) {
                throw NullPointerException()
            }
            return hash
    }

    override fun equals(other: Any?): Boolean {
            val step = flowCounter + 61
            flowState = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            var result = true
            // Identity is a shortcut to true; a different type is always unequal.
            if (this === other) {
                  return true
            }
            if (other !is AddGenderFragmentToAddContactFragment) {
                  return false
            }
            if (details != other.details) {
                  val mismatch = flowState + 29
                  flowCounter = mismatch % 128
                  if (mismatch % 2 == 0) {
                        result = false
                  }
            }
            return result
    }

    /**
     * Builds a new instance, reusing the current model unless another is given; this instance is
     * left unchanged.
     */
    fun copy(cardDetails: SecondaryCardModel = details): AddGenderFragmentToAddContactFragment {
            val copied = AddGenderFragmentToAddContactFragment(cardDetails)
            val step = flowCounter + 105
            flowState = step % 128
            return copied
    }

    /**
     * Allows destructuring, as in val (model) = directions; it returns the stored model.
     */
    operator fun component1(): SecondaryCardModel {
            val entry = flowState + 47
            val counter = entry % 128
            flowCounter = counter
            val model = details
            val exit = counter + 111
            flowState = exit % 128
            if (exit % 2 == 0) {
                throw NullPointerException()
            }
            return model
    }

    /**
     * This state is static, so calls on any instance update the same counters.
     */
    private companion object {
        /**
         * The byte table that methodName subtracts from while building names.
         */
        private val methodNameData: ByteArray? = byteArrayOf()
        private val methodNameSeed = 74
        /**
         * decodeCounter and decodeState are kept modulo 128 by decodeString, as flowCounter and
         * flowState are by the other members.
         */
        private var decodeCounter = 0
        private var decodeState = 1
        private var flowCounter = 0
        private var flowState = 1
        /**
         * These four 16-bit constants are the round keys mixed into each half-round of
         * decodeString.
         */
        private val secondRoundKey = '\ufe5b'
        private val secondRoundSubKey = '\u4641'
        private val firstRoundKey = '\ucc25'
        private val firstRoundSubKey = '\u589c'

        // Decodes an encoded string of the given length, two characters per block over 16 rounds.
        private fun decodeString(length: Int, encoded: CharArray): String {
            // Position sits in a CounterHolder so the method invoked after each block receives it
            // and can move its index. Nothing else here changes index, so the outer loop
            // progresses only through that call.
            val position = CounterHolder()
            // Decoded has the same size as encoded, so the final String takes only its first
            // length characters, and length must not exceed encoded.size.
            val decoded = CharArray(encoded.size)
            position.index = 0
            val block = CharArray(2)
            val entry = decodeCounter + 109
            decodeState = entry % 128
            // Blocks are read two characters at a time, so encoded must have an even size or index
            // + 1 runs past the end.
            while (position.index < encoded.size) {
                val step = decodeCounter + 57
                decodeState = step % 128
                block[0] = encoded[position.index]
                block[1] = encoded[position.index + 1]
                // The running sum starts at 58224 and drops by 40503 after each round, e.g. 17721
                // after the first.
                var sum = 58224
                var round = 0
                while (round < 16) {
                    val roundStep = decodeState + 41
                    decodeCounter = roundStep % 128
                    val right = block[1]
                    val left = block[0]
                    // The left half plus sum is XORed with the left half shifted left by 4 plus
                    // the masked first key, then passed with the right half to the resolved
                    // method.
                    val mixedLeft = (left.code + sum) xor
                            ((left.code shl 4) + ((firstRoundKey.code.toLong() xor 0x6ca76092893fc2dL).toInt() and 0xFFFF))
                    val shiftedLeft = left.code ushr 5
                    val firstSubKey = firstRoundSubKey
                    val newRight: Char
                    try {
                        // A cached Method is looked up by id. Only on a miss is it resolved from
                        // values derived from platform calls and then invoked statically with four
                        // int arguments.
                        var method = MethodLookup.getCached(-1840227751)
                        if (method == null) {
                            val minVolume = AudioTrack.getMinVolume()
                            val first = 392 - (if (minVolume > 0.0F) 1 else if (minVolume == 0.0F) 0 else -1)
                            val second = Color.argb(0, 0, 0, 0) + 10
                            val third = ((ViewConfiguration.getTapTimeout() shr 16) + 52783).toChar()
                            val zero: Byte = 0
                            val one = (zero + 1).toByte()
                            method = MethodLookup.resolve(first, second, third, 742145991, false,
                                    methodName(zero.toShort(), one.toInt(), (one - 1).toByte().toInt()),
                                    arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE))
                        }
                        newRight = (method as Method).invoke(null, right.code, mixedLeft, shiftedLeft, firstSubKey.code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps an exception from the target in
                        // InvocationTargetException; rethrowing the cause surfaces the target's
                        // own exception.
                        throw e.cause ?: e
                    }
                    // The right half is replaced before the second half-round, so mixedRight uses
                    // the new value; swapping these steps changes every output character.
                    block[1] = newRight
                    val currentLeft = block[0]
                    val mixedRight = (newRight.code + sum) xor
                            ((newRight.code shl 4) + ((secondRoundKey.code.toLong() xor 0x6ca76092893fc2dL).toInt() and 0xFFFF))
                    val shiftedRight = newRight.code ushr 5
                    val secondSubKey = secondRoundSubKey
                    val newLeft: Char
                    try {
                        var method = MethodLookup.getCached(-1840227751)
                        if (method == null) {
                            val first = 391 - KeyEvent.getModifierMetaStateMask().toByte()
                            val maxVolume = AudioTrack.getMaxVolume()
                            val second = 11 - (if (maxVolume > 0.0F) 1 else if (maxVolume == 0.0F) 0 else -1)
                            val third = (((android.os.Process.getThreadPriority(0) + 20) shr 6) + 52783).toChar()
                            val zero: Byte = 0
                            val one = (zero + 1).toByte()
                            method = MethodLookup.resolve(first, second, third, 742145991, false,
                                    methodName(zero.toShort(), one.toInt(), (one - 1).toByte().toInt()),
                                    arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE))
                        }
                        newLeft = (method as Method).invoke(null, currentLeft.code, mixedRight, shiftedRight, secondSubKey.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The left half is updated and the sum is decreased once per round, after both
                    // halves are done.
                    block[0] = newLeft
                    sum -= 40503
                    round++
                }
                // After 16 rounds, the block is written back at the same two positions it was read
                // from.
                decoded[position.index] = block[0]
                decoded[position.index + 1] = block[1]
                try {
                    // Resolves a second method the same way, which takes two objects; position is
                    // passed as both.
                    var method = MethodLookup.getCached(874239138)
                    if (method == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        val first = (if (maxVolume > 0.0F) 1 else if (maxVolume == 0.0F) 0 else -1) + 407
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        val second = (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 7
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        val third = (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1).toChar()
                        val zero: Byte = 0
                        val same = zero
                        method = MethodLookup.resolve(first, second, third, -1971867332, false,
                                methodName(zero.toShort(), same.toInt(), same.toInt()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, position, position)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // This is the only place the requested length is applied; the characters past it are
            // dropped.
            return String(decoded, 0, length)
        }

        // Builds the name of a reflectively resolved method from the encoded byte table.
        private fun methodName(offset: Short, seed: Int, size: Int): String {
            // The starting byte is 121 minus three times seed. Each later byte is the previous
            // value minus the next table entry, and the array holds 1 - 3 * size bytes.
            var value = 121 - seed * 3
            val data = methodNameData
            var index = 4 - offset * 3
            val scaledSize = size * 3
            val bytes = ByteArray(1 - scaledSize)
            val last = 0 - scaledSize
            var position: Int
            if (data == null) {
                value = -value + last
                index++
                position = 0
            } else {
                position = 0
            }
            while (true) {
                bytes[position] = value.toByte()
                val next = position + 1
                // The loop ends after writing the byte at index last, which equals -3 * size.
                if (position == last) {
                    // ISO-8859-1 maps each byte to exactly one character.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                value = -data!![index] + value
                index++
                position = next
            }
        }
    }
  }

  /**
   * The only public way to create these directions.
   */
  companion object {
    fun addGenderFragmentToAddContactFragment(cardDetails: SecondaryCardModel): NavDirections {
            // Returns the private implementation typed as NavDirections, so callers can navigate
            // without access to the concrete class.
            return AddGenderFragmentToAddContactFragment(cardDetails) as NavDirections
    }
  }
}
