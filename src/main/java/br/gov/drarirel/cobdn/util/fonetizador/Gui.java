/*
 * Small Swing window for trying the encoder. Each key release in the text field sends the field's
 * whole text through Fonetizador and shows the result in the label. Concatenation and space
 * removal are off, matching FonetizaNomesMain.
 */
package br.gov.drarirel.cobdn.util.fonetizador;

public class Gui extends javax.swing.JFrame
{
    private Fonetizador fonetizador = new Fonetizador();

    private javax.swing.JLabel jLabel1;
    private javax.swing.JTextField jTextField1;


    /** Creates new form Gui */
    public Gui()
    {
        fonetizador.setConcatenarNomes( false );
        fonetizador.setRetirarEspacos( false );

        initComponents();
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents()
    {
        jTextField1 = new javax.swing.JTextField();
        jLabel1 = new javax.swing.JLabel();

        // With no layout manager, the setBounds calls below fix each component's position and
        // size.
        getContentPane().setLayout(null);

        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle("Teste Fonetizador");
        setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        jTextField1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                jTextField1KeyReleased(evt);
            }
        });

        getContentPane().add(jTextField1);
        jTextField1.setBounds(30, 40, 330, 20);

        jLabel1.setText("Output");
        getContentPane().add(jLabel1);
        jLabel1.setBounds(30, 90, 330, 14);

        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        // Centers the 386 by 160 window, so on a 1920-pixel-wide screen x is (1920-386)/2 = 767.
        setBounds((screenSize.width-386)/2, (screenSize.height-160)/2, 386, 160);
    }

    private void jTextField1KeyReleased(java.awt.event.KeyEvent evt)
    {
        // keyReleased arrives after the field's text has changed, so the typed character is
        // included.
        jLabel1.setText( fonetizador.fonetizar( jTextField1.getText() ) );
    }

    /**
    * @param args the command line arguments
    */
    public static void main(String args[])
    {
        new Gui().setVisible(true);
    }

}
