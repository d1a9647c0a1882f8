/*
 * Checks a select-by-name command against the stored application AID and then builds the FCI
 * response from the TLVs of the transaction context. P1 must be 04 and P2 must be 00, Lc must
 * equal the AID length, and the data must match the AID byte for byte. The response is an FCI
 * template that holds the DF name and a proprietary template, followed by 9000. A missing AID or
 * label gives 6985, and any command mismatch gives 6283.
 */
package com.valdenix.hcesdk.apdu;

import com.valdenix.hcesdk.apilog.HexUtil;
import com.valdenix.hcesdk.apilog.AppLog;

import java.util.Map;

public class CUP_SelectAID extends ISO7816 
{
	static final String LOGTAG = CUP_SelectPPSE.class.getName();
	
	
	public static byte[] process(TransactionContext transactionContext, final byte[] cmdApdu)
	{
		AppLog.logDebug(LOGTAG,"Processing select aid command :  "+ HexUtil.bytesToHex(cmdApdu));
			
		Map<Tag, TLV> tlvs = transactionContext.getTlvs();
		
		TLV appIdentifier =  tlvs.get(Tag.APPLICATION_IDENTIFIER);
		// The AID is checked before the command, so a context without an AID answers 6985 even to
		// a malformed select.
		if( appIdentifier == null)
		{
			AppLog.logError(LOGTAG,"No application aid tag");
			return SW1SW2_6985;
		}
		
		//STARTING TEST
		if(cmdApdu.length < 5)
		{
			AppLog.logError(LOGTAG, "Select command too short");
			return SW1SW2_6283;
		}
		
		if(cmdApdu[2] != 0x04 || cmdApdu[3] != 0x00)
		{
			AppLog.logError(LOGTAG, "P1, P2 not 04, 00");
			
			return SW1SW2_6283;
		}
		
		// Lc at index 4 must equal the stored AID length; for example, a 7-byte AID needs Lc 0x07.
		if(cmdApdu[4] != appIdentifier.getData().length)
		{
			return SW1SW2_6283;
		}
		
		// This guarantees that the whole AID lies inside the command before regionEquals compares
		// it.
		if(cmdApdu.length < 5 + appIdentifier.getData().length)
		{
			return SW1SW2_6283;
		}
		
		if(!HexUtil.regionEquals(appIdentifier.getData(), 0, cmdApdu, 5, appIdentifier.getData().length))
		{
			return SW1SW2_6283;
		}
		//ENDING TEST
		
		AppLog.logDebug(LOGTAG,"Select qCUP Command");
		
		
		TLV dedicatedFileName = new TLV();
		dedicatedFileName.setTag(Tag.DEDICATED_FILE_NAME);
		// The DF name echoes the stored AID, which has just been shown to equal the selected name.
		dedicatedFileName.setData(appIdentifier.getData());
		

		TLV appLabel =   tlvs.get(Tag.APPLICATION_LABEL);
		if( appLabel == null)
		{
			AppLog.logError(LOGTAG,"Application label not found");
			return SW1SW2_6985;
		}
		TLV appPriorityIndicator = tlvs.get(Tag.APPLICATION_PRIORITY_INDICATOR);
		
		TLV  pdol = tlvs.get(Tag.PDOL);
		TLV langprefs =  tlvs.get(Tag.LANGUAGE_PREFERENCE);
		
		TLV  codeTable = tlvs.get(Tag.ISSUER_CODE_TABLE);
		TLV  prefereredName =  tlvs.get(Tag.APPLICATION_PREFERRED_NAME);
		TLV  valindicator =  tlvs.get(Tag.CARD_VALUE_ADD_INDICATOR);
		
		// A missing PDOL gets a fixed default that is also put into the shared TLV map, so later
		// commands in this transaction see the same PDOL.
		if(pdol == null)
		{
			pdol = new TLV();
			pdol.setTag(Tag.PDOL);
			pdol.setData(HexUtil.hexToBytes("9F66049F02069F03069F1A0295055F2A029A039C019F3704"));
			
			tlvs.put(Tag.PDOL, pdol);
			AppLog.logError(LOGTAG,"No PDOL, using the default "+ pdol.toString());
		}

		TLV  fciContainer = new TLV();
		fciContainer.setTag(Tag.FCI_PROPRIETRARY_TEMPLATE);
		
		// The append order sets the order inside the proprietary template: label, then optional
		// priority, then PDOL, then optional language, code table, preferred name and value-add
		// indicator.
		StringBuffer fciContainerBuff = new StringBuffer();
		fciContainerBuff.append(appLabel.getTLVAsHex());
		if(appPriorityIndicator != null) 
		{
			fciContainerBuff.append(appPriorityIndicator.getTLVAsHex());
		}
		
		fciContainerBuff.append(pdol.getTLVAsHex());
		
		if(langprefs != null) 
		{
			fciContainerBuff.append(langprefs.getTLVAsHex());
		}
		if(codeTable != null)  
		{
			fciContainerBuff.append(codeTable.getTLVAsHex());
		}
		if(prefereredName != null)
		{
			fciContainerBuff.append(prefereredName.getTLVAsHex());
		}
		if(valindicator != null)
		{
			fciContainerBuff.append(valindicator.getTLVAsHex());
		}
			
		fciContainer.setData(HexUtil.hexToBytes(fciContainerBuff.toString()));

		TLV  fciTemplateTemp = new TLV();
		fciTemplateTemp.setTag(Tag.FILE_CONTROL_INFORMATION_TEMPLATE);
		// The DF name TLV comes first and the proprietary template TLV second inside the FCI
		// template.
		fciTemplateTemp.setData(HexUtil.hexToBytes(dedicatedFileName.getTLVAsHex() + fciContainer.getTLVAsHex()));

		return HexUtil.hexToBytes(fciTemplateTemp.getTLVAsHex() + "9000");
			
	}
}
