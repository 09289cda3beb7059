/*
 * Encrypts and decrypts files and strings with DES in ECB mode with PKCS5 padding. The boolean
 * tipo picks the key: true loads ChavePrivada.sgr and false loads ChavePublica.sgr, each a
 * serialized SecretKey read from the classpath beside this class. Both are symmetric DES keys, so
 * encrypting and decrypting must use the same tipo. The file methods stream data through a
 * CipherOutputStream in 32 KiB chunks, appending .dts or .ctz on encryption and stripping four
 * characters on decryption. Most failures show a message dialog and yield false or null.
 */
package br.gov.drarirel.cobdn.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.net.URL;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.swing.JOptionPane;

public class Criptografia {

    private static final String EXTENSAO_DTS = ".dts";
    private static final String EXTENSAO_CTZ = ".ctz";
    /**
     * Length of either suffix: decrypting dados.txt.dts (13 characters) keeps the first 9, giving
     * dados.txt.
     */
    private static final int NOME_ARQ_SEM_EXTENSAO_CRIPTOGRAFIA = 4;
    private static final int BUFFER_SIZE = 32768;

    /**
     * Writes the ciphertext to diretorio, separator, original name and suffix, so rel.pdf
     * encrypted into saida with tipo true becomes saida/rel.pdf.dts on Unix-like systems. Returns
     * true on success; any exception is shown in a dialog and gives false.
     */
    public static boolean criptografa(File arquivo, String diretorio, boolean tipo) {

        try {
            Cipher desCipher;
            desCipher = Cipher.getInstance("DES/ECB/PKCS5Padding");

            if (tipo)
                desCipher.init(Cipher.ENCRYPT_MODE, obtemChavePrivada());
            else
                desCipher.init(Cipher.ENCRYPT_MODE, obtemChavePublica());

            // faz leitura do arquivo
            FileInputStream in = new FileInputStream(arquivo);

            String nomeArqParcial = diretorio + System.getProperty("file.separator") + arquivo.getName();


            FileOutputStream fileOut;
            // tipo also decides the suffix, so .dts marks files made with the ChavePrivada key and
            // .ctz those made with ChavePublica.
            if (tipo)
                fileOut = new FileOutputStream(nomeArqParcial + EXTENSAO_DTS);
            else
                fileOut = new FileOutputStream(nomeArqParcial + EXTENSAO_CTZ);


        /*
             * Agora, para cifrar o arquivo, conecte 'fileOut' ao CipherOutputStream.
             * Conforme a cifra o arquivo, ela será gravada diretamente no arquivo de saída
             */
            CipherOutputStream out = new CipherOutputStream(fileOut, desCipher);

        /*
             * Agora todos os bytes recuperados de 'in' farão o push e o pull por 'out'.
             * Os dados serão encriptados no arquivo de saída conforme são lidos
             */
            byte[] buffer = new byte[BUFFER_SIZE];
            int length;
            while ((length = in.read(buffer)) != -1)
                out.write(buffer, 0, length);

            in.close();
            // Closing the CipherOutputStream runs the cipher's final step, writing the last padded
            // block, and closes fileOut; without it the output would lack its final block.
            out.close();
            return true;

        } catch (Exception ex) {
            ex.printStackTrace();
            JOptionPane.showMessageDialog(null, ex.getMessage());
            return false;
        }
    }

    /**
     * The output name drops the last four characters of the input name, whatever they are, and the
     * suffix is not checked against tipo. A name shorter than four characters makes substring
     * throw, which ends in the catch and returns false.
     */
    public static boolean descriptografa(File arquivo, String diretorio, boolean tipo) {
        try {
            Cipher desCipher;
            desCipher = Cipher.getInstance("DES/ECB/PKCS5Padding");

            if (tipo)
                desCipher.init(Cipher.DECRYPT_MODE, obtemChavePrivada());
            else
                desCipher.init(Cipher.DECRYPT_MODE, obtemChavePublica());

            FileInputStream in = new FileInputStream(arquivo);
            FileOutputStream fileOut = new FileOutputStream(diretorio + System.getProperty("file.separator") + arquivo.getName().substring(0,
                    arquivo.getName().length() - NOME_ARQ_SEM_EXTENSAO_CRIPTOGRAFIA));
            CipherOutputStream out = new CipherOutputStream(fileOut, desCipher);

        /*
             * Agora todos os bytes recuperados de 'in' farão o push e o pull por 'out'.
             * Os dados serão decriptados no arquivo de saída conforme são lidos
             */

            byte[] buffer = new byte[BUFFER_SIZE];
            int length;
            while ((length = in.read(buffer)) != -1)
                out.write(buffer, 0, length);

            in.close();
            out.close();

            return true;
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
            return false;
        }
    }

    /**
     * Converts the text with the platform default charset before encrypting. PKCS5 padding always
     * adds one to eight bytes, so 5 input bytes give 8 output bytes and 8 give 16. Returns null
     * after a dialog on failure.
     */
    public static byte[] criptografa(String texto, boolean tipo) {
        try {
            Cipher desCipher;
            desCipher = Cipher.getInstance("DES/ECB/PKCS5Padding");

            if (tipo)
                desCipher.init(Cipher.ENCRYPT_MODE, obtemChavePrivada());
            else
                desCipher.init(Cipher.ENCRYPT_MODE, obtemChavePublica());

            byte[] bMensagem = texto.getBytes();
            byte[] bAssinatura = desCipher.doFinal(bMensagem);

            return bAssinatura;

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
            return null;
        }

    }


