/*
 * Supplies the navigation action that leads from the remit number destination to the remittance
 * company destination while carrying one RemitCompanyDataModel. Callers go through the public
 * companion factory, which returns the private action class typed only as NavDirections. When
 * navigation reads arguments, the model is put in a Bundle under a key produced by decodeString.
 * decodeString gets its helper methods from MethodLookup, falling back to MethodLookup.resolve
 * with names built by buildName. Most members also advance the counters sequenceA to sequenceD,
 * which all instances share through the inner companion object, so their values depend on the
 * order of member calls across instances.
 */
package app.com.brd.ui.payment.oftt.receiver.remitnumber

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.navigation.NavDirections

import app.com.brd.R
import app.com.brd.ui.payment.oftt.receiver.model.RemitCompanyDataModel

import java.io.Serializable
import java.lang.reflect.Method

import app.reflect.IntHolder
import reflect.MethodLookup

/**
 * The private constructor means this outer class is never instantiated; it only hosts the
 * companion factory and the action type.
 */
public class RemitNumberFragmentDirections private constructor() {
  /**
   * The model is the only per-instance state, and equality, hashing, copy and destructuring all go
   * through dataModel.
   */
  private class ActionRemitNumberFragmentToRemittanceCompanyFragment(
    private val dataModel: RemitCompanyDataModel,
  ) : NavDirections {
    private companion object {
      private val encodedBytes: ByteArray = byteArrayOf()

      private val keyValue: Int = 88

      /**
       * These four counters are shared by all instances, and every update stores a non-negative
       * sum modulo 128, so each stays within 0..127.
       */
      private var sequenceA: Int = 0

      private var sequenceB: Int = 1

      private var sequenceC: Int = 0

      private var sequenceD: Int = 1

      private var charTable: CharArray = charArrayOf()

      /**
       * Passed unchanged as the third argument of the per-position transform, so every decoded
       * value depends on it.
       */
      private var longKey: Long = 1010235441024306497L

      // Decodes `length` entries of charTable starting at `offset` through reflectively resolved helpers
      // and stores the resulting string in out[0].
      private fun decodeString(offset: Int, key: Char, length: Int, out: Array<Any?>) {
        // The loop reads index.value, and the reflective method invoked at the end of each pass
        // receives index twice; that call must move value forward, or the loop never ends.
        val index = IntHolder()
        val decoded = LongArray(length)
        index.value = 0
        // The decoded values never read the counters, so the counter updates here change only the
        // shared state and not the text.
        val step = sequenceA + 121
        sequenceB = step % 128
        try {
          while (index.value < length) {
            val position = index.value
            val encoded = charTable[offset + position]
            // Each lookup first asks MethodLookup.getCached by number, and builds the arguments
            // for MethodLookup.resolve only when that returns null.
            var method = MethodLookup.getCached(-723015336)
            if (method == null) {
              val first = 112 - TextUtils.indexOf("", "", 0)
              val second = TextUtils.indexOf("", "", 0, 0) + 6
              val marker = Drawable.resolveOpacity(0, 0).toChar()
              val base: Byte = 0
              val shifted = (base + 2).toByte()
              method = MethodLookup.resolve(
                first, second, marker, 1787546822, false,
                buildName(base.toShort(), shifted, (shifted - 2).toByte()),
                arrayOf<Class<*>>(Int::class.java),
              )
            }
            // Each position is mapped in two steps: the stored char's code goes through the first
            // method, then its Long result is combined by the second method with the position,
            // longKey and the key's code.
            val mapped = (method as Method).invoke(null, encoded.code) as Long
            var transform = MethodLookup.getCached(-1106379734)
            if (transform == null) {
              val first = -16776681 - Color.rgb(0, 0, 0)
              val second = KeyEvent.keyCodeFromString("") + 3
              val marker = (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
              val base: Byte = 0
              val shifted = (base + 1).toByte()
              transform = MethodLookup.resolve(
                first, second, marker, 6396340, false,
                buildName(base.toShort(), shifted, (shifted - 1).toByte()),
                arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java),
              )
            }
            val value = (transform as Method).invoke(null, mapped, position.toLong(), longKey, key.code) as Long
            decoded[position] = value
            var increment = MethodLookup.getCached(-1087935850)
            if (increment == null) {
              val first = TextUtils.indexOf("", '0', 0, 0) + 415
              val second = AndroidCharacter.getMirror('0').code - 38
              val length2 = PointF.length(0.0f, 0.0f)
              val marker = (if (length2 > 0.0f) 1 else if (length2 == 0.0f) 0 else -1).toChar()
              val base: Byte = 0
              val same: Byte = base
              increment = MethodLookup.resolve(
                first, second, marker, 21696264, false,
                buildName(base.toShort(), same, same),
                arrayOf<Class<*>>(Any::class.java, Any::class.java),
              )
            }
            (increment as Method).invoke(null, index, index)
          }
          // The second pass narrows each Long to Int and then to Char, which keeps only the low 16
          // bits, and uses the same reflective step to advance index.
          val chars = CharArray(length)
          index.value = 0
          while (index.value < length) {
            val loopStep = sequenceA + 55
            sequenceB = loopStep % 128
            chars[index.value] = decoded[index.value].toInt().toChar()
            var increment = MethodLookup.getCached(-1087935850)
            if (increment == null) {
              val first = TextUtils.lastIndexOf("", '0', 0) + 415
              val minVolume = AudioTrack.getMinVolume()
              val second = 10 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
              val complexToFloat = TypedValue.complexToFloat(0)
              val marker = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1).toChar()
              val base: Byte = 0
              val same: Byte = base
              increment = MethodLookup.resolve(
                first, second, marker, 21696264, false,
                buildName(base.toShort(), same, same),
                arrayOf<Class<*>>(Any::class.java, Any::class.java),
              )
            }
            (increment as Method).invoke(null, index, index)
          }
          val text = String(chars)
          val endStep = sequenceB + 39
          sequenceA = endStep % 128
          // The result comes back through out[0] rather than a return value, so callers allocate a
          // one-element array and cast its entry to String.
          out[0] = text
        } catch (e: Throwable) {
          // Failures of the reflective calls are reported by their underlying cause
          throw e.cause ?: e
        }
      }

      // Builds a member name for the reflective lookups from encodedBytes.
      private fun buildName(start: Short, mix: Byte, count: Byte): String {
        val source = encodedBytes
        // count fixes the result length at count * 3 + 1 bytes, and start picks where reading of
        // encodedBytes begins. The first byte is 109 - mix * 2, and each later byte adds the next
        // source byte to the previous value.
        val lastIndex = count * 3
        var sourceIndex = start * 2 + 4
        var current = 109 - mix * 2
        val result = ByteArray(lastIndex + 1)
        var position = -1
        if (source == null) {
          sourceIndex++
          current = lastIndex + current
        }
        // Example: every call in decodeString passes count 0, so lastIndex is 0, and the loop
        // writes one byte and returns on its first pass without reading encodedBytes.
        while (true) {
          position++
          result[position] = current.toByte()
          if (position == lastIndex) {
            // This String constructor sets the high byte of each char to 0, so each char equals
            // its byte read as an unsigned value in 0..255.
            return java.lang.String(result, 0).toString()
          }
          val delta = source[sourceIndex]
          sourceIndex++
          current += delta
        }
      }
    }

