package stub.server;

/** The paths the galvedex program calls, in the envelope its client parses. */
final class GalvedexRoutes implements Routes {
    @Override
    public Response handle(Request req, Store store) {
        return null;
    }
}
