package dhm.com.sources.entity;

/**
 * Plain reply: a code (1 on success) and a message.
 */
public class Bean {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
