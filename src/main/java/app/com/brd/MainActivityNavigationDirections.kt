/*
 * Builds the navigation directions for five global actions, each pairing an action resource id
 * with the arguments the destination needs. The public companion factories return either an
 * ActionOnlyNavDirections that carries just an id, or one of four private data classes that
 * implement NavDirections. Those classes produce their Bundle keys and the text fragments of
 * toString at call time by running encoded char data through a decoder in their own companion.
 * Each decoder hands its per-char steps to methods fetched through MethodLookup and invoked
 * reflectively, then writes a single String into a one-element out array that the caller casts and
 * interns. Every read of arguments or call of toString repeats this decoding from the start.
 */
package app.com.brd

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
import android.os.Process
import android.os.SystemClock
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
import app.com.brd.ui.components.pin.PINModel
import com.veldarex.shared.components.datepicker.DateOption
import decoding.IndexState
import decoding.KeyStream
import decoding.MethodLookup
import decoding.PairState
import decoding.ShiftState
import decoding.StreamState
import java.io.Serializable
import java.lang.reflect.Method

/**
 * The private constructor means nothing creates an instance of this class; callers only reach the
 * companion factories at the end.
 */
public class MainActivityNavigationDirections private constructor() {
  /**
   * Holds the five amount-and-comment arguments, where only payeeName is required and the defaults
   * match the factory below. Being a data class, equals and hashCode come from these five
   * properties, while toString is replaced further down.
   */
  private data class ActionGlobalAmountCommentFragment(
    public val payeeName: String,
    public val amount: String? = null,
    public val isAmountEditable: Boolean = false,
    public val title: String? = null,
    public val isDecimalInputEnabled: Boolean = false,
  ) : NavDirections {
    /**
     * The action id is a fixed generated resource id, so every instance navigates along the same
     * action whatever its arguments are.
     */
    public override val actionId: Int = R.id.action_global_amountCommentFragment

    /**
     * A new Bundle is built on every read, and each key is decoded just before the put that uses
     * it. Every field is written, so a null amount or title is still stored under its key rather
     * than left out.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        val minVolume = AudioTrack.getMinVolume()
        val decoded = arrayOfNulls<Any>(1)
        // The float comparison chain turns the minimum volume into its sign, -1, 0 or 1, and that
        // sign becomes the decoder's start offset. The same idiom turns the results at 60 and 79
        // into a sign.
        decodeXor(if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1, charArrayOf(), decoded)
        result.putString((decoded[0] as String).intern(), this.payeeName)
        val decoded1 = arrayOfNulls<Any>(1)
        decodeXor(ViewConfiguration.getMaximumFlingVelocity() shr 16, charArrayOf(), decoded1)
        result.putString((decoded1[0] as String).intern(), this.amount)
        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
        // compareTo on a Long returns -1, 0 or 1, so the shift falls between 44 and 46 before it
        // is narrowed to a byte.
        val shift = (packedPosition.compareTo(0L) + 45).toByte()
        val decoded2 = arrayOfNulls<Any>(1)
        // The pair decoder's length is 16 plus whatever keyCodeFromString returns for the empty
        // string.
        decodePairs(shift, KeyEvent.keyCodeFromString("") + 16, charArrayOf(), decoded2)
        result.putBoolean((decoded2[0] as String).intern(), this.isAmountEditable)
        // The delay shifted right by 16 bits, plus 98, is narrowed with toByte, so any value above
        // 127 would wrap to a negative shift.
        val shift1 = ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 98).toByte()
        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        // The sign of the fraction is added to 5, so the decoded key length is 4, 5 or 6.
        val length1 = (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 5
        val decoded3 = arrayOfNulls<Any>(1)
        decodePairs(shift1, length1, charArrayOf(), decoded3)
        result.putString((decoded3[0] as String).intern(), this.title)
        val shift2 = (100 - (ViewConfiguration.getTouchSlop() shr 8)).toByte()
        // lastIndexOf is subtracted from 20, so the length changes directly with whatever index
        // that call returns.
        val length2 = 20 - TextUtils.lastIndexOf("", '0', 0)
        val decoded4 = arrayOfNulls<Any>(1)
        decodePairs(shift2, length2, charArrayOf(), decoded4)
        result.putBoolean((decoded4[0] as String).intern(), this.isDecimalInputEnabled)
        return result
      }

    /**
     * Puts decoded fragments and the five properties in turn, in declaration order, and ends with
     * one more decoded fragment. Each fragment is decoded again on every call.
     */
    public override fun toString(): String {
      val decoded = arrayOfNulls<Any>(1)
      decodeXor(View.resolveSize(0, 0), charArrayOf(), decoded)
      val prefix = (decoded[0] as String).intern()
      val builder = StringBuilder(prefix).append(payeeName)
      val complexToFloat = TypedValue.complexToFloat(0)
      val decoded1 = arrayOfNulls<Any>(1)
      decodeXor(if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1, charArrayOf(), decoded1)
      builder.append((decoded1[0] as String).intern()).append(amount)
      val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
      // The long timeout is compared against zero to give -1, 0 or 1, so the shift ends up between
      // 115 and 117.
      val shift = (globalActionKeyTimeout.compareTo(0L) + 116).toByte()
      val decoded2 = arrayOfNulls<Any>(1)
      decodePairs(shift, 19 - TextUtils.indexOf("", "", 0, 0), charArrayOf(), decoded2)
      builder.append((decoded2[0] as String).intern()).append(isAmountEditable)
      val shift1 = ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 9).toByte()
      val decoded3 = arrayOfNulls<Any>(1)
      // The fragment length is 7 minus the bits per pixel that ImageFormat reports for format 0.
      decodePairs(shift1, 7 - ImageFormat.getBitsPerPixel(0), charArrayOf(), decoded3)
      builder.append((decoded3[0] as String).intern()).append(title)
      val decoded4 = arrayOfNulls<Any>(1)
      decodeXor(View.MeasureSpec.getSize(0), charArrayOf(), decoded4)
      builder.append((decoded4[0] as String).intern()).append(isDecimalInputEnabled)
      val decoded5 = arrayOfNulls<Any>(1)
      decodeXor(KeyEvent.keyCodeFromString(""), charArrayOf(), decoded5)
      return builder.append((decoded5[0] as String).intern()).toString()
    }

