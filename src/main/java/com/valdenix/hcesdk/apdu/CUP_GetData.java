/*
 * Answers a Get Data command by the tag in P1 and P2. 9F51 and 9F36 come from the TLVs of the
 * transaction context, and 9F13 comes from the last online ATC that DataStore keeps. A value that
 * is found is returned as TLV hex followed by 9000. Every other case returns 6283.
 */
package com.valdenix.hcesdk.apdu;

import com.valdenix.hcesdk.apilog.HexUtil;
import com.valdenix.hcesdk.apilog.AppLog;
import com.valdenix.hcesdk.storage.DataStore;

public class CUP_GetData extends ISO7816
{
	final static String LOGTAG  = CUP_GetData.class.getName();
	
	static public byte[] process(TransactionContext transactionContext, final byte[] cmdApdu)
	{
		AppLog.logDebug(LOGTAG,"Processing Get Data Command :  "+ HexUtil.bytesToHex(cmdApdu));
		
		// P1 and P2 at indexes 2 and 3 carry the tag that is asked for, so the command needs at
		// least four bytes.
		if(cmdApdu.length < 4)
		{
			AppLog.logError(LOGTAG,"Get data command too short");
			return SW1SW2_6283;
		}
		
		if(cmdApdu[2] == (byte)0x9f && cmdApdu[3] == (byte)0x51)
		{
			AppLog.logDebug(LOGTAG,"Get data for application currency code: 9F51 ");
			TLV tlv = transactionContext.getTlvs().get(Tag.APPLICAION_CURRENCY_CODE);
			// When the context has no 9F51 TLV, control falls through to the final 6283.
			if(tlv != null)
			{
				AppLog.logError(LOGTAG,"application currency : "+ tlv.getTLVAsHex());
				return HexUtil.hexToBytes(tlv.getTLVAsHex() + "9000");
			}
		}
		else if(cmdApdu[2] == (byte)0x9f && cmdApdu[3] == (byte)0x36)
		{
			TLV tlv = transactionContext.getTlvs().get(Tag.APPLICATION_TRANSACTION_COUNTER);
			if(tlv != null)
			{
				return HexUtil.hexToBytes(tlv.getTLVAsHex() + "9000");
			}
			else
			{
				// When no ATC TLV is stored, one is built from the token data's ATC hex, so 9F36
				// is answered whenever token data is present.
				tlv = new TLV();
				tlv.setTag(Tag.APPLICATION_TRANSACTION_COUNTER);
				tlv.setData(HexUtil.hexToBytes(transactionContext.getTokenData().getAtc()));
				return HexUtil.hexToBytes(tlv.getTLVAsHex() + "9000");
			}
		}
		else if(cmdApdu[2] == (byte)0x9f && cmdApdu[3] == (byte)0x13)
		{
			// Any failure while reading or converting the stored ATC is caught, and the method
			// falls through to 6283.
			try
			{
				final String lataonlineatcHex = DataStore.getInstance().getLastAtc(transactionContext.getCardData());
				if(lataonlineatcHex != null)
				{
					TLV tlv = new TLV();
					tlv.setTag(Tag.LAST_ONLINE_ATC);
					tlv.setData(HexUtil.hexToBytes(lataonlineatcHex));

					return HexUtil.hexToBytes(tlv.getTLVAsHex() + "9000");
				}
			}
			catch (Exception ignored)
			{
			}
		}

		else
		{
			AppLog.logError(LOGTAG,"Unknown get data tag ");
			return SW1SW2_6283;
		}
			
		// Reached when a known tag has no value: 9F51 is absent, or the stored 9F13 is null or
		// could not be read.
		return SW1SW2_6283;
	}
}
