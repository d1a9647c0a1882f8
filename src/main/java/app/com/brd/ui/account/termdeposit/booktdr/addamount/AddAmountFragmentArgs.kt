/*
 * Builds and reads the navigation arguments for the add-amount screen, which carry one
 * TDRDataModel under a single key. toBundle and toSavedStateHandle store it as Parcelable or
 * Serializable, whichever the class implements, with Parcelable checked first. fromBundle and
 * fromSavedStateHandle reverse this and reject a missing key, an unsupported type or a null value.
 * Keys, error texts and toString pieces come from decryptString and decryptRotated, which depend
 * on reflectively resolved helpers and on the key fields that initKeys fills when the companion
 * object is first used.
 */
package app.com.brd.ui.account.termdeposit.booktdr.addamount

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.com.brd.ui.account.termdeposit.booktdr.TDRDataModel
import cipher.KeyStreamState
import cipher.MethodRegistry
import cipher.ShiftState
import java.io.Serializable
import java.lang.reflect.Method
import kotlin.jvm.JvmStatic

data class AddAmountFragmentArgs(
  val data: TDRDataModel,
) : NavArgs {
  /**
   * The cast is reached only after the runtime check shows TDRDataModel implements the interface,
   * so it cannot fail even though the compiler cannot prove that.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested before Serializable, so a class implementing both is stored as
    // Parcelable; fromBundle reads it back with an untyped get, so either form round-trips.
    if (Parcelable::class.java.isAssignableFrom(TDRDataModel::class.java)) {
      result.putParcelable(decryptString(charArrayOf(), charArrayOf(), (Color.red(0) + 30554).toChar(),
          KeyEvent.getModifierMetaStateMask().toByte() + 1, charArrayOf()).intern(), this.data as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(TDRDataModel::class.java)) {
      result.putSerializable(decryptString(charArrayOf(), charArrayOf(),
          (30554 - KeyEvent.getDeadChar(0, 0)).toChar(), TextUtils.indexOf("", "", 0), charArrayOf()).intern(),
          this.data as Serializable)
    } else {
      // Reached only when the model implements neither interface; the message is the class name
      // followed by decoded text.
      throw UnsupportedOperationException(TDRDataModel::class.java.name + decryptString(
          charArrayOf(), charArrayOf(), Color.blue(0).toChar(), -1 - android.os.Process.getGidForName(""),
          charArrayOf()).intern())
    }
    return result
  }

  /**
   * Mirrors toBundle but writes into a SavedStateHandle, with the same precedence of Parcelable
   * over Serializable and the same failure when neither applies.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(TDRDataModel::class.java)) {
      result.set(decryptString(charArrayOf(), charArrayOf(), (30554 - KeyEvent.normalizeMetaState(0)).toChar(),
          signOf(ViewConfiguration.getGlobalActionKeyTimeout()) - 1, charArrayOf()).intern(),
          this.data as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(TDRDataModel::class.java)) {
      result.set(decryptString(charArrayOf(), charArrayOf(),
          (30554 - signOf(TypedValue.complexToFraction(0, 0.0f, 0.0f))).toChar(),
          ViewConfiguration.getMaximumFlingVelocity() shr 16, charArrayOf()).intern(), this.data as Serializable)
    } else {
      throw UnsupportedOperationException(TDRDataModel::class.java.name + decryptString(
          charArrayOf(), charArrayOf(), (1 - signOf(SystemClock.elapsedRealtime())).toChar(),
          signOf(CdmaCellLocation.convertQuartSecToDecDegrees(0)), charArrayOf()).intern())
    }
    return result
  }

  /**
   * The result is a decoded prefix, the model's own toString and a decoded suffix; intern returns
   * the canonical pooled instance of each decoded piece.
   */
  override fun toString(): String {
    return decryptString(charArrayOf(), charArrayOf(),
        (signOf(ExpandableListView.getPackedPositionForChild(0, 0)) + 10106).toChar(),
        -2071393853 - View.resolveSizeAndState(0, 0, 0), charArrayOf()).intern() + data + decryptString(
        charArrayOf(), charArrayOf('\ue0ea'), (Color.argb(0, 0, 0, 0) + 29622).toChar(),
        (KeyEvent.getMaxKeyCode() shr 16) - 135984907, charArrayOf()).intern()
  }

  companion object {
    /**
     * Source of per-byte deltas for decodeMethodName; each delta is read only after a byte has
     * been written.
     */
    private val methodNameBytes = byteArrayOf()
    /**
     * Source of per-byte deltas for decodeShiftMethodName, where each delta is subtracted from the
     * running value.
     */
    private val shiftMethodNameBytes = byteArrayOf()
    private var keyLong: Long = 0
    private var keyInt: Int = 0
    private var keyChar: Char = '\u0000'
    /**
     * Second argument passed to the char transform helper in decryptRotated for every character.
     */
    private val shiftKey: Int = -1215772649

    /**
     * Runs on first use of the companion, so the key fields are set before any decode that reads
     * them.
     */
    init {
      initKeys()
    }

    /**
     * Sets the three key fields that decryptString mixes into every output char; decoding before
     * this runs would use their zero defaults and give different text.
     */
    internal fun initKeys() {
      keyLong = 4970463725918451325L
      keyInt = -1873447299
      keyChar = '\u9006'
    }

    @JvmStatic
    fun fromBundle(bundle: Bundle): AddAmountFragmentArgs {
      // Setting the class loader lets the bundle unmarshal TDRDataModel, which the framework
      // loader may not find.
      bundle.classLoader = AddAmountFragmentArgs::class.java.classLoader
      // Checks key presence first, so a missing key gives IllegalArgumentException instead of the
      // null path further down.
      if (!bundle.containsKey(decryptRotated(162 - signOf(PointF.length(0.0f, 0.0f)), charArrayOf(),
              4 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
              ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 3, true).intern())) {
        throw IllegalArgumentException(decryptRotated(153 - signOf(TypedValue.complexToFraction(0, 0.0f, 0.0f)),
            charArrayOf(), 78 - signOf(ViewConfiguration.getScrollFriction()),
            24 - signOf(ViewConfiguration.getScrollFriction()), false).intern())
      }
      // The supported-type check comes after the key check, so a missing key is reported even when
      // the type is unsupported.
      if (!Parcelable::class.java.isAssignableFrom(TDRDataModel::class.java) &&
          !Serializable::class.java.isAssignableFrom(TDRDataModel::class.java)) {
        throw UnsupportedOperationException(TDRDataModel::class.java.name + decryptRotated(
            152 - TextUtils.indexOf("", "", 0), charArrayOf(), View.combineMeasuredStates(0, 0) + 62,
            40 - TextUtils.indexOf("", "", 0, 0), false).intern())
      }
      // The deprecated untyped get reads the value whether it was stored as Parcelable or
      // Serializable; the cast fails with ClassCastException if another type sits under the key.
      @Suppress("DEPRECATION")
      val data = bundle.get(decryptRotated(TextUtils.getOffsetAfter("", 0) + 162, charArrayOf(),
          signOf(ExpandableListView.getPackedPositionForGroup(0)) + 4,
          3 - (ViewConfiguration.getPressedStateDuration() shr 16), true).intern()) as TDRDataModel?
      if (data == null) {
        // A key that is present but mapped to null still fails here, so the constructor never
        // receives null.
        throw IllegalArgumentException(decryptRotated(signOf(TypedValue.complexToFloat(0)) + 150, charArrayOf(),
            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 66, -16777177 - Color.rgb(0, 0, 0),
            true).intern())
      }
      return AddAmountFragmentArgs(data)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AddAmountFragmentArgs {
      // Same order of checks as fromBundle: key present, type supported, value not null.
      if (!savedStateHandle.contains(decryptRotated(signOf(AudioTrack.getMaxVolume()) + 161, charArrayOf(),
              4 - (ViewConfiguration.getLongPressTimeout() shr 16), TextUtils.indexOf("", '0') + 4, true).intern())) {
        throw IllegalArgumentException(decryptRotated(154 - signOf(ViewConfiguration.getScrollFriction()),
            charArrayOf(), 77 - Color.blue(0), 23 - Color.blue(0), false).intern())
      }
      if (!Parcelable::class.java.isAssignableFrom(TDRDataModel::class.java) &&
          !Serializable::class.java.isAssignableFrom(TDRDataModel::class.java)) {
        throw UnsupportedOperationException(TDRDataModel::class.java.name + decryptRotated(
            152 - Color.argb(0, 0, 0, 0), charArrayOf(), (ViewConfiguration.getFadingEdgeLength() shr 16) + 62,
            TextUtils.indexOf("", "", 0) + 40, false).intern())
      }
      // The typed get is unchecked at runtime, so a wrong stored type surfaces only when data is
      // used as TDRDataModel.
      val data: TDRDataModel? = savedStateHandle.get<TDRDataModel>(decryptRotated(
          signOf(SystemClock.elapsedRealtimeNanos()) + 161, charArrayOf(), 4 - View.resolveSizeAndState(0, 0, 0),
          ExpandableListView.getPackedPositionType(0L) + 3, true).intern())
      if (data == null) {
        throw IllegalArgumentException(decryptRotated(151 - signOf(TypedValue.complexToFloat(0)), charArrayOf(),
            65 - (ViewConfiguration.getPressedStateDuration() shr 16), View.resolveSizeAndState(0, 0, 0) + 19,
            true).intern())
      }
      return AddAmountFragmentArgs(data)
    }

    /**
     * Maps a value to -1, 0 or 1 by sign; for example signOf(-3L) is -1 and signOf(0L) is 0.
     */
    private fun signOf(value: Long): Int = if (value < 0L) -1 else if (value == 0L) 0 else 1

    /**
     * A NaN argument fails both comparisons and returns -1.
     */
    private fun signOf(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

    private fun signOf(value: Double): Int = if (value > 0.0) 1 else if (value == 0.0) 0 else -1

    // Decodes a string by mixing a key stream, produced by reflectively resolved helpers, into the encoded chars.
    private fun decryptString(
      seed: CharArray,
      encrypted: CharArray,
      mask: Char,
      offset: Int,
      table: CharArray,
    ): String {
      // Per-char loop state shared with the helpers; state.index is the current output position
      // and state.keyChar is read back after the helpers run.
      val state = KeyStreamState()
      // Works on copies, so the caller's seed and table arrays are not changed by the writes
      // below.
      val seedCopy = seed.copyOf()
      val tableCopy = table.copyOf()
      seedCopy[0] = (seedCopy[0].code xor mask.code).toChar()
      tableCopy[2] = (tableCopy[2].code + offset).toChar()
      val result = CharArray(encrypted.size)
      state.index = 0
      while (state.index < encrypted.size) {
        val tableIndex = try {
          // Each helper is looked up by a numeric id in the registry cache and resolved only when
          // the cache returns null; invoking with a null receiver calls a static method.
          var method = MethodRegistry.getCached(-616750766)
          if (method == null) {
            method = MethodRegistry.resolve(362 - (ViewConfiguration.getFadingEdgeLength() shr 16), 6 - Color.blue(0),
                (signOf(SystemClock.elapsedRealtime()) + 48926).toChar(), 1699824844, false,
                decodeMethodName(0, 0, 0), arrayOf<Class<*>>(Any::class.java))
          }
          (method as Method).invoke(null, state) as Int
        } catch (e: Throwable) {
          // Reflection wraps a thrown exception in InvocationTargetException; rethrowing its cause
          // surfaces the helper's own exception, and other failures are rethrown unchanged.
          throw e.cause ?: e
        }
        val seedIndex = try {
          var method = MethodRegistry.getCached(-2127209001)
          if (method == null) {
            method = MethodRegistry.resolve(signOf(ViewConfiguration.getGlobalActionKeyTimeout()) + 59,
                6 - (ViewConfiguration.getScrollBarSize() shr 8),
                (43250 - signOf(SystemClock.elapsedRealtimeNanos())).toChar(), 1062811721, false, "",
                arrayOf<Class<*>>(Any::class.java))
          }
          (method as Method).invoke(null, state) as Int
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
        // Chooses the seed char by position modulo 4, so positions 0, 4, 8 use the same seed slot.
        val scrambled = seedCopy[state.index % 4].code * 32718
        val tableChar = tableCopy[tableIndex]
        // The three-argument helper receives the state, the scrambled value and the table char,
        // and returns nothing used here.
        try {
          var method = MethodRegistry.getCached(1900689338)
          if (method == null) {
            method = MethodRegistry.resolve(signOf(ViewConfiguration.getZoomControlsTimeout()) + 373,
                7 - signOf(SystemClock.elapsedRealtimeNanos()),
                (KeyEvent.getModifierMetaStateMask().toByte() + 58977).toChar(), -819572188, false,
                decodeMethodName(0, 0xe, 0), arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Integer.TYPE))
          }
          (method as Method).invoke(null, state, scrambled, tableChar.code)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
        // Unlike the earlier seed read, this one uses the helper-provided seedIndex rather than
        // the position.
        val mixed = seedCopy[seedIndex].code * 32718
        val nextTableChar = tableCopy[tableIndex]
        val next = try {
          var method = MethodRegistry.getCached(622277679)
          if (method == null) {
            method = MethodRegistry.resolve(448 - TextUtils.indexOf("", ""), View.resolveSizeAndState(0, 0, 0) + 6,
                (59491 - signOf(TypedValue.complexToFraction(0, 0.0f, 0.0f))).toChar(), -1686416975, false,
                decodeMethodName(0, 0xd, 0), arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE))
          }
          (method as Method).invoke(null, mixed, nextTableChar.code) as Char
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
        // Writing back into the table and seed copies makes later characters depend on earlier
        // ones, so the order of the steps matters.
        tableCopy[seedIndex] = next
        seedCopy[seedIndex] = state.keyChar
        // Each output char is the input char XOR the updated seed char XOR values built from the
        // three key fields; the toInt and toChar steps cut the long terms down to 32 and 16 bits
        // before they are combined.
        result[state.index] = (encrypted[state.index].code.toLong()
            xor seedCopy[seedIndex].code.toLong()
            xor (keyLong xor 0x44faa26c9055767dL)
            xor (keyInt.toLong() xor 0x44faa26c9055767dL).toInt().toLong()
            xor (keyChar.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong()).toInt().toChar()
        state.index++
      }
      return String(result)
    }

    // Decodes a string by offsetting and transforming each char, then optionally rotating and reversing it.
    private fun decryptRotated(
      base: Int,
      encrypted: CharArray,
      length: Int,
      rotation: Int,
      reverse: Boolean,
    ): String {
      // The loop below has no increment of its own; it ends only because the helper invoked with
      // state advances state.index.
      val state = ShiftState()
      // The output is length chars long, and encrypted[state.index] is read for each position, so
      // encrypted needs at least length chars.
      var decoded = CharArray(length)
      state.index = 0
      while (state.index < length) {
        state.current = encrypted[state.index].code
        decoded[state.index] = (base + state.current).toChar()
        val position = state.index
        val current = decoded[position]
        // Transforms the offset char with shiftKey through a reflectively resolved two-int helper
        // and stores the char it returns.
        val next = try {
          var method = MethodRegistry.getCached(590080652)
          if (method == null) {
            method = MethodRegistry.resolve(signOf(ViewConfiguration.getZoomControlsTimeout()) + 447,
                6 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                (View.combineMeasuredStates(0, 0) + 59491).toChar(), -1656254702, false,
                decodeShiftMethodName(0, 0, 0), arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE))
          }
          (method as Method).invoke(null, current.code, shiftKey) as Char
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
        decoded[position] = next
        try {
          var method = MethodRegistry.getCached(-490233314)
          if (method == null) {
            method = MethodRegistry.resolve(508 - (ViewConfiguration.getScrollBarSize() shr 8),
                TextUtils.lastIndexOf("", '0', 0, 0) + 4,
                (signOf(ExpandableListView.getPackedPositionForChild(0, 0)) + 22442).toChar(), 1554761600, false,
                decodeShiftMethodName(0, 1, 0), arrayOf<Class<*>>(Any::class.java, Any::class.java))
          }
          (method as Method).invoke(null, state, state)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
      }
      // Rotates left by rotation: for length 5 and rotation 2, "abcde" becomes "cdeab", since
      // copy[0..2) goes to the end and copy[2..5) to the front.
      if (rotation > 0) {
        state.shift = rotation
        val copy = CharArray(length)
        System.arraycopy(decoded, 0, copy, 0, length)
        // A rotation larger than length makes the destination index negative and arraycopy throws
        // IndexOutOfBoundsException.
        System.arraycopy(copy, 0, decoded, length - state.shift, state.shift)
        System.arraycopy(copy, state.shift, decoded, 0, length - state.shift)
      }
      // Reversal runs after rotation, so "cdeab" from the rotation example becomes "baedc".
      if (reverse) {
        val reversed = CharArray(length)
        state.index = 0
        while (state.index < length) {
          reversed[state.index] = decoded[length - state.index - 1]
          // This loop also depends on the helper to advance state.index, which the rotation step
          // left unchanged at length, so it is first reset to 0.
          try {
            var method = MethodRegistry.getCached(-490233314)
            if (method == null) {
              method = MethodRegistry.resolve(508 - KeyEvent.normalizeMetaState(0),
                  TextUtils.lastIndexOf("", '0', 0, 0) + 4, (22441 - View.combineMeasuredStates(0, 0)).toChar(),
                  1554761600, false, decodeShiftMethodName(0, 1, 0),
                  arrayOf<Class<*>>(Any::class.java, Any::class.java))
            }
            (method as Method).invoke(null, state, state)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        }
        decoded = reversed
      }
      return String(decoded)
    }

    // Builds a helper method name from the accumulated byte deltas.
    private fun decodeMethodName(length: Byte, start: Int, offset: Int): String {
      // The output holds length * 4 + 1 bytes; with length 0 the loop writes one byte and returns,
      // so source is never read.
      val last = length * 4
      val source = methodNameBytes
      var sourceIndex = 3 - offset * 3
      // The first byte is 122 - 4 * start, so start 0 gives code 122 and start 14 gives code 66;
      // each later byte adds the next delta.
      var value = 122 - start * 4
      val bytes = ByteArray(last + 1)
      var index = 0
      while (true) {
        sourceIndex++
        bytes[index] = value.toByte()
        if (index == last) {
          // Masking with 0xff turns each signed byte into a char code from 0 to 255 rather than a
          // negative value.
          return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
        }
        index++
        value += source[sourceIndex]
      }
    }

    // Builds a helper method name from the subtracted byte deltas.
    private fun decodeShiftMethodName(length: Short, start: Int, offset: Int): String {
      // The output holds 1 - 3 * offset bytes, so offset 0 gives one byte and any positive offset
      // gives a negative size and NegativeArraySizeException.
      val size = 1 - offset * 3
      val source = shiftMethodNameBytes
      // The first byte is 99 - start, so start 1 gives code 98; later bytes subtract the next
      // delta from the running value.
      var value = 99 - start
      var sourceIndex = 3 - length * 4
      val bytes = ByteArray(size)
      var index = 0
      while (true) {
        val next = index + 1
        bytes[index] = value.toByte()
        sourceIndex++
        if (next == size) {
          return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
        }
        val delta = source[sourceIndex]
        index = next
        value = -delta + value
      }
    }
  }
}