    /**
     * Holds the encoded inputs that the three decoders share. None of the decoders ever assigns
     * into NAME_BYTES or PAIR_TABLE: decodePairs writes its expanded chars into a new array
     * instead.
     */
    private companion object {
      private val NAME_BYTES = byteArrayOf()
      /**
       * XOR_KEY is used in two ways: xored with a second literal before it seeds KeyStream.expand,
       * and passed unchanged as the third argument of the per-char method.
       */
      private const val XOR_KEY = -7298778460574702088L
      private val PAIR_TABLE = charArrayOf()
      /**
       * The grid width is not stored directly. Instead this seed goes through the same per-char
       * method (cache id 1367257159) that converts the table entries.
       */
      private const val PAIR_WIDTH_SEED = '\u0cf3'

      // Expands the encoded chars with a key stream and decodes them past the first four.
      private fun decodeXor(start: Int, encoded: CharArray, out: Array<Any?>) {
        val state = KeyStream()
        // The expanded array starts with four chars of key material. Every later char is xored
        // with one of them, chosen by index % 4, so index 9 uses chars[1]. The loop writes only at
        // the current position, so chars 0 to 3 are read but never overwritten.
        val chars = KeyStream.expand(XOR_KEY xor 0xda446ec43d8e9a58UL.toLong(), encoded, start)
        // Starting at 4 skips the key chars. The same count is skipped again when the output
        // string is built at 156.
        state.index = 4
        while (state.index < chars.size) {
          // offset is the char's position within the output rather than within the expanded array,
          // and it goes to the reflective method as its second argument.
          state.offset = state.index - 4
          val position = state.index
          val mixed = (chars[state.index].code xor chars[state.index % 4].code).toLong()
          val offset = state.offset.toLong()
          val decodedChar = try {
            val args = arrayOfNulls<Any>(3)
            args[2] = XOR_KEY
            args[1] = offset
            args[0] = mixed
            // The method is looked up by a fixed int id. Only when that lookup returns null is
            // loadMethod called, with arguments computed from platform values and a name from
            // methodName. The same pattern appears at every reflective step in this document.
            var method = MethodLookup.cachedMethod(-212998403)
            if (method == null) {
              val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
              method = MethodLookup.loadMethod(
                106 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                6 - Color.alpha(0),
                (53786 - elapsedRealtimeNanos.compareTo(0L)).toChar(),
                1294041955,
                false,
                methodName(0.toShort(), (-NAME_BYTES[1]).toByte(), 0.toByte()),
                arrayOf(Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType),
              )
            }
            (method as Method).invoke(null, *args) as Char
          } catch (e: Throwable) {
            // Reflective invoke wraps anything the target throws in an InvocationTargetException.
            // Rethrowing the cause lets callers of arguments or toString see the original
            // exception. The same unwrapping follows every invoke here.
            throw e.cause ?: e
          }
          chars[position] = decodedChar
          try {
            // The same KeyStream goes in as both arguments. The loop body never increments
            // state.index itself, so this call is the only thing that moves the loop forward.
            val args = arrayOf<Any?>(state, state)
            var method = MethodLookup.cachedMethod(1863778244)
            if (method == null) {
              method = MethodLookup.loadMethod(
                TextUtils.indexOf("", "", 0, 0) + 60,
                6 - Drawable.resolveOpacity(0, 0),
                (43249 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar(),
                -780494246,
                false,
                "",
                arrayOf(Any::class.java, Any::class.java),
              )
            }
            (method as Method).invoke(null, *args)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        }
        // The result leaves out the four leading key chars, so an expanded array of 10 chars
        // yields a 6-char string.
        out[0] = String(chars, 4, chars.size - 4)
      }

      // Decodes character pairs through a square lookup table, then unmasks every char.
      private fun decodePairs(shift: Byte, length: Int, encoded: CharArray, out: Array<Any?>) {
        val state = PairState()
        var table = PAIR_TABLE
        // Every table entry is passed through the reflective int-to-char method into a new array,
        // and the local table then points at that copy.
        val expanded = CharArray(table.size)
        var i = 0
        while (i < table.size) {
          val c = table[i]
          val decodedChar = try {
            val args = arrayOf<Any?>(c.code)
            var method = MethodLookup.cachedMethod(1367257159)
            if (method == null) {
              val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
              method = MethodLookup.loadMethod(
                319 - TextUtils.lastIndexOf("", '0'),
                ((Process.getThreadPriority(0) + 20) shr 6) + 6,
                (currentThreadTimeMillis.compareTo(-1L) + 3212).toChar(),
                -283978279,
                false,
                methodName(0.toShort(), 1.toByte(), 0.toByte()),
                arrayOf(Int::class.javaPrimitiveType),
              )
            }
            (method as Method).invoke(null, *args) as Char
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          expanded[i] = decodedChar
          i++
        }
        table = expanded
        // The width sets the grid geometry: a cell sits at index row * width + column. With width
        // 5, row 2 and column 3 give index 13.
        val width = try {
          val args = arrayOf<Any?>(PAIR_WIDTH_SEED.code)
          var method = MethodLookup.cachedMethod(1367257159)
          if (method == null) {
            method = MethodLookup.loadMethod(
              320 - KeyEvent.normalizeMetaState(0),
              6 - ((Process.getThreadPriority(0) + 20) shr 6),
              (3213 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar(),
              -283978279,
              false,
              methodName(0.toShort(), 1.toByte(), 0.toByte()),
              arrayOf(Int::class.javaPrimitiveType),
            )
          }
          (method as Method).invoke(null, *args) as Char
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
        val decoded = CharArray(length)
        val pairEnd: Int
        // When the length is odd, the last char has no partner, so it is only shifted down by
        // shift and then left out of the pair loop. For length 7, pairEnd is 6: pairs are read at
        // 0-1, 2-3 and 4-5, and index 6 is decoded here.
        if (length % 2 != 0) {
          pairEnd = length - 1
          decoded[pairEnd] = (encoded[pairEnd].code - shift).toChar()
        } else {
          pairEnd = length
        }
        // A length of 0 or 1 leaves no pair, so the loop is skipped and only the mask at 300
        // applies.
        if (pairEnd > 1) {
          state.index = 0
          while (state.index < pairEnd) {
            state.first = encoded[state.index]
            state.second = encoded[state.index + 1]
            // Two identical chars skip the grid completely and are each shifted down by the same
            // amount as an unpaired tail char.
            if (state.first == state.second) {
              decoded[state.index] = (state.first.code - shift).toChar()
              decoded[state.index + 1] = (state.second.code - shift).toChar()
            } else {
              // The row and column fields of state are not assigned in this method before they are
              // read at 252, so their values come from the reflective calls that receive state.
              val column = try {
                val args = arrayOf<Any?>(
                  state, state, width.code, state, state, width.code,
                  state, state, width.code, state, state, width.code, state,
                )
                var method = MethodLookup.cachedMethod(-171403031)
                if (method == null) {
                  method = MethodLookup.loadMethod(
                    112 - TextUtils.getOffsetAfter("", 0),
                    5 - TextUtils.indexOf("", '0', 0),
                    (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                    1269103991,
                    false,
                    methodName(0.toShort(), 3.toByte(), 0.toByte()),
                    arrayOf(
                      Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                      Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                      Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                      Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                      Any::class.java,
                    ),
                  )
                }
                (method as Method).invoke(null, *args) as Int
              } catch (e: Throwable) {
                throw e.cause ?: e
              }
              // When both chars share a column, the first index comes from another reflective call
              // and the second is computed directly from its row and column.
              if (column == state.secondColumn) {
                val firstIndex = try {
                  val args = arrayOf<Any?>(
                    state, state, width.code, width.code, state, state,
                    width.code, width.code, state, width.code, state,
                  )
                  var method = MethodLookup.cachedMethod(-269196218)
                  if (method == null) {
                    val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    method = MethodLookup.loadMethod(
                      globalActionKeyTimeout.compareTo(0L) + 301,
                      TextUtils.indexOf("", '0', 0) + 7,
                      ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 17106).toChar(),
                      1368916440,
                      false,
                      methodName(0.toShort(), 0.toByte(), 0.toByte()),
                      arrayOf(
                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java,
                        Int::class.javaPrimitiveType, Any::class.java,
                      ),
                    )
                  }
                  (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                  throw e.cause ?: e
                }
                val secondIndex = state.secondRow * width.code + state.secondColumn
                decoded[state.index] = table[firstIndex]
                decoded[state.index + 1] = table[secondIndex]
              } else if (state.firstRow == state.secondRow) {
                // Within a shared row, each column moves one place to the left and wraps around.
                // Adding width - 1 before the modulo keeps the value non-negative: with width 5,
                // column 0 becomes 4 and column 3 becomes 2.
                state.firstColumn = (state.firstColumn + width.code - 1) % width.code
                state.secondColumn = (state.secondColumn + width.code - 1) % width.code
                val firstIndex = state.firstRow * width.code + state.firstColumn
                val secondIndex = state.secondRow * width.code + state.secondColumn
                decoded[state.index] = table[firstIndex]
                decoded[state.index + 1] = table[secondIndex]
              } else {
                // In every other case the rows stay the same and the columns are swapped. With
                // width 5, chars at (1,0) and (3,2) read table indices 7 and 15.
                val firstIndex = state.firstRow * width.code + state.secondColumn
                val secondIndex = state.secondRow * width.code + state.firstColumn
                decoded[state.index] = table[firstIndex]
                decoded[state.index + 1] = table[secondIndex]
              }
            }
            // The index advances by a whole pair each time, which is why pairEnd has to be even.
            state.index += 2
          }
        }
        // Every char, including the unpaired tail, is xored with one fixed mask as a final step
        // after the pair rules.
        for (position in 0 until length) {
          decoded[position] = (decoded[position].code xor 0x359a).toChar()
        }
        out[0] = String(decoded)
      }

      // Builds the name of a reflectively loaded method from the name bytes.
      private fun methodName(start: Short, seed: Byte, count: Byte): String {
        // In this class every call passes count 0, so length is 1. The loop stores 120 - seed and
        // returns before it reads NAME_BYTES.
        var index = start * 3 + 4
        val length = 1 - count * 4
        val source = NAME_BYTES
        var value = 120 - seed
        val bytes = ByteArray(length)
        var position = 0
        while (true) {
          bytes[position] = value.toByte()
          if (++position == length) {
            return String(bytes, Charsets.ISO_8859_1)
          }
          // For longer names, each following byte would be the running value minus the next source
          // byte, with source read from index start * 3 + 4 onward.
          val next = source[index]
          index++
          value = -next + value
        }
      }
    }
  }

  /**
   * Carries a single required DateOption. How it is stored depends on which serialization
   * interface the DateOption class implements.
   */
  private data class ActionGlobalDatePickerFragment(
    public val dateOption: DateOption,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_datePickerFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check looks at the declared class, not the instance, so the branch is the same on
        // every call. Parcelable is tried before Serializable. All three branches call
        // decodeRotated with the same arguments, so both puts use the same key.
        if (Parcelable::class.java.isAssignableFrom(DateOption::class.java)) {
          val decoded = arrayOfNulls<Any>(1)
          decodeRotated(intArrayOf(), byteArrayOf(), true, decoded)
          result.putParcelable((decoded[0] as String).intern(), this.dateOption as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DateOption::class.java)) {
          val decoded = arrayOfNulls<Any>(1)
          decodeRotated(intArrayOf(), byteArrayOf(), true, decoded)
          result.putSerializable((decoded[0] as String).intern(), this.dateOption as Serializable)
        } else {
          val decoded = arrayOfNulls<Any>(1)
          decodeRotated(intArrayOf(), byteArrayOf(), true, decoded)
          // When DateOption implements neither interface, reading arguments throws an
          // UnsupportedOperationException. Its message starts with the class name and continues
          // with a decoded fragment.
          throw UnsupportedOperationException(DateOption::class.java.name + (decoded[0] as String).intern())
        }
        return result
      }

    public override fun toString(): String {
      val decoded = arrayOfNulls<Any>(1)
      decodeRotated(intArrayOf(), byteArrayOf(), true, decoded)
      val prefix = (decoded[0] as String).intern()
      val builder = StringBuilder(prefix).append(dateOption)
      val decoded1 = arrayOfNulls<Any>(1)
      // The closing fragment passes a one-entry flags array and no reversal, unlike the prefix
      // call above.
      decodeRotated(intArrayOf(), byteArrayOf(0), false, decoded1)
      return builder.append((decoded1[0] as String).intern()).toString()
    }

    private companion object {
      private val NAME_BYTES = byteArrayOf()
      /**
       * NAME_SEED is masked with 6 and with 5 to get method-name seeds. 27 and 6 is 2 and 27 and 5
       * is 1, so the counts derived from them, seed - 2 and seed - 1, are both 0.
       */
      private const val NAME_SEED = 27
      private val ROTATED_TABLE = charArrayOf()

      // Cuts a slice out of the expanded table, chains it, rotates, optionally reverses and shifts it.
      private fun decodeRotated(layout: IntArray, flags: ByteArray?, reverse: Boolean, out: Array<Any?>) {
        // layout gives, in order, the slice start, the length, a downward shift and a left
        // rotation. The slice is copied from the expanded table, so ROTATED_TABLE itself is never
        // changed.
        val state = IndexState()
        val start = layout[0]
        val length = layout[1]
        val shift = layout[2]
        val rotation = layout[3]
        var table = ROTATED_TABLE
        val expanded = CharArray(table.size)
        for (i in table.indices) {
          val c = table[i]
          val decodedChar = try {
            val args = arrayOf<Any?>(c.code)
            var method = MethodLookup.cachedMethod(848394456)
            if (method == null) {
              val seed = (NAME_SEED and 6).toByte()
              val count = (seed - 2).toByte()
              method = MethodLookup.loadMethod(
                ImageFormat.getBitsPerPixel(0) + 79,
                6 - TextUtils.getOffsetBefore("", 0),
                (TextUtils.getCapsMode("", 0, 0) + 10756).toChar(),
                -1929568954,
                false,
                methodName(seed, count.toInt(), count.toInt()),
                arrayOf(Int::class.javaPrimitiveType),
              )
            }
            (method as Method).invoke(null, *args) as Char
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          expanded[i] = decodedChar
        }
        table = expanded
        var chars = CharArray(length)
        // Only length chars starting at start are taken. The slice has to fit inside the expanded
        // table, or arraycopy throws an IndexOutOfBoundsException.
        System.arraycopy(table, start, chars, 0, length)
        // Passing null flags skips the chaining step. Otherwise, each flag value of 1 selects one
        // reflective two-argument transform and any other value selects the other.
        if (flags != null) {
          val mixed = CharArray(length)
          state.index = 0
          // previous starts at the zero char. It is then set to each newly produced char, so every
          // output char depends on the one decoded before it.
          var previous = '\u0000'
          while (state.index < length) {
            if (flags[state.index] == 1.toByte()) {
              val position = state.index
              val current = chars[state.index]
              val decodedChar = try {
                val args = arrayOf<Any?>(current.code, previous.code)
                var method = MethodLookup.cachedMethod(-712647920)
                if (method == null) {
                  method = MethodLookup.loadMethod(
                    484 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                    Color.alpha(0) + 6,
                    ((ViewConfiguration.getTapTimeout() shr 16) + 33512).toChar(),
                    1810480782,
                    false,
                    methodName(0.toByte(), 0, 0),
                    arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType),
                  )
                }
                (method as Method).invoke(null, *args) as Char
              } catch (e: Throwable) {
                throw e.cause ?: e
              }
              mixed[position] = decodedChar
            } else {
              val position = state.index
              val current = chars[state.index]
              val decodedChar = try {
                val args = arrayOf<Any?>(current.code, previous.code)
                var method = MethodLookup.cachedMethod(2099920266)
                if (method == null) {
                  method = MethodLookup.loadMethod(
                    71 - ImageFormat.getBitsPerPixel(0),
                    6 - View.resolveSize(0, 0),
                    (18001 - Color.green(0)).toChar(),
                    -1018800108,
                    false,
                    "",
                    arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType),
                  )
                }
                (method as Method).invoke(null, *args) as Char
              } catch (e: Throwable) {
                throw e.cause ?: e
              }
              mixed[position] = decodedChar
            }
            previous = mixed[state.index]
            try {
              // As in decodeXor, the loop never increments state.index here, so it relies on this
              // call to advance it.
              val args = arrayOf<Any?>(state, state)
              var method = MethodLookup.cachedMethod(541561906)
              if (method == null) {
                val seed = (NAME_SEED and 5).toByte()
                val count = (seed - 1).toByte()
                method = MethodLookup.loadMethod(
                  460 - ExpandableListView.getPackedPositionGroup(0L),
                  TextUtils.indexOf("", '0') + 7,
                  (Color.rgb(0, 0, 0) + 16831595).toChar(),
                  -1641287252,
                  false,
                  methodName(seed, count.toInt(), count.toInt()),
                  arrayOf(Any::class.java, Any::class.java),
                )
              }
              (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
          }
          chars = mixed
        }
        // Rotates the chars left by rotation places. For length 5 and rotation 2, "abcde" becomes
        // "cdeab": copy[0..1] moves to positions 3 and 4, and copy[2..4] moves to positions 0 to
        // 2.
        if (rotation > 0) {
          val copy = CharArray(length)
          System.arraycopy(chars, 0, copy, 0, length)
          val split = length - rotation
          System.arraycopy(copy, 0, chars, split, rotation)
          System.arraycopy(copy, rotation, chars, 0, split)
        }
        // Reversal happens after the rotation, so the two steps have to be undone in the opposite
        // order.
        if (reverse) {
          val reversed = CharArray(length)
          state.index = 0
          while (state.index < length) {
            reversed[state.index] = chars[length - state.index - 1]
            state.index = state.index + 1
          }
          chars = reversed
        }
        // The shift is applied only when it is positive, and it subtracts layout[2] from each
        // char. That is the same value as shift.
        if (shift > 0) {
          state.index = 0
          while (state.index < length) {
            chars[state.index] = (chars[state.index].code - layout[2]).toChar()
            state.index = state.index + 1
          }
        }
        out[0] = String(chars)
      }

      // Builds the name of a reflectively loaded method from the name bytes.
      private fun methodName(seed: Byte, count: Int, start: Int): String {
        var index = start * 3 + 4
        val last = count * 3
        val source = NAME_BYTES
        var value = seed * 2 + 102
        val bytes = ByteArray(last + 1)
        var position = 0
        while (true) {
          bytes[position] = value.toByte()
          if (position == last) {
            return String(bytes, Charsets.ISO_8859_1)
          }
          position++
          val next = source[index]
          index++
          value += next
        }
      }
    }
  }

  /**
   * Carries a required PINModel and stores it the same way as the date picker: Parcelable first,
   * then Serializable, and otherwise an exception.
   */
  private data class ActionGlobalPinFragment(
    public val pinModel: PINModel,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_pinFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(PINModel::class.java)) {
          // Each branch works out its own offset, length and rotation from platform calls. Only
          // the unsupported branch asks decodeShifted to reverse its output.
          val offset = AndroidCharacter.getMirror('0').code + 83
          val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
          val length = 10 - elapsedRealtimeNanos.compareTo(0L)
          val rotation = 9 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
          val decoded = arrayOfNulls<Any>(1)
          decodeShifted(offset, charArrayOf(), length, rotation, false, decoded)
          result.putParcelable((decoded[0] as String).intern(), this.pinModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PINModel::class.java)) {
          val offset = View.getDefaultSize(0, 0) + 131
          // The modifier mask is narrowed to a byte before 10 is added, so only its low 8 bits
          // affect the length.
          val length = KeyEvent.getModifierMetaStateMask().toByte() + 10
          val rotation = View.resolveSize(0, 0) + 9
          val decoded = arrayOfNulls<Any>(1)
          decodeShifted(offset, charArrayOf(), length, rotation, false, decoded)
          result.putSerializable((decoded[0] as String).intern(), this.pinModel as Serializable)
        } else {
          val offset = 118 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
          val length = 62 - TextUtils.getTrimmedLength("")
          val rotation = 38 - View.MeasureSpec.getMode(0)
          val decoded = arrayOfNulls<Any>(1)
          decodeShifted(offset, charArrayOf(), length, rotation, true, decoded)
          throw UnsupportedOperationException(PINModel::class.java.name + (decoded[0] as String).intern())
        }
        return result
      }

    public override fun toString(): String {
      val offset = 123 - MotionEvent.axisFromString("")
      val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
      val length = zoomControlsTimeout.compareTo(0L) + 32
      val rotation = 29 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
      val decoded = arrayOfNulls<Any>(1)
      decodeShifted(offset, charArrayOf(), length, rotation, false, decoded)
      val prefix = (decoded[0] as String).intern()
      val builder = StringBuilder(prefix).append(pinModel)
      val offset1 = KeyEvent.normalizeMetaState(0) + 67
      val length1 = 1 - View.MeasureSpec.getSize(0)
      val rotation1 = 1 - (KeyEvent.getMaxKeyCode() shr 16)
      val decoded1 = arrayOfNulls<Any>(1)
      // The closing fragment decodes a single char with reversal switched on.
      decodeShifted(offset1, charArrayOf('\u0000'), length1, rotation1, true, decoded1)
      return builder.append((decoded1[0] as String).intern()).toString()
    }

    private companion object {
      private val NAME_BYTES = byteArrayOf()
      /**
       * SHIFT_KEY goes unchanged to the per-char transform as its second argument on every
       * iteration.
       */
      private const val SHIFT_KEY = -1215772623

      // Offsets and transforms each char, then rotates and optionally reverses the result.
      private fun decodeShifted(
        offset: Int,
        encoded: CharArray,
        length: Int,
        rotation: Int,
        reverse: Boolean,
        out: Array<Any?>,
      ) {
        val state = ShiftState()
        var chars = CharArray(length)
        state.index = 0
        while (state.index < length) {
          state.current = encoded[state.index]
          // First the offset is added to each encoded char, and then the reflective transform runs
          // on that sum together with SHIFT_KEY.
          chars[state.index] = (offset + state.current.code).toChar()
          val position = state.index
          val c = chars[position]
          val decodedChar = try {
            val args = arrayOfNulls<Any>(2)
            args[1] = SHIFT_KEY
            args[0] = c.code
            var method = MethodLookup.cachedMethod(590080652)
            if (method == null) {
              method = MethodLookup.loadMethod(
                448 - Drawable.resolveOpacity(0, 0),
                (ViewConfiguration.getKeyRepeatDelay() shr 16) + 6,
                ((ViewConfiguration.getScrollBarSize() shr 8) + 59491).toChar(),
                -1656254702,
                false,
                methodName(0, 0, 1.toShort()),
                arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType),
              )
            }
            (method as Method).invoke(null, *args) as Char
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          chars[position] = decodedChar
          try {
            // The loop body does not increment state.index, so this shared call on state is what
            // moves decoding forward.
            val args = arrayOf<Any?>(state, state)
            var method = MethodLookup.cachedMethod(-490233314)
            if (method == null) {
              method = MethodLookup.loadMethod(
                508 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                3 - View.resolveSize(0, 0),
                (22440 - TextUtils.indexOf("", '0', 0)).toChar(),
                1554761600,
                false,
                methodName(0, 0, 0.toShort()),
                arrayOf(Any::class.java, Any::class.java),
              )
            }
            (method as Method).invoke(null, *args)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        }
        // This is the same left rotation as in decodeRotated, with the amount kept in state.shift.
        // With length 10 and rotation 3, chars 3 to 9 move to positions 0 to 6, and chars 0 to 2
        // move to positions 7 to 9.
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
            reversed[state.index] = chars[length - state.index - 1]
            // The reversal loop does not step its index either. It reuses the advancing method
            // (cache id -490233314) from the main loop.
            try {
              val args = arrayOf<Any?>(state, state)
              var method = MethodLookup.cachedMethod(-490233314)
              if (method == null) {
                val uptimeMillis = SystemClock.uptimeMillis()
                method = MethodLookup.loadMethod(
                  507 - TextUtils.lastIndexOf("", '0', 0, 0),
                  4 - uptimeMillis.compareTo(0L),
                  (Color.blue(0) + 22441).toChar(),
                  1554761600,
                  false,
                  methodName(0, 0, 0.toShort()),
                  arrayOf(Any::class.java, Any::class.java),
                )
              }
              (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
          }
          chars = reversed
        }
        out[0] = String(chars)
      }

      // Builds the name of a reflectively loaded method from the name bytes.
      private fun methodName(start: Int, count: Int, seed: Short): String {
        // Every call here passes count 0, so the array holds one byte, seed + 98, and NAME_BYTES
        // is never indexed.
        var value = seed + 98
        val doubled = count * 2
        var index = 4 - start * 3
        val source = NAME_BYTES
        val bytes = ByteArray(1 - doubled)
        val last = 0 - doubled
        var position = 0
        while (true) {
          bytes[position] = value.toByte()
          if (position == last) {
            return String(bytes, Charsets.ISO_8859_1)
          }
          val next = source[index]
          index++
          value += next
          position++
        }
      }
    }
  }

  /**
   * The single date picker takes an optional DateOption, and its default of null matches the
   * factory below.
   */
  private data class ActionGlobalSingleDatePickerFragment(
    public val dateOption: DateOption? = null,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_singleDatePickerFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Unlike the required variant, this has no fallback branch. If DateOption implements
        // neither interface, the Bundle stays empty instead of an exception being thrown. The
        // nullable casts let a null dateOption be stored under the key.
        if (Parcelable::class.java.isAssignableFrom(DateOption::class.java)) {
          val seed = (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar()
          val offset = Color.green(0) - 2097782711
          val decoded = arrayOfNulls<Any>(1)
          decodeStream(charArrayOf(), charArrayOf(), seed, offset, charArrayOf(), decoded)
          result.putParcelable((decoded[0] as String).intern(), this.dateOption as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(DateOption::class.java)) {
          val seed = View.combineMeasuredStates(0, 0).toChar()
          val offset = -2097782711 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
          val decoded = arrayOfNulls<Any>(1)
          decodeStream(charArrayOf(), charArrayOf(), seed, offset, charArrayOf(), decoded)
          result.putSerializable((decoded[0] as String).intern(), this.dateOption as Serializable?)
        }
        return result
      }

    public override fun toString(): String {
      val seed = (ViewConfiguration.getEdgeSlop() shr 16).toChar()
      // The process id shifted right by 22 bits is used as the table offset for the prefix.
      val offset = Process.myPid() shr 22
      val decoded = arrayOfNulls<Any>(1)
      decodeStream(charArrayOf(), charArrayOf(), seed, offset, charArrayOf(), decoded)
      val prefix = (decoded[0] as String).intern()
      val builder = StringBuilder(prefix).append(dateOption)
      val seed1 = (19084 - ExpandableListView.getPackedPositionType(0L)).toChar()
      val offset1 = -267573729 - MotionEvent.axisFromString("")
      val decoded1 = arrayOfNulls<Any>(1)
      // The closing fragment decodes a single encoded char, while the prefix call passes no
      // encoded chars.
      decodeStream(charArrayOf(), charArrayOf('\u3e65'), seed1, offset1, charArrayOf(), decoded1)
      return builder.append((decoded1[0] as String).intern()).toString()
    }

    private companion object {
      private val NAME_BYTES = byteArrayOf()
      /**
       * These four constants are each xored with STREAM_MASK when the output char is formed at
       * 849.
       */
      private const val STREAM_KEY = 4970463725918451325L
      private const val STREAM_OFFSET = -541761548
      private const val STREAM_SEED = '\u767d'
      private const val STREAM_MASK = 0x44faa26c9055767dL

      // Decodes each char against a key that is updated from a mutable table as it goes.
      private fun decodeStream(
        keySource: CharArray,
        encoded: CharArray,
        seed: Char,
        offset: Int,
        tableSource: CharArray,
        out: Array<Any?>,
      ) {
        val state = StreamState()
        // The key and table are copied first, so the seed and offset changes, and the per-char
        // rewrites, only ever touch these local copies.
        val keyLength = keySource.size
        val keyChars = CharArray(keyLength)
        val tableLength = tableSource.size
        val tableChars = CharArray(tableLength)
        System.arraycopy(keySource, 0, keyChars, 0, keyLength)
        System.arraycopy(tableSource, 0, tableChars, 0, tableLength)
        keyChars[0] = (keyChars[0].code xor seed.code).toChar()
        // offset.toChar() keeps only the low 16 bits of the Int, so an offset of 65537 adds 1 to
        // tableChars[2].
        tableChars[2] = (tableChars[2].code + offset.toChar().code).toChar()
        val length = encoded.size
        val result = CharArray(length)
        state.index = 0
        while (state.index < length) {
          // The column and row for each char come from reflective calls on state and are used to
          // index tableChars and keyChars.
          val column = try {
            val args = arrayOf<Any?>(state)
            var method = MethodLookup.cachedMethod(-616750766)
            if (method == null) {
              method = MethodLookup.loadMethod(
                View.MeasureSpec.makeMeasureSpec(0, 0) + 362,
                6 - TextUtils.indexOf("", "", 0),
                (48927 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar(),
                1699824844,
                false,
                methodName(0.toByte(), 0.toByte(), 0),
                arrayOf(Any::class.java),
              )
            }
            (method as Method).invoke(null, *args) as Int
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          val row = try {
            val args = arrayOf<Any?>(state)
            var method = MethodLookup.cachedMethod(-2127209001)
            if (method == null) {
              val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
              method = MethodLookup.loadMethod(
                59 - TextUtils.indexOf("", '0'),
                6 - (ViewConfiguration.getLongPressTimeout() shr 16),
                (43250 - zoomControlsTimeout.compareTo(0L)).toChar(),
                1062811721,
                false,
                "",
                arrayOf(Any::class.java),
              )
            }
            (method as Method).invoke(null, *args) as Int
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          // The key char is chosen by index % 4, so only the first four key entries feed mixedKey.
          // Multiplying by 32718 spreads the value before it is passed on.
          val mixedKey = keyChars[state.index % 4].code * 32718
          val tableChar = tableChars[column]
          // This call returns nothing that is used here. Its only effect visible in this method is
          // on state, which supplies state.nextKey at 848.
          try {
            val args = arrayOfNulls<Any>(3)
            args[2] = tableChar.code
            args[1] = mixedKey
            args[0] = state
            var method = MethodLookup.cachedMethod(1900689338)
            if (method == null) {
              val elapsedCpuTime = Process.getElapsedCpuTime()
              method = MethodLookup.loadMethod(
                374 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                7 - elapsedCpuTime.compareTo(0L),
                (ImageFormat.getBitsPerPixel(0) + 58977).toChar(),
                -819572188,
                false,
                methodName(14.toByte(), 0.toByte(), 0),
                arrayOf(Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType),
              )
            }
            (method as Method).invoke(null, *args)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          val rowKey = keyChars[row].code * 32718
          val rowTableChar = tableChars[column]
          val updated = try {
            val args = arrayOfNulls<Any>(2)
            args[1] = rowTableChar.code
            args[0] = rowKey
            var method = MethodLookup.cachedMethod(622277679)
            if (method == null) {
              val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
              method = MethodLookup.loadMethod(
                TextUtils.getTrimmedLength("") + 448,
                7 - elapsedRealtimeNanos.compareTo(0L),
                (59491 - Color.green(0)).toChar(),
                -1686416975,
                false,
                methodName(13.toByte(), 0.toByte(), 0),
                arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType),
              )
            }
            (method as Method).invoke(null, *args) as Char
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          // The table char at row is replaced and the key char at row takes state.nextKey, so
          // later chars decode against a key and table that have changed.
          tableChars[row] = updated
          keyChars[row] = state.nextKey
          // The encoded char is xored with the updated key char and then with a fixed value built
          // from the constants. The final toInt().toChar() keeps only the low 16 bits, so only
          // those bits of the constants matter.
          result[state.index] = ((encoded[state.index].code xor keyChars[row].code).toLong()
            xor (STREAM_KEY xor STREAM_MASK)
            xor (STREAM_OFFSET.toLong() xor STREAM_MASK).toInt().toLong()
            xor (STREAM_SEED.code.toLong() xor STREAM_MASK).toInt().toChar().code.toLong()).toInt().toChar()
          // This is the only decoder loop here that advances its own index, so it does not rely on
          // a reflective call to end.
          state.index++
        }
        out[0] = String(result)
      }

      // Builds the name of a reflectively loaded method from the name bytes.
      private fun methodName(seed: Byte, count: Byte, start: Int): String {
        // index is incremented before each byte is stored. Every call in this class passes count
        // 0, so the name is the single byte 122 - seed * 4 and NAME_BYTES is not read.
        var value = 122 - seed * 4
        val last = count * 4
        var index = 3 - start * 2
        val source = NAME_BYTES
        val bytes = ByteArray(last + 1)
        var position = 0
        while (true) {
          index++
          bytes[position] = value.toByte()
          if (position == last) {
            return String(bytes, Charsets.ISO_8859_1)
          }
          value += -source[index]
          position++
        }
      }
    }
  }

  /**
   * These are the public entry points. Each call creates a new directions object, and none of them
   * are cached or shared.
   */
  public companion object {
    /**
     * This action has no arguments, so it only needs an ActionOnlyNavDirections with its id.
     */
    public fun actionGlobalBancaTNCFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_bancaTNCFragment)

    /**
     * The defaults repeat those of the data class. A caller passing only payeeName gets no amount
     * or title, with both flags false.
     */
    public fun actionGlobalAmountCommentFragment(
      payeeName: String,
      amount: String? = null,
      isAmountEditable: Boolean = false,
      title: String? = null,
      isDecimalInputEnabled: Boolean = false,
    ): NavDirections = ActionGlobalAmountCommentFragment(payeeName, amount, isAmountEditable,
        title, isDecimalInputEnabled)

    public fun actionGlobalDatePickerFragment(dateOption: DateOption): NavDirections =
        ActionGlobalDatePickerFragment(dateOption)

    public fun actionGlobalPinFragment(pinModel: PINModel): NavDirections =
        ActionGlobalPinFragment(pinModel)

    /**
     * When called with no argument, this produces directions whose arguments Bundle stores a null
     * date option under the decoded key.
     */
    public fun actionGlobalSingleDatePickerFragment(dateOption: DateOption? = null): NavDirections =
        ActionGlobalSingleDatePickerFragment(dateOption)
  }
}
