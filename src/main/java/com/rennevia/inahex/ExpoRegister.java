/*
 * Registers a visitor for the expo and hands their details to the QR screen. onCreate binds the
 * views and opens the private preferences file. If a previous registration set session_statuss, it
 * forwards the stored name, email, phone, invoice and id to GeneratedQrExpo at once. Otherwise the
 * submit button, wired by ButterKnife, calls Submit, which checks the inputs and posts them
 * through InitRetrofit; on a "1" reply it saves those five values plus the session flag, then
 * moves to the QR screen. sharedPreferencess is set in onCreate, before any submit reply can
 * arrive.
 */
package com.rennevia.inahex;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rennevia.inahex.network.InitRetrofit;
import com.rennevia.inahex.response.ResponseRegExpo;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ExpoRegister extends AppCompatActivity {

    @BindView(R.id.edNamePart)
    EditText edName;
    @BindView(R.id.edEmailPart)
    EditText edEmail;
    @BindView(R.id.edPhone)
    EditText edPhon;

    @BindView(R.id.tvInvoExpo)
    TextView tvInvoExpo;

    /**
     * Filled from preferences in onCreate for the early forward only; Submit reads its own local
     * variables of the same names instead.
     */
    String name, email, phone, invoice, id;
    Button btnSubmit;

    private EditText edNamePart,edEmailPart,edHp;

    public static final String URL = "http://api.example/pkl/";
    public static final String TAG_NAME = "name";
    public static final String TAG_EMAIL = "email";
    public static final String TAG_PHONE = "phone";
    public static final String TAG_INVOICE = "invoice";
    public static final String TAG_ID = "id";

    /**
     * Name of the preferences file and the boolean key that marks a finished registration. The
     * TAG_ constants serve as both preference keys and intent extra keys.
     */
    public static final String my_shared_preferencess = "my_shared_preferencess";
    public static final String session_statuss = "session_statuss";

    SharedPreferences sharedPreferencess;
    Boolean session = false;

    @OnClick(R.id.btnSubmitExpo)
    void Submit(){

        String name = edName.getText().toString();
        String email = edEmail.getText().toString();
        String phone = edPhon.getText().toString();
        String invoice = tvInvoExpo.getText().toString();

        // Set to 1 if any field is empty. Each check runs whatever the others found, so an empty
        // name and phone give two field errors and two toasts, and nothing is sent.
        int status = 0;

        // Check for empty data in the form
        if (TextUtils.isEmpty(name)){
            edName.setError("Field not empty");
            Toast.makeText(getApplicationContext(), "Field not empty", Toast.LENGTH_LONG).show();
            status = 1;
        }
        if (TextUtils.isEmpty(email)){
            edEmail.setError("Field not empty");
            Toast.makeText(getApplicationContext(), "Field not empty", Toast.LENGTH_LONG).show();
            status = 1;
        }
        if (TextUtils.isEmpty(phone)){
            edPhon.setError("Field not empty");
            Toast.makeText(getApplicationContext(), "Field not empty", Toast.LENGTH_LONG).show();
            status = 1;
        }
        if (status == 0){
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            // Only name, email and phone go into the request; invoice is read from the label and
            // saved locally but is not sent.
            InitRetrofit.getInstance().submit(name, email, phone).enqueue(new Callback<ResponseRegExpo>() {
                @Override
                public void onResponse(Call<ResponseRegExpo> call, Response<ResponseRegExpo> response) {
                    // An error status leaves no body, and a body without nilai is no answer either.
                    if (response.body() == null || response.body().getNilai() == null) {
                        // Routing through onFailure gives the same toast and log as a network
                        // error. For example, a 500 reply logs "java.io.IOException: HTTP 500".
                        onFailure(call, new IOException("HTTP " + response.code()));
                        return;
                    }
                    String nilai=response.body().getNilai();
                    String pesan=response.body().getPesan();
                    // The id comes from the server reply, not from the form, and it is what later
                    // reaches the QR screen.
                    String id=response.body().getId();

                    // Only the exact string "1" counts as success; any other value shows the
                    // server's pesan and leaves the user on the form.
                    if (nilai.equals("1")){

                        Toast.makeText(ExpoRegister.this, pesan, Toast.LENGTH_LONG).show();

                        // apply updates the in-memory preferences at once and writes to disk in
                        // the background. A later launch of this screen therefore reads
                        // session_statuss as true and skips straight to the QR screen.
                        SharedPreferences.Editor editor = sharedPreferencess.edit();
                        editor.putBoolean(session_statuss, true);
                        editor.putString(TAG_NAME, name);
                        editor.putString(TAG_EMAIL, email);
                        editor.putString(TAG_PHONE, phone);
                        editor.putString(TAG_INVOICE, invoice);
                        editor.putString(TAG_ID, id);
                        editor.apply();

                        Intent intent = new Intent(ExpoRegister.this, GeneratedQrExpo.class);
                        intent.putExtra(TAG_EMAIL, email);
                        intent.putExtra(TAG_NAME, name);
                        intent.putExtra(TAG_PHONE, phone);
                        intent.putExtra(TAG_INVOICE, invoice);
                        intent.putExtra(TAG_ID, id);

                        // finish takes this form off the back stack, so Back from the QR screen
                        // does not return here. startActivity still works afterwards because the
                        // activity is not yet destroyed.
                        finish();
                        startActivity(intent);

                    }else {
                        Toast.makeText(ExpoRegister.this, pesan, Toast.LENGTH_LONG).show();
                        Log.e("kesalahan ", "test");
                    }
                }

                @Override
                public void onFailure(Call<ResponseRegExpo> call, Throwable t) {
                    Toast.makeText(ExpoRegister.this, "Error Network!" , Toast.LENGTH_LONG).show();
                    Log.e("kesalahannya", t.toString());
                }

            });

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expo_register);

        // Must follow setContentView so the bound views exist; it also attaches the click listener
        // that calls Submit.
        ButterKnife.bind(this);

        edNamePart=findViewById(R.id.edNamePart);
        edEmailPart=findViewById(R.id.edEmailPart);
        edHp=findViewById(R.id.edPhone);
        tvInvoExpo=findViewById(R.id.tvInvoExpo);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //noinspection ConstantConditions
            getSupportActionBar().setTitle("Qr for Expo");
        }

        sharedPreferencess = getSharedPreferences(my_shared_preferencess, Context.MODE_PRIVATE);

        // Missing keys fall back to false and null, so a first launch stays on the form.
        session = sharedPreferencess.getBoolean(session_statuss, false);
        phone = sharedPreferencess.getString(TAG_PHONE, null);
        email = sharedPreferencess.getString(TAG_EMAIL, null);
        name = sharedPreferencess.getString(TAG_NAME, null);
        invoice = sharedPreferencess.getString(TAG_INVOICE, null);
        id = sharedPreferencess.getString(TAG_ID, null);

        // Once a registration is saved, the form is never shown again; the stored values are
        // passed on unchanged.
        if(session){
            Intent intent = new Intent(ExpoRegister.this, GeneratedQrExpo.class);
            intent.putExtra(TAG_NAME, name);
            intent.putExtra(TAG_EMAIL, email);
            intent.putExtra(TAG_PHONE, phone);
            intent.putExtra(TAG_INVOICE, invoice);
            intent.putExtra(TAG_ID, id);
            finish();
            startActivity(intent);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
