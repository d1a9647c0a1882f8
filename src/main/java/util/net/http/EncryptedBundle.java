package util.net.http;

import java.io.UnsupportedEncodingException;
import java.util.AbstractMap;
import java.util.HashMap;

import util.arrays.ByteCopier;
import util.codec3.ByteArrays;
import util.crypto.CardOperations;
import util.crypto.CryptoException;
import util.registry.AlgorithmRegistry;
import util.registry.KeySource;
import util.securestore.CryptoService;
import util.securestore.ParamKeys;
import util.securestore.StoreException;

/**
 * Represents encrypted payload. Payload structure is as follows:
 *
 * <pre>
 *  -------------------------
 *  | first                 |
 *  | second                |
 *  | third                 |
 *  | fourth                |
 *  | last                  |
 *  -------------------------
 * </pre>
 */
final class EncryptedBundle {

    /**
     * Represents an empty string constant value.
     */
    private static final String EMPTY = "";

    /**
     * The first part of the payload.
     */
    private final byte[] firstPart;

    /**
     * The second part of the payload.
     */
    private final byte[] secondPart;

    /**
     * The third part of the payload.
     */
    private final byte[] thirdPart;

    /**
     * The fourth part of the payload.
     */
    private final byte[] fourthPart;

    /**
     * The last part of the payload.
     */
    private final byte[] lastPart;

    /**
     * Constructs the payload from copies of the given parts.
     *
     * @param pay1st the first part of the payload.
     * @param pay2nd the second part of the payload.
     * @param pay3rd the third part of the payload.
     * @param pay4th the fourth part of the payload.
     * @param openKey the last part of the payload.
     */
    public EncryptedBundle(byte[] pay1st, byte[] pay2nd,
            byte[] pay3rd, byte[] pay4th, byte[] openKey) {
        this.firstPart = ByteCopier.copy(pay1st, pay1st.length);
        this.secondPart = ByteCopier.copy(pay2nd, pay2nd.length);
        this.thirdPart = ByteCopier.copy(pay3rd, pay3rd.length);
        this.fourthPart = ByteCopier.copy(pay4th, pay4th.length);
        this.lastPart = ByteCopier.copy(openKey, openKey.length);
    }

    public void process(byte[] serviceCardKey) throws CryptoException, UnsupportedEncodingException, StoreException {
        /* Initialize crypto artifacts. */
        final byte[] mac = new byte[16];
        byte[] enc2nd = null;
        byte[] enc3rd = null;
        byte[] enc4th = null;
        AbstractMap crypts = null;

        try {

            /* Encrypt payload fields with the service card key. */
            enc2nd = CardOperations.encrypt(serviceCardKey, mac, this.secondPart);
            enc3rd = CardOperations.encrypt(serviceCardKey, mac, this.thirdPart);
            enc4th = CardOperations.encrypt(serviceCardKey, mac, this.fourthPart);

            /* Encode the message fields together. */
            crypts = new HashMap<>();
            crypts.put(ParamKeys.Names.LAST, this.firstPart);
            crypts.put(ParamKeys.Names.FIRST, enc2nd);
            crypts.put(ParamKeys.Names.SECOND, enc3rd);
            crypts.put(ParamKeys.Names.THIRD, this.lastPart);

            /* Store the data. */
            final byte[] keyId = AlgorithmRegistry.getInstance().resolve(KeySource.DEFAULT);
            CryptoService.getInstance().store(keyId, enc4th, crypts);
        } finally {
            ByteArrays.wipe(this.secondPart, this.thirdPart, this.fourthPart, this.lastPart, this.firstPart, mac, enc2nd, enc4th, enc3rd);
        }
    }

    /**
     * Checks whether this payload is valid and complete.
     *
     * @return true if {@code this} instance contains all required data.
     */
    public boolean isValid() {
        boolean valid = true;
        valid = valid && !ByteArrays.isEmpty(this.firstPart);
        valid = valid && !ByteArrays.isEmpty(this.secondPart);
        valid = valid && !ByteArrays.isEmpty(this.thirdPart);
        valid = valid && !ByteArrays.isEmpty(this.fourthPart);
        valid = valid && !ByteArrays.isEmpty(this.lastPart);
        return valid;
    }

    /**
     * @return the payload first part.
     */
    public byte[] getFirstPart() {
        return ByteCopier.copy(firstPart, firstPart.length);
    }

    /**
     * @return the payload second part.
     */
    public byte[] getSecondPart() {
        return ByteCopier.copy(secondPart, secondPart.length);
    }
}
