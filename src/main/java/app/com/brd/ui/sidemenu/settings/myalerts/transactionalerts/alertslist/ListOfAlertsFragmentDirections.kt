/*
 * Builds the navigation actions that leave the alerts-list screen. The public factories wrap their
 * arguments in private data-class implementations of NavDirections, except the date-picker action,
 * which is handed to ManagementProfileNavigationDirections. Each implementation reports a fixed
 * action id and fills a new Bundle whenever arguments is read. The details object is stored as
 * Parcelable or Serializable depending on which interface its declared class implements. Bundle
 * keys, error text and toString text come from private decode routines that combine local constant
 * tables with methods fetched through MethodLookup and invoked by reflection, with unwrapping
 * rethrowing the underlying failure.
 */
package app.com.brd.ui.sidemenu.settings.myalerts.transactionalerts.alertslist

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.navigation.NavDirections

import app.com.brd.ManagementProfileNavigationDirections
import app.com.brd.R
import app.com.brd.data.models.myalertsmodels.GetAlert
import app.com.brd.data.models.myalertsmodels.GetAlertInfo

import reflect.DecodeState
import reflect.MethodLookup
import app.reflect.PositionHolder

import com.veldarex.shared.components.datepicker.DateOption

import java.io.Serializable
import java.lang.reflect.Method

/**
 * The private constructor stops instantiation, so callers use only the companion factories.
 */
class ListOfAlertsFragmentDirections private constructor() {
  companion object {
    /**
     * Returns a new value object on each call; two results with equal alertID and details compare
     * equal and hash alike.
     */
    fun actionListOfAlertsFragmentToSelectAccountAndEmail(
      alertID: String,
      details: GetAlertInfo.DataTable?
    ): NavDirections = ActionListOfAlertsFragmentToSelectAccountAndEmail(alertID, details)

    /**
     * Unlike the select-account action, details is non-null here, so the Bundle cast below has no
     * null case.
     */
    fun actionListOfAlertsFragmentToAlertDetailFragment(details: GetAlert.DataTable):
        NavDirections = ActionListOfAlertsFragmentToAlertDetailFragment(details)

    /**
     * Adds no action of its own and only forwards the option to the shared graph's directions.
     */
    fun actionGlobalDatePickerFragment(p0: DateOption): NavDirections =
        ManagementProfileNavigationDirections.actionGlobalDatePickerFragment(p0)
  }

