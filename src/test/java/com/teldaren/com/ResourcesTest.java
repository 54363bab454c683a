/*
 * Checks by reflection that every generated view binding inflates without throwing, and that every
 * activity the app's manifest declares puts at least one view into its content frame when created.
 * Three activities are left out of the second check. Both tests first hand
 * TechnicianDetailsHelper's singleton a default comment list, before any layout or activity runs.
 * Each test collects its failures into a list and reports them together in one assertion, so a
 * single run names every broken binding or screen rather than stopping at the first.
 */
package com.teldaren.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.test.core.app.ApplicationProvider;

import com.teldaren.com.business.mine.setting.certification.face.FaceVerifyActivity;
import com.teldaren.com.business.technician.technician_details.TechnicianDetailsHelper;
import com.teldaren.com.push.NotificationOpenActivity;
import com.teldaren.com.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pblobby.HttpLobby;

/**
 * The app's layouts match its view bindings, and every screen sets its content view.
 */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void everyViewBindingInflatesItsLayout() throws Exception {
        // the technician views show the technician the details screen has loaded
        TechnicianDetailsHelper.getInstance().setCommentRsp(HttpLobby.GetCommentListRsp.getDefaultInstance());
        // The inflater comes from a created and resumed AppCompatActivity, so layouts inflate
        // against an activity context and its theme rather than the bare application.
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        LayoutInflater inflater = LayoutInflater.from(activity);
        // The bindings are found by listing the compiled databinding package as a folder on the
        // test classpath. This needs that package to resolve to a directory on disk, since a File
        // is built from its URI.
        File folder = new File(ResourcesTest.class.getClassLoader().getResource("com/teldaren/com/databinding").toURI());
        List<String> failures = new ArrayList<>();
        int count = 0;
        for (String name : folder.list()) {
            // Only names ending exactly in "Binding.class" count, so other classes in the folder,
            // such as nested or generated helper classes, are skipped.
            if (!name.endsWith("Binding.class")) {
                continue;
            }
            count++;
            // Dropping ".class" turns the file name into the class name; a file XBinding.class
            // loads com.teldaren.com.databinding.XBinding.
            Class<?> binding = Class.forName("com.teldaren.com.databinding." + name.replace(".class", ""));
            try {
                // Calls the static one-argument inflate(LayoutInflater), so the receiver is null.
                // A binding lacking that method throws NoSuchMethodException, which is not caught
                // and fails the whole test at once.
                binding.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            } catch (java.lang.reflect.InvocationTargetException e) {
                // InvocationTargetException wraps whatever inflate itself threw, so its cause is
                // the layout's real error.
                failures.add(binding.getSimpleName() + ": " + e.getCause());
            }
        }
        // Pins the number of bindings. Adding or removing a layout means changing 196, and an
        // empty or wrong folder cannot pass by checking nothing.
        assertEquals(196, count);
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }

    @Test
    public void everyActivitySetsItsContentView() throws Exception {
        TechnicianDetailsHelper.getInstance().setCommentRsp(HttpLobby.GetCommentListRsp.getDefaultInstance());
        PackageManager pm = ApplicationProvider.getApplicationContext().getPackageManager();
        // The activity list is read from the app's manifest, so a newly declared activity is
        // checked without editing this test.
        ActivityInfo[] activities = pm.getPackageInfo("com.teldaren.com", PackageManager.GET_ACTIVITIES).activities;
        List<String> failures = new ArrayList<>();
        for (ActivityInfo info : activities) {
            if (info.name.equals(FaceVerifyActivity.class.getName()) || info.name.equals(WXEntryActivity.class.getName())
                    || info.name.equals(NotificationOpenActivity.class.getName())) {
                continue; // no layout: they hand over to the face SDK or pass WeChat's answer or a notification on, and finish
            }
            // asSubclass throws if a declared name is not an Activity. That, like a class that
            // cannot be loaded, fails the test outright instead of being collected.
            Class<? extends Activity> cls = Class.forName(info.name).asSubclass(Activity.class);
            Activity activity;
            try {
                // Only onCreate runs here. Any Throwable, errors included, is recorded and the
                // activity is skipped, since there is no view to inspect.
                activity = Robolectric.buildActivity(cls).create().get();
            } catch (Throwable e) {
                failures.add(cls.getSimpleName() + ": " + e);
                continue;
            }
            // android.R.id.content is the frame setContentView fills; an activity that never sets
            // a view leaves it with no children.
            ViewGroup content = activity.findViewById(android.R.id.content);
            if (content.getChildCount() == 0) {
                failures.add(cls.getSimpleName() + ": no content view");
            }
        }
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }
}
