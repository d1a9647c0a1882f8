/*
 * Maps API method identifiers to enum constants and back. fromName matches names without regard to
 * case and falls back to RetargetingCampaign for an unknown or null name, so callers never receive
 * null.
 */
package com.example.siminfoextractorsdk;

enum Method {
    GetSignalStrengthInfo("getSignalStrengthInfo"),
    GetOnBoardingInfo("getOnBoardingInfo"),
    GetAllAvailableSimInfo("getAllAvailableSimInfo"),
    GetAdvancedChecks("getAdvancedChecks"),
    RetargetingCampaign("retargetingCampaign");
    public final String methodName;
    Method(String methodName)
    {
        this.methodName = methodName;
    }
    public static Method[] allMethods() {
        return new Method[] {GetSignalStrengthInfo, GetOnBoardingInfo, GetAllAvailableSimInfo, GetAdvancedChecks, RetargetingCampaign};
    }
    public final String getMethodName() {
        return methodName;
    }
    public static Method fromName(String name) {
        for (Method m: Method.values()) {
            if (m.getMethodName().equalsIgnoreCase(name)) {
                return m;
            }
        }
        // For example, "GETONBOARDINGINFO" returns GetOnBoardingInfo, while "unknown" returns this
        // default.
        return Method.RetargetingCampaign;
    }
}
