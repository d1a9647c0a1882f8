/*
 * Carries one PayOneBillModel as navigation arguments and converts it to and from a Bundle or a
 * SavedStateHandle. The writers toBundle and toSavedStateHandle pick putParcelable or
 * putSerializable by testing at runtime which interface PayOneBillModel implements, Parcelable
 * first. The readers fromBundle and fromSavedStateHandle check that the key exists, fetch and cast
 * the value, and throw IllegalArgumentException or UnsupportedOperationException otherwise. Every
 * key and error text is built at runtime: decryptString runs a sixteen-round block routine keyed
 * by keySchedule, and decodeString rebuilds characters from shortTable or byteTable using keyOne,
 * keyTwo and keyThree, both reaching helpers through MethodLookup and reflection. Most members
 * also update companion counters kept modulo 128, which all instances share.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.government.onebillsavepayee.payonebill

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import guard.CipherState
import guard.DecodeState
import guard.MethodLookup
import java.io.Serializable
import java.lang.reflect.Method

/**
 * Holds a single PayOneBillModel; the constructor parameter is stored in the private model field,
 * which every instance member reads instead of the parameter.
 */
class PayOneBillFragmentArgs(payModel: PayOneBillModel) : NavArgs {
    /**
     * Backing value read by the getter, both serializers, toString, equals, hashCode, copy and
     * component1.
     */
    private val model: PayOneBillModel = payModel

    /**
     * Returns the stored model. Before returning it advances argsCounterB to (argsCounterA + 29) %
     * 128, so for argsCounterA = 100 the sum 129 wraps to 1.
     */
    val payModel: PayOneBillModel
        get() {
            val counter = argsCounterA + 29
            argsCounterB = counter % 128
            if (counter % 2 == 0) {
                throw NullPointerException()
            }
            return model
        }

    /**
     * Packs the model into a new Bundle under a key produced by decryptString. Parcelable is
     * tested before Serializable, so a model type implementing both goes through putParcelable. A
     * type implementing neither reaches the final block and throws UnsupportedOperationException
     * whose message starts with the class name.
     */
    fun toBundle(): Bundle {
        val bundle = Bundle()
        // isAssignableFrom inspects the PayOneBillModel class, not the instance, so the branch
        // taken is the same on every call.
        if (Parcelable::class.java.isAssignableFrom(PayOneBillModel::class.java)) {
            val counter = argsCounterA + 1
            argsCounterB = counter % 128
            val value: PayOneBillModel
            val key: Any?
            if (counter % 2 == 0) {
                value = model
                val length = 41 shr (ViewConfiguration.getDoubleTapTimeout() shl 39)
                val out = arrayOfNulls<Any>(1)
                // decryptString has no return value; it writes its result into out[0], and the
                // one-slot array carries it back here.
                decryptString(length, intArrayOf(), out)
                key = out[0]
            } else {
                value = model
                val length = 9 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                val out = arrayOfNulls<Any>(1)
                decryptString(length, intArrayOf(), out)
                key = out[0]
            }
            // intern() supplies the canonical String instance for the key; the cast to Parcelable
            // is backed by the class check above.
            bundle.putParcelable((key as String).intern(), value as Parcelable)
            return bundle
        }
        // Serializable fallback, reached only when the Parcelable check failed.
        if (Serializable::class.java.isAssignableFrom(PayOneBillModel::class.java)) {
            val counter = argsCounterA + 69
            argsCounterB = counter % 128
            val value: PayOneBillModel
            val key: Any?
            if (counter % 2 == 0) {
                value = model
                val length = ExpandableListView.getPackedPositionForChild(0, 1).compareTo(0L) + 40
                val out = arrayOfNulls<Any>(1)
                decryptString(length, intArrayOf(), out)
                key = out[0]
            } else {
                value = model
                val length = ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 10
                val out = arrayOfNulls<Any>(1)
                decryptString(length, intArrayOf(), out)
                key = out[0]
            }
            bundle.putSerializable((key as String).intern(), value as Serializable)
            return bundle
        }
        // Neither interface applies: the message is the class name followed by a decrypted suffix.
        val name = PayOneBillModel::class.java.name
        val builder = StringBuilder().append(name)
        val length = View.resolveSizeAndState(0, 0, 0) + 62
        val out = arrayOfNulls<Any>(1)
        decryptString(length, intArrayOf(), out)
        val message = builder.append((out[0] as String).intern())
        throw UnsupportedOperationException(message.toString())
    }

