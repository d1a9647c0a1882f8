// Stand-in for the HCE card SDK's own data object CVResponse: no file holds it; the members its callers use.
package com.valdenix.hcesdk.api;

public class CVResponse {
}
