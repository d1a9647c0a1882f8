/*
 * Provides a NavDirections value for the action id
 * R.id.action_addMTagIDFragment_to_MTagConfirmDetailsFragment that carries one MTagDetailModel.
 * The public companion factory returns a private implementation. Its arguments getter stores the
 * model in a Bundle as a Parcelable or a Serializable, under a key string that decryptText builds
 * at run time. Most members step two shared companion counters, primaryState and secondaryState,
 * and throw instead of returning on some parities of the stepped value, so a result can depend on
 * which calls came before. decryptText keeps its own pair of counters and gets its helper methods
 * through MethodLookup, invoking them reflectively.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.mtag.addmtagid

import android.graphics.Color
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.navigation.NavDirections
import app.reflect.IntHolder
import reflect.MethodLookup
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.presentation.billsandpayments.mtag.domain.MTagDetailModel
import java.io.Serializable
import java.lang.reflect.Method

/**
 * Never instantiated, because the constructor is private; the companion factory below is the only
 * way to get a value.
 */
class AddMTagIDFragmentDirections private constructor() {
  /**
   * Behaves like a data class over one model: equality and hash come from the model alone, and
   * copy and component1 follow data-class conventions.
   */
  private class ActionAddMTagIDFragmentToMTagConfirmDetailsFragment(
    payModel: MTagDetailModel,
  ) : NavDirections {
    private val _payModel: MTagDetailModel = payModel

    public val payModel: MTagDetailModel
      get() {
        // With the initial secondaryState of 1, step is 28, so primaryState becomes 28 and the
        // model is returned; an odd step throws instead.
        val step = secondaryState + 27
        primaryState = step % 128
        if (step % 2 != 0) {
          throw NullPointerException()
        }
        return _payModel
      }

    /**
     * Initialized once to the action id; the getter below returns that stored field after stepping
     * the counters.
     */
    public override val actionId: Int =
        R.id.action_addMTagIDFragment_to_MTagConfirmDetailsFragment
      get() {
        val state = primaryState
        val first = state + 15
        secondaryState = first % 128
        val id = field
        // Both steps start from the same primaryState snapshot, so the second write replaces the
        // first. Only state + 53 decides the throw: with primaryState 0 it is 53, odd, so the id
        // is returned.
        val second = state + 53
        secondaryState = second % 128
        if (second % 2 == 0) {
          throw NullPointerException()
        }
        return id
      }

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // Parcelable is checked first, so a model that implements both interfaces is stored with
        // putParcelable.
        if (Parcelable::class.java.isAssignableFrom(MTagDetailModel::class.java)) {
          val step = primaryState + 3
          secondaryState = step % 128
          val realArgs = arrayOfNulls<Any>(1)
          // Both branches call decryptText with start, key and length values computed from
          // platform calls; whichever branch runs, realArgs[0] then holds the Bundle key used
          // below.
          if (step % 2 == 0) {
            val packedPositionChild = ExpandableListView.getPackedPositionChild(0L)
            val quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val key = (if (quartSecDegrees > 1.0) 1 else if (quartSecDegrees == 1.0) 0 else -1).toChar()
            val minVolume = AudioTrack.getMinVolume()
            val length = (if (minVolume > 1.0f) 1 else if (minVolume == 1.0f) 0 else -1) * 87
            decryptText(packedPositionChild, key, length, realArgs)
          } else {
            val start = ExpandableListView.getPackedPositionChild(0L) + 1
            val quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val key = (if (quartSecDegrees > 0.0) 1 else if (quartSecDegrees == 0.0) 0 else -1).toChar()
            val minVolume = AudioTrack.getMinVolume()
            val length = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 9
            decryptText(start, key, length, realArgs)
          }
          // realArgs[0] is cast to String, so decryptText must have filled it; the key is interned
          // before it is used.
          result.putParcelable((realArgs[0] as String).intern(), this._payModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MTagDetailModel::class.java)) {
          val step = secondaryState + 109
          primaryState = step % 128
          val minVolume = AudioTrack.getMinVolume()
          val start = if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1
          val key = TextUtils.getOffsetBefore("" as CharSequence, 0).toChar()
          val quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
          val length = (if (quartSecDegrees > 0.0) 1 else if (quartSecDegrees == 0.0) 0 else -1) + 9
          val realArgs = arrayOfNulls<Any>(1)
          decryptText(start, key, length, realArgs)
          result.putSerializable((realArgs[0] as String).intern(), this._payModel as Serializable)
        } else {
          // The model is neither Parcelable nor Serializable: the exception message is the class
          // name followed by a decoded suffix, and no Bundle is returned.
          val name = MTagDetailModel::class.java.name
          val start = 9 - Gravity.getAbsoluteGravity(0, 0)
          val quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
          val key = (11858 -
              (if (quartSecDegrees > 0.0) 1 else if (quartSecDegrees == 0.0) 0 else -1)).toChar()
          val length = (ViewConfiguration.getJumpTapTimeout() shr 16) + 62
          val realArgs = arrayOfNulls<Any>(1)
          decryptText(start, key, length, realArgs)
          throw UnsupportedOperationException(name + (realArgs[0] as String).intern())
        }
        return result
      }

