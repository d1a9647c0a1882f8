package com.veldarex.shared.data.model.paymentsmodels

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PrepaidServices(
    private var response: String?,
    private var strReturnMessage: String?,
    private var datasetMTOP: DatasetMTOP?,
    private var datasetPPV: DatasetPPV?,
    private var datasetWIZZ: DatasetWIZ?
) : Parcelable {

    companion object {
        private val cipherTable = byteArrayOf()

        // Builds a string byte by byte, each byte being the running sum of the table entries
        private fun decodeString(offsetSeed: Short, lengthSeed: Short, valueSeed: Byte): String {
            val table = cipherTable
            var index = 4 - offsetSeed * 3
            var value = 67 - valueSeed * 2
            val length = 1 - lengthSeed * 2
            val out = ByteArray(length)
            var pos = 0
            while (true) {
                val next = pos + 1
                out[pos] = value.toByte()
                if (next == length) {
                    return String(out, Charsets.ISO_8859_1)
                }
                value += table[index]
                index++
                pos = next
            }
        }
    }

    override fun hashCode(): Int {
        var result = response?.hashCode() ?: 0
        result = 31 * result + (strReturnMessage?.hashCode() ?: 0)
        result = 31 * result + (datasetMTOP?.hashCode() ?: 0)
        result = 31 * result + (datasetPPV?.hashCode() ?: 0)
        result = 31 * result + (datasetWIZZ?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {

        if (this === other) return true
        if (other !is PrepaidServices) return false
        if (response != other.response) return false
        if (strReturnMessage != other.strReturnMessage) return false
        if (datasetMTOP != other.datasetMTOP) return false
        if (datasetPPV != other.datasetPPV) return false
        if (datasetWIZZ != other.datasetWIZZ) return false

        return true
    }

    override fun describeContents(): Int {
        return 0
    }


    @Keep
    data class DatasetMTOP(
        val categorizedTips:List<String>?,
        val consolidatedHelpTipsList:List<String>?,
        val headerColor:String?,
        val iconUrl:String?,
        val rechargeCode:String?,
        val rechargeName:String?,
        val stringBackground:String?,
        val tertiaryColor:String?,
        val amount:Double?,
        val isDamaged:Boolean?
) :Parcelable{
        constructor(parcel: Parcel) : this(
            parcel.createStringArrayList(),
            parcel.createStringArrayList(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readValue(Double::class.java.classLoader) as? Double,
            parcel.readByte() != 0.toByte()
        ) {
        }
        
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeStringList(categorizedTips)
            parcel.writeStringList(consolidatedHelpTipsList)
            parcel.writeString(headerColor)
            parcel.writeString(iconUrl)
            parcel.writeString(rechargeCode)
            parcel.writeString(rechargeName)
            parcel.writeString(stringBackground)
            parcel.writeString(tertiaryColor)
            parcel.writeValue(amount)
            parcel.writeByte(if (isDamaged == true) 1 else 0)
        }
        
        override fun describeContents(): Int {
            return 0
        }
        
        companion object CREATOR : Parcelable.Creator<DatasetMTOP> {
            override fun createFromParcel(parcel: Parcel): DatasetMTOP {
                return DatasetMTOP(parcel)
            }
            
            override fun newArray(size: Int): Array<DatasetMTOP?> {
                return arrayOfNulls(size)
            }
        }
    }
    
    data class DatasetPPV(
        val gnbBillList: List<GnbBillList>) :Parcelable{
        
        // Writes the bill count followed by each bill.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(gnbBillList.size)
            for (bill in gnbBillList) {
                bill.writeToParcel(parcel, flags)
            }
        }
        
        override fun describeContents(): Int {
            return 0
        }
        
        companion object CREATOR : Parcelable.Creator<DatasetPPV> {
            override fun createFromParcel(parcel: Parcel): DatasetPPV {
                val size = parcel.readInt()
                val bills = ArrayList<GnbBillList>(size)
                var i = 0
                while (i != size) {
                    bills.add(GnbBillList.CREATOR.createFromParcel(parcel))
                    i++
                }
                return DatasetPPV(bills)
            }
            
            override fun newArray(size: Int): Array<DatasetPPV?> {
                return arrayOfNulls(size)
            }
        }
    }
    
    @Keep
    data class DatasetWIZ(
            val aPBFLAG:String?,
            val aPBPAYMENTDUEDATE:Long?,
            val aPBPAYMENTDUEAMOUNT:Int?,
            val aPBUSAGEAMOUNT:Double?,
            val aPBUSAGEDUEDATE:Long?,
            val limit:Int?,
            val aPBNONCURRENTMETHOD:String?,
            val aPBNONCURRENTPHONE:String?,
            val aPBNONCURRENTSTATUS:String?,
            val aPBNONCURRENTULTDATE:Int?,
            val aPBADVANCEAMOUNT:Double?,
            val aPBADVANCEPRCSTS:String?,
            val aPBADVANCEHISTORY:List<APBADVANCEHISTORY?>?,
            val adjustmentLimit:Int?,
            val aPBADJUSTMENT01STATUS:String?,
            val aPBADJUSTMENT02STATUS:String?,
            val nVALIDPHONENUMBER:String?,
            val nVALIDIBILLREMAINDAY:Int?,
            val nVALIDIBILLPERIODDATE:Int?,
            val nVALIDIBILLPAYMENTMETHOD:String?,
            val nVALIDIBILLOVERDUESTATUS:String?,
            val nVALIDIBILLLMTDTXT:Int?,
            val nVALIDIBILLCURRENTYM:Int?,
            val aPBUNAPPLYSTATUS:String?,
            val aPBOVERTIMEAMOUNT:Int?,
            val aPBOVERTIMESTATUS:String?,
            val aPBCAPPACKTNM:String?,
            val autoGPayLabel:String?,
            val alertAmountLabel:String?,
            val autoPayLabel:String?,
            val freeCallLabel:String?,
            val tenDayCreditLabel:String?,
            val tenDayCredit:Double?,
            val isThirdPartyEligible:Boolean?,
            val isCoBorrower:Boolean?,
            val isDeceased:Boolean?,
            val isGroupMember:Boolean?
) :Parcelable{
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readLong(),
            parcel.readInt(),
            parcel.readValue(Double::class.java.classLoader) as? Double,
            parcel.readLong(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readValue(Double::class.java.classLoader) as? Double,
            parcel.readString(),
            parcel.createTypedArrayList(APBADVANCEHISTORY.CREATOR),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readValue(Double::class.java.classLoader) as? Double,
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte()
        ) {
        }
        
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(aPBFLAG)
            parcel.writeLong(aPBPAYMENTDUEDATE ?: 0L)
            parcel.writeInt(aPBPAYMENTDUEAMOUNT ?: 0)
            parcel.writeValue(aPBUSAGEAMOUNT)
            parcel.writeLong(aPBUSAGEDUEDATE ?: 0L)
            parcel.writeInt(limit ?: 0)
            parcel.writeString(aPBNONCURRENTMETHOD)
            parcel.writeString(aPBNONCURRENTPHONE)
            parcel.writeString(aPBNONCURRENTSTATUS)
            parcel.writeInt(aPBNONCURRENTULTDATE ?: 0)
            parcel.writeValue(aPBADVANCEAMOUNT)
            parcel.writeString(aPBADVANCEPRCSTS)
            parcel.writeTypedList(aPBADVANCEHISTORY)
            parcel.writeInt(adjustmentLimit ?: 0)
            parcel.writeString(aPBADJUSTMENT01STATUS)
            parcel.writeString(aPBADJUSTMENT02STATUS)
            parcel.writeString(nVALIDPHONENUMBER)
            parcel.writeInt(nVALIDIBILLREMAINDAY ?: 0)
            parcel.writeInt(nVALIDIBILLPERIODDATE ?: 0)
            parcel.writeString(nVALIDIBILLPAYMENTMETHOD)
            parcel.writeString(nVALIDIBILLOVERDUESTATUS)
            parcel.writeInt(nVALIDIBILLLMTDTXT ?: 0)
            parcel.writeInt(nVALIDIBILLCURRENTYM ?: 0)
            parcel.writeString(aPBUNAPPLYSTATUS)
            parcel.writeInt(aPBOVERTIMEAMOUNT ?: 0)
            parcel.writeString(aPBOVERTIMESTATUS)
            parcel.writeString(aPBCAPPACKTNM)
            parcel.writeString(autoGPayLabel)
            parcel.writeString(alertAmountLabel)
            parcel.writeString(autoPayLabel)
            parcel.writeString(freeCallLabel)
            parcel.writeString(tenDayCreditLabel)
            parcel.writeValue(tenDayCredit)
            parcel.writeByte(if (isThirdPartyEligible == true) 1 else 0)
            parcel.writeByte(if (isCoBorrower == true) 1 else 0)
            parcel.writeByte(if (isDeceased == true) 1 else 0)
            parcel.writeByte(if (isGroupMember == true) 1 else 0)
        }
        
        override fun describeContents(): Int {
            return 0
        }
        
        companion object CREATOR : Parcelable.Creator<DatasetWIZ> {
            override fun createFromParcel(parcel: Parcel): DatasetWIZ {
                return DatasetWIZ(parcel)
            }
            
            override fun newArray(size: Int): Array<DatasetWIZ?> {
                return arrayOfNulls(size)
            }
        }
    }
    
    @Keep
    data class APBADVANCEHISTORY(
            val aPBADVANCEAMOUNT:Double?,
            val aPBADVANCEDATE:Int?,
            val aPBADVANCEMONTH:Int?,
            val aPBADVANCEYEAR:Int?) :Parcelable{
        constructor(parcel: Parcel) : this(
            parcel.readValue(Double::class.java.classLoader) as? Double,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt()
        ) {
        }
        
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeValue(aPBADVANCEAMOUNT)
            parcel.writeInt(aPBADVANCEDATE ?: 0)
            parcel.writeInt(aPBADVANCEMONTH ?: 0)
            parcel.writeInt(aPBADVANCEYEAR ?: 0)
        }
        
        override fun describeContents(): Int {
            return 0
        }
        
        companion object CREATOR : Parcelable.Creator<APBADVANCEHISTORY> {
            override fun createFromParcel(parcel: Parcel): APBADVANCEHISTORY {
                return APBADVANCEHISTORY(parcel)
            }
            
            override fun newArray(size: Int): Array<APBADVANCEHISTORY?> {
                return arrayOfNulls(size)
            }
        }
    }
    
    @Keep
    data class GnbBillList(
            val radiusIndex: MutableList<String>,
            val isFusionAccount: Boolean,
            val isGorm: Boolean,
            val isUPWAY: Boolean,
            val aPBCHALANNO: String?,
            val aPBPAYMENTDUEAMOUNT: String?,
            val aPBPAYABLEAMOUNT: String?,
            val aPBOVERDUEAMOUNT: String?,
            val aPBUSAGEAMOUNT: String?,
            val aPBADVANCEAMOUNT: String?,
            val aPBNONCURRENTAMOUNT: String?,
            val aPBNONCURRENTPHONE_NO_PD: String?,
            val aPBNONCURRENTMETHOD_PD: String?,
            val aPBPAYMENTDUEDATE: String?,
            val aPBUSAGEDUEDATE: String?,
            val aPBOVERTIMEAMOUNT: String?,
            val aPBBANKNAME: String?,
            val aPBBANKACCOUNTNUMBER: String?,
            val aPBPAYMENTDATE: String?,
            val aPBPAYMENTMETHOD: String?,
            val aPBNONCURRENTACCOUNTNUMBER: String?,
            val aPBNONCURRENTMETHOD: String?,
            val aPBNONCURRENTSTATUS: String?,
            val aPBIARAMOUNT: String?,
            val aPBIARADJAMOUNT: String?,
            val aPBPSWORDTYPE: String?,
            val aPBNONCURRENTULTAMOUNT: String?,
            val aPBADVANCEULTAMOUNT: String?,
            val aPBADVANCEULTDATE: String?,
            val aPBIARDEPOSITNO: String?,
            val aPBBROWSERSEQNO: String?,
            val limit: String?,
            val aPBDEPOSITNO: String?,
            val timeStamp: String?,
            val messageError: String?,
            val status:String?) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.createStringArrayList()!!,
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte(),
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
        )
        
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeStringList(radiusIndex)
            parcel.writeByte(if (isFusionAccount) 1 else 0)
            parcel.writeByte(if (isGorm) 1 else 0)
            parcel.writeByte(if (isUPWAY) 1 else 0)
            parcel.writeString(aPBCHALANNO)
            parcel.writeString(aPBPAYMENTDUEAMOUNT)
            parcel.writeString(aPBPAYABLEAMOUNT)
            parcel.writeString(aPBOVERDUEAMOUNT)
            parcel.writeString(aPBUSAGEAMOUNT)
            parcel.writeString(aPBADVANCEAMOUNT)
            parcel.writeString(aPBNONCURRENTAMOUNT)
            parcel.writeString(aPBNONCURRENTPHONE_NO_PD)
            parcel.writeString(aPBNONCURRENTMETHOD_PD)
            parcel.writeString(aPBPAYMENTDUEDATE)
            parcel.writeString(aPBUSAGEDUEDATE)
            parcel.writeString(aPBOVERTIMEAMOUNT)
            parcel.writeString(aPBBANKNAME)
            parcel.writeString(aPBBANKACCOUNTNUMBER)
            parcel.writeString(aPBPAYMENTDATE)
            parcel.writeString(aPBPAYMENTMETHOD)
            parcel.writeString(aPBNONCURRENTACCOUNTNUMBER)
            parcel.writeString(aPBNONCURRENTMETHOD)
            parcel.writeString(aPBNONCURRENTSTATUS)
            parcel.writeString(aPBIARAMOUNT)
            parcel.writeString(aPBIARADJAMOUNT)
            parcel.writeString(aPBPSWORDTYPE)
            parcel.writeString(aPBNONCURRENTULTAMOUNT)
            parcel.writeString(aPBADVANCEULTAMOUNT)
            parcel.writeString(aPBADVANCEULTDATE)
            parcel.writeString(aPBIARDEPOSITNO)
            parcel.writeString(aPBBROWSERSEQNO)
            parcel.writeString(limit)
            parcel.writeString(aPBDEPOSITNO)
            parcel.writeString(timeStamp)
            parcel.writeString(messageError)
            parcel.writeString(status)
        }
        
        override fun describeContents(): Int {
            return 0
        }
        
        companion object CREATOR : Parcelable.Creator<GnbBillList> {
            override fun createFromParcel(parcel: Parcel): GnbBillList {
                return GnbBillList(parcel)
            }
            
            override fun newArray(size: Int): Array<GnbBillList?> {
                return arrayOfNulls(size)
            }
        }
    }
}
