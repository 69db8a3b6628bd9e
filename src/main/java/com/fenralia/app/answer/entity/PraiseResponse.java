/*
 * Holds a praise call's result and a Boolean state, which stays null when the response lacks it.
 */
package com.fenralia.app.answer.entity;

public class PraiseResponse {
    public PraiseResult result;
    public Boolean state;
}
