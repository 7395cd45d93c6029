/*
 * Carries the code and message that BackendServer.answer puts in the envelope in place of data.
 */
package backend;

/** Backend stand-in: a refused request, answered as the envelope {"code": code, "msg": message}. */
public class ApiError extends RuntimeException {
    public final int code;

    public ApiError(int code, String msg) {
        super(msg);
        this.code = code;
    }

    /** A request the server refuses for a reason its msg tells the user. */
    public ApiError(String msg) {
        this(400, msg);
    }
}
