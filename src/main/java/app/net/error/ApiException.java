/*
 * Checked exception whose message is also stored in msg.
 */
package app.net.error;

public final class ApiException extends Exception {

    public final String msg;

    public ApiException(String msg, String code) {
        super(msg);
        this.msg = msg;
    }

}
