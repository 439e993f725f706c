/*
 * Builds a fixed-layout Swing window where the user picks an output folder, a filename base, and
 * how codon and k-gram results are sorted and sifted before saving. The three-argument constructor
 * copies defaults from a Variables object into the UI-prefixed fields. Every button, radio button
 * and check box routes through one Action listener, which calls the matching handler and then
 * refreshes the file panel. Handlers open sort and sift dialogs lazily and keep them for reuse.
 * Most dialog choices are read back only when save runs prepareReturnValues, which recomputes the
 * sort and sift flags before Messenger.processOutput is called; closing goes through a yes/no
 * confirmation.
 */
import com.symantec.itools.javax.swing.JButtonGroupPanel;
import com.symantec.itools.javax.swing.borders.BevelBorder;
import com.symantec.itools.javax.swing.borders.LineBorder;
import com.symantec.itools.javax.swing.models.StringListModel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

/**
 * Holds every choice in plain fields rather than reading controls on demand; the controls are
 * consulted only inside the handlers and prepareReturnValues.
 */
public class FrameOut extends JFrame {

  /**
   * Red is applied to the section titles by initializeDisplay; blue is the text colour of every
   * sort and sift label, radio button and check box.
   */
  public Color textRed  = new Color(190,16, 60);
  public Color textBlue = new Color(102, 102, 153);
  /**
   * Guards addNotify so the insets are added to the frame size only once, even if the native peer
   * is created again.
   */
  boolean frameSizeAdjusted = false;
  JPanel panelKmers = new JPanel();
  JLabel lblPanelKmers = new JLabel();
  // A sort panel groups its radio buttons, so choosing by value or by symbol clears the other.
  JButtonGroupPanel subPanelSortKmers = new JButtonGroupPanel();
  JLabel lblSortKmers = new JLabel();
  JRadioButton radBtnSortKgramsValue = new JRadioButton();
  JRadioButton radBtnSortKgramsSymbol = new JRadioButton();
  JPanel subPanelSiftKmers = new JPanel();
  JLabel lblSiftKmers = new JLabel();

  JCheckBox chkSiftKgramsValue = new JCheckBox();
  JCheckBox chkSiftKgramsSymbol = new JCheckBox();
  JPanel panelTitle = new JPanel();
  JLabel lblTitle = new JLabel();
  JButton btnSave = new JButton();
  JPanel panelFileOut = new JPanel();
  JLabel lblPanelFile = new JLabel();
  JTextField txtDirOut = new JTextField();
  JButton btnDirSelect = new JButton();
  JTextField txtFileOutBase = new JTextField();
  JLabel lblFilebase = new JLabel();
  JButton btnFilebaseApply = new JButton();
  LineBorder lineBorder1 = new LineBorder();
  JPanel panelCodons = new JPanel();
  JLabel lblPanelCodons = new JLabel();
  JButtonGroupPanel subPanelSortCodons = new JButtonGroupPanel();
  JLabel lblSortCodons = new JLabel();
  JRadioButton radBtnSortCodonsValue = new JRadioButton();
  JRadioButton radBtnSortCodonsSymbol = new JRadioButton();
  JPanel subPanelSiftCodons = new JPanel();
  JLabel lblSiftCodons = new JLabel();
  JCheckBox chkSiftCodonsValue = new JCheckBox();
  JCheckBox chkSiftCodonsSymbol = new JCheckBox();
  BevelBorder bevelBorder1 = new BevelBorder();

  JButtonGroupPanel btnGroupSortKgrams = new JButtonGroupPanel();
  JButtonGroupPanel btnGroupSortCodons = new JButtonGroupPanel();

  /**
   * Created empty by initializeForOutput and handed by reference to the symbol-sift dialogs;
   * fixSiftCodons and fixSiftKgrams copy their items into the sift string arrays at save time.
   */
  StringListModel codonSiftListModel;
  StringListModel kGramSiftListModel;
  /**
   * Each dialog stays null until its control is first selected and is then reused;
   * prepareReturnValues treats a null dialog as that option never having been configured.
   */
  DlgKgrams dlgSiftKgramsSymbol;
  DlgSftVal dlgSiftKgramsValue;
  DlgCodons dlgSiftCodonsSymbol;
  DlgSftVal dlgSiftCodonsValue;
  DlgSrtSym dlgSortKgramsSymbol;
  DlgSrtVal dlgSortKgramsValue;
  DlgSrtVal dlgSortCodonsValue;
  DlgSrtSym dlgSortCodonsSymbol;

  /**
   * Starts as the folder from Variables and is replaced only by a directory approved in the
   * chooser; UIoutputPathname holds its absolute path for display.
   */
  protected File UIoutputFolder;
  protected String UIoutputPathname;
  protected String UIoutputFileBase;
  /**
   * False until the chooser returns a directory; while false, save calls mkdir on the default
   * folder first.
   */
  boolean outputFolderSelected = false;
  protected String[] UIalphabet;
  protected int UIcodonLength;
  protected int UInumCodonsPerKgram;
  protected int UIkGramLength;
  protected int UInumLeadingBases;
  protected int UInumTrailingBases;
  protected int UInumTypes;
  protected int UInumShaveAll;
  protected int UIshaveParameter;

