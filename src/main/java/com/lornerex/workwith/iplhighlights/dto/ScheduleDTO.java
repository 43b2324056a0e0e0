/*
 * Holds one schedule match as nine String fields with getters only. There is no setter or
 * constructor, so values arrive only through deserialization, and any field absent from the JSON
 * stays null.
 */
package com.lornerex.workwith.iplhighlights.dto;

/**
 * One match of the schedule, filled by Gson from the backend's JSON.
 */
public class ScheduleDTO {

	/**
	 * Every field is a String, so values such as matchNo, matchDate and matchOrder reach callers
	 * unparsed.
	 */
	private String team1;
	private String team2;
	private String matchNo;
	private String matchDate;
	private String matchTime;
	private String stadium;
	private String ownBy;
	private String details;
	private String matchOrder;

	public String getTeam1() {
		return team1;
	}
	public String getTeam2() {
		return team2;
	}
	public String getMatchNo() {
		return matchNo;
	}
	public String getMatchDate() {
		return matchDate;
	}
	public String getMatchTime() {
		return matchTime;
	}
	public String getStadium() {
		return stadium;
	}
	public String getOwnBy() {
		return ownBy;
	}
	public String getDetails() {
		return details;
	}
	public String getMatchOrder() {
		return matchOrder;
	}
}
