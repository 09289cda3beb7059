/*
 * Holds one pattern-to-output pair and rewrites an input with it. An input equal to the pattern,
 * ignoring case, returns the output as it is. A pattern with wildcards copies the matching input
 * letters into the output's wildcards. The wildcards belong to the GrupoDeLetras subclasses in
 * listaDeGrupos, and each group decides which letters its wildcard accepts.
 */
package br.gov.drarirel.cobdn.util.fonetizador;

public class Fonema
{
    /**
     * The order matters, because trocaFonemas uses the first group whose wildcard equals the
     * pattern character.
     */
    private GrupoDeLetras [] listaDeGrupos = { new RepetidosValidos(),
                                               new ConsoantesValidas(),
                                               new LetrasEstranhas(),
                                               new Vogais(),
                                               new Consoantes(),
                                               new Alfabeto(),
                                               new Repetidos()
                                             };

    private String fonemaEntrada = new String();
    private String fonemaSaida = new String();

    public String trocaFonemas( String entrada )
    {
        String tmpSaida = fonemaSaida;

        if ( entrada.equalsIgnoreCase( fonemaEntrada ) )
            return fonemaSaida;

        // Each input letter that sits in a wildcard slot replaces the next unfilled copy of that
        // wildcard in the output, left to right, and letters that are no group's wildcard leave
        // the output alone. With pattern A. and output E., input AS that passes the check gives
        // ES. An input that fails the check is returned unchanged.
        if ( testaCompatibilidade( entrada, fonemaEntrada ) )
        {
            for ( int i=0; i< entrada.length(); i++ )
            {
                for ( int j =0; j< listaDeGrupos.length; j++ )
                {
                    if ( fonemaEntrada.charAt( i ) == listaDeGrupos[ j ].getCoringa() )
                    {
                        tmpSaida = listaDeGrupos[ j ].trocaToken( entrada.substring( i, i+1 ), tmpSaida );
                        break;
                    }
                } // for
            } // for

            return tmpSaida;
        }
        else
            return entrada;
    }

    /**
     * Accepts when every differing position holds a wildcard whose group admits the input's
     * letter, and equal characters need no group. fonemaEntrada is read at each index of original,
     * so original must not be longer than the pattern.
     */
    private boolean testaCompatibilidade( String original, String fonemaEntrada )
    {
        for ( int i =0; i < original.length(); i++ )
        {
            if ( original.charAt( i ) != fonemaEntrada.charAt( i ) )
            {
                boolean valido = false;
                for ( int j =0; j < listaDeGrupos.length; j++ )
                {
                    if ( listaDeGrupos[ j ].valida( fonemaEntrada, original, i ) )
                    {
                        valido = true;
                        break;
                    }
                }

                if ( !valido )
                    return false;
            }
        }

        return true;
    }

    public Fonema( String fonemaEntrada, String fonemaSaida )
    {
        this.fonemaEntrada = fonemaEntrada;
        this.fonemaSaida = fonemaSaida;
    }

    public String getFonemaEntrada()
    {
        return fonemaEntrada;
    }

    public String getFonemaSaida()
    {
        return fonemaSaida;
    }
}
