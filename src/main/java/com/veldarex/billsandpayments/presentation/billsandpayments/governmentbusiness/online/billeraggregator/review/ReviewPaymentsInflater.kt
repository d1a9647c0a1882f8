/*
 * Inflates FragmentReviewPaymentsBinding through a three-argument function object whose name and
 * signature strings are produced at initialization by decodeTextAt. decodeText deciphers chars two
 * at a time over 16 rounds, with each half-step done by a static method that MethodLookup finds by
 * key and caches. computeIntegerTableAndData has to run before any decoding, because it sets the
 * four char keys that the rounds read. File-level counters are updated modulo 128 on each call and
 * choose which branch runs.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.review

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import com.veldarex.billsandpayments.databinding.FragmentReviewPaymentsBinding
import java.lang.reflect.Method
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl
import app.reflect.CounterHolder
import reflect.MethodLookup

/**
 * Works as an arity-3 function reference on FragmentReviewPaymentsBinding, so it can be passed
 * wherever a (LayoutInflater, ViewGroup?, Boolean) factory is expected.
 */
internal object ReviewPaymentsInflater : FunctionReferenceImpl(
  3,
  FragmentReviewPaymentsBinding::class.java,
  run {
    /**
     * Runs first because decodeText reads the keys this assigns; the arguments are evaluated left
     * to right, so the decodeTextAt call on the next argument line also sees them set.
     */
    computeIntegerTableAndData()
    decodeTextAt(6 - TextUtils.lastIndexOf("", '0', 0, 0), charArrayOf())
  },
  decodeTextAt(Drawable.resolveOpacity(0, 0) + 138, charArrayOf()),
  0
), Function3<LayoutInflater, ViewGroup?, Boolean, Any?> {

  // Derives initState from initCounter plus 91, modulo 128; with initCounter 0 the sum is 91,
  // which is odd, so no exception is thrown.
  init {
    val next = initCounter + 91
    initState = next % 128
    if (next % 2 == 0) {
      throw NullPointerException()
    }
  }

  // Delegates to the binding's generated inflate. With counterB 0, entry is 61, which is odd, so
  // the else branch runs and flowCounter becomes 61.
  override fun invoke(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    attachToParent: Boolean,
  ): FragmentReviewPaymentsBinding {
    val entry = counterB + 61
    flowCounter = entry % 128
    val binding: FragmentReviewPaymentsBinding
    if (entry % 2 == 0) {
      binding = FragmentReviewPaymentsBinding.inflate(inflater, parent, attachToParent)
      val fail = 82 / 0
    } else {
      binding = FragmentReviewPaymentsBinding.inflate(inflater, parent, attachToParent)
    }
    // Reset from counterB whichever branch ran; with counterB 0 it becomes 7.
    flowCounter = (counterB + 7) % 128
    return binding
  }
}

private val encodedData = byteArrayOf()

private val tableSeed = 247

// Branch-selection counters.
private var indexB: Int = 0

private var indexA: Int = 1

private var counterB: Int = 0

private var flowCounter: Int = 1

private var initCounter: Int = 0

private var initState: Int = 1

/**
 * charKeyA through xorKeyC stay zero until computeIntegerTableAndData assigns them.
 */
private var charKeyA = '\u0000'

private var charKeyB = '\u0000'

private var lastChar = '\u0000'

private var xorKeyC = '\u0000'

private fun computeIntegerTableAndData() {
  charKeyB = '\ua014'
  charKeyA = '\uf47c'
  lastChar = '\ucf49'
  xorKeyC = '\u3dde'
}

/**
 * Unwraps decodeText's out-parameter and interns the result, so equal decoded strings share one
 * instance.
 */
private fun decodeTextAt(length: Int, source: CharArray): String {
  val out = arrayOfNulls<Any>(1)
  decodeText(length, source, out)
  return (out[0] as String).intern()
}

