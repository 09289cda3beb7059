package br.gov.drarirel.cobdn.util.fonetizador;

/**
 * Wildcard "*" in a pattern accepts any vowel: A, E, I, O or U.
 */
public class Vogais extends GrupoDeLetras
{

    public char getCoringa()
    {
        return '*';
    }

    public boolean inGrupo( char c )
    {
        // Uppercase only, with no Y and no accented vowels: Á or Y is not a vowel here.
        switch (c)
        {
            case 'A': return true;
            case 'E': return true;
            case 'I': return true;
            case 'O': return true;
            case 'U': return true;
            default: return false;
        }
    }
}
