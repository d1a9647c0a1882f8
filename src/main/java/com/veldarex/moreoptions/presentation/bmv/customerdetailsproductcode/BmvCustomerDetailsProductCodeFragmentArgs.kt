/*
 * Carries one BmvConsumerProductModel navigation argument and converts it to and from a Bundle or
 * a SavedStateHandle. The write paths pick Parcelable or Serializable storage by checking the
 * model's class at runtime, and throw UnsupportedOperationException when it is neither. The read
 * paths check that the key is present, that the class is storable and that the value is not null,
 * and throw an exception if any check fails. Keys and messages are built at runtime by
 * decodeString and decodeKeys, which run methods fetched through MethodLookup and share the
 * companion's charTable, keyBytes and seedLong.
 */
package com.veldarex.moreoptions.presentation.bmv.customerdetailsproductcode

import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.reflect.IndexHolder
import app.reflect.MethodLookup
import app.reflect.PairHolder
import com.veldarex.bmvbase.data.models.BmvConsumerProductModel
import java.io.Serializable
import java.lang.reflect.Method

/**
 * Immutable holder for the single required argument; as a data class it gets equals and copy from
 * the constructor property.
 */
data class BmvCustomerDetailsProductCodeFragmentArgs(val bmvConsumerProductModel: BmvConsumerProductModel) : NavArgs {

  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a model class that implements both interfaces is stored with
    // putParcelable.
    if (Parcelable::class.java.isAssignableFrom(BmvConsumerProductModel::class.java)) {
      result.putParcelable(decodeString(intArrayOf(), null, true), this.bmvConsumerProductModel as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(BmvConsumerProductModel::class.java)) {
      result.putSerializable(decodeString(intArrayOf(), null, true), this.bmvConsumerProductModel as Serializable)
    } else {
      // The message is the model's class name followed by a decoded suffix.
      throw UnsupportedOperationException("${BmvConsumerProductModel::class.java.getName()}${decodeString(intArrayOf(), byteArrayOf(), true)}")
    }
    return result
  }

  /**
   * Uses the same type order and the same decodeString call for the key as toBundle, but stores
   * the value with set.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(BmvConsumerProductModel::class.java)) {
      result.set(decodeString(intArrayOf(), null, true), this.bmvConsumerProductModel as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(BmvConsumerProductModel::class.java)) {
      result.set(decodeString(intArrayOf(), null, true), this.bmvConsumerProductModel as Serializable)
    } else {
      throw UnsupportedOperationException("${BmvConsumerProductModel::class.java.getName()}${decodeString(intArrayOf(), byteArrayOf(), true)}")
    }
    return result
  }

  override fun toString(): String {
    // Concatenates a decoded prefix, the model's own toString and a decoded suffix; the one-byte
    // mask sends the suffix through the masked branch of decodeString.
    return decodeString(intArrayOf(), byteArrayOf(), false) + bmvConsumerProductModel + decodeString(intArrayOf(), byteArrayOf(1), true)
  }

  companion object {

    private val keyBytes = byteArrayOf()
    private var charTable = charArrayOf()
    /**
     * Only used in decodeKeys, where it is XORed with a constant to form the value applied to
     * every decoded Long.
     */
    private val seedLong = 5563564709710716933L

