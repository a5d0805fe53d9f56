/*
 * Holds one shop's detail record as plain fields with a getter and setter for each, filled in one
 * go by the all-arguments constructor and printed field by field by toString. Nothing checks or
 * derives values; every field is returned exactly as it was last set.
 */
package com.lc.entity;

public class ShopDetail {

	private int id;
	private String name;
	/**
	 * A double, unlike discussPrice, which is kept as a String; the two are never converted into
	 * each other here.
	 */
	private double price;
	private String grade;

	private String businessHours;
	/**
	 * Exposed as isHaveActivity rather than getHaveActivity, the bean naming used for boolean
	 * properties.
	 */
	private boolean haveActivity;
	private String cover;
	private String address;
	private String telphone;
	private String feature;
	private String synopsis;
	/**
	 * An int count held separately from discussId; neither is kept in step with the other by this
	 * class.
	 */
	private int discussCount;
	private int discussId;
	private String totality;
	private String evaluate;
	private String operateTime;
	private String bigName;
	private String discussPrice;
	/**
	 * The only constructor, so every instance is built with all eighteen values; the arguments
	 * follow field declaration order, and since many neighbouring parameters are Strings, swapping
	 * two of them still compiles, so callers must keep this order.
	 */
	public ShopDetail(int id, String name, double price, String grade,
			String businessHours, boolean haveActivity, String cover,
			String address, String telphone, String feature, String synopsis,
			int discussCount, int discussId, String totality, String evaluate,
			String operateTime, String bigName, String discussPrice) {
		super();
		this.id = id;
		this.name = name;
		this.price = price;
		this.grade = grade;
		this.businessHours = businessHours;
		this.haveActivity = haveActivity;
		this.cover = cover;
		this.address = address;
		this.telphone = telphone;
		this.feature = feature;
		this.synopsis = synopsis;
		this.discussCount = discussCount;
		this.discussId = discussId;
		this.totality = totality;
		this.evaluate = evaluate;
		this.operateTime = operateTime;
		this.bigName = bigName;
		this.discussPrice = discussPrice;
	}
	public int getId() {
		return id;
	}
	/**
	 * Setters replace values after construction; with no validation, an id or count can be set to
	 * zero or a negative number.
	 */
	public void setId(int id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public double getPrice() {
		return price;
	}
	public void setPrice(double price) {
		this.price = price;
	}
	public String getGrade() {
		return grade;
	}
	public void setGrade(String grade) {
		this.grade = grade;
	}
	public String getBusinessHours() {
		return businessHours;
	}
	public void setBusinessHours(String businessHours) {
		this.businessHours = businessHours;
	}
	public boolean isHaveActivity() {
		return haveActivity;
	}
	public void setHaveActivity(boolean haveActivity) {
		this.haveActivity = haveActivity;
	}
	public String getCover() {
		return cover;
	}
	public void setCover(String cover) {
		this.cover = cover;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getTelphone() {
		return telphone;
	}
	public void setTelphone(String telphone) {
		this.telphone = telphone;
	}
	public String getFeature() {
		return feature;
	}
	public void setFeature(String feature) {
		this.feature = feature;
	}
	public String getSynopsis() {
		return synopsis;
	}
	public void setSynopsis(String synopsis) {
		this.synopsis = synopsis;
	}
	public int getDiscussCount() {
		return discussCount;
	}
	public void setDiscussCount(int discussCount) {
		this.discussCount = discussCount;
	}
	public int getDiscussId() {
		return discussId;
	}
	public void setDiscussId(int discussId) {
		this.discussId = discussId;
	}
	public String getTotality() {
		return totality;
	}
	public void setTotality(String totality) {
		this.totality = totality;
	}
	public String getEvaluate() {
		return evaluate;
	}
	public void setEvaluate(String evaluate) {
		this.evaluate = evaluate;
	}
	public String getOperateTime() {
		return operateTime;
	}
	public void setOperateTime(String operateTime) {
		this.operateTime = operateTime;
	}
	public String getBigName() {
		return bigName;
	}
	public void setBigName(String bigName) {
		this.bigName = bigName;
	}
	public String getDiscussPrice() {
		return discussPrice;
	}
	public void setDiscussPrice(String discussPrice) {
		this.discussPrice = discussPrice;
	}
	@Override
	public String toString() {
		// Prints every field in declaration order; a null String shows as null, and price goes
		// through Double.toString, so 12 prints as 12.0 and 12.5 as 12.5.
		return "ShopDetail [id=" + id + ", name=" + name + ", price=" + price
				+ ", grade=" + grade + ", businessHours=" + businessHours
				+ ", haveActivity=" + haveActivity + ", cover=" + cover
				+ ", address=" + address + ", telphone=" + telphone
				+ ", feature=" + feature + ", synopsis=" + synopsis
				+ ", discussCount=" + discussCount + ", discussId="
				+ discussId + ", totality=" + totality + ", evaluate="
				+ evaluate + ", operateTime=" + operateTime + ", bigName="
				+ bigName + ", discussPrice=" + discussPrice + "]";
	}

	
	
}
