/*
 * Holds one BillAggregatorNavModel argument for a navigation destination and converts it to and
 * from a Bundle or a SavedStateHandle. Each conversion checks at runtime whether the model class
 * is Parcelable or Serializable, and throws if it is neither. Keys and error messages are not
 * literals: they are built at runtime into one-slot arrays by the companion's decodeString and
 * decodeKeyed helpers. Those helpers invoke methods found through MethodLookup, caching them by
 * integer id. Writing uses decodeString and reading uses decodeKeyed, so a round trip works only
 * when both produce the same key string.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.add

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.reflect.CharPermuter
import app.reflect.IntHolder
import app.reflect.MethodLookup
import com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.domain.BillAggregatorNavModel
import java.io.Serializable
import java.lang.reflect.Method

/**
 * Data class, so equality and hashCode depend only on model; NavArgs is the marker interface the
 * navigation library expects on argument holders.
 */
data class AggregatorAddBillFragmentArgs(
  val model: BillAggregatorNavModel
) : NavArgs {

  /**
   * The Parcelable test runs first, so a model class that implements both interfaces is stored
   * with putParcelable.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(BillAggregatorNavModel::class.java)) {
        // One-element out array: decodeString writes the key into slot 0, and intern() returns the
        // canonical pooled instance of that string.
        val key = arrayOfNulls<Any>(1)
        decodeString(-1 - TextUtils.indexOf("", '0', 0), View.MeasureSpec.getSize(0).toChar(),
            5 - (ViewConfiguration.getTapTimeout() shr 16), key)
        result.putParcelable((key[0] as String).intern(), this.model as Parcelable)
    } else
    if (Serializable::class.java.isAssignableFrom(BillAggregatorNavModel::class.java)) {
        val packedGroup = ExpandableListView.getPackedPositionForGroup(0)
        val key = arrayOfNulls<Any>(1)
        decodeString(android.os.Process.myTid() shr 22, (ViewConfiguration.getTapTimeout() shr 16).toChar(),
            5 - (if (packedGroup < 0L) -1 else if (packedGroup == 0L) 0 else 1), key)
        result.putSerializable((key[0] as String).intern(), this.model as Serializable)
    } else {
      val packedChild = ExpandableListView.getPackedPositionForChild(0, 0)
      val suffix = arrayOfNulls<Any>(1)
      decodeString(View.MeasureSpec.getMode(0) + 5,
          (20342 - (if (packedChild < 0L) -1 else if (packedChild == 0L) 0 else 1)).toChar(),
          KeyEvent.keyCodeFromString("") + 62, suffix)
      // Neither interface matched: no Bundle is returned, and the message is the model's class
      // name followed by a decoded suffix.
      throw UnsupportedOperationException(BillAggregatorNavModel::class.java.name +
          (suffix[0] as String).intern())
    }
    return result
  }

  /**
   * Mirrors toBundle in the same branch order, but stores the model with SavedStateHandle.set
   * instead of a typed put call.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(BillAggregatorNavModel::class.java)) {
        val key = arrayOfNulls<Any>(1)
        decodeString(Color.alpha(0), (ImageFormat.getBitsPerPixel(0) + 1).toChar(),
            5 - TextUtils.getOffsetAfter("", 0), key)
        result.set((key[0] as String).intern(), this.model as Parcelable)
    } else
    if (Serializable::class.java.isAssignableFrom(BillAggregatorNavModel::class.java)) {
        val length = PointF.length(0.0f, 0.0f)
        val key = arrayOfNulls<Any>(1)
        decodeString(Drawable.resolveOpacity(0, 0),
            (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1).toChar(),
            TextUtils.getOffsetAfter("", 0) + 5, key)
        result.set((key[0] as String).intern(), this.model as Serializable)
    } else {
      val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
      val length = PointF.length(0.0f, 0.0f)
      val suffix = arrayOfNulls<Any>(1)
      decodeString((if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1) + 4,
          (20343 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)).toChar(),
          KeyEvent.getDeadChar(0, 0) + 62, suffix)
      throw UnsupportedOperationException(BillAggregatorNavModel::class.java.name +
          (suffix[0] as String).intern())
    }
    return result
  }

  companion object {
    /**
     * Passed unchanged to the per-char value method in decodeString; the shown code only reads it.
     */
    private var seedValue = 876892423688391218L

    /**
     * Read by decodeString at offset + index, so offset + length must stay within its size, or an
     * ArrayIndexOutOfBoundsException is thrown.
     */
    private var charTable = charArrayOf()

    /**
     * Byte source for lookupName's running sum.
     */
    private val encodedData = byteArrayOf()

    /**
     * XORed with a constant to seed CharPermuter.permute, and also passed raw as the third
     * argument to each per-char method in decodeKeyed.
     */
    private var permuteSeed = 1180240568098331896L

    /**
     * Byte source for permuteLookupName's running difference.
     */
    private val keyBytes = byteArrayOf()

    /**
     * Fails in two ways. A missing key or a stored null gives IllegalArgumentException; a model
     * type that is neither Parcelable nor Serializable gives UnsupportedOperationException.
     */
    @JvmStatic
    fun fromBundle(bundle: Bundle): AggregatorAddBillFragmentArgs {
      // Sets the class loader before any lookup, so that unparceling can resolve the app's model
      // class.
      bundle.setClassLoader(AggregatorAddBillFragmentArgs::class.java.classLoader)
      val __model : BillAggregatorNavModel?
      val containsKey = arrayOfNulls<Any>(1)
      decodeKeyed(ViewConfiguration.getTapTimeout() shr 16, charArrayOf(), containsKey)
      if (bundle.containsKey((containsKey[0] as String).intern())) {
        if (Parcelable::class.java.isAssignableFrom(BillAggregatorNavModel::class.java) ||
            Serializable::class.java.isAssignableFrom(BillAggregatorNavModel::class.java)) {
          val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
          val getKey = arrayOfNulls<Any>(1)
          decodeKeyed(if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1, charArrayOf(), getKey)
          // The cast targets a nullable type, so a stored null reaches the null check below
          // instead of failing here; a value of another type still throws ClassCastException.
          __model = bundle.get((getKey[0] as String).intern()) as BillAggregatorNavModel?
        } else {
          val suffix = arrayOfNulls<Any>(1)
          decodeKeyed(ViewConfiguration.getScrollDefaultDelay() shr 16, charArrayOf(), suffix)
          throw UnsupportedOperationException(BillAggregatorNavModel::class.java.name +
              (suffix[0] as String).intern())
        }
        if (__model == null) {
          val message = arrayOfNulls<Any>(1)
          decodeKeyed((android.os.Process.getThreadPriority(0) + 20) shr 6, charArrayOf(), message)
          throw IllegalArgumentException((message[0] as String).intern())
        }
      } else {
        val message = arrayOfNulls<Any>(1)
        decodeKeyed(AndroidCharacter.getMirror('0').code - 48, charArrayOf(), message)
        throw IllegalArgumentException((message[0] as String).intern())
      }
      // __model is non-null here by smart cast, because every path that leaves it null has already
      // thrown.
      return AggregatorAddBillFragmentArgs(__model)
    }

    /**
     * Same flow and exceptions as fromBundle, except that a SavedStateHandle needs no class loader
     * step.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        AggregatorAddBillFragmentArgs {
      val __model : BillAggregatorNavModel?
      val containsKey = arrayOfNulls<Any>(1)
      decodeKeyed(TextUtils.indexOf("", '0', 0) + 1, charArrayOf(), containsKey)
      if (savedStateHandle.contains((containsKey[0] as String).intern())) {
        if (Parcelable::class.java.isAssignableFrom(BillAggregatorNavModel::class.java) ||
            Serializable::class.java.isAssignableFrom(BillAggregatorNavModel::class.java)) {
          val getKey = arrayOfNulls<Any>(1)
          decodeKeyed(Color.argb(0, 0, 0, 0), charArrayOf(), getKey)
          __model = savedStateHandle.get<BillAggregatorNavModel?>((getKey[0] as String).intern())
        } else {
          val uptime = SystemClock.uptimeMillis()
          val suffix = arrayOfNulls<Any>(1)
          decodeKeyed((if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) - 1, charArrayOf(), suffix)
          throw UnsupportedOperationException(BillAggregatorNavModel::class.java.name +
              (suffix[0] as String).intern())
        }
        if (__model == null) {
          val message = arrayOfNulls<Any>(1)
          decodeKeyed(ViewConfiguration.getMinimumFlingVelocity() shr 16, charArrayOf(), message)
          throw IllegalArgumentException((message[0] as String).intern())
        }
      } else {
        val message = arrayOfNulls<Any>(1)
        decodeKeyed(Color.argb(0, 0, 0, 0), charArrayOf(), message)
        throw IllegalArgumentException((message[0] as String).intern())
      }
      return AggregatorAddBillFragmentArgs(__model)
    }

    // Builds a string of the given length from charTable, mixing each char through reflective helpers.
    private fun decodeString(offset: Int, key: Char, length: Int, out: Array<Any?>) {
      val counter = IntHolder()
      // Sized by length, so a negative length throws NegativeArraySizeException before any lookup.
      val values = LongArray(length)
      counter.value = 0
      while (counter.value < length) {
        val index = counter.value
        val tableChar = charTable[offset + index]
        try {
          // The cache is checked first, and MethodLookup.resolve runs only on a miss, so the
          // reflective search happens at most until the id is cached.
          var mixMethod = MethodLookup.cached(-723015336)
          if (mixMethod == null) {
            mixMethod = MethodLookup.resolve(KeyEvent.normalizeMetaState(0) + 112,
                6 - TextUtils.indexOf("", "", 0), View.MeasureSpec.getMode(0).toChar(), 1787546822, false,
                lookupName(0, 2, 0), arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
          }
          val mixed = (mixMethod as Method).invoke(null, tableChar.code) as Long
          var valueMethod = MethodLookup.cached(-1106379734)
          if (valueMethod == null) {
            valueMethod = MethodLookup.resolve(534 - ImageFormat.getBitsPerPixel(0),
                3 - ExpandableListView.getPackedPositionGroup(0L), View.combineMeasuredStates(0, 0).toChar(),
                6396340, false, lookupName(0, 1, 0),
                arrayOf<Class<*>?>(Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType, Int::class.javaPrimitiveType))
          }
          values[index] = (valueMethod as Method).invoke(null, mixed, index.toLong(), seedValue, key.code) as Long
          var stepMethod = MethodLookup.cached(-1087935850)
          if (stepMethod == null) {
            stepMethod = MethodLookup.resolve(ExpandableListView.getPackedPositionChild(0L) + 415,
                10 - TextUtils.indexOf("", "", 0, 0), (AndroidCharacter.getMirror('0').code - 48).toChar(),
                21696264, false, lookupName(0, 0, 0), arrayOf<Class<*>?>(Any::class.java, Any::class.java))
          }
          (stepMethod as Method).invoke(null, counter, counter)
        } catch (e: Throwable) {
          // Method.invoke wraps exceptions in InvocationTargetException; rethrowing the cause
          // surfaces the original exception to callers.
          throw e.cause ?: e
        }
      }
      val chars = CharArray(length)
      counter.value = 0
      while (counter.value < length) {
        // toInt().toChar() keeps only the low 16 bits. For example, 0x10041L becomes the char
        // 0x0041.
        chars[counter.value] = values[counter.value].toInt().toChar()
        try {
          // Same cache id as the first pass, so this lookup normally hits the method already
          // resolved there.
          var stepMethod = MethodLookup.cached(-1087935850)
          if (stepMethod == null) {
            val uptime = SystemClock.uptimeMillis()
            stepMethod = MethodLookup.resolve((if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) + 413,
                10 - KeyEvent.normalizeMetaState(0), (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                21696264, false, lookupName(0, 0, 0), arrayOf<Class<*>?>(Any::class.java, Any::class.java))
          }
          (stepMethod as Method).invoke(null, counter, counter)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
      }
      // Writes through the out array rather than returning, matching how every caller reads slot
      // 0.
      out[0] = String(chars)
    }

    // Decodes the given chars after a keyed permutation; the first four chars act as the key.
    private fun decodeKeyed(offset: Int, data: CharArray, out: Array<Any?>) {
      // Works on a permuted copy of data whose first four chars serve as the key. Each later char
      // is XORed with key char cursor % 4, then passed with its relative index and permuteSeed to
      // a reflective method whose Char result replaces it in place. The step method advances the
      // permuter's cursor.
      val permuter = CharPermuter()
      val chars = CharPermuter.permute(permuteSeed xor -0x25bb913bc27165a8L, data, offset)
      // Starting at 4 leaves the key chars untouched, so they can be reused cyclically by every
      // later position.
      permuter.cursor = 4
      while (permuter.cursor < chars.size) {
        permuter.relativeIndex = permuter.cursor - 4
        val position = permuter.cursor
        // Example: at cursor 6, the char at 6 is XORed with key char 2, and relativeIndex is 2.
        val mixed = (chars[permuter.cursor].code xor chars[permuter.cursor % 4].code).toLong()
        val relative = permuter.relativeIndex.toLong()
        val seed = permuteSeed
        try {
          var charMethod = MethodLookup.cached(-212998403)
          if (charMethod == null) {
            val packedGroup = ExpandableListView.getPackedPositionForGroup(0)
            charMethod = MethodLookup.resolve(KeyEvent.getModifierMetaStateMask().toByte() + 107,
                Gravity.getAbsoluteGravity(0, 0) + 6,
                ((if (packedGroup < 0L) -1 else if (packedGroup == 0L) 0 else 1) + 53785).toChar(),
                1294041955, false, permuteLookupName(0, 0, 0),
                arrayOf<Class<*>?>(Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType))
          }
          chars[position] = (charMethod as Method).invoke(null, mixed, relative, seed) as Char
          var stepMethod = MethodLookup.cached(1863778244)
          if (stepMethod == null) {
            val threadTime = SystemClock.currentThreadTimeMillis()
            stepMethod = MethodLookup.resolve(60 - (ViewConfiguration.getPressedStateDuration() shr 16),
                7 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1),
                (43249 - Gravity.getAbsoluteGravity(0, 0)).toChar(), -780494246, false, "",
                arrayOf<Class<*>?>(Any::class.java, Any::class.java))
          }
          (stepMethod as Method).invoke(null, permuter, permuter)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
      }
      // Drops the four key chars from the result. A permuted array shorter than four chars makes
      // this constructor throw, because the count would be negative.
      out[0] = String(chars, 4, chars.size - 4)
    }

    // Each byte becomes one char with a zero high byte.
    @Suppress("DEPRECATION", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
    private fun lookupName(count: Byte, base: Int, start: Short): String {
      var pos = 4 - start * 3
      var value = 109 - base * 2
      val last = count * 2
      val source = encodedData
      val bytes = ByteArray(last + 1)
      var index = 0
      while (true) {
        bytes[index] = value.toByte()
        if (index == last) {
          // The deprecated String(byte[], hibyte) constructor is what gives each char its zero
          // high byte.
          return java.lang.String(bytes, 0).toString()
        }
        index++
        value += source[pos]
        pos++
      }
    }

    // Each byte becomes one char with a zero high byte.
    @Suppress("DEPRECATION", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
    private fun permuteLookupName(start: Short, count: Byte, base: Byte): String {
      // The first byte is base * 4 + 67, and each following byte subtracts the next keyBytes
      // entry, starting at index 4 - 2 * start.
      var value = base * 4 + 67
      var pos = 4 - start * 2
      // With count 0 the size is 1, so the loop is skipped and keyBytes is never read. A positive
      // count makes the size negative, and ByteArray(size) then throws.
      val size = 1 - count * 2
      val source = keyBytes
      val bytes = ByteArray(size)
      var index = 0
      bytes[index++] = value.toByte()
      if (index != size) {
        var step = source[pos].toInt()
        while (true) {
          pos++
          value -= step
          bytes[index++] = value.toByte()
          if (index == size) {
            break
          }
          step = source[pos].toInt()
        }
      }
      return java.lang.String(bytes, 0).toString()
    }
  }

}
