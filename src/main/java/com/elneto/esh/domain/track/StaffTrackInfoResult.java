/*
 * Pairs a result code and an error message with a list of StaffTrackInfo. The getter returns the
 * stored list itself, the list and message stay null until set, and the code starts at 0.
 */
package com.elneto.esh.domain.track;

import java.util.List;

public class StaffTrackInfoResult {

	private int ResultCode;
	
	private String ErrorMsg;
	
	private List<StaffTrackInfo> ResultValue;

	public String getErrorMsg(){
	    return ErrorMsg;
    }

    public int getResultCode(){
	    return ResultCode;
    }

    public List<StaffTrackInfo> getResultValue(){
	    return ResultValue;
    }

    public void setErrorMsg(String errorMsg){
        ErrorMsg = errorMsg;
    }

    public void setResultCode(int resultCode){
        ResultCode = resultCode;
    }

    public void setResultValue(List<StaffTrackInfo> resultValue) {
        ResultValue = resultValue;
    }
}
