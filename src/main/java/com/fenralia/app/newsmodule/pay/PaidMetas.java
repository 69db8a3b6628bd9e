package com.fenralia.app.newsmodule.pay;

/** The bought part of a paid article: its full text (HTML) and its audios and videos (JSON arrays). */
public class PaidMetas {
    private String content;
    private String audio;
    private String video;

    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getAudio() { return audio == null ? "[]" : audio; }
    public void setAudio(String audio) { this.audio = audio; }
    public String getVideo() { return video == null ? "[]" : video; }
    public void setVideo(String video) { this.video = video; }
}