  /**
   * Taken from Variables at start and replaced by the value-sift dialog's vector at save when its
   * box is checked; a null or empty vector leaves value sifting off.
   */
  protected Vector UIkGramSiftValParamVector;
  protected Vector UIcodonSiftValParamVector;
  protected boolean UIkGramStringSiftInclusive;    // true:SIFT STRINGS INCLUDE, false:EXCLUDE
  protected boolean UIcodonStringSiftInclusive;    // true:SIFT STRINGS INCLUDE, false:EXCLUDE
  protected String[] UIkGramSiftStrings;
  protected String[] UIcodonSiftStrings;
  protected int UIkGramSortStringType;    // 0=substring, 1=whole string
  protected int UIkGramSortValueType;
  protected int UIcodonSortStringType;    // 0=substring, 1=whole string
  protected int UIcodonSortValueType;
  protected boolean UIsortKgramsBySymbol; // alphabetize the k-grams
  protected boolean UIsortKgramsByValue;  // rank order based on ranking parameter
  protected boolean UIsortCodonsBySymbol;
  protected boolean UIsortCodonsByValue;
  protected boolean UIsiftKgramsByValue;  // remove k-grams based on ranking parameter
  protected boolean UIsiftKgramsBySymbol; // remove k-grams based on string values
  protected boolean UIsiftCodonsByValue;
  protected boolean UIsiftCodonsBySymbol;
  /**
   * The string reverse flags come from the symbol-sort dialog's reverse order; the value reverse
   * flags are the negation of the value-sort dialog's increasing order.
   */
  protected boolean UIreverseCodonStringSort;
  protected boolean UIreverseKgramStringSort;
  protected boolean UIreverseKgramValueSort;
  protected boolean UIreverseCodonValueSort;

  /**
   * Replaced by a new dialog on every displayMessage call.
   */
  protected AttentionDialog attention;
  protected Messenger messenger;
  protected Variables variables;

