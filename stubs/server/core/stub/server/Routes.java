package stub.server;

/** The paths one program calls; answers null for a request that is not its own. */
public interface Routes {
    Response handle(Request req, Store store);
}
