/*
 * Holds one payment request as twelve strings and carries it between Android components through
 * Parcel. equals and hashCode read the same twelve fields, so equal models hash alike.
 * writeToParcel writes the fields in the order Creator.createFromParcel reads them back. toString
 * places field values between labels made at call time by two companion decoders; each decoder
 * calls helper methods found through MethodLookup and returns its string in a one-element array.
 * buildDecodeString supplies the name passed to each lookup, and the companion flags and keys
 * choose the decoding branch and feed the per-char arithmetic.
 */
package com.veldarex.shared.data.model.paymentsmodels

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Parcel
import android.os.Parcelable
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.IntHolder
import app.reflect.IntPair
import app.reflect.MethodLookup
import java.lang.reflect.Method
import kotlin.math.sign

/**
 * Every field defaults to an empty non-null string, so RequestModel() is a valid empty model and
 * every field can go through Parcel.writeString and come back non-null.
 */
data class RequestModel(val nameInitials:String = "", val merchantName:String = "", val accountNumber:String = "",
                        val amountRequested:String = "", val expiryDate:String = "", val receivedDate:String = "",
                        val bankName:String = "", val transactionDate:String = "", val statusDesc:String = "",
                        val month:String = "", val day:String = "", val year:String = ""):Parcelable {

  /**
   * Returns true at once for the same instance and false for any other type. It then compares
   * fields in declaration order and stops at the first mismatch.
   */
  override fun equals(out:Any?):Boolean {
    if (this === out) return true
    if (out !is RequestModel) return false

    if (nameInitials != out.nameInitials) return false
    if (merchantName != out.merchantName) return false
    if (accountNumber != out.accountNumber) return false
    if (amountRequested != out.amountRequested) return false
    if (expiryDate != out.expiryDate) return false
    if (receivedDate != out.receivedDate) return false
    if (bankName != out.bankName) return false
    if (transactionDate != out.transactionDate) return false
    if (statusDesc != out.statusDesc) return false
    if (month != out.month) return false
    if (day != out.day) return false
    if (year != out.year) return false

    return true
  }

  /**
   * Folds the fields in declaration order with multiplier 31, and Int overflow wraps silently. For
   * example, field hashes 1 then 2 give 31 * 1 + 2 = 33, so swapping two field values usually
   * changes the result.
   */
  override fun hashCode():Int {
    var put = nameInitials.hashCode()
    put = 31 * put + merchantName.hashCode()
    put = 31 * put + accountNumber.hashCode()
    put = 31 * put + amountRequested.hashCode()
    put = 31 * put + expiryDate.hashCode()
    put = 31 * put + receivedDate.hashCode()
    put = 31 * put + bankName.hashCode()
    put = 31 * put + transactionDate.hashCode()
    put = 31 * put + statusDesc.hashCode()
    put = 31 * put + month.hashCode()
    put = 31 * put + day.hashCode()
    put = 31 * put + year.hashCode()
    return put
  }

  /**
   * Each label is decoded into a fresh one-element array and cast to String, so a decoder that
   * leaves out[0] null makes the cast throw. intern returns the pooled instance, so repeated calls
   * share label objects. A final label follows year.
   */
  override fun toString():String {
    // Every label between the field values is decoded at runtime.
    val first = arrayOfNulls<Any>(1)
    // The offset, key and count are computed from platform calls and passed to decodeChars
    // unchanged. Changing any of these expressions changes which table slice and which key are
    // used.
    decodeChars(ViewConfiguration.getScrollBarFadeDuration() shr 16, View.combineMeasuredStates(0, 0).toChar(),
        (ViewConfiguration.getTouchSlop() shr 8) + 26, first)
    val builder = StringBuilder((first[0] as String).intern()).append(nameInitials)

    val second = arrayOfNulls<Any>(1)
    decodeChars(Color.blue(0) + 26, (ViewConfiguration.getZoomControlsTimeout().sign + 22326).toChar(),
        14 - TextUtils.indexOf("", '0', 0, 0), second)
    builder.append((second[0] as String).intern()).append(merchantName)

    val third = arrayOfNulls<Any>(1)
    decodeChars(41 - (ViewConfiguration.getFadingEdgeLength() shr 16), TextUtils.getCapsMode("", 0, 0).toChar(),
        16 - TextUtils.indexOf("", ""), third)
    builder.append((third[0] as String).intern()).append(accountNumber)

    val fourth = arrayOfNulls<Any>(1)
    // Passes null index and char arrays and an empty byte array. The companion flags decide which
    // of the three decodeIndexed reads.
    decodeIndexed(127 - (ViewConfiguration.getPressedStateDuration() shr 16), null, byteArrayOf(), null, fourth)
    builder.append((fourth[0] as String).intern()).append(amountRequested)

    val fifth = arrayOfNulls<Any>(1)
    decodeIndexed(128 - SystemClock.uptimeMillis().sign, null, byteArrayOf(), null, fifth)
    builder.append((fifth[0] as String).intern()).append(expiryDate)

    val sixth = arrayOfNulls<Any>(1)
    decodeChars(56 - Process.getGidForName(""), (SystemClock.elapsedRealtime().sign - 1).toChar(),
        14 - TextUtils.lastIndexOf("", '0'), sixth)
    builder.append((sixth[0] as String).intern()).append(receivedDate)

    val seventh = arrayOfNulls<Any>(1)
    decodeChars(72 - TextUtils.indexOf("", "", 0), (31699 - SystemClock.elapsedRealtimeNanos().sign).toChar(),
        11 - Color.red(0), seventh)
    builder.append((seventh[0] as String).intern()).append(bankName)

    val eighth = arrayOfNulls<Any>(1)
    decodeChars(83 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
        (46001 - TextUtils.indexOf("", '0')).toChar(), AndroidCharacter.getMirror('0').code - 30, eighth)
    builder.append((eighth[0] as String).intern()).append(transactionDate)

    val ninth = arrayOfNulls<Any>(1)
    decodeChars((ViewConfiguration.getEdgeSlop() shr 16) + 101, ((ViewConfiguration.getTapTimeout() shr 16) + 58617).toChar(),
        14 - SystemClock.elapsedRealtimeNanos().sign, ninth)
    builder.append((ninth[0] as String).intern()).append(statusDesc)

    val tenth = arrayOfNulls<Any>(1)
    decodeIndexed(Process.getElapsedCpuTime().sign + 126, null, byteArrayOf(), null, tenth)
    builder.append((tenth[0] as String).intern()).append(month)

    val eleventh = arrayOfNulls<Any>(1)
    decodeIndexed(128 - SystemClock.uptimeMillis().sign, null, byteArrayOf(), null, eleventh)
    builder.append((eleventh[0] as String).intern()).append(day)

    val maxVolume = AudioTrack.getMaxVolume()
    val twelfth = arrayOfNulls<Any>(1)
    // The if chain maps maxVolume to 1, 0 or -1 in the way sign does, so the offset becomes 127,
    // 128 or 129.
    decodeIndexed(128 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1), null, byteArrayOf(), null,
        twelfth)
    builder.append((twelfth[0] as String).intern()).append(year)

    val last = arrayOfNulls<Any>(1)
    decodeChars(113 - TextUtils.lastIndexOf("", '0', 0, 0), (TextUtils.indexOf("", '0', 0, 0) + 29137).toChar(),
        49 - AndroidCharacter.getMirror('0').code, last)
    return builder.append((last[0] as String).intern()).toString()
  }

  /**
   * Returns 0 because the model writes no file descriptors into the parcel.
   */
  override fun describeContents():Int = 0

  /**
   * Writes the fields in declaration order, which createFromParcel must mirror exactly, and flags
   * is ignored. Adding or reordering a field requires the same change in both places.
   */
  override fun writeToParcel(out:Parcel, flags:Int) {
    out.writeString(nameInitials)
    out.writeString(merchantName)
    out.writeString(accountNumber)
    out.writeString(amountRequested)
    out.writeString(expiryDate)
    out.writeString(receivedDate)
    out.writeString(bankName)
    out.writeString(transactionDate)
    out.writeString(statusDesc)
    out.writeString(month)
    out.writeString(day)
    out.writeString(year)
  }

  class Creator:Parcelable.Creator<RequestModel> {
    override fun newArray(size:Int):Array<RequestModel?> = arrayOfNulls(size)

    /**
     * Reads the twelve strings in the order writeToParcel wrote them. The !! throws
     * NullPointerException if the parcel holds a null string at any position.
     */
    override fun createFromParcel(parcel:Parcel):RequestModel =
        RequestModel(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
            parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
            parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
  }

  companion object {
    /**
     * When true, decodeIndexed reads the byte array and returns before the other two branches.
     */
    private var useReverseIndex:Boolean = true
    /**
     * Read again for each char in decodeChars, so changing it between calls changes later
     * decodings.
     */
    private var seedValue = 3601153681463791364L
    private val keySeed = 166
    private val encodedTable:ByteArray = byteArrayOf()
    /**
     * Passed to a reflective helper in decodeIndexed to obtain the shift that is subtracted from
     * every output char.
     */
    private var debugKey = 2083946329
    private var charTable:CharArray = CharArray(0)
    private var primaryCharTable:CharArray = CharArray(0)
    /**
     * Checked only when useReverseIndex is false; it selects the char-array branch over the
     * int-array branch.
     */
    private var useRawChars:Boolean = true

    @JvmField
    val CREATOR:Parcelable.Creator<RequestModel> = Creator()

    // Decodes [count] chars of primaryCharTable starting at [offset] through reflectively resolved helpers.
    private fun decodeChars(offset:Int, key:Char, count:Int, out:Array<Any?>) {
      // The cursor is handed to a reflective helper as an object. Nothing else in the loop changes
      // value, so the loop ends only if that helper increases it.
      val cursor = IntHolder()
      val values = LongArray(count)
      cursor.value = 0
      while (cursor.value < count) {
        val position = cursor.value
        // offset + position must stay inside primaryCharTable, or the read throws
        // ArrayIndexOutOfBoundsException.
        val source = primaryCharTable[offset + position]
        val mapped = try {
          // The cached lookup is tried first, and resolve runs only on a cache miss. The result is
          // cast to Method, so a non-Method value throws ClassCastException.
          var method = MethodLookup.cached(-723015336)
          if (method == null) {
            method = MethodLookup.resolve(113 - SystemClock.elapsedRealtimeNanos().sign,
                (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 6, (Process.myPid() shr 22).toChar(), 1787546822,
                false, buildDecodeString(0, 0, 0xb), arrayOf<Class<*>>(Int::class.java))
          }
          (method as Method).invoke(null, source.code) as Long
        } catch (e:Throwable) {
          // Method.invoke wraps a helper's exception in InvocationTargetException. Rethrowing the
          // cause surfaces the real error, and the original throwable is rethrown when there is no
          // cause.
          throw e.cause ?: e
        }
        val seed = seedValue
        // Combines the mapped value with the position, the seed and the key's char code. Because
        // position is an input, the same source char can decode differently at different indices.
        val decoded = try {
          var method = MethodLookup.cached(-1106379734)
          if (method == null) {
            method = MethodLookup.resolve(535 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                ExpandableListView.getPackedPositionForChild(0, 0).sign + 4,
                (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(), 6396340, false,
                buildDecodeString(0, 0, 9),
                arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java))
          }
          (method as Method).invoke(null, mapped, position.toLong(), seed, key.code) as Long
        } catch (e:Throwable) {
          throw e.cause ?: e
        }
        // Stores the result at the index read before the cursor advances, so values fills in
        // order.
        values[position] = decoded
        try {
          var method = MethodLookup.cached(-1087935850)
          if (method == null) {
            val length = PointF.length(0.0f, 0.0f)
            method = MethodLookup.resolve((Process.myTid() shr 22) + 414,
                (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 10,
                (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar(), 21696264, false, buildDecodeString(0, 0, 7),
                arrayOf<Class<*>>(Any::class.java, Any::class.java))
          }
          // Advances the cursor.
          (method as Method).invoke(null, cursor, cursor)
        } catch (e:Throwable) {
          throw e.cause ?: e
        }
      }
      // The second pass narrows each Long to Int and then to Char, keeping the low 16 bits; for
      // example, 0x10041L becomes 65601 and then 'A'.
      val chars = CharArray(count)
      // The reset is required because the first loop leaves cursor.value equal to count. With
      // count 0, both loops are skipped.
      cursor.value = 0
      while (cursor.value < count) {
        chars[cursor.value] = values[cursor.value].toInt().toChar()
        try {
          var method = MethodLookup.cached(-1087935850)
          if (method == null) {
            method = MethodLookup.resolve(414 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                TextUtils.indexOf("", "") + 10, Gravity.getAbsoluteGravity(0, 0).toChar(), 21696264, false,
                buildDecodeString(0, 0, 7), arrayOf<Class<*>>(Any::class.java, Any::class.java))
          }
          (method as Method).invoke(null, cursor, cursor)
        } catch (e:Throwable) {
          throw e.cause ?: e
        }
      }
      out[0] = String(chars)
    }

    // Decodes a string by looking up charTable through one of the given index arrays, read back to front.
    private fun decodeIndexed(offset:Int, indexes:IntArray?, bytes:ByteArray, chars:CharArray?, out:Array<Any?>) {
      // The IntPair holds index and limit, and each branch below sets limit from the length of its
      // source array.
      val cursor = IntPair()
      var table = charTable
      val length = table.size
      // The mapped copy leaves charTable itself unchanged, so every call starts from the same
      // table.
      val mappedTable = CharArray(length)
      for (i in 0 until length) {
        val c = table[i]
        mappedTable[i] = try {
          var method = MethodLookup.cached(884647761)
          if (method == null) {
            method = MethodLookup.resolve(47 - TextUtils.lastIndexOf("", '0'), View.resolveSizeAndState(0, 0, 0) + 6,
                (-1 - TextUtils.indexOf("", '0')).toChar(), -1965636913, false, "",
                arrayOf<Class<*>>(Int::class.java))
          }
          (method as Method).invoke(null, c.code) as Char
        } catch (e:Throwable) {
          throw e.cause ?: e
        }
      }
      table = mappedTable
      val key = debugKey
      // The shift is computed once per call and applied to every output char.
      val shift = try {
        var method = MethodLookup.cached(-527748713)
        if (method == null) {
          val pointLength = PointF.length(0.0f, 0.0f)
          val complexToFloat = TypedValue.complexToFloat(0)
          method = MethodLookup.resolve(535 - (ViewConfiguration.getLongPressTimeout() shr 16),
              3 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1),
              (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1).toChar(), 1592218633, false,
              buildDecodeString(0, 0, encodedTable.size.toShort()), arrayOf<Class<*>>(Int::class.java))
        }
        (method as Method).invoke(null, key) as Int
      } catch (e:Throwable) {
        throw e.cause ?: e
      }
      // Only one branch runs, because each of the first two returns after writing out[0]. The
      // int-array branch runs only when both flags are false.
      if (useReverseIndex) {
        cursor.limit = bytes.size
        val result = CharArray(cursor.limit)
        cursor.index = 0
        while (cursor.index < cursor.limit) {
          // Reads the source back to front, so with limit 3 the first output slot comes from
          // bytes[2]. Byte is signed, so a negative byte lowers the table index. Subtracting Int
          // from Char yields a Char; for example, 'd' minus 3 gives 'a'.
          result[cursor.index] = table[bytes[cursor.limit - 1 - cursor.index] + offset] - shift
          try {
            var method = MethodLookup.cached(-986271398)
            if (method == null) {
              method = MethodLookup.resolve(Process.getGidForName("") + 297, 6 - TextUtils.indexOf("", "", 0),
                  ExpandableListView.getPackedPositionForGroup(0).sign.toChar(), 2069550276, false,
                  buildDecodeString(0, 0, 0), arrayOf<Class<*>>(Any::class.java, Any::class.java))
            }
            // Advances the cursor.
            (method as Method).invoke(null, cursor, cursor)
          } catch (e:Throwable) {
            throw e.cause ?: e
          }
        }
        out[0] = String(result)
        return
      }
      if (useRawChars) {
        // Unlike the byte branch, offset is subtracted from each char code. The !! throws if chars
        // is null when this branch is taken.
        cursor.limit = chars!!.size
        val result = CharArray(cursor.limit)
        cursor.index = 0
        while (cursor.index < cursor.limit) {
          result[cursor.index] = table[chars[cursor.limit - 1 - cursor.index].code - offset] - shift
          try {
            var method = MethodLookup.cached(-986271398)
            if (method == null) {
              method = MethodLookup.resolve(296 - ExpandableListView.getPackedPositionGroup(0L),
                  TextUtils.getTrimmedLength("") + 6, (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                  2069550276, false, buildDecodeString(0, 0, 0), arrayOf<Class<*>>(Any::class.java, Any::class.java))
            }
            (method as Method).invoke(null, cursor, cursor)
          } catch (e:Throwable) {
            throw e.cause ?: e
          }
        }
        out[0] = String(result)
        return
      }
      // The !! throws if indexes is null when both flags are false.
      cursor.limit = indexes!!.size
      val result = CharArray(cursor.limit)
      cursor.index = 0
      while (cursor.index < cursor.limit) {
        result[cursor.index] = table[indexes[cursor.limit - 1 - cursor.index] - offset] - shift
        // This branch advances the cursor directly instead of through the reflective helper.
        cursor.index = cursor.index + 1
      }
      out[0] = String(result)
    }

    // Builds a helper method name from encodedTable.
    private fun buildDecodeString(count:Int, start:Byte, base:Short):String {
      val source:ByteArray? = encodedTable
      // With count 0, size is 1, so the loop returns right after writing the first byte and source
      // is never read.
      val size = 1 - count * 4
      // With count 0, the whole name is the single char whose code is (116 - base) & 0xff; for
      // example, base 200 gives -84, which masks to 172.
      var value = 116 - base
      var position = start * 4 + 4
      val result = ByteArray(size)
      var filled:Int
      if (source == null) {
        value = -value + size
        position++
        filled = 0
      } else {
        filled = 0
      }
      while (true) {
        result[filled] = value.toByte()
        if (++filled == size) {
          // Each byte becomes the char with the same unsigned value.
          return String(CharArray(size) { (result[it].toInt() and 0xff).toChar() })
        }
        // Each further byte is the previous value minus the next source byte, so the output is a
        // running difference over encodedTable, starting at start * 4 + 4.
        value = -source!![position] + value
        position++
      }
    }
  }
}
