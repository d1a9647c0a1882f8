/*
 * Supplies the navigation actions that leave the subscribed plan list screen: one carries a plan
 * detail and a plan to the detail screen, the other moves to the insurance plan selection screen
 * with no arguments. The carrying action builds its argument Bundle each time it is read, picking
 * putParcelable or putSerializable for each value by a runtime assignability check, and throws
 * UnsupportedOperationException when neither interface applies. Every Bundle key and every
 * toString fragment comes from decryptString, which fills a one-slot array with text built through
 * helpers obtained from MethodLookup; decodeString supplies the name each lookup is given. The
 * decoding helpers share mutable companion state.
 */
package app.com.brd.ui.payment.banca.display

import android.graphics.PointF
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.com.brd.R
import app.com.brd.data.models.bancamodels.ExistingByCnicModel
import app.reflect.IntHolder
import reflect.MethodLookup
import java.io.Serializable
import java.lang.reflect.Method

/**
 * The private constructor leaves the class with no instances; callers use the factory functions in
 * the companion object.
 */
class ListOfSubscribedPlanFragmentDirections private constructor() {
    /**
     * As a data class it gets equals and hashCode over both arguments, so two actions built from
     * equal values compare equal; toString is overridden below.
     */
    private data class ActionListOfSubscribedPlanFragmentToSubscribedPlanDetailFragment(
        val subscribedPlanDetails: ExistingByCnicModel.CurPlanDetail,
        val curPlan: ExistingByCnicModel.CurPlan
    ) : NavDirections {
        /**
         * Fixed action id from generated resources; the navigation graph maps it to the detail
         * destination.
         */
        override val actionId: Int = R.id.action_listOfSubscribedPlanFragment_to_subscribedPlanDetailFragment

        /**
         * A new Bundle is built on every read, so changes a caller makes to one result do not
         * reach this object or later reads.
         */
        override val arguments: Bundle
            /**
             * Each cast below is reached only after the matching isAssignableFrom check has
             * passed, so the compiler warning that such a cast never succeeds is silenced.
             */
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                // Parcelable is tested before Serializable, so a type implementing both is stored
                // with putParcelable.
                if (Parcelable::class.java.isAssignableFrom(ExistingByCnicModel.CurPlanDetail::class.java)) {
                    // The arguments handed to decryptString come only from platform calls and
                    // constants; none of them reads subscribedPlanDetails or curPlan, so only the
                    // returned string, used as the key, matters here.
                    val length = PointF.length(0.0f, 0.0f)
                    val decoded = arrayOfNulls<Any>(1)
                    decryptString(
                        signOf(length),
                        (TextUtils.getOffsetAfter("", 0) + 35433).toChar(),
                        21 - (Process.myPid() shr 22),
                        decoded
                    )
                    // intern() returns the pooled instance of the decoded key; the cast is
                    // guaranteed by the check above.
                    result.putParcelable((decoded[0] as String).intern(), this.subscribedPlanDetails as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ExistingByCnicModel.CurPlanDetail::class.java)) {
                    val decoded = arrayOfNulls<Any>(1)
                    decryptString(
                        Process.myPid() shr 22,
                        ((ViewConfiguration.getScrollBarSize() shr 8) + 35433).toChar(),
                        (ViewConfiguration.getFadingEdgeLength() shr 16) + 21,
                        decoded
                    )
                    result.putSerializable((decoded[0] as String).intern(), this.subscribedPlanDetails as Serializable)
                } else {
                    // When neither interface applies, the class name plus a decoded suffix forms
                    // the exception message, so reading arguments fails outright instead of
                    // leaving the value out.
                    val name = ExistingByCnicModel.CurPlanDetail::class.java.name
                    val decoded = arrayOfNulls<Any>(1)
                    decryptString(
                        View.getDefaultSize(0, 0) + 28,
                        (25304 - View.MeasureSpec.getMode(0)).toChar(),
                        62 - signOf(CdmaCellLocation.convertQuartSecToDecDegrees(0)),
                        decoded
                    )
                    throw UnsupportedOperationException(name + (decoded[0] as String).intern())
                }
                // curPlan goes through the same Parcelable, Serializable, failure order,
                // independent of which branch the first argument took.
                if (Parcelable::class.java.isAssignableFrom(ExistingByCnicModel.CurPlan::class.java)) {
                    val threadMillis = SystemClock.currentThreadTimeMillis()
                    val decoded = arrayOfNulls<Any>(1)
                    decryptString(
                        threadMillis.compareTo(-1L) + 20,
                        ExpandableListView.getPackedPositionGroup(0L).toChar(),
                        7 - Gravity.getAbsoluteGravity(0, 0),
                        decoded
                    )
                    result.putParcelable((decoded[0] as String).intern(), this.curPlan as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ExistingByCnicModel.CurPlan::class.java)) {
                    val offset = 21 - (Process.myPid() shr 22)
                    val elapsed = SystemClock.elapsedRealtime()
                    val decoded = arrayOfNulls<Any>(1)
                    decryptString(
                        offset,
                        (1 - elapsed.compareTo(0L)).toChar(),
                        TextUtils.getOffsetBefore("", 0) + 7,
                        decoded
                    )
                    result.putSerializable((decoded[0] as String).intern(), this.curPlan as Serializable)
                } else {
                    val name = ExistingByCnicModel.CurPlan::class.java.name
                    val decoded = arrayOfNulls<Any>(1)
                    decryptString(
                        27 - TextUtils.lastIndexOf("", '0', 0),
                        (View.MeasureSpec.getSize(0) + 25304).toChar(),
                        61 - TextUtils.lastIndexOf("", '0', 0, 0),
                        decoded
                    )
                    // Because this throw happens after the first value was stored, the half-filled
                    // Bundle is discarded along with the exception.
                    throw UnsupportedOperationException(name + (decoded[0] as String).intern())
                }
                // On success the Bundle holds exactly two entries, one per constructor argument.
                return result
            }

