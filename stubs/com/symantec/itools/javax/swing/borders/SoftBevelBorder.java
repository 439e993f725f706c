// Stand-in for the SoftBevelBorder of Symantec Visual Cafe's itools library, which no registry serves: the
// javax.swing SoftBevelBorder with the no-argument constructor the forms use.
package com.symantec.itools.javax.swing.borders;

public class SoftBevelBorder extends javax.swing.border.SoftBevelBorder {
  public SoftBevelBorder() {
    super(RAISED);
  }
}
