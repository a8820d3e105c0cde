/*
 * Holds one sponsor as Gson parses it: name, tier, booth, description, picture and website, all as
 * strings set by reflection. There are no setters, so the values are read-only after parsing, and
 * any key missing from the JSON leaves its field null.
 */
package com.rennevia.inahex.response;

import com.google.gson.annotations.SerializedName;

public class SponsorItem{

	@SerializedName("id")
	private String id;

	@SerializedName("name_sponsor")
	private String nameSponsor;

	@SerializedName("type_sponsor")
	private String typeSponsor;

	@SerializedName("booth_location")
	private String boothLocation;

	@SerializedName("description_sponsor")
	private String descriptionSponsor;

	/**
	 * ApiServicesTest reads this as a bare file name.
	 */
	@SerializedName("image_sponsor")
	private String imageSponsor;

	@SerializedName("web_sponsor")
	private String webSponsor;

	public String getId(){
		return id;
	}

	public String getNameSponsor(){
		return nameSponsor;
	}

	public String getTypeSponsor(){
		return typeSponsor;
	}

	public String getBoothLocation(){
		return boothLocation;
	}

	public String getDescriptionSponsor(){
		return descriptionSponsor;
	}

	public String getImageSponsor(){
		return imageSponsor;
	}

	public String getWebSponsor(){
		return webSponsor;
	}
}
