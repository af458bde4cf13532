/*
 * Fetches one company's news from the news server and lists it. onCreate binds an empty
 * NewsAdapter to the list view and starts NewsTask with the "company" extra. The task downloads
 * and parses the JSON array on a background thread. Its onPostExecute then runs on the main thread
 * and either adds every item to the shared adapter or shows a toast when nothing usable came back.
 */
package com.zennotec.gadgetnews;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * Lists the news of the company that MainActivity passes in the extra "company", as the news
 * server sends them.
 */
public class NewsList extends AppCompatActivity {
    /**
     * This adapter is shared with NewsTask, whose onPostExecute fills it, so it must be set before
     * the task is started.
     */
    NewsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_list);
        adapter = new NewsAdapter(this, R.layout.news_item, new ArrayList<News>());
        ((ListView) findViewById(R.id.newsList)).setAdapter(adapter);
        new NewsTask().execute(getIntent().getStringExtra("company"));
    }

    /**
     * Fetches the news off the main thread; null when the server can't be reached or its answer
     * can't be read.
     */
    class NewsTask extends AsyncTask<String, Void, ArrayList<News>> {
        @Override
        protected ArrayList<News> doInBackground(String... company) {
            try {
                // The encoded name is appended to the server string resource, so "Apple Inc"
                // becomes "Apple+Inc". A missing extra makes encode throw, which ends as null.
                URL url = new URL(getString(R.string.news_server) + URLEncoder.encode(company[0], "UTF-8"));
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                try (InputStream in = connection.getInputStream()) {
                    byte[] buffer = new byte[4096];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        body.write(buffer, 0, n);
                    }
                } finally {
                    connection.disconnect();
                }
                // A body that is not an array, or an item lacking any of the four keys, throws
                // here, so one bad item drops the whole list.
                JSONArray items = new JSONArray(body.toString("UTF-8"));
                ArrayList<News> result = new ArrayList<News>();
                for (int i = 0; i < items.length(); i++) {
                    JSONObject item = items.getJSONObject(i);
                    result.add(new News(item.getString("title"), item.getString("shortDesc"),
                            item.getString("source"), item.getString("newsdate")));
                }
                return result;
            } catch (Exception ex) {
                // Every failure, whether network or parsing, becomes null, which onPostExecute
                // turns into the unreachable toast.
                return null;
            }
        }

        @Override
        protected void onPostExecute(ArrayList<News> result) {
            if (result == null) {
                Toast.makeText(getApplicationContext(), R.string.news_unreachable, Toast.LENGTH_LONG).show();
            } else {
                adapter.addAll(result);
            }
        }
    }
}
