/*
 * Wraps a one-argument call to AddOneBillFragment.onItemClicked as a function object, whose name
 * and signature come from the companion's decryptString on each construction. resolveName and
 * resolveSignature work out a start offset, a key char and a length from platform calls, then pass
 * them with a one-slot output array. decryptString makes two passes over a shared IntHolder. The
 * first turns each seedChars entry into a Long through two helpers found through MethodLookup, and
 * a third helper advances the holder. The second pass narrows each Long to a char. The untyped
 * invoke casts its argument and forwards it to the typed overload.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.government.onebillsavepayee.saveonebill

import android.graphics.ImageFormat
import android.graphics.PointF
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.veldarex.shared.data.model.paymentsmodels.GetOneBillPaymentList
import java.lang.reflect.Method
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import app.reflect.IntHolder
import reflect.MethodLookup

/**
 * The superclass gets arity 1, the receiver, AddOneBillFragment as the owner, the resolved name
 * and signature, and the flag 0. Both resolvers run on each construction.
 */
internal class AddOneBillFragmentOnViewCreated1(receiver: Any?) :
  FunctionReferenceImpl(
    1,
    receiver,
    AddOneBillFragment::class.java,
    resolveName(),
    resolveSignature(),
    0
  ),
  Function1<Any?, Any?> {

  /**
   * An argument that is not a GnbBillListDTO fails with ClassCastException before the fragment is
   * called. With frameCounter at 0, frameIndex goes to 99, then to 43 and 123 in the typed
   * overload, and frameCounter ends at (123 + 95) % 128 = 90.
   */
  override fun invoke(p1: Any?): Any {
      frameIndex = (frameCounter + 99) % 128
      invoke(p1 as GetOneBillPaymentList.GnbBillListDTO)
      val unit = Unit
      frameCounter = (frameIndex + 95) % 128
      return unit
  }

  /**
   * The receiver is cast to AddOneBillFragment and its onItemClicked gets the item. With
   * frameCounter at 0, tick is 123, which is odd, so the method returns normally.
   */
  fun invoke(p1: GetOneBillPaymentList.GnbBillListDTO) {
      frameIndex = (frameCounter + 43) % 128
      (receiver as AddOneBillFragment).onItemClicked(p1)
      val tick: Int = frameCounter + 123
      frameIndex = tick % 128
      if (tick % 2 == 0) {
          throw NullPointerException()
      }
  }

  companion object {
      private val encodedBytes: ByteArray = byteArrayOf()

      /**
       * keyLength is not read anywhere in this class.
       */
      private val keyLength: Int = 44

      private var frameIndex: Int = 1

      private var stateB: Int = 1

      private var frameCounter: Int = 0

      private var stateA: Int = 0

      /**
       * decryptString reads length chars from this array, starting at index start.
       */
      private var seedChars: CharArray = charArrayOf()

      /**
       * Every position passes this value unchanged as the seed argument to the mixing helper.
       */
      private var seedLong: Long = -3749084564886976461L

      /**
       * start is the thread time compared with -1, minus 1, which gives 0 for any non-negative
       * thread time. The key char and the length also come from platform calls.
       */
      private fun resolveName(): String {
          val currentThreadTimeMillis: Long = SystemClock.currentThreadTimeMillis()
          val start: Int = currentThreadTimeMillis.compareTo(-1L) - 1
          val key: Char = (-1 - TextUtils.lastIndexOf("", '0', 0)).toChar()
          val length: Int = ImageFormat.getBitsPerPixel(0) + 14
          val out: Array<Any?> = arrayOfNulls<Any>(1)
          decryptString(start, key, length, out)
          return (out[0] as String).intern()
      }

      /**
       * start is View.resolveSize(0, 0) plus 13. length is 102 minus the thread id shifted right
       * by 22, so it is 102 for any thread id below 2^22.
       */
      private fun resolveSignature(): String {
          val start: Int = View.resolveSize(0, 0) + 13
          val packedPositionForGroup: Long = ExpandableListView.getPackedPositionForGroup(0)
          val key: Char = (16094 - packedPositionForGroup.compareTo(0L)).toChar()
          val length: Int = 102 - (Process.myTid() shr 22)
          val out: Array<Any?> = arrayOfNulls<Any>(1)
          decryptString(start, key, length, out)
          return (out[0] as String).intern()
      }

      // Rebuilds a string from the seed table through reflectively resolved helpers.
      private fun decryptString(start: Int, key: Char, length: Int, out: Array<Any?>) {
          try {
              val state = IntHolder()
              val values = LongArray(length)
              state.index = 0
              // First pass: builds one Long per position. Nothing else in this loop changes
              // state.index, so the loop moves forward only through the helper called at the end
              // of each pass.
              while (state.index < length) {
                  val position: Int = state.index
                  // The first helper turns the code of seedChars[start + position] into a Long.
                  val encoded: Char = seedChars[start + position]
                  val longValue: Long = try {
                      var method: Any? = MethodLookup.cachedMethod(-723015336)
                      if (method == null) {
                          val first: Int = 112 - (Process.myTid() shr 22)
                          val pointLength: Float = PointF.length(0.0f, 0.0f)
                          val second: Int = 6 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)
                          val third: Char = (TextUtils.indexOf("", '0') + 1).toChar()
                          method = MethodLookup.findMethod(first, second, third, 1787546822, false, decodeString(2, 0, 0), arrayOf<Class<*>>(Int::class.java))
                      }
                      (method as Method).invoke(null, encoded.code) as Long
                  } catch (e: Throwable) {
                      val cause: Throwable? = e.cause
                      if (cause != null) {
                          throw cause
                      }
                      throw e
                  }
                  val index: Long = position.toLong()
                  val seed: Long = seedLong
                  // The mixing helper gets that Long, the position, seedLong and the key code. The
                  // same source char can therefore give different values at different positions.
                  val mixed: Long = try {
                      var method: Any? = MethodLookup.cachedMethod(-1106379734)
                      if (method == null) {
                          val degrees: Double = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                          val first: Int = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 535
                          val second: Int = 2 - TextUtils.indexOf("", '0', 0, 0)
                          val third: Char = (-1 - TextUtils.lastIndexOf("", '0', 0)).toChar()
                          method = MethodLookup.findMethod(first, second, third, 6396340, false, decodeString(1, 0, 0), arrayOf<Class<*>>(
                                  Long::class.java,
                                  Long::class.java,
                                  Long::class.java,
                                  Int::class.java
                          ))
                      }
                      (method as Method).invoke(null, longValue, index, seed, key.code) as Long
                  } catch (e: Throwable) {
                      val cause: Throwable? = e.cause
                      if (cause != null) {
                          throw cause
                      }
                      throw e
                  }
                  values[position] = mixed
                  // The helper gets the same holder as both arguments, and its call is what
                  // advances the first loop.
                  try {
                      var method: Any? = MethodLookup.cachedMethod(-1087935850)
                      if (method == null) {
                          val first: Int = View.MeasureSpec.getSize(0) + 414
                          val second: Int = 10 - View.MeasureSpec.getSize(0)
                          val complexToFloat: Float = TypedValue.complexToFloat(0)
                          val third: Char = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1).toChar()
                          method = MethodLookup.findMethod(first, second, third, 21696264, false, decodeString(0, 0, 0), arrayOf<Class<*>>(
                                  Any::class.java,
                                  Any::class.java
                          ))
                      }
                      (method as Method).invoke(null, state, state)
                  } catch (e: Throwable) {
                      val cause: Throwable? = e.cause
                      if (cause != null) {
                          throw cause
                      }
                      throw e
                  }
              }
              // The second pass restarts at index 0 and reads back the Longs stored by the first
              // pass.
              val chars = CharArray(length)
              state.index = 0
              stateB = (stateA + 41) % 128
              while (true) {
                  if (state.index >= length) {
                      out[0] = String(chars)
                      return
                  }
                  // Narrowing keeps the low 16 bits of each Long. For example, 0x10041 becomes
                  // char code 0x41.
                  chars[state.index] = values[state.index].toInt().toChar()
                  try {
                      // This uses the same cache id as the first pass, so a Method cached there
                      // can be returned here without a new findMethod call.
                      var method: Any? = MethodLookup.cachedMethod(-1087935850)
                      if (method == null) {
                          val first: Int = 413 - TextUtils.indexOf("", '0', 0)
                          val second: Int = 10 - KeyEvent.getDeadChar(0, 0)
                          val third: Char = (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()
                          method = MethodLookup.findMethod(first, second, third, 21696264, false, decodeString(0, 0, 0), arrayOf<Class<*>>(
                                  Any::class.java,
                                  Any::class.java
                          ))
                      }
                      (method as Method).invoke(null, state, state)
                  } catch (e: Throwable) {
                      val cause: Throwable? = e.cause
                      if (cause != null) {
                          throw cause
                      }
                      throw e
                  }
                  stateA = (stateB + 27) % 128
              }
          } catch (throwable: Throwable) {
              throw rethrow(throwable)
          }
      }

      // Builds a string from the encoded byte table, one byte per char.
      private fun decodeString(base: Short, offset: Byte, count: Byte): String {
          // Stores count times 4 plus 1 bytes, starting from 109 minus 2 times base. Each later
          // byte subtracts the next table entry, read from index 4 minus 2 times offset onward.
          // With count 0, only the start value is stored and the table is not read.
          val table: ByteArray = encodedBytes
          var position: Int = 4 - offset * 2
          val size: Int = count * 4 + 1
          var value: Int = 109 - base * 2
          val buffer = ByteArray(size)
          var index: Int
          if (table == null) {
              val previous: Int = position
              position++
              value = -value + previous
              index = 0
          } else {
              index = 0
          }
          while (true) {
              val next: Int = index + 1
              buffer[index] = value.toByte()
              if (next == size) {
                  // Masking with 0xff maps bytes 128 to 255 to chars 128 to 255 instead of
                  // negative codes.
                  return String(CharArray(buffer.size) { (buffer[it].toInt() and 0xff).toChar() })
              }
              val current: Byte = table[position]
              position++
              value = -current + value
              index = next
          }
      }

      /**
       * The return type lets callers write throw rethrow(...), but the method throws the throwable
       * it is given.
       */
      private fun rethrow(th: Throwable): RuntimeException {
          throw th
      }
  }
}
