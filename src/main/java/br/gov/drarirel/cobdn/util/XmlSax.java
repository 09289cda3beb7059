/*
 * Reads an XML document with a validating SAX parser and passes each character run, element start
 * and element end straight to the listener given to the constructor. Both loading methods build a
 * new parser on each call and differ only in whether the source is a stream or a file. Parsing is
 * synchronous, so every callback has reached the listener before the method returns.
 */
package br.gov.drarirel.cobdn.util;

import java.io.File;
import java.io.InputStream;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.Locator;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Classe responsável pela leitura de arquivos de configuração no padrão XML e
 * executando algumas verificações conformes parametrização dada.
 */

public class XmlSax implements ItfXmlSax {

    /**
     * Read inside the anonymous handlers; if it is null, the first forwarded event throws a
     * NullPointerException and ends the parse.
     */
    private ItfSaxEvent ITF;
    private String encoding = null;

    /**
     * Inicializa a classe juntamente com a interface de eventos do SAX.
     * 
     * @param itf
     */
    public XmlSax(ItfSaxEvent itf) {

        super();
        this.ITF = itf;

    }

    public void carregaXml(InputStream xml, String encoding) throws Throwable { // NO_UCD
        this.encoding  = encoding;
        SAXParserFactory spf = SAXParserFactory.newInstance();

        // Validation checks the document against its DOCTYPE, but DefaultHandler's error method
        // ignores validity errors, so only fatal well-formedness errors stop the parse.
        spf.setValidating(true);
        SAXParser parser = spf.newSAXParser();

        parser.parse(xml, new DefaultHandler() {

            StringBuffer content = new StringBuffer();

            Locator locator;

            public void setDocumentLocator(Locator locator) {
                this.locator = locator;
            }

            // SAX may split one text node across several calls, so the listener must join the
            // pieces itself.
            public void characters(char[] ch, int start, int length) {
                ITF.characters(ch, start, length);
            }

            public void startElement(String uri, String localName,
                    String qName, Attributes attributes) throws SAXParseException {
                // An exception thrown by the listener aborts parsing and propagates out of
                // carregaXml.
                ITF.startElement(uri, localName, qName, attributes);
            }

            public void endElement(String uri, String localName, String qName)
            throws SAXParseException {
                ITF.endElement(uri, localName, qName);
            }
        });
    }

    /**
     * Método que carrega o arquivo de referência.
     */
    public void carregaXml(File xml, String encoding) throws Throwable { // NO_UCD
        this.encoding  = encoding;

        SAXParserFactory spf = SAXParserFactory.newInstance();

        spf.setValidating(true);
        SAXParser parser = spf.newSAXParser();

        // Passing the File gives the parser a system ID, so a relative DOCTYPE path resolves
        // against the file's folder, unlike the stream overload.
        parser.parse(xml, new DefaultHandler() {

            StringBuffer content = new StringBuffer();

            Locator locator;

            public void setDocumentLocator(Locator locator) {
                this.locator = locator;
            }

            public void characters(char[] ch, int start, int length) {
                ITF.characters(ch, start, length);
            }

            public void startElement(String uri, String localName,
                    String qName, Attributes attributes) throws SAXParseException {
                ITF.startElement(uri, localName, qName, attributes);
            }

            public void endElement(String uri, String localName, String qName)
            throws SAXParseException {
                ITF.endElement(uri, localName, qName);
            }
        });
    }
}
