/*
 * Builds the navigation action that leads from the amount-and-comment screen to the review screen
 * and carries a QRPayModel along. The companion factory wraps the model in a private data-class
 * action, which has a fixed resource id and builds its argument Bundle on demand. The key for that
 * Bundle and the text used by toString and the exception message come from decodeString.
 * decodeString turns character tables into strings through helper methods loaded by reflection,
 * and decodeName builds the names used for those lookups. The getter, toString, hashCode and
 * equals also update two counters, debugState and coroutineState, that live in the private
 * companion and are shared by every action instance.
 */
package app.com.brd.ui.outside.qrpay.amountcomment

import android.graphics.Color
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import androidx.navigation.NavDirections
import app.com.brd.R
import app.com.brd.ui.outside.qrpay.QRPayModel
import java.io.Serializable
import java.lang.reflect.Method
import reflect.IntHolder
import reflect.MethodLookup

/**
 * The private constructor means this class is never instantiated; it only holds the companion
 * factory.
 */
class OutsideQrAmountCommentFragmentDirections private constructor() {
  companion object {
    /**
     * The return type is the NavDirections interface, so callers never see the private action
     * class and only reach it through this factory.
     */
    fun actionOutsideQrAmountCommentFragmentToReviewQrOutsideFragment(payModel: QRPayModel):
        NavDirections = ActionOutsideQrAmountCommentFragmentToReviewQrOutsideFragment(payModel)
  }

  /**
   * Because this is a data class holding only payModel, two actions are meant to be
   * interchangeable when their models are equal.
   */
  private data class ActionOutsideQrAmountCommentFragmentToReviewQrOutsideFragment(
    val payModel: QRPayModel,
  ) : NavDirections {
    /**
     * The id is fixed for every instance, so only the arguments Bundle differs between actions.
     */
    override val actionId: Int =
        R.id.action_outsideQrAmountCommentFragment_to_reviewQrOutsideFragment


    /**
     * Each access builds a new Bundle. Parcelable is checked before Serializable, so a model type
     * that implements both is stored as a Parcelable.
     */
    override val arguments: Bundle
      get() {
        var i = 2
        // With i equal to 2, i % i is always 0.
        i = i % i
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(QRPayModel::class.java)) {
          // debugState plus 81, reduced mod 128, becomes coroutineState. For example, debugState 1
          // gives 82, so i % 2 is 0 and the else branch passes true as the reversal flag.
          i = debugState + 81
          coroutineState = i % 128
          i = i % 2
          val str = arrayOf<Any?>(null)
          if (i != 0) {
            decodeString(intArrayOf(), byteArrayOf(), false, str)
          } else {
            decodeString(intArrayOf(), byteArrayOf(), true, str)
          }
          // The cast cannot fail here because the isAssignableFrom check above has just passed.
          val key = payModel as Parcelable
          // The decoded key is interned, so every Bundle built here uses the same String instance
          // as its key.
          result.putParcelable((str[0] as String).intern(), key)
          i = coroutineState + 99
          debugState = i % 128
          i = i % 2
          return result
        }

        // This is reached only when QRPayModel is not Parcelable.
        if (Serializable::class.java.isAssignableFrom(QRPayModel::class.java)) {
          i = coroutineState + 59
          debugState = i % 128
          i = i % 2
          val str = arrayOf<Any?>(null)
          // Both branches pass the same arguments, so the counter value does not change the key
          // that is produced.
          if (i == 0) {
            decodeString(intArrayOf(), byteArrayOf(), true, str)
          } else {
            decodeString(intArrayOf(), byteArrayOf(), true, str)
          }
          val key = payModel as Serializable
          result.putSerializable((str[0] as String).intern(), key)
          return result
        }

        // When the model type is neither Parcelable nor Serializable, the getter throws. The
        // message is the model's class name followed by decoded text.
        val str0 = QRPayModel::class.java.name
        val str1 = arrayOf<Any?>(null)
        decodeString(intArrayOf(), byteArrayOf(), false, str1)
        throw UnsupportedOperationException(str0 + (str1[0] as String).intern())
      }

