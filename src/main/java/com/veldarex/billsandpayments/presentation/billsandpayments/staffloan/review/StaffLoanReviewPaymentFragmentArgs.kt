/*
 * Carries one StaffLoanNavModel argument for the staff loan review screen and converts it to and
 * from a Bundle or a SavedStateHandle. The storage keys and error messages are not literals: every
 * conversion first builds them at run time through decodeInto or decodeChars, which fill result[0]
 * of a one-slot array. Those decoders get per-character values from static methods looked up
 * through MethodLookup and invoked by reflection. All instances and calls share the companion's
 * mutable static fields, and the companion's init must fill the decode tables before any decode
 * runs.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.staffloan.review

import android.graphics.Color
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
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import com.veldarex.billsandpayments.domain.models.StaffLoanNavModel

import java.io.Serializable
import java.lang.reflect.Method

import kotlin.jvm.JvmStatic

import reflect.MethodLookup
import app.reflect.IntTriple
import app.reflect.IntPair

/**
 * Argument holder for navigation; equals and hashCode depend only on model, so two holders with
 * equal models are interchangeable.
 */
public data class StaffLoanReviewPaymentFragmentArgs(

  public val model: StaffLoanNavModel

) : NavArgs {
  /**
   * Stores the model under a decoded key, as a Parcelable if the class allows it, otherwise as a
   * Serializable. The two isAssignableFrom checks test fixed classes, so every call takes the same
   * branch.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a model type that is both Parcelable and Serializable is
    // always written with putParcelable.
    if (Parcelable::class.java.isAssignableFrom(StaffLoanNavModel::class.java)) {
      val key = arrayOfNulls<Any>(1)
      // The key comes back in key[0]; reading it as String throws ClassCastException if the
      // decoder left something else there.
      decodeInto(byteArrayOf(), null, 126 - Process.getGidForName(""), null, key)
      result.putParcelable((key[0] as String).intern(), this.model as Parcelable)
      return result
    }
    // Serializable fallback; the value goes in with putSerializable, so it is read back through
    // Java serialization.
    if (Serializable::class.java.isAssignableFrom(StaffLoanNavModel::class.java)) {
      flowCounterA = (flowCounterB + 111) % 128
      val key = arrayOfNulls<Any>(1)
      decodeInto(byteArrayOf(), null, TextUtils.getTrimmedLength("") + 127, null, key)
      result.putSerializable((key[0] as String).intern(), this.model as Serializable)
      flowCounterB = (flowCounterA + 93) % 128
      return result
    }
    // Reached only when the model type is neither Parcelable nor Serializable; the message is the
    // class name followed by a decoded suffix.
    val message = arrayOfNulls<Any>(1)
    decodeInto(byteArrayOf(), null, TextUtils.indexOf("", '0') + 128, null, message)
    throw UnsupportedOperationException(StaffLoanNavModel::class.java.name +
        (message[0] as String).intern())
  }

  /**
   * Mirrors toBundle for a SavedStateHandle: same type order, same failure when neither interface
   * fits, with set() taking the place of putParcelable or putSerializable.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // Parcelable branch; the key is decoded with a different expression than in toBundle, so it is
    // a separate decode call.
    if (Parcelable::class.java.isAssignableFrom(StaffLoanNavModel::class.java)) {
      flowCounterA = (flowCounterB + 89) % 128
      val key = arrayOfNulls<Any>(1)
      decodeInto(byteArrayOf(), null, ExpandableListView.getPackedPositionGroup(0L) + 127, null, key)
      result.set((key[0] as String).intern(), this.model as Parcelable)
      val i3 = flowCounterA + 5
      flowCounterB = i3 % 128
      if (i3 % 2 == 0) {
        throw NullPointerException()
      }
      return result
    }
    // Serializable branch, taken only when the Parcelable check fails.
    if (Serializable::class.java.isAssignableFrom(StaffLoanNavModel::class.java)) {
      flowCounterB = (flowCounterA + 69) % 128
      val key = arrayOfNulls<Any>(1)
      decodeInto(byteArrayOf(), null, (ViewConfiguration.getPressedStateDuration() shr 16) + 127,
          null, key)
      result.set((key[0] as String).intern(), this.model as Serializable)
      return result
    }
    // Same unsupported-type failure as in toBundle, with its message decoded separately.
    val message = arrayOfNulls<Any>(1)
    decodeInto(byteArrayOf(), null, Color.blue(0) + 127, null, message)
    throw UnsupportedOperationException(StaffLoanNavModel::class.java.name +
        (message[0] as String).intern())
  }

  /**
   * Builds the text as decoded prefix, then the model's own toString, then a decoded suffix.
   */
  public override fun toString(): String {
    val model = this.model
    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
    val prefix = arrayOfNulls<Any>(1)
    // The sign of the zoom controls timeout, mapped to -1, 0 or 1, is subtracted from 128 to form
    // the shift for decodeInto.
    decodeInto(byteArrayOf(), null, 128 - (if (zoomControlsTimeout < 0L) -1
        else if (zoomControlsTimeout == 0L) 0 else 1), null, prefix)
    // intern() returns the canonical pooled String, so repeated decodes of the same text share one
    // instance.
    val builder = StringBuilder((prefix[0] as String).intern()).append(model)
    val suffix = arrayOfNulls<Any>(1)
    decodeInto(byteArrayOf(-95), null, 127 - Color.red(0), null, suffix)
    val text = builder.append((suffix[0] as String).intern()).toString()
    val i3 = flowCounterB + 119
    flowCounterA = i3 % 128
    if (i3 % 2 != 0) {
      throw NullPointerException()
    }
    return text
  }

  /**
   * Returns the model's hash, which keeps hashCode consistent with equals below.
   */
  public override fun hashCode(): Int {
    val i1 = flowCounterB + 109
    flowCounterA = i1 % 128
    if (i1 % 2 != 0) {
      model.hashCode()
      throw NullPointerException()
    }
    return model.hashCode()
  }

  /**
   * Identity returns true at once; otherwise the result is decided by type and then by the model.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) {
      val counter = flowCounterB
      flowCounterA = (counter + 17) % 128
      flowCounterA = (counter + 63) % 128
      return true
    }
    // Any other type, and null, gives false.
    if (other !is StaffLoanReviewPaymentFragmentArgs) {
      flowCounterB = (flowCounterA + 15) % 128
      return false
    }
    // Delegates to the model's equals, so equality is only as strict as StaffLoanNavModel defines
    // it.
    return model == other.model
  }

  /**
   * Holds the factory methods, the decoders and all shared state; none of these fields are
   * synchronized.
   */
  public companion object {
    /**
     * Char table that decodeInto maps character by character before it indexes into it; set by
     * initDecodeTables.
     */
    private var emptyChars: CharArray? = null

    /**
     * Passed to a reflected method whose Int result is subtracted from every character decodeInto
     * produces.
     */
    private var decodeSeed: Int = 0

    /**
     * Selects the charArrayShifts input in decodeInto, but only when bytesFirst is false.
     */
    private var charsFirst: Boolean = false

    private var bytesFirst: Boolean = false

    /**
     * Byte source read by decodeKeyString, where each byte it reads is subtracted from the running
     * value.
     */
    private val argsEncodedData: ByteArray = byteArrayOf()

    /**
     * Only its low three bits (KEY_SEED and 7) are used, as byte arguments to decodeKeyString.
     */
    private val KEY_SEED: Int = 177

    /**
     * Counters updated as x + constant mod 128; starting from 0 or 1, they stay in the range 0 to
     * 127.
     */
    private var altCounterA: Int = 0

    private var altCounterB: Int = 1

    private var flowCounterA: Int = 0

    private var flowCounterB: Int = 1

    private var flowStateMain: Int = 0

    private var flowStateAlt: Int = 1

    private val encodedData: ByteArray = byteArrayOf()

    private val INNER_KEY_SEED: Int = 60

    private var innerAltCounterA: Int = 0

    private var innerAltCounterB: Int = 1

    private var stateFlag: Int = 0

    private var stateIndex: Int = 1

    /**
     * Passed with each character to the reflected method in decodeChars.
     */
    private var charKey: Int = -1215772507

    /**
     * Runs when the companion class loads, so the decode tables are filled before any instance or
     * factory method can decode a key.
     */
    init {
      initDecodeTables()
      val i = flowStateMain + 23
      flowStateAlt = i % 128
      if (i % 2 == 0) {
        throw ArithmeticException("/ by zero")
      }
    }

    /**
     * Fills the decode state; with both flags true, decodeInto always takes its bytes branch.
     */
    @JvmStatic
    private fun initDecodeTables() {
      emptyChars = charArrayOf()
      decodeSeed = 2083946358
      charsFirst = true
      bytesFirst = true
    }

    /**
     * Rebuilds the arguments from a Bundle. It throws IllegalArgumentException if the key is
     * missing or the stored value is null, and UnsupportedOperationException if the model type is
     * neither Parcelable nor Serializable.
     */
    @JvmStatic
    public fun fromBundle(bundle: Bundle): StaffLoanReviewPaymentFragmentArgs {
      // The class loader must be set before get() unparcels the value, or the Bundle cannot
      // resolve the model class.
      bundle.setClassLoader(StaffLoanReviewPaymentFragmentArgs::class.java.getClassLoader())
      val decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
      val key = arrayOfNulls<Any>(1)
      decodeChars(247 - TextUtils.indexOf("", "", 0), charArrayOf(),
          5 - (if (decDegrees > 0.0) 1 else if (decDegrees == 0.0) 0 else -1),
          3 - ExpandableListView.getPackedPositionChild(0L), true, key)
      // The decoded key is looked up first, so a Bundle that lacks the key ends in the message at
      // the bottom rather than a null read.
      if (bundle.containsKey((key[0] as String).intern())) {
        stateFlag = (stateIndex + 119) % 128
        // The type check runs only after the key is found; Serializable is tried only when
        // Parcelable does not apply.
        if (!Parcelable::class.java.isAssignableFrom(StaffLoanNavModel::class.java)) {
          val i6 = stateFlag + 89
          stateIndex = i6 % 128
          if (i6 % 2 == 0) {
            Serializable::class.java.isAssignableFrom(StaffLoanNavModel::class.java)
            throw NullPointerException()
          }
          if (!Serializable::class.java.isAssignableFrom(StaffLoanNavModel::class.java)) {
            val name = StaffLoanNavModel::class.java.name
            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val message = arrayOfNulls<Any>(1)
            decodeChars(234 - View.MeasureSpec.getSize(0), charArrayOf(),
                (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 61,
                Color.rgb(0, 0, 0) + 16777264, false, message)
            throw UnsupportedOperationException(name + (message[0] as String).intern())
          }
        }
        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
        val modelKey = arrayOfNulls<Any>(1)
        decodeChars((if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 247,
            charArrayOf(), TextUtils.getOffsetBefore("", 0) + 5,
            TextUtils.indexOf("", "", 0, 0) + 4, true, modelKey)
        // get() returns an untyped value; the cast throws ClassCastException if the key holds some
        // other type, and it passes null through to the check below.
        val model: StaffLoanNavModel? = bundle.get((modelKey[0] as String).intern()) as StaffLoanNavModel?
        if (model != null) {
          val result = StaffLoanReviewPaymentFragmentArgs(model)
          val i9 = stateIndex + 63
          stateFlag = i9 % 128
          if (i9 % 2 != 0) {
            throw NullPointerException()
          }
          return result
        }
        // The key is present but maps to null, which is rejected because model is non-nullable.
        val message = arrayOfNulls<Any>(1)
        decodeChars(232 - KeyEvent.keyCodeFromString(""), charArrayOf(),
            67 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
            56 - (ViewConfiguration.getMaximumFlingVelocity() shr 16), false, message)
        throw IllegalArgumentException((message[0] as String).intern())
      }
      // Key absent: a decoded message is thrown as IllegalArgumentException.
      val length = PointF.length(0.0f, 0.0f)
      val message = arrayOfNulls<Any>(1)
      decodeChars(View.MeasureSpec.makeMeasureSpec(0, 0) + 236, charArrayOf(),
          78 - TextUtils.getOffsetAfter("", 0),
          75 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1), true, message)
      throw IllegalArgumentException((message[0] as String).intern())
    }

    /**
     * Same contract as fromBundle, but read from a SavedStateHandle, which needs no class loader
     * setup.
     */
    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        StaffLoanReviewPaymentFragmentArgs {
      val i1 = stateFlag + 93
      stateIndex = i1 % 128
      val found: Boolean
      // The parity of the counter sum picks one of two argument sets for decoding the lookup key;
      // found holds the result of contains() for whichever key was built.
      if (i1 % 2 == 0) {
        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(1, 0)
        val key = arrayOfNulls<Any>(1)
        decodeChars(View.combineMeasuredStates(1, 0) * 2884, charArrayOf(),
            53 ushr (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1),
            4 shl KeyEvent.getModifierMetaStateMask().toByte().toInt(), false, key)
        found = savedStateHandle.contains((key[0] as String).intern())
      } else {
        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
        val key = arrayOfNulls<Any>(1)
        decodeChars(247 - View.combineMeasuredStates(0, 0), charArrayOf(),
            (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 6,
            3 - KeyEvent.getModifierMetaStateMask().toByte(), true, key)
        found = savedStateHandle.contains((key[0] as String).intern())
      }
      // Same type guard as fromBundle, applied only when the key was found.
      if (found) {
        if (!Parcelable::class.java.isAssignableFrom(StaffLoanNavModel::class.java)) {
          stateIndex = (stateFlag + 19) % 128
          if (!Serializable::class.java.isAssignableFrom(StaffLoanNavModel::class.java)) {
            val name = StaffLoanNavModel::class.java.name
            val minVolume = AudioTrack.getMinVolume()
            val message = arrayOfNulls<Any>(1)
            decodeChars(TextUtils.indexOf("", "", 0, 0) + 234, charArrayOf(),
                (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 62,
                (ViewConfiguration.getDoubleTapTimeout() shr 16) + 48, false, message)
            throw UnsupportedOperationException(name + (message[0] as String).intern())
          }
        }
        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
        val modelKey = arrayOfNulls<Any>(1)
        decodeChars(KeyEvent.keyCodeFromString("") + 247, charArrayOf(),
            6 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1),
            4 - (ViewConfiguration.getKeyRepeatDelay() shr 16), true, modelKey)
        // get<Any?> avoids a typed read; the cast to StaffLoanNavModel? decides the type, as in
        // fromBundle.
        val model: StaffLoanNavModel? =
            savedStateHandle.get<Any?>((modelKey[0] as String).intern()) as StaffLoanNavModel?
        if (model != null) {
          val result = StaffLoanReviewPaymentFragmentArgs(model)
          val i5 = stateFlag + 63
          stateIndex = i5 % 128
          if (i5 % 2 == 0) {
            throw NullPointerException()
          }
          return result
        }
        val complexToFloat = TypedValue.complexToFloat(0)
        val message = arrayOfNulls<Any>(1)
        decodeChars(233 - Color.alpha(0), charArrayOf(), TextUtils.getOffsetAfter("", 0) + 66,
            (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 38,
            false, message)
        throw IllegalArgumentException((message[0] as String).intern())
      }
      // Key not found: a decoded message is thrown as IllegalArgumentException.
      val message = arrayOfNulls<Any>(1)
      decodeChars(236 - (ViewConfiguration.getScrollBarSize() shr 8), charArrayOf(),
          (KeyEvent.getMaxKeyCode() shr 16) + 78, Color.alpha(0) + 75, true, message)
      throw IllegalArgumentException((message[0] as String).intern())
    }

    // Decodes an obfuscated string from the shared char table and writes it to result[0].
    private fun decodeInto(bytes: ByteArray?, intArrayShifts: IntArray?, byteShift: Int,
        charArrayShifts: CharArray?, result: Array<Any?>) {
      // Shared cursor: its length and index fields control the output loops and are also handed to
      // the reflected step method.
      val suffix = IntPair()
      var first: CharArray? = emptyChars
      // Each char of emptyChars is passed through a reflected method, and the mapped copy becomes
      // the table that later steps index into.
      if (first != null) {
        val length = first.size
        val firstResult = CharArray(length)
        var i = 0
        while (i < length) {
          altCounterA = (altCounterB + 15) % 128
          val c = first[i]
          // The method is taken from the MethodLookup cache by id and resolved only on a miss.
          val charValue: Char = try {
            val args = arrayOf<Any?>(c.code)
            var method = MethodLookup.cachedMethod(884647761)
            if (method == null) {
              method = MethodLookup.resolveMethod(AndroidCharacter.getMirror('0').code,
                  5 - ExpandableListView.getPackedPositionChild(0L),
                  (TextUtils.lastIndexOf("", '0') + 1).toChar(), -1965636913, false, "",
                  arrayOf<Class<*>>(Int::class.java))
            }
            (method as Method).invoke(null, *args) as Char
          } catch (e: Throwable) {
            // Reflection wraps failures in InvocationTargetException; rethrowing its cause
            // surfaces the original exception, and the error itself is rethrown when there is no
            // cause.
            throw e.cause ?: e
          }
          firstResult[i] = charValue
          i++
          altCounterA = (altCounterB + 119) % 128
        }
        first = firstResult
      }
      val seed = decodeSeed
      // The seed goes through one reflected call, and the returned Int is subtracted from every
      // output char.
      val extraHash: Int = try {
        val args = arrayOf<Any?>(seed)
        var method = MethodLookup.cachedMethod(-527748713)
        if (method == null) {
          val b: Byte = 0
          val b1: Byte = b
          method = MethodLookup.resolveMethod(535 - Drawable.resolveOpacity(0, 0), 3 - Color.red(0),
              (-1 - TextUtils.indexOf("", '0')).toChar(), 1592218633, false,
              decodeKeyString(b.toInt(), b1, b1.toInt()), arrayOf<Class<*>>(Int::class.java))
        }
        (method as Method).invoke(null, *args) as Int
      } catch (e: Throwable) {
        throw e.cause ?: e
      }
      // bytes!! throws NullPointerException if this branch runs without a byte array.
      if (bytesFirst) {
        suffix.length = bytes!!.size
        val finalResult = CharArray(suffix.length)
        suffix.index = 0
        // The body never changes suffix.index; the loop depends on the reflected call below to
        // move it forward.
        while (suffix.index < suffix.length) {
          // Bytes are read back to front and byteShift is added to each to index the table. For
          // example, with three bytes, output 0 reads bytes[2] and output 2 reads bytes[0].
          finalResult[suffix.index] =
              (first!![bytes[suffix.length - 1 - suffix.index] + byteShift].code - extraHash).toChar()
          try {
            val args = arrayOf<Any?>(suffix, suffix)
            var method = MethodLookup.cachedMethod(-986271398)
            if (method == null) {
              val uptimeMillis = SystemClock.uptimeMillis()
              val b = (KEY_SEED and 7).toByte()
              val b1 = (b - 1).toByte()
              method = MethodLookup.resolveMethod(
                  (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 295,
                  6 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                  (KeyEvent.getMaxKeyCode() shr 16).toChar(), 2069550276, false,
                  decodeKeyString(b.toInt(), b1, b1.toInt()),
                  arrayOf<Class<*>>(Any::class.java, Any::class.java))
            }
            (method as Method).invoke(null, *args)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        }
        // The decoded text is handed back through result[0], since the function returns nothing.
        result[0] = String(finalResult)
        return
      }
      // Taken only when bytesFirst is false; it reads char codes minus byteShift as table indexes.
      if (charsFirst) {
        suffix.length = charArrayShifts!!.size
        val finalResult = CharArray(suffix.length)
        suffix.index = 0
        while (suffix.index < suffix.length) {
          finalResult[suffix.index] =
              (first!![charArrayShifts[suffix.length - 1 - suffix.index].code - byteShift].code -
              extraHash).toChar()
          try {
            val args = arrayOf<Any?>(suffix, suffix)
            var method = MethodLookup.cachedMethod(-986271398)
            if (method == null) {
              val b = (KEY_SEED and 7).toByte()
              val b1 = (b - 1).toByte()
              method = MethodLookup.resolveMethod(296 - View.resolveSize(0, 0),
                  (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 6,
                  (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(), 2069550276, false,
                  decodeKeyString(b.toInt(), b1, b1.toInt()),
                  arrayOf<Class<*>>(Any::class.java, Any::class.java))
            }
            (method as Method).invoke(null, *args)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        }
        result[0] = String(finalResult)
        return
      }
      // Last fallback, used when both flags are false: int indexes minus byteShift, with the loop
      // advancing its own index.
      suffix.length = intArrayShifts!!.size
      val finalResult = CharArray(suffix.length)
      suffix.index = 0
      while (suffix.index < suffix.length) {
        altCounterA = (altCounterB + 105) % 128
        finalResult[suffix.index] =
            (first!![intArrayShifts[suffix.length - 1 - suffix.index] - byteShift].code -
            extraHash).toChar()
        suffix.index++
      }
      result[0] = String(finalResult)
    }

    // Decodes an obfuscated string from the given chars, optionally rotated and reversed.
    private fun decodeChars(anInt: Int, chars: CharArray?, byteShiftx: Int, i: Int,
        charsShift: Boolean, result: Array<Any?>) {
      // The cursor holds index, current char and rotation, and it is passed to the reflected step
      // method.
      val suffix = IntTriple()
      // The output length is byteShiftx itself, so chars must hold at least that many entries or
      // indexing throws.
      var first = CharArray(byteShiftx)
      suffix.index = 0
      while (suffix.index < byteShiftx) {
        innerAltCounterA = (innerAltCounterB + 11) % 128
        suffix.current = chars!![suffix.index].code
        // Adds anInt to each input char code before the reflected transform, which also receives
        // charKey.
        first[suffix.index] = (anInt + suffix.current).toChar()
        val position = suffix.index
        val c = first[position]
        val key = charKey
        val charValue: Char = try {
          val args = arrayOfNulls<Any>(2)
          args[1] = key
          args[0] = c.code
          var method = MethodLookup.cachedMethod(590080652)
          if (method == null) {
            val b: Byte = 0
            val b1 = (b + 1).toByte()
            method = MethodLookup.resolveMethod(TextUtils.lastIndexOf("", '0', 0) + 449,
                Color.argb(0, 0, 0, 0) + 6,
                (59491 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toChar(), -1656254702, false,
                decodeString(b.toShort(), b1.toInt(), (b1 - 1).toByte()),
                arrayOf<Class<*>>(Int::class.java, Int::class.java))
          }
          (method as Method).invoke(null, *args) as Char
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
        // Overwrites the slot with the reflected result, so only the transformed char stays.
        first[position] = charValue
        // The loop relies on this call to advance suffix.index, because the body never changes it.
        try {
          val args = arrayOf<Any?>(suffix, suffix)
          var method = MethodLookup.cachedMethod(-490233314)
          if (method == null) {
            val b: Byte = 0
            val b1: Byte = b
            method = MethodLookup.resolveMethod((ViewConfiguration.getDoubleTapTimeout() shr 16) + 508,
                3 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                (22441 - (ViewConfiguration.getTapTimeout() shr 16)).toChar(), 1554761600, false,
                decodeString(b.toShort(), b1.toInt(), b1),
                arrayOf<Class<*>>(Any::class.java, Any::class.java))
          }
          (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
        innerAltCounterB = (innerAltCounterA + 21) % 128
      }
      // Rotates left by i. For example, with five chars abcde and i = 2, the result is cdeab. An i
      // larger than byteShiftx makes arraycopy throw.
      if (i > 0) {
        suffix.rotation = i
        val rotated = CharArray(byteShiftx)
        System.arraycopy(first, 0, rotated, 0, byteShiftx)
        // rotated holds the untouched copy, so both copies read from it rather than from the array
        // being overwritten.
        System.arraycopy(rotated, 0, first, byteShiftx - suffix.rotation, suffix.rotation)
        System.arraycopy(rotated, suffix.rotation, first, 0, byteShiftx - suffix.rotation)
      }
      // Reverses the array when charsShift is true, and this runs after the rotation.
      if (charsShift) {
        val reversed = CharArray(byteShiftx)
        suffix.index = 0
        innerAltCounterA = (innerAltCounterB + 27) % 128
        while (suffix.index < byteShiftx) {
          innerAltCounterB = (innerAltCounterA + 89) % 128
          // Mirror read: with length 5, output 0 takes input 4. The index again advances only
          // through the reflected call.
          reversed[suffix.index] = first[byteShiftx - suffix.index - 1]
          try {
            val args = arrayOf<Any?>(suffix, suffix)
            var method = MethodLookup.cachedMethod(-490233314)
            if (method == null) {
              val b: Byte = 0
              val b1: Byte = b
              method = MethodLookup.resolveMethod(Gravity.getAbsoluteGravity(0, 0) + 508,
                  (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 3,
                  (22441 - View.resolveSize(0, 0)).toChar(), 1554761600, false,
                  decodeString(b.toShort(), b1.toInt(), b1),
                  arrayOf<Class<*>>(Any::class.java, Any::class.java))
            }
            (method as Method).invoke(null, *args)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        }
        innerAltCounterB = (innerAltCounterA + 89) % 128
        first = reversed
      }
      // The final text is returned through result[0], as in decodeInto.
      result[0] = String(first)
    }

    // Builds the name of a reflectively resolved method from argsEncodedData.
    private fun decodeKeyString(start: Int, count: Byte, offset: Int): String {
      // Produces count * 3 + 1 bytes, read as ISO-8859-1 so each byte becomes one char.
      val data: ByteArray? = argsEncodedData
      // For example, a count of 2 gives 7 output bytes.
      val length = count * 3 + 1
      // The read cursor starts at 4 - offset * 2 and moves up by one after each read.
      var position = 4 - offset * 2
      // The first byte is start * 4 + 112; each later byte is the running value minus the next
      // data byte.
      var value = start * 4 + 112
      val byteIt = ByteArray(length)
      var index: Int
      if (data == null) {
        val previous = position
        position++
        value = previous + -length
        index = 0
      } else {
        index = 0
      }
      while (true) {
        val next = index + 1
        // toByte keeps only the low eight bits of the running value.
        byteIt[index] = value.toByte()
        if (next == length) {
          return String(byteIt, Charsets.ISO_8859_1)
        }
        // Reading past the end of argsEncodedData throws ArrayIndexOutOfBoundsException.
        val current = data!![position]
        position++
        value += -current
        index = next
      }
    }

    // Builds the name of a reflectively resolved method from encodedData.
    private fun decodeString(firstByteNegated: Short, offset: Int, length: Byte): String {
      // Unlike decodeKeyString, the cursor is moved before each read, so the first data byte used
      // is at 4 - length * 3.
      var position = 3 - length * 3
      val data: ByteArray? = encodedData
      // The output holds firstByteNegated * 2 + 1 bytes, and the loop ends once index reaches this
      // last slot.
      val last = firstByteNegated * 2
      // The first output byte is offset + 98, truncated to eight bits.
      var value = offset + 98
      val byteIt = ByteArray(last + 1)
      var index: Int
      if (data == null) {
        value += -last
        index = 0
      } else {
        index = 0
      }
      while (true) {
        byteIt[index] = value.toByte()
        val next = index + 1
        // The exit check comes after the write, so the last slot is filled before the string is
        // returned.
        if (index == last) {
          return String(byteIt, Charsets.ISO_8859_1)
        }
        // Each step subtracts the next encodedData byte from the running value.
        position++
        value += -data!![position]
        index = next
      }
    }
  }
}
