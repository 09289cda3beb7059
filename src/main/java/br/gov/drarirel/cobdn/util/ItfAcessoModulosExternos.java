package br.gov.drarirel.cobdn.util;

import javax.swing.JInternalFrame;

/**
 * Implemented by whatever can display an external module's internal frame.
 */
public interface ItfAcessoModulosExternos {
	/**
     * Abre a tela de um módulo externo.
     */
	public void abreTelaExterna(JInternalFrame tela);
}
