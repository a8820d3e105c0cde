/*
 * Wraps a speaker reply: the speaker array becomes a list of SpeakerItem and status becomes a
 * boolean. A missing array key leaves the list null, so a caller should check it before iterating.
 */
package com.rennevia.inahex.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseSpeaker{

	@SerializedName("speaker")
	private List<SpeakerItem> speaker;

	@SerializedName("status")
	private boolean status;

	public void setSpeaker(List<SpeakerItem> speaker){
		this.speaker = speaker;
	}

	public List<SpeakerItem> getSpeaker(){
		return speaker;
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
			"ResponseSpeaker{" + 
			"speaker = '" + speaker + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
