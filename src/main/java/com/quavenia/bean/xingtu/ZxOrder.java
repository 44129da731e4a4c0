/*
 * Serializable record of one exchange: the goods name, the goods image string, the exchange value
 * and the time parts, each set and read through its own getter and setter.
 */
package com.quavenia.bean.xingtu;

import java.io.Serializable;
import java.util.List;

/**
 * One exchange record; newTime is the list of date parts (year, month, day, hour, minute).
 */
public class ZxOrder implements Serializable {

	/**
	 * A fixed serialVersionUID stops Java serialization from deriving one from the class shape, so
	 * saved forms stay readable while the fields match.
	 */
	private static final long serialVersionUID = 1L;

	private String goodsName;

	private String goodsImage;

	/**
	 * Boxed Integer, so it can be null; unboxing a null into an int throws.
	 */
	private Integer exchangeValue;

	private List<String> newTime;

	public String getGoodsName() {
		return goodsName;
	}

	public String getGoodsImage() {
		return goodsImage;
	}

	public Integer getExchangeValue() {
		return exchangeValue;
	}

	public List<String> getNewTime() {
		return newTime;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public void setGoodsImage(String goodsImage) {
		this.goodsImage = goodsImage;
	}

	public void setExchangeValue(Integer exchangeValue) {
		this.exchangeValue = exchangeValue;
	}

	public void setNewTime(List<String> newTime) {
		this.newTime = newTime;
	}

}
