/*
 * One map entry as Gson parses it, with its title and image file name filled by reflection from
 * the keys shown.
 */
package com.rennevia.inahex.response;

import com.google.gson.annotations.SerializedName;

public class MapsItem{

	@SerializedName("id")
	private String id;

	@SerializedName("title_maps")
	private String titleMaps;

	@SerializedName("image_maps")
	private String imageMaps;

	public String getId(){
		return id;
	}

	public String getTitleMaps(){
		return titleMaps;
	}

	public String getImageMaps(){
		return imageMaps;
	}
}
