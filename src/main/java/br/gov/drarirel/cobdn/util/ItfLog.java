/*
 * Declares writing log messages tagged with a file name, optionally with an Exception or
 * Throwable, plus a finalizaLog call.
 */
package br.gov.drarirel.cobdn.util;

public interface ItfLog
{
		
	 public abstract void gravaLog(String filename, String msg);
	 
	 public abstract void gravaLog(String filename, Exception ex, String msg);
	 
	 public abstract void gravaLog(String filename, Throwable thr, String msg);
	
	 public abstract void finalizaLog();
	   
	 
}
