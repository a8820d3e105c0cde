/*
 * Holds one attachment record: a title, a URL, the owning event id and its own id, all as Strings,
 * plus two timestamps. The timestamps are typed Object, so they keep whatever JSON shape the
 * server sends.
 */
package com.rennevia.inahex.response;

import com.google.gson.annotations.SerializedName;

public class AttachmentItem{

	@SerializedName("title_attachment")
	private String titleAttachment;

	@SerializedName("event_id")
	private String eventId;

	/**
	 * Typed Object, so Gson stores whatever JSON value arrives: null, a String, a Double for a
	 * number, or a map for an object. A caller must check the type before casting.
	 */
	@SerializedName("updated_at")
	private Object updatedAt;

	@SerializedName("created_at")
	private Object createdAt;

	@SerializedName("id")
	private String id;

	@SerializedName("url_attachment")
	private String urlAttachment;

	public void setTitleAttachment(String titleAttachment){
		this.titleAttachment = titleAttachment;
	}

	public String getTitleAttachment(){
		return titleAttachment;
	}

	public void setEventId(String eventId){
		this.eventId = eventId;
	}

	public String getEventId(){
		return eventId;
	}

	public void setUpdatedAt(Object updatedAt){
		this.updatedAt = updatedAt;
	}

	public Object getUpdatedAt(){
		return updatedAt;
	}

	public void setCreatedAt(Object createdAt){
		this.createdAt = createdAt;
	}

	public Object getCreatedAt(){
		return createdAt;
	}

	public void setId(String id){
		this.id = id;
	}

	public String getId(){
		return id;
	}

	public void setUrlAttachment(String urlAttachment){
		this.urlAttachment = urlAttachment;
	}

	public String getUrlAttachment(){
		return urlAttachment;
	}

	/**
	 * The timestamps print through their own toString, so a map shows its entries and null shows
	 * 'null'.
	 */
	@Override
 	public String toString(){
		return 
			"AttachmentItem{" + 
			"title_attachment = '" + titleAttachment + '\'' + 
			",event_id = '" + eventId + '\'' + 
			",updated_at = '" + updatedAt + '\'' + 
			",created_at = '" + createdAt + '\'' + 
			",id = '" + id + '\'' + 
			",url_attachment = '" + urlAttachment + '\'' + 
			"}";
		}
}