    /**
     * Unlike its counterparts this is an instance method, so it needs a Criptografia object. The
     * ciphertext must be a whole number of 8-byte blocks, or doFinal throws and null is returned.
     * The result is the raw plaintext bytes; the caller chooses the charset that decodes them.
     */
    public byte[] descriptografa(String texto, boolean tipo) {
        try {
            Cipher desCipher;
            desCipher = Cipher.getInstance("DES/ECB/PKCS5Padding");

            if (tipo)
                desCipher.init(Cipher.DECRYPT_MODE, obtemChavePrivada());
            else
                desCipher.init(Cipher.DECRYPT_MODE, obtemChavePublica());
            // texto traz um byte cifrado por caractere: new String(cifrado, "ISO-8859-1")
            byte[] bAssinatura = texto.getBytes("ISO-8859-1");
            byte[] bMensagem = desCipher.doFinal(bAssinatura);

            return bMensagem;

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
            return null;
        }

    }

    /**
     * Each call generates a new random DES key and overwrites the file at this fixed path; the
     * loaders below read from the classpath beside this class, not from this path.
     */
    private static void criaArqChavePrivada()
    {
        try {
            KeyGenerator keygen = KeyGenerator.getInstance("DES");
            SecretKey priKey = keygen.generateKey();
            ObjectOutputStream oout = new ObjectOutputStream(new FileOutputStream("C:\\CD\\ChavePrivada.sgr"));
            oout.writeObject(priKey);
            oout.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Same as the private-key generator, but writes ChavePublica.sgr.
     */
    private void criaArqChavePublica() {
        try {
            KeyGenerator keygen = KeyGenerator.getInstance("DES");
            SecretKey pubKey = keygen.generateKey();
            ObjectOutputStream oout = new ObjectOutputStream(new FileOutputStream("C:\\CD\\ChavePublica.sgr"));
            oout.writeObject(pubKey);
            oout.close();
        } catch (Exception ex) {
            ex.printStackTrace();

        }
    }

    private static SecretKey obtemChavePrivada() {
        SecretKey privKey;

        // recupera o arquivo ChavePrivada.sgr e o atribui a ObjectInputStream oin
        try {
            // getResource resolves the name relative to this class's package; when the resource is
            // missing it returns null, and the resulting NullPointerException is caught, shown and
            // turned into a null key.
            URL url = Criptografia.class.getResource("ChavePrivada.sgr");
            ObjectInputStream oin = new ObjectInputStream(url.openStream());
            privKey = (SecretKey) oin.readObject();

            oin.close();

            return privKey;
        } catch (Exception ex) {
            ex.printStackTrace();
            JOptionPane.showMessageDialog(null, ex.getMessage());
            return null;
        }

    }

    private static SecretKey obtemChavePublica() {
        SecretKey pubKey;
        try {
            // Same lookup as above; on failure only the dialog is shown, with no stack trace.
            URL url = Criptografia.class.getResource("ChavePublica.sgr");
            ObjectInputStream oin = new ObjectInputStream(url.openStream());
            pubKey = (SecretKey) oin.readObject();

            oin.close();

            return pubKey;

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
            return null;
        }
    }

    /**
     * Reads one serialized SecretKey from the given stream and closes it, so the stream cannot be
     * reused; errors propagate to the caller.
     */
    private static SecretKey obtemChave(InputStream chave) throws IOException, ClassNotFoundException {
       ObjectInputStream oin = new ObjectInputStream(chave);
       SecretKey privKey = (SecretKey)oin.readObject();
       oin.close();
	  return privKey;
    }

    /**
     * Copies until read returns -1, then closes both streams; for a CipherOutputStream that close
     * also writes the final block.
     */
    public static void copyInputStream(InputStream in, OutputStream out)
            throws IOException {

        byte[] buffer = new byte[BUFFER_SIZE];
        int length;
        while ((length = in.read(buffer)) >= 0) {
            out.write(buffer, 0, length);
        }
        in.close();
        out.close();
    }

    public static File descriptografa(String diretorioArquivo, File arquivo,InputStream chave){

        // Built outside the try, so a name shorter than four characters throws
        // StringIndexOutOfBoundsException to the caller instead of returning null.
        String nomeArqAbs = diretorioArquivo + System.getProperty("file.separator") + arquivo.getName().substring(0,arquivo.getName().length() - NOME_ARQ_SEM_EXTENSAO_CRIPTOGRAFIA);

        try{
            Cipher desCipher;
            desCipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            desCipher.init(Cipher.DECRYPT_MODE, obtemChave(chave));
            FileInputStream in = new FileInputStream(arquivo);
            FileOutputStream fileOut = new FileOutputStream(nomeArqAbs);
            CipherOutputStream out = new CipherOutputStream(fileOut, desCipher);
            copyInputStream(in, out);
            fileOut.close();
            // Returns the decrypted file. Any failure inside the try is printed and gives null,
            // and by then the output file may already exist, partly written.
            return new File(nomeArqAbs);
        }catch(Exception ex){
            ex.printStackTrace();
            return null;
        }
    }
}
