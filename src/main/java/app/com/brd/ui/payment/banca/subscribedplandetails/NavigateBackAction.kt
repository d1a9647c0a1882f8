/*
 * Wraps a call to navigateBack on a SubscribedPlanDetailFragment as a zero-argument function
 * reference. The owner class of the reference is loaded by name, and its name and signature
 * strings are built by decodeString while the reference is constructed. decodeString gets a
 * character count and a start position from helpers that MethodLookup finds or creates. It then
 * walks a data array downward and adds each transformed entry to the previous character. frameA,
 * frameB, readIndex and writeIndex are shared companion counters, rewritten modulo 128 as the code
 * runs.
 */
package app.com.brd.ui.payment.banca.subscribedplandetails

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.veldarex.shared.extensions.navigateBack
import java.lang.reflect.Method
import kotlin.jvm.internal.AdaptedFunctionReference
import reflect.DecodeState
import reflect.MethodLookup

/**
 * Passes arity 0 and flags 9 to AdaptedFunctionReference; functionName() and functionSignature()
 * run inside this constructor call, before any member of the instance is used.
 */
internal class NavigateBackAction(receiver: Any?) : AdaptedFunctionReference(
  0,
  receiver,
  Class.forName("com.veldarex.shared.extensions.ExtFragmentKt"),
  functionName(),
  functionSignature(),
  9
), () -> Any? {
  /**
   * Runs invoke_2 and returns Unit. frameA is only ever read, so it stays 0, next is 5 and the
   * even branch is not taken.
   */
  override fun invoke() {
    val step = frameA + 53
    frameB = step % 128
    invoke_2()
    val next = frameA + 5
    frameB = next % 128
    if (next % 2 == 0) {
      throw NullPointerException()
    }
  }

  /**
   * The receiver must be a SubscribedPlanDetailFragment; any other type fails the cast with
   * ClassCastException, and null fails it with NullPointerException.
   */
  fun invoke_2() {
    frameB = (frameA + 25) % 128
    (receiver as SubscribedPlanDetailFragment).navigateBack()
    frameB = (frameA + 73) % 128
  }

  companion object {
    /**
     * Only the low 32 bits of this mask survive the toInt() conversions below, and only the low 8
     * or 16 bits survive the later toByte() or toShort().
     */
    private const val XOR_KEY = 0x2b0eaabdaf2d6d33L
    private val encodedBytes = byteArrayOf()
    private val seed: Int = 106
    private val encodedShorts: ShortArray? = null
    private val keyA: Int = -985346719
    private val keyB: Int = -1355977418
    private val keyC: Int = -1237654220
    private var bytesData: ByteArray? = byteArrayOf()
    /**
     * frameA is never assigned, so every step derived from it starts from 0.
     */
    private var frameA: Int = 0
    private var frameB: Int = 1
    private var readIndex: Int = 0
    private var writeIndex: Int = 1

    // Decodes the name passed to the function reference.
    private fun functionName(): String {
      val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
      val scale = TypedValue.complexToFloat(0)
      val resultHolder = arrayOfNulls<Any?>(1)
      decodeString(
        6 - packedPosition.compareTo(0L),
        -1785307218 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
        (-7 - (ViewConfiguration.getLongPressTimeout() shr 16)).toShort(),
        (Color.red(0) + 62).toByte(),
        (if (scale > 0.0f) 1 else if (scale == 0.0f) 0 else -1) - 420972441,
        resultHolder
      )
      // Interning makes equal names share one String instance.
      return (resultHolder[0] as String).intern()
    }

    // Decodes the signature passed to the function reference.
    private fun functionSignature(): String {
      val fadeOffset = 65 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
      val elapsed = SystemClock.elapsedRealtime()
      val resultHolder = arrayOfNulls<Any?>(1)
      decodeString(
        fadeOffset,
        elapsed.compareTo(0L) - 1785307208,
        (KeyEvent.getDeadChar(0, 0) - 37).toShort(),
        (-56 - KeyEvent.keyCodeFromString("")).toByte(),
        View.MeasureSpec.getSize(0) - 420972441,
        resultHolder
      )
      return (resultHolder[0] as String).intern()
    }

    /**
     * Writes its result into resultHolder[0] instead of returning it. methodId and keyB go to a
     * two-int helper that yields the character count. A result of -1 means the count is read from
     * bytesData, or from encodedShorts when bytesData is null. dataOffset and keyA then fix the
     * start position, which is read downward.
     */
    private fun decodeString(
      methodId: Int,
      dataOffset: Int,
      seedShort: Short,
      seedByte: Byte,
      resultIndex: Int,
      resultHolder: Array<Any?>
    ) {
      val decodeState = DecodeState()
      val sb = StringBuilder()
      val lookupKey = keyB
      var counter = try {
        val method = MethodLookup.findCachedMethod(-1536757839) ?: run {
          val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
          MethodLookup.createMethod(
            (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 184,
            (KeyEvent.getMaxKeyCode() shr 16) + 6,
            TextUtils.indexOf("", "").toChar(),
            436898351,
            false,
            buildString(0, 0, 0),
            arrayOf<Class<*>>(Int::class.java, Int::class.java)
          )
        }
        (method as Method).invoke(null, methodId, lookupKey) as Int
      } catch (e: Throwable) {
        // Reflective failures are rethrown as their underlying cause
        throw e.cause ?: e
      }
      // encodeFlag records that the count came from the data arrays, and it also adds one to the
      // start position below.
      val encodeFlag = if (counter == -1) 1 else 0

      if (encodeFlag != 0) {
        val step = writeIndex + 9
        var frame = step % 128
        readIndex = frame
        if (step % 2 != 0) {
          throw NullPointerException()
        }
        var localBytes = bytesData
        if (localBytes != null) {
          frame += 99
          writeIndex = frame % 128
          val length = localBytes.size
          // Each byte goes through a one-int helper into a fresh array; bytesData itself is never
          // replaced.
          val decoded = ByteArray(length)
          for (i in 0 until length) {
            readIndex = (writeIndex + 93) % 128
            val b = localBytes[i]
            decoded[i] = try {
              val method = MethodLookup.findCachedMethod(1027704143)
                  ?: MethodLookup.createMethod(
                    View.MeasureSpec.getMode(0) + 344,
                    6 - TextUtils.indexOf("", ""),
                    (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                    -2094145327,
                    false,
                    "",
                    arrayOf<Class<*>>(Int::class.java)
                  )
              (method as Method).invoke(null, b.toInt()) as Byte
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
          }
          localBytes = decoded
        }
        if (localBytes != null) {
          val staticBytes = bytesData
          val offsetKey = keyA
          val index = try {
            val method = MethodLookup.findCachedMethod(-1536757839) ?: run {
              val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
              MethodLookup.createMethod(
                -16777032 - Color.rgb(0, 0, 0),
                Color.rgb(0, 0, 0) + 16777222,
                (timeout.compareTo(0L) - 1).toChar(),
                436898351,
                false,
                buildString(0, 0, 0),
                arrayOf<Class<*>>(Int::class.java, Int::class.java)
              )
            }
            (method as Method).invoke(null, dataOffset, offsetKey) as Int
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          // The count is wrapped back into a signed byte, so it lies between -128 and 127.
          counter = ((staticBytes!![index].toLong() xor XOR_KEY).toInt().toByte() +
              (keyB.toLong() xor XOR_KEY).toInt()).toByte().toInt()
        } else {
          // Without byte data, the count is taken from encodedShorts and wrapped to a short
          // instead.
          counter = ((encodedShorts!![dataOffset + (keyA.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY)
              .toInt().toShort() + (keyB.toLong() xor XOR_KEY).toInt()).toShort().toInt()
        }
      }

      // A count of zero or below skips all decoding, so resultHolder receives an empty string.
      if (counter > 0) {
        readIndex = (writeIndex + 15) % 128
        decodeState.position = dataOffset + counter - 2 + (keyA.toLong() xor XOR_KEY).toInt() + encodeFlag
        val frameKey = keyC
        // The helper receives decodeState and sb, and its result is cast back to StringBuilder.
        // decodeState.current then supplies the first character.
        val appended = try {
          val method = MethodLookup.findCachedMethod(1851659315) ?: run {
            val scale = TypedValue.complexToFloat(0)
            MethodLookup.createMethod(
              142 - (if (scale > 0.0f) 1 else if (scale == 0.0f) 0 else -1),
              6 - TextUtils.indexOf("", "", 0, 0),
              (28755 - Gravity.getAbsoluteGravity(0, 0)).toChar(),
              -802000467,
              false,
              buildString(0, 1, 0),
              arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java)
            )
          }
          (method as Method).invoke(null, decodeState, resultIndex, frameKey, sb)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
        (appended as StringBuilder).append(decodeState.current)
        decodeState.previous = decodeState.current
        // This masked copy only serves to learn whether byte data exists; the loop below re-masks
        // bytesData directly.
        var localBytes = bytesData
        if (localBytes != null) {
          val length = localBytes.size
          val decoded = ByteArray(length)
          var i = 0
          while (i < length) {
            val frame = readIndex
            writeIndex = (frame + 27) % 128
            decoded[i] = (localBytes[i].toLong() xor XOR_KEY).toInt().toByte()
            i++
            writeIndex = (frame + 85) % 128
          }
          localBytes = decoded
        }
        val hasBytes = localBytes != null
        decodeState.counter = 1
        // Adds characters until there are counter in total. Each one is the previous char code
        // plus ((entry + seedShort), truncated, XOR seedByte). For example, previous code 65,
        // masked entry 3, seedShort 2 and seedByte 0 give 65 + 5 = 70.
        while (decodeState.counter < counter) {
          val step = writeIndex + 73
          readIndex = step % 128
          if (step % 2 != 0) {
            throw NullPointerException()
          }
          if (hasBytes) {
            val b = (bytesData!![decodeState.position--].toLong() xor XOR_KEY).toInt().toByte()
            decodeState.current =
                (decodeState.previous.code + ((b + seedShort).toByte().toInt() xor seedByte.toInt())).toChar()
          } else {
            val s = (encodedShorts!![decodeState.position--].toLong() xor XOR_KEY).toInt().toShort()
            decodeState.current =
                (decodeState.previous.code + ((s + seedShort).toShort().toInt() xor seedByte.toInt())).toChar()
          }
          sb.append(decodeState.current)
          decodeState.previous = decodeState.current
          decodeState.counter++
        }
      }
      resultHolder[0] = sb.toString()
    }

    /**
     * Builds 2*seedA+1 chars. The first is 2*seedB+108, and each next one subtracts a byte of
     * encodedBytes, read from index 4*seedC+4. Every call here passes seedA 0, so the loop returns
     * after one char and encodedBytes is never read. buildString(0,0,0) yields code 108, and
     * buildString(0,1,0) yields code 110.
     */
    private fun buildString(seedA: Int, seedB: Int, seedC: Int): String {
      val source: ByteArray? = encodedBytes
      var value = seedB * 2 + 108
      var index = seedC * 4 + 4
      val length = seedA * 2 + 1
      val result = ByteArray(length)
      var position = 0
      if (source == null) {
        value = index - length
        index++
      }
      while (true) {
        result[position] = value.toByte()
        if (++position == length) {
          // Each byte becomes one char with a zero high byte
          return String(CharArray(length) { (result[it].toInt() and 0xFF).toChar() })
        }
        val b = source!![index]
        index++
        value += -b
      }
    }
  }
}
