/*
 * Pairs a result code and an error message with a StaffTrackData payload; the payload is stored
 * and returned as given, and is null until set.
 */
package com.elneto.esh.domain.track;

public class TrackPointInfoResult {

	private int ResultCode;
	
	private String ErrorMsg;
	
	private StaffTrackData ResultValue;

	public String getErrorMsg(){
	    return ErrorMsg;
    }

    public int getResultCode(){
	    return ResultCode;
    }

    public StaffTrackData getResultValue(){
	    return ResultValue;
    }

    public void setErrorMsg(String errorMsg){
	    ErrorMsg = errorMsg;
    }

    public void setResultCode(int resultCode){
	    ResultCode = resultCode;
    }

    public void setResultValue(StaffTrackData resultValue){
	    ResultValue = resultValue;
    }
}
