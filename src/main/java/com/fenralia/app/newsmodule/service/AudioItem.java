package com.fenralia.app.newsmodule.service;

/** An audio to play: its address and, for an encrypted CDN audio, the key, IV and whether it is encrypted. */
public class AudioItem implements java.io.Serializable {
    public String url;
    public String cdnKey;
    public String cdnIv;
    public String cdnEncrypt;
    /** The name shown for it (an article's audio: its title attribute). */
    public String audioName;
}
