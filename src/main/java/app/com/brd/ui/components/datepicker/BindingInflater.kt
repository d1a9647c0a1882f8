/*
 * Supplies a three-argument function object that inflates FragmentSingleDatePickerBinding from a
 * LayoutInflater, an optional parent and an attach flag. The untyped invoke casts its arguments
 * and hands them to the typed invoke, which calls the binding's inflate. The reference's name and
 * signature strings are built during construction by decodeTitle and decodeSignature, both of
 * which go through decodeChars. decodeChars maps charTable through a reflectively resolved method,
 * substitutes the input pair by pair against that mapped table, then XORs each output char with a
 * constant. The top-level tick and tock counters are shared file state, each reduced modulo 128
 * when it is updated.
 */
package app.com.brd.ui.components.datepicker

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import com.veldarex.shared.databinding.FragmentSingleDatePickerBinding
import java.lang.reflect.Method
import kotlin.jvm.internal.FunctionReferenceImpl
import reflect.MethodLookup
import app.reflect.ParsedFields

// Binding factory passed as a function reference; its name and signature are decoded at construction.
internal object BindingInflater : FunctionReferenceImpl(
  3, FragmentSingleDatePickerBinding::class.java, decodeTitle(), decodeSignature(), 0
), Function3<Any?, Any?, Any?, Any?> {

  init {
    // Derives initTick from initTock; the modulo keeps it in 0..127.
    val i = initTock + 19
    initTick = i % 128
    if (i % 2 != 0) {
      val unused = 70 / 0
    }
  }

  /**
   * Typed entry point; the result comes straight from FragmentSingleDatePickerBinding.inflate with
   * the same three arguments.
   */
  fun invoke(inflater: LayoutInflater, group: ViewGroup?, attachToParent: Boolean): FragmentSingleDatePickerBinding {
    val i1 = invokeTick + 83
    invokeTock = i1 % 128
    val binding = FragmentSingleDatePickerBinding.inflate(inflater, group, attachToParent)
    val i3 = invokeTick + 73
    invokeTock = i3 % 128
    if (i3 % 2 == 0) {
      throw NullPointerException()
    }
    return binding
  }

  /**
   * Untyped override used through Function3: casts p1 to LayoutInflater, p2 to a nullable
   * ViewGroup and p3 to Boolean, so a wrong type, or a null first or third argument, fails the
   * cast before any inflation.
   */
  override fun invoke(p1: Any?, p2: Any?, p3: Any?): FragmentSingleDatePickerBinding {
    val i1 = invokeTick + 53
    invokeTock = i1 % 128
    val inflater = p1 as LayoutInflater
    val group = p2 as ViewGroup?
    val attachToParent = p3 as Boolean
    if (i1 % 2 == 0) {
      invoke(inflater, group, attachToParent)
      throw NullPointerException()
    }
    val binding = invoke(inflater, group, attachToParent)
    val i3 = invokeTock + 123
    invokeTick = i3 % 128
    if (i3 % 2 != 0) {
      throw NullPointerException()
    }
    return binding
  }
}

private var decodeTick = 0
private var decodeTock = 1
private var invokeTick = 0
private var invokeTock = 1
private var initTick = 0
private var initTock = 1

/**
 * Declared but not read anywhere in this file.
 */
private val dataKey = 163;
/**
 * Bytes that decodeName adds one at a time to its running value.
 */
private val encodedData = byteArrayOf()

/**
 * Source table for decodeChars; each char is remapped before it is used as the substitution grid.
 */
private var charTable = charArrayOf()
/**
 * Remapped in decodeChars, and the code of the result serves as the grid width in row * width +
 * column.
 */
private var charSeed = '\u0cf0'

/**
 * Derives count and slice from platform calls, decodes charArrayOf() with them, and returns the
 * interned result.
 */
private fun decodeTitle(): String {
  val chars = charArrayOf()
  val count = Color.rgb(0, 0, 0) + 16777223
  val slice = (102 - (Process.getThreadPriority(0) + 20 shr 6)).toByte()
  val result = arrayOfNulls<Any>(1)
  decodeChars(chars, count, slice.toInt(), result)
  return (result[0] as kotlin.String).intern()
}

