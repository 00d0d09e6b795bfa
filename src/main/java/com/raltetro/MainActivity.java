/*
 * Start screen whose one button opens the menu activity and, in the same click, requests an
 * interstitial ad. The ad object is created once in onCreate and reused by every click. The first
 * click gives it its unit ID, and each click loads a new request whose listener shows the ad on
 * top of the menu screen that was just started.
 */
package com.raltetro;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends AppCompatActivity {

    private Button menu;
    /**
     * Created in onCreate before any click can happen, so the click handler can call it directly.
     */
    private InterstitialAd interstitialAd;

//Comienzo del onCreate

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        interstitialAd = new InterstitialAd(getApplicationContext());
        menu = findViewById(R.id.btgamers);
        menu.setOnClickListener(new View.OnClickListener() {

            //Aqui metemos lo que queremos que haga cuando pulse el boton

            @Override
            public void onClick(View view) {

                Intent intent = new Intent(MainActivity.this, com.raltetro.menu.class);
                startActivity(intent);

                //Codigo del anuncio

                if (interstitialAd.getAdUnitId() == null) {
                    interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
                }

                AdRequest adRequest = new AdRequest.Builder().build();
                interstitialAd.loadAd(adRequest);
                // Each click installs a new listener that replaces the previous one, so only the
                // newest listener reacts when a load finishes.
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        if (interstitialAd.isLoaded()) {

                            interstitialAd.show();
                        }
                    }
                });


            }
        });

    }
}
