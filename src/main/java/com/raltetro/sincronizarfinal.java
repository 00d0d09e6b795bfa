/*
 * Final sync screen: one button opens this app's store page, and the other asks for confirmation
 * before running probarConexion. That method starts an interstitial load, shows a horizontal
 * progress dialog and starts a thread that adds 1 every 150–500 ms while changing the message by
 * range. After 100 steps it shows an alert whose Ok shows the loaded ad; closing the ad leads to a
 * thank-you alert and then the rating dialog. onDestroy interrupts the thread.
 */
package com.raltetro;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.stepstone.apprating.AppRatingDialog;
import com.stepstone.apprating.listener.RatingDialogListener;

import java.util.Arrays;
import java.util.Random;

public class sincronizarfinal extends AppCompatActivity implements RatingDialogListener {


    private Button buttonad;
    private Button rating;
    /**
     * Created and given its unit ID once in onCreate, so probarConexion only loads it and the
     * final alert only shows it.
     */
    private InterstitialAd interstitialAd;

    /**
     * Final alert, built on the UI thread; the delayed Handler task reads it 5 seconds later to
     * enable Cancel.
     */
    private AlertDialog dialog;
    /**
     * Shared by probarConexion, the posted UI updates and onDestroy; it stays null until the first
     * confirmation.
     */
    private ProgressDialog progressDialog;
    /**
     * Kept so onDestroy can interrupt it; each confirmation replaces it with a new thread.
     */
    private Thread hilo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sincronizarfinal);

        buttonad = findViewById(R.id.syncronizarbt);
        rating = findViewById(R.id.rating);

        rating.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(Intent.ACTION_VIEW);
                // getPackageName makes the link point at this app's own listing, for example
                // details?id=com.raltetro.
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                startActivity(intent);

            }
        });


        buttonad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AlertDialog.Builder builder = new AlertDialog.Builder(sincronizarfinal.this);
                builder.setTitle("Test Conecction");
                builder.setMessage("We will try to connect PS4 to your Mobile Screen");
                // Not cancelable, so the user must pick Yes or No; No only closes the dialog.
                builder.setCancelable(false);

                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        probarConexion();

                    }
                });
                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });

                builder.show();
            }
        });

        // Built once here, so the unit ID is set exactly once and repeated probarConexion calls
        // only issue new loads.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

    }

    /**
     * The ad load starts first, so it has the whole progress run (at least 15 seconds) to finish
     * before the final Ok checks isLoaded.
     */
    private void probarConexion() {
        //todo lo de dentro de estos dos corchetes es para cargar el anuncio
        interstitialAd.loadAd(new AdRequest.Builder().build());
        // Reacts only when the ad is closed: first a thank-you alert, and its Ok then opens the
        // rating dialog, whose results arrive in this activity's RatingDialogListener methods.
        interstitialAd.setAdListener(new AdListener() {
            //al cerrar el anuncio
            @Override
            public void onAdClosed() {


                //alerta en este lugar
                AlertDialog.Builder builder = new AlertDialog.Builder(sincronizarfinal.this);
                builder.setTitle(R.string.yhank);
                builder.setMessage(R.string.help);
                builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {


                        //todo lo de aqui es el rating.....
                        new AppRatingDialog.Builder()
                                .setPositiveButtonText("Ok")
                                .setNegativeButtonText("Cancel")
                                .setNoteDescriptions(Arrays.asList("Shi...", "Pss", "Nice", "Very Good", "Love it"))
                                .setDefaultRating(5)
                                .setTitle("Rating")
                                .setDescription("Let´s Go")
                                .setHint("Ok")
                                .create(sincronizarfinal.this)
                                .show();


                    }
                });
                builder.show();


            }
        });


        //todo lo de aqui es para el progress dialog
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setTitle("");
        // A max of 100 matches the 100 loop iterations of +1 each, so the bar reaches exactly 100
        // when the loop runs uninterrupted.
        progressDialog.setMax(100);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("");
        progressDialog.show();
        hilo = new Thread(new Runnable() {
            @Override
            public void run() {
                // 100 sleeps of 150 to 500 ms make the run last between 15 and 50 seconds.
                for (int i=0;i<100;i++){
                    try {
                        Thread.sleep(getRandomMillis(150, 500));
                        // The worker thread only sleeps; every change to the progress dialog is
                        // posted to the UI thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {


                            progressDialog.incrementProgressBy(1);

                            //el mensaje cambia segun el tramo de progreso
                            if (progressDialog.getProgress() >1 && progressDialog.getProgress() < 25){
                                progressDialog.setMessage(getString(R.string.cone));
                            }
                            else if (progressDialog.getProgress() >25 && progressDialog.getProgress() < 37){
                                progressDialog.setMessage(getString(R.string.psn));

                            }

                            else if (progressDialog.getProgress() >37 && progressDialog.getProgress() < 53){
                                progressDialog.setMessage(getString(R.string.wa));


                            }

                            else if (progressDialog.getProgress() >53 && progressDialog.getProgress() < 64){
                                progressDialog.setMessage(getString(R.string.mobi));

                            }
                            else if (progressDialog.getProgress() >64 && progressDialog.getProgress() < 70){
                                progressDialog.setMessage(getString(R.string.tri));

                            }
                            else if (progressDialog.getProgress() >70 && progressDialog.getProgress() < 80){
                                progressDialog.setMessage(getString(R.string.gee));

                            }
                            else if (progressDialog.getProgress() >80 && progressDialog.getProgress() < 87){
                                progressDialog.setMessage(getString(R.string.was));

                            }
                            else if (progressDialog.getProgress() >87 && progressDialog.getProgress() < 95){
                                progressDialog.setMessage(getString(R.string.clos));

                            }
                            else if (progressDialog.getProgress() >95 && progressDialog.getProgress() < 100){
                                progressDialog.setMessage(getString(R.string.fins));

                            }

                            }
                        });
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        break;
                    }
                }
                progressDialog.dismiss();

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        //si la actividad ya se cerro no hay donde mostrar la alerta
                        if (isDestroyed()) return;
                        AlertDialog.Builder builder = new AlertDialog.Builder(sincronizarfinal.this);
                        builder.setTitle(R.string.fluj);
                        builder.setMessage(R.string.fluj2);
                        builder.setCancelable(false);
                        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                // The load started in probarConexion may not have finished or may
                                // have failed; in that case Ok just closes the alert.
                                if (interstitialAd.isLoaded()) {
                                    interstitialAd.show();
                                }

                            }
                        });

                        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });



                        // create is used instead of show so the reference exists for the delayed
                        // task and for the getButton call below.
                        dialog = builder.create();


                        //se vuelve a activar el boton Cancel tras 5 segundos
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setEnabled(true);

                            }
                        }, 5000);

                        // getButton returns the dialog's buttons only after it has been shown, so
                        // disabling Cancel must follow this call.
                        dialog.show();

                        //el boton Cancel empieza desactivado
                        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setEnabled(false);

                    }
                });
            }
        });
        hilo.start();



    }

    //al cerrar la actividad se para el progreso y se quita su dialogo
    @Override
    protected void onDestroy() {
        if (hilo != null) hilo.interrupt();
        if (progressDialog != null) progressDialog.dismiss();
        super.onDestroy();
    }

    /**
     * nextInt(bound) returns 0 to bound-1, so adding 1 to the span makes max inclusive: for 150
     * and 500 the bound is 351 and the result is 150 to 500.
     */
    private int getRandomMillis(int min,int max){
        return new Random().nextInt((max - min)+1)+ min;
    }



    @Override
    public void onPositiveButtonClicked(int value, String description) {

        // Ratings of 1 to 3 get a closing alert and a log line; 4 or 5 pass a market: URI and the
        // https listing for this package to cuchara.openMarketURL.
        if(value <=3){
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.opi);
            builder.setMessage("Finish");
            builder.setCancelable(false);
            Log.d("Rating", "Rate our app; "+value+ "Valoration "+description);

            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {

                }


            });

            builder.show();
        }else {
            cuchara.openMarketURL(this,
                    "market://details?id=" + getPackageName(),
                    "https://play.google.com/store/apps/details?id=" + getPackageName());
        }

    }

    /**
     * Negative and neutral presses lead to no further step.
     */
    @Override
    public void onNegativeButtonClicked() {

    }

    @Override
    public void onNeutralButtonClicked() {

    }
}
