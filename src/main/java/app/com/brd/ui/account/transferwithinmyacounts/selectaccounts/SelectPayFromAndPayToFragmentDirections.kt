/*
 * Builds the navigation actions for the screen that picks the pay-from and pay-to accounts. There
 * is one local action to the payment review screen, plus several global actions that forward to
 * MainActivityNavigationDirections. The local action carries a TransferWithinAccountModel and
 * packs it into a fresh Bundle each time its arguments are read. Its Bundle key, error text and
 * toString pieces are produced at run time by decryptString, which maps encoded values through a
 * character table and a key obtained from methods found via MethodLookup. buildName supplies the
 * method names passed to MethodLookup.resolve.
 */
package app.com.brd.ui.account.transferwithinmyacounts.selectaccounts

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import androidx.navigation.NavDirections
import app.com.brd.MainActivityNavigationDirections
import app.com.brd.R
import app.com.brd.ui.account.transferwithinmyacounts.TransferWithinAccountModel
import app.com.brd.ui.components.pin.PINModel
import app.reflect.IntPair
import reflect.MethodLookup
import com.veldarex.shared.components.datepicker.DateOption
import java.io.Serializable
import java.lang.reflect.Method

/**
 * The private constructor means no instance is made; callers reach every action through the
 * companion object.
 */
