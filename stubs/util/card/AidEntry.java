// Stand-in for the wallet SDK's AID record AidEntry (absent from the tree; no registry serves it): the AID (hex), its
// label, its priority and its lock status, as util.card.AidTlvCodec and util.buffer.TlvRecord build and read them.
package util.card;

import com.welrotec.mfs.mwsdk.dcm.Aid;

public class AidEntry {
    private final String aid;
    private final String label;
    private final int priority;
    private final Aid.LockStatus lockStatus;

    public AidEntry(String aid, String label, int priority, Aid.LockStatus lockStatus) {
        this.aid = aid;
        this.label = label;
        this.priority = priority;
        this.lockStatus = lockStatus;
    }

    public String getAid() {
        return aid;
    }

    public String getLabel() {
        return label;
    }

    public int getPriority() {
        return priority;
    }

    public Aid.LockStatus getLockStatus() {
        return lockStatus;
    }
}
