package br.gov.drarirel.cobdn.util.fonetizador;

/**
 * Wildcard "?" in a pattern accepts any letter from A to Z.
 */
public class Alfabeto extends GrupoDeLetras
{

    public char getCoringa()
    {
        return '?';
    }

    public boolean inGrupo( char c )
    {
        // Uppercase ASCII only; lowercase and accented letters such as Ç are not in it.
        return c >= 'A' && c <= 'Z';
    }
}
