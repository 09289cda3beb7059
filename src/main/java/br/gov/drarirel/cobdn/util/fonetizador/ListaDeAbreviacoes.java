/*
 * Holds the suffix pairs that Abreviador applies to the last word of a name. Each entry starts
 * with a space and ends with ')', so after Abreviador wraps the name only a whole final word can
 * match. instance() builds a single shared copy on first use, and the constructor is private.
 */
package br.gov.drarirel.cobdn.util.fonetizador;

public class ListaDeAbreviacoes extends ListaDeFonemas
{
     private static ListaDeAbreviacoes _instance = null;

    public static ListaDeAbreviacoes instance()
    {
        if ( _instance == null )
            _instance = new ListaDeAbreviacoes();
        return _instance;
    }

    private ListaDeAbreviacoes()
    {
        // Male, female and plural forms share one code, so NETO, NETTA and NETAS all become NT.
        // Each replacement keeps the ')' that Abreviador later strips.
        adicionaFonema( " JUNIOR)", " JR)" );
        adicionaFonema( " BISNETO)", " BIS)" );
        adicionaFonema( " BISNETA)", " BIS)" );
        adicionaFonema( " NETO)", " NT)" );
        adicionaFonema( " NETTO)", " NT)" );
        adicionaFonema( " NETA)", " NT)" );
        adicionaFonema( " NETTA)", " NT)" );
        adicionaFonema( " NETOS)", " NT)" );
        adicionaFonema( " NETAS)", " NT)" );
        adicionaFonema( " FILHA)", " FA)" );
        adicionaFonema( " FILHAS)", " FA)" );
        adicionaFonema( " FILHO)", " FO)" );
        adicionaFonema( " FILHOS)", " FO)" );
        adicionaFonema( " SOBRINHO)", " SB)" );
        adicionaFonema( " SOBRINHA)", " SB)" );
        adicionaFonema( " SOBRINHOS)", " SB)" );
        adicionaFonema( " SOBRINHAS)", " SB)" );
        adicionaFonema( " PRIMO)", " PM)" );
        adicionaFonema( " PRIMA)", " PM)" );
        adicionaFonema( " PRIMOS)", " PM)" );
        adicionaFonema( " PRIMAS)", " PM)" );
        adicionaFonema( " PRIMEIRO)", " PRI)" );
        adicionaFonema( " PRIMEIRA)", " PRI)" );
        adicionaFonema( " PRIMEIROS)", " PRI)" );
        adicionaFonema( " PRIMEIRAS)", " PRI)" );
        adicionaFonema( " SEGUNDO)", " SEG)" );
        adicionaFonema( " SEGUNDAS)", " SEG)" );
        adicionaFonema( " SEGUNDA)", " SEG)" );
        adicionaFonema( " SEGUNDOS)", " SEG)" );
        adicionaFonema( " TERCEIRO)", " TER)" );
        adicionaFonema( " TERCEIRA)", " TER)" );
        adicionaFonema( " TERCEIROS)", " TER)" );
        adicionaFonema( " TERCEIRAS)", " TER)" );
    }

}
