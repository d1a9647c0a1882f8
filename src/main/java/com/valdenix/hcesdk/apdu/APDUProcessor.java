/*
 * Answers the command APDUs of a contactless card emulation for the default stored card, using
 * static state that is shared by every call. processCommand first requires a default card that is
 * ACTIVE and has LUKs left, then sends the command by CLA and INS to select, GPO, Get Data or Read
 * Record. commandState orders the commands: a select sets an application or PPSE state, GPO needs
 * an application select, and Read Record needs a GPO. A PPSE select builds a new
 * TransactionContext, and an AID select builds one only when none exists. The later handlers read
 * that context, and deactivate clears both.
 */
package com.valdenix.hcesdk.apdu;

import com.valdenix.hcesdk.api.CDCVMResult;
import com.valdenix.hcesdk.api.TokenState;
import com.valdenix.hcesdk.api.service.CardService;
import com.valdenix.hcesdk.api.service.HceApiService;
import com.valdenix.hcesdk.callback.StatusCallback;
import com.valdenix.hcesdk.exception.ApduProcessingException;
import com.valdenix.hcesdk.exception.DBNotInitialisedException;
import com.valdenix.hcesdk.exception.NoActiveCardException;
import com.valdenix.hcesdk.exception.NoMoreTokenException;
import com.valdenix.hcesdk.apilog.HexUtil;
import com.valdenix.hcesdk.apilog.AppLog;
import com.valdenix.hcesdk.storage.DataStore;
import com.valdenix.hcesdk.orm.database.CardData;

import java.sql.SQLException;

public class APDUProcessor
{

	static final String LOGTAG = APDUProcessor.class.getName();

	/**
	 * Compared with the command data that starts at offset 5, after CLA, INS, P1, P2 and Lc, to
	 * tell a PPSE select from an application select.
	 */
	final static byte[] PPSE_BYTES                  = HexUtil.hexToBytes("325041592E5359532E4444463031");

	/**
	 * Every call reads this; the select handlers set a select state, GPO sets
	 * STATE_GET_PROCESSING_OPTIONS, and deactivate returns it to STATE_INACTIVE.
	 */
	static CommandState commandState = CommandState.STATE_INACTIVE;
	/**
	 * Holds the card data and TLVs for the current transaction; GPO, Get Data and Read Record use
	 * whatever context the last select left here.
	 */
	static TransactionContext transactionContext = null;

	/**
	 * Resets both fields, so the next transaction has to start with a select again; the value of
	 * reason does not change what happens.
	 */
	public static void	deactivate(final int reason)
	{
		commandState = CommandState.STATE_INACTIVE;
		transactionContext = null;

		return;
	}

	public static byte[] processCommand(byte[] apdu, CDCVMResult cdcvmResult) throws SQLException, DBNotInitialisedException, ApduProcessingException, NoMoreTokenException, NoActiveCardException
	{
		AppLog.logDebug(LOGTAG,"in process command apdu  : "+HexUtil.bytesToHex(apdu));
		
		CardData card = DataStore.getInstance().getDefaultCard();
		if(card == null)
		{
			AppLog.logError(LOGTAG,"Default card is null, reject apdu");
			throw new NoActiveCardException();
		}
		
		if(card.getTokenState() != TokenState.ACTIVE)
		{
			AppLog.logError(LOGTAG,"Default card is not active, reject apdu");
			throw new NoMoreTokenException();
		}
		
		// This runs before the APDU is parsed, so every command, even a malformed one, is refused
		// while the card has no LUKs.
		int numLuks = CardService.getInstance().getLUKsCount(card.getTokenID());
		if(numLuks <= 0)
		{
			AppLog.logError(LOGTAG,"Card has not more luks");
			// The replenishment runs asynchronously and its callbacks do nothing, so this command
			// still fails; new LUKs can only serve later commands.
			HceApiService.getInstance().replenishTokenLUK(card.getTokenID(), new StatusCallback<Integer, String>()
			{
				@Override
				public void failure(String error)
				{
				}

				@Override
				public void success(Integer replenishCount)
				{
				}
			});
			throw new NoMoreTokenException();
		}	
		
		// CLA and INS are read here and P1 and P2 in the handlers, so four bytes are the minimum.
		if(apdu == null || apdu.length < 4)
		{
			AppLog.logError(LOGTAG, "command apdu too short, not processing");
			return ISO7816.SW1SW2_6D00;
		}
		
		// Dispatch looks only at CLA and INS; each handler checks P1, P2 and the data itself.
		if(apdu[0] == (byte)0x00 && apdu[1] == (byte)0xa4)		//Select
		{
			return processSelect(apdu, cdcvmResult);
		}
		
		else if(apdu[0] == (byte)0x80 && apdu[1] == (byte)0xa8)		//GPO
		{
			return processGPO(apdu, cdcvmResult);
		}
		
		else if(apdu[0] == (byte)0x80 && apdu[1] == (byte)0xca)		//Get Data
		{
			return processGetData(apdu);
		}
		
		else if(apdu[0] == (byte)0x00 && apdu[1] == (byte)0xb2)		//Read Record
		{
			return processReacRecord(apdu);
		}
		
		else
		{
			AppLog.logError(LOGTAG, "unknown command not processing");
			return ISO7816.SW1SW2_6D00;
		}

	}
	
