/*
 * Holds service paths, hosts and two mutable base URLs, each produced at class load by an init
 * block that runs one of two decoders into a one-slot output array and interns the result.
 * decodeChars maps every input char to a long through a method that MethodLookup resolves at run
 * time, XORs it with a key, then keeps its low 16 bits as a char. decodePairs reads input two
 * chars at a time and places each pair on a square grid of alphabet chars, then XORs every output
 * char. Both decoders read keys that initKeys sets, so initKeys runs in the first init block. The
 * rotate and index counters are shared by all methods, and their parity decides whether the
 * decoders and accessors return or throw.
 */
package com.veldarex.network.utils

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import reflect.MethodLookup
import app.reflect.PairHolder
import app.reflect.ParsedFields
import java.lang.reflect.Method
import kotlin.math.sign

// Service paths and hosts are stored encoded and decoded once when the object loads.
object AppURLs {

  /**
   * Source of the byte differences that buildString subtracts one at a time, starting at its
   * computed offset.
   */
  private val encodedData: ByteArray = byteArrayOf()
  private val mask: Int = 0xF9

  // Rolling counters that only steer opaque branches.
  private var rotateA: Int = 1
  private var rotateB: Int = 0
  private var indexA: Int = 0
  private var indexB: Int = 1
  private var indexC: Int = 0
  private var indexD: Int = 1

  /**
   * Set by initKeys; decodeChars XORs it with a fixed constant before applying it to each long.
   */
  private var xorKey: Long = 0L
  /**
   * Null until initKeys runs; decodePairs maps a copy of it through a resolved method and indexes
   * the copy as a row-major square grid.
   */
  private var alphabet: CharArray? = null
  /**
   * Mapped through the same resolved method as the alphabet; the code of the result is the grid
   * side length used as row stride and modulus in decodePairs.
   */
  private var fillerChar: Char = '\u0000'

  @JvmField
  val VERSION: String

  init {
    // Property initializers and init blocks run in source order, so the zeroed keys above are set
    // first and initKeys then replaces them before any decoder reads them.
    initKeys()
    // One-element array used as an out-parameter; the decoder writes the string into slot 0.
    val result = arrayOfNulls<Any>(1)
    decodeChars(40483 - TextUtils.getOffsetAfter("", 0), charArrayOf('\u90ca', '\u0e8e'), result)
    // intern returns the canonical pooled instance, so equal strings decoded here share one
    // object.
    VERSION = (result[0] as String).intern()
  }

  @JvmField
  val LOGIN_SERVICES: String

  init {
    val result = arrayOfNulls<Any>(1)
    decodeChars(Color.green(0) + 17851, charArrayOf(), result)
    LOGIN_SERVICES = (result[0] as String).intern()
  }

  @JvmField
  val FUND_TRANSFER_SERVICES: String

  init {
    val result = arrayOfNulls<Any>(1)
    decodePairs(
      (1 - Color.red(0)).toByte(),
      48 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
      charArrayOf(),
      result,
    )
    FUND_TRANSFER_SERVICES = (result[0] as String).intern()
  }

  @JvmField
  val CARD_MANAGEMENT_AND_OTHER_SERVICES: String

  init {
    val result = arrayOfNulls<Any>(1)
    decodeChars(View.MeasureSpec.getMode(0) + 64063, charArrayOf(), result)
    CARD_MANAGEMENT_AND_OTHER_SERVICES = (result[0] as String).intern()
  }

  @JvmField
  val BILL_PAYMENT_SERVICES: String

  init {
    val result = arrayOfNulls<Any>(1)
    decodeChars(35023 - (ViewConfiguration.getScrollBarSize() shr 8), charArrayOf(), result)
    BILL_PAYMENT_SERVICES = (result[0] as String).intern()
  }

  @JvmField
  val ACCOUNT_STATEMENT_SERVICES: String

  init {
    val result = arrayOfNulls<Any>(1)
    decodeChars(51193 - TextUtils.indexOf("", "", 0), charArrayOf(), result)
    ACCOUNT_STATEMENT_SERVICES = (result[0] as String).intern()
  }

  @JvmField
  val ACCOUNT_AND_SETTING_SERVICES: String

