/*
 * Serializable holder for one item's data as plain strings: its category id, banner location,
 * texts, links, favourite lists and a video flag, plus a list of VideoMetaData. Its image URL is
 * derived from the banner path and file name each time it is read rather than kept as set.
 */
package com.lornerex.workwith.iplhighlights.dto;

import com.lornerex.workwith.iplhighlights.constants.WorkwithConstants;

import java.io.Serializable;
import java.util.List;

/**This is item DTO class for holding all items
 * 
 *
 */

public class ItemDTO implements Serializable {
	

	private String itemId;
	private String catId;
	private String bannerPath;
	private String itemName;
	private String itemDesc;
	private String referralLink;
	private String bannerFileName;
	private String youtubeLinks;
	private String getImageUrl;
	private String shareMessage;
	/**
	 * Held as a single string; this class neither splits nor parses it, and the same goes for the
	 * favourite list fields below.
	 */
	private String bannerFileNameList;
	private String favouriteItemList;
	/**
	 * Exposed through isVideoIs and setVideoIs, so bean-style introspection sees a property named
	 * videoIs.
	 */
	private boolean isVideoIs;
	private String favouriteVideoList;
	private String aboutItem;
	private String aboutCat;
	
	/**
	 * Package-private, unlike the other fields; since the class is Serializable, serializing an
	 * instance with a non-null list needs the list and its VideoMetaData elements to be
	 * serializable too.
	 */
	List<VideoMetaData> videoMetaDataDTOList;
	
	public List<VideoMetaData> getVideoMetaDataDTOList() {
		return videoMetaDataDTOList;
	}
	public void setVideoMetaDataDTOList(List<VideoMetaData> videoMetaDataDTOList) {
		this.videoMetaDataDTOList = videoMetaDataDTOList;
	}
	/**
	 * Recomputes the URL on every call as SHARE_DIRECTORY + bannerPath + "/" + bannerFileName and
	 * stores it before returning, so a value passed to setGetImageUrl is replaced here; with
	 * bannerPath "b" and bannerFileName "x.jpg" the result ends in "b/x.jpg", and a null part
	 * shows as the text null.
	 */
	public String getGetImageUrl() {
		getImageUrl = WorkwithConstants.SHARE_DIRECTORY+bannerPath+"/"+bannerFileName;
		return getImageUrl;
	}
	public void setGetImageUrl(String getImageUrl) {
		this.getImageUrl = getImageUrl;
	}
	public String getBannerFileName() {
		return bannerFileName;
	}
	public void setBannerFileName(String bannerFileName) {
		this.bannerFileName = bannerFileName;
	}
	public String getShareMessage() {
		return shareMessage;
	}
	public void setShareMessage(String shareMessage) {
		this.shareMessage = shareMessage;
	}
	public String getBannerFileNameList() {
		return bannerFileNameList;
	}
	public void setBannerFileNameList(String bannerFileNameList) {
		this.bannerFileNameList = bannerFileNameList;
	}
	public String getFavouriteItemList() {
		return favouriteItemList;
	}
	public void setFavouriteItemList(String favouriteItemList) {
		this.favouriteItemList = favouriteItemList;
	}
	public boolean isVideoIs() {
		return isVideoIs;
	}
	public void setVideoIs(boolean isVideoIs) {
		this.isVideoIs = isVideoIs;
	}
	public String getFavouriteVideoList() {
		return favouriteVideoList;
	}
	public void setFavouriteVideoList(String favouriteVideoList) {
		this.favouriteVideoList = favouriteVideoList;
	}
	public String getItemName() {
		return itemName;
	}
	public void setItemName(String itemName) {
		this.itemName = itemName;
	}
	public String getYoutubeLinks() {
		return youtubeLinks;
	}
	public void setYoutubeLinks(String youtubeLinks) {
		this.youtubeLinks = youtubeLinks;
	}
	public String getReferralLink() {
		return referralLink;
	}
	public void setReferralLink(String referralLink) {
		this.referralLink = referralLink;
	}
	public String getItemDesc() {
		return itemDesc;
	}
	public void setItemDesc(String itemDesc) {
		this.itemDesc = itemDesc;
	}
	public String getCatId() {
		return catId;
	}
	public void setCatId(String catId) {
		this.catId = catId;
	}
	public String getItemId() {
		return itemId;
	}
	public void setItemId(String itemId) {
		this.itemId = itemId;
	}
	public String getBannerPath() {
		return bannerPath;
	}
	public void setBannerPath(String bannerPath) {
		this.bannerPath = bannerPath;
	}
	public String getAboutItem() {
		return aboutItem;
	}
	public void setAboutItem(String aboutItem) {
		this.aboutItem = aboutItem;
	}
	public String getAboutCat() {
		return aboutCat;
	}
	public void setAboutCat(String aboutCat) {
		this.aboutCat = aboutCat;
	}

}
