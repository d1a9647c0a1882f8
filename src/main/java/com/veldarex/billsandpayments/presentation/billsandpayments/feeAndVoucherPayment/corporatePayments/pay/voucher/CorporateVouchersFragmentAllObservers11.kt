/*
 * Binds a CorporatePaymentsNavModel to a CorporateVouchersFragment as a two-argument suspend
 * lambda that sets the company-name text and submits the bills list to the voucher adapter. Each
 * call goes through invoke, which casts its arguments, builds a fresh instance via create with
 * navModel set, and runs invokeSuspend once with a successful Unit result. The lambda never
 * suspends, so label stays 0 and the body runs to completion in one step. Any other label reaches
 * an error path whose message text comes from decodeStringSegment, which rebuilds a string from
 * the companion's char table using methods looked up by reflection.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.corporatePayments.pay.voucher

import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.veldarex.billsandpayments.domain.models.CorporatePaymentsNavModel
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import reflect.IndexHolder
import reflect.MethodLookup

/**
 * Arity 2 matches the SuspendLambda contract of one value plus the continuation; fragment is
 * shared by every instance that create makes.
 */
internal class CorporateVouchersFragmentAllObservers11(private val fragment: CorporateVouchersFragment, continuation: Continuation<Any?>?): SuspendLambda(2, continuation), Function2<Any?,Any?,Any?> {
    /**
     * Set only by create before invokeSuspend runs; a value that is not a
     * CorporatePaymentsNavModel makes the cast inside invokeSuspend throw ClassCastException.
     */
    var navModel: Any? = null
    /**
     * Never advanced here, because the body has no suspension point.
     */
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
      if(label == 0) {
        // Rethrows the exception held by a failed Result before any view is touched.
        result.throwOnFailure()

        // Both writes go to the fragment's views and adapter, so this must run on the thread that
        // owns them.
        with(navModel as CorporatePaymentsNavModel) {
          fragment.binding.tvCompanyName.text = companyName
          fragment.voucherAdapter.submitList(bills)
        }

        return Unit
      }

