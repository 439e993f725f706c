/*
 * Shows a non-modal dialog where the user picks codon strings from a generated list and copies
 * them into a second "Selected" list. An include/exclude choice appears only when the title
 * contains "Sift". A caller sets the alphabet and the bases per codon, then calls
 * prepCodonListModel to fill the codon list before showing the dialog. The four buttons share one
 * Action listener that dispatches by event source. Pressing OK records the include flag, copies
 * the Selected list into selectedCodons and hides the dialog, after which the caller reads
 * getInclude and getSelectedCodons.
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
import javax.swing.SwingConstants;

/**
 * DlgCodons - dialog for selecting Codon strings.
 * This window is not modal; when it is closed, the selections are grabbed from the
 * list box and placed in class vars.
 */
public class DlgCodons extends JDialog  {
  public Color textRed = new Color(190, 16, 60);	// a dark red for text

  int numBasesPerCodon;
  String[] alphabet;
  /**
   * Filled only by fixSelectedCodons when OK closes the dialog, so it is null until then.
   */
  String[] selectedCodons;
  boolean include;
  JFrame parent;
  /**
   * True when the title given to the constructor contains "Sift"; it decides whether the
   * include/exclude radio buttons are shown and whether OK needs one of them before it changes
   * include.
   */
  boolean dlgForSift;
  // set when a window-sized frame is needed, used to ensure this happens only once
  boolean frameSizeAdjusted = false;
  BevelBorder bevelBorder1 = new BevelBorder();
  LineBorder lineBorder1 = new LineBorder();
  JPanel panelDlg = new JPanel();
  JPanel panelSelected = new JPanel();
  JButton btnEmpty = new JButton();
  JButton btnRemove = new JButton();
  JScrollPane scrlSelectedList = new JScrollPane();
  JList listSelected = new JList();
  JLabel lblSelectedList = new JLabel();
  JPanel panelSelect = new JPanel();
  JLabel lblSelect = new JLabel();
  JLabel lblCodon = new JLabel();
  JScrollPane scrlPaneListCodons = new JScrollPane();
  JList listCodons = new JList();
  JButton btnAdd = new JButton();
  JButton btnOK = new JButton();
  JButtonGroupPanel btnGroupInclusive = new JButtonGroupPanel();
  JRadioButton radBtnInclusive = new JRadioButton();
  JRadioButton radBtnExclusive = new JRadioButton();
  StringListModel selectedListModel = new StringListModel();
  StringListModel codonListModel = new StringListModel();

