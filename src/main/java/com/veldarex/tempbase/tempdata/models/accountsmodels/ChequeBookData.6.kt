/*
 * Holds a JSON response for Gson and lets it travel between Android components as a Parcelable.
 * Gson fills ChequeBookData from the body. Annotated fields match their upper-case keys, and the
 * rest match their property names. The DS_CHQ_BOOK object becomes DsChqBook, and its arrays become
 * lists of row classes. The two outer classes get their parcel code from @Parcelize, while DtTemp1
 * and DtTemp2 write and read their fields by hand, so each one's write order must match its
 * constructor order.
 */
package com.veldarex.tempbase.tempdata.models.accountsmodels

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChequeBookData(
    val serviceResponse: String?,
    val response: String?,
    val errorResponse: String?,
    @SerializedName("DS_CHQ_BOOK")
    val dsChqBook: DsChqBook?
) : Parcelable {

    @Parcelize
    data class DsChqBook(
        @SerializedName("DT_TEMP")
        val dtTemp: List<DtTemp1>?,
        @SerializedName("DT_TEMP2")
        val dtTemp2: List<DtTemp2>?,
        @SerializedName("DT_TEMP3")
        val dtTemp3: List<DtTemp3>?
    ) : Parcelable {

        data class DtTemp1(
            @SerializedName("BR_ID")
            val brId: String?,
            @SerializedName("BR_NAME")
            val brName: String?,
            @SerializedName("CPHON_NO")
            val cPhonNo: String?,
            @SerializedName("CUST_ACC_NO")
            val custAccNo: String?,
            @SerializedName("CUST_ACC_STATUS")
            val custAccStatus: String?,
            @SerializedName("CUST_CNIC")
            val custCnic: String?,
            @SerializedName("CUST_FH_NAME")
            val custFhName: String?,
            @SerializedName("CUST_NAME")
            val custName: String?,
            @SerializedName("FAX")
            val fAX: String?,
            @SerializedName("FNAME")
            val fNAME: String?,
            @SerializedName("FPHON_NO")
            val fPHONNO: String?,
            @SerializedName("GENDER")
            val gENDER: String?,
            @SerializedName("HOUSE_NO")
            val hOUSENO: String?,
            @SerializedName("LNAME")
            val lNAME: String?,
            @SerializedName("MNAME")
            val mNAME: String?,
            @SerializedName("MOBILE")
            val mOBILE: String?,
            @SerializedName("NATIONALITY")
            val nATIONALITY: String?,
            @SerializedName("OCCUPATION")
            val oCCUPATION: String?,
            @SerializedName("POB")
            val pOB: String?,
            @SerializedName("RELATION")
            val rELATION: String?,
            @SerializedName("STATUS")
            val sTATUS: String?
        ) : Parcelable {
            // Zero means the parcel holds no file descriptors, which fits a class made only of
            // strings.
            override fun describeContents() = 0

            // Writes the fields in constructor order. createFromParcel reads them back by
            // position, so any field added, removed or reordered here must change there too;
            // otherwise every later value shifts into the wrong property. writeString accepts null
            // and readString returns it, so null fields survive the round trip.
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(brId)
                parcel.writeString(brName)
                parcel.writeString(cPhonNo)
                parcel.writeString(custAccNo)
                parcel.writeString(custAccStatus)
                parcel.writeString(custCnic)
                parcel.writeString(custFhName)
                parcel.writeString(custName)
                parcel.writeString(fAX)
                parcel.writeString(fNAME)
                parcel.writeString(fPHONNO)
                parcel.writeString(gENDER)
                parcel.writeString(hOUSENO)
                parcel.writeString(lNAME)
                parcel.writeString(mNAME)
                parcel.writeString(mOBILE)
                parcel.writeString(nATIONALITY)
                parcel.writeString(oCCUPATION)
                parcel.writeString(pOB)
                parcel.writeString(rELATION)
                parcel.writeString(sTATUS)
            }

            // Parcel looks up this object to rebuild DtTemp1 instances and the arrays that hold
            // them.
            companion object CREATOR : Parcelable.Creator<DtTemp1> {
                override fun createFromParcel(parcel: Parcel): DtTemp1 {
                    // Arguments are positional: the first read fills brId and the twenty-first
                    // fills sTATUS, matching the write sequence above.
                    return DtTemp1(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                    )
                }

                /**
                 * Returns an array of the requested size with every slot null, for Parcel to fill
                 * when it reads several rows.
                 */
                override fun newArray(size: Int): Array<DtTemp1?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * One row of DT_TEMP2, holding the NO_OF_LEAVES value as a nullable string, not a number.
         */
        data class DtTemp2(
            @SerializedName("NO_OF_LEAVES")
            val numberOfLeaves: String?
        ) : Parcelable {
            override fun describeContents(): Int {
                return 0
            }

            /**
             * The only field is written as a string, null included, and read back by the single
             * readString below.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(numberOfLeaves)
            }

            companion object CREATOR : Parcelable.Creator<DtTemp2> {
                override fun createFromParcel(parcel: Parcel): DtTemp2 {
                    return DtTemp2(
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<DtTemp2?> {
                    return arrayOfNulls(size)
                }
            }
        }

    }

}
