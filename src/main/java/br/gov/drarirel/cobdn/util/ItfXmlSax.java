/*
 * Declares loading XML from a File or an InputStream in a given encoding.
 */
package br.gov.drarirel.cobdn.util;

import java.io.File;
import java.io.InputStream;

public interface ItfXmlSax
{
    public void carregaXml(File file, String encoding) throws Throwable;

    public void carregaXml(InputStream stream, String encoding) throws Throwable;
}
