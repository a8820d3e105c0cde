/*
 * Gson target for the general info reply; its items use the same InfoItem type as the info and
 * announcement replies, and only the JSON key differs.
 */
package com.rennevia.inahex.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseGeneral{

	@SerializedName("general")
	private List<InfoItem> general;

	@SerializedName("status")
	private boolean status;

	public List<InfoItem> getGeneral(){
		return general;
	}

	public boolean isStatus(){
		return status;
	}
}
