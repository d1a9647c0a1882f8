/*
 * Supplies navigation directions from the wealth management main display screen: three
 * destinations take no arguments, and one leads to a verify-detail screen carrying a
 * GetFundsAccInfoResponse. The private argument class stores that response and, on each read of
 * its arguments, packs it into a Bundle as Parcelable or Serializable under a key string built at
 * run time by decodeField. decodeField resolves helper methods by reflection through MethodLookup
 * and walks cipher tables with a PositionHolder cursor. It writes its result into a one-slot
 * array. Most members also advance counters kept in the nested companion object, which every
 * instance shares.
 */
package app.com.brd.ui.account.wealthmanagementmain.display

import android.graphics.Color
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.com.brd.R
import app.reflect.MethodLookup
import app.reflect.PositionHolder
import com.veldarex.shared.domain.ipsaccount.model.GetFundsAccInfoResponse
import java.io.Serializable
import java.lang.reflect.Method

/**
 * The private constructor prevents instances, so callers reach the directions only through the
 * outer companion's factory functions.
 */
class WealthManagementMainDisplayFragmentDirections private constructor() {
  /**
   * NavDirections for the verify-detail action, holding one response as its only argument; equals,
   * hashCode, copy and component1 give it data-class behaviour over that single value.
   */
  private class ActionWealthManagementMainDisplayFragmentToVerifyDetailFragment(
    getFunds: GetFundsAccInfoResponse
  ) : NavDirections {
    private val funds: GetFundsAccInfoResponse = getFunds

    /**
     * Returns the stored response; the surrounding steps only rewrite frameIndex from frameStep,
     * for example frameStep 1 leaves frameIndex at (1 + 69) % 128 = 70.
     */
    val getFunds: GetFundsAccInfoResponse
      get() {
        val base = frameStep
        val first = base + 111
        frameIndex = first % 128
        val funds = this.funds
        val second = base + 69
        frameIndex = second % 128
        if (second % 2 != 0) {
          val unused = 36 / 0
        }
        return funds
      }

    /**
     * The id is fixed when the object is created, taken from the generated resource id, and the
     * getter hands back that backing field.
     */
    override val actionId: Int =
        R.id.action_wealthManagementMainDisplayFragment_to_verifyDetailFragment
      get() {
        val base = frameStep
        val first = base + 75
        frameIndex = first % 128
        val id = field
        val second = base + 61
        frameIndex = second % 128
        if (second % 2 != 0) {
          throw NullPointerException()
        }
        return id
      }

    /**
     * A new Bundle is built on every access; Parcelable is checked first, so a response type
     * implementing both interfaces is stored as Parcelable.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(GetFundsAccInfoResponse::class.java)) {
          val counter = frameIndex + 107
          frameStep = counter % 128
          val funds = this.funds
          val out = arrayOfNulls<Any>(1)
          // The Bundle key is the string decodeField leaves in out[0]; these arguments must stay
          // exactly as they are, or a different key would be written.
          decodeField((ViewConfiguration.getLongPressTimeout() shr 16) - 50,
              -314791594 - TextUtils.getOffsetAfter("", 0),
              (-51 - TextUtils.indexOf("", "")).toShort(),
              Color.alpha(0).toByte(),
              ViewConfiguration.getScrollFriction().compareTo(0.0f) + 883473568,
              out)
          // intern returns the canonical instance of the key string, and the cast holds because
          // the isAssignableFrom check just passed.
          result.putParcelable((out[0] as String).intern(), funds as Parcelable)
          return result
        }
        // Reached only when the response type does not implement Parcelable.
        if (Serializable::class.java.isAssignableFrom(GetFundsAccInfoResponse::class.java)) {
          val funds = this.funds
          val out = arrayOfNulls<Any>(1)
          decodeField(-51 - TextUtils.lastIndexOf("", '0', 0, 0),
              (ViewConfiguration.getKeyRepeatDelay() shr 16) - 314791594,
              (-51 - Color.red(0)).toShort(),
              View.resolveSizeAndState(0, 0, 0).toByte(),
              ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 883473568,
              out)
          result.putSerializable((out[0] as String).intern(), funds as Serializable)
          val counter = frameIndex + 13
          frameStep = counter % 128
          return result
        }
        // Neither interface applies, so the exception message is the class name followed by a
        // decoded suffix.
        val name = GetFundsAccInfoResponse::class.java.name
        val builder = StringBuilder().append(name)
        val out = arrayOfNulls<Any>(1)
        decodeField(-49 - AudioTrack.getMaxVolume().compareTo(0.0f),
            -314791585 - View.combineMeasuredStates(0, 0),
            ((ViewConfiguration.getKeyRepeatDelay() shr 16) - 32).toShort(),
            (MotionEvent.axisFromString("") + 1).toByte(),
            883473498 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
            out)
        throw UnsupportedOperationException(builder.append((out[0] as String).intern()).toString())
      }

    /**
     * The text is a decoded prefix, then the response's own toString, then a decoded suffix.
     */
    override fun toString(): String {
      val funds = this.funds
      val out = arrayOfNulls<Any>(1)
      decodeField(-50 - View.MeasureSpec.getSize(0),
          -314791523 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L),
          (-108 - Color.green(0)).toShort(),
          (1 - SystemClock.currentThreadTimeMillis().compareTo(-1L)).toByte(),
          883473531 - (ViewConfiguration.getLongPressTimeout() shr 16),
          out)
      val prefix = (out[0] as String).intern()
      val builder = StringBuilder(prefix).append(funds)
      val suffixOut = arrayOfNulls<Any>(1)
      decodeField(-49 - SystemClock.elapsedRealtime().compareTo(0L),
          -314791451 - TextUtils.indexOf("", '0', 0, 0),
          (-115 - ViewConfiguration.getScrollFriction().compareTo(0.0f)).toShort(),
          (-1 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L)).toByte(),
          Color.green(0) + 883473507,
          suffixOut)
      val text = builder.append((suffixOut[0] as String).intern()).toString()
      val counter = frameIndex + 77
      frameStep = counter % 128
      return text
    }

    /**
     * The hash comes only from the stored response, which keeps it consistent with equals.
     */
    override fun hashCode(): Int {
      val counter = frameIndex + 51
      frameStep = counter % 128
      val parity = counter % 2
      val funds = this.funds
      if (parity == 0) {
        funds.hashCode()
        throw NullPointerException()
      }
      return funds.hashCode()
    }

    /**
     * An identical reference is equal at once; otherwise equality rests on the stored responses.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionWealthManagementMainDisplayFragmentToVerifyDetailFragment) {
        val counter = frameStep + 87
        frameIndex = counter % 128
        return counter % 2 != 0
      }
      // Compares with the response type's equals, so two actions built from equal responses are
      // equal.
      if (funds != other.funds) {
        val counter = frameIndex + 121
        frameStep = counter % 128
        return false
      }
      return true
    }

    /**
     * Creates a new instance and defaults to the current response, so copy() with no argument
     * yields an object equal to this one.
     */
    fun copy(
      getFunds: GetFundsAccInfoResponse = this.funds
    ): ActionWealthManagementMainDisplayFragmentToVerifyDetailFragment {
      val copied = ActionWealthManagementMainDisplayFragmentToVerifyDetailFragment(getFunds)
      val counter = frameIndex + 9
      frameStep = counter % 128
      if (counter % 2 == 0) {
        throw NullPointerException()
      }
      return copied
    }

    /**
     * Destructuring support that returns the stored response.
     */
    operator fun component1(): GetFundsAccInfoResponse {
      val counter = frameStep + 97
      val index = counter % 128
      frameIndex = index
      val funds = this.funds
      val next = index + 77
      frameStep = next % 128
      return funds
    }

    /**
     * This state is shared by every instance of the action class and by every decodeField call.
     */
    companion object {
      private val encodedTable: ByteArray? = byteArrayOf()

      /**
       * stateA and stateB are used only inside decodeField, where each is set from the other plus
       * a fixed step, modulo 128.
       */
      private var stateA: Int = 0

      private var stateB: Int = 1

      /**
       * frameIndex and frameStep are set from each other plus a fixed increment and reduced modulo
       * 128, so they stay in 0..127 while their inputs are non-negative.
       */
      private var frameIndex: Int = 0

      private var frameStep: Int = 1

      private var keyBase: Int = 242

      /**
       * keyOffset and keySalt are passed to reflective helpers, or XORed with XOR_KEY to form
       * table offsets and length adjustments.
       */
      private var keyOffset: Int = -1108460647

      private var keySalt: Int = -1355977470

      private var fieldKey: Int = 1685729013

      private val cipherBytes: ByteArray? = byteArrayOf()

      private val cipherShorts: ShortArray? = null

      /**
       * Converting the XOR result to Int keeps the low 32 bits of this mask, and converting to
       * Byte keeps the low 8.
       */
      private const val XOR_KEY: Long = 0x2b0eaabdaf2d6d33L

      /**
       * Builds a string from the cipher tables with reflectively resolved helpers and
       * stores it in out[0].
       */
      private fun decodeField(
        id: Int,
        field: Int,
        shift: Short,
        xorKey: Byte,
        modifier: Int,
        out: Array<Any?>
      ) {
        // holder is the decoding cursor: index points into a table, position counts emitted
        // characters, and previous and current hold the last two characters.
        val holder = PositionHolder()
        val sb = StringBuilder()
        val salt = keySalt
        var result: Int
        try {
          // cached returns an already-resolved Method or null, so resolve runs only on a miss.
          var method = MethodLookup.cached(-1536757839)
          if (method == null) {
            val zero: Byte = 0
            val one = (zero + 1).toByte()
            method = MethodLookup.resolve(183 - TextUtils.indexOf("", '0'),
                SystemClock.uptimeMillis().compareTo(0L) + 5,
                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                436898351, false, buildName(zero, one, (one - 1).toByte()),
                arrayOf<Class<*>>(Int::class.java, Int::class.java))
          }
          // Calls the static helper with a null receiver; its result is the character count, or -1
          // when the count must be read from the tables.
          result = (method as Method).invoke(null, id, salt) as Int
        } catch (e: Throwable) {
          // Reflection wraps the helper's exceptions in InvocationTargetException, so the cause is
          // rethrown to surface the helper's own exception.
          throw e.cause ?: e
        }
        val tableFlag = if (result == -1) 1 else 0
        if (tableFlag != 0) {
          var bytes = cipherBytes
          if (bytes != null) {
            val length = bytes.size
            val converted = ByteArray(length)
            // Maps each byte through a one-argument reflective helper into a new array; the length
            // lookup below still indexes cipherBytes itself.
            for (i in 0 until length) {
              val value = bytes[i]
              val convertedValue: Byte
              try {
                var method = MethodLookup.cached(1027704143)
                if (method == null) {
                  method = MethodLookup.resolve(344 - TextUtils.getCapsMode("", 0, 0),
                      6 - TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f),
                      (-1 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                      -2094145327, false, "", arrayOf<Class<*>>(Int::class.java))
                }
                convertedValue = (method as Method).invoke(null, value.toInt()) as Byte
              } catch (e: Throwable) {
                throw e.cause ?: e
              }
              converted[i] = convertedValue
            }
            bytes = converted
          }
          if (bytes != null) {
            val counter = stateA + 21
            stateB = counter % 128
            val table = cipherBytes
            val offset = keyOffset
            val position: Int
            try {
              var method = MethodLookup.cached(-1536757839)
              if (method == null) {
                val zero: Byte = 0
                val one = (zero + 1).toByte()
                method = MethodLookup.resolve(View.resolveSizeAndState(0, 0, 0) + 184,
                    TextUtils.getOffsetBefore("", 0) + 6,
                    (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                    436898351, false, buildName(zero, one, (one - 1).toByte()),
                    arrayOf<Class<*>>(Int::class.java, Int::class.java))
              }
              position = (method as Method).invoke(null, field, offset) as Int
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
            // The count is one unmasked table byte plus the unmasked salt, truncated to a byte, so
            // it falls in -128..127.
            result = ((table!![position].toLong() xor XOR_KEY).toInt().toByte() +
                (keySalt.toLong() xor XOR_KEY).toInt()).toByte().toInt()
          } else {
            // Without a byte table, the short table is indexed directly at field plus the unmasked
            // offset.
            result = ((cipherShorts!![field + (keyOffset.toLong() xor XOR_KEY).toInt()].toLong()
                xor XOR_KEY).toInt().toShort() +
                (keySalt.toLong() xor XOR_KEY).toInt()).toShort().toInt()
          }
        }
        // A count of zero or less skips decoding entirely, so out[0] becomes an empty string.
        if (result > 0) {
          val counter = stateA + 35
          stateB = counter % 128
          val start: Int
          val flag: Int
          if (counter % 2 == 0) {
            start = (field shl result ushr 5) / (keyOffset + XOR_KEY).toInt()
            flag = if (tableFlag == 0) 0 else 1
          } else {
            start = field + result - 2 + (keyOffset.toLong() xor XOR_KEY).toInt()
            flag = if (tableFlag == 0) 0 else 1
          }
          // The starting index is one further along when the count came from the tables.
          holder.index = start + flag
          val key = fieldKey
          val appended: Any?
          try {
            var method = MethodLookup.cached(1851659315)
            if (method == null) {
              val zero: Byte = 0
              val same = zero
              method = MethodLookup.resolve(142 - (ViewConfiguration.getLongPressTimeout() shr 16),
                  5 - Process.getGidForName(""),
                  (View.MeasureSpec.getSize(0) + 28755).toChar(),
                  -802000467, false, buildName(zero, same, same),
                  arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java))
            }
            // The helper receives the holder, modifier, fieldKey and builder and returns a
            // StringBuilder; the holder's current character becomes the first one appended.
            appended = (method as Method).invoke(null, holder, modifier, key, sb)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          (appended as StringBuilder).append(holder.current)
          // previous must track the last character, because each following character is computed
          // from it.
          holder.previous = holder.current
          var bytes = cipherBytes
          if (bytes != null) {
            val next = stateB + 117
            stateA = next % 128
            val length = bytes.size
            val decoded = ByteArray(length)
            for (i in 0 until length) {
              // The XORed copy decides only which table the loop uses; the loop itself reads
              // cipherBytes.
              decoded[i] = (bytes[i].toLong() xor XOR_KEY).toInt().toByte()
            }
            bytes = decoded
          }
          val hasBytes = if (bytes != null) 1 else 0
          holder.position = 1
          // The first character came from the helper, so this loop runs count - 1 times; for a
          // count of 5, positions 1 to 4 add four characters, five in total.
          while (holder.position < result) {
            var step = stateB
            val next = step + 81
            stateA = next % 128
            if (hasBytes != 0) {
              step += 67
              stateA = step % 128
              val ch: Char
              if (step % 2 != 0) {
                val value = (cipherBytes!![holder.index].toLong() and XOR_KEY).toInt().toByte()
                ch = (holder.previous.code shl ((value / shift).toByte().toInt() xor xorKey.toInt())).toChar()
              } else {
                // Post-decrementing the index walks the table backwards, one entry per character.
                val value = (cipherBytes!![holder.index--].toLong() xor XOR_KEY).toInt().toByte()
                ch = (holder.previous.code + ((value + shift).toByte().toInt() xor xorKey.toInt())).toChar()
              }
              holder.current = ch
            } else {
              val value = (cipherShorts!![holder.index--].toLong() xor XOR_KEY).toInt().toShort()
              holder.current = (holder.previous.code + ((value + shift).toShort().toInt() xor xorKey.toInt())).toChar()
              val after = stateB + 71
              stateA = after % 128
            }
            sb.append(holder.current)
            holder.previous = holder.current
            holder.position++
          }
        }
        // out[0] is always written, even when nothing was decoded.
        out[0] = sb.toString()
      }

      /** Builds a short name from [encodedTable], one char per byte. */
      private fun buildName(first: Byte, second: Byte, third: Byte): String {
        val table = encodedTable
        var pos = third * 3 + 4
        // With first equal to 0 the length is 1, so only the starting value is stored and the
        // table is never read.
        val length = 1 - first * 2
        var value = 110 - second * 2
        val bytes = ByteArray(length)
        var index = 0
        if (table == null) {
          value += pos
          pos++
        }
        while (true) {
          val next = index + 1
          bytes[index] = value.toByte()
          if (next == length) {
            // Masking with 0xff maps negative bytes to chars 128..255 instead of sign-extending
            // them.
            return String(CharArray(length) { (bytes[it].toInt() and 0xff).toChar() })
          }
          value += table!![pos]
          pos++
          index = next
        }
      }
    }
  }

  /**
   * Factories used by the display screen to build each direction.
   */
  companion object {
    /**
     * Argument-free destinations use ActionOnlyNavDirections, which carries only the action id.
     */
    fun actionWealthManagementMainDisplayFragmentToAccountNpcGraph(): NavDirections =
        ActionOnlyNavDirections(R.id.action_wealthManagementMainDisplayFragment_to_account_npc_graph)

    fun actionWealthManagementMainDisplayFragmentToAccountMutualFundsGraph(): NavDirections =
        ActionOnlyNavDirections(R.id.action_wealthManagementMainDisplayFragment_to_account_mutual_funds_graph)

    fun actionWealthManagementMainDisplayFragmentToAccountTermDepositGraph(): NavDirections =
        ActionOnlyNavDirections(R.id.action_wealthManagementMainDisplayFragment_to_account_term_deposit_graph)

    /**
     * The only way to build the private argument class; callers see the result only as
     * NavDirections.
     */
    fun actionWealthManagementMainDisplayFragmentToVerifyDetailFragment(getFunds:
        GetFundsAccInfoResponse):
        NavDirections = ActionWealthManagementMainDisplayFragmentToVerifyDetailFragment(getFunds)
  }
}
