import com.symantec.itools.javax.swing.JButtonGroupPanel;
import com.symantec.itools.javax.swing.borders.BevelBorder;
import com.symantec.itools.javax.swing.borders.LineBorder;
import com.symantec.itools.javax.swing.models.StringListModel;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Vector;

import javax.swing.DefaultListSelectionModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Non-modal dialog that collects sift-by-value parameters. Callers read them through
 * getSiftValParamVector once the dialog is hidden.
 */
public class DlgSftVal extends JDialog {
    public Color textRed = new Color(190, 16, 60);
    /**
     * Holds SftValParam entries in the order applied. It is assigned in prep, which only the
     * two-argument constructor calls. Reset and a sign change replace it rather than clear it, so
     * a reference a caller took earlier keeps the old contents.
     */
    Vector siftValueVector;
    boolean frameSizeAdjusted = false;
    JPanel JPanelSiftValue = new JPanel();
    JLabel lblSiftByValue = new JLabel();
    JButton btnOK = new JButton();
    JButton btnReset = new JButton();
    JPanel subPanelSift = new JPanel();
    JScrollPane scrlSiftVariables = new JScrollPane();
    JList listSiftVariables = new JList();
    JLabel lblValues = new JLabel();
    JLabel lblMode = new JLabel();
    JButtonGroupPanel btnGroupInOut = new JButtonGroupPanel();
    JRadioButton radBtnInclude = new JRadioButton();
    JRadioButton radBtnExclude = new JRadioButton();
    JRadioButton radBtnMin = new JRadioButton();
    JRadioButton radBtnMax = new JRadioButton();
    JLabel lblRange = new JLabel();
    JPanel subPanelRange = new JPanel();
    JTextField txtMinValue = new JTextField();
    JLabel lblSiftCodonsValueRangeInner = new JLabel();
    JTextField txtMaxValue = new JTextField();
    JButton btnApply = new JButton();
    LineBorder lineBorder1 = new LineBorder();
    BevelBorder bevelBorder1 = new BevelBorder();
    BevelBorder bevelBorder2 = new BevelBorder();
    StringListModel valueVariableListModel = new StringListModel();

  public DlgSftVal(JFrame pParent)
  {
    super(pParent);

    setModal(false);
    // With a null layout every child is placed only by its setBounds call, so sizes and positions
    // must be edited together.
    getContentPane().setLayout(null);
    setSize(371, 299);
    setVisible(false);
    JPanelSiftValue.setBorder(bevelBorder1);
    JPanelSiftValue.setLayout(null);
    getContentPane().add(JPanelSiftValue);
    JPanelSiftValue.setBounds(0, 0, 366, 294);
    lblSiftByValue.setHorizontalAlignment(SwingConstants.CENTER);
    lblSiftByValue.setBorder(lineBorder1);
    lblSiftByValue.setText("SIFT BY VALUE");
    lblSiftByValue.setForeground(textRed);
    JPanelSiftValue.add(lblSiftByValue);
    lblSiftByValue.setBounds(36, 12, 156, 30);
    btnOK.setBorder(bevelBorder1);
    btnOK.setText("OK");
    btnOK.setActionCommand("OK");
    JPanelSiftValue.add(btnOK);
    btnOK.setBounds(283, 254, 66, 24);
    btnOK.setForeground(Color.blue);
    btnReset.setBorder(bevelBorder1);
    btnReset.setText("reset");
    btnReset.setActionCommand("reset");
    btnReset.setForeground(Color.blue);
    JPanelSiftValue.add(btnReset);
    btnReset.setBounds(262, 18, 80, 18);
    subPanelSift.setBorder(bevelBorder1);
    subPanelSift.setLayout(null);
    JPanelSiftValue.add(subPanelSift);
    subPanelSift.setBounds(25, 62, 322, 182);
    scrlSiftVariables.setOpaque(true);
    subPanelSift.add(scrlSiftVariables);
    scrlSiftVariables.setBounds(160, 34, 148, 26);
    scrlSiftVariables.getViewport().add(listSiftVariables);
    listSiftVariables.setNextFocusableComponent(txtMinValue);
    listSiftVariables.setFont(new Font("SansSerif", Font.PLAIN, 10));
    listSiftVariables.setSelectionMode(DefaultListSelectionModel.SINGLE_SELECTION);
    // A single visible row in a 26 px high scroll pane means only one variable shows at a time.
    listSiftVariables.setVisibleRowCount(1);
    lblValues.setText("by value of :");
    subPanelSift.add(lblValues);
    lblValues.setBounds(192, 10, 79, 20);
    lblMode.setText("mode : ");
    subPanelSift.add(lblMode);
    lblMode.setBounds(18, 28, 50, 18);
    btnGroupInOut.setLayout(null);
    subPanelSift.add(btnGroupInOut);
    btnGroupInOut.setBounds(60, 18, 90, 54);
    btnGroupInOut.setNextFocusableComponent(listSiftVariables);
    radBtnInclude.setText("include");
    radBtnInclude.setActionCommand("include");
    btnGroupInOut.add(radBtnInclude);
    radBtnInclude.setBounds(14, 29, 74, 18);
    radBtnExclude.setText("exclude");
    radBtnExclude.setActionCommand("exclude");
    btnGroupInOut.add(radBtnExclude);
    radBtnExclude.setBounds(14, 5, 74, 21);
    lblRange.setText("in range : ");
    subPanelSift.add(lblRange);
    lblRange.setBounds(55, 90, 66, 18);
    // FlowLayout overrides the setBounds calls on the range fields. The order of add decides the
    // display: min field, " < value < ", max field.
    subPanelRange.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
    subPanelSift.add(subPanelRange);
    subPanelRange.setBounds(114, 84, 168, 34);
    txtMinValue.setColumns(3);
    subPanelRange.add(txtMinValue);
    txtMinValue.setBounds(19, 5, 33, 19);
    txtMinValue.setNextFocusableComponent(txtMaxValue);
    txtMinValue.setHorizontalAlignment(SwingConstants.RIGHT);
    // Min and Max are not in btnGroupInOut, so each toggles on its own. A selected toggle leaves
    // that bound open.
    radBtnMin.setText("Min");
    radBtnMax.setText("Max");
    subPanelSift.add(radBtnMin);
    subPanelSift.add(radBtnMax);
    radBtnMin.setBounds(138, 114, 46, 22);
    radBtnMax.setBounds(228, 114, 48, 22);
    lblSiftCodonsValueRangeInner.setText(" < value < ");
    subPanelRange.add(lblSiftCodonsValueRangeInner);
    lblSiftCodonsValueRangeInner.setBounds(57, 7, 53, 15);
    txtMaxValue.setColumns(3);
    subPanelRange.add(txtMaxValue);
    txtMaxValue.setBounds(115, 5, 33, 19);
    txtMaxValue.setHorizontalAlignment(SwingConstants.RIGHT);
    btnApply.setBorder(bevelBorder1);
    btnApply.setText("apply");
    btnApply.setActionCommand("apply");
    btnApply.setForeground(Color.blue);
    subPanelSift.add(btnApply);
    btnApply.setBounds(120, 146, 96, 22);
    // One SymAction dispatches on event source. Include and exclude have no listener; they are
    // read only on apply.
    SymAction lSymAction = new SymAction();
    btnApply.addActionListener(lSymAction);
    btnOK.addActionListener(lSymAction);
    btnReset.addActionListener(lSymAction);
    radBtnMin.addActionListener(lSymAction);
    radBtnMax.addActionListener(lSymAction);
    // Typing turns a range field red; a successful apply sets it back to black.
    SymKey aSymKey = new SymKey();
    txtMinValue.addKeyListener(aSymKey);
    txtMaxValue.addKeyListener(aSymKey);
    SymListSelection lSymListListener = new SymListSelection();
    listSiftVariables.addListSelectionListener(lSymListListener);
  }

