/*
 * Pairs a result code and an error message with a single TrackTime; an unset code reads as 0 and
 * the other two fields as null.
 */
package com.elneto.esh.domain.track;

public class TrackTimeResult {
	
	private int ResultCode;
	
	private String ErrorMsg;
	
	private TrackTime ResultValue;

	public String getErrorMsg() {
		return ErrorMsg;
	}

	public int getResultCode() {
		return ResultCode;
	}

	public TrackTime getResultValue() {
		return ResultValue;
	}

	public void setErrorMsg(String errorMsg) {
		ErrorMsg = errorMsg;
	}

	public void setResultCode(int resultCode) {
		ResultCode = resultCode;
	}

	public void setResultValue(TrackTime resultValue) {
		ResultValue = resultValue;
	}
}
