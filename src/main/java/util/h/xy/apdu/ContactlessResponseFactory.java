/*
 * Creates a fresh ContactlessResponseHandler on each call without reading the command bytes, and
 * updates the static cursor from lastState.
 */
package util.h.xy.apdu;

public final class ContactlessResponseFactory extends ResponseHandlerFactory {
    private static int cursor;
    private static int lastState = 1;

    public final ResponseHandler create(byte[] data) {
        ContactlessResponseHandler handler = new ContactlessResponseHandler();
        int sum = (lastState & 87) + (lastState | 87);
            cursor = sum % 128;
            if (sum % 2 != 0) {
                throw new ArithmeticException();
            }
        return handler;
    }
}
