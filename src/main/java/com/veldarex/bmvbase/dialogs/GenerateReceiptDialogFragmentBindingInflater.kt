/*
 * Supplies the receipt dialog's view-binding inflate as a three-argument function object. The
 * class extends FunctionReferenceImpl with arity 3, naming DialogGenerateReceiptBmvBinding as
 * owner and two strings built by decodeFirstName and decodeSecondName. The companion's init fills
 * the decoding state through initTables, then creates the single INSTANCE. Both invoke overloads
 * end in DialogGenerateReceiptBmvBinding.inflate and update pairs of shared counters modulo 128,
 * whose parity picks the branch taken. decodeString turns arrays into text through a char table
 * and Methods resolved at run time.
 */
package com.veldarex.bmvbase.dialogs

import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import com.veldarex.bmvbase.databinding.DialogGenerateReceiptBmvBinding
import java.lang.reflect.Method
import kotlin.jvm.internal.FunctionReferenceImpl
import app.reflect.IntPair
import reflect.MethodLookup

/**
 * The two names are decoded while the superclass is being constructed, and decoding reads
 * charTable and intKey, so initTables must run before any instance is made.
 */
internal class GenerateReceiptDialogFragmentBindingInflater : FunctionReferenceImpl(
  3,
  DialogGenerateReceiptBmvBinding::class.java,
  decodeFirstName(),
  decodeSecondName(),
  0
), Function3<Any?, Any?, Any?, Any?> {

  /**
   * Worked case: invokeCounterB starts at 1, so step is 2 and invokeCounterA becomes 2. The even
   * step takes the single inflate, then next is 2 + 123 = 125, which sets invokeCounterB to 125.
   * 125 is odd, so the binding is returned.
   */
  fun invoke(inflater: LayoutInflater, group: ViewGroup?, attachToParent: Boolean):
    DialogGenerateReceiptBmvBinding {
    val step = invokeCounterB + 1
    invokeCounterA = step % 128
    if (step % 2 != 0) {
      DialogGenerateReceiptBmvBinding.inflate(inflater, group, attachToParent)
      throw NullPointerException()
    }
    val binding = DialogGenerateReceiptBmvBinding.inflate(inflater, group, attachToParent)
    val next = invokeCounterA + 123
    invokeCounterB = next % 128
    if (next % 2 == 0) {
      throw NullPointerException()
    }
    return binding
  }

  /**
   * On a first call invokeCounterA is 0, so step is 101 and invokeCounterB becomes 101. The odd
   * parity calls the typed invoke, which leaves invokeCounterB at 225 % 128 = 97. Then next is 97
   * + 119 = 216, which is even, so the binding is returned and invokeCounterA becomes 88.
   */
  override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
    val step = invokeCounterA + 101
    invokeCounterB = step % 128
    val parity = step % 2
    val inflater = p1 as LayoutInflater
    val group = p2 as ViewGroup?
    val attachToParent = p3 as Boolean
    if (parity == 0) {
      invoke(inflater, group, attachToParent)
      throw NullPointerException()
    }
    val binding = invoke(inflater, group, attachToParent)
    val next = invokeCounterB + 119
    invokeCounterA = next % 128
    if (next % 2 != 0) {
      throw NullPointerException()
    }
    return binding
  }

  companion object {

    /**
     * Only initTables writes the two branch flags, setting both to true.
     */
    private var useByteBranch = false

    private var useCharBranch = false

    private var charTable: CharArray? = null

    /**
     * Passed to a resolved Method in decodeString, whose Int result is the shift every branch
     * applies to the decoded chars.
     */
    private var intKey = 0

    private val encodedBytes = byteArrayOf()

    private const val encodedLength = 56

    /**
     * Each counter pair is read and written only by the function it belongs to, and every update
     * is taken modulo 128.
     */
    private var decodeCounterA = 0

    private var decodeCounterB = 1

    private var invokeCounterA = 0

    private var invokeCounterB = 1

    private var initCounterA = 0

    private var initCounterB = 1

    @JvmField
    val INSTANCE: GenerateReceiptDialogFragmentBindingInflater

    /**
     * Runs after the fields above, because companion properties and init blocks run in the order
     * written. initCounterB is 1, so step is 26 and initCounterA becomes 26.
     */
    init {
      initTables()
      INSTANCE = GenerateReceiptDialogFragmentBindingInflater()
      val step = initCounterB + 25
      initCounterA = step % 128
      if (step % 2 != 0) {
        @Suppress("DIVISION_BY_ZERO")
        val crash = 42 / 0
      }
    }

    private fun initTables() {
      charTable = charArrayOf()
      intKey = 2083946413
      useCharBranch = true
      useByteBranch = true
    }

    /**
     * The offset is 128 minus the sign of the thread's CPU time: 127 when it is positive, 128 when
     * it is zero.
     */
    private fun decodeFirstName(): String {
      val bytes = byteArrayOf()
      val threadTime = SystemClock.currentThreadTimeMillis()
      val offset = 128 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)
      val out = arrayOfNulls<Any>(1)
      decodeString(bytes, null, offset, null, out)
      return (out[0] as String).intern()
    }

    /**
     * TypedValue.complexToFloat(0) is 0, so the offset here is 127.
     */
    private fun decodeSecondName(): String {
      val bytes = byteArrayOf()
      val complexToFloat = TypedValue.complexToFloat(0)
      val offset = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 127
      val out = arrayOfNulls<Any>(1)
      decodeString(bytes, null, offset, null, out)
      return (out[0] as String).intern()
    }

    // Decodes an obfuscated string through the char table and stores it in out[0].
    private fun decodeString(
      bytes: ByteArray?,
      ints: IntArray?,
      offset: Int,
      chars: CharArray?,
      out: Array<Any?>
    ) {
      // The cursor carries the loop's length and index, and the reflected calls below receive it
      // too.
      val cursor = IntPair()
      var table = charTable
      // When a table is set, a copy is built with each char passed through a resolved Method; the
      // stored charTable is left unchanged.
      if (table != null) {
        val length = table.size
        val mapped = CharArray(length)
        for (index in 0 until length) {
          val c = table[index]
          val value = try {
            val args = arrayOf<Any?>(c.code)
            // The Method is taken from a cache by key, and MethodLookup.resolve runs only when the
            // cache has none. The arguments to resolve come from platform calls on fixed inputs
            // plus constants.
            var method: Any? = MethodLookup.cached(884647761)
            if (method == null) {
              val first = (ViewConfiguration.getFadingEdgeLength() shr 16) + 48
              val minVolume = AudioTrack.getMinVolume()
              method = MethodLookup.resolve(
                first,
                (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 6,
                (-1 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                -1965636913,
                false,
                "",
                arrayOf<Class<*>>(Int::class.java)
              )
            }
            (method as Method).invoke(null, *args) as Char
          } catch (e: Throwable) {
            // Reflection wraps failures in InvocationTargetException, so the cause is rethrown and
            // callers see the underlying exception.
            throw e.cause ?: e
          }
          mapped[index] = value
        }
        table = mapped
      }
      val key = intKey
      val shiftValue = try {
        val args = arrayOf<Any?>(key)
        var method: Any? = MethodLookup.cached(-527748713)
        if (method == null) {
          val first = TextUtils.indexOf("", "", 0) + 535
          val second = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 3
          val uptimeMillis = SystemClock.uptimeMillis()
          val marker = ((if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) - 1).toChar()
          val b: Byte = 1
          val b1 = (-b).toByte()
          method = MethodLookup.resolve(
            first, second, marker, 1592218633, false,
            lookupName(b.toInt(), b1, (b1 + 1).toByte().toInt()),
            arrayOf<Class<*>>(Int::class.java)
          )
        }
        (method as Method).invoke(null, *args) as Int
      } catch (e: Throwable) {
        throw e.cause ?: e
      }
      // With both flags set by initTables, decoding takes this branch and returns from it. The
      // parity of next chooses between two ways of indexing the bytes and applying the offset and
      // shift.
      if (useByteBranch) {
        val step = decodeCounterA + 61
        decodeCounterB = step % 128
        cursor.length = bytes!!.size
        val result = CharArray(cursor.length)
        cursor.index = 0
        // In this branch cursor.index is changed only by the reflected call that receives cursor.
        while (cursor.index < cursor.length) {
          val next = decodeCounterB + 103
          decodeCounterA = next % 128
          if (next % 2 != 0) {
            result[cursor.index] =
              (table!![bytes[cursor.length - cursor.index].toInt() shr offset].code ushr shiftValue).toChar()
            try {
              val args = arrayOf<Any?>(cursor, cursor)
              var method: Any? = MethodLookup.cached(-986271398)
              if (method == null) {
                val first = 295 - KeyEvent.getModifierMetaStateMask().toByte()
                val second = View.combineMeasuredStates(0, 0) + 6
                val marker = (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar()
                val b: Byte = 0
                val b1 = (b - 1).toByte()
                method = MethodLookup.resolve(
                  first, second, marker, 2069550276, false,
                  lookupName(b.toInt(), b1, (b1 + 1).toByte().toInt()),
                  arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
              }
              (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
          } else {
            result[cursor.index] =
              (table!![bytes[cursor.length - 1 - cursor.index] + offset].code - shiftValue).toChar()
            try {
              val args = arrayOf<Any?>(cursor, cursor)
              var method: Any? = MethodLookup.cached(-986271398)
              if (method == null) {
                val first = TextUtils.getOffsetAfter("", 0) + 296
                val second = Gravity.getAbsoluteGravity(0, 0) + 6
                val marker = ExpandableListView.getPackedPositionGroup(0L).toChar()
                val b: Byte = 0
                val b1 = (b - 1).toByte()
                method = MethodLookup.resolve(
                  first, second, marker, 2069550276, false,
                  lookupName(b.toInt(), b1, (b1 + 1).toByte().toInt()),
                  arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
              }
              (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
          }
        }
        out[0] = String(result)
        return
      }
      // Reached only when useByteBranch is false; as in the byte branch, the index moves only
      // through the reflected call.
      if (useCharBranch) {
        val step = decodeCounterB + 105
        decodeCounterA = step % 128
        cursor.length = chars!!.size
        val result = CharArray(cursor.length)
        cursor.index = 0
        while (cursor.index < cursor.length) {
          result[cursor.index] =
            (table!![chars[cursor.length - 1 - cursor.index].code - offset].code - shiftValue).toChar()
          try {
            val args = arrayOf<Any?>(cursor, cursor)
            var method: Any? = MethodLookup.cached(-986271398)
            if (method == null) {
              val first = 296 - View.combineMeasuredStates(0, 0)
              val second = View.resolveSize(0, 0) + 6
              val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
              val marker = ((if (packedPositionForChild < 0L) -1
              else if (packedPositionForChild == 0L) 0 else 1) + 1).toChar()
              val b: Byte = 0
              val b1 = (b - 1).toByte()
              method = MethodLookup.resolve(
                first, second, marker, 2069550276, false,
                lookupName(b.toInt(), b1, (b1 + 1).toByte().toInt()),
                arrayOf<Class<*>>(Any::class.java, Any::class.java)
              )
            }
            (method as Method).invoke(null, *args)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        }
        out[0] = String(result)
        return
      }
      // Reached only when both flags are false; this loop advances the index itself.
      cursor.length = ints!!.size
      val result = CharArray(cursor.length)
      cursor.index = 0
      while (cursor.index < cursor.length) {
        result[cursor.index] =
          (table!![ints[cursor.length - 1 - cursor.index] - offset].code - shiftValue).toChar()
        cursor.index++
      }
      out[0] = String(result)
    }

    // Builds a method name from the encoded byte deltas.
    private fun lookupName(start: Int, step: Byte, size: Int): String {
      // The result array holds 1 - 3 * size bytes. The first byte is 116 - 4 * start, and each
      // later byte adds the next delta from encodedBytes, starting at position step + 5.
      var position = step + 4
      val scaled = size * 3
      val source = encodedBytes
      var value = 116 - start * 4
      val result = ByteArray(1 - scaled)
      val last = 0 - scaled
      var index: Int
      if (source == null) {
        index = 0
        value = position + last
      } else {
        index = 0
      }
      while (true) {
        result[index] = value.toByte()
        if (index == last) {
          // This String constructor sets each char's high byte to 0, so every byte value from 0 to
          // 255 becomes one char.
          return java.lang.String(result, 0).toString()
        }
        position++
        val delta = source[position]
        index++
        value += delta
      }
    }
  }
}
