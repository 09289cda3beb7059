/*
 * Opens the Gui window on the event dispatch thread, types a name into its text field and fires a
 * key-release event. It then reads the label, which should show the spaced phonetic form, and the
 * window is always disposed at the end.
 */
package br.gov.drarirel.cobdn.util.fonetizador;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.event.KeyEvent;

import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

public class GuiTest
{
    @Test
    public void mostraAFormaFoneticaAoSoltarUmaTecla() throws Exception
    {
        // One-element arrays let lambdas that run on the event thread hand the window and the
        // label text back to the test thread.
        final Gui[] gui = new Gui[ 1 ];
        final String[] saida = new String[ 1 ];
        SwingUtilities.invokeAndWait( () -> {
            gui[ 0 ] = new Gui();
            gui[ 0 ].setVisible( true );
        } );
        try
        {
            SwingUtilities.invokeAndWait( () -> {
                // Depends on the content pane order: the text field at index 0 and the label at
                // index 1.
                JTextField campo = (JTextField) gui[ 0 ].getContentPane().getComponent( 0 );
                JLabel rotulo = (JLabel) gui[ 0 ].getContentPane().getComponent( 1 );
                campo.setText( "Thiago de Sousa" );
                // The label is read after a KEY_RELEASED event, the event this test relies on to
                // refresh it.
                campo.dispatchEvent( new KeyEvent( campo, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0,
                                                   KeyEvent.VK_A, 'a' ) );
                saida[ 0 ] = rotulo.getText();
            } );
            assertEquals( "Teste Fonetizador", gui[ 0 ].getTitle() );
            assertEquals( "TIAGO SOUZA", saida[ 0 ] );
        }
        finally
        {
            // dispose runs in finally on the event thread, so a failed assert does not leave the
            // window open.
            SwingUtilities.invokeAndWait( () -> gui[ 0 ].dispose() );
        }
    }
}
