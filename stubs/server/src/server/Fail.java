package server;

/**
 * Thrown by a handler: the reply is the envelope {"code":code,"msg":msg,"data":null}. As the app
 * reads it (ui/net/HttpInit): code 2 = not logged in; a msg starting "m:" is toasted, "a:" shown in
 * a dialog; code 9 = the object was deleted (utils/Utility). Other answers reach the caller as they are.
 */
public final class Fail extends RuntimeException {
    private static final long serialVersionUID = 1L;
    public final int code;

    public Fail(int code, String msg) {
        super(msg);
        this.code = code;
    }

    /** A message for the user: code 0, msg "m:" + msg (a toast). */
    public Fail(String msg) {
        this(0, "m:" + msg);
    }
}
