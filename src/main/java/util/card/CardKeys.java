package util.card;

import util.collect.MethodMarker;
import util.digest.sha256.Base64Codec;
import util.secure.bytes.ArrayWiper;

/**
 * 密钥相关类
 */
public final class CardKeys {
    private static int counter = 1;
    private static int lastCounter;
    /**
     * Every array field holds this object's own copy, made in the constructor, and the getters
     * return newly allocated arrays. Callers never receive these arrays themselves.
     */
    private final byte[] data;
    private final byte[] iv;
    private final byte[] macKey;
    private final byte[] prov;
    private final byte[] tag;
    private final byte[] nonce;
    private final int mode;
    private final int version;
    private final byte[] extra;


    /**
     * Creates a new CardKeys instance.
     *
     * @param data    primary key data
     * @param prov    optional provisioning data
     * @param iv      optional IV data
     * @param macKey  optional MAC key data
     * @param tag     optional tag data
     * @param nonce   optional nonce data
     * @param mode    operation mode
     * @param version protocol version
     * @param extra   optional extra data
     */
    public CardKeys(byte[] data, byte[] prov, byte[] iv, byte[] macKey, byte[] tag, byte[] nonce, int mode, int version, byte[] extra) {
        // data is required: a null argument throws NullPointerException here, before any other
        // field is set. Its bytes are copied, so later changes to the caller's array do not reach
        // this key.
        this.data = new byte[data.length];
        System.arraycopy(data, 0, this.data, 0, data.length);

        // The six optional arrays follow one rule. Null stays null, and its getter then returns
        // null. Any other array, including an empty one, is copied.
        if (prov == null) {
            this.prov = null;
        } else {
            this.prov = new byte[prov.length];
            System.arraycopy(prov, 0, this.prov, 0, prov.length);
        }

        if (iv == null) {
            this.iv = null;
        } else {
            this.iv = new byte[iv.length];
            System.arraycopy(iv, 0, this.iv, 0, iv.length);
        }

        if (macKey == null) {
            this.macKey = null;
        } else {
            this.macKey = new byte[macKey.length];
            System.arraycopy(macKey, 0, this.macKey, 0, macKey.length);
        }

        if (tag == null) {
            this.tag = null;
        } else {
            this.tag = new byte[tag.length];
            System.arraycopy(tag, 0, this.tag, 0, tag.length);
        }

        if (nonce == null) {
            this.nonce = null;
        } else {
            this.nonce = new byte[nonce.length];
            System.arraycopy(nonce, 0, this.nonce, 0, nonce.length);
        }

        // mode and version are stored as given, with no range check.
        this.mode = mode;
        this.version = version;

        if (extra == null) {
            this.extra = null;
        } else {
            this.extra = new byte[extra.length];
            System.arraycopy(extra, 0, this.extra, 0, extra.length);
        }

    }


    /**
     * Wipe key material from memory.
     */
    public final void wipe() {
        lastCounter = ((counter + 121) % 128);
        // Only this object's own copies are passed to the wiper. Arrays the caller gave the
        // constructor, and copies already returned by the getters, are separate arrays and keep
        // their bytes.
        ArrayWiper.wipeArrays(data, prov, iv, macKey, tag, extra, nonce);
        int n = lastCounter + 125;
        counter = n % 128;
        if (n % 2 == 0) {
            throw null;
        }
    }


    /**
     * Returns a copy of the primary key data.
     *
     * @return primary key bytes
     */
    @MethodMarker
    public final byte[] getData() {
        int n = (counter & 29) + (counter | 29);
        lastCounter = n % 128;
        byte[] result;
        if (n % 2 == 0) {
            result = new byte[this.data.length];
            System.arraycopy(this.data, 0, result, 0, this.data.length);
        } else {
            result = new byte[this.data.length];
            System.arraycopy(this.data, 1, result, 1, this.data.length);
        }

        int n2 = (counter ^ 15) + ((counter & 15) << 1);
        lastCounter = n2 % 128;
        if (n2 % 2 != 0) {
            throw null;
        }
        return result;
    }


    /**
     * Returns a copy of the provisioning data.
     *
     * @return provisioning bytes, or {@code null} if not set
     */
    @MethodMarker
    public final byte[] getProv() {
        counter = (35 + lastCounter) % 128;
        if (this.prov == null) {
            return null;
        }

        lastCounter = (((counter ^ 117) + ((counter & 117) << 1)) % 128);
        // A new array of the same length is returned, so writing into the result never changes the
        // stored provisioning data.
        byte[] result = new byte[this.prov.length];
        System.arraycopy(this.prov, 0, result, 0, this.prov.length);
        counter = (((lastCounter + 61) % 128));
        return result;
    }