    /**
     * Returns the stored model, and each read also advances sequenceD from sequenceC.
     */
    public val remitDataModel: RemitCompanyDataModel
      get() {
        val step = sequenceC + 75
        sequenceD = step % 128
        val stepParity = step % 2
        val model = this.dataModel
        if (stepParity == 0) {
          val failing = 24 / 0
        }
        return model
      }

    /**
     * The id is fixed at construction from the generated R.id entry, and each read also shifts
     * sequenceC twice.
     */
    public override val actionId: Int = R.id.action_remitNumberFragment_to_remittanceCompanyFragment
      get() {
        val current = sequenceD
        val step = current + 65
        sequenceC = step % 128
        val id = field
        val nextStep = current + 53
        sequenceC = nextStep % 128
        if (nextStep % 2 != 0) {
          throw NullPointerException()
        }
        return id
      }

    /**
     * Parcelable is tested before Serializable, so a model class implementing both is stored with
     * putParcelable, and a class implementing neither makes this getter throw. Each branch derives
     * its key by passing its own offset, key and length to decodeString, and intern() makes equal
     * keys share one String instance.
     */
    public override val arguments: Bundle
      get() {
        val bundle = Bundle()
        if (Parcelable::class.java.isAssignableFrom(RemitCompanyDataModel::class.java)) {
          val step = sequenceD + 15
          sequenceC = step % 128
          val offset = AndroidCharacter.getMirror('0').code - 48
          val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
          val key = ((if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) - 1).toChar()
          val length = TextUtils.lastIndexOf("", '0', 0, 0) + 15
          val decoded = arrayOfNulls<Any>(1)
          decodeString(offset, key, length, decoded)
          // The cast to Parcelable holds here because of the class check just above.
          bundle.putParcelable((decoded[0] as String).intern(), this.dataModel as Parcelable)
          return bundle
        }
        if (Serializable::class.java.isAssignableFrom(RemitCompanyDataModel::class.java)) {
          val step = sequenceC + 91
          sequenceD = step % 128
          val offset = ViewConfiguration.getScrollDefaultDelay() shr 16
          val key = (android.os.Process.myPid() shr 22).toChar()
          val length = 13 - TextUtils.indexOf("", '0', 0, 0)
          val decoded = arrayOfNulls<Any>(1)
          decodeString(offset, key, length, decoded)
          bundle.putSerializable((decoded[0] as String).intern(), this.dataModel as Serializable)
          val nextStep = sequenceD + 105
          sequenceC = nextStep % 128
          if (nextStep % 2 != 0) {
            throw NullPointerException()
          }
          return bundle
        }
        // This point is reached only when neither interface matched. The exception message is the
        // model's class name followed by a decoded text, and the getter returns nothing.
        val name = RemitCompanyDataModel::class.java.name
        val builder = StringBuilder().append(name)
        val offset = (ViewConfiguration.getJumpTapTimeout() shr 16) + 14
        val key = (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar()
        val length = TextUtils.indexOf("", "", 0, 0) + 62
        val decoded = arrayOfNulls<Any>(1)
        decodeString(offset, key, length, decoded)
        throw UnsupportedOperationException(builder.append((decoded[0] as String).intern()).toString())
      }

    /**
     * The text is built as a decoded prefix, then the model's own toString, then a decoded suffix,
     * each part coming from its own decodeString call.
     */
    public override fun toString(): String {
      val model = this.dataModel
      val prefixOffset = Gravity.getAbsoluteGravity(0, 0) + 76
      val prefixKey = (ViewConfiguration.getEdgeSlop() shr 16).toChar()
      val prefixLength = 68 - Drawable.resolveOpacity(0, 0)
      val prefix = arrayOfNulls<Any>(1)
      decodeString(prefixOffset, prefixKey, prefixLength, prefix)
      val builder = StringBuilder((prefix[0] as String).intern()).append(model)
      val suffixOffset = TextUtils.getCapsMode("", 0, 0) + 144
      val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
      val suffixKey = ((if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) - 1).toChar()
      val minVolume = AudioTrack.getMinVolume()
      val suffixLength = 1 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
      val suffix = arrayOfNulls<Any>(1)
      decodeString(suffixOffset, suffixKey, suffixLength, suffix)
      val text = builder.append((suffix[0] as String).intern()).toString()
      val step = sequenceC + 81
      sequenceD = step % 128
      return text
    }

    /**
     * Delegates to dataModel, so two actions with equal models hash alike, which matches the model
     * comparison in equals.
     */
    public override fun hashCode(): Int {
      val current = sequenceD
      val step = current + 19
      sequenceC = step % 128
      val hash = dataModel.hashCode()
      val nextStep = current + 17
      sequenceC = nextStep % 128
      return hash
    }

    public override operator fun equals(other: Any?): Boolean {
      var result: Boolean
      if (this === other) {
        val step = sequenceD + 75
        sequenceC = step % 128
        result = step % 2 == 0
      } else if (other !is ActionRemitNumberFragmentToRemittanceCompanyFragment) {
        return false
      } else {
        // For another instance of this class, an unequal model yields false, and an equal model
        // sets the result to true.
        if (dataModel != other.dataModel) {
          val step = sequenceC + 15
          sequenceD = step % 128
          val current = sequenceD
          val nextStep = current + 115
          sequenceC = nextStep % 128
          if (nextStep % 2 != 0) {
            throw NullPointerException()
          }
          return false
        }
        result = true
      }
      return result
    }

    /**
     * Produces a new action with the given model, which defaults to this action's model.
     */
    public fun copy(
      remitDataModel: RemitCompanyDataModel = this.dataModel,
    ): ActionRemitNumberFragmentToRemittanceCompanyFragment {
      val copied = ActionRemitNumberFragmentToRemittanceCompanyFragment(remitDataModel)
      val step = sequenceC + 67
      sequenceD = step % 128
      if (step % 2 == 0) {
        val failing = 69 / 0
      }
      return copied
    }

    /**
     * Lets callers destructure an action as val (model) = action.
     */
    public operator fun component1(): RemitCompanyDataModel {
      val current = sequenceD
      val step = current + 7
      sequenceC = step % 128
      val model = this.dataModel
      val nextStep = current + 117
      sequenceC = nextStep % 128
      return model
    }
  }

  public companion object {
    /**
     * The return type is NavDirections, so the concrete class and its copy and component1 stay
     * hidden from callers.
     */
    public fun actionRemitNumberFragmentToRemittanceCompanyFragment(
      remitDataModel: RemitCompanyDataModel,
    ): NavDirections = ActionRemitNumberFragmentToRemittanceCompanyFragment(remitDataModel)
  }
}
