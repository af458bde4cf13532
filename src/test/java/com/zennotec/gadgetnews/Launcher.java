/*
 * Uses a Robolectric test method as a runner. It resolves the package's launcher activity from its
 * manifest, then creates and resumes it. It prints the activity's class and title, followed by
 * each view sharing the ad banner's parent with its id name, description, position and size.
 */
package com.zennotec.gadgetnews;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as the launcher does, under Robolectric, and prints what the start screen
 * shows. Run by the README's start command; not one of the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
        // The screen is taken to be the ad banner's parent, so adView must stay a direct child of
        // the container holding the images.
        ViewGroup screen = (ViewGroup) activity.findViewById(R.id.adView).getParent();
        System.out.println(activity.getClass().getSimpleName() + ", " + activity.getTitle());
        for (int i = 0; i < screen.getChildCount(); i++) {
            View view = screen.getChildAt(i);
            // Every child needs an id, since getResourceEntryName throws on View.NO_ID. A child
            // without a content description prints as "banner".
            System.out.printf("%-8s %-12s at (%d, %d), %dx%d%n", context.getResources().getResourceEntryName(view.getId()),
                    view.getContentDescription() != null ? view.getContentDescription() : "banner",
                    view.getLeft(), view.getTop(), view.getWidth(), view.getHeight());
        }
    }
}
