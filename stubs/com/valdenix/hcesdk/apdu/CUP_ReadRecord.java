// Stand-in for the HCE card SDK's own UnionPay READ RECORD handler (com.valdenix.hcesdk.apdu): no file holds it; written from its caller
// (APDUProcessor). The record layout it served is not in the tree, so it answers "record not found".
package com.valdenix.hcesdk.apdu;

public class CUP_ReadRecord {
    public static byte[] process(TransactionContext transactionContext, byte[] apdu) {
        return ISO7816.SW1SW2_6A83;
    }
}
