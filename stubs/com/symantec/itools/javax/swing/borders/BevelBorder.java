// Stand-in for the BevelBorder of Symantec Visual Cafe's itools library, which no registry serves: the
// javax.swing BevelBorder with the no-argument constructor the forms use.
package com.symantec.itools.javax.swing.borders;

public class BevelBorder extends javax.swing.border.BevelBorder {
  public BevelBorder() {
    super(RAISED);
  }
}
