// Stand-in for the HCE card SDK's own token state (com.valdenix.hcesdk): no file holds it; written from its callers
// (CardData.setTokenState, Token, ReplenishTokensTask): the three states they name.
package com.valdenix.hcesdk.api;

public enum TokenState {
    ACTIVE,
    SUSPENDED,
    DELETED
}
