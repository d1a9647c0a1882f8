/*
 * Exercises GetPayeeDetailsAdapter directly on Gson's streaming reader and writer, without going
 * through a Gson instance. The adapter is built once per test instance from a plain Gson and two
 * null arguments. One test reads a payload whose keys differ from the Kotlin property names and
 * checks the nested payee. It then writes the result and reads it back to compare. The other test
 * checks the JSON null token in both directions.
 */
package app.reflect

import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.veldarex.shared.data.model.paymentsmodels.GetPayeeDetails
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.io.StringReader
import java.io.StringWriter

/** The generated payee-list adapter: fields by their JSON names, nested lists, and null in both directions. */
class GetPayeeDetailsAdapterTest {

    private val adapter = GetPayeeDetailsAdapter(Gson(), null, null)

    /**
     * The keys are the JSON names (Response, gnbPayAnyOne), so the asserts below pass only if the
     * adapter maps them onto response and gnbPayAnyOneList.
     */
    private val json = """{"Response":"00","strReturnMessage":"ok","outDTDataset":{"gnbPayAnyOne":""" +
        """[{"accountName":"Ali","accountNo":"123","bankTitle":"B","isFavorite":true}]}}"""

    @Test
    fun readsFieldsAndNestedPayeesByJsonNameAndWritesThemBack() {
        val details = adapter.read(JsonReader(StringReader(json))) as GetPayeeDetails
        assertEquals("00", details.response)
        val payee = details.outDTDataset!!.gnbPayAnyOneList!!.single()
        assertEquals("Ali", payee.accountName)
        assertEquals("123", payee.accountNo)
        assertEquals(true, payee.isFavorite)

        val out = StringWriter()
        adapter.write(JsonWriter(out), details)
        val again = adapter.read(JsonReader(StringReader(out.toString()))) as GetPayeeDetails
        // The round trip compares two whole objects with GetPayeeDetails' equals, so any field the
        // writer drops or renames makes this assert fail.
        assertEquals(details, again)
    }

    @Test
    fun nullIsReadAndWrittenAsJsonNull() {
        assertNull(adapter.read(JsonReader(StringReader("null"))))
        val out = StringWriter()
        adapter.write(JsonWriter(out), null)
        assertEquals("null", out.toString())
    }
}