  /**
   * Places every component with absolute bounds in null-layout panels, so moving a control means
   * editing its setBounds values; 337 by 459 is the content size, later enlarged by addNotify.
   * Closing is set to do nothing so the only close path is WindowListen's confirmation. Listeners
   * are attached last, after all components exist, and one Action instance serves all eleven
   * controls. The UI fields are left unset here; only the three-argument constructor fills them.
   */
  public FrameOut() {
    setResizable(false);
    setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
    getContentPane().setLayout(null);
    setSize(337,459);
    setVisible(false);
    panelCodons.setBorder(bevelBorder1);
    panelCodons.setLayout(null);
    getContentPane().add(panelCodons);
    panelCodons.setBounds(4,190,327,132);
    lblPanelCodons.setHorizontalTextPosition(SwingConstants.CENTER);
    lblPanelCodons.setHorizontalAlignment(SwingConstants.CENTER);
    lblPanelCodons.setBorder(lineBorder1);
    lblPanelCodons.setText("CODONS");
    panelCodons.add(lblPanelCodons);
    lblPanelCodons.setBounds(20,10,72,18);
    subPanelSortCodons.setBorder(bevelBorder1);
    subPanelSortCodons.setLayout(null);
    panelCodons.add(subPanelSortCodons);
    subPanelSortCodons.setBounds(17,40,139,68);
    lblSortCodons.setText("sort");
    subPanelSortCodons.add(lblSortCodons);
    lblSortCodons.setForeground(textBlue);
    lblSortCodons.setBounds(6,10,32,18);
    // Focus order is chained explicitly: codon sort, codon sift, then k-gram sort, k-gram sift and
    // on to save; the file panel's select, base field and set button lead into this chain.
    radBtnSortCodonsValue.setNextFocusableComponent(radBtnSortCodonsSymbol);
    radBtnSortCodonsValue.setText("by value");
    radBtnSortCodonsValue.setActionCommand("jradioButton");
    subPanelSortCodons.add(radBtnSortCodonsValue);
    radBtnSortCodonsValue.setForeground(textBlue);
    radBtnSortCodonsValue.setBounds(35,12,94,22);
    radBtnSortCodonsSymbol.setNextFocusableComponent(chkSiftCodonsValue);
    radBtnSortCodonsSymbol.setText("by symbol");
    radBtnSortCodonsSymbol.setActionCommand("jradioButton");
    subPanelSortCodons.add(radBtnSortCodonsSymbol);
    radBtnSortCodonsSymbol.setForeground(textBlue);
    radBtnSortCodonsSymbol.setBounds(35,33,94,22);
    subPanelSiftCodons.setBorder(bevelBorder1);
    subPanelSiftCodons.setLayout(null);
    panelCodons.add(subPanelSiftCodons);
    subPanelSiftCodons.setBounds(171,40,139,68);
    lblSiftCodons.setText("sift");
    lblSiftCodons.setForeground(textBlue);
    subPanelSiftCodons.add(lblSiftCodons);
    lblSiftCodons.setBounds(6,10,31,19);
    chkSiftCodonsValue.setNextFocusableComponent(chkSiftCodonsSymbol);
    chkSiftCodonsValue.setText("by value");
    chkSiftCodonsValue.setActionCommand("jcheckBox");
    subPanelSiftCodons.add(chkSiftCodonsValue);
    chkSiftCodonsValue.setForeground(textBlue);
    chkSiftCodonsValue.setBounds(35,12,94,22);
    chkSiftCodonsSymbol.setNextFocusableComponent(radBtnSortKgramsValue);
    chkSiftCodonsSymbol.setText("by symbol");
    chkSiftCodonsSymbol.setActionCommand("jcheckBox");
    subPanelSiftCodons.add(chkSiftCodonsSymbol);
    chkSiftCodonsSymbol.setForeground(textBlue);
    chkSiftCodonsSymbol.setBounds(35,33,94,22);
    btnGroupSortKgrams.setLayout(new GridLayout(1,0,0,0));
    getContentPane().add(btnGroupSortKgrams);
    btnGroupSortKgrams.setBounds(0,0,0,0);
    btnGroupSortCodons.setLayout(new GridLayout(1,0,0,0));
    getContentPane().add(btnGroupSortCodons);
    btnGroupSortCodons.setBounds(0,0,0,0);
    panelKmers.setBorder(bevelBorder1);
    panelKmers.setLayout(null);
    getContentPane().add(panelKmers);
    panelKmers.setBounds(5,322,325,132);
    lblPanelKmers.setHorizontalTextPosition(SwingConstants.CENTER);
    lblPanelKmers.setHorizontalAlignment(SwingConstants.CENTER);
    lblPanelKmers.setBorder(lineBorder1);
    lblPanelKmers.setText("KMERS");
    panelKmers.add(lblPanelKmers);
    lblPanelKmers.setBounds(19,11,72,18);
    subPanelSortKmers.setBorder(bevelBorder1);
    subPanelSortKmers.setLayout(null);
    panelKmers.add(subPanelSortKmers);
    subPanelSortKmers.setBounds(16,40,139,68);
    lblSortKmers.setText("sort");
    lblSortKmers.setForeground(textBlue);
    subPanelSortKmers.add(lblSortKmers);
    lblSortKmers.setBounds(6,10,32,18);
    radBtnSortKgramsValue.setNextFocusableComponent(radBtnSortKgramsSymbol);
    radBtnSortKgramsValue.setText("by value");
    radBtnSortKgramsValue.setActionCommand("jradioButton");
    subPanelSortKmers.add(radBtnSortKgramsValue);
    radBtnSortKgramsValue.setForeground(textBlue);
    radBtnSortKgramsValue.setBounds(35,12,94,22);
    radBtnSortKgramsSymbol.setNextFocusableComponent(chkSiftKgramsValue);
    radBtnSortKgramsSymbol.setText("by symbol");
    radBtnSortKgramsSymbol.setActionCommand("jradioButton");
    subPanelSortKmers.add(radBtnSortKgramsSymbol);
    radBtnSortKgramsSymbol.setForeground(textBlue);
    radBtnSortKgramsSymbol.setBounds(35,33,94,22);
    subPanelSiftKmers.setBorder(bevelBorder1);
    subPanelSiftKmers.setLayout(null);
    panelKmers.add(subPanelSiftKmers);
    subPanelSiftKmers.setBounds(170,41,139,68);
    lblSiftKmers.setForeground(textBlue);
    lblSiftKmers.setText("sift");
    subPanelSiftKmers.add(lblSiftKmers);
    lblSiftKmers.setBounds(6,10,31,19);
    chkSiftKgramsValue.setNextFocusableComponent(chkSiftKgramsSymbol);
    chkSiftKgramsValue.setText("by value");
    chkSiftKgramsValue.setActionCommand("jcheckBox");
    subPanelSiftKmers.add(chkSiftKgramsValue);
    chkSiftKgramsValue.setForeground(textBlue);
    chkSiftKgramsValue.setBounds(35,12,94,22);
    chkSiftKgramsSymbol.setNextFocusableComponent(btnSave);
    chkSiftKgramsSymbol.setText("by symbol");
    chkSiftKgramsSymbol.setActionCommand("jcheckBox");
    subPanelSiftKmers.add(chkSiftKgramsSymbol);
    chkSiftKgramsSymbol.setForeground(textBlue);
    chkSiftKgramsSymbol.setBounds(35,33,94,22);
    panelTitle.setBorder(bevelBorder1);
    panelTitle.setLayout(null);
    getContentPane().add(panelTitle);
    panelTitle.setBounds(1,0,329,79);
    lblTitle.setHorizontalTextPosition(SwingConstants.CENTER);
    lblTitle.setHorizontalAlignment(SwingConstants.CENTER);
    lblTitle.setBorder(lineBorder1);
    lblTitle.setText("FreqAnalysis");
    lblTitle.setOpaque(true);
    panelTitle.add(lblTitle);
    lblTitle.setForeground(new Color(165,37,31));
    lblTitle.setFont(new Font("Serif",Font.BOLD | Font.ITALIC,24));
    lblTitle.setBounds(15,12,230,50);
    btnSave.setBorder(bevelBorder1);
    btnSave.setText("save");
    btnSave.setActionCommand("start");
    panelTitle.add(btnSave);
    btnSave.setForeground(Color.blue);
    btnSave.setFont(new Font("Serif",Font.BOLD,14));
    btnSave.setBounds(255,26,53,26);
    panelFileOut.setBorder(bevelBorder1);
    panelFileOut.setLayout(null);
    getContentPane().add(panelFileOut);
    panelFileOut.setBounds(2,79,328,110);
    lblPanelFile.setHorizontalTextPosition(SwingConstants.CENTER);
    lblPanelFile.setHorizontalAlignment(SwingConstants.CENTER);
    lblPanelFile.setBorder(lineBorder1);
    lblPanelFile.setText("FILE");
    panelFileOut.add(lblPanelFile);
    lblPanelFile.setForeground(new Color(190,16,60));
    lblPanelFile.setFont(new Font("Serif",Font.BOLD,12));
    lblPanelFile.setBounds(22,14,75,17);
    // The directory field is disabled, so the folder can only change through the select button's
    // chooser; prepFilePanel replaces this placeholder with the folder path.
    txtDirOut.setText("select directory");
    txtDirOut.setEnabled(false);
    panelFileOut.add(txtDirOut);
    txtDirOut.setFont(new Font("Dialog",Font.PLAIN,12));
    txtDirOut.setBounds(21,45,283,18);
    btnDirSelect.setNextFocusableComponent(txtFileOutBase);
    btnDirSelect.setBorder(bevelBorder1);
    btnDirSelect.setText("select");
    btnDirSelect.setActionCommand("select");
    panelFileOut.add(btnDirSelect);
    btnDirSelect.setBackground(new Color(204,204,204));
    btnDirSelect.setForeground(Color.blue);
    btnDirSelect.setFont(new Font("Serif",Font.BOLD,12));
    btnDirSelect.setBounds(254,13,50,18);
    txtFileOutBase.setNextFocusableComponent(btnFilebaseApply);
    panelFileOut.add(txtFileOutBase);
    txtFileOutBase.setBounds(118,76,120,18);
    lblFilebase.setText("filename base:");
    panelFileOut.add(lblFilebase);
    lblFilebase.setBounds(21,76,92,13);
    btnFilebaseApply.setNextFocusableComponent(radBtnSortCodonsValue);
    btnFilebaseApply.setHorizontalTextPosition(SwingConstants.CENTER);
    btnFilebaseApply.setBorder(bevelBorder1);
    btnFilebaseApply.setText("set");
    // Action dispatches on the event source, so the command string shared with the select button
    // does not decide which handler runs.
    btnFilebaseApply.setActionCommand("select");
    panelFileOut.add(btnFilebaseApply);
    btnFilebaseApply.setBackground(new Color(204,204,204));
    btnFilebaseApply.setForeground(Color.blue);
    btnFilebaseApply.setFont(new Font("Serif",Font.BOLD,12));
    btnFilebaseApply.setBounds(254,76,50,18);

    WindowListen windowListener = new WindowListen(this);
    this.addWindowListener(windowListener);

    Action actionListener = new Action();
    btnDirSelect.addActionListener(actionListener);
    btnSave.addActionListener(actionListener);
    radBtnSortCodonsValue.addActionListener(actionListener);
    radBtnSortCodonsSymbol.addActionListener(actionListener);
    radBtnSortKgramsSymbol.addActionListener(actionListener);
    radBtnSortKgramsValue.addActionListener(actionListener);
    chkSiftCodonsValue.addActionListener(actionListener);
    chkSiftCodonsSymbol.addActionListener(actionListener);
    chkSiftKgramsValue.addActionListener(actionListener);
    chkSiftKgramsSymbol.addActionListener(actionListener);
    btnFilebaseApply.addActionListener(actionListener);
  }

