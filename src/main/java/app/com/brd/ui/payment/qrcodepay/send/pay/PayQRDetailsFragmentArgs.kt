/*
 * Carries a single QRPayModel argument for a navigation destination and moves it into and out of a
 * Bundle or SavedStateHandle. toBundle and toSavedStateHandle store the model under a key that
 * decodeName builds at run time. fromBundle and fromSavedStateHandle read it back under a key that
 * decodeKey builds, so a round trip works only when both decoders yield the same text. All
 * exception messages and the toString text come from the same two decoders. These decoders call
 * helpers found by reflection through MethodLookup and read the companion fields as shared tables
 * and masked constants.
 */
package app.com.brd.ui.payment.qrcodepay.send.pay

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
import android.os.Process
import android.os.SystemClock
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
import app.com.brd.ui.outside.qrpay.QRPayModel
import app.reflect.CharIntHolder
import runtime.MethodLookup
import app.reflect.PositionHolder
import java.io.Serializable
import java.lang.reflect.Method

/**
 * Equality, hashing and toString all depend on payModel alone, so two instances holding equal
 * models can be used in place of each other.
 */
data class PayQRDetailsFragmentArgs(
        val payModel: QRPayModel
) : NavArgs {
    /**
     * The branch is picked from QRPayModel's declared supertypes, not from the runtime instance,
     * so a given build runs the same branch on every call. Parcelable wins when the class
     * implements both interfaces.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(QRPayModel::class.java)) {
            val key = arrayOfNulls<Any>(1)
            // decodeName writes the entry name into key[0]. Each argument mixes platform calls
            // with constants, and changing any operand changes the decoded text and so the stored
            // key.
            decodeName((ViewConfiguration.getScrollBarSize() shr 8) - 59, ((Process.getThreadPriority(0) + 20) shr 6) + 1127156741, ((Process.myTid() shr 22) - 17).toShort(), (41 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toByte(), -1230366518 - ExpandableListView.getPackedPositionType(0L), key)
            // intern returns the canonical instance of the decoded key. The lookup still matches
            // by string equality either way.
            result.putParcelable((key[0] as String).intern(), payModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(QRPayModel::class.java)) {
            val key = arrayOfNulls<Any>(1)
            decodeName(-59 - Color.red(0), ((Process.getThreadPriority(0) + 20) shr 6) + 1127156741, (-16 - Process.getElapsedCpuTime().compareTo(0L)).toShort(), (ImageFormat.getBitsPerPixel(0) + 42).toByte(), ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) - 1230366518, key)
            result.putSerializable((key[0] as String).intern(), payModel as Serializable)
        } else {
            val complexToFraction = TypedValue.complexToFraction(0, 0f, 0f)
            val maxVolume = AudioTrack.getMaxVolume()
            val message = arrayOfNulls<Any>(1)
            decodeName((if (complexToFraction > 0f) 1 else if (complexToFraction == 0f) 0 else -1) - 6, (if (maxVolume > 0f) 1 else if (maxVolume == 0f) 0 else -1) + 1127156748, ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 78).toShort(), (-108 - Color.blue(0)).toByte(), -1230366598 - (ViewConfiguration.getEdgeSlop() shr 16), message)
            throw UnsupportedOperationException(QRPayModel::class.java.name + (message[0] as String).intern())
        }
        return result
    }

    /**
     * Mirrors toBundle but writes into a fresh SavedStateHandle with set. Its keys come from
     * different expressions than toBundle's, so editing one call site does not carry over to the
     * other.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(QRPayModel::class.java)) {
            val key = arrayOfNulls<Any>(1)
            decodeName((ViewConfiguration.getKeyRepeatDelay() shr 16) - 59, 1127156740 - Process.getGidForName(""), (-17 - View.MeasureSpec.getSize(0)).toShort(), ((ViewConfiguration.getTouchSlop() shr 8) + 41).toByte(), (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) - 1230366518, key)
            result.set((key[0] as String).intern(), payModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(QRPayModel::class.java)) {
            val key = arrayOfNulls<Any>(1)
            decodeName(-58 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L), (KeyEvent.getMaxKeyCode() shr 16) + 1127156741, (-16 - SystemClock.elapsedRealtime().compareTo(0L)).toShort(), (Color.argb(0, 0, 0, 0) + 41).toByte(), -1230366519 - TextUtils.indexOf("", '0', 0), key)
            result.set((key[0] as String).intern(), payModel as Serializable)
        } else {
            val message = arrayOfNulls<Any>(1)
            decodeName((ViewConfiguration.getKeyRepeatTimeout() shr 16) - 6, KeyEvent.getDeadChar(0, 0) + 1127156749, (Gravity.getAbsoluteGravity(0, 0) + 78).toShort(), (-108 - Color.argb(0, 0, 0, 0)).toByte(), -1230366598 - Color.blue(0), message)
            throw UnsupportedOperationException(QRPayModel::class.java.name + (message[0] as String).intern())
        }
        return result
    }

    /**
     * Wraps payModel's own toString between a decoded prefix and a decoded suffix, so this output
     * changes whenever QRPayModel's string form changes.
     */
    override fun toString(): String {
        val prefix = arrayOfNulls<Any>(1)
        decodeName(ExpandableListView.getPackedPositionType(0L) - 34, ExpandableListView.getPackedPositionGroup(0L) + 1127156810, (TextUtils.indexOf("", "") + 89).toShort(), (125 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toByte(), -1230366549 + ExpandableListView.getPackedPositionChild(0L), prefix)
        val builder = StringBuilder((prefix[0] as String).intern()).append(payModel)
        val suffix = arrayOfNulls<Any>(1)
        decodeName(-67 - Drawable.resolveOpacity(0, 0), (ViewConfiguration.getTapTimeout() shr 16) + 1127156843, (TextUtils.indexOf("", '0') + 104).toShort(), ((ViewConfiguration.getJumpTapTimeout() shr 16) + 45).toByte(), KeyEvent.getModifierMetaStateMask().toByte() - 1230366588, suffix)
        return builder.append((suffix[0] as String).intern()).toString()
    }

    /**
     * Hashing only payModel keeps hashCode consistent with equals below.
     */
    override fun hashCode(): Int {
        return payModel.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PayQRDetailsFragmentArgs) return false
        // Delegates to QRPayModel's equals. The identity check above only short-circuits the same
        // instance.
        if (payModel != other.payModel) return false
        return true
    }

    companion object {
        private var encodedShorts: ShortArray? = null
        private var encodedBytes: ByteArray = byteArrayOf()
        /**
         * byteOffsetKey and indexKey are passed to reflective helpers in decodeName and are also
         * unmasked there by XOR with a 64-bit mask to serve as offsets. decodeSeed goes only to
         * the helper that produces the first character.
         */
        private var byteOffsetKey: Int = -1355977353
        private var indexKey: Int = 335388360
        private var decodeSeed: Int = -428307819
        private val methodNameBytes: ByteArray = byteArrayOf()
        private val keyMethodNameBytes: ByteArray = byteArrayOf()
        /**
         * decodeKey unmasks charKeyLong, charKeyInt and charKeyChar with one shared 64-bit mask
         * and folds all three into every output character.
         */
        private var charKeyLong: Long = 4970463725918451325L
        private var charKeyInt: Int = -1873447299
        private var charKeyChar: Char = '\u2483'

        /**
         * Fails with IllegalArgumentException if the key is absent or maps to null. Fails with
         * UnsupportedOperationException if QRPayModel is neither Parcelable nor Serializable.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PayQRDetailsFragmentArgs {
            val key = arrayOfNulls<Any>(1)
            decodeKey(charArrayOf(), charArrayOf(), (1 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L)).toChar(), 1813738956 - TextUtils.indexOf("", ""), charArrayOf(), key)
            if (!savedStateHandle.contains((key[0] as String).intern())) {
                val length = PointF.length(0f, 0f)
                val message = arrayOfNulls<Any>(1)
                decodeKey(charArrayOf(), charArrayOf(), (Process.getElapsedCpuTime().compareTo(0L) + 12876).toChar(), if (length > 0f) 1 else if (length == 0f) 0 else -1, charArrayOf(), message)
                throw IllegalArgumentException((message[0] as String).intern())
            }
            val payModel : QRPayModel?
            if (Parcelable::class.java.isAssignableFrom(QRPayModel::class.java) || Serializable::class.java.isAssignableFrom(QRPayModel::class.java)) {
                val name = arrayOfNulls<Any>(1)
                // The name is decoded a second time instead of reusing key[0]. Both calls must
                // yield identical text for this read to hit the entry just checked.
                decodeKey(charArrayOf(), charArrayOf(), (48 - AndroidCharacter.getMirror('0').code).toChar(), 1813738956 - KeyEvent.keyCodeFromString(""), charArrayOf(), name)
                payModel = savedStateHandle.get<QRPayModel>((name[0] as String).intern())
            } else {
                val message = arrayOfNulls<Any>(1)
                decodeKey(charArrayOf(), charArrayOf(), (Process.getGidForName("") + 1).toChar(), ImageFormat.getBitsPerPixel(0) + 1, charArrayOf(), message)
                throw UnsupportedOperationException(QRPayModel::class.java.name + (message[0] as String).intern())
            }
            // A key that is present but holds null also ends here, so an explicit null model is
            // rejected like a missing one.
            if (payModel == null) {
                val maxVolume = AudioTrack.getMaxVolume()
                val message = arrayOfNulls<Any>(1)
                decodeKey(charArrayOf(), charArrayOf(), (21231 - KeyEvent.normalizeMetaState(0)).toChar(), 1 - (if (maxVolume > 0f) 1 else if (maxVolume == 0f) 0 else -1), charArrayOf(), message)
                throw IllegalArgumentException((message[0] as String).intern())
            }
            return PayQRDetailsFragmentArgs(payModel)
        }

        @JvmStatic
        fun fromBundle(bundle: Bundle): PayQRDetailsFragmentArgs {
            // Setting the class loader before any read lets the Bundle unparcel QRPayModel with
            // the app's classes instead of the framework's default loader.
            bundle.classLoader = PayQRDetailsFragmentArgs::class.java.classLoader
            val key = arrayOfNulls<Any>(1)
            decodeKey(charArrayOf(), charArrayOf(), (1 - SystemClock.elapsedRealtimeNanos().compareTo(0L)).toChar(), 1813738956 - (ViewConfiguration.getFadingEdgeLength() shr 16), charArrayOf(), key)
            if (!bundle.containsKey((key[0] as String).intern())) {
                val message = arrayOfNulls<Any>(1)
                decodeKey(charArrayOf(), charArrayOf(), (12877 - View.MeasureSpec.getMode(0)).toChar(), 1 - SystemClock.currentThreadTimeMillis().compareTo(-1L), charArrayOf(), message)
                throw IllegalArgumentException((message[0] as String).intern())
            }
            val payModel : QRPayModel?
            if (Parcelable::class.java.isAssignableFrom(QRPayModel::class.java) || Serializable::class.java.isAssignableFrom(QRPayModel::class.java)) {
                val name = arrayOfNulls<Any>(1)
                decodeKey(charArrayOf(), charArrayOf(), ExpandableListView.getPackedPositionGroup(0L).toChar(), (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 1813738956, charArrayOf(), name)
                // Bundle.get returns the raw value, and the nullable cast passes null on to the
                // check below. A value of another type throws ClassCastException here.
                payModel = bundle.get((name[0] as String).intern()) as QRPayModel?
            } else {
                val message = arrayOfNulls<Any>(1)
                decodeKey(charArrayOf(), charArrayOf(), (SystemClock.elapsedRealtime().compareTo(0L) - 1).toChar(), View.MeasureSpec.getMode(0), charArrayOf(), message)
                throw UnsupportedOperationException(QRPayModel::class.java.name + (message[0] as String).intern())
            }
            if (payModel == null) {
                val message = arrayOfNulls<Any>(1)
                decodeKey(charArrayOf(), charArrayOf(), (15416 - ExpandableListView.getPackedPositionChild(0L)).toChar(), Color.red(0) + 300282794, charArrayOf(), message)
                throw IllegalArgumentException((message[0] as String).intern())
            }
            return PayQRDetailsFragmentArgs(payModel)
        }

        // Decodes an obfuscated string from the byte or short tables into name[0]
        private fun decodeName(dword1:Int, dword2:Int, word1:Short, word2:Byte, length:Int, name:Array<Any?>) {
            // PositionHolder carries the read index, the loop count and the current and previous
            // characters, both between steps and into the reflective helper below.
            val store = PositionHolder()

            val strBuilder = StringBuilder()

            // A helper found by reflection maps dword1 and byteOffsetKey to a length. A result of
            // -1 means the length must be read from the tables instead.
            var result: Int = try {
                var method: Any? = MethodLookup.cached(-1536757839)
                // Resolution runs only when MethodLookup.cached returns null for this id. The same
                // id appears again further down, so both sites share one Method once it is
                // resolved.
                if (method == null) {
                    val zero: Byte = 0
                    val one = (zero + 1).toByte()
                    method = MethodLookup.resolve(SystemClock.currentThreadTimeMillis().compareTo(-1L) + 183, 6 - (ViewConfiguration.getScrollBarSize() shr 8), TextUtils.indexOf("", "", 0, 0).toChar(), 436898351, false, methodName(zero.toShort(), one, (-one).toByte()), arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                }
                (method as Method).invoke(null, dword1, byteOffsetKey) as Int
            } catch (e: Throwable) {
                // Method.invoke wraps the target's exceptions in InvocationTargetException.
                // Rethrowing the cause surfaces the helper's own exception, and e itself is
                // rethrown when there is no cause.
                throw e.cause ?: e
            }

            val fromTables = (result == -1)
            if (fromTables) {
                var ba: ByteArray? = encodedBytes
                if (ba != null) {
                    val resultArray = ByteArray(ba.size)

                    // Each entry of encodedBytes passes through a one-int reflective helper into a
                    // new array, so encodedBytes itself is not modified.
                    for (i in ba.indices) {
                        val byteValue: Byte = try {
                            var method: Any? = MethodLookup.cached(1027704143)
                            if (method == null) {
                                method = MethodLookup.resolve(ExpandableListView.getPackedPositionType(0L) + 344, 7 - Process.getElapsedCpuTime().compareTo(0L), (-1 - TextUtils.indexOf("", '0', 0)).toChar(), -2094145327, false, "", arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                            }
                            (method as Method).invoke(null, ba[i].toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        resultArray[i] = byteValue
                    }

                    ba = resultArray
                }
                if (ba != null) {
                    val original = encodedBytes
                    // idx2 is the table position of the length entry, computed by the same two-int
                    // helper from dword2 and indexKey.
                    val idx2: Int = try {
                        var method: Any? = MethodLookup.cached(-1536757839)
                        if (method == null) {
                            val zero: Byte = 0
                            val one = (zero + 1).toByte()
                            method = MethodLookup.resolve((Process.myTid() shr 22) + 184, ExpandableListView.getPackedPositionType(0L) + 6, (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(), 436898351, false, methodName(zero.toShort(), one, (-one).toByte()), arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                        }
                        (method as Method).invoke(null, dword2, indexKey) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The entry is unmasked by XOR with the 64-bit mask cut to a byte, then
                    // shifted by the unmasked byteOffsetKey. The sum is truncated to a byte, so
                    // this length lies in -128..127.
                    result = ((original[idx2].toLong() xor 0x2b0eaabdaf2d6d33).toInt().toByte() + (byteOffsetKey.toLong() xor 0x2b0eaabdaf2d6d33).toInt()).toByte().toInt()
                } else {
                    // Same unmasking on the short table. The indexKey offset is added to dword2
                    // directly, and truncation keeps the length within the signed 16-bit range.
                    result = ((encodedShorts!![dword2 + (indexKey.toLong() xor 0x2b0eaabdaf2d6d33).toInt()].toLong() xor 0x2b0eaabdaf2d6d33).toInt().toShort() + (byteOffsetKey.toLong() xor 0x2b0eaabdaf2d6d33).toInt()).toShort().toInt()
                }
            }

            // A zero or negative length skips decoding, and name[0] receives an empty string.
            if (result > 0) {
                // Reads walk downward from this index, which is one higher when fromTables is set.
                // For example, dword2 10, length 4 and an unmasked indexKey of 0 give a start of
                // 12, or 13 from the tables.
                store.index = dword2 + result - 2 + (indexKey.toLong() xor 0x2b0eaabdaf2d6d33).toInt() + (if (fromTables) 1 else 0)

                // This helper gets the holder, the length, decodeSeed and the builder, and returns
                // the builder. store.current is then appended as the first character.
                val appended: Any? = try {
                    var method: Any? = MethodLookup.cached(1851659315)
                    if (method == null) {
                        val zero: Byte = 0
                        val same = zero
                        method = MethodLookup.resolve((ViewConfiguration.getScrollBarSize() shr 8) + 142, 5 - TextUtils.lastIndexOf("", '0', 0), (View.getDefaultSize(0, 0) + 28755).toChar(), -802000467, false, methodName(zero.toShort(), same, (same - 1).toByte()), arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java))
                    }
                    (method as Method).invoke(null, store, length, decodeSeed, strBuilder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (appended as StringBuilder).append(store.current)
                // Each later character is an offset from the one before it, so previous must be
                // primed before the loop starts.
                store.previous = store.current
                var ba: ByteArray? = encodedBytes
                if (ba != null) {
                    val ba2 = ByteArray(ba.size)

                    for (i7 in ba.indices) {
                        // This unmasked copy only decides useBytes. The loop reads encodedBytes
                        // directly and unmasks each entry as it goes.
                        ba2[i7] = (ba[i7].toLong() xor 0x2b0eaabdaf2d6d33).toInt().toByte()
                    }
                    ba = ba2
                }
                val useBytes = (ba != null)
                // count starts at 1 because one character is already appended, so the loop adds
                // length - 1 more for a total of length characters.
                store.count = 1
                while (store.count < result) {
                    if (useBytes) {
                        val b1 = (encodedBytes[store.index--].toLong() xor 0x2b0eaabdaf2d6d33).toInt().toByte()
                        // Adds word1 to the unmasked entry, truncates the sum to a byte, XORs it
                        // with word2 and adds the result to the previous char code. For example,
                        // previous 65, entry 3, word1 2 and word2 0 give 70.
                        store.current = (store.previous.code + ((b1 + word1).toByte().toInt() xor word2.toInt())).toChar()
                    } else {
                        val s1 = (encodedShorts!![store.index--].toLong() xor 0x2b0eaabdaf2d6d33).toInt().toShort()
                        // Same step on the short table, truncating to 16 bits instead of 8 before
                        // the XOR.
                        store.current = (store.previous.code + ((s1 + word1).toShort().toInt() xor word2.toInt())).toChar()
                    }
                    strBuilder.append(store.current)
                    store.previous = store.current
                    store.count++
                }
            }


            // name is the caller's one-slot array and serves as an out parameter.
            name[0] = strBuilder.toString()
        }

        // Decodes an obfuscated string from the given char tables into out[0]
        private fun decodeKey(seed: CharArray, encoded: CharArray, seedMask: Char, tableOffset: Int, table: CharArray, out: Array<Any?>) {
            // Works on copies of seed and table, so the caller's arrays stay as passed. keys and
            // tableCopy change on every iteration, so each output char depends on all earlier
            // positions.
            val holder = CharIntHolder()
            val seedLength = seed.size
            val keys = CharArray(seedLength)
            val tableLength = table.size
            val tableCopy = CharArray(tableLength)
            System.arraycopy(seed, 0, keys, 0, seedLength)
            System.arraycopy(table, 0, tableCopy, 0, tableLength)
            // Before any character is processed, the first key is XORed with seedMask and the
            // third table entry is shifted by tableOffset taken as a char.
            keys[0] = (keys[0].code xor seedMask.code).toChar()
            tableCopy[2] = (tableCopy[2].code + tableOffset.toChar().code).toChar()
            val encodedLength = encoded.size
            val decoded = CharArray(encodedLength)
            holder.index = 0
            while (holder.index < encodedLength) {
                val first: Int
                val second: Int
                try {
                    var method: Any? = MethodLookup.cached(-616750766)
                    if (method == null) {
                        val b = (keyMethodNameBytes[3] - 1).toByte()
                        val b1 = b
                        method = MethodLookup.resolve(361 - Process.getGidForName(""), 7 - SystemClock.elapsedRealtimeNanos().compareTo(0L), (48927 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar(), 1699824844, false, keyMethodName(b.toShort(), b1, b1.toInt()), arrayOf<Class<*>?>(Any::class.java))
                    }
                    // Two reflective helpers, each given the holder, supply first, the table index
                    // used below, and second, the key slot that gets rewritten.
                    first = (method as Method).invoke(null, holder) as Int
                    var method2: Any? = MethodLookup.cached(-2127209001)
                    if (method2 == null) {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        method2 = MethodLookup.resolve(60 - TextUtils.getCapsMode("", 0, 0), 6 - Color.green(0), ((if (complexToFloat > 0f) 1 else if (complexToFloat == 0f) 0 else -1) + 43249).toChar(), 1062811721, false, "", arrayOf<Class<*>?>(Any::class.java))
                    }
                    second = (method2 as Method).invoke(null, holder) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // holder.index % 4 cycles through key slots 0 to 3, so position 6 uses keys[2].
                // The scaled value goes only to the helper below.
                val mixed = keys[holder.index % 4].code * 32718
                val firstChar = tableCopy[first]
                // This helper returns nothing, so any effect reaches this method through the
                // holder, such as holder.value read at the end of the iteration.
                try {
                    var method: Any? = MethodLookup.cached(1900689338)
                    if (method == null) {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val b = (keyMethodNameBytes[3] - 1).toByte()
                        method = MethodLookup.resolve(374 - KeyEvent.normalizeMetaState(0), 6 - (if (complexToFloat > 0f) 1 else if (complexToFloat == 0f) 0 else -1), (Color.red(0) + 58976).toChar(), -819572188, false, keyMethodName(14.toShort(), b, b.toInt()), arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                    }
                    (method as Method).invoke(null, holder, mixed, firstChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val mixedSecond = keys[second].code * 32718
                val secondChar = tableCopy[first]
                val charValue: Char = try {
                    var method: Any? = MethodLookup.cached(622277679)
                    if (method == null) {
                        val b = (keyMethodNameBytes[3] - 1).toByte()
                        method = MethodLookup.resolve(View.resolveSizeAndState(0, 0, 0) + 448, TextUtils.indexOf("", '0') + 7, (KeyEvent.getModifierMetaStateMask().toByte() + 59492).toChar(), -1686416975, false, keyMethodName(13.toShort(), b, b.toInt()), arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                    }
                    (method as Method).invoke(null, mixedSecond, secondChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Overwriting the table entry and the key at position second changes what later
                // positions read when they land on the same slot.
                tableCopy[second] = charValue
                keys[second] = holder.value
                // Each output char XORs the encoded char with the new key and the three unmasked
                // constants, and the result is then truncated to 16 bits.
                decoded[holder.index] = (encoded[holder.index].code.toLong()
                        xor keys[second].code.toLong()
                        xor (charKeyLong xor 0x44faa26c9055767d)
                        xor (charKeyInt.toLong() xor 0x44faa26c9055767d).toInt().toLong()
                        xor (charKeyChar.code.toLong() xor 0x44faa26c9055767d).toInt().toChar().code.toLong()).toInt().toChar()
                holder.index++
            }
            // out is the caller's one-slot array and receives the finished string.
            out[0] = String(decoded)
        }

        // Builds a reflective method name from methodNameBytes
        private fun methodName(count: Short, start: Byte, offset: Byte): String {
            // Builds 1 - 3*count bytes. The first is 110 - 2*start, and each next byte adds the
            // next methodNameBytes entry to the running total, reading from offset + 5 onward. A
            // count of 0 stops after one byte.
            val source = methodNameBytes
            var value = 110 - start * 2
            var position = offset + 4
            val scaled = count * 3
            // A positive count makes this size negative and the allocation throws, so callers pass
            // zero or a negative count.
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index: Int
            if (source == null) {
                index = 0
                value = position + last
            } else {
                index = 0
            }
            while (true) {
                bytes[index] = value.toByte()
                if (index == last) {
                    // ISO-8859-1 maps each byte to exactly one char, so the name has as many
                    // characters as the array has bytes.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                index++
                position++
                value += source[position]
            }
        }

        // Builds a reflective method name from keyMethodNameBytes
        private fun keyMethodName(start: Short, offset: Byte, count: Int): String {
            // Uses the same running-total scheme with stride 4. The result has 1 - 4*count bytes,
            // starting at 122 - 4*start, and each next byte subtracts the keyMethodNameBytes entry
            // read from 4*offset + 4 onward.
            val scaled = count * 4
            var value = 122 - start * 4
            val source = keyMethodNameBytes
            var position = offset * 4 + 4
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index: Int
            if (source == null) {
                var next = position
                next++
                value += -position
                position = next
                index = 0
            } else {
                index = 0
            }
            while (true) {
                bytes[index] = value.toByte()
                if (index == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                index++
                val current = source[position]
                position++
                value += -current
            }
        }
    }
}
