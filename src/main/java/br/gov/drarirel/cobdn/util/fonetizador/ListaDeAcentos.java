/*
 * Maps each listed accented letter, in lower and upper case, to its plain letter of the same case.
 * Desacentuador applies these pairs, and instance() builds one shared copy on first use.
 */
package br.gov.drarirel.cobdn.util.fonetizador;

public class ListaDeAcentos extends ListaDeFonemas {
    private static ListaDeAcentos _instance = null;

    public static ListaDeAcentos instance() {
        if (_instance == null)
            _instance = new ListaDeAcentos();
        return _instance;
    }

    public ListaDeAcentos() {
        // The entries are Unicode escapes for the cedilla, tilde, acute, circumflex, grave and
        // diaeresis forms. Fonetizador upper-cases before removing accents, so on that path the
        // upper-case entries are the ones that match.
        adicionaFonema("\u00E7", "c");
        adicionaFonema("\u00C7", "C");
        adicionaFonema("\u00E3", "a");
        adicionaFonema("\u00C3", "A");
        adicionaFonema("\u00E1", "a");
        adicionaFonema("\u00C1", "A");
        adicionaFonema("\u00E2", "a");
        adicionaFonema("\u00C2", "A");
        adicionaFonema("\u00E0", "a");
        adicionaFonema("\u00C0", "A");
        adicionaFonema("\u00E9", "e");
        adicionaFonema("\u00C9", "E");
        adicionaFonema("\u00EA", "e");
        adicionaFonema("\u00CA", "E");
        adicionaFonema("\u00E8", "e");
        adicionaFonema("\u00C8", "E");
        adicionaFonema("\u00ED", "i");
        adicionaFonema("\u00CD", "I");
        adicionaFonema("\u00EC", "i");
        adicionaFonema("\u00CC", "I");
        adicionaFonema("\u00F3", "o");
        adicionaFonema("\u00D3", "O");
        adicionaFonema("\u00F5", "o");
        adicionaFonema("\u00D5", "O");
        adicionaFonema("\u00F4", "o");
        adicionaFonema("\u00D4", "O");
        adicionaFonema("\u00F2", "o");
        adicionaFonema("\u00D2", "O");
        adicionaFonema("\u00FA", "u");
        adicionaFonema("\u00DA", "U");
        adicionaFonema("\u00FC", "u");
        adicionaFonema("\u00DC", "U");

    }
}
