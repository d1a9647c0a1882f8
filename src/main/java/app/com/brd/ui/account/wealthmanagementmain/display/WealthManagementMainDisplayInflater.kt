/*
 * Builds the view binding for the wealth-management main display screen through a Kotlin
 * function-reference object whose name and signature strings are produced at runtime by
 * decodeText. decodeText gets a length and a start index from reflectively resolved helpers, then
 * walks encoded data backwards, turning each element into a character relative to the previous
 * one. buildName supplies the reflected helper names from encodedData. The top-level counters are
 * shared, unsynchronized state that init, invoke and decodeText update on every call.
 */
package app.com.brd.ui.account.wealthmanagementmain.display

import android.graphics.Color
import android.media.AudioTrack
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import app.com.brd.databinding.FragmentWealthManagementMainDisplayBinding
import app.reflect.MethodLookup
import app.reflect.PositionHolder
import java.lang.reflect.Method
import kotlin.jvm.internal.FunctionReferenceImpl

// Function reference to FragmentWealthManagementMainDisplayBinding.inflate; its name and signature are decoded on construction.
object WealthManagementMainDisplayInflater :
    FunctionReferenceImpl(3, FragmentWealthManagementMainDisplayBinding::class.java, constructorNames[0], constructorNames[1], 0),
    Function3<LayoutInflater, ViewGroup?, Boolean, Any?> {

        /**
         * Uses the object's construction to advance the counter pair: initCounterA starts at 0, so
         * next is 77 and initCounterB becomes 77.
         */
        init {
            val next = initCounterA + 77
            initCounterB = next % 128
        }

        /**
         * Passes all three arguments straight to the binding's inflate and updates the invoke
         * counters around it. Example from the start values: invokeCounterB 1 gives first 102,
         * which is even, so the first branch is skipped and invokeCounterA becomes 102. Then
         * second is 221, so invokeCounterB becomes 93, and since 221 is odd the binding is
         * returned.
         */
        override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentWealthManagementMainDisplayBinding {
            val first = invokeCounterB + 101
            invokeCounterA = first % 128
            if (first % 2 != 0) {
                FragmentWealthManagementMainDisplayBinding.inflate(inflater, parent, attachToParent)
                throw NullPointerException()
            }
            val binding = FragmentWealthManagementMainDisplayBinding.inflate(inflater, parent, attachToParent)
            val second = invokeCounterA + 119
            invokeCounterB = second % 128
            if (second % 2 == 0) {
                throw NullPointerException()
            }
            return binding
        }

    }

private const val XOR_KEY = 0x2b0eaabdaf2d6d33L

private val encodedData = byteArrayOf()
private const val encodedDataBase = 206
private var dataBytes: ByteArray? = byteArrayOf()
private var dataShorts: ShortArray? = null
private var altCounterA: Int = 0

private var altCounterB: Int = 1
private var invokeCounterA: Int = 0
private var invokeCounterB: Int = 1
private var initCounterA: Int = 0
private var initCounterB: Int = 1
private var seedC: Int = -393975178
private var stackSeedA: Int = -1441096788

private var stackSeedB: Int = -1117882378

/**
 * Computed once on first access, which happens while the object's supertype is built. NONE means
 * there is no locking, so concurrent first access could decode twice.
 */
private val constructorNames: Array<String> by lazy(LazyThreadSafetyMode.NONE, fun (): Array<String> {
  val nameLengthKey = View.combineMeasuredStates(0, 0) - 1202259774
  val maxVolume = AudioTrack.getMaxVolume()
  // The sign of the max volume is folded into the index key as -1, 0 or 1.
  val nameIndexKey = -87553694 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
  val nameAddend = (ViewConfiguration.getKeyRepeatDelay() shr 16).toShort()
  val nameMask = (-122 - (android.os.Process.myTid() shr 22)).toByte()
  val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
  val nameSeedKey = (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) - 309533275
  val nameOut = arrayOfNulls<Any>(1)
  decodeText(nameLengthKey, nameIndexKey, nameAddend, nameMask, nameSeedKey, nameOut)
  val name = (nameOut[0] as String).intern()
  val signatureLengthKey = -1202259650 - TextUtils.indexOf("", "", 0, 0)
  val signatureIndexKey = -87553689 - (ViewConfiguration.getEdgeSlop() shr 16)
  // getMirror leaves '0' unchanged (code 48), so the signature addend is 0, and Color.alpha(0)
  // makes the mask 60.
  val signatureAddend = (48 - AndroidCharacter.getMirror('0').code).toShort()
  val signatureMask = (60 - Color.alpha(0)).toByte()
  val signatureSeedKey = -309533276 - Color.blue(0)
  val signatureOut = arrayOfNulls<Any>(1)
  decodeText(signatureLengthKey, signatureIndexKey, signatureAddend, signatureMask, signatureSeedKey, signatureOut)
  return arrayOf(name, (signatureOut[0] as String).intern())
})

