/*
 * Checks that the resource IDs in R agree with the built package: one test searches the manifest
 * tree that aapt dumps from target/app.ap_, and the other looks for each public R field, with the
 * same hex value, in target/aapt/R.java.
 */
package com.valdatix.pianotileskpop;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.Test;

public class ResourcesTest {
    @Test
    public void manifestPointsAtRIds() throws Exception {
        Process p = new ProcessBuilder("aapt", "dump", "xmltree", "target/app.ap_", "AndroidManifest.xml").start();
        String tree = new String(p.getInputStream().readAllBytes());
        String[] names = {"label", "icon", "banner", "value"};
        int[] ids = {R.string.app_name, R.drawable.app_icon, R.drawable.app_banner, R.integer.google_play_services_version};
        for (int i = 0; i < ids.length; i++) {
            // names and ids pair by index; the trailing \b stops a shorter ID from matching the
            // prefix of a longer one.
            assertTrue(names[i], tree.matches("(?s).*:" + names[i] + "\\(0x\\w+\\)=@0x" + Integer.toHexString(ids[i]) + "\\b.*"));
        }
    }

    @Test
    public void everyIdHolds() throws Exception {
        String made = Files.readString(Path.of("target/aapt/R.java"));
        for (Class<?> c : new Class<?>[] {R.attr.class, R.drawable.class, R.integer.class, R.string.class, R.style.class}) {
            for (Field f : c.getFields()) {
                String line = f.getName() + "=0x" + Integer.toHexString(f.getInt(null)) + ";";
                // The leading space keeps a field from matching the tail of a longer name.
                assertTrue(line, made.contains(" " + line));
            }
        }
    }
}