    @JvmStatic
    fun fromBundle(bundle: Bundle): BmvCustomerDetailsProductCodeFragmentArgs {
      // Sets the class loader before any read so the model's class can be found when the value is
      // unparceled.
      bundle.setClassLoader(BmvCustomerDetailsProductCodeFragmentArgs::class.java.classLoader)
      // The key is decoded again at each lookup and is not stored; an absent key ends in the
      // IllegalArgumentException at the bottom.
      if (bundle.containsKey(decodeKeys(28201 + (ViewConfiguration.getTapTimeout() shr 16), charArrayOf()))) {
        if (Parcelable::class.java.isAssignableFrom(BmvConsumerProductModel::class.java) || Serializable::class.java.isAssignableFrom(BmvConsumerProductModel::class.java)) {
          // A null value throws IllegalArgumentException; a value of another type fails the cast
          // with ClassCastException.
          val bmvConsumerProductModel = bundle.get(decodeKeys(28201 - (Color.red(0)), charArrayOf())) as BmvConsumerProductModel?
              ?: throw java.lang.IllegalArgumentException(decodeKeys((KeyEvent.getMaxKeyCode() shr 16) + 50821, charArrayOf()))
          return BmvCustomerDetailsProductCodeFragmentArgs(bmvConsumerProductModel)
        } else {
          throw UnsupportedOperationException("${BmvConsumerProductModel::class.java.getName()}${decodeKeys(40357 - (ViewConfiguration.getScrollBarSize() shr 8), charArrayOf())}")
        }
      } else {
        throw java.lang.IllegalArgumentException(decodeKeys(TextUtils.indexOf("", "", 0, 0) + 43717, charArrayOf()))
      }
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BmvCustomerDetailsProductCodeFragmentArgs {
      // Follows the same three outcomes as fromBundle: missing key, unsupported class or null
      // value each throw.
      if (savedStateHandle.contains(decodeKeys(TextUtils.getOffsetBefore("", 0) + 28201, charArrayOf()))) {
        if (Parcelable::class.java.isAssignableFrom(BmvConsumerProductModel::class.java) || Serializable::class.java.isAssignableFrom(BmvConsumerProductModel::class.java)) {
          val bmvConsumerProductModel = savedStateHandle.get<BmvConsumerProductModel?>(decodeKeys((KeyEvent.getMaxKeyCode() shr 16) + 28201, charArrayOf()))
              ?: throw java.lang.IllegalArgumentException(decodeKeys((ViewConfiguration.getWindowTouchSlop() shr 8) + 53401, charArrayOf()))
          return BmvCustomerDetailsProductCodeFragmentArgs(bmvConsumerProductModel)
        } else {
          throw UnsupportedOperationException("${BmvConsumerProductModel::class.java.getName()}${decodeKeys(40357 - (ViewConfiguration.getWindowTouchSlop() shr 8), charArrayOf())}")
        }
      } else {
        throw java.lang.IllegalArgumentException(decodeKeys(43716 - ExpandableListView.getPackedPositionChild(0L), charArrayOf()))
      }
    }

    // Decodes an obfuscated string from the shared char table; spec holds start, length, shift and rotation.
    private fun decodeString(spec: IntArray, mask: ByteArray?, reverse: Boolean): String {
      try {
        val state = IndexHolder()
        val start = spec[0]
        val length = spec[1]
        val shift = spec[2]
        val rotation = spec[3]
        var table = charTable
        val mapped = CharArray(table.size)
        var position = 0
        // Each char of charTable is mapped by a one-int method into a local copy; charTable itself
        // is never written.
        while (position < table.size) {
          // When getCached returns null, the method is built by MethodLookup.resolve from the id,
          // the numeric arguments and a name from methodName.
          val method = MethodLookup.getCached(848394456) ?: run {
            val first: Byte = 2
            val second = (first - 3).toByte()
            MethodLookup.resolve(
                ExpandableListView.getPackedPositionChild(0L) + 79,
                6 - Color.red(0),
                (10756 - KeyEvent.keyCodeFromString("")).toChar(),
                -1929568954, false, methodName(first, second.toShort(), (second + 1).toByte()),
                arrayOf<Class<*>>(Int::class.java))
          }
          mapped[position] = (method as Method).invoke(null, table[position].code) as Char
          position++
        }
        table = mapped

        var chars = CharArray(length)
        // Needs start + length to be at most the table size, or arraycopy throws
        // IndexOutOfBoundsException.
        System.arraycopy(table, start, chars, 0, length)

        if (mask != null) {
          val masked = CharArray(length)
          state.index = 0
          var previous = '\u0000'
          while (state.index < length) {
            val current = state.index
            val value = chars[state.index]
            // A mask byte of 1 selects one resolved method and any other byte selects the other;
            // mask must be at least length long.
            if (mask[state.index].toInt() == 1) {
              val method = MethodLookup.getCached(-712647920) ?: run {
                val offset = 483 - TextUtils.indexOf("", '0', 0, 0)
                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                val count = 7 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
                val key = (TextUtils.indexOf("", "") + 33512).toChar()
                val first: Byte = 0
                val second = (first - 1).toByte()
                MethodLookup.resolve(offset, count, key, 1810480782, false,
                    methodName(first, second.toShort(), (second + 1).toByte()),
                    arrayOf<Class<*>>(Int::class.java, Int::class.java))
              }
              masked[current] = (method as Method).invoke(null, value.code, previous.code) as Char
            } else {
              val method = MethodLookup.getCached(2099920266)
                  ?: MethodLookup.resolve(
                      TextUtils.indexOf("", '0', 0, 0) + 73,
                      5 - android.os.Process.getGidForName(""),
                      (18001 - TextUtils.indexOf("", "", 0)).toChar(),
                      -1018800108, false, "",
                      arrayOf<Class<*>>(Int::class.java, Int::class.java))
              masked[current] = (method as Method).invoke(null, value.code, previous.code) as Char
            }
            // The chain uses the output char, not the input char, as the next previous value.
            previous = masked[state.index]
            // Advances state.index
            val step = MethodLookup.getCached(541561906) ?: run {
              val offset = 460 - (ViewConfiguration.getLongPressTimeout() shr 16)
              val count = (ViewConfiguration.getJumpTapTimeout() shr 16) + 6
              val key = (54378 - TextUtils.lastIndexOf("", '0', 0)).toChar()
              val first: Byte = 1
              val second = (-first).toByte()
              MethodLookup.resolve(offset, count, key, -1641287252, false,
                  methodName(first, second.toShort(), (second + 1).toByte()),
                  arrayOf<Class<*>>(Any::class.java, Any::class.java))
            }
            (step as Method).invoke(null, state, state)
          }
          chars = masked
        }

        // Moves the first rotation chars to the end, e.g. "abcde" with rotation 2 gives split 3
        // and "cdeab"; rotation above length makes split negative and arraycopy throws.
        if (rotation > 0) {
          val copy = CharArray(length)
          System.arraycopy(chars, 0, copy, 0, length)
          val split = length - rotation
          System.arraycopy(copy, 0, chars, split, rotation)
          System.arraycopy(copy, rotation, chars, 0, split)
        }

        // Reverses in place of the old array, e.g. "cdeab" becomes "baedc".
        if (reverse) {
          val reversed = CharArray(length)
          state.index = 0
          while (state.index < length) {
            reversed[state.index] = chars[length - state.index - 1]
            state.index = state.index + 1
          }
          chars = reversed
        }

        // Subtracts the shift from every char code, e.g. 'd' (100) with shift 3 becomes 'a' (97).
        if (shift > 0) {
          state.index = 0
          while (state.index < length) {
            chars[state.index] = chars[state.index] - spec[2]
            state.index = state.index + 1
          }
        }
        return String(chars)
      } catch (e: Throwable) {
        // Method.invoke wraps thrown errors in InvocationTargetException; rethrowing the cause
        // surfaces the real exception.
        throw e.cause ?: e
      }
    }

    // Builds a reflective method name from keyBytes.
    private fun methodName(first: Byte, second: Short, third: Byte): String {
      // Output has third * 2 + 1 bytes; every call in this class passes third = 0, so one byte is
      // written and the loop returns before reading keyBytes.
      val last = third * 2
      val source = keyBytes
      // The first byte is first * 2 + 102; each later byte is the previous byte minus keyBytes at
      // the current index.
      var value = first * 2 + 102
      var sourceIndex = second + 4
      val out = ByteArray(last + 1)
      var outIndex = 0
      while (true) {
        // The index grows before the first read, so reading starts at second + 5.
        sourceIndex++
        out[outIndex] = value.toByte()
        if (outIndex == last) {
          // ISO_8859_1 maps each byte to exactly one char, so the name has one char per output
          // byte.
          return String(out, Charsets.ISO_8859_1)
        }
        val next = source[sourceIndex]
        outIndex++
        value = -next + value
      }
    }

    /**
     * Returns a string of exactly encoded.size chars; the seed goes into the shared PairHolder,
     * where the three-arg method can read it.
     */
    private fun decodeKeys(seed: Int, encoded: CharArray): String {
      try {
        val state = PairHolder()
        state.key = seed
        val length = encoded.size
        val values = LongArray(length)
        state.index = 0
        while (state.index < encoded.size) {
          val position = state.index
          val current = encoded[state.index]
          val method = MethodLookup.getCached(-80743950)
              ?: MethodLookup.resolve(
                  36 - View.MeasureSpec.makeMeasureSpec(0, 0),
                  6 - Color.blue(0),
                  (TextUtils.getTrimmedLength("") + 36910).toChar(),
                  1162056812, false, "",
                  arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java))
          // The method receives the char code and the state object twice and returns a Long for
          // this position.
          val value = (method as Method).invoke(null, current.code, state, state) as Long
          // The XOR of seedLong and the constant is the same for every char.
          values[position] = value xor (seedLong xor 0x2513b1a0286094e7L)
          // Advances state.index
          val step = MethodLookup.getCached(2115236661) ?: run {
            val offset = (ViewConfiguration.getFadingEdgeLength() shr 16) + 30
            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            MethodLookup.resolve(offset,
                (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 5,
                (1 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)).toChar(),
                -1065380181, false, "",
                arrayOf<Class<*>>(Any::class.java, Any::class.java))
          }
          (step as Method).invoke(null, state, state)
        }

        // A second pass turns the Longs into chars after all of them have been computed.
        val chars = CharArray(length)
        state.index = 0
        while (state.index < encoded.size) {
          // toInt followed by toChar keeps only the low 16 bits of each Long.
          chars[state.index] = values[state.index].toInt().toChar()
          // Uses the same step id as the first loop; the index was reset to zero just before this
          // loop, so the step must advance it from zero for the loop to end.
          val step = MethodLookup.getCached(2115236661)
              ?: MethodLookup.resolve(
                  30 - (android.os.Process.myPid() shr 22),
                  (ViewConfiguration.getFadingEdgeLength() shr 16) + 6,
                  (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar(),
                  -1065380181, false, "",
                  arrayOf<Class<*>>(Any::class.java, Any::class.java))
          (step as Method).invoke(null, state, state)
        }
        return String(chars)
      } catch (e: Throwable) {
        // Unwraps InvocationTargetException from the reflective calls, as in decodeString.
        throw e.cause ?: e
      }
    }
  }
}
