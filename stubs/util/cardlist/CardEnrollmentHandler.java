// Stand-in for the wallet SDK's card-enrolment service (absent from the tree; no registry serves it): what
// CardServiceFactory creates as the enrolment service; no caller calls a member of it.
package util.cardlist;

import com.welrotec.mfs.mwsdk.mobilegateway.MGCardEnrollmentService;

final class CardEnrollmentHandler implements MGCardEnrollmentService {
}
