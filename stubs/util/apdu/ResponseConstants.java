// Stand-in for the wallet SDK's APDU status words (absent from the tree; no registry serves it): the two that
// BaseResponseHandler returns, with their ISO/IEC 7816-4 values.
package util.apdu;

public final class ResponseConstants {
    public static final byte[] CLASS_NOT_SUPPORTED = {0x6E, 0x00};
    public static final byte[] INSTRUCTION_NOT_SUPPORTED = {0x6D, 0x00};
}
