package br.gov.drarirel.cobdn.util.fonetizador;

/**
 * Deixa no nome só as letras de A a Z, com um espaço entre as palavras e nenhum nas pontas.
 */
public class LimpadorDeNome implements ProcessadorDeTokens
{
    private Alfabeto alfabeto = new Alfabeto();

    public String processa( String nome )
    {
        // Only a letter can come before an appended space, so there is never a leading space.
        StringBuffer sb = new StringBuffer();

        for ( int i = 0; i < nome.length(); i++ )
        {
            char c = nome.charAt( i );
            if ( alfabeto.inGrupo( c ) )
            {
                sb.append( c );
            }
            else if ( Character.isWhitespace( c ) && sb.length() > 0 && sb.charAt( sb.length() - 1 ) != ' ' )
            {
                sb.append( ' ' );
            }
        }

        // Only a trailing space can be left over. Example: "JOSÉ  DA-SILVA " gives "JOS DASILVA".
        return sb.toString().trim();
    }
}
