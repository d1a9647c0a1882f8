/*
 * Supplies the navigation action from the pay screen to the amount-entry screen by wrapping one
 * PayAnyonePayModel in a NavDirections. The action's bundle key, its toString text and its error
 * message are strings built at runtime by the private decode routine. decode maps the shared
 * frameChars buffer char by char through reflectively loaded methods, then slices, chains,
 * rotates, reverses and shifts the result. decodeName derives from encodedBytes the name strings
 * passed to the method loader. Callers reach the action only through the outer companion's
 * factory.
 */
package com.veldarex.payanyone.presentation.pay

import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.navigation.NavDirections
import com.veldarex.payanyone.R
import com.veldarex.payanyone.domain.model.PayAnyonePayModel
import java.io.Serializable
import java.lang.reflect.Method
import app.reflect.IntHolder2
import reflect.MethodLookup

/**
 * The private constructor means this class is never instantiated; it only groups the action type
 * and its factory.
 */
class PayAnyonePayFragmentDirections private constructor() {
  /**
   * Equality and hashCode depend only on the wrapped model, so two actions built from equal models
   * compare equal.
   */
  private data class ActionPayAnyonePayFragmentToEnterAmountFragment(
    val payAnyOneModel: PayAnyonePayModel
  ) : NavDirections {
    override val actionId: Int = R.id.action_payAnyonePayFragment_to_enterAmountFragment

    /**
     * A fresh Bundle is built every time this getter is read; nothing is cached between reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The interface test runs on the declared model class, not on the runtime instance, and
        // Parcelable is chosen whenever the class implements both interfaces.
        if (Parcelable::class.java.isAssignableFrom(PayAnyonePayModel::class.java)) {
          result.putParcelable(
              decode(intArrayOf(), byteArrayOf(), true).intern(),
              this.payAnyOneModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PayAnyonePayModel::class.java)) {
          result.putSerializable(
              decode(intArrayOf(), byteArrayOf(), true).intern(),
              this.payAnyOneModel as Serializable)
        } else {
          // When the class implements neither interface, reading arguments throws, so navigation
          // with this action fails when the bundle is built.
          throw UnsupportedOperationException(PayAnyonePayModel::class.java.name +
              decode(intArrayOf(), byteArrayOf(), true).intern())
        }
        return result
      }

    /**
     * The text is a decoded prefix, then the model's own toString, then a decoded suffix; the
     * suffix call passes a one-element flags array, so it also goes through the
     * predecessor-chaining pass.
     */
    override fun toString(): String =
        decode(intArrayOf(), byteArrayOf(), true).intern() +
        payAnyOneModel + decode(intArrayOf(), byteArrayOf(1), false).intern()

    override fun hashCode(): Int {
      return payAnyOneModel.hashCode()
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other !is ActionPayAnyonePayFragmentToEnterAmountFragment)return false

      if (payAnyOneModel != other.payAnyOneModel) return false
      return true
    }

