/*
 * Holder pairing a token with a carrier string, both filled by the constructor.
 */
package com.fenralia.app.style.dahe.bean;

public class OneKeyLoginBean {
    public String token;
    public String carrier;

    public OneKeyLoginBean(String token, String carrier) {
        this.token = token;
        this.carrier = carrier;
    }
}
