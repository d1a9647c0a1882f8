/*
 * Common parent of the response handler factories; it declares no members of its own.
 */
package util.h.xy.apdu;

public abstract class ResponseHandlerFactory {
}
