/*
 * Calls LogConfigurator.configure, then checks that the global log4j root logger is at INFO and
 * that its first appender writes to the console. The root logger is shared with every other test
 * in the same JVM.
 */
package br.gov.drarirel.cobdn.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.apache.log4j.ConsoleAppender;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.junit.jupiter.api.Test;

public class LogConfiguratorTest {

    @Test
    public void configuraOLog4jPeloLog4jXml() {
        LogConfigurator.configure();
        Logger raiz = Logger.getRootLogger();
        assertEquals(Level.INFO, raiz.getLevel());
        assertTrue(raiz.getAllAppenders().nextElement() instanceof ConsoleAppender);
    }
}
