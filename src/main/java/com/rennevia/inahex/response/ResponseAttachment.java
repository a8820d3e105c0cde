/*
 * Gson target for a reply with an attachment list and a status flag; an absent key leaves the list
 * null and status false.
 */
package com.rennevia.inahex.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseAttachment{

	@SerializedName("attachment")
	private List<AttachmentItem> attachment;

	@SerializedName("status")
	private boolean status;

	public List<AttachmentItem> getAttachment(){
		return attachment;
	}

	public boolean isStatus(){
		return status;
	}
}
