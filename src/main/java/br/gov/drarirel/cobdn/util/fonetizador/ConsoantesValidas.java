/*
 * Letter group whose wildcard is '.', which accepts a pattern position only for one of 18
 * upper-case consonants.
 */
package br.gov.drarirel.cobdn.util.fonetizador;

public class ConsoantesValidas extends GrupoDeLetras {

    public char getCoringa() {
        return '.';
    }

    /**
     * H, L, R, the vowels and every lower-case letter fall to default and are rejected.
     * Fonetizador upper-cases names before the phonetic step, so lower case does not reach this
     * check on that path.
     */
    public boolean inGrupo(char c) {
        switch (c) {
            case 'N' :
                return true;
            case 'K' :
                return true;
            case 'S' :
                return true;
            case 'M' :
                return true;
            case 'T' :
                return true;
            case 'D' :
                return true;
            case 'V' :
                return true;
            case 'X' :
                return true;
            case 'Z' :
                return true;
            case 'J' :
                return true;
            case 'Y' :
                return true;
            case 'Q' :
                return true;
            case 'P' :
                return true;
            case 'W' :
                return true;
            case 'C' :
                return true;
            case 'G' :
                return true;
            case 'B' :
                return true;
            case 'F' :
                return true;
            default :
                return false;
        }
    }
}
