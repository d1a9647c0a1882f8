/*
 * Carries three navigation arguments, an AccountInfo, a PlanDetails.Dt and a VerifyPolicyPlan, and
 * moves them into and out of a Bundle or a SavedStateHandle under the navigation library's NavArgs
 * contract. toBundle and toSavedStateHandle store each value as Parcelable or as Serializable,
 * depending on which interface its class implements. fromBundle and fromSavedStateHandle read the
 * same three entries back in the fixed order account, plan, policy, and stop with an exception at
 * the first entry that is missing, null or of an unsupported type. No key or message text appears
 * as a literal: each is built at run time by a companion helper that invokes methods found through
 * MethodLookup by reflection, with decodeIndexed or decodeXored on the writing side and
 * decodeSeeded or decodeRun on the reading side. The companion's init block must fill the tables
 * these helpers read before any of them runs, and many methods also advance small counters shared
 * in the companion.
 */
package app.com.brd.ui.payment.banca.addbeneficiarydetails

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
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
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.com.brd.data.models.bancamodels.PlanDetails
import app.com.brd.data.models.bancamodels.VerifyPolicyPlan
import com.veldarex.shared.data.model.loginmodel.AccountInfo
import java.io.Serializable
import java.lang.reflect.Method
import app.reflect.CharPermuter
import app.reflect.IntPair
import reflect.MethodLookup
import app.reflect.PairHolder
import app.reflect.PositionHolder

/**
 * All three values are non-null and fixed at construction. Every writer below stores them in the
 * order account, plan, policy, and both factories read them back in that same order, so a change
 * to one entry's handling has to be mirrored on both sides.
 */
