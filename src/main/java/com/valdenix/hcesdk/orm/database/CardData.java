/*
 * ORMLite entity for the "card" table, one card per row: token and card identifiers, masked PANs,
 * an encrypted TLV blob, token state, expiry, floor limit, cumulative amount and issuer data.
 * getPan decrypts the TLV blob with the stored DEK and reads the PAN tag from it, using the plain
 * pan column only as a fallback. Three TLV fields for transaction values exist only in memory.
 */
package com.valdenix.hcesdk.orm.database;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.valdenix.hcesdk.apdu.TLV;
import com.valdenix.hcesdk.apdu.Tag;
import com.valdenix.hcesdk.apdu.TransactionContext;
import com.valdenix.hcesdk.api.TokenState;
import com.valdenix.hcesdk.online.OnlineTransactionProcessor;
import com.valdenix.hcesdk.crypto.DekManager;
import com.valdenix.hcesdk.apilog.AppLog;

import java.util.HashMap;
import java.util.Map;

@DatabaseTable(tableName = "card")
public class CardData {
	/**
	 * Column names used by the annotations below; queries must use these constants, since the Java
	 * field names are not the column names.
	 */
	final static public String ID = "a";
	final static public String TOKEN_ID = "b";
	final static public String MASKED_TOKEN_PAN = "c";
	final static public String MASKED_REAL_PAN = "d";
	final static public String ENCRYPTED_TLVS = "f";
	final static public String TOKEN_STATE = "g";
	final static public String EXPIRY = "h";
	final static public String FLOOR_LIMIT = "i";
	final static public String CUMMULATIVE_AMOUNT = "j";
	final static public String PAN = "l";
	final static public String PAN_HASH = "k";
	final static public String BANK_NAME = "m";
	final static public String INST_NO = "o";
	final static public String ISSUER_KEYA = "p";
	final static public String CARD_TYPE = "n";

	final static public String CARD_FACE_INDEX = "e";


	/**
	 * Text values accepted by setTokenState(String), compared ignoring case.
	 */
	final static public String ACTIVE = "ACTIVE";
	final static public String DELETED = "SUSPENDED";
	final static public String SUSPENDED = "INACTIVE";
	/**
	 * generatedId lets ORMLite assign this value when the row is created.
	 */
	@DatabaseField(columnName = ID, generatedId = true)
	private long id;

	@DatabaseField(columnName = BANK_NAME)
	private String bankName;

	@DatabaseField(columnName = CARD_TYPE)
	private String cardType;

	@DatabaseField(columnName = PAN_HASH)
	private String panHash;

	@DatabaseField(columnName = PAN)
	private String pan;

	@DatabaseField(columnName = TOKEN_ID)
	private String tokenID;

	@DatabaseField(columnName = MASKED_TOKEN_PAN)
	private String maskedTokenPan;

	@DatabaseField(columnName = CARD_FACE_INDEX)
	private String cardFaceIdex;

	@DatabaseField(columnName = MASKED_REAL_PAN)
	private String maskedRealPan;

	/**
	 * getPan decrypts this blob with DekManager.decryptWithStoredDek and parses it as TLV data.
	 */
	@DatabaseField(columnName = ENCRYPTED_TLVS) // Encrypted
	private String encryptedTLVs;

	@DatabaseField(columnName = INST_NO)
	private String instNumber;

	@DatabaseField(columnName = TOKEN_STATE)
	private TokenState tokenState;

	@DatabaseField(columnName = EXPIRY)
	private String expiry;

	@DatabaseField(columnName = FLOOR_LIMIT)
	private long floorLimit;

	@DatabaseField(columnName = CUMMULATIVE_AMOUNT)
	private long cummulativeAmount;

	@DatabaseField(columnName = ISSUER_KEYA)
	private String issuerKeyA;

	/**
	 * No DatabaseField annotation, so ORMLite does not persist these; each object starts with
	 * empty TLV instances.
	 */
	TLV tlvUnpredictableNumber = new TLV();
	TLV tlvAmountAuthorised = new TLV();
	TLV tlvTransactionCurrencyCode = new TLV();




	public String getBankName() {
		return bankName;
	}

	public String getCardFaceIdex() {
		return cardFaceIdex;
	}

	public String getCardType() {
		return cardType;
	}

	public long getCummulativeAmount() {
		return cummulativeAmount;
	}

	public String getEncryptedTLVs() {
		return encryptedTLVs;
	}

	public String getExpiry() {
		return expiry;
	}

	public long getFloorLimit() {
		return floorLimit;
	}

	public String getGetIssuerKeyA() {
		return issuerKeyA;
	}

