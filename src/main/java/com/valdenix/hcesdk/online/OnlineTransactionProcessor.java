/*
 * Runs an online contactless payment for one stored token and returns the terminal response as a
 * hex string of concatenated TLVs, or null on any failure. The caller's tokenID selects an active
 * card, and the terminal's TLV hex is parsed and checked for required tags. Both are merged into a
 * TransactionContext whose token supplies the ATC, derivation data and two encrypted keys. From
 * these the code builds the issuer application data and the cryptogram input, then computes the
 * cryptogram. On success it saves a TransactionData record, deletes the used token and runs
 * housekeeping.
 */
package com.valdenix.hcesdk.online;

import com.valdenix.hcesdk.apdu.CUP_GPO;
import com.valdenix.hcesdk.apdu.TLV;
import com.valdenix.hcesdk.apdu.Tag;
import com.valdenix.hcesdk.apdu.TransactionContext;
import com.valdenix.hcesdk.api.TokenState;
import com.valdenix.hcesdk.api.service.HceApiService;
import com.valdenix.hcesdk.crypto.DekManager;
import com.valdenix.hcesdk.device.KeyConfig;
import com.valdenix.hcesdk.exception.DBNotInitialisedException;
import com.valdenix.hcesdk.storage.DataStore;
import com.valdenix.hcesdk.apilog.AppLog;
import com.valdenix.hcesdk.apilog.HexUtil;
import com.valdenix.hcesdk.orm.database.CardData;
import com.valdenix.hcesdk.orm.database.TransactionData;

