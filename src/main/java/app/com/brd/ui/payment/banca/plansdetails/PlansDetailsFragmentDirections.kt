/*
 * Supplies the navigation action that carries an account, a plan detail entry and a verified
 * policy plan from the plans-details screen to the beneficiary-details screen. Callers get a
 * NavDirections from the public companion factory, and the navigation component then reads
 * actionId and arguments from it. The arguments getter packs each value into a new Bundle as
 * Parcelable or Serializable, under keys produced at runtime. Every key, error message and
 * toString label comes from one of two private string decoders. Both decoders depend on helper
 * methods looked up by reflection through MethodLookup and on shared companion constants, and
 * decodeName builds the method names passed to some of those lookups.
 */
package app.com.brd.ui.payment.banca.plansdetails

import android.graphics.Color
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.navigation.NavDirections
import app.com.brd.R
import app.com.brd.data.models.bancamodels.PlanDetails
import app.com.brd.data.models.bancamodels.VerifyPolicyPlan
import app.reflect.CharIntHolder
import decoding.MethodLookup
import app.reflect.ParsedFields
import com.veldarex.shared.data.model.loginmodel.AccountInfo
import java.io.Serializable
import java.lang.reflect.Method

/**
 * The constructor is private, so code outside this class never creates an instance; the companion
 * factory at the bottom is the only entry point.
 */
