/*
 * Creates a new PlainResponseHandler on each call. The command bytes are not read; only the static
 * counters change.
 */
package util.h.xy.apdu;

public final class PlainResponseFactory extends ResponseHandlerFactory {
    private static int counterA = 1;
    private static int counterB;

    public final ResponseHandler create(byte[] data) {
        PlainResponseHandler handler = new PlainResponseHandler();
            counterA = ((counterB & 73) + (counterB | 73)) % 128;
        return handler;
    }
}
