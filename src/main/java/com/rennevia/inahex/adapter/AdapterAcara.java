/*
 * Binds a list of AcaraItem to rows inflated from item_acara, one row per item, filling three text
 * views with the event name, date and location name. The holder looks the text views up once for
 * each inflated row, so binding a recycled row only sets text.
 */
package com.rennevia.inahex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rennevia.inahex.R;
import com.rennevia.inahex.response.AcaraItem;

import java.util.List;

/**
 * One row an event: its name, start date and place.
 */
public class AdapterAcara extends RecyclerView.Adapter<AdapterAcara.MyViewHolder> {

    private final Context context;
    /**
     * Stored by reference; if the caller changes this list, it must notify the adapter before the
     * rows reflect the change.
     */
    private final List<AcaraItem> acaraItems;

    public AdapterAcara(Context context, List<AcaraItem> acaraItems) {
        this.context = context;
        this.acaraItems = acaraItems;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the row's layout params come from it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_acara, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        AcaraItem acara = acaraItems.get(position);
        holder.tvNama.setText(acara.getNameEvent());
        holder.tvTanggal.setText(acara.getDate());
        holder.tvLokasi.setText(acara.getLocationName());
    }

    @Override
    public int getItemCount() {
        // A null list passed to the constructor fails here with NullPointerException.
        return acaraItems.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvNama, tvTanggal, tvLokasi;

        MyViewHolder(View itemView) {
            super(itemView);
            tvNama = itemView.findViewById(R.id.tvNamaAcara);
            tvTanggal = itemView.findViewById(R.id.tvTanggalAcara);
            tvLokasi = itemView.findViewById(R.id.tvLokasiAcara);
        }
    }
}
