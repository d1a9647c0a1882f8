/*
 * Holds a payable item as fifteen nullable strings and writes it out three ways: as a JSON object
 * through Gson's JsonWriter, as a flat Parcel, and as a labelled text dump. JSON keys and toString
 * labels are not literals; they come from IntWriter.writeFieldName with numeric ids and from
 * decodeChars or decodeKeyed. Every method also advances two counters shared by all Table
 * instances, flowState and flowCounter, and some null and even-parity branches depend on their
 * values. Parcel and hash order match each other, while JSON order swaps two fields.
 */
package com.veldarex.shared.data.model.paymentsmodels

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.google.gson.Gson
import com.google.gson.stream.JsonWriter

import app.reflect.IntWriter

/**
 * Parcelable holder whose shown content is the nested Table and two companion fields.
 */
class PrepaidServices : Parcelable {

  class Table() : Parcelable {
    /**
     * Amounts, dates and the payable flag are all kept as raw strings, so nothing here parses or
     * checks them; the shown methods only read these fields.
     */
    private var _accessKey: String? = null
    private var _billId: String? = null
    private var _companyName: String? = null
    private var _consumerNumber: String? = null
    private var _dueDate: String? = null
    private var _isPayable: String? = null
    private var _nick: String? = null
    private var _payableAmount: String? = null
    private var _payType: String? = null
    private var _registeredConsumerId: String? = null
    private var _tcAccessKey: String? = null
    private var _ttAccessKey: String? = null
    private var _ttId: String? = null
    private var _ttName: String? = null
    private var superLoadPrice: String? = null

    fun writeJson(gson: Gson, out: JsonWriter, seen: IntWriter) {
      // Worked example from a fresh start: flowState 0 gives next 25, so flowCounter becomes 25
      // and parity is 1.
      val next = flowState + 25
      flowCounter = next % 128
      val parity = next % 2
      // The object braces are opened and closed here, so writeFields must emit name and value
      // pairs only and must not be called on its own where a complete object is expected.
      out.beginObject()
      this.writeFields(out, seen)
      out.endObject()
      if (parity == 0) {
        // Deliberately fails with an ArithmeticException on the even path
        val fault = 80 / 0
      }
      // This overwrites whatever writeFields left in flowState; continuing the example, flowState
      // ends at (25 + 1) % 128 = 26.
      flowState = (flowCounter + 1) % 128
    }

    private fun writeFields(out: JsonWriter, seen: IntWriter) {
      // With flowCounter 25 this sets flowState to 32, and the last line sets it to 124; the
      // caller replaces both values afterwards.
      flowState = (flowCounter + 7) % 128
      // Each key is produced by seen.writeFieldName from a numeric id, so renaming a Kotlin field
      // does not change the JSON key, and changing an id changes the output.
      seen.writeFieldName(out, 694)
      // A null field is passed straight to JsonWriter.value, so how it is written depends on the
      // writer's null handling.
      out.value(_accessKey)
      seen.writeFieldName(out, 333)
      out.value(_billId)
      seen.writeFieldName(out, 673)
      out.value(_companyName)
      seen.writeFieldName(out, 125)
      out.value(_consumerNumber)
      seen.writeFieldName(out, 528)
      out.value(_dueDate)
      seen.writeFieldName(out, 627)
      out.value(_isPayable)
      seen.writeFieldName(out, 151)
      out.value(_nick)
      seen.writeFieldName(out, 275)
      // _payType is written before _payableAmount here, which is the reverse of the Parcel and
      // hashCode order; keep that in mind when reordering either list.
      out.value(_payType)
      seen.writeFieldName(out, 399)
      out.value(_payableAmount)
      seen.writeFieldName(out, 644)
      out.value(_registeredConsumerId)
      seen.writeFieldName(out, 279)
      out.value(_tcAccessKey)
      seen.writeFieldName(out, 664)
      out.value(_ttAccessKey)
      seen.writeFieldName(out, 429)
      out.value(_ttId)
      seen.writeFieldName(out, 19)
      out.value(_ttName)
      seen.writeFieldName(out, 432)
      out.value(superLoadPrice)
      flowState = (flowCounter + 99) % 128
    }

