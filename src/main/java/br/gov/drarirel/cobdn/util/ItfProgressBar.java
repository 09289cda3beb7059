package br.gov.drarirel.cobdn.util;

/**
 * Especifica as constantes e métodos relacionados ao processador ProgressBar, visando a integração
 * e padronização da Interface da classe de componentes visuais gráficos (JPanel, JProgressBar).
 */

public interface ItfProgressBar {

 /**
  * Single callback through which the ItfFile overloads that take a progress bar report progress.
  */
 void atualizaProgressBar(String str, int x, int pmin, int pmax, int prun, int tottime);

}  // end interface