	public long getId() {
		return id;
	}

	public String getInstNumber() {
		return instNumber;
	}

	public String getMaskedRealPan() {
		return maskedRealPan;
	}

	public String getMaskedTokenPan() {
		return maskedTokenPan;
	}

	/**
	 * Decrypts the TLV blob, parses it into a tag map and returns the PAN tag's data as hex, minus
	 * one trailing F or f; for example "123456F" becomes "123456". Any failure, such as a
	 * decryption error or a missing PAN tag (get returns null), is logged and the stored pan
	 * column is returned instead.
	 */
	public String getPan() {
		try {
			String decTLVs = DekManager.decryptWithStoredDek(getEncryptedTLVs());
			Map<Tag, TLV> masterTlvMap = new HashMap<>();

			TransactionContext.parseTLV(masterTlvMap, decTLVs);
			String tokenPAnValue = masterTlvMap.get(Tag.PRIMARY_ACCOUNT_NUMBER).getDataAsHex();
			// Only the last character is checked, so at most one F is removed and an F elsewhere
			// is kept.
			if(tokenPAnValue.endsWith("F") || tokenPAnValue.endsWith("f")){
				tokenPAnValue = tokenPAnValue.substring(0, tokenPAnValue.length()-1);
			}
			return tokenPAnValue;
		}catch(Exception e){
			AppLog.logError(OnlineTransactionProcessor.LOG_TAG,"Exception in getting token pan from encrypted card data");
		}
		return pan;
	}

	public String getPanHash() {
		return panHash;
	}

	public TLV getTlvAmountAuthorised() {
		return tlvAmountAuthorised;
	}

	public TLV getTlvTransactionCurrencyCode() {
		return tlvTransactionCurrencyCode;
	}

	public TLV getTlvUnpredictableNumber() {
		return tlvUnpredictableNumber;
	}

	public String getTokenID() {
		return tokenID;
	}

	public TokenState getTokenState() {
		return tokenState;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public void setCardFaceIdex(String cardFaceIdex) {
		this.cardFaceIdex = cardFaceIdex;
	}

	public void setCardType(String cardType) {
		this.cardType = cardType;
	}

	public void setCummulativeAmount(long cummulativeAmount) {
		this.cummulativeAmount = cummulativeAmount;
	}

	public void setEncryptedTLVs(String encryptedTLVs) {
		this.encryptedTLVs = encryptedTLVs;
	}

	public void setExpiry(String expiry) {
		this.expiry = expiry;
	}

	public void setFloorLimit(long floorLimit) {
		this.floorLimit = floorLimit;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setInstNumber(String instNumber) {
		this.instNumber = instNumber;
	}

	public void setIssuerKeyA(String issuerKeyA) {
		this.issuerKeyA = issuerKeyA;
	}

	public void setMaskedRealPan(String maskedRealPan) {
		this.maskedRealPan = maskedRealPan;
	}

	public void setMaskedTokenPan(String maskedTokenPan) {
		this.maskedTokenPan = maskedTokenPan;
	}

	public void setPan(String pan) {
		this.pan = pan;
	}

	public void setPanHash(String panHash) {
		this.panHash = panHash;
	}

	public void setTlvAmountAuthorised(TLV tlvAmountAuthorised) {
		this.tlvAmountAuthorised = tlvAmountAuthorised;
	}

	public void setTlvTransactionCurrencyCode(TLV tlvTransactionCurrencyCode) {
		this.tlvTransactionCurrencyCode = tlvTransactionCurrencyCode;
	}

	public void setTlvUnpredictableNumber(TLV tlvUnpredictableNumber) {
		this.tlvUnpredictableNumber = tlvUnpredictableNumber;
	}

	public void setTokenID(String tokenID) {
		this.tokenID = tokenID;
	}

	public void setTokenState(TokenState tokenState) {
		this.tokenState = tokenState;
	}

	/**
	 * Compares the text with the ACTIVE, DELETED and SUSPENDED constants ignoring case; unknown
	 * text sets the state to null. A null argument throws a NullPointerException, because
	 * equalsIgnoreCase is called on it.
	 */
	public void setTokenState(String tokenState) {
		if(tokenState.equalsIgnoreCase(ACTIVE)){
			this.tokenState = TokenState.ACTIVE;
		}else if(tokenState.equalsIgnoreCase(DELETED)) {
			this.tokenState = TokenState.DELETED;
		}else if(tokenState.equalsIgnoreCase(SUSPENDED)){
			this.tokenState = TokenState.SUSPENDED;
		}else {
			this.tokenState =  null;
		}
	}
}
