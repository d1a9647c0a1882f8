/*
 * Builds the navigation action from the add-address screen to the confirm-address screen, carrying
 * one SecondaryCardModel. The companion factory returns a private NavDirections whose arguments
 * getter puts the model into a Bundle as a Parcelable or a Serializable, under a key produced by
 * decode. Most members read and rewrite the shared companion counters flowCounter and flowState,
 * and several throw NullPointerException depending on their parity, so results depend on the order
 * of earlier calls across all instances. decode builds its text through methods found by
 * MethodLookup, with names built by methodName.
 */
package app.com.brd.ui.account.cardmanagement.request.physical.addaddress

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.navigation.NavDirections

import app.com.brd.R
import app.com.brd.ui.account.cardmanagement.request.physical.custommodel.SecondaryCardModel

import java.io.Serializable
import java.lang.reflect.Method

import app.reflect.IntHolder
import reflect.MethodLookup

class AddAddressFragmentDirections private constructor() {
  companion object {
    /**
     * Returns the action as plain NavDirections, so callers only see actionId and arguments while
     * the concrete class stays private.
     */
    fun addAddressFragmentToConfirmAddressFragment(
          cardDetails: SecondaryCardModel
      ): NavDirections = AddAddressFragmentToConfirmAddressFragment(cardDetails)
  }

  private class AddAddressFragmentToConfirmAddressFragment(
    private val cardDetails: SecondaryCardModel
    ) : NavDirections {
    override val actionId: Int = R.id.addAddressFragment_to_confirmAddressFragment
      get() {
        // Each read advances flowCounter from flowState. From the initial flowState of 1 this
        // gives 102, which is even, so the stored action id is returned; an odd sum throws
        // instead.
        val next = flowState + 101
        flowCounter = next % 128
        if (next % 2 != 0) {
          throw NullPointerException()
        }
        return field
      }

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The branch depends only on the class SecondaryCardModel, so one path is always taken for
        // it: Parcelable is checked first, then Serializable, and otherwise the getter fails.
        if (Parcelable::class.java.isAssignableFrom(SecondaryCardModel::class.java)) {
          val next = flowCounter + 39
          flowState = next % 128
          val decoded = arrayOfNulls<Any>(1)
          decode(
              (Process.getThreadPriority(0) + 20) shr 6,
              Drawable.resolveOpacity(0, 0).toChar(),
              11 - (ViewConfiguration.getScrollBarSize() shr 8),
              decoded
          )
          // decode writes its text into decoded[0], and that text becomes the Bundle key for the
          // model.
          result.putParcelable((decoded[0] as String).intern(), this.cardDetails as Parcelable)
          val after = flowState + 59
          flowCounter = after % 128
          if (after % 2 != 0) {
            throw NullPointerException()
          }
        } else if (Serializable::class.java.isAssignableFrom(SecondaryCardModel::class.java)) {
          val next = flowState + 49
          flowCounter = next % 128
          val decoded = arrayOfNulls<Any>(1)
          // The parity of the advanced counter picks one of two decode calls with different
          // arguments; both store the key in decoded[0].
          if (next % 2 != 0) {
            decode(
                TextUtils.getTrimmedLength(""),
                (ViewConfiguration.getTouchSlop() shr 42).toChar(),
                14 - ViewConfiguration.getMinimumFlingVelocity() / 74,
                decoded
            )
          } else {
            decode(
                TextUtils.getTrimmedLength(""),
                (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                11 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                decoded
            )
          }
          result.putSerializable((decoded[0] as String).intern(), this.cardDetails as Serializable)
        } else {
          // Neither interface applies, so the model cannot go into a Bundle. No Bundle is
          // returned, and the exception message is the class name followed by decoded text.
          val name = SecondaryCardModel::class.java.name
          val decoded = arrayOfNulls<Any>(1)
          decode(
              TextUtils.lastIndexOf("", '0', 0, 0) + 12,
              ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 46131).toChar(),
              KeyEvent.getModifierMetaStateMask().toByte() + 63,
              decoded
          )
          throw UnsupportedOperationException(name +
                  (decoded[0] as String).intern())
        }
        return result
      }

