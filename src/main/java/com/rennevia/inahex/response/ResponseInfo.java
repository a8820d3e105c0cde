/*
 * Gson target for the reply keyed info, parsed into the same InfoItem type as the general and
 * announcement lists.
 */
package com.rennevia.inahex.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseInfo{

	@SerializedName("info")
	private List<InfoItem> info;

	@SerializedName("status")
	private boolean status;

	public List<InfoItem> getInfo(){
		return info;
	}

	public boolean isStatus(){
		return status;
	}
}
