package stub.server;

/** The paths the fenralia program calls, in the envelope its client parses. */
final class FenraliaRoutes implements Routes {
    @Override
    public Response handle(Request req, Store store) {
        return null;
    }
}