  public DlgCodons(JFrame pParent, String title) {
    // No owner is passed to JDialog, so pParent is only kept in the field.
    super();
    parent = pParent;
    setModal(false);
    setTitle(title);
    if (getTitle().indexOf("Sift") != -1) {
      dlgForSift = true;
    }
    btnGroupInclusive.setEnabled(dlgForSift);
    btnGroupInclusive.setVisible(dlgForSift);
    // Every container here uses a null layout, so each component is placed with absolute setBounds
    // coordinates.
    getContentPane().setLayout(null);
    setSize(360,480);
    panelDlg.setLayout(null);

    getContentPane().add(panelDlg);
    panelDlg.setFont(new Font("SansSerif", Font.PLAIN, 12));
    panelDlg.setBounds(0,0,357,477);
    // Select Panel
    panelSelect.setBorder(bevelBorder1);
    panelSelect.setLayout(null);
    panelDlg.add(panelSelect);
    panelSelect.setBounds(17,12,320,180);
    lblSelect.setHorizontalAlignment(SwingConstants.CENTER);
    lblSelect.setBorder(lineBorder1);
    lblSelect.setText(" Select Codons: ");
    lblSelect.setForeground(textRed);
    panelSelect.add(lblSelect);
    lblSelect.setBounds(46,12,227,19);
    lblCodon.setText("CODON");
    panelSelect.add(lblCodon);
    lblCodon.setBounds(139,36,56,18);
    // adjust width and height of scrlPanel to initial number of bases
    int numListRowsVisible = 4;
    int tall = numListRowsVisible * 18;
    // numBasesPerCodon is still 0 at this point, so the codon pane starts zero-wide until
    // setNumBasesPerCodon resizes it.
    int wide = numBasesPerCodon * 15;
    scrlPaneListCodons.getViewport().add(listCodons);
    listCodons.setModel(codonListModel);
    scrlPaneListCodons.setSize(wide, tall);
	panelSelect.add(scrlPaneListCodons);
	// center scrl pan in ...Select... panel
	int leftPos = (panelSelect.getWidth() - wide)/2;
    scrlPaneListCodons.setBounds(leftPos, 60, wide, tall);
	listCodons.setVisibleRowCount(4);
	listCodons.setFont( new Font("SansSerif", Font.PLAIN, 10));
    // JButtonGroupPanel -- holds the inclusive/exclusive radiobuttons
    btnGroupInclusive.setLayout(new FlowLayout(FlowLayout.CENTER,5,5));
    panelSelect.add(btnGroupInclusive);
    // fixed size, centered; put two radiobuttons in it -- include and exclude
    btnGroupInclusive.setSize(196,34);
    // Centered in panelSelect: (320 - 196) / 2 = 62 pixels from the left.
    btnGroupInclusive.setBounds( (panelSelect.getWidth() - btnGroupInclusive.getWidth())/2, 130, btnGroupInclusive.getWidth(), btnGroupInclusive.getHeight());
    radBtnInclusive.setText("Include");
    radBtnInclusive.setActionCommand("Include");
    radBtnExclusive.setText("Exclude");
    radBtnExclusive.setActionCommand("Exclude");
    btnGroupInclusive.add(radBtnInclusive);
    btnGroupInclusive.add(radBtnExclusive);

    btnAdd.setBorder(bevelBorder1);
    btnAdd.setText("ADD TO LIST");
    btnAdd.setActionCommand("Add to List");
    panelDlg.add(btnAdd);
    btnAdd.setForeground(Color.blue);
    btnAdd.setFont(new Font("Serif", Font.BOLD, 12));
    btnAdd.setBounds(114,202,125,18);
    // Selected panel
    panelSelected.setBorder(bevelBorder1);
    panelSelected.setLayout(null);
    panelDlg.add(panelSelected);
    panelSelected.setBounds(48, 232, 252,188);
    scrlSelectedList.setOpaque(true);
    panelSelected.add(scrlSelectedList);
    scrlSelectedList.setBounds(78, 40, 100, 104);
    scrlSelectedList.getViewport().add(listSelected);
    listSelected.setFont(new Font("SansSerif", Font.PLAIN, 10));
    listSelected.setModel(selectedListModel);
    lblSelectedList.setText("Selected");
    panelSelected.add(lblSelectedList);
    lblSelectedList.setBounds(101, 16, 60, 30);
    btnRemove.setBorder(bevelBorder1);
    btnRemove.setText("remove");
    btnRemove.setActionCommand("remove");
    panelSelected.add(btnRemove);
    btnRemove.setForeground(Color.blue);
    btnRemove.setFont(new Font("Serif", Font.BOLD, 12));
    btnRemove.setBounds(5, 32, 65, 21);
    btnEmpty.setBorder(bevelBorder1);
    btnEmpty.setText("empty");
    btnEmpty.setActionCommand("empty");
    btnEmpty.setForeground(Color.orange);
    btnEmpty.setFont(new Font("Serif", Font.PLAIN, 12));
    panelSelected.add(btnEmpty);
    btnEmpty.setBounds(5, 5, 65, 21);
    btnOK.setBorder(bevelBorder1);
    btnOK.setText("OK");
    btnOK.setActionCommand("OK");
    panelDlg.add(btnOK);
    btnOK.setForeground(Color.blue);
	btnOK.setBounds(234,425,66,24);

    scrlPaneListCodons.setOpaque(true);

    // register ActionListeners
    Action lSymAction = new Action();
    btnAdd.addActionListener(lSymAction);
    btnOK.addActionListener(lSymAction);
    btnRemove.addActionListener(lSymAction);
    btnEmpty.addActionListener(lSymAction);
  }

  public void addNotify(){
    // Record the size of the window prior to calling parent's addNotify.
    Dimension size = getSize();
    // Insets are known only once the native peer exists, so the size recorded before this call is
    // grown by them, and the content area keeps the 360x480 the layout assumes. frameSizeAdjusted
    // stops a later addNotify from growing the window again.
    super.addNotify();
    if (frameSizeAdjusted)
  	  return;
    frameSizeAdjusted = true;
    // Adjust size of frame according to the insets
    Insets insets = getInsets();
    setSize(insets.left + insets.right + size.width,
      insets.top + insets.bottom + size.height);
  }

  void btnAdd_actionPerformed(ActionEvent event) {
    // Add selected codons to selected list.
    Object[] selected = listCodons.getSelectedValues();
    for (int i=0; i<selected.length; i++) {
      // Codons already present are skipped, so the Selected list holds no duplicates.
      if (!selectedListModel.contains((String)selected[i]))
        selectedListModel.addElement( (String) selected[i]);
    }
    // Clearing the selection lets the next pick start empty.
    listCodons.clearSelection();
  }

