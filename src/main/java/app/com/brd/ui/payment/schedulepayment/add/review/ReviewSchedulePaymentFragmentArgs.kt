/*
 * Carries one ScheduleData navigation argument and converts it to and from a Bundle or a
 * SavedStateHandle, as the NavArgs contract expects. Every key and error message is built at run
 * time. Instance methods use decodeString and the companion factories use decodeChars; both
 * rebuild text from numeric arguments, XOR-masked tables and methods that MethodLookup finds by id
 * and that are then invoked reflectively. Almost every method also moves shared modulo-128
 * counters and throws when a sum has a certain parity, so a call's outcome depends on which calls
 * ran before it in the process.
 */
package app.com.brd.ui.payment.schedulepayment.add.review

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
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

import com.veldarex.shared.data.model.paymentsmodels.schedulepayment.ScheduleData

import java.io.Serializable
import java.lang.reflect.Method

import decoder.ByteCipherState
import decoder.CharCipherState
import decoder.MethodLookup

/**
 * Every table entry, and also tableOffset and baseKey, is XORed with this mask as a Long and
 * narrowed back before use, so stored values are only meaningful after that step.
 */
private const val XOR_MASK = 0x2b0eaabdaf2d6d33L

private val seedBytes = byteArrayOf()
private val seedValue = 215

// Call-sequence counters.
private var decodeCounter = 0
private var decodeSequence = 1
/**
 * These are top-level, so every ReviewSchedulePaymentFragmentArgs instance shares one pair; each
 * instance method reads one counter, adds a constant and stores the sum modulo 128 in the other,
 * and its parity checks depend on that.
 */
private var callCounter = 0
private var callSequence = 1
private var initSequence = 1
/**
 * Evaluated once when the file initializes: (1 + 69) % 128 gives 70.
 */
private var initCounter = (initSequence + 69) % 128

// Decoding tables.
private var tableOffset = 1753073465
/**
 * baseKey is passed directly as the key to the first length lookup, and in XOR-masked form it is
 * added to any length that is read from a table.
 */
private var baseKey = -1355977376
private var charSeed = -655894757
/**
 * decodeString takes its byte branch whenever byteTable is non-null; shortTable is indexed only
 * when byteTable is null.
 */
private var byteTable: ByteArray? = byteArrayOf()
private var shortTable: ShortArray? = null

/** Returns -1, 0 or 1 as [value] is below, equal to or above [pivot]. */
private fun signOf(value: Long, pivot: Long = 0L): Int = if (value < pivot) -1 else if (value == pivot) 0 else 1

/** Returns 1, 0 or -1 as [value] is above, equal to or otherwise than zero (NaN gives -1). */
private fun signOf(value: Double): Int = if (value > 0.0) 1 else if (value == 0.0) 0 else -1

