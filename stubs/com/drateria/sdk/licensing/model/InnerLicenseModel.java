// Stand-in for the biometrics SDK's licence model (vendor code; not in the tree, no registry serves it): the licence library's features JSON
// is parsed into it; no file shows its fields, so it holds none.
package com.drateria.sdk.licensing.model;

public class InnerLicenseModel {
}
