package br.gov.drarirel.cobdn.util;

/**
 * Define os métodos relacionados aos processadores externos em outra linguagem (Perl, 'C', 'C++', Shell-Script, etc.), 
 * visando a integração e padronização dos produtos do Site COBRANÇA.
 *
 *
 */

 public interface ItfModulosExternos {
	
	
}

//Fim
