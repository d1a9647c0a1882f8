/*
 * Supplies the navigation action from the cheque back-image screen to the review screen, carrying
 * one ChequeSession. The public companion factory wraps the session in a private data class that
 * implements NavDirections. Navigation reads actionId and arguments from that class, and the
 * arguments getter stores the session under a key from decodeString. decodeString permutes a char
 * array and then rewrites each char from index 4 onward through methods found by MethodLookup,
 * with buildName supplying one lookup name.
 */
package app.com.brd.ui.account.chequemanagement.digitalchequedeposit.imagedisplay.imageback

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.util.TypedValue
import android.view.ViewConfiguration
import androidx.navigation.NavDirections
import app.com.brd.R
import app.com.brd.ui.account.chequemanagement.digitalchequedeposit.session.ChequeSession
import app.reflect.CharPermuter
import reflect.MethodLookup
import java.io.Serializable
import java.lang.reflect.Method

/**
 * The private constructor leaves the companion factory as the only way to obtain an action.
 */
class FragmentChequeBackDirections private constructor() {
  private data class ActionFragmentChequeBackToReviewChequeFragment(
    public val chequeSession: ChequeSession
  ) : NavDirections {
    public override val actionId: Int = R.id.action_fragmentChequeBack_to_reviewChequeFragment

    /**
     * A new Bundle is built on every read. The Parcelable check runs first, so a session type
     * implementing both interfaces is stored as Parcelable.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ChequeSession::class.java)) {
          result.putParcelable(decodeString(1 - Drawable.resolveOpacity(0, 0), charArrayOf()).intern(), this.chequeSession as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ChequeSession::class.java)) {
          result.putSerializable(decodeString(1 - (ViewConfiguration.getEdgeSlop() shr 16), charArrayOf()).intern(), this.chequeSession as Serializable)
        } else {
          // Reached only when ChequeSession implements neither interface. The message is the class
          // name followed by a decoded suffix.
          throw UnsupportedOperationException(ChequeSession::class.java.name + decodeString(1 - TextUtils.getOffsetBefore("", 0), charArrayOf()).intern())
        }
        return result
      }

    public override fun toString(): String =
      decodeString(-android.os.Process.getGidForName(""), charArrayOf()).intern() + this.chequeSession +
        decodeString(1 - (ViewConfiguration.getScrollDefaultDelay() shr 16), charArrayOf()).intern()

    /**
     * Hashing uses only the session, which matches equals below.
     */
    public override fun hashCode(): Int = this.chequeSession.hashCode()

    public override operator fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionFragmentChequeBackToReviewChequeFragment) return false
      if (this.chequeSession != other.chequeSession) return false
      return true
    }

    private companion object {
      private val NAME_BYTES = byteArrayOf()
      private const val CIPHER_KEY: Long = 4952371533818911915L

      // Decodes an obfuscated string; the per-character step is resolved reflectively.
      private fun decodeString(seed: Int, data: CharArray): String {
        val permuter = CharPermuter()
        // The key passed to permute is fixed: the XOR of two constants. Only the seed and data
        // vary between calls, and the first four chars of the result act as a header.
        val chars = CharPermuter.permute(CIPHER_KEY xor 0xDA446EC43D8E9A58uL.toLong(), data, seed)
        // Decoding starts after the four header chars, which the return value drops.
        permuter.index = 4
        while (permuter.index < chars.size) {
          permuter.offset = permuter.index - 4
          val position = permuter.index
          // Each char is XORed with the header char at index % 4. For example, index 6 pairs with
          // chars[2].
          val mixed = (chars[permuter.index].code xor chars[permuter.index % 4].code).toLong()
          val offset = permuter.offset.toLong()
          val key = CIPHER_KEY
          val decoded: Char
          try {
            // A cached method is tried first. Only on a null result is it resolved, with a
            // signature of three longs.
            var charMethod = MethodLookup.lookup(-212998403)
            if (charMethod == null) {
              charMethod = MethodLookup.resolve(
                ImageFormat.getBitsPerPixel(0) + 107,
                6 - Color.red(0),
                ((ViewConfiguration.getTapTimeout() shr 16) + 53785).toChar(),
                1294041955,
                false,
                buildName(0, 0, 0),
                arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
              )
            }
            decoded = (charMethod as Method).invoke(null, mixed, offset, key) as Char
          } catch (e: Throwable) {
            // The cause of a reflective InvocationTargetException is rethrown, so callers see the
            // underlying error.
            throw e.cause ?: e
          }
          // The decoded char is written back before the advance call.
          chars[position] = decoded
          try {
            var advanceMethod = MethodLookup.lookup(1863778244)
            if (advanceMethod == null) {
              val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
              advanceMethod = MethodLookup.resolve(
                Color.green(0) + 60,
                6 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                (43248 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                -780494246,
                false,
                "",
                arrayOf<Class<*>>(Any::class.java, Any::class.java)
              )
            }
            (advanceMethod as Method).invoke(null, permuter, permuter)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        }
        return String(chars, 4, chars.size - 4)
      }

      // Builds a lookup name from NAME_BYTES; each byte is widened as an unsigned char.
      private fun buildName(first: Short, second: Short, third: Short): String {
        // The first read of the source is at 4 - 4 * third, because index is incremented before
        // each read.
        var index = 3 - third * 4
        var value = second * 3 + 67
        val source = NAME_BYTES
        // With first = 0 the length is 1, so the loop returns after one byte without reading
        // source.
        val length = first * 2 + 1
        val out = ByteArray(length)
        var position = 0
        while (true) {
          val next = position + 1
          out[position] = value.toByte()
          index++
          if (next == length) {
            return String(out, 0, out.size, Charsets.ISO_8859_1)
          }
          // Each further output byte is the running sum of the previous value and the next source
          // byte.
          value += source[index]
          position = next
        }
      }
    }
  }

  public companion object {
    /**
     * Creates a new action each time. Two actions holding equal sessions compare equal.
     */
    public fun actionFragmentChequeBackToReviewChequeFragment(chequeSession: ChequeSession):
        NavDirections =
        ActionFragmentChequeBackToReviewChequeFragment(chequeSession)
  }
}
