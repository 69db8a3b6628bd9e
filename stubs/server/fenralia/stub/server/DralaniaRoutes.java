package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The paths of dralania's "ask the government" form (NeedToAskingPoliticsFragment) on the CMS hosts: the pictures
 * (spider CMS, answering {"state": 200, "data": {"returnIDs": [id]}}), the videos (the video server's servlet,
 * also the answer editor's; {"state": true, "data": [{"url", "path"}]}), the answer editor's pictures (spider CMS,
 * {"success": true, "data": {"returnPaths": [url]}}) and the users its @ button offers (the Q&A module's qa/users by
 * name, in the Q&A envelope: data.list; an answer or question edited in the editor, qas/api/answer|question/update, kept on qa/answers|qa/questions), the question itself (CMS envelope {"state": true|false, "message"}),
 * and a politics channel's department (the channel's article list, data.meta the department). Data folder
 * documents: dralania/departments (each "channel": the channel id, "catid", "catname": the department that
 * answers its questions); kept as the calls make them: dralania/images, dralania/videos (each "id", "name",
 * "type", "size", "tenant"), dralania/politics (the questions asked, each with "id" and the form's fields).
 */
final class DralaniaRoutes implements Routes {

    private static JsonObject ok(String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("state", true);
        o.addProperty("message", message);
        if (data != null) o.add("data", data);
        return o;
    }

    private static JsonObject fail(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("state", false);
        o.addProperty("message", message);
        return o;
    }

    private static JsonArray array(Store store, String name) {
        JsonElement e = store.get(name);
        if (e == null || !e.isJsonArray()) {
            e = new JsonArray();
            store.put(name, e);
        }
        return e.getAsJsonArray();
    }

    private static JsonObject find(JsonArray list, String key, String value) {
        if (value == null) return null;
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && value.equals(o.get(key).getAsString())) return o;
        }
        return null;
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** One part of a multipart body: its field name, file name (null for a plain field), type and content. */
    private static final class Part {
        String name, fileName, type, content;
    }

    /** The parts of a multipart/form-data request (the body read as text: a file's size is its length there). */
    private static List<Part> parts(Request req) {
        List<Part> out = new ArrayList<>();
        String ct = req.headers.get("content-type");
        int b = ct == null ? -1 : ct.indexOf("boundary=");
        if (b < 0 || req.body == null) return out;
        String boundary = "--" + ct.substring(b + 9).replace("\"", "").split(";")[0].trim();
        for (String chunk : req.body.split(java.util.regex.Pattern.quote(boundary))) {
            int head = chunk.indexOf("\r\n\r\n");
            if (head < 0) continue;
            Part p = new Part();
            for (String line : chunk.substring(0, head).split("\r\n")) {
                String l = line.toLowerCase();
                if (l.startsWith("content-disposition:")) {
                    p.name = attribute(line, "name");
                    p.fileName = attribute(line, "filename");
                } else if (l.startsWith("content-type:")) {
                    p.type = line.substring(13).trim();
                }
            }
            String content = chunk.substring(head + 4);
            p.content = content.endsWith("\r\n") ? content.substring(0, content.length() - 2) : content;
            if (p.name != null) out.add(p);
        }
        return out;
    }

    private static String attribute(String header, String name) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?:^|[;\\s])" + name + "=\"([^\"]*)\"").matcher(header);
        return m.find() ? m.group(1) : null;
    }

    /** Keeps each file part of the request in the document, as an upload of the tenant; the records kept. */
    private static List<JsonObject> keepFiles(Store store, String doc, List<Part> parts, String tenant) {
        JsonArray files = array(store, doc);
        List<JsonObject> kept = new ArrayList<>();
        for (Part p : parts) {
            if (p.fileName == null) continue;
            JsonObject f = new JsonObject();
            f.addProperty("id", (long) files.size() + 1);
            f.addProperty("name", p.fileName);
            f.addProperty("type", p.type);
            f.addProperty("size", p.content.length());
            f.addProperty("tenant", tenant);
            files.add(f);
            kept.add(f);
        }
        return kept;
    }

    @Override
    public Response handle(Request req, Store store) {
        switch (req.path) {
            case "/api/article/list": {
                // a politics channel's list: its department (the form's target), as data.meta
                JsonObject department = find(array(store, "dralania/departments"), "channel", req.param("catid"));
                if (department == null) return null;
                JsonObject meta = new JsonObject();
                meta.add("catid", department.get("catid"));
                meta.add("catname", department.get("catname"));
                JsonObject data = new JsonObject();
                data.add("meta", meta);
                return Response.json(ok("", data));
            }
            case "/api/spider/uploadImages": {
                List<JsonObject> kept = keepFiles(store, "dralania/images", parts(req), req.param("tenantid"));
                JsonObject o = new JsonObject();
                if (kept.isEmpty()) {
                    o.addProperty("state", 400);
                    o.addProperty("message", "没有收到图片");
                    return Response.json(o);
                }
                JsonArray ids = new JsonArray();
                for (JsonObject f : kept) ids.add(f.get("id"));
                JsonObject data = new JsonObject();
                data.add("returnIDs", ids);
                o.addProperty("state", 200);
                o.addProperty("message", "");
                o.add("data", data);
                return Response.json(o);
            }
            case "/qas/api/action/getUserList": {
                // the users the answer editor's @ button offers (the Q&A module's users, by name), a page of them
                JsonObject body = com.google.gson.JsonParser.parseString(req.body == null || req.body.isEmpty() ? "{}" : req.body).getAsJsonObject();
                String name = body.has("searchName") && !body.get("searchName").isJsonNull() ? body.get("searchName").getAsString() : "";
                int page = body.has("pageNumber") ? body.get("pageNumber").getAsInt() : 1;
                int size = body.has("pageSize") ? body.get("pageSize").getAsInt() : 10;
                JsonArray found = new JsonArray();
                for (JsonElement e : array(store, "qa/users")) {
                    JsonObject u = e.getAsJsonObject();
                    if (!u.has("userName") || !u.get("userName").getAsString().contains(name)) continue;
                    JsonObject m = new JsonObject();
                    m.add("id", u.get("userId"));
                    m.add("nickName", u.get("userName"));
                    m.add("avatar", u.get("userPic"));
                    m.add("userAuthDesc", u.get("userIntroduction"));
                    m.add("userType", u.get("userType"));
                    found.add(m);
                }
                JsonArray list = new JsonArray();
                for (int i = (page - 1) * size; i < found.size() && i < page * size; i++) list.add(found.get(i));
                JsonObject data = new JsonObject();
                data.add("list", list);
                JsonObject o = new JsonObject();
                o.addProperty("state", "200");
                o.addProperty("message", "success");
                o.addProperty("success", true);
                o.add("data", data);
                return Response.json(o);
            }
            case "/qas/api/answer/update":
            case "/qas/api/question/update": {
                // an answer or a question edited in the editor (AddAnswerActivity / AddQuestionActivity opened from its page's
                // 编辑答案 / 编辑问题): its author's new text kept on the Q&A module's answer or question, its id as the data
                JsonObject body = com.google.gson.JsonParser.parseString(req.body == null || req.body.isEmpty() ? "{}" : req.body).getAsJsonObject();
                boolean answer = req.path.contains("answer");
                String kind = answer ? "answer" : "question", id = kind + "Id";
                JsonObject item = null;
                for (JsonElement e : array(store, "qa/" + kind + "s"))
                    if (body.has(id) && e.getAsJsonObject().get(id).getAsString().equals(body.get(id).getAsString())) item = e.getAsJsonObject();
                JsonObject o = new JsonObject();
                if (item == null || !body.has("userId") || !item.get("userId").getAsString().equals(body.get("userId").getAsString())) {
                    o.addProperty("state", 201);
                    o.addProperty("message", answer ? "回答不存在" : "问题不存在");
                    return Response.json(o);
                }
                String html = body.has(kind + "ContentHtml") && !body.get(kind + "ContentHtml").isJsonNull() ? body.get(kind + "ContentHtml").getAsString() : "";
                item.addProperty(kind + "ContentHtml", html);
                item.addProperty(kind + "Content", html.replaceAll("<[^>]*>", ""));
                if (!answer && body.has("questionTitle")) item.add("questionTitle", body.get("questionTitle"));
                o.addProperty("state", 200);
                o.addProperty("message", "success");
                o.add("data", new com.google.gson.JsonPrimitive(Long.parseLong(item.get(id).getAsString())));
                return Response.json(o);
            }
            case "/api/image/uploadImage": {
                // the answer editor's pictures (pridetra RichEditorView through SimpleUploadService)
                List<JsonObject> kept = keepFiles(store, "dralania/images", parts(req), req.headers.get("tenantid"));
                JsonObject o = new JsonObject();
                o.addProperty("state", kept.isEmpty() ? 400 : 200);
                o.addProperty("success", !kept.isEmpty());
                o.addProperty("message", kept.isEmpty() ? "没有收到图片" : "");
                if (kept.isEmpty()) return Response.json(o);
                JsonArray names = new JsonArray(), paths = new JsonArray();
                for (JsonObject f : kept) {
                    String name = f.get("name").getAsString();
                    names.add(name);
                    String url = "http://" + req.headers.get("host") + "/dralania/images/" + f.get("id").getAsLong() + "/" + name;
                    f.addProperty("url", url);
                    paths.add(url);
                }
                JsonObject data = new JsonObject();
                data.add("filePaths", names);
                data.add("returnPaths", paths);
                data.add("widthAndHeight", new JsonArray());
                o.add("data", data);
                return Response.json(o);
            }
            case "/servlet/BlUploadServlet": {
                List<Part> parts = parts(req);
                Map<String, String> fields = new LinkedHashMap<>();
                for (Part p : parts) if (p.fileName == null) fields.put(p.name, p.content);
                if (!"video".equals(fields.get("type")) && !"audio".equals(fields.get("type")))
                    return Response.json(fail("不支持的文件类型"));
                List<JsonObject> kept = keepFiles(store, "dralania/videos", parts, req.param("TenantID"));
                if (kept.isEmpty()) return Response.json(fail("没有收到视频"));
                JsonArray data = new JsonArray();
                for (JsonObject f : kept) {
                    String name = f.get("name").getAsString();
                    String path = "/videos/" + f.get("id").getAsLong() + (name.contains(".") ? name.substring(name.lastIndexOf('.')) : "");
                    f.addProperty("path", path);
                    JsonObject v = new JsonObject();
                    v.addProperty("url", "http://" + req.headers.get("host") + "/dralania" + path);
                    v.addProperty("path", path);
                    data.add(v);
                }
                return Response.json(ok("", data));
            }
            case "/api/politics/add": {
                if (find(array(store, "users"), "userid", req.param("userId")) == null) return Response.json(fail("请先登录"));
                if (empty(req.param("title")) || empty(req.param("content"))) return Response.json(fail("标题和内容不能为空"));
                if ("1".equals(req.param("allowConnection")) && (empty(req.param("realyName")) || empty(req.param("mobile"))))
                    return Response.json(fail("姓名和联系电话不能为空"));
                String images = req.param("images");
                if (!empty(images))
                    for (String id : images.split(","))
                        if (find(array(store, "dralania/images"), "id", id.trim()) == null) return Response.json(fail("图片不存在"));
                JsonArray politics = array(store, "dralania/politics");
                JsonObject q = new JsonObject();
                q.addProperty("id", politics.size() + 1);
                for (Map.Entry<String, String> e : req.params.entrySet()) q.addProperty(e.getKey(), e.getValue());
                q.addProperty("operationStatus", 0);
                q.addProperty("createTime", System.currentTimeMillis() / 1000);
                politics.add(q);
                JsonObject data = new JsonObject();
                data.addProperty("id", q.get("id").getAsInt());
                return Response.json(ok("提交成功，请等待回复", data));
            }
            default:
                return null;
        }
    }
}