    /**
     * The result is a decoded prefix, then the model's own string form, then a decoded suffix.
     * Along the way debugState is updated from coroutineState.
     */
    override fun toString():
        String {
      val model = payModel
      val str = arrayOf<Any?>(null)
      decodeString(intArrayOf(), byteArrayOf(), true, str)
      var str0 = (str[0] as String).intern()
      str0 += model
      val suffix = arrayOf<Any?>(null)
      decodeString(intArrayOf(), byteArrayOf(0), true, suffix)
      str0 += (suffix[0] as String).intern()
      val i = coroutineState + 65
      debugState = i % 128
      i % 2
      return str0
    }

    /**
     * The returned value is payModel.hashCode(). Before returning, the method throws
     * NullPointerException when coroutineState + 57 is even, which happens when coroutineState is
     * odd.
     */
    override fun hashCode(): Int {
      var i = 2
      i = i % i
      val result = payModel.hashCode()
      i = coroutineState + 21
      debugState = i % 128
      i % 2
      i = coroutineState + 57
      debugState = i % 128
      if (i % 2 == 0) {
        throw NullPointerException()
      }
      return result
    }

    /**
     * Identity, type and payModel equality decide the result. The identity branch also depends on
     * the shared counter.
     */
    override fun equals(other: Any?):
        Boolean {
      var i = 2

      i = i % i
      // For the same instance, the method returns true only when coroutineState + 121 is odd,
      // which happens when coroutineState is even.
      if (this === other) {
        i = coroutineState + 121
        debugState = i % 128
        i = i % 2
        if (i != 0) {
          return true
        }

        return false
      }

      // This type check also smart-casts other, which lets the next comparison read
      // other.payModel.
      if (other !is ActionOutsideQrAmountCommentFragmentToReviewQrOutsideFragment) {
        return false
      }

      if (payModel != other.payModel) {
        i = coroutineState + 3
        debugState = i % 128
        i %= 2
        return false
      }

      return true
    }

