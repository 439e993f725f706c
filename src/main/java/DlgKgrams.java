/*
 * Shows a non-modal dialog for choosing k-mers made of leading bases, codons and trailing bases
 * offered by a PanelKgrams. The chosen k-mers gather in a Selected list backed by a
 * StringListModel that the caller can supply. The constructor lays out the fixed parts. A caller
 * then sets the alphabet, counts and codon length and calls variableSetComplete, which builds the
 * selection panel and the Selected panel and shows the dialog. All four buttons share one Action
 * listener. OK records the include flag, clears the panel's selections and hides the dialog,
 * leaving the chosen k-mers in the list model.
 */
import com.symantec.itools.javax.swing.JButtonGroupPanel;
import com.symantec.itools.javax.swing.borders.BevelBorder;
import com.symantec.itools.javax.swing.borders.LineBorder;
import com.symantec.itools.javax.swing.models.StringListModel;

import java.awt.Color;
import java.awt.Cursor;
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

public class DlgKgrams extends JDialog {
  public Color textRed = new Color(190, 16, 60);	// a dark red for text

  /**
   * initPanelSelect copies these into the PanelKgrams, so they must be set before
   * variableSetComplete.
   */
  int numLeading, numTrailing, numCodons, kLength, codonLength;
  /**
   * Decided from the title inside initComponents, so the title must be set before
   * variableSetComplete.
   */
  boolean dlgForSift;
  String[] alphabet;
  JFrame parent;
  /**
   * initPanelSelect creates it; it is null until variableSetComplete runs, and Add and OK depend
   * on that call.
   */
  PanelKgrams panelSelectListsPanel;
  boolean include;
  // set when a window-sized frame is needed, used to ensure this happens only once
  boolean frameSizeAdjusted = false;
  BevelBorder bevelBorder1 = new BevelBorder();
  LineBorder lineBorder1 = new LineBorder();
  JPanel panelDlg = new JPanel();
  JPanel panelSelect = new JPanel();
  JLabel lblStore = new JLabel();
  JLabel LblLeading = new JLabel();
  JLabel LblCodon = new JLabel();
  JLabel LblTrailing = new JLabel();
  JButton btnAdd = new JButton();
  JButton btnOK = new JButton();
  JButton btnRemove = new JButton();
  JButton btnEmpty = new JButton();
  JButtonGroupPanel btnGroupInclusive = new JButtonGroupPanel();
  JRadioButton radBtnInclusive = new JRadioButton();
  JRadioButton radBtnExclusive = new JRadioButton();
  JPanel panelSelected = new JPanel();
  StringListModel selectedListModel = new StringListModel();
  JScrollPane scrlSelectedList = new JScrollPane();
  JList listSelected = new JList();
  JLabel lblSelectedList = new JLabel();

