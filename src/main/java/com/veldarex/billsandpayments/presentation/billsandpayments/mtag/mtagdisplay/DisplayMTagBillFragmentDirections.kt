/*
 * Defines the navigation actions that leave the MTag bill screen. Three factory functions wrap
 * either a MTagDetailModel or a GnbBillListDTO in a private NavDirections class. Each class gives
 * a fixed destination through actionId and packs the held object into a Bundle through arguments.
 * Bundle keys and toString text are not stored as literals: each class's companion decodes them at
 * call time with its own decryptString, which calls helper methods found by reflection through
 * MethodLookup. Every member also updates two companion counters shared by all instances of that
 * class, and depending on their parity a member may throw instead of returning.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.mtag.mtagdisplay

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.navigation.NavDirections
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.presentation.billsandpayments.mtag.domain.MTagDetailModel
import com.veldarex.shared.data.model.paymentsmodels.GetOneBillPaymentList.GnbBillListDTO
import guard.BlockCipher
import app.reflect.CharPermuter
import guard.MethodLookup
import app.reflect.PairHolder
import java.io.Serializable
import java.lang.reflect.Method

/**
 * The private constructor means the class is never instantiated; callers use only the companion
 * factories.
 */
class DisplayMTagBillFragmentDirections private constructor() {
  companion object {
    /**
     * Returns the action as plain NavDirections because the concrete class is private; the model
     * reaches the destination only through the Bundle built by arguments.
     */
    fun actionAddMTagBillFragmentToPayToMTagFragment(
      payModel: MTagDetailModel
    ): NavDirections = ActionAddMTagBillFragmentToPayToMTagFragment(payModel)

    /**
     * Wraps the model in the action whose actionId is
     * R.id.action_addMTagBillFragment3_to_addMTagIDFragment.
     */
    fun actionAddMTagBillFragment3ToAddMTagIDFragment(
      payModel: MTagDetailModel
    ): NavDirections = ActionAddMTagBillFragment3ToAddMTagIDFragment(payModel)

    /**
     * Wraps a bill rather than a detail model, so the edit screen gets its argument through the
     * GnbBillListDTO branches of arguments.
     */
    fun actionAddMTagBillFragmentToEditMTagBillFragment(bill: GnbBillListDTO): NavDirections =
        ActionAddMTagBillFragmentToEditMTagBillFragment(bill)
  }

