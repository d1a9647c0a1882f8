/*
 * Answers a select command for the PPSE directory by checking the APDU header and the name, then
 * building a nested FCI response from the AID, label and priority TLVs held in the transaction
 * context. Each rejection returns a two-byte status word from ISO7816, and a match returns the
 * encoded FCI followed by 9000. The context's TLV map must already hold the AID, because that is
 * checked before the command is inspected.
 */
package com.valdenix.hcesdk.apdu;

import com.valdenix.hcesdk.apilog.HexUtil;
import com.valdenix.hcesdk.apilog.AppLog;

import java.io.ByteArrayInputStream;
import java.util.Map;

public class CUP_SelectPPSE extends ISO7816 {

    static final String LOGTAG =    CUP_SelectPPSE.class.getName();

    static final String ppseString = "325041592E5359532E4444463031";
    /**
     * Parsed once at class load: 14 bytes (0x0e) of the hex name under the DF name tag, used as
     * the reference the incoming name is compared against.
     */
    static final TLV tlvPPSE =  TLV.getTLV(Tag.DEDICATED_FILE_NAME.getId(), 0x0e, new ByteArrayInputStream(HexUtil.hexToBytes(ppseString)));

    public static byte[] process(TransactionContext txContext, byte[] command) {
        AppLog.logDebug(LOGTAG, "Processing select ppse command :  " + HexUtil.bytesToHex(command));
        byte[] responseBytes = SW1SW2_6283; // default response
        Map<Tag, TLV> tlvs = txContext.getTlvs();

        TLV ai = tlvs.get(Tag.APPLICATION_IDENTIFIER);
        if (ai == null) {
            AppLog.logError(LOGTAG, "No application aid tag");
            return SW1SW2_6985;
        }

        // At least five bytes, the header plus Lc, are needed before P1, P2 and Lc can be indexed.
        if (command == null || command.length <= LC_OFFSET) {
            AppLog.logError(LOGTAG, "Command too short");
            return SW1SW2_6700;
        }

        if (command[P1_OFFSET] != 0x04 || command[P2_OFFSET]  != 0x00) {
            AppLog.logError(LOGTAG, "P1, P2 not 04, 00");
            return responseBytes;
        }
        // compare the received name with the PPSE name
        if (command[LC_OFFSET] != 0x0e) {
            return responseBytes;
        }

        // 14 data bytes from offset 5 mean the command needs at least 19 bytes, so a shorter
        // command gets 6700 instead of an out-of-bounds read in regionEquals.
        if (command.length < CDATA_OFFSET + tlvPPSE.getData().length) {
            AppLog.logError(LOGTAG, "Command data shorter than Lc");
            return SW1SW2_6700;
        }

        // note : the received name should be exactly the same as the PPSE DF name
        if ( HexUtil.regionEquals(tlvPPSE.getData(), 0,  command,  CDATA_OFFSET, tlvPPSE.getData().length)) {
            // got the PPSE
            AppLog.logDebug(LOGTAG, "Select PPSE Command");
            TLV al = tlvs.get(Tag.APPLICATION_LABEL);
            if (al == null) {
                AppLog.logError(LOGTAG, "No application label tag");
            }

            TLV ap = tlvs.get(Tag.APPLICATION_PRIORITY_INDICATOR);
            if (ap == null) {
                AppLog.logError(LOGTAG, "No application priority indicator");
            }

            // form the ppse response to the select ppse
            // get the ppse TLV first

            TLV dfNameTLV = TLV.getTLV(Tag.DEDICATED_FILE_NAME.getId(), 0x0e, new ByteArrayInputStream(HexUtil.hexToBytes(ppseString)));

            // Built inside out: the directory entry (AID, then label and priority when present)
            // goes inside the issuer discretionary data, which goes inside the proprietary
            // template, which follows the DF name inside the FCI template, and each getTLVAsHex
            // call adds the child's tag and length.
            TLV directoryEntryTLV = new TLV();

            directoryEntryTLV.setTag(Tag.DIRECTORY_ENTRY);
            StringBuffer reqData = new StringBuffer();
            reqData.append(ai.getTLVAsHex());
            if (al != null)
                reqData.append(al.getTLVAsHex());
            if (ap != null)
                reqData.append(ap.getTLVAsHex());

            directoryEntryTLV.setData(HexUtil.hexToBytes(reqData.toString()));
            TLV fciIssuerDiscTLV = new TLV();
            fciIssuerDiscTLV.setTag(Tag.FCI_ISSUER_DISCRETIONARY_DATA);
            fciIssuerDiscTLV.setData(HexUtil.hexToBytes(directoryEntryTLV.getTLVAsHex()));

            TLV fciPropTLV = new TLV();
            fciPropTLV.setTag(Tag.FCI_PROPRIETRARY_TEMPLATE);
            fciPropTLV.setData(HexUtil.hexToBytes(fciIssuerDiscTLV.getTLVAsHex()));

            TLV itsFCI = new TLV();
            itsFCI.setTag(Tag.FILE_CONTROL_INFORMATION_TEMPLATE);
            String fciTemplate = dfNameTLV.getTLVAsHex() + fciPropTLV.getTLVAsHex();
            itsFCI.setData(HexUtil.hexToBytes(fciTemplate));
            // 9000 is appended after the FCI bytes as the success status word.
            return HexUtil.hexToBytes(itsFCI.getTLVAsHex() + "9000");
        }
        return responseBytes;
    }
}
