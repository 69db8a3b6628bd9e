/*
 * Three boolean flags nested in a reply record, false by default.
 */
package com.fenralia.app.style.dahe.bean;

public class DHNewsRelationship {
    public boolean isAgree;
    public boolean isCollect;
    public boolean isLove;
}
