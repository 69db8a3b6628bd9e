/*
 * Message and data for a praise call, both kept as plain strings.
 */
package com.fenralia.app.answer.entity;

public class PraiseResult {

    public String message;
    public String data;
}