    companion object {
      private val encodedBytes: ByteArray = byteArrayOf()

      private val seed: Int = 185

      /**
       * decode reads and maps the whole buffer on every call, however short the requested slice
       * is.
       */
      private var frameChars: CharArray = charArrayOf()

      // Builds a string from frameChars; ints holds start, length, shift and rotation.
      private fun decode(ints: IntArray, flags: ByteArray?, reverse: Boolean): String {
        // holder.value serves as the index for the chaining, reversing and shifting loops below.
        val holder = IntHolder2()
        val start = ints[0]
        val length = ints[1]
        val shift = ints[2]
        val rotation = ints[3]
        var source = frameChars
        val mapped = CharArray(source.size)
        // Each source char is mapped through a method taken from the cache by its id, or loaded
        // with computed arguments on a cache miss.
        for (index in source.indices) {
          val c = source[index]
          val charValue = try {
            var method: Any? = MethodLookup.findCached(848394456)
            if (method == null) {
              val b: Byte = -1
              val b1 = (b + 1).toByte()
              method = MethodLookup.load(78 - KeyEvent.normalizeMetaState(0),
                  (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 6,
                  ((ViewConfiguration.getLongPressTimeout() shr 16) + 10756).toChar(),
                  -1929568954, false, decodeName(b, b1, b1.toShort()),
                  arrayOf<Class<*>>(Integer.TYPE))
            }
            (method as Method).invoke(null, c.code) as Char
          } catch (e: Throwable) {
            // This rethrows the invoked method's own exception rather than the reflection wrapper;
            // when there is no cause, the caught throwable itself is rethrown.
            throw e.cause ?: e
          }
          mapped[index] = charValue
        }
        source = mapped

        var chars = CharArray(length)
        // This requires start + length to stay within the frameChars size.
        System.arraycopy(source, start, chars, 0, length)
        if (flags != null) {
          val decoded = CharArray(length)
          holder.value = 0
          var previous = '\u0000'
          while (holder.value < length) {
            val index = holder.value
            val current = chars[holder.value]
            if (flags[holder.value].toInt() == 1) {
              decoded[index] = try {
                var method: Any? = MethodLookup.findCached(-712647920)
                if (method == null) {
                  val b: Byte = -1
                  val b1 = (b + 3).toByte()
                  method = MethodLookup.load(ExpandableListView.getPackedPositionGroup(0L) + 484,
                      54 - AndroidCharacter.getMirror('0').code,
                      (View.resolveSizeAndState(0, 0, 0) + 33512).toChar(),
                      1810480782, false, decodeName(b, b1, (b1 - 2).toByte().toShort()),
                      arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE))
                }
                (method as Method).invoke(null, current.code, previous.code) as Char
              } catch (e: Throwable) {
                throw e.cause ?: e
              }
            } else {
              decoded[index] = try {
                var method: Any? = MethodLookup.findCached(2099920266)
                if (method == null) {
                  val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                  method = MethodLookup.load(packedPositionForGroup.compareTo(0L) + 72,
                      5 - TextUtils.lastIndexOf("", '0', 0),
                      (18000 - TextUtils.lastIndexOf("", '0')).toChar(),
                      -1018800108, false, "",
                      arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE))
                }
                (method as Method).invoke(null, current.code, previous.code) as Char
              } catch (e: Throwable) {
                throw e.cause ?: e
              }
            }
            // previous takes the output char, so each result feeds the next step of the chain.
            previous = decoded[holder.value]
            // No other line in this loop changes holder.value, so progress through the loop rests
            // on this reflective call, which receives holder twice.
            try {
              var method: Any? = MethodLookup.findCached(541561906)
              if (method == null) {
                val b: Byte = -1
                val b1 = (-b).toByte()
                method = MethodLookup.load((ViewConfiguration.getScrollDefaultDelay() shr 16) + 460,
                    (ViewConfiguration.getKeyRepeatDelay() shr 16) + 6,
                    (SystemClock.uptimeMillis().compareTo(0L) + 54378).toChar(),
                    -1641287252, false, decodeName(b, b1, (b1 - 1).toByte().toShort()),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java))
              }
              (method as Method).invoke(null, holder, holder)
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
          }
          chars = decoded
        }
        // This is a left rotation: with length 5 and rotation 2, "abcde" becomes "cdeab". It needs
        // rotation no greater than length.
        if (rotation > 0) {
          val copy = CharArray(length)
          System.arraycopy(chars, 0, copy, 0, length)
          val split = length - rotation
          System.arraycopy(copy, 0, chars, split, rotation)
          System.arraycopy(copy, rotation, chars, 0, split)
        }
        // Continuing the example, "cdeab" becomes "baedc".
        if (reverse) {
          val reversed = CharArray(length)
          holder.value = 0
          while (holder.value < length) {
            reversed[holder.value] = chars[length - holder.value - 1]
            holder.value = holder.value + 1
          }
          chars = reversed
        }
        // Each char code drops by shift; a shift of 3 turns 'd' into 'a'.
        if (shift > 0) {
          holder.value = 0
          while (holder.value < length) {
            chars[holder.value] = chars[holder.value] - shift
            holder.value = holder.value + 1
          }
        }
        return String(chars)
      }

      // Builds a method name from encodedBytes.
      private fun decodeName(first: Byte, second: Byte, count: Short): String {
        // The output has count * 2 + 1 bytes. The first byte is 106 - second * 2, and each later
        // byte is the previous one minus the next encodedBytes entry, read from index first + 5
        // onward. With first -1, second 0 and count 0, the output is the single byte 106, and
        // encodedBytes is never read.
        val last = count * 2
        var value = 106 - second * 2
        var position = first + 4
        val bytes = ByteArray(last + 1)
        var index = 0
        while (true) {
          bytes[index] = value.toByte()
          // ISO_8859_1 turns each byte into the char with the same unsigned value.
          if (index == last) return String(bytes, Charsets.ISO_8859_1)
          position++
          val next = encodedBytes[position]
          index++
          value = -next + value
        }
      }
    }
  }

  companion object {
    /**
     * This is the only public way to create the action.
     */
    fun actionPayAnyonePayFragmentToEnterAmountFragment(payAnyOneModel: PayAnyonePayModel):
        NavDirections = ActionPayAnyonePayFragmentToEnterAmountFragment(payAnyOneModel)
  }
}
