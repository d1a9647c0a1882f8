/*
 * A bound function reference that, when invoked, calls navigateBack on its receiver, which must be
 * a TransactionDetailsFragment. invoke hands off to navigate, and both update two counters in the
 * companion object, each kept within 0..127 by modulo 128. The reference's function name and
 * signature are built at construction by the companion's decrypt routine. That routine fetches
 * per-character helper methods through MethodLookup and feeds them a shared CharIntHolder, while
 * decodeString builds the names passed to MethodLookup.
 */
package com.veldarex.payanyone.presentation.transactiondetails

import android.graphics.Color
import android.graphics.PointF
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.veldarex.shared.extensions.navigateBack
import java.lang.reflect.Method
import kotlin.jvm.internal.AdaptedFunctionReference
import app.reflect.CharIntHolder
import reflect.MethodLookup

/**
 * Function reference that calls navigateBack on the bound TransactionDetailsFragment when back is pressed.
 */
internal class TransactionDetailsFragmentOnBackPress1(receiver: Any?) : AdaptedFunctionReference(
        0, receiver,
        // Owner is the file facade class that declares navigateBack; it is not initialized here
        Class.forName("com.veldarex.shared.extensions.ExtFragmentKt", false,
                TransactionDetailsFragmentOnBackPress1::class.java.classLoader),
        functionName(), functionSignature(), 9), Function0<Any?> {

  /**
   * sequenceIndex is advanced from sequenceCounter before navigating, and sequenceCounter from
   * sequenceIndex afterward, so the two counters hand off to each other. On a first call,
   * sequenceCounter 0 gives 115 for sequenceIndex. The result is Unit.
   */
  override fun invoke(): Any? {
    val entryCounter = sequenceCounter + 115
    sequenceIndex = entryCounter % 128
    navigate()
    val unit = Unit
    val exitCounter = sequenceIndex + 101
    sequenceCounter = exitCounter % 128
    if (exitCounter % 2 != 0) {
      val quotient = 21 / 0
    }
    return unit
  }

  /**
   * Casts the bound receiver to TransactionDetailsFragment, so a receiver of any other type fails
   * with ClassCastException before any navigation happens.
   */
  fun navigate() {
    val entryCounter = sequenceIndex + 53
    sequenceCounter = entryCounter % 128
    if (entryCounter % 2 != 0) {
      (receiver as TransactionDetailsFragment).navigateBack()
      throw NullPointerException()
    }
    (receiver as TransactionDetailsFragment).navigateBack()
    val exitCounter = sequenceIndex + 73
    sequenceCounter = exitCounter % 128
    if (exitCounter % 2 != 0) {
      val quotient = 58 / 0
    }
  }

  private companion object {

    /**
     * Byte source read by decodeString; each byte is subtracted from the running value to make the
     * next output byte.
     */
    private val cipherBytes: ByteArray = byteArrayOf()

    private const val cipherConstant: Int = 166

    /**
     * decrypt advances stateA and stateB against each other, once per character and once on exit,
     * and keeps each below 128.
     */
    private var stateA: Int = 0

    private var stateB: Int = 1

    /**
     * Shared by invoke and navigate; every update reduces the value modulo 128.
     */
    private var sequenceCounter: Int = 0

    private var sequenceIndex: Int = 1

    /**
     * flipIndexA, flipIndexB and decodeCharValue are combined by XOR into every character that
     * decrypt produces.
     */
    private var flipIndexA: Long = 4970463725918451325L

    private var flipIndexB: Int = -1873447299

    private var decodeCharValue: Char = '\ua6be'

    /**
     * The offset is the sign of a platform fraction computed on zeros, mapped to 1, 0 or -1. The
     * length comes from TextUtils on an empty string. The decrypted text is interned, so the
     * reference holds the pooled String instance.
     */
    private fun functionName(): String {
      val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
      val offset = (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1).toChar()
      val offsetBefore = TextUtils.getOffsetBefore("", 0)
      return decrypt(charArrayOf(), charArrayOf(), offset, offsetBefore, charArrayOf()).intern()
    }

    /**
     * Follows the same pattern as functionName: the offset and length come from platform calls,
     * and the decrypted text is interned.
     */
    private fun functionSignature(): String {
      val offset = (TextUtils.getOffsetAfter("", 0) + 10343).toChar()
      val dataLength = ViewConfiguration.getFadingEdgeLength() shr 16
      return decrypt(charArrayOf(), charArrayOf(), offset, dataLength, charArrayOf()).intern()
    }

    /**
     * Works on copies of the key and table, so the caller's arrays stay unchanged. Before the
     * loop, the first key char is XORed with offset and the third table char is shifted by
     * dataLength. Each pass fetches helper methods, derives two indices from holder, updates
     * holder, the key and the table, and writes one decoded char. The output therefore has
     * encoded.size chars.
     */
    private fun decrypt(extractMessage: CharArray, encoded: CharArray,
                        offset: Char, dataLength: Int, table: CharArray): String {
      val holder = CharIntHolder()
      val keyCopy = CharArray(extractMessage.size)
      val tableCopy = CharArray(table.size)
      System.arraycopy(extractMessage, 0, keyCopy, 0, extractMessage.size)
      System.arraycopy(table, 0, tableCopy, 0, table.size)
      keyCopy[0] = (keyCopy[0].code xor offset.code).toChar()
      tableCopy[2] = (tableCopy[2].code + dataLength).toChar()
      val decoded = CharArray(encoded.size)
      holder.index = 0
      while (holder.index < encoded.size) {
        val loopCounter = stateA + 13
        stateB = loopCounter % 128
        val firstIndex: Int
        val secondIndex: Int
        try {
          // Each lookup checks the cache by numeric id first. Only on a miss is the method
          // resolved, from arguments built out of platform calls and a decodeString name.
          var firstMethod = MethodLookup.getCachedMethod(-616750766)
          if (firstMethod == null) {
            val length = PointF.length(0.0f, 0.0f)
            val first = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 362
            val second = Process.getGidForName("") + 7
            val third = (48927 - View.combineMeasuredStates(0, 0)).toChar()
            val zero: Byte = 0
            val minusOne = (zero - 1).toByte()
            firstMethod = MethodLookup.resolveMethod(first, second, third, 1699824844, false,
                    decodeString(zero.toShort(), minusOne, (minusOne + 1).toByte()),
                    arrayOf<Class<*>>(Any::class.java))
          }
          // The Int this helper returns indexes tableCopy, so it must stay below table.size.
          firstIndex = (firstMethod as Method).invoke(null, holder) as Int
          var secondMethod = MethodLookup.getCachedMethod(-2127209001)
          if (secondMethod == null) {
            secondMethod = MethodLookup.resolveMethod(60 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                    6 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                    (43249 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar(), 1062811721,
                    false, "", arrayOf<Class<*>>(Any::class.java))
          }
          // secondIndex is later used to index both keyCopy and tableCopy, so it must fit within
          // both arrays.
          secondIndex = (secondMethod as Method).invoke(null, holder) as Int
        } catch (e: Throwable) {
          // Method.invoke wraps a helper's exception in InvocationTargetException; rethrowing the
          // cause surfaces the original exception rather than the wrapper.
          throw e.cause ?: e
        }
        // The key char cycles through the first four key positions by index modulo 4, so the key
        // must hold at least four chars.
        val scaledKey = keyCopy[holder.index % 4].code * 32718
        val tableChar = tableCopy[firstIndex]
        try {
          // The result of this helper is not used, so its effect reaches the loop only through the
          // holder it is given.
          var updateMethod = MethodLookup.getCachedMethod(1900689338)
          if (updateMethod == null) {
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val first = 375 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
            val second = 6 - Color.red(0)
            val third = (((Process.getThreadPriority(0) + 20) shr 6) + 58976).toChar()
            val zero: Byte = 0
            val minusOne = (zero - 1).toByte()
            updateMethod = MethodLookup.resolveMethod(first, second, third, -819572188, false,
                    decodeString(zero.toShort(), minusOne, (minusOne.toInt() and 0xe).toByte()),
                    arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java))
          }
          (updateMethod as Method).invoke(null, holder, scaledKey, tableChar.code)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
        val scaledSecond = keyCopy[secondIndex].code * 32718
        val secondTableChar = tableCopy[firstIndex]
        val mixedChar: Char
        try {
          var mixMethod = MethodLookup.getCachedMethod(622277679)
          if (mixMethod == null) {
            val first = TextUtils.indexOf("", '0') + 449
            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
            val second = (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 7
            val third = ((ViewConfiguration.getTouchSlop() shr 8) + 59491).toChar()
            val zero: Byte = 0
            val minusOne = (zero - 1).toByte()
            mixMethod = MethodLookup.resolveMethod(first, second, third, -1686416975, false,
                    decodeString(zero.toShort(), minusOne, (minusOne.toInt() and 0xd).toByte()),
                    arrayOf<Class<*>>(Int::class.java, Int::class.java))
          }
          mixedChar = (mixMethod as Method).invoke(null, scaledSecond, secondTableChar.code) as Char
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
        // The mixed char is written back at secondIndex, so later passes see the updated table and
        // key.
        tableCopy[secondIndex] = mixedChar
        keyCopy[secondIndex] = holder.charValue
        // The output char is the encoded char XORed with the key char just stored, and with values
        // derived from the flip fields and decodeCharValue. The result is truncated back to a
        // 16-bit char.
        decoded[holder.index] = ((encoded[holder.index].code xor keyCopy[secondIndex].code).toLong() xor
                (flipIndexA xor 0x44faa26c9055767dL) xor
                (flipIndexB.toLong() xor 0x44faa26c9055767dL).toInt().toLong() xor
                (decodeCharValue.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong())
                .toInt().toChar()
        holder.index++
      }
      // stateA is updated from stateB only after every character is done.
      val result = String(decoded)
      val exitCounter = stateB + 41
      stateA = exitCounter % 128
      return result
    }

    /**
     * Builds an ISO-8859-1 string of 1 - 2*lengthSeed bytes. The first byte is 122 - 4*valueSeed,
     * and each following byte subtracts the cipherBytes entry read from index indexSeed + 5
     * onward. For example, lengthSeed -2 gives five bytes and reads four entries.
     */
    private fun decodeString(lengthSeed: Short, indexSeed: Byte, valueSeed: Byte): String {
      var index = indexSeed + 4
      val doubled = lengthSeed * 2
      val source = cipherBytes
      var value = 122 - valueSeed * 4
      val bytes = ByteArray(1 - doubled)
      val last = 0 - doubled
      var position = 0
      while (true) {
        index++
        bytes[position] = value.toByte()
        val next = position + 1
        // Returning here, before the next read, means one fewer cipherBytes entry is read than
        // bytes are written.
        if (position == last) {
          // Each byte becomes one char with a zero high byte
          return String(bytes, Charsets.ISO_8859_1)
        }
        val step = source[index]
        position = next
        value += -step
      }
    }

  }
}
