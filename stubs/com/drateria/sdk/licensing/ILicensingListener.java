// Stand-in for the biometrics SDK's licence library listener (vendor code; not in the tree, no registry serves it): told the result and
// the licence's features when a licence or message checks out.
package com.drateria.sdk.licensing;

public interface ILicensingListener {
    void onSuccess(String result, String features);
}
