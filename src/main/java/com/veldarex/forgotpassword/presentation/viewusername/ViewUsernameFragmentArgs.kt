/*
 * Carries the single userName navigation argument for the view-username screen and converts it to
 * and from a Bundle or a SavedStateHandle. No key or error message appears as a literal: each is
 * rebuilt at call time by one of the companion decoders, decode or decodeRotated, which writes the
 * text into a one-slot out array that the caller casts and interns. Both decoders fetch helper
 * methods by numeric id from MethodLookup.cached, build them with MethodLookup.resolve when that
 * returns null, invoke them by reflection, and rethrow the underlying cause of any failure. The
 * companion init block must run initCipher before decode reads cipherTable and widthCode. Every
 * instance shares the companion counters, which many calls step modulo 128 as plain fields with no
 * locking.
 */
package com.veldarex.forgotpassword.presentation.viewusername

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.Bundle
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
import app.reflect.IntTriple
import app.reflect.MethodLookup
import app.reflect.ParsedFields
import java.lang.reflect.Method

/**
 * Implements NavArgs around one String. Equality and hashing depend only on userName, and copy and
 * component1 give data-class-style access to it.
 */
class ViewUsernameFragmentArgs(
    userName: String
) : NavArgs {
    /**
     * The custom getter runs on every read, including reads from toBundle, toSavedStateHandle,
     * toString, hashCode, equals and copy's default argument.
     */
    val userName: String = userName
        get() {
            // Steps the shared counter from callState. With callState at its initial 1, tick is
            // 16, so callTick becomes 16 and the even branch returns the field. An odd tick throws
            // NullPointerException instead of returning.
            val tick = callState + 15
            callTick = tick % 128
            if (tick % 2 != 0) {
                throw NullPointerException()
            }
            return field
        }

    /**
     * Writes userName into a new Bundle under a decoded key. fromBundle reads it back with a key
     * built from different decodeRotated parameters.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        val keyOut = arrayOfNulls<Any>(1)
        // Fills keyOut[0]. TextUtils.indexOf on an empty string returns -1, so the length argument
        // is 8, and Color.alpha(0) is 0, so the offset is 79.
        decode(charArrayOf(), 7 - TextUtils.indexOf("", '0', 0), (79 - Color.alpha(0)).toByte(), keyOut)
        // Interns the decoded key before using it as the Bundle key. The value stored is the
        // getter's result, so that getter's counter step runs here first.
        result.putString((keyOut[0] as String).intern(), this.userName)
        // Steps callTick after the Bundle is filled. With callState 1, tick is 120, which is even,
        // so the Bundle is returned.
        val tick = callState + 119
        callTick = tick % 128
        if (tick % 2 != 0) {
            throw NullPointerException()
        }
        return result
    }

    /**
     * Stores userName in a fresh SavedStateHandle. fromSavedStateHandle reads it back with its own
     * decodeRotated key.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        val keyOut = arrayOfNulls<Any>(1)
        // View.resolveSize(0, 0) is 0 because spec 0 is UNSPECIFIED, so the length is 8.
        // getMirror('0') returns '0' (code 48), so the offset is 79. These are the same arguments
        // toBundle passes, so both methods produce the same key.
        decode(charArrayOf(), View.resolveSize(0, 0) + 8, (127 - AndroidCharacter.getMirror('0').code).toByte(), keyOut)
        result.set((keyOut[0] as String).intern(), this.userName)
        // Unlike toBundle, this step has no parity check, so the handle is always returned once
        // built.
        callTick = (callState + 31) % 128
        return result
    }

    /**
     * Builds prefix + userName + suffix. Both the prefix and the suffix come from decode.
     */
    override fun toString(): String {
        val userName = this.userName
        val prefixOut = arrayOfNulls<Any>(1)
        // Thread ids below 2^22 shift to 0, which gives length 34. View.getDefaultSize(0, 0) is 0,
        // which gives offset 100.
        decode(charArrayOf(), (android.os.Process.myTid() shr 22) + 34, (View.getDefaultSize(0, 0) + 100).toByte(), prefixOut)
        val builder = StringBuilder((prefixOut[0] as String).intern()).append(userName)
        val suffixOut = arrayOfNulls<Any>(1)
        // getPackedPositionType(0L) is the group type 0, so the length is 1. Because the length is
        // odd, decode only subtracts the offset (resolveOpacity(0, 0) returns 0, so 49) from this
        // single char before the final XOR.
        decode(charArrayOf('\u35e4'), ExpandableListView.getPackedPositionType(0L) + 1, (Drawable.resolveOpacity(0, 0) + 49).toByte(), suffixOut)
        val text = builder.append((suffixOut[0] as String).intern()).toString()
        callTick = (callState + 97) % 128
        return text
    }

    /**
     * Hashes only userName, which matches equals. The counter updates around it do not change the
     * returned value.
     */
    override fun hashCode(): Int {
        // Worked example from callState 1: callTick becomes 90, tick is 147, and callState becomes
        // 19. 147 is odd, so the hash is returned.
        callTick = (callState + 89) % 128
        val hashCode = userName.hashCode()
        val tick = callTick + 57
        callState = tick % 128
        if (tick % 2 == 0) {
            throw NullPointerException()
        }
        return hashCode
    }

    override fun equals(other: Any?): Boolean {
        // Derives the next counter from callState. From callState 19 (after one hashCode), tick is
        // 112, which is even, so control takes the else-if identity check.
        val tick = callState + 93
        var next = tick % 128
        callTick = next
        if (tick % 2 != 0) {
            98 / 0
            if (this === other) {
                return true
            }
        } else if (this === other) {
            return true
        }
        // null and every other type fail this is-check and return false. This branch is the only
        // one that writes callState here.
        if (other !is ViewUsernameFragmentArgs) {
            next += 27
            callState = next % 128
            return false
        }
        // Compares names with ==, which is String.equals in Kotlin. Two distinct instances holding
        // equal text are therefore equal.
        if (userName != other.userName) {
            return false
        }
        return true
    }

    /**
     * Returns a new instance. When no name is passed, the default reads this.userName through the
     * getter.
     */
    fun copy(userName: String = this.userName): ViewUsernameFragmentArgs {
        val args = ViewUsernameFragmentArgs(userName)
        // Steps callState from callTick. For example, callTick 0 gives tick 109, which is odd, so
        // the copy is returned and callState becomes 109.
        val tick = callTick + 109
        callState = tick % 128
        if (tick % 2 == 0) {
            throw NullPointerException()
        }
        return args
    }

    /**
     * Lets callers destructure the args with val (name) = args. It reads through the same getter
     * as direct access.
     */
    operator fun component1(): String = userName

    /**
     * Static decoder state and factories. Every instance and both factories share these fields.
     */
    companion object {
        /**
         * Zero until initCipher sets it. decode maps its code through a reflected call to get the
         * row width used for all index arithmetic.
         */
        private var widthCode = '\u0000'
        /**
         * Null until initCipher assigns it. decode builds a remapped local copy on each call and
         * leaves this field unchanged.
         */
        private var cipherTable: CharArray? = null
        /**
         * Byte source that methodName walks when asked for more than one byte.
         */
        private val nameBytes = byteArrayOf()
        private const val nameSeed = 96
        /**
         * cipherState and cipherTick are stepped only inside decode. They never affect its output.
         */
        private var cipherState = 0
        private var cipherTick = 1
        /**
         * callTick and callState are stepped by the instance methods. Their parity decides whether
         * the getter, toBundle, hashCode and copy return.
         */
        private var callTick = 0
        private var callState = 1
        /**
         * Stepped only by the init block.
         */
        private var initTick = 0
        private var initState = 1

        /**
         * Byte source that lookupName subtracts from when asked for more than one byte.
         */
        private val lookupBytes = byteArrayOf()
        private const val lookupSeed = 152
        /**
         * keyState and keyTick are stepped only inside decodeRotated. factoryTick and factoryState
         * are stepped only by the two factories.
         */
        private var keyState = 0
        private var keyTick = 1
        private var factoryTick = 0
        private var factoryState = 1
        /**
         * Passed as the second int argument to the per-char reflected call in decodeRotated.
         */
        private var charKey = -1215772660

        /**
         * Runs once, when the class is initialized, so cipherTable and widthCode are set before
         * any decode call. From initState 1, tick is 94, which is even, so initialization
         * completes.
         */
        init {
            initCipher()
            val tick = initState + 93
            initTick = tick % 128
            if (tick % 2 != 0) {
                throw NullPointerException()
            }
        }

        /**
         * Rebuilds the args from a Bundle. It throws IllegalArgumentException when the key is
         * absent or when its value is null, and each case has its own decoded message.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): ViewUsernameFragmentArgs {
            // Sets the class loader before any key lookup on the Bundle.
            bundle.setClassLoader(ViewUsernameFragmentArgs::class.java.classLoader)
            val containsOut = arrayOfNulls<Any>(1)
            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
            // Builds the presence-check key. getPackedPositionForChild sets the top type bit, so
            // the packed value is negative and the rotation is -1 + 4 = 3. Reversal is on.
            decodeRotated(
                KeyEvent.keyCodeFromString("") + 143,
                charArrayOf(),
                (android.os.Process.myTid() shr 22) + 8,
                (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 4,
                true,
                containsOut
            )
            val __userName : String?
            if (bundle.containsKey((containsOut[0] as String).intern())) {
                factoryState = (factoryTick + 121) % 128
                val keyOut = arrayOfNulls<Any>(1)
                val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                // convertQuartSecToDecDegrees(0) is 0.0, so the length is 8.
                // getPackedPositionForGroup(0) is 0, so the rotation is 3. The length and rotation
                // match the presence-check call.
                decodeRotated(
                    TextUtils.indexOf("", "", 0) + 143,
                    charArrayOf(),
                    8 - (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1),
                    (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 3,
                    true,
                    keyOut
                )
                // getString returns null both for a missing entry and for a non-String value, so
                // the check below covers both.
                __userName = bundle.getString((keyOut[0] as String).intern())
                if (__userName == null) {
                    val messageOut = arrayOfNulls<Any>(1)
                    val length = PointF.length(0.0f, 0.0f)
                    // PointF.length(0, 0) is 0, so the base is 130. resolveSizeAndState(0, 0, 0)
                    // is 0, so the length is 70 and the rotation is 4. No reversal is applied to
                    // this message.
                    decodeRotated(
                        (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 130,
                        charArrayOf(),
                        70 - View.resolveSizeAndState(0, 0, 0),
                        View.resolveSizeAndState(0, 0, 0) + 4,
                        false,
                        messageOut
                    )
                    throw IllegalArgumentException((messageOut[0] as String).intern())
                }
            } else {
                // This is the missing-key message. Gravity.getAbsoluteGravity(0, 0) is 0, so the
                // length is 81, and the rotation is 63 plus the fading-edge length shifted right
                // by 16.
                val messageOut = arrayOfNulls<Any>(1)
                decodeRotated(
                    (ViewConfiguration.getTapTimeout() shr 16) + 133,
                    charArrayOf(),
                    81 - Gravity.getAbsoluteGravity(0, 0),
                    (ViewConfiguration.getFadingEdgeLength() shr 16) + 63,
                    true,
                    messageOut
                )
                throw IllegalArgumentException((messageOut[0] as String).intern())
            }
            // Both null paths above throw, so __userName is non-null here and the constructor
            // accepts it.
            val args = ViewUsernameFragmentArgs(__userName)
            factoryTick = (factoryState + 61) % 128
            return args
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ViewUsernameFragmentArgs {
            // Steps factoryState on entry. fromBundle steps it only inside the found-key branch.
            factoryState = (factoryTick + 75) % 128
            val containsOut = arrayOfNulls<Any>(1)
            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            // makeMeasureSpec(0, 0) is 0, so the base is 143. elapsedRealtimeNanos is positive
            // after boot, so the length is 9 - 1 = 8. A small fading-edge length shifts to 0, so
            // the rotation is 3.
            decodeRotated(
                View.MeasureSpec.makeMeasureSpec(0, 0) + 143,
                charArrayOf(),
                9 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1),
                (ViewConfiguration.getFadingEdgeLength() shr 16) + 3,
                true,
                containsOut
            )
            val __userName : String?
            if (savedStateHandle.contains((containsOut[0] as String).intern())) {
                val keyOut = arrayOfNulls<Any>(1)
                // getPackedPositionChild(0L) returns -1 for a group position, so the length is 8.
                // The drawing-cache size shifted right by 24 is 0 for sizes below 2^24, which
                // makes the rotation 3.
                decodeRotated(
                    143 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                    charArrayOf(),
                    7 - ExpandableListView.getPackedPositionChild(0L),
                    3 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                    true,
                    keyOut
                )
                // The indexed get infers String? from __userName. A stored null therefore reaches
                // the check below.
                __userName = savedStateHandle[(keyOut[0] as String).intern()]
                if (__userName == null) {
                    val messageOut = arrayOfNulls<Any>(1)
                    val complexToFloat = TypedValue.complexToFloat(0)
                    // makeMeasureSpec(0, 0) is 0 and complexToFloat(0) is 0.0, so the base is 131,
                    // the length 69 and the rotation 68, with no reversal. These values differ
                    // from fromBundle's null-value call.
                    decodeRotated(
                        View.MeasureSpec.makeMeasureSpec(0, 0) + 131,
                        charArrayOf(),
                        69 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                        View.MeasureSpec.getSize(0) + 68,
                        false,
                        messageOut
                    )
                    throw IllegalArgumentException((messageOut[0] as String).intern())
                }
            } else {
                val messageOut = arrayOfNulls<Any>(1)
                val length = PointF.length(0.0f, 0.0f)
                // axisFromString("") returns -1, so the length is 81. PointF.length(0, 0) is 0, so
                // the rotation is 63. For thread ids below 2^22 the base is 133, and these
                // arguments match fromBundle's missing-key call when its tap-timeout shift is 0.
                decodeRotated(
                    133 - (android.os.Process.myTid() shr 22),
                    charArrayOf(),
                    80 - MotionEvent.axisFromString(""),
                    63 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1),
                    true,
                    messageOut
                )
                throw IllegalArgumentException((messageOut[0] as String).intern())
            }
            // A non-null name is guaranteed here because both failure branches throw.
            val args = ViewUsernameFragmentArgs(__userName)
            factoryState = (factoryTick + 7) % 128
            return args
        }

        /**
         * Called only from the companion init block. It gives decode a non-null table and a width
         * code before first use.
         */
        private fun initCipher() {
            cipherTable = charArrayOf()
            widthCode = '\u0cf3'
        }

        // Deciphers pairs of chars against the cipher table and stores the text in out[0].
        private fun decode(chars: CharArray, length: Int, offset: Byte, out: Array<Any?>) {
            // Shared scratch object. The reflected helpers below read and write its index, chars,
            // rows and columns.
            val pair = ParsedFields()
            var table = cipherTable
            // Maps each table char through the reflected one-int method (id 1367257159) into a new
            // local array. Later lookups index this copy, and the field is left as it was.
            if (table != null) {
                cipherTick = (cipherState + 117) % 128
                val size = table.size
                val unpacked = CharArray(size)
                var index = 0
                while (index < size) {
                    cipherTick = (cipherState + 95) % 128
                    val c = table[index]
                    val value = try {
                        var method: Any? = MethodLookup.cached(1367257159)
                        if (method == null) {
                            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                            val first: Byte = -1
                            val second = (first + 1).toByte()
                            method = MethodLookup.resolve(
                                320 - (KeyEvent.getMaxKeyCode() shr 16),
                                (ViewConfiguration.getDoubleTapTimeout() shr 16) + 6,
                                ((if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 3212).toChar(),
                                -283978279,
                                false,
                                methodName(first.toInt(), second.toInt(), second + 1),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        // Unwraps the InvocationTargetException from reflection, so callers see
                        // the helper's own exception.
                        throw e.cause ?: e
                    }
                    unpacked[index] = value
                    index++
                    cipherTick = (cipherState + 81) % 128
                }
                // Later index lookups read the remapped local copy, not cipherTable.
                table = unpacked
            }
            // The row width used for every row*width+column index below. It is obtained by passing
            // widthCode through the same reflected method as the table chars.
            val width = try {
                var method: Any? = MethodLookup.cached(1367257159)
                if (method == null) {
                    val first: Byte = -1
                    val second = (first + 1).toByte()
                    method = MethodLookup.resolve(
                        320 - (android.os.Process.myTid() shr 22),
                        6 - (android.os.Process.myPid() shr 22),
                        (3212 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                        -283978279,
                        false,
                        methodName(first.toInt(), second.toInt(), second + 1),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                }
                (method as Method).invoke(null, widthCode.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // chars must hold at least length entries. The output always has exactly length chars.
            val result = CharArray(length)
            val end: Int
            // An odd length leaves one char unpaired. That last char is only shifted down by
            // offset, and the pair loop stops before it. For example, length 5 gives end 4: pairs
            // start at 0 and 2, and index 4 is handled here.
            if (length % 2 != 0) {
                end = length - 1
                result[end] = (chars[end].code - offset).toChar()
            } else {
                end = length
            }
            // Walks the input two chars at a time. Each pass fills two result slots, and
            // pair.index advances by 2 at the bottom.
            if (end > 1) {
                cipherState = (cipherTick + 21) % 128
                pair.index = 0
                while (pair.index < end) {
                    pair.firstChar = chars[pair.index]
                    pair.secondChar = chars[pair.index + 1]
                    // Identical neighbours skip the table entirely. Each of the pair is only
                    // shifted down by offset.
                    if (pair.firstChar == pair.secondChar) {
                        result[pair.index] = (pair.firstChar.code - offset).toChar()
                        result[pair.index + 1] = (pair.secondChar.code - offset).toChar()
                        cipherState = (cipherTick + 33) % 128
                    } else {
                        // This reflected helper (id -171403031) receives the pair and the width
                        // and returns a column. The branches below then read pair.firstRow,
                        // secondRow, firstColumn and secondColumn.
                        val column = try {
                            var method: Any? = MethodLookup.cached(-171403031)
                            if (method == null) {
                                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                                val first: Byte = -1
                                val second = (first + 1).toByte()
                                method = MethodLookup.resolve(
                                    (android.os.Process.myPid() shr 22) + 112,
                                    6 - TextUtils.indexOf("", ""),
                                    (1 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)).toChar(),
                                    1269103991,
                                    false,
                                    methodName(first.toInt(), second.toInt(), second + 3),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                        Any::class.java, Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                        Any::class.java, Any::class.java, Int::class.java, Any::class.java
                                    )
                                )
                            }
                            (method as Method).invoke(
                                null,
                                pair, pair, width.code, pair, pair, width.code, pair,
                                pair, width.code, pair, pair, width.code, pair
                            ) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // Case where the returned column equals the second char's column. A
                        // further reflected helper gives the first index, and the second index is
                        // row * width + column directly.
                        if (column == pair.secondColumn) {
                            val firstIndex = try {
                                var method: Any? = MethodLookup.cached(-269196218)
                                if (method == null) {
                                    val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                    val first: Byte = -1
                                    val second = (first + 1).toByte()
                                    method = MethodLookup.resolve(
                                        View.combineMeasuredStates(0, 0) + 302,
                                        View.getDefaultSize(0, 0) + 6,
                                        (17106 - (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1)).toChar(),
                                        1368916440,
                                        false,
                                        methodName(first.toInt(), second.toInt(), second.toInt()),
                                        arrayOf<Class<*>>(
                                            Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                            Any::class.java, Any::class.java, Int::class.java, Int::class.java, Any::class.java,
                                            Int::class.java, Any::class.java
                                        )
                                    )
                                }
                                (method as Method).invoke(
                                    null,
                                    pair, pair, width.code, width.code, pair, pair,
                                    width.code, width.code, pair, width.code, pair
                                ) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondIndex = pair.secondRow * width.code + pair.secondColumn
                            result[pair.index] = table!![firstIndex]
                            result[pair.index + 1] = table!![secondIndex]
                        } else if (pair.firstRow == pair.secondRow) {
                            pair.firstColumn = (pair.firstColumn + width.code - 1) % width.code
                            pair.secondColumn = (pair.secondColumn + width.code - 1) % width.code
                            val firstIndex = pair.firstRow * width.code + pair.firstColumn
                            val secondIndex = pair.secondRow * width.code + pair.secondColumn
                            result[pair.index] = table!![firstIndex]
                            result[pair.index + 1] = table!![secondIndex]
                        } else {
                            val firstIndex = pair.firstRow * width.code + pair.secondColumn
                            val secondIndex = pair.secondRow * width.code + pair.firstColumn
                            result[pair.index] = table!![firstIndex]
                            result[pair.index + 1] = table!![secondIndex]
                        }
                    }
                    pair.index += 2
                }
            }
            // Applies a fixed XOR to every output char, including an unpaired last char and pairs
            // that bypassed the table.
            for (i in 0 until length) {
                result[i] = (result[i].code xor 0x359a).toChar()
            }
            out[0] = String(result)
        }

        // Shifts each char by base, maps it through a reflected call, then rotates and optionally reverses the result into out[0].
        private fun decodeRotated(base: Int, chars: CharArray, length: Int, rotation: Int, reverse: Boolean, out: Array<Any?>) {
            // Scratch state shared with the reflected step helper. index drives both loops, value
            // holds the current input code, and shift holds the rotation.
            val state = IntTriple()
            var result = CharArray(length)
            state.index = 0
            // The loop has no index++ of its own. It ends only because the reflected call (id
            // -490233314) advances state.index.
            while (state.index < length) {
                keyTick = (keyState + 41) % 128
                state.value = chars[state.index].code
                // Adds base to each input code. The sum is then replaced by the reflected (int,
                // int) call, which receives charKey as its second argument.
                result[state.index] = (base + state.value).toChar()
                val position = state.index
                val c = result[position]
                val key = charKey
                result[position] = try {
                    var method: Any? = MethodLookup.cached(590080652)
                    if (method == null) {
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val first: Byte = 0
                        val second = (first + 1).toByte()
                        method = MethodLookup.resolve(
                            (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 447,
                            6 - Color.red(0),
                            (TextUtils.indexOf("", '0') + 59492).toChar(),
                            -1656254702,
                            false,
                            lookupName(first.toInt(), second, (second - 1).toShort()),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, c.code, key) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                try {
                    var method: Any? = MethodLookup.cached(-490233314)
                    if (method == null) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val first: Byte = 0
                        val second = first
                        method = MethodLookup.resolve(
                            508 - KeyEvent.normalizeMetaState(0),
                            3 - KeyEvent.normalizeMetaState(0),
                            (22442 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toChar(),
                            1554761600,
                            false,
                            lookupName(first.toInt(), second, second.toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                keyState = (keyTick + 111) % 128
            }
            // Rotates left by rotation places: the first shift chars move to the end. Length 5
            // with shift 2 turns abcde into cdeab. rotation must not exceed length, or arraycopy
            // throws IndexOutOfBoundsException.
            if (rotation > 0) {
                keyState = (keyTick + 105) % 128
                state.shift = rotation
                val copy = CharArray(length)
                // Works from a snapshot, because copying result onto itself in two moves would
                // overwrite chars still needed.
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, result, 0, length - state.shift)
                keyState = (keyTick + 95) % 128
            }
            // Reverses the rotated text, so cdeab becomes baedc. The same reflected helper
            // advances state.index here as in the first loop.
            if (reverse) {
                keyTick = (keyState + 121) % 128
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = result[length - state.index - 1]
                    try {
                        var method: Any? = MethodLookup.cached(-490233314)
                        if (method == null) {
                            val first: Byte = 0
                            val second = first
                            method = MethodLookup.resolve(
                                (ViewConfiguration.getDoubleTapTimeout() shr 16) + 508,
                                3 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                                (TextUtils.lastIndexOf("", '0', 0, 0) + 22442).toChar(),
                                1554761600,
                                false,
                                lookupName(first.toInt(), second, second.toShort()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    keyTick = (keyState + 57) % 128
                }
                result = reversed
            }
            // The caller reads out[0], casts it to String and interns it.
            out[0] = String(result)
        }

        /**
         * Builds a name from nameBytes, one byte at a time. The buffer holds count*4+1 bytes, the
         * first byte is 120 - seed, and each later byte adds nameBytes[position] to the previous
         * value, with position starting at start + 4. Every call shown passes count 0, so a single
         * byte is written and nameBytes is never indexed.
         */
        private fun methodName(start: Int, count: Int, seed: Int): String {
            var position = start + 4
            val last = count * 4
            val source: ByteArray? = nameBytes
            var value = 120 - seed
            val bytes = ByteArray(last + 1)
            var index = 0
            if (source == null) {
                value = position + value
            }
            while (true) {
                bytes[index] = value.toByte()
                position++
                if (index == last) {
                    // Maps each byte to an unsigned char from 0 to 255 instead of decoding it as
                    // UTF-8.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                index++
                value = source!![position] + value
            }
        }

        /**
         * Builds a name of 1 - start*3 bytes. The first byte is base + 98, and each later byte
         * subtracts lookupBytes[position], with position starting at 4 - seed*3. Every call shown
         * passes start 0, so the loop returns after writing one byte and lookupBytes is not read.
         */
        private fun lookupName(start: Int, base: Byte, seed: Short): String {
            var position = 4 - seed * 3
            var value = base + 98
            val source: ByteArray? = lookupBytes
            val scaled = start * 3
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index: Int
            if (source == null) {
                val previous = position
                position++
                value = previous + -last
                index = 0
            } else {
                index = 0
            }
            while (true) {
                bytes[index] = value.toByte()
                val next = index + 1
                if (index == last) {
                    // As in methodName, each byte becomes an unsigned char from 0 to 255.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                val step = source!![position]
                position++
                value += -step
                index = next
            }
        }
    }
}
