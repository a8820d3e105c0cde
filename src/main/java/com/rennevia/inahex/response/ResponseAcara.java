/*
 * Reply of the events request: Gson fills acara from the JSON array and status from the boolean
 * beside it. A missing status reads as false and a missing array as null.
 */
package com.rennevia.inahex.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseAcara{

	@SerializedName("acara")
	private List<AcaraItem> acara;

	@SerializedName("status")
	private boolean status;

	public List<AcaraItem> getAcara(){
		return acara;
	}

	public boolean isStatus(){
		return status;
	}

	/**
	 * Prints the list through each AcaraItem's own toString.
	 */
	@Override
 	public String toString(){
		return 
			"ResponseAcara{" + 
			"acara = '" + acara + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
