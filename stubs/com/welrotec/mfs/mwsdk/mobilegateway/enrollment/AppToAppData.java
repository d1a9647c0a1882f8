// Stand-in for the wallet SDK's app-to-app enrollment data (absent from the tree; no registry serves it): the getters
// that util.card.enrollment.AppToAppInfo implements.
package com.welrotec.mfs.mwsdk.mobilegateway.enrollment;

public interface AppToAppData {
    String getScheme();

    String getPayLoad();

    String getSource();
}
