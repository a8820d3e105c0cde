/*
 * Holds one speaker record read from JSON: name, country, occupation, contact details,
 * description, image, invoice and ids, all as Strings. The pivot event and participant ids arrive
 * as separate flat keys and stay Strings, unlike the int fields of Pivot. isSpeaker is also a
 * String, so a caller compares its text rather than testing a boolean. Besides the getters and
 * setters, a three-argument constructor builds an item by hand with only a name, an image and a
 * country.
 */
package com.rennevia.inahex.response;

import com.google.gson.annotations.SerializedName;

public class SpeakerItem{

	@SerializedName("country")
	private String country;

	@SerializedName("occupation")
	private String occupation;

	/**
	 * The JSON key is name_participant, and the three-argument constructor also fills this field.
	 */
	@SerializedName("name_participant")
	private String nameParticipant;

	@SerializedName("phone")
	private String phone;

	@SerializedName("description")
	private String description;

	@SerializedName("id")
	private String id;

	@SerializedName("invoice")
	private String invoice;

	/**
	 * Kept as a String here, while Pivot reads the same kind of id as an int, so comparing the two
	 * needs a conversion.
	 */
	@SerializedName("pivot_event_id")
	private String pivotEventId;

	@SerializedName("image_participant")
	private String imageParticipant;

	@SerializedName("email")
	private String email;

	@SerializedName("pivot_participant_id")
	private String pivotParticipantId;

	/**
	 * The flag's value is passed through as text; nothing here turns it into a boolean.
	 */
	@SerializedName("is_speaker")
	private String isSpeaker;

	public void setCountry(String country){
		this.country = country;
	}

	public String getCountry(){
		return country;
	}

	public void setOccupation(String occupation){
		this.occupation = occupation;
	}

	public String getOccupation(){
		return occupation;
	}

	public void setNameParticipant(String nameParticipant){
		this.nameParticipant = nameParticipant;
	}

	public String getNameParticipant(){
		return nameParticipant;
	}

	public void setPhone(String phone){
		this.phone = phone;
	}

	public String getPhone(){
		return phone;
	}

	public void setDescription(String description){
		this.description = description;
	}

	public String getDescription(){
		return description;
	}

	public void setId(String id){
		this.id = id;
	}

	public String getId(){
		return id;
	}

	public void setInvoice(String invoice){
		this.invoice = invoice;
	}

	public String getInvoice(){
		return invoice;
	}

	public void setPivotEventId(String pivotEventId){
		this.pivotEventId = pivotEventId;
	}

	public String getPivotEventId(){
		return pivotEventId;
	}

	public void setImageParticipant(String imageParticipant){
		this.imageParticipant = imageParticipant;
	}

	public String getImageParticipant(){
		return imageParticipant;
	}

	public void setEmail(String email){
		this.email = email;
	}

	public String getEmail(){
		return email;
	}

	public void setPivotParticipantId(String pivotParticipantId){
		this.pivotParticipantId = pivotParticipantId;
	}

	public String getPivotParticipantId(){
		return pivotParticipantId;
	}

	public void setIsSpeaker(String isSpeaker){
		this.isSpeaker = isSpeaker;
	}

	public String getIsSpeaker(){
		return isSpeaker;
	}

	/**
	 * Values print under their JSON key names in single quotes, and a field left null prints as
	 * 'null'.
	 */
	@Override
 	public String toString(){
		return 
			"SpeakerItem{" + 
			"country = '" + country + '\'' + 
			",occupation = '" + occupation + '\'' + 
			",name_participant = '" + nameParticipant + '\'' + 
			",phone = '" + phone + '\'' + 
			",description = '" + description + '\'' + 
			",id = '" + id + '\'' + 
			",invoice = '" + invoice + '\'' + 
			",pivot_event_id = '" + pivotEventId + '\'' + 
			",image_participant = '" + imageParticipant + '\'' + 
			",email = '" + email + '\'' + 
			",pivot_participant_id = '" + pivotParticipantId + '\'' + 
			",is_speaker = '" + isSpeaker + '\'' + 
			"}";
		}
	/**
	 * Sets only the name, image and country; the other nine fields stay null. The arguments come
	 * in the order name, image, country. Declaring this constructor removes the implicit
	 * no-argument one.
	 */
	public SpeakerItem(String nama_partisi, String imgPart, String coun) {
		this.nameParticipant = nama_partisi;
		this.country = coun;
		this.imageParticipant = imgPart;
	}
}
