// Stand-in for the wallet SDK's error report (absent from the tree; no registry serves it): the getters that
// util.h.xy.init.InitResult implements.
package com.welrotec.mfs.mwsdk.sdkconfig;

import java.util.HashMap;

public interface SDKError {
    String getErrorMessage();

    Object getErrorCode();

    HashMap<String, Object> getAdditionalInformation();

    Throwable getCausingException();
}
