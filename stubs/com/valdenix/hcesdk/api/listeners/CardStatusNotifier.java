// Stand-in for the HCE card SDK's own listener CardStatusNotifier: no file holds it; the callbacks its callers invoke (the app hands it in).
package com.valdenix.hcesdk.api.listeners;

public interface CardStatusNotifier {
}