    fun getCardDetails(): SecondaryCardModel {
      // Both writes to flowState come from the same flowCounter snapshot, so only the second one,
      // counter + 3, remains; for example, flowCounter 102 leaves flowState at 105.
      val counter = flowCounter
      flowState = (counter + 57) % 128
      val cardDetails = this.cardDetails
      flowState = (counter + 3) % 128
      return cardDetails
    }

    fun component1(): SecondaryCardModel {
      // Gives destructuring access to the model after a parity check on flowState + 49.
      val next = flowState + 49
      flowCounter = next % 128
      if (next % 2 != 0) {
        throw NullPointerException()
      }
      return cardDetails
    }

    /**
     * Copy this object, overriding any of the fields specified by the parameter values.
     */
    fun copy(cardDetails: SecondaryCardModel = this.cardDetails): AddAddressFragmentToConfirmAddressFragment {
      // Called with no argument, the new action holds the same model and so equals this one under
      // equals below.
      val copy = AddAddressFragmentToConfirmAddressFragment(cardDetails)
      flowCounter = (flowState + 47) % 128
      return copy
    }

    override fun toString(): String {
      val cardDetails = this.cardDetails
      val prefix = arrayOfNulls<Any>(1)
      decode(
          73 - Color.blue(0),
          (KeyEvent.keyCodeFromString("") + 57865).toChar(),
          TextUtils.lastIndexOf("", '0', 0, 0) + 56,
          prefix
      )
      // The text is the decoded prefix, then the model's own toString, then the decoded suffix.
      val builder = StringBuilder((prefix[0] as String).intern()).append(cardDetails)
      val suffix = arrayOfNulls<Any>(1)
      decode(
          TextUtils.indexOf("", "", 0) + 128,
          ((ViewConfiguration.getEdgeSlop() shr 16) + 20620).toChar(),
          Color.green(0) + 1,
          suffix
      )
      val text = builder.append((suffix[0] as String).intern()).toString()
      // Continuing the actionId trace, flowCounter 102 gives 185 and sets flowState to 57. Because
      // 185 is odd, the text is returned; an even sum throws.
      val next = flowCounter + 83
      flowState = next % 128
      if (next % 2 == 0) {
        throw NullPointerException()
      }
      return text
    }

    override fun hashCode(): Int {
      // The hash is the model's hash, which matches equals because equals compares only the model.
      // An odd sum computes the hash and then throws.
      val next = flowState + 27
      flowCounter = next % 128
      if (next % 2 != 0) {
        cardDetails.hashCode()
        throw NullPointerException()
      }
      val hashCode = cardDetails.hashCode()
      flowState = (flowCounter + 21) % 128
      return hashCode
    }

    override fun equals(other: Any?): Boolean {
      val counter = flowCounter
      val next = counter + 117
      flowState = next % 128
      if (this === other) {
        flowCounter = (next % 128 + 59) % 128
        return true
      }
      if (other !is AddAddressFragmentToConfirmAddressFragment) {
        flowState = (counter + 117) % 128
        return false
      }

      // Kotlin's != calls the model's equals, so two actions are equal exactly when their models
      // are.
      if (cardDetails != other.cardDetails) return false
      return true
    }

