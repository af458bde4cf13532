package com.zennotec.gadgetnews;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class NewsListTest {
    private static Process server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Both paths are relative, so tests must run from the folder that holds stubs, where the
        // server also reads news.tsv.
        server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/newsserver/NewsServer.java")
                .redirectErrorStream(true).start();
        // This blocks until the server prints its start line, so no request goes out before it
        // listens. With stderr merged, a startup failure also ends the wait.
        new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
    }

    @AfterClass
    public static void stopServer() {
        server.destroy();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void newsListShowsTheChosenCompanysNews() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.image1).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        ListView list = Robolectric.buildActivity(NewsList.class, intent).setup().get().findViewById(R.id.newsList);
        ListAdapter adapter = list.getAdapter();
        // Waits up to about 5 s (100 × 50 ms) for the task, idling the main looper so
        // onPostExecute can run and fill the adapter.
        for (int i = 0; i < 100 && adapter.getCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, adapter.getCount());
        View row = adapter.getView(0, null, list);
        assertEquals("New iPhone gets a brighter screen", text(row, R.id.title));
        assertEquals("Source:Tech Daily", text(row, R.id.source));
        assertEquals("2026-12-01", text(row, R.id.date));
        assertEquals("The new iPhone has a brighter screen and a larger battery, and it charges faster....",
                text(row, R.id.shortDesc));
        // A title keeps its "|" as is, while a shortDesc has "|" turned into line breaks by the
        // adapter.
        assertEquals("Watch update out|Bug fixes", ((News) adapter.getItem(1)).getTitle());
    }

    @Test
    public void adapterBreaksLinesAndKeepsTextsOfAHundredWhole() {
        String hundred = new String(new char[100]).replace('\0', 'x');
        NewsAdapter adapter = new NewsAdapter(Robolectric.buildActivity(NewsList.class).get(), R.layout.news_item,
                new ArrayList<News>(Arrays.asList(new News("t", "One|Two", "s", "d"), new News("t", hundred, "s", "d"))));
        assertEquals("One\nTwo", text(adapter.getView(0, null, null), R.id.shortDesc));
        // A 100-character description is shown whole.
        assertEquals(hundred, text(adapter.getView(1, null, null), R.id.shortDesc));
    }
}
