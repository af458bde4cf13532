/*
 * Shows a text page picked at run time: the "pageName" extra is looked up as a string resource
 * name, and that string's text fills the layout's pageText view.
 */
package com.zennotec.gadgetnews;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

/**
 * Shows the page named by the extra "pageName": the string resource of that name.
 */
public class Aboutus extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aboutus);
        String pageName = getIntent().getStringExtra("pageName");
        TextView pageText = (TextView) findViewById(R.id.pageText);
        // A name with no matching string resource gives 0 here, and setText(0) then throws rather
        // than showing an empty page.
        pageText.setText(getResources().getIdentifier(pageName, "string", getPackageName()));
    }
}
