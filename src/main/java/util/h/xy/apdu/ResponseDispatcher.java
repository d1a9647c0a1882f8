/*
 * Picks the response handler for a command by its instruction byte: 0xA8 gets one from
 * ContactlessResponseFactory, and any other value gets one from PlainResponseFactory.
 */
package util.h.xy.apdu;

public class ResponseDispatcher {
    private static int lastIndex = 1;
    private static final String EMPTY = "";
    private static int mode = 1 != 1 ? 81 : 88;

    /**
     * data must hold at least two bytes, and only data[1] is read here. Each call builds a new
     * factory and a new handler.
     */
    public static ResponseHandler select(byte[] data) {
        ResponseHandler handler;
        lastIndex = ((mode ^ 57) + ((mode & 57) << 1)) % 128;
        // An instruction byte of 0xA8 is served by the contactless handler.
        if (data[1] == -88) {
            handler = new ContactlessResponseFactory().create(data);
            mode = ((lastIndex ^ 67) + ((lastIndex & 67) << 1)) % 128;
        } else {
            handler = new PlainResponseFactory().create(data);
                int next = lastIndex + 105;
                mode = next % 128;
                if (next % 2 != 0) {
                    throw new ArithmeticException();
                }
        }
        return handler;
    }
}
