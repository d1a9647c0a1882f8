/*
 * Wraps an HMAC-signed JWT in a directly encrypted JWE and unwraps it, both with pre-shared keys.
 * encryptToken signs the issue time, jweId as issuer and one claim named by action holding
 * currentDate. It then encrypts the result with dir and A128CBC-HS256. decryptToken parses,
 * decrypts, checks the HMAC and returns one claim, so both calls need the same key pair.
 */
package com.valdenix.hcesdk.apilog;

import android.widget.Toast;

import com.nimbusds.jose.EncryptionMethod;
import com.nimbusds.jose.JOSEObjectType;
import com.nimbusds.jose.JWEAlgorithm;
import com.nimbusds.jose.JWEHeader;
import com.nimbusds.jose.JWEObject;
import com.nimbusds.jose.JWSAlgorithm;
import com.nimbusds.jose.JWSHeader;
import com.nimbusds.jose.Payload;
import com.nimbusds.jose.crypto.DirectDecrypter;
import com.nimbusds.jose.crypto.DirectEncrypter;
import com.nimbusds.jose.crypto.MACSigner;
import com.nimbusds.jose.crypto.MACVerifier;
import com.nimbusds.jose.crypto.bc.BouncyCastleProviderSingleton;
import com.nimbusds.jwt.JWTClaimsSet;
import com.nimbusds.jwt.SignedJWT;

import java.security.Security;
import java.util.ArrayList;
import java.util.Date;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import org.spongycastle.jce.provider.BouncyCastleProvider;

public class JweTokenUtil {

    static {
        // Runs once at class load and puts this provider first in the JCA provider list.
        Security.insertProviderAt(new BouncyCastleProvider(), 1);
    }

    /**
     * @param encodeKey is a pre-shared key for direct JWE encryption
     * @param signKey   is a pre-shared HMAC key
     */
    public static String encryptToken(byte[] encodeKey, byte[] signKey, String jweId, String action, String currentDate) throws Exception {
        int length;
        if (jweId != null) {
            length = jweId.length();
        } else {
            length = 0;
        }
        ArrayList animals = new ArrayList();






        // Create HMAC signer
        SecretKey signKeySpec = new SecretKeySpec(signKey, 0, signKey.length, "AES");
        // The AES label only tags the bytes; getEncoded hands the raw key to the signer. HS256 in
        // this library rejects keys shorter than 32 bytes.
        MACSigner macSigner = new MACSigner(signKeySpec.getEncoded());

        // The action string becomes the claim name: action login with a date string yields a claim
        // login holding that string.
        JWTClaimsSet claimsSet = new JWTClaimsSet.Builder()
                .issueTime(new Date())
                .issuer(jweId)
                .claim(action, currentDate)
                .build();

        SignedJWT signedJWT = new SignedJWT(
                new JWSHeader.Builder(JWSAlgorithm.HS256).type(JOSEObjectType.JWT).build(),
                claimsSet);

        // Apply the HMAC
        signedJWT.sign(macSigner);

        // Create JWE object with signed JWT as payload
        JWEHeader.Builder JWEHeaderBuilder = new JWEHeader.Builder(JWEAlgorithm.DIR, EncryptionMethod.A128CBC_HS256);
        JWEHeaderBuilder.contentType("JWT");
        // The JWT has to be signed before this point, because the payload carries its signed
        // compact form.
        JWEObject jweObject = new JWEObject(JWEHeaderBuilder.build(), new Payload(signedJWT));

        // Encrypt directly with the shared key
        SecretKey encodeKeySpec = new SecretKeySpec(encodeKey, 0, encodeKey.length, "AES");
        // With dir the shared key is the content key itself, and A128CBC-HS256 needs exactly 32
        // bytes.
        DirectEncrypter encrypter = new DirectEncrypter(encodeKeySpec.getEncoded());
        encrypter.getJCAContext().setProvider(BouncyCastleProviderSingleton.getInstance());
        jweObject.encrypt(encrypter);

        // Serialise to compact JOSE form...
        return jweObject.serialize();
    }

    /**
     * @param encodeKey    is a pre-shared key for direct JWE decryption
     * @param decodeKey    is a pre-shared HMAC key
     * @param encryptToken is a JWE value as returned by encryptToken
     */
    public static String decryptToken(byte[] encodeKey, byte[] decodeKey, String encryptToken, String expectedJweId) throws Exception {
        // Parse back
        JWEObject jweObject = JWEObject.parse(encryptToken);

        int length;
        if (encryptToken != null) {
            length = encryptToken.length();
        } else {
            length = 0;
        }
        ArrayList animals = new ArrayList();



        SecretKey encodeKeySpec = new SecretKeySpec(encodeKey, 0, encodeKey.length, "AES");
        DirectDecrypter decrypter = new DirectDecrypter(encodeKeySpec.getEncoded());
        decrypter.getJCAContext().setProvider(BouncyCastleProviderSingleton.getInstance());
        // Decryption checks the authentication tag, so a wrong encodeKey or an altered token
        // throws.
        jweObject.decrypt(decrypter);


        Payload payload = jweObject.getPayload();
        SignedJWT signedJWT2 = payload.toSignedJWT();

        // Verify the HMAC
        SecretKey decodeKeySpec = new SecretKeySpec(decodeKey, 0, decodeKey.length, "AES");
        if (signedJWT2.verify(new MACVerifier(decodeKeySpec.getEncoded()))) {
            JWTClaimsSet claimsSet2 = signedJWT2.getJWTClaimsSet();

            // This reads the claim named expectedJweId, so passing the action given to
            // encryptToken returns its currentDate. An absent claim gives null, and a non-String
            // claim throws ClassCastException.
            Object val = claimsSet2.getClaim(expectedJweId);
            return (String) val;
        } else {

            throw new Exception("verify signature fail");

        }
    }

}
