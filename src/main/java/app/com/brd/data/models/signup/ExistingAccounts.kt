/*
 * Gson fills seven nullable strings from the JSON keys named in their annotations, and toString,
 * hashCode and equals are written out by hand. toString joins the fields with eight labels, each
 * rebuilt at call time by decodeString. decodeString changes each char through a method that
 * MethodLookup resolves at run time, steps its loop through a second resolved method, and can then
 * rotate and reverse the result. decodeChunk supplies the short name strings passed to those
 * lookups. hashCode and equals also update counters in the companion, and decodeString updates its
 * own pair there.
 */
package app.com.brd.data.models.signup

import android.text.TextUtils
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Method
import app.reflect.IntTriple
import reflect.MethodLookup

/**
 * A key missing from the JSON leaves its property null, and every property is typed to allow that.
 */
data class ExistingAccounts(
    @SerializedName("Response") val response : String?,
    @SerializedName("accountLevel") val accountLevel : String?,
    @SerializedName("status") val status : String?,
    @SerializedName("statusDescription") val statusDescription : String?,
    @SerializedName("credit") val credit : String?,
    @SerializedName("responseMessage") val responseMessage : String?,
    @SerializedName("strReturnMessage") val strReturnMessage : String?
) {

    /**
     * These fields are static, so every instance reads and writes the same values. hashCode and
     * equals write boundaryCounter and stateCounter, and decodeString writes stateIndex and
     * stateFlag.
     */
    companion object {
        /**
         * Read by hashCode when status is null, and rewritten by equals on several mismatch paths.
         */
        private var boundaryCounter = 1
        private var frameOffset = 0
        private var lengthFlag = 1
        private val stringTableSize = 50
        /**
         * decodeChunk reads this table only after writing its first byte, and with byteSize 0 it
         * returns before that read.
         */
        private val stringTable = byteArrayOf(
        )
        // Key mixed into every decoded character
        private var seedValue = 0
        private var stateIndex = 0
        private var stateFlag = 1
        private var stateCounter = 0

        /**
         * Runs once when the companion is first used, so seedValue is set before any decodeString
         * call reads it. Since frameOffset starts at 0, lengthFlag becomes (0 + 31) % 128 = 31.
         */
        init {
            initSeed()
            lengthFlag = (frameOffset + 31) % 128
        }


        internal fun initSeed() {
                seedValue =  -1215772665
        }


        // Decodes an obfuscated string into result[0]; characters are transformed
        // and the position is advanced through methods looked up at run time
        private fun decodeString(seedValue: Int, bytes: CharArray, length: Int, shift: Int, shouldShift: Boolean, result: Array<Any?>) {
            // ints carries the loop position, the current input char and the rotation shift. The
            // same object is passed as both arguments to the step method resolved below.
            val ints = IntTriple()
            var builder = CharArray(length)
            ints.position = 0

            // Nothing in this loop body writes ints.position directly, so the loop ends only when
            // the invoked step method moves it to length.
            while (ints.position < length) {

                ints.current = bytes[ints.position].toInt()

                // Each input char is first offset by the seedValue parameter. The resolved char
                // method then gets that value plus the companion seedValue, which the parameter
                // hides, hence the qualified name on the next lines.
                builder[ints.position] = (seedValue + ints.current).toChar()
                val index = ints.position
                val encoded = builder[index]
                val seed = ExistingAccounts.seedValue
                builder[index] = try {
                    // A non-null result from cachedMethod is used as it is. Otherwise
                    // resolveMethod is called with a name built by decodeChunk and a parameter
                    // list of two ints.
                    var charMethod = MethodLookup.cachedMethod(590080652)
                    if (charMethod == null) {
                        charMethod = MethodLookup.resolveMethod(
                            447 - TextUtils.lastIndexOf("", '0', 0, 0),
                            5 - TextUtils.lastIndexOf("", '0'),
                            ((ViewConfiguration.getJumpTapTimeout() shr 16) + 59491).toChar(),
                            -1656254702,
                            false,
                            decodeChunk(0, 0, 0),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                        )
                    }
                    (charMethod as Method).invoke(null, encoded.toInt(), seed) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps a thrown exception in InvocationTargetException, so
                    // rethrowing its cause lets the invoked method's own exception reach the
                    // caller.
                    throw e.cause ?: e
                }

                try {
                    var stepMethod = MethodLookup.cachedMethod(-490233314)
                    if (stepMethod == null) {
                        stepMethod = MethodLookup.resolveMethod(
                            509 - java.lang.Long.compare(ViewConfiguration.getZoomControlsTimeout(), 0L),
                            3 - (ViewConfiguration.getEdgeSlop() shr 16),
                            (22442 - java.lang.Long.compare(ViewConfiguration.getZoomControlsTimeout(), 0L)).toChar(),
                            1554761600,
                            false,
                            decodeChunk(0, 0, 1),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (stepMethod as Method).invoke(null, ints, ints)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates the chars left by shift. With length 5 and shift 2, "abcde" becomes "cdeab".
            // arraycopy throws if shift is greater than length.
            if (shift > 0) {
                stateIndex = (stateFlag + 33) % 128

                ints.shift = shift
                val tmpBuilder = CharArray(length)
                java.lang.System.arraycopy(builder, 0, tmpBuilder, 0, length)
                java.lang.System.arraycopy(tmpBuilder, 0, builder, length - ints.shift, ints.shift)
                java.lang.System.arraycopy(tmpBuilder, ints.shift, builder, 0, length - ints.shift)
            }
            // Copies the chars in reverse into a new array. The position starts at 0 or 1
            // depending on the parity of stateIndex. The step method cached under -490233314 is
            // invoked after each write.
            if (shouldShift) {
                stateIndex = (stateFlag + 91) % 128

                val reversed: CharArray
                ints.position =
                    if (stateIndex % 2 != 0) {
                        reversed = CharArray(length)
                        1
                    } else {
                        reversed = CharArray(length)
                        0
                    }

                while (ints.position < length) {
                    reversed[ints.position] = builder[length - ints.position - 1]

                    try {
                        var stepMethod = MethodLookup.cachedMethod(-490233314)
                        if (stepMethod == null) {
                            stepMethod = MethodLookup.resolveMethod(
                                508 - Gravity.getAbsoluteGravity(0, 0),
                                TextUtils.indexOf("", "") + 3,
                                (22440 - MotionEvent.axisFromString("")).toChar(),
                                1554761600,
                                false,
                                decodeChunk(0, 0, 1),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (stepMethod as Method).invoke(null, ints, ints)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                builder = reversed
            }
            val decoded = String(builder)
            // stateIndex holds the value from whichever branch above ran last, or the value from
            // an earlier call if neither ran. stateFlag is derived from it for the next call.
            val nextFlag = stateIndex + 49
            stateFlag = nextFlag % 128
            if (nextFlag % 2 == 0) {
                throw NullPointerException()
            }
            // The string is returned through result[0], so callers pass a one-element array and
            // cast that slot to String.
            result[0] = decoded
        }

        // Builds a short string from the byte table, one char per byte
        private fun decodeChunk(position: Byte, byteSize: Int, shift: Short): String {
            val counter = 1 - (byteSize * 2)
            var searchPosition = 3 - (position * 2)
            var value = 99 - shift
            val builder = ByteArray(counter)
            var fragmentIndex = 0

            while (true) {
                val nextIndex = fragmentIndex + 1
                builder[fragmentIndex] = value.toByte()

                if (nextIndex == counter) {
                    // Masking with 0xFF turns a negative byte into a char from 128 to 255 rather
                    // than one near 0xFFFF.
                    return String(CharArray(counter) { (builder[it].toInt() and 0xFF).toChar() })
                }
                ++searchPosition
                fragmentIndex = nextIndex
                value += stringTable[searchPosition]
            }
        }
    }


    /**
     * Destructures the seven fields through the data class component functions and joins them in
     * declaration order, each after a label from decodeString, with one more label at the end. A
     * null field prints as "null". Interning makes repeated calls share one String per label text.
     */
    override fun toString(): String {
        val (response1, accountLevel1, status1, statusDescription1, credit1, responseMessage1, strReturnMessage) = this
        return run {
            val seedValue = 146+(android.view.ViewConfiguration.getKeyRepeatDelay() shr 16)
            val bytes = CharArray(0)
            val length = 25+java.lang.Long.compare(android.view.ViewConfiguration.getGlobalActionKeyTimeout(), 0L)
            val shift = 25- (android.view.KeyEvent.getMaxKeyCode() shr 16)
            val result = arrayOfNulls<Any>(1)
            ExistingAccounts.decodeString(seedValue,bytes,length,shift,false, result)
            result[0] as String
        }.intern()+response1+run {
            val seedValue = 136+(android.os.Process.getThreadPriority(0) +20 shr 6)
            val bytes = CharArray(0)
            val length = 15+(android.view.ViewConfiguration.getScrollDefaultDelay() shr 16)
            val shift = 10-java.lang.Long.compare(android.view.ViewConfiguration.getZoomControlsTimeout(), 0L)
            val result = arrayOfNulls<Any>(1)
            ExistingAccounts.decodeString(seedValue,bytes,length,shift,false, result)
            result[0] as String
        }.intern()+accountLevel1+run {
            val seedValue = 134+Gravity.getAbsoluteGravity(0, 0)
            val bytes = CharArray(0)
            val complexToFloat = android.util.TypedValue.complexToFloat(0)
            val length = 9-(if (complexToFloat > 0f) 1 else if (complexToFloat == 0f) 0 else -1)
            val shift = 5+android.view.View.MeasureSpec.getMode(0)
            val result = arrayOfNulls<Any>(1)
            // Passing true here adds the reversal step after the rotation.
            ExistingAccounts.decodeString(seedValue,bytes,length,shift,true, result)
            result[0] as String
        }.intern()+status1+run {
            val seedValue = 142-(android.os.Process.getThreadPriority(0) +20 shr 6)
            val bytes = CharArray(0)
            val length = 20+(android.view.ViewConfiguration.getTouchSlop() shr 8)
            val shift = 4+ android.widget.ExpandableListView.getPackedPositionChild(0L).toInt()
            val result = arrayOfNulls<Any>(1)
            ExistingAccounts.decodeString(seedValue,bytes,length,shift,true, result)
            result[0] as String
        }.intern()+statusDescription1+run {
            val seedValue = 128- (android.view.KeyEvent.getModifierMetaStateMask().toByte())
            val bytes = CharArray(0)
            val length = 8+java.lang.Long.compare(android.os.SystemClock.currentThreadTimeMillis(), -1L)
            val shift = 6-java.lang.Long.compare(android.os.SystemClock.elapsedRealtime(), 0L)
            val result = arrayOfNulls<Any>(1)
            ExistingAccounts.decodeString(seedValue,bytes,length,shift,false, result)
            result[0] as String
        }.intern()+credit1+run {
            val seedValue = 139+(View.combineMeasuredStates(0, 0))
            val bytes = CharArray(0)
            val length = 18+(View.resolveSize(0, 0))
            val shift = 5-(android.os.Process.myPid() shr 22)
            val result = arrayOfNulls<Any>(1)
            ExistingAccounts.decodeString(seedValue,bytes,length,shift,false, result)
            result[0] as String
        }.intern()+responseMessage1+run {
            val seedValue = 141 + android.text.TextUtils.indexOf("", '0', 0, 0)
            val bytes = CharArray(0)
            val length = 18 - java.lang.Long.compare(android.widget.ExpandableListView.getPackedPositionForChild(
                0, 0), 0L)
            val shift = 8 + android.text.TextUtils.indexOf("", '0', 0)
            val result = arrayOfNulls<Any>(1)
            ExistingAccounts.decodeString(seedValue,bytes,length,shift,true, result)
            result[0] as String
        }.intern()+strReturnMessage+run {
            val seedValue = 85 - android.view.KeyEvent.getDeadChar(0,0)
            // Unlike the other labels, this one passes a one-char input array instead of an empty
            // one.
            val bytes = charArrayOf('\u0000')
            val length = 1 - android.view.KeyEvent.getDeadChar(0,0)
            val shift = java.lang.Long.compare(android.os.SystemClock.uptimeMillis(),0L)
            val result = arrayOfNulls<Any>(1)
            ExistingAccounts.decodeString(seedValue,bytes,length,shift,true, result)
            result[0] as String
        }.intern()
    }

    /**
     * Combines the field hashes in declaration order, multiplying the running total by 31 before
     * each addition, and Int overflow wraps. With every field null except strReturnMessage, and
     * statusRes 0, the result is strReturnMessage.hashCode().
     */
    override fun hashCode(): Int {
        stateCounter = (boundaryCounter + 65) % 128
        val response1 = response
        val responseRes = response1?.hashCode() ?: 0
        val accountLevel1 = accountLevel
        val accountLevelRes = accountLevel1?.hashCode() ?: 0
        val status1 = status
        // A null status contributes 1 when boundaryCounter + 27 is odd and 0 otherwise. With
        // boundaryCounter at its start value 1, the sum 28 gives 0.
        val statusRes = if (status1 == null) {
            val next = boundaryCounter + 27
            stateCounter = next % 128
            if (next % 2 != 0) 1 else 0
        } else {
            status1.hashCode()
        }
        val statusDescription1 = statusDescription
        val statusDescriptionRes = if (statusDescription1 == null) {
            0
        } else {
            val hash = statusDescription1.hashCode()
            stateCounter = (boundaryCounter + 83) % 128
            hash
        }
        val credit1 = credit
        val creditRes = credit1?.hashCode() ?: 0
        val responseMessage1 = responseMessage
        val responseMessageRes = responseMessage1?.hashCode() ?: 0
        val strReturnMessage1 = strReturnMessage
        val strReturnMessageRes = strReturnMessage1?.hashCode() ?: 0
        var result = responseRes * 31 + accountLevelRes
        result = result * 31 + statusRes
        result = result * 31 + statusDescriptionRes
        result = result * 31 + creditRes
        result = result * 31 + responseMessageRes
        return result * 31 + strReturnMessageRes
    }

    /**
     * Returns true at once for the same instance. Otherwise other must be an ExistingAccounts, and
     * the fields are compared in declaration order with Kotlin's null-safe ==, returning at the
     * first mismatch. Several mismatch paths also advance boundaryCounter and stateCounter, which
     * hashCode reads.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val bodyResponse =
            if (other is ExistingAccounts) {
                other
            } else {
                boundaryCounter = (stateCounter + 37) % 128
                stateCounter = (boundaryCounter + 19) % 128
                return false
            }
        if (response != bodyResponse.response) return false
        if (accountLevel != bodyResponse.accountLevel) {
            boundaryCounter = (stateCounter + 93) % 128
            return false
        }
        if (status != bodyResponse.status) return false
        if (statusDescription != bodyResponse.statusDescription) {
            stateCounter = (boundaryCounter + 55) % 128
            return false
        }
        if (credit != bodyResponse.credit) return false
        if (responseMessage != bodyResponse.responseMessage) {
            val next = stateCounter + 115
            boundaryCounter = next % 128
            // stateCounter stays even, so this yields false
            return next % 2 == 0
        }
        // Reached only when the first six fields match, so the result depends on strReturnMessage
        // alone.
        return if (strReturnMessage != bodyResponse.strReturnMessage) false else true
    }

}
