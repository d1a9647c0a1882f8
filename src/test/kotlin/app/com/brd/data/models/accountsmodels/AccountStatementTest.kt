/*
 * Reads a statement answer through Gson and checks that the transaction array nested under
 * outDTDataset2 reaches its list field with its debit.
 */
package app.com.brd.data.models.accountsmodels

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test

/** The account statement answer as Gson reads it. */
class AccountStatementTest {

    @Test
    fun transactionsOfTheSecondDatasetAreRead() {
        val json = """{"Response":"00","strReturnMessage":"","outDTDataset2":{"GnbAccountTransactionDetail2":""" +
            """[{"Date":"01 Jan 2024","Description":"ATM","Debit":"500","Credit":"","Balance":"1000"}]}}"""
        val statement = Gson().fromJson(json, AccountStatement::class.java)
        // single() fails unless exactly one transaction is read.
        assertEquals("500", statement.outDTDataset2?.list?.single()?.debit)
    }
}