import java.io.ByteArrayInputStream;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class OnlineTransactionProcessor {

	/**
	 * Tag passed to every AppLog call in this class.
	 */
	public static String LOG_TAG = "com.valdenix.hcesdk.f.a";
	/**
	 * Set on the first getInstance call and returned by every later call.
	 */
	static OnlineTransactionProcessor instance;

	public static OnlineTransactionProcessor getInstance() {
		if (instance == null) {
			instance = new OnlineTransactionProcessor();
		}
		return instance;
	}

	/**
	 * Returns null at the first of nine required terminal tags that is absent, so only that one is
	 * logged. Only presence is checked, not the length of each value.
	 */
	private Map<Tag, TLV> parseAndValidateTagInfo(String tlvHex) {
		Map<Tag, TLV> tlvs = new HashMap<Tag, TLV>();
		TransactionContext.parseTLV(tlvs, tlvHex);
		// We make sure that all the required tags are present

		// Terminal transaction qualifiers 9F66
		if (tlvs.get(Tag.TERMINAL_TRANSACTION_QUALIFIERS) == null) {
			AppLog.logError(LOG_TAG,
					"missing terminal transaction qualifiers in online transaction");
			return null;
		}

		// Amount Authorised 9F02
		if (tlvs.get(Tag.AMOUNT_AUTHORISED) == null) {
			AppLog.logError(LOG_TAG,
					"missing amount authorised in online transaction");
			return null;
		}

		// Amount other 9F03
		if (tlvs.get(Tag.AMOUNT_OTHER) == null) {
			AppLog.logError(LOG_TAG,
					"missing amount other in online transaction");
			return null;
		}

		// Terminal country code 9F1A
		if (tlvs.get(Tag.TERMINAL_COUNTRY_CODE) == null) {
			AppLog.logError(LOG_TAG,
					"missing terminal country code in online transaction");
			return null;
		}

		// Terminal verification results 95
		if (tlvs.get(Tag.TERMINAL_VERIFICATION_RESULTS) == null) {
			AppLog.logError(LOG_TAG,
					"missing terminal verification results in online transaction");
			return null;
		}

		// Transaction currency code 5F2A
		if (tlvs.get(Tag.TRANSACTION_CURRENCY_CODE) == null) {
			AppLog.logError(LOG_TAG,
					"missing transaction currency code in online transaction");
			return null;
		}

		// Transaction date 9A
		if (tlvs.get(Tag.TRANSACTION_DATE) == null) {
			AppLog.logError(LOG_TAG,
					"missing transaction date in online transaction");
			return null;
		}

		// Transaction Type 9C
		if (tlvs.get(Tag.TRANSACTION_TYPE) == null) {
			AppLog.logError(LOG_TAG,
					"missing transaction type in online transaction");
			return null;
		}

		// Unpredictable number 9F37
		if (tlvs.get(Tag.UNPREDICTABLE_NUMBER) == null) {
			AppLog.logError(LOG_TAG,
					"missing unpredicatable number in online transaction");
			return null;
		}

		// The map holds all nine required tags plus any other tags the terminal sent.
		return tlvs;
	}

	/**
	 * tokenID picks the card and tagInfo is the terminal's TLV hex. Every early exit returns null,
	 * and the token is deleted only on the full success path.
	 */
	public String performOnlineTransaction(String tokenID, String tagInfo) {

		// find the matching card
		CardData cardData = findActiveCard(tokenID);
		if (cardData == null) {
			AppLog.logError(LOG_TAG, "Failed to get card");
			return null;
		}

		// parse and validate tag info
		Map<Tag, TLV> additionalRequiredTLVs = parseAndValidateTagInfo(tagInfo);
		if (additionalRequiredTLVs == null) {
			AppLog.logError(LOG_TAG, "Failed to validate/parse tagInfo");
			return null;
		}

		TransactionContext transactionContext;
		try {
			// Any exception from building the context is logged and turned into a null result.
			transactionContext = new TransactionContext(cardData);
		} catch (Exception e) {
			AppLog.logException(LOG_TAG, "error in transaction context", e);
			return null;
		}

		// No token with a luk is left for this card
		if (transactionContext.getTokenData() == null) {

			// A context without token data means no key is left for this card, so housekeeping
			// runs before giving up.
			AppLog.logError(LOG_TAG, "No more token luk");

			// the tokens might have been used up, let housekeeping clean up
			HceApiService.getInstance().doHouseKeeping();
			return null;
		}

		// Copy all the parsed TLVs from the tag info to the transaction
		// context.
		for (TLV tlv : additionalRequiredTLVs.values()) {
			// Map.put replaces entries, so a terminal value overrides a card-profile TLV with the
			// same tag.
			transactionContext.getTlvs().put(tlv.getTag(), tlv);
		}

		// AIP 82
		if (transactionContext.getTlvs().get(
				Tag.APPLICATION_INTERCHANGE_PROFILE) == null) {
			// These three checks run after the merge, so a value from either the card profile or
			// the terminal satisfies them.
			AppLog.logError(LOG_TAG,
					"Missing AIP, check card profile");
			return null;
		}

		// Track2 Equivalent Data 57
		if (transactionContext.getTlvs().get(Tag.TRACK2_EQUIVALENT_DATA) == null) {
			AppLog.logError(LOG_TAG,
					"Missing track 2 equivalent data, check card profile");
			return null;
		}

		// PAN Sequence Number 5F34
		if (transactionContext.getTlvs().get(
				Tag.PRIMARY_ACCOUN_NUMBER_SEQUENCE) == null) {
			AppLog.logError(LOG_TAG,
					"Missing pan sequence number, check card profile");
			return null;
		}

		// ATC 9F36
		TLV atc = new TLV();
		// The ATC always comes from the selected token and overwrites any 9F36 the terminal or
		// profile supplied.
		atc.setTag(Tag.APPLICATION_TRANSACTION_COUNTER);
		atc.setData(HexUtil.hexToBytes(transactionContext.getTokenData()
				.getAtc()));

		transactionContext.getTlvs().put(atc.getTag(), atc);

		// Domain Key Index
		if (transactionContext.getTlvs().get(Tag.DOMAIN_KEY_INDEX) == null) {
			// Domain key index and CVN must exist because the issuer application data below reads
			// both without null checks.
			AppLog.logError(LOG_TAG, "Missing domain key index");
			return null;
		}

		// Cryptogram version number
		if (transactionContext.getTlvs().get(Tag.CRYPTOGRAM_VERSION_NO) == null) {
			AppLog.logError(LOG_TAG, "Missing cvn version");
			return null;
		}

		// Derivation data must be present
		if (transactionContext.getTokenData().getDerivationData() == null) {
			AppLog.logError(LOG_TAG, "Missing deriviation data");
			return null;
		}

		// Derivation data, 16 hex characters (8 bytes)
		if (transactionContext.getTokenData().getDerivationData().length() != 16) {
			// The derivation data must be exactly 16 hex characters, which keeps the length prefix
			// of the derivation block fixed.
			AppLog.logError(
					LOG_TAG,
					"Derivation data must be of size 8 bytes : "
							+ transactionContext.getTokenData()
									.getDerivationData());
			return null;
		}

		// Wallet ID
		String walletID = KeyConfig.getInstance().getWalletId();
		TLV walletTlv = null;

		if (walletID != null) {

			// A wrong length is only logged and the transaction continues with walletTlv left
			// null, so zeros are used.
			if (walletID.length() != 8) {
				// 8 digits
				AppLog.logError(LOG_TAG, "Wallet ID must be 8 digits long");
			} else {
				walletTlv = new TLV();
				walletTlv.setTag(Tag.DIGITAL_WALLET_PROVIDER_ID);
				// 8 hex characters become 4 bytes.
				walletTlv.setData(HexUtil.hexToBytes(walletID));

				transactionContext.getTlvs().put(walletTlv.getTag(), walletTlv);
			}
		}

		// Build the Issuer Application Data, each part prefixed by its
		// length in bytes.
		StringBuilder builderIssDataInner = new StringBuilder();
		// Inner issuer data: domain key index, then CVN, then a fixed 5-byte value.
		builderIssDataInner.append(transactionContext.getTlvs()
				.get(Tag.DOMAIN_KEY_INDEX).getDataAsHex());

		builderIssDataInner.append(transactionContext.getTlvs()
				.get(Tag.CRYPTOGRAM_VERSION_NO).getDataAsHex());

		builderIssDataInner.append("0320000001");

		String issDataInner = builderIssDataInner.toString();

		StringBuilder builderIssData = new StringBuilder();
		// The length prefix is the byte count in lowercase hex. With a one-byte DKI and a one-byte
		// CVN, the inner string is 14 hex characters, so the prefix is "07".
		builderIssData.append(String.format("%02x", issDataInner.length() / 2));
		builderIssData.append(issDataInner);
		String issDataOuter = builderIssData.toString();

		// Wallet ID (or zeros) followed by the derivation data
		StringBuilder builderDevOrderData = new StringBuilder();
		// Derivation block: "A1", then the 4-byte wallet ID or zeros, then the 8-byte derivation
		// data, giving 13 bytes.
		builderDevOrderData.append("A1");
		builderDevOrderData.append((walletTlv == null) ? "00000000"
				: walletTlv.getDataAsHex());
		builderDevOrderData.append(transactionContext.getTokenData()
				.getDerivationData());
		String devOrderData = builderDevOrderData.toString();
		StringBuilder builderDevOrderData2 = new StringBuilder();
		// With 13 bytes, %02x gives "0d", lowercase.
		builderDevOrderData2.append(String.format("%02x",
				devOrderData.length() / 2));
		builderDevOrderData2.append(devOrderData);
		String devOrderData2 = builderDevOrderData2.toString();
		// The final 9F10 value is the length-prefixed issuer block followed by the length-prefixed
		// derivation block.
		String issDataInner2 = issDataOuter + devOrderData2;

		TLV issuerApplicationData = new TLV();
		issuerApplicationData.setTag(Tag.ISSUER_APPLICATION_DATA);
		issuerApplicationData.setData(HexUtil.hexToBytes(issDataInner2));

		// AC input data
		StringBuilder builderAcData = new StringBuilder();
		// The cryptogram input is the concatenation in exactly this order, so reordering or adding
		// a field changes every cryptogram.
		builderAcData.append(transactionContext.getTlvs()
				.get(Tag.AMOUNT_AUTHORISED).getDataAsHex());
		builderAcData.append(transactionContext.getTlvs()
				.get(Tag.AMOUNT_OTHER).getDataAsHex());
		builderAcData.append(transactionContext.getTlvs()
				.get(Tag.TERMINAL_COUNTRY_CODE).getDataAsHex());
		builderAcData.append(transactionContext.getTlvs()
				.get(Tag.TERMINAL_VERIFICATION_RESULTS).getDataAsHex());
		builderAcData.append(transactionContext.getTlvs()
				.get(Tag.TRANSACTION_CURRENCY_CODE).getDataAsHex());
		builderAcData.append(transactionContext.getTlvs()
				.get(Tag.TRANSACTION_DATE).getDataAsHex());
		builderAcData.append(transactionContext.getTlvs()
				.get(Tag.TRANSACTION_TYPE).getDataAsHex());
		builderAcData.append(transactionContext.getTlvs()
				.get(Tag.UNPREDICTABLE_NUMBER).getDataAsHex());
		builderAcData.append(transactionContext.getTlvs()
				.get(Tag.APPLICATION_INTERCHANGE_PROFILE).getDataAsHex());
		builderAcData.append(atc.getDataAsHex());
		// append CVR here
		builderAcData.append("03200000");

		// The fixed CVR suffix equals the value stored by setCvr below, so a change to one should
		// match the other.
		String acData = builderAcData.toString();

		String luk1 = null;
		String luk2 = null;

		// Both encrypted keys must exist before decryption is attempted.
		if (transactionContext.getTokenData().getLuk() == null) {
			AppLog.logError(LOG_TAG, "no luk bangcle");
			return null;
		}
		if (transactionContext.getTokenData().getLuk2() == null) {
			AppLog.logError(LOG_TAG, "no luk bangle2");
			return null;
		}

		// A decryption exception is only logged and leaves the key null, and the null checks below
		// then end the transaction.
		try {
			luk1 = DekManager.decryptWithStoredDek(transactionContext
					.getTokenData().getLuk());
			luk2 = DekManager.decryptWithStoredDek(transactionContext
					.getTokenData().getLuk2());
		} catch (DBNotInitialisedException e) {
			AppLog.logError(LOG_TAG, "Error in decrypting luk");

		} catch (SQLException e) {
			AppLog.logError(LOG_TAG, "Error in decrypting luk");

		}

		if (luk1 == null) {
			AppLog.logError(LOG_TAG, "Null luk");
			return null;
		}
		if (luk2 == null) {
			AppLog.logError(LOG_TAG, "Null luk2");
			return null;
		}

		// The cryptogram is computed from the AC input, both decrypted keys and the token ID.
		// getTLV then wraps 8 bytes of the hex result as tag 9F26.
		String ac = CUP_GPO.computeAC(acData, luk1, luk2, transactionContext
				.getTokenData().getTokenID());
		TLV cryptogram = TLV.getTLV(
				Tag.APPLICATION_CRYPTOGRAM.getId(),
				8,
				new ByteArrayInputStream(HexUtil.hexToBytes(ac)));

		// Now put the response together
		StringBuffer retVal = new StringBuffer();

		// 82
		retVal.append(transactionContext.getTlvs()
				.get(Tag.APPLICATION_INTERCHANGE_PROFILE).getTLVAsHex());

		// 9F36
		retVal.append(transactionContext.getTlvs()
				.get(Tag.APPLICATION_TRANSACTION_COUNTER).getTLVAsHex());

		// 57
		retVal.append(transactionContext.getTlvs()
				.get(Tag.TRACK2_EQUIVALENT_DATA).getTLVAsHex());

		// 9F10
		retVal.append(issuerApplicationData.getTLVAsHex());

		// 9F26
		retVal.append(cryptogram.getTLVAsHex());

		// Product identification, might not be there
		if (transactionContext.getTlvs().get(
				Tag.PRODUCT_IDENTIFICATION) != null) {
			// Optional tags are appended only when present. The PAN sequence is always present by
			// this point because it was checked earlier.
			retVal.append(transactionContext.getTlvs()
					.get(Tag.PRODUCT_IDENTIFICATION).getTLVAsHex());
		}

		// 5F34
		if (transactionContext.getTlvs().get(
				Tag.PRIMARY_ACCOUN_NUMBER_SEQUENCE) != null) {
			retVal.append(transactionContext.getTlvs()
					.get(Tag.PRIMARY_ACCOUN_NUMBER_SEQUENCE).getTLVAsHex());
		}

		// Offline purchase amount available
		if (transactionContext.getTlvs().get(
				Tag.OFFLINE_PURCHASE_AMOUNT_AVAILABLE) != null) {
			retVal.append(transactionContext.getTlvs()
					.get(Tag.OFFLINE_PURCHASE_AMOUNT_AVAILABLE).getTLVAsHex());
		}

		// 5F20 cardholder name
		if (transactionContext.getTlvs().get(Tag.CARDHOLDER_NAME) != null) {
			retVal.append(transactionContext.getTlvs()
					.get(Tag.CARDHOLDER_NAME).getTLVAsHex());
		}

		// The cryptogram information data uses a fixed one-byte value. It goes into the stored
		// record and is not appended to the response.
		TLV cryptogramInfoData = TLV.getTLV(
				Tag.CRYPTOGRAM_INFORMATION_DATA.getId(),
				1,
				new ByteArrayInputStream(HexUtil.hexToBytes("80")));

		// update database for this transaction and remove the token from db
		TransactionData transactionData = new TransactionData();

		Date date = new Date();
		// Gives the device's local time of day as six digits.
		SimpleDateFormat dateFormatter = new SimpleDateFormat("HHmmss");

		// The terminal's date hex is followed by the local time. A 3-byte date gives 6 characters,
		// so the result is 12 characters.
		String dateTimeLocal = transactionContext.getTlvs()
				.get(Tag.TRANSACTION_DATE).getDataAsHex()
				+ dateFormatter.format(date);

		transactionData.setDateTime(dateTimeLocal);
		transactionData.setTokenID(transactionContext.getCardData()
				.getTokenID());
		transactionData.setAtc(atc.getDataAsHex());
		transactionData.setCryptogram(cryptogram.getDataAsHex());
		transactionData.setCryptogramInformationData(cryptogramInfoData
				.getDataAsHex());
		// The amount's hex digits are parsed as a decimal number, so "000000001500" becomes 1500.
		// A non-digit character throws NumberFormatException, which this method does not catch.
		transactionData.setAmount(Long.parseLong(transactionContext.getTlvs()
				.get(Tag.AMOUNT_AUTHORISED).getDataAsHex()));
		transactionData.setCurrencyCode(transactionContext.getTlvs()
				.get(Tag.TRANSACTION_CURRENCY_CODE).getDataAsHex());
		transactionData.setUnpredictableNumber(transactionContext.getTlvs()
				.get(Tag.UNPREDICTABLE_NUMBER).getDataAsHex());
		transactionData.setMaskedRealPan(transactionContext.getCardData()
				.getMaskedRealPan());
		transactionData.setMaskedTokenPan(transactionContext.getCardData()
				.getMaskedTokenPan());
		// fixed CVR value
		transactionData.setCvr("03200000");
		transactionData.setPanSeq(transactionContext.getTlvs()
				.get(Tag.PRIMARY_ACCOUN_NUMBER_SEQUENCE).getDataAsHex());
		transactionData.setTransType(transactionContext.getTlvs()
				.get(Tag.TRANSACTION_TYPE).getDataAsHex());

		// The insert runs first, so if it throws, the token is not deleted. A failure in either
		// step is logged, and no response is returned.
		try {
			// Store the transaction, then remove the used token
			DataStore.getInstance().insertTransaction(transactionData);
			// The token is removed only after the insert returns, so it cannot be used again for a
			// later transaction.
			transactionContext.deleteTokenFromDB();

		} catch (DBNotInitialisedException e) {
			e.printStackTrace();
			AppLog.logError(LOG_TAG,
					"Exception in saving transaction data 1");
			return null;

		} catch (SQLException e) {
			e.printStackTrace();
			AppLog.logError(LOG_TAG,
					"Exception in saving transaction data 2");
			return null;
		}

		// housekeeping after the transaction
		HceApiService.getInstance().doHouseKeeping();

		// Only reached after the record is saved and the token deleted.
		return retVal.toString();
	}

	/**
	 * Returns the first card whose token ID matches case-insensitively, and only when its state is
	 * ACTIVE. Returns null for a null tokenID, a failed lookup or a missing match.
	 */
	private CardData findActiveCard(String tokenID) {

		if (tokenID == null) {
			AppLog.logError(LOG_TAG,
					"Null tokenID in do online transaction");
			return null;
		}

		CardData chosenCard = null;

		try {
			for (CardData card : DataStore.getInstance().getAllCards()) {
				// Any exception here, including a card with a null token ID, is caught below and
				// yields null.
				if (card.getTokenID().equalsIgnoreCase(tokenID)) {
					chosenCard = card;
					break;
				}
			}
		} catch (Exception e) {
			AppLog.logException(LOG_TAG,
					"Exception in get card given token pan", e);
			return null;
		}

		if (chosenCard == null) {
			AppLog.logError(LOG_TAG, "No card data found for " + tokenID);
			return null;
		}

		// A card that matches but is not active is rejected, not passed over in favour of a later
		// match.
		if (chosenCard.getTokenState() != TokenState.ACTIVE) {
			AppLog.logError(LOG_TAG,
					"selected card for online transaction is not active");
			return null;
		}

		return chosenCard;
	}

}
