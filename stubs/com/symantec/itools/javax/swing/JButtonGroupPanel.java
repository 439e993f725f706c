// Stand-in for the JButtonGroupPanel of Symantec Visual Cafe's itools library, which no registry
// serves: a JPanel whose buttons form one ButtonGroup, so selecting one clears the others.
package com.symantec.itools.javax.swing;

import java.awt.Component;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;

public class JButtonGroupPanel extends JPanel {
  ButtonGroup buttonGroup = new ButtonGroup();

  protected void addImpl(Component comp, Object constraints, int index) {
    if (comp instanceof AbstractButton)
      buttonGroup.add((AbstractButton) comp);
    super.addImpl(comp, constraints, index);
  }
}