class PlansDetailsFragmentDirections private constructor() {
  /**
   * As a data class, equals, hashCode and copy are derived from the three constructor values, so
   * two actions carrying equal values compare equal.
   */
  private data class ActionPlansDetailsFragmentToBeneficiaryDetailsFragment(
    val accountInfo: AccountInfo,
    val planDetails: PlanDetails.Dt,
    val policyPlan: VerifyPolicyPlan
  ) : NavDirections {
    /**
     * Resource id of the navigation action that the navigation graph maps to the
     * beneficiary-details destination.
     */
    override val actionId: Int = R.id.action_plansDetailsFragment_to_beneficiaryDetailsFragment

    /**
     * Recomputed on each read, so every access builds and returns a fresh Bundle rather than a
     * shared one.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The class-level checks run per type, not per value; if a type is neither Parcelable nor
        // Serializable, the getter throws instead of returning a Bundle with a missing entry.
        if (Parcelable::class.java.isAssignableFrom(AccountInfo::class.java)) {
          // The decoders return their text through a one-element array, so the caller allocates
          // the slot and reads index 0 afterwards.
          val key = arrayOfNulls<Any>(1)
          decodeStream(charArrayOf(), charArrayOf(),
              (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
              30060599 - (ViewConfiguration.getTapTimeout() shr 16), charArrayOf(), key)
          // intern returns the pooled copy of the decoded key, so repeated reads reuse one String
          // instance.
          result.putParcelable((key[0] as String).intern(), this.accountInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AccountInfo::class.java)) {
          val key = arrayOfNulls<Any>(1)
          decodeStream(charArrayOf(), charArrayOf(), (TextUtils.indexOf("", '0') + 1).toChar(),
              30060599 + Color.alpha(0), charArrayOf(), key)
          result.putSerializable((key[0] as String).intern(), this.accountInfo as Serializable)
        } else {
          val name = AccountInfo::class.java.name
          val message = arrayOfNulls<Any>(1)
          decodePairs((79 - android.os.Process.getGidForName("")).toByte(),
              61 - android.os.Process.getGidForName(""), charArrayOf(), message)
          // The exception message is the fully qualified class name followed by a decoded text,
          // which makes the failing argument type visible.
          throw UnsupportedOperationException(name + (message[0] as String).intern())
        }
        // The plan detail entry goes through the same Parcelable-then-Serializable choice, but its
        // key and message come from the pair decoder.
        if (Parcelable::class.java.isAssignableFrom(PlanDetails.Dt::class.java)) {
          val key = arrayOfNulls<Any>(1)
          decodePairs((91 - MotionEvent.axisFromString("")).toByte(), 11 - Color.alpha(0),
              charArrayOf(), key)
          result.putParcelable((key[0] as String).intern(), this.planDetails as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PlanDetails.Dt::class.java)) {
          val key = arrayOfNulls<Any>(1)
          decodePairs(((android.os.Process.myTid() shr 22) + 92).toByte(),
              11 - (android.os.Process.myTid() shr 22), charArrayOf(), key)
          result.putSerializable((key[0] as String).intern(), this.planDetails as Serializable)
        } else {
          val name = PlanDetails.Dt::class.java.name
          val scrollFriction = ViewConfiguration.getScrollFriction()
          val message = arrayOfNulls<Any>(1)
          decodePairs((TextUtils.indexOf("", "", 0, 0) + 80).toByte(),
              63 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
              charArrayOf(), message)
          throw UnsupportedOperationException(name + (message[0] as String).intern())
        }
        // The same choice is made for the policy plan, with keys from the stream decoder and the
        // error text from the pair decoder.
        if (Parcelable::class.java.isAssignableFrom(VerifyPolicyPlan::class.java)) {
          val key = arrayOfNulls<Any>(1)
          decodeStream(charArrayOf(), charArrayOf(), (-1 - TextUtils.indexOf("", '0', 0)).toChar(),
              android.os.Process.myTid() shr 22, charArrayOf(), key)
          result.putParcelable((key[0] as String).intern(), this.policyPlan as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(VerifyPolicyPlan::class.java)) {
          val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
          val key = arrayOfNulls<Any>(1)
          decodeStream(charArrayOf(), charArrayOf(),
              (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar(),
              KeyEvent.normalizeMetaState(0), charArrayOf(), key)
          result.putSerializable((key[0] as String).intern(), this.policyPlan as Serializable)
        } else {
          val name = VerifyPolicyPlan::class.java.name
          val message = arrayOfNulls<Any>(1)
          decodePairs((TextUtils.indexOf("", '0') + 81).toByte(),
              TextUtils.indexOf("", "", 0) + 62, charArrayOf(), message)
          throw UnsupportedOperationException(name + (message[0] as String).intern())
        }
        // The Bundle is returned only after all three values have been stored, because any
        // unsupported type throws before this point.
        return result
      }

    /**
     * Assembles the text in a fixed order: a decoded prefix, the account, a label, the plan
     * details, a label, the policy plan and a decoded suffix.
     */
    override fun toString(): String {
      val prefix = arrayOfNulls<Any>(1)
      decodeStream(charArrayOf(), charArrayOf(),
          (52433 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
          (ViewConfiguration.getMinimumFlingVelocity() shr 16) - 27903733, charArrayOf(), prefix)
      val builder = StringBuilder((prefix[0] as String).intern()).append(accountInfo)
      val planLabel = arrayOfNulls<Any>(1)
      decodePairs((59 - (KeyEvent.getMaxKeyCode() shr 16)).toByte(),
          ExpandableListView.getPackedPositionType(0L) + 14, charArrayOf(), planLabel)
      builder.append((planLabel[0] as String).intern()).append(planDetails)
      val complexToFloat = TypedValue.complexToFloat(0)
      val policyLabel = arrayOfNulls<Any>(1)
      decodeStream(charArrayOf(), charArrayOf(),
          ((if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 25319).toChar(),
          (ViewConfiguration.getDoubleTapTimeout() shr 16) - 454698235, charArrayOf(), policyLabel)
      builder.append((policyLabel[0] as String).intern()).append(policyPlan)
      val suffix = arrayOfNulls<Any>(1)
      // Unlike the other calls, this one passes a non-empty input, so the stream decoder produces
      // one output character for each input character.
      decodeStream(charArrayOf(), charArrayOf('\u854f'),
          (6230 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar(), Color.rgb(0, 0, 0) - 892905947,
          charArrayOf(), suffix)
      return builder.append((suffix[0] as String).intern()).toString()
    }

    companion object {
      /**
       * Running-sum source for decodeName; decodeStream also reads its third element when it
       * resolves one helper.
       */
      private val nameBytes: ByteArray? = byteArrayOf()
      private const val NAME_SEED = 35
      private const val LONG_KEY = 4970463725918451325L
      private const val INT_KEY = -1873447299
      private const val CHAR_KEY = '\u0c2b'
      private const val KEY_MASK = 0x44faa26c9055767dL
      /**
       * Substitution table for decodePairs; each character is passed through a reflected helper
       * before use, and the rebuilt copy is used instead.
       */
      private val pairTable: CharArray? = charArrayOf()
      /**
       * Passed through the same reflected helper as the table characters, and the result is used
       * as the row width for all index arithmetic.
       */
      private const val TABLE_WIDTH = '\u0cf3'

      // Decodes a string by mixing the input with a key stream produced through reflected helpers.
      private fun decodeStream(
        seed: CharArray,
        input: CharArray,
        mask: Char,
        offset: Int,
        state: CharArray,
        out: Array<Any?>
      ) {
        // The holder carries the loop index and a running value between the reflected helpers,
        // which read and update it in place.
        val holder = CharIntHolder()
        val keys = CharArray(seed.size)
        val table = CharArray(state.size)
        // Both arrays are copied first, so the caller's seed and state arrays are never modified
        // by the key updates below.
        System.arraycopy(seed, 0, keys, 0, seed.size)
        System.arraycopy(state, 0, table, 0, state.size)
        // Only the first key and the third table slot are altered by the caller's mask and offset,
        // so different call sites derive different streams from the same seed.
        keys[0] = (keys[0].code xor mask.code).toChar()
        table[2] = (table[2].code + offset.toChar().code).toChar()
        val result = CharArray(input.size)
        holder.index = 0
        while (holder.index < input.size) {
          val first = try {
            // Each helper is taken from MethodLookup.cached and falls back to MethodLookup.resolve
            // only when the cache returns null.
            var method = MethodLookup.cached(-616750766)
            if (method == null) {
              method = MethodLookup.resolve(KeyEvent.keyCodeFromString("") + 362,
                  6 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                  (KeyEvent.keyCodeFromString("") + 48927).toChar(), 1699824844, false,
                  decodeName(0, 0, 0), arrayOf<Class<*>>(Any::class.java))
            }
            (method as Method).invoke(null, holder) as Int
          } catch (e: Throwable) {
            // Method.invoke wraps a helper's exception in InvocationTargetException; rethrowing
            // the cause lets callers see the helper's own exception, with the wrapper used only
            // when no cause exists.
            throw e.cause ?: e
          }
          val second = try {
            var method = MethodLookup.cached(-2127209001)
            if (method == null) {
              method = MethodLookup.resolve(Gravity.getAbsoluteGravity(0, 0) + 60, Color.blue(0) + 6,
                  (43248 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(), 1062811721, false,
                  "", arrayOf<Class<*>>(Any::class.java))
            }
            (method as Method).invoke(null, holder) as Int
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          // Keys are read round-robin by loop index modulo 4, so position 5 uses keys[1], for
          // example.
          val product = keys[holder.index % 4].code * 32718
          val tableChar = table[first]
          try {
            var method = MethodLookup.cached(1900689338)
            if (method == null) {
              val minVolume = AudioTrack.getMinVolume()
              method = MethodLookup.resolve(373 - ExpandableListView.getPackedPositionChild(0L),
                  6 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                  (58975 - TextUtils.lastIndexOf("", '0')).toChar(), -819572188, false,
                  decodeName(56, 0, 0),
                  arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java))
            }
            (method as Method).invoke(null, holder, product, tableChar.code)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          val secondProduct = keys[second].code * 32718
          val secondTableChar = table[first]
          val mixed = try {
            var method = MethodLookup.cached(622277679)
            if (method == null) {
              val nameBase = (-nameBytes!![2]).toByte()
              method = MethodLookup.resolve(View.combineMeasuredStates(0, 0) + 448,
                  View.MeasureSpec.makeMeasureSpec(0, 0) + 6,
                  (TextUtils.indexOf("", "") + 59491).toChar(), -1686416975, false,
                  decodeName(nameBase.toShort(), 0, 0),
                  arrayOf<Class<*>>(Int::class.java, Int::class.java))
            }
            (method as Method).invoke(null, secondProduct, secondTableChar.code) as Char
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          // Writing the mixed character and the holder value back into table and keys makes every
          // later character depend on all earlier ones, so outputs must be produced strictly in
          // order.
          table[second] = mixed
          keys[second] = holder.value
          // The input character is XORed with the current key and with a value folded from the
          // companion constants; the toInt and toChar steps cut that value down to 16 bits before
          // the final XOR.
          result[holder.index] = (input[holder.index].code.toLong()
              xor keys[second].code.toLong()
              xor (LONG_KEY xor KEY_MASK)
              xor (INT_KEY.toLong() xor KEY_MASK).toInt().toLong()
              xor (CHAR_KEY.code.toLong() xor KEY_MASK).toInt().toChar().code.toLong()).toInt().toChar()
          holder.index++
        }
        out[0] = String(result)
      }

      // Decodes a string two characters at a time through a substitution table.
      private fun decodePairs(shift: Byte, length: Int, input: CharArray, out: Array<Any?>) {
        // ParsedFields holds the loop index, the current pair of characters and their row and
        // column positions, which the reflected helpers fill in.
        val state = ParsedFields()
        var table = pairTable
        if (table != null) {
          val decoded = CharArray(table.size)
          var position = 0
          while (position < table.size) {
            val source = table[position]
            decoded[position] = try {
              var method = MethodLookup.cached(1367257159)
              if (method == null) {
                val first = (NAME_SEED and 0xf).toByte()
                val second = (first - 3).toByte()
                method = MethodLookup.resolve((ViewConfiguration.getScrollDefaultDelay() shr 16) + 320,
                    TextUtils.indexOf("", '0', 0, 0) + 7,
                    (3213 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar(),
                    -283978279, false, decodeName(first.toShort(), second.toInt(), second.toShort()),
                    arrayOf<Class<*>>(Int::class.java))
              }
              (method as Method).invoke(null, source.code) as Char
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
            position++
          }
          table = decoded
        }
        val width = try {
          var method = MethodLookup.cached(1367257159)
          if (method == null) {
            val first = (NAME_SEED and 0xf).toByte()
            val second = (first - 3).toByte()
            method = MethodLookup.resolve(320 - Gravity.getAbsoluteGravity(0, 0),
                5 - MotionEvent.axisFromString(""),
                (3213 - View.combineMeasuredStates(0, 0)).toChar(), -283978279, false,
                decodeName(first.toShort(), second.toInt(), second.toShort()),
                arrayOf<Class<*>>(Int::class.java))
          }
          (method as Method).invoke(null, TABLE_WIDTH.code) as Char
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
        // The last character of an odd-length input is decoded alone: with length 5, pairedLength
        // is 4, and index 4 is set to input[4] minus shift.
        val result = CharArray(length)
        val pairedLength: Int
        if (length % 2 != 0) {
          pairedLength = length - 1
          result[pairedLength] = (input[pairedLength].code - shift).toChar()
        } else {
          pairedLength = length
        }
        if (pairedLength > 1) {
          state.index = 0
          while (state.index < pairedLength) {
            state.firstChar = input[state.index]
            state.secondChar = input[state.index + 1]
            // A pair of identical characters is not looked up in the table; both characters are
            // simply shifted down.
            if (state.firstChar == state.secondChar) {
              result[state.index] = (state.firstChar.code - shift).toChar()
              result[state.index + 1] = (state.secondChar.code - shift).toChar()
            } else {
              val column = try {
                var method = MethodLookup.cached(-171403031)
                if (method == null) {
                  val threadTime = SystemClock.currentThreadTimeMillis()
                  val minVolume = AudioTrack.getMinVolume()
                  val first = 5.toByte()
                  val second = (first - 5).toByte()
                  method = MethodLookup.resolve(
                      113 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1),
                      6 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                      (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar(),
                      1269103991, false, decodeName(first.toShort(), second.toInt(), second.toShort()),
                      arrayOf<Class<*>>(Any::class.java, Any::class.java, Int::class.java,
                          Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                          Any::class.java, Int::class.java, Any::class.java, Any::class.java,
                          Int::class.java, Any::class.java))
                }
                (method as Method).invoke(null, state, state, width.code, state, state, width.code,
                    state, state, width.code, state, state, width.code, state) as Int
              } catch (e: Throwable) {
                throw e.cause ?: e
              }
              // When the helper's column equals the second character's column, the first index
              // comes from another helper and the second from that character's own row and column.
              if (column == state.secondColumn) {
                val firstIndex = try {
                  var method = MethodLookup.cached(-269196218)
                  if (method == null) {
                    val first = (NAME_SEED and 0xe).toByte()
                    val second = (first - 2).toByte()
                    method = MethodLookup.resolve(302 - (ViewConfiguration.getScrollBarSize() shr 8),
                        Color.red(0) + 6, (TextUtils.indexOf("", '0', 0) + 17107).toChar(),
                        1368916440, false, decodeName(first.toShort(), second.toInt(), second.toShort()),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java, Int::class.java,
                            Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                            Int::class.java, Any::class.java, Int::class.java, Any::class.java))
                  }
                  (method as Method).invoke(null, state, state, width.code, width.code, state, state,
                      width.code, width.code, state, width.code, state) as Int
                } catch (e: Throwable) {
                  throw e.cause ?: e
                }
                // Indices are row-major: with width 5, row 2 and column 3 give 2 * 5 + 3 = 13.
                val secondIndex = state.secondRow * width.code + state.secondColumn
                result[state.index] = table!![firstIndex]
                result[state.index + 1] = table[secondIndex]
              } else if (state.firstRow == state.secondRow) {
                // Both columns move one step left with wraparound; adding width minus one before
                // the modulo avoids a negative result, so with width 5, column 0 becomes (0 + 4) %
                // 5 = 4.
                state.firstColumn = (state.firstColumn + width.code - 1) % width.code
                state.secondColumn = (state.secondColumn + width.code - 1) % width.code
                val firstIndex = state.firstRow * width.code + state.firstColumn
                val secondIndex = state.secondRow * width.code + state.secondColumn
                result[state.index] = table!![firstIndex]
                result[state.index + 1] = table[secondIndex]
              } else {
                // Otherwise each character keeps its own row and takes the other character's
                // column.
                val firstIndex = state.firstRow * width.code + state.secondColumn
                val secondIndex = state.secondRow * width.code + state.firstColumn
                result[state.index] = table!![firstIndex]
                result[state.index + 1] = table[secondIndex]
              }
            }
            state.index += 2
          }
        }
        // Every output position, including an unpaired last character, is XORed with the same
        // fixed constant before the string is built.
        for (position in 0 until length) {
          result[position] = (result[position].code xor 0x359a).toChar()
        }
        out[0] = String(result)
      }

      // Builds the name of a reflected helper method from the name bytes.
      private fun decodeName(base: Short, start: Int, count: Short): String {
        val source = nameBytes
        // The count selects how many bytes are produced: the result holds count * 4 + 1 bytes, and
        // start selects where in nameBytes the reading begins.
        var position = 3 - start * 3
        val last = count * 4
        // The first output byte is 122 minus base, and each later byte adds the next source byte
        // to the previous one, so the output is a running sum over nameBytes.
        var value = 122 - base
        val result = ByteArray(last + 1)
        var index = -1
        // With no source array, the starting value is moved by the initial position before the
        // loop begins.
        if (source == null) {
          value += position
          index = -1
        }
        while (true) {
          index++
          position++
          result[index] = value.toByte()
          // With count 0, last is 0, so the loop writes the single first byte and returns before
          // it ever reads nameBytes.
          if (index == last) {
            // Each byte maps to the character with the same low byte and a zero high byte.
            return String(result, Charsets.ISO_8859_1)
          }
          // The running value is kept as an Int and only cut to a byte when stored, so sums beyond
          // the byte range wrap on storage.
          value = source!![position] + value
        }
      }
    }
  }

  companion object {
    /**
     * Public entry point that wraps the three values in the private action; all three are
     * non-null, and the Bundle is built later, when arguments is read.
     */
    fun actionPlansDetailsFragmentToBeneficiaryDetailsFragment(
      accountInfo: AccountInfo,
      planDetails: PlanDetails.Dt,
      policyPlan: VerifyPolicyPlan
    ): NavDirections = ActionPlansDetailsFragmentToBeneficiaryDetailsFragment(accountInfo,
        planDetails, policyPlan)
  }
}
