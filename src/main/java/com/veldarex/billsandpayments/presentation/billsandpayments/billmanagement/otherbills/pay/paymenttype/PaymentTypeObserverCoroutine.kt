/*
 * Runs as a two-argument suspend lambda that takes each list of payment types and hands it to the
 * fragment's adapter. Coroutine code calls the erased invoke(Any?, Any?), which casts its
 * arguments and forwards them to the typed invoke. That call uses create to build a fresh instance
 * holding the list in pendingList, then runs invokeSuspend once; it submits the list and returns
 * Unit without suspending. The companion counters are shared by all instances and are updated
 * modulo 128 on these calls. The companion also builds the message text through reflectively
 * resolved methods.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.pay.paymenttype

import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import app.reflect.CounterHolder
import reflect.MethodLookup
import com.veldarex.shared.data.model.billmanagement.PaymentTypeModel
import java.lang.reflect.Method
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Intrinsics

// Submits each emitted payment type list to the fragment's adapter.
internal class PaymentTypeObserverCoroutine(private val fragment: PaymentTypeSelectionFragment, completion: Continuation<Any?>) : SuspendLambda(2, completion), kotlin.jvm.functions.Function2<Any?, Any?, Any?> {


    /**
     * State-machine position; 0 means the body has not run yet, and it is never advanced because
     * the body finishes in one step.
     */
    private var label = 0
    /**
     * List given to create for this instance, read back and cast in invokeSuspend.
     */
    private var pendingList: Any? = null


    /**
     * Completes on its first run and returns Unit rather than COROUTINE_SUSPENDED, so the caller
     * gets a finished result at once.
     */
    override fun invokeSuspend(result: Result<Any?>): Any {
        COROUTINE_SUSPENDED
        // A nonzero label means an instance that has already run is being resumed again, which is
        // rejected with an IllegalStateException whose message is built by decodeText.
        if (this.label != 0) {
            val i2 = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 47
            val objArr2 = arrayOfNulls<Any>(1)
            decodeText(i2, CharArray(0), objArr2)
            throw IllegalStateException((objArr2[0] as String).intern())
        }
        // Rethrows any failure carried in the resume result before the list is touched.
        result.throwOnFailure()
        val list = this.pendingList as List<PaymentTypeModel>
        val adapter = this.fragment.adapter
        // The adapter is expected to be set before emissions arrive; if it is null, this throws
        // UninitializedPropertyAccessException instead of submitting.
        if (adapter == null) {
            val i1 = creationCounter + 45
            creationIndex = i1 % 128
            Intrinsics.throwUninitializedPropertyAccessException("")
        }
        adapter.submitList(list)
        val p2 = Unit
        // Counter update only; adding 109 and reducing modulo 128 keeps creationIndex within 0 to
        // 127.
        val i3 = creationCounter + 109
        creationIndex = i3 % 128
        return p2
    }

    /**
     * Typed entry point: the list becomes the new instance's pendingList, and Unit is passed as
     * the resume value. With the initial creationIndex of 1, i2 is 30, so creationCounter becomes
     * 30 and i3 is 0, which selects the final return path.
     */
    fun invoke(paymentTypes: List<PaymentTypeModel>, continuation: Continuation<in Unit>): Any? {
        val i2 = creationIndex + 29
        creationCounter = i2 % 128
        val i3 = i2 % 2
        val coroutine = create(paymentTypes, continuation) as PaymentTypeObserverCoroutine
        val p1 = Unit
        if (i3 != 0) {
            coroutine.invokeSuspend(Result.success(p1))
            throw NullPointerException()
        }
        return coroutine.invokeSuspend(Result.success(p1))
    }

    /**
     * Bridge for the erased Function2 signature: p1 must be the payment type list and p2 the
     * continuation, or the casts fail with ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val i2 = creationCounter + 73
        creationIndex = i2 % 128
        val i3 = i2 % 2
        val paymentTypes: List<PaymentTypeModel> = p1 as List<PaymentTypeModel>
        val continuation = p2 as Continuation<Unit>
        if (i3 == 0) {
            invoke(paymentTypes, continuation)
            (null as Any?)!!.hashCode()
            throw NullPointerException()
        }
        val result = invoke(paymentTypes, continuation)
        val i4 = creationIndex + 101
        creationCounter = i4 % 128
        return result
    }

    /**
     * Each call makes a separate instance for the given value, so concurrent emissions do not
     * share pendingList or label.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val coroutine = PaymentTypeObserverCoroutine(this.fragment, completion as Continuation<Any?>)
        coroutine.pendingList = value
        val continuation = coroutine as Continuation<Unit>
        val i2 = creationIndex + 21
        creationCounter = i2 % 128
        if (i2 % 2 == 0) {
            return continuation
        }
        (null as Any?)!!.hashCode()
        throw NullPointerException()
    }

    /**
     * All fields here are static state shared by every instance of the class.
     */
    companion object {
        private val decodeTable: ByteArray = byteArrayOf()
        private val tableSize = 240
        private var keyA = '\u9006'
        private var keyB = '\uc76e'
        private var keyC = '\u26cc'
        private var keyD = '\uf374'
        /**
         * These two seeds feed each other modulo 128 inside decodeText, and the parity of each new
         * value decides the order in which a char pair is read.
         */
        private var seedA = 0
        private var seedB = 1
        /**
         * Updated by the instance methods on each call; each value is reduced modulo 128.
         */
        private var creationCounter: Int = 0
        private var creationIndex = 1

        // Decodes obfuscated text two chars at a time over 16 rounds; the round
        // function and the index step are resolved reflectively.
        private fun decodeText(i: Int, cArr: CharArray, objArr: Array<Any?>) {
            // Holds the read position into cArr; the loop only ends when the reflective call near
            // the end of each pass moves this index forward.
            val counterHolder = CounterHolder()
            val cArr2 = CharArray(cArr.size)
            counterHolder.index = 0
            val cArr3 = CharArray(2)
            val i3 = seedB + 69
            seedA = i3 % 128
            while (counterHolder.index < cArr.size) {
                val i5 = seedA + 97
                seedB = i5 % 128
                var decodeKey = 58224
                // An even value loads the pair swapped and an odd value loads it in order; cArr
                // must have even length, because index + 1 is read on every pass.
                if (i5 % 2 == 0) {
                    cArr3[1] = cArr[counterHolder.index]
                    cArr3[0] = cArr[counterHolder.index + 1]
                } else {
                    cArr3[0] = cArr[counterHolder.index]
                    cArr3[1] = cArr[counterHolder.index + 1]
                }
                var round = 0
                // Sixteen rounds per pair: each round replaces the second char and then the first,
                // and each replacement depends on the other char's current value.
                while (round < 16) {
                    val c = cArr3[1]
                    val c2 = cArr3[0]
                    // Adds the round key to the first char and XORs the sum with a mix of that
                    // char shifted left by 4 plus a char derived from keyC.
                    val mixed = (c2.code + decodeKey) xor
                            ((c2.code shl 4) + (keyC.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val shifted = c2.code ushr 5
                    val elliptical = try {
                        val invokeArgs = arrayOf<Any?>(c.code, mixed, shifted, keyD.code)
                        // The method is looked up by id in a cache first; it is loaded through
                        // MethodLookup only when the cache has no entry.
                        var foundMethod: Any? = MethodLookup.getCachedMethod(-1840227751)
                        if (foundMethod == null) {
                            val b: Byte = 0
                            val b1 = (b + 1).toByte()
                            foundMethod = MethodLookup.loadMethod(
                                392 - TextUtils.indexOf("", "", 0),
                                10 - View.MeasureSpec.getSize(0),
                                (TextUtils.getOffsetBefore("", 0) + 52783).toChar(),
                                742145991,
                                false,
                                decodeLiteral(b.toShort(), b1, (b1 - 1).toByte()),
                                arrayOf<Class<*>?>(
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                            )
                        }
                        (foundMethod as Method).invoke(null, *invokeArgs) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps exceptions thrown by the invoked method, so the cause
                        // is rethrown to surface that exception itself.
                        throw e.cause ?: e
                    }
                    cArr3[1] = elliptical
                    val c3 = cArr3[0]
                    // Same mixing as the first half of the round, but applied to the new second
                    // char and keyed with keyA and keyB.
                    val mixed1 = (elliptical.code + decodeKey) xor
                            ((elliptical.code shl 4) + (keyA.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val shifted1 = elliptical.code ushr 5
                    val keyChar = keyB
                    val decode = try {
                        val invokeArgs1 = arrayOf<Any?>(c3.code, mixed1, shifted1, keyChar.code)
                        var foundMethod: Any? = MethodLookup.getCachedMethod(-1840227751)
                        if (foundMethod == null) {
                            val b: Byte = 0
                            val b1 = (b + 1).toByte()
                            foundMethod = MethodLookup.loadMethod(
                                TextUtils.indexOf("", "", 0, 0) + 392,
                                View.resolveSizeAndState(0, 0, 0) + 10,
                                ((android.os.Process.myTid() shr 22) + 52783).toChar(),
                                742145991,
                                false,
                                decodeLiteral(b.toShort(), b1, (b1 - 1).toByte()),
                                arrayOf<Class<*>?>(
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                            )
                        }
                        (foundMethod as Method).invoke(null, *invokeArgs1) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    cArr3[0] = decode
                    // Changes the round key after each round, so the second round uses 58224 -
                    // 40503 = 17721; 16 rounds stay well within Int range.
                    decodeKey -= 40503
                    round++
                }
                // The processed pair goes back into the same two positions of the output array.
                cArr2[counterHolder.index] = cArr3[0]
                cArr2[counterHolder.index + 1] = cArr3[1]
                try {
                    // Both arguments are the same holder, and the method is resolved and cached
                    // under a separate id from the round function.
                    val invokeArgs = arrayOf<Any?>(counterHolder, counterHolder)
                    var foundMethod: Any? = MethodLookup.getCachedMethod(874239138)
                    if (foundMethod == null) {
                        val first = TextUtils.indexOf("", '0', 0, 0) + 409
                        val second = TextUtils.indexOf("", '0') + 7
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val keyCharacter = ((if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) - 1).toChar()
                        val b: Byte = 0
                        val b1 = b
                        foundMethod = MethodLookup.loadMethod(
                            first,
                            second,
                            keyCharacter,
                            -1971867332,
                            false,
                            decodeLiteral(b.toShort(), b1, b1),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (foundMethod as Method).invoke(null, *invokeArgs)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first i chars become the result, so i must not exceed the length of cArr.
            objArr[0] = String(cArr2, 0, i)
        }

        /**
         * Builds b2 * 4 + 1 bytes, starting from 121 - b * 3 and adding successive decodeTable
         * entries from index 4 - s * 3. When b2 is 0, as in every call here, the loop returns
         * after writing the first byte and never reads the table.
         */
        private fun decodeLiteral(s: Short, b: Byte, b2: Byte): String {
            val i = b2 * 4
            val bArr = decodeTable
            var i3 = 4 - s * 3
            var b3 = 121 - b * 3
            val bArr2 = ByteArray(i + 1)
            var i2 = -1
            if (bArr == null) {
                b3 += i
                i3++
            }
            while (true) {
                i2 += 1
                // Each byte is written before the length check, so the last byte is stored without
                // reading a further table entry.
                bArr2[i2] = b3.toByte()
                if (i2 == i) {
                    return String(bArr2, Charsets.ISO_8859_1)
                }
                b3 += bArr[i3]
                i3 += 1
            }
        }
    }
}
