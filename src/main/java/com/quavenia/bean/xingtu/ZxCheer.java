/*
 * Serializable bean for one cheer record: id, image, title, author and rule text, start and end
 * times as string lists, a status, two targets and an item flag, each with a getter and setter.
 */
package com.quavenia.bean.xingtu;

import java.io.Serializable;
import java.util.List;

public class ZxCheer implements Serializable {
 
	/**
	 * Fixed at 1, so serialized forms stay readable as long as the id is unchanged.
	 */
	private static final long serialVersionUID = 1L;

	private Integer cheerId;

	private String cheerImage;

	private String cheerTitle;

	/**
	 * endTime and startTime are lists of strings, not single values; they are null until set.
	 */
	private List<String> endTime;

	private String regulation;

	private List<String> startTime;
	
	private Integer status;

	private Integer target;

	/**
	 * The only primitive instance field: it reads false when unset, while the Integer fields read
	 * null.
	 */
	private boolean itemStatus;
	private String author;
	
	/**
	 * Kept separate from target; both are nullable Integers and must be checked before unboxing.
	 */
	private Integer thisTarget;

	
	
	public Integer getThisTarget() {
		return thisTarget;
	}

	public void setThisTarget(Integer thisTarget) {
		this.thisTarget = thisTarget;
	}

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public boolean isItemStatus() {
		return itemStatus;
	}

	public void setItemStatus(boolean itemStatus) {
		this.itemStatus = itemStatus;
	}

	public Integer getCheerId() {
		return cheerId;
	}

	public String getCheerImage() {
		return cheerImage;
	}

	public String getCheerTitle() {
		return cheerTitle;
	}

	public List<String> getEndTime() {
		return endTime;
	}

	public String getRegulation() {
		return regulation;
	}

	public List<String> getStartTime() {
		return startTime;
	}

	public Integer getStatus() {
		return status;
	}

	public Integer getTarget() {
		return target;
	}

	public void setCheerId(Integer cheerId) {
		this.cheerId = cheerId;
	}

	public void setCheerImage(String cheerImage) {
		this.cheerImage = cheerImage;
	}

	public void setCheerTitle(String cheerTitle) {
		this.cheerTitle = cheerTitle;
	}

	public void setEndTime(List<String> endTime) {
		this.endTime = endTime;
	}

	public void setRegulation(String regulation) {
		this.regulation = regulation;
	}

	public void setStartTime(List<String> startTime) {
		this.startTime = startTime;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public void setTarget(Integer target) {
		this.target = target;
	}

	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

}
