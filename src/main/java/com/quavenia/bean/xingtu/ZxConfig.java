/*
 * Serializable bean mapped from the init JSON that UserInfoStore keeps; App.hasAdConfig converts
 * that JSON into this type and reads only adSequence. The remaining fields are integral and count
 * settings, image strings and a carousel string, each with a getter and setter.
 */
package com.quavenia.bean.xingtu;

import java.io.Serializable;

public class ZxConfig implements Serializable{

	private static final long serialVersionUID = 1L;

	/**
	 * Integer fields stay null when the JSON lacks them, so a getter's value needs a check before
	 * it is unboxed.
	 */
	private Integer cheerExchangeIntegral;

	private Integer configId;

	private String homeImage;

	private Integer homeVideoIntegral;

	private Integer userDayCheerCount;

	private Integer userDayCheerExchangeCount;

	private String userDefImage;

	/**
	 * A non-empty value here is what makes App.hasAdConfig return true; null or empty makes it
	 * return false.
	 */
	private String adSequence;

	/**
	 * Held as one string; this class does not parse it into items.
	 */
	private String carousel;

	public String getAdSequence() {
		return adSequence;
	}

	public String getCarousel() {
		return carousel;
	}

	public Integer getCheerExchangeIntegral() {
		return cheerExchangeIntegral;
	}

	public Integer getConfigId() {
		return configId;
	}

	public String getHomeImage() {
		return homeImage;
	}

	public Integer getHomeVideoIntegral() {
		return homeVideoIntegral;
	}

	public Integer getUserDayCheerCount() {
		return userDayCheerCount;
	}

	public Integer getUserDayCheerExchangeCount() {
		return userDayCheerExchangeCount;
	}

	public String getUserDefImage() {
		return userDefImage;
	}

	public void setAdSequence(String adSequence) {
		this.adSequence = adSequence;
	}

	public void setCarousel(String carousel) {
		this.carousel = carousel;
	}

	public void setCheerExchangeIntegral(Integer cheerExchangeIntegral) {
		this.cheerExchangeIntegral = cheerExchangeIntegral;
	}

	public void setConfigId(Integer configId) {
		this.configId = configId;
	}

	public void setHomeImage(String homeImage) {
		this.homeImage = homeImage;
	}

	public void setHomeVideoIntegral(Integer homeVideoIntegral) {
		this.homeVideoIntegral = homeVideoIntegral;
	}

	public void setUserDayCheerCount(Integer userDayCheerCount) {
		this.userDayCheerCount = userDayCheerCount;
	}

	public void setUserDayCheerExchangeCount(Integer userDayCheerExchangeCount) {
		this.userDayCheerExchangeCount = userDayCheerExchangeCount;
	}

	public void setUserDefImage(String userDefImage) {
		this.userDefImage = userDefImage;
	}

	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

}
