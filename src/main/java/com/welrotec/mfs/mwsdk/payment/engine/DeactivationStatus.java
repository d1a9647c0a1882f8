package com.welrotec.mfs.mwsdk.payment.engine;

/**
 * <p>
 * Holds the result of an attempt to deactivate a card: a status code and a
 * message.
 * </p>
 */
public class DeactivationStatus
{
    /**
     * <p>
     * Constructs a DeactivationStatus with the provided {@code DeactivationStatusCode}
     * and a descriptive {@code String} message.
     * </p>
     *
     * @param sdkStatusCode  The status code.
     * @param message        The message.
     */
    public DeactivationStatus(DeactivationStatusCode sdkStatusCode, String message)
    {
        this.message = message;
        this.sdkStatusCode = sdkStatusCode;
    }

    /**
     * <p>
     * Returns the descriptive message.
     * </p>
     */
    public String getMessage()
    {
        return message;
    }

    /**
     * <p>
     * Returns the status code.
     * </p>
     */
    public DeactivationStatusCode getSdkStatusCode()
    {
        return sdkStatusCode;
    }


    private String message;
    private DeactivationStatusCode sdkStatusCode;
}
