/*
 * Request body adding a user id and an article id to BaseRequestBody.
 */
package com.fenralia.app.style.dahe.requsetbody;

public class AskListBody extends BaseRequestBody {
    public String userId;
    public int articleId;
}