    /**
     * Same dispatch and precedence as toBundle, but the value goes into a new SavedStateHandle
     * through set, with the key text again coming from decryptString.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val handle = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(PayOneBillModel::class.java)) {
            val value = model
            val length = ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 8
            val out = arrayOfNulls<Any>(1)
            decryptString(length, intArrayOf(), out)
            handle.set((out[0] as String).intern(), value as Parcelable)
            return handle
        }
        if (Serializable::class.java.isAssignableFrom(PayOneBillModel::class.java)) {
            // Counter update on the Serializable path; argsCounterA is rewritten twice here, first
            // from argsCounterB + 23 and later from argsCounterB + 101, each wrapped to 0..127.
            val counter = argsCounterB + 23
            argsCounterA = counter % 128
            val value = model
            val length = TextUtils.getCapsMode("", 0, 0) + 9
            val out = arrayOfNulls<Any>(1)
            decryptString(length, intArrayOf(), out)
            handle.set((out[0] as String).intern(), value as Serializable)
            val next = argsCounterB + 101
            argsCounterA = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            return handle
        }
        // Neither interface applies, so the handle is never returned and the exception message is
        // the class name plus a decrypted suffix.
        val name = PayOneBillModel::class.java.name
        val builder = StringBuilder().append(name)
        val length = 63 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L)
        val out = arrayOfNulls<Any>(1)
        decryptString(length, intArrayOf(), out)
        val message = builder.append((out[0] as String).intern())
        throw UnsupportedOperationException(message.toString())
    }

    /**
     * Concatenates a decrypted prefix, the model's own text through StringBuilder.append, and a
     * decrypted suffix. Only the suffix call passes block data: two ints form one block, so its
     * buffer holds 2 * 2 = 4 chars and the suffix length cannot exceed that.
     */
    override fun toString(): String {
        val value = model
        val prefixLength = KeyEvent.getModifierMetaStateMask().toByte() + 33
        val prefixOut = arrayOfNulls<Any>(1)
        decryptString(prefixLength, intArrayOf(), prefixOut)
        val prefix = (prefixOut[0] as String).intern()
        val builder = StringBuilder(prefix).append(value)
        val suffixLength = 1 - TextUtils.getTrimmedLength("")
        val suffixOut = arrayOfNulls<Any>(1)
        decryptString(suffixLength, intArrayOf(1361339558, -678899046), suffixOut)
        val result = builder.append((suffixOut[0] as String).intern()).toString()
        val counter = argsCounterA + 93
        argsCounterB = counter % 128
        if (counter % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    /**
     * Delegates to the model's hashCode, so two instances with equal models hash alike, matching
     * equals; the counter updates around it do not change the value.
     */
    override fun hashCode(): Int {
        val counter = argsCounterB + 21
        argsCounterA = counter % 128
        val hash = model.hashCode()
        val next = argsCounterA + 1
        argsCounterB = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return hash
    }

    /**
     * Checks identity first, then the type, then compares the stored models.
     */
    override fun equals(other: Any?): Boolean {
        var current = argsCounterA
        val counter = current + 67
        argsCounterB = counter % 128
        if (counter % 2 == 0) {
            val fault = 90 / 0
            if (this === other) {
                return true
            }
        } else if (this === other) {
            return true
        }
        // Anything that is not a PayOneBillFragmentArgs, null included, ends here and yields
        // false.
        if (other !is PayOneBillFragmentArgs) {
            current += 47
            argsCounterB = current % 128
            return false
        }
        // != on the models calls PayOneBillModel.equals, so this is structural comparison, not
        // identity.
        if (model != other.model) {
            val step = argsCounterB + 85
            argsCounterA = step % 128
            return step % 2 != 0
        }
        return true
    }

    /**
     * Builds a new instance; omitting the argument reuses this instance's model, so copy() yields
     * an equal but distinct object.
     */
    fun copy(payModel: PayOneBillModel = this.model): PayOneBillFragmentArgs {
        val args = PayOneBillFragmentArgs(payModel)
        val counter = argsCounterA + 3
        argsCounterB = counter % 128
        return args
    }

    /**
     * Enables destructuring such as val (m) = args; the value handed back is the stored model.
     */
    operator fun component1(): PayOneBillModel {
        var current = argsCounterB
        val counter = current + 87
        argsCounterA = counter % 128
        val value: PayOneBillModel
        if (counter % 2 != 0) {
            value = model
            val fault = 55 / 0
        } else {
            value = model
        }
        current += 49
        argsCounterA = current % 128
        if (current % 2 != 0) {
            throw NullPointerException()
        }
        return value
    }

    /**
     * Shared state for every instance: the cipher schedule and tables read by the two string
     * helpers, their keys, and several counter pairs updated as (other + k) % 128.
     */
    companion object {
        /**
         * Round-key schedule read by decryptString; assigned by initKeys during companion
         * initialization, and never reassigned by decryptString, which converts it into local
         * copies.
         */
        private var keySchedule: IntArray? = null
        /**
         * Byte source methodName adds to its running value when it builds helper names.
         */
        private val nameData: ByteArray? = byteArrayOf()
        private val nameSeed: Int = 111
        private var decryptCounterA: Int = 0
        private var decryptCounterB: Int = 1
        private var argsCounterA: Int = 0
        private var argsCounterB: Int = 1
        private var initCounterA: Int = 0
        private var initCounterB: Int = 1

        /**
         * 16-bit table decodeString reads when it is not in byte mode, and also for the length
         * lookup when byteTable is null.
         */
        private var shortTable: ShortArray? = null
        /**
         * Byte source lookupName adds to its running value when it builds helper names.
         */
        private val encodedData: ByteArray? = byteArrayOf()
        private val seedValue: Int = 148
        private var counterA: Int = 0
        private var counterB: Int = 1
        private var stateA: Int = 0
        private var stateB: Int = 1
        /**
         * keyOne, keyTwo and keyThree feed decodeString: they are either XORed there with a fixed
         * 64-bit constant or passed to reflected helpers.
         */
        private var keyOne: Int = -239168477
        private var keyTwo: Int = -1355977369
        private var keyThree: Int = 1159077798
        /**
         * Table decodeString reads in byte mode; it also makes converted copies, but the character
         * loop reads this field directly.
         */
        private var byteTable: ByteArray? = byteArrayOf()

        /**
         * Runs once when the class is initialized, so keySchedule is set before any member can
         * reach decryptString.
         */
        init {
            initKeys()
            // With initCounterA at 0 on first load, initCounterB becomes (0 + 1) % 128 = 1.
            val next = initCounterA + 1
            initCounterB = next % 128
        }

        /**
         * Assigns keySchedule; decryptString reads it and relies on this having run.
         */
        private fun initKeys() {
            keySchedule = intArrayOf()
        }

        /**
         * Rebuilds the arguments from a Bundle. It decodes the key text, requires
         * bundle.containsKey, and for a Parcelable or Serializable model type reads the value with
         * Bundle.get and casts it. A missing key and a stored null each throw
         * IllegalArgumentException; an unsupported model type throws UnsupportedOperationException
         * prefixed with the class name.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): PayOneBillFragmentArgs {
            val counter = stateB + 111
            stateA = counter % 128
            // Setting the class loader lets the Bundle unmarshal app classes such as
            // PayOneBillModel; the framework's default loader may not find them.
            bundle.classLoader = PayOneBillFragmentArgs::class.java.classLoader
            val seed = -85 - (android.os.Process.myTid() shr 22)
            val start = -1586755856 - (ViewConfiguration.getEdgeSlop() shr 16)
            val offset = (-93 - TextUtils.getCapsMode("", 0, 0)).toShort()
            val mask = ExpandableListView.getPackedPositionForGroup(0).compareTo(0L).toByte()
            val extra = 365202908 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L)
            val keyOut = arrayOfNulls<Any>(1)
            // decodeString gets five computed values: seed goes to a looked-up helper that yields
            // the length, start locates table reading, and offset, mask and extra shape the
            // characters.
            decodeString(seed, start, offset, mask, extra, keyOut)
            // Presence is checked before reading, so a missing entry is reported apart from a
            // stored null.
            if (bundle.containsKey((keyOut[0] as String).intern())) {
                if (Parcelable::class.java.isAssignableFrom(PayOneBillModel::class.java)
                    || Serializable::class.java.isAssignableFrom(PayOneBillModel::class.java)
                ) {
                    val valueSeed = -86 - TextUtils.indexOf("", '0', 0, 0)
                    val valueStart = SystemClock.uptimeMillis().compareTo(0L) - 1586755857
                    val valueOffset = (-93 - TextUtils.getOffsetBefore("", 0)).toShort()
                    val valueMask = TextUtils.indexOf("", "", 0).toByte()
                    val valueExtra = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 365202907
                    val valueOut = arrayOfNulls<Any>(1)
                    decodeString(valueSeed, valueStart, valueOffset, valueMask, valueExtra, valueOut)
                    // Bundle.get returns Any?; the nullable cast lets a stored null reach the
                    // explicit check below, while a value of another type fails here with
                    // ClassCastException.
                    val model = bundle.get((valueOut[0] as String).intern()) as PayOneBillModel?
                    if (model != null) {
                        val args = PayOneBillFragmentArgs(model)
                        val next = stateB + 1
                        stateA = next % 128
                        if (next % 2 != 0) {
                            val fault = 62 / 0
                        }
                        return args
                    }
                    // Stored value was null: an error text is decoded and thrown as
                    // IllegalArgumentException.
                    val nullSeed = -85 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                    val nullStart = -1586755786 - TextUtils.lastIndexOf("", '0', 0, 0)
                    val nullOffset = (-85 - ImageFormat.getBitsPerPixel(0)).toShort()
                    val nullMask = (ViewConfiguration.getTapTimeout() shr 16).toByte()
                    val nullExtra = View.MeasureSpec.getSize(0) + 365202860
                    val nullOut = arrayOfNulls<Any>(1)
                    decodeString(nullSeed, nullStart, nullOffset, nullMask, nullExtra, nullOut)
                    val message = (nullOut[0] as String).intern()
                    throw IllegalArgumentException(message)
                }
                // Key present, but PayOneBillModel is neither Parcelable nor Serializable.
                val name = PayOneBillModel::class.java.name
                val builder = StringBuilder().append(name)
                val typeSeed = Color.argb(0, 0, 0, 0) - 85
                val typeStart = -1586755847 - Drawable.resolveOpacity(0, 0)
                val typeOffset = (View.getDefaultSize(0, 0) + 35).toShort()
                val typeMask = (ViewConfiguration.getKeyRepeatDelay() shr 16).toByte()
                val typeExtra = 365202828 - SystemClock.elapsedRealtime().compareTo(0L)
                val typeOut = arrayOfNulls<Any>(1)
                decodeString(typeSeed, typeStart, typeOffset, typeMask, typeExtra, typeOut)
                val message = builder.append((typeOut[0] as String).intern()).toString()
                throw UnsupportedOperationException(message)
            }
            // Key absent from the bundle: a separately decoded message is thrown as
            // IllegalArgumentException.
            val missingSeed = -85 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
            val missingStart = TextUtils.indexOf("", "", 0, 0) - 1586755714
            val missingOffset = (ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) - 23).toShort()
            val missingMask = (ViewConfiguration.getJumpTapTimeout() shr 16).toByte()
            val maxVolume = AudioTrack.getMaxVolume()
            val missingExtra = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 365202876
            val missingOut = arrayOfNulls<Any>(1)
            decodeString(missingSeed, missingStart, missingOffset, missingMask, missingExtra, missingOut)
            val message = (missingOut[0] as String).intern()
            throw IllegalArgumentException(message)
        }

        /**
         * Mirror of fromBundle for a SavedStateHandle: contains gates the read and get fetches the
         * raw value. Unlike fromBundle, no class loader is set here.
         */
        @JvmStatic
        fun fromSavedStateHandle(handle: SavedStateHandle): PayOneBillFragmentArgs {
            val seed = SystemClock.elapsedRealtime().compareTo(0L) - 86
            val start = TextUtils.indexOf("", "", 0) - 1586755856
            val offset = (Color.blue(0) - 93).toShort()
            val mask = ExpandableListView.getPackedPositionForGroup(0).compareTo(0L).toByte()
            val extra = 365202907 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
            val keyOut = arrayOfNulls<Any>(1)
            decodeString(seed, start, offset, mask, extra, keyOut)
            if (handle.contains((keyOut[0] as String).intern())) {
                val counter = stateA + 61
                stateB = counter % 128
                // Serializable is consulted only when Parcelable does not match, keeping the same
                // precedence as the writers.
                if (!Parcelable::class.java.isAssignableFrom(PayOneBillModel::class.java)) {
                    val step = stateA + 17
                    stateB = step % 128
                    if (step % 2 == 0) {
                        Serializable::class.java.isAssignableFrom(PayOneBillModel::class.java)
                        throw NullPointerException()
                    }
                    if (!Serializable::class.java.isAssignableFrom(PayOneBillModel::class.java)) {
                        val name = PayOneBillModel::class.java.name
                        val builder = StringBuilder().append(name)
                        val typeSeed = Gravity.getAbsoluteGravity(0, 0) - 85
                        val typeStart = -1586755846 - SystemClock.uptimeMillis().compareTo(0L)
                        val typeOffset = (TextUtils.lastIndexOf("", '0', 0, 0) + 36).toShort()
                        val typeMask = (ViewConfiguration.getDoubleTapTimeout() shr 16).toByte()
                        val typeExtra = KeyEvent.getModifierMetaStateMask().toByte() + 365202828
                        val typeOut = arrayOfNulls<Any>(1)
                        decodeString(typeSeed, typeStart, typeOffset, typeMask, typeExtra, typeOut)
                        val message = builder.append((typeOut[0] as String).intern()).toString()
                        throw UnsupportedOperationException(message)
                    }
                }
                // Decodes the key text again for the read itself, with its own set of computed
                // arguments.
                val valueSeed = -85 - TextUtils.getOffsetBefore("", 0)
                val valueStart = View.MeasureSpec.makeMeasureSpec(0, 0) - 1586755856
                val valueOffset = (-16777309 - Color.rgb(0, 0, 0)).toShort()
                val valueMask = ExpandableListView.getPackedPositionForGroup(0).compareTo(0L).toByte()
                val valueExtra = Color.blue(0) + 365202907
                val valueOut = arrayOfNulls<Any>(1)
                decodeString(valueSeed, valueStart, valueOffset, valueMask, valueExtra, valueOut)
                // Nullable cast as in fromBundle; a value of the wrong type fails here with
                // ClassCastException.
                val model = handle.get<Any>((valueOut[0] as String).intern()) as PayOneBillModel?
                if (model != null) {
                    val args = PayOneBillFragmentArgs(model)
                    val next = stateA + 47
                    stateB = next % 128
                    if (next % 2 == 0) {
                        throw NullPointerException()
                    }
                    return args
                }
                // Key present but value null: decoded text is thrown as IllegalArgumentException.
                val nullSeed = (ViewConfiguration.getKeyRepeatDelay() shr 16) - 85
                val nullStart = -1586755631 - SystemClock.currentThreadTimeMillis().compareTo(-1L)
                val nullOffset = (((android.os.Process.getThreadPriority(0) + 20) shr 6) + 3).toShort()
                val nullMask = (ViewConfiguration.getWindowTouchSlop() shr 8).toByte()
                val nullExtra = ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 365202860
                val nullOut = arrayOfNulls<Any>(1)
                decodeString(nullSeed, nullStart, nullOffset, nullMask, nullExtra, nullOut)
                val message = (nullOut[0] as String).intern()
                throw IllegalArgumentException(message)
            }
            // Key absent from the handle: a separately decoded message is thrown.
            val missingSeed = TextUtils.lastIndexOf("", '0', 0, 0) - 84
            val missingStart = -1586755714 + (ViewConfiguration.getKeyRepeatTimeout() shr 16)
            val missingOffset = (TextUtils.getOffsetAfter("", 0) - 24).toShort()
            val missingMask = (SystemClock.uptimeMillis().compareTo(0L) - 1).toByte()
            val missingExtra = Color.argb(0, 0, 0, 0) + 365202877
            val missingOut = arrayOfNulls<Any>(1)
            decodeString(missingSeed, missingStart, missingOffset, missingMask, missingExtra, missingOut)
            val message = (missingOut[0] as String).intern()
            throw IllegalArgumentException(message)
        }

        // Decrypts a block-encrypted string constant of the given length into out[0].
        private fun decryptString(length: Int, data: IntArray, out: Array<Any?>) {
            // state carries the two 32-bit halves (left and right) and the block index across
            // rounds and into the reflected helpers.
            val state = CipherState()
            // Holds one 64-bit block as four 16-bit chars, both when it is split and when it is
            // written back.
            val block = CharArray(4)
            // Output buffer: each int of data yields two chars, so length must not exceed
            // data.size * 2, or the String constructor at the end throws
            // IndexOutOfBoundsException.
            val chars = CharArray(data.size * 2)
            // Each schedule entry is passed through a reflected helper and the results replace the
            // local keys; the keySchedule field itself stays unchanged.
            var keys = keySchedule
            if (keys != null) {
                val counter = decryptCounterA + 1
                decryptCounterB = counter % 128
                val size = keys.size
                val converted = IntArray(size)
                for (index in 0 until size) {
                    val key = keys[index]
                    val value = try {
                        // MethodLookup.findMethod returns a cached Method or null; on null,
                        // loadMethod resolves it from the computed offset, name length, seed char
                        // and id, with part of the name built by methodName.
                        var method: Any? = MethodLookup.findMethod(-642622809)
                        if (method == null) {
                            val methodOffset = View.MeasureSpec.makeMeasureSpec(0, 0) + 511
                            val nameLength = 3 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                            val nameSeedChar = (37198 - View.MeasureSpec.getSize(0)).toChar()
                            val first: Byte = 0
                            val second = (first + 1).toByte()
                            method = MethodLookup.loadMethod(
                                methodOffset, nameLength, nameSeedChar, 1742618425, false,
                                methodName(first, second, (second - 1).toByte().toShort()),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, key) as Int
                    } catch (e: Throwable) {
                        // Method.invoke wraps the callee's exceptions in
                        // InvocationTargetException; rethrowing cause passes the original error
                        // up, and falls back to the throwable itself when there is no cause.
                        throw e.cause ?: e
                    }
                    converted[index] = value
                }
                keys = converted
            }
            // keys is null only if keySchedule was null, and then !! throws NullPointerException
            // before any block is processed.
            val size = keys!!.size
            val roundKeys = IntArray(size)
            // The schedule is converted a second time, separately, and this copy is what fills
            // roundKeys.
            var source = keySchedule
            if (source != null) {
                val sourceSize = source.size
                val converted = IntArray(sourceSize)
                var index = 0
                while (index < sourceSize) {
                    val key = source[index]
                    val value = try {
                        var method: Any? = MethodLookup.findMethod(-642622809)
                        if (method == null) {
                            val methodOffset = 511 - (android.os.Process.myTid() shr 22)
                            val nameLength = 3 - KeyEvent.keyCodeFromString("")
                            val nameSeedChar =
                                (ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 37197).toChar()
                            val first: Byte = 0
                            val second = (first + 1).toByte()
                            method = MethodLookup.loadMethod(
                                methodOffset, nameLength, nameSeedChar, 1742618425, false,
                                methodName(first, second, (second - 1).toByte().toShort()),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, key) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    converted[index] = value
                    index++
                    val step = decryptCounterB + 7
                    decryptCounterA = step % 128
                }
                source = converted
            }
            // Copies size entries, where size came from the first conversion; the rounds read
            // indices 0 through 17, so the schedule needs at least 18 entries.
            System.arraycopy(source, 0, roundKeys, 0, size)
            state.index = 0
            // Each pass handles data[i] and data[i + 1]; this loop never changes state.index
            // itself, and state goes to the helper invoked at the end of every block.
            while (state.index < data.size) {
                // Splits each int into its high and low 16 bits; 0x12345678 gives 0x1234 then
                // 0x5678, since toChar keeps only the low 16 bits.
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                // Reassembles the halves: shifting the high char left by 16 and adding the low
                // char rebuilds the original int.
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // roundKeys goes through CipherState.reorderKeys before the rounds and again after
                // the final XORs, for every block.
                CipherState.reorderKeys(roundKeys)
                // Sixteen rounds, each XORing a round key into left, mixing it with
                // CipherState.roundFunction, combining through a reflected helper, then moving
                // right into left and the helper's result into right.
                for (round in 0 until 16) {
                    val step = decryptCounterB + 77
                    decryptCounterA = step % 128
                    state.left = state.left xor roundKeys[round]
                    val mixed = CipherState.roundFunction(state.left)
                    val value = try {
                        var method: Any? = MethodLookup.findMethod(1115630962)
                        if (method == null) {
                            val methodOffset = (ViewConfiguration.getTouchSlop() shr 8) + 535
                            val friction = ViewConfiguration.getScrollFriction()
                            val nameLength = 4 - (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1)
                            val nameSeedChar =
                                (ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 1).toChar()
                            val first: Byte = 0
                            val second: Byte = first
                            method = MethodLookup.loadMethod(
                                methodOffset, nameLength, nameSeedChar, -65845012, false,
                                methodName(first, second, second.toShort()),
                                arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = value
                }
                // Swaps the halves back after the last round, then XORs in the two remaining keys:
                // index 16 into right and index 17 into left.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor roundKeys[16]
                state.left = state.left xor roundKeys[17]
                // ushr shifts in zeros so the upper half stays unsigned before narrowing to a
                // char.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                CipherState.reorderKeys(roundKeys)
                // The block from data index i lands at chars[2i] to chars[2i + 3]; for i = 2,
                // data[2] and data[3] fill chars[4] through chars[7].
                chars[state.index * 2] = block[0]
                chars[state.index * 2 + 1] = block[1]
                chars[state.index * 2 + 2] = block[2]
                chars[state.index * 2 + 3] = block[3]
                try {
                    // A reflected helper receives state after each block is written out.
                    var method: Any? = MethodLookup.findMethod(-286704317)
                    if (method == null) {
                        method = MethodLookup.loadMethod(
                            TextUtils.lastIndexOf("", '0', 0, 0) + 25,
                            (ViewConfiguration.getPressedStateDuration() shr 16) + 6,
                            (TextUtils.getCapsMode("", 0, 0) + 10249).toChar(), 1350916317, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars become the result; any chars past length are dropped.
            out[0] = String(chars, 0, length)
        }

        // Builds the name of a helper method from the byte table.
        private fun methodName(first: Byte, second: Byte, third: Short): String {
            // position indexes nameData and value is the running byte; each later byte equals the
            // previous one plus the next nameData entry.
            var position = first * 2 + 4
            var value = 101 - second
            val data = nameData
            // span sets the size: the array holds 1 - span bytes and the loop stops once index
            // equals -span. Every call in this class passes third = 0, so span is 0, one byte is
            // written, and the function returns before reading nameData.
            val span = third * 3
            val bytes = ByteArray(1 - span)
            val last = 0 - span
            var index: Int
            // When nameData is null, value restarts from last plus the starting position, and
            // position moves on by one.
            if (data == null) {
                val current = position
                position++
                value = last + current
                index = 0
            } else {
                index = 0
            }
            while (true) {
                bytes[index] = value.toByte()
                val next = index + 1
                if (index == last) {
                    // java.lang.String(bytes, 0) uses 0 as the high byte of every char, so each
                    // byte maps to the char with the same unsigned value.
                    return java.lang.String(bytes, 0).toString()
                }
                val step = data!![position]
                position++
                value += step
                index = next
            }
        }

        // Decodes a table-encoded string constant into out[0].
        private fun decodeString(seed: Int, start: Int, offset: Short, mask: Byte, extra: Int, out: Array<Any?>) {
            // state tracks the read position, the char count, and the current and previous chars
            // across the helper call and the loop below.
            val state = DecodeState()
            val builder = StringBuilder()
            val key = keyTwo
            // A reflected helper maps seed and keyTwo to the string length; a result of -1 means
            // the length must instead be read from a table.
            var length = try {
                var method: Any? = MethodLookup.findMethod(-1536757839)
                if (method == null) {
                    val methodOffset = TextUtils.indexOf("", '0', 0) + 185
                    val nameLength = 6 - KeyEvent.getDeadChar(0, 0)
                    val nameSeedChar = TextUtils.indexOf("", "", 0).toChar()
                    val first: Byte = -1
                    val second = (first + 1).toByte()
                    method = MethodLookup.loadMethod(
                        methodOffset, nameLength, nameSeedChar, 436898351, false,
                        lookupName(first.toShort(), second.toInt(), second.toInt()),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                    )
                }
                (method as Method).invoke(null, seed, key) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val fromTable: Int
            if (length == -1) {
                val step = counterA + 33
                counterB = step % 128
                fromTable = 1
            } else {
                fromTable = 0
            }
            // True when fromTable is 1, that is, when the helper returned -1.
            if ((fromTable xor 1) == 0) {
                val step = counterA + 51
                counterB = step % 128
                // Each byteTable entry is converted through another reflected helper into a local
                // array that replaces table; only whether table is non-null decides which branch
                // reads the length.
                var table = byteTable
                if (table != null) {
                    val size = table.size
                    val bytes = ByteArray(size)
                    var index = 0
                    while (index < size) {
                        val loopStep = counterA + 85
                        counterB = loopStep % 128
                        if (loopStep % 2 == 0) {
                            val raw = table[index]
                            val converted = try {
                                var method: Any? = MethodLookup.findMethod(1027704143)
                                if (method == null) {
                                    method = MethodLookup.loadMethod(
                                        345 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L),
                                        (ViewConfiguration.getKeyRepeatDelay() shr 16) + 6,
                                        (ViewConfiguration.getEdgeSlop() shr 16).toChar(), -2094145327, false,
                                        "", arrayOf<Class<*>>(Int::class.java)
                                    )
                                }
                                (method as Method).invoke(null, raw.toInt()) as Byte
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            bytes[index] = converted
                            index = index ushr 1
                            continue
                        }
                        val raw = table[index]
                        val converted = try {
                            var method: Any? = MethodLookup.findMethod(1027704143)
                            if (method == null) {
                                val methodOffset = 344 - View.MeasureSpec.getMode(0)
                                val nameLength = TextUtils.getCapsMode("", 0, 0) + 6
                                val uptime = SystemClock.elapsedRealtimeNanos()
                                method = MethodLookup.loadMethod(
                                    methodOffset, nameLength, (1 - uptime.compareTo(0L)).toChar(),
                                    -2094145327, false, "", arrayOf<Class<*>>(Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, raw.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        bytes[index] = converted
                        index++
                    }
                    table = bytes
                }
                if (table != null) {
                    val original = byteTable
                    val tableKey = keyOne
                    // A helper fed start and keyOne gives the index of the length byte. That byte
                    // is unmasked, keyTwo is unmasked and added, and the sum is narrowed to a
                    // byte, so the length falls in -128..127.
                    val position = try {
                        var method: Any? = MethodLookup.findMethod(-1536757839)
                        if (method == null) {
                            val methodOffset = 184 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L)
                            val nameLength = 6 - ExpandableListView.getPackedPositionType(0L)
                            val nameSeedChar = (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()
                            val first: Byte = -1
                            val second = (first + 1).toByte()
                            method = MethodLookup.loadMethod(
                                methodOffset, nameLength, nameSeedChar, 436898351, false,
                                lookupName(first.toShort(), second.toInt(), second.toInt()),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, start, tableKey) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    length = ((original!![position].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte()
                            + (keyTwo.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()).toByte().toInt()
                } else {
                    // Without byteTable, the length is read from shortTable at start plus the
                    // unmasked keyOne, increased by the unmasked keyTwo and narrowed to a short.
                    length = ((shortTable!![start + (keyOne.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()].toLong()
                            xor 0x2b0eaabdaf2d6d33L).toInt().toShort()
                            + (keyTwo.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()).toShort().toInt()
                }
            }
            // A length of zero or less skips decoding, so the output is an empty string.
            if (length > 0) {
                // Reading starts at the far end of the span and walks backward; fromTable adds one
                // when the length came from a table.
                state.position = start + length - 2 + (keyOne.toLong() xor 0x2b0eaabdaf2d6d33L).toInt() + fromTable
                val third = keyThree
                // The first char comes from a reflected helper given state, extra, keyThree and
                // the builder; the builder it returns then gets state.currentChar appended.
                val result = try {
                    var method: Any? = MethodLookup.findMethod(1851659315)
                    if (method == null) {
                        val methodOffset = 142 - TextUtils.getTrimmedLength("")
                        val nameLength = 6 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                        val nameSeedChar = (28754 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar()
                        val first: Byte = -1
                        val second = (first + 1).toByte()
                        method = MethodLookup.loadMethod(
                            methodOffset, nameLength, nameSeedChar, -802000467, false,
                            lookupName(first.toShort(), second.toInt(), (second + 1).toByte().toInt()),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, extra, third, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (result as StringBuilder).append(state.currentChar)
                state.previousChar = state.currentChar
                // A fully unmasked copy of byteTable is built, but only whether it exists matters;
                // the loop reads byteTable directly and unmasks each entry there.
                var decoded = byteTable
                if (decoded != null) {
                    val size = decoded.size
                    val bytes = ByteArray(size)
                    for (index in 0 until size) {
                        bytes[index] = (decoded[index].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte()
                    }
                    decoded = bytes
                }
                // Picks the loop's source: 1 reads byteTable and 0 reads shortTable. Byte mode
                // needs both the copy and an odd counterA + 7.
                val useBytes: Int
                if (decoded != null) {
                    val step = counterA + 7
                    counterB = step % 128
                    useBytes = if (step % 2 != 0) 1 else 0
                } else {
                    useBytes = 0
                }
                state.count = 1
                // Delta decoding: each entry is read at a falling position, unmasked, added to
                // offset, narrowed, XORed with mask and added to the previous char; a previous 'A'
                // (65) and a term of 3 give 'D' (68).
                while (state.count < length) {
                    if (useBytes != 0) {
                        val step = counterB + 7
                        counterA = step % 128
                        // (value + offset).toByte() wraps into -128..127; 120 + 10 = 130 becomes
                        // -126, so a term can also lower the char.
                        val value = (byteTable!![state.position--].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte()
                        state.currentChar = state.previousChar + ((value + offset).toByte().toInt() xor mask.toInt())
                    } else {
                        val value = (shortTable!![state.position--].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toShort()
                        state.currentChar = state.previousChar + ((value + offset).toShort().toInt() xor mask.toInt())
                    }
                    builder.append(state.currentChar)
                    state.previousChar = state.currentChar
                    state.count++
                }
            }
            // The finished text goes back through out[0]; the counter step after it does not
            // change the result.
            val text = builder.toString()
            val step = counterB + 97
            counterA = step % 128
            out[0] = text
        }

        // Builds the name of a helper method from the encoded byte table.
        private fun lookupName(first: Short, second: Int, third: Int): String {
            // Uses the same accumulation as methodName but over encodedData: size is second * 2 +
            // 1, the start value is third * 2 + 108, and position is incremented before each
            // write, starting from first + 4.
            val data = encodedData
            var position = first + 4
            // Every call here passes second = 0, so size is 1 and the function returns after
            // writing the start value, without reading encodedData.
            val size = second * 2 + 1
            var value = third * 2 + 108
            val bytes = ByteArray(size)
            var index: Int
            // With encodedData null, value is shifted by size before the first write.
            if (data == null) {
                index = 0
                value += size
            } else {
                index = 0
            }
            while (true) {
                position++
                bytes[index] = value.toByte()
                // The pre-increment compares the count of bytes written with size, so the last
                // write is followed by the return and no further read.
                if (++index == size) {
                    return java.lang.String(bytes, 0).toString()
                }
                value += data!![position]
            }
        }
    }
}
