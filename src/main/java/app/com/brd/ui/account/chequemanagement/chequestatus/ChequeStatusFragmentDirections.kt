/*
 * Supplies the navigation directions from the cheque status screen to its details screen, carrying
 * one nullable cheque leave. The public factory in the outer companion builds a private directions
 * object. That object's arguments getter stores the leave in a Bundle as Parcelable or
 * Serializable, whichever the class supports, under a key that decodeString produces at run time.
 * Nearly every member reads and advances the shared counters debugCounter and frameCounter,
 * keeping each in 0..127 with mod 128, and several branch on the parity of the sum, some of them
 * throwing. decodeString fetches helper methods through MethodLookup and invokes them by
 * reflection.
 */
package app.com.brd.ui.account.chequemanagement.chequestatus

import android.graphics.PointF
import android.os.Bundle
import android.os.Parcelable
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.navigation.NavDirections
import app.com.brd.R
import app.reflect.CharIntHolder
import reflect.MethodLookup
import app.com.brd.data.models.accountsmodels.ChequeLeaveStatus
import java.io.Serializable
import java.lang.reflect.Method

class ChequeStatusFragmentDirections private constructor() {
  /**
   * Wraps the single navigation argument; equals, hashCode, copy and component1 behave like a data
   * class keyed on chequeLeave alone.
   */
  private class ActionChequeStatusFragmentToChequeStatusDetailsFragment(
    private val chequeLeave: ChequeLeaveStatus.DsChqLeaves?
  ) : NavDirections {
    val dsChequeLeave: ChequeLeaveStatus.DsChqLeaves?
      get() {
        // Counter step example: if debugCounter is 30, next is 135 and frameCounter becomes 7;
        // because 135 is odd the throwing branch is skipped and the leave is returned.
        val next = debugCounter + 105
        frameCounter = next % 128
        val value = chequeLeave
        if (next % 2 == 0) {
          val trap = 37 / 0
        }
        return value
      }

    /**
     * The id is fixed in the backing field at construction; both branches return that field and
     * differ only in the even-sum throw.
     */
    override val actionId: Int = R.id.action_chequeStatusFragment_to_chequeStatusDetailsFragment
      get() {
        val next = debugCounter + 5
        var cursor = next % 128
        frameCounter = cursor
        val value: Int
        if (next % 2 == 0) {
          value = field
          val trap = 24 / 0
        } else {
          value = field
        }
        // debugCounter ends as (next % 128 + 39) % 128, so next 130 gives cursor 2 and then
        // debugCounter 41.
        cursor += 39
        debugCounter = cursor % 128
        return value
      }

    @Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is tested first, so a type implementing both interfaces is stored with
        // putParcelable.
        if (Parcelable::class.java.isAssignableFrom(ChequeLeaveStatus.DsChqLeaves::class.java)) {
          val next = frameCounter + 105
          debugCounter = next % 128
          val keyHolder = arrayOfNulls<Any>(1)
          decodeString(charArrayOf(), charArrayOf(), (ExpandableListView.getPackedPositionChild(0L) + 39655).toChar(), 1502516341 - (ViewConfiguration.getWindowTouchSlop() shr 8), charArrayOf(), keyHolder)
          // decodeString writes slot 0 of keyHolder as its last step, which is what lets the cast
          // to String read the key here.
          result.putParcelable((keyHolder[0] as String).intern(), chequeLeave as Parcelable?)
          val after = frameCounter + 75
          debugCounter = after % 128
          // The bundle is returned only when frameCounter plus 75 is even; odd sums throw
          // NullPointerException instead.
          if (after % 2 != 0) {
            throw NullPointerException()
          }
          return result
        }
        if (Serializable::class.java.isAssignableFrom(ChequeLeaveStatus.DsChqLeaves::class.java)) {
          val keyHolder = arrayOfNulls<Any>(1)
          decodeString(charArrayOf(), charArrayOf(), (39654 - TextUtils.getOffsetBefore("", 0)).toChar(), 1502516293 + AndroidCharacter.getMirror('0').code, charArrayOf(), keyHolder)
          result.putSerializable((keyHolder[0] as String).intern(), chequeLeave as Serializable?)
          val next = debugCounter + 109
          frameCounter = next % 128
          if (next % 2 == 0) {
            val trap = 27 / 0
          }
          return result
        }
        // Reached only when the leave class implements neither interface; the exception text is
        // the class name followed by a decoded suffix.
        val name = ChequeLeaveStatus.DsChqLeaves::class.java.name
        val messageHolder = arrayOfNulls<Any>(1)
        decodeString(charArrayOf(), charArrayOf(), (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(), View.MeasureSpec.getMode(0), charArrayOf(), messageHolder)
        throw UnsupportedOperationException(name + (messageHolder[0] as String).intern())
      }

    /**
     * Builds the text from a decoded prefix, the leave, and a decoded suffix; StringBuilder.append
     * writes "null" for a missing leave.
     */
    override fun toString(): String {
      val leave = chequeLeave
      val prefixHolder = arrayOfNulls<Any>(1)
      decodeString(charArrayOf(), charArrayOf(), (8910 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar(), TextUtils.indexOf("", "", 0, 0), charArrayOf(), prefixHolder)
      val builder = StringBuilder((prefixHolder[0] as String).intern()).append(leave)
      val suffixHolder = arrayOfNulls<Any>(1)
      decodeString(charArrayOf(), charArrayOf('\u433c'), ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 31000).toChar(), -415453678 - (ViewConfiguration.getMinimumFlingVelocity() shr 16), charArrayOf(), suffixHolder)
      val text = builder.append((suffixHolder[0] as String).intern()).toString()
      val next = debugCounter + 85
      frameCounter = next % 128
      if (next % 2 == 0) {
        throw NullPointerException()
      }
      return text
    }

    /**
     * Gives 0 for a null leave and otherwise the leave's own hash, so it agrees with equals, which
     * compares only chequeLeave.
     */
    override fun hashCode(): Int {
      val counter = frameCounter
      val next = counter + 77
      debugCounter = next % 128
      val leave = chequeLeave
      if (leave == null) {
        val after = counter + 87
        debugCounter = after % 128
        return 0
      }
      return leave.hashCode()
    }

    /**
     * Checks identity first, then type, then compares chequeLeave with ==, which also treats two
     * nulls as equal.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionChequeStatusFragmentToChequeStatusDetailsFragment) {
        debugCounter = (frameCounter + 41) % 128
        return false
      }
      if (chequeLeave != other.chequeLeave) {
        frameCounter = (debugCounter + 85) % 128
        return false
      }
      return true
    }

    /**
     * The parameter defaults to the current leave, so copy() with no argument yields an object
     * equal to this one.
     */
    fun copy(dsChequeLeave: ChequeLeaveStatus.DsChqLeaves? = chequeLeave): ActionChequeStatusFragmentToChequeStatusDetailsFragment {
      val copied = ActionChequeStatusFragmentToChequeStatusDetailsFragment(dsChequeLeave)
      debugCounter = (frameCounter + 93) % 128
      return copied
    }

    /**
     * Destructuring accessor returning the leave; it throws when frameCounter plus 99 is odd.
     */
    operator fun component1(): ChequeLeaveStatus.DsChqLeaves? {
      val next = frameCounter + 99
      debugCounter = next % 128
      val leave = chequeLeave
      if (next % 2 != 0) {
        val trap = 38 / 0
      }
      return leave
    }

    private companion object {
      /**
       * Source of the byte increments that decodeLookupName adds while building a name.
       */
      private val encodedData: ByteArray = byteArrayOf()

      /**
       * Masking 129 with 7 gives 1, so the fourth lookup passes slot 1 and a shift of 0 to
       * decodeLookupName.
       */
      private val lookupSeed: Int = 129

      // Counters driving the integrity branches in the members above.
      private var slotCursor: Int = 0

      private var indexCursor: Int = 1

      private var debugCounter: Int = 0

      private var frameCounter: Int = 1

      /**
       * These three seeds are XORed with the same constant and folded into every character
       * decodeString produces.
       */
      private var seedLong: Long = 8192741724567738431L

      private var seedInt: Int = -1873447299

      private var seedChar: Char = '\u767d'

      // Decodes an obfuscated string and stores it in methodNameHolder[0].
      fun decodeString(keyChars: CharArray, cipherBytes: CharArray, xorMask: Char, nameSeed: Int, keyBytes: CharArray, methodNameHolder: Array<Any?>) {
        // Both key arrays are copied before being changed, so the arrays the caller passed are
        // never modified.
        val charIndexHolder = CharIntHolder()
        val mutableKeyChars = CharArray(keyChars.size)
        val mutableKeyBytes = CharArray(keyBytes.size)
        System.arraycopy(keyChars, 0, mutableKeyChars, 0, keyChars.size)
        System.arraycopy(keyBytes, 0, mutableKeyBytes, 0, keyBytes.size)
        mutableKeyChars[0] = (mutableKeyChars[0].code xor xorMask.code).toChar()
        mutableKeyBytes[2] = mutableKeyBytes[2] + nameSeed
        val cipherData = CharArray(cipherBytes.size)
        charIndexHolder.index = 0
        indexCursor = (slotCursor + 57) % 128
        // Runs once per element of cipherBytes, so the output string has the same length as the
        // cipher input.
        while (charIndexHolder.index < cipherData.size) {
          // Each helper is taken from MethodLookup.cached by its id and resolved only on a miss;
          // Method.invoke wraps thrown errors in InvocationTargetException, so the catch rethrows
          // the cause to surface the real error.
          val keyIndex = try {
            var lookup = MethodLookup.cached(-616750766)
            if (lookup == null) {
              val zero: Byte = 0
              lookup = MethodLookup.resolve((ViewConfiguration.getTapTimeout() shr 16) + 362, 5 - TextUtils.indexOf("", '0', 0), (View.MeasureSpec.makeMeasureSpec(0, 0) + 48927).toChar(), 1699824844, false, decodeLookupName(14, zero, zero), arrayOf<Class<*>>(Any::class.java))
            }
            (lookup as Method).invoke(null, charIndexHolder) as Int
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          val nextIndex = try {
            var lookup = MethodLookup.cached(-2127209001)
            if (lookup == null) {
              val length = PointF.length(0.0f, 0.0f)
              val sign = if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1
              lookup = MethodLookup.resolve(AndroidCharacter.getMirror('0').code + 12, sign + 6, (TextUtils.getOffsetAfter("", 0) + 43249).toChar(), 1062811721, false, "", arrayOf<Class<*>>(Any::class.java))
            }
            (lookup as Method).invoke(null, charIndexHolder) as Int
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          // The key character is chosen by the position modulo 4, so that part of the key repeats
          // every four output characters.
          val keyProduct = mutableKeyChars[charIndexHolder.index % 4].code * 32718
          val keyByte = mutableKeyBytes[keyIndex]
          try {
            var lookup = MethodLookup.cached(1900689338)
            if (lookup == null) {
              val length = PointF.length(0.0f, 0.0f)
              val sign = if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1
              val zero: Byte = 0
              lookup = MethodLookup.resolve(sign + 374, 6 - View.getDefaultSize(0, 0), (58976 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar(), -819572188, false, decodeLookupName(0, zero, zero), arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
            }
            (lookup as Method).invoke(null, charIndexHolder, keyProduct, keyByte.code)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          val nextProduct = mutableKeyChars[nextIndex].code * 32718
          val nextByte = mutableKeyBytes[keyIndex]
          val mixedChar = try {
            var lookup = MethodLookup.cached(622277679)
            if (lookup == null) {
              val slot = (lookupSeed and 7).toByte()
              val shift = (slot - 1).toByte()
              lookup = MethodLookup.resolve(448 - (ViewConfiguration.getScrollBarSize() shr 8), Gravity.getAbsoluteGravity(0, 0) + 6, (ExpandableListView.getPackedPositionChild(0L) + 59492).toChar(), -1686416975, false, decodeLookupName(slot.toInt(), shift, shift), arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
            }
            (lookup as Method).invoke(null, nextProduct, nextByte.code) as Char
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          // The key arrays are updated in place at nextIndex, so each decoded character depends on
          // every earlier step.
          mutableKeyBytes[nextIndex] = mixedChar
          mutableKeyChars[nextIndex] = charIndexHolder.current
          // Each output character is the cipher character XOR the updated key character, further
          // XORed with terms derived from the three seeds.
          val mixed = (cipherBytes[charIndexHolder.index].code xor mutableKeyChars[nextIndex].code).toLong() xor
            (seedLong xor 0x44faa26c9055767dL) xor
            (seedInt.toLong() xor 0x44faa26c9055767dL).toInt().toLong() xor
            (seedChar.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong()
          // Converting through toInt and toChar keeps only the low 16 bits of the mixed value.
          cipherData[charIndexHolder.index] = mixed.toInt().toChar()
          charIndexHolder.index++
          slotCursor = (indexCursor + 97) % 128
        }
        methodNameHolder[0] = String(cipherData)
      }

      // Builds the name of a reflectively resolved method from encodedData.
      private fun decodeLookupName(methodSlot: Int, prefixLength: Byte, suffixLength: Byte): String {
        // The result has 1 - prefixLength * 3 bytes and starts at methodSlot * 4 + 66; each later
        // byte is the previous one plus the next encodedData byte. With prefixLength 0 the result
        // is one byte long and is returned before encodedData is read.
        var sourceIndex = 4 - suffixLength * 2
        val offset = prefixLength * 3
        val bytes = encodedData
        var value = methodSlot * 4 + 66
        val result = ByteArray(1 - offset)
        val lastIndex = 0 - offset
        var targetIndex = -1
        if (bytes == null) {
          value += sourceIndex++
          targetIndex = -1
        }
        while (true) {
          targetIndex++
          result[targetIndex] = value.toByte()
          // ISO_8859_1 maps each byte to exactly one character, so the name has as many characters
          // as result has bytes.
          if (targetIndex == lastIndex) return result.toString(Charsets.ISO_8859_1)
          val next = bytes[sourceIndex]
          sourceIndex++
          value = next + value
        }
      }
    }
  }

  companion object {
    /**
     * Returns the private class typed as NavDirections, so callers can reach only the interface
     * members.
     */
    fun actionChequeStatusFragmentToChequeStatusDetailsFragment(dsChequeLeave: ChequeLeaveStatus.DsChqLeaves?): NavDirections {
      return ActionChequeStatusFragmentToChequeStatusDetailsFragment(dsChequeLeave)
    }
  }
}
