/*
 * Loads a string-keyed configuration map from grade.json in the directory named by the
 * grade.config system property when started, and writes it back when stopped. Start must run
 * before stop, so the configuration field holds the loaded map.
 */
package org.grade.common;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

import javax.inject.Singleton;

import org.grade.configuration.Configuration;

@Singleton
public class ApplicationLifecycle {

    private final ObjectMapper mapper = new ObjectMapper();

    private Configuration configuration;

    public void start() {
        File file = file();
        try {
            // A missing file gives an empty Configuration instead of an error.
            configuration = file.exists() ? mapper.readValue(file, Configuration.class) : new Configuration();
        } catch (IOException e) {
            // Because the message holds the path, a malformed file can be traced to its location.
            throw new UncheckedIOException("failed reading " + file, e);
        }
    }

    public void stop() {
        File file = file();
        try {
            mapper.writeValue(file, configuration);
        } catch (IOException e) {
            throw new UncheckedIOException("failed writing " + file, e);
        }
    }

    private File file() {
        // If grade.config is unset, the null parent makes the path resolve as grade.json in the
        // working directory.
        return new File(System.getProperty("grade.config"), "grade.json");
    }

}
