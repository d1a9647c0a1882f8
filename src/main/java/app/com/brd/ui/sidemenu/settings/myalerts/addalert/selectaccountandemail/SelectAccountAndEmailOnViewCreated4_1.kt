/*
 * Builds a zero-argument function reference bound to a receiver; invoking it casts that receiver
 * to SelectAccountAndEmail and calls navigateBack on it. The constructor passes the owning class
 * and two name strings, both produced by the companion's decrypt routine. decrypt hands a one-slot
 * array to decryptString, which copies a slice of charTable and then optionally maps each char
 * through methods found via MethodLookup, rotates, reverses and shifts the slice before storing
 * the result. The companion counters and state fields are shared by every instance and updated as
 * these steps run.
 */
package app.com.brd.ui.sidemenu.settings.myalerts.addalert.selectaccountandemail

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.veldarex.shared.extensions.navigateBack
import java.lang.reflect.Method
import kotlin.jvm.internal.AdaptedFunctionReference
import app.reflect.IntHolder2
import reflect.MethodLookup

/**
 * The first constructor argument, 0, is the arity and matches the Function0 interface implemented
 * here.
 */
internal class SelectAccountAndEmailOnViewCreated4_1(boundReceiver: Any?) : kotlin.jvm.internal.AdaptedFunctionReference(
  0,
  boundReceiver,
  Class.forName("com.veldarex.shared.extensions.ExtFragmentKt"),
  decrypt(
    intArrayOf(),
    byteArrayOf(0, 0, 0, 1, 1, 1, 1, 0, 0, 1, 1, 1), true
  ),
  decrypt(intArrayOf(), byteArrayOf(), false), 9
),
  Function0<Any?>
{

  /**
   * Writes stateA from the shared stateB before and after the navigation call.
   */
  fun goBack() {
    val first = stateB + 99
    stateA = first % 128
    (this.receiver as SelectAccountAndEmail).navigateBack()
    val second = stateB + 49
    stateA = second % 128
    if (second % 2 != 0) {
      val failure = 66 / 0
    }
  }
  /**
   * stateB is only read in the shown code, so with its initial 1 this gives next 42 and parity 0.
   */
  override fun invoke() {
    val next = stateB + 41
    stateA = next % 128
    val parity = next % 2
    goBack()
    if (parity != 0) {
      throw NullPointerException()
    }
  }

  companion object {
    /**
     * Byte source that buildKeyString reads after its first output byte.
     */
    private val encryptedData = byteArrayOf()

    private val dataKey = 183

    private var counterA = 0

    private var counterB = 1

    private var stateA = 0

    private var stateB = 1

    /**
     * When not null, every char is passed through a looked-up method before the slice is copied
     * out.
     */
    private var charTable: CharArray? = charArrayOf()

    /**
     * Runs decryptString into a one-element array and returns the produced string interned.
     */
    private fun decrypt(
      params: IntArray,
      flags: ByteArray, reverse: Boolean
    ): String {
      val result = arrayOfNulls<Any>(1)
      decryptString(
        params, flags, reverse, result
      )
      return (result[0] as String).intern()
    }

    /**
     * params holds offset, length, shift and rotation in that order; the transforms run as
     * per-char mapping, rotation, reversal, then shift.
     */
    private fun decryptString(
      params: IntArray,
      flags: ByteArray?, reverse: Boolean, result: Array<Any?>
    ) {
      val index = IntHolder2()
      val offset = params[0]
      val length = params[1]
      val shift = params[2]
      val rotation = params[3]
      // Any failure is captured here and rethrown below, preferring its cause when one is set.
      val error = runCatching {
        var table = charTable
        if (table != null) {
          val decoded = CharArray(table.size)
          for (j in table.indices) {
            val char = table[j]
            val method =
              MethodLookup.findCachedMethod(848394456)
                ?: MethodLookup.createMethod(
                  78 - ExpandableListView.getPackedPositionGroup(0L),
                  5 - TextUtils.lastIndexOf("", '0'),
                  (Color.blue(0) + 10756).toChar(), -1929568954, false,
                  buildKeyString((0).toShort(), 0, (0 + 2).toShort()),
                  arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                )
            decoded[j] = (method as Method).invoke(
              null, char.code
            ) as Char
          }
          table = decoded
        }
        var chars = CharArray(length)
        // Takes length chars starting at offset, so offset + length must fit inside the table.
        System.arraycopy(
          table, offset, chars, 0, length
        )
        if (flags != null) {
          val step = counterA + 1
          counterB = step % 128
          val mixed: CharArray
          // On an even step, index starts at 1 and mixed[0] keeps its default char.
          if (step % 2 == 0) {
            mixed = CharArray(length)
            index.value = 1
          } else {
            mixed = CharArray(length)
            index.value = 0
          }
          // Each flagged or unflagged char is combined with the previous output char, so the
          // results chain from left to right.
          var previous = '\u0000'
          while (index.value < length) {
            if (flags[index.value].toInt() == 1) {
              val position = index.value
              val current = chars[index.value]
              val method =
                MethodLookup.findCachedMethod(-712647920)
                  ?: MethodLookup.createMethod(
                    TextUtils.indexOf("", '0', 0) + 485,
                    6 - TypedValue.complexToFloat(0).let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 },
                    (33512 - Color.green(0)).toChar(), 1810480782,
                    false,
                    buildKeyString(
                      (0).toShort(),
                      0,
                      (0).toShort()
                    ),
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType
                  )
              mixed[position] = (method as Method).invoke(
                null, current.code, previous.code
              ) as Char
            } else {
              val position = index.value
              val current = chars[index.value]
              val method =
                MethodLookup.findCachedMethod(2099920266)
                  ?: MethodLookup.createMethod(
                    72 - CdmaCellLocation.convertQuartSecToDecDegrees(0)
                      .let { if (it > 0.0) 1 else if (it == 0.0) 0 else -1 },
                    7 - ViewConfiguration.getGlobalActionKeyTimeout()
                      .let { if (it < 0L) -1 else if (it == 0L) 0 else 1 },
                    (Drawable.resolveOpacity(0, 0) + 18001).toChar(),
                    -1018800108,
                    false,
                    "",
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType
                  )
              mixed[position] = (method as Method).invoke(
                null, current.code, previous.code
              ) as Char
            }
            // The output just written becomes the input partner for the next position.
            previous = mixed[index.value]
            val advance =
              MethodLookup.findCachedMethod(541561906)
                ?: MethodLookup.createMethod(
                  (ViewConfiguration.getScrollBarSize() shr 8) + 460,
                  6 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                  (54379 - TypedValue.complexToFloat(0).let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 }).toChar(),
                  -1641287252,
                  false,
                  buildKeyString(
                    (0).toShort(),
                    0,
                    (0 + 1).toShort()
                  ),
                  Any::class.java, Any::class.java
                )
            (advance as Method).invoke(null, index, index)
          }
          chars = mixed
        }
        // Left-rotates by rotation places: with length 5 and rotation 2, abcde becomes cdeab.
        if (rotation > 0) {
          val step = counterB + 85
          counterA = step % 128
          val copy = CharArray(length)
          System.arraycopy(
            chars, 0, copy, 0, length
          )
          val size = length - rotation
          // The first rotation chars go to the end of the array.
          System.arraycopy(
            copy, 0, chars, size, rotation
          )
          // The remaining size chars move to the front.
          System.arraycopy(
            copy, rotation, chars, 0, size
          )
        }
        if (reverse) {
          val step = counterA + 11
          counterB = step % 128
          val reversed: CharArray
          if (step % 2 == 0) {
            reversed = CharArray(length)
            index.value = 1
          } else {
            reversed = CharArray(length)
            index.value = 0
          }
          while (index.value < length) {
            val turn = counterB + 29
            counterA = turn % 128
            val next: Int
            if (turn % 2 != 0) {
              reversed[index.value] = chars[(length ushr index.value) - 1]
              next = index.value - 1
            } else {
              // This branch reads from the mirrored position, so index 0 gets the last char.
              reversed[index.value] = chars[length - index.value - 1]
              next = index.value + 1
            }
            index.value = next
          }
          chars = reversed
        }
        // Subtracts shift from each char code; with shift 3, code 100 becomes 97.
        if (shift > 0) {
          val step = counterB + 65
          counterA = step % 128
          index.value = 0
          val nextStep = counterB + 103
          counterA = nextStep % 128
          while (index.value < length) {
            chars[index.value] =
              (chars[index.value].code - params[2]).toChar()
            index.value++
          }
        }
        result[0] = String(chars)
      }.exceptionOrNull()
      error?.apply {
        // Rethrows the underlying cause when present, otherwise the captured error itself.
        throw cause ?: this
      }
    }

    /**
     * Returns a string of key * 2 + 1 bytes decoded as ISO-8859-1: the first byte is length * 2 +
     * 102, and each later byte adds the next encryptedData byte to the running value.
     */
    private fun buildKeyString(
      start: Short, key: Int, length: Short
    ): String {
      var source = start * 4 + 4
      val bytes =
        encryptedData
      // With key 0, keySize is 0, so the loop returns after one byte without reading
      // encryptedData; length 2 gives 106.
      val keySize = key * 2
      var value = length * 2 + 102
      val dst = ByteArray(keySize + 1)
      var position: Int
      if (bytes == null) {
        var following = source
        following++
        position = 0
        value = source + value
        source = following
      } else {
        position = 0
      }
      while (true) {
        dst[position] = value.toByte()
        // The byte at index keySize is written before this check, so dst is full on return.
        if (position == keySize) {
          return String(
            dst,
            Charsets.ISO_8859_1
          )
        }
        position += 1
        // Reading starts at start * 4 + 4.
        val b = bytes[source]
        source += 1
        value = b + value
      }
    }
  }
}
