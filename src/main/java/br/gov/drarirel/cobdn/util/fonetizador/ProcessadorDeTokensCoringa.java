package br.gov.drarirel.cobdn.util.fonetizador;

/**
 * Applies the phonetic rules of ListaDeFonemasCoringa. Each rule is tried at each position of the
 * name, on a piece as long as its pattern, through Fonema.trocaFonemas; when the piece comes back
 * changed it is replaced, and the search goes on after the replacement.
 */
public class ProcessadorDeTokensCoringa extends ProcessadorDeTokensSimples
{
    public ProcessadorDeTokensCoringa()
    {
        super( ListaDeFonemasCoringa.instance() );
    }

    protected String trocaFonema( Fonema fonema, String nome )
    {
        // The window is as long as the pattern; the loop stops when fewer characters are left.
        int tamanho = fonema.getFonemaEntrada().length();
        int i = 0;

        while ( i + tamanho <= nome.length() )
        {
            String trecho = nome.substring( i, i + tamanho );
            String troca = fonema.trocaFonemas( trecho );

            if ( troca.equals( trecho ) )
            {
                i++;
            }
            else
            {
                nome = nome.substring( 0, i ) + troca + nome.substring( i + tamanho );
                // Skipping past the replacement keeps a rule from matching its own output. An
                // empty replacement leaves i unchanged, so the next character is still tried at
                // that position.
                i += troca.length();
            }
        }
        return nome;
    }
}
