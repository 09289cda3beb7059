package br.gov.drarirel.cobdn.util;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;

import javax.swing.JOptionPane;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Classe responsável por agrupar funcionalidades de manipulação do XML de
 * configuração das aplicações.
 */

public class XmlDom implements ItfXmlDom {

    /**
     * Exactly one source is set, depending on the constructor used: a stream or a File. Only the
     * File source lets changes be written back to disk.
     */
    private InputStream arqCfg = null;
    private InputStream arqDtd = null;
    private File arqCfgF = null;
    private File arqDtdF = null;

    private boolean dtdValidate = false;
    private boolean xsdValidate = false;
    private boolean carregado = false;

    private Document doc;

    /**
     * Used for the parser's warning output on System.err. The saved file uses the same charset.
     */
    final static String outputEncoding = "ISO-8859-1";

    /**
     * Inicializa a classe juntamente com o arquivo de configuração
     * 
     * @param cfg
     * @param dtd
     * @param dtdValidate
     * @param schemaValidate
     * @throws Exception
     */
    public XmlDom(InputStream cfg, InputStream dtd, boolean dtdValidate, // NO_UCD
            boolean schemaValidate) throws Exception {
        super();
        this.dtdValidate = dtdValidate;
        this.xsdValidate = schemaValidate;
        this.arqDtd = dtd;
        this.arqCfg = cfg;
    }

    /**
     * Inicializa a classe juntamente com o arquivo de configuração
     * 
     * @param cfg
     * @param dtd
     * @param dtdValidate
     * @param schemaValidate
     * @throws Exception
     */
    public XmlDom(File cfg, File dtd, boolean dtdValidate, // NO_UCD
            boolean schemaValidate) throws Exception {

        super();

        this.dtdValidate = dtdValidate;
        this.xsdValidate = schemaValidate;
        this.arqDtdF = dtd;
        this.arqCfgF = cfg;

    }

    /**
     * Fecha o arquivo de configuração destruindo a árvore de objetos criada.
     */
    public void fechaCfg() { // NO_UCD

        // Only the parsed tree is released. The sources are kept.
        doc = null;
        carregado = false;
    }

    /**
     * Tenta carregar o documento de configuração. Se algum erro acontecer esse
     * método retorna uma mensagem descrevendo o erro. Do contrário, ou seja,
     * não houver nenhum erro, o retorno será nulo.
     * 
     * @return
     * @throws Exception
     */
    public String carregaCfg() throws Exception {

    	
        // Failures come back as a message, not an exception. A null return means the document
        // loaded.
        if (arqCfg == null && arqCfgF == null)
            return "Arquivo de configuração ou DTD não existe!";

        boolean namespaceAware = true;
        // A validação só é ativada pela validação de schema
        boolean validation = false;
        String schemaSource = null;
        // Only schema validation turns validation on. The dtdValidate flag is stored but does not
        // affect parsing.
        if (this.xsdValidate) {
            validation = true;
        }

        boolean ignoreWhitespace = false;
        // Comments are dropped when the file is parsed, so any later save through gravaCfg writes
        // the file without them.
        boolean ignoreComments = true;
        boolean putCDATAIntoText = false;
        boolean createEntityRefs = true;

        // Parse the input
        try {

            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            dbf.setNamespaceAware(namespaceAware);
            dbf.setValidating(validation);
            // The document is validated against its DOCTYPE or against the XML Schema it names.
            if (validation)
                dbf.setFeature("http://apache.org/xml/features/validation/schema", true);

            dbf.setIgnoringComments(ignoreComments);
            dbf.setIgnoringElementContentWhitespace(ignoreWhitespace);
            dbf.setCoalescing(putCDATAIntoText);
            // The opposite of creating entity ref nodes is expanding them
            // inline
            dbf.setExpandEntityReferences(!createEntityRefs);

            try {

                DocumentBuilder db = dbf.newDocumentBuilder();

                // Warnings are printed here. Errors and fatal errors are thrown by MyErrorHandler
                // and end up as the returned message.
                OutputStreamWriter errorWriter = new OutputStreamWriter(
                        System.err, outputEncoding);

                db.setErrorHandler(new MyErrorHandler(new PrintWriter(
                        errorWriter, true)));

                // Cleared before parsing so that a failed parse leaves every accessor returning
                // null or false.
                carregado = false;

                if (arqCfg != null) 
                	doc = db.parse(arqCfg);
                else
                	doc = db.parse(arqCfgF);
                
                // A failed parse throws rather than returning null, so this branch only guards.
                if (doc != null) { // NO_UCD
                    carregado = true;
                    return null;
                } else {
                    return "Arquivo de configuração não carregado!";
                }
            } catch (Exception db) {
                return "Erro processando arquivo de configuração! - "
                        + db.getMessage();
            }

        } catch (Exception ex) {
            // Only failures while configuring the factory reach this outer handler. Parsing errors
            // are caught above.
            return "Erro iniciando objetos de controle XML! - "
                    + ex.getMessage();
        }

    }

