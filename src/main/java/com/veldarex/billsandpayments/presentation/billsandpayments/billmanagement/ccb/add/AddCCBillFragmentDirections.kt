/*
 * Builds the navigation action that carries one AddBillModel from AddCCBillFragment to
 * AddCCBillConfirmFragment. The companion factory at the bottom wraps the model in a private
 * NavDirections class. That class exposes the generated action id, and its arguments Bundle holds
 * the model under a key produced by decodeString. The four counters in the nested companion are
 * shared by all instances, and most members advance them, so their values depend on the order of
 * calls. Keys and text pieces are rebuilt by decodeString on every call; they are not cached.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.ccb.add

import android.graphics.Color
import android.graphics.PointF
import android.os.Bundle
import android.os.Parcelable
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.navigation.NavDirections
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.presentation.mobilepayments.mobilepostpaid.data.models.AddBillModel
import java.io.Serializable
import java.lang.reflect.Method
import reflect.MethodLookup
import app.reflect.PairHolder

class AddCCBillFragmentDirections private constructor() {

    /**
     * Holds a single AddBillModel. Equality and hashCode depend only on that model, and copy and
     * component1 give it data-class-style use.
     */
    private class ActionAddCCBillFragmentToAddCCBillConfirmFragment(
        billModel: AddBillModel) : NavDirections {
        companion object {
            // Counters driving the inserted branch checks
            private var indexX: Int = 0

            private var indexY: Int = 1

            /**
             * rotatingIndexC and rotatingIndexD are written only inside decodeString, each set
             * from the other plus a constant modulo 128. No decoded character is computed from
             * them.
             */
            private var rotatingIndexC: Int = 0

            private var rotatingIndexD: Int = 1

            /**
             * xorKey is combined with a second constant into one mask that is applied to every
             * per-character value in decodeString, so changing either constant changes every
             * decoded string.
             */
            private val xorKey: Long = 5889459952072792694L

            /**
             * Decodes [cs] through reflectively resolved helpers and stores the result in os[0].
             */
            private fun decodeString(frameId: Int, cs: CharArray, os: Array<Any?>) {
                // om carries the frame id and the position cursor that both passes read. No line
                // here increments om.position, so each loop ends only because the reflectively
                // invoked helper advances it.
                val om = PairHolder()
                om.frameId = frameId
                val length = cs.size
                // The first pass fills ls with one long per input character, and the second pass
                // turns ls back into chars.
                val ls = LongArray(length)
                om.position = 0
                do {
                    if (om.position >= cs.size) {
                        val cs1 = CharArray(length)
                        om.position = 0
                        do {
                            if (om.position >= cs.size) {
                                os[0] = String(cs1)
                                return
                            } else {
                                val i1 = rotatingIndexC + 79
                                rotatingIndexD = i1 % 128
                                // Each output char is the low 16 bits of its stored long, taken
                                // via toInt and then toChar.
                                cs1[om.position] = ls[om.position].toInt().toChar()
                                try {
                                    val os1 = arrayOf<Any>(
                                        om,
                                        om
                                    )
                                    // The Method is taken from MethodLookup's cache by id, and
                                    // resolveMethod runs only on a cache miss.
                                    var o1: Any? = MethodLookup.cachedMethod(2115236661)
                                    if (o1 == null) {
                                        val i5 = 30 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                                        val one: Int = (ViewConfiguration.getFadingEdgeLength()
                                            shr 16) + 6
                                        val c1 = (ViewConfiguration.getTapTimeout()
                                            shr 16).toChar()
                                        val arrayOfClass = arrayOf<Class<*>?>(
                                            Any::class.java,
                                            Any::class.java
                                        )
                                        o1 =
                                            MethodLookup.resolveMethod(i5, one, c1, -1065380181, false, "", arrayOfClass)
                                    }
                                    (o1 as Method).invoke(
                                        null, os1[0], os1[1]
                                    )
                                } catch (e1: Throwable) {
                                    // Method.invoke wraps any exception the helper throws in
                                    // InvocationTargetException, so the cause is rethrown to
                                    // surface the helper's own exception. A failure without a
                                    // cause propagates as is.
                                    throw e1.cause ?: e1
                                }
                            }
                        } while (true)
                    } else {
                        val i1 = rotatingIndexD + 47
                        rotatingIndexC = i1 % 128
                        val i3 = om.position
                        val c = cs[om.position]
                        // A static helper receives the char code and om twice and must return a
                        // Long. A null or non-Long result fails the cast inside the try and is
                        // rethrown by the catch below.
                        val longValue = try {
                            val os1 = arrayOf<Any?>(
                                c.code,
                                om,
                                om
                            )
                            var o1: Any? = MethodLookup.cachedMethod(-80743950)
                            if (o1 == null) {
                                val length1 = PointF.length(0.0f, 0.0f)
                                val i5 = 36 - (if (length1 > 0.0f) 1 else if (length1 == 0.0f) 0 else -1)
                                val one = AndroidCharacter.getMirror('0').code - 42
                                val c1 = (36910 - (KeyEvent.getMaxKeyCode() shr 16)).toChar()
                                val arrayOfClass = arrayOf<Class<*>?>(
                                    Int::class.java, Any::class.java, Any::class.java
                                )
                                o1 = MethodLookup.resolveMethod(i5, one, c1, 1162056812, false, "", arrayOfClass)
                            }
                            (o1 as Method).invoke(null, os1[0], os1[1], os1[2]) as Long
                        } catch (e1: Throwable) {
                            val cause = e1.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e1
                        }
                        // Both constants are fixed, so every character gets the same mask. Because
                        // XOR is its own inverse, applying that mask again restores the helper's
                        // value.
                        ls[i3] = longValue xor (xorKey xor 0x2513B1A0286094E7L)
                        // After each character the same position helper as in the second pass is
                        // invoked.
                        try {
                            val os1 = arrayOf<Any>(
                                om,
                                om
                            )
                            var o1: Any? = MethodLookup.cachedMethod(2115236661)
                            if (o1 == null) {
                                val i5 = 30 - TextUtils.indexOf("", "", 0, 0)
                                val one =
                                    6 - (ViewConfiguration.getTouchSlop() shr 8)
                                val c1 = Color.blue(0).toChar()
                                val arrayOfClass = arrayOf<Class<*>?>(
                                    Any::class.java,
                                    Any::class.java
                                )
                                o1 = MethodLookup.resolveMethod(i5, one, c1, -1065380181, false, "", arrayOfClass)
                            }
                            (o1 as Method).invoke(
                                null, os1[0], os1[1]
                            )
                        } catch (e1: Throwable) {
                            throw e1.cause ?: e1
                        }
                    }
                } while (true)
            }
        }

        /**
         * Each read moves both counters before returning the stored model. Starting from the
         * initial indexY of 1, i1 is 126 and indexX becomes 126; then i2 becomes 247 and indexY
         * becomes 119.
         */
        val billModel: AddBillModel = billModel
            get() {
                val i1 = indexY + 125
                var i2 = i1 % 128
                indexX = i2
                if (i1 % 2 != 0) {
                    (null as Any?).hashCode()
                    throw NullPointerException()
                }
                val billModel = field
                i2 += 121
                indexY = i2 % 128
                if (i2 % 2 == 0) {
                    throw NullPointerException()
                }
                return billModel
            }

        /**
         * Returns the generated navigation id. Each read sets indexY to (indexX + 81) % 128 and
         * then indexX to that value plus 41, modulo 128.
         */
        override val actionId: Int = R.id.action_addCCBillFragment_to_addCCBillConfirmFragment
            get() {
                val i1 = indexX + 81
                var i2 = i1 % 128
                indexY = i2
                if (i1 % 2 == 0) {
                    (null as Any?).hashCode()
                    throw NullPointerException()
                }
                val actionId = field
                i2 += 41
                indexX = i2 % 128
                return actionId
            }

        @get:Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                // A new Bundle is built on every read, so callers never share or mutate a cached
                // one.
                val result = Bundle()
                // The branch is chosen at run time from AddBillModel's declared supertypes, so
                // each cast below matches the interface that was just checked.
                if (Parcelable::class.java.isAssignableFrom(AddBillModel::class.java)) {
                    val i2 = indexX + 59
                    indexY = i2 % 128
                    // The parity of indexX + 59 only chooses which decodeString call produces the
                    // key.
                    val key = if (i2 % 2 == 0) {
                        run {
                            val os = arrayOfNulls<Any>(1)
                            decodeString(View.getDefaultSize(0, 1) * 28843, charArrayOf(), os)
                            os[0] as String
                        }
                    } else {
                        run {
                            val os = arrayOfNulls<Any>(1)
                            decodeString(View.getDefaultSize(0, 0) + 8171, charArrayOf(), os)
                            os[0] as String
                        }
                    }
                    // The key is interned, and the model is stored as a Parcelable so it can be
                    // read back under that key.
                    result.putParcelable(key.intern(), this.billModel as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(AddBillModel::class.java)) {
                    val i3 = indexX + 41
                    indexY = i3 % 128
                    // As in the Parcelable branch, parity only chooses between two decodeString
                    // calls for the key.
                    if (i3 % 2 == 0) {
                        result.putSerializable(run {
                            val os1 = arrayOfNulls<Any>(1)
                            decodeString(View.resolveSize(0, 0) * 6779, charArrayOf(), os1)
                            os1[0] as String
                        }.intern(), this.billModel as Serializable)
                    } else {
                        result.putSerializable(run {
                            val os1 = arrayOfNulls<Any>(1)
                            decodeString(8171 - View.resolveSize(0, 0), charArrayOf(), os1)
                            os1[0] as String
                        }.intern(), this.billModel as Serializable)
                    }
                } else {
                    // Reached when AddBillModel is neither Parcelable nor Serializable. The
                    // message is the class name followed by a decoded suffix.
                    throw UnsupportedOperationException(StringBuilder().append(
                        AddBillModel::class.java.name).append(
                        run {
                            val os1 = arrayOfNulls<Any>(1)
                            decodeString(63467 - TextUtils.indexOf("", "", 0), charArrayOf(), os1)
                            os1[0] as String
                        }.intern()).toString())
                }
                return result
            }

        override fun toString(): String {
            // Concatenates a decoded prefix, the model's own toString and a decoded suffix built
            // from a one-character array. It then sets indexX from indexY + 57.
            return StringBuilder(run {
                val os1 = arrayOfNulls<Any>(1)
                decodeString(10427 - (ViewConfiguration.getFadingEdgeLength() shr 16), charArrayOf(), os1)
                os1[0] as String
            }.intern()).append(this.billModel).append(run {
                val os2 = arrayOfNulls<Any>(1)
                decodeString(3517 - ExpandableListView.getPackedPositionGroup(0L), charArrayOf('\u8eb8'), os2)
                os2[0] as String
            }.intern()).toString().also {
                val i1 = indexY + 57
                indexX = i1 % 128
                if (i1 % 2 != 0) {
                    val i4 = 9 / 0
                }
            }
        }

        override fun hashCode(): Int {
            val i1 = indexX + 17
            indexY = i1 % 128
            val result: Int
            if (i1 % 2 == 0) {
                // Both branches take billModel.hashCode(), so equal models give equal hashes, as
                // equals below requires.
                result = this.billModel.hashCode()
                val i3 = 24 / 0
            } else {
                result = this.billModel.hashCode()
            }
            val i2 = indexY + 89
            indexX = i2 % 128
            if (i2 % 2 != 0) {
                (null as Any?).hashCode()
                throw NullPointerException()
            }
            return result
        }

        /**
         * Identity is checked first, then the type. Finally the models are compared with !=, which
         * calls AddBillModel.equals.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                val ret = true
                val i1 = indexX + 103
                indexY = i1 % 128
                if (i1 % 2 == 0) {
                    return false
                }
                return ret
            }
            if (other !is ActionAddCCBillFragmentToAddCCBillConfirmFragment) {
                val i1 = indexY + 103
                indexX = i1 % 128
                if (i1 % 2 != 0) {
                    throw NullPointerException()
                }
                return false
            }
            if (this.billModel != other.billModel) {
                return false
            }
            return true
        }

        /**
         * Returns a new instance with the given model, defaulting to this one's. The counters
         * advance, but the result does not depend on them.
         */
        fun copy(billModel: AddBillModel = this.billModel): ActionAddCCBillFragmentToAddCCBillConfirmFragment {
            val fragment = ActionAddCCBillFragmentToAddCCBillConfirmFragment(billModel)
            val i1 = indexX + 63
            indexY = i1 % 128
            return fragment
        }

        /**
         * Lets an instance be destructured into its model, matching the single constructor
         * property.
         */
        operator fun component1(): AddBillModel {
            val i1 = indexX + 123
            indexY = i1 % 128
            if (i1 % 2 == 0) {
                (null as Any?).hashCode()
                throw NullPointerException()
            }
            return this.billModel
        }
    }

    companion object {
        /**
         * The only way to obtain the action: callers receive a plain NavDirections, and the outer
         * class's private constructor prevents instantiating AddCCBillFragmentDirections itself.
         */
        fun actionAddCCBillFragmentToAddCCBillConfirmFragment(
            billModel: AddBillModel): NavDirections = ActionAddCCBillFragmentToAddCCBillConfirmFragment(billModel)
    }
}
