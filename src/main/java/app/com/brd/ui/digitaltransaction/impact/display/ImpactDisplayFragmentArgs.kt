/*
 * Holds one ImpactDataFlow as navigation arguments and moves it into and out of a Bundle or a
 * SavedStateHandle. The code does not keep its keys and error messages as literals. It rebuilds
 * them at run time with decodeString and decodeText, which call helper methods fetched through
 * MethodLookup and invoked by reflection. The write paths pick putParcelable or putSerializable by
 * testing at run time whether ImpactDataFlow implements Parcelable or Serializable. The read paths
 * accept either kind, but they require the key to be present and the stored value to be non-null.
 */
package app.com.brd.ui.digitaltransaction.impact.display

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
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

import app.com.brd.ui.digitaltransaction.impact.data.ImpactDataFlow

import app.reflect.IntTriple
import reflect.MethodLookup
import app.reflect.PositionHolder

import java.io.Serializable
import java.lang.reflect.Method

import kotlin.jvm.JvmStatic
import kotlin.math.sign

/**
 * As a data class, equals, hashCode and copy all depend only on dataFlow.
 */
data class ImpactDisplayFragmentArgs(
    val dataFlow: ImpactDataFlow
) : NavArgs {
    /**
     * Builds a fresh Bundle holding dataFlow under a key rebuilt by decodeString, or throws when
     * ImpactDataFlow is neither Parcelable nor Serializable.
     */
    fun toBundle() = Bundle().apply {
        // Parcelable is tested before Serializable, so a type that implements both is stored with
        // putParcelable.
        if (Parcelable::class.java.isAssignableFrom(ImpactDataFlow::class.java)) {
            val elapsedRealtime = SystemClock.elapsedRealtime()
            // Each argument combines a literal with the result of a platform call on constant
            // inputs. The key is therefore computed on every call rather than stored, and intern
            // makes equal results share one String instance.
            val key = decodeString(
                -28 - elapsedRealtime.sign,
                240362223 - ExpandableListView.getPackedPositionChild(0L),
                (android.os.Process.myTid() shr 22).toShort(),
                TextUtils.indexOf("", "", 0, 0).toByte(),
                View.combineMeasuredStates(0, 0) - 1899532803
            ).intern()
            // The cast only succeeds because the branch above confirmed that ImpactDataFlow is
            // assignable to Parcelable.
            putParcelable(key, dataFlow as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ImpactDataFlow::class.java)) {
            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            val key = decodeString(
                ExpandableListView.getPackedPositionChild(0L) - 28,
                TextUtils.indexOf("", "") + 240362224,
                (ViewConfiguration.getKeyRepeatDelay() shr 16).toShort(),
                (elapsedRealtimeNanos.sign - 1).toByte(),
                -1899532803 - View.getDefaultSize(0, 0)
            ).intern()
            // Serializable values go through Java serialization when the Bundle is parcelled,
            // which is usually slower than the Parcelable path.
            putSerializable(key, dataFlow as Serializable)
        } else {
            val elapsedRealtime = SystemClock.elapsedRealtime()
            // The message is the class name followed by a decoded suffix. It is reached only when
            // the type supports neither form of storage.
            throw UnsupportedOperationException(ImpactDataFlow::class.java.name + decodeString(
                24 - TextUtils.lastIndexOf("", '0'),
                240362231 - TextUtils.getCapsMode("", 0, 0),
                (1 - elapsedRealtime.sign).toShort(),
                (ImageFormat.getBitsPerPixel(0) + 1).toByte(),
                -1899532823 - AndroidCharacter.getMirror('0').code
            ).intern())
        }
    }

    /**
     * Mirrors toBundle but writes into a new SavedStateHandle with set, using the same
     * Parcelable-before-Serializable order and the same failure when neither applies.
     */
    fun toSavedStateHandle() = SavedStateHandle().apply {
        if (Parcelable::class.java.isAssignableFrom(ImpactDataFlow::class.java)) {
            // The key arguments are written with different platform calls from those in toBundle.
            // Any match between the two keys depends on what those calls return.
            val key = decodeString(
                KeyEvent.keyCodeFromString("") - 29,
                TextUtils.indexOf("", "", 0, 0) + 240362224,
                View.MeasureSpec.makeMeasureSpec(0, 0).toShort(),
                View.getDefaultSize(0, 0).toByte(),
                -1899532803 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
            ).intern()
            set(key, dataFlow as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ImpactDataFlow::class.java)) {
            // Same role as the key above, chosen for the Serializable branch.
            val key = decodeString(
                -29 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                Color.rgb(0, 0, 0) + 257139440,
                (ViewConfiguration.getMinimumFlingVelocity() shr 16).toShort(),
                (-1 - android.os.Process.getGidForName("")).toByte(),
                -1899532804 - TextUtils.lastIndexOf("", '0')
            ).intern()
            set(key, dataFlow as Serializable)
        } else {
            // Thrown before anything is stored, so the caller never receives a partly filled
            // handle.
            throw UnsupportedOperationException(ImpactDataFlow::class.java.name + decodeString(
                24 - TextUtils.indexOf("", '0', 0),
                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 240362231,
                (-1 - TextUtils.lastIndexOf("", '0')).toShort(),
                (ViewConfiguration.getWindowTouchSlop() shr 8).toByte(),
                -1916310087 - Color.rgb(0, 0, 0)
            ).intern())
        }
    }

    /**
     * Replaces the generated data-class text with a decoded prefix, the dataFlow value and a
     * decoded suffix.
     */
    override fun toString(): String {
        // Copies the property into a local so the value appended below is the one read at entry.
        val dataFlow = this.dataFlow
        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        // The value passed as mask is one minus the sign of elapsedRealtimeNanos, so it depends on
        // that clock's sign at the moment of the call.
        val prefix = decodeString(
            -2 - TextUtils.getOffsetAfter("", 0),
            240362292 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
            View.MeasureSpec.getSize(0).toShort(),
            (1 - elapsedRealtimeNanos.sign).toByte(),
            -1899532830 - View.resolveSize(0, 0)
        ).intern()
        // StringBuilder.append(Any?) calls dataFlow.toString(). A null would be appended as the
        // text "null", although the constructor type does not allow one.
        val builder = StringBuilder(prefix).append(dataFlow)
        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        val uptimeMillis = SystemClock.uptimeMillis()
        val complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F)
        // The last argument turns the float from complexToFraction into -1, 0 or 1 with the same
        // three-way test used for the other float signs in this class, then adds it to a literal.
        val suffix = decodeString(
            globalActionKeyTimeout.sign - 37,
            240362325 + uptimeMillis.sign,
            (TextUtils.lastIndexOf("", '0') + 1).toShort(),
            TextUtils.getTrimmedLength("").toByte(),
            (if (complexToFraction > 0.0F) 1 else if (complexToFraction == 0.0F) 0 else -1) - 1899532862
        ).intern()
        return builder.append(suffix).toString()
    }

    /**
     * Holds the factory methods plus the state and helpers that decodeString and decodeText share.
     * None of the fields below are modified by the shown code.
     */
    companion object {
        /**
         * Every stored value is XORed with this Long before use. Because the result is then
         * narrowed with toInt, toByte or toShort, only the low bits of the key affect each value.
         */
        private const val XOR_KEY = 0x2b0eaabdaf2d6d33L

        /**
         * This table is walked by buildMemberName. The calls shown pass count 0, so they return
         * before reading it.
         */
        private val memberNameBytes: ByteArray = byteArrayOf()
        /**
         * This table is walked by buildLookupName. As with memberNameBytes, the calls shown use
         * count 0 and never index it.
         */
        private val lookupNameBytes: ByteArray = byteArrayOf()
        /**
         * Passed to the reflective index helper and XORed into start positions inside
         * decodeString.
         */
        private val indexKey = 1585524771
        /**
         * Sent with lengthArg to the length helper, and XORed in as an addend when the length is
         * read from a table.
         */
        private val lengthKey = -1355977450
        /**
         * Passed along with the PositionHolder to the helper that produces the first character in
         * decodeString.
         */
        private val stringCharKey = -568983724
        /**
         * Sent with each character to the mapping helper in decodeText.
         */
        private val textCharKey = -1215772552
        /**
         * When non-null, this table selects the byte path of decodeString. Otherwise encodedShorts
         * is read.
         */
        private val encodedBytes: ByteArray? = byteArrayOf()
        /**
         * Read only through !! on the short path. It must therefore be non-null whenever
         * encodedBytes is null and that path runs.
         */
        private val encodedShorts: ShortArray? = null

        /**
         * JvmStatic exposes the method as a static on the class, so Java callers and navigation
         * code can call ImpactDisplayFragmentArgs.fromBundle directly.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): ImpactDisplayFragmentArgs {
            bundle.apply {
                // Setting this class's loader lets the Bundle unmarshal app-defined Parcelable or
                // Serializable classes that the default loader may not find.
                setClassLoader(ImpactDisplayFragmentArgs::class.java.classLoader)
                // complexToFloat(0) feeds the three-way sign test used in the length argument
                // below.
                val complexToFloat = TypedValue.complexToFloat(0)
                // decodeText rebuilds the name whose presence is checked. A missing key is
                // reported by the final else branch instead of producing a null value.
                val containsKeyName = decodeText(
                    185 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                    charArrayOf(),
                    (if (complexToFloat > 0.0F) 1 else if (complexToFloat == 0.0F) 0 else -1) + 8,
                    (ViewConfiguration.getTapTimeout() shr 16) + 1,
                    false
                ).intern()
                if (containsKey(containsKeyName)) {
                    // Reading accepts either storage form, because Bundle.get returns the stored
                    // object whichever put method wrote it.
                    val dataFlow = if (Parcelable::class.java.isAssignableFrom(ImpactDataFlow::class.java) || Serializable::class.java.isAssignableFrom(ImpactDataFlow::class.java)) {
                        // The as ImpactDataFlow? cast below throws ClassCastException if the key
                        // holds an object of another type. A null passes the cast and is rejected
                        // afterwards.
                        val key = decodeText(
                            185 - (ViewConfiguration.getScrollBarSize() shr 8),
                            charArrayOf(),
                            View.combineMeasuredStates(0, 0) + 8,
                            1 - View.getDefaultSize(0, 0),
                            false
                        ).intern()
                        get(key) as ImpactDataFlow?
                    } else {
                        // This branch matches the failure in toBundle: neither Parcelable nor
                        // Serializable means no value could have been stored.
                        throw UnsupportedOperationException((ImpactDataFlow::class.java.name) + (decodeText(
                            175 - KeyEvent.normalizeMetaState(0),
                            charArrayOf(),
                            62 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                            11 - android.os.Process.getGidForName(""),
                            false
                        ).intern()))
                    }
                    // A key that is present but holds null is treated as invalid input, so the
                    // constructor only ever receives a non-null dataFlow.
                    if (dataFlow == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        // The sign of AudioTrack.getMaxVolume() is folded into the offset
                        // argument. The last argument is true, so decodeText reverses the rebuilt
                        // text.
                        throw IllegalArgumentException(decodeText(
                            (if (maxVolume > 0.0F) 1 else if (maxVolume == 0.0F) 0 else -1) + 173,
                            charArrayOf(),
                            70 - TextUtils.getTrimmedLength(""),
                            32 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                            true
                        ).intern())
                    }
                    return ImpactDisplayFragmentArgs(
                        dataFlow = dataFlow
                    )
                } else {
                    // Thrown when the key is absent. Its decodeText call also passes true for
                    // reverse.
                    throw IllegalArgumentException(decodeText(
                        176 - TextUtils.lastIndexOf("", '0'),
                        charArrayOf(),
                        TextUtils.indexOf("", "") + 81,
                        TextUtils.indexOf("", '0') + 77,
                        true
                    ).intern())
                }
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ImpactDisplayFragmentArgs {
            // Follows the same sequence as fromBundle: check the key, check the type, read the
            // value, then reject null.
            savedStateHandle.apply {
                // SavedStateHandle has no class loader to set, so the lookup starts directly with
                // the key name.
                val containsKeyName = decodeText(
                    KeyEvent.keyCodeFromString("") + 185,
                    charArrayOf(),
                    8 - TextUtils.getTrimmedLength(""),
                    (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 1,
                    false
                ).intern()
                // contains reports whether the key exists, even when the stored value is null.
                // That is why a separate null check follows.
                if (contains(containsKeyName)) {
                    val dataFlow = if (Parcelable::class.java.isAssignableFrom(ImpactDataFlow::class.java) || Serializable::class.java.isAssignableFrom(ImpactDataFlow::class.java)) {
                        val key = decodeText(
                            185 - KeyEvent.normalizeMetaState(0),
                            charArrayOf(),
                            8 - Color.alpha(0),
                            1 - View.getDefaultSize(0, 0),
                            false
                        ).intern()
                        // The generic get is an unchecked cast. A value of the wrong type shows up
                        // as ClassCastException only where it is later used as an ImpactDataFlow.
                        get<ImpactDataFlow>(key)
                    } else {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        // The rotation argument adds the sign of getZoomControlsTimeout() to a
                        // literal.
                        throw UnsupportedOperationException((ImpactDataFlow::class.java.name) + (decodeText(
                            175 - Gravity.getAbsoluteGravity(0, 0),
                            charArrayOf(),
                            61 - MotionEvent.axisFromString(""),
                            zoomControlsTimeout.sign + 11,
                            false
                        ).intern()))
                    }
                    // The same null rule as fromBundle, so both factories produce arguments only
                    // with a non-null dataFlow.
                    if (dataFlow == null) {
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val length = PointF.length(0.0F, 0.0F)
                        // The length argument of PointF.length(0, 0) goes through the three-way
                        // sign test, and the result is subtracted from 16 to form the rotation.
                        throw IllegalArgumentException(decodeText(
                            175 - globalActionKeyTimeout.sign,
                            charArrayOf(),
                            69 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                            16 - (if (length > 0.0F) 1 else if (length == 0.0F) 0 else -1),
                            true
                        ).intern())
                    }
                    return ImpactDisplayFragmentArgs(
                        dataFlow = dataFlow
                    )
                } else {
                    throw IllegalArgumentException(decodeText(
                        android.os.Process.getGidForName("") + 178,
                        charArrayOf(),
                        Drawable.resolveOpacity(0, 0) + 81,
                        76 - TextUtils.getCapsMode("", 0, 0),
                        true
                    ).intern())
                }
            }
        }

        // Rebuilds a stored string; lengths and characters come from reflectively resolved helpers.
        private fun decodeString(lengthArg: Int, offset: Int, addend: Short, mask: Byte, seed: Int): String {
            // The PositionHolder carries the reading index, the current and previous characters,
            // and the loop counter between this method and the reflective helper it calls.
            val holder = PositionHolder()
            val builder = StringBuilder()
            // The length comes from a helper resolved by reflection and called with lengthArg and
            // lengthKey. A result of -1 means the length is stored in the tables instead.
            var length: Int = try {
                // The id -1536757839 is also used at the index lookup below, so both call sites
                // share one cached entry.
                var lookup = MethodLookup.getCached(-1536757839)
                if (lookup == null) {
                    // The resolve call receives the name built by buildMemberName and the
                    // parameter types (int, int) needed to find the helper. The helper is then
                    // invoked as a static method through a null receiver.
                    lookup = MethodLookup.resolve(
                        184 - ExpandableListView.getPackedPositionType(0L),
                        View.MeasureSpec.makeMeasureSpec(0, 0) + 6,
                        (TextUtils.indexOf("", '0') + 1).toChar(),
                        436898351, false, buildMemberName(0, -1, 0),
                        arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                    )
                }
                (lookup as Method).invoke(null, lengthArg, lengthKey) as Int
            } catch (e: Throwable) {
                // Method.invoke wraps exceptions from the helper in InvocationTargetException.
                // Rethrowing the cause gives callers the original exception type.
                throw e.cause ?: e
            }
            // flag records whether the length was read from a table. Later it moves the start
            // index by one position.
            val flag = if (length == -1) 1 else 0
            if (flag != 0) {
                // On the table path, a non-null encodedBytes is first run element by element
                // through a second helper, and the results go into a new array.
                var bytes = encodedBytes
                if (bytes != null) {
                    val decoded = ByteArray(bytes.size)
                    for (k in bytes.indices) {
                        decoded[k] = try {
                            // The id 1027704143 names the byte helper. Its resolve call passes an
                            // empty name string and expects one int parameter.
                            var byteLookup = MethodLookup.getCached(1027704143)
                            if (byteLookup == null) {
                                val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                                byteLookup = MethodLookup.resolve(
                                    TextUtils.lastIndexOf("", '0', 0, 0) + 345,
                                    (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 5,
                                    Color.green(0).toChar(),
                                    -2094145327, false, "",
                                    arrayOf<Class<*>>(Integer.TYPE)
                                )
                            }
                            (byteLookup as Method).invoke(null, bytes[k].toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // Only the local variable is replaced. The field encodedBytes keeps its stored
                    // contents.
                    bytes = decoded
                }
                if (bytes != null) {
                    // The length byte below is read from the stored array, not from the copy
                    // produced by the loop above.
                    val original = encodedBytes
                    // The index into the stored table comes from the same helper as the length,
                    // this time called with offset and indexKey.
                    val index: Int = try {
                        var lookup = MethodLookup.getCached(-1536757839)
                        if (lookup == null) {
                            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                            lookup = MethodLookup.resolve(
                                packedPositionForGroup.sign + 184,
                                6 - Color.green(0),
                                View.combineMeasuredStates(0, 0).toChar(),
                                436898351, false, buildMemberName(0, -1, 0),
                                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                            )
                        }
                        (lookup as Method).invoke(null, offset, indexKey) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // For example, if the stored byte XORed with the key narrows to 5 and the
                    // XORed lengthKey adds 3, the length becomes 8. The sum wraps within a byte,
                    // so it always lands in -128..127.
                    length = ((original!![index].toLong() xor XOR_KEY).toInt().toByte()
                            + (lengthKey.toLong() xor XOR_KEY).toInt()).toByte().toInt()
                } else {
                    // The short path adds the XORed indexKey to offset directly instead of calling
                    // a helper, and it wraps the length within a short.
                    length = ((encodedShorts!![offset + (indexKey.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY).toInt().toShort()
                            + (lengthKey.toLong() xor XOR_KEY).toInt()).toShort().toInt()
                }
            }
            // A length of zero or less skips decoding, and the method returns an empty string.
            if (length > 0) {
                // The start points at the far end of the encoded run because the loop below reads
                // backwards. For example, offset 10 and length 4 give 12 plus the XORed indexKey.
                val start = offset + length - 2 + (indexKey.toLong() xor XOR_KEY).toInt()
                holder.index = start + (if (flag == 0) 0 else 1)
                // The helper receives the holder, seed and stringCharKey along with the builder,
                // and it returns a builder. The code then appends holder.currentChar, so the
                // helper is expected to leave the first character there.
                val appended = try {
                    var appendLookup = MethodLookup.getCached(1851659315)
                    if (appendLookup == null) {
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        appendLookup = MethodLookup.resolve(
                            142 - TextUtils.getCapsMode("", 0, 0),
                            packedPositionForChild.sign + 7,
                            (28755 - packedPositionForGroup.sign).toChar(),
                            -802000467, false, buildMemberName(0, -1, 1),
                            arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Integer.TYPE, Any::class.java)
                        )
                    }
                    (appendLookup as Method).invoke(null, holder, seed, stringCharKey, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (appended as StringBuilder).append(holder.currentChar)
                // Each later character is built as a difference from the character before it, so
                // the first character must be recorded as previous before the loop starts.
                holder.previousChar = holder.currentChar
                var bytes = encodedBytes
                if (bytes != null) {
                    val decoded = ByteArray(bytes.size)
                    for (k in bytes.indices) {
                        decoded[k] = (bytes[k].toLong() xor XOR_KEY).toInt().toByte()
                    }
                    bytes = decoded
                }
                // hasBytes fixes which table the loop reads, so the byte and short paths are never
                // mixed within one string.
                val hasBytes = bytes != null
                holder.step = 1
                // Starting at step 1 accounts for the first character appended above, so exactly
                // length characters are produced in total.
                while (holder.step < length) {
                    if (hasBytes) {
                        // The post-decrement reads the current index and then moves one step
                        // toward the start of the table.
                        val value = (encodedBytes!![holder.index--].toLong() xor XOR_KEY).toInt().toByte()
                        // Each new character equals the previous code plus ((value + addend)
                        // narrowed to a byte) XOR mask. For example, previous 97 with value 3,
                        // addend 0 and mask 0 gives 100.
                        holder.currentChar = (holder.previousChar.code + ((value + addend).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (encodedShorts!![holder.index--].toLong() xor XOR_KEY).toInt().toShort()
                        // The same step as the byte path, except the sum is narrowed to a short.
                        holder.currentChar = (holder.previousChar.code + ((value + addend).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(holder.currentChar)
                    holder.previousChar = holder.currentChar
                    holder.step++
                }
            }
            return builder.toString()
        }

        // Rebuilds a stored string from shifted characters, optionally rotated and reversed.
        private fun decodeText(offset: Int, chars: CharArray, length: Int, rotation: Int, reverse: Boolean): String {
            // The IntTriple is the loop cursor. Its index and shift fields are also passed to the
            // reflective helpers.
            val cursor = IntTriple()
            var result = CharArray(length)
            cursor.index = 0
            // Nothing inside the loop body changes cursor.index except the advance helper invoked
            // at its end. The loop therefore ends only if that helper moves the index forward.
            while (cursor.index < length) {
                // chars must hold at least length entries, or this read throws
                // ArrayIndexOutOfBoundsException.
                cursor.currentChar = chars[cursor.index]
                // Each input character is first shifted by offset. For example, offset 3 turns
                // code 97 into 100.
                result[cursor.index] = (offset + cursor.currentChar.code).toChar()
                val position = cursor.index
                val current = result[position]
                // The shifted character is then passed with textCharKey through a second helper,
                // and the result replaces it in place.
                val mapped: Char = try {
                    var charLookup = MethodLookup.getCached(590080652)
                    if (charLookup == null) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        charLookup = MethodLookup.resolve(
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 448,
                            7 - uptimeMillis.sign,
                            (packedPositionForGroup.sign + 59491).toChar(),
                            -1656254702, false, buildLookupName(1, 0, 0),
                            arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                        )
                    }
                    (charLookup as Method).invoke(null, current.code, textCharKey) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                result[position] = mapped
                try {
                    // The id -490233314 is the advance helper. The reverse loop below uses the
                    // same id, so both loops share the cached method.
                    var advanceLookup = MethodLookup.getCached(-490233314)
                    if (advanceLookup == null) {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        advanceLookup = MethodLookup.resolve(
                            (if (complexToFloat > 0.0F) 1 else if (complexToFloat == 0.0F) 0 else -1) + 508,
                            3 - Color.green(0),
                            (Drawable.resolveOpacity(0, 0) + 22441).toChar(),
                            1554761600, false, buildLookupName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advanceLookup as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // A positive rotation moves the first rotation characters to the end. For example,
            // "abcde" with rotation 2 becomes "cdeab". A rotation above length makes arraycopy
            // throw IndexOutOfBoundsException.
            if (rotation > 0) {
                cursor.shift = rotation
                // The copy is needed because the two arraycopy calls write into result while
                // reading overlapping ranges.
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - cursor.shift, cursor.shift)
                System.arraycopy(copy, cursor.shift, result, 0, length - cursor.shift)
            }
            // Reversal runs after rotation, so "cdeab" from the example above becomes "baedc".
            if (reverse) {
                val reversed = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    // Fills reversed from the end of result. Like the first loop, this loop
                    // depends on the advance helper to increment cursor.index.
                    reversed[cursor.index] = result[length - cursor.index - 1]
                    try {
                        var advanceLookup = MethodLookup.getCached(-490233314)
                        if (advanceLookup == null) {
                            advanceLookup = MethodLookup.resolve(
                                TextUtils.lastIndexOf("", '0', 0, 0) + 509,
                                16777219 + Color.rgb(0, 0, 0),
                                (22440 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
                                1554761600, false, buildLookupName(0, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (advanceLookup as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result = reversed
            }
            // The returned String is built from the final char array. Callers intern it so equal
            // results share one instance.
            return String(result)
        }

        /**
         * Builds a byte string by keeping a running sum over memberNameBytes, starting from seed *
         * 2 + 108 and writing count * 3 + 1 bytes.
         */
        private fun buildMemberName(count: Byte, start: Int, seed: Int): String {
            var position = start + 4
            val last = count * 3
            val bytes = memberNameBytes
            // With count 0, last is 0. The loop stores this starting value, sees index equal last,
            // and returns a one-byte string without reading the table.
            var value = seed * 2 + 108
            val out = ByteArray(last + 1)
            var index = -1
            if (bytes == null) {
                value += last
            }
            while (true) {
                index++
                out[index] = value.toByte()
                if (index == last) {
                    // The deprecated String(byte[], hibyte) constructor with hibyte 0 maps each
                    // byte to the char with the same unsigned value, from 0 to 255.
                    return java.lang.String(out, 0).toString()
                }
                position++
                value += bytes[position]
            }
        }

        /**
         * Works like buildMemberName but counts up to size = 1 - count * 3 bytes, starting from
         * seed + 98 and reading lookupNameBytes from 4 - start * 4.
         */
        private fun buildLookupName(seed: Short, count: Byte, start: Byte): String {
            val bytes = lookupNameBytes
            // A count of 0 gives size 1, so a single byte is written and returned. A count of 1
            // would make size -2, and the array allocation would throw.
            val size = 1 - count * 3
            var value = seed + 98
            var position = 4 - start * 4
            val out = ByteArray(size)
            var index = 0
            if (bytes == null) {
                value += position
                position++
            }
            while (true) {
                val next = index + 1
                out[index] = value.toByte()
                // Returning before the table is read means the last byte written is the final
                // running sum, and no unused read happens past it.
                if (next == size) {
                    return java.lang.String(out, 0).toString()
                }
                // The table entry is added as a signed byte, so a negative entry lowers the
                // running value.
                value = bytes[position] + value
                position++
                index = next
            }
        }
    }
}
