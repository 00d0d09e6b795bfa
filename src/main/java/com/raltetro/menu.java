/*
 * Hub screen that opens the instructions, sync and code screens and loads a bottom banner ad as
 * soon as it appears. Only the code button also triggers an interstitial. The shared inAd is
 * created in onCreate, gets its unit ID on the first code click, and each click loads a new
 * request whose listener shows the ad over the code screen that was just started. The instructions
 * and sync buttons only start their activities.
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
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class menu extends AppCompatActivity {

    private Button instructions;
    private Button sync;
    private Button code;
    /**
     * Shared by every code-button click, so the unit ID set on the first click stays for later
     * ones.
     */
    private InterstitialAd inAd;
    private AdView banerbajo;

    private AlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menu);

        inAd = new InterstitialAd(getApplicationContext());
        instructions = findViewById(R.id.instructionsbt);
        sync = findViewById(R.id.sync);
        code = findViewById(R.id.code);

        // The banner loads once per onCreate, independently of any button.
        banerbajo = findViewById(R.id.banerbajo);
        AdRequest adRequest = new AdRequest.Builder().build();
        banerbajo.loadAd(adRequest);


        instructions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(menu.this, com.raltetro.instrucciones.class);
                startActivity(intent);

            }
        });




        sync.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(menu.this, com.raltetro.sincronizar.class);
                startActivity(intent);

            }
        });




        // The code activity is started before the ad request, so navigation never waits on the ad;
        // the ad appears over the new screen once it has loaded.
        code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(menu.this, com.raltetro.code.class);
                startActivity(intent);

                //codigo del anuncio

                if (inAd.getAdUnitId() == null) {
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
