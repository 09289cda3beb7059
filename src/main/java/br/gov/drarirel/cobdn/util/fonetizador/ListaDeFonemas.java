/*
 * Fixed-size store of Fonema pairs behind every list singleton. adicionaFonema appends the pairs
 * in order, and first and next walk them through a cursor kept in the instance.
 */
package br.gov.drarirel.cobdn.util.fonetizador;

public abstract class ListaDeFonemas
{
    private Fonema [] listaFonemas = new Fonema [ 100 ];
    private int qtFonemas;
    private int indexFonema;

    public boolean adicionaFonema( String fonemaEntrada, String fonemaSaida )
    {
        // At most 99 pairs are kept, and further calls return false and drop the pair.
        if ( qtFonemas < 99 )
        {
            listaFonemas [ qtFonemas ] = new Fonema( fonemaEntrada, fonemaSaida );
            qtFonemas ++;
            return true;
        }
        else
        return false;
    }

    public Fonema first()
    {
        if ( qtFonemas > 0 )
        {
            indexFonema = 0;
            return listaFonemas [ 0 ];
        }
        else
        return null;
    }

    public Fonema next()
    {
        // Returns null once the cursor passes the last stored pair.
        if ( indexFonema < qtFonemas )
        {
            indexFonema ++;
            return listaFonemas [ indexFonema - 1 ];
        }
        else
        return null;
    }

}
