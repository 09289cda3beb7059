package br.gov.drarirel.cobdn.util;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * Classe responsável por agrupar funcionalidades de compactação e
 * descompactação de arquivos no padrão do ZIP.
 */
public class Zip {

	private static final int BUFFER_SIZE = 32768;

	/**
	 * Simples método de compactação de um arquivo origem para determinado
	 * reservatório passado.
	 * 
	 * @param arqIn -
	 *            Arquivo do contexto normal.
	 * @param arqOut -
	 *            Arquivo compactado do contexto ZIP.
	 * @return boolean
	 */
	public static boolean compacta(File arqIn, File arqOut) {

		// Each call has its own copy buffer, so calls from several threads don't mix their bytes.
		byte buffer[] = new byte[BUFFER_SIZE];
		try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(
					arqOut));
			BufferedInputStream in = new BufferedInputStream(
					new FileInputStream(arqIn))) {

			out.setMethod(ZipOutputStream.DEFLATED);

			// The entry is named with the bare file name, so extracting it puts the file directly
			// in the destination directory.
			ZipEntry entrada = new ZipEntry(arqIn.getName());

			out.putNextEntry(entrada);

			int length;
			while ((length = in.read(buffer)) != -1) {
				out.write(buffer, 0, length);
			}
			out.flush();

			in.close();
			out.close();

			return true;
		} catch (Exception e) {
			// Any failure gives false, without saying which step failed.
			return false;
		}
	}

	/**
	 * Simples método de descompactação de um arquivo de destino compactado para
	 * o diretório de origem passado.
	 * 
	 * @param diretorio -
	 *            Diretório destino da descompactação.
	 * @param arq -
	 *            Arquivo de origem em formato de ZIP.
	 * @throws Exception
	 */
	public static Vector descompacta(File diretorio, File arq) throws Exception {

		byte buffer[] = new byte[BUFFER_SIZE];
		try {
			Vector descompactados = new Vector();

			ZipFile arquivo = new ZipFile(arq); // pega o arquivo em um objeto
			// java.util.zip.ZipFile

			Enumeration lista = arquivo.entries(); // pega todas as entradas
			// contidas no zip

			// laço que vai criar sequencialmente todos os diretórios, de
			// forma que se garanta que todos os diretórios existam.
			while (lista.hasMoreElements()) {
				ZipEntry entrada = (ZipEntry) lista.nextElement();
				// Names ending in "/" are directory entries. All directories are created in this
				// first pass, before any file is written into them.
				if (entrada.getName().trim().substring(
						entrada.getName().length() - 1,
						entrada.getName().length()).equals("/")) {
					File fileCriaDirs = destino(diretorio, entrada.getName());
					fileCriaDirs.mkdirs();
				}
			}
			arquivo.close();

			// The archive is reopened to walk the entries again from the start.
			arquivo = new ZipFile(arq);
			lista = arquivo.entries();

			// laço para descompactar conteúdo e escrever os arquivos nos
			// diretórios
			while (lista.hasMoreElements()) {
				ZipEntry entrada = (ZipEntry) lista.nextElement();
				if (!entrada.getName().trim().substring(
						entrada.getName().length() - 1,
						entrada.getName().length()).equals("/")) {
					// An entry that resolves outside the destination throws and ends the
					// extraction. Files written earlier stay on disk.
					File arqDestino = destino(diretorio, entrada.getName());
					// The archive need not list a file's folders as entries of their own.
					arqDestino.getParentFile().mkdirs();
					InputStream in = arquivo.getInputStream(entrada);
					BufferedOutputStream out = new BufferedOutputStream(
							new FileOutputStream(arqDestino));

					int length;
					while ((length = in.read(buffer)) != -1) {
						out.write(buffer, 0, length);
					}
					out.flush();

					in.close();
					out.close();

					// The listed path is built from the raw entry name, not from the resolved
					// target.
					descompactados.add(diretorio.getPath().concat(
							System.getProperty("file.separator")).concat(
							entrada.getName()));

				}

			}
			arquivo.close();
			return descompactados;

		} catch (Exception ioe) {
			throw ioe;
		}
	}

	/**
	 * Resolve o caminho de uma entrada do ZIP dentro do diretório de destino.
	 */
	private static File destino(File diretorio, String nome) throws IOException {
		String base = diretorio.getPath().concat(
				System.getProperty("file.separator"));
		File baseCanonica = new File(base).getCanonicalFile();
		// Both paths are made canonical so that "..", "." and links are resolved before comparing.
		// Example: base /tmp/out with entry "../etc/x" gives /tmp/etc/x, which is rejected.
		File alvo = new File(base.concat(nome)).getCanonicalFile();
		String prefixo = baseCanonica.getPath();
		// The trailing separator keeps a sibling such as /tmp/outside from passing as a path
		// inside /tmp/out.
		if (!prefixo.endsWith(File.separator))
			prefixo = prefixo.concat(File.separator);
		// The base itself is allowed, as with an entry named "./".
		if (!alvo.equals(baseCanonica) && !alvo.getPath().startsWith(prefixo))
			throw new IOException("Entrada fora do diretório de destino: "
					+ nome);
		return alvo;
	}

	/**
	 * Abre a primeira entrada do arquivo ZIP para leitura.
	 * 
	 * @param arquivo
	 * @return {@link InputStream}
	 */
	public static InputStream descompacta(File arquivo) {
		try {
			// The first entry's header is read through ZipInputStream and its data through
			// ZipFile. Any failure, including an archive with no entries, gives null.
			ZipFile zipFile = new ZipFile(arquivo.getAbsolutePath());
			ZipInputStream zipInputStream = new ZipInputStream(
					new FileInputStream(arquivo));
			InputStream in = zipFile.getInputStream(zipInputStream
					.getNextEntry());
			return in;
		} catch (Exception e) {
			return null;
		}
	}

}
