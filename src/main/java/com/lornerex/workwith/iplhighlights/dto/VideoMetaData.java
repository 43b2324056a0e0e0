package com.lornerex.workwith.iplhighlights.dto;

import java.io.Serializable;

/**
 * One video's metadata, filled by Gson from the backend's JSON. Serializable, as ItemDTO carries a
 * list of them in an Intent.
 */
public class VideoMetaData implements Serializable {

	private String videoId;
	private String videoTitle;
	private String author;
	private String viewCount;
	private String videoLength;
	private String youtubeImageURL;

	public String getVideoId() {
		return videoId;
	}
	public String getVideoTitle() {
		return videoTitle;
	}
	public String getAuthor() {
		return author;
	}
	public String getViewCount() {
		return viewCount;
	}
	public String getVideoLength() {
		return videoLength;
	}
	public String getYoutubeImageURL() {
		return youtubeImageURL;
	}
}
