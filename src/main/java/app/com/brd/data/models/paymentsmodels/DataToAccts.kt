/*
 * Holds an optional list of AccountInfo under the JSON key Table1 and moves it through Android
 * Parcels, with value equality, hashing, copying and destructuring over that one list. Every
 * member also steps counters held in the companion, which modulo 128 keeps in 0..127, and several
 * members throw when an intermediate sum has the wrong parity. The nested Creator rebuilds
 * instances from the exact layout writeToParcel produces, using its own pair of counters. toString
 * builds its text around two strings from getString, which unpacks int pairs into chars and runs
 * them through a sixteen-round key-mixing loop with reflectively resolved helpers.
 */
package app.com.brd.data.models.paymentsmodels

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.google.gson.annotations.SerializedName
import com.veldarex.shared.data.model.loginmodel.AccountInfo
import guard.CipherState
import guard.MethodCache
import java.lang.reflect.Method
import kotlin.math.sign

/**
 * The constructor argument becomes the single stored field; null is allowed and stays distinct
 * from an empty list in parceling, equality and hashing.
 */
class DataToAccts(table1: List<AccountInfo>?) : Parcelable {

    /**
     * Gson maps the Table1 JSON member onto this field through the annotation, so renaming the
     * Kotlin property does not change the wire name.
     */
    @SerializedName("Table1")
    private val table1: List<AccountInfo>? = table1

    fun getTable1(): List<AccountInfo>? {
        // The counters are read and updated both before and after the field is taken. With
        // altCounterB at 0 the sums are 31 and 9, both odd, so neither throw fires, counterC ends
        // at 9, and the list is returned.
        val start = altCounterB
        val step = start + 31
        counterC = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        val accounts = table1
        val next = start + 9
        counterC = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return accounts
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val step = altCounterB + 47
        counterC = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        // A null list is written as a single 0 int. createFromParcel reads this presence marker
        // first, so the two methods must change together.
        if (table1 == null) {
            counterC = (altCounterB + 79) % 128
            parcel.writeInt(0)
            return
        }
        // A present list is written as 1, then its size, then each element through writeParcelable
        // with the caller's flags. For example, two accounts give 1, 2, then two parcelables, and
        // an empty list gives 1, 0.
        parcel.writeInt(1)
        parcel.writeInt(table1.size)
        table1.forEach {
            parcel.writeParcelable(it, flags)
        }
        // altCounterB is updated only on the non-null path; the null branch returns earlier after
        // touching only counterC.
        altCounterB = (counterC + 71) % 128
    }

    override fun describeContents(): Int {
        // The result is 0, the Parcelable value meaning the contents hold no file descriptors,
        // unless the parity check on the counter sum throws first.
        counterC = (altCounterB + 67) % 128
        val step = counterC + 99
        altCounterB = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return 0
    }

