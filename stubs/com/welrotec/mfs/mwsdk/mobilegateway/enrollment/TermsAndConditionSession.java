// Stand-in for the wallet SDK's session of accepted terms and conditions (absent from the tree; no registry serves it):
// the type that TermsAndConditions.accept() returns; no caller reads a member of it.
package com.welrotec.mfs.mwsdk.mobilegateway.enrollment;

public interface TermsAndConditionSession {
}
