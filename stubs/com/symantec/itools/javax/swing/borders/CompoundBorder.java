// Stand-in for the CompoundBorder of Symantec Visual Cafe's itools library, which no registry serves: the
// javax.swing CompoundBorder with the no-argument constructor the forms use.
package com.symantec.itools.javax.swing.borders;

public class CompoundBorder extends javax.swing.border.CompoundBorder {
  public CompoundBorder() {
    super();
  }
}
