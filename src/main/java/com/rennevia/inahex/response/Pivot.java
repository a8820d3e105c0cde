/*
 * Pairs an event id with a participant id, both read as ints. A key missing from the JSON leaves
 * its field at 0, so 0 looks the same as a missing value.
 */
package com.rennevia.inahex.response;

import com.google.gson.annotations.SerializedName;

public class Pivot{

	@SerializedName("event_id")
	private int eventId;

	@SerializedName("participant_id")
	private int participantId;

	public void setEventId(int eventId){
		this.eventId = eventId;
	}

	public int getEventId(){
		return eventId;
	}

	public void setParticipantId(int participantId){
		this.participantId = participantId;
	}

	public int getParticipantId(){
		return participantId;
	}

	@Override
 	public String toString(){
		return 
			"Pivot{" + 
			"event_id = '" + eventId + '\'' + 
			",participant_id = '" + participantId + '\'' + 
			"}";
		}
}