        /**
         * The text is assembled as prefix, subscribedPlanDetails, separator, curPlan, suffix, with
         * all three fixed fragments obtained from decryptString.
         */
        override fun toString(): String {
            val threadMillis = SystemClock.currentThreadTimeMillis()
            val prefix = arrayOfNulls<Any>(1)
            decryptString(
                (ViewConfiguration.getScrollBarSize() shr 8) + 90,
                (46056 - TextUtils.getTrimmedLength("")).toChar(),
                88 - threadMillis.compareTo(-1L),
                prefix
            )
            val builder = StringBuilder((prefix[0] as String).intern()).append(subscribedPlanDetails)
            val separator = arrayOfNulls<Any>(1)
            decryptString(
                TextUtils.indexOf("", '0', 0) + 178,
                ExpandableListView.getPackedPositionType(0L).toChar(),
                10 - (ViewConfiguration.getPressedStateDuration() shr 16),
                separator
            )
            // StringBuilder.append on an object uses that object's own toString, so the output
            // depends on how both model classes render themselves.
            builder.append((separator[0] as String).intern()).append(curPlan)
            val suffix = arrayOfNulls<Any>(1)
            decryptString(
                187 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                (12894 - signOf(CdmaCellLocation.convertQuartSecToDecDegrees(0))).toChar(),
                -ExpandableListView.getPackedPositionChild(0L),
                suffix
            )
            return builder.append((suffix[0] as String).intern()).toString()
        }

