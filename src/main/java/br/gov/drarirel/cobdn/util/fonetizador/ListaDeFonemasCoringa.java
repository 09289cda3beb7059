package br.gov.drarirel.cobdn.util.fonetizador;

/**
 * Phonetic rules for Brazilian Portuguese names, applied in order by ProcessadorDeTokensCoringa to
 * the uppercased, cleaned name padded with one space at each end. Wildcards: "*" Vogais, "#"
 * Consoantes, "?" Alfabeto, "+" Repetidos, "=" RepetidosValidos, "." ConsoantesValidas and "&"
 * LetrasEstranhas.
 */
public class ListaDeFonemasCoringa extends ListaDeFonemas
{
    /**
     * The rules are built once and then shared.
     */
    private static ListaDeFonemasCoringa _instance = null;

    public static ListaDeFonemasCoringa instance()
    {
        if ( _instance == null )
            _instance = new ListaDeFonemasCoringa();
        return _instance;
    }

    private ListaDeFonemasCoringa()
    {
        // Y and W are mapped first, so Y counts as a vowel for "*S*".
        adicionaFonema( "Y", "I" );
        adicionaFonema( "W", "V" );
        // S between vowels sounds Z (SOUSA, SOUZA). This runs before the C and doubled-consonant
        // rules, so the S they produce (LUCIA, CASSIO) keeps its S sound.
        adicionaFonema( "*S*", "*Z*" );
        adicionaFonema( ".=", "." );
        adicionaFonema( "&H", "F" );
        adicionaFonema( "CH", "X" );
        adicionaFonema( "SH", "X" );
        // Runs after CH and SH, so their H is already X; every other H is dropped.
        adicionaFonema( "H", "" );
        adicionaFonema( "CE", "SE" );
        adicionaFonema( "CI", "SI" );
        adicionaFonema( "C", "K" );
        adicionaFonema( "QUE", "KE" );
        adicionaFonema( "QUI", "KI" );
        adicionaFonema( "Q", "K" );
        // GE and GI turn into JE and JI before GUE and GUI lose their U, so a hard G stays G.
        adicionaFonema( "GE", "JE" );
        adicionaFonema( "GI", "JI" );
        adicionaFonema( "GUE", "GE" );
        adicionaFonema( "GUI", "GI" );
        adicionaFonema( "PT", "T" );
        // Depends on the padding space: only a Z that ends a word becomes S.
        adicionaFonema( "Z ", "S " );
        // M before any consonant becomes N, e.g. CAMPOS becomes CANPOS.
        adicionaFonema( "M#", "N#" );
        adicionaFonema( "M ", "N " );
        // Letters doubled by the rules above, or written doubled and not caught by ".=" (LL, RR).
        adicionaFonema( "?+", "?" );
    }

}
