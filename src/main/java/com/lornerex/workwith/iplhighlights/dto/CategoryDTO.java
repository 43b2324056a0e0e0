/*
 * Holds one category's id, name and logo location, and builds the logo image URL from them on
 * demand.
 */
package com.lornerex.workwith.iplhighlights.dto;

import com.lornerex.workwith.iplhighlights.constants.WorkwithConstants;

/**
 * This class is a DTO class for holding all categories.
 * 
 */

public class CategoryDTO {

	private String catId;
	private String catName;
	private String logoFileName;
	private String catLogoPath;
	private String getImageUrl;
	
	/**
	 * Rebuilds the URL on each call as SHARE_DIRECTORY + catLogoPath + "/" + logoFileName and
	 * stores it in the field before returning; for path "logos" and name "a.png" it ends in
	 * "logos/a.png", and a null part appears as the text null.
	 */
	public String getGetImageUrl() {
		getImageUrl = WorkwithConstants.SHARE_DIRECTORY+catLogoPath+"/"+logoFileName;
		return getImageUrl;
	}
	
	public void setGetImageUrl(String getImageUrl) {
		this.getImageUrl = getImageUrl;
	}
	

	public String getLogoFileName() {
		return logoFileName;
	}
	public void setLogoFileName(String logoFileName) {
		this.logoFileName = logoFileName;
	}
	public String getCatId() {
		return catId;
	}
	public void setCatId(String catId) {
		this.catId = catId;
	}
	public String getCatName() {
		return catName;
	}
	public void setCatName(String catName) {
		this.catName = catName;
	}
	public String getCatLogoPath() {
		return catLogoPath;
	}
	public void setCatLogoPath(String catLogoPath) {
		this.catLogoPath = catLogoPath;
	}
	@Override
	public String toString() {
		return super.toString();
	}

}
