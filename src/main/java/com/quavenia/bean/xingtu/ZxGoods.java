/*
 * Serializable bean for one goods entry: id, name, image and type strings, an amount and an
 * exchange value, sales and status as strings, and a list of time strings, each with a getter and
 * setter.
 */
package com.quavenia.bean.xingtu;

import java.io.Serializable;
import java.util.List;

public class ZxGoods implements Serializable {

	/**
	 * Pinned at 1 for Java serialization compatibility; getSerialVersionUID returns it.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * amount, exchangeValue and goodsId are Integers, so they read null when unset.
	 */
	private Integer amount;

	private Integer exchangeValue;

	private Integer goodsId;

	private String goodsImage;

	private String goodsName;

	private String goodsType;

	private List<String> newTime;

	/**
	 * sales and status are strings, so any numeric comparison on them needs parsing first.
	 */
	private String sales;

	private String status;

	public Integer getAmount() {
		return amount;
	}

	public Integer getExchangeValue() {
		return exchangeValue;
	}

	public Integer getGoodsId() {
		return goodsId;
	}

	public String getGoodsImage() {
		return goodsImage;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public String getGoodsType() {
		return goodsType;
	}

	public List<String> getNewTime() {
		return newTime;
	}

	public String getSales() {
		return sales;
	}

	public String getStatus() {
		return status;
	}

	public void setAmount(Integer amount) {
		this.amount = amount;
	}

	public void setExchangeValue(Integer exchangeValue) {
		this.exchangeValue = exchangeValue;
	}

	public void setGoodsId(Integer goodsId) {
		this.goodsId = goodsId;
	}

	public void setGoodsImage(String goodsImage) {
		this.goodsImage = goodsImage;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public void setGoodsType(String goodsType) {
		this.goodsType = goodsType;
	}

	public void setNewTime(List<String> newTime) {
		this.newTime = newTime;
	}

	public void setSales(String sales) {
		this.sales = sales;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

}
