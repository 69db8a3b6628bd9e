package com.fenralia.app.appfactory.model;

/**
 * A red envelope of the user: its code, the scene it was given in, the amount, until when it can
 * be taken and its status (1 taken).
 */
public class RedEnvelopeData {
    private String red_code;
    private String scene_name;
    private String receive_price;
    private String end_time_format;
    private int status;

    public String getRed_code() {
        return red_code;
    }

    public String getScene_name() {
        return scene_name;
    }

    public String getReceive_price() {
        return receive_price;
    }

    public String getEnd_time_format() {
        return end_time_format;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
