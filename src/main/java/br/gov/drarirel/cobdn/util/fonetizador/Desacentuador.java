/*
 * Strips accents by running the name through a ProcessadorDeTokensSimples fed with the shared
 * ListaDeAcentos pairs.
 */
package br.gov.drarirel.cobdn.util.fonetizador;

public class Desacentuador implements ProcessadorDeTokens
{
    private ProcessadorDeTokensSimples processador = new ProcessadorDeTokensSimples( ListaDeAcentos.instance() );

    public String processa( String nome )
    {
        return processador.processa( nome );
    }

}
