/*
 * Shortens a name in up to four steps, each switched by its own setter and all on by default:
 * suffix codes for the last word, removal of a leading title, removal of particles inside the
 * name, then cutting intermediate names to initials. The first three steps run the name, wrapped
 * in parentheses, through ProcessadorDeTokensSimples instances built on the shared
 * ListaDeAbreviacoes, ListaDeTitulos and ListaDePreposicoes. The parentheses are stripped before
 * the length step.
 */
package br.gov.drarirel.cobdn.util.fonetizador;

public class Abreviador implements ProcessadorDeTokens {
    private ProcessadorDeTokens processadorAbreviacoes = new ProcessadorDeTokensSimples(ListaDeAbreviacoes.instance());
    private ProcessadorDeTokens processadorTitulos = new ProcessadorDeTokensSimples(ListaDeTitulos.instance());
    private ProcessadorDeTokens processadorPreposicoes = new ProcessadorDeTokensSimples(ListaDePreposicoes.instance());
    private Fonema fonemaAtual;
    /**
     * Length in characters above which intermediate names are cut to initials.
     */
    private int lengthNomeAbreviado = 70;
    private boolean reduzirNomesIntermediarios = true;
    private boolean retirarTitulos = true;
    private boolean abreviarNomes = true;
    private boolean retirarPreposicoes = true;

    public void setLengthNomeAbreviado(int value) {
        lengthNomeAbreviado = value;
    }

    public void setReduzirNomesIntermediarios(final boolean value) {
        reduzirNomesIntermediarios = value;
    }

    public void setRetirarTitulos(final boolean value) {
        retirarTitulos = value;
    }

    public void setAbreviarNomes(final boolean value) {
        abreviarNomes = value;
    }

    public void setRetirarPreposicoes(final boolean value) {
        retirarPreposicoes = value;
    }


    private String retiraPreposicoes(String nome) {
        return processadorPreposicoes.processa(nome);
    }

    private String retiraTitulos(String nome) {
        return processadorTitulos.processa(nome);
    }

    private String abreviaNomes(String nome) {
        return processadorAbreviacoes.processa(nome);
    }

    /**
     * One pass cuts only the first intermediate name that is longer than one letter, and keeps the
     * first and last names. The words are rejoined with single spaces. For ANA MARIA SILVA SOUZA
     * it gives ANA M SILVA SOUZA. A name of one or two words comes back unchanged.
     */
    private String reduzNome(String nome) {
        java.util.StringTokenizer tokenizer = new java.util.StringTokenizer(nome);
        int qtNomes = tokenizer.countTokens();
        int ctPercorridos = 1;
        String tmp = "";
        boolean continua = true;

        if (tokenizer.hasMoreTokens()) {
            tmp = tokenizer.nextToken();
        }
        /* copia os nomes ate o penultimo, reduzindo a inicial o primeiro nome */
        /* intermediario com mais de uma letra */
        while (tokenizer.hasMoreTokens() && (ctPercorridos < qtNomes - 1)) {
            String token = tokenizer.nextToken();
            if ((token.length() > 1) && (continua)) {
                token = token.substring(0, 1);
                continua = false;
            }
            tmp += (" " + token);

            ctPercorridos = ctPercorridos + 1;
        }

        /* acrescenta o ultimo nome */
        if (tokenizer.hasMoreTokens()) {
            tmp += (" " + tokenizer.nextToken());
        }

        return tmp;
    }

    private String reduzNomesIntermediarios(String nome) {
        String tmpNome = nome;
        boolean continua = true;
        int lengthOriginal = tmpNome.length();

        // Passes repeat while the name is too long, and the next pass on ANA M SILVA SOUZA gives
        // ANA M S SOUZA. When a pass leaves the length unchanged, nothing is left to cut, so the
        // loop ends.
        while (continua && tmpNome.length() > lengthNomeAbreviado) {
            lengthOriginal = tmpNome.length();
            tmpNome = reduzNome(tmpNome);
            if (lengthOriginal == tmpNome.length()) {
                continua = false;
            }
        }
        return tmpNome;
    }

    public String processa(String nome) {
        // Title entries start with '(' and suffix entries end with ')', so the wrapping limits
        // them to the first and the last word.
        String nomeSaida = "(" + nome + ")";

        if (abreviarNomes) {
            nomeSaida = abreviaNomes(nomeSaida);
        }

        if (retirarTitulos) {
            nomeSaida = retiraTitulos(nomeSaida);
        }

        if (retirarPreposicoes) {
            nomeSaida = retiraPreposicoes(nomeSaida);
        }

        // Every list replacement keeps its parenthesis, so dropping the first and last characters
        // removes exactly the wrapping.
        nomeSaida = nomeSaida.substring(1, nomeSaida.length() - 1);

        if (reduzirNomesIntermediarios) {
            nomeSaida = reduzNomesIntermediarios(nomeSaida);
        }

        return nomeSaida;
    }


}
