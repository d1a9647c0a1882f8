package util.net.http;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Arrays;

import util.codec3.ByteArrays;
import util.provision.ProvisionErrors;
import util.provision.ProvisionException;
import util.uri.UriChecks;

public final class HttpRequest {

    /**
     * Holds the URI string, may be {@code null}.
     */
    private final String uri;

    /** Holds a pointer to the request header. */
    private byte[] header;

    /** Holds a pointer to the request body. */
    private byte[] body;

    /** Holds a pointer to the response of this request. */
    private byte[] response;

    /** Holds a pointer to the signature of the request. */
    private byte[] signature;

    /** Holds the request counter. */
    private long counter;

    /** Holds http response code. */
    private int code;

    /**
     * Constructs a {@code HttpRequest} using the given URI.
     *
     * @param uri the string to be parsed into a URI.
     */
    public HttpRequest(String uri) {
        this.uri = uri;

        this.code = -1;
    }

    /**
     * Retrieves the bodyCopy.
     *
     * @return the bodyCopy.
     */
    public byte[] getBodyCopy() {
        final byte[] ret;
        if (this.body == null) {
            ret = null;
        } else {
            ret = Arrays.copyOf(this.body, this.body.length);
        }
        return ret;
    }

    /**
     * Increments the counter.
     *
     * @return the incremented counter.
     */
    public long nextId() {
        return ++this.counter;
    }

    /**
     * Retrieves the counter.
     *
     * @return the counter.
     */
    public long getCounter() {
        return this.counter;
    }

    /**
     * Retrieves the response.
     *
     * @return the response.
     */
    public byte[] getResponseCopy() {
        final byte[] ret;
        if (this.response == null) {
            ret = null;
        } else {
            ret = Arrays.copyOf(this.response, this.response.length);
        }
        return ret;
    }

    /**
     * Updates the code to the given value.
     *
     * @param code the code to set.
     */
    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Updates the counter to the given value.
     *
     * @param counter the counter to set.
     */
    public void setCounter(long counter) {
        this.counter = counter;
    }

    /**
     * Updates the bodyCopy to the given value.
     *
     * @param source the bodyCopy to set.
     */
    public void setBody(byte[] source) {
        this.body = Arrays.copyOf(source, source.length);
    }

    /**
     * Updates the response to the given value.
     *
     * @param source the response to set.
     */
    public void setResponse(byte[] source) {
        this.response = Arrays.copyOf(source, source.length);
    }

    /**
     * Updates the header to the given value.
     *
     * @param header the header to set.
     */
    public void setHeader(byte[] header) {
        byte[] headerCopy = Arrays.copyOf(header, header.length);
        try {

            this.header = headerCopy;
        } finally {
            headerCopy = null;
        }
    }

    /**
     * Retrieves the header.
     *
     * @return the header.
     */
    public byte[] getHeader() {
        final byte[] ret;
        if (this.header == null) {
            ret = null;
        } else {
            ret = Arrays.copyOf(this.header, this.header.length);
        }
        return ret;
    }

    /**
     * Updates the signature to the given value.
     *
     * @param source the signature to set.
     */
    public void setSignature(final byte[] source) {
        this.signature = Arrays.copyOf(source, source.length);
    }

    /**
     * Retrieves the signature.
     *
     * @return the signature.
     */
    public byte[] getSignature() {
        byte[] ret = null;
        if (this.signature != null) {
            ret = Arrays.copyOf(this.signature, this.signature.length);
        }

        return ret;
    }

    /** Resets request card properties. */
    public void reset() throws ProvisionException {

        /* Reset byte arrays. */
        ByteArrays.wipe(this.response, this.header, this.signature, this.body);

        this.counter = 0;
        this.code = -1;
        this.validateUri();
    }

    /**
     * Checks to see if the uri is valid and throws if it is not.
     *
     * @exception ProvisionException if the uri cannot be parsed.
     */
    public void validateUri() throws ProvisionException {
        if (this.uri != null) {
            try {
                UriChecks.check(new URI(this.uri));
            } catch (URISyntaxException e) {
                throw new ProvisionException(ProvisionErrors.ERROR_CODE, e.getMessage(), e);
            }
        }
    }
}
