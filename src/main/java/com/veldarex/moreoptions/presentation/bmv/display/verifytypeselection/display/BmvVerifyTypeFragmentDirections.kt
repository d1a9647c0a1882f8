/*
 * Builds the navigation directions that leave the verify-type screen: one action with no arguments
 * and one that carries a consumer product model. The public companion factories are the entry
 * points; the private NavDirections class stores the model, reports its action id, and puts the
 * model into a Bundle under a key that the private companion's decode routine builds at runtime.
 * The model is stored as Parcelable when its declared class implements Parcelable, else as
 * Serializable, and any other class makes the arguments getter throw. Each accessor also advances
 * two counters shared through the private companion, modulo 128, and their parity chooses between
 * branches.
 */
package com.veldarex.moreoptions.presentation.bmv.display.verifytypeselection.display

import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.veldarex.bmvbase.data.models.BmvConsumerProductModel
import com.veldarex.moreoptions.R
import java.io.Serializable
import java.lang.reflect.Method
import app.reflect.IntHolder2
import reflect.MethodLookup

/**
 * The private constructor means the class is never instantiated; callers use only the companion
 * factories.
 */
class BmvVerifyTypeFragmentDirections private constructor() {
  /**
   * Behaves like a data class over one value: equality, hashing, copy and destructuring all go
   * through productModel alone.
   */
  private class ActionBmvVerifyTypeFragmentToBmvCustomerDetailsNameFragment(
    bmvConsumerProductModel: BmvConsumerProductModel,
  ) : NavDirections {
    private val productModel: BmvConsumerProductModel = bmvConsumerProductModel

    /**
     * The destination this action navigates to, as an id from the module's generated resources.
     */
    private val navActionId: Int = R.id.action_bmvVerifyTypeFragment_to_bmvCustomerDetailsNameFragment

    /**
     * Returns the stored model and steps the counters. For example, with accessCounter 0, next is
     * 91 and stackCounter becomes 91; 91 is odd, so the else branch runs; then 91 + 69 = 160 and
     * accessCounter becomes 32.
     */
    public val bmvConsumerProductModel: BmvConsumerProductModel
      get() {
        2 % 2
        val next = accessCounter + 91
        var state = next % 128
        stackCounter = state
        val model: BmvConsumerProductModel
        if (next % 2 == 0) {
          model = this.productModel
          85 / 0
        } else {
          model = this.productModel
        }
        state += 69
        accessCounter = state % 128
        state % 2
        return model
      }

    /**
     * Returns the fixed action id. For example, with stackCounter 1, next is 52 and accessCounter
     * becomes 52, then 52 + 11 = 63 becomes stackCounter.
     */
    public override val actionId: Int
      get() {
        2 % 2
        val next = stackCounter + 51
        val state = next % 128
        accessCounter = state
        next % 2
        val id = this.navActionId
        val after = state + 11
        stackCounter = after % 128
        after % 2
        return id
      }

    /**
     * A fresh Bundle is built on every read. The Parcelable test runs first and checks the
     * declared model class, not the runtime instance, so a class implementing both interfaces is
     * stored as Parcelable.
     */
    public override val arguments: Bundle
      get() {
        2 % 2
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(BmvConsumerProductModel::class.java)) {
          val model = this.productModel
          val key = arrayOfNulls<Any>(1)
          // decode writes its result into the one-element array; interning the key makes equal
          // keys share one String instance.
          decode(intArrayOf(), byteArrayOf(), true, key)
          result.putParcelable((key[0] as String).intern(), model as Parcelable)
          // When the stepped counter comes out even, the getter throws instead of returning the
          // Bundle.
          val next = accessCounter + 71
          stackCounter = next % 128
          if (next % 2 == 0) {
            throw NullPointerException()
          }
          return result
        }
        if (Serializable::class.java.isAssignableFrom(BmvConsumerProductModel::class.java)) {
          val next = accessCounter + 79
          stackCounter = next % 128
          val model: BmvConsumerProductModel
          val key: Any?
          if (next % 2 == 0) {
            model = this.productModel
            val decoded = arrayOfNulls<Any>(1)
            decode(intArrayOf(), byteArrayOf(), true, decoded)
            key = decoded[0]
          } else {
            model = this.productModel
            val decoded = arrayOfNulls<Any>(1)
            decode(intArrayOf(), byteArrayOf(), true, decoded)
            key = decoded[0]
          }
          result.putSerializable((key as String).intern(), model as Serializable)
          return result
        }
        // The exception message is the model's class name followed by a decoded suffix.
        val name = BmvConsumerProductModel::class.java.name
        val builder = StringBuilder().append(name)
        val message = arrayOfNulls<Any>(1)
        decode(intArrayOf(), byteArrayOf(), false, message)
        throw UnsupportedOperationException(builder.append((message[0] as String).intern()).toString())
      }

