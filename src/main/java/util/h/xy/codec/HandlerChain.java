/*
 * Offers a ByteBlock to each Handler in list order and returns the first non-null result.
 */
package util.h.xy.codec;

import java.util.Iterator;
import java.util.List;

public final class HandlerChain {
    private static int stateIndex = 1;
    private static int counter;
    private final List<Handler> handlers;

    protected HandlerChain(List<Handler> list) {
        this.handlers = list;
    }

    /** Returns the first non-null result of the handlers for the given block, or null. */
    public final Handler resolve(ByteBlock byteBlock) {
        int i = counter + 117;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            this.handlers.iterator();
            throw null;
        }
        Iterator<Handler> it = this.handlers.iterator();
        counter = (stateIndex + 85) % 128;
        while (it.hasNext()) {
            counter = (stateIndex + 95) % 128;
            // The result of each handler's handle is itself a Handler; a null one means that
            // handler passes and the next is tried.
            Handler handler = it.next().handle(byteBlock);
            if (handler != null) {
                int i2 = stateIndex + 45;
                counter = i2 % 128;
                if (i2 % 2 != 0) {
                    throw null;
                }
                return handler;
            }
        }
        // Reached when the list is empty or every handler returned null.
        return null;
    }
}