      // A one-slot array lets the decoder return its string through an out parameter.
      val output = arrayOfNulls<Any>(1)
      decodeStringSegment(intArrayOf(), byteArrayOf(), false, output)
      throw IllegalStateException((output[0] as String).intern())
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
      return this.invoke(p1 as CorporatePaymentsNavModel, p2 as Continuation<Unit>)
    }
    fun invoke(value: CorporatePaymentsNavModel, continuation: Continuation<Unit>): Any? {
      // Runs synchronously on a fresh instance, so the value returned is Unit from the body, not a
      // suspension marker.
      return (create(value, continuation) as CorporateVouchersFragmentAllObservers11).invokeSuspend(Result.success(Unit))
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
      val function = CorporateVouchersFragmentAllObservers11(fragment, completion as Continuation<Any?>)
      // The value must be stored before invokeSuspend reads it.
      function.navModel = value
      return function as Continuation<Unit>
    }

    // Decodes an obfuscated string from the shared char table into output[0].
    private fun decodeStringSegment(segmentIndex: IntArray, expectedCheckValue: ByteArray?, useDoubleStage: Boolean, output: Array<Any?>) {
      val indexRef = IndexHolder()
      // segmentIndex holds four ints in order: start offset in the table, slice length, an amount
      // to subtract from each char, and a rotation count.
      val start = segmentIndex[0]
      val length = segmentIndex[1]
      val doubleStageParam = segmentIndex[2]
      val charCount = segmentIndex[3]
      try {
        // Every char of the table is first mapped through a reflectively loaded one-int method; a
        // method is loaded only when cachedMethod gives null.
        var cArr0 = decodeNextChar
        val cArr00 = CharArray(cArr0.size)
        for (i1 in cArr0.indices) {
          var method = MethodLookup.cachedMethod(848394456)
          if (method == null) {
            method = MethodLookup.loadMethod(
              78 - Color.argb(0, 0, 0, 0), ExpandableListView.getPackedPositionChild(0L) + 7,
              (10755 - TextUtils.indexOf("", '0')).toChar(), -1929568954,
              false, call(0, -1, 0), arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
            )
          }
          cArr00[i1] = (method as Method).invoke(null, cArr0[i1].code) as Char
        }
        cArr0 = cArr00
        var cArr1 = CharArray(length)
        // Only the slice starting at start and running for length chars is kept.
        System.arraycopy(cArr0, start, cArr1, 0, length)
        if (expectedCheckValue != null) {
          val cArr12 = CharArray(length)
          indexRef.value = 0
          var decodeNextChar = '\u0000'
          while (indexRef.value < length) {
            val value = indexRef.value
            // A mask byte of 1 picks the first two-int method, and any other byte picks the
            // second; both also take the previously produced char, which starts at zero.
            if (expectedCheckValue[indexRef.value] == 1.toByte()) {
              var method = MethodLookup.cachedMethod(-712647920)
              if (method == null) {
                val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                method = MethodLookup.loadMethod(
                  (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 485,
                  Color.green(0) + 6, ((android.os.Process.myTid() shr 22) + 33512).toChar(), 1810480782,
                  false, call(0, -1, 2), arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                )
              }
              cArr12[value] = (method as Method).invoke(null, cArr1[indexRef.value].code, decodeNextChar.code) as Char
            } else {
              var method = MethodLookup.cachedMethod(2099920266)
              if (method == null) {
                val first = 72 - (ViewConfiguration.getEdgeSlop() shr 16)
                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                method = MethodLookup.loadMethod(
                  first,
                  (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 6,
                  (18001 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)).toChar(),
                  -1018800108, false, "", arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                )
              }
              cArr12[value] = (method as Method).invoke(null, cArr1[indexRef.value].code, decodeNextChar.code) as Char
            }
            // Chaining makes each output char depend on the one before it.
            decodeNextChar = cArr12[indexRef.value]
            var method = MethodLookup.cachedMethod(541561906)
            if (method == null) {
              method = MethodLookup.loadMethod(
                View.resolveSizeAndState(0, 0, 0) + 460, 6 - View.resolveSizeAndState(0, 0, 0),
                (KeyEvent.getModifierMetaStateMask().toByte() + 54380).toChar(),
                -1641287252, false, call(0, -1, 1), arrayOf<Class<*>?>(Any::class.java, Any::class.java)
              )
            }
            // Advances the shared index
            (method as Method).invoke(null, indexRef, indexRef)
          }
          cArr1 = cArr12
        }
        if (charCount > 0) {
          val cArr13 = CharArray(length)
          System.arraycopy(cArr1, 0, cArr13, 0, length)
          // Left rotation by charCount: with length 5 and charCount 2, "abcde" becomes "cdeab".
          val i4 = length - charCount
          System.arraycopy(cArr13, 0, cArr1, i4, charCount)
          System.arraycopy(cArr13, charCount, cArr1, 0, i4)
        }
        // Reverses the slice, so "cdeab" becomes "baedc".
        if (useDoubleStage) {
          val cArr14 = CharArray(length)
          indexRef.value = 0
          while (indexRef.value < length) {
            cArr14[indexRef.value] = cArr1[(length - indexRef.value) - 1]
            indexRef.value++
          }
          cArr1 = cArr14
        }
        // Subtracts the same segmentIndex[2] from every char.
        if (doubleStageParam > 0) {
          indexRef.value = 0
          while (indexRef.value < length) {
            cArr1[indexRef.value] = cArr1[indexRef.value] - segmentIndex[2]
            indexRef.value++
          }
        }
        output[0] = String(cArr1)
      } catch (e: Throwable) {
        val invocationTargetException = e
        // Method.invoke wraps failures in InvocationTargetException, so its cause is rethrown when
        // there is one and the throwable itself otherwise.
        invocationTargetException.cause?.let {
          throw it
        } ?: throw invocationTargetException
      }
    }

    companion object {
      private val decodeNextChar = charArrayOf()
      private val key = byteArrayOf()

      // Builds a method name from the byte table.
      private fun call(param0: Int, stringLength: Int, expectedLength: Int): String {
        var sourceIndex = stringLength + 4
        val count = param0 * 3
        val table = key
        // For expectedLength 0, 2 and 1 this gives 106, 102 and 104, the single byte written when
        // param0 is 0.
        var value = 106 - expectedLength * 2
        val bytes = ByteArray(1 - count)
        val last = 0 - count
        var i = 0
        if (table == null) {
          value = sourceIndex + last
        }

        while (true) {
          bytes[i] = value.toByte()
          sourceIndex++
          val next = i + 1
          if (i == last) {
            // ISO_8859_1 turns each byte into exactly one char.
            return String(bytes, Charsets.ISO_8859_1)
          }
          val b = table[sourceIndex]
          i = next
          // Later bytes, reached only when last is greater than 0, are running sums of table
          // entries read from stringLength + 5 onward.
          value = b + value
        }
      }
  }
}
