/*
 * Holds one search keyword title with an int score through plain getters and setters. The score
 * reads 0 when unset.
 */
package cn.priromex.view.bean;

public class ResouSearchInfo {

    private String search_keyword_title;
    private int score;

    public String getSearch_keyword_title() {
        return search_keyword_title;
    }

    public void setSearch_keyword_title(String search_keyword_title) {
        this.search_keyword_title = search_keyword_title;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
