/*
 * Serializable bean for one user record: name, phone, password, header image, OS type and OS
 * version strings, an Integer user id and integral, and newTime and lastLoginTime held as string
 * lists, each with a getter and setter.
 */
package com.quavenia.bean.xingtu;

import java.io.Serializable;
import java.util.List;

public class ZxUser implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Both time fields are lists of strings rather than single values, and they stay null until
	 * set.
	 */
	private List<String> lastLoginTime;

	private String name;

	private List<String> newTime;

	private String osType;

	private String osVersion;

	private String password;

	private String phone;

	private String userHeaderImage;

	/**
	 * userId is an Integer here, while UserInfoStore keeps the user id as a string under userid,
	 * so moving one to the other needs a conversion.
	 */
	private Integer userId;

	/**
	 * userIntegral is a nullable Integer, and UserInfoStore.setUserIntegral fails on null when it
	 * unboxes the value.
	 */
	private Integer userIntegral;

	public List<String> getLastLoginTime() {
		return lastLoginTime;
	}

	public String getName() {
		return name;
	}

	public List<String> getNewTime() {
		return newTime;
	}

	public String getOsType() {
		return osType;
	}

	public String getOsVersion() {
		return osVersion;
	}

	public String getPassword() {
		return password;
	}

	public String getPhone() {
		return phone;
	}

	public String getUserHeaderImage() {
		return userHeaderImage;
	}

	public Integer getUserId() {
		return userId;
	}

	public Integer getUserIntegral() {
		return userIntegral;
	}

	public void setLastLoginTime(List<String> lastLoginTime) {
		this.lastLoginTime = lastLoginTime;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNewTime(List<String> newTime) {
		this.newTime = newTime;
	}

	public void setOsType(String osType) {
		this.osType = osType;
	}

	public void setOsVersion(String osVersion) {
		this.osVersion = osVersion;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setUserHeaderImage(String userHeaderImage) {
		this.userHeaderImage = userHeaderImage;
	}

	public void setUserId(Integer userId) {
		this.userId = userId;
	}

	public void setUserIntegral(Integer userIntegral) {
		this.userIntegral = userIntegral;
	}

	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

}
