/*
 * Holds three nullable strings (a response, a return message and an ID) as a Parcelable model with
 * Gson field names, and supplies data-class style accessors, copy, destructuring, equals, hashCode
 * and toString. Most accessors and overrides also advance a pair of companion counters, stateIndex
 * and stateIndexB, kept modulo 128 and shared by every instance. Parcel output is written in
 * constructor order and Creator.readPobm reads it back in that same order, while Creator keeps its
 * own separate counter pair. toString takes its label text from decodeString, which relies on the
 * tables that initTables fills when the companion initializes, so that setup always comes first.
 */
package app.com.brd.data.models.bmv

import android.graphics.PointF
import android.os.Parcel
import android.os.Parcelable
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.annotations.SerializedName
import app.reflect.IntPair
import reflect.MethodLookup
import java.lang.reflect.Method

class BioVeriSysPOBM(
    response: String?,
    strReturnMessage: String?,
    strBioVeriSysID: String?
) : Parcelable {
    /**
     * Gson reads and writes this field under the name "Response"; the constructor parameter only
     * supplies its starting value.
     */
    @SerializedName("Response")
    private val responseValue: String? = response
    @SerializedName("strReturnMessage")
    private val strReturnMessageValue: String? = strReturnMessage
    /**
     * This is the only mutable backing field, and the strBioVeriSysID setter is the only code that
     * changes it after construction.
     */
    @SerializedName("")
    private var strBioVeriSysIDValue: String? = strBioVeriSysID

    /**
     * The getter returns the backing field and moves both counters, e.g. with stateIndex 0, step
     * is 63, stateIndexB becomes 63 and stateIndex becomes (63 + 101) % 128 = 36.
     */
    val response: String?
        get() {
            val step = stateIndex + 63
            var next = step % 128
            stateIndexB = next
            val value = responseValue
            if (step % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            next += 101
            stateIndex = next % 128
            return value
        }

    val strReturnMessage: String?
        get() {
            val step = stateIndex + 55
            stateIndexB = step % 128
            val value = strReturnMessageValue
            if (step % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            return value
        }

    /**
     * Unlike the other getters, this one derives its step from stateIndexB, so calls to different
     * accessors in a different order leave different counter values.
     */
    var strBioVeriSysID: String?
        get() {
            val step = stateIndexB + 73
            val next = step % 128
            stateIndex = next
            val value = strBioVeriSysIDValue
            val after = next + 97
            stateIndexB = after % 128
            if (after % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            return value
        }
        set(value) {
            // Both counter writes go to stateIndexB, so only the second remains, giving
            // stateIndexB = (stateIndex + 23) % 128; e.g. stateIndex 10 leaves stateIndexB at 33.
            val current = stateIndex
            val step = current + 111
            stateIndexB = step % 128
            strBioVeriSysIDValue = value
            val after = current + 23
            stateIndexB = after % 128
        }

    /**
     * The three strings are written as response, message and ID, and readPobm reads them in that
     * order to call the constructor, so a change to either side must be mirrored in the other.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val step = stateIndex + 35
        stateIndexB = step % 128
        parcel.writeString(responseValue)
        parcel.writeString(strReturnMessageValue)
        parcel.writeString(strBioVeriSysIDValue)
        val after = stateIndex + 29
        stateIndexB = after % 128
        if (after % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
    }

    /**
     * The result is four decoded labels interleaved with the three field values, so null fields
     * appear as the text "null" through StringBuilder.append.
     */
    override fun toString(): String {
        val response = responseValue
        val strReturnMessage = strReturnMessageValue
        val strBioVeriSysID = strBioVeriSysIDValue

        val groupPosition = ExpandableListView.getPackedPositionForGroup(0)
        // The offset is 127 moved by -1, 0 or +1 depending on the sign of the platform call's
        // result, and decodeString adds this offset to each source byte when it indexes its char
        // table.
        val firstOffset = 127 - (if (groupPosition < 0L) -1 else if (groupPosition == 0L) 0 else 1)
        val firstOutput = arrayOfNulls<Any>(1)
        // decodeString returns nothing directly; it stores the decoded String in output[0], which
        // is then cast and interned.
        decodeString(byteArrayOf(), null, firstOffset, null, firstOutput)
        val builder = StringBuilder((firstOutput[0] as String).intern()).append(response)

        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val secondOffset = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 127
        val secondOutput = arrayOfNulls<Any>(1)
        decodeString(byteArrayOf(), null, secondOffset, null, secondOutput)
        val secondBuilder = builder.append((secondOutput[0] as String).intern()).append(strReturnMessage)

        val thirdOffset = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 127
        val thirdOutput = arrayOfNulls<Any>(1)
        decodeString(byteArrayOf(), null, thirdOffset, null, thirdOutput)
        val thirdBuilder = secondBuilder.append((thirdOutput[0] as String).intern()).append(strBioVeriSysID)

        val fourthOffset = 127 - KeyEvent.normalizeMetaState(0)
        val fourthOutput = arrayOfNulls<Any>(1)
        decodeString(byteArrayOf(-102), null, fourthOffset, null, fourthOutput)
        val text = thirdBuilder.append((fourthOutput[0] as String).intern()).toString()

        val step = stateIndexB + 61
        stateIndex = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return text
    }

    /**
     * Follows the usual 31-multiplier scheme with 0 for a null field, e.g. three nulls give 0, and
     * only a response with hash h gives h * 961.
     */
    override fun hashCode(): Int {
        val response = responseValue
        var third = 0
        val first: Int
        if (response == null) {
            val step = stateIndex + 41
            stateIndexB = step % 128
            first = 0
        } else {
            first = response.hashCode()
        }
        val strReturnMessage = strReturnMessageValue
        val second = strReturnMessage?.hashCode() ?: 0
        val strBioVeriSysID = strBioVeriSysIDValue
        if (strBioVeriSysID != null) {
            val step = stateIndex + 121
            stateIndexB = step % 128
            third = strBioVeriSysID.hashCode()
        }
        return (first * 31 + second) * 31 + third
    }

    /**
     * Fields are compared in declaration order with Kotlin ==, which treats two nulls as equal,
     * and the comparison stops at the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is BioVeriSysPOBM) {
            return false
        }
        if (responseValue != other.responseValue) {
            // stateIndex is written twice, so only (current + 79) % 128 remains, e.g. stateIndexB
            // 60 leaves stateIndex at 11.
            val current = stateIndexB
            stateIndex = (current + 57) % 128
            stateIndex = (current + 79) % 128
            return false
        }
        if (strReturnMessageValue != other.strReturnMessageValue) {
            val step = stateIndex + 7
            val next = step % 128
            stateIndexB = next
            stateIndex = (next + 37) % 128
            return false
        }
        if (strBioVeriSysIDValue != other.strBioVeriSysIDValue) {
            return false
        }
        return true
    }

    /**
     * Returning 0 tells the Parcelable framework that the written data holds no file descriptors.
     */
    override fun describeContents(): Int {
        val current = stateIndex
        stateIndexB = (current + 81) % 128
        val after = current + 89
        stateIndexB = after % 128
        if (after % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        return 0
    }

    /**
     * Parameters default to the current fields, so copy(strBioVeriSysID = x) changes only the ID
     * in the new instance while the receiver stays unchanged.
     */
    fun copy(
        response: String? = responseValue,
        strReturnMessage: String? = strReturnMessageValue,
        strBioVeriSysID: String? = strBioVeriSysIDValue
    ): BioVeriSysPOBM {
        val pobm = BioVeriSysPOBM(response, strReturnMessage, strBioVeriSysID)
        val step = stateIndexB + 81
        stateIndex = step % 128
        return pobm
    }

    operator fun component3(): String? {
        val step = stateIndexB + 121
        stateIndex = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return strBioVeriSysIDValue
    }

    operator fun component2(): String? {
        val step = stateIndexB + 15
        stateIndex = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return strReturnMessageValue
    }

    /**
     * component1 to component3 return response, message and ID in that order, which fixes the
     * order of names in a destructuring declaration.
     */
    operator fun component1(): String? {
        val step = stateIndexB + 107
        val next = step % 128
        stateIndex = next
        val value = responseValue
        val after = next + 19
        stateIndexB = after % 128
        if (after % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        return value
    }

    /**
     * Implements the Android Parcelable.Creator contract by delegating createFromParcel to
     * readPobm and newArray to allocArray, and keeps its own counters apart from the outer class.
     */
    class Creator : Parcelable.Creator<BioVeriSysPOBM> {

        override fun createFromParcel(parcel: Parcel): BioVeriSysPOBM {
            val state = creatorStateA
            // The bitwise steps reduce to state + 0x67: doubled is 2 * (state or 0x67), negated is
            // -(state xor 0x67), and their sum is state + 103; e.g. creatorStateA 1 gives
            // creatorStateB 104.
            val doubled = ((state xor 0x67) or (state and 0x67)) shl 1
            val negated = -((state.inv() and 0x67) or (state and 0x67.inv()))
            val step = (doubled and negated) + (negated or doubled)
            creatorStateB = step % 128
            val pobm = readPobm(parcel)
            System.identityHashCode(this)
            return pobm
        }

        override fun newArray(size: Int): Array<BioVeriSysPOBM?> {
            val state = creatorStateB
            val low = state and 0x3D
            // high reduces to state or 0x3D, and (low and high) + (high or low) equals low + high,
            // which is state + 61; e.g. creatorStateB 0 gives creatorStateA 61.
            val high = (state xor 0x3D) or low
            val step = (low and high) + (high or low)
            creatorStateA = step % 128
            val parity = step % 2
            val destination = allocArray(size)
            if (parity == 0) {
                throw ArithmeticException("/ by zero")
            }
            return destination
        }

        fun allocArray(size: Int): Array<BioVeriSysPOBM?> {
            val state = creatorStateA
            // Since inv(y) is -y - 1, the expression equals (state + 0x26) - 1, i.e. state + 37;
            // e.g. 61 gives 98.
            val step = -2 - (((state or 0x26) shl 1) - (state xor 0x26)).inv()
            val next = step % 128
            creatorStateB = next
            val destination = arrayOfNulls<BioVeriSysPOBM>(size)
            // xor plus the shifted and equals next + 0x4D, so 98 gives 175, and 175 % 128 leaves
            // creatorStateA at 47.
            val mixed = next xor 0x4D
            val carry = (next and 0x4D) shl 1
            val sum = (mixed and carry) + (mixed or carry)
            creatorStateA = sum % 128
            if (sum % 2 == 0) {
                throw NullPointerException()
            }
            return destination
        }

        /**
         * Each readString call consumes the next string from the parcel, so argument order must
         * match the write order in writeToParcel.
         */
        fun readPobm(parcel: Parcel): BioVeriSysPOBM {
            val pobm = BioVeriSysPOBM(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
            val state = creatorStateB
            val low = state and 0x33
            val doubled = ((state xor 0x33) or low) shl 1
            val negated = -((state or 0x33) and low.inv())
            // The expression works out to doubled + negated, i.e. state + 0x33; e.g. creatorStateB
            // 104 gives 155, and 155 % 128 leaves creatorStateA at 27.
            val step = ((doubled or negated) shl 1) - (negated xor doubled)
            creatorStateA = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            return pobm
        }

        private companion object {
            var creatorStateA: Int = 1
            var creatorStateB: Int = 0
        }
    }

    companion object {

        private var charTable: CharArray? = null
        private var seedValue: Int = 0
        private var flagB: Boolean = false
        private var flagA: Boolean = false
        private val encodedBytes: ByteArray = byteArrayOf()
        private val keyOffset: Int = 123

        // Счётчики ветвлений, изменяемые при каждом вызове.
        private var sequenceA: Int = 0
        private var sequenceB: Int = 1
        /**
         * Both counters live in the companion, so every instance and every call in the process
         * reads and writes the same values, and each update takes a non-negative sum modulo 128.
         */
        private var stateIndex: Int = 0
        private var stateIndexB: Int = 1
        private var stateCounter: Int = 0
        private var sequenceF: Int = 1

        @JvmField
        val CREATOR: Parcelable.Creator<BioVeriSysPOBM> = Creator()

        /**
         * initTables runs first so that charTable, seedValue and both flags are set before any
         * decodeString call can read them.
         */
        init {
            initTables()
            val step = stateCounter + 23
            sequenceF = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
        }

        /**
         * Внутренняя функция инициализации словарей расшифровки.
         *
         */
        internal fun initTables() {
            // charTable is replaced by a new array, and decodeString builds its translated copy
            // from this array without changing it.
            charTable = charArrayOf()
            seedValue = 2083946495
            flagB = true
            flagA = true
        }

        /**
         * Вспомогательная функция расшифровки строковых констант.
         *
         */
        private fun decodeString(source: ByteArray?, position1: IntArray?, position2: Int, destination: CharArray?, output: Array<Any?>) {
            // settings carries the loop length and index, and in the first two branches it is also
            // the argument passed to the reflectively invoked method.
            val settings = IntPair()
            var headToken = charTable
            if (headToken != null) {
                val step = sequenceB + 101
                sequenceA = step % 128
                val size = headToken.size
                val translated = CharArray(size)
                for (index in 0 until size) {
                    val innerStep = sequenceA + 71
                    sequenceB = innerStep % 128
                    val character = headToken[index]
                    // Each char is passed as its code to a method obtained from
                    // MethodLookup.cachedMethod, or from loadMethod when that returns null, and
                    // the result fills the new array headToken.
                    val mapped = try {
                        var method = MethodLookup.cachedMethod(884647761)
                        if (method == null) {
                            val offset = 48 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                            val fraction = TypedValue.complexToFloat(0)
                            method = MethodLookup.loadMethod(
                                offset,
                                6 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                                (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
                                -1965636913,
                                false,
                                "",
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, character.code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps exceptions from the target in
                        // InvocationTargetException, so rethrowing the cause lets callers see the
                        // original exception.
                        throw e.cause ?: e
                    }
                    translated[index] = mapped
                }
                headToken = translated
            }

            val seed = seedValue
            // seedValue goes through another reflectively obtained method, and its Int result is
            // subtracted from every decoded char below.
            val result1 = try {
                var method = MethodLookup.cachedMethod(-527748713)
                if (method == null) {
                    val offset = View.MeasureSpec.makeMeasureSpec(0, 0) + 535
                    val length = ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 3
                    val flag = (KeyEvent.getMaxKeyCode() shr 16).toChar()
                    val first = (-encodedBytes[2]).toByte()
                    val second = (first - 1).toByte()
                    method = MethodLookup.loadMethod(
                        offset,
                        length,
                        flag,
                        1592218633,
                        false,
                        decodeChunk(first.toInt(), second.toInt(), second),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                    )
                }
                (method as Method).invoke(null, seed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // flagA is only ever set in initTables, where it becomes true, so after initialization
            // this source-byte branch handles every call and returns before the other branches.
            if (flagA) {
                val step = sequenceA + 33
                sequenceB = step % 128
                settings.length = source!!.size
                val temp2 = CharArray(settings.length)
                settings.index = 0
                while (settings.index < settings.length) {
                    // Output is built in reverse, e.g. with a three-byte source, temp2[0] comes
                    // from source[2] and temp2[2] from source[0], each byte shifted by position2
                    // to index headToken.
                    temp2[settings.index] =
                        (headToken!![source[settings.length - 1 - settings.index] + position2].code - result1).toChar()
                    try {
                        var method = MethodLookup.cachedMethod(-986271398)
                        if (method == null) {
                            val distance = PointF.length(0.0f, 0.0f)
                            val offset = 296 - (if (distance > 0.0f) 1 else if (distance == 0.0f) 0 else -1)
                            val length = KeyEvent.normalizeMetaState(0) + 6
                            val friction = ViewConfiguration.getScrollFriction()
                            val flag = (1 - (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1)).toChar()
                            val key = (encodedBytes[2] + 1).toByte()
                            method = MethodLookup.loadMethod(
                                offset,
                                length,
                                flag,
                                2069550276,
                                false,
                                decodeChunk(key.toInt(), key.toInt(), key),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, settings, settings)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                val result = String(temp2)
                val endStep = sequenceB + 81
                sequenceA = endStep % 128
                output[0] = result
                return
            }
            if (flagB) {
                settings.length = destination!!.size
                val temp2 = CharArray(settings.length)
                settings.index = 0
                while (settings.index < settings.length) {
                    temp2[settings.index] =
                        (headToken!![destination[settings.length - 1 - settings.index].code - position2].code - result1).toChar()
                    try {
                        var method = MethodLookup.cachedMethod(-986271398)
                        if (method == null) {
                            val offset = 295 - ExpandableListView.getPackedPositionChild(0L)
                            val distance = PointF.length(0.0f, 0.0f)
                            val length = 6 - (if (distance > 0.0f) 1 else if (distance == 0.0f) 0 else -1)
                            val flag = (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()
                            val key = (encodedBytes[2] + 1).toByte()
                            method = MethodLookup.loadMethod(
                                offset,
                                length,
                                flag,
                                2069550276,
                                false,
                                decodeChunk(key.toInt(), key.toInt(), key),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, settings, settings)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                output[0] = String(temp2)
                return
            }
            // This last branch reads int positions instead of bytes and subtracts position2, and
            // it advances settings.index itself, unlike the two reflective loops above.
            settings.length = position1!!.size
            val temp2 = CharArray(settings.length)
            settings.index = 0
            while (settings.index < settings.length) {
                temp2[settings.index] =
                    (headToken!![position1[settings.length - 1 - settings.index] - position2].code - result1).toChar()
                settings.index++
            }
            output[0] = String(temp2)
        }

        /**
         * Вспомогательная функция сборки строки из закодированных байтов.
         *
         */
        private fun decodeChunk(offset: Int, length: Int, shift: Byte): String {
            // value starts at 116 - 4 * offset, and each later byte adds encodedBytes[index] to
            // the running value, so each output byte is a prefix sum.
            var value = 116 - offset * 4
            val bytes: ByteArray? = encodedBytes
            // The read position into encodedBytes starts at 4 - 3 * length and moves forward by
            // one for each byte added after the first.
            var index = 4 - length * 3
            val scaled = shift * 4
            // shift is expected to be zero or negative, since the buffer holds 1 - 4 * shift
            // bytes, e.g. shift -1 gives five bytes and stops at position 4.
            val buffer = ByteArray(1 - scaled)
            val last = 0 - scaled
            var position: Int
            if (bytes == null) {
                value += index
                index++
                position = 0
            } else {
                position = 0
            }
            while (true) {
                buffer[position] = value.toByte()
                if (position == last) {
                    // Каждый байт становится символом с нулевым старшим байтом.
                    return String(CharArray(buffer.size) { (buffer[it].toInt() and 0xFF).toChar() })
                }
                val next = bytes!![index]
                position++
                value = next + value
                index++
            }
        }
    }
}