    /**
     * The fifteen strings go out in declaration order with no count or version marker, so whatever
     * reads this Parcel must read exactly fifteen strings in the same order. Parcel.writeString
     * accepts null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
      flowCounter = (flowState + 97) % 128
      dest.writeString(_accessKey)
      dest.writeString(_billId)
      dest.writeString(_companyName)
      dest.writeString(_consumerNumber)
      dest.writeString(_dueDate)
      dest.writeString(_isPayable)
      dest.writeString(_nick)
      dest.writeString(_payableAmount)
      dest.writeString(_payType)
      dest.writeString(_registeredConsumerId)
      dest.writeString(_tcAccessKey)
      dest.writeString(_ttAccessKey)
      dest.writeString(_ttId)
      dest.writeString(_ttName)
      dest.writeString(this.superLoadPrice)
      // Only flowCounter changes here; it is derived from flowState plus a fixed step, modulo 128.
      flowCounter = (flowState + 83) % 128
    }

    /**
     * Returns 0 because the parcel carries only strings and no special objects such as file
     * descriptors.
     */
    override fun describeContents(): Int {
      return 0
    }

    /**
     * Builds one string by alternating a decoded label with each field value, in Parcel order,
     * with one more decoded piece appended after the last value.
     */
    override fun toString(): String {
      val s0 = _accessKey
      val s1 = _billId
      val s2 = _companyName
      val s3 = _consumerNumber
      val s4 = _dueDate
      val s5 = _isPayable
      val s6 = _nick
      val s7 = _payableAmount
      val s8 = _payType
      val s9 = _registeredConsumerId
      val s10 = _tcAccessKey
      val s11 = _ttAccessKey
      val s12 = _ttId
      val s13 = _ttName
      val s14 = this.superLoadPrice
      // Labels are decoded at runtime; the arguments are built from constant framework values
      val fadingEdgeLength = ViewConfiguration.getFadingEdgeLength()
      val cs = charArrayOf()
      val i1 = Color.blue(0) + 17
      val i2 = TextUtils.getCapsMode("", 0, 0) + 4
      val os = arrayOfNulls<Any>(1)
      // Each decode call writes its result into slot 0 of a one-element array, which is then cast
      // to String, so a decoder that leaves the slot empty fails at the cast.
      decodeChars(142 - (fadingEdgeLength shr 16), cs, i1, i2, false, os)
      // Interning makes each decoded label a shared canonical String instance.
      val prefix = (os[0] as String).intern()
      // A null field is appended as the text "null" by StringBuilder.append.
      val builder = StringBuilder(prefix).append(s0)
      val i3 = ExpandableListView.getPackedPositionType(0L) + 10
      val c = (23330 - ExpandableListView.getPackedPositionGroup(0L)).toChar()
      val i4 = ViewConfiguration.getScrollBarFadeDuration() shr 16
      val os1 = arrayOfNulls<Any>(1)
      decodeKeyed(i3, c, i4, os1)
      // Labels and values are chained on one builder, so the order of the append pairs is the
      // order of the output.
      val builder1 = builder.append((os1[0] as String).intern()).append(s1)
      val i5 = 15 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
      val length = PointF.length(0.0f, 0.0f)
      val c1 = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1).toChar()
      val i6 = 10 - Color.blue(0)
      val os2 = arrayOfNulls<Any>(1)
      decodeKeyed(i5, c1, i6, os2)
      val builder2 = builder1.append((os2[0] as String).intern()).append(s2)
      val i7 = Color.alpha(0) + 143
      val cs1 = charArrayOf()
      val i8 = 18 - (ViewConfiguration.getScrollBarSize() shr 8)
      val i9 = 14 - Color.blue(0)
      val os3 = arrayOfNulls<Any>(1)
      decodeChars(i7, cs1, i8, i9, false, os3)
      val builder3 = builder2.append((os3[0] as String).intern()).append(s3)
      val i10 = ExpandableListView.getPackedPositionType(0L) + 11
      val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
      val c2 = ((if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) - 1).toChar()
      val i11 = 25 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
      val os4 = arrayOfNulls<Any>(1)
      decodeKeyed(i10, c2, i11, os4)
      val builder4 = builder3.append((os4[0] as String).intern()).append(s4)
      val i12 = View.getDefaultSize(0, 0) + 136
      val cs2 = charArrayOf()
      val i13 = 13 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
      val i14 = (ViewConfiguration.getScrollBarSize() shr 8) + 5
      val os5 = arrayOfNulls<Any>(1)
      decodeChars(i12, cs2, i13, i14, true, os5)
      val builder5 = builder4.append((os5[0] as String).intern()).append(s5)
      val i15 = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 8
      val c3 = Gravity.getAbsoluteGravity(0, 0).toChar()
      val i16 = TextUtils.indexOf("", '0') + 37
      val os6 = arrayOfNulls<Any>(1)
      decodeKeyed(i15, c3, i16, os6)
      val builder6 = builder5.append((os6[0] as String).intern()).append(s6)
      val i17 = 17 - (ViewConfiguration.getPressedStateDuration() shr 16)
      val c4 = TextUtils.getOffsetAfter("", 0).toChar()
      val i18 = View.resolveSize(0, 0) + 44
      val os7 = arrayOfNulls<Any>(1)
      decodeKeyed(i17, c4, i18, os7)
      val builder7 = builder6.append((os7[0] as String).intern()).append(s7)
      val i19 = (ViewConfiguration.getTouchSlop() shr 8) + 11
      val c5 = (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar()
      val i20 = 61 - TextUtils.indexOf("", "", 0)
      val os8 = arrayOfNulls<Any>(1)
      decodeKeyed(i19, c5, i20, os8)
      val builder8 = builder7.append((os8[0] as String).intern()).append(s8)
      val i21 = (ViewConfiguration.getEdgeSlop() shr 16) + 24
      val length1 = PointF.length(0.0f, 0.0f)
      val c6 = (if (length1 > 0.0f) 1 else if (length1 == 0.0f) 0 else -1).toChar()
      val complexToFloat = TypedValue.complexToFloat(0)
      val i22 = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 72
      val os9 = arrayOfNulls<Any>(1)
      decodeKeyed(i21, c6, i22, os9)
      val builder9 = builder8.append((os9[0] as String).intern()).append(s9)
      val i23 = 137 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
      val cs3 = charArrayOf()
      val i24 = 14 - TextUtils.indexOf("", '0')
      val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
      val i25 = (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1) + 14
      val os10 = arrayOfNulls<Any>(1)
      decodeChars(i23, cs3, i24, i25, true, os10)
      val builder10 = builder9.append((os10[0] as String).intern()).append(s10)
      val i26 = ImageFormat.getBitsPerPixel(0) + 16
      val c7 = (MotionEvent.axisFromString("") + 37933).toChar()
      val i27 = Color.argb(0, 0, 0, 0) + 96
      val os12 = arrayOfNulls<Any>(1)
      decodeKeyed(i26, c7, i27, os12)
      val builder11 = builder10.append((os12[0] as String).intern()).append(s11)
      val i28 = 127 - TextUtils.getOffsetAfter("", 0)
      val cs4 = charArrayOf()
      val i29 = 8 - (ViewConfiguration.getTouchSlop() shr 8)
      val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
      val i30 = (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 2
      val os13 = arrayOfNulls<Any>(1)
      decodeChars(i28, cs4, i29, i30, true, os13)
      val builder12 = builder11.append((os13[0] as String).intern()).append(s12)
      val complexToFloat1 = TypedValue.complexToFloat(0)
      val i31 = 132 - (if (complexToFloat1 > 0.0f) 1 else if (complexToFloat1 == 0.0f) 0 else -1)
      val cs5 = charArrayOf()
      val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
      val i32 = 9 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)
      val i33 = 1 - TextUtils.getOffsetAfter("", 0)
      val os15 = arrayOfNulls<Any>(1)
      decodeChars(i31, cs5, i32, i33, false, os15)
      val builder13 = builder12.append((os15[0] as String).intern()).append(s13)
      val i34 = 140 - View.getDefaultSize(0, 0)
      val cs6 = charArrayOf()
      val i35 = 17 - KeyEvent.keyCodeFromString("")
      val i36 = 6 - (ViewConfiguration.getScrollBarSize() shr 8)
      val os17 = arrayOfNulls<Any>(1)
      decodeChars(i34, cs6, i35, i36, true, os17)
      val builder14 = builder13.append((os17[0] as String).intern()).append(s14)
      val i37 = TextUtils.indexOf("", '0', 0) + 90
      // This is the only decode call given a non-empty input array, a single zero char.
      val cs7 = charArrayOf('\u0000')
      val i38 = (ViewConfiguration.getEdgeSlop() shr 16) + 1
      val i39 = ExpandableListView.getPackedPositionGroup(0L) + 1
      val os19 = arrayOfNulls<Any>(1)
      decodeChars(i37, cs7, i38, i39, true, os19)
      // The final piece follows the last value s14 and has no field after it.
      val result = builder14.append((os19[0] as String).intern()).toString()
      // flowCounter is updated only after the whole string is built, so a failing decode step
      // leaves it unchanged.
      flowCounter = (flowState + 61) % 128
      return result
    }

