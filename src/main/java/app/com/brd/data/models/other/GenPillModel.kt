/*
 * Holds a pill's integer code, two integer resource ids and a callback, and moves them between
 * processes as a Parcelable. writeToParcel writes the three ints and then the callback as a
 * Serializable, and the nested Creator reads them back in that same order. Each accessor,
 * data-class-style method and Creator call also advances static counters that stay in 0..127,
 * shared by all instances through the companion objects. toString builds its labels at run time
 * with decodeText, which calls helper methods that MethodLookup resolves by names decodeName
 * builds from a byte table.
 */
package app.com.brd.data.models.other

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Parcel
import android.os.Parcelable
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.IntHolder
import runtime.MethodLookup
import java.io.Serializable
import java.lang.reflect.Method

/**
 * Immutable model whose four constructor values are exposed through custom getters, componentN
 * functions and copy, and which is rebuilt from a Parcel by the nested Creator.
 */
class GenPillModel(code: Int, stringTitleRes: Int, stringDescriptionRes: Int, action: () -> Unit) :
    Parcelable {

    /**
     * The constructor arguments live in private fields so that the public properties can be custom
     * getters; equals, hashCode, toString and writeToParcel read these fields directly and skip
     * the getters' counter updates.
     */
    private val codeValue: Int = code
    private val stringTitleResValue: Int = stringTitleRes
    private val stringDescriptionResValue: Int = stringDescriptionRes
    private val actionValue: () -> Unit = action

    val code: Int
        get() {
            // index is read once, so both counter updates below start from the same queueIndex
            // value and not from the one the first update writes.
            val index = queueIndex
            run {
                val i = index + 33
                queueBase = i % 128
                if (i % 2 != 0) throw NullPointerException()
            }
            val result = codeValue
            run {
                val i = index + 9
                queueBase = i % 128
            }
            return result
        }

    val stringTitleRes: Int
        get() {
            // Like the other getters, this only shifts the static counters by fixed steps modulo
            // 128 and then returns the stored value unchanged.
            val i = queueIndex + 71
            val base = i % 128
            queueBase = base
            val result = stringTitleResValue
            run {
                val next = base + 17
                queueIndex = next % 128
            }
            return result
        }

    val stringDescriptionRes: Int
        get() {
            run {
                val i = queueBase + 117
                queueIndex = i % 128
                if (i % 2 == 0) throw NullPointerException()
            }
            return stringDescriptionResValue
        }

    val action: () -> Unit
        get() {
            val i = queueIndex + 115
            val base = i % 128
            queueBase = base
            val result = actionValue
            run {
                val next = base + 63
                queueIndex = next % 128
            }
            return result
        }

    /**
     * The write order is code, title id, description id, then callback, and createModel reads in
     * exactly this order; reordering either side would swap fields when the model is unparcelled.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        run {
            val i = queueBase + 71
            queueIndex = i % 128
        }
        parcel.writeInt(codeValue)
        parcel.writeInt(stringTitleResValue)
        parcel.writeInt(stringDescriptionResValue)
        // The cast throws ClassCastException when the function object does not implement
        // Serializable, so only serializable callbacks can be parcelled.
        parcel.writeSerializable(actionValue as Serializable)
        run {
            val i = queueIndex + 9
            queueBase = i % 128
        }
    }

    /**
     * Zero means the parcel written by writeToParcel carries no special objects such as file
     * descriptors.
     */
    override fun describeContents(): Int {
        val i = queueBase + 15
        val next = i % 128
        queueIndex = next
        run {
            val j = next + 51
            queueBase = j % 128
            if (j % 2 != 0) throw NullPointerException()
        }
        return 0
    }

    override fun toString(): String {
        // Each label is produced by decodeText from a start offset, a salt character and a length;
        // the platform calls feeding these arguments evaluate to small fixed values, for example a
        // value shifted right by 16 gives 0 when it is below 65536.
        val sb = StringBuilder(
            decodeText(
                ViewConfiguration.getEdgeSlop() shr 16,
                View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                Color.red(0) + 18
            ).intern()
        ).append(codeValue)
        // Only the sign of this time is used, mapped to -1, 0 or 1 and added to the label length
        // of 16.
        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
        sb.append(
            decodeText(
                View.MeasureSpec.makeMeasureSpec(0, 0) + 18,
                (8266 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar(),
                (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 16
            ).intern()
        ).append(stringTitleResValue)
        // The CPU time and maximum volume also contribute only their signs, each mapped to -1, 0
        // or 1.
        val elapsedCpuTime = Process.getElapsedCpuTime()
        val maxVolume = AudioTrack.getMaxVolume()
        sb.append(
            decodeText(
                36 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1),
                ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 1).toChar(),
                22 - TextUtils.lastIndexOf("", '0', 0)
            ).intern()
        ).append(stringDescriptionResValue)
        val scrollFriction = ViewConfiguration.getScrollFriction()
        sb.append(
            decodeText(
                (ViewConfiguration.getPressedStateDuration() shr 16) + 58,
                (61030 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar(),
                TextUtils.lastIndexOf("", '0', 0) + 10
            ).intern()
        ).append(actionValue)
        val result = sb.append(
            decodeText(
                115 - AndroidCharacter.getMirror('0').code,
                (-1 - MotionEvent.axisFromString("")).toChar(),
                1 - View.resolveSizeAndState(0, 0, 0)
            ).intern()
        ).toString()
        run {
            val i = queueBase + 101
            queueIndex = i % 128
        }
        return result
    }

    /**
     * Uses the usual 31-multiplier scheme over the same four fields that equals compares, so equal
     * models hash alike. For example, code 1, title 2 and description 3 give (1*31+2)*31+3 = 1026,
     * then 1026*31 = 31806 plus the callback's hash. Int overflow wraps silently.
     */
    override fun hashCode(): Int {
        run {
            val i = queueBase + 81
            queueIndex = i % 128
        }
        var result = codeValue
        result = result * 31 + stringTitleResValue
        result = result * 31 + stringDescriptionResValue
        result = result * 31 + actionValue.hashCode()
        run {
            val i = queueIndex + 81
            queueBase = i % 128
        }
        return result
    }

    /**
     * Checks identity first, then the type, then compares the fields in declaration order and
     * returns false at the first field that differs.
     */
    override fun equals(other: Any?): Boolean {
        var result = true
        if (this === other) {
            run {
                val i = queueIndex + 47
                queueBase = i % 128
            }
            return true
        }
        if (other !is GenPillModel) {
            val i = queueIndex + 5
            var next = i % 128
            queueBase = next
            if (i % 2 == 0) {
                result = false
            }
            next += 31
            queueIndex = next % 128
            if (next % 2 == 0) throw NullPointerException()
            return result
        }

        val that = other
        // The ints are compared by value; the callback below is compared through the function
        // object's own equals.
        if (codeValue != that.codeValue) return false
        if (stringTitleResValue != that.stringTitleResValue) {
            run {
                val i = queueIndex + 55
                queueBase = i % 128
                if (i % 2 != 0) throw NullPointerException()
            }
            return false
        }
        if (stringDescriptionResValue != that.stringDescriptionResValue) {
            run {
                val i = queueIndex + 93
                queueBase = i % 128
            }
            return false
        }
        if (actionValue != that.actionValue) {
            var base = queueBase
            val i = base + 117
            queueIndex = i % 128
            if (i % 2 != 0) {
                result = false
            }
            base += 9
            queueIndex = base % 128
            if (base % 2 == 0) throw NullPointerException()
            return result
        }
        return true
    }

    /**
     * Each parameter defaults to the current field, so copy(code = 5) keeps both resource ids and
     * the same callback object. The result is a new instance.
     */
    fun copy(
        code: Int = codeValue,
        stringTitleRes: Int = stringTitleResValue,
        stringDescriptionRes: Int = stringDescriptionResValue,
        action: () -> Unit = actionValue
    ): GenPillModel {
        val model = GenPillModel(code, stringTitleRes, stringDescriptionRes, action)
        run {
            val i = queueBase + 19
            queueIndex = i % 128
        }
        return model
    }

    /**
     * componentN functions support destructuring in the order code, title id, description id,
     * callback, matching the constructor parameters.
     */
    operator fun component4(): () -> Unit {
        val i = queueBase + 35
        val next = i % 128
        queueIndex = next
        val result = actionValue
        run {
            val j = next + 13
            queueBase = j % 128
        }
        return result
    }

    operator fun component3(): Int {
        val base = queueBase
        run {
            val i = base + 107
            queueIndex = i % 128
        }
        val result = stringDescriptionResValue
        run {
            val i = base + 25
            queueIndex = i % 128
        }
        return result
    }

    operator fun component2(): Int {
        run {
            val i = queueBase + 109
            queueIndex = i % 128
            if (i % 2 == 0) throw NullPointerException()
        }
        return stringTitleResValue
    }

    operator fun component1(): Int {
        run {
            val i = queueBase + 69
            queueIndex = i % 128
            if (i % 2 == 0) throw NullPointerException()
        }
        return codeValue
    }

    /**
     * Creator that Android's parcel machinery reaches through CREATOR to rebuild models and
     * allocate arrays; it keeps its own pair of counters, separate from the model's.
     */
    class Creator : Parcelable.Creator<GenPillModel> {
        override fun createFromParcel(parcel: Parcel): GenPillModel {
            run {
                val i = creatorBase + 47
                creatorIndex = i % 128
            }
            val result = createModel(parcel)
            run {
                val i = creatorIndex + 19
                creatorBase = i % 128
                if (i % 2 == 0) throw NullPointerException()
            }
            return result
        }

        override fun newArray(size: Int): Array<GenPillModel?> {
            run {
                val i = creatorBase + 97
                creatorIndex = i % 128
            }
            val models = newModelArray(size)
            run {
                val i = creatorIndex + 11
                creatorBase = i % 128
            }
            return models
        }

        @Suppress("UNCHECKED_CAST")
        private fun createModel(parcel: Parcel): GenPillModel {
            val model = GenPillModel(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readSerializable() as () -> Unit
            )
            run {
                val i = creatorBase + 67
                creatorIndex = i % 128
                if (i % 2 != 0) throw NullPointerException()
            }
            return model
        }

        /**
         * Returns an array of size nulls for the platform to fill; a negative size throws
         * NegativeArraySizeException.
         */
        private fun newModelArray(size: Int): Array<GenPillModel?> {
            val index = creatorIndex
            run {
                val i = index + 117
                creatorBase = i % 128
            }
            val model = arrayOfNulls<GenPillModel>(size)
            run {
                val i = index + 33
                creatorBase = i % 128
                if (i % 2 == 0) throw NullPointerException()
            }
            return model
        }

        companion object {
            private var creatorIndex: Int = 0
            private var creatorBase: Int = 1
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GenPillModel> = Creator()

        private val encodedBytes: ByteArray = byteArrayOf()
        private val encodingSeed: Int = 139

        // Counters advanced by the control-flow checks
        private var stateIndexA: Int = 0
        private var stateIndexB: Int = 1
        private var queueBase: Int = 0
        private var queueIndex: Int = 1
        private var initCounter: Int = 0
        private var initSeed: Int = 1
        private var encodedChars: CharArray = charArrayOf()
        private var seedValue: Long = 0L

        /**
         * seedValue set here is passed to the second helper method in decodeText on every
         * character; initCounter becomes (1 + 55) % 128 = 56.
         */
        init {
            encodedChars = charArrayOf()
            seedValue = 7983801783174142095L
            run {
                val i = initSeed + 55
                initCounter = i % 128
            }
        }

        // Decodes a string from encodedChars through reflectively resolved helper methods
        private fun decodeText(cipher: Int, salt: Char, key: Int): String {
            // The first pass turns key characters, starting at encodedChars[cipher], into Long
            // values through two reflectively invoked helpers; the second pass narrows each Long
            // to a Char. owner.value is the loop index, and only the third helper, called with
            // owner twice, can change it, so the loops end only if that call advances it.
            val owner = IntHolder()
            val state = LongArray(key)
            owner.value = 0
            while (owner.value < key) {
                val index = owner.value
                val ch = encodedChars[cipher + index]
                // MethodLookup.cached is tried first; when it gives null, the method is resolved
                // by lookup with a name from decodeName and a single int parameter.
                val seedCombined: Long = try {
                    val method = MethodLookup.cached(-723015336)
                        ?: MethodLookup.lookup(
                            Drawable.resolveOpacity(0, 0) + 112,
                            6 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                            ExpandableListView.getPackedPositionType(0L).toChar(),
                            1787546822,
                            false,
                            decodeName(0, 0, 0),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    (method as Method).invoke(null, ch.code) as Long
                } catch (e: Throwable) {
                    // Reflective invocation wraps a helper's exception in another exception, so
                    // the cause is rethrown when there is one and the original otherwise.
                    throw e.cause ?: e
                }
                // The second helper takes the first result, the position, seedValue and the salt's
                // code, and its result is stored for this position.
                val stateSum: Long = try {
                    val method = MethodLookup.cached(-1106379734)
                        ?: run {
                            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                            MethodLookup.lookup(
                                TextUtils.indexOf("", "", 0, 0) + 535,
                                3 - View.MeasureSpec.getSize(0),
                                (-1 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1))
                                    .toChar(),
                                6396340,
                                false,
                                decodeName(0, 1, 0),
                                arrayOf<Class<*>>(
                                    Long::class.javaPrimitiveType!!,
                                    Long::class.javaPrimitiveType!!,
                                    Long::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!
                                )
                            )
                        }
                    (method as Method).invoke(null, seedCombined, index.toLong(), seedValue, salt.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                state[index] = stateSum
                try {
                    val method = MethodLookup.cached(-1087935850)
                        ?: MethodLookup.lookup(
                            (ViewConfiguration.getPressedStateDuration() shr 16) + 414,
                            10 - View.resolveSizeAndState(0, 0, 0),
                            (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                            21696264,
                            false,
                            decodeName(0, 2, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    (method as Method).invoke(null, owner, owner)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                run {
                    val i = stateIndexA + 85
                    stateIndexB = i % 128
                }
            }
            // result has exactly key characters, so the returned string's length equals key.
            val result = CharArray(key)
            owner.value = 0
            run {
                val i = stateIndexA + 35
                stateIndexB = i % 128
            }
            while (owner.value < key) {
                run {
                    val i = stateIndexB + 119
                    stateIndexA = i % 128
                }
                // toInt().toChar() keeps only the low 16 bits of each stored Long.
                result[owner.value] = state[owner.value].toInt().toChar()
                try {
                    val method = MethodLookup.cached(-1087935850)
                        ?: run {
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            MethodLookup.lookup(
                                415 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                                9 - TextUtils.lastIndexOf("", '0'),
                                View.MeasureSpec.getMode(0).toChar(),
                                21696264,
                                false,
                                decodeName(0, 2, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                    (method as Method).invoke(null, owner, owner)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                run {
                    val i = stateIndexA + 35
                    stateIndexB = i % 128
                }
            }
            return String(result)
        }

        // Builds a method name from encodedBytes; each byte becomes one character
        private fun decodeName(indexSeed: Int, valueSeed: Int, lengthSeed: Byte): String {
            // start depends only on valueSeed, so decodeName(0, 0, 0), (0, 1, 0) and (0, 2, 0)
            // each give a different first byte. The buffer holds 1 - 4 * lengthSeed bytes: with
            // lengthSeed 0 that is one byte, last is 0, and the block returns right after storing
            // start.
            val bs: ByteArray? = encodedBytes
            val start = valueSeed * 2 + 105
            var value = 4 - indexSeed * 3
            val width = lengthSeed * 4
            val buff = ByteArray(1 - width)
            val last = 0 - width
            run block@{
                var step: Int
                var pos: Int
                var src: Int
                if (bs == null) {
                    step = start
                    pos = 0
                    src = value
                } else {
                    val first = 0
                    buff[first] = start.toByte()
                    pos = first + 1
                    if (first == last) return@block
                    step = bs[value].toInt()
                    src = value
                    value = start
                }
                // For longer names, each further byte is the previous byte minus a step read from
                // bs at the next source index, and the loop stops once the byte at position last
                // is written.
                while (true) {
                    src++
                    val current = pos
                    value += -step
                    buff[current] = value.toByte()
                    pos = current + 1
                    if (current == last) break
                    step = bs!![src].toInt()
                }
            }
            // Masking with 0xff maps each signed byte to a character from 0 to 255 instead of a
            // negative code.
            return String(CharArray(buff.size) { (buff[it].toInt() and 0xff).toChar() })
        }
    }
}
