/*
 * Declares the Retrofit endpoints the app calls for sponsors, general and city info, speakers,
 * events, attachments, maps, announcements and participants. Every method returns a Call that
 * sends nothing until the caller executes or enqueues it, and the response class in its type
 * receives the parsed body. Each annotation holds a full URL, which Retrofit uses in place of the
 * client's base URL. The participant search sends its two arguments as query parameters and
 * expects a bare JSON array. submit and input send form-encoded bodies and both read the reply
 * into ResponseRegExpo.
 */
package com.rennevia.inahex.network;

import com.rennevia.inahex.response.ParticipantItem;
import com.rennevia.inahex.response.ResponseAcara;
import com.rennevia.inahex.response.ResponseAttachment;
import com.rennevia.inahex.response.ResponseGeneral;
import com.rennevia.inahex.response.ResponseInfo;
import com.rennevia.inahex.response.ResponseMaps;
import com.rennevia.inahex.response.ResponsePengumuman;
import com.rennevia.inahex.response.ResponseRegExpo;
import com.rennevia.inahex.response.ResponseSpeaker;
import com.rennevia.inahex.response.ResponseSponsor;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiServices {

    //show all data sponsor
    @GET("http://admin.event-portal.example/api/sponsors")
    Call<ResponseSponsor> request_show_all_sponsor();

    /**
     * The four tier endpoints differ only in their last path segment. They share ResponseSponsor
     * with the unfiltered list, so a tier list is read through getSponsor in the same way as the
     * full one.
     */
    @GET("http://admin.event-portal.example/api/sponsors/platinum")
    Call<ResponseSponsor> request_show_all_sponsor_platinum();

    @GET("http://admin.event-portal.example/api/sponsors/gold")
    Call<ResponseSponsor> request_show_all_sponsor_gold();

    @GET("http://admin.event-portal.example/api/sponsors/silver")
    Call<ResponseSponsor> request_show_all_sponsor_silver();

    @GET("http://admin.event-portal.example/api/sponsors/reguler")
    Call<ResponseSponsor> request_show_all_sponsor_reguler();

    //show all data general
    @GET("http://admin.event-portal.example/api/general_info")
    Call<ResponseGeneral> request_show_all_general();

    //show all data berita city info
    @GET("http://admin.event-portal.example/api/city_info")
    Call<ResponseInfo> request_show_all_berita();

    //show all data speaker
    @GET("http://admin.event-portal.example/api/events/detail_speaker")
    Call<ResponseSpeaker> request_show_all_speaker();

    //show all data acara
    @GET("http://admin.event-portal.example/api/events")
    Call<ResponseAcara> request_show_all_acara();

    //show all data attachment
    @GET("http://event-portal.example/pkl/tampil_attachement.php")
    Call<ResponseAttachment> request_show_all_attch();

    //show all data maps
    @GET("http://admin.event-portal.example/api/maps")
    Call<ResponseMaps> request_show_all_maps();

    //show all data pengumuman
    @GET("http://admin.event-portal.example/api/announcements")
    Call<ResponsePengumuman> request_show_all_pengumuman();

    //show all data participant
    @GET("http://admin.event-portal.example/api/participants/search")
    Call<List<ParticipantItem>> request_show_all_part(@Query("item_type") String itemType,@Query("key") String key);

    //Melakukan Registrasi Expo
    @FormUrlEncoded
    @POST("https://admin.event-portal.example/api/participants/process/expo")
    Call<ResponseRegExpo> submit(@Field("name") String nama,
                                 @Field("email") String email,
                                 @Field("phone") String telepon);

    //Melakukan input ke barcode scan booth
    @FormUrlEncoded
    @POST("http://admin.event-portal.example/api/participants/scanner_booth")
    Call<ResponseRegExpo> input(@Field("id") String id,
                                @Field("participant_id") String partisipan,
                                @Field("name") String nama,
                                @Field("tipe") String tipe);
}
