/*
 * Holds a vehicle licence record: identifiers, owner, dates, numeric type and state codes, an
 * image URL and a version. It is Serializable rather than Parcelable. clone gives a field-by-field
 * copy, and because every field is a String or an int, the copy shares no mutable state.
 * validateLicense accepts a record only when vin is present.
 */
package com.pelnotro.vcars.compat.lib.affair.entity;

import android.text.TextUtils;

import java.io.Serializable;

public class VehicleLicense implements Serializable, Cloneable {
	/**
	 * A fixed serialVersionUID stops Java serialization from deriving one from the class layout,
	 * so adding fields alone does not break older serialized data.
	 */
	public static final long serialVersionUID = 1L;
	public String id;
	public String vin;
	public String motorcode;
	public String owner;
	public String vehicleid;
	public String licensedt;//行驶证初次领证日期
	public String awarddt;
	public int vehicletype;
	public int functiontype;
	public String licenseurl;
	public int verifystate;
	public String causefailure;
	public String zjid;
	public int version;

	@Override
	public Object clone() {
		// super.clone copies every field shallowly. The catch cannot trigger while the class
		// implements Cloneable, but if it did, the method would return null.
		VehicleLicense copy = null;
		try {
			copy = (VehicleLicense) super.clone();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		return copy;
	}

	public String getAwarddt() {
		return awarddt;
	}

	public String getCausefailure() {
		return causefailure;
	}

	public int getFunctiontype() {
		return functiontype;
	}

	public String getId() {
		return id;
	}

	public String getLicensedt() {
		return licensedt;
	}

	public String getLicenseurl() {
		return licenseurl;
	}

	public String getMotorcode() {
		return motorcode;
	}

	public String getOwner() {
		return owner;
	}

	public String getVehicleid() {
		return vehicleid;
	}

	public int getVehicletype() {
		return vehicletype;
	}

	public int getVerifystate() {
		return verifystate;
	}

	public int getVersion() {
		return version;
	}

	public String getVin() {
		return vin;
	}

	public void setAwarddt(String awarddt) {
		this.awarddt = awarddt;
	}

	public void setCausefailure(String causefailure) {
		this.causefailure = causefailure;
	}

	public void setFunctiontype(int functiontype) {
		this.functiontype = functiontype;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setLicensedt(String licensedt) {
		this.licensedt = licensedt;
	}

	public void setLicenseurl(String licenseurl) {
		this.licenseurl = licenseurl;
	}

	public void setMotorcode(String motorcode) {
		this.motorcode = motorcode;
	}

	public void setOwner(String owner) {
		this.owner = owner;
	}

	public void setVehicleid(String vehicleid) {
		this.vehicleid = vehicleid;
	}

	public void setVehicletype(int vehicletype) {
		this.vehicletype = vehicletype;
	}

	public void setVerifystate(int verifystate) {
		this.verifystate = verifystate;
	}

	public void setVersion(int version) {
		this.version = version;
	}

	public void setVin(String vin) {
		this.vin = vin;
	}

	@Override
	public String toString() {
		// Prints only eight fields; id, licenseurl, verifystate, causefailure, zjid and version
		// are left out.
		return "VehicleLicense [vehicleid=" + vehicleid + ", licensedt="
				+ licensedt + ", awarddt=" + awarddt + ", vehicletype="
				+ vehicletype + ", functiontype=" + functiontype + ", vin="
				+ vin + ", motorcode=" + motorcode + ", owner=" + owner + "]";
	}

    /**
     * TextUtils.isEmpty is true for null and for a zero-length string, so this returns false in
     * both cases. Any vin of one or more characters passes, including whitespace.
     */
    public boolean validateLicense() {
        return !TextUtils.isEmpty(vin);
    }
}