	private static byte[]  processGPO(byte[] apdu, CDCVMResult cdcvmResult) throws SQLException, DBNotInitialisedException, ApduProcessingException, NoMoreTokenException, NoActiveCardException
	{
		AppLog.logDebug(LOGTAG,"in process GPO");
		// GPO is accepted only straight after an application select; a second GPO in the same
		// session gets 6985 because the state has already moved on.
		if(commandState != CommandState.STATE_SELECT_APPLICATION)
		{
			AppLog.logDebug(LOGTAG, "GPO but application is not selected ");
			return ISO7816.SW1SW2_6985;
		}
		if(transactionContext == null || !transactionContext.hasToken())
		{
			AppLog.logDebug(LOGTAG, "no token");
			throw new NoMoreTokenException();
		}
		// The token is deleted from storage before the response is built, so it is used up even if
		// CUP_GPO.process then throws.
		transactionContext.deleteTokenFromDB();

		commandState = CommandState.STATE_GET_PROCESSING_OPTIONS;
		return CUP_GPO.process(transactionContext, apdu, cdcvmResult);
	}

	private static byte[] processGetData(byte[] apdu) throws SQLException, DBNotInitialisedException, ApduProcessingException, NoMoreTokenException, NoActiveCardException
	{
		// Get Data works only in the application-selected state, so after a GPO it returns 6985.
		if(commandState != CommandState.STATE_SELECT_APPLICATION)
		{
			AppLog.logError(LOGTAG, "get data but application is not selected");
			return ISO7816.SW1SW2_6985;
		}
		return CUP_GetData.process(transactionContext, apdu);
	}
	
	private static byte[] processReacRecord(byte[] apdu) throws SQLException, DBNotInitialisedException, ApduProcessingException, NoMoreTokenException, NoActiveCardException 
	{
		// Read Record needs a completed GPO, which leaves the state at
		// STATE_GET_PROCESSING_OPTIONS.
		if(commandState != CommandState.STATE_GET_PROCESSING_OPTIONS)
		{
			AppLog.logError(LOGTAG, "read record but AFL is not return to POS in GPO");
			return ISO7816.SW1SW2_6985;
		}
		return CUP_ReadRecord.process(transactionContext, apdu);
	}

	private static byte[] processSelect(byte[] apdu, CDCVMResult cdcvmResult) throws SQLException, DBNotInitialisedException, ApduProcessingException, NoMoreTokenException, NoActiveCardException
	{
		AppLog.logDebug(LOGTAG, "in process select command");

		// The length test comes first so that regionEquals never reads past the end of apdu; the
		// APDU must hold the 5 header bytes plus the whole PPSE name.
		if(apdu.length >= 5 + PPSE_BYTES.length && HexUtil.regionEquals(PPSE_BYTES, 0, apdu, 5, PPSE_BYTES.length))
		{
			AppLog.logDebug(LOGTAG, "in process ppse");

			CardData card = DataStore.getInstance().getDefaultCard();
			if(card == null)
			{
				throw new NoActiveCardException();
			}
			
			// A new context replaces any earlier one, so each PPSE select starts a fresh
			// transaction.
			transactionContext = new TransactionContext(card);
			commandState = CommandState.STATE_SELECT_PPSE;
			return CUP_SelectPPSE.process(transactionContext, apdu);
		}
		else
		{
			AppLog.logDebug(LOGTAG, "in process select AID");

			// An AID select with no earlier PPSE select builds its own context; after a PPSE
			// select, the existing context is reused.
			if(transactionContext == null)
			{
				CardData card = DataStore.getInstance().getDefaultCard();
				if(card == null)
				{
					throw new NoActiveCardException();
				}

				transactionContext = new TransactionContext(card);
				commandState = CommandState.STATE_SELECT_APPLICATION;
			}

			// This is set even when a context already exists, so a new AID select after a GPO
			// allows another GPO on the same context.
			commandState = CommandState.STATE_SELECT_APPLICATION;
			return CUP_SelectAID.process(transactionContext, apdu);
		}

	}
}