class SelectPayFromAndPayToFragmentDirections private constructor() {
  /**
   * Kept private so callers only see it as NavDirections; as a data class, two actions with equal
   * models compare equal.
   */
  private data class ActionSelectPayFromAndPayToFragmentToReviewTWAPaymentFragment(
    val transferWithinAccountModel: TransferWithinAccountModel,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_selectPayFromAndPayToFragment_to_reviewTWAPaymentFragment

    /**
     * This is a getter, so a new Bundle is built on every read rather than cached.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check is on the declared class, not the instance, so every model takes the same
        // branch; Parcelable wins when the class implements both.
        if (Parcelable::class.java.isAssignableFrom(TransferWithinAccountModel::class.java)) {
          // The key comes from decryptString and is interned, so repeated reads share one String
          // instance.
          result.putParcelable(decryptString(byteArrayOf(), null,
              (KeyEvent.getMaxKeyCode() shr 16) + 127, null).intern(),
              transferWithinAccountModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TransferWithinAccountModel::class.java)) {
          result.putSerializable(decryptString(byteArrayOf(), null,
              127 - Color.argb(0, 0, 0, 0), null).intern(),
              transferWithinAccountModel as Serializable)
        } else {
          // Reached only when the model class is neither Parcelable nor Serializable; the message
          // is the class name followed by a decoded suffix.
          throw UnsupportedOperationException(TransferWithinAccountModel::class.java.name +
              decryptString(byteArrayOf(), null, View.combineMeasuredStates(0, 0) + 127,
                  null).intern())
        }
        return result
      }

    /**
     * A decoded prefix, then the model's own toString, then a decoded suffix built from a one-byte
     * input.
     */
    override fun toString(): String =
        decryptString(byteArrayOf(), null, TextUtils.getTrimmedLength("") + 127, null).intern() +
            transferWithinAccountModel +
            decryptString(byteArrayOf(-91), null, 127 - TextUtils.getOffsetAfter("", 0),
                null).intern()

    /**
     * Shared by decryptString and buildName: charTable is the lookup table, nameBytes feeds
     * buildName, keySeed goes to the key method, and the two flags choose which input array
     * decryptString reads.
     */
    private companion object {
      private val nameBytes: ByteArray? = byteArrayOf()
      private val charTable: CharArray? = charArrayOf()
      private val keySeed: Int = 2083946306
      private val useCharInput: Boolean = true
      private val useByteInput: Boolean = true

      // Decodes an encrypted string through the character table and a reflectively resolved key.
      private fun decryptString(
        encodedBytes: ByteArray?,
        encodedInts: IntArray?,
        offset: Int,
        encodedChars: CharArray?,
      ): String {
        // position holds both the loop index and the input length, because the resolved advance
        // method receives it as both of its arguments.
        val position = IntPair()
        var table = charTable
        // When a table exists, each char is passed through a resolved one-int method, and the
        // results replace the table for this call only; charTable itself is not changed.
        if (table != null) {
          val decoded = CharArray(table.size)
          for (i in table.indices) {
            val value = table[i]
            val decodedChar = try {
              // getCached is tried first; resolve runs only when it returns null.
              var method = MethodLookup.getCached(884647761)
              if (method == null) {
                val length = PointF.length(0.0f, 0.0f)
                method = MethodLookup.resolve(48 - Drawable.resolveOpacity(0, 0),
                    Color.blue(0) + 6,
                    (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1).toChar(),
                    -1965636913, false, "",
                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
              }
              (method as Method).invoke(null, value.code) as Char
            } catch (th: Throwable) {
              // Rethrows the cause, so a failure inside the reflected call surfaces as its own
              // exception rather than as the reflection wrapper.
              throw th.cause ?: th
            }
            decoded[i] = decodedChar
          }
          table = decoded
        }
        // The key is obtained the same way, by invoking a resolved method with keySeed; it is
        // subtracted from every output char.
        val key = try {
          var method = MethodLookup.getCached(-527748713)
          if (method == null) {
            val minVolume = AudioTrack.getMinVolume()
            val transform = 535 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
            val count = 3 - KeyEvent.keyCodeFromString("")
            val char = (MotionEvent.axisFromString("") + 1).toChar()
            val start = (-nameBytes!![1]).toByte()
            val length = (start - 1).toByte()
            method = MethodLookup.resolve(transform, count, char, 1592218633, false,
                buildName(start.toInt(), length.toShort(), length.toInt()),
                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
          }
          (method as Method).invoke(null, keySeed) as Int
        } catch (th: Throwable) {
          throw th.cause ?: th
        }
        // Input precedence is bytes, then chars, then ints; the first enabled flag decides, and
        // that branch's array must be non-null.
        if (useByteInput) {
          val input = encodedBytes!!
          position.length = input.size
          val chars = CharArray(position.length)
          position.index = 0
          while (position.index < position.length) {
            // The input is read back to front. With length 3, output 0 takes input[2], output 1
            // takes input[1] and output 2 takes input[0]. Each value plus offset indexes the
            // table, and the key is subtracted from that char's code.
            chars[position.index] =
                (table!![input[position.length - 1 - position.index] + offset].code - key).toChar()
            // This loop has no increment of its own, so it ends only because the invoked method
            // moves position.index forward.
            try {
              var method = MethodLookup.getCached(-986271398)
              if (method == null) {
                val transform = TextUtils.lastIndexOf("", '0', 0, 0) + 297
                val count = 5 - TextUtils.indexOf("", '0')
                val char = (-1 - TextUtils.indexOf("", '0', 0)).toChar()
                val start = (nameBytes!![1] + 1).toByte()
                method = MethodLookup.resolve(transform, count, char, 2069550276, false,
                    buildName(start.toInt(), start.toShort(), start.toInt()),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java))
              }
              // Advances the position.
              (method as Method).invoke(null, position, position)
            } catch (th: Throwable) {
              throw th.cause ?: th
            }
          }
          return String(chars)
        }
        if (useCharInput) {
          val input = encodedChars!!
          position.length = input.size
          val chars = CharArray(position.length)
          position.index = 0
          while (position.index < position.length) {
            // Uses the same reversed read as the byte branch, but the offset is subtracted from
            // the char's code instead of added.
            chars[position.index] =
                (table!![input[position.length - 1 - position.index].code - offset].code - key).toChar()
            try {
              var method = MethodLookup.getCached(-986271398)
              if (method == null) {
                val transform = 296 - TextUtils.indexOf("", "", 0, 0)
                val threadTime = SystemClock.currentThreadTimeMillis()
                val count = 7 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)
                val char = TextUtils.getTrimmedLength("").toChar()
                val start = (nameBytes!![1] + 1).toByte()
                method = MethodLookup.resolve(transform, count, char, 2069550276, false,
                    buildName(start.toInt(), start.toShort(), start.toInt()),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java))
              }
              (method as Method).invoke(null, position, position)
            } catch (th: Throwable) {
              throw th.cause ?: th
            }
          }
          return String(chars)
        }
        val input = encodedInts!!
        position.length = input.size
        val chars = CharArray(position.length)
        position.index = 0
        while (position.index < position.length) {
          // The int branch subtracts offset like the char branch, but advances position.index
          // itself.
          chars[position.index] =
              (table!![input[position.length - 1 - position.index] - offset].code - key).toChar()
          position.index++
        }
        return String(chars)
      }

      // Builds a method name from the name bytes; each byte becomes one char (ISO-8859-1).
      private fun buildName(start: Int, length: Short, offset: Int): String {
        // The output size is 1 - length * 2, so length must be zero or negative; for example, a
        // length of -2 gives five bytes.
        val source = nameBytes
        // index is incremented before each read, so reading starts just after 3 - offset * 2; the
        // first stored byte is 116 - start * 4.
        var index = 3 - offset * 2
        var value = 116 - start * 4
        val size = 1 - length * 2
        val bytes = ByteArray(size)
        var count: Int
        if (source == null) {
          value = index + -size
          count = 0
        } else {
          count = 0
        }
        // Each pass stores the running value and then subtracts the next source byte; the method
        // returns once size bytes are written.
        while (true) {
          index++
          val next = count + 1
          bytes[count] = value.toByte()
          if (next == size) {
            return String(bytes, Charsets.ISO_8859_1)
          }
          value += -source!![index]
          count = next
        }
      }
    }
  }

  /**
   * Public entry points; the global actions forward their arguments unchanged to
   * MainActivityNavigationDirections.
   */
  public companion object {
    /**
     * Wraps the model in the private action type.
     */
    public fun actionSelectPayFromAndPayToFragmentToReviewTWAPaymentFragment(model:
        TransferWithinAccountModel): NavDirections =
        ActionSelectPayFromAndPayToFragmentToReviewTWAPaymentFragment(model)

    /**
     * All five arguments are passed on explicitly, so the defaults declared here are the ones that
     * apply.
     */
    public fun actionGlobalAmountCommentFragment(
      comment: String,
      subtitle: String? = null,
      enabled: Boolean = false,
      hint: String? = null,
      showKeyboard: Boolean = false,
    ): NavDirections = MainActivityNavigationDirections.actionGlobalAmountCommentFragment(comment,
        subtitle, enabled, hint, showKeyboard)

    public fun actionGlobalDatePickerFragment(option: DateOption): NavDirections =
        MainActivityNavigationDirections.actionGlobalDatePickerFragment(option)

    public fun actionGlobalPinFragment(pin: PINModel): NavDirections =
        MainActivityNavigationDirections.actionGlobalPinFragment(pin)

    /**
     * option may be null and is passed through as is.
     */
    public fun actionGlobalSingleDatePickerFragment(option: DateOption? = null): NavDirections =
        MainActivityNavigationDirections.actionGlobalSingleDatePickerFragment(option)

    public fun actionGlobalBancaTNCFragment(): NavDirections =
        MainActivityNavigationDirections.actionGlobalBancaTNCFragment()
  }
}
