package stub.server;

/** The paths the main program calls, in the envelope its client parses. */
final class MainRoutes implements Routes {
    @Override
    public Response handle(Request req, Store store) {
        return null;
    }
}
