/*
 * Declares SAX-style callbacks for character data and for element start and end; the element
 * callbacks may report errors as SAXParseException.
 */
package br.gov.drarirel.cobdn.util;

import org.xml.sax.Attributes;
import org.xml.sax.SAXParseException;

public interface ItfSaxEvent
{
	public void characters(char[] ch, int start, int length);
   	public void startElement(String namespaceURI, String localName, String qName, Attributes attrs)throws SAXParseException;
   	public void endElement(String namespaceURI, String name, String qName) throws SAXParseException;
   	
}
