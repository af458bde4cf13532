/*
 * Home screen that positions a two-column grid of image tiles from the display size, loads a
 * banner ad, and turns each tile tap into a news-list launch. Every tile handler first asks
 * isNetworkAvailable: offline, it shows a toast and starts another copy of this screen; online, it
 * starts NewsList with a fixed company string in the "company" extra. The options menu reopens
 * this screen, shows a rating dialog that opens the app's store listing, or opens Aboutus with a
 * page name.
 */
package com.zennotec.gadgetnews;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.lang.reflect.Field;

public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Pretend there is no hardware menu key so the overflow menu is always shown
        try {
            // The field is private and static inside the framework, so reflection is the only way
            // to reach it; any exception, such as the field being absent, is swallowed and the
            // default menu-key behavior stays.
            ViewConfiguration config = ViewConfiguration.get(this);
            Field menuKeyField = ViewConfiguration.class
                    .getDeclaredField("sHasPermanentMenuKey");
            if (menuKeyField != null) {
                menuKeyField.setAccessible(true);
                menuKeyField.setBoolean(config, false);
            }
        } catch (Exception ex) {
        }
        // Margins below come from the full display size in pixels, so the tile spacing scales with
        // the screen rather than coming from fixed layout values.
        final DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int height = displaymetrics.heightPixels;
        int width = displaymetrics.widthPixels;
        // Each cast to RelativeLayout.LayoutParams requires the tile's parent in activity_main to
        // be a RelativeLayout, or it throws ClassCastException.
        ImageView imageView = (ImageView) findViewById(R.id.all);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)imageView.getLayoutParams();
        // Left column sits at a tenth of the width, and rows step by two fourteenths of the
        // height; on a 1080x1920 screen this tile gets margins (108, 137), and the five rows land
        // at 137, 411, 685, 960 and 1234.
        params.setMargins(width / 10, height / 14, 0, 0);
        imageView.setLayoutParams(params);
        imageView = (ImageView) findViewById(R.id.image1);
        params = (RelativeLayout.LayoutParams)imageView.getLayoutParams();
        // Right column starts two thirds across, 720 px on a 1080-wide screen; multiplying before
        // dividing keeps integer division from rounding the fraction to zero.
        params.setMargins(width * 2 / 3, height / 14, 0, 0);
        imageView.setLayoutParams(params);
        imageView = (ImageView) findViewById(R.id.image2);
        params = (RelativeLayout.LayoutParams)imageView.getLayoutParams();
        params.setMargins(width / 10, height * 3 / 14, 0, 0);
        imageView.setLayoutParams(params);
        imageView = (ImageView) findViewById(R.id.image3);
        params = (RelativeLayout.LayoutParams)imageView.getLayoutParams();
        params.setMargins(width * 2 / 3, height * 3 / 14, 0, 0);
        imageView.setLayoutParams(params);
        imageView = (ImageView) findViewById(R.id.image4);
        params = (RelativeLayout.LayoutParams)imageView.getLayoutParams();
        params.setMargins(width / 10, height * 5 / 14, 0, 0);
        imageView.setLayoutParams(params);
        imageView = (ImageView) findViewById(R.id.image5);
        params = (RelativeLayout.LayoutParams)imageView.getLayoutParams();
        params.setMargins(width * 2 / 3, height * 5 / 14, 0, 0);
        imageView.setLayoutParams(params);
        imageView = (ImageView) findViewById(R.id.image6);
        params = (RelativeLayout.LayoutParams)imageView.getLayoutParams();
        params.setMargins(width / 10, height * 7 / 14, 0, 0);
        imageView.setLayoutParams(params);
        imageView = (ImageView) findViewById(R.id.image7);
        params = (RelativeLayout.LayoutParams)imageView.getLayoutParams();
        params.setMargins(width * 2 / 3, height * 7 / 14, 0, 0);
        imageView.setLayoutParams(params);
        imageView = (ImageView) findViewById(R.id.image8);
        params = (RelativeLayout.LayoutParams)imageView.getLayoutParams();
        params.setMargins(width / 10, height * 9 / 14, 0, 0);
        imageView.setLayoutParams(params);
        imageView = (ImageView) findViewById(R.id.image9);
        params = (RelativeLayout.LayoutParams)imageView.getLayoutParams();
        params.setMargins(width * 2 / 3, height * 9 / 14, 0, 0);
        imageView.setLayoutParams(params);
        //----Ad Banner
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
    }

    /**
     * Returns true only when an active network exists and reports connected-or-connecting,
     * available and connected; a null ConnectivityManager or null active network gives false.
     */
    private boolean isNetworkAvailable() {
        boolean isNetworkAvailable = false;
        ConnectivityManager connectivityManager = (ConnectivityManager)this.getSystemService(CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
                if (connectivityManager.getActiveNetworkInfo().isAvailable()) {
                    if (connectivityManager.getActiveNetworkInfo().isConnected()) {
                        isNetworkAvailable = true;
                    }
                }
            }
        }
        return isNetworkAvailable;
    }

    /**
     * Takes the tapped View only to match the click-handler signature; the returned flag is false
     * when offline and true when NewsList was started.
     */
    public boolean onClickAll(View view) {
        boolean result = true;
        if (!isNetworkAvailable()) {
            Toast.makeText(getApplicationContext(), "Please connect to Internet",
                    Toast.LENGTH_LONG).show();
            result = false;
            // Getting a reference to an intent that starts a new activity
            Intent intent = new Intent(this, MainActivity.class);
            // This screen is not finished, so the new copy is pushed on top and Back returns to
            // this one.
            startActivity(intent);
        } else {
            // The extra value "All" is passed unchanged to NewsList under the "company" key.
            Intent intent = new Intent(getApplicationContext(), NewsList.class);
            intent.putExtra("company", "All");
            startActivity(intent);
        }
        return result;
    }

    /**
     * Same flow as onClickAll; only the "company" extra value differs, and this holds for every
     * handler down to onClickSony.
     */
    public boolean onClickApple(View view) {
        boolean result = true;
        if (!isNetworkAvailable()) {
            Toast.makeText(getApplicationContext(), "Please connect to Internet",
                    Toast.LENGTH_LONG).show();
            result = false;
            // Getting a reference to an intent that starts a new activity
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getApplicationContext(), NewsList.class);
            intent.putExtra("company", "Apple");
            startActivity(intent);
        }
        return result;
    }

    public boolean onClickSamsung(View view) {
        boolean result = true;
        if (!isNetworkAvailable()) {
            Toast.makeText(getApplicationContext(), "Please connect to Internet",
                    Toast.LENGTH_LONG).show();
            result = false;
            // Getting a reference to an intent that starts a new activity
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getApplicationContext(), NewsList.class);
            intent.putExtra("company", "Samsung");
            startActivity(intent);
        }
        return result;
    }

    public boolean onClickLG(View view) {
        boolean result = true;
        if (!isNetworkAvailable()) {
            Toast.makeText(getApplicationContext(), "Please connect to Internet",
                    Toast.LENGTH_LONG).show();
            result = false;
            // Getting a reference to an intent that starts a new activity
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getApplicationContext(), NewsList.class);
            intent.putExtra("company", "LG");
            startActivity(intent);
        }
        return result;
    }

    public boolean onClickNokia(View view) {
        boolean result = true;
        if (!isNetworkAvailable()) {
            Toast.makeText(getApplicationContext(), "Please connect to Internet",
                    Toast.LENGTH_LONG).show();
            result = false;
            // Getting a reference to an intent that starts a new activity
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getApplicationContext(), NewsList.class);
            intent.putExtra("company", "Nokia");
            startActivity(intent);
        }
        return result;
    }

    public boolean onClickOneplus(View view) {
        boolean result = true;
        if (!isNetworkAvailable()) {
            Toast.makeText(getApplicationContext(), "Please connect to Internet",
                    Toast.LENGTH_LONG).show();
            result = false;
            // Getting a reference to an intent that starts a new activity
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getApplicationContext(), NewsList.class);
            intent.putExtra("company", "Oneplus");
            startActivity(intent);
        }
        return result;
    }

    public boolean onClickMI(View view) {
        boolean result = true;
        if (!isNetworkAvailable()) {
            Toast.makeText(getApplicationContext(), "Please connect to Internet",
                    Toast.LENGTH_LONG).show();
            result = false;
            // Getting a reference to an intent that starts a new activity
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getApplicationContext(), NewsList.class);
            intent.putExtra("company", "MI");
            startActivity(intent);
        }
        return result;
    }

    public boolean onClickLenovo(View view) {
        boolean result = true;
        if (!isNetworkAvailable()) {
            Toast.makeText(getApplicationContext(), "Please connect to Internet",
                    Toast.LENGTH_LONG).show();
            result = false;
            // Getting a reference to an intent that starts a new activity
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getApplicationContext(), NewsList.class);
            intent.putExtra("company", "Lenovo");
            startActivity(intent);
        }
        return result;
    }

    public boolean onClickBlackberry(View view) {
        boolean result = true;
        if (!isNetworkAvailable()) {
            Toast.makeText(getApplicationContext(), "Please connect to Internet",
                    Toast.LENGTH_LONG).show();
            result = false;
            // Getting a reference to an intent that starts a new activity
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getApplicationContext(), NewsList.class);
            intent.putExtra("company", "Blackberry");
            startActivity(intent);
        }
        return result;
    }

    public boolean onClickSony(View view) {
        boolean result = true;
        if (!isNetworkAvailable()) {
            Toast.makeText(getApplicationContext(), "Please connect to Internet",
                    Toast.LENGTH_LONG).show();
            result = false;
            // Getting a reference to an intent that starts a new activity
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getApplicationContext(), NewsList.class);
            intent.putExtra("company", "Sony");
            startActivity(intent);
        }
        return result;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true makes the inflated menu display.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        boolean result = true;
        switch (item.getItemId()) {
            // Starts a fresh home screen and then finishes this one, so repeated taps do not build
            // up copies in the back stack.
            case R.id.home:
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.rateus:
                // The lookup searches this screen's layout for the menu item id and may return
                // null; onClickrateUS never reads its argument, so the value only fills the
                // parameter.
                View view = findViewById(R.id.rateus);
                onClickrateUS(view);
                break;
            case R.id.aboutapp:
                // Aboutus receives "aboutapp" under the "pageName" key.
                Intent intent1 = new Intent(getApplicationContext(), Aboutus.class);
                intent1.putExtra("pageName", "aboutapp");
                startActivity(intent1);
                break;
            default:
                // Ids not handled here go to the superclass, whose result is returned as is.
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    public void onClickrateUS(View view) {
        // Captured as a final local so the anonymous listener below can reach the activity when
        // the button is pressed.
        final MainActivity activity = this;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("Rate application")
                .setMessage("Please, rate the app at PlayMarket")
                .setPositiveButton("RATE", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (activity != null) {
                            String str = "market://details?id=";
                            try {
                                // Only probes whether the store app package is installed; the
                                // returned package info is discarded.
                                activity.getPackageManager().getPackageInfo
                                        ("com.android.vending", 0);
                            } catch (PackageManager.NameNotFoundException e) {
                                e.printStackTrace();
                                // Without the store app, the web listing is used instead, so the
                                // view intent still has a handler in a browser.
                                str = "https://play.google.com/store/apps/details?id=";
                            }

                            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse
                                    (str + activity.getPackageName())));
                        }
                    }
                })
                .setNegativeButton("CANCEL", null);
        // CANCEL has no listener, so pressing it only dismisses the dialog.
        builder.show();
    }
}
