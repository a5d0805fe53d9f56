/*
 * Carries a shop's id, name, url and coordinates for list display, either through the five-value
 * constructor or the empty one followed by setters.
 */
package com.lc.entity;

public class ShopListInfo {

	private int id;
	private String name;
	private String url;
	/**
	 * Coordinates stay Strings, so any caller needing numbers must parse them; the accessors are
	 * named getLa/setLa and getLo/setLo.
	 */
	private String latitude;
	private String longitude;
	public ShopListInfo(int id, String name, String url, String latitude,
			String longitude) {
		super();
		this.id = id;
		this.name = name;
		this.url = url;
		this.latitude = latitude;
		this.longitude = longitude;
	}
 
	/**
	 * Leaves id at 0 and every String null until a setter runs.
	 */
	public ShopListInfo() {
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public String getLa() {
		return latitude;
	}
	public void setLa(String latitude) {
		this.latitude = latitude;
	}
	public String getLo() {
		return longitude;
	}
	public void setLo(String longitude) {
		this.longitude = longitude;
	}
	@Override
	public String toString() {
		return "ShopListInfo [Id=" + id + ", name=" + name + ", url=" + url
				+ ", la=" + latitude + ", lo=" + longitude + "]";
	}

	 
}
