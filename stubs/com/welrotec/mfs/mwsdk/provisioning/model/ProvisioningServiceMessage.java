// Stand-in for the wallet SDK's provisioning server message (absent from the tree; no registry serves it):
// util.provisioning's ServerMessageDispatcher and ServerMessageNotifier only hand it on to the push listener.
package com.welrotec.mfs.mwsdk.provisioning.model;

public class ProvisioningServiceMessage {
}
