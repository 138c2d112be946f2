/*
 * Describes one section of a track: an int duration with its text form, a start location, start
 * and end times as strings, and an int type. It is Parcelable so it can travel inside
 * StaffTrackData's section list.
 */
package com.elneto.esh.domain.track;

import android.os.Parcel;
import android.os.Parcelable;

public class TrackPointInfo implements Parcelable {
	private int Duration;//时长
	private String DurationText;//时长描述
	private String StartLocation;//片段起始位置点信息
	private String StartTime;//起始点对应时间
	/**
	 * Type is a bare int; this class attaches no meaning to its values.
	 */
	private int Type; //轨迹类型
	private String	EndTime;//结束时间

	public int getDuration(){
		return Duration;
	}

	public String getDurationText(){
		return DurationText;
	}

	public String getEndTime(){
		return EndTime;
	}

	public String getStartLocation(){
		return StartLocation;
	}

	public String getStartTime(){
		return StartTime;
	}

	public int getType(){
		return Type;
	}

	public void setDuration(int duration){
		Duration = duration;
	}

	public void setDurationText(String durationText){
		DurationText = durationText;
	}

	public void setEndTime(String endTime){
		EndTime = endTime;
	}

	public void setStartLocation(String startLocation){
		StartLocation = startLocation;
	}

	public void setStartTime(String startTime){
		StartTime = startTime;
	}

	public void setType(int type){
		Type = type;
	}

	@Override
	public int describeContents(){
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags){
		dest.writeInt(this.Duration);
		dest.writeString(this.DurationText);
		dest.writeString(this.StartLocation);
		dest.writeString(this.StartTime);
		dest.writeInt(this.Type);
		dest.writeString(this.EndTime);
	}

	public TrackPointInfo(){
	}

	protected TrackPointInfo(Parcel in){
		this.Duration = in.readInt();
		this.DurationText = in.readString();
		this.StartLocation = in.readString();
		this.StartTime = in.readString();
		this.Type = in.readInt();
		this.EndTime = in.readString();
	}

	/**
	 * StaffTrackData references this when it rebuilds its section list from a Parcel.
	 */
	public static final Parcelable.Creator<TrackPointInfo> CREATOR = new Parcelable.Creator<TrackPointInfo>(){
		@Override
		public TrackPointInfo createFromParcel(Parcel source){
			return new TrackPointInfo(source);
		}

		@Override
		public TrackPointInfo[] newArray(int size){
			return new TrackPointInfo[size];
		}
	};
}
