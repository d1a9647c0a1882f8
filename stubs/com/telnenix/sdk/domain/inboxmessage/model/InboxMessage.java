// Stand-in for the Telnenix engagement SDK's inbox message model (data from the vendor's server; not part of this build).
package com.telnenix.sdk.domain.inboxmessage.model;

import java.io.Serializable;

public class InboxMessage implements Serializable {
    public String id;
    public boolean isClicked;
    public Data data;

    public InboxMessage() {}

    public static class Data implements Serializable {
        public String receiveDate;
    }
}
