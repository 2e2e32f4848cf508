/*
 * Holds three strings for one list row, set once in the constructor and read through getters;
 * AdaptersTest shows Column_ListAdapterTwo displaying the first two.
 */
package com.obdanor.stockbook;

public class UserTwo {

	private String FirstName;
	private String LastName;
	private String BtnMinus;

	public UserTwo(String FirstName, String LastName, String BtnMinus) {
		this.FirstName=FirstName;
		this.LastName=LastName;
		this.BtnMinus=BtnMinus;
	}

	public String getFirstName() {
		return FirstName;
	}

	public String getLastName() {
		return LastName;
	}

	public String getBtnMinus() {
		return BtnMinus;
	}

}