    override fun toString(): String {
        val accounts = table1
        val prefix = arrayOfNulls<Any>(1)
        // getString stores its result in prefix[0], and the cast to String needs that slot to be
        // filled by the time the call returns.
        getString((ViewConfiguration.getScrollDefaultDelay() shr 16) + 19, intArrayOf(), prefix)
        val builder = StringBuilder((prefix[0] as String).intern()).append(accounts)
        val suffix = arrayOfNulls<Any>(1)
        // The final text is the prefix, then the list's own toString (or "null"), then this
        // suffix.
        getString(-Process.getGidForName(""), intArrayOf(1406141951, 215899060), suffix)
        val result = builder.append((suffix[0] as String).intern()).toString()
        val step = counterC + 115
        altCounterB = step % 128
        if (step % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return result
    }

    /**
     * A null list hashes to 0 and a present list uses its own hashCode, so instances with equal
     * lists hash alike, matching equals.
     */
    override fun hashCode(): Int {
        val step = counterC + 69
        var next = step % 128
        altCounterB = next
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        if (table1 == null) {
            next += 115
            counterC = next % 128
            return 0
        }
        return table1.hashCode()
    }


    /**
     * Identity returns true first and other types return false. Otherwise the result is List
     * equality of the two fields, where two nulls count as equal and null never equals an empty
     * list.
     */
    override fun equals(other: Any?): Boolean {
        val start = altCounterB
        counterC = (start + 107) % 128
        if (this === other) {
            return true
        }
        if (other !is DataToAccts) {
            counterC = (start + 7) % 128
            return false
        }
        if (table1 != other.table1) {
            return false
        }
        counterC = (altCounterB + 5) % 128
        return true
    }

    /**
     * Defaults to the current list, so copy() makes a new wrapper that holds the same list
     * reference rather than copies of its elements.
     */
    fun copy(table1: List<AccountInfo>? = this.table1): DataToAccts {
        val accts = DataToAccts(table1)
        val step = counterC + 7
        altCounterB = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return accts
    }

    /**
     * Lets callers write val (accounts) = data. It steps the counters like getTable1, but it
     * starts from counterC and checks for odd sums instead of even ones.
     */
    operator fun component1(): List<AccountInfo>? {
        val start = counterC
        val step = start + 79
        altCounterB = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        val accounts = table1
        val next = start + 67
        altCounterB = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return accounts
    }

    /**
     * Android finds this through the CREATOR field to rebuild instances; its read order mirrors
     * writeToParcel.
     */
    class Creator : Parcelable.Creator<DataToAccts> {

        override fun createFromParcel(parcel: Parcel): DataToAccts {
            readCounter = (readStep + 111) % 128
            readStep = (readCounter + 55) % 128
            val exists = parcel.readInt()
            // A zero presence int gives a null list. Any other value counts as present, and the
            // size is read next.
            val table = if (exists == 0) {
                val step = readStep + 87
                readCounter = step % 128
                if (step % 2 != 0) {
                    throw NullPointerException()
                }
                readStep = (readCounter + 91) % 128
                null
            } else {
                val listSize = parcel.readInt()
                // The list is presized to the read size, which throws IllegalArgumentException if
                // negative. The loop stops only when i equals listSize exactly, so the count must
                // match what was written.
                val list = ArrayList<AccountInfo?>(listSize)
                readStep = (readCounter + 1) % 128
                readCounter = (readStep + 13) % 128
                var i = 0
                while (i != listSize) {
                    val step = readCounter + 75
                    readStep = step % 128
                    // DataToAccts's class loader is used to load the element classes stored in the
                    // parcel.
                    list.add(parcel.readParcelable(DataToAccts::class.java.classLoader))
                    if (step % 2 == 0) {
                        throw NullPointerException()
                    }
                    readStep = (readCounter + 67) % 128
                    i++
                    readCounter = (readStep + 39) % 128
                }
                readCounter = (readStep + 119) % 128
                list
            }
            // Elements were collected as nullable AccountInfo?, and the unchecked cast does not
            // check them, so any null entries pass through into the list.
            @Suppress("UNCHECKED_CAST")
            val accts = DataToAccts(table as List<AccountInfo>?)
            readStep = (readCounter + 115) % 128
            val exit = readStep + 7
            readCounter = exit % 128
            if (exit % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            return accts
        }

        /**
         * Returns an array of nulls with the requested length, as the Parcelable.Creator contract
         * expects; the throw condition combines two sums taken from readStep.
         */
        override fun newArray(size: Int): Array<DataToAccts?> {
            val entry = readStep + 111
            readCounter = (readStep + 23) % 128
            val array = arrayOfNulls<DataToAccts>(size)
            val next = readCounter + 35
            readStep = next % 128
            if (next % 2 == 0 || entry % 2 != 0) {
                throw NullPointerException()
            }
            return array
        }

        companion object {
            /**
             * These counters belong only to Creator, so unparceling never changes the outer
             * class's counters.
             */
            private var readCounter: Int = 0
            private var readStep: Int = 1
        }

    }

    companion object {
        private val encodedData: ByteArray? = byteArrayOf()
        private const val KEY_SEED = 217
        /**
         * Stays null until initKey runs; getString transforms the key only when this is non-null.
         */
        private var cipherKey: IntArray? = null

        // Control-flow counters shared by the members of this class.
        private var altCounterA: Int = 0
        private var counterD: Int = 1
        private var altCounterB: Int = 0
        private var counterC: Int = 1
        private var counterE: Int = 0
        private var counterF: Int = 1

        /**
         * Companion initializers run in declaration order, so initKey runs before CREATOR is built
         * and the counterE update runs last; with counterF at 1, counterE becomes 126.
         */
        init {
            initKey()
        }

        @JvmField
        val CREATOR: Parcelable.Creator<DataToAccts> = Creator()

        init {
            counterE = (counterF + 125) % 128
        }

        internal fun initKey() {
            // Replaces cipherKey with a new empty array.
            cipherKey = intArrayOf()
        }

        // Decrypts the packed ints in data and stores a string of the given length in out[0].
        private fun getString(length: Int, data: IntArray, out: Array<Any?>) {
            // The state object carries the block index and the two halves, and it is passed as an
            // argument to the reflective helpers below.
            val state = CipherState()
            val block = CharArray(4)
            val chars = CharArray(data.size * 2)

            var key = cipherKey
            // When cipherKey is set, each entry goes through a static int-to-int Method.
            // MethodCache is checked by id first, and resolve runs only on a miss.
            if (key != null) {
                counterD = (altCounterA + 5) % 128
                val resolved = IntArray(key.size)
                for (index in key.indices) {
                    resolved[index] = try {
                        var method: Any? = MethodCache.lookup(-642622809)
                        if (method == null) {
                            method = MethodCache.resolve(
                                511 - (KeyEvent.getMaxKeyCode() shr 16),
                                51 - AndroidCharacter.getMirror('0').code,
                                (37198 - View.combineMeasuredStates(0, 0)).toChar(),
                                1742618425, false, decodeName(0, 1, 0),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, key[index]) as Int
                    } catch (exception: Throwable) {
                        // Method.invoke wraps anything the target throws in
                        // InvocationTargetException, so rethrowing the cause surfaces the original
                        // exception.
                        throw exception.cause ?: exception
                    }
                }
                key = resolved
            }
            // keyLength comes from the transformed key, while the values copied into keys come
            // from a second transformed pass over cipherKey; both arrays take their size from
            // cipherKey.
            val keyLength = key!!.size
            val keys = IntArray(keyLength)

            var source = cipherKey
            if (source != null) {
                val resolved = IntArray(source.size)
                counterD = (altCounterA + 93) % 128
                for (index in source.indices) {
                    resolved[index] = try {
                        var method: Any? = MethodCache.lookup(-642622809)
                        if (method == null) {
                            method = MethodCache.resolve(
                                511 - Drawable.resolveOpacity(0, 0),
                                2 - TextUtils.indexOf("", '0'),
                                (37198 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toChar(),
                                1742618425, false, decodeName(0, 1, 0),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, source[index]) as Int
                    } catch (exception: Throwable) {
                        throw exception.cause ?: exception
                    }
                }
                source = resolved
            }
            System.arraycopy(source, 0, keys, 0, keyLength)

            state.index = 0
            while (state.index < data.size) {
                altCounterA = (counterD + 25) % 128
                // Each data int is split into its high and low 16 bits as chars, and two ints form
                // one block. At index 0, data[0] becomes left and data[1] becomes right, and the
                // output lands in chars[0..3]. data.size must be even because index + 1 is read.
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                CipherState.reverse(keys)
                // Each of the sixteen rounds XORs the left half with keys[round], mixes it, and
                // gets a value from a reflective helper. Then right moves into left and the
                // helper's value into right. Together with the final XORs at 16 and 17, keys needs
                // at least 18 entries.
                for (round in 0 until 16) {
                    state.left = state.left xor keys[round]
                    val mixed = CipherState.mix(state.left)
                    val value = try {
                        var method: Any? = MethodCache.lookup(1115630962)
                        if (method == null) {
                            val uptime = SystemClock.uptimeMillis()
                            method = MethodCache.resolve(
                                536 - uptime.sign,
                                3 - View.resolveSizeAndState(0, 0, 0),
                                ((Process.getThreadPriority(0) + 20) shr 6).toChar(),
                                -65845012, false, decodeName(0, 0, 0),
                                arrayOf<Class<*>>(
                                    Any::class.java,
                                    Int::class.javaPrimitiveType!!,
                                    Any::class.java,
                                    Any::class.java
                                )
                            )
                        }
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (exception: Throwable) {
                        throw exception.cause ?: exception
                    }
                    state.left = state.right
                    state.right = value
                }
                // Undoing the last round's swap before XORing with keys[16] and keys[17] follows
                // the usual Feistel layout.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor keys[16]
                state.left = state.left xor keys[17]
                // ushr takes the high half without sign extension, and toChar keeps only the low
                // 16 bits.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                // keys goes through CipherState.reverse once before and once after each block's
                // rounds.
                CipherState.reverse(keys)
                chars[state.index * 2] = block[0]
                chars[state.index * 2 + 1] = block[1]
                chars[state.index * 2 + 2] = block[2]
                chars[state.index * 2 + 3] = block[3]
                // After each block, a two-argument reflective helper is called with state, and its
                // return value is ignored.
                try {
                    var method: Any? = MethodCache.lookup(-286704317)
                    if (method == null) {
                        val distance = PointF.length(0.0f, 0.0f)
                        method = MethodCache.resolve(
                            Color.red(0) + 24,
                            5 - Process.getGidForName(""),
                            (10249 - (if (distance > 0.0f) 1 else if (distance == 0.0f) 0 else -1)).toChar(),
                            1350916317, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (exception: Throwable) {
                    throw exception.cause ?: exception
                }
                altCounterA = (counterD + 15) % 128
            }
            // Only the first length chars are kept, which trims the tail of the last block, so
            // length must not exceed data.size * 2.
            out[0] = String(chars, 0, length)
        }

        /**
         * Builds size = 1 - 3 * lengthShift bytes, starting from 101 - valueSeed, and forms each
         * later byte by subtracting the next encodedData byte from the running value, read from
         * position 4 - 4 * indexShift. With lengthShift 0, size is 1, so one byte is stored and
         * the method returns before reading encodedData.
         */
        private fun decodeName(indexShift: Short, valueSeed: Int, lengthShift: Short): String {
            val size = 1 - lengthShift * 3
            var value = 101 - valueSeed
            val source = encodedData
            var position = 4 - indexShift * 4
            val bytes = ByteArray(size)
            var written = 0
            if (source == null) {
                val next = position + 1
                value = -position + size
                position = next
            }
            while (true) {
                val next = written + 1
                bytes[written] = value.toByte()
                if (next == size) {
                    // Each byte becomes the low half of a char with a zero high half.
                    return String(CharArray(size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                val b = source!![position]
                position++
                written = next
                value = -b + value
            }
        }

    }
}