  public DlgSftVal(JFrame pParent, String sTitle)
  {
    this(pParent);
    setTitle(sTitle);
    prep();
  }

  /**
   * The size is read before super.addNotify because insets are only known once the peer exists. It
   * is then grown by the insets once. For example, insets of 4 left/right, 30 top and 4 bottom
   * turn 371x299 into 379x333.
   */
  public void addNotify()
  {
    // Record the size of the window prior to calling parents addNotify.
    Dimension size = getSize();
    super.addNotify();

    if (frameSizeAdjusted)
      return;
    frameSizeAdjusted = true;

    // Adjust size of frame according to the insets
    Insets insets = getInsets();
    setSize(insets.left + insets.right + size.width, insets.top + insets.bottom + size.height);
  }

  /**
   * Builds one SftValParam from the selected variable, the mode and the range, then appends it.
   */
  void btnApply_actionPerformed(ActionEvent event)
  {
        /* get selected value in source list  */
        int selectedIndex = listSiftVariables.getSelectedIndex();
        // With no selection nothing is added and the selection is cleared.
        if(selectedIndex >= 0) {
            try {
                //get min value if any in text fields
                //if one or the other of min or max is empty or not a number
                //then Double.valueOf throws a NumberFormatException
                //and you go to catch below
                double minValue;
                // A selected Min leaves the lower bound open, taken as Constants.MIN. Otherwise an
                // empty or non-numeric field throws and nothing is added.
                if(radBtnMin.isSelected() == false) {
                    minValue = Double.valueOf(txtMinValue.getText()).doubleValue();
                } else
                    minValue = Constants.MIN;

                //get max value if any in text fields
                double maxValue;
                // A selected Max leaves the upper bound open, taken as Constants.MAX.
                if(radBtnMax.isSelected() == false) {
                    maxValue = Double.valueOf(txtMaxValue.getText()).doubleValue();
                } else
                    maxValue = Constants.MAX;
                //swap if min and max are "backwards"
                if(minValue > maxValue) {
                    double temp = minValue;
                    minValue = maxValue;
                    maxValue = temp;
                }
                //get include\exclude radio button
                boolean includeThis;
                if(radBtnExclude.isSelected() == true)
                {
                    includeThis = false;
                } else {
                    //change yourself to "include" and set just to make sure that
                    //the radio button comp. matches
                    radBtnInclude.setSelected(true);
                    includeThis = true;
                }
                //get int key index of selectedIndex
                int index = Constants.stringParameterToEnum(selectedIndex, includeThis);
                SftValParam siftValueParameter = new SftValParam(index, minValue, maxValue);
                //check that first sign of this param matches the sign of the last param in the
                //vector of siftValueParams -- if not, then create a new vector!
                int size = siftValueVector.size();
                // An empty vector accepts a first parameter of either sign.
                if(size > 0)
                {
                    int curSign;
                    //get last sift param from the vector of them
                    SftValParam lastSiftValParam = (SftValParam) siftValueVector.elementAt(size - 1);
                    //get sign of last param
                    curSign = lastSiftValParam.getSiftSign();
                    //calculate sign of NEW sifting parameter!
                    int newSiftValSign;
                    // Zero counts as negative. If the last entry has sign 1 and the new index is
                    // -3, the vector is replaced and holds only the new parameter.
                    if(index > 0)
                        newSiftValSign = 1;
                    else
                        newSiftValSign = -1;
                    //if signs do not match, reset the vector that siftValParams are added to
                    if(curSign != newSiftValSign)
                        siftValueVector = new Vector();
                }
                //add sifting value parameter to Vector to be retrieved by calling procedure
                siftValueVector.add(siftValueParameter);
                // The applied variable is marked red on blue, and the range fields go back to
                // black to show their values were taken.
                listSiftVariables.setSelectionBackground(Color.red);
                listSiftVariables.setSelectionForeground(Color.blue);
                txtMinValue.setForeground(Color.black);
                txtMaxValue.setForeground(Color.black);
                } catch (NumberFormatException e) {
                    //set text fields to empty for user to retype
                    txtMinValue.setText("");
                    txtMaxValue.setText("");
                }
            } else {
                listSiftVariables.clearSelection();
            }
  }

