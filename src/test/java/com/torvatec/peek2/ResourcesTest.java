/*
 * Checks the compiled resource ids and layouts under one landscape tablet configuration. The first
 * test reads the R.java source as text, pulls each nested class and its int fields out with
 * regular expressions, and compares every literal with the value reflected from the compiled
 * R$type class. The second test finds each generated binding class in the databinding package and
 * calls its static inflate method, collecting every failure so that one run reports them all. Both
 * tests end with a minimum count, so a parse or directory scan that finds nothing fails instead of
 * passing.
 */
package com.torvatec.peek2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.ContextThemeWrapper;
import android.view.ViewGroup;
import android.widget.FrameLayout;


import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Resources and R: the first commit's numeric ids hold, and every compiled binding inflates and binds its layout. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h600dp-land-mdpi")
public class ResourcesTest {

    @Test
    public void idsKeepTheFirstCommitsValues() throws Exception {
        String src = new String(Files.readAllBytes(new File("src/main/java/com/torvatec/peek2/R.java").toPath()), "UTF-8");
        // Group 1 is the class name and group 2 its body, up to that class's own private
        // constructor; the back-reference ties the end to the same name, and DOTALL with the
        // reluctant .*? lets the body span lines but stop at the first match, so only classes that
        // declare such a constructor are checked.
        Matcher type = Pattern.compile("public static final class (\\w+) \\{(.*?)private \\1\\(\\)", Pattern.DOTALL).matcher(src);
        int checked = 0;
        while (type.find()) {
            if (type.group(1).matches("attr|anim|styleable")) continue; // aapt 1 can't place these
            Class<?> generated = Class.forName("com.torvatec.peek2.R$" + type.group(1));
            // Only plain decimal int literals match: int[] fields fail at the space after int, and
            // a hex value fails at the x before the semicolon, so neither is compared.
            Matcher field = Pattern.compile("public static int (\\w+) = (-?\\d+);").matcher(type.group(2));
            while (field.find()) {
                // A field present in the source but absent from the compiled class throws
                // NoSuchFieldException here and fails the test.
                Field f = generated.getField(field.group(1));
                assertEquals(type.group(1) + "." + field.group(1), Integer.parseInt(field.group(2)), f.getInt(null));
                checked++;
            }
        }
        // Guards against a pattern that silently matches nothing, for example after the source's
        // layout changes.
        assertTrue("R.java read", checked > 2000);
    }

    @Test
    public void everyCompiledBindingInflatesItsLayout() throws Exception {
        // Wrapping the application in the app theme lets theme attributes in the layouts resolve
        // during inflation.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> failed = new ArrayList<>();
        int inflated = 0;
        // Converting the resource URI to a File works only while the binding classes sit in a
        // directory on the classpath, not inside a jar.
        File dir = new File(R.class.getClassLoader().getResource("com/torvatec/peek2/databinding").toURI());
        for (String name : dir.list()) {
            // Skips nested and anonymous classes, whose file names contain $, and any class that
            // is not a binding.
            if (name.contains("$") || !name.endsWith("Binding.class")) continue;
            Class<?> binding = Class.forName("com.torvatec.peek2.databinding." + name.replace(".class", ""));
            try {
                try {
                    binding.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                } catch (NoSuchMethodException merge) { // a <merge> layout inflates into its parent
                    binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class).invoke(null, inflater, new FrameLayout(context));
                }
                inflated++;
            } catch (Exception e) {
                // Method.invoke wraps what inflate throws in an InvocationTargetException, so the
                // cause is reported when there is one.
                Throwable cause = e.getCause() != null ? e.getCause() : e;
                failed.add(binding.getSimpleName() + ": " + cause);
            }
        }
        // Runs the tasks that inflation posted to the main looper before the assertions, so errors
        // they raise show up in this test.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("bindings that fail: " + failed, 0, failed.size());
        assertTrue(inflated > 50);
    }
}
