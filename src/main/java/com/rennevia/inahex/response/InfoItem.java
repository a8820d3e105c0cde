/*
 * Holds one information entry with an id, a title read from title_gen and a description read from
 * description_gen, all as Strings. toString lists them under those keys.
 */
package com.rennevia.inahex.response;

import com.google.gson.annotations.SerializedName;

public class InfoItem{

	@SerializedName("description_gen")
	private String descriptionGen;

	@SerializedName("id")
	private String id;

	@SerializedName("title_gen")
	private String titleGen;

	public void setDescriptionGen(String descriptionGen){
		this.descriptionGen = descriptionGen;
	}

	public String getDescriptionGen(){
		return descriptionGen;
	}

	public void setId(String id){
		this.id = id;
	}

	public String getId(){
		return id;
	}

	public void setTitleGen(String titleGen){
		this.titleGen = titleGen;
	}

	public String getTitleGen(){
		return titleGen;
	}

	@Override
 	public String toString(){
		return 
			"InfoItem{" + 
			"description_gen = '" + descriptionGen + '\'' + 
			",id = '" + id + '\'' + 
			",title_gen = '" + titleGen + '\'' + 
			"}";
		}
}
