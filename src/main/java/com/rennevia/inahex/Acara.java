/*
 * Shows a refreshable list of events fetched from the server. onCreate sets up the toolbar, the
 * pull-to-refresh layout and the list, then calls tampilAcara. That method turns the spinner on
 * and enqueues the request, and its callback either installs a new AdapterAcara or shows a toast
 * before turning the spinner off. A pull gesture reaches tampilAcara through onRefresh, so every
 * load goes through that one method and shares the swipeRefreshLayout and recyclerView fields.
 */
package com.rennevia.inahex;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.rennevia.inahex.adapter.AdapterAcara;
import com.rennevia.inahex.network.InitRetrofit;
import com.rennevia.inahex.response.AcaraItem;
import com.rennevia.inahex.response.ResponseAcara;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Acara extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {


    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    TextView tvId;

    @SuppressLint("ResourceAsColor")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_acara);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //noinspection ConstantConditions
            getSupportActionBar().setTitle("Events");
        }

        swipeRefreshLayout = findViewById(R.id.swipe);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent);
        swipeRefreshLayout.setOnRefreshListener(this);

        tvId = findViewById(R.id.tvId);
        // The "ID_ACR" extra is shown as is; if the starting intent lacks it, getStringExtra
        // returns null and the TextView shows empty text.
        String id = getIntent().getStringExtra("ID_ACR");
        tvId.setText(id);

        recyclerView = findViewById(R.id.rvListBerita);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        tampilAcara();

        // post runs the block later on the UI thread, after the current onCreate pass, so the
        // spinner is switched on once the layout is attached.
        swipeRefreshLayout.post(
                () -> {
                    swipeRefreshLayout.setRefreshing(true);
                    tampilAcara();
                }
        );
    }

    /**
     * Needs swipeRefreshLayout and recyclerView assigned first, which onCreate does before its
     * first call. Each successful call builds a new adapter from the returned list, so a refresh
     * replaces the whole list.
     */
    private void tampilAcara(){
        swipeRefreshLayout.setRefreshing(true);

        InitRetrofit.getInstance().request_show_all_acara().enqueue(new Callback<ResponseAcara>() {
            @Override
            public void onResponse(Call<ResponseAcara> call, Response<ResponseAcara> response) {
                if (response.isSuccessful()) {
                    Log.d("response api", response.body().toString());
                    List<AcaraItem> acaraItems = response.body().getAcara();
                    // When status is false, the adapter from an earlier load, if any, stays on
                    // screen.
                    if (response.body().isStatus()) {
                        AdapterAcara adapterAcara = new AdapterAcara(Acara.this, acaraItems);
                        recyclerView.setAdapter(adapterAcara);
                    } else {
                        Toast.makeText(Acara.this, "Tidak ada acara untuk saat ini", Toast.LENGTH_SHORT).show();
                    }
                }
                // Runs for both 2xx and error codes, so the spinner stops even when the server
                // answers with an error.
                swipeRefreshLayout.setRefreshing(false);
            }
            @Override
            public void onFailure(Call call, Throwable t) {
                t.printStackTrace();
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow just closes this screen, returning to whatever started it.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefresh() {
        tampilAcara();
    }
    
}
