/*
 * Plain bean of five nullable Integer fields (card id, integral value, name, reward type and
 * sign-in id), each with a getter and setter and each null until set.
 */
package com.quavenia.bean.xingtu;

public class ZxSignInHebdomad {

	private static final long serialVersionUID = 1L;

	private Integer cardId;

	private Integer integralValue;

	/**
	 * name is an Integer here, not text.
	 */
	private Integer name;

	private Integer rewardType;

	private Integer signInId;

	public Integer getCardId() {
		return cardId;
	}

	public Integer getIntegralValue() {
		return integralValue;
	}

	public Integer getName() {
		return name;
	}

	public Integer getRewardType() {
		return rewardType;
	}

	public Integer getSignInId() {
		return signInId;
	}

	public void setCardId(Integer cardId) {
		this.cardId = cardId;
	}

	public void setIntegralValue(Integer integralValue) {
		this.integralValue = integralValue;
	}

	public void setName(Integer name) {
		this.name = name;
	}

	public void setRewardType(Integer rewardType) {
		this.rewardType = rewardType;
	}

	public void setSignInId(Integer signInId) {
		this.signInId = signInId;
	}

	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

}