  /**
   * Immutable holder of one MTagDetailModel. Equality, hashing, copy and destructuring all go
   * through storedPayModel, in the style of a data class.
   */
  private class ActionAddMTagBillFragment3ToAddMTagIDFragment(
    private val storedPayModel: MTagDetailModel
  ) : NavDirections {
    /**
     * Throws when flowCounterB is odd, since B+29 is then even. For example, with the starting
     * value B = 0: step is 29, A becomes 29, next is 140, which is even, so the model is returned
     * and B becomes 12.
     */
    val payModel: MTagDetailModel
      get() {
        val step = flowCounterB + 29
        flowCounterA = step % 128
        if (step % 2 == 0) {
          throw NullPointerException()
        }
        val model = this.storedPayModel
        val next = flowCounterA + 111
        flowCounterB = next % 128
        if (next % 2 != 0) {
          throw NullPointerException()
        }
        return model
      }

    /**
     * The id is fixed at construction. The getter throws NullPointerException whenever
     * flowCounterA is even, because A+23 is then odd.
     */
    override val actionId: Int = R.id.action_addMTagBillFragment3_to_addMTagIDFragment
      get() {
        val step = flowCounterA + 23
        flowCounterB = step % 128
        if (step % 2 != 0) {
          throw NullPointerException()
        }
        return field
      }

    /**
     * Builds a fresh Bundle on each call, so changes to one returned Bundle never reach later
     * calls. The branch is chosen from the runtime class of MTagDetailModel: Parcelable first,
     * then Serializable, otherwise an exception.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable wins even when the model also implements Serializable, because this check
        // runs first.
        if (Parcelable::class.java.isAssignableFrom(MTagDetailModel::class.java)) {
          val key = arrayOfNulls<Any>(1)
          decryptString(9967 - (ViewConfiguration.getPressedStateDuration() shr 16), charArrayOf(), key)
          // The decoded key is interned so repeated calls hand the Bundle the same String
          // instance.
          result.putParcelable((key[0] as String).intern(), this.storedPayModel as Parcelable)
          flowCounterA = (flowCounterB + 79) % 128
          return result
        }
        if (Serializable::class.java.isAssignableFrom(MTagDetailModel::class.java)) {
          val step = flowCounterB + 75
          flowCounterA = step % 128
          val key = arrayOfNulls<Any>(1)
          // Both branches decode into the same key slot. Only the seed passed to decryptString
          // differs, and the choice depends on the parity of flowCounterB+75.
          if (step % 2 == 0) {
            decryptString(3256 shl ((android.os.Process.getThreadPriority(1) / 102) ushr 119), charArrayOf(), key)
          } else {
            decryptString(9967 - ((android.os.Process.getThreadPriority(0) + 20) shr 6), charArrayOf(), key)
          }
          result.putSerializable((key[0] as String).intern(), this.storedPayModel as Serializable)
          val next = flowCounterA + 83
          flowCounterB = next % 128
          // The Bundle is already filled at this point, but it is thrown away if the counter
          // parity check fails.
          if (next % 2 != 0) {
            throw NullPointerException()
          }
          return result
        }
        // Reached only when the model is neither Parcelable nor Serializable. The message is the
        // model's class name followed by a decoded suffix.
        val key = arrayOfNulls<Any>(1)
        decryptString(24762 - TextUtils.indexOf("", '0', 0, 0), charArrayOf(), key)
        throw UnsupportedOperationException(
            StringBuilder().append(MTagDetailModel::class.java.name).append((key[0] as String).intern()).toString())
      }

    /**
     * Returns the decoded prefix, then the model's own toString, then a decoded suffix. The suffix
     * call is the only one in this class given a non-empty encoded array.
     */
    override fun toString(): String {
      val model = this.storedPayModel
      val prefix = arrayOfNulls<Any>(1)
      decryptString(61681 - (ViewConfiguration.getFadingEdgeLength() shr 16), charArrayOf(), prefix)
      val builder = StringBuilder((prefix[0] as String).intern()).append(model)
      val suffix = arrayOfNulls<Any>(1)
      decryptString(35363 - View.MeasureSpec.makeMeasureSpec(0, 0), charArrayOf('\ua771'), suffix)
      val text = builder.append((suffix[0] as String).intern()).toString()
      val step = flowCounterA + 11
      flowCounterB = step % 128
      if (step % 2 != 0) {
        throw NullPointerException()
      }
      return text
    }

    /**
     * Delegates to storedPayModel.hashCode, so two actions holding equal models hash alike,
     * matching equals. When flowCounterB is odd, the hash is computed and then
     * NullPointerException is thrown.
     */
    override fun hashCode(): Int {
      val step = flowCounterB + 35
      flowCounterA = step % 128
      if (step % 2 == 0) {
        storedPayModel.hashCode()
        throw NullPointerException()
      }
      val hash = storedPayModel.hashCode()
      val next = flowCounterB + 3
      flowCounterA = next % 128
      if (next % 2 == 0) {
        throw ArithmeticException("/ by zero")
      }
      return hash
    }

    /**
     * The parity check runs before the identity test, so even a.equals(a) throws when flowCounterA
     * is even.
     */
    override fun equals(other: Any?): Boolean {
      val step = flowCounterA + 75
      flowCounterB = step % 128
      if (step % 2 != 0) {
        throw NullPointerException()
      }
      if (this === other) {
        return true
      }
      if (other is ActionAddMTagBillFragment3ToAddMTagIDFragment) {
        // Uses MTagDetailModel.equals through ==, which also treats two null references as equal.
        if (storedPayModel == other.storedPayModel) {
          return true
        }
        flowCounterB = (flowCounterA + 93) % 128
      }
      return false
    }

    /**
     * The default argument keeps the current model, so copy() with no argument gives a new action
     * equal to this one.
     */
    fun copy(payModel: MTagDetailModel = this.storedPayModel): ActionAddMTagBillFragment3ToAddMTagIDFragment {
      val directions = ActionAddMTagBillFragment3ToAddMTagIDFragment(payModel)
      val step = flowCounterA + 13
      flowCounterB = step % 128
      if (step % 2 != 0) {
        throw NullPointerException()
      }
      return directions
    }

    /**
     * Supports destructuring, as in val (model) = action. It reads flowCounterA once and derives
     * both counter updates from that value, throwing when A is even.
     */
    operator fun component1(): MTagDetailModel {
      val state = flowCounterA
      flowCounterB = (state + 65) % 128
      val model = this.storedPayModel
      val next = state + 15
      flowCounterB = next % 128
      if (next % 2 != 0) {
        throw NullPointerException()
      }
      return model
    }

    /**
     * The companion state is per class and shared by every instance, so the outcome of a counter
     * check depends on calls made earlier on any instance.
     */
    companion object {
      private var decryptCounterA = 0
      private var decryptCounterB = 1

      // Counters that only steer the opaque branches of the members above.
      private var flowCounterA = 1
      private var flowCounterB = 0
      /**
       * Never changes in the code shown. decryptString XORs it with a fixed constant to mask each
       * decoded value.
       */
      private var stringKey = -1516738529850149953L

      // Decodes an encoded string constant into out[0].
      private fun decryptString(seed: Int, encoded: CharArray, out: Array<Any?>) {
        val state = PairHolder()
        state.key = seed
        val length = encoded.size
        val values = LongArray(length)
        state.index = 0
        decryptCounterA = (decryptCounterB + 77) % 128
        while (state.index < encoded.size) {
          val position = state.index
          val encodedChar = encoded[state.index]
          val value = try {
            // MethodLookup.cachedMethod is asked first, and loadMethod runs only when it returns
            // null, so the loading arguments are evaluated at most until a cached Method exists.
            // The arguments are derived from platform calls; for instance, getLongPressTimeout()
            // shr 16 is 0 for any timeout under 65536 ms.
            var decode: Any? = MethodLookup.cachedMethod(-80743950)
            if (decode == null) {
              val scrollFriction = ViewConfiguration.getScrollFriction()
              decode = MethodLookup.loadMethod(
                  (ViewConfiguration.getLongPressTimeout() shr 16) + 36,
                  5 - TextUtils.lastIndexOf("", '0', 0),
                  ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 36909).toChar(),
                  1162056812, false, "",
                  arrayOf(Int::class.java, Any::class.java, Any::class.java))
            }
            (decode as Method).invoke(null, encodedChar.code, state, state) as Long
          } catch (e: Throwable) {
            // Method.invoke wraps failures in InvocationTargetException. Rethrowing the cause lets
            // callers see the helper's own exception.
            throw e.cause ?: e
          }
          // The mask is the XOR of stringKey and a constant, applied to the value at the slot
          // recorded before the advance call changes state.index.
          values[position] = value xor (stringKey xor 0x2513b1a0286094e7L)
          try {
            var advance: Any? = MethodLookup.cachedMethod(2115236661)
            if (advance == null) {
              advance = MethodLookup.loadMethod(
                  30 - View.MeasureSpec.makeMeasureSpec(0, 0),
                  6 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                  TextUtils.getOffsetAfter("", 0).toChar(),
                  -1065380181, false, "",
                  arrayOf(Any::class.java, Any::class.java))
            }
            (advance as Method).invoke(null, state, state)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        }
        // toInt().toChar() keeps the low 16 bits of each Long, so any higher bits left by the
        // decode step are dropped.
        val chars = CharArray(length)
        state.index = 0
        while (state.index < encoded.size) {
          val step = decryptCounterA + 7
          decryptCounterB = step % 128
          chars[state.index] = values[state.index].toInt().toChar()
          try {
            var advance: Any? = MethodLookup.cachedMethod(2115236661)
            if (advance == null) {
              // Both loader branches pass the same id and parameter types and differ only in how
              // their numeric arguments are computed. The branch taken follows the parity of
              // decryptCounterA+7.
              advance = if (step % 2 == 0) {
                val colorOffset = Color.argb(0, 0, 0, 0) + 30
                val uptimeMillis = SystemClock.uptimeMillis()
                MethodLookup.loadMethod(
                    colorOffset,
                    7 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1),
                    (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
                    -1065380181, false, "",
                    arrayOf(Any::class.java, Any::class.java))
              } else {
                val textOffset = TextUtils.indexOf("", "", 0, 0) + 30
                val sizeOffset = 6 - View.getDefaultSize(0, 0)
                val pointLength = PointF.length(0.0f, 0.0f)
                MethodLookup.loadMethod(
                    textOffset,
                    sizeOffset,
                    (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1).toChar(),
                    -1065380181, false, "",
                    arrayOf(Any::class.java, Any::class.java))
              }
            }
            (advance as Method).invoke(null, state, state)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          // Thrown after the char is written, whenever decryptCounterA+7 is even, so decoding
          // stops partway and out stays unset.
          if (step % 2 == 0) {
            throw ArithmeticException("/ by zero")
          }
        }
        val text = String(chars)
        val done = decryptCounterB + 27
        decryptCounterA = done % 128
        // out[0] is written only after this final parity check, so callers that cast key[0] to
        // String get a ClassCastException-free result only when no throw happened.
        if (done % 2 != 0) {
          throw NullPointerException()
        }
        out[0] = text
      }
    }
  }

  /**
   * Same shape as the other actions but holds a GnbBillListDTO. Its companion decodes strings with
   * CharPermuter instead of PairHolder.
   */
  private class ActionAddMTagBillFragmentToEditMTagBillFragment(
    private val storedBill: GnbBillListDTO
  ) : NavDirections {
    /**
     * Reads flowCounterA once. It throws when A is odd, since A+7 is then even, and otherwise
     * stores A+85 into flowCounterB. From the start value A = 0, B ends at 85.
     */
    val bill: GnbBillListDTO
      get() {
        val state = flowCounterA
        val step = state + 7
        flowCounterB = step % 128
        if (step % 2 == 0) {
          throw NullPointerException()
        }
        val bill = this.storedBill
        val next = state + 85
        flowCounterB = next % 128
        return bill
      }

    /**
     * The id is fixed at construction. Both counter writes derive from one read of flowCounterB,
     * and this getter has no throwing path.
     */
    override val actionId: Int = R.id.action_addMTagBillFragment_to_editMTagBillFragment
      get() {
        val state = flowCounterB
        flowCounterA = (state + 79) % 128
        val actionId = field
        flowCounterA = (state + 33) % 128
        return actionId
      }

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Same Parcelable-then-Serializable order as the other actions, but with a bill. The seed
        // here is the sign of AudioTrack.getMaxVolume(): 1 when positive, 0 when zero, -1
        // otherwise.
        if (Parcelable::class.java.isAssignableFrom(GnbBillListDTO::class.java)) {
          flowCounterA = (flowCounterB + 1) % 128
          val maxVolume = AudioTrack.getMaxVolume()
          val key = arrayOfNulls<Any>(1)
          decryptString(if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1, charArrayOf(), key)
          result.putParcelable((key[0] as String).intern(), this.storedBill as Parcelable)
          val step = flowCounterB + 27
          flowCounterA = step % 128
          if (step % 2 != 0) {
            // Thrown after the bill is already in the Bundle, whenever flowCounterB+27 is odd.
            throw ArithmeticException("/ by zero")
          }
          return result
        }
        if (Serializable::class.java.isAssignableFrom(GnbBillListDTO::class.java)) {
          val key = arrayOfNulls<Any>(1)
          // myPid() shr 22 is 0 for any pid below 4194304, which gives seed 1.
          decryptString(1 - (android.os.Process.myPid() shr 22), charArrayOf(), key)
          result.putSerializable((key[0] as String).intern(), this.storedBill as Serializable)
          return result
        }
        // Fallback for a bill type that is neither Parcelable nor Serializable. The decoded text
        // is appended after the class name.
        val key = arrayOfNulls<Any>(1)
        decryptString(KeyEvent.keyCodeFromString("") + 1, charArrayOf(), key)
        throw UnsupportedOperationException(
            StringBuilder().append(GnbBillListDTO::class.java.name).append((key[0] as String).intern()).toString())
      }

    /**
     * Uses the same prefix, bill, suffix layout as the other toString methods. The counter update
     * happens after the text is built and cannot throw.
     */
    override fun toString(): String {
      val bill = this.storedBill
      val prefix = arrayOfNulls<Any>(1)
      decryptString(View.MeasureSpec.getSize(0) + 1, charArrayOf(), prefix)
      val builder = StringBuilder((prefix[0] as String).intern()).append(bill)
      val suffix = arrayOfNulls<Any>(1)
      decryptString(-TextUtils.indexOf("", '0'), charArrayOf(), suffix)
      val text = builder.append((suffix[0] as String).intern()).toString()
      flowCounterB = (flowCounterA + 83) % 128
      return text
    }

    /**
     * The hash is computed before the parity check, so storedBill.hashCode always runs even when
     * ArithmeticException follows.
     */
    override fun hashCode(): Int {
      val step = flowCounterA + 49
      flowCounterB = step % 128
      val hash = storedBill.hashCode()
      if (step % 2 == 0) {
        throw ArithmeticException("/ by zero")
      }
      return hash
    }

    /**
     * Writes flowCounterA before any test, so even the identity shortcut changes shared state.
     */
    override fun equals(other: Any?): Boolean {
      flowCounterA = (flowCounterB + 103) % 128
      if (this === other) {
        return true
      }
      if (other is ActionAddMTagBillFragmentToEditMTagBillFragment) {
        if (storedBill != other.storedBill) {
          flowCounterB = (flowCounterA + 11) % 128
          return false
        }
        // Equal bills still throw when flowCounterA+123 is even. Unequal bills return false
        // without that check.
        val step = flowCounterA + 123
        flowCounterB = step % 128
        if (step % 2 == 0) {
          throw ArithmeticException("/ by zero")
        }
        return true
      }
      return false
    }

    /**
     * The default argument keeps the current bill; only flowCounterB changes as a side effect.
     */
    fun copy(bill: GnbBillListDTO = this.storedBill): ActionAddMTagBillFragmentToEditMTagBillFragment {
      val directions = ActionAddMTagBillFragmentToEditMTagBillFragment(bill)
      flowCounterB = (flowCounterA + 59) % 128
      return directions
    }

    /**
     * Throws ArithmeticException when flowCounterB is even, because B+31 is then odd.
     */
    operator fun component1(): GnbBillListDTO {
      val step = flowCounterB + 31
      flowCounterA = step % 128
      val bill = this.storedBill
      if (step % 2 != 0) {
        throw ArithmeticException("/ by zero")
      }
      return bill
    }

    companion object {
      /**
       * Read by decodeName only while it has more bytes to produce. With second = 0, the only
       * value passed here, the table is never indexed.
       */
      private val nameBytes = byteArrayOf()
      private val nameSeed = 246
      private var decryptCounterA = 0
      private var decryptCounterB = 1

      // Counters that only steer the opaque branches of the members above.
      private var flowCounterA = 0
      private var flowCounterB = 1
      private var stringKey = -6493721611883862127L

      // Decodes an encoded string constant into out[0].
      private fun decryptString(seed: Int, encoded: CharArray, out: Array<Any?>) {
        val state = CharPermuter()
        val chars = CharPermuter.permute(stringKey xor 0xda446ec43d8e9a58uL.toLong(), encoded, seed)
        // Starting at 4 skips the key chars. The loop ends only once the reflective advance call
        // moves state.position to chars.size.
        state.position = 4
        var step = decryptCounterA + 93
        while (true) {
          decryptCounterB = step % 128
          if (state.position >= chars.size) {
            break
          }
          decryptCounterB = (decryptCounterA + 77) % 128
          // offset counts output chars from 0: position 4 gives offset 0, position 5 gives offset
          // 1, and so on. It is passed to the decoder along with the XORed char.
          state.offset = state.position - 4
          val position = state.position
          val mixed = (chars[state.position].code xor chars[state.position % 4].code).toLong()
          val offset = state.offset.toLong()
          val key = stringKey
          val decoded = try {
            var decode: Any? = MethodLookup.cachedMethod(-212998403)
            if (decode == null) {
              val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
              decode = MethodLookup.loadMethod(
                  106 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                  6 - (KeyEvent.getMaxKeyCode() shr 16),
                  (Gravity.getAbsoluteGravity(0, 0) + 53785).toChar(),
                  1294041955, false, decodeName(0, 0, 0),
                  arrayOf(Long::class.java, Long::class.java, Long::class.java))
            }
            (decode as Method).invoke(null, mixed, offset, key) as Char
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          // Written back in place, so later positions still XOR with the original first four
          // chars, which are never overwritten.
          chars[position] = decoded
          try {
            var advance: Any? = MethodLookup.cachedMethod(1863778244)
            if (advance == null) {
              val groupOffset = 60 - ExpandableListView.getPackedPositionGroup(0L)
              val textOffset = 6 - TextUtils.indexOf("", "")
              val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
              advance = MethodLookup.loadMethod(
                  groupOffset,
                  textOffset,
                  ((if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 43250).toChar(),
                  -780494246, false, "",
                  arrayOf(Any::class.java, Any::class.java))
            }
            (advance as Method).invoke(null, state, state)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          step = decryptCounterA + 43
        }
        // Requires at least four permuted chars; fewer would make the length negative and String
        // would throw.
        out[0] = String(chars, 4, chars.size - 4)
      }

      // Builds a reflective method name from nameBytes.
      private fun decodeName(first: Int, second: Int, third: Byte): String {
        val last = second * 4
        var source = 4 - first * 2
        val table = nameBytes
        var value = third * 4 + 67
        val bytes = ByteArray(last + 1)
        var index = 0
        if (table == null) {
          value = source++ + value
        }
        while (true) {
          bytes[index] = value.toByte()
          if (index == last) {
            // Each byte becomes one char with a zero high byte.
            return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
          }
          index++
          val delta = table[source]
          source++
          value += delta
        }
      }
    }
  }

  /**
   * Holds a MTagDetailModel like the first action, but its companion decodes strings from IntArray
   * blocks with BlockCipher.
   */
  private class ActionAddMTagBillFragmentToPayToMTagFragment(
    private val storedPayModel: MTagDetailModel
  ) : NavDirections {
    /**
     * Reads flowCounterB once and writes two values into flowCounterA; the second write, B+121, is
     * the one that remains. There is no throwing path.
     */
    val payModel: MTagDetailModel
      get() {
        val state = flowCounterB
        flowCounterA = (state + 9) % 128
        val model = this.storedPayModel
        flowCounterA = (state + 121) % 128
        return model
      }

    /**
     * Throws when flowCounterB is even, since B+79 is then odd. From the start value B = 1, step
     * is 80, A becomes 80, and B becomes 117.
     */
    override val actionId: Int = R.id.action_addMTagBillFragment_to_payToMTagFragment
      get() {
        val step = flowCounterB + 79
        flowCounterA = step % 128
        if (step % 2 != 0) {
          throw NullPointerException()
        }
        val actionId = field
        val next = flowCounterA + 37
        flowCounterB = next % 128
        return actionId
      }

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(MTagDetailModel::class.java)) {
          val key = arrayOfNulls<Any>(1)
          // Here the first argument is the output length passed to decryptString, not a seed;
          // getTouchSlop() shr 8 is 0 for any slop under 256.
          decryptString((ViewConfiguration.getTouchSlop() shr 8) + 9, intArrayOf(), key)
          result.putParcelable((key[0] as String).intern(), this.storedPayModel as Parcelable)
          val step = flowCounterA + 37
          flowCounterB = step % 128
          if (step % 2 == 0) {
            throw NullPointerException()
          }
          return result
        }
        if (Serializable::class.java.isAssignableFrom(MTagDetailModel::class.java)) {
          val step = flowCounterB + 121
          flowCounterA = step % 128
          val key = arrayOfNulls<Any>(1)
          // The two branches pass different lengths; which one runs depends on the parity of
          // flowCounterB+121.
          if (step % 2 != 0) {
            decryptString((ViewConfiguration.getScrollDefaultDelay() + 104) * 103, intArrayOf(), key)
          } else {
            decryptString((ViewConfiguration.getScrollDefaultDelay() shr 16) + 9, intArrayOf(), key)
          }
          result.putSerializable((key[0] as String).intern(), this.storedPayModel as Serializable)
          return result
        }
        val key = arrayOfNulls<Any>(1)
        decryptString(61 - TextUtils.lastIndexOf("", '0'), intArrayOf(), key)
        throw UnsupportedOperationException(
            StringBuilder().append(MTagDetailModel::class.java.name).append((key[0] as String).intern()).toString())
      }

    override fun toString(): String {
      val model = this.storedPayModel
      val prefix = arrayOfNulls<Any>(1)
      decryptString(Color.argb(0, 0, 0, 0) + 54, intArrayOf(), prefix)
      val builder = StringBuilder((prefix[0] as String).intern()).append(model)
      val suffix = arrayOfNulls<Any>(1)
      // Two ints form one 64-bit block and decode into four chars. With a long-press timeout under
      // 65536 ms the length is 1, so only the first char is kept.
      decryptString(1 - (ViewConfiguration.getLongPressTimeout() shr 16), intArrayOf(-1289772952, -821069695), suffix)
      val text = builder.append((suffix[0] as String).intern()).toString()
      flowCounterB = (flowCounterA + 81) % 128
      return text
    }

    /**
     * When flowCounterA is odd, the hash is computed and then NullPointerException is thrown.
     * Otherwise it returns the model's hash unchanged.
     */
    override fun hashCode(): Int {
      val step = flowCounterA + 115
      flowCounterB = step % 128
      if (step % 2 == 0) {
        storedPayModel.hashCode()
        throw NullPointerException()
      }
      val hash = storedPayModel.hashCode()
      flowCounterA = (flowCounterB + 13) % 128
      return hash
    }

    /**
     * Throws when flowCounterB is even, and does so before the identity test.
     */
    override fun equals(other: Any?): Boolean {
      val state = flowCounterB
      val step = state + 97
      flowCounterA = step % 128
      if (step % 2 != 0) {
        throw NullPointerException()
      }
      if (this === other) {
        flowCounterA = (state + 61) % 128
        return true
      }
      if (other !is ActionAddMTagBillFragmentToPayToMTagFragment) {
        return false
      }
      // Compares models with MTagDetailModel.equals, consistent with hashCode delegating to the
      // same object.
      if (storedPayModel != other.storedPayModel) {
        flowCounterA = (flowCounterB + 77) % 128
        return false
      }
      return true
    }

    fun copy(payModel: MTagDetailModel = this.storedPayModel): ActionAddMTagBillFragmentToPayToMTagFragment {
      val directions = ActionAddMTagBillFragmentToPayToMTagFragment(payModel)
      flowCounterA = (flowCounterB + 123) % 128
      return directions
    }

    /**
     * Throws when flowCounterA is odd (A+89 even) or when A+21 is even. Since A+89 and A+21 always
     * have the same parity, the value is returned exactly when A is even.
     */
    operator fun component1(): MTagDetailModel {
      val state = flowCounterA
      val step = state + 89
      flowCounterB = step % 128
      if (step % 2 == 0) {
        throw NullPointerException()
      }
      val model = this.storedPayModel
      val next = state + 21
      flowCounterB = next % 128
      if (next % 2 == 0) {
        throw NullPointerException()
      }
      return model
    }

    companion object {
      private val nameBytes = byteArrayOf()
      private val nameSeed = 28
      private var decryptCounterA = 0
      private var decryptCounterB = 1

      // Counters that only steer the opaque branches of the members above.
      private var flowCounterA = 0
      private var flowCounterB = 1
      /**
       * The source words for the subkeys. Every word is passed through a reflective helper before
       * use, and the stored array is never modified.
       */
      private var cipherKey = intArrayOf()

      // Decodes an encoded string constant of the given length into out[0].
      private fun decryptString(length: Int, encoded: IntArray, out: Array<Any?>) {
        val state = BlockCipher()
        val block = CharArray(4)
        val chars = CharArray(encoded.size * 2)
        var expandedKey = cipherKey
        // This first transformed copy is used only for its size, which becomes keyLength.
        if (expandedKey != null) {
          val size = expandedKey.size
          val copy = IntArray(size)
          for (i in 0 until size) {
            val word = expandedKey[i]
            copy[i] = try {
              var expand: Any? = MethodLookup.cachedMethod(-642622809)
              if (expand == null) {
                expand = MethodLookup.loadMethod(
                    511 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                    2 - ImageFormat.getBitsPerPixel(0),
                    (37198 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toChar(),
                    1742618425, false, decodeName(0, 0, 1),
                    arrayOf(Int::class.java))
              }
              (expand as Method).invoke(null, word) as Int
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
          }
          expandedKey = copy
        }
        val keyLength = expandedKey.size
        val subkeys = IntArray(keyLength)
        var sourceKey = cipherKey
        // Transforms the key a second time into the words actually used. Whenever
        // decryptCounterA+77 is even, this throws after the first word.
        if (sourceKey != null) {
          val size = sourceKey.size
          val copy = IntArray(size)
          var i = 0
          while (i < size) {
            val step = decryptCounterA + 77
            decryptCounterB = step % 128
            val word = sourceKey[i]
            copy[i] = try {
              var expand: Any? = MethodLookup.cachedMethod(-642622809)
              if (expand == null) {
                expand = if (step % 2 == 0) {
                  MethodLookup.loadMethod(
                      ExpandableListView.getPackedPositionGroup(0L) + 511,
                      ImageFormat.getBitsPerPixel(0) + 4,
                      (37198 - Color.argb(0, 0, 0, 0)).toChar(),
                      1742618425, false, decodeName(0, 0, 1),
                      arrayOf(Int::class.java))
                } else {
                  MethodLookup.loadMethod(
                      Color.red(0) + 511,
                      3 - ExpandableListView.getPackedPositionType(0L),
                      (View.combineMeasuredStates(0, 0) + 37198).toChar(),
                      1742618425, false, decodeName(0, 0, 1),
                      arrayOf(Int::class.java))
                }
              }
              (expand as Method).invoke(null, word) as Int
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
            if (step % 2 == 0) {
              throw ArithmeticException("/ by zero")
            }
            i++
          }
          sourceKey = copy
        }
        // Copies keyLength words. The rounds read indices up to 17, so the key must supply at
        // least 18 words.
        System.arraycopy(sourceKey, 0, subkeys, 0, keyLength)
        state.position = 0
        decryptCounterB = (decryptCounterA + 107) % 128
        // Each block reads encoded at position and position+1, and writes chars at 2*position
        // through 2*position+3. These stay in range only while position is even and below
        // encoded.size.
        while (state.position < encoded.size) {
          block[0] = (encoded[state.position] shr 16).toChar()
          block[1] = encoded[state.position].toChar()
          block[2] = (encoded[state.position + 1] shr 16).toChar()
          block[3] = encoded[state.position + 1].toChar()
          // Each int is split into two 16-bit chars and then rejoined. Left holds the first int of
          // the pair and right holds the second.
          state.left = (block[0].code shl 16) + block[1].code
          state.right = (block[2].code shl 16) + block[3].code
          // Called once before the rounds and once after the block, so every block starts from the
          // same subkey order whenever that call is its own inverse.
          BlockCipher.reverseSubkeys(subkeys)
          var round = 0
          while (round < 16) {
            val step = decryptCounterA + 31
            decryptCounterB = step % 128
            // Each round XORs left with the next subkey, passes it through
            // BlockCipher.roundFunction and a reflective mixer, then swaps the halves so that the
            // old right half becomes the new left.
            state.left = state.left xor subkeys[round]
            val mixed = BlockCipher.roundFunction(state.left)
            val roundResult = try {
              var feistel: Any? = MethodLookup.cachedMethod(1115630962)
              if (feistel == null) {
                feistel = if (step % 2 == 0) {
                  val scrollFriction = ViewConfiguration.getScrollFriction()
                  val frictionOffset = 536 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
                  val keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                  val timeoutOffset = (if (keyTimeout < 0L) -1 else if (keyTimeout == 0L) 0 else 1) + 2
                  MethodLookup.loadMethod(
                      frictionOffset,
                      timeoutOffset,
                      (48 - AndroidCharacter.getMirror('0').code).toChar(),
                      -65845012, false, decodeName(0, 0, 0),
                      arrayOf(Any::class.java, Int::class.java, Any::class.java, Any::class.java))
                } else {
                  MethodLookup.loadMethod(
                      (ViewConfiguration.getLongPressTimeout() shr 16) + 535,
                      3 - View.resolveSize(0, 0),
                      (-1 - android.os.Process.getGidForName("")).toChar(),
                      -65845012, false, decodeName(0, 0, 0),
                      arrayOf(Any::class.java, Int::class.java, Any::class.java, Any::class.java))
                }
              }
              (feistel as Method).invoke(null, state, mixed, state, state) as Int
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
            state.left = state.right
            state.right = roundResult
            // An even step adds 71, which ends the loop after that round. For example, if step is
            // even on round 0, round becomes 71 and only one round of mixing is applied.
            round += if (step % 2 == 0) 71 else 1
            decryptCounterA = (decryptCounterB + 21) % 128
          }
          // Undoes the swap from the last round before the final XORs with subkeys 16 and 17.
          val swapped = state.left
          state.left = state.right
          state.right = swapped
          state.right = state.right xor subkeys[16]
          state.left = state.left xor subkeys[17]
          // ushr keeps the high 16 bits free of sign extension; toChar on the whole int keeps the
          // low 16 bits.
          block[0] = (state.left ushr 16).toChar()
          block[1] = state.left.toChar()
          block[2] = (state.right ushr 16).toChar()
          block[3] = state.right.toChar()
          BlockCipher.reverseSubkeys(subkeys)
          // The four chars go to consecutive slots starting at twice the block's int index, so
          // block n fills chars 4n to 4n+3 when position advances by two.
          chars[state.position * 2] = block[0]
          chars[state.position * 2 + 1] = block[1]
          chars[state.position * 2 + 2] = block[2]
          chars[state.position * 2 + 3] = block[3]
          try {
            var advance: Any? = MethodLookup.cachedMethod(-286704317)
            if (advance == null) {
              val slopOffset = (ViewConfiguration.getEdgeSlop() shr 16) + 24
              val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
              advance = MethodLookup.loadMethod(
                  slopOffset,
                  5 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1),
                  (TextUtils.lastIndexOf("", '0') + 10250).toChar(),
                  1350916317, false, "",
                  arrayOf(Any::class.java, Any::class.java))
            }
            (advance as Method).invoke(null, state, state)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        }
        // Uses only the first length chars. Any chars left over from the last block are dropped,
        // and a length larger than chars.size throws.
        out[0] = String(chars, 0, length)
      }

      // Builds a reflective method name from nameBytes.
      private fun decodeName(first: Byte, second: Byte, third: Byte): String {
        val doubled = second * 2
        var value = 101 - third
        val table = nameBytes
        var source = 4 - first * 3
        val bytes = ByteArray(1 - doubled)
        val last = 0 - doubled
        var index = 0
        if (table == null) {
          value = source++ + value
        }
        while (true) {
          bytes[index] = value.toByte()
          // The next index is taken before the end test; the loop advances only when more bytes
          // remain.
          val nextIndex = index + 1
          if (index == last) {
            // Each byte becomes one char with a zero high byte.
            return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
          }
          val delta = table[source]
          source++
          value += delta
          index = nextIndex
        }
      }
    }
  }
}
