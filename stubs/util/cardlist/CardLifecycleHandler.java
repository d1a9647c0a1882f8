// Stand-in for the wallet SDK's card-lifecycle manager (absent from the tree; no registry serves it): what
// CardServiceFactory creates as the lifecycle manager; no built caller calls a member of it.
package util.cardlist;

import com.welrotec.mfs.mwsdk.mobilegateway.MGCardLifeCycleManager;

final class CardLifecycleHandler implements MGCardLifeCycleManager {
}
