/*
 * Defines two navigation events in a sealed hierarchy, each wrapping one PostpaidBillPayModel and
 * offering data-class style members: a property getter, component1, copy, a static copy$default
 * bridge, equals, hashCode and toString. Each event class has a companion holding its own
 * counters, stateSlot and nextStateSlot, which most members advance modulo 128; these are plain
 * static fields shared by every instance of that class. toString builds its text from a decoded
 * prefix, the model and a decoded suffix. The private decode function permutes a char array with
 * CharPermuter, then rewrites each character through methods that MethodLookup resolves
 * reflectively and caches; decodeKey builds the name string handed to MethodLookup.resolve when a
 * method is not yet cached.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.mobilepostpaid.payeedetails

import android.graphics.Color
import android.graphics.ImageFormat
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.veldarex.billsandpayments.presentation.mobilepayments.mobilepostpaid.data.models.PostpaidBillPayModel
import com.veldarex.shared.base.viewmodels.BaseViewModel
import java.lang.reflect.Method
import app.reflect.CharPermuter
import reflect.MethodLookup

// This file shows part 8 of 10 of the MobilePayeeDetailsViewModel class: the nested
// navigation events that carry a payee's bill model and build their text from decoded strings.
// Members used here and declared in other parts:
//   private fun applyChars(i: Int, c: Char, i1: Int, os: Array<Any?>)
//   private fun decodeString(s: Short, b: Byte, i: Int): String
//   private fun rethrow(thrown: Throwable): RuntimeException
class MobilePayeeDetailsViewModel : BaseViewModel() {

    companion object {
        private val keyBytes = byteArrayOf()
        private var creationCounter = 0
        private lateinit var boundaryChars: CharArray
        private var frameAltKey = 0L
    }

    /**
     * Common parent of the payee-details navigation events; the two nested classes below each
     * carry the bill model to pass on.
     */
    sealed class MobilePayeeDetailsEvent {

        /**
         * The constructor argument is kept only in the private billModel; the payBillModel getter
         * and component1 both read it back.
         */
        class NavigateToReviewScreen(payBillModel: PostpaidBillPayModel) : MobilePayeeDetailsEvent() {

            private val billModel: PostpaidBillPayModel = payBillModel

            /**
             * Reads nextStateSlot once and writes stateSlot twice, so only the second write lasts;
             * with nextStateSlot at 0, stateSlot becomes 7 and then 95.
             */
            val payBillModel: PostpaidBillPayModel
                get() {
                    val i = 2 % 2
                    val nextSlot = nextStateSlot
                    val i1 = nextSlot + 7
                    stateSlot = i1 % 128
                    val i2 = i1 % 2
                    val payBillModel = billModel
                    val i3 = nextSlot + 95
                    stateSlot = i3 % 128
                    val i4 = i3 % 2
                    return payBillModel
                }

            /**
             * The result is the decoded prefix, then billModel's own toString, then the decoded
             * suffix, joined in one StringBuilder.
             */
            override fun toString(): String {
                val i = 2 % 2
                val payBillModel = billModel
                val trimmedLength = TextUtils.getTrimmedLength("")
                val cs = charArrayOf()
                val os = arrayOfNulls<Any>(1)
                // decode writes its result into os[0], so the one-element array must be created
                // before the call and read afterwards.
                decode(trimmedLength, cs, os)
                // intern() returns the pooled copy of the decoded text, so repeated calls share
                // one String instance for each constant.
                val s = (os[0] as String).intern()
                val builder = StringBuilder(s).append(payBillModel)
                val indexOf = TextUtils.indexOf("", "", 0, 0)
                val cs1 = charArrayOf()
                val os1 = arrayOfNulls<Any>(1)
                decode(indexOf, cs1, os1)
                val s1 = builder.append((os1[0] as String).intern()).toString()
                val i1 = nextStateSlot + 107
                stateSlot = i1 % 128
                val i2 = i1 % 2
                return s1
            }

            /**
             * The value comes from billModel.hashCode(), which matches equals below comparing
             * billModel, so equal events hash alike.
             */
            override fun hashCode(): Int {
                val i = 2 % 2
                // Advances nextStateSlot from stateSlot plus 37 modulo 128; for example, stateSlot
                // 1 gives 38.
                val i1 = stateSlot + 37
                nextStateSlot = i1 % 128
                val hashCode: Int
                if (i1 % 2 != 0) {
                    hashCode = billModel.hashCode()
                    val i2 = 76 / 0
                } else {
                    hashCode = billModel.hashCode()
                }
                val i2 = stateSlot + 19
                nextStateSlot = i2 % 128
                val i3 = i2 % 2
                return hashCode
            }

            override fun equals(other: Any?): Boolean {
                val i = 2 % 2
                val z = true
                // A reference to the same event is equal without comparing fields.
                if (this === other) {
                    val i1 = nextStateSlot + 53
                    stateSlot = i1 % 128
                    val i2 = i1 % 2
                    return true
                }
                if (other !is NavigateToReviewScreen) {
                    val i1 = nextStateSlot + 51
                    stateSlot = i1 % 128
                    return if (i1 % 2 != 0) false else z
                }
                val screen = other
                // Compares models with !=, which in Kotlin calls billModel.equals, so the model
                // type's own equality decides.
                if (billModel != screen.billModel) {
                    val i1 = nextStateSlot + 35
                    stateSlot = i1 % 128
                    return i1 % 2 == 0
                }
                // Reached only when both events hold equal models, and then the result is true.
                val i1 = nextStateSlot + 125
                stateSlot = i1 % 128
                val i2 = i1 % 2
                return true
            }

            /**
             * Builds a new event around the given model; this event is left unchanged.
             */
            fun copy(payBillModel: PostpaidBillPayModel): NavigateToReviewScreen {
                val i = 2 % 2
                val screen = NavigateToReviewScreen(payBillModel)
                val i1 = stateSlot + 23
                nextStateSlot = i1 % 128
                if (i1 % 2 != 0) {
                    throw NullPointerException()
                }
                return screen
            }

            /**
             * Lets a caller destructure the event, as in val (model) = event, and returns the same
             * billModel reference as the getter.
             */
            fun component1(): PostpaidBillPayModel {
                val i = 2 % 2
                val nextSlot = nextStateSlot
                val i1 = nextSlot + 111
                stateSlot = i1 % 128
                val i2 = i1 % 2
                val payBillModel = billModel
                val i3 = nextSlot + 101
                stateSlot = i3 % 128
                val i4 = i3 % 2
                return payBillModel
            }

            /**
             * Per-class static state: decodeSlot and nextDecodeSlot are touched by decode,
             * stateSlot and nextStateSlot by the members above, and boundaryKey feeds both the
             * permutation and each reflective character call.
             */
            companion object {
                private val keyBytes = byteArrayOf()
                private val keyOffset = 92
                private var decodeSlot = 0
                private var nextDecodeSlot = 1
                private var nextStateSlot = 0
                private var stateSlot = 1
                private var boundaryKey = 2438679053745277480L

                // Decodes the given characters and stores the resulting string in os[0].
                private fun decode(i: Int, cs: CharArray, os: Array<Any?>) {
                    try {
                        val i1 = 2 % 2
                        val permuter = CharPermuter()
                        // applyPermute takes boundaryKey XORed with a fixed mask, the input
                        // characters and the count i, and returns the working array cs1 that the
                        // loop rewrites in place.
                        val cs1 = CharPermuter.applyPermute(boundaryKey xor 0xda446ec43d8e9a58uL.toLong(), cs, i)
                        // permuter.code is the loop cursor; starting it at 4 keeps the first four
                        // characters untouched, because they serve as the XOR keys for every later
                        // position.
                        permuter.code = 4
                        val i2 = nextDecodeSlot + 59
                        decodeSlot = i2 % 128
                        val i3 = i2 % 2
                        // Nothing in this loop body assigns permuter.code directly, so the loop
                        // moves on only through the second reflective call, which is handed the
                        // permuter.
                        while (permuter.code < cs1.size) {
                            // tca holds the position counted from the first decoded character, so
                            // index 4 gives 0 and index 9 gives 5.
                            permuter.tca = permuter.code - 4
                            val index = permuter.code
                            // Each character is XORed with one of the four leading characters
                            // chosen by position modulo 4; at position 5 the key is cs1[1], at
                            // position 8 it is cs1[0].
                            val l = (cs1[permuter.code].code xor cs1[permuter.code % 4].code).toLong()
                            val l1 = permuter.tca.toLong()
                            val l2 = boundaryKey
                            val charValue: Char = try {
                                val os1 = arrayOfNulls<Any>(3)
                                os1[2] = l2
                                os1[1] = l1
                                os1[0] = l
                                // MethodLookup.cached is tried first by a numeric id, and only a
                                // miss pays for resolve, which builds the Method from
                                // platform-derived arguments, a decodeKey name and three long
                                // parameter types.
                                var o1: Any? = MethodLookup.cached(-212998403)
                                if (o1 == null) {
                                    val i4 = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 106
                                    val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                    val i5 = (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 5
                                    val c = (53785 - View.MeasureSpec.getSize(0)).toChar()
                                    val b: Byte = 0
                                    val b1: Byte = b
                                    o1 = MethodLookup.resolve(i4, i5, c, 1294041955, false, decodeKey(b, b1.toInt(), b1.toInt()),
                                            arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE))
                                }
                                (o1 as Method).invoke(null, *os1) as Char
                            } catch (e: Throwable) {
                                // Method.invoke wraps a thrown exception in
                                // InvocationTargetException; rethrowing the cause gives callers
                                // the method's own exception instead of the wrapper.
                                val cause = e.cause
                                if (cause != null) {
                                    throw cause
                                }
                                throw e
                            }
                            // The new character overwrites the same slot, so later positions still
                            // read the four untouched leading keys.
                            cs1[index] = charValue
                            try {
                                // The same permuter is passed as both arguments; this call's
                                // result is discarded, and it is the step that moves the loop
                                // forward.
                                val os1 = arrayOf<Any?>(permuter, permuter)
                                var o1: Any? = MethodLookup.cached(1863778244)
                                if (o1 == null) {
                                    o1 = MethodLookup.resolve((android.os.Process.myTid() shr 22) + 60,
                                            5 - KeyEvent.getModifierMetaStateMask().toByte(),
                                            (43249 - Color.red(0)).toChar(), -780494246, false, "",
                                            arrayOf<Class<*>>(Any::class.java, Any::class.java))
                                }
                                (o1 as Method).invoke(null, *os1)
                            } catch (e: Throwable) {
                                val cause = e.cause
                                if (cause != null) {
                                    throw cause
                                }
                                throw e
                            }
                        }
                        // The first four characters are dropped because they were only keys; cs1
                        // must hold at least four characters, or this String constructor throws an
                        // index exception.
                        val s = String(cs1, 4, cs1.size - 4)
                        val i4 = nextDecodeSlot + 77
                        decodeSlot = i4 % 128
                        val i5 = i4 % 2
                        // The result goes into os[0] for the caller to cast and intern.
                        os[0] = s
                    } catch (undeclared: Throwable) {
                        // Any failure, checked or not, is passed up unchanged through rethrow.
                        throw rethrow<RuntimeException>(undeclared)
                    }
                }

                @JvmStatic
                fun `copy$default`(screen: NavigateToReviewScreen, model: PostpaidBillPayModel?, i: Int, o1: Any?): NavigateToReviewScreen {
                    val i1 = 2 % 2
                    var i2 = stateSlot
                    val i3 = i2 + 107
                    nextStateSlot = i3 % 128
                    val i4 = i3 % 2
                    var payBillModel = model
                    // With mask 1, the model argument is ignored and replaced by screen.billModel;
                    // with mask 0 the passed model is kept.
                    if ((i and 1) != 0) {
                        i2 += 73
                        nextStateSlot = i2 % 128
                        val i5 = i2 % 2
                        payBillModel = screen.billModel
                    }
                    // The !! throws NullPointerException when bit 0 is clear and model is null,
                    // because copy needs a non-null model.
                    val screen1 = screen.copy(payBillModel!!)
                    val i5 = nextStateSlot + 95
                    stateSlot = i5 % 128
                    if (i5 % 2 == 0) {
                        val i6 = 31 / 0
                    }
                    return screen1
                }

                @Suppress("DEPRECATION", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
                private fun decodeKey(b: Byte, i: Int, i1: Int): String {
                    val i2 = i1 * 2
                    val bs = keyBytes
                    var i3 = b * 3 + 67
                    var i4 = 4 - i * 3
                    val bs1 = ByteArray(1 - i2)
                    val i5 = 0 - i2
                    var i6: Int
                    if (bs == null) {
                        var i7 = i4
                        i6 = 0
                        i7++
                        i3 = i4 + -i5
                        i4 = i7
                    } else {
                        i6 = 0
                    }
                    while (true) {
                        bs1[i6] = i3.toByte()
                        // The loop ends once index i6 reaches i5, the last slot, so exactly 1 -
                        // 2*i1 bytes are written.
                        if (i6 == i5) {
                            // The deprecated String(bytes, hibyte) constructor with hibyte 0 turns
                            // each byte into the char with that value from 0 to 255, without any
                            // charset decoding.
                            return java.lang.String(bs1, 0).toString()
                        }
                        i6++
                        val b1 = bs[i4]
                        i4++
                        i3 += -b1
                    }
                }

                @Suppress("UNCHECKED_CAST")
                private fun <T : Throwable> rethrow(thrown: Throwable): RuntimeException {
                    throw thrown as T
                }
            }
        }

        /**
         * Same structure as NavigateToReviewScreen, with its own companion state and key, so the
         * two event classes never share counters.
         */
        class NavigateToAmountScreen(payBillModel: PostpaidBillPayModel) : MobilePayeeDetailsEvent() {

            private val billModel: PostpaidBillPayModel = payBillModel

            val payBillModel: PostpaidBillPayModel
                get() {
                    val i = 2 % 2
                    // Advances nextStateSlot from stateSlot plus 39 modulo 128 before returning
                    // the stored model.
                    val i1 = stateSlot + 39
                    nextStateSlot = i1 % 128
                    if (i1 % 2 == 0) {
                        throw NullPointerException()
                    }
                    return billModel
                }

            /**
             * Builds prefix plus billModel plus suffix like the review event, but both decode
             * lengths come from platform calls instead of TextUtils.
             */
            override fun toString(): String {
                val i = 2 % 2
                val payBillModel = billModel
                val i1 = 1 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                val cs = charArrayOf()
                val os = arrayOfNulls<Any>(1)
                decode(i1, cs, os)
                val s = (os[0] as String).intern()
                // billModel is appended through StringBuilder.append(Any?), which uses the model's
                // toString.
                val builder = StringBuilder(s).append(payBillModel)
                val i2 = AndroidCharacter.getMirror('0').code - 47
                val cs1 = charArrayOf()
                val os1 = arrayOfNulls<Any>(1)
                decode(i2, cs1, os1)
                val s1 = builder.append((os1[0] as String).intern()).toString()
                val i3 = stateSlot + 97
                nextStateSlot = i3 % 128
                if (i3 % 2 == 0) {
                    throw NullPointerException()
                }
                return s1
            }

            override fun hashCode(): Int {
                val i = 2 % 2
                // The returned hash is billModel.hashCode(), which keeps it consistent with
                // equals.
                val i1 = stateSlot + 79
                nextStateSlot = i1 % 128
                val i2 = i1 % 2
                val payBillModel = billModel
                if (i2 == 0) {
                    payBillModel.hashCode()
                    throw NullPointerException()
                }
                return payBillModel.hashCode()
            }

            override fun equals(other: Any?): Boolean {
                val i = 2 % 2
                val z = true
                // Both counter writes read the same nextSlot snapshot, so stateSlot ends at
                // nextSlot plus 55 modulo 128.
                if (this === other) {
                    val nextSlot = nextStateSlot
                    val i1 = nextSlot + 61
                    stateSlot = i1 % 128
                    val i2 = i1 % 2
                    val i3 = nextSlot + 55
                    stateSlot = i3 % 128
                    val i4 = i3 % 2
                    return true
                }
                if (other !is NavigateToAmountScreen) {
                    val i1 = stateSlot + 123
                    nextStateSlot = i1 % 128
                    return if (i1 % 2 != 0) false else z
                }
                val screen = other
                // Events holding different models are unequal, and here this branch returns false
                // without touching the counters.
                if (billModel != screen.billModel) {
                    return false
                }
                return true
            }

            /**
             * Returns a fresh event for the given model; the counter moves from nextStateSlot plus
             * 9 into stateSlot.
             */
            fun copy(payBillModel: PostpaidBillPayModel): NavigateToAmountScreen {
                val i = 2 % 2
                val screen = NavigateToAmountScreen(payBillModel)
                val i1 = nextStateSlot + 9
                stateSlot = i1 % 128
                if (i1 % 2 != 0) {
                    throw NullPointerException()
                }
                return screen
            }

            fun component1(): PostpaidBillPayModel {
                val i = 2 % 2
                // The first update sets stateSlot, and the second builds on that same value plus
                // 25 for nextStateSlot; starting from nextStateSlot 1, stateSlot becomes 52 and
                // nextStateSlot 77.
                val i1 = nextStateSlot + 51
                var i2 = i1 % 128
                stateSlot = i2
                val payBillModel: PostpaidBillPayModel
                if (i1 % 2 != 0) {
                    payBillModel = billModel
                    val i3 = 46 / 0
                } else {
                    payBillModel = billModel
                }
                i2 += 25
                nextStateSlot = i2 % 128
                if (i2 % 2 == 0) {
                    throw NullPointerException()
                }
                return payBillModel
            }

            /**
             * Separate counters and boundaryKey for this event; the starting values of stateSlot
             * and nextStateSlot are the reverse of the review event's.
             */
            companion object {
                private val keyBytes = byteArrayOf()
                private val keyOffset = 223
                private var decodeSlot = 0
                private var nextDecodeSlot = 1
                private var stateSlot = 0
                private var nextStateSlot = 1
                private var boundaryKey = 3167086243664438861L

                // Decodes the given characters and stores the resulting string in os[0].
                private fun decode(i: Int, cs: CharArray, os: Array<Any?>) {
                    try {
                        val i1 = 2 % 2
                        val permuter = CharPermuter()
                        // The same fixed mask is XORed with this class's own boundaryKey, so the
                        // permutation differs from the review event's.
                        val cs1 = CharPermuter.applyPermute(boundaryKey xor 0xda446ec43d8e9a58uL.toLong(), cs, i)
                        permuter.code = 4
                        val i2 = nextDecodeSlot + 39
                        decodeSlot = i2 % 128
                        if (i2 % 2 != 0) {
                            val i3 = 3 % 3
                        }
                        // Each pass also moves decodeSlot and nextDecodeSlot, which the decoded
                        // text never reads.
                        while (permuter.code < cs1.size) {
                            val i3 = nextDecodeSlot + 85
                            decodeSlot = i3 % 128
                            val i4 = i3 % 2
                            permuter.tca = permuter.code - 4
                            val index = permuter.code
                            // As in the other decode, position modulo 4 picks one of the four
                            // leading key characters; position 6 uses cs1[2].
                            val l = (cs1[permuter.code].code xor cs1[permuter.code % 4].code).toLong()
                            val l1 = permuter.tca.toLong()
                            val key = boundaryKey
                            val charValue: Char = try {
                                val os1 = arrayOfNulls<Any>(3)
                                os1[2] = key
                                os1[1] = l1
                                os1[0] = l
                                // This uses the same cache ids as the review event's decode, so a
                                // Method resolved by either class can be found by the other
                                // through MethodLookup.cached.
                                var o1: Any? = MethodLookup.cached(-212998403)
                                if (o1 == null) {
                                    val i5 = ImageFormat.getBitsPerPixel(0) + 107
                                    val i6 = 6 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                                    val c = ((ViewConfiguration.getEdgeSlop() shr 16) + 53785).toChar()
                                    val b: Byte = 0
                                    val b1: Byte = b
                                    // This class's decodeKey takes Short parameters, so the zero
                                    // bytes are widened before the call.
                                    o1 = MethodLookup.resolve(i5, i6, c, 1294041955, false, decodeKey(b.toShort(), b1.toShort(), b1.toShort()),
                                            arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE))
                                }
                                (o1 as Method).invoke(null, *os1) as Char
                            } catch (e: Throwable) {
                                // Unwraps the reflection wrapper so the invoked method's own
                                // exception reaches the caller.
                                val cause = e.cause
                                if (cause != null) {
                                    throw cause
                                }
                                throw e
                            }
                            cs1[index] = charValue
                            try {
                                // The permuter is passed twice, and this call must move
                                // permuter.code forward for the loop to end.
                                val os1 = arrayOf<Any?>(permuter, permuter)
                                var o1: Any? = MethodLookup.cached(1863778244)
                                if (o1 == null) {
                                    o1 = MethodLookup.resolve(60 - TextUtils.indexOf("", "", 0),
                                            6 - TextUtils.indexOf("", "", 0, 0), (Color.argb(0, 0, 0, 0) + 43249).toChar(),
                                            -780494246, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java))
                                }
                                (o1 as Method).invoke(null, *os1)
                            } catch (e: Throwable) {
                                val cause = e.cause
                                if (cause != null) {
                                    throw cause
                                }
                                throw e
                            }
                            val i5 = decodeSlot + 109
                            nextDecodeSlot = i5 % 128
                            val i6 = i5 % 2
                        }
                        // Drops the four key characters and stores the rest for the caller; fewer
                        // than four characters in cs1 makes this constructor throw.
                        os[0] = String(cs1, 4, cs1.size - 4)
                    } catch (undeclared: Throwable) {
                        throw rethrow<RuntimeException>(undeclared)
                    }
                }

                @JvmStatic
                fun `copy$default`(screen: NavigateToAmountScreen, model: PostpaidBillPayModel?, i: Int, o1: Any?): NavigateToAmountScreen {
                    val i1 = 2 % 2
                    var nextSlot = nextStateSlot
                    val i2 = nextSlot + 123
                    stateSlot = i2 % 128
                    val i3 = i2 % 2
                    var payBillModel = model
                    if ((i and 1) != 0) {
                        // The counter for the default branch builds on the snapshot taken before
                        // the first update, not on the stateSlot just written.
                        nextSlot += 49
                        stateSlot = nextSlot % 128
                        val i4 = nextSlot % 2
                        payBillModel = screen.billModel
                    }
                    return screen.copy(payBillModel!!)
                }

                @Suppress("DEPRECATION", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
                private fun decodeKey(s: Short, s1: Short, s2: Short): String {
                    var i = 4 - s * 3
                    var i1 = 67 - s1 * 4
                    val i2 = s2 * 4
                    val bs = keyBytes
                    val bs1 = ByteArray(i2 + 1)
                    var i3: Int
                    if (bs == null) {
                        i3 = 0
                        i1 = i + -i2
                        i++
                    } else {
                        i3 = 0
                    }
                    while (true) {
                        bs1[i3] = i1.toByte()
                        // Returns once index i3 reaches i2, so index i2 is the last byte written.
                        if (i3 == i2) {
                            // The hibyte-0 constructor maps each byte straight to the char of the
                            // same value.
                            return java.lang.String(bs1, 0).toString()
                        }
                        i3++
                        i1 += -bs[i]
                        i++
                    }
                }

                @Suppress("UNCHECKED_CAST")
                private fun <T : Throwable> rethrow(thrown: Throwable): RuntimeException {
                    throw thrown as T
                }
            }
        }
    }
}
