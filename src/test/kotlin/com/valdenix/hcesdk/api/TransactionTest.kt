package com.valdenix.hcesdk.api

import com.valdenix.hcesdk.orm.database.TransactionData
import org.junit.Assert.assertEquals
import org.junit.Test

/** A payment in the HCE SDK's log: the cardholder check it used is read from the CVR that the payment stored. */
class TransactionTest {

    private fun cvmOf(cvr: String?) = Transaction(TransactionData().apply { this.cvr = cvr }).cvm

    @Test
    fun cvmComesFromTheLowNibbleOfTheCvrsThirdByte() {
        assertEquals(Transaction.CVM.SIGNATUE, cvmOf("00200D00"))
        assertEquals(Transaction.CVM.SCREEN_UNLOCK, cvmOf("0020F300"))
        assertEquals(Transaction.CVM.PASSCODE, cvmOf("00200100"))
        assertEquals(Transaction.CVM.NOT_IMPLEMENTED, cvmOf("00200000"))
        assertEquals(Transaction.CVM.NOT_IMPLEMENTED, cvmOf("03200E")) // not four bytes
        assertEquals(Transaction.CVM.NOT_IMPLEMENTED, cvmOf(null))
    }
}
