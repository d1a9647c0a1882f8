/*
 * Builds the two navigation actions that leave the mobile payee details screen, each carrying one
 * PostpaidBillPayModel either to the amount and comment screen or to the review and pay screen.
 * The public companion factories wrap the bill in one of two private NavDirections classes. Each
 * class exposes a fixed action id and packs the bill into a Bundle under a key that its own
 * decryptString routine produces at run time. Most members of each class also step a pair of
 * counters, frameStep and frameToggle, kept in that class's companion object, so every instance of
 * a class shares them and each call changes them. Bundle packing tries Parcelable first, then
 * Serializable, and otherwise throws UnsupportedOperationException naming the model class.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.mobilepostpaid.payeedetails

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.navigation.NavDirections
import app.reflect.CharPermuter
import app.reflect.MethodLookup
import app.reflect.PairHolder
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.presentation.mobilepayments.mobilepostpaid.data.models.PostpaidBillPayModel
import java.io.Serializable
import java.lang.reflect.Method

/**
 * The constructor is private and nothing here calls it, so the outer class only serves as a holder
 * for the companion factories and the two action classes.
 */
class MobilePayeeDetailsFragmentDirections private constructor() {
  /**
   * Carries the bill for the move to the amount and comment screen; equality, hashing, copy and
   * destructuring all go through postpaidBill alone, in the shape of a one-property data class.
   */
  private class ActionMobilePayeeDetailsFragmentToAmmountCommentPostPaidFragment(
    postpaidBill: PostpaidBillPayModel
  ) : NavDirections {
    val postpaidBill: PostpaidBillPayModel = postpaidBill
      get() {
        // The getter advances frameToggle from frameStep before returning the stored bill; with
        // frameStep at its initial 0, step is 57, frameToggle becomes 57 and parity is 1.
        val step = frameStep + 57
        frameToggle = step % 128
        val parity = step % 2
        val bill = field
        if (parity == 0) {
          val crash = 84 / 0
        }
        return bill
      }

    /**
     * The id is fixed when the object is built and the getter only steps the counters around it;
     * with frameToggle at its initial 1, step is 72, frameStep becomes 72, the even sum lets the
     * id through, and frameToggle becomes (72 + 13) % 128 = 85.
     */
    override val actionId: Int =
        R.id.action_mobilePayeeDetailsFragment_to_ammountCommentPostPaidFragment
      get() {
        val step = frameToggle + 71
        var wrapped = step % 128
        frameStep = wrapped
        if (step % 2 != 0) {
          throw NullPointerException()
        }
        val id = field
        wrapped += 13
        frameToggle = wrapped % 128
        return id
      }

    override val arguments: Bundle
      get() {
        // A new Bundle is built on every read, so callers never share one; the isAssignableFrom
        // checks test the model class rather than the instance, so every bill takes the same
        // branch.
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(PostpaidBillPayModel::class.java)) {
          val step = frameToggle + 101
          frameStep = step % 128
          val bill = this.postpaidBill
          val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
          // The seed is the sign of the global action key timeout, giving -1, 0 or 1;
          // decryptString writes the argument key into out[0], and the key is interned before use.
          val seed = if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1
          val encrypted = charArrayOf()
          val out = arrayOfNulls<Any>(1)
          decryptString(seed, encrypted, out)
          result.putParcelable((out[0] as String).intern(), bill as Parcelable)
          val next = frameStep + 5
          frameToggle = next % 128
          if (next % 2 == 0) {
            throw NullPointerException()
          }
          return result
        }
        // Reached only when the model class does not implement Parcelable; the same decoded-key
        // pattern is used, but the bill goes in through putSerializable.
        if (Serializable::class.java.isAssignableFrom(PostpaidBillPayModel::class.java)) {
          val bill = this.postpaidBill
          val seed = -MotionEvent.axisFromString("")
          val encrypted = charArrayOf()
          val out = arrayOfNulls<Any>(1)
          decryptString(seed, encrypted, out)
          result.putSerializable((out[0] as String).intern(), bill as Serializable)
          return result
        }
        // When the model class implements neither interface, the exception message is the class
        // name followed by a decoded suffix, so a caller learns which type could not be packed.
        val name = PostpaidBillPayModel::class.java.name
        val builder = StringBuilder().append(name)
        val seed = -TextUtils.indexOf("", '0', 0)
        val encrypted = charArrayOf()
        val out = arrayOfNulls<Any>(1)
        decryptString(seed, encrypted, out)
        val message = builder.append((out[0] as String).intern())
        throw UnsupportedOperationException(message.toString())
      }

