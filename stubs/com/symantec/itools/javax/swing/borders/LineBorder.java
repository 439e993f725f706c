// Stand-in for the LineBorder of Symantec Visual Cafe's itools library, which no registry serves: the
// javax.swing LineBorder with the no-argument constructor the forms use.
package com.symantec.itools.javax.swing.borders;

public class LineBorder extends javax.swing.border.LineBorder {
  public LineBorder() {
    super(java.awt.Color.black);
  }
}
