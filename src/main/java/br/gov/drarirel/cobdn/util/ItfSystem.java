package br.gov.drarirel.cobdn.util;

/**
 * Visa prover informações sobre o Sistema Operacional de um ambiente computacional e facilitar o
 * gerenciamento dos recursos de memória do sistema e dos contextos dos processos da máquina virtual Java.
 *
 *
 */

public interface ItfSystem
{

/**
 * Accessors report operating system, JVM, path and separator settings, host name and IP as plain
 * strings.
 */
public void runGarbageColector();

public String getOSNAME();

public String getOSVERSION();

public String getPATH();

public String getVMVENDOR();

public String getFILESEP(); 

public String getVMNAME();

public String getPATHSEP();

public String getNOMEMAQ();

public String getIPMAQ();

public String getVMVERSION();

} //Fim
