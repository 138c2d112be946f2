/*
 * Holds a date, a start and end time and a service-space id, all as strings; nothing here parses
 * them or checks that start comes before end.
 */
package com.elneto.esh.domain.track;

public class TrackTime {

	private String Date;
	
	private String EndTime;
	
	private String ServiceSpaceID;
	
	private String StartTime;

	public String getDate() {
		return Date;
	}

	public String getEndTime() {
		return EndTime;
	}

	public String getServiceSpaceID() {
		return ServiceSpaceID;
	}

	public String getStartTime() {
		return StartTime;
	}

	public void setDate(String date) {
		Date = date;
	}

	public void setEndTime(String endTime) {
		EndTime = endTime;
	}

	public void setServiceSpaceID(String serviceSpaceID) {
		ServiceSpaceID = serviceSpaceID;
	}

	public void setStartTime(String startTime) {
		StartTime = startTime;
	}
}