  public DlgKgrams(JFrame pParent) {
    super(pParent);
    parent = pParent;
    setModal(false);
    getContentPane().setLayout(null);
    setSize(358,496);
    setVisible(false);
    panelDlg.setLayout(null);

    getContentPane().add(panelDlg);
    panelDlg.setFont(new Font("SansSerif", Font.PLAIN, 12));
    panelDlg.setBounds(0,0,355,493);
    // Select Panel
    panelSelect.setBorder(bevelBorder1);
    panelSelect.setLayout(null);
    panelDlg.add(panelSelect);
    panelSelect.setBounds(12,12,334,214);
    lblStore.setHorizontalAlignment(SwingConstants.CENTER);
    lblStore.setBorder(lineBorder1);
    lblStore.setText("Select Kmers: ");
    lblStore.setForeground(textRed);
    panelSelect.add(lblStore);
    lblStore.setBounds(46,12,227,19);
    LblLeading.setText("leading");
    panelSelect.add(LblLeading);
    LblLeading.setBounds(52,37,52,16);
    LblCodon.setText("codon");
    panelSelect.add(LblCodon);
    LblCodon.setBounds(139,36,42,16);
    LblTrailing.setText("trailing");
    panelSelect.add(LblTrailing);
    LblTrailing.setBounds(217,35,52,16);

    btnAdd.setBorder(bevelBorder1);
    btnAdd.setText("ADD TO LIST");
    btnAdd.setActionCommand("Add to List");
    panelDlg.add(btnAdd);
    btnAdd.setForeground(Color.blue);
    btnAdd.setFont(new Font("Serif", Font.BOLD, 12));
    btnAdd.setBounds(113,234,125,18);
    btnOK.setBorder(bevelBorder1);
    btnOK.setText("OK");
    btnOK.setActionCommand("OK");
    panelDlg.add(btnOK);
    btnOK.setForeground(Color.blue);
	btnOK.setSize(66,24);
	// Anchored to the lower right of panelDlg: x = 355 - 66 - 44 = 245, y = 493 - 24 - 16 = 453.
	btnOK.setBounds(panelDlg.getWidth() - btnOK.getWidth() - 4*11, panelDlg.getHeight() - btnOK.getHeight() - 4*4, btnOK.getWidth(),btnOK.getHeight());

    btnRemove.setBorder(bevelBorder1);
    btnRemove.setText("remove");
    btnRemove.setActionCommand("remove");
    // btnRemove and btnEmpty are added to the first panelSelected here. initPanelSelected then
    // replaces that panel and adds them to the new one, where they get their bounds.
    panelSelected.add(btnRemove);
    btnRemove.setForeground(Color.blue);
    btnRemove.setFont(new Font("Serif", Font.BOLD, 12));
    btnEmpty.setBorder(bevelBorder1);
    btnEmpty.setText("empty");
    btnEmpty.setActionCommand("empty");
    btnEmpty.setForeground(Color.orange);
    btnEmpty.setFont(new Font("Serif", Font.PLAIN, 12));
    panelSelected.add(btnEmpty);

    // register ActionListeners
    Action lSymAction = new Action();
    btnAdd.addActionListener(lSymAction);
    btnOK.addActionListener(lSymAction);
    btnRemove.addActionListener(lSymAction);
    btnEmpty.addActionListener(lSymAction);
  }


  public DlgKgrams(JFrame pParent, String sTitle) {
    this(pParent);
    // The title is set after this(...) returns, and dlgForSift is only decided in
    // variableSetComplete, so it still sees this title.
    setTitle(sTitle);
  }

  /** Overrides Container.addNotify
   *
   * Notify this object that it has been added to a container.
   * This method is called automatically by the AWT system and
   * should not be called by user code
   */
  public void addNotify() {
    // Record the size of the window prior to calling parent's addNotify.
    Dimension size = getSize();
    // The recorded size is grown by the insets only once, leaving the content area at the size the
    // absolute layout assumes.
    super.addNotify();
    if (frameSizeAdjusted)
  	  return;
    frameSizeAdjusted = true;
    Insets insets = getInsets();
    setSize(insets.left + insets.right + size.width,  insets.top + insets.bottom + size.height);
  }

  void btnAdd_actionPerformed(ActionEvent event) {
    // Add selected k-grams to selected list.
    String[] tSelectedKgrams = panelSelectListsPanel.getCombinations();
    for (int i=0, len = tSelectedKgrams.length; i<len; i++) {
      if (!selectedListModel.contains( tSelectedKgrams[i]))
        selectedListModel.addElement( tSelectedKgrams[i]);
    }
	// wait a bit before clearing the listboxes
	try { Thread.currentThread().sleep(0, 50);} catch (InterruptedException e) {}
	// Thread.sleep(0, 50) pauses the event thread for 50 nanoseconds before the panel's selections
	// are cleared.
	panelSelectListsPanel.clearAllSelections();
  }

  void btnEmpty_actionPerformed(ActionEvent event) {
    selectedListModel.removeAllElements();
  }

