package com.veldarex.tempbase.tempdata.models.npcmodels

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.veldarex.shared.extensions.formatAmount
import com.veldarex.shared.extensions.toDateObject
import com.veldarex.tempbase.tempdata.models.npc.NpcCertificateType
import com.veldarex.tempbase.tempdata.models.npc.NpcDataFlow
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * Response of AccountsRepo.getPurchasedNPC: the customer's purchased certificates, each handed to the
 * certificate detail screen as a navigation argument.
 */
data class GetPurchasedNPC(
    @SerializedName("response")
    val response: String?,
    @SerializedName("outDt")
    val outDt: List<OutDt>?
) {
    @Parcelize
    data class OutDt(
        @SerializedName("NPCStatus")
        val NPCStatus: String?,
        @SerializedName("maturityDate")
        val maturityDate: String?,
        @SerializedName("dealNo")
        val dealNo: String? = null,
        @SerializedName("productType")
        val productType: String? = null,
        @SerializedName("amount")
        val amount: String? = null
    ) : Parcelable {
        /** The product type carries the same code that the purchase flow sends for a conventional certificate. */
        fun certificateType(): NpcCertificateType =
            if (productType == NpcDataFlow(certificateType = NpcCertificateType.Conventional).tenureProductType())
                NpcCertificateType.Conventional else NpcCertificateType.Islamic

        fun amountInvested(): String = amount.formatAmount(true)

        /** Matured once the maturity date has passed; a date that cannot be read counts as still running. */
        fun isMatured(): Boolean = maturityDate?.toDateObject(MATURITY_DATE_FORMAT)?.before(Date()) ?: false

        fun onGoing(): Boolean = !isMatured()
    }

    companion object {
        /** The service's date form, as the cheque and payment dates carry it (a guess: the response is given nowhere). */
        const val MATURITY_DATE_FORMAT = "MM/dd/yyyy hh:mm:ss a"
    }
}
