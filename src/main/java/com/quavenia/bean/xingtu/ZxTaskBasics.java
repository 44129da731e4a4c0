/*
 * Serializable bean for one task definition: icon and title strings, a list of time strings, and
 * Integer fields for num, target, reward integral, reward type and task id, each with a getter and
 * setter.
 */
package com.quavenia.bean.xingtu;

import java.io.Serializable;
import java.util.List;

public class ZxTaskBasics implements Serializable {

	/**
	 * Pinned at 1, so serialized forms stay compatible while it is unchanged.
	 */
	private static final long serialVersionUID = 1L;

	private String ico;

	private List<String> newTime;

	/**
	 * num and target are separate nullable Integers, so code that compares them must handle null
	 * first.
	 */
	private Integer num;

	private Integer rewardIntegral;

	private Integer rewardType;

	private Integer target;

	private Integer taskId;

	private String title;

	public String getIco() {
		return ico;
	}

	public List<String> getNewTime() {
		return newTime;
	}

	public Integer getNum() {
		return num;
	}

	public Integer getRewardIntegral() {
		return rewardIntegral;
	}

	public Integer getRewardType() {
		return rewardType;
	}

	public Integer getTarget() {
		return target;
	}

	public Integer getTaskId() {
		return taskId;
	}

	public String getTitle() {
		return title;
	}

	public void setIco(String ico) {
		this.ico = ico;
	}

	public void setNewTime(List<String> newTime) {
		this.newTime = newTime;
	}

	public void setNum(Integer num) {
		this.num = num;
	}

	public void setRewardIntegral(Integer rewardIntegral) {
		this.rewardIntegral = rewardIntegral;
	}

	public void setRewardType(Integer rewardType) {
		this.rewardType = rewardType;
	}

	public void setTarget(Integer target) {
		this.target = target;
	}

	public void setTaskId(Integer taskId) {
		this.taskId = taskId;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

}