  init {
    val result = arrayOfNulls<Any>(1)
    decodeChars(10513 - View.MeasureSpec.getSize(0), charArrayOf(), result)
    ACCOUNT_AND_SETTING_SERVICES = (result[0] as String).intern()
  }

  @JvmField
  val LIVE_FIDO_ORIGIN_URL: String

  init {
    val result = arrayOfNulls<Any>(1)
    decodePairs(
      (KeyEvent.getModifierMetaStateMask().toByte() + 95).toByte(),
      -16777185 - Color.rgb(0, 0, 0),
      charArrayOf(),
      result,
    )
    LIVE_FIDO_ORIGIN_URL = (result[0] as String).intern()
  }

  @JvmField
  val LIVE_BASE_URL: String

  init {
    val result = arrayOfNulls<Any>(1)
    decodePairs(
      ((ViewConfiguration.getTapTimeout() shr 16) + 108).toByte(),
      31 - MotionEvent.axisFromString(""),
      charArrayOf(),
      result,
    )
    LIVE_BASE_URL = (result[0] as String).intern()
  }

  @JvmField
  val DEV_FIDO_ORIGIN_URL: String

  init {
    val result = arrayOfNulls<Any>(1)
    decodeChars(47491 - (ViewConfiguration.getEdgeSlop() shr 16), charArrayOf(), result)
    DEV_FIDO_ORIGIN_URL = (result[0] as String).intern()
  }

  @JvmField
  val DEV_BASE_URL: String

  init {
    val result = arrayOfNulls<Any>(1)
    decodeChars(42323 - (android.os.Process.myPid() shr 22), charArrayOf(), result)
    DEV_BASE_URL = (result[0] as String).intern()
  }

  /**
   * Backing field for baseUrl; it is a var so the setter can replace the decoded value at run
   * time.
   */
  private var baseUrlValue: String

  init {
    val result = arrayOfNulls<Any>(1)
    decodePairs(
      (View.MeasureSpec.getSize(0) + 108).toByte(),
      31 - TextUtils.lastIndexOf("", '0', 0, 0),
      charArrayOf(),
      result,
    )
    baseUrlValue = (result[0] as String).intern()
  }

  /**
   * Backing field for baseUrlFIDO, decoded below and replaceable through its setter.
   */
  private var baseUrlFIDOValue: String

  init {
    val result = arrayOfNulls<Any>(1)
    val shift = (93 - TextUtils.indexOf("", '0')).toByte()
    val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
    // The sign test yields -1, 0 or 1, so the decoded length is 32, 31 or 30.
    val length = 31 - (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1)
    decodePairs(shift, length, charArrayOf(), result)
    baseUrlFIDOValue = (result[0] as String).intern()
    indexD = (indexC + 25) % 128
  }