    /**
     * Retorna o valor em String da tag passada, caso exista.
     * 
     * @param tag
     * @return
     * @throws Exception
     */
    public String getValorTag(String tag) throws Exception {
        // Only the first element with this name, in document order, is used. Null means not
        // loaded, a null tag or no such element.
        if (carregado && tag != null) {
            NodeList no = doc.getElementsByTagName(tag);
            if (no.getLength() >= 1) {
                Node n = no.item(0);
                try {
                    // The last child is read, so with mixed content only the final text or CDATA
                    // node is returned. An element with no children makes this throw, which yields
                    // an empty string.
                    return n.getLastChild().getNodeValue();
                } catch (Exception x) {
                    return "";
                }
            }
        }
        return null;
    }

    /**
     * Atualiza o valor no arquivo de configuração para a tag passada, que
     * é o identificador de uma determinada entrada.
     * 
     * @param tag
     * @param valor
     * @return
     * @throws Exception
     */
    public boolean setValorTag(String tag, String valor) throws Exception {

        // Only the first matching element is changed. Its last child's value is replaced, or a
        // text node is added when it has no children.
        if (carregado && valor != null && tag != null) {

            NodeList no = doc.getElementsByTagName(tag);
            if (no.getLength() >= 1) {
                Node n = no.item(0);

                Node ultimoFilho = n.getLastChild();
                if (ultimoFilho == null) {
                    n.appendChild(doc.createTextNode(valor));
                } else {
                    ultimoFilho.setNodeValue(valor);
                }

                // Each successful change is saved at once. With a stream source it stays in memory
                // only.
                gravaCfg();
                return true;
            }
        }
        return false;
    }

    /**
     * Retorna o texto do atributo específicado. Caso exista.
     * 
     * @param tag
     * @param atributo
     * @return
     */
    public String getAtributoTag(String tag, String atributo) { // NO_UCD

        // Null is returned both when the attribute is absent and when the element is absent.
        if (carregado && atributo != null && tag != null) {
            NodeList no = doc.getElementsByTagName(tag);
            if (no.getLength() >= 1) {
                String rsp = null;
                Node n = no.item(0);
                NamedNodeMap att = n.getAttributes();
                Node nn = att.getNamedItem(atributo);
                if (nn != null) {
                    rsp = nn.getNodeValue();
                }
                return rsp;
            }
        }
        return null;
    }

