/*
 * A non-modal dialog that collects two sort options, whole-symbol sorting and reverse order, for a
 * parent FrameOut window. The titled constructor reads the parent's current codon or kgram sort
 * settings into the fields and ticks the matching controls. Pressing apply copies the control
 * states back into the fields, which callers read through the getters. OK only hides the dialog.
 */
import com.symantec.itools.javax.swing.borders.BevelBorder;
import com.symantec.itools.javax.swing.borders.LineBorder;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SwingConstants;

public class DlgSrtSym extends JDialog {
    public Color textRed = new Color(190, 16, 60);
    /**
     * True when the title contains "Codons"; prepDisplay uses it to choose between the codon and
     * kgram settings of the parent.
     */
    boolean dlgForCodons;
    /**
     * Both options start from the parent's settings and change only on apply or setReverseOrder,
     * so the getters may lag behind unapplied control changes.
     */
    boolean reverseOrder;
    boolean sortWholeSymbol;
    /**
     * Set on the first addNotify, so the insets are added to the size only once even if the native
     * peer is created again.
     */
    boolean frameSizeAdjusted = false;

  JPanel panelMain = new JPanel();
  JPanel subPanel = new JPanel();
  JPanel subPanelOptions = new JPanel();
  JCheckBox chkBoxReverseOrder = new JCheckBox();
  JLabel lblSymbolTypeList = new JLabel();
  JButton btnApply = new JButton();
  JRadioButton radBtnWholeSymbol = new JRadioButton();
    JLabel lblSort = new JLabel();
  JButton btnOK = new JButton();
  BevelBorder bevelBorder1 = new BevelBorder();
  LineBorder lineBorder1 = new LineBorder();

  public DlgSrtSym()
  {
    // Nothing is read from a parent here, so both options and both controls start unselected.
    this((JFrame)null);
  }

  public DlgSrtSym(JFrame pParent)
  {
    super(pParent);
    setModal(false);
    // The content pane has no layout manager, so every child below needs explicit bounds to
    // appear.
    getContentPane().setLayout(null);
    setSize(370, 257);
    setVisible(false);
    panelMain.setBorder(bevelBorder1);
    panelMain.setLayout(null);
    getContentPane().add(panelMain);
    panelMain.setBounds(0, 0, 365, 252);
    getContentPane().add(panelMain);
    subPanel.setBorder(bevelBorder1);
    subPanel.setLayout(null);
    panelMain.add(subPanel);
    subPanel.setBounds(24, 54, 318, 140);
    subPanelOptions.setLayout(new FlowLayout());
    subPanel.add(subPanelOptions);
    subPanelOptions.setBounds(24, 52, 248, 44);
    radBtnWholeSymbol.setText("whole symbol");
    radBtnWholeSymbol.setActionCommand("whole symbol");
    subPanelOptions.add(radBtnWholeSymbol);
    subPanelOptions.add(chkBoxReverseOrder);
    chkBoxReverseOrder.setText("reverse order");
    chkBoxReverseOrder.setActionCommand("reverse order");
    lblSymbolTypeList.setText("alphabetically over : ");
    subPanel.add(lblSymbolTypeList);
    lblSymbolTypeList.setBounds(72, 24, 132, 29);
    btnApply.setBorder(bevelBorder1);
    btnApply.setText("apply");
    btnApply.setActionCommand("apply");
    btnApply.setForeground(Color.blue);
    subPanel.add(btnApply);
    btnApply.setBounds(108, 105, 102, 22);
    lblSort.setHorizontalAlignment(SwingConstants.CENTER);
    lblSort.setBorder(lineBorder1);
    lblSort.setText("SORT BY SYMBOL");
    lblSort.setForeground(textRed);
    panelMain.add(lblSort);
    lblSort.setBounds(36, 12, 156, 30);
    btnOK.setBorder(bevelBorder1);
    btnOK.setText("OK");
    btnOK.setActionCommand("OK");
    btnOK.setForeground(Color.blue);
    panelMain.add(btnOK);
    btnOK.setBounds(276, 206, 66, 24);
    SymAction lSymAction = new SymAction();
    btnApply.addActionListener(lSymAction);
    btnOK.addActionListener(lSymAction);
  }

