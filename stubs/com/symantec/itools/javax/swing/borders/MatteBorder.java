// Stand-in for the MatteBorder of Symantec Visual Cafe's itools library, which no registry serves: the
// javax.swing MatteBorder with the no-argument constructor the forms use.
package com.symantec.itools.javax.swing.borders;

public class MatteBorder extends javax.swing.border.MatteBorder {
  public MatteBorder() {
    super(1, 1, 1, 1, java.awt.Color.black);
  }
}