  public FrameOut(String sTitle) {
    this();
    setTitle(sTitle);
  }

  /**
   * Order matters: initializeForOutput must fill the fields before prepDisplay copies the folder
   * path and filename base into the text fields. pVariables and its input file must be non-null,
   * since the title reads the file name, giving for example "Output: seq.txt".
   */
  public FrameOut(String sTitle, Messenger pMessenger, Variables pVariables) {
    this();
    messenger = pMessenger;
    variables = pVariables;
    setTitle(sTitle + ": " + pVariables.getInputFile().getName());
    initializeForOutput( variables );
    initializeDisplay();
    this.prepDisplay();
  }

  /**
   * Reads the content size set in the constructor before super.addNotify creates the peer, then
   * grows the frame by the insets and any menu bar height so the full 337 by 459 area stays
   * usable; e.g. insets of 4 left, 4 right, 23 top and 4 bottom with no menu bar give 345 by 486.
   */
  public void addNotify() {
    Dimension size = getSize();
    super.addNotify();
    if (frameSizeAdjusted)
      return;
    frameSizeAdjusted = true;
    Insets insets = getInsets();
    JMenuBar menuBar = getRootPane().getJMenuBar();
    int menuBarHeight = 0;
    if (menuBar != null)
      menuBarHeight = menuBar.getPreferredSize().height;
    setSize(insets.left + insets.right + size.width, insets.top + insets.bottom + size.height + menuBarHeight);
  }

  /* btnDirSelect_action */
  void btnDirSelect_action(ActionEvent event) {
    openOutputFileDialog();
  }

  /* btnFilebaseApply_action */
  void btnFilebaseApply_action(ActionEvent event) {
    // An empty field keeps the previous base; the field is then rewritten with whichever base is
    // in effect, so clearing it and pressing set restores the old name.
    String filenameBase = txtFileOutBase.getText();
    if (!(filenameBase.equals("")))
      UIoutputFileBase = filenameBase;
    txtFileOutBase.setText(UIoutputFileBase);
  }

  /* btnSave_action */
  void btnSave_action(ActionEvent event) {
    // When the user never approved a folder in the chooser, the default folder from Variables is
    // created first. prepareReturnValues must run before processOutput so the flags and arrays
    // reflect the current controls, and the message appears only after processOutput returns.
    if (! outputFolderSelected)
      UIoutputFolder.mkdir();
    prepareReturnValues();
    messenger.processOutput();
    displayMessage("Saving files to", UIoutputPathname);
  }

