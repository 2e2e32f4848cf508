/*
 * Holds the first two itemTable columns of one row, as Stock reads them, for one row of its list.
 */
package com.obdanor.stockbook;

public class User_five_stock {

	private String FirstColm;
	private String SecondColm;

	public User_five_stock(String FirstColm, String SecondColm) {
		this.FirstColm=FirstColm;
		this.SecondColm=SecondColm;
	}

	public String getFirstColm() {
		return FirstColm;
	}

	public String getSecondColm() {
		return SecondColm;
	}

}