  void btnOK_actionPerformed(ActionEvent event) {
      // In a Sift dialog with no radio button chosen, include and the panel's selections are left
      // alone. Otherwise include is true only when Include is selected, and the lists are cleared.
      if (radBtnInclusive.isSelected() || radBtnExclusive.isSelected() || !dlgForSift)  {
	  	if (radBtnInclusive.isSelected())
        include = true;
      else
        include = false;
      panelSelectListsPanel.clearAllSelections();  // unselect the entries in the listboxes
    }
    close();
  }

  void btnRemove_actionPerformed(ActionEvent event) {
       removeSelected();
  }

  private void close() {
    // No copy of the selections is made here; results stay in the list model given to
    // setSelectedListModel and in getInclude.
    setVisible(false);

  }
  public boolean getInclude() {
    return include;
  }

  /**
   * Building the components here rather than in the constructor lets them use the alphabet, counts
   * and title set after construction.
   */
  private void  initComponents () {
    if (getTitle().indexOf("Sift") != -1) {
      dlgForSift = true;
    }
    btnGroupInclusive.setEnabled(dlgForSift);
    btnGroupInclusive.setVisible(dlgForSift);
    initPanelSelect();
    initPanelSelected();
  }

  private void initPanelSelect() {
    // Each call makes a new PanelKgrams and configures it, so its size is known when it is
    // centered below.
    panelSelectListsPanel = new PanelKgrams();
	panelSelectListsPanel.setNumLeadingBases(numLeading);
	panelSelectListsPanel.setNumTrailingBases(numTrailing);
	panelSelectListsPanel.setNumCodons(numCodons);
	panelSelectListsPanel.setCodonLength(codonLength);
	// set the alphabet for the panelselectlistspanel
	panelSelectListsPanel.setAlphabet(alphabet);
	// fill lists
    panelSelectListsPanel.variableSetComplete();

    panelSelect.add(panelSelectListsPanel);
    // Centered horizontally in panelSelect using the size the panel reports after being filled, 58
    // pixels from the top.
    panelSelectListsPanel.setBounds( (panelSelect.getWidth() - panelSelectListsPanel.getWidth())/2, 58, panelSelectListsPanel.getWidth(), panelSelectListsPanel.getHeight());

    // JButtonGroupPanel -- holds the inclusive/exclusive radiobuttons
    btnGroupInclusive.setLayout(new FlowLayout(FlowLayout.CENTER,5,5));
    panelSelect.add(btnGroupInclusive);
    // fixed size, centered below the lists; put two radiobuttons in it -- include and exclude
    btnGroupInclusive.setSize(196,34);
    // Placed the lists panel's height plus 62 pixels down in panelSelect, just beneath the lists.
    btnGroupInclusive.setBounds( (panelSelect.getWidth() - btnGroupInclusive.getWidth())/2, panelSelectListsPanel.getHeight() + 62, btnGroupInclusive.getWidth(), btnGroupInclusive.getHeight());
    radBtnInclusive.setText("Include");
    radBtnInclusive.setActionCommand("Include");
    radBtnExclusive.setText("Exclude");
    radBtnExclusive.setActionCommand("Exclude");
    btnGroupInclusive.add(radBtnInclusive);
    btnGroupInclusive.add(radBtnExclusive);
  }

