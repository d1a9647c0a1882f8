/*
 * Provisions a payment account on the device and stores the card and token keys it returns.
 * provisionAccount builds a request with the enrolment ID, the IDV value, an RSA-wrapped data key,
 * public-key details and fingerprint info, and sends it with sendSecureRequest. It then checks the
 * response and writes a CardData and one TokenData per returned token key to DataStore. It returns
 * null when preparation, sending or the response checks fail; otherwise it returns the number of
 * token keys. onProvisionResult passes that outcome to the caller's StatusCallback and starts an
 * AccountProvisionTask2 with a status code.
 */
package com.valdenix.hcesdk.lifecycle;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewConfiguration;

import com.bangcle.CryptoTool;
import com.valdenix.hcesdk.apdu.TLV;
import com.valdenix.hcesdk.apdu.Tag;
import com.valdenix.hcesdk.apdu.TransactionContext;
import com.valdenix.hcesdk.callback.StatusCallback;
import com.valdenix.hcesdk.device.KeyConfig;
import com.valdenix.hcesdk.crypto.DekManager;
import com.valdenix.hcesdk.exception.DBNotInitialisedException;
import com.valdenix.hcesdk.mpp.comm.message.MPPAccountProvisionRequest;
import com.valdenix.hcesdk.mpp.comm.message.MPPAccountProvisionResponse;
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

import app.reflect.MethodLookup;
import app.reflect.IntHolder2;

public class AccountProvisionTask extends MppSecureTask {

    /**
     * Log tag passed to every AppLog call in this class.
     */
    static final String logTag = "";
    /**
     * Receives the final outcome: success with the token-key count or failure with a message, from
     * onProvisionResult and from the request-building step.
     */
    StatusCallback<Integer, String> callback;
    /**
     * Sent as the enrolment ID and reused for the follow-up status report; provisionAccount
     * returns null at once when it is null.
     */
    String enrollId;
    String idvValue;
	/**
	 * Filled while the request is built and written to ParamStore only after the response code
	 * matches.
	 */
	String fpInfo;

    /**
     * Stores the arguments only; no work happens until the task runs.
     */
    public AccountProvisionTask(String enrolId, String idvvalue, StatusCallback<Integer, String> callback) {
        this.callback = callback;
        this.enrollId = enrolId;
        this.idvValue = idvvalue;
    }

