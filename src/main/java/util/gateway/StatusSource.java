package util.gateway;

import com.welrotec.mfs.mwsdk.exception.InternalComponentException;

/**
 * Abstraction exposed by a gateway to fetch status codes.
 */
public interface StatusSource {
    int readStatus() throws InternalComponentException;
}
