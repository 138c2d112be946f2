/*
 * Holds one track point: latitude and longitude, an optional LatLng, a dash flag, two long time
 * values and a creation-time string, and lets it cross Android Parcel boundaries. A Parcel stores
 * values by position with no names, so writeToParcel and the Parcel constructor must touch the
 * seven fields in the same order. CREATOR is the entry the platform calls to rebuild instances.
 */
package com.elneto.esh.domain.track;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.mapapi.model.LatLng;

public class FormatTrackPoint implements Parcelable{
	/**
	 * Public as well as reachable through the getter and setter, so callers can assign it directly
	 * with no checks.
	 */
	public double latitude;
	
	public double longitude;
	
	private boolean isDash;
	
	private long duration;
	
	private long locTime;
	
	private String createTime;
	
	/**
	 * Kept apart from latitude and longitude and never synced with them, so it can be null or
	 * differ from the two doubles.
	 */
	private LatLng point;
	
	public FormatTrackPoint(){
		
	}

	public String getCreateTime() {
		return this.createTime;
	}

	public long getDuration() {
		return this.duration;
	}

	public double getLatitude() {
		return this.latitude;
	}

	public long getLocTime() {
		return this.locTime;
	}

	public double getLongitude() {
		return this.longitude;
	}

	public LatLng getPoint() {
		return this.point;
	}

	public boolean isDash() {
		return this.isDash;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setDash(boolean isDash) {
		this.isDash = isDash;
	}

	public void setDuration(long duration) {
		this.duration = duration;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public void setLocTime(long locTime) {
		this.locTime = locTime;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public void setPoint(LatLng point) {
		this.point = point;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeDouble(this.latitude);
		dest.writeDouble(this.longitude);
		// A boolean goes out as one byte: true writes 1, and the reader turns any non-zero byte
		// back into true.
		dest.writeByte(this.isDash ? (byte) 1 : (byte) 0);
		dest.writeLong(this.duration);
		dest.writeLong(this.locTime);
		// Written after the two longs and before createTime; a null point is written as null and
		// read back as null.
		dest.writeParcelable(this.point, flags);
		dest.writeString(this.createTime);
	}

	protected FormatTrackPoint(Parcel in) {
		this.latitude = in.readDouble();
		this.longitude = in.readDouble();
		this.isDash = in.readByte() != 0;
		this.duration = in.readLong();
		this.locTime = in.readLong();
		// LatLng's class loader is passed so the stored parcelable type can be found and
		// instantiated on read.
		this.point = in.readParcelable(LatLng.class.getClassLoader());
		this.createTime = in.readString();
	}

	public static final Creator<FormatTrackPoint> CREATOR = new Creator<FormatTrackPoint>() {
		@Override
		public FormatTrackPoint createFromParcel(Parcel source) {
			return new FormatTrackPoint(source);
		}

		@Override
		public FormatTrackPoint[] newArray(int size) {
			return new FormatTrackPoint[size];
		}
	};
}
