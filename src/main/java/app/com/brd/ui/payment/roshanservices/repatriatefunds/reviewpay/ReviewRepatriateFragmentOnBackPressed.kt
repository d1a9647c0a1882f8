/*
 * Wraps a bound ReviewRepatriateFragment as a zero-argument function that calls its navigateBack
 * extension and returns Unit. The reference's function name and signature come from referenceName
 * and referenceSignature, which run char arrays through decryptString before the superclass
 * constructor is called. decryptString transforms char pairs with helper methods that MethodLookup
 * resolves by key, using names built by decodeName. Companion counters are shared by all instances
 * and rewritten modulo 128, and their parity decides whether invoke, its helper and decryptString
 * throw NullPointerException.
 */
package app.com.brd.ui.payment.roshanservices.repatriatefunds.reviewpay

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import com.veldarex.shared.extensions.navigateBack
import java.lang.reflect.Method
import kotlin.jvm.internal.AdaptedFunctionReference
import app.reflect.CounterHolder
import reflect.MethodLookup

/**
 * Arity 0 matches Function0. The receiver is typed Any? here and is only cast to
 * ReviewRepatriateFragment at invocation, so a wrong receiver fails then, not at construction.
 */
internal class ReviewRepatriateFragmentOnBackPressed(boundReceiver: Any?) : AdaptedFunctionReference(
   0,
   boundReceiver,
   Class.forName("com.veldarex.shared.extensions.ExtFragmentKt"),
   referenceName(),
   referenceSignature(),
   9
), Function0<Any?> {

   /**
    * From the initial counters, the first call sets invokeState to 11. The helper then sets
    * invokeCounter to 48 with even parity, and after becomes 82, also even, so Unit is returned.
    */
   public override operator fun invoke(): Any? {
      val next = invokeCounter + 11
      invokeState = next % 128
      this.`invoke$navigateBackInternal`()
      val after = invokeState + 71
      invokeCounter = after % 128
      if (after % 2 != 0) {
         throw NullPointerException()
      }
      return Unit
   }

   fun `invoke$navigateBackInternal`() {
      val next = invokeState + 37
      invokeCounter = next % 128
      val parity = next % 2
      (receiver as ReviewRepatriateFragment).navigateBack()
      if (parity != 0) {
         throw NullPointerException()
      }
   }

   companion object {
      /**
       * With first set to 0, decodeName writes one char and returns before reading this array, as
       * in both calls shown.
       */
      private val encodedBytes: ByteArray = byteArrayOf()
      private const val seed: Int = 119

      // Counters driving the obfuscator's always-false branches
      private var decryptCounter: Int = 0
      private var decryptState: Int = 1
      /**
       * Each update is a non-negative sum reduced modulo 128, so these stay within 0..127.
       */
      private var invokeCounter: Int = 0
      private var invokeState: Int = 1

      /**
       * The low halves are XORed with a fixed long and cut to 16 bits before mixing. The high
       * halves go to the resolved helper unchanged as its fourth argument.
       */
      private val secondRoundKeyLow: Char = '\uf291'
      private val secondRoundKeyHigh: Char = '\u3701'
      private val firstRoundKeyLow: Char = '\ubf61'
      private val firstRoundKeyHigh: Char = '\ucd56'

      private fun referenceName(): String {
         // MeasureSpec.getMode(0) is 0, so the requested length is 12. intern makes equal results
         // share one String instance.
         val length = View.MeasureSpec.getMode(0) + 12
         val encoded = charArrayOf()
         val out = arrayOfNulls<Any>(1)
         decryptString(length, encoded, out)
         return (out[0] as String).intern()
      }

      private fun referenceSignature(): String {
         // Any thread id below 2^22 shifts to 0, giving a length of 70.
         val length = 70 - (Process.myTid() shr 22)
         val encoded = charArrayOf()
         val out = arrayOfNulls<Any>(1)
         decryptString(length, encoded, out)
         return (out[0] as String).intern()
      }

      // Decodes an obfuscated string: every char pair runs 16 cipher rounds through
      // reflectively resolved helpers, and the result is written to out[0].
      private fun decryptString(length: Int, encoded: CharArray, out: Array<Any?>) {
         // holder.index is the read cursor and nothing here increments it, so the loop advances
         // only through the helper called with holder after each pair.
         val holder = CounterHolder()
         val decoded = CharArray(encoded.size)
         holder.index = 0
         val pair = CharArray(2)
         val next = decryptCounter + 49
         decryptState = next % 128
         if (next % 2 == 0) {
            val ignored = 3 / 4
         }
         while (holder.index < encoded.size) {
            pair[0] = encoded[holder.index]
            pair[1] = encoded[holder.index + 1]
            // sum starts at 58224 and drops by 40503 per round: 17721 after one round, -589824
            // after the last, within Int range.
            var sum = 58224
            var round = 0
            while (round < 16) {
               val low = pair[1]
               val high = pair[0]
               val mixed = (high.code + sum) xor
                  ((high.code shl 4) + (firstRoundKeyLow.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
               val shifted = high.code ushr 5
               val keyHigh = firstRoundKeyHigh
               val firstResult: Char
               try {
                  // The helper is resolved only on a cache miss. Color.blue(0) is 0, a double-tap
                  // timeout under 65536 shifts to 0, and complexToFraction(0, ...) is 0, so the
                  // arguments are 392, 10 and char 52783.
                  var method: Any? = MethodLookup.cached(-1840227751)
                  if (method == null) {
                     val offset = 392 - Color.blue(0)
                     val size = 10 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                     val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                     val marker = ((if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 52783).toChar()
                     method = MethodLookup.resolve(
                        offset, size, marker, 742145991, false, decodeName(0, 0, 0),
                        arrayOf<Class<*>?>(
                           Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                           Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                        )
                     )
                  }
                  firstResult = (method as Method).invoke(null, low.code, mixed, shifted, keyHigh.code) as Char
               } catch (e: Throwable) {
                  // Reflection wraps the helper's exception in InvocationTargetException.
                  // Rethrowing its cause surfaces the original, or e itself when there is no
                  // cause.
                  throw e.cause ?: e
               }
               // The first result replaces pair[1] and also feeds the second half of the round, so
               // this order matters.
               pair[1] = firstResult
               val other = pair[0]
               val mixedSecond = (firstResult.code + sum) xor
                  ((firstResult.code shl 4) + (secondRoundKeyLow.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
               val shiftedSecond = firstResult.code ushr 5
               val keySecond = secondRoundKeyHigh
               val secondResult: Char
               try {
                  // This uses the same key as the first lookup, so once cached both halves share
                  // one helper. getMinVolume is 0.0f, so for small pids and fading-edge lengths a
                  // miss yields the same 392, 10 and 52783.
                  var method: Any? = MethodLookup.cached(-1840227751)
                  if (method == null) {
                     val offset = 392 - (Process.myPid() shr 22)
                     val size = (ViewConfiguration.getFadingEdgeLength() shr 16) + 10
                     val minVolume = AudioTrack.getMinVolume()
                     val marker = ((if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 52783).toChar()
                     method = MethodLookup.resolve(
                        offset, size, marker, 742145991, false, decodeName(0, 0, 0),
                        arrayOf<Class<*>?>(
                           Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                           Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                        )
                     )
                  }
                  secondResult = (method as Method).invoke(null, other.code, mixedSecond, shiftedSecond, keySecond.code) as Char
               } catch (e: Throwable) {
                  throw e.cause ?: e
               }
               pair[0] = secondResult
               sum -= 40503
               round++
            }
            decoded[holder.index] = pair[0]
            decoded[holder.index + 1] = pair[1]
            try {
               var method: Any? = MethodLookup.cached(874239138)
               if (method == null) {
                  val offset = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 408
                  val size = 6 - Color.alpha(0)
                  val marker = (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar()
                  method = MethodLookup.resolve(
                     offset, size, marker, -1971867332, false, decodeName(0, 1, 0),
                     arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                  )
               }
               (method as Method).invoke(null, holder, holder)
            } catch (e: Throwable) {
               throw e.cause ?: e
            }
         }
         // Only the first length chars form the result, so length must not exceed encoded.size.
         val result = String(decoded, 0, length)
         val after = decryptCounter + 63
         decryptState = after % 128
         if (after % 2 == 0) {
            throw NullPointerException()
         }
         out[0] = result
      }

      /**
       * Builds first*3+1 bytes. The first byte is second*3+118, and each later one is the running
       * value minus the next source byte, read from index 4-third*3 onward.
       */
      private fun decodeName(first: Short, second: Short, third: Int): String {
         val source = encodedBytes
         val size = first * 3 + 1
         var position = 3 - third * 3
         var value = second * 3 + 118
         val bytes = ByteArray(size)
         var index: Int
         if (source == null) {
            value = -value + size
            index = 0
         } else {
            index = 0
         }
         while (true) {
            position++
            val nextIndex = index + 1
            bytes[index] = value.toByte()
            if (nextIndex == size) {
               // Masking with 0xff maps each byte to a char in 0..255 instead of sign-extending
               // negative bytes.
               return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
            }
            value = -source[position] + value
            index = nextIndex
         }
      }
   }
}