        companion object {
            /**
             * Read by decodeString as a sequence of byte steps starting at a position derived from
             * its key argument.
             */
            private val encodedBytes: ByteArray = byteArrayOf()
            /**
             * Read by decryptString when computing nextStateIndex and choosing which branch
             * handles each character.
             */
            private var stateIndex: Int = 0

            /**
             * Overwritten twice per character in decryptString, with (stateIndex + 103) % 128 and
             * then (stateIndex + 35) % 128.
             */
            private var nextStateIndex: Int = 1

            /**
             * Indexed in decryptString by a position derived from argCount and the current
             * character index.
             */
            private val keyChars: CharArray = charArrayOf()

            /**
             * Passed unchanged as the third argument of the mixing helper for every character.
             */
            private val creationKey: Long = -8235370346661134452L

            // Decodes an obfuscated string through reflectively resolved helpers and stores it in result[0].
            // The reflective helper taking (counter, counter) advances counter.value.
            private fun decryptString(
                argCount: Int,
                seed: Char,
                methodIndex: Int,
                result: Array<Any?>
            ) {
                // An IntHolder is used so the reflective helper receiving it can advance
                // counter.value; both loops rely on that call to move forward, since neither
                // increments the counter itself.
                val counter = IntHolder()
                // One slot per output character; methodIndex is the length of the string produced,
                // and zero yields an empty result.
                val seededValues = LongArray(methodIndex)
                counter.value = 0
                while (counter.value < methodIndex) {
                    // The parity of stateIndex + 103 selects the branch: for example stateIndex 0
                    // gives 103, which is odd, so keyChars is indexed with argCount + valueIdx;
                    // stateIndex 1 gives 104, which is even, so the remainder form is used.
                    val variant = stateIndex + 103
                    nextStateIndex = variant % 128
                    val valueIdx = counter.value
                    if (variant % 2 == 0) {
                        val keyChar = keyChars[argCount % valueIdx]
                        val charValue = try {
                            // The resolved Method is looked up by a numeric id first, and
                            // MethodLookup.resolve runs only when nothing is cached under that id.
                            var lookup = MethodLookup.cached(-723015336)
                            if (lookup == null) {
                                lookup = MethodLookup.resolve(
                                    112 - ExpandableListView.getPackedPositionType(0L),
                                    6 - KeyEvent.getDeadChar(0, 0),
                                    (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                                    1787546822, false, decodeString(0, 0, 0),
                                    arrayOf<Class<*>>(Int::class.java)
                                )
                            }
                            (lookup as Method).invoke(null, keyChar.code) as Long
                        } catch (e: Throwable) {
                            // Method.invoke wraps a helper's own exception in
                            // InvocationTargetException; rethrowing the cause surfaces the
                            // original error, while a throwable with no cause is rethrown
                            // unchanged.
                            throw e.cause ?: e
                        }
                        // The mixing helper combines the key character's value, the character's
                        // position, creationKey and seed into a Long stored for that position.
                        val mixedValue = try {
                            var lookup = MethodLookup.cached(-1106379734)
                            if (lookup == null) {
                                lookup = MethodLookup.resolve(
                                    535 - (ViewConfiguration.getTapTimeout() shr 16),
                                    3 - View.MeasureSpec.getMode(0),
                                    TextUtils.indexOf("", "").toChar(),
                                    6396340, false, decodeString(0, 0, 1),
                                    arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                                )
                            }
                            (lookup as Method).invoke(null, charValue, valueIdx.toLong(), creationKey, seed.code) as Long
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        seededValues[valueIdx] = mixedValue
                        // This two-argument call receives the same holder twice and is what
                        // advances counter.value before the next pass.
                        try {
                            var lookup = MethodLookup.cached(-1087935850)
                            if (lookup == null) {
                                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                val maxVolume = AudioTrack.getMaxVolume()
                                lookup = MethodLookup.resolve(
                                    414 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                                    signOf(fraction) + 10,
                                    (1 - signOf(maxVolume)).toChar(),
                                    21696264, false, decodeString(0, 0, 2),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (lookup as Method).invoke(null, counter, counter)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        // This branch calls the same three helpers under the same cache ids; only
                        // the expressions passed to resolve on a cache miss differ.
                        val keyChar = keyChars[argCount + valueIdx]
                        val charValue = try {
                            var lookup = MethodLookup.cached(-723015336)
                            if (lookup == null) {
                                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                val scrollFriction = ViewConfiguration.getScrollFriction()
                                lookup = MethodLookup.resolve(
                                    112 - signOf(degrees),
                                    (ViewConfiguration.getWindowTouchSlop() shr 8) + 6,
                                    (1 - signOf(scrollFriction)).toChar(),
                                    1787546822, false, decodeString(0, 0, 0),
                                    arrayOf<Class<*>>(Int::class.java)
                                )
                            }
                            (lookup as Method).invoke(null, keyChar.code) as Long
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val mixedValue = try {
                            var lookup = MethodLookup.cached(-1106379734)
                            if (lookup == null) {
                                lookup = MethodLookup.resolve(
                                    TextUtils.lastIndexOf("", '0') + 536,
                                    3 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                                    (Process.getGidForName("") + 1).toChar(),
                                    6396340, false, decodeString(0, 0, 1),
                                    arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                                )
                            }
                            (lookup as Method).invoke(null, charValue, valueIdx.toLong(), creationKey, seed.code) as Long
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        seededValues[valueIdx] = mixedValue
                        try {
                            var lookup = MethodLookup.cached(-1087935850)
                            if (lookup == null) {
                                val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                                lookup = MethodLookup.resolve(
                                    View.MeasureSpec.getMode(0) + 414,
                                    10 - View.MeasureSpec.getSize(0),
                                    packedPosition.compareTo(0L).toChar(),
                                    21696264, false, decodeString(0, 0, 2),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (lookup as Method).invoke(null, counter, counter)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // The second update replaces the value written at the start of the pass.
                    val nextVariant = stateIndex + 35
                    nextStateIndex = nextVariant % 128
                }
                // Each stored Long is narrowed to Int and then to Char, keeping its low 16 bits;
                // for example 0x10041L becomes 0x0041.
                val decodedBytes = CharArray(methodIndex)
                counter.value = 0
                // This loop also depends on the helper call to advance counter.value and so end.
                while (counter.value < methodIndex) {
                    decodedBytes[counter.value] = seededValues[counter.value].toInt().toChar()
                    try {
                        var lookup = MethodLookup.cached(-1087935850)
                        if (lookup == null) {
                            val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                            lookup = MethodLookup.resolve(
                                packedPosition.compareTo(0L) + 414,
                                10 - (ViewConfiguration.getScrollBarSize() shr 8),
                                (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                                21696264, false, decodeString(0, 0, 2),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (lookup as Method).invoke(null, counter, counter)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Callers read slot 0 and cast it to String.
                result[0] = String(decodedBytes)
            }

            // Builds a short name for the reflective lookups from encodedBytes.
            private fun decodeString(
                shiftKey: Short,
                key: Short,
                arrayIdx: Byte
            ): String {
                // The starting value depends only on arrayIdx, so each of the three lookup names
                // in decryptString begins from a different value.
                var value = arrayIdx * 2 + 105
                val data = encodedBytes
                // The output has shiftKey * 3 + 1 characters; with shiftKey 0 the loop returns
                // after writing the first byte and never reads data.
                val lastIndex = shiftKey * 3
                // The read position in encodedBytes starts at 4 - key * 2 and moves forward one
                // byte per output character after the first.
                var position = 4 - key * 2
                val decoded = ByteArray(lastIndex + 1)
                var index = -1
                while (true) {
                    index++
                    decoded[index] = value.toByte()
                    if (index == lastIndex) {
                        // Each byte becomes the low half of a char with a zero high byte.
                        return String(CharArray(decoded.size) { (decoded[it].toInt() and 0xff).toChar() })
                    }
                    // Each later byte is the previous value minus the next step, wrapped into a
                    // byte when stored.
                    val step = data[position]
                    position++
                    value = -step + value
                }
            }

            /**
             * Returns 1, 0 or -1; NaN fails both comparisons and yields -1.
             */
            private fun signOf(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

            /**
             * Same rule for Double, so NaN again maps to -1.
             */
            private fun signOf(value: Double): Int = if (value > 0.0) 1 else if (value == 0.0) 0 else -1
        }
    }

    companion object {
        /**
         * The concrete data class stays private; callers only ever see the NavDirections type.
         */
        fun actionListOfSubscribedPlanFragmentToSubscribedPlanDetailFragment(
            subscribedPlanDetails: ExistingByCnicModel.CurPlanDetail,
            curPlan: ExistingByCnicModel.CurPlan
        ): NavDirections =
                ActionListOfSubscribedPlanFragmentToSubscribedPlanDetailFragment(subscribedPlanDetails, curPlan)

        /**
         * ActionOnlyNavDirections carries just the action id, so the insurance plan selection
         * screen receives an empty argument Bundle.
         */
        fun actionListOfSubscribedPlanFragmentToSelectInsurancePlanFragment(): NavDirections =
                ActionOnlyNavDirections(
                        R.id.action_listOfSubscribedPlanFragment_to_selectInsurancePlanFragment)
    }
}
