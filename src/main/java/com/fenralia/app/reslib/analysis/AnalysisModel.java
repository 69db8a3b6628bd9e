package com.fenralia.app.reslib.analysis;

/** The usage log's names of things. */
public class AnalysisModel {
    /** The system an article comes from, by its type: "spider" (an account's post, 8), "cms" otherwise. */
    public static String getNewsFromSystem(int articleType) {
        return articleType == 8 ? "spider" : "cms";
    }
}