    override fun toString(): String {
      val bill = this.postpaidBill
      // getTapTimeout is shifted right by 16, so any timeout below 65536 ms contributes 0 and the
      // prefix seed is 1.
      val prefixSeed = 1 - (ViewConfiguration.getTapTimeout() shr 16)
      val prefixChars = charArrayOf()
      val prefixOut = arrayOfNulls<Any>(1)
      decryptString(prefixSeed, prefixChars, prefixOut)
      val prefix = (prefixOut[0] as String).intern()
      // The bill's own toString is placed between a decoded prefix and suffix; Color.red(0) is 0,
      // so the suffix seed is 1.
      val builder = StringBuilder(prefix).append(bill)
      val suffixSeed = Color.red(0) + 1
      val suffixChars = charArrayOf()
      val suffixOut = arrayOfNulls<Any>(1)
      decryptString(suffixSeed, suffixChars, suffixOut)
      val text = builder.append((suffixOut[0] as String).intern()).toString()
      val step = frameToggle + 21
      frameStep = step % 128
      return text
    }

    override fun hashCode(): Int {
      val step = frameStep + 103
      frameToggle = step % 128
      // The hash comes only from the bill, which keeps it consistent with equals; the counter
      // updates around it do not affect the value.
      val hash = postpaidBill.hashCode()
      val next = frameStep + 35
      frameToggle = next % 128
      if (next % 2 == 0) {
        throw NullPointerException()
      }
      return hash
    }

    override fun equals(other: Any?): Boolean {
      var toggle = frameToggle
      val step = toggle + 17
      frameStep = step % 128
      if (step % 2 != 0) {
        throw NullPointerException()
      }
      // Identity is checked first, then the type, then the bills are compared with ==, which calls
      // the model's equals.
      if (this === other) return true
      if (other !is ActionMobilePayeeDetailsFragmentToAmmountCommentPostPaidFragment) {
        toggle += 23
        frameStep = toggle % 128
        return false
      }
      if (postpaidBill == other.postpaidBill) return true
      val next = frameStep + 101
      frameToggle = next % 128
      if (next % 2 == 0) {
        val crash = 31 / 0
      }
      return false
    }

    /**
     * Returns a new action object instead of changing this one; leaving the argument out keeps the
     * current bill.
     */
    fun copy(postpaidBill: PostpaidBillPayModel = this.postpaidBill):
        ActionMobilePayeeDetailsFragmentToAmmountCommentPostPaidFragment {
      val directions = ActionMobilePayeeDetailsFragmentToAmmountCommentPostPaidFragment(postpaidBill)
      val step = frameToggle + 117
      frameStep = step % 128
      if (step % 2 != 0) {
        val crash = 91 / 0
      }
      return directions
    }

    /**
     * Lets callers destructure the action, as in val (bill) = directions.
     */
    operator fun component1(): PostpaidBillPayModel {
      val step = frameToggle + 71
      frameStep = step % 128
      if (step % 2 != 0) {
        throw NullPointerException()
      }
      return postpaidBill
    }

