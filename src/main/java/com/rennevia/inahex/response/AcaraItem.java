/*
 * Holds one event record parsed from JSON, with every value kept as a String, including the start
 * and end dates and times. The @SerializedName keys, not the field names, tie each field to the
 * JSON: the field date reads date_start, and mapsLocation reads map_location. toString prints each
 * value under its JSON key name, which makes a logged item line up with the raw response.
 */
package com.rennevia.inahex.response;

import com.google.gson.annotations.SerializedName;

public class AcaraItem{

	/**
	 * Renaming a Java field is harmless, but changing an annotation string breaks the mapping. A
	 * key missing from the JSON leaves its field null.
	 */
	@SerializedName("date_start")
	private String date;

	@SerializedName("date_end")
	private String dateEnd;

	@SerializedName("name_event")
	private String nameEvent;

	@SerializedName("location_name")
	private String locationName;

	/**
	 * Times and dates stay as raw text; nothing here parses or validates their format.
	 */
	@SerializedName("time_start")
	private String timeStart;

	@SerializedName("image_event")
	private String imageEvent;

	@SerializedName("map_location")
	private String mapsLocation;

	@SerializedName("description")
	private String description;

	@SerializedName("id")
	private String id;

	@SerializedName("time_end")
	private String timeEnd;

	public void setDate(String date){
		this.date = date;
	}

	public String getDate(){
		return date;
	}

	public void setDateEnd(String dateEnd){
		this.dateEnd = dateEnd;
	}

	public String getDateEnd(){
		return dateEnd;
	}

	public void setNameEvent(String nameEvent){
		this.nameEvent = nameEvent;
	}

	public String getNameEvent(){
		return nameEvent;
	}

	public void setLocationName(String locationName){
		this.locationName = locationName;
	}

	public String getLocationName(){
		return locationName;
	}

	public void setTimeStart(String timeStart){
		this.timeStart = timeStart;
	}

	public String getTimeStart(){
		return timeStart;
	}

	public void setImageEvent(String imageEvent){
		this.imageEvent = imageEvent;
	}

	public String getImageEvent(){
		return imageEvent;
	}

	public void setMapsLocation(String mapsLocation){
		this.mapsLocation = mapsLocation;
	}

	public String getMapsLocation(){
		return mapsLocation;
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

	public void setTimeEnd(String timeEnd){
		this.timeEnd = timeEnd;
	}

	public String getTimeEnd(){
		return timeEnd;
	}

	/**
	 * Each value is wrapped in single quotes, so a null field prints as 'null'.
	 */
	@Override
 	public String toString(){
		return 
			"AcaraItem{" + 
			"date_start = '" + date + '\'' + 
			",date_end = '" + dateEnd + '\'' + 
			",name_event = '" + nameEvent + '\'' + 
			",location_name = '" + locationName + '\'' + 
			",time_start = '" + timeStart + '\'' + 
			",image_event = '" + imageEvent + '\'' + 
			",map_location = '" + mapsLocation + '\'' + 
			",description = '" + description + '\'' + 
			",id = '" + id + '\'' + 
			",time_end = '" + timeEnd + '\'' + 
			"}";
		}
}
