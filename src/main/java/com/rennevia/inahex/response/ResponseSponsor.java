/*
 * Wraps the reply of every sponsor endpoint in ApiServices, both the full list and each tier. A
 * missing sponsor key leaves the list null, and a missing status reads as false.
 */
package com.rennevia.inahex.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseSponsor{

	@SerializedName("sponsor")
	private List<SponsorItem> sponsor;

	@SerializedName("status")
	private boolean status;

	public void setSponsor(List<SponsorItem> sponsor){
		this.sponsor = sponsor;
	}

	public List<SponsorItem> getSponsor(){
		return sponsor;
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
			"ResponseSponsor{" + 
			"sponsor = '" + sponsor + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
