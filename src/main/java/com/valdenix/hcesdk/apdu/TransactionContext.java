/*
 * Builds the per-transaction set of card TLVs from a stored card record. The encrypted TLV hex is
 * decrypted with the stored key and parsed into a Tag-keyed map, its track 2 expiry is replaced
 * with the card's current expiry, and the matching token is fetched after expired tokens are
 * purged. A static cache keyed by token id holds the parsed map for one card; notifyDefaultCardSet
 * fills it, so building a context for that card skips decryption. Command handlers then read TLVs
 * through getTlvs().
 */
package com.valdenix.hcesdk.apdu;

import com.valdenix.hcesdk.exception.DBNotInitialisedException;
import com.valdenix.hcesdk.crypto.DekManager;
import com.valdenix.hcesdk.storage.DataStore;
import com.valdenix.hcesdk.apilog.HexUtil;
import com.valdenix.hcesdk.apilog.AppLog;
import com.valdenix.hcesdk.orm.database.CardData;
import com.valdenix.hcesdk.orm.database.TokenData;

import java.io.ByteArrayInputStream;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

public class TransactionContext {

    private Map<Tag, TLV> tlvs = new HashMap<>();
    private CardData cardData;
    private TokenData tokenData;

    static final String LOGTAG =    TransactionContext.class.getName();

    private static  String _tokenID = "";
    /**
     * _tokenID and _TLVs form one cache entry and are read and written only while holding the
     * TransactionContext class lock.
     */
    private static HashMap<Tag, TLV> _TLVs = new HashMap<>();

    public Map<Tag, TLV> getTlvs() {
        return tlvs;
    }

    private HashMap<Tag, TLV> getCardDataTLVcache (String tokenID) {
        synchronized (TransactionContext.class) {
            if (_tokenID.compareTo(tokenID) == 0) {
                return _TLVs;
            }
        }
        return null;
    }

    /**
     * Refreshes the cache only when the token id differs from the cached one. The new map is
     * filled completely before both fields are swapped, and any failure (no card, null decryption
     * or an exception) leaves the previous entry in place.
     */
    public static void notifyDefaultCardSet(String tokenID) {
        synchronized (TransactionContext.class) {
            if (_tokenID.compareTo(tokenID) != 0) {
                // update cache
                String claerCardTLV;
                try {
                    CardData cardData = DataStore.getInstance().getCardById(tokenID);
                    if (cardData != null) {
                        AppLog.logError(LOGTAG, "Get the encrypted date from card data : " + cardData.getEncryptedTLVs());
                        claerCardTLV = DekManager.decryptWithStoredDek(cardData.getEncryptedTLVs());

                        if (claerCardTLV != null) {
                            AppLog.logError(LOGTAG, "Token ID " + tokenID + " : card data decrypted");
                            HashMap<Tag, TLV> newTLVs = new HashMap<>();
                            TransactionContext.parseTLV(newTLVs, claerCardTLV);
                            _TLVs = newTLVs;
                            _tokenID = tokenID;
                        } else {
                            AppLog.logError(LOGTAG, "null clearCardTLV in trying to set cache");
                        }
                    }
                    else {
                        AppLog.logError(LOGTAG, "Null card data in trying to set cache");
                    }
                } catch (Exception innerEx) {
                    AppLog.logError(LOGTAG, "Failed to cache the card data");
                }
            }

        }
    }

    /**
     * Adds each element parsed from the hex until TLV.getTLV returns null; a tag seen twice keeps
     * the last value, and parsing stops at the first element getTLV rejects.
     */
    public static void parseTLV (Map<Tag, TLV> tlvs, String clearCardTLV) {
        byte [] tlvBytes = HexUtil.hexToBytes(clearCardTLV);
        ByteArrayInputStream bis = new ByteArrayInputStream(tlvBytes);
        TLV tlv;
        while ((tlv = TLV.getTLV(bis)) != null) {
            // keep adding the data
            tlvs.put(tlv.getTag(), tlv);
        }

    }

    public TransactionContext(CardData cardData) throws DBNotInitialisedException, SQLException {
        this.cardData = cardData;
        if (cardData != null) {
            String clearCardTLV;
            //try to get this actual data from the cache

            HashMap<Tag, TLV> cachedTags = getCardDataTLVcache(cardData.getTokenID());
            // On a cache hit, tlvs becomes the shared cached map itself, so the expiry patch below
            // and any later changes through getTlvs() also change the cache.
            if (cachedTags == null) {
                clearCardTLV = DekManager.decryptWithStoredDek(cardData.getEncryptedTLVs());
                if (clearCardTLV != null)
                    parseTLV(getTlvs(), clearCardTLV);
                else {
                    AppLog.logError(LOGTAG, "null clearCardTLV ");
                }
            }
            else {
                // use the one held in the cache
                tlvs = cachedTags;
            }

            //  before anything else, patch in the new expiry
            TLV data = tlvs.get(Tag.TRACK2_EQUIVALENT_DATA);
            if (data != null) {
                if ( cardData.getExpiry() != null  ) {
                    String data2hex = data.getDataAsHex();

                    // The four hex digits after the last 'D' are replaced by the expiry with its
                    // halves swapped: an expiry of "1226" becomes "2612", so "1234D0000999" turns
                    // into "1234D2612999". At least four digits must follow the D, or substring
                    // throws.
                    int posOfD = data2hex.lastIndexOf('D');
                    if (posOfD > 0) {
                        String newExpiry =
                                cardData.getExpiry().substring(2, 4) + cardData.getExpiry().substring(0, 2);
                        data.setData(HexUtil.hexToBytes(data2hex.substring(0, posOfD + 1) + newExpiry + data2hex.substring(posOfD + 5, data2hex.length())));
                        tlvs.put(Tag.TRACK2_EQUIVALENT_DATA, data);
                    } else
                        AppLog.logError(LOGTAG, "cannot find D in track 2");
                }
                else {
                    AppLog.logError(LOGTAG, "NUll expiry");
                }
            } else {
                AppLog.logError(LOGTAG, "Track 2 is null");
            }

            // next step, get the token data for this card data
            // drop expired tokens first
            DataStore.getInstance().purgeExpiredTokens();
            // now get the token   data...
            TokenData tokenData   = DataStore.getInstance().getTokenById(cardData.getTokenID());
            if (tokenData == null)
                AppLog.logError(LOGTAG,"token data is null,.... all expired?");
            // tokenData stays null when no token remains for the card, which hasToken() reports.
            this.tokenData = tokenData;
        }
        else {
            AppLog.logError(LOGTAG, "Null card data");
        }
    }

    public void deleteTokenFromDB() throws DBNotInitialisedException, SQLException {
        if (getTokenData() != null)
            DataStore.getInstance().deleteToken(getTokenData());
    }

    public CardData getCardData() {
        return cardData;
    }

    public TokenData getTokenData() {
        return tokenData;
    }

    public boolean hasToken() {
        return getTokenData() != null;
    }
}
