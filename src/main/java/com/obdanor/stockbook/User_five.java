/*
 * Holds five strings fixed at construction. AdaptersTest shows Column_ListAdapter_five putting
 * them, in constructor order, into five text views of one row. Values are stored as passed, with
 * no checks.
 */
package com.obdanor.stockbook;

public class User_five {

	private String FirstName;
	private String LastName;
	private String FirstName1;
	private String LastName1;
	private String LastName2;

	public User_five(String FirstName, String LastName, String FirstName1, String LastName1, String LastName2) {
		this.FirstName=FirstName;
		this.LastName=LastName;
		this.FirstName1=FirstName1;
		this.LastName1=LastName1;
		this.LastName2=LastName2;
	}

	public String getFirstName() {
		return FirstName;
	}

	public String getLastName() {
		return LastName;
	}

	public String getFirstName1() {
		return FirstName1;
	}

	public String getLastName1() {
		return LastName1;
	}

	public String getLastName2() {
		return LastName2;
	}

}
