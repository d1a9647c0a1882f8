package com.veldarex.shared.data.model.paymentsmodels.corporatepayments.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.veldarex.shared.data.model.paymentsmodels.GetFCPBillingCompanies

data class GetFCPBillingCompaniesDTO(
    @SerializedName("Response")
    val response: String?,
    @SerializedName("dtCompanies")
    val dtCompanies: OutdtDatasetDTO?,
    @SerializedName("strReturnMessage")
    val strReturnMessage: String?
) : Parcelable {
    data class OutdtDatasetDTO(
        @SerializedName("Table")
        val table: List<TableDTO>?
    ) : Parcelable {
        /**
         * One company row; every column arrives as a nullable string, including LENGTH_MIN and
         * LENGTH_MAX, so the numeric limits are still text here.
         */
        data class TableDTO(
            @SerializedName("TT_ID")
            val tTID: String?,
            @SerializedName("INSTITUTE_NAME")
            val instituteName: String?,
            @SerializedName("NAME")
            val name: String?,
            @SerializedName("TC_ACCESS_KEY")
            val tcAccessKey: String?,
            @SerializedName("TT_ACCESS_KEY")
            val tTAccessKey: String?,
            @SerializedName("SHOW_CONSUMER_NO")
            val showConsumerNo: String?,
            @SerializedName("MERCHANT_ID")
            val merchantId: String?,
            @SerializedName("COMPANY_NAME")
            val companyName: String?,
            @SerializedName("PAY_TYPE")
            val payType: String?,
            @SerializedName("COMPANY_TYPE")
            val companyType: String?,
            @SerializedName("PAY_ACCT_TYPE")
            val payAccType: String?,
            @SerializedName("CATG_NAME")
            val categoryName: String?,
            @SerializedName("REFERENCE_ID")
            val referenceId: String?,
            @SerializedName("LENGTH_MIN")
            val minLength: String?,
            @SerializedName("LENGTH_MAX")
            val maxLength: String?
        ) : Parcelable {
            override fun describeContents() = 0

            /**
             * Writes the fifteen columns in constructor order; the Creator reads them back by
             * position, so reordering either side, or adding a column to only one side, shifts
             * every later field.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
                writeString(tTID)
                writeString(instituteName)
                writeString(name)
                writeString(tcAccessKey)
                writeString(tTAccessKey)
                writeString(showConsumerNo)
                writeString(merchantId)
                writeString(companyName)
                writeString(payType)
                writeString(companyType)
                writeString(payAccType)
                writeString(categoryName)
                writeString(referenceId)
                writeString(minLength)
                writeString(maxLength)
            }

            class Creator : Parcelable.Creator<TableDTO> {
                /**
                 * Reads the fifteen strings in the same order writeToParcel wrote them and passes
                 * them by position to the constructor; a null written by writeString comes back as
                 * null.
                 */
                override fun createFromParcel(source: Parcel): TableDTO =
                    TableDTO(
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString()
                    )

                override fun newArray(size: Int): Array<TableDTO?> = arrayOfNulls(size)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<TableDTO> = Creator()
            }
        }

        override fun describeContents() = 0

        // A leading 0 marks a null list; otherwise 1, the size and the items follow.
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            if (table == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(table.size)
                for (item in table) {
                    item.writeToParcel(this, flags)
                }
            }
        }

        class Creator : Parcelable.Creator<OutdtDatasetDTO> {
            override fun createFromParcel(source: Parcel): OutdtDatasetDTO {
                // A leading 0 yields a null table rather than an empty list, so a null list
                // round-trips as null; for two rows the parcel holds 1, 2, then fifteen strings
                // per row.
                val table = if (source.readInt() == 0) {
                    null
                } else {
                    val size = source.readInt()
                    val list = ArrayList<TableDTO>(size)
                    // Rows are read inline through TableDTO.CREATOR, which consumes exactly the
                    // strings each row wrote and leaves the parcel positioned at the next row.
                    repeat(size) {
                        list.add(TableDTO.CREATOR.createFromParcel(source))
                    }
                    list
                }
                return OutdtDatasetDTO(table)
            }

            override fun newArray(size: Int): Array<OutdtDatasetDTO?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<OutdtDatasetDTO> = Creator()
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(response)
        // The presence flag goes before the dataset because the dataset's own writeToParcel cannot
        // signal that it is absent; strReturnMessage is written after it, so it is read last.
        if (dtCompanies == null) {
            writeInt(0)
        } else {
            writeInt(1)
            dtCompanies.writeToParcel(this, flags)
        }
        writeString(strReturnMessage)
    }

    class Creator : Parcelable.Creator<GetFCPBillingCompaniesDTO> {
        override fun createFromParcel(source: Parcel): GetFCPBillingCompaniesDTO {
            val response = source.readString()
            // Order matters here: response comes first, then the flag and the dataset, and only
            // then strReturnMessage, which is read inline in the constructor call after
            // dtCompanies.
            val dtCompanies = if (source.readInt() == 0) null else OutdtDatasetDTO.CREATOR.createFromParcel(source)
            return GetFCPBillingCompaniesDTO(response, dtCompanies, source.readString())
        }

        override fun newArray(size: Int): Array<GetFCPBillingCompaniesDTO?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetFCPBillingCompaniesDTO> = Creator()
    }
}

internal fun GetFCPBillingCompaniesDTO.toDomain(): GetFCPBillingCompanies {
    return GetFCPBillingCompanies(
        response = response.orEmpty(),
        dtCompanies = dtCompanies?.toDomain() ?: GetFCPBillingCompanies.OutdtDataset(emptyList()),
        strReturnMessage = strReturnMessage.orEmpty()
    )

}

internal fun GetFCPBillingCompaniesDTO.OutdtDatasetDTO.toDomain(): GetFCPBillingCompanies.OutdtDataset {
    return GetFCPBillingCompanies.OutdtDataset(
        table = table?.map {
            it.toDomain()
        } ?: emptyList()
    )
}

/**
 * Copies each column with null replaced by an empty string; the DTO's tTAccessKey feeds the
 * domain's ttAccessKey.
 */
internal fun GetFCPBillingCompaniesDTO.OutdtDatasetDTO.TableDTO.toDomain(): GetFCPBillingCompanies.OutdtDataset.Table {
    return GetFCPBillingCompanies.OutdtDataset.Table(
        tTID = tTID.orEmpty(),
        instituteName = instituteName.orEmpty(),
        name = name.orEmpty(),
        tcAccessKey = tcAccessKey.orEmpty(),
        ttAccessKey = tTAccessKey.orEmpty(),
        showConsumerNo = showConsumerNo.orEmpty(),
        merchantId = merchantId.orEmpty(),
        companyName = companyName.orEmpty(),
        payType = payType.orEmpty(),
        companyType = companyType.orEmpty(),
        payAccType = payAccType.orEmpty(),
        categoryName = categoryName.orEmpty(),
        referenceId = referenceId.orEmpty(),
        minLength = minLength.orEmpty(),
        maxLength = maxLength.orEmpty()
    )
}
