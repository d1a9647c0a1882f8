/*
 * Builds the navigation action from the professional-details screen to the city-selection screen,
 * which carries one ApiDataModel. The public factory in the outer companion wraps the model in a
 * private NavDirections holder. The holder's arguments getter packs the model into a Bundle under
 * a key that decrypt produces at run time. The model goes in as a Parcelable when ApiDataModel
 * implements Parcelable, and otherwise as a Serializable. Most members of the holder also advance
 * the shared nextState and currentState counters modulo 128, and decrypt and decodeName build
 * every string key and text piece when it is needed.
 */
package app.com.brd.ui.account.cardmanagement.requestcreditcard.professionaldetails

import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import androidx.navigation.NavDirections
import app.com.brd.R
import app.com.brd.ui.account.cardmanagement.requestcreditcard.ApiDataModel
import app.reflect.CharPermuter
import reflect.MethodLookup
import java.io.Serializable
import java.lang.reflect.Method

/**
 * The private constructor means the class is never instantiated, and action objects come only from
 * the companion factory.
 */
class ProfessionalDetailsFragmentDirections private constructor() {
  /**
   * Holds the single argument of the action, and equals, hashCode, copy and component1 all depend
   * only on dataValue.
   */
  private class ActionProfessionalDetailsFragmentToSelectCityFragment(
      private val dataValue: ApiDataModel
  ) : NavDirections {

    val `data`: ApiDataModel
    get() {
      val previousState = nextState + 83
      currentState = previousState % 128
      if (previousState % 2 == 0) {
        throw NullPointerException()
      }
      return dataValue
    }

    /**
     * The getter returns the backing field, which holds the navigation resource id fixed at
     * construction.
     */
    override val actionId: Int = R.id.action_professionalDetailsFragment_to_selectCityFragment
    get() {
      val previousState = currentState
      val local1 = previousState + 3
      nextState = local1 % 128
      if (local1 % 2 != 0) {
        (null as Any?)!!.hashCode()
        throw NullPointerException()
      }
      val id = field
      nextState = (previousState + 37) % 128
      return id
    }

    /**
     * Parcelable is tested first, so a model that implements both Parcelable and Serializable is
     * stored as a Parcelable.
     */
    override val arguments: Bundle
    get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(ApiDataModel::class.java)) {
        val previousState = nextState + 11
        currentState = previousState % 128
        // Color.green(0) is 0, so both branches pass count 1, since 1 ushr 0 is 1 and 1 - 0 is 1.
        val key = if (previousState % 2 == 0) {
          decrypt(1 ushr Color.green(0), charArrayOf())
        } else {
          decrypt(1 - Color.green(0), charArrayOf())
        }
        result.putParcelable(key.intern(), dataValue as Parcelable)
        val previousState2 = currentState + 105
        nextState = previousState2 % 128
        if (previousState2 % 2 != 0) {
          val local2 = 91 / 0
        }
        return result
      }
      if (Serializable::class.java.isAssignableFrom(ApiDataModel::class.java)) {
        val previousState3 = nextState + 75
        currentState = previousState3 % 128
        // For any fading-edge length under 27, both expressions evaluate to 0 + 1, so both
        // branches pass count 1.
        val key = if (previousState3 % 2 == 0) {
          decrypt(ViewConfiguration.getFadingEdgeLength() / 27 + 1, charArrayOf())
        } else {
          decrypt((ViewConfiguration.getFadingEdgeLength() shr 16) + 1, charArrayOf())
        }
        result.putSerializable(key.intern(), dataValue as Serializable)
        return result
      }
      // When neither interface applies, the exception message is the model's class name followed
      // by a decoded suffix.
      val local2 = ApiDataModel::class.java.name
      throw UnsupportedOperationException(StringBuilder().append(local2).append(decrypt(
          (ViewConfiguration.getFadingEdgeLength() shr 16) + 1, charArrayOf()).intern()).toString())
    }

    override fun toString(): String {
      val current = dataValue
      val prefix = decrypt((ViewConfiguration.getTapTimeout() shr 16) + 1, charArrayOf()).intern()
      // The text is a decoded prefix, then the model's own toString, then a decoded suffix.
      val builder = StringBuilder(prefix).append(current)
      val text = builder.append(decrypt(TextUtils.getOffsetBefore("", 0) + 1, charArrayOf()).intern()).toString()
      currentState = (nextState + 33) % 128
      return text
    }

    override fun hashCode(): Int {
      nextState = (currentState + 87) % 128
      // The hash is the model's hash, so two actions that are equal by equals also hash alike.
      val hash = dataValue.hashCode()
      currentState = (nextState + 103) % 128
      return hash
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        currentState = (nextState + 83) % 128
        return true
      }
      // Two holders are equal when their models are equal, and any other type compares unequal.
      if (other is ActionProfessionalDetailsFragmentToSelectCityFragment) {
        if (dataValue == other.dataValue) {
          return true
        }
        nextState = (currentState + 125) % 128
        return false
      }
      val previousState = nextState + 113
      currentState = previousState % 128
      if (previousState % 2 == 0) {
        throw NullPointerException()
      }
      return false
    }

    /**
     * The default argument keeps the current model, so copy() with no argument yields an equal but
     * separate holder.
     */
    fun copy(`data`: ApiDataModel = dataValue): ActionProfessionalDetailsFragmentToSelectCityFragment {
      val copied = ActionProfessionalDetailsFragmentToSelectCityFragment(data)
      nextState = (currentState + 33) % 128
      return copied
    }

    operator fun component1(): ApiDataModel {
      val previousState = nextState + 95
      val stored = previousState % 128
      currentState = stored
      val current = dataValue
      if (previousState % 2 == 0) {
        val local1 = 81 / 0
      }
      nextState = (stored + 27) % 128
      return current
    }

    companion object {
      private val cipherBytes: ByteArray = byteArrayOf()

      private const val cipherKeyIndex: Int = 21

      // Counters used only by the decoding loop
      private var decryptNextState: Int = 0

      private var decryptCurrentState: Int = 1

      // Counters behind the always-false branches of the members above
      private var nextState: Int = 0

      private var currentState: Int = 1

      /**
       * XORed with a constant, this gives the seed for CharPermuter.permute, and it is also passed
       * unchanged as the third argument of each per-character call.
       */
      private var keyMask: Long = -7354288858583655559L

      // Decodes an obfuscated string through reflectively resolved helper methods
      private fun decrypt(count: Int, text: CharArray): String {
        val charPermuter = CharPermuter()
        val decryptedText = CharPermuter.permute(keyMask xor 0xda446ec43d8e9a58UL.toLong(), text, count)
        charPermuter.index = 4
        while (charPermuter.index < decryptedText.size) {
          decryptNextState = (decryptCurrentState + 37) % 128
          charPermuter.offset = charPermuter.index - 4
          val position = charPermuter.index
          val mixed = (decryptedText[charPermuter.index].code
              xor decryptedText[charPermuter.index % 4].code).toLong()
          val offset = charPermuter.offset.toLong()
          val key = keyMask
          try {
            // The lookup is keyed by id, and a null result means the method is not cached yet, so
            // resolve builds it from the numeric arguments and the three-long parameter signature.
            var charMethod: Any? = MethodLookup.lookup(-212998403)
            if (charMethod == null) {
              val scrollFriction = ViewConfiguration.getScrollFriction()
              val first = (if (scrollFriction > 0.0F) 1 else if (scrollFriction == 0.0F) 0 else -1) + 105
              val second = 6 - (ViewConfiguration.getLongPressTimeout() shr 16)
              val third = ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 53785).toChar()
              val zero: Byte = 0
              val minusOne = (zero - 1).toByte()
              charMethod = MethodLookup.resolve(first, second, third, 1294041955, false,
                  decodeName(zero.toShort(), minusOne.toInt(), (minusOne + 1).toByte().toInt()),
                  arrayOf<Class<*>?>(Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                      Long::class.javaPrimitiveType))
            }
            // A null receiver works only because the resolved method is static.
            decryptedText[position] = (charMethod as Method).invoke(null, mixed, offset, key) as Char
            var advanceMethod: Any? = MethodLookup.lookup(1863778244)
            if (advanceMethod == null) {
              advanceMethod = MethodLookup.resolve(60 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                  6 - KeyEvent.normalizeMetaState(0),
                  (43249 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar(), -780494246,
                  false, "", arrayOf<Class<*>?>(Any::class.java, Any::class.java))
            }
            (advanceMethod as Method).invoke(null, charPermuter, charPermuter)
          } catch (e: Throwable) {
            // This unwraps the reflective wrapper, so callers see the helper's own exception, or
            // the original throwable when it has no cause.
            throw e.cause ?: e
          }
        }
        decryptNextState = (decryptCurrentState + 81) % 128
        // The first four key chars are dropped from the result.
        return String(decryptedText, 4, decryptedText.size - 4)
      }

      /**
       * The output has 1 - 2 * halfLength bytes, starting at seed * 4 + 67, and each later byte
       * adds the next cipherBytes value. The shown call passes halfLength 0, so one byte is
       * written and the loop returns before it reads cipherBytes.
       */
      private fun decodeName(seed: Short, position: Int, halfLength: Int): String {
        var sourceIndex = position + 4
        val doubled = halfLength * 2
        var value = seed * 4 + 67
        val source = cipherBytes
        val decoded = ByteArray(1 - doubled)
        val last = 0 - doubled
        var index: Int
        // A null source shifts the start value by last before the loop.
        if (source == null) {
          index = 0
          value = last + value
        } else {
          index = 0
        }
        while (true) {
          decoded[index] = value.toByte()
          // sourceIndex moves forward before the end check, so the first delta is read at position
          // + 5.
          sourceIndex++
          if (index == last) {
            // Each byte becomes the low byte of a char whose high byte is zero
            return String(CharArray(decoded.size) { (decoded[it].toInt() and 0xff).toChar() })
          }
          index++
          value += source[sourceIndex]
        }
      }
    }
  }

  companion object {
    /**
     * The result is typed as NavDirections, so callers see only actionId and arguments.
     */
    public fun actionProfessionalDetailsFragmentToSelectCityFragment(
      `data`: ApiDataModel
    ): NavDirections = ActionProfessionalDetailsFragmentToSelectCityFragment(data)
  }
}
