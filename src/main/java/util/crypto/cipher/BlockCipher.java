/*
 * Marker for cipher types whose state can be cleared through Clearable.
 */
package util.crypto.cipher;

public interface BlockCipher extends Clearable {}
