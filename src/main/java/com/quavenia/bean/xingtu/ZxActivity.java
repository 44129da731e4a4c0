/*
 * Serializable bean for one activity record: an id, image and title strings, content text, a
 * showNum count and a list of time strings, each with a getter and setter.
 */
package com.quavenia.bean.xingtu;

import java.io.Serializable;
import java.util.List;

public class ZxActivity implements Serializable {

	/**
	 * Pinned at 1, so Java deserialization accepts any stream that declares the same id even after
	 * fields change; getSerialVersionUID returns it.
	 */
	private static final long serialVersionUID = 1L;

	private Integer activityId;

	private String activityImage;

	private List<String> activityTime;

	private String activityTitle;

	private String content;

	/**
	 * An Integer, so it stays null when never set.
	 */
	private Integer showNum;

	public Integer getActivityId() {
		return activityId;
	}

	public String getActivityImage() {
		return activityImage;
	}

	public List<String> getActivityTime() {
		return activityTime;
	}

	public String getActivityTitle() {
		return activityTitle;
	}

	public String getContent() {
		return content;
	}

	public Integer getShowNum() {
		return showNum;
	}

	public void setActivityId(Integer activityId) {
		this.activityId = activityId;
	}

	public void setActivityImage(String activityImage) {
		this.activityImage = activityImage;
	}

	public void setActivityTime(List<String> activityTime) {
		this.activityTime = activityTime;
	}

	public void setActivityTitle(String activityTitle) {
		this.activityTitle = activityTitle;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setShowNum(Integer showNum) {
		this.showNum = showNum;
	}

	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

}
