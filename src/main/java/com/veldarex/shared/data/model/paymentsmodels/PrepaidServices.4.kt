/*
 * Models a prepaid-services record and moves it through Android Parcels. The outer object holds a
 * name, a division and up to three optional nested datasets, and each dataset writes its own
 * strings followed by a typed list of entries. Parcel data is positional, so every writeToParcel
 * must emit fields in exactly the order its matching constructor or Creator reads them back. The
 * outer object also puts an int flag before each dataset: 0 means absent and 1 means present. The
 * bill-entry type has getters that step shared mod-128 counters in its companion on every field
 * read, and a companion routine that rebuilds a string from packed ints through a 16-round keyed
 * block transform whose helper steps are found and invoked by reflection.
 */
package com.veldarex.shared.data.model.paymentsmodels

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import app.reflect.IntArrayUtils
import reflect.MethodLookup

/**
 * Every property defaults to null, so an instance can be built with no arguments. The three
 * datasets are the only nested Parcelables, and any of them may be null.
 */
class PrepaidServices (var name: String? = null, var division: String? = null, var datasetMTOP: DatasetMTOP? = null, var datasetPPV: DatasetPPV? = null, var datasetWIZ: DatasetWIZ? = null):
    Parcelable {

    /**
     * Reads name and division, then one int flag per dataset in MTOP, PPV, WIZ order. A flag of 0
     * yields null and reads nothing more for that dataset; any other value hands the parcel to
     * that dataset's CREATOR. For example, a record with only PPV present is read as string,
     * string, 0, 1, the PPV fields, then 0.
     */
    class Creator : Parcelable.Creator<PrepaidServices> {
        override fun createFromParcel(inParcel: Parcel): PrepaidServices {
            return PrepaidServices(
                inParcel.readString(),
                inParcel.readString(),
                if (inParcel.readInt() == 0) null else DatasetMTOP.CREATOR.createFromParcel(
                    inParcel
                ),
                if (inParcel.readInt() == 0) null else DatasetPPV.CREATOR.createFromParcel(
                    inParcel
                ),
                if (inParcel.readInt() == 0) null else DatasetWIZ.CREATOR.createFromParcel(
                    inParcel
                )
            )
        }

        /**
         * Returns an array of nulls of the requested size, which the Parcelable contract expects
         * the framework to fill slot by slot.
         */
        override fun newArray(size: Int): Array<PrepaidServices?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Five nullable strings followed by a bill list. The list is non-nullable, and the Parcel
     * constructor substitutes an empty list when none was stored.
     */
    class DatasetMTOP(
        private var ttId: String?,
        private var ttName: String?,
        private var name: String?,
        private var accessKey: String?,
        private var rnId: String?,
        private var gnbBillList: java.util.ArrayList<GnbBillList>
    )  : Parcelable {

        /**
         * Reads the five strings in the same order writeToParcel writes them, then the typed list.
         * createTypedArrayList returns null when a null list was written (stored length -1), and
         * the Elvis operator then substitutes an empty ArrayList, so gnbBillList is never null
         * after unparcelling.
         */
        private constructor(inParcel: Parcel):this(inParcel.readString(), inParcel.readString(),
            inParcel.readString(), inParcel.readString(), inParcel.readString()
            , inParcel.createTypedArrayList(GnbBillList.CREATOR) ?: java.util.ArrayList()
        )

        /**
         * Returning 0 declares that no file descriptors are written into the parcel. The other
         * Parcelable types here return 0 for the same reason.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The order ttId, ttName, name, accessKey, rnId, list must match the private Parcel
         * constructor exactly, or every later field shifts.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(this.ttId)
            parcel.writeString(this.ttName)
            parcel.writeString(this.name)
            parcel.writeString(this.accessKey)
            parcel.writeString(this.rnId)
            // writeTypedList writes the element count and then each bill through its own
            // writeToParcel, so reading it back depends on GnbBillList.CREATOR consuming exactly
            // the thirteen strings each bill wrote.
            parcel.writeTypedList(this.gnbBillList)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DatasetMTOP> = object : Parcelable.Creator<DatasetMTOP> {
                override fun createFromParcel(inParcel: Parcel): DatasetMTOP {
                    return DatasetMTOP(inParcel)
                }

                override fun newArray(size: Int): Array<DatasetMTOP?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * The first ten parameters are plain constructor parameters that seed properties with custom
     * getters declared below. The last three are ordinary properties with default accessors, so
     * reading them does not touch the shared counters.
     */
    class GnbBillList (_accessKey: String? = null,
                       _billId: String? = null,
                       _companyName: String? = null,
                       _consumerNumber: String? = null,
                       _dueData: String? = null,
                       _isPayable: String? = null,
                       _nick: String? = null,
                       _payableAmount: String? = null,
                       _payType: String? = null,
                       _registeredConsumerId: String? = null,
                       var _tcAccessKey: String? = null,
                       var _ttId: String? = null,
                       var _ttName: String? = null)  : Parcelable {

        /**
         * Rebuilds a bill from thirteen consecutive strings, all of which may be null.
         */
        class Creator : Parcelable.Creator<GnbBillList> {
            override fun newArray(size: Int): Array<GnbBillList?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(inParcel: Parcel): GnbBillList {
                // Arguments are consumed strictly left to right, matching writeToParcel: the ten
                // counter-backed fields first, then _tcAccessKey, _ttId and _ttName.
                return GnbBillList(inParcel.readString(), inParcel.readString()
                    ,inParcel.readString(), inParcel.readString(), inParcel.readString(),
                    inParcel.readString(), inParcel.readString(), inParcel.readString(),
                    inParcel.readString(), inParcel.readString(), inParcel.readString(),
                    inParcel.readString(), inParcel.readString())
            }
        }

        // The accessors below advance the shared read counters around each read.
        var _accessKey: String? = _accessKey
            get() {
                // Reads readCount and writes readTurn twice, so only the second value survives.
                // Starting from readCount 0, readTurn becomes 59 and then 71. Because 71 is odd,
                // the branch is skipped and the stored value is returned.
                val zero = 2 % 2
                val count = readCount
                val first = count + 59
                readTurn = first % 128
                val firstParity = first % 2
                val value = field
                val second = count + 71
                readTurn = second % 128
                if (second % 2 == 0) {
                    throw NullPointerException()
                }
                return value
            }

        var _billId: String? = _billId
            get() {
                val zero = 2 % 2
                // Derives readCount from readTurn. With readTurn 71, step is 116, readCount
                // becomes 116, and because the step is even the stored value is returned.
                val step = readTurn + 45
                readCount = step % 128
                if (step % 2 != 0) {
                    throw NullPointerException()
                }
                return field
            }

        var _companyName: String? = _companyName
            get() {
                val zero = 2 % 2
                var count = readCount
                // Both writes go to readTurn, and both are based on readCount. With readCount 116,
                // first is 233, so readTurn becomes 105; then count is 191, so readTurn becomes
                // 63. Both values are odd, so the value is returned.
                val first = count + 117
                readTurn = first % 128
                if (first % 2 == 0) {
                    throw NullPointerException()
                }
                val value = field
                count += 75
                readTurn = count % 128
                if (count % 2 == 0) {
                    val fault = 63 / 0
                }
                return value
            }

        var _consumerNumber: String? = _consumerNumber
            get() {
                val zero = 2 % 2
                // readTurn feeds readCount, and the result then feeds readTurn again. With
                // readTurn 63, first is 118, so readCount becomes 118 and the else branch takes
                // the value. next is then 143, so readTurn becomes 15.
                val first = readTurn + 55
                var next = first % 128
                readCount = next
                val value: String?
                if (first % 2 != 0) {
                    value = field
                    val fault = 11 / 0
                } else {
                    value = field
                }
                next += 25
                readTurn = next % 128
                val parity = next % 2
                return value
            }

        var _dueData: String? = _dueData
            get() {
                val zero = 2 % 2
                // With readTurn 15, first is 24, so readCount becomes 24. second is 24 + 97 = 121,
                // so readTurn becomes 121, which is odd, and the value is returned.
                val first = readTurn + 9
                val next = first % 128
                readCount = next
                val parity = first % 2
                val value = field
                val second = next + 97
                readTurn = second % 128
                if (second % 2 == 0) {
                    throw NullPointerException()
                }
                return value
            }

        var _isPayable: String? = _isPayable
            get() {
                val zero = 2 % 2
                // Both readTurn writes are based on the same readCount. With readCount 24,
                // readTurn becomes 37 and then 105; 105 is odd, so the value is returned.
                val count = readCount
                val first = count + 13
                readTurn = first % 128
                val parity = first % 2
                val value = field
                val second = count + 81
                readTurn = second % 128
                if (second % 2 == 0) {
                    throw NullPointerException()
                }
                return value
            }

        var _nick: String? = _nick
            get() {
                val zero = 2 % 2
                // Both writes land in readCount and both start from readTurn. With readTurn 105,
                // first is 200, so readCount becomes 72 and the even test lets the read proceed.
                // turn then becomes 118, so readCount ends at 118.
                var turn = readTurn
                val first = turn + 95
                readCount = first % 128
                if (first % 2 != 0) {
                    throw NullPointerException()
                }
                val value = field
                turn += 13
                readCount = turn % 128
                val parity = turn % 2
                return value
            }

        var _payableAmount: String? = _payableAmount
            get() {
                val zero = 2 % 2
                // With readTurn 105, step is 140, so readCount becomes 12. Because 140 is even,
                // the stored value is returned.
                val step = readTurn + 35
                readCount = step % 128
                if (step % 2 != 0) {
                    throw NullPointerException()
                }
                return field
            }

        var _payType: String? = _payType
            get() {
                val zero = 2 % 2
                // Two readTurn writes start from the same readCount. With readCount 12, first is
                // 103, so readTurn becomes 103; then count is 75, so readTurn becomes 75. Both are
                // odd, so the value is returned.
                var count = readCount
                val first = count + 91
                readTurn = first % 128
                if (first % 2 == 0) {
                    throw NullPointerException()
                }
                val value = field
                count += 63
                readTurn = count % 128
                if (count % 2 == 0) {
                    throw NullPointerException()
                }
                return value
            }

        var _registeredConsumerId: String? = _registeredConsumerId
            get() {
                val zero = 2 % 2
                // Both readCount writes start from readTurn. With readTurn 75, readCount becomes
                // 94 and then 194 % 128 = 66. Because 194 is even, the value is returned.
                val turn = readTurn
                val first = turn + 89
                readCount = first % 128
                val parity = first % 2
                val value = field
                val second = turn + 119
                readCount = second % 128
                if (second % 2 != 0) {
                    val fault = 5 / 0
                }
                return value
            }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Reading each of the first ten properties runs its custom getter, so parcelling a bill
         * advances the shared counters. Run in this order from readCount 0 and readTurn 1, the ten
         * reads leave readTurn 75 and readCount 66, which is where the next read on any instance
         * starts.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(this._accessKey)
            parcel.writeString(this._billId)
            parcel.writeString(this._companyName)
            parcel.writeString(this._consumerNumber)
            parcel.writeString(this._dueData)
            parcel.writeString(this._isPayable)
            parcel.writeString(this._nick)
            parcel.writeString(this._payableAmount)
            parcel.writeString(this._payType)
            parcel.writeString(this._registeredConsumerId)
            // These three are plain properties with default getters, so they are written without
            // touching the counters.
            parcel.writeString(this._tcAccessKey)
            parcel.writeString(this._ttId)
            parcel.writeString(this._ttName)
        }

        companion object {
            /**
             * Input words for decodeString. It mixes them, and the mixed words supply the round
             * keys for the block transform.
             */
            private var keyWords: IntArray? = null
            private var decodeSwitch: Boolean = false
            private var decodeToggle: Boolean = false
            private var decodeChars: CharArray? = null
            private var decodeBase: Int = 0
            /**
             * An empty byte array; no code shown here reads it.
             */
            private val nameBytes: ByteArray = byteArrayOf()
            /**
             * Shifted right by one and narrowed to a byte before it is passed to decodeName in
             * decodeString.
             */
            private val nameSeed: Int = 33
            /**
             * The decode counters are stepped mod 128 by decodeString only.
             */
            private var decodeCount: Int = 0
            private var decodeTurn: Int = 1
            /**
             * readCount and readTurn live in the companion, so they are shared by every
             * GnbBillList instance; a getter call on one bill changes what the next getter on any
             * bill computes.
             */
            private var readCount: Int = 0
            private var readTurn: Int = 1
            /**
             * Used only by the second companion init block.
             */
            private var initCount: Int = 0
            private var initTurn: Int = 1

            /**
             * Companion initializers run in textual order, so initDecodeTables runs before CREATOR
             * is assigned and before the counter check below.
             */
            init {
                initDecodeTables()
            }

            @JvmField
            val CREATOR: Parcelable.Creator<GnbBillList> = GnbBillList.Creator()

            /**
             * With initCount 0, step is 89, so initTurn becomes 89. Because 89 is odd, the branch
             * is skipped.
             */
            init {
                val step = initCount + 89
                initTurn = step % 128
                if (step % 2 == 0) {
                    throw NullPointerException()
                }
            }

            // Decodes an encrypted string of the given length from the packed data and stores it in out[0].
            private fun decodeString(length: Int, data: IntArray, out: Array<Any?>) {
                // The parameter length sets how many decoded chars are kept. data holds two 16-bit
                // chars per int and is consumed in pairs, and out[0] receives the result.
                val zero = 2 % 2
                // The shared state object carries the current data index and the left and right
                // halves of the block. It is also passed to the reflective helpers, which can read
                // or change it.
                val state = IntArrayUtils()
                val block = CharArray(4)
                // Each int yields two 16-bit chars, so 2 × data.size is the most that can be
                // decoded.
                val chars = CharArray(data.size * 2)
                var keys = keyWords
                // When key words exist, each one is replaced by the result of a single-int method
                // found by id -642622809. If the lookup misses, the method is created via
                // MethodLookup.create from platform-derived arguments and a name produced by
                // decodeName.
                if (keys != null) {
                    val step = decodeTurn + 117
                    decodeCount = step % 128
                    val size: Int
                    val mixed: IntArray
                    if (step % 2 != 0) {
                        size = keys.size
                        mixed = IntArray(size)
                    } else {
                        size = keys.size
                        mixed = IntArray(size)
                    }
                    for (index in 0 until size) {
                        val word = keys[index]
                        val value = try {
                            val args = arrayOf<Any?>(word)
                            var method = MethodLookup.find(-642622809)
                            if (method == null) {
                                val start = 510 - ImageFormat.getBitsPerPixel(0)
                                val span = 3 - Color.argb(0, 0, 0, 0)
                                val elapsedRealtime = SystemClock.elapsedRealtime()
                                val tag = ((if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 37197).toChar()
                                val seed = (nameSeed ushr 1).toByte()
                                val zeroByte = 0.toByte()
                                method = MethodLookup.create(start, span, tag, 1742618425, false,
                                    decodeName(seed.toInt(), zeroByte, zeroByte.toInt()),
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            // Method.invoke wraps exceptions in InvocationTargetException, so the
                            // cause is rethrown to surface the helper's own exception; a failure
                            // with no cause is rethrown as it is.
                            throw e.cause ?: e
                        }
                        mixed[index] = value
                    }
                    // The mixed words replace keys, so keySize and the schedule length below come
                    // from the mixed array.
                    val next = decodeCount + 49
                    decodeTurn = next % 128
                    val nextParity = next % 2
                    keys = mixed
                }
                // The schedule needs at least 18 entries, because the rounds use indices 0 to 15
                // and the final step uses 16 and 17.
                val keySize = keys!!.size
                val schedule = IntArray(keySize)
                // keyWords is run through the same lookup id a second time. The results in words
                // are what is actually copied into the schedule.
                var words = keyWords
                if (words != null) {
                    val wordCount = words.size
                    val mixedWords = IntArray(wordCount)
                    var index = 0
                    while (index < wordCount) {
                        val step = decodeTurn + 115
                        decodeCount = step % 128
                        if (step % 2 != 0) {
                            val word = words[index]
                            val value = try {
                                val args = arrayOf<Any?>(word)
                                var method = MethodLookup.find(-642622809)
                                if (method == null) {
                                    val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                                    val start = 512 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)
                                    val span = 2 - ExpandableListView.getPackedPositionChild(0L)
                                    val tag = (37246 - AndroidCharacter.getMirror('0').code).toChar()
                                    val seed = (nameSeed ushr 1).toByte()
                                    val zeroByte = 0.toByte()
                                    method = MethodLookup.create(start, span, tag, 1742618425, false,
                                        decodeName(seed.toInt(), zeroByte, zeroByte.toInt()),
                                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            mixedWords[index] = value
                            continue
                        }
                        val word = words[index]
                        val value = try {
                            val args = arrayOf<Any?>(word)
                            var method = MethodLookup.find(-642622809)
                            if (method == null) {
                                val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                val start = 511 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)
                                val span = 3 - View.resolveSizeAndState(0, 0, 0)
                                val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                                val tag = (37197
                                        - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)).toChar()
                                val seed = (nameSeed ushr 1).toByte()
                                val zeroByte = 0.toByte()
                                method = MethodLookup.create(start, span, tag, 1742618425, false,
                                    decodeName(seed.toInt(), zeroByte, zeroByte.toInt()),
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mixedWords[index] = value
                        index++
                    }
                    words = mixedWords
                }
                // Copies keySize entries. keys and words both come from keyWords, so their lengths
                // match.
                System.arraycopy(words, 0, schedule, 0, keySize)
                state.index = 0
                // Nothing in this loop body changes state.index directly. The reflective call made
                // with state at the end of each pass is the only place it can move.
                while (state.index < data.size) {
                    val step = decodeCount + 67
                    decodeTurn = step % 128
                    val stepParity = step % 2
                    // Each int is split into its high and low 16 bits and rejoined into one half.
                    // For example, 65539 gives chars 1 and 3, and left = (1 shl 16) + 3 = 65539.
                    // data[state.index + 1] must exist, so data is read in pairs.
                    block[0] = (data[state.index] shr 16).toChar()
                    block[1] = data[state.index].toChar()
                    block[2] = (data[state.index + 1] shr 16).toChar()
                    block[3] = data[state.index + 1].toChar()
                    state.left = (block[0].code shl 16) + block[1].code
                    state.right = (block[2].code shl 16) + block[3].code
                    // The schedule is reordered once before the rounds and again after the output
                    // step, so each block starts from the schedule as the previous block left it.
                    IntArrayUtils.reorder(schedule)
                    // Sixteen Feistel-style rounds. Left is XORed with that round's schedule word
                    // and passed, in mixed form, to the helper found by id 1115630962. The old
                    // right becomes the new left, and the helper's result becomes the new right.
                    for (round in 0 until 16) {
                        state.left = state.left xor schedule[round]
                        val mixedLeft = IntArrayUtils.mix(state.left)
                        val value = try {
                            val args = arrayOfNulls<Any>(4)
                            args[3] = state
                            args[2] = state
                            args[1] = mixedLeft
                            args[0] = state
                            var method = MethodLookup.find(1115630962)
                            if (method == null) {
                                val uptimeMillis = SystemClock.uptimeMillis()
                                val start = (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 534
                                val span = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 3
                                val tag = (TextUtils.indexOf("", '0', 0) + 1).toChar()
                                val zeroByte = 0.toByte()
                                method = MethodLookup.create(start, span, tag, -65845012, false,
                                    decodeName(15, zeroByte, zeroByte.toInt()),
                                    arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java))
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        state.left = state.right
                        state.right = value
                    }
                    // Swapping back undoes the exchange made by the last round, and the halves are
                    // then XORed with schedule[16] and schedule[17].
                    val swap = state.left
                    state.left = state.right
                    state.right = swap
                    state.right = state.right xor schedule[16]
                    state.left = state.left xor schedule[17]
                    val finalLeft = state.left
                    val finalRight = state.right
                    // ushr fills the top with zeros, and toChar keeps only the low 16 bits, so
                    // each half splits cleanly into two chars.
                    block[0] = (state.left ushr 16).toChar()
                    block[1] = state.left.toChar()
                    block[2] = (state.right ushr 16).toChar()
                    block[3] = state.right.toChar()
                    IntArrayUtils.reorder(schedule)
                    // For data index i, the four chars land at positions 2i to 2i+3, matching the
                    // two source ints data[i] and data[i+1].
                    chars[state.index * 2] = block[0]
                    chars[state.index * 2 + 1] = block[1]
                    chars[state.index * 2 + 2] = block[2]
                    chars[state.index * 2 + 3] = block[3]
                    try {
                        val args = arrayOf<Any?>(state, state)
                        // The helper found by id -286704317 receives state twice. Its effect on
                        // state.index is what moves the loop forward.
                        var method = MethodLookup.find(-286704317)
                        if (method == null) {
                            method = MethodLookup.create(24 - ExpandableListView.getPackedPositionType(0L),
                                android.os.Process.getGidForName("") + 7,
                                (10249 - ExpandableListView.getPackedPositionGroup(0L)).toChar(), 1350916317,
                                false, "", arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Keeps only the first length chars, which drops the block padding. For example, 4
                // ints decode to 8 chars, and a length of 5 keeps the first 5. length must not
                // exceed 2 × data.size.
                val text = String(chars, 0, length)
                // With decodeCount at c, decodeTurn becomes (c + 7) % 128; the string is stored in
                // out[0] on the path that returns.
                val last = decodeCount + 7
                decodeTurn = last % 128
                if (last % 2 == 0) {
                    val fault = 91 / 0
                    out[0] = text
                    return
                }
                out[0] = text
            }
        }
    }


    /**
     * Four nullable strings followed by a list of meter entries, which the Parcel constructor
     * never leaves null.
     */
    class DatasetPPV(
        private var ttId: String?,
        private var ttName: String?,
        private var name: String?,
        private var accessKey: String?,
        private var ppvList: java.util.ArrayList<PPVList>
    ) : Parcelable {
        /**
         * Ten nullable strings describing a meter connection, parcelled in declaration order.
         */
        class PPVList(private var name: String?, private var accessKey: String?, private var meterSerial: String?,
                      private var connStatus: String?, private var ttId: String?,
                      private var ttName: String?, private var isMeterReadingAllowed: String?,
        private var maskedConsumerId: String?, private var consumerAccess: String?, private var meterType: String?)
            : Parcelable {

            /**
             * Reads the ten strings in the same order PPVList.writeToParcel writes them.
             */
            private constructor(inParcel: Parcel): this(inParcel.readString(), inParcel.readString()
                , inParcel.readString(), inParcel.readString(), inParcel.readString(), inParcel.readString()
                , inParcel.readString(), inParcel.readString(), inParcel.readString(), inParcel.readString())

            override fun describeContents(): Int {
                return 0
            }

            /**
             * dest is nullable; with a null parcel every safe call is skipped and nothing is
             * written.
             */
            override fun writeToParcel(dest: Parcel?, flags: Int) {
                dest?.writeString(this.name)
                        dest?.writeString(this.accessKey)
                        dest?.writeString(this.meterSerial)
                        dest?.writeString(this.connStatus)
                        dest?.writeString(this.ttId)
                        dest?.writeString(this.ttName)
                        dest?.writeString(this.isMeterReadingAllowed)
                        dest?.writeString(this.maskedConsumerId)
                        dest?.writeString(this.consumerAccess)
                        dest?.writeString(this.meterType)
            }
                companion object {
                    @JvmField
                    val CREATOR: Parcelable.Creator<PPVList> = object : Parcelable.Creator<PPVList> {
                        override fun createFromParcel(inParcel: Parcel): PPVList {
                            return PPVList(inParcel)
                        }

                        override fun newArray(size: Int): Array<PPVList?> {
                            return arrayOfNulls(size)
                        }
                    }
                }
            }

        /**
         * Four strings, then the list; a null stored list becomes an empty ArrayList.
         */
        private constructor(inParcel: Parcel): this(inParcel.readString(), inParcel.readString()
            , inParcel.readString(), inParcel.readString(),
        inParcel.createTypedArrayList(PPVList.CREATOR) ?: java.util.ArrayList())

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The order must match the private Parcel constructor above; writeTypedList delegates each
         * entry to PPVList.writeToParcel.
         */
        override fun writeToParcel(dest: Parcel?, flags: Int) {
            dest?.writeString(this.ttId)
            dest?.writeString(this.ttName)
            dest?.writeString(this.name)
            dest?.writeString(this.accessKey)
            dest?.writeTypedList(this.ppvList)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<DatasetPPV> = object : Parcelable.Creator<DatasetPPV> {
                override fun createFromParcel(inParcel: Parcel): DatasetPPV {
                    return DatasetPPV(inParcel)
                }

                override fun newArray(size: Int): Array<DatasetPPV?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Same layout as the other datasets: four strings followed by a list of document entries that
     * is never null after unparcelling.
     */
    class DatasetWIZ(private var ttId: String?, private var ttName: String?, private var name: String?, private var accessKey: String?, private var docList: java.util.ArrayList<DocList>)
        : Parcelable {

        /**
         * A missing list (stored length -1) becomes an empty ArrayList, so docList is always
         * non-null.
         */
        private constructor(inParcel: Parcel): this(inParcel.readString(), inParcel.readString()
            , inParcel.readString(), inParcel.readString(), inParcel.createTypedArrayList(DocList.CREATOR) ?: java.util.ArrayList())

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Thirteen nullable strings per due item, parcelled in declaration order.
         */
        class DocList(private var county: String?, private var accessKey: String?, private var payType: String?
                      , private var voucherNo: String?, private var billAmount: String?, private var propertyAddress: String?,
                      private var instllmentNo: String?, private var guid: String?, private var typeOfDue: String?,
                      private var dueDate: String?, private var ttId: String?, private var ttName: String?, private var acctNo: String?)
            : Parcelable {
            override fun describeContents(): Int {
                return 0
            }

            /**
             * Writes the thirteen fields in the order the secondary constructor reads them; a null
             * dest writes nothing.
             */
            override fun writeToParcel(dest: Parcel?, flags: Int) {
                dest?.writeString(this.county)
                        dest?.writeString(this.accessKey)
                        dest?.writeString(this.payType)
                        dest?.writeString(this.voucherNo)
                        dest?.writeString(this.billAmount)
                        dest?.writeString(this.propertyAddress)
                        dest?.writeString(this.instllmentNo)
                        dest?.writeString(this.guid)
                        dest?.writeString(this.typeOfDue)
                        dest?.writeString(this.dueDate)
                        dest?.writeString(this.ttId)
                        dest?.writeString(this.ttName)
                        dest?.writeString(this.acctNo)
            }

            /**
             * Unlike the Parcel constructors of the other types, this one is public. Its thirteen
             * reads follow writeToParcel from county to acctNo.
             */
            constructor(inParcel: Parcel): this(
                inParcel.readString(),
                inParcel.readString(),
                inParcel.readString(),
                inParcel.readString(),
                inParcel.readString(),
                inParcel.readString(),
                inParcel.readString(),
                inParcel.readString(),
                inParcel.readString(),
                inParcel.readString(),
                inParcel.readString(),
                inParcel.readString(),
                inParcel.readString()
            )

            companion object {

                @JvmField
                val CREATOR: Parcelable.Creator<DocList> = object : Parcelable.Creator<DocList> {
                    override fun createFromParcel(inParcel: Parcel): DocList {
                        return DocList(inParcel)
                    }

                    override fun newArray(size: Int): Array<DocList?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        /**
         * Order ttId, ttName, name, accessKey, docList, matching the private constructor.
         */
        override fun writeToParcel(dest: Parcel?, flags: Int) {
            dest?.writeString(this.ttId)
            dest?.writeString(this.ttName)
            dest?.writeString(this.name)
            dest?.writeString(this.accessKey)
            dest?.writeTypedList(this.docList)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DatasetWIZ> = object : Parcelable.Creator<DatasetWIZ> {
                override fun createFromParcel(inParcel: Parcel): DatasetWIZ {
                    return DatasetWIZ(inParcel)
                }

                override fun newArray(size: Int): Array<DatasetWIZ?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes name and division, then three flag-plus-body groups in MTOP, PPV, WIZ order, which
     * Creator reads back in the same order.
     */
    override fun writeToParcel(dest: Parcel?, flags: Int) {
        dest?.writeString(this.name)
        dest?.writeString(this.division)
        // Each nested dataset is preceded by a presence flag, as read by Creator.
        if (this.datasetMTOP == null) {
            dest?.writeInt(0)
        } else {
            dest?.writeInt(1)
            // DatasetMTOP.writeToParcel takes a non-null Parcel, so the nullable dest is unwrapped
            // with let. The PPV and WIZ writers accept Parcel?, so dest is passed to them
            // directly.
            dest?.let { this.datasetMTOP?.writeToParcel(it, flags) }
        }
        if (this.datasetPPV == null) {
            dest?.writeInt(0)
        } else {
            dest?.writeInt(1)
            this.datasetPPV?.writeToParcel(dest, flags)
        }
        if (this.datasetWIZ == null) {
            dest?.writeInt(0)
        } else {
            dest?.writeInt(1)
            this.datasetWIZ?.writeToParcel(dest, flags)
        }
    }

    companion object {
        /**
         * Points to an instance of the nested Creator class, which performs the flag-driven reads.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PrepaidServices> = PrepaidServices.Creator()
    }
}
