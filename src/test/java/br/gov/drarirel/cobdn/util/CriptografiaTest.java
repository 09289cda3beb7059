/*
 * Round-trips data through Criptografia and compares the result byte for byte with the input.
 * Files are encrypted into one directory with each key flag, then decrypted into separate
 * directories. A second test decrypts with a key read from a classpath resource stream. A third
 * encrypts a string and decrypts it back. Each test works under a fresh JUnit temporary directory,
 * so the output file names can be predicted.
 */
package br.gov.drarirel.cobdn.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Roda com -Dfile.encoding=UTF-8 (pom.xml).
 */
public class CriptografiaTest {

    /**
     * JUnit creates a new empty directory for every test, so the fixed file names used below never
     * collide between tests.
     */
    @TempDir
    File dir;

    private byte[] le(File arquivo) throws Exception {
        return Files.readAllBytes(arquivo.toPath());
    }

    /**
     * The result of mkdir is ignored; the tests only pass names that do not yet exist in the fresh
     * temporary directory.
     */
    private File subdir(String nome) {
        File sub = new File(dir, nome);
        sub.mkdir();
        return sub;
    }

    @Test
    public void arquivoIdaEVoltaComCadaChave() throws Exception {
        File original = new File(dir, "dados.txt");
        Files.write(original.toPath(), "conteúdo secreto do arquivo".getBytes("UTF-8"));
        File cifrados = subdir("cifrados");

        // The boolean picks the key: true writes dados.txt.dts and false writes dados.txt.ctz side
        // by side. The asserts below expect both ciphertexts to differ from the source and from
        // each other.
        assertTrue(Criptografia.criptografa(original, cifrados.getPath(), true));
        assertTrue(Criptografia.criptografa(original, cifrados.getPath(), false));
        File dts = new File(cifrados, "dados.txt.dts");
        File ctz = new File(cifrados, "dados.txt.ctz");
        assertFalse(Arrays.equals(le(original), le(dts)));
        assertFalse(Arrays.equals(le(dts), le(ctz)));

        File privada = subdir("privada");
        // Each file is decrypted with the same flag used to encrypt it, into its own directory,
        // because both restore the same name dados.txt.
        assertTrue(Criptografia.descriptografa(dts, privada.getPath(), true));
        assertArrayEquals(le(original), le(new File(privada, "dados.txt")));
        File publica = subdir("publica");
        assertTrue(Criptografia.descriptografa(ctz, publica.getPath(), false));
        assertArrayEquals(le(original), le(new File(publica, "dados.txt")));
    }

    @Test
    public void decriptaComAChaveDeUmStream() throws Exception {
        File original = new File(dir, "dados.txt");
        Files.write(original.toPath(), "outro conteúdo".getBytes("UTF-8"));
        Criptografia.criptografa(original, subdir("cifrados").getPath(), true);

        // This overload takes the destination first, then the encrypted file and a key stream, and
        // returns the restored file. The stream is loaded beside Criptografia and must undo what
        // the true flag produced.
        File claro = Criptografia.descriptografa(subdir("claros").getPath(), new File(dir, "cifrados/dados.txt.dts"),
                Criptografia.class.getResourceAsStream("ChavePrivada.sgr"));
        assertEquals(new File(dir, "claros/dados.txt"), claro);
        assertArrayEquals(le(original), le(claro));
    }

    @Test
    public void textoIdaEVolta() throws Exception {
        byte[] cifrado = Criptografia.criptografa("Conceição", true);
        // The decrypt method takes a String, so the bytes go through ISO-8859-1, which maps every
        // byte 0-255 to one char and loses none. new String on the result uses the platform
        // charset, which the class Javadoc sets to UTF-8.
        assertEquals("Conceição", new String(new Criptografia().descriptografa(new String(cifrado, "ISO-8859-1"), true)));
        byte[] cifradoPublica = Criptografia.criptografa("Conceição", false);
        assertFalse(Arrays.equals(cifrado, cifradoPublica));
        assertEquals("Conceição", new String(new Criptografia().descriptografa(new String(cifradoPublica, "ISO-8859-1"), false)));
    }
}
