/*
 * Carries a bill entry and the bill data it belongs to as navigation arguments, writing both into
 * a Bundle or SavedStateHandle and reading them back. Reading throws for a missing key, a null
 * value, or a declared type that is neither Parcelable nor Serializable. No key or message is a
 * literal: each comes at call time from one of the companion's decoders (decodeString,
 * decodeKeyed, decodePairs), which write into element 0 of a one-element array that the caller
 * casts and interns. The decoders reach their per-character helpers through reflection, finding a
 * Method in MethodCache by an integer id and resolving it on a miss. The companion's init block
 * sets the decoder state before any decoder can run.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.government.epay

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import com.veldarex.shared.data.model.paymentsmodels.GetBillData

import java.io.Serializable
import java.lang.reflect.Method

import guard.BlockCursor
import guard.CharCursor
import guard.KeystreamCursor
import guard.MethodCache

/**
 * Holds two non-null properties; equals, hashCode and toString are written out below and all three
 * use both properties.
 */
data class EPayListFragmentArgs(
    val bill: GetBillData.GnbBillList,
    val billData: GetBillData
) : NavArgs {
    /**
     * Builds a fresh Bundle, storing bill first and then billData, each under a key decoded just
     * before use. The Parcelable test runs first, so a type that implements both interfaces goes
     * through putParcelable; putSerializable is used only for a Serializable-only type. A type
     * that is neither makes the method throw UnsupportedOperationException, and the Bundle is not
     * returned. The annotation silences the cast warning on `as Parcelable` and `as Serializable`;
     * those casts run only after isAssignableFrom has confirmed the interface.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
            // isAssignableFrom tests the declared class, not the runtime object, so the same
            // branch is taken on every call.
            if (Parcelable::class.java.isAssignableFrom(GetBillData.GnbBillList::class.java)) {
                val billKeyOut = arrayOfNulls<Any>(1)
                // The key arrives in billKeyOut[0]; the offset argument is computed from a
                // platform call, and decodeString adds it to each input byte before indexing its
                // table.
                decodeString(byteArrayOf(), null, 127 - (android.os.Process.myTid() shr 22), null, billKeyOut)
                // The cast is checked at runtime and passes here because the test above
                // established that GnbBillList implements Parcelable.
                result.putParcelable((billKeyOut[0] as String).intern(), this.bill as Parcelable)
            } else
                if (Serializable::class.java.isAssignableFrom(GetBillData.GnbBillList::class.java)) {
                    val billKeyOut = arrayOfNulls<Any>(1)
                    decodeString(byteArrayOf(), null,
                        127 - (ViewConfiguration.getPressedStateDuration() shr 16), null, billKeyOut)
                    // This branch is taken only when GnbBillList is Serializable but not
                    // Parcelable.
                    result.putSerializable((billKeyOut[0] as String).intern(), this.bill as Serializable)
                } else {
                    val messageOut = arrayOfNulls<Any>(1)
                    decodeString(byteArrayOf(), null, 126 - TextUtils.lastIndexOf("", '0', 0), null, messageOut)
                    // The message is the fully qualified class name followed by a decoded suffix,
                    // so the caller can see which argument type could not be stored.
                    throw UnsupportedOperationException(GetBillData.GnbBillList::class.java.name +
                            (messageOut[0] as String).intern())
                }
            // billData goes through the same three-way choice independently of the branch bill
            // took, so the two values may be stored with different put methods.
            if (Parcelable::class.java.isAssignableFrom(GetBillData::class.java)) {
                val billDataKeyOut = arrayOfNulls<Any>(1)
                decodeString(byteArrayOf(), null, 127 - KeyEvent.getDeadChar(0, 0), null, billDataKeyOut)
                result.putParcelable((billDataKeyOut[0] as String).intern(), this.billData as Parcelable)
            } else
                if (Serializable::class.java.isAssignableFrom(GetBillData::class.java)) {
                    val billDataKeyOut = arrayOfNulls<Any>(1)
                    decodeString(byteArrayOf(), null,
                        ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 126, null, billDataKeyOut)
                    result.putSerializable((billDataKeyOut[0] as String).intern(), this.billData as Serializable)
                } else {
                    val messageOut = arrayOfNulls<Any>(1)
                    decodeString(byteArrayOf(), null, 127 - View.resolveSize(0, 0), null, messageOut)
                    throw UnsupportedOperationException(GetBillData::class.java.name +
                            (messageOut[0] as String).intern())
                }
        // Reached only after both values have been stored.
        return result
    }

    /**
     * Mirrors toBundle but writes into a new SavedStateHandle through set(). It uses the same
     * order (bill, then billData), the same Parcelable-first test, and the same
     * UnsupportedOperationException for a type that is neither.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
            if (Parcelable::class.java.isAssignableFrom(GetBillData.GnbBillList::class.java)) {
                val billKeyOut = arrayOfNulls<Any>(1)
                decodeString(byteArrayOf(), null, 127 - (android.os.Process.myPid() shr 22), null, billKeyOut)
                // fromSavedStateHandle can find this value again only if its own decode calls
                // produce the same key string as this one.
                result.set((billKeyOut[0] as String).intern(), this.bill as Parcelable)
            } else
                if (Serializable::class.java.isAssignableFrom(GetBillData.GnbBillList::class.java)) {
                    val billKeyOut = arrayOfNulls<Any>(1)
                    decodeString(byteArrayOf(), null,
                        (ViewConfiguration.getLongPressTimeout() shr 16) + 127, null, billKeyOut)
                    result.set((billKeyOut[0] as String).intern(), this.bill as Serializable)
                } else {
                    val messageOut = arrayOfNulls<Any>(1)
                    decodeString(byteArrayOf(), null,
                        127 - TypedValue.complexToFloat(0).compareTo(0.0f), null, messageOut)
                    throw UnsupportedOperationException(GetBillData.GnbBillList::class.java.name +
                            (messageOut[0] as String).intern())
                }
            // Checked separately from bill, so a failure here comes after bill has already been
            // set on the handle, and that handle is discarded.
            if (Parcelable::class.java.isAssignableFrom(GetBillData::class.java)) {
                val billDataKeyOut = arrayOfNulls<Any>(1)
                decodeString(byteArrayOf(), null, 127 - KeyEvent.getDeadChar(0, 0), null, billDataKeyOut)
                result.set((billDataKeyOut[0] as String).intern(), this.billData as Parcelable)
            } else
                if (Serializable::class.java.isAssignableFrom(GetBillData::class.java)) {
                    val billDataKeyOut = arrayOfNulls<Any>(1)
                    decodeString(byteArrayOf(), null,
                        (ViewConfiguration.getLongPressTimeout() shr 16) + 127, null, billDataKeyOut)
                    result.set((billDataKeyOut[0] as String).intern(), this.billData as Serializable)
                } else {
                    val messageOut = arrayOfNulls<Any>(1)
                    decodeString(byteArrayOf(), null,
                        (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 127, null, messageOut)
                    throw UnsupportedOperationException(GetBillData::class.java.name +
                            (messageOut[0] as String).intern())
                }
        return result
    }

    /**
     * Concatenates a decoded prefix, bill, a decoded separator, billData and a decoded suffix.
     * String.plus on an object appends that object's toString(), so the output depends on the
     * model classes' own toString. Each piece is decoded into its own out array, so the pieces
     * cannot overwrite one another. Only the suffix decode receives a non-empty byte array.
     */
    override fun toString(): String {
        val prefixOut = arrayOfNulls<Any>(1)
        decodeString(byteArrayOf(), null, (ViewConfiguration.getScrollDefaultDelay() shr 16) + 127, null, prefixOut)
        val separatorOut = arrayOfNulls<Any>(1)
        decodeString(byteArrayOf(), null, 128 - AudioTrack.getMaxVolume().compareTo(0.0f), null, separatorOut)
        val suffixOut = arrayOfNulls<Any>(1)
        decodeString(byteArrayOf(-96), null, (ViewConfiguration.getScrollDefaultDelay() shr 16) + 127, null, suffixOut)
        return (prefixOut[0] as String).intern()
            .plus(bill)
            .plus((separatorOut[0] as String).intern())
            .plus(billData)
            .plus((suffixOut[0] as String).intern())
    }

    /**
     * Combines the two hashes in the usual 31-based way. For example, if bill hashes to 1 and
     * billData to 2, the result is 31 * 1 + 2 = 33. It stays consistent with equals because both
     * read the same two properties.
     */
    override fun hashCode(): Int {
        var result = bill.hashCode()
        result = 31 * result + (billData.hashCode())
        return result
    }

    /**
     * Identity short-circuits first. Any object that is not EPayListFragmentArgs, including null,
     * is unequal. The properties are then compared with their equals, bill before billData.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EPayListFragmentArgs) return false
        if (bill != other.bill) return false
        if (billData != other.billData) return false
        return true
    }

    /**
     * Holds the static factory methods and the decoder state that they and the instance methods
     * share. The mutable decoder fields are private, and they are assigned only in initStatics.
     */
    companion object {
        /**
         * Source table that decodeBytes walks when it is asked for a name longer than one byte.
         */
        private val methodNameBytes = byteArrayOf()
        /**
         * Character table indexed by decodeString. When it is non-null, decodeString maps every
         * entry through a reflective helper into a local copy and indexes that copy, leaving this
         * array itself unchanged.
         */
        private var alphabet: CharArray? = null
        /**
         * decodeString passes this seed through a reflective helper to get the shift it subtracts
         * from every output character.
         */
        private var charOffsetSeed = 0
        /**
         * These two flags select decodeString's mode. useByteIndices is tested first and wins when
         * both are set, then useCharIndices; with both false, the int-array path runs.
         */
        private var useCharIndices = false
        private var useByteIndices = false

        /**
         * Table read by buildName; calls that ask for a one-byte name return before reading it.
         */
        private val companionNameBytes = byteArrayOf()
        /**
         * Four key words for decodePairs. teaKey0 and teaKey2 are XORed with a long mask and cut
         * to a char inside each round, while teaKey1 and teaKey3 are passed to the round helper
         * unchanged.
         */
        private val teaKey0 = '\ua5b9'
        private val teaKey1 = '\uc309'
        private val teaKey2 = '\u7549'
        private val teaKey3 = '\u592b'
        /**
         * Used twice by decodeKeyed: XORed with a fixed mask before KeystreamCursor.prepare, and
         * passed unchanged to the per-character helper.
         */
        private val streamKey = -2667880438968019398L

        /**
         * Runs when the companion is initialized, after the field initializers above. No decoder
         * can therefore see the default values (null table, zero seed, both flags false).
         */
        init {
            initStatics()
        }

        /**
         * Sets the table to a fresh empty array, fixes the seed and turns both index modes on,
         * which sends decodeString down its byte-index path.
         */
        private fun initStatics() {
            alphabet = charArrayOf()
            charOffsetSeed = 2083946311
            useCharIndices = true
            useByteIndices = true
        }

        @JvmStatic
        fun fromBundle(bundle: Bundle): EPayListFragmentArgs {
            // Lets the Bundle unparcel stored values with this class's loader, which can see the
            // app's GetBillData classes.
            bundle.classLoader = EPayListFragmentArgs::class.java.classLoader
            val __bill : GetBillData.GnbBillList?
            val billKeyOut = arrayOfNulls<Any>(1)
            // The first argument to decodePairs is the number of decoded characters kept for the
            // key.
            decodePairs(KeyEvent.getModifierMetaStateMask().toByte() + 5, charArrayOf(), billKeyOut)
            // A missing key is an error rather than a default, because the constructor gives bill
            // no default value.
            if (bundle.containsKey((billKeyOut[0] as String).intern())) {
                // The type test runs before anything is read, so an unsupported declared type
                // fails even when a value is stored.
                if (!Parcelable::class.java.isAssignableFrom(GetBillData.GnbBillList::class.java) &&
                    !Serializable::class.java.isAssignableFrom(GetBillData.GnbBillList::class.java)) {
                    val messageOut = arrayOfNulls<Any>(1)
                    decodePairs(62 - ExpandableListView.getPackedPositionGroup(0L), charArrayOf(), messageOut)
                    throw UnsupportedOperationException(GetBillData.GnbBillList::class.java.name +
                            (messageOut[0] as String).intern())
                }
                val billGetKeyOut = arrayOfNulls<Any>(1)
                decodePairs((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 4, charArrayOf(), billGetKeyOut)
                // bundle.get returns the stored object untyped. The `as GetBillData.GnbBillList?`
                // cast throws ClassCastException if a value of another type sits under this key,
                // and lets null through to the check below.
                __bill = bundle.get((billGetKeyOut[0] as String).intern()) as GetBillData.GnbBillList?
                if (__bill == null) {
                    val messageOut = arrayOfNulls<Any>(1)
                    decodeKeyed(AudioTrack.getMaxVolume().compareTo(0.0f) - 1, charArrayOf(), messageOut)
                    throw IllegalArgumentException((messageOut[0] as String).intern())
                }
            } else {
                val messageOut = arrayOfNulls<Any>(1)
                // The missing-key message is decoded only on this failing path, so a successful
                // read never decodes it.
                decodePairs(((android.os.Process.getThreadPriority(0) + 20) shr 6) + 77, charArrayOf(), messageOut)
                throw IllegalArgumentException((messageOut[0] as String).intern())
            }
            val __billData : GetBillData?
            val billDataKeyOut = arrayOfNulls<Any>(1)
            decodeKeyed(View.MeasureSpec.makeMeasureSpec(0, 0), charArrayOf(), billDataKeyOut)
            // billData is examined only after bill has succeeded; any failure for bill throws
            // before this key is decoded.
            if (bundle.containsKey((billDataKeyOut[0] as String).intern())) {
                if (!Parcelable::class.java.isAssignableFrom(GetBillData::class.java) &&
                    !Serializable::class.java.isAssignableFrom(GetBillData::class.java)) {
                    val messageOut = arrayOfNulls<Any>(1)
                    decodePairs(62 - (ViewConfiguration.getMinimumFlingVelocity() shr 16), charArrayOf(), messageOut)
                    throw UnsupportedOperationException(GetBillData::class.java.name + (messageOut[0] as String).intern())
                }
                val billDataGetKeyOut = arrayOfNulls<Any>(1)
                decodeKeyed(-1 - TextUtils.indexOf("", '0', 0, 0), charArrayOf(), billDataGetKeyOut)
                // As with bill, a value of another type under this key throws ClassCastException
                // at the cast.
                __billData = bundle.get((billDataGetKeyOut[0] as String).intern()) as GetBillData?
                if (__billData == null) {
                    val messageOut = arrayOfNulls<Any>(1)
                    decodePairs(71 - View.MeasureSpec.getSize(0), charArrayOf(), messageOut)
                    throw IllegalArgumentException((messageOut[0] as String).intern())
                }
            } else {
                val messageOut = arrayOfNulls<Any>(1)
                decodePairs(TextUtils.getTrimmedLength("") + 82, charArrayOf(), messageOut)
                throw IllegalArgumentException((messageOut[0] as String).intern())
            }
            // Every other path has thrown, so both locals are non-null here, and the smart cast
            // lets them pass to the non-null constructor.
            return EPayListFragmentArgs(__bill,__billData)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EPayListFragmentArgs {
            val __bill : GetBillData.GnbBillList?
            val billKeyOut = arrayOfNulls<Any>(1)
            decodePairs(5 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L), charArrayOf(), billKeyOut)
            // A key can be present with a null value; the null check further down rejects that
            // case.
            if (savedStateHandle.contains((billKeyOut[0] as String).intern())) {
                if (!Parcelable::class.java.isAssignableFrom(GetBillData.GnbBillList::class.java) &&
                    !Serializable::class.java.isAssignableFrom(GetBillData.GnbBillList::class.java)) {
                    val messageOut = arrayOfNulls<Any>(1)
                    decodePairs(62 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L),
                        charArrayOf(), messageOut)
                    throw UnsupportedOperationException(GetBillData.GnbBillList::class.java.name +
                            (messageOut[0] as String).intern())
                }
                val billGetKeyOut = arrayOfNulls<Any>(1)
                decodePairs((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 4, charArrayOf(), billGetKeyOut)
                // The indexed get takes its type parameter from the declared type of __bill.
                __bill = savedStateHandle[(billGetKeyOut[0] as String).intern()]
                if (__bill == null) {
                    val messageOut = arrayOfNulls<Any>(1)
                    decodePairs(113 - AndroidCharacter.getMirror('0').code, charArrayOf(), messageOut)
                    throw IllegalArgumentException((messageOut[0] as String).intern())
                }
            } else {
                val messageOut = arrayOfNulls<Any>(1)
                decodePairs((ViewConfiguration.getTouchSlop() shr 8) + 77, charArrayOf(), messageOut)
                throw IllegalArgumentException((messageOut[0] as String).intern())
            }
            val __billData : GetBillData?
            val billDataKeyOut = arrayOfNulls<Any>(1)
            decodeKeyed(Color.alpha(0), charArrayOf(), billDataKeyOut)
            if (savedStateHandle.contains((billDataKeyOut[0] as String).intern())) {
                if (!Parcelable::class.java.isAssignableFrom(GetBillData::class.java) &&
                    !Serializable::class.java.isAssignableFrom(GetBillData::class.java)) {
                    val messageOut = arrayOfNulls<Any>(1)
                    decodePairs(Color.red(0) + 62, charArrayOf(), messageOut)
                    throw UnsupportedOperationException(GetBillData::class.java.name + (messageOut[0] as String).intern())
                }
                val billDataGetKeyOut = arrayOfNulls<Any>(1)
                decodeKeyed(ViewConfiguration.getTouchSlop() shr 8, charArrayOf(), billDataGetKeyOut)
                // The type parameter is taken from __billData's declared type, and a null result
                // is rejected just below.
                __billData = savedStateHandle[(billDataGetKeyOut[0] as String).intern()]
                if (__billData == null) {
                    val messageOut = arrayOfNulls<Any>(1)
                    decodeKeyed(Color.green(0), charArrayOf(), messageOut)
                    throw IllegalArgumentException((messageOut[0] as String).intern())
                }
            } else {
                val messageOut = arrayOfNulls<Any>(1)
                decodePairs(ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 82,
                    charArrayOf(), messageOut)
                throw IllegalArgumentException((messageOut[0] as String).intern())
            }
            // Reached only when both values were found and non-null.
            return EPayListFragmentArgs(__bill,__billData)
        }

        // Decodes an obfuscated string through reflectively resolved helpers; the result goes to out[0].
        private fun decodeString(bytes: ByteArray, indices: IntArray?, offset: Int, chars: CharArray?, out: Array<Any?>) {
            // The cursor carries position and length. In the byte and char modes, a reflective
            // helper receives the cursor twice and moves its position; the int-array mode
            // increments it directly.
            val cursor = CharCursor()
            // table starts as the shared alphabet and is replaced below by a mapped copy, so the
            // companion's array is never rewritten.
            var table = alphabet
            if (table != null) {
                val length = table.size
                val converted = CharArray(length)
                // Each entry is mapped independently by passing its char code to the helper. An
                // empty table yields an empty copy and makes no helper call.
                for (i in 0 until length) {
                    val c = table[i]
                    converted[i] = try {
                        // The Method is taken from MethodCache by id and resolved only on a miss.
                        // It is invoked as a static method (null receiver) with one int, and its
                        // return value is cast to Char.
                        var method: Any? = MethodCache.lookup(884647761)
                        if (method == null) {
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            method = MethodCache.resolve(
                                49 - zoomControlsTimeout.compareTo(0L),
                                (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 6,
                                KeyEvent.keyCodeFromString("").toChar(), -1965636913, false, "",
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps an exception thrown by the helper in
                        // InvocationTargetException. Rethrowing the cause shows callers the
                        // helper's own exception; an exception without a cause is rethrown as is.
                        throw e.cause ?: e
                    }
                }
                table = converted
            }
            // The shift is computed once per call and applied to every output character.
            val seed = charOffsetSeed
            val shift = try {
                var method: Any? = MethodCache.lookup(-527748713)
                if (method == null) {
                    val length = PointF.length(0.0f, 0.0f)
                    val b: Byte = -1
                    val b1 = (b + 1).toByte()
                    method = MethodCache.resolve(
                        535 - Color.blue(0), 3 - Drawable.resolveOpacity(0, 0),
                        length.compareTo(0.0f).toChar(), 1592218633, false,
                        decodeBytes(b, b1.toShort(), b1.toInt()),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                    )
                }
                (method as Method).invoke(null, seed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Output is filled front to back from input read back to front: with three bytes,
            // result[0] uses bytes[2] and result[2] uses bytes[0]. Bytes are signed, so a byte of
            // -3 with an offset of 10 indexes entry 7. Any index outside the table throws
            // ArrayIndexOutOfBoundsException. An empty byte array yields an empty string without
            // calling the advancing helper.
            if (useByteIndices) {
                cursor.length = bytes.size
                val result = CharArray(cursor.length)
                cursor.position = 0
                while (cursor.position < cursor.length) {
                    // Char minus Int yields a Char, so the shift lowers each code. The loop ends
                    // only once the helper below has moved position up to length.
                    result[cursor.position] = table!![bytes[cursor.length - 1 - cursor.position] + offset] - shift
                    // The resolved helper advances the cursor.
                    try {
                        var method: Any? = MethodCache.lookup(-986271398)
                        if (method == null) {
                            val b: Byte = -1
                            val b1 = (-b).toByte()
                            method = MethodCache.resolve(
                                MotionEvent.axisFromString("") + 297, KeyEvent.normalizeMetaState(0) + 6,
                                TextUtils.getCapsMode("", 0, 0).toChar(), 2069550276, false,
                                decodeBytes(b, b1.toShort(), (b1 - 1).toByte().toInt()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Returning here means the char and int-array paths run only when useByteIndices
                // is false.
                out[0] = String(result)
                return
            }
            // Char mode subtracts offset from each character's code instead of adding it, still
            // reading the input in reverse. chars must be non-null, or the !! throws
            // NullPointerException.
            if (useCharIndices) {
                cursor.length = chars!!.size
                val result = CharArray(cursor.length)
                cursor.position = 0
                while (cursor.position < cursor.length) {
                    result[cursor.position] =
                        table!![chars[cursor.length - 1 - cursor.position].code - offset] - shift
                    try {
                        var method: Any? = MethodCache.lookup(-986271398)
                        if (method == null) {
                            val b: Byte = -1
                            val b1 = (-b).toByte()
                            method = MethodCache.resolve(
                                -16776920 - Color.rgb(0, 0, 0), 6 - (ViewConfiguration.getScrollBarSize() shr 8),
                                ExpandableListView.getPackedPositionType(0L).toChar(), 2069550276, false,
                                decodeBytes(b, b1.toShort(), (b1 - 1).toByte().toInt()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(result)
                return
            }
            // Fallback when both flags are false. indices must be non-null, each entry is lowered
            // by offset, and the loop advances itself by one per character.
            cursor.length = indices!!.size
            val result = CharArray(cursor.length)
            cursor.position = 0
            while (cursor.position < cursor.length) {
                result[cursor.position] = table!![indices[cursor.length - 1 - cursor.position] - offset] - shift
                cursor.position++
            }
            out[0] = String(result)
        }

        // Builds a Latin-1 name from the name table, used to resolve the decoding helpers.
        private fun decodeBytes(b: Byte, s: Short, i: Int): String {
            // Writes last + 1 bytes, where last is 2 * i. The first byte comes from s * 4 + 112,
            // and each later byte adds the next table entry to a running Int, stored truncated to
            // a byte. With i = 2, it writes five bytes and reads four table entries. With i = 0,
            // it returns after the first byte without reading the table, and every call shown
            // passes i = 0.
            val last = i * 2
            val source = methodNameBytes
            // position is incremented before each table read, so the first entry read is at b + 5.
            var position = b + 4
            var value = s * 4 + 112
            val result = ByteArray(last + 1)
            val index: Int
            if (source == null) {
                index = 0
                value = last + value
            } else {
                index = 0
            }
            var current = index
            while (true) {
                result[current] = value.toByte()
                position++
                if (current == last) {
                    // ISO-8859-1 maps each byte to the char with the same unsigned value, so each
                    // written byte becomes exactly one character.
                    return String(result, Charsets.ISO_8859_1)
                }
                current++
                value += source[position]
            }
        }

        // Decodes a keystream-protected string; the result goes to out[0].
        private fun decodeKeyed(count: Int, chars: CharArray, out: Array<Any?>) {
            // KeystreamCursor.prepare builds the working char array from a masked key, the input
            // chars and count. Positions 0 to 3 serve as a four-char key and are left out of the
            // output; every later char is rewritten in place.
            val cursor = KeystreamCursor()
            val result = KeystreamCursor.prepare(streamKey xor 0xDA446EC43D8E9A58uL.toLong(), chars, count)
            cursor.position = 4
            while (cursor.position < result.size) {
                cursor.offset = cursor.position - 4
                val index = cursor.position
                // Each char is XORed with the key char at position % 4, cycling through the first
                // four. For example, position 9 uses result[1], and its offset past the key is 9 -
                // 4 = 5.
                val mixed = (result[cursor.position].code xor result[cursor.position % 4].code).toLong()
                val offset = cursor.offset.toLong()
                val key = streamKey
                // The helper receives the XORed code, the offset and the raw streamKey as three
                // longs, and its returned char is written back at the same index.
                result[index] = try {
                    var method: Any? = MethodCache.lookup(-212998403)
                    if (method == null) {
                        val b: Byte = 0
                        val b1: Byte = b
                        method = MethodCache.resolve(
                            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 106,
                            6 - View.getDefaultSize(0, 0),
                            ((ViewConfiguration.getFadingEdgeLength() shr 16) + 53785).toChar(),
                            1294041955, false, buildName(b, b1, b1),
                            arrayOf<Class<*>>(
                                Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!
                            )
                        )
                    }
                    (method as Method).invoke(null, mixed, offset, key) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The resolved helper advances the cursor.
                try {
                    var method: Any? = MethodCache.lookup(1863778244)
                    if (method == null) {
                        method = MethodCache.resolve(
                            Color.rgb(0, 0, 0) + 16777276,
                            5 - TextUtils.lastIndexOf("", '0', 0, 0),
                            AndroidCharacter.getMirror('0') + 43201,
                            -780494246, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Skips the four key chars; a prepared array of exactly four chars yields an empty
            // string.
            out[0] = String(result, 4, result.size - 4)
        }

        // Decodes a string made of two-char blocks, each run through 16 reflective mixing rounds; the result goes to out[0].
        private fun decodePairs(length: Int, chars: CharArray, out: Array<Any?>) {
            // Decodes chars two at a time, writing each pair back to the positions it was read
            // from, then keeps only the first length characters. Each step reads chars[position +
            // 1], so a final position with no following char throws
            // ArrayIndexOutOfBoundsException.
            val cursor = BlockCursor()
            val result = CharArray(chars.size)
            cursor.position = 0
            val block = CharArray(2)
            while (cursor.position < chars.size) {
                block[0] = chars[cursor.position]
                block[1] = chars[cursor.position + 1]
                // sum is an Int that starts at 58224 and drops by 40503 after each of the 16
                // rounds: 17721 after the first round, and 58224 - 16 * 40503 = -589824 after the
                // last.
                var sum = 58224
                var round = 0
                // Each round updates block[1] from block[0], then block[0] from the new block[1],
                // so both halves change once per round and the second update sees the result of
                // the first.
                while (round < 16) {
                    val right = block[1]
                    val left = block[0]
                    // Adds sum to the left half and XORs that with the left half shifted up by 4
                    // plus a key word. toInt().toChar() keeps only the low 16 bits of the masked
                    // key.
                    val mixedLeft = (left.code + sum) xor
                            ((left.code shl 4) + (teaKey0.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val shiftedLeft = left.code ushr 5
                    val leftKey = teaKey1
                    // The helper combines the right half, the two mixed terms and teaKey1 into the
                    // new right half. The same cached Method id serves both half-updates.
                    val newRight = try {
                        var method: Any? = MethodCache.lookup(-1840227751)
                        if (method == null) {
                            val b: Byte = 0
                            method = MethodCache.resolve(
                                -16776824 - Color.rgb(0, 0, 0), 10 - View.resolveSize(0, 0),
                                (TextUtils.indexOf("", '0', 0, 0) + 52784).toChar(), 742145991, false,
                                buildName(b, (b.toInt() or 0x11).toByte(), b),
                                arrayOf<Class<*>>(
                                    Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!
                                )
                            )
                        }
                        (method as Method).invoke(null, right.code, mixedLeft, shiftedLeft, leftKey.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[1] = newRight
                    val currentLeft = block[0]
                    val mixedRight = (newRight.code + sum) xor
                            ((newRight.code shl 4) + (teaKey2.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val shiftedRight = newRight.code ushr 5
                    val rightKey = teaKey3
                    val newLeft = try {
                        var method: Any? = MethodCache.lookup(-1840227751)
                        if (method == null) {
                            val b: Byte = 0
                            method = MethodCache.resolve(
                                TextUtils.indexOf("", '0', 0, 0) + 393, 10 - Color.blue(0),
                                ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 52783).toChar(),
                                742145991, false,
                                buildName(b, (b.toInt() or 0x11).toByte(), b),
                                arrayOf<Class<*>>(
                                    Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!
                                )
                            )
                        }
                        (method as Method).invoke(null, currentLeft.code, mixedRight, shiftedRight, rightKey.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = newLeft
                    sum -= 40503
                    round++
                }
                // The finished pair lands where it was read from, so the output keeps the input
                // order.
                result[cursor.position] = block[0]
                result[cursor.position + 1] = block[1]
                // The resolved helper advances the cursor.
                try {
                    var method: Any? = MethodCache.lookup(874239138)
                    if (method == null) {
                        val b: Byte = 0
                        method = MethodCache.resolve(
                            Color.red(0) + 408, 6 - (ViewConfiguration.getTouchSlop() shr 8),
                            Color.blue(0).toChar(), -1971867332, false,
                            buildName(b, (b.toInt() or 0x12).toByte(), b),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // For example, six decoded chars with a length of 5 give a five-char string; a length
            // greater than chars.size makes the String constructor throw.
            out[0] = String(result, 0, length)
        }

        // Builds a Latin-1 name from the companion's name table, used to resolve the decoding helpers.
        private fun buildName(b: Byte, b1: Byte, b2: Byte): String {
            // Writes 1 - 2 * b2 bytes. With b2 = 0 that is one byte, and the loop returns right
            // after writing it, before the table is touched; every call shown passes b2 = 0. With
            // b2 = -1, it writes three bytes, and each byte after the first subtracts the next
            // companionNameBytes entry from the running value.
            val doubled = b2 * 2
            var position = 4 - b * 3
            val source = companionNameBytes
            var value = b1 * 3 + 67
            val result = ByteArray(1 - doubled)
            val last = 0 - doubled
            var index = -1
            if (source == null) {
                value = position + -last
                position++
            }
            while (true) {
                index++
                result[index] = value.toByte()
                if (index == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                // Subtracts the table entry rather than adding it, unlike decodeBytes.
                value += -source[position]
                position++
            }
        }
    }
}
