/*
 * Holds two flags and a time string, and tells whether that string is today's date.
 */
package com.quavenia.bean.xingtu;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ZxSignInStatus {
	private boolean isGet;
	private boolean isOk;

	private String time;

	public String getTime() {
		return time;
	}
	public boolean isCurrDay() {
		Date currentDate = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String formattedDate = sdf.format(currentDate);
		// Compares with the current date in the default time zone, formatted as yyyy-MM-dd; a null
		// time, or one with extra text such as a clock part, gives false.
		return time != null && time.equals(formattedDate);
	}

	public boolean isGet() {
		return isGet;
	}

	public boolean isOk() {
		return isOk;
	}

	public void setGet(boolean get) {
		isGet = get;
	}

	public void setOk(boolean ok) {
		isOk = ok;
	}

	public void setTime(String time) {
		this.time = time;
	}

}
