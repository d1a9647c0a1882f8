/*
 * PrepaidServices holds a name, an id and three optional datasets, and turns them into an Android
 * Parcel and back again. A nullable dataset is written as an int flag, followed by that dataset's
 * own fields only when the flag is 1. Its Creator reads the same sequence to rebuild the object.
 * The nested GnbBillList holds thirteen nullable strings for one bill record, written in
 * declaration order and read back by position. Its hashCode, equals, copy and componentN members
 * also read and step two counters that live in its companion object, so every instance shares
 * them.
 */
package com.veldarex.shared.data.model.paymentsmodels

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * ttName and ttId default to an empty string, while the three datasets default to null. Gson fills
 * the datasets from the JSON keys given in their SerializedName annotations.
 */
class PrepaidServices(
    var ttName: String? = "",
    var ttId: String? = "",
    @SerializedName("dataset_MTOP") var datasetMTOP: DatasetMTOP? = null,
    @SerializedName("dataset_PPV") var datasetPPV: DatasetPPV? = null,
    @SerializedName("dataset_WIZ") var datasetWIZ: DatasetWIZ? = null
) : Parcelable {

    /**
     * Zero tells the Parcelable contract that this object carries no special contents such as file
     * descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order is ttName, ttId, then a flag and an optional body for MTOP, PPV and WIZ in
     * turn. For example, MTOP null, PPV set and WIZ null gives: both strings, 0, then 1 and the
     * PPV fields, then 0. createFromParcel must consume exactly this sequence, and any reordering
     * misaligns every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(ttName)
        dest.writeString(ttId)

        // The flag goes first so the reader knows whether to call the dataset's creator before it
        // reads anything for that slot.
        dest.writeInt(if (datasetMTOP == null) 0 else 1)
        if (datasetMTOP != null) {
            // The not-null assertion is needed because Kotlin cannot smart cast a mutable var
            // property after the null check.
            datasetMTOP!!.writeToParcel(dest, flags)
        }

        dest.writeInt(if (datasetPPV == null) 0 else 1)
        if (datasetPPV != null) {
            datasetPPV!!.writeToParcel(dest, flags)
        }

        dest.writeInt(if (datasetWIZ == null) 0 else 1)
        if (datasetWIZ != null) {
            datasetWIZ!!.writeToParcel(dest, flags)
        }
    }

    /**
     * Lint's ParcelCreator check looks for a CREATOR field on Parcelable classes, and this
     * annotation turns that warning off for the class.
     */
    @SuppressLint("ParcelCreator")
    class Creator : Parcelable.Creator<PrepaidServices> {
        /**
         * This returns an array of the requested size filled with nulls, as the Parcelable.Creator
         * contract expects for typed arrays.
         */
        override fun newArray(size: Int): Array<PrepaidServices?> = arrayOfNulls(size)

        /**
         * Named arguments are still evaluated in source order, so the two strings are read first
         * and then each flag and body pair. A flag of 0 yields null, and any other value hands the
         * parcel to that dataset's CREATOR, which consumes its fields. readString can return null,
         * so ttName may come back null even though its default is an empty string.
         */
        override fun createFromParcel(source: Parcel): PrepaidServices = PrepaidServices(
                ttName = source.readString(),
                ttId = source.readString(),
                datasetMTOP = if (source.readInt() == 0) null else DatasetMTOP.CREATOR.createFromParcel(source),
                datasetPPV = if (source.readInt() == 0) null else DatasetPPV.CREATOR.createFromParcel(source),
                datasetWIZ = if (source.readInt() == 0) null else DatasetWIZ.CREATOR.createFromParcel(source)
        )
    }

    companion object {
        // Key table of the string decoder
        private val stringKeyBytes = byteArrayOf()
    }

    /**
     * All thirteen fields are private and default to null. In this class they are reached only
     * through the componentN operators, copy, equals, hashCode and the parcel methods.
     */
    class GnbBillList(
            private var _accessKey: String? = null,
            private var _billId: String? = null,
            private var _companyName: String? = null,
            private var _consumerNumber: String? = null,
            private var _dueData: String? = null,
            private var _isPayable: String? = null,
            private var _nick: String? = null,
            private var _payableAmount: String? = null,
            private var _payType: String? = null,
            private var _registeredConsumerId: String? = null,
            private var _tcAccessKey: String? = null,
            private var _ttId: String? = null,
            private var _ttName: String? = null
    ) : Parcelable {

        override fun describeContents(): Int {
            val i = 2 % 2
            val step = frameCounter + 7
            frameIndex = step % 128
            return if (step % 2 == 0) 1 else 0
        }

        /**
         * There are no presence flags here because writeString already records null strings. The
         * Creator below reads the thirteen values back by position, so this order and the
         * constructor order must stay the same.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(_accessKey)
            dest.writeString(_billId)
            dest.writeString(_companyName)
            dest.writeString(_consumerNumber)
            dest.writeString(_dueData)
            dest.writeString(_isPayable)
            dest.writeString(_nick)
            dest.writeString(_payableAmount)
            dest.writeString(_payType)
            dest.writeString(_registeredConsumerId)
            dest.writeString(_tcAccessKey)
            dest.writeString(_ttId)
            dest.writeString(_ttName)
        }

        /**
         * The hash is the usual fold with a multiplier of 31 over all thirteen fields in
         * constructor order, and a null field counts as 0. Some branches also store new values
         * into frameCounter and frameIndex, so computing a hash changes the counter state seen by
         * other members.
         */
        override fun hashCode(): Int {
            val i = 2 % 2
            val frame = frameCounter + 99
            var next = frame % 128
            frameIndex = next
            frame % 2
            val accessKey = this._accessKey
            val accessKeyHash: Int
            if (accessKey == null) {
                next += 51
                frameCounter = next % 128
                next % 2
                accessKeyHash = 0
            } else {
                accessKeyHash = accessKey.hashCode()
            }
            val billId = _billId
            val billIdHash: Int
            if (billId == null) {
                billIdHash = 0
            } else {
                billIdHash = billId.hashCode()
                val step = frameIndex + 5
                frameCounter = step % 128
                if (step % 2 != 0) {
                    5 / 2
                }
            }
            val companyNameHash = _companyName?.hashCode() ?: 0
            val consumerNumber = _consumerNumber
            val consumerNumberHash: Int
            if (consumerNumber == null) {
                val step = frameCounter + 5
                frameIndex = step % 128
                step % 2
                consumerNumberHash = 0
            } else {
                consumerNumberHash = consumerNumber.hashCode()
            }
            val dueDataHash = _dueData?.hashCode() ?: 0
            val isPayableHash = _isPayable?.hashCode() ?: 0
            val nickHash = _nick?.hashCode() ?: 0
            val payableAmountHash = _payableAmount?.hashCode() ?: 0
            val payTypeHash = _payType?.hashCode() ?: 0
            val registeredConsumerIdHash = _registeredConsumerId?.hashCode() ?: 0
            val tcAccessKeyHash = _tcAccessKey?.hashCode() ?: 0
            val ttIdHash = _ttId?.hashCode() ?: 0
            val ttName = _ttName
            var ttNameHash = 0
            if (ttName != null) {
                ttNameHash = ttName.hashCode()
                val step = frameIndex + 101
                frameCounter = step % 128
                step % 2
            }
            // Int arithmetic wraps silently on overflow. As an example, if only _ttName is set,
            // with hash h, the result is h. If only _ttId is set, the result is 31*h, and if only
            // _tcAccessKey is set, it is 961*h.
            return (((((((((((accessKeyHash * 31 + billIdHash) * 31 + companyNameHash) * 31 + consumerNumberHash) * 31
                    + dueDataHash) * 31 + isPayableHash) * 31 + nickHash) * 31 + payableAmountHash) * 31
                    + payTypeHash) * 31 + registeredConsumerIdHash) * 31 + tcAccessKeyHash) * 31 + ttIdHash) * 31 +
                    ttNameHash
        }

        /**
         * An identical reference returns true at once, and any object that is not a GnbBillList
         * returns false. After that the fields are compared in constructor order, and the first
         * branch whose field differs decides the result. Several of those branches also step the
         * shared counters.
         */
        override fun equals(other: Any?): Boolean {
            val i = 2 % 2
            val z = true
            return when {
                this === other -> true
                other !is GnbBillList -> {
                    val step = frameCounter + 19
                    frameIndex = step % 128
                    step % 2
                    false
                }
                // != on nullable strings calls equals in a null-safe way, so two null fields count
                // as equal and null against "x" counts as different.
                _accessKey != other._accessKey -> false
                _billId != other._billId -> {
                    val step = frameIndex + 119
                    frameCounter = step % 128
                    if (step % 2 == 0) {
                        false
                    } else z
                }
                _companyName != other._companyName -> {
                    val step = frameCounter + 51
                    frameIndex = step % 128
                    step % 2 == 0
                }
                _consumerNumber != other._consumerNumber -> {
                    val step = frameCounter + 75
                    frameIndex = step % 128
                    step % 2
                    false
                }
                _dueData != other._dueData -> {
                    val step = frameIndex + 1
                    frameCounter = step % 128
                    step % 2
                    false
                }
                _isPayable != other._isPayable -> false
                _nick != other._nick -> {
                    val step = frameIndex + 77
                    frameCounter = step % 128
                    step % 2
                    false
                }
                _payableAmount != other._payableAmount -> false
                _payType != other._payType -> {
                    val step = frameIndex + 17
                    frameCounter = step % 128
                    if (step % 2 != 0) {
                        throw NullPointerException()
                    }
                    false
                }
                _registeredConsumerId != other._registeredConsumerId -> false
                _tcAccessKey != other._tcAccessKey -> {
                    val step = frameIndex + 13
                    frameCounter = step % 128
                    step % 2
                    false
                }
                _ttId != other._ttId -> false
                _ttName != other._ttName -> {
                    val step = frameCounter + 33
                    frameIndex = step % 128
                    step % 2 == 0
                }
                else -> true
            }
        }

        /**
         * Each parameter defaults to the current field value, so a caller names only the fields to
         * change. For example, copy(nick = "home") keeps the other twelve values. The new instance
         * is built from the thirteen values in constructor order.
         */
        fun copy(
                accessKey: String? = this._accessKey,
                billId: String? = this._billId,
                companyName: String? = this._companyName,
                consumerNumber: String? = this._consumerNumber,
                dueData: String? = this._dueData,
                isPayable: String? = this._isPayable,
                nick: String? = this._nick,
                payableAmount: String? = this._payableAmount,
                payType: String? = this._payType,
                registeredConsumerId: String? = this._registeredConsumerId,
                tcAccessKey: String? = this._tcAccessKey,
                ttId: String? = this._ttId,
                ttName: String? = this._ttName
        ): GnbBillList {
            val i = 2 % 2
            val list = GnbBillList(accessKey, billId, companyName, consumerNumber, dueData, isPayable, nick,
                    payableAmount, payType, registeredConsumerId, tcAccessKey, ttId, ttName)
            val step = frameIndex + 93
            frameCounter = step % 128
            if (step % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            return list
        }

        /**
         * Together the componentN operators allow destructuring, val (a, b, ...) = bill, with the
         * numbers following constructor order. component9 returns _payType, the ninth constructor
         * value.
         */
        operator fun component9(): String? {
            val i = 2 % 2
            // frameIndex is read once into index, so both steps add to the same starting value.
            // With frameIndex 11, frameCounter is first set to 50 and then to 56.
            val index = frameIndex
            val step = index + 39
            frameCounter = step % 128
            step % 2
            val value = _payType
            val step2 = index + 45
            frameCounter = step2 % 128
            if (step2 % 2 != 0) {
                throw NullPointerException()
            }
            return value
        }

        /**
         * This returns _payableAmount, the eighth constructor value. Both updates to frameIndex
         * start from the frameCounter value read on entry.
         */
        operator fun component8(): String? {
            val i = 2 % 2
            val counter = frameCounter
            val step = counter + 15
            frameIndex = step % 128
            step % 2
            val value = _payableAmount
            val step2 = counter + 93
            frameIndex = step2 % 128
            step2 % 2
            return value
        }

        /**
         * This returns _nick, the seventh value. The second update adds 5 to the stored remainder
         * rather than to the raw sum.
         */
        operator fun component7(): String? {
            val i = 2 % 2
            val step = frameIndex + 23
            var next = step % 128
            frameCounter = next
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            val value = _nick
            next += 5
            frameIndex = next % 128
            next % 2
            return value
        }

        /**
         * This returns _isPayable, the sixth value, taken from the field after the first counter
         * step.
         */
        operator fun component6(): String? {
            val i = 2 % 2
            var counter = frameCounter
            val step = counter + 73
            frameIndex = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            val value = _isPayable
            counter += 85
            frameIndex = counter % 128
            counter % 2
            return value
        }

        /**
         * This returns _dueData, the fifth constructor value.
         */
        operator fun component5(): String? {
            val i = 2 % 2
            val step = frameIndex + 83
            frameCounter = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            return _dueData
        }

        /**
         * This returns _consumerNumber, the fourth value. As in component9, both steps start from
         * the frameIndex value read on entry.
         */
        operator fun component4(): String? {
            val i = 2 % 2
            val index = frameIndex
            val step = index + 61
            frameCounter = step % 128
            step % 2
            val value = _consumerNumber
            val step2 = index + 113
            frameCounter = step2 % 128
            if (step2 % 2 != 0) {
                throw NullPointerException()
            }
            return value
        }

        /**
         * This returns _companyName, the third value.
         */
        operator fun component3(): String? {
            val i = 2 % 2
            val step = frameCounter + 3
            frameIndex = step % 128
            val parity = step % 2
            val value = _companyName
            if (parity == 0) {
                throw ArithmeticException("/ by zero")
            }
            return value
        }

        /**
         * This returns _billId, the second value.
         */
        operator fun component2(): String? {
            val i = 2 % 2
            val step = frameIndex + 103
            frameCounter = step % 128
            val parity = step % 2
            val value = _billId
            if (parity != 0) {
                throw ArithmeticException("/ by zero")
            }
            return value
        }

        /**
         * This returns _ttName, the thirteenth and last value. With frameIndex 30, frameCounter
         * goes to 31 and then to 101.
         */
        operator fun component13(): String? {
            val i = 2 % 2
            val index = frameIndex
            val step = index + 1
            frameCounter = step % 128
            step % 2
            val value = _ttName
            val step2 = index + 71
            frameCounter = step2 % 128
            step2 % 2
            return value
        }

        /**
         * This returns _ttId, the twelfth value.
         */
        operator fun component12(): String? {
            val i = 2 % 2
            var index = frameIndex
            val step = index + 33
            frameCounter = step % 128
            val value: String?
            if (step % 2 != 0) {
                value = _ttId
                throw ArithmeticException("/ by zero")
            } else {
                value = _ttId
            }
            index += 121
            frameCounter = index % 128
            if (index % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            return value
        }

        /**
         * This returns _tcAccessKey, the eleventh value. Both steps start from the same frameIndex
         * value.
         */
        operator fun component11(): String? {
            val i = 2 % 2
            val index = frameIndex
            val step = index + 47
            frameCounter = step % 128
            step % 2
            val value = _tcAccessKey
            val step2 = index + 53
            frameCounter = step2 % 128
            step2 % 2
            return value
        }

        /**
         * This returns _registeredConsumerId, the tenth value.
         */
        operator fun component10(): String? {
            val i = 2 % 2
            val step = frameCounter + 35
            frameIndex = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            return _registeredConsumerId
        }

        /**
         * This returns _accessKey, the first value. The second step adds 65 to the remainder left
         * by the first.
         */
        operator fun component1(): String? {
            val i = 2 % 2
            val step = frameIndex + 117
            var next = step % 128
            frameCounter = next
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            val value = _accessKey
            next += 65
            frameIndex = next % 128
            next % 2
            return value
        }

        companion object {
            // Key table of the string decoder
            private val stringKeyBytesInner = byteArrayOf()

            // Counters stepped by the branches in the members above
            private var frameCounter = 0
            /**
             * Both counters start at 0, and each update stores a sum modulo 128, so they stay
             * between 0 and 127. For example, with frameCounter at 120, describeContents computes
             * a step of 127 and stores 127 in frameIndex, and a later hashCode with frameCounter
             * still at 120 stores 219 % 128 = 91.
             */
            private var frameIndex = 0

            private fun rethrow(throwable: Throwable): RuntimeException = throw throwable

            private fun decodeString(start: Int, months: Byte, length: Int): String {
                var value = 116 - start
                var keyIndex = months * 3 + 4
                val key = stringKeyBytesInner
                val size = 1 - length * 3
                val result = ByteArray(size)
                var position: Int
                if (key == null) {
                    var nextIndex = keyIndex
                    position = 0
                    nextIndex++
                    value = keyIndex + size
                    keyIndex = nextIndex
                } else {
                    position = 0
                }

                while (true) {
                    result[position] = value.toByte()
                    if (++position == size) {
                        return java.lang.String(result, 0).toString()
                    }
                    val keyByte = key[keyIndex]
                    keyIndex++
                    value += keyByte
                }
            }
        }

        /**
         * Kotlin evaluates arguments from left to right, so the thirteen readString calls run in
         * order and the n-th string read goes to the n-th constructor parameter. This matches
         * writeToParcel.
         */
        class Creator : Parcelable.Creator<GnbBillList> {
            override fun createFromParcel(parcel: Parcel): GnbBillList {
                return GnbBillList(
                        parcel.readString(), parcel.readString(), parcel.readString(),
                        parcel.readString(), parcel.readString(), parcel.readString(),
                        parcel.readString(), parcel.readString(), parcel.readString(),
                        parcel.readString(), parcel.readString(), parcel.readString(),
                        parcel.readString()
                )
            }

            /**
             * This returns an array of the given size filled with nulls, which the parcel
             * machinery fills in when it reads typed arrays.
             */
            override fun newArray(size: Int): Array<GnbBillList?> = arrayOfNulls(size)
        }
    }
}