  // Turns each encoded char into a long and back through runtime-resolved helpers.
  private fun decodeChars(seed: Int, input: CharArray, output: Array<Any?>) {
    // The holder carries the seed and the loop index into the resolved methods, which receive it
    // as arguments and can change it.
    val state = PairHolder()
    state.key = seed
    val length = input.size
    val values = LongArray(length)
    state.index = 0
    // Neither loop increments state.index itself; it only advances through the stepping method
    // invoked at the end of each pass, so the loop ends only if that method moves the index.
    while (state.index < input.size) {
      rotateB = (rotateA + 83) % 128
      // The index is saved before the calls because the first resolved method receives state and
      // may change the index; the long must land in this char's slot.
      val position = state.index
      val op1 = input[state.index]
      val longValue = try {
        // findCached returns null until the method for this id has been resolved; resolveMethod is
        // then given the parameter types (Int, Any, Any), which must match the arguments passed to
        // invoke, and the null receiver makes it a static call.
        var method: Any? = MethodLookup.findCached(-80743950)
        if (method == null) {
          method = MethodLookup.resolveMethod(
            36 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
            7 - SystemClock.uptimeMillis().sign,
            (36909 - ExpandableListView.getPackedPositionForChild(0, 0).sign).toChar(),
            1162056812,
            false,
            "",
            arrayOf<Class<*>>(
              Int::class.java,
              Any::class.java,
              Any::class.java,
            ),
          )
        }
        (method as Method).invoke(null, op1.code, state, state) as Long
      } catch (e: Throwable) {
        // Reflection wraps an exception thrown by the target in InvocationTargetException, so the
        // cause is rethrown to surface the original error; a throwable with no cause is rethrown
        // unchanged.
        throw e.cause ?: e
      }
      // XOR is associative, so this equals XOR with one combined key, xorKey xor the constant.
      values[position] = longValue xor (xorKey xor 0x2513b1a0286094e7L)
      try {
        // Id 2115236661 names the stepping method; it returns nothing used here and acts only
        // through the holder.
        var method: Any? = MethodLookup.findCached(2115236661)
        if (method == null) {
          method = MethodLookup.resolveMethod(
            android.os.Process.getElapsedCpuTime().sign + 29,
            6 - (ViewConfiguration.getTouchSlop() shr 8),
            (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
            -1065380181,
            false,
            "",
            arrayOf<Class<*>>(
              Any::class.java,
              Any::class.java,
            ),
          )
        }
        (method as Method).invoke(null, state, state)
      } catch (e: Throwable) {
        throw e.cause ?: e
      }
    }
    // Second pass that turns the longs into chars, run only after every long has been computed.
    val builder = CharArray(length)
    // The first pass left the index at the end, so it is reset before walking the values again.
    state.index = 0
    while (state.index < input.size) {
      rotateA = (rotateB + 89) % 128
      // toInt and then toChar keep only the low 16 bits, e.g. 0x10041L becomes 0x10041 and then
      // the char 0x0041.
      builder[state.index] = values[state.index].toInt().toChar()
      try {
        var method: Any? = MethodLookup.findCached(2115236661)
        if (method == null) {
          method = MethodLookup.resolveMethod(
            30 - View.getDefaultSize(0, 0),
            TextUtils.getOffsetAfter("", 0) + 6,
            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
            -1065380181,
            false,
            "",
            arrayOf<Class<*>>(
              Any::class.java,
              Any::class.java,
            ),
          )
        }
        (method as Method).invoke(null, state, state)
      } catch (e: Throwable) {
        throw e.cause ?: e
      }
    }
    output[0] = String(builder)
  }

  // Decodes the input two chars at a time against a grid built from the alphabet.
  private fun decodePairs(seed: Byte, seed2: Int, input: CharArray, output: Array<Any?>) {
    // The resolved methods fill this holder's row, pairedRow, column and second fields, which the
    // branches below read.
    val state = ParsedFields()
    var cDomains = alphabet
    // Each char of the alphabet is mapped into a new array, so the stored alphabet stays as
    // initKeys set it and is remapped on every call.
    if (cDomains != null) {
      val size = cDomains.size
      val converted = CharArray(size)
      for (index in 0 until size) {
        val source = cDomains[index]
        val charValue = try {
          var method: Any? = MethodLookup.findCached(1367257159)
          if (method == null) {
            val first = 320 - Drawable.resolveOpacity(0, 0)
            val second = Color.rgb(0, 0, 0) + 16777222
            val marker = (3214 - SystemClock.uptimeMillis().sign).toChar()
            val b1: Byte = 0
            val b2: Byte = b1
            method = MethodLookup.resolveMethod(
              first,
              second,
              marker,
              -283978279,
              false,
              buildString(b1.toInt(), b2.toShort(), (b2 + 2).toShort()),
              arrayOf<Class<*>>(Int::class.java),
            )
          }
          (method as Method).invoke(null, source.code) as Char
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
        converted[index] = charValue
      }
      cDomains = converted
    }
    val fill = fillerChar
    // Same method id as the alphabet mapping, so the filler char goes through the same transform
    // to give the grid side.
    val decoded = try {
      var method: Any? = MethodLookup.findCached(1367257159)
      if (method == null) {
        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val first = (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 320
        val second = (ViewConfiguration.getJumpTapTimeout() shr 16) + 6
        val marker = (3213 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar()
        val b1: Byte = 0
        val b2: Byte = b1
        method = MethodLookup.resolveMethod(
          first,
          second,
          marker,
          -283978279,
          false,
          buildString(b1.toInt(), b2.toShort(), (b2 + 2).toShort()),
          arrayOf<Class<*>>(Int::class.java),
        )
      }
      (method as Method).invoke(null, fill.code) as Char
    } catch (e: Throwable) {
      throw e.cause ?: e
    }
    // seed2 fixes the output length, so input must hold at least seed2 chars or the index reads go
    // out of range.
    val length = seed2
    val out = CharArray(length)

    val limit: Int
    // For an odd length the last char is decoded alone by subtracting seed, and pairing stops one
    // short, e.g. length 5 gives limit 4, pairs (0,1) and (2,3), and out[4] = input[4] minus seed.
    if (length % 2 != 0) {
      limit = length - 1
      out[limit] = (input[limit].code - seed).toChar()
    } else {
      limit = length
    }
    if (limit > 1) {
      state.index = 0
      while (state.index < limit) {
        state.firstChar = input[state.index]
        state.secondChar = input[state.index + 1]
        // A pair of equal chars skips the grid and only has seed subtracted from each char.
        if (state.firstChar == state.secondChar) {
          out[state.index] = (state.firstChar.code - seed).toChar()
          out[state.index + 1] = (state.secondChar.code - seed).toChar()
          rotateA = (rotateB + 95) % 128
        } else {
          // The method receives state and the side length; its result is compared with
          // state.column, which the call itself can set.
          val location = try {
            var method: Any? = MethodLookup.findCached(-171403031)
            if (method == null) {
              val first = 112 - View.MeasureSpec.makeMeasureSpec(0, 0)
              val second = Color.argb(0, 0, 0, 0) + 6
              val marker = (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar()
              val b1: Byte = 0
              val b2: Byte = b1
              method = MethodLookup.resolveMethod(
                first,
                second,
                marker,
                1269103991,
                false,
                buildString(b1.toInt(), b2.toShort(), b2.toShort()),
                arrayOf<Class<*>>(
                  Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                  Any::class.java, Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                  Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                ),
              )
            }
            (method as Method).invoke(
              null,
              state,
              state,
              decoded.code,
              state,
              state,
              decoded.code,
              state,
              state,
              decoded.code,
              state,
              state,
              decoded.code,
              state,
            ) as Int
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          if (location == state.column) {
            // When the result matches the column, a second method gives the grid cell of the first
            // char, and the second char takes pairedRow times side plus column.
            val directionSign = try {
              var method: Any? = MethodLookup.findCached(-269196218)
              if (method == null) {
                val first = SystemClock.elapsedRealtime().sign + 301
                val second = (ViewConfiguration.getLongPressTimeout() shr 16) + 6
                val marker = (17105 - TextUtils.indexOf("", '0', 0, 0)).toChar()
                val b1: Byte = 0
                val b2: Byte = b1
                method = MethodLookup.resolveMethod(
                  first,
                  second,
                  marker,
                  1368916440,
                  false,
                  buildString(b1.toInt(), b2.toShort(), (b2 + 3).toShort()),
                  arrayOf<Class<*>>(
                    Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                    Any::class.java, Any::class.java, Int::class.java, Int::class.java, Any::class.java,
                    Int::class.java, Any::class.java,
                  ),
                )
              }
              (method as Method).invoke(
                null,
                state,
                state,
                decoded.code,
                decoded.code,
                state,
                state,
                decoded.code,
                decoded.code,
                state,
                decoded.code,
                state,
              ) as Int
            } catch (e: Throwable) {
              throw e.cause ?: e
            }

            val y = state.pairedRow * decoded.code + state.column

            out[state.index] = cDomains!![directionSign]
            out[state.index + 1] = cDomains!![y]
          } else if (state.row == state.pairedRow) {
            // Same row: both column fields step back one cell with wrap-around, e.g. with side 5,
            // column 0 becomes (0 + 4) % 5 = 4 and column 3 becomes 2.
            rotateB = (rotateA + 1) % 128
            state.second = (state.second + decoded.code - 1) % decoded.code
            state.column = (state.column + decoded.code - 1) % decoded.code

            val x = state.row * decoded.code + state.second
            val y = state.pairedRow * decoded.code + state.column

            out[state.index] = cDomains!![x]
            out[state.index + 1] = cDomains!![y]
            rotateA = (rotateB + 1) % 128
          } else {
            // Different row and column: the two chars swap columns, e.g. with side 5, row 1 and
            // pairedRow 2, column 0 and second 3 give cells 5 and 13.
            val x = state.row * decoded.code + state.column
            val y = state.pairedRow * decoded.code + state.second
            out[state.index] = cDomains!![x]
            out[state.index + 1] = cDomains!![y]
          }
        }
        // Advances a whole pair; limit is even, so index + 1 stays below limit.
        state.index += 2
      }
    }

    // Applies to every char, including an odd last char, and runs after the grid step.
    for (index in 0 until seed2) {
      out[index] = (out[index].code xor 0x359a).toChar()
    }

    val s = String(out)
    rotateB = (rotateA + 29) % 128
    // The parity of rotateB decides whether the string is stored or an exception leaves the call,
    // e.g. rotateA 0 gives rotateB 29, which is odd and throws; inside an init block, such an
    // exception stops the object from loading.
    if (rotateB % 2 != 0) {
      throw ArithmeticException("/ by zero")
    }
    output[0] = s
  }

  /**
   * Sets the three keys the decoders read; called only from the first init block.
   */
  private fun initKeys() {
    xorKey = 3946328505775424635L
    alphabet = charArrayOf()
    fillerChar = '\u0cf0'
  }

  private fun buildString(
    decodeLength: Int,
    startOffset: Short,
    endOffset: Short,
  ): String {
    // Derives start offset, output size and running value from the arguments: offset = 4 - 4 *
    // decodeLength and size = 1 - 2 * startOffset; a startOffset of 0 gives size 1, so the loop
    // writes one byte and returns before reading backing.
    var offset = 4 - decodeLength * 4
    val size = 1 - startOffset * 2
    var remaining = endOffset + 117
    val backing: ByteArray? = encodedData
    val out = ByteArray(size)
    var outIndex: Int
    if (backing == null) {
      val next = offset + 1
      outIndex = 0
      remaining = -offset + remaining
      offset = next
    } else {
      outIndex = 0
    }
    // Each step stores the low 8 bits of remaining and then subtracts the next backing byte, e.g.
    // remaining 10 and bytes 3, 4 give outputs 10, 7, 3.
    while (true) {
      val nextIndex = outIndex + 1
      out[outIndex] = remaining.toByte()
      if (nextIndex == size) {
        // This constructor puts each byte's unsigned value in the low half of a char, with the
        // high half set to 0.
        return java.lang.String(out, 0).toString()
      }
      val value = backing!![offset]
      offset++
      outIndex = nextIndex
      remaining = -value + remaining
    }
  }

  // The counter checks below fail on purpose for some counter values.
  var baseUrl: String
    get() {
      // Each call moves indexB forward by 130, which is 2 mod 128, so its parity never changes;
      // from the initial indexB 1, indexA becomes 34 and indexB 3, which is odd, so the token is
      // returned.
      indexA = (indexB + 33) % 128
      val token = baseUrlValue
      indexB = (indexA + 97) % 128
      if (indexB % 2 == 0) {
        throw NullPointerException()
      }
      return token
    }
    set(value) {
      // The new value is stored before the parity check, so it stays set even when the exception
      // is thrown; with indexA 34, indexB becomes 119, which is odd, and nothing is thrown.
      indexB = (indexA + 85) % 128
      baseUrlValue = value
      if (indexB % 2 == 0) {
        throw ArithmeticException("/ by zero")
      }
    }

  var baseUrlFIDO: String
    get() {
      // Whether this returns depends on indexA being even, e.g. indexA 34 gives indexB 11, which
      // is odd, so the value is returned.
      indexB = (indexA + 105) % 128
      if (indexB % 2 == 0) {
        throw NullPointerException()
      }
      return baseUrlFIDOValue
    }
    set(value) {
      // The second assignment to indexA overwrites this one before the check; with indexB 1,
      // indexA ends at 54, which is even, so nothing is thrown, and the value was already stored
      // before the check either way.
      indexA = (indexB + 51) % 128
      baseUrlFIDOValue = value
      indexA = (indexB + 53) % 128
      if (indexA % 2 != 0) {
        throw NullPointerException()
      }
    }
}