    /**
     * This state is shared by every instance and every call. decodeCounter and decodeState serve
     * decode, while flowCounter and flowState serve the members above; each update stays in 0..127
     * through % 128.
     */
    companion object {
      private val nameBytes = byteArrayOf()
      private val nameSeed = 111
      private var decodeCounter = 0
      private var decodeState = 1
      private var flowCounter = 0
      private var flowState = 1
      private var encodedChars = charArrayOf()
      private var decodeKey = -714420385284156134L

      /** Decodes [length] characters of [encodedChars] starting at [offset] with [key] into out[0]. */
      private fun decode(offset: Int, key: Char, length: Int, out: Array<Any?>) {
        // holder.value is the loop index, and only the reflective call that receives holder
        // changes it, so that call is what advances both loops.
        val holder = IntHolder()
        val values = LongArray(length)
        holder.value = 0
        while (holder.value < length) {
          val step = decodeState + 105
          decodeCounter = step % 128
          val index = holder.value
          val encoded = encodedChars[offset + index]
          val mixed = try {
            // Each reflective method is first looked up in the MethodLookup cache by a fixed id
            // and is resolved only when the cache returns null; its name comes from methodName.
            var method = MethodLookup.getCached(-723015336)
            if (method == null) {
              method = MethodLookup.resolve(
                  View.combineMeasuredStates(0, 0) + 112,
                  TextUtils.indexOf("", "", 0, 0) + 6,
                  ExpandableListView.getPackedPositionGroup(0L).toChar(),
                  1787546822,
                  false,
                  methodName(0, 0, 0),
                  arrayOf<Class<*>>(Int::class.java)
              )
            }
            (method as Method).invoke(null, encoded.code) as Long
          } catch (e: Throwable) {
            // Method.invoke wraps failures in InvocationTargetException, so rethrowing the cause
            // passes the invoked method's own exception to the caller.
            throw e.cause ?: e
          }
          // The stored value comes from the first result together with the index, decodeKey and
          // the code of key.
          values[index] = try {
            var method = MethodLookup.getCached(-1106379734)
            if (method == null) {
              val timeout = ViewConfiguration.getZoomControlsTimeout()
              method = MethodLookup.resolve(
                  536 - (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1),
                  TextUtils.indexOf("", '0', 0) + 4,
                  TextUtils.getTrimmedLength("").toChar(),
                  6396340,
                  false,
                  methodName(0, 1, 0),
                  arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
              )
            }
            (method as Method).invoke(null, mixed, index.toLong(), decodeKey, key.code) as Long
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          try {
            var method = MethodLookup.getCached(-1087935850)
            if (method == null) {
              method = MethodLookup.resolve(
                  414 - TextUtils.getOffsetAfter("", 0),
                  Process.getGidForName("") + 11,
                  (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar(),
                  21696264,
                  false,
                  methodName(0, 2, 0),
                  arrayOf<Class<*>>(Any::class.java, Any::class.java)
              )
            }
            (method as Method).invoke(null, holder, holder)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        }

        // The second pass narrows each stored Long to a Char, keeping only its low 16 bits.
        val chars = CharArray(length)
        holder.value = 0
        while (holder.value < length) {
          val step = decodeCounter + 105
          decodeState = step % 128
          chars[holder.value] = values[holder.value].toInt().toChar()
          // In this pass the parity of decodeCounter + 105 decides the path: an even sum advances
          // holder and then throws.
          if (step % 2 == 0) {
            try {
              var method = MethodLookup.getCached(-1087935850)
              if (method == null) {
                method = MethodLookup.resolve(
                    (ViewConfiguration.getWindowTouchSlop() shr 8) + 414,
                    9 - TextUtils.indexOf("", '0', 0, 0),
                    (MotionEvent.axisFromString("") + 1).toChar(),
                    21696264,
                    false,
                    methodName(0, 2, 0),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
              }
              (method as Method).invoke(null, holder, holder)
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
            throw NullPointerException()
          }
          try {
            var method = MethodLookup.getCached(-1087935850)
            if (method == null) {
              val length2d = PointF.length(0.0f, 0.0f)
              method = MethodLookup.resolve(
                  (ViewConfiguration.getPressedStateDuration() shr 16) + 414,
                  (if (length2d > 0.0f) 1 else if (length2d == 0.0f) 0 else -1) + 10,
                  (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                  21696264,
                  false,
                  methodName(0, 2, 0),
                  arrayOf<Class<*>>(Any::class.java, Any::class.java)
              )
            }
            (method as Method).invoke(null, holder, holder)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        }
        // The result leaves through out[0] rather than a return value; callers cast it to String
        // and intern it.
        out[0] = String(chars)
      }

      /** Builds the name of a reflectively resolved method from [nameBytes]. */
      private fun methodName(start: Int, base: Int, step: Byte): String {
        val data = nameBytes
        // With start 0, size is 1, so the loop stores the single byte base * 2 + 105 (for example,
        // 109 for base 2) and returns before indexing nameBytes.
        var current = base * 2 + 105
        var position = 3 - step * 3
        val size = 1 - start * 4
        val bytes = ByteArray(size)
        val written: Int
        if (data == null) {
          written = 0
          current += -size
        } else {
          written = 0
        }
        var count = written
        // When size is larger, each further byte subtracts the next entry of data from current.
        while (true) {
          bytes[count] = current.toByte()
          if (++count == size) {
            return String(bytes, Charsets.ISO_8859_1)
          }
          position++
          current += -data[position]
        }
      }
    }
  }
}
