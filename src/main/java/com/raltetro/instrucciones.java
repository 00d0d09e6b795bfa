/*
 * Instructions screen opened from the menu; it inflates its layout and fills the bottom banner
 * with a new ad request.
 */
package com.raltetro;

import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class instrucciones extends AppCompatActivity {

    private Button buttoninstructions;
    private InterstitialAd interstitialAd;
    private AdView banerbajo;
    private AlertDialog dialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.instrucciones);

        // findViewById returns null if banerbajo is not in R.layout.instrucciones, and loadAd
        // would then throw a NullPointerException.
        banerbajo = findViewById(R.id.banerbajo);
        AdRequest adRequest = new AdRequest.Builder().build();
        banerbajo.loadAd(adRequest);

    }
}
