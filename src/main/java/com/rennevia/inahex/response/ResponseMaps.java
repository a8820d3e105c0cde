/*
 * Wraps a maps reply: the maps array becomes a list of MapsItem and status becomes a boolean. A
 * missing maps key leaves the list null, and a missing status reads as false.
 */
package com.rennevia.inahex.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseMaps{

	@SerializedName("maps")
	private List<MapsItem> maps;

	@SerializedName("status")
	private boolean status;

	public void setMaps(List<MapsItem> maps){
		this.maps = maps;
	}

	public List<MapsItem> getMaps(){
		return maps;
	}

	public void setStatus(boolean status){
		this.status = status;
	}

	public boolean isStatus(){
		return status;
	}

	@Override
 	public String toString(){
		return 
			"ResponseMaps{" + 
			"maps = '" + maps + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