/** Decodes an obfuscated string and stores it in [out] at index 0. */
private fun decodeString(start: Int, offset: Int, shift: Short, mask: Byte, seed: Int, out: Array<Any?>) {
  // state carries index, count and the current and previous characters between this function and
  // the reflectively invoked method, which receives it as an Any.
  val state = ByteCipherState()
  val builder = StringBuilder()
  val key = baseKey
  // Method id -1536757839, called with start and baseKey, supplies the length; a result of -1
  // switches to reading the length from a table below, and any other value is used as returned.
  var length: Int = try {
    val method = MethodLookup.find(-1536757839)
        ?: MethodLookup.resolve(
            184 - signOf(TypedValue.complexToFloat(0).toDouble()),
            signOf(ViewConfiguration.getZoomControlsTimeout()) + 5,
            View.resolveSize(0, 0).toChar(),
            436898351,
            false,
            lookupName(0, 0, 0),
            arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE))
    (method as Method).invoke(null, start, key) as Int
  } catch (e: Throwable) {
    // Reflection wraps exceptions from the invoked method in InvocationTargetException; rethrowing
    // the cause surfaces the original exception, with the wrapper itself thrown when there is no
    // cause.
    throw e.cause ?: e
  }
  val useTable: Int
  if (length == -1) {
    val step = decodeCounter + 7
    decodeSequence = step % 128
    useTable = 1
  } else {
    useTable = 0
  }
  if (useTable != 0) {
    val step = decodeCounter + 97
    decodeSequence = step % 128
    var table = byteTable
    // With decodeCounter even on entry, step is odd and decoding continues; with decodeCounter odd
    // it throws ArithmeticException before any table is read.
    if (step % 2 == 0) throw ArithmeticException("/ by zero")
    if (table != null) {
      // Each byte goes through method id 1027704143, one call per entry, and the results go into a
      // new array, so byteTable itself stays unchanged.
      val decoded = ByteArray(table.size)
      for (index in table.indices) {
        val next = decodeCounter + 35
        decodeSequence = next % 128
        val value = table[index]
        val decodedByte = try {
          val method = MethodLookup.find(1027704143)
              ?: MethodLookup.resolve(
                  343 - TextUtils.indexOf("", '0', 0),
                  5 - signOf(ExpandableListView.getPackedPositionForChild(0, 0)),
                  Gravity.getAbsoluteGravity(0, 0).toChar(),
                  -2094145327,
                  false,
                  "",
                  arrayOf<Class<*>>(Integer.TYPE))
          (method as Method).invoke(null, value.toInt()) as Byte
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
        decoded[index] = decodedByte
      }
      table = decoded
    }
    if (table != null) {
      val source = byteTable
      val offsetKey = tableOffset
      // The position inside byteTable comes from the same lookup method as the length, this time
      // called with offset and tableOffset.
      val position = try {
        val method = MethodLookup.find(-1536757839)
            ?: MethodLookup.resolve(
                ExpandableListView.getPackedPositionChild(0L) + 185,
                TextUtils.lastIndexOf("", '0', 0, 0) + 7,
                (1 - signOf(SystemClock.elapsedRealtime())).toChar(),
                436898351,
                false,
                lookupName(0, 0, 0),
                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE))
        (method as Method).invoke(null, offset, offsetKey) as Int
      } catch (e: Throwable) {
        throw e.cause ?: e
      }
      // The stored byte is unmasked, narrowed to Byte, added to the unmasked baseKey and narrowed
      // again, so length lies in -128..127; a length of 0 or below skips character generation and
      // out[0] receives an empty string.
      length = ((source!![position].toLong() xor XOR_MASK).toInt().toByte() +
          (baseKey.toLong() xor XOR_MASK).toInt()).toByte().toInt()
    } else {
      // On the short path the index is offset plus the unmasked tableOffset, and the sum is
      // narrowed to Short, so length lies in -32768..32767.
      length = ((shortTable!![offset + (tableOffset.toLong() xor XOR_MASK).toInt()].toLong() xor XOR_MASK)
          .toInt().toShort() + (baseKey.toLong() xor XOR_MASK).toInt()).toShort().toInt()
      val next = decodeSequence + 7
      decodeCounter = next % 128
    }
  }
  if (length > 0) {
    // Entries are read backwards from state.index, so the start is the last slot used: offset +
    // length - 2, plus the unmasked tableOffset, plus useTable. With length 4, offset 10, an
    // unmasked tableOffset of 0 and useTable 1, the loop reads 13, 12 and 11.
    state.index = offset + length - 2 + (tableOffset.toLong() xor XOR_MASK).toInt() + useTable
    val seedKey = charSeed
    // Method id 1851659315 receives state, seed, charSeed and builder and returns the builder; the
    // character appended next is whatever state.current holds after this call.
    val result = try {
      val method = MethodLookup.find(1851659315)
          ?: MethodLookup.resolve(
              (ViewConfiguration.getScrollBarSize() shr 8) + 142,
              (ViewConfiguration.getLongPressTimeout() shr 16) + 6,
              (28755 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar(),
              -802000467,
              false,
              lookupName(0, 0, 1),
              arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Integer.TYPE, Any::class.java))
      (method as Method).invoke(null, state, seed, seedKey, builder)
    } catch (e: Throwable) {
      throw e.cause ?: e
    }
    (result as StringBuilder).append(state.current)
    state.previous = state.current
    var table = byteTable
    if (table != null) {
      val decoded = ByteArray(table.size)
      for (index in table.indices) {
        decoded[index] = (table[index].toLong() xor XOR_MASK).toInt().toByte()
      }
      table = decoded
    }
    val hasTable = if (table != null) 1 else 0
    state.count = 1
    // Each remaining character is the previous character's code plus (entry + shift) XOR mask,
    // where the entry is unmasked and narrowed first. Characters are chained from the first one,
    // and the loop adds length - 1 of them for length characters in all.
    while (state.count < length) {
      var next = decodeSequence
      val step = next + 39
      decodeCounter = step % 128
      // (hasTable xor 1) != 1 holds exactly when hasTable is 1, which selects byteTable; otherwise
      // entries come from shortTable with Short narrowing.
      if ((hasTable xor 1) != 1) {
        next += 63
        decodeCounter = next % 128
        val value = (byteTable!![state.index--].toLong() xor XOR_MASK).toInt().toByte()
        state.current = (state.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
      } else {
        val value = (shortTable!![state.index--].toLong() xor XOR_MASK).toInt().toShort()
        state.current = (state.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
      }
      builder.append(state.current)
      state.previous = state.current
      state.count++
    }
  }
  // The result goes back through out[0] instead of a return value; callers pass a one-element
  // array and cast the element to String.
  out[0] = builder.toString()
}

/** Builds the name of a reflectively resolved decoding method. */
private fun lookupName(offset: Int, count: Int, base: Short): String {
  // Produces count * 3 + 1 bytes read as ISO-8859-1: the first is base * 2 + 108, and each later
  // byte adds bytes[index], with index starting at 4 - offset * 2. Every call here passes count 0,
  // so last is 0, the loop returns after storing one byte, and bytes is never indexed.
  val bytes = seedBytes
  val last = count * 3
  var value = base * 2 + 108
  var index = 3 - offset * 2
  val result = ByteArray(last + 1)
  var position = -1
  if (bytes == null) {
    value = last + value
  }
  while (true) {
    position++
    index++
    result[position] = value.toByte()
    if (position == last) {
      return String(result, Charsets.ISO_8859_1)
    }
    value += bytes[index]
  }
}

/**
 * The constructor argument is kept in the private scheduleData field; every accessor, conversion
 * and comparison reads that field.
 */
class ReviewSchedulePaymentFragmentArgs(
    item: ScheduleData,
) : NavArgs {
  private val scheduleData: ScheduleData = item

  val item: ScheduleData
    get() {
      // Returns only while callCounter is even. An odd callCounter makes step even and throws at
      // the first check. An even one makes step odd, and then step % 128 + 43 is even and passes
      // the second check. From the initial 0: step is 111, callSequence 111, next 154, callCounter
      // 26, and the value is returned.
      val step = callCounter + 111
      var next = step % 128
      callSequence = next
      if (step % 2 == 0) throw ArithmeticException("/ by zero")
      next += 43
      callCounter = next % 128
      if (next % 2 != 0) throw ArithmeticException("/ by zero")
      return scheduleData
    }

  fun toBundle(): Bundle {
    val result = Bundle()
    // The storage form follows ScheduleData's type: Parcelable is checked first, then
    // Serializable; if it is neither, UnsupportedOperationException is thrown with the class name
    // followed by decoded text.
    if (Parcelable::class.java.isAssignableFrom(ScheduleData::class.java)) {
      val step = callCounter + 115
      callSequence = step % 128
      val keyOut = arrayOfNulls<Any>(1)
      // Decodes the bundle key; the Serializable branch decodes its own key with a separate call.
      decodeString(
          signOf(SystemClock.elapsedRealtime()) - 85,
          signOf(SystemClock.currentThreadTimeMillis(), -1L) + 951014901,
          View.MeasureSpec.getMode(0).toShort(),
          View.resolveSizeAndState(0, 0, 0).toByte(),
          -2009774528 - TextUtils.indexOf("", '0'),
          keyOut)
      result.putParcelable((keyOut[0] as String).intern(), scheduleData as Parcelable)
      // Throws NullPointerException after storing the value when callCounter was odd on entry:
      // adding 115 gives callSequence the opposite parity, and adding 63 flips it back. From 0:
      // callSequence is 115, next 178, callCounter 50, and the bundle is returned.
      val next = callSequence + 63
      callCounter = next % 128
      if (next % 2 != 0) throw NullPointerException()
      return result
    }
    // Reached only when ScheduleData is not Parcelable; this branch moves no counters.
    if (Serializable::class.java.isAssignableFrom(ScheduleData::class.java)) {
      val keyOut = arrayOfNulls<Any>(1)
      decodeString(
          KeyEvent.getDeadChar(0, 0) - 84,
          KeyEvent.keyCodeFromString("") + 951014902,
          ExpandableListView.getPackedPositionGroup(0L).toShort(),
          TextUtils.getOffsetBefore("", 0).toByte(),
          -2009774527 - View.MeasureSpec.getSize(0),
          keyOut)
      result.putSerializable((keyOut[0] as String).intern(), scheduleData as Serializable)
      return result
    }
    val messageOut = arrayOfNulls<Any>(1)
    decodeString(
        (ViewConfiguration.getScrollBarSize() shr 8) - 84,
        951014906 - signOf(PointF.length(0.0f, 0.0f).toDouble()),
        (android.os.Process.myTid() shr 22).toShort(),
        (ViewConfiguration.getMaximumFlingVelocity() shr 16).toByte(),
        TextUtils.indexOf("", "", 0) - 2009774600,
        messageOut)
    throw UnsupportedOperationException("${ScheduleData::class.java.name}${(messageOut[0] as String).intern()}")
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // Uses the same type order as toBundle, but values are stored through SavedStateHandle's set
    // operator.
    if (Parcelable::class.java.isAssignableFrom(ScheduleData::class.java)) {
      val step = callCounter + 33
      callSequence = step % 128
      val keyOut = arrayOfNulls<Any>(1)
      decodeString(
          -85 - ImageFormat.getBitsPerPixel(0),
          TextUtils.getCapsMode("", 0, 0) + 951014902,
          (1 - signOf(AudioTrack.getMaxVolume().toDouble())).toShort(),
          KeyEvent.normalizeMetaState(0).toByte(),
          (ViewConfiguration.getFadingEdgeLength() shr 16) - 2009774527,
          keyOut)
      result[(keyOut[0] as String).intern()] = scheduleData as Parcelable
      // Both updates here write callSequence only, so this branch never throws on counter parity.
      val next = callCounter + 11
      callSequence = next % 128
      return result
    }
    if (Serializable::class.java.isAssignableFrom(ScheduleData::class.java)) {
      val keyOut = arrayOfNulls<Any>(1)
      decodeString(
          (ViewConfiguration.getFadingEdgeLength() shr 16) - 84,
          signOf(SystemClock.elapsedRealtimeNanos()) + 951014901,
          TextUtils.indexOf("", "", 0).toShort(),
          TextUtils.getOffsetBefore("", 0).toByte(),
          -2009774528 - android.os.Process.getGidForName(""),
          keyOut)
      result[(keyOut[0] as String).intern()] = scheduleData as Serializable
      // Throws NullPointerException after storing when callSequence was even on entry; from the
      // initial 1 the sum is 20 and the handle is returned.
      val next = callSequence + 19
      callCounter = next % 128
      if (next % 2 != 0) throw NullPointerException()
      return result
    }
    val messageOut = arrayOfNulls<Any>(1)
    decodeString(
        signOf(ExpandableListView.getPackedPositionForGroup(0)) - 84,
        951014906 - (KeyEvent.getMaxKeyCode() shr 16),
        Color.green(0).toShort(),
        Gravity.getAbsoluteGravity(0, 0).toByte(),
        TextUtils.indexOf("", "") - 2009774600,
        messageOut)
    throw UnsupportedOperationException("${ScheduleData::class.java.name}${(messageOut[0] as String).intern()}")
  }

  override fun toString(): String {
    // The text is a decoded prefix, then ScheduleData's own toString, then a decoded suffix;
    // callSequence is updated afterwards with no parity check.
    val value = scheduleData
    val prefixOut = arrayOfNulls<Any>(1)
    decodeString(
        -84 - TextUtils.getCapsMode("", 0, 0),
        951014968 - Color.green(0),
        ExpandableListView.getPackedPositionType(0L).toShort(),
        (1 - signOf(SystemClock.uptimeMillis())).toByte(),
        Color.blue(0) - 2009774550,
        prefixOut)
    val builder = StringBuilder((prefixOut[0] as String).intern()).append(value)
    val suffixOut = arrayOfNulls<Any>(1)
    decodeString(
        (ViewConfiguration.getEdgeSlop() shr 16) - 84,
        951015007 - KeyEvent.getDeadChar(0, 0),
        (ViewConfiguration.getEdgeSlop() shr 16).toShort(),
        ExpandableListView.getPackedPositionGroup(0L).toByte(),
        -2009774591 - signOf(TypedValue.complexToFloat(0).toDouble()),
        suffixOut)
    val text = builder.append((suffixOut[0] as String).intern()).toString()
    val step = callCounter + 19
    callSequence = step % 128
    return text
  }

  override fun hashCode(): Int {
    // Delegates to ScheduleData.hashCode, so equal arguments hash alike; when callCounter is odd
    // on entry, step is even and it throws NullPointerException after computing the hash.
    val step = callCounter + 117
    callSequence = step % 128
    if (step % 2 == 0) {
      scheduleData.hashCode()
      throw NullPointerException()
    }
    return scheduleData.hashCode()
  }

  override fun equals(other: Any?): Boolean {
    var result = true
    if (this === other) return true
    // For an object of another type: with callCounter even, step is odd so result becomes false,
    // and counter + 57 is odd, so false is returned. With callCounter odd, result stays true, but
    // counter + 57 is even and NullPointerException is thrown.
    if (other !is ReviewSchedulePaymentFragmentArgs) {
      var counter = callCounter
      val step = counter + 77
      callSequence = step % 128
      if (step % 2 != 0) {
        result = false
      }
      counter += 57
      callSequence = counter % 128
      if (counter % 2 == 0) throw NullPointerException()
      return result
    }

    // Equality rests only on ScheduleData.equals, which matches hashCode.
    if (scheduleData != other.scheduleData) return false
    return true
  }

  fun copy(item: ScheduleData = this.scheduleData): ReviewSchedulePaymentFragmentArgs {
    // The new instance is built before the check; an odd callCounter throws ArithmeticException
    // and drops it, and an even one returns it.
    val args = ReviewSchedulePaymentFragmentArgs(item)
    val step = callCounter + 85
    callSequence = step % 128
    if (step % 2 == 0) throw ArithmeticException("/ by zero")
    return args
  }

  operator fun component1(): ScheduleData {
    // Unlike the getter, this reads callSequence and writes callCounter; it throws
    // NullPointerException when callSequence is even. From the initial 1: step is 20, callCounter
    // 20, and the value is returned.
    val step = callSequence + 19
    callCounter = step % 128
    if (step % 2 != 0) throw NullPointerException()
    return scheduleData
  }

  /**
   * The factories keep their own counters and decode with decodeChars, which uses charKey and the
   * companion seed bytes instead of the top-level tables.
   */
  companion object {
    private val companionSeedBytes = byteArrayOf()
    private val companionSeedValue = 94

    // Call-sequence counters.
    private var charDecodeCounter = 0
    private var charDecodeSequence = 1
    private var factoryCounter = 0
    private var factorySequence = 1

    /**
     * Passed, together with each shifted character code, to the per-character method in
     * decodeChars.
     */
    private var charKey = -1215772528

    @JvmStatic
    fun fromBundle(bundle: Bundle): ReviewSchedulePaymentFragmentArgs {
      val step = factoryCounter + 121
      factorySequence = step % 128
      // The bundle's class loader is set to this class's loader before reading, so a Parcelable
      // ScheduleData can be unparceled with the app's classes.
      bundle.classLoader = ReviewSchedulePaymentFragmentArgs::class.java.classLoader
      val keyOut = arrayOfNulls<Any>(1)
      decodeChars(
          295 - signOf(ViewConfiguration.getGlobalActionKeyTimeout()),
          charArrayOf(),
          4 - (ViewConfiguration.getTapTimeout() shr 16),
          ExpandableListView.getPackedPositionChild(0L) + 5,
          false,
          keyOut)
      // A missing key throws IllegalArgumentException with a decoded message; for a present key,
      // the key is decoded again below for the actual read.
      if (bundle.containsKey((keyOut[0] as String).intern())) {
        // Once the key is found, this throws unless factoryCounter was even on entry: adding 121
        // flips its parity, and adding 95, and later 21, restores it. From 0: factorySequence is
        // 121, next 216, factoryCounter 88, then last 142 sets factoryCounter to 14, and the
        // instance is returned.
        val next = factorySequence + 95
        factoryCounter = next % 128
        if (next % 2 != 0) {
          Parcelable::class.java.isAssignableFrom(ScheduleData::class.java)
          throw NullPointerException()
        }
        // Here the type check only decides whether reading is supported; in either case the value
        // is read with the untyped Bundle.get.
        if (!Parcelable::class.java.isAssignableFrom(ScheduleData::class.java) &&
            !Serializable::class.java.isAssignableFrom(ScheduleData::class.java)) {
          val messageOut = arrayOfNulls<Any>(1)
          decodeChars(
              signOf(android.os.Process.getElapsedCpuTime()) + 278,
              charArrayOf(),
              62 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
              (android.os.Process.myTid() shr 22) + 34,
              true,
              messageOut)
          throw UnsupportedOperationException(
              "${ScheduleData::class.java.name}${(messageOut[0] as String).intern()}")
        }
        val itemKeyOut = arrayOfNulls<Any>(1)
        decodeChars(
            TextUtils.getCapsMode("", 0, 0) + 294,
            charArrayOf(),
            4 - View.resolveSize(0, 0),
            5 - signOf(SystemClock.currentThreadTimeMillis(), -1L),
            false,
            itemKeyOut)
        // The cast is to a nullable type, so a stored null reaches the IllegalArgumentException
        // below, while a value of another type fails the cast with ClassCastException.
        val item = bundle.get((itemKeyOut[0] as String).intern()) as ScheduleData?
        if (item != null) {
          val args = ReviewSchedulePaymentFragmentArgs(item)
          val last = factorySequence + 21
          factoryCounter = last % 128
          if (last % 2 != 0) throw NullPointerException()
          return args
        }
        val messageOut = arrayOfNulls<Any>(1)
        decodeChars(
            signOf(SystemClock.uptimeMillis()) + 276,
            charArrayOf(),
            signOf(SystemClock.elapsedRealtimeNanos()) + 65,
            20 - signOf(CdmaCellLocation.convertQuartSecToDecDegrees(0)),
            true,
            messageOut)
        val message = (messageOut[0] as String).intern()
        throw IllegalArgumentException(message)
      }
      val messageOut = arrayOfNulls<Any>(1)
      decodeChars(
          Color.red(0) + 281,
          charArrayOf(),
          77 - Color.alpha(0),
          17 - signOf(android.os.Process.getElapsedCpuTime()),
          false,
          messageOut)
      val message = (messageOut[0] as String).intern()
      throw IllegalArgumentException(message)
    }

    @JvmStatic
    fun fromSavedStateHandle(
      savedStateHandle: SavedStateHandle
    ): ReviewSchedulePaymentFragmentArgs {
      // Follows the same flow as fromBundle without the class loader step; it throws
      // NullPointerException at the end when factoryCounter was odd on entry, because adding 77
      // and then 15 restores its parity. From 0: factorySequence is 77, last 92, factoryCounter
      // 92, and the instance is returned.
      val step = factoryCounter + 77
      factorySequence = step % 128
      val keyOut = arrayOfNulls<Any>(1)
      decodeChars(
          294 - signOf(ExpandableListView.getPackedPositionForGroup(0)),
          charArrayOf(),
          4 - Color.red(0),
          4 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
          false,
          keyOut)
      if (savedStateHandle.contains((keyOut[0] as String).intern())) {
        if (!Parcelable::class.java.isAssignableFrom(ScheduleData::class.java) &&
            !Serializable::class.java.isAssignableFrom(ScheduleData::class.java)) {
          val messageOut = arrayOfNulls<Any>(1)
          decodeChars(
              279 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
              charArrayOf(),
              signOf(PointF.length(0.0f, 0.0f).toDouble()) + 62,
              (ViewConfiguration.getWindowTouchSlop() shr 8) + 34,
              true,
              messageOut)
          throw UnsupportedOperationException(
              "${ScheduleData::class.java.name}${(messageOut[0] as String).intern()}")
        }
        val itemKeyOut = arrayOfNulls<Any>(1)
        decodeChars(
            294 - signOf(CdmaCellLocation.convertQuartSecToDecDegrees(0)),
            charArrayOf(),
            TextUtils.getTrimmedLength("") + 4,
            4 - (KeyEvent.getMaxKeyCode() shr 16),
            false,
            itemKeyOut)
        // The key is known to be present, so null here means a stored null, which leads to the
        // IllegalArgumentException below.
        val item: ScheduleData? = savedStateHandle.get<ScheduleData>((itemKeyOut[0] as String).intern())
        if (item != null) {
          val args = ReviewSchedulePaymentFragmentArgs(item)
          val last = factorySequence + 15
          factoryCounter = last % 128
          if (last % 2 != 0) throw NullPointerException()
          return args
        }
        val messageOut = arrayOfNulls<Any>(1)
        decodeChars(
            278 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
            charArrayOf(),
            65 - TextUtils.indexOf("", ""),
            35 - KeyEvent.keyCodeFromString(""),
            true,
            messageOut)
        val message = (messageOut[0] as String).intern()
        throw IllegalArgumentException(message)
      }
      val messageOut = arrayOfNulls<Any>(1)
      decodeChars(
          signOf(ViewConfiguration.getScrollFriction().toDouble()) + 280,
          charArrayOf(),
          77 - Color.blue(0),
          16 - (ViewConfiguration.getWindowTouchSlop() shr 8),
          false,
          messageOut)
      val message = (messageOut[0] as String).intern()
      throw IllegalArgumentException(message)
    }

    /** Decodes an obfuscated character sequence and stores the string in [out] at index 0. */
    private fun decodeChars(
      base: Int,
      source: CharArray,
      length: Int,
      rotation: Int,
      reverse: Boolean,
      out: Array<Any?>
    ) {
      val state = CharCipherState()
      var chars = CharArray(length)
      state.position = 0
      // Nothing in this function advances state.position; the loop ends only once method id
      // -490233314, invoked with state, has moved it to length.
      while (state.position < length) {
        val step = charDecodeSequence + 1
        charDecodeCounter = step % 128
        state.current = source[state.position]
        // Each character starts as base plus the source character's code and is then replaced by
        // the result of method id 590080652, called with that code and charKey.
        chars[state.position] = (base + state.current.code).toChar()
        val position = state.position
        val value = chars[position]
        val key = charKey
        val decoded = try {
          val method = MethodLookup.find(590080652)
              ?: MethodLookup.resolve(
                  KeyEvent.keyCodeFromString("") + 448,
                  6 - TextUtils.indexOf("", "", 0, 0),
                  ((ViewConfiguration.getTapTimeout() shr 16) + 59491).toChar(),
                  -1656254702,
                  false,
                  resolveName(0, 1, 0),
                  arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE))
          (method as Method).invoke(null, value.code, key) as Char
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
        chars[position] = decoded
        try {
          val method = MethodLookup.find(-490233314)
              ?: MethodLookup.resolve(
                  TextUtils.getOffsetBefore("", 0) + 508,
                  3 - View.MeasureSpec.getSize(0),
                  (22440 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                  1554761600,
                  false,
                  resolveName(0, 0, 0),
                  arrayOf<Class<*>>(Any::class.java, Any::class.java))
          (method as Method).invoke(null, state, state)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
      }
      // Rotates left by rotation, so the first rotation characters move to the end: with length 5
      // and rotation 2, abcde becomes cdeab. A rotation larger than length makes arraycopy throw
      // IndexOutOfBoundsException.
      if (rotation > 0) {
        state.shift = rotation
        val copy = CharArray(length)
        System.arraycopy(chars, 0, copy, 0, length)
        System.arraycopy(copy, 0, chars, length - state.shift, state.shift)
        System.arraycopy(copy, state.shift, chars, 0, length - state.shift)
        val step = charDecodeSequence + 21
        charDecodeCounter = step % 128
      }
      // Reverses the characters into a new array; the position again advances only through the
      // reflective call.
      if (reverse) {
        val reversed = CharArray(length)
        state.position = 0
        while (state.position < length) {
          reversed[state.position] = chars[length - state.position - 1]
          try {
            val method = MethodLookup.find(-490233314)
                ?: MethodLookup.resolve(
                    TextUtils.lastIndexOf("", '0', 0, 0) + 509,
                    Color.green(0) + 3,
                    (TextUtils.indexOf("", '0') + 22442).toChar(),
                    1554761600,
                    false,
                    resolveName(0, 0, 0),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java))
            (method as Method).invoke(null, state, state)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          val step = charDecodeCounter + 95
          charDecodeSequence = step % 128
        }
        chars = reversed
      }
      // The result is delivered through out[0], as in decodeString.
      out[0] = String(chars)
    }

    /** Builds the name of a reflectively resolved decoding method. */
    private fun resolveName(count: Byte, base: Int, offset: Byte): String {
      // Uses the same scheme as lookupName: count * 3 + 1 bytes, the first being base + 98 and
      // each later one adding a companionSeedBytes entry, starting at index 4 - offset * 4. Every
      // call passes count 0, so one byte is stored and the seed bytes are never read.
      val length = count * 3 + 1
      val bytes = companionSeedBytes
      var index = 3 - offset * 4
      var value = base + 98
      val result = ByteArray(length)
      var position: Int
      if (bytes == null) {
        value += length
        position = 0
      } else {
        position = 0
      }
      while (true) {
        index++
        val next = position + 1
        result[position] = value.toByte()
        if (next == length) {
          return String(result, Charsets.ISO_8859_1)
        }
        value += bytes[index]
        position = next
      }
    }
  }
}
