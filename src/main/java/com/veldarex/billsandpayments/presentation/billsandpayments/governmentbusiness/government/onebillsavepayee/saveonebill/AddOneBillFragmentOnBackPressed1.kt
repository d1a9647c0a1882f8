/*
 * Wraps a call to navigateBack on an AddOneBillFragment receiver as a zero-argument function
 * object, whose reference name and signature are built by the companion's decryptString each time
 * an instance is constructed. resolveName and resolveSignature each gather a key, data and seed
 * table and two values from platform calls, hand them with a one-slot output array to
 * decryptString, and intern the result. decryptString walks the data one char at a time and calls
 * four helpers found through MethodLookup, which share a CharIntHolder as running state. invoke
 * hands off to invoke_2, and both rewrite frameCounter from counter.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.government.onebillsavepayee.saveonebill

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.veldarex.shared.extensions.navigateBack
import java.lang.reflect.Method
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AdaptedFunctionReference
import app.reflect.CharIntHolder
import reflect.MethodLookup

/**
 * The superclass gets arity 0, the receiver, the extensions class loaded by name, the resolved
 * name and signature, and the flag 9. resolveName and resolveSignature are constructor arguments,
 * so they run on every construction, not once per class.
 */
internal class AddOneBillFragmentOnBackPressed1(receiver: Any?) :
  AdaptedFunctionReference(
    0,
    receiver,
    Class.forName("com.veldarex.shared.extensions.ExtFragmentKt"),
    resolveName(),
    resolveSignature(),
    9
  ),
  Function0<Any?> {

  /**
   * tick comes from counter, and its parity picks how the method ends. With counter at its first
   * value 1, tick is 104, frameCounter becomes 104 and odd is 0. invoke_2 then runs the
   * navigation, and Unit is returned.
   */
  override fun invoke(): Any {
      val tick: Int = counter + 103
      frameCounter = tick % 128
      val odd: Int = tick % 2
      invoke_2()
      val unit = Unit
      if (odd != 0) {
          throw NullPointerException()
      }
      return unit
  }

  /**
   * The cast means a receiver of another type fails with ClassCastException before navigation.
   * frameCounter is set from counter before and after the call. While counter is 1, it becomes 106
   * and then 4.
   */
  fun invoke_2() {
      frameCounter = (counter + 105) % 128
      (receiver as AddOneBillFragment).navigateBack()
      frameCounter = (counter + 3) % 128
  }

  companion object {
      /**
       * decodeString reads this table, adding one entry at a time to its running value.
       */
      private val encodedBytes: ByteArray = byteArrayOf()

      /**
       * keyLength is not read anywhere in this class.
       */
      private val keyLength: Int = 126

      private var stateA: Int = 0

      private var stateB: Int = 1

      /**
       * Only invoke and invoke_2 write frameCounter. counter is only read, so it stays 1.
       */
      private var frameCounter: Int = 0

      private var counter: Int = 1

      /**
       * seedLong, frameIndex and seedChar are each XORed with the same 64-bit constant inside
       * decryptString's per-char expression.
       */
      private var seedLong: Long = 4970463725918451325L

      private var frameIndex: Int = -1873447299

      private var seedChar: Char = '\uc631'

      /**
       * mask is the top byte of the maximum drawing cache size, and the shift argument is the
       * group part of packed position 0. Both come from platform calls, not literals.
       */
      private fun resolveName(): String {
          val key: CharArray = charArrayOf()
          val data: CharArray = charArrayOf()
          val mask: Char = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
          val packedPositionGroup: Int = ExpandableListView.getPackedPositionGroup(0L)
          val seed: CharArray = charArrayOf()
          val out: Array<Any?> = arrayOfNulls<Any>(1)
          // decryptString has no return value and writes its string into out[0], which is then
          // cast and interned.
          decryptString(key, data, mask, packedPositionGroup, seed, out)
          return (out[0] as String).intern()
      }

      /**
       * Follows the same pattern as resolveName. mask is 1093 minus a TextUtils index, and shift
       * is the low byte of the modifier meta-state mask plus one.
       */
      private fun resolveSignature(): String {
          val key: CharArray = charArrayOf()
          val data: CharArray = charArrayOf()
          val mask: Char = (1093 - TextUtils.indexOf("", "")).toChar()
          val shift: Int = KeyEvent.getModifierMetaStateMask().toByte() + 1
          val seed: CharArray = charArrayOf()
          val out: Array<Any?> = arrayOfNulls<Any>(1)
          decryptString(key, data, mask, shift, seed, out)
          return (out[0] as String).intern()
      }

      // Rebuilds a string from the key and seed tables through reflectively resolved helpers.
      private fun decryptString(
          key: CharArray,
          data: CharArray,
          mask: Char,
          shift: Int,
          seed: CharArray,
          out: Array<Any?>
      ) {
          // Each pass gets a seed index and a key index from two helpers that read the shared
          // holder. A third helper updates the holder from a key char and a seed char, and a
          // fourth makes a new seed char. The output char is the data char XORed with the updated
          // key char and the three constant fields.
          try {
              val state = CharIntHolder()
              val keySize: Int = key.size
              val keyCopy = CharArray(keySize)
              val seedSize: Int = seed.size
              val seedCopy = CharArray(seedSize)
              // The key and seed are copied before the edits below, so the caller's arrays stay
              // unchanged. Only the copies get the mask XOR and the shift.
              System.arraycopy(key, 0, keyCopy, 0, keySize)
              System.arraycopy(seed, 0, seedCopy, 0, seedSize)
              keyCopy[0] = (keyCopy[0].code xor mask.code).toChar()
              seedCopy[2] = (seedCopy[2].code + shift.toChar().code).toChar()
              val dataLength: Int = data.size
              val result = CharArray(dataLength)
              state.index = 0
              // state.index is both the loop counter and the output position. It moves forward
              // only at the end of each pass.
              while (state.index < dataLength) {
                  stateB = (stateA + 25) % 128
                  val seedIndex: Int = try {
                      // A helper is first looked up by numeric id in MethodLookup's cache. Only on
                      // a miss is findMethod called, with three values from platform calls, a
                      // second id and a name built by decodeString.
                      var method: Any? = MethodLookup.cachedMethod(-616750766)
                      if (method == null) {
                          val first: Int = 362 - View.getDefaultSize(0, 0)
                          val second: Int = (Process.myPid() shr 22) + 6
                          val third: Char = (48927 - TextUtils.getOffsetAfter("", 0)).toChar()
                          method = MethodLookup.findMethod(first, second, third, 1699824844, false, decodeString(0, 0, 0), arrayOf<Class<*>>(Any::class.java))
                      }
                      (method as Method).invoke(null, state) as Int
                  } catch (e: Throwable) {
                      // Method.invoke wraps a helper's exception in InvocationTargetException.
                      // Rethrowing the cause brings the helper's own exception up, and the caught
                      // throwable is rethrown when there is no cause.
                      val cause: Throwable? = e.cause
                      if (cause != null) {
                          throw cause
                      }
                      throw e
                  }
                  val keyIndex: Int = try {
                      var method: Any? = MethodLookup.cachedMethod(-2127209001)
                      if (method == null) {
                          val scrollFriction: Float = ViewConfiguration.getScrollFriction()
                          // The first argument is 61 minus the sign of the scroll friction. For
                          // example, a positive friction gives 60.
                          method = MethodLookup.findMethod(
                                  61 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                                  TextUtils.getTrimmedLength("") + 6,
                                  (TextUtils.indexOf("", '0', 0, 0) + 43250).toChar(),
                                  1062811721, false, "", arrayOf<Class<*>>(Any::class.java))
                      }
                      (method as Method).invoke(null, state) as Int
                  } catch (e: Throwable) {
                      val cause: Throwable? = e.cause
                      if (cause != null) {
                          throw cause
                      }
                      throw e
                  }
                  // The key position cycles through the first four key chars. For example, index 5
                  // reads keyCopy[1].
                  val keyValue: Int = keyCopy[state.index % 4].code * 32718
                  val seedValue: Char = seedCopy[seedIndex]
                  try {
                      var method: Any? = MethodLookup.cachedMethod(1900689338)
                      if (method == null) {
                          val first: Int = Color.alpha(0) + 374
                          val second: Int = 6 - Drawable.resolveOpacity(0, 0)
                          val third: Char = (58975 - MotionEvent.axisFromString("")).toChar()
                          method = MethodLookup.findMethod(first, second, third, -819572188, false, decodeString(0, 0, 0 or 0xe), arrayOf<Class<*>>(
                                  Any::class.java,
                                  Int::class.java,
                                  Int::class.java
                          ))
                      }
                      (method as Method).invoke(null, state, keyValue, seedValue.code)
                  } catch (e: Throwable) {
                      val cause: Throwable? = e.cause
                      if (cause != null) {
                          throw cause
                      }
                      throw e
                  }
                  // keyIndex, from the second helper, picks the key char used here and the slots
                  // overwritten below.
                  val mixedValue: Int = keyCopy[keyIndex].code * 32718
                  val nextSeed: Char = seedCopy[seedIndex]
                  val charValue: Char = try {
                      var method: Any? = MethodLookup.cachedMethod(622277679)
                      if (method == null) {
                          val first: Int = ExpandableListView.getPackedPositionChild(0L) + 449
                          val second: Int = 6 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                          val uptimeMillis: Long = SystemClock.uptimeMillis()
                          val third: Char = (59492 - uptimeMillis.compareTo(0L)).toChar()
                          method = MethodLookup.findMethod(first, second, third, -1686416975, false, decodeString(0, 0, 0 or 0xd), arrayOf<Class<*>>(
                                  Int::class.java,
                                  Int::class.java
                          ))
                      }
                      (method as Method).invoke(null, mixedValue, nextSeed.code) as Char
                  } catch (e: Throwable) {
                      val cause: Throwable? = e.cause
                      if (cause != null) {
                          throw cause
                      }
                      throw e
                  }
                  // Writing back into the copies makes each pass depend on the ones before it, so
                  // the chars must be made in order.
                  seedCopy[keyIndex] = charValue
                  keyCopy[keyIndex] = state.value
                  // The low 16 bits of the XOR chain become the char. The frameIndex term is
                  // narrowed to Int first, and the seedChar term is narrowed to Char, before each
                  // is widened back to Long.
                  result[state.index] = ((cs1Xor(data[state.index], keyCopy[keyIndex])
                          xor (seedLong xor 0x44faa26c9055767dL)
                          xor (frameIndex.toLong() xor 0x44faa26c9055767dL).toInt().toLong()
                          xor (seedChar.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong()).toInt().toChar())
                  state.index++
                  stateB = (stateA + 7) % 128
              }
              // The result has exactly as many chars as data.
              out[0] = String(result)
          } catch (throwable: Throwable) {
              throw rethrow(throwable)
          }
      }

      /**
       * The two char codes are XORed and widened to Long so the result can join the Long chain in
       * decryptString.
       */
      private fun cs1Xor(dataChar: Char, keyChar: Char): Long {
          return (dataChar.code xor keyChar.code).toLong()
      }

      // Builds a string from the encoded byte table, one byte per char.
      private fun decodeString(count: Int, offset: Byte, base: Int): String {
          val table: ByteArray = encodedBytes
          var value: Int = 122 - base * 4
          var position: Int = 3 - offset * 4
          val last: Int = count * 2
          val buffer = ByteArray(last + 1)
          var index: Int
          if (table == null) {
              value = last + value
              index = 0
          } else {
              index = 0
          }
          while (true) {
              position++
              buffer[index] = value.toByte()
              val next: Int = index + 1
              if (index == last) {
                  // Each byte is masked with 0xff, so bytes 128 to 255 become chars 128 to 255
                  // instead of negative codes.
                  return String(CharArray(buffer.size) { (buffer[it].toInt() and 0xff).toChar() })
              }
              value += table[position]
              index = next
          }
      }

      /**
       * The return type is RuntimeException so callers can write throw rethrow(...), but the
       * method throws the argument itself, checked throwables included.
       */
      private fun rethrow(th: Throwable): RuntimeException {
          throw th
      }
  }
}
