/*
 * Builds the navigation action that carries a TransferWithinAccountModel from the
 * accounts-selection screen to the review screen. Callers get it through the outer companion
 * factory, which returns the private data class typed only as NavDirections. When navigation reads
 * arguments, the model is stored in a Bundle as a Parcelable or a Serializable, whichever its
 * class implements. Bundle keys and toString text are produced at run time by decode, which uses
 * reflectively resolved methods and, in one case, nameFor.
 */
package app.com.brd.ui.payment.transferwiztosource.selection

import android.os.Bundle
import android.os.Parcelable
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.navigation.NavDirections
import app.com.brd.R
import app.com.brd.ui.account.transferwithinmyacounts.TransferWithinAccountModel
import app.reflect.CharPermuter
import reflect.MethodLookup
import java.io.Serializable
import java.lang.reflect.Method

/**
 * The private constructor means this class is only a namespace for the companion factory and is
 * never instantiated.
 */
class AccountsSelectionFragmentDirections private constructor() {
  /**
   * Being a data class gives equals and hashCode based on the carried model.
   */
  private data class ActionAccountsSelectionFragmentToReviewWizToSourceFragment(
    val transferWithinAccountModel: TransferWithinAccountModel
  ) : NavDirections {
    override val actionId: Int = R.id.action_accountsSelectionFragment_to_reviewWizToSourceFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // Parcelable is checked first, so a model implementing both interfaces is stored as a
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(TransferWithinAccountModel::class.java)) {
          val seed = 1 - SystemClock.elapsedRealtime().compareTo(0L)
          result.putParcelable(decode(seed, charArrayOf()).intern(), this.transferWithinAccountModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TransferWithinAccountModel::class.java)) {
          val seed = -1 - MotionEvent.axisFromString("")
          result.putSerializable(decode(seed, charArrayOf()).intern(), this.transferWithinAccountModel as Serializable)
        } else {
          val seed = View.resolveSizeAndState(0, 0, 0)
          throw UnsupportedOperationException(TransferWithinAccountModel::class.java.name +
              decode(seed, charArrayOf()).intern())
        }
        return result
      }

    override fun toString(): String {
      val prefix = decode(1 - SystemClock.elapsedRealtime().compareTo(0L), charArrayOf()).intern()
      // The model's own toString is placed between a decoded prefix and suffix.
      val builder = StringBuilder(prefix).append(transferWithinAccountModel)
      val suffix = decode(1 - SystemClock.elapsedRealtimeNanos().compareTo(0L), charArrayOf()).intern()
      return builder.append(suffix).toString()
    }

    companion object {
      private val NAME_TABLE = byteArrayOf()
      private const val STRING_KEY = -2971596345662896970L

      // Decodes an obfuscated string; each character is unscrambled by reflectively resolved methods.
      private fun decode(seed: Int, encoded: CharArray): String {
        val state = CharPermuter()
        // The key passed to permute is STRING_KEY XORed with a fixed constant, and the input array
        // is permuted before any per-character step.
        val chars = CharPermuter.permute(STRING_KEY xor 0xda446ec43d8e9a58uL.toLong(), encoded, seed)
        state.position = 4
        // The first four characters of the permuted array act as a repeating key for the rest, and
        // the returned string omits them.
        while (state.position < chars.size) {
          state.offset = state.position - 4
          val index = state.position
          val mixed = (chars[index].code xor chars[index % 4].code).toLong()
          val offset = state.offset.toLong()
          try {
            // Both reflective methods are looked up by numeric id first and resolved only when
            // that lookup returns null.
            var unscramble: Any? = MethodLookup.cached(-212998403)
            if (unscramble == null) {
              val first = View.resolveSizeAndState(0, 0, 0) + 106
              val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
              val second = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 6
              val third = (53785 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar()
              val zero: Byte = 0
              val minusOne = (zero - 1).toByte()
              unscramble = MethodLookup.resolve(first, second, third, 1294041955, false,
                  nameFor(zero.toInt(), minusOne.toShort(), (minusOne + 1).toByte().toInt()),
                  arrayOf<Class<*>>(Long::class.javaPrimitiveType!!, Long::class.javaPrimitiveType!!,
                      Long::class.javaPrimitiveType!!))
            }
            chars[index] = (unscramble as Method).invoke(null, mixed, offset, STRING_KEY) as Char

            var advance: Any? = MethodLookup.cached(1863778244)
            if (advance == null) {
              val first = 60 - (Process.myTid() shr 22)
              val packed = ExpandableListView.getPackedPositionForGroup(0)
              val second = 6 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1)
              advance = MethodLookup.resolve(first, second,
                  (43249 - TextUtils.getOffsetAfter("", 0)).toChar(), -780494246, false, "",
                  arrayOf<Class<*>>(Any::class.java, Any::class.java))
            }
            (advance as Method).invoke(null, state, state)
          } catch (e: Throwable) {
            // A reflective invoke wraps the target's exception, so the cause is rethrown when one
            // exists.
            throw e.cause ?: e
          }
        }
        return String(chars, 4, chars.size - 4)
      }

      // Builds a method name from the byte table, one byte per character.
      private fun nameFor(count: Int, start: Short, seed: Int): String {
        val table = NAME_TABLE
        // With count 0, as decode passes it, length is 1, so one byte is written and the method
        // returns before it reads the table.
        val length = count * 2 + 1
        var index = start + 4
        var value = seed * 4 + 67
        val out = ByteArray(length)
        var written = 0
        while (true) {
          val next = written + 1
          out[written] = value.toByte()
          if (next == length) {
            return String(CharArray(length) { (out[it].toInt() and 0xff).toChar() })
          }
          index++
          value += table[index]
          written = next
        }
      }
    }
  }

  companion object {
    fun actionAccountsSelectionFragmentToReviewWizToSourceFragment(transferWithinAccountModel:
        TransferWithinAccountModel): NavDirections =
        ActionAccountsSelectionFragmentToReviewWizToSourceFragment(transferWithinAccountModel)
  }
}