  /**
   * The parent must be a FrameOut, since prepDisplay casts it. The "Codons" match is a
   * case-sensitive substring test on the title.
   */
  public DlgSrtSym(JFrame pParent, String sTitle)
  {
    this(pParent);
    setTitle(sTitle);
    //set the up vars for codes or kgrams
      if(getTitle().indexOf("Codons") != -1) {
          dlgForCodons = true;
      } else {
          dlgForCodons = false;
      }
      //be sure that the frame is the right kind
      //and get appropriate values as necc.
      prepDisplay((FrameOut)pParent);
  }

  public void addNotify()
  {
    // Record the size of the window prior to calling parents addNotify.
    Dimension size = getSize();
    // The size is read before the peer exists because the insets are only known afterwards. For
    // example, with insets 23 top and 4 elsewhere, 370x257 becomes 378x284.
    super.addNotify();

    if (frameSizeAdjusted)
      return;
    frameSizeAdjusted = true;

    // Adjust size of frame according to the insets
    Insets insets = getInsets();
    setSize(insets.left + insets.right + size.width, insets.top + insets.bottom + size.height);
  }

  void btnApply_actionPerformed(ActionEvent event)
  {
        // Apply leaves the dialog open, and the control states only become visible through the
        // getters after this runs.
        reverseOrder = chkBoxReverseOrder.isSelected();
        sortWholeSymbol = radBtnWholeSymbol.isSelected();
  }

  void btnOK_actionPerformed(ActionEvent event)
  {
    setVisible(false);
  }

  class SymAction implements ActionListener
  {
    public void actionPerformed(ActionEvent event)
    {
      // Dispatches on source identity, so action commands are not used.
      Object object = event.getSource();
      if (object == btnApply)
        btnApply_actionPerformed(event);
      else if (object == btnOK)
        btnOK_actionPerformed(event);
    }
  }

    //
    //    accessors for the chosen sort options
    //
    //              1.     r e v e r s e     O r d e r
    //      2.    s o r t    W h o l e   S y m b o l
    //
    public boolean getReverseOrder() {
        return(reverseOrder);
    }
    public boolean getSortWholeSymbol() {
        return(sortWholeSymbol);
    }

    //private procedures that must be run during prep and initialization
    private void prepCodonVars(FrameOut parent) {
        reverseOrder = parent.getReverseCodonStringSort();
        // A key type of 1 selects whole-symbol sorting, and any other value clears it.
        int keyType = parent.getCodonSortStringType();
        switch(keyType) {
            case 1 :
                sortWholeSymbol = true;
                break;
            default :
                sortWholeSymbol = false;
                break;
        }
    }

    private void prepDisplay(FrameOut parent) {
        // The fields must be filled before the controls are set. Controls are only ticked for true
        // values and are never cleared, which relies on freshly built controls being unselected.
        if(dlgForCodons == true) {
            prepCodonVars(parent);
        } else {
            prepKgramVars(parent);
        }
        //set the GUI
        if(reverseOrder == true) {
            chkBoxReverseOrder.setSelected(true);
        }
        if(sortWholeSymbol == true) {
            radBtnWholeSymbol.setSelected(true);
        }
    }

    private void prepKgramVars(FrameOut parent) {
        reverseOrder = parent.getReverseKgramStringSort();
        // Same mapping as for codons: 1 means whole symbol, anything else means false.
        int keyType = parent.getKgramSortStringType();
        switch(keyType) {
            case 1 :
                sortWholeSymbol = true;
                break;
            default :
                sortWholeSymbol = false;
                break;
        }
    }


    public void setReverseOrder() {
    }
    public void setReverseOrder(boolean pReverse) {
        // Only the field changes, not the checkbox. The next apply overwrites this value with the
        // checkbox state.
        reverseOrder = pReverse;
    }
    public void setSortType() {
    }

  public void setVisible(boolean b)
  {
    // Every time the dialog is shown it is moved back to (50, 50), discarding any position the
    // user dragged it to.
    if (b) {
        setLocation(50, 50);
    }
    super.setVisible(b);
  }

}
