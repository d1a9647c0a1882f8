/*
 * Builds the JSON form of a custom update's media, an optional gif entry and an optional video
 * entry, each holding its media URL. For each entry present, toJSONObject asks decodeString to
 * rebuild a key string into a one-slot array and puts the URL under it. decodeString resolves
 * helper methods through MethodLookup and invokes them reflectively to get a length, a start
 * position and the first character, then builds the remaining characters from a table. The
 * companion object holds the shared tables, seeds and counter fields that every call reads and
 * writes. decodeLiteral supplies the name argument passed to the method lookups.
 */
package com.facebook.gamingservices.model

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.MethodLookup
import app.reflect.PositionHolder
import java.lang.reflect.Method
import kotlin.math.sign
import org.json.JSONException
import org.json.JSONObject

/**
 * Media (a GIF and/or a video) used in a custom update.
 */
@Suppress("unused")
data class CustomUpdateMedia(
  val gif: CustomUpdateMediaInfo? = null,
  val video: CustomUpdateMediaInfo? = null
) {
  /**
   * Each absent media field is skipped, so a media with neither gif nor video yields an empty
   * object. A JSONException from put propagates to the caller.
   */
  @Throws(JSONException::class)
  fun toJSONObject(): JSONObject {
    val jsonObject = JSONObject()
    gif?.let {
      val gifObj = JSONObject()
      // decodeString returns its result through this one-element array rather than a return value,
      // so out[0] is read back as a String right after the call.
      val out = arrayOfNulls<Any>(1)
      decodeString(
        -85 - ExpandableListView.getPackedPositionGroup(0L),
        1696975078 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
        (34 - Gravity.getAbsoluteGravity(0, 0)).toShort(),
        (Color.red(0) - 92).toByte(),
        1342563829 - KeyEvent.getDeadChar(0, 0),
        out
      )
      gifObj.put((out[0] as String).intern(), it.url)
      jsonObject.put("gif", gifObj)
      // Only the shared counter changes here; it is not read anywhere in toJSONObject and does not
      // affect the returned JSON.
      flowState = (flowStateAlt + 115) % 128
    }
    video?.let {
      val videoObj = JSONObject()
      val out = arrayOfNulls<Any>(1)
      // The arguments differ in form from the gif call because they are built from other platform
      // calls. The resulting key comes from whatever these values evaluate to at run time.
      decodeString(
        -86 - TextUtils.indexOf("", '0', 0, 0),
        (ViewConfiguration.getScrollDefaultDelay() shr 16) + 1696975078,
        ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 34).toShort(),
        ((ViewConfiguration.getScrollBarSize() shr 8) - 92).toByte(),
        1342563829 - ExpandableListView.getPackedPositionType(0L),
        out
      )
      videoObj.put((out[0] as String).intern(), it.url)
      jsonObject.put("video", videoObj)
      flowState = (flowStateAlt + 111) % 128
    }
    return jsonObject
  }

  companion object {

    private val encodedData: ByteArray = byteArrayOf()

    private val KEY_SEED = 140

    private var altCounterA: Int = 0
    private var altCounterB: Int = 1

    private var flowState: Int = 0
    private var flowStateAlt: Int = 1

    private var indexSeed: Int = 905402921
    private var lengthSeed: Int = -1355977365
    private var charSeed: Int = 14120883

    private var shortTable: ShortArray? = null
    private var literalBytes: ByteArray? = ByteArray(0)

    /**
     * Decodes an obfuscated string and stores it in target[0]. Errors thrown by the
     * reflectively invoked helpers are rethrown unwrapped.
     */
    @Suppress("NestedBlockDepth")
    private fun decodeString(
      offsetA: Int,
      index: Int,
      lengthKey: Short,
      delta: Byte,
      segment: Int,
      target: Array<Any?>
    ) {
      // position carries the write index, the loop counter and the previous and current characters
      // between this method and the reflectively invoked helper.
      val position = PositionHolder()
      val builder = StringBuilder()
      val lengthSeedValue = lengthSeed

      // The first helper turns offsetA and lengthSeed into a length. A result of -1 selects the
      // path where the length is read from a table instead.
      var length: Int = try {
        var method: Any? = MethodLookup.getCachedMethod(-1536757839)
        if (method == null) {
          method = MethodLookup.lookupMethod(
            SystemClock.elapsedRealtime().sign + 183,
            5 - ImageFormat.getBitsPerPixel(0),
            ExpandableListView.getPackedPositionForGroup(0).sign.toChar(),
            436898351,
            false,
            decodeLiteral(0, 0, 1),
            arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
          )
        }
        (method as Method).invoke(null, offsetA, lengthSeedValue) as Int
      } catch (e: Throwable) {
        // Method.invoke wraps a helper's exception in its cause, so rethrowing the cause hands
        // callers the helper's own exception. A lookup failure has no cause and is rethrown as is.
        throw e.cause ?: e
      }

      val isLiteral = length == -1
      if (isLiteral) {
        altCounterB = (altCounterA + 121) % 128
        // Each byte of literalBytes is passed through a reflected single-int helper into a new
        // array. Only the local bytes is replaced; literalBytes itself stays unchanged.
        var bytes = literalBytes
        if (bytes != null) {
          val size = bytes.size
          val mapped = ByteArray(size)
          for (i in 0 until size) {
            altCounterB = (altCounterA + 99) % 128
            val raw = bytes[i]
            val value: Byte = try {
              var method: Any? = MethodLookup.getCachedMethod(1027704143)
              if (method == null) {
                method = MethodLookup.lookupMethod(
                  (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 344,
                  6 - KeyEvent.getDeadChar(0, 0),
                  (1 - ViewConfiguration.getZoomControlsTimeout().sign).toChar(),
                  -2094145327,
                  false,
                  "",
                  arrayOf<Class<*>>(Integer.TYPE)
                )
              }
              (method as Method).invoke(null, raw.toInt()) as Byte
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
            mapped[i] = value
          }
          bytes = mapped
        }
        if (bytes != null) {
          altCounterB = (altCounterA + 99) % 128
          val source = literalBytes
          val indexSeedValue = indexSeed
          val sourceIndex: Int = try {
            var method: Any? = MethodLookup.getCachedMethod(-1536757839)
            if (method == null) {
              val complexValue = TypedValue.complexToFloat(0)
              val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
              method = MethodLookup.lookupMethod(
                TextUtils.indexOf("", '0', 0, 0) + 185,
                6 - (if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1),
                (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar(),
                436898351,
                false,
                decodeLiteral(0, 0, 1),
                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
              )
            }
            (method as Method).invoke(null, index, indexSeedValue) as Int
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          // The table byte and lengthSeed are each XORed with the same 64-bit constant and
          // truncated before adding. The sum is narrowed to a byte, so the length falls in
          // -128..127, and a non-positive result skips decoding.
          length = ((source!![sourceIndex].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte() +
            (lengthSeed.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()).toByte().toInt()
        } else {
          // This branch runs only when literalBytes is null. It reads shortTable at index shifted
          // by the transformed indexSeed, and the sum is narrowed to a short.
          length = ((shortTable!![index + (indexSeed.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()]
            .toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toShort() +
            (lengthSeed.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()).toShort().toInt()
        }
      }

      // For length zero or below no characters are produced, and target[0] receives an empty
      // string.
      if (length > 0) {
        // start is the last table slot of the run. The loop below walks the table backward from
        // it, and the literal path starts one slot higher.
        val start = index + length - 2 + (indexSeed.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()
        val extra: Int
        if (isLiteral) {
          altCounterA = (altCounterB + 97) % 128
          extra = 1
        } else {
          extra = 0
        }
        position.index = start + extra

        val charSeedValue = charSeed
        // The helper fills position and returns the builder it was given. Its current character is
        // appended as the first of the result, so the loop adds length - 1 more.
        val result: Any? = try {
          var method: Any? = MethodLookup.getCachedMethod(1851659315)
          if (method == null) {
            method = MethodLookup.lookupMethod(
              (ViewConfiguration.getScrollBarSize() shr 8) + 142,
              5 - TextUtils.indexOf("", '0', 0),
              (28756 - Process.getElapsedCpuTime().sign).toChar(),
              -802000467,
              false,
              decodeLiteral(0, 0, 0),
              arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Integer.TYPE, Any::class.java)
            )
          }
          (method as Method).invoke(null, position, segment, charSeedValue, builder)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
        (result as StringBuilder).append(position.current)
        position.previous = position.current

        // These decrypted bytes go only into a local. The loop reads literalBytes directly, so
        // hasLiterals depends only on whether literalBytes is null.
        var bytes = literalBytes
        if (bytes != null) {
          val size = bytes.size
          val decrypted = ByteArray(size)
          for (i in 0 until size) {
            decrypted[i] = (bytes[i].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte()
          }
          bytes = decrypted
        }

        val hasLiterals: Boolean
        if (bytes != null) {
          hasLiterals = true
        } else {
          altCounterB = (altCounterA + 63) % 128
          hasLiterals = false
        }

        // Each character equals the previous one plus the table value, after the value is shifted
        // by lengthKey, truncated and XORed with delta. This makes every character depend on all
        // earlier ones.
        position.counter = 1
        while (position.counter < length) {
          if (hasLiterals) {
            val value = (literalBytes!![position.index--].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte()
            position.current =
              position.previous + ((value + lengthKey).toByte().toInt() xor delta.toInt())
          } else {
            val value = (shortTable!![position.index--].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toShort()
            position.current =
              position.previous + ((value + lengthKey).toShort().toInt() xor delta.toInt())
          }
          builder.append(position.current)
          position.previous = position.current
          position.counter++
        }
      }

      target[0] = builder.toString()
    }

    /**
     * decodeLiteral builds a byte string of delta * 4 + 1 bytes, read as ISO-8859-1. The first
     * byte is 110 - segment * 2, and each later byte adds the next value from encodedData.
     */
    private fun decodeLiteral(lengthKey: Short, delta: Byte, segment: Int): String {
      val rawBytes = encodedData
      var currentIndex = 3 - lengthKey * 2
      var value = 110 - segment * 2
      val maxIndex = delta * 4
      val buffer = ByteArray(maxIndex + 1)
      var index: Int
      if (rawBytes == null) {
        value += maxIndex
        index = 0
      } else {
        index = 0
      }
      // With delta 0 the buffer holds one byte: for segment 1 that byte is 108, and for segment 0
      // it is 110. The method returns before reading encodedData, so its empty contents do not
      // matter in that case.
      while (true) {
        currentIndex++
        buffer[index] = value.toByte()
        val next = index + 1
        if (index == maxIndex) {
          return buffer.toString(Charsets.ISO_8859_1)
        }
        value += rawBytes[currentIndex]
        index = next
      }
    }
  }
}
