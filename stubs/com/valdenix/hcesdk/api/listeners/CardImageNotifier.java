// Stand-in for the HCE card SDK's own card-image listener (com.valdenix.hcesdk.api.listeners): no file holds it; written from its caller
// (CardFaceTask): told when a card face image is ready.
package com.valdenix.hcesdk.api.listeners;

public interface CardImageNotifier {
    void imageReady(String cardfaceId);
}
