/*
 * Holds one reply in a live broadcast's speech list and turns its marked-up text into display
 * pieces. setLivespeak does the work: it captures image entries and audio entries through
 * CaptureUtil patterns, then strips the markup so the stored text is plain. getImage flattens the
 * captured image arrays into a list without duplicates. Two items are equal when both speakid and
 * speaktime match, and hashCode combines the same two fields.
 */
package com.galvedex.news.model;

import com.galvedex.news.tool.CaptureUtil;

import java.util.ArrayList;
import java.util.List;

public class LiveSpeakList {

	private String speakid;
	private String userid;
	private String username;
	private String livespeak;
	private String speakimage;
	private String speakvideo;
	private String usertype;
	private String nextreply;
	private String speaktime;
	private String livetype;
	private String connectid;
	private String speakposition;
	//audio list&image list
	public List<String[]> image;
	/**
	 * This public flag starts false; nothing in this class reads or changes it.
	 */
	public boolean isrunning = false;
	private String user_icon;
	/**
	 * Filled by setLivespeak from audio markers, or replaced wholesale through setVoice.
	 */
	private List<String[]> voice;
	
	public LiveSpeakList(){
		super();
	}
	/**
	 * Assigns livespeak directly, so image and voice stay null and the text keeps its markup; only
	 * setLivespeak parses it.
	 */
	public LiveSpeakList(String speakid,String userid,String username,
			String livespeak,String speakimage, String speakvideo,String usertype,String nextreply, String speaktime,String user_icon){
		this.speakid = speakid;
		this.userid = userid;
		this.user_icon = user_icon;
		this.username = username;
		this.livespeak = livespeak;
		this.speakimage = speakimage;
		this.speakvideo = speakvideo;
		this.usertype = usertype;
		this.nextreply = nextreply;
		this.speaktime = speaktime;
	}
	
	
	public String getSpeakid() {
		return speakid;
	}

	public void setSpeakid(String speakid) {
		this.speakid = speakid;
	}

	public String getUserid() {
		return userid;
	}
	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getUsername() {
		return username;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	
	public String getLivespeak() {
		return livespeak;
	}
	public void setLivespeak(String livespeak) {
		// Images are captured from the raw text before any rewriting, while the img tags are still
		// intact.
		image = getImageList(livespeak);
		// Every "[a" becomes "<a" and every "o]" becomes "o>", so "[audio]x[audio]" turns into
		// "<audio>x<audio>" and matches the voice pattern.
		String afterReplace = livespeak.replaceAll("([\\[])a", "<a").replaceAll("o([\\]])", "o>");
		voice = getVoiceList(afterReplace);
		// First removes each audio block together with its contents (the lazy .*? stops at the
		// nearest marker), then removes every remaining tag. For "hi<audio>v.mp3<audio><b>!</b>"
		// the stored text is "hi!". Because "." does not match line breaks, a block that spans
		// lines is not removed whole.
		this.livespeak = afterReplace.replaceAll("<audio>.*?<audio>", "").replaceAll("<.*?>", "");
	}
	
	public String getSpeakimage() {
		return speakimage;
	}
	public void setSpeakimage(String speakimage) {
		this.speakimage = speakimage;
	}
	
	public String getSpeakvideo() {
		return speakvideo;
	}
	public void setSpeakvideo(String speakvideo) {
		this.speakvideo = speakvideo;
	}
	public String getUsertype() {
		return usertype;
	}
	public void setUsertype(String usertype) {
		this.usertype = usertype;
	}
	public String getNextreply() {
		return nextreply;
	}
	public void setNextreply(String nextreply) {
		this.nextreply = nextreply;
	}
	public String getSpeaktime() {
		return speaktime;
	}
	public void setSpeaktime(String speaktime) {
		this.speaktime = speaktime;
	}
	/**
	 * Builds a new list on each call by walking the captured arrays in order and keeping the first
	 * occurrence of each string. It returns an empty list while image is null.
	 */
	public List<String> getImage() {
		List<String> images = new ArrayList<String>();
		if(image == null)
			return images;
		for(String[] imageArr : image){
			for(String im : imageArr){
				if(!images.contains(im))
					images.add(im);
			}
		}
		return images;
	}
	public String getUserIcon() {
		return user_icon;
	}
	public void setUserIcon(String user_icon) {
		this.user_icon = user_icon;
	}
	public void setVoice(List<String[]> voice) {
		this.voice = voice;
	}
	public List<String[]> getVoice() {
		return voice;
	}
	
	private List<String[]> getImageList(String source){
		CaptureUtil cu=new CaptureUtil();
		// The src value sits at the &need; placeholder in the pattern handed to CaptureUtil.
		return cu.sourceToList(source, "<img.*?src=\"&need;\".*?>");
	}
	
	private List<String []> getVoiceList(String source){
		CaptureUtil cu=new CaptureUtil();
		return cu.sourceToList(source, "<audio>&need;<audio>");
	}
	
	@Override
	public boolean equals(Object o) {
		if(o==null){
			return false;
		}else if(o instanceof LiveSpeakList){
			// This object's speakid and speaktime must be non-null here, or the call throws
			// NullPointerException.
			return this.speakid.equals(((LiveSpeakList)o).getSpeakid())
					&&this.speaktime.equals(((LiveSpeakList)o).getSpeaktime());
		}else{
			return false;
		}
	}
	@Override
	public int hashCode(){
		// Uses the same two fields as equals and counts null as 0, so both fields null gives 961.
		return (hashCode(speakid) + 31) * 31 + hashCode(speaktime);
	}
	
	private int hashCode(String obj) {
		return obj == null ? 0 : obj.hashCode();
	}
	public String getLivetype() {
		return livetype;
	}
	public void setLivetype(String livetype) {
		this.livetype = livetype;
	}
	public String getConnectid() {
		return connectid;
	}
	public void setConnectid(String connectid) {
		this.connectid = connectid;
	}
	public String getSpeakposition() {
		return speakposition;
	}
	public void setSpeakposition(String speakposition) {
		this.speakposition = speakposition;
	}
	
}