    /**
     * The text is a decoded prefix, the model's own toString, and a decoded suffix. The second
     * decode passes a flags array, so it also takes the per-character flag pass.
     */
    public override fun toString(): String {
      2 % 2
      val model = this.productModel
      val prefix = arrayOfNulls<Any>(1)
      decode(intArrayOf(), byteArrayOf(), true, prefix)
      val builder = StringBuilder((prefix[0] as String).intern()).append(model)
      val suffix = arrayOfNulls<Any>(1)
      decode(intArrayOf(), byteArrayOf(1), false, suffix)
      val text = builder.append((suffix[0] as String).intern()).toString()
      val next = accessCounter + 31
      stackCounter = next % 128
      if (next % 2 == 0) {
        throw NullPointerException()
      }
      return text
    }

    /**
     * Hashes only the model, so two directions with equal models hash alike, which matches equals.
     */
    public override fun hashCode(): Int {
      2 % 2
      val next = stackCounter + 107
      accessCounter = next % 128
      val parity = next % 2
      val model = this.productModel
      if (parity != 0) {
        model.hashCode()
        throw NullPointerException()
      }
      return model.hashCode()
    }

    /**
     * Checks identity first, then type, then model equality. Any object that is not this private
     * class compares unequal.
     */
    public override fun equals(other: Any?): Boolean {
      2 % 2
      if (this === other) {
        val next = stackCounter + 123
        accessCounter = next % 128
        next % 2
        return true
      }
      if (other !is ActionBmvVerifyTypeFragmentToBmvCustomerDetailsNameFragment) {
        val next = accessCounter + 57
        stackCounter = next % 128
        next % 2
        return false
      }
      if (this.productModel != other.productModel) {
        val next = stackCounter + 61
        accessCounter = next % 128
        return next % 2 != 0
      }
      return true
    }

    /**
     * Like a data-class copy: with no argument it returns a new directions object holding the same
     * model.
     */
    public fun copy(
      bmvConsumerProductModel: BmvConsumerProductModel = this.productModel,
    ): ActionBmvVerifyTypeFragmentToBmvCustomerDetailsNameFragment {
      2 % 2
      val directions = ActionBmvVerifyTypeFragmentToBmvCustomerDetailsNameFragment(bmvConsumerProductModel)
      val next = stackCounter + 71
      accessCounter = next % 128
      next % 2
      return directions
    }

    /**
     * Makes the class destructurable, as in val (model) = directions, and returns the stored
     * model.
     */
    public operator fun component1(): BmvConsumerProductModel {
      2 % 2
      var state = stackCounter
      val next = state + 7
      accessCounter = next % 128
      if (next % 2 != 0) {
        throw NullPointerException()
      }
      val model = this.productModel
      state += 61
      accessCounter = state % 128
      if (state % 2 != 0) {
        throw NullPointerException()
      }
      return model
    }

