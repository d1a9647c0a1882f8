// Stand-in for the wallet SDK's card application id type Aid (absent from the tree; no registry serves it): its lock
// status, the one member its callers (util.card.AidTlvCodec, util.buffer.TlvRecord) use. AidTlvCodec writes a status as
// its ordinal and reads 0x00 as LOCKED and 0x01 as UNLOCKED, hence this order.
package com.welrotec.mfs.mwsdk.dcm;

public class Aid {
    public enum LockStatus {
        LOCKED,
        UNLOCKED
    }
}
