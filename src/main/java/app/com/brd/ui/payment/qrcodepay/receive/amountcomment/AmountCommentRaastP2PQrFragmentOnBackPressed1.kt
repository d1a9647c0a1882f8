/*
 * Exposes the fragment's navigateBack extension as a zero-argument function object, so calling it
 * returns the fragment to the previous screen. invoke forwards to goBack, which casts the bound
 * receiver to AmountCommentRaastP2PQrFragment and calls navigateBack. The reference's name and
 * signature strings are built when the class is constructed by decodeName. decodeName runs
 * decodeString, which converts a character table through reflectively loaded helpers, then slices,
 * optionally masks, rotates, reverses and shifts the result. The companion's counters are shared
 * by all instances and are rewritten as invoke, goBack and decodeString run.
 */
package app.com.brd.ui.payment.qrcodepay.receive.amountcomment

import android.graphics.Color
import android.graphics.PointF
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.veldarex.shared.extensions.navigateBack
import java.lang.reflect.Method
import kotlin.jvm.internal.AdaptedFunctionReference
import app.reflect.IntHolder2
import reflect.MethodLookup

// Bound reference to the fragment's navigateBack extension, invoked on back press.
internal class AmountCommentRaastP2PQrFragmentOnBackPressed1(receiver: Any?) :
  AdaptedFunctionReference(
    0,
    receiver,
    Class.forName(
      "com.veldarex.shared.extensions.ExtFragmentKt",
      false,
      AmountCommentRaastP2PQrFragmentOnBackPressed1::class.java.classLoader
    ),
    decodeName(intArrayOf(), byteArrayOf(1, 0, 0, 1, 1, 1, 1, 0, 0, 1, 1, 1), false),
    decodeName(intArrayOf(), byteArrayOf(), true),
    9
  ),
  () -> Any? {

  public override operator fun invoke(): Any? {
    // With frameBase at its initial 1, next is 84 and parity is 0, so invoke calls goBack once and
    // returns Unit without throwing.
    val next: Int = frameBase + 83
    frameIndex = next % 128
    val parity: Int = next % 2
    goBack()
    if (parity != 0) {
      throw NullPointerException()
    }
    return Unit
  }

  /**
   * Reads the bound receiver, so the reference must be built with an
   * AmountCommentRaastP2PQrFragment; any other receiver makes the cast below throw
   * ClassCastException.
   */
  fun goBack(): Unit {
    run {
      val next: Int = frameBase + 29
      frameIndex = next % 128
      val fragment = receiver as AmountCommentRaastP2PQrFragment
      // With frameBase at 1, next is 30, an even value, so only the final navigateBack call runs.
      if (next % 2 != 0) {
        fragment.navigateBack()
        throw NullPointerException()
      }
      fragment.navigateBack()
    }
  }

  internal companion object {
    /**
     * decodeString sets altCounterA from altCounterB in the character loop and rotation step, and
     * sets altCounterB from altCounterA in the reversal step, so one decode shifts the branches
     * the next decode takes.
     */
    private var altCounterA: Int = 0

    private var altCounterB: Int = 1

    /**
     * invoke and goBack write frameIndex as next % 128, which keeps it in 0..127; frameBase is
     * only read.
     */
    private var frameIndex: Int = 0

    private var frameBase: Int = 1

    /**
     * Source table that decodeString slices from; when it is non-null, each char is first replaced
     * through a reflected one-argument method before slicing.
     */
    private var encodedChars: CharArray? = charArrayOf()

    /**
     * Byte steps that buildKeyString adds, one per output byte after the first, read from its
     * computed start index.
     */
    private val encodedData: ByteArray = byteArrayOf()

    /**
     * decodeString returns its result through a one-slot array; intern() returns the shared JVM
     * instance for equal strings, so repeated decodes of the same text yield one object.
     */
    private fun decodeName(intArr: IntArray, bytes: ByteArray?, flag: Boolean): String {
      val out = arrayOfNulls<Any>(1)
      decodeString(intArr, bytes, flag, out)
      return (out[0] as String).intern()
    }

    // Decodes a string from the encoded character table via reflectively resolved helpers.
    private fun decodeString(
      intArr: IntArray,
      bytes: ByteArray?,
      flag: Boolean,
      out: Array<Any?>
    ): Unit {
      run {
        val holder: IntHolder2 = IntHolder2()
        // intArr must hold at least four entries: start offset into the table, slice length,
        // per-char code shift and rotation amount.
        val offset: Int = intArr[0]
        val count: Int = intArr[1]
        val delta: Int = intArr[2]
        val rotation: Int = intArr[3]
        var origin: CharArray? = encodedChars
        if (origin != null) {
          val srcChars: CharArray = CharArray(origin.size)
          var i: Int = 0
          while (i < origin.size) {
            // With the initial altCounterB of 1, next is 4, so the even path below runs and
            // advances i.
            val next: Int = altCounterB + 3
            altCounterA = next % 128
            if (next % 2 != 0) {
              val c: Char = origin[i]
              val decoded: Char = try {
                // findCached is consulted first; only when it yields null is loadMethod called,
                // with the parameter types the reflected call expects.
                var method: Any? = MethodLookup.findCached(848394456)
                if (method == null) {
                  val cpuTime: Long = android.os.Process.getElapsedCpuTime()
                  val keyStart: Byte = 0
                  val keySeed: Byte = (keyStart + 2).toByte()
                  method = MethodLookup.loadMethod(
                    79 - (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1),
                    6 - ExpandableListView.getPackedPositionType(0L),
                    (10756 - TextUtils.getTrimmedLength("")).toChar(),
                    -1929568954,
                    false,
                    buildKeyString(keyStart, keySeed, (keySeed - 2).toByte()),
                    arrayOf<Class<*>>(Int::class.java)
                  )
                }
                (method as Method).invoke(null, c.code) as Char
              } catch (e: Throwable) {
                // Method.invoke wraps an exception thrown by its target in
                // InvocationTargetException; rethrowing the cause passes the real error to the
                // caller, and the caught throwable is rethrown when it has no cause.
                throw e.cause ?: e
              }
              srcChars[i] = decoded
              continue
            }
            val c: Char = origin[i]
            val decoded: Char = try {
              var method: Any? = MethodLookup.findCached(848394456)
              if (method == null) {
                val pointLength: Float = PointF.length(0.0f, 0.0f)
                val keyStart: Byte = 0
                val keySeed: Byte = (keyStart + 2).toByte()
                method = MethodLookup.loadMethod(
                  78 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1),
                  (ViewConfiguration.getWindowTouchSlop() shr 8) + 6,
                  (Color.argb(0, 0, 0, 0) + 10756).toChar(),
                  -1929568954,
                  false,
                  buildKeyString(keyStart, keySeed, (keySeed - 2).toByte()),
                  arrayOf<Class<*>>(Int::class.java)
                )
              }
              (method as Method).invoke(null, c.code) as Char
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
            srcChars[i] = decoded
            i++
          }
          // origin now points at the converted copy, so the slice below reads converted chars and
          // encodedChars itself stays unchanged.
          origin = srcChars
        }
        var chars: CharArray = CharArray(count)
        // Copies count chars starting at offset; if offset + count is past the table size,
        // arraycopy throws IndexOutOfBoundsException.
        System.arraycopy(origin, offset, chars, 0, count)
        // bytes works as a per-position mask: a 1 sends the char through one two-argument helper
        // and any other value sends it through another. Each helper also receives the previous
        // output char, starting from char 0, so every output depends on the one before it.
        if (bytes != null) {
          val hook2: CharArray = CharArray(count)
          holder.index = 0
          var hook4: Char = Char(0)
          while (holder.index < count) {
            if (bytes[holder.index].toInt() == 1) {
              val index: Int = holder.index
              val c: Char = chars[holder.index]
              val decoded: Char = try {
                var method: Any? = MethodLookup.findCached(-712647920)
                if (method == null) {
                  val keyStart: Byte = 0
                  val keySeed: Byte = keyStart
                  method = MethodLookup.loadMethod(
                    484 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                    54 - AndroidCharacter.getMirror('0').code,
                    (Color.red(0) + 33512).toChar(),
                    1810480782,
                    false,
                    buildKeyString(keyStart, keySeed, keySeed),
                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                  )
                }
                (method as Method).invoke(null, c.code, hook4.code) as Char
              } catch (e: Throwable) {
                throw e.cause ?: e
              }
              hook2[index] = decoded
            } else {
              val index: Int = holder.index
              val c: Char = chars[holder.index]
              val decoded: Char = try {
                var method: Any? = MethodLookup.findCached(2099920266)
                if (method == null) {
                  val realtime: Long = SystemClock.elapsedRealtime()
                  method = MethodLookup.loadMethod(
                    (if (realtime < 0L) -1 else if (realtime == 0L) 0 else 1) + 71,
                    6 - TextUtils.indexOf("", "", 0),
                    (KeyEvent.keyCodeFromString("") + 18001).toChar(),
                    -1018800108,
                    false,
                    "",
                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                  )
                }
                (method as Method).invoke(null, c.code, hook4.code) as Char
              } catch (e: Throwable) {
                throw e.cause ?: e
              }
              hook2[index] = decoded
            }
            // Carries this position's result into the next position's second argument.
            hook4 = hook2[holder.index]
            // Nothing else in this loop changes holder.index, so moving to the next position and
            // ending the loop both depend on this call receiving holder.
            try {
              var method: Any? = MethodLookup.findCached(541561906)
              if (method == null) {
                val quartDegrees: Double = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val uptime: Long = SystemClock.uptimeMillis()
                val keyStart: Byte = 0
                val keySeed: Byte = (keyStart + 1).toByte()
                method = MethodLookup.loadMethod(
                  460 - (if (quartDegrees > 0.0) 1 else if (quartDegrees == 0.0) 0 else -1),
                  (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) + 5,
                  (MotionEvent.axisFromString("") + 54380).toChar(),
                  -1641287252,
                  false,
                  buildKeyString(keyStart, keySeed, (keySeed - 1).toByte()),
                  arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
              }
              (method as Method).invoke(null, holder, holder)
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
          }
          chars = hook2
        }
        // Rotates left by rotation places. In the even branch, "abcde" with rotation 2 becomes
        // "cdeab": the first two chars move to the end and the rest move to the front. rotation
        // must not exceed count.
        if (rotation > 0) {
          val next: Int = altCounterB + 17
          altCounterA = next % 128
          if (next % 2 != 0) {
            val hook3: CharArray = CharArray(count)
            System.arraycopy(chars, 0, hook3, 0, count)
            System.arraycopy(hook3, 1, chars, count ushr rotation, rotation)
            System.arraycopy(hook3, rotation, chars, 1, count - rotation)
          } else {
            val hook3: CharArray = CharArray(count)
            System.arraycopy(chars, 0, hook3, 0, count)
            System.arraycopy(hook3, 0, chars, count - rotation, rotation)
            System.arraycopy(hook3, rotation, chars, 0, count - rotation)
          }
        }
        // Reverses the chars when flag is true, for example "abc" becomes "cba"; both branches
        // build the same empty buffer.
        if (flag) {
          val next: Int = altCounterA + 1
          altCounterB = next % 128
          val hook3: CharArray
          var i: Int
          if (next % 2 == 0) {
            hook3 = CharArray(count)
            i = 0
          } else {
            i = 0
            hook3 = CharArray(count)
          }
          while (true) {
            holder.index = i
            if (holder.index >= count) {
              break
            }
            hook3[holder.index] = chars[count - holder.index - 1]
            i = holder.index + 1
          }
          chars = hook3
        }
        // Subtracts the shift from every char code, so a shift of 3 turns 'd' (100) into 'a' (97);
        // a zero or negative shift leaves the chars unchanged.
        if (delta > 0) {
          var i: Int = 0
          while (true) {
            holder.index = i
            if (holder.index >= count) {
              break
            }
            chars[holder.index] = (chars[holder.index].code - intArr[2]).toChar()
            i = holder.index + 1
          }
        }
        // Stores the result in the slot that decodeName reads and interns.
        out[0] = String(chars)
      }
    }

    /**
     * Builds a Latin-1 string of lengthSeed*4+1 bytes. The first byte is 102 + 2*valueSeed, and
     * each later byte adds the next encodedData entry, read from index 4 + 3*indexSeed onward.
     * With lengthSeed 0 the size is 1, so one byte is written and encodedData is never read.
     */
    private fun buildKeyString(indexSeed: Byte, valueSeed: Byte, lengthSeed: Byte): String {
      var value: Int = 102 + (valueSeed * 2)
      var index: Int = 4 + (indexSeed * 3)
      val size: Int = lengthSeed * 4 + 1
      val byteArray: ByteArray = ByteArray(size)
      if (encodedData == null) {
        val start: Int = index
        index++
        value = start + size
      }
      var pos: Int = 0
      while (true) {
        val nextPos: Int = pos + 1
        // toByte keeps only the low 8 bits of value, and ISO-8859-1 maps each byte to the char
        // with the same unsigned code.
        byteArray[pos] = value.toByte()
        if (nextPos != size) {
          // Reads size - 1 entries starting at the start index, so encodedData must be at least
          // index + size - 1 long, or this read throws.
          val step: Byte = encodedData[index]
          index++
          pos = nextPos
          value += step
        } else {
          return String(byteArray, Charsets.ISO_8859_1)
        }
      }
    }
  }
}