    /**
     * Returns null on any failure before the card is stored, so onProvisionResult reports failure.
     * Once the card is being stored, SQL and database-initialisation errors are printed and
     * skipped. The result is then the size of the token-key list, or 0 when the response has none.
     */
    protected Integer provisionAccount(Void... data) {

    	
    	AppLog.logError(logTag, "in account provision task");

        if(enrollId == null) {
			AppLog.logError(logTag, "enrollID is null in AccountProvision");
            return null;
		}
        MPPAccountProvisionRequest accountProvisionMsg;
        MPPAccountProvisionResponse accountProvisionResponse = null;
        
        // Key identifier shared by the RSA-wrapped data key in the request and by every
        // decryptAndReEncrypt call on response fields. The fields can only be unwrapped under the
        // same identifier used here.
        String panID = "_dek_acct_provision_";
        
        try {
        	accountProvisionMsg = new MPPAccountProvisionRequest();
            accountProvisionMsg.setEnrolID(enrollId);
            accountProvisionMsg.setIdvValue(idvValue);        
            // Wraps the data key named by panID with the device's configured public key, so the
            // server can encrypt response fields under it.
            String encryptedDek = DekManager.encryptRsa(panID, KeyConfig.getInstance().getPublicKey());
            accountProvisionMsg.setEncryptedDEK(encryptedDek);
            accountProvisionMsg.setMppPubKeyId(KeyConfig.getInstance().getPublicKeyId());
            // Asks the server for as many limited-use keys as ParamStore allows.
            accountProvisionMsg.setNumKeys(Integer.toString(ParamStore.getInstance().getMaxLuk()));

			try{
				// A failure in this check is only logged, so request building continues either
				// way.
				ParamStore.getInstance().hasFp();
			} catch (Exception ex){
				AppLog.logException(logTag, "exception in checking isFP Set", ex);
			}
			AppLog.logError(logTag, "FP is not set. Getting FP");
        	// The fingerprint info obtained here is sent with the request and later persisted if
        	// the response code matches.
        	fpInfo=CryptoTool.getFpInfo();

            accountProvisionMsg.setProid(KeyConfig.getInstance().getVersion());
			accountProvisionMsg.setFpinfo(fpInfo);

        } catch (Exception e) {
            AppLog.logException(logTag, e.getMessage(), e);
            callback.failure("error in preparing account provision message");
            return null;
        }

        // sendSecureRequest returns a generic response object, so it is cast to the provision
        // response type. A send failure is logged and returns null.
        try {
            accountProvisionResponse = (MPPAccountProvisionResponse) sendSecureRequest(accountProvisionMsg, MPPAccountProvisionResponse.class);
        } catch (Exception e) {
            AppLog.logException(logTag, e.getMessage(), e);
            return null;
        }
        
        // These four null checks guard the later use of the response code, token ID and card
        // state. Any missing value aborts before anything is stored.
        if(accountProvisionResponse == null) {
        	AppLog.logError(logTag, "account provision response null");
            return null;
        }
        
        if(accountProvisionResponse.getRespCode() == null) {
        	AppLog.logError(logTag, "account provision response code null");
            return null;
        }
        
        if(accountProvisionResponse.getTokenID() == null){
        	AppLog.logError(logTag, "null token id");
            return null;
        }

		if(accountProvisionResponse.getCardState() == null) {
			AppLog.logError(logTag, "no card state");
			return null;
		}

        // The response code is compared, ignoring case, with a string built by decodeString. Any
        // other code is treated as a failure and nothing is stored.
        String respCode = accountProvisionResponse.getRespCode();
        Object[] expectedRespCode = new Object[1];
        decodeString(new int[]{}, new byte[]{0, 0}, true, expectedRespCode);
        if(!respCode.equalsIgnoreCase(((String) expectedRespCode[0]).intern()) ) {
        	AppLog.logError(logTag, "Account Provision response error msg: resp code: " + accountProvisionResponse.getRespCode() );
            return null;
        }

		// Runs only after a matching response code, so fingerprint info is never saved for a
		// rejected provision. A failure to save is logged and does not stop provisioning.
		if(fpInfo!=null){
			// if FP info is set in the account provision request, update it in the config
			try {
				ParamStore.getInstance().setFp(fpInfo);
			} catch (Exception e) {

				AppLog.logException(logTag, "error setting the config for fp", e);

			}
		}


        try {

			// Clears any existing tokens, cards and transactions for this token ID before the new
			// card is created, so the token ID maps to one card. Database errors here are logged
			// and provisioning continues.
			if(DataStore.getInstance().cardExists(accountProvisionResponse
					.getTokenID())){

				AppLog.logError(logTag, "By right should not have any cards with the same token ID. Anyway just delete");
				DataStore.getInstance().deleteTokens( accountProvisionResponse.getTokenID());
				DataStore.getInstance().deleteCardsAndTransactions(accountProvisionResponse.getTokenID());

			}

		} catch (DBNotInitialisedException | SQLException e) {
			AppLog.logError(logTag, "exception when deleting card ");
		}

        // Copies the display and identity fields from the response into a new card. The PAN hash
        // is upper-cased before storage.
        CardData card = new CardData();
        card.setTokenID(accountProvisionResponse.getTokenID());
        card.setMaskedRealPan(accountProvisionResponse.getMaskedPan());
        card.setMaskedTokenPan(accountProvisionResponse.getMaskedTokenPan());
        card.setCardFaceIdex(accountProvisionResponse.getCardfaceIndex());
        card.setTokenState(accountProvisionResponse.getCardState());
        card.setPanHash(accountProvisionResponse.getPanHash().toUpperCase());
        card.setPan(accountProvisionResponse.getPan());
		card.setBankName(accountProvisionResponse.getBankName());
		card.setCardType(accountProvisionResponse.getCardType());
		card.setInstNumber(accountProvisionResponse.getInstNumber());

        try {
            // Issuer key A arrives encrypted under the request's data key and is re-encrypted for
            // storage. If this fails the stack trace is printed and the card keeps no issuer key.
            card.setIssuerKeyA(DekManager.decryptAndReEncrypt(panID, "",accountProvisionResponse.getIssuerKeyA()));
        } catch (SQLException e1) {
            e1.printStackTrace();
        } catch (DBNotInitialisedException e1) {
            e1.printStackTrace();
        }

        // A missing or unparseable initial quota becomes -1. For example, "5000" gives 5000, while
        // "abc" or null gives -1. The value is stored as the card's floor limit.
        long initQuota;
        if(accountProvisionResponse.getInitQuota() != null) {
            try {
                initQuota = Long.parseLong(accountProvisionResponse.getInitQuota());
            } catch (Exception e) {
				AppLog.logError(logTag, "failed to parse initQuota. setting to -1 : " + accountProvisionResponse.getInitQuota());
                initQuota = -1;
            }
        }else{
            initQuota = -1;
        }
        card.setFloorLimit(initQuota);
		card.setExpiry(accountProvisionResponse.getPanExpiry());

        try {
            // The encrypted TLV block is re-encrypted the same way as issuer key A.
            card.setEncryptedTLVs(DekManager.decryptAndReEncrypt(panID, "",accountProvisionResponse.getEncryptedTLV()));
        } catch (SQLException e1) {
            e1.printStackTrace();
        } catch (DBNotInitialisedException e1) {
            e1.printStackTrace();
        }
        try {
            // The card is created before its stored fields are read back below. A database failure
            // here skips the whole key-unwrapping block.
            DataStore.getInstance().createCard(card);

            // decrypt the ICC private key with the white-box issuer key and strip its trailing padding
            String decryptedWbIssuerKeyA = DekManager.decryptWithStoredDek(card.getGetIssuerKeyA());
            // Turns the decrypted hex text into one char per byte. For example, "4142" becomes
            // "AB". The loop stops at length - 1, so an odd trailing hex digit is dropped.
            StringBuilder wbIssuerKeyA = new StringBuilder();
            for (int i = 0; i < decryptedWbIssuerKeyA.length() - 1; i += 2) {
                String output = decryptedWbIssuerKeyA.substring(i, (i + 2));
                int decimal = Integer.parseInt(output, 16);
                wbIssuerKeyA.append((char) decimal);
            }

            AppLog.logDebug(logTag, "wbIssuerKeyA length : " + wbIssuerKeyA.length());

            String decryptedEncryptedTlvs = DekManager.decryptWithStoredDek(card.getEncryptedTLVs());
            Map<Tag, TLV> tlvMap = new HashMap<>();
            // Parses the decrypted TLV hex into a map keyed by tag so the ICC private key entry
            // can be taken out.
            TransactionContext.parseTLV(tlvMap, decryptedEncryptedTlvs);

            String RSAPrivateKeyInText = tlvMap.get(Tag.ICC_PRIVATE_KEY).getDataAsHex();
            // The ICC private key is triple-DES decrypted using the char string built from issuer
            // key A as the key.
            byte[] clearRSAPrivateKeyInBytes = CryptoTool.tdesDecryptByteArr(HexUtil.hexToBytes(RSAPrivateKeyInText), wbIssuerKeyA.toString(), null);
            String clearRSAPrivateKey = HexUtil.bytesToHex(clearRSAPrivateKeyInBytes);

            // Walks back from the end two hex digits at a time and counts in j the digits that are
            // padding. A pair counts as padding if it is "80" or equals the decoded padding
            // string. For example, with "AB80", j becomes 2 after the first pair and the walk
            // stops at "AB" unless "AB" matches the decoded value.
            int j = 0;
            boolean eight_check = true;
            while (eight_check) {
               String temp2 = clearRSAPrivateKey.substring(clearRSAPrivateKey.length() - 2 - j, clearRSAPrivateKey.length() - j);
                if (temp2.equalsIgnoreCase("80")) {
                    eight_check = true;
                } else {
                    Object[] padding = new Object[1];
                    decodeString(new int[]{}, new byte[]{0, 0}, true, padding);
                    eight_check = temp2.equalsIgnoreCase(((String) padding[0]).intern());
                }

                if (eight_check) {
                    j = j + 2;
                }
            }

            // Drops the j padding hex digits counted above.
            clearRSAPrivateKey = clearRSAPrivateKey.substring(0, clearRSAPrivateKey.length() - j);

            AppLog.logDebug(logTag, "clearRSAPrivateKey length : " + clearRSAPrivateKey.length());

		} catch (SQLException e1) {
            e1.printStackTrace();
        } catch (DBNotInitialisedException e1) {
            e1.printStackTrace();
        }


        // store tokenkey info

        if (accountProvisionResponse.getTokenKey() != null) {
        	// Builds one TokenData per returned key, linked to the card by token ID. The two
        	// limited-use keys are re-encrypted like the card fields. A failure to re-encrypt or
        	// store one token is printed, and the loop moves on to the next key.
        	for (TokenKeyType tokenKey : accountProvisionResponse.getTokenKey()) {
				TokenData token = new TokenData();
				token.setTokenID(accountProvisionResponse.getTokenID());
				token.setDerivationData(tokenKey.getDerivationData());
				token.setTtl(tokenKey.getTtl());
				token.setAtc(tokenKey.getAtc());

				try {
					token.setLuk(DekManager.decryptAndReEncrypt(panID, "",tokenKey.getLimitedUseKey()));
					token.setLuk2(DekManager.decryptAndReEncrypt(panID, "",tokenKey.getLimitedUseKey2()));
				} catch (SQLException e1) {
					e1.printStackTrace();
				} catch (DBNotInitialisedException e1) {
					e1.printStackTrace();
				}

				try {
					DataStore.getInstance().createToken(token);
				} catch (SQLException e) {
					e.printStackTrace();
				} catch (DBNotInitialisedException e) {
					e.printStackTrace();
				}
        	}

            // The count is the size of the returned list, whether or not every token was stored.
            return new Integer(accountProvisionResponse.getTokenKey().size());
        }

        return 0;

    }