  /* chkSiftCodonsSymbol_action */
  void chkSiftCodonsSymbol_action(ActionEvent event) {
    // Acts only when the box becomes checked; unchecking leaves the dialog and its selections
    // intact, and prepareReturnValues then ignores them because it tests isSelected.
    if (chkSiftCodonsSymbol.isSelected()) {
      if (dlgSiftCodonsSymbol == null) {
        // Configured only on first creation, so codon length and alphabet are those from
        // initialization; the model passed in is the same codonSiftListModel that fixSiftCodons
        // reads.
        dlgSiftCodonsSymbol = new DlgCodons(this, "Sift Codons by Symbol");
        dlgSiftCodonsSymbol.setNumBasesPerCodon(UIcodonLength);
        dlgSiftCodonsSymbol.setAlphabet(UIalphabet);
        dlgSiftCodonsSymbol.setSelectedListModel(codonSiftListModel);
      }
      // Rebuilt on every opening, unlike the settings applied at creation.
      dlgSiftCodonsSymbol.prepCodonListModel();
      dlgSiftCodonsSymbol.setVisible(true); // model automatically updated thru reference
    }
  }

  /* chkSiftCodonsValue_action */
  void chkSiftCodonsValue_action(ActionEvent event) {
    // The value-sift dialog is only shown here; its parameter vector is read at save time by
    // prepareReturnValues.
    if (chkSiftCodonsValue.isSelected()) {
      if (dlgSiftCodonsValue == null) {
        dlgSiftCodonsValue = new DlgSftVal(this, "Sift Codons by Value");
      }
      dlgSiftCodonsValue.setVisible(true);
    }
  }

  /* chkSiftKgramsSymbol_action */
  void chkSiftKgramsSymbol_action(ActionEvent event) {
    if (chkSiftKgramsSymbol.isSelected()) {
      if (dlgSiftKgramsSymbol == null) {
        // Every setter runs once, before variableSetComplete, when the dialog is first built;
        // later openings reuse that configuration unchanged.
        dlgSiftKgramsSymbol = new DlgKgrams(this, "Sift Kgrams by Symbol");
        dlgSiftKgramsSymbol.setNumLeading(UInumLeadingBases);
        dlgSiftKgramsSymbol.setNumTrailing(UInumTrailingBases);
        dlgSiftKgramsSymbol.setNumCodons(UInumCodonsPerKgram);
        dlgSiftKgramsSymbol.setCodonLength(UIcodonLength);
        dlgSiftKgramsSymbol.setAlphabet(UIalphabet);
        dlgSiftKgramsSymbol.setSelectedListModel(kGramSiftListModel);
        dlgSiftKgramsSymbol.variableSetComplete();
      }
      dlgSiftKgramsSymbol.setVisible(true); // model automatically updated thru reference
    }
  }

  /* chkSiftKgramsValue_action */
  void chkSiftKgramsValue_action(ActionEvent event) {
    if (chkSiftKgramsValue.isSelected()) {
      if (dlgSiftKgramsValue == null) {
        dlgSiftKgramsValue = new DlgSftVal(this, "Sift Kgrams by Value");
      }
      dlgSiftKgramsValue.setVisible(true);
    }
  }

  /**
   * Returns true only after the user answers yes and the frame is hidden and disposed; a no, a
   * closed prompt or an exception returns false and leaves the window open.
   */
  boolean closeWindow() {
    try {
      Toolkit.getDefaultToolkit().beep();
      int reply = JOptionPane.showConfirmDialog(this, "Are you sure you want to exit?", "Frequency Analysis - Exit",JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE );
      if (reply == JOptionPane.YES_OPTION) {
        setVisible(false);
        dispose();
        return true;
      }
    }
    catch (Exception e) {
      System.out.println("Exception" + e + "thrown trying to close window");
    }
    return false;
  }

  // display method with one String parameter
  private void displayMessage(String message) {
    attention = new AttentionDialog(this, message, false);
    attention.setEnabled(true);
    attention.setVisible(true);
  }

  // display method with two String parameters
  private void displayMessage(String message1, String message2) {
    // Used by save with a heading and the output folder path; a new dialog is built on each call
    // and stored in attention.
    attention = new AttentionDialog(this, message1, message2, false);
    attention.setEnabled(true);
    attention.setVisible(true);
  }

  private void fixSiftCodons() {
    // Trims the shared model before copying its items, so the array later returned by
    // getSiftCodons is built from the model's current contents; prepareReturnValues calls this
    // first so its null check on the array sees the fresh value.
    codonSiftListModel.trimToSize();
    UIcodonSiftStrings = codonSiftListModel.getItems();
  }

  private void fixSiftKgrams() {
    // Same refresh as fixSiftCodons, for the k-gram sift model and array.
    kGramSiftListModel.trimToSize();
    UIkGramSiftStrings = kGramSiftListModel.getItems();
  }

  /**
   * Getters return the stored fields without reading any control, so they match the controls only
   * after prepareReturnValues, which save runs before processOutput.
   */
  public String[] getAlphabet() {
    return UIalphabet;
  }

  public int getCodonLength() {
    return UIcodonLength;
  }