    /**
     * Combines the fields in Parcel order with the usual multiply-by-31 scheme, and Int overflow
     * wraps silently. Null fields add 0, except _isPayable.
     */
    override fun hashCode(): Int {
      // Several null branches advance a counter as a side effect, so computing a hash also changes
      // the shared counter state.
      val accessKeyHash = _accessKey?.hashCode() ?: run {
        flowCounter = (flowState + 13) % 128
        0
      }
      val billIdHash = _billId?.hashCode() ?: run {
        flowState = (flowCounter + 67) % 128
        0
      }
      val companyNameHash = _companyName?.hashCode() ?: 0
      val consumerNumberHash = _consumerNumber?.hashCode() ?: 0
      val dueDateHash = _dueDate?.hashCode() ?: 0
      val isPayableHash = _isPayable?.hashCode() ?: run {
        val next = flowCounter + 17
        flowState = next % 128
        // A missing value hashes to 1 or 0 depending on the counter's parity
        if (next % 2 != 0) 1 else 0
      }
      val nickHash = _nick?.hashCode() ?: run {
        flowCounter = (flowState + 43) % 128
        0
      }
      val payableAmountHash = _payableAmount?.hashCode() ?: run {
        flowState = (flowCounter + 51) % 128
        0
      }
      val payTypeHash = _payType?.hashCode() ?: 0
      val registeredConsumerIdHash = _registeredConsumerId?.hashCode() ?: run {
        flowCounter = (flowState + 87) % 128
        0
      }
      val tcAccessKeyHash = _tcAccessKey?.hashCode() ?: 0
      val ttAccessKeyHash = _ttAccessKey?.hashCode() ?: run {
        flowState = (flowCounter + 51) % 128
        0
      }
      val ttIdHash = _ttId?.hashCode() ?: 0
      val ttNameHash = _ttName?.hashCode() ?: run {
        flowState = (flowCounter + 11) % 128
        0
      }
      val superLoadPriceHash = superLoadPrice?.hashCode() ?: 0
      // Example with every field null except superLoadPrice "5" and the _isPayable branch yielding
      // 0: all other terms are 0, so the result is "5".hashCode(), which is 53.
      return (((((((((((((accessKeyHash * 31 + billIdHash) * 31 + companyNameHash) * 31 + consumerNumberHash) * 31 +
          dueDateHash) * 31 + isPayableHash) * 31 + nickHash) * 31 + payableAmountHash) * 31 + payTypeHash) * 31 +
          registeredConsumerIdHash) * 31 + tcAccessKeyHash) * 31 + ttAccessKeyHash) * 31 + ttIdHash) * 31 +
          ttNameHash) * 31 + superLoadPriceHash
    }

    companion object {
      private var tableSeed: Long = 0L
      private var tableSeedOffset: Int = 0

      // Counters advanced on each call; their parity steers the checks above
      private var flowState: Int = 0
      /**
       * Both counters live in the companion, so all instances and threads share them. Each update
       * is a non-negative sum taken modulo 128, which keeps both values in the range 0 to 127.
       */
      private var flowCounter: Int = 0
    }
  }

  companion object {
    private var seed: Long = 0L
    private var seedOffset: Int = 0
  }
}