  void btnEmpty_actionPerformed(ActionEvent event) {
    selectedListModel.removeAllElements();
  }

  void btnOK_actionPerformed(ActionEvent event) {
    // In a Sift dialog with neither radio button chosen, include keeps its previous value.
    // Otherwise include becomes true only when Include is selected.
    if (radBtnInclusive.isSelected() || radBtnExclusive.isSelected() || !dlgForSift) {
      if (radBtnInclusive.isSelected())
        include = true;
      else
        include = false;
    }
    close();
  }

  void btnRemove_actionPerformed(ActionEvent event) {
    if (!listSelected.isSelectionEmpty()) {
      // Deletes the block from the lowest to the highest selected index; a one-entry list is
      // emptied with removeAllElements instead.
      if (selectedListModel.size() > 1)
        selectedListModel.removeRange (listSelected.getMinSelectionIndex(), listSelected.getMaxSelectionIndex());
      else if (selectedListModel.size() == 1)
        selectedListModel.removeAllElements();
      listSelected.clearSelection();
    }
  }

  private void close() {
    // The copy is taken before hiding, so getSelectedCodons matches the list as it stood when OK
    // was pressed.
    fixSelectedCodons();
    setVisible(false);
  }

  private void fixSelectedCodons() {
    // Fill the selectedCodons variable based on user's selections.
    Object[] selected = selectedListModel.toArray();
    selectedCodons = new String[selected.length];
    // Each entry is copied into a fresh String array, so later edits to the list model do not
    // alter the returned result.
    for (int i = 0; i < selected.length; i++)
      selectedCodons[i] = new String((String) selected[i]);
  }

  public boolean getInclude() {
    return include;
  }

  public String[] getSelectedCodons() {
    return selectedCodons;
  }

  // Create List Model.  Based on number of bases in a codon.
  public void prepCodonListModel() {
  	// Needs setAlphabet and setNumBasesPerCodon first. Builds one row per base position, each row
  	// referencing the same alphabet array. For 3 bases and a 4-letter alphabet, that is three
  	// references to one 4-element array, handed to WordFactory.doPermutations.
  	String[][] Alphabets = new String[numBasesPerCodon][];

    for (int i = 0; i < numBasesPerCodon; i++)
      Alphabets[i] = alphabet;

    codonListModel.setItems(WordFactory.doPermutations( Alphabets ));
    // Rebinds the Selected list, because setSelectedListModel only swaps the field and not the
    // model the JList already shows.
    listSelected.setModel(selectedListModel);
  }

  public void setAlphabet(String[] pAlphabet) {
    alphabet = pAlphabet;
  }

  public void setNumBasesPerCodon(int pBasesPerCodon) {
    numBasesPerCodon = pBasesPerCodon;
    // adjust width and height of scrlPanel to passed number of bases
    int numListRowsVisible = 4;
    int tall = numListRowsVisible * 18;
    // Width is 15 pixels per base with a 60-pixel floor. For 3 bases, 45 is raised to 60, and
    // leftPos = (320 - 60) / 2 = 130.
    int wide = numBasesPerCodon * 15;
	if (wide < 60) wide = 60;
    scrlPaneListCodons.setSize(wide, tall);
	// center scrl pan in ...Select... panel
	int leftPos = (panelSelect.getWidth() - wide)/2;
    scrlPaneListCodons.setBounds(leftPos, 60, wide, tall);
	listCodons.setVisibleRowCount(numListRowsVisible);
	listCodons.setFont( new Font("SansSerif", Font.PLAIN, 10));

  }

  public void setSelectedListModel(StringListModel pListModel) {
    // Only the field changes here, so Add, Empty and the OK copy use the new model at once, while
    // the JList shows it only after prepCodonListModel.
    selectedListModel = pListModel;
  }

  public void setVisible(boolean b) {
    // Each time the dialog is shown it is moved to screen position 50,50.
    if (b)
      setLocation(50, 50);
    super.setVisible(b);
  }

  class Action implements ActionListener {
    public void actionPerformed(ActionEvent event) {
      // The source is compared by identity with each button, and any one event source matches at
      // most one of them.
      Object object = event.getSource();
      if (object == btnAdd)
        btnAdd_actionPerformed(event);
	  if (object == btnOK)
	    btnOK_actionPerformed(event);
	  if (object == btnRemove)
        btnRemove_actionPerformed(event);
	  if (object == btnEmpty)
        btnEmpty_actionPerformed(event);
    }
  }
}
