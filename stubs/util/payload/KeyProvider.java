// Stand-in for the wallet SDK's payload-key source KeyProvider (absent from the tree; no registry serves it): the two
// members PayloadProvider implements.
package util.payload;

import com.welrotec.mfs.mwsdk.exception.InternalComponentException;

public interface KeyProvider {
    byte[] getPayload() throws InternalComponentException;

    byte[] getBackupPayload() throws InternalComponentException;
}
