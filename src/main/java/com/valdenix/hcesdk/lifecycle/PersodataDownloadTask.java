/*
 * Downloads personalisation data for one provisioned card and stores it locally. doInBackground
 * runs downloadPersodata, which builds a request carrying the RSA-wrapped provisioning key, sends
 * it through sendSecureRequest and checks the response. On a matching response code it replaces
 * any card already stored under the returned token ID, saves the new card and its token keys, and
 * returns how many token keys came back. onPostExecute hands that count to onDownloadResult, which
 * reports success with the token ID, or failure when the count is null. The static decryptString
 * and decodeLiteral build strings at run time from static tables that initConstants fills.
 */
package com.valdenix.hcesdk.lifecycle;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.bangcle.CryptoTool;
import com.valdenix.hcesdk.apdu.TLV;
import com.valdenix.hcesdk.apdu.Tag;
import com.valdenix.hcesdk.apdu.TransactionContext;
import com.valdenix.hcesdk.api.service.HceApiService;
import com.valdenix.hcesdk.callback.StatusCallback;
import com.valdenix.hcesdk.device.KeyConfig;
import com.valdenix.hcesdk.crypto.DekManager;
import com.valdenix.hcesdk.exception.DBNotInitialisedException;
import com.valdenix.hcesdk.mpp.comm.message.MPPPersodataDownloadRequest;
import com.valdenix.hcesdk.mpp.comm.message.MPPPersodataDownloadResponse;
import com.valdenix.hcesdk.mpp.comm.message.TokenKeyType;
import com.valdenix.hcesdk.orm.database.CardData;
import com.valdenix.hcesdk.orm.database.TokenData;
import com.valdenix.hcesdk.storage.DataStore;
import com.valdenix.hcesdk.storage.ParamStore;
import com.valdenix.hcesdk.apilog.AppLog;
import com.valdenix.hcesdk.apilog.HexUtil;

import java.lang.reflect.Method;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import reflect.MethodLookup;
import app.reflect.PositionHolder;

public class PersodataDownloadTask extends MppSecureTask
{
	/**
	 * Filled from CryptoTool during request building and written to ParamStore only after the
	 * response code matches; stays null if reading it fails.
	 */
	String fpInfo;
	/**
	 * Set only after every response check passes, so onDownloadResult reports null if success is
	 * ever reached without that step.
	 */
	String tokenId;
	String inAppProvision;
	/**
	 * Receives failure text or, on success, the token ID; onDownloadResult calls it once for every
	 * finished run.
	 */
	StatusCallback<String,String> callback;
	String gcmId;

	static String logTag="";

	/**
	 * Read by decodeLiteral; its calls here never index into it.
	 */
	private static final byte[] emptyBytesTable = new byte[] {};

	/**
	 * Create the persodata download task.
	 */
	public PersodataDownloadTask(String inAppProvision, String gcmId, StatusCallback<String,String> callback)
	{
		this.inAppProvision = inAppProvision;
		this.callback = callback;
		this.gcmId = gcmId;
	}

