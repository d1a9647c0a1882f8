/*
 * Carries one bill object as a navigation argument, converting it to and from a Bundle or a
 * SavedStateHandle and back. Writing stores the bill under a key built at runtime by decodeChars,
 * and picks the Parcelable or Serializable path by checking which interface the bill's class
 * implements. Reading uses keys built by decodeInts and throws IllegalArgumentException for a
 * missing key or a null value. Both decoders rebuild their character tables on every call through
 * methods resolved by MethodLookup, and unwrapCause rethrows the underlying failure of those
 * reflective calls. Equality, hashing and toString all depend only on the bill.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.government.onebillsavepayee.editonebill

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import reflect.IndexCursor
import reflect.MethodLookup
import reflect.PairCipherState
import com.veldarex.shared.data.model.paymentsmodels.GetOneBillPaymentList
import java.io.Serializable
import java.lang.reflect.Method

@Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS", "UNCHECKED_CAST", "RedundantExplicitType",
    "LocalVariableName"
)
/**
 * The bill is non-null, so any instance returned by fromBundle or fromSavedStateHandle has already
 * passed that method's null check.
 */
class EditOneBillFragmentArgs(
  private val bill: GetOneBillPaymentList.GnbBillListDTO
) : NavArgs {
  public fun getBill(): GetOneBillPaymentList.GnbBillListDTO = bill

  /**
   * Parcelable is tested first, so a bill type that implements both interfaces is stored as
   * Parcelable. A type that implements neither gets an UnsupportedOperationException whose message
   * starts with the class name. The key is decoded and interned again on each call.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(GetOneBillPaymentList.GnbBillListDTO::class.java)) {
      result.putParcelable(decodeChars(charArrayOf(), SystemClock.uptimeMillis().compareTo(0L) + 3,
          (105 - AudioTrack.getMinVolume().compareTo(0.0f)).toByte()).intern(), this.bill as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(GetOneBillPaymentList.GnbBillListDTO::class.java)) {
      result.putSerializable(decodeChars(charArrayOf(), 4 - TypedValue.complexToFloat(0).compareTo(0.0f),
          (TextUtils.lastIndexOf("", '0') + 106).toByte()).intern(), this.bill as Serializable)
    } else {
      throw UnsupportedOperationException(GetOneBillPaymentList.GnbBillListDTO::class.java.name +
          decodeChars(charArrayOf(), (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 62,
              (51 - TextUtils.lastIndexOf("", '0', 0, 0)).toByte()).intern())
    }
    return result
  }

  /**
   * Follows the same branch order as toBundle, but both the Parcelable and the Serializable
   * branches store through SavedStateHandle.set, so only the cast differs.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(GetOneBillPaymentList.GnbBillListDTO::class.java)) {
      result.set(decodeChars(charArrayOf(), TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f) + 4,
          (105 - View.MeasureSpec.getSize(0)).toByte()).intern(), this.bill as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(GetOneBillPaymentList.GnbBillListDTO::class.java)) {
      result.set(decodeChars(charArrayOf(), android.os.Process.getElapsedCpuTime().compareTo(0L) + 3,
          (105 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toByte()).intern(), this.bill as Serializable)
    } else {
      throw UnsupportedOperationException(GetOneBillPaymentList.GnbBillListDTO::class.java.name +
          decodeChars(charArrayOf(), SystemClock.elapsedRealtimeNanos().compareTo(0L) + 61,
              (AudioTrack.getMinVolume().compareTo(0.0f) + 52).toByte()).intern())
    }
    return result
  }

  override public fun toString(): String {
    // The output is a decoded prefix, then the bill's own toString, then a decoded suffix.
    val prefix = decodeChars(charArrayOf(), ImageFormat.getBitsPerPixel(0) + 30,
        (11 - Color.green(0)).toByte()).intern()
    return StringBuilder(prefix).append(this.bill).append(decodeChars(charArrayOf('\u35fd'),
        ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L),
        (74 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toByte()).intern()).toString()
  }

  override public fun hashCode(): Int {
    return bill.hashCode()
  }

  /**
   * Compares exact runtime classes rather than using an instance check, so a subclass instance is
   * never equal to this one. This matches hashCode, which uses only the bill.
   */
  override public fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other::class.java != this::class.java) return false

    other as EditOneBillFragmentArgs

    if (bill != other.bill) return false

    return true
  }

  public companion object {
    // Lookup table and its row width for the pair cipher used by decodeChars.
    private val cipherTable = charArrayOf()

    /**
     * Passed through a resolved method to give the row width used by decodeChars in every row *
     * width + column index.
     */
    private val cipherWidth = '\u0CF0'

    /**
     * Holds the step deltas read by methodName, one per output byte after the first.
     */
    private val methodNameBytes = byteArrayOf()

    /**
     * Holds the step deltas read by lookupName. decodeInts also derives lookupName's arguments
     * from element 1.
     */
    private val lookupNameBytes = byteArrayOf()

    // Source characters for decodeInts.
    private val segmentTable = charArrayOf()

    @JvmStatic
    public fun fromBundle(bundle: Bundle): EditOneBillFragmentArgs {
      // The class loader is set before any value is read so that the bill's own class can be found
      // when the bundle is unparcelled. Without it, reading a custom Parcelable or Serializable
      // could fail.
      bundle.classLoader = EditOneBillFragmentArgs::class.java.classLoader
      // The checks run in a fixed order: the key must be present, the type must be Parcelable or
      // Serializable, and the stored value must be non-null.
      if (bundle.containsKey(decodeInts(intArrayOf(), byteArrayOf(), false).intern())) {
        val bill : GetOneBillPaymentList.GnbBillListDTO?
        if (Parcelable::class.java.isAssignableFrom(GetOneBillPaymentList.GnbBillListDTO::class.java) ||
            Serializable::class.java.isAssignableFrom(GetOneBillPaymentList.GnbBillListDTO::class.java)) {
          bill = bundle.get(decodeInts(intArrayOf(), byteArrayOf(), false).intern()) as GetOneBillPaymentList.GnbBillListDTO?
        } else {
          throw UnsupportedOperationException(GetOneBillPaymentList.GnbBillListDTO::class.java.name +
              decodeInts(intArrayOf(), null, true).intern())
        }
        // A key that is present but maps to null is rejected in the same way as a missing key, so
        // callers never receive an instance without a bill.
        if (bill == null) {
          throw IllegalArgumentException(decodeInts(intArrayOf(), null, true).intern())
        }
        return EditOneBillFragmentArgs(bill)
      } else {
        throw IllegalArgumentException(decodeInts(intArrayOf(), byteArrayOf(), false).intern())
      }
    }

    /**
     * Applies the same three checks as fromBundle. It has no class-loader step because it reads
     * from the handle directly rather than from a Bundle.
     */
    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EditOneBillFragmentArgs {
      if (savedStateHandle.contains(decodeInts(intArrayOf(), byteArrayOf(), false).intern())) {
        val bill : GetOneBillPaymentList.GnbBillListDTO?
        if (Parcelable::class.java.isAssignableFrom(GetOneBillPaymentList.GnbBillListDTO::class.java) ||
            Serializable::class.java.isAssignableFrom(GetOneBillPaymentList.GnbBillListDTO::class.java)) {
          bill = savedStateHandle.get<GetOneBillPaymentList.GnbBillListDTO?>(
              decodeInts(intArrayOf(), byteArrayOf(), false).intern())
        } else {
          throw UnsupportedOperationException(GetOneBillPaymentList.GnbBillListDTO::class.java.name +
              decodeInts(intArrayOf(), null, true).intern())
        }
        if (bill == null) {
          throw IllegalArgumentException(decodeInts(intArrayOf(), byteArrayOf(), true).intern())
        }
        return EditOneBillFragmentArgs(bill)
      } else {
        throw IllegalArgumentException(decodeInts(intArrayOf(), byteArrayOf(), false).intern())
      }
    }

    // Rethrows the cause of a failed reflective call, or the failure itself.
    private inline fun <T> unwrapCause(block: () -> T): T {
      try {
        // Catches any Throwable, not only reflective failures. For an InvocationTargetException
        // the cause is the exception thrown inside the invoked method, and an exception without a
        // cause is rethrown unchanged.
        return block()
      } catch (e: Throwable) {
        throw e.cause ?: e
      }
    }

    /**
     * Builds an ISO-8859-1 string of third * 2 + 1 bytes. The first byte is 120 - first, and each
     * later byte adds the next delta from methodNameBytes, starting at index 4 - second * 4.
     * Example: methodName(1, 0, 0) gives last = 0, so it returns the single byte 119 without
     * reading the table.
     */
    private fun methodName(first: Int, second: Int, third: Int): String {
      var position = 3 - second * 4
      val last = third * 2
      var value = 120 - first
      val out = ByteArray(last + 1)
      var index = 0
      while (true) {
        // position is incremented before the read, so the first delta comes from 4 - second * 4,
        // not from 3 - second * 4.
        position++
        out[index] = value.toByte()
        if (index == last) {
          return String(out, Charsets.ISO_8859_1)
        }
        val step = methodNameBytes[position]
        index++
        value += step
      }
    }

    /**
     * Builds a string of 1 - third * 4 bytes that starts with first * 2 + 102 and adds deltas from
     * lookupNameBytes, starting at 4 - second * 4. With third = 0, for example lookupName(2, 0,
     * 0), it returns one byte, 106, without touching the table.
     */
    private fun lookupName(first: Int, second: Int, third: Int): String {
      val count = third * 4
      var value = first * 2 + 102
      var position = 4 - second * 4
      val out = ByteArray(1 - count)
      val last = 0 - count
      var index = 0
      while (true) {
        out[index] = value.toByte()
        if (index == last) {
          return String(out, Charsets.ISO_8859_1)
        }
        index++
        value += lookupNameBytes[position]
        position++
      }
    }

    /**
     * Decodes str two characters at a time over a grid of rows of width characters. The grid table
     * is rebuilt on each call by mapping every cipherTable character through a resolved method.
     * Each pair's output depends on the row and column fields in state. The result always has
     * bytes characters.
     */
    private fun decodeChars(str: CharArray, bytes: Int,
        n: Byte): String {
      val state = PairCipherState()
      val intClass = Int::class.javaPrimitiveType!!
      val anyClass = Any::class.java
      val table = CharArray(cipherTable.size)
      for (position in cipherTable.indices) {
        table[position] = unwrapCause {
          val method = MethodLookup.getCached(1367257159) ?: MethodLookup.resolve(
              320 - (KeyEvent.getMaxKeyCode() shr 16), (ViewConfiguration.getTapTimeout() shr 16) + 6,
              (3213 - TextUtils.getCapsMode("", 0, 0)).toChar(), -283978279, false, methodName(1, 0, 0),
              arrayOf<Class<*>>(intClass))
          (method as Method).invoke(null, cipherTable[position].code) as Char
        }
      }
      val width: Int = unwrapCause {
        val method = MethodLookup.getCached(1367257159) ?: MethodLookup.resolve(
            -16776896 - Color.rgb(0, 0, 0), 6 - ExpandableListView.getPackedPositionType(0L),
            (3212 - TextUtils.indexOf("", '0', 0, 0)).toChar(), -283978279, false, methodName(1, 0, 0),
            arrayOf<Class<*>>(intClass))
        (method as Method).invoke(null, cipherWidth.code) as Char
      }.code
      val arr = CharArray(size = bytes)
      val loop: Int
      // With an odd length, the last character is not part of any pair, so it is decoded alone by
      // subtracting n. For example, bytes = 5 gives loop = 4: pairs at 0–1 and 2–3, then index 4
      // on its own.
      if (bytes % 2 != 0) {
        loop = bytes - 1
        arr[loop] = (str[loop].code - n).toChar()
      } else {
        loop = bytes
      }
      if (loop > 1) {
        state.index = 0
        while (state.index < loop) {
          state.first = str[state.index]
          state.second = str[state.index + 1]
          // A pair of equal characters skips the grid and is decoded by subtracting n from each
          // character.
          if (state.first == state.second) {
            arr[state.index] = (state.first.code - n).toChar()
            arr[state.index + 1] = (state.second.code - n).toChar()
          } else {
            val columnOfFirst = unwrapCause {
              val method = MethodLookup.getCached(-171403031) ?: MethodLookup.resolve(
                  112 - View.combineMeasuredStates(0, 0), KeyEvent.getDeadChar(0, 0) + 6,
                  (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(), 1269103991, false,
                  methodName(3, 0, 0),
                  arrayOf<Class<*>>(anyClass, anyClass, intClass, anyClass, anyClass, intClass, anyClass,
                      anyClass, intClass, anyClass, anyClass, intClass, anyClass))
              (method as Method).invoke(null, state, state, width, state, state, width, state, state, width,
                  state, state, width, state) as Int
            }
            // Same-column case: the first index comes from another resolved call, and the second
            // is read directly from its row and column.
            if (columnOfFirst == state.secondColumn) {
              val shiftedFirstIndex = unwrapCause {
                val method = MethodLookup.getCached(-269196218) ?: MethodLookup.resolve(
                    -16776914 - Color.rgb(0, 0, 0), (ViewConfiguration.getPressedStateDuration() shr 16) + 6,
                    (View.MeasureSpec.getSize(0) + 17106).toChar(), 1368916440, false, methodName(0, 0, 0),
                    arrayOf<Class<*>>(anyClass, anyClass, intClass, intClass, anyClass, anyClass, intClass,
                        intClass, anyClass, intClass, anyClass))
                (method as Method).invoke(null, state, state, width, width, state, state, width, width, state,
                    width, state) as Int
              }
              val secondIndex = state.secondRow * width + state.secondColumn
              arr[state.index] = table[shiftedFirstIndex]
              arr[state.index + 1] = table[secondIndex]
            } else if (state.firstRow == state.secondRow) {
              // Same-row case: both columns move one step left and wrap around. With width 5,
              // column 0 becomes 4 and column 3 becomes 2.
              state.firstColumn = (state.firstColumn + width - 1) % width
              state.secondColumn = (state.secondColumn + width - 1) % width
              val firstIndex = state.firstRow * width + state.firstColumn
              val secondIndex = state.secondRow * width + state.secondColumn
              arr[state.index] = table[firstIndex]
              arr[state.index + 1] = table[secondIndex]
            } else {
              // Rectangle case: each character keeps its row and takes the other's column. With
              // width 5, positions (1,2) and (3,4) read indices 1*5+4 = 9 and 3*5+2 = 17.
              val firstIndex = state.firstRow * width + state.secondColumn
              val secondIndex = state.secondRow * width + state.firstColumn
              arr[state.index] = table[firstIndex]
              arr[state.index + 1] = table[secondIndex]
            }
          }
          state.index += 2
        }
      }
      // The XOR with 0x359A runs after substitution and covers every position, including the odd
      // tail and equal pairs.
      for (i in 0 until bytes) {
        arr[i] = (arr[i].code xor 0x359A).toChar()
      }
      return String(arr)
    }

    /**
     * data must have at least four entries, read as offset, count, shift and rotation. The steps
     * then run in a fixed order: slice count characters from the table, optionally transform each
     * one with flags, rotate, optionally reverse, and subtract shift. Reordering them changes the
     * result.
     */
    private fun decodeInts(
      data: IntArray, flags: ByteArray?, reverse: Boolean): String {
      val cursor = IndexCursor()
      val offset: Int = data[0]
      val count: Int = data[1]
      val shift: Int = data[2]
      val rotation: Int = data[3]
      val intClass = Int::class.javaPrimitiveType!!
      val anyClass = Any::class.java
      val table = CharArray(segmentTable.size)
      for (position in segmentTable.indices) {
        table[position] = unwrapCause {
          val method = MethodLookup.getCached(848394456) ?: MethodLookup.resolve(
              View.combineMeasuredStates(0, 0) + 78, View.combineMeasuredStates(0, 0) + 6,
              (android.os.Process.getGidForName("") + 10757).toChar(), -1929568954, false, lookupName(2, 0, 0),
              arrayOf<Class<*>>(intClass))
          (method as Method).invoke(null, segmentTable[position].code) as Char
        }
      }
      var decodedChars : CharArray = CharArray(size = count)
      // Throws if offset + count goes past the end of the rebuilt table.
      System.arraycopy(table, offset, decodedChars, 0, count)
      if (flags != null) {
        val out = CharArray(count)
        cursor.index = 0
        var previous = '\u0000'
        while (cursor.index < count) {
          val position = cursor.index
          val current = decodedChars[cursor.index]
          // flags chooses, per position, which of two resolved two-int methods transforms the
          // character. Both methods receive the current character and the previous output
          // character, which starts as 0, so each result depends on the ones before it.
          if (flags[cursor.index] == 1.toByte()) {
            out[position] = unwrapCause {
              val nameByte = (lookupNameBytes[1] + 1).toByte()
              val method = MethodLookup.getCached(-712647920) ?: MethodLookup.resolve(
                  TextUtils.indexOf("", '0', 0) + 485, SystemClock.elapsedRealtime().compareTo(0L) + 5,
                  (Color.argb(0, 0, 0, 0) + 33512).toChar(), 1810480782, false,
                  lookupName(nameByte.toInt(), nameByte.toInt(), nameByte.toInt()),
                  arrayOf<Class<*>>(intClass, intClass))
              (method as Method).invoke(null, current.code, previous.code) as Char
            }
          } else {
            out[position] = unwrapCause {
              val method = MethodLookup.getCached(2099920266) ?: MethodLookup.resolve(
                  72 - AudioTrack.getMinVolume().compareTo(0.0f),
                  android.os.Process.getElapsedCpuTime().compareTo(0L) + 5,
                  (18001 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar(), -1018800108, false,
                  "", arrayOf<Class<*>>(intClass, intClass))
              (method as Method).invoke(null, current.code, previous.code) as Char
            }
          }
          // previous is set to the transformed character, not the source character, which chains
          // each output into the next.
          previous = out[cursor.index]
          // Advances the cursor to the next character.
          unwrapCause {
            val nameByte = (-lookupNameBytes[1]).toByte()
            val nextByte = (nameByte - 1).toByte()
            // The while loop has no other increment of cursor.index, so it ends only if this
            // reflective call advances the cursor.
            val method = MethodLookup.getCached(541561906) ?: MethodLookup.resolve(
                460 - (ViewConfiguration.getJumpTapTimeout() shr 16), 6 - Color.green(0),
                (KeyEvent.getModifierMetaStateMask().toByte() + 54380).toChar(), -1641287252, false,
                lookupName(nameByte.toInt(), nextByte.toInt(), nextByte.toInt()),
                arrayOf<Class<*>>(anyClass, anyClass))
            (method as Method).invoke(null, cursor, cursor)
          }
        }
        decodedChars = out
      }
      // Moves the first rotation characters to the end. With count 5 and rotation 2, split is 3
      // and "abcde" becomes "cdeab". rotation must not exceed count, or split turns negative and
      // arraycopy throws.
      if (rotation > 0) {
        val copy = CharArray(count)
        System.arraycopy(decodedChars, 0, copy, 0, count)
        val split = count - rotation
        System.arraycopy(copy, 0, decodedChars, split, rotation)
        System.arraycopy(copy, rotation, decodedChars, 0, split)
      }
      // Reversal runs after rotation, so the two steps together do not give the same result as
      // rotation alone.
      if (reverse) {
        val out = CharArray(count)
        cursor.index = 0
        while (cursor.index < count) {
          out[cursor.index] = decodedChars[count - cursor.index - 1]
          cursor.index = cursor.index + 1
        }
        decodedChars = out
      }
      if (shift > 0) {
        cursor.index = 0
        while (cursor.index < count) {
          // Subtracts data[2], the same value as shift, from every character code.
          decodedChars[cursor.index] = (decodedChars[cursor.index].code - data[2]).toChar()
          cursor.index = cursor.index + 1
        }
      }

      return String(decodedChars)
    }

}
/**
 * Returns the bill so that an instance can be destructured.
 */
public operator fun component1(): GetOneBillPaymentList.GnbBillListDTO = bill

/**
 * Calling copy with no argument keeps the current bill and returns a new, equal instance.
 */
public fun copy(bill: GetOneBillPaymentList.GnbBillListDTO = this.bill): EditOneBillFragmentArgs =
      EditOneBillFragmentArgs(bill)

}
