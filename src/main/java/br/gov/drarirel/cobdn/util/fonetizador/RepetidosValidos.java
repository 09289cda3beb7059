package br.gov.drarirel.cobdn.util.fonetizador;

/**
 * Wildcard "=" in a pattern accepts a letter of ConsoantesValidas equal to the letter before it,
 * e.g. the second T of "TT"; a doubled R, L or vowel does not match.
 */
public class RepetidosValidos extends Repetidos
{
    private ConsoantesValidas consoantesValidas = new ConsoantesValidas();

    public char getCoringa()
    {
        return '=';
    }

    /**
     * Only the group test changes; the equal-to-previous check is inherited from Repetidos.valida.
     */
    public boolean inGrupo( char c )
    {
        return consoantesValidas.inGrupo( c );
    }
}
