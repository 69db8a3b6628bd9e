package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The Q&A server's paths (/qas/api/..., util/AppConfig of the Q&A module and the app-factory's DaheApi), in the
 * envelope network/SendHttpRequest parses: {"state": "200" | other, "message": ..., "data": ...}; lists come as
 * pages {"pageRecords": [...], "total": n}. Data folder documents under qa/: questions, answers, comments,
 * topics (each with "topicId", "topicClassId" and the "questionIds" it holds), topic_classes, users (each with
 * "userId"), cities, activities. Questions and answers posted are kept and listed from then on; likes, agreements,
 * collections, follows, invitations and reports are kept as the calls make them. A question or an answer saved answers its new id as
 * the data (AddQuestionActivity and AddAnswerActivity read it as a number). The messages tab: others' answers and comments
 * (replies), likes and agreements with a user's answers, follows of the user are that user's messages; a list asked for
 * marks its messages read, and the counts give the unread ones. The search (es/searchByContent) finds the questions
 * whose title or text holds the word, as a flat list (data is the page's questions). The questions asked about an
 * article (question/getAskedByArticle) are those a question saved links to it (questionRelaContentId), as a page; a
 * question's detail carries the news article it links (article).
 */
final class QaRoutes implements Routes {
    private static final String P = "/qas/api/";

    @Override
    public Response handle(Request req, Store store) {
        if (req.path.equals("/collector/behavior")) return behavior(store, body(req));
        if (!req.path.startsWith(P)) return null;
        String path = req.path.substring(P.length());
        JsonObject body = body(req);
        switch (path) {
            case "home/recommend":
                return ok(page(unwanted(store, recommended(withArticles(store, feed(store, path)), path), body), body));
            case "home/hot":
                return ok(page(unwanted(store, recommended(feed(store, path), path), body), body));
            case "home/nearby":
                return ok(page(unwanted(store, inCity(feed(store, path), str(body, "city")), body), body));
            case "question/getAskedByArticle":
                return ok(page(askedAbout(store, str(body, "articleId"), str(body, "userId")), body));
            case "question/recommend":
                return ok(similar(store, str(body, "content"), num(body, "pageSize", 4)));
            case "es/searchByContent":
                return ok(page(search(store, str(body, "content")), body).get("list"));
            case "question/save": {
                String title = str(body, "questionTitle");
                if (title == null || title.trim().isEmpty()) return fail("问题标题为空");
                return ok(new com.google.gson.JsonPrimitive(Integer.parseInt(saveQuestion(store, body).get("questionId").getAsString())));
            }
            case "topic/selectTopic": {
                JsonArray out = new JsonArray();
                String name = str(body, "topicName");
                for (JsonElement e : array(store, "qa/topics")) if (name == null || str(e.getAsJsonObject(), "topicName").contains(name)) out.add(e);
                return ok(page(out, body));
            }
            case "topic/topicAnalysis": {
                JsonObject d = new JsonObject();
                JsonArray t = new JsonArray();
                String c = req.param("content");
                for (JsonElement e : array(store, "qa/topics")) if (c != null && c.contains(str(e.getAsJsonObject(), "topicName"))) t.add(e);
                d.add("topic", t);
                d.add("entityList", new JsonArray());
                return ok(d);
            }
            case "answer/save":
                return saveAnswer(store, body);
            case "answer/findPage":
                return ok(page(answersOf(store, str(body, "questionId")), body));
            case "answer/getDetailById":
                return answerDetail(store, body);
            case "action/answerOpt":
                return answerOpt(store, body);
            case "action/commentOpt":
            case "action/commentReplyOpt":
                return commentOpt(store, body, path.equals("action/commentOpt") ? "commentId" : "replyId");
            case "action/questionOpt":
                return questionOpt(store, body);
            case "comment/findPage":
                return ok(page(commentsOf(store, str(body, "answerId"), str(body, "userId")), body));
            case "comment/save":
                return saveComment(store, body);
            case "commentReply/findPage":
                return ok(page(filter(array(store, "qa/replies"), "commentId", str(body, "commentId")), body));
            case "commentReply/save":
                return saveReply(store, body);
            case "topic/getRecommendTopic":
                return ok(topicsFor(store, array(store, "qa/topics"), str(body, "userId")));
            case "topic/recommendQuestion":
                return ok(page(feed(store, path), body));
            case "topic/getAllTopic":
                return ok(page(filter(topicsFor(store, array(store, "qa/topics"), str(body, "userId")), "topicClassId", str(body, "topicClassId")), body));
            case "topicClass/findAll":
                return ok(array(store, "qa/topic_classes"));
            case "action/topicAttention":
            case "action/deleteMyTopicAttention": {
                JsonObject t = find(array(store, "qa/topics"), "topicId", str(body, "actionContentId"));
                if (t == null) return fail("话题不存在");
                toggle(store, "qa/topic_follows", str(body, "actionUserId") + ":" + str(t, "topicId"), path.equals("action/deleteMyTopicAttention"), t, "followSum");
                return ok(JsonNull.INSTANCE);
            }
            case "action/userTopic":
                return ok(page(followedTopics(store, str(body, "actionUserId")), body));
            case "action/attendUser":
            case "action/deleteAttention":
                return follow(store, "qa/user_follows", str(body, "attentionuid"), str(body, "attentioneduid"), path.equals("action/attendUser"));
            case "action/myInformation":
                return userInformation(store, body);
            case "action/questionBatchInvite":
                return invite(store, req);
            case "action/questionInviteMe":
                return ok(page(invitesOf(store, str(body, "actionResultContentId")), body));
            case "action/getAttentionList":
                return ok(attentionList(store, body));
            case "action/userDynamic":
                return ok(page(dynamic(store, str(body, "actionUserId")), body));
            case "action/guessLike":
                return ok(guessLike(store, req.param("user_id")));
            case "action/myCareQuestion":
                return ok(page(followedQuestions(store, str(body, "actionUserId")), body));
            case "report/saveReport": {
                if (str(body, "reportContentId") == null && str(body, "contentId") == null) return fail("举报内容为空");
                array(store, "qa/reports").add(body);
                return ok(JsonNull.INSTANCE);
            }
            case "city/findAllCity":
                return ok(array(store, "qa/cities"));
            case "activity/getNowActivity":
                return ok(filter(array(store, "qa/activities"), "state", "now"));
            case "activity/getHistoryActivities": {
                JsonObject d = new JsonObject();
                d.add("activityDtoList", page(filter(array(store, "qa/activities"), "state", "history"), body).get("pageRecords"));
                return ok(d);
            }
            case "user/getRecommendUser":
                return ok(recommendUsers(store, str(body, "item_id")));
            case "action/userNumber":
                return ok(userNumbers(store, str(body, "actionUserId")));
            case "action/getMyQuestion":
                return ok(page(filter(questions(store), "userId", str(body, "userId")), body));
            case "action/getMyAnswer":
                return ok(page(filter(array(store, "qa/answers"), "userId", str(body, "userId")), body));
            case "action/getUserNotification":
                return ok(new JsonObject());
            case "action/getMessageCount":
                return ok(messageCount(store, req.param("actionUserId") != null ? req.param("actionUserId") : str(body, "actionUserId")));
            case "action/getNotification":
                return ok(newRepliers(store, str(body, "actionUserId"), str(body, "addTime")));
            case "action/getNotificationContent": {
                String user = str(body, "actionUserId");
                if (user == null) return fail("参数错误");
                return ok(page(read(store, user, replies(store, user)), body));
            }
            case "action/getActionContent": {
                String user = str(body, "actionContentUserId");
                if (user == null) return fail("参数错误");
                return ok(page(read(store, user, num(body, "actionType", 0) == 2 ? followers(store, user) : likes(store, user)), body));
            }
            default:
                if (path.startsWith("question/getById/")) return questionDetail(store, tail(path), req.param("userId"));
                if (path.startsWith("topic/getByQuestionId/")) return ok(topicsOfQuestion(store, tail(path)));
                if (path.startsWith("topic/topicQuestion/")) return ok(page(questionsOfTopic(store, tail(path)), body));
                if (path.startsWith("topic/secondTopic/") || path.startsWith("topic/thirdTopic/")) {
                    JsonArray t = filter(topicsFor(store, array(store, "qa/topics"), req.param("userId")), "topicId", tail(path));
                    return t.size() == 0 ? fail("话题不存在") : ok(t.get(0));
                }
                return null;
        }
    }

    // ---- questions and the feeds

    private static JsonArray questions(Store store) {
        return array(store, "qa/questions");
    }

    /** The feed of questions, newest first (the hot list hottest first), each as the lists read it (the question's fields, its first answer). */
    private static JsonArray feed(Store store, String path) {
        JsonArray out = new JsonArray();
        JsonArray qs = questions(store);
        for (int i = qs.size() - 1; i >= 0; i--) {
            JsonObject q = qs.get(i).getAsJsonObject();
            JsonObject item = q.deepCopy();
            item.addProperty("contentType", "1");
            item.addProperty("questionType", "1");
            item.addProperty("hotValue", String.valueOf(hotValue(q)));
            JsonArray answers = new JsonArray();
            JsonArray all = answersOf(store, str(q, "questionId"));
            if (all.size() > 0) {
                JsonObject a = all.get(0).getAsJsonObject();
                JsonObject first = new JsonObject();
                for (String k : new String[]{"answerId", "answerContent", "userNick", "userPic", "pubTime", "agreeSum"}) first.add(k, a.get(k));
                answers.add(first);
            }
            item.add("answers", answers);
            item.add("question", item.deepCopy());
            out.add(item);
        }
        if (path.equals("home/hot")) {
            List<JsonElement> sorted = new ArrayList<>();
            out.forEach(sorted::add);
            sorted.sort((a, b) -> Integer.compare(num(b.getAsJsonObject(), "hotValue", 0), num(a.getAsJsonObject(), "hotValue", 0)));
            out = new JsonArray();
            for (JsonElement e : sorted) out.add(e);
        }
        return out;
    }

    /** The hot list's order: views, and ten for each answer, five for each follower. */
    private static int hotValue(JsonObject q) {
        return num(q, "browseSum", 0) + 10 * num(q, "answerSum", 0) + 5 * num(q, "followSum", 0);
    }

    private static JsonObject question(Store store, String id) {
        return find(questions(store), "questionId", id);
    }

    private static Response questionDetail(Store store, String id, String userId) {
        JsonObject q = question(store, id);
        if (q == null) return fail("问题不存在");
        q.addProperty("browseSum", num(q, "browseSum", 0) + 1);
        JsonObject d = q.deepCopy();
        d.addProperty("isFlow", contains(array(store, "qa/question_follows"), userId + ":" + id));
        d.add("topic", topicsOfQuestion(store, id));
        JsonObject linked = find(array(store, "news/articles"), "id", str(q, "questionRelaContentId"));
        if (linked != null) d.add("article", article(linked));
        return ok(d);
    }

    private static JsonObject saveQuestion(Store store, JsonObject body) {
        JsonArray qs = questions(store);
        JsonObject q = new JsonObject();
        String id = String.valueOf(nextId(qs, "questionId"));
        q.addProperty("questionId", id);
        q.addProperty("questionTitle", str(body, "questionTitle"));
        String content = str(body, "questionContent"), html = str(body, "questionContentHtml");
        // the description's text: the app sends its HTML only (the text of the 展开描述 abstract is the HTML's, tags left out)
        q.addProperty("questionContent", content != null ? content : html == null ? "" : html.replaceAll("<[^>]*>", ""));
        q.addProperty("questionContentHtml", html == null ? (content == null ? "" : content) : html);
        copyUser(store, body, q);
        q.addProperty("answerSum", "0");
        q.addProperty("followSum", "0");
        q.addProperty("browseSum", "0");
        q.addProperty("commentSum", "0");
        q.addProperty("questionStatus", 2);
        q.addProperty("isAnonymous", 0);
        q.addProperty("pubTime", now());
        q.addProperty("addTime", now());
        q.add("imageList", new JsonArray());
        q.add("videoList", new JsonArray());
        for (String k : new String[]{"questionRelaContentId", "questionRelaContentType"}) if (body.has(k)) q.add(k, body.get(k));
        qs.add(q);
        if (body.has("topics")) for (JsonElement e : body.getAsJsonArray("topics")) {
            JsonObject topic = find(array(store, "qa/topics"), "topicId", str(e.getAsJsonObject(), "topicId"));
            if (topic != null) topic.getAsJsonArray("questionIds").add(id);
        }
        JsonObject d = new JsonObject();
        d.addProperty("questionId", id);
        return d;
    }

    /** The questions whose title shares a character run of two or more with the text asked, as the search gives them. */
    private static JsonArray similar(Store store, String text, int max) {
        JsonArray out = new JsonArray();
        if (text == null || text.trim().isEmpty()) return out;
        JsonArray qs = questions(store);
        for (int i = qs.size() - 1; i >= 0 && out.size() < max; i--) {
            JsonObject q = qs.get(i).getAsJsonObject();
            String title = str(q, "questionTitle");
            List<String> hits = commonRuns(title == null ? "" : title, text.trim());
            if (hits.isEmpty()) continue;
            JsonObject r = new JsonObject();
            r.addProperty("questionId", str(q, "questionId"));
            r.addProperty("questionTitle", title);
            r.addProperty("questionContent", str(q, "questionContent"));
            r.addProperty("answerSum", num(q, "answerSum", 0));
            r.addProperty("followSum", num(q, "followSum", 0));
            JsonArray hl = new JsonArray();
            for (String h : hits) hl.add(h);
            r.add("highlightList", hl);
            out.add(r);
        }
        return out;
    }

    /** The questions whose title or text holds the word (its spaces left out), newest first, each with its asker's kind and the title as its highlight. */
    private static JsonArray search(Store store, String word) {
        JsonArray out = new JsonArray();
        String w = word == null ? "" : word.replace(" ", "");
        if (w.isEmpty()) return out;
        JsonArray qs = questions(store);
        for (int i = qs.size() - 1; i >= 0; i--) {
            JsonObject q = qs.get(i).getAsJsonObject();
            String title = str(q, "questionTitle"), text = str(q, "questionContent");
            if (!(title != null && title.contains(w)) && !(text != null && text.contains(w))) continue;
            JsonObject r = q.deepCopy();
            JsonObject u = find(array(store, "qa/users"), "userId", str(q, "userId"));
            r.addProperty("userType", u == null ? 1 : num(u, "userType", 1));
            JsonArray hl = new JsonArray();
            hl.add(title);
            r.add("highlightList", hl);
            out.add(r);
        }
        return out;
    }

    private static List<String> commonRuns(String title, String text) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i + 2 <= text.length(); i++) {
            String run = text.substring(i, i + 2);
            if (title.contains(run) && !out.contains(run)) out.add(run);
        }
        return out;
    }

    private static Response questionOpt(Store store, JsonObject body) {
        String user = str(body, "actionUserId");
        String id = str(body, "actionContentId");
        JsonObject q = question(store, id);
        if (q == null) return fail("问题不存在");
        JsonArray follows = array(store, "qa/question_follows");
        boolean cancel = bool(body, "isCancel") || bool(body, "cancel");
        boolean had = remove(follows, user + ":" + id);
        if (!cancel) follows.add(user + ":" + id);
        int sum = num(q, "followSum", 0) + (cancel ? (had ? -1 : 0) : (had ? 0 : 1));
        q.addProperty("followSum", String.valueOf(Math.max(0, sum)));
        JsonObject d = new JsonObject();
        d.addProperty("followSum", Math.max(0, sum));
        return ok(d);
    }

    /** The questions asked about an article (their questionRelaContentId, the article AddQuestionActivity links), newest first, each with its answers and the reader's agreement with them. */
    private static JsonArray askedAbout(Store store, String articleId, String userId) {
        JsonArray out = new JsonArray();
        JsonArray qs = questions(store);
        for (int i = qs.size() - 1; i >= 0; i--) {
            JsonObject q = qs.get(i).getAsJsonObject().deepCopy();
            if (articleId == null || !articleId.equals(str(q, "questionRelaContentId"))) continue;
            JsonArray answers = new JsonArray();
            for (JsonElement e : answersOf(store, str(q, "questionId"))) {
                JsonObject a = e.getAsJsonObject().deepCopy(), rel = new JsonObject();
                rel.addProperty("isAgree", contains(array(store, "qa/answer_agrees"), userId + ":" + str(a, "answerId")));
                a.add("relationShip", rel);
                answers.add(a);
            }
            q.add("answers", answers);
            out.add(q);
        }
        return out;
    }

    // ---- answers

    private static JsonArray answersOf(Store store, String questionId) {
        JsonArray out = filter(array(store, "qa/answers"), "questionId", questionId);
        JsonArray sorted = new JsonArray();
        for (int i = out.size() - 1; i >= 0; i--) sorted.add(out.get(i));
        return sorted;
    }

    private static Response saveAnswer(Store store, JsonObject body) {
        JsonObject q = question(store, str(body, "questionId"));
        if (q == null) return fail("问题不存在");
        String content = str(body, "answerContent");
        if (content == null && str(body, "answerContentHtml") != null) content = str(body, "answerContentHtml").replaceAll("<[^>]*>", "");
        if (content == null || content.trim().isEmpty()) return fail("回答内容为空");
        JsonArray answers = array(store, "qa/answers");
        JsonObject a = new JsonObject();
        String id = String.valueOf(nextId(answers, "answerId"));
        a.addProperty("answerId", id);
        a.addProperty("questionId", str(q, "questionId"));
        a.addProperty("questionTitle", str(q, "questionTitle"));
        a.addProperty("answerContent", content);
        a.addProperty("answerContentHtml", str(body, "answerContentHtml") == null ? content : str(body, "answerContentHtml"));
        copyUser(store, body, a);
        for (String k : new String[]{"agreeSum", "likeSum", "collectSum", "commentSum"}) a.addProperty(k, "0");
        a.addProperty("answerStatus", 2);
        a.addProperty("isAnonymous", "0");
        a.addProperty("pubTime", now());
        a.addProperty("addTime", now());
        a.add("imageList", new JsonArray());
        a.add("videoList", new JsonArray());
        a.add("commentList", new JsonArray());
        answers.add(a);
        q.addProperty("answerSum", String.valueOf(num(q, "answerSum", 0) + 1));
        return ok(new com.google.gson.JsonPrimitive(Long.parseLong(id)));
    }

    private static Response answerDetail(Store store, JsonObject body) {
        JsonObject a = find(array(store, "qa/answers"), "answerId", str(body, "answerId"));
        if (a == null) return fail("回答不存在");
        String user = str(body, "userId");
        JsonObject d = a.deepCopy();
        JsonObject rel = new JsonObject();
        rel.addProperty("isAgree", contains(array(store, "qa/answer_agrees"), user + ":" + str(a, "answerId")));
        rel.addProperty("isCollect", contains(array(store, "qa/answer_collects"), user + ":" + str(a, "answerId")));
        rel.addProperty("isLove", contains(array(store, "qa/answer_likes"), user + ":" + str(a, "answerId")));
        d.add("relationShip", rel);
        d.addProperty("flag", contains(array(store, "qa/user_follows"), user + ":" + str(a, "userId")));
        return ok(d);
    }

    /** Type 3 likes, 4 collects, 7 agrees with an answer; isCancel takes it back. Answers the answer's counts. */
    private static Response answerOpt(Store store, JsonObject body) {
        JsonObject a = find(array(store, "qa/answers"), "answerId", str(body, "actionContentId"));
        if (a == null) return fail("回答不存在");
        String key;
        String sum;
        switch (num(body, "actionType", 0)) {
            case 3: key = "qa/answer_likes"; sum = "likeSum"; break;
            case 4: key = "qa/answer_collects"; sum = "collectSum"; break;
            case 7: key = "qa/answer_agrees"; sum = "agreeSum"; break;
            default: return fail("未知操作");
        }
        toggle(store, key, str(body, "actionUserId") + ":" + str(a, "answerId"), bool(body, "isCancel"), a, sum);
        String event = "l" + num(body, "actionType", 0) + ":" + str(body, "actionUserId") + ":" + str(a, "answerId");
        unrecord(store, event);
        if (sum.equals("likeSum") || sum.equals("agreeSum")) {
            if (!bool(body, "isCancel")) record(store, event, num(body, "actionType", 0), str(body, "actionUserId"), str(a, "userId"), str(a, "answerId"), body);
        }
        JsonObject d = new JsonObject();
        for (String k : new String[]{"agreeSum", "collectSum", "commentSum", "likeSum"}) d.addProperty(k, num(a, k, 0));
        return ok(d);
    }

    // ---- comments and replies

    private static JsonArray commentsOf(Store store, String answerId, String userId) {
        JsonArray out = new JsonArray();
        JsonArray all = filter(array(store, "qa/comments"), "answerId", answerId);
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject c = all.get(i).getAsJsonObject().deepCopy();
            c.addProperty("agree", contains(array(store, "qa/comment_agrees"), userId + ":" + str(c, "commentId")));
            JsonArray replies = filter(array(store, "qa/replies"), "commentId", str(c, "commentId"));
            c.add("replyList", replies);
            c.addProperty("replySum", String.valueOf(replies.size()));
            out.add(c);
        }
        return out;
    }

    private static Response saveComment(Store store, JsonObject body) {
        JsonObject a = find(array(store, "qa/answers"), "answerId", str(body, "answerId"));
        if (a == null) a = find(array(store, "qa/answers"), "answerId", str(body, "commentContentId"));
        if (a == null) return fail("回答不存在");
        String text = str(body, "commentData");
        if (text == null || text.trim().isEmpty()) return fail("评论内容为空");
        JsonArray comments = array(store, "qa/comments");
        JsonObject c = new JsonObject();
        c.addProperty("commentId", String.valueOf(nextId(comments, "commentId")));
        c.addProperty("answerId", str(a, "answerId"));
        c.addProperty("commentData", text);
        copyUser(store, body, c);
        c.addProperty("addTime", now());
        c.addProperty("agreeSum", "0");
        comments.add(c);
        a.addProperty("commentSum", String.valueOf(num(a, "commentSum", 0) + 1));
        return ok(c);
    }

    private static Response saveReply(Store store, JsonObject body) {
        JsonObject c = find(array(store, "qa/comments"), "commentId", str(body, "commentId"));
        if (c == null) return fail("评论不存在");
        String text = str(body, "replyData");
        if (text == null || text.trim().isEmpty()) return fail("回复内容为空");
        JsonArray replies = array(store, "qa/replies");
        JsonObject r = new JsonObject();
        r.addProperty("replyId", String.valueOf(nextId(replies, "replyId")));
        r.addProperty("commentId", str(c, "commentId"));
        r.addProperty("replyData", text);
        copyUser(store, body, r);
        for (String k : new String[]{"targetUserId", "targetUserNick", "targetUserPic"}) r.add(k, body.get(k));
        r.addProperty("addTime", now());
        r.addProperty("agreeSum", "0");
        replies.add(r);
        return ok(r);
    }

    private static Response commentOpt(Store store, JsonObject body, String idKey) {
        boolean comment = idKey.equals("commentId");
        JsonObject c = find(array(store, comment ? "qa/comments" : "qa/replies"), idKey, str(body, "actionContentId"));
        if (c == null) return fail("评论不存在");
        toggle(store, comment ? "qa/comment_agrees" : "qa/reply_agrees", str(body, "actionUserId") + ":" + str(c, idKey),
                bool(body, "isCancel") || bool(body, "cancel"), c, "agreeSum");
        JsonObject d = new JsonObject();
        d.addProperty("agreeSum", num(c, "agreeSum", 0));
        d.addProperty("likeSum", num(c, "agreeSum", 0));
        return ok(d);
    }

    // ---- topics

    private static JsonArray topicsFor(Store store, JsonArray topics, String userId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : topics) {
            JsonObject t = e.getAsJsonObject().deepCopy();
            t.remove("questionIds");
            t.addProperty("isFollow", contains(array(store, "qa/topic_follows"), userId + ":" + str(t, "topicId")) ? 1 : 0);
            out.add(t);
        }
        return out;
    }

    private static JsonArray topicsOfQuestion(Store store, String questionId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : array(store, "qa/topics")) {
            JsonObject t = e.getAsJsonObject();
            if (t.has("questionIds") && t.getAsJsonArray("questionIds").contains(new com.google.gson.JsonPrimitive(questionId))) {
                JsonObject c = t.deepCopy();
                c.remove("questionIds");
                c.addProperty("questionId", questionId);
                out.add(c);
            }
        }
        return out;
    }

    private static JsonArray questionsOfTopic(Store store, String topicId) {
        JsonArray out = new JsonArray();
        JsonObject t = find(array(store, "qa/topics"), "topicId", topicId);
        if (t == null || !t.has("questionIds")) return out;
        for (JsonElement id : t.getAsJsonArray("questionIds")) {
            JsonObject q = question(store, id.getAsString());
            if (q != null) out.add(q);
        }
        return out;
    }

    private static JsonArray followedTopics(Store store, String userId) {
        JsonArray out = new JsonArray();
        for (JsonElement t : topicsFor(store, array(store, "qa/topics"), userId)) {
            if (t.getAsJsonObject().get("isFollow").getAsInt() == 1) out.add(t);
        }
        return out;
    }

    // ---- users

    private static Response userInformation(Store store, JsonObject body) {
        String id = str(body, "attentioneduid");
        JsonObject u = find(array(store, "qa/users"), "userId", id);
        if (u == null) return fail("用户不存在");
        JsonObject d = u.deepCopy();
        d.addProperty("attend", contains(array(store, "qa/user_follows"), str(body, "attentionuid") + ":" + id));
        JsonObject nums = new JsonObject();
        nums.addProperty("questionNum", filter(questions(store), "userId", id).size());
        nums.addProperty("answerNum", filter(array(store, "qa/answers"), "userId", id).size());
        nums.addProperty("fansNum", countSuffix(array(store, "qa/user_follows"), ":" + id));
        d.add("numMap", nums);
        return ok(d);
    }

    private static JsonObject userNumbers(Store store, String id) {
        JsonObject d = new JsonObject();
        d.addProperty("questionNum", filter(questions(store), "userId", id).size());
        d.addProperty("answerNum", filter(array(store, "qa/answers"), "userId", id).size());
        d.addProperty("attentionNum", countPrefix(array(store, "qa/user_follows"), id + ":"));
        d.addProperty("fansNum", countSuffix(array(store, "qa/user_follows"), ":" + id));
        return d;
    }

    /** One invitation or a batch (an array of them): who asked whom to answer which question. */
    private static Response invite(Store store, Request req) {
        JsonElement e = JsonParser.parseString(req.body == null || req.body.isEmpty() ? "[]" : req.body);
        JsonArray batch = e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        if (e.isJsonObject()) batch.add(e);
        if (batch.size() == 0) return fail("邀请为空");
        for (JsonElement i : batch) {
            JsonObject o = i.getAsJsonObject();
            if (question(store, str(o, "actionContentId")) == null) return fail("问题不存在");
        }
        JsonArray invites = array(store, "qa/invites");
        for (JsonElement i : batch) {
            JsonObject o = i.getAsJsonObject();
            JsonObject k = new JsonObject();
            k.addProperty("actionId", String.valueOf(nextId(invites, "actionId")));
            k.addProperty("inviter", str(o, "actionUserId"));
            k.addProperty("invitee", str(o, "actionContentUserId"));
            k.addProperty("questionId", str(o, "actionContentId"));
            invites.add(k);
        }
        return ok(JsonNull.INSTANCE);
    }

    /** The users to invite for a question (all but its asker), each telling whether someone has invited them to it already. */
    private static JsonArray recommendUsers(Store store, String questionId) {
        JsonArray out = new JsonArray();
        JsonObject q = question(store, questionId);
        for (JsonElement e : array(store, "qa/users")) {
            JsonObject u = e.getAsJsonObject().deepCopy();
            if (q != null && String.valueOf(str(q, "userId")).equals(str(u, "userId"))) continue;
            u.addProperty("userNick", str(u, "userName"));
            u.addProperty("invite", invited(store, questionId, str(u, "userId")));
            out.add(u);
        }
        return out;
    }

    private static boolean invited(Store store, String questionId, String userId) {
        for (JsonElement i : array(store, "qa/invites")) {
            JsonObject o = i.getAsJsonObject();
            if (str(o, "questionId").equals(questionId) && String.valueOf(userId).equals(str(o, "invitee"))) return true;
        }
        return false;
    }

    /** The questions someone was invited to answer, newest first, with who invited them. */
    private static JsonArray invitesOf(Store store, String userId) {
        JsonArray out = new JsonArray();
        JsonArray invites = array(store, "qa/invites");
        for (int i = invites.size() - 1; i >= 0; i--) {
            JsonObject o = invites.get(i).getAsJsonObject();
            JsonObject q = question(store, str(o, "questionId"));
            if (q == null || !String.valueOf(userId).equals(str(o, "invitee"))) continue;
            JsonObject r = new JsonObject();
            r.addProperty("actionId", num(o, "actionId", 0));
            for (String k : new String[]{"questionId", "questionTitle", "answerSum", "followSum"}) r.add(k, q.get(k));
            JsonObject inviter = find(array(store, "qa/users"), "userId", str(o, "inviter"));
            r.addProperty("userId", str(o, "inviter"));
            r.addProperty("userNick", inviter == null ? "" : str(inviter, "userName"));
            r.addProperty("userPic", inviter == null ? "" : str(inviter, "userPic"));
            out.add(r);
        }
        return out;
    }

    /** Whom a user follows (attentionuid) or who follows them (attentioneduid), as the attention list pages them. */
    private static JsonObject attentionList(Store store, JsonObject body) {
        String who = str(body, "attentionuid");
        String whom = str(body, "attentioneduid");
        JsonArray list = new JsonArray();
        for (JsonElement e : array(store, "qa/user_follows")) {
            String[] f = e.getAsString().split(":");
            if (who != null ? !f[0].equals(who) : whom == null || !f[1].equals(whom)) continue;
            JsonObject a = find(array(store, "qa/users"), "userId", f[0]);
            JsonObject b = find(array(store, "qa/users"), "userId", f[1]);
            JsonObject r = new JsonObject();
            r.addProperty("attentionuid", f[0]);
            r.addProperty("attentioneduid", f[1]);
            r.addProperty("attentionNickName", b == null ? "" : str(b, "userName"));
            r.addProperty("attentionAvatar", b == null ? "" : str(b, "userPic"));
            r.addProperty("attentionedNickName", a == null ? "" : str(a, "userName"));
            r.addProperty("attentionedAvatar", a == null ? "" : str(a, "userPic"));
            r.addProperty("intro", b == null ? "" : str(b, "userIntroduction"));
            r.addProperty("isInvite", invited(store, str(body, "questionId"), f[1]));
            list.add(r);
        }
        JsonObject d = page(list, body);
        d.add("list", d.get("pageRecords"));
        return d;
    }

    /** A user's doings, newest first: the questions asked (12) and answered (11), each with its question. */
    private static JsonArray dynamic(Store store, String userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : filter(questions(store), "userId", userId)) out.add(action(12, str(e.getAsJsonObject(), "addTime"), e.getAsJsonObject()));
        for (JsonElement e : filter(array(store, "qa/answers"), "userId", userId)) {
            JsonObject q = question(store, str(e.getAsJsonObject(), "questionId"));
            if (q != null) out.add(action(11, str(e.getAsJsonObject(), "addTime"), q));
        }
        out.sort((a, b) -> String.valueOf(str(b, "addTime")).compareTo(String.valueOf(str(a, "addTime"))));
        JsonArray arr = new JsonArray();
        out.forEach(arr::add);
        return arr;
    }

    private static JsonObject action(int type, String time, JsonObject question) {
        JsonObject r = new JsonObject();
        r.addProperty("actionType", type);
        r.addProperty("actionContentType", 1);
        r.addProperty("addTime", time);
        r.add("question", question.deepCopy());
        return r;
    }

    /** Questions waiting for the user's answer: others' questions they have not answered yet. */
    private static JsonArray guessLike(Store store, String userId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : questions(store)) {
            JsonObject q = e.getAsJsonObject();
            if (String.valueOf(userId).equals(str(q, "userId"))) continue;
            boolean answered = false;
            for (JsonElement a : answersOf(store, str(q, "questionId"))) answered |= String.valueOf(userId).equals(str(a.getAsJsonObject(), "userId"));
            if (!answered) out.add(q);
        }
        return out;
    }

    private static JsonArray followedQuestions(Store store, String userId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : array(store, "qa/question_follows")) {
            String[] f = e.getAsString().split(":");
            JsonObject q = f[0].equals(userId) ? question(store, f[1]) : null;
            if (q != null) out.add(q);
        }
        return out;
    }

    /** The recommended feed comes from the recommender: each item marked so, with its trace id (the not-interested button shows on these). */
    /** The feed with the CMS's articles (news/articles) linked in after the questions, as contentType "2" items. */
    private static JsonArray withArticles(Store store, JsonArray feed) {
        JsonElement all = store.get("news/articles");
        if (all == null) return feed;
        for (JsonElement e : all.getAsJsonArray()) {
            JsonObject item = new JsonObject();
            item.addProperty("contentType", "2");
            item.add("article", article(e.getAsJsonObject()));
            feed.add(item);
        }
        return feed;
    }

    /** A CMS article (news/articles) as the Q&A module reads it (the feed's items, the article a question links). */
    private static JsonObject article(JsonObject a) {
        JsonObject article = new JsonObject();
        article.addProperty("articleId", str(a, "id"));
        article.addProperty("articleName", str(a, "title"));
        article.addProperty("articleType", str(a, "type"));
        article.addProperty("url", str(a, "url"));
        article.addProperty("content", str(a, "summary"));
        article.addProperty("addTime", str(a, "publishdate"));
        JsonArray images = new JsonArray();
        if (str(a, "logo") != null && !str(a, "logo").isEmpty()) images.add(str(a, "logo"));
        article.add("imageSimpleList", images);
        JsonObject author = a.getAsJsonObject("spider_user");
        if (author != null) article.addProperty("author", str(author, "userNickName"));
        return article;
    }

    private static JsonArray recommended(JsonArray feed, String path) {
        if (!path.equals("home/recommend")) return feed;
        for (JsonElement e : feed) {
            JsonObject r = new JsonObject();
            JsonObject article = e.getAsJsonObject().getAsJsonObject("article");
            r.addProperty("trace_id", "rec-" + (article != null ? "a" + str(article, "articleId") : str(e.getAsJsonObject(), "questionId")));
            e.getAsJsonObject().addProperty("aIRecommend", true);
            e.getAsJsonObject().add("recommend", r);
        }
        return feed;
    }

    /** The questions of a city: those asked there, and those asked with no city. */
    private static JsonArray inCity(JsonArray feed, String city) {
        JsonArray out = new JsonArray();
        for (JsonElement e : feed) {
            String c = str(e.getAsJsonObject(), "city");
            if (c == null || c.equals(city)) out.add(e);
        }
        return out;
    }

    /** The feed less what the user said they do not want (a disinterest behaviour on a question). */
    private static JsonArray unwanted(Store store, JsonArray feed, JsonObject request) {
        JsonArray out = new JsonArray();
        for (JsonElement e : feed) {
            String q = str(e.getAsJsonObject(), "questionId");
            if (!contains(array(store, "qa/disinterests"), str(request, "user_id") + ":" + q)
                    && !contains(array(store, "qa/disinterests"), "session_" + str(request, "session_id") + ":" + q)) out.add(e);
        }
        return out;
    }

    /**
     * The behaviour collector (collector/behavior, CollectTools): each behaviour is kept; "disinterest" on a question
     * leaves it out of that user's feeds from then on. The user is the body's user_id, else the device's guest id; and
     * the session (the collector names a signed-in user of no account type a guest, but sends the user's session).
     */
    private static Response behavior(Store store, JsonObject body) {
        if (str(body, "action_type") == null) return fail("action_type 为空");
        array(store, "qa/behaviors").add(body);
        if ("disinterest".equals(str(body, "action_type")) && "question".equals(str(body, "item_type"))) {
            String user = str(body, "user_id") != null && !str(body, "user_id").isEmpty() ? str(body, "user_id") : "guest_" + str(body, "device_id");
            array(store, "qa/disinterests").add(user + ":" + str(body, "item_id"));
            array(store, "qa/disinterests").add("session_" + str(body, "session_id") + ":" + str(body, "item_id"));
        }
        return ok(JsonNull.INSTANCE);
    }

    /** The asker's or answerer's name and picture: those the client sends, else the user record's. */
    private static void copyUser(Store store, JsonObject body, JsonObject into) {
        String id = str(body, "userId") != null ? str(body, "userId") : str(body, "user_id");
        into.addProperty("userId", id);
        JsonObject u = find(array(store, "qa/users"), "userId", id);
        String nick = str(body, "userNick");
        String pic = str(body, "userPic");
        into.addProperty("userNick", nick != null ? nick : u != null ? str(u, "userName") : "");
        into.addProperty("userPic", pic != null ? pic : u != null ? str(u, "userPic") : "");
    }

    // ---- the messages tab (MessageFrg, QuestionReplyActivity's lists, HomeFrg's badge)

    /**
     * A like (3), agreement (7) or follow (2) kept as a message to the user it concerns: who did it, when, on which answer,
     * under a key that taking it back removes.
     */
    private static void record(Store store, String key, int type, String who, String whom, String answerId, JsonObject body) {
        JsonObject e = new JsonObject();
        e.addProperty("key", key);
        e.addProperty("actionType", type);
        e.addProperty("actionUserId", who);
        e.addProperty("targetUserId", whom);
        e.addProperty("answerId", answerId);
        e.addProperty("addTime", now());
        JsonObject u = find(array(store, "qa/users"), "userId", who);
        String nick = body == null ? null : str(body, "actionUserNick");
        String pic = body == null ? null : str(body, "actionUserPic");
        e.addProperty("userName", nick != null && !nick.isEmpty() ? nick : u != null ? str(u, "userName") : "");
        e.addProperty("userPic", pic != null ? pic : u != null ? str(u, "userPic") : "");
        array(store, "qa/actions").add(e);
    }

    private static void unrecord(Store store, String key) {
        JsonArray actions = array(store, "qa/actions");
        for (int i = actions.size() - 1; i >= 0; i--) if (key.equals(str(actions.get(i).getAsJsonObject(), "key"))) actions.remove(i);
    }

    /** The fields of a question a message row shows, with the one answer (or comment) it is about. */
    private static JsonObject messageQuestion(Store store, String questionId, JsonObject answer) {
        JsonObject q = question(store, questionId);
        JsonObject m = new JsonObject();
        if (q != null) for (String k : new String[]{"questionId", "questionTitle", "questionContent", "userId", "userNick", "userPic", "answerSum", "followSum", "commentSum", "browseSum", "addTime"}) m.add(k, q.get(k));
        JsonArray answers = new JsonArray();
        answers.add(answer);
        m.add("answers", answers);
        return m;
    }

    private static JsonObject messageAnswer(Store store, JsonObject a, String reader, String from, String nick, String pic, String text, String time) {
        JsonObject r = new JsonObject();
        r.addProperty("answerId", str(a, "answerId"));
        r.addProperty("questionId", str(a, "questionId"));
        r.addProperty("userId", from);
        r.addProperty("userNick", nick);
        r.addProperty("userPic", pic);
        r.addProperty("answerContent", text);
        r.addProperty("addTime", time);
        JsonObject rel = new JsonObject();
        rel.addProperty("isLove", contains(array(store, "qa/answer_likes"), reader + ":" + str(a, "answerId")));
        rel.addProperty("isAgree", contains(array(store, "qa/answer_agrees"), reader + ":" + str(a, "answerId")));
        rel.addProperty("isCollect", contains(array(store, "qa/answer_collects"), reader + ":" + str(a, "answerId")));
        r.add("relationShip", rel);
        return r;
    }

    /** Replies to a user, newest first: others' answers to the user's questions and others' comments on the user's answers. */
    private static JsonArray replies(Store store, String user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array(store, "qa/answers")) {
            JsonObject a = e.getAsJsonObject();
            JsonObject q = question(store, str(a, "questionId"));
            if (q == null || !user.equals(str(q, "userId")) || user.equals(str(a, "userId"))) continue;
            JsonObject m = messageQuestion(store, str(q, "questionId"), messageAnswer(store, a, user, str(a, "userId"), str(a, "userNick"), str(a, "userPic"), str(a, "answerContent"), str(a, "addTime")));
            m.addProperty("key", "a" + str(a, "answerId"));
            m.addProperty("time", str(a, "addTime"));
            out.add(m);
        }
        for (JsonElement e : array(store, "qa/comments")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject a = find(array(store, "qa/answers"), "answerId", str(c, "answerId"));
            if (a == null || !user.equals(str(a, "userId")) || user.equals(str(c, "userId"))) continue;
            JsonObject m = messageQuestion(store, str(a, "questionId"), messageAnswer(store, a, user, str(c, "userId"), str(c, "userNick"), str(c, "userPic"), str(c, "commentData"), str(c, "addTime")));
            m.addProperty("key", "c" + str(c, "commentId"));
            m.addProperty("time", str(c, "addTime"));
            out.add(m);
        }
        return newestFirst(out);
    }

    /** Others' likes and agreements with a user's answers, newest first, each with the answer's question. */
    private static JsonArray likes(Store store, String user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array(store, "qa/actions")) {
            JsonObject act = e.getAsJsonObject();
            int type = num(act, "actionType", 0);
            if (type != 3 && type != 7 || !user.equals(str(act, "targetUserId")) || user.equals(str(act, "actionUserId"))) continue;
            JsonObject a = find(array(store, "qa/answers"), "answerId", str(act, "answerId"));
            if (a == null) continue;
            JsonObject q = messageQuestion(store, str(a, "questionId"), messageAnswer(store, a, user, str(a, "userId"), str(a, "userNick"), str(a, "userPic"), str(a, "answerContent"), str(a, "addTime")));
            q.addProperty("addTime", str(act, "addTime"));
            out.add(action(store, act, q, user));
        }
        return newestFirst(out);
    }

    /** Who follows a user, newest first, each telling whether the user follows them back. */
    private static JsonArray followers(Store store, String user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array(store, "qa/actions")) {
            JsonObject act = e.getAsJsonObject();
            if (num(act, "actionType", 0) == 2 && user.equals(str(act, "targetUserId"))) out.add(action(store, act, null, user));
        }
        return newestFirst(out);
    }

    private static JsonObject action(Store store, JsonObject act, JsonObject question, String reader) {
        JsonObject m = new JsonObject();
        m.addProperty("key", str(act, "key"));
        m.addProperty("time", str(act, "addTime"));
        m.addProperty("addTime", str(act, "addTime"));
        m.addProperty("actiontype", num(act, "actionType", 0));
        JsonObject u = new JsonObject();
        u.addProperty("userId", str(act, "actionUserId"));
        u.addProperty("userName", str(act, "userName"));
        u.addProperty("userPic", str(act, "userPic"));
        u.addProperty("attend", contains(array(store, "qa/user_follows"), reader + ":" + str(act, "actionUserId")));
        m.add("userDto", u);
        if (question != null) m.add("question", question);
        return m;
    }

    private static JsonArray newestFirst(List<JsonObject> list) {
        List<JsonObject> sorted = new ArrayList<>(list);
        java.util.Collections.reverse(sorted);
        sorted.sort((a, b) -> String.valueOf(str(b, "time")).compareTo(String.valueOf(str(a, "time"))));
        JsonArray out = new JsonArray();
        sorted.forEach(out::add);
        return out;
    }

    /** Marks the messages of a list read (the list asked for is the reading: MessageFrg's counts leave them out then). */
    private static JsonArray read(Store store, String user, JsonArray messages) {
        JsonArray seen = array(store, "qa/read_messages");
        for (JsonElement m : messages) {
            String k = user + "|" + str(m.getAsJsonObject(), "key");
            if (!contains(seen, k)) seen.add(k);
        }
        return messages;
    }

    private static String unread(Store store, String user, JsonArray messages) {
        int n = 0;
        for (JsonElement m : messages) if (!contains(array(store, "qa/read_messages"), user + "|" + str(m.getAsJsonObject(), "key"))) n++;
        return String.valueOf(n);
    }

    /** The new (unread) replies, likes and agreements, follows of a user (MessageFrg's counts). */
    private static JsonObject messageCount(Store store, String user) {
        JsonObject d = new JsonObject();
        if (user == null) return d;
        d.addProperty("replyNumAdd", unread(store, user, replies(store, user)));
        d.addProperty("agreeNumAdd", unread(store, user, likes(store, user)));
        d.addProperty("followNumAdd", unread(store, user, followers(store, user)));
        return d;
    }

    /**
     * Who replied to a user after the time given (HomeFrg's badge: the time the user last opened the replies), one entry a
     * replier, newest first; each carries the number of new replies, which the badge reads from the first.
     */
    private static JsonArray newRepliers(Store store, String user, String since) {
        JsonArray out = new JsonArray();
        if (user == null) return out;
        int total = 0;
        List<String> seen = new ArrayList<>();
        for (JsonElement e : replies(store, user)) {
            JsonObject m = e.getAsJsonObject();
            if (since != null && String.valueOf(str(m, "time")).compareTo(since) <= 0) continue;
            total++;
            JsonObject a = m.getAsJsonArray("answers").get(0).getAsJsonObject();
            if (seen.contains(str(a, "userId"))) continue;
            seen.add(str(a, "userId"));
            JsonObject r = new JsonObject();
            r.addProperty("userId", str(a, "userId"));
            r.addProperty("userName", str(a, "userNick"));
            r.addProperty("userPic", str(a, "userPic"));
            out.add(r);
        }
        for (JsonElement r : out) r.getAsJsonObject().addProperty("messageNum", total);
        return out;
    }

    // ---- helpers

    private static Response follow(Store store, String key, String who, String whom, boolean on) {
        if (who == null || whom == null) return fail("参数错误");
        JsonArray list = array(store, key);
        remove(list, who + ":" + whom);
        if (on) list.add(who + ":" + whom);
        unrecord(store, "f" + who + ":" + whom);
        if (on) record(store, "f" + who + ":" + whom, 2, who, whom, null, null);
        return ok(JsonNull.INSTANCE);
    }

    private static void toggle(Store store, String key, String entry, boolean cancel, JsonObject counted, String sumKey) {
        JsonArray list = array(store, key);
        boolean had = remove(list, entry);
        if (!cancel) list.add(entry);
        int delta = cancel ? (had ? -1 : 0) : (had ? 0 : 1);
        counted.addProperty(sumKey, String.valueOf(Math.max(0, num(counted, sumKey, 0) + delta)));
    }

    private static JsonObject page(JsonArray all, JsonObject body) {
        int size = num(body, "pageSize", 10);
        int number = Math.max(1, num(body, "pageNumber", num(body, "page", 1)));
        JsonArray records = new JsonArray();
        for (int i = (number - 1) * size; i < all.size() && i < number * size; i++) records.add(all.get(i));
        JsonObject d = new JsonObject();
        d.add("pageRecords", records);
        d.add("list", records);
        d.addProperty("total", all.size());
        d.addProperty("totalRecords", String.valueOf(all.size()));
        d.addProperty("currentPage", String.valueOf(number));
        d.addProperty("pageSize", size);
        d.addProperty("pageNumber", number);
        d.addProperty("hasNextPage", number * size < all.size());
        return d;
    }

    private static Response ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("state", "200");
        o.addProperty("message", "success");
        o.addProperty("success", true);
        o.add("data", data);
        return Response.json(o);
    }

    private static Response fail(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("state", "500");
        o.addProperty("message", message);
        o.addProperty("success", false);
        return Response.json(o);
    }

    private static JsonObject body(Request req) {
        try {
            JsonElement e = JsonParser.parseString(req.body == null || req.body.isEmpty() ? "{}" : req.body);
            if (e.isJsonObject()) return e.getAsJsonObject();
        } catch (RuntimeException ignored) {
            // a form body: its fields are the request's params
        }
        JsonObject o = new JsonObject();
        req.params.forEach(o::addProperty);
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

    private static JsonArray filter(JsonArray list, String key, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list) {
            if (value == null || value.equals(str(e.getAsJsonObject(), key))) out.add(e);
        }
        return out;
    }

    private static JsonObject find(JsonArray list, String key, String value) {
        if (value == null) return null;
        for (JsonElement e : list) {
            if (e.isJsonObject() && value.equals(str(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        }
        return null;
    }

    private static boolean contains(JsonArray list, String entry) {
        for (JsonElement e : list) if (e.isJsonPrimitive() && e.getAsString().equals(entry)) return true;
        return false;
    }

    private static boolean remove(JsonArray list, String entry) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isJsonPrimitive() && list.get(i).getAsString().equals(entry)) {
                list.remove(i);
                return true;
            }
        }
        return false;
    }

    private static int countPrefix(JsonArray list, String prefix) {
        int n = 0;
        for (JsonElement e : list) if (e.getAsString().startsWith(prefix)) n++;
        return n;
    }

    private static int countSuffix(JsonArray list, String suffix) {
        int n = 0;
        for (JsonElement e : list) if (e.getAsString().endsWith(suffix)) n++;
        return n;
    }

    private static long nextId(JsonArray list, String key) {
        long max = 0;
        for (JsonElement e : list) {
            try {
                max = Math.max(max, Long.parseLong(str(e.getAsJsonObject(), key)));
            } catch (RuntimeException ignored) {
                // an id that is not a number
            }
        }
        return max + 1;
    }

    /** A number sent as "12", "12.0" or 12. */
    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) return null;
        if (!e.isJsonPrimitive()) return e.toString();
        String s = e.getAsString();
        return s.endsWith(".0") && s.matches("-?\\d+\\.0") ? s.substring(0, s.length() - 2) : s;
    }

    private static int num(JsonObject o, String key, int def) {
        String s = str(o, key);
        if (s == null || s.isEmpty()) return def;
        try {
            return (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static boolean bool(JsonObject o, String key) {
        return "true".equals(str(o, key));
    }

    private static String tail(String path) {
        String s = path.substring(path.lastIndexOf('/') + 1);
        return s.contains(".") ? s.substring(0, s.indexOf('.')) : s;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
