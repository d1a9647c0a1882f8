/*
 * Carries one GetPurchasedNPC.OutDt value as fragment navigation arguments and moves it into and
 * out of a Bundle or a SavedStateHandle, choosing Parcelable or Serializable storage from the
 * declared OutDt class. Keys and error messages are not literals: each comes from decodeString
 * (instance side) or decodeCompanionString (companion side), which run a 16-round Feistel-style
 * block routine over an int array and cut the result to a requested length. Each routine first
 * passes its own key words through a reflectively resolved int-to-int method, and resolves further
 * per-round and per-block steps reflectively. Nearly every method also advances the shared
 * companion counters modulo 128, so their values depend on how many calls came before and in what
 * order.
 */
package app.com.brd.ui.account.npc.detail

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.veldarex.tempbase.tempdata.models.npcmodels.GetPurchasedNPC
import app.reflect.IntArrayUtils
import reflect.MethodLookup
import java.io.Serializable
import java.lang.reflect.Method

/**
 * Wraps a single certificateData value; equality, hashing, copy and destructuring all go through
 * that one property, so two instances are equal exactly when their OutDt values are equal by
 * equals.
 */
class NpcDetailFragmentArgs(
    private val certificateData: GetPurchasedNPC.OutDt
) : NavArgs {

    /**
     * Returns the wrapped value while moving the shared counters; for example, with frameB at 1,
     * i1 is 8, frameA becomes 8, i2 becomes 83 and frameB ends at 83.
     */
    fun getCertificateData(): GetPurchasedNPC.OutDt {
        val i1 = frameB + 7
        var i2 = i1 % 128
        frameA = i2
        val value: GetPurchasedNPC.OutDt
        if (i1 % 2 != 0) {
            value = certificateData
            val trap = 20 / 0
        } else {
            value = certificateData
        }
        i2 += 75
        frameB = i2 % 128
        return value
    }

    /**
     * Stores the value under a decoded key, using putParcelable when OutDt implements Parcelable
     * and putSerializable when it implements Serializable; Parcelable wins if it implements both,
     * and if it implements neither an UnsupportedOperationException carries the class name
     * followed by a decoded suffix.
     */
    fun toBundle(): Bundle {
        val bundle = Bundle()
        // The check uses the declared OutDt class, not the runtime instance, so every call takes
        // the same branch.
        if (Parcelable::class.java.isAssignableFrom(GetPurchasedNPC.OutDt::class.java)) {
            val i1 = frameA + 107
            frameB = i1 % 128
            val value: GetPurchasedNPC.OutDt
            val key: Any?
            if (i1 % 2 == 0) {
                value = certificateData
                // TextUtils.lastIndexOf on an empty string returns -1, and Kotlin shr uses only
                // the low five bits of the count, so 42 shr -1 shifts by 31 and gives 0; the other
                // branch gives -1 + 16 = 15.
                val length = 42 shr TextUtils.lastIndexOf("", '&')
                val result = arrayOfNulls<Any>(1)
                decodeString(length, intArrayOf(), result)
                key = result[0]
            } else {
                value = certificateData
                val length = TextUtils.lastIndexOf("", '0') + 16
                val result = arrayOfNulls<Any>(1)
                decodeString(length, intArrayOf(), result)
                key = result[0]
            }
            // intern() makes equal keys share one String instance; the cast relies on decodeString
            // putting a String into result[0], which its last line does.
            bundle.putParcelable((key as java.lang.String).intern(), value as Parcelable)
            return bundle
        }
        if (Serializable::class.java.isAssignableFrom(GetPurchasedNPC.OutDt::class.java)) {
            val value = certificateData
            // The static fling velocity is shifted right by 16, so any value below 65536
            // contributes 0 and the key length is 15.
            val length = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 15
            val result = arrayOfNulls<Any>(1)
            decodeString(length, intArrayOf(), result)
            bundle.putSerializable((result[0] as java.lang.String).intern(), value as Serializable)
            val i2 = frameB + 53
            frameA = i2 % 128
            return bundle
        }
        // Reached only when OutDt is neither Parcelable nor Serializable, so no storage form is
        // available.
        val name = GetPurchasedNPC.OutDt::class.java.name
        val builder = StringBuilder().append(name)
        val minVolume = AudioTrack.getMinVolume()
        // Adds the sign of AudioTrack's minimum volume, which the platform reports as 0.0, so the
        // suffix length is 62.
        val length = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 62
        val result = arrayOfNulls<Any>(1)
        decodeString(length, intArrayOf(), result)
        throw UnsupportedOperationException(
            builder.append((result[0] as java.lang.String).intern()).toString()
        )
    }

    /**
     * Mirrors toBundle for a SavedStateHandle: the negated Parcelable test sends non-Parcelable
     * types to the Serializable check or the exception, and leaves the Parcelable store for the
     * end.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val handle = SavedStateHandle()
        if (!Parcelable::class.java.isAssignableFrom(GetPurchasedNPC.OutDt::class.java)) {
            if (Serializable::class.java.isAssignableFrom(GetPurchasedNPC.OutDt::class.java)) {
                val i1 = frameA + 81
                frameB = i1 % 128
                val value = certificateData
                // indexOf finds no '0' in an empty string and returns -1, so the key length is 15,
                // as in toBundle.
                val length = TextUtils.indexOf("", '0') + 16
                val result = arrayOfNulls<Any>(1)
                decodeString(length, intArrayOf(), result)
                handle.set((result[0] as java.lang.String).intern(), value as Serializable)
                return handle
            }
            val name = GetPurchasedNPC.OutDt::class.java.name
            val builder = StringBuilder().append(name)
            // indexOf("", "") returns 0, so the message suffix length is 62.
            val length = TextUtils.indexOf("", "") + 62
            val result = arrayOfNulls<Any>(1)
            decodeString(length, intArrayOf(), result)
            throw UnsupportedOperationException(
                builder.append((result[0] as java.lang.String).intern()).toString()
            )
        }
        val value = certificateData
        // Any thread id below 2^22 shifts to 0, giving a key length of 15.
        val length = (Process.myTid() shr 22) + 15
        val result = arrayOfNulls<Any>(1)
        decodeString(length, intArrayOf(), result)
        handle.set((result[0] as java.lang.String).intern(), value as Parcelable)
        val i2 = frameA + 103
        frameB = i2 % 128
        return handle
    }

    /**
     * Builds prefix, then the value's own toString, then suffix; the prefix is cut from an empty
     * encoded array and the suffix from a two-word array.
     */
    override fun toString(): String {
        val value = certificateData
        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
        // compareTo gives -1, 0 or 1, so the prefix length is 37, 38 or 39, depending on the sign
        // of the packed group position.
        val prefixLength = 38 - packedPositionForGroup.compareTo(0L)
        val prefixResult = arrayOfNulls<Any>(1)
        decodeString(prefixLength, intArrayOf(), prefixResult)
        val prefix = (prefixResult[0] as java.lang.String).intern()
        val builder = StringBuilder(prefix).append(value)
        // The suffix length is the negated child index that ExpandableListView reads from packed
        // position 0.
        val suffixLength = -ExpandableListView.getPackedPositionChild(0L)
        val suffixResult = arrayOfNulls<Any>(1)
        // Two ints form exactly one four-char block, so decoded holds four chars and suffixLength
        // must lie in 0..4.
        decodeString(suffixLength, intArrayOf(-1771278041, 526475125), suffixResult)
        val text = builder.append((suffixResult[0] as java.lang.String).intern()).toString()
        val i3 = frameB + 103
        frameA = i3 % 128
        if (i3 % 2 != 0) {
            throw NullPointerException()
        }
        return text
    }

    /**
     * Delegates to certificateData.hashCode(), which keeps it consistent with equals, since both
     * read only that property.
     */
    override fun hashCode(): Int {
        val i1 = frameA + 51
        frameB = i1 % 128
        val hashCode = certificateData.hashCode()
        val i3 = frameB + 17
        frameA = i3 % 128
        if (i3 % 2 != 0) {
            throw NullPointerException()
        }
        return hashCode
    }

    /**
     * Checks identity first, then the type, then compares certificateData with ==, which calls
     * equals; the property is non-null, so no null case arises on this side.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is NpcDetailFragmentArgs) {
            val i1 = frameA + 33
            frameB = i1 % 128
            return false
        }
        if (certificateData == other.certificateData) {
            return true
        }
        val i1 = frameA + 37
        frameB = i1 % 128
        return false
    }

    /**
     * Builds a new wrapper around the given OutDt reference; with no argument the copy wraps the
     * very same OutDt object rather than a duplicate.
     */
    fun copy(certificateData: GetPurchasedNPC.OutDt = this.certificateData): NpcDetailFragmentArgs {
        val args = NpcDetailFragmentArgs(certificateData)
        val i1 = frameB + 81
        frameA = i1 % 128
        if (i1 % 2 != 0) {
            val trap = 78 / 0
        }
        return args
    }

    /**
     * Supports destructuring such as val (data) = args, giving back the wrapped certificateData.
     */
    operator fun component1(): GetPurchasedNPC.OutDt {
        val i1 = frameB + 53
        val i2 = i1 % 128
        frameA = i2
        val value = certificateData
        val i4 = i2 + 89
        frameB = i4 % 128
        if (i4 % 2 == 0) {
            val trap = 71 / 0
        }
        return value
    }

    companion object {
        /**
         * decryptString reads step values from this array, starting at index requestId * 2 + 4 and
         * moving forward one byte per output char after the first.
         */
        private val seedBytes: ByteArray? = byteArrayOf()
        private const val seedBase = 135
        /**
         * Counters that decodeString moves modulo 128; inside the round loop, the parity of
         * decodeTick + 31 chooses which of two round bodies runs.
         */
        private var decodeTick = 0
        private var decodeTock = 1
        /**
         * These counters are shared by all instances and the companion; each update sets one
         * counter to (another counter + constant) % 128, so values stay within 0..127.
         */
        private var frameA = 0
        private var frameB = 1
        private var frameC = 0
        private var frameD = 1
        /**
         * Key words for decodeString; initKeyWords assigns them while the companion initializes,
         * so they are set before any instance method can decode.
         */
        private var keyWords: IntArray? = null

        private val companionSeedBytes: ByteArray? = byteArrayOf()
        private const val companionSeedBase = 217
        private var companionTick = 0
        private var companionTock = 1
        private var companionFrameA = 0
        private var companionFrameB = 1
        /**
         * Key words for decodeCompanionString, assigned directly in the declaration rather than in
         * init.
         */
        private var words: IntArray? = intArrayOf()

        /**
         * Runs once, when the companion is initialized, before fromBundle, fromSavedStateHandle or
         * any instance method executes.
         */
        init {
            initKeyWords()
            val i = frameC + 73
            frameD = i % 128
        }

        private fun initKeyWords() {
            keyWords = intArrayOf()
        }

        /**
         * Rebuilds args from a Bundle in three checks: the decoded key must be present, OutDt must
         * be Parcelable or Serializable, and the stored value must be non-null; each failed check
         * throws with a decoded message.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): NpcDetailFragmentArgs {
            // Using this class's loader lets the Bundle unmarshal the app's own Parcelable or
            // Serializable type when the value is read.
            bundle.setClassLoader(NpcDetailFragmentArgs::class.java.classLoader)
            // indexOf("", "") is 0, so the key length is 15.
            val keyLength = TextUtils.indexOf("", "") + 15
            val keyResult = arrayOfNulls<Any>(1)
            decodeCompanionString(keyLength, intArrayOf(), keyResult)
            if (bundle.containsKey((keyResult[0] as java.lang.String).intern())) {
                if (!Parcelable::class.java.isAssignableFrom(GetPurchasedNPC.OutDt::class.java)) {
                    val i2 = companionFrameA + 113
                    companionFrameB = i2 % 128
                    if (i2 % 2 == 0) {
                        Serializable::class.java.isAssignableFrom(GetPurchasedNPC.OutDt::class.java)
                        throw NullPointerException()
                    }
                    // Only reached for non-Parcelable types; a type that is neither Parcelable nor
                    // Serializable cannot have been stored, so it fails here.
                    if (!Serializable::class.java.isAssignableFrom(GetPurchasedNPC.OutDt::class.java)) {
                        val name = GetPurchasedNPC.OutDt::class.java.name
                        val builder = StringBuilder().append(name)
                        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                        // A thread's CPU time is never below -1, so compareTo gives 1 and the
                        // suffix length is 62.
                        val length = currentThreadTimeMillis.compareTo(-1L) + 61
                        val result = arrayOfNulls<Any>(1)
                        decodeCompanionString(length, intArrayOf(), result)
                        val message = builder.append((result[0] as java.lang.String).intern()).toString()
                        throw UnsupportedOperationException(message)
                    }
                }
                // Any static scroll bar size below 256 shifts to 0, so this key length is also 15;
                // the key is decoded again rather than reused from the containment check.
                val valueKeyLength = (ViewConfiguration.getScrollBarSize() shr 8) + 15
                val valueKeyResult = arrayOfNulls<Any>(1)
                decodeCompanionString(valueKeyLength, intArrayOf(), valueKeyResult)
                // bundle.get returns the stored object untyped; the cast throws ClassCastException
                // if another type sits under the key, and lets null through to the check below.
                val value = bundle.get((valueKeyResult[0] as java.lang.String).intern()) as GetPurchasedNPC.OutDt?
                if (value != null) {
                    val args = NpcDetailFragmentArgs(value)
                    val i3 = companionFrameB + 49
                    companionFrameA = i3 % 128
                    if (i3 % 2 != 0) {
                        throw NullPointerException()
                    }
                    return args
                }
                val maxVolume = AudioTrack.getMaxVolume()
                // AudioTrack.getMaxVolume reports 1.0, so the sign is 1 and the null-value message
                // length is 77.
                val length = 78 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                val result = arrayOfNulls<Any>(1)
                decodeCompanionString(length, intArrayOf(), result)
                throw IllegalArgumentException((result[0] as java.lang.String).intern())
            }
            // Any pid below 2^22 shifts to 0, so the missing-key message length is 88.
            val length = 88 - (Process.myPid() shr 22)
            val result = arrayOfNulls<Any>(1)
            decodeCompanionString(length, intArrayOf(), result)
            throw IllegalArgumentException((result[0] as java.lang.String).intern())
        }

        /**
         * Follows the same order as fromBundle against a SavedStateHandle; it has no class loader
         * step, because the handle keeps values as objects in memory.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): NpcDetailFragmentArgs {
            val keyLength = 14 - Process.getGidForName("")
            val keyResult = arrayOfNulls<Any>(1)
            decodeCompanionString(keyLength, intArrayOf(), keyResult)
            if (savedStateHandle.contains((keyResult[0] as java.lang.String).intern())) {
                val i2 = companionFrameB + 63
                companionFrameA = i2 % 128
                if (!Parcelable::class.java.isAssignableFrom(GetPurchasedNPC.OutDt::class.java)) {
                    val i4 = companionFrameA + 31
                    companionFrameB = i4 % 128
                    if (i4 % 2 == 0) {
                        Serializable::class.java.isAssignableFrom(GetPurchasedNPC.OutDt::class.java)
                        throw NullPointerException()
                    }
                    if (!Serializable::class.java.isAssignableFrom(GetPurchasedNPC.OutDt::class.java)) {
                        val name = GetPurchasedNPC.OutDt::class.java.name
                        val builder = StringBuilder().append(name)
                        // Color.alpha(0) is 0, so the suffix length is 62.
                        val length = Color.alpha(0) + 62
                        val result = arrayOfNulls<Any>(1)
                        decodeCompanionString(length, intArrayOf(), result)
                        val message = builder.append((result[0] as java.lang.String).intern()).toString()
                        throw UnsupportedOperationException(message)
                    }
                }
                // Any static touch slop below 256 shifts to 0, so the value key length is 15.
                val valueKeyLength = 15 - (ViewConfiguration.getTouchSlop() shr 8)
                val valueKeyResult = arrayOfNulls<Any>(1)
                decodeCompanionString(valueKeyLength, intArrayOf(), valueKeyResult)
                // The untyped get plus the nullable cast behave as in fromBundle: a wrong type
                // throws ClassCastException, and null falls through to the
                // IllegalArgumentException.
                val value = savedStateHandle.get<Any>(
                    (valueKeyResult[0] as java.lang.String).intern()
                ) as GetPurchasedNPC.OutDt?
                if (value != null) {
                    return NpcDetailFragmentArgs(value)
                }
                val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                // complexToFraction of data 0 is 0.0, so its sign is 0 and the length is 76.
                val length = (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 76
                val result = arrayOfNulls<Any>(1)
                decodeCompanionString(length, intArrayOf(), result)
                throw IllegalArgumentException((result[0] as java.lang.String).intern())
            }
            val maxVolume = AudioTrack.getMaxVolume()
            // A maximum volume of 1.0 gives 89 - 1 = 88, the same length as fromBundle's
            // missing-key message.
            val length = 89 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
            val result = arrayOfNulls<Any>(1)
            decodeCompanionString(length, intArrayOf(), result)
            throw IllegalArgumentException((result[0] as java.lang.String).intern())
        }

        // Decodes an encrypted string and stores it in result[0]
        private fun decodeString(length: Int, encoded: IntArray, result: Array<Any?>) {
            // A fresh IntArrayUtils per call holds leftWord, rightWord and blockIndex, so no block
            // state carries over from an earlier decode.
            val cipher = IntArrayUtils()
            val block = CharArray(4)
            // Each encoded int carries two 16-bit chars, so the output buffer is twice the input
            // length.
            val decoded = CharArray(encoded.size * 2)
            // The key words pass through a reflectively resolved transform before use
            var firstKeys = keyWords
            // Every key word goes through the reflectively resolved int method; a null keyWords
            // would skip the transform and fail at the !! below.
            if (firstKeys != null) {
                val i2 = decodeTock + 77
                decodeTick = i2 % 128
                val keyCount = firstKeys.size
                val transformed = IntArray(keyCount)
                for (keyIndex in 0 until keyCount) {
                    val word = firstKeys[keyIndex]
                    transformed[keyIndex] = try {
                        val arguments = arrayOf<Any?>(word)
                        // findCached returns null on a miss; only then is the method resolved from
                        // arguments computed on the spot.
                        var lookup: Any? = MethodLookup.findCached(-642622809)
                        if (lookup == null) {
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val param0 = 512 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
                            val param1 = -16777213 - Color.rgb(0, 0, 0)
                            val param2 = (Process.getGidForName("") + 37199).toChar()
                            val param3: Byte = 0
                            val param4 = (param3 + 1).toByte()
                            lookup = MethodLookup.resolveMethod(
                                param0, param1, param2, 1742618425, false,
                                decryptString(param3, param4.toShort(), (param4 - 1).toByte().toShort()),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                            )
                        }
                        (lookup as Method).invoke(null, *arguments) as Int
                    } catch (e: Throwable) {
                        // Method.invoke wraps the target's exception in InvocationTargetException;
                        // rethrowing its cause surfaces the original exception, and other
                        // throwables pass through unchanged.
                        throw e.cause ?: e
                    }
                }
                firstKeys = transformed
            }
            // Only the size of the first transformed array is used; the contents of keys come from
            // the second pass below.
            val keyCount = firstKeys!!.size
            val keys = IntArray(keyCount)
            var secondKeys = keyWords
            if (secondKeys != null) {
                val tock = decodeTock
                val i3 = tock + 67
                decodeTick = i3 % 128
                val secondCount = secondKeys.size
                val transformed = IntArray(secondCount)
                val i5 = tock + 7
                decodeTick = i5 % 128
                for (keyIndex in 0 until secondCount) {
                    val word = secondKeys[keyIndex]
                    transformed[keyIndex] = try {
                        val arguments = arrayOf<Any?>(word)
                        var lookup: Any? = MethodLookup.findCached(-642622809)
                        if (lookup == null) {
                            val maxVolume = AudioTrack.getMaxVolume()
                            val param0 = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 510
                            val param1 = 3 - (ViewConfiguration.getLongPressTimeout() shr 16)
                            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                            val param2 = (37197 - packedPositionForChild.compareTo(0L)).toChar()
                            val param3: Byte = 0
                            val param4 = (param3 + 1).toByte()
                            lookup = MethodLookup.resolveMethod(
                                param0, param1, param2, 1742618425, false,
                                decryptString(param3, param4.toShort(), (param4 - 1).toByte().toShort()),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                            )
                        }
                        (lookup as Method).invoke(null, *arguments) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                secondKeys = transformed
            }
            // Both passes map the same keyWords one-to-one, so the second array has exactly
            // keyCount words to copy.
            System.arraycopy(secondKeys!!, 0, keys, 0, keyCount)
            cipher.blockIndex = 0
            val i2 = decodeTick + 53
            decodeTock = i2 % 128
            // Each pass reads encoded[blockIndex] and encoded[blockIndex + 1], so blockIndex + 1
            // must stay below encoded.size.
            while (cipher.blockIndex < encoded.size) {
                val i4 = decodeTick + 119
                decodeTock = i4 % 128
                // shr 16 then toChar keeps the high 16 bits, and toChar alone keeps the low 16;
                // for example, 0x00010002 gives block[0] = 1 and block[1] = 2.
                block[0] = (encoded[cipher.blockIndex] shr 16).toChar()
                block[1] = encoded[cipher.blockIndex].toChar()
                block[2] = (encoded[cipher.blockIndex + 1] shr 16).toChar()
                block[3] = encoded[cipher.blockIndex + 1].toChar()
                // Rejoins the two chars into one 32-bit half; since chars are unsigned 16-bit
                // values, the sum rebuilds the original int exactly, 0x00010002 in the example.
                cipher.leftWord = (block[0].code shl 16) + block[1].code
                cipher.rightWord = (block[2].code shl 16) + block[3].code
                // expandKey is called on keys before the rounds of each block and again after its
                // output.
                IntArrayUtils.expandKey(keys)
                var round = 0
                // Rounds use keys[0] to keys[15], and the final step uses keys[16] and keys[17],
                // so keys needs at least 18 words whenever encoded is non-empty.
                while (round < 16) {
                    val i7 = decodeTick + 31
                    decodeTock = i7 % 128
                    if (i7 % 2 == 0) {
                        cipher.leftWord = cipher.leftWord xor keys[round]
                        val mixed = IntArrayUtils.mix(cipher.leftWord)
                        val intValue = try {
                            val arguments = arrayOfNulls<Any>(4)
                            arguments[3] = cipher
                            arguments[2] = cipher
                            arguments[1] = mixed
                            arguments[0] = cipher
                            var lookup: Any? = MethodLookup.findCached(1115630962)
                            if (lookup == null) {
                                val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                                val param0 = packedPositionForChild.compareTo(0L) + 536
                                val param1 = 3 - Gravity.getAbsoluteGravity(0, 0)
                                val param2 = (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()
                                val param3: Byte = 0
                                val param4: Byte = param3
                                lookup = MethodLookup.resolveMethod(
                                    param0, param1, param2, -65845012, false,
                                    decryptString(param3, param4.toShort(), param4.toShort()),
                                    arrayOf<Class<*>?>(
                                        Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java
                                    )
                                )
                            }
                            (lookup as Method).invoke(null, *arguments) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // Feistel step: the old right half becomes the left, and the round output
                        // becomes the new right.
                        cipher.leftWord = cipher.rightWord
                        cipher.rightWord = intValue
                        round += 113
                    } else {
                        cipher.leftWord = cipher.leftWord xor keys[round]
                        val mixed = IntArrayUtils.mix(cipher.leftWord)
                        val intValue = try {
                            val arguments = arrayOfNulls<Any>(4)
                            arguments[3] = cipher
                            arguments[2] = cipher
                            arguments[1] = mixed
                            arguments[0] = cipher
                            var lookup: Any? = MethodLookup.findCached(1115630962)
                            if (lookup == null) {
                                val pointLength = PointF.length(0.0f, 0.0f)
                                val param0 = 535 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)
                                val param1 = 3 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                                val param2 = (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar()
                                val param3: Byte = 0
                                val param4: Byte = param3
                                lookup = MethodLookup.resolveMethod(
                                    param0, param1, param2, -65845012, false,
                                    decryptString(param3, param4.toShort(), param4.toShort()),
                                    arrayOf<Class<*>?>(
                                        Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java
                                    )
                                )
                            }
                            (lookup as Method).invoke(null, *arguments) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        cipher.leftWord = cipher.rightWord
                        cipher.rightWord = intValue
                        round++
                    }
                }
                // Undoes the last round's swap, then XORs each half with one of the two final key
                // words.
                val swap = cipher.leftWord
                cipher.leftWord = cipher.rightWord
                cipher.rightWord = swap
                cipher.rightWord = cipher.rightWord xor keys[16]
                cipher.leftWord = cipher.leftWord xor keys[17]
                // Splits each half back into two chars, high half first, matching the order used
                // when reading the block.
                block[0] = (cipher.leftWord ushr 16).toChar()
                block[1] = cipher.leftWord.toChar()
                block[2] = (cipher.rightWord ushr 16).toChar()
                block[3] = cipher.rightWord.toChar()
                IntArrayUtils.expandKey(keys)
                // These writes stay inside decoded only while blockIndex is at most encoded.size -
                // 2.
                decoded[cipher.blockIndex * 2] = block[0]
                decoded[cipher.blockIndex * 2 + 1] = block[1]
                decoded[cipher.blockIndex * 2 + 2] = block[2]
                decoded[cipher.blockIndex * 2 + 3] = block[3]
                // Advances the block index through a reflectively resolved method
                try {
                    val arguments = arrayOf<Any?>(cipher, cipher)
                    // The while loop ends only once this call has moved cipher.blockIndex to
                    // encoded.size or beyond.
                    var lookup: Any? = MethodLookup.findCached(-286704317)
                    if (lookup == null) {
                        val param0 = (ViewConfiguration.getEdgeSlop() shr 16) + 24
                        val param1 = ((Process.getThreadPriority(0) + 20) shr 6) + 6
                        val elapsedCpuTime = Process.getElapsedCpuTime()
                        lookup = MethodLookup.resolveMethod(
                            param0, param1, (10250 - elapsedCpuTime.compareTo(0L)).toChar(),
                            1350916317, false, "", arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (lookup as Method).invoke(null, *arguments)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // length must lie between 0 and decoded.size, or the String constructor throws
            // StringIndexOutOfBoundsException; chars past length are dropped.
            result[0] = String(decoded, 0, length)
        }

        /**
         * Builds challengeOffset * 4 + 1 chars: the first from 101 - cacheId, each later one by
         * subtracting the next seed byte from a running value, keeping only its low 8 bits; with
         * challengeOffset 0, lastIndex is 0, so one char is written and a non-null seed is never
         * read.
         */
        private fun decryptString(requestId: Byte, cacheId: Short, challengeOffset: Short): String {
            var value = 101 - cacheId
            var seedIndex = requestId * 2 + 4
            val lastIndex = challengeOffset * 4
            val seed = seedBytes
            val bytes = ByteArray(lastIndex + 1)
            var step = 0
            var outIndex = 0
            var finished = false
            if (seed == null) {
                step = lastIndex
            } else {
                bytes[outIndex] = value.toByte()
                outIndex++
                if (lastIndex == 0) {
                    finished = true
                } else {
                    step = seed[seedIndex].toInt()
                }
            }
            while (!finished) {
                // The seed index moves before the next step is read, so steps come from
                // consecutive bytes after the starting index.
                seedIndex++
                value -= step
                val current = outIndex
                bytes[current] = value.toByte()
                outIndex = current + 1
                // Stops right after writing index lastIndex, so exactly lastIndex + 1 bytes are
                // filled.
                if (current == lastIndex) {
                    finished = true
                } else {
                    step = seed!![seedIndex].toInt()
                }
            }
            // Each byte becomes one char with a zero high byte
            return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
        }

        // Decodes an encrypted string with the companion's key words and stores it in result[0]
        private fun decodeCompanionString(length: Int, encoded: IntArray, result: Array<Any?>) {
            val cipher = IntArrayUtils()
            val block = CharArray(4)
            val decoded = CharArray(encoded.size * 2)
            // Same key transform as decodeString, but it uses the companion's own words array.
            var firstKeys = words
            if (firstKeys != null) {
                val keyCount = firstKeys.size
                val transformed = IntArray(keyCount)
                for (keyIndex in 0 until keyCount) {
                    val word = firstKeys[keyIndex]
                    transformed[keyIndex] = try {
                        val arguments = arrayOf<Any?>(word)
                        var lookup: Any? = MethodLookup.findCached(-642622809)
                        if (lookup == null) {
                            val elapsedCpuTime = Process.getElapsedCpuTime()
                            val param0 = 512 - elapsedCpuTime.compareTo(0L)
                            val param1 = 3 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                            val param2 = (View.MeasureSpec.makeMeasureSpec(0, 0) + 37198).toChar()
                            val param3: Byte = 0
                            val param4: Byte = param3
                            lookup = MethodLookup.resolveMethod(
                                param0, param1, param2, 1742618425, false,
                                decryptCompanionString(param3.toInt(), param4.toInt(), param4.toInt()),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                            )
                        }
                        (lookup as Method).invoke(null, *arguments) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                firstKeys = transformed
            }
            // As in decodeString, only the size of the first transformed array sets the length of
            // keys.
            val keyCount = firstKeys!!.size
            val keys = IntArray(keyCount)
            var secondKeys = words
            if (secondKeys != null) {
                val i2 = companionTick + 75
                companionTock = i2 % 128
                val secondCount = secondKeys.size
                val transformed = IntArray(secondCount)
                var keyIndex = 0
                while (keyIndex < secondCount) {
                    val word = secondKeys[keyIndex]
                    transformed[keyIndex] = try {
                        val arguments = arrayOf<Any?>(word)
                        var lookup: Any? = MethodLookup.findCached(-642622809)
                        if (lookup == null) {
                            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val param0 = globalActionKeyTimeout.compareTo(0L) + 510
                            val pointLength = PointF.length(0.0f, 0.0f)
                            val param1 = 3 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val param2 = (37199 - zoomControlsTimeout.compareTo(0L)).toChar()
                            val param3: Byte = 0
                            val param4: Byte = param3
                            lookup = MethodLookup.resolveMethod(
                                param0, param1, param2, 1742618425, false,
                                decryptCompanionString(param3.toInt(), param4.toInt(), param4.toInt()),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                            )
                        }
                        (lookup as Method).invoke(null, *arguments) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The index moves forward before the counter update, so the loop visits each
                    // word once.
                    keyIndex++
                    val i6 = companionTock + 37
                    companionTick = i6 % 128
                }
                secondKeys = transformed
            }
            System.arraycopy(secondKeys!!, 0, keys, 0, keyCount)
            cipher.blockIndex = 0
            while (cipher.blockIndex < encoded.size) {
                block[0] = (encoded[cipher.blockIndex] shr 16).toChar()
                block[1] = encoded[cipher.blockIndex].toChar()
                block[2] = (encoded[cipher.blockIndex + 1] shr 16).toChar()
                block[3] = encoded[cipher.blockIndex + 1].toChar()
                cipher.leftWord = (block[0].code shl 16) + block[1].code
                cipher.rightWord = (block[2].code shl 16) + block[3].code
                IntArrayUtils.expandKey(keys)
                // All 16 rounds run on every block here, with no parity branch as in decodeString.
                for (round in 0 until 16) {
                    cipher.leftWord = cipher.leftWord xor keys[round]
                    val mixed = IntArrayUtils.mix(cipher.leftWord)
                    val intValue = try {
                        val arguments = arrayOfNulls<Any>(4)
                        arguments[3] = cipher
                        arguments[2] = cipher
                        arguments[1] = mixed
                        arguments[0] = cipher
                        var lookup: Any? = MethodLookup.findCached(1115630962)
                        if (lookup == null) {
                            val param0 = 535 - TextUtils.indexOf("", "", 0, 0)
                            val param1 = TextUtils.getOffsetBefore("", 0) + 3
                            val param2 = TextUtils.indexOf("", "").toChar()
                            val param3: Byte = 0
                            val param4 = (param3 + 1).toByte()
                            lookup = MethodLookup.resolveMethod(
                                param0, param1, param2, -65845012, false,
                                decryptCompanionString(param3.toInt(), param4.toInt(), (param4 - 1).toByte().toInt()),
                                arrayOf<Class<*>?>(
                                    Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java
                                )
                            )
                        }
                        (lookup as Method).invoke(null, *arguments) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    cipher.leftWord = cipher.rightWord
                    cipher.rightWord = intValue
                }
                val swap = cipher.leftWord
                cipher.leftWord = cipher.rightWord
                cipher.rightWord = swap
                // Final whitening uses keys[16] and keys[17], so words must also yield at least 18
                // keys for any non-empty input.
                cipher.rightWord = cipher.rightWord xor keys[16]
                cipher.leftWord = cipher.leftWord xor keys[17]
                block[0] = (cipher.leftWord ushr 16).toChar()
                block[1] = cipher.leftWord.toChar()
                block[2] = (cipher.rightWord ushr 16).toChar()
                block[3] = cipher.rightWord.toChar()
                IntArrayUtils.expandKey(keys)
                decoded[cipher.blockIndex * 2] = block[0]
                decoded[cipher.blockIndex * 2 + 1] = block[1]
                decoded[cipher.blockIndex * 2 + 2] = block[2]
                decoded[cipher.blockIndex * 2 + 3] = block[3]
                // Advances the block index through a reflectively resolved method
                try {
                    val arguments = arrayOf<Any?>(cipher, cipher)
                    var lookup: Any? = MethodLookup.findCached(-286704317)
                    if (lookup == null) {
                        lookup = MethodLookup.resolveMethod(
                            24 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                            View.resolveSizeAndState(0, 0, 0) + 6,
                            (Color.argb(0, 0, 0, 0) + 10249).toChar(), 1350916317, false, "",
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (lookup as Method).invoke(null, *arguments)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The same length rule as decodeString applies: it must lie within 0..decoded.size.
            result[0] = String(decoded, 0, length)
        }

        /**
         * Produces 1 - 4 * requestId chars: the first from cacheId + 100, each later one by adding
         * the next seed byte; requestId must be 0 or negative, or the array size goes negative and
         * ByteArray throws NegativeArraySizeException.
         */
        private fun decryptCompanionString(requestId: Int, cacheId: Int, challengeOffset: Int): String {
            // Seed bytes are read from challengeOffset * 3 + 4 onward, one per char after the
            // first.
            var seedIndex = challengeOffset * 3 + 4
            val scaled = requestId * 4
            val seed = companionSeedBytes
            var value = cacheId + 100
            val bytes = ByteArray(1 - scaled)
            val lastIndex = 0 - scaled
            var outIndex = 0
            // With no seed, the first char is seedIndex + lastIndex instead of cacheId + 100.
            if (seed == null) {
                value = seedIndex + lastIndex
                seedIndex++
            }
            bytes[outIndex] = value.toByte()
            // Runs until outIndex reaches lastIndex; with requestId -1, lastIndex is 4, so five
            // bytes are written using four consecutive seed bytes, and with requestId 0 the loop
            // is skipped.
            while (outIndex != lastIndex) {
                val step = seed!![seedIndex]
                outIndex++
                value += step
                seedIndex++
                bytes[outIndex] = value.toByte()
            }
            // Each byte becomes one char with a zero high byte
            return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
        }
    }
}
