/*
 * Carries the reply to submit and input. With no @SerializedName, each JSON key must equal its
 * field name exactly.
 */
package com.rennevia.inahex.response;

public class ResponseRegExpo {
    String nilai;
    String pesan;
    String id;

    public String getNilai() {
        return nilai;
    }

    public String getPesan() {
        return pesan;
    }

    public String getId() {
        return id;
    }
}
