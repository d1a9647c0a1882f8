/*
 * Defines the navigation action from the card activation screen to the credit card PIN change
 * screen, and the action carries one CreditCardModel. The public companion factory wraps the model
 * in the private action class. Its arguments getter puts the model into a new Bundle under a key
 * produced by decodeString, using putParcelable or putSerializable depending on which interface
 * CreditCardModel implements. The companion counters branchState and branchStep are shared by
 * every action instance, and most calls rewrite them, so their values depend on the order of calls
 * across all instances.
 */
package app.com.brd.ui.account.cardmanagement.activatecard

import android.graphics.Color
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
import android.os.Process
import android.os.SystemClock
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.navigation.NavDirections
import app.com.brd.R
import app.com.brd.data.models.creditcardpinchangemodels.CreditCardModel
import java.io.Serializable
import java.lang.reflect.Method
import kotlin.math.sign
import app.reflect.CharIntHolder
import reflect.MethodLookup

/**
 * The private constructor leaves the companion factory as the only way to obtain an action.
 */
class ActivateCardFragmentDirections private constructor() {
  /**
   * Holds the model given to the factory; equals, hashCode and copy all work from this single
   * value.
   */
  private class ActionActivateCardFragmentToChangeCreditCardPinFragment(
    p0: CreditCardModel
  ) : NavDirections {
    private val model: CreditCardModel = p0

    /**
     * Returns the stored model unchanged; the counter arithmetic around the read does not affect
     * the result.
     */
    val modelkey: CreditCardModel
      get() {
        val step = branchStep + 89
        branchState = step % 128
        val value = model
        branchStep = (branchState + 67) % 128
        return value
      }

    /**
     * The action resource id is fixed at construction; the parity of branchState plus 27 and plus
     * 53 picks the branches around the read of the stored field.
     */
    override val actionId: Int = R.id.action_activateCardFragment_to_changeCreditCardPinFragment
      get() {
        val state = branchState
        val step = state + 27
        branchStep = step % 128
        val id: Int
        if (step % 2 == 0) {
          id = field
          val quotient = 58 / 0
        } else {
          id = field
        }
        val next = state + 53
        branchStep = next % 128
        if (next % 2 == 0) {
          throw NullPointerException()
        }
        return id
      }

    /**
     * Builds a fresh Bundle on every call. Parcelable is checked before Serializable, so a model
     * that implements both is stored as Parcelable. A model that implements neither ends in
     * UnsupportedOperationException, whose message starts with the model's class name.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(CreditCardModel::class.java)) {
          val step = branchStep + 97
          branchState = step % 128
          val value: CreditCardModel
          val key: Any?
          if (step % 2 != 0) {
            value = model
            val seed = (ViewConfiguration.getMaximumDrawingCacheSize() * 27).toChar()
            val minVolume = AudioTrack.getMinVolume()
            // Maps AudioTrack.getMinVolume to its sign as -1, 0 or 1; for example, a minimum
            // volume of 0.0 gives an offset of 0.
            val offset = if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1
            val out = arrayOfNulls<Any>(1)
            decodeString(charArrayOf(), charArrayOf(), seed, offset, charArrayOf(), out)
            key = out[0]
          } else {
            value = model
            val seed = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
            val minVolume = AudioTrack.getMinVolume()
            val offset = if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1
            val out = arrayOfNulls<Any>(1)
            decodeString(charArrayOf(), charArrayOf(), seed, offset, charArrayOf(), out)
            key = out[0]
          }
          // The decoded key is interned and must be a String; the cast to Parcelable is backed by
          // the isAssignableFrom check above.
          result.putParcelable((key as String).intern(), value as Parcelable)
          return result
        }
        if (Serializable::class.java.isAssignableFrom(CreditCardModel::class.java)) {
          val value = model
          // Both values come from ViewConfiguration timeouts shifted right by 16, so any timeout
          // below 65536 gives 0.
          val seed = (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar()
          val offset = ViewConfiguration.getJumpTapTimeout() shr 16
          val out = arrayOfNulls<Any>(1)
          decodeString(charArrayOf(), charArrayOf(), seed, offset, charArrayOf(), out)
          result.putSerializable((out[0] as String).intern(), value as Serializable)
          val step = branchState + 97
          branchStep = step % 128
          if (step % 2 == 0) {
            throw NullPointerException()
          }
          return result
        }
        val name = CreditCardModel::class.java.name
        // For any positive elapsedRealtime the sign is 1, so the seed is 0; Color.green(0) is also
        // 0.
        val seed = (1 - SystemClock.elapsedRealtime().sign).toChar()
        val offset = Color.green(0)
        val out = arrayOfNulls<Any>(1)
        decodeString(charArrayOf(), charArrayOf(), seed, offset, charArrayOf(), out)
        throw UnsupportedOperationException(name + (out[0] as String).intern())
      }

    /**
     * The text is a decoded prefix, then the model's own string form, then a decoded suffix, in
     * that order.
     */
    override fun toString(): String {
      val value = model
      val prefixOut = arrayOfNulls<Any>(1)
      decodeString(
        charArrayOf(),
        charArrayOf(),
        (2941 - View.combineMeasuredStates(0, 0)).toChar(),
        2083116480 + Gravity.getAbsoluteGravity(0, 0),
        charArrayOf(),
        prefixOut
      )
      val prefix = (prefixOut[0] as String).intern()
      val builder = StringBuilder(prefix).append(value)
      val suffixOut = arrayOfNulls<Any>(1)
      decodeString(
        charArrayOf(),
        charArrayOf('\u5669'),
        (((Process.getThreadPriority(0) + 20) shr 6) + 45788).toChar(),
        -1563751022 - KeyEvent.keyCodeFromString(""),
        charArrayOf(),
        suffixOut
      )
      val text = builder.append((suffixOut[0] as String).intern()).toString()
      branchStep = (branchState + 13) % 128
      return text
    }

    /**
     * The hash comes only from the model, which keeps it consistent with equals comparing models
     * with ==.
     */
    override fun hashCode(): Int {
      val step = branchStep + 111
      branchState = step % 128
      val hash = model.hashCode()
      branchStep = (branchState + 35) % 128
      return hash
    }

    /**
     * Identity returns true at once. Any other type, including null, returns false. Otherwise the
     * result is whether the two models are equal.
     */
    override fun equals(other: Any?): Boolean {
      val step = branchState + 15
      branchStep = step % 128
      if (this === other) {
        return true
      }
      if (other !is ActionActivateCardFragmentToChangeCreditCardPinFragment) {
        return false
      }
      if (model == other.model) {
        return true
      }
      val next = branchStep + 113
      branchState = next % 128
      return false
    }

    /**
     * Creates a new action and leaves this one unchanged; when no argument is given it reuses the
     * current model.
     */
    fun copy(p0: CreditCardModel = this.model): ActionActivateCardFragmentToChangeCreditCardPinFragment {
      val result = ActionActivateCardFragmentToChangeCreditCardPinFragment(p0)
      val step = branchState + 53
      branchStep = step % 128
      return result
    }

    /**
     * Destructuring accessor that yields the model; the counters' parity decides which branch
     * runs.
     */
    operator fun component1(): CreditCardModel {
      val step = branchStep + 125
      var state = step % 128
      branchState = state
      val value: CreditCardModel
      if (step % 2 != 0) {
        value = model
        val quotient = 75 / 0
      } else {
        value = model
      }
      state += 119
      branchStep = state % 128
      if (state % 2 == 0) {
        throw NullPointerException()
      }
      return value
    }

    /**
     * All shared state lives here: the bytes that feed methodName, the key fields and the
     * counters. Every action instance reads and writes the same copy.
     */
    private companion object {
      private val nameBytes = byteArrayOf()
      private val nameSeed = 49

      // Counters driving the branch checks above.
      private var decodeState = 0
      private var decodeStep = 1
      private var branchState = 0
      private var branchStep = 1

      /**
       * Inside decodeString, each of these three fields is XORed with the same 64-bit constant
       * before it is mixed into every output char.
       */
      private var keyLong = 4970463725918451325L
      private var keyInt = -1873447299
      private var keyChar = '\ue931'

      /** Decodes [data] with the given key material and stores the resulting string in out[0]. */
      private fun decodeString(
        key: CharArray,
        data: CharArray,
        seed: Char,
        offset: Int,
        table: CharArray,
        out: Array<Any?>
      ) {
        val holder = CharIntHolder()
        val keyCopy = CharArray(key.size)
        val tableCopy = CharArray(table.size)
        System.arraycopy(key, 0, keyCopy, 0, key.size)
        System.arraycopy(table, 0, tableCopy, 0, table.size)
        keyCopy[0] = (keyCopy[0].code xor seed.code).toChar()
        tableCopy[2] = (tableCopy[2].code + offset).toChar()
        val output = CharArray(data.size)
        holder.index = 0
        decodeStep = (decodeState + 105) % 128
        while (holder.index < data.size) {
          decodeStep = (decodeState + 29) % 128
          val tableIndex: Int
          val keyIndex: Int
          try {
            // A method is resolved from platform-derived arguments only when the lookup by number
            // returns null; its Int result becomes tableIndex for this pass.
            var first = MethodLookup.getCached(-616750766)
            if (first == null) {
              val position = 363 - SystemClock.uptimeMillis().sign
              val length = ExpandableListView.getPackedPositionType(0L) + 6
              val marker = ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 48927).toChar()
              val b: Byte = -1
              val b1 = (b + 1).toByte()
              first = MethodLookup.resolve(
                position, length, marker, 1699824844, false,
                methodName(b, b1.toShort(), b1.toShort()),
                arrayOf<Class<*>>(Any::class.java)
              )
            }
            tableIndex = (first as Method).invoke(null, holder) as Int
            var second = MethodLookup.getCached(-2127209001)
            if (second == null) {
              second = MethodLookup.resolve(
                59 - MotionEvent.axisFromString(""),
                (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 6,
                (KeyEvent.getModifierMetaStateMask().toByte() + 43250).toChar(), 1062811721, false,
                "", arrayOf<Class<*>>(Any::class.java)
              )
            }
            // The second method, also given holder, yields keyIndex, which later picks the table
            // and key slots to overwrite.
            keyIndex = (second as Method).invoke(null, holder) as Int
          } catch (e: Throwable) {
            // Method.invoke wraps thrown errors, so rethrowing the cause surfaces the underlying
            // exception; when there is no cause, the throwable itself is rethrown.
            throw e.cause ?: e
          }
          // Picks the key char at index mod 4 and scales it; for example, a key char of 2 gives
          // 65436.
          val product = keyCopy[holder.index % 4].code * 32718
          val tableChar = tableCopy[tableIndex]
          try {
            var third = MethodLookup.getCached(1900689338)
            if (third == null) {
              val position = 374 - ((Process.getThreadPriority(0) + 20) shr 6)
              val length = 6 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
              val marker = (58976 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar()
              val b: Byte = -1
              val b1 = (b + 1).toByte()
              third = MethodLookup.resolve(
                position, length, marker, -819572188, false,
                methodName(b, b1.toShort(), (b1.toInt() or 0xe).toByte().toShort()),
                arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
              )
            }
            (third as Method).invoke(null, holder, product, tableChar.code)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          val keyProduct = keyCopy[keyIndex].code * 32718
          // This reads the same slot as tableChar, because nothing writes tableCopy between the
          // two reads.
          val nextTableChar = tableCopy[tableIndex]
          val charValue: Char
          try {
            var fourth = MethodLookup.getCached(622277679)
            if (fourth == null) {
              val position = 448 - View.resolveSizeAndState(0, 0, 0)
              val length = KeyEvent.keyCodeFromString("") + 6
              val marker = (59491 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toChar()
              val b: Byte = -1
              val b1 = (b + 1).toByte()
              fourth = MethodLookup.resolve(
                position, length, marker, -1686416975, false,
                methodName(b, b1.toShort(), (b1.toInt() or 0xd).toByte().toShort()),
                arrayOf<Class<*>>(Int::class.java, Int::class.java)
              )
            }
            charValue = (fourth as Method).invoke(null, keyProduct, nextTableChar.code) as Char
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          // Feeds the results back: the fourth method's char replaces table slot keyIndex, and
          // holder.current replaces key slot keyIndex. Later passes therefore see the updated key
          // and table.
          tableCopy[keyIndex] = charValue
          keyCopy[keyIndex] = holder.current
          // Each output char is the data char XOR the updated key char XOR the three unmasked key
          // fields. keyInt is narrowed to Int and keyChar to Char before widening back, and the
          // total is cut to 16 bits by toInt().toChar().
          output[holder.index] = (data[holder.index].code.toLong() xor
            keyCopy[keyIndex].code.toLong() xor
            (keyLong xor 0x44faa26c9055767dL) xor
            (keyInt.toLong() xor 0x44faa26c9055767dL).toInt().toLong() xor
            (keyChar.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong()).toInt().toChar()
          holder.index++
        }
        val result = String(output)
        decodeStep = (decodeState + 55) % 128
        out[0] = result
      }

      /** Builds a method name from [nameBytes]. */
      private fun methodName(b: Byte, s: Short, s1: Short): String {
        val length = s * 4 + 1
        var current = 122 - s1 * 4
        var index = b + 4
        val table = nameBytes
        val bytes = ByteArray(length)
        var position: Int
        if (table == null) {
          position = 0
          current = -index + current
        } else {
          position = 0
        }
        while (true) {
          index++
          val next = position + 1
          bytes[position] = current.toByte()
          if (next == length) {
            return String(CharArray(length) { (bytes[it].toInt() and 0xff).toChar() })
          }
          val delta = table[index]
          position = next
          current = -delta + current
        }
      }
    }
  }

  /**
   * The only public entry point. It returns the private action typed as NavDirections, so callers
   * see only actionId and arguments.
   */
  public companion object {
    public fun actionActivateCardFragmentToChangeCreditCardPinFragment(modelkey: CreditCardModel):
        NavDirections = ActionActivateCardFragmentToChangeCreditCardPinFragment(modelkey)
  }
}
