/*
 * Holds the wallet and requester identifiers, the requester key and an RSA public key, all read
 * from ConfigService once when the singleton is built. The modulus and exponent are parsed from
 * hex into an RSAPublicKeySpec. sign turns data into a MAC keyed by the requester key through
 * DekManager. A failed read is logged and leaves the fields not yet set as null.
 */
package com.valdenix.hcesdk.device;

import android.util.Log;

import com.valdenix.hcesdk.api.service.ConfigService;
import com.valdenix.hcesdk.crypto.DekManager;
import com.valdenix.hcesdk.apilog.AppLog;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.RSAPublicKeySpec;

public class KeyConfig
{
    /**
     * Shared by all instances; getVersion and the static getKeyVersion both return it.
     */
    private static String keyVersion = "25";
    private SecureRandom random;
    private String walletId;
    String requesterId;
    String requesterKey;
    private String publicKeyId;
    private PublicKey publicKey;
    static String TAG = "";

    static KeyConfig instance;

    public static KeyConfig getInstance(){
        if (instance == null) {
            instance = new KeyConfig();
        }
        return instance;
    }

    public KeyConfig() {
        random = new SecureRandom();
        random.setSeed(System.currentTimeMillis());
        // Fields are read in order, so an exception partway leaves the later ones null. For
        // example, bad hex in the modulus leaves walletId, requesterId and publicKeyId set but
        // publicKey null.
        try{
            walletId = ConfigService.getInstance().getWalletID();
            requesterId =ConfigService.getInstance().getRequesterID();
            requesterKey =ConfigService.getInstance().getRequesterKey();
            publicKeyId = ConfigService.getInstance().getPublicKeyID();
            BigInteger m = new BigInteger(ConfigService.getInstance().getPublicKeyModulus(),16);
            BigInteger e= new BigInteger(ConfigService.getInstance().getPublicKeyExponent(),16);
            RSAPublicKeySpec keySpec = new RSAPublicKeySpec(m,
                    e);
            // A KeyFactory failure only leaves publicKey null; the identifiers read earlier are
            // kept.
            try {
                KeyFactory kf = KeyFactory.getInstance("RSA");
                publicKey = kf.generatePublic(keySpec);
            } catch (Exception ex) {
                Log.e(TAG, ex.getMessage(), ex);
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
            AppLog.logError(TAG, "Error in setting the configuratio paramaters");
        }
    }

    public String getVersion() {
        return getKeyVersion();
    }

    public static String getKeyVersion() {
        return keyVersion;
    }

    public String getPublicKeyId() {
        return publicKeyId;
    }

    public PublicKey getPublicKey() {
        return publicKey;
    }

    public String getRequesterId() {
        return requesterId;
    }

    public String getWalletId() {
        return walletId;
    }

    /**
     * Returns DekManager's MAC of data under requesterKey, which is null if the constructor failed
     * before reading it.
     */
    public String sign(String data) {
        return DekManager.computeMac(this.requesterKey, data);
    }

}
