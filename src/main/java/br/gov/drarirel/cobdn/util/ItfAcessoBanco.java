package br.gov.drarirel.cobdn.util;

import java.sql.Connection;

/**
 * 
 * Torna a conectividade do sistema genérica, viabilizando o uso de qualquer
 * conexão com banco sem incidir em problemas de desempenho e manutenção.
 *  
 *
 */
public interface ItfAcessoBanco {
    
    /**
     * 
     * @param usuario
     * @param senha
     * @param baseDados
     * @param caminho
     * @param host
     * @param porta
     * @param verLog
     * @param url
     * @param driver
     * @param charSet
     * @return
     */
    public Result configuraBanco(String usuario, String senha, String baseDados, String caminho,
                                String host, String porta, String verLog, String url,
                                String driver, String charSet);
    
    public Result conectaBanco();
    
    
    /**
	 * Método para conexão usando Url de Conexão
     * Exemplo: jdbc:firebirdsql:pool:JEss:localhost:cns?lc_ctype=ISO8859_1
	 */
    public Result conectaBancoUrl();
    
    public void desconectaBanco();
    
    public boolean getConfiguradoBd();
    
    public boolean getConectado();
    
    public StatementX getStatement();
    
    /**
     * This is the only member declared to throw, so callers must handle Throwable here.
     */
    public PreparedStatementX getPreparedStatement(String sql) throws Throwable;
    
    public Connection getConnection();
    
    /**
     * Returns nothing, so callers get no failure signal from the return value.
     */
    public void commit();
    
    /**
     * Returns nothing, so callers get no failure signal from the return value.
     */
    public void rollback();
    
    /**
     * Traduz um erro interno do banco para uma forma compreensível ao usuario.
     * @param errCode
     * @return
     */
    public ResultBd traduzErroBanco(int errCode);
    
    public String getTipoBanco();
    
    /**
     * A flag written by callers and read back through getBancoInstanciado; it is separate from
     * getConectado and getConfiguradoBd.
     */
    public void setBancoInstanciado(boolean bancoInst);
    
    public boolean getBancoInstanciado();
}
