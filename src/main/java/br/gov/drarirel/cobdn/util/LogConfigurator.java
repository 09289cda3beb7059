/*
 * Configures Log4J from a log4j.xml resource found next to this class, and fails at once with a
 * RuntimeException when the resource is absent.
 */
package br.gov.drarirel.cobdn.util;

import java.net.URL;

import org.apache.log4j.xml.DOMConfigurator;

public class LogConfigurator
{
    private static String LOG4J_CFG_FILE = "log4j.xml";

    /**
     * Carrega a configuração do Log4J
     */
    public static void configure()
    {
        // Class.getResource resolves a relative name against this class's package, so the file
        // must be on the classpath under br/gov/drarirel/cobdn/util.
        URL log4jFile = LogConfigurator.class.getResource(LOG4J_CFG_FILE);
        if (log4jFile != null)
        {
            DOMConfigurator.configure(log4jFile);
        }
        else
        {
            throw new RuntimeException("O arquivo de configuração do log4j não foi encontrado!");
        }
    }
}
