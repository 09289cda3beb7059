package br.gov.drarirel.cobdn.util;

/**
 * Status, description and optional exception. PreparedStatementX treats status zero as no mapped
 * message and any other value as a description to report instead of the driver error.
 */
public class ResultBd
{
    private int status;
    private String descricao;
    /**
     * Null when built with the two-argument constructor.
     */
    private Exception ex;

    /**
     * Construtor de ResultBd.
     *
     * @param cod - Código de retorno.
     * @param str - Conteúdo passado como descrição.
     */
    public ResultBd(int cod, String str)
    {
        status = cod;
        descricao = str;
    }

    /**
     * Outro construtor de ResultBd.
     *
     * @param cod - Código de retorno.
     * @param str - Conteúdo passado como descrição.
     * @param exc - Tipo de exceção.
     */
    public ResultBd(int cod, String str, Exception exc)
    {
        status = cod;
        descricao = str;
        ex = exc;
    }


    /**
     * Obtém o código de status.
     *
     * @param no parameters
     *
     * @return int status;
     */
    public int getStatus()
    {
        return status;
    }

    /**
     * Obtém a descrição.
     *
     * @param no parameters
     *
     * @return String descricao;
     */
    public String getDescricao()
    {
        return descricao;
    }

    /**
     * Obtém a exceção, se houver.
     *
     * @param no parameters
     *
     * @return Exception ex;
     */
    public Exception getException()
    {
        return ex;
    }
}
