/*
 * Inflates each ViewBinding class found beside two anchor classes, each XML file in the layout
 * resource folder and four raw Lottie files, then compares each id pinned in public.xml with its
 * runtime value. Every stage appends to one failures list instead of stopping. The final
 * assertions print all failures and require more than seventy bindings.
 */
package com.quaderio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import app.ui.binding.AcceptRideBinding;

import com.airbnb.lottie.LottieCompositionFactory;
import databinding.HomeBinding;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Every layout inflates under the app theme, every binding finds each view it requires with the
 * class it casts to, the Lottie raw files load, and every number pinned in public.xml is the one R
 * holds.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {
  /** Layouts and bindings whose views are stand-ins that are not in the build yet. */
  private static final Set<String> PENDING = Set.of();

  /**
   * The path is relative to the working directory, so the test must run from a folder whose parent
   * holds src/main/res.
   */
  private static final File RES = new File("../src/main/res");

  @Test
  public void layoutsInflateThroughTheirBindingsAndPinnedNumbersHold() throws Exception {
    AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    LayoutInflater inflater = activity.getLayoutInflater();
    Resources res = activity.getResources();
    List<String> failures = new ArrayList<>();

    int bindings = 0;
    for (Class<?> anchor : new Class<?>[] {AcceptRideBinding.class, HomeBinding.class}) {
      String pkg = anchor.getPackage().getName();
      // Finds the folder holding the anchor's compiled class file. This works only when classes
      // load from a directory, because a jar URL cannot become a File.
      File dir = new File(anchor.getResource(anchor.getSimpleName() + ".class").toURI()).getParentFile();
      for (String file : dir.list()) {
        String name = file.replace(".class", "");
        if (!file.endsWith(".class") || name.contains("$") || PENDING.contains(name)) {
          continue;
        }
        Class<?> type = Class.forName(pkg + "." + name);
        if (!ViewBinding.class.isAssignableFrom(type)) {
          continue;
        }
        try {
          // Calls the one-argument static inflate reflectively. A class without that method throws
          // NoSuchMethodException, which is not caught and fails the test. A missing or mistyped
          // view surfaces as the cause of the InvocationTargetException.
          ViewBinding binding =
              (ViewBinding) type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
          binding.getRoot();
          bindings++;
        } catch (InvocationTargetException e) {
          failures.add(name + ": " + e.getCause());
        }
      }
    }

    // A fresh activity, since a layout's <fragment> may be placed once per activity.
    inflater = Robolectric.buildActivity(AppCompatActivity.class).setup().get().getLayoutInflater();
    for (String file : new File(RES, "layout").list()) {
      String name = file.replace(".xml", "");
      if (PENDING.contains(name)) {
        continue;
      }
      try {
        // getIdentifier returns 0 for an unknown name. Inflating id 0 throws a RuntimeException,
        // which is recorded like any other inflation error.
        inflater.inflate(res.getIdentifier(name, "layout", "com.quaderio"), null, false);
      } catch (RuntimeException e) {
        failures.add(file + ": " + e);
      }
    }

    for (String raw : new String[] {"warning", "info", "anim_new_message", "anim_waypoint_added"}) {
      int id = res.getIdentifier(raw, "raw", "com.quaderio");
      // A raw file Lottie cannot parse gives a result without a value and is recorded as a
      // failure.
      if (LottieCompositionFactory.fromRawResSync(activity, id).getValue() == null) {
        failures.add("raw/" + raw + " is no Lottie animation");
      }
    }

    String pins = new String(Files.readAllBytes(new File(RES, "values/public.xml").toPath()));
    // Matches only entries whose attributes appear in the order type, name, id, with a hexadecimal
    // id. Entries written differently are skipped, not failed.
    Matcher m = Pattern.compile("type=\"(\\w+)\" name=\"(\\w+)\" id=\"0x(\\w+)\"").matcher(pins);
    while (m.find()) {
      int id = res.getIdentifier(m.group(2), m.group(1), "com.quaderio");
      // Unsigned parsing keeps ids with the top bit set in range. For example, 0x7f0a0001 becomes
      // 2131361793 and must equal getIdentifier's result, which is 0 for an unknown name.
      if (id != Integer.parseUnsignedInt(m.group(3), 16)) {
        failures.add(m.group(1) + "/" + m.group(2) + " is 0x" + Integer.toHexString(id));
      }
    }

    assertEquals(String.join("\n", failures), 0, failures.size());
    // Catches a class scan that finds too few bindings; without this check it would pass silently.
    assertTrue("bindings: " + bindings, bindings > 70);
  }
}
