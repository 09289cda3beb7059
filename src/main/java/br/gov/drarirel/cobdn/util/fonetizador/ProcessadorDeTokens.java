package br.gov.drarirel.cobdn.util.fonetizador;

/**
 * Uma etapa da fonetização: recebe o nome e devolve o nome processado.
 */
public interface ProcessadorDeTokens
{
    /**
     * Takes and returns the whole name, spaces included, as one string.
     */
    public String processa( String nome );
}
