package com.veldarex.shared.data.model.paymentsmodels

import android.os.Parcelable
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

}
