/*
 * Builds the navigation action that carries a VirtualWizModel from the pay-from screen to the
 * amount-and-comment screen. Callers get it only through the public companion factory, which wraps
 * the model in a private NavDirections implementation. That implementation supplies the action id
 * and packs the model into a Bundle, choosing Parcelable or Serializable at runtime. Every Bundle
 * key and every toString or error text comes from the private decode routine, which writes its
 * result into out[0]. All members also advance two counters held in the companion, so every
 * instance shares them.
 */
package app.com.brd.ui.account.cardmanagement.request.virtualwiz.payfromvirtualwiz

import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.navigation.NavDirections
import app.com.brd.R
import app.com.brd.ui.account.cardmanagement.request.virtualwiz.custommodel.VirtualWizModel
import reflect.MethodLookup
import app.reflect.PositionHolder
import java.io.Serializable
import java.lang.reflect.Method

/**
 * The private constructor means this type is never instantiated; it only groups the nested action
 * class and the factory.
 */
class PayFromVirtualWizFragmentDirections private constructor() {

  /**
   * Holds one VirtualWizModel and exposes it through the NavDirections contract plus
   * data-class-style helpers (component1, copy, equals, hashCode, toString).
   */
  private class ActionPayFromVirtualWizFragmentToAmountCommentVirtualWizCardFragment(
    virtualWizModel: VirtualWizModel
  ) : NavDirections {
    /**
     * This is the single piece of per-instance state; equals, hashCode, arguments and toString all
     * read it.
     */
    private val model: VirtualWizModel = virtualWizModel

    /**
     * Returns the stored model after stepping the shared counters.
     */
    val virtualWizModel: VirtualWizModel
      get() {
        val step = boundaryState + 109
        frameState = step % 128
        if (step % 2 == 0) {
          throw NullPointerException()
        }
        return model
      }

    /**
     * The backing field holds the generated navigation action id, and the getter returns it after
     * stepping the counters.
     */
    public override val actionId: Int = R.id.action_payFromVirtualWizFragment_to_amountCommentVirtualWizCardFragment
      get() {
        val step = frameState + 39
        boundaryState = step % 128
        if (step % 2 != 0) {
          throw NullPointerException()
        }
        return field
      }

    /**
     * Builds a fresh Bundle on each read, so changes made to a returned Bundle never reach later
     * reads.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The Parcelable check comes before the Serializable one, so a model type that implements
        // both is stored as a parcelable.
        if (Parcelable::class.java.isAssignableFrom(VirtualWizModel::class.java)) {
          val step = frameState + 105
          boundaryState = step % 128
          val virtualWizModel = this.model
          // Each decode seed is a fixed constant combined with a framework call made on zero or
          // constant arguments.
          val lengthSeed = -84 - View.resolveSize(0, 0)
          val indexSeed = -1195455247 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
          val complexToFloat = TypedValue.complexToFloat(0)
          val shift = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1).toShort()
          val key = ((Process.myTid() shr 22) - 97).toByte()
          val charSeed = ExpandableListView.getPackedPositionGroup(0L) + 1458703973
          val out = arrayOfNulls<Any>(1)
          decode(lengthSeed, indexSeed, shift, key, charSeed, out)
          // The decoded key is interned so that equal keys from repeated reads share one String
          // instance.
          result.putParcelable((out[0] as String).intern(), virtualWizModel as Parcelable)
          return result
        }
        // This is only reached when the model type is not Parcelable.
        if (Serializable::class.java.isAssignableFrom(VirtualWizModel::class.java)) {
          val virtualWizModel = this.model
          val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
          val lengthSeed = -84 - packedPositionForGroup.compareTo(0L)
          val indexSeed = -1195455247 - View.MeasureSpec.getSize(0)
          val shift = ExpandableListView.getPackedPositionGroup(0L).toShort()
          val key = ((Process.myPid() shr 22) - 97).toByte()
          val charSeed = 1458703973 - Gravity.getAbsoluteGravity(0, 0)
          val out = arrayOfNulls<Any>(1)
          decode(lengthSeed, indexSeed, shift, key, charSeed, out)
          result.putSerializable((out[0] as String).intern(), virtualWizModel as Serializable)
          val step = boundaryState + 97
          frameState = step % 128
          return result
        }
        // When the model type is neither Parcelable nor Serializable, no Bundle is returned; the
        // exception message is the model's class name followed by a decoded suffix.
        val builder = StringBuilder().append(VirtualWizModel::class.java.name)
        val lengthSeed = Color.argb(0, 0, 0, 0) - 84
        val indexSeed = -1195455232 - (ViewConfiguration.getTouchSlop() shr 8)
        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        val shift = (zoomControlsTimeout.compareTo(0L) - 1).toShort()
        val key = (-59 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toByte()
        val charSeed = 1458703887 - View.MeasureSpec.getMode(0)
        val out = arrayOfNulls<Any>(1)
        decode(lengthSeed, indexSeed, shift, key, charSeed, out)
        throw UnsupportedOperationException(builder.append((out[0] as String).intern()).toString())
      }

    /**
     * Destructuring support: it returns the same model reference that was passed to the
     * constructor.
     */
    operator fun component1(): VirtualWizModel {
      val step = boundaryState + 97
      frameState = step % 128
      val virtualWizModel = this.model
      val nextStep = frameState + 93
      boundaryState = nextStep % 128
      return virtualWizModel
    }

    /**
     * The argument defaults to the current model, so copy() with no arguments makes a new action
     * holding the same model reference.
     */
    fun copy(virtualWizModel: VirtualWizModel = this.model):
        ActionPayFromVirtualWizFragmentToAmountCommentVirtualWizCardFragment {
      val action = ActionPayFromVirtualWizFragmentToAmountCommentVirtualWizCardFragment(virtualWizModel)
      val step = frameState + 51
      boundaryState = step % 128
      if (step % 2 != 0) {
        throw NullPointerException()
      }
      return action
    }

    /**
     * Text is a decoded prefix, the model's own toString, and a decoded suffix, each built by a
     * separate decode call.
     */
    public override fun toString(): String {
      val virtualWizModel = this.model
      val lengthSeed = -84 - (KeyEvent.getMaxKeyCode() shr 16)
      val indexSeed = -1195455170 + (Process.myPid() shr 22)
      val shift = (ViewConfiguration.getDoubleTapTimeout() shr 16).toShort()
      val key = (View.resolveSize(0, 0) - 90).toByte()
      val charSeed = (ViewConfiguration.getScrollBarSize() shr 8) + 1458703920
      val out = arrayOfNulls<Any>(1)
      decode(lengthSeed, indexSeed, shift, key, charSeed, out)
      val prefix = (out[0] as String).intern()
      // StringBuilder.append(Object) calls the model's toString, so this output depends on how
      // VirtualWizModel renders itself.
      val builder = StringBuilder(prefix).append(virtualWizModel)
      val suffixLengthSeed = TextUtils.indexOf("", '0') - 83
      val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
      val suffixIndexSeed = -1195455086 + zoomControlsTimeout.compareTo(0L)
      val suffixShift = (ViewConfiguration.getPressedStateDuration() shr 16).toShort()
      val suffixKey = (-16777252 - Color.rgb(0, 0, 0)).toByte()
      val suffixCharSeed = 1458703896 + (ViewConfiguration.getWindowTouchSlop() shr 8)
      val suffixOut = arrayOfNulls<Any>(1)
      decode(suffixLengthSeed, suffixIndexSeed, suffixShift, suffixKey, suffixCharSeed, suffixOut)
      val text = builder.append((suffixOut[0] as String).intern()).toString()
      val step = frameState + 47
      boundaryState = step % 128
      return text
    }

    /**
     * On the path that returns, the hash is exactly the model's hash, so two actions holding equal
     * models produce equal hashes.
     */
    public override fun hashCode(): Int {
      val step = frameState + 59
      boundaryState = step % 128
      val virtualWizModel = this.model
      if (step % 2 != 0) {
        virtualWizModel.hashCode()
        throw NullPointerException()
      }
      return virtualWizModel.hashCode()
    }

    /**
     * Identity is tested first, then the class, then model equality.
     */
    public override fun equals(other: Any?): Boolean {
      if (this === other) {
        val step = frameState + 101
        boundaryState = step % 128
        return true
      }
      if (other !is ActionPayFromVirtualWizFragmentToAmountCommentVirtualWizCardFragment) {
        val step = frameState + 89
        boundaryState = step % 128
        return step % 2 != 0
      }
      // Uses the model's equals, which matches the model-based hashCode above.
      if (this.model != other.model) return false
      return true
    }

    /**
     * Holds the lookup keys, encoded tables and step counters that every instance and every decode
     * call shares.
     */
    private companion object {
      /**
       * Each use XORs a table entry or key with this 64-bit constant and then narrows to Int,
       * Short or Byte, so only its low bits affect the result.
       */
      private const val XOR_KEY = 0x2b0eaabdaf2d6d33L

      private val encodedShorts: ShortArray? = null
      private val nameBytes: ByteArray = byteArrayOf()
      private val nameSeed = 188

      // Control-flow state shared by the members of this class.
      private var decodeStep = 0
      private var decodeCycle = 1
      /**
       * Every update stores a sum modulo 128, which keeps these counters in 0..127. They live in
       * the companion, so all instances and threads write the same two fields without
       * synchronization.
       */
      private var boundaryState = 0
      private var frameState = 1

      /**
       * Each of these keys is passed to the reflected helpers or XORed with XOR_KEY before it is
       * used as an offset.
       */
      private val indexKey = -395551172
      private val lengthKey = -1355977376
      private val seedKey = 102801186
      private val encodedBytes: ByteArray? = byteArrayOf()

      // Rebuilds an obfuscated string through reflectively resolved helpers; the result is written to out[0].
      private fun decode(lengthSeed: Int, indexSeed: Int, shift: Short, key: Byte, charSeed: Int, out: Array<Any?>) {
        // The holder carries index, count, current and previous characters between this loop and
        // the reflected helper that writes the first character.
        val holder = PositionHolder()
        val builder = StringBuilder()
        val currentLengthKey = lengthKey
        // A reflected two-Int helper maps lengthSeed and lengthKey to the character count. A
        // result of -1 means the count must be read from the tables instead.
        var length: Int = try {
          val args = arrayOf<Any?>(lengthSeed, currentLengthKey)
          // A method is looked up first by numeric id; only when that returns null is it resolved
          // from the descriptor arguments.
          var method = MethodLookup.cached(-1536757839)
          if (method == null) {
            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            method = MethodLookup.resolve(
              185 - globalActionKeyTimeout.compareTo(0L),
              7 - zoomControlsTimeout.compareTo(0L),
              (Color.rgb(0, 0, 0) + 16777216).toChar(),
              436898351,
              false,
              methodName(0, 0, 0),
              arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
            )
          }
          (method as Method).invoke(null, *args) as Int
        } catch (e: Throwable) {
          // Method.invoke wraps a failure inside the target in InvocationTargetException;
          // rethrowing the cause surfaces the original exception to the caller.
          throw e.cause ?: e
        }
        val lengthMissing: Int
        if (length == -1) {
          lengthMissing = 1
        } else {
          val step = decodeCycle + 85
          decodeStep = step % 128
          lengthMissing = 0
        }
        if (lengthMissing != 0) {
          val step = decodeStep + 67
          decodeCycle = step % 128
          if (step % 2 == 0) {
            throw NullPointerException()
          }
          // Each stored byte passes through a reflected Int-to-Byte helper into a new array.
          // encodedBytes itself is never modified.
          var bytes = encodedBytes
          if (bytes != null) {
            val size = bytes.size
            val decoded = ByteArray(size)
            var position = 0
            while (position < size) {
              val turn = decodeCycle + 21
              decodeStep = turn % 128
              if (turn % 2 != 0) {
                val byteValue: Byte = try {
                  val args = arrayOf<Any?>(bytes[position].toInt())
                  var method = MethodLookup.cached(1027704143)
                  if (method == null) {
                    method = MethodLookup.resolve(
                      (ViewConfiguration.getScrollDefaultDelay() shr 16) + 344,
                      6 - (ViewConfiguration.getScrollBarSize() shr 8),
                      (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
                      -2094145327,
                      false,
                      "",
                      arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                    )
                  }
                  (method as Method).invoke(null, *args) as Byte
                } catch (e: Throwable) {
                  throw e.cause ?: e
                }
                decoded[position] = byteValue
                position = position shr 1
                continue
              }
              val byteValue: Byte = try {
                val args = arrayOf<Any?>(bytes[position].toInt())
                var method = MethodLookup.cached(1027704143)
                if (method == null) {
                  val elapsedCpuTime = Process.getElapsedCpuTime()
                  method = MethodLookup.resolve(
                    elapsedCpuTime.compareTo(0L) + 343,
                    5 - MotionEvent.axisFromString(""),
                    (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                    -2094145327,
                    false,
                    "",
                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                  )
                }
                (method as Method).invoke(null, *args) as Byte
              } catch (e: Throwable) {
                throw e.cause ?: e
              }
              decoded[position] = byteValue
              position++
            }
            bytes = decoded
          }
          // The table index comes from the same two-Int helper used for the length, this time fed
          // indexSeed and indexKey.
          if (bytes != null) {
            val original = encodedBytes
            val currentIndexKey = indexKey
            val index: Int = try {
              val args = arrayOf<Any?>(indexSeed, currentIndexKey)
              var method = MethodLookup.cached(-1536757839)
              if (method == null) {
                method = MethodLookup.resolve(
                  184 - ((Process.getThreadPriority(0) + 20) shr 6),
                  6 - (Process.myPid() shr 22),
                  View.combineMeasuredStates(0, 0).toChar(),
                  436898351,
                  false,
                  methodName(0, 0, 0),
                  arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                )
              }
              (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
            // The length is the table byte at that index plus the masked lengthKey, narrowed to
            // Byte, so it lies in -128..127. A negative or zero value yields an empty result.
            length = ((original!![index].toLong() xor XOR_KEY).toInt().toByte() +
                (lengthKey.toLong() xor XOR_KEY).toInt()).toByte().toInt()
          } else {
            // This is the short-table variant: the index is indexSeed plus the masked indexKey,
            // and the sum is narrowed to Short.
            length = ((encodedShorts!![indexSeed + (indexKey.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY)
                .toInt().toShort() + (lengthKey.toLong() xor XOR_KEY).toInt()).toShort().toInt()
          }
        }
        // When length is zero or below, no characters are produced and out[0] becomes an empty
        // string.
        if (length > 0) {
          val step = decodeStep + 13
          var turn = step % 128
          decodeCycle = turn
          // The start index is offset by length - 2, and the loop below walks backwards with
          // index--, reading the table from high to low positions.
          val start = indexSeed + length - 2 + (indexKey.toLong() xor XOR_KEY).toInt()
          val adjust: Int
          if (lengthMissing != 0) {
            turn += 39
            decodeStep = turn % 128
            adjust = if (turn % 2 == 0) 1 else 0
          } else {
            adjust = 0
          }
          holder.index = start + adjust
          val currentSeedKey = seedKey
          // The reflected helper receives the holder, charSeed, seedKey and the builder; it sets
          // holder.current, which is then appended as the first character.
          val appended: Any? = try {
            val args = arrayOf<Any?>(holder, charSeed, currentSeedKey, builder)
            var method = MethodLookup.cached(1851659315)
            if (method == null) {
              val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
              method = MethodLookup.resolve(
                142 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                elapsedRealtimeNanos.compareTo(0L) + 5,
                (TextUtils.indexOf("", "", 0) + 28755).toChar(),
                -802000467,
                false,
                methodName(0, 1, 0),
                arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java)
              )
            }
            (method as Method).invoke(null, *args)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          (appended as StringBuilder).append(holder.current)
          // Setting previous seeds the running sum that every later character is built from.
          holder.previous = holder.current
          var masked = encodedBytes
          if (masked != null) {
            val maskTurn = decodeCycle + 63
            decodeStep = maskTurn % 128
            val size: Int
            val copy: ByteArray
            var position: Int
            if (maskTurn % 2 != 0) {
              size = masked.size
              copy = ByteArray(size)
              position = 1
            } else {
              size = masked.size
              copy = ByteArray(size)
              position = 0
            }
            while (position < size) {
              val byteTurn = decodeCycle + 57
              decodeStep = byteTurn % 128
              copy[position] = (masked[position].toLong() xor XOR_KEY).toInt().toByte()
              position++
            }
            masked = copy
          }
          // A non-null byte table selects the byte path in the loop; otherwise the short table is
          // read.
          val useBytes: Int
          if (masked != null) {
            val flagTurn = decodeStep + 75
            decodeCycle = flagTurn % 128
            useBytes = 1
          } else {
            useBytes = 0
          }
          // The count starts at 1 because the first character is already appended, so the loop
          // adds length - 1 more for a total of length characters.
          holder.count = 1
          while (holder.count < length) {
            if ((useBytes xor 1) != 0) {
              val shortValue = (encodedShorts!![holder.index--].toLong() xor XOR_KEY).toInt().toShort()
              // Each character is the previous character's code plus ((value + shift) narrowed,
              // then XOR key). Example: previous code 65, value 3, shift 0, key 1 gives 3 xor 1 =
              // 2, so the new code is 67.
              holder.current = (holder.previous.code + ((shortValue + shift).toShort().toInt() xor key.toInt())).toChar()
            } else {
              val byteValue = (encodedBytes!![holder.index--].toLong() xor XOR_KEY).toInt().toByte()
              holder.current = (holder.previous.code + ((byteValue + shift).toByte().toInt() xor key.toInt())).toChar()
            }
            builder.append(holder.current)
            holder.previous = holder.current
            holder.count++
          }
        }
        // The string is returned through the out array, so every caller reads out[0] and casts it
        // to String.
        out[0] = builder.toString()
      }

      // Builds the name of a reflectively resolved method from nameBytes.
      private fun methodName(first: Byte, second: Byte, count: Int): String {
        // Produces count*3+1 bytes. The first byte is second*2+108, and each later byte adds the
        // next delta from nameBytes, starting at index first*4+4. For example, methodName(0, 1, 0)
        // gives size 1 and a single byte of 110.
        var value = second * 2 + 108
        val size = count * 3 + 1
        var index = first * 4 + 4
        val source = nameBytes
        val result = ByteArray(size)
        var position = 0
        while (true) {
          val next = position + 1
          result[position] = value.toByte()
          // The return happens before nameBytes is read, so with count 0 the source table is never
          // touched.
          if (next == size) {
            return String(result, Charsets.ISO_8859_1)
          }
          val delta = source[index]
          index++
          position = next
          // Bytes are a running sum of deltas; result[position] = value.toByte() narrows the sum,
          // so values above 127 wrap.
          value += delta
        }
      }
    }
  }

  /**
   * This is the only way to obtain the action; the private nested type is exposed solely as
   * NavDirections.
   */
  public companion object {
    public fun actionPayFromVirtualWizFragmentToAmountCommentVirtualWizCardFragment(virtualWizModel: VirtualWizModel): NavDirections {
      return ActionPayFromVirtualWizFragmentToAmountCommentVirtualWizCardFragment(virtualWizModel)
    }
  }
}
