/*
 * Supplies fragment binding inflation as a three-argument function object. The generic invoke
 * casts its arguments and forwards to the typed invoke, which calls
 * FragmentSignUpEcInputMobileBinding.inflate. The name and signature given to the superclass come
 * from firstName and secondName, which build strings through decodeChars. decodeChars rewrites a
 * CharPermuter result one char at a time through two methods found by reflection, and keeps only
 * the chars after the first KEY_SEED. The top-level counters are shared state that each call
 * updates modulo 128.
 */
package com.veldarex.signup.presentation.mobilenumber

import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import app.reflect.CharPermuter
import reflect.MethodLookup
import com.veldarex.signup.databinding.FragmentSignUpEcInputMobileBinding
import java.lang.reflect.Method
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * XORed with a constant for the permute call, and passed unchanged as the third long to the
 * per-char method.
 */
private var key: Long = -8062457470134776243L

/**
 * Length of the leading prefix that mixes into later chars but is dropped from the result.
 */
private const val KEY_SEED = 4

private val encodedData: ByteArray = ByteArray(0)

private var altCounterA: Int = 0

private var altCounterB: Int = 1

private var stateA: Int = 0

private var stateB: Int = 1

private var stateC: Int = 0

private var stateD: Int = 1

/**
 * The arity 3 passed to FunctionReferenceImpl matches the Function3 interface.
 */
internal object SignUpECInputMobileFragmentBindingInflater :
	FunctionReferenceImpl(
      3,
      FragmentSignUpEcInputMobileBinding::class.java,
      firstName(),
      secondName(),
      0
    ),
	Function3<Any?, Any?, Any?, Any?> {
  /**
   * Starting from stateD = 1, temp is 2, which is even, so stateC becomes 2.
   */
  init {
    val temp = stateD + 1
    stateC = temp % 128
    if (temp % 2 != 0) {
      throw NullPointerException()
    }
  }

  fun invoke(
      inflater: LayoutInflater,
      group: ViewGroup?,
      attachToParent: Boolean
  ): FragmentSignUpEcInputMobileBinding {
    val temp2 = stateA + 85
    stateB = temp2 % 128
    if (temp2 % 2 == 0) {
      FragmentSignUpEcInputMobileBinding.inflate(inflater, group, attachToParent)
      throw NullPointerException()
    }
    return FragmentSignUpEcInputMobileBinding.inflate(inflater, group, attachToParent)
  }

  /**
   * A wrong argument type throws ClassCastException; p2 may be null because the parameter type is
   * a nullable ViewGroup.
   */
  override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
    val temp2 = stateB + 9
    stateA = temp2 % 128
    val binding = invoke(p1 as LayoutInflater, p2 as ViewGroup?, p3 as Boolean)
    val temp4 = stateA + 85
    stateB = temp4 % 128
    if (temp4 % 2 == 0) {
      throw NullPointerException()
    }
    return binding
  }
}

// Name of the referenced function
private fun firstName(): String {
  val result = arrayOfNulls<Any>(1)
  decodeChars((ViewConfiguration.getEdgeSlop() shr 16) + 1, charArrayOf(), result)
  return (result[0] as String).intern()
}

// Signature of the referenced function
private fun secondName(): String {
  val result = arrayOfNulls<Any>(1)
  decodeChars(1 - TextUtils.getOffsetAfter("", 0), charArrayOf(), result)
  return (result[0] as String).intern()
}

private fun decodeChars(magicNumber: Int, encodedArray: CharArray, result: Array<Any?>) {
  val deobfuscator = CharPermuter()
  val decodedStr = CharPermuter.doPermute(
      (key xor 0xDA446EC43D8E9A58UL.toLong()),
      encodedArray,
      magicNumber
  )
  deobfuscator.position = KEY_SEED
  while (deobfuscator.position < decodedStr.size) {
    val temp = altCounterA + 101
    altCounterB = temp % 128
    // Offset counts from the end of the prefix, so the first kept char gets offset 0.
    deobfuscator.offset = deobfuscator.position - KEY_SEED
    val idx = deobfuscator.position
    // Each char is XORed with the prefix char at position % KEY_SEED; for example, index 5 pairs
    // with index 1.
    val decodedChar = (decodedStr[deobfuscator.position].code xor
        decodedStr[deobfuscator.position % KEY_SEED].code).toLong()
    val i = deobfuscator.offset.toLong()
    val j = key
    try {

      val args = arrayOf<Any>(decodedChar, i, j)
      // Uses the cached method when present; otherwise resolves one that takes three long
      // parameters.
      var method =
          MethodLookup.lookupCached(-212998403)
      if (method == null) {
        val b = (KEY_SEED - 4).toByte()
        method =
            MethodLookup.lookupMethod(View.combineMeasuredStates(0, 0) + 106,
                6 - View.MeasureSpec.getSize(0),
                (TextUtils.indexOf("", "") + 53785).toChar(), 1294041955, false,
                decodeBytesToString(
                    b.toShort(),
                    b.toShort(),
                    b
                ),
                arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java))
      }
      // The returned Char overwrites the current slot in place.
      decodedStr[idx] = (method as Method).invoke(null, *args) as Char

    } catch (e: Throwable) {
      // Method.invoke wraps thrown exceptions, so the cause is rethrown when present and the
      // throwable itself otherwise.
      val cause = e.cause
      if (cause == null) {
        throw e
      }
      throw cause
    }
    try {

      // The loop body never changes position itself, so the loop ends only if this call advances
      // it.
      val args = arrayOf<Any>(deobfuscator, deobfuscator)
      var method =
          MethodLookup.lookupCached(1863778244)
      if (method == null) {
        val scrollFriction = ViewConfiguration.getScrollFriction()
        method =
            MethodLookup.lookupMethod(Color.argb(0, 0, 0, 0) + 60,
                (if (scrollFriction > 0.0F) 1 else if (scrollFriction == 0.0F) 0 else -1) + 5,
                (TextUtils.lastIndexOf("", '0') + 43250).toChar(), -780494246, false, "",
                arrayOf<Class<*>>(Any::class.java, Any::class.java))
      }
      (method as Method).invoke(null, *args)
    } catch (e: Throwable) {
      val cause = e.cause
      if (cause == null ) {
        throw e
      }
      throw cause
    }
  }
  val temp3 = altCounterB + 3
  altCounterA = temp3 % 128
  // For a 10-char array this keeps indices 4 through 9, a length of 6.
  result[0] =
      stringFromCharArray(decodedStr, KEY_SEED, decodedStr.size - KEY_SEED)
}

private fun stringFromCharArray(
    chars: CharArray,
    start: Int,
    length: Int
): String = String(chars, start, length)

/**
 * With the all-zero arguments used above, scaled is 0, so keyBytes holds one byte and endIndex is
 * 0. The loop writes current once and returns before it reads encodedData.
 */
private fun decodeBytesToString(
  key: Short,
  numBytes: Short,
  startIndex: Byte
): String {
  var current = 67 - key * 2
  val scaled = numBytes * 4
  var dataIndex = startIndex * 3 + 4
  val data = encodedData
  val keyBytes = ByteArray(1 - scaled)
  val endIndex = 0 - scaled
  var bytePos = -1
  if (data == null) {
    current = endIndex + -dataIndex
    dataIndex++
    bytePos = -1
  }
  while (true) {
    bytePos++
    keyBytes[bytePos] = current.toByte()
    if (bytePos == endIndex) {
      // This constructor uses each byte as the low half of a char, with a high byte of zero.
      return java.lang.String(keyBytes, 0).toString()
    }
    current += -data[dataIndex]
    dataIndex++
  }
}