    /**
     * Wraps the model's own toString between a decoded prefix and a decoded suffix.
     */
    public override fun toString(): String {
      val model = this._payModel
      val prefixArgs = arrayOfNulls<Any>(1)
      decryptText(70 - Process.getGidForName(""), (-16777216 - Color.rgb(0, 0, 0)).toChar(),
          61 - (ViewConfiguration.getKeyRepeatTimeout() shr 16), prefixArgs)
      val prefix = (prefixArgs[0] as String).intern()
      val builder = StringBuilder(prefix).append(model)
      val start = KeyEvent.normalizeMetaState(0) + 132
      val key = (View.resolveSize(0, 0) + 61187).toChar()
      val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
      // The suffix length is the sign of the global-action key timeout, so a timeout of zero gives
      // an empty suffix.
      val length = if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1
      val suffixArgs = arrayOfNulls<Any>(1)
      decryptText(start, key, length, suffixArgs)
      val text = builder.append((suffixArgs[0] as String).intern()).toString()
      val step = primaryState + 95
      secondaryState = step % 128
      // As in the other members, the parity of the stepped counter decides between returning the
      // text and throwing.
      if (step % 2 == 0) {
        throw ArithmeticException("/ by zero")
      }
      return text
    }

    public override fun hashCode(): Int {
      val step = secondaryState + 83
      primaryState = step % 128
      // On an odd step the model's hashCode is still evaluated before the throw; on the normal
      // path the model's hash is returned unchanged.
      if (step % 2 != 0) {
        this._payModel.hashCode()
        throw NullPointerException()
      }
      val hash = this._payModel.hashCode()
      val next = primaryState + 15
      secondaryState = next % 128
      if (next % 2 == 0) {
        throw NullPointerException()
      }
      return hash
    }

    public override fun equals(other: Any?): Boolean {
      // Identity returns true at once. Otherwise equality reduces to == on the two models, which
      // calls MTagDetailModel.equals.
      if (this === other) {
        val step = secondaryState + 97
        primaryState = step % 128
        return true
      }
      // A non-matching type, or null, returns false unless the stepped counter is odd.
      if (other !is ActionAddMTagIDFragmentToMTagConfirmDetailsFragment) {
        val step = secondaryState + 81
        primaryState = step % 128
        if (step % 2 != 0) {
          throw NullPointerException()
        }
        return false
      }
      if (this._payModel != other._payModel) return false
      return true
    }

    /**
     * The default argument keeps the current model, so copy() with no arguments returns an equal
     * but distinct instance; it never throws.
     */
    public fun copy(payModel: MTagDetailModel = this._payModel): ActionAddMTagIDFragmentToMTagConfirmDetailsFragment {
      val directions = ActionAddMTagIDFragmentToMTagConfirmDetailsFragment(payModel)
      val step = primaryState + 21
      secondaryState = step % 128
      return directions
    }

    /**
     * Supports destructuring such as val (model) = action, subject to the same parity throw.
     */
    public operator fun component1(): MTagDetailModel {
      val step = secondaryState + 29
      primaryState = step % 128
      val model = this._payModel
      if (step % 2 != 0) {
        throw ArithmeticException("/ by zero")
      }
      return model
    }

