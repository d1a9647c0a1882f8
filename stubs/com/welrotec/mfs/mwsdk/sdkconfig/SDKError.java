// Stand-in for the wallet SDK's error report, typed by its error code (absent from the tree; no registry serves it): the getters that
// util.h.xy.init.InitResult implements.
package com.welrotec.mfs.mwsdk.sdkconfig;

import java.util.HashMap;

public interface SDKError<T> {
    String getErrorMessage();

    T getErrorCode();

    HashMap<String, Object> getAdditionalInformation();

    Throwable getCausingException();
}
