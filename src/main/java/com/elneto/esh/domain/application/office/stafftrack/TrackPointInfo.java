/*
 * Holds one entry of a staff track: a numeric duration and its text, a start location, start and
 * end times as strings, and an integer type. It implements Android's Parcelable, so it can be
 * written to a Parcel and rebuilt from one. writeToParcel and the Parcel constructor must handle
 * the six fields in the same order. CREATOR is the static hook the Parcel machinery uses to reach
 * that constructor.
 */
package com.elneto.esh.domain.application.office.stafftrack;

import android.os.Parcel;
import android.os.Parcelable;

public class TrackPointInfo  implements Parcelable {
    //持续时间
    private int Duration;
    //持续时间备注
    private String DurationText;
    //开始地点
    private String StartLocation;
    //开始时间
    private String StartTime;
    //类型
    private int Type;
    /**
     * No label comment here; this field is written last to the parcel and read back last.
     */
    private String EndTime;

    public int getDuration() {
        return Duration;
    }

    public String getDurationText() {
        return DurationText;
    }

    public String getEndTime() {
        return EndTime;
    }

    public String getStartLocation() {
        return StartLocation;
    }

    public String getStartTime() {
        return StartTime;
    }

    public int getType() {
        return Type;
    }

    public void setDuration(int duration) {
        Duration = duration;
    }

    public void setDurationText(String durationText) {
        DurationText = durationText;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public void setStartLocation(String startLocation) {
        StartLocation = startLocation;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public void setType(int type) {
        Type = type;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares no special contents, such as file descriptors, in the flattened
        // object.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the parcel layout: int, String, String, String, int, String. Reordering
        // or inserting a field here without matching the reading constructor shifts every later
        // read.
        dest.writeInt(this.Duration);
        dest.writeString(this.DurationText);
        dest.writeString(this.StartLocation);
        dest.writeString(this.StartTime);
        dest.writeInt(this.Type);
        dest.writeString(this.EndTime);
    }

    /**
     * Fields stay at their defaults, 0 for the ints and null for the strings, until the setters
     * run.
     */
    public TrackPointInfo() {
    }

    /**
     * Reads in exactly the order writeToParcel wrote. A null string written with writeString comes
     * back as null from readString.
     */
    protected TrackPointInfo(Parcel in) {
        this.Duration = in.readInt();
        this.DurationText = in.readString();
        this.StartLocation = in.readString();
        this.StartTime = in.readString();
        this.Type = in.readInt();
        this.EndTime = in.readString();
    }

    /**
     * Parcelable needs a public static final field named CREATOR to rebuild instances.
     */
    public static final Creator<TrackPointInfo> CREATOR = new Creator<TrackPointInfo>() {
        @Override
        public TrackPointInfo createFromParcel(Parcel source) {
            return new TrackPointInfo(source);
        }

        @Override
        public TrackPointInfo[] newArray(int size) {
            // The returned array has the requested length but holds only nulls.
            return new TrackPointInfo[size];
        }
    };
}