  private void initPanelSelected() {
    int scrlPaneWidth = 120;
    int scrlPaneHeight = 100;
    int lblWidth = 77;
    int lblHeight = 20;
	int horizMargin = 10;
	int horizSpacing = 6;
	int vertMargin = 10;
	int vertSpacing = 10;
	int totalWidth, totalHeight;	// set below, eventually as size of panelSelected
    // Replaces the panel made at field initialization, which was never added to panelDlg; the two
    // buttons are moved into this one below.
    panelSelected = new JPanel();
    panelSelected.setBorder(bevelBorder1);
    panelSelected.setLayout(null);
	// now work out correct size of panel and, afterwards, center it in panelDlg
	totalWidth = 2 * (scrlPaneWidth + horizMargin) + horizSpacing + btnEmpty.getWidth()/2;
	totalHeight = 2 * (vertMargin + vertSpacing) + scrlPaneHeight + lblHeight + btnRemove.getHeight() + btnEmpty.getHeight() + 24;
	panelSelected.setSize(totalWidth, totalHeight);
    panelDlg.add(panelSelected);
    // Centered in the 355-wide panelDlg at (355 - 266) / 2 = 44, at y 262 just below the Add
    // button.
    panelSelected.setBounds( (panelDlg.getWidth() - panelSelected.getWidth())/2, 262, panelSelected.getWidth(), panelSelected.getHeight());
    // create the ScrlPane with selectedListbox in it
    scrlSelectedList = new JScrollPane();
    listSelected = new JList();
    lblSelectedList = new JLabel();
    scrlSelectedList.setSize(scrlPaneWidth, scrlPaneHeight);
    lblSelectedList.setSize(lblWidth, lblHeight);

    panelSelected.add(scrlSelectedList);
    panelSelected.add(lblSelectedList);
    lblSelectedList.setText("Selected");
    lblSelectedList.setBounds( (panelSelected.getWidth() - lblWidth)/2, vertMargin, lblWidth, lblHeight);
    // The label and scroll pane are centered in panelSelected, with the pane starting vertMargin +
    // lblHeight + vertSpacing = 40 pixels down.
    scrlSelectedList.setBounds( (panelSelected.getWidth() - scrlPaneWidth)/2, vertMargin + lblHeight + vertSpacing,scrlPaneWidth, scrlPaneHeight);
    // finish setting up scrollpane -- first add listbox
    scrlSelectedList.setOpaque(true);
    scrlSelectedList.getViewport().add(listSelected);
    listSelected.setCursor(Cursor.getPredefinedCursor(Cursor.TEXT_CURSOR));
    // Binds whatever model the field holds now, so setSelectedListModel must come before
    // variableSetComplete for its model to be shown.
    listSelected.setModel(selectedListModel);
	// Single-interval selection keeps the selection contiguous, so removeSelected can delete the
	// block from its lowest to its highest index.
	listSelected.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
    listSelected.setFont( new Font("SansSerif", Font.PLAIN, 10));
    // Selected list lbl
    lblSelectedList.setHorizontalAlignment(SwingConstants.CENTER);
    panelSelected.add(btnEmpty);
    btnEmpty.setBounds(5, 5, 65, 21);
    panelSelected.add(btnRemove);
    btnRemove.setBounds(5, 32, 65, 21);
  }

  private void removeSelected() {
    if (!listSelected.isSelectionEmpty()) {
      // A list with more than one entry loses the selected block; a one-entry list is emptied
      // outright.
      if (selectedListModel.size() > 1)
        selectedListModel.removeRange (listSelected.getMinSelectionIndex(), listSelected.getMaxSelectionIndex());
      else if (selectedListModel.size() == 1)
        selectedListModel.removeAllElements();
      listSelected.clearSelection();
    }
  }

  public void setAlphabet(String[] pAlphabet) {
    alphabet = pAlphabet;
  }

  public void setCodonLength(int pNum) {
    codonLength = pNum;
  }

  public void setKLength(int pLength) {
    kLength = pLength;
  }

  public void setNumCodons(int num) {
    numCodons = num;
  }

  public void setNumLeading(int pNum) {
    numLeading = pNum;
  }

  public void setNumTrailing(int pNum) {
    numTrailing = pNum;
  }

  public void setSelectedListModel(StringListModel pListModel) {
    selectedListModel = pListModel;
  }

  public void setVisible(boolean b) {
    // Each showing places the dialog at screen position 50,50.
    if (b)
      setLocation(50, 50);
    super.setVisible(b);
  }

  // once all additional vars (e.g., residues or amino acids) are set, call this method to fill the list(s) and show the dialog
  public void variableSetComplete() {
  	// The panels are built before showing, so the dialog appears with its lists already filled.
  	initComponents();
  	setVisible(true);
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