    @Override
    protected Object doInBackground(Object[] params) {
        // Bridges the generic background step to provisionAccount.
        return provisionAccount((Void[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        // Passes the background result to onProvisionResult, where null means failure.
        onProvisionResult((Integer) result);
    }

    protected void onProvisionResult(Integer result) {
    	
    	// On failure the caller gets a failure message and the server is sent status "99". On
    	// success the caller gets the token-key count and the status code comes from decodeString.
    	// Both status reports use empty callbacks, so their result never reaches the caller.
    	if(result == null) {
    		callback.failure("Failed account provision");

            Object statusTag = AccountProvisionTask2.TAG8;

            // the outcome of the status report is ignored
            new AccountProvisionTask2("99", enrollId, new StatusCallback<Void, Void>() {
                @Override
                public void failure(Void message) {
                }

                @Override
                public void success(Void response) {
                }
            }).execute(new Void[0]);
    
    	} else {

			callback.success(result);

            Object statusTag = AccountProvisionTask2.TAG8;

            Object[] decoded = new Object[1];
            decodeString(new int[]{}, new byte[]{0, 0}, true, decoded);
            String statusCode = ((String) decoded[0]).intern();

            // the outcome of the status report is ignored
            new AccountProvisionTask2(statusCode, enrollId, new StatusCallback<Void, Void>() {
                @Override
                public void failure(Void message) {
                }

                @Override
                public void success(Void response) {
                }
            }).execute(new Void[0]);

        }
    }

    /**
     * Source characters for decodeString, filled by the static initialiser before any call can
     * read it.
     */
    private static char[] charTable;
    private static final byte[] decodeBytes = new byte[]{};
    private static final int decodeSeed = 81;

    static {
        initCharTable();
    }

    // Decodes a string from the char table into out[0]; params hold offset, length, shift and rotation
    private static void decodeString(int[] params, byte[] flags, boolean reverse, Object[] out) {
        try {
            IntHolder2 cursor = new IntHolder2();
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] table = charTable;
            if (table != null) {
                int tableLength = table.length;
                char[] decodedTable = new char[tableLength];
                for (int i = 0; i < tableLength; i++) {
                    char value = table[i];
                    char decoded;
                    try {
                        Object[] args = {(int) value};
                        // Each reflected method is first fetched from MethodLookup by an integer
                        // key. Only on a cache miss is it loaded, using arguments computed from
                        // platform calls and decodeName.
                        Object method = MethodLookup.getCached(848394456);
                        if (method == null) {
                            float pointLength = PointF.length(0.0F, 0.0F);
                            int nameStart = 78 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                            int nameLength = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 6;
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            char nameKey = (char) (10757 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                            byte start = (byte) 0;
                            byte base = (byte) start;
                            method = MethodLookup.load(nameStart, nameLength, nameKey, -1929568954, false,
                                    decodeName(start, base, (byte) base), new Class[]{int.class});
                        }
                        decoded = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        // Unwraps the invocation wrapper so the caller sees the reflected method's
                        // own exception.
                        Throwable cause = t.getCause();
                        throw cause != null ? cause : t;
                    }
                    decodedTable[i] = decoded;
                }
                table = decodedTable;
            }
            char[] chars = new char[length];
            System.arraycopy(table, offset, chars, 0, length);
            if (flags != null) {
                char[] mixed = new char[length];
                cursor.index = 0;
                char previous = '\0';
                // previous holds the char just produced, so each output char depends on the one
                // before it. The reflected call given cursor twice moves cursor.index on; without
                // it the loop would not advance.
                while (cursor.index < length) {
                    int position = cursor.index;
                    char current = chars[cursor.index];
                    char decoded;
                    if (flags[cursor.index] == 1) {
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) previous;
                            args[0] = (int) current;
                            Object method = MethodLookup.getCached(-712647920);
                            if (method == null) {
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                int nameStart = 485 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                                int nameLength = 5 - TextUtils.lastIndexOf("", '0', 0, 0);
                                float scrollFriction2 = ViewConfiguration.getScrollFriction();
                                char nameKey = (char) ((scrollFriction2 > 0.0F ? 1 : scrollFriction2 == 0.0F ? 0 : -1)
                                        + 33511);
                                byte start = (byte) 0;
                                byte base = (byte) (start + 2);
                                method = MethodLookup.load(nameStart, nameLength, nameKey, 1810480782, false,
                                        decodeName(start, base, (byte) (base - 2)), new Class[]{int.class, int.class});
                            }
                            decoded = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            throw cause != null ? cause : t;
                        }
                    } else {
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) previous;
                            args[0] = (int) current;
                            Object method = MethodLookup.getCached(2099920266);
                            if (method == null) {
                                long uptimeMillis = SystemClock.uptimeMillis();
                                method = MethodLookup.load(73
                                        - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                        5 - TextUtils.lastIndexOf("", '0'),
                                        (char) (18001 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)),
                                        -1018800108, false, "", new Class[]{int.class, int.class});
                            }
                            decoded = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            throw cause != null ? cause : t;
                        }
                    }
                    mixed[position] = decoded;
                    previous = mixed[cursor.index];
                    try {
                        Object[] args = {cursor, cursor};
                        Object method = MethodLookup.getCached(541561906);
                        if (method == null) {
                            int nameStart = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 460;
                            int nameLength = Gravity.getAbsoluteGravity(0, 0) + 6;
                            char nameKey = (char) (Color.blue(0) + 54379);
                            byte start = (byte) 0;
                            byte base = (byte) (start + 1);
                            method = MethodLookup.load(nameStart, nameLength, nameKey, -1641287252, false,
                                    decodeName(start, base, (byte) (base - 1)), new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        throw cause != null ? cause : t;
                    }
                }
                chars = mixed;
            }
            // Rotates left by rotation places. For example, "abcde" with rotation 2 gives split 3
            // and becomes "cdeab".
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                int split = length - rotation;
                System.arraycopy(copy, 0, chars, split, rotation);
                System.arraycopy(copy, rotation, chars, 0, split);
            }
            // Reverses the chars in place order. For example, "abc" becomes "cba".
            if (reverse) {
                char[] reversed = new char[length];
                cursor.index = 0;
                while (cursor.index < length) {
                    reversed[cursor.index] = chars[length - cursor.index - 1];
                    cursor.index++;
                }
                chars = reversed;
            }
            // Subtracts the shift from every char. For example, a shift of 1 turns 'b' into 'a'.
            if (shift > 0) {
                cursor.index = 0;
                while (cursor.index < length) {
                    chars[cursor.index] = (char) (chars[cursor.index] - params[2]);
                    cursor.index++;
                }
            }
            out[0] = new String(chars);
        } catch (Throwable t) {
            // Lets any Throwable, checked or not, propagate without being wrapped.
            throw rethrow(t);
        }
    }

	static void initCharTable() {
        // Sets the char table that decodeString reads from.
        charTable = new char[]{'\u6b8a', '\u6bd6'};
    }

    // Builds the name of a reflectively loaded method from decodeBytes
    private static String decodeName(short start, byte base, byte count) {
        int index = 3 - start * 2;
        byte[] source = decodeBytes;
        int last = count * 3;
        int value = 106 - base * 2;
        byte[] result = new byte[last + 1];
        int position = 0;
        if (source == null) {
            value = index - last;
        }
        while (true) {
            result[position] = (byte) value;
            index++;
            if (position == last) {
                return new String(result, 0);
            }
            position++;
            value -= source[index];
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
