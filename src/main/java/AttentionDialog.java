/*
 * Builds a fixed-layout dialog titled "Attention" with two centred labels and an OK button on a
 * bevelled panel. The constructor sets a 370x120 size before the dialog has a native peer.
 * addNotify then grows that size once by the window insets, so the panel keeps its full area
 * inside the frame. Showing the dialog places it over its parent. OK reaches the dialog through
 * the inner listener, which hides and disposes it.
 */
import com.symantec.itools.javax.swing.borders.BevelBorder;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Shows one message, or two on separate lines, with an OK button that closes the dialog. A modal
 * dialog blocks its caller until OK is pressed.
 */
public class AttentionDialog extends JDialog {

  /**
   * Set by the first addNotify, so a later addNotify (after dispose and a new showing) does not
   * add the insets a second time.
   */
  boolean frameSizeAdjusted = false;
  JPanel panelMain = new JPanel();
  JLabel lblMessage1 = new JLabel();
  JLabel lblMessage2 = new JLabel();
  JButton btnOK = new JButton();
  BevelBorder bevelBorder1 = new BevelBorder();

  public AttentionDialog(JFrame parent, String message, boolean modal) {
    // The one-message form passes an empty second line, so the lower label shows nothing.
    this(parent, message, "", modal);
  }

  public AttentionDialog(JFrame parent, String message1, String message2, boolean modal) {
    super(parent, "Attention", modal);
    // Null layout as in the other dialogs; 370x120 is the content size that addNotify pads.
    getContentPane().setLayout(null);
    setSize(370,120);
    setVisible(false);
    panelMain.setBorder(bevelBorder1);
    panelMain.setLayout(null);
    getContentPane().add(panelMain);
    panelMain.setBounds(0,0,370,120);
    lblMessage1.setHorizontalAlignment(SwingConstants.CENTER);
    lblMessage1.setText(message1);
    panelMain.add(lblMessage1);
    lblMessage1.setBounds(10,14,350,20);
    lblMessage2.setHorizontalAlignment(SwingConstants.CENTER);
    lblMessage2.setText(message2);
    panelMain.add(lblMessage2);
    lblMessage2.setBounds(10,38,350,20);
    btnOK.setBorder(bevelBorder1);
    btnOK.setText("OK");
    btnOK.setActionCommand("OK");
    btnOK.setForeground(Color.blue);
    panelMain.add(btnOK);
    btnOK.setBounds(152,78,66,24);
    // The listener compares the event source, so only clicks on btnOK reach the close handler.
    Action actionListener = new Action();
    btnOK.addActionListener(actionListener);
  }

  public void addNotify() {
    // The size is read before super.addNotify creates the peer, because the insets are only known
    // afterwards. For example, insets of 30 at the top and 4 elsewhere turn 370x120 into 378x154.
    Dimension size = getSize();
    super.addNotify();
    if (frameSizeAdjusted)
      return;
    frameSizeAdjusted = true;
    Insets insets = getInsets();
    setSize(insets.left + insets.right + size.width, insets.top + insets.bottom + size.height);
  }

  void btnOK_actionPerformed(ActionEvent event) {
    setVisible(false);
    // Hiding first ends the block on a modal caller; dispose then frees the native resources.
    dispose();
  }

  /**
   * Every showing centres the dialog over its parent frame.
   */
  public void setVisible(boolean b) {
    if (b) {
      Rectangle bounds = getParent().getBounds();
      Rectangle abounds = getBounds();
      // Integer division centres it. A parent at x 100 and 800 wide with a 378-wide dialog gives x
      // = 100 + 422 / 2 = 311. A dialog wider than its parent gets a negative offset and sticks
      // out on both sides.
      setLocation(bounds.x + (bounds.width - abounds.width) / 2,
        bounds.y + (bounds.height - abounds.height) / 2);
    }
    super.setVisible(b);
  }

  class Action implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      Object object = e.getSource();
      if (object == btnOK)
        btnOK_actionPerformed(e);
    }
  }
}
