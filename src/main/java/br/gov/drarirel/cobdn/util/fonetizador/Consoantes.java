package br.gov.drarirel.cobdn.util.fonetizador;

/**
 * Wildcard "#" in a pattern accepts any letter from A to Z that is not a vowel.
 */
public class Consoantes extends Alfabeto
{
    private Vogais vogais = new Vogais();

    public char getCoringa()
    {
        return '#';
    }

    public boolean inGrupo( char c )
    {
        // Every letter that is not a vowel counts, including Y, W and H.
        return super.inGrupo( c ) && !vogais.inGrupo( c );
    }
}
