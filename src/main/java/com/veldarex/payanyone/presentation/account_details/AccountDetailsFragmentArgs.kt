/*
 * Carries one GetPayeeDetails.GnbPayAnyOne payee as navigation arguments for the account details
 * screen, and moves it into and out of a Bundle or a SavedStateHandle. The writers toBundle and
 * toSavedStateHandle store the payee as Parcelable when its type implements that interface,
 * otherwise as Serializable, and otherwise throw. The companion readers fromBundle and
 * fromSavedStateHandle check that the key is present, check the type the same way, and reject a
 * null value. Every key and message is built at run time, by decodeBlocks on the instance side and
 * decodeChars in the companion, and both call helpers found through MethodCache under names built
 * by decodeMethodName and decodeLookupName. File-level counters such as flowStep and flowToggle
 * are shared by all instances and are stepped modulo 128 around the real work, and the companion
 * init must fill keyTable through resetKeyTable before decodeBlocks can run.
 */
package com.veldarex.payanyone.presentation.account_details

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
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
import cipher.BlockState
import cipher.CharState
import cipher.MethodCache
import com.veldarex.shared.data.model.paymentsmodels.GetPayeeDetails
import java.io.Serializable
import java.lang.reflect.Method

/**
 * Wraps a single payee. Equality, hashing, copying and destructuring all go through that one
 * value, the same way a data class would.
 */
