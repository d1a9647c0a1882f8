/*
 * Builds the navigation step from the beneficiary details screen to the review payment screen. A
 * caller passes beneficiaryCnic, beneficiaryName, the account, relation, plan details and policy
 * plan to the public factory, which wraps them in a private NavDirections value. When that value
 * is read, it gives a fixed action id and packs the six values into a new Bundle, storing each
 * model as Parcelable or Serializable and throwing if a type is neither. Every bundle key, error
 * suffix and toString label is built at run time by two decoding helpers, which find their worker
 * methods through MethodLookup and rethrow the underlying cause of any failure.
 */
package app.com.brd.ui.payment.banca.addbeneficiarydetails

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.navigation.NavDirections

import app.com.brd.R
import app.com.brd.data.models.bancamodels.NextOfKin
import app.com.brd.data.models.bancamodels.PlanDetails
import app.com.brd.data.models.bancamodels.VerifyPolicyPlan

import com.veldarex.shared.data.model.loginmodel.AccountInfo

import reflect.CounterHolder
import app.reflect.IntHolder
import reflect.MethodLookup

import java.io.Serializable
import java.lang.reflect.Method

/**
 * The private constructor means this class is never instantiated; callers only use its companion
 * factory.
 */
class BeneficiaryDetailsFragmentDirections private constructor() {
  /**
   * Private, so the companion factory is the only way to create it; equals, hashCode and toString
   * are written out below in place of the data class defaults.
   */
  private data class ActionBeneficiaryDetailsFragmentToReviewPaymentFragment(
    public val beneficiaryCnic: String,
    public val beneficiaryName: String,
    public val accountInfo: AccountInfo,
    public val beneficiaryRelation: NextOfKin.Dt,
    public val planDetails: PlanDetails.Dt,
    public val policyPlan: VerifyPolicyPlan,
  ) : NavDirections {
    /**
     * Resource id of the navigation action that navigation follows when it is handed this value.
     */
    public override val actionId: Int = R.id.action_beneficiaryDetailsFragment_to_reviewPaymentFragment

    /**
     * Computed on every read, so each access returns a fresh Bundle filled from the current field
     * values.
     */
    public override val arguments: Bundle
      /**
       * The suppression covers the casts to Parcelable and Serializable below, which the
       * isAssignableFrom checks guard before each cast runs.
       */
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // Each key is decoded and then interned, so repeated reads of arguments share one String
        // instance for equal keys.
        result.putString(decryptChars(KeyEvent.getDeadChar(0, 0) + 15, charArrayOf()).intern(), this.beneficiaryCnic)
        result.putString(
            decodeFromLongs(16 - signOf(SystemClock.uptimeMillis()),signOf(TypedValue.complexToFraction(0,0f,0f)).toChar(),Color.alpha(0)).intern(), this.beneficiaryName)
        // The test is made on the declared class and not on the instance, so for a given model
        // type the same branch is taken on every call.
        if (Parcelable::class.java.isAssignableFrom(AccountInfo::class.java)) {
          result.putParcelable(decryptChars(TextUtils.lastIndexOf("", '0', 0, 0) + 12,charArrayOf()).intern(), this.accountInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AccountInfo::class.java)) {
          result.putSerializable(decryptChars(ViewConfiguration.getFadingEdgeLength().shr(16) + 11,charArrayOf()).intern(), this.accountInfo as Serializable)
        } else {
          // Neither Parcelable nor Serializable: the getter throws with the class name plus a
          // decoded suffix, and no partly filled Bundle is returned.
          throw UnsupportedOperationException(AccountInfo::class.java.name +
              (decodeFromLongs(-16777154 - Color.rgb(0,0,0),(31429 - ViewConfiguration.getFadingEdgeLength().shr(16)).toChar(),35 - signOf(AudioTrack.getMaxVolume())).intern()))
        }
        // Same Parcelable, then Serializable, then throw order as above, applied to the relation
        // value.
        if (Parcelable::class.java.isAssignableFrom(NextOfKin.Dt::class.java)) {
          result.putParcelable(
              decodeFromLongs(Process.myTid().shr(22) + 19,(34293 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),15 - ViewConfiguration.getPressedStateDuration().shr(16)).intern(),
              this.beneficiaryRelation as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NextOfKin.Dt::class.java)) {
          result.putSerializable(
              decodeFromLongs(19 - Color.green(0),(MotionEvent.axisFromString("") + 34295).toChar(),signOf(AudioTrack.getMinVolume()) + 15).intern(),
              this.beneficiaryRelation as Serializable)
        } else {
          throw UnsupportedOperationException(NextOfKin.Dt::class.java.name +
              (decodeFromLongs(ViewConfiguration.getScrollBarSize().shr(8) + 62,(31429 - TextUtils.getTrimmedLength("")).toChar(),MotionEvent.axisFromString("") + 35).intern()))
        }
        // Same order again for the plan details, with its own decoded key.
        if (Parcelable::class.java.isAssignableFrom(PlanDetails.Dt::class.java)) {
          result.putParcelable(decryptChars(11 - ViewConfiguration.getMinimumFlingVelocity().shr(16),charArrayOf()).intern(), this.planDetails as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PlanDetails.Dt::class.java)) {
          result.putSerializable(decryptChars(11 - ExpandableListView.getPackedPositionType(0L),charArrayOf()).intern(), this.planDetails as Serializable)
        } else {
          throw UnsupportedOperationException(PlanDetails.Dt::class.java.name +
              (decodeFromLongs(63 - signOf(Process.getElapsedCpuTime()),(31429 - ViewConfiguration.getKeyRepeatDelay().shr(16)).toChar(),signOf(ViewConfiguration.getZoomControlsTimeout()) + 33).intern()))
        }
        // Same order for the policy plan; these four checks run in field order, so a failure on a
        // later type comes after the earlier entries were added to the discarded Bundle.
        if (Parcelable::class.java.isAssignableFrom(VerifyPolicyPlan::class.java)) {
          result.putParcelable(decryptChars(Process.myPid().shr(22) + 10,charArrayOf()).intern(), this.policyPlan as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(VerifyPolicyPlan::class.java)) {
          result.putSerializable(decryptChars(ViewConfiguration.getMinimumFlingVelocity().shr(16) + 10,charArrayOf()).intern(), this.policyPlan as Serializable)
        } else {
          throw UnsupportedOperationException(VerifyPolicyPlan::class.java.name +
              (decodeFromLongs(62 - ViewConfiguration.getEdgeSlop().shr(16),(signOf(ExpandableListView.getPackedPositionForGroup(0)) + 31429).toChar(),34 - ViewConfiguration.getTouchSlop().shr(8)).intern()))
        }
        // On success the Bundle holds six entries: two strings and four models.
        return result
      }

    /**
     * Joins a decoded label before each field and a decoded closing part after the last one; each
     * field contributes its own toString through string concatenation.
     */
    public override fun toString(): String =
        decodeFromLongs(TextUtils.getCapsMode("",0,0) + 72,(signOf(ExpandableListView.getPackedPositionForChild(0,0)) + 20275).toChar(),TextUtils.getOffsetBefore("",0) + 96).intern() +
        beneficiaryCnic +
        decodeFromLongs(18 - signOf(TypedValue.complexToFloat(0)),ViewConfiguration.getEdgeSlop().shr(16).toChar(),TextUtils.getTrimmedLength("") + 168).intern() +
        beneficiaryName +
        decodeFromLongs(14 - ViewConfiguration.getEdgeSlop().shr(16),(TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar(),186 - KeyEvent.normalizeMetaState(0)).intern() +
        accountInfo +
        decodeFromLongs(-16777194 - Color.rgb(0,0,0),signOf(AudioTrack.getMinVolume()).toChar(),201 - signOf(SystemClock.uptimeMillis())).intern() +
        beneficiaryRelation +
        decodeFromLongs(14 - View.getDefaultSize(0,0),(signOf(SystemClock.uptimeMillis()) - 1).toChar(),(Process.getThreadPriority(0) + 20).shr(6) + 222).intern() +
        planDetails +
        decodeFromLongs(KeyEvent.normalizeMetaState(0) + 13,signOf(AudioTrack.getMinVolume()).toChar(),236 - ViewConfiguration.getMaximumDrawingCacheSize().shr(24)).intern() +
        policyPlan +
        decodeFromLongs(1 - View.MeasureSpec.getSize(0),TextUtils.getOffsetBefore("",0).toChar(),248 - TextUtils.indexOf("", '0', 0, 0)).intern()

    /**
     * Standard 31-multiplier chain over all six fields in declaration order, matching the fields
     * equals compares. For two fields with hashes 2 and 5 the result would be 2 * 31 + 5 = 67;
     * larger values wrap around on Int overflow.
     */
    public override fun hashCode(): Int {
      var result = beneficiaryCnic.hashCode()
      result = result * 31 + beneficiaryName.hashCode()
      result = result * 31 + accountInfo.hashCode()
      result = result * 31 + beneficiaryRelation.hashCode()
      result = result * 31 + planDetails.hashCode()
      result = result * 31 + policyPlan.hashCode()
      return result
    }

    /**
     * Identity short-cut first, then a type check, then field-by-field comparison with ==, which
     * calls each field's equals; the first mismatch returns false.
     */
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionBeneficiaryDetailsFragmentToReviewPaymentFragment) return false
      if (this.beneficiaryCnic != other.beneficiaryCnic) return false
      if (this.beneficiaryName != other.beneficiaryName) return false
      if (this.accountInfo != other.accountInfo) return false
      if (this.beneficiaryRelation != other.beneficiaryRelation) return false
      if (this.planDetails != other.planDetails) return false
      if (this.policyPlan != other.policyPlan) return false
      return true
    }

