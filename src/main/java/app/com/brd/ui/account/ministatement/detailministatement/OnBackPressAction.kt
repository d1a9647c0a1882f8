/*
 * Wraps DetailMiniStatementFragment.navigateBack as a zero-argument callable that Kotlin's
 * function-reference machinery can describe. The superclass receives the bound fragment, an owner
 * class loaded by name, and a name and signature built at each construction by decodeString.
 * decodeString rebuilds text from charTable through methods fetched reflectively with
 * MethodLookup. invoke routes to performNavigateBack, which casts the receiver and navigates back.
 * The companion counters are mutable static state shared by all instances, and each is reduced
 * modulo 128 whenever it is written.
 */
package app.com.brd.ui.account.ministatement.detailministatement

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import app.reflect.IntHolder
import reflect.MethodLookup
import com.veldarex.shared.extensions.navigateBack
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AdaptedFunctionReference
import java.lang.reflect.Method

/**
 * Arity 0 matches Function0. The bound receiver is what performNavigateBack later casts, so it
 * must be a DetailMiniStatementFragment, or that cast throws ClassCastException.
 */
internal class OnBackPressAction(boundReceiver: Any?) : AdaptedFunctionReference(0, boundReceiver, Class.forName("com.veldarex.shared.extensions.ExtFragmentKt"), decodedName(), decodedSignature(), 9), Function0<Any?> {
   override fun invoke() {
      // Reducing modulo 128 keeps the counters in 0..127; with the initial rotatingIndex of 1,
      // step is 30 and baseCounter becomes 30.
      val step = rotatingIndex + 29
      baseCounter = step % 128
      val parity = step % 2
      performNavigateBack()
      if (parity != 0) {
         throw NullPointerException()
      }
   }

   fun performNavigateBack() {
      // With rotatingIndex 1, baseCounter becomes 58 before navigating, and rotatingIndex becomes
      // 121 afterwards, which is what the next invoke starts from.
      val step = rotatingIndex + 57
      baseCounter = step % 128
      (receiver as DetailMiniStatementFragment).navigateBack()
      val next = baseCounter + 63
      rotatingIndex = next % 128
   }

   companion object {
      private val stringData: ByteArray = byteArrayOf()
      /**
       * Only its two low bits are used, to form arguments for rawDecode.
       */
      private val keyMask: Int = 158
      /**
       * cycleCounter and nextCycleCounter are rewritten only inside decodeString.
       */
      private var cycleCounter: Int = 0
      private var nextCycleCounter: Int = 1
      private var baseCounter: Int = 0
      private var rotatingIndex: Int = 1
      /**
       * Source characters for decodeString; offset plus length must stay within its size.
       */
      private var charTable: CharArray = charArrayOf()
      /**
       * Passed unchanged as the third argument of the per-character keyed transform in
       * decodeString.
       */
      private var keySalt: Long = -39984476359468991L

      /**
       * Offset, key and length come from platform queries rather than literals, and the result is
       * interned so equal names share one instance.
       */
      private fun decodedName(): String {
         val offset = ViewConfiguration.getMaximumDrawingCacheSize() shr 24
         val key = (28088 - TextUtils.getOffsetBefore("", 0)).toChar()
         val uptimeMillis = SystemClock.uptimeMillis()
         // Subtracts the sign of the uptime, so a positive uptime gives 12 and a zero uptime gives
         // 13.
         val length = 13 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)
         val out = arrayOfNulls<Any>(1)
         decodeString(offset, key, length, out)
         return (out[0] as String).intern()
      }

      private fun decodedSignature(): String {
         val offset = (KeyEvent.getMaxKeyCode() shr 16) + 12
         val key = (Process.myPid() shr 22).toChar()
         val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
         // Adds the sign of the converted value to 70, so a result of 0.0 leaves the length at 70.
         val length = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 70
         val out = arrayOfNulls<Any>(1)
         decodeString(offset, key, length, out)
         return (out[0] as String).intern()
      }

