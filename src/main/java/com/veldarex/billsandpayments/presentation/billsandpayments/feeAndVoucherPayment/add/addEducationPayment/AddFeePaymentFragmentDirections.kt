/*
 * Builds the navigation action that carries an AddFeePaymentModel from the add-education-payment
 * screen to its review screen, behind a single factory function. The private data class supplies
 * the action id, packs the model into a Bundle and defines equality, hashing and text output
 * around that one model. Every string it needs, such as the bundle key, the error message and the
 * toString prefix and suffix, is produced at run time by the companion's Test routine rather than
 * stored as a literal. Test resolves helper methods through MethodLookup by numeric id and
 * assembles characters into a StringBuilder. Most members also advance two shared counters,
 * flowState and flowStateAlt, kept modulo 128 in the companion.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.add.addEducationPayment

import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.navigation.NavDirections
import reflect.MethodLookup
import app.reflect.PositionHolder
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.customModel.AddFeePaymentModel
import java.io.Serializable
import java.lang.reflect.Method

/**
 * The private constructor means this outer class is never instantiated; callers reach the action
 * only through the companion factory at the bottom.
 */
class AddFeePaymentFragmentDirections private constructor() {
  /**
   * Private, so the public return type is NavDirections and callers cannot read or copy the model
   * field directly.
   */
  private data class ActionAddEducationPaymentFragmentToReviewAddEduPaymentFragment(
    val addFeePaymentModel: AddFeePaymentModel
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_addEducationPaymentFragment_to_reviewAddEduPaymentFragment
      get() {
        // Advances the shared counters on each read; each new value is reduced modulo 128, so both
        // stay in 0..127.
        flowState = (flowStateAlt + 11) % 128
        val step = flowState + 37
        flowStateAlt = step % 128
        if (step % 2 == 0) {
          15 / 0
        }
        return field
      }

    /**
     * Recomputed on every access, so each read returns a new Bundle and re-derives the key string
     * through Test.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is checked first, so a model implementing both Parcelable and Serializable is
        // stored as a Parcelable.
        if (Parcelable::class.java.isAssignableFrom(AddFeePaymentModel::class.java)) {
          val step = flowState + 41
          flowStateAlt = step % 128
          val model = this.addFeePaymentModel
          // Each Test argument mixes a constant with a platform call that returns a fixed value
          // for fixed input. For example, Color.rgb(0, 0, 0) is opaque black, -16777216, which
          // makes lengthKey -20.
          val lengthKey = -16777236 - Color.rgb(0, 0, 0)
          val offsetKey = -1319316112 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
          val shift = (KeyEvent.getMaxKeyCode() shr 16).toShort()
          val uptimeMillis = SystemClock.uptimeMillis()
          val mask = (62 - uptimeMillis.compareTo(0L)).toByte()
          val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
          val seedKey = elapsedCpuTime.compareTo(0L) + 696328472
          val key = arrayOfNulls<Any>(1)
          // Test writes its decoded text into key[0] instead of returning it, so the array must be
          // allocated before the call and read afterwards.
          Test(lengthKey, offsetKey, shift, mask, seedKey, key)
          // The cast to String holds because Test stores StringBuilder.toString() in slot 0.
          // intern() gives the key string the canonical instance from the string pool.
          result.putParcelable((key[0] as String).intern(), model as Parcelable)
          return result
        }
        // Reached only when the model is not Parcelable.
        if (Serializable::class.java.isAssignableFrom(AddFeePaymentModel::class.java)) {
          val step = flowStateAlt + 85
          flowState = step % 128
          val model = this.addFeePaymentModel
          val complexToFloat = TypedValue.complexToFloat(0)
          val lengthKey = complexToFloat.compareTo(0.0f) - 20
          val offsetKey = -1319316112 - KeyEvent.normalizeMetaState(0)
          val shift = TextUtils.getTrimmedLength("").toShort()
          val mask = (ExpandableListView.getPackedPositionGroup(0L) + 61).toByte()
          val seedKey = (ViewConfiguration.getScrollBarSize() shr 8) + 696328473
          val key = arrayOfNulls<Any>(1)
          Test(lengthKey, offsetKey, shift, mask, seedKey, key)
          result.putSerializable((key[0] as String).intern(), model as Serializable)
          return result
        }
        // Reached only when the model is neither Parcelable nor Serializable. The exception text
        // starts with the model's class name, followed by a decoded message.
        val name = AddFeePaymentModel::class.java.name
        val builder = StringBuilder().append(name)
        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val lengthKey = complexToFraction.compareTo(0.0f) - 20
        val offsetKey = -1319316094 - View.resolveSizeAndState(0, 0, 0)
        val shift = (-1 - TextUtils.indexOf("", '0')).toShort()
        val mask = (android.os.Process.getGidForName("") - 28).toByte()
        val seedKey = TextUtils.getTrimmedLength("") + 696328408
        val message = arrayOfNulls<Any>(1)
        Test(lengthKey, offsetKey, shift, mask, seedKey, message)
        builder.append((message[0] as String).intern())
        throw UnsupportedOperationException(builder.toString())
      }

    /**
     * The result is a decoded prefix, then the model's own toString, then a decoded suffix. Each
     * piece comes from its own Test call with separate keys.
     */
    override fun toString(): String {
      val model = this.addFeePaymentModel
      val lengthKey = -20 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)
      val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
      val offsetKey = -1319316033 + currentThreadTimeMillis.compareTo(-1L)
      val shift = KeyEvent.normalizeMetaState(0).toShort()
      val elapsedRealtime = SystemClock.elapsedRealtime()
      val mask = (elapsedRealtime.compareTo(0L) + 6).toByte()
      val seedKey = 696328441 - (ViewConfiguration.getTapTimeout() shr 16)
      val prefix = arrayOfNulls<Any>(1)
      Test(lengthKey, offsetKey, shift, mask, seedKey, prefix)
      val builder = StringBuilder((prefix[0] as String).intern()).append(model)
      val suffixLengthKey = -20 - TextUtils.getTrimmedLength("")
      val suffixOffsetKey = -1319315950 - Color.green(0)
      val suffixShift = ExpandableListView.getPackedPositionType(0L).toShort()
      val suffixMask = ((ViewConfiguration.getTouchSlop() shr 8) + 49).toByte()
      val suffixSeedKey = 696328417 + (ViewConfiguration.getTapTimeout() shr 16)
      val suffix = arrayOfNulls<Any>(1)
      Test(suffixLengthKey, suffixOffsetKey, suffixShift, suffixMask, suffixSeedKey, suffix)
      val text = builder.append((suffix[0] as String).intern()).toString()
      val step = flowStateAlt + 101
      flowState = step % 128
      if (step % 2 != 0) {
        25 / 0
      }
      return text
    }

