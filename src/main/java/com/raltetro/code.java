/*
 * Screen opened by the menu's code button; onCreate only inflates the code layout.
 */
package com.raltetro;

import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.InterstitialAd;

public class code extends AppCompatActivity {


    private Button buttoncode;
    private InterstitialAd interstitialAd;

    private AlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.code);

    }

}
