package app.com.brd.data.models.paymentsmodels

import com.google.gson.annotations.SerializedName

/**
 * Response of PaymentsRepo.getCocLovs: the lists the remittance receiver picks from (occupations, purposes,
 * relations). The JSON names of the tables and their columns are guesses (README).
 */
data class GetCOCLovs(
    @SerializedName("Response") val response: String?,
    @SerializedName("strReturnMessage") val strReturnMessage: String?,
    @SerializedName("outdtDataset") val outdtDataset: OutdtDataset?
) {
    data class OutdtDataset(
        @SerializedName("Table") val table: List<Occupation>?,
        @SerializedName("Table1") val table1: List<Purpose>?,
        @SerializedName("Table2") val table2: List<Relation>?
    )

    data class Occupation(@SerializedName("OccupationDesc") val occupationDesc: String?)

    data class Purpose(@SerializedName("PurposeDesc") val purposeDesc: String?)

    data class Relation(@SerializedName("RelationDesc") val relationDesc: String?)
}