    /**
     * State here is shared by every instance, so the counters move on each call from any
     * directions object.
     */
    private companion object {
      /**
       * nameFor reads this as a run of signed steps added to a running byte value.
       */
      private val nameBytes: ByteArray? = byteArrayOf()
      private var decodeBase: Int = 0
      private var decodeState: Int = 1
      private var accessCounter: Int = 0
      private var stackCounter: Int = 1
      private var charTable: CharArray? = charArrayOf()

      // Rebuilds a string from the encoded character table through reflectively resolved helpers.
      private fun decode(key: IntArray, flags: ByteArray?, reverse: Boolean, out: Array<Any?>) {
        // decode gives no return value; the built string leaves through out[0] after all
        // transforms.
        2 % 2
        val holder = IntHolder2()
        // The key holds four values in order: start offset into the character table, length,
        // subtractive shift and rotation count.
        val offset = key[0]
        val length = key[1]
        val shift = key[2]
        val rotation = key[3]
        // When the table is present, each of its characters is first mapped through a one-int
        // helper method resolved by reflection. MethodLookup.find returns null until the method
        // exists, and only then is MethodLookup.create called with values derived from platform
        // calls.
        var table = charTable
        if (table != null) {
          val size = table.size
          val mapped = CharArray(size)
          for (index in 0 until size) {
            val source = table[index]
            val value: Char
            try {
              val args = arrayOf<Any?>(source.code)
              var method = MethodLookup.find(848394456)
              if (method == null) {
                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val nameOffset = 78 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
                val threadTime = SystemClock.currentThreadTimeMillis()
                val nameLength = 7 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)
                val nameKey = (View.getDefaultSize(0, 0) + 10756).toChar()
                val seed = 0.toByte()
                method = MethodLookup.create(
                  nameOffset, nameLength, nameKey, -1929568954, false,
                  nameFor(seed.toInt(), seed.toInt(), seed.toInt()),
                  arrayOf<Class<*>>(Int::class.javaPrimitiveType!!),
                )
              }
              value = (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
              val cause = e.cause
              if (cause != null) {
                throw cause
              }
              throw e
            }
            mapped[index] = value
          }
          table = mapped
        }
        // Takes the slice of the mapped table running from offset for length characters.
        var chars = CharArray(length)
        System.arraycopy(table, offset, chars, 0, length)
        // With flags present, each flag picks one of two two-int helpers. Each helper gets the
        // current character and the previously decoded one, so every output depends on the
        // character before it.
        if (flags != null) {
          val decoded = CharArray(length)
          holder.index = 0
          var previous = '\u0000'
          while (holder.index < length) {
            try {
              if (flags[holder.index] == 1.toByte()) {
                val next = decodeBase + 57
                decodeState = next % 128
                next % 2
                val position = holder.index
                val current = chars[holder.index]
                val args = arrayOfNulls<Any>(2)
                args[1] = previous.code
                args[0] = current.code
                var method = MethodLookup.find(-712647920)
                if (method == null) {
                  val nameOffset = 484 - TextUtils.indexOf("", "")
                  val nameLength = View.resolveSizeAndState(0, 0, 0) + 6
                  val nameKey = (33512 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar()
                  val seed = 0.toByte()
                  method = MethodLookup.create(
                    nameOffset, nameLength, nameKey, 1810480782, false,
                    nameFor(seed.toInt(), seed.toInt(), seed.toInt() + 2),
                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!),
                  )
                }
                val value = (method as Method).invoke(null, *args) as Char
                decoded[position] = value
              } else {
                val position = holder.index
                val current = chars[holder.index]
                val args = arrayOfNulls<Any>(2)
                args[1] = previous.code
                args[0] = current.code
                var method = MethodLookup.find(2099920266)
                if (method == null) {
                  val cpuTime = android.os.Process.getElapsedCpuTime()
                  val nameOffset = (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) + 71
                  val nameLength = View.resolveSize(0, 0) + 6
                  val threadTime = SystemClock.currentThreadTimeMillis()
                  method = MethodLookup.create(
                    nameOffset, nameLength,
                    (18002 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)).toChar(),
                    -1018800108, false, "",
                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!),
                  )
                }
                val value = (method as Method).invoke(null, *args) as Char
                decoded[position] = value
              }
              // Nothing else in this loop changes holder.index, so advancing the loop rests on
              // this third helper, which receives the holder as both arguments.
              previous = decoded[holder.index]
              val args = arrayOf<Any?>(holder, holder)
              var method = MethodLookup.find(541561906)
              if (method == null) {
                val nameOffset = 460 - View.resolveSize(0, 0)
                val nameLength = (ViewConfiguration.getPressedStateDuration() shr 16) + 6
                val nameKey = ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 54379).toChar()
                val seed = 0.toByte()
                method = MethodLookup.create(
                  nameOffset, nameLength, nameKey, -1641287252, false,
                  nameFor(seed.toInt(), seed.toInt(), seed.toInt() + 1),
                  arrayOf<Class<*>>(Any::class.java, Any::class.java),
                )
              }
              (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
              val cause = e.cause
              if (cause != null) {
                throw cause
              }
              throw e
            }
          }
          chars = decoded
        }
        var start: Int
        // Rotates left by rotation places. For example, "abcde" with rotation 2 gives "cdeab",
        // since the first two characters move to the end.
        if (rotation > 0) {
          val next = decodeBase + 47
          decodeState = next % 128
          next % 2
          val copy = CharArray(length)
          start = 0
          System.arraycopy(chars, 0, copy, 0, length)
          val split = length - rotation
          System.arraycopy(copy, 0, chars, split, rotation)
          System.arraycopy(copy, rotation, chars, 0, split)
        } else {
          start = 0
        }
        // On the odd-parity path, position i takes the character at length − i − 1, so "abc"
        // becomes "cba".
        if (reverse) {
          val reversed = CharArray(length)
          while (true) {
            holder.index = start
            if (holder.index >= length) {
              break
            }
            val next = decodeBase + 113
            decodeState = next % 128
            if (next % 2 == 0) {
              reversed[holder.index] = chars[length shr holder.index]
              start = holder.index ushr 1
              continue
            }
            reversed[holder.index] = chars[length - holder.index - 1]
            start = holder.index + 1
          }
          chars = reversed
        }
        // Subtracts the shift from each character code. For example, code 100 with shift 3 becomes
        // 97.
        if (shift > 0) {
          var position = 0
          while (true) {
            holder.index = position
            if (holder.index >= length) {
              break
            }
            chars[holder.index] = (chars[holder.index].code - key[2]).toChar()
            position = holder.index + 1
          }
        }
        out[0] = String(chars)
      }

      // Builds the name of a reflectively resolved helper from the byte table.
      private fun nameFor(first: Int, second: Int, third: Int): String {
        // When all three arguments are 0, count is 0, so the buffer holds one byte, last is 0, and
        // the loop returns at index 0 without reading nameBytes.
        val count = first * 3
        var cursor = 4 - second * 4
        val bytes = nameBytes
        var current = 106 - third * 2
        val buffer = ByteArray(1 - count)
        val last = 0 - count
        var index: Int
        // With no step table, the cursor and starting value are adjusted instead; the loop still
        // reads from bytes after the first write, unless it returns first.
        if (bytes == null) {
          cursor++
          current = last + current
          index = 0
        } else {
          index = 0
        }
        while (true) {
          buffer[index] = current.toByte()
          val following = index + 1
          if (index == last) {
            // This String constructor takes each byte as a character's low byte, with 0 as its
            // high byte.
            return java.lang.String(buffer, 0).toString()
          }
          // Each later byte is the previous value plus the next signed step from nameBytes.
          val step = bytes!![cursor]
          cursor++
          current += step
          index = following
        }
      }
    }
  }

  public companion object {
    /**
     * Carries no arguments, so the platform's ActionOnlyNavDirections is enough.
     */
    public fun actionBmvVerifyTypeFragmentToVerifyCNICFragment(): NavDirections =
      ActionOnlyNavDirections(R.id.action_bmvVerifyTypeFragment_to_verifyCNICFragment)

    /**
     * The private class is returned under its NavDirections type, so callers see only actionId and
     * arguments.
     */
    public fun actionBmvVerifyTypeFragmentToBmvCustomerDetailsNameFragment(
      bmvConsumerProductModel: BmvConsumerProductModel,
    ): NavDirections = ActionBmvVerifyTypeFragmentToBmvCustomerDetailsNameFragment(bmvConsumerProductModel)
  }
}
