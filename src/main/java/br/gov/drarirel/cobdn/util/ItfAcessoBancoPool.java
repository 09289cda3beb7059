package br.gov.drarirel.cobdn.util;

import java.io.IOException;
import java.net.URL;

/**
 * Contract for starting a connection pool, from the configuration file or from explicit
 * parameters, and for querying and closing it. It also includes testing and recovering a named
 * pool, and adding a directory or JAR to the classpath at run time through addURL.
 */
public interface ItfAcessoBancoPool {

	/**
     * Cria o Pool de Conexão com base no arquivo de configuração.
	 * 
	 * @exception Exception
	 *
     * @return boolean - Resultado da criação do Pool de Conexão.
     */
	public boolean iniciaPoolConexao() throws Exception;
	
	/**
     * Cria o Pool de Conexão baseado nos parâmetros.
	 * 
	 * @exception Exception
	 *
     * @return boolean - Resultado da criação do Pool de Conexão.
     */
	public boolean iniciaPoolConexao(
			String driver, String url, String usuario,
			String senha, boolean autoCommit, int maxPoolBanco)
	throws Exception;
	
	/**
     * Encerra o Pool de Conexão anteriormente obtido.
     * 
     * @exception Exception
     */
	public void encerraPoolConexao() throws Exception;
	
	/**
     * Retorno a situação da conexão com o Banco. 
     *
     * @return boolean - True se estiver conectado ao Banco, False se não.
     */
	public boolean getConectadoBanco();
	
	/**
    * Atualiza o Status do Pool de Conexão. 
	 * @throws Exception 
    *
    * @return int - Código do Status do Pool de Conexão.
    */
	public int atualizaStatusPoolConexao() throws Exception;

	/**
     * Testa a Conexão e Recupera a Conexão do Banco de Dados com a aplicação. 
     *
     * @return boolean - Situação da conexão com o Banco de Dados.
     */
	public boolean testaRecuperaConexaoBanco(String tableName);
	
	/**
	 * Adiciona uma URL para o CLASSPATH.
	 * 
	 * @param url
	 * 		URL para diretório ou arquivo JAR.
	 * 
	 * @exception IOException
	 */
	public void addURL(URL url) throws IOException;
}