    /**
     * The hash is taken from the model alone, so two actions holding equal models hash alike,
     * matching equals below.
     */
    override fun hashCode(): Int {
      val step = flowState + 35
      flowStateAlt = step % 128
      if (step % 2 == 0) {
        addFeePaymentModel.hashCode()
        throw NullPointerException()
      }
      val hashCode = addFeePaymentModel.hashCode()
      val next = flowStateAlt + 61
      flowState = next % 128
      if (next % 2 != 0) {
        throw NullPointerException()
      }
      return hashCode
    }

    /**
     * Equality is decided by reference identity first, then by type, then by comparing the wrapped
     * models with their own equals.
     */
    override fun equals(other: Any?): Boolean {
      var state = flowState
      val step = state + 121
      flowStateAlt = step % 128
      if (step % 2 == 0) {
        44 / 0
        if (this === other) return true
      } else if (this === other) {
        return true
      }
      if (other !is
          ActionAddEducationPaymentFragmentToReviewAddEduPaymentFragment
      ) {
        state += 3
        flowStateAlt = state % 128
        if (state % 2 == 0) {
          throw NullPointerException()
        }
        return false
      }
      // Different models make the actions unequal, even though the action id is the same for every
      // instance.
      if (addFeePaymentModel != other.addFeePaymentModel) {
        flowState = (flowStateAlt + 37) % 128
        return false
      }
      return true
    }

