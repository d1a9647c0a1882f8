/*
 * Carries one schedule through setup as a Parcelable. Four constructor values fix the payee, the
 * biller's options, the amount limit and the pay-from account. Five mutable fields start null and
 * are filled in as choices are made. writeToParcel writes all nine values in a fixed order.
 * CREATOR reads them back in that same order, builds the object first and then assigns the mutable
 * fields.
 */
package com.veldarex.shared.data.model.paymentsmodels.schedulepayment

import android.os.Parcel
import android.os.Parcelable
import com.veldarex.shared.data.model.loginmodel.AccountInfo
import com.veldarex.shared.data.model.misc.GenericModel

/**
 * A schedule being set up: what is paid and from where, then, as the user picks them, the amount,
 * start date, frequency, time factor and the validation result.
 */
class ScheduleData(
    selectedRegisteredCompany: SelectedRegisteredCompany,
    val choosePayToAccount: SPChoosePayToAccount?,
    val selectedPayToAmountLimit: String,
    val fromAccount: AccountInfo
) : Parcelable {

    /**
     * Kept under a different name from its constructor parameter. It is written inline rather than
     * as a nested Parcelable, so the reader must call SelectedRegisteredCompany.CREATOR directly.
     */
    val selectedCompanyAndContent: SelectedRegisteredCompany = selectedRegisteredCompany

    /** The pay-from account, as the options and review steps read it. */
    val account: AccountInfo get() = fromAccount

    /**
     * Amount text, null until chosen.
     */
    var amount: String? = null

    var date: String? = null

    /**
     * Whole drop-down choices, so both the key that is sent and the text that is shown survive a
     * parcel round trip.
     */
    var frequency: ScheduleTransferDropdown.CMB? = null

    var timeFactor: ScheduleTransferDropdown.CMB? = null

    var genericModel: GenericModel? = null

    /**
     * The write order here is the read order in createFromParcel. Moving or adding one line
     * without the matching read shifts every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // No class name is written, which matches the direct CREATOR call on the read side.
        selectedCompanyAndContent.writeToParcel(parcel, flags)
        parcel.writeParcelable(choosePayToAccount, flags)
        // Non-null; the reader asserts it with !!.
        parcel.writeString(selectedPayToAmountLimit)
        // The reader asserts this with !!, so a null account coming back from the parcel throws.
        parcel.writeParcelable(fromAccount, flags)
        // These five may be null. writeString and writeParcelable record null, and the matching
        // reads return null.
        parcel.writeString(amount)
        parcel.writeString(date)
        parcel.writeParcelable(frequency, flags)
        parcel.writeParcelable(timeFactor, flags)
        parcel.writeParcelable(genericModel, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScheduleData> = object : Parcelable.Creator<ScheduleData> {
            override fun createFromParcel(parcel: Parcel): ScheduleData {
                // ScheduleData's own class loader resolves every nested Parcelable class read
                // below.
                val loader = ScheduleData::class.java.classLoader
                // The constructor values are read first, in write order, and apply then sets the
                // mutable fields, so the parcel position stays aligned.
                return ScheduleData(
                    SelectedRegisteredCompany.CREATOR.createFromParcel(parcel),
                    parcel.readParcelable(loader),
                    parcel.readString()!!,
                    parcel.readParcelable(loader)!!
                ).apply {
                    // Read in the same position they take in writeToParcel, right after the four
                    // constructor values.
                    amount = parcel.readString()
                    date = parcel.readString()
                    frequency = parcel.readParcelable(loader)
                    timeFactor = parcel.readParcelable(loader)
                    genericModel = parcel.readParcelable(loader)
                }
            }

            override fun newArray(size: Int): Array<ScheduleData?> = arrayOfNulls(size)
        }
    }
}
