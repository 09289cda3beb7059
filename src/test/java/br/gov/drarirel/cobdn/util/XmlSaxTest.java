/*
 * Feeds the same small XML to XmlSax once from a byte stream and once from a file. An ItfSaxEvent
 * implementation records the callbacks as text, and both runs must give the same trace, with
 * attribute, text and closing tags in document order.
 */
package br.gov.drarirel.cobdn.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.xml.sax.Attributes;

public class XmlSaxTest {

    private static final String XML = "<cfg><banco tipo=\"A\">oracle</banco></cfg>";

    /**
     * Anota os eventos recebidos, como faria quem usa o XmlSax.
     */
    private static class Eventos implements ItfSaxEvent {
        /**
         * Every event is appended as text, so the order of starts, character data and ends can be
         * checked with one string.
         */
        StringBuilder lidos = new StringBuilder();

        public void characters(char[] ch, int start, int length) {
            lidos.append(ch, start, length);
        }

        public void startElement(String namespaceURI, String localName, String qName, Attributes attrs) {
            // Only the tipo attribute is recorded, and only when the element has attributes, which
            // fits the single attribute in the sample.
            lidos.append("<" + qName + (attrs.getLength() > 0 ? " tipo=" + attrs.getValue("tipo") : "") + ">");
        }

        public void endElement(String namespaceURI, String name, String qName) {
            lidos.append("</" + qName + ">");
        }
    }

    @Test
    public void leDeStreamEDeArquivoComOsDoisCallbacks(@TempDir File dir) throws Throwable {
        Eventos doStream = new Eventos();
        // Both overloads take a charset name as their second argument, and here it matches the
        // encoding of the bytes.
        new XmlSax(doStream).carregaXml(new ByteArrayInputStream(XML.getBytes("UTF-8")), "UTF-8");
        assertEquals("<cfg><banco tipo=A>oracle</banco></cfg>", doStream.lidos.toString());

        File arq = new File(dir, "cfg.xml");
        Files.writeString(arq.toPath(), XML);
        Eventos doArquivo = new Eventos();
        new XmlSax(doArquivo).carregaXml(arq, "UTF-8");
        assertEquals("<cfg><banco tipo=A>oracle</banco></cfg>", doArquivo.lidos.toString());
    }
}