  /**
   * equals, hashCode and toString are written out below, so the data-class defaults are not the
   * ones in effect.
   */
  private data class ActionListOfAlertsFragmentToSelectAccountAndEmail(
    val alertID: String,
    val details: GetAlertInfo.DataTable?
  ) : NavDirections {
    /**
     * Fixed per class, so every instance navigates along the same edge whatever its arguments.
     */
    override val actionId: Int = R.id.action_listOfAlertsFragment_to_selectAccountAndEmail

    /**
     * A fresh Bundle is built on each read, so changes made to a returned Bundle do not carry over
     * to the next read.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString(decode(-118 - signOf(ViewConfiguration.getScrollFriction()),
            signOf(ExpandableListView.getPackedPositionForGroup(0)) - 775138476,
            (signOf(ViewConfiguration.getZoomControlsTimeout()) + 120).toShort(),
            (ViewConfiguration.getTouchSlop() shr 8).toByte(),
            1811150403 - ExpandableListView.getPackedPositionGroup(0L)), this.alertID)
        // The test is on the declared class, not the runtime value, so the branch is fixed for the
        // type; a null details is still stored, through the nullable cast.
        if (Parcelable::class.java.isAssignableFrom(GetAlertInfo.DataTable::class.java)) {
          result.putParcelable(decode(TextUtils.lastIndexOf("", '0') - 118,
              signOf(CdmaCellLocation.convertQuartSecToDecDegrees(0)) - 775138470,
              (-121 - KeyEvent.getDeadChar(0, 0)).toShort(),
              (-1 - ImageFormat.getBitsPerPixel(0)).toByte(),
              View.combineMeasuredStates(0, 0) + 1811150406), details as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(GetAlertInfo.DataTable::class.java)) {
          // Reached only when DataTable is not Parcelable.
          result.putSerializable(decode(TextUtils.getOffsetBefore("", 0) - 119,
              -775138470 - (android.os.Process.myTid() shr 22),
              (-121 - Color.argb(0, 0, 0, 0)).toShort(),
              TextUtils.indexOf("", "", 0, 0).toByte(),
              1811150406 - signOf(CdmaCellLocation.convertQuartSecToDecDegrees(0))),
              details as Serializable?)
        } else {
          // Thrown when the type is neither Parcelable nor Serializable; the message is the class
          // name followed by a decoded suffix.
          throw UnsupportedOperationException(GetAlertInfo.DataTable::class.java.name +
                  decode((ViewConfiguration.getMaximumFlingVelocity() shr 16) - 64,
                      View.combineMeasuredStates(0, 0) - 775138464,
                      (94 - (ViewConfiguration.getPressedStateDuration() shr 16)).toShort(),
                      View.resolveSizeAndState(0, 0, 0).toByte(),
                      1811150338 + signOf(ExpandableListView.getPackedPositionForGroup(0))))
        }
        return result
      }

    /**
     * Joins three decoded fragments around alertID and details; a null details is printed as the
     * text null by Kotlin string concatenation.
     */
    override fun toString(): String {
      return decode(-68 - View.resolveSizeAndState(0, 0, 0),
              -775138403 - (ViewConfiguration.getLongPressTimeout() shr 16),
              (43 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toShort(),
              TextUtils.getTrimmedLength("").toByte(),
          1811150370 - ImageFormat.getBitsPerPixel(0)) + alertID +
          decode(-116 - Color.argb(0, 0, 0, 0),
              -775138346 + (ViewConfiguration.getDoubleTapTimeout() shr 16),
              (View.MeasureSpec.getSize(0) - 12).toShort(),
              TextUtils.indexOf("", "", 0).toByte(),
          1811150350 + (ViewConfiguration.getKeyRepeatTimeout() shr 16)) + details +
          decode(TextUtils.lastIndexOf("", '0') - 124,
              signOf(TypedValue.complexToFraction(0, 0.0F, 0.0F)) - 775138337,
              (Gravity.getAbsoluteGravity(0, 0) - 38).toShort(),
              (ViewConfiguration.getDoubleTapTimeout() shr 16).toByte(),
          1811150347 - TextUtils.indexOf("", "", 0))
    }

    /**
     * Uses the usual 31-multiplier combination; a null details adds 0, so with details null the
     * hash equals alertID.hashCode().
     */
    override fun hashCode(): Int {
      var result = alertID.hashCode()
      result = 31 * result + (details?.hashCode() ?: 0)
      return result
    }

    /**
     * Compares both fields by value, matching the fields that hashCode combines.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is
              ActionListOfAlertsFragmentToSelectAccountAndEmail) return false
      if (alertID != other.alertID) return false
      if (details != other.details) return false

      return true
    }

    companion object {
      /**
       * The seeds below are XORed with MASK and truncated to Int before being used as offsets in
       * decode. KEY_SEED and POSITION_SEED are also passed unmasked to the reflected methods.
       */
      private const val MASK = 0x2b0eaabdaf2d6d33L
      private const val KEY_SEED = -1355977395
      private const val POSITION_SEED = -2128690785
      private const val APPEND_SEED = 992044845
      /**
       * encodedBytes is non-null, so decode takes its byte branches, and shortTable is read only
       * when encodedBytes is null.
       */
      private val nameBytes = byteArrayOf()
      private val shortTable: ShortArray? = null
      private val encodedBytes: ByteArray? = byteArrayOf()

      // Rebuilds an encoded string with the help of reflectively resolved methods.
      private fun decode(
        key: Int,
        pos: Int,
        len: Short,
        off: Byte,
        seed: Int
      ): String {
        // state carries position, current, previous and step across the reflective call and the
        // loop below.
        val state = DecodeState()
        val builder = StringBuilder()
        // Checks the method cache by id first and resolves a two-int method only on a miss. The
        // result for key is the run length, or -1 when the length has to be read from a table.
        var size = unwrapping {
          var method = MethodLookup.getCachedMethod(-1536757839)
          if (method == null) {
            method = MethodLookup.resolveMethod(View.resolveSize(0, 0) + 184,
                7 - signOf(SystemClock.elapsedRealtime()), (Color.rgb(0, 0, 0) + 16777216).toChar(),
                436898351, false, methodName(-1, 0, 0),
                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
          }
          (method as Method).invoke(null, key, KEY_SEED) as Int
        }
        // fromTable also moves the start position one step further at the line that sets
        // state.position.
        val fromTable = if (size == -1) 1 else 0
        if (fromTable != 0) {
          var bytes = encodedBytes
          if (bytes != null) {
            // Maps each byte through a reflected one-int method into a new array, leaving
            // encodedBytes itself unchanged.
            val mapped = ByteArray(bytes.size)
            for (i in bytes.indices) {
              val value = bytes[i]
              mapped[i] = unwrapping {
                var method = MethodLookup.getCachedMethod(1027704143)
                if (method == null) {
                  method = MethodLookup.resolveMethod(344 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                      7 - signOf(ViewConfiguration.getGlobalActionKeyTimeout()), Color.green(0).toChar(),
                      -2094145327, false, "", arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                }
                (method as Method).invoke(null, value.toInt()) as Byte
              }
            }
            bytes = mapped
          }
          // The length comes from a table entry. For bytes, the index is given by a reflected call
          // on pos and POSITION_SEED, and the masked entry plus the masked KEY_SEED is truncated
          // to a byte. Truncation wraps, so an entry sum of 130 becomes -126.
          size = if (bytes != null) {
            val index = unwrapping {
              var method = MethodLookup.getCachedMethod(-1536757839)
              if (method == null) {
                method = MethodLookup.resolveMethod(184 - View.MeasureSpec.getSize(0),
                    (ViewConfiguration.getJumpTapTimeout() shr 16) + 6,
                    (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(), 436898351, false,
                    methodName(-1, 0, 0),
                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
              }
              (method as Method).invoke(null, pos, POSITION_SEED) as Int
            }
            ((encodedBytes!![index].toLong() xor MASK).toInt().toByte() +
                (KEY_SEED.toLong() xor MASK).toInt()).toByte().toInt()
          } else {
            ((shortTable!![pos + (POSITION_SEED.toLong() xor MASK).toInt()].toLong() xor MASK).toInt().toShort() +
                (KEY_SEED.toLong() xor MASK).toInt()).toShort().toInt()
          }
        }
        // A size of zero or less skips everything and returns an empty string.
        if (size > 0) {
          // The run is read backward from this index, and position drops by one for each later
          // character.
          state.position = pos + size - 2 + (POSITION_SEED.toLong() xor MASK).toInt() + fromTable
          // The first character comes from a four-argument reflected call that receives state,
          // seed, APPEND_SEED and the builder, then appends state.current.
          val appended = unwrapping {
            var method = MethodLookup.getCachedMethod(1851659315)
            if (method == null) {
              method = MethodLookup.resolveMethod(142 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                  View.combineMeasuredStates(0, 0) + 6, (signOf(SystemClock.uptimeMillis()) + 28754).toChar(),
                  -802000467, false, methodName(-1, 0, 1),
                  arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!,
                      Int::class.javaPrimitiveType!!, Any::class.java))
            }
            (method as Method).invoke(null, state, seed, APPEND_SEED, builder)
          }
          (appended as StringBuilder).append(state.current)
          // Each later character is previous plus a decoded delta, so a wrong table entry shifts
          // every character after it.
          state.previous = state.current
          var bytes = encodedBytes
          if (bytes != null) {
            val mapped = ByteArray(bytes.size)
            for (i in bytes.indices) {
              mapped[i] = (bytes[i].toLong() xor MASK).toInt().toByte()
            }
            bytes = mapped
          }
          // The masked copy built just above is used only to choose the branch; the loop reads
          // encodedBytes and masks each entry again.
          val useBytes = bytes != null
          // Starts at 1 because the first character is already appended. For size 4 the loop runs
          // for steps 1, 2 and 3, giving four characters in all.
          state.step = 1
          while (state.step < size) {
            if (useBytes) {
              val b = (encodedBytes!![state.position--].toLong() xor MASK).toInt().toByte()
              // (b + len) is truncated to a byte before the XOR with off, so the delta stays in
              // -128..127. For example, b 120 and len 10 give -126.
              state.current = state.previous + ((b + len).toByte().toInt() xor off.toInt())
            } else {
              val s = (shortTable!![state.position--].toLong() xor MASK).toInt().toShort()
              state.current = state.previous + ((s + len).toShort().toInt() xor off.toInt())
            }
            builder.append(state.current)
            state.previous = state.current
            state.step++
          }
        }
        return builder.toString()
      }

      // Builds the name of a reflectively resolved method from [nameBytes].
      private fun methodName(start: Int, count: Int, seed: Int): String {
        // Output length is count*4+1, and the first byte is seed*2+108. Every call here passes
        // count 0, so the loop returns after one byte without reading nameBytes; seed 1 gives the
        // single value 110.
        val table = nameBytes
        var value = seed * 2 + 108
        val size = count * 4 + 1
        var index = start + 4
        val out = ByteArray(size)
        var pos = 0
        while (true) {
          out[pos++] = value.toByte()
          if (pos == size) {
            // ISO_8859_1 turns each byte into one char of the same unsigned value, so negative
            // bytes become 128..255.
            return String(out, Charsets.ISO_8859_1)
          }
          index++
          value += table[index]
        }
      }
    }
  }

  /**
   * Holds only a non-null details, so equality and hashing reduce to that field.
   */
  private data class ActionListOfAlertsFragmentToAlertDetailFragment(val details: GetAlert.DataTable) :
      NavDirections {
    override val actionId: Int = R.id.action_listOfAlertsFragment_to_alertDetailFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Each branch returns as soon as its put call is done, so only one branch stores details.
        if (Parcelable::class.java.isAssignableFrom(GetAlert.DataTable::class.java)) {
          result.putParcelable(decode(IntArray(0), byteArrayOf(0, 1, 1, 1, 0, 1, 1), false),
              details as Parcelable)
          return result
        } else if (Serializable::class.java.isAssignableFrom(GetAlert.DataTable::class.java)) {
          result.putSerializable(decode(IntArray(0), byteArrayOf(0, 1, 1, 1, 0, 1, 1), false),
              details as Serializable)
          return result
        } else {
          // Reached only when GetAlert.DataTable is neither Parcelable nor Serializable.
          throw UnsupportedOperationException(GetAlert.DataTable::class.java.name + decode(IntArray(0),
              byteArrayOf(), true))
        }
      }

    override fun toString(): String {
      return decode(IntArray(0), byteArrayOf(), false) + details + decode(IntArray(0),
          byteArrayOf(0), true)
    }

    /**
     * Equal to details.hashCode(), which stays consistent with equals because that compares only
     * details.
     */
    override fun hashCode(): Int = details.hashCode()

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is
              ActionListOfAlertsFragmentToAlertDetailFragment) return false
      if (details != other.details) return false

      return true
    }

    companion object {
      private val nameBytes = byteArrayOf()
      /**
       * Being non-null, encodedChars always goes through the reflective mapping at the start of
       * decode.
       */
      private val encodedChars: CharArray? = charArrayOf()

      // Rebuilds an encoded string from [encodedChars]; [dec] reverses the result.
      private fun decode(
        key: IntArray,
        e: ByteArray?,
        dec: Boolean
      ): String {
        // key holds start, length, shift and rotation at indices 0 to 3. The steps run in order:
        // map, slice, chain-decode when e is given, rotate, reverse when dec is set, subtract
        // shift.
        val holder = PositionHolder()
        val start = key[0]
        val length = key[1]
        val shift = key[2]
        val rotation = key[3]
        var chars = encodedChars
        if (chars != null) {
          val mapped = CharArray(chars.size)
          for (i in chars.indices) {
            val value = chars[i]
            mapped[i] = unwrapping {
              var method = MethodLookup.getCachedMethod(848394456)
              if (method == null) {
                method = MethodLookup.resolveMethod(78 - TextUtils.indexOf("", "", 0, 0),
                    5 - MotionEvent.axisFromString(""), (TextUtils.indexOf("", "") + 10756).toChar(),
                    -1929568954, false, methodName(-1, 2, 0),
                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
              }
              (method as Method).invoke(null, value.code) as Char
            }
          }
          chars = mapped
        }
        // Takes length chars from the mapped table, starting at start.
        var result = CharArray(length)
        System.arraycopy(chars, start, result, 0, length)
        // With e null the chained per-character step is skipped, and the slice goes straight to
        // rotation.
        if (e != null) {
          val decoded = CharArray(length)
          holder.index = 0
          var last = '\u0000'
          // The loop has no increment of its own; holder.index changes only through the reflective
          // call on holder at the end of each pass.
          while (holder.index < length) {
            val position = holder.index
            val current = result[holder.index]
            // A flag of 1 selects one reflected two-int method and any other value selects a
            // second. Both receive the current char and the previously decoded char.
            decoded[position] = if (e[holder.index].toInt() == 1) {
              unwrapping {
                var method = MethodLookup.getCachedMethod(-712647920)
                if (method == null) {
                  method = MethodLookup.resolveMethod(484 - TextUtils.indexOf("", "", 0),
                      TextUtils.indexOf("", "", 0, 0) + 6,
                      (AndroidCharacter.getMirror('0').code + 33464).toChar(), 1810480782, false,
                      methodName(-1, 0, 0),
                      arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
                }
                (method as Method).invoke(null, current.code, last.code) as Char
              }
            } else {
              unwrapping {
                var method = MethodLookup.getCachedMethod(2099920266)
                if (method == null) {
                  method = MethodLookup.resolveMethod(72 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                      signOf(ExpandableListView.getPackedPositionForGroup(0)) + 6,
                      (18002 - signOf(SystemClock.elapsedRealtime())).toChar(), -1018800108, false, "",
                      arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
                }
                (method as Method).invoke(null, current.code, last.code) as Char
              }
            }
            // Feeds the decoded char, not the raw one, into the next position, chaining each
            // output to the one before.
            last = decoded[holder.index]
            unwrapping {
              var method = MethodLookup.getCachedMethod(541561906)
              if (method == null) {
                method = MethodLookup.resolveMethod(460 - (ViewConfiguration.getTouchSlop() shr 8),
                    6 - (ViewConfiguration.getScrollBarSize() shr 8),
                    (54379 - (ViewConfiguration.getTapTimeout() shr 16)).toChar(), -1641287252, false,
                    methodName(-1, 1, 0), arrayOf<Class<*>>(Any::class.java, Any::class.java))
              }
              (method as Method).invoke(null, holder, holder)
            }
          }
          result = decoded
        }
        // Rotates left by rotation. With length 5 and rotation 2, abcde becomes cdeab.
        if (rotation > 0) {
          val copy = CharArray(length)
          System.arraycopy(result, 0, copy, 0, length)
          val split = length - rotation
          System.arraycopy(copy, 0, result, split, rotation)
          System.arraycopy(copy, rotation, result, 0, split)
        }
        // Reverses the whole result after rotation, so the order of these two steps affects the
        // output.
        if (dec) {
          val reversed = CharArray(length)
          holder.index = 0
          while (holder.index < length) {
            reversed[holder.index] = result[length - holder.index - 1]
            holder.index++
          }
          result = reversed
        }
        // Subtracts shift from each char code; a code of 100 with shift 3 becomes 97.
        if (shift > 0) {
          holder.index = 0
          while (holder.index < length) {
            result[holder.index] = (result[holder.index].code - shift).toChar()
            holder.index++
          }
        }
        return String(result)
      }

      // Builds the name of a reflectively resolved method from [nameBytes].
      private fun methodName(start: Int, seed: Int, count: Int): String {
        // The parameter order is start, seed, count, unlike the other methodName. Length is
        // count*2+1 and the first value is seed*2+102. Every call here passes count 0, so
        // methodName(-1, 2, 0) returns the single value 106 without reading nameBytes.
        val table = nameBytes
        var value = seed * 2 + 102
        val size = count * 2 + 1
        var index = start + 4
        val out = ByteArray(size)
        var pos = 0
        while (true) {
          index++
          out[pos++] = value.toByte()
          if (pos == size) {
            return String(out, Charsets.ISO_8859_1)
          }
          value += table[index]
        }
      }
    }
  }
}

/** Runs [block] and rethrows the cause of a failure, or the failure itself when it has none. */
private inline fun <T> unwrapping(block: () -> T): T =
    try {
      // Evaluated inline, so the block's return value goes straight to the caller.
      block()
    } catch (e: Throwable) {
      // Reflection wraps errors thrown by an invoked method in InvocationTargetException, so
      // rethrowing the cause surfaces the original exception.
      throw e.cause ?: e
    }

/**
 * Maps any Long to -1, 0 or 1, so large values such as clock readings become small offsets.
 */
private fun signOf(value: Long): Int = if (value < 0L) -1 else if (value == 0L) 0 else 1

/**
 * NaN fails both tests and yields -1, while -0.0F equals 0.0F and yields 0.
 */
private fun signOf(value: Float): Int = if (value > 0.0F) 1 else if (value == 0.0F) 0 else -1

/**
 * Follows the same rules as the Float version, so NaN gives -1 and -0.0 gives 0.
 */
private fun signOf(value: Double): Int = if (value > 0.0) 1 else if (value == 0.0) 0 else -1
