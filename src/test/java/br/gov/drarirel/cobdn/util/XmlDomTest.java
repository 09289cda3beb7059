/*
 * Drives XmlDom against a small configuration file in a temporary directory. It loads the file,
 * reads tag values and attributes, writes them, and reloads to prove the changes reached the file.
 * It also covers attribute updates that find the element by key attributes, listing every element
 * of a tag, and the messages carregaCfg returns for malformed, missing and schema-invalid files.
 * carregaCfg runs before any getter and returns null on success.
 */
package br.gov.drarirel.cobdn.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class XmlDomTest {

    @TempDir
    File dir;

    private File arquivo(String conteudo) throws Exception {
        File arq = new File(dir, "cfg.xml");
        Files.writeString(arq.toPath(), conteudo);
        return arq;
    }

    /**
     * Every load goes through carregaCfg and must return null. The last constructor flag is false
     * here; the schema test sets it to true to turn on validation.
     */
    private XmlDom carrega(File arq) throws Exception {
        XmlDom xml = new XmlDom(arq, null, false, false);
        assertNull(xml.carregaCfg());
        return xml;
    }

    /**
     * Two banco elements with different tipo and id, plus one empty element. The getters show they
     * act on the first match, and that an empty element reads as an empty string.
     */
    private static final String CFG = "<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>\n<cfg>\n"
            + "<banco tipo=\"A\" id=\"1\">oracle</banco>\n<banco tipo=\"B\" id=\"2\">sqlserver</banco>\n"
            + "<vazio/>\n</cfg>\n";

    @Test
    public void leEGravaTagsEAtributosNoArquivo() throws Exception {
        File arq = arquivo(CFG);
        XmlDom xml = carrega(arq);
        // Getters read the first banco, so oracle and tipo A. A missing tag or attribute gives
        // null, but an empty element gives "".
        assertEquals("oracle", xml.getValorTag("banco"));
        assertEquals("", xml.getValorTag("vazio"));
        assertNull(xml.getValorTag("nao"));
        assertEquals("A", xml.getAtributoTag("banco", "tipo"));
        assertNull(xml.getAtributoTag("banco", "nao"));

        // Setters return false when the tag or attribute does not exist, so setAtributoTag never
        // adds a new attribute. The reload below shows the changes were written to the file.
        assertTrue(xml.setValorTag("banco", "postgres"));
        assertTrue(xml.setValorTag("vazio", "agora"));
        assertTrue(xml.setAtributoTag("banco", "tipo", "E"));
        assertFalse(xml.setAtributoTag("banco", "nao", "x"));
        assertFalse(xml.setValorTag("nao", "x"));

        XmlDom relido = carrega(arq);
        assertEquals("postgres", relido.getValorTag("banco"));
        assertEquals("agora", relido.getValorTag("vazio"));
        assertEquals("E", relido.getAtributoTag("banco", "tipo"));
    }

    @Test
    public void atributoPelaChaveENextXmlRow() throws Exception {
        File arq = arquivo(CFG);
        XmlDom xml = carrega(arq);
        // This overload picks the banco whose id equals the key. " 2 " still matches id 2, so
        // spaces around the key do not matter. No match, or a missing target attribute, returns
        // false.
        assertTrue(xml.setAtributoTag("banco", "id", " 2 ", "tipo", "C"));
        assertFalse(xml.setAtributoTag("banco", "id", "3", "tipo", "C"));
        assertFalse(xml.setAtributoTag("banco", "id", "2", "nao", "C"));
        assertFalse(xml.setAtributoTag("banco", new String[] { "id" }, new String[] { "2" }, "nao", "C"));
        // In the array form every key attribute must match on the same element. Key and value
        // arrays of unequal length give false.
        assertTrue(xml.setAtributoTag("banco", new String[] { "id", "tipo" }, new String[] { "1", "A" }, "tipo", "Z"));
        assertFalse(xml.setAtributoTag("banco", new String[] { "id", "tipo" }, new String[] { "2", "A" }, "tipo", "Z"));
        assertFalse(xml.setAtributoTag("banco", new String[] { "id", "tipo" }, new String[] { "2" }, "tipo", "Z"));

        // After a reload both banco elements come back in document order: the first holds Z from
        // the array update, the second C from the single-key update.
        NodeList linhas = carrega(arq).nextXmlRow("banco");
        assertEquals(2, linhas.getLength());
        assertEquals("Z", ((Element) linhas.item(0)).getAttribute("tipo"));
        assertEquals("C", ((Element) linhas.item(1)).getAttribute("tipo"));
    }

    @Test
    public void arquivoInvalidoDaMensagem() throws Exception {
        // An unclosed tag makes carregaCfg return its fixed prefix plus the parser's error, and
        // nothing is loaded, so getters return null.
        XmlDom xml = new XmlDom(arquivo("<cfg><aberto></cfg>"), null, false, false);
        assertTrue(xml.carregaCfg().startsWith("Erro processando arquivo de configuração! - "));
        assertNull(xml.getValorTag("cfg"));
        // A null file gives its own fixed message instead of an exception.
        assertEquals("Arquivo de configuração ou DTD não existe!", new XmlDom((File) null, null, false, false).carregaCfg());

        // The schema allows exactly one banco child under cfg. It sits beside the file, and the
        // file names it through noNamespaceSchemaLocation, which resolves relative to the XML
        // file.
        Files.writeString(new File(dir, "cfg.xsd").toPath(), "<xs:schema xmlns:xs=\"http://www.w3.org/2001/XMLSchema\">"
                + "<xs:element name=\"cfg\"><xs:complexType><xs:sequence><xs:element name=\"banco\" type=\"xs:string\"/>"
                + "</xs:sequence></xs:complexType></xs:element></xs:schema>");
        String comSchema = "<cfg xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xsi:noNamespaceSchemaLocation=\"cfg.xsd\">";
        XmlDom validado = new XmlDom(arquivo(comSchema + "<banco>oracle</banco></cfg>"), null, false, true);
        assertNull(validado.carregaCfg());
        assertEquals("oracle", validado.getValorTag("banco"));
        // An outro element breaks the schema, so the returned message names it.
        assertTrue(new XmlDom(arquivo(comSchema + "<outro/></cfg>"), null, false, true).carregaCfg().contains("outro"));
    }
}
