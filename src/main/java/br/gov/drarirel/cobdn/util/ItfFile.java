/*
 * Declares file and directory operations: copying, renaming and moving single paths or paired File
 * arrays, optionally reporting through an ItfProgressBar, plus deletion, existence checks, reading
 * a file's date as text or Date, and a CRC over an open stream.
 */
package br.gov.drarirel.cobdn.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Date;

public interface ItfFile
{

public boolean copyFile(String pathSource, String pathDest, boolean doReplace) throws IOException;

public boolean copyFile(String pathSource, String pathDest, boolean doReplace, ItfProgressBar pb) throws IOException;

public boolean copyFile(File files[], File filesDest[], boolean doReplace) throws IOException;

public boolean copyFile(File files[], File filesDest[], boolean doReplace, ItfProgressBar pb) throws IOException;

public boolean renameFile(String pathSource, String pathDest) throws IOException;

public boolean renameFile(String pathSource, String pathDest, boolean doReplace) throws IOException;

public boolean moveFile(String pathSource, String pathDest, boolean doReplace) throws IOException;

public boolean moveFile(File files[], File filesDest[], boolean doReplace, ItfProgressBar pb) throws IOException;

/**
 * Deletion and directory creation or removal report through a Result, which holds a status and a
 * description, instead of a boolean.
 */
public Result deleteFile(String pathFile);

public boolean existsFile(String pathFile);

public String dateFileToString(String pathFile);

public Date dateFileToDate(String pathFile);

public Result createDir(String pathDir);

public Result deleteDir(String pathDir);

public boolean directoryExist(String pathDir);

public long getCRC(FileInputStream f) throws IOException;

}
