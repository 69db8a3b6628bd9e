package com.fenralia.app.newsmodule.fragment.baoliao.model.polotics;

import java.util.List;

/** The CMS's answer to a picture upload for a question to the government: state 200 and the pictures' ids. */
public class PoliticsSubmitImageReturnData {
    public int state;
    public String message;
    public Data data;

    public static class Data {
        public List<Long> returnIDs;
    }
}
