/*
 * Shows the visitor's name, email, phone, invoice and id from the starting intent's extras, then
 * draws the id as a square QR code into the image view. The extras are read with ExpoRegister's
 * key constants, so the two activities must keep using the same keys.
 */
package com.rennevia.inahex;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

/**
 * Shows the visitor's values handed on by ExpoRegister and a QR code of the participant id.
 */
public class GeneratedQrExpo extends AppCompatActivity {

    /**
     * Width and height in pixels for both the encoded matrix and the bitmap; the copy loop relies
     * on the two being the same size.
     */
    private static final int QR_SIZE = 240;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generated_qr_expo);

        // Kept in a local because it feeds both the id text view and the QR encoder.
        String id = getIntent().getStringExtra(ExpoRegister.TAG_ID);
        ((TextView) findViewById(R.id.tvNameQr)).setText(getIntent().getStringExtra(ExpoRegister.TAG_NAME));
        ((TextView) findViewById(R.id.tvEmailQr)).setText(getIntent().getStringExtra(ExpoRegister.TAG_EMAIL));
        ((TextView) findViewById(R.id.tvPhoneQr)).setText(getIntent().getStringExtra(ExpoRegister.TAG_PHONE));
        ((TextView) findViewById(R.id.tvInvoiceQr)).setText(getIntent().getStringExtra(ExpoRegister.TAG_INVOICE));
        ((TextView) findViewById(R.id.tvIdQr)).setText(id);

        try {
            // encode can throw WriterException, which is only logged below and leaves the image
            // view without a picture.
            BitMatrix matrix = new QRCodeWriter().encode(id, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE);
            Bitmap bitmap = Bitmap.createBitmap(QR_SIZE, QR_SIZE, Bitmap.Config.ARGB_8888);
            for (int x = 0; x < QR_SIZE; x++) {
                for (int y = 0; y < QR_SIZE; y++) {
                    // BitMatrix.get takes x then y; set modules become black pixels and clear ones
                    // white.
                    bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
            ((ImageView) findViewById(R.id.ivQrExpo)).setImageBitmap(bitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }
}
