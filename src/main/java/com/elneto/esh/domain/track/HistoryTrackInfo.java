/*
 * Plain holder for three strings (an entity name, an image URL and a track date), each with a
 * getter and setter and no checks, so any of them may be null.
 */
package com.elneto.esh.domain.track;

public class HistoryTrackInfo {
	private String ImageUrl;
	
	private String entityName;
	
	private String trackDate;

	public String getEntityName() {
		return this.entityName;
	}

	public String getImageUrl() {
		return this.ImageUrl;
	}

	public String getTrackDate() {
		return this.trackDate;
	}

	public void setEntityName(String entityName) {
		this.entityName = entityName;
	}

	public void setImageUrl(String imageUrl) {
		this.ImageUrl = imageUrl;
	}

	public void setTrackDate(String trackDate) {
		this.trackDate = trackDate;
	}
}