    /**
     * State here is shared by every instance of this action class and is separate from the other
     * action class's companion.
     */
    companion object {
      /**
       * Byte table read by decodeBytes; the call made from decryptString returns before any
       * element is read.
       */
      private val encode = byteArrayOf()

      private val mask = 82

      // Counters driving the obfuscated branch checks.
      private var decryptStep: Int = 0

      private var decryptToggle: Int = 1

      private var frameStep: Int = 0

      private var frameToggle: Int = 1

      /**
       * XORed with a constant to form the first argument to CharPermuter.permute, and also passed
       * unchanged as the third argument of the per-character method.
       */
      private var stringKey: Long = 874825565702180019L

      // Decodes an obfuscated string and stores it in result[0].
      private fun decryptString(seed: Int, encrypted: CharArray, result: Array<Any?>) {
        val permuter = CharPermuter()
        val chars = CharPermuter.permute(stringKey xor 0xda446ec43d8e9a58UL.toLong(), encrypted, seed)
        permuter.index = 4
        while (permuter.index < chars.size) {
          val step = decryptStep + 75
          decryptToggle = step % 128
          permuter.offset = permuter.index - 4
          val position = permuter.index
          // Each char is XORed with one of the first four chars, picked by index % 4; at index 6
          // it mixes with chars[2], and the offset passed along is 2.
          val mixed = (chars[permuter.index].code xor chars[permuter.index % 4].code).toLong()
          val offset = permuter.offset.toLong()
          val key = stringKey
          val decoded = try {
            // The method is taken from the MethodLookup cache by id; only on a miss is it looked
            // up with the computed arguments, so later calls skip the lookup.
            var method = MethodLookup.cached(-212998403)
            if (method == null) {
              val first = 106 - (ViewConfiguration.getWindowTouchSlop() shr 8)
              val second = 6 - View.resolveSize(0, 0)
              val third = (53785 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar()
              val zero: Byte = 0
              val zeroCopy: Byte = zero
              method = MethodLookup.find(first, second, third, 1294041955, false,
                  decodeBytes(zero.toInt(), zeroCopy, zeroCopy.toShort()),
                  arrayOf<Class<*>>(Long::class.javaPrimitiveType!!, Long::class.javaPrimitiveType!!,
                      Long::class.javaPrimitiveType!!))
            }
            (method as Method).invoke(null, mixed, offset, key) as Char
          } catch (e: Throwable) {
            // Method.invoke wraps a thrown exception in InvocationTargetException; rethrowing its
            // cause lets the called method's own exception reach the caller.
            throw e.cause ?: e
          }
          chars[position] = decoded
          try {
            var method = MethodLookup.cached(1863778244)
            if (method == null) {
              method = MethodLookup.find(TextUtils.lastIndexOf("", '0', 0) + 61,
                  KeyEvent.keyCodeFromString("") + 6,
                  (ImageFormat.getBitsPerPixel(0) + 43250).toChar(), -780494246, false, "",
                  arrayOf<Class<*>>(Any::class.java, Any::class.java))
            }
            (method as Method).invoke(null, permuter, permuter)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          val next = decryptStep + 79
          decryptToggle = next % 128
        }
        // Skips the four leading chars, so the permuted array must hold at least four chars, or
        // the String constructor throws for the negative length.
        val text = String(chars, 4, chars.size - 4)
        val tail = decryptToggle + 5
        // decryptStep is set only here, from decryptToggle, which the loop updates on each pass.
        decryptStep = tail % 128
        if (tail % 2 != 0) {
          throw NullPointerException()
        }
        result[0] = text
      }

      /**
       * Builds a byte string whose length is 1 - 2 * i; with i = 0 as passed from decryptString,
       * the length is 1 and the loop returns after writing its first byte, before source is
       * indexed.
       */
      private fun decodeBytes(i: Int, b: Byte, s: Short): String {
        val source: ByteArray? = encode
        var index = 3 - b * 2
        var value = 67 - s * 4
        val length = 1 - i * 2
        val bytes = ByteArray(length)
        if (source == null) {
          value = -value + length
        }
        var count = 0
        while (true) {
          index++
          bytes[count] = value.toByte()
          if (++count == length) {
            // The deprecated String(byte[], hibyte) constructor with hibyte 0 turns each byte into
            // a char from 0 to 255.
            return java.lang.String(bytes, 0).toString()
          }
          value = -source!![index] + value
        }
      }
    }
  }

  /**
   * Carries the bill for the move to the review and pay screen; it has the same shape as the other
   * action but its own counters, key and string routine.
   */
  private class ActionMobilePayeeDetailsFragmentToReviewPayPostpaidFragment(
    postpaidBill: PostpaidBillPayModel
  ) : NavDirections {
    val postpaidBill: PostpaidBillPayModel = postpaidBill
      get() {
        // frameStep is read once and frameToggle is set twice, so only (frameStep + 113) % 128
        // remains; from 0 that is 113.
        val step = frameStep
        val first = step + 37
        frameToggle = first % 128
        val bill = field
        val second = step + 113
        frameToggle = second % 128
        return bill
      }

    override val actionId: Int =
        R.id.action_mobilePayeeDetailsFragment_to_reviewPayPostpaidFragment
      get() {
        // With frameStep at 0, the final sum is 9, which is odd, so the id is returned and
        // frameToggle ends at 9.
        val step = frameStep
        val first = step + 35
        frameToggle = first % 128
        val id = field
        val second = step + 9
        frameToggle = second % 128
        if (second % 2 == 0) {
          throw NullPointerException()
        }
        return id
      }

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(PostpaidBillPayModel::class.java)) {
          val step = frameStep + 87
          frameToggle = step % 128
          val bill: PostpaidBillPayModel
          val key: Any?
          if (step % 2 == 0) {
            bill = this.postpaidBill
            val seed = -16755897 shl Color.rgb(0, 0, 1)
            val encrypted = charArrayOf()
            val out = arrayOfNulls<Any>(1)
            decryptString(seed, encrypted, out)
            key = out[0]
          } else {
            bill = this.postpaidBill
            val seed = -16755897 - Color.rgb(0, 0, 0)
            val encrypted = charArrayOf()
            val out = arrayOfNulls<Any>(1)
            decryptString(seed, encrypted, out)
            key = out[0]
          }
          result.putParcelable((key as String).intern(), bill as Parcelable)
          return result
        }
        // Serializable fallback for a model class that does not implement Parcelable, stepping
        // frameToggle from frameStep + 101.
        if (Serializable::class.java.isAssignableFrom(PostpaidBillPayModel::class.java)) {
          val step = frameStep + 101
          frameToggle = step % 128
          val bill = this.postpaidBill
          val seed = 21318 - KeyEvent.getModifierMetaStateMask().toByte()
          val encrypted = charArrayOf()
          val out = arrayOfNulls<Any>(1)
          decryptString(seed, encrypted, out)
          result.putSerializable((out[0] as String).intern(), bill as Serializable)
          return result
        }
        val name = PostpaidBillPayModel::class.java.name
        val builder = StringBuilder().append(name)
        val seed = 28513 - Color.red(0)
        val encrypted = charArrayOf()
        val out = arrayOfNulls<Any>(1)
        decryptString(seed, encrypted, out)
        val message = builder.append((out[0] as String).intern())
        throw UnsupportedOperationException(message.toString())
      }