class AccountDetailsFragmentArgs(
    payee: GetPayeeDetails.GnbPayAnyOne
) : NavArgs {
    /**
     * This is the only instance state and it is never reassigned, so the getter, component1,
     * copy's default argument and both writers all see the same payee.
     */
    private val payeeValue: GetPayeeDetails.GnbPayAnyOne = payee

    /**
     * Returns payeeValue unchanged, and the counter writes only touch the shared flowStep. With
     * the starting flowToggle of 1, flowStep becomes 60 and then 6, because the second write
     * replaces the first.
     */
    val payee: GetPayeeDetails.GnbPayAnyOne
        get() {
            val toggle = flowToggle
            val entryStep = toggle + 59
            flowStep = entryStep % 128
            val payee = this.payeeValue
            val exitStep = toggle + 5
            flowStep = exitStep % 128
            return payee
        }

    /**
     * Writes the payee into a fresh Bundle under a key produced by decodeBlocks. The Parcelable
     * test comes first, so a type implementing both interfaces is stored with putParcelable. The
     * cast in each branch cannot fail, because the same isAssignableFrom test chose that branch.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(GetPayeeDetails.GnbPayAnyOne::class.java)) {
            val entryStep = flowStep + 27
            flowToggle = entryStep % 128
            val payee = this.payeeValue
            // decodeBlocks has no return value and leaves its String in keyOut[0]. The key length
            // is a constant adjusted by a platform call result.
            val keyLength = ImageFormat.getBitsPerPixel(0) + 6
            val keyData = intArrayOf()
            val keyOut = arrayOfNulls<Any>(1)
            decodeBlocks(keyLength, keyData, keyOut)
            // intern returns the pooled instance of the key. Bundle compares keys with equals, so
            // a lookup with any equal string still matches.
            result.putParcelable((keyOut[0] as String).intern(), payee as Parcelable)
            val exitStep = flowStep + 29
            flowToggle = exitStep % 128
            if (exitStep % 2 == 0) {
                throw NullPointerException()
            }
        } else if (Serializable::class.java.isAssignableFrom(GetPayeeDetails.GnbPayAnyOne::class.java)) {
            val payee = this.payeeValue
            val keyLength = TextUtils.getCapsMode("", 0, 0) + 5
            val keyData = intArrayOf()
            val keyOut = arrayOfNulls<Any>(1)
            decodeBlocks(keyLength, keyData, keyOut)
            result.putSerializable((keyOut[0] as String).intern(), payee as Serializable)
        } else {
            // Reached only when the payee type is neither Parcelable nor Serializable. Nothing is
            // written, and the message is the class name followed by a decoded text.
            val name = GetPayeeDetails.GnbPayAnyOne::class.java.name
            val builder = StringBuilder().append(name)
            val messageLength = 62 - View.resolveSize(0, 0)
            val messageData = intArrayOf()
            val messageOut = arrayOfNulls<Any>(1)
            decodeBlocks(messageLength, messageData, messageOut)
            throw UnsupportedOperationException(builder.append((messageOut[0] as String).intern()).toString())
        }
        return result
    }

    /**
     * Has the same three-way branching as toBundle, but puts the payee into a new SavedStateHandle
     * with set instead of the Bundle put methods.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(GetPayeeDetails.GnbPayAnyOne::class.java)) {
            val payee = this.payeeValue
            val keyLength = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 5
            val keyData = intArrayOf()
            val keyOut = arrayOfNulls<Any>(1)
            decodeBlocks(keyLength, keyData, keyOut)
            // set places the payee in the handle's map under the decoded key, replacing any
            // earlier value for that key.
            result.set((keyOut[0] as String).intern(), payee as Parcelable)
            val exitStep = flowStep + 53
            flowToggle = exitStep % 128
            val exitParity = exitStep % 2
        } else if (Serializable::class.java.isAssignableFrom(GetPayeeDetails.GnbPayAnyOne::class.java)) {
            val payee = this.payeeValue
            val keyLength = 4 - TextUtils.lastIndexOf("", '0', 0)
            val keyData = intArrayOf()
            val keyOut = arrayOfNulls<Any>(1)
            decodeBlocks(keyLength, keyData, keyOut)
            result.set((keyOut[0] as String).intern(), payee as Serializable)
            val exitStep = flowToggle + 3
            flowStep = exitStep % 128
            if (exitStep % 2 != 0) {
                val crash = 50 / 0
            }
        } else {
            // As in toBundle, this runs only for a type that is neither Parcelable nor
            // Serializable, and the handle is never returned.
            val name = GetPayeeDetails.GnbPayAnyOne::class.java.name
            val builder = StringBuilder().append(name)
            val cpuTime = android.os.Process.getElapsedCpuTime()
            val messageLength = 63 - (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1)
            val messageData = intArrayOf()
            val messageOut = arrayOfNulls<Any>(1)
            decodeBlocks(messageLength, messageData, messageOut)
            throw UnsupportedOperationException(builder.append((messageOut[0] as String).intern()).toString())
        }
        return result
    }

    /**
     * Builds prefix, then the payee's own toString, then suffix, and each text comes from
     * decodeBlocks.
     */
    override fun toString(): String {
        val payee = this.payeeValue
        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
        val prefixLength = 32 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
        val prefixData = intArrayOf()
        val prefixOut = arrayOfNulls<Any>(1)
        decodeBlocks(prefixLength, prefixData, prefixOut)
        val prefix = (prefixOut[0] as String).intern()
        // StringBuilder.append(Object) calls the payee's toString. The property is non-null, so
        // the text "null" never appears here.
        val builder = StringBuilder(prefix).append(payee)
        val suffixLength = 1 - KeyEvent.getDeadChar(0, 0)
        // decodeBlocks splits each int into two chars, so these two ints give four chars at most.
        // suffixLength must therefore not exceed 4, or the String constructor inside decodeBlocks
        // throws.
        val suffixData = intArrayOf(1438788944, 631575460)
        val suffixOut = arrayOfNulls<Any>(1)
        decodeBlocks(suffixLength, suffixData, suffixOut)
        val text = builder.append((suffixOut[0] as String).intern()).toString()
        val exitStep = flowStep + 69
        flowToggle = exitStep % 128
        return text
    }

    /**
     * Delegates to the payee's hashCode, so two args with equal payees hash alike, in line with
     * equals.
     */
    override fun hashCode(): Int {
        val entryStep = flowToggle + 7
        flowStep = entryStep % 128
        val entryParity = entryStep % 2
        val hash = payeeValue.hashCode()
        if (entryParity != 0) {
            val crash = 51 / 0
        }
        return hash
    }

    /**
     * Two args are equal when their payees are equal by equals. Any other type gives false.
     */
    override fun equals(other: Any?): Boolean {
        var toggle = flowToggle
        val entryStep = toggle + 65
        var nextStep = entryStep % 128
        flowStep = nextStep
        if (entryStep % 2 != 0) {
            val crash = 48 / 0
        }
        if (this === other) {
            toggle += 71
            flowStep = toggle % 128
            return toggle % 2 == 0
        }
        // The !is test also covers null, so equals(null) returns false on this path.
        if (other !is AccountDetailsFragmentArgs) {
            nextStep += 55
            flowToggle = nextStep % 128
            return false
        }
        // After the is check, other is smart-cast, and its private payeeValue is readable because
        // both objects have the same class.
        if (payeeValue == other.payeeValue) {
            return true
        }
        val exitStep = flowStep + 71
        flowToggle = exitStep % 128
        return false
    }

    /**
     * Always builds a new instance. Omitting the argument reuses this payee, so copy() returns an
     * object that is equal to this one but distinct from it.
     */
    fun copy(payee: GetPayeeDetails.GnbPayAnyOne = this.payeeValue): AccountDetailsFragmentArgs {
        val args = AccountDetailsFragmentArgs(payee)
        val exitStep = flowToggle + 21
        flowStep = exitStep % 128
        if (exitStep % 2 != 0) {
            val crash = 1 / 0
        }
        return args
    }

    /**
     * Allows destructuring such as val (payee) = args, and returns the same value as the payee
     * property.
     */
    operator fun component1(): GetPayeeDetails.GnbPayAnyOne {
        val entryStep = flowStep + 5
        flowToggle = entryStep % 128
        val toggle = flowToggle
        val payee = this.payeeValue
        val exitStep = toggle + 13
        flowStep = exitStep % 128
        return payee
    }

    /**
     * Holds the two readers, the char decoder and its counters. Its init block runs while the
     * class is being initialised, before any instance method can be called.
     */
    companion object {
        /**
         * Difference table read by decodeLookupName. It is declared nullable, and decodeLookupName
         * has a separate path for null.
         */
        private val lookupNameBytes: ByteArray? = byteArrayOf()
        private const val lookupSeed = 82
        /**
         * These counters only ever receive values taken modulo 128, so they stay within 0..127.
         * decodeChars alone writes charDecodeStep and charDecodeToggle.
         */
        private var charDecodeStep = 0
        private var charDecodeToggle = 1
        /**
         * Only fromBundle and fromSavedStateHandle step argStep and argToggle.
         */
        private var argStep = 0
        private var argToggle = 1
        /**
         * Passed as the second int to the per-char helper in decodeChars, next to the char code.
         * Nothing in this class reassigns it.
         */
        private var charKey = -1215772591

        // Static setup of the enclosing class: key table and its start counter.
        init {
            // resetKeyTable has to run here, before any decodeBlocks call. keyTable starts as
            // null, and decodeBlocks dereferences it with !!.
            resetKeyTable()
            // For the starting initToggle of 1, initStep becomes (1 + 21) % 128 = 22.
            val initialStep = initToggle + 21
            initStep = initialStep % 128
        }

        /**
         * Rebuilds the args from a Bundle in three steps: a presence check, a type check, then the
         * read. Each failure throws with its own decoded message, so a missing key and a stored
         * null are reported differently.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): AccountDetailsFragmentArgs {
            val entryStep = argToggle + 3
            argStep = entryStep % 128
            val hasPayee: Boolean
            // Both branches set the class loader and test containsKey on a decoded key. They
            // differ only in how the arguments to decodeChars are computed.
            if (entryStep % 2 != 0) {
                // The Bundle needs a class loader that can see the app's classes to rebuild a
                // Parcelable payee. It is set before containsKey and get so that reading uses it.
                bundle.classLoader = AccountDetailsFragmentArgs::class.java.classLoader
                val keyBase = 30105 - ExpandableListView.getPackedPositionGroup(0L)
                val keyChars = charArrayOf()
                val keyLength = 5 % ExpandableListView.getPackedPositionType(0L)
                val keyRotation = 2 shr KeyEvent.getModifierMetaStateMask().toByte().toInt()
                val keyOut = arrayOfNulls<Any>(1)
                decodeChars(keyBase, keyChars, keyLength, keyRotation, true, keyOut)
                hasPayee = bundle.containsKey((keyOut[0] as String).intern())
            } else {
                bundle.classLoader = AccountDetailsFragmentArgs::class.java.classLoader
                val keyBase = ExpandableListView.getPackedPositionGroup(0L) + 228
                val keyChars = charArrayOf()
                val keyLength = ExpandableListView.getPackedPositionType(0L) + 5
                val keyRotation = KeyEvent.getModifierMetaStateMask().toByte() + 4
                val keyOut = arrayOfNulls<Any>(1)
                decodeChars(keyBase, keyChars, keyLength, keyRotation, true, keyOut)
                hasPayee = bundle.containsKey((keyOut[0] as String).intern())
            }
            // A missing key throws IllegalArgumentException before any type check or read takes
            // place.
            if (!hasPayee) {
                val realtime = SystemClock.elapsedRealtime()
                val missingBase = 217 - (if (realtime < 0L) -1 else if (realtime == 0L) 0 else 1)
                val missingChars = charArrayOf()
                val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                val missingLength = (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1) + 77
                val missingRotation = 27 - KeyEvent.getModifierMetaStateMask().toByte()
                val missingOut = arrayOfNulls<Any>(1)
                decodeChars(missingBase, missingChars, missingLength, missingRotation, false, missingOut)
                throw IllegalArgumentException((missingOut[0] as String).intern())
            }
            // This mirrors the writers' rule: the type must be Parcelable or Serializable, or an
            // UnsupportedOperationException naming the class is thrown. When the type is
            // Parcelable, the Serializable test is skipped.
            if (!Parcelable::class.java.isAssignableFrom(GetPayeeDetails.GnbPayAnyOne::class.java)) {
                val typeStep = argStep + 83
                argToggle = typeStep % 128
                if (!Serializable::class.java.isAssignableFrom(GetPayeeDetails.GnbPayAnyOne::class.java)) {
                    val name = GetPayeeDetails.GnbPayAnyOne::class.java.name
                    val builder = StringBuilder().append(name)
                    val messageBase = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 214
                    val messageChars = charArrayOf()
                    val realtimeNanos = SystemClock.elapsedRealtimeNanos()
                    val messageLength = 63 - (if (realtimeNanos < 0L) -1 else if (realtimeNanos == 0L) 0 else 1)
                    val messageRotation = 46 - (ViewConfiguration.getLongPressTimeout() shr 16)
                    val messageOut = arrayOfNulls<Any>(1)
                    decodeChars(messageBase, messageChars, messageLength, messageRotation, false, messageOut)
                    throw UnsupportedOperationException(builder.append((messageOut[0] as String).intern()).toString())
                }
            }
            val keyBase = 228 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
            val keyChars = charArrayOf()
            val keyLength = 5 - KeyEvent.getDeadChar(0, 0)
            val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
            val keyRotation = 4 - (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1)
            val keyOut = arrayOfNulls<Any>(1)
            decodeChars(keyBase, keyChars, keyLength, keyRotation, true, keyOut)
            // bundle.get returns null both for an absent key and for a stored null. The
            // containsKey check above already handled absence, so null here means a null was
            // stored. The nullable cast throws ClassCastException if a value of another type sits
            // under the key.
            val payee = bundle.get((keyOut[0] as String).intern()) as GetPayeeDetails.GnbPayAnyOne?
            if (payee != null) {
                return AccountDetailsFragmentArgs(payee)
            }
            val nullBase = ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 212
            val nullChars = charArrayOf()
            val nullLength = 66 - MotionEvent.axisFromString("")
            val uptime = SystemClock.uptimeMillis()
            val nullRotation = 51 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1)
            val nullOut = arrayOfNulls<Any>(1)
            decodeChars(nullBase, nullChars, nullLength, nullRotation, true, nullOut)
            throw IllegalArgumentException((nullOut[0] as String).intern())
        }

        /**
         * Follows the same steps as fromBundle, but against a SavedStateHandle. No class loader is
         * needed because the handle holds objects in a map.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AccountDetailsFragmentArgs {
            val entryStep = argStep + 85
            argToggle = entryStep % 128
            val threadTime = SystemClock.currentThreadTimeMillis()
            val keyBase = (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 227
            val keyChars = charArrayOf()
            val pointLength = PointF.length(0.0F, 0.0F)
            val keyLength = 5 - (if (pointLength > 0.0F) 1 else if (pointLength == 0.0F) 0 else -1)
            val keyRotation = 3 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
            val keyOut = arrayOfNulls<Any>(1)
            decodeChars(keyBase, keyChars, keyLength, keyRotation, true, keyOut)
            // contains separates an absent key from a stored null, because get below returns null
            // in both cases.
            if (!savedStateHandle.contains((keyOut[0] as String).intern())) {
                val missingBase = Color.blue(0) + 216
                val missingChars = charArrayOf()
                val maxVolume = AudioTrack.getMaxVolume()
                val missingLength = 79 - (if (maxVolume > 0.0F) 1 else if (maxVolume == 0.0F) 0 else -1)
                val missingRotation = TextUtils.lastIndexOf("", '0', 0, 0) + 29
                val missingOut = arrayOfNulls<Any>(1)
                decodeChars(missingBase, missingChars, missingLength, missingRotation, false, missingOut)
                throw IllegalArgumentException((missingOut[0] as String).intern())
            }
            val checkStep = argToggle + 101
            argStep = checkStep % 128
            if (checkStep % 2 != 0) {
                val assignable = Parcelable::class.java.isAssignableFrom(GetPayeeDetails.GnbPayAnyOne::class.java)
                val crash = 5 / 0
            }
            // Applies the same Parcelable-then-Serializable rule as the writers and fromBundle,
            // and throws UnsupportedOperationException with the class name if neither holds.
            if (!Parcelable::class.java.isAssignableFrom(GetPayeeDetails.GnbPayAnyOne::class.java)) {
                if (!Serializable::class.java.isAssignableFrom(GetPayeeDetails.GnbPayAnyOne::class.java)) {
                    val name = GetPayeeDetails.GnbPayAnyOne::class.java.name
                    val builder = StringBuilder().append(name)
                    val messageBase = 262 - AndroidCharacter.getMirror('0').code
                    val messageChars = charArrayOf()
                    val messageLength = View.getDefaultSize(0, 0) + 62
                    val actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    val messageRotation = (if (actionTimeout < 0L) -1 else if (actionTimeout == 0L) 0 else 1) + 45
                    val messageOut = arrayOfNulls<Any>(1)
                    decodeChars(messageBase, messageChars, messageLength, messageRotation, false, messageOut)
                    throw UnsupportedOperationException(builder.append((messageOut[0] as String).intern()).toString())
                }
            }
            val valueBase = 276 - AndroidCharacter.getMirror('0').code
            val valueChars = charArrayOf()
            val valueLength = 5 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
            val valueRotation = Color.red(0) + 3
            val valueOut = arrayOfNulls<Any>(1)
            decodeChars(valueBase, valueChars, valueLength, valueRotation, true, valueOut)
            // Returns the payee stored under the decoded key, or null. A null leads to the
            // IllegalArgumentException at the end of this method.
            val payee = savedStateHandle.get<GetPayeeDetails.GnbPayAnyOne>((valueOut[0] as String).intern())
            if (payee != null) {
                val args = AccountDetailsFragmentArgs(payee)
                val exitStep = argToggle + 89
                argStep = exitStep % 128
                if (exitStep % 2 != 0) {
                    throw NullPointerException()
                }
                return args
            }
            val nullBase = View.resolveSizeAndState(0, 0, 0) + 213
            val nullChars = charArrayOf()
            val nullLength = (ViewConfiguration.getEdgeSlop() shr 16) + 66
            val nullRotation = TextUtils.indexOf("", "", 0) + 37
            val nullOut = arrayOfNulls<Any>(1)
            decodeChars(nullBase, nullChars, nullLength, nullRotation, false, nullOut)
            throw IllegalArgumentException((nullOut[0] as String).intern())
        }

        // Decodes an embedded string char by char, then optionally rotates and reverses it.
        private fun decodeChars(base: Int, chars: CharArray, length: Int, rotation: Int, reverse: Boolean, out: Array<Any?>) {
            // state carries the loop index and the current char code between this function and the
            // helpers it calls by reflection. chars must hold at least length entries, since
            // chars[state.index] is read for each output position.
            val state = CharState()
            var result = CharArray(length)
            state.index = 0
            while (state.index < length) {
                // Each output char starts as base plus the source char code. For base 100 and a
                // source code of 5, it is code 105 until the helper's result replaces it.
                state.current = chars[state.index].code
                result[state.index] = (base + state.current).toChar()
                val position = state.index
                val value = result[position]
                val key = charKey
                val decoded = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = key
                    args[0] = value.code
                    // MethodCache.lookup is tried first by numeric id. Only when it returns null
                    // is MethodCache.resolve called, with computed ints, a marker char, a second
                    // id, a name from decodeLookupName and the parameter types, here two ints.
                    var method = MethodCache.lookup(590080652)
                    if (method == null) {
                        val first = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 448
                        val second = Gravity.getAbsoluteGravity(0, 0) + 6
                        val realtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val marker = (59492 - (if (realtimeNanos < 0L) -1 else if (realtimeNanos == 0L) 0 else 1)).toChar()
                        val zero = 0.toByte()
                        val sameByte = zero
                        method = MethodCache.resolve(first, second, marker, -1656254702, false,
                            decodeLookupName(zero.toShort(), sameByte.toInt(), sameByte.toInt()),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps anything the helper throws in InvocationTargetException.
                    // Rethrowing the cause lets callers see the helper's own exception, and a
                    // Throwable with no cause is rethrown as it is.
                    throw e.cause ?: e
                }
                // The helper's result, computed from the provisional char code and charKey,
                // becomes the final char at this position.
                result[position] = decoded
                try {
                    // This helper receives state in both argument slots. Nothing in the loop body
                    // increments state.index, so the loop moves on only through changes this call
                    // makes to state.
                    val args = arrayOf<Any?>(state, state)
                    var method = MethodCache.lookup(-490233314)
                    if (method == null) {
                        val first = TextUtils.lastIndexOf("", '0', 0) + 509
                        val cpuTime = android.os.Process.getElapsedCpuTime()
                        val second = (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) + 2
                        val marker = (TextUtils.lastIndexOf("", '0', 0) + 22442).toChar()
                        val zero = 0.toByte()
                        val one = (zero + 1).toByte()
                        method = MethodCache.resolve(first, second, marker, 1554761600, false,
                            decodeLookupName(zero.toShort(), one.toInt(), (one - 1).toByte().toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by rotation places. For length 5 and rotation 2, the chars at 2..4 move
            // to the front and the chars at 0..1 go to the end. rotation must not exceed length or
            // arraycopy throws, and a rotation of zero or less skips this step.
            if (rotation > 0) {
                state.shift = rotation
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, result, 0, length - state.shift)
                val rotateStep = charDecodeToggle + 49
                charDecodeStep = rotateStep % 128
            }
            // Reversing happens after rotating, so with both requested the string is rotated and
            // then mirrored. For length 5, index 0 takes the char from index 4.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    val loopStep = charDecodeStep + 77
                    charDecodeToggle = loopStep % 128
                    reversed[state.index] = result[length - state.index - 1]
                    // As in the first loop, state.index advances only through this reflective call
                    // on state.
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method = MethodCache.lookup(-490233314)
                        if (method == null) {
                            val first = TextUtils.lastIndexOf("", '0', 0, 0) + 509
                            val second = Color.red(0) + 3
                            val marker = (22489 - AndroidCharacter.getMirror('0').code).toChar()
                            val zero = 0.toByte()
                            val one = (zero + 1).toByte()
                            method = MethodCache.resolve(first, second, marker, 1554761600, false,
                                decodeLookupName(zero.toShort(), one.toInt(), (one - 1).toByte().toInt()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                val reverseStep = charDecodeStep + 73
                charDecodeToggle = reverseStep % 128
                result = reversed
            }
            // The chars become a new String in out[0]. Every caller casts it to String and interns
            // it.
            out[0] = String(result)
        }

        // Builds the name of a reflective helper from the embedded byte table.
        private fun decodeLookupName(offsetSeed: Short, valueSeed: Int, lengthSeed: Int): String {
            // The first byte is 99 - valueSeed, and each later byte is the previous byte minus the
            // next table entry, so the table stores differences between neighbouring bytes.
            // lastIndex = lengthSeed * 3 sets the length to lastIndex + 1, for example four bytes
            // for lengthSeed 1.
            val source = lookupNameBytes
            val value = 99 - valueSeed
            val lastIndex = lengthSeed * 3
            var current = 4 - offsetSeed * 4
            val result = ByteArray(lastIndex + 1)
            var sourceIndex: Int
            var delta: Int
            var position: Int
            // When there is no table, the loop starts at position 0 from current = 4 - offsetSeed
            // * 4 with delta = lastIndex. The first byte written is then (4 - offsetSeed * 4) -
            // lastIndex.
            if (source == null) {
                sourceIndex = current
                delta = lastIndex
                position = 0
            } else {
                val first = 0
                result[first] = value.toByte()
                position = first + 1
                // A lastIndex of 0 means a one-byte name, which is returned before the table is
                // read.
                if (first == lastIndex) {
                    // java.lang.String(bytes, hibyte) builds each char as (hibyte << 8) | (b &
                    // 0xff). With hibyte 0, bytes map to chars 0..255 without any charset.
                    return java.lang.String(result, 0).toString()
                }
                // The first difference comes from index 4 - offsetSeed * 4, so offsetSeed 0 starts
                // at table entry 4. current is then reset to the first byte's value.
                delta = source[current].toInt()
                sourceIndex = current
                current = value
            }
            while (true) {
                sourceIndex++
                val index = position
                current += -delta
                result[index] = current.toByte()
                position = index + 1
                // The loop stops right after writing index lastIndex, so exactly lastIndex + 1
                // bytes are filled.
                if (index == lastIndex) {
                    break
                }
                delta = source!![sourceIndex].toInt()
            }
            return java.lang.String(result, 0).toString()
        }
    }
}

/**
 * Difference table for decodeMethodName, read from index offsetSeed * 4 + 4 onward.
 */
private val methodNameBytes: ByteArray? = byteArrayOf()
private const val decodeSeed = 234
private var decodeStep = 0
private var decodeToggle = 1
/**
 * These are file-level, so every AccountDetailsFragmentArgs instance steps the same pair. Each
 * write is reduced modulo 128.
 */
private var flowStep = 0
private var flowToggle = 1
private var initStep = 0
private var initToggle = 1
/**
 * Starts as null. resetKeyTable replaces it, and decodeBlocks maps its entries through a helper on
 * every call.
 */
private var keyTable: IntArray? = null

/**
 * Called from the companion init. A later call replaces the reference that the next decodeBlocks
 * call reads.
 */
internal fun resetKeyTable() {
    keyTable = intArrayOf()
}

// Decodes an embedded string stored as pairs of 32-bit blocks run through 16 rounds.
private fun decodeBlocks(length: Int, data: IntArray, out: Array<Any?>) {
    // state carries the block index and the left and right halves. block holds the four 16-bit
    // pieces of one 64-bit block, and output has two chars per input int, so two ints give four
    // chars.
    val state = BlockState()
    val block = CharArray(4)
    val output = CharArray(data.size * 2)
    // Every key goes through the one-int helper from MethodCache into mappedKeys. Only the size of
    // this mapped copy is used later, as roundKeyCount.
    var keys = keyTable
    if (keys != null) {
        val keyCount = keys.size
        val mappedKeys = IntArray(keyCount)
        var index = 0
        while (index < keyCount) {
            val step = decodeStep + 41
            decodeToggle = step % 128
            // Both parity branches resolve and invoke the same one-int helper on keys[index].
            if (step % 2 == 0) {
                val key = keys[index]
                val mappedKey = try {
                    val args = arrayOf<Any?>(key)
                    var method = MethodCache.lookup(-642622809)
                    if (method == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        val first = 511 - (if (minVolume > 0.0F) 1 else if (minVolume == 0.0F) 0 else -1)
                        val second = Drawable.resolveOpacity(0, 0) + 3
                        val fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F)
                        val marker = (37198 - (if (fraction > 0.0F) 1 else if (fraction == 0.0F) 0 else -1)).toChar()
                        val zero = 0.toByte()
                        val one = (zero + 1).toByte()
                        method = MethodCache.resolve(first, second, marker, 1742618425, false,
                            decodeMethodName(zero.toShort(), one.toInt(), (one - 1).toByte()),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                mappedKeys[index] = mappedKey
                continue
            }
            val key = keys[index]
            val mappedKey = try {
                val args = arrayOf<Any?>(key)
                var method = MethodCache.lookup(-642622809)
                if (method == null) {
                    val first = View.MeasureSpec.makeMeasureSpec(0, 0) + 511
                    val second = 2 - TextUtils.indexOf("", '0', 0)
                    val marker = (Color.rgb(0, 0, 0) + 16814414).toChar()
                    val zero = 0.toByte()
                    val one = (zero + 1).toByte()
                    method = MethodCache.resolve(first, second, marker, 1742618425, false,
                        decodeMethodName(zero.toShort(), one.toInt(), (one - 1).toByte()),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            mappedKeys[index] = mappedKey
            index++
        }
        keys = mappedKeys
    }
    // roundKeyCount equals keyTable's length. If keyTable were still null, keys would be null too
    // and the !! would throw NullPointerException, which is why resetKeyTable must have run first.
    val roundKeyCount = keys!!.size
    val roundKeys = IntArray(roundKeyCount)
    // keyTable is mapped a second time into transformedKeys. These values, not the first mapped
    // copy, are what arraycopy puts into roundKeys.
    var freshKeys = keyTable
    if (freshKeys != null) {
        val step = decodeStep + 39
        decodeToggle = step % 128
        val freshCount: Int
        val transformedKeys: IntArray
        // Both parity branches size transformedKeys to keyTable's length.
        if (step % 2 == 0) {
            freshCount = freshKeys.size
            transformedKeys = IntArray(freshCount)
        } else {
            freshCount = freshKeys.size
            transformedKeys = IntArray(freshCount)
        }
        for (index in 0 until freshCount) {
            val key = freshKeys[index]
            val mappedKey = try {
                val args = arrayOf<Any?>(key)
                var method = MethodCache.lookup(-642622809)
                if (method == null) {
                    val first = 511 - ExpandableListView.getPackedPositionType(0L)
                    val second = -16777213 - Color.rgb(0, 0, 0)
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val marker = ((if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 37198).toChar()
                    val zero = 0.toByte()
                    val one = (zero + 1).toByte()
                    method = MethodCache.resolve(first, second, marker, 1742618425, false,
                        decodeMethodName(zero.toShort(), one.toInt(), (one - 1).toByte()),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            transformedKeys[index] = mappedKey
        }
        freshKeys = transformedKeys
    }
    // The rounds read roundKeys[0] through roundKeys[17], so the table needs at least 18 entries
    // for a block to be processed.
    System.arraycopy(freshKeys, 0, roundKeys, 0, roundKeyCount)
    state.index = 0
    // Each block reads data[state.index] and data[state.index + 1], so data is consumed in int
    // pairs and needs an even size.
    while (state.index < data.size) {
        // Each int is split into its high and low 16 bits. toChar keeps only the low 16 bits, so
        // shr and ushr give the same char. Rejoining the pieces restores the int: 0x12345678
        // becomes 0x1234 and 0x5678, then 0x12345678 again.
        block[0] = (data[state.index] shr 16).toChar()
        block[1] = data[state.index].toChar()
        block[2] = (data[state.index + 1] shr 16).toChar()
        block[3] = data[state.index + 1].toChar()
        state.left = (block[0].code shl 16) + block[1].code
        state.right = (block[2].code shl 16) + block[3].code
        // BlockState.mixKeys receives roundKeys before the rounds and again after the block's
        // halves are split back into chars.
        BlockState.mixKeys(roundKeys)
        var round = 0
        // Each of the 16 rounds is a Feistel step. left is xored with roundKeys[round] and fed to
        // BlockState.roundFunction, the helper's Int result becomes the new right, and the old
        // right becomes left.
        while (round < 16) {
            val step = decodeToggle + 25
            decodeStep = step % 128
            if (step % 2 != 0) {
                state.left = state.left xor roundKeys[round]
                val mixed = BlockState.roundFunction(state.left)
                val roundResult = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = state
                    args[2] = state
                    args[1] = mixed
                    args[0] = state
                    var method = MethodCache.lookup(1115630962)
                    if (method == null) {
                        val first = 534 - ImageFormat.getBitsPerPixel(0)
                        val second = (ViewConfiguration.getScrollBarSize() shr 8) + 3
                        val marker = KeyEvent.getDeadChar(0, 0).toChar()
                        val zero = 0.toByte()
                        val sameByte = zero
                        method = MethodCache.resolve(first, second, marker, -65845012, false,
                            decodeMethodName(zero.toShort(), sameByte.toInt(), sameByte),
                            arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                state.left = state.right
                state.right = roundResult
                round += 103
                continue
            }
            state.left = state.left xor roundKeys[round]
            val mixed = BlockState.roundFunction(state.left)
            val roundResult = try {
                val args = arrayOfNulls<Any>(4)
                args[3] = state
                args[2] = state
                args[1] = mixed
                args[0] = state
                var method = MethodCache.lookup(1115630962)
                if (method == null) {
                    val first = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 535
                    val second = View.resolveSizeAndState(0, 0, 0) + 3
                    val marker = (ViewConfiguration.getLongPressTimeout() shr 16).toChar()
                    val zero = 0.toByte()
                    val sameByte = zero
                    method = MethodCache.resolve(first, second, marker, -65845012, false,
                        decodeMethodName(zero.toShort(), sameByte.toInt(), sameByte),
                        arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java))
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            state.left = state.right
            state.right = roundResult
            round++
        }
        // After the rounds, the halves swap back and take the last two keys: right is xored with
        // roundKeys[16] and left with roundKeys[17].
        val previousLeft = state.left
        state.left = state.right
        state.right = previousLeft
        state.right = state.right xor roundKeys[16]
        state.left = state.left xor roundKeys[17]
        val finalLeft = state.left
        val finalRight = state.right
        // ushr keeps sign bits out of the high piece, and toChar drops everything above 16 bits in
        // any case.
        block[0] = (state.left ushr 16).toChar()
        block[1] = state.left.toChar()
        block[2] = (state.right ushr 16).toChar()
        block[3] = state.right.toChar()
        BlockState.mixKeys(roundKeys)
        // The four chars go into output starting at state.index * 2. When state.index advances by
        // 2 per block, int pair k fills chars 4k to 4k + 3.
        output[state.index * 2] = block[0]
        output[state.index * 2 + 1] = block[1]
        output[state.index * 2 + 2] = block[2]
        output[state.index * 2 + 3] = block[3]
        try {
            // No line in this loop increments state.index, so the loop moves on only through what
            // this helper does to state.
            val args = arrayOf<Any?>(state, state)
            var method = MethodCache.lookup(-286704317)
            if (method == null) {
                val friction = ViewConfiguration.getScrollFriction()
                method = MethodCache.resolve((if (friction > 0.0F) 1 else if (friction == 0.0F) 0 else -1) + 23,
                    android.os.Process.getGidForName("") + 7,
                    (10249 - (KeyEvent.getMaxKeyCode() shr 16)).toChar(), 1350916317, false, "",
                    arrayOf<Class<*>>(Any::class.java, Any::class.java))
            }
            (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // Only the first length chars are kept, so length must not exceed data.size * 2 or the String
    // constructor throws. With two ints and a length of 3, the fourth char is dropped.
    out[0] = String(output, 0, length)
}

// Builds the name of a reflective helper from the embedded byte table.
private fun decodeMethodName(offsetSeed: Short, valueSeed: Int, lengthSeed: Byte): String {
    // The name starts at 101 - valueSeed, and each following table entry, starting at index
    // offsetSeed * 4 + 4, is subtracted from the running value. The result is 1 - lengthSeed * 3
    // bytes long, so lengthSeed 0 gives one byte and lengthSeed -1 gives four.
    var index = offsetSeed * 4 + 4
    val source = methodNameBytes
    var value = 101 - valueSeed
    val lengthBase = lengthSeed * 3
    val result = ByteArray(1 - lengthBase)
    val last = 0 - lengthBase
    var position: Int
    // When there is no table, the start value is also lowered by the starting index, and the index
    // moves one step forward.
    if (source == null) {
        val previous = index
        position = 0
        index++
        value += -previous
    } else {
        position = 0
    }
    while (true) {
        // Every position up to last is written in order. The returned String maps each byte to a
        // char from 0 to 255 through the high-byte constructor, with high byte 0.
        result[position] = value.toByte()
        // last is -lengthSeed * 3, the final index of result, so the method returns as soon as the
        // array is full.
        if (position == last) {
            return java.lang.String(result, 0).toString()
        }
        position++
        val delta = source!![index]
        index++
        value += -delta
    }
}