class BeneficiaryDetailsFragmentArgs(private val accountInfo: AccountInfo,
private val planDetails: PlanDetails.Dt,
private val policyPlan: VerifyPolicyPlan) : NavArgs {
   /**
    * The field is returned unchanged; the shared counters do not affect it. flowState is written
    * twice from one read of flowStateB, and the second write wins. For example, flowStateB = 127
    * first gives (127 + 1) % 128 = 0, then (127 + 47) % 128 = 46.
    */
   fun getAccountInfo(): AccountInfo {
      val state: Int = flowStateB
      flowState = (state + 1) % 128
      val result: AccountInfo = this.accountInfo
      flowState = (state + 47) % 128
      return result
   }

   /**
    * Chains the two counters: flowStateB becomes (flowState + 111) % 128 and flowState becomes
    * (flowStateB + 113) % 128. Starting from flowState = 20, flowStateB becomes 131 % 128 = 3 and
    * flowState becomes 116.
    */
   fun getPlanDetails(): PlanDetails.Dt {
      val next: Int = flowState + 111
      flowStateB = next % 128
      val result: PlanDetails.Dt = this.planDetails
      val check: Int = flowStateB + 113
      flowState = check % 128
      if (check % 2 != 0) {
         throw NullPointerException()
      }
      return result
   }

   /**
    * Both branches assign the same field, so the returned plan does not depend on the parity test.
    * The final flowState is (flowStateB + 87) % 128; for example, flowStateB = 50 leaves flowState
    * at 137 % 128 = 9.
    */
   fun getPolicyPlan(): VerifyPolicyPlan {
      var state: Int = flowStateB
      val next: Int = state + 69
      flowState = next % 128
      val result: VerifyPolicyPlan
      if (next % 2 != 0) {
         result = this.policyPlan
         // Throws ArithmeticException.
         val quotient = 73 / 0
      } else {
         result = this.policyPlan
      }

      // Adding to the local copy rather than rereading the field makes the last flowState depend
      // only on the value of flowStateB read at entry.
      state += 87
      flowState = state % 128
      return result
   }

   /**
    * Builds a fresh Bundle with one entry per argument. For each argument the branch depends only
    * on the class's declared interfaces, checked with isAssignableFrom, so every call takes the
    * same branches. A class implementing neither Parcelable nor Serializable causes an
    * UnsupportedOperationException whose message starts with that class's name.
    */
   fun toBundle(): Bundle {
      val bundle = Bundle()
      // Parcelable is tested first, so a class that implements both interfaces is written with
      // putParcelable. The readers use an untyped get, so they accept whichever form was written
      // here.
      if (Parcelable::class.java.isAssignableFrom(AccountInfo::class.java)) {
         val state: Int = flowStateB + 77
         flowState = state % 128
         val accountInfo: AccountInfo
         val key: Any?
         if (state % 2 != 0) {
            accountInfo = this.accountInfo
            // The key's start position comes from a platform value plus a base. The same decode
            // call with this offset must produce the key that the readers decode, or fromBundle
            // will not find the entry.
            val offset: Int = ViewConfiguration.getKeyRepeatTimeout() + 123
            val out = arrayOfNulls<Any>(1)
            // The decode helpers hand back their result through a one-element Array<Any?> rather
            // than a return value. Callers read out[0] and cast it to String, so anything other
            // than a String there fails with ClassCastException at the cast.
            decodeIndexed(byteArrayOf(), null, offset, null, out)
            key = out[0]
         } else {
            accountInfo = this.accountInfo
            val offset: Int = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 127
            val out = arrayOfNulls<Any>(1)
            decodeIndexed(byteArrayOf(), null, offset, null, out)
            key = out[0]
         }
         // intern() returns the canonical String instance for the key. The cast to Parcelable
         // cannot fail here because this branch runs only after isAssignableFrom has confirmed the
         // interface.
         bundle.putParcelable((key as String).intern(), accountInfo as Parcelable)
      } else {
         // Reached only when AccountInfo is not Parcelable. The UnsupportedOperationException is
         // thrown before anything is put, but the Bundle is local, so the caller gets no partly
         // filled result.
         if (!Serializable::class.java.isAssignableFrom(AccountInfo::class.java)) {
            val name: String = AccountInfo::class.java.name
            val builder: StringBuilder = StringBuilder().append(name)
            val seed: Int = android.os.Process.getGidForName("") + 1
            val out = arrayOfNulls<Any>(1)
            decodeXored(seed, charArrayOf(), out)
            // The message is the class name followed by a decoded suffix, so the failing type can
            // be read from the exception text.
            val message: StringBuilder = builder.append((out[0] as String).intern())
            throw UnsupportedOperationException(message.toString())
         }
         val state: Int = flowStateB + 103
         flowState = state % 128
         val accountInfo: AccountInfo
         val key: Any?
         if (state % 2 != 0) {
            accountInfo = this.accountInfo
            val fraction: Float = TypedValue.complexToFraction(1, 2.0f, 0.0f)
            val offset: Int = 118 shr (if (fraction > 1.0f) 1 else if (fraction == 1.0f) 0 else -1)
            val out = arrayOfNulls<Any>(1)
            decodeIndexed(byteArrayOf(), null, offset, null, out)
            key = out[0]
         } else {
            accountInfo = this.accountInfo
            val fraction: Float = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val offset: Int = 127 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
            val out = arrayOfNulls<Any>(1)
            decodeIndexed(byteArrayOf(), null, offset, null, out)
            key = out[0]
         }
         bundle.putSerializable((key as String).intern(), accountInfo as Serializable)
      }

      // Tests the negative case first, unlike the account block, but the outcome order is the
      // same: Parcelable first, then Serializable, then UnsupportedOperationException.
      if (!Parcelable::class.java.isAssignableFrom(PlanDetails.Dt::class.java)) {
         if (!Serializable::class.java.isAssignableFrom(PlanDetails.Dt::class.java)) {
            val name: String = PlanDetails.Dt::class.java.name
            val builder: StringBuilder = StringBuilder().append(name)
            val seed: Int = android.os.Process.myPid() shr 22
            val out = arrayOfNulls<Any>(1)
            decodeXored(seed, charArrayOf(), out)
            val message: StringBuilder = builder.append((out[0] as String).intern())
            throw UnsupportedOperationException(message.toString())
         }
         val planDetails: PlanDetails.Dt = this.planDetails
         // The plan key's offset is a platform value plus a base; it is used only when
         // PlanDetails.Dt is Serializable but not Parcelable.
         val offset: Int = android.os.Process.getGidForName("") + 128
         val out = arrayOfNulls<Any>(1)
         decodeIndexed(byteArrayOf(), null, offset, null, out)
         bundle.putSerializable((out[0] as String).intern(), planDetails as Serializable)
      } else {
         val state: Int = flowStateB + 63
         flowState = state % 128
         val planDetails: PlanDetails.Dt = this.planDetails
         val threadTime: Long = SystemClock.currentThreadTimeMillis()
         // The comparison turns the thread CPU time into -1, 0 or 1, so the offset can differ from
         // 126 by at most one. For example, a time of 5 ms gives 1 and an offset of 127.
         val offset: Int = (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 126
         val out = arrayOfNulls<Any>(1)
         decodeIndexed(byteArrayOf(), null, offset, null, out)
         bundle.putParcelable((out[0] as String).intern(), planDetails as Parcelable)
      }

      // The policy is the last entry, so each supported branch returns the finished Bundle
      // straight after its put.
      if (Parcelable::class.java.isAssignableFrom(VerifyPolicyPlan::class.java)) {
         val policyPlan: VerifyPolicyPlan = this.policyPlan
         val zoomTimeout: Long = ViewConfiguration.getZoomControlsTimeout()
         // The zoom timeout is reduced to its sign before being subtracted. A positive timeout
         // gives 128 - 1 = 127.
         val offset: Int = 128 - (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1)
         val out = arrayOfNulls<Any>(1)
         decodeIndexed(byteArrayOf(), null, offset, null, out)
         bundle.putParcelable((out[0] as String).intern(), policyPlan as Parcelable)
         return bundle
      }
      if (Serializable::class.java.isAssignableFrom(VerifyPolicyPlan::class.java)) {
         val state: Int = flowState + 63
         flowStateB = state % 128
         val policyPlan: VerifyPolicyPlan = this.policyPlan
         // Shifting by 16 keeps only the high bits of the fling velocity, so any velocity below
         // 65536 adds nothing and leaves the offset at 127.
         val offset: Int = 127 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
         val out = arrayOfNulls<Any>(1)
         decodeIndexed(byteArrayOf(), null, offset, null, out)
         bundle.putSerializable((out[0] as String).intern(), policyPlan as Serializable)
         return bundle
      }
      // Only reached when VerifyPolicyPlan implements neither interface. The account and plan
      // entries have already been put, but the Bundle is discarded along with the exception.
      val name: String = VerifyPolicyPlan::class.java.name
      val builder: StringBuilder = StringBuilder().append(name)
      val seed: Int = ViewConfiguration.getTapTimeout() shr 16
      val out = arrayOfNulls<Any>(1)
      decodeXored(seed, charArrayOf(), out)
      val message: StringBuilder = builder.append((out[0] as String).intern())
      throw UnsupportedOperationException(message.toString())
   }

   /**
    * Mirrors toBundle entry for entry but stores through SavedStateHandle.set, which takes both
    * forms. The keys come from the same decodeIndexed helper with offsets derived in the same way,
    * so a handle and a Bundle written by this class can be read by the matching factory.
    */
   fun toSavedStateHandle(): SavedStateHandle {
      val handle = SavedStateHandle()
      if (Parcelable::class.java.isAssignableFrom(AccountInfo::class.java)) {
         val accountInfo: AccountInfo = this.accountInfo
         val maxVolume: Float = AudioTrack.getMaxVolume()
         // The maximum track volume is reduced to its sign and subtracted from 128. A positive
         // maximum gives an offset of 127.
         val offset: Int = 128 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
         val out = arrayOfNulls<Any>(1)
         decodeIndexed(byteArrayOf(), null, offset, null, out)
         handle.set((out[0] as String).intern(), accountInfo as Parcelable)
      } else {
         if (!Serializable::class.java.isAssignableFrom(AccountInfo::class.java)) {
            val name: String = AccountInfo::class.java.name
            val builder: StringBuilder = StringBuilder().append(name)
            // The message suffix seed comes from normalizing an empty meta state.
            val seed: Int = KeyEvent.normalizeMetaState(0)
            val out = arrayOfNulls<Any>(1)
            decodeXored(seed, charArrayOf(), out)
            val message: StringBuilder = builder.append((out[0] as String).intern())
            throw UnsupportedOperationException(message.toString())
         }
         // Only the counters change here; the stored value is the constructor's account unchanged.
         val state: Int = flowState + 9
         flowStateB = state % 128
         val accountInfo: AccountInfo = this.accountInfo
         val offset: Int = (ViewConfiguration.getEdgeSlop() shr 16) + 127
         val out = arrayOfNulls<Any>(1)
         decodeIndexed(byteArrayOf(), null, offset, null, out)
         handle.set((out[0] as String).intern(), accountInfo as Serializable)
      }

      if (Parcelable::class.java.isAssignableFrom(PlanDetails.Dt::class.java)) {
         val planDetails: PlanDetails.Dt = this.planDetails
         // The offset is 127 minus a text search result, so it varies with what indexOf returns
         // for the given arguments.
         val offset: Int = 127 - TextUtils.indexOf("", "", 0, 0)
         val out = arrayOfNulls<Any>(1)
         decodeIndexed(byteArrayOf(), null, offset, null, out)
         handle.set((out[0] as String).intern(), planDetails as Parcelable)
      } else {
         if (!Serializable::class.java.isAssignableFrom(PlanDetails.Dt::class.java)) {
            val name: String = PlanDetails.Dt::class.java.name
            val builder: StringBuilder = StringBuilder().append(name)
            val seed: Int = -1 - TextUtils.indexOf("", '0', 0, 0)
            val out = arrayOfNulls<Any>(1)
            decodeXored(seed, charArrayOf(), out)
            val message: StringBuilder = builder.append((out[0] as String).intern())
            throw UnsupportedOperationException(message.toString())
         }
         val state: Int = flowStateB + 103
         flowState = state % 128
         val planDetails: PlanDetails.Dt = this.planDetails
         // resolveOpacity combines two opacity constants into one, and its result is added to 127
         // to form the offset.
         val offset: Int = Drawable.resolveOpacity(0, 0) + 127
         val out = arrayOfNulls<Any>(1)
         decodeIndexed(byteArrayOf(), null, offset, null, out)
         handle.set((out[0] as String).intern(), planDetails as Serializable)
      }

      if (Parcelable::class.java.isAssignableFrom(VerifyPolicyPlan::class.java)) {
         val policyPlan: VerifyPolicyPlan = this.policyPlan
         // Color.red extracts bits 16 to 23 of the color, which are 0 for color 0, so the offset
         // is 127.
         val offset: Int = Color.red(0) + 127
         val out = arrayOfNulls<Any>(1)
         decodeIndexed(byteArrayOf(), null, offset, null, out)
         handle.set((out[0] as String).intern(), policyPlan as Parcelable)
         return handle
      }
      if (Serializable::class.java.isAssignableFrom(VerifyPolicyPlan::class.java)) {
         val policyPlan: VerifyPolicyPlan = this.policyPlan
         // getOffsetAfter gives the text offset after position 0, which is added to 127 for the
         // policy key.
         val offset: Int = TextUtils.getOffsetAfter("", 0) + 127
         val out = arrayOfNulls<Any>(1)
         decodeIndexed(byteArrayOf(), null, offset, null, out)
         handle.set((out[0] as String).intern(), policyPlan as Serializable)
         return handle
      }
      // Same failure shape as toBundle: the class name plus a decoded suffix, and no partly filled
      // handle escapes.
      val name: String = VerifyPolicyPlan::class.java.name
      val builder: StringBuilder = StringBuilder().append(name)
      val seed: Int = TextUtils.getTrimmedLength("")
      val out = arrayOfNulls<Any>(1)
      decodeXored(seed, charArrayOf(), out)
      val message: StringBuilder = builder.append((out[0] as String).intern())
      throw UnsupportedOperationException(message.toString())
   }

   /**
    * The result is a decoded prefix, the account, a decoded separator, the plan, another decoded
    * separator, the policy and a decoded suffix, in that order. Each argument is rendered by its
    * own toString through StringBuilder.append.
    */
   override fun toString(): String {
      val account: AccountInfo = this.accountInfo
      val plan: PlanDetails.Dt = this.planDetails
      val policy: VerifyPolicyPlan = this.policyPlan
      // The prefix is decoded by decodeIndexed, while the middle separator and the suffix come
      // from decodeXored, so changes to either helper affect different parts of the text.
      val prefixOffset: Int = ExpandableListView.getPackedPositionType(0L) + 127
      val prefixOut = arrayOfNulls<Any>(1)
      decodeIndexed(byteArrayOf(), null, prefixOffset, null, prefixOut)
      val prefix: String = (prefixOut[0] as String).intern()
      // append(Any) calls String.valueOf on the account, so the account's own toString decides how
      // it appears.
      val builder: StringBuilder = StringBuilder(prefix).append(account)
      val planOffset: Int = (ViewConfiguration.getFadingEdgeLength() shr 16) + 127
      val planOut = arrayOfNulls<Any>(1)
      decodeIndexed(byteArrayOf(), null, planOffset, null, planOut)
      val withPlan: StringBuilder = builder.append((planOut[0] as String).intern()).append(plan)
      val policySeed: Int = android.os.Process.myTid() shr 22
      val policyOut = arrayOfNulls<Any>(1)
      decodeXored(policySeed, charArrayOf(), policyOut)
      val withPolicy: StringBuilder = withPlan.append((policyOut[0] as String).intern()).append(policy)
      val packedPosition: Long = ExpandableListView.getPackedPositionForChild(0, 0)
      // The packed position is reduced to its sign, and -1 minus that sign gives a seed of -2, -1
      // or 0.
      val suffixSeed: Int = -1 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
      val suffixOut = arrayOfNulls<Any>(1)
      decodeXored(suffixSeed, charArrayOf(), suffixOut)
      val result: String = withPolicy.append((suffixOut[0] as String).intern()).toString()
      // Leaves flowState at (flowStateB + 5) % 128 after the text is built.
      val state: Int = flowStateB + 5
      flowState = state % 128
      if (state % 2 != 0) {
         throw NullPointerException()
      }
      return result
   }

   /**
    * Hashes only the three fields, which equals also compares. The counters decide which formula
    * runs.
    */
   override fun hashCode(): Int {
      val state: Int = flowState + 43
      flowStateB = state % 128
      val result: Int
      if (state % 2 == 0) {
         result = (((this.accountInfo.hashCode() % 36) ushr this.planDetails.hashCode()) shr 97) % this.policyPlan.hashCode()
      } else {
         // This is the usual 31-multiplier combination. With field hashes 1, 2 and 3 it gives (1 *
         // 31 + 2) * 31 + 3 = 33 * 31 + 3 = 1026. Int overflow wraps silently, which is fine for a
         // hash.
         result = (this.accountInfo.hashCode() * 31 + this.planDetails.hashCode()) * 31 + this.policyPlan.hashCode()
      }

      val check: Int = flowStateB + 31
      flowState = check % 128
      if (check % 2 != 0) {
         throw NullPointerException()
      }
      return result
   }

   /**
    * Compares field by field in the order account, plan, policy, and returns at the first
    * difference. Each early false only moves the counters; it does not change the answer.
    */
   override fun equals(other: Any?): Boolean {
      // Same reference means equal, and this skips all field checks and counter updates.
      if (this === other) {
         return true
      }
      // The smart cast gives access to other's private fields, because Kotlin's private visibility
      // is scoped to the class, not the instance.
      if (other is BeneficiaryDetailsFragmentArgs) {
         // != calls AccountInfo.equals, so equality is value-based only as far as that class
         // defines equals.
         if (this.accountInfo != other.accountInfo) {
            val state: Int = flowState + 11
            flowStateB = state % 128
            return false
         }
         if (this.planDetails != other.planDetails) {
            val state: Int = flowState + 97
            flowStateB = state % 128
            return false
         }
         if (this.policyPlan != other.policyPlan) {
            val state: Int = flowState + 33
            flowStateB = state % 128
            val next: Int = flowStateB + 65
            flowState = next % 128
            return false
         }
         // All three fields matched. No counter changes on this path.
         return true
      }
      val state: Int = flowStateB + 95
      flowState = state % 128
      return state % 2 != 0
   }

   /**
    * The destructuring order, component1 through component3, matches the constructor order:
    * account, plan, policy.
    */
   operator fun component1(): AccountInfo {
      val state: Int = flowStateB + 7
      flowState = state % 128
      if (state % 2 != 0) {
         throw NullPointerException()
      }
      return this.accountInfo
   }

   /**
    * Returns the plan unchanged. flowStateB is written twice from one read of flowState, and the
    * second value, (flowState + 7) % 128, is the one kept.
    */
   operator fun component2(): PlanDetails.Dt {
      val state: Int = flowState
      flowStateB = (state + 3) % 128
      val result: PlanDetails.Dt = this.planDetails
      val check: Int = state + 7
      flowStateB = check % 128
      if (check % 2 == 0) {
         throw NullPointerException()
      }
      return result
   }

   /**
    * Returns the policy. Only the second write to flowState, (flowStateB + 5) % 128, survives.
    */
   operator fun component3(): VerifyPolicyPlan {
      val state: Int = flowStateB
      flowState = (state + 91) % 128
      val result: VerifyPolicyPlan = this.policyPlan
      flowState = (state + 5) % 128
      return result
   }

   /**
    * Each parameter defaults to this instance's current field, so copy(planDetails = p) keeps the
    * account and the policy and replaces only the plan. The receiver itself is never changed.
    */
   fun copy(
      accountInfo: AccountInfo = this.accountInfo,
      planDetails: PlanDetails.Dt = this.planDetails,
      policyPlan: VerifyPolicyPlan = this.policyPlan
   ): BeneficiaryDetailsFragmentArgs {
      // A new instance is built before the counters move, so the copy shares references to any
      // field that was not overridden.
      val args = BeneficiaryDetailsFragmentArgs(accountInfo, planDetails, policyPlan)
      val state: Int = flowState + 7
      flowStateB = state % 128
      if (state % 2 == 0) {
         throw NullPointerException()
      }
      return args
   }

   /**
    * Holds the state and helpers that every instance and both factories share. Property
    * initializers and the init block run in textual order when the companion is first used, so the
    * fields declared above the init block already hold their initial values when initTables
    * overwrites some of them.
    */
   companion object {
      private const val KEY_SEED: Int = 138
      private val nameBytes: ByteArray = byteArrayOf()
      /**
       * helperStateA and helperStateB are advanced by the decode helpers. Every update shown adds
       * a positive constant and reduces modulo 128, so they stay within 0..127.
       */
      private var helperStateA: Int = 0
      private var helperStateB: Int = 1
      /**
       * flowState and flowStateB are the counters that the getters, equals, hashCode, copy and the
       * serializers move. Because they live in the companion, every instance shares them.
       */
      private var flowState: Int = 0
      private var flowStateB: Int = 1
      private var initState: Int = 0
      private var initSeed: Int = 1
      /**
       * Null until initTables runs. decodeIndexed remaps the table only when it is non-null, and
       * the lookups that follow dereference it with !!.
       */
      private var tableChars: CharArray? = null
      /**
       * Passed through a reflected method to obtain the shift that decodeIndexed applies to every
       * output char.
       */
      private var tableSeed: Int = 0
      /**
       * decodeIndexed chooses its input source from these two flags: byte input if useByteInput is
       * set, otherwise char input if useCharInput is set, otherwise int input. initTables sets
       * both to true.
       */
      private var useCharInput: Boolean = false
      private var useByteInput: Boolean = false
      /**
       * The key that decodeXored mixes into CharPermuter.prepare and passes to the reflected
       * per-char call.
       */
      private var xorKey: Long = 0L

      /**
       * Used by decodeRun only when byteTable is null; it is dereferenced with !!, so that path
       * needs a table to have been assigned.
       */
      private var shortTable: ShortArray? = null
      private val argsNameBytes: ByteArray = byteArrayOf()
      private const val ARGS_KEY_SEED: Int = 29
      private var argsHelperStateA: Int = 0
      private var argsHelperStateB: Int = 1
      /**
       * flowStateC and flowStateAlt are used only by the two factories and follow the same rule:
       * add a positive constant, then reduce modulo 128.
       */
      private var flowStateC: Int = 0
      private var flowStateAlt: Int = 1
      /**
       * decodeSeeded XORs every reflected result with this key, after the key has itself been
       * XORed with a fixed constant.
       */
      private var longKey: Long = -4550026782208340386L
      /**
       * decodeRun uses tableOffset in two ways: through a reflected call it picks the table index
       * that holds a run's length, and after XOR with a fixed constant it shifts the run's start
       * position.
       */
      private var tableOffset: Int = -1237758577
      /**
       * decodeRun passes this with the start value to the reflected call that yields a run's
       * length, and also adds it, after XOR, to a length read from a table.
       */
      private var lengthKey: Int = -1355977350
      /**
       * Passed as the seed to the reflected call that decodeRun makes to produce each run's first
       * element.
       */
      private var appendSeed: Int = -1188811916
      /**
       * The primary source for decodeRun. While it is non-null, lengths and elements are read from
       * it and shortTable is not touched.
       */
      private var byteTable: ByteArray? = byteArrayOf()

      /**
       * Runs once when the companion is first used. initTables has to run before any decode
       * helper, because decodeIndexed reads tableChars, tableSeed and the input flags that it
       * sets.
       */
      init {
         initTables()
         // initState ends as (initSeed + 113) % 128, which is 114 when initSeed keeps its initial
         // 1.
         val state: Int = initSeed + 113
         initState = state % 128
         if (state % 2 != 0) {
            throw NullPointerException()
         }
      }

      /**
       * Sets the decode inputs in one place: the char table, its seed, both input flags and the
       * XOR key. Calling it again restores the same values.
       */
      private fun initTables() {
         tableChars = charArrayOf()
         tableSeed = 2083946331
         useCharInput = true
         useByteInput = true
         xorKey = 395143623033767602L
      }

      // Decodes a string from the key-scrambled chars; the result skips the first four chars.
      private fun decodeXored(seed: Int, chars: CharArray, out: Array<Any?>) {
         // permuter carries the running index and position between this loop and the reflected
         // calls that receive it.
         val permuter = CharPermuter()
         // The array from prepare is decoded in place. Its first four chars are never overwritten
         // and feed the mixing of every later char through index % 4.
         val decoded: CharArray = CharPermuter.prepare(xorKey xor 0xda446ec43d8e9a58uL.toLong(), chars, seed)
         permuter.index = 4
         val next: Int = helperStateA + 101
         helperStateB = next % 128
         // Nothing in this loop changes permuter.index directly. Progress depends on the second
         // reflected call, which is given permuter, so the loop ends only if that call moves the
         // index forward.
         while (permuter.index < decoded.size) {
            val step: Int = helperStateA + 89
            helperStateB = step % 128
            permuter.position = permuter.index - 4
            // The index is captured before the calls run, so the decoded char goes into the slot
            // that was read even if permuter is changed in between.
            val index: Int = permuter.index
            // Each char is XORed with one of the four leading chars, chosen by index % 4. For
            // example, index 6 is mixed with char 2.
            val mixed: Long = (decoded[permuter.index].code xor decoded[permuter.index % 4].code).toLong()
            // position is the index measured from the first decoded char, so index 4 gives
            // position 0.
            val position: Long = permuter.position.toLong()
            val key: Long = xorKey
            val charValue: Char = try {
               val args = arrayOf<Any?>(mixed, position, key)
               // MethodLookup.cached is tried first; resolve runs only when it yields null. Both
               // calls for the same purpose use the same id, so changing an id in one place and
               // not the other gives inconsistent lookups.
               var method: Any? = MethodLookup.cached(-212998403)
               if (method == null) {
                  val first: Int = ExpandableListView.getPackedPositionChild(0L) + 107
                  val second: Int = 6 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                  val symbol: Char = (TextUtils.indexOf("", "", 0) + 53785).toChar()
                  // The method is resolved from computed small integers, a computed char, an id, a
                  // name built by reflectName and the parameter types long, long, long, which must
                  // match the argument array above.
                  method = MethodLookup.resolve(first, second, symbol, 1294041955, false, reflectName(0, 0, 0),
                     arrayOf(Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType))
               }
               (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
               // Method.invoke wraps any exception thrown by the target in an
               // InvocationTargetException. Rethrowing the cause passes the target's own exception
               // to callers; other failures, such as a failed lookup or the Char cast, are
               // rethrown as they are.
               val cause: Throwable? = e.cause
               if (cause != null) {
                  throw cause
               }
               throw e
            }
            // The reflected result replaces the char in place, so later iterations read decoded
            // chars only at indexes below 4, which are never rewritten.
            decoded[index] = charValue
            // The second reflected call takes permuter as both arguments and returns nothing that
            // is used; only its effect on permuter matters.
            try {
               val args = arrayOf<Any?>(permuter, permuter)
               var method: Any? = MethodLookup.cached(1863778244)
               if (method == null) {
                  val degrees: Double = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                  method = MethodLookup.resolve((if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 60,
                     (ViewConfiguration.getJumpTapTimeout() shr 16) + 6,
                     (KeyEvent.keyCodeFromString("") + 43249).toChar(), -780494246, false, "",
                     arrayOf(Any::class.java, Any::class.java))
               }
               (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
               val cause: Throwable? = e.cause
               if (cause != null) {
                  throw cause
               }
               throw e
            }
         }
         // The result is built from index 4 to the end, which is why the loop starts at 4.
         out[0] = String(decoded, 4, decoded.size - 4)
      }

      // Decodes a string by looking up each input value in the char table.
      private fun decodeIndexed(bytes: ByteArray?, ints: IntArray?, offset: Int, chars: CharArray?, out: Array<Any?>) {
         // position holds the loop's index and length. The reflected advance calls receive it, so
         // the index is shared with them.
         val position = PositionHolder()
         // A local copy is remapped so tableChars itself is never modified; each call rebuilds the
         // mapped table from the original.
         var table: CharArray? = tableChars
         if (table != null) {
            val next: Int = helperStateB + 67
            helperStateA = next % 128
            val length: Int = table.size
            val mapped = CharArray(length)
            // Each table char is passed through the same reflected Int-to-Char method, and the
            // results form the lookup table used below. With a table of n chars this loop makes n
            // reflective calls.
            for (i in 0 until length) {
               val c: Char = table[i]
               val charValue: Char = try {
                  val args = arrayOf<Any?>(c.code)
                  // Same cache-then-resolve pattern as in decodeXored. The parameter list here is
                  // a single primitive int, matching args.
                  var method: Any? = MethodLookup.cached(884647761)
                  if (method == null) {
                     method = MethodLookup.resolve(48 - ExpandableListView.getPackedPositionType(0L),
                        (ViewConfiguration.getScrollBarSize() shr 8) + 6,
                        (KeyEvent.getMaxKeyCode() shr 16).toChar(), -1965636913, false, "",
                        arrayOf(Int::class.javaPrimitiveType))
                  }
                  (method as Method).invoke(null, *args) as Char
               } catch (e: Throwable) {
                  val cause: Throwable? = e.cause
                  if (cause != null) {
                     throw cause
                  }
                  throw e
               }
               mapped[i] = charValue
            }
            // From here on, table refers to the mapped copy, and all output lookups use it.
            table = mapped
         }

         // The shift comes from one reflected call on tableSeed and is applied to every output
         // char of this call.
         val seed: Int = tableSeed
         val shift: Int = try {
            val args = arrayOf<Any?>(seed)
            var method: Any? = MethodLookup.cached(-527748713)
            if (method == null) {
               val first: Int = (android.os.Process.myTid() shr 22) + 535
               val second: Int = (android.os.Process.myPid() shr 22) + 3
               val symbol: Char = (android.os.Process.myPid() shr 22).toChar()
               method = MethodLookup.resolve(first, second, symbol, 1592218633, false, reflectName(45, 0, 0),
                  arrayOf(Int::class.javaPrimitiveType))
            }
            (method as Method).invoke(null, *args) as Int
         } catch (e: Throwable) {
            val cause: Throwable? = e.cause
            if (cause != null) {
               throw cause
            }
            throw e
         }

         // initTables sets useByteInput, so this branch runs whenever that flag still holds, and
         // the char and int branches below are not reached.
         if (useByteInput) {
            val step: Int = helperStateA + 115
            helperStateB = step % 128
            // bytes is required here and dereferenced with !!; a null array fails at once. The
            // output has exactly as many chars as the input has bytes.
            position.length = bytes!!.size
            val result = CharArray(position.length)
            position.index = 0
            // As in decodeXored, the body never increments position.index itself. The reflected
            // call given position has to advance it, or the loop does not end.
            while (position.index < position.length) {
               val check: Int = helperStateA + 101
               helperStateB = check % 128
               if (check % 2 == 0) {
                  result[position.index] = (table!![bytes[position.length / position.index] + offset].code shl shift).toChar()
                  try {
                     val args = arrayOf<Any?>(position, position)
                     var method: Any? = MethodLookup.cached(-986271398)
                     if (method == null) {
                        val first: Int = 296 - View.MeasureSpec.getMode(0)
                        val second: Int = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 6
                        val minVolume: Float = AudioTrack.getMinVolume()
                        val symbol: Char = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar()
                        method = MethodLookup.resolve(first, second, symbol, 2069550276, false, reflectName(49, 0, 0),
                           arrayOf(Any::class.java, Any::class.java))
                     }
                     (method as Method).invoke(null, *args)
                  } catch (e: Throwable) {
                     val cause: Throwable? = e.cause
                     if (cause != null) {
                        throw cause
                     }
                     throw e
                  }
               } else {
                  // Reads the input from the end: with length 3, index 0 uses bytes[2] and index 2
                  // uses bytes[0], so the output is the input reversed. Each byte plus offset
                  // selects a table char, from which shift is subtracted; an index outside the
                  // table throws ArrayIndexOutOfBoundsException.
                  result[position.index] = (table!![bytes[position.length - 1 - position.index] + offset].code - shift).toChar()
                  // The same cached method, -986271398, is used by every branch to advance
                  // position, so all three branches depend on it moving the index by one.
                  try {
                     val args = arrayOf<Any?>(position, position)
                     var method: Any? = MethodLookup.cached(-986271398)
                     if (method == null) {
                        val first: Int = View.getDefaultSize(0, 0) + 296
                        val second: Int = 6 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                        val symbol: Char = Drawable.resolveOpacity(0, 0).toChar()
                        method = MethodLookup.resolve(first, second, symbol, 2069550276, false, reflectName(49, 0, 0),
                           arrayOf(Any::class.java, Any::class.java))
                     }
                     (method as Method).invoke(null, *args)
                  } catch (e: Throwable) {
                     val cause: Throwable? = e.cause
                     if (cause != null) {
                        throw cause
                     }
                     throw e
                  }
               }
            }
            // The byte branch returns here, so the char and int branches run only when
            // useByteInput is false.
            out[0] = String(result)
            return
         }

         // The char branch also walks its input from the end, but subtracts offset from the char
         // code before the table lookup instead of adding it.
         if (useCharInput) {
            position.length = chars!!.size
            val result = CharArray(position.length)
            position.index = 0
            while (position.index < position.length) {
               val step: Int = helperStateB + 37
               helperStateA = step % 128
               // For example, with length 2, index 0 reads chars[1]; its code minus offset picks a
               // table char, and shift is subtracted from that char.
               result[position.index] = (table!![chars[position.length - 1 - position.index].code - offset].code - shift).toChar()
               try {
                  val args = arrayOf<Any?>(position, position)
                  var method: Any? = MethodLookup.cached(-986271398)
                  if (method == null) {
                     val groupPosition: Long = ExpandableListView.getPackedPositionForGroup(0)
                     val first: Int = 296 - (if (groupPosition < 0L) -1 else if (groupPosition == 0L) 0 else 1)
                     val maxVolume: Float = AudioTrack.getMaxVolume()
                     val second: Int = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 5
                     val symbol: Char = ((android.os.Process.getThreadPriority(0) + 20) shr 6).toChar()
                     method = MethodLookup.resolve(first, second, symbol, 2069550276, false, reflectName(49, 0, 0),
                        arrayOf(Any::class.java, Any::class.java))
                  }
                  (method as Method).invoke(null, *args)
               } catch (e: Throwable) {
                  val cause: Throwable? = e.cause
                  if (cause != null) {
                     throw cause
                  }
                  throw e
               }
            }
            out[0] = String(result)
            return
         }

         // The int branch, used when both flags are false, needs a non-null ints array and moves
         // position.index itself rather than through reflection.
         position.length = ints!!.size
         val result = CharArray(position.length)
         position.index = 0
         while (position.index < position.length) {
            val step: Int = helperStateA + 45
            helperStateB = step % 128
            val nextIndex: Int
            if (step % 2 == 0) {
               result[position.index] = (table!![ints[(position.length shl 1) shl position.index] + offset].code + shift).toChar()
               nextIndex = position.index - 1
            } else {
               // This path reads ints from the end, subtracts offset for the lookup and steps the
               // index up by one, as the other branches do.
               result[position.index] = (table!![ints[position.length - 1 - position.index] - offset].code - shift).toChar()
               nextIndex = position.index + 1
            }
            position.index = nextIndex
         }
         // Each branch writes its String into out[0] before returning, so callers can cast it
         // unconditionally.
         out[0] = String(result)
      }

      // Builds a reflective method name from the name bytes.
      private fun reflectName(start: Short, index: Short, count: Byte): String {
         // The result has count * 3 + 1 bytes: one start value followed by one value per delta
         // read. With count 0 the array holds one byte, start + 67, and source is never read.
         val last: Int = count * 3
         val source: ByteArray = nameBytes
         // The cursor moves back two bytes for every step of index, so callers choose different
         // delta runs through index.
         var cursor: Int = 4 - index * 2
         var value: Int = start + 67
         val result = ByteArray(last + 1)
         var written: Int
         if (source == null) {
            written = 0
            cursor++
            value += last
         } else {
            written = 0
         }
         // Each pass writes the running value and stops once the last slot is filled; only then
         // does it read the next delta, so the final byte never needs an extra delta.
         while (true) {
            result[written] = value.toByte()
            if (written == last) {
               // ISO-8859-1 maps each byte to the char with the same code (0..255), so every byte
               // yields exactly one char of the name.
               return String(result, Charsets.ISO_8859_1)
            }
            // Bytes are signed, so a delta can lower the running value as well as raise it.
            val delta: Byte = source[cursor]
            written++
            cursor++
            value += delta
         }
      }

      // Decodes a string from chars mixed with the long key.
      private fun decodeSeeded(seed: Int, chars: CharArray, out: Array<Any?>) {
         // pair carries the seed and the running index into the reflected calls, which may read or
         // change them.
         val pair = IntPair()
         pair.seed = seed
         val length: Int = chars.size
         // Two passes: the first stores one long per input char, the second narrows those longs to
         // chars. The output always has as many chars as the input.
         val values = LongArray(length)
         pair.index = 0
         // Progress depends on the reflected advance call given pair, because the loop body never
         // increments pair.index itself.
         while (pair.index < chars.size) {
            // The index is captured before the reflected calls, so the result is stored in the
            // slot of the char that was read even if those calls move pair.index.
            val index: Int = pair.index
            val c: Char = chars[pair.index]
            val longValue: Long = try {
               val args = arrayOf<Any?>(c.code, pair, pair)
               var method: Any? = MethodLookup.cached(-80743950)
               if (method == null) {
                  val first: Int = TextUtils.getOffsetAfter("", 0) + 36
                  val second: Int = Color.green(0) + 6
                  val minVolume: Float = AudioTrack.getMinVolume()
                  method = MethodLookup.resolve(first, second,
                     (36910 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)).toChar(),
                     1162056812, false, "", arrayOf(Int::class.javaPrimitiveType, Any::class.java, Any::class.java))
               }
               (method as Method).invoke(null, *args) as Long
            } catch (e: Throwable) {
               val cause: Throwable? = e.cause
               if (cause != null) {
                  throw cause
               }
               throw e
            }
            // The key is XORed with the same constant on every iteration, so each value gets the
            // same mask. For example, a reflected result r becomes r xor (longKey xor
            // 0x2513b1a0286094e7).
            values[index] = longValue xor (longKey xor 0x2513b1a0286094e7L)
            try {
               val args = arrayOf<Any?>(pair, pair)
               var method: Any? = MethodLookup.cached(2115236661)
               if (method == null) {
                  method = MethodLookup.resolve(Drawable.resolveOpacity(0, 0) + 30,
                     6 - View.resolveSizeAndState(0, 0, 0),
                     (TextUtils.indexOf("", '0', 0) + 1).toChar(), -1065380181, false, "",
                     arrayOf(Any::class.java, Any::class.java))
               }
               (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
               val cause: Throwable? = e.cause
               if (cause != null) {
                  throw cause
               }
               throw e
            }
            // Counter update only; it does not affect the decoded values.
            val step: Int = argsHelperStateB + 119
            argsHelperStateA = step % 128
         }
         val result = CharArray(length)
         // The index is reset so the second pass starts again from the first value.
         pair.index = 0
         val next: Int = argsHelperStateA + 1
         argsHelperStateB = next % 128
         while (pair.index < chars.size) {
            val step: Int = argsHelperStateA + 95
            argsHelperStateB = step % 128
            // toInt keeps the low 32 bits and toChar the low 16, so only the low 16 bits of each
            // stored long reach the output.
            result[pair.index] = values[pair.index].toInt().toChar()
            try {
               val args = arrayOf<Any?>(pair, pair)
               var method: Any? = MethodLookup.cached(2115236661)
               if (method == null) {
                  method = MethodLookup.resolve(30 - Color.blue(0),
                     (ViewConfiguration.getLongPressTimeout() shr 16) + 6,
                     (-1 - android.os.Process.getGidForName("")).toChar(), -1065380181, false, "",
                     arrayOf(Any::class.java, Any::class.java))
               }
               (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
               val cause: Throwable? = e.cause
               if (cause != null) {
                  throw cause
               }
               throw e
            }
         }
         // The string has one char per input char, in input order, because both passes walk the
         // arrays forward.
         out[0] = String(result)
      }

      // Decodes a string as a run of char deltas read backwards from the byte or short table.
      private fun decodeRun(start: Int, appendArg: Int, mask: Byte, offset: Int, delta: Short, out: Array<Any?>) {
         // holder carries the offset, the index and the current and previous elements between this
         // method and the reflected call that starts the run.
         val holder = PairHolder()
         val builder = StringBuilder()
         val lengthSeed: Int = lengthKey
         // The run length comes from a reflected call on start and lengthKey. The method name for
         // the lookup is built by lookupName from argsNameBytes.
         var count: Int = try {
            val args = arrayOf<Any?>(start, lengthSeed)
            var method: Any? = MethodLookup.cached(-1536757839)
            if (method == null) {
               val first: Int = 184 - (ViewConfiguration.getPressedStateDuration() shr 16)
               val second: Int = (ViewConfiguration.getPressedStateDuration() shr 16) + 6
               val symbol: Char = (ViewConfiguration.getEdgeSlop() shr 16).toChar()
               val nameByte: Byte = argsNameBytes[0]
               val shifted: Byte = (nameByte - 1).toByte()
               method = MethodLookup.resolve(first, second, symbol, 436898351, false,
                  lookupName(shifted.toInt(), (-shifted).toByte().toInt(), nameByte),
                  arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
            }
            (method as Method).invoke(null, *args) as Int
         } catch (e: Throwable) {
            val cause: Throwable? = e.cause
            if (cause != null) {
               throw cause
            }
            throw e
         }

         val fromTable: Int
         if (count == -1) {
            fromTable = 1
         } else {
            fromTable = 0
         }
         if (fromTable != 0) {
            val next: Int = argsHelperStateA + 47
            argsHelperStateB = next % 128
            if (next % 2 == 0) {
               throw NullPointerException()
            }
            var table: ByteArray? = byteTable
            if (table != null) {
               val length: Int = table.size
               val mapped = ByteArray(length)
               var i = 0
               while (i < length) {
                  val value: Byte = table[i]
                  val byteValue: Byte = try {
                     val args = arrayOf<Any?>(value.toInt())
                     var method: Any? = MethodLookup.cached(1027704143)
                     if (method == null) {
                        val fraction: Float = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val friction: Float = ViewConfiguration.getScrollFriction()
                        method = MethodLookup.resolve(344
                           - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                           7 - (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1),
                           TextUtils.indexOf("", "", 0, 0).toChar(), -2094145327, false, "",
                           arrayOf(Int::class.javaPrimitiveType))
                     }
                     (method as Method).invoke(null, *args) as Byte
                  } catch (e: Throwable) {
                     val cause: Throwable? = e.cause
                     if (cause != null) {
                        throw cause
                     }
                     throw e
                  }
                  mapped[i] = byteValue
                  i++
                  val step: Int = argsHelperStateB + 67
                  argsHelperStateA = step % 128
               }
               table = mapped
            }
            // byteTable takes priority; shortTable is used only when byteTable is null.
            if (table != null) {
               val step: Int = argsHelperStateB + 77
               argsHelperStateA = step % 128
               val original: ByteArray? = byteTable
               val indexSeed: Int = tableOffset
               // The table index comes from a reflected call on offset and tableOffset, not from
               // offset directly.
               val index: Int = try {
                  val args = arrayOf<Any?>(offset, indexSeed)
                  var method: Any? = MethodLookup.cached(-1536757839)
                  if (method == null) {
                     val first: Int = ExpandableListView.getPackedPositionType(0L) + 184
                     val second: Int = 6 - TextUtils.getCapsMode("", 0, 0)
                     val symbol: Char = View.resolveSizeAndState(0, 0, 0).toChar()
                     val nameByte: Byte = argsNameBytes[0]
                     val shifted: Byte = (nameByte - 1).toByte()
                     method = MethodLookup.resolve(first, second, symbol, 436898351, false,
                        lookupName(shifted.toInt(), (-shifted).toByte().toInt(), nameByte),
                        arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                  }
                  (method as Method).invoke(null, *args) as Int
               } catch (e: Throwable) {
                  val cause: Throwable? = e.cause
                  if (cause != null) {
                     throw cause
                  }
                  throw e
               }
               // Narrowing keeps only the low byte of the XOR, so XOR with this long acts on a
               // byte as XOR with 0x33; for example, byte 0x10 becomes 0x23. After adding the
               // decoded lengthKey, the sum is narrowed again, so a table-read length is limited
               // to -128..127.
               count = ((original!![index].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte()
                  + (lengthKey.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()).toByte().toInt()
            } else {
               // In the short-table case the same constant acts as XOR with 0x6d33 on the value,
               // and the result is narrowed to a short, so the length falls within -32768..32767.
               count = ((shortTable!![offset + (tableOffset.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()].toLong()
                  xor 0x2b0eaabdaf2d6d33L).toInt().toShort()
                  + (lengthKey.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()).toShort().toInt()
            }
         }

         // A length of zero or less skips the run, and the output is an empty string.
         if (count > 0) {
            // The start is set near the end of the run because reading moves backwards. For
            // example, offset 10, count 4, a decoded tableOffset of 0 and fromTable 0 give 12, and
            // the loop reads slots 12, 11 and 10 for the three elements after the first.
            holder.offset = offset + count - 2 + (tableOffset.toLong() xor 0x2b0eaabdaf2d6d33L).toInt() + fromTable
            val seed: Int = appendSeed
            // The reflected call receives holder, appendArg, appendSeed and the builder, and
            // returns a StringBuilder that is then cast. The value appended after it is whatever
            // holder.current holds once the call has returned.
            val appended: Any? = try {
               val args = arrayOf<Any?>(holder, appendArg, seed, builder)
               var method: Any? = MethodLookup.cached(1851659315)
               if (method == null) {
                  val first: Int = 142 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                  val second: Int = View.combineMeasuredStates(0, 0) + 6
                  val symbol: Char = (TextUtils.getOffsetBefore("", 0) + 28755).toChar()
                  val nameByte: Byte = argsNameBytes[0]
                  method = MethodLookup.resolve(first, second, symbol, -802000467, false,
                     lookupName((nameByte - 1).toByte().toInt(), nameByte.toInt(), nameByte),
                     arrayOf(Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java))
               }
               (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
               val cause: Throwable? = e.cause
               if (cause != null) {
                  throw cause
               }
               throw e
            }
            (appended as StringBuilder).append(holder.current)
            // Each later element is built on the one before it, so previous has to be set before
            // the loop begins.
            holder.previous = holder.current
            // This remapped copy is used only to decide useBytes; the loop below reads byteTable
            // directly and XORs each value itself.
            var table: ByteArray? = byteTable
            if (table != null) {
               val length: Int = table.size
               val mapped = ByteArray(length)
               for (i in 0 until length) {
                  mapped[i] = (table[i].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte()
               }
               table = mapped
            }
            val useBytes: Int
            if (table != null) {
               val step: Int = argsHelperStateB + 1
               argsHelperStateA = step % 128
               useBytes = 1
            } else {
               useBytes = 0
            }
            // Index 0 was handled by the reflected call, so the loop produces elements 1 to count
            // - 1. A count of 1 gives a single element.
            holder.index = 1
            while (holder.index < count) {
               val step: Int = argsHelperStateB + 93
               argsHelperStateA = step % 128
               if (useBytes != 0) {
                  // Post-decrement reads the current slot and then steps back one, which is how
                  // the run is read from its end toward its start.
                  val value: Byte = (byteTable!![holder.offset--].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte()
                  // Each element is the previous one plus a masked delta: (value + delta) is
                  // narrowed to a byte and XORed with mask. For example, value 3, delta 2 and mask
                  // 0 add 5 to the previous element.
                  holder.current = holder.previous + ((value + delta).toByte().toInt() xor mask.toInt())
               } else {
                  val value: Short = (shortTable!![holder.offset--].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toShort()
                  // The short form narrows (value + delta) to a short instead of a byte, so larger
                  // steps survive before the mask is applied.
                  holder.current = holder.previous + ((value + delta).toShort().toInt() xor mask.toInt())
               }
               builder.append(holder.current)
               holder.previous = holder.current
               holder.index++
            }
         }
         // The builder is returned through out[0] whether or not a run was appended.
         out[0] = builder.toString()
      }

      // Builds a reflective method name from the argument name bytes.
      private fun lookupName(start: Int, index: Int, count: Byte): String {
         // Each step subtracts the next delta from a running value that starts at 110 - index * 2.
         // The output has count * 2 + 1 bytes.
         var value: Int = 110 - index * 2
         var cursor: Int = start + 5
         val source: ByteArray = argsNameBytes
         // With count 0 the size is 1, and the method returns the single start value without
         // reading source.
         val size: Int = count * 2 + 1
         val result = ByteArray(size)
         var written: Int
         if (source == null) {
            written = 0
            value = cursor + -size
         } else {
            written = 0
         }
         // The cursor is incremented before each read, so the first delta comes from start + 6,
         // not start + 5.
         while (true) {
            val nextWritten: Int = written + 1
            // The value is narrowed to a byte on write, so only its low 8 bits matter.
            result[written] = value.toByte()
            if (nextWritten == size) {
               return String(result, Charsets.ISO_8859_1)
            }
            cursor++
            val delta: Byte = source[cursor]
            written = nextWritten
            // Deltas are subtracted here, whereas reflectName adds them, so the same byte run
            // would build different names in the two helpers.
            value += -delta
         }
      }

      /**
       * Reads account, plan and policy in that order, and each step runs only if the one before it
       * succeeded. A missing key or null value throws IllegalArgumentException, and an argument
       * type implementing neither Parcelable nor Serializable throws
       * UnsupportedOperationException. Each error message is decoded only when it is needed.
       */
      @JvmStatic
      fun fromBundle(bundle: Bundle): BeneficiaryDetailsFragmentArgs {
         // The Bundle needs this class's loader before any get, so that AccountInfo,
         // PlanDetails.Dt and VerifyPolicyPlan can be unmarshalled if they are stored as
         // Parcelables.
         bundle.setClassLoader(BeneficiaryDetailsFragmentArgs::class.java.classLoader)
         val accountSeed: Int = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 41443
         val accountKeyOut = arrayOfNulls<Any>(1)
         decodeSeeded(accountSeed, charArrayOf(), accountKeyOut)
         if (bundle.containsKey((accountKeyOut[0] as String).intern())) {
            // Either interface is enough to read, because Bundle.get returns the stored object
            // whether it was written with putParcelable or putSerializable.
            if (Parcelable::class.java.isAssignableFrom(AccountInfo::class.java)
               || Serializable::class.java.isAssignableFrom(AccountInfo::class.java)) {
               val readSeed: Int = ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 41443
               val readKeyOut = arrayOfNulls<Any>(1)
               decodeSeeded(readSeed, charArrayOf(), readKeyOut)
               // The nullable cast lets an entry stored as null reach the check below; a stored
               // object of another type fails here with ClassCastException.
               val info: AccountInfo? = bundle.get((readKeyOut[0] as String).intern()) as AccountInfo?
               if (info != null) {
                  val planStart: Int = -63 - TextUtils.lastIndexOf("", '0', 0)
                  val planAppend: Int = (ViewConfiguration.getMaximumFlingVelocity() shr 16) - 369706455
                  val planMask: Byte = (39 - (ViewConfiguration.getPressedStateDuration() shr 16)).toByte()
                  val planOffset: Int = TextUtils.getCapsMode("", 0, 0) - 420749500
                  val maxVolume: Float = AudioTrack.getMaxVolume()
                  val planDelta: Short = ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 103).toShort()
                  val planKeyOut = arrayOfNulls<Any>(1)
                  decodeRun(planStart, planAppend, planMask, planOffset, planDelta, planKeyOut)
                  // Plan and policy are each checked with containsKey first, then read with a
                  // separately decoded key, following the same pattern as the account.
                  if (bundle.containsKey((planKeyOut[0] as String).intern())) {
                     val state: Int = flowStateAlt + 61
                     flowStateC = state % 128
                     if (state % 2 != 0) {
                        Parcelable::class.java.isAssignableFrom(PlanDetails.Dt::class.java)
                        throw NullPointerException()
                     }
                     if (!Parcelable::class.java.isAssignableFrom(PlanDetails.Dt::class.java)
                        && !Serializable::class.java.isAssignableFrom(PlanDetails.Dt::class.java)) {
                        val name: String = PlanDetails.Dt::class.java.name
                        val builder: StringBuilder = StringBuilder().append(name)
                        val seed: Int = Color.alpha(0) + 14107
                        val out = arrayOfNulls<Any>(1)
                        decodeSeeded(seed, charArrayOf(), out)
                        val message: String = builder.append((out[0] as String).intern()).toString()
                        throw UnsupportedOperationException(message)
                     }
                     val readStart: Int = -63 - KeyEvent.getModifierMetaStateMask().toByte()
                     val readAppend: Int = TextUtils.getOffsetBefore("", 0) - 369706455
                     val actionTimeout: Long = ViewConfiguration.getGlobalActionKeyTimeout()
                     val readMask: Byte = (40
                        - (if (actionTimeout < 0L) -1 else if (actionTimeout == 0L) 0 else 1)).toByte()
                     val readOffset: Int = -420749452 - AndroidCharacter.getMirror('0').code
                     val uptime: Long = SystemClock.uptimeMillis()
                     val readDelta: Short = (105 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1)).toShort()
                     val planReadOut = arrayOfNulls<Any>(1)
                     decodeRun(readStart, readAppend, readMask, readOffset, readDelta, planReadOut)
                     // Bundle.get returns null both for an absent key and for a stored null, and
                     // the null check below handles both.
                     val dt: PlanDetails.Dt? = bundle.get((planReadOut[0] as String).intern()) as PlanDetails.Dt?
                     if (dt != null) {
                        val policyStart: Int = -63 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                        val policyAppend: Int = -369706455 - Color.argb(0, 0, 0, 0)
                        val policyMask: Byte = ((ViewConfiguration.getWindowTouchSlop() shr 8) - 7).toByte()
                        val policyOffset: Int = -420749490 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                        val policyDelta: Short = (-42 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toShort()
                        val policyKeyOut = arrayOfNulls<Any>(1)
                        decodeRun(policyStart, policyAppend, policyMask, policyOffset, policyDelta, policyKeyOut)
                        // The policy is read only after both account and plan succeeded, so an
                        // error about the policy means the first two entries were valid.
                        if (bundle.containsKey((policyKeyOut[0] as String).intern())) {
                           if (!Parcelable::class.java.isAssignableFrom(VerifyPolicyPlan::class.java)) {
                              val check: Int = flowStateC + 81
                              flowStateAlt = check % 128
                              if (!Serializable::class.java.isAssignableFrom(VerifyPolicyPlan::class.java)) {
                                 val name: String = VerifyPolicyPlan::class.java.name
                                 val builder: StringBuilder = StringBuilder().append(name)
                                 val degrees: Double = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                 val seed: Int = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 14107
                                 val out = arrayOfNulls<Any>(1)
                                 decodeSeeded(seed, charArrayOf(), out)
                                 val message: String = builder.append((out[0] as String).intern()).toString()
                                 throw UnsupportedOperationException(message)
                              }
                           }
                           val start: Int = -63 - View.getDefaultSize(0, 0)
                           val append: Int = -369706456 - ImageFormat.getBitsPerPixel(0)
                           val mask: Byte = (android.os.Process.getGidForName("") - 6).toByte()
                           val offset: Int = -420749491 - MotionEvent.axisFromString("")
                           val packedPosition: Long = ExpandableListView.getPackedPositionForChild(0, 0)
                           val delta: Short = ((if (packedPosition < 0L) -1
                              else if (packedPosition == 0L) 0 else 1) - 41).toShort()
                           val policyReadOut = arrayOfNulls<Any>(1)
                           decodeRun(start, append, mask, offset, delta, policyReadOut)
                           // The same nullable-cast pattern as for the account and plan.
                           val plan: VerifyPolicyPlan? = bundle.get((policyReadOut[0] as String).intern()) as VerifyPolicyPlan?
                           if (plan != null) {
                              // The only successful exit: all three values were found, non-null
                              // and of the expected types.
                              return BeneficiaryDetailsFragmentArgs(info, dt, plan)
                           }
                           // The policy key existed but its value was null.
                           val seed: Int = 11242 - TextUtils.indexOf("", '0', 0, 0)
                           val out = arrayOfNulls<Any>(1)
                           decodeSeeded(seed, charArrayOf(), out)
                           throw IllegalArgumentException((out[0] as String).intern())
                        }
                        // The policy key is missing even though account and plan were read.
                        val seed: Int = 19051 - TextUtils.getCapsMode("", 0, 0)
                        val out = arrayOfNulls<Any>(1)
                        decodeSeeded(seed, charArrayOf(), out)
                        throw IllegalArgumentException((out[0] as String).intern())
                     }
                     // The plan key existed but its value was null. The decode start comes from
                     // getAbsoluteGravity with no gravity and no layout direction.
                     val gravity: Int = Gravity.getAbsoluteGravity(0, 0)
                     val friction: Float = ViewConfiguration.getScrollFriction()
                     val append: Int = (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1) - 369706503
                     val cpuTime: Long = android.os.Process.getElapsedCpuTime()
                     val mask: Byte = ((if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) - 54).toByte()
                     val offset: Int = -420749482 - TextUtils.lastIndexOf("", '0', 0, 0)
                     val delta: Short = (View.combineMeasuredStates(0, 0) - 47).toShort()
                     val out = arrayOfNulls<Any>(1)
                     decodeRun(gravity, append, mask, offset, delta, out)
                     throw IllegalArgumentException((out[0] as String).intern())
                  }
                  // The plan key is missing from the Bundle.
                  val start: Int = 10 - TextUtils.lastIndexOf("", '0', 0, 0)
                  val append: Int = -369706485 - View.MeasureSpec.makeMeasureSpec(0, 0)
                  val threadTime: Long = SystemClock.currentThreadTimeMillis()
                  val mask: Byte = (-54
                     - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)).toByte()
                  val offset: Int = (android.os.Process.myTid() shr 22) - 420749409
                  val actionTimeout: Long = ViewConfiguration.getGlobalActionKeyTimeout()
                  val delta: Short = (-24
                     - (if (actionTimeout < 0L) -1 else if (actionTimeout == 0L) 0 else 1)).toShort()
                  val out = arrayOfNulls<Any>(1)
                  decodeRun(start, append, mask, offset, delta, out)
                  throw IllegalArgumentException((out[0] as String).intern())
               }
               // The account key existed but its value was null.
               val seed: Int = 24677 - TextUtils.getTrimmedLength("")
               val out = arrayOfNulls<Any>(1)
               decodeSeeded(seed, charArrayOf(), out)
               throw IllegalArgumentException((out[0] as String).intern())
            }
            // AccountInfo implements neither interface; the message names the class.
            val name: String = AccountInfo::class.java.name
            val builder: StringBuilder = StringBuilder().append(name)
            val seed: Int = 14107 - View.resolveSize(0, 0)
            val out = arrayOfNulls<Any>(1)
            decodeSeeded(seed, charArrayOf(), out)
            val message: String = builder.append((out[0] as String).intern()).toString()
            throw UnsupportedOperationException(message)
         }
         // The account key is missing, which is the first check performed.
         val seed: Int = View.resolveSizeAndState(0, 0, 0) + 6007
         val out = arrayOfNulls<Any>(1)
         decodeSeeded(seed, charArrayOf(), out)
         throw IllegalArgumentException((out[0] as String).intern())
      }

      /**
       * Follows the same order and error structure as fromBundle, but uses contains and get<Any>
       * on the handle. No class loader is set, because SavedStateHandle.get returns the stored
       * object directly.
       */
      @JvmStatic
      fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BeneficiaryDetailsFragmentArgs {
         val entry: Int = flowStateC + 111
         flowStateAlt = entry % 128
         val elapsed: Long = SystemClock.elapsedRealtime()
         // Elapsed realtime is reduced to its sign, so the seed is 41441, 41442 or 41443; a
         // positive uptime gives 41443.
         val accountSeed: Int = (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1) + 41442
         val accountKeyOut = arrayOfNulls<Any>(1)
         decodeSeeded(accountSeed, charArrayOf(), accountKeyOut)
         if (savedStateHandle.contains((accountKeyOut[0] as String).intern())) {
            // Here the type check comes after the contains test but before the read, and it tests
            // Parcelable first, then Serializable.
            if (!Parcelable::class.java.isAssignableFrom(AccountInfo::class.java)) {
               val state: Int = flowStateAlt + 91
               flowStateC = state % 128
               if (!Serializable::class.java.isAssignableFrom(AccountInfo::class.java)) {
                  val name: String = AccountInfo::class.java.name
                  val builder: StringBuilder = StringBuilder().append(name)
                  val seed: Int = 14107 - TextUtils.indexOf("", "")
                  val out = arrayOfNulls<Any>(1)
                  decodeSeeded(seed, charArrayOf(), out)
                  val message: String = builder.append((out[0] as String).intern()).toString()
                  throw UnsupportedOperationException(message)
               }
            }
            // The key used for reading is decoded separately from the one used for contains, and
            // both must match for the value to be found.
            val readSeed: Int = 41443 - View.resolveSize(0, 0)
            val readKeyOut = arrayOfNulls<Any>(1)
            decodeSeeded(readSeed, charArrayOf(), readKeyOut)
            val info: AccountInfo? = savedStateHandle.get<Any>((readKeyOut[0] as String).intern()) as AccountInfo?
            if (info != null) {
               val state: Int = flowStateC + 27
               flowStateAlt = state % 128
               val planStart: Int = -62 - Color.red(0)
               val threadTime: Long = SystemClock.currentThreadTimeMillis()
               val planAppend: Int = -369706454 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)
               val planMask: Byte = ((android.os.Process.myPid() shr 22) + 39).toByte()
               val planOffset: Int = -420749500 - View.resolveSize(0, 0)
               val friction: Float = ViewConfiguration.getScrollFriction()
               val planDelta: Short = (105 - (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1)).toShort()
               val planKeyOut = arrayOfNulls<Any>(1)
               decodeRun(planStart, planAppend, planMask, planOffset, planDelta, planKeyOut)
               // Plan handling follows the same sequence as in fromBundle: contains, type check,
               // decode the read key, get, null check.
               if (savedStateHandle.contains((planKeyOut[0] as String).intern())) {
                  if (!Parcelable::class.java.isAssignableFrom(PlanDetails.Dt::class.java)) {
                     val check: Int = flowStateAlt + 93
                     flowStateC = check % 128
                     if (!Serializable::class.java.isAssignableFrom(PlanDetails.Dt::class.java)) {
                        val name: String = PlanDetails.Dt::class.java.name
                        val builder: StringBuilder = StringBuilder().append(name)
                        val seed: Int = 14107 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                        val out = arrayOfNulls<Any>(1)
                        decodeSeeded(seed, charArrayOf(), out)
                        val message: String = builder.append((out[0] as String).intern()).toString()
                        throw UnsupportedOperationException(message)
                     }
                  }
                  val readStart: Int = -14 - AndroidCharacter.getMirror('0').code
                  val readAppend: Int = -369706455 - ExpandableListView.getPackedPositionGroup(0L)
                  val readMask: Byte = ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 39).toByte()
                  val packedPosition: Long = ExpandableListView.getPackedPositionForChild(0, 0)
                  val readOffset: Int = -420749501 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
                  val readDelta: Short = (TextUtils.getCapsMode("", 0, 0) + 104).toShort()
                  val planReadOut = arrayOfNulls<Any>(1)
                  decodeRun(readStart, readAppend, readMask, readOffset, readDelta, planReadOut)
                  // A stored object that is not a PlanDetails.Dt fails here with
                  // ClassCastException rather than with IllegalArgumentException.
                  val dt: PlanDetails.Dt? = savedStateHandle.get<Any>((planReadOut[0] as String).intern()) as PlanDetails.Dt?
                  if (dt != null) {
                     val policyStart: Int = TextUtils.indexOf("", "", 0) - 63
                     val complexValue: Float = TypedValue.complexToFloat(0)
                     val policyAppend: Int = -369706455 - (if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1)
                     val policyMask: Byte = (-8 - android.os.Process.getGidForName("")).toByte()
                     val policyOffset: Int = ((android.os.Process.getThreadPriority(0) + 20) shr 6) - 420749490
                     val policyDelta: Short = (-42 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toShort()
                     val policyKeyOut = arrayOfNulls<Any>(1)
                     decodeRun(policyStart, policyAppend, policyMask, policyOffset, policyDelta, policyKeyOut)
                     // The policy is considered only after account and plan are both present and
                     // non-null.
                     if (savedStateHandle.contains((policyKeyOut[0] as String).intern())) {
                        if (!Parcelable::class.java.isAssignableFrom(VerifyPolicyPlan::class.java)) {
                           val check: Int = flowStateC + 37
                           flowStateAlt = check % 128
                           if (!Serializable::class.java.isAssignableFrom(VerifyPolicyPlan::class.java)) {
                              val name: String = VerifyPolicyPlan::class.java.name
                              val builder: StringBuilder = StringBuilder().append(name)
                              val seed: Int = 14106 - KeyEvent.getModifierMetaStateMask().toByte()
                              val out = arrayOfNulls<Any>(1)
                              decodeSeeded(seed, charArrayOf(), out)
                              val message: String = builder.append((out[0] as String).intern()).toString()
                              throw UnsupportedOperationException(message)
                           }
                        }
                        val start: Int = -63 - View.MeasureSpec.makeMeasureSpec(0, 0)
                        val append: Int = -369706455 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                        val mask: Byte = ((ViewConfiguration.getPressedStateDuration() shr 16) - 7).toByte()
                        val offset: Int = ExpandableListView.getPackedPositionChild(0L) - 420749489
                        val delta: Short = (-42 - TextUtils.indexOf("", "", 0)).toShort()
                        val policyReadOut = arrayOfNulls<Any>(1)
                        decodeRun(start, append, mask, offset, delta, policyReadOut)
                        // The same nullable-cast read as for the other two values.
                        val plan: VerifyPolicyPlan? = savedStateHandle.get<Any>((policyReadOut[0] as String).intern()) as VerifyPolicyPlan?
                        if (plan != null) {
                           // Returns only when all three reads succeed, as in fromBundle.
                           return BeneficiaryDetailsFragmentArgs(info, dt, plan)
                        }
                        // The policy key existed but its value was null; the message comes from
                        // decodeRun with its own parameters.
                        val errorStart: Int = TextUtils.indexOf("", "", 0) - 2
                        val uptime: Long = SystemClock.uptimeMillis()
                        val errorAppend: Int = -369706501 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1)
                        val errorMask: Byte = (KeyEvent.getModifierMetaStateMask().toByte() + 12).toByte()
                        val errorOffset: Int = -420749327 - ImageFormat.getBitsPerPixel(0)
                        val elapsedNanos: Long = SystemClock.elapsedRealtimeNanos()
                        val errorDelta: Short = ((if (elapsedNanos < 0L) -1 else if (elapsedNanos == 0L) 0 else 1)
                           + 79).toShort()
                        val out = arrayOfNulls<Any>(1)
                        decodeRun(errorStart, errorAppend, errorMask, errorOffset, errorDelta, out)
                        throw IllegalArgumentException((out[0] as String).intern())
                     }
                     // The policy key is missing from the handle.
                     val seed: Int = TextUtils.indexOf("", '0', 0) + 19052
                     val out = arrayOfNulls<Any>(1)
                     decodeSeeded(seed, charArrayOf(), out)
                     throw IllegalArgumentException((out[0] as String).intern())
                  }
                  // The plan key existed but its value was null.
                  val start: Int = -1 - (KeyEvent.getMaxKeyCode() shr 16)
                  val scrollFriction: Float = ViewConfiguration.getScrollFriction()
                  val append: Int = -369706501 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
                  val complexValue: Float = TypedValue.complexToFloat(0)
                  val mask: Byte = ((if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1) - 41).toByte()
                  val maxVolume: Float = AudioTrack.getMaxVolume()
                  val offset: Int = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 420749257
                  val delta: Short = ((ViewConfiguration.getEdgeSlop() shr 16) - 51).toShort()
                  val out = arrayOfNulls<Any>(1)
                  decodeRun(start, append, mask, offset, delta, out)
                  throw IllegalArgumentException((out[0] as String).intern())
               }
               // The plan key is missing from the handle.
               val packedPosition: Long = ExpandableListView.getPackedPositionForChild(0, 0)
               val start: Int = 10 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
               val append: Int = View.MeasureSpec.getMode(0) - 369706485
               val actionTimeout: Long = ViewConfiguration.getGlobalActionKeyTimeout()
               val mask: Byte = (-54 - (if (actionTimeout < 0L) -1 else if (actionTimeout == 0L) 0 else 1)).toByte()
               val offset: Int = Color.green(0) - 420749409
               val delta: Short = (-25 - (ViewConfiguration.getTapTimeout() shr 16)).toShort()
               val out = arrayOfNulls<Any>(1)
               decodeRun(start, append, mask, offset, delta, out)
               throw IllegalArgumentException((out[0] as String).intern())
            }
            // The account key existed but its value was null.
            val seed: Int = ExpandableListView.getPackedPositionGroup(0L) + 26237
            val out = arrayOfNulls<Any>(1)
            decodeSeeded(seed, charArrayOf(), out)
            throw IllegalArgumentException((out[0] as String).intern())
         }
         // The account key is missing. Color.red(0) is 0, so the message seed is 6007.
         val seed: Int = Color.red(0) + 6007
         val out = arrayOfNulls<Any>(1)
         decodeSeeded(seed, charArrayOf(), out)
         throw IllegalArgumentException((out[0] as String).intern())
      }
   }
}
