package util.provisioning;

import util.core.sdk.memory.SecureArrays;

/**
 * Request parameter holding a key, a value, a list of values and an enabled flag.
 */
public final class RequestParams extends ServiceRequest {
    /**
     * key
     */
    private String key;

    /**
     * value
     */
    private String value;

    /**
     * values
     */
    private String[] values;

    /**
     * enabled
     */
    private boolean enabled = false;

    /**
     * Instantiates new RequestParams.
     *
     * @param kind value passed to the parent request.
     */
    public RequestParams(int kind) {
        super(kind);
    }

    /**
     * Returns value.
     *
     * @return value.
     */
    public final String getValue() {
        return value;
    }

    /**
     * Sets value.
     *
     * @param value value.
     */
    public final void setValue(String value) {
        this.value = value;
    }

    /**
     * Sets key name.
     *
     * @param key key name.
     */
    public final void setKey(String key) {
        this.key = key;
    }

    /**
     * Returns key name.
     *
     * @return key name.
     */
    public final String getKey() {
        return this.key;
    }

    /**
     * Sets {@link #isEnabled()} flag.
     *
     * @param enabled {@link #isEnabled()} flag value.
     */
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Returns the enabled flag.
     *
     * @return the enabled flag.
     */
    public final boolean isEnabled() {
        return enabled;
    }

    /**
     * Returns a copy of the values.
     *
     * @return values.
     */
    public final String[] getValues() {
        return SecureArrays.copy(values);
    }

    /**
     * Sets a copy of the values.
     *
     * @param values values.
     */
    public final void setValues(String[] values) {
        this.values = SecureArrays.copy(values);
    }
}