    private companion object {
      /**
       * decodeLiteral reads this array as successive differences, starting at index 4 - position *
       * 3.
       */
      private val literalBytes: ByteArray = byteArrayOf()

      /**
       * decodeFromLongs reads this table from offset to offset + length - 1, so every call's
       * offset and length must stay inside it.
       */
      private val charTable: CharArray = charArrayOf()

      /**
       * Passed unchanged as the third argument of the second reflected call in decodeFromLongs.
       */
      private const val LONG_KEY: Long = 2667536232121212187L

      /**
       * Combined by xor with each mix key; the Long result is cut to Int and then to Char, so only
       * its low 16 bits take effect.
       */
      private const val MIX_MASK: Long = 0x6ca76092893fc2dL

      /**
       * Mixed with MIX_MASK to form the added term when decryptChars derives the value from the
       * low half.
       */
      private const val firstMixKey: Char = '\u7ebc'

      /**
       * Last argument of the call that produces the new high half in each round of decryptChars.
       */
      private const val firstRoundKey: Char = '\uf174'

      /**
       * Counterpart of firstMixKey, used when the value is derived from the new high half.
       */
      private const val secondMixKey: Char = '\ue617'

      /**
       * Last argument of the call that produces the new low half in each round.
       */
      private const val secondRoundKey: Char = '\ufedb'

      // Three-way comparison giving -1, 0 or 1; NaN counts as -1
      private fun signOf(value: Float): Int = if (value > 0f) 1 else if (value == 0f) 0 else -1

      /**
       * Compares against pivot rather than zero; for example signOf(x, -1L) is 1 for any x above
       * -1, 0 for -1 and -1 below it.
       */
      private fun signOf(value: Long, pivot: Long = 0L): Int = if (value < pivot) -1 else if (value == pivot) 0 else 1

      // Builds a member name used for the reflective lookups below
      private fun decodeLiteral(
        literal: Int,
        position: Int,
        delta: Byte,
      ): String {
        // Returns a string whose bytes start at literal + 105, each following byte being the
        // previous one minus the next byte of literalBytes.
        val m = literalBytes
        // Length is 1 - delta * 4: delta 0 gives one byte and delta -1 gives five; a positive
        // delta gives a negative size and throws.
        val b = ByteArray(1 - delta * 4)
        var i = 4 - position * 3
        var j = literal + 105
        var n = 0
        do {
          b[n++] = j.toByte()
          // Stops as soon as the array is full, so with one byte no table entry is read at all.
          if (n == b.size) {
            break
          }
          val q = m[i++]
          j -= q
        } while (true)

        // each byte becomes one char with a zero high byte
        return String(CharArray(b.size) { (b[it].toInt() and 0xFF).toChar() })
      }

      // Decrypts the given chars pairwise in 16 rounds and keeps the first `length` chars
      private fun decryptChars(
        length: Int,
        chars: CharArray,
      ): String {
        // The holder's index is the loop cursor; the loop relies on the reflected call at the end
        // of each pass to move it forward, and would not end otherwise.
        val holder = IntHolder()
        val result = CharArray(chars.size)
        holder.index = 0
        val pair = CharArray(2)
        // Chars are taken two at a time, so an odd-length input makes chars[holder.index + 1] go
        // out of bounds.
        while (holder.index < chars.size) {
          // Round constant, reset for each pair and lowered by 40503 each round: 58224, then
          // 17721, then -22782, and so on over 16 rounds.
          var delta = 58224
          pair[0] = chars[holder.index]
          pair[1] = chars[holder.index + 1]
          var round = 0
          while (round < 16) {
            val high = pair[1]
            val low = pair[0]
            // Derives a value from the low half, the round constant and firstMixKey; together with
            // the low half shifted right by 5, it feeds the call that yields the new high half.
            val mixedLow = (low.code + delta) xor ((low.code shl 4) + (firstMixKey.code.toLong() xor MIX_MASK).toInt().toChar().code)
            val shiftedLow = low.code ushr 5
            val newHigh = try {
              // A cached Method is looked up by id, and MethodLookup.load is called with the
              // listed parameter types only when that lookup gives null.
              val method = (MethodLookup.findCached(-1840227751) ?: MethodLookup.load(
                  393 - signOf(ViewConfiguration.getZoomControlsTimeout()),
                  Color.blue(0) + 10,
                  (signOf(SystemClock.currentThreadTimeMillis(), -1L) + 52782).toChar(),
                  742145991,
                  false,
                  decodeLiteral(13, 0, 0),
                  arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java))) as Method
              method.invoke(null, high.code, mixedLow, shiftedLow, firstRoundKey.code) as Char
            } catch (e: Throwable) {
              // Method.invoke wraps failures, so the cause is rethrown when present and the
              // original throwable otherwise.
              throw e.cause ?: e
            }
            pair[1] = newHigh
            // The low half is read after the high half is replaced, so the second step of each
            // round depends on the first step's result.
            val oldLow = pair[0]
            val mixedHigh = (newHigh.code + delta) xor ((newHigh.code shl 4) + (secondMixKey.code.toLong() xor MIX_MASK).toInt().toChar().code)
            val shiftedHigh = newHigh.code ushr 5
            val newLow = try {
              val method = (MethodLookup.findCached(-1840227751) ?: MethodLookup.load(
                  Drawable.resolveOpacity(0, 0) + 392,
                  TextUtils.indexOf("", "", 0, 0) + 10,
                  (52782 - MotionEvent.axisFromString("")).toChar(),
                  742145991,
                  false,
                  decodeLiteral(13, 0, 0),
                  arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java))) as Method
              method.invoke(null, oldLow.code, mixedHigh, shiftedHigh, secondRoundKey.code) as Char
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
            // The other half is updated in the mirrored way, using the new high half and
            // secondRoundKey.
            pair[0] = newLow
            delta -= 40503
            round++
          }
          // After 16 rounds the pair is written back at the same two positions it was read from.
          result[holder.index] = pair[0]
          result[holder.index + 1] = pair[1]
          try {
            val method = (MethodLookup.findCached(874239138) ?: MethodLookup.load(
                Drawable.resolveOpacity(0, 0) + 408,
                KeyEvent.keyCodeFromString("") + 6,
                Color.argb(0, 0, 0, 0).toChar(),
                -1971867332,
                false,
                decodeLiteral(16, 0, 0),
                arrayOf<Class<*>>(Any::class.java, Any::class.java))) as Method
            method.invoke(null, holder, holder)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        }
        // Only the first length chars are kept, so length must not exceed the input size.
        return String(result, 0, length)
      }

      // Decodes `length` chars of the table starting at `offset` with the given key
      private fun decodeFromLongs(
        length: Int,
        key: Char,
        offset: Int,
      ): String {
        // The same holder drives both passes; its index is reset to 0 before the second pass.
        val holder = CounterHolder()
        val values = LongArray(length)
        holder.index = 0
        while (holder.index < length) {
          val position = holder.index
          // Each table char is passed to the first reflected call as its numeric code, and the
          // Long it returns feeds the second call.
          val encoded = charTable[offset + position]
          val scrambled = try {
            val method = (MethodLookup.findCached(-723015336) ?: MethodLookup.load(
                112 - TextUtils.getTrimmedLength(""),
                KeyEvent.normalizeMetaState(0) + 6,
                Color.alpha(0).toChar(),
                1787546822,
                false,
                decodeLiteral(0, 0, 0),
                arrayOf<Class<*>>(Int::class.java))) as Method
            method.invoke(null, encoded.code) as Long
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          values[position] = try {
            val method = (MethodLookup.findCached(-1106379734) ?: MethodLookup.load(
                534 - TextUtils.indexOf("", '0', 0, 0),
                KeyEvent.getModifierMetaStateMask().toByte() + 4,
                View.combineMeasuredStates(0, 0).toChar(),
                6396340,
                false,
                decodeLiteral(2, 0, 0),
                arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java))) as Method
            // The second call also gets the position, LONG_KEY and the key char's code, so the
            // same table char can give different results at different positions or with different
            // keys.
            method.invoke(null, scrambled, position.toLong(), LONG_KEY, key.code) as Long
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          try {
            val sizeByte = literalBytes.size.toByte()
            val shifted = (sizeByte - 4).toByte()
            val method = (MethodLookup.findCached(-1087935850) ?: MethodLookup.load(
                415 - signOf(SystemClock.currentThreadTimeMillis(), -1L),
                9 - Process.getGidForName(""),
                View.getDefaultSize(0, 0).toChar(),
                21696264,
                false,
                decodeLiteral(sizeByte.toInt(), shifted.toInt(), shifted),
                arrayOf<Class<*>>(Any::class.java, Any::class.java))) as Method
            // As in decryptChars, the loop moves forward only through this reflected call on the
            // holder.
            method.invoke(null, holder, holder)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        }
        val chars = CharArray(length)
        holder.index = 0
        while (holder.index < length) {
          // Each Long is cut to Int and then to Char, keeping only its low 16 bits.
          chars[holder.index] = values[holder.index].toInt().toChar()
          try {
            val sizeByte = literalBytes.size.toByte()
            val shifted = (sizeByte - 4).toByte()
            val method = (MethodLookup.findCached(-1087935850) ?: MethodLookup.load(
                414 - ViewConfiguration.getFadingEdgeLength().shr(16),
                9 - Process.getGidForName(""),
                ViewConfiguration.getKeyRepeatDelay().shr(16).toChar(),
                21696264,
                false,
                decodeLiteral(sizeByte.toInt(), shifted.toInt(), shifted),
                arrayOf<Class<*>>(Any::class.java, Any::class.java))) as Method
            method.invoke(null, holder, holder)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        }
        return String(chars)
      }
    }
  }

  public companion object {
    /**
     * Public entry point; it returns the NavDirections interface type, so callers never see the
     * private class.
     */
    public fun actionBeneficiaryDetailsFragmentToReviewPaymentFragment(
      beneficiaryCnic: String,
      beneficiaryName: String,
      accountInfo: AccountInfo,
      beneficiaryRelation: NextOfKin.Dt,
      planDetails: PlanDetails.Dt,
      policyPlan: VerifyPolicyPlan,
    ): NavDirections =
        ActionBeneficiaryDetailsFragmentToReviewPaymentFragment(beneficiaryCnic, beneficiaryName,
        accountInfo, beneficiaryRelation, planDetails, policyPlan)
  }
}
