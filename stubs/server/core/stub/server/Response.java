package stub.server;

import com.google.gson.Gson;

/** What the server sends back. */
public final class Response {
    private static final Gson GSON = new Gson();
    public final int status;
    public final String contentType;
    public final String body;

    public Response(int status, String contentType, String body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }

    public static Response json(Object value) {
        return new Response(200, "application/json", value instanceof String ? (String) value : GSON.toJson(value));
    }

    public static Response notFound(String path) {
        return new Response(404, "text/plain", "no route for " + path);
    }
}
