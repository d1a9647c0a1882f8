package app.com.brd.data.models.accountsmodels

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The debit card's channels (ATM, POS, e-commerce ...) and whether each is open, as DebitCardSettingViewModel reads
 * them. The reply is given nowhere: the JSON names follow the models beside it (a guess, README).
 */
data class DebitCardChannelInquiry(
    @SerializedName("Response") val response: String?,
    @SerializedName("strReturnMessage") val strReturnMessage: String?,
    @SerializedName("dataTable") val dataTable: List<ChannelInquiry>?
) {
    @Parcelize
    data class ChannelInquiry(
        @SerializedName("channelId") val channelId: String?,
        @SerializedName("channelName") val channelName: String?,
        @SerializedName("channelStatus") var channelStatus: String?
    ) : Parcelable
}
