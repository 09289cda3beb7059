package br.gov.drarirel.cobdn.util.fonetizador;

/**
 * Wildcard "+" in a pattern accepts a letter equal to the letter before it, e.g. the second T of
 * "TT". It never matches at the first position, which has no letter before it.
 */
public class Repetidos extends Alfabeto
{

    public char getCoringa()
    {
        return '+';
    }

    public boolean valida( String entrada, String original, int i )
    {
        // i > 0 is checked first, so position 0 never reads index -1.
        return super.valida( entrada, original, i ) && i > 0
                && original.charAt( i ) == original.charAt( i - 1 );
    }
}
