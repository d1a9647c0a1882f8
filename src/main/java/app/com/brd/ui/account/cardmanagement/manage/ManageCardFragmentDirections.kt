/*
 * Builds the Safe Args style navigation directions that lead away from the manage-card screen, one
 * private NavDirections data class per destination plus a public companion factory for each. Each
 * arguments getter fills a Bundle under a key string that it builds at run time, and each toString
 * builds its labels the same way. Every builder fills a one-slot out array that the caller reads
 * right away and interns. The builders look up helper Methods by numeric id through MethodLookup,
 * load them if absent, and invoke them statically while they work through the encoded input.
 */
package app.com.brd.ui.account.cardmanagement.manage

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.com.brd.R
import app.com.brd.data.models.creditcardpinchangemodels.CreditCardModel
import com.veldarex.shared.data.model.accountmodels.ATMCard.Card
import java.io.Serializable
import java.lang.reflect.Method
import app.reflect.CharPermuter
import app.reflect.IntArrayUtils
import app.reflect.IntHolder
import app.reflect.IntTriple
import reflect.MethodLookup
import app.reflect.ParsedFields

/**
 * The constructor is private, so callers get directions only from the companion factories at the
 * bottom and never see the concrete private classes.
 */
public class ManageCardFragmentDirections private constructor() {
  /**
   * Carries a Card to the tap-and-pay setup destination. As a data class, its equality and
   * hashCode depend only on card, so two directions built with equal cards compare equal.
   */
  private data class ActionManageCardFragmentToSetupTapAndPayFragment(
    public val card: Card
  ) : NavDirections {
    /**
     * This navigation action id is the only thing that tells NavController which destination to
     * open, so it must match an action declared for the manage-card fragment.
     */
    public override val actionId: Int =
        R.id.action_manageCardFragment_to_setupTapAndPayFragment

    /**
     * The casts below cannot be proven at compile time, so the warning is suppressed. The
     * isAssignableFrom checks make sure each cast runs only when Card really implements that
     * interface.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check is on the Card class, not on the instance, so every call takes the same
        // branch. Parcelable is tested first, so a type implementing both interfaces is stored as
        // a Parcelable.
        if (Parcelable::class.java.isAssignableFrom(Card::class.java)) {
          val key = arrayOfNulls<Any>(1)
          // Fills key[0] with the argument name; the receiving destination must read the Bundle
          // under the same name.
          decodeShifted(165 - (ViewConfiguration.getMaximumFlingVelocity() shr 16), charArrayOf(),
              4 - View.resolveSize(0, 0), KeyEvent.normalizeMetaState(0) + 2, false, key)
          // intern() returns the pooled copy, so every build of this bundle uses one shared key
          // instance rather than a fresh string each time.
          result.putParcelable((key[0] as String).intern(), this.card as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Card::class.java)) {
          val key = arrayOfNulls<Any>(1)
          decodeShifted(165 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L), charArrayOf(),
              TextUtils.lastIndexOf("", '0') + 5, 2 - TextUtils.indexOf("", ""), false, key)
          result.putSerializable((key[0] as String).intern(), this.card as Serializable)
        } else {
          // This is reached only when Card implements neither interface; a Bundle cannot hold such
          // a value, so building the arguments fails.
          val message = arrayOfNulls<Any>(1)
          decodeShifted(ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 155, charArrayOf(),
              (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 62, KeyEvent.keyCodeFromString("") + 33,
              false, message)
          // The exception text is the fully qualified Card class name followed by a decoded
          // message, so the log shows which type could not be stored.
          throw UnsupportedOperationException(Card::class.java.name + (message[0] as String).intern())
        }
        return result
      }

    /**
     * Produces the prefix, then the card's own toString, then a suffix, each label decoded on
     * every call with nothing cached between calls.
     */
    override fun toString(): String {
      val prefix = arrayOfNulls<Any>(1)
      decodeShifted((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 161, charArrayOf(),
          KeyEvent.getDeadChar(0, 0) + 54, -16777210 - Color.rgb(0, 0, 0), true, prefix)
      val builder = StringBuilder((prefix[0] as String).intern()).append(card)
      val suffix = arrayOfNulls<Any>(1)
      decodeShifted(104 - TextUtils.getTrimmedLength(""), charArrayOf('\u0000'),
          Process.getElapsedCpuTime().compareTo(0L), Drawable.resolveOpacity(0, 0) + 1, false, suffix)
      return builder.append((suffix[0] as String).intern()).toString()
    }

    /**
     * Holds the decoding data and helpers that only this directions class uses; each directions
     * class below keeps its own copy with its own constants.
     */
    private companion object {
      private val nameBytes = byteArrayOf()
      /**
       * Passed unchanged as the second argument to the per-character decoding method; a different
       * value here changes every decoded character.
       */
      private const val SHIFT_KEY = -1215772652

      // Decodes a shifted, optionally rotated and reversed string into out[0].
      private fun decodeShifted(
        offset: Int,
        source: CharArray,
        length: Int,
        rotation: Int,
        reverse: Boolean,
        out: Array<Any?>
      ) {
        // The IntTriple is shared with the reflectively invoked helpers, which receive it as an
        // argument, so its index, current and shift fields act as the loop state for this call.
        val state = IntTriple()
        var chars = CharArray(length)
        state.index = 0
        // Nothing else in this loop changes state.index; the loop relies on the later call that
        // receives state to move it forward.
        while (state.index < length) {
          state.current = source[state.index].code
          // Each output character starts as offset plus the source character code, truncated to 16
          // bits by toChar; source must hold at least length characters.
          chars[state.index] = (offset + state.current).toChar()
          val position = state.index
          val encoded = chars[position]
          val key = SHIFT_KEY
          // The helper takes the shifted char code and SHIFT_KEY and returns the final character,
          // which replaces the shifted value in the same slot.
          val decoded = try {
            // find returns a Method for the given id or null; only when it is null is load called
            // to obtain one. The result is invoked with a null receiver, so it must be static.
            var method = MethodLookup.find(590080652)
            if (method == null) {
              method = MethodLookup.load(448 - TextUtils.getOffsetBefore("", 0),
                  (ViewConfiguration.getWindowTouchSlop() shr 8) + 6,
                  (ExpandableListView.getPackedPositionChild(0L) + 59492).toChar(), -1656254702, false,
                  methodName(0, 0, 0), arrayOf<Class<*>>(Int::class.java, Int::class.java))
            }
            (method as Method).invoke(null, encoded.code, key) as Char
          } catch (e: Throwable) {
            // Method.invoke wraps a failure in InvocationTargetException; rethrowing the cause
            // lets callers see the exception the target actually threw.
            throw e.cause ?: e
          }
          chars[position] = decoded
          // Called once per character with state as both arguments; this is the step the loop
          // depends on to advance state.index.
          try {
            var method = MethodLookup.find(-490233314)
            if (method == null) {
              method = MethodLookup.load((ViewConfiguration.getFadingEdgeLength() shr 16) + 508,
                  SystemClock.uptimeMillis().compareTo(0L) + 2,
                  (22442 - ViewConfiguration.getScrollFriction().compareTo(0.0f)).toChar(), 1554761600, false,
                  methodName(0, 1, 0), arrayOf<Class<*>>(Any::class.java, Any::class.java))
            }
            (method as Method).invoke(null, state, state)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        }
        // Rotates left by rotation places. For example, length 5, "abcde", rotation 2: the copy's
        // first two chars go to positions 3 and 4, the rest go to 0 to 2, giving "cdeab". rotation
        // must not exceed length or arraycopy throws.
        if (rotation > 0) {
          state.shift = rotation
          val copy = CharArray(length)
          System.arraycopy(chars, 0, copy, 0, length)
          System.arraycopy(copy, 0, chars, length - state.shift, state.shift)
          System.arraycopy(copy, state.shift, chars, 0, length - state.shift)
        }
        // Reverses after any rotation, so the two steps apply in that order. For example, length 3
        // with "abc" gives "cba", since reversed[i] takes chars[2 - i].
        if (reverse) {
          val reversed = CharArray(length)
          state.index = 0
          // As in the first loop, state.index moves only through the reflective call inside this
          // loop.
          while (state.index < length) {
            reversed[state.index] = chars[length - state.index - 1]
            try {
              var method = MethodLookup.find(-490233314)
              if (method == null) {
                method = MethodLookup.load(509 - ViewConfiguration.getScrollFriction().compareTo(0.0f),
                    3 - KeyEvent.normalizeMetaState(0), (TextUtils.indexOf("", '0', 0) + 22442).toChar(),
                    1554761600, false, methodName(0, 1, 0), arrayOf<Class<*>>(Any::class.java, Any::class.java))
              }
              (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
          }
          chars = reversed
        }
        // The result goes out through out[0], not a return value, so callers pass a fresh
        // one-element array and cast the slot to String.
        out[0] = String(chars)
      }

      // Builds an encoded method name from nameBytes.
      private fun methodName(offset: Byte, start: Byte, half: Byte): String {
        // position starts at half * 4 + 4 and moves forward one delta at a time, so half picks the
        // point in nameBytes where the name's deltas begin.
        var position = half * 4 + 4
        // The name has last + 1 bytes, with last = offset * 3. When offset is 0, the loop returns
        // after the first byte, so the name is the single byte 99 - start and nameBytes is never
        // read.
        val last = offset * 3
        var current = 99 - start
        val result = ByteArray(last + 1)
        var index = 0
        // Each later byte is the previous one plus the next delta from nameBytes, so the name is
        // stored as a start value and a run of differences.
        while (true) {
          result[index] = current.toByte()
          if (index == last) {
            // The java.lang.String(bytes, hibyte) constructor with hibyte 0 maps each byte to a
            // char from 0 to 255, treating negative bytes as unsigned, so no charset is involved.
            return java.lang.String(result, 0).toString()
          }
          index++
          current += nameBytes[position]
          position++
        }
      }
    }
  }

  /**
   * Carries a Card to the pay-management destination; it has the same shape as the tap-and-pay
   * directions but uses its own action id, constants and decoder copy.
   */
  private data class ActionManageCardFragmentToManageUBLPayFragment(
    public val card: Card
  ) : NavDirections {
    public override val actionId: Int = R.id.action_manageCardFragment_to_manageUBLPayFragment

    /**
     * The suppressed cast warning is covered by the class-level isAssignableFrom checks that run
     * before each cast.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The choice depends only on the Card class, so one branch is fixed for the life of the
        // process; Parcelable wins when both interfaces apply.
        if (Parcelable::class.java.isAssignableFrom(Card::class.java)) {
          val key = arrayOfNulls<Any>(1)
          decodeShifted(264 - TextUtils.lastIndexOf("", '0', 0, 0), charArrayOf(), Color.alpha(0) + 4,
              1 - View.resolveSizeAndState(0, 0, 0), false, key)
          result.putParcelable((key[0] as String).intern(), this.card as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Card::class.java)) {
          val key = arrayOfNulls<Any>(1)
          decodeShifted(265 - ExpandableListView.getPackedPositionGroup(0L), charArrayOf(),
              View.MeasureSpec.getMode(0) + 4, 1 - View.MeasureSpec.makeMeasureSpec(0, 0), false, key)
          result.putSerializable((key[0] as String).intern(), this.card as Serializable)
        } else {
          val message = arrayOfNulls<Any>(1)
          decodeShifted(254 - ImageFormat.getBitsPerPixel(0), charArrayOf(), 61 - MotionEvent.axisFromString(""),
              SystemClock.elapsedRealtime().compareTo(0L) + 24, false, message)
          // Fails the build of the arguments when Card can be neither parcelled nor serialized,
          // naming the class followed by a decoded message.
          throw UnsupportedOperationException(Card::class.java.name + (message[0] as String).intern())
        }
        return result
      }

    /**
     * Both labels are decoded with reverse set, so their characters are flipped after decoding;
     * the middle part is card's own toString.
     */
    override fun toString(): String {
      val prefix = arrayOfNulls<Any>(1)
      decodeShifted(259 - ExpandableListView.getPackedPositionType(0L), charArrayOf(),
          (ViewConfiguration.getEdgeSlop() shr 16) + 52, (ViewConfiguration.getEdgeSlop() shr 16) + 44, true, prefix)
      val builder = StringBuilder((prefix[0] as String).intern()).append(card)
      val suffix = arrayOfNulls<Any>(1)
      decodeShifted(ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 203, charArrayOf('\u0000'),
          View.resolveSize(0, 0) + 1, Color.red(0) + 1, true, suffix)
      return builder.append((suffix[0] as String).intern()).toString()
    }

    private companion object {
      private val nameBytes = byteArrayOf()
      /**
       * Used as the key argument to the per-character decoding method; it differs from the first
       * class's key, so the two decoders give different output for the same input.
       */
      private const val SHIFT_KEY = -1215772536

      // Decodes a shifted, optionally rotated and reversed string into out[0].
      private fun decodeShifted(
        offset: Int,
        source: CharArray,
        length: Int,
        rotation: Int,
        reverse: Boolean,
        out: Array<Any?>
      ) {
        // state is handed to the index-advancing helper, which is the only thing that moves
        // state.index in the loops below.
        val state = IntTriple()
        var chars = CharArray(length)
        state.index = 0
        while (state.index < length) {
          state.current = source[state.index].code
          // The starting value is offset plus the source code truncated to a char; the reflective
          // call below replaces it with the decoded character.
          chars[state.index] = (offset + state.current).toChar()
          val position = state.index
          val encoded = chars[position]
          val key = SHIFT_KEY
          val decoded = try {
            var method = MethodLookup.find(590080652)
            if (method == null) {
              // The name arguments for load are derived from nameBytes[1], so this step needs
              // nameBytes to hold at least two entries.
              val first = (nameBytes[1] - 1).toByte()
              method = MethodLookup.load(TextUtils.getTrimmedLength("") + 448, Color.rgb(0, 0, 0) + 16777222,
                  ((Process.myTid() shr 22) + 59491).toChar(), -1656254702, false,
                  methodName(first, first.toInt(), first.toInt()),
                  arrayOf<Class<*>>(Int::class.java, Int::class.java))
            }
            (method as Method).invoke(null, encoded.code, key) as Char
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          // Writing back to the same slot keeps chars in step with state.index; the rotation and
          // reversal below work on these decoded values.
          chars[position] = decoded
          try {
            var method = MethodLookup.find(-490233314)
            if (method == null) {
              // The advancing helper's name is built from nameBytes[1], once with one subtracted
              // for the offset and half arguments.
              val first = nameBytes[1]
              method = MethodLookup.load((ViewConfiguration.getDoubleTapTimeout() shr 16) + 508,
                  3 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                  (22441 - CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0)).toChar(), 1554761600,
                  false, methodName((first - 1).toByte(), first.toInt(), (first - 1).toByte().toInt()),
                  arrayOf<Class<*>>(Any::class.java, Any::class.java))
            }
            (method as Method).invoke(null, state, state)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        }
        // Left rotation as in the tap-and-pay decoder: with length 4, "wxyz" and rotation 1, the
        // result is "xyzw".
        if (rotation > 0) {
          state.shift = rotation
          val copy = CharArray(length)
          System.arraycopy(chars, 0, copy, 0, length)
          System.arraycopy(copy, 0, chars, length - state.shift, state.shift)
          System.arraycopy(copy, state.shift, chars, 0, length - state.shift)
        }
        if (reverse) {
          val reversed = CharArray(length)
          state.index = 0
          while (state.index < length) {
            // Reading from length - index - 1 fills reversed back to front; index 0 takes the last
            // char.
            reversed[state.index] = chars[length - state.index - 1]
            try {
              var method = MethodLookup.find(-490233314)
              if (method == null) {
                val first = nameBytes[1]
                method = MethodLookup.load(508 - (Process.myPid() shr 22),
                    ViewConfiguration.getScrollFriction().compareTo(0.0f) + 2,
                    (TextUtils.indexOf("", '0', 0) + 22442).toChar(), 1554761600, false,
                    methodName((first - 1).toByte(), first.toInt(), (first - 1).toByte().toInt()),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java))
              }
              (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
          }
          chars = reversed
        }
        // Callers read out[0] straight after this returns and intern it before use.
        out[0] = String(chars)
      }

      // Builds an encoded method name from nameBytes.
      private fun methodName(offset: Byte, start: Int, half: Int): String {
        // position starts at 3 - offset * 4 and is incremented before each read, so the first
        // delta read is at 4 - offset * 4.
        var position = 3 - offset * 4
        // The length is 1 - half * 2, so half 0 gives a one-byte name and negative half values
        // give longer names; half 0 returns before nameBytes is read.
        val size = 1 - half * 2
        var current = 99 - start
        val result = ByteArray(size)
        var index = 0
        while (true) {
          // position is moved on each pass, even the last, but it is used only when the loop
          // continues.
          position++
          val next = index + 1
          result[index] = current.toByte()
          // The return happens once the byte just written completes size bytes, so the final delta
          // is never added.
          if (next == size) {
            return java.lang.String(result, 0).toString()
          }
          val step = nameBytes[position]
          index = next
          current += step
        }
      }
    }
  }

  /**
   * Carries a CreditCardModel to the PIN-change destination under the property name modelkey;
   * equality of these directions follows that model.
   */
  private data class ActionManageCardFragmentToChangeCreditCardPinFragment(
    public val modelkey: CreditCardModel
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_manageCardFragment_to_changeCreditCardPinFragment

    /**
     * The casts are checked at run time by the isAssignableFrom tests on CreditCardModel that come
     * before them.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Only the CreditCardModel class is tested, so the same branch runs on every call.
        if (Parcelable::class.java.isAssignableFrom(CreditCardModel::class.java)) {
          val key = arrayOfNulls<Any>(1)
          // decodeStream takes the requested length first; its first four expanded characters are
          // consumed as a seed and dropped from the result.
          decodeStream(TextUtils.getCapsMode("", 0, 0), charArrayOf(), key)
          result.putParcelable((key[0] as String).intern(), this.modelkey as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CreditCardModel::class.java)) {
          val key = arrayOfNulls<Any>(1)
          decodeStream(AndroidCharacter.getMirror('0').code - 48, charArrayOf(), key)
          result.putSerializable((key[0] as String).intern(), this.modelkey as Serializable)
        } else {
          val message = arrayOfNulls<Any>(1)
          decodeStream(ViewConfiguration.getJumpTapTimeout() shr 16, charArrayOf(), message)
          // Thrown when the model type fits neither Bundle form; the message is the class name
          // followed by a decoded suffix.
          throw UnsupportedOperationException(CreditCardModel::class.java.name + (message[0] as String).intern())
        }
        return result
      }

    override fun toString(): String {
      val prefix = arrayOfNulls<Any>(1)
      // Prefix and suffix are decoded separately around modelkey's own toString.
      decodeStream(ViewConfiguration.getKeyRepeatDelay() shr 16, charArrayOf(), prefix)
      val builder = StringBuilder((prefix[0] as String).intern()).append(modelkey)
      val suffix = arrayOfNulls<Any>(1)
      decodeStream(ViewConfiguration.getWindowTouchSlop() shr 8, charArrayOf(), suffix)
      return builder.append((suffix[0] as String).intern()).toString()
    }

    private companion object {
      private val nameBytes = byteArrayOf()
      /**
       * Passed as the third argument to the per-character helper and, XORed with a fixed constant,
       * to ParsedFields.expand; changing it changes the decoded output.
       */
      private const val STREAM_KEY = 2563262446466175814L

      // Decodes a keyed character stream into out[0], skipping its four leading seed chars.
      private fun decodeStream(length: Int, source: CharArray, out: Array<Any?>) {
        val state = ParsedFields()
        // expand builds the working buffer from a key, the source and the length; the loop below
        // requires that buffer to hold four seed characters followed by the data.
        val chars = ParsedFields.expand(STREAM_KEY xor -0x25BB913BC27165A8L, source, length)
        // Starting at 4 skips the seed characters, which stay in place as the XOR partners for all
        // later ones.
        state.index = 4
        while (state.index < chars.size) {
          // offset counts data characters from zero, so index 4 maps to offset 0 and index 7 to
          // offset 3.
          state.offset = state.index - 4
          val position = state.index
          // Each data character is XORed with one of the four seed characters in turn: index 5
          // pairs with chars[1], index 8 with chars[0].
          val mixed = (chars[state.index].code xor chars[state.index % 4].code).toLong()
          val offset = state.offset.toLong()
          val key = STREAM_KEY
          // The helper combines the mixed value, its offset and STREAM_KEY into the final
          // character, so the same character in two positions can decode differently.
          val decoded = try {
            var method = MethodLookup.find(-212998403)
            if (method == null) {
              method = MethodLookup.load(106 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                  6 - Color.green(0), (53785 - View.resolveSize(0, 0)).toChar(), 1294041955, false,
                  methodName(0, -1, 0), arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java))
            }
            (method as Method).invoke(null, mixed, offset, key) as Char
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          chars[position] = decoded
          // Receives state twice; nothing else here changes state.index, so this call must advance
          // it or the loop would not end.
          try {
            var method = MethodLookup.find(1863778244)
            if (method == null) {
              method = MethodLookup.load(61 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
                  ExpandableListView.getPackedPositionType(0L) + 6,
                  (View.combineMeasuredStates(0, 0) + 43249).toChar(), -780494246, false, "",
                  arrayOf<Class<*>>(Any::class.java, Any::class.java))
            }
            (method as Method).invoke(null, state, state)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        }
        // The seed is dropped here: a buffer of 9 chars yields a 5-char string starting at index
        // 4.
        out[0] = String(chars, 4, chars.size - 4)
      }

      // Builds an encoded method name from nameBytes.
      private fun methodName(start: Int, offset: Byte, half: Short): String {
        // The name has 1 - half * 3 bytes, so half 0 gives one byte, 67 + start * 4, with no
        // deltas read.
        val last = half * 3
        var current = start * 4 + 67
        var position = offset + 4
        val result = ByteArray(1 - last)
        val end = 0 - last
        var index = 0
        while (true) {
          result[index] = current.toByte()
          position++
          val next = index + 1
          // Stops when index reaches end, which is -last, so exactly 1 - last bytes are written
          // before the return.
          if (index == end) {
            return java.lang.String(result, 0).toString()
          }
          current += nameBytes[position]
          index = next
        }
      }
    }
  }

  /**
   * Carries a CreditCardModel to the starting-date destination; its labels and keys come from a
   * 16-round block decoder instead of a per-character one.
   */
  private data class ActionManageCardFragmentToStartingDateFragment(
    public val card: CreditCardModel
  ) : NavDirections {
    public override val actionId: Int = R.id.action_manageCardFragment_to_startingDateFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(CreditCardModel::class.java)) {
          val key = arrayOfNulls<Any>(1)
          // The key is carried in two ints; with index counting ints they unpack to four chars,
          // and length 4 keeps all of them.
          decodeBlocks(ExpandableListView.getPackedPositionGroup(0L) + 4, intArrayOf(-1771156073, -689394114), key)
          result.putParcelable((key[0] as String).intern(), this.card as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CreditCardModel::class.java)) {
          val key = arrayOfNulls<Any>(1)
          decodeBlocks(4 - ExpandableListView.getPackedPositionGroup(0L), intArrayOf(-1771156073, -689394114), key)
          result.putSerializable((key[0] as String).intern(), this.card as Serializable)
        } else {
          val message = arrayOfNulls<Any>(1)
          // The message decoder gets no blocks, so its output length comes only from the buffer it
          // builds and the length asked for.
          decodeBlocks(63 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L), intArrayOf(), message)
          throw UnsupportedOperationException(CreditCardModel::class.java.name + (message[0] as String).intern())
        }
        return result
      }

    override fun toString(): String {
      val prefix = arrayOfNulls<Any>(1)
      // The prefix decoder is given no blocks, unlike the suffix decoder below, which receives two
      // ints.
      decodeBlocks(52 - View.resolveSize(0, 0), intArrayOf(), prefix)
      val builder = StringBuilder((prefix[0] as String).intern()).append(card)
      val suffix = arrayOfNulls<Any>(1)
      decodeBlocks((ViewConfiguration.getScrollDefaultDelay() shr 16) + 1, intArrayOf(1995570244, 1290117963), suffix)
      return builder.append((suffix[0] as String).intern()).toString()
    }

    private companion object {
      private val nameBytes = byteArrayOf()
      /**
       * Raw round-key material; each entry is passed through a reflective helper before use, and
       * the rounds below index up to keys[17], so it needs at least 18 entries.
       */
      private val blockKeys = intArrayOf()

      // Decodes a string from pairs of cipher blocks into out[0].
      private fun decodeBlocks(length: Int, blocks: IntArray, out: Array<Any?>) {
        // The IntArrayUtils instance holds index, left and right for this call and is passed to
        // the reflective helpers.
        val state = IntArrayUtils()
        val quad = CharArray(4)
        // Two 32-bit ints unpack to four 16-bit chars, so the buffer is blocks.size * 2 chars.
        val chars = CharArray(blocks.size * 2)
        val source = blockKeys
        val firstPass = IntArray(source.size)
        // Each blockKeys entry goes through the single-int helper, with one result for each
        // position in the array.
        for (index in source.indices) {
          firstPass[index] = try {
            var method = MethodLookup.find(-642622809)
            if (method == null) {
              method = MethodLookup.load(View.MeasureSpec.makeMeasureSpec(0, 0) + 511,
                  3 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                  (37198 - TextUtils.getOffsetAfter("", 0)).toChar(), 1742618425, false, methodName(0, -1, 1),
                  arrayOf<Class<*>>(Int::class.java))
            }
            (method as Method).invoke(null, source[index]) as Int
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        }
        // keys is sized from the first pass but filled from the second, so both passes must
        // produce arrays of the same length.
        val keys = IntArray(firstPass.size)
        val secondPass = IntArray(source.size)
        for (index in source.indices) {
          secondPass[index] = try {
            var method = MethodLookup.find(-642622809)
            if (method == null) {
              method = MethodLookup.load(ExpandableListView.getPackedPositionChild(0L) + 512,
                  3 - View.getDefaultSize(0, 0), ((ViewConfiguration.getJumpTapTimeout() shr 16) + 37198).toChar(),
                  1742618425, false, methodName(0, -1, 1), arrayOf<Class<*>>(Int::class.java))
            }
            (method as Method).invoke(null, source[index]) as Int
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        }
        // The round keys are a separate copy, so permuteKeys below rearranges them without
        // touching blockKeys.
        System.arraycopy(secondPass, 0, keys, 0, firstPass.size)
        state.index = 0
        // As elsewhere, state.index is moved only by the reflective call at the end of each block.
        while (state.index < blocks.size) {
          quad[0] = (blocks[state.index] shr 16).toChar()
          quad[1] = blocks[state.index].toChar()
          quad[2] = (blocks[state.index + 1] shr 16).toChar()
          quad[3] = blocks[state.index + 1].toChar()
          // Rebuilds each 32-bit half from its two chars: 0xFFFF shl 16 plus 0xFFFF gives -1
          // again, so splitting and joining lose nothing.
          state.left = (quad[0].code shl 16) + quad[1].code
          state.right = (quad[2].code shl 16) + quad[3].code
          // The round keys are rearranged once before the rounds and once after each block, so the
          // order of those calls is part of the decoding.
          IntArrayUtils.permuteKeys(keys)
          // Sixteen Feistel-style rounds: left is mixed with the round key, passed through
          // roundFunction, and the helper combines the result with state to give the new right
          // half while the old right becomes left.
          for (step in 0 until 16) {
            state.left = state.left xor keys[step]
            val mixed = IntArrayUtils.roundFunction(state.left)
            // The helper gets the round-function output together with the shared state, which it
            // may read for the current halves.
            val next = try {
              var method = MethodLookup.find(1115630962)
              if (method == null) {
                method = MethodLookup.load(583 - AndroidCharacter.getMirror('0').code,
                    TextUtils.getOffsetAfter("", 0) + 3, (-1 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                    -65845012, false, methodName(0, -1, 0),
                    arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java))
              }
              (method as Method).invoke(null, state, mixed, state, state) as Int
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
            // The halves are exchanged after every round, so left always holds the value that the
            // next round key is applied to.
            state.left = state.right
            state.right = next
          }
          // This swap cancels the exchange from the last round, and the two final XORs with
          // keys[16] and keys[17] finish the block.
          val swap = state.left
          state.left = state.right
          state.right = swap
          state.right = state.right xor keys[16]
          state.left = state.left xor keys[17]
          // ushr here and shr above give the same chars, because toChar keeps only the low 16 bits
          // either way.
          quad[0] = (state.left ushr 16).toChar()
          quad[1] = state.left.toChar()
          quad[2] = (state.right ushr 16).toChar()
          quad[3] = state.right.toChar()
          IntArrayUtils.permuteKeys(keys)
          // With index counting ints, the pair starting at ints i and i + 1 lands in chars 2i to
          // 2i + 3, so blocks must have an even length.
          chars[state.index * 2] = quad[0]
          chars[state.index * 2 + 1] = quad[1]
          chars[state.index * 2 + 2] = quad[2]
          chars[state.index * 2 + 3] = quad[3]
          // Called after the chars are stored, with state as both arguments; the loop relies on it
          // to move state.index to the next pair.
          try {
            var method = MethodLookup.find(-286704317)
            if (method == null) {
              method = MethodLookup.load(TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f) + 24,
                  TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f) + 6,
                  (Process.getGidForName("") + 10250).toChar(), 1350916317, false, "",
                  arrayOf<Class<*>>(Any::class.java, Any::class.java))
            }
            (method as Method).invoke(null, state, state)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        }
        // Only the first length chars are kept, so padding in the last block is dropped; length
        // must not exceed blocks.size * 2.
        out[0] = String(chars, 0, length)
      }

      // Builds an encoded method name from nameBytes.
      private fun methodName(start: Int, offset: Byte, half: Byte): String {
        // Unlike the other name builders, each delta is subtracted here: current becomes current
        // minus nameBytes[position].
        var position = offset + 4
        val last = start * 3
        var current = 101 - half
        val result = ByteArray(last + 1)
        var index = 0
        while (true) {
          result[index] = current.toByte()
          if (index == last) {
            return java.lang.String(result, 0).toString()
          }
          position++
          index++
          current = -nameBytes[position] + current
        }
      }
    }
  }

  /**
   * Carries a CreditCardModel plus two flags to the activate-card destination; both flags default
   * to false, and all three values take part in equals and toString.
   */
  private data class ActionManageCardFragmentToActivateCardFragment(
    public val card: CreditCardModel,
    public val showExpiryField: Boolean = false,
    public val showSetPin: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.action_manageCardFragment_to_activateCardFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(CreditCardModel::class.java)) {
          val key = arrayOfNulls<Any>(1)
          // The model key is block-decoded from a fixed two-int pair that both the Parcelable and
          // Serializable branches share.
          decodeBlocks(4 - (KeyEvent.getMaxKeyCode() shr 16), intArrayOf(-1257867318, -1867687723), key)
          result.putParcelable((key[0] as String).intern(), this.card as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CreditCardModel::class.java)) {
          val key = arrayOfNulls<Any>(1)
          decodeBlocks((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 4,
              intArrayOf(-1257867318, -1867687723), key)
          result.putSerializable((key[0] as String).intern(), this.card as Serializable)
        } else {
          val message = arrayOfNulls<Any>(1)
          // The failure message uses the pair decoder, not the block decoder used for the keys.
          decodePairs((KeyEvent.normalizeMetaState(0) + 98).toByte(), 62 - View.MeasureSpec.getMode(0),
              charArrayOf(), message)
          throw UnsupportedOperationException(CreditCardModel::class.java.name + (message[0] as String).intern())
        }
        // The boolean entries are always written, even when both flags are false, so the receiver
        // finds both keys in every bundle.
        val expiryKey = arrayOfNulls<Any>(1)
        decodePairs((4 - PointF.length(0.0f, 0.0f).compareTo(0.0f)).toByte(), 15 - (Process.myTid() shr 22),
            charArrayOf(), expiryKey)
        result.putBoolean((expiryKey[0] as String).intern(), this.showExpiryField)
        val setPinKey = arrayOfNulls<Any>(1)
        // This key comes from the block decoder with no blocks, while the expiry key above came
        // from the pair decoder.
        decodeBlocks(CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0) + 10, intArrayOf(), setPinKey)
        result.putBoolean((setPinKey[0] as String).intern(), this.showSetPin)
        return result
      }

    /**
     * Builds prefix, card, a label and showExpiryField, another label and showSetPin, then a
     * suffix, matching the three constructor properties in order.
     */
    override fun toString(): String {
      val prefix = arrayOfNulls<Any>(1)
      decodePairs((47 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toByte(),
          (KeyEvent.getMaxKeyCode() shr 16) + 52, charArrayOf(), prefix)
      val builder = StringBuilder((prefix[0] as String).intern()).append(card)
      val expiryLabel = arrayOfNulls<Any>(1)
      decodePairs((Color.red(0) + 66).toByte(), TextUtils.lastIndexOf("", '0', 0, 0) + 19, charArrayOf(),
          expiryLabel)
      builder.append((expiryLabel[0] as String).intern()).append(showExpiryField)
      val setPinLabel = arrayOfNulls<Any>(1)
      decodePairs(((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 117).toByte(),
          14 - SystemClock.uptimeMillis().compareTo(0L), charArrayOf(), setPinLabel)
      builder.append((setPinLabel[0] as String).intern()).append(showSetPin)
      val suffix = arrayOfNulls<Any>(1)
      // The suffix is the only label here whose source array is not empty.
      decodePairs((ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 30).toByte(),
          -ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L), charArrayOf('\u35d0'), suffix)
      return builder.append((suffix[0] as String).intern()).toString()
    }

    private companion object {
      private val nameBytes = byteArrayOf()
      /**
       * Only the low three bits are used: 105 and 7 gives 1, so the helper name is built with
       * start 1 and offset 0, and half as a Byte.
       */
      private const val NAME_SEED = 105
      private val blockKeys = intArrayOf()
      private val pairAlphabet = charArrayOf()
      /**
       * Run through the same per-char helper as the alphabet; the result's code is the table width
       * used for every row and column calculation.
       */
      private const val PAIR_WIDTH = '\u0cf0'

      // Decodes a string from pairs of cipher blocks into out[0].
      private fun decodeBlocks(length: Int, blocks: IntArray, out: Array<Any?>) {
        val state = IntArrayUtils()
        val quad = CharArray(4)
        val chars = CharArray(blocks.size * 2)
        val source = blockKeys
        val firstPass = IntArray(source.size)
        for (index in source.indices) {
          firstPass[index] = try {
            var method = MethodLookup.find(-642622809)
            if (method == null) {
              method = MethodLookup.load((ViewConfiguration.getPressedStateDuration() shr 16) + 511,
                  Process.getGidForName("") + 4, (37198 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar(),
                  1742618425, false, methodName(20, 0, 0), arrayOf<Class<*>>(Int::class.java))
            }
            (method as Method).invoke(null, source[index]) as Int
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        }
        val keys = IntArray(firstPass.size)
        val secondPass = IntArray(source.size)
        for (index in source.indices) {
          secondPass[index] = try {
            var method = MethodLookup.find(-642622809)
            if (method == null) {
              method = MethodLookup.load(511 - KeyEvent.getDeadChar(0, 0), TextUtils.indexOf("", '0', 0, 0) + 4,
                  (KeyEvent.keyCodeFromString("") + 37198).toChar(), 1742618425, false, methodName(20, 0, 0),
                  arrayOf<Class<*>>(Int::class.java))
            }
            (method as Method).invoke(null, source[index]) as Int
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        }
        System.arraycopy(secondPass, 0, keys, 0, firstPass.size)
        state.index = 0
        while (state.index < blocks.size) {
          quad[0] = (blocks[state.index] shr 16).toChar()
          quad[1] = blocks[state.index].toChar()
          quad[2] = (blocks[state.index + 1] shr 16).toChar()
          quad[3] = blocks[state.index + 1].toChar()
          state.left = (quad[0].code shl 16) + quad[1].code
          state.right = (quad[2].code shl 16) + quad[3].code
          IntArrayUtils.permuteKeys(keys)
          for (step in 0 until 16) {
            state.left = state.left xor keys[step]
            val mixed = IntArrayUtils.roundFunction(state.left)
            val next = try {
              var method = MethodLookup.find(1115630962)
              if (method == null) {
                method = MethodLookup.load((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 535,
                    3 - TextUtils.getOffsetAfter("", 0), (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                    -65845012, false, methodName((nameBytes[0] + 1).toByte().toInt(), 0, 0),
                    arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java))
              }
              (method as Method).invoke(null, state, mixed, state, state) as Int
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
            state.left = state.right
            state.right = next
          }
          val swap = state.left
          state.left = state.right
          state.right = swap
          state.right = state.right xor keys[16]
          state.left = state.left xor keys[17]
          quad[0] = (state.left ushr 16).toChar()
          quad[1] = state.left.toChar()
          quad[2] = (state.right ushr 16).toChar()
          quad[3] = state.right.toChar()
          IntArrayUtils.permuteKeys(keys)
          chars[state.index * 2] = quad[0]
          chars[state.index * 2 + 1] = quad[1]
          chars[state.index * 2 + 2] = quad[2]
          chars[state.index * 2 + 3] = quad[3]
          try {
            var method = MethodLookup.find(-286704317)
            if (method == null) {
              method = MethodLookup.load(24 - Drawable.resolveOpacity(0, 0),
                  (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 6,
                  (ViewConfiguration.getScrollFriction().compareTo(0.0f) + 10248).toChar(), 1350916317, false, "",
                  arrayOf<Class<*>>(Any::class.java, Any::class.java))
            }
            (method as Method).invoke(null, state, state)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        }
        out[0] = String(chars, 0, length)
      }

      // Decodes a string from character pairs over a decoded lookup table into out[0].
      private fun decodePairs(shift: Byte, length: Int, source: CharArray, out: Array<Any?>) {
        val state = CharPermuter()
        val encodedTable = pairAlphabet
        val table = CharArray(encodedTable.size)
        // Each alphabet char is decoded one for one by the single-int helper into table, which the
        // pair lookups below index as rows of width entries.
        for (index in encodedTable.indices) {
          table[index] = try {
            var method = MethodLookup.find(1367257159)
            if (method == null) {
              val first = (NAME_SEED and 7).toByte()
              val second = (first - 1).toByte()
              method = MethodLookup.load(View.MeasureSpec.makeMeasureSpec(0, 0) + 320,
                  AudioTrack.getMaxVolume().compareTo(0.0f) + 5, (Color.rgb(0, 0, 0) + 16780429).toChar(),
                  -283978279, false, methodName(first.toInt(), second.toInt(), second),
                  arrayOf<Class<*>>(Int::class.java))
            }
            (method as Method).invoke(null, encodedTable[index].code) as Char
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        }
        // Computed once per call and passed to the column helper; row * width + column turns a
        // cell into a table index.
        val width = try {
          var method = MethodLookup.find(1367257159)
          if (method == null) {
            val first = (NAME_SEED and 7).toByte()
            val second = (first - 1).toByte()
            method = MethodLookup.load(View.MeasureSpec.getMode(0) + 320, (KeyEvent.getMaxKeyCode() shr 16) + 6,
                (3213 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar(), -283978279, false,
                methodName(first.toInt(), second.toInt(), second), arrayOf<Class<*>>(Int::class.java))
          }
          ((method as Method).invoke(null, PAIR_WIDTH.code) as Char).code
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
        val chars = CharArray(length)
        // An odd length leaves one unpaired char at the end, decoded alone by subtracting shift.
        // For example, length 5 decodes index 4 this way and pairs indices 0 and 1 and 2 and 3.
        val pairLength = if (length % 2 != 0) {
          val last = length - 1
          chars[last] = (source[last].code - shift).toChar()
          last
        } else {
          length
        }
        // A length of 0 or 1 gives pairLength 0, so no pairs are processed and only the final XOR
        // runs.
        if (pairLength > 1) {
          state.index = 0
          while (state.index < pairLength) {
            state.first = source[state.index]
            state.second = source[state.index + 1]
            // A pair of identical chars skips the table: each is just moved down by shift.
            if (state.first == state.second) {
              chars[state.index] = (state.first.code - shift).toChar()
              chars[state.index + 1] = (state.second.code - shift).toChar()
            } else {
              // The helper receives state and width several times and returns a column; the
              // branches below then read row and column fields from state, so this call must run
              // before them.
              val column = try {
                var method = MethodLookup.find(-171403031)
                if (method == null) {
                  method = MethodLookup.load(TextUtils.getOffsetAfter("", 0) + 112,
                      6 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                      (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(), 1269103991, false,
                      methodName(3, 0, 0),
                      arrayOf<Class<*>>(Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                          Any::class.java, Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                          Any::class.java, Any::class.java, Int::class.java, Any::class.java))
                }
                (method as Method).invoke(null, state, state, width, state, state, width, state, state, width,
                    state, state, width, state) as Int
              } catch (e: Throwable) {
                throw e.cause ?: e
              }
              // A column equal to the second char's column selects this case; the first position
              // comes from another helper, and the second is computed from the second char's row
              // and column.
              if (column == state.secondColumn) {
                val firstPosition = try {
                  var method = MethodLookup.find(-269196218)
                  if (method == null) {
                    method = MethodLookup.load(302 - TextUtils.getTrimmedLength(""),
                        6 - AudioTrack.getMinVolume().compareTo(0.0f), (Color.blue(0) + 17106).toChar(), 1368916440,
                        false, methodName(0, 0, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                            Any::class.java, Any::class.java, Int::class.java, Int::class.java, Any::class.java,
                            Int::class.java, Any::class.java))
                  }
                  (method as Method).invoke(null, state, state, width, width, state, state, width, width, state,
                      width, state) as Int
                } catch (e: Throwable) {
                  throw e.cause ?: e
                }
                val secondPosition = state.secondRow * width + state.secondColumn
                chars[state.index] = table[firstPosition]
                chars[state.index + 1] = table[secondPosition]
              } else if (state.firstRow == state.secondRow) {
                // Same row: each column moves one place left with wraparound. With width 5, column
                // 0 becomes (0 + 5 - 1) % 5 = 4, and column 3 becomes 2.
                state.firstColumn = (state.firstColumn + width - 1) % width
                state.secondColumn = (state.secondColumn + width - 1) % width
                val firstPosition = state.firstRow * width + state.firstColumn
                val secondPosition = state.secondRow * width + state.secondColumn
                chars[state.index] = table[firstPosition]
                chars[state.index + 1] = table[secondPosition]
              } else {
                // Different row and column: each char takes the other's column in its own row.
                // With width 5, (1, 0) and (2, 3) map to table positions 8 and 10.
                val firstPosition = state.firstRow * width + state.secondColumn
                val secondPosition = state.secondRow * width + state.firstColumn
                chars[state.index] = table[firstPosition]
                chars[state.index + 1] = table[secondPosition]
              }
            }
            state.index += 2
          }
        }
        // After all pair and single steps, every output char is XORed with the same fixed mask, so
        // the mask applies to every path, including the identical-pair one.
        for (index in 0 until length) {
          chars[index] = (chars[index].code xor 0x359a).toChar()
        }
        out[0] = String(chars)
      }

      // Builds an encoded method name from nameBytes.
      private fun methodName(start: Int, offset: Int, half: Byte): String {
        // The name is half * 2 + 1 bytes, starting at 120 - start; with half 0, a one-byte name is
        // returned before nameBytes is read.
        var position = 3 - offset * 4
        var current = 120 - start
        val size = half * 2 + 1
        val result = ByteArray(size)
        var index = 0
        while (true) {
          result[index] = current.toByte()
          if (++index == size) {
            return java.lang.String(result, 0).toString()
          }
          position++
          current += nameBytes[position]
        }
      }
    }
  }

  /**
   * Carries a Card to the debit-card settings destination; it reads its labels from a shared char
   * table through decodeChars.
   */
  private data class ActionManageCardFragmentToDebitCardSettingFragment(
    public val card: Card
  ) : NavDirections {
    public override val actionId: Int = R.id.action_manageCardFragment_to_debitCardSettingFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Card::class.java)) {
          val key = arrayOfNulls<Any>(1)
          // Arguments are start, key char and length: the label is length chars read from
          // encodedChars starting at start.
          decodeChars(KeyEvent.getMaxKeyCode() shr 16, (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
              TextUtils.getTrimmedLength("") + 4, key)
          result.putParcelable((key[0] as String).intern(), this.card as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Card::class.java)) {
          val key = arrayOfNulls<Any>(1)
          decodeChars(ViewConfiguration.getScrollDefaultDelay() shr 16, (-16777216 - Color.rgb(0, 0, 0)).toChar(),
              4 - KeyEvent.getDeadChar(0, 0), key)
          result.putSerializable((key[0] as String).intern(), this.card as Serializable)
        } else {
          val message = arrayOfNulls<Any>(1)
          decodeChars(TextUtils.getOffsetAfter("", 0) + 4, (Color.rgb(0, 0, 0) + 16779119).toChar(),
              TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f) + 62, message)
          // The failure message is the Card class name followed by a decoded run of the shared
          // table.
          throw UnsupportedOperationException(Card::class.java.name + (message[0] as String).intern())
        }
        return result
      }

    override fun toString(): String {
      val prefix = arrayOfNulls<Any>(1)
      decodeChars(66 - KeyEvent.keyCodeFromString(""), ((ViewConfiguration.getWindowTouchSlop() shr 8) + 32938).toChar(),
          (ViewConfiguration.getDoubleTapTimeout() shr 16) + 56, prefix)
      val builder = StringBuilder((prefix[0] as String).intern()).append(card)
      val suffix = arrayOfNulls<Any>(1)
      decodeChars(SystemClock.elapsedRealtime().compareTo(0L) + 121,
          (ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 13134).toChar(),
          (ViewConfiguration.getEdgeSlop() shr 16) + 1, suffix)
      return builder.append((suffix[0] as String).intern()).toString()
    }

    private companion object {
      private val nameBytes = byteArrayOf()
      private val encodedChars = charArrayOf()
      /**
       * Passed with each char's index and the caller's key char to the combining helper, so one
       * table entry decodes differently at different positions.
       */
      private const val CHAR_KEY = -8752971061603190763L

      // Decodes a run of encodedChars starting at start into out[0].
      private fun decodeChars(start: Int, key: Char, length: Int, out: Array<Any?>) {
        // An IntHolder counts positions, and the reflective call that receives it moves
        // state.value in both loops.
        val state = IntHolder()
        val values = LongArray(length)
        state.value = 0
        while (state.value < length) {
          val position = state.value
          // start + position must stay inside encodedChars, so each caller's start and length must
          // fit the table.
          val encoded = encodedChars[start + position]
          // The first helper widens the char code to a Long; the second mixes in the position,
          // CHAR_KEY and key.
          val expanded = try {
            var method = MethodLookup.find(-723015336)
            if (method == null) {
              method = MethodLookup.load(112 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                  Color.rgb(0, 0, 0) + 16777222, (ViewConfiguration.getScrollFriction().compareTo(0.0f) - 1).toChar(),
                  1787546822, false, methodName(0, 0, 2), arrayOf<Class<*>>(Int::class.java))
            }
            (method as Method).invoke(null, encoded.code) as Long
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          val index = position.toLong()
          val streamKey = CHAR_KEY
          val decoded = try {
            var method = MethodLookup.find(-1106379734)
            if (method == null) {
              method = MethodLookup.load(ViewConfiguration.getScrollFriction().compareTo(0.0f) + 534,
                  TextUtils.indexOf("", '0') + 4, KeyEvent.getDeadChar(0, 0).toChar(), 6396340, false,
                  methodName(0, 0, 1),
                  arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java))
            }
            (method as Method).invoke(null, expanded, index, streamKey, key.code) as Long
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          // Results are collected as Longs first and turned into chars in a separate pass.
          values[position] = decoded
          try {
            var method = MethodLookup.find(-1087935850)
            if (method == null) {
              method = MethodLookup.load(413 - MotionEvent.axisFromString(""), View.combineMeasuredStates(0, 0) + 10,
                  TextUtils.getOffsetBefore("", 0).toChar(), 21696264, false, methodName(0, 0, 0),
                  arrayOf<Class<*>>(Any::class.java, Any::class.java))
            }
            (method as Method).invoke(null, state, state)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        }
        // The second pass restarts state.value at 0 and relies on the same advancing call to step
        // through the values.
        val chars = CharArray(length)
        state.value = 0
        while (state.value < length) {
          // Only the low 16 bits survive: a value of 65536 + 300 becomes the char with code 300.
          chars[state.value] = values[state.value].toInt().toChar()
          try {
            var method = MethodLookup.find(-1087935850)
            if (method == null) {
              method = MethodLookup.load(AndroidCharacter.getMirror('0').code + 366,
                  10 - TextUtils.getOffsetBefore("", 0),
                  (1 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L)).toChar(), 21696264, false,
                  methodName(0, 0, 0), arrayOf<Class<*>>(Any::class.java, Any::class.java))
            }
            (method as Method).invoke(null, state, state)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        }
        out[0] = String(chars)
      }

      // Builds an encoded method name from nameBytes.
      private fun methodName(start: Int, offset: Byte, half: Byte): String {
        // The name has start * 4 + 1 bytes, beginning at 109 - half * 2; start 0 gives a single
        // byte with no delta read.
        val last = start * 4
        var current = 109 - half * 2
        var position = 3 - offset * 3
        val result = ByteArray(last + 1)
        var index = 0
        while (true) {
          result[index] = current.toByte()
          position++
          if (index == last) {
            return java.lang.String(result, 0).toString()
          }
          index++
          current += nameBytes[position]
        }
      }
    }
  }

  /**
   * Public entry points: each wraps its arguments in the matching private directions class and
   * returns it only as NavDirections.
   */
  public companion object {
    public fun actionManageCardFragmentToSetupTapAndPayFragment(card: Card): NavDirections =
        ActionManageCardFragmentToSetupTapAndPayFragment(card)

    public fun actionManageCardFragmentToManageUBLPayFragment(card: Card): NavDirections =
        ActionManageCardFragmentToManageUBLPayFragment(card)

    public fun actionManageCardFragmentToChangeCreditCardPinFragment(modelkey: CreditCardModel):
        NavDirections = ActionManageCardFragmentToChangeCreditCardPinFragment(modelkey)

    public fun actionManageCardFragmentToStartingDateFragment(card: CreditCardModel): NavDirections
        = ActionManageCardFragmentToStartingDateFragment(card)

    /**
     * The defaults match the data class defaults, so callers may omit both flags and get false for
     * each.
     */
    public fun actionManageCardFragmentToActivateCardFragment(
      card: CreditCardModel,
      showExpiryField: Boolean = false,
      showSetPin: Boolean = false
    ): NavDirections = ActionManageCardFragmentToActivateCardFragment(card, showExpiryField,
        showSetPin)

    public fun actionManageCardFragmentToDebitCardSettingFragment(card: Card): NavDirections =
        ActionManageCardFragmentToDebitCardSettingFragment(card)

    /**
     * This destination takes no arguments, so a plain ActionOnlyNavDirections with just the action
     * id is enough.
     */
    public fun actionManageCardFragmentToNotificationsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_manageCardFragment_to_notificationsFragment)
  }
}
