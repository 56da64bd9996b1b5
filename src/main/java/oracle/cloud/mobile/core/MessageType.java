package oracle.cloud.mobile.core;

/**
 * Types a message is sent with.
 */
public enum MessageType {
    Location("location");

    private final String value;

    MessageType(String value) {
        this.value = value;
    }

    /**
     * Returns the type as the server names it.
     *
     * @return the type's value
     */
    public String getValue() {
        return value;
    }
}
