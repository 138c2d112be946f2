/*
 * Pairs a result code and an error message with a StaffPositionData payload. Nothing here ties the
 * code to the payload, so ResultValue can be null whatever ResultCode holds, and an unset
 * ResultCode reads as 0.
 */
package com.elneto.esh.domain.track;

public class StaffPositionInfoResult {

	private int ResultCode;
	
	private String ErrorMsg;
	
	private StaffPositionData ResultValue;

	public String getErrorMsg(){
	    return ErrorMsg;
    }

    public int getResultCode(){
        return ResultCode;
    }

    public StaffPositionData getResultValue(){
        return ResultValue;
    }

    public void setErrorMsg(String errorMsg){
        ErrorMsg = errorMsg;
    }

    public void setResultCode(int resultCode){
        ResultCode = resultCode;
    }

    public void setResultValue(StaffPositionData resultValue){
        ResultValue = resultValue;
    }
}
