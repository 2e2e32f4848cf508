/*
 * Holds one name for a spinner entry; toString returns it, so ArrayAdapter's closed view shows it.
 */
package com.obdanor.stockbook;

public class SpinAc {
	
	private String FirstName;

	public SpinAc(String FirstName) {
			this.FirstName=FirstName;
	}

	public String getFirstName() {
		return FirstName;
	}

	public void setFirstName(String FirstName) {
		this.FirstName = FirstName;
	}
	
	@Override
	public String toString()
	{
		return this.FirstName;
	}	

}