  public Vector getCodonSiftValParamVector() {
    return UIcodonSiftValParamVector;
  }

  public int getCodonSortStringType() {
    return UIcodonSortStringType;
  }

  public int getCodonSortValueType() {
    return UIcodonSortValueType;
  }

  public boolean getCodonStringSiftInclusive() {
    return UIcodonStringSiftInclusive;
  }


  public int getKgramLength() {
    return UIkGramLength;
  }

  public Vector getKgramSiftValParamVector() {
    return UIkGramSiftValParamVector;
  }

  public int getKgramSortStringType() {
    return UIkGramSortStringType;
  }

  public int getKgramSortValueType() {
    return UIkGramSortValueType;
  }

  public boolean getKgramStringSiftInclusive() {
    return UIkGramStringSiftInclusive;
  }

  public int getNumCodonsPerKgram() {
    return UInumCodonsPerKgram;
  }

  public int getNumLeadingBases() {
    return UInumLeadingBases;
  }

  public int getNumTrailingBases() {
    return UInumTrailingBases;
  }

  String getOutputFileBase() {
    return UIoutputFileBase;
  }

  File getOutputFolder() {
    return UIoutputFolder;
  }

  public boolean getReverseCodonStringSort() {
    return UIreverseCodonStringSort;
  }

  public boolean getReverseCodonValueSort() {
    return UIreverseCodonValueSort;
  }

  public boolean getReverseKgramStringSort() {
    return UIreverseKgramStringSort;
  }

  public boolean getReverseKgramValueSort() {
    return UIreverseKgramValueSort;
  }

  /**
   * Returns the live model shared with the codon symbol-sift dialog, not a copy of its items.
   */
  public StringListModel getSelectedCodonsListModel() {
     return codonSiftListModel;
  }

  /**
   * Returns the live model shared with the k-gram symbol-sift dialog.
   */
  public StringListModel getSelectedKgramsListModel() {
     return kGramSiftListModel;
  }

  public String[] getSiftCodons() {
    return UIcodonSiftStrings;
  }

  public boolean getSiftCodonsBySymbol() {
    return UIsiftCodonsBySymbol;
  }

  public boolean getSiftCodonsByValue() {
    return UIsiftCodonsByValue;
  }

  public String[] getSiftKgrams() {
    return UIkGramSiftStrings;
  }

  public boolean getSiftKgramsBySymbol() {
    return UIsiftKgramsBySymbol;
  }

  public boolean getSiftKgramsByValue() {
    return UIsiftKgramsByValue;
  }

  public boolean getSortCodonsBySymbol() {
    return UIsortCodonsBySymbol;
  }

  public boolean getSortCodonsByValue() {
    return UIsortCodonsByValue;
  }

  public boolean getSortKgramsBySymbol() {
    return UIsortKgramsBySymbol;
  }

  public boolean getSortKgramsByValue() {
    return UIsortKgramsByValue;
  }

  /**
   * Colours the three section titles red; lblPanelFile already gets the same colour in the
   * constructor.
   */
  private void initializeDisplay() {
    lblPanelFile.setForeground(textRed);
    lblPanelCodons.setForeground(textRed);
    lblPanelKmers.setForeground(textRed);
  }

  /**
   * Copies every default from Variables except the sort and sift on/off flags, which stay false
   * until prepareReturnValues sets them. getOutputFolder must not return null, since its absolute
   * path is taken at once. Both sift list models start empty and are replaced on each call.
   */
  private void initializeForOutput( Variables p ) {
    UIcodonLength = p.getCodonLength();
    UInumCodonsPerKgram = p.getNumCodonsPerKgram();
    UIkGramLength = p.getKgramLength();
    UInumLeadingBases = p.getNumLeadingBases();
    UInumTrailingBases = p.getNumTrailingBases();
    UIalphabet = p.getSAlphabet();
    UIkGramStringSiftInclusive = p.getKgramStringSiftInclusive();
    UIcodonStringSiftInclusive = p.getCodonStringSiftInclusive();
    UIkGramSortStringType = p.getKgramSortStringType();
    UIcodonSortStringType = p.getCodonSortStringType();
    UIkGramSortValueType = p.getKgramSortValueType();
    UIcodonSortValueType = p.getCodonSortValueType();
    UIreverseCodonStringSort = p.getReverseCodonStringSort();
    UIreverseKgramStringSort = p.getReverseKgramStringSort();

    UIreverseCodonValueSort = p.getReverseCodonValueSort();
    UIreverseKgramValueSort = p.getReverseKgramValueSort();

    UIkGramSiftValParamVector = p.getKgramSiftValParamVector();
    UIcodonSiftValParamVector = p.getCodonSiftValParamVector();
    UIoutputFileBase = p.getOutputFileBase();

    UIoutputFolder = p.getOutputFolder();
    UIoutputPathname = UIoutputFolder.getAbsolutePath();

    kGramSiftListModel = new StringListModel();
    codonSiftListModel = new StringListModel();
  }

  /**
   * The frame built here never receives Variables, so its UI fields stay null or zero and the
   * output folder is null.
   */
  public static void main(String args[]) {
    (new FrameOut()).setVisible(true);
  }

  /* mainFrame_windowClosing */
  void mainFrame_windowClosing(WindowEvent event) {
    // Requires a non-null messenger; exit is requested only when the user confirmed.
    if (closeWindow()) {
      messenger.requestExit();
    }
  }

