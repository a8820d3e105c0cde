/*
 * Shows one sponsor's details on the screen built from activity_detail_sponsor. onCreate sets up
 * the toolbar with an up arrow, binds the views, then calls showDetailSponsor. That method reads
 * six string extras from the launching Intent, fills the text views, tints the card by sponsor
 * tier and loads the sponsor image with Picasso. isValid decides whether the image extra is loaded
 * as given or joined to the image folder. The up arrow finishes the activity.
 */
package com.rennevia.inahex.detailActiv;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.rennevia.inahex.R;
import com.squareup.picasso.Picasso;

import java.net.URL;

public class Detail_Sponsor extends AppCompatActivity {

    TextView tvNama, tvTipe, tvWeb, tvBooth, tvDescription;
    ImageView ivGmbSpon;
    WebView wvWeb;
    /**
     * Holds the card whose background showDetailSponsor tints according to the sponsor tier.
     */
    CardView card;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_sponsor);
        // The toolbar has to be installed with setSupportActionBar before getSupportActionBar can
        // return it and enable the up arrow.
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // The views are looked up before showDetailSponsor runs, because that method writes into
        // them straight away.
        tvNama = findViewById(R.id.tvNama);
        tvTipe = findViewById(R.id.tvTipe);
        ivGmbSpon = findViewById(R.id.ivSponsor);
        tvBooth = findViewById(R.id.tvBoothLoc);
        tvDescription = findViewById(R.id.tvDesc);
        card=findViewById(R.id.cardV);

        showDetailSponsor();
    }

    /**
     * Returns true only when the string parses as a URL and also converts to a URI. A bare name
     * such as "logo.png" has no protocol, so the URL constructor throws and the result is false.
     */
    public static boolean isValid(String urlString) {
        try {
            URL url = new URL(urlString);
            url.toURI();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @SuppressLint({"SetJavaScriptEnabled", "SetTextI18n"})
    private void showDetailSponsor(){
        // The keys must match the extras the launching screen put into the Intent. Any key that is
        // missing reads as null.
        String nama = getIntent().getStringExtra("NM_SPON");
        String tipe = getIntent().getStringExtra("TIPE_SPON");
        String web = getIntent().getStringExtra("WEB_SPON");
        String gambar = getIntent().getStringExtra("FTO_SPON");
        String lokasi = getIntent().getStringExtra("BOOTH_SPON");
        String descript = getIntent().getStringExtra("DESC_SPON");

        // Replaces the toolbar title with fixed text for every sponsor.
        getSupportActionBar().setTitle("Company");

        tvNama.setText(nama);
        tvTipe.setText(tipe );
        tvDescription.setText(descript);

        // The four checks are independent and at most one can match. Any other tier text keeps the
        // card colour from the layout.
        if(tipe.equals("Gold")){
            card.setCardBackgroundColor(Color.parseColor("#FFD700"));
        }
        if(tipe.equals("Platinum")){
            card.setCardBackgroundColor(Color.parseColor("#E5E4E2"));
        }
        if(tipe.equals("Silver")){
            card.setCardBackgroundColor(Color.parseColor("#C0C0C0"));
        }
        if(tipe.equals("Reguler")){
            card.setCardBackgroundColor(Color.parseColor("#CD7F32"));
        }

        tvBooth.setText(lokasi);

        // a plain file name is resolved against the sponsor image folder
        if(isValid(gambar)){
            // Picasso fetches the image asynchronously and sets it on the ImageView when it
            // arrives.
            Picasso.get().load(gambar).into(ivGmbSpon);
        }else {
            // For example, "logo.png" fails isValid and is loaded from the folder path followed by
            // "logo.png".
            Picasso.get().load("http://admin.event-portal.example/img/image_sponsor/" + gambar).into(ivGmbSpon);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home id is the toolbar's up arrow, so tapping it closes this screen. The item is
        // then still passed on to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
