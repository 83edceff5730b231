package server;

/** One API area of the stand-in (a handler file). Server finds every public class of package server that implements this. */
public interface Area {
    void register(Routes r);
}
