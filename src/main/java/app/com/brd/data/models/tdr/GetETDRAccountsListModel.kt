/*
 * Holds an account-list response as parcelable data: a response string, a return message and an
 * optional list of account rows. Both the outer object and each row hand their JSON reading and
 * writing to FieldsByName.
 */
package app.com.brd.data.models.tdr

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import app.reflect.FieldsByName
import app.reflect.IntFieldReader
import app.reflect.IntWriter
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

@Parcelize
class GetETDRAccountsListModel(

    val response: String? = null,

    val strReturnMessage: String? = null,

    val dataTable: List<DataTable>? = null
) : Parcelable {
    /**
     * Passes only the JsonReader and this instance to FieldsByName.read; the gson and fieldReader
     * arguments are ignored.
     */
    fun readFrom(gson: Gson, reader: JsonReader, fieldReader: IntFieldReader?) = FieldsByName.read(reader, this)

    fun writeTo(gson: Gson, writer: JsonWriter, intWriter: IntWriter?) = FieldsByName.write(writer, this)

    /**
     * One account row; every field is a nullable String defaulting to null, so balances and flags
     * stay as text.
     */
    @Parcelize
    data class DataTable(

        val registered_account_id: String? = null,

        val account_name: String? = null,

        val account_no: String? = null,

        val descr: String? = null,

        val ccy: String? = null,

        val ccy_code: String? = null,

        val balance: String? = null,

        val is_default: String? = null,

        val default_range: String? = null,

        val default_order: String? = null,

        val available_balance_time: String? = null
    ) : Parcelable {
        // Same delegation as the outer class, applied to this row alone.
        fun readFrom(gson: Gson, reader: JsonReader, fieldReader: IntFieldReader?) = FieldsByName.read(reader, this)

        fun writeTo(gson: Gson, writer: JsonWriter, intWriter: IntWriter?) = FieldsByName.write(writer, this)
    }
}
