// Stand-in for the HCE card SDK's own MPP transport callback (com.valdenix.hcesdk.api.listeners): no file holds it; written from its caller
// (MppSecureTask): the app hands it in through HceApiService and it carries a request payload to the MPP server.
package com.valdenix.hcesdk.api.listeners;

public interface MppCallback {
    String sendToMpp(String payload);
}
