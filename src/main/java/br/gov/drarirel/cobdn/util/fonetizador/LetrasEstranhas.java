/*
 * Letter group whose wildcard '&' accepts only the letter P.
 */
package br.gov.drarirel.cobdn.util.fonetizador;

public class LetrasEstranhas extends GrupoDeLetras
{

    public char getCoringa()
    {
        return '&';
    }

    public boolean inGrupo( char c )
    {
        switch (c)
        {
            case 'P': return true;
            default: return false;
        }
    }
 }
