package br.gov.drarirel.cobdn.util;

import org.w3c.dom.NodeList;

/**
 * Define métodos para tratamento de arquivos de configuracao formato DOM XML (.XML).
 *
 *
 */
public interface ItfXmlDom
{

	/**
	 * Carrega um arquivo do Bookmark junto com a estrutura baseada no XML.
	 *
	 * @param none.
	 *
	 * @return String
	 *    Nome do arquivo XML corresente.
	 */
	public abstract String carregaCfg()throws Exception;

	/**
	 * Fecha completamente o arquivo representado pela estrutura XML DOM.
	 *
	 * @param none.
	 *
	 * @return none.
	 */
	public abstract void fechaCfg();

	/**
	 * Retorna o conteúdo de uma Tag de um arquivo do Bookmark.
	 *
	 * @param strTag - Tag a ser pesquisada dentro da estrutura DOM.
	 *
	 * @return String
	 *    Conteúdo da Tag.
	 */
	public abstract String getValorTag(String strTag) throws Exception;

	/**
	 * Seta o conteúdo de uma Tag de um arquivo do Bookmark.
	 *
	 * @param strTag - Tag a ser pesquisada dentro da estrutura DOM.
	 * @param strValor a ser persistido dentro do arquivo do Bookmark.
	 *
	 * @return boolean
	 *    true=Valor persistido com sucesso.
	 *    false=Erro ao persistir o valor no arquivo orinal.
	 */
	public abstract boolean setValorTag(String strTag, String strValor) throws Exception;

	/**
	 * Retorna o conteúdo de um atributo de uma Tag de um arquivo do Bookmark.
	 *
	 * @param strTag - Tag a ser pesquisada dentro da estrutura DOM.
	 * @param strAtributo  - Atributo no qual o conteúdo se deseja obter.
	 *
	 * @return String
	 *    Valor contido no Atributo da Tag pesquisada.
	 */
	public abstract String getAtributoTag(String strTag, String strAtributo);

	/**
	 * Persiste o conteúdo de um atributo de uma Tag de um arquivo do Bookmark.
	 *
	 * @param strTag - Tag a ser pesquisada dentro da estrutura DOM.
	 * @param strAtributo  - Atributo no qual o conteúdo se deseja obter.
	 * @param strValor  - Conteúdo que será persistido no Atributo.
	 *
	 * @return boolean
	 *    True  = Atributo persistido com sucesso.
	 *    false = Falha ao persistir o objeto no arquivo original.
	 */
	public abstract boolean setAtributoTag(String strTag, String strAtributo, String strValor);

   /**
	 * Percorre o nó automaticamente apontando para a semelhança da Tag procurada, através da navegação
	 * da Tag corrente para o próximo elemento de um mesmo tipo-lista.
	 *
	 * @param strTag Nome da Tag.
	 */
	public abstract NodeList nextXmlRow(String strTag);


} //Fim