    private companion object {
      /**
       * This is the source character table for decodeString. When it is null, the per-character
       * transform is skipped and the copy reads the table directly.
       */
      private var frames: CharArray? = charArrayOf()
      /**
       * decodeStateA and decodeStateB are updated inside decodeString, and decodeStateA selects
       * the branch taken for each character of the table.
       */
      private var decodeStateA: Int = 0
      private var decodeStateB: Int = 1
      private val stringSeed: Int = 205
      /**
       * Every write to this counter and to coroutineState takes a non-negative sum mod 128, so
       * both stay between 0 and 127.
       */
      private var debugState: Int = 1
      /**
       * decodeName reads these bytes, one per output byte after the first.
       */
      private val stringKey: ByteArray? = byteArrayOf()
      private var coroutineState: Int = 0

      // Decodes an obfuscated string into objArray[0]; single characters are
      // transformed through methods that are looked up by reflection.
      private fun decodeString(
        intArray: IntArray,
        byteArray: ByteArray?,
        value: Boolean,
        objArray: Array<Any?>,
      ) {
        // i % i below is always 0, so i starts the method at 0.
        var i = 2

        i = i % i
        val holder = IntHolder()
        // intArray must hold at least four entries: the start offset, the length, the shift and
        // the rotation.
        val start = intArray[0]
        val length = intArray[1]
        val shift = intArray[2]
        val rotation = intArray[3]
        // The transformed characters go into a new array, so frames itself is never changed.
        var charArray = frames
        if (charArray != null) {
          val size = charArray.size
          val charArray0 = CharArray(size)
          var index = 0
          while (index < size) {
            i = decodeStateA + 73
            decodeStateB = i % 128
            if (i % 2 == 0) {
              val c = charArray[index]
              val charValue: Char
              try {
                val args = arrayOf<Any?>(c.code)
                // The reflected helper is looked up in a cache by its id and loaded only when the
                // cache misses.
                var method = MethodLookup.cachedMethod(848394456)
                if (method == null) {
                  val x = TextUtils.indexOf("", "", 0, 0) + 78
                  val y = 6 - View.getDefaultSize(0, 0)
                  val z = (10756 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar()
                  val b: Byte = 0
                  val b1 = (b + 2).toByte()
                  method = MethodLookup.loadMethod(x, y, z, -1929568954, false,
                      decodeName(b, b1.toShort(), (b1 - 3).toByte().toShort()),
                      arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                }
                charValue = (method as Method).invoke(null, *args) as Char
              } catch (t: Throwable) {
                // Reflection wraps the helper's exception, so the cause is rethrown to expose the
                // original error.
                throw t.cause ?: t
              }
              charArray0[index] = charValue
              index = index shl 1
              continue
            }

            val c = charArray[index]
            val charValue: Char
            try {
              val args = arrayOf<Any?>(c.code)
              var method = MethodLookup.cachedMethod(848394456)
              if (method == null) {
                val x = Color.rgb(0, 0, 0) + 16777294
                val y = 6 - (ViewConfiguration.getLongPressTimeout() shr 16)
                val z = (Color.alpha(0) + 10756).toChar()
                val b: Byte = 0
                val b1 = (b + 2).toByte()
                method = MethodLookup.loadMethod(x, y, z, -1929568954, false,
                    decodeName(b, b1.toShort(), (b1 - 3).toByte().toShort()),
                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
              }
              charValue = (method as Method).invoke(null, *args) as Char
            } catch (t: Throwable) {
              throw t.cause ?: t
            }
            charArray0[index] = charValue
            index++
          }
          charArray = charArray0
        }

        // The characters from start up to start + length are copied, which requires that range to
        // lie inside the table.
        var decoded = CharArray(length)
        System.arraycopy(charArray, start, decoded, 0, length)
        // A mask value of 1 selects one two-argument helper and any other value selects a second
        // one. Both helpers receive the current character and the previous output character c.
        if (byteArray != null) {
          i = decodeStateB + 55
          decodeStateA = i % 128
          i = i % 2
          val mixed = CharArray(length)
          holder.index = 0
          i = decodeStateB + 37
          decodeStateA = i % 128
          i = i % 2
          // c starts at the zero character, so the first output character is chained to nothing
          // earlier.
          var c = '\u0000'
          while (holder.index < length) {
            if (byteArray[holder.index] == 1.toByte()) {
              val position = holder.index
              val c2 = decoded[holder.index]
              val charValue: Char
              try {
                val args = arrayOfNulls<Any>(2)
                args[1] = c.code
                args[0] = c2.code
                var method = MethodLookup.cachedMethod(-712647920)
                if (method == null) {
                  val x = 483 - TextUtils.lastIndexOf("", '0')
                  val threadTime = SystemClock.currentThreadTimeMillis()
                  val y = 7 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)
                  val minVolume = AudioTrack.getMinVolume()
                  val z = (33512 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)).toChar()
                  val b: Byte = 0
                  val b1: Byte = b
                  method = MethodLookup.loadMethod(x, y, z, 1810480782, false,
                      decodeName(b, b1.toShort(), (b1 - 1).toByte().toShort()),
                      arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
                }
                charValue = (method as Method).invoke(null, *args) as Char
              } catch (t: Throwable) {
                throw t.cause ?: t
              }
              mixed[position] = charValue
            } else {
              val position = holder.index
              val c2 = decoded[holder.index]
              val charValue: Char
              try {
                val args = arrayOfNulls<Any>(2)
                args[1] = c.code
                args[0] = c2.code
                var method = MethodLookup.cachedMethod(2099920266)
                if (method == null) {
                  method = MethodLookup.loadMethod(TextUtils.getOffsetBefore("", 0) + 72,
                      TextUtils.lastIndexOf("", '0') + 7, (18001 - Color.red(0)).toChar(),
                      -1018800108, false, "",
                      arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
                }
                charValue = (method as Method).invoke(null, *args) as Char
              } catch (t: Throwable) {
                throw t.cause ?: t
              }
              mixed[position] = charValue
              i = decodeStateB + 79
              decodeStateA = i % 128
              i = i % 2
            }
            // Each output character becomes the input for the next position, which chains the
            // whole sequence together.
            c = mixed[holder.index]
            try {
              // holder.index is advanced only through this reflected call, and the loop depends on
              // that call to finish.
              val args = arrayOf<Any?>(holder, holder)
              var method = MethodLookup.cachedMethod(541561906)
              if (method == null) {
                val maxVolume = AudioTrack.getMaxVolume()
                val x = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 459
                val keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                val y = (if (keyTimeout < 0L) -1 else if (keyTimeout == 0L) 0 else 1) + 5
                val z = ((ViewConfiguration.getJumpTapTimeout() shr 16) + 54379).toChar()
                val b: Byte = 0
                val b1 = (b + 1).toByte()
                method = MethodLookup.loadMethod(x, y, z, -1641287252, false,
                    decodeName(b, b1.toShort(), (-b1).toByte().toShort()),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java))
              }
              (method as Method).invoke(null, *args)
            } catch (t: Throwable) {
              throw t.cause ?: t
            }
          }

          decoded = mixed
        }

        // This rotates the text left by rotation positions, which requires rotation to be no more
        // than length. For example, length 5 and rotation 2 turn "abcde" into "cdeab".
        if (rotation > 0) {
          val charArray0 = CharArray(length)
          System.arraycopy(decoded, 0, charArray0, 0, length)
          i = length - rotation
          System.arraycopy(charArray0, 0, decoded, i, rotation)
          System.arraycopy(charArray0, rotation, decoded, 0, i)
          i = decodeStateA + 103
          decodeStateB = i % 128
          i = i % 2
          if (i == 0) {
            val i1 = 3 / 2
          }
        }

        // When value is true the characters are reversed, so "cdeab" becomes "baedc".
        if (value) {
          val charArray1 = CharArray(length)
          i = 0
          while (true) {
            holder.index = i
            if (holder.index >= length) {
              break
            }

            charArray1[holder.index] = decoded[length - holder.index - 1]
            i = holder.index + 1
          }

          decoded = charArray1
        }

        // Each character is reduced by intArray[2], the shift. For example, a shift of 3 turns 'd'
        // into 'a'.
        if (shift > 0) {
          i = 0
          while (true) {
            holder.index = i
            if (holder.index >= length) {
              break
            }

            decoded[holder.index] = decoded[holder.index] - intArray[2]
            i = holder.index + 1
          }
        }

        // The result is returned through objArray[0], which is why every caller passes a
        // one-element array and casts it afterwards.
        objArray[0] = String(decoded)
      }

      // Builds the name passed to the reflective method lookups from stringKey.
      private fun decodeName(count: Byte, start: Short, position: Short): String {
        val key = stringKey
        // The first byte is start * 2 + 102, and size is count * 4 + 1. With count 0, as at every
        // call site, the method returns after one byte and never reads key.
        var value = start * 2 + 102
        val size = count * 4 + 1
        var keyIndex = position + 4
        val bytes = ByteArray(size)
        var index: Int
        if (key == null) {
          value += -keyIndex
          index = 0
        } else {
          index = 0
        }
        while (true) {
          bytes[index] = value.toByte()
          if (++index == size) {
            // This String constructor uses 0 as the high byte, so each byte becomes one character
            // in the range 0 to 255.
            return java.lang.String(bytes, 0).toString()
          }
          // Each later byte is the previous value minus the next key entry. The first entry read
          // is at position + 5.
          keyIndex++
          value += -key!![keyIndex]
        }
      }
    }
  }
}