  /**
   * Opens a directories-only chooser positioned at the current folder. Only an approved choice
   * that is a directory updates the folder, its path and the selected flag; cancelling leaves all
   * three as they were. Focus then moves to the filename base field in every case.
   */
  private void openOutputFileDialog()
  {
    JFileChooser               outFolderChooser;
    File                       folderOut = null;

    outFolderChooser = new JFileChooser();
    outFolderChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
    outFolderChooser.setCurrentDirectory( UIoutputFolder );

    int result = outFolderChooser.showOpenDialog(this);
    if (result == JFileChooser.APPROVE_OPTION) {
      folderOut = outFolderChooser.getSelectedFile();
      if (folderOut.isDirectory()) {        // directory is selected
        UIoutputFolder = folderOut;
        UIoutputPathname = UIoutputFolder.getAbsolutePath();
        outputFolderSelected = true;
      }
    }
    txtFileOutBase.requestFocus();
  }

  /**
   * Called from the constructor and after every control action, so the two file fields show the
   * stored folder path and base; text typed into the base field without pressing set is replaced
   * by the stored base when any control other than save fires.
   */
  public void prepDisplay() {
    prepFilePanel();
  }

  private void prepFilePanel() {
    txtDirOut.setText(UIoutputPathname);
    txtFileOutBase.setText(UIoutputFileBase);
  }

  /**
   * Turns the controls and dialogs into the final option fields. A sort or sift option is switched
   * on only when its control is selected and its dialog exists; each on/off flag is reset to false
   * first, so an unchecked box or never-opened dialog always ends up off. Other settings, such as
   * sort types, keep their previous values when their option stays off.
   */
  void prepareReturnValues() {

	  fixSiftCodons();
	  fixSiftKgrams();

    // A non-empty field overrides the stored base even if set was never pressed.
    if ( !txtFileOutBase.getText().equals("") )   // user entered a new base filename
        UIoutputFileBase = txtFileOutBase.getText();

    UIsortCodonsBySymbol = false;
    UIsortCodonsByValue = false;
    if (radBtnSortCodonsSymbol.isSelected()) {
        if (dlgSortCodonsSymbol != null) {
            UIsortCodonsBySymbol = true;
            UIsortCodonsByValue = false;
            // Symbol sorting is forced to whole-string type 1 here, replacing a 0 that
            // radBtnSortCodonsSymbol_action may have stored when the dialog chose substring
            // sorting.
            UIcodonSortStringType = 1;
            UIreverseCodonStringSort  = dlgSortCodonsSymbol.getReverseOrder();
        }
    }
    else if (radBtnSortCodonsValue.isSelected()) {
        if (dlgSortCodonsValue != null) {
            UIsortCodonsBySymbol = false;
            UIsortCodonsByValue = true;
            UIcodonSortValueType = dlgSortCodonsValue.getValueSortType();
            // The dialog reports increasing order, so reverse is its negation: increasing true
            // gives reverse false.
            UIreverseCodonValueSort = !dlgSortCodonsValue.getIncreasingOrder();
        }
    }

    UIsortKgramsBySymbol = false;
    UIsortKgramsByValue = false;
    if (radBtnSortKgramsSymbol.isSelected()) {
        if (dlgSortKgramsSymbol != null) {
            UIsortKgramsByValue = false;
            UIsortKgramsBySymbol = true;
            UIkGramSortStringType = 1;
            UIreverseKgramStringSort = dlgSortKgramsSymbol.getReverseOrder();
        }
    }
    else if (radBtnSortKgramsValue.isSelected()) {
        if (dlgSortKgramsValue != null) {
            UIkGramSortValueType = dlgSortKgramsValue.getValueSortType();
            UIreverseKgramValueSort = !dlgSortKgramsValue.getIncreasingOrder();
            UIsortKgramsByValue = true;
            UIsortKgramsBySymbol = false;
        }
    }

    UIsiftKgramsByValue = false;
    if (chkSiftKgramsValue.isSelected()) {
      if (dlgSiftKgramsValue != null) {
        // The vector is replaced even when empty; value sifting turns on only for a non-null
        // vector with at least one element.
        UIkGramSiftValParamVector = dlgSiftKgramsValue.getSiftValParamVector();
        if (UIkGramSiftValParamVector != null) {
          if (UIkGramSiftValParamVector.size() != 0)
            UIsiftKgramsByValue = true;
        }
      }
    }

    UIsiftKgramsBySymbol = false;
    if (chkSiftKgramsSymbol.isSelected()) {
      if (dlgSiftKgramsSymbol != null) {
        // The array was just refreshed by fixSiftKgrams, so this tests the model's current items;
        // the include or exclude choice is read from the dialog.
        if (UIkGramSiftStrings != null) {
          UIkGramStringSiftInclusive = dlgSiftKgramsSymbol.getInclude();
          UIsiftKgramsBySymbol = true;
        }
      }
    }

    UIsiftCodonsByValue = false;
    if (chkSiftCodonsValue.isSelected()) {
      if (dlgSiftCodonsValue != null) {
        // Same rule as for k-grams: an empty or null vector from the dialog leaves codon value
        // sifting off.
        UIcodonSiftValParamVector = dlgSiftCodonsValue.getSiftValParamVector();
        if (UIcodonSiftValParamVector != null) {
          if (UIcodonSiftValParamVector.size() != 0)
            UIsiftCodonsByValue = true;
        }
      }
    }


    UIsiftCodonsBySymbol = false;
    if (chkSiftCodonsSymbol.isSelected()) {
      if (dlgSiftCodonsSymbol != null) {
        // Refreshed by fixSiftCodons at the start of this method; the include or exclude choice
        // comes from the codon dialog.
        if (UIcodonSiftStrings != null) {
          UIcodonStringSiftInclusive = dlgSiftCodonsSymbol.getInclude();
          UIsiftCodonsBySymbol = true;
        }
      }
    }
  }

