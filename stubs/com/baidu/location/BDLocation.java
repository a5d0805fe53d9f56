/* Stand-in for the Baidu location SDK's fix: a position and the district it lies in. */
package com.baidu.location;

public class BDLocation {
	private final double latitude;
	private final double longitude;
	private final String district;

	public BDLocation(double latitude, double longitude, String district) {
		this.latitude = latitude;
		this.longitude = longitude;
		this.district = district;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public String getDistrict() {
		return district;
	}
}
