/*
 * A non-modal Swing dialog lets the user pick a value type from a one-row list and choose
 * increasing or decreasing order. Every control sits at fixed pixel bounds because the panels use
 * null layouts. The list is filled only when the title constructor runs prep. Pressing apply
 * stores the chosen type and order in fields, and callers read them through getValueSortType and
 * getIncreasingOrder. OK only hides the dialog, so the stored choice stays readable afterwards.
 * One Action listener and one Listener route events back into the handler methods by checking the
 * event source.
 */
import com.symantec.itools.javax.swing.JButtonGroupPanel;
import com.symantec.itools.javax.swing.borders.BevelBorder;
import com.symantec.itools.javax.swing.borders.LineBorder;
import com.symantec.itools.javax.swing.models.StringListModel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class DlgSrtVal extends JDialog {
  
  /**
   * Colour used for the title label's text.
   */
  public Color textRed = new Color(190,16,60);  //BROWN RED 
  
  /**
   * Holds 0 until apply is pressed, and is then overwritten on every apply.
   */
  int valueSortType;
  /**
   * Starts false and changes only on an apply that has one order button selected.
   */
  boolean increasingOrder;
  /**
   * Makes addNotify add the window insets a single time, even if the peer is created again.
   */
  boolean frameSizeAdjusted = false;
  JPanel panelMain = new JPanel();
  JButton btnOK = new JButton();
  JLabel lblSortByValue = new JLabel();
  JPanel subPanel = new JPanel();
  JScrollPane scrlVariableList = new JScrollPane();
  JList listVariables = new JList();
  JLabel lblVariableList = new JLabel();
  JButtonGroupPanel btnGroupOrder = new JButtonGroupPanel();
  JRadioButton radBtnIncreasing = new JRadioButton();
  JRadioButton radBtnDecreasing = new JRadioButton();
  JLabel lblOrder = new JLabel();
  JButton btnApply = new JButton();
  BevelBorder bevelBorder1 = new BevelBorder();
  LineBorder lineBorder1 = new LineBorder();
  /**
   * Stays empty unless prep fills it from Constants.valueTypes.
   */
  StringListModel valueVariableListModel = new StringListModel();

 
  /**
   * Used by main; this dialog has no parent, no title and an empty list.
   */
  public DlgSrtVal() {
    this((JFrame)null);
  }
  
  /**
   * The 365x252 main panel fits inside the 370x257 dialog size, and addNotify later enlarges the
   * dialog by its insets. Listeners are attached only after every component is placed.
   */
  public DlgSrtVal(JFrame parent) {
    super(parent);
    setModal(false);
    getContentPane().setLayout( null );
    setSize(370,257);
    setVisible(false);
    panelMain.setBorder(bevelBorder1);
    panelMain.setLayout( null );
    getContentPane().add(panelMain);
    panelMain.setBounds(0,0,365,252);
    getContentPane().add( panelMain );
    btnOK.setBorder(bevelBorder1);
    btnOK.setText("OK");
    btnOK.setForeground(Color.blue);
    btnOK.setActionCommand("OK");
    panelMain.add(btnOK);
    btnOK.setBounds(276,206,66,24);
    lblSortByValue.setHorizontalAlignment(SwingConstants.CENTER);
    lblSortByValue.setBorder(lineBorder1);
    lblSortByValue.setText("SORT BY VALUE");
    lblSortByValue.setForeground(textRed);
    panelMain.add(lblSortByValue);
    lblSortByValue.setBounds(36,12,156,30);
    subPanel.setBorder(bevelBorder1);
    subPanel.setLayout( null );
    panelMain.add(subPanel);
    subPanel.setBounds(24,54,318,140);
    scrlVariableList.setOpaque(true);
    subPanel.add(scrlVariableList);
    scrlVariableList.setBounds(150,24,158,26);
    scrlVariableList.getViewport().add( listVariables );
    listVariables.setFont(new Font("SansSerif", Font.PLAIN, 10));
    listVariables.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    // Together with the 26-pixel-high scroll pane, this shows one entry at a time, and the user
    // scrolls to reach the others.
    listVariables.setVisibleRowCount(1);
    lblVariableList.setText("by value of :");
    subPanel.add( lblVariableList );
    lblVariableList.setBounds(72,24,78,18);
    btnGroupOrder.setLayout(new FlowLayout(FlowLayout.CENTER,5,5));
    subPanel.add(btnGroupOrder);
    btnGroupOrder.setBounds(78,56,219,36);
    radBtnIncreasing.setText("increasing");
    radBtnIncreasing.setActionCommand("increasing");
    btnGroupOrder.add(radBtnIncreasing);
    radBtnIncreasing.setBounds(20,5,85,23);
    radBtnDecreasing.setText("decreasing");
    radBtnDecreasing.setActionCommand("decreasing");
    btnGroupOrder.add(radBtnDecreasing);
    radBtnDecreasing.setBounds(110,5,89,23);
    lblOrder.setText("order : ");
    subPanel.add( lblOrder );
    lblOrder.setBounds(40,60,54,24);
    btnApply.setBorder(bevelBorder1);
    btnApply.setForeground(Color.blue);
    btnApply.setText("apply");
    btnApply.setActionCommand("apply");
    subPanel.add( btnApply );
    btnApply.setBounds(108,105,102,22);
    // One listener instance serves both buttons and picks the handler by the event source.
    Action actionListener = new Action();
    btnApply.addActionListener(actionListener);
    btnOK.addActionListener(actionListener);
    Listener selectionListener = new Listener();
    listVariables.addListSelectionListener(selectionListener);
    
  }
  
  /**
   * The only constructor that loads list items.
   */
  public DlgSrtVal(JFrame parent, String title) {
    this(parent);
    setTitle(title);
    prep();
  }
  
  /**
   * The size is read before super.addNotify because insets are only known once the peer exists.
   * For example, insets of 4, 4, 30 and 4 turn 370x257 into 378x291.
   */
  public void addNotify() {
    Dimension size = getSize();
    super.addNotify();
    if (frameSizeAdjusted)
      return;
    frameSizeAdjusted = true;
    Insets insets = getInsets();
    setSize(insets.left + insets.right + size.width, insets.top + insets.bottom + size.height);
  }
  
  /**
   * The list index is converted and stored even when no order button is selected. In that case the
   * list selection is cleared and increasingOrder keeps its old value. Otherwise the selection
   * colours change to show the choice was applied.
   */
  void btnApply_actionPerformed(ActionEvent event) {
    valueSortType = Constants.stringParameterToEnum(listVariables.getSelectedIndex(), true);
    if (!(radBtnIncreasing.isSelected() || radBtnDecreasing.isSelected()))
      listVariables.clearSelection();
    else {
      listVariables.setSelectionBackground(Color.red);
      listVariables.setSelectionForeground(Color.blue);
      // Increasing is the default whenever decreasing is not the selected button.
      increasingOrder = !radBtnDecreasing.isSelected();
    }
  }
  
  /**
   * Only hides the dialog; the getters still return the last applied values.
   */
  void btnOK_actionPerformed(ActionEvent event) {
    setVisible(false);
  }
  
  public boolean getIncreasingOrder() {
    return increasingOrder;
  }
  
  public int getValueSortType() {
    return valueSortType;
  }
  
  /**
   * Red selection text marks a changed choice until apply switches it back to blue.
   */
  void listVariables_selectionChanged(ListSelectionEvent event) {
    listVariables.setSelectionForeground(Color.red);
  }
  
  public static void main(String[] args) {
    (new DlgSrtVal()).setVisible(true);
  }
  
  private void prep() {
    listVariables.setModel(valueVariableListModel);
    valueVariableListModel.setItems(Constants.valueTypes);
    listVariables.setModel(valueVariableListModel);
  }
  
  /**
   * Each time the dialog is shown it is moved back to screen position 50,50.
   */
  public void setVisible(boolean b) {
    if (b) setLocation(50, 50);
    super.setVisible(b);
  }
  
  /**
   * Events from any source other than the two buttons are ignored.
   */
  class Action implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      Object object = e.getSource();
      if (object == btnApply)
        btnApply_actionPerformed(e);
      else if (object == btnOK)
        btnOK_actionPerformed(e);
    }
  }
  
  /**
   * Forwards selection changes that come from listVariables only.
   */
  class Listener implements ListSelectionListener {
    public void valueChanged(ListSelectionEvent e) {
      Object object = e.getSource();
      if (object == listVariables)
        listVariables_selectionChanged(e);
    }
  }
  
}