    private companion object {
      private val nameBytes = byteArrayOf()

      /**
       * decryptText masks this with 7, which gives 2, then subtracts 2 to get a name length of 0.
       */
      private const val KEY_SEED = 58

      // State counters stepped inside decryptText.
      private var decodeStatePrimary = 0

      private var decodeStateSecondary = 1

      // State counters stepped by the members above; some parities throw.
      private var primaryState = 0

      private var secondaryState = 1

      private var lookupChars = charArrayOf()

      /**
       * Passed as the seed argument to the second reflected call for every character.
       */
      private var lookupSeed = 9202333399154549919L

      // Decodes `length` chars of lookupChars from `start` through reflectively resolved methods
      // and stores the resulting string in result[0].
      private fun decryptText(start: Int, key: Char, length: Int, result: Array<Any?>) {
        // Only the third reflected call, which receives the holder twice, can change
        // counter.value. Both loops end only if that call advances it.
        val counter = IntHolder()
        val encoded = LongArray(length)
        counter.value = 0
        // First pass: each source char goes through two reflected calls. The second call mixes in
        // the index, lookupSeed and key, and its Long result is stored per position.
        while (counter.value < length) {
          val step = decodeStatePrimary + 47
          decodeStateSecondary = step % 128
          val index = counter.value
          val source = lookupChars[start + index]
          val mixed: Long = try {
            // If the cache returns null, MethodLookup.resolve is called with a name from
            // decodeName and one Int parameter type; the result is then invoked as a static
            // Method.
            var method: Any? = MethodLookup.cached(-723015336)
            if (method == null) {
              val seedByte = (KEY_SEED and 7).toByte()
              val nameLength = (seedByte - 2).toByte()
              method = MethodLookup.resolve(
                  112 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                  6 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                  (TextUtils.indexOf("", '0', 0) + 1).toChar(),
                  1787546822, false,
                  decodeName(seedByte, nameLength.toShort(), nameLength.toInt()),
                  arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
            }
            (method as Method).invoke(null, source.code) as Long
          } catch (e: Throwable) {
            // Method.invoke wraps exceptions thrown by the target; rethrowing the cause passes on
            // the target's own exception instead of the wrapper.
            throw e.cause ?: e
          }
          val seed = lookupSeed
          val mixedKey: Long = try {
            // Resolved the same way, with three Long parameters and one Int, matching the mixed
            // value, index, seed and key passed on invoke.
            var method: Any? = MethodLookup.cached(-1106379734)
            if (method == null) {
              val seedByte: Byte = 1
              val nameLength = (seedByte - 1).toByte()
              method = MethodLookup.resolve(
                  535 - View.resolveSize(0, 0),
                  View.MeasureSpec.getSize(0) + 3,
                  (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                  6396340, false,
                  decodeName(seedByte, nameLength.toShort(), nameLength.toInt()),
                  arrayOf<Class<*>>(Long::class.javaPrimitiveType!!, Long::class.javaPrimitiveType!!,
                      Long::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
            }
            (method as Method).invoke(null, mixed, index.toLong(), seed, key.code) as Long
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          encoded[index] = mixedKey
          try {
            // The cache id and the resolve id are the same as in both later loops, so one lookup
            // serves every counter advance.
            var method: Any? = MethodLookup.cached(-1087935850)
            if (method == null) {
              val seedByte: Byte = 0
              val nameLength = seedByte
              method = MethodLookup.resolve(
                  (ViewConfiguration.getTouchSlop() shr 8) + 414,
                  10 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                  TextUtils.indexOf("", "").toChar(),
                  21696264, false,
                  decodeName(seedByte, nameLength.toShort(), nameLength.toInt()),
                  arrayOf<Class<*>>(Any::class.java, Any::class.java))
            }
            (method as Method).invoke(null, counter, counter)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        }
        // Second pass narrows each stored Long to a char through toInt then toChar, which keeps
        // only the low 16 bits.
        val decrypted = CharArray(length)
        counter.value = 0
        while (counter.value < length) {
          val step = decodeStateSecondary + 7
          decodeStatePrimary = step % 128
          // On the first call the first pass sets decodeStateSecondary to 0 + 47, so step here is
          // 54, which is even, and the char is stored without the throw below.
          if (step % 2 != 0) {
            decrypted[counter.value] = encoded[counter.value].toInt().toChar()
            try {
              var method: Any? = MethodLookup.cached(-1087935850)
              if (method == null) {
                val seedByte: Byte = 0
                val nameLength = seedByte
                method = MethodLookup.resolve(
                    462 - AndroidCharacter.getMirror('0').code,
                    (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 10,
                    Color.red(0).toChar(),
                    21696264, false,
                    decodeName(seedByte, nameLength.toShort(), nameLength.toInt()),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java))
              }
              (method as Method).invoke(null, counter, counter)
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
            throw NullPointerException()
          }
          decrypted[counter.value] = encoded[counter.value].toInt().toChar()
          try {
            var method: Any? = MethodLookup.cached(-1087935850)
            if (method == null) {
              val seedByte: Byte = 0
              val nameLength = seedByte
              method = MethodLookup.resolve(
                  TextUtils.indexOf("", '0') + 415,
                  10 - Color.green(0),
                  (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                  21696264, false,
                  decodeName(seedByte, nameLength.toShort(), nameLength.toInt()),
                  arrayOf<Class<*>>(Any::class.java, Any::class.java))
            }
            (method as Method).invoke(null, counter, counter)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        }
        // result[0] is the only output; every caller reads it back and casts it to String.
        result[0] = String(decrypted)
      }

      // Builds a name from nameBytes; each byte becomes one char with a zero high byte.
      private fun decodeName(seed: Byte, offset: Short, size: Int): String {
        // Starts from 109 minus twice the seed. Every call here passes size 0, so the loop writes
        // only this value and returns a one-char string without reading nameBytes.
        var value = 109 - seed * 2
        val last = size * 2
        val bytes = nameBytes
        var position = 4 - offset * 3
        val output = ByteArray(last + 1)
        val index: Int
        if (bytes == null) {
          var next = position
          index = 0
          next++
          value = position + last
          position = next
        } else {
          index = 0
        }
        var current = index
        while (true) {
          output[current] = value.toByte()
          if (current == last) {
            // Each byte is widened with a 0xff mask, so negative bytes map to chars 128 to 255
            // instead of sign-extending.
            return String(CharArray(output.size) { (output[it].toInt() and 0xff).toChar() })
          }
          current++
          val delta = bytes[position]
          position++
          value += delta
        }
      }
    }
  }

  public companion object {
    /**
     * Public entry point: wraps the model in the private action type and exposes it only as
     * NavDirections.
     */
    public fun actionAddMTagIDFragmentToMTagConfirmDetailsFragment(payModel: MTagDetailModel): NavDirections
        = ActionAddMTagIDFragmentToMTagConfirmDetailsFragment(payModel)
  }
}
