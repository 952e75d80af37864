/*
 * Finds the launcher activity from the package's launch intent, loads its class by reflection and
 * sets it up with that same intent. It then idles the main looper so posted work has run before
 * the window roots are walked. print recurses depth first, adding two spaces of indent per level.
 */
package com.lx;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The host's part only: starts the app under Robolectric as a phone does (the manifest's application,
 * then its launcher activity), runs the main looper and prints every window's views with their texts.
 * Not a test: run it with "mvn -q test -Dtest=StartApp".
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Null when the manifest declares no launcher activity, and the next line would then
        // throw.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        System.out.println("application " + app.getClass().getName() + ", launcher " + launcher.getName());
        Robolectric.buildActivity(launcher, launch).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // Every root added to the window manager is listed, so a dialog shown over the activity
        // prints as its own window beside the activity's decor view.
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            System.out.println("window " + name);
            print(windows.getRootView(name), "  ");
        }
    }

    private static void print(View view, String indent) {
        String line = indent + view.getClass().getSimpleName();
        try {
            // An id whose name is not in the resources, such as a generated one, throws
            // NotFoundException and is printed as its number instead. For example, a TextView
            // child of a root with id tv_terms and text Terms prints, indented four spaces, as
            // TextView #tv_terms "Terms".
            line += view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        } catch (Resources.NotFoundException e) {
            line += " #" + view.getId();
        }
        if (view instanceof TextView) line += " \"" + ((TextView) view).getText() + "\"";
        System.out.println(line + (view.getVisibility() == View.VISIBLE ? "" : " (hidden)"));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent + "  ");
        }
    }
}
