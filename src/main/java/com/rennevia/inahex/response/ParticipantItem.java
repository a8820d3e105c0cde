/*
 * Holds one participant as Gson parses it from JSON, mapping snake_case keys to fields. There is
 * no constructor or setter, so the fields are set only by reflection. Every value is a string
 * except pivot, a nested Pivot object; a key missing from the JSON leaves its field null.
 */
package com.rennevia.inahex.response;

import com.google.gson.annotations.SerializedName;

public class ParticipantItem{

	@SerializedName("id")
	private String id;

	@SerializedName("name_participant")
	private String nameParticipant;

	@SerializedName("email")
	private String email;

	@SerializedName("phone")
	private String phone;

	@SerializedName("invoice")
	private String invoice;

	@SerializedName("country")
	private String country;

	@SerializedName("occupation")
	private String occupation;

	@SerializedName("description")
	private String description;

	@SerializedName("image_participant")
	private String imageParticipant;

	/**
	 * A string, not a boolean, so callers compare its text.
	 */
	@SerializedName("is_speaker")
	private String isSpeaker;

	/**
	 * Nested object; ApiServicesTest reads its participant and event ids as ints.
	 */
	@SerializedName("pivot")
	private Pivot pivot;

	public String getId(){
		return id;
	}

	public String getNameParticipant(){
		return nameParticipant;
	}

	public String getEmail(){
		return email;
	}

	public String getPhone(){
		return phone;
	}

	public String getInvoice(){
		return invoice;
	}

	public String getCountry(){
		return country;
	}

	public String getOccupation(){
		return occupation;
	}

	public String getDescription(){
		return description;
	}

	public String getImageParticipant(){
		return imageParticipant;
	}

	public String getIsSpeaker(){
		return isSpeaker;
	}

	public Pivot getPivot(){
		return pivot;
	}
}
