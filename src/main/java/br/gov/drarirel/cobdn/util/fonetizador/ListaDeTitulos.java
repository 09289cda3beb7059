/*
 * Titles that Abreviador drops from the start of a name. Each entry starts with '(' and ends with
 * a space and is replaced by '(', so (DR JOSE SILVA) becomes (JOSE SILVA). A title standing alone,
 * as in (DR), lacks the trailing space and stays.
 */
package br.gov.drarirel.cobdn.util.fonetizador;

public class ListaDeTitulos extends ListaDeFonemas
{
    private static ListaDeTitulos _instance = null;

    public static ListaDeTitulos instance()
    {
        if ( _instance == null )
            _instance = new ListaDeTitulos();
        return _instance;
    }

    private ListaDeTitulos()
    {
        adicionaFonema( "(BEL ", "(" );
        adicionaFonema( "(CEL ", "(" );
        adicionaFonema( "(ENG ", "(" );
        adicionaFonema( "(MAJ ", "(" );
        adicionaFonema( "(MIN ", "(" );
        adicionaFonema( "(PROF ", "(" );
        adicionaFonema( "(TEN ", "(" );
        adicionaFonema( "(CAP ", "(" );
        adicionaFonema( "(DR ", "(" );
        adicionaFonema( "(DRA ", "(" );
        adicionaFonema("(GAL ", "(");
        adicionaFonema( "(MED ", "(" );
        adicionaFonema( "(PE ", "(" );
        adicionaFonema( "(SARG ", "(" );
        adicionaFonema( "(WA ", "(" );
    }

}