    companion object {
      /**
       * Byte table that Test reads backwards, one entry per output character after the first.
       */
      private val cipherBytes: ByteArray = byteArrayOf()

      private val encodedData: ByteArray = byteArrayOf()

      private val KEY_SEED: Int = 163

      /**
       * Used only on the branches where the byte table is absent.
       */
      private val shortTable: ShortArray? = null

      private val creationKey: Int = -1355977440

      private val boundaryKey: Int = -510769245

      private val frameTag: Int = 2035528315

      /**
       * Counter pair shared by every instance and every method of the action class. They are
       * updated with plain reads and writes, without any locking.
       */
      private var flowState: Int = 0

      private var altCounterA: Int = 0

      private var flowStateAlt: Int = 1

      private var altCounterB: Int = 1

      // Builds a short lookup name from the encoded byte table.
      private fun decodeText(count: Int, start: Int, step: Short): String {
        // The result buffer h holds count * 4 + 1 bytes. Its first value is start * 2 + 108, and
        // each later value subtracts the next byte from data. With count 0, as every call site
        // passes, the loop stores one value and returns before data is read, giving a
        // one-character name that depends only on start.
        var index: Int = 4 - step * 2
        var value: Int = start * 2 + 108
        val data: ByteArray? = encodedData
        val last: Int = count * 4
        val h: ByteArray = ByteArray(last + 1)
        var position: Int = -1
        if (data == null) {
          var next = index
          next++
          value = last + -index
          index = next
          position = -1
        }
        while (true) {
          position++
          h[position] = value.toByte()
          if (position == last) {
            // Each byte is masked with 255, so values map to chars 0..255 rather than to negative
            // codes.
            return String(CharArray(h.size) { i -> (h[i].toInt() and 255).toChar() })
          }
          val item: Byte = data!![index]
          index++
          value += -item
        }
      }

      // Decodes an obfuscated string and stores it in result[0].
      @Throws(Throwable::class)
      private fun Test(lengthKey: Int, offsetKey: Int, shift: Short, mask: Byte, seedKey: Int, result: Array<Any?>) {
        // f carries the running index, the previous and current character and the loop count
        // between Test and the reflected helpers.
        val f = PositionHolder()
        val h = StringBuilder()
        // The first reflected call takes (lengthKey, creationKey) and yields the number of
        // characters to produce. A result of -1 sends the work to the table branch below.
        var length: Int = try {
          val parameters = arrayOfNulls<Any>(2)
          parameters[1] = creationKey
          parameters[0] = lengthKey
          // MethodLookup.lookupCached is consulted first. A full lookupMethod with a class-array
          // signature runs only when nothing is cached for that id.
          var method: Any? = MethodLookup.lookupCached(-1536757839)
          if (method == null) {
            val first: Byte = 0
            val second: Byte = first
            method = MethodLookup.lookupMethod(View.MeasureSpec.makeMeasureSpec(0, 0) + 184,
                6 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L),
                (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(), 436898351, false,
                decodeText(first.toInt(), second.toInt(), second.toShort()),
                arrayOf<Class<*>>(Int::class.java, Int::class.java))
          }
          (method as Method).invoke(null, *parameters) as Int
        } catch (e: Throwable) {
          // Method.invoke wraps a thrown exception in InvocationTargetException. Rethrowing its
          // cause lets callers see the original exception.
          throw e.cause ?: e
        }
        // j is 1 only when the length came back as -1. It then feeds into the starting index
        // computed below.
        val j: Int = if (length == -1) 1 else 0
        if (j != 0) {
          var bytes: ByteArray? = cipherBytes
          if (bytes != null) {
            val size = bytes.size
            val decoded = ByteArray(size)
            // Each table byte is transformed one at a time through a reflected one-argument helper
            // into a new array, leaving cipherBytes unchanged.
            for (k in 0 until size) {
              val temp: Byte = bytes[k]
              val value: Byte = try {
                val m = arrayOf<Any?>(temp.toInt())
                var method: Any? = MethodLookup.lookupCached(1027704143)
                if (method == null) {
                  val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                  method = MethodLookup.lookupMethod((ViewConfiguration.getTapTimeout() shr 16) + 344,
                      Color.argb(0, 0, 0, 0) + 6, packedPositionForGroup.compareTo(0L).toChar(),
                      -2094145327, false, "", arrayOf<Class<*>>(Int::class.java))
                }
                (method as Method).invoke(null, *m) as Byte
              } catch (e: Throwable) {
                throw e.cause ?: e
              }
              decoded[k] = value
            }
            bytes = decoded
          }
          if (bytes != null) {
            val table: ByteArray = cipherBytes
            val lookup: Int = try {
              val parameters = arrayOfNulls<Any>(2)
              parameters[1] = boundaryKey
              parameters[0] = offsetKey
              var method: Any? = MethodLookup.lookupCached(-1536757839)
              if (method == null) {
                val first: Byte = 0
                val second: Byte = first
                method = MethodLookup.lookupMethod(
                    ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 185,
                    TextUtils.lastIndexOf("", '0', 0) + 7,
                    (ViewConfiguration.getScrollBarSize() shr 8).toChar(), 436898351, false,
                    decodeText(first.toInt(), second.toInt(), second.toShort()),
                    arrayOf<Class<*>>(Int::class.java, Int::class.java))
              }
              (method as Method).invoke(null, *parameters) as Int
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
            // The recovered length is table[lookup] XORed with the 64-bit constant and narrowed to
            // a byte, plus creationKey XORed the same way, then narrowed to a byte again.
            length = ((table[lookup].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte() +
                (creationKey.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()).toByte().toInt()
          } else {
            length = ((shortTable!![offsetKey + (boundaryKey.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()]
                .toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toShort() +
                (creationKey.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()).toShort().toInt()
            altCounterA = (altCounterB + 109) % 128
          }
        }
        // When length is 0 or negative, nothing is appended and result[0] receives an empty
        // string.
        if (length > 0) {
          // The start index combines offsetKey, the length, the XORed boundaryKey and j. The loop
          // below then walks the table from there toward lower indices.
          f.index = offsetKey + length - 2 + (boundaryKey.toLong() xor 0x2b0eaabdaf2d6d33L).toInt() + j
          // The reflected helper receives f, seedKey, frameTag and the builder h. It sets
          // f.current to the first character and returns a StringBuilder, which gets that
          // character appended.
          val appended: Any? = try {
            val parameters = arrayOfNulls<Any>(4)
            parameters[3] = h
            parameters[2] = frameTag
            parameters[1] = seedKey
            parameters[0] = f
            var method: Any? = MethodLookup.lookupCached(1851659315)
            if (method == null) {
              val first: Byte = 0
              val second: Byte = (first + 1).toByte()
              method = MethodLookup.lookupMethod((android.os.Process.myPid() shr 22) + 142,
                  6 - (ViewConfiguration.getLongPressTimeout() shr 16),
                  (KeyEvent.normalizeMetaState(0) + 28755).toChar(), -802000467, false,
                  decodeText(first.toInt(), second.toInt(), (second - 1).toShort()),
                  arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java))
            }
            (method as Method).invoke(null, *parameters)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          (appended as StringBuilder).append(f.current)
          f.previous = f.current
          var bytes: ByteArray? = cipherBytes
          if (bytes != null) {
            val size = bytes.size
            val decoded = ByteArray(size)
            for (k in 0 until size) {
              decoded[k] = (bytes[k].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte()
            }
            bytes = decoded
          }
          // useBytes chooses between the byte table and shortTable for the remaining characters.
          val useBytes: Int = if (bytes != null) 1 else 0
          f.count = 1
          altCounterA = (altCounterB + 25) % 128
          // Produces length - 1 further characters, since the first was added above. Each one
          // depends on the one before it, so the order cannot change.
          while (f.count < length) {
            val step = altCounterB + 89
            altCounterA = step % 128
            if (step % 2 != 0) {
              throw NullPointerException()
            }
            if (useBytes != 0) {
              val item: Byte = (cipherBytes[f.index--].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte()
              // Each new character is the previous character's code plus ((table byte + shift) as
              // a byte, XOR mask). For example, previous 'a' (97) with a masked delta of 1 gives
              // 'b'.
              f.current = (f.previous.code + ((item + shift).toByte().toInt() xor mask.toInt())).toChar()
            } else {
              val item: Short = (shortTable!![f.index--].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toShort()
              f.current = (f.previous.code + ((item + shift).toShort().toInt() xor mask.toInt())).toChar()
            }
            h.append(f.current)
            f.previous = f.current
            f.count++
          }
        }
        // Always writes slot 0, so callers can read it straight after the call returns.
        result[0] = h.toString()
      }
    }
  }

  companion object {
    /**
     * The only public entry point. It wraps the model in the private action so navigation code
     * receives it as plain NavDirections.
     */
    public fun actionAddEducationPaymentFragmentToReviewAddEduPaymentFragment(model: AddFeePaymentModel): NavDirections =
        ActionAddEducationPaymentFragmentToReviewAddEduPaymentFragment(model)
  }
}
