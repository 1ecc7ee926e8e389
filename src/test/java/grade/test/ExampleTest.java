/*
 * Tests the configuration round trip through target/grade.json: seeding the file, loading it, and
 * checking what stop writes, the error for unreadable content, and empty fresh configurations.
 */
package grade.test;

import static org.junit.Assert.*;

import java.io.File;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import org.grade.configuration.Configuration;
import org.junit.Test;

public class ExampleTest extends CdiTest {

    private File json = new File("target/grade.json");

    @Test public void runsInContainer() {
        assertNotNull(app);
    }

    @Test public void keepsConfigurationAcrossRestart() throws Exception {
        assertFalse(json.exists());
        Files.writeString(json.toPath(), "{\"key\":\"value\"}");
        app.start();
        // Deleting the file before stop shows the rewritten JSON comes from the map held in
        // memory.
        json.delete();
        app.stop();
        assertEquals("{\"key\":\"value\"}", Files.readString(json.toPath()));
    }

    @Test public void startsWithoutEarlierConfiguration() {
        assertFalse(json.exists());
    }

    @Test public void failsNamingUnreadableConfiguration() throws Exception {
        Files.writeString(json.toPath(), "{");
        try {
            app.start();
            fail();
        } catch (UncheckedIOException e) {
            // The path is absolute because grade.config points at target's absolute path, as the
            // last test checks.
            assertTrue(e.getMessage().contains(json.getAbsolutePath()));
        }
    }

    @Test public void freshConfigIsNew() throws Exception {
        Files.writeString(json.toPath(), "{\"key\":\"value\"}");
        app.start();
        Configuration config = freshConfig();
        assertTrue(config.isEmpty());
        // Each call must yield a distinct empty instance, even after a non-empty file was loaded.
        assertNotSame(config, freshConfig());
    }

    @Test public void pointsConfigAtTarget() {
        assertEquals(new File("target").getAbsolutePath(), System.getProperty("grade.config"));
    }

}