    /**
     * Nesse método deve ser passada a { tag, atributo , novo valor } Caso essas
     * informações sejam corretas ele retorna verdadeiro e atualiza o arquivo.
     * Do contrário retornará falso e provavelmente não terá feito nada.
     * 
     * @param tag
     * @param atributo
     * @param valor
     * @return
     */
    public boolean setAtributoTag(String tag, String atributo, String valor) {

        // An attribute is never created here. A missing attribute gives false and nothing is
        // saved.
        if (carregado && atributo != null && tag != null && valor != null) {
            NodeList no = doc.getElementsByTagName(tag);

            if (no.getLength() >= 1) {
                Node n = no.item(0);
                NamedNodeMap att = n.getAttributes();
                Node nn = att.getNamedItem(atributo);
                if (nn != null) {
                    nn.setNodeValue(valor);
                    gravaCfg();
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Nesse método deve ser informada a { tag, atributo_chave, valor_chave,
     * atributo , novo valor }. Com ela o método irá procurar all_nos com
     * aquela tag e dentro daquela tag ele irá procurar o atributo_chave com o
     * valor_chave Caso encontre, ele irá alterar o valor do atributo novo para
     * o já informado valor.
     * 
     * @param tag
     * @param atributoChave
     * @param valorChave
     * @param atributo
     * @param valor
     * @return
     */
    public boolean setAtributoTag(String tag, String atributoChave,
            String valorChave, String atributo, String valor) {

        // Key values are compared after trimming both sides. Only the first element that matches
        // is updated and saved, and any later matches are left as they are. When it lacks the
        // attribute, nothing is changed and false is returned.
        if (carregado && atributo != null && tag != null && valor != null
                && atributoChave != null && valorChave != null) {
            NodeList no = doc.getElementsByTagName(tag);
            if (no.getLength() >= 1) {
                for (int i = 0; i < no.getLength(); i++) {
                    Node n = no.item(i);
                    NamedNodeMap att = n.getAttributes();
                    Node nn = att.getNamedItem(atributoChave);
                    if (nn != null) {
                        if (nn.getNodeValue().trim().equals(valorChave.trim())) {
                            Node nnAux = att.getNamedItem(atributo);
                            if (nnAux == null)
                                return false;
                            nnAux.setNodeValue(valor);
                            gravaCfg();
                            return true;
                        }
                    }
                }
            }
        }

        return false;
    }

    /**
     * Nesse método a escolha de qual nó setar o valor será em função de uma ou
     * mais opções que seja repassáveis através os array passados. Isto quer
     * dizer que fará uma procura e validação entre todos os nós de validação
     * do xml para encontrar aquele ao qual se quer atualizar o valor. Sendo a
     * seguinte informação { tag, atributo_chave, valor_chave, atributo, novo
     * valor }
     * 
     * @param tag
     * @param atributoChave
     * @param valorChave
     * @param atributo
     * @param valor
     * @return
     */
    public boolean setAtributoTag(String tag, String[] atributoChave,
            String[] valorChave, String atributo, String valor) {
        // Validação inicial...
        if (carregado && atributo != null && tag != null && valor != null
                && atributoChave != null && valorChave != null) {
            // Keys and values are paired by index, so the arrays must have the same length.
            if (atributoChave.length != valorChave.length) {
                return false;
            }
            boolean[] encontrou = null;
            NodeList no = doc.getElementsByTagName(tag);
            if (no.getLength() >= 1) {

                for (int i = 0; i < no.getLength(); i++) {
                    // A fresh array for each element keeps matches from an earlier element from
                    // carrying over. An absent key attribute leaves its slot false.
                    encontrou = new boolean[atributoChave.length];
                    Node n = no.item(i);
                    NamedNodeMap att = n.getAttributes();
                    // Procura no nó atual cada um dos atributos especificados
                    // para teste. Atributo ausente deixa a posição como falsa.
                    for (int j = 0; j < atributoChave.length; j++) {

                        Node nn1 = att.getNamedItem(atributoChave[j]);

                        if (nn1 != null) {
                            if (nn1.getNodeValue().trim().equals(
                                    valorChave[j].trim())) {
                                encontrou[j] = true;
                            } else {
                                encontrou[j] = false;
                            }
                        }
                    }
                    // Every key must be present and equal. Example: keys {id, tipo} with values
                    // {1, a} against id="1" tipo="b" gives {true, false}, so that element is
                    // skipped. An empty key array matches the first element.
                    if (_verificaArray(encontrou)) {
                        Node nnAux = att.getNamedItem(atributo);
                        if (nnAux == null)
                            return false;
                        nnAux.setNodeValue(valor);
                        gravaCfg();
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Meétodo simples e intuitivo que faz o serviço de gravação do arquivo de
     * configuração.
     */
    private void gravaCfg() {
        String xml = "";

        try {
            // Without a File source there is no path to write to, and the change stays in memory.
            if (arqCfgF != null)
                xml = arqCfgF.getAbsolutePath();
            else
                return;

            serializeXMLDocument(xml);
        } catch (Exception ex) {
            // Write errors are shown in a dialog and not propagated, so the setters still return
            // true.
            JOptionPane.showMessageDialog(null, "Erro:" + ex.getMessage());
        }
    }

    /**
     * Método responsável por escrever o arquivo de configuração após o
     * carregamento na RAM.
     * 
     * @param resultFile
     * @throws TransformerException
     */
    private void serializeXMLDocument(String resultFile)
            throws TransformerException {

        Transformer trans = TransformerFactory.newInstance().newTransformer();
        trans.setOutputProperty(OutputKeys.ENCODING, outputEncoding);
        // Only the DTD's file name is written as the system id. A relative id resolves beside the
        // saved file.
        if (arqDtdF != null)
            trans.setOutputProperty(OutputKeys.DOCTYPE_SYSTEM, arqDtdF
                    .getName());
        trans.setOutputProperty(OutputKeys.INDENT, "yes");
        DOMSource documento = new DOMSource(doc);
        StreamResult arquivo = new StreamResult(new File(resultFile));
        trans.transform(documento, arquivo);
    }

    /**
     * Error handler to report errors and warnings
     */
    static class MyErrorHandler implements ErrorHandler {

        /** Error handler output goes here */
        private PrintWriter out;

        MyErrorHandler(PrintWriter out) {
            this.out = out;
        }

        /**
         * Returns a string describing parse exception details
         */
        public String getParseExceptionInfo(SAXParseException spe) {
            String systemId = spe.getSystemId();

            // The system id is null when parsing a stream that was given no id.
            if (systemId == null) {
                systemId = "null";
            }

            String info = "URI=" + systemId + " Line=" + spe.getLineNumber()
                    + ": " + spe.getMessage();

            return info;
        }

        // The following methods are standard SAX ErrorHandler methods.
        // See SAX documentation for more info.

        public void warning(SAXParseException spe) throws SAXException {
            out.println("Warning: " + getParseExceptionInfo(spe));
        }

        /**
         * Warnings are only printed. Errors and fatal errors are thrown so the parse stops and
         * carregaCfg reports the message.
         */
        public void error(SAXParseException spe) throws SAXException {
            String message = "Error: " + getParseExceptionInfo(spe);
            throw new SAXException(message);
        }

        public void fatalError(SAXParseException spe) throws SAXException {
            String message = "Fatal Error: " + getParseExceptionInfo(spe);
            throw new SAXException(message);
        }
    }

    /**
     * Método que retorna os Nodes de um dos XML's setados pelo projetista da
     * aplicação. Estes Nodes servem para que o projetista popule a interface
     * gráfica de acordo com suas informaçâes contidas nesse XML's. O parâmetro
     * passado deve ser o nome da tag procurada.
     * 
     * @param tag
     * @return
     */
    public NodeList nextXmlRow(String tag) { // NO_UCD
        // This does not check the loaded flag, so doc must already have been parsed. The list
        // holds every matching element in document order.
        return this.doc.getElementsByTagName(tag);
    }

    /**
     * This is true only when every entry is true. An empty array gives true.
     */
    private boolean _verificaArray(boolean[] array) {
        for (int i = 0; i < array.length; i++) {
            if (!array[i])
                return false;
        }
        return true;
    }
}