  void btnOK_actionPerformed(ActionEvent event)
  {
    // Only hides the dialog; the collected parameters stay readable.
    setVisible(false);
  }

  /**
   * Fields, toggles and selection are left as they are.
   */
  void btnReset_actionPerformed(ActionEvent event)
  {
      //discard all collected sift value parameters
      siftValueVector = new Vector();
  }

  public Vector getSiftValParamVector()
  {
      // Returns the live vector, not a copy. Later applies show up in it until a reset or sign
      // change replaces it.
      return(siftValueVector);
  }

  void listSiftVariables_selectionChanged(ListSelectionEvent event)
  {
        //set selected item to red
        listSiftVariables.setSelectionForeground(Color.red);
  }

  class SymAction implements ActionListener
  {
    public void actionPerformed(ActionEvent event)
    {
      Object object = event.getSource();
      if (object == btnApply)
        btnApply_actionPerformed(event);
      else if (object == btnReset)
        btnReset_actionPerformed(event);
      else if (object == btnOK)
        btnOK_actionPerformed(event);
      else if (object == radBtnMin)
        radBtnMin_actionPerformed(event);
      else if (object == radBtnMax)
        radBtnMax_actionPerformed(event);
    }
  }

  class SymListSelection implements ListSelectionListener
  {
    public void valueChanged(ListSelectionEvent event)
    {
      Object object = event.getSource();
      if (object == listSiftVariables)
        listSiftVariables_selectionChanged(event);
    }
  }

  class SymKey extends KeyAdapter
  {
    public void keyTyped(KeyEvent event)
    {
      Object object = event.getSource();
      //mark an edited range field red until the values are applied
      if (object == txtMinValue || object == txtMaxValue)
        ((Component) object).setForeground(Color.red);
    }
  }

  private void prep()
  {
    // The order of Constants.valueTypes fixes the row indexes that apply passes to
    // stringParameterToEnum.
    valueVariableListModel.setItems(Constants.valueTypes);
    listSiftVariables.setModel(valueVariableListModel);
    //set defaults
    radBtnInclude.setSelected(true);
    //assign vector to hold sift value parameters
    siftValueVector = new Vector();
  }

  void radBtnMax_actionPerformed(ActionEvent event)
  {
    // A disabled, emptied field keeps apply from reading a stale bound. Re-enabling leaves it
    // empty, so apply fails parsing until a number is typed.
    if(radBtnMax.isSelected()) {
    	txtMaxValue.setEnabled(false);
		txtMaxValue.setText("");
    } else {
        txtMaxValue.setEnabled(true);
    }
  }

  void radBtnMin_actionPerformed(ActionEvent event)
  {
    if(radBtnMin.isSelected()) {
	    txtMinValue.setEnabled(false);
	    txtMinValue.setText("");
    } else {
        txtMinValue.setEnabled(true);
    }
  }

  public void setVisible(boolean b)
  {
    if (b) {
        // Every time it is shown, the dialog moves back to 50,50.
        setLocation(50, 50);
    }
    super.setVisible(b);
  }
}
