/*
 * Holds an event record of three ints and four strings and moves it across an Android Parcel field
 * by field. PositionInfo embeds it through writeParcelable and readParcelable, which reach the
 * Parcel constructor here via CREATOR.
 */
package com.pelnotro.vcars.compat.lib.trip.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SimpleRVMEvent implements Parcelable {
	
	public String eventid;
	
	public int cateid;
	
	public String catename;
	
	public String mediaid;
	
	public int mediatype;
	
	public String previewurl;
	
	public int isClick;
	
	/**
	 * The no-argument constructor leaves the strings null and the ints at zero.
	 */
	public SimpleRVMEvent() {
		super();
	}

	public int getCateid() {
		return cateid;
	}

	public String getCatename() {
		return catename;
	}

	public String getEventid() {
		return eventid;
	}

	public int getIsClick() {
		return isClick;
	}

	public String getMediaid() {
		return mediaid;
	}

	public int getMediatype() {
		return mediatype;
	}

	public String getPreviewurl() {
		return previewurl;
	}

	public void setCateid(int cateid) {
		this.cateid = cateid;
	}

	public void setCatename(String catename) {
		this.catename = catename;
	}

	public void setEventid(String eventid) {
		this.eventid = eventid;
	}

	public void setIsClick(int isClick) {
		this.isClick = isClick;
	}

	public void setMediaid(String mediaid) {
		this.mediaid = mediaid;
	}

	public void setMediatype(int mediatype) {
		this.mediatype = mediatype;
	}

	public void setPreviewurl(String previewurl) {
		this.previewurl = previewurl;
	}

	@Override
	public int describeContents() {
		// Returning 0 states that the parcel carries no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The order is string, int, string, string, int, string, int, and SimpleRVMEvent(Parcel) reads
		// the same sequence. A new field must be added at the same place in both methods.
		dest.writeString(eventid);
		dest.writeInt(cateid);
		dest.writeString(catename);
		dest.writeString(mediaid);
		dest.writeInt(mediatype);
		dest.writeString(previewurl);
		dest.writeInt(isClick);
	}
	
	public static final Creator<SimpleRVMEvent> CREATOR = new Creator<SimpleRVMEvent>() {
        
		// createFromParcel simply delegates to the Parcel constructor; newArray gives the platform
		// a typed array when it unparcels several events.
		@Override
		public SimpleRVMEvent createFromParcel(Parcel source) {
			return new SimpleRVMEvent(source);
		}

		@Override
		public SimpleRVMEvent[] newArray(int size) {
			return new SimpleRVMEvent[size];
		}
	};
	
	public SimpleRVMEvent(Parcel in){
		// readString returns null for a string written as null, so any of the four string fields
		// can be null after unparceling.
		this.eventid = in.readString();
		this.cateid = in.readInt();
		this.catename = in.readString();
		this.mediaid = in.readString();
		this.mediatype = in.readInt();
		this.previewurl = in.readString();
		this.isClick = in.readInt();
	}

}