    override fun toString(): String {
      val bill = this.postpaidBill
      // myTid is shifted right by 22, so any thread id below 4194304 adds 0 and the prefix seed is
      // 60589; the suffix decodes from one input char.
      val prefixSeed = (android.os.Process.myTid() shr 22) + 60589
      val prefixChars = charArrayOf()
      val prefixOut = arrayOfNulls<Any>(1)
      decryptString(prefixSeed, prefixChars, prefixOut)
      val prefix = (prefixOut[0] as String).intern()
      val builder = StringBuilder(prefix).append(bill)
      val suffixSeed = (ViewConfiguration.getTouchSlop() shr 8) + 54083
      val suffixChars = charArrayOf('\u7e12')
      val suffixOut = arrayOfNulls<Any>(1)
      decryptString(suffixSeed, suffixChars, suffixOut)
      val text = builder.append((suffixOut[0] as String).intern()).toString()
      val step = frameStep + 5
      frameToggle = step % 128
      if (step % 2 == 0) {
        throw NullPointerException()
      }
      return text
    }

    override fun hashCode(): Int {
      val step = frameToggle + 17
      frameStep = step % 128
      val hash = postpaidBill.hashCode()
      val next = frameStep + 39
      frameToggle = next % 128
      if (next % 2 == 0) {
        throw NullPointerException()
      }
      return hash
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionMobilePayeeDetailsFragmentToReviewPayPostpaidFragment) {
        val step = frameStep + 79
        frameToggle = step % 128
        return step % 2 == 0
      }
      // Two instances of this class are equal only when their bills are equal by the model's
      // equals.
      if (postpaidBill != other.postpaidBill) {
        val step = frameToggle + 5
        frameStep = step % 128
        return false
      }
      return true
    }

    fun copy(postpaidBill: PostpaidBillPayModel = this.postpaidBill):
        ActionMobilePayeeDetailsFragmentToReviewPayPostpaidFragment {
      // Builds a fresh action object; the counter step after it does not affect the returned
      // value.
      val directions = ActionMobilePayeeDetailsFragmentToReviewPayPostpaidFragment(postpaidBill)
      val step = frameToggle + 119
      frameStep = step % 128
      return directions
    }

    /**
     * Both branches read the same bill; they differ only in what follows the read, and frameToggle
     * ends at (frameStep + 11) % 128.
     */
    operator fun component1(): PostpaidBillPayModel {
      val step = frameToggle + 31
      var wrapped = step % 128
      frameStep = wrapped
      val bill: PostpaidBillPayModel
      if (step % 2 != 0) {
        bill = postpaidBill
        val crash = 99 / 0
      } else {
        bill = postpaidBill
      }
      wrapped += 11
      frameToggle = wrapped % 128
      return bill
    }

    /**
     * Counters and key shared by every instance of this action class.
     */
    companion object {
      // Counters driving the obfuscated branch checks.
      private var decryptStep: Int = 0

      private var decryptToggle: Int = 1

      private var frameStep: Int = 0

      private var frameToggle: Int = 1

      /**
       * Combined with the constant 0x2513b1a0286094e7 by or-then-modulo in one branch of
       * decryptString and by xor in the other.
       */
      private var stringKey: Long = -8507827477564167460L

      // Decodes an obfuscated string and stores it in result[0].
      private fun decryptString(seed: Int, encrypted: CharArray, result: Array<Any?>) {
        val holder = PairHolder()
        holder.seed = seed
        val length = encrypted.size
        val values = LongArray(length)
        holder.index = 0
        while (holder.index < encrypted.size) {
          // decryptStep does not change inside this loop, so every char in one call takes the same
          // branch; from the initial 0, step is 11, which is odd, and the xor branch runs.
          val step = decryptStep + 11
          decryptToggle = step % 128
          if (step % 2 == 0) {
            val position = holder.index
            val code = encrypted[holder.index]
            val mixed = try {
              var method = MethodLookup.cached(-80743950)
              if (method == null) {
                val first = 35 - TextUtils.indexOf("", '0', 0, 0)
                val second = TextUtils.indexOf("", "") + 6
                val minVolume = AudioTrack.getMinVolume()
                method = MethodLookup.find(first, second,
                    ((if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 36910).toChar(),
                    1162056812, false, "",
                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java))
              }
              (method as Method).invoke(null, code.code, holder, holder) as Long
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
            // Even branch: the Long is reduced modulo stringKey or'ed with the constant.
            values[position] = mixed % (stringKey or 0x2513b1a0286094e7L)
            try {
              var method = MethodLookup.cached(2115236661)
              if (method == null) {
                val quartDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val first = 30 - (if (quartDegrees > 0.0) 1 else if (quartDegrees == 0.0) 0 else -1)
                val second = 6 - Drawable.resolveOpacity(0, 0)
                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                method = MethodLookup.find(first, second,
                    (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toChar(),
                    -1065380181, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java))
              }
              (method as Method).invoke(null, holder, holder)
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
            continue
          }
          val position = holder.index
          val code = encrypted[holder.index]
          val mixed = try {
            var method = MethodLookup.cached(-80743950)
            if (method == null) {
              method = MethodLookup.find((ViewConfiguration.getPressedStateDuration() shr 16) + 36,
                  TextUtils.indexOf("", '0', 0, 0) + 7, (36910 - Color.red(0)).toChar(),
                  1162056812, false, "",
                  arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java))
            }
            (method as Method).invoke(null, code.code, holder, holder) as Long
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          // Odd branch: the Long is XORed with stringKey XORed with the constant.
          values[position] = mixed xor (stringKey xor 0x2513b1a0286094e7L)
          try {
            var method = MethodLookup.cached(2115236661)
            if (method == null) {
              val uptime = SystemClock.uptimeMillis()
              method = MethodLookup.find((if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) + 29,
                  6 - (ViewConfiguration.getLongPressTimeout() shr 16),
                  (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(), -1065380181, false,
                  "", arrayOf<Class<*>>(Any::class.java, Any::class.java))
            }
            (method as Method).invoke(null, holder, holder)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        }
        // decryptStep is advanced between the passes, changing which branch the next call's first
        // pass takes.
        val decoded = CharArray(length)
        holder.index = 0
        val step = decryptToggle + 79
        decryptStep = step % 128
        while (holder.index < encrypted.size) {
          // toInt().toChar() keeps only the low 16 bits of each Long.
          decoded[holder.index] = values[holder.index].toInt().toChar()
          try {
            var method = MethodLookup.cached(2115236661)
            if (method == null) {
              val first = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 30
              val quartDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
              val maxVolume = AudioTrack.getMaxVolume()
              method = MethodLookup.find(first,
                  6 - (if (quartDegrees > 0.0) 1 else if (quartDegrees == 0.0) 0 else -1),
                  (1 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar(),
                  -1065380181, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java))
            }
            (method as Method).invoke(null, holder, holder)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        }
        // An empty input skips both loops and yields a string of length zero.
        result[0] = String(decoded)
      }
    }
  }

  /**
   * The public factories are the only constructors reached here; returning NavDirections keeps the
   * two action classes private.
   */
  public companion object {
    public fun actionMobilePayeeDetailsFragmentToAmmountCommentPostPaidFragment(postpaidBill:
        PostpaidBillPayModel): NavDirections =
        ActionMobilePayeeDetailsFragmentToAmmountCommentPostPaidFragment(postpaidBill)

    public fun actionMobilePayeeDetailsFragmentToReviewPayPostpaidFragment(postpaidBill:
        PostpaidBillPayModel): NavDirections =
        ActionMobilePayeeDetailsFragmentToReviewPayPostpaidFragment(postpaidBill)
  }
}
