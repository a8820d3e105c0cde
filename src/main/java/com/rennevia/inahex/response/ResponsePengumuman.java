/*
 * Gson target for the reply keyed pengumuman: an InfoItem list and a status flag that is false
 * when its key is absent.
 */
package com.rennevia.inahex.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponsePengumuman{

	@SerializedName("pengumuman")
	private List<InfoItem> pengumuman;

	@SerializedName("status")
	private boolean status;

	public List<InfoItem> getPengumuman(){
		return pengumuman;
	}

	public boolean isStatus(){
		return status;
	}
}
