/*
 * Nested Parcelable models for a cheque book service response, where Gson fills DtTemp1 from JSON
 * through the SerializedName keys and Parcelize lets the result be passed in Android Bundles or
 * Intents. The outer classes carry no properties of their own and only group the types, so all the
 * data lives in DtTemp1's twenty-one nullable strings. Its handwritten hashCode and equals use
 * those same fields, so two records that compare equal also hash alike.
 */
package com.veldarex.tempbase.tempdata.models.accountsmodels

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Has no constructor properties, so its parcel carries no data and it only acts as a namespace for
 * the nested types.
 */
@Parcelize
class ChequeBookData : Parcelable {

    /**
     * Also holds no properties; it only groups the DtTemp1 record.
     */
    @Parcelize
    class DsChqBook : Parcelable {

        // Cheque book customer/account record; keys match the service's JSON fields.
        @Parcelize
        data class DtTemp1(
            @SerializedName("NICNEW")
            val nicNew: String?,
            @SerializedName("HOMEADDR")
            val homeAddress: String?,
            @SerializedName("CUSTNO")
            val customerNumber: String?,
            @SerializedName("CUSTNAME")
            val customerName: String?,
            @SerializedName("ACOPDATE")
            val accountOpeningDate: String?,
            @SerializedName("BRANCHCODE")
            val branchCode: String?,
            @SerializedName("BR_NAM")
            val branchName: String?,
            @SerializedName("BR_ADDR")
            val branchAddress: String?,
            @SerializedName("MOBILENO")
            val mobileNumber: String?,
            @SerializedName("RESPHONE")
            val residencePhone: String?,
            @SerializedName("PERPHONE")
            val personalPhone: String?,
            @SerializedName("OFFPHONE")
            val officePhone: String?,
            @SerializedName("CAT_CODE1")
            val catCode1: String?,
            @SerializedName("SLCODE")
            val slCode: String?,
            @SerializedName("CCY")
            val ccy: String?,
            @SerializedName("CAT_DESC")
            val catDescription: String?,
            @SerializedName("STATUS_DESC")
            val statusDescription: String?,
            @SerializedName("CUST_BAL")
            val customerBalance: String?,
            @SerializedName("CUST_FLAG")
            val customerFlag: String?,
            @SerializedName("ACCT_TYPE")
            val accountType: String?,
            @SerializedName("ACOPDATESOA")
            val accountOpeningDateSOA: String?
        ) : Parcelable {

            // Folds the fields into one hash in declaration order, multiplying the running value
            // by 31 before each field is added, so the same values in different fields give
            // different hashes. A null field adds 0, and a record with every field null hashes to
            // 0.
            override fun hashCode(): Int {
                // Starts from the first field; for example, if nicNew hashes to 2 and homeAddress
                // is null, the next line gives 31 * 2 + 0 = 62.
                var result = nicNew?.hashCode() ?: 0
                result = 31 * result + (homeAddress?.hashCode() ?: 0)
                result = 31 * result + (customerNumber?.hashCode() ?: 0)
                result = 31 * result + (customerName?.hashCode() ?: 0)
                result = 31 * result + (accountOpeningDate?.hashCode() ?: 0)
                result = 31 * result + (branchCode?.hashCode() ?: 0)
                result = 31 * result + (branchName?.hashCode() ?: 0)
                result = 31 * result + (branchAddress?.hashCode() ?: 0)
                result = 31 * result + (mobileNumber?.hashCode() ?: 0)
                result = 31 * result + (residencePhone?.hashCode() ?: 0)
                result = 31 * result + (personalPhone?.hashCode() ?: 0)
                result = 31 * result + (officePhone?.hashCode() ?: 0)
                result = 31 * result + (catCode1?.hashCode() ?: 0)
                result = 31 * result + (slCode?.hashCode() ?: 0)
                result = 31 * result + (ccy?.hashCode() ?: 0)
                result = 31 * result + (catDescription?.hashCode() ?: 0)
                result = 31 * result + (statusDescription?.hashCode() ?: 0)
                result = 31 * result + (customerBalance?.hashCode() ?: 0)
                result = 31 * result + (customerFlag?.hashCode() ?: 0)
                result = 31 * result + (accountType?.hashCode() ?: 0)
                result = 31 * result + (accountOpeningDateSOA?.hashCode() ?: 0)
                return result
            }

            // Returns 0 because no field is a file descriptor, so no special Parcel contents need
            // to be flagged.
            override fun describeContents(): Int {
                return 0
            }

            // Compares the same fields that hashCode uses, which keeps the two methods consistent
            // if this is used in sets or as a map key. Adding or removing a field means updating
            // both methods.
            override fun equals(other: Any?): Boolean {
                // Same instance, so the field-by-field checks can be skipped.
                if (this === other) return true
                // Rejects null and other types; a subclass instance would pass this check.
                if (other !is DtTemp1) return false

                // String != compares by content, and two nulls count as equal, so records that
                // both lack a value still match.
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

                // Reached only when all twenty-one fields match.
                return true
            }
        }
    }
}