/**
 * Writes the decoded string into out[0] rather than returning it. When length is 0 or negative,
 * out[0] is the empty string.
 */
private fun decodeText(lengthKey: Int, indexKey: Int, addend: Short, mask: Byte, seedKey: Int, out: Array<Any?>): Unit {
  val holder = PositionHolder()
  val sb = StringBuilder()
  val seed = seedC
  // The length comes from a reflected static helper taking (lengthKey, seedC). Its Method is
  // reused from MethodLookup.cached and only resolved when that returns null.
  var length: Int = try {
    val args = arrayOfNulls<Any>(2)
    args[1] = seed
    args[0] = lengthKey
    var method = MethodLookup.cached(-1536757839)
    if (method == null) {
      val id = 184 - TextUtils.getTrimmedLength("")
      val size = 6 - (ViewConfiguration.getLongPressTimeout() shr 16)
      val tag = (ViewConfiguration.getEdgeSlop() shr 16).toChar()
      val first = encodedData[0]
      val second = first
      method = MethodLookup.resolve(id, size, tag, 436898351, false,
          buildName((first - 1).toByte().toShort(), second.toShort(), (second - 1).toByte().toInt()),
          arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
    }
    (method as Method).invoke(null, *args) as Int
  } catch (e: Throwable) {
    // Method.invoke wraps a thrown exception in InvocationTargetException, so the cause is
    // rethrown to surface the helper's own exception.
    throw e.cause ?: e
  }
  val decodeBytes: Int
  // A length of -1 selects the path that re-derives the length and marks the output as built from
  // data.
  if (length == -1) {
    val next = altCounterB + 109
    altCounterA = next % 128
    decodeBytes = 1
  }
  else
  {
    decodeBytes = 0
  }
  if (decodeBytes != 0) {
    var array = dataBytes
    if (array != null) {
      val next = altCounterA + 67
      altCounterB = next % 128
      val size = array.size
      val bVar = ByteArray(size)
      var idx = 0
      // Maps every byte of dataBytes through a second one-argument reflected helper into a fresh
      // array, leaving dataBytes itself unchanged.
      while (idx < size)
      {
        val value = array[idx]
        val converted: Byte = try {
          val args = arrayOf<Any?>(value.toInt())
          var method = MethodLookup.cached(1027704143)
          if (method == null) {
            val id = 344 - TextUtils.indexOf("", "", 0)
            val methodSize = 6 - Color.blue(0)
            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            method = MethodLookup.resolve(id, methodSize,
                (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar(), -2094145327, false, "",
                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
          }
          (method as Method).invoke(null, *args) as Byte
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
        bVar[idx] = converted
        idx++
      }
      array = bVar
    }
    if (array != null) {
      val source = dataBytes
      val seedA = stackSeedA
      val position: Int = try {
        val args = arrayOfNulls<Any>(2)
        args[1] = seedA
        args[0] = indexKey
        var method = MethodLookup.cached(-1536757839)
        if (method == null) {
          val timeout = ViewConfiguration.getZoomControlsTimeout()
          val id = (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 183
          val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
          val size = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 6
          val tag = (ViewConfiguration.getFadingEdgeLength() shr 16).toChar()
          val first = encodedData[0]
          val second = first
          method = MethodLookup.resolve(id, size, tag, 436898351, false,
              buildName((first - 1).toByte().toShort(), second.toShort(), (second - 1).toByte().toInt()),
              arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
        }
        (method as Method).invoke(null, *args) as Int
      } catch (e: Throwable) {
        throw e.cause ?: e
      }
      // Both terms are truncated to a byte before and after the sum, so the new length always lies
      // in -128..127.
      length = ((source!![position].toLong() xor XOR_KEY).toInt().toByte()
          + (seedC.toLong() xor XOR_KEY).toInt()).toByte().toInt()
    }
    else
    {
      // This branch uses dataShorts and short truncation, giving a length in -32768..32767.
      length = ((dataShorts!![indexKey + (stackSeedA.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY).toInt().toShort()
          + (seedC.toLong() xor XOR_KEY).toInt()).toShort().toInt()
    }
  }
  if (length > 0)
  {
    val next = altCounterB + 41
    altCounterA = next % 128
    val start: Int
    val extra: Int
    if (next % 2 != 0)
    {
      // Integer division of an Int by this large Long gives 0 for any Int, so start is 0 on this
      // branch.
      start = (indexKey - length) / 3 * (stackSeedA / 3102604924969381171L).toInt()
      extra = if (decodeBytes == 0) 0 else 1
    }
    else
    {
      start = indexKey + length - 2 + (stackSeedA.toLong() xor XOR_KEY).toInt()
      extra = if (decodeBytes == 0) 0 else 1
    }
    // The start index is moved up by one when the data path was taken, using extra as 0 or 1.
    holder.index = start + extra
    val seedB = stackSeedB
    // A four-argument reflected helper receives the holder, stackSeedB, seedKey and the builder.
    // Its result is cast back to StringBuilder, and the holder's current character becomes the
    // first output char.
    val appended: Any? = try {
      val args = arrayOfNulls<Any>(4)
      args[3] = sb
      args[2] = seedB
      args[1] = seedKey
      args[0] = holder
      var method = MethodLookup.cached(1851659315)
      if (method == null) {
        val id = AndroidCharacter.getMirror('0').code + 94
        val size = MotionEvent.axisFromString("") + 7
        val tag = ((ViewConfiguration.getTouchSlop() shr 8) + 28755).toChar()
        val first = (encodedData[0] - 1).toByte()
        val second = first
        method = MethodLookup.resolve(id, size, tag, -802000467, false,
            buildName(first.toShort(), second.toShort(), second.toInt()),
            arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!, Any::class.java))
      }
      (method as Method).invoke(null, *args)
    } catch (e: Throwable) {
      throw e.cause ?: e
    }
    (appended as StringBuilder).append(holder.current)
    holder.previous = holder.current
    var list3 = dataBytes
    if (list3 != null) {
        val size = list3.size
        val bVar = ByteArray(size)
        var idx = 0
        while (idx < size)
        {
          // Each byte is XORed with the key into a copy; only whether the copy exists affects the
          // loop below, which reads dataBytes directly.
          bVar[idx] = (list3[idx].toLong() xor XOR_KEY).toInt().toByte()
          idx++
        }
        list3 = bVar
    }
    val useBytes: Int
    if (list3 != null)
    {
      val counter = altCounterB + 37
      altCounterA = counter % 128
      useBytes = 1
    }
    else
    {
      useBytes = 0
    }
    holder.count = 1
    // Emits length - 1 more characters, so length 5 gives 1 + 4 = 5 chars. The index is
    // post-decremented, so data is read from holder.index downward.
    while (holder.count < length)
    {
      if (useBytes != 0)
      {
        val value = (dataBytes!![holder.index--].toLong() xor XOR_KEY).toInt().toByte()
        // Each char is the previous char plus ((value + addend) truncated, XOR mask), making every
        // output char depend on all earlier ones.
        holder.current = (holder.previous.code + ((value + addend).toByte().toInt() xor mask.toInt())).toChar()
      }
      else
      {
        val value = (dataShorts!![holder.index--].toLong() xor XOR_KEY).toInt().toShort()
        holder.current = (holder.previous.code + ((value + addend).toShort().toInt() xor mask.toInt())).toChar()
      }
      sb.append(holder.current)
      holder.previous = holder.current
      holder.count++
    }
  }
  out[0] = sb.toString()
}

/**
 * Produces a string of 1 - 3*count bytes: each byte is the running value, and after each write the
 * next source byte, starting at index 4 - 2*first, is subtracted from it.
 */
private fun buildName(first: Short, second: Short, count: Int): String {
  val source = encodedData
  val last = count * 3
  var value = 110 - second * 2
  var pos = 3 - first * 2
  // With count 0 the result holds a single byte, and end is 0, so the loop returns after its first
  // write.
  val result = ByteArray(1 - last)
  val end = 0 - last
  var idx: Int
  if (source == null) {
    idx = 0
    value = pos + -value
  } else {
    idx = 0
  }
  while (true) {
    pos++
    result[idx] = value.toByte()
    if (idx == end) {
      // The bytes are turned into chars with a high byte of 0, so each byte maps to one char in
      // the 0..255 range.
      return java.lang.String(result, 0).toString()
    }
    idx++
    value += -source[pos]
  }
}
