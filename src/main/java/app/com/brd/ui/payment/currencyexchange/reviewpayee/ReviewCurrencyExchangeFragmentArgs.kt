/*
 * Carries a CurrencyExchangeModel as the single required navigation argument of the review screen,
 * writing it into a Bundle or SavedStateHandle and reading it back from either. Writers pick
 * Parcelable or Serializable storage from the model's class, and readers check that the key is
 * present, that the class supports one of those forms and that the stored value is not null,
 * throwing a distinct exception for each failure. Keys and messages are built at runtime by two
 * private decoders in the companion object. Both decoders transform a character table through
 * helper methods that MethodLookup finds and caches by numeric id, then rearrange the result.
 */
package app.com.brd.ui.payment.currencyexchange.reviewpayee

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.com.brd.ui.payment.currencyexchange.model.CurrencyExchangeModel
import app.reflect.IntHolder2
import reflect.MethodLookup
import app.reflect.ParsedFields
import java.io.Serializable
import java.lang.reflect.Method

/**
 * As a data class, equality and hashCode depend only on exchangeModel, so two args objects
 * wrapping equal models compare equal.
 */
data class ReviewCurrencyExchangeFragmentArgs(
  val exchangeModel: CurrencyExchangeModel
) : NavArgs {
  /**
   * The casts are guarded by the isAssignableFrom checks, and the suppression only silences the
   * compiler's warning about them. The Parcelable test comes first, so a model class implementing
   * both interfaces is always written with putParcelable.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(CurrencyExchangeModel::class.java)) {
      result.putParcelable(decodeString(intArrayOf(), byteArrayOf(1, 1, 1, 1, 1, 1, 1, 0, 0, 0, 1, 1, 1), false),
          this.exchangeModel as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(CurrencyExchangeModel::class.java)) {
      result.putSerializable(decodeString(intArrayOf(), byteArrayOf(1, 1, 1, 1, 1, 1, 1, 0, 0, 0, 1, 1, 1), false),
          this.exchangeModel as Serializable)
    } else {
      // Reached when the model class implements neither Parcelable nor Serializable, so nothing is
      // written and the caller gets no Bundle.
      throw UnsupportedOperationException(CurrencyExchangeModel::class.java.name +
          decodeString(intArrayOf(), byteArrayOf(), false))
    }
    return result
  }

  /**
   * Uses the same branch order as toBundle, but set accepts any value, so the branch only decides
   * which cast is applied before storing.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(CurrencyExchangeModel::class.java)) {
      result.set(decodeString(intArrayOf(), byteArrayOf(1, 1, 1, 1, 1, 1, 1, 0, 0, 0, 1, 1, 1), false),
          this.exchangeModel as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(CurrencyExchangeModel::class.java)) {
      result.set(decodeString(intArrayOf(), byteArrayOf(1, 1, 1, 1, 1, 1, 1, 0, 0, 0, 1, 1, 1), false),
          this.exchangeModel as Serializable)
    } else {
      throw UnsupportedOperationException(CurrencyExchangeModel::class.java.name +
          decodeString(intArrayOf(), byteArrayOf(), false))
    }
    return result
  }

  /**
   * The model's own toString sits between two decoded pieces of text, so the output changes
   * whenever CurrencyExchangeModel's formatting does.
   */
  override fun toString(): String {
    return (decodeString(intArrayOf(), null, true)
        + exchangeModel
        + decodeString(intArrayOf(), null, true))
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ReviewCurrencyExchangeFragmentArgs {
      // Setting the class loader before get lets the Bundle find the app's model class when it
      // unparcels the stored value.
      bundle.setClassLoader(ReviewCurrencyExchangeFragmentArgs::class.java.classLoader)
      // Declared without a value: every path below either assigns it or throws, and after the null
      // check Kotlin treats it as non-null for the constructor call.
      val __exchangeModel : CurrencyExchangeModel?
      if (bundle.containsKey(decodePairs(charArrayOf(), 14 - SystemClock.uptimeMillis().compareTo(0L),
              (110 - CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0)).toByte()))) {
        if (Parcelable::class.java.isAssignableFrom(CurrencyExchangeModel::class.java) ||
            Serializable::class.java.isAssignableFrom(CurrencyExchangeModel::class.java)) {
          // bundle.get returns Any?, and casting to the nullable type lets a stored null reach the
          // explicit null check. A value of some other type would fail here with
          // ClassCastException.
          __exchangeModel = bundle.get(decodePairs(charArrayOf(), (ViewConfiguration.getEdgeSlop() shr 16) + 13,
              (TextUtils.indexOf("", "") + 110).toByte())) as CurrencyExchangeModel?
        } else {
          throw UnsupportedOperationException(CurrencyExchangeModel::class.java.name +
              decodePairs(charArrayOf(), KeyEvent.getModifierMetaStateMask().toByte() + 63,
                  (KeyEvent.normalizeMetaState(0) + 41).toByte()))
        }
        // A key that is present with a null value gets its own IllegalArgumentException, separate
        // from the missing-key case in the else branch.
        if (__exchangeModel == null) {
          throw IllegalArgumentException(decodePairs(charArrayOf(), 75 - TextUtils.getOffsetBefore("", 0),
              (23 - TextUtils.getCapsMode("", 0, 0)).toByte()))
        }
      } else {
        throw IllegalArgumentException(decodePairs(charArrayOf(), (ViewConfiguration.getScrollDefaultDelay() shr 16) + 86,
            (ImageFormat.getBitsPerPixel(0) + 78).toByte()))
      }
      return ReviewCurrencyExchangeFragmentArgs(__exchangeModel)
    }

    /**
     * Applies the same three checks as fromBundle. No class-loader step is taken here, because the
     * value is read from the handle with get rather than unparcelled from a Bundle.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        ReviewCurrencyExchangeFragmentArgs {
      val __exchangeModel : CurrencyExchangeModel?
      if (savedStateHandle.contains(decodePairs(charArrayOf(), 13 - TextUtils.getCapsMode("", 0, 0),
              (109 - TextUtils.lastIndexOf("", '0', 0)).toByte()))) {
        if (Parcelable::class.java.isAssignableFrom(CurrencyExchangeModel::class.java) ||
            Serializable::class.java.isAssignableFrom(CurrencyExchangeModel::class.java)) {
          __exchangeModel = savedStateHandle.get<CurrencyExchangeModel?>(decodePairs(charArrayOf(),
              13 - Gravity.getAbsoluteGravity(0, 0),
              (ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 110).toByte()))
        } else {
          throw UnsupportedOperationException(CurrencyExchangeModel::class.java.name +
              decodePairs(charArrayOf(), 62 - Color.blue(0),
                  ((ViewConfiguration.getScrollBarSize() shr 8) + 41).toByte()))
        }
        if (__exchangeModel == null) {
          throw IllegalArgumentException(decodePairs(charArrayOf(),
              ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 74,
              ((ViewConfiguration.getJumpTapTimeout() shr 16) + 52).toByte()))
        }
      } else {
        throw IllegalArgumentException(decodePairs(charArrayOf(),
            SystemClock.currentThreadTimeMillis().compareTo(-1L) + 85,
            (Gravity.getAbsoluteGravity(0, 0) + 77).toByte()))
      }
      return ReviewCurrencyExchangeFragmentArgs(__exchangeModel)
    }

    /**
     * Every decodeString call decodes the whole of this table and then slices it by the offset and
     * length in its config array.
     */
    private val charTable: CharArray = charArrayOf()

    /**
     * The bytes methodName reads from when it builds helper names for decodeString; index 1 also
     * feeds the seed arguments.
     */
    private val nameBytes: ByteArray = byteArrayOf()

    /**
     * The square character grid for decodePairs. Lookups index it as row * gridSize + column, so
     * it needs at least gridSize * gridSize entries.
     */
    private val pairTable: CharArray = charArrayOf()

    /**
     * Passed through the same one-argument helper as the pairTable entries; the resulting char
     * code is the grid's side length.
     */
    private val seedChar: Char = '\u0cf0'

    private val pairNameBytes: ByteArray = byteArrayOf()

    /**
     * Only the low two bits are used, as the first argument to pairMethodName: 29 and 3 gives 1.
     */
    private const val pairSeed: Int = 29

    // Decodes a string from the character table: per-char transform, optional chaining with a mask,
    // rotation, reversal and a final shift, using helpers resolved by reflection.
    private fun decodeString(config: IntArray, mask: ByteArray?, isReverse: Boolean): String {
      // The loop position lives in an object rather than a local var because a reflected helper
      // advances it in the mask loop.
      val state = IntHolder2()
      // The config layout is [0] start offset into the decoded table, [1] output length, [2] a
      // shift subtracted from each char, [3] a left-rotation amount. The shift and rotation steps
      // run only when their values are above zero.
      val offset = config[0]
      val length = config[1]
      val shift = config[2]
      val rotation = config[3]
      var table = charTable
      val decodedTable = CharArray(table.size)
      // The whole table is decoded on every call, one char at a time, before any slicing happens.
      for (i in table.indices) {
        decodedTable[i] = try {
          val args = arrayOf<Any?>(table[i].code)
          var method = MethodLookup.getCached(848394456)
          // getCached returns null until a helper is available. In that case resolve is given
          // numeric arguments, a name from methodName and the parameter types.
          if (method == null) {
            val seed = (nameBytes[1] + 1).toByte()
            method = MethodLookup.resolve(78 - Gravity.getAbsoluteGravity(0, 0), 6 - Drawable.resolveOpacity(0, 0),
                (10756 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar(), -1929568954, false,
                methodName(seed, seed.toShort(), seed), arrayOf<Class<*>>(Int::class.java))
          }
          (method as Method).invoke(null, *args) as Char
        } catch (e: Throwable) {
          // Method.invoke wraps any exception the helper throws in InvocationTargetException, and
          // rethrowing the cause surfaces the helper's own exception.
          throw e.cause ?: e
        }
      }
      table = decodedTable

      var chars = CharArray(length)
      // offset + length must not exceed the table size, or arraycopy throws
      // IndexOutOfBoundsException.
      System.arraycopy(table, offset, chars, 0, length)
      // With a mask, each char is decoded from itself and the previously decoded char. Mask value
      // 1 selects one helper and any other value selects another, and the mask must be at least
      // length long.
      if (mask != null) {
        val decoded = CharArray(length)
        state.index = 0
        var previous = '\u0000'
        while (state.index < length) {
          if (mask[state.index] == 1.toByte()) {
            val position = state.index
            val current = chars[state.index]
            decoded[position] = try {
              val args = arrayOf<Any?>(current.code, previous.code)
              var method = MethodLookup.getCached(-712647920)
              if (method == null) {
                val seed = (nameBytes[1] + 1).toByte()
                method = MethodLookup.resolve(484 - (android.os.Process.myPid() shr 22),
                    (ViewConfiguration.getWindowTouchSlop() shr 8) + 6, (TextUtils.indexOf("", "") + 33512).toChar(),
                    1810480782, false, methodName(seed, seed.toShort(), (seed + 2).toByte()),
                    arrayOf<Class<*>>(Int::class.java, Int::class.java))
              }
              (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
          } else {
            val position = state.index
            val current = chars[state.index]
            decoded[position] = try {
              val args = arrayOf<Any?>(current.code, previous.code)
              var method = MethodLookup.getCached(2099920266)
              if (method == null) {
                method = MethodLookup.resolve(72 - Color.alpha(0), 7 - SystemClock.uptimeMillis().compareTo(0L),
                    (18001 - View.MeasureSpec.getSize(0)).toChar(), -1018800108, false, "",
                    arrayOf<Class<*>>(Int::class.java, Int::class.java))
              }
              (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
          }
          // previous comes from the decoded output, so a change at one position changes the result
          // of every later position in the chain.
          previous = decoded[state.index]
          // Advances the position held in the state object.
          try {
            // The loop has no increment of its own, so this call must move state.index forward or
            // the loop never ends.
            val args = arrayOf<Any?>(state, state)
            var method = MethodLookup.getCached(541561906)
            if (method == null) {
              val base = nameBytes[1]
              val seed = (base + 1).toByte()
              method = MethodLookup.resolve(460 - ExpandableListView.getPackedPositionType(0L),
                  ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 5,
                  (SystemClock.currentThreadTimeMillis().compareTo(-1L) + 54378).toChar(), -1641287252, false,
                  methodName(seed, seed.toShort(), (-base).toByte()),
                  arrayOf<Class<*>>(Any::class.java, Any::class.java))
            }
            (method as Method).invoke(null, *args)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        }
        chars = decoded
      }
      // Rotates left by the rotation amount. For example, length 5 with rotation 2 puts copy[2..5)
      // at the front and copy[0..2) at the end, so "abcde" becomes "cdeab". The rotation must not
      // exceed length.
      if (rotation > 0) {
        val copy = CharArray(length)
        System.arraycopy(chars, 0, copy, 0, length)
        val split = length - rotation
        System.arraycopy(copy, 0, chars, split, rotation)
        System.arraycopy(copy, rotation, chars, 0, split)
      }
      // Reverses the chars, so "cdeab" becomes "baedc". This runs after the rotation, and the
      // order of the two steps matters.
      if (isReverse) {
        val reversed = CharArray(length)
        state.index = 0
        while (state.index < length) {
          reversed[state.index] = chars[length - state.index - 1]
          state.index++
        }
        chars = reversed
      }
      if (shift > 0) {
        state.index = 0
        while (state.index < length) {
          chars[state.index] = (chars[state.index].code - config[2]).toChar()
          state.index++
        }
      }
      // Interning returns the canonical instance, so repeated decodes of equal text share one
      // String object.
      return String(chars).intern()
    }

    // Decodes a string two characters at a time against a square character grid, then applies an XOR mask.
    private fun decodePairs(source: CharArray, length: Int, key: Byte): String {
      // Rows and columns are read from this object below without being assigned in this method
      // first, so they are filled through the state passed to the column helper.
      val state = ParsedFields()
      var table = pairTable
      val decodedTable = CharArray(table.size)
      for (i in table.indices) {
        decodedTable[i] = try {
          val args = arrayOf<Any?>(table[i].code)
          var method = MethodLookup.getCached(1367257159)
          if (method == null) {
            val first = (pairSeed and 3).toByte()
            val count = pairNameBytes[2]
            method = MethodLookup.resolve((android.os.Process.myPid() shr 22) + 320, TextUtils.indexOf("", '0', 0) + 7,
                (3212 - android.os.Process.getGidForName("")).toChar(), -283978279, false,
                pairMethodName(first.toInt(), count.toShort(), count.toInt()), arrayOf<Class<*>>(Int::class.java))
          }
          (method as Method).invoke(null, *args) as Char
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
      }
      table = decodedTable

      // Uses the same cached helper id as the table pass, applied to seedChar. The resulting code
      // is the grid's side length for every index calculation.
      val gridSize = try {
        val args = arrayOf<Any?>(seedChar.code)
        var method = MethodLookup.getCached(1367257159)
        if (method == null) {
          val first = (pairSeed and 3).toByte()
          val count = pairNameBytes[2]
          method = MethodLookup.resolve(320 - View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.getSize(0) + 6,
              (TypedValue.complexToFloat(0).compareTo(0.0f) + 3213).toChar(), -283978279, false,
              pairMethodName(first.toInt(), count.toShort(), count.toInt()), arrayOf<Class<*>>(Int::class.java))
        }
        (method as Method).invoke(null, *args) as Char
      } catch (e: Throwable) {
        throw e.cause ?: e
      }

      val decoded = CharArray(length)
      val pairedLength: Int
      // With an odd length, the last char is decoded alone by subtracting the key. For example,
      // length 7 gives pairedLength 6 and decoded[6] = source[6] - key. source must hold at least
      // length chars.
      if (length % 2 != 0) {
        pairedLength = length - 1
        decoded[pairedLength] = (source[pairedLength].code - key).toChar()
      } else {
        pairedLength = length
      }
      if (pairedLength > 1) {
        state.index = 0
        // Walks non-overlapping pairs (0,1), (2,3) and so on, which is why state.index advances by
        // 2.
        while (state.index < pairedLength) {
          state.firstChar = source[state.index]
          state.secondChar = source[state.index + 1]
          // Two identical chars skip the grid entirely, and each is decoded by subtracting the
          // key.
          if (state.firstChar == state.secondChar) {
            decoded[state.index] = (state.firstChar.code - key).toChar()
            decoded[state.index + 1] = (state.secondChar.code - key).toChar()
          } else {
            val column = try {
              val args = arrayOf<Any?>(state, state, gridSize.code, state, state, gridSize.code, state, state,
                  gridSize.code, state, state, gridSize.code, state)
              var method = MethodLookup.getCached(-171403031)
              if (method == null) {
                val count = pairNameBytes[2]
                method = MethodLookup.resolve(111 - TextUtils.indexOf("", '0', 0, 0),
                    ExpandableListView.getPackedPositionChild(0L) + 7,
                    (SystemClock.elapsedRealtimeNanos().compareTo(0L) - 1).toChar(), 1269103991, false,
                    pairMethodName(3, count.toShort(), count.toInt()),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                        Any::class.java, Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                        Any::class.java, Any::class.java, Int::class.java, Any::class.java))
              }
              (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
            // Same-column case: the first index comes from a second helper, while the second index
            // is computed directly from secondRow and secondColumn.
            if (column == state.secondColumn) {
              val firstIndex = try {
                val args = arrayOf<Any?>(state, state, gridSize.code, gridSize.code, state, state, gridSize.code,
                    gridSize.code, state, gridSize.code, state)
                var method = MethodLookup.getCached(-269196218)
                if (method == null) {
                  val count = pairNameBytes[2]
                  method = MethodLookup.resolve(302 - (ViewConfiguration.getLongPressTimeout() shr 16),
                      ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 7,
                      (View.MeasureSpec.getSize(0) + 17106).toChar(), 1368916440, false,
                      pairMethodName(count.toInt(), count.toShort(), count.toInt()),
                      arrayOf<Class<*>>(Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                          Any::class.java, Any::class.java, Int::class.java, Int::class.java, Any::class.java,
                          Int::class.java, Any::class.java))
                }
                (method as Method).invoke(null, *args) as Int
              } catch (e: Throwable) {
                throw e.cause ?: e
              }
              val secondIndex = state.secondRow * gridSize.code + state.secondColumn
              decoded[state.index] = table[firstIndex]
              decoded[state.index + 1] = table[secondIndex]
            } else if (state.firstRow == state.secondRow) {
              // Same-row case: both columns move one step left and wrap around. With gridSize 5,
              // column 0 becomes (0 + 5 - 1) % 5 = 4 and column 3 becomes 2.
              state.firstColumn = (state.firstColumn + gridSize.code - 1) % gridSize.code
              state.secondColumn = (state.secondColumn + gridSize.code - 1) % gridSize.code
              val firstIndex = state.firstRow * gridSize.code + state.firstColumn
              val secondIndex = state.secondRow * gridSize.code + state.secondColumn
              decoded[state.index] = table[firstIndex]
              decoded[state.index + 1] = table[secondIndex]
            } else {
              // Otherwise each char keeps its own row and takes the other's column, so (1,4) and
              // (3,0) become (1,0) and (3,4).
              val firstIndex = state.firstRow * gridSize.code + state.secondColumn
              val secondIndex = state.secondRow * gridSize.code + state.firstColumn
              decoded[state.index] = table[firstIndex]
              decoded[state.index + 1] = table[secondIndex]
            }
          }
          state.index += 2
        }
      }
      // The XOR applies to every position, including the odd tail and identical pairs. XOR with
      // one constant is its own inverse.
      for (i in 0 until length) {
        decoded[i] = (decoded[i].code xor 0x359a).toChar()
      }
      return String(decoded).intern()
    }

    // Builds a reflective method name from the name bytes.
    private fun methodName(first: Byte, count: Short, seed: Byte): String {
      val source = nameBytes
      // Builds a running sum: the first byte is 106 - seed * 2, and each later byte adds the next
      // nameBytes entry, starting at index first * 3 + 4. The output holds 1 - count * 3 bytes.
      // For example, count -1 gives four bytes, index 0 to 3. A positive count makes the array
      // size negative and throws NegativeArraySizeException.
      var position = first * 3 + 4
      val size = count * 3
      var value = 106 - seed * 2
      val result = ByteArray(1 - size)
      val last = 0 - size
      var index = 0
      while (true) {
        // toByte keeps the low 8 bits of the running sum, and ISO_8859_1 maps each byte to exactly
        // one char.
        result[index] = value.toByte()
        if (index == last) {
          return String(result, Charsets.ISO_8859_1)
        }
        val next = source[position]
        index++
        position++
        value += next
      }
    }

    // Builds a reflective method name from the pair name bytes.
    private fun pairMethodName(first: Int, count: Short, seed: Int): String {
      // position is incremented before each read, so the first byte added is pairNameBytes[4 -
      // seed * 3], and value starts at 120 - first. The output holds 1 - count * 2 bytes. For
      // example, count -2 gives five bytes, index 0 to 4.
      var position = 3 - seed * 3
      var value = 120 - first
      val size = count * 2
      val source = pairNameBytes
      val result = ByteArray(1 - size)
      val last = 0 - size
      var index = 0
      while (true) {
        result[index] = value.toByte()
        val next = index + 1
        if (index == last) {
          return String(result, Charsets.ISO_8859_1)
        }
        position++
        value += source[position]
        index = next
      }
    }
  }
}
