/*
 * Holds six strings in constructor order and returns each unchanged through its matching getter.
 * The fields are private and have no setters, so a row's values are fixed once it is built.
 * Nothing here checks for null or formats the values.
 */
package com.obdanor.stockbook;

public class User_five_recive {

	private String FirstColm;
	private String SecondColm;
	private String ThirdColm;
	private String ForthColm;
	private String FifthColm;
	private String SixthColm;

	public User_five_recive(String FirstColm, String SecondColm, String ThirdColm, String ForthColm, String FifthColm, String SixthColm) {
		this.FirstColm=FirstColm;
		this.SecondColm=SecondColm;
		this.ThirdColm=ThirdColm;
		this.ForthColm=ForthColm;
		this.FifthColm=FifthColm;
		this.SixthColm=SixthColm;
	}

	public String getFirstColm() {
		return FirstColm;
	}

	public String getSecondColm() {
		return SecondColm;
	}

	public String getThirdColm() {
		return ThirdColm;
	}

	public String getForthColm() {
		return ForthColm;
	}

	public String getFifthColm() {
		return FifthColm;
	}

	public String getSixthColm() {
		return SixthColm;
	}

}