  /* radBtnSortCodonsSymbol_action */
  void radBtnSortCodonsSymbol_action(ActionEvent event) {
    // Reads reverse order and the whole-symbol choice right after setVisible returns; true stores
    // type 1 and false stores 0, though prepareReturnValues later sets type 1 regardless.
    if (radBtnSortCodonsSymbol.isSelected()) {
      if (dlgSortCodonsSymbol == null) {
        dlgSortCodonsSymbol = new DlgSrtSym(this, "Sort Codons by Symbol");
      }
      dlgSortCodonsSymbol.setVisible(true);
      UIreverseCodonStringSort = dlgSortCodonsSymbol.getReverseOrder();
      if (dlgSortCodonsSymbol.getSortWholeSymbol()) {
        UIcodonSortStringType = 1; //sort by whole string
      }
      else {
        UIcodonSortStringType = 0; //sort by sub-string
      }
    }
  }

  /* radBtnSortCodonsValue_action */
  void radBtnSortCodonsValue_action(ActionEvent event) {
    // Only shows the dialog; its sort type and order are read by prepareReturnValues.
    if (radBtnSortCodonsValue.isSelected()) {
      if (dlgSortCodonsValue == null) {
        dlgSortCodonsValue = new DlgSrtVal(this, "Sort Codons by Value");
      }
      dlgSortCodonsValue.setVisible(true);
    }
  }

  /* radBtnSortKgramsSymbol_action */
  void radBtnSortKgramsSymbol_action(ActionEvent event) {
    // Unlike the codon handler, a false whole-symbol answer leaves the previous type unchanged,
    // such as the value copied from Variables.
    if (radBtnSortKgramsSymbol.isSelected()) {
      if (dlgSortKgramsSymbol == null) {
        dlgSortKgramsSymbol = new DlgSrtSym(this, "Sort Kgrams by Symbol");
      }
      dlgSortKgramsSymbol.setVisible(true);
      UIreverseKgramStringSort = dlgSortKgramsSymbol.getReverseOrder();
      if (dlgSortKgramsSymbol.getSortWholeSymbol()) {
        UIkGramSortStringType = 1; //sort by whole string
      }
    }
  }

  /* radBtnSortKgramsValue_action */
  void radBtnSortKgramsValue_action(ActionEvent event) {
    // Only shows the dialog; its sort type and order are read at save time.
    if (radBtnSortKgramsValue.isSelected()) {
      if (dlgSortKgramsValue == null) {
        dlgSortKgramsValue = new DlgSrtVal(this, "Sort Kgrams by Value");
      }
      dlgSortKgramsValue.setVisible(true);
    }
  }

  /**
   * Every showing moves the frame to 50,50 on screen, overriding any position it was dragged to;
   * hiding does not move it.
   */
  public void setVisible(boolean b) {
    if (b) {
      setLocation(50, 50);
    }
    super.setVisible(b);
  }

  /**
   * Static, so it reaches the frame only through the reference passed in; the constructor
   * registers one instance on the frame.
   */
  static class WindowListen extends WindowAdapter {

    private final FrameOut frame;

    WindowListen( FrameOut frame ) {
       this.frame = frame;
    }

    public void windowClosing(WindowEvent event) {
      Object object = event.getSource();
      // The frame that main builds has no messenger.
      if (this.frame.closeWindow() && frame.messenger != null) {
        frame.messenger.requestExit();
      }
    }
  }

  /**
   * Inner class so it can compare the event source with the frame's controls; the checks are
   * separate ifs, but each control is a distinct object so at most one handler runs per event.
   */
  class Action implements ActionListener {

    public void actionPerformed(ActionEvent event) {
      Object object = event.getSource();
      if (object == btnDirSelect)
        btnDirSelect_action(event);
      if (object == btnSave)
        btnSave_action(event);
      if (object == radBtnSortCodonsValue)
        radBtnSortCodonsValue_action(event);
      if (object == radBtnSortCodonsSymbol)
        radBtnSortCodonsSymbol_action(event);
      if (object == radBtnSortKgramsValue)
        radBtnSortKgramsValue_action(event);
      if (object == radBtnSortKgramsSymbol)
        radBtnSortKgramsSymbol_action(event);
      if (object == chkSiftCodonsValue)
        chkSiftCodonsValue_action(event);
      if (object == chkSiftCodonsSymbol)
        chkSiftCodonsSymbol_action(event);
      if (object == chkSiftKgramsSymbol)
        chkSiftKgramsSymbol_action(event);
      if (object == chkSiftKgramsValue)
        chkSiftKgramsValue_action(event);
      if (object == btnFilebaseApply)
        btnFilebaseApply_action( event );

      // Refreshes the file fields after any handler, even when the source matched none.
      prepDisplay();
    }
  }
}
