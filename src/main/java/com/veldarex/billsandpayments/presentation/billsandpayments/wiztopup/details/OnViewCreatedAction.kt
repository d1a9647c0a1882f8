/*
 * Builds a zero-argument function reference that navigates back from a
 * PayeeDetailsWizTopUpFragment receiver through the shared navigateBack extension. The reference's
 * owner class is loaded by name, and its name and signature are produced at construction by
 * decodeString. decodeString rebuilds characters from key arrays and resolves its helper steps
 * reflectively through MethodLookup. unpackString supplies the name strings for those lookups.
 * invoke and navigateBackInternal share the flagA and flagB counters, stepping them modulo 128 and
 * branching on parity around the navigation call.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.wiztopup.details

import android.graphics.Color
import android.graphics.PointF
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.veldarex.shared.extensions.navigateBack
import java.lang.reflect.Method
import kotlin.jvm.internal.AdaptedFunctionReference
import app.reflect.CharIntHolder
import reflect.MethodLookup

/**
 * The receiver must be a PayeeDetailsWizTopUpFragment because navigateBackInternal casts it;
 * passing false to Class.forName loads the owner class without running its static initializers.
 */
internal class OnViewCreatedAction(receiver: Any?) : AdaptedFunctionReference(
  0,
  receiver,
  // File facade of the navigateBack extension, which Kotlin cannot name directly
  Class.forName("com.veldarex.shared.extensions.ExtFragmentKt", false, OnViewCreatedAction::class.java.classLoader),
  referenceName(),
  referenceSignature(),
  9,
), Function0<Any?> {

  /**
   * With fresh counters (flagA 0, flagB 1), the first call computes step 125, so flagB becomes 125
   * and parity is 1. navigateBackInternal then computes 186, sets flagA to 58 and gets parity 0.
   * The final step sets flagA to (125 + 27) % 128 = 24.
   */
  override fun invoke(): Any? {
    val step = flagA + 125
    flagB = step % 128
    val parity = step % 2
    navigateBackInternal()
    if (parity == 0) {
      throw NullPointerException()
    }
    val nextStep = flagB + 27
    flagA = nextStep % 128
    return Unit
  }

  /**
   * The cast throws ClassCastException if the receiver is any other type.
   */
  fun navigateBackInternal() {
    val step = flagB + 61
    flagA = step % 128
    val parity = step % 2
    (receiver as PayeeDetailsWizTopUpFragment).navigateBack()
    if (parity != 0) {
      throw NullPointerException()
    }
  }

  companion object {
    /**
     * Byte table that unpackString reads after it has emitted its first byte.
     */
    private val encodedBytes: ByteArray = byteArrayOf()

    /**
     * Masked with 0x1f, it becomes the length argument of one unpackString call.
     */
    private const val keyMask: Int = 45

    private var stateCounter: Int = 0

    private var stateSeed: Int = 1

    /**
     * Parity counters shared by invoke and navigateBackInternal, always kept in 0..127.
     */
    private var flagA: Int = 0

    private var flagB: Int = 1

    /**
     * Each seed is XORed into every decoded character.
     */
    private var seedLong: Long = 4970463725918451325L

    private var seedInt: Int = -1873447299

    private var seedChar: Char = '\u5ac4'

    private fun referenceName(): String {
      val output = arrayOfNulls<Any>(1)
      decodeString(
        charArrayOf(),
        charArrayOf(),
        (TextUtils.lastIndexOf("", '0') + 1).toChar(),
        Color.alpha(0),
        charArrayOf(),
        output,
      )
      // The cast relies on decodeString having filled output[0]; intern returns the pooled
      // instance.
      return (output[0] as String).intern()
    }

    private fun referenceSignature(): String {
      val output = arrayOfNulls<Any>(1)
      decodeString(
        charArrayOf(),
        charArrayOf(),
        (34557 - Color.argb(0, 0, 0, 0)).toChar(),
        ExpandableListView.getPackedPositionType(0L),
        charArrayOf(),
        output,
      )
      return (output[0] as String).intern()
    }

    // Decodes an obfuscated string into output[0], resolving its helper methods reflectively
    private fun decodeString(
      cipherText: CharArray,
      keyStream: CharArray,
      k1: Char,
      k2: Int,
      k3: CharArray,
      output: Array<Any?>,
    ) {
      val state = CharIntHolder()
      // Copies are taken so the caller's arrays stay unchanged while the key material is mutated.
      val ks = cipherText.copyOf()
      val kstream = k3.copyOf()
      ks[0] = (ks[0].code xor k1.code).toChar()
      kstream[2] = (kstream[2].code + k2).toChar()
      val decoded = CharArray(keyStream.size)
      state.index = 0
      while (state.index < decoded.size) {
        stateCounter = (stateSeed + 99) % 128
        val (index, target) = try {
          // Each helper Method is first looked up by its numeric key in the cache and only
          // searched for on a miss; the platform calls in the run block feed the search arguments.
          val indexMethod = MethodLookup.cachedMethod(-616750766) ?: run {
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            val first = (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 361
            val threadTime = SystemClock.currentThreadTimeMillis()
            val second = (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 5
            val marker = (TextUtils.indexOf("", '0') + 48928).toChar()
            MethodLookup.findMethod(
              first,
              second,
              marker,
              1699824844,
              false,
              unpackString(0, -1, 0),
              arrayOf<Class<*>>(Any::class.java),
            )
          }
          // The helpers are static, so they are invoked with a null receiver. They take the shared
          // holder and return this round's kstream index and target slot.
          val index = (indexMethod as Method).invoke(null, state) as Int
          val targetMethod = MethodLookup.cachedMethod(-2127209001) ?: run {
            val scrollFriction = ViewConfiguration.getScrollFriction()
            MethodLookup.findMethod(
              61 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
              6 - View.MeasureSpec.getSize(0),
              (TextUtils.indexOf("", '0') + 43250).toChar(),
              1062811721,
              false,
              "",
              arrayOf<Class<*>>(Any::class.java),
            )
          }
          index to ((targetMethod as Method).invoke(null, state) as Int)
        } catch (e: Throwable) {
          // Reflective calls wrap failures in InvocationTargetException; rethrowing the cause
          // surfaces the helper's own exception.
          throw e.cause ?: e
        }
        // The ks key cycles through its first four slots by position. It is passed, scaled, to the
        // advance helper together with the holder and the kstream character at this round's index.
        val scaledKey = ks[state.index % 4].code * 32718
        val keyChar = kstream[index]
        try {
          val advanceMethod = MethodLookup.cachedMethod(1900689338) ?: run {
            val first = 374 - Color.alpha(0)
            val second = (ViewConfiguration.getScrollBarSize() shr 8) + 6
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val marker = ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 58975).toChar()
            MethodLookup.findMethod(
              first,
              second,
              marker,
              -819572188,
              false,
              unpackString(14, -1, 0),
              arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Integer.TYPE),
            )
          }
          (advanceMethod as Method).invoke(null, state, scaledKey, keyChar.code)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
        val scaledTarget = ks[target].code * 32718
        val tableChar = kstream[index]
        val mixed = try {
          // The mix helper combines the scaled target character with the kstream character to give
          // the new kstream value for the target slot.
          val mixMethod = MethodLookup.cachedMethod(622277679) ?: run {
            val length = PointF.length(0.0f, 0.0f)
            val first = 448 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)
            val second = 54 - AndroidCharacter.getMirror('0').code
            val marker = (59491 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar()
            MethodLookup.findMethod(
              first,
              second,
              marker,
              -1686416975,
              false,
              unpackString(keyMask and 0x1f, -1, 0),
              arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE),
            )
          }
          (mixMethod as Method).invoke(null, scaledTarget, tableChar.code) as Char
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
        // Writing back into kstream and ks at the target slot makes each round depend on the
        // rounds before it, so characters must be produced in order.
        kstream[target] = mixed
        // state.value holds whatever the reflective helpers left in the holder.
        ks[target] = state.value
        // The output character is the keyStream character XORed with the updated ks slot and the
        // three seeds, each seed first XORed with the same 64-bit constant and narrowed.
        decoded[state.index] =
          ((keyStream[state.index].code xor ks[target].code).toLong()
              xor (seedLong xor 0x44faa26c9055767dL)
              xor (seedInt.toLong() xor 0x44faa26c9055767dL).toInt().toLong()
              xor (seedChar.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong()).toInt()
            .toChar()
        state.index++
        stateCounter = (stateSeed + 31) % 128
      }
      // The result goes back through the array slot rather than a return value.
      output[0] = String(decoded)
    }

    /**
     * Produces a string of 1 - adjust * 4 bytes. The first byte comes from length, and each later
     * byte subtracts the next encodedBytes entry, starting at index offset + 5, from the running
     * value.
     */
    private fun unpackString(length: Int, offset: Short, adjust: Byte): String {
      val size = 1 - adjust * 4
      var running = 122 - length * 4
      val lookup: ByteArray? = encodedBytes
      var pos = offset + 4
      val result = ByteArray(size)
      var idx = 0
      // encodedBytes is a non-null val, so this branch does not run when the table is read from
      // it.
      if (lookup == null) {
        running = -running + size
      }
      while (true) {
        // toByte keeps only the low 8 bits of running.
        result[idx] = running.toByte()
        pos++
        if (++idx == size) {
          // The String(byte[], hibyte) constructor with a high byte of 0 maps each byte straight
          // to one char, with no charset decoding.
          return java.lang.String(result, 0).toString()
        }
        running = -lookup!![pos] + running
      }
    }
  }
}