   /**
    * Download persodata and store the card and its token keys.
    */
	protected Integer downloadPersodata(final Void... aVoid){
		int next = lil + 89;
		lel = next % 128;
		AppLog.logError(logTag,"in persodata download task");
		if (next % 2 != 0) {
			((Object) null).hashCode();
			throw null;
		}
		
		// Without the provisioning payload nothing is sent; the null result makes onDownloadResult
		// report failure.
		if (inAppProvision == null){
			AppLog.logError(logTag, "missing inAppProvision");
			return null;
		}
		MPPPersodataDownloadRequest req;

		try {
			req = new MPPPersodataDownloadRequest();
			// The provisioning key is wrapped with the device public key, and its ID goes in the
			// next field so the server can pick the matching private key.
			req.setEncryptedDEK(DekManager.encryptRsa("_dek_acct_provision_", KeyConfig.getInstance().getPublicKey()));
			req.setMppPubKeyId(KeyConfig.getInstance().getPublicKeyId());
			req.setGcmId(gcmId);
			AppLog.logError(logTag, "set gcm : " + gcmId);
			req.setInAppProvision(inAppProvision);
			// The number of limited-use keys requested comes from the configured maximum, sent as
			// a decimal string.
			req.setNumKeys(Integer.toString(ParamStore.getInstance().getMaxLuk()));
			req.setProid(KeyConfig.getInstance().getVersion());
            // Any error while reading the fingerprint info is only logged, so the request still
            // goes out, with fpInfo possibly null.
            try {
                ParamStore.getInstance().hasFp();
                fpInfo = CryptoTool.getFpInfo();
            }catch (Exception e) {
               AppLog.logException(logTag,"exception in checking isFP Set",e);
           }
            req.setFpinfo(fpInfo);
		} catch (Exception e) {
			AppLog.logException(logTag, e.getMessage(), e);
			// This path tells the callback directly; the null it returns then reaches
			// onDownloadResult as well.
			callback.failure("error in preparing persodata download request message");
			return null;
		}

		MPPPersodataDownloadResponse resp;

		try {
			// Network or protocol errors are logged only; the null result becomes a failure in
			// onDownloadResult.
			resp = (MPPPersodataDownloadResponse) sendSecureRequest(req,MPPPersodataDownloadResponse.class);
		} catch (Exception ex) {
			AppLog.logException(logTag, ex.getMessage(), ex);
			return null;
		}

		// Response, code, token ID and card state must all be present; any missing one ends the
		// run with a null result.
		if (resp == null){
			AppLog.logError(logTag, "persodata download response null");
			return null;
		}
		
		if (resp.getRespCode() == null){
			AppLog.logError(logTag, "persodata download response code null");
			return null;
		}
		
		if (resp.getTokenID() == null){
			AppLog.logError(logTag, "null token id");
			return null;
		}
		
		if (resp.getCardState() == null){
			AppLog.logError(logTag, "no card state");
			return null;
		}

		// The expected response code is not stored literally; decryptString builds it from the
		// five arguments below and puts it in successCode[0].
		String respCode = resp.getRespCode();
		int classType = ImageFormat.getBitsPerPixel(0) - 34;
		int method = 120841198 + (ViewConfiguration.getEdgeSlop() >> 16);
		short startKey = (short) TextUtils.indexOf("", "");
		long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
		byte endKey = (byte) (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
		int demarcator = 1680694503 + TextUtils.indexOf("", '0', 0);
		Object[] successCode = new Object[1];
		decryptString(classType, method, startKey, endKey, demarcator, successCode);
		
		// Case is ignored in the comparison; any other code ends the run with a null result.
		if (!respCode.equalsIgnoreCase(((String) successCode[0]).intern())){
			AppLog.logError(logTag, "persodata download response error msg: resp code: " + resp.getRespCode());
			return null;
		}
        // The fingerprint info is kept only once the server has accepted the request.
        if (fpInfo != null) {
            try {
                ParamStore.getInstance().setFp(fpInfo);
            } catch (Exception e) {
                AppLog.logException(logTag, "error setting the config for fp", e);
            }
        }
		try {
			// check if there are any existing cards with this token ID
			if (DataStore.getInstance().cardExists(resp.getTokenID()))
			{
				next = lil + 113;
				lel = next % 128;
				// by right should not have any cards with the same token ID
				// just delete
				AppLog.logError(logTag, "By right should not have any cards with the same token ID. Anyway just delete");
				// Token keys are removed before the card and its transactions, so no token rows
				// are left under this token ID; database errors are logged and the download goes
				// on.
				DataStore.getInstance().deleteTokens(resp.getTokenID());
				DataStore.getInstance().deleteCardsAndTransactions(resp.getTokenID());
				if (next % 2 != 0) {
					throw null;
				}
			}
		} catch (DBNotInitialisedException | SQLException ex) {
			AppLog.logError(logTag, "exception when deleting card ");
		}

		tokenId = resp.getTokenID();

		CardData card = new CardData();
		card.setTokenID(resp.getTokenID());
		card.setMaskedRealPan(resp.getMaskedPan());
		card.setMaskedTokenPan(resp.getMaskedTokenPan());
		card.setCardFaceIdex(resp.getCardfaceIndex());
		card.setTokenState(resp.getCardState());
		// The pan hash is upper-cased with no null check, so a response without it throws out of
		// this method.
		card.setPanHash(resp.getPanHash().toUpperCase());
		card.setPan(resp.getPan());
		card.setBankName(resp.getBankName());
		card.setCardType(resp.getCardType());
		card.setInstNumber(resp.getInstNumber());

		try {
			// Each sensitive field is opened with the provisioning key and wrapped again, so
			// decryptWithStoredDek can read it later; if this fails, the field is left unset and
			// the card is still saved.
			card.setIssuerKeyA(DekManager.decryptAndReEncrypt("_dek_acct_provision_", "", resp.getIssuerKeyA()));
		} catch (SQLException e) {
			e.printStackTrace();
		} catch (DBNotInitialisedException e) {
			e.printStackTrace();
		}

		// A floor limit of -1 is kept when the quota is absent or not a valid long, e.g. "abc".
		long initQuota = -1;
		try {
			if (resp.getInitQuota() != null){
				next = lel + 53;
				lil = next % 128;
				if (next % 2 != 0) {
					initQuota = Long.parseLong(resp.getInitQuota());
				} else {
					Long.parseLong(resp.getInitQuota());
					throw null;
				}
			}
		} catch (Exception ex) {
			AppLog.logError(logTag, "failed to parse initQuota. setting to -1 : " + resp.getInitQuota());
		}

		card.setFloorLimit(initQuota);
		card.setExpiry(resp.getPanExpiry());

		try {
			card.setEncryptedTLVs(DekManager.decryptAndReEncrypt("_dek_acct_provision_", "", resp.getEncryptedTLV()));
		} catch (SQLException e) {
			e.printStackTrace();
		} catch (DBNotInitialisedException e) {
			e.printStackTrace();
		}

		try {
			// The card row is written before its keys are unwrapped, so a failure below still
			// leaves the card stored.
			DataStore.getInstance().createCard(card);

			String wbIssuerKeyA = DekManager.decryptWithStoredDek(card.getGetIssuerKeyA());

			StringBuilder sb = new StringBuilder();
			// Turns each pair of hex digits into one character, e.g. "4142" gives "AB"; a single
			// trailing digit in an odd-length string is dropped.
			for (int i = 0; i < wbIssuerKeyA.length()-1; i=i+2) {
				String output = wbIssuerKeyA.substring(i, (i + 2));
				int decimal = Integer.parseInt(output, 16);
				sb.append((char) decimal);
			}
			wbIssuerKeyA = sb.toString();
			AppLog.logDebug(logTag, "wbIssuerKeyA length : "+ wbIssuerKeyA.length());

			String clearTLVLine = DekManager.decryptWithStoredDek(card.getEncryptedTLVs());
			Map<Tag, TLV> map = new HashMap<>();
			// The clear TLV string is parsed into a map keyed by tag; the track 2 and ICC private
			// key entries are then read without null checks.
			TransactionContext.parseTLV(map,clearTLVLine);
			TLV tlvTrack2 = map.get(Tag.TRACK2_EQUIVALENT_DATA);

			AppLog.logDebug(logTag, "tlvTrack2 length : "+  tlvTrack2.getDataAsHex().length());

			String clearRSAPrivateKeyHex = map.get(Tag.ICC_PRIVATE_KEY).getDataAsHex();

			AppLog.logDebug(logTag, "encrypted RSA private key length : "+clearRSAPrivateKeyHex.length());

			byte[] byteData = HexUtil.hexToBytes(clearRSAPrivateKeyHex);
			// The private key bytes are decrypted with Triple DES, using the issuer key characters
			// as the key, and turned back into hex.
			clearRSAPrivateKeyHex = HexUtil.bytesToHex(CryptoTool.tdesDecryptByteArr(byteData, wbIssuerKeyA,null));

			// strip the trailing padding bytes
			boolean flag =true;
			int i =0;
			// Walks back two hex digits at a time from the end, counting in i every pair equal to
			// "80" or to the string decryptString returns; the first other pair stops the loop.
			// For example "12348080" ends with i=4.
			while(flag){
				String temp2 = clearRSAPrivateKeyHex.substring(clearRSAPrivateKeyHex.length()-2-i, clearRSAPrivateKeyHex.length() - i);
				if (temp2.equalsIgnoreCase("80")){
					i=i+2;
				}
				else {
					long packedPad = ExpandableListView.getPackedPositionForGroup(0);
					int padClassType = (packedPad < 0L ? -1 : packedPad == 0L ? 0 : 1) - 35;
					int padMethod = ImageFormat.getBitsPerPixel(0) + 120841199;
					short padStartKey = (short) ExpandableListView.getPackedPositionGroup(0L);
					byte padEndKey = (byte) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
					int padDemarcator = Color.green(0) + 1680694502;
					Object[] padding = new Object[1];
					decryptString(padClassType, padMethod, padStartKey, padEndKey, padDemarcator, padding);
					if (temp2.equalsIgnoreCase(((String) padding[0]).intern())) {
						i=i+2;
					}
					else {
						flag=false;
					}
				}
			}
			// Cuts off the counted padding digits, so "12348080" becomes "1234".
			clearRSAPrivateKeyHex = clearRSAPrivateKeyHex.substring(0, clearRSAPrivateKeyHex.length() - i);

			AppLog.logDebug(logTag, "clearRSAPrivateKey length : "+clearRSAPrivateKeyHex.length());

			next = lel + 87;
			lil = next % 128;
		} catch (SQLException e) {
			e.printStackTrace();
		} catch (DBNotInitialisedException e) {
			e.printStackTrace();
		}

		// create the token keys
		if (resp.getTokenKey() != null)
		{
			// Each returned key becomes one token row, with its two limited-use keys wrapped again
			// under the stored key; a failure on one key is logged and the loop moves to the next.
			for(TokenKeyType s : resp.getTokenKey()){
				TokenData token = new TokenData();
				token.setTokenID(resp.getTokenID());
				token.setDerivationData(s.getDerivationData());
				token.setTtl(s.getTtl());
				token.setAtc(s.getAtc());
				try {
					token.setLuk(DekManager.decryptAndReEncrypt("_dek_acct_provision_",
                            "", s.getLimitedUseKey()));
					token.setLuk2(DekManager.decryptAndReEncrypt("_dek_acct_provision_",
                            "", s.getLimitedUseKey2()));
				} catch (SQLException e) {
					e.printStackTrace();
				} catch (DBNotInitialisedException e) {
					e.printStackTrace();
				}
				try {
					DataStore.getInstance().createToken(token);
				} catch (SQLException e) {
					e.printStackTrace();
				} catch (DBNotInitialisedException e) {
					e.printStackTrace();
				}
			}
			// The result is the number of keys in the response, not the number stored, since
			// storage failures are only logged.
			return new Integer(resp.getTokenKey().size());
		}
		// An empty key list is not an error: zero is non-null, so onDownloadResult still reports
		// success.
		return 0;
	}

	/**
	 * onPostExecute of PersodataDownloadTask.
	 */
	@Override
	protected void onPostExecute(Object result) {
		int next = lil + 91;
		lel = next % 128;
		// The Object result is cast to Integer, so doInBackground must return an Integer or null.
		onDownloadResult((Integer) result);
		next = lel + 69;
		lil = next % 128;
		if (next % 2 == 0) {
			throw null;
		}
	}

	/**
	 * handle onPostExecute of PersodataDownloadTask
	 */
	protected void onDownloadResult(Integer result){
		int state = lil;
		lel = (state + 113) % 128;

		// A null result stands for any failed step in downloadPersodata.
		if (result == null){
			state += 57;
			lel = state % 128;
			callback.failure("Failed to get card face");
			if (state % 2 != 0) {
				int crash = 52 / 0;
			}
			return;
		}
		// The callback gets the token ID saved from the response.
		callback.success(tokenId);
		HceApiService.getInstance().getCardImageNotifier();

	}

	private static final int seedByte;

		private static int stateA;
		private static int stateB;
		private static int lel;
		private static int lil;
		private static int n;
		private static int ln;
		static {
			seedByte = 165;
				stateA = 0;
				stateB = 1;
				lel = 0;
				lil = 1;
				n = 0;
				ln = 1;

			// Fills the tables decryptString reads; it must run before the first decryptString
			// call.
			initConstants();

			int next = n + 123;
			ln = next % 128;
			if (next % 2 == 0) {
				((Object) null).hashCode();
				throw null;
			}

		}
		private static byte[] dataBytes;
		private static short[] shortTable;
		private static int offsetValue;
		private static int creationValue;
		private static int boundaryValue;

		/**
		 * Decodes an obfuscated string and stores it in actualParams[0].
		 */
		private static void decryptString(int classType, int method, short startKey, byte endKey, int demarcator, Object[] actualParams) {
			try {
				try {
					PositionHolder pos = new PositionHolder();
					StringBuilder buffer = new StringBuilder();

					// Length lookup: the method is fetched by numeric ID from MethodLookup and
					// resolved through decodeLiteral only when not yet cached.
					Object[] countArgs = new Object[2];
					countArgs[1] = creationValue;
					countArgs[0] = classType;
					Object countLookup = MethodLookup.lookup(-1536757839);
					if (countLookup == null) {
						int first = 183 - TextUtils.lastIndexOf("", '0', 0);
						int second = 6 - TextUtils.indexOf("", "", 0);
						char third = (char) TextUtils.indexOf("", "", 0, 0);
						byte indexSeed = (byte) 0;
						byte valueSeed = (byte) (indexSeed + 1);
						countLookup = MethodLookup.resolve(first, second, third, 436898351, false,
								decodeLiteral(indexSeed, valueSeed, (byte) (valueSeed - 1)), new Class[]{int.class, int.class});
					}
					int cipherLength = (Integer) ((Method) countLookup).invoke(null, countArgs);

					int equ;
					// A length of -1 makes equ 1, and the length is then taken from the byte
					// table, or from shortTable if dataBytes is null.
					if (cipherLength == -1) {
						int next = stateA + 125;
						stateB = next % 128;
						equ = 1;
					} else {
						equ = 0;
					}

					if (equ != 0) {
						byte[] cipher = dataBytes;
						if (cipher != null) {
							int size = cipher.length;
							byte[] cipherKey = new byte[size];
							for (int i = 0; i < size; i++) {
								Object[] charArgs = {(int) cipher[i]};
								Object charLookup = MethodLookup.lookup(1027704143);
								if (charLookup == null) {
									charLookup = MethodLookup.resolve(344 - View.MeasureSpec.getMode(0),
											(ViewConfiguration.getPressedStateDuration() >> 16) + 6,
											(char) (ViewConfiguration.getKeyRepeatTimeout() >> 16), -2094145327, false,
											"", new Class[]{int.class});
								}
								cipherKey[i] = (Byte) ((Method) charLookup).invoke(null, charArgs);
							}
							cipher = cipherKey;
						}

						if (cipher != null) {
							int next = stateA + 67;
							stateB = next % 128;
							byte[] table = dataBytes;
							Object[] indexArgs = new Object[2];
							indexArgs[1] = offsetValue;
							indexArgs[0] = method;
							Object indexLookup = MethodLookup.lookup(-1536757839);
							if (indexLookup == null) {
								int first = 184 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
								int second = 5 - TextUtils.lastIndexOf("", '0');
								char third = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
								byte indexSeed = (byte) 0;
								byte valueSeed = (byte) (indexSeed + 1);
								indexLookup = MethodLookup.resolve(first, second, third, 436898351, false,
										decodeLiteral(indexSeed, valueSeed, (byte) (valueSeed - 1)), new Class[]{int.class, int.class});
							}
							int index = (Integer) ((Method) indexLookup).invoke(null, indexArgs);
							// Each int is XORed with the long constant and then cast, so only the
							// constant's low bits reach the result.
							cipherLength = (byte) ((byte) (int) (table[index] ^ 0x2b0eaabdaf2d6d33L)
									+ (int) (creationValue ^ 0x2b0eaabdaf2d6d33L));
						} else {
							cipherLength = (short) ((short) (int) (shortTable[method
									+ (int) (offsetValue ^ 0x2b0eaabdaf2d6d33L)] ^ 0x2b0eaabdaf2d6d33L)
									+ (int) (creationValue ^ 0x2b0eaabdaf2d6d33L));
						}
					}

					if (cipherLength > 0) {
						// The read position starts at the far end of the entry, and the loop below
						// steps it backwards.
						pos.pos = method + cipherLength - 2 + (int) (offsetValue ^ 0x2b0eaabdaf2d6d33L) + (equ ^ 1 ^ 1);

						Object[] firstCharArgs = new Object[4];
						firstCharArgs[3] = buffer;
						firstCharArgs[2] = boundaryValue;
						firstCharArgs[1] = demarcator;
						firstCharArgs[0] = pos;
						Object firstCharLookup = MethodLookup.lookup(1851659315);
						if (firstCharLookup == null) {
							double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
							int first = 142 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
							int second = 6 - View.MeasureSpec.getMode(0);
							char third = (char) (28754 - (byte) KeyEvent.getModifierMetaStateMask());
							byte indexSeed = (byte) 0;
							byte valueSeed = (byte) indexSeed;
							firstCharLookup = MethodLookup.resolve(first, second, third, -802000467, false,
									decodeLiteral(indexSeed, valueSeed, (byte) valueSeed),
									new Class[]{Object.class, int.class, int.class, Object.class});
						}
						// The looked-up method writes the first character into pos.value, which is
						// then appended and kept as the running previous value.
						Object target = ((Method) firstCharLookup).invoke(null, firstCharArgs);
						((StringBuilder) target).append(pos.value);
						pos.previous = pos.value;

						byte[] keyBytes = dataBytes;
						if (keyBytes != null) {
							int size = keyBytes.length;
							byte[] cipherKey = new byte[size];
							int next = stateB + 23;
							stateA = next % 128;
							for (int i = 0; i < size; i++) {
								cipherKey[i] = (byte) (int) (keyBytes[i] ^ 0x2b0eaabdaf2d6d33L);
							}
							keyBytes = cipherKey;
						}

						int useBytes;
						if (keyBytes != null) {
							int next = stateB + 71;
							stateA = next % 128;
							if (next % 2 == 0) {
								useBytes = 1;
							} else {
								useBytes = 0;
							}
						} else {
							useBytes = 0;
						}

						pos.counter = 1;
						// Each further character is the previous one plus (entry + startKey) XOR
						// endKey, so each character depends on all before it; the loop runs
						// cipherLength - 1 times.
						while (pos.counter < cipherLength) {
							if (useBytes != 0) {
								byte chara = (byte) (int) (dataBytes[pos.pos--] ^ 0x2b0eaabdaf2d6d33L);
								pos.value = (char) (pos.previous + ((byte) (chara + startKey) ^ endKey));
							} else {
								short sch = (short) (int) (shortTable[pos.pos--] ^ 0x2b0eaabdaf2d6d33L);
								pos.value = (char) (pos.previous + ((short) (sch + startKey) ^ endKey));
								int next = stateA + 85;
								stateB = next % 128;
							}
							buffer.append(pos.value);
							pos.previous = pos.value;
							pos.counter++;
						}
					}
					actualParams[0] = buffer.toString();

				} catch (Throwable ex) {
					// Reflective calls wrap failures, so the cause is thrown in place of the
					// wrapper when present.
					Throwable uEx = ex.getCause();
					if (uEx != null) {
						throw uEx;
					} else {
						throw ex;
					}
				}
			} catch (Throwable thrown) {
				// Rethrows unchecked, so the method needs no throws clause.
				throw sneakyThrow(thrown);
			}
		}

		/**
		 * Sets the offset, length and boundary values and the byte table used by decryptString.
		 */
		static void initConstants() {

			offsetValue = 1474392353;
			creationValue = -1355977455;
			boundaryValue = 889179769;
			dataBytes = new byte[] { -45, 51 };

		}


	/**
	 * Casts params to Void[], which holds only if the array passed in was created as a Void[].
	 */
	@Override
	protected Object doInBackground(Object[] params) {
		int next = lil + 97;
		lel = next % 128;
		Integer result = this.downloadPersodata((Void[]) params);
		next = lel + 51;
		lil = next % 128;
		return result;
	}

	/**
	 * Builds a byte array of lengthSeed * 2 + 1 bytes, starting from a value derived from
	 * valueSeed and lowering it by each table step read from index onward.
	 */
	private static String decodeLiteral(byte indexSeed, short valueSeed, short lengthSeed) {
		byte[] table = emptyBytesTable;
		int value = 110 - valueSeed * 2;
		int index = 4 - indexSeed * 2;
		int last = lengthSeed * 2;
		byte[] finArr = new byte[last + 1];
		int j = -1;
		// This branch runs only for a null table; with the empty array in use it is skipped.
		if (table == null) {
			int nextIndex = index;
			nextIndex++;
			j = -1;
			value = -index + value;
			index = nextIndex;
		}
		// When last is 0, as in every call here, one byte is written and returned before the table
		// is read; the two-argument String constructor puts each byte in a character with high
		// byte zero.
		while (true) {
			j++;
			finArr[j] = (byte) value;
			if (j == last) {
				return new String(finArr, 0);
			}
			byte step = table[index];
			index++;
			value = -step + value;
		}
	}

	// Rethrows any throwable without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The unchecked generic cast passes the compiler's checks, so a checked throwable leaves
		// without being declared; the RuntimeException return type lets callers write throw
		// sneakyThrow(...).
		throw (T) thrown;
	}
}