// Deciphers the chars two at a time over 16 rounds; each round step is a method looked up at runtime.
private fun decodeText(length: Int, source: CharArray, out: Array<Any?>) {
  // The holder carries the read position so the reflectively invoked method at the end of each
  // pass can move it; nothing else in the loop changes holder.position.
  val holder = CounterHolder()
  val decoded = CharArray(source.size)
  holder.position = 0
  val pair = CharArray(2)
  while (holder.position < source.size) {
    val pick = indexA + 15
    indexB = pick % 128
    var round: Int
    if (pick % 2 != 0) {
      pair[1] = source[holder.position]
      pair[0] = source[holder.position / 0]
      round = 1
    } else {
      // Takes the pair from consecutive chars, so source needs an even size or the position + 1
      // reads go out of bounds.
      pair[0] = source[holder.position]
      pair[1] = source[holder.position + 1]
      round = 0
    }
    // sum drops by 40503 in each round, so after 16 rounds it is 58224 - 648048 = -589824, which
    // still fits in an Int.
    var sum = 58224
    while (round < 16) {
      indexB = (indexA + 99) % 128
      val high = pair[1]
      val low = pair[0]
      // Mixes the low char with sum and with a key taken from lastChar XOR a 64-bit constant; only
      // the low 16 bits of that key survive the Int-to-Char conversion.
      val mixed = (low.code + sum) xor
        ((low.code shl 4) + (lastChar.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
      val shifted = low.code ushr 5
      val keyFirst = xorKeyC
      val first = try {
        val args = arrayOfNulls<Any>(4)
        args[3] = keyFirst.code
        args[2] = shifted
        args[1] = mixed
        args[0] = high.code
        // On a cache miss, resolve builds the method from arguments computed by platform calls,
        // then it is invoked statically with four Int arguments and its result cast to Char.
        var method: Any? = MethodLookup.getCached(-1840227751)
        if (method == null) {
          val offset = Color.argb(0, 0, 0, 0) + 392
          val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
          val count = 11 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
          val seed = (ImageFormat.getBitsPerPixel(0) + 52784).toChar()
          method = MethodLookup.resolve(
            offset,
            count,
            seed,
            742145991,
            false,
            decodeBytes(0, 0, 0),
            arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
          )
        }
        (method as Method).invoke(null, *args) as Char
      } catch (e: Throwable) {
        // Reflection wraps a thrown exception in InvocationTargetException, so the original cause
        // is rethrown when present.
        val cause = e.cause
        if (cause != null) {
          throw cause
        }
        throw e
      }
      // pair[1] is replaced before the second half-step, which mixes the new value rather than the
      // old one.
      pair[1] = first
      val other = pair[0]
      val mixedNext = (first.code + sum) xor
        ((first.code shl 4) + (charKeyB.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
      val shiftedNext = first.code ushr 5
      val keySecond = charKeyA
      val second = try {
        val args = arrayOfNulls<Any>(4)
        args[3] = keySecond.code
        args[2] = shiftedNext
        args[1] = mixedNext
        args[0] = other.code
        var method: Any? = MethodLookup.getCached(-1840227751)
        if (method == null) {
          val offset = 392 - Drawable.resolveOpacity(0, 0)
          val elapsedCpuTime = Process.getElapsedCpuTime()
          val count = (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 9
          val seed = (TextUtils.lastIndexOf("", '0', 0, 0) + 52784).toChar()
          method = MethodLookup.resolve(
            offset,
            count,
            seed,
            742145991,
            false,
            decodeBytes(0, 0, 0),
            arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
          )
        }
        (method as Method).invoke(null, *args) as Char
      } catch (e: Throwable) {
        val cause = e.cause
        if (cause != null) {
          throw cause
        }
        throw e
      }
      pair[0] = second
      sum -= 40503
      round++
    }
    // The pair is written back only after all 16 rounds, at the same two positions it was read
    // from.
    decoded[holder.position] = pair[0]
    decoded[holder.position + 1] = pair[1]
    // Receives the holder as both arguments; the outer loop ends only if this call moves
    // holder.position.
    try {
      val args = arrayOf<Any?>(holder, holder)
      var method: Any? = MethodLookup.getCached(874239138)
      if (method == null) {
        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val offset = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 408
        val count = View.MeasureSpec.getSize(0) + 6
        val seed = (-1 - MotionEvent.axisFromString("")).toChar()
        method = MethodLookup.resolve(
          offset,
          count,
          seed,
          -1971867332,
          false,
          decodeBytes(0, 0, 1),
          arrayOf<Class<*>>(Any::class.java, Any::class.java)
        )
      }
      (method as Method).invoke(null, *args)
    } catch (e: Throwable) {
      val cause = e.cause
      if (cause != null) {
        throw cause
      }
      throw e
    }
  }
  // Keeps the first length chars, so length must not exceed source.size.
  out[0] = String(decoded, 0, length)
}

// Expands encodedData into a string of one char per byte.
private fun decodeBytes(count: Byte, offset: Short, start: Short): String {
  var value = start * 3 + 118
  var index = 4 - offset * 4
  val source = encodedData
  val lastIndex = count * 2
  val result = ByteArray(lastIndex + 1)
  var position: Int
  if (source == null) {
    var next = index
    position = 0
    next++
    value = index + lastIndex
    index = next
  } else {
    position = 0
  }
  while (true) {
    result[position] = value.toByte()
    if (position == lastIndex) {
      // ISO_8859_1 maps each byte to the char with the same unsigned value, so the string has one
      // char per byte.
      return String(result, Charsets.ISO_8859_1)
    }
    position++
    val step = source[index]
    index++
    value += step
  }
}
