/*
 * Holds a response that Gson builds from JSON through the @SerializedName keys, and lets it pass
 * between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel must
 * handle the fields in the same order. The nested label list is written into the same parcel by
 * each label's own writeToParcel and read back through DtConfirmationLabel.CREATOR, so both
 * classes share one parcel stream. Reordering one side without the other shifts every field that
 * follows.
 */
package app.com.brd.data.models.accountsmodels

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable, so a missing JSON key or a null string written to the parcel comes back
 * as null rather than failing.
 */
class RequestWizCard(

   @SerializedName("Response")
   val response: String?,
   @SerializedName("strReturnMessage")
   val strReturnMessage: String?,
   @SerializedName("wizRequestProfileNo")
   val wizRequestProfileNo: String?,
   @SerializedName("lblTransCharges")
   val lblTransCharges: String?,
   @SerializedName("strNarration")
   val strNarration: String?,
   @SerializedName("dtConfirmationLabels")
   val dtConfirmationLabels: List<DtConfirmationLabel>?
) : Parcelable {

   /**
    * Writes the five strings in constructor order, then the flagged label list, matching the reads
    * in createFromParcel.
    */
   override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeString(response)
      parcel.writeString(strReturnMessage)
      parcel.writeString(wizRequestProfileNo)
      parcel.writeString(lblTransCharges)
      parcel.writeString(strNarration)
      // 0 marks a null list; otherwise 1, the size and then each label
      val labels = dtConfirmationLabels
      if (labels == null) {
         parcel.writeInt(0)
      } else {
         parcel.writeInt(1)
         parcel.writeInt(labels.size)
         for (label in labels) {
            // Each label writes its nine strings with no marker of its own, so the reader depends
            // on the size written above. Two labels give 1, 2, then eighteen strings.
            label.writeToParcel(parcel, flags)
         }
      }
   }

   override fun describeContents(): Int {
      return 0
   }

   companion object CREATOR : Parcelable.Creator<RequestWizCard> {
      override fun createFromParcel(parcel: Parcel): RequestWizCard {
         return RequestWizCard(
            response = parcel.readString(),
            strReturnMessage = parcel.readString(),
            wizRequestProfileNo = parcel.readString(),
            lblTransCharges = parcel.readString(),
            strNarration = parcel.readString(),
            dtConfirmationLabels = if (parcel.readInt() == 0) null else {
               // Reached only when the flag was nonzero. A flag of 1 followed by a size of 0 gives
               // an empty list, not null, so empty and null stay distinct through the parcel.
               val size = parcel.readInt()
               val list = ArrayList<DtConfirmationLabel>(size)
               repeat(size) {
                  // Each call reads exactly nine strings, leaving the parcel positioned at the
                  // next label or at the end.
                  list.add(DtConfirmationLabel.CREATOR.createFromParcel(parcel))
               }
               list
            }
         )
      }

      override fun newArray(size: Int): Array<RequestWizCard?> {
         return arrayOfNulls(size)
      }
   }


   /**
    * One row of confirmation details, written as nine nullable strings with no flag of its own.
    */
   data class DtConfirmationLabel(
      @SerializedName("lblActNum")
      val lblActNum: String?,
      @SerializedName("lblActTitle")
      val lblActTitle: String?,
      @SerializedName("regAccount")
      val regAccount: String?,
      @SerializedName("lblAmount")
      val lblAmount: String?,
      @SerializedName("lblBeniActNo")
      val lblBeniActNo: String?,
      @SerializedName("lblBeniActTitle")
      val lblBeniActTitle: String?,
      @SerializedName("lblTransactionType")
      val lblTransactionType: String?,
      @SerializedName("lblComments")
      val lblComments: String?,
      @SerializedName("currency")
      val currency: String?
   ) : Parcelable {

      override fun writeToParcel(parcel: Parcel, flags: Int) {
         parcel.writeString(lblActNum)
         parcel.writeString(lblActTitle)
         parcel.writeString(regAccount)
         parcel.writeString(lblAmount)
         parcel.writeString(lblBeniActNo)
         parcel.writeString(lblBeniActTitle)
         parcel.writeString(lblTransactionType)
         parcel.writeString(lblComments)
         parcel.writeString(currency)
      }

      override fun describeContents(): Int {
         return 0
      }

      /**
       * The companion's name CREATOR provides the static field that Android's Parcelable lookup
       * expects, and RequestWizCard reads each label through it directly.
       */
      companion object CREATOR : Parcelable.Creator<DtConfirmationLabel> {

         /**
          * Reads the strings in the order writeToParcel wrote them, so any change to the field
          * order must be made in both methods.
          */
         override fun createFromParcel(parcel: Parcel): DtConfirmationLabel {
            return DtConfirmationLabel(
               lblActNum = parcel.readString(),
               lblActTitle = parcel.readString(),
               regAccount = parcel.readString(),
               lblAmount = parcel.readString(),
               lblBeniActNo = parcel.readString(),
               lblBeniActTitle = parcel.readString(),
               lblTransactionType = parcel.readString(),
               lblComments = parcel.readString(),
               currency = parcel.readString()
            )
         }

         override fun newArray(size: Int): Array<DtConfirmationLabel?> {
            return arrayOfNulls(size)
         }
      }

   }
}
