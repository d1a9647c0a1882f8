/*
 * Carries one BundlesGenericModel as navigation arguments and converts it to and from a Bundle or
 * a SavedStateHandle. The writers toBundle and toSavedStateHandle store the model under a key
 * built at run time by argsStrs. The readers fromBundle and fromSavedStateHandle look it up under
 * a key built by bStrs, so both builders must yield the same text for a round trip to work. Every
 * direction tests the model class for Parcelable before Serializable and throws
 * UnsupportedOperationException when it is neither. argsStrs and bStrs share one two-pass scheme:
 * for each character they call methods found reflectively through MethodLookup, then turn the
 * collected longs into chars.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.packagedetail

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
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.reflect.IntHolder
import reflect.MethodLookup
import com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.data.models.BundlesGenericModel
import java.io.Serializable
import java.lang.reflect.Method
import kotlin.jvm.JvmStatic

/**
 * As a data class, equals, hashCode and copy depend only on bundlePayment; the companion's
 * fromBundle and fromSavedStateHandle rebuild an instance from stored state.
 */
data class BundlePackagesDetailFragmentArgs(val bundlePayment: BundlesGenericModel): NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The test is on the declared class, not on the runtime object, so every call takes the
        // same branch; Parcelable wins when the model implements both interfaces.
        if (Parcelable::class.java.isAssignableFrom(BundlesGenericModel::class.java)) {
            // The key is rebuilt on every call and interned, so repeated calls pass the same
            // String instance; it must equal the key fromBundle builds with bStrs or reading back
            // fails.
            result.putParcelable(
                argsStrs(-1 - ImageFormat.getBitsPerPixel(0), ExpandableListView.getPackedPositionGroup(0L).toChar(), 14 - KeyEvent.normalizeMetaState(0)).intern(),
                this.bundlePayment as Parcelable
            )
        } else if (Serializable::class.java.isAssignableFrom(BundlesGenericModel::class.java)) {
            result.putSerializable(
                argsStrs(TextUtils.lastIndexOf("", '0') + 1, (-1 - Process.getGidForName("")).toChar(), TextUtils.indexOf("", "", 0, 0) + 14).intern(),
                this.bundlePayment as Serializable
            )
        } else {
            // Reached only when the model class is neither Parcelable nor Serializable; the
            // message is the model's class name followed by decoded text.
            throw UnsupportedOperationException(BundlesGenericModel::class.java.name.toString() + argsStrs(SystemClock.elapsedRealtime().compareTo(0L) + 13, (1 - Process.getElapsedCpuTime().compareTo(0L)).toChar(), Drawable.resolveOpacity(0, 0) + 62).intern())
        }
        return result
    }

    /**
     * Mirrors toBundle but stores into a new SavedStateHandle, whose set accepts either interface
     * type under a key built the same way.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result: SavedStateHandle = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(BundlesGenericModel::class.java)) {
            result.set(
                argsStrs(ViewConfiguration.getLongPressTimeout() shr 16, Color.green(0).toChar(), 14 - TextUtils.getTrimmedLength("")).intern(),
                this.bundlePayment as Parcelable
            )
        } else if (Serializable::class.java.isAssignableFrom(BundlesGenericModel::class.java)) {
            result.set(
                argsStrs(Color.blue(0), ExpandableListView.getPackedPositionType(0L).toChar(), 14 - CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0)).intern(),
                this.bundlePayment as Serializable
            )
        } else {
            throw UnsupportedOperationException(BundlesGenericModel::class.java.name.toString() + argsStrs((ViewConfiguration.getJumpTapTimeout() shr 16) + 14, TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f).toChar(), TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f) + 62).intern())
        }
        return result
    }

    /**
     * The result is a decoded prefix, then the model's own toString, then a decoded suffix, so the
     * model's text sits unchanged in the middle.
     */
    override fun toString(): String {
        return argsStrs(Color.rgb(0, 0, 0) + 16777292, Drawable.resolveOpacity(0, 0).toChar(), 47 - (ViewConfiguration.getWindowTouchSlop() shr 8)).intern() +
            bundlePayment +
            argsStrs(PointF.length(0.0f, 0.0f).compareTo(0.0f) + 123, (ViewConfiguration.getTapTimeout() shr 16).toChar(), 1 - Color.green(0)).intern()
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BundlePackagesDetailFragmentArgs {
            var bundlePayment: BundlesGenericModel? = null
            // Setting the loader before any read lets the Bundle find the model class while
            // unmarshalling a Parcelable written elsewhere.
            bundle.classLoader = BundlePackagesDetailFragmentArgs::class.java.classLoader
            // Presence is tested apart from the null check below, so a missing key and a stored
            // null both end in IllegalArgumentException, each with its own message.
            if (!bundle.containsKey(bStrs(ViewConfiguration.getFadingEdgeLength() shr 16, (Process.getElapsedCpuTime().compareTo(0L) - 1).toChar(), SystemClock.uptimeMillis().compareTo(0L) + 13).intern())) {
                throw IllegalArgumentException(bStrs(Color.blue(0) + 152, (5014 - TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f)).toChar(), 88 - AudioTrack.getMaxVolume().compareTo(0.0f)).intern())
            }
            // Both interface paths read the value with the same untyped get and cast; only the
            // order of the tests differs from toBundle.
            if (!Parcelable::class.java.isAssignableFrom(BundlesGenericModel::class.java)) {
                if (Serializable::class.java.isAssignableFrom(BundlesGenericModel::class.java)) {
                    // The cast to a nullable type lets a stored null reach the null check below,
                    // while a value of another type throws ClassCastException here.
                    bundlePayment = bundle.get(bStrs(CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0), (48 - AndroidCharacter.getMirror('0').code).toChar(), (ViewConfiguration.getLongPressTimeout() shr 16) + 14).intern()) as BundlesGenericModel?
                } else {
                    throw UnsupportedOperationException(BundlesGenericModel::class.java.name.toString() + bStrs((ViewConfiguration.getEdgeSlop() shr 16) + 14, (Gravity.getAbsoluteGravity(0, 0) + 23905).toChar(), 62 - TextUtils.indexOf("", "", 0)).intern())
                }
            } else {
                bundlePayment = bundle.get(bStrs(CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0), (48 - AndroidCharacter.getMirror('0').code).toChar(), (ViewConfiguration.getLongPressTimeout() shr 16) + 14).intern()) as BundlesGenericModel?
            }
            // A key present with a null value ends here, since the constructor requires a non-null
            // model.
            if (bundlePayment == null) {
                throw IllegalArgumentException(bStrs(76 - TextUtils.getOffsetBefore("", 0), (51583 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar(), (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 76).intern())
            }
            return BundlePackagesDetailFragmentArgs(bundlePayment)
        }

        /**
         * Same contract as fromBundle, reading from a SavedStateHandle; no class loader is set
         * because the handle returns stored objects directly.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BundlePackagesDetailFragmentArgs {
            var bundlePayment: BundlesGenericModel? = null
            if (!savedStateHandle.contains(bStrs(ViewConfiguration.getWindowTouchSlop() shr 8, (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(), 15 - Process.getElapsedCpuTime().compareTo(0L)).intern())) {
                throw IllegalArgumentException(bStrs(151 - TextUtils.indexOf("", '0'), (-16772202 - Color.rgb(0, 0, 0)).toChar(), 87 - (ViewConfiguration.getEdgeSlop() shr 16)).intern())
            }
            // One combined test covers both interfaces, since the handle's get returns the stored
            // object either way.
            if (Parcelable::class.java.isAssignableFrom(BundlesGenericModel::class.java) || Serializable::class.java.isAssignableFrom(BundlesGenericModel::class.java)) {
                bundlePayment = savedStateHandle.get<Any?>(bStrs(ViewConfiguration.getMinimumFlingVelocity() shr 16, (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar(), 14 - TextUtils.indexOf("", "", 0)).intern()) as BundlesGenericModel?
            } else {
                throw UnsupportedOperationException(BundlesGenericModel::class.java.name.toString() + bStrs(15 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L), (23905 - View.getDefaultSize(0, 0)).toChar(), 62 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).intern())
            }
            // Reached when the key exists but maps to null, or when the stored value is null after
            // the cast.
            if (bundlePayment == null) {
                throw IllegalArgumentException(bStrs(238 - TextUtils.lastIndexOf("", '0', 0, 0), View.getDefaultSize(0, 0).toChar(), View.combineMeasuredStates(0, 0) + 75).intern())
            }
            return BundlePackagesDetailFragmentArgs(bundlePayment)
        }

        // Encoded character table and key used by the instance members.
        private val argsChars: CharArray = charArrayOf()

        /**
         * Passed unchanged as the third argument of the per-character step in argsStrs, so
         * changing it changes every string argsStrs yields, the Bundle keys included.
         */
        private val argsKey: Long = -2752436261036361540L

        private val argsNameBytes: ByteArray = byteArrayOf()

        /**
         * Only its low three bits are used: argsStrs masks it with 7 to form the first argument of
         * argsMethodName and one less for the other two.
         */
        private const val ARGS_NAME_SEED: Int = 17

        // Encoded character table and key used by the companion members.
        private val companionChars: CharArray = charArrayOf()

        /**
         * Plays the same part for bStrs that argsKey plays for argsStrs, so it affects every key
         * the readers look up.
         */
        private val companionKey: Long = 7794343355193403339L

        /**
         * Besides being read by companionMethodName, its first byte seeds the three arguments
         * bStrs passes to that method.
         */
        private val companionNameBytes: ByteArray = byteArrayOf()

        /**@param indOff = Index offset into the encoded table.
         * @param key = char mixed into each decoded char.
         * @param len = length of the decoded string.
         */
        private fun argsStrs(indOff: Int, key: Char, len: Int): String {
            // The loop counter is an object handed to a reflected method after each character;
            // nothing else in the loop changes holder.value, so the loop ends only if that call
            // raises it.
            val holder = IntHolder()
            // One long per output char: the first pass fills them and the second converts them. A
            // negative len makes LongArray throw NegativeArraySizeException.
            val values = LongArray(len)
            holder.value = 0
            while (holder.value < len) {
                val ind = holder.value
                // Reads argsChars at indOff + ind, so indOff + len must not exceed the table size
                // or ArrayIndexOutOfBoundsException is thrown.
                val tableChar = argsChars[indOff + ind]
                val mixed = try {
                    // The method is first sought by a numeric id; only when that yields null is it
                    // resolved with a name from argsMethodName and a single int parameter type.
                    var lookup = MethodLookup.cached(-723015336)
                    if (lookup == null) {
                        lookup = MethodLookup.resolve(
                            112 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                            (ViewConfiguration.getJumpTapTimeout() shr 16) + 6,
                            (-1 - ImageFormat.getBitsPerPixel(0)).toChar(),
                            1787546822, false, argsMethodName(0, 0, 0),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                        )
                    }
                    (lookup as Method).invoke(null, tableChar.code) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps a target's exception in InvocationTargetException;
                    // rethrowing the cause brings out the original, and a failure with no cause,
                    // such as a bad cast, is rethrown as is.
                    val cause: Throwable? = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // The second step passes the first result, the index as a long, argsKey and the
                // key char's code to a four-parameter method; its long result becomes values[ind].
                val decoded = try {
                    var lookup = MethodLookup.cached(-1106379734)
                    if (lookup == null) {
                        // 17 and 7 gives 1, so b is 1 and b1 is 0, and the name comes from
                        // argsMethodName(1, 0, 0).
                        val b = (ARGS_NAME_SEED and 7).toByte()
                        val b1 = (b - 1).toByte()
                        lookup = MethodLookup.resolve(
                            TextUtils.lastIndexOf("", '0', 0) + 536,
                            (ViewConfiguration.getJumpTapTimeout() shr 16) + 3,
                            (Process.getElapsedCpuTime().compareTo(0L) - 1).toChar(),
                            6396340, false, argsMethodName(b, b1.toShort(), b1.toShort()),
                            arrayOf<Class<*>?>(Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        )
                    }
                    (lookup as Method).invoke(null, mixed, ind.toLong(), argsKey, key.code) as Long
                } catch (e: Throwable) {
                    val cause: Throwable? = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                values[ind] = decoded
                // Advances the holder's index.
                try {
                    // Gets holder as both arguments; the while condition rereads holder.value
                    // afterwards, so this call is what moves the loop on.
                    var lookup = MethodLookup.cached(-1087935850)
                    if (lookup == null) {
                        lookup = MethodLookup.resolve(
                            TextUtils.indexOf("", "") + 414,
                            10 - TextUtils.getOffsetBefore("", 0),
                            View.getDefaultSize(0, 0).toChar(),
                            21696264, false, argsMethodName(2, 0, 0),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (lookup as Method).invoke(null, holder, holder)
                } catch (e: Throwable) {
                    val cause: Throwable? = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            // The second pass restarts the same holder at zero and walks values again, relying on
            // the same reflected call to advance it.
            val ca = CharArray(len)
            holder.value = 0
            while (holder.value < len) {
                // Narrowing the long to Int and then to Char keeps only its low 16 bits.
                ca[holder.value] = values[holder.value].toInt().toChar()
                try {
                    var lookup = MethodLookup.cached(-1087935850)
                    if (lookup == null) {
                        lookup = MethodLookup.resolve(
                            414 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                            KeyEvent.getDeadChar(0, 0) + 10,
                            (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                            21696264, false, argsMethodName(2, 0, 0),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (lookup as Method).invoke(null, holder, holder)
                } catch (e: Throwable) {
                    val cause: Throwable? = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            // The String is built from a new array on each call; callers intern it to share one
            // instance.
            return String(ca)
        }

        // Builds a method name from argsNameBytes.
        private fun argsMethodName(b: Byte, s: Short, s1: Short): String {
            val ba: ByteArray = argsNameBytes
            // The first output byte is b * 2 + 105; each later byte is the previous value minus
            // the next table byte, starting at table index s * 3 + 4. For example,
            // argsMethodName(2, 0, 0) gives last = 0 and one byte of value 109.
            var value: Int = b * 2 + 105
            // With s1 = 1, last is 4, so five bytes are written and table indices s * 3 + 4
            // through s * 3 + 7 are read.
            val last: Int = s1 * 4
            var ind: Int = s * 3 + 4
            val out = ByteArray(last + 1)
            var pos = 0
            while (true) {
                // toByte keeps the low eight bits, so the running value may wrap; ISO-8859-1 then
                // maps each byte to exactly one char.
                out[pos] = value.toByte()
                // Returns right after writing index last, so the table is read s1 * 4 times and
                // never before the first byte is stored.
                if (pos == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                val next = ba[ind]
                pos++
                ind++
                value = -next + value
            }
        }

        /**@param indOff = Index offset into the encoded table.
         * @param key = char mixed into each decoded char.
         * @param len = length of the decoded string.
         */
        private fun bStrs(indOff: Int, key: Char, len: Int): String {
            // Same two-pass scheme as argsStrs, but reading companionChars, passing companionKey
            // and building method names with companionMethodName.
            val holder = IntHolder()
            val values = LongArray(len)
            holder.value = 0
            while (holder.value < len) {
                val ind = holder.value
                // indOff + len must stay within companionChars, as in argsStrs.
                val tableChar = companionChars[indOff + ind]
                val mixed = try {
                    var lookup = MethodLookup.cached(-723015336)
                    if (lookup == null) {
                        // The first table byte is read only when the cache lookup misses, and it
                        // sets all three name arguments.
                        val b = companionNameBytes[0]
                        lookup = MethodLookup.resolve(
                            160 - AndroidCharacter.getMirror('0').code,
                            6 - Color.red(0),
                            (TextUtils.lastIndexOf("", '0') + 1).toChar(),
                            1787546822, false, companionMethodName(b.toInt(), b.toInt(), b.toInt()),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                        )
                    }
                    (lookup as Method).invoke(null, tableChar.code) as Long
                } catch (e: Throwable) {
                    val cause: Throwable? = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // Same method id as the matching step in argsStrs, so both builders go through one
                // four-parameter method and differ only in table, key long and key char.
                val decoded = try {
                    var lookup = MethodLookup.cached(-1106379734)
                    if (lookup == null) {
                        val b = companionNameBytes[0]
                        lookup = MethodLookup.resolve(
                            ExpandableListView.getPackedPositionGroup(0L) + 535,
                            3 - Color.green(0),
                            KeyEvent.getDeadChar(0, 0).toChar(),
                            6396340, false, companionMethodName(b.toInt(), (b + 1).toByte().toInt(), b.toInt()),
                            arrayOf<Class<*>?>(Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        )
                    }
                    (lookup as Method).invoke(null, mixed, ind.toLong(), companionKey, key.code) as Long
                } catch (e: Throwable) {
                    val cause: Throwable? = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                values[ind] = decoded
                // Advances the holder's index.
                try {
                    // The name arguments use the seed plus two, as in the second loop's lookup, so
                    // both loops name the same method.
                    var lookup = MethodLookup.cached(-1087935850)
                    if (lookup == null) {
                        val b = companionNameBytes[0]
                        lookup = MethodLookup.resolve(
                            SystemClock.elapsedRealtime().compareTo(0L) + 413,
                            View.resolveSizeAndState(0, 0, 0) + 10,
                            TextUtils.getOffsetAfter("", 0).toChar(),
                            21696264, false, companionMethodName(b.toInt(), (b + 2).toByte().toInt(), b.toInt()),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (lookup as Method).invoke(null, holder, holder)
                } catch (e: Throwable) {
                    val cause: Throwable? = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            // Converts as argsStrs does, keeping the low 16 bits of each long.
            val ca = CharArray(len)
            holder.value = 0
            while (holder.value < len) {
                ca[holder.value] = values[holder.value].toInt().toChar()
                try {
                    var lookup = MethodLookup.cached(-1087935850)
                    if (lookup == null) {
                        val b = companionNameBytes[0]
                        lookup = MethodLookup.resolve(
                            (ViewConfiguration.getTouchSlop() shr 8) + 414,
                            11 - ViewConfiguration.getScrollFriction().compareTo(0.0f),
                            TextUtils.getOffsetBefore("", 0).toChar(),
                            21696264, false, companionMethodName(b.toInt(), (b + 2).toByte().toInt(), b.toInt()),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (lookup as Method).invoke(null, holder, holder)
                } catch (e: Throwable) {
                    val cause: Throwable? = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            return String(ca)
        }

        // Builds a method name from companionNameBytes.
        private fun companionMethodName(first: Int, second: Int, third: Int): String {
            // Unlike argsMethodName, each later byte adds the next table byte instead of
            // subtracting it, the start value uses the second argument and the table index starts
            // at 5 - first * 4.
            var value: Int = second * 2 + 105
            var ind: Int = 5 - first * 4
            val ba: ByteArray = companionNameBytes
            // The output holds third * 4 + 1 bytes; with third = 0 no table byte is read at all.
            val last: Int = third * 4
            val out = ByteArray(last + 1)
            var pos = 0
            while (true) {
                // As in argsMethodName, toByte keeps the low eight bits and ISO-8859-1 turns each
                // byte into one char.
                out[pos] = value.toByte()
                if (pos == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                val next = ba[ind]
                pos++
                ind++
                value = next + value
            }
        }
    }
}
