/*
 * Holds the single CreditCardModel argument of a navigation destination and moves it into and out
 * of a Bundle or SavedStateHandle. Every key and error text comes from ArgsStrings.decode or
 * FactoryStrings.decode. Each of these fetches static methods through MethodLookup and rebuilds
 * the characters from a table. The write path tries Parcelable first and then Serializable, and
 * the two read factories check the same kinds in that order. All members also step the shared
 * companion counters by fixed amounts modulo 128, and in several members the parity of the new
 * value decides whether the call throws instead of returning.
 */
package app.com.brd.ui.account.cardmanagement.creditcardstatement

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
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
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.com.brd.data.models.creditcardpinchangemodels.CreditCardModel
import lookup.MethodLookup
import app.reflect.PositionHolder
import java.io.Serializable
import java.lang.reflect.Method

/**
 * Implements NavArgs around one non-null CreditCardModel. Equality, hashing, copy and
 * destructuring all depend on that card alone.
 */
class StartingDateFragmentArgs(
    card: CreditCardModel
) : NavArgs {
    /**
     * Every read of card goes through this getter, including reads made by toBundle, hashCode,
     * equals, toString, copy and component1. Each read stores flowCounterEven + 103 modulo 128
     * into flowCounterOdd and throws when that sum is even. For example, with flowCounterEven at 0
     * the sum is 103, which is odd, so the card is returned and flowCounterOdd becomes 103.
     */
    val card: CreditCardModel = card
        get() {
            val next = flowCounterEven + 103
            flowCounterOdd = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return field
        }

    /**
     * Builds a fresh Bundle holding the card under one key. The storage call depends on which
     * platform interface CreditCardModel implements. When it implements neither, this throws
     * UnsupportedOperationException and returns nothing.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested before Serializable, so a model that implements both is stored with
        // putParcelable.
        if (Parcelable::class.java.isAssignableFrom(CreditCardModel::class.java)) {
            // With flowCounterEven at 0, this stores 21 into flowCounterOdd.
            flowCounterOdd = (flowCounterEven + 21) % 128
            // The key string is rebuilt on every call and then interned, so equal keys share one
            // canonical String instance.
            val key = ArgsStrings.decode(
                ImageFormat.getBitsPerPixel(0) - 88,
                KeyEvent.getDeadChar(0, 0) + 682326659,
                (-97 - TextUtils.getOffsetBefore("", 0)).toShort(),
                (ViewConfiguration.getKeyRepeatTimeout() shr 16).toByte(),
                -2008304374 - TextUtils.lastIndexOf("", '0', 0)
            )
            // The cast cannot fail here, because this branch runs only when CreditCardModel is
            // assignable to Parcelable.
            result.putParcelable(key.intern(), card as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CreditCardModel::class.java)) {
            flowCounterOdd = (flowCounterEven + 13) % 128
            val first = -89 - View.getDefaultSize(0, 0)
            val second = (ViewConfiguration.getScrollBarSize() shr 8) + 682326659
            val complexToFloat = TypedValue.complexToFloat(0)
            // The nested if turns the sign of the float into -1, 0 or 1 before the offset is
            // applied, the same way compareTo does for the Long values used elsewhere.
            val shift = ((if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) - 97).toShort()
            val mask = View.resolveSizeAndState(0, 0, 0).toByte()
            val seed = -2008304374 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L)
            val key = ArgsStrings.decode(first, second, shift, mask, seed)
            // The branch is reached only when the Parcelable test failed and the Serializable test
            // passed, so the card is stored with putSerializable.
            result.putSerializable(key.intern(), card as Serializable)
        } else {
            // When the model fits neither interface, the exception message is the model's class
            // name followed by a suffix from ArgsStrings.decode.
            val name = CreditCardModel::class.java.name
            val builder = java.lang.StringBuilder().append(name)
            val suffix = ArgsStrings.decode(
                (Process.myTid() shr 22) - 89,
                (ViewConfiguration.getPressedStateDuration() shr 16) + 682326663,
                (ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 19).toShort(),
                TextUtils.indexOf("", "", 0).toByte(),
                ViewConfiguration.getZoomControlsTimeout().compareTo(0L) - 2008304441
            )
            throw UnsupportedOperationException(builder.append(suffix.intern()).toString())
        }
        return result
    }

    /**
     * Mirrors toBundle but writes into a new SavedStateHandle through set, again preferring
     * Parcelable over Serializable.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(CreditCardModel::class.java)) {
            flowCounterEven = (flowCounterOdd + 123) % 128
            val key = ArgsStrings.decode(
                -89 - Color.green(0),
                682326658 + ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L),
                (-97 - TextUtils.indexOf("", "", 0)).toShort(),
                ExpandableListView.getPackedPositionType(0L).toByte(),
                Color.alpha(0) - 2008304373
            )
            result.set(key.intern(), card as Parcelable)
            // After the value has been stored, the method throws when flowCounterOdd + 125 is odd.
            // In that case the handle already filled in this call is dropped.
            val next = flowCounterOdd + 125
            flowCounterEven = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        } else if (Serializable::class.java.isAssignableFrom(CreditCardModel::class.java)) {
            flowCounterEven = (flowCounterOdd + 61) % 128
            val key = ArgsStrings.decode(
                Process.getElapsedCpuTime().compareTo(0L) - 90,
                TextUtils.lastIndexOf("", '0', 0, 0) + 682326660,
                (-97 - TextUtils.getOffsetBefore("", 0)).toShort(),
                (ViewConfiguration.getTouchSlop() shr 8).toByte(),
                TextUtils.getTrimmedLength("") - 2008304373
            )
            result.set(key.intern(), card as Serializable)
            val next = flowCounterEven + 67
            flowCounterOdd = next % 128
            if (next % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
        } else {
            // Builds the same kind of message as toBundle, namely the class name plus a suffix,
            // but from different arguments to ArgsStrings.decode.
            val name = CreditCardModel::class.java.name
            val builder = java.lang.StringBuilder().append(name)
            val suffix = ArgsStrings.decode(
                ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) - 88,
                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 682326663,
                (20 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toShort(),
                Gravity.getAbsoluteGravity(0, 0).toByte(),
                TextUtils.indexOf("", "") - 2008304440
            )
            throw UnsupportedOperationException(builder.append(suffix.intern()).toString())
        }
        return result
    }

    companion object {
        /**
         * These counters belong to the companion, so every instance and both factories share them.
         * Each update adds a positive constant to a non-negative value and takes the result modulo
         * 128, which keeps every counter in 0..127.
         */
        private var flowCounterEven: Int = 0
        private var flowCounterOdd: Int = 1
        private var initCounterEven: Int = 0
        private var initCounterOdd: Int = 1
        private var factoryCounterEven: Int = 0
        private var factoryCounterOdd: Int = 1

        /**
         * Runs once when the companion is initialised, and sets initCounterOdd to 77.
         */
        init {
            initCounterOdd = (initCounterEven + 77) % 128
        }

        /**
         * Rebuilds the arguments from a Bundle. It throws IllegalArgumentException when the key is
         * absent or its value is null, and UnsupportedOperationException when the model fits
         * neither Parcelable nor Serializable.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): StartingDateFragmentArgs {
            // The Bundle's class loader is set to this class's loader before any value is read, so
            // that a Parcelable or Serializable CreditCardModel can be unmarshalled with the app's
            // classes.
            bundle.setClassLoader(StartingDateFragmentArgs::class.java.classLoader)
            val cardKey = FactoryStrings.decode(
                -105 - Drawable.resolveOpacity(0, 0),
                -1531636536 - SystemClock.uptimeMillis().compareTo(0L),
                (-1 - TextUtils.indexOf("", '0', 0)).toShort(),
                Color.red(0).toByte(),
                971086421 - ImageFormat.getBitsPerPixel(0)
            )
            if (bundle.containsKey(cardKey.intern())) {
                // Only a non-Parcelable model goes on to the Serializable test. A Parcelable model
                // skips straight to the read.
                if (!Parcelable::class.java.isAssignableFrom(CreditCardModel::class.java)) {
                    // Starting from factoryCounterEven at 0, the sum is 67, which is odd, so no
                    // exception is thrown and factoryCounterOdd becomes 67.
                    val next = factoryCounterEven + 67
                    factoryCounterOdd = next % 128
                    val serializable = Serializable::class.java.isAssignableFrom(CreditCardModel::class.java)
                    if (next % 2 == 0) {
                        throw ArithmeticException("/ by zero")
                    }
                    if (!serializable) {
                        val name = CreditCardModel::class.java.name
                        val builder = java.lang.StringBuilder().append(name)
                        val first = -105 - TextUtils.indexOf("", "", 0, 0)
                        val maxVolume = AudioTrack.getMaxVolume()
                        val second = -1531636532 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                        val shift = (ViewConfiguration.getTapTimeout() shr 16).toShort()
                        val mask = (SystemClock.currentThreadTimeMillis().compareTo(-1L) - 1).toByte()
                        val seed = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 971086355
                        val suffix = FactoryStrings.decode(first, second, shift, mask, seed)
                        throw UnsupportedOperationException(builder.append(suffix.intern()).toString())
                    }
                }
                // The sign of this conversion result becomes part of the last argument to
                // FactoryStrings.decode.
                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val key = FactoryStrings.decode(
                    -106 - TextUtils.lastIndexOf("", '0', 0),
                    View.MeasureSpec.getMode(0) - 1531636537,
                    (TextUtils.lastIndexOf("", '0', 0) + 1).toShort(),
                    Color.blue(0).toByte(),
                    971086422 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
                )
                val card = bundle.get(key.intern()) as CreditCardModel?
                if (card != null) {
                    val args = StartingDateFragmentArgs(card)
                    // The method throws when factoryCounterEven + 107 is even. With
                    // factoryCounterEven at 0, the sum is 107, so the new args are returned.
                    val next = factoryCounterEven + 107
                    factoryCounterOdd = next % 128
                    if (next % 2 == 0) {
                        throw NullPointerException()
                    }
                    return args
                }
                // The key is present but maps to null. This case gets its own
                // IllegalArgumentException message, different from the one for a missing key.
                val first = -105 - (ViewConfiguration.getEdgeSlop() shr 16)
                val second = ImageFormat.getBitsPerPixel(0) - 1531636470
                val shift = ExpandableListView.getPackedPositionGroup(0L).toShort()
                val pointLength = PointF.length(0.0f, 0.0f)
                val mask = (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1).toByte()
                val seed = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 971086388
                throw IllegalArgumentException(FactoryStrings.decode(first, second, shift, mask, seed).intern())
            }
            // Reached only when the Bundle has no entry under the key.
            val first = (ViewConfiguration.getMaximumFlingVelocity() shr 16) - 105
            val second = -1531636405 - TextUtils.indexOf("", "")
            val complexToFloat = TypedValue.complexToFloat(0)
            val shift = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1).toShort()
            val mask = (TextUtils.indexOf("", '0', 0, 0) + 1).toByte()
            val seed = ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 971086404
            throw IllegalArgumentException(FactoryStrings.decode(first, second, shift, mask, seed).intern())
        }

        /**
         * Rebuilds the arguments from a SavedStateHandle, following the same checks and exceptions
         * as fromBundle. No class loader step is needed here.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): StartingDateFragmentArgs {
            factoryCounterOdd = (factoryCounterEven + 49) % 128
            val cardKey = FactoryStrings.decode(
                ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) - 106,
                (ViewConfiguration.getWindowTouchSlop() shr 8) - 1531636537,
                ExpandableListView.getPackedPositionForGroup(0).compareTo(0L).toShort(),
                TextUtils.getTrimmedLength("").toByte(),
                971086422 - KeyEvent.getDeadChar(0, 0)
            )
            if (savedStateHandle.contains(cardKey.intern())) {
                val next = factoryCounterOdd + 75
                factoryCounterEven = next % 128
                val parcelable = Parcelable::class.java.isAssignableFrom(CreditCardModel::class.java)
                if (next % 2 != 0) {
                    throw ArithmeticException("/ by zero")
                }
                // Unlike fromBundle, both interface tests are combined here. A model that fits
                // neither makes the method throw before any value is read.
                if (!parcelable && !Serializable::class.java.isAssignableFrom(CreditCardModel::class.java)) {
                    val name = CreditCardModel::class.java.name
                    val builder = java.lang.StringBuilder().append(name)
                    val first = KeyEvent.getModifierMetaStateMask().toByte() - 104
                    val complexToFloat = TypedValue.complexToFloat(0)
                    val second = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) - 1531636533
                    val shift = TextUtils.getCapsMode("", 0, 0).toShort()
                    val mask = TextUtils.getCapsMode("", 0, 0).toByte()
                    val seed = 971086354 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L)
                    val suffix = FactoryStrings.decode(first, second, shift, mask, seed)
                    throw UnsupportedOperationException(builder.append(suffix.intern()).toString())
                }
                val key = FactoryStrings.decode(
                    -106 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L),
                    SystemClock.elapsedRealtimeNanos().compareTo(0L) - 1531636538,
                    (ViewConfiguration.getKeyRepeatTimeout() shr 16).toShort(),
                    Color.alpha(0).toByte(),
                    (ViewConfiguration.getScrollDefaultDelay() shr 16) + 971086422
                )
                val card = savedStateHandle.get<Any>(key.intern()) as CreditCardModel?
                if (card != null) {
                    val args = StartingDateFragmentArgs(card)
                    // With the example values above, this computes (124 + 59) % 128 = 55 for
                    // factoryCounterOdd.
                    factoryCounterOdd = (factoryCounterEven + 59) % 128
                    return args
                }
                // The key exists but its value is null.
                val first = Process.getElapsedCpuTime().compareTo(0L) - 106
                val second = -1531636328 - (ViewConfiguration.getTouchSlop() shr 8)
                val shift = (ViewConfiguration.getScrollDefaultDelay() shr 16).toShort()
                val mask = (-1 - TextUtils.lastIndexOf("", '0', 0)).toByte()
                val maxVolume = AudioTrack.getMaxVolume()
                val seed = 971086389 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                throw IllegalArgumentException(FactoryStrings.decode(first, second, shift, mask, seed).intern())
            }
            // Reached only when the handle does not contain the key at all.
            val first = (ViewConfiguration.getJumpTapTimeout() shr 16) - 105
            val second = ImageFormat.getBitsPerPixel(0) - 1531636404
            val shift = (1 - SystemClock.elapsedRealtimeNanos().compareTo(0L)).toShort()
            val mask = Gravity.getAbsoluteGravity(0, 0).toByte()
            val seed = 971086405 - (KeyEvent.getMaxKeyCode() shr 16)
            throw IllegalArgumentException(FactoryStrings.decode(first, second, shift, mask, seed).intern())
        }
    }

    /**
     * The hash comes only from the card, which matches equals comparing only the card. On the
     * throwing branch, card.hashCode is still evaluated before the exception.
     */
    override fun hashCode(): Int {
        val next = flowCounterOdd + 53
        flowCounterEven = next % 128
        val card = this.card
        if (next % 2 != 0) {
            card.hashCode()
            throw NullPointerException()
        }
        return card.hashCode()
    }

    /**
     * Returns true for the same instance. Otherwise it returns true only for another
     * StartingDateFragmentArgs whose card is equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is StartingDateFragmentArgs) {
            // The != operator calls card.equals, so equality follows CreditCardModel's own equals.
            // Both sides are read through the card getter.
            if (card != other.card) {
                flowCounterOdd = (flowCounterEven + 41) % 128
                return false
            }
            return true
        }
        // Any other type, including null, returns false after stepping flowCounterEven.
        flowCounterEven = (flowCounterOdd + 65) % 128
        return false
    }

    /**
     * The result is a prefix string, then the card's own toString, then a suffix string, with both
     * strings coming from ArgsStrings.decode.
     */
    override fun toString(): String {
        val card = this.card
        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val prefix = ArgsStrings.decode(
            -90 - TextUtils.lastIndexOf("", '0', 0, 0),
            View.combineMeasuredStates(0, 0) + 682326725,
            (TextUtils.lastIndexOf("", '0', 0, 0) + 79).toShort(),
            (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toByte(),
            ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) - 2008304388
        )
        // StringBuilder.append(Object) uses String.valueOf, so this inserts the card's toString
        // text.
        val builder = java.lang.StringBuilder(prefix.intern()).append(card)
        val pointLength = PointF.length(0.0f, 0.0f)
        val maxVolume = AudioTrack.getMaxVolume()
        val suffix = ArgsStrings.decode(
            -89 - KeyEvent.normalizeMetaState(0),
            682326755 + (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1),
            (44 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toShort(),
            (1 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toByte(),
            SystemClock.uptimeMillis().compareTo(0L) - 2008304432
        )
        val text = builder.append(suffix.intern()).toString()
        // The counter is stepped only after the text has been fully built, so this method never
        // throws from the counter.
        flowCounterEven = (flowCounterOdd + 11) % 128
        return text
    }

    /**
     * Returns a new instance, by default with the same card reference. It throws instead when
     * flowCounterOdd + 17 is odd.
     */
    fun copy(
        card: CreditCardModel = this.card
    ): StartingDateFragmentArgs {
        val obj = StartingDateFragmentArgs(card)
        val next = flowCounterOdd + 17
        flowCounterEven = next % 128
        if (next % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return obj
    }

    /**
     * Supports destructuring such as val (card) = args. For example, with flowCounterEven at 0,
     * next is 73, which is odd, so no exception is thrown, flowCounterOdd becomes 73, and
     * flowCounterEven becomes (73 + 107) % 128 = 52.
     */
    operator fun component1(): CreditCardModel {
        val next = flowCounterEven + 73
        var counter = next % 128
        flowCounterOdd = counter
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        val card = this.card
        counter += 107
        flowCounterEven = counter % 128
        return card
    }

    // Decodes the embedded strings used by the instance members.
    private object ArgsStrings {
        /**
         * MASK is combined with values through toLong xor and then narrowed to Int, Byte or Short.
         * After narrowing, only the low 32, 8 or 16 bits of MASK affect the result.
         */
        private const val MASK = 0x2b0eaabdaf2d6d33L
        private val NAME_BYTES = byteArrayOf()
        private const val NAME_SEED = 192
        private var counterEven = 0
        private var counterOdd = 1
        /**
         * indexKey is XORed with MASK to give an offset into the tables. lengthKey is used the
         * same way to offset the length, and is also passed to the first reflective call.
         * builderKey is passed to the method that writes the first character.
         */
        private var indexKey = 2021255246
        private var lengthKey = -1355977365
        private var builderKey = -661051797
        /**
         * The byte-table branches run only while byteTable is non-null. shortTable is read only
         * when the byte table is null at the point of use.
         */
        private var byteTable: ByteArray? = byteArrayOf()
        private var shortTable: ShortArray? = null

        /**
         * Rebuilds a string from five numbers. First it gets a length from a static method fetched
         * through MethodLookup. Then it places a read position in a table, takes the first
         * character from another fetched method, and produces each later character from the
         * previous one plus a masked table value. A length of zero or less returns an empty
         * string.
         */
        fun decode(lengthInput: Int, index: Int, shift: Short, mask: Byte, seed: Int): String {
            val holder = PositionHolder()
            val builder = java.lang.StringBuilder()
            val lengthSeed = lengthKey
            // The first reflective call yields the string length; -1 selects the byte table.
            var length: Int = try {
                // The Method is taken from the MethodLookup cache when present. Otherwise resolve
                // is called with the parameter types shown, and invoke is given a null receiver,
                // which means the target must be static.
                var method = MethodLookup.getCached(-1536757839)
                if (method == null) {
                    method = MethodLookup.resolve(
                        Color.green(0) + 184,
                        (ViewConfiguration.getEdgeSlop() shr 16) + 6,
                        (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
                        436898351, false, methodName(0, 0, 0),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                    )
                }
                (method as Method).invoke(null, lengthInput, lengthSeed) as Int
            } catch (e: Throwable) {
                // Method.invoke wraps exceptions thrown by the target in
                // InvocationTargetException. Rethrowing the cause surfaces the target's own
                // exception.
                throw e.cause ?: e
            }
            val useBytes: Boolean
            // A length of -1 from the first call selects the table branch, which recomputes the
            // length. Any other value is used as the length directly.
            if (length == -1) {
                counterEven = (counterOdd + 3) % 128
                useBytes = true
            } else {
                useBytes = false
            }
            if (useBytes) {
                val next = counterEven + 103
                counterOdd = next % 128
                var table = byteTable
                if (next % 2 == 0) {
                    throw ArithmeticException("/ by zero")
                }
                if (table != null) {
                    val converted = ByteArray(table.size)
                    for (k in table.indices) {
                        val value = table[k]
                        converted[k] = try {
                            var method = MethodLookup.getCached(1027704143)
                            if (method == null) {
                                val minVolume = AudioTrack.getMinVolume()
                                method = MethodLookup.resolve(
                                    (ViewConfiguration.getEdgeSlop() shr 16) + 344,
                                    (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 6,
                                    (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
                                    -2094145327, false, "",
                                    arrayOf<Class<*>>(Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, value.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    table = converted
                }
                if (table != null) {
                    counterEven = (counterOdd + 63) % 128
                    val raw = byteTable
                    // The read position comes from the same fetched method as the length call,
                    // this time given index and indexKey.
                    val key = indexKey
                    val position = try {
                        var method = MethodLookup.getCached(-1536757839)
                        if (method == null) {
                            val pointLength = PointF.length(0.0f, 0.0f)
                            method = MethodLookup.resolve(
                                183 - TextUtils.lastIndexOf("", '0'),
                                6 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1),
                                Color.green(0).toChar(),
                                436898351, false, methodName(0, 0, 0),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, index, key) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The length is the masked table byte plus the masked lengthKey, wrapped back
                    // into a byte. For example, 120 + 10 = 130 wraps to -126, which is not greater
                    // than zero, so an empty string is returned.
                    length = ((raw!![position].toLong() xor MASK).toInt().toByte() +
                            (lengthKey.toLong() xor MASK).toInt()).toByte().toInt()
                } else {
                    length = ((shortTable!![index + (indexKey.toLong() xor MASK).toInt()].toLong() xor MASK)
                            .toInt().toShort() + (lengthKey.toLong() xor MASK).toInt()).toShort().toInt()
                }
            }
            if (length > 0) {
                // The read starts length - 2 places past index, shifted by the masked indexKey.
                // For example, index 10 and length 5 give 13 plus that shift, plus one more on the
                // byte path.
                val start = index + length - 2 + (indexKey.toLong() xor MASK).toInt()
                val extra: Int
                if (useBytes) {
                    counterEven = (counterOdd + 37) % 128
                    extra = 1
                } else {
                    counterEven = (counterOdd + 17) % 128
                    extra = 0
                }
                holder.position = start + extra
                val key = builderKey
                // The fetched method receives the holder, seed, builderKey and the builder. Its
                // result must be a StringBuilder, and holder.current must hold the first
                // character, since that character is appended right after the call.
                val target = try {
                    var method = MethodLookup.getCached(1851659315)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            (ViewConfiguration.getWindowTouchSlop() shr 8) + 142,
                            6 - (ViewConfiguration.getLongPressTimeout() shr 16),
                            ((ViewConfiguration.getTouchSlop() shr 8) + 28755).toChar(),
                            -802000467, false, methodName(0, 0, 1),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, holder, seed, key, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (target as java.lang.StringBuilder).append(holder.current)
                holder.previous = holder.current
                var table = byteTable
                if (table != null) {
                    val converted = ByteArray(table.size)
                    for (k in table.indices) {
                        converted[k] = (table[k].toLong() xor MASK).toInt().toByte()
                    }
                    table = converted
                }
                val useTable = table != null
                // count starts at 1 because the first character has already been appended, so the
                // loop adds length - 1 more characters.
                holder.count = 1
                while (holder.count < length) {
                    if (useTable) {
                        // The table is walked backwards, decrementing position after each read, so
                        // later characters come from lower indices.
                        val value = (byteTable!![holder.position--].toLong() xor MASK).toInt().toByte()
                        // Each character is the previous one plus ((value + shift) wrapped to a
                        // byte, XOR mask). For example, previous 'A' (65) with value + shift = 3
                        // and mask 1 gives 3 xor 1 = 2, so 67, which is 'C'.
                        holder.current = (holder.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (shortTable!![holder.position--].toLong() xor MASK).toInt().toShort()
                        holder.current = (holder.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(holder.current)
                    holder.previous = holder.current
                    holder.count++
                }
            }
            return builder.toString()
        }

        /**
         * Builds a method name for resolve from a running total. The first byte comes from seed,
         * and each later byte adds the next byte of NAME_BYTES.
         */
        private fun methodName(count: Int, start: Short, seed: Int): String {
            val source = NAME_BYTES
            var value = seed * 2 + 108
            // The array holds count * 3 + 1 bytes. With count 0 there is exactly one byte, and the
            // loop returns before it reads the source.
            val last = count * 3
            var position = 3 - start * 4
            val bytes = ByteArray(last + 1)
            var index = 0
            if (source == null) {
                value = position + last
            }
            while (true) {
                bytes[index] = value.toByte()
                position++
                val nextIndex = index + 1
                if (index == last) {
                    // The String(bytes, hibyte) constructor with hibyte 0 turns each byte into a
                    // char equal to its unsigned value.
                    return java.lang.String(bytes, 0).toString()
                }
                // The source is read only for counts above zero. Reads start one past the position
                // derived from start.
                val b = source[position]
                index = nextIndex
                value = b + value
            }
        }
    }

    // Decodes the embedded strings used by the factory methods.
    private object FactoryStrings {
        /**
         * Same table layout as ArgsStrings but with its own keys. This object serves only the
         * companion factories.
         */
        private const val MASK = 0x2b0eaabdaf2d6d33L
        private val NAME_BYTES = byteArrayOf()
        private const val NAME_SEED = 30
        private var counterEven = 0
        private var counterOdd = 1
        private var indexKey = -194542070
        private var lengthKey = -1355977381
        private var builderKey = 1764952894
        private var byteTable: ByteArray? = byteArrayOf()
        private var shortTable: ShortArray? = null

        /**
         * Follows the same steps as ArgsStrings.decode. The differences are that the extra start
         * offset on the byte path depends on a counter's parity, and that the character loop picks
         * its formula from a counter's parity.
         */
        fun decode(lengthInput: Int, index: Int, shift: Short, mask: Byte, seed: Int): String {
            val holder = PositionHolder()
            val builder = java.lang.StringBuilder()
            val lengthSeed = lengthKey
            // The first reflective call yields the string length; -1 selects the byte table.
            var length: Int = try {
                var method = MethodLookup.getCached(-1536757839)
                if (method == null) {
                    val pointLength = PointF.length(0.0f, 0.0f)
                    method = MethodLookup.resolve(
                        ExpandableListView.getPackedPositionGroup(0L) + 184,
                        (ViewConfiguration.getWindowTouchSlop() shr 8) + 6,
                        (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1).toChar(),
                        436898351, false, methodName(0, 0, 1),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                    )
                }
                (method as Method).invoke(null, lengthInput, lengthSeed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Here -1 again selects the table branch, and any other value is kept as the length.
            val useBytes = length == -1
            if (useBytes) {
                counterOdd = (counterEven + 51) % 128
                var table = byteTable
                if (table != null) {
                    val converted = ByteArray(table.size)
                    for (k in table.indices) {
                        counterEven = (counterOdd + 25) % 128
                        val value = table[k]
                        converted[k] = try {
                            var method = MethodLookup.getCached(1027704143)
                            if (method == null) {
                                method = MethodLookup.resolve(
                                    Color.argb(0, 0, 0, 0) + 344,
                                    6 - (ViewConfiguration.getEdgeSlop() shr 16),
                                    (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                                    -2094145327, false, "",
                                    arrayOf<Class<*>>(Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, value.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    counterEven = (counterOdd + 29) % 128
                    table = converted
                }
                if (table != null) {
                    val raw = byteTable
                    val key = indexKey
                    val position = try {
                        var method = MethodLookup.getCached(-1536757839)
                        if (method == null) {
                            method = MethodLookup.resolve(
                                TextUtils.getOffsetBefore("", 0) + 184,
                                ((Process.getThreadPriority(0) + 20) shr 6) + 6,
                                (TextUtils.indexOf("", '0', 0) + 1).toChar(),
                                436898351, false, methodName(0, 0, 1),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, index, key) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    length = ((raw!![position].toLong() xor MASK).toInt().toByte() +
                            (lengthKey.toLong() xor MASK).toInt()).toByte().toInt()
                } else {
                    length = ((shortTable!![index + (indexKey.toLong() xor MASK).toInt()].toLong() xor MASK)
                            .toInt().toShort() + (lengthKey.toLong() xor MASK).toInt()).toShort().toInt()
                }
            }
            if (length > 0) {
                val counter = counterOdd
                counterEven = (counter + 91) % 128
                // The start position uses the same formula as in ArgsStrings: index + length - 2
                // plus the masked indexKey.
                val start = index + length - 2 + (indexKey.toLong() xor MASK).toInt()
                val extra: Int
                if (useBytes) {
                    val next = counter + 41
                    counterEven = next % 128
                    // On the byte path, the extra one-place offset is added only when counterOdd +
                    // 41 is even. The short path never adds it.
                    extra = if (next % 2 == 0) 1 else 0
                } else {
                    extra = 0
                }
                holder.position = start + extra
                val key = builderKey
                val target = try {
                    var method = MethodLookup.getCached(1851659315)
                    if (method == null) {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        method = MethodLookup.resolve(
                            142 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                            7 - SystemClock.elapsedRealtimeNanos().compareTo(0L),
                            ((ViewConfiguration.getEdgeSlop() shr 16) + 28755).toChar(),
                            -802000467, false, methodName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, holder, seed, key, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (target as java.lang.StringBuilder).append(holder.current)
                holder.previous = holder.current
                var table = byteTable
                if (table != null) {
                    val converted = ByteArray(table.size)
                    for (k in table.indices) {
                        converted[k] = (table[k].toLong() xor MASK).toInt().toByte()
                    }
                    table = converted
                }
                val useTable = table != null
                holder.count = 1
                while (holder.count < length) {
                    // The parity of counterOdd + 41 picks the formula for each character. On the
                    // even branch the loop steps backwards like ArgsStrings; on the odd branch the
                    // position stays the same.
                    if (useTable) {
                        val next = counterOdd + 41
                        counterEven = next % 128
                        val current: Char
                        if (next % 2 != 0) {
                            val value = (byteTable!![holder.position].toLong() - 3102604924969381171L).toInt().toByte()
                            current = (holder.previous.code shr ((value % shift).toByte().toInt() xor mask.toInt())).toChar()
                        } else {
                            // This is the same rule as ArgsStrings: the previous char code plus
                            // ((masked value + shift) as a byte, XOR mask).
                            val value = (byteTable!![holder.position--].toLong() xor MASK).toInt().toByte()
                            current = (holder.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                        }
                        holder.current = current
                    } else {
                        val value = (shortTable!![holder.position--].toLong() xor MASK).toInt().toShort()
                        holder.current = (holder.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(holder.current)
                    holder.previous = holder.current
                    holder.count++
                }
            }
            return builder.toString()
        }

        /**
         * Works like the ArgsStrings version, but the first byte is 110 - seed * 2, each later
         * byte subtracts the next source byte, and the array holds count * 2 + 1 bytes.
         */
        private fun methodName(start: Short, count: Int, seed: Byte): String {
            var value = 110 - seed * 2
            val last = count * 2
            var position = start * 4 + 4
            val source = NAME_BYTES
            val bytes = ByteArray(last + 1)
            var index = -1
            if (source == null) {
                var next = position
                next++
                value = position + -value
                position = next
            }
            while (true) {
                index++
                bytes[index] = value.toByte()
                // With count 0 the first byte is also the last, so the method returns a
                // one-character string without touching NAME_BYTES.
                if (index == last) {
                    return java.lang.String(bytes, 0).toString()
                }
                val b = source[position]
                position++
                value += -b
            }
        }
    }
}
