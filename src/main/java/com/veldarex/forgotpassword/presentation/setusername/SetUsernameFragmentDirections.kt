/*
 * Builds the navigation actions that lead away from the set-username screen. The companion factory
 * returns either an action that carries a user name to the view-username destination or an action
 * with no arguments to the reset-password destination. The action that carries a name is a data
 * class. Its bundle key and its string form are produced at runtime by a private decoder, not
 * stored as literals. The decoder maps a shared character table through methods it reaches by
 * reflection, then applies an optional chained key pass, a rotation, a reversal and a subtractive
 * shift, and returns its output through a one-element array. Most members also update two shared
 * modulo-128 counters, and the parity of those counters picks between code paths.
 */
package com.veldarex.forgotpassword.presentation.setusername

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.veldarex.forgotpassword.R
import java.lang.reflect.Method
import app.reflect.IntHolder2
import reflect.MethodLookup

/**
 * The private constructor stops instances from being made, so callers reach the actions only
 * through the companion functions.
 */
class SetUsernameFragmentDirections private constructor() {
  companion object {
    /**
     * Wraps userName so the destination receives it through the arguments bundle of the returned
     * action.
     */
    public fun actionSetUsernameFragmentToViewUsernameFragment(userName: String): NavDirections = ActionSetUsernameFragmentToViewUsernameFragment(userName)

    /**
     * This action passes no data, so the library's ActionOnlyNavDirections, which holds only the
     * action id, is enough.
     */
    public fun actionSetUsernameFragmentToResetPasswordCrdFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_setUsernameFragment_to_resetPasswordCrdFragment)
  }

  /**
   * Equality and hashing are based on userName alone, which matches what the data class would
   * generate for its single property.
   */
  private data class ActionSetUsernameFragmentToViewUsernameFragment(
    public val userName: String
  ) : NavDirections {
    /**
     * The getter returns the stored id and advances the member counters as it does so. For
     * example, with oddCounter at 1, evenCounter becomes 32 and oddCounter becomes 73.
     */
    public override val actionId: Int = R.id.action_setUsernameFragment_to_viewUsernameFragment
      get()  {
        val first = oddCounter + 31
        val second = first % 128
        evenCounter = second
        val id = field
        val check = second + 41
        oddCounter = check % 128
        if (check % 2 == 0) {
          throw NullPointerException()
        }
        return id
      }

    public override val arguments: Bundle
      get()  {
        // A new Bundle is built on each read, so changes a caller makes to one returned bundle do
        // not carry over to later reads.
        val result = Bundle()
        val key = arrayOfNulls<Any>(1)
        // The decoded key comes back in key[0], and intern() returns the canonical String instance
        // for that text.
        dec(intArrayOf(), byteArrayOf(), false, key)
        result.putString((key[0] as String).intern(), this.userName)
        evenCounter = (oddCounter + 5) % 128
        return result
      }

    companion object {
      /**
       * buildName reads this table and subtracts successive entries from a running byte value.
       */
      private val nameBytes: ByteArray? = byteArrayOf()
      private val nameSeed = 232

      // Parity counters used by the decoder's branch checks
      private var decodeEvenCounter = 0
      private var decodeOddCounter = 1

      // Parity counters used by the member branch checks
      private var evenCounter = 0
      private var oddCounter = 1

      /**
       * This is the source table that dec maps one character at a time before it takes a slice.
       */
      private var encodedChars: CharArray? = charArrayOf()

      /**
       * Decodes a string from [encodedChars] as described by [params] and [flags]
       * and stores it in result[0].
       */
      private fun dec(params: IntArray, flags: ByteArray?, reverse: Boolean, result: Array<Any?>) {
        // holder.value serves as the loop index for the key and reversal passes. The key loop
        // never increments it, so its progress depends on the reflected call that receives holder
        // after each step.
        val holder = IntHolder2()
        // The params layout is start offset, slice length, per-character shift and rotation count,
        // in that order.
        val start = params[0]
        val length = params[1]
        val shift = params[2]
        val rotation = params[3]
        var source = encodedChars
        if (source != null) {
          val size = source.size
          val decoded = CharArray(size)
          var index = 0
          // Each table character passes through a reflected one-int method, and the mapped table
          // then replaces source for slicing.
          while (index < size) {
            val parity = decodeOddCounter + 71
            decodeEvenCounter = parity % 128
            if (parity % 2 != 0) {
              val current = source[index]
              val value: Char = try {
                val args = arrayOf<Any?>(current.code)
                var method: Any? = MethodLookup.cachedMethod(848394456)
                if (method == null) {
                  val first = 78 - (android.os.Process.myTid() shr 22)
                  val second = View.resolveSize(0, 0) + 6
                  val third = (10756 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar()
                  val nameStart: Byte = 2
                  val nameOffset = (nameStart - 3).toByte()
                  method = MethodLookup.resolveMethod(first, second, third, -1929568954, false,
                    buildName(nameStart.toShort(), nameOffset.toShort(), (nameOffset + 1).toByte().toInt()),
                    arrayOf<Class<*>>(Int::class.java))
                }
                (method as Method).invoke(null, *args) as Char
              } catch (e: Throwable) {
                throw e.cause ?: e
              }
              decoded[index] = value
              index %= 0
              continue
            }
            val current = source[index]
            val value: Char = try {
              val args = arrayOf<Any?>(current.code)
              // The method is first looked up by id in the MethodLookup cache. It is resolved from
              // computed arguments and a built name only when the cache returns null.
              var method: Any? = MethodLookup.cachedMethod(848394456)
              if (method == null) {
                val first = TextUtils.lastIndexOf("", '0') + 79
                val second = 6 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                val third = (TextUtils.getOffsetAfter("", 0) + 10756).toChar()
                val nameStart: Byte = 2
                val nameOffset = (nameStart - 3).toByte()
                method = MethodLookup.resolveMethod(first, second, third, -1929568954, false,
                  buildName(nameStart.toShort(), nameOffset.toShort(), (nameOffset + 1).toByte().toInt()),
                  arrayOf<Class<*>>(Int::class.java))
              }
              (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
              // Reflection wraps any exception thrown by the target in an
              // InvocationTargetException. Rethrowing the cause brings the original exception back
              // to the caller.
              throw e.cause ?: e
            }
            decoded[index] = value
            index++
          }
          source = decoded
        }

        var data3 = CharArray(length)
        // The slice starts at start and runs for length characters. If start plus length is larger
        // than the table, arraycopy throws IndexOutOfBoundsException.
        System.arraycopy(source, start, data3, 0, length)
        // A flag of 1 sends a character to one reflected two-int method, and any other value sends
        // it to another. Both methods receive the current character and the running key, and flags
        // must hold at least length entries.
        if (flags != null) {
          val parity = decodeEvenCounter + 27
          decodeOddCounter = parity % 128
          val data4: CharArray
          var key: Char
          // The starting key, either 1 or 0, depends on the parity of the decoder counter at this
          // point.
          if (parity % 2 == 0) {
            data4 = CharArray(length)
            holder.value = 0
            key = '\u0001'
          } else {
            data4 = CharArray(length)
            holder.value = 0
            key = '\u0000'
          }
          while (holder.value < length) {
            if (flags[holder.value].toInt() == 1) {
              decodeOddCounter = (decodeEvenCounter + 37) % 128
              val position = holder.value
              val current = data3[holder.value]
              val value: Char = try {
                val args = arrayOfNulls<Any>(2)
                args[1] = key.code
                args[0] = current.code
                var method: Any? = MethodLookup.cachedMethod(-712647920)
                if (method == null) {
                  val complex = TypedValue.complexToFloat(0)
                  val first = (if (complex > 0.0f) 1 else if (complex == 0.0f) 0 else -1) + 484
                  val second = TextUtils.getCapsMode("", 0, 0) + 6
                  val third = (33512 - TextUtils.getTrimmedLength("")).toChar()
                  val nameStart: Byte = 0
                  val nameOffset = (nameStart - 1).toByte()
                  method = MethodLookup.resolveMethod(first, second, third, 1810480782, false,
                    buildName(nameStart.toShort(), nameOffset.toShort(), (nameOffset + 1).toByte().toInt()),
                    arrayOf<Class<*>>(Int::class.java, Int::class.java))
                }
                (method as Method).invoke(null, *args) as Char
              } catch (e: Throwable) {
                throw e.cause ?: e
              }
              data4[position] = value
            } else {
              val position = holder.value
              val current = data3[holder.value]
              val value: Char = try {
                val args = arrayOfNulls<Any>(2)
                args[1] = key.code
                args[0] = current.code
                var method: Any? = MethodLookup.cachedMethod(2099920266)
                if (method == null) {
                  val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                  method = MethodLookup.resolveMethod(73 - (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1),
                    6 - TextUtils.getOffsetBefore("", 0),
                    (18001 - View.resolveSizeAndState(0, 0, 0)).toChar(), -1018800108, false,
                    "", arrayOf<Class<*>>(Int::class.java, Int::class.java))
                }
                (method as Method).invoke(null, *args) as Char
              } catch (e: Throwable) {
                throw e.cause ?: e
              }
              data4[position] = value
            }
            // The output just produced becomes the key for the next character, so each output
            // depends on every character before it.
            key = data4[holder.value]
            try {
              val args = arrayOf<Any?>(holder, holder)
              var method: Any? = MethodLookup.cachedMethod(541561906)
              if (method == null) {
                val first = 460 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val second = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 6
                val third = (Color.argb(0, 0, 0, 0) + 54379).toChar()
                val nameStart: Byte = 1
                val nameOffset = (-nameStart).toByte()
                method = MethodLookup.resolveMethod(first, second, third, -1641287252, false,
                  buildName(nameStart.toShort(), nameOffset.toShort(), (nameOffset + 1).toByte().toInt()),
                  arrayOf<Class<*>>(Any::class.java, Any::class.java))
              }
              (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
          }
          data3 = data4
        }
        // This is a left rotation, and rotation must not exceed length. For example, with length
        // 5, "abcde" and rotation 2, the last two slots take "ab" and the first three take "cde",
        // giving "cdeab".
        if (rotation > 0) {
          val lol = CharArray(length)
          System.arraycopy(data3, 0, lol, 0, length)
          val i2 = length - rotation
          System.arraycopy(lol, 0, data3, i2, rotation)
          System.arraycopy(lol, rotation, data3, 0, i2)
        }
        if (reverse) {
          val newCryptic = CharArray(length)
          holder.value = 0
          while (holder.value < length) {
            val parity = decodeOddCounter + 87
            decodeEvenCounter = parity % 128
            val next: Int
            if (parity % 2 != 0) {
              newCryptic[holder.value] = data3[holder.value + length]
              next = holder.value
            } else {
              // This path takes the mirror entry. For length 3, positions 0, 1 and 2 receive
              // data3[2], data3[1] and data3[0].
              newCryptic[holder.value] = data3[(length - holder.value) - 1]
              next = holder.value + 1
            }
            holder.value = next
            decodeOddCounter = (decodeEvenCounter + 35) % 128
          }
          data3 = newCryptic
        }
        if (shift > 0) {
          var index = 0
          while (true) {
            holder.value = index
            if (holder.value >= length) {
              break
            }
            // The shift value is subtracted from each character code. For example, 'd' (100) with
            // a shift of 3 becomes 'a' (97).
            data3[holder.value] = (data3[holder.value].code - params[2]).toChar()
            index = holder.value + 1
          }
        }
        // dec returns nothing, so callers read the decoded text from result[0].
        result[0] = String(data3)
      }

      private fun buildName(first: Short, second: Short, third: Int): String {
        // The first output byte is first times two plus 102. The output holds third times four
        // plus one bytes, and reading starts at the table entry after second plus four.
        var current = first * 2 + 102
        val last = third * 4
        var index = second + 4
        val bytes = nameBytes
        val built = ByteArray(last + 1)
        var position = -1
        if (bytes == null) {
          current = last + -index
          position = -1
        }
        while (true) {
          index++
          position++
          built[position] = current.toByte()
          if (position == last) {
            // This constructor builds each char from one byte with a high byte of 0, so every byte
            // is read as an unsigned value from 0 to 255.
            return java.lang.String(built, 0).toString()
          }
          // Each later byte is the previous value minus the next table entry, narrowed to a byte
          // when it is stored.
          current += -bytes!![index]
        }
      }
    }

    public override fun hashCode(): Int {
      evenCounter = (oddCounter + 95) % 128
      // Only userName is hashed, which keeps equal instances in agreement with equals.
      val result = this.userName.hashCode()
      val check = evenCounter + 3
      oddCounter = check % 128
      if (check % 2 == 0) {
        throw NullPointerException()
      }
      return result
    }

    public override fun equals(other: Any?): Boolean {
      // An identity match returns true at once, without comparing fields or touching the counters.
      if (this === other) {
        return true
      }
      // An object of any other type, including null, is never equal to this action.
      if (other !is ActionSetUsernameFragmentToViewUsernameFragment) {
        val current = evenCounter
        oddCounter = (current + 31) % 128
        val check = current + 75
        oddCounter = check % 128
        if (check % 2 == 0) {
          throw NullPointerException()
        }
        return false
      }
      if (this.userName != other.userName) {
        val check = oddCounter + 41
        evenCounter = check % 128
        return check % 2 != 0
      }
      return true
    }

    public override fun toString(): String {
      val x = this.userName
      val prefix = arrayOfNulls<Any>(1)
      // The prefix and suffix come from the same decoder and differ only in the flag bytes passed
      // in. The result is the prefix, then userName, then the suffix.
      dec(intArrayOf(), byteArrayOf(), false, prefix)
      val builder = StringBuilder((prefix[0] as String).intern()).append(x)
      val suffix = arrayOfNulls<Any>(1)
      dec(intArrayOf(), byteArrayOf(1), false, suffix)
      val text = builder.append((suffix[0] as String).intern()).toString()
      evenCounter = (oddCounter + 95) % 128
      return text
    }
  }
}
