/*
 * Builds the navigation step from the choose-credit-card screen to the professional-details
 * screen, carrying one ApiDataModel. The public companion factory wraps the model in a private
 * NavDirections data class. That class puts the model in a Bundle as a Parcelable or a
 * Serializable, under a key produced by decrypt. decrypt permutes the chars, then rewrites each
 * char after a four-char header through a method looked up with MethodLookup, caching it on first
 * use. A second looked-up method is called with the permuter between chars.
 */
package app.com.brd.ui.account.cardmanagement.requestcreditcard.choosecreditcard

import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.navigation.NavDirections
import app.com.brd.R
import app.com.brd.ui.account.cardmanagement.requestcreditcard.ApiDataModel
import app.reflect.CharPermuter
import reflect.MethodLookup
import java.io.Serializable
import java.lang.reflect.Method
import kotlin.math.sign

/**
 * The private constructor means callers only reach the action through the companion factory.
 */
class ChooseCreditCardFragmentDirections private constructor() {
  private data class ActionChooseCreditCardFragmentToProfessionalDetailsFragment(
    val `data`: ApiDataModel
  ) : NavDirections {
    override val actionId: Int = R.id.action_chooseCreditCardFragment_to_professionalDetailsFragment

    /**
     * Builds a new Bundle on each read, choosing the branch by checking ApiDataModel's type at
     * runtime; Parcelable is tested first, so a type that is both is stored as a Parcelable.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ApiDataModel::class.java)) {
          result.putParcelable(
            decrypt(SystemClock.elapsedRealtime().sign - 1, charArrayOf()).intern(),
            this.data as Parcelable
          )
        } else if(Serializable::class.java.isAssignableFrom(ApiDataModel::class.java)) {
          result.putSerializable(
            decrypt(ExpandableListView.getPackedPositionForChild(0, 0).sign + 1, charArrayOf()).intern(),
            this.data as Serializable
          )
        } else {
          // Neither interface matches, so the class name is joined with a decoded text and thrown.
          throw UnsupportedOperationException(ApiDataModel::class.java.name +
              decrypt(TextUtils.indexOf("", '0', 0, 0) + 1, charArrayOf()).intern())
        }
        return result
      }

    override fun toString(): String {
      val prefix = decrypt(-1 - ExpandableListView.getPackedPositionForChild(0, 0).sign, charArrayOf()).intern()
      val suffix = decrypt(View.MeasureSpec.getMode(0), charArrayOf()).intern()
      return prefix + data + suffix
    }

    private companion object {
      private val NAME_BYTES = byteArrayOf()
      /**
       * Used twice: XORed with a second constant to seed the permutation, and passed unchanged as
       * the third argument to the unmask method.
       */
      private const val CIPHER_KEY = 1527569499169400150L

      /**
       * Decodes an obfuscated string: the chars are permuted, then each one after the
       * four-char header is unmasked through a reflectively resolved helper.
       */
      private fun decrypt(offset: Int, encrypted: CharArray): String {
        val permuter = CharPermuter()
        val chars = CharPermuter.permute(CIPHER_KEY xor 0xda446ec43d8e9a58uL.toLong(), encrypted, offset)
        // Starting at 4 skips the header; chars 0 to 3 only act as the XOR mask, e.g. index 6 is
        // XORed with chars[2].
        permuter.index = 4
        // Nothing in the loop body changes permuter.index except the call on the second looked-up
        // method, so the loop ends only if that call moves it.
        while (permuter.index < chars.size) {
          // Position counts from 0 at the first char after the header.
          permuter.position = permuter.index - 4
          val current = permuter.index
          val masked = (chars[permuter.index].code xor chars[permuter.index % 4].code).toLong()
          val position = permuter.position.toLong()
          val key = CIPHER_KEY
          try {
            var unmask = MethodLookup.getCached(-212998403)
            if (unmask == null) {
              unmask = MethodLookup.resolve(
                (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 106,
                7 - ViewConfiguration.getGlobalActionKeyTimeout().sign,
                ((ViewConfiguration.getScrollBarSize() shr 8) + 53785).toChar(),
                1294041955,
                false,
                decodeName(0, 0, 0),
                arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java)
              )
            }
            // Writing back in place is fine because the mask reads only chars 0 to 3, which this
            // loop never changes.
            chars[current] = (unmask as Method).invoke(null, masked, position, key) as Char
          } catch (e: Throwable) {
            // Rethrows the cause so that an exception thrown inside the invoked method surfaces
            // instead of its reflection wrapper.
            throw e.cause ?: e
          }
          try {
            var advance = MethodLookup.getCached(1863778244)
            if (advance == null) {
              advance = MethodLookup.resolve(
                ExpandableListView.getPackedPositionType(0L) + 60,
                (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 6,
                (Color.argb(0, 0, 0, 0) + 43249).toChar(),
                -780494246,
                false,
                "",
                arrayOf<Class<*>>(Any::class.java, Any::class.java)
              )
            }
            (advance as Method).invoke(null, permuter, permuter)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        }
        // Drops the four header chars from the result.
        return String(chars, 4, chars.size - 4)
      }

      // Builds the helper method's name from NAME_BYTES, one byte per char.
      private fun decodeName(lengthKey: Int, valueKey: Int, indexKey: Int): String {
        // The array holds 1 - 2*lengthKey bytes, and each byte after the first is the previous one
        // minus NAME_BYTES[index]. With lengthKey 0, as called here, the loop writes one byte and
        // breaks, so NAME_BYTES is never read.
        var index = 4 - indexKey * 3
        val doubled = lengthKey * 2
        var value = 67 - valueKey * 2
        val bytes = ByteArray(1 - doubled)
        val last = 0 - doubled
        var i = 0
        while (true) {
          bytes[i] = value.toByte()
          if (i == last) {
            break
          }
          i++
          value += -NAME_BYTES[index]
          index++
        }
        // Masking with 0xff maps each signed byte to a char from 0 to 255.
        return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
      }
    }
  }

  companion object {
    fun actionChooseCreditCardFragmentToProfessionalDetailsFragment(`data`: ApiDataModel):
        NavDirections = ActionChooseCreditCardFragmentToProfessionalDetailsFragment(data)
  }
}
