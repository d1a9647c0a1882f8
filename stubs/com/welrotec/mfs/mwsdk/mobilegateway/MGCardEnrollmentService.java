// Stand-in for the wallet SDK's card-enrolment service type (absent from the tree; no registry serves it): the type that
// util.cardlist.CardServiceFactory hands out; no caller calls a member of it.
package com.welrotec.mfs.mwsdk.mobilegateway;

public interface MGCardEnrollmentService {
}
