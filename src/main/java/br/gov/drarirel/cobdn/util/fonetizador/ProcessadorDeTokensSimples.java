package br.gov.drarirel.cobdn.util.fonetizador;

/**
 * Troca, na ordem da lista, cada ocorrência literal da entrada de um Fonema pela sua saída.
 */
public class ProcessadorDeTokensSimples implements ProcessadorDeTokens
{
    private ListaDeFonemas listaDeFonemas;

    public ProcessadorDeTokensSimples( ListaDeFonemas listaDeFonemas )
    {
        this.listaDeFonemas = listaDeFonemas;
    }

    /**
     * Each rule works on the output of the previous one, so the order of the list matters. An
     * empty list returns the name unchanged.
     */
    public String processa( String nome )
    {
        // first() posiciona o cursor no início; next() devolve cada Fonema e null ao fim.
        if ( listaDeFonemas.first() != null )
        {
            Fonema fonema;
            while ( ( fonema = listaDeFonemas.next() ) != null )
            {
                nome = trocaFonema( fonema, nome );
            }
        }
        return nome;
    }

    /**
     * Troca cada ocorrência literal da entrada do Fonema pela sua saída.
     */
    protected String trocaFonema( Fonema fonema, String nome )
    {
        // Literal replacement from left to right, with no overlaps; wildcard characters are not
        // interpreted here.
        return nome.replace( fonema.getFonemaEntrada(), fonema.getFonemaSaida() );
    }
}
