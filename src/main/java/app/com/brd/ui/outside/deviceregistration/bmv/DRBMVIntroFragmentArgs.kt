/*
 * Carries one BMVModel argument for a navigation destination and moves it into or out of a Bundle
 * or SavedStateHandle. Parcelable is tried before Serializable, and UnsupportedOperationException
 * is thrown when BMVModel is neither. Every key and message string is built at run time by one of
 * two private decodeInto overloads, which return the text through a one-slot array: the instance
 * methods call the (CharArray, Int, Byte, Array) overload and the companion factories call the
 * (Int, CharArray, Array) overload. Most methods also advance mutable companion counters modulo
 * 128, and the parity of each sum picks a branch, some of which throw. Companion init must set
 * cipherTable and cipherGridSize before any decode reads them.
 */
package app.com.brd.ui.outside.deviceregistration.bmv

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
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
import com.veldarex.bmvbase.data.models.BMVModel
import java.io.Serializable
import java.lang.reflect.Method
import app.reflect.CharPermuter
import reflect.MethodLookup
import app.reflect.ParsedFields

/**
 * The single model property is the only state; equals, hashCode and toString below all work from
 * it, and both companion factories build the class from it.
 */
public data class DRBMVIntroFragmentArgs(
    public val bmvIntroModel: BMVModel
) : NavArgs {
    /**
     * Parcelable is tested before Serializable, so a model type implementing both is written with
     * putParcelable; a type implementing neither gets UnsupportedOperationException and no bundle
     * is returned.
     */
    public fun toBundle(): Bundle {
        val result = Bundle()
        // isAssignableFrom is asked of the class, not the instance, so the branch taken depends
        // only on the BMVModel type and is the same on every call.
        if (Parcelable::class.java.isAssignableFrom(BMVModel::class.java)) {
            val encoded = charArrayOf()
            // The shr 16 term is 0 for any fling velocity below 65536, which leaves length at 13;
            // Gravity.getAbsoluteGravity(0, 0) returns 0, so the shift is 121. The Parcelable
            // branch of toSavedStateHandle computes the same 13 and 121, so both methods decode
            // their key from the same inputs.
            val length = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 13
            val shift = (Gravity.getAbsoluteGravity(0, 0) + 121).toByte()
            // decodeInto has no return value; it reports the string through element 0 of this
            // one-slot array, which is cast to String afterward.
            val out = arrayOfNulls<Any>(1)
            decodeInto(encoded, length, shift, out)
            // intern() returns the canonical String instance, so the key object is shared with any
            // equal interned string.
            result.putParcelable((out[0] as String).intern(), this.bmvIntroModel as Parcelable)
            // The counter sum is reduced modulo 128 and stored in counterA; an odd sum ends the
            // call with NullPointerException after the model has already been put into the local
            // bundle, which is then not returned.
            val step = counterB + 85
            counterA = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            return result
        } else if (Serializable::class.java.isAssignableFrom(BMVModel::class.java)) {
            // The parity of this sum chooses which of two decodeInto calls fills out; both write
            // the same slot, so the key used below comes from whichever branch ran.
            val step = counterA + 21
            counterB = step % 128
            val out = arrayOfNulls<Any>(1)
            if (step % 2 == 0) {
                val encoded = charArrayOf()
                val length = 47 ushr (ViewConfiguration.getJumpTapTimeout() / 12)
                val shift = (36 ushr Color.green(1)).toByte()
                decodeInto(encoded, length, shift, out)
            } else {
                val encoded = charArrayOf()
                // The odd-sum branch computes length 13 when the jump-tap timeout is below 65536,
                // and shift 121 because Color.green(0) is 0, matching the Parcelable key inputs.
                val length = 13 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                val shift = (Color.green(0) + 121).toByte()
                decodeInto(encoded, length, shift, out)
            }
            result.putSerializable((out[0] as String).intern(), this.bmvIntroModel as Serializable)
            return result
        } else {
            // The exception text is the model class name followed by a decoded suffix; nothing is
            // written to the bundle on this path.
            val builder = StringBuilder().append(BMVModel::class.java.name)
            val encoded = charArrayOf()
            val minVolume = AudioTrack.getMinVolume()
            // The comparison chain is a three-way sign of the minimum volume (1, 0 or -1), so
            // length is 61, 62 or 63; a minimum volume of exactly 0.0 gives 62.
            val length = 62 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
            val shift = (111 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toByte()
            val out = arrayOfNulls<Any>(1)
            decodeInto(encoded, length, shift, out)
            throw UnsupportedOperationException(builder.append((out[0] as String).intern()).toString())
        }
    }

    /**
     * Mirrors toBundle but stores through SavedStateHandle.set, with the same
     * Parcelable-then-Serializable order and the same UnsupportedOperationException when BMVModel
     * is neither.
     */
    public fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(BMVModel::class.java)) {
            val step = counterB + 87
            counterA = step % 128
            val encoded = charArrayOf()
            // getPackedPositionChild returns -1 for a packed position that is not a child, which
            // 0L is, so length is 13; lastIndexOf finds no '0' in an empty string and returns -1,
            // making the shift 121.
            val length = ExpandableListView.getPackedPositionChild(0L) + 14
            val shift = (120 - TextUtils.lastIndexOf("", '0', 0)).toByte()
            val out = arrayOfNulls<Any>(1)
            decodeInto(encoded, length, shift, out)
            result.set((out[0] as String).intern(), this.bmvIntroModel as Parcelable)
            // A second counter step decides the outcome after the handle is filled: an even sum
            // throws ArithmeticException instead of returning it.
            val nextStep = counterA + 37
            counterB = nextStep % 128
            if (nextStep % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            return result
        } else if (Serializable::class.java.isAssignableFrom(BMVModel::class.java)) {
            val step = counterA + 57
            counterB = step % 128
            val encoded = charArrayOf()
            val complexToFloat = TypedValue.complexToFloat(0)
            // complexToFloat(0) is 0.0, so the sign term is 0 and length is 13; a positive
            // elapsedRealtimeNanos gives shift 122 - 1 = 121, again the same inputs as the other
            // key decodes.
            val length = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 13
            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            val shift = (122 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)).toByte()
            val out = arrayOfNulls<Any>(1)
            decodeInto(encoded, length, shift, out)
            result.set((out[0] as String).intern(), this.bmvIntroModel as Serializable)
            return result
        } else {
            // Same failure text layout as in toBundle: the class name plus a decoded suffix, here
            // of length 62 when the fling-velocity term is 0.
            val builder = StringBuilder().append(BMVModel::class.java.name)
            val encoded = charArrayOf()
            val length = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 62
            val shift = (TextUtils.indexOf("", "", 0, 0) + 111).toByte()
            val out = arrayOfNulls<Any>(1)
            decodeInto(encoded, length, shift, out)
            throw UnsupportedOperationException(builder.append((out[0] as String).intern()).toString())
        }
    }

    /**
     * The text is a decoded prefix, then the model's own toString through StringBuilder.append,
     * then a decoded one-character suffix.
     */
    override fun toString(): String {
        val model = this.bmvIntroModel
        val prefix = charArrayOf()
        val maxVolume = AudioTrack.getMaxVolume()
        // getMaxVolume returns 1.0, so prefixLength is 37, and ImageFormat.getBitsPerPixel(0)
        // returns -1 for the unknown format, giving prefixShift 11; 37 is odd, so decodeInto
        // decodes the last char alone and the rest as 18 pairs.
        val prefixLength = 38 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
        val prefixShift = (ImageFormat.getBitsPerPixel(0) + 12).toByte()
        val prefixOut = arrayOfNulls<Any>(1)
        decodeInto(prefix, prefixLength, prefixShift, prefixOut)
        val builder = StringBuilder((prefixOut[0] as String).intern()).append(model)
        // suffixLength is 1 when the fade duration is below 65536; an odd length of 1 gives
        // pairedLength 0, so decodeInto only subtracts the shift from this one char and XORs it,
        // skipping the pair loop. resolveOpacity(0, 0) returns 0 for equal inputs, so the shift is
        // 38.
        val suffix = charArrayOf('\u35d9')
        val suffixLength = 1 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
        val suffixShift = (38 - Drawable.resolveOpacity(0, 0)).toByte()
        val suffixOut = arrayOfNulls<Any>(1)
        decodeInto(suffix, suffixLength, suffixShift, suffixOut)
        val text = builder.append((suffixOut[0] as String).intern()).toString()
        // Advancing the counter after the text is built has no effect on the returned value.
        val step = counterA + 65
        counterB = step % 128
        return text
    }

    /**
     * The hash is the model's hash alone; the two counter updates around it do not change the
     * result, so equal models give equal hashes as equals requires.
     */
    override fun hashCode(): Int {
        val step = counterB + 31
        counterA = step % 128
        val hashCode = this.bmvIntroModel.hashCode()
        val nextStep = counterB + 9
        counterA = nextStep % 128
        return hashCode
    }

    override fun equals(other: Any?): Boolean {
        // An even counter sum throws before any comparison is made, including the comparison with
        // itself.
        val step = counterA + 63
        var nextStep = step % 128
        counterB = nextStep
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        // Identity short-circuits to true and advances counterA; otherwise the result rests on the
        // type check and on the model's equals, which Kotlin's != calls null-safely.
        if (this === other) {
            nextStep += 43
            counterA = nextStep % 128
            return true
        }
        if (other !is DRBMVIntroFragmentArgs) return false

        if (this.bmvIntroModel != other.bmvIntroModel) return false

        return true
    }

    /**
     * State here is shared by every instance; the init block runs before the first factory call or
     * decode.
     */
    public companion object {
        // Grid of characters and its width used to decode the obfuscated string literals of the class.
        private var cipherTable: CharArray? = null
        /**
         * Passed through the same reflected char conversion as the table entries; the converted
         * code becomes the row width that turns a row and column into a table index.
         */
        private var cipherGridSize = '\u0000'
        /**
         * Read by methodName for every byte after the first, and indexed directly when the second
         * pair helper is looked up.
         */
        private val nameBytes = byteArrayOf()

        // Counters driving the obfuscator's opaque branches.
        private var decodeCounterA = 0
        /**
         * Each counter is read, increased by a constant and stored modulo 128 into the other
         * counter of its pair, which keeps every value in 0..127; the parity of the sum selects
         * branches.
         */
        private var decodeCounterB = 1
        private var counterA = 0
        private var counterB = 1
        private var initCounterA = 0
        private var initCounterB = 1

        private val companionNameBytes = byteArrayOf()
        private var keyCounterA = 0
        private var keyCounterB = 1
        private var companionCounterA = 0
        private var companionCounterB = 1
        /**
         * Key for the companion decoder: XORed with a fixed constant before CharPermuter.unpack,
         * and passed unchanged as the third argument of each per-character reflected call.
         */
        private var cipherKey = -4800023474619635149L

        /**
         * Runs once when the companion is initialized, so cipherTable and cipherGridSize are set
         * before any decodeInto call reads them.
         */
        init {
            initCipherTable()
            val step = initCounterA + 41
            initCounterB = step % 128
        }

        /**
         * Checks, in order, that the key exists and that BMVModel is Parcelable or Serializable,
         * then reads the value and rejects null; each of these failures throws with a decoded
         * message.
         */
        @JvmStatic
        public fun fromBundle(bundle: Bundle): DRBMVIntroFragmentArgs {
            val step = companionCounterB + 109
            companionCounterA = step % 128
            val hasKey: Boolean
            if (step % 2 != 0) {
                // Attaching this class's loader lets the bundle find the model class when it
                // unmarshals a Parcelable value; the two parity branches differ only in how length
                // is computed.
                bundle.setClassLoader(DRBMVIntroFragmentArgs::class.java.classLoader)
                // A Kotlin Int shift uses only the low five bits of the distance, so ushr 112 acts
                // as ushr 16, and length is 0 when the scrollbar size is below 65536.
                val length = ViewConfiguration.getScrollBarSize() ushr 112
                val encoded = charArrayOf()
                val out = arrayOfNulls<Any>(1)
                decodeInto(length, encoded, out)
                hasKey = bundle.containsKey((out[0] as String).intern())
            } else {
                bundle.setClassLoader(DRBMVIntroFragmentArgs::class.java.classLoader)
                // Here length is 1 when the scrollbar size is below 256.
                val length = 1 - (ViewConfiguration.getScrollBarSize() shr 8)
                val encoded = charArrayOf()
                val out = arrayOfNulls<Any>(1)
                decodeInto(length, encoded, out)
                hasKey = bundle.containsKey((out[0] as String).intern())
            }
            // A missing key ends in IllegalArgumentException at the bottom of this method rather
            // than in a read of a null value.
            if (hasKey) {
                if (!Parcelable::class.java.isAssignableFrom(BMVModel::class.java)) {
                    val nextStep = companionCounterB + 21
                    companionCounterA = nextStep % 128
                    val serializable = Serializable::class.java.isAssignableFrom(BMVModel::class.java)
                    // An odd counter sum throws ArithmeticException before the Serializable result
                    // is used.
                    if (nextStep % 2 != 0) {
                        throw ArithmeticException("/ by zero")
                    }
                    if (!serializable) {
                        val builder = StringBuilder().append(BMVModel::class.java.name)
                        val length = (ViewConfiguration.getWindowTouchSlop() shr 8) + 1
                        val encoded = charArrayOf()
                        val out = arrayOfNulls<Any>(1)
                        decodeInto(length, encoded, out)
                        throw UnsupportedOperationException(builder.append((out[0] as String).intern()).toString())
                    }
                }
                // Color.rgb(0, 0, 0) is opaque black, 0xFF000000, which as an Int is -16777216, so
                // keyLength is 1.
                val keyLength = -16777215 - Color.rgb(0, 0, 0)
                val keyEncoded = charArrayOf()
                val keyOut = arrayOfNulls<Any>(1)
                decodeInto(keyLength, keyEncoded, keyOut)
                // Bundle.get returns the raw value; a stored value of another type fails this cast
                // with ClassCastException, while null falls to the IllegalArgumentException
                // branch.
                val bmvIntroModel = bundle.get((keyOut[0] as String).intern()) as BMVModel?
                if (bmvIntroModel != null) {
                    val args = DRBMVIntroFragmentArgs(bmvIntroModel)
                    // Counter parity decides whether the built args are returned or
                    // NullPointerException is thrown.
                    val lastStep = companionCounterB + 7
                    companionCounterA = lastStep % 128
                    if (lastStep % 2 != 0) {
                        throw NullPointerException()
                    }
                    return args
                } else {
                    val encoded = charArrayOf()
                    val result = arrayOfNulls<Any>(1)
                    // The message length is 1 when the jump-tap timeout is below 65536.
                    val length = (ViewConfiguration.getJumpTapTimeout() shr 16) + 1
                    decodeInto(length, encoded, result)
                    throw IllegalArgumentException((result[0] as String).intern())
                }
            } else {
                val encoded = charArrayOf()
                val length = TextUtils.indexOf("", "", 0) + 1
                val result = arrayOfNulls<Any>(1)
                decodeInto(length, encoded, result)
                throw IllegalArgumentException((result[0] as String).intern())
            }
        }

        /**
         * Same order of checks as fromBundle, but a SavedStateHandle needs no class loader, and
         * its contains and indexed get replace the Bundle calls.
         */
        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DRBMVIntroFragmentArgs {
            val encoded = charArrayOf()
            val length = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 1
            val out = arrayOfNulls<Any>(1)
            decodeInto(length, encoded, out)
            if (savedStateHandle.contains((out[0] as String).intern())) {
                if (!Parcelable::class.java.isAssignableFrom(BMVModel::class.java)) {
                    val step = companionCounterA + 57
                    companionCounterB = step % 128
                    if (!Serializable::class.java.isAssignableFrom(BMVModel::class.java)) {
                        val builder = StringBuilder().append(BMVModel::class.java.name)
                        val messageLength = 1 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                        val messageEncoded = charArrayOf()
                        val messageOut = arrayOfNulls<Any>(1)
                        decodeInto(messageLength, messageEncoded, messageOut)
                        throw UnsupportedOperationException(builder.append((messageOut[0] as String).intern()).toString())
                    }
                }
                // makeMeasureSpec(0, 0) packs size 0 and mode 0 into 0, so keyLength is 1.
                val keyLength = 1 - View.MeasureSpec.makeMeasureSpec(0, 0)
                val keyEncoded = charArrayOf()
                val keyOut = arrayOfNulls<Any>(1)
                decodeInto(keyLength, keyEncoded, keyOut)
                // The indexed get is typed by the declared BMVModel? variable; a missing or null
                // value goes to the IllegalArgumentException branch.
                val bmvIntroModel: BMVModel? = savedStateHandle[(keyOut[0] as String).intern()]
                if (bmvIntroModel != null) {
                    val args = DRBMVIntroFragmentArgs(bmvIntroModel)
                    val step = companionCounterB + 83
                    companionCounterA = step % 128
                    return args
                } else {
                    val messageEncoded = charArrayOf()
                    val result = arrayOfNulls<Any>(1)
                    val messageLength = (ViewConfiguration.getPressedStateDuration() shr 16) + 1
                    decodeInto(messageLength, messageEncoded, result)
                    throw IllegalArgumentException((result[0] as String).intern())
                }
            } else {
                val messageEncoded = charArrayOf()
                // The thread id shifted right by 22 is 0 for ids below 4194304, giving a length of
                // 1.
                val messageLength = 1 - (android.os.Process.myTid() shr 22)
                val result = arrayOfNulls<Any>(1)
                decodeInto(messageLength, messageEncoded, result)
                throw IllegalArgumentException((result[0] as String).intern())
            }
        }

        /**
         * Replaces the table with an empty array, so the per-character conversion loop in
         * decodeInto runs zero times and yields an empty table; the grid size char is converted
         * separately on every decode.
         */
        private fun initCipherTable() {
            cipherTable = charArrayOf()
            cipherGridSize = '\u0cf0'
        }

        // Decodes an obfuscated string literal of the class into result[0].
        private fun decodeInto(encoded: CharArray, length: Int, shift: Byte, result: Array<Any?>) {
            // ParsedFields carries the index, the current pair, its columns and two row values
            // between this method and the reflected helpers, which receive the same object in
            // several argument slots.
            val state = ParsedFields()
            // Each table char is passed through the reflected Int-to-Char method and collected
            // into a new local array; cipherTable keeps its stored values, so every call repeats
            // the conversion.
            var table = cipherTable
            if (table != null) {
                val size = table.size
                val decoded = CharArray(size)
                var position = 0
                while (position < size) {
                    val step = decodeCounterA + 91
                    decodeCounterB = step % 128
                    // The counter parity selects between two copies of the conversion; the even
                    // copy writes the char and then resets position to 0 instead of advancing it.
                    if (step % 2 == 0) {
                        val source = table[position]
                        val charValue = try {
                            val args = arrayOf<Any?>(source.code)
                            // A null from MethodLookup.cached leads to MethodLookup.load with an
                            // id, a flag, a built name and the Int parameter type; the three
                            // copies of this lookup in the method build their numeric arguments
                            // from different platform calls.
                            var method = MethodLookup.cached(1367257159)
                            if (method == null) {
                                val nameLength = 320 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                                val scrollFriction = ViewConfiguration.getScrollFriction()
                                val nameCount = (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 5
                                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                                val nameKey = (3214 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)).toChar()
                                val first: Byte = 0
                                val second = (first + 2).toByte()
                                method = MethodLookup.load(nameLength, nameCount, nameKey, -283978279, false,
                                    methodName(first.toShort(), second.toShort(), (second - 2).toByte().toInt()),
                                    arrayOf<Class<*>>(Int::class.java))
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            // Method.invoke wraps a thrown exception in InvocationTargetException,
                            // so rethrowing its cause surfaces the original exception; a Throwable
                            // with no cause is rethrown as is.
                            throw e.cause ?: e
                        }
                        decoded[position] = charValue
                        position = 0
                        continue
                    }
                    val source = table[position]
                    val charValue = try {
                        val args = arrayOf<Any?>(source.code)
                        var method = MethodLookup.cached(1367257159)
                        if (method == null) {
                            val nameLength = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 320
                            // Color.red(0) is 0, so nameCount here is 6, the same value the
                            // PointF-based form below yields because PointF.length(0, 0) is 0.
                            val nameCount = Color.red(0) + 6
                            val nameKey = ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 3213).toChar()
                            val first: Byte = 0
                            val second = (first + 2).toByte()
                            method = MethodLookup.load(nameLength, nameCount, nameKey, -283978279, false,
                                methodName(first.toShort(), second.toShort(), (second - 2).toByte().toInt()),
                                arrayOf<Class<*>>(Int::class.java))
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[position] = charValue
                    position++
                }
                table = decoded
            }
            // The grid width goes through the same conversion as the table chars before it is used
            // in any index.
            val gridSizeSource = cipherGridSize
            val gridSize = try {
                val args = arrayOf<Any?>(gridSizeSource.code)
                var method = MethodLookup.cached(1367257159)
                if (method == null) {
                    val maxVolume = AudioTrack.getMaxVolume()
                    val nameLength = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 319
                    val pointLength = PointF.length(0.0f, 0.0f)
                    val nameCount = 6 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)
                    val nameKey = (3212 - TextUtils.indexOf("", '0')).toChar()
                    val first: Byte = 0
                    val second = (first + 2).toByte()
                    method = MethodLookup.load(nameLength, nameCount, nameKey, -283978279, false,
                        methodName(first.toShort(), second.toShort(), (second - 2).toByte().toInt()),
                        arrayOf<Class<*>>(Int::class.java))
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Output has exactly length chars, and every position below that length is read from
            // encoded, so encoded must hold at least that many.
            val output = CharArray(length)
            val pairedLength: Int
            // With an odd length, the last char is decoded alone by subtracting the shift; for
            // example, length 13 gives pairedLength 12 and output[12] = encoded[12] - shift, and
            // the loop below covers 0..11 in pairs.
            if (length % 2 != 0) {
                pairedLength = length - 1
                output[pairedLength] = (encoded[pairedLength].code - shift).toChar()
            } else {
                pairedLength = length
            }
            // Pairs are processed two positions at a time; a length of 0 or 1 skips this block.
            if (pairedLength > 1) {
                state.index = 0
                while (state.index < pairedLength) {
                    state.first = encoded[state.index]
                    state.second = encoded[state.index + 1].code
                    // A pair of identical chars is decoded by subtracting the shift from each,
                    // without touching the table.
                    if (state.first.code == state.second) {
                        val step = decodeCounterB + 89
                        decodeCounterA = step % 128
                        output[state.index] = (state.first.code - shift).toChar()
                        output[state.index + 1] = (state.second - shift).toChar()
                    } else {
                        // The first helper takes the state and the grid width in 13 slots and
                        // returns a value that is compared with state.secondColumn; the branches
                        // below then read secondColumn, firstColumn, width and height from the
                        // state.
                        val pairPosition = try {
                            val args = arrayOfNulls<Any>(13)
                            args[12] = state
                            args[11] = gridSize.code
                            args[10] = state
                            args[9] = state
                            args[8] = gridSize.code
                            args[7] = state
                            args[6] = state
                            args[5] = gridSize.code
                            args[4] = state
                            args[3] = state
                            args[2] = gridSize.code
                            args[1] = state
                            args[0] = state
                            var method = MethodLookup.cached(-171403031)
                            if (method == null) {
                                val nameLength = 111 - KeyEvent.getModifierMetaStateMask().toByte()
                                val pointLength = PointF.length(0.0f, 0.0f)
                                val nameCount = 6 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)
                                val nameKey = (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar()
                                val first: Byte = 0
                                val second: Byte = first
                                method = MethodLookup.load(nameLength, nameCount, nameKey, 1269103991, false,
                                    methodName(first.toShort(), second.toShort(), second.toInt()),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                        Any::class.java, Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                        Any::class.java, Any::class.java, Int::class.java, Any::class.java))
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // When they match, a second helper supplies the first table index, and the
                        // second index is height times gridSize plus secondColumn; for example,
                        // gridSize 5, height 2 and secondColumn 3 give 13.
                        if (pairPosition == state.secondColumn) {
                            val firstPosition = try {
                                val args = arrayOfNulls<Any>(11)
                                args[10] = state
                                args[9] = gridSize.code
                                args[8] = state
                                args[7] = gridSize.code
                                args[6] = gridSize.code
                                args[5] = state
                                args[4] = state
                                args[3] = gridSize.code
                                args[2] = gridSize.code
                                args[1] = state
                                args[0] = state
                                var method = MethodLookup.cached(-269196218)
                                if (method == null) {
                                    val nameLength = 301 - MotionEvent.axisFromString("")
                                    val nameCount = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 6
                                    val nameKey = (17106 - TextUtils.indexOf("", "")).toChar()
                                    val nameByte = nameBytes[3]
                                    method = MethodLookup.load(nameLength, nameCount, nameKey, 1368916440, false,
                                        methodName(0.toShort(), nameByte.toShort(), (nameByte - 3).toByte().toInt()),
                                        arrayOf<Class<*>>(Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                            Any::class.java, Any::class.java, Int::class.java, Int::class.java, Any::class.java,
                                            Int::class.java, Any::class.java))
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondPosition = state.height * gridSize.code + state.secondColumn
                            output[state.index] = table!![firstPosition]
                            output[state.index + 1] = table[secondPosition]
                        } else if (state.width == state.height) {
                            val step = decodeCounterA + 59
                            decodeCounterB = step % 128
                            state.firstColumn = (state.firstColumn + gridSize.code - 1) % gridSize.code
                            state.secondColumn = (state.secondColumn + gridSize.code - 1) % gridSize.code
                            val firstPosition = state.width * gridSize.code + state.firstColumn
                            val secondPosition = state.height * gridSize.code + state.secondColumn
                            output[state.index] = table!![firstPosition]
                            output[state.index + 1] = table[secondPosition]
                        } else {
                            // Different rows: the columns are swapped, so the first char comes
                            // from row width at the second column and the second from row height
                            // at the first column.
                            val firstPosition = state.width * gridSize.code + state.secondColumn
                            val secondPosition = state.height * gridSize.code + state.firstColumn
                            output[state.index] = table!![firstPosition]
                            output[state.index + 1] = table[secondPosition]
                        }
                    }
                    // The index advances by a whole pair, and pairedLength being even keeps
                    // encoded[index + 1] in range.
                    state.index += 2
                }
            }
            // As the final step, every output char, including an odd tail, is XORed with one
            // constant after the shift or table lookup.
            for (position in 0 until length) {
                output[position] = (output[position].code xor 0x359a).toChar()
            }
            val text = String(output)
            // An odd counter sum throws NullPointerException and leaves result[0] unset.
            val step = decodeCounterB + 111
            decodeCounterA = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            result[0] = text
        }

        // Decodes an obfuscated string literal of the companion into result[0].
        private fun decodeInto(length: Int, encoded: CharArray, result: Array<Any?>) {
            // CharPermuter keeps the loop index and an offset; unpack expands the key-mixed long,
            // encoded and length into a working array whose first four chars serve as mixing
            // values.
            val permuter = CharPermuter()
            val chars = CharPermuter.unpack(cipherKey xor 0xDA446EC43D8E9A58uL.toLong(), encoded, length)
            permuter.index = 4
            // Each char from index 4 on is XORed with one of the first four chars, chosen by index
            // % 4 (index 9 uses chars[1]), then passed with offset index - 4 and cipherKey to a
            // reflected method whose Char result replaces it.
            while (permuter.index < chars.size) {
                val step = keyCounterB + 101
                keyCounterA = step % 128
                permuter.offset = permuter.index - 4
                val position = permuter.index
                val mixed = (chars[permuter.index].code xor chars[permuter.index % 4].code).toLong()
                val offset = permuter.offset.toLong()
                val key = cipherKey
                val charValue = try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = key
                    args[1] = offset
                    args[0] = mixed
                    var method = MethodLookup.cached(-212998403)
                    if (method == null) {
                        val nameLength = 106 - View.combineMeasuredStates(0, 0)
                        val nameCount = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 6
                        val nameKey = (53785 - View.MeasureSpec.getMode(0)).toChar()
                        val first: Byte = 0
                        val second: Byte = first
                        method = MethodLookup.load(nameLength, nameCount, nameKey, 1294041955, false,
                            companionMethodName(first.toInt(), second, second),
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java))
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                chars[position] = charValue
                // permuter.index is not incremented in this loop body; the loop moves on only
                // through this reflected call, which receives the permuter in both argument slots.
                try {
                    val args = arrayOf<Any?>(permuter, permuter)
                    var method = MethodLookup.cached(1863778244)
                    if (method == null) {
                        // Thread priority ranges from -20 to 19, so priority + 20 shifted right by
                        // 6 is 0 and the first argument is 60.
                        method = MethodLookup.load(((android.os.Process.getThreadPriority(0) + 20) shr 6) + 60,
                            (ViewConfiguration.getJumpTapTimeout() shr 16) + 6,
                            (43248 - ImageFormat.getBitsPerPixel(0)).toChar(), -780494246, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The four mixing chars are dropped, so the result has chars.size - 4 characters.
            val text = String(chars, 4, chars.size - 4)
            // An odd counter sum throws ArithmeticException before result[0] is set.
            val step = keyCounterB + 15
            keyCounterA = step % 128
            if (step % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            result[0] = text
        }

        // Builds the name of a reflectively looked-up method; bytes are read as Latin-1.
        private fun methodName(count: Short, start: Short, offset: Int): String {
            // The first byte is start + 117; each later byte adds the next source byte to the
            // running value, and toByte keeps its low eight bits. ISO-8859-1 maps each byte to the
            // char with the same code, 0..255.
            var value = start + 117
            var position = 3 - offset * 3
            // The method builds count * 4 + 1 bytes; with count 0, as in every call above, the
            // loop stores one byte and returns before reading source.
            val last = count * 4
            val source = nameBytes
            val bytes = ByteArray(last + 1)
            if (source == null) {
                value += last
            }
            var index = 0
            while (true) {
                position++
                bytes[index] = value.toByte()
                val next = index + 1
                if (index == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                value += source[position]
                index = next
            }
        }

        // Builds the name of a reflectively looked-up method; bytes are read as Latin-1.
        private fun companionMethodName(count: Int, start: Byte, offset: Byte): String {
            // Same scheme as methodName, but the first byte is start * 2 + 67 and each later byte
            // subtracts the next source byte; the only call passes count 0, so a one-byte name is
            // returned without reading companionNameBytes.
            val last = count * 4
            val source = companionNameBytes
            var position = 3 - offset * 2
            var value = start * 2 + 67
            val bytes = ByteArray(last + 1)
            if (source == null) {
                value = -value + position
            }
            var index = 0
            while (true) {
                bytes[index] = value.toByte()
                position++
                if (index == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                index++
                value = -source[position] + value
            }
        }
    }
}