/**
 * Same pattern as decodeTitle, with count and slice taken from different platform calls.
 */
private fun decodeSignature(): String {
  val chars = charArrayOf()
  val count = 129 - TextUtils.lastIndexOf("", '0', 0, 0)
  val slice = (108 - (ViewConfiguration.getScrollDefaultDelay().shr(16))).toByte()
  val result = arrayOfNulls<Any>(1)
  decodeChars(chars, count, slice.toInt(), result)
  return (result[0] as kotlin.String).intern()
}

// Decodes an obfuscated string by pairwise substitution through a character grid.
private fun decodeChars(input: CharArray, count: Int, slice: Int, result: Array<Any?>) {
  // Carries the current pair index, both chars of the pair, and their grid rows and columns across
  // the loop and the reflective calls.
  val state = ParsedFields()
  var chars = charTable
  val length = chars.size
  val decodedTable = CharArray(length)
  var position = 0
  while (position < length) {
    val x = chars[position]
    decodedTable[position] = try {
      // Reuses the cached method for this id; only when cached returns null is
      // MethodLookup.resolve called with the name and the single Int parameter type.
      var method = MethodLookup.cached(1367257159)
      if (method == null) {
        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
        method = MethodLookup.resolve(
          (Process.myTid() shr 22) + 320,
          (ViewConfiguration.getFadingEdgeLength() shr 16) + 6,
          (3213 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1)).toChar(),
          -283978279, false, decodeName(0, 0, 1),
          arrayOf<Class<*>>(Int::class.java)
        )
      }
      (method as Method).invoke(null, x.code) as Char
    } catch (e: Throwable) {
      // Method.invoke wraps failures in InvocationTargetException, so the cause is rethrown to
      // surface the original error.
      throw e.cause ?: e
    }
    position++
    val tick = decodeTick + 91
    decodeTock = tick % 128
  }
  // From here on, every grid lookup reads the remapped table, not charTable.
  chars = decodedTable

  // The remapped charSeed becomes the grid width used in every index computation below.
  val dup = try {
    var method = MethodLookup.cached(1367257159)
    if (method == null) {
      method = MethodLookup.resolve(
        320 - Drawable.resolveOpacity(0, 0),
        6 - (ViewConfiguration.getTouchSlop() shr 8),
        (3213 - (Process.myTid() shr 22)).toChar(),
        -283978279, false, decodeName(0, 0, 1),
        arrayOf<Class<*>>(Int::class.java)
      )
    }
    (method as Method).invoke(null, charSeed.code) as Char
  } catch (e: Throwable) {
    throw e.cause ?: e
  }

  // Output has exactly count chars; pairs and the optional odd last char fill it.
  val chars1 = CharArray(count)
  var n: Int

  if (count % 2 != 0) {
    val tick = decodeTock + 53
    decodeTick = tick % 128
    if (tick % 2 != 0) {
      n = count + 86
      chars1[n] = input[n].code.ushr(slice).toChar()
    } else {
      // For an odd count, the last char is decoded alone by subtracting slice, and only the first
      // count - 1 chars go through the pair loop.
      n = count - 1
      chars1[n] = input[n].code.minus(slice).toChar()
    }
  } else {
    n = count
  }

  // Fewer than two chars leaves no pair to process.
  if (n > 1) {
    state.index = 0
    while (state.index < n) {
      val tick = decodeTick + 55
      decodeTock = tick % 128
      if (tick % 2 == 0) {
        state.first = input[state.index]
        state.firstPartner = input[state.index % 0]
      } else {
        state.first = input[state.index]
        state.firstPartner = input[state.index + 1]
      }

      // Two equal chars cannot be placed on the grid as a pair, so each is shifted down by slice
      // instead.
      if (state.first == state.firstPartner) {
        chars1[state.index] = (state.first.code - slice).toChar()
        chars1[state.index + 1] = (state.firstPartner.code - slice).toChar()
        val tock = decodeTock + 89
        decodeTick = tock % 128
      } else {
        // This call receives state and the grid width, and the row and column fields read below
        // are assigned nowhere else in this function before use, so they come from these calls.
        val columnMatch = try {
          val args = arrayOf<Any?>(
            state, state, dup.code, state, state, dup.code, state, state, dup.code, state, state, dup.code, state
          )
          var method = MethodLookup.cached(-171403031)
          if (method == null) {
            val uptimeMillis = SystemClock.uptimeMillis()
            method = MethodLookup.resolve(
              113 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1),
              (ViewConfiguration.getTapTimeout() shr 16) + 6,
              TextUtils.getTrimmedLength("").toChar(),
              1269103991, false, decodeName(0, 0, 3),
              arrayOf<Class<*>>(
                Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                Any::class.java, Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                Any::class.java, Any::class.java, Int::class.java, Any::class.java
              )
            )
          }
          (method as Method).invoke(null, *args) as Int
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
        // Same column: the first char's index comes from another reflective call, and the second
        // is read from row * width + column.
        if (columnMatch == state.secondColumn) {
          val tock = decodeTock + 125
          decodeTick = tock % 128
          val shifted = try {
            val args = arrayOf<Any?>(
              state, state, dup.code, dup.code, state, state, dup.code, dup.code, state, dup.code, state
            )
            var method = MethodLookup.cached(-269196218)
            if (method == null) {
              method = MethodLookup.resolve(
                (ViewConfiguration.getTouchSlop() shr 8) + 302,
                (ViewConfiguration.getTapTimeout() shr 16) + 6,
                (17106 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar(),
                1368916440, false, decodeName(0, 0, 0),
                arrayOf<Class<*>>(
                  Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                  Any::class.java, Any::class.java, Int::class.java, Int::class.java, Any::class.java,
                  Int::class.java, Any::class.java
                )
              )
            }
            (method as Method).invoke(null, *args) as Int
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          val second = state.secondRow * dup.code + state.secondColumn
          chars1[state.index] = chars[shifted]
          chars1[state.index + 1] = chars[second]
        } else if (state.firstRow == state.secondRow) {
          state.firstColumn = (state.firstColumn + dup.code - 1) % dup.code
          state.secondColumn = (state.secondColumn + dup.code - 1) % dup.code
          val first = state.firstRow * dup.code + state.firstColumn
          val second = state.secondRow * dup.code + state.secondColumn
          chars1[state.index] = chars[first]
          chars1[state.index + 1] = chars[second]
        } else {
          val first = state.firstRow * dup.code + state.secondColumn
          val second = state.secondRow * dup.code + state.firstColumn
          chars1[state.index] = chars[first]
          chars1[state.index + 1] = chars[second]
        }
      }
      // Advances by a whole pair; n is even here, so the index never stops on a pair's second
      // char.
      state.index = state.index + 2
    }
  }

  // The XOR runs over all count chars, including an odd last char decoded outside the loop.
  n = 0
  while (n < count) {
    chars1[n] = (chars1[n].code.xor(13722)).toChar()
    n = n + 1
  }

  // The caller reads the string back from result[0] and casts it.
  result[0] = String(chars1)
}

/**
 * Builds a string of 1 - sizeSeed * 4 chars. The first byte is 120 - valueSeed, and each later
 * byte adds the next data byte, starting at offset indexSeed * 4 + 4. Every call in this file
 * passes sizeSeed 0, so the size is 1 and the loop returns after the first byte without reading
 * data.
 */
private fun decodeName(sizeSeed: Int, indexSeed: Int, valueSeed: Short): String {
  var position = indexSeed * 4 + 4
  val data = encodedData
  var value = 120 - valueSeed
  val size = 1 - sizeSeed * 4
  val bytes = ByteArray(size)
  var written = 0
  while (true) {
    val next = written + 1
    bytes[written] = value.toByte()
    if (next == size) {
      // Masking with 0xFF turns each signed byte into a char code from 0 to 255.
      return String(CharArray(size) { (bytes[it].toInt() and 0xFF).toChar() })
    }
    value += data[position]
    position++
    written = next
  }
}
