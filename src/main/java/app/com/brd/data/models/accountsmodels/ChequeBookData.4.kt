/*
 * Holds a Gson-mapped response: an optional DsChqBook wrapper carrying a list of DtTemp1 records
 * of customer, branch, contact and account fields, all nullable strings. All three classes
 * implement Parcelable, so the whole tree can travel in an Intent or Bundle and be rebuilt on the
 * other side. Rebuilding goes top-down: ChequeBookData reads one nested parcelable, DsChqBook
 * reads a typed list, and each DtTemp1 reads its strings in the order its writeToParcel wrote
 * them.
 */
package app.com.brd.data.models.accountsmodels

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ChequeBookData(
	@SerializedName("ds_CHQ_BOOK") val dsChqBook: DsChqBook? = null
): Parcelable {
	/**
	 * Passes DsChqBook's class loader so the framework can find the nested CREATOR; a null
	 * dsChqBook is written as a null marker and read back as null.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readParcelable<DsChqBook>(DsChqBook::class.java.classLoader)) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeParcelable(dsChqBook, flags)
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Android finds the static field named CREATOR by reflection to rebuild the object, and a
	 * Kotlin companion with this name provides that field.
	 */
	companion object CREATOR : Parcelable.Creator<ChequeBookData> {
		override fun createFromParcel(parcel: Parcel): ChequeBookData {
			return ChequeBookData(parcel)
		}

		/**
		 * The framework calls this when reading arrays of this type; it returns an array of the
		 * given size, filled with nulls, for the caller to fill.
		 */
		override fun newArray(size: Int): Array<ChequeBookData?> {
			return arrayOfNulls(size)
		}
	}

	data class DsChqBook(
		@SerializedName("DtTemp1") val dtTemp1: List<DtTemp1?>? = null
	) : Parcelable {
		/**
		 * Each record is one row, and every field stays optional text, including the balance and
		 * dates, so nothing is parsed or checked here.
		 */
		data class DtTemp1(
			@SerializedName("NICNEW") val nicNew: String? = null,
			@SerializedName("HOMEADDR") val homeAddress: String? = null,
			@SerializedName("CUSTNO") val customerNumber: String? = null,
			@SerializedName("CUSTNAME") val customerName: String? = null,
			@SerializedName("ACOPDATE") val accountOpeningDate: String? = null,
			@SerializedName("BRANCHCODE") val branchCode: String? = null,
			@SerializedName("BR_NAM") val branchName: String? = null,
			@SerializedName("BR_ADDR") val branchAddress: String? = null,
			@SerializedName("MOBILENO") val mobileNumber: String? = null,
			@SerializedName("RESPHONE") val residencePhone: String? = null,
			@SerializedName("PERPHONE") val personalPhone: String? = null,
			@SerializedName("OFFPHONE") val officePhone: String? = null,
			@SerializedName("CAT_CODE1") val catCode1: String? = null,
			@SerializedName("SLCODE") val slCode: String? = null,
			@SerializedName("CCY") val ccy: String? = null,
			@SerializedName("CAT_DESC") val catDescription: String? = null,
			@SerializedName("STATUS_DESC") val statusDescription: String? = null,
			@SerializedName("CUST_BAL") val customerBalance: String? = null,
			@SerializedName("CUST_FLAG") val customerFlag: String? = null,
			@SerializedName("ACCT_TYPE") val accountType: String? = null,
			@SerializedName("ACOPDATESOA") val accountOpeningDateSOA: String? = null
		) : Parcelable {
			/**
			 * These 21 reads must match the 21 writes in writeToParcel one to one. A field added
			 * on only one side shifts every later value; with one extra write after homeAddress,
			 * for example, customerNumber would receive that value instead.
			 */
			constructor(parcel: Parcel) : this(
				nicNew = parcel.readString(),
				homeAddress = parcel.readString(),
				customerNumber = parcel.readString(),
				customerName = parcel.readString(),
				accountOpeningDate = parcel.readString(),
				branchCode = parcel.readString(),
				branchName = parcel.readString(),
				branchAddress = parcel.readString(),
				mobileNumber = parcel.readString(),
				residencePhone = parcel.readString(),
				personalPhone = parcel.readString(),
				officePhone = parcel.readString(),
				catCode1 = parcel.readString(),
				slCode = parcel.readString(),
				ccy = parcel.readString(),
				catDescription = parcel.readString(),
				statusDescription = parcel.readString(),
				customerBalance = parcel.readString(),
				customerFlag = parcel.readString(),
				accountType = parcel.readString(),
				accountOpeningDateSOA = parcel.readString()
			) {
			}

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
		}
		/**
		 * createTypedArrayList uses DtTemp1's CREATOR for each element. A null list comes back as
		 * null and null elements come back as null entries, matching writeTypedList below.
		 */
		constructor(parcel: Parcel) : this(
			parcel.createTypedArrayList(DtTemp1)) {
		}

		override fun writeToParcel(parcel: Parcel, flags: Int) {
			parcel.writeTypedList(dtTemp1)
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
	}
}
