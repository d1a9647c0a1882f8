// Stand-in for the Telnenix engagement SDK entry point (push/inbox service backed by the vendor's server; not part of this build).
package com.telnenix.sdk;

import com.telnenix.sdk.callback.TelnenixCallback;
import com.telnenix.sdk.callback.TelnenixError;
import com.telnenix.sdk.domain.inboxmessage.model.InboxMessage;
import java.util.List;

public final class Telnenix {
    private Telnenix() {}

    /** The inbox lives on the vendor's server, which this build does not reach: the caller is told so. */
    public static void getInboxMessages(int limit, int offset, TelnenixCallback<List<InboxMessage>> callback) {
        callback.onError(new TelnenixError("The Telnenix inbox service is not available in this build"));
    }

    /** Marking a message as read is reported to the vendor's server, which this build does not reach: nothing is sent. */
    public static void setInboxMessageAsClicked(String messageId) {
    }
}
