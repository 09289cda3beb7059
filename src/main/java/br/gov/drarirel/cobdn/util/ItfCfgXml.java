package br.gov.drarirel.cobdn.util;

import java.io.File;

/**
 * Interface ItfCfgXml
 * 
 * <p>Interface de Tratamento de Arquivo de Configuração XML.<br>
 * <ul><li>Gerenciamento de Arquivo XML.</li></ul></p>
 */
public interface ItfCfgXml {
	
	/**
	 * Inicia o Objeto de Configuração.
	 * 
	 * @return Result - Objeto com Mensagem de Erro, se houver.
	 */
	Result iniciaCfg();
	
	/**
	 * Inicia o Objeto de Configuração conforme Caminho fornecido.
	 * 
	 * @param caminhoArqCfg
	 * 		Caminho do Arquivo de Configuração Xml.
	 * 
	 * @return Result - Objeto com Mensagem de Erro, se houver.
	 */
	Result iniciaCfg(File caminhoArqCfg);
	
	/**
	 * Inicia o Objeto de Configuração conforme Caminho fornecido.
	 * 
	 * @param caminhoArqCfg
	 * 		Caminho do Arquivo de Configuração Xml.
	 * 
	 * @param caminhoArqBackup
	 * 		Caminho do Arquivo de Configuração Xml de Backup.
	 * 
	 * @param criaArq
	 * 		Se Verdadeiro ( true ), cria o arquivo de configuração, caso não exista. 
	 * 
	 * @param validaReplica
	 * 		Se Verdadeiro ( true ), reconstrói o arquivo de configuração caso não seja válido.
	 * 
	 * @return Result - Objeto com Mensagem de Erro, se houver.
	 */
	Result iniciaCfg(
			File caminhoArqCfg, File caminhoArqBackup, boolean criaArq, boolean validaReplica);
	
	/**
	 * Termina o Objeto de Configuração.
	 */
	void fechaCfg();
	
	/**
	 * Obtém se o Arquivo de Configuração foi carregado em memória ou não.
	 * 
	 * @return 
	 * 		boolean - Verdadeiro ( true ) se o Arquivo foi Carregado.
	 */
	boolean getConfigurado();
	
	/**
	 * Obtém o valor do campo para um atributo.
	 * <br><br>
	 * Ex.: <tag>campo</tag>
	 * 
	 * @param campo
	 * 		Atributo que terá seu valor obtido.
	 * 
	 * @return
	 * 		Valor contido no campo.
	 */
	String getValorTag(String campo);
	
	/**
	 * Atribui um valor para o campo de um atributo.
	 * <br><br>
	 * Ex.: <tag>campo<valor></tag>
	 * 
	 * @param campo
	 * 		Atributo que terá seu valor atribuído.
	 * 	
	 * @param valor
	 * 		Valor a ser atribuído ao atributo.
	 * 
	 * @return
	 * 		boolean - Verdadeiro ( true ) se o valor foi atribuído.
	 */
	boolean setValorTag(String campo, String valor);
	
	/**
	 * Obtém o valor do atributo de um campo.
	 * <br><br>
	 * Ex.: <tag campo="valor"></tag>
	 * 
	 * @param tag
	 * 		Atributo de onde será obtido o campo.
	 * 	
	 * @param campo
	 * 		Atributo que terá seu valor obtido.
	 * 
	 * @return
	 * 		Valor contido no campo do atributo.
	 */
	String getAtributoTag(String tag, String campo);

	/**
	 * Atribui um valor para o campo de um atributo.
	 * <br><br>
	 * Ex.: <tag campo="valor"></tag>
	 * 
	 * @param tag
	 * 		Atributo de onde será atribuído o campo.
	 * 	
	 * @param campo
	 * 		Atributo que terá seu valor atribuído.
	 * 	
	 * @param valor
	 * 		Valor a ser atribuído ao atributo.
	 * 
	 * @return
	 * 		boolean - Verdadeiro ( true ) se o valor foi atribuído.
	 */
	boolean setAtributoTag(String tag, String campo, String valor);
}
