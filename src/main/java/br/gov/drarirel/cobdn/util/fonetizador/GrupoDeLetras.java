package br.gov.drarirel.cobdn.util.fonetizador;

/**
 * A set of letters named by one wildcard character used in Fonema patterns.
 */
public abstract class GrupoDeLetras {

    public abstract char getCoringa();

    public abstract boolean inGrupo(char c);

    /**
     * True only when the pattern holds this group's wildcard at i and the input letter there
     * belongs to the group.
     */
    public boolean valida(String entrada, String original, int i) {
        // verifica se a posição na entrada é um coringa e o caracter naquela
        // posição é válido para aquele conjunto.
        if ((entrada.charAt(i) == getCoringa()) && inGrupo(original.charAt(i)))
            return true;
        else
            return false;
    }

    /**
     * Fills the leftmost remaining wildcard, so repeated calls fill wildcards left to right. With
     * no wildcard left, the text is returned unchanged.
     */
    public String trocaToken(String novoToken, String tmpFonema) {
        int idxCharTroca = tmpFonema.indexOf(getCoringa());

        if (idxCharTroca >= 0) {
            return tmpFonema.substring(0, idxCharTroca) + novoToken
                    + tmpFonema.substring(idxCharTroca + 1);
        } else {
            return tmpFonema;
        }
    }

}
