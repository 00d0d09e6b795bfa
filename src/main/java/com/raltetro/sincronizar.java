/*
 * Screen whose button leads to the final sync screen and fires an interstitial on each press. inAd
 * is created in onCreate, receives its unit ID on the first press, and each press loads a new
 * request whose listener shows the ad once it has loaded. The sync and code buttons are looked up
 * in this layout, but no listener is attached to them here.
 */
package com.raltetro;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class sincronizar extends AppCompatActivity {

    private Button syncronizarbt;
    private InterstitialAd inAd;
    private Button sync;
    private Button code;

    private AlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sincronizar);

        inAd = new InterstitialAd(getApplicationContext());
        syncronizarbt = findViewById(R.id.syncronizarbt);
        sync = findViewById(R.id.sync);
        code = findViewById(R.id.code);

        syncronizarbt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The next screen starts first, and the ad is then shown over it when its load
                // completes.
                Intent intent = new Intent(sincronizar.this, com.raltetro.sincronizarfinal.class);
                startActivity(intent);

                //codigo del anuncio

                if (inAd.getAdUnitId() == null) {
                    // Guarded by the null check because a second assignment of the unit ID is not
                    // accepted.
                    inAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
                }

                AdRequest adRequest = new AdRequest.Builder().build();
                inAd.loadAd(adRequest);
                inAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        if (inAd.isLoaded()){

                            inAd.show();

                        }
                    }
                });
            }
        });

    }

}
