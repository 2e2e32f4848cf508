/*
 * Holds four strings, fixed at construction in the order given and returned unchanged by their
 * getters. There are no setters, and null or empty values are stored as passed.
 */
package com.obdanor.stockbook;

public class User_common {

	private String FirstName;
	private String LastName;
	private String FirstName1;
	private String LastName1;

	public User_common(String FirstName, String LastName, String FirstName1, String LastName1) {
		this.FirstName=FirstName;
		this.LastName=LastName;
		this.FirstName1=FirstName1;
		this.LastName1=LastName1;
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

}
