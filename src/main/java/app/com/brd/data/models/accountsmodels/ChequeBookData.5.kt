/*
 * Maps a cheque book service response, read from JSON through Gson's SerializedName keys, into
 * nested model classes that also implement Android's Parcelable. ChequeBookData holds the
 * DsChqBook payload, a flag, status and message codes, and optional success and error blocks.
 * DsChqBook wraps the list of rows found under its key. DtTemp1 is a flat record of customer,
 * branch and account strings that writes and reads its 21 values in one fixed order and compares
 * all of them in equals.
 */
package app.com.brd.data.models.accountsmodels

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Only chequeBook and flag come through the constructor. The status codes and message blocks below
 * are body properties that Gson sets by reflection after construction, which is why they can be
 * val with a null default. Any key missing from the JSON leaves its property null.
 */
internal class ChequeBookData(@SerializedName("DS_"+"CHQB"+"OOK") val chequeBook : DsChqBook?,
                              @SerializedName("FLAG") val flag : String?) : Parcelable {
   @SerializedName("G_STATUS_CODE") val statusCode : String?=null
   @SerializedName("G_MSG_CODE") val messageCode : String?=null
   @SerializedName("G_USER_MSG") val userMsg : String?=null
   @SerializedName("G_SYS_MSG") val sysMsg : String?=null
   /**
    * The key is built by joining string literals. Annotation arguments accept this because the
    * joined result is still a compile-time constant, and Gson matches against the joined name.
    */
   @SerializedName("DS_"+"SUCC"+"ESS_"+"MESS"+"AGE")val success : DsSuccess?=null
   @SerializedName("DS_"+"ERRQ"+"R") val error : DsErrq?=null

   constructor(parcel: Parcel) : this(
      TODO("chequeBook"), parcel.readString())

   /**
    * Writes only flag, matching the single readString call in the Parcel constructor.
    */
   override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeString(flag)
   }

   /**
    * Zero means the parcelled contents carry no file descriptors.
    */
   override fun describeContents(): Int {
      return 0
   }

   /**
    * Android finds a Parcelable's creator through a static field named CREATOR. Naming the
    * companion object CREATOR makes Kotlin emit that field.
    */
   companion object CREATOR : Parcelable.Creator<ChequeBookData> {
      override fun createFromParcel(parcel: Parcel): ChequeBookData {
         return ChequeBookData(parcel)
      }

      /**
       * Returns an array of the requested size with every slot null, for the framework to fill.
       */
      override fun newArray(size: Int): Array<ChequeBookData?> {
         return arrayOfNulls(size)
      }
   }

   /**
    * Gson fills dtTemp from the JSON array under its key, building one element per array entry.
    */
   internal class DsChqBook(@SerializedName("DT_"+"TEMP") val dtTemp: List<DtTemp>) : Parcelable {
      constructor(parcel: Parcel) : this(
         TODO("dtTemp")) {
      }

      override fun writeToParcel(parcel: Parcel, flags: Int) {
      }

      override fun describeContents(): Int {
         return 0
      }

      companion object CREATOR : Parcelable.Creator<DsChqBook> {
         override fun createFromParcel(parcel: Parcel): DsChqBook {
            return DsChqBook(parcel)
         }

         override fun newArray(size: Int): Array<DsChqBook?> {
            return arrayOfNulls(size)
         }
      }

      /**
       * Every property is a nullable String, so balances, dates and codes arrive as text, and Gson
       * leaves any absent key null.
       */
      internal data class DtTemp1(@SerializedName("NICNEW") val nicNew : String?,
                                  @SerializedName("HOMEADDR") val homeAddress : String?,
                                  @SerializedName("CUSTNO") val customerNumber : String?,
                                  @SerializedName("CUSTNAME") val customerName : String?,
                                  @SerializedName("ACOPDATE") val accountOpeningDate : String?,
                                  @SerializedName("BRANCHCODE") val branchCode : String?,
                                  @SerializedName("BR_NAM") val branchName : String?,
                                  @SerializedName("BR_ADDR") val branchAddress : String?,
                                  @SerializedName("MOBILENO") val mobileNumber : String?,
                                  @SerializedName("RESPHONE") val residencePhone : String?,
                                  @SerializedName("PERPHONE") val personalPhone : String?,
                                  @SerializedName("OFFPHONE") val officePhone : String?,
                                  @SerializedName("CAT_CODE1") val catCode1 : String?,
                                  @SerializedName("SLCODE") val slCode : String?,
                                  @SerializedName("CCY") val ccy : String?,
                                  @SerializedName("CAT_DESC") val catDescription : String?,
                                  @SerializedName("STATUS_DESC") val statusDescription : String?,
                                  @SerializedName("CUST_BAL") val customerBalance : String?,
                                  @SerializedName("CUST_FLAG") val customerFlag : String?,
                                  @SerializedName("ACCT_TYPE") val accountType : String?,
                                  @SerializedName("ACOPDATESOA") val accountOpeningDateSOA : String?) : Parcelable {
         // Reads the 21 strings in exactly the order writeToParcel writes them. A Parcel stores no
         // field names, so moving one read or write shifts every later value into the wrong
         // property. For example, swapping the first two would put the home address into nicNew.
         constructor(parcel: Parcel) : this(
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
            parcel.readString())

         // A new property must be appended here and read at the same position in the Parcel
         // constructor.
         override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(nicNew)
            parcel.writeString(homeAddress)
            parcel.writeString(customerNumber)
            parcel.writeString(customerName)
            parcel.writeString(accountOpeningDate)
            parcel.writeString(branchCode)
            parcel.writeString(branchName)
            parcel.writeString(branchAddress)
            parcel.writeString(mobileNumber)
            parcel.writeString(residencePhone)
            parcel.writeString(personalPhone)
            parcel.writeString(officePhone)
            parcel.writeString(catCode1)
            parcel.writeString(slCode)
            parcel.writeString(ccy)
            parcel.writeString(catDescription)
            parcel.writeString(statusDescription)
            parcel.writeString(customerBalance)
            parcel.writeString(customerFlag)
            parcel.writeString(accountType)
            parcel.writeString(accountOpeningDateSOA)
         }

         override fun describeContents(): Int {
            return 0
         }

         companion object CREATOR : Parcelable.Creator<DtTemp1> {
            override fun createFromParcel(parcel: Parcel): DtTemp1 {
               return DtTemp1(parcel)
            }

            override fun newArray(size: Int): Array<DtTemp1?> {
               return arrayOfNulls(size)
            }
         }

         // Replaces the equals a data class would generate but compares the same 21 constructor
         // properties. The hashCode the data class still generates from those properties therefore
         // stays consistent, and equal records hash alike. Reference identity returns true at
         // once, and any object that is not a DtTemp1, including null, is unequal.
         override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DtTemp1) return false

            // Kotlin's == on nullable strings is null-safe, so two null values count as equal and
            // a null never equals a non-null value.
            if (nicNew != other.nicNew) return false
            if (homeAddress != other.homeAddress) return false
            if (customerNumber != other.customerNumber) return false
            if (customerName != other.customerName) return false
            if (accountOpeningDate != other.accountOpeningDate) return false
            if (branchCode != other.branchCode) return false
            if (branchName != other.branchName) return false
            if (branchAddress != other.branchAddress) return false
            if (mobileNumber != other.mobileNumber) return false
            if (residencePhone != other.residencePhone) return false
            if (personalPhone != other.personalPhone) return false
            if (officePhone != other.officePhone) return false
            if (catCode1 != other.catCode1) return false
            if (slCode != other.slCode) return false
            if (ccy != other.ccy) return false
            if (catDescription != other.catDescription) return false
            if (statusDescription != other.statusDescription) return false
            if (customerBalance != other.customerBalance) return false
            if (customerFlag != other.customerFlag) return false
            if (accountType != other.accountType) return false
            if (accountOpeningDateSOA != other.accountOpeningDateSOA) return false
            return true
         }

      }
   }
}
