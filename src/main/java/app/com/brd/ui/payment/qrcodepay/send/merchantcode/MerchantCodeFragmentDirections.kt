/*
 * Builds navigation actions for leaving the merchant code screen: one action carries a QRPayModel
 * as its only argument, and the rest forward their arguments to MainActivityNavigationDirections.
 * The private action builds its Bundle on each read of arguments and picks Parcelable or
 * Serializable storage from QRPayModel's type. The argument key, the toString text and the error
 * suffix all come from decryptString, which runs sixteen Feistel rounds over packed int pairs
 * using keys from transformKeys. Helper methods are fetched from ReflectionCache by id and
 * resolved only on a miss, and tokenFor builds one string argument for that resolution.
 */
package app.com.brd.ui.payment.qrcodepay.send.merchantcode

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.com.brd.MainActivityNavigationDirections
import app.com.brd.R
import app.com.brd.ui.components.pin.PINModel
import app.com.brd.ui.outside.qrpay.QRPayModel
import cipher.BlockState
import cipher.ReflectionCache
import com.veldarex.shared.components.datepicker.DateOption
import java.io.Serializable
import java.lang.reflect.Method

/**
 * The private constructor leaves the companion's factory functions as the only entry point, and no
 * instance is ever made.
 */
class MerchantCodeFragmentDirections private constructor() {
  private data class ActionTillCodeFragmentToAmountCommentP2PQrFragment(
    public val payModel: QRPayModel
  ) : NavDirections {
    override val actionId: Int = R.id.action_tillCodeFragment_to_amountCommentP2PQrFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The check is made on the class, not on the value, so every call takes the same branch. A
        // QRPayModel that is neither Parcelable nor Serializable makes every read of arguments
        // throw.
        if (Parcelable::class.java.isAssignableFrom(QRPayModel::class.java)) {
          result.putParcelable(decryptString(9, intArrayOf()).intern(), this.payModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(QRPayModel::class.java)) {
          result.putSerializable(decryptString(9, intArrayOf()).intern(), this.payModel as Serializable)
        } else {
          throw UnsupportedOperationException(QRPayModel::class.java.name + decryptString(62, intArrayOf()).intern())
        }
        return result
      }

    override fun toString(): String =
        decryptString(60, intArrayOf()).intern() + payModel +
            decryptString(1, intArrayOf(-1527107932, 1055198816)).intern()

    private companion object {
      private val tokenBytes = byteArrayOf()
      private val keyTable = intArrayOf()

      // Rethrows the cause of a failed reflective call, or the failure itself when it has none.
      private inline fun <T> unwrapCause(block: () -> T): T =
          try {
            block()
          } catch (e: Throwable) {
            throw e.cause ?: e
          }

      // Returns a new array of the same size. Each entry is the key passed through a static Int
      // method that is looked up in ReflectionCache by id and resolved only when the cache has
      // none.
      private fun transformKeys(table: IntArray): IntArray {
        val result = IntArray(table.size)
        for (i in table.indices) {
          result[i] = unwrapCause {
            val method = (ReflectionCache.get(-642622809)
                ?: ReflectionCache.resolve(511, 3, 37198.toChar(), 1742618425, false,
                    tokenFor(0, 0, -1), arrayOf<Class<*>>(Int::class.java))) as Method
            method.invoke(null, table[i]) as Int
          }
        }
        return result
      }

      // Reads data as pairs of ints, so data must have an even size. Keys needs at least 18
      // entries: the rounds use keys[0] to keys[15], and the final step uses keys[16] and
      // keys[17]. Only the first length chars are returned.
      private fun decryptString(length: Int, data: IntArray): String {
        val state = BlockState()
        val block = CharArray(4)
        val chars = CharArray(data.size * 2)
        // The key table is transformed twice; the first pass only gives the size.
        val keyCount = transformKeys(keyTable).size
        val keys = IntArray(keyCount)
        System.arraycopy(transformKeys(keyTable), 0, keys, 0, keyCount)
        state.index = 0
        while (state.index < data.size) {
          // Each int is split into its high and low 16 bits, and the next lines rebuild the same
          // int from them. For example, 0x00010002 gives chars 0x0001 and 0x0002, and the halves
          // rejoin as 0x00010002.
          block[0] = (data[state.index] shr 16).toChar()
          block[1] = data[state.index].toChar()
          block[2] = (data[state.index + 1] shr 16).toChar()
          block[3] = data[state.index + 1].toChar()
          state.left = (block[0].code shl 16) + block[1].code
          state.right = (block[2].code shl 16) + block[3].code
          BlockState.permuteKeys(keys)
          // Sixteen Feistel rounds over the two halves.
          for (round in 0 until 16) {
            state.left = state.left xor keys[round]
            val mixed = BlockState.roundFunction(state.left)
            // The new right half comes from a method resolved by reflection, which is given the
            // state and the round function's output. The halves then trade places.
            val next = unwrapCause {
              val method = (ReflectionCache.get(1115630962)
                  ?: ReflectionCache.resolve(535, 3, '\u0000', -65845012, false,
                      tokenFor(1, 0, -1),
                      arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java))) as Method
              method.invoke(null, state, mixed, state, state) as Int
            }
            state.left = state.right
            state.right = next
          }
          // After the last round the halves are swapped back before the two remaining keys are
          // applied.
          val swapped = state.left
          state.left = state.right
          state.right = swapped
          state.right = state.right xor keys[16]
          state.left = state.left xor keys[17]
          // ushr keeps the high half unsigned when the result is split back into chars.
          block[0] = (state.left ushr 16).toChar()
          block[1] = state.left.toChar()
          block[2] = (state.right ushr 16).toChar()
          block[3] = state.right.toChar()
          BlockState.permuteKeys(keys)
          // A block at index i fills chars 2i to 2i+3, so the data.size * 2 buffer holds four
          // chars for every pair of ints.
          chars[state.index * 2] = block[0]
          chars[state.index * 2 + 1] = block[1]
          chars[state.index * 2 + 2] = block[2]
          chars[state.index * 2 + 3] = block[3]
          // Moves the state on to the next block.
          unwrapCause {
            val method = (ReflectionCache.get(-286704317)
                ?: ReflectionCache.resolve(24, 6, 10249.toChar(), 1350916317, false, "",
                    arrayOf<Class<*>>(Any::class.java, Any::class.java))) as Method
            method.invoke(null, state, state)
          }
        }
        return String(chars, 0, length)
      }

      // Builds count * 2 + 1 bytes, starting from seed + 100 and adding one source byte per step.
      // For example, seed 1 with count 0 gives the single byte 101 and never reads tokenBytes.
      private fun tokenFor(seed: Int, count: Int, offset: Int): String {
        var position = offset + 4
        var value = seed + 100
        val source = tokenBytes
        val last = count * 2
        val bytes = ByteArray(last + 1)
        var i = 0
        while (true) {
          bytes[i] = value.toByte()
          if (i == last) {
            // Each byte becomes one character with a zero high byte.
            return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
          }
          i++
          position++
          value += source[position]
        }
      }
    }
  }

  companion object {
    /**
     * Wraps payModel in the private action so callers see only the NavDirections interface.
     */
    fun actionTillCodeFragmentToAmountCommentP2PQrFragment(payModel: QRPayModel): NavDirections =
        MerchantCodeFragmentDirections.ActionTillCodeFragmentToAmountCommentP2PQrFragment(payModel)

    /**
     * Forwards to the activity-wide action and passes the default values through unchanged.
     */
    fun actionGlobalAmountCommentFragment(
      amountAttr: String,
      categoryIdCS: String? = null,
      showWarning: Boolean = false,
      title: String? = null,
      disableCategory: Boolean = false
    ): NavDirections = MainActivityNavigationDirections.actionGlobalAmountCommentFragment(amountAttr,
        categoryIdCS, showWarning, title, disableCategory)

    fun actionGlobalDatePickerFragment(option: DateOption): NavDirections =
        MainActivityNavigationDirections.actionGlobalDatePickerFragment(option)

    fun actionGlobalPinFragment(pinModel: PINModel): NavDirections =
        MainActivityNavigationDirections.actionGlobalPinFragment(pinModel)

    fun actionGlobalSingleDatePickerFragment(option: DateOption? = null): NavDirections =
        MainActivityNavigationDirections.actionGlobalSingleDatePickerFragment(option)

    fun actionGlobalBancaTNCFragment(): NavDirections =
        MainActivityNavigationDirections.actionGlobalBancaTNCFragment()
  }
}