      /*
      * Decodes [length] characters of [charTable] starting at [offset] with [key] and stores the result in out[0].
      */
      private fun decodeString(offset: Int, key: Char, length: Int, out: Array<Any?>) {
         // Works in two passes over holder.index: the first stores one transformed Long per source
         // character in values, and the second narrows each of them to a Char.
         val holder = IntHolder()
         val values = LongArray(length)
         holder.index = 0
         lateinit var failure: Throwable
         while (true) {
            // Nothing in this loop changes holder.index except the reflective call at the end of
            // each pass, so the loop depends on that call to move it forward.
            if (holder.index >= length) {
               val chars = CharArray(length)
               holder.index = 0
               val step = nextCycleCounter + 1
               cycleCounter = step % 128
               while (true) {
                  if (holder.index >= length) {
                     out[0] = String(chars)
                     return
                  }
                  val innerStep = cycleCounter + 45
                  nextCycleCounter = innerStep % 128
                  if (innerStep % 2 == 0) {
                     chars[holder.index] = values[holder.index].toInt().toChar()
                     try {
                        val args = arrayOf<Any?>(holder, holder)
                        var method: Any? = MethodLookup.find(-1087935850)
                        if (method == null) {
                           val id = -16776802 - Color.rgb(0, 0, 0)
                           val size = 10 - Gravity.getAbsoluteGravity(0, 0)
                           val tag = (ViewConfiguration.getTouchSlop() shr 8).toChar()
                           val first = (keyMask and 3).toByte()
                           val second = (first - 2).toByte()
                           method = MethodLookup.load(id, size, tag, 21696264, false, rawDecode(first.toInt(), second.toShort(), second.toShort()),
                              arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args)
                     } catch (e: Throwable) {
                        failure = e
                        break
                     }
                     throw NullPointerException()
                  }
                  // toInt().toChar() keeps only the low 16 bits of the stored Long, so 0x10041
                  // becomes the character 0x0041.
                  chars[holder.index] = values[holder.index].toInt().toChar()
                  try {
                     val args = arrayOf<Any?>(holder, holder)
                     // Looks the method up by numeric id; when find returns null, it is loaded
                     // through MethodLookup.load with a name from rawDecode and two Object
                     // parameters, then invoked statically with a null receiver.
                     var method: Any? = MethodLookup.find(-1087935850)
                     if (method == null) {
                        val id = 414 - Gravity.getAbsoluteGravity(0, 0)
                        val size = TextUtils.lastIndexOf("", '0') + 11
                        val tag = (ViewConfiguration.getPressedStateDuration() shr 16).toChar()
                        val first = (keyMask and 3).toByte()
                        val second = (first - 2).toByte()
                        method = MethodLookup.load(id, size, tag, 21696264, false, rawDecode(first.toInt(), second.toShort(), second.toShort()),
                           arrayOf<Class<*>>(Any::class.java, Any::class.java))
                     }
                     (method as Method).invoke(null, *args)
                  } catch (e: Throwable) {
                     failure = e
                     break
                  }
               }
               // Reached only when the inner loop breaks on a caught failure, so failure is set
               // before the rethrow below.
               break
            }
            val step = cycleCounter + 19
            nextCycleCounter = step % 128
            val position = holder.index
            // This read sits outside any try, so an out-of-range offset throws
            // ArrayIndexOutOfBoundsException straight out of decodeString.
            val encoded = charTable[offset + position]
            // First transform: the character's code goes to a method that takes one int and
            // returns a Long.
            val mixed: Long = try {
               val args = arrayOf<Any?>(encoded.code)
               var method: Any? = MethodLookup.find(-723015336)
               if (method == null) {
                  val id = 112 - (ViewConfiguration.getEdgeSlop() shr 16)
                  val complexToFloat = TypedValue.complexToFloat(0)
                  val size = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 6
                  val tag = (TextUtils.indexOf("", '0', 0) + 1).toChar()
                  val first: Byte = 0
                  val second: Byte = first
                  method = MethodLookup.load(id, size, tag, 1787546822, false, rawDecode(first.toInt(), second.toShort(), second.toShort()),
                     arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
               }
               (method as Method).invoke(null, *args) as Long
            } catch (e: Throwable) {
               failure = e
               break
            }
            val salt = keySalt
            // The second transform receives the first result, the position, keySalt and the key's
            // code, in that order; the array is filled back to front, but only its final order
            // matters to invoke.
            val keyed: Long = try {
               val args = arrayOfNulls<Any>(4)
               args[3] = key.code
               args[2] = salt
               args[1] = position.toLong()
               args[0] = mixed
               var method: Any? = MethodLookup.find(-1106379734)
               if (method == null) {
                  val id = KeyEvent.keyCodeFromString("") + 535
                  val size = (ViewConfiguration.getScrollBarSize() shr 8) + 3
                  val tag = Color.green(0).toChar()
                  val first: Byte = 1
                  val second = (first - 1).toByte()
                  method = MethodLookup.load(id, size, tag, 6396340, false, rawDecode(first.toInt(), second.toShort(), second.toShort()),
                     arrayOf<Class<*>>(Long::class.javaPrimitiveType!!, Long::class.javaPrimitiveType!!, Long::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
               }
               (method as Method).invoke(null, *args) as Long
            } catch (e: Throwable) {
               failure = e
               break
            }
            // Storing by position keeps each result aligned with its source character for the
            // second pass.
            values[position] = keyed
            try {
               val args = arrayOf<Any?>(holder, holder)
               var method: Any? = MethodLookup.find(-1087935850)
               if (method == null) {
                  val id = 414 - View.combineMeasuredStates(0, 0)
                  val size = 10 - View.MeasureSpec.getMode(0)
                  val tag = (Color.rgb(0, 0, 0) + 16777216).toChar()
                  val first = (keyMask and 3).toByte()
                  val second = (first - 2).toByte()
                  method = MethodLookup.load(id, size, tag, 21696264, false, rawDecode(first.toInt(), second.toShort(), second.toShort()),
                     arrayOf<Class<*>>(Any::class.java, Any::class.java))
               }
               (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
               failure = e
               break
            }
         }
         // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so
         // the underlying cause is rethrown when present, and the reflective exception itself
         // otherwise.
         val cause = failure.cause
         if (cause != null) {
            throw cause
         }
         throw failure
      }

      /**
       * Produces a Latin-1 string of 1 - 4*s1 bytes. The first byte is 2*i + 105, and each later
       * byte is the previous byte minus the next stringData entry, read from index 4 - 2*s onward.
       * When s1 is 0, only the first byte is produced and stringData is never read.
       */
      private fun rawDecode(i: Int, s: Short, s1: Short): String {
         var index = 4 - s * 2
         val length = 1 - s1 * 4
         val data = stringData
         var current = i * 2 + 105
         val result = ByteArray(length)
         var position = 0

         while (true) {
            result[position] = current.toByte()
            // Because the length check follows the write, the first byte is always stored, even
            // when the length is 1.
            if (++position == length) {
               // Each byte becomes one character with a zero high byte
               return String(result, Charsets.ISO_8859_1)
            }
            val value = data[index]
            index++
            current = -value + current
         }
      }
   }
}
