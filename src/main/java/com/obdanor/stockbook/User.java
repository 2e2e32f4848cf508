/*
 * Holds two strings, fixed at construction and returned unchanged by its two getters.
 */
package com.obdanor.stockbook;

public class User {

	private String FirstName;
	private String LastName;

	public User(String FirstName, String LastName) {
		this.FirstName=FirstName;
		this.LastName=LastName;
	}

	public String getFirstName() {
		return FirstName;
	}

	public String getLastName() {
		return LastName;
	}

}