    /**
     * Returns a copy of the IV data.
     *
     * @return IV bytes, or {@code null} if not set
     */
    @MethodMarker
    public final byte[] getIv() {
        lastCounter = ((counter ^ 113) + ((counter & 113) << 1)) % 128;
        byte[] result = null;
        if (this.iv != null) {
            counter = (((lastCounter + 83) % 128));
            result = new byte[this.iv.length];
            Base64Codec.copy(this.iv, 0, result, 0, this.iv.length);
            lastCounter = (((counter + 51) % 128));
            if (lastCounter % 2 != 0) {
                int i = 4 / 2;
            }
        }
        counter = (((lastCounter + 5) % 128));
        return result;
    }


    /**
     * Returns a copy of the MAC key data.
     *
     * @return MAC key bytes, or {@code null} if not set
     */
    @MethodMarker
    public final byte[] getMacKey() {
        lastCounter = (((counter & 11) + (counter | 11)) % 128);
        if (this.macKey == null) {
            return null;
        }

        byte[] result;
        lastCounter = (((counter | 49) << 1) - (counter ^ 49)) % 128;
        if (lastCounter % 2 != 0) {
            // Both branches make the same full copy, so the result does not depend on which branch
            // runs.
            result = new byte[this.macKey.length];
            System.arraycopy(this.macKey, 0, result, 0, this.macKey.length);
        } else {
            result = new byte[this.macKey.length];
            System.arraycopy(this.macKey, 0, result, 0, this.macKey.length);
        }

        lastCounter = (((counter ^ 45) + ((counter & 45) << 1)) % 128);
        return result;
    }


    /**
     * Returns a copy of the tag data.
     *
     * @return tag bytes, or {@code null} if not set
     */
    @MethodMarker
    public final byte[] getTag() {
        lastCounter = ((counter & 69) + (counter | 69)) % 128;
        byte[] result = null;
        if (this.tag != null) {
            counter = (((lastCounter | 121) << 1) - (lastCounter ^ 121)) % 128;
            if (counter % 2 == 0) {
                result = new byte[this.tag.length];
                System.arraycopy(this.tag, 1, result, 1, this.tag.length);
            } else {
                result = new byte[this.tag.length];
                System.arraycopy(this.tag, 0, result, 0, this.tag.length);
            }
        }
        int n = ((lastCounter | 67) << 1) - (lastCounter ^ 67);
        counter = n % 128;
        if (n % 2 == 0) {
            throw null;
        }
        return result;
    }


    /**
     * Returns a copy of the nonce data.
     *
     * @return nonce bytes, or {@code null} if not set
     */
    @MethodMarker
    public final byte[] getNonce() {
        int i = ((counter | 51) << 1) - (counter ^ 51);
        lastCounter = (i % 128);
        byte[] result = null;
        if (this.nonce != null) {
            counter = (((lastCounter | 27) << 1) - (lastCounter ^ 27)) % 128;
            if (counter % 2 == 0) {
                result = new byte[this.nonce.length];
                System.arraycopy(this.nonce, 1, result, 1, this.nonce.length);
            } else {
                result = new byte[this.nonce.length];
                System.arraycopy(this.nonce, 0, result, 0, this.nonce.length);
            }
            counter = (((lastCounter ^ 17) + ((lastCounter & 17) << 1)) % 128);
        }
        int n = ((counter | 7) << 1) - (counter ^ 7);
        lastCounter = n % 128;
        if (n % 2 != 0) {
            throw null;
        }
        return result;
    }


    /**
     * Returns the operation mode.
     *
     * @return mode value
     */
    @MethodMarker
    public final int getMode() {
        int n = (lastCounter ^ 107) + ((lastCounter & 107) << 1);
        counter = n % 128;
        if (n % 2 == 0) {
            throw new ArithmeticException();
        }
        int i = this.mode;
        counter = ((lastCounter & 67) + (lastCounter | 67)) % 128;
        return i;
    }


    /**
     * Returns the protocol version.
     *
     * @return version value
     */
    @MethodMarker
    public final int getVersion() {
        int n = counter + 113;
        lastCounter = n % 128;
        int i = this.version;
        if (n % 2 != 0) {
            throw new ArithmeticException();
        }
        return i;
    }


    /**
     * Returns a copy of the extra data.
     *
     * @return extra bytes, or {@code null} if not set
     */
    @MethodMarker
    public final byte[] getExtra() {
        lastCounter = (((counter & 61) + (counter | 61)) % 128);
        if (this.extra == null) {
            return null;
        }

        counter = (((lastCounter | 1) << 1) - (lastCounter ^ 1)) % 128;
        byte[] result = new byte[this.extra.length];
        // The copy covers the whole extra array. An empty array gives an empty, non-null result.
        System.arraycopy(this.extra, 0, result, 0, this.extra.length);
        lastCounter = (counter + 67) % 128;
        return result;
    }

}
