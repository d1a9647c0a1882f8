/*
 * Builds the navigation action from the pay screen to the review screen for donations and zakat,
 * carrying a PayDonationsAndZakatModel. Callers go through the outer companion factory, which
 * wraps the model in a private NavDirections data class, and the navigation component then reads
 * its actionId and arguments. Each string the action needs (the bundle key, the error text and the
 * toString parts) is produced at run time by decrypt. decrypt runs a 16-round block cipher over
 * int data and resolves its key, round and step helpers reflectively through MethodRegistry, using
 * names built by methodName.
 */
package app.com.brd.ui.payment.donationsandzakat.pay

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.os.Process
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.navigation.NavDirections
import app.com.brd.R
import app.com.brd.ui.payment.donationsandzakat.custommodel.PayDonationsAndZakatModel
import cipher.BlockCipherState
import cipher.MethodRegistry
import java.io.Serializable
import java.lang.reflect.Method

/**
 * The private constructor leaves the companion factory as the only way to get a direction.
 */
class PayDonationsAndZakatFragmentDirections private constructor() {
  /**
   * As a data class, two directions are equal exactly when their models are equal.
   */
  private data class PayDonationsAndZakatFragmentToReviewDonationsAndZakatFragment(
    val payDonationsAndZakatModel: PayDonationsAndZakatModel
  ) : NavDirections {
    override val actionId: Int get() = R.id.payDonationsAndZakatFragment_to_reviewDonationsAndZakatFragment

    @Suppress("unchecked_cast")
    override val arguments: Bundle get() {
      val result = Bundle()
      // The branch is chosen by checking the model's class at run time, and Parcelable is tested
      // first, so a model that is both is stored as a Parcelable.
      if (Parcelable::class.java.isAssignableFrom(PayDonationsAndZakatModel::class.java)) {
        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        val out = arrayOfNulls<Any>(1)
        decrypt(26 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
            intArrayOf(), out)
        result.putParcelable((out[0] as String).intern(),
            this.payDonationsAndZakatModel as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(PayDonationsAndZakatModel::class.java)) {
        val out = arrayOfNulls<Any>(1)
        decrypt(Drawable.resolveOpacity(0, 0) + 25, intArrayOf(), out)
        result.putSerializable((out[0] as String).intern(),
            this.payDonationsAndZakatModel as Serializable)
      } else {
        val out = arrayOfNulls<Any>(1)
        // This branch only runs when the model is neither Parcelable nor Serializable, and it
        // throws with the class name followed by the decrypted text instead of returning a bundle.
        decrypt(61 - TextUtils.lastIndexOf("", '0', 0, 0), intArrayOf(), out)
        throw UnsupportedOperationException(PayDonationsAndZakatModel::class.java.getName() +
            (out[0] as String).intern())
      }
      return result
    }

    override fun toString(): String {
      val model = this.payDonationsAndZakatModel
      val prefixOut = arrayOfNulls<Any>(1)
      // The prefix and the suffix below are decrypted separately and placed around the model's own
      // toString.
      decrypt(88 - View.MeasureSpec.getSize(0), intArrayOf(), prefixOut)
      val builder = StringBuilder((prefixOut[0] as String).intern()).append(model)
      val suffixOut = arrayOfNulls<Any>(1)
      // Two data ints fill one four-character block, which is then cut to the requested length.
      decrypt((Process.myPid() shr 22) + 1, intArrayOf(281883824, -627102155), suffixOut)
      return builder.append((suffixOut[0] as String).intern()).toString()
    }

    companion object {
      private const val NAME_SEED = 151
      private val NAME_BYTES = byteArrayOf()
      private val KEY = intArrayOf()

      /** Turns [data] into a string of [length] characters through a 16-round block cipher and stores it in `out[0]`. */
      private fun decrypt(length: Int, data: IntArray, out: Array<Any?>) {
        val state = BlockCipherState()
        val block = CharArray(4)
        // Each int of data yields two characters, so two ints give four characters; length must
        // not exceed this size.
        val chars = CharArray(data.size * 2)

        // Derive the round keys from the base key.
        var firstKey = KEY
        val firstExpanded = IntArray(firstKey.size)
        // Each KEY entry is passed through the method cached under the same id as in the second
        // loop; the lookup is tried first, and loadMethod only runs when it returns null.
        for (i in firstKey.indices) {
          val value: Int
          try {
            val args = arrayOf<Any?>(firstKey[i])
            var method: Any? = MethodRegistry.cachedMethod(-642622809)
            if (method == null) {
              val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
              method = MethodRegistry.loadMethod(
                  (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 511,
                  View.MeasureSpec.getMode(0) + 3,
                  ((Process.myTid() shr 22) + 37198).toChar(),
                  1742618425, false, methodName(0, 0, 0),
                  arrayOf<Class<*>>(Int::class.java))
            }
            value = (method as Method).invoke(null, *args) as Int
          } catch (e: Throwable) {
            // Method.invoke wraps what the target throws in InvocationTargetException, so the
            // cause is rethrown to surface the real error.
            throw e.cause ?: e
          }
          firstExpanded[i] = value
        }
        firstKey = firstExpanded

        val subkeys = IntArray(firstKey.size)
        var secondKey = KEY
        val secondExpanded = IntArray(secondKey.size)
        for (i in secondKey.indices) {
          val value: Int
          try {
            val args = arrayOf<Any?>(secondKey[i])
            var method: Any? = MethodRegistry.cachedMethod(-642622809)
            if (method == null) {
              val elapsedCpuTime = Process.getElapsedCpuTime()
              method = MethodRegistry.loadMethod(
                  (ViewConfiguration.getPressedStateDuration() shr 16) + 511,
                  4 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1),
                  ((ViewConfiguration.getWindowTouchSlop() shr 8) + 37198).toChar(),
                  1742618425, false, methodName(0, 0, 0),
                  arrayOf<Class<*>>(Int::class.java))
            }
            value = (method as Method).invoke(null, *args) as Int
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          secondExpanded[i] = value
        }
        secondKey = secondExpanded
        // subkeys gets the expanded copy of the second pass; rounds read indices 0 to 15, and the
        // final step reads 16 and 17, so at least 18 entries are needed.
        System.arraycopy(secondKey, 0, subkeys, 0, firstKey.size)

        state.index = 0
        // No line in this method changes state.index, so the loop only advances if the method
        // invoked with the state at the end of each block updates it.
        while (state.index < data.size) {
          // Each int is split into a high and a low 16-bit char and rebuilt below, so left equals
          // data[index]; for example, 0x00010002 gives the chars 1 and 2 and rebuilds to
          // 0x00010002.
          block[0] = (data[state.index] shr 16).toChar()
          block[1] = data[state.index].toChar()
          block[2] = (data[state.index + 1] shr 16).toChar()
          block[3] = data[state.index + 1].toChar()
          state.left = (block[0].code shl 16) + block[1].code
          state.right = (block[2].code shl 16) + block[3].code
          BlockCipherState.permuteKey(subkeys)
          // In each round the left half is mixed with that round's subkey, and the reflected
          // call's result becomes the new right half.
          for (round in 0 until 16) {
            state.left = state.left xor subkeys[round]
            val mixed = BlockCipherState.roundFunction(state.left)
            val result: Int
            try {
              val args = arrayOf<Any?>(state, mixed, state, state)
              var method: Any? = MethodRegistry.cachedMethod(1115630962)
              if (method == null) {
                val elapsedCpuTime = Process.getElapsedCpuTime()
                val seedBit = (NAME_SEED and 1).toByte()
                val start = (seedBit - 1).toByte()
                method = MethodRegistry.loadMethod(
                    535 - TextUtils.indexOf("", "", 0),
                    3 - (ViewConfiguration.getLongPressTimeout() shr 16),
                    ((if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) - 1).toChar(),
                    -65845012, false, methodName(seedBit.toInt(), start.toInt(), start),
                    arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java))
              }
              result = (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
            // The halves swap after every round, so the value that was mixed moves to the right.
            state.left = state.right
            state.right = result
          }
          // The swap undoes the exchange from the last round before subkeys 16 and 17 are applied.
          val swap = state.left
          state.left = state.right
          state.right = swap
          state.right = state.right xor subkeys[16]
          state.left = state.left xor subkeys[17]
          // ushr keeps the high char free of sign bits, and toChar keeps the low 16 bits.
          block[0] = (state.left ushr 16).toChar()
          block[1] = state.left.toChar()
          block[2] = (state.right ushr 16).toChar()
          block[3] = state.right.toChar()
          BlockCipherState.permuteKey(subkeys)
          // The block's four chars go to positions index*2 through index*2+3 of the output.
          chars[state.index * 2] = block[0]
          chars[state.index * 2 + 1] = block[1]
          chars[state.index * 2 + 2] = block[2]
          chars[state.index * 2 + 3] = block[3]
          // Move on to the next block.
          try {
            val args = arrayOf<Any?>(state, state)
            var method: Any? = MethodRegistry.cachedMethod(-286704317)
            if (method == null) {
              method = MethodRegistry.loadMethod(
                  Color.green(0) + 24,
                  (ViewConfiguration.getFadingEdgeLength() shr 16) + 6,
                  (10249 - TextUtils.getCapsMode("", 0, 0)).toChar(),
                  1350916317, false, "",
                  arrayOf<Class<*>>(Any::class.java, Any::class.java))
            }
            (method as Method).invoke(null, *args)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        }
        // Only the first length characters become the result, so any trailing characters of the
        // last block are dropped.
        out[0] = String(chars, 0, length)
      }

      /** Builds a method name from [NAME_BYTES]. */
      private fun methodName(offset: Int, start: Int, count: Byte): String {
        // The byte array has 1 - count*3 entries; the first is offset + 100, and each later one
        // adds the next NAME_BYTES entry, read from position 4 - start*2 onward. With count 0, as
        // in the calls here, it holds one byte and NAME_BYTES is never read.
        var position = 3 - start * 2
        val source = NAME_BYTES
        val size = count * 3
        var value = offset + 100
        val bytes = ByteArray(1 - size)
        val last = 0 - size
        var i = -1
        while (true) {
          i++
          bytes[i] = value.toByte()
          position++
          if (i == last) {
            return String(bytes, Charsets.ISO_8859_1)
          }
          value += source[position]
        }
      }
    }
  }

  companion object {
    /**
     * Returns a new direction for each call; the model is stored as given and is only read later
     * when arguments or toString are used.
     */
    fun payDonationsAndZakatFragmentToReviewDonationsAndZakatFragment(payDonationsAndZakatModel: PayDonationsAndZakatModel):
        NavDirections =
        PayDonationsAndZakatFragmentToReviewDonationsAndZakatFragment(payDonationsAndZakatModel)
  }
}
