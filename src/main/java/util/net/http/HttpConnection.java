package util.net.http;

import util.codec3.ByteArrays;
import util.provision.ConnectionHandler;
import util.provision.ProvisionException;
import util.session.Session;

public class HttpConnection implements ConnectionHandler{

    /** Represents an empty string constant. */
    private static final String EMPTY = "";

    /** Holds a pointer to the current http request. */
    private final HttpRequest request;

    /** Holds the current opened session. */
    private Session session;

    /**
     * Holds the payload bytes.
     */
    private byte[] payload;

    /** Indicates if the current connection is closed. */
    private boolean closed;

    /** Helper class for storing buffers used by this connection. */
    private Buffers buffers;

    /**
     * Creates http connection card class.
     *
     * @param httpRequest pointer to the http request.
     */
    /* default */ HttpConnection(HttpRequest httpRequest) {
        this.closed = false;
        this.session = null;
        this.payload = null;
        this.request = httpRequest;
    }

    void close() throws ProvisionException {
        /* Wipe the payload first. */
        ByteArrays.wipe(this.payload);
        /* Wipe the buffers. */
        if (this.buffers != null) {
            this.buffers.clear();
        }
        this.session = null;
        if (this.request != null) {
            this.request.reset();
        }
    }

}
