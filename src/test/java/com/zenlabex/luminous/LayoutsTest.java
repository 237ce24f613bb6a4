/*
 * Inflates every layout under src/main/res/layout in a plain AppCompatActivity, skipping any that
 * hosts a fragment directly or through its includes. Layouts whose root tag starts with "layout/"
 * are inflated again through DataBindingUtil, and each public View field of the binding must be
 * non-null. More than 80 layouts must be bound for the test to pass.
 */
package com.zenlabex.luminous;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Every layout that hosts no fragment inflates; one with a data-binding root tag gets its binding with
 * all its views found. (A layout that hosts fragments starts real screens: the screens' tests cover it.)
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    private static final Pattern INCLUDE = Pattern.compile("layout=\"@layout/(\\w+)\"");

    /**
     * Reads the XML relative to the working directory and follows each include recursively; a file
     * that cannot be read throws an IOException.
     */
    private static boolean hostsFragments(String name) throws IOException {
        String xml = new String(Files.readAllBytes(Paths.get("src/main/res/layout", name + ".xml")));
        if (xml.contains("<fragment")) return true;
        Matcher m = INCLUDE.matcher(xml);
        while (m.find()) {
            if (hostsFragments(m.group(1))) return true;
        }
        return false;
    }

    @Test
    public void everyLayoutInflatesAndBinds() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        LayoutInflater inflater = LayoutInflater.from(activity);
        int bound = 0;
        for (String file : new File("src/main/res/layout").list()) {
            String name = file.replace(".xml", "");
            if (hostsFragments(name)) continue;
            // The R.layout field is looked up by the file name with ".xml" removed; a file with no
            // matching field throws NoSuchFieldException.
            int id = R.layout.class.getField(name).getInt(null);
            View view = inflater.inflate(id, parent, false);
            // String.valueOf turns a null tag into "null", so layouts without a binding root are
            // only inflated.
            if (String.valueOf(view.getTag()).startsWith("layout/")) {
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, parent, false);
                assertNotNull("binding of " + name, binding);
                binding.executePendingBindings();
                for (Field field : binding.getClass().getFields()) {
                    if (View.class.isAssignableFrom(field.getType())) {
                        assertNotNull(name + "." + field.getName(), field.get(binding));
                    }
                }
                bound++;
            }
        }
        // More than 80 bound layouts are required, so the check fails if binding roots stop being
        // found.
        assertTrue("bindings: " + bound, bound > 80);
    }
}
