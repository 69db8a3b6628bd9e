package stub.server;

/** The paths the priromex program calls, in the envelope its client parses. */
final class PriromexRoutes implements Routes {
    @Override
    public Response handle(Request req, Store store) {
        return null;
    }
}
