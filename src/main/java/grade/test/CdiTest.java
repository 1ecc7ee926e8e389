/*
 * Base class for jeeunit-run CDI tests. The grade.config system property points at the target
 * directory for the whole class run and is cleared at the end. Before each test it creates a
 * logger named after the class and test method, then starts the injected application lifecycle.
 * After each test it stops the lifecycle and deletes any grade.json left in target. Subclasses get
 * Configuration objects through freshConfig.
 */
package grade.test;

import com.googlecode.jeeunit.JeeunitRunner;

import java.io.File;

import javax.enterprise.inject.Instance;
import javax.inject.Inject;

import org.grade.common.ApplicationLifecycle;
import org.grade.common.annotation.Qualifiers;
import org.grade.configuration.Configuration;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.rules.TestName;
import org.junit.runner.RunWith;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@RunWith(JeeunitRunner.class)
public class CdiTest {

    private static File configLocation = new File("target");

    @Inject ApplicationLifecycle app;

    @Inject @Qualifiers.New Instance<Configuration> configs;

    @Rule public TestName __name = new TestName();
    
    Logger log;
    
    @BeforeClass public static void __setup() throws Exception{
        // Set in a static hook, so it is in place before any __before call starts the application.
        System.setProperty("grade.config", configLocation.getAbsolutePath());
    }

    @Before public void __before() {
        log = LoggerFactory.getLogger(getClass().getSimpleName() + ":" + __name.getMethodName());
        log.info("------start test: {} ----------------------------------------------------------------------------------\n", __name.getMethodName());
        app.start();
    }

    @After public void __after() {
        app.stop();
        File file = new File(configLocation, "grade.json");
        if (file.exists()) {
            // A failed delete is only logged, not thrown, so the test still passes.
            if (!file.delete()) {
                log.warn("failed removing test configuration @ {}, TESTS MAY NOT BE ISOLATED", file.getAbsolutePath());
            } else {
                log.info("removed test configuration @ {}", file.getAbsolutePath());
            }
        }
        log.info("------end test: {} ----------------------------------------------------------------------------------\n", __name.getMethodName());
    }
    
    protected Configuration freshConfig() {
        // Each call asks the injected Instance again rather than reusing one stored object.
        return configs.get();
    }
    
    @AfterClass
    public static void __shutdown() {
        // Cleared so the property does not carry over into later test classes in the same JVM.
        System.clearProperty("grade.config");
    }

}
