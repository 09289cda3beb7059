/*
 * Particles that Abreviador removes from inside a name. Each entry has a space on both sides and
 * becomes one space, so MARIA DA SILVA turns into MARIA SILVA. A particle that is the first or
 * last word sits next to '(' or ')', lacks one of those spaces, and is kept.
 */
package br.gov.drarirel.cobdn.util.fonetizador;

public class ListaDePreposicoes extends ListaDeFonemas
{
     private static ListaDePreposicoes _instance = null;

    public static ListaDePreposicoes instance()
    {
        if ( _instance == null )
            _instance = new ListaDePreposicoes();
        return _instance;
    }

    private ListaDePreposicoes()
    {
        adicionaFonema( " DA ", " " );
        adicionaFonema( " DE ", " " );
        adicionaFonema( " DI ", " " );
        adicionaFonema( " DO ", " " );
        adicionaFonema( " DU ", " " );
        adicionaFonema( " DAS ", " " );
        adicionaFonema( " DOS ", " " );
        adicionaFonema( " DEL ", " " );
        adicionaFonema( " DER ", " " );
        adicionaFonema( " LA ", " " );
        adicionaFonema( " LE ", " " );
        adicionaFonema( " LES ", " " );
        adicionaFonema( " LOS ", " " );
        adicionaFonema( " VAN ", " " );
        adicionaFonema( " VON ", " " );
        adicionaFonema( " EL ", " " );
    }

}
