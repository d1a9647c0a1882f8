// Stand-in for the HCE card SDK's own MPP account-provision notification request: no file holds it; written from its caller (AccountProvisionTask2).
package com.valdenix.hcesdk.mpp.comm.message;

public class MPPNotificationAccountProvisionRequest {
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    private String enrolID;

    public String getEnrolID() {
        return enrolID;
    }

    public void setEnrolID(String enrolID) {
        this.enrolID = enrolID;
    }
}
